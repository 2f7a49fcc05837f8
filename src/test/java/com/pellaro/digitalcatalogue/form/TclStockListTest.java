/*
 * Exercises the stock-per-godown product list reached from MainActivity's stock-list menu item,
 * using the four products served by the BackendTestSupport backend. open clears the static cart,
 * query cart and display list, turns on stock and cart features, then follows the menu click into
 * ProductListActivity and waits until its adapter holds four rows. The row helpers force a layout
 * so the asked position has a bound view holder, then read text from that row or from its nested
 * godown list. Cart effects are read back from the static AppProperty.orderedCart and from the
 * cart item title in the toolbar of MainActivity.mainActivity.
 */
package com.pellaro.digitalcatalogue.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.adapter.TclProductListStockAdapter;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.plexussquaredc.util.AppFeatures;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The product list with stock per godown (ProductListActivity, TclStockFragment), opened from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class TclStockListTest extends BackendTestSupport {

    private RecyclerView list;

    @Before
    public void open() throws InterruptedException {
        // The cart, the query cart and the display list are static and outlive a test, so they are
        // emptied before the activity loads its products.
        AppProperty.orderedCart.clear();
        QueryCartFragment.itemData.clear();
        Constants.productsToDisplay.clear();
        AppProperty.buyerStockVisibility = "true";
        // Stock is shown as a quantity, as the "40 pc" text checked below shows.
        AppProperty.showStockIn = "qty";
        UILApplication.setAppFeatures(new Gson().fromJson("{\"show_cart_options\":true,\"show_stock_on_grid\":true}", AppFeatures.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_stock_list);
        // Robolectric only records the intent that the menu click started, so the intent is used
        // here to build ProductListActivity directly.
        ProductListActivity activity = Robolectric.buildActivity(ProductListActivity.class, nextScreen(main)).setup().get();
        list = activity.findViewById(R.id.product_rv);
        // The list fills only after the backend answers, so the test polls until all four products
        // are in the adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }

    @After
    public void normalMerchant() {
        ClientConfig.merchantPath = "DC";
        ClientConfig.createQuoteStockRequest = false;
        AppProperty.buyerRole = "";
    }

    private View row(int position) {
        list.scrollToPosition(position);
        // A RecyclerView binds rows only during layout, and nothing lays it out in this test
        // unless asked. A fixed size of 1080 by 20000 pixels leaves room for every row, nested
        // godown lists included.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private String godownRow(int position, int stockRow) {
        RecyclerView godowns = row(position).findViewById(R.id.recycler_stock_rack_listrv);
        View stock = godowns.findViewHolderForAdapterPosition(stockRow).itemView;
        // Joins the godown, rack and stock texts with spaces, so one string can be compared
        // against a whole godown row.
        return ((TextView) stock.findViewById(R.id.godown_tv)).getText() + " " + ((TextView) stock.findViewById(R.id.rack_tv)).getText()
                + " " + ((TextView) stock.findViewById(R.id.stock_tv)).getText();
    }

    private void tap(int position, int id) {
        row(position).findViewById(id).performClick();
        // A click can post work to the main looper; idling runs that work before the test reads
        // the cart.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String quantity(int productId) {
        // A product missing from the cart reads as "0"; otherwise the answer is the total quantity
        // of the entry's first cart.
        return AppProperty.orderedCart.get(productId) == null ? "0" : AppProperty.orderedCart.get(productId).getCarts().get(0).getCartTotQty();
    }

    private static String cartTitle() {
        Toolbar bar = MainActivity.mainActivity.findViewById(R.id.action_bar);
        // The cart menu item's title holds the number of products in the cart, as in "Cart (1)".
        return bar.getMenu().findItem(R.id.item_cart).getTitle().toString();
    }

    @Test
    public void showsPricesStockAndGodownsAndChangesTheCart() {
        assertEquals("Cotton Shirt", text(0, R.id.name));
        assertEquals("₹450", text(0, R.id.price));
        assertEquals("40 pc", text(0, R.id.stock_tv));
        assertEquals(2, ((RecyclerView) row(0).findViewById(R.id.recycler_stock_rack_listrv)).getAdapter().getItemCount());
        assertEquals("Main A1 25", godownRow(0, 0));
        assertEquals("North B2 15", godownRow(0, 1));
        assertEquals(View.GONE, row(1).findViewById(R.id.header_layout).getVisibility());
        assertEquals("10%", text(2, R.id.rebate_tv));
        assertEquals("5%", text(3, R.id.discount_tv));
        assertEquals("₹304.00", text(3, R.id.sale_price_tv));
        assertEquals("Main C4 8", godownRow(3, 0));

        // cups start at their minimum of 2, plus adds one, minus takes one; the menu counts the products
        tap(3, R.id.add_product_btn);
        assertEquals("2", quantity(203));
        assertEquals("Cart (1)", cartTitle());
        tap(3, R.id.add);
        assertEquals("3", quantity(203));
        assertEquals("3", text(3, R.id.edtQty));
        tap(3, R.id.sub);
        tap(3, R.id.sub);
        // Worked: two minus taps from 3 end at 0, not 1. Going below the minimum of 2 removes the
        // product, so the cart count falls back to 0 as well.
        assertEquals("0", quantity(203));
        assertEquals("Cart (0)", cartTitle());
    }

    @Test
    public void quoteModesAddButtonPutsTheProductInTheCart() {
        ClientConfig.createQuoteStockRequest = true;
        // createQuoteStockRequest is static, so notifyDataSetChanged rebinds the rows for them to
        // pick up the quote mode.
        list.getAdapter().notifyDataSetChanged();
        tap(3, R.id.addStock);
        assertEquals("2", quantity(203));
        // Once the product is added, the row swaps the add button for the remove button.
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.removeStock).getVisibility());
        assertEquals(View.GONE, row(3).findViewById(R.id.addStock).getVisibility());
    }

    @Test
    public void rowsBindWhenDetailsAreAPlaceholderOrLackTheCustomizableKey() throws InterruptedException {
        // the notebook's empty details come as "anyType{}"; no product's details name pe_customizable;
        // an admin also sees the prices of each size, and the shirt's second size has none
        AppProperty.buyerRole = "Admin";
        // The backend data is edited before open runs again, so the reloaded list gets the
        // placeholder details.
        backend.data().getAsJsonArray("products").get(3).getAsJsonObject().addProperty("additionalDetails", "anyType{}");
        // open runs a second time in this test and builds a new activity that fetches the edited
        // data.
        open();
        UILApplication.setAppFeatures(new Gson().fromJson("{\"show_cart_options\":true,\"show_all_price\":true,\"features\":[\"show_customization\"]}", AppFeatures.class));
        // The features are changed after loading, so the rows are rebound to use them.
        list.getAdapter().notifyDataSetChanged();
        assertEquals("Notebook", text(1, R.id.name));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.multi_price_lyt_additional).getVisibility());
    }

    @Test
    public void aRowReusedForAProductWithoutDiscountLosesTheStruckPrice() {
        UILApplication.setAppFeatures(new Gson().fromJson("{\"show_cart_options\":true,\"show_discount_on_grid\":true,\"scratch_price\":true}", AppFeatures.class));
        list.getAdapter().notifyDataSetChanged();
        View cups = row(3);
        TextView price = cups.findViewById(R.id.price);
        // Masking with the flag tests only the strike-through bit, whatever other paint flags the
        // view carries.
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // the list binds the cups' row to the shirt, as it does with rows that scroll away
        ((TclProductListStockAdapter) list.getAdapter()).bindViewHolder(list.getChildViewHolder(cups), 0);
        // Calling bindViewHolder directly on the held row makes it show position 0, reusing the
        // view that showed the cups.
        assertEquals("Cotton Shirt", ((TextView) cups.findViewById(R.id.name)).getText().toString());
        // The strike-through set for the cups must be cleared when the same view shows a product
        // without a discount.
        assertEquals(0, price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void trialAndSubscriptionButtonsFollowTheProduct() {
        // The trial and subscription buttons depend on this merchant path; normalMerchant sets the
        // default back after the test.
        ClientConfig.merchantPath = "friends";
        list.getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, row(0).findViewById(R.id.free_trial_btn).getVisibility());
        assertEquals("Try Now for 7 Days", text(3, R.id.free_trial_btn));
        assertEquals("Subscribe for 30 Days", text(3, R.id.add_product_btn));
        assertEquals("Expired", text(2, R.id.free_trial_btn));
        // The expired product's trial button stays, but it is disabled.
        assertFalse(row(2).findViewById(R.id.free_trial_btn).isEnabled());
        assertEquals("Expires on 30 Nov 2026", text(2, R.id.expire_date_tv));
    }

    @Test
    public void quantityDialogStepsByTheMultiplexerAndReturnsTheTypedQuantity() {
        // the bottle comes in cartons of 6
        tap(2, R.id.edtQty);
        // Tapping the quantity field opens a dialog instead of editing in place, and that dialog
        // is the latest one Robolectric saw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText typed = dialog.findViewById(R.id.quantity_edt);
        assertEquals("Steel Bottle", ((TextView) dialog.findViewById(R.id.tv_prodname)).getText().toString());
        dialog.findViewById(R.id.float_plus).performClick();
        assertEquals("6", typed.getText().toString());
        dialog.findViewById(R.id.float_plus).performClick();
        assertEquals("12", typed.getText().toString());
        // Worked: from 8, minus lands on 6 and not on 2, while plus went 0 to 6 to 12, so the
        // steps snap to multiples of 6.
        typed.setText("8");
        dialog.findViewById(R.id.float_minus).performClick();
        assertEquals("6", typed.getText().toString());
        typed.setText(".");
        // With "." in the field, plus still gives 6, the same result as stepping up from zero.
        dialog.findViewById(R.id.float_plus).performClick();
        assertEquals("6", typed.getText().toString());

        typed.setText("");
        dialog.findViewById(R.id.positive_button).performClick();
        // Empty input and a lone dot are refused with a toast, and the bottle stays out of the
        // cart.
        assertEquals("Invalid quantity", ShadowToast.getTextOfLatestToast());
        // The toast record is reset so the second check sees a new toast and not the first one
        // again.
        ShadowToast.reset();
        typed.setText(".");
        dialog.findViewById(R.id.positive_button).performClick();
        assertEquals("Invalid quantity", ShadowToast.getTextOfLatestToast());
        assertEquals("0", quantity(202));
        typed.setText("18");
        // A typed 18 goes to the cart as it is.
        dialog.findViewById(R.id.positive_button).performClick();
        // Idling lets the dialog's result reach the cart before the cart is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("18", quantity(202));
        assertEquals("Cart (1)", cartTitle());
    }
}
