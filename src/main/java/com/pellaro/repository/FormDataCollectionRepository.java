/*
 * Sends sales, store and order data to the merchant's REST endpoints through Retrofit and exposes
 * each outcome through its own LiveData, which a caller observes after starting the matching
 * request. Each request method enqueues a call, and its callback posts the response body into one
 * dedicated MutableLiveData. It posts null on a failed call, an empty body or, for some methods, a
 * non-success status. Order payloads are built by Util from static state held in AppProperty,
 * UserDetailsFragment and QueryCartFragment, so that state must be set before an order method
 * runs. The no-order product lookup runs on an AsyncTask and takes its result from the shared
 * Constants.productsToDisplay list.
 */
package com.pellaro.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.Constants;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.dclist.Customer;
import com.pellaro.dclist.GetSalesDataResponse;
import com.pellaro.dclist.GetTvSalesResponse;
import com.pellaro.dclist.Product;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.dclist.TclAdditionalUserData;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.WebServices;
import com.pellaro.digitalcatalogue.fragment.QueryCartFragment;
import com.pellaro.digitalcatalogue.fragment.UserDetailsFragment;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.stencil.R;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each MutableLiveData below holds only the latest result of one request or setter, and a new
 * request overwrites the previous value for every observer.
 */
public class FormDataCollectionRepository {
    /**
     * Used only by the background product search in LoadProductsPaginationWithText.
     */
    private WebServices wsObj = new WebServices();
    private final MutableLiveData<GetSalesDataResponse> getSalesDataResponse = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> orderResponse = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> mStoreResult = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> mResult = new MutableLiveData<>();
    private final MutableLiveData<StoreDataResponse> mStoreInfoResult = new MutableLiveData<>();
    /**
     * This holder and brand are filled by callers through setAmountQuantity and setBrand rather
     * than from the network.
     */
    private final MutableLiveData<Integer> amountQuantity = new MutableLiveData<>();
    private final MutableLiveData<String> brand = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> orderDisplayResponse = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> orderSchemeResponse = new MutableLiveData<>();
    private final MutableLiveData<CommonResponse> orderSalesResponse = new MutableLiveData<>();
    private final MutableLiveData<Customer> customerDetailsResponse = new MutableLiveData<>();
    private final MutableLiveData<TclAdditionalUserData> additionalResponse = new MutableLiveData<>();
    private final MutableLiveData<GetTvSalesResponse> getTvSalesResponse = new MutableLiveData<>();
    private final MutableLiveData<Product> noOrderResponse = new MutableLiveData<>();
    /**
     * Public read-only views of the private holders above, so observers can read them but cannot
     * write to them.
     */
    public LiveData<TclAdditionalUserData> additionalData = additionalResponse;
    public LiveData<GetTvSalesResponse> getTvSalesData = getTvSalesResponse;
    public LiveData<Product> noOrderData = noOrderResponse;
    /**
     * Built once in the constructor and used by the four createOrder methods; the other request
     * methods build their own client with the same base URL on every call.
     */
    private final APIInterface mApi;


    public FormDataCollectionRepository(){
        // The base URL is the REST host name followed by the merchant path and a slash; Retrofit
        // rejects base URLs that do not end in a slash.
        mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
    }

    /**
     * Searches, off the main thread, for the product whose name is the localized no-order string,
     * sorted by name; the outcome arrives later in noOrderData.
     */
    public void loadNoOrderProduct(){
        LoadProductsPaginationWithText loadProducts = new LoadProductsPaginationWithText();
        String[] params = new String[]{
                UILApplication.getAppContext().getString(R.string.no_order),
                "Name"
        };
        loadProducts.execute(params);
    }

    /**
     * Sends the sales form payload. mResult receives the body only when isEndOfSales is true and
     * the server status equals success, ignoring case. Every other case posts null, including
     * intermediate submissions, an empty body and failed calls, so a non-null value means a
     * completed end-of-sales submission.
     */
    public void submitFormData(String data, boolean isEndOfSales) {
        APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        Call<CommonResponse> result;
        // The merchant path picks the endpoint: ABM uses the sales endpoint, and any other path
        // uses the TV sales endpoint.
        if(ClientConfig.merchantPath.equalsIgnoreCase("ABM"))
            result = mApi.getAddSalesData(data);
        else
            result = mApi.getAddTvSalesData(data);
        result.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.body() != null) {
                    if (isEndOfSales) {
                        if (response.body().getStatus().equalsIgnoreCase("success"))
                            mResult.postValue(response.body());
                        else
                            mResult.postValue(null);
                    } else {
                        mResult.postValue(null);
                    }
                } else {
                    mResult.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                mResult.postValue(null);
            }
        });
    }

    /**
     * Sends the store form payload and posts the body without checking its status, so a
     * non-success reply still reaches observers as a non-null value; only a failed call or an
     * empty body gives null.
     */
    public void submitStoreData(String data) {
        APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        Call<CommonResponse> result;
        // Same split as in submitFormData: ABM goes through getAddStoreData, and other merchants
        // go through addTvStoreInfo.
        if(ClientConfig.merchantPath.equalsIgnoreCase("ABM"))
            result = mApi.getAddStoreData(data);
        else
            result = mApi.addTvStoreInfo(data);

        result.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                mStoreResult.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                mStoreResult.postValue(null);
            }
        });
    }

    /**
     * Fetches the details of storeId and posts them only on a success status; a non-success
     * status, an empty body or a failed call each post null.
     */
    public void getMobileStoreInfo(int storeId) {
        APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        mApi.GetMobileStoreInfo(storeId).enqueue(new Callback<StoreDataResponse>() {
            @Override
            public void onResponse(Call<StoreDataResponse> call, Response<StoreDataResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                        mStoreInfoResult.postValue(response.body());
                    else
                        mStoreInfoResult.postValue(null);
                } else {
                    mStoreInfoResult.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<StoreDataResponse> call, Throwable t) {
                mStoreInfoResult.postValue(null);
            }
        });
    }

    public void createOrderRest() {
        // The payload combines the cart held in QueryCartFragment.itemData and
        // AppProperty.orderedCart with the shipping charge from UserDetailsFragment.
        String quoteRequestJSON = Util.getOrderData(0,
                (AppProperty.hasMultiPrice || (UserDetailsFragment.prodTotalShippingCharges != 0)) ? UserDetailsFragment.prodTotalShippingCharges : 0,
                new CreateQuoteData(), QueryCartFragment.itemData, AppProperty.orderedCart);
        mApi.createOrder(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""), quoteRequestJSON).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // No status check here: an HTTP error yields a null body, which is posted as null,
                // and a non-success body is posted as is.
                orderResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                orderResponse.postValue(null);
            }
        });
    }

    /**
     * Creates a sales order whose payload depends on AppProperty.selected_order_status. The
     * localized no-order status selects the no-order payload, and any other status selects the
     * regular sales payload.
     */
    public void createOrderSales() {
        String quoteRequestJSON;
        quoteRequestJSON = Util.getOrderDataSales(0,
                (AppProperty.hasMultiPrice || (UserDetailsFragment.prodTotalShippingCharges != 0)) ? UserDetailsFragment.prodTotalShippingCharges : 0,
                new CreateQuoteData());
        if(AppProperty.selected_order_status.equalsIgnoreCase(UILApplication.getAppContext().getString(R.string.no_order))){
            quoteRequestJSON = Util.getOrderDataSalesNoOrder(0,
                    (AppProperty.hasMultiPrice || (UserDetailsFragment.prodTotalShippingCharges != 0)) ? UserDetailsFragment.prodTotalShippingCharges : 0,
                    new CreateQuoteData());
        }else {
            // Clears the selected status and voucher type before building the regular payload, so
            // they are not still set on the next call; the no-order branch leaves both untouched.
            AppProperty.selected_order_status = "";
            AppProperty.selected_voucherType = "";
            quoteRequestJSON = Util.getOrderDataSales(0,
                    (AppProperty.hasMultiPrice || (UserDetailsFragment.prodTotalShippingCharges != 0)) ? UserDetailsFragment.prodTotalShippingCharges : 0,
                    new CreateQuoteData());
        }
        mApi.createOrder(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""), quoteRequestJSON).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // The body goes to orderSalesResponse unchecked, with null only for an empty body
                // or a failed call.
                orderSalesResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                orderSalesResponse.postValue(null);
            }
        });
    }

    /**
     * Creates an order from the display payload; the result goes to orderDisplayResponse, and null
     * means a failed call or an empty body.
     */
    public void createOrderRestDisplay() {
        String quoteRequestJSON = Util.getOrderDataDisplay(0,
                (AppProperty.hasMultiPrice || (UserDetailsFragment.prodTotalShippingCharges != 0)) ? UserDetailsFragment.prodTotalShippingCharges : 0,
                new CreateQuoteData());
        mApi.createOrder(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""), quoteRequestJSON).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                orderDisplayResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                orderDisplayResponse.postValue(null);
            }
        });
    }

    /**
     * Fetches one user by id and maps it into a Customer, writing most fields through both the
     * plain setter and the Cust-prefixed setter with the same value.
     */
    public void getUserDetails(int userId) {
        APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        // The session here comes from Util.getSession, not from the session_key preference that
        // the order calls read.
        mApi.getUserDetails(Util.getSession(), userId).enqueue(new Callback<Data>() {
            @Override
            public void onResponse(Call<Data> call, Response<Data> response) {
                // A Customer is created even when the body is null, so observers then receive an
                // empty Customer; null is posted only by onFailure.
                Customer customerData = new Customer();
                Data user = response.body();
                if (user != null) {

                    // The name is copied only when non-empty, so a blank display name leaves both
                    // name fields unset.
                    if (Util.isNotEmpty(user.getDisplayName())) {
                        customerData.setDisplayName(user.getDisplayName());
                        customerData.setCustName(user.getDisplayName());
                    }

                    customerData.setCustCompanyName(user.getCompanyName());
                    customerData.setCompanyName(user.getCompanyName());
                    customerData.setCustUserCity(user.getCity());
                    customerData.setCity(user.getCity());
                    customerData.setCustUserAddress(user.getAddress());
                    customerData.setAddress(user.getAddress());
                    customerData.setCustUserState(user.getState());
                    customerData.setState(user.getState());
                    customerData.setAdditionalData(user.getAdditionalData());
                    customerData.setCustLoginID(user.getLoginId());
                    customerData.setLoginId(user.getLoginId());
                    customerData.setUserId(user.getUserId());
                    customerData.setAdditionalData(user.getAdditionalData());
                    customerData.setCustUserId(user.getUserId());
                    customerData.setLandmark(user.getLandmark());
                    customerData.setCustLandmark(user.getLandmark());
                }

                // setValue is used here because Retrofit on Android delivers callbacks on the main
                // thread.
                customerDetailsResponse.setValue(customerData);
            }

            @Override
            public void onFailure(Call<Data> call, Throwable t) {
                customerDetailsResponse.setValue(null);
            }
        });
    }

    /**
     * Creates an order from the scheme payload; the result goes to orderSchemeResponse unchecked,
     * with null for a failed call or an empty body.
     */
    public void createOrderRestScheme() {
        String quoteRequestJSON = Util.getOrderDataScheme(0,
                (AppProperty.hasMultiPrice || (UserDetailsFragment.prodTotalShippingCharges != 0)) ? UserDetailsFragment.prodTotalShippingCharges : 0,
                new CreateQuoteData());
        mApi.createOrder(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "session_key", ""), quoteRequestJSON).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                orderSchemeResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                orderSchemeResponse.postValue(null);
            }
        });
    }

    /**
     * postValue works from any thread, but if it runs several times before the main thread
     * delivers, observers see only the last value.
     */
    public void setAmountQuantity(int quantity) {
        amountQuantity.postValue(quantity);
    }

    public void setBrand(String value) {
        brand.postValue(value);
    }

    /**
     * Fetches sales data for a store and brand, and posts it only on a success status; anything
     * else posts null.
     */
    public void getSalesDataInfo(int storeId, String brand) {
        APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        mApi.GetMobileSales(storeId, brand).enqueue(new Callback<GetSalesDataResponse>() {
            @Override
            public void onResponse(Call<GetSalesDataResponse> call, Response<GetSalesDataResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                        getSalesDataResponse.postValue(response.body());
                    else
                        getSalesDataResponse.postValue(null);
                } else {
                    getSalesDataResponse.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<GetSalesDataResponse> call, Throwable t) {
                getSalesDataResponse.postValue(null);
            }
        });
    }

    /**
     * Same flow as getSalesDataInfo, against the TV sales endpoint and into getTvSalesData.
     */
    public void getTvSalesData(int storeId, String brand) {
        APIInterface mApi = APIClient.getClient(String.format("%s%s/", ClientConfig.REST_HOSTNAME, ClientConfig.merchantPath)).create(APIInterface.class);
        mApi.getTVSales(storeId, brand).enqueue(new Callback<GetTvSalesResponse>() {
            @Override
            public void onResponse(Call<GetTvSalesResponse> call, Response<GetTvSalesResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success"))
                        getTvSalesResponse.postValue(response.body());
                    else
                        getTvSalesResponse.postValue(null);
                } else {
                    getTvSalesResponse.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<GetTvSalesResponse> call, Throwable t) {
                getTvSalesResponse.postValue(null);
            }
        });
    }

    public LiveData<CommonResponse> getSalesResult() {
        return mResult;
    }

    public LiveData<CommonResponse> getStoreResult() {
        return mStoreResult;
    }

    public LiveData<StoreDataResponse> getStoreInfoResult() {
        return mStoreInfoResult;
    }

    public LiveData<GetSalesDataResponse> getSalesDataResponse() {
        return getSalesDataResponse;
    }

    public LiveData<CommonResponse> getOrderResponse() {
        return orderResponse;
    }

    public LiveData<Integer> orderAmountQuantity() {
        return amountQuantity;
    }

    public LiveData<String> brand() {
        return brand;
    }

    public LiveData<CommonResponse> getOrderDisplayResponse() {
        return orderDisplayResponse;
    }

    public LiveData<CommonResponse> getOrderSchemeResponse() {
        return orderSchemeResponse;
    }
    public LiveData<CommonResponse> getOrderSalesResponse() {
        return orderSalesResponse;
    }
    public LiveData<Customer> getBranchCustomer() {
        return customerDetailsResponse;
    }

    /**
     * setValue must run on the main thread, unlike the postValue setters above.
     */
    public void setUserAdditionalData(TclAdditionalUserData data){
        additionalResponse.setValue(data);
    }

    /**
     * Searches products by name on a background thread and hands the outcome to noOrderResponse.
     * args must hold the product name at index 0 and the sort field at index 1.
     */
    public class LoadProductsPaginationWithText extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(String... args) {
            try {
                String productName = args[0];
                String sortString = args[1];
                String p_categoryName = "cw";

                // The search is expected to fill Constants.productsToDisplay, which onPostExecute
                // then reads.
                wsObj.getAllProductsBySearch(p_categoryName, productName, sortString);

            } catch (Exception e) {
                // A failure is only printed; onPostExecute still runs and reads whatever
                // productsToDisplay holds at that point.
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the main thread after the search finishes.
         */
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Only an exact single match is posted; zero matches, or several such as two products
            // sharing the name, post null.
            if (Constants.productsToDisplay.size() == 1) { 
                noOrderResponse.postValue(Constants.productsToDisplay.get(0));
            } else {
                noOrderResponse.postValue(null);
            }
        }
    }
}
