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
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;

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

    @FormUrlEncoded
    @POST("SendFeedback")
    Call<CommonResponse> sendFeedback(@Field("data") String data);

    @GET("GetCustomers")
    Call<UserResponse> getCustomers(@Query("userId") int userId);

    @GET("GetUserDetails")
    Call<Data> getUserDetails(@Header("Cookie") String session, @Query("userId") int userId);

    @FormUrlEncoded
    @POST("CreateOrder")
    Call<CommonResponse> createOrder(@Field("sessionKey") String sessionKey, @Field("data") String data);

    @FormUrlEncoded
    @POST("AddSalesData")
    Call<CommonResponse> getAddSalesData(@Field("data") String data);

    @FormUrlEncoded
    @POST("AddTvSalesData")
    Call<CommonResponse> getAddTvSalesData(@Field("data") String data);

    @FormUrlEncoded
    @POST("AddStoreData")
    Call<CommonResponse> getAddStoreData(@Field("data") String data);

    @FormUrlEncoded
    @POST("AddTvStoreInfo")
    Call<CommonResponse> addTvStoreInfo(@Field("data") String data);

    @GET("GetMobileStoreInfo")
    Call<StoreDataResponse> GetMobileStoreInfo(@Query("storeId") int storeId);

    @GET("GetMobileSales")
    Call<GetSalesDataResponse> GetMobileSales(@Query("storeId") int storeId, @Query("brand") String brand);

    @GET("GetTVSales")
    Call<GetTvSalesResponse> getTVSales(@Query("storeId") int storeId, @Query("brand") String brand);
    @GET("GetLedgerStatement")
    Call<LedgerStatementResponse> getLedgerStatement(@Query("userId") int userId);

    @GET("GetOutstandingReport")
    Call<OutstandingReportResponse> getOutstandingReport(@Query("userId") int userId);
}
