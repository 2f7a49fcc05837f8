/*
 * Loads the catalogue that MainActivity shows from the BackendTestSupport backend and checks the
 * rows each stored row style draws. The static open helpers, also used by ImageSearchGridTest,
 * clear the static cart, query cart and display list, enable stock, install the features and store
 * the style in the ImageGridDefaultLayoutt preference. They then wait until rows exist. row forces
 * a layout so the asked position has a view holder, and text reads a TextView from that row. Cart
 * state, category restrictions, price type and role are static in AppProperty, so noCategory
 * resets them after each test.
 */
package com.pellaro.digitalcatalogue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.base.CartManager;
import com.pellaro.digitalcatalogue.base.ProductManager;
import com.plexussquaredc.util.AppFeatures;
import com.plexussquaredc.util.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalogue that MainActivity shows after login, in each row style. */
@RunWith(RobolectricTestRunner.class)
public class ProductCatalogueTest extends BackendTestSupport {

    /**
     * The detail test edits this string by inserting keys after the first "{" and a feature after
     * the first "[". Both must therefore stay the first of their kind: the opening brace and the
     * features array.
     */
    static final String FEATURES = "{\"show_cart_options\":true,\"show_itemcode_in_grid\":true,"
            + "\"show_mrp_on_grid\":true,\"show_price_slab\":true,\"show_stock_thumbnail\":true,\"show_grid_title\":true,"
            + "\"product_data_additional_field_to_show_in_grid\":\"Fabric,Capacity\",\"features\":[\"show_product_quick_cart\"]}";

    private Context context;

    /** Resets the app's state and opens MainActivity with rows of the style; answers its list once loaded. */
    static RecyclerView open(int layout) throws InterruptedException {
        return open(layout, FEATURES);
    }

    static RecyclerView open(int layout, String features) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AppProperty.orderedCart.clear();
        QueryCartFragment.itemData.clear();
        Constants.productsToDisplay.clear();
        AppProperty.buyerStockVisibility = "true";
        // Features are set before the activity is built. open may run several times in one test,
        // and each call builds a new MainActivity.
        UILApplication.setAppFeatures(new Gson().fromJson(features, AppFeatures.class));
        PreferenceManager.setIntPreference(context, "ImageGridDefaultLayoutt", layout);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.product_rv);
        // Loading finishes only after the backend answers, so this polls until the list has an
        // adapter and at least one child.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    /** The row of the position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The scroll, followed by a forced measure and layout at 4000 pixels tall, binds the asked
        // row, since nothing else lays the list out in a test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Quote stock mode is static, so it is switched off to start each test in the regular cart
        // mode.
        ClientConfig.createQuoteStockRequest = false;
    }

    @Test
    public void listsTheProductsInEachRowStyle() throws Exception {
        // the detailed style: sorted by name, code, price, MRP, stock colour, extra fields
        RecyclerView list = open(1);
        assertEquals(4, list.getAdapter().getItemCount());
        // Loading also fills the ProductManager singleton, so products can be found by id, and key
        // 0 answers all four, either from a stored list or through the display-list fallback.
        assertEquals("Steel Bottle", ProductManager.getInstance().getProductById(202).getName());
        assertEquals(4, ProductManager.getInstance().getSuggestionProductList(0).size());
        assertEquals("Cotton Shirt", text(list, 0, R.id.name));
        assertEquals("SH-201", text(list, 0, R.id.itemcode));
        assertTrue(text(list, 0, R.id.price).contains("450"));
        assertEquals("₹500.0", text(list, 0, R.id.mrp));
        // Colours are compared without alpha: both sides are masked to their low 24 bits, so the
        // button matches the resource colour whatever its opacity, and row 0's button is compared
        // with a fixed RGB value.
        assertEquals(ContextCompat.getColor(context, R.color.stock_red) & 0xffffff, colour(row(list, 2).findViewById(R.id.add_product_btn)));
        assertEquals(0x2E7D32, colour(row(list, 0).findViewById(R.id.add_product_btn)));
        ViewGroup extra = row(list, 0).findViewById(R.id.additional_product_level_data_layout);
        assertEquals(1, extra.getChildCount());
        // Only one of the two extra fields listed in the features is shown for the shirt, and its
        // text begins with the shirt's value.
        assertTrue(((TextView) extra.getChildAt(0).findViewById(R.id.data_field_textview1)).getText().toString().startsWith("Cotton"));

        // ten shirts in the cart: the next drawing prices them by the 10-49 slab
        CartManager.getInstance().setQuantity(Constants.productsToDisplay.get(0), 10);
        // row lays the list out between the two notifications, and text lays it out again, so the
        // row is bound twice after the quantity change before its price is read.
        list.getAdapter().notifyItemChanged(0);
        row(list, 0);
        list.getAdapter().notifyItemChanged(0);
        // The price text is also the failure message, so a wrong price appears in the report.
        assertTrue(text(list, 0, R.id.price), text(list, 0, R.id.price).contains("420"));

        // Each open builds a new activity with the given style, and one or more fields are checked
        // per style.
        assertEquals("Notebook", text(open(4), 1, R.id.name));
        list = open(2);
        assertEquals("Steel Bottle", text(list, 2, R.id.product_name_iv));
        assertEquals("BT-202", text(list, 2, R.id.itemcode_tv));
        assertTrue(text(list, 2, R.id.product_price_iv).contains("600"));
        // a product of several sizes shows the price of its first
        assertTrue(text(list, 1, R.id.product_price_iv).contains("60.0"));
        list = open(3);
        assertEquals("Tea Cups", text(list, 3, R.id.name));
        assertTrue(text(list, 3, R.id.price).contains("320"));
        assertEquals("Notebook", text(open(8), 1, R.id.name));
        assertEquals("Cotton Shirt", text(open(5), 0, R.id.product_name_iv));
    }

    @After
    public void noCategory() {
        // The tests below change these statics, which would otherwise leak into later tests.
        AppProperty.selCat = "";
        AppProperty.cartRestrictedCategories.clear();
        AppProperty.PriceToShow = "";
        AppProperty.buyerRole = "";
    }

    @Test
    public void detailsWithAListOrNoObjectAreShownWithTheirPriceTypes() throws Exception {
        AppProperty.PriceToShow = "Retail";
        // an admin also sees the prices of each size: the shirt's second size and the notebook have none
        AppProperty.buyerRole = "Admin";
        // The backend data is edited before open so the loaded products carry these details: a
        // list value, a plain field and a Wholesale price for the shirt, and the placeholder for
        // the notebook.
        details(201, "{\"Sizes\":[\"M\",\"L\"],\"Fabric\":\"Cotton\",\"Wholesale\":\"400\"}");
        details(204, "anyType{}");
        // Worked: the first replace makes the string begin with show_all_price and
        // pricesToShowInGrid set to Retail-Wholesale, and the second puts show_customization first
        // in the features array.
        RecyclerView list = open(1, FEATURES.replace("{", "{\"show_all_price\":true,\"pricesToShowInGrid\":\"Retail-Wholesale\",")
                .replace("[", "[\"show_customization\","));
        // The shirt's row lists two price types, while the notebook's row, with placeholder
        // details, lists one.
        assertEquals(2, ((RecyclerView) row(list, 0).findViewById(R.id.priceTypeRecycler)).getAdapter().getItemCount());
        ViewGroup extra = row(list, 0).findViewById(R.id.additional_product_level_data_layout);
        // The shirt still gets exactly one extra field view, although its details now hold a list
        // as well.
        assertEquals(1, extra.getChildCount());
        assertEquals(1, ((RecyclerView) row(list, 1).findViewById(R.id.priceTypeRecycler)).getAdapter().getItemCount());
    }

    private void details(int productId, String details) {
        for (JsonElement product : backend.data().getAsJsonArray("products")) {
            // Products are matched by productId, so the details reach that product wherever it
            // sits in the array; addProperty replaces any value already there.
            if (product.getAsJsonObject().get("productId").getAsInt() == productId) product.getAsJsonObject().addProperty("additionalDetails", details);
        }
    }

    @Test
    public void theCartShowsAgainOnceNoCategoryIsSelected() throws Exception {
        AppProperty.cartRestrictedCategories.add("Kitchen");
        AppProperty.selCat = "Kitchen";
        RecyclerView list = open(1);
        // Laying out up to row 3 binds every row once before the bottle's row is redrawn.
        row(list, 3);
        // the bottle of the restricted category is drawn again, with no cart controls
        list.getAdapter().notifyItemChanged(2);
        // INVISIBLE rather than GONE, so the hidden cart controls keep their space in the row.
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.addSingleLyt).getVisibility());
        AppProperty.selCat = "";
        // With no category selected, a redrawn row shows its cart controls again.
        list.getAdapter().notifyItemChanged(0);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.addSingleLyt).getVisibility());
    }

    @Test
    public void anUnreachableServerIsReported() throws Exception {
        // Stopping the backend makes the product request fail. The activity is then built without
        // open's resets, with the style stored directly.
        backend.stop();
        Constants.productsToDisplay.clear();
        PreferenceManager.setIntPreference(context, "ImageGridDefaultLayoutt", 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView empty = activity.findViewById(R.id.empty_tv);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(MessageList.error_fetching_data, empty.getText().toString());
        // The list keeps an adapter, with zero items, rather than having none.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.product_rv)).getAdapter().getItemCount());
    }

    private static int colour(View view) {
        // Reads the default colour of the button's GradientDrawable background and drops the alpha
        // byte.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor() & 0xffffff;
    }
}
