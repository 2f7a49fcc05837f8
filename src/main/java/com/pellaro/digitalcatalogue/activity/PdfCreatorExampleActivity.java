/*
 * Builds a ledger statement PDF from the LedgerStatement list that the launching Intent carries
 * under "LEDGER", on top of the pdfcreator library's PDFCreatorActivity. onCreate stores that list
 * in a field and then calls createPDF. The overridden hooks supply the page parts: an empty
 * header, a body with summary lines and a seven-column table, an empty footer, and a faint image
 * watermark. getBodyViews reads the stored list, so the list must be set before createPDF runs.
 * When the user moves past the preview, onNextClicked turns the saved file into a FileProvider URI
 * and opens a send chooser for it.
 */
package com.pellaro.digitalcatalogue.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.LedgerStatement;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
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

public class PdfCreatorExampleActivity extends PDFCreatorActivity {
    /**
     * Filled once in onCreate. getBodyViews takes the summary fields from element 0, so the Intent
     * must supply a non-null, non-empty list.
     */
    ArrayList<LedgerStatement> list;
    WebServices webServices = new WebServices();
    /**
     * Both typefaces are loaded from the application's assets when the activity is constructed.
     * The bold face is used for summary lines and header cells, and the regular face for data
     * cells.
     */
    Typeface font = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
    Typeface fontBold = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyleRobotoBold);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelableArrayListExtra returns null when the "LEDGER" extra is absent.
        list = getIntent().getParcelableArrayListExtra("LEDGER");
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        // The current time in milliseconds is used as the file name, so each generation gets a new
        // name. The listener only shows a toast and does not keep the saved file.
        createPDF(String.valueOf(System.currentTimeMillis()), new PDFUtil.PDFUtilListener() {
            @Override
            public void pdfGenerationSuccess(File savedPDFFile) {
                Toast.makeText(PdfCreatorExampleActivity.this, "PDF Created", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void pdfGenerationFailure(Exception exception) {
                Toast.makeText(PdfCreatorExampleActivity.this, "PDF NOT Created", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected PDFHeaderView getHeaderView(int pageIndex) {
        PDFHeaderView headerView = new PDFHeaderView(getApplicationContext());
        return headerView;
    }

    @Override
    protected PDFBody getBodyViews() {
        PDFBody pdfBody = new PDFBody();

        final PDFTextView reportDate = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        final PDFTextView fromDateToDate = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        final PDFTextView closingBalance = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        final PDFTextView openingBalance = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        final PDFTextView accountNo = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.H3);
        // Joins the report range as "from - to". With only a from-date the text ends in " - ",
        // with only a to-date it is that date alone, and with neither it is empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (Util.isNotEmpty(list.get(0).getReportFromDate())) {
            stringBuilder.append(list.get(0).getReportFromDate());
            stringBuilder.append(" - ");
        }
        if (Util.isNotEmpty(list.get(0).getReportToDate())) {
            stringBuilder.append(list.get(0).getReportToDate());
        }

        String reportDateString = "Creation Date      : " + list.get(0).getCreationDate();
        String fromDateToDateString = "Report From        : " + stringBuilder;
        // An empty balance, or the literal text "null" in any case, prints as 0. Any other value
        // goes through Double.parseDouble, which throws NumberFormatException if the value is not
        // numeric, and the result is formatted by Util.format.
        String openingBalanceString = "Opening Balance : " + (!TextUtils.isEmpty(list.get(0).getOpeningBalance()) && !list.get(0).getOpeningBalance().equalsIgnoreCase("null") ? Util.format(Double.parseDouble(list.get(0).getOpeningBalance())) : 0);
        String closingBalanceString = "Closing Balance  : " + (!TextUtils.isEmpty(list.get(0).getClosingBalance()) && !list.get(0).getClosingBalance().equalsIgnoreCase("null") ? Util.format(Double.parseDouble(list.get(0).getClosingBalance())) : 0);
        String accountNoString = "Party Name         : " + list.get(0).getDisplayName();

        SpannableString spanReportDate = new SpannableString(reportDateString);
        SpannableString spanFromDateToDate = new SpannableString(fromDateToDateString);
        SpannableString spanOpeningBalance = new SpannableString(openingBalanceString);
        SpannableString spanClosingBalance = new SpannableString(closingBalanceString);
        SpannableString spanAccountNo = new SpannableString(accountNoString);

        // Each summary span starts at 0 and ends at a fixed offset plus the length of the inserted
        // value, and applies ALIGN_NORMAL alignment.
        spanReportDate.setSpan(
                new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,
                18 + list.get(0).getCreationDate().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanFromDateToDate.setSpan(
                new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,
                18 + (stringBuilder).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Repeats the balance expression only to measure it. When the balance is missing, the
        // ternary yields the int 0, whose toString is "0", so the end offset is 15 + 1 = 16.
        spanOpeningBalance.setSpan(
                new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,
                15 + (!TextUtils.isEmpty(list.get(0).getOpeningBalance()) && !list.get(0).getOpeningBalance().equalsIgnoreCase("null") ? Util.format(Double.parseDouble(list.get(0).getOpeningBalance())) : 0).toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanClosingBalance.setSpan(
                new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,
                16 + (!TextUtils.isEmpty(list.get(0).getClosingBalance()) && !list.get(0).getClosingBalance().equalsIgnoreCase("null") ? Util.format(Double.parseDouble(list.get(0).getClosingBalance())) : 0).toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanAccountNo.setSpan(
                new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0,
                18 + list.get(0).getDisplayName().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        reportDate.setTextTypeface(fontBold);
        closingBalance.setTextTypeface(fontBold);
        openingBalance.setTextTypeface(fontBold);
        fromDateToDate.setTextTypeface(fontBold);
        accountNo.setTextTypeface(fontBold);

        reportDate.setText(spanReportDate);
        fromDateToDate.setText(spanFromDateToDate);
        closingBalance.setText(spanClosingBalance);
        openingBalance.setText(spanOpeningBalance);
        accountNo.setText(spanAccountNo);


        // The widths pair with columnName by index; for example, "Name" gets 20. They add up to
        // 99. Both arrays must stay seven long to match length below.
        int columnWidth[] = {15, 10, 20, 14, 15, 10, 15};
        String columnName[] = {"Date", "Type", "Name", "Credit", "Debit", "No", "Ledger Name"};
        // An empty paragraph-size text view goes in first, which leaves a blank line above the
        // summary block.
        pdfBody.addView(new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P));
        pdfBody.addView(reportDate);
        pdfBody.addView(fromDateToDate);
        pdfBody.addView(closingBalance);
        pdfBody.addView(openingBalance);
        pdfBody.addView(accountNo);
        PDFTableView.PDFTableRowView tableHeaderRow = new PDFTableView.PDFTableRowView(getApplicationContext());
        // Hard-coded column count, used by both the header loop and the data loop. It must equal
        // the size of columnName and columnWidth.
        int length = 7;
        for (int index = 0; index < length; index++) {
            String header = columnName[index];
            PDFTextView headerTextView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
            // Header alignment matches the data cells below: the amount columns are right-aligned,
            // No and Ledger Name are centred, and the rest are left-aligned.
            if (header.equalsIgnoreCase("Credit") || header.equalsIgnoreCase("Debit")) {
                headerTextView.getView().setGravity(Gravity.RIGHT);
            } else if (header.equalsIgnoreCase("No") || header.equalsIgnoreCase("Ledger Name")) {
                headerTextView.getView().setGravity(Gravity.CENTER);
            } else {
                headerTextView.getView().setGravity(Gravity.LEFT);
            }
            headerTextView.setText(header);
            headerTextView.setTextTypeface(fontBold);

            tableHeaderRow.addToRow(headerTextView);
        }

        // This row gets one empty cell per column, and is passed to the
        // PDFTableView constructor as its first row. The real data rows are added afterwards.
        PDFTableView.PDFTableRowView rowV = new PDFTableView.PDFTableRowView(getApplicationContext());
        // Runs once per column name to give the row seven cells; the header value itself is not
        // used.
        for (String header : columnName) {
            PDFTextView pdfTextView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
            pdfTextView.setText("");
            rowV.addToRow(pdfTextView);
        }
        PDFTableView pdfTableView = new PDFTableView(getApplicationContext(), tableHeaderRow, rowV);

        // Adds one table row per ledger entry, element 0 included, even though element 0 also
        // supplied the summary lines.
        for (int index = 0; index < list.size(); index++) {
            LedgerStatement ledgerStatement = list.get(index);
            PDFTableView.PDFTableRowView tableRow = new PDFTableView.PDFTableRowView(getApplicationContext());
            for (int indexData = 0; indexData < length; indexData++) {
                String header = columnName[indexData];
                PDFTextView dataTextView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.P);
                // Cells are chosen by comparing header names, so renaming an entry in columnName
                // needs the same change here. A name that matches none of these branches falls to
                // the final else and shows the credit amount; "Credit" is the only name that
                // reaches it now.
                if (header.equalsIgnoreCase("Date")) {
                    // Text fields that are empty print as an empty cell.
                    dataTextView.setText(TextUtils.isEmpty(ledgerStatement.getVoucherDate()) ? "" : ledgerStatement.getVoucherDate());
                    dataTextView.getView().setGravity(Gravity.LEFT);
                } else if (header.equalsIgnoreCase("Type")) {
                    dataTextView.setText(TextUtils.isEmpty(ledgerStatement.getVoucherType()) ? "" : ledgerStatement.getVoucherType());
                    dataTextView.getView().setGravity(Gravity.LEFT);
                } else if (header.equalsIgnoreCase("Name")) {
                    dataTextView.setText(TextUtils.isEmpty(ledgerStatement.getDisplayName()) ? "" : ledgerStatement.getDisplayName());
                    dataTextView.getView().setGravity(Gravity.LEFT);
                } else if (header.equalsIgnoreCase("No")) {
                    dataTextView.setText(TextUtils.isEmpty(ledgerStatement.getVoucherNo()) ? "" : ledgerStatement.getVoucherNo());
                    dataTextView.getView().setGravity(Gravity.CENTER);
                } else if (header.equalsIgnoreCase("Debit")) {
                    dataTextView.getView().setGravity(Gravity.RIGHT);
                    // Unlike the summary balances, a missing or "null" debit prints as "-" rather
                    // than 0.
                    dataTextView.setText(!TextUtils.isEmpty(ledgerStatement.getDebitAmount()) && !ledgerStatement.getDebitAmount().equalsIgnoreCase("null") ? Util.format(Double.parseDouble(ledgerStatement.getDebitAmount())) : "-");
                } else if (header.equalsIgnoreCase("Ledger Name")) {
                    dataTextView.setText(TextUtils.isEmpty(ledgerStatement.getLedgerName()) ? "" : ledgerStatement.getLedgerName());
                    dataTextView.getView().setGravity(Gravity.CENTER);
                } else {
                    dataTextView.setText(!TextUtils.isEmpty(ledgerStatement.getCreditAmount()) && !ledgerStatement.getCreditAmount().equalsIgnoreCase("null") ? Util.format(Double.parseDouble(ledgerStatement.getCreditAmount())) : "-");
                    dataTextView.getView().setGravity(Gravity.RIGHT);
                }
                // All data cells share the regular typeface, whatever their column.
                dataTextView.setTextTypeface(font);

                tableRow.addToRow(dataTextView);
            }
            pdfTableView.addRow(tableRow);
        }
        // Applied after every row has been added, and uses the same column order as the header
        // row.
        pdfTableView.setColumnWidth(columnWidth);
        pdfBody.addView(pdfTableView);

        return pdfBody;
    }

    @Override
    protected PDFFooterView getFooterView(int pageIndex) {
        // The footer holds one empty, horizontally centred small text view that fills the footer
        // width; pageIndex is not used.
        PDFFooterView footerView = new PDFFooterView(getApplicationContext());
        PDFTextView footerTextView = new PDFTextView(getApplicationContext(), PDFTextView.PDF_TEXT_SIZE.SMALL);
        footerTextView.setText("");
        footerTextView.setLayout(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerTextView.getView().setGravity(Gravity.CENTER_HORIZONTAL);

        footerView.addView(footerTextView);
        return footerView;
    }

    @Override
    protected PDFImageView getWatermarkView(int page) {
        PDFImageView watermark = new PDFImageView(getApplicationContext());
        // Full width, 100 pixels high and centred on the page; the 0.1 alpha leaves the image at
        // 10% opacity behind the content.
        watermark.setLayout(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100, Gravity.CENTER));
        watermark.setImageResource(R.drawable.c_alert);
        watermark.setImageScale(ImageView.ScaleType.FIT_CENTER);
        watermark.getView().setAlpha(0.1f);
        return watermark;
    }

    @Override
    protected void onNextClicked(File pdfFile) {
        Uri path = getFileUri(pdfFile);
        shareFile(path);
    }

    private Uri getFileUri(File file) {
        // The authority is the package name plus ".provider". FileProvider.getUriForFile throws
        // IllegalArgumentException unless a provider with that authority is declared and its paths
        // include the file.
        return FileProvider.getUriForFile(UILApplication.getAppContext(), UILApplication.getAppContext().getPackageName() + ".provider", file);
    }

    private void shareFile(Uri path) {
        Intent shareFile = new Intent();
        // The body text comes from the ledger_statement string resource, and the subject comes
        // from ClientConfig.merchantPath.
        shareFile.putExtra(Intent.EXTRA_TEXT, getString(R.string.ledger_statement));
        shareFile.setAction(Intent.ACTION_SEND);
        shareFile.putExtra(Intent.EXTRA_SUBJECT, ClientConfig.merchantPath);
        shareFile.putExtra(Intent.EXTRA_STREAM, path);
        shareFile.setType("application/pdf");
        // Without this flag the app chosen in the chooser could not open the content URI, because
        // the URI is readable only through this app's provider.
        shareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareFile, "send"));
    }
}
