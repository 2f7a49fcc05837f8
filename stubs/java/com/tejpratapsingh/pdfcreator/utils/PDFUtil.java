// Stand-in for the PDF creator library (com.tejpratapsingh.pdfcreator), which is not served:
// its listener, and a small PDF writer in its place. Android's PdfDocument draws nothing under
// Robolectric, so the pages are laid out here from the views (text sizes, gravity and alignment
// spans, row shares) and each text is written as PDF text in the standard Helvetica font.
package com.tejpratapsingh.pdfcreator.utils;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tejpratapsingh.pdfcreator.views.PDFTableView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFImageView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFTextView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PDFUtil {

    public interface PDFUtilListener {
        void pdfGenerationSuccess(File savedPDFFile);

        void pdfGenerationFailure(Exception exception);
    }

    /** A4 in PDF points. */
    public static final float PAGE_WIDTH = 595, PAGE_HEIGHT = 842, MARGIN = 30;
    private static final float LINE = 1.3f;
    private static final Charset WIN_ANSI = Charset.forName("windows-1252");

    /** One page being drawn: its content stream. */
    public static class Page {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        /** Draws the view at (x, top) in a box of the width; answers the height it took. */
        public float draw(PDFView view, float x, float top, float width) {
            return layout(view, x, top, width, this);
        }

        private void text(float x, float baseline, float size, String text) {
            write(String.format(Locale.US, "BT /F1 %.1f Tf %.2f %.2f Td (", size, x, PAGE_HEIGHT - baseline)
                    .getBytes(StandardCharsets.US_ASCII));
            for (byte b : text.getBytes(WIN_ANSI)) {
                if (b == '(' || b == ')' || b == '\\') bytes.write('\\');
                bytes.write(b);
            }
            write(") Tj ET\n".getBytes(StandardCharsets.US_ASCII));
        }

        private void write(byte[] data) {
            bytes.write(data, 0, data.length);
        }
    }

    /** The height the view takes in a box of the width. */
    public static float measure(PDFView view, float width) {
        return layout(view, 0, 0, width, null);
    }

    /** Lays the view out, and draws it on the page unless that is null; answers its height. */
    private static float layout(PDFView view, float x, float top, float width, Page page) {
        if (view instanceof PDFTextView) return text((PDFTextView) view, x, top, width, page);
        // An image draws nothing on the page in this stub and only reserves its layout height (0
        // when no positive height is set), whereas the library paints the image into the PDF.
        if (view instanceof PDFImageView) {
            ViewGroup.LayoutParams params = view.getView().getLayoutParams();
            return params != null && params.height > 0 ? params.height : 0;
        }
        List<PDFView> children = view.getChildViewList();
        boolean row = view.getView() instanceof LinearLayout
                && ((LinearLayout) view.getView()).getOrientation() == LinearLayout.HORIZONTAL;
        if (!row) {
            float height = 0;
            for (PDFView child : children) height += layout(child, x, top + height, width, page);
            return height;
        }
        float weights = 0;
        for (PDFView child : children) weights += weight(child);
        float height = 0, left = x;
        for (PDFView child : children) {
            float share = weights > 0 ? width * weight(child) / weights : width / children.size();
            height = Math.max(height, layout(child, left, top, share, page));
            left += share;
        }
        return height;
    }

    private static float weight(PDFView view) {
        ViewGroup.LayoutParams params = view.getView().getLayoutParams();
        return params instanceof LinearLayout.LayoutParams ? ((LinearLayout.LayoutParams) params).weight : 0;
    }

    private static float text(PDFTextView view, float x, float top, float width, Page page) {
        TextView textView = view.getView();
        float size = view.getTextSize().points;
        CharSequence text = textView.getText();
        List<String> lines = wrap(text.toString(), width - 4, size);
        if (page != null) {
            int gravity = textView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
            Layout.Alignment alignment = null;
            if (text instanceof Spanned) {
                for (AlignmentSpan span : ((Spanned) text).getSpans(0, text.length(), AlignmentSpan.class)) {
                    alignment = span.getAlignment();
                }
            }
            if (alignment == Layout.Alignment.ALIGN_OPPOSITE) gravity = Gravity.RIGHT;
            else if (alignment == Layout.Alignment.ALIGN_CENTER) gravity = Gravity.CENTER_HORIZONTAL;
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                float free = width - 4 - width(line, size);
                float left = x + 2 + (gravity == Gravity.RIGHT ? free : gravity == Gravity.CENTER_HORIZONTAL ? free / 2 : 0);
                // Each line is written in Helvetica at the fixed size, so a typeface or colour set
                // on the TextView is dropped, unlike the library, which renders the view as
                // Android draws it; placement rests on the rough character widths below, not real
                // font metrics.
                if (!line.isEmpty()) page.text(left, top + size * LINE * i + size, size, line);
            }
        }
        return lines.size() * size * LINE + 2;
    }

    /** Breaks the text into lines that fit the width, at spaces where it can. */
    private static List<String> wrap(String text, float width, float size) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            String rest = paragraph;
            while (width(rest, size) > width && rest.length() > 1) {
                int end = rest.length() - 1;
                while (end > 1 && width(rest.substring(0, end), size) > width) end--;
                int space = rest.lastIndexOf(' ', end);
                if (space > 0) end = space;
                lines.add(rest.substring(0, end).trim());
                rest = rest.substring(end).trim();
            }
            lines.add(rest);
        }
        return lines;
    }

    /** The width of the text in Helvetica, near enough to place it. */
    private static float width(String text, float size) {
        float width = 0;
        for (char c : text.toCharArray()) {
            width += Character.isDigit(c) ? 0.556f : c == ' ' || c == '.' || c == ',' ? 0.278f
                    : Character.isUpperCase(c) ? 0.667f : 0.5f;
        }
        return width * size;
    }

    /** The table's rows one by one, so that the table may break between them; any other view whole. */
    public static List<PDFView> blocks(List<PDFView> views) {
        List<PDFView> blocks = new ArrayList<>();
        for (PDFView view : views) {
            if (view instanceof PDFTableView) blocks.addAll(view.getChildViewList());
            else blocks.add(view);
        }
        return blocks;
    }

    /** Writes the pages as a PDF file. */
    public static void write(List<Page> pages, File file) throws IOException {
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) throw new IOException("Cannot create " + folder);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        ascii(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(4 + 2 * i).append(" 0 R ");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        object(pdf, offsets, "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + (int) PAGE_WIDTH + " " + (int) PAGE_HEIGHT
                    + "] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * i) + " 0 R >>");
            byte[] content = pages.get(i).bytes.toByteArray();
            offsets.add(pdf.size());
            ascii(pdf, offsets.size() + " 0 obj\n<< /Length " + content.length + " >>\nstream\n");
            pdf.write(content);
            ascii(pdf, "\nendstream\nendobj\n");
        }
        int xref = pdf.size();
        ascii(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) ascii(pdf, String.format(Locale.US, "%010d 00000 n \n", offset));
        ascii(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        try (OutputStream out = new FileOutputStream(file)) {
            pdf.writeTo(out);
        }
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String body) {
        offsets.add(pdf.size());
        ascii(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void ascii(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
