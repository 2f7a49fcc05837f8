/*
 * Supplies the user-facing message texts as public static Strings, read directly by name with no
 * instance needed. The fields are not final, so any code can reassign one, and every later reader
 * across the app then sees the new text. Some messages exist in two wordings, for example
 * INTERNET_NOT_AVAILABLE and msgNoInternetConn, or CATEGORIES_NOT_AVAILABLE and msgCategoryNA, so
 * which one a screen shows depends on which field it reads.
 */
package com.pellaro.dclist;

public class MessageList {
	
	
	public static String payment_error = "Payment error...Please Try Again Later";
	
	public static String please_select_users = "Please select users";
	public static String USERS_NOT_FOUND = "No users found";
	public static String PRODUCTS_NOT_AVAILABLE = "Products not available";
	public static String INTERNET_NOT_AVAILABLE = "Internet connection Not available";
	public static String CATEGORIES_NOT_AVAILABLE = "Categories not available";
	/**
	 * Ends in "than " with a trailing space, so it reads as a sentence only after the caller
	 * appends the limit; for example, QUANTITY_EXCEED + 5 gives "You can't select quantity more
	 * than 5".
	 */
	public static String QUANTITY_EXCEED="You can't select quantity more than ";
	public static String error_fetching_data="Error fetching data";
	public static String ERROR_SENDING_NOTIFICATION="Error sending notification";
	public static String LIST_UPDATED_SUCCESSFULLY="List updated successfully";
	public static String ERROR_ASSIGNING_USER="Error assigning user";
	public static String ERROR_DELETING_USER="Error deleting user";
	public static String ERROR_ADDING_MEASUREMENTS="Error adding measurements";
	public static String NOTIFICATION_SEND_SUCCESFULLY="Notification sent succesfully";
	public static String error_loading_cart="Error fetching cart data";
	public static String NO_ATTACHMENT_FOUND="No attachment found";
	public static String DATA_NOT_FOUND="Data not found";
	public static String error_fetching_login_data="Error fetching login data";
	public static String no_data_found="No data available";
	public static String barcodeNotFound="Barcode not found!";
	public static String ORDER_LOCATION_NOT_AVAILABLE="Order / User location not available";
	public static String DOWNLOADED_SUCCESSFULLY="Downloaded successfully";
	public static String msgDepartmentNA="Departments Not Available...Please Try Again later";
	public static String msgFeaturenotAvl="Feature not Available";
	public static String msgInvalidCode="Invalid Verification Code!!!";
	public static String msgLoginExist="Login ID already exists";
	/**
	 * One text covers two conditions, an existing login ID or a device already tied to another
	 * number, so it does not tell the user which one applied.
	 */
	public static String msgLoginUnAuthorised="Login ID already exists Or This device is already registered with another number";
	public static String msgUpdateMrkt="Update from Play Store";
	public static String msgNoInternetConn="Internet connection Not available...Please Try Again Later";
	public static String msgErrorinConn="Error in Connection...Please Try Again Later";
	public static String msgCategoryNA="Categories Not Available...Please Try Again later";
	public static String msgServerNotResp="Server Not Responding...Please Try Again later";
	
	
	public static String LARGE_DATA_ERROR="Data is too large to handle";
	public static String no_products_found="No products available";
	public static String no_file_found="File not found";
	public static String filters_not_available="Filters not available";
	
	public static String NO_IMAGE_FOUND="No image found";
	
}
