/*
 * Exercises the live stock scanner and the stock selection screen against the test backend.
 * Barcodes go straight to StockLiveScannerActivity.handleResult, and the looper is advanced so the
 * lookup and its reply complete. A known barcode finishes the scanner with RESULT_OK and a "stock"
 * extra holding StockLiveResponse JSON. The selection screen opens the scanner for each line, and
 * the test hands the scanner's result intent back to it with receiveResult. Submitted stock picks
 * are then read from the backend's stored order data.
 */
package com.pellaro.digitalcatalogue.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.MessageList;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.updated.StockLiveScannerActivity;
import com.pellaro.digitalcatalogue.updated.StockSelectionLiveActivity;
import com.pellaro.digitalcatalogue.updated.model.StockLiveResponse;
import com.plexussquaredc.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The large screen qualifier gives the RecyclerViews room to lay out every row, since getChildAt
 * only reaches rows that are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h2048dp")
public class LiveStockTest extends BackendTestSupport {

    /**
     * buyerUserID is static and must be set before any screen is built; the camera permission is
     * granted up front so the scanner activities can start.
     */
    @Before
    public void setUp() {
        AppProperty.buyerUserID = 102;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Scans the barcode as the camera library delivers it and lets the screen look it up. */
    private static void scan(StockLiveScannerActivity scanner, String barcode) {
        // Only the text and the format are given; the raw bytes and result points are left null.
        scanner.handleResult(new Result(barcode, null, null, BarcodeFormat.EAN_13));
        // Two seconds of looper time let delayed or posted work from the lookup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * These toasts use a custom layout, so the text is read from its toast_text view.
     */
    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Builds the scanner intent for quote 5001 and product 301; the set flag selects between a
     * single stock reply and a set.
     */
    private static Intent scanner(boolean set) {
        return new Intent(RuntimeEnvironment.getApplication(), StockLiveScannerActivity.class)
                .putExtra("quoteId", 5001).putExtra("product_id", 301).putExtra("set", set);
    }

    @Test
    public void scannedBarcodeReturnsItsLiveStock() throws Exception {
        StockLiveScannerActivity single = Robolectric.buildActivity(StockLiveScannerActivity.class, scanner(false)).setup().get();
        // An unknown barcode raises a toast and leaves the scanner open for another scan.
        scan(single, "BC-XX-9");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(MessageList.barcodeNotFound, latestToast());
        assertFalse(single.isFinishing());

        scan(single, "BC-CS-2");
        // A known barcode finishes the scanner, and the reply is parsed back from the "stock"
        // extra.
        waitFor(single::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(single).getResultCode());
        StockLiveResponse stock = new Gson().fromJson(shadowOf(single).getResultIntent().getStringExtra("stock"), StockLiveResponse.class);
        assertEquals(1, stock.productInfoList.get(0).multiStock.size());
        assertEquals("702", stock.productInfoList.get(0).multiStock.get(0).stockId);

        StockLiveScannerActivity set = Robolectric.buildActivity(StockLiveScannerActivity.class, scanner(true)).setup().get();
        // In set mode the reply carries two stock entries instead of one.
        scan(set, "SET-CS");
        waitFor(set::isFinishing);
        stock = new Gson().fromJson(shadowOf(set).getResultIntent().getStringExtra("stock"), StockLiveResponse.class);
        assertEquals(2, stock.productInfoList.get(0).multiStock.size());
    }

    @Test
    public void addingStockThatCannotReachTheServerClosesItsProgressDialog() throws Exception {
        StockLiveScannerActivity scanner = Robolectric.buildActivity(StockLiveScannerActivity.class, scanner(false)).setup().get();
        // Stopping the backend makes the add request fail.
        backend.stop();
        Util.showProgressDialog(scanner);  // as the quantity dialog's submit does before it adds the stock
        // An empty list is enough, since only the failure path is checked: the error toast, and
        // the progress dialog (the latest dialog) being dismissed.
        scanner.addNewStock(new ArrayList<>());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Stock add failed", latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the line's scanner, scans the barcode in the screen it opens and hands its answer back. */
    private void scanForLine(StockSelectionLiveActivity screen, RecyclerView lines, int line, String barcode) throws Exception {
        // A short idle lets the list settle before the row's scanner icon is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        lines.getChildAt(line).findViewById(R.id.scanner_iv).performClick();
        Intent opened = nextScreen(screen);
        assertEquals(StockLiveScannerActivity.class.getName(), opened.getComponent().getClassName());
        StockLiveScannerActivity scanner = Robolectric.buildActivity(StockLiveScannerActivity.class, opened).setup().get();
        scan(scanner, barcode);
        waitFor(scanner::isFinishing);
        // Hands the scanner's result to the selection screen as the answer to the intent it
        // started.
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scannedStockIsMatchedToTheLineAndTheSelectionSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockSelectionLiveActivity.class)
                .putExtra("user_id", 101).putExtra("quoteId", 5001);
        StockSelectionLiveActivity screen = Robolectric.buildActivity(StockSelectionLiveActivity.class, intent).setup().get();
        RecyclerView lines = screen.findViewById(R.id.picklist_recycler);
        waitFor(() -> lines.getChildCount() == 2 && StockSelectionLiveActivity.mAllGodwons.size() == 2);

        scanForLine(screen, lines, 0, "BC-LT-1");
        assertEquals("The scanned stock is not of Cotton Shirt", ShadowToast.getTextOfLatestToast());
        scanForLine(screen, lines, 1, "BC-LT-1");
        scanForLine(screen, lines, 1, "BC-LT-1");
        scanForLine(screen, lines, 0, "BC-CS-2");
        waitFor(() -> ((TextView) lines.getChildAt(0).findViewById(R.id.quantity_text_view)).getText().toString().equals("1/10"));
        assertEquals("2/4", ((TextView) lines.getChildAt(1).findViewById(R.id.quantity_text_view)).getText().toString());

        screen.findViewById(R.id.submit_button).performClick();
        waitFor(screen::isFinishing);
        JsonArray stored = backend.data().getAsJsonObject("voucherStock").getAsJsonObject("orders").getAsJsonObject("5001").getAsJsonArray("lines");
        JsonObject trousers = new Gson().fromJson(stored.get(1).getAsJsonObject().get("multiStockData").getAsString(), JsonArray.class).get(0).getAsJsonObject();
        assertEquals("703", trousers.get("stockId").getAsString());
        assertEquals(2, trousers.get("qty").getAsInt());
        JsonObject shirt = new Gson().fromJson(stored.get(0).getAsJsonObject().get("multiStockData").getAsString(), JsonArray.class).get(1).getAsJsonObject();
        assertEquals(1, shirt.get("qty").getAsInt());
    }
}
