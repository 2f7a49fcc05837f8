/*
 * Sends a user feedback message to the merchant REST endpoint and publishes the outcome as
 * LiveData. sendFeedBack builds one text line from its arguments, the AppProperty buyer details, a
 * stored device identifier and version data. It wraps that line with the buyer id in JSON and
 * enqueues the call, and the callback posts the parsed body or null for observers of feedBackData.
 */
package com.pellaro.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackRepo {
    private MutableLiveData<CommonResponse> feedBackResponse = new MutableLiveData<>();
    /**
     * The same object as feedBackResponse, exposed only as read-only LiveData.
     */
    public LiveData<CommonResponse> feedBackData = feedBackResponse;

    /**
     * mobile and email must be non-null because equalsIgnoreCase is called on them; "N/A" in any
     * letter case becomes an empty string.
     */
    public void sendFeedBack(String category, String issue, String email , String mobile) {
        APIInterface apiInterface = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class);
        StringBuilder message = new StringBuilder();
        StringBuilder clientName = new StringBuilder();
        // The buyer name and the company are each skipped when empty or "N/A". When only the
        // company is present, the result starts with a dash.
        if(!TextUtils.isEmpty(AppProperty.buyerName) && !AppProperty.buyerName.equalsIgnoreCase("N/A")) {
            clientName.append(AppProperty.buyerName);
        }
        if(!TextUtils.isEmpty(AppProperty.buyercompanyName) && !AppProperty.buyercompanyName.equalsIgnoreCase("N/A")) {
            clientName.append("-").append(AppProperty.buyercompanyName);
        }
        if (mobile.equalsIgnoreCase("N/A"))
            mobile = "";
        if (email.equalsIgnoreCase("N/A"))
            email = "";
        String imeiNo = PreferenceManager.getPreference(UILApplication.getAppContext(), "imei");
        // Normalises the stored identifier to 15 characters and saves each change. A short value
        // is prefixed with the mobile number, then anything over 15 keeps its last 15. For
        // example, a 10-character value with mobile 9876543210 becomes 20 characters and is cut to
        // the last 15, keeping only 43210 from the mobile.
        if(imeiNo.length()<15 ){
            imeiNo = mobile+imeiNo;
            PreferenceManager.setPreference(UILApplication.getAppContext(), "imei",imeiNo);
        }
        if(imeiNo.length()>15){
            imeiNo = imeiNo.substring(imeiNo.length()-15);
            PreferenceManager.setPreference(UILApplication.getAppContext(), "imei",imeiNo);

        }
        // The identifier is read again from preferences, so the message carries the value saved
        // above.
        message.append("Feedback : ").append(category).append(" Reason : ").append(issue).append(" Mobile Number : ").append(mobile).append(" Email ID : ").append(email).append(" IMEI : ").append(PreferenceManager.getPreference(UILApplication.getAppContext(), "imei"))
        .append( " Version : ").append(Util.getVersionCode()).append("-").append(Util.getVersionName()).append("-").append(ClientConfig.currAppVersion).append(" ClientName : ").append(clientName.toString()).append( " Brand : ").append(ClientConfig.brandName);

        JSONObject bodyJsonObject = new JSONObject();
        try{

            bodyJsonObject.put("message", message.toString());
            bodyJsonObject.put("userId",AppProperty.buyerUserID);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        Call<CommonResponse> call = apiInterface.sendFeedback(bodyJsonObject.toString());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Retrofit gives a null body for non-2xx responses, so observers receive null both
                // here and on network failure. postValue delivers the value on the main thread
                // whatever thread the callback runs on.
                feedBackResponse.postValue(response.body());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                feedBackResponse.postValue(null);
            }
        });

    }
}
