package com.pellaro.digitalcatalogue.network.model;

/**
 * The plain answer of a web service: a status and a message.
 */
public class CommonResponse {

    /**
     * There are no setters, so status and message come only from the answer.
     */
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
