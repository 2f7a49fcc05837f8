/*
 * Sits between the order-list screens and OrderHistoryRepo. Request methods forward straight to
 * the repo and return nothing. Results come back through the repo's LiveData fields, which the
 * constructor copies into public fields, so observers of the view model watch the repo's own
 * streams. The chosen status and search text are kept here in MutableLiveData exposed read-only,
 * and searchOrder reads the status at call time.
 */
package com.pellaro.digitalcatalogue.updated.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pellaro.dclist.OrderHistoryResponse;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.OrderSummaryResponse;
import com.pellaro.digitalcatalogue.updated.repository.OrderHistoryRepo;

import java.util.ArrayList;

/**
 * The order list's state, shared by the tabs of one OrderList: the chosen status and search
 * text, and OrderHistoryRepo's answers. The status and voucher-type lists are made when it is.
 */
public class OrderHistoryViewModel extends ViewModel {

    /**
     * Created in the constructor, one per view model, so every screen sharing this view model
     * shares one repo and its results.
     */
    private final OrderHistoryRepo mRepo;
    private final MutableLiveData<String> mSearchStatus = new MutableLiveData<>();
    private final MutableLiveData<String> mSearchData = new MutableLiveData<>();

    /**
     * Read-only views of the two MutableLiveData above; only setSearchStatus and setSearchData
     * change them.
     */
    public LiveData<String> searchStatus = mSearchStatus;
    public LiveData<String> searchData = mSearchData;
    public LiveData<ArrayList<String>> mStatusList;
    public LiveData<ArrayList<String>> mVoucherList;
    public LiveData<ArrayList<QuoteRequest>> mOrderHistoryList;
    public LiveData<ArrayList<QuoteRequest>> mOrderSearchHistoryList;
    public LiveData<QuoteRequest> mOrderDetails;
    public LiveData<String> mErrorMessage;
    public LiveData<String> mPaymentData;
    public LiveData<OrderSummaryResponse> mOrderSummaryResponse;
    public LiveData<OrderSummaryResponse> mOrderStatusCheckResponse;
    public LiveData<ArrayList<OrderHistoryResponse.Data>> mOrderUpdateHistory;
    public LiveData<Data> userData;

    /**
     * The public fields point at the repo's LiveData objects themselves, so values the repo posts
     * reach anyone observing these fields. The repo's getAllowedStatus request starts as soon as
     * the view model is made.
     */
    public OrderHistoryViewModel() {
        mRepo = new OrderHistoryRepo();
        mStatusList = mRepo.statusViewList;
        mVoucherList = mRepo.voucherViewList;
        mOrderHistoryList = mRepo.orderHistoryList;
        mOrderSearchHistoryList = mRepo.orderSearchHistoryList;
        mOrderDetails = mRepo.orderDetail;
        mErrorMessage = mRepo.errorMessage;
        mPaymentData = mRepo.paymentData;
        mOrderSummaryResponse = mRepo.orderSummaryDetail;
        mOrderStatusCheckResponse = mRepo.orderStatusCheck;
        mOrderUpdateHistory = mRepo.orderUpdateHistory;
        userData = mRepo.mUserDetailsData;
        mRepo.getAllowedStatus();
    }

    public void setSearchStatus(String status) {
        // LiveData.setValue must run on the main thread, and it notifies active observers at once.
        mSearchStatus.setValue(status);
    }

    public void setSearchData(String text) {
        mSearchData.setValue(text);
    }

    public void getOrders(String status) {
        mRepo.getOrders(status);
    }

    /** Searches the orders of the chosen status for the text, a page at a time. */
    public void searchOrder(String text) {
        // With no status chosen yet, the search covers "All"; otherwise it uses whatever
        // setSearchStatus last stored.
        mRepo.searchVouchers(text, mSearchStatus.getValue() == null ? "All" : mSearchStatus.getValue());
    }

    public void getOrderDetails(String quoteId, String userId) {
        mRepo.getOrderDetails(quoteId, userId);
    }

    public void getOrderSummaryData(int customerId, int orderId) {
        mRepo.getOrderSummaryDetails(customerId, orderId);
    }

    public void getPaymentData(String quoteId) {
        mRepo.getPaymentData(quoteId);
    }

    public void getOrderUpdateSummary(String orderNo) {
        mRepo.getOrderUpdateSummary(orderNo);
    }

    public void updateStatusDelivered(int quoteId) {
        // The id goes to the repo as text, e.g. 42 is sent as "42".
        mRepo.updateStatusDelivered(String.valueOf(quoteId));
    }

    public void getUserDetails(int userId) {
        mRepo.getUserDetails(userId);
    }

    public void cancelOrder() {
        // No order is passed, so which order is cancelled is decided inside OrderHistoryRepo; the
        // same holds for deleteOrder.
        mRepo.cancelOrder();
    }

    public void deleteOrder() {
        mRepo.deleteOrder();
    }
}
