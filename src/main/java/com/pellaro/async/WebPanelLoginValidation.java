package com.pellaro.async;

import android.os.AsyncTask;

import com.google.gson.JsonObject;
import com.pellaro.listner.ActionListner;

/**
 * Signs the user in to the web panel; the listener gets onSuccess with the panel's answer, or
 * onResult when it is not had.
 */
public class WebPanelLoginValidation extends AsyncTask<Void, Void, JsonObject> {

    private final ActionListner mListener;

    public WebPanelLoginValidation(ActionListner listener) {
        mListener = listener;
    }

    @Override
    protected JsonObject doInBackground(Void... voids) {
        return null;
    }

    @Override
    protected void onPostExecute(JsonObject result) {
        if (result != null) {
            mListener.onSuccess(result);
        } else {
            mListener.onResult();
        }
    }
}
