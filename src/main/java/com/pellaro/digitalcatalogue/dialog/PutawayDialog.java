/*
 * Shows a dialog for putting one stock pick item away in a godown and rack, either updating an
 * existing entry (only quantity editable, scanner shown) or adding a new one (stock, batch, expiry
 * and quantity editable). newInstance stores the item, mode, listener and image options in static
 * fields, and onCreateDialog reads them to fill the bound layout, so newInstance must run before
 * the dialog is shown. The scanner icon checks camera permission and launches
 * StockScannerActivity; onActivityResult passes the returned barcode to getGodownData, which asks
 * the server for godown and rack and writes them into the fields and the shared item. The add
 * button copies the fields into that same item and hands it to the listener, while cancel hands it
 * null.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.GodwonRack;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.activity.StockScannerActivity;
import com.pellaro.digitalcatalogue.databinding.DialogPutawayBinding;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.plexussquaredc.util.Util;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PutawayDialog extends DialogFragment {

    /**
     * Mode, listener, item and image options are static, so every instance shares them and each
     * newInstance call overwrites the values set by the previous one.
     */
    private static boolean mIsUpdate = false;
    private static dialogOnClickListener myListener;
    private static StockPickList mStockPickList;
    private ProgressBar mIndicator;
    /**
     * One request code serves both the camera permission request and the scanner activity result.
     */
    private static final int REQUEST_CAMERA  = 3000;
    /**
     * Used here for the online check before the godown lookup.
     */
    private WebServices webServices = new WebServices();
    private DialogPutawayBinding binding;
    private static DisplayImageOptions mDisplayOpns;

    public PutawayDialog() {
    }

    /**
     * The passed StockPickList is edited in place by the add button, so the caller sees the
     * changes even before onSubmit fires. With no item (null, or statics gone after process death)
     * the dialog closes itself.
     */
    public static PutawayDialog newInstance(boolean isUpdate, StockPickList stockPickList, final dialogOnClickListener listener) {
        PutawayDialog putawayDialog = new PutawayDialog();
        Bundle args = new Bundle();
        myListener = listener;
        mIsUpdate = isUpdate;
        mStockPickList = stockPickList;
        // The arguments bundle stays empty; all state lives in the statics, which is why a
        // recreated dialog finds no item.
        putawayDialog.setArguments(args);

        // Rebuilt on every newInstance: the error drawable for empty, loading and failed images,
        // memory and disk caching, a one-second fade-in and RGB_565 bitmaps.
        mDisplayOpns = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_error)
                .showImageOnLoading(R.drawable.ic_error)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .delayBeforeLoading(50)
                .cacheInMemory(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true).build();

        return putawayDialog;
    }
    /**
     * Picks the gradient drawable when the app's gradient_theme feature is on, the plain bottom
     * shape otherwise.
     */
    public void setThemeBackground(View view) {
        if (!UILApplication.getAppFeatures().isGradient_theme()) {
            view.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.bottom_background_shape));
        } else {
            view.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.login_background_gradient));
        }
    }

    /**
     * Same feature-flag choice as setThemeBackground, but between the two round button drawables.
     */
    public void setThemeBackgroundCircularButton(View view) {
        if (!UILApplication.getAppFeatures().isGradient_theme()) {
            view.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.round_button_2));
        } else {
            view.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.gradient_round_button_2));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the window background is set here; super returns no view, so the content is the
        // layout set in onCreateDialog.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }

        // requestFeature must come before setContentView below, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_putaway, null, false);
        dialog.setContentView(binding.getRoot());

        new WebServices().setFont(binding.parent);

        // Recreated after process death, the statics are gone: the dialog closes itself.
        if (mStockPickList == null) {
            dismiss();
            return dialog;
        }
        // An empty godown leaves the field at its layout default rather than clearing it.
        if (!TextUtils.isEmpty(mStockPickList.godown)) {
            binding.godownEdt.setText(mStockPickList.godown);
        }
        if (!TextUtils.isEmpty(mStockPickList.rack)) {
            // Quote characters are removed and the stripped value is written back into the item
            // itself, so "\"A1\"" is stored and shown as A1.
            mStockPickList.rack = mStockPickList.rack.replace("\"", "");
        }
        binding.rackEdt.setText(mStockPickList.rack);
        // Godown and rack are disabled in both modes; they change only through the scanner, which
        // is visible only in update mode.
        if (mIsUpdate) {
            binding.addBtn.setText(getString(R.string.update));
            binding.godownEdt.setEnabled(false);
            binding.rackEdt.setEnabled(false);
            binding.stockEdt.setEnabled(false);
            binding.batchEdt.setEnabled(false);
            binding.expiryEdt.setEnabled(false);
            binding.quantityEdt.setEnabled(true);
            binding.scannerIv.setVisibility(View.VISIBLE);
            // Shows grossStock unless it is exactly zero, then falls back to stock; grossStock 0
            // with stock 12 shows "12".
            binding.stockEdt.setText(String.valueOf(mStockPickList.grossStock != 0 ? mStockPickList.grossStock : mStockPickList.stock));
            if (!TextUtils.isEmpty(mStockPickList.Itemcode)) {
                binding.batchEdt.setText(mStockPickList.Itemcode);
            }
            if (!TextUtils.isEmpty(mStockPickList.ExpiryDate)) {
                binding.expiryEdt.setText(mStockPickList.ExpiryDate);
            }
            // String.valueOf never returns an empty string, so this branch always runs; a qty of 0
            // shows "0".
            if (!TextUtils.isEmpty(String.valueOf(mStockPickList.qty))) {
                binding.quantityEdt.setText(String.valueOf(mStockPickList.qty));
            }
        } else {
            binding.scannerIv.setVisibility(View.GONE);
            binding.addBtn.setText(R.string.add);
            binding.godownEdt.setEnabled(false);
            binding.rackEdt.setEnabled(false);
            binding.stockEdt.setEnabled(true);
            binding.batchEdt.setEnabled(true);
            binding.expiryEdt.setEnabled(true);
            binding.quantityEdt.setEnabled(true);
        }
        binding.scannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is missing, checkPermission starts the request and returns
                // false, so the scan starts only on a tap made after the permission is granted.
                if (checkPermission(getActivity(), Manifest.permission.CAMERA, REQUEST_CAMERA)) {
                    Intent intent = new Intent(getActivity(), StockScannerActivity.class);
                    intent.putExtra("type", "PUT AWAY");
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult with REQUEST_CAMERA.
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            }
        });
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null item is how the listener learns the user cancelled; nothing here
                // dismisses the dialog.
                myListener.onSubmit(null);
            }
        });
        binding.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new object is replaced at once in both branches, so the listener receives
                // the instance given to newInstance or the one getGodownData created.
                StockPickList stockPickList = new StockPickList();
                if (mIsUpdate) {
                    // Update mode copies only godown, rack and quantity; godown and rack may have
                    // been changed by a scan.
                    stockPickList = mStockPickList;
                    stockPickList.godown = binding.godownEdt.getText().toString().trim();
                    stockPickList.rack = binding.rackEdt.getText().toString().trim();
                    if (!TextUtils.isEmpty(binding.quantityEdt.getText().toString().trim())) {
                        // Parsing as double then casting truncates toward zero, so "2.9" becomes
                        // 2. Non-numeric text, such as a lone decimal point, counts as 0.
                        // Empty text leaves the old qty untouched.
                        stockPickList.qty = (int) Util.parseNumber(binding.quantityEdt.getText().toString().trim());
                        stockPickList.grossQty = (int) Util.parseNumber(binding.quantityEdt.getText().toString().trim());
                    }
                } else {
                    stockPickList = mStockPickList;
                    stockPickList.godown = binding.godownEdt.getText().toString().trim();
                    stockPickList.rack = binding.rackEdt.getText().toString().trim();
                    if (!TextUtils.isEmpty(binding.stockEdt.getText().toString().trim())) {
                        // stock gets the value cast to int while grossStock takes the parsed value
                        // uncast; "12" gives 12 in both. Empty text leaves both unchanged.
                        stockPickList.stock = (int) Util.parseNumber(binding.stockEdt.getText().toString().trim());
                        stockPickList.grossStock = Util.parseNumber(binding.stockEdt.getText().toString().trim());
                    }

                    // Batch and expiry are always copied, so empty fields overwrite earlier values
                    // with empty strings.
                    stockPickList.Itemcode = binding.batchEdt.getText().toString().trim();
                    stockPickList.ExpiryDate = binding.expiryEdt.getText().toString().trim();
                    if (!TextUtils.isEmpty(binding.quantityEdt.getText().toString().trim())) {
                        stockPickList.qty = (int) Util.parseNumber(binding.quantityEdt.getText().toString().trim());
                        stockPickList.grossQty = (int) Util.parseNumber(binding.quantityEdt.getText().toString().trim());
                    }
                    // Both type and stockType are set to "New" for every item added through this
                    // dialog.
                    stockPickList.type = "New";
                    stockPickList.stockType = "New";
                }
                myListener.onSubmit(stockPickList);
            }
        });
        return dialog;
    }
    /**
     * Asks the merchant REST endpoint for the godown and rack bound to a scanned barcode, sending
     * the buyer user id along. Retrofit delivers callbacks on the main thread, so the binding is
     * updated directly. A failed call or a status other than "success" only shows a toast and
     * leaves fields and item unchanged.
     */
    private void getGodownData(String barcode) {
        if (webServices.isOnline()) {
            APIInterface service = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class);
            Call<GodownRackBarcodeResponse> call = service.getGodownAndRackForBarcode(AppProperty.buyerUserID,
                    barcode);
            call.enqueue(new Callback<GodownRackBarcodeResponse>() {
                @Override
                public void onResponse(Call<GodownRackBarcodeResponse> call, Response<GodownRackBarcodeResponse> response) {
                    GodwonRack rack = null;
                    if (response == null || response.body() == null || !response.body().status.equalsIgnoreCase("success")){
                        Util.showToast("Invalid Godown & Rack");
                        return;
                    }
                    if (response != null && response.body() != null) {
                        // Util.getGodownNRack turns the response body into the names shown and the
                        // numeric ids kept on the item.
                        rack = Util.getGodownNRack(response.body());
                        binding.godownEdt.setText(rack.godown);
                        binding.rackEdt.setText(rack.rack);
                        // An item created here reaches the listener only when the add button is
                        // tapped.
                        if (mStockPickList == null) {
                            mStockPickList = new StockPickList();
                        }
                        // The ids are kept as strings on the item, alongside the display names
                        // written to the fields.
                        mStockPickList.godownId = String.valueOf(rack.godownId);
                        mStockPickList.rackNo = String.valueOf(rack.rackId);
                    }else{
                        Util.showToast("Invalid Godown & Rack");
                    }
                }

                @Override
                public void onFailure(Call<GodownRackBarcodeResponse> call, Throwable t) {
                    Util.showToast("Invalid Godown & Rack");
                }
            });
        } else {
            // Offline, no request is made; only the no-connection message is shown.
            Util.showToast(MessageList.msgNoInternetConn);
        }
    }

    /**
     * Receives the edited item on add or update and null on cancel.
     */
    public interface dialogOnClickListener {
        void onSubmit(StockPickList stockPickList);
    }

    /**
     * Returns true only when the permission is already granted; otherwise it starts the request
     * and returns false.
     */
    public boolean checkPermission(Activity activity, String permission, int code) {
        if (ContextCompat.checkSelfPermission(activity,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(activity, permission, code);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both branches ask the system for the permission with the given code; no rationale is shown
     * to the user in either case.
     */
    public void showPermissionDialog(Activity activity, String permission, int code) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                permission)) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{permission},
                    code);
        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{permission},
                    code);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the scanner request that carries a barcode extra triggers the
        // lookup; anything else is passed straight to super.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data.hasExtra(Constants.BARCODE)) {
            getGodownData(data.getStringExtra(Constants.BARCODE));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
