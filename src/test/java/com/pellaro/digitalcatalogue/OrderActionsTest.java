/*
 * Exercises each action button on an order row of OrderList, whose list lives in a TabFragment,
 * against the backend. signIn resets the static AppProperty, ClientConfig and selCustKey state
 * before every test and stores login credentials in user preferences, which some actions send to
 * the server. open() loads the list, forces one pull-to-refresh and then settles until the row
 * count stays steady. Actions run through dialogs and background requests. Tests therefore wait
 * for the next real dialog, a toast text or a row's status in tab.QR_Result, and they check the
 * backend's JSON data to see what reached the server. Rows are ordered by descending QuoteID, so
 * row n holds order 5024 minus n.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellaro.backend.BackendStandIn;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.activity.RazorPayActivity;
import com.pellaro.digitalcatalogue.deliveryboytracking.OrderTrackingActivity;
import com.pellaro.digitalcatalogue.fragment.MakePayment;
import com.plexussquaredc.util.AppFeatures;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The actions of an order row of the order list (rows: 5024 Sales Return, 5023 Delivered, 5022 Shipping, ...). */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest extends BackendTestSupport {

    private OrderList screen;
    private TabFragment tab;

    @Before
    public void signIn() {
        AppProperty.buyerUserID = 101;
        AppProperty.buyerRole = "Customer";
        AppProperty.viewOrderStatus = "All,New Order,Delivered,Sales Order,Sales Return";
        AppProperty.voucherLIst = new ArrayList<>(Arrays.asList("Sales Order", "Sales Return", "Purchase"));
        AppProperty.orderSortType = "desc";
        AppProperty.orderSortBy = "QuoteID";
        AppProperty.dayFilter = "";
        AppProperty.updateOrderStatus = "";
        AppProperty.user_permissions_list = new ArrayList<>();
        ClientConfig.merchantPath = "DC";
        CustomerListForOrders.selCustKey = 0;
        // Default features leave native Razorpay off, so payment goes through the web flow unless
        // a test enables it.
        UILApplication.setAppFeatures(new AppFeatures());
        login("asha", "asha123");
        // Invoice PDFs for sharing are written under this path, and the share test reads them back
        // from the same folder.
        Util.FILE_PATH = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
    }

    private static void login(String loginId, String password) {
        PreferenceManager.setUserPreference(RuntimeEnvironment.getApplication(), "loginid", loginId);
        PreferenceManager.setUserPreference(RuntimeEnvironment.getApplication(), "password", password);
    }

    /** Opens the order list as OrderListTest does and waits for its first page to settle. */
    private void open() throws Exception {
        screen = Robolectric.buildActivity(OrderList.class).setup().get();
        tab = (TabFragment) screen.getSupportFragmentManager().findFragmentById(R.id.order_tabs);
        settle();
        // SwipeRefreshLayout keeps its listener in the private field mListener, and calling
        // onRefresh on it reloads the list as a pull-down would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.requireView().findViewById(R.id.swipe_container))).onRefresh();
        settle();
    }

    private void settle() throws InterruptedException {
        // The loop ends only after 10 rounds in a row in which the row count stays the same and is
        // above zero. Any change resets the count, and an empty list never counts as settled.
        for (int quiet = 0; quiet < 10; ) {
            int before = tab.QR_Result.size();
            waitFor(() -> tab.requireView().findViewById(R.id.loading).getVisibility() == View.GONE);
            // The short sleep lets background threads post their results before the looper is
            // idled for 100 ms of simulated time.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = before == tab.QR_Result.size() && before > 0 ? quiet + 1 : 0;
        }
    }

    /** Taps the view of the order row at the position. */
    private void tap(int position, int id) {
        RecyclerView list = tab.requireView().findViewById(R.id.main_gv1);
        // A row that is not on screen has no view holder; scrolling and then idling binds it, so
        // the lookup below does not return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private static Dialog nextDialog(Dialog before) throws InterruptedException {
        // A progress spinner also counts as a dialog, so it is skipped. Requiring a dialog other
        // than `before` keeps a dialog that is still showing from being returned again; null
        // accepts any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        return ShadowDialog.getLatestDialog();
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JsonObject order(int quoteId) {
        for (JsonElement order : backend.data().getAsJsonArray("orders")) {
            // The search is linear over the backend's orders; null means the order was deleted.
            if (order.getAsJsonObject().get("quoteId").getAsInt() == quoteId) return order.getAsJsonObject();
        }
        return null;
    }

    private String status(int quoteId) {
        return order(quoteId).get("status").getAsString();
    }

    /** Opens the order list as vikram, a sales executive, on the orders of customer 101, with these status updates on offer. */
    private void openAsSalesExecutive(String updateOrderStatus) throws Exception {
        AppProperty.buyerUserID = 102;
        AppProperty.buyerRole = "Sales Executive";
        // The sales executive acts on the orders of customer 101 through the picked customer key,
        // not its own user id.
        CustomerListForOrders.selCustKey = 101;
        AppProperty.updateOrderStatus = updateOrderStatus;
        login("vikram", "vik456");
        open();
    }

    @Test
    public void updatesTheStatusOfAnUnchangedOrderAndStopsAtAChangedOne() throws Exception {
        openAsSalesExecutive("New Order,Processing,Delivered,Sales Order,Sales Return");
        tap(5, R.id.update_status_btn);
        Dialog update = nextDialog(null);
        ((Spinner) update.findViewById(R.id.order_status_spn)).setSelection(1);
        ((EditText) update.findViewById(R.id.remarks_edt)).setText("Packed today");
        update.findViewById(R.id.update_btn).performClick();
        // The update reloads the list, so the test waits for the full 20 rows with row 5 showing
        // the new status.
        waitFor(() -> tab.QR_Result.size() == 20 && "Processing".equals(tab.QR_Result.get(5).getStatus()));
        assertEquals("Processing", status(5019));
        // The voucher type on offer matches the order's current one, so it stays unchanged.
        assertEquals("Sales Order", order(5019).get("voucherType").getAsString());
        assertEquals("Order updated successfully", ShadowToast.getTextOfLatestToast());

        // Changing the server's copy after the list loaded makes that row stale. The update is
        // refused with a reload prompt, and the server keeps "Packing".
        order(5020).addProperty("status", "Packing");
        tap(4, R.id.update_status_btn);
        update = nextDialog(update);
        update.findViewById(R.id.update_btn).performClick();
        AlertDialog changed = (AlertDialog) nextDialog(update);
        assertEquals("This order has been changed. Please reload it.", shadowOf(changed).getMessage().toString());
        assertEquals("Packing", status(5020));
    }

    /** With only statuses, then only voucher types on offer, the order keeps what is not offered; a refused update is told. */
    @Test
    public void keepsWhatIsNotOfferedAndTellsARefusedUpdate() throws Exception {
        openAsSalesExecutive("New Order,Processing,Delivered");
        tap(5, R.id.update_status_btn);
        Dialog update = nextDialog(null);
        ((Spinner) update.findViewById(R.id.order_status_spn)).setSelection(1);
        update.findViewById(R.id.update_btn).performClick();
        waitFor(() -> tab.QR_Result.size() == 20 && "Processing".equals(tab.QR_Result.get(5).getStatus()));
        assertEquals("Sales Order", order(5019).get("voucherType").getAsString());

        // With only voucher types on offer, updating row 3 keeps the order's status.
        AppProperty.updateOrderStatus = "Sales Order,Sales Return";
        tap(3, R.id.update_status_btn);
        update = nextDialog(update);
        // The first update showed the same toast, so it is cleared to make the wait below see only
        // the new one.
        ShadowToast.reset();
        update.findViewById(R.id.update_btn).performClick();
        waitForToast("Order updated successfully");
        settle();
        assertEquals("Packing", status(5021));
        assertEquals("Sales Order", order(5021).get("voucherType").getAsString());

        // Any answer of status 500 from this service makes the update fail, and the user is told.
        backend.register("UpdateQuotationStatus", (exchange, query) -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return null;
        });
        tap(2, R.id.update_status_btn);
        nextDialog(update).findViewById(R.id.update_btn).performClick();
        waitForToast("Order update failed");
    }

    @Test
    public void cancelsWithTheFeedbackAskedForThenDeletesTheCancelledOrder() throws Exception {
        open();
        tap(5, R.id.cancel_order);
        AlertDialog confirm = (AlertDialog) nextDialog(null);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog feedback = nextDialog(confirm);
        // With no reason chosen, the feedback is rejected as too short and the dialog stays open.
        feedback.findViewById(R.id.feedback_ok_btn).performClick();
        assertEquals("Message should consist atleast 5 Characters", ShadowToast.getTextOfLatestToast());
        ((Spinner) feedback.findViewById(R.id.reason_spn)).setSelection(1);
        feedback.findViewById(R.id.feedback_ok_btn).performClick();
        waitForToast("Order Cancelled Successfully!");
        assertEquals("Cancelled", status(5019));
        waitFor(() -> tab.QR_Result.size() == 20 && "Cancelled".equals(tab.QR_Result.get(5).getStatus()));
        // The cancel reason is also sent as feedback, which carries the voucher number and ends
        // with the chosen reason.
        waitFor(() -> backend.data().getAsJsonArray("feedback").size() == 1);
        String sent = backend.data().getAsJsonArray("feedback").get(0).getAsJsonObject().get("message").getAsString();
        assertTrue(sent, sent.contains("Voucher No : SO/101/019") && sent.endsWith("Ordered by mistake"));

        tap(5, R.id.delete_order);
        confirm = (AlertDialog) nextDialog(feedback);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Order Deleted Successfully!");
        assertNull(order(5019));
        // After the delete, the reload moves order 5018 up to row 5, and the list still shows 20
        // rows.
        waitFor(() -> tab.QR_Result.size() == 20 && tab.QR_Result.get(5).getQuoteId() == 5018);
    }

    @Test
    public void confirmsAnOrderDelivered() throws Exception {
        List<String> urls = new ArrayList<>();
        BackendStandIn.Service delivered = backend.service("ConfirmedDeliveredOrder");
        // Wraps the backend's own handler so each request URI is recorded while the normal answer
        // is still given.
        backend.register("ConfirmedDeliveredOrder", (exchange, query) -> {
            urls.add(exchange.getRequestURI().toString());
            return delivered.answer(exchange, query);
        });
        open();
        tap(2, R.id.recieved_payment_tv);
        AlertDialog received = (AlertDialog) nextDialog(null);
        received.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Successfully updated");
        assertEquals("Delivered", status(5022));
        waitFor(() -> tab.QR_Result.size() == 20 && "Delivered".equals(tab.QR_Result.get(2).getStatus()));

        // The wrong password is stored where the action reads it, so the next confirmation is
        // refused by the server and the order stays "Packing".
        login("asha", "wrong");
        tap(3, R.id.recieved_payment_tv);
        ((AlertDialog) nextDialog(received)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("Invalid login");
        assertEquals("Packing", status(5021));
        // the password travels in the request's body, never in its URL
        assertEquals(2, urls.size());
        assertFalse(urls.toString(), urls.toString().contains("password"));
    }

    @Test
    public void showsTheOrdersUpdateHistory() throws Exception {
        AppProperty.buyerRole = "Sales Executive";
        open();
        // Order 5023 has three history entries, and each row joins time, status, remark, name and
        // role with two spaces.
        tap(1, R.id.order_history);
        Dialog history = nextDialog(null);
        RecyclerView rows = history.findViewById(R.id.order_history_rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("2026-11-30 10:30:00  New Order  Order placed  Asha Rao  Customer",
                ((TextView) rows.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        tap(2, R.id.order_history);
        // Order 5022 has no history, so a toast appears instead of a dialog.
        waitForToast(MessageList.no_data_found);
    }

    /** Razorpay's checkout as the stand-in, keeping the options it is opened with. */
    @Implements(Checkout.class)
    public static class OptionsKeepingCheckout {
        /**
         * Static because Robolectric creates the shadow instance itself, so the test reads the
         * options here after the screen opens checkout.
         */
        static JSONObject options;

        @Implementation
        protected void open(android.app.Activity activity, JSONObject options) {
            OptionsKeepingCheckout.options = options;
            ((PaymentResultWithDataListener) activity).onPaymentError(0, "Payment not made", new PaymentData());
        }
    }

    @Test
    @Config(shadows = OptionsKeepingCheckout.class, instrumentedPackages = "com.razorpay")
    public void paysThroughRazorpayOrTheWebPayment() throws Exception {
        UILApplication.setAppFeatures(new Gson().fromJson("{\"enableNativeRazorPay\":true}", AppFeatures.class));
        // The amount is set on the server before the list loads, so the row and the payment screen
        // both carry it.
        order(5019).addProperty("totalAmt1", 2499.95);
        open();
        tap(5, R.id.payment_tv);
        Intent pay = nextScreen(screen);
        assertEquals(RazorPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(5019, pay.getIntExtra("quoteId", 0));
        assertEquals(2499.95, pay.getDoubleExtra("amount", 0), 0);
        RazorPayActivity razorpay = Robolectric.buildActivity(RazorPayActivity.class, pay).setup().get();
        assertEquals("INR " + Util.format(2499.95), ((TextView) razorpay.findViewById(R.id.amount_textview)).getText().toString());
        // Checkout takes the amount in paise: 2499.95 times 100 gives 249995.
        assertEquals("249995", OptionsKeepingCheckout.options.get("amount").toString());
        assertEquals("Payment failed", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(0, backend.data().getAsJsonArray("payments").size());

        // A successful result with this payment id reaches the activity, which records the payment
        // on the server and finishes.
        Checkout.answerPaid(razorpay, "pay_T1");
        waitFor(razorpay::isFinishing);
        JsonArray payments = backend.data().getAsJsonArray("payments");
        assertEquals("pay_T1", payments.get(0).getAsJsonObject().get("paymentId").getAsString());
        assertEquals(2499.95, payments.get(0).getAsJsonObject().get("amount").getAsDouble(), 0);
        tap(5, R.id.payment_tv);
        // A second payment attempt for the already paid order ends in the fetch-error toast.
        waitForToast(MessageList.error_fetching_data);

        // With native Razorpay off again, order 5020 goes to the web payment screen with the
        // backend's payment reference.
        UILApplication.setAppFeatures(new AppFeatures());
        tap(4, R.id.payment_tv);
        Intent web = nextScreen(screen);
        assertEquals(MakePayment.class.getName(), web.getComponent().getClassName());
        JsonObject request = backend.data().getAsJsonArray("paymentRequests").get(0).getAsJsonObject();
        assertEquals(request.get("reference").getAsString(), web.getStringExtra("paymentData"));
        assertEquals(5020, request.get("quoteId").getAsInt());
        assertTrue(web.getBooleanExtra("from_order", false));
    }

    @Test
    public void opensTheInvoicesAndSharesThePdfWithTheSelectedOrdersEmail() throws Exception {
        // FileProvider caches its path roots in a static map. Clearing it makes roots resolve
        // again for this test's app folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();  // the folders of an earlier test's app
        order(5021).addProperty("requestorEmail", "orders@raotraders.example");
        open();
        // Invoice links are built from the host name plus the "DC" merchant path, and UID-5021 is
        // the id of order 5021.
        String invoices = ClientConfig.APP_HOSTNAME + "/DC/";
        tap(3, R.id.pdf_thermal_order);
        Intent thermal = nextScreen(screen);
        assertEquals(invoices + "GenerateThermalInvoice?id=UID-5021&forcedownload=true", thermal.getDataString());
        assertEquals("application/pdf", thermal.getType());
        tap(3, R.id.pdf_order);
        assertEquals(invoices + "GeneratePDFInvoice?id=UID-5021&forcedownload=true", nextScreen(screen).getDataString());

        tap(3, R.id.share_invoice_imagebutton);
        // Sharing opens a chooser, and the ACTION_SEND intent it wraps sits in EXTRA_INTENT.
        Intent send = nextScreen(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{"orders@raotraders.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        File pdf = new File(Util.FILE_PATH, Util.createFileName(tab.QR_Result.get(3)));
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched as text for its
        // header and its invoice line.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF") && text.contains("(Invoice SO/101/021) Tj"));

        // With order 5020 gone from the server, its invoice cannot be fetched for sharing, and the
        // user sees "File not found.".
        backend.data().getAsJsonArray("orders").remove(order(5020));
        tap(4, R.id.share_invoice_imagebutton);
        waitForToast("File not found.");
    }

    @Test
    public void opensReceiptsAttachmentsRatingAndTrackingOfTheSelectedOrder() throws Exception {
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        open();
        tap(1, R.id.receipt_imagebutton);
        Intent receipt = nextScreen(screen);
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(101, receipt.getIntExtra("customer_id", 0));
        assertEquals("Sales Order", receipt.getStringExtra("voucher_type"));
        tap(0, R.id.receipt_imagebutton);
        // Row 0 is the sales return 5024, so the receipt screen gets that voucher type.
        assertEquals("Sales Return", nextScreen(screen).getStringExtra("voucher_type"));

        tap(5, R.id.attachment_imagebutton);
        Dialog attachments = nextDialog(null);
        assertEquals("Attachments of SO/101/019", shadowOf(attachments).getTitle().toString());
        ((AlertDialog) attachments).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        tap(5, R.id.ratingBar);
        Dialog rating = nextDialog(attachments);
        // The rating dialog for order 5019 opens showing 5 stars.
        assertEquals(5.0f, ((android.widget.RatingBar) rating.findViewById(R.id.ratingBar)).getRating(), 0);
        // The home intent sent by the rating dialog's button is read through this MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rating.findViewById(R.id.feedback_btn).performClick();
        assertFalse(rating.isShowing());
        Intent home = nextScreen(main);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        tap(2, R.id.navigation_ib);
        Intent tracking = nextScreen(screen);
        assertEquals(OrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("SO/101/022", tracking.getStringExtra("order_reference"));
        // The tracking screen gets the coordinates stored with order 5022, along with its
        // reference and status.
        assertEquals(18.5204, tracking.getDoubleExtra("latitude", 0), 0);
        assertEquals(73.8567, tracking.getDoubleExtra("longitude", 0), 0);
        assertEquals("Shipping", tracking.getStringExtra("status"));
    }
}
