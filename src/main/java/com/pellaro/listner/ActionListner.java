package com.pellaro.listner;

import com.google.gson.JsonObject;

/**
 * Told when a background call ends: onSuccess with the server's answer, onResult otherwise.
 */
public interface ActionListner {
    void onResult();

    void onSuccess(JsonObject serverResponse);
}
