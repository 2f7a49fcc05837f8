package com.pellaro.digitalcatalogue.network.model;

/**
 * The answer to a login: its status, a message, and the user's profile when it succeeds.
 */
public class ValidateResponse {

    private String status;
    private String message;
    /**
     * Null when the answer has no data field, so check it before reading the profile.
     */
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
