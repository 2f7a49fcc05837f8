package com.pellaro.dclist;

/**
 * The config service's answer: on success the message holds the config as a JSON string.
 */
public class ConfigResponse {

    private String status;
    /**
     * The config arrives as a JSON string inside JSON, so it must be parsed a second time.
     */
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
