/*
 * Binds products to rows of a RecyclerView, all built from one stock-oriented item layout, and
 * passes most taps back through a single RecyclerListner as the tapped view plus the holder's
 * current adapter position. Each row is filled from its Product together with many global flags,
 * merchant path checks, app features and the static carts picked by ProductListActivity.TYPE. So
 * the same product can render differently by role, price mode and list type. setData replaces the
 * list that getItemCount counts, but binding also reads Constants.productsToDisplay at the same
 * position, so the two lists have to stay aligned. Selection lives on the shared product objects
 * and in an id list kept here, which a static count method reads through the last constructed
 * adapter.
 */
package com.pellaro.digitalcatalogue.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.dclist.PriceSlab;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.ProductData;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.form.ProductListActivity;
import com.pellaro.digitalcatalogue.form.TclStockFragment;
import com.pellaro.digitalcatalogue.fragment.ImageSearchGridFragment;
import com.pellaro.digitalcatalogue.fragment.ProductViewPagerFragment;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.network.model.StockList;
import com.pellaro.listner.RecyclerListner;
import com.plexussquaredc.util.AdditionalDetails;
import com.plexussquaredc.util.CircleButton;
import com.plexussquaredc.util.CommonUtils;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TclProductListStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * HTML suffix put after the first size's value whenever a product has more than one size. It
     * is rendered through Html.fromHtml, so the row shows one value plus a marker that more exist.
     */
    private final String more = Util.getHtmlMoreTag();
    /**
     * Used here only to set the typeface over each inflated row and to show the removal message
     * from the remove-stock button.
     */
    private final WebServices mWs = new WebServices();
    /**
     * Built once in the constructor and reused for every image load in this adapter, the main
     * image and the prefetched extra images alike.
     */
    private final DisplayImageOptions options;
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Owned by the adapter: setData clears it and copies the given products in, and getItemCount
     * reports its size. Binding also indexes Constants.productsToDisplay with the same position.
     */
    private final ArrayList<Product> mProductList;
    /**
     * Product ids currently selected for multi-select mode. addSelection adds and removes entries,
     * removeSelection clears the list, and getSelectedCount reports its size.
     */
    private final ArrayList<Integer> mSelectedProductIds;

    /**
     * Scratch value overwritten on every bind and in the add and remove click handlers. It holds
     * whichever product was handled last, so it only means something right after it is assigned.
     */
    private Integer selectedProductId = 0;
    /**
     * Static reference to the most recently constructed adapter, assigned in the constructor.
     * selectedCount reads through it, so if two adapters exist only the newer one's selection is
     * counted.
     */
    private static TclProductListStockAdapter mItemAdapter;
    /**
     * Recomputed on every bind: it starts true and turns false when Constants.productData holds
     * more than one entry for the product id. It picks the single quantity controls over the multi
     * button.
     */
    private boolean addAll;
    /**
     * Zero lets the cart layout and out-of-stock overlay show; any other value hides them. It
     * starts from the "selected_store" preference and binding rewrites it per product while a
     * category is selected, so with no category the value left by an earlier bind carries over.
     */
    private int mStoreOption;
    /**
     * Receives every forwarded tap as the view plus position. The caller must tell the actions
     * apart by the view it is given.
     */
    private final RecyclerListner mRecyclerListener;


    /**
     * Makes this instance the one the static selectedCount reads, then sets up the lists, image
     * options and store option.
     */
    public TclProductListStockAdapter(RecyclerListner recyclerListner) {
        mItemAdapter = this;
        mSelectedProductIds = new ArrayList<>();
        mProductList = new ArrayList<>();
        mRecyclerListener = recyclerListner;
        // Empty or failed image URLs show the error drawable. The view is cleared before each load
        // so a recycled row does not flash the previous product's image, results are cached on
        // disk, EXIF orientation is honoured, and images fade in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        // A value read here only matters until the first bind with a selected category, which
        // recomputes it per product.
        mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
        // A restricted selected category forces the non-cart option for the whole adapter from the
        // start. With no category selected the preference value is kept as is.
        if (!AppProperty.selCat.equalsIgnoreCase("")) {
            if (Util.isCartRestricted(AppProperty.selCat)) {
                mStoreOption = 1;
            }
        }
    }

    /**
     * Returns 0 when no adapter has been constructed yet. Otherwise it returns the id-list size of
     * the adapter built last.
     */
    public static int selectedCount() {
        if (mItemAdapter != null) {
            return mItemAdapter.getSelectedCount();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout and viewType is never looked at, so all rows share
        // one ViewHolderSingle shape.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.products_layout_item_stock, parent, false);
        return new ViewHolderSingle(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

            // Indexes by the holder's adapter position instead of the position argument. The same
            // index is used below for Constants.productsToDisplay, so the adapter list and that
            // shared list must hold the same products in the same order.
            final Product p = mProductList.get(holder.getAdapterPosition());
            // While a category is selected, the store option is worked out per product. A
            // restricted category or a PDF-type product gets 1 (no cart); every other product
            // falls back to the preference value.
            if (!AppProperty.selCat.equalsIgnoreCase("")) {

                if (Util.isCartRestricted(p.getCategory()) || Util.getProductType(p).equalsIgnoreCase(
                        UILApplication.getAppContext().getString(R.string.pdf))) {
                    mStoreOption = 1;
                } else {
                    mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
                }
            }
            // Cart controls appear only when all four hold: store option 0, the cart-options
            // feature on, an unrestricted category, and a product type other than PDF. The same
            // test is used again at the end of binding to hide the stock and price layouts.
            if (mStoreOption == 0 && UILApplication.getAppFeatures().isShow_cart_options() && !Util.isCartRestricted(p.getCategory()) && !Util.getProductType(p).equalsIgnoreCase(
                    UILApplication.getAppContext().getString(R.string.pdf))) {
                ((ViewHolderSingle) holder).singleSizeLayout.setVisibility(View.VISIBLE);
            } else {

                // When the cart layout is hidden, a grid layout preference of 1 keeps its space
                // with INVISIBLE, except for one merchant path that collapses it. Any other
                // preference value collapses it with GONE.
                if (PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") == 1) {
                    if (ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                        ((ViewHolderSingle) holder).singleSizeLayout.setVisibility(View.GONE);
                    } else {
                        ((ViewHolderSingle) holder).singleSizeLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ((ViewHolderSingle) holder).singleSizeLayout.setVisibility(View.GONE);
                }
            }

            // The checkbox mirrors the product's selected flag, which addSelection,
            // removeSelection and removeAll set on the shared product objects.
            if (!p.isSelected()) {
                ((ViewHolderSingle) holder).checkbox.setVisibility(View.GONE);
            } else {
                ((ViewHolderSingle) holder).checkbox.setVisibility(View.VISIBLE);
            }
            // Only one merchant path gets the trial, subscription and expiry controls; every other
            // path hides the expiry and trial views.
            if (ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                if (p.getType().equalsIgnoreCase("Purchase")) {
                    // State 0 shows the trial button only when the "Free Trial Days" detail parses
                    // to more than zero. For example "7" gives "Try Now for 7 Days", while an
                    // empty or "0" value hides it. A non-numeric value makes Integer.parseInt
                    // throw out of the bind.
                    if (p.getShowTryNow() == 0) {
                        String freeTrialDays = Util.hasAdditionalDetails(p.getAdditionalDetails(), "Free Trial Days");
                        if (!TextUtils.isEmpty(freeTrialDays) && Integer.parseInt(freeTrialDays) > 0) {
                            ((ViewHolderSingle) holder).mFreeTrial.setText(String.format("Try Now for %s Days", freeTrialDays));
                            ((ViewHolderSingle) holder).mFreeTrial.setVisibility(View.VISIBLE);

                        } else {
                            ((ViewHolderSingle) holder).mFreeTrial.setText("Try Now");
                            ((ViewHolderSingle) holder).mFreeTrial.setVisibility(View.GONE);
                        }
                        ((ViewHolderSingle) holder).mFreeTrial.setEnabled(true);
                    } else if (p.getShowTryNow() == 1) {

                        ((ViewHolderSingle) holder).mFreeTrial.setText(R.string.go_to_notes);
                        ((ViewHolderSingle) holder).mFreeTrial.setEnabled(true);
                        ((ViewHolderSingle) holder).mFreeTrial.setVisibility(View.VISIBLE);

                    } else if (p.getShowTryNow() == 2) {
                        ((ViewHolderSingle) holder).mFreeTrial.setText("Expired");
                        ((ViewHolderSingle) holder).mFreeTrial.setEnabled(false);
                        ((ViewHolderSingle) holder).mFreeTrial.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolderSingle) holder).mFreeTrial.setVisibility(View.GONE);
                    }

                    // Purchase type 1 with state 0 or 1 hides both the trial button and the cart
                    // layout. Otherwise the add button is relabelled from the "Subscription Days"
                    // detail, for example "30" becomes "Subscribe for 30 Days", with caps turned
                    // off so the text shows as written.
                    if (p.getTypeofpurchase() == 1 && (p.getShowTryNow() == 0 || p.getShowTryNow() == 1)) {
                        ((ViewHolderSingle) holder).mFreeTrial.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).singleSizeLayout.setVisibility(View.GONE);
                    } else {

                        String subDays = Util.hasAdditionalDetails(p.getAdditionalDetails(), "Subscription Days");
                        ((ViewHolderSingle) holder).mAddButtonDirectSingle.setText(String.format("Subscribe for %s Days", subDays));
                        ((ViewHolderSingle) holder).mAddButtonDirectSingle.setAllCaps(false);
                    }
                    // The expiry line joins the expire_on string and the date part returned by
                    // Util.getDateFromDateTime with a space. An empty expiry string hides it.
                    if (!p.getExpireDate().isEmpty()) {
                        ((ViewHolderSingle) holder).mExpireDate.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).mExpireDate.setText(String.format("%s %s",
                                UILApplication.getAppContext().getString(R.string.expire_on),
                                Util.getDateFromDateTime(p.getExpireDate()))
                        );
                    } else {
                        ((ViewHolderSingle) holder).mExpireDate.setVisibility(View.GONE);
                    }
                } else {

                    ((ViewHolderSingle) holder).mExpireDate.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).mFreeTrial.setVisibility(View.GONE);

                    // Non-purchase products under this merchant path also lose the cart layout,
                    // whatever the store option test above decided.
                    if (ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                        ((ViewHolderSingle) holder).singleSizeLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                ((ViewHolderSingle) holder).mExpireDate.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).mFreeTrial.setVisibility(View.GONE);
            }

            // A new layout manager and nested adapter are created on every bind and set on the
            // recycled inner list, replacing the previous product's godown rows.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UILApplication.getAppContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ArrayList<StockList> stockList = new ArrayList<>();
            // Each godown entry is changed in place on the product's own list. Its product id is
            // set, PDID becomes the first size's id, ID becomes the stock id, the update flag is
            // set, and the warning is reset to "0". A non-empty godown list therefore needs at
            // least one size, or get(0) throws.
            if (p.getGodownList() != null) {
                if (p.getGodownList().size() > 0) {
                    for (StockList g : p.getGodownList()) {
                        g.setProductID(String.valueOf(p.productId));
                        g.setPDID(String.valueOf(p.getProductDataList().get(0).getId()));
                        g.setID(g.getStockId());
                        g.setUpdateStock(true);
                        g.setStockWarning("0");
                        stockList.add(g);
                    }
                    if(stockList.size()>0) {
                        ((ViewHolderSingle) holder).stock_rack_listrv.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).header_layout.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolderSingle) holder).stock_rack_listrv.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).header_layout.setVisibility(View.GONE);
                    }
                } else {
                    ((ViewHolderSingle) holder).stock_rack_listrv.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).header_layout.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolderSingle) holder).stock_rack_listrv.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).header_layout.setVisibility(View.GONE);
            }

            // The nested stock adapter gets empty callbacks, so taps inside the godown list are
            // not forwarded to mRecyclerListener.
            StockTakingListAdapter mStockAdapter = new StockTakingListAdapter(UILApplication.getAppContext(), stockList, new TclStockFragment.RecyclerListener() {
                @Override
                public void OnClickItem(StockList stockList, int pos) {

                }

                @Override
                public void OnClickView(View v,int position) {
                }
            });

            ((ViewHolderSingle) holder).stock_rack_listrv.setLayoutManager(linearLayoutManager);
            ((ViewHolderSingle) holder).stock_rack_listrv.setAdapter(mStockAdapter);

            List<String> weightList = new ArrayList<>();
            // The list Util returns replaces the empty one just created, and reverse and clear
            // below change that returned list itself.
            weightList = Util.getProductWeightData(p);
            // The weight spinner needs both a "Weights" additional field and a non-empty weight
            // list. For every buyer role except Customer the order is reversed, for example [250g,
            // 500g, 1kg] becomes [1kg, 500g, 250g], before the spinner adapter wraps it.
            if (Util.hasProductAdditionalField(p, "Weights") && weightList.size() > 0) {

                if(!AppProperty.buyerRole.equalsIgnoreCase("Customer")) {
                    Collections.reverse(weightList);
                }
                ((ViewHolderSingle) holder).mWeightSpinnerLayout.setVisibility(View.VISIBLE);
                ArrayAdapter<String> weightAdapter = new ArrayAdapter<>(UILApplication.getAppContext(), R.layout.spinner_item_white, weightList);
                ((ViewHolderSingle) holder).mWeightSpinner.setAdapter(weightAdapter);

                // Preselects the weight saved on the first cart of the ordered-cart entry,
                // compared case-insensitively. If several entries match, the last one wins. Any
                // failure, such as an entry with no carts, falls back to the first item.
                try {
                    if (AppProperty.orderedCart.get(p.getProductId()) != null) {
                        String weightStr = AppProperty.orderedCart.get(p.getProductId()).getCarts().get(0).getWeight();
                        for (int i = 0; i < weightList.size(); i++) {
                            if (weightList.get(i).equalsIgnoreCase(weightStr)) {
                                ((ViewHolderSingle) holder).mWeightSpinner.setSelection(i);
                            }
                        }
                    } else {
                        ((ViewHolderSingle) holder).mWeightSpinner.setSelection(0);
                    }
                } catch (Exception e) {
                    ((ViewHolderSingle) holder).mWeightSpinner.setSelection(0);
                }
            } else {
                weightList.clear();
                ((ViewHolderSingle) holder).mWeightSpinnerLayout.setVisibility(View.GONE);
            }

            // One merchant path gets a branding spinner with "NO" at index 0 and "YES" at index 1.
            // A saved branding flag of true on the first ordered cart selects index 1; a missing
            // entry or any exception selects 0.
            if (ClientConfig.merchantPath.equalsIgnoreCase("basho")) {
                List<String> brandingList = new ArrayList<>();
                brandingList.add("NO");
                brandingList.add("YES");
                ((ViewHolderSingle) holder).mBrandingSpinnerLayout.setVisibility(View.VISIBLE);
                ArrayAdapter<String> brandingAdapter = new ArrayAdapter<>(UILApplication.getAppContext(), R.layout.spinner_item_white, brandingList);
                ((ViewHolderSingle) holder).mBrandingSpinner.setAdapter(brandingAdapter);

                try {
                    if (AppProperty.orderedCart.get(p.getProductId()) != null) {
                        boolean mBranding = AppProperty.orderedCart.get(p.getProductId()).getCarts().get(0).isBranding();
                        int brandingPosition = mBranding ? 1 : 0;
                        ((ViewHolderSingle) holder).mBrandingSpinner.setSelection(brandingPosition);
                    } else {
                        ((ViewHolderSingle) holder).mBrandingSpinner.setSelection(0);
                    }
                } catch (Exception e) {
                    ((ViewHolderSingle) holder).mBrandingSpinner.setSelection(0);
                }
            } else {
                ((ViewHolderSingle) holder).mBrandingSpinnerLayout.setVisibility(View.GONE);
            }

            // totalStock stays 0 unless the stock module is enabled. The out-of-stock test further
            // down reads it only inside that branch.
            double totalStock = 0;
            if (ClientConfig.enablestockModuleLogin) {
                try {

                    // An empty size list makes get(0) throw. The catch below swallows that,
                    // leaving totalStock at 0 and skipping the stock colouring and summary for
                    // this row.
                    if (p.getProductDataList() == null || p.getProductDataList().get(0) == null) {
                        totalStock = 0;
                    } else {
                        totalStock = p.getTotalAvailableStock();
                    }

                    // Stock visibility is a string flag compared case-insensitively with "true",
                    // not a boolean.
                    if (AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
                        if (UILApplication.getAppFeatures().isShow_stock_thumbnail()) {
                            // Thumbnail mode recolours the info icon, add button, multi button,
                            // plus and minus icons and quantity layout by the total stock, using
                            // the thresholds in setStockColor.
                            setStockColor(totalStock, ((ViewHolderSingle) holder).moreInfo, ((ViewHolderSingle) holder).mAddButtonDirectSingle, ((ViewHolderSingle) holder).multi, ((ViewHolderSingle) holder).add, ((ViewHolderSingle) holder).sub, ((ViewHolderSingle) holder).mChangeQuantityLyt);
                        }
                        // The per-size stock summary needs the summary feature and a non-empty
                        // summary field setting. The scroll arrows appear only with more than five
                        // sizes, for example 6 sizes shows them and 5 hides them.
                        if (UILApplication.getAppFeatures().isShow_stock_summary_on_grid() && !UILApplication.getAppFeatures().getStock_summary_field().isEmpty()) {
                            ((ViewHolderSingle) holder).mStockColorSizeLayout.setVisibility(View.VISIBLE);
                            if (p.getProductDataList().size() > 5) {
                                ((ViewHolderSingle) holder).mStockLeftScrollIv.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).mStockRightScrollIv.setVisibility(View.VISIBLE);
                            } else {
                                ((ViewHolderSingle) holder).mStockLeftScrollIv.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).mStockRightScrollIv.setVisibility(View.GONE);
                            }
                            ((ViewHolderSingle) holder).mStockLeftScrollIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((ViewHolderSingle) holder).mStockColorSizeRv.smoothScrollToPosition(0);
                                }
                            });
                            ((ViewHolderSingle) holder).mStockRightScrollIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ((ViewHolderSingle) holder).mStockColorSizeRv.smoothScrollToPosition(p.getProductDataList().size());
                                }
                            });
                            ((ViewHolderSingle) holder).mUpdateProductIb.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Read at click time, so a row that moved after binding
                                    // reports its new position.
                                    mRecyclerListener.OnClickItem(view, holder.getAdapterPosition());
                                }
                            });
                            LinearLayoutManager stockLayoutManager = new LinearLayoutManager(UILApplication.getAppContext());
                            stockLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            ((ViewHolderSingle) holder).mStockColorSizeRv.setLayoutManager(stockLayoutManager);
                            ((ViewHolderSingle) holder).mStockColorSizeRv.setHasFixedSize(true);
                            // The horizontal summary list gets the product's own size list, not a
                            // copy, so changes to those sizes show on its next bind.
                            StockColorSizeAdapter stockColorSizeAdapter = new StockColorSizeAdapter(UILApplication.getAppContext(), p.getProductDataList());
                            ((ViewHolderSingle) holder).mStockColorSizeRv.setAdapter(stockColorSizeAdapter);
                        } else {
                            ((ViewHolderSingle) holder).mStockColorSizeLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the stock block is only logged. totalStock keeps whatever was
                    // set before the failure and binding continues.
                    e.printStackTrace();
                }
                // The out-of-stock overlay needs a single-size product with total stock of zero or
                // less and the overlay feature on. Even then it stays hidden unless the store
                // option is 0, so non-cart rows never show it.
                if (totalStock <= 0 && p.getProductDataList().size() == 1
                        && UILApplication.getAppFeatures().isShow_outofstock_overlap_text()) {
                    ((ViewHolderSingle) holder).mOutOffStockTv.setText(UILApplication.getAppContext().getString(R.string.out_of_stock));
                    if (mStoreOption != 0) {
                        ((ViewHolderSingle) holder).mOutOffStockTv.setVisibility(View.GONE);
                    } else {
                        ((ViewHolderSingle) holder).mOutOffStockTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((ViewHolderSingle) holder).mOutOffStockTv.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolderSingle) holder).mOutOffStockTv.setVisibility(View.GONE);
            }

            // The slab button appears only when prices are shown and the first size has at least
            // one price slab. Its tap goes to the listener; the slab price itself is applied by
            // calculatePriceSlab further down.
            if (UILApplication.getAppFeatures().isShow_price_slab() && AppProperty.showPrice) {
                if (p.getProductDataList() != null && p.getProductDataList().get(0).getPriceSlabList() != null && p.getProductDataList().get(0).getPriceSlabList().size() > 0) {
                    if (p.getProductDataList().get(0) != null) {
                        ((ViewHolderSingle) holder).mPriceSlabLyt.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).mPriceSlabIb.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mRecyclerListener.OnClickItem(view, holder.getAdapterPosition());
                            }
                        });
                    }
                }
            }

            // The description icon appears only for single-size products with the feature on.
            if (UILApplication.getAppFeatures().isDescription_on_grid() && p.getProductDataList().size() == 1) {
                ((ViewHolderSingle) holder).mDescriptionInfo.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderSingle) holder).mDescriptionInfo.setVisibility(View.GONE);
            }
            // The NFC area needs an admin user and the NFC-scan feature; any other user has it
            // hidden on every bind.
            if(Util.isAdmin() && UILApplication.getAppFeatures().isShow_nfc_scan()) {
                ((ViewHolderSingle) holder).nfc_lyt.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderSingle) holder).nfc_lyt.setVisibility(View.GONE);
            }
            // Stock quantity text needs four things: stock visibility "true", the stock-on-grid
            // feature, showStockIn set to "qty", and the stock module enabled. Any missing
            // condition hides the stock layout.
            if (AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
                if (UILApplication.getAppFeatures().isShow_stock_on_grid() && AppProperty.showStockIn.equalsIgnoreCase("qty")) {
                    if (ClientConfig.enablestockModuleLogin) {
                        double availableStock = p.getTotalAvailableStock();
                        // Thumbnail mode hides the text layout because setStockColor already
                        // signals stock through button colours.
                        if (UILApplication.getAppFeatures().isShow_stock_thumbnail()) {
                            ((ViewHolderSingle) holder).mStockLyt.setVisibility(View.GONE);
                        } else {
                            // The green or red border needs both the positive-stock-colour feature
                            // and the horizontal grid item. For example a stock of 3 gives green,
                            // and 0 or -2 gives red.
                            if (UILApplication.getAppFeatures().isShow_positive_stock_in_color() && UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                if (availableStock > 0) {
                                    ((ViewHolderSingle) holder).mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                                            R.drawable.add_remove_layout_boarder_green));
                                } else {
                                    ((ViewHolderSingle) holder).mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                                            R.drawable.add_remove_layout_boarder_red));
                                }
                            }
                            ((ViewHolderSingle) holder).mStockLyt.setVisibility(View.VISIBLE);
                        }
                        try {
                            // With show-below-warning on, the first size's stock limit is read
                            // through String.valueOf and parsed. For example with a warning of 10,
                            // a stock of 4 shows the text and a stock of 12 hides the layout. This
                            // branch sets the text view visible but leaves the layout's visibility
                            // as set just above.
                            if (p.isShowStockOnlyBelowWarning()) {
                                String stockLimitWarn = String.valueOf(p.getProductDataList().get(0).getStockLimitWarning());
                                double warnQty = Double.parseDouble(stockLimitWarn);
                                if (availableStock <= warnQty) {
                                    if (UILApplication.getAppFeatures().isShow_positive_stock_in_color() && UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                        if (availableStock > 0) {
                                            ((ViewHolderSingle) holder).mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                                                    R.drawable.add_remove_layout_boarder_green));
                                        } else {
                                            ((ViewHolderSingle) holder).mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                                                    R.drawable.add_remove_layout_boarder_red));
                                        }
                                    }
                                    ((ViewHolderSingle) holder).mStockTv.setVisibility(View.VISIBLE);
                                } else {
                                    ((ViewHolderSingle) holder).mStockLyt.setVisibility(View.GONE);
                                }
                            } else {
                                if (UILApplication.getAppFeatures().isShow_positive_stock_in_color() && UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                    if (availableStock > 0) {
                                        ((ViewHolderSingle) holder).mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                                                R.drawable.add_remove_layout_boarder_green));
                                    } else {
                                        ((ViewHolderSingle) holder).mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                                                R.drawable.add_remove_layout_boarder_red));
                                    }
                                }
                                ((ViewHolderSingle) holder).mStockLyt.setVisibility(View.VISIBLE);
                            }
                            ((ViewHolderSingle) holder).mStockTv.setText(Util.mergeStockWithUnit(p));
                        } catch (Exception e) {
                            ((ViewHolderSingle) holder).mStockLyt.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    } else {
                        ((ViewHolderSingle) holder).mStockLyt.setVisibility(View.GONE);
                    }
                } else {
                    ((ViewHolderSingle) holder).mStockLyt.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolderSingle) holder).mStockLyt.setVisibility(View.GONE);
            }

            // With size-level minimums enabled and a "MinQty" detail on the first size, that value
            // is shown, plus the more-tag when there are several sizes. Otherwise the
            // product-level minimum is shown as a plain number.
            if (UILApplication.getAppFeatures().isShow_minimum_quantity_on_grid()) {
                if (UILApplication.getAppFeatures().isMinQuantityFromSizeLevel() && !Util.hasAdditionalDetails(p.getProductDataList().get(0).getAdditionalDetails(), "MinQty").isEmpty()) {
                    if (p.getProductDataList().size() > 1) {
                        ((ViewHolderSingle) holder).mMinimumQtyTv.setText(Html.fromHtml(String.format("%s %s", Util.hasAdditionalDetails(p.getProductDataList().get(0).getAdditionalDetails(), "MinQty"), more)));
                    } else {
                        ((ViewHolderSingle) holder).mMinimumQtyTv.setText(Util.hasAdditionalDetails(p.getProductDataList().get(0).getAdditionalDetails(), "MinQty"));
                    }
                } else {
                    ((ViewHolderSingle) holder).mMinimumQtyTv.setText(String.valueOf(p.getMinQuantity()));
                }
                ((ViewHolderSingle) holder).mMinimumQtyLayout.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderSingle) holder).mMinimumQtyLayout.setVisibility(View.GONE);
            }

            // Barcode and item code both come from the first size. Single-size products show the
            // plain value, while multi-size products get the more-tag after it. An empty first
            // value hides the line.
            if (UILApplication.getAppFeatures().isShow_barcode_on_grid() && !p.getProductDataList().get(0).getBarcode().isEmpty()) {
                ((ViewHolderSingle) holder).mSizeLevelBarcodeLayout.setVisibility(View.VISIBLE);
                if (p.getProductDataList().size() == 1) {
                    ((ViewHolderSingle) holder).mSizeLevelBarcodeTv.setText(p.getProductDataList().get(0).getBarcode());
                } else {
                    ((ViewHolderSingle) holder).mSizeLevelBarcodeTv.setText(Html.fromHtml(String.format("%s %s", p.getProductDataList().get(0).getBarcode(), more)));
                }
            } else {
                ((ViewHolderSingle) holder).mSizeLevelBarcodeLayout.setVisibility(View.GONE);
            }

            // Follows the same single versus multi-size rule as the barcode line, using the first
            // size's item code.
            if (UILApplication.getAppFeatures().isShow_size_level_item_code_on_grid() && !p.getProductDataList().get(0).getItemCode().isEmpty()) {
                ((ViewHolderSingle) holder).mSizeLevelItemCodeLayout.setVisibility(View.VISIBLE);
                if (p.getProductDataList().size() == 1) {
                    ((ViewHolderSingle) holder).mSizeLevelItemCodeTv.setText(p.getProductDataList().get(0).getItemCode());
                } else {
                    ((ViewHolderSingle) holder).mSizeLevelItemCodeTv.setText(Html.fromHtml(String.format("%s %s", p.getProductDataList().get(0).getItemCode(), more)));
                }
            } else {
                ((ViewHolderSingle) holder).mSizeLevelItemCodeLayout.setVisibility(View.GONE);
            }

            // The ordered unit appears only when non-empty. In MRP mode the title becomes the mrp
            // string and the value gets the Rs string in front, so "250" becomes that prefix
            // followed by 250.
            if (UILApplication.getAppFeatures().isShow_ordered_unit_on_grid() && !p.getOrderedUnit().isEmpty()) {
                ((ViewHolderSingle) holder).mOrderingUnitLayout.setVisibility(View.VISIBLE);
                ((ViewHolderSingle) holder).mOrderingUnitTv.setText(String.valueOf(p.getOrderedUnit()));
                if (UILApplication.getAppFeatures().isShow_ordering_unit_as_mrp()) {
                    ((ViewHolderSingle) holder).mOrderingUnitTitleTv.setText(UILApplication.getAppContext().getString(R.string.mrp));
                    ((ViewHolderSingle) holder).mOrderingUnitTv.setText(String.format("%s%s", UILApplication.getAppContext().getString(R.string.Rs), p.getOrderedUnit()));
                } else {
                    ((ViewHolderSingle) holder).mOrderingUnitTv.setText(String.valueOf(p.getOrderedUnit()));
                }
            } else {
                ((ViewHolderSingle) holder).mOrderingUnitLayout.setVisibility(View.GONE);
            }

            // Fills the size-level field parent from the first size's additional-details JSON.
            // Parse or lookup failures are logged and the parent keeps whatever the last
            // successful call left.
            if (!UILApplication.getAppFeatures().getProduct_data_additional_field_to_show_in_grid().isEmpty()) {
                if (p.getProductDataList() != null && p.getProductDataList().get(0) != null) {
                    String additionalDetailsJson = p.getProductDataList().get(0).getAdditionalDetails();
                    if (additionalDetailsJson != null && !additionalDetailsJson.isEmpty()) {
                        try {
                            additionalDetails(additionalDetailsJson, ((ViewHolderSingle) holder).mProductDataAdditionalFieldParent, p);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            // Fills the product-level field parent from the product's own details, gated by the
            // same field list as the size-level call. That is the only parent where
            // additionalDetails also appends the description.
            if (!UILApplication.getAppFeatures().getProduct_data_additional_field_to_show_in_grid().isEmpty()) {
                if (p.getAdditionalDetails() != null) {
                    String additionalDetailsJson = p.getAdditionalDetails();
                    if (additionalDetailsJson != null && !additionalDetailsJson.isEmpty()) {
                        try {
                            additionalDetails(additionalDetailsJson, ((ViewHolderSingle) holder).mProductLevelAdditionalFieldParent, p);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            // Per-price rows need the all-price feature, an admin user who can see prices, and
            // non-empty product details. The container itself is set GONE here and is not made
            // visible in this block.
            if (UILApplication.getAppFeatures().isShow_all_price() && (Util.isAdmin() && AppProperty.showPrice) &&
                    p.getAdditionalDetails() != null && !p.getAdditionalDetails().isEmpty()) {
                if (p.getProductDataList() != null) {

                    ((ViewHolderSingle) holder).mPriceMultiLayout.setVisibility(View.GONE);
                    // Every size writes into the same seven rows, so the last size with a price
                    // object decides the text. A row made visible by an earlier size stays visible
                    // even if a later size has no price there.
                    for (int i = 0; i < p.getProductDataList().size(); i++) {
                        ProductData pd = p.getProductDataList().get(i);
                        // A size without prices, or with a JSON null or non-object entry, is
                        // skipped.
                        if (pd.getPrices() != null && !pd.getPrices().isJsonNull() && pd.getPrices().isJsonObject()) {
                            JsonObject productPrice = pd.getPrices();
                            double price1 = 0.0;
                            double price2 = 0.0;
                            double price3 = 0.0;
                            double price4 = 0.0;
                            double price5 = 0.0;
                            double price6 = 0.0;
                            double price7 = 0.0;
                            // Missing, zero or negative entries stay at 0.0, and only positive
                            // values are kept. An entry that is not numeric makes getAsDouble
                            // throw out of the bind.
                            if (productPrice.has("price1")) {
                                if (productPrice.get("price1").getAsDouble() > 0) {
                                    price1 = productPrice.get("price1").getAsDouble();
                                }
                            }
                            if (productPrice.has("price2")) {
                                if (productPrice.get("price2").getAsDouble() > 0) {
                                    price2 = productPrice.get("price2").getAsDouble();
                                }
                            }
                            if (productPrice.has("price3")) {
                                if (productPrice.get("price3").getAsDouble() > 0) {
                                    price3 = productPrice.get("price3").getAsDouble();
                                }
                            }
                            if (productPrice.has("price4")) {
                                if (productPrice.get("price4").getAsDouble() > 0) {
                                    price4 = productPrice.get("price4").getAsDouble();
                                }
                            }
                            if (productPrice.has("price5")) {
                                if (productPrice.get("price5").getAsDouble() > 0) {
                                    price5 = productPrice.get("price5").getAsDouble();
                                }
                            }
                            if (productPrice.has("price6")) {
                                if (productPrice.get("price6").getAsDouble() > 0) {
                                    price6 = productPrice.get("price6").getAsDouble();
                                }
                            }
                            if (productPrice.has("price7")) {
                                if (productPrice.get("price7").getAsDouble() > 0) {
                                    price7 = productPrice.get("price7").getAsDouble();
                                }
                            }
                            // This block only ever turns rows on. A row hidden earlier stays as
                            // the layout or a previous bind left it when its price is 0.
                            if (price1 > 0) {
                                ((ViewHolderSingle) holder).price_multi_lyt1.setVisibility(View.VISIBLE);
                            }
                            if (price2 > 0) {
                                ((ViewHolderSingle) holder).price_multi_lyt2.setVisibility(View.VISIBLE);
                            }
                            if (price3 > 0) {
                                ((ViewHolderSingle) holder).price_multi_lyt3.setVisibility(View.VISIBLE);
                            }
                            if (price4 > 0) {
                                ((ViewHolderSingle) holder).price_multi_lyt4.setVisibility(View.VISIBLE);
                            }
                            if (price5 > 0) {
                                ((ViewHolderSingle) holder).price_multi_lyt5.setVisibility(View.VISIBLE);
                            }
                            if (price6 > 0) {
                                ((ViewHolderSingle) holder).price_multi_lyt6.setVisibility(View.VISIBLE);
                            }
                            if (price7 > 0) {
                                ((ViewHolderSingle) holder).price_multi_lyt7.setVisibility(View.VISIBLE);
                            }
                            ((ViewHolderSingle) holder).price_multi_tv_1.setText(String.format("%s%s", Util.addCurrencySymbol(),
                                    Util.format(price1)));
                            ((ViewHolderSingle) holder).price_title1.setText("MRP");
                            ((ViewHolderSingle) holder).price_multi_tv_2.setText(String.format("%s%s", Util.addCurrencySymbol(),
                                    Util.format(price2)));
                            ((ViewHolderSingle) holder).price_title2.setText("RCP");
                            ((ViewHolderSingle) holder).price_multi_tv_3.setText(String.format("%s%s", Util.addCurrencySymbol(),
                                    Util.format(price3)));
                            ((ViewHolderSingle) holder).price_title3.setText("DBP");
                            ((ViewHolderSingle) holder).price_multi_tv_4.setText(String.format("%s%s", Util.addCurrencySymbol(),
                                    Util.format(price4)));
                            ((ViewHolderSingle) holder).price_title4.setText("NET");
                            ((ViewHolderSingle) holder).price_multi_tv_5.setText(String.format("%s%s", Util.addCurrencySymbol(),
                                    Util.format(price5)));
                            ((ViewHolderSingle) holder).price_title5.setText("Price5");
                            ((ViewHolderSingle) holder).price_multi_tv_6.setText(String.format("%s%s", Util.addCurrencySymbol(),
                                    Util.format(price6)));
                            ((ViewHolderSingle) holder).price_title6.setText("Price6");
                            ((ViewHolderSingle) holder).price_multi_tv_7.setText(String.format("%s%s", Util.addCurrencySymbol(),
                                    Util.format(price7)));
                            ((ViewHolderSingle) holder).price_title7.setText("Price7");
                        }


                    }
                } else {
                    ((ViewHolderSingle) holder).mPriceMultiLayout.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolderSingle) holder).mPriceMultiLayout.setVisibility(View.GONE);
            }

            // Reads Constants.productsToDisplay at the adapter position, so that list must be
            // aligned with mProductList.
            // "null" and "anyType{}" are empty details, as for the packing/MRP fields below.
            if (UILApplication.getAppFeatures().isShow_all_price() && AppProperty.showPrice && Constants.productsToDisplay.get(holder.getAdapterPosition()).getAdditionalDetails() != null && !Constants.productsToDisplay.get(holder.getAdapterPosition()).getAdditionalDetails().isEmpty()
                    && !Constants.productsToDisplay.get(holder.getAdapterPosition()).getAdditionalDetails().equalsIgnoreCase("null") && !Constants.productsToDisplay.get(holder.getAdapterPosition()).getAdditionalDetails().equalsIgnoreCase("anyType{}")) {
                ((ViewHolderSingle) holder).mPriceMultiLayoutAddtional.setVisibility(View.VISIBLE);

                // The checks above rule out "", "null" and "anyType{}". Any other text that is not
                // a JSON object makes fromJson throw here, outside a try.
                JsonObject productPrice = new Gson().fromJson(Constants.productsToDisplay.get(holder.getAdapterPosition()).getAdditionalDetails(), JsonObject.class);

                ((ViewHolderSingle) holder).price_multi_tv_1_additional.setText("");
                ((ViewHolderSingle) holder).price_title1_additional.setText("");
                ((ViewHolderSingle) holder).price_multi_lyt1_additional.setVisibility(View.GONE);

                ((ViewHolderSingle) holder).price_multi_tv_2_additional.setText("");
                ((ViewHolderSingle) holder).price_title2_additional.setText("");
                ((ViewHolderSingle) holder).price_multi_lyt2_additional.setVisibility(View.GONE);

                ((ViewHolderSingle) holder).price_multi_tv_3_additional.setText("");
                ((ViewHolderSingle) holder).price_title3_additional.setText("");
                ((ViewHolderSingle) holder).price_multi_lyt3_additional.setVisibility(View.GONE);

                ((ViewHolderSingle) holder).price_multi_tv_4_additional.setText("");
                ((ViewHolderSingle) holder).price_title4_additional.setText("");
                ((ViewHolderSingle) holder).price_multi_lyt4_additional.setVisibility(View.GONE);

                ((ViewHolderSingle) holder).price_multi_tv_5_additional.setText("");
                ((ViewHolderSingle) holder).price_title5_additional.setText("");
                ((ViewHolderSingle) holder).price_multi_lyt5_additional.setVisibility(View.GONE);

                ((ViewHolderSingle) holder).price_multi_tv_6_additional.setText("");
                ((ViewHolderSingle) holder).price_title6_additional.setText("");
                ((ViewHolderSingle) holder).price_multi_lyt6_additional.setVisibility(View.GONE);

                // Keys map to rows as follows: SBP to 1, DBP to 2, PRICE WITH TAX or PWT to 3, RCP
                // to 4, MRP to 5 and NET to 6. A row is shown only when its parsed value is above
                // zero.
                if (!productPrice.isJsonNull() && productPrice.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> mapEntry : productPrice.entrySet()) {
                        String priceTitle = mapEntry.getKey();
                        // Every value is read as a string. A nested object value makes getAsString
                        // throw, which aborts the rest of the bind.
                        String price = mapEntry.getValue().getAsString();
                        // The contains test runs on the joined names and is case-sensitive, while
                        // the branches inside use equalsIgnoreCase. For example an empty value
                        // under "sbp" enters this block and hides row 1, while an empty value
                        // under an unlisted key such as "CP" hides rows 1 to 6.
                        if (price.isEmpty() && (!"SBPDBPPRICE WITH TAXRCPMRPNETPWT".contains(priceTitle))) {
                            if (priceTitle.equalsIgnoreCase("SBP")) {
                                ((ViewHolderSingle) holder).price_multi_lyt1_additional.setVisibility(View.GONE);
                            } else if (priceTitle.equalsIgnoreCase("DBP")) {
                                ((ViewHolderSingle) holder).price_multi_lyt2_additional.setVisibility(View.GONE);
                            } else if (priceTitle.equalsIgnoreCase("PRICE WITH TAX") || priceTitle.equalsIgnoreCase("PWT")) {
                                ((ViewHolderSingle) holder).price_multi_lyt3_additional.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).price_multi_lyt4_additional.setVisibility(View.GONE);
                            } else if (priceTitle.equalsIgnoreCase("RCP")) {
                                ((ViewHolderSingle) holder).price_multi_lyt4_additional.setVisibility(View.GONE);
                            } else if (priceTitle.equalsIgnoreCase("MRP")) {
                                ((ViewHolderSingle) holder).price_multi_lyt5_additional.setVisibility(View.GONE);
                            } else if (priceTitle.equalsIgnoreCase("NET")) {
                                ((ViewHolderSingle) holder).price_multi_lyt6_additional.setVisibility(View.GONE);
                            } else {
                                ((ViewHolderSingle) holder).price_multi_lyt1_additional.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).price_multi_lyt2_additional.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).price_multi_lyt4_additional.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).price_multi_lyt3_additional.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).price_multi_lyt4_additional.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).price_multi_lyt5_additional.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).price_multi_lyt6_additional.setVisibility(View.GONE);
                            }
                        } else {
                            // Thousands separators are stripped before parsing, so "1,250" becomes
                            // 1250.0 and shows through Util.format.
                            price = price.replaceAll(",", "");
                            if (priceTitle.equalsIgnoreCase("SBP")) {
                                double data;
                                data = Double.parseDouble(price);
                                ((ViewHolderSingle) holder).price_multi_tv_1_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(data)));
                                ((ViewHolderSingle) holder).price_title1_additional.setText("SBP");
                                if (data > 0) {
                                    ((ViewHolderSingle) holder).price_multi_lyt1_additional.setVisibility(View.VISIBLE);
                                }
                            } else if (priceTitle.equalsIgnoreCase("DBP")) {
                                double data;
                                data = Double.parseDouble(price);
                                ((ViewHolderSingle) holder).price_multi_tv_2_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(data)));
                                ((ViewHolderSingle) holder).price_title2_additional.setText("DBP");
                                if (data > 0) {
                                    ((ViewHolderSingle) holder).price_multi_lyt2_additional.setVisibility(View.VISIBLE);
                                }
                            } else if (!AppProperty.PriceToShow.equalsIgnoreCase("NET") && (priceTitle.equalsIgnoreCase("PRICE WITH TAX") || priceTitle.equalsIgnoreCase("PWT"))) {
                                double data;
                                data = Double.parseDouble(price);
                                ((ViewHolderSingle) holder).price_multi_tv_3_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(data)));
                                ((ViewHolderSingle) holder).price_title3_additional.setText("PWT");
                                if (data > 0) {
                                    ((ViewHolderSingle) holder).price_multi_lyt3_additional.setVisibility(View.VISIBLE);
                                }
                                if (AppProperty.PriceToShow.equalsIgnoreCase("PWT")) {
                                    ((ViewHolderSingle) holder).price_multi_lyt3_additional.setVisibility(View.GONE);
                                }
                            } else if (priceTitle.equalsIgnoreCase("RCP")) {
                                double data;
                                data = Double.parseDouble(price);
                                ((ViewHolderSingle) holder).price_multi_tv_4_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(data)));
                                ((ViewHolderSingle) holder).price_title4_additional.setText("RCP");
                                if (data > 0) {
                                    ((ViewHolderSingle) holder).price_multi_lyt4_additional.setVisibility(View.VISIBLE);
                                }
                                // When RCP is the chosen price its own row is hidden, again
                                // leaving row 8 to show it.
                                if (AppProperty.PriceToShow.equalsIgnoreCase("RCP")) {
                                    ((ViewHolderSingle) holder).price_multi_lyt4_additional.setVisibility(View.GONE);
                                }

                            } else if (priceTitle.equalsIgnoreCase("MRP")) {
                                double data;
                                data = Double.parseDouble(price);
                                ((ViewHolderSingle) holder).price_multi_tv_5_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(data)));
                                ((ViewHolderSingle) holder).price_title5_additional.setText("MRP");
                                if (data > 0) {
                                    ((ViewHolderSingle) holder).price_multi_lyt5_additional.setVisibility(View.VISIBLE);
                                }
                            } else if (priceTitle.equalsIgnoreCase("NET")) {
                                double data;
                                data = Double.parseDouble(price);
                                ((ViewHolderSingle) holder).price_multi_tv_6_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(data)));
                                ((ViewHolderSingle) holder).price_title6_additional.setText("NET");
                                if (data > 0) {
                                    ((ViewHolderSingle) holder).price_multi_lyt6_additional.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    }
                }

                // Falls back to "0.00" when the shared list's price is empty, but otherwise takes
                // the text from the adapter's product. Both lists must hold the same product at
                // this position.
                String priceToShow = "";
                if (Constants.productsToDisplay.get(holder.getAdapterPosition()).getPriceToShow().isEmpty()) {
                    priceToShow = "0.00";
                } else {
                    priceToShow = p.getPriceToShow();
                }
                // Row 8 shows the chosen price type's label and value. The same text is copied
                // into the rebate title and value views. PWT also hides the plain price views and
                // bolds the rebate views.
                if (AppProperty.PriceToShow.equalsIgnoreCase("PWT")) {

                    ((ViewHolderSingle) holder).price_multi_lyt3_additional.setVisibility(View.GONE);

                    ((ViewHolderSingle) holder).txtPrice.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).tvPrice.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_title8_additional.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setText(Util.addCurrencySymbol() + priceToShow);
                    ((ViewHolderSingle) holder).mPriceRebateTv.setText(Util.addCurrencySymbol() + priceToShow);
                    ((ViewHolderSingle) holder).price_title8_additional.setText("PWT");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("PWT");

                    // The font is loaded from assets on every bind using the path in
                    // AppProperty.fontStyle.
                    Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setText("PWT");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("PWT");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).mPriceRebateTv.setTypeface(type, Typeface.BOLD);
                } else if (AppProperty.PriceToShow.equalsIgnoreCase("DBP")) {
                    ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.GONE);

                    ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_title8_additional.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), priceToShow));
                    ((ViewHolderSingle) holder).mPriceRebateTv.setText(Util.addCurrencySymbol() + priceToShow);
                    ((ViewHolderSingle) holder).price_title8_additional.setText("DBP");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("DBP");

                    // Same bold styling as the PWT branch, but the rebate views are not given the
                    // typeface here.
                    Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setText("DBP");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("DBP");
                } else if (AppProperty.PriceToShow.equalsIgnoreCase("NET")) {

                    ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.GONE);

                    ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_title8_additional.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), priceToShow));
                    ((ViewHolderSingle) holder).mPriceRebateTv.setText(Util.addCurrencySymbol() + priceToShow);

                    ((ViewHolderSingle) holder).price_title8_additional.setText("NET");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("NET");

                    // Same as the DBP branch with the NET label.
                    Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setText("NET");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("NET");
                } else if (AppProperty.PriceToShow.equalsIgnoreCase("RCP")) {
                    ((ViewHolderSingle) holder).price_multi_lyt4_additional.setVisibility(View.GONE);

                    ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_title8_additional.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), priceToShow));
                    ((ViewHolderSingle) holder).mPriceRebateTv.setText(Util.addCurrencySymbol() + priceToShow);
                    ((ViewHolderSingle) holder).price_title8_additional.setText("RCP");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("RCP");

                    // RCP also hides row 4 above, so the chosen price appears only once, in row 8.
                    Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setText("RCP");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("RCP");
                } else if (AppProperty.PriceToShow.equalsIgnoreCase("OEM")) {

                    ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_title8_additional.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setVisibility(View.VISIBLE);

                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), priceToShow));
                    ((ViewHolderSingle) holder).mPriceRebateTv.setText(Util.addCurrencySymbol() + priceToShow);
                    ((ViewHolderSingle) holder).price_title8_additional.setText("OEM");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("OEM");

                    // OEM, like PWT, hides the plain price views so row 8 is the only price shown.
                    Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                    ((ViewHolderSingle) holder).price_multi_tv_8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setTypeface(type, Typeface.BOLD);
                    ((ViewHolderSingle) holder).price_title8_additional.setText("OEM");
                    ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("OEM");

                    ((ViewHolderSingle) holder).txtPrice.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).tvPrice.setVisibility(View.GONE);

                }

            } else {
                // Without product details, row 8 is still filled when all prices are enabled. Any
                // chosen price other than PWT, DBP or NET is labelled RCP. If prices are off, the
                // container goes INVISIBLE and keeps its space.
                if (UILApplication.getAppFeatures().isShow_all_price() && AppProperty.showPrice) {
                    String priceToShow = "";
                    if (Constants.productsToDisplay.get(holder.getAdapterPosition()).getPriceToShow().isEmpty()) {
                        priceToShow = "0.00";
                    } else {
                        priceToShow = p.getPriceToShow();
                    }

                    if (AppProperty.PriceToShow.equalsIgnoreCase("PWT")) {

                        ((ViewHolderSingle) holder).price_multi_lyt3_additional.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).txtPrice.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).tvPrice.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.VISIBLE);

                        ((ViewHolderSingle) holder).price_title8_additional.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setVisibility(View.VISIBLE);

                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setText(Util.addCurrencySymbol() + priceToShow);
                        ((ViewHolderSingle) holder).mPriceRebateTv.setText(Util.addCurrencySymbol() + priceToShow);
                        ((ViewHolderSingle) holder).price_title8_additional.setText("PWT");
                        ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("PWT");

                        // Same styling as the PWT branch used when product details exist.
                        Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setTypeface(type, Typeface.BOLD);
                        ((ViewHolderSingle) holder).price_title8_additional.setTypeface(type, Typeface.BOLD);
                        ((ViewHolderSingle) holder).price_title8_additional.setText("PWT");
                        ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("PWT");
                        ((ViewHolderSingle) holder).mPriceRebateTitleTv.setTypeface(type, Typeface.BOLD);
                        ((ViewHolderSingle) holder).mPriceRebateTv.setTypeface(type, Typeface.BOLD);
                    } else if (AppProperty.PriceToShow.equalsIgnoreCase("DBP")) {
                        ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.VISIBLE);

                        ((ViewHolderSingle) holder).price_title8_additional.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setVisibility(View.VISIBLE);

                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), priceToShow));
                        ((ViewHolderSingle) holder).mPriceRebateTv.setText(Util.addCurrencySymbol() + priceToShow);
                        ((ViewHolderSingle) holder).price_title8_additional.setText("DBP");
                        ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("DBP");

                        // Same as the DBP branch used when product details exist.
                        Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setTypeface(type, Typeface.BOLD);
                        ((ViewHolderSingle) holder).price_title8_additional.setTypeface(type, Typeface.BOLD);
                        ((ViewHolderSingle) holder).price_title8_additional.setText("DBP");
                        ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("DBP");
                    } else if (AppProperty.PriceToShow.equalsIgnoreCase("NET")) {
                        ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.VISIBLE);

                        ((ViewHolderSingle) holder).price_title8_additional.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setVisibility(View.VISIBLE);

                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), priceToShow));
                        ((ViewHolderSingle) holder).mPriceRebateTv.setText(Util.addCurrencySymbol() + priceToShow);
                        ((ViewHolderSingle) holder).price_title8_additional.setText("NET");
                        ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("NET");

                        // Same as the NET branch used when product details exist.
                        Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setTypeface(type, Typeface.BOLD);
                        ((ViewHolderSingle) holder).price_title8_additional.setTypeface(type, Typeface.BOLD);
                        ((ViewHolderSingle) holder).price_title8_additional.setText("NET");
                        ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("NET");
                    } else {
                        ((ViewHolderSingle) holder).price_multi_lyt4_additional.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).price_multi_lyt8_additional.setVisibility(View.VISIBLE);

                        ((ViewHolderSingle) holder).price_title8_additional.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setVisibility(View.VISIBLE);

                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setText(String.format("%s%s", Util.addCurrencySymbol(), priceToShow));
                        ((ViewHolderSingle) holder).mPriceRebateTv.setText(Util.addCurrencySymbol() + priceToShow);
                        ((ViewHolderSingle) holder).price_title8_additional.setText("RCP");
                        ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("RCP");

                        // This fallback branch uses the RCP label for every other chosen price,
                        // including OEM.
                        Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                        ((ViewHolderSingle) holder).price_multi_tv_8_additional.setTypeface(type, Typeface.BOLD);
                        ((ViewHolderSingle) holder).price_title8_additional.setTypeface(type, Typeface.BOLD);
                        ((ViewHolderSingle) holder).price_title8_additional.setText("RCP");
                        ((ViewHolderSingle) holder).mPriceRebateTitleTv.setText("RCP");
                    }
                    ((ViewHolderSingle) holder).mPriceMultiLayoutAddtional.setVisibility(View.VISIBLE);
                } else {

                    ((ViewHolderSingle) holder).mPriceMultiLayoutAddtional.setVisibility(View.INVISIBLE);
                }
            }
            // The watermark is set only while the feature is on; turning the feature off does not
            // hide a watermark a recycled row already shows.
            if (UILApplication.getAppFeatures().isShow_watermark()) {
                // One merchant path writes the first non-empty value of buyer name, company name
                // and phone. If all three are empty, the text from the previous bind stays.
                if (ClientConfig.merchantPath.equalsIgnoreCase("ARHAM")) {
                    ((ViewHolderSingle) holder).watermark.setVisibility(View.VISIBLE);

                    try {
                        if (AppProperty.buyerName != null && !AppProperty.buyerName.equalsIgnoreCase("")) {
                            ((ViewHolderSingle) holder).watermark.setText(AppProperty.buyerName);
                        } else if (AppProperty.buyercompanyName != null && !AppProperty.buyercompanyName.equalsIgnoreCase("")) {
                            ((ViewHolderSingle) holder).watermark.setText(AppProperty.buyercompanyName);
                        } else if (AppProperty.buyerphone != null && !AppProperty.buyerphone.equalsIgnoreCase("")) {
                            ((ViewHolderSingle) holder).watermark.setText(AppProperty.buyerphone);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((ViewHolderSingle) holder).watermark.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).watermark.bringToFront();
                    // Other paths use the configured watermark text, or the merchant path itself
                    // when that is empty, and bring the label to the front of its parent.
                    try {
                        if (!UILApplication.getAppFeatures().getWatermark_text().isEmpty()) {
                            ((ViewHolderSingle) holder).watermark.setText(UILApplication.getAppFeatures().getWatermark_text());
                        } else {
                            ((ViewHolderSingle) holder).watermark.setText(ClientConfig.merchantPath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A null colour string hides the colour line. Pipes become commas, so "Red|Blue"
            // becomes "Red,Blue" before the two Util helpers tidy the commas.
            String avlClr = p.getAvlColors();
            if (avlClr != null && UILApplication.getAppFeatures().isShow_color_on_grid()) {
                ((ViewHolderSingle) holder).colorLyt.setVisibility(View.VISIBLE);
                String clr = avlClr.trim().replaceAll("\\|", ",");
                if (clr.trim().isEmpty()) {
                    ((ViewHolderSingle) holder).colorLyt.setVisibility(View.GONE);
                } else {
                    ((ViewHolderSingle) holder).colorTv.setVisibility(View.VISIBLE);
                    // Multi-size products without the available-colours feature show only the
                    // first size's colour plus the more-tag. Single-size products show the cleaned
                    // colour list.
                    if (UILApplication.getAppFeatures().isShow_available_colors_on_grid() && !TextUtils.isEmpty(p.getAvlColors())) {
                        ((ViewHolderSingle) holder).colorTv.setText(Util.removeCommas(Util.removeFirstCommas(clr)));
                    } else {
                        if (p.getProductDataList() != null && p.getProductDataList().size() > 1) {
                            ((ViewHolderSingle) holder).colorTv.setText(Html.fromHtml(String.format("%s %s", p.getProductDataList().get(0).getColor(), more)));
                        } else {
                            ((ViewHolderSingle) holder).colorTv.setText(Util.removeCommas(Util.removeFirstCommas(clr)));
                        }
                    }
                }
            } else {
                ((ViewHolderSingle) holder).colorLyt.setVisibility(View.GONE);
            }

            if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_customization))) {
                AdditionalDetails additionalDetails = Util.parseAdditionalDetails(p.getAdditionalDetails());
                // The icon is hidden in both cases. Details that are not an object or lack
                // pe_customizable count as not customizable.
                if (additionalDetails != null && "true".equalsIgnoreCase(additionalDetails.getPe_customizable())) {
                    ((ViewHolderSingle) holder).isCustomizeIv.setVisibility(View.GONE);
                } else {
                    ((ViewHolderSingle) holder).isCustomizeIv.setVisibility(View.GONE);
                }
            }

            // For example, if Constants.productData holds three entries for this id, addAll
            // becomes false and the row gets the multi button instead of the quantity stepper. No
            // entry, or exactly one, keeps addAll true.
            selectedProductId = p.getProductId();
            addAll = true;

            if (Constants.productData.get(selectedProductId) != null) {
                if (Constants.productData.get(selectedProductId).size() > 1) {
                    addAll = false;
                }
            }

            // Seller lines depend on an entry in sellersForProduct keyed by product name. The
            // change-seller button appears only when that entry has more than one seller. A null
            // seller name throws on trim and the catch hides all three views.
            if (AppProperty.sellersForProduct.get(p.getName()) != null) {
                if (ClientConfig.hideSellerInfo) {
                    ((ViewHolderSingle) holder).tvSeller.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).txtSeller.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).btnChangeSeller.setVisibility(View.GONE);
                } else {
                    try {
                        ((ViewHolderSingle) holder).tvSeller.setText(p.getSellerName().trim());
                        ((ViewHolderSingle) holder).tvSeller.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).txtSeller.setVisibility(View.VISIBLE);
                        if (AppProperty.sellersForProduct.get(p.getName()).size() > 1) {
                            ((ViewHolderSingle) holder).btnChangeSeller.setVisibility(View.VISIBLE);
                        } else {
                            ((ViewHolderSingle) holder).btnChangeSeller.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((ViewHolderSingle) holder).tvSeller.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).txtSeller.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).btnChangeSeller.setVisibility(View.GONE);
                    }
                }
            } else {
                ((ViewHolderSingle) holder).tvSeller.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).txtSeller.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).btnChangeSeller.setVisibility(View.GONE);
            }

            // When the seller-name feature is on, a non-empty company name replaces the seller
            // text and makes both views visible, even when hideSellerInfo hid them just above.
            if (UILApplication.getAppFeatures().isShow_seller_name() && p.getSellerCompanyName() != null && !p.getSellerCompanyName().isEmpty()) {
                ((ViewHolderSingle) holder).tvSeller.setText(p.getSellerCompanyName().trim());
                ((ViewHolderSingle) holder).tvSeller.setVisibility(View.VISIBLE);
                ((ViewHolderSingle) holder).txtSeller.setVisibility(View.VISIBLE);
            }

            try {
                // Style reuses the vehicle-name views. A "Finish" detail parsed further down can
                // overwrite the text or hide those views again.
                if (UILApplication.getAppFeatures().isShow_style_on_grid() && p.getStyle() != null && !p.getStyle().isEmpty()) {
                    ((ViewHolderSingle) holder).txtVehicleName.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).tvVehicleName.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).tvVehicleName.setText(p.getStyle());
                } else {
                    ((ViewHolderSingle) holder).txtVehicleName.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).tvVehicleName.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sizes follow the same pipe-to-comma rule as colours, but the two comma helpers run
            // in the opposite order. Multi-size products without the available-sizes feature show
            // the first size's unit value plus the more-tag.
            if (UILApplication.getAppFeatures().isShow_size_on_grid()) {
                String sizes = p.getAvlSizes().trim().replaceAll("\\|", ",");

                try {
                    if (sizes.equalsIgnoreCase("") || sizes.equalsIgnoreCase("\\|")) {
                        ((ViewHolderSingle) holder).txtSizes.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).tvSizes.setVisibility(View.GONE);
                    } else {
                        ((ViewHolderSingle) holder).txtSizes.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).tvSizes.setVisibility(View.VISIBLE);
                        if (UILApplication.getAppFeatures().isShow_available_sizes_on_grid() && !TextUtils.isEmpty(p.getAvlSizes())) {
                            ((ViewHolderSingle) holder).tvSizes.setText(Util.removeFirstCommas(Util.removeCommas(sizes)));
                        } else {
                            if (p.getProductDataList() != null && p.getProductDataList().size() > 1) {
                                (((ViewHolderSingle) holder).tvSizes).setText(Html.fromHtml(String.format("%s %s", p.getProductDataList().get(0).getSizeUnitValue(), more)));
                            } else {
                                (((ViewHolderSingle) holder).tvSizes).setText(Util.removeFirstCommas(Util.removeCommas(sizes)));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((ViewHolderSingle) holder).txtSizes.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).tvSizes.setVisibility(View.GONE);
            }

            try {
                // Only the Packing, MRP and Finish keys, matched case-insensitively, are read
                // here; other keys are ignored. A key not present leaves its views as an earlier
                // bind left them.
                if (p.getAdditionalDetails() != null && !p.getAdditionalDetails().equalsIgnoreCase("") && !p.getAdditionalDetails().equalsIgnoreCase("null") && !p.getAdditionalDetails().equalsIgnoreCase("anyType{}")) {
                    JsonObject productInfo = new Gson().fromJson(p.getAdditionalDetails(), JsonObject.class);
                    Set<Map.Entry<String, JsonElement>> entrySet = productInfo.entrySet();
                    for (Map.Entry<String, JsonElement> me : entrySet) {
                        String key = me.getKey();
                        String value = me.getValue().getAsString();

                        if (key.equalsIgnoreCase("Packing")) {
                            if (!value.isEmpty()) {
                                ((ViewHolderSingle) holder).txtPacking.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).tvPacking.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).tvPacking.setText(value);
                            } else {
                                ((ViewHolderSingle) holder).txtPacking.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).tvPacking.setVisibility(View.GONE);
                            }
                        }
                        // The MRP label uses the key exactly as written in the JSON. The MRP line
                        // is then hidden whenever the currency symbol is "$", even with a value
                        // present.
                        if (key.equalsIgnoreCase("MRP")) {
                            if (!value.isEmpty()) {
                                ((ViewHolderSingle) holder).txtMrp.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).tvMrp.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).tvMrp.setText(String.format("%s%s", Util.addCurrencySymbol(), value));
                                ((ViewHolderSingle) holder).txtMrp.setText(key);
                            } else {
                                ((ViewHolderSingle) holder).txtMrp.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).tvMrp.setVisibility(View.GONE);
                            }
                            if (Util.addCurrencySymbol().equalsIgnoreCase("$")) {
                                ((ViewHolderSingle) holder).txtMrp.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).tvMrp.setVisibility(View.GONE);
                            }
                        }
                        // A non-empty Finish replaces the style text set earlier. An empty Finish
                        // hides the line even if a style was shown.
                        if (key.equalsIgnoreCase("Finish")) {
                            if (!value.isEmpty()) {
                                ((ViewHolderSingle) holder).txtVehicleName.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).tvVehicleName.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).tvVehicleName.setText(value);
                            } else {
                                ((ViewHolderSingle) holder).txtVehicleName.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).tvVehicleName.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the details loop, so with this feature on the product's own packing
            // replaces any Packing detail value, or hides the line when empty.
            if (UILApplication.getAppFeatures().isShow_packing_in_grid()) {
                if (!p.getPacking().isEmpty()) {
                    (((ViewHolderSingle) holder).txtPacking).setVisibility(View.VISIBLE);
                    (((ViewHolderSingle) holder).tvPacking).setVisibility(View.VISIBLE);
                    (((ViewHolderSingle) holder).tvPacking).setText(p.getPacking());
                } else {
                    (((ViewHolderSingle) holder).txtPacking).setVisibility(View.GONE);
                    (((ViewHolderSingle) holder).tvPacking).setVisibility(View.GONE);
                }
            }
            // Only ever turns the stock-manager icon on. With the flag off, the icon keeps
            // whatever state the layout or an earlier bind gave it.
            if(AppProperty.showGodownColumn) {
                ((ViewHolderSingle) holder).mStockManagerIv.setVisibility(View.VISIBLE);
            }
            // Once AppProperty.availableColorClicked is set, the available-colours button stays
            // hidden. Otherwise it appears only when a search-by-tag field is configured.
            if (AppProperty.availableColorClicked) {
                ((ViewHolderSingle) holder).mAvailableColorsTv.setVisibility(View.GONE);
            } else {
                if (UILApplication.getAppFeatures().getSearch_product_by_tag().isEmpty()) {
                    ((ViewHolderSingle) holder).mAvailableColorsTv.setVisibility(View.GONE);
                } else {
                    ((ViewHolderSingle) holder).mAvailableColorsTv.setVisibility(View.VISIBLE);
                }
            }

            ((ViewHolderSingle) holder).mAvailableColorsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are set again on every bind and read holder.getAdapterPosition()
                    // when tapped, so a tap reports the row's current position rather than the one
                    // it was bound at.
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).btnChangeSeller.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).mylayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).parent_price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).mPriceMultiLayoutAddtional.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerListener.OnClickItem(view, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).mRebate_Parent_Lyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerListener.OnClickItem(view, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).mStockManagerIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerListener.OnClickItem(view, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).mStockLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The godown flag is checked when tapped, so stock taps are forwarded only
                    // while godown columns are on.
                    if(AppProperty.showGodownColumn) {
                        mRecyclerListener.OnClickItem(view, holder.getAdapterPosition());
                    }
                }
            });

            ((ViewHolderSingle) holder).nfc_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        mRecyclerListener.OnClickItem(view, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).mDescriptionInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerListener.OnClickItem(view, holder.getAdapterPosition());
                }
            });

            if (ClientConfig.createQuoteStockRequest) {
                ((ViewHolderSingle) holder).multi.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).add.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).edtQty.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).sub.setVisibility(View.GONE);

                // In quote/stock-request mode the add and remove buttons swap on whether the
                // product is already in the cart that TYPE names, else in orderedCart; quantity
                // controls are never shown.
                HashMap<Integer, CreateQuoteData> typeCart = TclStockFragment.formCart();
                // When formCart returns a map, membership in that map decides the buttons. When it
                // returns null, orderedCart does. For example product 12 present in the form cart
                // shows remove and hides add.
                if (typeCart != null ? typeCart.get(selectedProductId) != null : AppProperty.orderedCart.get(selectedProductId) != null) {
                    ((ViewHolderSingle) holder).addStock.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).removeStock.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderSingle) holder).addStock.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).removeStock.setVisibility(View.GONE);
                }

            } else {
                ((ViewHolderSingle) holder).addStock.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).removeStock.setVisibility(View.GONE);
                // Single-entry products show the plus, minus and quantity field. Whether the
                // direct add button or the change-quantity layout shows depends on whether the
                // product is already in the cart that ProductListActivity.TYPE selects.
                if (addAll) {
                    ((ViewHolderSingle) holder).multi.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).add.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).edtQty.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).sub.setVisibility(View.VISIBLE);

                    // A "Multiple" price hides both the add button and the change-quantity layout,
                    // leaving only the stepper.
                    if (!p.getPriceToShow().equalsIgnoreCase("Multiple")) {
                        // Display, scheme and sales types each look in their own static cart on
                        // FormDataCollectionActivity. Any other type uses orderedCart and also
                        // needs its carts list to be non-null.
                        if (ProductListActivity.TYPE.equalsIgnoreCase("display")) {

                            if (FormDataCollectionActivity.displayCart.get(p.getProductId()) != null) {
                                if (FormDataCollectionActivity.displayCart.get(p.getProductId()) != null) {
                                    ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.GONE);
                                    ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.VISIBLE);
                                } else {
                                    ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.VISIBLE);
                                    ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.GONE);
                                }
                            } else {
                                ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.GONE);
                            }
                        } else if (ProductListActivity.TYPE.equalsIgnoreCase("scheme")) {

                            if (FormDataCollectionActivity.schemeCart.get(p.getProductId()) != null) {
                                if (FormDataCollectionActivity.schemeCart.get(p.getProductId()) != null) {

                                    ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.GONE);
                                    ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.VISIBLE);

                                } else {

                                    ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.VISIBLE);
                                    ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.GONE);
                                }

                            } else {

                                ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.GONE);
                            }

                        } else if (ProductListActivity.TYPE.equalsIgnoreCase("sales")) {

                            if (FormDataCollectionActivity.soCart.get(p.getProductId()) != null) {
                                if (FormDataCollectionActivity.soCart.get(p.getProductId()) != null) {

                                    ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.GONE);
                                    ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.VISIBLE);

                                } else {

                                    ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.VISIBLE);
                                    ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.GONE);
                                }

                            } else {

                                ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.GONE);
                            }

                        } else {
                            // The default cart counts as containing the product only when the
                            // entry exists and its carts list is set.
                            if (AppProperty.orderedCart.get(p.getProductId()) != null && AppProperty.orderedCart.get(p.getProductId()).getCarts() != null) {
                                ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.GONE);
                                ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.VISIBLE);

                            } else {
                                ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.VISIBLE);
                                ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.GONE);

                            }
                        }
                    } else {
                        ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.GONE);
                    }
                } else {
                    ((ViewHolderSingle) holder).multi.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).mAddButtonDirectSingle.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).mChangeQuantityLyt.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).add.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).edtQty.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).sub.setVisibility(View.GONE);
                }
            }

            // The badge needs the exclusive-image setting and a product scope of "Private",
            // compared case-insensitively.
            if (ClientConfig.showExclusiveImage && p.getScope().equalsIgnoreCase("Private")) {
                ((ViewHolderSingle) holder).newBadge.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderSingle) holder).newBadge.setVisibility(View.GONE);
            }

            // Quantity comes from the same cart choice: the first order item for display, scheme
            // and sales, and the first cart's total for the default cart. Any exception, such as
            // an empty item list, shows "0" in both views.
            if (ProductListActivity.TYPE.equalsIgnoreCase("display")) {
                try {
                    if (FormDataCollectionActivity.displayCart.get(p.getProductId()) != null) {
                        ((ViewHolderSingle) holder).edtQty.setText(Util.convertQuantity(String.valueOf(FormDataCollectionActivity.displayCart.get(p.getProductId()).getOrderItems().get(0).quantity)));
                        ((ViewHolderSingle) holder).mQuantitySwitcher.setText(String.valueOf(FormDataCollectionActivity.displayCart.get(p.getProductId()).getOrderItems().get(0).quantity));
                    } else {
                        ((ViewHolderSingle) holder).edtQty.setText("0");
                        ((ViewHolderSingle) holder).mQuantitySwitcher.setText("0");
                    }
                } catch (Exception e) {
                    ((ViewHolderSingle) holder).edtQty.setText("0");
                    ((ViewHolderSingle) holder).mQuantitySwitcher.setText("0");
                }
            } else if (ProductListActivity.TYPE.equalsIgnoreCase("scheme")) {

                try {
                    if (FormDataCollectionActivity.schemeCart.get(p.getProductId()) != null) {
                        ((ViewHolderSingle) holder).edtQty.setText(Util.convertQuantity(String.valueOf(FormDataCollectionActivity.schemeCart.get(p.getProductId()).getOrderItems().get(0).quantity)));
                        ((ViewHolderSingle) holder).mQuantitySwitcher.setText(String.valueOf(FormDataCollectionActivity.schemeCart.get(p.getProductId()).getOrderItems().get(0).quantity));
                    } else {
                        ((ViewHolderSingle) holder).edtQty.setText("0");
                        ((ViewHolderSingle) holder).mQuantitySwitcher.setText("0");
                    }

                } catch (Exception e) {
                    ((ViewHolderSingle) holder).edtQty.setText("0");
                    ((ViewHolderSingle) holder).mQuantitySwitcher.setText("0");
                }
            } else if (ProductListActivity.TYPE.equalsIgnoreCase("sales")) {
                try {
                    if (FormDataCollectionActivity.soCart.get(p.getProductId()) != null) {
                        ((ViewHolderSingle) holder).edtQty.setText(Util.convertQuantity(String.valueOf(FormDataCollectionActivity.soCart.get(p.getProductId()).getOrderItems().get(0).quantity)));
                        ((ViewHolderSingle) holder).mQuantitySwitcher.setText(String.valueOf(FormDataCollectionActivity.soCart.get(p.getProductId()).getOrderItems().get(0).quantity));
                    } else {
                        ((ViewHolderSingle) holder).edtQty.setText("0");
                        ((ViewHolderSingle) holder).mQuantitySwitcher.setText("0");
                    }
                } catch (Exception e) {
                    ((ViewHolderSingle) holder).edtQty.setText("0");
                    ((ViewHolderSingle) holder).mQuantitySwitcher.setText("0");
                }
            } else {
                try {
                    if (AppProperty.orderedCart.get(p.getProductId()) != null) {
                        ((ViewHolderSingle) holder).edtQty.setText(Util.convertQuantity(AppProperty.orderedCart.get(p.getProductId()).getCarts().get(0).getCartTotQty()));
                        ((ViewHolderSingle) holder).mQuantitySwitcher.setText(Util.convertQuantity(AppProperty.orderedCart.get(p.getProductId()).getCarts().get(0).getCartTotQty()));
                    } else {
                        ((ViewHolderSingle) holder).edtQty.setText("0");
                        ((ViewHolderSingle) holder).mQuantitySwitcher.setText("0");
                    }
                } catch (Exception e) {
                    ((ViewHolderSingle) holder).edtQty.setText("0");
                    ((ViewHolderSingle) holder).mQuantitySwitcher.setText("0");
                }
            }

            ((ViewHolderSingle) holder).infoLyt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The grid-click feature is checked when tapped, not when bound, so a feature
                    // change applies to rows already on screen.
                    if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                        mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                    }
                }
            });
            ((ViewHolderSingle) holder).content_lyt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                            mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ((ViewHolderSingle) holder).mOutOffStockTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                            mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                ((ViewHolderSingle) holder).header_item_parent.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                            mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                        }
                    }
                });
            }
            ((ViewHolderSingle) holder).addStock.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Sets quantity to 1, has the listener put the product in the cart, then
                    // rebinds the whole list so the add/remove buttons swap on the next bind.
                    selectedProductId = p.getProductId();
                    // Sets the quantity to 1 in both views before forwarding, so the listener sees
                    // the new quantity when it reads the row.
                    addAll = true;
                    ((ViewHolderSingle) holder).edtQty.setText("1");
                    ((ViewHolderSingle) holder).mQuantitySwitcher.setText("1");

                    Double.parseDouble(((ViewHolderSingle) holder).edtQty.getText().toString());
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                    // Rebinding everything lets the add and remove buttons swap once the listener
                    // has changed the cart.
                    notifyDataSetChanged();

                }
            });

            ((ViewHolderSingle) holder).removeStock.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Removes the product from the cart that ProductListActivity.TYPE names. For
                    // any other type it looks in QueryCartFragment.itemData and removes the first
                    // matching item from orderedCart, itemData and, with the POS feature, the same
                    // index of nextaurantCartData.
                    selectedProductId = p.getProductId();
                    if (ProductListActivity.TYPE.equalsIgnoreCase("scheme") && FormDataCollectionActivity.schemeCart.get(selectedProductId) != null) {
                        FormDataCollectionActivity.schemeCart.remove(selectedProductId);
                    } else if (ProductListActivity.TYPE.equalsIgnoreCase("display") && FormDataCollectionActivity.displayCart.get(selectedProductId) != null) {
                        FormDataCollectionActivity.displayCart.remove(selectedProductId);
                    } else if (ProductListActivity.TYPE.equalsIgnoreCase("sales") && FormDataCollectionActivity.soCart.get(selectedProductId) != null) {
                        FormDataCollectionActivity.soCart.remove(selectedProductId);
                    } else {
                        for (int i = 0; i < QueryCartFragment.itemData.size(); i++) {

                            // For example with item ids [5, 9] and product 9 selected, index 1 is
                            // removed from itemData and from the POS list. Both lists must
                            // therefore hold matching entries at matching indices.
                            if (QueryCartFragment.itemData.get(i).getItemId() == selectedProductId.intValue()) {
                                AppProperty.orderedCart.remove(selectedProductId);
                                QueryCartFragment.itemData.remove(i);
                                if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.is_pos))) {
                                    AppProperty.nextaurantCartData.remove(i);
                                }
                                if (MainActivity.mainActivity != null) {
                                    MainActivity.mainActivity.refreshMenu();
                                }
                                notifyItemChanged(holder.getAdapterPosition());
                                mWs.displayMessage(null, "Item Removed", 2);
                                // Returns after the first match, so only one cart line is removed
                                // and the row refresh below is not repeated.
                                return;
                            }
                        }
                    }
                    // Reached after a typed-cart removal or when no cart line matched. The row is
                    // rebound so the buttons reflect the cart.
                    notifyItemChanged(holder.getAdapterPosition());

                }
            });

            ((ViewHolderSingle) holder).multi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            (((ViewHolderSingle) holder).sub).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });
            ((ViewHolderSingle) holder).mAddButtonDirectSingle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).mFreeTrial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows a short toast before forwarding the tap, for every trial state whose
                    // button is enabled.
                    Toast.makeText(UILApplication.getAppContext(), "Free trial clicked", Toast.LENGTH_SHORT).show();
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });
            ((ViewHolderSingle) holder).moreInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).edtQty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            ((ViewHolderSingle) holder).mQuantitySwitcher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                }
            });

            // Name, item code and brand are each hidden when blank. A null value throws on trim,
            // and the outer catch then skips every price step below for this row.
            try {
                String productname = p.getName();
                String itemcode = p.getItemCode();
                String brand = p.getBrand();
                if (productname.trim().isEmpty()) {
                    ((ViewHolderSingle) holder).tvName.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).txtName.setVisibility(View.GONE);
                } else {

                    ((ViewHolderSingle) holder).tvName.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).txtName.setVisibility(View.VISIBLE);
                    ((ViewHolderSingle) holder).tvName.setText(productname);
                }

                if (ClientConfig.showItemcode) {
                    if (itemcode.trim().isEmpty()) {
                        ((ViewHolderSingle) holder).tvItemCode.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).txtItemCode.setVisibility(View.GONE);
                    } else {
                        ((ViewHolderSingle) holder).tvItemCode.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).txtItemCode.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).tvItemCode.setText(itemcode);
                    }
                } else {
                    ((ViewHolderSingle) holder).tvItemCode.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).txtItemCode.setVisibility(View.GONE);
                }

                if (ClientConfig.showBrand) {
                    if (brand.trim().isEmpty()) {
                        ((ViewHolderSingle) holder).tvBrand.setVisibility(View.GONE);
                        ((ViewHolderSingle) holder).txtBrand.setVisibility(View.GONE);
                    } else {
                        ((ViewHolderSingle) holder).tvBrand.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).txtBrand.setVisibility(View.VISIBLE);
                        ((ViewHolderSingle) holder).tvBrand.setText(brand);
                    }
                } else {
                    ((ViewHolderSingle) holder).tvBrand.setVisibility(View.GONE);
                    ((ViewHolderSingle) holder).txtBrand.setVisibility(View.GONE);
                }
                (((ViewHolderSingle) holder).tvPrice).setText("");
                // For a "Multiple" price the unit comes from the first size. One merchant path
                // swaps in a non-empty ordered unit. With the ordering-unit feature, "kg" becomes
                // " / kg".
                if (p.getPriceToShow().equalsIgnoreCase("Multiple")) {
                    String sizeUnitValue = p.getProductDataList().get(0).getSizeUnitValue().trim();
                    String sizeUnit = p.getProductDataList().get(0).getSizeUnit();
                    if (ClientConfig.merchantPath.equalsIgnoreCase("whiteorganics")) {
                        if (p.getOrderedUnit() != null && !p.getOrderedUnit().isEmpty()) {
                            sizeUnit = p.getOrderedUnit();
                        }
                    }
                    if (UILApplication.getAppFeatures().isShow_ordering_unit_in_grid() && !sizeUnit.trim().isEmpty()) {
                        sizeUnit = String.format(" / %s", sizeUnit);
                    }
                    // With prices hidden the text is still built from the weight spinner's
                    // selection but every price view is hidden. The horizontal grid item labels
                    // the price with the chosen price type.
                    if (!AppProperty.showPrice) {
                        ((ViewHolderSingle) holder).txtPrice.setText(UILApplication.getAppContext().getString(R.string.price));
                        if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                            ((ViewHolderSingle) holder).txtPrice.setText(AppProperty.PriceToShow);
                        }
                        Spanned weightSpannedText = Util.showSizeUnitWithPriceWeight(p, "", sizeUnitValue, sizeUnit, ((ViewHolderSingle) holder).mWeightSpinner.getSelectedItem(), true);
                        ((ViewHolderSingle) holder).tvPrice.setText(weightSpannedText);
                        ((ViewHolderSingle) holder).tvPrice.setVisibility(View.GONE);
                        (((ViewHolderSingle) holder).txtPrice).setVisibility(View.GONE);
                        (((ViewHolderSingle) holder).tvDiscount).setVisibility(View.GONE);
                        (((ViewHolderSingle) holder).priceLyt).setVisibility(View.GONE);
                    } else {
                        // Price1 is turned into text before the zero test. For example 0.0 gives
                        // "0.0", which matches, so the span is built with an empty price, while
                        // 120.0 goes to the else branch.
                        if (String.valueOf(p.getProductDataList().get(0).getPrice1()).trim().equals("") || String.valueOf(p.getProductDataList().get(0).getPrice1()).trim().equals("0.0") || String.valueOf(p.getProductDataList().get(0).getPrice1()).trim().equals("0")) {
                            ((ViewHolderSingle) holder).txtPrice.setText(UILApplication.getAppContext().getString(R.string.price));
                            if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                ((ViewHolderSingle) holder).txtPrice.setText(AppProperty.PriceToShow);
                            }
                            Spanned weightSpannedText = Util.showSizeUnitWithPriceWeight(p, "", sizeUnitValue, sizeUnit, ((ViewHolderSingle) holder).mWeightSpinner.getSelectedItem(), true);
                            // A span that is blank after trimming hides the whole price layout,
                            // even though the text and label views are set visible.
                            if (weightSpannedText.toString().trim().isEmpty()) {
                                (((ViewHolderSingle) holder).priceLyt).setVisibility(View.GONE);
                            } else {
                                (((ViewHolderSingle) holder).priceLyt).setVisibility(View.VISIBLE);
                            }
                            (((ViewHolderSingle) holder).tvPrice).setText(weightSpannedText);
                            (((ViewHolderSingle) holder).tvPrice).setVisibility(View.VISIBLE);
                            (((ViewHolderSingle) holder).txtPrice).setVisibility(View.VISIBLE);
                            (((ViewHolderSingle) holder).tvDiscount).setVisibility(View.GONE);
                        } else {
                            ((ViewHolderSingle) holder).txtPrice.setText(UILApplication.getAppContext().getString(R.string.price));
                            if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                ((ViewHolderSingle) holder).txtPrice.setText(AppProperty.PriceToShow);
                            }
                            Spanned weightSpannedText = Util.showSizeUnitWithPriceWeight(p, String.valueOf(p.getProductDataList().get(0).getPrice1()).trim(), sizeUnitValue, sizeUnit, ((ViewHolderSingle) holder).mWeightSpinner.getSelectedItem(), true);
                            if (weightSpannedText.toString().trim().isEmpty()) {
                                (((ViewHolderSingle) holder).priceLyt).setVisibility(View.GONE);
                            } else {
                                (((ViewHolderSingle) holder).priceLyt).setVisibility(View.VISIBLE);
                            }
                            (((ViewHolderSingle) holder).tvPrice).setText(weightSpannedText);
                            (((ViewHolderSingle) holder).tvPrice).setVisibility(View.VISIBLE);
                            (((ViewHolderSingle) holder).txtPrice).setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // For other prices the size text is the product's available sizes. The unit
                    // comes from the first size, or the ordered unit for one merchant path. A null
                    // unit with the ordering-unit feature throws on trim; that is caught and the
                    // unit stays unchanged.
                    String sizeUnitValue = null;
                    String sizeUnit = null;
                    try {
                        sizeUnitValue = p.getAvlSizes();
                        if (p.getProductDataList() != null && p.getProductDataList().size() > 0) {
                            sizeUnit = p.getProductDataList().get(0).getSizeUnit();
                            if (ClientConfig.merchantPath.equalsIgnoreCase("whiteorganics")) {
                                if (p.getOrderedUnit() != null && !p.getOrderedUnit().isEmpty()) {
                                    sizeUnit = p.getOrderedUnit();
                                }
                            }
                        }
                        if (UILApplication.getAppFeatures().isShow_ordering_unit_in_grid() && !sizeUnit.trim().isEmpty()) {
                            sizeUnit = String.format(" / %s", sizeUnit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (!AppProperty.showPrice) {
                            (((ViewHolderSingle) holder).txtPrice).setText("");
                            (((ViewHolderSingle) holder).tvPrice).setText("");
                            (((ViewHolderSingle) holder).tvPrice).setVisibility(View.GONE);
                            (((ViewHolderSingle) holder).txtPrice).setVisibility(View.GONE);
                            (((ViewHolderSingle) holder).priceLyt).setVisibility(View.GONE);
                            (((ViewHolderSingle) holder).tvDiscount).setVisibility(View.GONE);
                        } else {
                            String priceToShow = p.getPriceToShow().trim();
                            // Only these exact zero strings hide the price. For example "0.000" or
                            // " 0.00 " after trimming go different ways: the first is shown and
                            // the second is hidden.
                            if (priceToShow.equals("") || priceToShow.equals("0") || priceToShow.equals("0.0") || priceToShow.equals("0.00")) {
                                (((ViewHolderSingle) holder).txtPrice).setText("");
                                (((ViewHolderSingle) holder).tvPrice).setText("");
                                (((ViewHolderSingle) holder).tvPrice).setVisibility(View.GONE);
                                (((ViewHolderSingle) holder).txtPrice).setVisibility(View.GONE);
                                (((ViewHolderSingle) holder).priceLyt).setVisibility(View.GONE);
                                (((ViewHolderSingle) holder).tvDiscount).setVisibility(View.GONE);
                            } else {
                                ((ViewHolderSingle) holder).txtPrice.setText(UILApplication.getAppContext().getString(R.string.price));
                                if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                    ((ViewHolderSingle) holder).txtPrice.setText(AppProperty.PriceToShow);
                                }
                                // Unlike the "Multiple" path, the last argument here is false and
                                // the price passed is the untrimmed price string.
                                Spanned priceSpan = Util.showSizeUnitWithPriceWeight(p, p.getPriceToShow(), sizeUnitValue, sizeUnit, ((ViewHolderSingle) holder).mWeightSpinner.getSelectedItem(), false);

                                (((ViewHolderSingle) holder).tvPrice).setText(priceSpan);
                                (((ViewHolderSingle) holder).tvPrice).setVisibility(View.VISIBLE);
                                (((ViewHolderSingle) holder).txtPrice).setVisibility(View.VISIBLE);

                                if (priceSpan.toString().trim().isEmpty()) {
                                    (((ViewHolderSingle) holder).priceLyt).setVisibility(View.GONE);
                                } else {
                                    (((ViewHolderSingle) holder).priceLyt).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((ViewHolderSingle) holder).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                        mRecyclerListener.OnClickItem(v, holder.getAdapterPosition());
                    }
                }
            });
            // With grid images on, one merchant path hides the image parent while the image view
            // inside stays visible. With grid images off, both are hidden.
            if (ClientConfig.showGridImage) {
                ((ViewHolderSingle) holder).imageView.setVisibility(View.VISIBLE);
                ((ViewHolderSingle) holder).imageParent.setVisibility(ClientConfig.merchantPath.equalsIgnoreCase("TCL") ? View.GONE : View.VISIBLE);
                imageLoader.displayImage(p.getImageURL(), ((ViewHolderSingle) holder).imageView, options, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        (((ViewHolderSingle) holder).progressBar).setProgress(0);
                        (((ViewHolderSingle) holder).progressBar).setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        (((ViewHolderSingle) holder).progressBar).setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        (((ViewHolderSingle) holder).progressBar).setVisibility(View.GONE);
                    }
                }, new ImageLoadingProgressListener() {

                    // Progress is scaled to a percentage, for example 512 of 2048 gives 25.
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {
                        (((ViewHolderSingle) holder).progressBar).setProgress(Math.round(100.0f * current / total));
                    }
                });
                // Extra images are comma-separated names, each prefixed with AppProperty.IMAGEPATH
                // and loaded with empty callbacks only to fill the cache. For example
                // "a.jpg,,b.jpg" loads two images and skips the empty piece.
                try {
                    String multiImages = p.getMultiImageUrl();
                    if (multiImages != null && !multiImages.trim().isEmpty()) {
                        String[] nosImages = multiImages.split(",");
                        String path = AppProperty.IMAGEPATH;
                        for (String image : nosImages) {
                            if (image != null && !image.isEmpty()) {
                                imageLoader.loadImage(path + image, options, new ImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String s, View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                                    }

                                    @Override
                                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                                    }

                                    @Override
                                    public void onLoadingCancelled(String s, View view) {

                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((ViewHolderSingle) holder).imageView.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).imageParent.setVisibility(View.GONE);
            }
            // In these price modes row 8 carries the price, so the plain price views are hidden
            // whatever the steps above set.
            if ((AppProperty.PriceToShow.equalsIgnoreCase("RCP"))
                    || (AppProperty.PriceToShow.equalsIgnoreCase("PWT"))
                    || (AppProperty.PriceToShow.equalsIgnoreCase("DBP"))
                    || (AppProperty.PriceToShow.equalsIgnoreCase("NET"))
            ) {
                ((ViewHolderSingle) holder).tvPrice.setVisibility(View.GONE);
                (((ViewHolderSingle) holder).txtPrice).setVisibility(View.GONE);
                (((ViewHolderSingle) holder).priceLyt).setVisibility(View.GONE);

            }

            // Works out the number the slab, rebate and discount steps use. After removing the
            // currency symbol, text that is not all digits falls back to the first size's price1,
            // for example "120.50" is replaced by "120.5".
            String tvPriceText = Util.removeCurrencySymbol((((ViewHolderSingle) holder).tvPrice).getText().toString().trim());
            if (!tvPriceText.matches("[0-9]+")) {
                tvPriceText = String.valueOf(p.getProductDataList().get(0).getPrice1());
            }
            if (tvPriceText.isEmpty()) {
                tvPriceText = "0";
            }
            // The current quantity text picks a price slab; when one matches, the slab price
            // replaces the price text and is also written onto the product.
            tvPriceText = calculatePriceSlab(p, (((ViewHolderSingle) holder).edtQty).getText().toString().trim(),
                    holder.getAdapterPosition(), tvPriceText);
            double price = 0;
            try {
                // GST is deducted only when both tax flags are on. A "Multiple" result is replaced
                // by price1 again. A parse failure leaves price at 0 and is only logged.
                if (!tvPriceText.equalsIgnoreCase("Multiple")) {
                    if (AppProperty.applyTax && AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                        price = CommonUtils.deductGSTOnPriceDiscount(Double.parseDouble(tvPriceText), p.getGST());
                    } else {
                        price = Double.parseDouble(tvPriceText);
                    }
                } else {
                    tvPriceText = String.valueOf(p.getProductDataList().get(0).getPrice1());
                    price = Double.parseDouble(tvPriceText);
                }

            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }

            // Both helpers return an empty string when nothing applies, and the blocks below test
            // for that.
            String rebate = Util.calculateRebate(p, tvPriceText, price);
            String discount = Util.calculateDiscount(p, tvPriceText, p.getProductDataList().get(0).getId());
            // A rebate hides row 8 and shows the sale price from Util.calculateRebatePrice, with
            // the more-tag for multi-size products.
            if (!(rebate.isEmpty())) {
                (((ViewHolderSingle) holder).mRebateTv).setText(rebate);
                if (p.getProductDataList() != null && p.getProductDataList().size() > 1) {
                    (((ViewHolderSingle) holder).mRebateTv).setText(Html.fromHtml(String.format("%s %s", rebate, more)));
                }
                (((ViewHolderSingle) holder).mRebateLyt).setVisibility(View.VISIBLE);
                (((ViewHolderSingle) holder).price_multi_lyt8_additional).setVisibility(View.GONE);
                ((ViewHolderSingle) holder).discountPriceLyt.setVisibility(View.VISIBLE);
                (((ViewHolderSingle) holder).discountPriceTv).setText(Util.calculateRebatePrice(p, price, rebate));
                if (p.getProductDataList() != null && p.getProductDataList().size() > 1) {
                    (((ViewHolderSingle) holder).discountPriceTv).setText(Html.fromHtml(String.format("%s %s", Util.calculateRebatePrice(p, price, rebate), more)));
                }
            } else {
                (((ViewHolderSingle) holder).mRebateLyt).setVisibility(View.GONE);
            }

            // The discount is applied on top of the rebate price. For example a 100 price with a
            // 10 rebate and a 5% discount shows the discount helper's result on 90. It overwrites
            // the sale price the rebate step set.
            if (!(discount.isEmpty())) {
                (((ViewHolderSingle) holder).discountTv).setText(discount);
                if (p.getProductDataList() != null && p.getProductDataList().size() > 1) {
                    (((ViewHolderSingle) holder).discountTv).setText(Html.fromHtml(String.format("%s %s", discount, more)));
                }
                (((ViewHolderSingle) holder).discountLyt).setVisibility(View.VISIBLE);
                (((ViewHolderSingle) holder).price_multi_lyt8_additional).setVisibility(View.GONE);
                ((ViewHolderSingle) holder).discountPriceLyt.setVisibility(View.VISIBLE);
                (((ViewHolderSingle) holder).discountPriceTv).setText(Util.calculateDiscountPrice(p, Double.parseDouble(Util.removeCurrencySymbol(Util.calculateRebatePrice(p, price, rebate))), discount));
                if (p.getProductDataList() != null && p.getProductDataList().size() > 1) {
                    (((ViewHolderSingle) holder).discountPriceTv).setText(Html.fromHtml(String.format("%s %s", Util.calculateDiscountPrice(p, Double.parseDouble(Util.removeCurrencySymbol(Util.calculateRebatePrice(p, price, rebate))), discount), more)));
                }
            } else {
                (((ViewHolderSingle) holder).discountLyt).setVisibility(View.GONE);
                (((ViewHolderSingle) holder).discountPriceLyt).setVisibility(View.GONE);
            }

            // This feature forces both discount layouts visible even when the discount and rebate
            // strings were empty and hid them above.
            if(UILApplication.getAppFeatures().isShow_discount_on_grid()) {
                ((ViewHolderSingle) holder).discountLyt.setVisibility(View.VISIBLE);
                ((ViewHolderSingle) holder).discountPriceLyt.setVisibility(View.VISIBLE);

                if(UILApplication.getAppFeatures().isScratch_mrp()) {
                    ((ViewHolderSingle) holder).tvMrp.setPaintFlags(((ViewHolderSingle) holder).tvMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((ViewHolderSingle) holder).tvMrp.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.stock_red));
                }

                if(UILApplication.getAppFeatures().isScratch_price()) {
                    // The price is struck through and reddened only while a discount exists and
                    // the sale price layout is visible. Otherwise the strike is removed and the
                    // normal text colour restored.
                    if ((((ViewHolderSingle) holder).discountPriceLyt).getVisibility() == View.VISIBLE && !discount.isEmpty()) {
                        ((ViewHolderSingle) holder).tvPrice.setPaintFlags(((ViewHolderSingle) holder).tvMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        ((ViewHolderSingle) holder).tvPrice.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.stock_red));
                    } else {
                        // A recycled row of a discounted product loses its strike and red.
                        ((ViewHolderSingle) holder).tvPrice.setPaintFlags(((ViewHolderSingle) holder).tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        ((ViewHolderSingle) holder).tvPrice.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_text));
                    }
                }
            }

            // With price slabs present, the displayed price becomes the currency symbol plus the
            // slab step's result, replacing the span built earlier.
            if (UILApplication.getAppFeatures().isShow_price_slab() && p.getProductDataList() != null && p.getProductDataList().get(0).getPriceSlabList() != null && p.getProductDataList().get(0).getPriceSlabList().size() > 0) {
                ((ViewHolderSingle) holder).tvPrice.setText(String.format("%s%s", Util.addCurrencySymbol(), tvPriceText));
            }
            // The rebate parent shows only when prices are visible and at least one of rebate or
            // discount is non-empty.
            if ((rebate.isEmpty() && discount.isEmpty()) || !AppProperty.showPrice)
                (((ViewHolderSingle) holder).mRebate_Parent_Lyt).setVisibility(View.GONE);
            else (((ViewHolderSingle) holder).mRebate_Parent_Lyt).setVisibility(View.VISIBLE);

            // && binds tighter than ||, so the labels hide either when grid titles are off and the
            // layout preference is 4, or always under one merchant path.
            if (!UILApplication.getAppFeatures().isShow_grid_title() && PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") == 4 || ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                ((ViewHolderSingle) holder).txtColor.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).txtDesc.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).txtName.setVisibility(View.GONE);
                ((ViewHolderSingle) holder).txtPrice.setVisibility(View.GONE);
                (((ViewHolderSingle) holder).txtSizes).setVisibility(View.GONE);
            }
            // Uses the same cart test as the start of binding. When cart options do not apply and
            // the horizontal grid item is on, the stock, rebate and both multi-price layouts are
            // hidden.
            if (!(mStoreOption == 0 && !Util.getProductType(p).equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.pdf))
                    && UILApplication.getAppFeatures().isShow_cart_options() && !Util.isCartRestricted(p.getCategory()))
                    && UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                (((ViewHolderSingle) holder).mStockLyt).setVisibility(View.GONE);
                (((ViewHolderSingle) holder).mRebateLyt).setVisibility(View.GONE);
                (((ViewHolderSingle) holder).mPriceMultiLayout).setVisibility(View.GONE);
                (((ViewHolderSingle) holder).mPriceMultiLayoutAddtional).setVisibility(View.GONE);
            }

    }

    @Override
    public int getItemCount() {
        // Counts the adapter's own list, so Constants.productsToDisplay must be at least this long
        // for the lookups above to succeed.
        return mProductList.size();
    }

    /**
     * Turns the info icon, both buttons and the plus and minus icons white, then picks one border
     * drawable for the two buttons and the quantity layout from the total stock. The thresholds
     * differ by merchant path.
     */
    private void setStockColor(double totalStock, ImageView infoImageView, Button stockTextView, Button saleProductTextView,
                               ImageView addButton, ImageView subButton, LinearLayout quantityLinearLayout) {

        if (ClientConfig.merchantPath.equalsIgnoreCase("SPARKVISION")) {
            infoImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            stockTextView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            saleProductTextView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            addButton.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            subButton.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            // Five or more is green and above zero up to four is yellow. Anything else is red,
            // including a fraction such as 4.5, which fails both tests.
            if (totalStock >= 5) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
            } else if (totalStock > 0 && totalStock <= 4) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_yellow));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_yellow));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_yellow));
            } else {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
            }
        } else if (ClientConfig.merchantPath.equalsIgnoreCase("SALVADOR")) {
            infoImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            stockTextView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            saleProductTextView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            addButton.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            subButton.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            // For example 30 is green, 12 to 24 is orange, and 11 or 24.5 falls to red.
            if (totalStock >= 25) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
            } else if (totalStock > 11 && totalStock <= 24) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_orange));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_orange));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_orange));
            } else {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
            }
        }else if (ClientConfig.merchantPath.equalsIgnoreCase("RYDERAUTO")) {
            infoImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            stockTextView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            saleProductTextView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            addButton.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            subButton.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            // Checked in order: zero or less is red, then 12 or more green, 9 or more blue, 6 or
            // more purple, 3 or more yellow. Anything between 0 and 3, such as 2, is gray.
            if (totalStock <= 0) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));

            } else if (totalStock >= 12) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));

            } else if (totalStock >= 9) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_blue));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_blue));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_blue));

            } else if (totalStock >= 6) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_purple));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_purple));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_purple));

            } else if (totalStock >= 3) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_yellow));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_yellow));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_yellow));

            } else {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_gray));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_gray));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_gray));

            }
        } else {
            infoImageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            stockTextView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            saleProductTextView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            addButton.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            subButton.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            // Any other merchant path uses two colours: more than 1 is green, and exactly 1, zero
            // or negative stock is red.
            if (totalStock > 1) {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_green));
            } else {
                stockTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
                saleProductTextView.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
                quantityLinearLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(),
                        R.drawable.add_remove_layout_boarder_red));
            }
        }
    }

    /**
     * Shows the detail keys listed in the grid-field setting as rows under dataParent. The parent
     * is emptied first, so rebinding does not stack duplicate rows.
     */
    private void additionalDetails(String additionalDetails, LinearLayout dataParent, Product p) {

        if (additionalDetails.equalsIgnoreCase("")) {
            return;
        }

        String[] keyArray;
        ArrayList<String> a = new ArrayList<>();

        String keys = UILApplication.getAppFeatures().getProduct_data_additional_field_to_show_in_grid();
        // Pieces of the comma list are not trimmed, unlike a single key. For example "MRP,
        // Packing" gives " Packing", which never matches a JSON key "Packing".
        if (keys.contains(",")) {
            keyArray = keys.split(",");
            List<String> fields = Arrays.asList(keyArray);
            a.addAll(fields);
        } else {
            a.add(keys.trim());
        }

        // Text that is not a JSON object makes fromJson throw. The callers catch this and log it,
        // after which the parent still holds the previous product's rows because removeAllViews
        // has not run yet.
        JsonObject productInfo = new Gson().fromJson(additionalDetails, JsonObject.class);
        dataParent.removeAllViews();
        Set<Map.Entry<String, JsonElement>> entrySet = productInfo.entrySet();
        for (Map.Entry<String, JsonElement> me : entrySet) {
            String key = me.getKey();
            String value = me.getValue().getAsString();
            // Matching is exact and case-sensitive through List.contains, and empty values are
            // skipped.
            if (!value.isEmpty() && a.contains(key)) {
                addAdditionalField(key, value, dataParent, p);
            }
        }

        // Product description on the product-level layout
        if (dataParent.getId() == R.id.additional_product_level_data_layout && !TextUtils.isEmpty(p.getDescription())) {
            // The description is added only on the product-level parent, only when the description
            // string itself is among the listed keys and the product has a non-empty description.
            if (a.contains(UILApplication.getAppContext().getString(R.string.description))) {
                addAdditionalField(UILApplication.getAppContext().getString(R.string.description), p.getDescription(), dataParent, p);
            }
        }
    }

    /**
     * Inflates one title and value row and appends it to dataParent. The value gets the more-tag
     * when the product has several sizes.
     */
    public void addAdditionalField(String key, String value, LinearLayout dataParent, Product product) {
        LayoutInflater inflater = (LayoutInflater) UILApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout params come from the parent when addView runs.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.additional_data_item, null);

        TextView dataKey = ll.findViewById(R.id.data_field_title_textview1);
        TextView dataValue = ll.findViewById(R.id.data_field_textview1);
        Typeface type = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
        if (product.getProductDataList().size() > 1) {
            dataValue.setText(Html.fromHtml(String.format("%s %s", value, more)));
        } else {
            dataValue.setText(value);
        }
        // An MRP key, compared with the mrp string, replaces the value with the currency symbol
        // plus the raw value, dropping any more-tag.
        if (key.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.mrp))) {
            dataValue.setText(String.format("%s%s", Util.addCurrencySymbol(), value));
        }
        dataValue.setTypeface(type);

        // Empty values return before the row is added, so nothing appears for them.
        if (value.isEmpty()) {
            return;
        }
        // The long key is shortened so it fits the title cell; every other key is shown as
        // written.
        if (!key.equalsIgnoreCase("Vehicle Application")) {
            dataKey.setText(key);
        } else {
            dataKey.setText("V.Application");
        }
        dataKey.setTypeface(type);
        dataParent.addView(ll);
    }

    /**
     * Finds the price slab of the first size that contains the quantity and returns its price
     * text, or returns tvPriceText unchanged. Min and max are cut to whole numbers, so min "10.0"
     * and max "49.9" cover 10 to 49.
     */
    private String calculatePriceSlab(Product product, String qty, int position, String tvPriceText) {
        if (UILApplication.getAppFeatures().isShow_price_slab() && product.getProductDataList().get(0).getPriceSlabList() != null && product.getProductDataList().get(0).getPriceSlabList().size() > 0) {
            for (PriceSlab ps : product.getProductDataList().get(0).getPriceSlabList()) {
                int min = (int) Double.parseDouble(ps.getMin());
                int max = (int) Double.parseDouble(ps.getMax());
                // An empty quantity matches no slab. Text that is not numeric makes
                // Double.parseDouble throw out of the bind.
                if (!qty.isEmpty()) {
                    double selectedQty = Double.parseDouble(qty);
                    // Quantity 0 also matches a slab whose minimum is 1, so a row with nothing
                    // ordered shows the first-tier price. For example slabs 1 to 9 at 100 and 10
                    // to 49 at 90 give 100 for quantity 0 and 90 for 25.
                    if ((selectedQty >= min && selectedQty <= max) || (min == 1 && selectedQty == 0)) {
                        ps.getDiscount().replace("%", "");
                        double slabPrice = Double.parseDouble(ps.getPrice());
                        // A match writes the slab price into the shared list's price at this
                        // position and into the first size's price1 and discount. Later binds and
                        // the lookups above therefore see the slab values.
                        Constants.productsToDisplay.get(position).setPriceToShow(String.valueOf(slabPrice));
                        product.getProductDataList().get(0).setPrice1(slabPrice);
                        product.getProductDataList().get(0).setDiscount((ps.getDiscount()));
                        return ps.getPrice();
                    }
                }
            }
        }
        return tvPriceText;
    }

    /**
     * Copies the given products into the adapter's own list and rebinds every row. Later changes
     * to the caller's list object do not affect this adapter.
     */
    public void setData(ArrayList<Product> productList) {
        mProductList.clear();
        mProductList.addAll(productList);
        notifyDataSetChanged();
    }

    /**
     * Clears the id list and unselects every selected product in Constants.productsToDisplay. Each
     * changed index is refreshed as an adapter position, which relies on both lists being aligned.
     */
    public void removeSelection() {

        mSelectedProductIds.clear();
        for (int i = 0; i < Constants.productsToDisplay.size(); i++) {
            Product prod = Constants.productsToDisplay.get(i);
            if (prod.isSelected()) {
                prod.setSelected(false);
                Constants.productsToDisplay.set(i, prod);
                notifyItemChanged(i);
            }

        }
    }

    /**
     * Toggles selection of the product at pos in the shared list. With newImage set, an already
     * selected product stays selected and its id is removed and added again; without it the
     * product is unselected.
     */
    public void addSelection(int pos, boolean newImage) {
        Product prod = Constants.productsToDisplay.get(pos);
        if (mSelectedProductIds.contains(prod.getProductId())) {
            if (newImage) {
                mSelectedProductIds.remove(prod.getProductId());
                mSelectedProductIds.add(prod.getProductId());
                prod.setSelected(true);
            } else {
                mSelectedProductIds.remove(prod.getProductId());
                prod.setSelected(false);
            }
            Constants.productsToDisplay.set(pos, prod);
        } else {
            mSelectedProductIds.add(prod.getProductId());
            prod.setSelected(true);
            Constants.productsToDisplay.set(pos, prod);
        }
        // When the last selection is removed, multi-select mode is turned off in both fragments
        // and their default menus come back. Otherwise only the changed row is rebound.
        if (this.getSelectedCount() == 0) {
            this.removeSelection();
            this.notifyDataSetChanged();
            ProductViewPagerFragment.MULTILISTMODE = false;
            ImageSearchGridFragment.MULTILISTMODE = false;
            ProductViewPagerFragment.hideDefaultMenu(false);
            ImageSearchGridFragment.hideDefaultMenu(false);
        } else {
            this.notifyItemChanged(pos);
        }
    }

    /**
     * Unselects every product in the shared list and rebinds all rows. The id list is left as is,
     * so getSelectedCount still reports the earlier count until removeSelection runs.
     */
    public void removeAll() {
        for (int i = 0; i < Constants.productsToDisplay.size(); i++) {
            Product p = Constants.productsToDisplay.get(i);
            if (Constants.productsToDisplay.get(i).isSelected()) {
                p.setSelected(false);
                Constants.productsToDisplay.set(i, p);
            }
        }
        this.notifyDataSetChanged();
    }


    public int getSelectedCount() {
        return mSelectedProductIds.size();
    }

    public ArrayList<Integer> getSelectedIds() {
        // Returns the adapter's own list, so changes made by the caller change the selection the
        // adapter counts.
        return mSelectedProductIds;
    }

    /**
     * Holds the views of one row. Annotated fields are filled by ButterKnife.bind in the
     * constructor; the godown, branding and update-product views are looked up by id afterwards.
     */
    public class ViewHolderSingle extends RecyclerView.ViewHolder {

        /**
         * Godown list and its header. The header's column views are shown or hidden once per
         * holder from the godown-columns setting.
         */
        RecyclerView stock_rack_listrv;
        LinearLayout header_layout;
        TextView barcode_tv;
        TextView type_name;
        TextView godown_name;
        TextView rack_name;
        TextView stock_textview;
        Button update_btn;
        ImageView scanner_iv;

        @BindView(R.id.parent_price)
        public LinearLayout parent_price;

        @BindView(R.id.nfc_lyt)
        LinearLayout nfc_lyt;
        @BindView(R.id.nfc_imageview)
        ImageView nfc_imageview;

        @BindView(R.id.addSingleLyt)
        public LinearLayout singleSizeLayout;

        @BindView(R.id.free_trial_btn)
        Button mFreeTrial;

        @BindView(R.id.weight_spinner_layout)
        RelativeLayout mWeightSpinnerLayout;

        @BindView(R.id.weight_spinner)
        Spinner mWeightSpinner;

        /**
         * Looked up by id in the constructor; binding shows the branding row only for one merchant
         * path.
         */
        LinearLayout mBrandingSpinnerLayout;

        Spinner mBrandingSpinner;

        @BindView(R.id.rebate_tv)
        TextView mRebateTv;

        @BindView(R.id.discount_tv)
        public TextView discountTv;

        @BindView(R.id.sale_price_tv)
        public TextView discountPriceTv;

        @BindView(R.id.checkbox)
        public CircleButton checkbox;

        @BindView(R.id.mylayout)
        FrameLayout mylayout;

        @BindView(R.id.header_item_parent)
        public LinearLayout header_item_parent;

        @BindView(R.id.customize_iv)
        public ImageView isCustomizeIv;

        @BindView(R.id.btnChangeSeller)
        public Button btnChangeSeller;

        @BindView(R.id.seller)
        public TextView tvSeller;

        @BindView(R.id.txtSeller)
        public TextView txtSeller;

        @BindView(R.id.name)
        public TextView tvName;

        @BindView(R.id.txtName)
        public TextView txtName;

        @BindView(R.id.itemcode)
        public TextView tvItemCode;

        @BindView(R.id.txtItemCode)
        public TextView txtItemCode;

        @BindView(R.id.itembrand)
        public TextView tvBrand;

        @BindView(R.id.txtBrand)
        public TextView txtBrand;

        @BindView(R.id.desc)
        public TextView tvDesc;

        @BindView(R.id.txtDesc)
        public TextView txtDesc;

        @BindView(R.id.color_tv)
        public TextView colorTv;

        @BindView(R.id.color_title_tv)
        public TextView txtColor;

        @BindView(R.id.sizes)
        public TextView tvSizes;

        @BindView(R.id.txtSizes)
        public TextView txtSizes;

        @BindView(R.id.addStock)
        public FloatingActionButton addStock;

        @BindView(R.id.removeStock)
        public FloatingActionButton removeStock;

        @BindView(R.id.mrp)
        public TextView tvMrp;

        @BindView(R.id.txtMrp)
        public TextView txtMrp;

        @BindView(R.id.packing)
        public TextView tvPacking;
        @BindView(R.id.vehicleName)
        public TextView tvVehicleName;
        @BindView(R.id.txtVehicleName)
        public TextView txtVehicleName;
        @BindView(R.id.txtPrice)
        public TextView txtPrice;

        @BindView(R.id.txtPacking)
        public TextView txtPacking;

        @BindView(R.id.price)
        public TextView tvPrice;

        @BindView(R.id.price_discount)
        public TextView tvDiscount;

        @BindView(R.id.progress)
        public ProgressBar progressBar;

        @BindView(R.id.addMulti)
        public Button multi;

        @BindView(R.id.add)
        public ImageView add;

        @BindView(R.id.add_product_btn)
        Button mAddButtonDirectSingle;

        @BindView(R.id.chnage_quantity_lyt)
        LinearLayout mChangeQuantityLyt;

        @BindView(R.id.sub)
        public ImageView sub;

        @BindView(R.id.image)
        public ImageView imageView;

        @BindView(R.id.image_parent)
        public FrameLayout imageParent;

        @BindView(R.id.more_info)
        public ImageView moreInfo;

        @BindView(R.id.edtQty)
        public EditText edtQty;

        @BindView(R.id.name_lyt)
        public LinearLayout nameLyt;

        @BindView(R.id.infoLyt)
        public LinearLayout infoLyt;

        @BindView(R.id.content_lyt)
        public LinearLayout content_lyt;

        @BindView(R.id.imageNew)
        public ImageView newBadge;

        /**
         * Titles for the seven per-size price rows. Binding labels them MRP, RCP, DBP, NET,
         * Price5, Price6 and Price7 in that order.
         */
        @BindView(R.id.price_title1)
        public TextView price_title1;

        @BindView(R.id.price_title2)
        public TextView price_title2;

        @BindView(R.id.price_title3)
        public TextView price_title3;

        @BindView(R.id.price_title4)
        public TextView price_title4;

        @BindView(R.id.price_title5)
        public TextView price_title5;

        @BindView(R.id.price_title6)
        public TextView price_title6;

        @BindView(R.id.price_title7)
        public TextView price_title7;

        /**
         * Title of row 8, which shows the chosen price type. Its text is mirrored into the rebate
         * title view.
         */
        @BindView(R.id.price_title8_additional)
        public TextView price_title8_additional;

        /**
         * Titles of the detail-driven price rows 1 to 6, cleared on each bind before the product's
         * JSON keys fill them.
         */
        @BindView(R.id.price_title1_additional)
        public TextView price_title1_additional;

        @BindView(R.id.price_title2_additional)
        public TextView price_title2_additional;

        @BindView(R.id.price_title3_additional)
        public TextView price_title3_additional;

        @BindView(R.id.price_title4_additional)
        public TextView price_title4_additional;

        @BindView(R.id.price_title5_additional)
        public TextView price_title5_additional;

        @BindView(R.id.price_title6_additional)
        public TextView price_title6_additional;

        @BindView(R.id.price_lyt)
        public LinearLayout priceLyt;

        @BindView(R.id.watermark_tv)
        public TextView watermark;

        /**
         * Seven per-size price rows inside the multi-price container, turned on when the matching
         * price is positive.
         */
        @BindView(R.id.price_multi_lyt1)
        public LinearLayout price_multi_lyt1;

        @BindView(R.id.price_multi_tv_1)
        public TextView price_multi_tv_1;

        @BindView(R.id.price_multi_lyt2)
        public LinearLayout price_multi_lyt2;

        @BindView(R.id.price_multi_tv_2)
        public TextView price_multi_tv_2;

        @BindView(R.id.price_multi_lyt3)
        public LinearLayout price_multi_lyt3;

        @BindView(R.id.price_multi_tv_3)
        public TextView price_multi_tv_3;

        @BindView(R.id.price_multi_lyt4)
        public LinearLayout price_multi_lyt4;

        @BindView(R.id.price_multi_tv_4)
        public TextView price_multi_tv_4;

        @BindView(R.id.price_multi_lyt5)
        public LinearLayout price_multi_lyt5;

        @BindView(R.id.price_multi_tv_5)
        public TextView price_multi_tv_5;

        @BindView(R.id.price_multi_lyt6)
        public LinearLayout price_multi_lyt6;

        @BindView(R.id.price_multi_tv_6)
        public TextView price_multi_tv_6;

        @BindView(R.id.price_multi_lyt7)
        public LinearLayout price_multi_lyt7;

        @BindView(R.id.price_multi_tv_7)
        public TextView price_multi_tv_7;

        /**
         * Row 8 of the additional price block. It is hidden when a rebate or discount is shown.
         */
        @BindView(R.id.price_multi_lyt8_additional)
        public LinearLayout price_multi_lyt8_additional;

        @BindView(R.id.price_multi_tv_8_additional)
        public TextView price_multi_tv_8_additional;

        @BindView(R.id.price_multi_lyt1_additional)
        public LinearLayout price_multi_lyt1_additional;

        @BindView(R.id.price_multi_tv_1_additional)
        public TextView price_multi_tv_1_additional;

        @BindView(R.id.price_multi_lyt2_additional)
        public LinearLayout price_multi_lyt2_additional;

        @BindView(R.id.price_multi_tv_2_additional)
        public TextView price_multi_tv_2_additional;

        @BindView(R.id.price_multi_lyt3_additional)
        public LinearLayout price_multi_lyt3_additional;

        @BindView(R.id.price_multi_tv_3_additional)
        public TextView price_multi_tv_3_additional;

        @BindView(R.id.price_multi_lyt4_additional)
        public LinearLayout price_multi_lyt4_additional;

        @BindView(R.id.price_multi_tv_4_additional)
        public TextView price_multi_tv_4_additional;

        @BindView(R.id.price_multi_lyt5_additional)
        public LinearLayout price_multi_lyt5_additional;

        @BindView(R.id.price_multi_tv_5_additional)
        public TextView price_multi_tv_5_additional;

        @BindView(R.id.price_multi_lyt6_additional)
        public LinearLayout price_multi_lyt6_additional;

        @BindView(R.id.price_multi_tv_6_additional)
        public TextView price_multi_tv_6_additional;

        /**
         * Container of the per-size price rows, which binding sets GONE.
         */
        @BindView(R.id.multi_price_lyt)
        public LinearLayout mPriceMultiLayout;

        /**
         * Container of the detail-driven price rows and row 8. Its tap is forwarded to the
         * listener.
         */
        @BindView(R.id.multi_price_lyt_additional)
        public LinearLayout mPriceMultiLayoutAddtional;

        @BindView(R.id.discount_lyt)
        public LinearLayout discountLyt;

        @BindView(R.id.discount_price_lyt)
        public LinearLayout discountPriceLyt;

        @BindView(R.id.rebate_lyt)
        LinearLayout mRebateLyt;

        /**
         * Parent of the rebate and discount layouts, shown only while prices are visible and a
         * rebate or discount exists.
         */
        @BindView(R.id.rebate_parent_lyt)
        LinearLayout mRebate_Parent_Lyt;

        @BindView(R.id.stock_lyt)
        LinearLayout mStockLyt;

        @BindView(R.id.stock_tv)
        TextView mStockTv;
        @BindView(R.id.stock_title)
        TextView mStockTitle;

        @BindView(R.id.ordering_unit_lyt)
        LinearLayout mOrderingUnitLayout;

        @BindView(R.id.ordering_unit_tv)
        TextView mOrderingUnitTv;

        @BindView(R.id.minimum_qty_layout)
        LinearLayout mMinimumQtyLayout;

        @BindView(R.id.minimum_qty_textview)
        TextView mMinimumQtyTv;

        @BindView(R.id.ordering_unit_title_tv)
        TextView mOrderingUnitTitleTv;

        @BindView(R.id.additional_data_layout)
        LinearLayout mProductDataAdditionalFieldParent;

        @BindView(R.id.additional_product_level_data_layout)
        LinearLayout mProductLevelAdditionalFieldParent;

        @BindView(R.id.stock_size_color_layout)
        LinearLayout mStockColorSizeLayout;

        @BindView(R.id.left_icon_scroll)
        ImageView mStockLeftScrollIv;

        @BindView(R.id.right_icon_scroll)
        ImageView mStockRightScrollIv;

        @BindView(R.id.stock_size_color_rv)
        RecyclerView mStockColorSizeRv;

        @BindView(R.id.size_level_bar_code_layout)
        LinearLayout mSizeLevelBarcodeLayout;

        @BindView(R.id.size_level_bar_code_textview)
        TextView mSizeLevelBarcodeTv;

        @BindView(R.id.size_level_item_code_layout)
        LinearLayout mSizeLevelItemCodeLayout;

        @BindView(R.id.size_level_item_code)
        TextView mSizeLevelItemCodeTv;

        /**
         * Shows the cart quantity next to the edit field. Its child text views come from the
         * factory set in the constructor.
         */
        @BindView(R.id.quantityTextSwitcher)
        TextSwitcher mQuantitySwitcher;

        @BindView(R.id.outofstock_iv)
        public TextView mOutOffStockTv;

        @BindView(R.id.color_lyt)
        public LinearLayout colorLyt;

        @BindView(R.id.expire_date_tv)
        TextView mExpireDate;

        @BindView(R.id.stock_image)
        ImageButton mStockManagerIv;

        @BindView(R.id.price_slab)
        ImageButton mPriceSlabIb;

        @BindView(R.id.price_slab_lyt)
        LinearLayout mPriceSlabLyt;

        @BindView(R.id.price_rebate_lyt)
        LinearLayout mPriceRebateLyt;

        @BindView(R.id.price_rebate_title_tv)
        TextView mPriceRebateTitleTv;

        @BindView(R.id.price_rebate_tv)
        TextView mPriceRebateTv;

        @BindView(R.id.available_colors_tv)
        ImageView mAvailableColorsTv;

        @BindView(R.id.description_info)
        ImageView mDescriptionInfo;

        /**
         * Looked up by id in the constructor and set GONE there; binding forwards its taps when
         * the stock summary is shown.
         */
        ImageButton mUpdateProductIb;

        /**
         * Runs once per inflated row: binds views, applies per-holder visibility and fonts, and
         * sets input and marquee behaviour that binding does not change later.
         */
        public ViewHolderSingle(View itemView) {
            super(itemView);
            // Must run before any annotated field is used below, or those fields are still null.
            ButterKnife.bind(this, itemView);
            mUpdateProductIb = itemView.findViewById(R.id.update_product_webview_iv);
            if (!Util.isAdmin() && (!Util.isUpdateProductRoles() || !AppProperty.user_permissions_list.contains("17"))) {
                mUpdateProductIb.setVisibility(View.GONE);
            } else {
                mUpdateProductIb.setVisibility(View.GONE);
            }

            mBrandingSpinnerLayout = itemView.findViewById(R.id.branding_spinner_layout);
            mBrandingSpinner = itemView.findViewById(R.id.branding_spinner);

            stock_rack_listrv = itemView.findViewById(R.id.recycler_stock_rack_listrv);
            header_layout = itemView.findViewById(R.id.header_layout);
            barcode_tv = itemView.findViewById(R.id.barcode_tv);
            type_name = itemView.findViewById(R.id.type_name);
            godown_name = itemView.findViewById(R.id.godown_name);
            rack_name = itemView.findViewById(R.id.rack_name);
            stock_textview = itemView.findViewById(R.id.stock_textview);
            scanner_iv = itemView.findViewById(R.id.scanner_iv);
            update_btn = itemView.findViewById(R.id.update_btn);

            barcode_tv.setVisibility(View.GONE);
            type_name.setVisibility(View.GONE);
            update_btn.setVisibility(View.GONE);
            scanner_iv.setVisibility(View.INVISIBLE);

            // A plain substring test on the columns setting, so a value such as "godownName,stock"
            // shows both the godown and stock columns.
            if (UILApplication.getAppFeatures().getGodown_columns().contains("stock")) {
                stock_textview.setVisibility(View.VISIBLE);
            } else {
                stock_textview.setVisibility(View.GONE);
            }
            if (UILApplication.getAppFeatures().getGodown_columns().contains("godownName")) {
                godown_name.setVisibility(View.VISIBLE);
            } else {
                godown_name.setVisibility(View.GONE);
            }
            if (UILApplication.getAppFeatures().getGodown_columns().contains("rackName")) {
                rack_name.setVisibility(View.VISIBLE);
            } else {
                rack_name.setVisibility(View.GONE);
            }

            // The image scale type is taken from the app features once per holder.
            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleTYpe());
            final Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup cdvLayout = itemView.findViewById(R.id.mylayout);
            // Applies the configured font across the whole row layout, starting from the root
            // frame.
            mWs.setFont(cdvLayout, mFont);
            moreInfo.setVisibility(View.GONE);
            // Gross quantities or quantity-in-double allow decimal input; otherwise the field
            // takes signed whole numbers.
            if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double()) {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            // Under one merchant path the quantity field and plus icon are disabled for every row.
            if (ClientConfig.merchantPath.equalsIgnoreCase("FRIENDS")) {
                edtQty.setEnabled(false);
                add.setEnabled(false);
            }
            // A marquee needs single-line text that is selected and focusable, so the long size
            // list scrolls without limit instead of being cut off.
            tvSizes.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvSizes.setFocusable(true);
            tvSizes.setFocusableInTouchMode(true);
            tvSizes.requestFocus();
            tvSizes.setSingleLine(true);
            tvSizes.setSelected(true);
            tvSizes.setMarqueeRepeatLimit(-1);
            // Builds the two text views the switcher alternates between. They start at "0", are
            // centred, use the row font at size 16, and turn white in stock thumbnail mode so they
            // read on the coloured stock backgrounds.
            mQuantitySwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView myText = new TextView(UILApplication.getAppContext());
                    myText.setText("0");
                    myText.setGravity(Gravity.CENTER);
                    myText.setTypeface(mFont);
                    if(UILApplication.getAppFeatures().isShow_stock_thumbnail() && ClientConfig.enablestockModuleLogin
                            && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
                        myText.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                    } else {
                        myText.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_text));
                    }
                    myText.setTextSize(16);
                    return myText;
                }
            });
        }
    }

}
