/*
 * Checks StockScannerActivity's scan handling directly: a blank scan is refused with a toast and
 * the screen stays open, and a padded scan finishes the screen with RESULT_OK and the trimmed code
 * under Constants.BARCODE.
 */
package com.pellaro.digitalcatalogue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.pellaro.dclist.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StockScannerActivityTest {

    /** Hands the screen a scan as the scanner library does, and lets its delay pass. */
    private static void scan(StockScannerActivity scanner, String text) {
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.CODE_128));
        // The screen acts on a scan after a delay, so two seconds of the main looper are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aScannedBarcodeIsReturnedToTheCaller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockScannerActivity.class).putExtra("type", "PUT AWAY");
        StockScannerActivity scanner = Robolectric.buildActivity(StockScannerActivity.class, intent).setup().get();

        // Three spaces trim to an empty code, which counts as invalid.
        scan(scanner, "   ");
        assertEquals("Invalid barcode", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());

        // Surrounding spaces are trimmed off before the code is returned.
        scan(scanner, " LOC-WEST-C1 ");
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("LOC-WEST-C1", shadowOf(scanner).getResultIntent().getStringExtra(Constants.BARCODE));
    }
}
