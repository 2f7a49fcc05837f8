package com.pellaro.digitalcatalogue.fragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.PriceSlab;
import com.pellaro.dclist.Product;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MYSELF = 1;

    private static final int TYPE_TYPE_ONE = 2;

    private static final int TYPE_TYPE_THREE = 3;

    private static final int TYPE_TYPE_FOUR = 4;

    private static final int TYPE_TYPE_FIVE = 5;

    private static final int TYPE_TYPE_EIGHT = 8;

    private final List<Product> mValues;
    private final String more;


    public class ViewHolder5 extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name_iv)
        public TextView mNameTv;
        @BindView(R.id.itemcode_tv)
        public TextView mItemCodeTv;
        @BindView(R.id.itemcode_lyt)
        public LinearLayout mItemCodeLyt;
        @BindView(R.id.mylayout)
        public LinearLayout mParent;


        public ViewHolder5(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Typeface font = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup viewGroup = view.findViewById(R.id.mylayout);
            mWs.setFont(viewGroup, font);
        }
    }

    private String calculatePriceSlab(Product product, String quantity, int position, String price) {
        String pppp = price;
        // Only the first product data entry's slab list is consulted. A product with an empty data
        // list throws here before the slab feature flag is even useful. A non-empty quantity that
        // does not parse as a number throws NumberFormatException.
        if(UILApplication.getAppFeatures().isShow_price_slab() && product.getProductDataList().get(0).getPriceSlabList() != null && product.getProductDataList().get(0).getPriceSlabList().size()>0) {
            for (PriceSlab priceSlab : product.getProductDataList().get(0).getPriceSlabList()) {
                int min = (int) Double.parseDouble(priceSlab.getMin());
                int max = (int) Double.parseDouble(priceSlab.getMax());

                // An empty quantity never matches a slab, so the caller's price is returned
                // unchanged.
                if(!quantity.isEmpty()) {
                    // A quantity of 0 matches any slab whose min is 1, so an empty cart is priced
                    // at the first-unit slab. Both bounds are inclusive, and min and max are
                    // truncated to int before comparing, so a slab max of "9.5" covers quantities
                    // up to 9.0 only.
                    if ((Double.parseDouble(quantity) >= min && Double.parseDouble(quantity) <= max) || min == 1 && Double.parseDouble(quantity) == 0) {


                        // When a slab matches, three things are updated in one pass: the display
                        // list entry at position, the product's price1 and its discount. All three
                        // must stay in step, or the shown price and the cart price diverge.
                        double finalPrice = Double.parseDouble(priceSlab.getPrice());
                        pppp = finalPrice+"";

                        // This indexes the global display list by adapter position, so it assumes
                        // mValues and Constants.productsToDisplay share the same order and length.
                        Constants.productsToDisplay.get(position).setPriceToShow(pppp);
                        product.getProductDataList().get(0).setPrice1(finalPrice);

                        // A missing or empty slab discount is stored as "0", so a slab without a
                        // discount clears any discount left from an earlier slab.
                        String disc = (!TextUtils.isEmpty(priceSlab.getDiscount()) ) ? priceSlab.getDiscount() : "0";
                        product.getProductDataList().get(0).setDiscount(disc);

                        // This returns the slab's raw price string, not pppp. For example, "120"
                        // comes back as "120", while pppp holds "120.0".
                        return priceSlab.getPrice();
                    }
                }
            }
        }
        return pppp;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    private void setMrpPrice(Product product, LinearLayout mMrp, TextView mMrpTv, boolean isSpecialPrice) {
        // The details string is skipped when it is empty, the literal "null", "anyType{}" or "{}".
        // Any of these would otherwise reach JSONObject and either throw or show no MRP.
        if (product.getAdditionalDetails() != null && !product.getAdditionalDetails().equalsIgnoreCase("") && !product.getAdditionalDetails().equalsIgnoreCase("null") && !product.getAdditionalDetails().equalsIgnoreCase("anyType{}") && !product.getAdditionalDetails().equalsIgnoreCase("{}")) {
            try {
                JSONObject jsonObject = new JSONObject(product.getAdditionalDetails());
                String mrpAmount = "0";

                if (jsonObject.has("MRP")) {
                    mrpAmount = jsonObject.getString("MRP");
                }

                // An MRP of "0" or "" means none, so the struck-through MRP row stays in whatever
                // visibility state the recycled view already had.
                if (!mrpAmount.equalsIgnoreCase("0") && !mrpAmount.equalsIgnoreCase("")) {
                    mMrp.setVisibility(View.VISIBLE);

                    if (isSpecialPrice) {
                        // In special-price mode, the MRP text goes through Html.fromHtml with the
                        // more suffix appended, so that suffix may carry markup. The plain branch
                        // below does not parse HTML.
                        mMrpTv.setText(Html.fromHtml(Util.addCurrencySymbol() + Util.format(Double.parseDouble(mrpAmount.trim())) + more));
                    } else {
                        mMrpTv.setText(String.format("%s%s", Util.addCurrencySymbol(), Util.format(Double.parseDouble(mrpAmount.trim()))));
                    }

                    mMrpTv.setPaintFlags(mMrpTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // With the "$" currency symbol the MRP row is always hidden, even after it was
                // shown just above.
                if(Util.addCurrencySymbol().equalsIgnoreCase("$")){
                    mMrp.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        // An unknown viewType returns null. getItemViewType only yields the six known constants,
        // so this path is unreachable from it.
        switch (viewType) {
            case TYPE_MYSELF:
                // The horizontal grid flag takes precedence over the card layout flag.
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
                // Types four and one share ViewHolder1, and types three and eight share
                // ViewHolder3, so those pairs differ only in layout or just in type number.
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

    @Override
    public int getItemViewType(int position) {
        // The preference is read on every bind call, not per position, so all rows share one type.
        // Changing it needs a full rebind so that mismatched holders are not reused. Any value
        // other than 1, 2, 3, 4, 5 or 8 falls back to TYPE_MYSELF.
        String temp = PreferenceManager.getIntPreference(UILApplication.getAppContext(), "ImageGridDefaultLayoutt") + "";
        int viewType = 0;

        if (temp.equals("1")) {//TYPE_MYSELF
            viewType = TYPE_MYSELF;
        } else if (temp.equals("2")) {//TYPE_TYPE_ONE
            viewType = TYPE_TYPE_ONE;
        } else if (temp.equals("3")) {//TYPE_TYPE_THREE
            viewType = TYPE_TYPE_THREE;
        } else if (temp.equals("4")) {//TYPE_TYPE_FOUR
            viewType = TYPE_TYPE_FOUR;
        } else if (temp.equals("5")) {//TYPE_TYPE_FIVE
            viewType = TYPE_TYPE_FIVE;
        } else if (temp.equals("8")) {//TYPE_TYPE_EIGHT
            viewType = TYPE_TYPE_EIGHT;
        } else {
            viewType = TYPE_MYSELF;
        }
        return viewType;
    }


    /**
     * Colours the quantity controls by stock level, with thresholds that depend on the merchant
     * path. The buttons' text and icon tint are always set to white first.
     */
    private void setStockColor(double itemQuantity, ImageView firstStockIcon, Button incQuantityBtn, Button decQuantityBtn, ImageView incButtonIcon, ImageView decButtonIcon, LinearLayout incLyt) {
        if (ClientConfig.merchantPath.equalsIgnoreCase("SPARKVISION")) {

            firstStockIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            incQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            incButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            // Bands here: 5 and up, then above 0 up to 4, then everything else. A fractional stock
            // such as 4.5 falls through to the last band.
            if (itemQuantity >= 5) {//green
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else if (itemQuantity > 0 && itemQuantity <= 4) {//yellow

                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));

            } else {//red

                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));

            }
        } else if (ClientConfig.merchantPath.equalsIgnoreCase("SALVADOR")) {
            firstStockIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            incQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            incButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            // Bands: 25 and up, then above 11 up to 24, then the rest. Stock from 0 through 11,
            // and fractions such as 24.5, end up in the last band.
            if (itemQuantity >= 25) {//green
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else if (itemQuantity > 11 && itemQuantity <= 24) {//orange
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_orange));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_orange));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_orange));

            } else {//red
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));

            }
        } else if (ClientConfig.merchantPath.equalsIgnoreCase("RYDERAUTO")) {
            firstStockIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            incQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            incButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            // The checks run from high to low after zero: 12 and up, then 9, then 6, then 3. The
            // order matters, since each check assumes the ones above it failed. For example, 7
            // lands in the >= 6 band and 2 in the final one.
            if (itemQuantity <= 0) {//red
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));

            } else if (itemQuantity >= 12) {//Green
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else if (itemQuantity >= 9) {//blue
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_blue));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_blue));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_blue));

            } else if (itemQuantity >= 6) {//purple
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_purple));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_purple));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_purple));

            } else if (itemQuantity >= 3) {//yellow
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_yellow));

            } else {//gray
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_gray));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_gray));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_gray));

            }
        } else
        {
            firstStockIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white)));
            incQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decQuantityBtn.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            incButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            decButtonIcon.setColorFilter(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
            // For all other merchants, any positive stock gets the first style, and zero or
            // negative stock gets the second.
            if (itemQuantity > 0) {//green
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_green));

            } else {//red
                incQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                decQuantityBtn.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));
                incLyt.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.add_remove_layout_boarder_red));

            }
        }
    }


    /**
     * Fills the layout with only those JSON keys listed in the comma-separated app feature
     * setting. A key matches only if it is spelled exactly as listed: entries split on "," are not
     * trimmed, so "A, B" matches "A" and " B".
     */
    private void additionalDetails(final String details, LinearLayout additionalInfoLL, Product product) {
        ArrayList<String> al = new ArrayList<>();
        String s = UILApplication.getAppFeatures().getProduct_data_additional_field_to_show_in_grid();
        if (s.contains(",")) {
            al.addAll(Arrays.asList(s.split(",")));
        } else {
            al.add(s.trim());
        }

        // With no details, the layout is cleared only when a description is about to be added.
        // Otherwise stale rows from a recycled view remain.
        if (details.equalsIgnoreCase("")) {


            if (additionalInfoLL.getId() == R.id.additional_product_level_data_layout) {
                if (!TextUtils.isEmpty(product.getDescription())) {
                    String key = UILApplication.getAppContext().getString(R.string.description);
                    if (al.contains(key)) {
                        additionalInfoLL.removeAllViews();
                        String value = product.getDescription();
                        addAdditionalField(key, value, additionalInfoLL, product);
                    }
                }

            }

            return;
        }
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(details, JsonObject.class);
        // The layout is cleared before refilling, because recycled views would otherwise
        // accumulate rows.
        additionalInfoLL.removeAllViews();

        Iterator postsIterator = jsonObject.entrySet().iterator();
        while (postsIterator.hasNext()) {

            Map.Entry<String, JsonElement> stringJsonElementEntry = (Map.Entry<String, JsonElement>) postsIterator.next();
            String key = stringJsonElementEntry.getKey();
            // getAsString throws for nested objects, arrays or JSON null values. Empty values are
            // skipped so they add no row.
            String value = stringJsonElementEntry.getValue().getAsString();

            if (value.isEmpty()) {
                continue;
            }
            if (al.contains(key))
                addAdditionalField(key, value, additionalInfoLL, product);


        }

        // Only the product-level layout also shows the description, and it is added after the JSON
        // fields, so it is always the last row.
        if (additionalInfoLL.getId() == R.id.additional_product_level_data_layout) {
            if (!TextUtils.isEmpty(product.getDescription())) {
                String key = UILApplication.getAppContext().getString(R.string.description);
                if (al.contains(key)) {
                    String value = product.getDescription();
                    addAdditionalField(key, value, additionalInfoLL, product);
                }
            }

        }

    }

    public void addAdditionalField(String header, String fieldData, LinearLayout
            additionalInfoLL, Product p) {

        LinearLayout additionalData = (LinearLayout) ((LayoutInflater) UILApplication.getAppContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.additional_data_item, null);
        TextView fieldHeaderTV = (TextView) additionalData.findViewById(R.id.data_field_title_textview1);
        TextView fieldDataTV = (TextView) additionalData.findViewById(R.id.data_field_textview1);

        Typeface fatherFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
        // When a product has more than one data entry, the value is HTML-parsed with the more
        // suffix. An MRP header then overwrites that with a plain currency-prefixed value.
        if (p.getProductDataList().size() > 1) {
            fieldDataTV.setText(Html.fromHtml(String.format("%s %s", fieldData, more)));
        } else {
            fieldDataTV.setText(fieldData);
        }
        if (header.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.mrp))) {
            fieldDataTV.setText(String.format("%s%s", Util.addCurrencySymbol(), fieldData));
        }

        fieldDataTV.setTypeface(fatherFont);
        // An empty value adds no row, though the view was already inflated.
        if (!fieldData.isEmpty()) {

            String sh = "V.Application";
            // This one header is shown abbreviated, so as to fit the row.
            if (header.equalsIgnoreCase("Vehicle Application")) {
                fieldHeaderTV.setText(sh);

            } else {
                fieldHeaderTV.setText(header);

            }
            fieldHeaderTV.setTypeface(fatherFont);
            additionalInfoLL.addView(additionalData);

        }
    }


}
