/*
 * Drives the catalogue's row controls under Robolectric and checks their effect on the cart, the
 * quote request list, multi-select mode, and the dialogs and screens they open. Each test opens
 * the catalogue through the shared helpers and clicks a view inside a row. It then drains the main
 * looper before asserting, so posted work has run. Results are read back from static state:
 * AppProperty.orderedCart, QueryCartFragment.itemData, Constants.productsToDisplay and the toolbar
 * menu of MainActivity.mainActivity. Rows follow the sorted order, so positions 0 to 3 are
 * products 201, 204, 202 and 203.
 */
package com.pellaro.digitalcatalogue.fragment;

import static com.pellaro.digitalcatalogue.fragment.ProductCatalogueTest.open;
import static com.pellaro.digitalcatalogue.fragment.ProductCatalogueTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** What a tap on a row of the catalogue does. Rows are sorted: shirt, notebook, bottle, cups. */
@RunWith(RobolectricTestRunner.class)
public class ProductRowActionsTest extends BackendTestSupport {

    /**
     * ClientConfig.createQuoteStockRequest is static, so without this reset the quote-mode test's
     * true value would carry into later tests.
     */
    @After
    public void normalMode() {
        ClientConfig.createQuoteStockRequest = false;
    }

    /**
     * Clicks the view with the given id inside the row at that adapter position. It then runs
     * everything queued on the main looper, so cart updates and redraws are done before the caller
     * asserts.
     */
    private static void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns "0" when the product has no cart entry; otherwise returns the total quantity string
     * of the entry's first cart only.
     */
    private static String quantity(int productId) {
        return AppProperty.orderedCart.get(productId) == null ? "0" : AppProperty.orderedCart.get(productId).getCarts().get(0).getCartTotQty();
    }

    /**
     * Reads the toolbar through the static MainActivity.mainActivity, so the catalogue must
     * already be open.
     */
    private static MenuItem menuItem(int id) {
        Toolbar bar = MainActivity.mainActivity.findViewById(R.id.action_bar);
        return bar.getMenu().findItem(id);
    }

    /**
     * The title counts products, not units: six bottles still read "Cart (1)".
     */
    private static String cartTitle() {
        return menuItem(R.id.item_cart).getTitle().toString();
    }

    /**
     * Works on the most recent dialog, which must be the quantity dialog opened by a tap on
     * edtQty; the positive button submits the typed text.
     */
    private static void typeQuantity(String typed) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.quantity_edt)).setText(typed);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plusMinusAndTypedQuantityChangeTheCart() throws Exception {
        RecyclerView list = open(1);
        assertEquals("Cart (0)", cartTitle());
        // the bottle comes in cartons of 6: add puts one carton, plus another, minus one back
        tap(list, 2, R.id.add_product_btn);
        assertEquals("6", quantity(202));
        assertEquals("Cart (1)", cartTitle());
        tap(list, 2, R.id.add);
        assertEquals("12", quantity(202));
        // After the redraw, the row's own quantity field shows the same 12 as the cart.
        assertEquals("12", ((EditText) row(list, 2).findViewById(R.id.edtQty)).getText().toString());
        tap(list, 2, R.id.sub);
        assertEquals("6", quantity(202));
        // a typed 7 is no carton: refused; 18 is three
        tap(list, 2, R.id.edtQty);
        typeQuantity("7");
        // The refused entry leaves the cart at its previous 6.
        assertEquals("Order at least 6, in steps of 6", ShadowToast.getTextOfLatestToast());
        assertEquals("6", quantity(202));
        tap(list, 2, R.id.edtQty);
        typeQuantity("18");
        assertEquals("18", quantity(202));
        // cups start at their minimum of 2; below it minus takes them out of the cart
        tap(list, 3, R.id.add_product_btn);
        assertEquals("2", quantity(203));
        assertEquals("Cart (2)", cartTitle());
        // Going below the minimum of 2 drops the cups from the cart, and the title falls back to
        // one product.
        tap(list, 3, R.id.sub);
        assertEquals("0", quantity(203));
        assertEquals("Cart (1)", cartTitle());
    }

    @Test
    public void quoteModeAddsAndRemovesProductsFromTheRequestList() throws Exception {
        // Quote mode is switched on before the catalogue opens; the @After method turns it off
        // again.
        ClientConfig.createQuoteStockRequest = true;
        RecyclerView list = open(1);
        tap(list, 0, R.id.addStock);
        tap(list, 1, R.id.addStock);
        // Rows 0 and 1 are products 201 and 204, and the request list keeps them in the order they
        // were tapped.
        assertEquals(Arrays.asList(201, 204), Arrays.asList(QueryCartFragment.itemData.get(0).getItemId(), QueryCartFragment.itemData.get(1).getItemId()));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.removeStock).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.addStock).getVisibility());
        assertEquals("Cart (2)", cartTitle());

        tap(list, 0, R.id.removeStock);
        // Removing a product from the request list also removes its cart entry and swaps the row's
        // buttons back.
        assertNull(AppProperty.orderedCart.get(201));
        assertEquals(1, QueryCartFragment.itemData.size());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.addStock).getVisibility());
        assertEquals("Cart (1)", cartTitle());
    }

    @Test
    public void longPressSelectsProductsUntilTheSelectionIsCleared() throws Exception {
        RecyclerView list = open(1);
        // A long press sets the static ProductViewPagerFragment.MULTILISTMODE, which the later
        // name taps depend on.
        row(list, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProductViewPagerFragment.MULTILISTMODE);
        // In this mode a name tap toggles selection. Row 2 is selected and cleared again, leaving
        // row 0 from the long press and row 1, that is 201 and 204.
        tap(list, 2, R.id.name);
        tap(list, 1, R.id.name);
        tap(list, 2, R.id.name);
        MyItemRecyclerViewAdapter adapter = (MyItemRecyclerViewAdapter) list.getAdapter();
        assertEquals(Arrays.asList(201, 204), adapter.getSelectedIds());
        assertTrue(Constants.productsToDisplay.get(1).isSelected());
        // The cart menu item stays hidden while products are being selected.
        assertFalse(menuItem(R.id.item_cart).isVisible());

        // Clearing from the menu ends the mode, empties the adapter's selection, unsets the
        // product's flag and shows the cart item again.
        shadowOf(MainActivity.mainActivity).clickMenuItem(R.id.item_clear_selection);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ProductViewPagerFragment.MULTILISTMODE);
        assertEquals(Collections.emptyList(), adapter.getSelectedIds());
        assertFalse(Constants.productsToDisplay.get(1).isSelected());
        assertTrue(menuItem(R.id.item_cart).isVisible());
    }

    @Test
    public void rowControlsReachTheHostWithTheirProduct() throws Exception {
        RecyclerView list = open(1);
        // The price slab tap shows a dialog listing the slabs, the name tap shows code and
        // description, and the stock image lists stock per variant.
        tap(list, 0, R.id.price_slab);
        assertTrue(message().contains("10 to 49: ₹420"));
        tap(list, 1, R.id.name);
        assertEquals("NB-204\nRuled notebook, 200 pages", message());
        tap(list, 1, R.id.stock_image);
        assertEquals("A5: 200\nA4: 100", message());
        // addMulti also puts the cups in at their minimum of 2.
        tap(list, 3, R.id.addMulti);
        assertEquals("2", quantity(203));
        // The image tap starts another screen whose IMAGE_URLS extra holds only the bottle's image
        // URL.
        tap(list, 2, R.id.image);
        assertEquals(Collections.singletonList(Constants.productsToDisplay.get(2).getImageURL()),
                nextScreen(MainActivity.mainActivity).getStringArrayListExtra(Constants.Extra.IMAGE_URLS));
    }

    /**
     * Reads the message view of the latest dialog, which must be an AlertDialog or the cast fails.
     */
    private static String message() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
