package com.pellaro.dclist;

import com.pellaro.digitalcatalogue.updated.model.OrderingUnit;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's process-wide state: the signed-in buyer, the carts and the flags that screens share.
 */
public class AppProperty {

    public static int backPress = 1;

    /**
     * These statics last as long as the process; they change only when code sets them back.
     */
    public static int buyerUserID = 0;
    public static String buyerName = "";
    public static String buyercompanyName = "";
    public static String buyerphone = "";
    public static String buyerstatus = "";
    public static String buyerRole = "";
    /**
     * A flag kept as the text "false" or "true", so compare it as a string.
     */
    public static String buyerStockVisibility = "false";
    public static ArrayList<String> user_permissions_list = new ArrayList<>();

    public static boolean showPrice = true;
    public static boolean hasMultiPrice = false;
    public static String PriceToShow = "";
    public static boolean applyTax = false;
    public static boolean DEDUCT_GST_WHILE_CREATING_ORDER = false;
    public static String showStockIn = "qty";
    public static boolean showGodownColumn = false;
    public static boolean availableColorClicked = false;
    public static String IMAGEPATH = "";
    public static String selCat = "";
    public static ArrayList<String> cartRestrictedCategories = new ArrayList<>();
    public static boolean logout = false;
    public static boolean hasDeepLink = false;
    public static boolean socketException = false;
    public static String loginStatus = Constants.ONLINE;
    public static String loginId = "";
    public static String oldPassword = "";
    public static String newPassword = "";

    public static String dbVersion = "1";
    public static String existingdbVersion = "1";
    public static String fontStyle = "fonts/DejaVuSans.ttf";
    public static String fontStyleRobotoBold = "fonts/DejaVuSans-Bold.ttf";

    public static int notificationCatId = 0;
    public static int notificationPId = 0;
    public static String notificationType = "";

    public static QuoteRequest selectedQuoteDetails;
    public static String selected_order_status = "";
    public static String selected_voucherType = "";

    /** The order statuses and voucher types the user may set (comma separated). */
    public static String updateOrderStatus = "";
    public static ArrayList<String> voucherLIst = new ArrayList<>();

    /**
     * These maps and lists are not synchronized, so use them from one thread only.
     */
    public static HashMap<Integer, CartItem> orderedCart = new HashMap<>();
    public static ArrayList<Object> nextaurantCartData = new ArrayList<>();
    public static ArrayList<Object> mCategoryList = new ArrayList<>();
    public static HashMap<Integer, ArrayList<OrderingUnit>> orderingUnitList = new HashMap<>();
    public static HashMap<String, ArrayList<String>> sellersForProduct = new HashMap<>();
    public static ArrayList<String> show_features_list = new ArrayList<>();
    public static String buyerLoginID = "";
    public static String buyeremail = "";
    public static ArrayList<String> user_substatus_list = new ArrayList<>();
    public static HashMap<Integer, Customer> customers = new HashMap<>();
    public static boolean hasDepartments = false;

    /** The order statuses and voucher types the user may list (comma separated), and may set. */
    public static String viewOrderStatus = "";
    /** Paging of the order list: the orders loaded so far, whether more remain, a page's size. */
    public static int currentCounter = 0;
    public static boolean hasMoreData = true;
    /**
     * A page holds 20 orders, so the third page starts when currentCounter is 40. Reset
     * currentCounter and hasMoreData together when a new list starts.
     */
    public static int limitForDataSize = 20;
    /** The order list's sort (direction, field, the field's label) and its day-of-week filter. */
    public static String orderSortType = "desc";
    /**
     * With these defaults the order list is asked for by QuoteID, largest first.
     */
    public static String orderSortBy = "QuoteID";
    public static String orderSelected = "";
    public static String dayFilter = "";
    /** The order an order action works on. */
    public static int selQuoteId = 0;
    /**
     * Set all four together; they describe the same order.
     */
    public static String selQuoteUID = "";
    public static int selPONumber = 0;
    public static String selOrderNumber = "";}
