/*
 * Lets a user check the line items of one order against warehouse stock, then send the checked
 * quantities back to the server with an order status and voucher type. On start it fetches the
 * order through PickListViewModel. It keeps only the stock entries that carry a godown or rack in
 * each item's multiStockData JSON, and copies the order header into documentDatas. Adapter
 * callbacks either toggle an entry's selection or open StockScannerActivity for the item at
 * mSelectedPosition. A returned pick list replaces that item's JSON; a returned barcode goes
 * through getGodownData and a quantity dialog, which write a quantity back into the same JSON.
 * Submitting may first confirm the status with checkOrderStatus, then loginValidation refreshes
 * the admin session and calls updateOrder, which builds the item string and posts everything.
 */
package com.pellaro.digitalcatalogue.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.DocumentData;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.GodwonRack;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.QuoteDetailsData;
import com.pellaro.dclist.StockPickList;
import com.pellaro.digitalcatalogue.BaseActivity;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.adapter.OrderCheckerAdapter;
import com.pellaro.digitalcatalogue.databinding.ActivityOrderCheckerBinding;
import com.pellaro.digitalcatalogue.dialog.OrderErrorDialog;
import com.pellaro.digitalcatalogue.dialog.OrderStatusListDialog;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.OrderSummaryResponse;
import com.pellaro.digitalcatalogue.network.model.ProductStockInfo;
import com.pellaro.model.PickListViewModel;
import com.pellaro.model.data.QuoteDetail;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity reports back to its caller with RESULT_OK and a "refresh" extra set to true, either
 * after a successful update or when the status dialog returns neither a status nor a voucher type.
 */
public class OrderCheckerActivity extends BaseActivity {

    /**
     * The same code serves as the camera permission request code passed to checkPermission and as
     * the request code for the scanner activity, so onActivityResult only handles results that
     * carry it.
     */
    private static final int REQUEST_CAMERA = 100;
    private PickListViewModel mPickListViewModel;
    private Activity mContext;
    private ActionBar mActionBar;
    private final WebServices wsObj = new WebServices();

    private OrderCheckerAdapter mPickListAdapter;

    /**
     * Index into mOrderDetailsList of the item whose scan view was last tapped. onActivityResult,
     * getGodownData and the quantity dialog's submit all read it, so it must be set before the
     * scanner is launched.
     */
    private int mSelectedPosition = 0;

    /**
     * Rows shown by the adapter. Each QuoteDetail's multiStockData holds a JSON array of
     * StockPickList, and that array is the working state: taps, scans and the quantity dialog
     * decode it, change it and write it back, and updateOrder reads the final version.
     */
    private ArrayList<QuoteDetail> mOrderDetailsList;
    /**
     * Read from the "quoteId" intent extra, or 0 when the extra is missing. It is used for the
     * fetch, the status check and the update call.
     */
    private int quoteId = 0;
    /**
     * Filled from the fetched order. Submit tests these two values to decide whether to verify the
     * status on the server first or to show the status picker.
     */
    private String orderStatus;
    private String voucherType;
    /**
     * Built in init from AppProperty.updateOrderStatus. This class only checks whether
     * mOrderStatusList is empty; mVoucherList is filled but never read here.
     */
    private ArrayList<String> mOrderStatusList;
    private ArrayList<String> mVoucherList;
    /**
     * Held so that its own cancel callback and updateOrder can dismiss it; it stays null until
     * submit opens the picker.
     */
    private OrderStatusListDialog orderStatusListDialog = null;
    private APIInterface mApi;
    private ActivityOrderCheckerBinding binding;
    /**
     * Stock entries of the selected item whose godown and rack match the last scanned barcode,
     * sorted by expiry when there is more than one. Its size decides whether the quantity dialog
     * offers a Next button.
     */
    private ArrayList<StockPickList> picklists;
    /**
     * Set to the second match when Next is pressed, and reset to null when a scan matches nothing.
     */
    private StockPickList selectedPickList = null;
    /**
     * Reset each time the quantity dialog opens. When it is true, the dialog's submit writes the
     * quantity to the second matching entry instead of the first.
     */
    private boolean isNextClicked = false;
    /**
     * Header data for the update request. It is rebuilt on each order response and is sent both as
     * a whole JSON string and unpacked into separate call arguments.
     */
    private DocumentData documentDatas;
    OrderErrorDialog orderErrorDialog;
    private Dialog dialogSelection;
    private DisplayImageOptions options;


    /**
     * Left empty, so nothing happens when a permission result arrives. The scanner only launches
     * if checkPermission returns true at the moment the scan view is tapped.
     */
    @Override
    protected void grandPermission(int permission_req_code, boolean status) {

    }


    /**
     * Callbacks the OrderCheckerAdapter uses to report user actions back to this activity:
     * toggling a stock entry, tapping an item's scan view, and a list item tap that this activity
     * ignores.
     */
    public interface RecyclerListener {

        void OnClickItem(StockPickList object, int position);

        void OnClickView(View view, int position);

        void OnClickListItem(int position, int index);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init runs, because init reads the toolbar, parent view,
        // recycler and submit button from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_checker);

        mContext = this;
        init();

    }

    /**
     * Wires the whole screen in order: API client, intent extras, toolbar, view model fetch,
     * adapter, status lists, the response observer and the submit button. The observer is
     * registered after the fetch starts; LiveData still delivers the latest value to a new
     * observer, so a fast response is not lost.
     */
    private void init() {

        // Base URL is REST_HOSTNAME plus merchantPath plus a trailing slash. In this class this
        // client is only used by getGodownData.
        mApi = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class);


        // Defaults to 0 when the caller sends no "user_id" extra.
        int userId = getIntent().getIntExtra("user_id", 0);
        quoteId = getIntent().getIntExtra("quoteId", 0);
        setSupportActionBar(binding.toolbar);
        mActionBar = getSupportActionBar();

        wsObj.setFont(binding.parent);

        // The toolbar was installed as the support action bar just above, so this branch normally
        // runs. It sets the title and the back arrow, tinted with the action bar text color.
        if (mActionBar != null) {

            mActionBar.setTitle(getString(R.string.pick_list));
            binding.toolbar.setTitle(getString(R.string.order_checker));
            binding.toolbar.setTitleTextColor(ContextCompat.getColor(mContext, R.color.actionbar_text));
            mActionBar.setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            final Drawable upArrow = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back);
            upArrow.setColorFilter(ContextCompat.getColor(mContext, R.color.actionbar_text), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

        }

        mOrderStatusList = new ArrayList<>();
        mVoucherList = new ArrayList<>();

        mPickListViewModel = new ViewModelProvider(this).get(PickListViewModel.class);
        mPickListViewModel.init();
        // The progress dialog shown here is removed at the start of the observer, on both the data
        // branch and the error branch.
        Util.showProgressDialog(mContext);
        mPickListViewModel.fetchOrderDetails(quoteId, userId);

        mOrderDetailsList = new ArrayList<>();

        mPickListAdapter = new OrderCheckerAdapter(OrderCheckerActivity.this, new RecyclerListener() {
            @Override
            public void OnClickItem(StockPickList object, int position) {


                // Decodes the tapped item's stock entries, finds the one whose stockId matches the
                // tapped object, flips isSelected on the object and stores it in place. For
                // example, with stockIds "12" and "15", tapping the "15" entry flips only that
                // entry, and the list is serialized back to the item. Both ids go through
                // Integer.parseInt, so a non-numeric stockId throws NumberFormatException.
                QuoteDetail quoteDetail = mOrderDetailsList.get(position);

                Type type = new TypeToken<ArrayList<StockPickList>>() {
                }.getType();
                ArrayList<StockPickList> stockPickLists = new Gson().fromJson(quoteDetail.multiStockData, type);

                // When object is null or the decoded list is empty, nothing is written back, but
                // the adapter is still refreshed below.
                if (object != null && stockPickLists.size() > 0) {

                        for (int i = 0; i < stockPickLists.size(); i++) {

                            if (Integer.parseInt(stockPickLists.get(i).stockId) == Integer.parseInt(object.stockId)) {
                                object.isSelected = !object.isSelected;
                                stockPickLists.set(i, object);
                                break;
                            }

                        }


                        quoteDetail.multiStockData = new Gson().toJson(stockPickLists);
                        mOrderDetailsList.set(position, quoteDetail);


                }

                mPickListAdapter.notifyDataSetChanged();

            }


            @Override
            public void OnClickView(View view, int position) {

                // The position is stored before the permission check, so when the scanner returns,
                // onActivityResult updates the right item.
                mSelectedPosition = position;

                if (checkPermission(mContext, Manifest.permission.CAMERA, REQUEST_CAMERA)) {

                    Intent intent = new Intent(mContext, StockScannerActivity.class);
                    // The scanner receives the item's current pick list JSON and the whole
                    // QuoteDetail. The Serializable cast throws ClassCastException at runtime if
                    // QuoteDetail does not implement Serializable.
                    intent.putExtra("picklist", mOrderDetailsList.get(position).multiStockData);
                    intent.putExtra("order_details", (Serializable) mOrderDetailsList.get(position));
                    startActivityForResult(intent, REQUEST_CAMERA);

                }

            }

            @Override
            public void OnClickListItem(int position, int listItem) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.picklistRecycler.setAdapter(mPickListAdapter);
        binding.picklistRecycler.setLayoutManager(manager);
        binding.picklistRecycler.setHasFixedSize(false);

        // Splits the configured statuses. Each value goes to mOrderStatusList if
        // ClientConfig.filterOrderLogin contains it, else to mVoucherList if
        // AppProperty.voucherLIst contains it, else it is dropped. For example, with "A,B", where
        // A is in filterOrderLogin and B is in voucherLIst, the result is status list [A] and
        // voucher list [B]. A single value with no comma goes to the voucher list without checking
        // voucherLIst.
        if (!AppProperty.updateOrderStatus.isEmpty()) {

            if (AppProperty.updateOrderStatus.contains(",")) {

                String[] array = AppProperty.updateOrderStatus.split(",");
                for (String value : array) {

                    if (ClientConfig.filterOrderLogin.contains(value)) {

                        mOrderStatusList.add(value);

                    } else if (AppProperty.voucherLIst.contains(value)) {

                        mVoucherList.add(value);

                    }

                }

            } else {

                if (ClientConfig.filterOrderLogin.contains(AppProperty.updateOrderStatus)) {

                    mOrderStatusList.add(AppProperty.updateOrderStatus);


                } else {

                    mVoucherList.add(AppProperty.updateOrderStatus);

                }

            }

        }


        // Runs on the main thread each time the view model publishes order details. It rebuilds
        // mOrderDetailsList and documentDatas, then hands the list to the adapter; a null response
        // or null data only shows an error toast.
        mPickListViewModel.getOrderDetails().observe(this, orderDetailsResponseResponse -> {

            Util.removeProgressDialog();

            if (orderDetailsResponseResponse != null && orderDetailsResponseResponse.data != null) {

                mOrderDetailsList.clear();

                if (orderDetailsResponseResponse.data.quoteDetails != null) {

                    mOrderDetailsList.addAll(orderDetailsResponseResponse.data.quoteDetails);

                } else {

                    // With no quoteDetails, the field is replaced by a fresh empty list. setData
                    // below then receives this new list, and later callbacks read the field, so
                    // they see the same empty list.
                    mOrderDetailsList = new ArrayList<>();
                }

                orderStatus = orderDetailsResponseResponse.data.status;
                voucherType = orderDetailsResponseResponse.data.voucherType;
                // documentDatas is recreated on every response. For reference-typed fields,
                // String.valueOf turns a null into the text "null", so missing values arrive as
                // the string "null" rather than as empty strings.
                documentDatas=new DocumentData();
                documentDatas.merchantcompanyName = orderDetailsResponseResponse.data.requestorCompany;
                documentDatas.buyercity = orderDetailsResponseResponse.data.requestorCity;
                documentDatas.buyercompanyName = orderDetailsResponseResponse.data.requestorCompany;
                documentDatas.buyerName = orderDetailsResponseResponse.data.requestorName;
                documentDatas.buyerAddress = orderDetailsResponseResponse.data.requestorAddress;
                documentDatas.gstNo = orderDetailsResponseResponse.data.requestorGSTNo;
                // Both flags are stored as the text "true" or "false", and are "false" when
                // gstInvoiceData is missing. updateOrder parses them back into booleans.
                documentDatas.isorderwisediscount =String.valueOf(orderDetailsResponseResponse.data.gstInvoiceData != null && orderDetailsResponseResponse.data.gstInvoiceData.isOrderWiseDiscount());
                documentDatas.hasdiscount = String.valueOf(orderDetailsResponseResponse.data.gstInvoiceData != null && orderDetailsResponseResponse.data.gstInvoiceData.isHasDiscount());
                // The ternaries nest from the right: null when there is no gstInvoiceData;
                // otherwise the first item's discountStr when the order-wise discount flag is set
                // and at least one item exists; otherwise the invoice's getOrderWiseDiscount
                // value.
                documentDatas.orderwisediscount = orderDetailsResponseResponse.data.gstInvoiceData == null ? null : orderDetailsResponseResponse.data.gstInvoiceData.isOrderWiseDiscount() && !mOrderDetailsList.isEmpty() ? mOrderDetailsList.get(0).discountStr : orderDetailsResponseResponse.data.gstInvoiceData.getOrderWiseDiscount();
                documentDatas.gstfreight = String.valueOf(orderDetailsResponseResponse.data.freight);
                documentDatas.gstfreightgst =  orderDetailsResponseResponse.data.freightgst;
                // Fixed to "true", so the update call always passes true for the freight check
                // argument.
                documentDatas.gstfreightcheck = "true";
                documentDatas.selPONumber = String.valueOf(orderDetailsResponseResponse.data.poNumber);
                documentDatas.buyerphone = String.valueOf(orderDetailsResponseResponse.data.requestorPhone);
                documentDatas.orderdate = String.valueOf(orderDetailsResponseResponse.data.requestDate);
                documentDatas.paymentMode = String.valueOf(orderDetailsResponseResponse.data.paymentMode);
                documentDatas.dispatchDate = String.valueOf(orderDetailsResponseResponse.data.dispatchDate);
                documentDatas.ordername = String.valueOf(orderDetailsResponseResponse.data.orderName);
                documentDatas.notes = String.valueOf(orderDetailsResponseResponse.data.notes);
                documentDatas.buyercomments = String.valueOf(orderDetailsResponseResponse.data.requestorRemarks);
                documentDatas.voucherNo = String.valueOf(orderDetailsResponseResponse.data.voucherRealNo);
                documentDatas.orderstatus = String.valueOf(orderDetailsResponseResponse.data.status);
                documentDatas.branchId = String.valueOf(orderDetailsResponseResponse.data.branchId);
                documentDatas.salesPersonId = String.valueOf(orderDetailsResponseResponse.data.salesPersonId);
                documentDatas.agentId=  String.valueOf(orderDetailsResponseResponse.data.agentId);
                documentDatas.buyercontact = String.valueOf(orderDetailsResponseResponse.data.requestorPhone);
                documentDatas.buyeremail = String.valueOf(orderDetailsResponseResponse.data.requestorEmail);
                // Empty when there is no gstInvoiceData. Otherwise it holds the pin code as text.
                documentDatas.buyerPincode = (orderDetailsResponseResponse.data.gstInvoiceData != null && !TextUtils.isEmpty(String.valueOf(orderDetailsResponseResponse.data.gstInvoiceData.getBuyerPinCode()))) ? String.valueOf(orderDetailsResponseResponse.data.gstInvoiceData.getBuyerPinCode()) : "";
                // When invoice data exists, these values replace earlier ones, for example
                // paymentMode, which was first taken from the order itself.
                if (orderDetailsResponseResponse.data.gstInvoiceData != null) {
                    if (!TextUtils.isEmpty(orderDetailsResponseResponse.data.gstInvoiceData.getBuyerShippingData())) {
                        documentDatas.shippingAddress = String.valueOf(orderDetailsResponseResponse.data.gstInvoiceData.getBuyerShippingData());
                    }
                    // The getters run in order, so an exception stops the assignments at that
                    // point: fields set before the throw keep their new values, and the later ones
                    // keep whatever they had before.
                    try{
                        documentDatas.modeTermsOfPayment = orderDetailsResponseResponse.data.gstInvoiceData.getModeTermsOfPayment();
                        documentDatas.additionalFields = orderDetailsResponseResponse.data.gstInvoiceData.getAdditionalFields();
                        documentDatas.buyerPANNo = orderDetailsResponseResponse.data.gstInvoiceData.getBuyerPANNo();
                        documentDatas.customInvoiceKey = orderDetailsResponseResponse.data.gstInvoiceData.getCustomKey();
                        documentDatas.customInvoiceValue = orderDetailsResponseResponse.data.gstInvoiceData.getCustomValue();
                        documentDatas.docdeclaration = orderDetailsResponseResponse.data.gstInvoiceData.getDeclaration();
                        documentDatas.ewaybillno = orderDetailsResponseResponse.data.gstInvoiceData.geteWayBillNo();
                        documentDatas.lut = orderDetailsResponseResponse.data.gstInvoiceData.getLut();
                        documentDatas.paymentMode = orderDetailsResponseResponse.data.gstInvoiceData.getPaymentMode();
                        documentDatas.gstplaceofsupply = orderDetailsResponseResponse.data.gstInvoiceData.getPlaceOfSupply();
                        documentDatas.supplierRef = orderDetailsResponseResponse.data.gstInvoiceData.getSupplierRef();
                        documentDatas.gsttransportgstno = orderDetailsResponseResponse.data.gstInvoiceData.getTransportGSTNo();
                        documentDatas.gsttransportationmode = orderDetailsResponseResponse.data.gstInvoiceData.getTransportMode();
                        documentDatas.gstvehicleno = orderDetailsResponseResponse.data.gstInvoiceData.getVehicleNo();
                        documentDatas.gstvehicletype = orderDetailsResponseResponse.data.gstInvoiceData.getVehicleType();
                    }catch (Exception e){

                    }
                }

                // Filters each item's stock entries. Because && binds tighter than ||, an entry is
                // kept when godown is non-empty, or when godownName is non-empty and rack or
                // rackName is too. For example, an entry with godown "G1" and no rack is kept, and
                // one with only a godownName is dropped. Each kept entry copies qty into
                // orderedQty.
                try {

                    for (int i = 0; i < mOrderDetailsList.size(); i++) {

                        QuoteDetail quoteDetail = mOrderDetailsList.get(i);
                        Type type = new TypeToken<ArrayList<StockPickList>>() {
                        }.getType();
                        List<StockPickList> stockPickLists = new Gson().fromJson(quoteDetail.multiStockData, type);

                        List<StockPickList> zeroPickList = new ArrayList<>();

                        for (int k = 0; k < stockPickLists.size(); k++) {

                            if (Util.isNotEmpty(stockPickLists.get(k).godown) || Util.isNotEmpty(stockPickLists.get(k).godownName)&&
                                    (Util.isNotEmpty(stockPickLists.get(k).rack) || Util.isNotEmpty(stockPickLists.get(k).rackName))) {

                                StockPickList stockPickList = stockPickLists.get(k);

                                stockPickList.orderedQty = stockPickList.qty;
                                zeroPickList.add(stockPickList);

                            }

                        }

                        // The item's JSON is replaced by the filtered list. Dropped entries are
                        // gone from then on, including from updateOrder's totals and the request.
                        quoteDetail.multiStockData = new Gson().toJson(zeroPickList);

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

                mPickListAdapter.setData(mOrderDetailsList);

            } else {

                showToast(MessageList.error_fetching_data);

            }

        });

        // Submit only proceeds when at least one configured status matched filterOrderLogin.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                if (mOrderStatusList.size() > 0) {

                    // The status is checked on the server first when both the loaded order status
                    // and the voucher type are restricted, meaning each is listed in
                    // Constants.update_restricted_status or contains the invoice status text.
                    // Otherwise the user picks a new status in OrderStatusListDialog.
                    if (TextUtils.isEmpty(AppProperty.updateOrderStatus) || ((Arrays.asList(Constants.update_restricted_status).contains(orderStatus) || orderStatus.contains(getString(R.string.status_invoice))) && (Arrays.asList(Constants.update_restricted_status).contains(voucherType) || voucherType.contains(getString(R.string.status_invoice))))) {

                        checkOrderStatus(quoteId, voucherType, orderStatus);

                    } else {

                        // The dialog is given the current quote, voucher type and status. Its
                        // callbacks decide whether to finish the screen or continue to
                        // loginValidation.
                        orderStatusListDialog = OrderStatusListDialog.newInstance(quoteId, voucherType, orderStatus, new OrderStatusListDialog.dialogOnClickListener() {

                            @Override

                            public void onCancel() {

                                orderStatusListDialog.dismiss();

                            }



                            @Override

                            public void onSuccess(String orderStatus, String voucherType) {

                                // These parameters shadow the fields, so the values chosen in the
                                // dialog, not the fetched ones, are passed on. When both are empty
                                // the screen closes with the refresh flag and no update is sent.
                                if (Util.isEmpty(orderStatus) && Util.isEmpty(voucherType)) {

                                    Intent intent = new Intent();

                                    intent.putExtra("refresh", true);

                                    setResult(RESULT_OK, intent);

                                    OrderCheckerActivity.this.finish();

                                } else {

                                    loginValidation(orderStatus, voucherType);

                                }

                            }

                        });

                        orderStatusListDialog.show(getSupportFragmentManager(), "dialog");

                    }

                }else {

                    Util.showToast("Update order status not available");

                }

            }

        });

    }

    /**
     * Fetches the order's current status. It continues to loginValidation only when the server's
     * voucherType and voucherStatus both match the given values, ignoring case. Any mismatch or
     * null data opens the error dialog, so the update only goes ahead when the server still
     * reports what this screen loaded.
     */
    public void checkOrderStatus(int quoteId, String voucherType, String orderStatus){
        Util.showProgressDialog(mContext);
        String rest_hostname = String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath);
        APIInterface adminApi = APIClient.getClient(rest_hostname).create(APIInterface.class);
        adminApi.getOrderStatus(quoteId).enqueue(new Callback<OrderSummaryResponse>() {
            @Override
            public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                Util.removeProgressDialog();
                if (response.body() != null) {
                    if (response.body().data!=null && response.body().data.voucherType.equalsIgnoreCase(voucherType)&&response.body().data.voucherStatus.equalsIgnoreCase(orderStatus)) {
                        loginValidation(orderStatus,voucherType);
                    }
                    else {
                        showOrderErrorDialog();
                    }
                } else {
                    Util.showToast(MessageList.error_fetching_data);
                }
            }

            @Override
            public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                Util.removeProgressDialog();
                Util.showToast(MessageList.error_fetching_data);
            }
        });
    }

    /**
     * Both buttons of the error dialog only dismiss it; the user stays on this screen with its
     * state unchanged.
     */
    public void showOrderErrorDialog() {
        orderErrorDialog = OrderErrorDialog.newInstance(new OrderErrorDialog.DialogDissmissListener() {
            @Override
            public void onPositive() {
                orderErrorDialog.dismiss();

            }

            @Override
            public void onNegative() {
                orderErrorDialog.dismiss();
            }
        });
        orderErrorDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * For each item, decodes its stock entries and collects them all into stockPickList. It builds
     * one QuoteDetailsData per pdid and adds up the selected quantity against the total. It then
     * checks stock and ordered limits and appends one
     * "catId,productId,pdId,qty,price,status,discount,HSN,GST|" record. Any failed check shows a
     * toast and returns before anything is sent.
     */
    public void updateOrder(String orderStatus, String voucherType) {

        Util.showProgressDialog(this);

        ArrayList<StockPickList> stockPickList=new ArrayList<>();
        // Keyed by the pdid parsed from each stock entry. When two entries share a pdid, the later
        // entry's data replaces the earlier one.
        HashMap<Integer, QuoteDetailsData> quoteData = new HashMap<>();
        StringBuilder itemDetails = new StringBuilder();
        ProductStockInfo productStockInfo = null;

        // Each item starts with no quantities and no status, also an item without stock data
        double quantity = 0, totalPiecesQuantity = 0;
        String itemStatus = "";

        for (QuoteDetail quoteDetail : mOrderDetailsList) {
            quantity = 0; totalPiecesQuantity = 0; itemStatus = "";
            // The scheme quantity is added to the shared list item itself, and the limit checks
            // below compare against this increased value. For example, ordered 10 with scheme 2
            // becomes 12.
            if (quoteDetail.schemeQuantity > 0) {

                quoteDetail.quantity = quoteDetail.quantity + quoteDetail.schemeQuantity;
            }

            {

                try {

                    productStockInfo = new Gson().fromJson(quoteDetail.productInfoJson, ProductStockInfo.class);

                } catch (Exception e) {

                    e.printStackTrace();

                }

                // An item with no stock data skips the checks. Its quantity then falls back to 0,
                // minus any scheme quantity, so with scheme 2 it is sent as -2.
                if (!TextUtils.isEmpty(quoteDetail.multiStockData)) {

                    quantity = 0;

                    totalPiecesQuantity = 0;
                    double totalStock = 0;

                    Type type = new TypeToken<ArrayList<StockPickList>>() {
                    }.getType();

                    List<StockPickList> stockPickLists = new Gson().fromJson(quoteDetail.multiStockData, type);

                    // totalPiecesQuantity adds up every entry's qty. totalStock adds grossStock
                    // when it is positive, else stock. quantity adds only the selected entries.
                    // newQty is set from the running sum at that entry. For example, entry 1 has
                    // qty 3 and is not selected, and entry 2 has qty 2 and is selected: entry 1
                    // gets newQty 3 from the total fallback, and entry 2 gets newQty 2.
                    for (StockPickList stockPickList1 : stockPickLists) {

                            stockPickList.add(stockPickList1);

                            QuoteDetailsData quoteDetailsData = new QuoteDetailsData();

                            quoteDetailsData.catId = quoteDetail.catId;
                            quoteDetailsData.productId = quoteDetail.productId;
                            quoteDetailsData.gstper = quoteDetail.GST;
                            quoteDetailsData.hsnCode = quoteDetail.HSNCode;
                            quoteDetailsData.pdiscount = String.valueOf(quoteDetail.discountStr);
                            // Integer.parseInt throws NumberFormatException for a pdid that is not
                            // a plain integer.
                            quoteDetailsData.pdid = Integer.parseInt(stockPickList1.pdid);

                            if (productStockInfo != null) {

                                // The int cast drops the fraction, so a price of 99.9 becomes 99
                                // here, while the item string below appends the full double.
                                quoteDetailsData.newPrice = (int) productStockInfo.price1;

                            } else {

                                quoteDetailsData.newPrice = (int) quoteDetail.price1;
                            }


                            quoteData.put(Integer.parseInt(stockPickList1.pdid), quoteDetailsData);

                            totalPiecesQuantity = totalPiecesQuantity + stockPickList1.qty;

                            totalStock = totalStock + (stockPickList1.grossStock > 0 ? stockPickList1.grossStock : stockPickList1.stock);

                            if (stockPickList1.isSelected) {
                                quantity = quantity + stockPickList1.qty;
                            }

                            quoteDetailsData.newQty = (int) quantity;

                            // When the selected total equals the ordered quantity including the
                            // scheme, the scheme part is taken off again. For example, ordered 10
                            // plus scheme 2 is 12; selecting 12 gives newQty 10.
                            if (quoteDetail.schemeQuantity > 0 && quoteDetail.quantity == quantity) {

                                quoteDetailsData.newQty = (int) quantity - quoteDetail.schemeQuantity;
                            }

                            if (quantity <= 0) {

                                quoteDetailsData.newQty = (int) totalPiecesQuantity;
                            }

                    }

                    // Nothing selected aborts the whole update, even if earlier items already
                    // passed. Selecting part of the total marks the item "Pending", and selecting
                    // all of it leaves the status empty.
                    if (quantity != totalPiecesQuantity) {

                        if (quantity <= 0) {

                            Util.showToastCenter("Items not selected");
                            Util.removeProgressDialog();
                            return;

                        } else if (quantity < totalPiecesQuantity) {

                            itemStatus = "Pending";

                        } else {

                            itemStatus = "";

                        }

                    } else {

                        itemStatus = "";

                    }

                    // The picked quantity across all entries may not exceed their combined stock;
                    // qty 5 against stock 4 aborts the update.
                    if (totalPiecesQuantity > totalStock) {

                        Util.showToastCenter("Stock not available");
                        Util.removeProgressDialog();
                        return;

                    }

                    // The picked total may not exceed the ordered quantity, which already includes
                    // the scheme. With 10 plus 2 ordered, picking 13 aborts the update.
                    if (totalPiecesQuantity > quoteDetail.quantity) {

                        Util.showToastCenter("Maximum allowed quantity " + quoteDetail.quantity);
                        Util.removeProgressDialog();
                        return;

                    }

                    // Reached only after this item passes every check. The progress dialog and any
                    // open status dialog are closed here, not after the network call.
                    Util.removeProgressDialog();

                    if (orderStatusListDialog != null) {

                        orderStatusListDialog.dismiss();

                    }

                }
                // A Pending item sends the unpicked remainder: total 5 with 3 selected sends 2.
                // Otherwise it sends the selected amount minus the scheme: 12 selected with scheme
                // 2 sends 10.
                if (itemStatus.equalsIgnoreCase("Pending")) {

                    quantity = totalPiecesQuantity - (int) quantity;

                } else {

                    if (quoteDetail.schemeQuantity > 0) {

                        quantity = quantity - quoteDetail.schemeQuantity;

                    }

                }

                // A result of zero or less falls back to the total minus the scheme.
                if (quantity <= 0) {

                    quantity = (int) totalPiecesQuantity;

                    if (quoteDetail.schemeQuantity > 0) {

                        quantity = quantity - quoteDetail.schemeQuantity;

                    }

                }

                // Fields are comma-joined, and every record, including the last, ends with "|". A
                // null object field such as discountStr is appended as the text "null".
                itemDetails.append(quoteDetail.catId);
                itemDetails.append(",");
                itemDetails.append(quoteDetail.productId);
                itemDetails.append(",");
                itemDetails.append(quoteDetail.pdId);
                itemDetails.append(",");
                itemDetails.append((int) quantity);
                itemDetails.append(",");
                itemDetails.append(productStockInfo != null ? productStockInfo.price1 : quoteDetail.price1);
                itemDetails.append(",");
                itemDetails.append(itemStatus);
                itemDetails.append(",");
                itemDetails.append(quoteDetail.discountStr);
                itemDetails.append(",");
                itemDetails.append(quoteDetail.HSNCode);
                itemDetails.append(",");
                itemDetails.append(quoteDetail.GST);
                itemDetails.append("|");


            }

        }

        String items = itemDetails.toString();

        // The header ids become 0 when empty. Any other text, including "null", goes to
        // Integer.parseInt.
        int salesPersonId = (TextUtils.isEmpty(documentDatas.salesPersonId)) ? 0 : Integer.parseInt(documentDatas.salesPersonId);
        int branchId = (TextUtils.isEmpty(documentDatas.branchId)) ? 0 : Integer.parseInt(documentDatas.branchId);
        int agentId = (TextUtils.isEmpty(documentDatas.agentId)) ? 0 : Integer.parseInt(documentDatas.agentId);
        boolean hasDiscount = !TextUtils.isEmpty(documentDatas.hasdiscount) && Boolean.parseBoolean(documentDatas.hasdiscount);
        boolean isOrderWiseDiscount = !TextUtils.isEmpty(documentDatas.isorderwisediscount) && Boolean.parseBoolean(documentDatas.isorderwisediscount);
        String orderwisediscount = documentDatas.orderwisediscount;
        String data = new Gson().toJson(documentDatas);
        // The servlet client sends the admin session cookie that loginValidation stored just
        // before calling this method. documentDatas goes both as JSON and as separate arguments,
        // and gstfreight is parsed back into a double.
        Call<String> adminApiCall = APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class).UpdateQuotationOrderChecker(Util.getSessionAdminPanel(),
                data, quoteId, items, orderStatus, new Gson().toJson(stockPickList), voucherType, new Gson().toJson(quoteData), true, salesPersonId, branchId, agentId, hasDiscount, isOrderWiseDiscount, orderwisediscount, Double.parseDouble(documentDatas.gstfreight), documentDatas.gstfreightgst, Boolean.parseBoolean(documentDatas.gstfreightcheck), documentDatas.shippingAddress,
                documentDatas.modeTermsOfPayment, documentDatas.customInvoiceKey, documentDatas.customInvoiceValue, documentDatas.docdeclaration, documentDatas.ewaybillno, documentDatas.lut, documentDatas.paymentMode, documentDatas.gstplaceofsupply,
                documentDatas.gsttransportgstno, documentDatas.gsttransportationmode, documentDatas.gstvehicleno, documentDatas.gstvehicletype, documentDatas.additionalFields);

        adminApiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                Util.removeProgressDialog();

                // Only a non-null body counts as success and closes the screen with the refresh
                // flag. A null body leaves the user here with no message.
                if (response.body() != null) {

                    Util.showToast("Order updated successfully");
                    Intent intent = new Intent();

                    intent.putExtra("refresh", true);

                    setResult(RESULT_OK, intent);

                    OrderCheckerActivity.this.finish();

                }

            }


            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

                Util.showToast("Order update failed");

                Util.removeProgressDialog();

            }

        });

    }

    /**
     * Logs in again with the stored loginid and password, saves the session from the response
     * headers, then runs updateOrder. There is no isSuccessful check, so updateOrder runs for any
     * HTTP status; only a network failure stops it with a toast.
     */
    public void loginValidation(String orderStatus, String voucherType) {

        Util.showProgressDialog(mContext);

        Call<Object> responseCall = APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class).loginValidation(true, PreferenceManager.getUserPreference(mContext, "loginid", ""), PreferenceManager.getUserPreference(mContext, "password", ""));

        responseCall.enqueue(new Callback<Object>() {

            @Override

            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response) {

                Util.removeProgressDialog();

                if (response != null) {

                    Util.setSessionAdminPanel(response.headers());

                    updateOrder(orderStatus, voucherType);

                }

            }

            @Override

            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t) {

                Util.showToast("Order update failed");

                Util.removeProgressDialog();

            }

        });

    }

    /**
     * Shows the item and the matched stock entry with a quantity editor. A dialog that is already
     * open is dismissed first. Each detail row is made visible only when its value is present, and
     * the editor is prefilled with grossQty when it is non-zero.
     */
    private void showQuantityDialog(GodownRackBarcodeResponse godownRackBarcodeResponse, String barcode, QuoteDetail quoteDetail,StockPickList stockPickList) {

        if (dialogSelection != null && dialogSelection.isShowing()) {

            dialogSelection.dismiss();

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogSelection = new Dialog(mContext, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialogSelection = new Dialog(mContext);
        }
        Window window = dialogSelection.getWindow();
        if (window != null) {
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        // requestFeature must be called before setContentView; calling it after content is added
        // throws AndroidRuntimeException.
        dialogSelection.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogSelection.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogSelection.setTitle("Enter Quantity");
        dialogSelection.setCancelable(true);
        dialogSelection.setContentView(R.layout.dialog_only_quantity);
        ImageLoader imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_error).showImageForEmptyUri(R.drawable.ic_error).showImageOnFail(R.drawable.ic_error).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new FadeInBitmapDisplayer(500, true, true, true)).bitmapConfig(Bitmap.Config.RGB_565).build();
        TextView tv_prodname = dialogSelection.findViewById(R.id.tv_prodname);
        ImageView prod_image = dialogSelection.findViewById(R.id.product_iv);
        TextView tv_prodcode = dialogSelection.findViewById(R.id.tv_prodcode);
        TextView tv_color = dialogSelection.findViewById(R.id.tv_color);
        TextView tv_size = dialogSelection.findViewById(R.id.tv_size);
        TextView quantity_tv = dialogSelection.findViewById(R.id.quantity_tv);
        LinearLayout itemCodeLyt = dialogSelection.findViewById(R.id.itemCodeLyt);
        LinearLayout productNameLyt = dialogSelection.findViewById(R.id.productNameLyt);
        LinearLayout colorLyt = dialogSelection.findViewById(R.id.colorLyt);
        LinearLayout sizeLyt = dialogSelection.findViewById(R.id.sizeLyt);
        LinearLayout orderedQuantityLyt = dialogSelection.findViewById(R.id.orderedQuantityLyt);
        ViewGroup group = dialogSelection.findViewById(R.id.parent);
        ImageView float_plus = dialogSelection.findViewById(R.id.float_plus);
        ImageView float_minus = dialogSelection.findViewById(R.id.float_minus);
        Button submit_quantity_btn = dialogSelection.findViewById(R.id.submit_quantity_btn);
        Button next_button = dialogSelection.findViewById(R.id.next_button);
        LinearLayout godown_details=dialogSelection.findViewById(R.id.godown_details);
        LinearLayout godown_name_layout=dialogSelection.findViewById(R.id.godown_name_layout);
        LinearLayout rack_name_layout=dialogSelection.findViewById(R.id.rack_name_layout);
        LinearLayout stock_layout=dialogSelection.findViewById(R.id.stock_layout);

        LinearLayout batch_no_layout=dialogSelection.findViewById(R.id.batch_no_layout);
        LinearLayout expiry_layout=dialogSelection.findViewById(R.id.expiry_layout);
        TextView expiry_tv=dialogSelection.findViewById(R.id.expiry_tv);
        TextView batch_no_tv=dialogSelection.findViewById(R.id.batch_no_tv);
        TextView stock_tv=dialogSelection.findViewById(R.id.stock_tv);
        TextView rack_name_tv=dialogSelection.findViewById(R.id.rack_name_tv);
        TextView godown_name_tv=dialogSelection.findViewById(R.id.godown_name_tv);
        // Each new dialog starts by targeting the first matching entry.
        isNextClicked = false;
        // Next is offered only when the scan matched more than one entry, so picklists.get(1) in
        // its handler has an element.
        if (picklists!=null && picklists.size()>1){
            next_button.setVisibility(View.VISIBLE);
            next_button.setText(getString(R.string.next));
        }else {
            next_button.setVisibility(View.GONE);
        }

        if (stockPickList!=null){
            godown_details.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(stockPickList.godown)){
                godown_name_layout.setVisibility(View.VISIBLE);
                godown_name_tv.setText(stockPickList.godown);
            }
            if (!TextUtils.isEmpty(stockPickList.rack)){
                rack_name_layout.setVisibility(View.VISIBLE);
                rack_name_tv.setText(stockPickList.rack);
            }
            // String.valueOf of a number is never empty, so the stock row shows for every non-null
            // entry. It shows grossStock when positive, else stock.
            if (!TextUtils.isEmpty(String.valueOf(stockPickList.grossStock))){
                stock_layout.setVisibility(View.VISIBLE);
                stock_tv.setText(stockPickList.grossStock > 0 ? String.valueOf(stockPickList.grossStock) : String.valueOf(stockPickList.stock));
            }
            if (!TextUtils.isEmpty(stockPickList.Itemcode)){
                batch_no_layout.setVisibility(View.VISIBLE);
                batch_no_tv.setText(String.valueOf(stockPickList.Itemcode));
            }
            if (!TextUtils.isEmpty(stockPickList.ExpiryDate)){
                expiry_layout.setVisibility(View.VISIBLE);
                expiry_tv.setText(String.valueOf(stockPickList.ExpiryDate));
            }
        }else {
            godown_details.setVisibility(View.GONE);
        }
        webServices.setFont(group);
        if (!TextUtils.isEmpty(quoteDetail.productName)) {
            productNameLyt.setVisibility(View.VISIBLE);
            tv_prodname.setText(quoteDetail.productName);
        }
        if (!TextUtils.isEmpty(quoteDetail.itemCode)) {
            itemCodeLyt.setVisibility(View.VISIBLE);
            tv_prodcode.setText(quoteDetail.itemCode);
        }
        if (!TextUtils.isEmpty(quoteDetail.color)) {
            colorLyt.setVisibility(View.VISIBLE);
            tv_color.setText(quoteDetail.color);
        }
        if (!TextUtils.isEmpty(quoteDetail.sizeUnitValue)) {
            sizeLyt.setVisibility(View.VISIBLE);
            tv_size.setText(quoteDetail.sizeUnitValue);
        }
        // As with stock, the ordered quantity row always becomes visible, and it is formatted
        // through Util.convertQuantity.
        if(!TextUtils.isEmpty(String.valueOf(quoteDetail.quantity))){
            orderedQuantityLyt.setVisibility(View.VISIBLE);
            quantity_tv.setText(Util.convertQuantity(String.valueOf(quoteDetail.quantity)));
        }
        // The image URL is FILES_HOSTNAME, the upper-cased merchantPath, a path separator, then
        // the item's productImage.
        String path = ClientConfig.FILES_HOSTNAME + ClientConfig.merchantPath.toUpperCase() + File.separator + quoteDetail.productImage;
        imageLoader.displayImage(path, prod_image, options);
        final EditText quantity_edt = dialogSelection.findViewById(R.id.quantity_edt);
        if (stockPickList!=null && stockPickList.grossQty!=0){
            quantity_edt.setText(String.valueOf(stockPickList.grossQty));
        }
        float_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text counts as 0, and minus stops at 0. Text that is not a number makes
                // Double.parseDouble throw NumberFormatException.
                double qty = TextUtils.isEmpty(quantity_edt.getText().toString().trim()) ? 0 : Double.parseDouble(quantity_edt.getText().toString().trim());
                qty = qty + 1;
                quantity_edt.setText(Util.convertQuantity(String.valueOf(qty)));
            }
        });
        float_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double qty = TextUtils.isEmpty(quantity_edt.getText().toString().trim()) ? 0 : Double.parseDouble(quantity_edt.getText().toString().trim());
                qty = ((qty) > 0) ? qty - 1 : qty;
                quantity_edt.setText(Util.convertQuantity(String.valueOf(qty)));
            }
        });
        // Switches the dialog to the second match in the expiry-sorted picklists, shows its
        // details and sets isNextClicked so that submit targets it.
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNextClicked = true;
                selectedPickList = picklists.get(1);
                if (selectedPickList != null) {
                    Util.showToast("Next godown selected");
                    if (selectedPickList!=null && selectedPickList.grossQty!=0){
                        quantity_edt.setText(String.valueOf(selectedPickList.grossQty));
                    }
                    godown_details.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(selectedPickList.godown)){
                        godown_name_layout.setVisibility(View.VISIBLE);
                        godown_name_tv.setText(selectedPickList.godown);
                    }
                    if (!TextUtils.isEmpty(selectedPickList.rack)){
                        rack_name_layout.setVisibility(View.VISIBLE);
                        rack_name_tv.setText(selectedPickList.rack);
                    }
                    if (!TextUtils.isEmpty(String.valueOf(selectedPickList.grossStock))){
                        stock_layout.setVisibility(View.VISIBLE);
                        stock_tv.setText(selectedPickList.grossStock > 0 ? String.valueOf(selectedPickList.grossStock) : String.valueOf(selectedPickList.stock));
                    }
                    if (!TextUtils.isEmpty(selectedPickList.Itemcode)){
                        batch_no_layout.setVisibility(View.VISIBLE);
                        batch_no_tv.setText(String.valueOf(selectedPickList.Itemcode));
                    }
                    if (!TextUtils.isEmpty(selectedPickList.ExpiryDate)){
                        expiry_layout.setVisibility(View.VISIBLE);
                        expiry_tv.setText(String.valueOf(selectedPickList.ExpiryDate));
                    }
                } else {
                    godown_details.setVisibility(View.GONE);
                }

            }
        });

        // Submit recomputes the matches from the response and the item's current JSON instead of
        // reusing picklists. Racks have double quotes removed, and godown and rack are compared
        // ignoring case. No match shows a toast and leaves the dialog open.
        submit_quantity_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<StockPickList> picklists1=new ArrayList<>();
                QuoteDetail orderDetails = mOrderDetailsList.get(mSelectedPosition);
                GodwonRack godownRack = Util.getGodownNRack(godownRackBarcodeResponse);
                if (godownRackBarcodeResponse != null && godownRack!=null) {
                    List<StockPickList> stockPickLists = new ArrayList<>();
                    String pickList = mOrderDetailsList.get(mSelectedPosition).multiStockData;

                    if (!TextUtils.isEmpty(pickList)) {

                        Type type = new TypeToken<List<StockPickList>>() {
                        }.getType();

                        stockPickLists = new Gson().fromJson(pickList, type);

                    }

                    for (int i = 0; i < stockPickLists.size(); i++) {
                        if (!TextUtils.isEmpty(stockPickLists.get(i).rack)) {
                            String rack = stockPickLists.get(i).rack.replace("\"", "");
                            stockPickLists.get(i).rack = rack;
                        }
                        if (!TextUtils.isEmpty(godownRack.godown) && godownRack.godown.equalsIgnoreCase(stockPickLists.get(i).godown) && !TextUtils.isEmpty(godownRack.rack) && godownRack.rack.equalsIgnoreCase(stockPickLists.get(i).rack)) {
                            picklists1.add(stockPickLists.get(i));
                        }
                    }

                    if (picklists1.size() == 0) {
                        Util.showToast("Invalid Godown & Rack");
                        return;
                    } else if (picklists1.size() == 1) {
                        int index=0;
                        // picklists1 holds the same objects as stockPickLists, so indexOf finds
                        // the chosen entry even without an equals override. The int cast drops any
                        // fraction of the entered quantity.
                        index = stockPickLists.indexOf(picklists1.get(isNextClicked?1:0));
                        stockPickLists.get(index).qty = (int)Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));
                        stockPickLists.get(index).grossQty = (int)Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));
                        dialogSelection.dismiss();
                        dialogSelection=null;
                    } else if (picklists1.size() > 1) {
                        // The matches are sorted the same way as in getGodownData, so index 0 or 1
                        // points to the entry the dialog displayed.
                        Collections.sort(picklists1, new sortItems());
                        int index=0;
                        index = stockPickLists.indexOf(picklists1.get(isNextClicked?1:0));
                        stockPickLists.get(index).qty = (int)Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));
                        stockPickLists.get(index).grossQty = (int)Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));
                        dialogSelection.dismiss();
                        dialogSelection=null;
                    }
                    else {
                        stockPickLists.get(0).qty = (int)Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));
                        stockPickLists.get(0).grossQty = (int)Double.parseDouble(Util.convertQuantity(quantity_edt.getText().toString()));
                        dialogSelection.dismiss();
                        dialogSelection=null;
                    }
                    // The edited entries are stored back as the item's JSON, and only that row is
                    // redrawn.
                    orderDetails.multiStockData = new Gson().toJson(stockPickLists);

                    mOrderDetailsList.set(mSelectedPosition, orderDetails);

                    mPickListAdapter.notifyItemChanged(mSelectedPosition);
                } else {
                    Util.showToast("Invalid Godown & Rack");

                }
            }
        });

        dialogSelection.show();

    }

    /**
     * Orders entries by comparing their ExpiryDate strings as text, so earlier dates come first
     * only when the text sorts like the date, as in year-month-day. When either date is empty, the
     * method returns 1.
     */
    public  class sortItems implements Comparator<StockPickList>{

        @Override
        public int compare(StockPickList o, StockPickList t1) {
            if (!TextUtils.isEmpty(o.ExpiryDate) && !TextUtils.isEmpty(t1.ExpiryDate)){
                return o.ExpiryDate.compareTo(t1.ExpiryDate);
            }
            return 1;
        }
    }

    /**
     * Looks up the godown and rack for the scanned barcode and matches them against the selected
     * item's stock entries. It keeps the matches in picklists and opens the quantity dialog for
     * the first one, the earliest expiry when there are several. If the device is offline, it only
     * shows a toast.
     */
    private void getGodownData(String data) {

        if (webServices.isOnline()) {

            Call<GodownRackBarcodeResponse> client = mApi.getGodownAndRackForBarcode(AppProperty.buyerUserID, data);
            client.enqueue(new Callback<GodownRackBarcodeResponse>() {
                @Override
                public void onResponse(Call<GodownRackBarcodeResponse> call, Response<GodownRackBarcodeResponse> response) {
                    // picklists is reset on every response, even when the body is null.
                    picklists = new ArrayList<>();
                    QuoteDetail orderDetails = mOrderDetailsList.get(mSelectedPosition);
                    if (response.body() != null) {
                        GodwonRack godownRack = Util.getGodownNRack(response.body());
                        List<StockPickList> stockPickLists = new ArrayList<>();
                        String pickList = mOrderDetailsList.get(mSelectedPosition).multiStockData;

                        if (!TextUtils.isEmpty(pickList)) {

                            Type type = new TypeToken<List<StockPickList>>() {
                            }.getType();

                            stockPickLists = new Gson().fromJson(pickList, type);
                            // The item is stored back unchanged and its row redrawn; only the
                            // decoded list is used below.
                            mOrderDetailsList.set(mSelectedPosition, orderDetails);

                            mPickListAdapter.notifyItemChanged(mSelectedPosition);
                        }

                        for (int i = 0; i < stockPickLists.size(); i++) {
                            if (!TextUtils.isEmpty(stockPickLists.get(i).rack)) {
                                String rack = stockPickLists.get(i).rack.replace("\"", "");
                                stockPickLists.get(i).rack = rack;
                            }
                            // Double quotes are removed from each rack, then godown and rack must
                            // both match, ignoring case.
                            if (!TextUtils.isEmpty(godownRack.godown) && godownRack.godown.equalsIgnoreCase(stockPickLists.get(i).godown) && !TextUtils.isEmpty(godownRack.rack) && godownRack.rack.equalsIgnoreCase(stockPickLists.get(i).rack)) {
                                picklists.add(stockPickLists.get(i));
                            }
                        }

                        if (picklists.size() == 0) {
                            Util.showToast("Invalid Godown & Rack");
                            selectedPickList = null;
                        } else if (picklists.size() == 1) {
                            showQuantityDialog(response.body(), data, orderDetails,picklists.get(0));
                        } else if (picklists.size() > 1) {
                            Collections.sort(picklists, new sortItems());
                            showQuantityDialog(response.body(), data, orderDetails,picklists.get(0));
                        }

                    } else {
                        Util.showToast("Invalid Godown & Rack");
                        selectedPickList = null;
                    }
                }

                @Override
                public void onFailure(Call<GodownRackBarcodeResponse> call, Throwable t) {
                    Util.showToast("Invalid Godown & Rack");

                }
            });
        } else {
            Util.showToast(MessageList.msgNoInternetConn);
        }

    }


    /**
     * The home arrow opens the leave confirmation. super is still called, and it returns the
     * result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home: {

                dataSubmitAlert();

                break;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The scanner returns either a "picklist" JSON, which replaces the selected item's data and
     * reloads the adapter, or a barcode, which starts the godown lookup. An empty pick list leaves
     * the item unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {

            if (data.hasExtra("picklist")) {

                String pickListData = data.getStringExtra("picklist");

                QuoteDetail details = mOrderDetailsList.get(mSelectedPosition);

                if (!TextUtils.isEmpty(pickListData)) {

                    details.multiStockData = pickListData;

                    mOrderDetailsList.set(mSelectedPosition, details);

                    mPickListAdapter.setData(mOrderDetailsList);

                }

            } else if (data.hasExtra(Constants.BARCODE)) {

                getGodownData(data.getStringExtra(Constants.BARCODE));

            }

        }

        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Asks before leaving. Submit closes the activity without sending anything, and cancel only
     * closes the dialog.
     */
    private void dataSubmitAlert() {
        Dialog builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            builder = new Dialog(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        }else {
            builder = new Dialog(this);
        }
        if(builder.getWindow() != null){
            Window window = getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        builder.setContentView(R.layout.stock_data_save_alert_dialog);
        builder.setTitle("Alert");
        builder.setCancelable(true);
        // The typeface is loaded from the asset path in AppProperty.fontStyle each time the dialog
        // opens.
        Typeface typeFace = Typeface.createFromAsset(UILApplication.getAppContext().getAssets(), AppProperty.fontStyle);
        ViewGroup alert_layout = builder.findViewById(R.id.mylayout);
        WebServices webServices = new WebServices();
        webServices.setFont(alert_layout, typeFace);
        final Button submitButton = builder.findViewById(R.id.submit_button);
        final Button cancelButton = builder.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCheckerActivity.this.finish();
                builder.dismiss();
            }
        });

        builder.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * super is not called, so back never closes the screen directly; it only closes through the
     * dialog's submit button.
     */
    @Override
    public void onBackPressed() {
        dataSubmitAlert();

    }

}
