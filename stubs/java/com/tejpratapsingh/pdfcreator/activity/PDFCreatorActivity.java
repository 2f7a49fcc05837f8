// Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator), which is not served:
// its screen. createPDF lays the subclass's header, body and footer views out on A4 pages (the
// header and footer on each page, the body flowing over as many pages as it needs), writes them
// as a PDF file in the app's files folder (pdfcreator/<name>.pdf), and previews the body with a
// send button that hands the file to onNextClicked.
package com.tejpratapsingh.pdfcreator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.tejpratapsingh.pdfcreator.utils.PDFUtil;
import com.tejpratapsingh.pdfcreator.views.PDFBody;
import com.tejpratapsingh.pdfcreator.views.PDFFooterView;
import com.tejpratapsingh.pdfcreator.views.PDFHeaderView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFImageView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * onCreate must run before createPDF, because createPDF fills the preview and enables the send
 * button that onCreate builds. The button reaches onNextClicked only once a file has been saved.
 * Each page measures its footer first to fix where the body must stop. The first block on each
 * page is drawn even when it is taller than the free space, so every page takes at least one block
 * and paging ends.
 */
public abstract class PDFCreatorActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout preview;
    private Button sendButton;
    private File savedPDFFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        preview = new LinearLayout(this);
        preview.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(preview);
        screen.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        sendButton = new Button(this);
        sendButton.setId(android.R.id.button1);
        sendButton.setText("Send");
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(this);
        screen.addView(sendButton);
        setContentView(screen);
    }

    protected abstract PDFHeaderView getHeaderView(int pageIndex);

    protected abstract PDFBody getBodyViews();

    protected abstract PDFFooterView getFooterView(int pageIndex);

    protected PDFImageView getWatermarkView(int pageIndex) {
        return null;
    }

    protected abstract void onNextClicked(File savedPDFFile);

    @Override
    public void onClick(View v) {
        if (v == sendButton && savedPDFFile != null) onNextClicked(savedPDFFile);
    }

    protected void createPDF(String fileName, PDFUtil.PDFUtilListener listener) {
        try {
            List<PDFView> body = getBodyViews().getChildViewList();
            List<PDFView> blocks = PDFUtil.blocks(body);
            float width = PDFUtil.PAGE_WIDTH - 2 * PDFUtil.MARGIN;
            List<PDFUtil.Page> pages = new ArrayList<>();
            int next = 0;
            do {
                int pageIndex = pages.size();
                PDFUtil.Page page = new PDFUtil.Page();
                PDFFooterView footer = getFooterView(pageIndex);
                float bottom = PDFUtil.PAGE_HEIGHT - PDFUtil.MARGIN - PDFUtil.measure(footer, width);
                float top = PDFUtil.MARGIN + page.draw(getHeaderView(pageIndex), PDFUtil.MARGIN, PDFUtil.MARGIN, width);
                int first = next;
                while (next < blocks.size()) {
                    float height = PDFUtil.measure(blocks.get(next), width);
                    if (top + height > bottom && next > first) break;
                    top += page.draw(blocks.get(next), PDFUtil.MARGIN, top, width);
                    next++;
                }
                page.draw(footer, PDFUtil.MARGIN, bottom, width);
                pages.add(page);
            } while (next < blocks.size());
            File file = new File(new File(getFilesDir(), "pdfcreator"), fileName + ".pdf");
            PDFUtil.write(pages, file);
            for (PDFView view : body) preview.addView(view.getView());
            savedPDFFile = file;
            sendButton.setEnabled(true);
            listener.pdfGenerationSuccess(file);
        } catch (Exception e) {
            listener.pdfGenerationFailure(e);
        }
    }
}
