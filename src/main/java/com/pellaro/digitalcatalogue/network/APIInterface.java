/*
 * Declares the app's web calls as a Retrofit service interface: each method maps to an endpoint
 * path relative to the base URL of the Retrofit instance that creates it. GET methods put their
 * parameters in the query string, and @FormUrlEncoded POST methods send theirs as form fields.
 * Methods with @Header("Cookie") take a session string that is sent as the Cookie header. Each
 * method returns a Call that the caller runs synchronously or asynchronously. With the Gson
 * converter that APIClient adds, answers are parsed into the named response types, and JsonElement
 * and JsonObject give the raw JSON tree to callers that read it themselves.
 */
package com.pellaro.digitalcatalogue.network;

import com.pellaro.dclist.ConfigResponse;
import com.pellaro.dclist.GetSalesDataResponse;
import com.pellaro.dclist.GetTvSalesResponse;
import com.pellaro.dclist.StoreDataResponse;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.UserResponse;
import com.pellaro.digitalcatalogue.network.model.LedgerStatementResponse;
import com.pellaro.digitalcatalogue.network.model.OutstandingReportResponse;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.digitalcatalogue.network.model.OrderSummaryResponse;
import com.pellaro.digitalcatalogue.network.model.ProductStockInfo;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.model.data.OrderDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellaro.dclist.OrderHistoryResponse;
import com.pellaro.digitalcatalogue.network.model.VoucherSearchResponse;

/**
 * The app's web services.
 */
public interface APIInterface {

    /**
     * The login ID and password travel as query parameters of a GET, so they form part of the
     * request URL. isOtp is an int flag and deviceId a long.
     */
    @GET("LoginValidation")
    Call<ValidateResponse> loginValidation(@Query("loginId") String loginId,
                                           @Query("password") String password,
                                           @Query("gcmKey") String gcmKey,
                                           @Query("platform") String platform,
                                           @Query("versionCode") String versionCode,
                                           @Query("isOtp") int isOtp,
                                           @Query("deviceId") long deviceId);

    /**
     * Returns the config for a merchant, version and type as a ConfigResponse.
     */
    @GET("GetConfig")
    Call<ConfigResponse> getConfig(@Query("merchant") String merchant,
                                   @Query("version") String version,
                                   @Query("type") String type);

    /**
     * The whole feedback is one serialized string in a single form field.
     */
    @FormUrlEncoded
    @POST("SendFeedback")
    Call<CommonResponse> sendFeedback(@Field("data") String data);

    /**
     * Returns a UserResponse for the given user id.
     */
    @GET("GetCustomers")
    Call<UserResponse> getCustomers(@Query("userId") int userId);

    /**
     * The session string is sent as the Cookie header, not as a parameter.
     */
    @GET("GetUserDetails")
    Call<Data> getUserDetails(@Header("Cookie") String session, @Query("userId") int userId);

    /**
     * Unlike the cookie-based calls, the session key here is a form field next to the serialized
     * order in data.
     */
    @FormUrlEncoded
    @POST("CreateOrder")
    Call<CommonResponse> createOrder(@Field("sessionKey") String sessionKey, @Field("data") String data);

    /**
     * Despite the get prefix, this is a POST that sends sales data as one serialized data field;
     * the three Add* calls below follow the same pattern.
     */
    @FormUrlEncoded
    @POST("AddSalesData")
    Call<CommonResponse> getAddSalesData(@Field("data") String data);

    @FormUrlEncoded
    @POST("AddTvSalesData")
    Call<CommonResponse> getAddTvSalesData(@Field("data") String data);

    @FormUrlEncoded
    @POST("AddStoreData")
    Call<CommonResponse> getAddStoreData(@Field("data") String data);

    /**
     * Sends TV store info as one serialized data field.
     */
    @FormUrlEncoded
    @POST("AddTvStoreInfo")
    Call<CommonResponse> addTvStoreInfo(@Field("data") String data);

    /**
     * Returns a StoreDataResponse for the store id.
     */
    @GET("GetMobileStoreInfo")
    Call<StoreDataResponse> GetMobileStoreInfo(@Query("storeId") int storeId);

    /**
     * Mobile sales are filtered by store and by brand name.
     */
    @GET("GetMobileSales")
    Call<GetSalesDataResponse> GetMobileSales(@Query("storeId") int storeId, @Query("brand") String brand);

    /**
     * TV sales are filtered by store and brand, as GetMobileSales is.
     */
    @GET("GetTVSales")
    Call<GetTvSalesResponse> getTVSales(@Query("storeId") int storeId, @Query("brand") String brand);
    /**
     * Both reports are looked up by user id alone.
     */
    @GET("GetLedgerStatement")
    Call<LedgerStatementResponse> getLedgerStatement(@Query("userId") int userId);

    @GET("GetOutstandingReport")
    Call<OutstandingReportResponse> getOutstandingReport(@Query("userId") int userId);
    /**
     * Order status by quote id, returned in the same OrderSummaryResponse type as
     * GetOrderSummaryDetails.
     */
    @GET("GetOrderStatus")
    Call<OrderSummaryResponse> getOrderStatus(@Query("quoteId") int quoteId);

    /** Signs in to the admin panel; its session comes back in the answer's cookie. */
    @FormUrlEncoded
    @POST("AdminLoginValidation")
    Call<Object> loginValidation(@Field("isAdminPanel") boolean isAdminPanel,
                                 @Field("loginId") String loginId,
                                 @Field("password") String password);

    /**
     * editQuoteId and type are plain ints passed with the quote id.
     */
    @GET("GetOrderDetailsBasedOnQuoteId")
    Call<OrderDetailsResponse> getOrderDetailsBasedOnQuoteId(@Query("quoteId") int quoteId,
                                                             @Query("editQuoteId") int editQuoteId,
                                                             @Query("type") int type);

    /**
     * Needs the session cookie, a category id and a product id.
     */
    @GET("GetProductData")
    Call<ProductStockInfo> getProductData(@Header("Cookie") String session,
                                          @Query("catId") int catId,
                                          @Query("productId") int productId);

    /**
     * Looks up godown and rack holdings for a scanned barcode for the given user.
     */
    @GET("GetGodownAndRackForBarcode")
    Call<GodownRackBarcodeResponse> getGodownAndRackForBarcode(@Query("userId") int userId,
                                                                @Query("barcode") String barcode);

    /**
     * Saves an order-checker update as one form. The nested data (documentData, items,
     * stockPickList, quoteData, additionalFields) goes as preformatted strings, booleans are sent
     * as true or false, and freight as a number. Retrofit leaves out any field whose value is
     * null.
     */
    @FormUrlEncoded
    @POST("UpdateQuotationOrderChecker")
    Call<String> UpdateQuotationOrderChecker(@Header("Cookie") String session,
                                             @Field("documentData") String documentData,
                                             @Field("quoteId") int quoteId,
                                             @Field("items") String items,
                                             @Field("orderStatus") String orderStatus,
                                             @Field("stockPickList") String stockPickList,
                                             @Field("voucherType") String voucherType,
                                             @Field("quoteData") String quoteData,
                                             @Field("isOrderChecker") boolean isOrderChecker,
                                             @Field("salesPersonId") int salesPersonId,
                                             @Field("branchId") int branchId,
                                             @Field("agentId") int agentId,
                                             @Field("hasDiscount") boolean hasDiscount,
                                             @Field("isOrderWiseDiscount") boolean isOrderWiseDiscount,
                                             @Field("orderWiseDiscount") String orderWiseDiscount,
                                             @Field("freight") double freight,
                                             @Field("freightGst") String freightGst,
                                             @Field("freightCheck") boolean freightCheck,
                                             @Field("shippingAddress") String shippingAddress,
                                             @Field("modeTermsOfPayment") String modeTermsOfPayment,
                                             @Field("customInvoiceKey") String customInvoiceKey,
                                             @Field("customInvoiceValue") String customInvoiceValue,
                                             @Field("declaration") String declaration,
                                             @Field("ewayBillNo") String ewayBillNo,
                                             @Field("lut") String lut,
                                             @Field("paymentMode") String paymentMode,
                                             @Field("placeOfSupply") String placeOfSupply,
                                             @Field("transportGstNo") String transportGstNo,
                                             @Field("transportMode") String transportMode,
                                             @Field("vehicleNo") String vehicleNo,
                                             @Field("vehicleType") String vehicleType,
                                             @Field("additionalFields") String additionalFields);

    /**
     * Returns the answer as a raw JsonObject for the caller to read.
     */
    @FormUrlEncoded
    @POST("WebPanelLogin")
    Call<JsonObject> webPanelLogin(@Field("loginId") String loginId,
                                   @Field("password") String password);

    /**
     * The godown list comes back as raw JSON.
     */
    @GET("GetAllGodowns")
    Call<JsonElement> getAllGodowns(@Query("userId") int userId);

    /**
     * A paged live-stock search (start and limit) filtered by barcode, text, category, stock flags
     * and quote.
     */
    @GET("SearchLiveStock")
    Call<JsonElement> searchLiveStockObj(@Header("Cookie") String session,
                                         @Query("barcode") String barcode,
                                         @Query("start") int start,
                                         @Query("isSet") boolean isSet,
                                         @Query("limit") int limit,
                                         @Query("search") String search,
                                         @Query("userId") int userId,
                                         @Query("catId") int catId,
                                         @Query("outOfStock") boolean outOfStock,
                                         @Query("live") boolean live,
                                         @Query("quoteId") int quoteId);

    /**
     * The same endpoint as searchLiveStockObj, sent with only barcode, isSet and quote id; the
     * paging and filter parameters are absent.
     */
    @GET("SearchLiveStock")
    Call<JsonElement> searchLiveStockSet(@Header("Cookie") String session,
                                         @Query("barcode") String barcode,
                                         @Query("isSet") boolean isSet,
                                         @Query("quoteId") int quoteId);

    /**
     * The new stock is one JSON string in the data field, sent with the session cookie and user
     * id.
     */
    @FormUrlEncoded
    @POST("AddNewStock")
    Call<CommonResponse> addNewStock(@Header("Cookie") String session,
                                     @Field("userId") int userId,
                                     @Field("data") String newStockJson);

    /** The order's lines, each with its stock lines (godown/rack holdings) in multiStockData. */
    @GET("GetPickList")
    Call<JsonElement> getPickList(@Query("quoteId") int quoteId);

    /**
     * The chosen stock lines of a quote go as one JSON string in items.
     */
    @FormUrlEncoded
    @POST("SaveStockSelection")
    Call<CommonResponse> saveStockSelection(@Field("quoteId") int quoteId,
                                            @Field("items") String itemsJson);

    /**
     * Same form shape as SaveStockSelection: quote id plus an items JSON string.
     */
    @FormUrlEncoded
    @POST("UpdateVoucherLines")
    Call<CommonResponse> updateVoucherLines(@Field("quoteId") int quoteId,
                                            @Field("items") String itemsJson);

    /** The order's lines, each with its put-away lines in multiStockData. */
    @GET("GetPutawayLines")
    Call<JsonElement> getPutawayLines(@Query("quoteId") int quoteId);

    /**
     * Saves one put-away line per call, as a JSON string.
     */
    @FormUrlEncoded
    @POST("SavePutawayLine")
    Call<CommonResponse> savePutawayLine(@Field("quoteId") int quoteId,
                                         @Field("line") String lineJson);

    /** A page of the user's orders of the status whose text matches the search. */
    @GET("SearchOrders")
    Call<VoucherSearchResponse> searchOrders(@Query("userId") int userId,
                                             @Query("search") String search,
                                             @Query("status") String status,
                                             @Query("start") int start,
                                             @Query("limit") int limit);

    /**
     * Looked up by order id, unlike GetOrderStatus, which takes a quote id.
     */
    @GET("GetOrderSummaryDetails")
    Call<OrderSummaryResponse> getOrderSummaryDetails(@Query("orderId") int orderId);

    /**
     * Takes the order number as a string, not a numeric id.
     */
    @GET("OrderHistory")
    Call<OrderHistoryResponse> orderHistory(@Query("orderNo") String orderNo);

    /**
     * The payment data goes as a string, with an int status, for the given quote.
     */
    @FormUrlEncoded
    @POST("UpdatePaymentStatus")
    Call<CommonResponse> updatePaymentStatus(@Field("paymentData") String paymentData,
                                             @Field("status") int status,
                                             @Field("quoteId") int quoteId);

    /**
     * Changes a quote's status and sub-status. The three booleans choose whether SMS, email and
     * notification are sent, and remarks go along as text.
     */
    @FormUrlEncoded
    @POST("UpdateQuotationStatus")
    Call<String> UpdateQuotationStatus(@Header("Cookie") String session,
                                       @Field("status") String status,
                                       @Field("voucherType") String voucherType,
                                       @Field("quoteId") int quoteId,
                                       @Field("sendSms") boolean sendSms,
                                       @Field("sendEmail") boolean sendEmail,
                                       @Field("sendNotification") boolean sendNotification,
                                       @Field("remarks") String remarks,
                                       @Field("subStatus") String subStatus);}
