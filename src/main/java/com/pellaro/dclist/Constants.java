/*
 * Holds the app-wide string keys, labels, URL prefixes, request codes and fixed lists that other
 * classes compare against or pass along, plus a set of static mutable collections that act as
 * shared in-memory state between screens. Nothing here is instantiated. The collections live as
 * long as the process and start empty, except DAY_LIST. Any class can fill or clear them, and
 * those changes are seen by every other reader. The static fields that are not final can also be
 * reassigned at runtime.
 */
package com.pellaro.dclist;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * Consist list of constants
 */

public final class Constants {
    /**
     * The private constructor stops instantiation, because every member is reached through the
     * class name.
     */
    private Constants() {
    }
    public static final String SURVEY_LOGIN = "LoginValidation";
    /**
     * The value ends in "loginId=", so a caller must append the login id to build a complete
     * request URL.
     */
    public static final String ISURVEY = "https://web.service-host.example/ChromeNotification/index.jsp?loginId=";
    /**
     * The value ends in "?", so query parameters are appended directly after it with no extra
     * separator.
     */
    public static final String QUESTIONNAIRE = "https://web.service-host.example/ServiceSurvey/triviamanager.jsp?";

    public static final String BILLING = "Billing";
    public static final String SHIPPING = "Shipping";
    public static final String DELIVERY = "Delivery";
    public static final String OFFLINE = "offline";
    public static final String ONLINE = "online";
    public static final String COUPON_CODE = "coupon_code";
    public static final String DISCOUNT = "discount";

    public static final String MAP = "Map";
    public static final String AFFORDABILITY = "affordability";
    public static final String CUSTOMER_ROLE = "Customer";
    public static final String STATUS_PASSWORD_RESET = "PwdReset";
    public static final String FIXTURE = "Fixture";
    public static final String STOCK_AVL = "Stock";

    public static final String FILTER = "filter";
    public static final String HOME_FILTER = "home_filter";
    public static final String HOME_LANDINGS = "home_filter_landings";

    /**
     * PRODUCT_SEARCH_DATA further down has the same value "data", so a map or bundle keyed by both
     * constants treats them as one entry.
     */
    public static final String DATA = "data";
    public static final String FROM = "from";
    public static final String BUY = "buy";
    public static final String SET = "set";
    public static final String STATUS = "status";
    public static final String REFRESH = "refresh";

    public static final String POSITION = "position";

    // Bottom Navigation Constants ITEMS Starts
    public static final String BOTTOM_NAVIGATION_INSTA = "Insta";
    public static final String BOTTOM_NAVIGATION_NOTIFICATION = "Notifications";
    public static final String BOTTOM_NAVIGATION_HISTORY = "History";
    public static final String BOTTOM_NAVIGATION_CALL = "Call";
    public static final String BOTTOM_NAVIGATION_NETWORK = "Network";
    public static final String BOTTOM_NAVIGATION_FACEBOOK = "Facebook";
    public static final String BOTTOM_NAVIGATION_CUSTOM_ORDER = "Custom Order";
    public static final String BOTTOM_NAVIGATION_WHATSAPP = "WhatsApp";
    public static final String BOTTOM_NAVIGATION_TWITTER = "Twitter";
    public static final String BOTTOM_NAVIGATION_MAIL = "Mail";
    public static final String BOTTOM_NAVIGATION_SKYPE = "Skype";
    public static final String BOTTOM_NAVIGATION_BARCODE_SCAN = "Scan Product";
    public static final String BOTTOM_NAVIGATION_SEARCH = "Search";
    public static final String BOTTOM_NAVIGATION_CART = "Cart";
    public static final String BOTTOM_NAVIGATION_FILTER = "Filter";
    public static final String BOTTOM_NAVIGATION_STOCK_SUMMARY = "Info";

    // Bottom Navigation Constants ITEMS Ends

    // Data limit used for pagination loading
    public static final int DEFAULT_LIMIT = 10;

    // Product Page view displayed as Product/Products(Slider) or Thumb(Pager)
    public static final String PRODUCT_PAGE_SLIDER = "slider";
    public static final String PRODUCT_PAGE_PAGER = "pager";
    /**
     * This prefix is a namespace for the three keys below and differs from this class's own
     * package. Changing it changes all three values, e.g. RECEIVER becomes the new prefix plus
     * ".RECEIVER".
     */
    public static final String PACKAGE_NAME =
            "com.google.android.gms.location.sample.locationaddress";

    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final String ACTION_START_LOCATION_SERVICE = "startLocationService";
    public static final String ACTION_STOP_LOCATION_SERVICE = "stopLocationService";
    public static final int LOCATION_SERVICE_ID = 1000;
    public static final String REQUESTING_LOCATION_UPDATES_KEY = "location_updates_key";
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";

    /**
     * These four values ("ExpiryDate", "Itemcode", "GodownName", and "Stock" from STOCK_AVL) match
     * the "key" entries in userGodwonTitlesToShow, so renaming one means updating that JSON too.
     */
    public static final String EXPIRY_DATE = "ExpiryDate";
    public static final String ITEM_CODE = "Itemcode";
    public static final String GODOWN_NAME = "GodownName";
    public static final String RACK_NAME = "RackName";
    public static final String STOCK_ADD = "stock_add";


    /**
     * USER_ROLE and USER_ROLES differ only by a trailing "s", so mixing them up reads or writes a
     * different entry.
     */
    public static final String USER_ROLE = "user_role";
    public static final String CREATE_VOUCHER = "create_voucher";
    public static final String VOUCHER_TYPE = "voucher_type";
    /**
     * The permission ids are kept as strings, so any comparison is textual: "2" matches only "2",
     * not "02" or the int 2.
     */
    public static final String PERMISSION_VIEW_ORDER = "2";
    public static final String PERMISSION_ADD_PRODUCT = "4";
    public static final String PERMISSION_ADD_CUSTOMER = "10";
    public static final String PERMISSION_UPDATE_PRODUCT = "17";
    public static final String PERMISSION_ADD_PRODUCT_STATUS = "67";
    public static final String PERMISSION_DELETE_ORDER = "26";
    public static final String PERMISSION_UPDATE_ORDER = "28";
    public static final String PERMISSION_RECEIPT = "87";
    public static final String PERMISSION_CANCEL_ORDER = "93";

    public static final String RESERVE_STOCK = "reserve_stock";
    public static final String PICKLIST = "picklist";

    public static final String USER_ROLES = "user_roles";
    public static final String SALES = "sales";

    
    // Sales Person Constants
    public static final String SALES_PERSON_ID = "sales_person_id";
    public static final String CUSTOMER_ID = "customer_id";
    /**
     * These int results are separate from the string SUCCESS and FAILURE values above, and an int
     * cannot equal one of those strings.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    public static final String DEVICE_CURRENT_LOCATION = "device_location";
    /**
     * The name DEVICE_LOCATION holds the display text "Current Location", while
     * DEVICE_CURRENT_LOCATION holds the key "device_location". Pick by value, not by name.
     */
    public static final String DEVICE_LOCATION = "Current Location";
    public static final String PARTY_LOCATION = "Party";
    /**
     * CUSTOMER ("customer") and CUSTOMER_ROLE ("Customer") differ only in case, so equals treats
     * them as different and equalsIgnoreCase treats them as the same.
     */
    public static final String CUSTOMER = "customer";

    /**
     * Each request code in this block and the next is a distinct value below 65536, which keeps it
     * within the lower-16-bit limit that androidx FragmentActivity puts on request codes. Any new
     * code should keep both properties so that result callbacks can still tell requests apart.
     */
    public static final int REQUEST_CODE = 2000;
    public static final int FETCH_STARTED = 2001;
    public static final int FETCH_COMPLETED = 2002;
    public static final int PERMISSION_GRANTED = 2003;
    public static final int PERMISSION_DENIED = 2004;
    public static final int ERROR = 2005;
    public static final int REQUEST_CODE_PREVIEW = 2010;
    public static final int REQUEST_CROP = 1233;
    public static final int REQUEST_CHECK_SETTINGS = 2020;
    public static final int REQUEST_CHECK_SETTINGS_FOR_FORM = 2022;
    public static final int REQUEST_LOCATION_PERMISSION = 2021;
    public static final int REQUEST_LOCATION_PERMISSION_FORM = 2023;
    public static final int REQUEST_CHECK_LOCATION_SETTINGS = 2025;
    public static final int PERMISSION_LOCATION_SETTINGS = 10000;
    public static final int REQUEST_PHONE_STATE_LOGIN = 1020;
    public static final int REQUEST_WRITE_NO_PDF_APP = 1021;
    public static final int REQUEST_CUSTOMER_SELECTION = 1022;
    
    /**
     * These storage permission codes are separate per screen, so each screen's permission callback
     * can recognise only its own request.
     */
    public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE = 23;
    public static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 24;
    public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE_UPDATE_PRODUCT = 26;
    public static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_UPDATE_PRODUCT = 27;
    public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE_CUSTOM_ORDER = 28;
    public static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_CUSTOM_ORDER = 29;
    public static final int PERMISSION_REQUEST_READ_EXTERNAL_STORAGE_CUSTOM_ORDER_FRAGMENT = 30;
    public static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE_CUSTOM_ORDER_FRAGMENT = 31;
    
    public static final int PREVIEW_REQUEST_CODE = 10003;
    public static final int RESULT_CODE_SUGGESTION = 10005;

    /**
     * This is a bare file name with no directory, so the directory comes from whoever opens the
     * file.
     */
    public static final String CUSTOMER_LIST = "customerlist.txt";

    public static final String LICENCE_URL = "https://web.service-host.example/ServiceAPI/GetConfig";
    public static final String APP_VERSION = "https://web.service-host.example/ServiceAPI/getLatestVersion";
    public static final String LIVE_CHAT = "https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID/default";

    // Category Names
    public static final String CATEGORY_TROPHY = "Trophy";
   
    public static final String CATEGORY_MOBILE = "Mobile Laminate";
    public static final String CATEGORY_LAPTOP = "Laptop Laminate";
    public static final String CATEGORY_KEYCHAIN = "Keychain";
    public static final String CATEGORY_TSHIRT = "TShirt";
    public static final String CATEGORY_WHITE_MUG = "White Mug";
    public static final String CATEGORY_BLACK_MUG = "Black Mug";
    public static final String CATEGORY_CORPORATE_MUG = "Corp Mug";
    public static final String CATEGORY_PILLOW = "Pillow";
    public static final String CATEGORY_PHOTO_FRAMES = "Frames";
    public static final String CATEGORY_GREETINGS = "Greeting";
    public static final String CATEGORY_TSHIRT_DUAL = "TshirtDual";
    public static final String CATEGORY_PREMIUM_LAMINATION = "Laminations";
    public static final String CATEGORY_CAR_CUSTOMIZATION = "Car Customization";

    public static final String CATEGORY_PRINTS = "Prints";
    public static final String CATEGORY_SPECIAL_GIFTS = "Special Gifts";

    public static final String CATEGORY_LANDSCAPE = "Landscape Frame";
    public static final String CATEGORY_PORTRAIT = "Portrait Frame";
    public static final String CATEGORY_FRAMES_LAMINATION = "Lamination & Frames";
    public static final String CATEGORY_PHOTO_PRINTS = "Photo Prints";
    public static final String CATEGORY_CAR = "Car Graphics";

    /**
     * This field is not final, so any class can reassign it, and every later reader sees the new
     * value.
     */
    public static String BARCODE = "barcode";
    public static final String CATEGORY_ID = "category_id";
    public static final String PRODUCT_ID = "product_id";
    public static final String CATEGORY = "category";
    public static final String PRODUCT = "product";
    public static final String PRODUCT_MATCHINGS = "match_product";
    public static final String PRODUCT_SEARCH_DATA = "data";
    public static final String PRODUCT_NAME = "product_name";
    public static final String IMAGE = "image";
      public static final String REPORT_TYPE = "report_type";
    public static final String ATTACHMENT = "attachment";
    public static final String DISPLAY = "display";
    public static final String VISIBILITY = "visibility";
    public static final String PROFILE = "Profile";
    public static final String CATALOG_ADMIN = "catalog";
    public static final String ADD_PRODUCT_ADMIN = "add_product";
    public static final String UPDATE_PRODUCT_ADMIN = "update_product";
    public static final String ADD_CATEGORY_ADMIN = "add_category";
    public static final String PROMO_ADMIN = "promo";
    public static final String NOTIFICATION_MANAGER_ADMIN = "notification_manager";
    public static final String ADD_CUSTOMERS_ADMIN = "add_customers";
    public static final String SETTINGS_ADMIN = "settings";
    public static final String ABOUT_ADMIN = "about";
    public static final String REPORTS_ADMIN = "reports";

    public static final String PDID = "pdid";
    public static final String GROUP_CODE = "group_code";
    public static final String STOCK = "stock";
    public static final String TOTAL_STOCK = "total_stock";
    /**
     * These values are upper case while most keys in this class are lower case, and string
     * equality is case-sensitive.
     */
    public static final String LEDGER = "LEDGER";
    public static final String OUTSTANDING = "OUTSTANDING";
    public static final String OUTSTANDING_BALANCE = "OUTSTANDING_BALANCE";
    public static final String PAYABLE = "PAYABLE";
    public static final String RECEIVABLE = "RECEIVABLE";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String LOCATION = "Location";

    public static final String ADDRESS = "address";


    // Screen Constants
     public static final String REGULAR = "Regular";
    public static final String INTENT_EXTRA_IMAGES = "images";
    public static final String INTENT_EXTRA_ALBUM = "album";
    public static final String INTENT_EXTRA_LIMIT = "limit";
    public static final String INTENT_EXTRA_CROPPED_IMAGES = "cropedimages";
    public static final String TRIVIA_ID = "trivia_id";
    public static final String TRIVIA_RESPONSE = "trivia_response";
    public static final String QUESTIONS = "questions";
    public static final String PROMOTERS = "promoters";

    public static final String NFC = "nfc";

    public static final String DISTRIBUTOR = "distributor";
    public static final String PARTY = "party";
    /**
     * This role value contains a space and a capital letter, unlike the lower-case role values
     * beside it, so it must be compared exactly.
     */
    public static final String EXECUTIVE = "Sales Executive";
    public static final String MANAGER = "manager";
    public static final String SHOPBOY = "shopboy";

    // Shipping Partners
    public static final String PORTER = "Porter";
    public static final String DUNZO = "Dunzo";
    public static final String JOB_CARD = "JOB_CARD";

    
    // WEEK DAYS
    public static final String MONDAY = "MONDAY";
    public static final String TUESDAY = "TUESDAY";
    public static final String WEDNESDAY = "WEDNESDAY";
    public static final String THURSDAY = "THURSDAY";
    public static final String FRIDAY = "FRIDAY";
    public static final String SATURDAY = "SATURDAY";
    public static final String SUNDAY = "SUNDAY";
    public static final String PUT_AWAY = "PUT AWAY";
    public static final String NAME = "NAME";
    public static final String PARTY_COUNT = "PARTY COUNT";
    public static final String TYPE = "type";
    public static final String URL = "url";
    public static final String USER_ID = "user_id";
    public static final String WEEK_OFF = "Week Off";
    /**
     * The value is a comma-separated list of seven entries, so splitting on "," gives seven
     * strings.
     */
    public static final String DAYS = "1,2,3,4,5,6,7";
    /**
     * The times use 24-hour HH:mm:ss, so START_TIME and END_TIME span eight hours, from 10:00:00
     * to 18:00:00.
     */
    public static final String START_TIME = "10:00:00";
    public static final String END_TIME = "18:00:00";

    public static final String STATUS_REGISTERED = "Registered";
    public static final String STATUS_ACTIVE = "Active";
    public static final String STATUS_INACTIVE = "Inactive";

    //Keys
    public static String LOCATION_ID = "location_id";
    public static String IMAGE_CROP = "image_crop";
    //Delivery Constants
    public static final String SCHEME = "scheme";
    public static final String PINCODE = "pincode";

    public static final String SHIPPING_ADDRESS = "shipping_address";
    public static final String BILLING_ADDRESS = "billing_address";
    public static final String STATE = "state";
    public static final String COUNTRY = "country";
    public static final String FROM_NETWORK = "from_network";
    public static final String ORDER_DETAILS = "order_details";
    public static final String ORDER_REFERENCE = "order_reference";
    public static final String USER_PRICE = "user_price";
    public static final String SELLER_LATITUDE = "seller_latitude";
    public static final String SELLER_LONGITUDE = "seller_longitude";
    public static final String BUYER_LATITUDE = "buyer_latitude";
    public static final String BUYER_LONGITUDE = "buyer_longitude";
    public static final String POINTS_SUMMARY = "points_summary";
    public static final String SEGMENT = "segment";
    public static final String QUOTE_ID = "quoteId";

    public static final String BRAND = "brand";

    // Intent extra keys
    public static class Extra {
        public static final String PRODUCTIDS = "PRODUCTIDS";
        public static final String PRODUCTS_FROM = "products_from";
        public static final String PRODUCTS_LIST = "products_list";
        public static final String TAG = "tag";
        public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
        public static final String IMAGE_POSITION =
                "com.nostra13.example.universalimageloader.IMAGE_POSITION";
        public static final String IMAGE_URLS = "IMAGE_URLS";
        public static final String SUGGESTIONS = "suggestions";

        public static final String ALBUM_NAME = "albumname";
    }

    /**
     * A SparseArray is keyed by int and iterates in ascending key order, not in insertion order.
     */
    public static SparseArray<Product> sparseProductsforInstaCart = new SparseArray<>();
    /**
     * A LinkedHashMap iterates in insertion order. Putting a key that is already present replaces
     * the value but keeps the key's first position.
     */
    public static LinkedHashMap<Integer, Product> productsnew = new LinkedHashMap<>();
    public static LinkedHashMap<Integer, Product> all_productsnew = new LinkedHashMap<>();
    public static ArrayList<Product> productsToDisplay = new ArrayList<>();
    public static ArrayList<Product> productsIceportDefault = new ArrayList<>();
    /**
     * The offline search results are kept as raw ksoap2 SoapObject entries, so readers must pull
     * the properties out themselves.
     */
    public static ArrayList<SoapObject> mOfflineSearchData = new ArrayList<SoapObject>();
    /**
     * These collections are plain ArrayList, SparseArray and LinkedHashMap, and none of them
     * synchronises access. Code on more than one thread must coordinate itself.
     */
    public static SparseArray<Product> cart_products = new SparseArray<>();
    public static ArrayList<Product> filteredProductsToDisplay = new ArrayList<>();
    public static SparseArray<ArrayList<ProductData>> productData = new SparseArray<>();
    /**
     * The notification fields are kept as separate lists, so one index means one notification only
     * while every list is added to and cleared together.
     */
    public static ArrayList<String> notificationMessages = new ArrayList<>();
    public static ArrayList<String> notificationTitle = new ArrayList<>();
    public static ArrayList<String> notificationMessagesID = new ArrayList<>();
    public static ArrayList<String> notificationMessagesDate = new ArrayList<>();
    public static ArrayList<Boolean> notificationMessagesStatus = new ArrayList<>();
    public static ArrayList<String> notificationMessagesAttachment = new ArrayList<>();
    public static ArrayList<String> notificationMessagesImage = new ArrayList<>();
    public static ArrayList<String> searchProductsCategoryList = new ArrayList<>();
    public static SparseArray<Product> glitianiProducts= new SparseArray<>();
    /**
     * This field is 0 until some caller assigns it.
     */
    public static int limit;
    public static SparseArray<ProductData> selectedVariantData = new SparseArray<>();

    // Image viewer
    public static String YOUTUBE = "youtube.com/watch?v=";
    /**
     * Like the notification lists, these three lists line up by index only if they are filled and
     * cleared together.
     */
    public static ArrayList<String> imageViewerUrls = new ArrayList<>();
    public static ArrayList<String> imageViewerTitle = new ArrayList<>();
    public static ArrayList<String> imageViewerDesc = new ArrayList<>();
    /**
     * These three filter ints are distinct from each other.
     */
    public static final int FILTER_TYPE = 1234;
    public static final int FILTER_NAME_TO_SHOW = 12345;
    public static final int FILTER_VALUE_TO_SEND = 123456;

    /**
     * This array holds 36 names in alphabetical order. It is not final, so the array can be
     * reassigned, and its elements can be overwritten.
     */
    public static String[] states = {"Andaman and Nicobar Islands", "Andhra Pradesh",
            "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhattisgarh",
            "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh",
            "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh", "Maharashtra",
            "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu",
            "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal"};

    /**
     * The array reference is final, but its 19 elements can still be overwritten. The names are
     * not in alphabetical order.
     */
    public static final String[] statesSaudi = {"Dammam", "Al khobar",
            "Jubail", "Al Hassa Hofuf", "Kharj",
            "Buraidah", "Al . Qassim", "Hail",
            "Taif", "Makkah", "Madeena",
            "Yanbo", "Abha", "Khamis mushayat",
            "Sakak", "Hafar Al Batain",
            "Najran", "Riyadh", "Jeddah"};

    /**
     * This array is states with "Please Select" added at index 0 and "Other" added at the end,
     * giving 38 entries. Every shared name therefore sits one index higher here, e.g. "Assam" is
     * at index 3 in states and at index 4 here.
     */
    public static String[] statesOther = {"Please Select", "Andaman and Nicobar Islands", "Andhra Pradesh",
            "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh", "Chhattisgarh",
            "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh",
            "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh", "Maharashtra",
            "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Odisha", "Puducherry", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu",
            "Telangana", "Tripura", "Uttar Pradesh", "Uttarakhand", "West Bengal", "Other"};
    /**
     * There are two entries, and "Other" is the second one, at index 1.
     */
    public static String[] countries = {"India", "Other"};

    /**
     * This array lists ten status names. An equals check is case-sensitive, so "Sales" here does
     * not match SALES ("sales").
     */
    public static final String[] update_restricted_status =
            new String[]{"Sales", "Sales Return", "Purchase", "Purchase Return", "Credit Note",
                    "Debit Note", "Stock Transfer Out","Sales Invoice","Purchase Invoice","Tax Invoice"};
    
    /**
     * JSON that maps stock keys such as Itemcode and GodownName to display titles.
     */
    public static String userGodwonTitlesToShow="[{\"key\":\"Itemcode\",\"title\":\"Batch No\"},{\"key\":\"ExpiryDate\",\"title\":\"Expiry Date\"},{\"key\":\"GodownName\",\"title\":\"Godown Name\"},{\"key\":\"Stock\",\"title\":\"Stock\"}]";

    // Active Days List
    public static ArrayList<SizeFilter> DAY_LIST = new ArrayList<SizeFilter>() {
        {
            // The double-brace block fills an anonymous ArrayList subclass with seven days,
            // starting at Sunday, all unselected. Because the list is a shared static, any
            // selection toggled on these SizeFilter entries stays for later readers until it is
            // reset.
            add(new SizeFilter(SUNDAY, false));
            add(new SizeFilter(MONDAY, false));
            add(new SizeFilter(TUESDAY, false));
            add(new SizeFilter(WEDNESDAY, false));
            add(new SizeFilter(THURSDAY, false));
            add(new SizeFilter(FRIDAY, false));
            add(new SizeFilter(SATURDAY, false));
        }
    };
}
