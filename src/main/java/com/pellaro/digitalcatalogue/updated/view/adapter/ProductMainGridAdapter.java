/*
 * Binds a catalogue product list into RecyclerView grid cells and tracks which products the user
 * has selected for multi-select actions. getItemViewType reads a layout preference,
 * onCreateViewHolder returns a ViewHolder2 built from the two-grid layout for both known types,
 * and onBindViewHolder fills it from the shared Constants.productsToDisplay list, loading the
 * image through Universal Image Loader and passing image taps to the RecyclerListner. Selection is
 * held in two places, each Product's selected flag and the mSelectedProductIds list, and the
 * selection methods change them and then notify the view. Each new adapter stores itself in a
 * static field so the static selectedCount can answer without an instance.
 */
package com.pellaro.digitalcatalogue.updated.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.nfc.NfcAdapter;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.PriceSlab;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.ProductMainGridHorozontalItemBinding;
import com.pellaro.digitalcatalogue.databinding.ProductMainGridItem1Binding;
import com.pellaro.digitalcatalogue.databinding.ProductMainGridItemBinding;
import com.pellaro.digitalcatalogue.databinding.ProductMainTwoGridItemBinding;
import com.pellaro.digitalcatalogue.fragment.ImageSearchGridFragment;
import com.pellaro.digitalcatalogue.fragment.ProductViewPagerFragment;
import com.pellaro.listner.RecyclerListner;
import com.plexussquaredc.util.CircleButton;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The item count comes from the list given to the constructor, but rows are read by position from
 * Constants.productsToDisplay. That shared list must therefore hold at least getItemCount()
 * entries whenever the view binds, or get(position) throws IndexOutOfBoundsException.
 */
public class ProductMainGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used by ViewHolder2 to apply the adapter's font to the views under a cell's mylayout group.
     */
    private final WebServices mWs = new WebServices();
    /**
     * Universal Image Loader singleton. As that library requires, it must already be initialised
     * with a configuration before the first displayImage call in onBindViewHolder.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Ids of the selected products. Its size is what getSelectedCount and the static selectedCount
     * report, and getSelectedIds hands out this same list object.
     */
    private final ArrayList<Integer> mSelectedProductIds = new ArrayList<>();
    private final int lastPosition = -1;
    /**
     * Receives image taps in onBindViewHolder, together with the tapped row's current adapter
     * position.
     */
    private final RecyclerListner mRecyclerListner;
    /**
     * HTML fragment from Util that is appended to a value whenever it is rendered through
     * Html.fromHtml, in setMrpPrice and in addAdditionalField.
     */
    private final String more = Util.getHtmlMoreTag();
    /**
     * Android returns null here on devices that have no NFC hardware, so any use of this field
     * must allow for null.
     */
    private final NfcAdapter mNfcAdapter;
    /**
     * Only its size is read, in getItemCount; row contents come from Constants.productsToDisplay.
     */
    private final List<Product> mValues;
    /**
     * Typeface loaded from the asset path in AppProperty.fontStyle; it is built once per adapter.
     */
    Typeface mFont;
    /**
     * Image display settings shared by every row, built once in the constructor.
     */
    private final DisplayImageOptions options;
    /**
     * Store mode flag. It is forced to 1 for cart-restricted categories and otherwise read from
     * the "selected_store" preference. Because onBindViewHolder rewrites it for each row while a
     * category is selected, it holds the value computed for the row bound most recently.
     */
    private int mStoreOption = 0;
    private int selectedProductId = 0;
    private boolean addAll = false;
    /**
     * The adapter constructed most recently. Each constructor overwrites it, and selectedCount
     * reads it, so the count it reports always belongs to the latest adapter.
     */
    private static ProductMainGridAdapter mItemAdapter;

    /**
     * Loads the font, registers this instance in the static field, and builds image options. It
     * then settles mStoreOption from the preference and the currently selected category.
     */
    public ProductMainGridAdapter(List<Product> list, RecyclerListner recyclerListner) {
        mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
        // Done first so selectedCount reports this adapter's selection, which is empty, from the
        // moment it exists.
        mItemAdapter = this;
        this.mRecyclerListner = recyclerListner;
        mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
        // Looked up from the application context, so no Activity is needed to build the adapter.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(UILApplication.getAppContext());
        mValues = list;
        // Shows ic_error when the URI is empty or loading fails. resetViewBeforeLoading clears a
        // recycled ImageView so the previous row's picture is not visible while the new one loads.
        // Images are cached on disk, rotated by their EXIF data, and faded in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error).showImageOnFail(R.drawable.ic_error).resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();
        // Reads the store preference after the options are built; the category check below may
        // still override it.
        mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
        // An empty AppProperty.selCat means no category is selected, so the preference value stays
        // in effect.
        if (!AppProperty.selCat.equalsIgnoreCase("")) {
            // A selected category that Util reports as cart-restricted forces store mode 1 for the
            // whole adapter.
            if (Util.isCartRestricted(AppProperty.selCat)) {
                mStoreOption = 1;
            }
        }
    }

    /**
     * Fills a ViewHolder2 for the product at this position in Constants.productsToDisplay. The
     * holder's text, checkbox and image are all set again on each call, so a recycled holder shows
     * nothing left over from its previous row in these views.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Product product = Constants.productsToDisplay.get(position);
        // The store mode is decided per row only while a category is selected. Cart-restricted
        // products or those whose product type matches the pdf string get 1, and all others revert
        // to the preference value.
        if (!AppProperty.selCat.equalsIgnoreCase("")) {
            if (Util.isCartRestricted(product.getCategory()) || Util.getProductType(product).equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.pdf))) {
                mStoreOption = 1;
            } else {
                mStoreOption = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "selected_store");
            }
        }
        // The cast holds because onCreateViewHolder returns ViewHolder2 for both view types 1 and
        // 2, the only values getItemViewType produces.
        ViewHolder2 row = (ViewHolder2) holder;
        row.mNameTv.setText(product.getName());
        row.itemcodeTv.setText(product.getItemCode());
        // Shows the currency symbol, a space, then the formatted price1 of the product's first
        // data entry. A product with an empty data list makes get(0) throw.
        row.mPriceTv.setText(String.format("%s %s", Util.addCurrencySymbol(), Util.format(product.getProductDataList().get(0).getPrice1())));
        // The tick is shown only for selected products. The selection methods call
        // notifyItemChanged or notifyDataSetChanged so that this line runs again after the flag
        // changes.
        row.checkbox.setVisibility(product.isSelected() ? View.VISIBLE : View.GONE);
        // Passes false so the MRP is set as plain text, without the HTML more fragment.
        setMrpPrice(product, row.mMrpLayout, row.mPriceMrp, false);
        // The full URL is AppProperty.IMAGEPATH followed by the product's image URL. The options
        // above decide what appears for an empty or failing URL.
        imageLoader.displayImage(AppProperty.IMAGEPATH + product.getImageURL(), row.imageView, options);
        // The position is read when the tap happens rather than captured at bind time, so it stays
        // right after items move. RecyclerView returns NO_POSITION (-1) if the row has been
        // removed meanwhile.
        row.imageView.setOnClickListener(view -> mRecyclerListner.OnClickItem(view, holder.getAdapterPosition()));
    }

    /**
     * Taken from the constructor's list, not from Constants.productsToDisplay.
     */
    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Creates the holder for a view type from getItemViewType. Both known types end up returning a
     * ViewHolder2 around the inflated two-grid layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        // Only 1 and 2 are handled, matching what getItemViewType can return.
        switch (viewType) {
            case 1:
                // Feature flags pick between the horizontal, card and plain item layouts. Each
                // result is kept only in a local binding variable inside its own branch.
                if (UILApplication.getAppFeatures().isShow_horizontal_grid_item()) {
                    ProductMainGridHorozontalItemBinding binding;
                    binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.product_main_grid_horozontal_item, viewGroup, false);
                } else {
                    if (UILApplication.getAppFeatures().isShow_product_card_layout()) {
                        ProductMainGridItem1Binding binding;
                        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.product_main_grid_item1, viewGroup, false);
                    } else {
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_main_grid_item, viewGroup, false);
                        ProductMainGridItemBinding binding;
                        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.product_main_grid_item, viewGroup, false);
                    }
                }
                // falls through: the holder is always built from the two-grid layout
            case 2:
                // This view is the one handed to ViewHolder2, so the two-grid layout must contain
                // every id that ViewHolder2 binds with @BindView.
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_main_two_grid_item, viewGroup, false);
                ProductMainTwoGridItemBinding binding;
                // DataBindingUtil inflates a second hierarchy of the same layout, separate from v;
                // the holder does not receive it.
                binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.product_main_two_grid_item, viewGroup, false);
                return new ViewHolder2(v);
            // Reached only for types other than 1 and 2, which getItemViewType never returns.
            default:
                return null;
        }
    }

    /**
     * Type 2 when the "ImageGridDefaultLayoutt" preference is exactly 2, and type 1 for every
     * other stored value. The preference is read again on every call.
     */
    @Override
    public int getItemViewType(int position) {
        if (PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") == 2) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Picks the price slab whose range contains the given quantity and returns that slab's
     * price. If the feature is off, the first product data has no slabs, the quantity string is
     * empty, or no slab matches, currentPriceValue is returned unchanged. The first matching
     * slab wins, so overlapping slabs resolve in list order.
     */
    private String calculatePriceSlab(Product product, String quantity, int position, String currentPriceValue) {
        // Slabs apply only when the price-slab feature is on; otherwise the current price comes
        // back unchanged.
        if (UILApplication.getAppFeatures().isShow_price_slab()) {
            // Only the first product data entry's slab list is consulted. A null or empty list
            // skips the loop.
            if (product.getProductDataList().get(0).getPriceSlabList() != null && product.getProductDataList().get(0).getPriceSlabList().size() > 0) {
                for (PriceSlab priceSlab : product.getProductDataList().get(0).getPriceSlabList()) {
                    // Bounds are parsed as doubles and truncated toward zero. A maximum of "10.9"
                    // becomes 10, so a quantity of 10.5 falls outside that slab. A bound that is
                    // not numeric throws NumberFormatException, which is not caught here.
                    int minSlab = (int) Double.parseDouble(priceSlab.getMin());
                    int maxSlab = (int) Double.parseDouble(priceSlab.getMax());
                    // An empty quantity string matches no slab, so the loop ends and the current
                    // price is returned.
                    if (!quantity.isEmpty()) {
                        double selectedQty = Double.parseDouble(quantity);

                        // Both bounds are inclusive. Example with slabs 1–10 at 100 and 11–20 at
                        // 90: quantity "12" matches the second slab and returns "90". Quantity "0"
                        // also matches any slab whose minimum is exactly 1, so a zero quantity
                        // still gets the first-tier price.
                        if (selectedQty >= minSlab && selectedQty <= maxSlab || ((minSlab == 1 && selectedQty == 0))) {

                            double slabPrice = Double.parseDouble(priceSlab.getPrice());
                            // Writes the price into the shared display list as
                            // String.valueOf(double). A slab price "90" is stored there as "90.0",
                            // while the method returns the raw "90".
                            Constants.productsToDisplay.get(position).setPriceToShow(String.valueOf(slabPrice));
                            // Also changes the product's own price1, so later binds that read
                            // price1 show the slab price.
                            product.getProductDataList().get(0).setPrice1(slabPrice);
                            // A slab without a discount resets the product's discount to "0"
                            // instead of keeping the earlier value.
                            product.getProductDataList().get(0).setDiscount(!TextUtils.isEmpty(priceSlab.getDiscount()) ? priceSlab.getDiscount() : "0");
                            return priceSlab.getPrice();
                        }
                    }
                }
            }
        }
        return currentPriceValue;
    }

    /**
     * Reports the selection size of the most recently constructed adapter, or 0 if none has been
     * created yet.
     */
    public static int selectedCount() {
        if (mItemAdapter != null) {
            return mItemAdapter.getSelectedCount();
        }
        return 0;
    }

    /**
     * Clears the id list and unsets the flag on each selected product. Only the rows that changed
     * are rebound, one notifyItemChanged per row, so unselected rows are left untouched.
     */
    public void removeSelection() {
        mSelectedProductIds.clear();
        for (int i = 0; i < Constants.productsToDisplay.size(); i++) {
            Product product = Constants.productsToDisplay.get(i);
            if (product.isSelected()) {
                product.setSelected(false);
                Constants.productsToDisplay.set(i, product);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Toggles one product's selection and keeps the id list and the product flag in agreement. A
     * product whose id is not yet listed is always added and marked selected, whatever isSelection
     * says. Only a listed id with isSelection false is deselected.
     */
    public void addSelection(int position, boolean isSelection) {
        Product product = Constants.productsToDisplay.get(position);
        // contains() compares by equals, so the int id is boxed to Integer and matched by value.
        if (mSelectedProductIds.contains(product.getProductId())) {
            if (isSelection) {
                mSelectedProductIds.remove(product.getProductId());
                // The id is removed and then added again, so a product selected again stays in the
                // list exactly once.
                mSelectedProductIds.add(product.getProductId());
                product.setSelected(true);
            } else {
                mSelectedProductIds.remove(product.getProductId());
                product.setSelected(false);
            }
            Constants.productsToDisplay.set(position, product);
        } else {
            mSelectedProductIds.add(product.getProductId());
            product.setSelected(true);
            Constants.productsToDisplay.set(position, product);
        }
        // Deselecting the last product leaves multi-select mode. Every row is refreshed, the
        // static MULTILISTMODE flags of both fragments are cleared, and hideDefaultMenu(false) is
        // called on each.
        if (getSelectedCount() == 0) {
            removeSelection();
            notifyDataSetChanged();
            ProductViewPagerFragment.MULTILISTMODE = false;
            ImageSearchGridFragment.MULTILISTMODE = false;
            ProductViewPagerFragment.hideDefaultMenu(false);
            ImageSearchGridFragment.hideDefaultMenu(false);
        } else {
            // With products still selected, only this row is rebound so its tick reflects the new
            // flag.
            notifyItemChanged(position);
        }
    }

    /**
     * Clears the selected flag on every product and refreshes the whole grid at once. Unlike
     * removeSelection, it leaves mSelectedProductIds as it is, so getSelectedCount still reports
     * the previous count after this call.
     */
    public void removeAll() {
        for (int i = 0; i < Constants.productsToDisplay.size(); i++) {
            Product product = Constants.productsToDisplay.get(i);
            if (Constants.productsToDisplay.get(i).isSelected()) {
                product.setSelected(false);
                Constants.productsToDisplay.set(i, product);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Reads the "MRP" value from the product's additionalDetails JSON and, when it is non-zero,
     * shows it struck through in mrpLayout. With isHtml true the text goes through Html.fromHtml
     * with the more fragment appended; otherwise the symbol and amount are set directly.
     */
    private void setMrpPrice(Product product, LinearLayout mrpLayout, TextView mrpPriceTextView, boolean isHtml) {

        // Null, empty, the literal "null", "anyType{}" and "{}" are treated as having no details,
        // and the layout's visibility is left unchanged.
        if (product.getAdditionalDetails() != null && !product.getAdditionalDetails().equalsIgnoreCase("") && !product.getAdditionalDetails().equalsIgnoreCase("null") && !product.getAdditionalDetails().equalsIgnoreCase("anyType{}") && !product.getAdditionalDetails().equalsIgnoreCase("{}")) {
            try {
                JSONObject jsonObject = new JSONObject(product.getAdditionalDetails());
                // "0" stands for no MRP, so a JSON object without the key leaves the layout as it
                // was.
                String mrp = "0";
                if (jsonObject.has("MRP")) {
                    mrp = jsonObject.getString("MRP");
                }
                // The check is on the exact text. For {"MRP":"499"} the layout becomes visible
                // with the symbol and Util.format(499.0). A value such as "0.0" is not equal to
                // "0", so it would be shown.
                if (!mrp.equalsIgnoreCase("0") && !mrp.equalsIgnoreCase("")) {
                    mrpLayout.setVisibility(View.VISIBLE);
                    if (isHtml) {
                        mrpPriceTextView.setText(Html.fromHtml(Util.addCurrencySymbol() + Util.format(Double.parseDouble(mrp.trim())) + more));
                    } else {
                        mrpPriceTextView.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(Double.parseDouble(mrp.trim()))));
                    }
                    // The strike-through flag is ORed in, so paint flags already set on the view
                    // are kept.
                    mrpPriceTextView.setPaintFlags(mrpPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // When the currency symbol is "$", the layout is hidden even if the MRP was just
                // shown.
                if (Util.addCurrencySymbol().equalsIgnoreCase("$")) {
                    mrpLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int getSelectedCount() {
        return mSelectedProductIds.size();
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller that changes it changes the
     * adapter's selection count.
     */
    public ArrayList<Integer> getSelectedIds() {
        return mSelectedProductIds;
    }

    /**
     * Tints the stock icon, button texts and scroll arrows white, then picks one bordered
     * background for both buttons and the stock layout from the stock value. Which thresholds
     * apply depends on ClientConfig.merchantPath, compared without regard to case.
     */
    private void setStockColor(double stockValue, ImageView stockImage, Button addProductButton, Button removeProductButton, ImageView leftScrollIconImageView, ImageView rightScrollIconImageView, LinearLayout bgStockColorLayout) {
        // For this merchant path: 5 or more is green, above 0 up to 4 is yellow, and everything
        // else is red. A fractional 4.5 fails both tests and is red, as are 0 and negatives.
        if (ClientConfig.merchantPath.equalsIgnoreCase("SPARKVISION")) {
            stockImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            addProductButton.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            removeProductButton.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            leftScrollIconImageView.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            rightScrollIconImageView.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            if (stockValue >= 5) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else if (stockValue > 0 && stockValue <= 4) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
            } else {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
            }
        } else if (ClientConfig.merchantPath.equalsIgnoreCase("SALVADOR")) {
            stockImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            addProductButton.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            removeProductButton.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            leftScrollIconImageView.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            rightScrollIconImageView.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            if (stockValue >= 25) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else if (stockValue > 11 && stockValue <= 24) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_orange));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_orange));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_orange));
            } else {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
            }
        } else if (ClientConfig.merchantPath.equalsIgnoreCase("RYDERAUTO")) {
            stockImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            addProductButton.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            removeProductButton.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            leftScrollIconImageView.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            rightScrollIconImageView.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            if (stockValue <= 0) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));

            } else if (stockValue >= 12) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else if (stockValue >= 9) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_blue));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_blue));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_blue));

            } else if (stockValue >= 6) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_purple));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_purple));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_purple));

            } else if (stockValue >= 3) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
            } else {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_gray));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_gray));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_gray));
            }
        } else {
            stockImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            addProductButton.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            removeProductButton.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            leftScrollIconImageView.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            rightScrollIconImageView.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));

            if (stockValue > 1) {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else {
                addProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                removeProductButton.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                bgStockColorLayout.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
            }
        }
    }

    /**
     * Adds one row to the parent for each key in the details JSON whose key appears in the
     * configured list of fields to show in the grid and whose value is not empty. Rows follow the
     * JSON object's key order.
     */
    private void additionalDetails(String additionalDetails, LinearLayout productDataAdditionalFieldParent, Product product) {
        // An empty details string adds nothing and leaves existing child views in the parent.
        if (additionalDetails.equalsIgnoreCase("")) {
            return;
        }
        ArrayList<String> fieldsTobeShows = new ArrayList<>();
        String addtionaldetailsTobeShowns = UILApplication.getAppFeatures().getProduct_data_additional_field_to_show_in_grid();
        // The configured list is comma-separated, and key matching is exact and case-sensitive
        // against its entries.
        if (addtionaldetailsTobeShowns.contains(",")) {
            fieldsTobeShows.addAll(Arrays.asList(addtionaldetailsTobeShowns.split(",")));
        } else {
            fieldsTobeShows.add(addtionaldetailsTobeShowns.trim());
        }
        Gson googleJson = new Gson();
        // Gson throws a JsonSyntaxException for text that is not JSON, and nothing here catches
        // it.
        JsonObject jsonObject = googleJson.fromJson(additionalDetails, JsonObject.class);
        // Existing rows are removed first so that binding the same parent again does not duplicate
        // them.
        productDataAdditionalFieldParent.removeAllViews();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            String key = entry.getKey();
            // getAsString works for primitive values; a nested object as a value makes it throw.
            String value = entry.getValue().getAsString();
            if (!value.isEmpty() && fieldsTobeShows.contains(key)) {
                addAdditionalField(key, value, productDataAdditionalFieldParent, product);
            }
        }
        // The description is appended only to the product-level parent, only when it is non-empty,
        // and only when the localized description label is one of the configured fields. It always
        // comes after the JSON rows.
        if (productDataAdditionalFieldParent.getId() == R.id.additional_product_level_data_layout) {
            if (!TextUtils.isEmpty(product.getDescription())) {
                if (fieldsTobeShows.contains(UILApplication.getAppContext().getString(R.string.description))) {
                    addAdditionalField(UILApplication.getAppContext().getString(R.string.description), product.getDescription(), productDataAdditionalFieldParent, product);
                }
            }
        }
    }

    /**
     * Inflates a title/value row for one field and appends it to parentLayout when the value is
     * non-empty. For the MRP field, the value text becomes the currency symbol followed by the
     * value.
     */
    public void addAdditionalField(String fieldName, String fieldValue, LinearLayout parentLayout, Product product) {
        // Inflated with a null root, so the row's root layout parameters from XML are not applied;
        // addView gives it the parent's default parameters.
        LinearLayout dataLayout = (LinearLayout) ((LayoutInflater) UILApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.additional_data_item, null);
        TextView dataTitleTv = dataLayout.findViewById(R.id.data_field_title_textview1);
        TextView dataTv = dataLayout.findViewById(R.id.data_field_textview1);
        Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
        // Products with more than one data entry get their value rendered as HTML with the more
        // fragment appended.
        if (product.getProductDataList().size() > 1) {
            dataTv.setText(Html.fromHtml(String.format("%s %s", fieldValue, more)));
        } else {
            dataTv.setText(fieldValue);
        }
        // Replaces the text set above, so an MRP value is shown as plain text with the currency
        // symbol even for multi-entry products.
        if (fieldName.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.mrp))) {
            dataTv.setText(String.format("%s%s", Util.addCurrencySymbol(), fieldValue));
        }
        dataTv.setTypeface(mFont);
        // An empty value adds no row, although the row has already been inflated and its value
        // set.
        if (!fieldValue.isEmpty()) {
            // The "Vehicle Application" field, compared without regard to case, is shown with the
            // shorter title "V.Application"; every other field uses its name.
            if (!fieldName.equalsIgnoreCase("Vehicle Application")) {
                dataTitleTv.setText(fieldName);
            } else {
                dataTitleTv.setText("V.Application");
            }
            dataTitleTv.setTypeface(mFont);
            parentLayout.addView(dataLayout);
        }
    }

    public static class ProductGridOne extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView imageView;
        @BindView(R.id.image_parent)
        public FrameLayout imageParent;
        @BindView(R.id.mylayout)
        FrameLayout mylayout;
        @BindView(R.id.addSingleLyt)
        public LinearLayout singleSizeLayout;
        @BindView(R.id.addStock)
        public FloatingActionButton addStock;
        @BindView(R.id.removeStock)
        public FloatingActionButton removeStock;
        @BindView(R.id.name)
        public TextView tvName;
        @BindView(R.id.name_lyt)
        public LinearLayout nameLyt;
        @BindView(R.id.stock_title)
        TextView mStockTitle;
        @BindView(R.id.stock_tv)
        TextView mStockTv;
        @BindView(R.id.stock_lyt)
        LinearLayout mStockLyt;
        @BindView(R.id.stock_image)
        ImageButton mStockManagerIv;
        @BindView(R.id.sub)
        public ImageView sub;
        @BindView(R.id.edtQty)
        public EditText edtQty;
        @BindView(R.id.add)
        public ImageView add;
        @BindView(R.id.addMulti)
        public Button multi;
        @BindView(R.id.checkbox)
        public CircleButton checkbox;
        @BindView(R.id.txtName)
        public TextView txtName;
        @BindView(R.id.itemcode)
        public TextView tvItemCode;
        @BindView(R.id.progress)
        public ProgressBar progressBar;
        @BindView(R.id.imageNew)
        public ImageView newBadge;
        @BindView(R.id.txtItemCode)
        public TextView txtItemCode;
        @BindView(R.id.txtPacking)
        public TextView txtPacking;
        @BindView(R.id.packing)
        public TextView tvPacking;
        @BindView(R.id.desc)
        public TextView tvDesc;
        @BindView(R.id.txtDesc)
        public TextView txtDesc;
        @BindView(R.id.seller)
        public TextView tvSeller;
        @BindView(R.id.txtSeller)
        public TextView txtSeller;
        @BindView(R.id.txtBrand)
        public TextView txtBrand;
        @BindView(R.id.itembrand)
        public TextView tvBrand;
        @BindView(R.id.vehicleName)
        public TextView tvVehicleName;
        @BindView(R.id.txtVehicleName)
        public TextView txtVehicleName;

        @BindView(R.id.price)
        public TextView tvPrice;
        @BindView(R.id.txtPrice)
        public TextView txtPrice;
        @BindView(R.id.price_discount)
        public TextView tvDiscount;

        @BindView(R.id.mrp)
        public TextView tvMrp;
        @BindView(R.id.txtMrp)
        public TextView txtMrp;

        @BindView(R.id.more_info)
        public ImageView moreInfo;
        @BindView(R.id.txtSizes)
        public TextView txtSizes;
        @BindView(R.id.sizes)
        public TextView tvSizes;

        @BindView(R.id.customize_iv)
        public ImageView isCustomizeIv;
        @BindView(R.id.btnChangeSeller)
        public Button btnChangeSeller;
        @BindView(R.id.watermark_tv)
        public TextView watermark;

        @BindView(R.id.price_multi_lyt2)
        public LinearLayout price_multi_lyt2;
        @BindView(R.id.price_multi_lyt3)
        public LinearLayout price_multi_lyt3;
        @BindView(R.id.price_multi_lyt4)
        public LinearLayout price_multi_lyt4;
        @BindView(R.id.price_multi_lyt5)
        public LinearLayout price_multi_lyt5;
        @BindView(R.id.price_multi_lyt6)
        public LinearLayout price_multi_lyt6;
        @BindView(R.id.price_multi_lyt1_additional)
        public LinearLayout price_multi_lyt1_additional;
        @BindView(R.id.price_multi_lyt2_additional)
        public LinearLayout price_multi_lyt2_additional;
        @BindView(R.id.price_multi_lyt3_additional)
        public LinearLayout price_multi_lyt3_additional;
        @BindView(R.id.price_multi_lyt4_additional)
        public LinearLayout price_multi_lyt4_additional;
        @BindView(R.id.price_multi_lyt5_additional)
        public LinearLayout price_multi_lyt5_additional;
        @BindView(R.id.price_multi_lyt6_additional)
        public LinearLayout price_multi_lyt6_additional;
        @BindView(R.id.price_title1)
        public TextView price_title1;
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
        @BindView(R.id.price_multi_tv_1)
        public TextView price_multi_tv_1;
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
        @BindView(R.id.multi_price_lyt)
        public LinearLayout mPriceMultiLayout;
        @BindView(R.id.multi_price_lyt_additional)
        public LinearLayout mPriceMultiLayoutAddtional;
        @BindView(R.id.price_lyt)
        public LinearLayout priceLyt;
        @BindView(R.id.parent_price)
        public LinearLayout parent_price;
        @BindView(R.id.infoLyt)
        public LinearLayout infoLyt;
        @BindView(R.id.outofstock_iv)
        public TextView mOutOffStockTv;

        @BindView(R.id.rebate_tv)
        TextView mRebateTv;
        @BindView(R.id.rebate_lyt)
        LinearLayout mRebateLyt;
        @BindView(R.id.rebate_parent_lyt)
        LinearLayout mRebate_Parent_Lyt;

        @BindView(R.id.quantityTextSwitcher)
        TextSwitcher mQuantitySwitcher;
        @BindView(R.id.chnage_quantity_lyt)
        LinearLayout mChangeQuantityLyt;
        @BindView(R.id.minimum_qty_textview)
        TextView mMinimumQtyTv;
        @BindView(R.id.minimum_qty_layout)
        LinearLayout mMinimumQtyLayout;
        @BindView(R.id.price_rebate_lyt)
        LinearLayout mPriceRebateLyt;
        @BindView(R.id.price_rebate_tv)
        TextView mPriceRebateTv;
        @BindView(R.id.price_slab_lyt)
        LinearLayout mPriceSlabLyt;
        @BindView(R.id.price_slab)
        ImageButton mPriceSlabIb;
        @BindView(R.id.available_colors_tv)
        ImageView mAvailableColorsTv;
        @BindView(R.id.ordering_unit_tv)
        TextView mOrderingUnitTv;
        @BindView(R.id.ordering_unit_lyt)
        LinearLayout mOrderingUnitLayout;
        @BindView(R.id.ordering_unit_title_tv)
        TextView mOrderingUnitTitleTv;
        @BindView(R.id.free_trial_btn)
        Button mFreeTrial;
        @BindView(R.id.add_product_btn)
        Button mAddButtonDirectSingle;
        @BindView(R.id.additional_product_level_data_layout)
        LinearLayout mProductLevelAdditionalFieldParent;
        @BindView(R.id.color_lyt)
        public LinearLayout colorLyt;
        @BindView(R.id.color_title_tv)
        public TextView txtColor;
        @BindView(R.id.color_tv)
        public TextView colorTv;
        @BindView(R.id.content_lyt)
        public LinearLayout content_lyt;
        @BindView(R.id.price_title7)
        public TextView price_title7;
        @BindView(R.id.price_multi_lyt7)
        public LinearLayout price_multi_lyt7;
        @BindView(R.id.price_multi_tv_7)
        public TextView price_multi_tv_7;
        @BindView(R.id.price_title8_additional)
        public TextView price_title8_additional;
        @BindView(R.id.price_multi_lyt8_additional)
        public LinearLayout price_multi_lyt8_additional;
        @BindView(R.id.price_multi_tv_8_additional)
        public TextView price_multi_tv_8_additional;
        @BindView(R.id.header_item_parent)
        public LinearLayout header_item_parent;
        @BindView(R.id.additional_data_layout)
        LinearLayout mProductDataAdditionalFieldParent;

        @BindView(R.id.stock_size_color_rv)
        RecyclerView mStockColorSizeRv;
        @BindView(R.id.stock_size_color_layout)
        LinearLayout mStockColorSizeLayout;

        @BindView(R.id.left_icon_scroll)
        ImageView mStockLeftScrollIv;
        @BindView(R.id.right_icon_scroll)
        ImageView mStockRightScrollIv;
        @BindView(R.id.size_level_item_code)
        TextView mSizeLevelItemCodeTv;
        @BindView(R.id.price_rebate_title_tv)
        TextView mPriceRebateTitleTv;
        @BindView(R.id.size_level_item_code_layout)
        LinearLayout mSizeLevelItemCodeLayout;
        @BindView(R.id.size_level_bar_code_textview)
        TextView mSizeLevelBarcodeTv;
        @BindView(R.id.size_level_bar_code_layout)
        LinearLayout mSizeLevelBarcodeLayout;
        @BindView(R.id.weight_spinner_layout)
        RelativeLayout mWeightSpinnerLayout;
        @BindView(R.id.weight_spinner)
        Spinner mWeightSpinner;
        @BindView(R.id.nfc_lyt)
        LinearLayout nfc_lyt;
        @BindView(R.id.nfc_imageview)
        ImageView nfc_imageview;
        @BindView(R.id.expire_date_tv)
        TextView mExpireDate;
        @BindView(R.id.description_info)
        ImageView mDescriptionInfo;
        @BindView(R.id.discount_tv)
        public TextView discountTv;
        @BindView(R.id.discount_lyt)
        public LinearLayout discountLyt;
        @BindView(R.id.sale_price_tv)
        public TextView discountPriceTv;
        @BindView(R.id.discount_price_lyt)
        public LinearLayout discountPriceLyt;
        ImageButton mUpdateProductIb;
        @BindView(R.id.price_multi_lyt1)
        public LinearLayout price_multi_lyt1;
        LinearLayout mBrandingSpinnerLayout;
        Spinner mBrandingSpinner;
        ImageView mOffersSchemeIv;

        /**
         * After binding, sets up visibility, image scaling, quantity input type, marquee scrolling
         * and the quantity switcher's text views from feature flags and preferences.
         */
        public ProductGridOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mUpdateProductIb = view.findViewById(R.id.update_product_webview_iv);
            // Both outcomes set the same visibility, so the update button stays hidden whatever
            // the role checks return.
            if (Util.isAdmin() || (Util.isUpdateProductRoles() && (AppProperty.user_permissions_list.contains("17")))) {
                mUpdateProductIb.setVisibility(View.GONE);
            } else {
                mUpdateProductIb.setVisibility(View.GONE);
            }
            mBrandingSpinnerLayout = view.findViewById(R.id.branding_spinner_layout);
            mBrandingSpinner = view.findViewById(R.id.branding_spinner);
            mOffersSchemeIv = view.findViewById(R.id.offers_image_iv);
            // The offers icon is shown only when the schemes feature is on.
            if (UILApplication.getAppFeatures().isShowSchemes()) {
                mOffersSchemeIv.setVisibility(View.VISIBLE);
            } else {
                mOffersSchemeIv.setVisibility(View.GONE);
            }
            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleTYpe());
            Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup mylayout = view.findViewById(R.id.mylayout);
            moreInfo.setVisibility(View.GONE);
            // Decimal quantities are allowed when gross quantity or double quantities are enabled;
            // otherwise input is a whole number that may carry a sign.
            if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double()) {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            // For this merchant path the quantity field and the add button are disabled, so the
            // quantity cannot be changed from this cell.
            if (ClientConfig.merchantPath.equalsIgnoreCase("FRIENDS")) {
                edtQty.setEnabled(false);
                add.setEnabled(false);
            }
            // A marquee scrolls only while the TextView is selected or focused and kept to one
            // line, hence the focus and selection calls. A repeat limit of -1 means it scrolls
            // indefinitely.
            tvSizes.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvSizes.setFocusable(true);
            tvSizes.setFocusableInTouchMode(true);
            tvSizes.requestFocus();
            tvSizes.setSingleLine(true);
            tvSizes.setSelected(true);
            tvSizes.setMarqueeRepeatLimit(-1);
            // The product name scrolls the same way only when the grid layout preference is 4.
            if (PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") == 4) {
                tvName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvName.setFocusable(true);
                tvName.setFocusableInTouchMode(true);
                tvName.requestFocus();
                tvName.setSingleLine(true);
                tvName.setSelected(true);
                tvName.setMarqueeRepeatLimit(-1);
            }
            // The TextSwitcher calls this factory for each child view it needs. Each new child
            // starts at "0", centred, 16 sp in the adapter font.
            mQuantitySwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView myText = new TextView(UILApplication.getAppContext());
                    myText.setText("0");
                    myText.setGravity(Gravity.CENTER);
                    myText.setTypeface(mFont);
                    // White text is used only when the stock thumbnail feature is on, the stock
                    // module login is enabled, and buyer stock visibility is the string "true";
                    // otherwise the app text colour applies.
                    if (UILApplication.getAppFeatures().isShow_stock_thumbnail() && ClientConfig.enablestockModuleLogin && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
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

    /**
     * Non-static inner holder, so it can reach the adapter's mWs. It is the only holder type
     * returned by onCreateViewHolder.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.product_iv)
        public ImageView imageView;
        @BindView(R.id.image_parent)
        public RelativeLayout imageParent;
        @BindView(R.id.addSingleLyt)
        public LinearLayout singleSizeLayout;
        @BindView(R.id.addStock)
        public FloatingActionButton addStock;
        @BindView(R.id.removeStock)
        public FloatingActionButton removeStock;
        @BindView(R.id.product_name_iv)
        public TextView mNameTv;
        @BindView(R.id.name_lyt)
        public LinearLayout nameLyt;
        @BindView(R.id.sub)
        public ImageView sub;
        @BindView(R.id.edtQty)
        public EditText edtQty;
        @BindView(R.id.add)
        public ImageView add;
        @BindView(R.id.addMulti)
        public Button multi;
        @BindView(R.id.checkbox)
        CircleButton checkbox;
        @BindView(R.id.progress)
        public ProgressBar progressBar;
        @BindView(R.id.more_info)
        public ImageView moreInfo;

        @BindView(R.id.product_price_iv)
        public TextView mPriceTv;
        @BindView(R.id.product_price_iv_discount)
        public TextView mPriceTvDiscount;


        @BindView(R.id.mrp_layout)
        public LinearLayout mMrpLayout;
        @BindView(R.id.product_price_mrp_tv)
        public TextView mPriceMrp;
        @BindView(R.id.price_title)
        public TextView mPriceTitle;
        @BindView(R.id.product_name_title)
        public TextView mNameTitle;
        @BindView(R.id.itemcode_tv)
        public TextView itemcodeTv;
        @BindView(R.id.itemcode_title)
        public TextView itemcodeTitle;
        @BindView(R.id.itemcode_lyt)
        public LinearLayout itemcodeLyt;
        @BindView(R.id.outofstock_iv)
        public TextView mOutOffStockTv;
        @BindView(R.id.price_layout)
        public LinearLayout mPriceLayout;
        @BindView(R.id.quantityTextSwitcher)
        TextSwitcher mQuantitySwitcher;
        @BindView(R.id.chnage_quantity_lyt)
        LinearLayout mChangeQuantityLyt;
        @BindView(R.id.watermark_tv)
        public TextView watermark;
        @BindView(R.id.add_product_btn)
        Button mAddButtonDirectSingle;
        @BindView(R.id.color_lyt)
        public LinearLayout colorLyt;
        @BindView(R.id.color_title)
        public TextView colorTitle;
        @BindView(R.id.color_tv)
        public TextView colorTv;
        @BindView(R.id.wishlist_iv)
        public ImageView imageWishlist;
        @BindView(R.id.customize_iv)
        ImageView isCustomizeIv;

        ImageView addQuantityImageButton;

        /**
         * Binds the two-grid views and sets the image scale type, font, quantity input type and
         * quantity switcher factory once per holder; onBindViewHolder fills in the row data
         * afterwards.
         */
        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup mylayout = view.findViewById(R.id.mylayout);
            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleTYpe());
            moreInfo.setVisibility(View.GONE);
            // Applies the font to the views under mylayout through WebServices.
            mWs.setFont(mylayout, mFont);
            // Same rule as in ProductGridOne: decimal input when gross or double quantities are
            // enabled, otherwise signed whole numbers.
            if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double()) {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            // Looked up with findViewById rather than bound by ButterKnife, so it is null when the
            // layout has no add_button_image_view.
            addQuantityImageButton = view.findViewById(R.id.add_button_image_view);
            // Builds the switcher's text views the same way as ProductGridOne: "0", centred, 16
            // sp. The colour is white only when the three stock-visibility conditions all hold.
            mQuantitySwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView myText = new TextView(UILApplication.getAppContext());
                    myText.setText("0");

                    myText.setGravity(Gravity.CENTER);
                    myText.setTypeface(mFont);
                    if (UILApplication.getAppFeatures().isShow_stock_thumbnail() && ClientConfig.enablestockModuleLogin && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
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
