package com.pellaro.dclist;

/**
 * The client's configuration. The defaults stand until the licensed config (CryptUtilClientConfig)
 * replaces them; the hosts are settings, which a run may point at another server.
 */
public class ClientConfig {

    public static String REST_HOSTNAME = "https://web.service-host.example/";
    public static String merchantPath = "DC";
    public static String FILES_HOSTNAME = "https://web.service-host.example/files/";

    public static boolean noUserRegistration = false;
    public static boolean hideDC = false;
    public static boolean showPriceWithoutLogin = false;
    public static boolean enablestockModuleLogin = false;
}
