package com.pellaro.digitalcatalogue.network;

import com.pellaro.dclist.ConfigResponse;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.dclist.OrderHistoryResponse;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.digitalcatalogue.network.model.Data;
import com.pellaro.digitalcatalogue.network.model.OrderSummaryResponse;
import com.pellaro.digitalcatalogue.network.model.ProductStockInfo;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;
import com.pellaro.digitalcatalogue.network.model.VoucherSearchResponse;
import com.pellaro.model.data.OrderDetailsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's web services.
 */
public interface APIInterface {

    @GET("LoginValidation")
    Call<ValidateResponse> loginValidation(@Query("loginId") String loginId,
                                           @Query("password") String password,
                                           @Query("gcmKey") String gcmKey,
                                           @Query("platform") String platform,
                                           @Query("versionCode") String versionCode,
                                           @Query("isOtp") int isOtp,
                                           @Query("deviceId") long deviceId);

    @GET("GetConfig")
    Call<ConfigResponse> getConfig(@Query("merchant") String merchant,
                                   @Query("version") String version,
                                   @Query("type") String type);

    /** A page of the user's orders of the status whose text matches the search. */
    @GET("SearchOrders")
    Call<VoucherSearchResponse> searchOrders(@Query("userId") int userId,
                                             @Query("search") String search,
                                             @Query("status") String status,
                                             @Query("start") int start,
                                             @Query("limit") int limit);

    @GET("GetOrderSummaryDetails")
    Call<OrderSummaryResponse> getOrderSummaryDetails(@Query("orderId") int orderId);

    @GET("GetOrderStatus")
    Call<OrderSummaryResponse> getOrderStatus(@Query("quoteId") int quoteId);

    @GET("OrderHistory")
    Call<OrderHistoryResponse> orderHistory(@Query("orderNo") String orderNo);

    @GET("GetUserDetails")
    Call<Data> getUserDetails(@Header("Cookie") String session, @Query("userId") int userId);

    /** Signs in to the admin panel; its session comes back in the answer's cookie. */
    @FormUrlEncoded
    @POST("AdminLoginValidation")
    Call<Object> loginValidation(@Field("isAdminPanel") boolean isAdminPanel,
                                 @Field("loginId") String loginId,
                                 @Field("password") String password);

    @GET("GetOrderDetailsBasedOnQuoteId")
    Call<OrderDetailsResponse> getOrderDetailsBasedOnQuoteId(@Query("quoteId") int quoteId,
                                                             @Query("editQuoteId") int editQuoteId,
                                                             @Query("type") int type);

    @GET("GetProductData")
    Call<ProductStockInfo> getProductData(@Header("Cookie") String session,
                                          @Query("catId") int catId,
                                          @Query("productId") int productId);

    @GET("GetGodownAndRackForBarcode")
    Call<GodownRackBarcodeResponse> getGodownAndRackForBarcode(@Query("userId") int userId,
                                                                @Query("barcode") String barcode);

    @FormUrlEncoded
    @POST("UpdatePaymentStatus")
    Call<CommonResponse> updatePaymentStatus(@Field("paymentData") String paymentData,
                                             @Field("status") int status,
                                             @Field("quoteId") int quoteId);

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
                                       @Field("subStatus") String subStatus);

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
}
