/*
 * Loads every product on a background thread, copies the loaded list into this fragment's own
 * list, and shows it through the adapter, which reports button taps to OnClickItem with the row
 * position. Quantities are read and written through formCart(), which picks one of
 * FormDataCollectionActivity's static carts by ProductListActivity.TYPE; when TYPE names none of
 * them, the CartManager singleton is used instead. ProductListActivity must therefore set TYPE
 * before this fragment is created. After each accepted change the row is redrawn and the main
 * activity's menu is refreshed.
 */
package com.pellaro.digitalcatalogue.form;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellaro.dclist.Constants;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.adapter.TclProductListStockAdapter;
import com.pellaro.digitalcatalogue.base.CartManager;
import com.pellaro.digitalcatalogue.dialog.OnlyQuantityDialog;
import com.pellaro.digitalcatalogue.network.model.StockList;
import com.pellaro.listner.RecyclerListner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The product list with each product's stock per godown and rack: loads the products from the
 * server and lists them with TclProductListStockAdapter. Its add and remove buttons change the
 * cart (the form cart that ProductListActivity.TYPE names, else the order cart); a tap on the
 * quantity asks for it (OnlyQuantityDialog).
 */
public class TclStockFragment extends Fragment implements RecyclerListner {

    /**
     * getAllProductsBySearch only returns whether loading succeeded; showProducts then reads the
     * products from Constants.productsToDisplay.
     */
    private final WebServices mWs = new WebServices();
    /**
     * The fragment's own copy of the loaded products, so adapter positions index a list that only
     * changes when showProducts refills it.
     */
    private final ArrayList<Product> mProducts = new ArrayList<>();
    private TclProductListStockAdapter mAdapter;
    private ProgressBar mLoading;
    private TextView mEmptyTv;

    /** Taps on a product's godown stock rows. */
    public interface RecyclerListener {
        /**
         * Gets the tapped stock row and its position.
         */
        void OnClickItem(StockList stockList, int pos);

        void OnClickView(View v, int position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same layout as the other product lists: a RecyclerView product_rv, a progress bar
        // loading and a text empty_tv.
        return inflater.inflate(R.layout.fragment_product_view_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView productRv = view.findViewById(R.id.product_rv);
        mLoading = view.findViewById(R.id.loading);
        mEmptyTv = view.findViewById(R.id.empty_tv);
        productRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment as its listener, so taps inside a row arrive in
        // OnClickItem.
        mAdapter = new TclProductListStockAdapter(this);
        productRv.setAdapter(mAdapter);
        Handler main = new Handler(Looper.getMainLooper());
        // The web call runs off the main thread, and its result is posted back to the main looper,
        // because views may only be changed there.
        new Thread(() -> {
            boolean loaded = mWs.getAllProductsBySearch("", "", "Name");
            main.post(() -> showProducts(loaded));
        }).start();
    }

    private void showProducts(boolean loaded) {
        // The view may have been destroyed while the thread ran; in that case nothing is touched.
        if (getView() == null) return;
        mLoading.setVisibility(View.GONE);
        mProducts.clear();
        // Whatever Constants.productsToDisplay holds is copied even when loading failed; only the
        // message below tells the two cases apart.
        mProducts.addAll(Constants.productsToDisplay);
        mAdapter.setData(mProducts);
        if (!loaded || mProducts.isEmpty()) {
            // A failed load shows the fetch-error text, and a successful load with no products
            // shows the no-data text.
            mEmptyTv.setText(loaded ? MessageList.no_data_found : MessageList.error_fetching_data);
            mEmptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnClickItem(View view, int pos) {
        // NO_POSITION is -1, which would make mProducts.get throw.
        if (pos == RecyclerView.NO_POSITION) return;
        int id = view.getId();
        Product product = mProducts.get(pos);
        // All four add buttons step up from the current quantity of whichever cart is active.
        if (id == R.id.add || id == R.id.add_product_btn || id == R.id.addMulti || id == R.id.addStock) {
            setQuantity(product, CartManager.stepUp(product, quantity(product)));
        } else if (id == R.id.sub) {
            setQuantity(product, CartManager.stepDown(product, quantity(product)));
        } else if (id == R.id.edtQty || id == R.id.quantityTextSwitcher) {
            // The dialog's positive callback redraws the row itself, so this branch returns before
            // cartChanged.
            askQuantity(mProducts.get(pos), pos);
            return;
        } else {
            return;
        }
        cartChanged(pos);
    }

    /** The form cart that ProductListActivity.TYPE names, or null for the order cart. */
    public static HashMap<Integer, CreateQuoteData> formCart() {
        // ROOT locale lowercasing lets "Display" or "SALES" match regardless of the device
        // language; the empty default TYPE falls through to null.
        switch (ProductListActivity.TYPE.toLowerCase(Locale.ROOT)) {
            case "display":
                return FormDataCollectionActivity.displayCart;
            case "scheme":
                return FormDataCollectionActivity.schemeCart;
            case "sales":
                return FormDataCollectionActivity.soCart;
            default:
                return null;
        }
    }

    private static double quantity(Product product) {
        HashMap<Integer, CreateQuoteData> cart = formCart();
        if (cart == null) return CartManager.getInstance().getQuantity(product);
        CreateQuoteData line = cart.get(product.getProductId());
        // setQuantity writes exactly one order item per line, so the first item holds the
        // quantity; a product with no line counts as 0.
        return line == null ? 0 : line.getOrderItems().get(0).quantity;
    }

    /** Puts the product's line in the cart that TYPE names, as CartManager does for the order cart. */
    private static boolean setQuantity(Product product, double quantity) {
        HashMap<Integer, CreateQuoteData> cart = formCart();
        if (cart == null) return CartManager.getInstance().setQuantity(product, quantity);
        // Zero or a negative quantity removes the line and counts as accepted, without the
        // CartManager.allows check.
        if (quantity <= 0) {
            cart.remove(product.getProductId());
            return true;
        }
        // A refused quantity leaves the cart as it was; OnClickItem ignores the result and still
        // redraws the row.
        if (!CartManager.allows(product, quantity)) return false;
        CreateQuoteData line = new CreateQuoteData();
        // The int cast truncates, so 2.5 is stored as 2; the old line is replaced, not merged.
        line.getOrderItems().add(new CreateQuoteData.OrderItem(product.getProductId(), (int) quantity));
        cart.put(product.getProductId(), line);
        return true;
    }

    private void cartChanged(int pos) {
        // The main activity's menu is refreshed only while MainActivity.mainActivity is set.
        mAdapter.notifyItemChanged(pos);
        if (MainActivity.mainActivity != null) {
            MainActivity.mainActivity.refreshMenu();
        }
    }

    private void askQuantity(Product product, int pos) {
        // The dialog is given the product's first ProductData, so the product needs at least one.
        OnlyQuantityDialog.newInstance(product, product.getProductDataList().get(0), new OnlyQuantityDialog.DialogDissmissListener() {
            @Override
            public void onPositive(double qty) {
                // The row is redrawn only when the typed quantity was accepted.
                if (setQuantity(product, qty)) cartChanged(pos);
            }

            @Override
            public void onNegative() {
            }
        }).show(getChildFragmentManager(), "quantity");
    }
}
