/*
 * Exercises the report screens that MainActivity's menu opens: the ledger statement and its PDF,
 * the outstanding report and its PDF, and the points summary WebView. openFromMenu sets the buyer
 * user id, clicks a menu item and returns the started intent, which each test builds into the
 * target activity. PDFs are read back with PDFBox text extraction, and assertLine checks them one
 * trimmed line at a time against regexes. Before opening a screen, tests edit the backend data,
 * wrap a registered service or stop the backend, which drives the empty, missing-amount and
 * failure paths.
 */
package com.pellaro.digitalcatalogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.backend.BackendStandIn;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.plexussquaredc.util.HttpConnector;
import com.plexussquaredc.util.PreferenceManager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest extends BackendTestSupport {

    /** Robolectric's WebView keeps no post: this one keeps the last. */
    @Implements(WebView.class)
    public static class PostKeepingWebView extends ShadowWebView {
        /**
         * Both fields hold only the most recent call and are null until postUrl runs.
         */
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    /** The intent of the screen that MainActivity's menu item opens for the signed-in user. */
    private Intent openFromMenu(int userId, int menuId) throws InterruptedException {
        // Set before MainActivity is built, so the opened screen works for this buyer.
        AppProperty.buyerUserID = userId;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuId);
        return nextScreen(main);
    }

    private static String pdfText(InputStream pdf) throws Exception {
        // try-with-resources closes the PDF document after its text has been extracted.
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(document);
        }
    }

    private static void assertLine(String text, String regex) {
        // String.matches must match the whole trimmed line, so " +" in a pattern allows one or
        // more spaces. On failure the message shows the pattern and the full text.
        assertTrue(regex + " in\n" + text, Arrays.stream(text.split("\n")).anyMatch(line -> line.trim().matches(regex)));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Activity ledgerOf(int userId) throws InterruptedException {
        return Robolectric.buildActivity(LedgerStatementActivity.class, openFromMenu(userId, R.id.menu_ledger_statement)).setup().get();
    }

    @Test
    public void ledgerListShowsTheHeaderAndTheVouchersByDate() throws Exception {
        Activity ledger = ledgerOf(101);
        RecyclerView list = ledger.findViewById(R.id.ledger_recyclerview);
        // Four items are one header row and three vouchers. Child 0 is read as the header and
        // children 1 to 3 as the vouchers.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Measured exactly 480 by 4000 so that all four items are laid out as children and
        // getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        assertEquals("Asha Rao - Rao Traders", text(list.getChildAt(0), R.id.name_textview));
        // Expected cells in the order date, particulars, type, number and debit. The credit note's
        // debit shows 1500.50.
        String[][] rows = {{"05-04-2026", "Sales invoice", "Sales", "S-101", "\u20B912000.00"},
                {"10-05-2026", "Cheque received", "Receipt", "R-17", "\u20B98000.00"},
                {"02-06-2026", "Goods returned", "Credit Note", "CN-3", "\u20B91500.50"}};
        for (int i = 0; i < rows.length; i++) {
            // i + 1 skips the header row.
            View row = list.getChildAt(i + 1);
            assertEquals(Arrays.asList(rows[i]), Arrays.asList(text(row, R.id.date_textview), text(row, R.id.purticular_textview),
                    text(row, R.id.type_textview), text(row, R.id.number_textview), text(row, R.id.debit_textview)));
            assertEquals("Sundry Debtors", text(row, R.id.ledger_name_textview));
        }
    }

    @Test
    public void aVoucherWithoutAnAmountShowsNoneWhenScrolledTo() throws Exception {
        JsonArray vouchers = backend.data().getAsJsonArray("ledgers").get(0).getAsJsonObject().getAsJsonArray("vouchers");
        // Ten dated Sales vouchers, then a Memo with no debit field, take the list from 4 to 4 +
        // 10 + 1 = 15 items.
        for (int day = 10; day < 20; day++) {
            vouchers.add(JsonParser.parseString("{\"date\":\"2026-07-" + day + "\",\"type\":\"Sales\",\"no\":\"S-" + day + "\",\"particulars\":\"Sales invoice\",\"debit\":100}"));
        }
        vouchers.add(JsonParser.parseString("{\"date\":\"2026-08-01\",\"type\":\"Memo\",\"no\":\"M-1\",\"particulars\":\"Rate revision\"}"));
        RecyclerView list = ledgerOf(101).findViewById(R.id.ledger_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        // Only 400 high, so not every row fits. Scrolling to the end binds the memo into a reused
        // view holder, which must not keep the previous row's amount or background.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        list.scrollBy(0, 100000);

        View memo = list.findViewHolderForAdapterPosition(14).itemView;
        assertEquals("M-1", text(memo, R.id.number_textview));
        assertEquals("", text(memo, R.id.debit_textview));
        // An empty amount also clears the cell's background.
        assertNull(memo.findViewById(R.id.debit_textview).getBackground());
    }

    @Test
    public void aPartyWithoutALedgerIsToldSoAndGetsNoPdf() throws Exception {
        Activity ledger = ledgerOf(102);
        // User 102 has no ledger, so this toast is shown.
        waitFor(() -> "No ledger statement for this party".equals(ShadowToast.getTextOfLatestToast()));
        ledger.findViewById(R.id.pdf_button).performClick();
        // With no entries, the PDF button only shows a toast and starts no screen.
        assertEquals("No ledger entries", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ledger).getNextStartedActivity());
    }

    @Test
    public void ledgerPdfHoldsEachVoucherAndIsSharedThroughTheFileProvider() throws Exception {
        BackendStandIn.Service ledgerService = backend.service("GetLedgerStatement");
        // Wraps the registered service: it takes its normal answer and rewrites any empty
        // debitAmount or creditAmount as the text "null" before returning it.
        backend.register("GetLedgerStatement", (exchange, query) -> {  // a missing amount sent as the text null, as balances may be
            JsonObject answer = ledgerService.answer(exchange, query).getAsJsonObject();
            for (JsonElement row : answer.getAsJsonArray("data")) {
                for (String amount : new String[]{"debitAmount", "creditAmount"}) {
                    if (row.getAsJsonObject().has(amount) && "".equals(row.getAsJsonObject().get(amount).getAsString())) row.getAsJsonObject().addProperty(amount, "null");
                }
            }
            return answer;
        });
        Activity ledger = ledgerOf(101);
        RecyclerView list = ledger.findViewById(R.id.ledger_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // The rewritten "null" text does not disturb the amounts that are present.
        assertEquals("\u20B912000.00", text(list.getChildAt(1), R.id.debit_textview));
        ledger.findViewById(R.id.pdf_button).performClick();
        Intent pdf = nextScreen(ledger);
        // Only the three vouchers are passed under Constants.LEDGER, without the header row.
        assertEquals(3, pdf.getParcelableArrayListExtra(Constants.LEDGER).size());

        Activity pdfScreen = Robolectric.buildActivity(PdfCreatorExampleActivity.class, pdf).setup().get();
        // android.R.id.button1 is the positive-button id of platform alert dialogs.
        pdfScreen.findViewById(android.R.id.button1).performClick();
        // The started intent is a chooser, and the actual send intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(pdfScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("Ledger statement", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(ClientConfig.merchantPath, send.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF is shared through a FileProvider URI under the app's provider authority.
        assertEquals("com.pellaro.digitalcatalogue.provider", uri.getAuthority());

        String text = pdfText(pdfScreen.getContentResolver().openInputStream(uri));
        assertLine(text, "Opening Balance : 5000.00");
        // Closing balance = opening + debits − credits: 5000 + 12000 − 8000 − 1500.50 = 7499.50.
        assertLine(text, "Closing Balance  : 7499.50");
        assertLine(text, "Party Name +: Asha Rao");
        // Credit comes before Debit, so the receipt's 8000.00 is a credit, the sale's 12000.00 is
        // a debit, and a missing side prints "-".
        assertLine(text, "Date Type Name Credit Debit No Ledger Name");
        assertLine(text, "05-04-2026 Sales Asha Rao - 12000.00 S-101 Sundry Debtors");
        assertLine(text, "10-05-2026 Receipt Asha Rao 8000.00 - R-17 Sundry Debtors");
        assertLine(text, "Asha Rao 1500.50 - CN-3 Sundry Debtors");
    }

    /** Opens the outstanding report of the user from its screen, and answers the PDF's text. */
    private String outstandingPdf(int userId, String receivable, String payable) throws Exception {
        Activity report = Robolectric.buildActivity(OutstandingReportActivity.class, openFromMenu(userId, R.id.menu_outstanding_report)).setup().get();
        // Waits until the receivable total has been filled in, which marks the fetch as done.
        waitFor(() -> ((TextView) report.findViewById(R.id.receivable_textview)).length() > 0);
        assertEquals("Total receivable: " + receivable, text(report.getWindow().getDecorView(), R.id.receivable_textview));
        assertEquals("Total payable: " + payable, text(report.getWindow().getDecorView(), R.id.payable_textview));
        report.findViewById(R.id.pdf_button).performClick();
        Activity pdf = Robolectric.buildActivity(PdfCreatorOutstandingActivity.class, nextScreen(report)).setup().get();
        // The PDF is read straight from the app's files directory, under the name
        // outstanding_<userId>.pdf.
        String text = pdfText(new FileInputStream(new File(pdf.getFilesDir(), "pdfcreator/outstanding_" + userId + ".pdf")));
        assertLine(text, "Total Receivable : " + receivable);
        assertLine(text, "Total Payable +: " + payable);
        return text;
    }

    @Test
    public void outstandingPdfOfOnePartyAndOfSeveralHoldsEachBillAndTheTotals() throws Exception {
        String one = outstandingPdf(101, "6500.00", "1500.50");
        assertLine(one, "Party Name +: Asha Rao");
        assertLine(one, "Bill Date Date Diff Bill Reference Payable Receivable");
        // The date-difference column depends on today's date, so it is matched as \d+.
        assertLine(one, "05-04-2026 \\d+ S-101 - 4000.00");
        assertLine(one, "02-06-2026 \\d+ CN-3 1500.50 -");
        // Receivable total 6500.00 = 4000.00 + 2500.00, and payable total 1500.50 comes from the
        // credit note.
        assertLine(one, "20-10-2026 \\d+ S-115 - 2500.00");

        // Across parties the totals add up: receivable 6500.00 + 700.00 = 7200.00 and payable
        // 1500.50 + 1200.00 = 2700.50.
        String several = outstandingPdf(102, "7200.00", "2700.50");
        // With several parties, the single-party "Party Name" label line is dropped and Party Name
        // becomes the first table column instead.
        assertFalse(several.contains("Party Name  "));
        assertLine(several, "Party Name Bill Date Date Diff Bill Reference Payable Receivable");
        // A party's row holds its net: 6500.00 − 1500.50 = 4999.50 receivable for the first party.
        assertLine(several, "Asha Rao - 4999.50");
        assertLine(several, "05-04-2026 \\d+ S-101 - 4000.00");
        assertLine(several, "Neha Iyer -500.00 -");
        assertLine(several, "15-09-2026 \\d+ ADV-9 1200.00 -");
        assertLine(several, "02-11-2026 \\d+ S-120 - 700.00");
    }

    @Test
    public void outstandingReportThatCannotBeFetchedOpensNoPdf() throws Exception {
        // Stopped before the screen opens, so the report fetch itself fails.
        backend.stop();
        Activity report = Robolectric.buildActivity(OutstandingReportActivity.class, openFromMenu(101, R.id.menu_outstanding_report)).setup().get();
        waitFor(() -> MessageList.error_fetching_data.equals(ShadowToast.getTextOfLatestToast()));
        report.findViewById(R.id.pdf_button).performClick();
        // A failed fetch leaves the PDF button with nothing to open.
        assertNull(shadowOf(report).getNextStartedActivity());
    }

    @Test
    @Config(shadows = PostKeepingWebView.class)
    public void pointsSummaryPostsTheStoredLoginToThePointsPage() throws Exception {
        // Built without setup, only to get a Context for writing the preferences.
        Activity main = Robolectric.buildActivity(MainActivity.class).get();
        PreferenceManager.setUserPreference(main, "loginid", "asha");
        // The password contains a space and an ampersand so that the form encoding of the posted
        // body is exercised. The backend user gets the same password so the login validates.
        PreferenceManager.setUserPreference(main, "password", "asha 123&");
        backend.user("asha").addProperty("password", "asha 123&");
        Activity points = Robolectric.buildActivity(PointsSummaryActivity.class, openFromMenu(101, R.id.menu_points_summary)).setup().get();
        PostKeepingWebView web = Shadow.extract(points.findViewById(R.id.points_webview));

        assertEquals(ClientConfig.weblink + "loginvalidation.php", web.postedUrl);
        String post = new String(web.postedData, StandardCharsets.UTF_8);
        // Form encoding turns the space into + and the & into %26.
        assertEquals("lg_username=asha&lg_password=asha+123%26&location=pointsapp", post);
        // Replays the recorded post over HTTP to show that it reaches the points summary page.
        String page = new HttpConnector().sendPost(web.postedUrl, post);
        assertTrue(page, page.contains("<h1>Points summary</h1><p>Asha Rao</p>") && page.contains("Balance: 1200"));
    }
}
