/*
 * Robolectric tests for the form data collection screen, run against the test backend. The store
 * and sales forms must use the ABM or TV endpoints, chosen by the merchant path. A failed sales
 * call must clear the earlier result. Each order button sends the lines of its own cart, the stock
 * list opened from the order page fills those carts, and tapping a brand image sets the form's
 * brand. The carts are static, so setUp empties them and resetMerchant restores the merchant flags
 * after each test. Tests type into EditText fields and poll result text views until the expected
 * text appears.
 */
package com.pellaro.digitalcatalogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.CartItem;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.form.ProductListActivity;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.fragment.UserDetailsFragment;
import com.plexussquaredc.util.AppFeatures;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FormDataCollectionActivityTest extends BackendTestSupport {

    private FormDataCollectionActivity activity;

    /**
     * User 102 is the buyer whose customer name, "Vikram Shah", open() waits for. The static carts
     * and shipping charge are emptied so each order test sends only the lines it puts in.
     */
    @Before
    public void setUp() {
        AppProperty.buyerUserID = 102;
        AppProperty.selected_order_status = "";
        AppProperty.selected_voucherType = "";
        AppProperty.orderedCart.clear();
        QueryCartFragment.itemData.clear();
        FormDataCollectionActivity.soCart.clear();
        FormDataCollectionActivity.displayCart.clear();
        FormDataCollectionActivity.schemeCart.clear();
        UserDetailsFragment.prodTotalShippingCharges = 0;
    }

    /**
     * Tests change these static flags, so they are put back after every test, including failed
     * ones.
     */
    @After
    public void resetMerchant() {
        ClientConfig.merchantPath = "DC";
        ClientConfig.createQuoteStockRequest = false;
    }

    /**
     * Waiting for the customer name shows that the screen's first backend load has finished before
     * any form is used.
     */
    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(FormDataCollectionActivity.class).setup().get();
        waitFor(() -> text(R.id.form_customer_textview).equals("Vikram Shah"));
    }

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the button, then polls until the result view holds exactly the expected text; an empty
     * string expects a cleared result.
     */
    private void tapAndWait(int button, int result, String expected) throws InterruptedException {
        activity.findViewById(button).performClick();
        waitFor(() -> text(result).equals(expected));
    }

    /**
     * Returns the backend's live array, so a check sees what earlier requests stored.
     */
    private JsonArray stored(String name) {
        return backend.data().getAsJsonArray(name);
    }

    @Test
    public void abmFormsUseTheAbmEndpointsAndComeBackForTheStore() throws Exception {
        ClientConfig.merchantPath = "ABM";
        open();
        type(R.id.store_id_edittext, "601");
        type(R.id.store_name_edittext, "Metro TVs");
        type(R.id.store_owner_edittext, "Kiran");
        type(R.id.store_city_edittext, "Nagpur");
        tapAndWait(R.id.store_submit_button, R.id.store_result_textview, "Store saved");
        // The name is cleared first, so the load proves the values come back from the backend and
        // not from the still-filled field.
        type(R.id.store_name_edittext, "");
        activity.findViewById(R.id.store_load_button).performClick();
        waitFor(() -> text(R.id.store_name_edittext).equals("Metro TVs"));
        assertEquals("Kiran", text(R.id.store_owner_edittext));
        // Index 1 is the new store, since the stores array already holds one entry.
        assertEquals("ABM", stored("stores").get(1).getAsJsonObject().get("endpointSet").getAsString());

        activity.findViewById(R.id.form_sales_button).performClick();
        type(R.id.sales_store_id_edittext, "601");
        type(R.id.sales_brand_edittext, "Sony");
        type(R.id.sales_model_edittext, "X1");
        type(R.id.sales_quantity_edittext, "2");
        activity.findViewById(R.id.sales_submit_button).performClick();
        waitFor(() -> stored("salesData").size() == 2);
        type(R.id.sales_model_edittext, "X2");
        type(R.id.sales_quantity_edittext, "1");
        // The end button also sends the X2 line, so the list shows both models, and entry 2 is the
        // one the end button stored.
        tapAndWait(R.id.sales_end_button, R.id.sales_result_textview, "Sales closed for the day");
        tapAndWait(R.id.sales_load_button, R.id.sales_result_textview, "X1: 2\nX2: 1");
        assertEquals("ABM", stored("salesData").get(2).getAsJsonObject().get("endpointSet").getAsString());
    }

    @Test
    public void tvFormsUseTheTvEndpointsAndAStoreIdIsNeeded() throws Exception {
        ClientConfig.merchantPath = "TCL";
        open();
        // With no store id the load only sets an error on the field; the load that follows uses
        // 501.
        activity.findViewById(R.id.store_load_button).performClick();
        assertNotNull(((EditText) activity.findViewById(R.id.store_id_edittext)).getError());
        type(R.id.store_id_edittext, "501");
        activity.findViewById(R.id.store_load_button).performClick();
        waitFor(() -> text(R.id.store_name_edittext).equals("City Electronics"));

        activity.findViewById(R.id.form_sales_button).performClick();
        type(R.id.sales_store_id_edittext, "501");
        type(R.id.sales_brand_edittext, "TCL");
        type(R.id.sales_model_edittext, "55C");
        type(R.id.sales_quantity_edittext, "4");
        activity.findViewById(R.id.sales_submit_button).performClick();
        waitFor(() -> stored("salesData").size() == 2);
        // Store 501 already holds "43P: 3", so the list shows it above the new "55C: 4".
        tapAndWait(R.id.sales_load_button, R.id.sales_result_textview, "43P: 3\n55C: 4");
        assertEquals("TV", stored("salesData").get(1).getAsJsonObject().get("endpointSet").getAsString());
    }

    @Test
    public void salesThatTheServerFailsToTakeOrListClearTheEarlierResult() throws Exception {
        ClientConfig.merchantPath = "TCL";
        open();
        activity.findViewById(R.id.form_sales_button).performClick();
        type(R.id.sales_store_id_edittext, "501");
        type(R.id.sales_brand_edittext, "TCL");
        tapAndWait(R.id.sales_load_button, R.id.sales_result_textview, "43P: 3");
        unavailable("GetTVSales");
        // Once the list service fails, the earlier "43P: 3" must be cleared to an empty result,
        // and the same holds below for closing the day.
        tapAndWait(R.id.sales_load_button, R.id.sales_result_textview, "");
        type(R.id.sales_model_edittext, "55C");
        tapAndWait(R.id.sales_end_button, R.id.sales_result_textview, "Sales closed for the day");
        unavailable("AddTvSalesData");
        tapAndWait(R.id.sales_end_button, R.id.sales_result_textview, "");
    }

    /** The service answers 503 with an empty body from now on. */
    private void unavailable(String service) {
        // Re-registering the service name replaces its handler for the rest of the test. A length
        // of -1 sends the status with no response body.
        backend.register(service, (exchange, parameters) -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
            return null;
        });
    }

    /**
     * Builds a cart entry holding a single order line for the given product and quantity.
     */
    private static CreateQuoteData line(int productId, int quantity) {
        CreateQuoteData entry = new CreateQuoteData();
        entry.getOrderItems().add(new CreateQuoteData.OrderItem(productId, quantity));
        return entry;
    }

    private JsonObject order(int index) {
        return stored("formOrders").get(index).getAsJsonObject();
    }

    /**
     * Renders the lines as productId x quantity joined by spaces: (12,1) and (13,2) give "12x1
     * 13x2", and no lines give "".
     */
    private static String lines(JsonObject order) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < order.getAsJsonArray("orderItems").size(); i++) {
            JsonObject item = order.getAsJsonArray("orderItems").get(i).getAsJsonObject();
            text.append(item.get("productId").getAsInt()).append('x').append(item.get("quantity").getAsInt()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void ordersFromTheFormsReachTheBackendWithTheirLines() throws Exception {
        // Each order button reads its own cart: orderedCart for the rest order, soCart for sales,
        // displayCart for display. The scheme cart stays empty, and the shipping charge should
        // reach the first order.
        UserDetailsFragment.prodTotalShippingCharges = 50;
        AppProperty.orderedCart.put(7, new CartItem(7));
        FormDataCollectionActivity.soCart.put(11, line(11, 5));
        FormDataCollectionActivity.displayCart.put(12, line(12, 1));
        FormDataCollectionActivity.displayCart.put(13, line(13, 2));
        open();
        activity.findViewById(R.id.form_order_button).performClick();

        tapAndWait(R.id.order_rest_button, R.id.order_result_textview, "Order 1 placed");
        assertEquals(7, order(0).getAsJsonArray("orderItems").get(0).getAsJsonObject().get("itemId").getAsInt());
        assertEquals(50, order(0).get("shippingCharges").getAsInt());
        assertEquals(102, order(0).get("userId").getAsInt());
        tapAndWait(R.id.order_sales_button, R.id.order_result_textview, "Order 2 placed");
        assertEquals("sales", order(1).get("formType").getAsString());
        assertEquals("11x5", lines(order(1)));
        tapAndWait(R.id.order_display_button, R.id.order_result_textview, "Order 3 placed");
        assertEquals("display", order(2).get("formType").getAsString());
        assertEquals("12x1 13x2", lines(order(2)));
        // The empty scheme cart gives a message and stores no order, so the No Order entry below
        // is order 4 at index 3.
        tapAndWait(R.id.order_scheme_button, R.id.order_result_textview, "The order has no lines");
        tapAndWait(R.id.order_no_order_button, R.id.order_result_textview, "Order 4 placed");
        // A No Order entry is still stored, with its status set and no lines.
        assertEquals("No Order", order(3).get("orderStatus").getAsString());
        assertEquals("", lines(order(3)));
    }

    /** Opens the form, and from its order page the stock list that the products button names. */
    private RecyclerView openStockList(int productsButton) throws InterruptedException {
        open();
        activity.findViewById(R.id.form_order_button).performClick();
        activity.findViewById(productsButton).performClick();
        // The intent the products button started is captured and used to build the stock list
        // activity by hand, since Robolectric does not start it.
        ProductListActivity stockList = Robolectric.buildActivity(ProductListActivity.class, nextScreen(activity)).setup().get();
        RecyclerView products = stockList.findViewById(R.id.product_rv);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 4);
        return products;
    }

    /** The stock list's row of the cups (product 203), laid out. */
    private static View cups(RecyclerView products) {
        // Runs pending posts, then measures and lays out the list 20000 pixels tall so all four
        // rows get view holders. Callers fetch the row again after each click because rebinding
        // can replace it.
        shadowOf(Looper.getMainLooper()).idle();
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 20000);
        return products.findViewHolderForAdapterPosition(3).itemView;
    }

    @Test
    public void aSalesOrdersLinesAreChosenOnTheStockListOpenedFromTheOrderForm() throws Exception {
        // Turning on show_cart_options shows the add button and quantity controls on each stock
        // row.
        UILApplication.setAppFeatures(new Gson().fromJson("{\"show_cart_options\":true}", AppFeatures.class));
        RecyclerView products = openStockList(R.id.order_sales_products_button);
        // cups start at their minimum of 2, plus adds one
        cups(products).findViewById(R.id.add_product_btn).performClick();
        cups(products).findViewById(R.id.add).performClick();
        assertEquals("3", ((TextView) cups(products).findViewById(R.id.edtQty)).getText().toString());
        // The chosen lines must go to the form's sales cart and not to orderedCart, and the sales
        // order then carries 203 with quantity 3.
        assertTrue(AppProperty.orderedCart.isEmpty());

        tapAndWait(R.id.order_sales_button, R.id.order_result_textview, "Order 1 placed");
        assertEquals("sales", order(0).get("formType").getAsString());
        assertEquals("203x3", lines(order(0)));
    }

    @Test
    public void inQuoteModeTheAddButtonSwapsWithRemoveOnTheFormsCart() throws Exception {
        ClientConfig.createQuoteStockRequest = true;
        RecyclerView products = openStockList(R.id.order_display_products_button);
        // In quote mode, adding puts product 203 into displayCart and hides the add button;
        // removing empties the cart and shows the button again.
        cups(products).findViewById(R.id.addStock).performClick();
        assertNotNull(FormDataCollectionActivity.displayCart.get(203));
        assertEquals(View.GONE, cups(products).findViewById(R.id.addStock).getVisibility());
        cups(products).findViewById(R.id.removeStock).performClick();
        assertTrue(FormDataCollectionActivity.displayCart.isEmpty());
        assertEquals(View.VISIBLE, cups(products).findViewById(R.id.addStock).getVisibility());
    }

    @Test
    public void tappingABrandImageMakesItTheFormsBrand() throws Exception {
        open();
        activity.findViewById(R.id.form_visibility_button).performClick();
        // Advancing the looper lets the visibility page finish showing before its images are
        // tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.findViewById(R.id.attach_two).performClick();
        waitFor(() -> "Samsung".equals(activity.repository.brand().getValue()));
        activity.findViewById(R.id.attach_one).performClick();
        waitFor(() -> "TCL".equals(activity.repository.brand().getValue()));

        // The last brand chosen, TCL, must fill the brand field of the sales form.
        activity.findViewById(R.id.form_sales_button).performClick();
        waitFor(() -> text(R.id.sales_brand_edittext).equals("TCL"));
    }
}
