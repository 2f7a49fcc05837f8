/*
 * Shows orders (QuoteRequest rows) as a paged list, filtered by a status spinner, a voucher-type
 * spinner, search text, an optional day filter and a sort kept in static AppProperty fields. Data
 * comes from an activity-scoped OrderHistoryViewModel. init registers the observers, a new status
 * or search text empties the list through clearOrders and asks for the first page, and each
 * delivered page is appended to QR_Result, which the adapter renders in place. Paging state lives
 * in static fields (AppProperty.currentCounter, AppProperty.hasMoreData, OrderList.isFromSearch),
 * so clearOrders has to run before a fresh load. A row tap arrives in OnClickItem with an action
 * string, which records the order in mSelectedOrder and AppProperty.sel* and then dispatches in
 * onClickOrderAction to dialogs, other activities, PDF downloads or view-model calls, whose
 * results come back through the same observers.
 */
package com.pellaro.digitalcatalogue;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.pellaro.async.DownloadFileFromURL;
import com.pellaro.async.WebPanelLoginValidation;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.OrderHistoryResponse;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.dclist.SizeFilter;
import com.pellaro.digitalcatalogue.activity.OrderCheckerActivity;
import com.pellaro.digitalcatalogue.activity.PickListActivity;
import com.pellaro.digitalcatalogue.activity.PutawayActivity;
import com.pellaro.digitalcatalogue.activity.RazorPayActivity;
import com.pellaro.digitalcatalogue.adapter.CommonSliderFilterAdapter;
import com.pellaro.digitalcatalogue.adapter.EndlessRecyclerViewScrollListener;
import com.pellaro.digitalcatalogue.adapter.OrderUpdateHistoryAdapter;
import com.pellaro.digitalcatalogue.databinding.FragmentTabsBinding;
import com.pellaro.digitalcatalogue.deliveryboytracking.DeliveryBoyLocationActivity;
import com.pellaro.digitalcatalogue.deliveryboytracking.OrderTrackingActivity;
import com.pellaro.digitalcatalogue.dialog.ImageSelectionDialog;
import com.pellaro.digitalcatalogue.dialog.UpdateOrderStatusDialog;
import com.pellaro.digitalcatalogue.fragment.MakePayment;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.OrderSummaryResponse;
import com.pellaro.digitalcatalogue.updated.StockSelectionLiveActivity;
import com.pellaro.digitalcatalogue.updated.UpdateVoucherActivity;
import com.pellaro.digitalcatalogue.updated.util.LocationSettingsChecker;
import com.pellaro.digitalcatalogue.updated.view.adapter.OrderHistoryAdapter;
import com.pellaro.digitalcatalogue.updated.view_model.OrderHistoryViewModel;
import com.pellaro.listner.ActionDeleteListner;
import com.pellaro.listner.ActionListner;
import com.pellaro.listner.RecyclerListner;
import com.pellaro.listner.RecyclerTypeListener;
import com.plexussquaredc.util.CommonUtils;
import com.plexussquaredc.util.FeedbackAlertDialog;
import com.plexussquaredc.util.MyToastMessage;
import com.plexussquaredc.util.Util;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Serves two click callbacks. The three-argument OnClickItem looks its position up in QR_Result
 * and carries an action string for an order row, while the two-argument one indexes dayFilters for
 * the horizontal day-filter row. Both end in a reload or an order action, and both rely on init
 * having built the lists and adapters first.
 */
public class TabFragment extends Fragment implements RecyclerTypeListener, RecyclerListner {

    /**
     * Request codes for the warehouse and voucher screens started from the row actions.
     * onActivityResult does not test any of them by value: a screen that returns RESULT_OK with a
     * true "refresh" extra reloads the list through its first branch, whichever of these codes it
     * was started with.
     */
    public static final int REQUEST_PICK_LIST = 2000;
    public static final int REQUEST_PUTAWAY = 2001;
    public static final int REQUEST_ORDER_CHECKER = 2002;
    public static final int REQUEST_UPDATE_VOUCHER = 2005;

    /**
     * Action strings sent with a row tap and matched in onClickOrderAction's switch. A value
     * without its own case, such as ORDER_DETAILS or ASSIGN_DELIVERY, reaches the default branch
     * and opens the order's details. SELECTED is also reused as the argument key in newInstance.
     */
    public static final String PAYMENT_INFO = "PAYMENT_INFO";
    public static final String RECEIPT = "RECEIPT";
    public static final String SHARE = "SHARE";
    public static final String PAYMENT_RECEIVED = "PAYMENT_RECEIVED";
    public static final String OVERFLOW="OVERFLOW";
    public static final String CANCEL_ORDER="CANCEL_ORDER";
    public static final String UPDATE_ORDER_HISTORY="UPDATE_ORDER_HISTORY";
    public static final String PDF_INVOICE="PDF_INVOICE";
    public static final String THERMAL_INVOICE="THERMAL_INVOICE";
    public static final String ORDER_DETAILS="ORDER_DETAILS";
    public static final String UPDATE_STATUS="UPDATE_STATUS";
    public static final String ATTACHMENT="ATTACHMENT";
    public static final String RATING="RATING";
    public static final String PAYMENT="PAYMENT";
    public static final String DELETE_ORDER="DELETE_ORDER";
    public static final String SELECTED="SELECTED";
    public static final String NAVIGATION="NAVIGATION";
    public static final String STOCK_SELECTION="STOCK_SELECTION";
    public static final String ASSIGN_DELIVERY="ASSIGN_DELIVERY";





    /**
     * The order the last row tap referred to, set by OnClickItem. Callbacks that are not tied to a
     * position (the userData observer, the location-settings result, the download listeners, the
     * popup menu) read this reference, so they act on that tap's order even if the list has been
     * reloaded since. The userData observer dereferences it, so client details should only be
     * requested after a row was chosen.
     */
    QuoteRequest mSelectedOrder;

    /**
     * Kept in a field so that its own success and cancel callbacks, which are created before the
     * instance exists, can dismiss it.
     */
    UpdateOrderStatusDialog mUpdateOrderStatusDialog;
    /**
     * The tapped row's view and action string, stored by OnClickItem for onClickOrderAction. The
     * view also anchors the overflow popup, the permission snackbar and the attachment dialog.
     */
    View orderView;
    String orderAction;
    /**
     * Static so that MyAlertDialogFragment, a static nested class with no outer reference, can
     * reach the fragment for doNegativeClick. onViewCreated sets it, so it points at the instance
     * whose view was created last.
     */
    public static TabFragment mTabFragment;
    private FragmentTabsBinding binding;
    /**
     * Day-filter entries shown in daySortRv. init fills it with the SizeFilter objects of
     * Constants.DAY_LIST themselves, not copies, so the selection flags set in the two-argument
     * OnClickItem are also visible through that constant list.
     */
    private ArrayList<SizeFilter> dayFilters;

    /**
     * True while a refresh has a load outstanding. refreshOrder skips a second load while it is
     * set, and updateUI clears it when a page or an empty error message arrives.
     */
    private boolean isRefreshing = false;


    // newInstance constructor for creating fragment with arguments

    public static final TabFragment newInstance(String selected) {
        // Creates the fragment with the chosen status under the SELECTED key. init reads this
        // argument without a null check on getArguments(), so instances meant for display are
        // built here rather than with the bare constructor.
        TabFragment fragmentFirst = new TabFragment();
        Bundle args = new Bundle(1);
        args.putString(SELECTED, selected);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
    private final int mSelectedPosition = 0;
    /**
     * QR_Result is the same list object handed to OrderHistoryAdapter, so it is only changed in
     * place (addAll, clear) and then followed by a notify; assigning a new list would leave the
     * adapter on the old one. QR_Result_Orig receives the same additions and clears.
     */
    public ArrayList<QuoteRequest> QR_Result;
    public ArrayList<QuoteRequest> QR_Result_Orig;
    /**
     * Static and shared by every instance. The observers in init replace their contents, and
     * showMoreOptionsPopup checks an order's status against them to decide whether the pick-list
     * item appears.
     */
    public static ArrayList<String>  orderStatusList=new ArrayList<>();
    public static ArrayList<String>  orderVoucherList=new ArrayList<>();

    private final String mSelectedStatus = "";
    private final String mRemarks = "";
    private final String mSelectedVoucher = "";
    /**
     * Permission request codes for the share download (write) and the attachment dialog (read).
     */
    private static final int REQUEST_WRITE = 100;
    private static final int READ_MEDIA_REQUEST = 1000;
    public OrderHistoryAdapter mOrderAdapter = null;
    public String mScreenName = "OrderList";
    public double shippingAmt = 0;
    public double taxTotal = 0;
    private ProgressDialog mProgressDialog;
    private final String selectedStatus = "Ordered";
    /**
     * Helper used throughout for fonts, connectivity checks and snackbar or toast messages.
     */
    private final WebServices wsObj = new WebServices();
    private CommonSliderFilterAdapter mFilterAdapter;
    /**
     * Created in init. clearOrders resets it so that its item counts start again when a new list
     * begins.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * Status passed to getOrders. It starts as "All", is replaced by the SELECTED argument when
     * the device is online, and is then changed by either spinner, by the voucher-list observer or
     * by the searchStatus observer.
     */
    private String mStatus = "All";
    /**
     * Current search text from searchData. clearOrders derives OrderList.isFromSearch from it, so
     * paging follows the search while it is non-empty.
     */
    private String mSearchText = "";
    private Context mContext;
    private View mView;
    private OrderHistoryViewModel mViewModel;
    /**
     * Becomes false once the first page or an error message arrives. Until then the spinner
     * listeners ignore selections, because installing adapters makes a spinner report a first
     * selection, and that would change the status and reload before the voucher-list observer has
     * chosen the status.
     */
    private boolean isFirstLoad = true;
    /**
     * Request code for InputQueryCart, the details screen opened from the mOrderDetails observer.
     * onActivityResult handles its result codes.
     */
    private final static int REQ_CODE = 1;
    private ImageSelectionDialog mImageSelectionDialog;
    /**
     * Only the share download is stored here, so onStop can cancel it and remove its progress
     * dialog. The download started in openDefaultViewer is not kept in this field.
     */
    private AsyncTask<String, String, String> mDownloadFileFromURL;

    /**
     * Inflates the data-bound layout without attaching it, since the fragment manager adds the
     * returned root itself.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tabs, container, false);
        mView = binding.getRoot();

        return mView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext and mViewModel must be set before init, which builds adapters with the context
        // and registers observers on the view model. The view model comes from the activity's
        // provider, so every fragment of that activity that requests OrderHistoryViewModel shares
        // this instance and its LiveData values.
        mContext = getActivity();
        mViewModel = new ViewModelProvider(requireActivity()).get(OrderHistoryViewModel.class);
        mTabFragment=this;
        mView = view;
        init(mView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Set up the [RecyclerView]. *
     */
    private void init(View container) {

        // Fresh lists are created each time the view is created, so a recreated view starts empty.
        // The adapters below are built on these instances.
        QR_Result = new ArrayList<QuoteRequest>();
        QR_Result_Orig = new ArrayList<QuoteRequest>();
        dayFilters = new ArrayList<SizeFilter>();


        // Tints the loading spinner with the theme colour. SRC_IN keeps the drawable's shape and
        // replaces its colour.
        binding.loading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(requireActivity(), R.color.app_theme), PorterDuff.Mode.SRC_IN);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
        binding.mainGv1.setLayoutManager(mLayoutManager);
        binding.mainGv1.setHasFixedSize(false);
        wsObj.setFont(binding.parent);

        // Horizontal layout manager for the day-filter row.
        LinearLayoutManager f_LayoutManager = new LinearLayoutManager(mContext);
        f_LayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        dayFilters.addAll(Constants.DAY_LIST);

        binding.daySortRv.setLayoutManager(f_LayoutManager);
        binding.daySortRv.setHasFixedSize(false);
        mFilterAdapter = new CommonSliderFilterAdapter(this);
        // The order adapter receives QR_Result itself and this fragment as its click listener,
        // which is how row taps reach the three-argument OnClickItem.
        mOrderAdapter = new OrderHistoryAdapter(QR_Result, this);


        binding.mainGv1.setAdapter(mOrderAdapter);
        binding.daySortRv.setAdapter(mFilterAdapter);

        // The filter adapter receives the day list here, and receives it again from the
        // two-argument OnClickItem after the selection flags change.
        mFilterAdapter.setData(dayFilters);

        // Pull-to-refresh empties the list and reloads the first page with the current status,
        // search and sort.
        binding.swipeContainer.setOnRefreshListener(this::refreshOrder);
        // Endless scrolling. When the listener reports the end of the list and
        // AppProperty.hasMoreData is still true, the next request goes out through loadOrders with
        // the current status or search. The page and count arguments are not used, and the method
        // returns false in every case.
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                if (AppProperty.hasMoreData) {
                    loadOrders();
                }
                return false;
            }
        };


        binding.mainGv1.addOnScrollListener(scrollListener);

        // Status spinner. After the first load, picking an entry sets its trimmed text as the
        // status and pushes it into searchStatus, whose observer empties the list and reloads.
        binding.spnrfilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                if (!isFirstLoad) {
                    mStatus = adapter.getItemAtPosition(position).toString().trim();
                    mViewModel.setSearchStatus(mStatus);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Voucher-type spinner. Picking the sales-order entry keeps the status spinner's choice as
        // the status and shows that spinner. Any other entry becomes the status itself and hides
        // the status spinner; for example, choosing a "Purchase" entry loads with status
        // "Purchase".
        binding.spnrVoucherfilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                if (!isFirstLoad) {
                    if(adapter.getItemAtPosition(position).toString().equalsIgnoreCase(getString(R.string.sales_order))) {
                        mStatus = binding.spnrfilter.getSelectedItem().toString();
                        binding.spnrfilter.setVisibility(View.VISIBLE);
                    }else {
                        mStatus = adapter.getItemAtPosition(position).toString();
                        binding.spnrfilter.setVisibility(View.GONE);
                    }
                    mViewModel.setSearchStatus(mStatus);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Any status change, from either spinner or from the voucher-list observer, restarts
        // paging. The list is cleared and the first page (of the search, if one is on) is
        // requested for the new status.
        mViewModel.searchStatus.observe(getViewLifecycleOwner(), status -> {
            mStatus = status;
            // The loading indicator stays visible until updateUI hides it, when a page or an empty
            // error message arrives.
            binding.loading.setVisibility(View.VISIBLE);
            clearOrders();
            loadOrders();
        });



        mViewModel.searchData.observe(getViewLifecycleOwner(), searchText -> {
            // mSearchText is assigned before clearOrders because clearOrders sets
            // OrderList.isFromSearch from it. Swapping the two steps would page the wrong kind of
            // result.
            mSearchText = searchText;
            binding.loading.setVisibility(View.VISIBLE);
            clearOrders();

            // A non-empty search asks for matching orders. Clearing the search returns to the
            // plain list for the current status.
            if (!searchText.isEmpty()) {
                mViewModel.searchOrder(searchText);
            } else {
                mViewModel.getOrders(mStatus);
            }
        });

        mViewModel.mStatusList.observe(getViewLifecycleOwner(), statuses -> {
            // update UI
            orderStatusList.clear();
            // Replaces the contents of the static list rather than the list object, then installs
            // a new adapter. An empty status list hides the status spinner.
            orderStatusList.addAll(statuses);
            ArrayAdapter<String> spnstatuscadapter = new ArrayAdapter<String>(
                    requireActivity(), R.layout.item_status_spinner, orderStatusList);

            binding.spnrfilter.setAdapter(spnstatuscadapter);
            binding.spnrfilter.setVisibility(orderStatusList.size() == 0 ? View.GONE : View.VISIBLE);
        });

        mViewModel.mVoucherList.observe(getViewLifecycleOwner(), voucherTypes -> {
            // update UI
            orderVoucherList.clear();
            // Each delivery of the voucher-type list refills the voucher spinner and then pushes a
            // status into searchStatus, so every such delivery empties the list and restarts
            // paging.
            orderVoucherList.addAll(voucherTypes);
            ArrayAdapter<String> spnstatuscadapter = new ArrayAdapter<String>(
                    requireActivity(), R.layout.item_status_spinner, orderVoucherList);
            binding.spnrVoucherfilter.setAdapter(spnstatuscadapter);
            binding.spnrVoucherfilter.setVisibility(orderVoucherList.size() == 0 ? View.GONE : View.VISIBLE);
            // With no status yet, the first voucher type decides it. The sales-order entry takes
            // the status spinner's current selection, so the status list must already have been
            // delivered for getSelectedItem to return an entry. Any other type takes the voucher
            // spinner's first entry, and an empty list falls back to "All".
            if (TextUtils.isEmpty(mStatus)) {
                if(orderVoucherList.size()>0 && voucherTypes.get(0).equalsIgnoreCase(getString(R.string.sales_order))) {
                    mStatus = binding.spnrfilter.getSelectedItem().toString();
                    binding.spnrfilter.setVisibility(View.VISIBLE);
                }else if(orderVoucherList.size()>0){
                    mStatus = binding.spnrVoucherfilter.getSelectedItem().toString();
                    binding.spnrfilter.setVisibility(View.GONE);
                }else {
                    mStatus="All";
                }

                mViewModel.setSearchStatus(mStatus);
            } else {
                // With a status already set, the matching spinner is moved to it. A status found
                // in the status list selects that entry; otherwise a matching voucher type is
                // selected and the status spinner is hidden. For example, status "Purchase" at
                // index 2 of the voucher list selects position 2. A status found in neither list
                // is kept as it is.
                if (orderStatusList.contains(mStatus)) {
                    int pos = orderStatusList.indexOf(mStatus);
                    binding.spnrfilter.setSelection(pos);

                } else if (orderVoucherList.contains(mStatus)) {
                    int pos = orderVoucherList.indexOf(mStatus);
                    binding.spnrVoucherfilter.setSelection(pos);
                    binding.spnrfilter.setVisibility(View.GONE);
                }

                mViewModel.setSearchStatus(mStatus);
            }
        });

        mViewModel.mOrderHistoryList.observe(getViewLifecycleOwner(), list -> {
            // update UI
            isFirstLoad=false;
            // Pages are appended and never replace earlier rows, so a new list only begins after
            // clearOrders. updateUI runs before the notify so the empty-state text and the count
            // match the new size.
            QR_Result.addAll(list);
            QR_Result_Orig.addAll(list);
            updateUI();
            mOrderAdapter.notifyDataSetChanged();
        });
        mViewModel.mOrderStatusCheckResponse.observe(getViewLifecycleOwner(), new Observer<OrderSummaryResponse>() {
            @Override
            public void onChanged(OrderSummaryResponse voucherResponse) {

                // A status-check response only closes the shared progress dialog; its body is not
                // read.
                Util.removeProgressDialog();
            }
        });
        mViewModel.mOrderSearchHistoryList.observe(getViewLifecycleOwner(), list -> {
            // update UI
            isFirstLoad=false;
            // Search results go through the same append-and-refresh steps as plain pages, so
            // paging a search also adds rows to the existing list.
            QR_Result.addAll(list);
            QR_Result_Orig.addAll(list);
            updateUI();
            mOrderAdapter.notifyDataSetChanged();
        });

        // Update-history entries from getOrderUpdateSummary are shown in the history dialog.
        mViewModel.mOrderUpdateHistory.observe(getViewLifecycleOwner(), this::showOrderHistoryDialog);

        mViewModel.mPaymentData.observe(getViewLifecycleOwner(), paymentData -> {
            // Payment data from getPaymentData opens MakePayment, and the launch is marked with a
            // true "from_order" extra.
            Intent makePayment = new Intent(getActivity(), MakePayment.class);
            makePayment.putExtra("paymentData", paymentData);
            makePayment.putExtra("from_order", true);
            startActivity(makePayment);
        });

        mViewModel.mOrderSummaryResponse.observe(getViewLifecycleOwner(), response -> {


            // An order summary from getOrderSummaryData opens the payment activity with its quote
            // id and amount. This path is taken when the native payment feature flag is on.
            Intent makePayment = new Intent(getActivity(), RazorPayActivity.class);
            makePayment.putExtra("quoteId", response.data.quoteId);
            makePayment.putExtra("amount", response.data.amount);
            startActivity(makePayment);
        });

        mViewModel.mOrderDetails.observe(getViewLifecycleOwner(), selectedQuoteDetails -> {
            // Order details open InputQueryCart for a result, and are also stored in
            // AppProperty.selectedQuoteDetails. The order number falls back to the PO number when
            // it is null or empty, so an order with order number "" and PO 1045 is passed as
            // "1045".
            binding.loading.setVisibility(View.GONE);
            AppProperty.selectedQuoteDetails = selectedQuoteDetails;
            Intent intent = new Intent(mContext, InputQueryCart.class);
            intent.putExtra("SELECTED_QUOTE_REQUEST", selectedQuoteDetails);
            intent.putExtra("SELECTED_UUID", selectedQuoteDetails.getQuoteUID());
            if (selectedQuoteDetails.getOrderNo() != null && !selectedQuoteDetails.getOrderNo().isEmpty()) {
                intent.putExtra("SELECTED_ORDER_NO", selectedQuoteDetails.getOrderNo());
            } else {
                intent.putExtra("SELECTED_ORDER_NO", String.valueOf(selectedQuoteDetails.getPoNumber()));
            }
            intent.putExtra("SELECTED_QUOTE_ID", String.valueOf(selectedQuoteDetails.getQuoteId()));
            intent.putExtra("SELECTED_OLD_QUOTE_ID", selectedQuoteDetails.getOldQuoteId());
            intent.putExtra("SELECTED_PO_NUMBER", String.valueOf(selectedQuoteDetails.getPoNumber()));
            startActivityForResult(intent, REQ_CODE);
            // Sets the slide animation for the details screen. It is called right after
            // startActivityForResult so that it applies to that transition.
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        });

        mViewModel.mErrorMessage.observe(getViewLifecycleOwner(), msg -> {
            isFirstLoad=false;
            // A non-empty message is shown as a toast, and any message containing "success" in any
            // letter case reloads the list, so "Order cancelled Successfully" triggers a refresh.
            // An empty message only ends the loading and refresh state, which also shows the
            // empty-list text when nothing was loaded.
            if (!TextUtils.isEmpty(msg)) {
                Util.showToast(msg);
                if (msg.toLowerCase().contains("success")) {
                    refreshOrder();
                }
            } else {
                updateUI();
            }

        });
        mViewModel.userData.observe(getViewLifecycleOwner(), new Observer<Data>() {
            @Override
            public void onChanged(Data data) {
                // Client details requested for navigation. Coordinates that are present and
                // non-zero are copied onto mSelectedOrder so moveToOrderTracking can read them.
                // Otherwise a location-not-available toast is shown and no screen opens.
                binding.loading.setVisibility(View.GONE);
                if (data != null && Util.isNotEmptyAndZero(data.getLatitude())
                        && Util.isNotEmptyAndZero(data.getLongitude())) {
                    mSelectedOrder.setLatitude(Util.isNotEmpty(data.getLatitude()) ? data.getLatitude() : "0");
                    mSelectedOrder.setLongitude(Util.isNotEmpty(data.getLongitude()) ? data.getLongitude() : "0");
                    moveToOrderTracking();
                } else {
                    Util.showToast(MessageList.ORDER_LOCATION_NOT_AVAILABLE);
                }
            }
        });

        // Sets the initial visibility of the status spinner, which applies only to the sales-order
        // voucher type. At this point the voucher spinner may have no adapter yet; getSelectedItem
        // is then null and the status spinner stays hidden until the observers adjust it.
        if(binding.spnrVoucherfilter.getSelectedItem()!=null && binding.spnrVoucherfilter.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.sales_order))){
            binding.spnrfilter.setVisibility(View.VISIBLE);
        }else{
            binding.spnrfilter.setVisibility(View.GONE);
        }
        // The day-filter row is only made visible for one merchant path.
        if (ClientConfig.merchantPath.equalsIgnoreCase("idc")) {

            binding.daySortRv.setVisibility(View.VISIBLE);

        }

        // When online, the status requested through newInstance replaces the "All" default. When
        // offline, the default stays and only a message is shown. init itself starts no load in
        // either case.
        if (wsObj.isInternetOn()) {
            mStatus = getArguments().getString(SELECTED);
        } else {
            wsObj.displayMessage(container, MessageList.msgNoInternetConn, Toast.LENGTH_LONG);
        }


    }

    


    /**
     * Resets the shared paging state: counter 0, hasMoreData true and search mode as the search
     * text. It empties both result lists and resets the scroll listener so the next load starts at page one. These
     * are static fields on AppProperty and OrderList, so other screens see the reset too.
     */
    private void clearOrders() {
        AppProperty.currentCounter = 0;
        // Search mode follows the search text, so paging and refreshing a search result load the
        // next page of that search; loadOrders relies on this flag to choose between listing and
        // search.
        OrderList.isFromSearch = !mSearchText.isEmpty();
        AppProperty.hasMoreData = true;
        QR_Result.clear();
        QR_Result_Orig.clear();
        // Resets the endless-scroll listener's counters so that onLoadMore fires again from the
        // top of the new list.
        scrollListener.resetState();
        // Notifies right away so the RecyclerView drops rows whose entries were just removed,
        // before any new page arrives.
        mOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Ends every loading indicator and refresh state and shows the empty-list text or the list,
     * depending on the rows held. The count shows the rows loaded so far, not a server total:
     * after two pages of 20 it reads 40.
     */
    private void updateUI() {
        binding.loading.setVisibility(View.GONE);
        isRefreshing = false;
        binding.swipeContainer.setRefreshing(false);
        binding.tvNoItem.setVisibility(QR_Result.size() > 0 ? View.GONE : View.VISIBLE);
        binding.mainGv1.setVisibility(QR_Result.size() > 0 ? View.VISIBLE : View.GONE);
        binding.orderCount.setText(String.valueOf(QR_Result.size()));
    }

    /**
     * Sends the next request as either a plain list for mStatus or a search for mSearchText,
     * chosen by OrderList.isFromSearch as clearOrders last set it.
     */
    private void loadOrders() {
        binding.loading.setVisibility(View.VISIBLE);
        if (!OrderList.isFromSearch) {
            mViewModel.getOrders(mStatus);
        } else {
            mViewModel.searchOrder(mSearchText);
        }
    }

    /**
     * Empties the list first in every case. It shows the refresh indicator and starts a load only
     * when no refresh is already running, so a second call during a pending load empties the list
     * without requesting again, and the pending page then fills it.
     */
    private void refreshOrder() {

        clearOrders();
        if (!isRefreshing) {
            isRefreshing = true;
            binding.swipeContainer.setRefreshing(true);

            // Offline, updateUI() ends the refresh at once, so a later pull-to-refresh loads again.
            if (wsObj.isInternetOn()) {
                loadOrders();
            } else {
                wsObj.displayMessage(binding.swipeContainer, MessageList.msgNoInternetConn, Toast.LENGTH_LONG);
                updateUI();
            }
        }

    }


    /**
     * Gives a round button the plain or the gradient background, chosen by the app's
     * gradient-theme feature flag.
     */
    public void setThemeBackgroundCircularButton(View img) {
        if (!UILApplication.getAppFeatures().isGradient_theme()) {
            img.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.round_button_2));
        } else {
            img.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.gradient_round_button_2));

        }
    }

    /**
     * Builds a content URI for sharing. The authority is the package name plus ".provider", which
     * must match the FileProvider declared in the manifest, and the file must lie in one of that
     * provider's configured paths.
     */
    private Uri getFileUri(File uriPath) {
        return FileProvider.getUriForFile(UILApplication.getAppContext(), UILApplication.getAppContext().getPackageName() + ".provider", uriPath);
    }

    private void resetProductSort() {
        // As the sort buttons do, the direction goes in orderSortType and the field in orderSortBy.
        AppProperty.orderSortBy = "QuoteID";
        AppProperty.orderSortType = "desc";
        // An empty label matches none of the highlight checks in dialogSort, so no sort button is
        // highlighted after a reset.
        AppProperty.orderSelected = "";
        refreshOrder();
    }

    /**
     * Applies the same theme choice as for round buttons, to curved buttons.
     */
    public void setBackgroundCurvedButton(View button) {
        if (!UILApplication.getAppFeatures().isGradient_theme()) {
            button.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.login_button_background));//set background drawable
        } else {
            button.setBackground(ContextCompat.getDrawable(UILApplication.getAppContext(), R.drawable.gradient_login_button_background));//set background drawable gradient
        }
    }


    /**
     * Confirmation dialog for cancel and delete. The right-hand label both captions the positive
     * button and selects the action: "Cancel Order" (compared ignoring case) opens the feedback
     * form, and any other label deletes the order. Offline, the socket error is shown instead of
     * either action.
     */
    public void showDialog(String msg, int icon, String bleft, String bright) {
        DialogFragment newFragment = MyAlertDialogFragment.newInstance(
                R.string.confirm, icon, msg, bleft, bright, new ActionDeleteListner() {
                    @Override
                    public void onClickDelete() {
                        if (wsObj.isInternetOn()) {
                            if (bright.equalsIgnoreCase("Cancel Order")) {
                                FeedbackAlertDialog feedbackAlertDialog = new FeedbackAlertDialog(getActivity(), 0);
                                feedbackAlertDialog.setOnOkClickListener(new FeedbackAlertDialog.OnSendEventClickListener() {
                                    @Override
                                    public void onClick(FeedbackAlertDialog dialog) {

                                        // With the first reason entry selected, the form requires
                                        // a message of at least 5 characters and a mobile number
                                        // of at least 10. A 4-character message or a 9-digit
                                        // number only shows a toast and keeps the form open. Any
                                        // other reason skips both checks.
                                        if (feedbackAlertDialog.mReasonSpn.getSelectedItemPosition() == 0 && feedbackAlertDialog.edtMessage.getText().length() < 5) {
                                            MyToastMessage.displayMessage(0, "Message should consist atleast 5 Characters", 1, getActivity());
                                        } else if (feedbackAlertDialog.mReasonSpn.getSelectedItemPosition() == 0 && feedbackAlertDialog.edtMobile.getText().length() < 10) {
                                            MyToastMessage.displayMessage(0, "Invalid Number", 1, getActivity());
                                        } else {
                                            // On valid input the form closes, the feedback is sent
                                            // and the view model cancels the order without
                                            // arguments. The AppProperty.sel* fields were set from
                                            // this order before the dialog opened.
                                            feedbackAlertDialog.dismiss();
                                            CommonUtils.sendfeedback(getActivity(), feedbackAlertDialog.getMessage(), false, 0);
                                            mViewModel.cancelOrder();
                                        }
                                    }
                                });

                                feedbackAlertDialog.setOnCancelClickListener(new FeedbackAlertDialog.OnSendEventClickListener() {
                                    @Override
                                    public void onClick(FeedbackAlertDialog dialog) {
                                        feedbackAlertDialog.dismiss();
                                    }
                                });

                                feedbackAlertDialog.setOnTextChangeListener(new FeedbackAlertDialog.OnMessageTextChangeListener() {
                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }
                                });
                                // Prefix added to the feedback text so that it names the order,
                                // built from the AppProperty.sel* values recorded for the tapped
                                // order.
                                feedbackAlertDialog.appendMsg = "Order Id : " + AppProperty.selPONumber + "\nVoucher No : " + AppProperty.selOrderNumber + "\nCancellation Feedback : ";
                                feedbackAlertDialog.show();

                            } else {
                                mViewModel.deleteOrder();
                            }

                        } else {
                            CommonUtils.showSockerError(1, binding.mainGv1);
                        }
                    }

                });
        newFragment.show(getFragmentManager(), "dialog");
    }

    /**
     * Confirmation that cannot be dismissed by tapping outside. Only the Confirm button asks the
     * view model to mark the given order delivered, by its quote id.
     */
    public void recievedOrdersAlert(QuoteRequest selectedOrder) {

        android.app.AlertDialog.Builder myQuittingDialogBox;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myQuittingDialogBox =
                    new android.app.AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            myQuittingDialogBox =
                    new android.app.AlertDialog.Builder(getActivity());
        }
        myQuittingDialogBox.setCancelable(false);
        myQuittingDialogBox.setTitle("Order Received");
        myQuittingDialogBox.setMessage("I confirm that Order is Received")

                .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mViewModel.updateStatusDelivered(selectedOrder.getQuoteId());
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).setIcon(R.drawable.c_alert).show();

    }

    /**
     * Asks the view model to delete the order when online. Offline, it shows CommonUtils' socket
     * error on the list view instead.
     */
    public void doPositiveClick() {
        if (wsObj.isInternetOn()) {
            mViewModel.deleteOrder();
        } else {
            CommonUtils.showSockerError(1, binding.mainGv1);
        }
    }


    /**
     * Results are checked in order. First, any request returning RESULT_OK with a true "refresh"
     * extra reloads, so the details screen's own codes are only looked at when that test fails.
     * For the details screen, result code 10 cancels the order, and 111 with a "reload" extra
     * resets the status to "All" and reloads. A successful location-settings result resumes
     * navigation by fetching the client's details.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("refresh") && data.getBooleanExtra("refresh", false)) {
            refreshOrder();
        } else if (requestCode == REQ_CODE) {

            if (resultCode == 10) {
                cancelOrder();

            } else {
                try {
                    if (resultCode == 111) {
                        if (data != null && data.hasExtra("reload")) {
                            mStatus = "All";
                            clearOrders();
                            loadOrders();
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == Constants.PERMISSION_LOCATION_SETTINGS && resultCode == Activity.RESULT_OK) {
            // Makes the same client-details request as the navigation action's fallback; the
            // userData observer then opens tracking for mSelectedOrder.
            if (wsObj.isOnline()) {
                Util.showProgressDialog(getActivity());
                binding.loading.setVisibility(View.VISIBLE);
                mViewModel.getUserDetails(mSelectedOrder.getRegisteredClientId());
            } else {
                Util.showToast(MessageList.msgNoInternetConn);
            }
        }
    }

    /**
     * Cancels through the view model without the feedback form that the confirmation dialog uses.
     */
    private void cancelOrder() {
        mViewModel.cancelOrder();
    }

    /**
     * Fallback when no installed app can view the invoice URL. With write permission and for one
     * merchant path, the invoice PDF is downloaded and opened in the app's own viewer. Otherwise a
     * no-application toast is shown, which also happens when a permission request has just been
     * started.
     */
    private void openDefaultViewer(View orderView) {
        if (checkPermissionView(orderView, getActivity(), WRITE_EXTERNAL_STORAGE, Constants.REQUEST_WRITE_NO_PDF_APP)
                && ClientConfig.merchantPath.equalsIgnoreCase("MEDIFEET")) {
            if (wsObj.isOnline()) {
                Util.showProgressDialog(mContext);
                // The download receives the invoice URL for this order's UID, a default file name
                // and the name from Util.createFileName. Its result is treated as a file name
                // under Util.FILE_PATH, and a missing file shows "File not found.". The progress
                // dialog is removed in both cases.
                new DownloadFileFromURL(new DownloadFileFromURL.DownloadListner() {
                    @Override
                    public void onResult(String result) {
                        File invoiceFile = new File(Util.FILE_PATH, result);
                        if (invoiceFile.exists()) {
                            Util.openPdfCustomViewer(invoiceFile.getName());
                        } else {
                            wsObj.displayMessage(null, "File not found.", Toast.LENGTH_SHORT);
                        }
                        Util.removeProgressDialog();
                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                }).execute(ClientConfig.APP_HOSTNAME + "/" + ClientConfig.merchantPath + "/GeneratePDFInvoice?id=" + mSelectedOrder.getQuoteUID(), "GeneratePDFInvoice.pdf", Util.createFileName(mSelectedOrder));
            } else {
                Util.showToast(MessageList.msgNoInternetConn);
            }
        } else {
            Toast.makeText(UILApplication.getAppContext(), "No application found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Order info dialog. Each row shows only when its value is present: a tracking number that is
     * not blank, a non-zero preferred delivery time, dispatch and expiry dates other than 0
     * (formatted from milliseconds) and a non-empty payment type. The payment-mode row is only
     * ever made visible here, never hidden.
     */
    private void showPaymentInfoDialog(QuoteRequest selectedOrder) {
        Dialog dialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        dialog.setContentView(R.layout.dialog_payment_info);
        dialog.setTitle("Order Info");
        ViewGroup layout = dialog.findViewById(R.id.parent);
        wsObj.setFont(layout);

        TextView tracking_id = dialog.findViewById(R.id.transactionid_tv);
        TextView payment_mode = dialog.findViewById(R.id.paymentmode_tv);
        TextView payment_type = dialog.findViewById(R.id.paymenttype_tv);
        TextView deliveryType = dialog.findViewById(R.id.deliverytype_tv);
        TextView deliverytime = dialog.findViewById(R.id.deliverytime_tv);
        TextView fromDate = dialog.findViewById(R.id.from_date_tv);
        TextView toDate = dialog.findViewById(R.id.to_date_tv);
        Button ok_btn = dialog.findViewById(R.id.payment_info_ok_btn);
        LinearLayout transId_layout=dialog.findViewById(R.id.transationId_layout);
        LinearLayout payment_lyt = dialog.findViewById(R.id.payment_mode_lyt);
        LinearLayout del_lyt = dialog.findViewById(R.id.layout_deliverytime);
        LinearLayout paymenttype_lyt = dialog.findViewById(R.id.payment_type_lyt);
        LinearLayout from_date_lyt = dialog.findViewById(R.id.from_date_lyt);
        LinearLayout to_date_lyt = dialog.findViewById(R.id.to_date_lyt);
        // A null order leaves every row as the layout defines it, and only the OK button is wired.
        if (selectedOrder != null) {
            if (selectedOrder.getTrackingno() != null && !selectedOrder.getTrackingno().trim().equalsIgnoreCase("")) {
                tracking_id.setVisibility(View.VISIBLE);
                transId_layout.setVisibility(View.VISIBLE);
                tracking_id.setText(selectedOrder.getTrackingno());
            } else {
                tracking_id.setVisibility(View.GONE);
                transId_layout.setVisibility(View.GONE);
            }

            if (selectedOrder.getPreferredDeliveryTime() != 0) {
                del_lyt.setVisibility(View.VISIBLE);
            } else {
                del_lyt.setVisibility(View.GONE);
            }
            if(selectedOrder.getPaymentMode()!=null && !selectedOrder.getPaymentMode().isEmpty()){
                payment_lyt.setVisibility(View.VISIBLE);
                payment_mode.setText(selectedOrder.getPaymentMode());
            }
            if (Util.isNotEmpty(selectedOrder.getPaymentType())) {
                paymenttype_lyt.setVisibility(View.VISIBLE);
            } else {
                paymenttype_lyt.setVisibility(View.GONE);
            }
            if (selectedOrder.getDispatchDate() != 0) {
                from_date_lyt.setVisibility(View.VISIBLE);
                fromDate.setText(Util.filterDateFromMillies(selectedOrder.getDispatchDate()));
            } else {
                from_date_lyt.setVisibility(View.GONE);
            }

            if (selectedOrder.getOrderExpiryDate() != 0) {
                to_date_lyt.setVisibility(View.VISIBLE);
                toDate.setText(Util.filterDateFromMillies(selectedOrder.getOrderExpiryDate()));
            } else {
                to_date_lyt.setVisibility(View.GONE);
            }
            // These three texts are set whether or not their rows are visible. The delivery time
            // is written as its number.
            payment_type.setText(selectedOrder.getPaymentType());
            deliveryType.setText(selectedOrder.getDeliveryType());
            deliverytime.setText(String.valueOf( selectedOrder.getPreferredDeliveryTime()));
        }

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows update-history entries in a list. The title feature is removed before setContentView,
     * because the platform requires window features to be requested before content is set. The
     * modified-by and role headers appear only for sales executives or agents.
     */
    private void showOrderHistoryDialog(ArrayList<OrderHistoryResponse.Data> mdata) {
        Dialog dialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        if (dialog.getWindow() != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        dialog.setContentView(R.layout.dialog_order_history);
        dialog.setTitle("Order history");
        OrderUpdateHistoryAdapter historyAdapter = new OrderUpdateHistoryAdapter();
        RecyclerView ordHistoryRv = dialog.findViewById(R.id.order_history_rv);
        TextView modifiedBYtv = dialog.findViewById(R.id.modified_by_tv);
        TextView userRole_tv = dialog.findViewById(R.id.user_role_tv);
        LinearLayout layout = dialog.findViewById(R.id.parent);
        if (Util.isSalesExicutiveOrAgent()){
            modifiedBYtv.setVisibility(View.VISIBLE);
            userRole_tv.setVisibility(View.VISIBLE);
        }else{
            userRole_tv.setVisibility(View.GONE);
            modifiedBYtv.setVisibility(View.GONE);
        }

        ordHistoryRv.setLayoutManager(new LinearLayoutManager(UILApplication.getAppContext()));
        ordHistoryRv.setHasFixedSize(false);

        ordHistoryRv.setAdapter(historyAdapter);
        historyAdapter.setData(mdata);
        wsObj.setFont(layout);
        dialog.show();
    }

    /**
     * Status-update dialog for mSelectedOrder. A cancel that carries a message shows the message
     * and keeps the dialog open, and a cancel without one closes it. On success the keyboard is
     * hidden, an empty status becomes "All", the list reloads and the dialog closes.
     */
    private void showOrderUpdateDialog() {
        mUpdateOrderStatusDialog = UpdateOrderStatusDialog.newInstance(mSelectedOrder, new UpdateOrderStatusDialog.dialogOnClickListener() {
            @Override
            public void onCancel(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    Util.showToast(msg);
                } else {
                    mUpdateOrderStatusDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String msg) {

                Util.hideKeyboard(getActivity());
                if (mStatus.equals("")) {
                    mStatus = "All";
                }
                refreshOrder();
                mUpdateOrderStatusDialog.dismiss();

            }
        });
        mUpdateOrderStatusDialog.show(getFragmentManager(), "");

    }

    /**
     * Rating dialog. The rating bar starts at 5, and neither the rating nor the feedback text is
     * read here. Both buttons close the dialog and navigate, through MainActivity's static
     * instance, to the departments screen when AppProperty.hasDepartments is set, and to home
     * otherwise.
     */
    private void showDialog() {
        Dialog dialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        dialog.setTitle("Rate this order");
        dialog.setCancelable(true);
        // Full width, with the height fitted to the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.dialog_order_rating);

        ViewGroup layout = dialog.findViewById(R.id.parent);
        EditText feedBackEdit = dialog.findViewById(R.id.feed_back_dialog);
        RatingBar ratingbar = dialog.findViewById(R.id.ratingBar);
        ratingbar.setRating(5);//default 5


        Button can_btn = dialog.findViewById(R.id.cancel_btn);
        Button reg_btn = dialog.findViewById(R.id.feedback_btn);

        Dialog finalDialog = dialog;
        reg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalDialog.dismiss();
                if (AppProperty.hasDepartments) {
                    MainActivity.mainActivity.loadDepartmentFragment();
                } else {
                    MainActivity.mainActivity.loadHomeFragment();
                }
            }
        });
        can_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog.dismiss();
                if (AppProperty.hasDepartments) {
                    MainActivity.mainActivity.loadDepartmentFragment();
                } else {
                    MainActivity.mainActivity.loadHomeFragment();
                }
            }

        });
        wsObj.setFont(layout);
        dialog.show();
    }

    /**
     * Returns whether the requested permission can be treated as granted. From API level R, the
     * read and write storage checks pass without asking. Otherwise a missing grant starts the
     * request and returns false, so the caller does nothing further now and the user has to repeat
     * the action after granting.
     */
    public boolean checkPermissionView(View v, Activity context, String permissionType, int uniqueId) {
        boolean mIsWritePermissionAllowed = false;
        boolean mIsReadPermissionAllowed = false;
        if ((permissionType.equalsIgnoreCase(READ_EXTERNAL_STORAGE) || permissionType.equalsIgnoreCase(WRITE_EXTERNAL_STORAGE)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mIsWritePermissionAllowed = true;
            mIsReadPermissionAllowed = true;
        } else if (ContextCompat.checkSelfPermission(context, permissionType) != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog(v, context, permissionType, uniqueId);
        } else {
            mIsWritePermissionAllowed = true;
            mIsReadPermissionAllowed = true;
        }
        // Both flags are set together, so the result is the same for read and write; the ternary
        // only picks which flag to return.
        return permissionType.equalsIgnoreCase(READ_EXTERNAL_STORAGE) ? mIsReadPermissionAllowed : mIsWritePermissionAllowed;
    }

    /**
     * Shows a rationale snackbar with an enable action when the platform says the user should see
     * one; otherwise it requests the permission straight away. The grant result goes to the
     * activity's permission callback, and this fragment has no permission-result callback of its
     * own.
     */
    public void showPermissionDialog(View view, Activity context, String permissionType, int uniqueId) {

        if (ActivityCompat.shouldShowRequestPermissionRationale(context, permissionType)) {
            Snackbar NOTIFY = Snackbar.make(view, getString(R.string.permission_rationale), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.text_enable), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{permissionType}, uniqueId);
                        }
                    });
            NOTIFY.setActionTextColor(Color.GREEN);
            View sbView = NOTIFY.getView();
            // Recolours the snackbar's message text, which carries the material library's
            // snackbar_text id.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            NOTIFY.show();
        } else {
            ActivityCompat.requestPermissions(context, new String[]{permissionType}, uniqueId);
        }
    }

    /**
     * Before the fragment stops, a running share download is cancelled and the progress dialog it
     * showed is removed.
     */
    @Override
    public void onStop() {
        if (mDownloadFileFromURL != null) {
            Util.removeProgressDialog();
            mDownloadFileFromURL.cancel(true);
        }

        super.onStop();
    }

    /**
     * Shows this fragment's own blocking spinner with the given message; setCancelable(false)
     * means the back key does not close it.
     */
    public void showProgressDialogs(String msg) {
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Shows the same spinner with a fixed message, after first removing the progress dialog
     * managed by Util so that the two are not on screen together.
     */
    public void showProgressDialog() {
        Util.removeProgressDialog();
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("Please wait...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void shareFile(String path, String mime, File fileurl) {

        Intent shareIntent = new Intent();
        shareIntent.putExtra(Intent.EXTRA_TEXT, path);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, ClientConfig.merchantPath);
        if (fileurl.exists() && mime.equalsIgnoreCase("image/*")) {
            Bitmap bitmap = BitmapFactory.decodeFile(fileurl.getAbsolutePath());
            if (UILApplication.getAppFeatures().isShow_watermark()) {
                Bitmap waterMarkBmp = Util.mark(bitmap, null);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Util.saveFileForShare(waterMarkBmp));
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Util.saveFileForShare(bitmap));
            }
        } else {
            shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mSelectedOrder.getRequestorEmail()});
            shareIntent.putExtra(Intent.EXTRA_STREAM, getFileUri(fileurl));
        }
        shareIntent.setType(mime);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "send"));
    }


    /**
     * The sort buttons write their choice to AppProperty fields; this only reloads the list from
     * the first page.
     */
    public void getSorted() {

        refreshOrder();
    }

    /**
     * Sort dialog. The active field and direction are highlighted from AppProperty. Tapping a
     * direction applies it and reloads, and tapping the already-active one resets to the
     * default newest-first QuoteID sort.
     */
    private void dialogSort() {

        // Builds the sort dialog. The window is sized before the content is set, and the button
        // for the active sort is tinted.
        Dialog dialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            dialog = new Dialog(getActivity());
        }
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );
        dialog.setTitle(getString(R.string.sort_type));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_order_sort);
        Button resetBtn = dialog.findViewById(R.id.reset_button);
        ImageButton orderNoAscTv = dialog.findViewById(R.id.order_no_ascending_tv);
        ImageButton orderNoDescTv = dialog.findViewById(R.id.order_no_descending_tv);
        ImageButton dispatchAscTv = dialog.findViewById(R.id.dispatch_ascending_tv);
        ImageButton dispatchDescTv = dialog.findViewById(R.id.dispatch_descending_tv);
        ImageButton dateAscTv = dialog.findViewById(R.id.date_ascending_tv);
        ImageButton dateDesctv = dialog.findViewById(R.id.date_descending_tv);
        ImageButton voucherNoAscTv = dialog.findViewById(R.id.voucher_no_ascending_tv);
        ImageButton voucherNoDescTv = dialog.findViewById(R.id.voucher_no_descending_tv);
        ImageButton nameAscTv = dialog.findViewById(R.id.name_ascending_tv);
        ImageButton nameDescTv = dialog.findViewById(R.id.name_descending_tv);
        ImageButton compAscTv = dialog.findViewById(R.id.company_ascending_tv);
        ImageButton compDescTv = dialog.findViewById(R.id.company_descending_tv);

        ImageButton totQtyAscTv = dialog.findViewById(R.id.totalqty_ascending_tv);
        ImageButton totQtyDescTv = dialog.findViewById(R.id.totalqty_descending_tv);

        ImageButton totalAmtAscTv = dialog.findViewById(R.id.totalamt_ascending_tv);
        ImageButton totalAmtDescTv = dialog.findViewById(R.id.totalamt_descending_tv);
        LinearLayout date_sort_lyt = dialog.findViewById(R.id.date_sort_lyt);
        LinearLayout order_no_sort_lyt = dialog.findViewById(R.id.order_no_sort_lyt);

        // Only the order-number and order-date buttons get the themed round background; the other
        // buttons keep the layout's background.
        setThemeBackgroundCircularButton(orderNoAscTv);
        setThemeBackgroundCircularButton(orderNoDescTv);
        setThemeBackgroundCircularButton(dateAscTv);
        setThemeBackgroundCircularButton(dateDesctv);

        // Highlights the button for the active sort by comparing orderSelected with each label
        // string and orderSortType with "asc". Any value other than "asc" highlights the
        // descending button. The chain covers order number, order date, dispatch date, voucher
        // number, name, total quantity and total amount.
        if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_no_sort))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                orderNoAscTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            } else {
                orderNoDescTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }

        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_date))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                dateAscTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            } else {
                dateDesctv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }

        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.dispatch_date))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                dispatchAscTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            } else {
                dispatchDescTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));
            }
        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.voucher_no))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                voucherNoAscTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            } else {
                voucherNoDescTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            }

        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_name))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                nameAscTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            } else {
                nameDescTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            }

        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_qty))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                totQtyAscTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            } else {
                totQtyDescTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            }
        } else if (AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_amount))) {
            if (AppProperty.orderSortType.equalsIgnoreCase("asc")) {
                totalAmtAscTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            } else {
                totalAmtDescTv.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.bottom_layout_background)));

            }
        }

        Dialog finalDialog = dialog;
        dialog.show();
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetProductSort already reloads, so the getSorted call after it empties the
                // list again. While that first load is pending, isRefreshing stops a second
                // request.
                resetProductSort();
                getSorted();
                finalDialog.dismiss();
            }
        });

        orderNoAscTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle compares the active sort's label, kept in orderSelected, with this one's.
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_no_sort))) {
                    // With ascending order number already active, this tap returns to the default;
                    // from any other state it sets "asc", the order-number label and "orderno".
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.order_no_sort);
                    AppProperty.orderSortBy = "orderno";
                }

                getSorted();
                finalDialog.dismiss();

            }
        });

        // A second tap on the active order-number descending sort resets the sort; otherwise the
        // list is sorted by "orderno", descending.
        orderNoDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_no_sort))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.order_no_sort);
                    AppProperty.orderSortBy = "orderno";
                }

                getSorted();
                finalDialog.dismiss();
            }
        });

        // Order-date sorts use the "orderdate" field. Example: with name descending active, this
        // tap sets "asc", the order-date label and "orderdate", then reloads.
        dateAscTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_date))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.order_date);
                    AppProperty.orderSortBy = "orderdate";
                }
                getSorted();
                finalDialog.dismiss();

            }
        });

        dateDesctv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.order_date))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.order_date);
                    AppProperty.orderSortBy = "orderdate";
                }

                getSorted();
                finalDialog.dismiss();

            }
        });


        // Voucher-number sorts send "voucherno". A repeated tap on the active direction falls back
        // to the QuoteID default.
        voucherNoAscTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.voucher_no))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.voucher_no);
                    AppProperty.orderSortBy = "voucherno";
                }
                getSorted();
                finalDialog.dismiss();
            }
        });


        voucherNoDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.voucher_no))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.voucher_no);
                    AppProperty.orderSortBy = "voucherno";
                }
                getSorted();
                finalDialog.dismiss();

            }
        });

        // Dispatch-date sorts use the "dispatchdate" field and the dispatch-date label.
        dispatchAscTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.dispatch_date))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.dispatch_date);
                    AppProperty.orderSortBy = "dispatchdate";
                }

                getSorted();
                finalDialog.dismiss();

            }
        });

        dispatchDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.dispatch_date))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.dispatch_date);
                    AppProperty.orderSortBy = "dispatchdate";
                }

                getSorted();
                finalDialog.dismiss();

            }
        });

        // Name sorts use the "name" field with the sort_name label.
        nameAscTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_name))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.sort_name);
                    AppProperty.orderSortBy = "name";
                }

                getSorted();
                finalDialog.dismiss();

            }
        });

        nameDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_name))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.sort_name);
                    AppProperty.orderSortBy = "name";
                }

                getSorted();
                finalDialog.dismiss();

            }
        });


        // Company sorts use "companyname" with the sort_company label.
        compAscTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_company))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.sort_company);
                    AppProperty.orderSortBy = "companyname";
                }


                getSorted();
                finalDialog.dismiss();

            }
        });

        compDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_company))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.sort_company);
                    AppProperty.orderSortBy = "companyname";
                }


                getSorted();
                finalDialog.dismiss();

            }
        });


        // Quantity sorts send "totalqty" with the sort_total_qty label.
        totQtyAscTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_qty))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.sort_total_qty);
                    AppProperty.orderSortBy = "totalqty";
                }


                getSorted();
                finalDialog.dismiss();

            }
        });

        totQtyDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_qty))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.sort_total_qty);
                    AppProperty.orderSortBy = "totalqty";
                }


                getSorted();
                finalDialog.dismiss();

            }
        });


        // Amount sorts send "totalamt". As with every button in this dialog, the dialog closes
        // right after the reload is requested.
        totalAmtAscTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("asc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_amount))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "asc";
                    AppProperty.orderSelected = getString(R.string.sort_total_amount);
                    AppProperty.orderSortBy = "totalamt";
                }


                getSorted();
                finalDialog.dismiss();

            }
        });

        totalAmtDescTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppProperty.orderSortType.equalsIgnoreCase("desc") && AppProperty.orderSelected.equalsIgnoreCase(getString(R.string.sort_total_amount))) {
                    resetProductSort();
                } else {
                    AppProperty.orderSortType = "desc";
                    AppProperty.orderSelected = getString(R.string.sort_total_amount);
                    AppProperty.orderSortBy = "totalamt";
                }


                getSorted();
                finalDialog.dismiss();

            }
        });


    }


    /**
     * Builds the overflow menu for mSelectedOrder. Item visibility depends on role checks,
     * permission codes in AppProperty.user_permissions_list, feature flags and the order's status.
     * The click handler matches each item's title text, so the titles in the menu resource must
     * equal the case strings exactly.
     */
    private void showMoreOptionsPopup(View view) {
        PopupMenu popup = new PopupMenu(getActivity(), view);
        popup.getMenuInflater().inflate(R.menu.order_history_more_options_menu, popup.getMenu());
        Menu menu = popup.getMenu();
        // Receipt needs permission code "87" in the user's list plus an admin, executive or branch
        // role. Payment history is always shown, and history needs a sales executive with the
        // history-log feature on.
        menu.findItem(R.id.item_receipt).setVisible(AppProperty.user_permissions_list.contains("87") && Util.isAdminExecutiveOrBranch());
        menu.findItem(R.id.item_payment_history).setVisible(true);
        menu.findItem(R.id.item_history).setVisible(Util.isSalesExicutive() && UILApplication.getAppFeatures().isShowOrderHistoryLog());
        // For non-admins, an order whose status appears in the configured comma-separated list of
        // update-disabled statuses never shows Update Voucher. In all other cases the item needs a
        // non-empty AppProperty.updateOrderStatus together with the Util check in that expression.
        if (Util.isNotEmpty(UILApplication.getAppFeatures().getDisableUpdateOrderStatus()) && !Util.isAdmin()) {
            if (Util.getCommaSeperatedListAsComing(UILApplication.getAppFeatures().getDisableUpdateOrderStatus()).contains(mSelectedOrder.getStatus())) {
                menu.findItem(R.id.item_update_voucher).setVisible(false);
            } else {
                menu.findItem(R.id.item_update_voucher).setVisible(!TextUtils.isEmpty(AppProperty.updateOrderStatus) && Util.isCherryCADemo());
            }
        } else {
            menu.findItem(R.id.item_update_voucher).setVisible(!TextUtils.isEmpty(AppProperty.updateOrderStatus) && Util.isCherryCADemo());
        }

        /*
         * Below code to show picklist options based on status or voucher type
         */


        if (mSelectedOrder.getStatus().equalsIgnoreCase("Purchase Return") || mSelectedOrder.getStatus().equalsIgnoreCase("Sales Invoice")  || orderStatusList.contains(mSelectedOrder.getStatus())|| orderVoucherList.contains(mSelectedOrder.getStatus()) || mSelectedOrder.getStatus().equalsIgnoreCase("Sales") || mSelectedOrder.getStatus().equalsIgnoreCase("Stock Transfer In")){
            // The pick list appears for Purchase Return, Sales Invoice, Sales, Stock Transfer In,
            // or any status found in the shared status or voucher lists, and then only for the
            // listed roles or when updateOrderStatus is set.
            menu.findItem(R.id.item_picklist).setVisible(Util.isAdminExecutiveOrBranchOrManager() || Util.isDeliveryBoy() || Util.isPackerOrChecker() || Util.isContainsExecutive() || !TextUtils.isEmpty(AppProperty.updateOrderStatus));
        }else{
            menu.findItem(R.id.item_picklist).setVisible(false);
        }
        if(mSelectedOrder.getStatus().equalsIgnoreCase("Purchase") || mSelectedOrder.getStatus().equalsIgnoreCase("Purchase Order") ||mSelectedOrder.getStatus().equalsIgnoreCase("Sales Return") || mSelectedOrder.getStatus().equalsIgnoreCase("GRN") || mSelectedOrder.getStatus().equalsIgnoreCase("Put Away")){
            // Put Away appears only for Purchase, Purchase Order, Sales Return, GRN or Put Away
            // statuses (ignoring case), with the same role rule as the pick list.
            menu.findItem(R.id.item_putaway).setVisible(Util.isAdminExecutiveOrBranchOrManager() || Util.isDeliveryBoy() || Util.isPackerOrChecker() || Util.isContainsExecutive() || !TextUtils.isEmpty(AppProperty.updateOrderStatus));
        }else{
            menu.findItem(R.id.item_putaway).setVisible(false);
        }

        // Order Checker ignores the status and uses only the role rule.
        menu.findItem(R.id.item_order_checker).setVisible(Util.isAdminExecutiveOrBranchOrManager() || Util.isDeliveryBoy() || Util.isPackerOrChecker() || Util.isContainsExecutive() || !TextUtils.isEmpty(AppProperty.updateOrderStatus));



        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Dispatch by title. An item whose title matches none of these cases does nothing,
                // and the click is still reported as handled.
                switch (item.getTitle().toString()) {
                    case "Stock Selection":
                        // Util.isVega() picks the live stock-selection screen over the pick list.
                        // The customer id is CustomerListForOrders.selCustKey when it is positive
                        // and the order's registered client id otherwise, so with selCustKey 0 and
                        // client 57 the screen receives 57.
                        Intent intent = new Intent(getActivity(), Util.isVega() ? StockSelectionLiveActivity.class: PickListActivity.class);
                        intent.putExtra("user_id", CustomerListForOrders.selCustKey > 0 ? CustomerListForOrders.selCustKey : mSelectedOrder.getRegisteredClientId());
                        intent.putExtra("quoteId", mSelectedOrder.getQuoteId());
                        startActivityForResult(intent, REQUEST_PICK_LIST);
                        break;
                    case "Info":
                        showPaymentInfoDialog(mSelectedOrder);
                        break;
                    case "Attachment":
                        // The attachment dialog receives the order, its anchor view and the
                        // order's form data. A successful add shows a message, reloads and closes
                        // the dialog.
                        mImageSelectionDialog = ImageSelectionDialog.newInstance(mSelectedOrder, view, mSelectedOrder.getFormData(), new ImageSelectionDialog.DialogClickListener() {
                            @Override
                            public void onAdd(String custName) {
                                wsObj.displayMessage(null, "Order No:" + mSelectedOrder.getOrderNo() + "Updated succesfully", 2);
                                refreshOrder();
                                mImageSelectionDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                mImageSelectionDialog.dismiss();
                            }
                        });
                        mImageSelectionDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                        break;
                    case "History":
                        // History here calls the REST API directly instead of going through the
                        // view model. Retrofit requires the base URL to end in "/", which is why a
                        // slash follows the merchant path. A failed call shows nothing, and a
                        // response without entries shows "No data found".
                        AppProperty.selQuoteId = mSelectedOrder.getQuoteId();
                        AppProperty.selQuoteUID = mSelectedOrder.getQuoteUID();
                        if (wsObj.isOnline()) {
                            APIInterface apiInterface = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
                            apiInterface.orderHistory(mSelectedOrder.getOrderNo()).enqueue(new Callback<OrderHistoryResponse>() {

                                @Override
                                public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                                    OrderHistoryResponse orderHistoryResponse = response.body();
                                    if (orderHistoryResponse != null && orderHistoryResponse.getData() != null && orderHistoryResponse.getData().size() > 0) {
                                        showOrderHistoryDialog(orderHistoryResponse.getData());
                                    } else {
                                        Toast.makeText(mContext, "No data found", Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {

                                }
                            });
                        } else {
                            Util.showToast(MessageList.msgNoInternetConn);
                        }

                        break;
                    case "Receipt":
                        if (wsObj.isOnline()) {
                            Util.showProgressDialog(mContext);
                            // The receipt screen opens only after WebPanelLoginValidation reports
                            // success. The voucher type is the order's status when that status is
                            // in AppProperty.voucherLIst, and "Sales Order" otherwise.
                            new WebPanelLoginValidation(new ActionListner() {
                                @Override
                                public void onResult() {

                                }

                                @Override
                                public void onSuccess(JsonObject serverResponse) {
                                    Util.removeProgressDialog();
                                    Intent intent = new Intent(getActivity(), ReceiptActivity.class);
                                    intent.putExtra("customer_id", mSelectedOrder.getRegisteredClientId());
                                    intent.putExtra("voucher_type", AppProperty.voucherLIst.contains(mSelectedOrder.getStatus()) ? mSelectedOrder.getStatus() : "Sales Order");
                                    startActivity(intent);
                                }
                            }).execute();

                        } else {
                            wsObj.displayMessage(null, MessageList.msgNoInternetConn, Toast.LENGTH_LONG / 2);
                        }
                        break;
                    case "Cancel Order":
                        AppProperty.selPONumber = mSelectedOrder.getPoNumber();
                        AppProperty.selOrderNumber = mSelectedOrder.getOrderNo();
                        AppProperty.selQuoteId = mSelectedOrder.getQuoteId();
                        AppProperty.selQuoteUID = mSelectedOrder.getQuoteUID();
                        String selStatus = mSelectedOrder.getStatus();
                        // Internal roles need permission code "93" to cancel. Cancellation is
                        // offered when the configured cancellable-status text contains the status,
                        // tested as a case-insensitive substring, so "ordered" would match "New
                        // Order,Ordered". Packing, processing, in-process and shipping orders get
                        // an "is under" message, and every other status gets a "has been" message.
                        if (Util.isInternalRole() && !AppProperty.user_permissions_list.contains("93")) {
                            wsObj.displayMessage(mView, "User don't have permission to cancel this order", Toast.LENGTH_LONG);
                            break;
                        }
                        if (UILApplication.getAppFeatures().getOrder_status_for_cancellation().toLowerCase().contains(selStatus.toLowerCase())) {
                            showDialog("Order once Cancelled cannot be changed", R.drawable.cancel_order, "Dismiss", "Cancel Order");
                        } else if (selStatus.equalsIgnoreCase("Packing") || selStatus.equalsIgnoreCase("Processing") || selStatus.equalsIgnoreCase("In Process") || selStatus.equalsIgnoreCase("Shipping")) {
                            wsObj.displayMessage(mView, "Order is under " + selStatus + ", Cannot be Cancelled", Toast.LENGTH_LONG);
                        } else {
                            wsObj.displayMessage(mView, "Order has been " + selStatus + ", Cannot be Cancelled", Toast.LENGTH_LONG);
                        }
                        break;
                    case "Put Away":
                        Intent intentPutaway = new Intent(getActivity(), PutawayActivity.class
                        );
                        // Put Away, Order Checker and Update Voucher use the same customer-id rule
                        // as stock selection and start for a result, so a returned refresh extra
                        // reloads the list.
                        intentPutaway.putExtra("user_id", CustomerListForOrders.selCustKey > 0 ? CustomerListForOrders.selCustKey : mSelectedOrder.getRegisteredClientId());
                        intentPutaway.putExtra("quoteId", mSelectedOrder.getQuoteId());
                        startActivityForResult(intentPutaway, REQUEST_PUTAWAY);
                        break;
                    case "Order Checker":
                        Intent intentOrderChecker = new Intent(getActivity(), OrderCheckerActivity.class
                        );
                        intentOrderChecker.putExtra("user_id", CustomerListForOrders.selCustKey > 0 ? CustomerListForOrders.selCustKey : mSelectedOrder.getRegisteredClientId());
                        intentOrderChecker.putExtra("quoteId", mSelectedOrder.getQuoteId());
                        startActivityForResult(intentOrderChecker, REQUEST_ORDER_CHECKER);
                        break;

                    case "Update Voucher":
                        Intent intentUpdateVoucher = new Intent(getActivity(), UpdateVoucherActivity.class
                        );
                        intentUpdateVoucher.putExtra("user_id", CustomerListForOrders.selCustKey > 0 ? CustomerListForOrders.selCustKey : mSelectedOrder.getRegisteredClientId());
                        intentUpdateVoucher.putExtra("quoteId", mSelectedOrder.getQuoteId());
                        startActivityForResult(intentUpdateVoucher, REQUEST_UPDATE_VOUCHER);
                        break;

                }
                return true;
            }
        });
        popup.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.order_menu, menu);
        // Adds the order menu, whose sort item opens dialogSort.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Turns on this fragment's options menu once the activity exists.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The sort item opens the dialog; for every item, the result of the super call is
        // returned.
        if (item.getItemId() == R.id.item_sort) {
            dialogSort();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Entry point for row actions. The order is looked up by adapter position, and its PO number,
     * order number, quote id and UID are copied to AppProperty for the dialogs and view-model
     * calls. If the lookup throws, for example for a position past the end after the list was
     * emptied, the exception is swallowed and the tap is ignored.
     */
    @Override
    public void OnClickItem(View view, String action, int position) {
        try {
            this.orderAction = action;
            this.orderView = view;
            mSelectedOrder = QR_Result.get(position);
            AppProperty.selPONumber = mSelectedOrder.getPoNumber();
            AppProperty.selOrderNumber = mSelectedOrder.getOrderNo();
            AppProperty.selQuoteId = mSelectedOrder.getQuoteId();
            AppProperty.selQuoteUID = mSelectedOrder.getQuoteUID();
        } catch (Exception e) {
            return;
        }
        onClickOrderAction();
    }

    private void onClickOrderAction() {
        // Runs the action for mSelectedOrder. OnClickItem must have set orderAction, orderView and
        // mSelectedOrder first.
        switch (orderAction) {
            case THERMAL_INVOICE:
                if (wsObj.isOnline()) {


                    // A configured invoice path replaces the thermal default. Here the path is
                    // appended straight after the merchant path, so the default carries its own
                    // leading slash, while the PDF branch adds the slash itself.
                    String invoiceUrlPath = UILApplication.getAppFeatures().getOrder_invoice_url().isEmpty() ? "/GenerateThermalInvoice" : UILApplication.getAppFeatures().getOrder_invoice_url();

                    try {
                        String url = ClientConfig.APP_HOSTNAME + "/" + ClientConfig.merchantPath + invoiceUrlPath + "?id=" + mSelectedOrder.getQuoteUID() + "&forcedownload=true";
                        // The invoice URL is handed to any app that views PDFs. When none is
                        // installed, startActivity throws ActivityNotFoundException and the in-app
                        // download path takes over.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        i.setDataAndType(Uri.parse(url), "application/pdf");
                        startActivity(i);
                    } catch (ActivityNotFoundException act) {
                        openDefaultViewer(orderView);
                    }

                } else {
                    Util.showToast(MessageList.msgNoInternetConn);
                }

                break;
            case PDF_INVOICE:

                if (wsObj.isOnline()) {
                    String invoiceUrlPath = UILApplication.getAppFeatures().getOrder_invoice_url().isEmpty() ? "GeneratePDFInvoice" : UILApplication.getAppFeatures().getOrder_invoice_url();


                    try {
                        // The URL has the same shape as the thermal one, with the slash added here
                        // and forcedownload=true sent with the request.
                        String url = ClientConfig.APP_HOSTNAME + "/" + ClientConfig.merchantPath + "/" + invoiceUrlPath + "?id=" + mSelectedOrder.getQuoteUID() + "&forcedownload=true";
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        i.setDataAndType(Uri.parse(url), "application/pdf");
                        startActivity(i);
                    } catch (ActivityNotFoundException act) {
                        openDefaultViewer(orderView);
                    }
                } else {
                    Util.showToast(MessageList.msgNoInternetConn);
                }
                break;
                case STOCK_SELECTION:
                    // Same launch and customer-id rule as the overflow menu's Stock Selection
                    // item.
                    Intent intent = new Intent(getActivity(), Util.isVega() ? StockSelectionLiveActivity.class: PickListActivity.class);
                    intent.putExtra("user_id", CustomerListForOrders.selCustKey > 0 ? CustomerListForOrders.selCustKey : mSelectedOrder.getRegisteredClientId());
                    intent.putExtra("quoteId", mSelectedOrder.getQuoteId());
                    startActivityForResult(intent, REQUEST_PICK_LIST);
                    break;
                    case OVERFLOW:
                        showMoreOptionsPopup(orderView);
                        break;
                    case PAYMENT_RECEIVED:
                        recievedOrdersAlert(mSelectedOrder);
                        break;
                    case SHARE:

                        // Share needs write permission first; without it the request starts and
                        // the tap does nothing more. The invoice PDF is downloaded to
                        // Util.FILE_PATH and shared as application/pdf, and the task is stored so
                        // onStop can cancel it.
                        if (checkPermissionView(orderView, requireActivity(), WRITE_EXTERNAL_STORAGE, REQUEST_WRITE)) {
                            if (wsObj.isOnline()) {
                                Util.showProgressDialog(mContext);
                                mDownloadFileFromURL = new DownloadFileFromURL(new DownloadFileFromURL.DownloadListner() {
                                    @Override
                                    public void onResult(String result) {
                                        File invoiceFile = new File(Util.FILE_PATH, result);
                                        if (invoiceFile.exists()) {
                                            shareFile("", "application/pdf", invoiceFile);
                                        } else {
                                            wsObj.displayMessage(null, "File not found.", Toast.LENGTH_SHORT);
                                        }
                                        Util.removeProgressDialog();
                                    }

                                    @Override
                                    public void onProgress(int progress) {

                                    }
                                });
                                mDownloadFileFromURL.execute(ClientConfig.APP_HOSTNAME + "/" + ClientConfig.merchantPath + "/GeneratePDFInvoice?id=" + mSelectedOrder.getQuoteUID(), "GeneratePDFInvoice.pdf", Util.createFileName(mSelectedOrder));
                            } else {
                                Util.showToast(MessageList.msgNoInternetConn);
                            }
                        }
                        break;
                    case PAYMENT:
                        if (wsObj.isOnline()) {
                            // With the native payment feature on, the order summary is fetched and
                            // its observer opens the payment activity. Otherwise the payment data
                            // for the quote id is fetched and its observer opens MakePayment. The
                            // summary request uses the same customer-id rule as the warehouse
                            // screens.
                            if (UILApplication.getAppFeatures().isEnableNativeRazorPay()) {
                                int customerId = CustomerListForOrders.selCustKey > 0 ? CustomerListForOrders.selCustKey : mSelectedOrder.getRegisteredClientId();
                                mViewModel.getOrderSummaryData(customerId, mSelectedOrder.getPoNumber());
                            } else {
                                mViewModel.getPaymentData(String.valueOf(mSelectedOrder.getQuoteId()));
                            }
                        } else {
                            wsObj.displayMessage(null, MessageList.msgNoInternetConn, Toast.LENGTH_LONG / 2);
                        }
                        break;
                    case UPDATE_STATUS:
                        showOrderUpdateDialog();
                        break;

                    case UPDATE_ORDER_HISTORY:
                        if (wsObj.isOnline()) {
                            mViewModel.getOrderUpdateSummary(mSelectedOrder.getOrderNo());
                        } else {
                            Util.showToast(MessageList.msgNoInternetConn);
                        }
                        break;

                    case CANCEL_ORDER:

                        AppProperty.selPONumber = mSelectedOrder.getPoNumber();
                        AppProperty.selOrderNumber = mSelectedOrder.getOrderNo();
                        AppProperty.selQuoteId = mSelectedOrder.getQuoteId();
                        AppProperty.selQuoteUID = mSelectedOrder.getQuoteUID();

                        // Same permission and status rules as the overflow menu's Cancel Order.
                        // The return leaves the method, which here ends the switch just as break
                        // would.
                        if (Util.isInternalRole() && !AppProperty.user_permissions_list.contains("93")) {
                            wsObj.displayMessage(mView, "User don't have permission to cancel this order", Toast.LENGTH_LONG);
                            return;
                        }

                        if (UILApplication.getAppFeatures().getOrder_status_for_cancellation().toLowerCase().contains(mSelectedOrder.getStatus().toLowerCase())) {
                            showDialog("Order once Cancelled cannot be changed", R.drawable.cancel_order, "Dismiss", "Cancel Order");
                        } else if (mSelectedOrder.getStatus().equalsIgnoreCase("Packing") || mSelectedOrder.getStatus().equalsIgnoreCase("Processing") || mSelectedOrder.getStatus().equalsIgnoreCase("In Process") || mSelectedOrder.getStatus().equalsIgnoreCase("Shipping")) {
                            wsObj.displayMessage(mView, "Order is under " + mSelectedOrder.getStatus() + ", Cannot be Cancelled", Toast.LENGTH_LONG);
                        } else {
                            wsObj.displayMessage(mView, "Order has been " + mSelectedOrder.getStatus() + ", Cannot be Cancelled", Toast.LENGTH_LONG);
                        }
                        break;
                        case RECEIPT:
                            if (wsObj.isOnline()) {
                                Util.showProgressDialog(mContext);
                                new WebPanelLoginValidation(new ActionListner() {
                                    @Override
                                    public void onResult() {

                                    }

                                    @Override
                                    public void onSuccess(JsonObject serverResponse) {
                                        Util.removeProgressDialog();
                                        Intent intent = new Intent(requireActivity(), ReceiptActivity.class);
                                        intent.putExtra("customer_id", mSelectedOrder.getRegisteredClientId());
                                        intent.putExtra("voucher_type", AppProperty.voucherLIst.contains(mSelectedOrder.getStatus()) ? mSelectedOrder.getStatus() : "Sales Order");
                                        startActivity(intent);
                                    }
                                }).execute();

                            } else {
                                wsObj.displayMessage(null, MessageList.msgNoInternetConn, Toast.LENGTH_LONG / 2);
                            }
                            break;
                        case PAYMENT_INFO:
                            showPaymentInfoDialog(mSelectedOrder);
                            break;
                        case ATTACHMENT:
                            // The attachment dialog needs read permission; below API level R a
                            // missing grant only starts the request.
                            if (checkPermissionView(orderView, getActivity(), READ_EXTERNAL_STORAGE, READ_MEDIA_REQUEST)) {
                                mImageSelectionDialog = ImageSelectionDialog.newInstance(mSelectedOrder, orderView, mSelectedOrder.getFormData(), new ImageSelectionDialog.DialogClickListener() {
                                    @Override
                                    public void onAdd(String custName) {
                                        wsObj.displayMessage(null, "Order No:" + mSelectedOrder.getOrderNo() + "Updated succesfully", 2);
                                        refreshOrder();
                                        mImageSelectionDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {
                                        mImageSelectionDialog.dismiss();
                                    }
                                });
                                mImageSelectionDialog.show(requireActivity().getSupportFragmentManager(), "dialog");
                            }
                            break;
                        case RATING:
                            // Opens the rating dialog, which navigates away from either of its
                            // buttons.
                            showDialog();
                            break;
                        case DELETE_ORDER:
                            AppProperty.selPONumber = mSelectedOrder.getPoNumber();
                            AppProperty.selOrderNumber = mSelectedOrder.getOrderNo();
                            AppProperty.selQuoteId = mSelectedOrder.getQuoteId();
                            AppProperty.selQuoteUID = mSelectedOrder.getQuoteUID();
                            String selOrderStatus = mSelectedOrder.getStatus();
                            // For one merchant path, only orders whose status is exactly "New
                            // Order" (case-sensitive) can be deleted; for all others, only
                            // "Delivered" or "Cancelled" orders. A refusal shows the same "until
                            // Delivered" message in both cases.
                            if (ClientConfig.merchantPath.equalsIgnoreCase("PHOTOGIFTSEXPRESS")) {
                                if (mSelectedOrder.getStatus().equals("New Order")) {
                                    showDialog("Order once deleted cannot be retrieved", R.drawable.del_popup, "Close", "Delete Order");
                                } else {
                                    wsObj.displayMessage(mView, "Order cannot be Deleted until Delivered", Toast.LENGTH_LONG);
                                }
                            } else {
                                if (mSelectedOrder.getStatus().equals("Delivered") || mSelectedOrder.getStatus().equals("Cancelled")) {
                                    showDialog("Order once deleted cannot be retrieved", R.drawable.del_popup, "Close", "Delete Order");
                                } else {
                                    wsObj.displayMessage(mView, "Order cannot be Deleted until Delivered", Toast.LENGTH_LONG);
                                }
                            }
                            break;
                        case NAVIGATION:
                            // Navigation. With location services off, the settings check starts
                            // and this tap does nothing else. With coordinates on the order,
                            // tracking opens directly. Without them, the client's details are
                            // fetched, and the userData observer fills in the coordinates and
                            // opens tracking.
                            if (!LocationSettingsChecker.getInstance(getActivity()).areLocationServicesEnabled()) {
                                LocationSettingsChecker.getInstance(getActivity()).checkLocationSettings();
                            } else if (Util.isNotEmptyAndZero(mSelectedOrder.getLatitude()) && Util.isNotEmptyAndZero(mSelectedOrder.getLongitude())) {
                                moveToOrderTracking();
                            } else {
                                if (wsObj.isOnline()) {
                                    Util.showProgressDialog(getActivity());
                                    binding.loading.setVisibility(View.VISIBLE);
                                    mViewModel.getUserDetails(mSelectedOrder.getRegisteredClientId());
                                } else {
                                    Util.showToast(MessageList.msgNoInternetConn);
                                }
                            }
                            break;
                default :

                    binding.loading.setVisibility(View.VISIBLE);

                    // Any other action, including ORDER_DETAILS, fetches the full details by quote
                    // id and client id; the mOrderDetails observer then opens InputQueryCart.
                    mViewModel.getOrderDetails(String.valueOf(mSelectedOrder.getQuoteId()), String.valueOf(mSelectedOrder.getRegisteredClientId()));

        }
        }

        private void moveToOrderTracking () {
            // Opens tracking for mSelectedOrder after removing any progress dialog. Users whose
            // buyer role is "Delivery Boy" get the delivery-person location screen instead.
            Util.removeProgressDialog();
            Intent intent = new Intent(mContext, OrderTrackingActivity.class);
            if (AppProperty.buyerRole.equalsIgnoreCase("Delivery Boy")) {
                intent = new Intent(mContext, DeliveryBoyLocationActivity.class);
            }
            // The reference falls back to the PO number when the order number is null or blank
            // after trimming.
            if (mSelectedOrder.getOrderNo() != null && !mSelectedOrder.getOrderNo().trim().isEmpty()) {
                intent.putExtra("order_reference", mSelectedOrder.getOrderNo());
            } else {
                intent.putExtra("order_reference", String.valueOf(mSelectedOrder.getPoNumber()));
            }
            // Each coordinate is sent as a double only when its text is non-empty; absent ones are
            // left out of the intent. Text that is not a number makes Double.parseDouble throw
            // NumberFormatException.
            if (!mSelectedOrder.getSellerLatitude().isEmpty()) {
                intent.putExtra("seller_latitude", Double.parseDouble(mSelectedOrder.getSellerLatitude()));
            }
            if (!mSelectedOrder.getSellerLongitude().isEmpty()) {
                intent.putExtra("seller_longitude", Double.parseDouble(mSelectedOrder.getSellerLongitude()));
            }
            if (!mSelectedOrder.getLatitude().isEmpty()) {
                intent.putExtra("latitude", Double.parseDouble(mSelectedOrder.getLatitude()));
            }
            if (!mSelectedOrder.getLongitude().isEmpty()) {
                intent.putExtra("longitude", Double.parseDouble(mSelectedOrder.getLongitude()));
            }
            intent.putExtra("status", mSelectedOrder.getStatus());
            startActivity(intent);
        }

        /**
         * Day-filter tap. The tapped entry flips and every other entry is deselected, so at most
         * one is selected: tapping the third entry selects it alone, and tapping it again leaves
         * none selected. AppProperty.dayFilter gets the selected entry's lower-cased name, or an
         * empty string when none is selected, and the list reloads.
         */
        @Override
        public void OnClickItem (View view,int pos){
            for (int i = 0; i < dayFilters.size(); i++) {
                if (pos == i) {
                    dayFilters.get(i).setSelected(!dayFilters.get(i).isSelected());
                } else {
                    dayFilters.get(i).setSelected(false);
                }
            }
            AppProperty.dayFilter = dayFilters.get(pos).isSelected() ? dayFilters.get(pos).getName().toLowerCase() : "";
            mFilterAdapter.setData(dayFilters);
            refreshOrder();
        }

        /**
         * Confirmation dialog whose texts travel in its arguments. The listener is only a plain
         * field, so only the instance built by newInstance has it; an instance that the framework
         * recreates from its arguments has none.
         */
        public static class MyAlertDialogFragment extends DialogFragment {
            ActionDeleteListner mActionDeleteListner;

            public static MyAlertDialogFragment newInstance(int title, int icon, String message, String bleft, String bright, ActionDeleteListner mActionDeleteListner) {
                MyAlertDialogFragment frag = new MyAlertDialogFragment();
                frag.mActionDeleteListner = mActionDeleteListner;
                Bundle args = new Bundle();
                args.putInt("title", title);
                args.putInt("icon", icon);
                args.putString("message", message);
                args.putString("bleft", bleft);
                args.putString("bright", bright);
                frag.setArguments(args);
                return frag;
            }

            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState) {
                // title and icon are resource ids; bright captions the positive button and bleft
                // the negative one.
                int title = getArguments().getInt("title");
                int icon = getArguments().getInt("icon");
                String msg = getArguments().getString("message");
                String bleft = getArguments().getString("bleft");
                String bright = getArguments().getString("bright");
                android.app.AlertDialog.Builder myQuittingDialogBox;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    myQuittingDialogBox =
                            new android.app.AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    myQuittingDialogBox =
                            new android.app.AlertDialog.Builder(getActivity());
                }
                return myQuittingDialogBox
                        .setIcon(icon)
                        .setTitle(title)
                        .setCancelable(true)
                        .setMessage(msg)
                        .setPositiveButton(bright,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        // The positive button runs the caller's action, which is
                                        // the cancel or delete chosen in showDialog.
                                        mActionDeleteListner.onClickDelete();
                                    }
                                })

                        .setNegativeButton(bleft,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {
                                        // The negative button reaches the fragment through the
                                        // static mTabFragment and calls doNegativeClick, whose
                                        // body is empty; the alert dialog closes by itself after
                                        // the click.
                                        mTabFragment.doNegativeClick();
                                    }
                                })
                        .create();
            }

        }

        /**
         * Called from the confirmation dialog's negative button; it takes no action.
         */
        public void doNegativeClick () {

        }

    }
