/*
 * Binds catalogue products to RecyclerView rows in one of several card layouts, chosen by the
 * stored "ImageGridDefaultLayoutt" preference. Layouts 1 and 4 share ViewHolder1, 3 and 8 share
 * ViewHolder3, and 2 and 5 have their own holders. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all follow that preference, so it must not change between creating and binding
 * a row, or the holder casts fail. Rows are read from Constants.productsToDisplay and cart state
 * from AppProperty.orderedCart, while getItemCount counts the constructor's list, so both must
 * hold the same products. Every tap goes with its view and position to one RecyclerListner, and
 * multi-selection is kept as a list of product ids.
 */
package com.pellaro.digitalcatalogue.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.PriceSlab;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.ProductData;
import com.pellaro.digitalcatalogue.MainActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.OrderingUnitSpinnerAdapter;
import com.pellaro.digitalcatalogue.adapter.StockColorSizeAdapter;
import com.pellaro.digitalcatalogue.updated.model.OrderingUnit;
import com.pellaro.digitalcatalogue.updated.model.PriceType;
import com.pellaro.digitalcatalogue.updated.view.adapter.HorizontalPriceTypeAdapter;
import com.pellaro.listner.RecyclerListner;
import com.plexussquaredc.util.AdditionalDetails;
import com.plexussquaredc.util.CircleButton;
import com.plexussquaredc.util.CommonUtils;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every constructor call sets this to the new adapter, so it always refers to the most
     * recently built one. The static selectedCount reads the selection through it. Because it is
     * static, it keeps pointing at the last adapter built even after that adapter's list leaves
     * the screen.
     */
    private static MyItemRecyclerViewAdapter mItemAdapter;
    /**
     * Helper that applies the configured font to each holder's root layout. It also shows the
     * "Item Removed" message after a quote-stock item is removed.
     */
    private final WebServices mWs = new WebServices();
    /**
     * Receives every forwarded tap together with the tapped view and the row position. All
     * controls on one row pass the same position, so the listener can tell them apart only by the
     * view it is handed.
     */
    private final RecyclerListner mRecyclerListner;
    /**
     * Used only to answer getItemCount. Binding never reads it and takes products from
     * Constants.productsToDisplay instead, so every position RecyclerView asks for must also be
     * valid in that shared list.
     */
    private final List<Product> mValues;
    /**
     * Shared Universal Image Loader instance. The loader must be configured elsewhere before the
     * first displayImage call made while binding.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built once in the constructor and reused for every picture. An empty URI or a failed load
     * shows the error drawable. The view is cleared before loading, so a recycled row never keeps
     * the previous product's picture while the new one downloads. Files are cached on disk and
     * EXIF orientation is honoured.
     */
    private final DisplayImageOptions options;
    /**
     * Null on devices without NFC. The NFC row in layouts 1 and 4 appears only when this is
     * non-null, the user is an admin and the NFC scan feature is on.
     */
    private final NfcAdapter mNfcAdapter;
    private final int lastPosition = -1;
    /**
     * HTML snippet from Util, appended after the first value whenever a product has more than one
     * size. The row then shows the first size's value followed by a hint that more exist. It is
     * always rendered through Html.fromHtml.
     */
    private final String more = Util.getHtmlMoreTag();
    /**
     * Product ids in the order they were selected. getSelectedCount is its size, addSelection
     * leaves multi-list mode once it becomes empty, and getSelectedIds hands out this very list.
     */
    private final ArrayList<Integer> mSelectedProductIds = new ArrayList<>();
    /**
     * Typeface loaded from AppProperty.fontStyle. Layouts 1 and 4 reapply it to the price text
     * when a strike-through is removed, so the restored price matches the rest of the card.
     */
    Typeface mFont;
    /**
     * 0 means the normal store, where cart controls and the out-of-stock overlay may show; any
     * other value hides them. It is rewritten for every bound row, so at any moment it describes
     * only the row last bound, never the list as a whole.
     */
    private int mStoreOption = 0;
    /**
     * Id of the product most recently bound or tapped. Binding sets it before reading
     * AppProperty.orderedCart. The add and remove stock buttons set it again on tap, because by
     * then other rows may have been bound and overwritten it.
     */
    private int selectedProductId = 0;
    /**
     * True when the product has no entry in Constants.productData or at most one size there. Such
     * products get single-size quantity controls; others get the multi-size button. It is
     * recomputed for each row just before the cart controls read it.
     */
    private boolean addAll = false;

    /**
     * View type ids equal the layout preference values 1, 2, 3, 4, 5 and 8. This lets
     * getItemViewType map the preference straight onto a type, and lets onBindViewHolder switch on
     * the preference instead of on the holder's type.
     */
    private static final int TYPE_MYSELF = 1;

    private static final int TYPE_TYPE_ONE = 2;

    private static final int TYPE_TYPE_THREE = 3;

    private static final int TYPE_TYPE_FOUR = 4;

    private static final int TYPE_TYPE_FIVE = 5;

    private static final int TYPE_TYPE_EIGHT = 8;


    /**
     * Stores items by reference and uses it only for its size. The constructor also registers this
     * adapter as the static instance, takes the click listener and builds the image options once.
     * The store option is read twice: the second read replaces the first and is then forced to 1
     * when the selected category restricts the cart.
     */
    public MyItemRecyclerViewAdapter(List<Product> items, RecyclerListner mRecyclerListner) {
        // Decoded from the app assets once per adapter. Each holder constructor decodes its own
        // copy as well, so changing AppProperty.fontStyle affects only adapters and holders
        // created afterwards.
        mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
        // Registers this adapter for the static selectedCount; any adapter constructed later
        // replaces it.
        mItemAdapter = this;
        // click event listner
        this.mRecyclerListner = mRecyclerListner;
        // default value for multiStore.
        mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
        // get the NfcAdapter object
        mNfcAdapter = NfcAdapter.getDefaultAdapter(UILApplication.getAppContext());

        // Only the reference is kept, so later changes to the caller's list change what
        // getItemCount reports.
        mValues = items;

        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true).cacheOnDisk(true)
                .considerExifParams(true).build();

        // This second read replaces the one above, so the restricted-category override below
        // always works on a fresh value. When no category is selected, the override is skipped and
        // the stored option stands.
        mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
        // a category with a restricted cart forces the store option
        if (!AppProperty.selCat.equalsIgnoreCase("") && Util.isCartRestricted(AppProperty.selCat)) {
            mStoreOption = 1;
        }
    }

    /**
     * Lets code without a reference to the adapter read the selection count. It returns 0 until
     * any adapter has been constructed, and afterwards the count of the last one built.
     */
    public static int selectedCount() {
        if (null != mItemAdapter) {
            return mItemAdapter.getSelectedCount();
        }
        return 0;
    }

    /**
     * Clears the id list first, then walks the shared product list and unsets every selected flag.
     * Only rows whose flag actually changed are redrawn: with three of fifty products selected,
     * exactly three notifyItemChanged calls are made.
     */
    public void removeSelection() {
        mSelectedProductIds.clear();
        Product p;
        for (int i = 0; i < Constants.productsToDisplay.size(); i++) {
            p = Constants.productsToDisplay.get(i);
            if (p.isSelected()) {
                p.setSelected(false);
                // Writes the same product object back at its index. The flag change above has
                // already taken effect on that object, since it is the list's own element.
                Constants.productsToDisplay.set(i, p);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Toggles the product at position. A product already listed stays selected on a long click and
     * is deselected on a normal tap; an unlisted product is added and marked. If the count then
     * reaches zero, the whole selection is cleared and both fragments leave multi-list mode.
     * Otherwise only this row is redrawn.
     */
    public void addSelection(int position, boolean longClick) {
        // The product comes from the shared display list, so position must be valid for
        // Constants.productsToDisplay, not just for the constructor's list.
        final Product p = Constants.productsToDisplay.get(position);
        if (mSelectedProductIds.contains(p.getProductId())) {

            // A long click on an already selected product removes one entry and appends the id
            // again. The count stays the same and the product stays marked, so long clicks never
            // deselect.
            if (longClick) {
                mSelectedProductIds.remove(p.getProductId());
                mSelectedProductIds.add(p.getProductId());
                p.setSelected(true);
            } else {
                // A normal tap on a selected product removes one entry and clears its flag. If
                // that was the last entry, the count check below ends multi-list mode.
                mSelectedProductIds.remove(p.getProductId());
                p.setSelected(false);
            }
            Constants.productsToDisplay.set(position, p);
        } else {
            mSelectedProductIds.add(p.getProductId());
            p.setSelected(true);
            Constants.productsToDisplay.set(position, p);
        }
        // Once nothing is selected, removeSelection clears any flags still set and the whole list
        // is redrawn. The multi-list flags and default menus are static members of
        // ProductViewPagerFragment and ImageSearchGridFragment, so both screens are reset, not
        // just the one holding this adapter.
        if (getSelectedCount() == 0) {
            //set Multi-List mode false...
            removeSelection();
            notifyDataSetChanged();
            ProductViewPagerFragment.MULTILISTMODE = false;
            ImageSearchGridFragment.MULTILISTMODE = false;
            ProductViewPagerFragment.hideDefaultMenu(false);
            ImageSearchGridFragment.hideDefaultMenu(false);
        } else {
            // While a selection is still active, only the toggled row needs redrawing to show or
            // hide its check mark.
            notifyItemChanged(position);
        }
    }

    /**
     * Clears the selected flag on every product and redraws the whole list. mSelectedProductIds is
     * not touched, so getSelectedCount keeps its value; removeSelection is the method that clears
     * both the flags and the ids.
     */
    public void removeAll() {
        Product p;
        for (int i = 0; i < Constants.productsToDisplay.size(); i++) {
            p = Constants.productsToDisplay.get(i);
            if (Constants.productsToDisplay.get(i).isSelected()) {
                p.setSelected(false);
                Constants.productsToDisplay.set(i, p);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @return the number of selected products
     */
    public int getSelectedCount() {
        return mSelectedProductIds.size();
    }

    /**
     * @return the mSelectedProductIds
     */
    public ArrayList<Integer> getSelectedIds() {
        // Returns the live list, not a copy. A caller that adds or removes ids changes the
        // adapter's selection and the count that selectedCount reports.
        return mSelectedProductIds;
    }

    /**
     * Holder for layout 5: a product name over a gradient background, plus an item-code row that
     * only one merchant path shows.
     */
    public class ViewHolder5 extends RecyclerView.ViewHolder {

        @BindView(R.id.mylayout)
        public LinearLayout mParent;

        @BindView(R.id.product_name_iv)
        public TextView mNameTv;


        @BindView(R.id.itemcode_tv)
        public TextView mItemCodeTv;

        @BindView(R.id.itemcode_lyt)
        public LinearLayout mItemCodeLyt;

        public ViewHolder5(View view) {
            super(view);
            // ButterKnife must bind the annotated views before anything below touches them.
            ButterKnife.bind(this, view);
            // The typeface is decoded from the app assets for each new holder and passed, with the
            // mylayout root, to WebServices.setFont.
            Typeface tf = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup mylayout = view.findViewById(R.id.mylayout);
            mWs.setFont(mylayout, tf);
        }
    }


    /**
     * Binds one row. It first recomputes mStoreOption for this product, then switches on the
     * layout preference and casts holder to the type onCreateViewHolder made for that value. Each
     * branch sets visibilities from feature switches, product data and cart state, and attaches
     * listeners that forward the tapped view and this position. Because holders are recycled, any
     * view a branch leaves untouched keeps whatever the previous product set on it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Products are read from the shared display list, not from mValues. The null check further
        // down guards everything from the layout switch on.
        final Product mProduct = Constants.productsToDisplay.get(position);
        // mStoreOption is recomputed for each bind; with no category selected it is the stored
        // option, as the constructor sets it.
        if (!AppProperty.selCat.equalsIgnoreCase("")) {
            // Restricted-cart categories and PDF products force option 1. That hides cart controls
            // for this row even when the stored store option is 0.
            if (Util.isCartRestricted(mProduct.getCategory()) || Util.getProductType(mProduct).equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.pdf))) {
                mStoreOption = 1; // offline mode for restricted categories
            } else {
                mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
            }
        } else {
            mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
        }

        if (null != mProduct) {

            // The same layout preference is read again further down; all three reads must refer
            // to one key.
            int layout = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt");

            switch (layout) {
                // Layouts 1 and 4 share the detailed list holder
                case 1:
                case 4: {
                    // The cast holds because getItemViewType maps both 1 and 4 to view types whose
                    // holders are ViewHolder1.
                    final ViewHolder1 holder1 = (ViewHolder1) holder;

                    // The single-size add row shows only in the normal store with cart options on,
                    // outside restricted categories and for non-PDF products. Otherwise layout 1
                    // keeps the row's space with INVISIBLE, except for one merchant path that
                    // removes it, and layout 4 removes it with GONE.
                    if (mStoreOption == 0 && UILApplication.getAppFeatures().isShow_cart_options() && !Util.isCartRestricted(mProduct.getCategory())
                            && !Util.getProductType(mProduct).equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.pdf))) {
                        holder1.singleSizeLayout.setVisibility(View.VISIBLE);
                    } else if (PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") == 1) {
                        if (ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                            holder1.singleSizeLayout.setVisibility(View.GONE);
                        } else {
                            holder1.singleSizeLayout.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        holder1.singleSizeLayout.setVisibility(View.GONE);
                    }

                    // The check mark mirrors the product's selected flag, which addSelection,
                    // removeSelection and removeAll maintain.
                    if (!mProduct.isSelected()) {
                        holder1.checkbox.setVisibility(View.GONE);
                    } else {
                        holder1.checkbox.setVisibility(View.VISIBLE);
                    }

                    // For one merchant path, Purchase products get a trial button and an expiry
                    // date, driven by getShowTryNow. 0 offers a trial, 1 leads to notes, 2 shows a
                    // disabled Expired button, and any other value hides the button.
                    if (ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                        if (mProduct.getType().equalsIgnoreCase("Purchase")) {
                            if (mProduct.getShowTryNow() == 0) {
                                // The trial length comes from the Free Trial Days
                                // additional-details entry: "7" gives "Try Now for 7 Days". An
                                // empty or zero value hides the button and resets its text to "Try
                                // Now".
                                String days = Util.hasAdditionalDetails(mProduct.getAdditionalDetails(), "Free Trial Days");
                                if (!TextUtils.isEmpty(days) && Integer.parseInt(days) > 0) {
                                    holder1.mFreeTrial.setText(String.format("Try Now for %s Days", days));
                                    holder1.mFreeTrial.setVisibility(View.VISIBLE);
                                } else {
                                    holder1.mFreeTrial.setText("Try Now");
                                    holder1.mFreeTrial.setVisibility(View.GONE);
                                }
                                holder1.mFreeTrial.setEnabled(true);
                            } else if (mProduct.getShowTryNow() == 1) {
                                holder1.mFreeTrial.setText(R.string.go_to_notes);
                                holder1.mFreeTrial.setEnabled(true);
                                holder1.mFreeTrial.setVisibility(View.VISIBLE);
                            } else if (mProduct.getShowTryNow() == 2) {
                                holder1.mFreeTrial.setText("Expired");
                                holder1.mFreeTrial.setEnabled(false);
                                holder1.mFreeTrial.setVisibility(View.VISIBLE);
                            } else {
                                holder1.mFreeTrial.setVisibility(View.GONE);
                            }

                            // A purchase type of 1 hides both the trial button and the add row
                            // while the trial is offered or active (0 or 1). In every other case
                            // the add button reads "Subscribe for N Days" from Subscription Days,
                            // for example "Subscribe for 30 Days" from "30".
                            if (mProduct.getTypeofpurchase() == 1) {
                                if (mProduct.getShowTryNow() == 0 || mProduct.getShowTryNow() == 1) {
                                    holder1.mFreeTrial.setVisibility(View.GONE);
                                    holder1.singleSizeLayout.setVisibility(View.GONE);
                                } else {
                                    String days = Util.hasAdditionalDetails(mProduct.getAdditionalDetails(), "Subscription Days");
                                    holder1.mAddButtonDirectSingle.setText(String.format("Subscribe for %s Days", days));
                                    holder1.mAddButtonDirectSingle.setAllCaps(false);
                                }
                            } else {
                                String days = Util.hasAdditionalDetails(mProduct.getAdditionalDetails(), "Subscription Days");
                                holder1.mAddButtonDirectSingle.setText(String.format("Subscribe for %s Days", days));
                                holder1.mAddButtonDirectSingle.setAllCaps(false);
                            }

                            // An empty expire date hides the row. Otherwise the date part of the
                            // stored date-time is shown after the localized expire-on label.
                            if (!mProduct.getExpireDate().isEmpty()) {
                                holder1.mExpireDate.setVisibility(View.VISIBLE);
                                holder1.mExpireDate.setText(String.format("%s %s", UILApplication.getAppContext().getString(R.string.expire_on), Util.getDateFromDateTime(mProduct.getExpireDate())));
                            } else {
                                holder1.mExpireDate.setVisibility(View.GONE);
                            }
                        } else {
                            holder1.mExpireDate.setVisibility(View.GONE);
                            holder1.mFreeTrial.setVisibility(View.GONE);
                            if (ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                                holder1.singleSizeLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Other merchant paths never show the trial button or the expiry date.
                        holder1.mExpireDate.setVisibility(View.GONE);
                        holder1.mFreeTrial.setVisibility(View.GONE);
                        if (ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                            holder1.singleSizeLayout.setVisibility(View.GONE);
                        }
                    }

                    // Weight choices come from Util. The spinner appears only when the product
                    // also has a Weights additional field, so a product with weight data but no
                    // such field gets no spinner.
                    List<String> weightData = Util.getProductWeightData(mProduct);

                    if (Util.hasProductAdditionalField(mProduct, "Weights") && weightData.size() > 0) {
                        if (!AppProperty.buyerRole.equalsIgnoreCase("Customer")) {
                            Collections.reverse(weightData); // No need to reverse for user
                        }
                        holder1.mWeightSpinnerLayout.setVisibility(View.VISIBLE);
                        ArrayAdapter<String> propertyTypeArrayAdapter = new ArrayAdapter<>(
                                UILApplication.getAppContext(), R.layout.spinner_item_white, weightData);
                        holder1.mWeightSpinner.setAdapter(propertyTypeArrayAdapter);
                        // Restores the weight stored on the product's first cart line, matched
                        // case-insensitively. With no cart entry, or any failure while reading it,
                        // the first weight is selected instead. If the stored weight matches none
                        // of the choices, no selection call is made.
                        try {
                            if (AppProperty.orderedCart.get(mProduct.getProductId()) != null) {
                                String weight = AppProperty.orderedCart.get(mProduct.getProductId()).getCarts().get(0).getWeight();

                                for (int i = 0; i < weightData.size(); i++) {
                                    if (weightData.get(i).equalsIgnoreCase(weight)) {
                                        holder1.mWeightSpinner.setSelection(i);
                                    }
                                }
                            } else {
                                holder1.mWeightSpinner.setSelection(0);
                            }
                        } catch (Exception e) {
                            holder1.mWeightSpinner.setSelection(0);
                        }

                    } else {
                        try {
                            // Without the Weights field, the list returned by Util is emptied and
                            // the spinner row hidden. Any failure here is only logged.
                            weightData.clear();
                            holder1.mWeightSpinnerLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // For one merchant path, every product gets a YES/NO branding spinner,
                    // restored from the branding flag of its first cart line.
                    if (ClientConfig.merchantPath.equalsIgnoreCase("basho")) {
                        List<String> hasBranding = new ArrayList<>();
                        // Index 0 stands for no branding and index 1 for branding; the selection
                        // below depends on this order.
                        hasBranding.add("NO");
                        hasBranding.add("YES");
                        holder1.mBrandingSpinnerLayout.setVisibility(View.VISIBLE);
                        ArrayAdapter<String> brandingArrayAdapter =
                                new ArrayAdapter<>(UILApplication.getAppContext(), R.layout.spinner_item_white, hasBranding);
                        holder1.mBrandingSpinner.setAdapter(brandingArrayAdapter);
                        try {
                            // A true flag selects YES at index 1. No cart entry, or a failure
                            // while reading it, selects NO.
                            if (AppProperty.orderedCart.get(mProduct.getProductId()) != null) {
                                boolean branding = AppProperty.orderedCart.get(mProduct.getProductId()).getCarts().get(0).isBranding();
                                if (branding) {
                                    holder1.mBrandingSpinner.setSelection(1);
                                } else {
                                    holder1.mBrandingSpinner.setSelection(0);
                                }
                            } else {
                                holder1.mBrandingSpinner.setSelection(0);
                            }
                        } catch (Exception e) {
                            holder1.mBrandingSpinner.setSelection(0);
                        }

                    } else {
                        holder1.mBrandingSpinnerLayout.setVisibility(View.GONE);
                    }

                    // cartQty and the saved ordering unit come from the first cart line. An empty
                    // quantity string leaves cartQty at 0 and also drops the saved unit, so a cart
                    // line with quantity "" and a saved unit ends up with no unit spinner.
                    double cartQty = 0;
                    OrderingUnit orderingUnitAndFormula = null;
                    if (AppProperty.orderedCart.get(mProduct.getProductId()) != null) {
                        String qty = AppProperty.orderedCart.get(mProduct.getProductId()).getCarts().get(0).getCartTotQty();
                        orderingUnitAndFormula = AppProperty.orderedCart.get(mProduct.getProductId()).getCarts().get(0).getOrderingUnitAndFormula();
                        if (Util.isNotEmpty(qty)) {
                            cartQty = Double.parseDouble(qty);
                        } else {
                            orderingUnitAndFormula = null;
                        }
                    }
                    // The ordering-unit spinner needs all of these: a cart quantity above 0, the
                    // ordering-unit feature, exactly one size, and more than one unit listed for
                    // that size's id in AppProperty.orderingUnitList.
                    if (cartQty > 0 && UILApplication.getAppFeatures().isShowOrderingUnitAndQtyFormula() && mProduct.getProductDataList().size() == 1
                            && AppProperty.orderingUnitList.get(mProduct.getProductDataList().get(0).getId()) != null
                            && AppProperty.orderingUnitList.get(mProduct.getProductDataList().get(0).getId()).size() > 1) {
                        holder1.mOrderingUnitSpinnerLayout.setVisibility(View.VISIBLE);
                        OrderingUnitSpinnerAdapter mOrderingUnitSpinnerAdapter = new OrderingUnitSpinnerAdapter(
                                UILApplication.getAppContext(), AppProperty.orderingUnitList.get(mProduct.getProductDataList().get(0).getId())
                        );
                        holder1.mOrderingUnitSpinner.setAdapter(mOrderingUnitSpinnerAdapter);
                        if (orderingUnitAndFormula != null) {
                            // The saved unit is located with indexOf, so it must equal an entry of
                            // that same list for the spinner to show it.
                            int selectedPosition = AppProperty.orderingUnitList.get(mProduct.getProductDataList().get(0).getId()).indexOf(orderingUnitAndFormula);
                            holder1.mOrderingUnitSpinner.setSelection(selectedPosition);
                        }
                    } else {
                        // When the spinner does not apply, a single-size product's cart line loses
                        // any saved unit. A unit picked while the spinner was visible is therefore
                        // not kept once the cart quantity drops to 0.
                        holder1.mOrderingUnitSpinnerLayout.setVisibility(View.GONE);
                        if (AppProperty.orderedCart.get(mProduct.getProductId()) != null && mProduct.getProductDataList().size() == 1) {
                            AppProperty.orderedCart.get(mProduct.getProductId()).getCarts().get(0).setOrderingUnitAndFormula(null);
                        }
                    }
                    // Set on every bind, whether or not the spinner is visible. Whatever unit the
                    // spinner reports is written onto the product's first cart line; nothing
                    // happens when the product is not in the cart.
                    holder1.mOrderingUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            OrderingUnit mOrderingUnit = (OrderingUnit) parent.getItemAtPosition(position);
                            if (AppProperty.orderedCart.get(mProduct.getProductId()) != null) {
                                AppProperty.orderedCart.get(mProduct.getProductId()).getCarts().get(0).setOrderingUnitAndFormula(mOrderingUnit);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // The stock module switch gates all stock visuals of this layout. With it off,
                    // the out-of-stock overlay is simply hidden.
                    if (ClientConfig.enablestockModuleLogin) {
                        double totalAvailableStock = 0;
                        try {
                            // Total stock stays 0 unless the product has a first size. An
                            // exception while reading it is logged and leaves the total at 0,
                            // which the overlay check below treats as out of stock.
                            if (mProduct.getProductDataList() != null && mProduct.getProductDataList().get(0) != null) {
                                totalAvailableStock = mProduct.getTotalAvailableStock();
                            }
                            // The add controls are colored by stock level through setStockColor
                            // only in thumbnail mode, and only when buyer stock visibility is the
                            // string "true".
                            if (AppProperty.buyerStockVisibility.equalsIgnoreCase("true") && UILApplication.getAppFeatures().isShow_stock_thumbnail()) {
                                setStockColor(totalAvailableStock, holder1.moreInfo, holder1.mAddButtonDirectSingle, holder1.multi, holder1.add, holder1.sub, holder1.mChangeQuantityLyt);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The per-size stock summary is a horizontal list built afresh on every
                        // bind, with a new layout manager and a new StockColorSizeAdapter over the
                        // product's sizes.
                        if (UILApplication.getAppFeatures().isShow_stock_summary_on_grid() && !UILApplication.getAppFeatures().getStock_summary_field().isEmpty()) {
                            holder1.mStockColorSizeLayout.setVisibility(View.VISIBLE);
                            // Scroll arrows appear only with more than five sizes: six sizes show
                            // both arrows, five show none.
                            if (mProduct.getProductDataList().size() > 5) {
                                holder1.mStockLeftScrollIv.setVisibility(View.VISIBLE);
                                holder1.mStockRightScrollIv.setVisibility(View.VISIBLE);
                            } else {
                                holder1.mStockLeftScrollIv.setVisibility(View.GONE);
                                holder1.mStockRightScrollIv.setVisibility(View.GONE);
                            }
                            holder1.mStockLeftScrollIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    holder1.mStockColorSizeRv.smoothScrollToPosition(0);
                                }
                            });
                            holder1.mStockRightScrollIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Scrolls toward the last size by asking for the position
                                    // equal to the size count.
                                    holder1.mStockColorSizeRv.smoothScrollToPosition(mProduct.getProductDataList().size());
                                }
                            });
                            // The update-product button forwards like any other control; the
                            // listener decides what happens.
                            holder1.mUpdateProductIb.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mRecyclerListner.OnClickItem(view, position);
                                }
                            });
                            LinearLayoutManager stockLayoutManager = new LinearLayoutManager(UILApplication.getAppContext());
                            stockLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            holder1.mStockColorSizeRv.setLayoutManager(stockLayoutManager);
                            holder1.mStockColorSizeRv.setHasFixedSize(true);
                            StockColorSizeAdapter stockColorSizeAdapter = new StockColorSizeAdapter(UILApplication.getAppContext(), mProduct.getProductDataList());
                            holder1.mStockColorSizeRv.setAdapter(stockColorSizeAdapter);
                            // The summary set visible above is hidden again unless there is more
                            // than one size and either stock or in-summary prices may be shown.
                            if ((ClientConfig.enablestockModuleLogin && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")
                                    || AppProperty.showPrice && UILApplication.getAppFeatures().isShowPriceInsideStockSummary())
                                    && mProduct.getProductDataList().size() > 1) {
                                holder1.mStockColorSizeLayout.setVisibility(View.VISIBLE);
                            } else {
                                holder1.mStockColorSizeLayout.setVisibility(View.GONE);
                            }
                        } else {
                            holder1.mStockColorSizeLayout.setVisibility(View.GONE);
                        }

                        // Out of stock means a total of 0 or less with the overlay feature on.
                        // Outside the normal store the overlay stays hidden even then.
                        if (totalAvailableStock <= 0
                                && UILApplication.getAppFeatures().isShow_outofstock_overlap_text()) {
                            holder1.mOutOffStockTv.setText(UILApplication.getAppContext().getString(R.string.out_of_stock));
                            if (mStoreOption != 0) {
                                holder1.mOutOffStockTv.setVisibility(View.GONE);
                            } else {
                                holder1.mOutOffStockTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder1.mOutOffStockTv.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.mOutOffStockTv.setVisibility(View.GONE);
                    }

                    // The price-slab button appears only with the slab feature on, prices shown
                    // and a non-empty slab list on the first size. An exception, such as one from
                    // a product without sizes, is only logged, and the button keeps the visibility
                    // its view already had.
                    try {
                        if (UILApplication.getAppFeatures().isShow_price_slab() && AppProperty.showPrice && mProduct.getProductDataList() != null
                                && mProduct.getProductDataList().get(0).getPriceSlabList() != null
                                && mProduct.getProductDataList().get(0).getPriceSlabList().size() > 0
                                && mProduct.getProductDataList().get(0) != null) {
                            holder1.mPriceSlabLyt.setVisibility(View.VISIBLE);
                            holder1.mPriceSlabIb.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mRecyclerListner.OnClickItem(view, position);
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The description icon shows only for single-size products, and only with the
                    // grid-description feature on.
                    if (UILApplication.getAppFeatures().isDescription_on_grid() && mProduct.getProductDataList().size() == 1) {
                        holder1.mDescriptionInfo.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mDescriptionInfo.setVisibility(View.GONE);
                    }

                    // The NFC row needs an admin user, an NFC adapter on the device and the NFC
                    // scan feature.
                    if (Util.isAdmin() && mNfcAdapter != null && UILApplication.getAppFeatures().isShow_nfc_scan()) {
                        holder1.nfc_lyt.setVisibility(View.VISIBLE);
                    } else {
                        holder1.nfc_lyt.setVisibility(View.GONE);
                    }

                    // Text stock on the row needs buyer stock visibility "true", the stock-on-grid
                    // feature and showStockIn set to "qty". Without the stock module the row is
                    // hidden.
                    if (AppProperty.buyerStockVisibility.equalsIgnoreCase("true") && UILApplication.getAppFeatures().isShow_stock_on_grid()
                            && AppProperty.showStockIn.equalsIgnoreCase("qty")) {
                        if (ClientConfig.enablestockModuleLogin) {
                            double primaryStock = mProduct.getTotalAvailableStock();
                            // In thumbnail mode the stock level is shown through setStockColor, so
                            // the text row is hidden.
                            if (UILApplication.getAppFeatures().isShow_stock_thumbnail()) {
                                holder1.mStockLyt.setVisibility(View.GONE);
                            } else {
                                // With colored positive stock in the horizontal layout, the row
                                // border is green above 0 and red at 0 or below.
                                if (UILApplication.getAppFeatures().isShow_positive_stock_in_color() && UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                    if (primaryStock > 0) {
                                        holder1.mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                                    } else {
                                        holder1.mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                                    }
                                }
                                holder1.mStockLyt.setVisibility(View.VISIBLE);
                            }

                            try {
                                // When the product asks to show stock only below its warning
                                // level, the row stays visible only while total stock is at or
                                // under the first size's warning limit. With a limit of 10, a
                                // stock of 4 shows the row and a stock of 12 hides it.
                                if (mProduct.isShowStockOnlyBelowWarning()) {
                                    if (primaryStock <= mProduct.getProductDataList().get(0).getStockLimitWarning()) {
                                        if (UILApplication.getAppFeatures().isShow_positive_stock_in_color() && UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                            if (primaryStock > 0) {
                                                holder1.mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                                            } else {
                                                holder1.mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                                            }
                                        }
                                        holder1.mStockTv.setVisibility(View.VISIBLE);
                                    } else {
                                        holder1.mStockLyt.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (UILApplication.getAppFeatures().isShow_positive_stock_in_color() && UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                        if (primaryStock > 0) {
                                            holder1.mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                                        } else {
                                            holder1.mStockLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                                        }
                                    }
                                    holder1.mStockLyt.setVisibility(View.VISIBLE);
                                }
                                // The text combines stock and unit through Util. Any exception in
                                // this block hides the whole row.
                                holder1.mStockTv.setText(Util.mergeStockWithUnit(mProduct));
                            } catch (Exception e) {
                                holder1.mStockLyt.setVisibility(View.GONE);
                                e.printStackTrace();
                            }

                            // Outside the normal store, with cart options off, for restricted
                            // categories or for PDF products, every stock view is hidden whatever
                            // was decided above.
                            if (mStoreOption != 0 || !UILApplication.getAppFeatures().isShow_cart_options() || Util.isCartRestricted(mProduct.getCategory()) || Util.getProductType(mProduct).equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.pdf))) {
                                holder1.mOutOffStockTv.setVisibility(View.GONE);
                                holder1.mStockColorSizeLayout.setVisibility(View.GONE);
                                holder1.mStockLyt.setVisibility(View.GONE);
                            }
                        } else {
                            holder1.mStockLyt.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.mStockLyt.setVisibility(View.GONE);
                    }

                    // The minimum quantity comes from the first size and is truncated to int by
                    // the cast, so 2.9 shows as 2. When minimums come from size level and there
                    // are several sizes, the more hint follows.
                    if (UILApplication.getAppFeatures().isShow_minimum_quantity_on_grid()) {
                        if (UILApplication.getAppFeatures().isMinQuantityFromSizeLevel()) {
                            if (mProduct.getProductDataList().size() > 1) {
                                holder1.mMinimumQtyTv.setText(Html.fromHtml(String.format("%s %s",
                                        (int) Util.getVarientLevelMinQty(mProduct.getProductDataList().get(0)), more)));
                            } else {
                                holder1.mMinimumQtyTv.setText(String.valueOf((int) Util.getVarientLevelMinQty(mProduct.getProductDataList().get(0))));
                            }
                        } else {
                            holder1.mMinimumQtyTv.setText(String.valueOf((int) Util.getVarientLevelMinQty(mProduct.getProductDataList().get(0))));
                        }
                        holder1.mMinimumQtyLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder1.mMinimumQtyLayout.setVisibility(View.GONE);
                    }

                    // Reads the first size's barcode. With several sizes the more hint is
                    // appended. An empty barcode on the first size hides the row, even if later
                    // sizes have one.
                    if (UILApplication.getAppFeatures().isShow_barcode_on_grid() && !mProduct.getProductDataList().get(0).getBarcode().isEmpty()) {
                        holder1.mSizeLevelBarcodeLayout.setVisibility(View.VISIBLE);
                        if (mProduct.getProductDataList().size() == 1) {
                            holder1.mSizeLevelBarcodeTv.setText(mProduct.getProductDataList().get(0).getBarcode());
                        } else {
                            holder1.mSizeLevelBarcodeTv.setText(Html.fromHtml(String.format("%s %s", mProduct.getProductDataList().get(0).getBarcode(), more)));
                        }
                    } else {
                        holder1.mSizeLevelBarcodeLayout.setVisibility(View.GONE);
                    }

                    // The size-level item code follows the same first-size rule as the barcode
                    // above.
                    if (UILApplication.getAppFeatures().isShow_size_level_item_code_on_grid() && !mProduct.getProductDataList().get(0).getItemCode().isEmpty()) {
                        holder1.mSizeLevelItemCodeLayout.setVisibility(View.VISIBLE);
                        if (mProduct.getProductDataList().size() == 1) {
                            holder1.mSizeLevelItemCodeTv.setText(mProduct.getProductDataList().get(0).getItemCode());
                        } else {
                            holder1.mSizeLevelItemCodeTv.setText(Html.fromHtml(String.format("%s %s", mProduct.getProductDataList().get(0).getItemCode(), more)));
                        }
                    } else {
                        holder1.mSizeLevelItemCodeLayout.setVisibility(View.GONE);
                    }

                    // The ordered-unit row can be relabelled as MRP. In that case the value is
                    // prefixed with the Rs string resource; otherwise the plain unit is shown.
                    if (UILApplication.getAppFeatures().isShow_ordered_unit_on_grid() && !mProduct.getOrderedUnit().isEmpty()) {
                        holder1.mOrderingUnitLayout.setVisibility(View.VISIBLE);
                        holder1.mOrderingUnitTv.setText(String.valueOf(mProduct.getOrderedUnit()));
                        if (UILApplication.getAppFeatures().isShow_ordering_unit_as_mrp()) {
                            holder1.mOrderingUnitTitleTv.setText(UILApplication.getAppContext().getString(R.string.mrp));
                            holder1.mOrderingUnitTv.setText(String.format("%s%s", UILApplication.getAppContext().getString(R.string.Rs), mProduct.getOrderedUnit()));
                        } else {
                            holder1.mOrderingUnitTv.setText(String.valueOf(mProduct.getOrderedUnit()));
                        }
                    } else {
                        holder1.mOrderingUnitLayout.setVisibility(View.GONE);
                    }

                    // Size-level fields come from the first size's additional-details JSON and
                    // fill the size-level container. Empty or null details leave that container as
                    // it was.
                    if (!UILApplication.getAppFeatures().getProduct_data_additional_field_to_show_in_grid().isEmpty()
                            && mProduct.getProductDataList() != null && mProduct.getProductDataList().get(0) != null) {
                        String sizeLevelDetails = mProduct.getProductDataList().get(0).getAdditionalDetails();
                        if (sizeLevelDetails != null && !sizeLevelDetails.isEmpty()) {
                            try {
                                additionalDetails(sizeLevelDetails, holder1.mProductDataAdditionalFieldParent, mProduct);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Non-empty product details are rendered through additionalDetails. When the
                    // details are empty but Description is a configured field, the call still
                    // runs, so the empty-details path of additionalDetails adds the description
                    // row on its own.
                    if (!UILApplication.getAppFeatures().getProduct_data_additional_field_to_show_in_grid().isEmpty()) {
                        if (mProduct.getAdditionalDetails() != null && Util.isNotEmpty(mProduct.getAdditionalDetails())) {
                            String productDetails = mProduct.getAdditionalDetails();
                            if (productDetails != null && !productDetails.isEmpty()) {
                                try {
                                    additionalDetails(productDetails, holder1.mProductLevelAdditionalFieldParent, mProduct);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (Util.getCommaSeperatedListAsComing(UILApplication.getAppFeatures().getProduct_data_additional_field_to_show_in_grid())
                                .contains(UILApplication.getAppContext().getString(R.string.description))) {
                            additionalDetails(mProduct.getAdditionalDetails(), holder1.mProductLevelAdditionalFieldParent, mProduct);
                        }
                    }

                    // An admin-only grid of up to seven prices, read from each size's prices JSON
                    // object. It needs the all-prices feature, prices shown and non-empty product
                    // details.
                    if (UILApplication.getAppFeatures().isShow_all_price() && Util.isAdmin() && AppProperty.showPrice
                            && mProduct.getAdditionalDetails() != null && !mProduct.getAdditionalDetails().isEmpty()) {
                        if (mProduct.getProductDataList() != null) {
                            holder1.mPriceMultiLayout.setVisibility(View.GONE);
                            for (int i = 0; i < mProduct.getProductDataList().size(); i++) {
                                ProductData data = mProduct.getProductDataList().get(i);
                                if (data.getPrices() != null && !data.getPrices().isJsonNull() && data.getPrices().isJsonObject()) {
                                    JsonObject prices = data.getPrices();
                                    // Absent or non-positive keys count as 0. For example,
                                    // {"price1": 120, "price3": 0} gives 120 for price1 and 0 for
                                    // the rest, so only the first row is made visible.
                                    double priceValue1 = prices.has("price1") && prices.get("price1").getAsDouble() > 0 ? prices.get("price1").getAsDouble() : 0;
                                    double priceValue2 = prices.has("price2") && prices.get("price2").getAsDouble() > 0 ? prices.get("price2").getAsDouble() : 0;
                                    double priceValue3 = prices.has("price3") && prices.get("price3").getAsDouble() > 0 ? prices.get("price3").getAsDouble() : 0;
                                    double priceValue4 = prices.has("price4") && prices.get("price4").getAsDouble() > 0 ? prices.get("price4").getAsDouble() : 0;
                                    double priceValue5 = prices.has("price5") && prices.get("price5").getAsDouble() > 0 ? prices.get("price5").getAsDouble() : 0;
                                    double priceValue6 = prices.has("price6") && prices.get("price6").getAsDouble() > 0 ? prices.get("price6").getAsDouble() : 0;
                                    double priceValue7 = prices.has("price7") && prices.get("price7").getAsDouble() > 0 ? prices.get("price7").getAsDouble() : 0;
                                    // Rows are only ever made visible here, and the loop runs over
                                    // every size. A row shown for one size stays shown, while the
                                    // texts end up holding the last size's values.
                                    if (priceValue1 > 0) {
                                        holder1.price_multi_lyt1.setVisibility(View.VISIBLE);
                                    }
                                    if (priceValue2 > 0) {
                                        holder1.price_multi_lyt2.setVisibility(View.VISIBLE);
                                    }
                                    if (priceValue3 > 0) {
                                        holder1.price_multi_lyt3.setVisibility(View.VISIBLE);
                                    }
                                    if (priceValue4 > 0) {
                                        holder1.price_multi_lyt4.setVisibility(View.VISIBLE);
                                    }
                                    if (priceValue5 > 0) {
                                        holder1.price_multi_lyt5.setVisibility(View.VISIBLE);
                                    }
                                    if (priceValue6 > 0) {
                                        holder1.price_multi_lyt6.setVisibility(View.VISIBLE);
                                    }
                                    if (priceValue7 > 0) {
                                        holder1.price_multi_lyt7.setVisibility(View.VISIBLE);
                                    }
                                    // Titles are fixed per slot: price1 is labelled MRP, price2
                                    // RCP, price3 FLC, price4 NET, and the rest Price5 to Price7.
                                    holder1.price_multi_tv_1.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(priceValue1)));
                                    holder1.price_title1.setText("MRP");
                                    holder1.price_multi_tv_2.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(priceValue2)));
                                    holder1.price_title2.setText("RCP");
                                    holder1.price_multi_tv_3.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(priceValue3)));
                                    holder1.price_title3.setText("FLC");
                                    holder1.price_multi_tv_4.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(priceValue4)));
                                    holder1.price_title4.setText("NET");
                                    holder1.price_multi_tv_5.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(priceValue5)));
                                    holder1.price_title5.setText("Price5");
                                    holder1.price_multi_tv_6.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(priceValue6)));
                                    holder1.price_title6.setText("Price6");
                                    holder1.price_multi_tv_7.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(priceValue7)));
                                    holder1.price_title7.setText("Price7");
                                }
                            }
                        } else {
                            holder1.mPriceMultiLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.mPriceMultiLayout.setVisibility(View.GONE);
                    }

                    holder1.mPriceMultiLayoutAddtional.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    // Consumes ACTION_DOWN and forwards it, so touching the price-type list acts
                    // as a tap on the row's prices and does not reach the inner list. Other
                    // actions return false.
                    holder1.priceTypeRecycler.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                mRecyclerListner.OnClickItem(view, position);
                                return true;
                            }
                            return false;
                        }
                    });

                    // Price-type chips: the first is always the current price type with the first
                    // size's price1, followed by extra prices picked from the product details.
                    if (UILApplication.getAppFeatures().isShow_all_price() && AppProperty.showPrice
                            && Constants.productsToDisplay.get(position).getAdditionalDetails() != null
                            && !Constants.productsToDisplay.get(position).getAdditionalDetails().isEmpty()) {
                        holder1.mPriceMultiLayoutAddtional.setVisibility(View.VISIBLE);
                        holder1.priceTypeRecycler.setVisibility(View.VISIBLE);
                        // Malformed product details (or "null") add no price types.
                        JsonObject detailsObject = null;
                        try {
                            detailsObject = new Gson().fromJson(Constants.productsToDisplay.get(position).getAdditionalDetails(), JsonObject.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        ArrayList<PriceType> priceTypes = new ArrayList<>();
                        PriceType defaultPriceType = new PriceType();
                        defaultPriceType.priceType = AppProperty.PriceToShow;
                        defaultPriceType.price = Util.format(mProduct.getProductDataList().get(0).getPrice1());
                        priceTypes.add(defaultPriceType);

                        // Format: "PRICE-name1,name2|PRICE2-name3" selects the extra prices shown for the current price type
                        List<String> priceNames = new ArrayList<>();
                        // With "RCP-MRP,FLC|NET-MRP" and NET as the current type, the loop stops
                        // at the second group and priceNames becomes [MRP]. A setting without "|"
                        // must be a single TYPE-names pair. One with neither separator leaves
                        // priceNames empty, so only the default chip is shown.
                        if (Util.isNotEmpty(UILApplication.getAppFeatures().getPricesToShowInGrid())) {
                            if (UILApplication.getAppFeatures().getPricesToShowInGrid().contains("|")) {
                                for (String group : UILApplication.getAppFeatures().getPricesToShowInGrid().split("\\|")) {
                                    if (group.contains("-")) {
                                        String[] parts = group.split("-");
                                        if (AppProperty.PriceToShow.equalsIgnoreCase(parts[0])) {
                                            priceNames = Util.getCommaSeperatedListAsComing(parts[1]);
                                            break;
                                        }
                                    }
                                }
                            } else if (UILApplication.getAppFeatures().getPricesToShowInGrid().contains("-")) {
                                String[] parts = UILApplication.getAppFeatures().getPricesToShowInGrid().split("-");
                                if (AppProperty.PriceToShow.equalsIgnoreCase(parts[0])) {
                                    priceNames = Util.getCommaSeperatedListAsComing(parts[1]);
                                }
                            }
                        }

                        // Only primitive values whose key is in priceNames become chips. Commas
                        // are stripped before parsing, so "1,250" becomes 1250. Zero, negative and
                        // unparsable values are skipped, as is a key equal to the current price
                        // type, which the default chip already covers.
                        if (detailsObject != null && !detailsObject.isJsonNull() && detailsObject.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> entry : detailsObject.entrySet()) {
                                String key = entry.getKey();
                                // Nested objects, arrays and nulls in the details count as empty.
                                String value = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : "";
                                if (!value.isEmpty() && priceNames.contains(key)) {
                                    String plainValue = value.replaceAll(",", "");
                                    try {
                                        double parsedPrice = Double.parseDouble(plainValue);
                                        if (parsedPrice > 0) {
                                            PriceType priceType = new PriceType();
                                            priceType.priceType = key;
                                            priceType.price = Util.format(parsedPrice);
                                            if (!AppProperty.PriceToShow.equalsIgnoreCase(key)) {
                                                priceTypes.add(priceType);
                                            }
                                        }
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // The orientation is set to vertical before the manager is attached and to
                        // horizontal afterwards, so the orientation that finally applies is
                        // horizontal.
                        LinearLayoutManager priceLayoutManager = new LinearLayoutManager(UILApplication.getAppContext());
                        priceLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        // Forwards whatever index the chip adapter reports, not this row's
                        // position, so the listener must tell the two kinds of call apart by the
                        // view.
                        HorizontalPriceTypeAdapter priceTypeAdapter = new HorizontalPriceTypeAdapter(UILApplication.getAppContext(), new RecyclerListner() {
                            @Override
                            public void OnClickItem(View view, int i) {
                                mRecyclerListner.OnClickItem(view, i);
                            }
                        });
                        holder1.priceTypeRecycler.setLayoutManager(priceLayoutManager);
                        priceLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        holder1.priceTypeRecycler.setHasFixedSize(true);
                        holder1.priceTypeRecycler.setAdapter(priceTypeAdapter);
                        priceTypeAdapter.setData(priceTypes);
                    } else {
                        holder1.priceTypeRecycler.setVisibility(View.GONE);
                    }

                    // A non-empty watermark from Util is shown and brought to the front, so it
                    // draws above sibling views such as the picture.
                    if (!TextUtils.isEmpty(Util.showWaterMark())) {
                        holder1.watermark.setText(Util.showWaterMark());
                        holder1.watermark.setVisibility(View.VISIBLE);
                        holder1.watermark.bringToFront();
                    }

                    // Color text: pipes become commas before Util strips commas for display. The
                    // full list shows when available colors are enabled; otherwise products with
                    // several sizes show only the first size's color plus the more hint.
                    String avlColors = mProduct.getAvlColors();
                    if (avlColors != null && UILApplication.getAppFeatures().isShow_color_on_grid()) {
                        holder1.colorLyt.setVisibility(View.VISIBLE);
                        String colors = avlColors.trim().replaceAll("\\|", ",");
                        if (colors.trim().isEmpty()) {
                            holder1.colorLyt.setVisibility(View.GONE);
                        } else {
                            holder1.colorTv.setVisibility(View.VISIBLE);
                            if (UILApplication.getAppFeatures().isShow_available_colors_on_grid() && !TextUtils.isEmpty(mProduct.getAvlColors())) {
                                holder1.colorTv.setText(Util.removeCommas(Util.removeFirstCommas(colors)));
                            } else if (mProduct.getProductDataList() != null && mProduct.getProductDataList().size() > 1) {
                                holder1.colorTv.setText(Html.fromHtml(String.format("%s %s", mProduct.getProductDataList().get(0).getColor(), more)));
                            } else {
                                holder1.colorTv.setText(Util.removeCommas(Util.removeFirstCommas(colors)));
                            }
                        }
                    } else {
                        holder1.colorLyt.setVisibility(View.GONE);
                    }

                    // Both branches hide the customize icon, so the parse has no visible effect.
                    if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_customization))) {
                        AdditionalDetails additionalDetails = Util.parseAdditionalDetails(mProduct.getAdditionalDetails());
                        if (additionalDetails != null && "true".equalsIgnoreCase(additionalDetails.getPe_customizable())) {
                            holder1.isCustomizeIv.setVisibility(View.GONE);
                        } else {
                            holder1.isCustomizeIv.setVisibility(View.GONE);
                        }
                    }

                    // Both values are recomputed from the bound product before the cart controls
                    // below read them. A product with two sizes in Constants.productData gets
                    // addAll false and the multi-size button.
                    selectedProductId = mProduct.getProductId();
                    addAll = Constants.productData.get(selectedProductId) == null || Constants.productData.get(selectedProductId).size() <= 1;

                    // Seller info shows when AppProperty.sellersForProduct has an entry keyed by
                    // product name and seller info is not hidden. The change-seller button needs
                    // more than one seller. A failure, such as a null seller name, hides all three
                    // views.
                    if (AppProperty.sellersForProduct.get(mProduct.getName()) != null) {
                        if (ClientConfig.hideSellerInfo) {
                            holder1.tvSeller.setVisibility(View.GONE);
                            holder1.txtSeller.setVisibility(View.GONE);
                            holder1.btnChangeSeller.setVisibility(View.GONE);
                        } else {
                            try {
                                holder1.tvSeller.setText(mProduct.getSellerName().trim());
                                holder1.tvSeller.setVisibility(View.VISIBLE);
                                holder1.txtSeller.setVisibility(View.VISIBLE);
                                if (AppProperty.sellersForProduct.get(mProduct.getName()).size() > 1) {
                                    holder1.btnChangeSeller.setVisibility(View.VISIBLE);
                                } else {
                                    holder1.btnChangeSeller.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                holder1.tvSeller.setVisibility(View.GONE);
                                holder1.txtSeller.setVisibility(View.GONE);
                                holder1.btnChangeSeller.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        holder1.tvSeller.setVisibility(View.GONE);
                        holder1.txtSeller.setVisibility(View.GONE);
                        holder1.btnChangeSeller.setVisibility(View.GONE);
                    }
                    // When the feature is on and a company name exists, it replaces the seller
                    // text set above and makes both seller views visible, even where the block
                    // above hid them.
                    if (UILApplication.getAppFeatures().isShow_seller_name() && mProduct.getSellerCompanyName() != null
                            && !mProduct.getSellerCompanyName().isEmpty()) {
                        holder1.tvSeller.setText(mProduct.getSellerCompanyName().trim());
                        holder1.tvSeller.setVisibility(View.VISIBLE);
                        holder1.txtSeller.setVisibility(View.VISIBLE);
                    }

                    try {
                        // The style value is shown in the vehicle-name views. A Finish entry in
                        // the details further down can replace it.
                        if (UILApplication.getAppFeatures().isShow_style_on_grid() && mProduct.getStyle() != null && !mProduct.getStyle().isEmpty()) {
                            holder1.txtVehicleName.setVisibility(View.VISIBLE);
                            holder1.tvVehicleName.setVisibility(View.VISIBLE);
                            holder1.tvVehicleName.setText(mProduct.getStyle());
                        } else {
                            holder1.txtVehicleName.setVisibility(View.GONE);
                            holder1.tvVehicleName.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Sizes: pipes become commas, so "S|M|L" gives "S,M,L" before Util strips
                    // commas for display. With available sizes enabled the whole list is shown;
                    // otherwise several sizes show the first size's value with the more hint.
                    if (UILApplication.getAppFeatures().isShow_size_on_grid()) {
                        String sizes = mProduct.getAvlSizes().trim().replaceAll("\\|", ",");
                        try {
                            if (!sizes.equalsIgnoreCase("") && !sizes.equalsIgnoreCase("\\|")) {
                                holder1.txtSizes.setVisibility(View.VISIBLE);
                                holder1.tvSizes.setVisibility(View.VISIBLE);
                                if (UILApplication.getAppFeatures().isShow_available_sizes_on_grid() && !TextUtils.isEmpty(mProduct.getAvlSizes())) {
                                    holder1.tvSizes.setText(Util.removeFirstCommas(Util.removeCommas(sizes)));
                                } else {
                                    try {
                                        if (mProduct.getProductDataList() != null && mProduct.getProductDataList().size() > 1) {
                                            holder1.tvSizes.setText(Html.fromHtml(String.format("%s %s", mProduct.getProductDataList().get(0).getSizeUnitValue(), more)));
                                        } else {
                                            holder1.tvSizes.setText(Util.removeFirstCommas(Util.removeCommas(sizes)));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                holder1.txtSizes.setVisibility(View.GONE);
                                holder1.tvSizes.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder1.txtSizes.setVisibility(View.GONE);
                        holder1.tvSizes.setVisibility(View.GONE);
                    }

                    // The first size's MRP shows only when it is positive and prices are on. The
                    // discount on MRP compares that MRP with the first size's price1, with the
                    // more hint for several sizes.
                    if (UILApplication.getAppFeatures().isShow_mrp_on_grid() && AppProperty.showPrice && mProduct.getProductDataList().get(0).getMrp() > 0) {
                        holder1.txtMrp.setVisibility(View.VISIBLE);
                        holder1.tvMrp.setVisibility(View.VISIBLE);
                        holder1.txtMrp.setText(UILApplication.getAppContext().getString(R.string.mrp));
                        holder1.tvMrp.setText(String.format("%s%s", Util.addCurrencySymbol(), mProduct.getProductDataList().get(0).getMrp()));
                        if (UILApplication.getAppFeatures().isShowDiscountBasedOnMRP() && AppProperty.showPrice) {
                            if (mProduct.getProductDataList().size() == 1) {
                                holder1.discountOnMRPLayout.setVisibility(View.VISIBLE);
                                holder1.discountOnMRPTextView.setText(Util.calculateDiscountFromMRP(mProduct.getProductDataList().get(0).getMrp(), mProduct.getProductDataList().get(0).getPrice1()));
                            } else {
                                holder1.discountOnMRPLayout.setVisibility(View.VISIBLE);
                                holder1.discountOnMRPTextView.setText(Html.fromHtml(String.format("%s %s",
                                        Util.calculateDiscountFromMRP(mProduct.getProductDataList().get(0).getMrp(), mProduct.getProductDataList().get(0).getPrice1()), more)));
                            }
                        } else {
                            holder1.discountOnMRPLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.txtMrp.setVisibility(View.GONE);
                        holder1.tvMrp.setVisibility(View.GONE);
                        holder1.discountOnMRPLayout.setVisibility(View.GONE);
                    }

                    // The product details JSON can override the packing, MRP and style views.
                    // Blank, "null" and "anyType{}" details are skipped. Any parse or read failure
                    // is logged and keeps whatever was already set.
                    try {
                        if (mProduct.getAdditionalDetails() != null && !mProduct.getAdditionalDetails().equalsIgnoreCase("")
                                && !mProduct.getAdditionalDetails().equalsIgnoreCase("null")
                                && !mProduct.getAdditionalDetails().equalsIgnoreCase("anyType{}")) {
                            for (Map.Entry<String, JsonElement> entry : new Gson().fromJson(mProduct.getAdditionalDetails(), JsonObject.class).entrySet()) {
                                String key = entry.getKey();
                                String value = entry.getValue().isJsonPrimitive() ? entry.getValue().getAsString() : "";
                                // A non-empty Packing value is shown. An empty one hides the
                                // views, unless the packing feature supplies the product's own
                                // packing.
                                if (key.equalsIgnoreCase("Packing")) {
                                    if (!value.isEmpty()) {
                                        holder1.txtPacking.setVisibility(View.VISIBLE);
                                        holder1.tvPacking.setVisibility(View.VISIBLE);
                                        holder1.tvPacking.setText(value);
                                    } else {
                                        holder1.txtPacking.setVisibility(View.GONE);
                                        holder1.tvPacking.setVisibility(View.GONE);
                                        if (UILApplication.getAppFeatures().isShow_packing_in_grid()) {
                                            if (!mProduct.getPacking().isEmpty()) {
                                                holder1.txtPacking.setVisibility(View.VISIBLE);
                                                holder1.tvPacking.setVisibility(View.VISIBLE);
                                                holder1.tvPacking.setText(mProduct.getPacking());
                                            } else {
                                                holder1.txtPacking.setVisibility(View.GONE);
                                                holder1.tvPacking.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                                // An MRP key in the details overrides the MRP set above, and it
                                // is hidden when the currency symbol is "$".
                                if (key.equalsIgnoreCase("MRP")) {
                                    if (!value.isEmpty()) {
                                        holder1.txtMrp.setVisibility(View.VISIBLE);
                                        holder1.tvMrp.setVisibility(View.VISIBLE);
                                        holder1.tvMrp.setText(String.format("%s%s", Util.addCurrencySymbol(), value));
                                        holder1.txtMrp.setText(key);
                                    } else {
                                        holder1.txtMrp.setVisibility(View.GONE);
                                        holder1.tvMrp.setVisibility(View.GONE);
                                    }
                                    if (Util.addCurrencySymbol().equalsIgnoreCase("$")) {
                                        holder1.txtMrp.setVisibility(View.GONE);
                                        holder1.tvMrp.setVisibility(View.GONE);
                                    }
                                }
                                // A Finish value shares the style views, so it overrides the style
                                // shown above.
                                if (key.equalsIgnoreCase("Finish")) {
                                    if (!value.isEmpty()) {
                                        holder1.txtVehicleName.setVisibility(View.VISIBLE);
                                        holder1.tvVehicleName.setVisibility(View.VISIBLE);
                                        holder1.tvVehicleName.setText(value);
                                    } else {
                                        holder1.txtVehicleName.setVisibility(View.GONE);
                                        holder1.tvVehicleName.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs after the details loop, so with the packing feature on, the product's
                    // own packing, or a hidden row when it is empty, takes precedence over a
                    // Packing entry from the details.
                    if (UILApplication.getAppFeatures().isShow_packing_in_grid()) {
                        if (!mProduct.getPacking().isEmpty()) {
                            holder1.txtPacking.setVisibility(View.VISIBLE);
                            holder1.tvPacking.setVisibility(View.VISIBLE);
                            holder1.tvPacking.setText(mProduct.getPacking());
                        } else {
                            holder1.txtPacking.setVisibility(View.GONE);
                            holder1.tvPacking.setVisibility(View.GONE);
                        }
                    }

                    // The stock manager icon shows when the godown column is enabled; its tap is
                    // forwarded further down.
                    if (AppProperty.showGodownColumn) {
                        holder1.mStockManagerIv.setVisibility(View.VISIBLE);
                    }

                    // The available-colors button hides once AppProperty.availableColorClicked is
                    // set, or when no search-by-tag setting exists.
                    if (AppProperty.availableColorClicked) {
                        holder1.mAvailableColorsTv.setVisibility(View.GONE);
                    } else if (UILApplication.getAppFeatures().getSearch_product_by_tag().isEmpty()) {
                        holder1.mAvailableColorsTv.setVisibility(View.GONE);
                    } else {
                        holder1.mAvailableColorsTv.setVisibility(View.VISIBLE);
                    }

                    // These listeners only forward the tapped view and this position. What each
                    // tap does is decided by mRecyclerListner from the view it receives.
                    holder1.mAvailableColorsTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.mOffersSchemeIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.btnChangeSeller.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.mylayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.parent_price.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.mPriceMultiLayoutAddtional.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.mRebate_Parent_Lyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.mStockManagerIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    // The stock row forwards taps only while the godown column is enabled.
                    holder1.mStockLyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (AppProperty.showGodownColumn) {
                                mRecyclerListner.OnClickItem(view, position);
                            }
                        }
                    });
                    holder1.nfc_imageview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.date_availability_imageview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.mDescriptionInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    // In quote stock request mode, the quantity controls give way to two buttons:
                    // remove when AppProperty.orderedCart holds this product, add when it does
                    // not.
                    if (ClientConfig.createQuoteStockRequest) {
                        holder1.multi.setVisibility(View.GONE);
                        holder1.add.setVisibility(View.GONE);
                        holder1.edtQty.setVisibility(View.GONE);
                        holder1.sub.setVisibility(View.GONE);
                        if (AppProperty.orderedCart.get(selectedProductId) != null) {
                            holder1.addStock.setVisibility(View.GONE);
                            holder1.removeStock.setVisibility(View.VISIBLE);
                        } else {
                            holder1.addStock.setVisibility(View.VISIBLE);
                            holder1.removeStock.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.addStock.setVisibility(View.GONE);
                        holder1.removeStock.setVisibility(View.GONE);
                        // Single-size products get plus, minus and a quantity field. Unless the
                        // price is "Multiple", a product already in the cart shows the quantity
                        // changer and one not yet there shows the direct add button. "Multiple"
                        // hides both.
                        if (addAll) {
                            holder1.multi.setVisibility(View.GONE);
                            holder1.add.setVisibility(View.VISIBLE);
                            holder1.edtQty.setVisibility(View.VISIBLE);
                            holder1.sub.setVisibility(View.VISIBLE);
                            if (!mProduct.getPriceToShow().equalsIgnoreCase("Multiple")) {
                                if (AppProperty.orderedCart.get(mProduct.getProductId()) != null && AppProperty.orderedCart.get(mProduct.getProductId()).getCarts() != null) {
                                    holder1.mAddButtonDirectSingle.setVisibility(View.GONE);
                                    holder1.mChangeQuantityLyt.setVisibility(View.VISIBLE);
                                } else {
                                    holder1.mAddButtonDirectSingle.setVisibility(View.VISIBLE);
                                    holder1.mChangeQuantityLyt.setVisibility(View.GONE);
                                }
                            } else {
                                holder1.mChangeQuantityLyt.setVisibility(View.GONE);
                                holder1.mAddButtonDirectSingle.setVisibility(View.GONE);
                            }
                        } else {
                            // Multi-size products get only the multi-size button, whose tap is
                            // forwarded like the others.
                            holder1.multi.setVisibility(View.VISIBLE);
                            holder1.mAddButtonDirectSingle.setVisibility(View.GONE);
                            holder1.mChangeQuantityLyt.setVisibility(View.GONE);
                            holder1.add.setVisibility(View.GONE);
                            holder1.edtQty.setVisibility(View.GONE);
                            holder1.sub.setVisibility(View.GONE);
                        }
                    }

                    // Private-scope products get the badge, but only when exclusive images are
                    // enabled.
                    if (ClientConfig.showExclusiveImage && mProduct.getScope().equalsIgnoreCase("Private")) {
                        holder1.newBadge.setVisibility(View.VISIBLE);
                    } else {
                        holder1.newBadge.setVisibility(View.GONE);
                    }

                    // Quantity text comes from the first cart line through Util.convertQuantity;
                    // no cart entry, or any failure, shows 0. The price-slab step later reads
                    // edtQty, so this must run before it.
                    try {
                        if (AppProperty.orderedCart.get(mProduct.getProductId()) != null) {
                            holder1.edtQty.setText(Util.convertQuantity(AppProperty.orderedCart.get(mProduct.getProductId()).getCarts().get(0).getCartTotQty()));
                            holder1.mQuantitySwitcher.setText(Util.convertQuantity(AppProperty.orderedCart.get(mProduct.getProductId()).getCarts().get(0).getCartTotQty()));
                        } else {
                            holder1.edtQty.setText("0");
                            holder1.mQuantitySwitcher.setText("0");
                        }
                    } catch (Exception e) {
                        holder1.edtQty.setText("0");
                        holder1.mQuantitySwitcher.setText("0");
                    }

                    // Taps on the info area, content area and out-of-stock overlay forward only
                    // when grid product click is enabled.
                    holder1.infoLyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                mRecyclerListner.OnClickItem(view, position);
                            }
                        }
                    });
                    holder1.content_lyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                    mRecyclerListner.OnClickItem(view, position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    holder1.mOutOffStockTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                    mRecyclerListner.OnClickItem(view, position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // The header listener is attached only in the horizontal layout.
                    if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                        holder1.header_item_parent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                    mRecyclerListner.OnClickItem(view, position);
                                }
                            }
                        });
                    }

                    // Adding a quote-stock item shows 1, forwards the tap, then redraws every row.
                    // The redraw recomputes selectedProductId and addAll from each product, so the
                    // values set here matter only until then.
                    holder1.addStock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedProductId = mProduct.getProductId();
                            addAll = true;
                            holder1.edtQty.setText("1");
                            holder1.mQuantitySwitcher.setText("1");
                            mRecyclerListner.OnClickItem(v, position);
                            notifyDataSetChanged();
                        }
                    });
                    // Searches QueryCartFragment.itemData for this product's id and drops the
                    // match from orderedCart and from itemData at the same index. In POS mode that
                    // index is also removed from AppProperty.nextaurantCartData, so the two lists
                    // must stay in the same order. Only the first match is removed before the menu
                    // and row refresh.
                    holder1.removeStock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedProductId = mProduct.getProductId();
                            for (int i = 0; i < QueryCartFragment.itemData.size(); i++) {
                                if (QueryCartFragment.itemData.get(i).getItemId() == selectedProductId) {
                                    AppProperty.orderedCart.remove(selectedProductId);
                                    QueryCartFragment.itemData.remove(i);
                                    if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.is_pos))) {
                                        AppProperty.nextaurantCartData.remove(i);
                                    }
                                    if (MainActivity.mainActivity != null) {
                                        MainActivity.mainActivity.refreshMenu();
                                    }
                                    notifyItemChanged(position);
                                    mWs.displayMessage(null, "Item Removed", 2);
                                    break;
                                }
                            }
                        }
                    });
                    holder1.multi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.mAddButtonDirectSingle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    // Shows a short toast before forwarding the tap.
                    holder1.mFreeTrial.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(UILApplication.getAppContext(), "Free trial clicked", Toast.LENGTH_SHORT).show();
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.moreInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.edtQty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder1.mQuantitySwitcher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    // Name, item code, brand and price text are all set inside one try. An
                    // exception at any step, such as a null name, skips the rest of the block and
                    // leaves the later views as they were.
                    try {
                        String name = mProduct.getName();
                        String itemCode = mProduct.getItemCode();
                        String brand = mProduct.getBrand();
                        if (!name.trim().isEmpty()) {
                            holder1.tvName.setVisibility(View.VISIBLE);
                            holder1.txtName.setVisibility(View.VISIBLE);
                            holder1.tvName.setText(name);
                        } else {
                            holder1.tvName.setVisibility(View.GONE);
                            holder1.txtName.setVisibility(View.GONE);
                        }

                        if (!UILApplication.getAppFeatures().isShow_itemcode_in_grid()) {
                            holder1.tvItemCode.setVisibility(View.GONE);
                            holder1.txtItemCode.setVisibility(View.GONE);
                        } else if (itemCode.trim().isEmpty()) {
                            holder1.tvItemCode.setVisibility(View.GONE);
                            holder1.txtItemCode.setVisibility(View.GONE);
                        } else {
                            holder1.tvItemCode.setVisibility(View.VISIBLE);
                            holder1.txtItemCode.setVisibility(View.VISIBLE);
                            holder1.tvItemCode.setText(itemCode);
                        }

                        if (!ClientConfig.showBrand) {
                            holder1.tvBrand.setVisibility(View.GONE);
                            holder1.txtBrand.setVisibility(View.GONE);
                        } else if (brand.trim().isEmpty()) {
                            holder1.tvBrand.setVisibility(View.GONE);
                            holder1.txtBrand.setVisibility(View.GONE);
                        } else {
                            holder1.tvBrand.setVisibility(View.VISIBLE);
                            holder1.txtBrand.setVisibility(View.VISIBLE);
                            holder1.tvBrand.setText(brand);
                        }

                        // Cleared first, so a branch that sets no new price does not show the
                        // previous product's price.
                        holder1.tvPrice.setText("");

                        // A "Multiple" price shows the first size's price1 with its size value and
                        // unit. When ordering units are shown, "kg" becomes " / kg". For one
                        // merchant path, the product's ordered unit replaces the size unit.
                        if (mProduct.getPriceToShow().equalsIgnoreCase("Multiple")) {
                            String sizeValue = mProduct.getProductDataList().get(0).getSizeUnitValue().trim();
                            String orderingUnit = mProduct.getProductDataList().get(0).getSizeUnit();
                            if (ClientConfig.merchantPath.equalsIgnoreCase("whiteorganics") && mProduct.getOrderedUnit() != null && !mProduct.getOrderedUnit().isEmpty()) {
                                orderingUnit = mProduct.getOrderedUnit();
                            }
                            if (UILApplication.getAppFeatures().isShow_ordering_unit_in_grid() && !orderingUnit.trim().isEmpty()) {
                                orderingUnit = String.format(" / %s", orderingUnit);
                            }

                            if (AppProperty.showPrice) {
                                // A zero price1 gives "0.0" and takes the else branch. That branch
                                // still shows the size text without a price and hides the discount
                                // view.
                                if (!String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim().equals("")
                                        && !String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim().equals("0.0")
                                        && !String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim().equals("0")) {
                                    holder1.txtPrice.setText(UILApplication.getAppContext().getString(R.string.price));
                                    if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                        holder1.txtPrice.setText(AppProperty.PriceToShow);
                                    }
                                    // The weight spinner's current item is passed along to Util.
                                    // The price row hides when the returned text is blank.
                                    Spanned pp = Util.showSizeUnitWithPriceWeight(mProduct, String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim(),
                                            sizeValue, orderingUnit, holder1.mWeightSpinner.getSelectedItem(), true);
                                    if (!pp.toString().trim().isEmpty()) {
                                        holder1.priceLyt.setVisibility(View.VISIBLE);
                                    } else {
                                        holder1.priceLyt.setVisibility(View.GONE);
                                    }
                                    holder1.tvPrice.setText(pp);
                                    holder1.tvPrice.setVisibility(View.VISIBLE);
                                    holder1.txtPrice.setVisibility(View.VISIBLE);
                                } else {
                                    holder1.txtPrice.setText(UILApplication.getAppContext().getString(R.string.price));
                                    if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                        holder1.txtPrice.setText(AppProperty.PriceToShow);
                                    }
                                    Spanned pp = Util.showSizeUnitWithPriceWeight(mProduct, "", sizeValue, orderingUnit, holder1.mWeightSpinner.getSelectedItem(), true);
                                    if (!pp.toString().trim().isEmpty()) {
                                        holder1.priceLyt.setVisibility(View.VISIBLE);
                                    } else {
                                        holder1.priceLyt.setVisibility(View.GONE);
                                    }
                                    holder1.tvPrice.setText(pp);
                                    holder1.tvPrice.setVisibility(View.VISIBLE);
                                    holder1.txtPrice.setVisibility(View.VISIBLE);
                                    holder1.tvDiscount.setVisibility(View.GONE);
                                }
                            } else {
                                holder1.txtPrice.setText(UILApplication.getAppContext().getString(R.string.price));
                                if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                    holder1.txtPrice.setText(AppProperty.PriceToShow);
                                }
                                // With prices off, the text is still computed, but every price
                                // view is hidden.
                                holder1.tvPrice.setText(Util.showSizeUnitWithPriceWeight(mProduct, "", sizeValue, orderingUnit, holder1.mWeightSpinner.getSelectedItem(), true));
                                holder1.tvPrice.setVisibility(View.GONE);
                                holder1.txtPrice.setVisibility(View.GONE);
                                holder1.tvDiscount.setVisibility(View.GONE);
                                holder1.priceLyt.setVisibility(View.GONE);
                            }
                        } else { // single price Showing here
                            // Single price: the size text comes from the product's available sizes
                            // and the unit from its first size. A product without sizes leaves the
                            // unit null, so the trim below throws; the catch logs it and the null
                            // unit goes on to the call further down.
                            String sizeValue = null;
                            String orderingUnit = null;
                            try {
                                sizeValue = mProduct.getAvlSizes();
                                if (mProduct.getProductDataList() != null && mProduct.getProductDataList().size() > 0) {
                                    orderingUnit = mProduct.getProductDataList().get(0).getSizeUnit();
                                    if (ClientConfig.merchantPath.equalsIgnoreCase("whiteorganics") && mProduct.getOrderedUnit() != null && !mProduct.getOrderedUnit().isEmpty()) {
                                        orderingUnit = mProduct.getOrderedUnit();
                                    }
                                }
                                if (UILApplication.getAppFeatures().isShow_ordering_unit_in_grid() && !orderingUnit.trim().isEmpty()) {
                                    orderingUnit = String.format(" / %s", orderingUnit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!AppProperty.showPrice) {
                                holder1.txtPrice.setText("");
                                holder1.tvPrice.setText("");
                                holder1.tvPrice.setVisibility(View.GONE);
                                holder1.txtPrice.setVisibility(View.GONE);
                                holder1.priceLyt.setVisibility(View.GONE);
                                holder1.tvDiscount.setVisibility(View.GONE);
                            } else {
                                String showData = mProduct.getPriceToShow().trim();
                                // The zero-like strings "", "0", "0.0" and "0.00" hide the price
                                // views. Anything else, for example "120", is shown through Util
                                // together with the chosen weight.
                                if (!showData.equals("") && !showData.equals("0") && !showData.equals("0.0") && !showData.equals("0.00")) {
                                    holder1.txtPrice.setText(UILApplication.getAppContext().getString(R.string.price));
                                    if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                                        holder1.txtPrice.setText(AppProperty.PriceToShow);
                                    }
                                    Spanned pp = Util.showSizeUnitWithPriceWeight(mProduct, mProduct.getPriceToShow(), sizeValue, orderingUnit, holder1.mWeightSpinner.getSelectedItem(), false);
                                    holder1.tvPrice.setText(pp);
                                    holder1.tvPrice.setVisibility(View.VISIBLE);
                                    holder1.txtPrice.setVisibility(View.VISIBLE);
                                    if (!pp.toString().trim().isEmpty()) {
                                        holder1.priceLyt.setVisibility(View.VISIBLE);
                                    } else {
                                        holder1.priceLyt.setVisibility(View.GONE);
                                    }
                                } else {
                                    holder1.txtPrice.setText("");
                                    holder1.tvPrice.setText("");
                                    holder1.tvPrice.setVisibility(View.GONE);
                                    holder1.txtPrice.setVisibility(View.GONE);
                                    holder1.priceLyt.setVisibility(View.GONE);
                                    holder1.tvDiscount.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The picture forwards taps only when grid product click is enabled.
                    holder1.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                mRecyclerListner.OnClickItem(view, position);
                            }
                        }
                    });

                    // Loads the main picture with a progress bar. The bar is shown at 0 on start,
                    // hidden on success or failure, and set to the rounded percentage in between,
                    // so 30 of 120 gives 25.
                    if (ClientConfig.showGridImage) {
                        holder1.imageView.setVisibility(View.VISIBLE);
                        holder1.imageParent.setVisibility(View.VISIBLE);
                        imageLoader.displayImage(mProduct.getImageURL(), holder1.imageView, options,
                                new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {
                                        holder1.progressBar.setProgress(0);
                                        holder1.progressBar.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view,
                                                                FailReason failReason) {
                                        holder1.progressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        holder1.progressBar.setVisibility(View.GONE);
                                    }
                                }, new ImageLoadingProgressListener() {
                                    @Override
                                    public void onProgressUpdate(String imageUri, View view, int current,
                                                                 int total) {
                                        holder1.progressBar.setProgress(Math.round(100.0f * current / total));
                                    }
                                });

                        // Comma-separated extra image names are appended to AppProperty.IMAGEPATH
                        // and loaded with empty callbacks, so the files land in the disk cache set
                        // by options ahead of use. "a.jpg,b.jpg" starts two loads; empty names are
                        // skipped.
                        try {
                            String multiImage = mProduct.getMultiImageUrl();
                            if (null != multiImage) {
                                if (!multiImage.trim().isEmpty()) {

                                    String[] imageNames = multiImage.split(",");
                                    String path = AppProperty.IMAGEPATH;

                                    for (String name : imageNames) {
                                        if (name != null && !name.isEmpty()) {
                                            imageLoader.loadImage(path + name, options, new ImageLoadingListener() {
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
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder1.imageView.setVisibility(View.GONE);
                        holder1.imageParent.setVisibility(View.GONE);
                    }

                    // For the RCP, PWT, FLC and NET price types, the base price views are hidden
                    // whatever was decided above. Their text stays, so the price parsing below
                    // still reads it.
                    if (AppProperty.PriceToShow.equalsIgnoreCase("RCP") || AppProperty.PriceToShow.equalsIgnoreCase("PWT") || AppProperty.PriceToShow.equalsIgnoreCase("FLC") || AppProperty.PriceToShow.equalsIgnoreCase("NET")) {
                        holder1.tvPrice.setVisibility(View.GONE);
                        holder1.txtPrice.setVisibility(View.GONE);
                        holder1.priceLyt.setVisibility(View.GONE);
                    }

                    // The numeric base price is recovered from the displayed text. Only plain
                    // digits left after removing the currency symbol are accepted: "120" is used,
                    // while "120.50" fails the pattern and falls back to the first size's price1.
                    String priceTvp;
                    if (Util.removeCurrencySymbol(holder1.tvPrice.getText().toString().trim()).matches("[0-9]+")) {
                        priceTvp = Util.removeCurrencySymbol(holder1.tvPrice.getText().toString().trim());
                    } else {
                        // Non-numeric text ("More" etc.) falls back to the first size price
                        priceTvp = String.valueOf(mProduct.getProductDataList().get(0).getPrice1());
                    }
                    priceTvp = priceTvp.isEmpty() ? "0" : priceTvp;
                    // Read from the quantity just filled in from the cart, so price slabs follow
                    // the current cart quantity.
                    String quantity = holder1.edtQty.getText().toString().trim();

                    // May replace the price with a slab price, and also overwrites the product's
                    // price1 and discount; see calculatePriceSlab.
                    priceTvp = calculatePriceSlab(mProduct, quantity, position, priceTvp);
                    double price1;
                    try {
                        if (!priceTvp.equalsIgnoreCase("Multiple")) {
                            // When tax is applied and deducted at order time, GST is taken off
                            // before rebate and discount work on the price.
                            if (AppProperty.applyTax && AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                                price1 = CommonUtils.deductGSTOnPriceDiscount(Double.parseDouble(priceTvp), mProduct.getGST());
                            } else {
                                price1 = Double.parseDouble(priceTvp);
                            }
                        } else {
                            priceTvp = String.valueOf(mProduct.getProductDataList().get(0).getPrice1());
                            price1 = Double.parseDouble(priceTvp);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // An unparsable price leaves price1 at 0.
                        price1 = 0;
                    }

                    // Rebate and discount texts come from Util; an empty text means none applies.
                    // The discount later works on the price after rebate, which is parsed back out
                    // of Util's rebate price text.
                    String rebateText = Util.calculateRebate(mProduct, priceTvp, price1);
                    String discountText = Util.calculateDiscount(mProduct, priceTvp, mProduct.getProductDataList().get(0).getId());
                    // A rebate shows its own row and the sale price. With several sizes, both
                    // texts get the more hint.
                    if (!rebateText.isEmpty()) {
                        holder1.mRebateTv.setText(rebateText);
                        if (mProduct.getProductDataList() != null && mProduct.getProductDataList().size() > 1) {
                            holder1.mRebateTv.setText(Html.fromHtml(String.format("%s %s", rebateText, more)));
                        }
                        holder1.mRebateLyt.setVisibility(View.VISIBLE);
                        holder1.price_multi_lyt8_additional.setVisibility(View.GONE);
                        holder1.discountPriceLyt.setVisibility(View.VISIBLE);
                        holder1.discountPriceTv.setText(Util.calculateRebatePrice(mProduct, price1, rebateText));
                        if (mProduct.getProductDataList() != null && mProduct.getProductDataList().size() > 1) {
                            holder1.discountPriceTv.setText(Html.fromHtml(String.format("%s %s", Util.calculateRebatePrice(mProduct, price1, rebateText), more)));
                        }
                    } else {
                        holder1.mRebateLyt.setVisibility(View.GONE);
                    }

                    // A discount overwrites the sale price set for a rebate with the price after
                    // both. Price with tax is then based on that discounted price, but only with
                    // the PWT feature, a GST value and prices shown.
                    if (!discountText.isEmpty()) {
                        holder1.discountTv.setText(discountText);
                        if (mProduct.getProductDataList() != null && mProduct.getProductDataList().size() > 1) {
                            holder1.discountTv.setText(Html.fromHtml(String.format("%s %s", discountText, more)));
                        }
                        holder1.discountLyt.setVisibility(View.VISIBLE);
                        holder1.price_multi_lyt8_additional.setVisibility(View.GONE);
                        holder1.discountPriceLyt.setVisibility(View.VISIBLE);
                        double rebatedPrice = Double.parseDouble(Util.removeCurrencySymbol(Util.calculateRebatePrice(mProduct, price1, rebateText)));
                        holder1.discountPriceTv.setText(Util.calculateDiscountPrice(mProduct, rebatedPrice, discountText));
                        if (mProduct.getProductDataList() != null && mProduct.getProductDataList().size() > 1) {
                            holder1.discountPriceTv.setText(Html.fromHtml(String.format("%s %s",
                                    Util.calculateDiscountPrice(mProduct, rebatedPrice, discountText), more)));
                        }
                        if (UILApplication.getAppFeatures().isShow_pwt_on_grid() && !mProduct.getGST().isEmpty() && AppProperty.showPrice) {
                            double pwtPrice = Util.getPwtPrice(Util.removeCurrencySymbol(Util.calculateDiscountPrice(mProduct, rebatedPrice, discountText)), mProduct.getGST());
                            if (mProduct.getProductDataList().size() == 1) {
                                if (pwtPrice > 0) {
                                    holder1.price_with_tax_lyt.setVisibility(View.VISIBLE);
                                    holder1.pwt_textview.setText(Util.format(pwtPrice));
                                } else {
                                    holder1.price_with_tax_lyt.setVisibility(View.GONE);
                                }
                            } else if (pwtPrice > 0) {
                                holder1.price_with_tax_lyt.setVisibility(View.VISIBLE);
                                holder1.pwt_textview.setText(Html.fromHtml(String.format("%s %s", Util.format(pwtPrice), more)));
                            } else {
                                holder1.price_with_tax_lyt.setVisibility(View.GONE);
                            }
                        } else {
                            holder1.price_with_tax_lyt.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.discountLyt.setVisibility(View.GONE);
                        holder1.discountPriceLyt.setVisibility(View.GONE);
                    }

                    // The discount-on-grid switch shows both layouts even when they are empty, and
                    // overrides the hiding above.
                    if (UILApplication.getAppFeatures().isShow_discount_on_grid()) {
                        holder1.discountLyt.setVisibility(View.VISIBLE);
                        holder1.discountPriceLyt.setVisibility(View.VISIBLE);
                        // With scratch MRP on, the MRP is struck through and shown in red.
                        if (UILApplication.getAppFeatures().isScratch_mrp()) {
                            holder1.tvMrp.setPaintFlags(holder1.tvMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder1.tvMrp.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.stock_red));
                        }
                        // The original price is struck through only when a discount exists.
                        // Otherwise any strike-through left from a recycled row is cleared, and
                        // the normal color and font are restored.
                        if (UILApplication.getAppFeatures().isScratch_price() && holder1.discountPriceLyt.getVisibility() == View.VISIBLE && !discountText.isEmpty()) {
                            holder1.tvPrice.setPaintFlags(holder1.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder1.tvPrice.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.stock_gray));
                        } else {
                            holder1.tvPrice.setPaintFlags(holder1.tvPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            holder1.tvPrice.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), android.R.color.black));
                            holder1.tvPrice.setTypeface(mFont);
                        }
                    }

                    // The horizontal layout hides both discount rows for the FLC price type, even
                    // when the discount switch above showed them.
                    if (UILApplication.getAppFeatures().isShow_horizontal_grid_item() && AppProperty.PriceToShow.equalsIgnoreCase("FLC")) {
                        holder1.discountLyt.setVisibility(View.GONE);
                        holder1.discountPriceLyt.setVisibility(View.GONE);
                    }

                    // With slabs, the price text is replaced by the slab price figured out above.
                    if (UILApplication.getAppFeatures().isShow_price_slab() && mProduct.getProductDataList() != null && mProduct.getProductDataList().get(0).getPriceSlabList() != null && mProduct.getProductDataList().get(0).getPriceSlabList().size() > 0) {
                        holder1.tvPrice.setText(String.format("%s%s", Util.addCurrencySymbol(), priceTvp));
                    }

                    // The rebate container hides when neither a rebate nor a discount exists, or
                    // when prices are hidden.
                    if (rebateText.isEmpty() && discountText.isEmpty() || !AppProperty.showPrice) {
                        holder1.mRebate_Parent_Lyt.setVisibility(View.GONE);
                    } else {
                        holder1.mRebate_Parent_Lyt.setVisibility(View.VISIBLE);
                    }

                    // Without rebate or discount, price with tax is computed from the first size's
                    // price1 and GST. A non-positive result hides the row.
                    if (rebateText.isEmpty() && discountText.isEmpty() && UILApplication.getAppFeatures().isShow_pwt_on_grid() && !mProduct.getGST().isEmpty() && AppProperty.showPrice) {
                        if (mProduct.getProductDataList().size() == 1) {
                            if (Util.getPwtPrice(String.valueOf(mProduct.getProductDataList().get(0).getPrice1()), mProduct.getGST()) > 0) {
                                holder1.price_with_tax_lyt.setVisibility(View.VISIBLE);
                                holder1.pwt_textview.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(Util.getPwtPrice(String.valueOf(mProduct.getProductDataList().get(0).getPrice1()), mProduct.getGST()))));
                            } else {
                                holder1.price_with_tax_lyt.setVisibility(View.GONE);
                            }
                        } else if (Util.getPwtPrice(String.valueOf(mProduct.getProductDataList().get(0).getPrice1()), mProduct.getGST()) > 0) {
                            holder1.price_with_tax_lyt.setVisibility(View.VISIBLE);
                            holder1.pwt_textview.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(Util.getPwtPrice(String.valueOf(mProduct.getProductDataList().get(0).getPrice1()), mProduct.getGST()))));
                        } else {
                            holder1.price_with_tax_lyt.setVisibility(View.GONE);
                        }
                    } else {
                        holder1.price_with_tax_lyt.setVisibility(View.GONE);
                    }

                    // Field titles hide in layout 4 when grid titles are off, and always for one
                    // merchant path.
                    if (!UILApplication.getAppFeatures().isShow_grid_title() && PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") == 4
                            || ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
                        holder1.txtColor.setVisibility(View.GONE);
                        holder1.txtDesc.setVisibility(View.GONE);
                        holder1.txtName.setVisibility(View.GONE);
                        holder1.txtPrice.setVisibility(View.GONE);
                        holder1.txtSizes.setVisibility(View.GONE);
                    }

                    // In the horizontal layout, rows that cannot use the cart also lose their
                    // stock, rebate and multi-price views.
                    if ((mStoreOption != 0 || Util.getProductType(mProduct).equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.pdf))
                            || !UILApplication.getAppFeatures().isShow_cart_options() || Util.isCartRestricted(mProduct.getCategory()))
                            && UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                        holder1.mStockLyt.setVisibility(View.GONE);
                        holder1.mRebateLyt.setVisibility(View.GONE);
                        holder1.mPriceMultiLayout.setVisibility(View.GONE);
                        holder1.mPriceMultiLayoutAddtional.setVisibility(View.GONE);
                        holder1.priceTypeRecycler.setVisibility(View.GONE);
                    }

                    break;
                }

                case 2: {
                    // Layout 2 has no stock summary, seller or additional-field views. It computes
                    // rebate and discount itself rather than through Util.
                    final ViewHolder2 holder2 = (ViewHolder2) holder;
                    // The quick-cart row follows a feature flag, then hides outside the normal
                    // store or without cart options.
                    if (Util.hasFeature(UILApplication.getAppContext().getString(R.string.show_product_quick_cart))) {
                        holder2.singleSizeLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder2.singleSizeLayout.setVisibility(View.GONE);
                    }

                    if (mStoreOption != 0 || !UILApplication.getAppFeatures().isShow_cart_options()) {
                        holder2.singleSizeLayout.setVisibility(View.GONE);
                    }

                    if (!mProduct.isSelected()) {
                        holder2.checkbox.setVisibility(View.GONE);
                    } else {
                        holder2.checkbox.setVisibility(View.VISIBLE);
                    }
                    holder2.itemcodeTv.setText(mProduct.getItemCode());
                    // The item-code row hides for an empty code and for one merchant path. The
                    // watermark branch below can show it again.
                    if (mProduct.getItemCode().isEmpty() || ClientConfig.merchantPath.equalsIgnoreCase("SALVADOR")) {
                        holder2.itemcodeLyt.setVisibility(View.GONE);
                    } else {
                        holder2.itemcodeLyt.setVisibility(View.VISIBLE);
                    }

                    if (UILApplication.getAppFeatures().isShow_watermark()) {
                        // For one merchant path, the watermark shows the first non-empty of buyer
                        // name, company name and phone. The item-code row is forced visible and
                        // the name row hidden.
                        if (ClientConfig.merchantPath.equalsIgnoreCase("ARHAM")) {
                            holder2.watermark.setVisibility(View.VISIBLE);
                            holder2.itemcodeLyt.setVisibility(View.VISIBLE);
                            holder2.nameLyt.setVisibility(View.GONE);
                            try {
                                if (AppProperty.buyerName != null && !AppProperty.buyerName.equalsIgnoreCase("")) {
                                    holder2.watermark.setText(AppProperty.buyerName);
                                } else if (AppProperty.buyercompanyName != null && !AppProperty.buyercompanyName.equalsIgnoreCase("")) {
                                    holder2.watermark.setText(AppProperty.buyercompanyName);
                                } else if (AppProperty.buyerphone != null && !AppProperty.buyerphone.equalsIgnoreCase("")) {
                                    holder2.watermark.setText(AppProperty.buyerphone);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            // Other merchant paths show the configured watermark text, or the
                            // merchant path itself when none is configured.
                            try {
                                holder2.watermark.setText(ClientConfig.merchantPath);

                                if (UILApplication.getAppFeatures().isShow_watermark()) {
                                    holder2.watermark.setVisibility(View.VISIBLE);
                                    holder2.watermark.bringToFront();
                                    if (!UILApplication.getAppFeatures().getWatermark_text().isEmpty()) {
                                        holder2.watermark.setText(UILApplication.getAppFeatures().getWatermark_text());
                                    } else {
                                        holder2.watermark.setText(ClientConfig.merchantPath);
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_customization))) {
                        AdditionalDetails additionalDetails = Util.parseAdditionalDetails(mProduct.getAdditionalDetails());
                        if (additionalDetails != null && "true".equalsIgnoreCase(additionalDetails.getPe_customizable())) {
                            holder2.isCustomizeIv.setVisibility(View.GONE);
                        } else {
                            holder2.isCustomizeIv.setVisibility(View.GONE);
                        }
                    }

                    // Titles are only turned on here, when grid titles are enabled.
                    if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_grid_title))) {
                        holder2.colorTitle.setVisibility(View.VISIBLE);
                        holder2.itemcodeTitle.setVisibility(View.VISIBLE);
                        holder2.mNameTitle.setVisibility(View.VISIBLE);
                        holder2.mPriceTitle.setVisibility(View.VISIBLE);
                    }

                    // Same addAll rule as layouts 1 and 4: at most one size in
                    // Constants.productData.
                    selectedProductId = mProduct.getProductId();
                    if (Constants.productData.get(selectedProductId) == null || Constants.productData.get(selectedProductId).size() <= 1) {
                        addAll = true;
                    } else {
                        addAll = false;
                    }

                    try {
                        String name = mProduct.getName();
                        holder2.mNameTv.setText(name);
                        String colors = mProduct.getAvlColors();

                        // Pipes are removed from the color list rather than turned into commas as
                        // in layouts 1 and 4. Several sizes show the first size's color with the
                        // more hint instead.
                        if (colors != null && UILApplication.getAppFeatures().isShow_color_on_grid()) {
                            holder2.colorLyt.setVisibility(View.VISIBLE);
                            colors = colors.trim().replaceAll("\\|", "");
                            if (colors.trim().isEmpty()) {
                                holder2.colorLyt.setVisibility(View.GONE);
                            } else {
                                holder2.colorLyt.setVisibility(View.VISIBLE);
                                if (null != mProduct.getProductDataList() && mProduct.getProductDataList().size() > 1) {
                                    holder2.colorTv.setText(Html.fromHtml(String.format("%s %s", mProduct.getProductDataList().get(0).getColor(), more)));
                                } else {
                                    holder2.colorTv.setText(colors.trim());
                                }
                            }
                        } else {
                            holder2.colorLyt.setVisibility(View.GONE);
                        }

                        String sizeValue;
                        // Multiple price: the first size's price1 with size value and unit, then
                        // the MRP through setMrpPrice with the more hint. This layout passes no
                        // weight.
                        if (mProduct.getPriceToShow().equalsIgnoreCase("Multiple")) {

                            sizeValue = mProduct.getProductDataList().get(0).getSizeUnitValue().trim();
                            String orderingUnit = mProduct.getProductDataList().get(0).getSizeUnit();

                            if (UILApplication.getAppFeatures().isShow_ordering_unit_in_grid() && !orderingUnit.trim().isEmpty()) {
                                orderingUnit = String.format(" / %s", orderingUnit);
                            }

                            if (!AppProperty.showPrice) {
                                holder2.mPriceTv.setText(Util.showSizeUnitWithPriceWeight(mProduct, "", sizeValue, orderingUnit, "", true));
                                holder2.mPriceMrp.setText("");
                                holder2.mPriceLayout.setVisibility(View.GONE);
                                holder2.mMrpLayout.setVisibility(View.GONE);
                            } else if (!String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim().equals("")
                                    && !String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim().equals("0.0")
                                    && !String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim().equals("0")) {
                                Spanned pp = Util.showSizeUnitWithPriceWeight(mProduct, String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim(),
                                        sizeValue, orderingUnit, "", true);

                                if (!pp.toString().trim().isEmpty()) {
                                    holder2.mPriceLayout.setVisibility(View.VISIBLE);
                                } else {
                                    holder2.mPriceLayout.setVisibility(View.GONE);
                                }
                                holder2.mPriceTv.setText(pp);

                                setMrpPrice(mProduct, holder2.mMrpLayout, holder2.mPriceMrp, true);
                            } else {
                                Spanned pp = Util.showSizeUnitWithPriceWeight(mProduct, "", sizeValue, orderingUnit, "", true);
                                holder2.mPriceTv.setText(pp);
                                if (!pp.toString().trim().isEmpty()) {
                                    holder2.mPriceLayout.setVisibility(View.VISIBLE);
                                } else {
                                    holder2.mPriceLayout.setVisibility(View.GONE);
                                }
                                setMrpPrice(mProduct, holder2.mMrpLayout, holder2.mPriceMrp, true);
                            }
                        } else { // single price Showing here
                            // Single price: zero-like price strings hide the price row. Otherwise
                            // the price is shown and the MRP row is set without the more hint.
                            if (!AppProperty.showPrice) {
                                holder2.mPriceTv.setText("");
                                holder2.mPriceMrp.setText("");
                                holder2.mPriceLayout.setVisibility(View.GONE);
                            } else {
                                sizeValue = mProduct.getAvlSizes();
                                String price = mProduct.getPriceToShow().trim();
                                String orderingUnit = mProduct.getProductDataList().get(0).getSizeUnit();

                                if (UILApplication.getAppFeatures().isShow_ordering_unit_in_grid() && !orderingUnit.trim().isEmpty()) {
                                    orderingUnit = String.format(" / %s", orderingUnit);
                                }

                                if (price.equals("") || price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                                    holder2.mPriceTv.setText("");
                                    holder2.mPriceLayout.setVisibility(View.GONE);
                                } else {
                                    Spanned pp = Util.showSizeUnitWithPriceWeight(mProduct, mProduct.getPriceToShow(), sizeValue, orderingUnit, null, false);
                                    if (!pp.toString().trim().isEmpty()) {
                                        holder2.mPriceLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        holder2.mPriceLayout.setVisibility(View.GONE);
                                    }
                                    holder2.mPriceTv.setText(pp);
                                    setMrpPrice(mProduct, holder2.mMrpLayout, holder2.mPriceMrp, false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the block above is only logged; views set before it keep
                        // their values.
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                    // Stock handling as in layouts 1 and 4, without the stock summary and the text
                    // row.
                    if (ClientConfig.enablestockModuleLogin) {
                        double totalStock = mProduct.getTotalAvailableStock();

                        if (UILApplication.getAppFeatures().isShow_stock_thumbnail() && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
                            setStockColor(totalStock, holder2.moreInfo, holder2.mAddButtonDirectSingle, holder2.multi, holder2.add, holder2.sub, holder2.mChangeQuantityLyt);
                        }

                        if (totalStock <= 0 && UILApplication.getAppFeatures().isShow_outofstock_overlap_text()) {
                            holder2.mOutOffStockTv.setText(UILApplication.getAppContext().getString(R.string.out_of_stock));

                            if (mStoreOption != 0) {
                                holder2.mOutOffStockTv.setVisibility(View.GONE);
                            } else {
                                holder2.mOutOffStockTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            holder2.mOutOffStockTv.setVisibility(View.GONE);
                        }
                    } else {
                        holder2.mOutOffStockTv.setVisibility(View.GONE);
                    }

                    // Taps on quantity, name, item code, color, price and the add controls are all
                    // forwarded with this row's position.
                    holder2.edtQty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    holder2.mQuantitySwitcher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    holder2.nameLyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder2.itemcodeLyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    holder2.colorLyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    holder2.mPriceLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    holder2.edtQty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    holder2.mQuantitySwitcher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    holder2.mAddButtonDirectSingle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    holder2.addQuantityImageButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    // Quote stock request mode, handled as in layouts 1 and 4.
                    if (ClientConfig.createQuoteStockRequest) {
                        holder2.multi.setVisibility(View.GONE);
                        holder2.add.setVisibility(View.GONE);
                        holder2.edtQty.setVisibility(View.GONE);
                        holder2.sub.setVisibility(View.GONE);
                        if (AppProperty.orderedCart.get(selectedProductId) != null) {
                            holder2.addStock.setVisibility(View.GONE);
                            holder2.removeStock.setVisibility(View.VISIBLE);
                        } else {
                            holder2.addStock.setVisibility(View.VISIBLE);
                            holder2.removeStock.setVisibility(View.GONE);
                        }
                    } else {
                        holder2.addStock.setVisibility(View.GONE);
                        holder2.removeStock.setVisibility(View.GONE);
                        // Single-size products use the image add button, and the direct add button
                        // stays hidden. Once the product is in the cart, the quantity changer
                        // takes the place of the image button.
                        if (addAll) {
                            holder2.multi.setVisibility(View.GONE);
                            holder2.add.setVisibility(View.VISIBLE);
                            holder2.edtQty.setVisibility(View.VISIBLE);
                            holder2.sub.setVisibility(View.VISIBLE);

                            if (!mProduct.getPriceToShow().equalsIgnoreCase("Multiple")) {
                                if (AppProperty.orderedCart.get(mProduct.getProductId()) != null && AppProperty.orderedCart.get(mProduct.getProductId()).getCarts() != null) {
                                    holder2.mAddButtonDirectSingle.setVisibility(View.GONE);
                                    holder2.addQuantityImageButton.setVisibility(View.GONE);
                                    holder2.mChangeQuantityLyt.setVisibility(View.VISIBLE);
                                } else {
                                    holder2.mAddButtonDirectSingle.setVisibility(View.GONE);
                                    holder2.addQuantityImageButton.setVisibility(View.VISIBLE);
                                    holder2.mChangeQuantityLyt.setVisibility(View.GONE);
                                }
                            } else {
                                holder2.mChangeQuantityLyt.setVisibility(View.GONE);
                            }
                        } else {
                            // Multi-size products show the quantity changer, with plus, minus and
                            // the multi button all hidden.
                            holder2.multi.setVisibility(View.GONE);
                            holder2.add.setVisibility(View.GONE);
                            holder2.edtQty.setVisibility(View.GONE);
                            holder2.sub.setVisibility(View.GONE);
                            holder2.mChangeQuantityLyt.setVisibility(View.VISIBLE);
                        }
                    }

                    // Quantity is shown from the first cart line of selectedProductId, which this
                    // bind just set to the current product. Failures show 0.
                    try {
                        if (AppProperty.orderedCart.get(selectedProductId) != null) {
                            holder2.edtQty.setText(Util.convertQuantity(AppProperty.orderedCart.get(selectedProductId).getCarts().get(0).getCartTotQty()));
                            holder2.mQuantitySwitcher.setText(Util.convertQuantity(AppProperty.orderedCart.get(selectedProductId).getCarts().get(0).getCartTotQty()));
                        } else {
                            holder2.edtQty.setText("0");
                            holder2.mQuantitySwitcher.setText("0");
                        }
                        if (AppProperty.orderedCart.get(selectedProductId) != null) {
                            holder2.edtQty.setText(Util.convertQuantity(AppProperty.orderedCart.get(selectedProductId).getCarts().get(0).getCartTotQty()));
                            holder2.mQuantitySwitcher.setText(Util.convertQuantity(AppProperty.orderedCart.get(selectedProductId).getCarts().get(0).getCartTotQty()));

                        } else {
                            holder2.mQuantitySwitcher.setText("0");
                            holder2.edtQty.setText("0");

                        }
                    } catch (Exception e) {
                        holder2.edtQty.setText("0");
                        holder2.mQuantitySwitcher.setText("0");
                    }

                    // Unlike layouts 1 and 4, adding here only forwards the tap and does not
                    // redraw the list.
                    holder2.addStock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedProductId = mProduct.getProductId();
                            mRecyclerListner.OnClickItem(v, position);
                        }
                    });

                    // Same removal as in layouts 1 and 4, using the same index in itemData and, in
                    // POS mode, in nextaurantCartData.
                    holder2.removeStock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedProductId = mProduct.getProductId();
                            for (int i = 0; i < QueryCartFragment.itemData.size(); i++) {
                                if (QueryCartFragment.itemData.get(i).getItemId() == selectedProductId) {
                                    AppProperty.orderedCart.remove(selectedProductId);
                                    QueryCartFragment.itemData.remove(i);
                                    if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.is_pos))) {
                                        AppProperty.nextaurantCartData.remove(i);
                                    }
                                    if (null != MainActivity.mainActivity) {
                                        MainActivity.mainActivity.refreshMenu();
                                    }
                                    notifyItemChanged(position);
                                    mWs.displayMessage(null, "Item Removed", 2);
                                    break;
                                }
                            }
                        }
                    });

                    holder2.multi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder2.sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder2.add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder2.moreInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder2.mOutOffStockTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });
                    holder2.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                mRecyclerListner.OnClickItem(view, position);
                            }
                        }
                    });

                    // Main picture with progress bar and cache prefetch, as in layouts 1 and 4.
                    if (ClientConfig.showGridImage) {
                        holder2.imageView.setVisibility(View.VISIBLE);
                        holder2.imageParent.setVisibility(View.VISIBLE);
                        imageLoader.displayImage(mProduct.getImageURL(), holder2.imageView, options,
                                new SimpleImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {

                                        holder2.progressBar.setProgress(0);
                                        holder2.progressBar.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view,
                                                                FailReason failReason) {
                                        holder2.progressBar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        holder2.progressBar.setVisibility(View.GONE);
                                    }
                                }, new ImageLoadingProgressListener() {
                                    @Override
                                    public void onProgressUpdate(String imageUri, View view, int current,
                                                                 int total) {
                                        holder2.progressBar.setProgress(Math.round(100.0f * current / total));
                                    }
                                });

                        try {
                            String multiImage = mProduct.getMultiImageUrl();
                            if (null != multiImage) {
                                if (!multiImage.trim().isEmpty()) {

                                    String[] imageNames = multiImage.split(",");
                                    String path = AppProperty.IMAGEPATH;

                                    for (String name : imageNames) {
                                        if (name != null && !name.isEmpty()) {
                                            imageLoader.loadImage(path + name, options, new ImageLoadingListener() {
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
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder2.imageView.setVisibility(View.GONE);
                        holder2.imageParent.setVisibility(View.GONE);
                    }

                    // The base price is recovered from the shown price text as in layouts 1 and 4,
                    // then adjusted by price slabs for the shown quantity.
                    String priceTvp1;
                    if (Util.removeCurrencySymbol(holder2.mPriceTv.getText().toString().trim()).matches("[0-9]+")) {
                        priceTvp1 = Util.removeCurrencySymbol(holder2.mPriceTv.getText().toString().trim());
                    } else {
                        // Non-numeric text ("More" etc.) falls back to the first size price
                        priceTvp1 = String.valueOf(mProduct.getProductDataList().get(0).getPrice1());
                    }
                    priceTvp1 = priceTvp1.isEmpty() ? "0" : priceTvp1;
                    String quantity1 = holder2.edtQty.getText().toString().trim();

                    priceTvp1 = calculatePriceSlab(mProduct, quantity1, position, priceTvp1);
                    double price3;
                    try {
                        // A "Multiple" price gives 0 in this layout instead of falling back to
                        // price1.
                        if (!priceTvp1.equalsIgnoreCase("Multiple")) {
                            if (AppProperty.applyTax && AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                                price3 = CommonUtils.deductGSTOnPriceDiscount(Double.parseDouble(priceTvp1), mProduct.getGST());
                            } else {
                                price3 = Double.parseDouble(priceTvp1);
                            }
                        } else {
                            price3 = 0;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        price3 = 0;
                    }

                    String discountValue3;

                    double pricex3;
                    double discount3 = 0;
                    double rebate3 = 0;

                    // Rebate on the first size: a percentage applies to the base price, and a
                    // plain number is an amount. With a price of 200 and "10%", the rebate is 20
                    // and 180 is shown. Negative results are clamped to 0.
                    if (mProduct.getProductDataList() != null && !mProduct.getProductDataList().get(0).getRebate().isEmpty()) {
                        String rebateValue = mProduct.getProductDataList().get(0).getRebate().replace("%", "");
                        if (!rebateValue.trim().isEmpty()) {

                            if (Double.parseDouble(rebateValue) > 0) {
                                if (null != mProduct.getProductDataList()) {
                                    if (!priceTvp1.isEmpty() && !priceTvp1.contains("More")) {
                                        if (mProduct.getProductDataList().get(0).getRebate().contains("%")) {

                                            rebate3 = Double.parseDouble(mProduct.getProductDataList().get(0).getRebate().replace("%", "")) * price3 / 100;
                                        } else {
                                            rebate3 = Double.parseDouble(Util.format(Double.parseDouble(mProduct.getProductDataList().get(0).getRebate())));
                                        }

                                        pricex3 = price3 - rebate3;

                                        pricex3 = pricex3 < 0 ? 0 : pricex3;

                                        discountValue3 = Util.format(pricex3);
                                        holder2.mPriceTvDiscount.setVisibility(View.VISIBLE);
                                        holder2.mPriceTvDiscount.setText(String.format("%s%s", Util.addCurrencySymbol(), discountValue3));
                                    }
                                }
                            }
                        }
                    }

                    // The discount step runs when the first size has a discount, or when price
                    // slabs are configured, since calculatePriceSlab may have set the discount. A
                    // percentage applies to the price after rebate: 10% of 180 is 18, leaving 162.
                    if (mProduct.getProductDataList() != null && !mProduct.getProductDataList().get(0).getDiscount().isEmpty() ||
                            UILApplication.getAppFeatures().isShow_price_slab() && mProduct.getProductDataList() != null && mProduct.getProductDataList().get(0).getPriceSlabList() != null && mProduct.getProductDataList().get(0).getPriceSlabList().size() > 0) {
                        String discountValue1 = mProduct.getProductDataList().get(0).getDiscount().replace("%", "");
                        // Layout 2 sets the discount text but relies on the check below for visibility.
                        if (!discountValue1.trim().isEmpty() && Double.parseDouble(discountValue1) > 0) {
                            if (null != mProduct.getProductDataList()) {
                                if (!priceTvp1.isEmpty() && !priceTvp1.contains("More")) {
                                    if (mProduct.getProductDataList().get(0).getDiscount().contains("%")) {

                                        discount3 = Double.parseDouble(mProduct.getProductDataList().get(0).getDiscount().replace("%", "")) * (price3 - rebate3) / 100;
                                    } else {
                                        discount3 = Double.parseDouble(Util.format(Double.parseDouble(mProduct.getProductDataList().get(0).getDiscount())));
                                    }

                                    pricex3 = price3 - rebate3 - discount3;

                                    // Tax is added back on the price left after rebate and discount
                                    if (AppProperty.applyTax && AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {

                                        // With a GST of "5%", 162 grows by 8.1 to 170.1, before
                                        // the clamp at 0.
                                        if (!mProduct.getGST().replace("%", "").isEmpty()) {
                                            double taxonaddedprice = pricex3 * Double.parseDouble(mProduct.getGST().replace("%", "")) / 100;
                                            pricex3 = pricex3 + taxonaddedprice;
                                        }
                                    }

                                    pricex3 = pricex3 < 0 ? 0 : pricex3;

                                    discountValue3 = Util.format(pricex3);
                                    holder2.mPriceTvDiscount.setText(String.format("%s%s", Util.addCurrencySymbol(), discountValue3));

                                }
                            }
                        } else {
                            holder2.mPriceTvDiscount.setVisibility(View.GONE);
                        }
                    }

                    // Any rebate or discount shows the reduced price and strikes the original
                    // through in red. Otherwise a strike-through from a recycled row is cleared
                    // and the text turns black.
                    if (discount3 != 0 || rebate3 != 0) {
                        holder2.mPriceTvDiscount.setVisibility(View.VISIBLE);
                        holder2.mPriceTv.setTextColor(Color.RED);
                        holder2.mPriceTv.setPaintFlags(
                                holder2.mPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder2.mPriceTvDiscount.setVisibility(View.GONE);
                        holder2.mPriceTv.setTextColor(Color.BLACK);
                        if ((holder2.mPriceTv.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                            holder2.mPriceTv.setPaintFlags(holder2.mPriceTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }
                    break;
                }

                // Layout 8 reuses the grid holder of layout 3
                case 3:
                case 8: {
                    // addAll is computed before the holder is used, with the same at-most-one-size
                    // rule.
                    selectedProductId = mProduct.getProductId();
                    addAll = Constants.productData.get(selectedProductId) == null || Constants.productData.get(selectedProductId).size() <= 1;

                    ViewHolder3 holder3 = (ViewHolder3) holder;

                    if (!mProduct.isSelected()) {
                        holder3.checkbox.setVisibility(View.GONE);
                    } else {
                        holder3.checkbox.setVisibility(View.VISIBLE);
                    }

                    // The quick-cart row follows the feature, then hides outside the normal store
                    // or without cart options.
                    if (Util.hasFeature(UILApplication.getAppContext().getString(R.string.show_product_quick_cart))) {
                        holder3.singleSizeLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder3.singleSizeLayout.setVisibility(View.GONE);
                    }

                    if (mStoreOption != 0 || !UILApplication.getAppFeatures().isShow_cart_options()) {
                        holder3.singleSizeLayout.setVisibility(View.GONE);

                    }

                    if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_customization))) {
                        AdditionalDetails additionalDetails = Util.parseAdditionalDetails(mProduct.getAdditionalDetails());
                        if (additionalDetails != null && "true".equalsIgnoreCase(additionalDetails.getPe_customizable())) {
                            holder3.isCustomizeIv.setVisibility(View.GONE);
                        } else {
                            holder3.isCustomizeIv.setVisibility(View.GONE);
                        }
                    }

                    // The out-of-stock overlay works as elsewhere, except that this layout does
                    // not hide it outside the normal store.
                    double totalAvailableStock3 = 0;
                    if (ClientConfig.enablestockModuleLogin) {
                        try {
                            if (mProduct.getProductDataList() != null && mProduct.getProductDataList().get(0) != null) {
                                totalAvailableStock3 = mProduct.getTotalAvailableStock();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (totalAvailableStock3 <= 0 && UILApplication.getAppFeatures().isShow_outofstock_overlap_text()) {
                            holder3.mOutOffStockTv.setText(UILApplication.getAppContext().getString(R.string.out_of_stock));
                            holder3.mOutOffStockTv.setVisibility(View.VISIBLE);
                        } else {
                            holder3.mOutOffStockTv.setVisibility(View.GONE);
                        }
                    } else {
                        holder3.mOutOffStockTv.setVisibility(View.GONE);
                    }

                    // Titles are only turned on here, when grid titles are enabled.
                    if (Util.hasFeatureShow(UILApplication.getAppContext().getString(R.string.show_grid_title))) {
                        holder3.color_title.setVisibility(View.VISIBLE);
                        holder3.dnoText.setVisibility(View.VISIBLE);
                        holder3.name_title.setVisibility(View.VISIBLE);
                        holder3.priceTitle.setVisibility(View.VISIBLE);
                    }


                    holder3.imageWishlist.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                    // The info area, overlay and picture forward taps only when grid product click
                    // is enabled. The cart controls below always forward.
                    holder3.infoLyt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                mRecyclerListner.OnClickItem(view, position);
                            }
                        }
                    });
                    holder3.mOutOffStockTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                mRecyclerListner.OnClickItem(view, position);
                            }
                        }
                    });
                    holder3.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                mRecyclerListner.OnClickItem(view, position);
                            }
                        }
                    });
                    holder3.addQuantityImageButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRecyclerListner.OnClickItem(v, position);
                        }
                    });

                    holder3.multi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRecyclerListner.OnClickItem(view, position);
                        }
                    });

                    holder3.sub.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRecyclerListner.OnClickItem(v, position);
                        }
                    });

                    holder3.add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRecyclerListner.OnClickItem(v, position);
                        }
                    });

                    // Watermark rules as in layout 2, except that the first merchant path hides
                    // the name text rather than a name row.
                    if (UILApplication.getAppFeatures().isShow_watermark()) {

                        if (ClientConfig.merchantPath.equalsIgnoreCase("ARHAM")) {
                            holder3.watermark.setVisibility(View.VISIBLE);
                            holder3.name.setVisibility(View.GONE);
                            try {

                                if (AppProperty.buyerName != null && !AppProperty.buyerName.equalsIgnoreCase("")) {
                                    holder3.watermark.setText(AppProperty.buyerName);
                                } else if (AppProperty.buyercompanyName != null && !AppProperty.buyercompanyName.equalsIgnoreCase("")) {
                                    holder3.watermark.setText(AppProperty.buyercompanyName);
                                } else if (AppProperty.buyerphone != null && !AppProperty.buyerphone.equalsIgnoreCase("")) {
                                    holder3.watermark.setText(AppProperty.buyerphone);
                                }


                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            try {

                                holder3.watermark.setVisibility(View.VISIBLE);
                                holder3.watermark.bringToFront();
                                if (!UILApplication.getAppFeatures().getWatermark_text().isEmpty()) {
                                    holder3.watermark.setText(UILApplication.getAppFeatures().getWatermark_text());
                                } else {
                                    holder3.watermark.setText(ClientConfig.merchantPath);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    String colors = mProduct.getAvlColors();

                    // Item code and colors are shown here only for one merchant path. Pipes are
                    // removed from the color text, and an empty result hides the color row.
                    if (null != colors && ClientConfig.merchantPath.equalsIgnoreCase("SALVADOR")) {
                        if (!UILApplication.getAppFeatures().isShow_itemcode_in_grid()) {
                            holder3.dno.setVisibility(View.GONE);
                            holder3.dnoText.setVisibility(View.GONE);
                        } else {
                            holder3.dno.setVisibility(View.VISIBLE);
                            holder3.dno.setText(mProduct.getItemCode());
                        }

                        holder3.color_layout.setVisibility(View.VISIBLE);
                        colors = colors.trim().replaceAll("\\|", "");
                        if (colors.trim().isEmpty()) {
                            holder3.color_layout.setVisibility(View.GONE);
                        } else {
                            holder3.colorTv.setText(colors.trim());
                            holder3.color_layout.setVisibility(View.VISIBLE);


                        }

                    } else {
                        holder3.color_layout.setVisibility(View.GONE);
                    }

                    if (ClientConfig.showExclusiveImage && mProduct.getScope().equalsIgnoreCase("Private")) {
                        holder3.newBadge.setVisibility(View.VISIBLE);
                    } else {
                        holder3.newBadge.setVisibility(View.GONE);
                    }


                    try {

                        // Name and price text are set inside one try; a failure is only logged.
                        String name = mProduct.getName();
                        holder3.name.setText(name);

                        String price = "";

                        String sizeValue;
                        // Multiple price: the title and text come from the first size's price1.
                        // Both are blanked when the result is empty or prices are off.
                        if (mProduct.getPriceToShow().equalsIgnoreCase("Multiple")) {
                            sizeValue = mProduct.getProductDataList().get(0).getSizeUnitValue().trim();

                            String orderingUnit = mProduct.getProductDataList().get(0).getSizeUnit();

                            if (UILApplication.getAppFeatures().isShow_ordering_unit_in_grid() && !orderingUnit.trim().isEmpty()) {
                                orderingUnit = String.format(" / %s", orderingUnit);
                            }

                            if (!AppProperty.showPrice) {
                                holder3.priceTitle.setText("");
                                holder3.price.setText("");
                                holder3.discount_price.setText("");
                            } else if (String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim().equals("")) {
                                holder3.priceTitle.setText("");
                                holder3.price.setText(Util.showSizeUnitWithPriceWeight(mProduct, "", sizeValue, orderingUnit, null, true));
                            } else if (!String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim().equals("0.0") && !String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim().equals("0")) {
                                Spanned pp = Util.showSizeUnitWithPriceWeight(mProduct, String.valueOf(mProduct.getProductDataList().get(0).getPrice1()).trim(), sizeValue, orderingUnit, null, true);
                                holder3.priceTitle.setText(UILApplication.getAppContext().getString(R.string.price));

                                holder3.price.setText(pp);
                                if (pp.toString().trim().isEmpty()) {
                                    holder3.priceTitle.setText("");
                                    holder3.price.setText("");
                                }
                            } else {
                                holder3.priceTitle.setText("");
                                holder3.price.setText(Util.showSizeUnitWithPriceWeight(mProduct, "", sizeValue, orderingUnit, null, true));
                            }
                        } else { // single price Showing here

                            // Single price: zero-like strings blank the price. Otherwise Util
                            // builds the text, and the title shows only when that text is
                            // non-empty.
                            sizeValue = mProduct.getAvlSizes();

                            String orderingUnit = mProduct.getProductDataList().get(0).getSizeUnit();

                            if (UILApplication.getAppFeatures().isShow_ordering_unit_in_grid() && !orderingUnit.trim().isEmpty()) {
                                orderingUnit = String.format(" / %s", orderingUnit);
                            }

                            if (!AppProperty.showPrice) {
                                holder3.priceTitle.setText("");
                                holder3.price.setText("");
                                holder3.discount_price.setText("");
                            } else {

                                price = mProduct.getPriceToShow().trim();

                                if (price.equals("") || price.equals("0") || price.equals("0.0") || price.equals("0.00")) {
                                    holder3.priceTitle.setText("");
                                    holder3.price.setText("");
                                } else {
                                    Spanned pp = Util.showSizeUnitWithPriceWeight(mProduct, mProduct.getPriceToShow(), sizeValue, orderingUnit, null, false);


                                    if (pp.toString().trim().isEmpty()) {
                                        holder3.priceTitle.setText("");
                                        holder3.price.setText("");
                                    } else {
                                        holder3.priceTitle.setText(UILApplication.getAppContext().getString(R.string.price));
                                        holder3.price.setText(pp);
                                    }
                                }
                            }
                        }

                        // An empty item code hides both code views; otherwise the code is written
                        // into dno.
                        if (mProduct.getItemCode().isEmpty()) {
                            holder3.dnoText.setVisibility(View.GONE);
                            holder3.dno.setVisibility(View.GONE);
                        } else {
                            holder3.dno.setText(mProduct.getItemCode());
                        }


                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                    }

                    holder3.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (UILApplication.getAppFeatures().isEnable_grid_prodcut_click()) {
                                mRecyclerListner.OnClickItem(view, position);
                            }
                        }
                    });

                    // Pictures load without a progress listener in this layout; extra pictures are
                    // prefetched as elsewhere.
                    if (ClientConfig.showGridImage) {
                        holder3.imageView.setVisibility(View.VISIBLE);
                        holder3.imageParent.setVisibility(View.VISIBLE);

                        imageLoader.displayImage(mProduct.getImageURL(), holder3.imageView, options);

                        try {
                            String multiImage = mProduct.getMultiImageUrl();
                            if (null != multiImage) {
                                if (!multiImage.trim().isEmpty()) {

                                    String[] imageNames = multiImage.split(",");
                                    String path = AppProperty.IMAGEPATH;

                                    for (String name : imageNames) {
                                        if (name != null && !name.isEmpty()) {
                                            imageLoader.loadImage(path + name, options, new ImageLoadingListener() {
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
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        holder3.imageView.setVisibility(View.GONE);
                        holder3.imageParent.setVisibility(View.GONE);
                    }

                    // Price parsing, rebate and discount follow layout 2, but no price-slab step
                    // is applied in this layout.
                    String priceTvp;
                    if (Util.removeCurrencySymbol(holder3.price.getText().toString().trim()).matches("[0-9]+")) {
                        priceTvp = Util.removeCurrencySymbol(holder3.price.getText().toString().trim());
                    } else {
                        // Non-numeric text ("More" etc.) falls back to the first size price
                        priceTvp = String.valueOf(mProduct.getProductDataList().get(0).getPrice1());
                    }
                    priceTvp = priceTvp.isEmpty() ? "0" : priceTvp;

                    double price1;
                    try {
                        if (!priceTvp.equalsIgnoreCase("Multiple")) {
                            if (AppProperty.applyTax && AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                                price1 = CommonUtils.deductGSTOnPriceDiscount(Double.parseDouble(priceTvp), mProduct.getGST());
                            } else {
                                price1 = Double.parseDouble(priceTvp);
                            }
                        } else {
                            // A "Multiple" price gives 0.
                            price1 = 0;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        price1 = 0;
                    }

                    String discountValue1;
                    double pricex1;
                    double discount1 = 0;
                    double rebate1 = 0;

                    // Rebate: a plain "50" on a price of 300 leaves 250, with the amount rounded
                    // by Util.format. A percentage works on the base price.
                    if (mProduct.getProductDataList() != null && !mProduct.getProductDataList().get(0).getRebate().isEmpty()) {
                        String rebateValue = mProduct.getProductDataList().get(0).getRebate().replace("%", "");
                        if (!rebateValue.trim().isEmpty()) {

                            if (Double.parseDouble(rebateValue) > 0) {
                                if (null != mProduct.getProductDataList()) {
                                    if (!priceTvp.isEmpty() && !priceTvp.contains("More")) {
                                        if (mProduct.getProductDataList().get(0).getRebate().contains("%")) {

                                            rebate1 = Double.parseDouble(mProduct.getProductDataList().get(0).getRebate().replace("%", "")) * price1 / 100;
                                        } else {
                                            rebate1 = Double.parseDouble(Util.format(Double.parseDouble(mProduct.getProductDataList().get(0).getRebate())));
                                        }

                                        pricex1 = price1 - rebate1;
                                        pricex1 = pricex1 < 0 ? 0 : pricex1;

                                        discountValue1 = Util.format(pricex1);
                                        holder3.mPriceTvDiscount.setVisibility(View.VISIBLE);

                                        holder3.mPriceTvDiscount.setText(String.format("%s%s", Util.addCurrencySymbol(), discountValue1));

                                    }
                                }
                            }
                        }
                    }

                    // Discount: 10% after a 50 rebate on 300 takes 25 off and leaves 225, before
                    // any GST is added back.
                    if (mProduct.getProductDataList() != null && !mProduct.getProductDataList().get(0).getDiscount().isEmpty() ||
                            UILApplication.getAppFeatures().isShow_price_slab() && mProduct.getProductDataList() != null && mProduct.getProductDataList().get(0).getPriceSlabList() != null && mProduct.getProductDataList().get(0).getPriceSlabList().size() > 0) {
                        String discountValue = mProduct.getProductDataList().get(0).getDiscount().replace("%", "");
                        if (!discountValue.trim().isEmpty() && Double.parseDouble(discountValue) > 0) {
                            if (null != mProduct.getProductDataList()) {
                                if (!priceTvp.isEmpty() && !priceTvp.contains("More")) {
                                    if (mProduct.getProductDataList().get(0).getDiscount().contains("%")) {

                                        discount1 = Double.parseDouble(mProduct.getProductDataList().get(0).getDiscount().replace("%", "")) * (price1 - rebate1) / 100;
                                    } else {
                                        discount1 = Double.parseDouble(Util.format(Double.parseDouble(mProduct.getProductDataList().get(0).getDiscount())));
                                    }
                                    pricex1 = price1 - rebate1 - discount1;

                                    // Tax is added back on the price left after rebate and discount
                                    if (AppProperty.applyTax && AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                                        if (!mProduct.getGST().replace("%", "").isEmpty()) {
                                            double taxonaddedprice = pricex1 * Double.parseDouble(mProduct.getGST().replace("%", "")) / 100;
                                            pricex1 = pricex1 + taxonaddedprice;
                                        }
                                    }

                                    pricex1 = pricex1 < 0 ? 0 : pricex1;

                                    discountValue = Util.format(pricex1);
                                    holder3.mPriceTvDiscount.setText(String.format("%s%s", Util.addCurrencySymbol(), discountValue));
                                }
                            }
                        } else {
                            holder3.mPriceTvDiscount.setVisibility(View.GONE);
                        }
                    }

                    // Strike-through and color follow the same rule as layout 2.
                    if (discount1 != 0 || rebate1 != 0) {
                        holder3.mPriceTvDiscount.setVisibility(View.VISIBLE);
                        holder3.price.setTextColor(Color.RED);
                        holder3.price.setPaintFlags(
                                holder3.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        holder3.mPriceTvDiscount.setVisibility(View.GONE);
                        holder3.price.setTextColor(Color.BLACK);
                        if ((holder3.price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
                            holder3.price.setPaintFlags(holder3.price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        }
                    }

                    // Quote stock request mode, as in layouts 1 and 4.
                    if (ClientConfig.createQuoteStockRequest) {
                        holder3.multi.setVisibility(View.GONE);
                        holder3.add.setVisibility(View.GONE);
                        holder3.edtQty.setVisibility(View.GONE);
                        holder3.sub.setVisibility(View.GONE);
                        if (AppProperty.orderedCart.get(selectedProductId) != null) {
                            holder3.addStock.setVisibility(View.GONE);
                            holder3.removeStock.setVisibility(View.VISIBLE);
                        } else {
                            holder3.addStock.setVisibility(View.VISIBLE);
                            holder3.removeStock.setVisibility(View.GONE);
                        }
                    } else {
                        holder3.addStock.setVisibility(View.GONE);
                        holder3.removeStock.setVisibility(View.GONE);
                        // Single-size products use the image add button; the quantity changer
                        // replaces it once the product is in the cart.
                        if (addAll) {
                            holder3.multi.setVisibility(View.GONE);
                            holder3.add.setVisibility(View.VISIBLE);
                            holder3.edtQty.setVisibility(View.VISIBLE);
                            holder3.sub.setVisibility(View.VISIBLE);

                            if (!mProduct.getPriceToShow().equalsIgnoreCase("Multiple")) {
                                if (AppProperty.orderedCart.get(mProduct.getProductId()) != null && AppProperty.orderedCart.get(mProduct.getProductId()).getCarts() != null) {
                                    holder3.mAddButtonDirectSingle.setVisibility(View.GONE);
                                    holder3.addQuantityImageButton.setVisibility(View.GONE);
                                    holder3.mChangeQuantityLyt.setVisibility(View.VISIBLE);
                                } else {
                                    holder3.mAddButtonDirectSingle.setVisibility(View.GONE);
                                    holder3.addQuantityImageButton.setVisibility(View.VISIBLE);
                                    holder3.mChangeQuantityLyt.setVisibility(View.GONE);
                                }
                            } else {
                                holder3.mChangeQuantityLyt.setVisibility(View.GONE);
                            }


                        } else {
                            holder3.multi.setVisibility(View.GONE);
                            holder3.add.setVisibility(View.GONE);
                            holder3.edtQty.setVisibility(View.GONE);
                            holder3.sub.setVisibility(View.GONE);
                            holder3.mChangeQuantityLyt.setVisibility(View.VISIBLE);
                        }
                    }

                    // Quantity comes from the cart as in layout 2; failures show 0.
                    try {
                        if (AppProperty.orderedCart.get(selectedProductId) != null) {
                            holder3.edtQty.setText(Util.convertQuantity(AppProperty.orderedCart.get(selectedProductId).getCarts().get(0).getCartTotQty()));
                            holder3.mQuantitySwitcher.setText(Util.convertQuantity(AppProperty.orderedCart.get(selectedProductId).getCarts().get(0).getCartTotQty()));
                        } else {
                            holder3.edtQty.setText("0");
                            holder3.mQuantitySwitcher.setText("0");
                        }
                        if (AppProperty.orderedCart.get(selectedProductId) != null) {
                            holder3.edtQty.setText(Util.convertQuantity(AppProperty.orderedCart.get(selectedProductId).getCarts().get(0).getCartTotQty()));
                            holder3.mQuantitySwitcher.setText(Util.convertQuantity(AppProperty.orderedCart.get(selectedProductId).getCarts().get(0).getCartTotQty()));

                        } else {
                            holder3.mQuantitySwitcher.setText("0");
                            holder3.edtQty.setText("0");

                        }
                    } catch (Exception e) {
                        holder3.edtQty.setText("0");
                        holder3.mQuantitySwitcher.setText("0");
                    }

                    break;
                }

                // Layout 5 shows only the name and, for one merchant path, the item code. Util
                // picks the row and name backgrounds from the position.
                case 5: {
                    ViewHolder5 holder5 = (ViewHolder5) holder;

                    holder5.mNameTv.setText(mProduct.getName());
                    holder5.mParent.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), Util.generateRandomStaggeredView(position)));
                    holder5.mNameTv.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), Util.generateRandomGradients(position)));

                    // Both the name and the row forward taps with this position.
                    holder5.mNameTv.setOnClickListener(view -> mRecyclerListner.OnClickItem(view, position));
                    holder5.mParent.setOnClickListener(view -> mRecyclerListner.OnClickItem(view, position));
                    if (ClientConfig.merchantPath.equalsIgnoreCase("FRIENDS")) {
                        if (!mProduct.getItemCode().isEmpty()) {
                            holder5.mItemCodeTv.setText(mProduct.getItemCode());
                            holder5.mItemCodeLyt.setVisibility(View.VISIBLE);
                        } else {
                            holder5.mItemCodeLyt.setVisibility(View.GONE);
                        }
                    } else {
                        holder5.mItemCodeLyt.setVisibility(View.GONE);
                    }

                    break;
                }

                // Other preference values bind nothing here.
                default:
                    break;
            }

        }
    }

    /**
     * Picks the first size's slab that matches the quantity and makes its price the product's
     * price. A slab matches when min ≤ quantity ≤ max, or when the quantity is 0 and min is 1.
     * With slabs 1–9 at 100 and 10–49 at 90, quantity "12" gives "90" and "0" gives "100". An
     * empty quantity or no match returns price unchanged.
     */
    private String calculatePriceSlab(Product product, String quantity, int position, String price) {
        String priceToShow = price;
        if(UILApplication.getAppFeatures().isShow_price_slab() && product.getProductDataList().get(0).getPriceSlabList() != null && product.getProductDataList().get(0).getPriceSlabList().size()>0) {
            for (PriceSlab priceSlab : product.getProductDataList().get(0).getPriceSlabList()) {
                // min and max are truncated to int, so a bound of "9.5" becomes 9.
                int min = (int) Double.parseDouble(priceSlab.getMin());
                int max = (int) Double.parseDouble(priceSlab.getMax());

                if(!quantity.isEmpty()) {
                    if ((Double.parseDouble(quantity) >= min && Double.parseDouble(quantity) <= max) || min == 1 && Double.parseDouble(quantity) == 0) {


                        double finalPrice = Double.parseDouble(priceSlab.getPrice());
                        priceToShow = finalPrice+"";

                        // Written on the product at position in the shared list, the same object
                        // the row binds, so later binds and other layouts read the slab price as
                        // priceToShow and price1.
                        Constants.productsToDisplay.get(position).setPriceToShow(priceToShow);
                        product.getProductDataList().get(0).setPrice1(finalPrice);

                        // A slab without a discount resets the size's discount to "0", so a
                        // discount from a previously matched slab does not linger.
                        String disc = (!TextUtils.isEmpty(priceSlab.getDiscount()) ) ? priceSlab.getDiscount() : "0";
                        product.getProductDataList().get(0).setDiscount(disc);

                        // This returns the slab's raw price string, not priceToShow. For example, "120"
                        // comes back as "120", while priceToShow holds "120.0".
                        return priceSlab.getPrice();
                    }
                }
            }
        }
        // Returned unchanged when slabs are off, the list is empty, the quantity is empty or no
        // slab matches.
        return priceToShow;
    }

    /**
     * Counts the constructor's list; binding indexes Constants.productsToDisplay with these
     * positions.
     */
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Shows a struck-through MRP from the product's details JSON. Null, blank, "null", "anyType{}"
     * and "{}" details are skipped. An MRP of "0" or "" leaves the row untouched, and a "$"
     * currency symbol always hides it. isSpecialPrice adds the more hint after the amount.
     */
    private void setMrpPrice(Product product, LinearLayout mMrp, TextView mMrpTv, boolean isSpecialPrice) {
        if (product.getAdditionalDetails() != null && !product.getAdditionalDetails().equalsIgnoreCase("") && !product.getAdditionalDetails().equalsIgnoreCase("null") && !product.getAdditionalDetails().equalsIgnoreCase("anyType{}") && !product.getAdditionalDetails().equalsIgnoreCase("{}")) {
            try {
                // Parsed with org.json; any parse or number failure is only logged.
                JSONObject jsonObject = new JSONObject(product.getAdditionalDetails());
                String mrpAmount = "0";

                if (jsonObject.has("MRP")) {
                    mrpAmount = jsonObject.getString("MRP");
                }

                if (!mrpAmount.equalsIgnoreCase("0") && !mrpAmount.equalsIgnoreCase("")) {
                    mMrp.setVisibility(View.VISIBLE);

                    if (isSpecialPrice) {
                        mMrpTv.setText(Html.fromHtml(Util.addCurrencySymbol() + Util.format(Double.parseDouble(mrpAmount.trim())) + more));
                    } else {
                        mMrpTv.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(Double.parseDouble(mrpAmount.trim()))));
                    }

                    mMrpTv.setPaintFlags(mMrpTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Checked after the MRP is set, so a "$" symbol hides the row even when an MRP
                // exists.
                if(Util.addCurrencySymbol().equalsIgnoreCase("$")){
                    mMrp.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Inflates the layout for each view type. Type 1 chooses the horizontal, plain or card item by
     * features, type 4 uses the image layout, and types 3 and 8 share one grid layout and holder.
     * getItemViewType returns only these six types, so a holder is always made.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_MYSELF:
                // Horizontal grid items take precedence over the card-layout setting.
                if(UILApplication.getAppFeatures().isShow_horizontal_grid_item()){
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_horozontal, parent, false);
                }
                else if (!UILApplication.getAppFeatures().isShow_product_card_layout()) {
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.products_layout_item, parent, false);
                    } else {
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.products_layout_item1, parent, false);
                    }
                viewHolder = new ViewHolder1(view);
                break;
            case TYPE_TYPE_ONE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.type_product_1, parent, false);
                viewHolder = new ViewHolder2(view);
                break;
            case TYPE_TYPE_THREE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image1, parent, false);
                viewHolder = new ViewHolder3(view);
                break;
            case TYPE_TYPE_FOUR:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.products_image_layout_item, parent, false);
                viewHolder = new ViewHolder1(view);
                break;
            case TYPE_TYPE_FIVE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_gradient, parent, false);
                viewHolder = new ViewHolder5(view);
                break;
            case TYPE_TYPE_EIGHT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image1, parent, false);
                viewHolder = new ViewHolder3(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Returns the same type for every position, taken from the layout preference. A value of 4
     * gives TYPE_TYPE_FOUR, while an unknown value such as 7 falls back to TYPE_MYSELF.
     */
    @Override
    public int getItemViewType(int position) {
        // The int preference is turned into a string so it can be compared with text literals.
        String layout = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") + "";
        int viewType = 0;

        if (layout.equals("1")) {//TYPE_MYSELF
            viewType = TYPE_MYSELF;
        } else if (layout.equals("2")) {//TYPE_TYPE_ONE
            viewType = TYPE_TYPE_ONE;
        } else if (layout.equals("3")) {//TYPE_TYPE_THREE
            viewType = TYPE_TYPE_THREE;
        } else if (layout.equals("4")) {//TYPE_TYPE_FOUR
            viewType = TYPE_TYPE_FOUR;
        } else if (layout.equals("5")) {//TYPE_TYPE_FIVE
            viewType = TYPE_TYPE_FIVE;
        } else if (layout.equals("8")) {//TYPE_TYPE_EIGHT
            viewType = TYPE_TYPE_EIGHT;
        } else {
            viewType = TYPE_MYSELF;
        }
        return viewType;
    }


    /**
     * Colors the add controls by stock level. Every branch first makes texts and icons white, then
     * picks one border drawable for the direct add button, the multi-size button and the quantity
     * layout. Thresholds depend on the merchant path; the default is green above 0 and red
     * otherwise.
     */
    private void setStockColor(double itemQuantity, ImageView firstStockIcon, Button incQuantityBtn, Button multiSizeBtn, ImageView incButtonIcon, ImageView decButtonIcon, LinearLayout incLyt) {
        // First merchant path: 5 or more is green, 1 to 4 yellow, 0 or below red.
        if (ClientConfig.merchantPath.equalsIgnoreCase("SPARKVISION")) {

            firstStockIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            incQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            multiSizeBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            incButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            if (itemQuantity >= 5) {//green
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else if (itemQuantity > 0 && itemQuantity <= 4) {//yellow

                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));

            } else {//red

                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));

            }
        } else if (ClientConfig.merchantPath.equalsIgnoreCase("SALVADOR")) {
            // Second merchant path: 25 or more is green, 12 to 24 orange, anything else red, so 11
            // is red.
            firstStockIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            incQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            multiSizeBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            incButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            if (itemQuantity >= 25) {//green
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else if (itemQuantity > 11 && itemQuantity <= 24) {//orange
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_orange));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_orange));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_orange));

            } else {//red
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));

            }
        } else if (ClientConfig.merchantPath.equalsIgnoreCase("RYDERAUTO")) {
            // Third merchant path: 0 or below is red, 12 or more green, 9 to 11 blue, 6 to 8
            // purple, 3 to 5 yellow, and 1 or 2 gray.
            firstStockIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            incQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            multiSizeBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            incButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            if (itemQuantity <= 0) {//red
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));

            } else if (itemQuantity >= 12) {//Green
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else if (itemQuantity >= 9) {//blue
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_blue));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_blue));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_blue));

            } else if (itemQuantity >= 6) {//purple
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_purple));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_purple));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_purple));

            } else if (itemQuantity >= 3) {//yellow
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));

            } else {//gray
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_gray));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_gray));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_gray));

            }
        } else
        {
            // Any other merchant path: positive stock is green, otherwise red.
            firstStockIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            incQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            multiSizeBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            incButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            if (itemQuantity > 0) {//green
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else {//red
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                multiSizeBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));

            }
        }
    }


    /**
     * Clears additionalInfoLL, then adds one row per configured field found in details, in the
     * JSON's key order. For the product-level container, the description is added last when
     * Description is configured. Empty details add only that description row.
     */
    private void additionalDetails(final String details, LinearLayout additionalInfoLL, Product product) {
        ArrayList<String> fieldsToShow = new ArrayList<>();
        String fieldSetting = UILApplication.getAppFeatures().getProduct_data_additional_field_to_show_in_grid();
        // With commas the setting is split without trimming, so "Colour, MRP" yields "Colour" and
        // " MRP", and a key must equal an entry exactly. A single entry is trimmed.
        if (fieldSetting.contains(",")) {
            fieldsToShow.addAll(Arrays.asList(fieldSetting.split(",")));
        } else {
            fieldsToShow.add(fieldSetting.trim());
        }

        // Empty details skip parsing. Only the product-level container can get a row here, and it
        // is cleared only when the description row is about to be added.
        if (details.equalsIgnoreCase("")) {


            if (additionalInfoLL.getId() == R.id.additional_product_level_data_layout) {
                if (!TextUtils.isEmpty(product.getDescription())) {
                    String key = UILApplication.getAppContext().getString(R.string.description);
                    if (fieldsToShow.contains(key)) {
                        additionalInfoLL.removeAllViews();
                        String value = product.getDescription();
                        addAdditionalField(key, value, additionalInfoLL, product);
                    }
                }

            }

            return;
        }
        Gson gson = new Gson();
        // Parsed with Gson. Malformed JSON throws, and the callers catch and log it.
        JsonObject jsonObject = gson.fromJson(details, JsonObject.class);
        // Cleared before adding, so rebinding a recycled row does not stack rows from the previous
        // product.
        additionalInfoLL.removeAllViews();

        Iterator entryIterator = jsonObject.entrySet().iterator();
        while (entryIterator.hasNext()) {

            Map.Entry<String, JsonElement> stringJsonElementEntry = (Map.Entry<String, JsonElement>) entryIterator.next();
            String key = stringJsonElementEntry.getKey();
            // Nested objects, arrays and JSON null values count as empty. Empty values are
            // skipped so they add no row.
            String value = stringJsonElementEntry.getValue().isJsonPrimitive() ? stringJsonElementEntry.getValue().getAsString() : "";

            if (value.isEmpty()) {
                continue;
            }
            // Only keys listed in the setting become rows.
            if (fieldsToShow.contains(key))
                addAdditionalField(key, value, additionalInfoLL, product);


        }

        // The description is not part of the details JSON, so it is appended after the JSON
        // fields.
        if (additionalInfoLL.getId() == R.id.additional_product_level_data_layout) {
            if (!TextUtils.isEmpty(product.getDescription())) {
                String key = UILApplication.getAppContext().getString(R.string.description);
                if (fieldsToShow.contains(key)) {
                    String value = product.getDescription();
                    addAdditionalField(key, value, additionalInfoLL, product);
                }
            }

        }

    }

    /**
     * Inflates one label and value row and adds it to additionalInfoLL when the value is
     * non-empty. Multi-size products get the more hint after the value, but an MRP header replaces
     * that text with the currency symbol and value. The header "Vehicle Application" is shortened
     * to "V.Application".
     */
    public void addAdditionalField(String header, String fieldData, LinearLayout
            additionalInfoLL, Product p) {

        // Inflated without a parent, so the row takes default layout parameters when it is added.
        LinearLayout additionalData = (LinearLayout) ((LayoutInflater) UILApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.additional_data_item, null);
        TextView fieldHeaderTV = additionalData.findViewById(R.id.data_field_title_textview1);
        TextView fieldDataTV = additionalData.findViewById(R.id.data_field_textview1);

        Typeface font = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
        // The more hint marks multi-size products, since the value shown belongs to the first
        // size.
        if (p.getProductDataList().size() > 1) {
            fieldDataTV.setText(Html.fromHtml(String.format("%s %s", fieldData, more)));
        } else {
            fieldDataTV.setText(fieldData);
        }
        // Checked after the text is set, so an MRP row drops the more hint.
        if (header.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.mrp))) {
            fieldDataTV.setText(String.format("%s%s", Util.addCurrencySymbol(), fieldData));
        }

        fieldDataTV.setTypeface(font);
        if (!fieldData.isEmpty()) {

            // Only this exact header, matched case-insensitively, is shortened; every other header
            // is shown as given.
            if (header.equalsIgnoreCase("Vehicle Application")) {
                fieldHeaderTV.setText("V.Application");

            } else {
                fieldHeaderTV.setText(header);

            }
            fieldHeaderTV.setTypeface(font);
            additionalInfoLL.addView(additionalData);

        }
    }
    /**
     * Holder for layouts 1 and 4 and the horizontal item. Annotated fields are bound by
     * ButterKnife, so each of those ids must exist in every layout this holder inflates.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.imageNew)
        public ImageView newBadge;

        @BindView(R.id.name_lyt)
        public LinearLayout nameLyt;

        @BindView(R.id.header_item_parent)
        public LinearLayout header_item_parent;

        @BindView(R.id.mylayout)
        FrameLayout mylayout;

        @BindView(R.id.image_parent)
        public FrameLayout imageParent;

        @BindView(R.id.image)
        public ImageView imageView;

        @BindView(R.id.checkbox)
        public CircleButton checkbox;

        @BindView(R.id.addMulti)
        public Button multi;

        @BindView(R.id.add)
        public ImageView add;

        @BindView(R.id.sub)
        public ImageView sub;

        @BindView(R.id.addStock)
        public FloatingActionButton addStock;

        @BindView(R.id.removeStock)
        public FloatingActionButton removeStock;

        @BindView(R.id.btnChangeSeller)
        public Button btnChangeSeller;

        @BindView(R.id.watermark_tv)
        public TextView watermark;

        @BindView(R.id.name)
        public TextView tvName;

        @BindView(R.id.progress)
        public ProgressBar progressBar;

        @BindView(R.id.desc)
        public TextView tvDesc;

        @BindView(R.id.price_discount)
        public TextView tvDiscount;

        @BindView(R.id.edtQty)
        public EditText edtQty;

        @BindView(R.id.price)
        public TextView tvPrice;

        @BindView(R.id.mrp)
        public TextView tvMrp;

        @BindView(R.id.itemcode)
        public TextView tvItemCode;

        @BindView(R.id.seller)
        public TextView tvSeller;

        @BindView(R.id.packing)
        public TextView tvPacking;

        @BindView(R.id.sizes)
        public TextView tvSizes;

        @BindView(R.id.itembrand)
        public TextView tvBrand;

        @BindView(R.id.vehicleName)
        public TextView tvVehicleName;

        @BindView(R.id.content_lyt)
        public LinearLayout content_lyt;

        @BindView(R.id.color_lyt)
        public LinearLayout colorLyt;

        @BindView(R.id.color_tv)
        public TextView colorTv;

        @BindView(R.id.discount_lyt)
        public LinearLayout discountLyt;

        @BindView(R.id.sale_price_tv)
        public TextView discountPriceTv;

        @BindView(R.id.discount_price_lyt)
        public LinearLayout discountPriceLyt;

        @BindView(R.id.price_lyt)
        public LinearLayout priceLyt;

        @BindView(R.id.discount_tv)
        public TextView discountTv;

        @BindView(R.id.infoLyt)
        public LinearLayout infoLyt;

        @BindView(R.id.customize_iv)
        public ImageView isCustomizeIv;

        @BindView(R.id.add_product_btn)
        Button mAddButtonDirectSingle;

        @BindView(R.id.available_colors_tv)
        ImageView mAvailableColorsTv;

        @BindView(R.id.chnage_quantity_lyt)
        LinearLayout mChangeQuantityLyt;

        @BindView(R.id.description_info)
        ImageView mDescriptionInfo;

        @BindView(R.id.expire_date_tv)
        TextView mExpireDate;

        @BindView(R.id.free_trial_btn)
        Button mFreeTrial;

        @BindView(R.id.minimum_qty_layout)
        LinearLayout mMinimumQtyLayout;

        @BindView(R.id.minimum_qty_textview)
        TextView mMinimumQtyTv;

        @BindView(R.id.ordering_unit_lyt)
        LinearLayout mOrderingUnitLayout;

        @BindView(R.id.ordering_unit_title_tv)
        TextView mOrderingUnitTitleTv;

        @BindView(R.id.ordering_unit_tv)
        TextView mOrderingUnitTv;

        @BindView(R.id.outofstock_iv)
        public TextView mOutOffStockTv;

        @BindView(R.id.multi_price_lyt)
        public LinearLayout mPriceMultiLayout;

        @BindView(R.id.multi_price_lyt_additional)
        public LinearLayout mPriceMultiLayoutAddtional;

        @BindView(R.id.price_rebate_lyt)
        LinearLayout mPriceRebateLyt;

        @BindView(R.id.price_rebate_title_tv)
        TextView mPriceRebateTitleTv;

        @BindView(R.id.price_rebate_tv)
        TextView mPriceRebateTv;

        @BindView(R.id.price_slab)
        ImageButton mPriceSlabIb;

        @BindView(R.id.price_slab_lyt)
        LinearLayout mPriceSlabLyt;

        @BindView(R.id.additional_data_layout)
        LinearLayout mProductDataAdditionalFieldParent;

        @BindView(R.id.additional_product_level_data_layout)
        LinearLayout mProductLevelAdditionalFieldParent;

        @BindView(R.id.quantityTextSwitcher)
        TextSwitcher mQuantitySwitcher;

        @BindView(R.id.rebate_lyt)
        LinearLayout mRebateLyt;

        @BindView(R.id.rebate_tv)
        TextView mRebateTv;

        @BindView(R.id.rebate_parent_lyt)
        LinearLayout mRebate_Parent_Lyt;

        @BindView(R.id.size_level_bar_code_layout)
        LinearLayout mSizeLevelBarcodeLayout;

        @BindView(R.id.size_level_bar_code_textview)
        TextView mSizeLevelBarcodeTv;

        @BindView(R.id.size_level_item_code_layout)
        LinearLayout mSizeLevelItemCodeLayout;

        @BindView(R.id.size_level_item_code)
        TextView mSizeLevelItemCodeTv;

        @BindView(R.id.stock_size_color_layout)
        LinearLayout mStockColorSizeLayout;

        @BindView(R.id.stock_size_color_rv)
        RecyclerView mStockColorSizeRv;

        @BindView(R.id.left_icon_scroll)
        ImageView mStockLeftScrollIv;

        @BindView(R.id.stock_lyt)
        LinearLayout mStockLyt;

        @BindView(R.id.stock_image)
        ImageButton mStockManagerIv;

        @BindView(R.id.right_icon_scroll)
        ImageView mStockRightScrollIv;

        @BindView(R.id.stock_title)
        TextView mStockTitle;

        @BindView(R.id.stock_tv)
        TextView mStockTv;

        @BindView(R.id.weight_spinner)
        Spinner mWeightSpinner;

        @BindView(R.id.weight_spinner_layout)
        RelativeLayout mWeightSpinnerLayout;

        @BindView(R.id.more_info)
        public ImageView moreInfo;

        @BindView(R.id.nfc_imageview)
        ImageView nfc_imageview;

        @BindView(R.id.nfc_lyt)
        LinearLayout nfc_lyt;

        @BindView(R.id.parent_price)
        public LinearLayout parent_price;

        @BindView(R.id.price_multi_lyt1)
        public LinearLayout price_multi_lyt1;
        @BindView(R.id.price_multi_lyt10_additional)
        public LinearLayout price_multi_lyt10_additional;
        @BindView(R.id.price_multi_lyt1_additional)
        public LinearLayout price_multi_lyt1_additional;
        @BindView(R.id.price_multi_lyt2)
        public LinearLayout price_multi_lyt2;
        @BindView(R.id.price_multi_lyt2_additional)
        public LinearLayout price_multi_lyt2_additional;
        @BindView(R.id.price_multi_lyt3)
        public LinearLayout price_multi_lyt3;
        @BindView(R.id.price_multi_lyt3_additional)
        public LinearLayout price_multi_lyt3_additional;
        @BindView(R.id.price_multi_lyt4)
        public LinearLayout price_multi_lyt4;
        @BindView(R.id.price_multi_lyt4_additional)
        public LinearLayout price_multi_lyt4_additional;
        @BindView(R.id.price_multi_lyt5)
        public LinearLayout price_multi_lyt5;
        @BindView(R.id.price_multi_lyt5_additional)
        public LinearLayout price_multi_lyt5_additional;
        @BindView(R.id.price_multi_lyt6)
        public LinearLayout price_multi_lyt6;
        @BindView(R.id.price_multi_lyt6_additional)
        public LinearLayout price_multi_lyt6_additional;
        @BindView(R.id.price_multi_lyt7)
        public LinearLayout price_multi_lyt7;
        @BindView(R.id.price_multi_lyt7_additional)
        public LinearLayout price_multi_lyt7_additional;
        @BindView(R.id.price_multi_lyt8_additional)
        public LinearLayout price_multi_lyt8_additional;
        @BindView(R.id.price_multi_lyt9_additional)
        public LinearLayout price_multi_lyt9_additional;
        @BindView(R.id.price_multi_tv_1)
        public TextView price_multi_tv_1;
        @BindView(R.id.price_multi_tv_10_additional)
        public TextView price_multi_tv_10_additional;
        @BindView(R.id.price_multi_tv_1_additional)
        public TextView price_multi_tv_1_additional;
        @BindView(R.id.price_multi_tv_2)
        public TextView price_multi_tv_2;
        @BindView(R.id.price_multi_tv_2_additional)
        public TextView price_multi_tv_2_additional;
        @BindView(R.id.price_multi_tv_3)
        public TextView price_multi_tv_3;
        @BindView(R.id.price_multi_tv_3_additional)
        public TextView price_multi_tv_3_additional;
        @BindView(R.id.price_multi_tv_4)
        public TextView price_multi_tv_4;
        @BindView(R.id.price_multi_tv_4_additional)
        public TextView price_multi_tv_4_additional;
        @BindView(R.id.price_multi_tv_5)
        public TextView price_multi_tv_5;
        @BindView(R.id.price_multi_tv_5_additional)
        public TextView price_multi_tv_5_additional;
        @BindView(R.id.price_multi_tv_6)
        public TextView price_multi_tv_6;
        @BindView(R.id.price_multi_tv_6_additional)
        public TextView price_multi_tv_6_additional;
        @BindView(R.id.price_multi_tv_7)
        public TextView price_multi_tv_7;
        @BindView(R.id.price_multi_tv_7_additional)
        public TextView price_multi_tv_7_additional;
        @BindView(R.id.price_multi_tv_8_additional)
        public TextView price_multi_tv_8_additional;
        @BindView(R.id.price_multi_tv_9_additional)
        public TextView price_multi_tv_9_additional;
        @BindView(R.id.price_title1)
        public TextView price_title1;
        @BindView(R.id.price_title10_additional)
        public TextView price_title10_additional;
        @BindView(R.id.price_title1_additional)
        public TextView price_title1_additional;
        @BindView(R.id.price_title2)
        public TextView price_title2;
        @BindView(R.id.price_title2_additional)
        public TextView price_title2_additional;
        @BindView(R.id.price_title3)
        public TextView price_title3;
        @BindView(R.id.price_title3_additional)
        public TextView price_title3_additional;
        @BindView(R.id.price_title4)
        public TextView price_title4;
        @BindView(R.id.price_title4_additional)
        public TextView price_title4_additional;
        @BindView(R.id.price_title5)
        public TextView price_title5;
        @BindView(R.id.price_title5_additional)
        public TextView price_title5_additional;
        @BindView(R.id.price_title6)
        public TextView price_title6;
        @BindView(R.id.price_title6_additional)
        public TextView price_title6_additional;
        @BindView(R.id.price_title7)
        public TextView price_title7;
        @BindView(R.id.price_title7_additional)
        public TextView price_title7_additional;
        @BindView(R.id.price_title8_additional)
        public TextView price_title8_additional;
        @BindView(R.id.price_title9_additional)
        public TextView price_title9_additional;

        @BindView(R.id.addSingleLyt)
        public LinearLayout singleSizeLayout;

        @BindView(R.id.txtBrand)
        public TextView txtBrand;
        @BindView(R.id.color_title_tv)
        public TextView txtColor;
        @BindView(R.id.txtDesc)
        public TextView txtDesc;
        @BindView(R.id.txtItemCode)
        public TextView txtItemCode;
        @BindView(R.id.txtMrp)
        public TextView txtMrp;
        @BindView(R.id.txtName)
        public TextView txtName;
        @BindView(R.id.txtPacking)
        public TextView txtPacking;
        @BindView(R.id.txtPrice)
        public TextView txtPrice;
        @BindView(R.id.txtSeller)
        public TextView txtSeller;
        @BindView(R.id.txtSizes)
        public TextView txtSizes;
        @BindView(R.id.txtVehicleName)
        public TextView txtVehicleName;

        /**
         * These fields have no binding annotation and are looked up in the constructor.
         * findViewById returns null for an id absent from the inflated layout.
         */
        ImageButton mUpdateProductIb;
        RecyclerView priceTypeRecycler;
        LinearLayout mBrandingSpinnerLayout;
        RelativeLayout mOrderingUnitSpinnerLayout;
        LinearLayout price_with_tax_lyt;
        LinearLayout discountOnMRPLayout;
        TextView pwt_textview;
        TextView discountOnMRPTextView;
        Spinner mBrandingSpinner;
        Spinner mOrderingUnitSpinner;
        ImageView mOffersSchemeIv;
        ImageView date_availability_imageview;
        LinearLayout dateAvilabilityLyt;

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Looked up by hand, like the other unannotated fields.
            mUpdateProductIb = view.findViewById(R.id.update_product_webview_iv);
            priceTypeRecycler = view.findViewById(R.id.priceTypeRecycler);
            if (Util.isAdmin() || (Util.isUpdateProductRoles() && AppProperty.user_permissions_list.contains("17"))) {
                mUpdateProductIb.setVisibility(View.GONE);
            } else {
                mUpdateProductIb.setVisibility(View.GONE);
            }
            mBrandingSpinnerLayout = view.findViewById(R.id.branding_spinner_layout);
            mOrderingUnitSpinnerLayout = view.findViewById(R.id.ordering_unit_spinner_layout);
            price_with_tax_lyt = view.findViewById(R.id.pwt_price_lyt);
            discountOnMRPLayout = view.findViewById(R.id.discount_on_mrp_layout);
            pwt_textview = view.findViewById(R.id.pwt_textview);
            discountOnMRPTextView = view.findViewById(R.id.discount_on_mrp_textview);
            mBrandingSpinner = view.findViewById(R.id.branding_spinner);
            mOrderingUnitSpinner = view.findViewById(R.id.ordering_unit_spinner);
            mOffersSchemeIv = view.findViewById(R.id.offers_image_iv);
            date_availability_imageview = view.findViewById(R.id.check_date_availability_imageview);
            dateAvilabilityLyt = view.findViewById(R.id.check_date_availability_lyt);
            // The date-availability row and the offers icon follow Util and feature settings once,
            // when the holder is created, not on each bind.
            dateAvilabilityLyt.setVisibility(Util.isMahilaPasand() ? View.VISIBLE : View.GONE);
            mOffersSchemeIv.setVisibility(UILApplication.getAppFeatures().isShowSchemes() ? View.VISIBLE : View.GONE);
            // The picture's scale type comes from the feature settings.
            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleTYpe());
            final Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup viewGroup = view.findViewById(R.id.mylayout);
            mWs.setFont(viewGroup, mFont);
            // Starts hidden; setStockColor only tints it.
            moreInfo.setVisibility(View.GONE);

            // Decimal quantities when gross quantity or double quantities are enabled, signed integers otherwise
            if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double())
                edtQty.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            else
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            // For one merchant path, the quantity field and the plus button are disabled.
            if (ClientConfig.merchantPath.equalsIgnoreCase("FRIENDS")) {
                edtQty.setEnabled(false);
                add.setEnabled(false);
            }
            // Marquee Textview
            tvSizes.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // Focus and selection are needed for the marquee to scroll, and a repeat limit of -1
            // repeats it without end.
            tvSizes.setFocusable(true);
            tvSizes.setFocusableInTouchMode(true);
            tvSizes.requestFocus();
            tvSizes.setSingleLine(true);
            tvSizes.setSelected(true);
            tvSizes.setMarqueeRepeatLimit(-1);
            // Layout 4 also scrolls the name. The preference is read when the holder is created.
            if (PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") == 4) {
                tvName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvName.setFocusable(true);
                tvName.setFocusableInTouchMode(true);
                tvName.requestFocus();
                tvName.setSingleLine(true);
                tvName.setSelected(true);
                tvName.setMarqueeRepeatLimit(-1);
            }
            // Shows 0 as the default value on the quantity TextSwitcher
            mQuantitySwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    // Each new text view starts at "0". The text is white in stock-thumbnail mode,
                    // where setStockColor puts a colored border behind the quantity.
                    TextView textView = new TextView(UILApplication.getAppContext());
                    textView.setText("0");
                    textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    textView.setTypeface(mFont);
                    if (UILApplication.getAppFeatures().isShow_stock_thumbnail() &&  ClientConfig.enablestockModuleLogin && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
                        textView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_text));
                    }
                    textView.setTextSize(16);
                    return textView;
                }
            });
        }
    }

    /**
     * Holder for layout 2. Quantity input accepts decimals when gross or double quantities are
     * enabled, and signed whole numbers otherwise.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.image_parent)
        public RelativeLayout imageParent;
        @BindView(R.id.product_iv)
        public ImageView imageView;
        @BindView(R.id.watermark_tv)
        public TextView watermark;
        @BindView(R.id.add)
        public ImageView add;
        @BindView(R.id.sub)
        public ImageView sub;
        @BindView(R.id.edtQty)
        public EditText edtQty;
        @BindView(R.id.color_lyt)
        public LinearLayout colorLyt;
        @BindView(R.id.color_tv)
        public TextView colorTv;
        @BindView(R.id.itemcode_lyt)
        public LinearLayout itemcodeLyt;
        @BindView(R.id.itemcode_tv)
        public TextView itemcodeTv;
        @BindView(R.id.product_name_title)
        public TextView mNameTitle;
        @BindView(R.id.product_name_iv)
        public TextView mNameTv;
        @BindView(R.id.price_title)
        public TextView mPriceTitle;
        @BindView(R.id.product_price_iv)
        public TextView mPriceTv;
        @BindView(R.id.mrp_layout)
        public LinearLayout mMrpLayout;
        @BindView(R.id.name_lyt)
        public LinearLayout nameLyt;
        @BindView(R.id.price_layout)
        public LinearLayout mPriceLayout;
        @BindView(R.id.product_price_mrp_tv)
        public TextView mPriceMrp;
        @BindView(R.id.color_title)
        public TextView colorTitle;
        @BindView(R.id.itemcode_title)
        public TextView itemcodeTitle;
        @BindView(R.id.checkbox)
        CircleButton checkbox;

        @BindView(R.id.customize_iv)
        ImageView isCustomizeIv;
        @BindView(R.id.wishlist_iv)
        public ImageView imageWishlist;
        @BindView(R.id.progress)
        public ProgressBar progressBar;
        @BindView(R.id.addMulti)
        public Button multi;
        @BindView(R.id.more_info)
        public ImageView moreInfo;
         @BindView(R.id.outofstock_iv)
        public TextView mOutOffStockTv;
         @BindView(R.id.addStock)
         public FloatingActionButton addStock;
         @BindView(R.id.removeStock)
         public FloatingActionButton removeStock;

        @BindView(R.id.add_product_btn)
        Button mAddButtonDirectSingle;

        @BindView(R.id.addSingleLyt)
        public LinearLayout singleSizeLayout;

        @BindView(R.id.chnage_quantity_lyt)
        LinearLayout mChangeQuantityLyt;

        @BindView(R.id.quantityTextSwitcher)
        TextSwitcher mQuantitySwitcher;

        /**
         * Has no binding annotation and is looked up in the constructor.
         */
        ImageView addQuantityImageButton;

        @BindView(R.id.product_price_iv_discount)
        public TextView mPriceTvDiscount;

        /**
         * Binds views, applies the font to the item root, sets the picture scale type and hides
         * the more-info icon before any bind.
         */
        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            final Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup mylayout = view.findViewById(R.id.mylayout);
            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleTYpe());
            moreInfo.setVisibility(View.GONE);
            mWs.setFont(mylayout, mFont);

            if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double()) {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            // Looked up by hand, so it is null if the layout lacks the id.
            addQuantityImageButton = view.findViewById(R.id.add_button_image_view);
            mQuantitySwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView textView1 = new TextView(UILApplication.getAppContext());
                    textView1.setText("0");
                    textView1.setGravity(Gravity.CENTER);
                    textView1.setTypeface(mFont);
                    if (UILApplication.getAppFeatures().isShow_stock_thumbnail() && ClientConfig.enablestockModuleLogin && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
                        textView1.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                    } else {
                        textView1.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_text));
                    }
                    textView1.setTextSize(16);
                    return textView1;
                }
            });
        }
    }

    /**
     * Holder for layouts 3 and 8, which share one grid layout.
     */
    public class ViewHolder3 extends RecyclerView.ViewHolder {
        @BindView(R.id.image_parent)
        public FrameLayout imageParent;
        @BindView(R.id.image)
        public ImageView imageView;
        @BindView(R.id.wishlist_iv)
        public ImageView imageWishlist;
        @BindView(R.id.watermark_tv)
        public TextView watermark;
        @BindView(R.id.name)
        public TextView name;
        /**
         * dnoText is bound to the dno id and dno to the desc id; binding writes the item code into
         * dno.
         */
        @BindView(R.id.dno)
        public TextView dnoText;

        @BindView(R.id.name_title)
        public TextView name_title;

        @BindView(R.id.desc)
        public TextView dno;
        @BindView(R.id.priceTitle)
        public TextView priceTitle;
        @BindView(R.id.price)
        public TextView price;
        @BindView(R.id.price_layout)
        public LinearLayout priceLayout;
        @BindView(R.id.discount_price)
        public TextView discount_price;

        @BindView(R.id.add)
        public ImageView add;
        @BindView(R.id.sub)
        public ImageView sub;
        @BindView(R.id.edtQty)
        public EditText edtQty;
        @BindView(R.id.infoLyt)
        public LinearLayout infoLyt;
        @BindView(R.id.customize_iv)
        public ImageView isCustomizeIv;
        @BindView(R.id.imageNew)
        public ImageView newBadge;
        @BindView(R.id.progress)
        public ProgressBar progressBar;
        @BindView(R.id.addMulti)
        public Button multi;
        @BindView(R.id.color_tv)
        public TextView colorTv;
        @BindView(R.id.checkbox)
        public CircleButton checkbox;
        @BindView(R.id.color_layout)
        public LinearLayout color_layout;
        @BindView(R.id.color_title)
        public TextView color_title;

        @BindView(R.id.outofstock_iv)
        public TextView mOutOffStockTv;
        @BindView(R.id.addStock)
        public FloatingActionButton addStock;
        @BindView(R.id.removeStock)
        public FloatingActionButton removeStock;

        @BindView(R.id.add_product_btn)
        Button mAddButtonDirectSingle;

        @BindView(R.id.addSingleLyt)
        public LinearLayout singleSizeLayout;

        @BindView(R.id.chnage_quantity_lyt)
        LinearLayout mChangeQuantityLyt;

        @BindView(R.id.quantityTextSwitcher)
        TextSwitcher mQuantitySwitcher;

        ImageView addQuantityImageButton;

        @BindView(R.id.product_price_iv_discount)
        public TextView mPriceTvDiscount;

        /**
         * Binds views, applies the font, sets the picture scale type and installs the quantity
         * factory. The main texts then get the font once more.
         */
        public ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
            final Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup mylayout = view.findViewById(R.id.mylayout);
            mWs.setFont(mylayout, mFont);

            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleTYpe());
            addQuantityImageButton = view.findViewById(R.id.add_button_image_view);
            mQuantitySwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView textView1 = new TextView(UILApplication.getAppContext());
                    textView1.setText("0");
                    textView1.setGravity(Gravity.CENTER);
                    textView1.setTypeface(mFont);
                    if (UILApplication.getAppFeatures().isShow_stock_thumbnail() && ClientConfig.enablestockModuleLogin && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
                        textView1.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                    } else {

                        textView1.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_text));
                    }
                    textView1.setTextSize(16);
                    return textView1;
                }
            });
            // The font is decoded again and set on the main text views; a failure here is only
            // logged.
            try {
                Typeface mNameFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
                name.setTypeface(mNameFont);
                dno.setTypeface(mNameFont);
                dnoText.setTypeface(mNameFont);
                priceTitle.setTypeface(mNameFont);
                price.setTypeface(mNameFont);
                discount_price.setTypeface(mNameFont);
                watermark.setTypeface(mNameFont);
                colorTv.setTypeface(mNameFont);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
