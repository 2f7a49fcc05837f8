/*
 * Drives OrderCheckerActivity under Robolectric against the backend data that BackendTestSupport
 * exposes, checking both the screen and the stored order JSON. open starts the checker for a user
 * and quote, and row lays the pick list out before any row is read. tick, scan and enterQuantity
 * change a row's stock lines, and scan routes each barcode through a real StockScannerActivity
 * whose result is handed back to the checker. Tests edit the backend's order JSON through order,
 * either before opening or between submits, to steer what the server answers. setUp resets the
 * static AppProperty values and stored credentials that every test relies on, and one test swaps
 * the credentials partway through.
 */
package com.pellaro.digitalcatalogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.dialog.OrderErrorDialog;
import com.pellaro.digitalcatalogue.dialog.OrderStatusListDialog;
import com.pellaro.digitalcatalogue.network.model.ProductStockInfo;
import com.pellaro.model.PickListViewModel;
import com.pellaro.model.data.QuoteDetail;
import com.pellaro.repository.PickListRepository;
import com.plexussquaredc.util.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderCheckerActivityTest extends BackendTestSupport {

    /**
     * Application context used to build intents and to write the stored login preferences.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Granted up front because scan starts StockScannerActivity, which these tests expect to
        // open with the camera permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // These are static fields that outlive a single test in the same JVM, so each test sets
        // them again. updateOrderStatus is one comma-separated string, and voucherLIst gives the
        // voucher types in order.
        AppProperty.buyerUserID = 102;
        AppProperty.updateOrderStatus = "Packing,Shipping,Sales Invoice";
        AppProperty.voucherLIst = new ArrayList<>(Arrays.asList("Sales Invoice", "Tax Invoice"));
        // The stored login that the checker's update calls send. The admin-panel test switches to
        // a second login to make an update fail, then restores this one.
        PreferenceManager.setUserPreference(context, "loginid", "vikram");
        PreferenceManager.setUserPreference(context, "password", "vik456");
    }

    /** Opens the checker for the order as TabFragment's "Order Checker" does. */
    private OrderCheckerActivity open(int userId, int quoteId) throws InterruptedException {
        // Extras are keyed "user_id" and "quoteId", the keys the checker reads its order from.
        Intent intent = new Intent(context, OrderCheckerActivity.class).putExtra("user_id", userId).putExtra("quoteId", quoteId);
        OrderCheckerActivity checker = Robolectric.buildActivity(OrderCheckerActivity.class, intent).setup().get();
        RecyclerView list = checker.findViewById(R.id.picklist_recycler);
        // Stops on either outcome, a filled list or the fetch-error toast, so open also returns
        // for an unknown quote such as 4999.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || ShadowToast.showedToast(MessageList.error_fetching_data));
        return checker;
    }

    /** The order line's row, laid out. */
    private static View row(Activity checker, int line) {
        RecyclerView list = checker.findViewById(R.id.picklist_recycler);
        // The recycler has to be measured and laid out before it has any children. At 1080 wide
        // and at most 5000 high, every row of these small orders is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Returns null for a position that got no view holder, so asking for a row past the
        // laid-out ones throws a NullPointerException here.
        return list.findViewHolderForAdapterPosition(line).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The stock lines of the row: "godown/rack/stock/qty", ticked ones marked with "+". */
    private static String stockLines(View row) {
        // Each order row holds its own nested recycler, with one child per stock line.
        RecyclerView racks = row.findViewById(R.id.recycler_stock_rack_listrv);
        StringBuilder lines = new StringBuilder();
        // Reads only the bound children of the nested list, in their on-screen order.
        for (int i = 0; i < racks.getChildCount(); i++) {
            View line = racks.getChildAt(i);
            // For example, a ticked line with stock 3 and quantity 1 reads "+Main godown/Aisle A
            // shelf 1/3/1". An unticked line has no prefix.
            lines.append(((CheckBox) line.findViewById(R.id.select_cb)).isChecked() ? "+" : "")
                    .append(text(line, R.id.godown_tv)).append('/').append(text(line, R.id.rack_tv)).append('/')
                    .append(text(line, R.id.stock_tv)).append('/').append(text(line, R.id.qty_tv)).append(' ');
        }
        // trim drops the trailing space, and a row with no stock lines gives an empty string.
        return lines.toString().trim();
    }

    private static void tick(Activity checker, int line, int stockLine) {
        RecyclerView racks = row(checker, line).findViewById(R.id.recycler_stock_rack_listrv);
        // A click on the stock line's item view toggles its checkbox, so ticking the same line
        // twice clears it again, as the admin-panel test relies on.
        racks.getChildAt(stockLine).performClick();
    }

    /** Taps the line's scanner and hands the checker the scanner's answer for the barcode, or for its Submit when none. */
    private static void scan(OrderCheckerActivity checker, int line, String barcode) throws InterruptedException {
        // The scanner icon should start StockScannerActivity. The assertion fails fast if the row
        // starts anything else.
        row(checker, line).findViewById(R.id.scanner_iv).performClick();
        Intent started = shadowOf(checker).getNextStartedActivity();
        assertEquals(StockScannerActivity.class.getName(), started.getComponent().getClassName());
        // Built from the very intent the checker started, so any extras the checker set reach the
        // scanner.
        ActivityController<StockScannerActivity> controller = Robolectric.buildActivity(StockScannerActivity.class, started).setup();
        if (barcode == null) {
            // Submit with no scan. The tests show this leaves the row's stock lines as they were.
            controller.get().findViewById(R.id.submit_button).performClick();
        } else {
            controller.get().handleResult(new Result(barcode, null, null, BarcodeFormat.CODE_128));
            // The scanner acts on the scan after a delay, so two seconds of the main looper are
            // run before its result is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        Intent answer = shadowOf(controller.get()).getResultIntent();
        // Delivers the scanner's result code and intent to the checker's onActivityResult, as if
        // the scanner had returned.
        shadowOf(checker).receiveResult(started, shadowOf(controller.get()).getResultCode(), answer);
    }

    /** Waits for the quantity dialog of a scan, types the quantity and submits it. */
    private static Dialog enterQuantity(String quantity) throws InterruptedException {
        // Requires a showing dialog that contains the quantity field, so a progress or other
        // dialog is not taken for the quantity one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.quantity_edt) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.quantity_edt)).setText(quantity);
        // Returns the dialog so a caller could still inspect it after the submit.
        dialog.findViewById(R.id.submit_quantity_btn).performClick();
        return dialog;
    }

    /**
     * Scans orderDetails for the quote id and returns the element held inside the backend data
     * itself, so edits to it change what the backend serves next.
     */
    private JsonObject order(int quoteId) {
        for (com.google.gson.JsonElement order : backend.data().getAsJsonArray("orderDetails")) {
            if (order.getAsJsonObject().get("quoteId").getAsInt() == quoteId) return order.getAsJsonObject();
        }
        // A quote id missing from the data fails the test here rather than with a
        // NullPointerException later.
        throw new AssertionError("no order " + quoteId);
    }

    @Test
    public void openingListsTheLinesWithPricesAndStockLines() throws Exception {
        // User 101's quote 5001 has two lines, the shirt and the trousers.
        OrderCheckerActivity checker = open(101, 5001);
        View shirt = row(checker, 0);
        assertEquals("Cotton shirt", text(shirt, R.id.product_name_text_view));
        // The code, colour and size are padded with spaces, so only the outer whitespace is
        // trimmed.
        assertEquals("CS-01     Blue     M", text(shirt, R.id.item_code_text_view).trim());
        assertEquals("5", text(shirt, R.id.quantity_text_view));
        assertEquals("\u20B9499.00", text(shirt, R.id.price_text_view));
        // The amount is quantity times price: 5 × 499.00 = 2495.00.
        assertEquals("\u20B92495.00", text(shirt, R.id.amount_text_view));
        // Two stock lines for the shirt, with none ticked on opening.
        assertEquals("West godown/Aisle C shelf 1/4/4 Main godown/Aisle A shelf 1/3/1", stockLines(shirt));
        View trousers = row(checker, 1);
        assertEquals("\u20B91799.00", text(trousers, R.id.amount_text_view));
        assertEquals("Main godown/Aisle B shelf 2/10/2", stockLines(trousers));

        // An unknown quote leaves the list empty and shows the fetch-error toast.
        open(101, 4999);
        assertTrue(ShadowToast.showedToast(MessageList.error_fetching_data));
    }

    @Test
    public void tickingAndScanningSetTheStockLines() throws Exception {
        OrderCheckerActivity checker = open(101, 5001);
        // Ticks the second stock line of the first row only.
        tick(checker, 0, 1);
        assertEquals("West godown/Aisle C shelf 1/4/4 +Main godown/Aisle A shelf 1/3/1", stockLines(row(checker, 0)));
        // A scan ended with Submit and no barcode must leave the tick unchanged.
        scan(checker, 0, null);
        assertEquals("West godown/Aisle C shelf 1/4/4 +Main godown/Aisle A shelf 1/3/1", stockLines(row(checker, 0)));

        // A known location barcode opens the quantity dialog for the matching stock line, showing
        // godown MAIN, rack A1, stock 3 and a default quantity of 1.
        scan(checker, 0, "LOC-MAIN-A1");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("MAIN", text(dialog.getWindow().getDecorView(), R.id.godown_name_tv));
        assertEquals("A1", text(dialog.getWindow().getDecorView(), R.id.rack_name_tv));
        assertEquals("3", text(dialog.getWindow().getDecorView(), R.id.stock_tv));
        assertEquals("1", ((EditText) dialog.findViewById(R.id.quantity_edt)).getText().toString());
        // The plus button raises the quantity from 1 to 2, and after submit the ticked line shows
        // 2.
        dialog.findViewById(R.id.float_plus).performClick();
        dialog.findViewById(R.id.submit_quantity_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("West godown/Aisle C shelf 1/4/4 +Main godown/Aisle A shelf 1/3/2", stockLines(row(checker, 0)));

        scan(checker, 0, "LOC-NOWHERE");
        // A barcode that matches no stock line of the row gives the barcodeNotFound toast.
        waitFor(() -> ShadowToast.showedToast(MessageList.barcodeNotFound));
    }

    @Test
    public void submitSendsTheCheckedQuantitiesAndTheChosenStatus() throws Exception {
        // The order is not invoiced yet, and its last line is of a product that has no stock
        JsonObject service = backend.data().getAsJsonArray("stockProducts").get(1).getAsJsonObject().deepCopy();
        // Copies an existing stock product under the new pdId 7003 so that the added order line
        // has product data to show.
        service.addProperty("pdId", 7003);
        backend.data().getAsJsonArray("stockProducts").add(service);
        JsonObject serviceLine = order(5001).getAsJsonArray("quoteDetails").get(1).getAsJsonObject().deepCopy();
        serviceLine.addProperty("pdId", 7003);
        // The copied line is ordered with quantity 3. After the update it comes back as 0, as
        // asserted at the end.
        serviceLine.addProperty("quantity", 3);
        order(5001).getAsJsonArray("quoteDetails").add(serviceLine);
        // Without gstInvoiceData the order counts as not invoiced, as the comment above says, so
        // submit goes through the status dialog.
        order(5001).remove("gstInvoiceData");
        OrderCheckerActivity checker = open(101, 5001);
        // Ticks both shirt stock lines and the only trouser line. The third row is scanned with no
        // barcode, and the shirt's A1 line gets quantity 9.
        tick(checker, 0, 0);
        tick(checker, 0, 1);
        tick(checker, 1, 0);
        scan(checker, 2, null);
        scan(checker, 0, "LOC-MAIN-A1");
        enterQuantity("9");

        checker.findViewById(R.id.submit_button).performClick();
        // Runs the main looper so the status dialog fragment is committed before it is looked up
        // by the tag "dialog".
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment statusDialog = (DialogFragment) checker.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(statusDialog instanceof OrderStatusListDialog);
        Spinner voucherTypes = statusDialog.getDialog().findViewById(R.id.voucher_type_spn);
        // "Sales Order" comes first in the voucher spinner, so index 1 picks the next voucher
        // type.
        assertEquals("Sales Order", voucherTypes.getItemAtPosition(0));
        voucherTypes.setSelection(1);
        statusDialog.getDialog().findViewById(R.id.update_btn).performClick();
        // The update with 9 on a stock line holding 3 is refused, and the order status stays
        // "Processing". Re-entering 1 below is then accepted.
        waitFor(() -> ShadowToast.showedToast("Stock not available"));
        assertEquals("Processing", order(5001).get("status").getAsString());

        scan(checker, 0, "LOC-MAIN-A1");
        enterQuantity("1");
        // Reuses the same status dialog, which is still open after the refusal.
        statusDialog.getDialog().findViewById(R.id.update_btn).performClick();
        // On success the checker finishes with RESULT_OK and a "refresh" extra set to true, which
        // lets its caller reload.
        waitFor(checker::isFinishing);
        assertTrue(ShadowToast.showedToast("Order updated successfully"));
        assertEquals(Activity.RESULT_OK, shadowOf(checker).getResultCode());
        assertTrue(shadowOf(checker).getResultIntent().getBooleanExtra("refresh", false));
        JsonObject order = order(5001);
        assertEquals("Sales Invoice", order.get("status").getAsString());
        assertEquals("Sales Invoice", order.get("voucherType").getAsString());
        JsonObject shirt = order.getAsJsonArray("quoteDetails").get(0).getAsJsonObject();
        assertEquals(5, shirt.get("quantity").getAsInt());
        // The shirt keeps its ordered quantity of 5 with two picks, one for each ticked stock
        // line.
        assertEquals(2, shirt.getAsJsonArray("picks").size());
        assertEquals(2, order.getAsJsonArray("quoteDetails").get(1).getAsJsonObject().get("quantity").getAsInt());
        // The line of the product with no stock is saved with quantity 0.
        assertEquals(0, order.getAsJsonArray("quoteDetails").get(2).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void aStatusCheckThatCannotReachTheServerLeavesTheScreenUsable() throws Exception {
        OrderCheckerActivity checker = open(102, 5002);
        // Stopped after the order has loaded, so only the status check made on submit fails.
        backend.stop();
        checker.findViewById(R.id.submit_button).performClick();
        waitFor(() -> ShadowToast.showedToast(MessageList.error_fetching_data));
        // After the failure the latest dialog is not left showing, so the screen can still be
        // used.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An order whose status and voucher type are both final is rechecked on submit, without the status dialog. */
    @Test
    public void finalOrderIsRecheckedAndUpdatedThroughTheAdminPanel() throws Exception {
        OrderCheckerActivity checker = open(102, 5002);
        tick(checker, 0, 0);
        // A different stored login makes the update fail, and no picks are written to the order.
        PreferenceManager.setUserPreference(context, "loginid", "asha");
        PreferenceManager.setUserPreference(context, "password", "asha123");
        checker.findViewById(R.id.submit_button).performClick();
        waitFor(() -> ShadowToast.showedToast("Order update failed"));
        assertFalse(order(5002).getAsJsonArray("quoteDetails").get(0).getAsJsonObject().has("picks"));

        PreferenceManager.setUserPreference(context, "loginid", "vikram");
        PreferenceManager.setUserPreference(context, "password", "vik456");
        // A second tick clears the only ticked line, so submit reports "Items not selected" and
        // sends nothing.
        tick(checker, 0, 0);
        checker.findViewById(R.id.submit_button).performClick();
        waitFor(() -> ShadowToast.showedToast("Items not selected"));

        tick(checker, 0, 0);
        // Edits made while the checker is live hold the data object's lock, unlike the edits made
        // before opening.
        synchronized (backend.data()) {
            order(5002).addProperty("status", "Sales Return");
        }
        checker.findViewById(R.id.submit_button).performClick();
        // A "Sales Return" status brings up OrderErrorDialog under the tag "dialog". It is
        // dismissed so the next submit can show its own dialog.
        waitFor(() -> checker.getSupportFragmentManager().findFragmentByTag("dialog") instanceof OrderErrorDialog);
        ((DialogFragment) checker.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();

        synchronized (backend.data()) {
            order(5002).addProperty("status", "Sales Invoice");
        }
        checker.findViewById(R.id.submit_button).performClick();
        waitFor(checker::isFinishing);
        JsonObject order = order(5002);
        assertEquals("Sales Invoice", order.get("status").getAsString());
        // The update stores "Tax Invoice" as the voucher type, and the single pick is saved as
        // selected with qty 1.
        assertEquals("Tax Invoice", order.get("voucherType").getAsString());
        JsonObject pick = order.getAsJsonArray("quoteDetails").get(0).getAsJsonObject().getAsJsonArray("picks").get(0).getAsJsonObject();
        assertTrue(pick.get("isSelected").getAsBoolean());
        assertEquals(1, pick.get("qty").getAsInt());
    }

    @Test
    public void productDataIsFetchedForAnAdminPanelSession() throws Exception {
        PickListViewModel model = new PickListViewModel();
        // init must run before any fetch, because the results come through the model's productData
        // and adminPanelAccessData.
        model.init();
        model.fetchProductDetails(201, 2011);
        waitFor(() -> model.productData.getValue() != null);
        ProductStockInfo refused = model.productData.getValue();
        // Before admin-panel access has been validated, the fetched product data comes back with
        // mrp 0.
        assertEquals(0, refused.mrp, 0);

        model.validateAdminPanelAccess();
        waitFor(() -> model.adminPanelAccessData.getValue() != null);
        model.fetchProductDetails(201, 2011);
        // A reference comparison, so this waits for a new ProductStockInfo object to replace the
        // refused one, not for different values.
        waitFor(() -> model.productData.getValue() != refused);
        assertEquals(450, model.productData.getValue().price1, 0);
        assertEquals(450, model.productData.getValue().price, 0);
        // After access is validated, the same product gives price1 and price 450 and mrp 500.
        assertEquals(500, model.productData.getValue().mrp, 0);

        // the data of several order lines comes back as one list, in the lines' order
        PickListRepository repository = new PickListRepository();
        repository.getProductDataList(new ArrayList<>(Arrays.asList(line(201, 2011), line(204, 2042))));
        waitFor(() -> repository.productDataList.getValue() != null);
        // Two lines in, two results out, in the same order: 450 for the first line's product and
        // 80 for the second's.
        assertEquals(2, repository.productDataList.getValue().size());
        assertEquals(450, repository.productDataList.getValue().get(0).price1, 0);
        assertEquals(80, repository.productDataList.getValue().get(1).price1, 0);
    }

    /**
     * Sets only productId and pdId, the two fields these product lookups are given here.
     */
    private static QuoteDetail line(int productId, int pdId) {
        QuoteDetail line = new QuoteDetail();
        line.productId = productId;
        line.pdId = pdId;
        return line;
    }
}
