package com.pellaro.dclist;

/**
 * The client config as the config service sends it: the encoded config and its version.
 */
public class Config {

    /**
     * There are no setters; only a reflective reader, such as a JSON parser, fills these.
     */
    private String config;
    private String version;

    public String getConfig() {
        return config;
    }

    public String getVersion() {
        return version;
    }
}
