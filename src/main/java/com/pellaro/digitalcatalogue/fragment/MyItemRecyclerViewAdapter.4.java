package com.pellaro.digitalcatalogue.fragment;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

/**
 * Adapter for the product list. Rows are bound through ViewHolder1, which hides or restyles its
 * widgets once per holder, from app features, user role, merchant path and saved preferences.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Typeface mFont;
    /**
     * Shared by every holder. It is used only to apply the asset font to a row's view tree.
     */
    private final WebServices mWs = new WebServices();
    /**
     * Holds one product row. ButterKnife fills the annotated fields. The unannotated fields
     * further down are looked up by hand in the constructor, and each of those ids must exist in
     * every row layout this holder inflates.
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

        /**
         * Everything here runs once per created holder, not per bind. A setting read here keeps
         * its value for the life of the holder even if the feature or preference changes later.
         */
        public ViewHolder1(View view) {
            super(view);
            // Must come first, because the calls below touch imageView, edtQty, tvSizes,
            // mQuantitySwitcher and other bound fields. Without it they would be null.
            ButterKnife.bind(this, view);

            mUpdateProductIb = view.findViewById(R.id.update_product_webview_iv);
            priceTypeRecycler = view.findViewById(R.id.priceTypeRecycler);
            // Both branches set GONE, so the update-product button is always hidden, whatever the
            // admin or role check returns. The check itself still runs, so user_permissions_list
            // must be non-null at this point.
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
            // The date-availability row is shown only when Util.isMahilaPasand() is true.
            dateAvilabilityLyt.setVisibility(Util.isMahilaPasand() ? View.VISIBLE : View.GONE);
            mOffersSchemeIv.setVisibility(UILApplication.getAppFeatures().isShowSchemes() ? View.VISIBLE : View.GONE);
            imageView.setScaleType(UILApplication.getAppFeatures().getProductScaleTYpe());
            // Built again for every holder from AppProperty.fontStyle. It shadows the adapter's
            // mFont field, so that field is never set here. The switcher factory below captures
            // this local copy.
            final Typeface mFont = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
            // Only the subtree under R.id.mylayout gets the custom font. Views outside it keep the
            // default typeface.
            ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.mylayout);
            mWs.setFont(viewGroup, mFont);
            // The more-info icon is always hidden here. Code that binds the row may show it again.
            moreInfo.setVisibility(View.GONE);

            // Decimal quantities when gross quantity or double quantities are enabled, signed integers otherwise
            if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double())
                edtQty.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            else
                edtQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            // For the FRIENDS merchant, the quantity field and the add button start disabled. The
            // minus button is left enabled. equalsIgnoreCase means merchantPath must be non-null.
            if (ClientConfig.merchantPath.equalsIgnoreCase("FRIENDS")) {
                edtQty.setEnabled(false);
                add.setEnabled(false);
            }
            // Marquee Textview
            tvSizes.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A marquee only scrolls while the TextView is selected and single-line. Focusable and
            // selected are set for that reason. A repeat limit of -1 makes it scroll forever.
            tvSizes.setFocusable(true);
            tvSizes.setFocusableInTouchMode(true);
            // Each holder requests focus for its own tvSizes. The holder created last ends up
            // holding focus.
            tvSizes.requestFocus();
            tvSizes.setSingleLine(true);
            tvSizes.setSelected(true);
            tvSizes.setMarqueeRepeatLimit(-1);
            // The item name scrolls only when the saved grid layout preference equals 4, so in
            // other layouts long names are not scrolled. The key is spelled
            // "ImageGridDefaultLayoutt", and reads must use that exact spelling.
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
                    // Uses the application context, not the row's context. Theme attributes of the
                    // activity therefore do not apply, which is why the color, size and typeface
                    // are all set by hand.
                    TextView textView = new TextView(UILApplication.getAppContext());
                    textView.setText("0");
                    textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    textView.setTypeface(mFont);
                    // White text only when all three are true: the stock thumbnail feature is on,
                    // the stock module login is on, and buyerStockVisibility is the string "true",
                    // with case ignored. Any other value, such as "yes", falls through to
                    // app_text.
                    if (UILApplication.getAppFeatures().isShow_stock_thumbnail() &&  ClientConfig.enablestockModuleLogin && AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
                        textView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.white));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(UILApplication.getAppContext(), R.color.app_text));
                    }
                    // setTextSize(int) is read as scaled pixels, so 16 means 16sp.
                    textView.setTextSize(16);
                    return textView;
                }
            });
        }
    }
}
