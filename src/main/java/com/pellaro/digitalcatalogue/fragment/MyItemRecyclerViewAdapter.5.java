package com.pellaro.digitalcatalogue.fragment;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.plexussquaredc.util.CircleButton;
import com.plexussquaredc.util.Util;

/**
 * Adapter for product list items. Its view holders bind the item layouts and set up
 * fonts, input types and quantity switchers.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view holders never read this field; each constructor creates its own local typeface of
     * the same name.
     */
    Typeface mFont;
    /**
     * One WebServices instance is shared by every view holder this adapter creates; here it is
     * only used to apply fonts.
     */
    private final WebServices mWs = new WebServices();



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
         * This view is not bound by annotation and is looked up by id instead, so it stays null
         * when the layout has no add_button_image_view.
         */
        ImageView addQuantityImageButton;

        @BindView(R.id.product_price_iv_discount)
        public TextView mPriceTvDiscount;

        public ViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The typeface is final because the switcher factory below captures it; each text view
            // the factory creates uses the same font as the rest of the row.
            final Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup mylayout = (ViewGroup) view.findViewById(R.id.mylayout);
            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleTYpe());
            // More info is always hidden here when the holder is created.
            moreInfo.setVisibility(View.GONE);
            // Fonts are applied to the whole tree under mylayout after binding, so any view bound
            // above gets the app font unless it is set again later.
            mWs.setFont(mylayout, mFont);

            // Gross quantities and quantities shown as doubles need fractional input, so the field
            // accepts a decimal point; otherwise it accepts whole numbers with a sign.
            if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double()) {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
            addQuantityImageButton = (ImageView) view.findViewById(R.id.add_button_image_view);
            // The factory must be set before the switcher is given any text, because TextSwitcher
            // needs its two child views to exist first. makeView runs once per child, so both
            // views start at "0" with identical styling and the quantity animates between them.
            mQuantitySwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                @Override
                public View makeView() {
                    TextView textView1 = new TextView(UILApplication.getAppContext());
                    textView1.setText("0");
                    textView1.setGravity(Gravity.CENTER);
                    textView1.setTypeface(mFont);
                    // White text is used only when stock thumbnails are shown, the stock module
                    // login is enabled and buyer stock visibility is the string "true" (case
                    // ignored). In every other case the normal app text color is used. This check
                    // is repeated in ViewHolder3 and the two must match for the rows to look
                    // alike.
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
     * Minimal view holder showing only the name and item code; it only binds views and sets the
     * font.
     */
    public class ViewHolder5 extends RecyclerView.ViewHolder {
        @BindView(R.id.mylayout)
        public LinearLayout mParent;
        @BindView(R.id.product_name_iv)
        public TextView mNameTv;
        @BindView(R.id.itemcode_lyt)
        public LinearLayout mItemCodeLyt;
        @BindView(R.id.itemcode_tv)
        public TextView mItemCodeTv;

        public ViewHolder5(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup mylayout = (ViewGroup) view.findViewById(R.id.mylayout);
            mWs.setFont(mylayout, mFont);
        }
    }

    /**
     * View holder for the grid or card style product layout; it mirrors ViewHolder2 with its own
     * set of bound ids.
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

        public ViewHolder3(View view) {
            super(view);
            ButterKnife.bind(this, view);
            final Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            ViewGroup mylayout = (ViewGroup) view.findViewById(R.id.mylayout);
            mWs.setFont(mylayout, mFont);

            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleTYpe());
            addQuantityImageButton = (ImageView) view.findViewById(R.id.add_button_image_view);
            // Same factory as in ViewHolder2: each of the two switcher children starts at "0",
            // centered, 16sp, in the shared font.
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
            // Named text views get the font again here, after setFont has run on mylayout, so they
            // use it even when they sit outside that subtree. A failure to load the asset is
            // caught so the holder can still be built.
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
