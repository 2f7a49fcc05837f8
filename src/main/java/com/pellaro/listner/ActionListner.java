package com.pellaro.listner;

import com.google.gson.JsonObject;

/**
 * Told the outcome of a server action: its answer on success, onResult otherwise.
 */
public interface ActionListner {
    void onSuccess(JsonObject result);

    /**
     * No argument, so a failure carries neither answer nor message.
     */
    void onResult();
}
