/*
 * Loads every product on a background thread. On the main thread it then publishes the products to
 * ProductManager, both as an id-keyed SparseArray and as a display copy, and lists
 * Constants.productsToDisplay with MyItemRecyclerViewAdapter. Selection state is static
 * (MULTILISTMODE and defaultMenuHidden). The static mFragment points at the instance whose view
 * exists, so the static hideDefaultMenu can invalidate that fragment's activity menu.
 * onPrepareOptionsMenu then shows either the clear-selection item or the other items. OnClickItem
 * dispatches on the tapped view's id: cart changes, a quantity dialog, slab, stock or detail
 * dialogs, or the full-screen images.
 */
package com.pellaro.digitalcatalogue.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.PriceSlab;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.ProductData;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.base.CartManager;
import com.pellaro.digitalcatalogue.base.ProductManager;
import com.pellaro.listner.RecyclerListner;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;

/**
 * The product catalogue: loads the products from the server, keeps them for the rest of the app
 * (Constants.productsToDisplay, ProductManager) and lists them in the row style of the saved
 * "ImageGridDefaultLayoutt" preference. Its rows change the cart; a long press on a row starts
 * the selection of several products.
 */
public class ProductViewPagerFragment extends Fragment implements RecyclerListner {

    /**
     * True while rows are being selected; while it is set, OnClickItem turns every tap into a
     * selection change.
     */
    public static boolean MULTILISTMODE = false;
    /**
     * Read by onPrepareOptionsMenu: while true, only the clear-selection item is shown.
     */
    private static boolean defaultMenuHidden = false;
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the static hideDefaultMenu reaches the
     * fragment that is currently showing.
     */
    private static ProductViewPagerFragment mFragment;

    private final WebServices mWs = new WebServices();
    private RecyclerView mProductRv;
    private ProgressBar mLoading;
    private TextView mEmptyTv;
    private MyItemRecyclerViewAdapter mAdapter;

    /** Hides the screen's own menu while products are selected, and shows it again. */
    public static void hideDefaultMenu(boolean hide) {
        defaultMenuHidden = hide;
        if (mFragment != null && mFragment.getActivity() != null) {
            // Invalidating makes the activity call onPrepareOptionsMenu again, which swaps which
            // items are visible.
            mFragment.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are
        // not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_view_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must be set before any long press can call hideDefaultMenu.
        mFragment = this;
        MULTILISTMODE = false;
        // Both flags are reset so a recreated view starts with the normal menu and no selection.
        defaultMenuHidden = false;
        mProductRv = view.findViewById(R.id.product_rv);
        mLoading = view.findViewById(R.id.loading);
        mEmptyTv = view.findViewById(R.id.empty_tv);
        // Row style 1 (the detailed list) until the user has chosen one.
        if (PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") == 0) {
            PreferenceManager.setIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt", 1);
        }
        int layout = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt");
        // Row styles 3, 5 and 8 use a two-column grid; every other style, such as the default 1,
        // uses a single-column list.
        mProductRv.setLayoutManager(layout == 3 || layout == 5 || layout == 8
                ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        // Long-press listeners are added on attach and removed on detach; the position is read at
        // press time, so recycled rows report their current position.
        mProductRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                row.setOnLongClickListener(v -> {
                    startSelection(mProductRv.getChildAdapterPosition(v));
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
                row.setOnLongClickListener(null);
            }
        });
        loadProducts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only clears the reference if it still points here, so a newer instance set by its own
        // onViewCreated is not lost.
        if (mFragment == this) mFragment = null;
    }

    private void loadProducts() {
        // The spinner is shown and any earlier empty message hidden before reloading.
        mLoading.setVisibility(View.VISIBLE);
        mEmptyTv.setVisibility(View.GONE);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean loaded = mWs.getAllProductsBySearch("", "", "Name");
            // The network call stays off the main thread; the result is posted back because views
            // may only be changed on the main thread.
            main.post(() -> showProducts(loaded));
        }).start();
    }

    private void showProducts(boolean loaded) {
        // The view may have been destroyed while the load ran.
        if (getView() == null) return;
        mLoading.setVisibility(View.GONE);
        // Keyed by product id; if two products share an id, the later one wins.
        SparseArray<Product> products = new SparseArray<>();
        for (Product product : Constants.productsToDisplay) {
            products.put(product.getProductId(), product);
        }
        ProductManager.getInstance().setProductList(products);
        // A copy, so the display list held by ProductManager is not changed by later changes to
        // Constants.productsToDisplay.
        ProductManager.getInstance().setProductListDisplay(new ArrayList<>(Constants.productsToDisplay));
        // Adapter positions index Constants.productsToDisplay directly, which OnClickItem relies
        // on.
        mAdapter = new MyItemRecyclerViewAdapter(Constants.productsToDisplay, this);
        mProductRv.setAdapter(mAdapter);
        if (!loaded || Constants.productsToDisplay.isEmpty()) {
            mEmptyTv.setText(loaded ? MessageList.no_data_found : MessageList.error_fetching_data);
            mEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    private void startSelection(int position) {
        // Rows without an adapter position start no selection.
        if (position == RecyclerView.NO_POSITION) return;
        // The flag is set before the menu is invalidated, so onPrepareOptionsMenu and later taps
        // see selection mode.
        MULTILISTMODE = true;
        hideDefaultMenu(true);
        mAdapter.addSelection(position, true);
    }

    /** The ids of the products selected. */
    public ArrayList<Integer> getSelectedIds() {
        return mAdapter.getSelectedIds();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.product_selection_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // The clear-selection item is visible exactly when defaultMenuHidden is true, and
            // every other item exactly when it is false.
            item.setVisible(item.getItemId() == R.id.item_clear_selection ? defaultMenuHidden : !defaultMenuHidden);
        }
        if (defaultMenuHidden && mAdapter != null) {
            // The clear-selection title shows the current selected count through the
            // clear_selection string.
            menu.findItem(R.id.item_clear_selection).setTitle(getString(R.string.clear_selection, mAdapter.getSelectedCount()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_clear_selection) {
            // The order is: clear the adapter's selection, leave selection mode, then restore the
            // normal menu.
            mAdapter.removeSelection();
            MULTILISTMODE = false;
            hideDefaultMenu(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnClickItem(View view, int pos) {
        // The product is looked up before the mode check, so pos must be a valid index into
        // Constants.productsToDisplay.
        Product product = Constants.productsToDisplay.get(pos);
        int id = view.getId();
        if (MULTILISTMODE) {
            mAdapter.addSelection(pos, false);
            // The menu is refreshed only if selection mode is still on after addSelection; this
            // also updates the count in the clear-selection title.
            if (MULTILISTMODE) hideDefaultMenu(true);
            return;
        }
        // All of these add buttons increase the cart by CartManager's step; addStock does the
        // same.
        if (id == R.id.add || id == R.id.add_product_btn || id == R.id.add_button_image_view || id == R.id.addMulti) {
            CartManager.getInstance().increase(product);
        } else if (id == R.id.sub) {
            CartManager.getInstance().decrease(product);
        } else if (id == R.id.addStock) {
            CartManager.getInstance().increase(product);
        } else if (id == R.id.edtQty || id == R.id.quantityTextSwitcher) {
            askQuantity(product, pos);
            return;
        } else if (id == R.id.price_slab) {
            showSlabs(product);
            return;
        } else if (id == R.id.stock_image || id == R.id.stock_lyt) {
            showStock(product);
            return;
        } else if (id == R.id.image || id == R.id.product_iv) {
            ImageSearchGridFragment.showImages(requireActivity(), product);
            return;
        } else {
            showDetails(product);
            return;
        }
        // Only the increase and decrease branches reach this point; the others return after
        // opening their dialog.
        cartChanged(pos);
    }

    private void cartChanged(int pos) {
        mAdapter.notifyItemChanged(pos);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.refreshMenu();
        }
    }

    private void askQuantity(Product product, int pos) {
        // The id gives the field a fixed view id; it accepts decimal numbers.
        EditText quantity = new EditText(requireContext());
        quantity.setId(R.id.quantity_edt);
        quantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The field starts with the current cart quantity, formatted by Util.convertQuantity.
        quantity.setText(Util.convertQuantity(String.valueOf(CartManager.getInstance().getQuantity(product))));
        new AlertDialog.Builder(requireContext())
                .setTitle(product.getName())
                .setView(quantity)
                .setPositiveButton(R.string.submit, (dialog, which) -> {
                    String typed = quantity.getText().toString().trim();
                    // Empty input or a quantity that CartManager refuses shows the refusal message
                    // with the first variant's minimum quantity and the step. The step is max(1,
                    // multiplexer), so a multiplexer of 0 is shown as 1.
                    if (typed.isEmpty() || !CartManager.getInstance().setQuantity(product, Double.parseDouble(typed))) {
                        mWs.displayMessage(null, getString(R.string.quantity_refused,
                                Util.convertQuantity(String.valueOf(Util.getVarientLevelMinQty(product.getProductDataList().get(0)))),
                                Util.convertQuantity(String.valueOf(Math.max(1, product.getMultiplexer())))), 2);
                        // The dialog closes either way; on refusal the cart and row stay
                        // unchanged.
                        return;
                    }
                    cartChanged(pos);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showSlabs(Product product) {
        StringBuilder text = new StringBuilder();
        // Only the first variant's price slabs are listed, one line per slab.
        for (PriceSlab slab : product.getProductDataList().get(0).getPriceSlabList()) {
            text.append(getString(R.string.slab_line, slab.getMin(), slab.getMax(), Util.addCurrencySymbol(), slab.getPrice())).append('\n');
        }
        showMessage(product.getName(), text.toString().trim());
    }

    private void showStock(Product product) {
        StringBuilder text = new StringBuilder();
        for (ProductData data : product.getProductDataList()) {
            // Trimming covers an empty size or color: "" + " " + "Red" gives "Red".
            text.append((data.getSizeUnitValue() + " " + data.getColor()).trim()).append(": ")
                    .append(Util.convertQuantity(String.valueOf(data.getStock()))).append('\n');
        }
        showMessage(product.getName(), text.toString().trim());
    }

    private void showDetails(Product product) {
        // The item code and description go on two lines; trim drops the outer whitespace left when
        // either is empty.
        showMessage(product.getName(), String.format("%s\n%s", product.getItemCode(), product.getDescription()).trim());
    }

    private void showMessage(String title, String message) {
        // One OK button that only closes the dialog.
        new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
