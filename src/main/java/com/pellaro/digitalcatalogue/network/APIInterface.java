package com.pellaro.digitalcatalogue.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pellaro.dclist.ConfigResponse;
import com.pellaro.dclist.GodownRackBarcodeResponse;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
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
    @POST("WebPanelLogin")
    Call<JsonObject> webPanelLogin(@Field("loginId") String loginId,
                                   @Field("password") String password);

    @GET("GetGodownAndRackForBarcode")
    Call<GodownRackBarcodeResponse> getGodownAndRackForBarcode(@Query("userId") int userId,
                                                                @Query("barcode") String barcode);

    @GET("GetAllGodowns")
    Call<JsonElement> getAllGodowns(@Query("userId") int userId);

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

    @GET("SearchLiveStock")
    Call<JsonElement> searchLiveStockSet(@Header("Cookie") String session,
                                         @Query("barcode") String barcode,
                                         @Query("isSet") boolean isSet,
                                         @Query("quoteId") int quoteId);

    @FormUrlEncoded
    @POST("AddNewStock")
    Call<CommonResponse> addNewStock(@Header("Cookie") String session,
                                     @Field("userId") int userId,
                                     @Field("data") String newStockJson);

    /** The order's lines, each with its stock lines (godown/rack holdings) in multiStockData. */
    @GET("GetPickList")
    Call<JsonElement> getPickList(@Query("quoteId") int quoteId);

    @FormUrlEncoded
    @POST("SaveStockSelection")
    Call<CommonResponse> saveStockSelection(@Field("quoteId") int quoteId,
                                            @Field("items") String itemsJson);

    @FormUrlEncoded
    @POST("UpdateVoucherLines")
    Call<CommonResponse> updateVoucherLines(@Field("quoteId") int quoteId,
                                            @Field("items") String itemsJson);

    /** The order's lines, each with its put-away lines in multiStockData. */
    @GET("GetPutawayLines")
    Call<JsonElement> getPutawayLines(@Query("quoteId") int quoteId);

    @FormUrlEncoded
    @POST("SavePutawayLine")
    Call<CommonResponse> savePutawayLine(@Field("quoteId") int quoteId,
                                         @Field("line") String lineJson);
}
