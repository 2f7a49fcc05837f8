/*
 * Shows a dialog that asks for a quantity of a product, with optional variant details, and hands
 * the entered number to a listener. newInstance stores the product, variant and listener in static
 * fields, which onCreateDialog reads later, so newInstance must run before the dialog is built,
 * and the most recent call decides what every instance shows. onCreateDialog inflates a data-bound
 * layout and shows the name, item code, stock and image only when they are present. The plus and
 * minus buttons step the quantity field by the product's multiplexer. Submit sends a positive
 * value to onPositive and cancel calls onNegative; both then close the dialog.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.ProductData;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.databinding.DialogQtyBinding;
import com.plexussquaredc.util.Util;

import java.util.Objects;

public class OnlyQuantityDialog extends DialogFragment {
    private Dialog dialogSelection;
    /**
     * Static, so it is shared by all instances and filled only by newInstance; it stays null when
     * no variant is passed, which hides all variant rows.
     */
    private static ProductData mVariant = null;
    private static Product mProduct;
    /**
     * Assigned in newInstance; displayImage on this singleton needs it to have been initialised
     * with a configuration.
     */
    public static ImageLoader imageLoader;
    private static DisplayImageOptions options;

    /**
     * The Bundle stays empty, so nothing is restored from arguments; a second call before the
     * first dialog is built replaces its product, variant and listener.
     */
    public static OnlyQuantityDialog newInstance(Product product,ProductData variant, DialogDissmissListener myListener){
        OnlyQuantityDialog mDialog = new OnlyQuantityDialog();
        Bundle args = new Bundle();
        mProduct=product;
        mVariant = variant;
        mDialogDissmissListener=myListener;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_error)
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(500, true, true, true))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        imageLoader = ImageLoader.getInstance();
        mDialog.setArguments(args);
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment builds its dialog in onCreateDialog before this runs, so getDialog()
        // returns that dialog; only the window background is changed, and the content is the one
        // set by setContentView.
        Dialog dialog = getDialog();
        if (dialog != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window).setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogQtyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_qty, null, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogSelection = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialogSelection = new Dialog(getActivity());
        }
        // Full width, with the height following the content.
        dialogSelection.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Window features must be requested before setContentView, which follows a few lines
        // below.
        dialogSelection.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSelection.setTitle("Enter Quantity");
        dialogSelection.setCancelable(true);
        dialogSelection.setContentView(binding.getRoot());
        WebServices wsObj = new WebServices();
        wsObj.setFont(binding.parent);

        binding.negativeButton.setText(getString(R.string.cancel));
        binding.positiveButton.setText(getString(R.string.submit));

        // mProduct must be non-null here and in the plus/minus handlers. Only mVariant is checked
        // for null below; recreated after process death, with no product, the dialog closes itself.
        if (mProduct == null) {
            dismiss();
            return dialogSelection;
        }
        // Without a name the row keeps whatever visibility the layout gives it.
        if (Util.isNotNullEmptyCheck(mProduct.getName())) {
            binding.tvProdname.setText(mProduct.getName());
            binding.productNameLyt.setVisibility(View.VISIBLE);
        }
        if (mVariant!=null) {
                if (Util.isNotNullEmptyCheck (mVariant.getItemCode())) {
                    binding.tvProdcode.setText (mVariant.getItemCode ());
                    binding.itemCodeLyt.setVisibility (View.VISIBLE);
                }
                // The stock count appears only when the stock module is on and both properties
                // hold these exact words, case aside.
                if (ClientConfig.enablestockModuleLogin &&
                        AppProperty.buyerStockVisibility.equalsIgnoreCase ("true") &&
                        AppProperty.showStockIn.equalsIgnoreCase ("qty")) {
                    binding.stockTv.setText (String.valueOf (mVariant.getAvailableStock ()));
                    binding.stockLyt.setVisibility (View.VISIBLE);
                }
                // The image view is hidden outright when there is no URL, so no placeholder takes
                // up space.
                if (Util.isNotNullEmptyCheck (mVariant.getImageUrl ())) {
                    imageLoader.displayImage (mVariant.getImageUrl (), binding.productIv);
                    binding.productIv.setVisibility (View.VISIBLE);
                } else {
                    binding.productIv.setVisibility (View.GONE);
                }
            }

        binding.positiveButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {

                // An empty field, zero, a negative value or text that is not a number is rejected.
                if (Util.isNotNullEmptyCheck (binding.quantityEdt.getText ().toString ().trim ()) &&
                        Util.parseNumber (binding.quantityEdt.getText ().toString ().trim ()) > 0) {
                    // The same trimmed text that passed the check is parsed again, so "2.5"
                    // reaches onPositive as 2.5; the listener is called before dismiss.
                    mDialogDissmissListener.onPositive (Double.parseDouble (binding.quantityEdt.getText ().toString ().trim ()));
                    dismiss ();
                } else {
                    Util.showToast ("Invalid quantity");
                }
            }
        });
        binding.negativeButton.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                mDialogDissmissListener.onNegative ();
                dismiss ();
            }
        });
        binding.floatPlus.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // An empty field counts as 1 before stepping, so with a multiplexer of 1 or less
                // one tap shows 2.
                if (binding.quantityEdt.getText ().toString ().equals ("")) {
                    binding.quantityEdt.setText ("1");
                }
                double quantity = Util.parseNumber (binding.quantityEdt.getText ().toString ());
                double newQuantity;
                // With a multiplexer of 6, 12 becomes 18; a value off the multiple goes to
                // Util.getNextRoundUp instead of adding a full step.
                if (mProduct.getMultiplexer () > 1) {
                    if (quantity % (mProduct.getMultiplexer ()) > 0) {
                        newQuantity = Util.getNextRoundUp (quantity, mProduct.getMultiplexer ());
                    } else {
                        newQuantity = (quantity + mProduct.getMultiplexer ());
                    }
                } else {
                    newQuantity = (quantity + 1);
                }
                // The field is left untouched when the result is not positive.
                if (newQuantity > 0) {
                    // String.format gives the double's text, such as 18.0, which
                    // Util.convertQuantity turns into what the field shows; the cursor is then
                    // moved to the end.
                    binding.quantityEdt.setText (Util.convertQuantity (String.format ("%s", newQuantity)));
                    binding.quantityEdt.setSelection (binding.quantityEdt.getText ().length ());
                }
            }
        });

        binding.floatMinus.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                if (binding.quantityEdt.getText ().toString ().equals ("")) {
                    binding.quantityEdt.setText ("1");
                }
                double quantity = Util.parseNumber (binding.quantityEdt.getText ().toString ());
                double newQuantity;
                // An off-multiple value is first rounded with getNextRoundUp and then one step is
                // taken off. With a multiplexer of 6, 12 becomes 6, and 6 gives 0, which the guard
                // below rejects, so minus never goes below one step.
                if (mProduct.getMultiplexer () > 1) {
                    if (quantity % (mProduct.getMultiplexer ()) > 0) {
                        quantity = Util.getNextRoundUp (quantity, mProduct.getMultiplexer ());
                    }
                    newQuantity = (quantity - mProduct.getMultiplexer ());
                } else {
                    newQuantity = (quantity - 1);
                }
                // With a step of 1, a value of 1 gives 0 and stays 1; an empty field ends up
                // showing 1.
                if (newQuantity > 0) {
                    binding.quantityEdt.setText (Util.convertQuantity (String.format ("%s", newQuantity)));
                    binding.quantityEdt.setSelection (binding.quantityEdt.getText ().length ());
                }
            }
        });

        return dialogSelection;
    }

    /**
     * Set only by newInstance and shared by every instance; submit and cancel both call it.
     */
    public static DialogDissmissListener mDialogDissmissListener;

    /**
     * Closing with back press ends the dialog without calling either method.
     */
    public interface DialogDissmissListener {
        void onPositive(double qty);

        void onNegative();

    }
}
