/*
 * Checks the product grid that ImageSearchGridFragment shows in MainActivity after its menu item
 * is clicked, reusing the row and text helpers of ProductCatalogueTest. open clears the static
 * display list, installs the given features and stores the row style in the
 * ImageGridDefaultLayoutt preference. It then builds MainActivity, clicks the menu item and waits
 * until the list has a ProductMainGridAdapter with rows. main is static so the test can pass the
 * built activity to nextScreen. The test covers style-dependent fields, opening images full
 * screen, and the long-press selection mode, whose count and mode flag are static.
 */
package com.pellaro.digitalcatalogue.fragment;

import static com.pellaro.digitalcatalogue.fragment.ProductCatalogueTest.row;
import static com.pellaro.digitalcatalogue.fragment.ProductCatalogueTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellaro.dclist.Constants;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.FullScreenImageActivity;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.updated.view.adapter.ProductMainGridAdapter;
import com.plexussquaredc.util.AppFeatures;
import com.plexussquaredc.util.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** The product grid of ImageSearchGridFragment (ProductMainGridAdapter), opened from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchGridTest extends BackendTestSupport {

    private static MainActivity main;

    private static RecyclerView open(int layout, String features) throws InterruptedException {
        Constants.productsToDisplay.clear();
        UILApplication.setAppFeatures(new Gson().fromJson(features, AppFeatures.class));
        // The row style is read from a stored preference, so it is written before MainActivity
        // starts.
        PreferenceManager.setIntPreference(RuntimeEnvironment.getApplication(), "ImageGridDefaultLayoutt", layout);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_image_grid);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.product_rv);
        // Waiting for a ProductMainGridAdapter, not just any adapter, ties the wait to the grid
        // that the menu opened.
        waitFor(() -> list.getAdapter() instanceof ProductMainGridAdapter && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void listsTheProductsAndSelectsSeveral() throws Exception {
        RecyclerView list = open(1, "{\"show_product_card_layout\":true}");
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Cotton Shirt", text(list, 0, R.id.product_name_iv));
        // open runs again with no features, so this part checks style 2 with default features,
        // code and MRP fields included.
        list = open(2, "{}");
        assertEquals("Steel Bottle", text(list, 2, R.id.product_name_iv));
        assertEquals("BT-202", text(list, 2, R.id.itemcode_tv));
        assertTrue(text(list, 2, R.id.product_price_iv).contains("600.00"));
        assertEquals("\u20B9650.00", text(list, 2, R.id.product_price_mrp_tv));

        // a tap on an image shows the product's images full screen
        row(list, 1).findViewById(R.id.product_iv).performClick();
        Intent images = nextScreen(main);
        assertEquals(FullScreenImageActivity.class.getName(), images.getComponent().getClassName());
        // The full-screen screen receives a one-item list holding that product's image URL.
        assertEquals(Collections.singletonList(Constants.productsToDisplay.get(1).getImageURL()),
                images.getStringArrayListExtra(Constants.Extra.IMAGE_URLS));

        // long press starts the selection; a tap takes a product out by its id
        row(list, 0).performLongClick();
        row(list, 2).performLongClick();
        ProductMainGridAdapter adapter = (ProductMainGridAdapter) list.getAdapter();
        // getSelectedIds answers product ids in the order they were picked, not positions.
        assertEquals(Arrays.asList(201, 202), adapter.getSelectedIds());
        row(list, 0).performClick();
        // Once selection has started, a plain tap takes the product out of the selection instead
        // of opening it.
        assertEquals(Collections.singletonList(202), adapter.getSelectedIds());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.checkbox).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.checkbox).getVisibility());
        row(list, 2).performClick();
        // Unselecting the last product leaves the static count at zero and switches the fragment's
        // multi-select mode off.
        assertEquals(0, ProductMainGridAdapter.selectedCount());
        assertFalse(ImageSearchGridFragment.MULTILISTMODE);
    }
}
