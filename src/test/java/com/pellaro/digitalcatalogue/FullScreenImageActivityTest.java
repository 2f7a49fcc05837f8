/*
 * Drives the full-screen viewer, which is a ViewPager over the image URLs from the intent together
 * with a RecyclerView strip of thumbnails. The touch helpers build raw MotionEvents and idle the
 * main looper after each event, so the views' gesture handling runs as it would on a device and
 * the tests can tell a tap from a drag. ClientConfig.merchantPath is static. The "ARHAM" value
 * adds a watermark showing the buyer name to each page, so @After puts back "DC" for later tests.
 */
package com.pellaro.digitalcatalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.CustomPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageActivityTest extends BackendTestSupport {

    @After
    public void resetMerchant() {
        ClientConfig.merchantPath = "DC";
    }

    @Test
    public void productImagesShowInThePagerAndTheStripSelectsOne() {
        ClientConfig.merchantPath = "ARHAM";
        AppProperty.buyerName = "Asha Rao";
        Intent intent = new Intent().putStringArrayListExtra(Constants.Extra.IMAGE_URLS,
                new ArrayList<>(Arrays.asList(backend.url() + "a.png", backend.url() + "b.png", backend.url() + "c.png")));
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        // Pages and strip items are attached through posted work, so the looper is drained before
        // any child view is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        RecyclerView strip = activity.findViewById(R.id.image_strip);

        assertEquals(3, pager.getAdapter().getCount());
        TextView watermark = pager.getChildAt(0).findViewById(R.id.watermark_tv);
        assertEquals(View.VISIBLE, watermark.getVisibility());
        assertEquals("Asha Rao", watermark.getText().toString());
        assertEquals(3, strip.getAdapter().getItemCount());

        // a drag along the strip selects nothing; a tap selects the image under it
        drag(strip, middle(strip, 1), 3);
        assertEquals(0, pager.getCurrentItem());
        tap(strip, middle(strip, 2));
        assertEquals(2, pager.getCurrentItem());
        // opened again, the pager keeps only the new screen's two live pages
        Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup();
        assertEquals(2, CustomPagerAdapter.mIvList.size());
    }

    @Test
    public void aTapOnThePagersImageHidesTheStripAndASwipeDoesNot() {
        Intent intent = new Intent().putStringArrayListExtra(Constants.Extra.IMAGE_URLS,
                new ArrayList<>(Arrays.asList(backend.url() + "a.png", backend.url() + "b.png")));
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        View strip = activity.findViewById(R.id.image_strip);
        tap(pager, pager.getWidth() / 2f);
        assertEquals(View.GONE, strip.getVisibility());
        // A one-fifth-width swipe after the tap leaves the strip hidden, so only a tap toggles it.
        drag(pager, pager.getWidth() / 2f, 1);
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void otherMerchantsShowNoWatermark() {
        Intent intent = new Intent().putStringArrayListExtra(Constants.Extra.IMAGE_URLS,
                new ArrayList<>(Arrays.asList(backend.url() + "a.png")));
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        // With the default "DC" merchant, the watermark view exists but is not shown.
        assertFalse(pager.getChildAt(0).findViewById(R.id.watermark_tv).isShown());
        assertTrue(activity.findViewById(R.id.image_strip).isShown());
    }

    private static float middle(RecyclerView strip, int position) {
        View item = strip.findViewHolderForAdapterPosition(position).itemView;
        // The horizontal centre of the item in the strip's coordinates; an item from 200 to 400
        // gives 300.
        return (item.getLeft() + item.getRight()) / 2f;
    }

    private static void touch(View view, int action, float x) {
        // Down and event times are both 0, and y is fixed at half the view's height, so only x
        // varies between events of a gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view, float x) {
        touch(view, MotionEvent.ACTION_DOWN, x);
        touch(view, MotionEvent.ACTION_UP, x);
    }

    /** Drags the finger from x towards the left, in steps of a fifth of the view's width. */
    private static void drag(View view, float x, int steps) {
        touch(view, MotionEvent.ACTION_DOWN, x);
        // With a width of 1000, a start x of 500 and 3 steps, the moves go to 300, 100 and -100,
        // and the finger lifts at -100.
        for (int i = 1; i <= steps; i++) touch(view, MotionEvent.ACTION_MOVE, x - i * view.getWidth() / 5f);
        touch(view, MotionEvent.ACTION_UP, x - steps * view.getWidth() / 5f);
    }
}
