/*
 * Loads every product on a background thread, then shows Constants.productsToDisplay in a
 * two-column grid. The adapter is built only after loading, and its positions index that shared
 * list directly. Selection mode lives in the static MULTILISTMODE flag: a long press on a row
 * turns it on, and row taps then go to the adapter's addSelection. Row listeners are set when a
 * row is attached and removed when it is detached. Taps on views inside a row reach OnClickItem,
 * which handles only the product image.
 */
package com.pellaro.digitalcatalogue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.FullScreenImageActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.updated.view.adapter.ProductMainGridAdapter;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;

/**
 * The grid of products found by an image search: lists the products (Constants.productsToDisplay)
 * with ProductMainGridAdapter. A long press starts the selection of several products, a tap then
 * adds or removes a product; a tap on a product's image shows its images full screen.
 */
public class ImageSearchGridFragment extends Fragment implements RecyclerListner {

    /**
     * Static, so other classes can read it; it is reset to false each time the view is created.
     */
    public static boolean MULTILISTMODE = false;
    private static boolean defaultMenuHidden = false;

    private final WebServices mWs = new WebServices();
    private RecyclerView mProductRv;
    private ProgressBar mLoading;
    private TextView mEmptyTv;
    private ProductMainGridAdapter mAdapter;

    /** Hides the grid's own menu while products are selected, and shows it again. */
    public static void hideDefaultMenu(boolean hide) {
        // This only records the flag; unlike ProductViewPagerFragment's version, it does not
        // rebuild any options menu.
        defaultMenuHidden = hide;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_view_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Resets selection mode so a new grid does not start in a mode left over from an earlier
        // one.
        MULTILISTMODE = false;
        mProductRv = view.findViewById(R.id.product_rv);
        mLoading = view.findViewById(R.id.loading);
        mEmptyTv = view.findViewById(R.id.empty_tv);
        mProductRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Rows are recycled, so listeners are set on attach and removed on detach. The position is
        // looked up at click time, which makes a recycled row report its current position.
        mProductRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                row.setOnLongClickListener(v -> {
                    int position = mProductRv.getChildAdapterPosition(v);
                    // Without an adapter position, the long press is not consumed.
                    if (position == RecyclerView.NO_POSITION) return false;
                    MULTILISTMODE = true;
                    hideDefaultMenu(true);
                    // Setting MULTILISTMODE first makes later row taps go to addSelection.
                    mAdapter.addSelection(position, true);
                    return true;
                });
                row.setOnClickListener(v -> {
                    int position = mProductRv.getChildAdapterPosition(v);
                    // Outside selection mode, a tap on the row itself does nothing here.
                    if (MULTILISTMODE && position != RecyclerView.NO_POSITION) mAdapter.addSelection(position, false);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
                row.setOnLongClickListener(null);
                row.setOnClickListener(null);
            }
        });
        Handler main = new Handler(Looper.getMainLooper());
        // The web call runs off the main thread, and the result is posted to the main looper
        // before any view is changed.
        new Thread(() -> {
            boolean loaded = mWs.getAllProductsBySearch("", "", "Name");
            main.post(() -> showProducts(loaded));
        }).start();
    }

    private void showProducts(boolean loaded) {
        // The view may have been destroyed while the load ran.
        if (getView() == null) return;
        mLoading.setVisibility(View.GONE);
        // The adapter wraps the shared list itself, so it shows whatever the load left there, even
        // after a failed load.
        mAdapter = new ProductMainGridAdapter(Constants.productsToDisplay, this);
        mProductRv.setAdapter(mAdapter);
        if (!loaded || Constants.productsToDisplay.isEmpty()) {
            // A failed load shows the fetch-error text, and an empty successful load shows the
            // no-data text.
            mEmptyTv.setText(loaded ? MessageList.no_data_found : MessageList.error_fetching_data);
            mEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    /** The ids of the products selected. */
    public ArrayList<Integer> getSelectedIds() {
        return mAdapter.getSelectedIds();
    }

    @Override
    public void OnClickItem(View view, int pos) {
        // Only the product image is handled; other child views are ignored.
        if (view.getId() == R.id.product_iv && pos != RecyclerView.NO_POSITION) {
            showImages(requireActivity(), Constants.productsToDisplay.get(pos));
        }
    }

    /** Opens the product's images (its main image, then its other images) full screen. */
    public static void showImages(android.app.Activity activity, Product product) {
        // The main image comes first, then the comma-separated extra images.
        ArrayList<String> urls = new ArrayList<>();
        urls.add(AppProperty.IMAGEPATH + product.getImageURL());
        // Each name is trimmed and blanks are dropped: "a.jpg, ,b.jpg" gives IMAGEPATH+"a.jpg" and
        // IMAGEPATH+"b.jpg". The main image is added even when its URL is empty.
        for (String name : product.getMultiImageUrl().split(",")) {
            if (!name.trim().isEmpty()) urls.add(AppProperty.IMAGEPATH + name.trim());
        }
        // Position 0 opens the viewer on the main image.
        activity.startActivity(new Intent(activity, FullScreenImageActivity.class)
                .putExtra(Constants.Extra.IMAGE_URLS, urls)
                .putExtra(Constants.Extra.IMAGE_POSITION, 0));
    }
}
