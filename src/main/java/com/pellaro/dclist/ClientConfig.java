package com.pellaro.dclist;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The client's configuration. The defaults stand until the licensed config (CryptUtilClientConfig)
 * replaces them; the hosts are settings, which a run may point at another server.
 */
public class ClientConfig {

    /**
     * Paths are appended straight after the host. For example, REST_HOSTNAME + merchantPath +
     * "/GetOldOrderPrice" ends in "/DC/GetOldOrderPrice".
     */
    public static String REST_HOSTNAME = "https://web.service-host.example/";
    public static String merchantPath = "DC";
    public static String brandName = "";
    public static String currAppVersion = "1";
    public static String weblink = "https://web.service-host.example/web/";
    public static String FILES_HOSTNAME = "https://web.service-host.example/";
    /** The order statuses (as against voucher types) of the client's order lists. */
    public static ArrayList<String> filterOrderLogin = new ArrayList<>(Arrays.asList(
            "All", "New Order", "Processing", "Packing", "Shipping", "Delivered", "Cancelled"));

    public static boolean noUserRegistration = false;
    public static boolean hideDC = false;
    public static boolean showPriceWithoutLogin = false;
    public static boolean enablestockModuleLogin = true;
    public static boolean showGridImage = true;
    public static boolean createQuoteStockRequest = false;
    public static boolean showExclusiveImage = false;
    public static boolean showBrand = true;
    public static boolean showItemcode = true;
    public static boolean hideSellerInfo = false;
    /**
     * Unlike the other hosts, this one has no trailing "/", so a path joined to it needs its own.
     */
    public static String APP_HOSTNAME = "https://web.service-host.example";
    /** The merchant's contact channels on the bottom menu; an empty one is not shown. */
    public static String call = "";
    public static String whatsapp = "";
    public static String email = "";
    public static String instagram = "";
    public static String skype = "";
    public static String facebook = "";
    public static String twitter = "";
}
