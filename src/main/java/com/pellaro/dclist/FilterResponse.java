package com.pellaro.dclist;

/**
 * A plain status/message answer of the server.
 */
public class FilterResponse {
    /**
     * With no setters, a new object has both fields null until parsing fills them.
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
