/*
 * Builds an outstanding-balance report as a PDF through the PDFCreatorActivity base class and lets
 * the user share the saved file. onCreate reads the report rows, the receivable and payable
 * totals, an optional file name and an optional party count from the launching intent, then calls
 * createPDF. The base class builds the pages from the header, body, footer and watermark views
 * this class supplies. getBodyViews depends on those fields already being set. With a party count
 * above zero the table gets a leading party column and keeps every row; at zero it prints one
 * party's name above the table and leaves out that party's summary rows.
 */
package com.pellaro.digitalcatalogue.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.OutstandingReport;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.plexussquaredc.util.Util;
import com.tejpratapsingh.pdfcreator.activity.PDFCreatorActivity;
import com.tejpratapsingh.pdfcreator.utils.PDFUtil;
import com.tejpratapsingh.pdfcreator.views.PDFBody;
import com.tejpratapsingh.pdfcreator.views.PDFFooterView;
import com.tejpratapsingh.pdfcreator.views.PDFHeaderView;
import com.tejpratapsingh.pdfcreator.views.PDFTableView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFImageView;
import com.tejpratapsingh.pdfcreator.views.basic.PDFTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class PdfCreatorOutstandingActivity extends PDFCreatorActivity {
    /**
     * Rows from the "OUTSTANDING" parcelable extra; getBodyViews reads index 0 for the party name,
     * so the list must hold at least one row before the body is built.
     */
    ArrayList<OutstandingReport> list;
    String totalPayable = "";
    String totalReceivable = "";
    /**
     * Zero selects the single-party layout (five columns, party-name line, summary rows skipped);
     * any positive value selects the six-column multi-party layout. A negative value gets five
     * columns but no party-name line, and all rows are kept.
     */
    private int partyCount = 0;
    /**
     * Loaded once per instance from the asset named by AppProperty.fontStyle and applied to the
     * labelled lines and every table cell, but not to the blank spacer lines or the blank header
     * row.
     */
    Typeface font = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         Intent intent = getIntent();
         list = intent.getParcelableArrayListExtra("OUTSTANDING");
         totalReceivable = intent.getStringExtra("RECEIVABLE");
         totalPayable = intent.getStringExtra("PAYABLE");

        // Without a NAME extra the current epoch-millisecond time becomes the file name, for
        // example 1700000000000.
        String pdfName = "";
        if (intent.hasExtra("NAME")) {
            pdfName = intent.getStringExtra("NAME");
        } else {
            pdfName = String.valueOf(System.currentTimeMillis());
        }
        if (intent.hasExtra("PARTY COUNT")) {
             partyCount = intent.getIntExtra("PARTY COUNT",0);
        } else {
            partyCount =0;
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The listener only reports the outcome as a toast; sharing happens separately in
        // onNextClicked.
        createPDF(pdfName, new PDFUtil.PDFUtilListener() {
            @Override
            public void pdfGenerationSuccess(File savedPDFFile) {
                Toast.makeText(PdfCreatorOutstandingActivity.this, "PDF Created", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void pdfGenerationFailure(Exception exception) {
                Toast.makeText(PdfCreatorOutstandingActivity.this, "PDF NOT Created", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected PDFHeaderView getHeaderView(int pageIndex) {
        // An empty header is returned, so no page carries header content.
        PDFHeaderView headerView = new PDFHeaderView(getApplicationContext());
        return headerView;
    }

    @Override
    protected PDFBody getBodyViews() {
        PDFBody pdfBody = new PDFBody();
        PDFTextView creatDate = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        PDFTextView totalReceivablee = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        PDFTextView totalPayablee = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        PDFTextView partyName = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        PDFTextView blankText = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        creatDate.setTextTypeface(font);
        totalReceivablee.setTextTypeface(font);
        totalPayablee.setTextTypeface(font);
        partyName.setTextTypeface(font);
        // Each label is padded so its value starts at a fixed character index; the span offsets
        // below are the exact prefix lengths, so changing a label's spacing means changing its
        // offset too.
        String currentDate = "Creation Date        : " + Util.getCurrentDate("dd/MMM/yyyy");
        String toRec = "Total Receivable : " + totalReceivable;
        String toPay = "Total Payable       : " + totalPayable;
        String partyNameStatic = "Party Name          : " + list.get(0).getDisplayName();
        SpannableString currentDateSpan = new SpannableString(currentDate);
        SpannableString toRecText = new SpannableString(toRec);
        SpannableString toPayText = new SpannableString(toPay);
        SpannableString partyNameText = new SpannableString(partyNameStatic);
        // The span starts at 23, the length of the "Creation Date        : " prefix, and covers
        // only the date, marking it with opposite alignment. The date is formatted again here to
        // get its length.
        currentDateSpan.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 23, Util.getCurrentDate("dd/MMM/yyyy").length() + 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 19 is the length of "Total Receivable : ". The span length comes from the total itself,
        // so the RECEIVABLE extra must be present; the same holds for PAYABLE on the next line,
        // where the prefix is 22 characters.
        toRecText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 19, totalReceivable.length() + 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        toPayText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 22, totalPayable.length() + 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The "Party Name          : " prefix is 22 characters: 10 letters, 10 spaces, colon and
        // space.
        partyNameText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 22, list.get(0).getDisplayName().length() + 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        creatDate.setText(currentDateSpan);
        totalReceivablee.setText(toRecText);
        totalPayablee.setText(toPayText);

        String[] tableHeaderList = new String[]{"Party Name","Bill Date", "Date Diff", "Bill Reference", "Payable", "Receivable"};
        String[] tableHeaderList1 = new String[]{"Party Name", "Receivable"};
        int[] columnSize ;
        String[] tableHeaders;
        // The multi-party layout puts Party Name first and has six widths. The single-party layout
        // drops that column, has five widths and fills in the party-name line instead.
        if(partyCount>0) {
            columnSize = new int[]{20,15, 17, 24, 24, 24};
            tableHeaders = tableHeaderList;
        }
        else {
            columnSize = new int[]{20,22, 29, 29, 29};
            tableHeaders = new String[]{"Bill Date", "Date Diff", "Bill Reference", "Payable", "Receivable"};
            partyName.setText(partyNameText);
        }
        PDFTextView blankTextt = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);

        pdfBody.addView(blankTextt);
        pdfBody.addView(creatDate);
        pdfBody.addView(totalReceivablee);
        pdfBody.addView(totalPayablee);
        if(partyCount == 0) {
            pdfBody.addView(partyName);
        }

        pdfBody.addView(blankText);

        // Amount and day-difference headers are right-aligned so they sit over the right-aligned
        // numbers; the other headers are centred. Matching is case-insensitive, as it is in the
        // cell switch below.
        PDFTableView.PDFTableRowView headerRow = new PDFTableView.PDFTableRowView(getApplicationContext());
        for (String header : tableHeaders) {
            PDFTextView textView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
            textView.setTextTypeface(font);
            textView.setText(header);
            if(header.equalsIgnoreCase("Payable") || header.equalsIgnoreCase("Date Diff") || header.equalsIgnoreCase("Receivable")){
                textView.getView().setGravity(Gravity.RIGHT);
            }else {
                textView.getView().setGravity(Gravity.CENTER);
            }
            headerRow.addToRow(textView);
        }
        // A second row with one empty cell per column, passed to PDFTableView together with the
        // header row.
        PDFTableView.PDFTableRowView headerBlankRow = new PDFTableView.PDFTableRowView(getApplicationContext());
        for (String header : tableHeaders) {
            PDFTextView textView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
            textView.setText("");
            headerBlankRow.addToRow(textView);
        }
        PDFTableView table = new PDFTableView(getApplicationContext(), headerRow, headerBlankRow);
        // One cell is built per header, so each data row has exactly as many cells as the columns
        // chosen above.
        for (int i = 0; i < list.size(); i++) {
            OutstandingReport outstandingReport = list.get(i);
            PDFTableView.PDFTableRowView tableRow = new PDFTableView.PDFTableRowView(getApplicationContext());
            for (String header : tableHeaders) {
                PDFTextView textView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
                textView.setTextTypeface(font);
                String text = "";
                textView.getView().setGravity(Gravity.CENTER);
                if (header.equalsIgnoreCase("Party Name")) {
                   // Only party summary rows (type 1) show the party name; bill rows leave the
                   // cell blank.
                   if(TextUtils.isEmpty(outstandingReport.getDisplayName()) || outstandingReport.getType()!=1){
                       text = "";
                   }else{
                       text = outstandingReport.getDisplayName();
                   }
                    textView.setText(text);
                }
                else if (header.equalsIgnoreCase("Bill Date")) {
                    textView.setText(TextUtils.isEmpty(outstandingReport.getBillDate()) ? "" : outstandingReport.getBillDate());
                } else if (header.equalsIgnoreCase("Date Diff")) {
                    textView.setText(TextUtils.isEmpty(outstandingReport.getDateDif()) ? "" : outstandingReport.getDateDif());
                    textView.getView().setGravity(Gravity.RIGHT);
                } else if (header.equalsIgnoreCase("Bill Reference")) {
                    textView.setText(TextUtils.isEmpty(outstandingReport.getBillRef()) ? "" : outstandingReport.getBillRef());
                } else if (header.equalsIgnoreCase("Payable")) {
                    String value = "-";

                    // A bill amount goes in Payable only when its bill type is PAYABLE, ignoring
                    // case; otherwise the cell shows "-". The amount is parsed as a double, so a
                    // non-numeric string throws NumberFormatException.
                    if (!TextUtils.isEmpty(outstandingReport.getAmount()) && outstandingReport.getBillType().equalsIgnoreCase("PAYABLE")) {
                        double amt = Double.parseDouble(outstandingReport.getAmount());
                        value = Util.format(Double.valueOf(amt));
                    }
                    textView.setText(value);

                    // A party summary row shows a negative net balance in the payable column
                    if(outstandingReport.getType()==1){
                        if(!TextUtils.isEmpty(outstandingReport.getNetBalanceAmount())) {
                            double netBalAmt = Double.parseDouble(outstandingReport.getNetBalanceAmount());
                            // Net balances are split by sign: -250 replaces the Payable cell, +250
                            // replaces the Receivable cell, and 0 leaves both cells with their
                            // bill-type value.
                            if (netBalAmt < 0) {
                                textView.setText(Util.format(Double.valueOf(netBalAmt)));
                            }
                        }
                    }
                    textView.getView().setGravity(Gravity.RIGHT);
                } else if (header.equalsIgnoreCase("Receivable")) {
                    String value = "-";
                    // Mirrors the Payable branch: the amount is shown only for RECEIVABLE bills,
                    // and "-" is shown otherwise.
                    if (!TextUtils.isEmpty(outstandingReport.getAmount()) && outstandingReport.getBillType().equalsIgnoreCase("RECEIVABLE")) {
                        Double amt = Double.parseDouble(outstandingReport.getAmount());
                        value = Util.format(amt);
                    }
                    textView.setText(value);

                    // A party summary row shows a positive net balance in the receivable column
                    if(outstandingReport.getType()==1){
                        if(!TextUtils.isEmpty(outstandingReport.getNetBalanceAmount())) {
                            double netBalAmt = Double.parseDouble(outstandingReport.getNetBalanceAmount());
                            if (netBalAmt > 0) {
                                textView.setText(Util.format(Double.valueOf(netBalAmt)));
                            }
                        }
                    }
                    textView.getView().setGravity(Gravity.RIGHT);

                }
                tableRow.addToRow(textView);
            }
            // In a single-party report, type 1 summary rows are left out of the table. With a
            // positive party count every row is added.
            if(partyCount == 0){
                if(outstandingReport.getType()!=1) {
                    table.addRow(tableRow);
                }
            }else{
                table.addRow(tableRow);
            }
        }
        // Widths are applied after all rows are added. The array has six or five entries to match
        // the header set chosen above.
        table.setColumnWidth(columnSize);
        pdfBody.addView(table);
        return pdfBody;
    }

    @Override
    protected PDFFooterView getFooterView(int pageIndex) {
        PDFFooterView footerView = new PDFFooterView(getApplicationContext());
        PDFTextView footerPageNumber = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.SMALL);
        // pageIndex is zero-based, so the first page reads "Page: 1".
        footerPageNumber.setText(String.format(Locale.getDefault(), "Page: %d", pageIndex + 1));
        footerPageNumber.setLayout(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0));
        footerPageNumber.getView().setGravity(Gravity.CENTER_HORIZONTAL);
        footerView.addView(footerPageNumber);
        return footerView;
    }

    @Override
    protected PDFImageView getWatermarkView(int pageIndex) {
        PDFImageView pdfImageView = new PDFImageView(getApplicationContext());
        // A 150-pixel-high image, centred on each page at 10% opacity.
        pdfImageView.setLayout(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150, Gravity.CENTER));
        pdfImageView.setImageResource(R.drawable.c_navheader);
        pdfImageView.setImageScale(ImageView.ScaleType.FIT_CENTER);
        pdfImageView.getView().setAlpha(0.1f);
        return pdfImageView;
    }

    @Override
    protected void onNextClicked(File savedPDFFile) {
        // The file is shared as a FileProvider content uri whose authority is the package name
        // plus ".provider", which must match the provider the app declares for FileProvider.
        Uri uri = getFileUri(savedPDFFile);
        shareFile(uri);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    private Uri getFileUri(File file) {
        return FileProvider.getUriForFile(UILApplication.getAppContext(),
                UILApplication.getAppContext().getPackageName() + ".provider",
                file);
    }

    private void shareFile(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.outstanding_report));
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, ClientConfig.merchantPath);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("application/pdf");
        // The read grant lets the app chosen in the chooser open the content uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "send"));
    }

}
