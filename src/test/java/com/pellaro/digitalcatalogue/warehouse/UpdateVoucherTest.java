/*
 * Checks UpdateVoucherActivity for order 5001: the figures its two lines show, how typed stock
 * picks are sent, and how the line editor dialog computes the payable amount. open() builds a new
 * screen each time and keeps it in the screen field; storedLine reads what the backend saved for a
 * line after submit. Several static settings change the results, so setUp resets them before every
 * test, and tests that need more add them before calling open(). From the asserted figures, the
 * first line (qdid 1) is 10 units at 100 and the second is 4 units at 240, 960 in all.
 */
package com.pellaro.digitalcatalogue.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.updated.UpdateVoucherActivity;
import com.plexussquaredc.util.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h2048dp")
public class UpdateVoucherTest extends BackendTestSupport {

    /**
     * Set by each open(), so tests that reopen the screen work with the newest one.
     */
    private UpdateVoucherActivity screen;

    @Before
    public void setUp() {
        // All four settings are static and some tests change them, so every test starts from the
        // same values.
        AppProperty.user_permissions_list.clear();
        AppProperty.showPrice = true;
        AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER = false;
        ClientConfig.merchantPath = "DC";
    }

    /** Opens the screen as an order's menu does, and waits for the order's two lines. */
    private RecyclerView open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateVoucherActivity.class)
                .putExtra("user_id", 101).putExtra("quoteId", 5001);
        screen = Robolectric.buildActivity(UpdateVoucherActivity.class, intent).setup().get();
        RecyclerView lines = screen.findViewById(R.id.picklist_recycler);
        // Both lines must be laid out before rows are read by child index.
        waitFor(() -> lines.getChildCount() == 2);
        return lines;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Finds the line with this qdid among order 5001's stored lines, or returns null when none
     * matches.
     */
    private JsonObject storedLine(int qdid) {
        for (com.google.gson.JsonElement line : backend.data().getAsJsonObject("voucherStock").getAsJsonObject("orders")
                .getAsJsonObject("5001").getAsJsonArray("lines")) {
            if (line.getAsJsonObject().get("qdid").getAsInt() == qdid) return line.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void linesShowTheirFiguresAndATypedStockQuantityIsSent() throws Exception {
        RecyclerView lines = open();
        View shirt = lines.getChildAt(0);
        View trousers = lines.getChildAt(1);
        // Only the shirt line has an offer quantity; the trousers line hides the field.
        assertEquals("Offer qty : 2", text(shirt, R.id.scheme_qty_text_view));
        assertEquals(View.GONE, trousers.findViewById(R.id.scheme_qty_text_view).getVisibility());
        // Shows 0 picked of the 10 ordered before any stock is typed.
        assertEquals("0/10", text(shirt, R.id.quantity_text_view));
        assertEquals("\u20B9118.00", text(shirt, R.id.price_text_view));
        assertEquals("\u20B9268.80", text(trousers, R.id.price_text_view));
        assertEquals("\u20B9960.00", text(trousers, R.id.amount_text_view));
        assertEquals(View.VISIBLE, shirt.findViewById(R.id.godown_name).getVisibility());
        assertEquals(View.GONE, shirt.findViewById(R.id.barcode_tv).getVisibility());

        RecyclerView stock = shirt.findViewById(R.id.recycler_stock_rack_listrv);
        // The shirt line has two rack rows; A2 is the second and holds 15.
        assertEquals(2, stock.getChildCount());
        View rackA2 = stock.getChildAt(1);
        assertEquals("A2", text(rackA2, R.id.rack_name));
        assertEquals("15", text(rackA2, R.id.stock_textview));
        EditText first = stock.getChildAt(0).findViewById(R.id.quantity_edittext);
        // Each field is clicked before text is typed into it, as a user would tap it.
        first.performClick();
        first.setText("3");
        EditText quantity = rackA2.findViewById(R.id.quantity_edittext);
        quantity.performClick();
        quantity.setText("6");
        // Submit saves the lines and finishes with RESULT_OK and a refresh flag for the caller.
        screen.findViewById(R.id.submit_button).performClick();
        waitFor(() -> screen.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("refresh", false));
        // multiStockData is a JSON string inside the stored line, and its entries follow the rack
        // rows. Index 1 is rack A2's stock 702 with 6, and index 0 carries 3.
        JsonArray sent = JsonParser.parseString(storedLine(1).get("multiStockData").getAsString()).getAsJsonArray();
        JsonObject picked = sent.get(1).getAsJsonObject();
        assertEquals("702", picked.get("stockId").getAsString());
        assertEquals(6, picked.get("qty").getAsInt());
        assertEquals(3, sent.get(0).getAsJsonObject().get("qty").getAsInt());
    }

    @Test
    public void customPriceNeedsItsPermission() throws Exception {
        RecyclerView lines = open();
        // Without the CUSTOM_PRICE permission the custom price button is hidden.
        assertEquals(View.GONE, lines.getChildAt(0).findViewById(R.id.custom_price_image_button).getVisibility());

        // The permission is added to the list, and a fresh screen is opened to check the button.
        AppProperty.user_permissions_list.add(screen.getString(R.string.CUSTOM_PRICE));
        lines = open();
        assertEquals(View.VISIBLE, lines.getChildAt(0).findViewById(R.id.custom_price_image_button).getVisibility());
    }

    /** Signs asha in with the custom price permissions and opens the voucher. */
    private RecyclerView openAsAshaWithCustomPrices() throws InterruptedException {
        // Login preferences and both permissions are set before open() builds the screen.
        PreferenceManager.setUserPreference(RuntimeEnvironment.getApplication(), "loginid", "asha");
        PreferenceManager.setUserPreference(RuntimeEnvironment.getApplication(), "password", "asha123");
        AppProperty.user_permissions_list.add(RuntimeEnvironment.getApplication().getString(R.string.CUSTOM_PRICE));
        AppProperty.user_permissions_list.add("61");
        return open();
    }

    /** Opens the line editor of a line by its custom price button. */
    private Dialog edit(RecyclerView lines, int line) throws InterruptedException {
        // The editor is taken as the latest dialog shown after the button click.
        lines.getChildAt(line).findViewById(R.id.custom_price_image_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> true);
        return dialog;
    }

    @Test
    public void lineEditorFetchesTheLastPriceChecksTheMinimumAndAddsTheLine() throws Exception {
        RecyclerView lines = openAsAshaWithCustomPrices();
        Dialog dialog = edit(lines, 0);
        EditText lastPrice = dialog.findViewById(R.id.last_price_edt);
        // Waits for the fetched last price, which arrives as 95.00.
        waitFor(() -> lastPrice.getText().toString().equals("95.00"));
        EditText payable = dialog.findViewById(R.id.payable_amount_edt);
        EditText discount = dialog.findViewById(R.id.discount_edt);

        // A 20% discount on 10 × 100 gives 800.00, but OK refuses it and the dialog stays open.
        discount.setText("20");
        assertEquals("800.00", payable.getText().toString());
        dialog.findViewById(R.id.ok_quantity_btn).performClick();
        assertEquals("Invalid discount", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // With the last price checked, 5% applies to 95: 10 × 95 × 0.95 = 902.50. Typing 100
        // instead gives 950.00.
        discount.setText("5");
        CheckBox useLastPrice = dialog.findViewById(R.id.last_order_price_cbx);
        useLastPrice.setChecked(true);
        assertEquals("902.50", payable.getText().toString());
        lastPrice.setText("100");
        assertEquals("950.00", payable.getText().toString());
        // Unchecked, the line's own price of 100 is used, so retyping 95 still leaves 950.00;
        // checking the box again returns 902.50.
        useLastPrice.setChecked(false);
        lastPrice.setText("95");
        assertEquals("950.00", payable.getText().toString());
        useLastPrice.setChecked(true);
        assertEquals("902.50", payable.getText().toString());
        // 5% passes the check, so OK closes the editor.
        dialog.findViewById(R.id.ok_quantity_btn).performClick();
        assertTrue(!dialog.isShowing());

        screen.findViewById(R.id.submit_button).performClick();
        waitFor(() -> screen.isFinishing());
        // The saved line carries the last price of 95 as its new price, "5%" as its discount and
        // 10 as its quantity.
        assertEquals(95.0, storedLine(1).get("priceNew").getAsDouble(), 0.001);
        assertEquals("5%", storedLine(1).get("discountStr").getAsString());
        assertEquals(10, storedLine(1).get("quantity").getAsInt());
    }

    @Test
    public void payableFollowsTheDiscountTypeAndTheGstMode() throws Exception {
        RecyclerView lines = open();
        Dialog dialog = edit(lines, 1);
        EditText payable = dialog.findViewById(R.id.payable_amount_edt);
        EditText discount = dialog.findViewById(R.id.discount_edt);
        // 10% off 4 × 240 = 960 gives 864.00; one plus makes 5 units and 1080.00.
        discount.setText("10");
        assertEquals("864.00", payable.getText().toString());
        EditText quantity = dialog.findViewById(R.id.quantity_edt);
        dialog.findViewById(R.id.float_plus).performClick();
        assertEquals("1080.00", payable.getText().toString());
        // A lone minus sign counts as one unit, giving 240 × 0.9 = 216.00, and a plus from there
        // gives 2.
        quantity.setText("-");
        assertEquals("216.00", payable.getText().toString());
        dialog.findViewById(R.id.float_plus).performClick();
        assertEquals("2", quantity.getText().toString());
        quantity.setText("4");
        Spinner type = dialog.findViewById(R.id.discount_type__edt);
        // Type 1 is a flat amount per unit: 4 × (240 − 10) = 920.00.
        type.setSelection(1);
        waitFor(() -> payable.getText().toString().equals("920.00"));
        ((EditText) dialog.findViewById(R.id.price_edt)).setText("");
        discount.setText("5");
        type.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.00", payable.getText().toString());
        dialog.dismiss();

        // In GST mode the typed default price of 224 yields a price of 200, while payable uses 4 ×
        // 224 = 896.00.
        AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER = true;
        dialog = edit(lines, 1);
        ((EditText) dialog.findViewById(R.id.discount_edt)).setText("0");
        ((EditText) dialog.findViewById(R.id.default_price_edt)).setText("224");
        assertEquals("200.00", ((EditText) dialog.findViewById(R.id.price_edt)).getText().toString());
        assertEquals("896.00", ((EditText) dialog.findViewById(R.id.payable_amount_edt)).getText().toString());
        ((EditText) dialog.findViewById(R.id.discount_edt)).setText("10");
        assertEquals("816.00", ((EditText) dialog.findViewById(R.id.payable_amount_edt)).getText().toString());
    }

    @Test
    public void aLastPriceOfZeroLeavesTheLineAtItsPrice() throws Exception {
        RecyclerView lines = openAsAshaWithCustomPrices();
        Dialog dialog = edit(lines, 0);
        EditText lastPrice = dialog.findViewById(R.id.last_price_edt);
        waitFor(() -> lastPrice.getText().toString().equals("95.00"));
        ((CheckBox) dialog.findViewById(R.id.last_order_price_cbx)).setChecked(true);
        // Even when checked, a last price of zero is ignored: payable stays 10 × 100 = 1000.00,
        // and the saved price stays 100.
        lastPrice.setText("0");
        assertEquals("1000.00", ((EditText) dialog.findViewById(R.id.payable_amount_edt)).getText().toString());
        dialog.findViewById(R.id.ok_quantity_btn).performClick();

        screen.findViewById(R.id.submit_button).performClick();
        waitFor(() -> screen.isFinishing());
        assertEquals(100.0, storedLine(1).get("priceNew").getAsDouble(), 0.001);
    }

    @Test
    public void theMinimumTakesAPercentOfThePriceAndAFlatDiscountReopensFlat() throws Exception {
        // Sets a minimum price of 200 on the second product in the backend data before the screen
        // loads it.
        backend.data().getAsJsonObject("voucherStock").getAsJsonArray("products").get(1).getAsJsonObject()
                .getAsJsonObject("additionalDetails").addProperty("MSP", "200");
        RecyclerView lines = open();
        Dialog dialog = edit(lines, 1);
        ((EditText) dialog.findViewById(R.id.discount_edt)).setText("20");
        dialog.findViewById(R.id.ok_quantity_btn).performClick();
        assertEquals("Invalid discount", ShadowToast.getTextOfLatestToast());
        ((Spinner) dialog.findViewById(R.id.discount_type__edt)).setSelection(1);
        dialog.findViewById(R.id.ok_quantity_btn).performClick();
        assertTrue(!dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        // Reopening keeps the flat type: 4 × (240 − 20) = 880.00, with "Amt" selected.
        Dialog reopened = edit(lines, 1);
        EditText payable = reopened.findViewById(R.id.payable_amount_edt);
        waitFor(() -> payable.getText().toString().equals("880.00"));
        assertEquals("Amt", ((Spinner) reopened.findViewById(R.id.discount_type__edt)).getSelectedItem());
    }
}
