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
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        RecyclerView strip = activity.findViewById(R.id.image_strip);

        assertEquals(3, pager.getAdapter().getCount());
        TextView watermark = pager.getChildAt(0).findViewById(R.id.watermark_tv);
        assertEquals(View.VISIBLE, watermark.getVisibility());
        assertEquals("Asha Rao", watermark.getText().toString());
        assertEquals(3, strip.getAdapter().getItemCount());

        View third = strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageViewproduct);
        third.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void otherMerchantsShowNoWatermark() {
        Intent intent = new Intent().putStringArrayListExtra(Constants.Extra.IMAGE_URLS,
                new ArrayList<>(Arrays.asList(backend.url() + "a.png")));
        FullScreenImageActivity activity = Robolectric.buildActivity(FullScreenImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertFalse(pager.getChildAt(0).findViewById(R.id.watermark_tv).isShown());
        assertTrue(activity.findViewById(R.id.image_strip).isShown());
    }
}
