/*
 * Fetches order details, per-product stock data and an admin-panel session from the merchant's
 * REST and servlet endpoints, and exposes each result through LiveData. Product stock lookups use
 * the servlet client with the admin-panel session kept by Util; loginValidation first obtains that
 * session when none is stored, then runs the lookup. Every lookup also posts to productData, and
 * getProductDataList gathers a batch of lookups into one list, in input order, posted once all
 * have answered. Failed calls surface as null values.
 */
package com.pellaro.repository;

import android.text.TextUtils;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.ProductStockInfo;
import com.pellaro.model.data.OrderDetailsResponse;
import com.pellaro.model.data.QuoteDetail;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PickListRepository {
    private APIInterface mAPI;
    private MutableLiveData<OrderDetailsResponse> mOrderDetails = new MutableLiveData<>();
    private MutableLiveData<ProductStockInfo> productDataResponse = new MutableLiveData<>();
    private MutableLiveData<ArrayList<ProductStockInfo>> productDataListResponse = new MutableLiveData<>();
    private MutableLiveData<String> adminPanelDataResponse = new MutableLiveData<>();
    public LiveData<ProductStockInfo> productData = productDataResponse;
    public LiveData<ArrayList<ProductStockInfo>> productDataList = productDataListResponse;
    public LiveData<String> adminPanelAccessData = adminPanelDataResponse;

    public PickListRepository() {
        // This REST client serves only getOrderDetails; the product and login calls build a
        // servlet client on each call.
        mAPI = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);

    }

    public void getOrderDetails(int quoteId, int userId) {
        // Posts the body as received, so a failed call or an empty body gives null.
        mAPI.getOrderDetailsBasedOnQuoteId(quoteId, userId, 1).enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                mOrderDetails.postValue(response.body());
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                mOrderDetails.postValue(null);
            }
        });
    }

    public void getProductData(int catId, int prodId) {

        // Runs the lookup without a list callback, so only productData receives the result.
        getProductDataValidate(catId, prodId);

    }

    /** Posts the product data of all the quote details to productDataList, in their order, once each has come. */
    public void getProductDataList(ArrayList<QuoteDetail> quoteDetails) {

        // Pre-filled with nulls so each answer can be stored at its request's index, whatever
        // order the answers arrive in.
        ArrayList<ProductStockInfo> productDataList = new ArrayList<>(Collections.nCopies(quoteDetails.size(), (ProductStockInfo) null));
        // A one-element array lets the lambdas decrement a shared count, and main-thread callbacks
        // keep the decrements in sequence. With three details answering in the order 2, 0, 1, the
        // count goes from 3 to 2 to 1 to 0, and the list posts on the third answer with all three
        // slots filled. An empty input starts at zero, so nothing is ever posted.
        int[] awaited = {quoteDetails.size()};
        for (int i = 0; i < quoteDetails.size(); i++) {
            QuoteDetail qPD = quoteDetails.get(i);
            // Copied into an effectively final local so the lambda can capture the current index.
            int index = i;
            // The detail's productId is passed as catId and its pdId as prodId.
            getProductDataValidate(qPD.productId, qPD.pdId, productData -> {
                productDataList.set(index, productData);
                // A failed lookup arrives as null and still counts down, so the list is posted
                // with null in that slot.
                if (--awaited[0] == 0) productDataListResponse.setValue(productDataList);
            });

        }

    }

    /**
     * Public entry point for a single lookup, with no list callback attached.
     */
    public void getProductDataValidate(int catId, int prodId) {
        getProductDataValidate(catId, prodId, null);
    }

    private void getProductDataValidate(int catId, int prodId, Consumer<ProductStockInfo> listEntry) {
        // Built on each call with the servlet client, authenticated by the admin-panel session
        // stored in Util.
        APIInterface mAPINew = APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        mAPINew.getProductData(Util.getSessionAdminPanel(), catId, prodId).enqueue(new Callback<ProductStockInfo>() {
            @Override
            public void onResponse(Call<ProductStockInfo> call, Response<ProductStockInfo> response) {
                // productData is set for every answer, including each entry of a batch, so its
                // observers also see the individual batch results.
                productDataResponse.setValue(response.body());
                if (listEntry != null) listEntry.accept(response.body());
            }

            @Override
            public void onFailure(Call<ProductStockInfo> call, Throwable t) {
                productDataResponse.setValue(null);
                if (listEntry != null) listEntry.accept(null);
            }
        });
    }

    /**
     * Logs in to the admin panel with the stored login id and password, and on success saves the
     * response headers as the admin session. adminPanelAccessData receives the same value in every
     * branch, so it signals only that the attempt finished, not whether it succeeded.
     */
    public void validateAdminPanelAccess() {

        APIInterface mAPINew = APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);

        mAPINew.loginValidation(true, PreferenceManager.getUserPreference(UILApplication.getAppContext(), "loginid", ""),
                PreferenceManager.getUserPreference(UILApplication.getAppContext(), "password", "")).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.isSuccessful()) {
                    Util.setSessionAdminPanel(response.headers());
                    adminPanelDataResponse.setValue("");
                } else{
                    adminPanelDataResponse.setValue("");
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                adminPanelDataResponse.setValue("");
            }
        });

    }


    /**
     * Runs a product lookup, logging in first when no admin session is stored; a failed login
     * posts null to productData without attempting the lookup.
     */
    public void loginValidation(int productId, int pdId) {

        if (TextUtils.isEmpty(Util.getSessionAdminPanel())) {
            APIInterface mAPINew = APIClient.getClientServlet(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);

            mAPINew.loginValidation(true, PreferenceManager.getUserPreference(UILApplication.getAppContext(), "loginid", ""),
                    PreferenceManager.getUserPreference(UILApplication.getAppContext(), "password", "")).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {

                    if (response.isSuccessful()) {
                        Util.setSessionAdminPanel(response.headers());

                        // The lookup runs only after the session is saved, because it reads that
                        // session from Util when building its request.
                        getProductDataValidate(productId, pdId);

                    } else {
                        productDataResponse.setValue(null);
                    }

                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    productDataResponse.setValue(null);
                }
            });
        } else {

            // A stored session is reused as is, without a new login.
            getProductDataValidate(productId, pdId);
        }

    }


    public LiveData<OrderDetailsResponse> getOrderResponse() {
        return mOrderDetails;
    }
}
