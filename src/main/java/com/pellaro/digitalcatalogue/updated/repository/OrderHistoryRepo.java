/*
 * Loads order data for the order screens and publishes each result through a LiveData pair, so
 * views observe the public fields and never receive return values. Each request method either
 * enqueues a Retrofit call on the merchant REST service or starts an AsyncTask that calls
 * WebServices or HttpConnector off the main thread. Results are posted with setValue from Retrofit
 * callbacks or onPostExecute, which LiveData allows only on the main thread. A single errorMessage
 * stream is shared by every operation and also carries the success notices of the delivered,
 * cancel and delete actions. Several methods read and write static app state such as AppProperty
 * paging fields and the selected customer key.
 */
package com.pellaro.digitalcatalogue.updated.repository;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Customer;
import com.pellaro.dclist.FilterResponse;
import com.pellaro.dclist.MessageList;
import com.pellaro.dclist.OrderHistoryResponse;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.CustomerListForOrders;
import com.pellaro.digitalcatalogue.OrderList;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.OrderSummaryResponse;
import com.pellaro.digitalcatalogue.network.model.Orders;
import com.pellaro.digitalcatalogue.network.model.VoucherSearchResponse;
import com.plexussquaredc.util.HttpConnector;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryRepo {

    /**
     * Used for connectivity checks before requests and for the blocking calls made inside the
     * AsyncTasks.
     */
    private WebServices mWebServices;
    /**
     * Retrofit service built once in the constructor; getUserDetails creates its own client
     * instead of using this one.
     */
    private APIInterface mApiService;

    // mutable live data
    private MutableLiveData<ArrayList<String>> mVouchersViewList;
    private MutableLiveData<ArrayList<String>> mStatusViewList;
    private MutableLiveData<ArrayList<QuoteRequest>> mOrderHistoryList;
    private MutableLiveData<QuoteRequest> mOrderDetail;
    private MutableLiveData<String> mErrorMessage;
    private MutableLiveData<String> mPaymentData;
    private MutableLiveData<OrderSummaryResponse> mOrderSummaryDetail;
    private MutableLiveData<ArrayList<OrderHistoryResponse.Data>> mOrderUpdateHistory;
    private MutableLiveData<ArrayList<QuoteRequest>> mOrderSearchHistoryList;
    private MutableLiveData<Data> mUserDetailsResponse;
    private MutableLiveData<OrderSummaryResponse> mOrderStatusCheckResponse;

    /**
     * Public read-only views, assigned in the constructor to the same objects as the private
     * MutableLiveData fields, so observers see every setValue but cannot post values themselves.
     */
    public LiveData<ArrayList<String>> statusViewList;
    public LiveData<ArrayList<String>> voucherViewList;
    public LiveData<ArrayList<QuoteRequest>> orderHistoryList;
    public LiveData<Data> mUserDetailsData;
    public LiveData<QuoteRequest> orderDetail;
    public LiveData<String> errorMessage;
    public LiveData<String> paymentData;
    public LiveData<OrderSummaryResponse> orderSummaryDetail;
    public LiveData<ArrayList<OrderHistoryResponse.Data>> orderUpdateHistory;
    public LiveData<ArrayList<QuoteRequest>> orderSearchHistoryList;
    public LiveData<OrderSummaryResponse> orderStatusCheck;

    public OrderHistoryRepo() {
        mWebServices = new WebServices();

        // mutable live data
        mVouchersViewList = new MutableLiveData<>();
        mOrderHistoryList = new MutableLiveData<>();
        mStatusViewList = new MutableLiveData<>();
        mOrderDetail = new MutableLiveData<>();
        mErrorMessage = new MutableLiveData<>();
        mPaymentData = new MutableLiveData<>();
        mOrderSummaryDetail = new MutableLiveData<>();
        mOrderUpdateHistory = new MutableLiveData<>();
        mOrderSearchHistoryList = new MutableLiveData<>();
        mUserDetailsResponse = new MutableLiveData<>();
        mOrderStatusCheckResponse = new MutableLiveData<>();

        // live data
        statusViewList = mStatusViewList;
        voucherViewList = mVouchersViewList;
        orderHistoryList = mOrderHistoryList;
        mUserDetailsData = mUserDetailsResponse;
        orderDetail = mOrderDetail;
        errorMessage = mErrorMessage;
        paymentData = mPaymentData;
        orderSummaryDetail = mOrderSummaryDetail;
        orderUpdateHistory = mOrderUpdateHistory;
        orderSearchHistoryList = mOrderSearchHistoryList;
        orderStatusCheck = mOrderStatusCheckResponse;

        // The base URL is hostname plus merchant path plus a trailing slash; Retrofit needs the
        // trailing slash so relative endpoint paths resolve under the merchant path.
        mApiService = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);

    }

    /**
     * Splits the comma-separated viewOrderStatus setting into status filters (entries found in
     * filterOrderLogin) and voucher types (entries found in voucherLIst); entries in neither are
     * dropped. Example: "A,B,C", where filterOrderLogin holds A and voucherLIst holds B, gives
     * statuses [A] and vouchers [B].
     */
    public void getAllowedStatus() {
        ArrayList<String> statusList = new ArrayList<String>();
        ArrayList<String> voucherList = new ArrayList<String>();

        // TextUtils.isEmpty covers null as well as "", and in that case both lists stay empty, so
        // the status list ends up holding only the "all" entry.
        if (!TextUtils.isEmpty(AppProperty.viewOrderStatus)) {
            // split does not trim, so an entry written as "A, B" is looked up as " B" with its
            // leading space.
            if (AppProperty.viewOrderStatus.contains(",")) {
                String[] viewstatus = AppProperty.viewOrderStatus.split(",");
                for (String s : viewstatus) {
                    if (ClientConfig.filterOrderLogin.contains(s)) {
                        statusList.add(s);
                    } else {
                        if (AppProperty.voucherLIst.contains(s)) {
                            voucherList.add(s);
                        }
                    }
                }
            } else {
                // A single value with no comma is put in the voucher list whenever it is not a
                // status, without the voucherLIst check that the multi-value branch applies.
                if (ClientConfig.filterOrderLogin.contains(AppProperty.viewOrderStatus)) {
                    statusList.add(AppProperty.viewOrderStatus);
                } else {
                    voucherList.add(AppProperty.viewOrderStatus);
                }
            }
        }

        // Moves the sales-order entry to the front of the voucher list; remove drops only the
        // first matching copy.
        if (voucherList.contains(UILApplication.getAppContext().getString(R.string.sales_order))) {
            voucherList.remove(UILApplication.getAppContext().getString(R.string.sales_order));
            voucherList.add(0, UILApplication.getAppContext().getString(R.string.sales_order));
        }

        // After this block "all" sits at index 0 exactly once if it appeared at most once, since
        // it is either moved there or inserted there.
        if (statusList.contains(UILApplication.getAppContext().getString(R.string.all))) {
            statusList.remove(UILApplication.getAppContext().getString(R.string.all));
            statusList.add(0, UILApplication.getAppContext().getString(R.string.all));
        } else {
            statusList.add(0, UILApplication.getAppContext().getString(R.string.all));
        }

        // With the show-all-by-default feature off, "all" moves to the end. Example: [all, A, B]
        // becomes [A, B, all], so index 0 is the first configured status.
        if (!UILApplication.getAppFeatures().isShow_all_orders_default()) {
            statusList.remove(UILApplication.getAppContext().getString(R.string.all));
            statusList.add(UILApplication.getAppContext().getString(R.string.all));
        }

        mStatusViewList.setValue(statusList);
        mVouchersViewList.setValue(voucherList);
    }


    /**
     * Server-side search, paged by the shared AppProperty.currentCounter offset and
     * limitForDataSize page size. Nothing here resets the counter, so each call continues from the
     * offset the previous page left.
     */
    public void searchVouchers(String search_string, String status) {

        int userId = AppProperty.buyerUserID;
        // A positive selected-customer key replaces the logged-in buyer as the user whose orders
        // are searched.
        if (CustomerListForOrders.selCustKey > 0) {
            userId = CustomerListForOrders.selCustKey;
            if (userId != AppProperty.buyerUserID) {
                Customer cust = AppProperty.customers.get(userId);

            }
        }

        // Arguments go in this order: user id, search text, status, offset and page size.
        Call<VoucherSearchResponse> call = mApiService.searchOrders(userId, search_string, status, AppProperty.currentCounter, AppProperty.limitForDataSize);
        call.enqueue(new Callback<VoucherSearchResponse>() {
            @Override
            public void onResponse(Call<VoucherSearchResponse> call, Response<VoucherSearchResponse> response) {
                ArrayList<QuoteRequest> arraylist = new ArrayList<>();
                VoucherSearchResponse arrayResponse = response.body();
                // A null body (for example a non-2xx reply) posts nothing to any LiveData, so
                // observers get no update for that request.
                if (arrayResponse != null) {

                    if (arrayResponse.getStatus().equalsIgnoreCase("success")) {

                        List<Orders> ordersList = arrayResponse.getOrders();
                        for (Orders orders : ordersList
                        ) {
                            QuoteRequest quoteRequest = new QuoteRequest();
                            // Quote id, amount, quantity and PO number arrive as strings and are
                            // parsed here, so each must be a valid number for the loop to finish.
                            quoteRequest.setQuoteId(Integer.parseInt(orders.getQuoteId()));
                            quoteRequest.setRequestDate(orders.getDate());
                            quoteRequest.setRequestorCompanyName(orders.getCompany());
                            // The search response carries a single amount per order, and that same
                            // value fills every total-amount field of the QuoteRequest.
                            quoteRequest.setTotalAmt1(Double.parseDouble(orders.getAmount()));
                            quoteRequest.setTotalAmt2(Double.parseDouble(orders.getAmount()));
                            quoteRequest.setTotalAmt3(Double.parseDouble(orders.getAmount()));
                            quoteRequest.setTotalAmt1(Double.parseDouble(orders.getAmount()));
                            quoteRequest.setTotalAmt4(Double.parseDouble(orders.getAmount()));
                            quoteRequest.setTotalAmt5(Double.parseDouble(orders.getAmount()));
                            quoteRequest.setTotalAmt6(Double.parseDouble(orders.getAmount()));
                            quoteRequest.setTotalAmt7(Double.parseDouble(orders.getAmount()));
                            quoteRequest.setTotalAmt7(Double.parseDouble(orders.getAmount()));

                            quoteRequest.setNetTotal(orders.getAmount());
                            // Quantity is parsed both as an int and as a double, so a fractional
                            // value such as "2.5" passes parseDouble but fails parseInt.
                            quoteRequest.setTotalQty(Integer.parseInt(orders.getQuantity()));
                            quoteRequest.setTotalGrossQty(Double.parseDouble(orders.getQuantity()));
                            // The order number fills both the voucher number and the order number.
                            quoteRequest.setVoucherNo(orders.getOrderNo());
                            quoteRequest.setVoucherType(orders.getVoucherType());
                            quoteRequest.setOrderNo(orders.getOrderNo());
                            quoteRequest.setPoNumber(Integer.parseInt(orders.getPoNumber()));
                            quoteRequest.setRequestorName(orders.getName());
                            quoteRequest.setStatus(orders.getStatusValue());
                            quoteRequest.setSubstatus(orders.getSubStatus());
                            quoteRequest.setRequestorCity(orders.getCity());
                            quoteRequest.setRequestorAddress(orders.getAddress());
                            quoteRequest.setFormData(orders.getFormData());
                            quoteRequest.setRequestorPhone(orders.getMobile());
                            quoteRequest.setRequestorLandmark(orders.getLandmark());
                            quoteRequest.setQuoteUID(orders.getUid());
                            arraylist.add(quoteRequest);

                        }

                        // advance the paging counter
                        if (arrayResponse.getOrders() != null && arrayResponse.getOrders().size() > 0) {
                            // Example with a limit of 20: counter 0 and 20 orders give counter 20
                            // and hasMoreData true; a next page of 7 gives counter 27 and
                            // hasMoreData false. An empty page leaves the counter unchanged.
                            AppProperty.currentCounter = AppProperty.currentCounter + arrayResponse.getOrders().size();
                            AppProperty.hasMoreData =
                                    arrayResponse.getOrders().size() >= AppProperty.limitForDataSize ? true : false;
                        } else {
                            AppProperty.hasMoreData = false;
                        }

                        Collections.reverse(arraylist);

                        Collections.reverse(arraylist);

                        // The list is published even when it is empty, so observers also receive
                        // the last, empty page.
                        mOrderSearchHistoryList.setValue(arraylist);

                    } else {
                        // Any status other than "success" (case-insensitive) publishes the
                        // server's own message as the error.
                        mErrorMessage.setValue(arrayResponse.getMessage());
                    }

                }

            }

            @Override
            public void onFailure(Call<VoucherSearchResponse> call, Throwable t) {
                mErrorMessage.setValue("Error fetching data");
            }
        });
    }

    /**
     * Fetches the summary by order id alone. A body whose data.amount is zero or negative is
     * reported as a fetch error, the same as a transport failure.
     */
    public void getOrderSummaryDetails(int customerId, int orderID) {

        Call<OrderSummaryResponse> orderSummaryCall =
                mApiService.getOrderSummaryDetails(orderID);
        orderSummaryCall.enqueue(new Callback<OrderSummaryResponse>() {
            @Override
            public void onResponse(Call<OrderSummaryResponse> call,
                                   Response<OrderSummaryResponse> response) {

                if (response.body() != null && response.body().data.amount > 0) {
                    mOrderSummaryDetail.setValue(response.body());
                } else {
                    mErrorMessage.setValue(MessageList.error_fetching_data);
                }
            }

            @Override
            public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                mErrorMessage.setValue(MessageList.error_fetching_data);
            }
        });
    }

    //for order status check
    public void checkOrderStatus(int quoteId) {

        // Unlike getOrderSummaryDetails, any non-null body is published as is, with no amount or
        // status check; interpreting the status is left to the observer.
        Call<OrderSummaryResponse> orderSummaryCall =
                mApiService.getOrderStatus(quoteId);
        orderSummaryCall.enqueue(new Callback<OrderSummaryResponse>() {
            @Override
            public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                if (response.body() != null) {
                    mOrderStatusCheckResponse.setValue(response.body());
                } else {
                    mErrorMessage.setValue(MessageList.error_fetching_data);
                }
            }

            @Override
            public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                mErrorMessage.setValue(MessageList.error_fetching_data);
            }
        });
    }

    /**
     * Tells two outcomes apart: a reply with a null or empty data list gives no_data_found, while
     * a transport failure gives error_fetching_data.
     */
    public void getOrderUpdateSummary(String orderNo) {

        if (mWebServices.isOnline()) {
            Call<OrderHistoryResponse> orderHistoryCall =
                    mApiService.orderHistory(orderNo);
            orderHistoryCall.enqueue(new Callback<OrderHistoryResponse>() {
                @Override
                public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                    OrderHistoryResponse orderHistoryResponse = response.body();
                    if (orderHistoryResponse != null && orderHistoryResponse.getData() != null && orderHistoryResponse.getData().size() > 0) {
                        mOrderUpdateHistory.setValue(orderHistoryResponse.getData());
                    } else {
                        mErrorMessage.setValue(MessageList.no_data_found);
                    }
                }

                @Override
                public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                    mErrorMessage.setValue(MessageList.error_fetching_data);
                }
            });
        } else {
            mErrorMessage.setValue(MessageList.msgNoInternetConn);
        }
    }

    /**
     * Both ids are passed as strings and parsed in QuoteDetailsLoader; the userId argument is used
     * only when no customer is selected.
     */
    public void getOrderDetails(String quoteId, String userId) {

        if (mWebServices.isInternetOn()) {
            new QuoteDetailsLoader().execute(quoteId, userId);
        } else {
            mErrorMessage.setValue(MessageList.msgNoInternetConn);
        }

    }

    /**
     * Sends the delivered confirmation through ConfirmedDeliveredOrder, which reports both success
     * and failure through errorMessage.
     */
    public void updateStatusDelivered(String quoteId) {
        if (mWebServices.isOnline()) {
            new ConfirmedDeliveredOrder().execute(quoteId);
        } else {
            mErrorMessage.setValue(MessageList.msgNoInternetConn);
        }
    }

    /**
     * Builds a separate servlet client on each call and sends the current session with the user
     * id. Both a null body and a failure publish null on the user-details stream instead of
     * setting errorMessage, so observers treat null as the failure signal.
     */
    public void getUserDetails(int userId) {

        APIInterface apiInterface =
                APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);

        Call<Data> call = apiInterface.getUserDetails(Util.getSession(), userId);

        call.enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                if (response.body() != null) {
                    mUserDetailsResponse.setValue(response.body());
                } else {
                    mUserDetailsResponse.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {
                mUserDetailsResponse.setValue(null);
            }
        });
    }

    /**
     * Takes no order id: WebServices.deleteOrder() is called with no arguments. The outcome text
     * arrives on errorMessage.
     */
    public void deleteOrder() {
        DeleteOrders deleteOrders = new DeleteOrders();
        deleteOrders.execute();
    }

    public void cancelOrder() {

        CancelOrders cancelOrders = new CancelOrders();
        cancelOrders.execute();
    }

    /**
     * The quote id is the only input; the raw response string is published on paymentData.
     */
    public void getPaymentData(String mQuoteId) {
        new makePayment().execute(mQuoteId);
    }

    /**
     * The status string is passed to LoadOrders, where "All" gets special treatment only in the
     * network branch.
     */
    public void getOrders(String status) {
        new LoadOrders().execute(status);
    }


    // Async Tasks
    public class ConfirmedDeliveredOrder extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            // Joined the same way as the Retrofit base URL, with no separator between hostname and
            // merchant path.
            String url = ClientConfig.REST_HOSTNAME
                    + ClientConfig.merchantPath
                    + "/ConfirmedDeliveredOrder";
            // The credentials go in the form body, not in the URL.
            String payload = "username="
                    + Uri.encode(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "loginid", ""))
                    + "&password="
                    + Uri.encode(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "password", ""))
                    + "&quoteId="
                    + args[0];
            // quoteId is appended to the form body as given, so it must already be form-safe, as a
            // numeric id is. Any exception from sendPost is printed, and the task returns null,
            // which onPostExecute reports as msgErrorinConn.
            try {
                HttpConnector connector = new HttpConnector();
                String sResponse = connector.sendPost(url, payload);
                return sResponse;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {

                // A successful update is also announced on mErrorMessage, so its observer must
                // show the text rather than treat it as an error.
                if (response != null) {
                    FilterResponse fresponse = new Gson().fromJson(response,
                            FilterResponse.class);
                    // Parse errors and a null parse result end in the catch below, which only
                    // prints, so no message is posted in those cases.
                    if (fresponse.getStatus().equalsIgnoreCase("success")) {
                        mErrorMessage.setValue("Successfully updated");
                    } else {
                        mErrorMessage.setValue(fresponse.getMessage());
                    }
                } else {
                    mErrorMessage.setValue(MessageList.msgErrorinConn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class makePayment extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Uses APP_HOSTNAME with an explicit "/" separator, unlike the REST_HOSTNAME URLs
            // elsewhere in this class.
            String url = ClientConfig.APP_HOSTNAME + "/" + ClientConfig.merchantPath + "/GetEncryptedPaymentData";
            try {
                HttpConnector connector = new HttpConnector();
                String payload = "quoteId=" + strings[0];
                String sResponse = connector.sendPost(url, payload);
                return sResponse;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns "" rather than null on exception; onPostExecute treats null and empty the
            // same, as a fetch error.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null && !s.isEmpty()) {
                // The response is published as a raw string with no parsing here.
                mPaymentData.setValue(s);
            } else {
                mErrorMessage.setValue(MessageList.error_fetching_data);
            }
            super.onPostExecute(s);
        }
    }

    public class CancelOrders extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            // WebServices.cancelOrder() takes no arguments; the reply is classified below by
            // substring tests.
            String response = mWebServices.cancelOrder();

            return response;
        }

        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {

                // A null response posts nothing here, whereas DeleteOrders posts "Error!!" in that
                // case.
                if (response != null) {
                    // "true" is tested first, so a reply containing both words counts as success.
                    // A reply with "false" and no "other" is read as pipe-separated, with the
                    // message in the third field: "false|x|Already shipped" gives "Already
                    // shipped".
                    if (response.contains("true"))

                    {

                        mErrorMessage.setValue("Order Cancelled Successfully!");

                    } else if (response.contains("false"))

                    {
                        if (!response.contains("other")) {
                            try {

                                String[] parts = response.split("\\|");

                                // A reply with fewer than three pipe-separated fields throws
                                // ArrayIndexOutOfBoundsException, which the catch turns into
                                // "Error!!".
                                String errorMsg = parts[2];

                                mErrorMessage.setValue(errorMsg);

                            } catch (Exception e) {
                                mErrorMessage.setValue("Error!!");
                            }

                        } else {
                            mErrorMessage.setValue("Error!!");
                        }

                    } else {
                        mErrorMessage.setValue("Error!!");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class DeleteOrders extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            // Same reply format and classification as CancelOrders: "true" means success, and a
            // "false" reply carries its message in the third pipe field.
            String response = mWebServices.deleteOrder();

            return response;
        }

        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            try {

                if (response != null) {
                    if (response.contains("true"))

                    {

                        mErrorMessage.setValue("Order Deleted Successfully!");

                    } else if (response.contains("false"))

                    {
                        if (!response.contains("other")) {
                            try {

                                String[] parts = response.split("\\|");

                                String errorMsg = parts[2];

                                mErrorMessage.setValue(errorMsg);

                            } catch (Exception e) {
                                mErrorMessage.setValue("Error!!");
                            }

                        } else {
                            mErrorMessage.setValue("Error!!");
                        }

                    } else {
                        mErrorMessage.setValue("Error!!");
                    }

                } else {
                    mErrorMessage.setValue("Error!!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class QuoteDetailsLoader extends AsyncTask<String, Void, QuoteRequest> {

        /**
         * Starts as the buyer id captured when the task is created, then is always overwritten in
         * doInBackground before use.
         */
        int userid = AppProperty.buyerUserID;

        @Override
        protected QuoteRequest doInBackground(String... param) {
            // A positive selected-customer key wins over param[1]. Example: key 42 and param[1]
            // "7" load the quote for user 42.
            if (CustomerListForOrders.selCustKey > 0) {
                userid = CustomerListForOrders.selCustKey;
            } else {
                userid = Integer.parseInt(param[1]);
            }
            // param[0] must be a numeric quote id; it is parsed to an int before the blocking
            // WebServices call.
            QuoteRequest quoteRequest = mWebServices.getQuoteDetails(
                    Integer.parseInt(param[0]), userid);
            return quoteRequest;
        }

        protected void onPostExecute(QuoteRequest result) {
            super.onPostExecute(result);
            if (result != null) {
                mOrderDetail.setValue(result);
            } else {
                mErrorMessage.setValue(MessageList.error_fetching_data);
            }
        }
    }

    public class LoadOrders extends AsyncTask<String, Void, ArrayList<QuoteRequest>> {

        int userid = AppProperty.buyerUserID;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground; the selected-customer key replaces
            // the buyer id only when it is positive.
            if (CustomerListForOrders.selCustKey > 0) {
                userid = CustomerListForOrders.selCustKey;
                if (userid != AppProperty.buyerUserID) {
                    Customer cust = AppProperty.customers.get(userid);

                }
            }
        }

        @Override
        protected ArrayList<QuoteRequest> doInBackground(String... strings) {

            // A non-positive id falls back to the buyer id, and a negative buyer id then becomes
            // 0. Example: key 0 and buyer -1 give userid 0.
            if (userid <= 0) {
                userid = AppProperty.buyerUserID;
            }
            if (userid < 0)
                userid = 0;
            // Three sources: a local branch query for distributors, a local per-user query
            // otherwise, or, when isFromNetwork is set, pending orders of sub-users keyed by the
            // buyer id rather than userid.
            if (!OrderList.isFromNetwork) {
                if (OrderList.isDistributor) {
                    return mWebServices.getQuoteRequestsForBranch(strings[0], userid);

                } else {
                    return mWebServices.getQuoteRequests(strings[0], userid);
                }
            } else {
                String s = strings[0];
                // In the network branch "All", in any letter case, becomes "" before the call.
                if (strings[0].equalsIgnoreCase("All")) {
                    s = "";
                } else {
                    s = strings[0];
                }
                return mWebServices.getQuoteRequestsForPendingOrdersofSubUsers(AppProperty.buyerUserID, s);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<QuoteRequest> qRequestList) {
            super.onPostExecute(qRequestList);
            // A null or empty list publishes "" on errorMessage instead of updating
            // orderHistoryList, so observers receive an empty string when no orders are found.
            if (qRequestList != null && qRequestList.size() > 0) {
                mOrderHistoryList.setValue(qRequestList);
            } else {
                mErrorMessage.setValue("");
            }
        }
    }
}
