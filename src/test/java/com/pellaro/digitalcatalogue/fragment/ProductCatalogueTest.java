package com.pellaro.digitalcatalogue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.digitalcatalogue.BackendTestSupport;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.plexussquaredc.util.AppFeatures;
import com.plexussquaredc.util.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductCatalogueTest extends BackendTestSupport {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppProperty.orderedCart.clear();
        QueryCartFragment.itemData.clear();
        Constants.productsToDisplay.clear();
        AppProperty.buyerStockVisibility = "true";
        ClientConfig.createQuoteStockRequest = false;
        UILApplication.setAppFeatures(new Gson().fromJson("{\"show_cart_options\":true,\"show_itemcode_in_grid\":true,"
                + "\"show_mrp_on_grid\":true,\"show_price_slab\":true,\"show_stock_thumbnail\":true,\"show_grid_title\":true,"
                + "\"product_data_additional_field_to_show_in_grid\":\"Fabric,Capacity\",\"features\":[\"show_product_quick_cart\"]}",
                AppFeatures.class));
    }

    private RecyclerView open(int layout) throws InterruptedException {
        PreferenceManager.setIntPreference(context, "ImageGridDefaultLayoutt", layout);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.product_rv);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheProductsInTheDetailedStyle() throws Exception {
        RecyclerView list = open(1);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Cotton Shirt", text(list, 0, R.id.name));
        assertEquals("SH-201", text(list, 0, R.id.itemcode));
        assertTrue(text(list, 0, R.id.price), text(list, 0, R.id.price).contains("450"));
    }
}
