/*
 * Sends the saved login id and password to the web panel login through a Retrofit client rooted at
 * REST_HOSTNAME plus merchantPath, and handles the answer asynchronously. When the body's status
 * reads success, Util.setSession stores the response headers before the listener's onSuccess runs;
 * every other outcome, network failure included, ends in onResult with no detail.
 */
package com.pellaro.async;

import com.google.gson.JsonObject;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.digitalcatalogue.UILApplication;
import com.pellaro.digitalcatalogue.network.APIClient;
import com.pellaro.digitalcatalogue.network.APIInterface;
import com.pellaro.listner.ActionListner;
import com.plexussquaredc.util.PreferenceManager;
import com.plexussquaredc.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the signed-in user (the saved login id and password) in to the web panel and keeps its
 * session; the listener gets the panel's answer on success and onResult otherwise.
 */
public class WebPanelLoginValidation {

    private final ActionListner listner;

    public WebPanelLoginValidation(ActionListner listner) {
        this.listner = listner;
    }

    public void execute() {
        // The base URL ends in "/" because Retrofit refuses a base URL without a trailing slash.
        APIInterface api = APIClient.getClient(ClientConfig.REST_HOSTNAME + ClientConfig.merchantPath + "/").create(APIInterface.class);
        api.webPanelLogin(PreferenceManager.getUserPreference(UILApplication.getAppContext(), "loginid", ""),
                PreferenceManager.getUserPreference(UILApplication.getAppContext(), "password", ""))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject body = response.body();
                        // The status check ignores case, so "SUCCESS" passes. A null body, which
                        // Retrofit gives for non-2xx responses, or a body without status falls to
                        // onResult.
                        if (body != null && body.has("status") && body.get("status").getAsString().equalsIgnoreCase("success")) {
                            // The session is saved first, so any call the listener makes in
                            // onSuccess already carries it.
                            Util.setSession(response.headers());
                            listner.onSuccess(body);
                        } else {
                            listner.onResult();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listner.onResult();
                    }
                });
    }
}
