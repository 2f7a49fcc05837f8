package com.pellaro.digitalcatalogue.network;

import com.pellaro.dclist.ConfigResponse;
import com.pellaro.digitalcatalogue.network.model.LedgerStatementResponse;
import com.pellaro.digitalcatalogue.network.model.OutstandingReportResponse;
import com.pellaro.digitalcatalogue.network.model.ValidateResponse;

import retrofit2.Call;
import retrofit2.http.GET;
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

    @GET("GetLedgerStatement")
    Call<LedgerStatementResponse> getLedgerStatement(@Query("userId") int userId);

    @GET("GetOutstandingReport")
    Call<OutstandingReportResponse> getOutstandingReport(@Query("userId") int userId);
}
