/*
 * Builds and runs a modal dialog for editing one voucher line (quantity, price, discount and an
 * optional last-order price) and hands the result to an OrderDetailsLister. makeDialog stores the
 * quote, customer, price type and listener in fields, then builds the dialog; those fields and the
 * views found while building are shared by the many listeners attached afterwards. A chain of text
 * watchers keeps the read-only payable amount equal to (unit price minus discount) times quantity,
 * and quantity, checkbox and last-price changes re-set the discount text so that the discount
 * watcher redoes that arithmetic. Permissions and AppProperty flags decide which rows are shown or
 * editable, and in GST-deduct mode the rate field drives the price field. The OK button checks
 * quantity, price and minimum selling price before passing a CartParams to addToCart and closing.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pellaro.async.GetOldOrderPrice;
import com.pellaro.async.WebPanelLoginValidation;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.ProductData;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.OrderformImagesAdapter;
import com.pellaro.digitalcatalogue.base.CartManager;
import com.pellaro.digitalcatalogue.base.CartParams;
import com.pellaro.digitalcatalogue.updated.UpdateVoucherActivity;
import com.pellaro.listner.ActionListner;
import com.pellaro.listner.ActionResult;
import com.pellaro.listner.OrderDetailsLister;
import com.pellaro.model.data.QuoteDetail;
import com.plexussquaredc.util.CommonUtils;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-dialog state in instance fields and image state in static fields, so the static image
 * members always refer to the most recently built dialog.
 */
public class UpdateVoucherStockDialog {

    public static final int SELECT_PICTURE = 100;
    public static String mImgPath;
    /**
     * Static handle to the single-image view of the most recently built dialog; loadMainImage
     * writes into it, so it must be assigned before that method runs.
     */
    public static ImageView single_image;
    private DisplayImageOptions options;
    /**
     * Shared Universal Image Loader singleton, used both for the product picture and for the
     * single image.
     */
    public static ImageLoader imageLoader = ImageLoader.getInstance();
    private WebServices wsObj = new WebServices();
    Activity mActivity;
    /**
     * Last price this customer paid for the product, as returned by the server; it is reset to 0
     * before each fetch.
     */
    private double mLastOrderPrice = 0.0;
    String mCustomerId;
    String mPriceType;

    private EditText mRemarksEdt, editText_price, last_price_edt, mFoodTypeEdt, editTextQuantity;
    /**
     * discountsType supplies the discount-type spinner, so its order fixes which position means
     * "%" and which means "Amt"; foodTypeLIst supplies the food-type spinner and starts empty
     * here.
     */
    private ArrayList<String> mImagesList, discountsType, foodTypeLIst;
    private EditText mHeightEdt,mWidthEdt;
    private OrderformImagesAdapter mOrderformImagesAdapter;
    private Spinner discount_type_edt;
    private boolean isFromOrderForm,isFromRemarks;
    private OrderDetailsLister mOrderDetailsLister;
    private CheckBox mLastOrderCheckBox;
    /**
     * Product id used as the key when asking CartManager for the images already attached to this
     * item; it starts at 0.
     */
    private int mPdId = 0;
    /**
     * Quantity text captured when OK is pressed.
     */
    private String qty;
    QuoteDetail mQuoteDetails;
    private ProductData mProductData;

    /**
     * Public entry point: stores every argument in a field before calling showQuantityDialog,
     * because the listeners built there read those fields rather than the parameters.
     */
    public void makeDialog(Activity act, QuoteDetail quoteDetails, String customerId, String priceType, boolean isFromOrderForm, boolean isFromRemarks, OrderDetailsLister orderDetailsLister) {

        // Image options for the product picture: the error drawable stands in while loading, for
        // an empty URI and on failure; results are cached in memory and on disk, fade in over 500
        // ms and decode as RGB_565.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_error).showImageForEmptyUri(R.drawable.ic_error).showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new FadeInBitmapDisplayer(500, true, true, true)).bitmapConfig(Bitmap.Config.RGB_565).build();
        mActivity=act;
        this.isFromOrderForm=isFromOrderForm;
        mQuoteDetails=quoteDetails;
        this.isFromRemarks=isFromRemarks;
        mOrderDetailsLister=orderDetailsLister;
        mCustomerId=customerId;
        mPriceType=priceType;
        showQuantityDialog();

    }

    /**
     * Builds the whole dialog in one pass: finds views, fills them from the quote, attaches
     * listeners, applies permission-based visibility and finally shows it. Listeners are attached
     * after the initial values are set, so those first setText calls do not fire any watcher.
     */
    private void showQuantityDialog() {


        mImagesList = new ArrayList<>();
        // Uses the Material light alert theme from Lollipop on; older platforms fall back to the
        // default dialog theme.
        Dialog quantity_dialog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new Dialog(mActivity, android.R.style.Theme_Material_Light_Dialog_Alert) : new Dialog(mActivity);
        Window window = quantity_dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        // The title feature has to be requested before setContentView, which Android requires to
        // be called first, so this step must stay ahead of the layout being set.
        window = quantity_dialog.getWindow();
        // Remove title bar
        window.requestFeature(Window.FEATURE_NO_TITLE);
        int width = ViewGroup.LayoutParams.MATCH_PARENT; // Full screen width;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width fills the screen while height wraps the content, so the dialog grows with
        // whichever rows stay visible.
        window.setLayout(width, height);
        quantity_dialog.setTitle("Enter Details");
        quantity_dialog.setCancelable(true);
        quantity_dialog.setContentView(R.layout.dialog_update_voucher_quantity);
        final LinearLayout gstLyt = quantity_dialog.findViewById(R.id.gst_lyt);
        final LinearLayout foodTypeLyt = quantity_dialog.findViewById(R.id.food_type_lyt);
        final LinearLayout quantityLyt = quantity_dialog.findViewById(R.id.quantity_lyt);
        final LinearLayout heightWidthLyt = quantity_dialog.findViewById(R.id.height_width_lyt);
        final LinearLayout remarksLyt = quantity_dialog.findViewById(R.id.remarks_lyt);
        final LinearLayout foodTypeSpnLyt = quantity_dialog.findViewById(R.id.food_type_spn_lyt);
        final LinearLayout customerDetailsLyt = quantity_dialog.findViewById(R.id.customer_details_lyt);
        final LinearLayout singleImageLyt = quantity_dialog.findViewById(R.id.single_image_lyt);
        final LinearLayout defaultPriceLyt = quantity_dialog.findViewById(R.id.default_price_lyt);
        final LinearLayout actualServerPriceLyt = quantity_dialog.findViewById(R.id.actual_server_price_lyt);
        final LinearLayout customerNameLyt = quantity_dialog.findViewById(R.id.name_lyt);
        final LinearLayout customerMobileLyt = quantity_dialog.findViewById(R.id.mobile_lyt);
        final LinearLayout customerAddressLyt = quantity_dialog.findViewById(R.id.address_lyt);
        final LinearLayout customerLandLyt = quantity_dialog.findViewById(R.id.landmark_lyt);
        final LinearLayout customerCityLyt = quantity_dialog.findViewById(R.id.city_lyt);
        ImageButton add_single_image_button =  quantity_dialog.findViewById(R.id.add_single_image_btn);
        ImageButton single_image_clear_btn =  quantity_dialog.findViewById(R.id.clear_single_images_button);
        single_image = quantity_dialog.findViewById(R.id.single_image);
        ImageView product_iv =  quantity_dialog.findViewById(R.id.product_iv);
        EditText customerNameEdt =  quantity_dialog.findViewById(R.id.delivery_name_edt);
        EditText customerMobileEdt =  quantity_dialog.findViewById(R.id.delivery_mobile_edt);
        EditText customerAddressEdt =  quantity_dialog.findViewById(R.id.delivery_address_edt);
        EditText customerLandEdt =  quantity_dialog.findViewById(R.id.delivery_landmark_edt);
        EditText customerCityEdt =  quantity_dialog.findViewById(R.id.delivery_city_edt);
        EditText default_price_edt = quantity_dialog.findViewById(R.id.default_price_edt);
        EditText actual_server_price_edt = quantity_dialog.findViewById(R.id.actual_server_price_edt);
        EditText gst_edt = quantity_dialog.findViewById(R.id.gst_edt);
        Spinner food_type_spinner = quantity_dialog.findViewById(R.id.food_type_spn);
        ImageButton clearImagesBtn=quantity_dialog.findViewById(R.id.clear_images_button);
        TextView default_price_title_tv = quantity_dialog.findViewById(R.id.default_price_title_tv);
        TextView actual_server_price_title_tv = quantity_dialog.findViewById(R.id.actual_server_price_title_tv);
        TextView price_title_tv = quantity_dialog.findViewById(R.id.price_title_tv);
        // In GST-deduct mode the editable price row becomes the price excluding GST and the
        // default-price row becomes the "Rate" that the user edits.
        if (AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
            price_title_tv.setText("Excl. Price");
            default_price_title_tv.setText("Rate");
        }
        mFoodTypeEdt= quantity_dialog.findViewById(R.id.food_type_edt);
        mRemarksEdt= quantity_dialog.findViewById(R.id.remarks_edt);
        mHeightEdt= quantity_dialog.findViewById(R.id.height_edt);
        mWidthEdt= quantity_dialog.findViewById(R.id.width_edt);
        // Customer delivery details and the single-image row are hidden up front; nothing later in
        // this method shows them again.
        customerDetailsLyt.setVisibility(View.GONE);
        singleImageLyt.setVisibility(View.GONE);
        // Must follow the assignment of single_image above, since the loading callbacks write into
        // that static field.
        loadMainImage();
        final LinearLayout imageLyt = quantity_dialog.findViewById(R.id.image_lyt);
        final RecyclerView imageRv =  quantity_dialog.findViewById(R.id.image_rv);
        ImageButton addImgBtn=quantity_dialog.findViewById(R.id.add_image_btn);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Seeds the image list with any images the cart already holds for mPdId; a null result
        // leaves the list empty.
        if (CartManager.getInstance().getCartImagesList(mPdId)!=null){
            mImagesList.addAll(CartManager.getInstance().getCartImagesList(mPdId));
        }
        heightWidthLyt.setVisibility(View.GONE);
        quantityLyt.setVisibility(View.VISIBLE);
        imageLyt.setVisibility(View.GONE);
        ImageButton addFoodTypeBtn=quantity_dialog.findViewById(R.id.add_food_type_btn);
        ImageButton addCopyBtn= quantity_dialog.findViewById(R.id.add_copy_btn);
        editTextQuantity =  quantity_dialog.findViewById(R.id.quantity_edt);
        editText_price =  quantity_dialog.findViewById(R.id.price_edt);
        last_price_edt =  quantity_dialog.findViewById(R.id.last_price_edt);
        mLastOrderCheckBox = quantity_dialog.findViewById(R.id.last_order_price_cbx);
        // Restores the last-order-price checkbox from the "last_order_price" preference, which its
        // change listener writes back.
        mLastOrderCheckBox.setChecked(PreferenceManager.getBooleanPreference(UILApplication.getAppContext(), "last_order_price"));
        discount_type_edt =  quantity_dialog.findViewById(R.id.discount_type__edt);
        EditText editText_payable_amount = quantity_dialog.findViewById(R.id.payable_amount_edt);
        AutoCompleteTextView discount_edt =  quantity_dialog.findViewById(R.id.discount_edt);
        foodTypeLIst = new ArrayList<>();
        // Decimal quantities are allowed when either the gross-quantity feature or the
        // quantity-in-double feature is on; otherwise the field takes signed whole numbers.
        if (Util.hasFeatureShow("has_gross_quantity") || UILApplication.getAppFeatures().isShow_quantity_in_double()) {
            editTextQuantity.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        } else {
            editTextQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        ArrayAdapter foodTypeAdapter = new ArrayAdapter(mActivity, R.layout.spinner_item_center, foodTypeLIst);
        food_type_spinner.setAdapter(foodTypeAdapter);

        // Copies the chosen food type into the hidden food-type text field, where the OK handler
        // reads it.
        food_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mFoodTypeEdt.setText(parent.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Hides the product picture when the quote has no image name; otherwise it loads
        // AppProperty.IMAGEPATH followed by that name.
        if (mQuoteDetails.productImage==null || mQuoteDetails.productImage.isEmpty()){
            product_iv.setVisibility(View.GONE);
        }else{
            imageLoader.displayImage(AppProperty.IMAGEPATH + mQuoteDetails.productImage, product_iv, options);
            product_iv.setVisibility(View.VISIBLE);
        }
        addCopyBtn.setVisibility(View.GONE);
        editTextQuantity.setText(String.valueOf(mQuoteDetails.quantity));

        remarksLyt.setVisibility(View.GONE);
        foodTypeLyt.setVisibility(View.GONE);
        // A stored discount containing "%" is treated as a percentage and the sign is dropped, for
        // example "10%" becomes "10"; anything else is a flat amount, and an empty value shows
        // "0".
        if(Util.isNotEmpty(mQuoteDetails.discountStr)) {
            if (mQuoteDetails.discountStr.contains("%")) {
                discount_edt.setText(Util.isNotEmpty(mQuoteDetails.discountStr) ? mQuoteDetails.discountStr.replace("%", "") : "");
                try {
                    // The selection is posted rather than set directly because discountsType and
                    // the spinner's adapter are only filled further down; the posted call runs
                    // after this method has finished, when the list exists.
                    discount_type_edt.post(() -> discount_type_edt.setSelection(discountsType.indexOf("%")));
                } catch (Exception e) {
                }
            } else {
                discount_edt.setText(Util.isNotEmpty(mQuoteDetails.discountStr) ? mQuoteDetails.discountStr : "");
                try {
                    discount_type_edt.post(() -> discount_type_edt.setSelection(discountsType.indexOf("Amt")));
                } catch (Exception e) {
                }
            }
        }else{
            discount_edt.setText("0");
        }
        double price;
        // A positive priceNew overrides price1; a priceNew of 0 or below falls back to price1.
        if (mQuoteDetails.priceNew > 0) {
            price = mQuoteDetails.priceNew;
        } else {
            price = mQuoteDetails.price1;
        }
        // Derives the rate shown in the default-price row from the price and the quote's GST
        // through Util.getPwtPrice.
        double pwtPrice=Util.getPwtPrice(String.valueOf(price), mQuoteDetails.GST);
        editText_price.setText(Util.format(price));
        default_price_edt.setText(Util.format(pwtPrice));
        // Shows the rate for the server's own price1, taken from UpdateVoucherActivity's static
        // map; that map must hold an entry for this quote's pdId, or the lookup gives null and the
        // dereference throws.
        actual_server_price_edt.setText(Util.format(Util.getPwtPrice(String.valueOf(UpdateVoucherActivity.mOrderActualPriceMap.get(mQuoteDetails.pdId).price1), mQuoteDetails.GST)));
        gst_edt.setText(mQuoteDetails.GST);
        editTextQuantity.setSelection(editTextQuantity.getText().length());
        foodTypeLyt.setVisibility(View.GONE);
        foodTypeSpnLyt.setVisibility(View.GONE);
        // An empty or "0" quantity defaults to 1 so that the payable figure and the OK check start
        // from a valid quantity.
        if (editTextQuantity.getText().toString().equalsIgnoreCase("") || editTextQuantity.getText().toString().equalsIgnoreCase("0")) {
            editTextQuantity.setText("1");
        }
        // Watchers are not attached yet, so in GST-deduct mode the payable field is filled by hand
        // here: the rate times the current quantity.
        if(AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER){editText_payable_amount.setText(getPayableAmount(pwtPrice));}
        add_single_image_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Image picking is delegated to the listener with a null argument and 0.
                    mOrderDetailsLister.selectImage(null, 0);
            }
        });
        editTextQuantity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on a non-empty quantity clears it, together with height and width, so
                // typing starts fresh. Clearing fires the quantity watcher, which then shows the
                // bare unit amount. Returning false lets the EditText still take focus and place
                // the cursor.
                if (!editTextQuantity.getText().toString().trim().isEmpty()) {
                    editTextQuantity.setText("");
                    mWidthEdt.setText("");
                    mHeightEdt.setText("");
                }
                return false;
            }
        });
        mHeightEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears the height on touch; the width listener below does the same for width.
                // Returning false keeps the default touch handling.
                if (!mHeightEdt.getText().toString().trim().isEmpty()) {
                    mHeightEdt.setText("");
                }
                return false;
            }
        });
        mWidthEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!mWidthEdt.getText().toString().trim().isEmpty()) {
                    mWidthEdt.setText("");
                }
                return false;
            }
        });

        mWidthEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Both dimensions pass through Util.removeCharactersFromString first. Only when
                // both are non-empty does the quantity become their product rounded up, for
                // example 2.5 by 3 gives 7.5, which becomes 8. A value that still fails to parse
                // is logged and the quantity left as it was.
                String height=Util.removeCharactersFromString(mHeightEdt.getText().toString().trim());
                String width=Util.removeCharactersFromString(mWidthEdt.getText().toString().trim());
                try {
                    if (!height.isEmpty() && !width.isEmpty()) {
                        // quantity is the area, rounded up
                        double h = Double.parseDouble(height.trim());
                        double w = Double.parseDouble(width.trim());
                        double qty = h * w;
                        qty = Math.ceil(qty);

                        editTextQuantity.setText(Util.convertQuantity(String.valueOf(qty)));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mHeightEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same rule as the width watcher, so editing either dimension recomputes the
                // quantity once both are filled.
                String height=Util.removeCharactersFromString(mHeightEdt.getText().toString().trim());
                String width=Util.removeCharactersFromString(mWidthEdt.getText().toString().trim());
                try {
                    if (!height.isEmpty() && !width.isEmpty()) {
                        // quantity is the area, rounded up
                        double h = Double.parseDouble(height.trim());
                        double w = Double.parseDouble(width.trim());
                        double qty = h * w;
                        qty = Math.ceil(qty);

                        editTextQuantity.setText(Util.convertQuantity(String.valueOf(qty)));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Saves the new checkbox state; re-setting the discount then makes the discount watcher
        // switch between the last-order price and the plain price.
        mLastOrderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PreferenceManager.setBooleanPreference(UILApplication.getAppContext(), "last_order_price", isChecked);
                // re-setting the discount recalculates the payable amount
                String discount = discount_edt.getText().toString().trim();
                discount_edt.setText(discount);
            }
        });
        // Switching between "%" and "Amt" recomputes the payable amount. An empty price field
        // counts as 0.
        discount_type_edt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs when the discount type changes. The base is the price field, or the rate in
                // GST-deduct mode, while a percentage is always taken of the price field. For
                // example, with a price of 100, an "Amt" discount of 15 and a quantity of 2, the
                // payable is 170.
                String discountType = (String) parent.getItemAtPosition(position);
                double defaultPrice = editText_price.getText().toString().trim().isEmpty() ? 0 : Double.parseDouble(editText_price.getText().toString().trim());
                double price = default_price_edt.getText().toString().trim().isEmpty() ? 0 : Double.parseDouble(default_price_edt.getText().toString());
                if (AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                    defaultPrice = price;
                }
                // With no discount or no price, the payable falls back to the base times the
                // quantity, which is 0 when the price field is empty.
                if (!discount_edt.getText().toString().isEmpty() && !editText_price.getText().toString().trim().isEmpty()) {
                    String discount = discount_edt.getText().toString().trim();
                    if (!discount.isEmpty()) {
                        double payableAmt;
                        if (discountType.equalsIgnoreCase("%")) {
                            double totalDiscount = (Double.parseDouble(editText_price.getText().toString().trim()) * Double.parseDouble(discount)) / 100;
                            payableAmt = (defaultPrice - totalDiscount);
                            editText_payable_amount.setText(getPayableAmount(payableAmt));
                        } else {
                            payableAmt = defaultPrice - Double.parseDouble(discount);
                            editText_payable_amount.setText(getPayableAmount(payableAmt));
                        }
                    } else {
                        editText_payable_amount.setText(getPayableAmount(defaultPrice));
                    }
                } else {
                    editText_payable_amount.setText(getPayableAmount(defaultPrice));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Fixed suggestions offered by the discount field's drop-down.
        ArrayList<String> discountSuggestions = new ArrayList<String>();

        discountSuggestions.add("5");
        discountSuggestions.add("10");
        discountSuggestions.add("15");
        discountSuggestions.add("20");
        discountSuggestions.add("25");
        discountSuggestions.add("30");
        discountsType = new ArrayList<>();
        discountsType.add("%");
        discountsType.add("Amt");
        // For the Cherry CA demo, "Amt" is placed first so it becomes the default selection, and
        // the type spinner is locked so it cannot be changed.
        if (Util.isCherryCADemo()) {
            discountsType.clear();
            discountsType.add("Amt");
            discountsType.add("%");
            discount_type_edt.setEnabled(false);
            discount_type_edt.setClickable(false);
        }
        discount_edt.setAdapter(new ArrayAdapter<String>(mActivity, R.layout.simple_list_item_1_for_spinner, discountSuggestions));
        ArrayAdapter discountTypeAdapter = new ArrayAdapter(mActivity, R.layout.simple_list_item_1_for_spinner, discountsType);
        discount_type_edt.setAdapter(discountTypeAdapter);
        discount_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                discount_edt.showDropDown();
                return false;
            }
        });
        final LinearLayout discount_lyt = quantity_dialog.findViewById(R.id.discount_lyt);
        final LinearLayout price_lyt = quantity_dialog.findViewById(R.id.price_lyt);
        final LinearLayout payable_amount_lyt = quantity_dialog.findViewById(R.id.payable_amount_lyt);
        // Central payable calculation, which other listeners trigger by re-setting the discount
        // text.
        discount_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double totalPrice;
                // The last-order price is used only when it is non-empty, greater than 0 and the
                // checkbox is ticked. In that case a percentage is taken of the last price itself;
                // for example, a last price of 80 with 10% off and a quantity of 2 gives 144.
                if (!last_price_edt.getText().toString().trim().isEmpty()) {
                    if (Double.parseDouble(last_price_edt.getText().toString().trim()) > 0 && mLastOrderCheckBox.isChecked()) {
                        if (s != null && !s.toString().isEmpty()) {
                            if (!last_price_edt.getText().toString().trim().isEmpty()) {
                                String discount = s.toString().trim();
                                if (!discount.isEmpty()) {
                                    if (discount_type_edt.getSelectedItem().toString().equalsIgnoreCase("%")) {
                                        double totalDiscount = (Double.parseDouble(last_price_edt.getText().toString().trim()) * Double.parseDouble(discount)) / 100;
                                        totalPrice = Double.parseDouble(last_price_edt.getText().toString().trim()) - totalDiscount;
                                        editText_payable_amount.setText(getPayableAmount(totalPrice));
                                    } else {
                                        double totalDiscount = Double.parseDouble(discount);
                                        totalPrice = Double.parseDouble(last_price_edt.getText().toString().trim()) - totalDiscount;
                                        editText_payable_amount.setText(getPayableAmount(totalPrice));
                                    }
                                } else {
                                    editText_payable_amount.setText(last_price_edt.getText().toString().trim());
                                }
                            } else {
                                editText_payable_amount.setText(last_price_edt.getText().toString().trim());
                            }
                        } else {
                            // An empty discount with the last price in effect gives the last price
                            // times the quantity.
                            editText_payable_amount.setText(getPayableAmount(Double.parseDouble(last_price_edt.getText().toString().trim())));
                        }

                    } else {
                        // An empty price field counts as 0.
                        double defaultPrice = editText_price.getText().toString().trim().isEmpty() ? 0 : Double.parseDouble(editText_price.getText().toString().trim());
                        double price = default_price_edt.getText().toString().trim().isEmpty() ? 0 : Double.parseDouble(default_price_edt.getText().toString());
                        if (AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                            defaultPrice = price;
                        }
                        if (!editText_price.getText().toString().trim().isEmpty()) {
                            String discount = s.toString().trim();
                            if (!discount.isEmpty()) {
                                if (discount_type_edt.getSelectedItem().toString().equalsIgnoreCase("%")) {
                                    // As in the other watchers, the percentage is taken of the
                                    // price field, the GST-excluded price in GST-deduct mode. For
                                    // example, 10% of 250 leaves 225 per unit.
                                    double totalDiscount = (Double.parseDouble(discount) * Double.parseDouble(editText_price.getText().toString().trim())) / 100;
                                    totalPrice = defaultPrice - totalDiscount;
                                    editText_payable_amount.setText(getPayableAmount(totalPrice));
                                } else {
                                    double totalDiscount = Double.parseDouble(discount);
                                    totalPrice = defaultPrice - totalDiscount;
                                    editText_payable_amount.setText(getPayableAmount(totalPrice));
                                }
                            } else {
                                editText_payable_amount.setText(getPayableAmount(defaultPrice));
                            }
                        } else {
                            editText_payable_amount.setText(getPayableAmount(defaultPrice));
                        }
                    }
                } else {
                    // With no last price, the same price-based rule as the branch above applies:
                    // the base is the price field, or the rate in GST-deduct mode, and an "Amt"
                    // discount is subtracted flat, for example 250 minus 20 at a quantity of 3
                    // gives 690.
                    double defaultPrice = editText_price.getText().toString().trim().isEmpty() ? 0 : Double.parseDouble(editText_price.getText().toString().trim());
                    double price = default_price_edt.getText().toString().trim().isEmpty() ? 0 : Double.parseDouble(default_price_edt.getText().toString());
                    if (AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                        defaultPrice = price;
                    }
                    if (!editText_price.getText().toString().trim().isEmpty()) {
                        String discount = s.toString().trim();
                        if (!discount.isEmpty()) {
                            if (discount_type_edt.getSelectedItem().toString().equalsIgnoreCase("%")) {
                                double totalDiscount = (Double.parseDouble(discount) * Double.parseDouble(editText_price.getText().toString().trim())) / 100;
                                totalPrice = defaultPrice - totalDiscount;
                                editText_payable_amount.setText(getPayableAmount(totalPrice));
                            } else {
                                double totalDiscount = Double.parseDouble(discount);
                                totalPrice = defaultPrice - totalDiscount;
                                editText_payable_amount.setText(getPayableAmount(totalPrice));
                            }
                        } else {
                            editText_payable_amount.setText(getPayableAmount(defaultPrice));
                        }
                    } else {
                        editText_payable_amount.setText(getPayableAmount(defaultPrice));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        // The plain price drives the payable only outside GST-deduct mode and only while the
        // last-order price is not in effect; otherwise this watcher does nothing.
        editText_price.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                double totalPrice;
                if (!AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                    if (last_price_edt.getText().toString().trim().isEmpty() || !(Double.parseDouble(last_price_edt.getText().toString().trim()) > 0) || !mLastOrderCheckBox.isChecked()) {
                        if (s != null && !s.toString().isEmpty()) {
                            if (!editText_price.getText().toString().trim().isEmpty()) {
                                String discount = discount_edt.getText().toString().trim();
                                if (!discount.isEmpty()) {
                                    if (discount_type_edt.getSelectedItem().toString().equalsIgnoreCase("%")) {
                                        // For example, a price of 200 with 5% off and a quantity
                                        // of 1 gives 190; a price emptied by the user yields a
                                        // payable of 0.
                                        double totalDiscount = (Double.parseDouble(editText_price.getText().toString().trim()) * Double.parseDouble(discount)) / 100;
                                        totalPrice = Double.parseDouble(editText_price.getText().toString().trim()) - totalDiscount;
                                        editText_payable_amount.setText(getPayableAmount(totalPrice));
                                    } else {
                                        double totalDiscount = Double.parseDouble(discount);
                                        totalPrice = Double.parseDouble(editText_price.getText().toString().trim()) - totalDiscount;
                                        editText_payable_amount.setText(getPayableAmount(totalPrice));
                                    }
                                } else {
                                    editText_payable_amount.setText(getPayableAmount(Double.parseDouble(editText_price.getText().toString().trim())));
                                }
                            } else {
                                editText_payable_amount.setText(getPayableAmount(0));
                            }
                        } else {
                            editText_payable_amount.setText(getPayableAmount(0));
                        }

                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }

        });
        // Only active in GST-deduct mode. Each change to the rate rewrites the price field with
        // the GST-excluded value from CommonUtils.deductGSTOnPriceDiscount; the price watcher
        // ignores that write in this mode.
        default_price_edt.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                double totalPrice;
                if (AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                    if (s != null && !s.toString().isEmpty() && !default_price_edt.getText().toString().trim().isEmpty()) {
                        double actualPrice = CommonUtils.deductGSTOnPriceDiscount(Double.parseDouble(default_price_edt.getText().toString()), gst_edt.getText().toString());
                        double rate = Double.parseDouble(default_price_edt.getText().toString());
                        editText_price.setText(Util.format(actualPrice));
                        String discount = discount_edt.getText().toString().trim();
                        if (!discount.isEmpty()) {
                            // The discount is subtracted from the rate, while a percentage is
                            // taken of the GST-excluded price. For example, if the excluded price
                            // comes out at 100 and the rate is 118, 10% off leaves 108 per unit.
                            if (discount_type_edt.getSelectedItem().toString().equalsIgnoreCase("%")) {
                                double totalDiscount = (actualPrice * Double.parseDouble(discount)) / 100;
                                totalPrice = rate - totalDiscount;
                                editText_payable_amount.setText(getPayableAmount(totalPrice));
                            } else {
                                double totalDiscount = Double.parseDouble(discount);
                                totalPrice = rate - totalDiscount;
                                editText_payable_amount.setText(getPayableAmount(totalPrice));
                            }
                        } else {
                            editText_payable_amount.setText(getPayableAmount(rate));
                        }
                    } else {
                        // An emptied rate sets the payable to 0.
                        editText_payable_amount.setText(getPayableAmount(0));
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }

        });
        last_price_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double totalPrice;
                // While the last price is in effect, it drives the payable directly. For example,
                // a last price of 80 with an "Amt" discount of 5 and a quantity of 4 gives 300.
                if (!last_price_edt.getText().toString().trim().isEmpty() && Double.parseDouble(last_price_edt.getText().toString().trim()) > 0 && mLastOrderCheckBox.isChecked()) {
                    if (s != null && !s.toString().isEmpty()) {
                        if (!last_price_edt.getText().toString().trim().isEmpty()) {
                            String discount = discount_edt.getText().toString().trim();
                            if (!discount.isEmpty()) {
                                if (discount_type_edt.getSelectedItem().toString().equalsIgnoreCase("%")) {
                                    double totalDiscount = (Double.parseDouble(last_price_edt.getText().toString().trim()) * Double.parseDouble(discount)) / 100;
                                    totalPrice = Double.parseDouble(last_price_edt.getText().toString().trim()) - totalDiscount;
                                    editText_payable_amount.setText(getPayableAmount(totalPrice));
                                } else {
                                    double totalDiscount = Double.parseDouble(discount);
                                    totalPrice = Double.parseDouble(last_price_edt.getText().toString().trim()) - totalDiscount;
                                    editText_payable_amount.setText(getPayableAmount(totalPrice));
                                }
                            } else {
                                editText_payable_amount.setText(getPayableAmount(Double.parseDouble(last_price_edt.getText().toString().trim())));
                            }
                        } else {
                            editText_payable_amount.setText(last_price_edt.getText().toString().trim());
                        }
                    } else {
                        editText_payable_amount.setText(last_price_edt.getText().toString().trim());
                    }

                } else {
                    // Otherwise re-setting the discount recalculates the payable amount from the price.
                    discount_edt.setText(discount_edt.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A quantity change recomputes the payable amount: re-setting the discount recalculates it
        // from the price in use, with the discount.
        editTextQuantity.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                    if (s.length() > 0) {
                        discount_edt.setText(discount_edt.getText().toString().trim());
                    } else {
                        discount_edt.setText(discount_edt.getText().toString().trim());
                    }

                } else {
                    if (s.length() > 0) {

                        discount_edt.setText(discount_edt.getText().toString().trim());
                    } else {
                        discount_edt.setText(discount_edt.getText().toString().trim());
                    }
                }


            }

            public void afterTextChanged(Editable s) {
            }
        });

        // With custom-discount permission and prices shown, the discount, price and GST rows are
        // hidden and the payable row shown; the rate and server-price rows appear only in
        // GST-deduct mode.
        if (Util.hasUserPermission(UILApplication.getAppContext().getString(R.string.CUSTOM_DISCOUNT)) && AppProperty.showPrice) {
            discount_lyt.setVisibility(View.GONE);
            price_lyt.setVisibility(View.GONE);
            gstLyt.setVisibility(View.GONE);
            defaultPriceLyt.setVisibility(AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER ? View.VISIBLE : View.GONE);
            actualServerPriceLyt.setVisibility(AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER ? View.VISIBLE : View.GONE);
            payable_amount_lyt.setVisibility(View.VISIBLE);
        }
        // Custom-price permission hides the same input rows. The last-order price controls appear
        // only when permission "61" is in the user's permission list.
        if (Util.hasUserPermission(UILApplication.getAppContext().getString(R.string.CUSTOM_PRICE)) && AppProperty.showPrice) {
            price_lyt.setVisibility(View.GONE);
            defaultPriceLyt.setVisibility(AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER ? View.VISIBLE : View.GONE);
            actualServerPriceLyt.setVisibility(AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER ? View.VISIBLE : View.GONE);
            gstLyt.setVisibility(View.GONE);
            discount_lyt.setVisibility(View.GONE);
            if (AppProperty.user_permissions_list.contains("61")) {
                last_price_edt.setVisibility(View.VISIBLE);
                mLastOrderCheckBox.setVisibility(View.VISIBLE);
                // The last price is fetched only when the device is online and a customer id was
                // supplied.
                if (wsObj.isOnline() && mCustomerId!=null) {

                    mLastOrderPrice = 0;
                    if (mQuoteDetails != null) {
                        // Two requests run in sequence: a web-panel login validation, and on its
                        // success the old-price lookup for this customer, product id and price
                        // type.
                        new WebPanelLoginValidation(new ActionListner() {
                            @Override
                            public void onSuccess(JsonObject result) {
                                Util.removeProgressDialog();
                                new GetOldOrderPrice(new ActionResult() {
                                    @Override
                                    public void onResult(String response) {
                                        if (!response.isEmpty()) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(response);
                                                // A response without a "status" key counts as
                                                // failed; only "success" updates the last price.
                                                String status = jsonObject.has("status") ? jsonObject.getString("status") : "failed";
                                                if (status.equalsIgnoreCase("success")) {
                                                    mLastOrderPrice = jsonObject.getDouble("lastprice");
                                                    // The fetched price is written only if the field is
                                                    // still visible and the value is not negative;
                                                    // writing it fires the last-price watcher, which
                                                    // recomputes the payable.
                                                    if (last_price_edt != null && last_price_edt.getVisibility() == View.VISIBLE && mLastOrderPrice >= 0) {
                                                        last_price_edt.setText(Util.format(mLastOrderPrice));
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).execute(mCustomerId, String.valueOf(mQuoteDetails.pdId), mPriceType);
                            }

                            @Override
                            public void onResult() {

                            }
                        }).execute();
                    }
                }
            } else {
                last_price_edt.setVisibility(View.GONE);
                mLastOrderCheckBox.setVisibility(View.GONE);
            }
            if (!Util.hasUserPermission(UILApplication.getAppContext().getString(R.string.CUSTOM_PRICE))) {
                editText_price.setClickable(false);
                editText_price.setEnabled(false);
                last_price_edt.setClickable(false);
                last_price_edt.setEnabled(false);
            }
            if (!Util.hasUserPermission(UILApplication.getAppContext().getString(R.string.CUSTOM_DISCOUNT))) {
                discount_edt.setClickable(false);
                discount_edt.setEnabled(false);
                discount_type_edt.setClickable(false);
                discount_type_edt.setEnabled(false);
            }
        }
        // Without custom-price permission the price, payable and last-price fields are read-only.
        if (!Util.hasUserPermission(UILApplication.getAppContext().getString(R.string.CUSTOM_PRICE))) {
            editText_price.setClickable(false);
            editText_price.setEnabled(false);
            editText_payable_amount.setClickable(false);
            editText_payable_amount.setEnabled(false);
            last_price_edt.setClickable(false);
            last_price_edt.setEnabled(false);
        }
        // Without custom-discount permission neither the discount value nor its type can be
        // changed.
        if (!Util.hasUserPermission(UILApplication.getAppContext().getString(R.string.CUSTOM_DISCOUNT))) {
            discount_edt.setClickable(false);
            discount_edt.setEnabled(false);
            discount_type_edt.setClickable(false);
            discount_type_edt.setEnabled(false);
        }
        // In GST-deduct mode the price field is derived from the rate, so it is locked against
        // direct editing.
        if (AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
            editText_price.setEnabled(false);

        }
        // The payable amount is always computed, never typed, whatever the permissions.
        editText_payable_amount.setEnabled(false);
        editText_payable_amount.setClickable(false);
        final Button ok_quantity_button=quantity_dialog.findViewById(R.id.ok_quantity_btn);
        ImageButton float_plus_button=quantity_dialog.findViewById(R.id.float_plus);
        ImageButton float_minus_button=quantity_dialog.findViewById(R.id.float_minus);
        TextView tv_prodcode = quantity_dialog.findViewById(R.id.tv_prodcode);
        TextView tv_stock = quantity_dialog.findViewById(R.id.tv_stock);
        LinearLayout stock_lyt = quantity_dialog.findViewById(R.id.stock_lyt);
        TextView tv_prodname = quantity_dialog.findViewById(R.id.tv_prodname);

        ViewGroup parent = quantity_dialog.findViewById(R.id.parent);
        // Loads the typeface from the asset path in AppProperty.fontStyle and applies it to every
        // view under the dialog's root.
        Typeface font = Typeface.createFromAsset(mActivity.getAssets(), AppProperty.fontStyle);
        WebServices webservice = new WebServices();
        webservice.setFont(parent, font);
        if (mQuoteDetails != null) {

            tv_prodcode.setText(mQuoteDetails.itemCode.trim());
            tv_prodname.setText(mQuoteDetails.productName.trim());
            // The stock line is shown only when buyer stock visibility is "true", the grid-stock
            // feature is on, stock is shown as "qty", the stock-module login is enabled and
            // product data is present.
            if (AppProperty.buyerStockVisibility.equalsIgnoreCase("true")) {
                if (UILApplication.getAppFeatures().isShow_stock_on_grid()) {
                    if (AppProperty.showStockIn.equalsIgnoreCase("qty")) {
                        if (ClientConfig.enablestockModuleLogin && mProductData!=null) {
                            stock_lyt.setVisibility(View.VISIBLE);
                            tv_stock.setText(String.format("Stock : %s", mProductData.getAvailableStock()));
                        }
                    }
                }

            }
        }

        // Touching a discount of 0 or less clears it so a new value can be typed; a positive
        // discount is kept. Returning false keeps normal focus handling.
        discount_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!discount_edt.getText().toString().trim().isEmpty()) {
                    if (Double.parseDouble(discount_edt.getText().toString().trim()) <= 0)
                        discount_edt.setText("");
                }


                return false;
            }
        });

        // Same rule for the price field: a price of 0 or less is cleared on touch.
        editText_price.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!editText_price.getText().toString().trim().isEmpty()) {
                    if (Double.parseDouble(editText_price.getText().toString().trim()) <= 0)
                        editText_price.setText("");
                }


                return false;
            }
        });
        // Same rule for the last-order price field.
        last_price_edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!last_price_edt.getText().toString().trim().isEmpty()) {
                    if (Double.parseDouble(last_price_edt.getText().toString().trim()) <= 0)
                        last_price_edt.setText("");
                }


                return false;
            }
        });
        // Validates and submits the line. The dialog closes only on success, so any rejected value
        // leaves it open for correction.
        ok_quantity_button.setOnClickListener(view -> {
            String priceEnteredByUser;
            qty = editTextQuantity.getText().toString().trim();
            // A positive last-order price wins over the plain price whenever the checkbox is
            // ticked, as in the payable watchers.
            if (!last_price_edt.getText().toString().trim().isEmpty() && Double.parseDouble(last_price_edt.getText().toString().trim()) > 0 && mLastOrderCheckBox.isChecked()) {
                priceEnteredByUser = last_price_edt.getText().toString().trim();
            } else {
                priceEnteredByUser = editText_price.getText().toString().trim();
            }
            String discount = discount_edt.getText().toString().trim();
            String discountType = discount_type_edt.getSelectedItem().toString();
            String foodtype = mFoodTypeEdt.getText().toString().trim();
            String remarks = mRemarksEdt.getText().toString().trim();
            String heightStr = mHeightEdt.getText().toString().trim();
            String widthStr = mWidthEdt.getText().toString().trim();
            heightStr=Util.removeCharactersFromString(heightStr);
            widthStr=Util.removeCharactersFromString(widthStr);
            // A blank discount becomes "0" only while the discount row is visible; with the row
            // hidden it is passed on as typed.
            if (discount.isEmpty() && discount_lyt.getVisibility() == View.VISIBLE) {
                discount = "0";
            }

            try {
                // The quantity must be non-empty and greater than 0, and the price may be empty
                // only when its row is hidden.
                if (!qty.isEmpty()) {
                    if (!(Double.parseDouble(qty) <= 0)) {
                        if (!priceEnteredByUser.isEmpty() || price_lyt.getVisibility() != View.VISIBLE) {

                            // The product JSON stored on the quote is parsed only to look up its
                            // minimum selling price among the additional details.
                            Product product = new Gson().fromJson(mQuoteDetails.productJson, Product.class);
                            String priceStr =  editText_price.getText().toString();
                            // The minimum-price check uses the price field, or the rate in
                            // GST-deduct mode, not the last-order price chosen above. For example,
                            // a price of 200 with 10% off gives 180, which is rejected against a
                            // minimum of 190.
                            if(AppProperty.DEDUCT_GST_WHILE_CREATING_ORDER) {
                                priceStr = default_price_edt.getText().toString();
                            }
                            // the discounted price may not fall below the minimum selling price
                            String msp = Util.getMSP(product.getAdditionalDetails(),UILApplication.getAppContext().getString(R.string.price_title_msp));
                            if(Util.isNotEmpty(msp)){
                                double mspPrice = Double.parseDouble(msp);
                                if(Util.isNotEmpty(priceStr)) {
                                   double priceDouble = Double.parseDouble(priceStr);
                                    // A "%" discount is a share of the price field, as in the
                                    // payable watchers; an "Amt" discount is flat. For example, a
                                    // price of 120 with a discount of 30 against a minimum of 100
                                    // gives 90, which is below 100, so it is rejected.
                                    if (priceDouble - (Util.isNotEmpty(discount) ? Double.parseDouble(discount) * (discountType.equalsIgnoreCase("%") ? Double.parseDouble(editText_price.getText().toString()) / 100 : 1) : 0) < mspPrice) {
                                        Util.showToast("Invalid discount");
                                        return;
                                    }
                                }
                            }

                            // Carries the quantity, the chosen price string, the discount and its
                            // type to the listener, which does the actual cart update.
                            CartParams cartParams = new CartParams();
                            cartParams.setQuantity(Double.parseDouble(qty));
                            cartParams.setmPrice(priceEnteredByUser);
                            cartParams.setDiscount(discount);
                            cartParams.setDiscountType(discountType);
                            cartParams.setQuantity(Double.parseDouble(qty));
                            mOrderDetailsLister.addToCart(cartParams);

                            quantity_dialog.dismiss();
                        } else {
                            wsObj.displayMessage(editTextQuantity, "Invalid Price", 0);
                        }

                    } else {
                        wsObj.displayMessage(editTextQuantity, "Invalid Quantity", 0);
                    }

                } else
                    wsObj.displayMessage(editTextQuantity, "Invalid Quantity", 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        float_plus_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds 1 to the current quantity, so decimal quantities keep their fraction, for
                // example 2.5 becomes 3.5; String.format gives a text such as "3.5" that
                // Util.convertQuantity then formats.
                String value = editTextQuantity.getText().toString();
                // An empty quantity (or a lone "-" or ".") is first set to 1 and then incremented,
                // so the first press shows 2.
                if (!value.matches(".*\\d.*"))
                    editTextQuantity.setText("1");
                double increment = Double.parseDouble(editTextQuantity.getText().toString());
                increment++;

                if (0 < increment) {
                    editTextQuantity.setText(Util.convertQuantity(String.format("%s", increment)));
                    editTextQuantity.setSelection(editTextQuantity.getText().length());
                }


            }


        });


        float_minus_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the plus button, a quantity without a digit is first set to 1.
                String value = editTextQuantity.getText().toString();
                if (!value.matches(".*\\d.*"))
                    editTextQuantity.setText("1");
                // Subtracts 1, but only a result above 0 is written back; for example 1 stays 1,
                // and 2.5 becomes 1.5.
                Double decrement = Double.parseDouble(editTextQuantity.getText().toString());
                decrement--;
                if (0 < decrement) {
                    editTextQuantity.setText(Util.convertQuantity(String.format("%s", decrement)));
                    editTextQuantity.setSelection(editTextQuantity.getText().length());
                }
            }
        });
        // Shown only after every listener and visibility rule is in place, so the user never sees
        // the fields in an intermediate state.
        quantity_dialog.show();
    }

    /**
     * Multiplies a unit amount by the current quantity and formats it. For example, 50 × 3 gives
     * 150. An empty quantity, or one still without a digit (a lone "-" or "."), returns the unit
     * amount unchanged.
     */
    private String getPayableAmount(double payableAmt) {
        return Util.format(editTextQuantity.getText().toString().trim().matches(".*\\d.*") ? (payableAmt * Double.parseDouble(editTextQuantity.getText().toString().trim())) : payableAmt);
    }

    /**
     * Loads the image at mImgPath into the shared single_image view; a failed load or a null
     * bitmap shows the error drawable instead. The listener writes to the static field, so
     * whichever dialog last assigned single_image receives the result.
     */
    public static void loadMainImage() {
        imageLoader.loadImage("file://" + mImgPath, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                single_image.setImageResource(R.drawable.ic_error);

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    single_image.setImageBitmap(loadedImage);
                } else {
                    single_image.setImageResource(R.drawable.ic_error);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

}
