/*
 * Walks a put-away from scanning a location to adding a quantity and then changing it, checking
 * both the screen and the test backend's stored data. The row's scanner icon on PutawayActivity
 * opens StockScannerActivity, and its QR result is passed back to the screen by hand. The screen
 * then shows a DialogFragment tagged "putaway", prefilled from the location. Each save is checked
 * against the backend: the held stock of 703 and the stored put-away line.
 */
package com.pellaro.digitalcatalogue.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pellaro.dclist.AppProperty;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.activity.PutawayActivity;
import com.pellaro.digitalcatalogue.activity.StockScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h2048dp")
public class PutawayTest extends BackendTestSupport {

    /**
     * Searches the multiStock entries of every product in the backend data and returns the first
     * entry with this stock id, or null when none has it.
     */
    private JsonObject holding(String stockId) {
        for (JsonElement product : backend.data().getAsJsonObject("voucherStock").getAsJsonArray("products")) {
            for (JsonElement holding : product.getAsJsonObject().getAsJsonArray("multiStock")) {
                if (holding.getAsJsonObject().get("stockId").getAsString().equals(stockId)) return holding.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Dialog fragments are shown asynchronously and their Dialog exists only once created, so this
     * waits for both the fragment and its dialog.
     */
    private Dialog putawayDialog(PutawayActivity screen) throws InterruptedException {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("putaway") != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("putaway")).getDialog() != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("putaway")).getDialog();
    }

    @Test
    public void scannedLocationGetsAPutAwayLineThatIsThenUpdated() throws Exception {
        // The static buyer id and the camera grant are set before the screen is built.
        AppProperty.buyerUserID = 101;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PutawayActivity.class)
                .putExtra("user_id", 101).putExtra("quoteId", 5002);
        PutawayActivity screen = Robolectric.buildActivity(PutawayActivity.class, intent).setup().get();
        RecyclerView lines = screen.findViewById(R.id.picklist_recycler);
        waitFor(() -> lines.getChildCount() == 1);

        lines.getChildAt(0).findViewById(R.id.scanner_iv).performClick();
        Intent scan = nextScreen(screen);
        assertEquals(StockScannerActivity.class.getName(), scan.getComponent().getClassName());
        StockScannerActivity scanner = Robolectric.buildActivity(StockScannerActivity.class, scan).setup().get();
        // The scanned text arrives as a QR code. After two seconds of looper time, the scanner's
        // result intent is returned to the put-away screen.
        scanner.handleResult(new Result("LOC-B1", null, null, BarcodeFormat.QR_CODE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        Dialog dialog = putawayDialog(screen);
        assertEquals("North Godown", ((EditText) dialog.findViewById(R.id.godown_edt)).getText().toString());
        assertEquals("B1", ((EditText) dialog.findViewById(R.id.rack_edt)).getText().toString());
        ((EditText) dialog.findViewById(R.id.batch_edt)).setText("B-LT1");
        ((EditText) dialog.findViewById(R.id.expiry_edt)).setText("2027-06-30");
        // With no quantity typed, the add is refused.
        dialog.findViewById(R.id.add_btn).performClick();
        assertEquals("Invalid Quantity", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts, so the next assertion sees a new toast and not this one.
        ShadowToast.reset();
        ((EditText) dialog.findViewById(R.id.quantity_edt)).setText(".");
        // A lone decimal point is refused as well.
        dialog.findViewById(R.id.add_btn).performClick();
        assertEquals("Invalid Quantity", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.quantity_edt)).setText("12");
        dialog.findViewById(R.id.add_btn).performClick();
        waitFor(() -> !dialog.isShowing());
        // Adding 12 leaves holding 703 at 37, and the line shows 12 of its 20.
        assertEquals(37, holding("703").get("stock").getAsInt());
        RecyclerView putAway = lines.getChildAt(0).findViewById(R.id.recycler_stock_rack_listrv);
        waitFor(() -> putAway.getChildCount() == 1);
        assertEquals("12/20", ((android.widget.TextView) lines.getChildAt(0).findViewById(R.id.quantity_text_view)).getText().toString());

        // Clicking the put-away row's quantity reopens the dialog as an update, with the godown
        // field locked.
        putAway.getChildAt(0).findViewById(R.id.quantity_edittext).performClick();
        Dialog update = putawayDialog(screen);
        assertFalse(update.findViewById(R.id.godown_edt).isEnabled());
        ((EditText) update.findViewById(R.id.quantity_edt)).setText("15");
        update.findViewById(R.id.add_btn).performClick();
        waitFor(() -> !update.isShowing());
        // Changing 12 to 15 raises the holding by the difference of 3, from 37 to 40. The stored
        // put-away line takes the new 15 with rack B1.
        assertEquals(40, holding("703").get("stock").getAsInt());
        JsonObject line = backend.data().getAsJsonObject("voucherStock").getAsJsonArray("putaway").get(0).getAsJsonObject();
        assertEquals(15, line.get("qty").getAsInt());
        assertEquals("B1", line.get("rack").getAsString());
    }
}
