package com.pellaro.digitalcatalogue;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.databinding.ActivityAdminPanelReportsBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityCreateVoucherBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityDeliveryBoyMapsBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityFeedBackBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityFilterSplitBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityFullScreenImageBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityHomeNewBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityMeasurementsBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityMeasurementsHistoryBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityOrderCheckerBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityOrderTrackingBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityOrderlistAdminBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityOutstandingBalanceReportBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivitySchemeBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivitySplashBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ActivityWebGeneralBindingImpl;
import com.pellaro.digitalcatalogue.databinding.AdapterAdminPanelReportItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.BookingHistoryItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.BottomSheetDialogAssignUserlistBindingImpl;
import com.pellaro.digitalcatalogue.databinding.BottomSheetDialogSelectLocationBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryFragmentBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryItemSingleViewBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryItemTwoViewBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryItemTwoViewCardBindingImpl;
import com.pellaro.digitalcatalogue.databinding.CategoryPromoItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DialogAssignUserBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DialogBottombarBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DialogMeasurementsBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DialogPutawayBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DialogQtyBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DisplayTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FilterDataItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FilterHomeLayoutFiveBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FilterHomeLayoutFourBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FilterHomeLayoutNineBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FilterHomeLayoutOneBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FilterTitleItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormDisplayBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormFixtureTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormPromotersItemTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormSchemeBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormVisibilityItemTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentHomeBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentOrderListBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentTabsBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentUserAdditionalFieldsBindingImpl;
import com.pellaro.digitalcatalogue.databinding.HorizontalPriceTypeItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemAdapterSchemeBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterFourBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterOneBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemHomeMainFilterSixBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemHomeTopFilterBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemOutstandingBalanceReportBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ItemOutstandingBalanceReportItemHeaderBindingImpl;
import com.pellaro.digitalcatalogue.databinding.LoginNewGradientBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsDataItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsHistoryBandiItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsHistoryIndowesternItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsHistoryItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsHistoryKurtaItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsHistoryPantItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsHistoryShirtItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsHistorySuitItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsHistoryWaistcoatItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.MeasurementsTitleItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.OrderHistoryItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.OrderItemDispatchExpiryLayoutBindingImpl;
import com.pellaro.digitalcatalogue.databinding.OrderListRowsAdminBindingImpl;
import com.pellaro.digitalcatalogue.databinding.OrderLocationItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ProductMainGridHorozontalItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ProductMainGridItem1BindingImpl;
import com.pellaro.digitalcatalogue.databinding.ProductMainGridItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ProductMainTwoGridItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.SchemeTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.SplashscreenBindingImpl;
import com.pellaro.digitalcatalogue.databinding.TicketItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to binding classes for this module's layouts. Lookups for
 * layouts it does not know are passed on through collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These ids are local to this class and run from 1 to 76 with no gaps. 0 is never used, because
   * the lookup table returns 0 for a missing key. Each new layout needs a fresh nonzero value, an
   * entry in the static block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADMINPANELREPORTS = 1;

  private static final int LAYOUT_ACTIVITYCREATEVOUCHER = 2;

  private static final int LAYOUT_ACTIVITYDELIVERYBOYMAPS = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYFILTERSPLIT = 5;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 6;

  private static final int LAYOUT_ACTIVITYHOMENEW = 7;

  private static final int LAYOUT_ACTIVITYMEASUREMENTS = 8;

  private static final int LAYOUT_ACTIVITYMEASUREMENTSHISTORY = 9;

  private static final int LAYOUT_ACTIVITYORDERCHECKER = 10;

  private static final int LAYOUT_ACTIVITYORDERTRACKING = 11;

  private static final int LAYOUT_ACTIVITYORDERLISTADMIN = 12;

  private static final int LAYOUT_ACTIVITYOUTSTANDINGBALANCEREPORT = 13;

  private static final int LAYOUT_ACTIVITYSCHEME = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYWEBGENERAL = 16;

  private static final int LAYOUT_ADAPTERADMINPANELREPORTITEM = 17;

  private static final int LAYOUT_BOOKINGHISTORYITEM = 18;

  private static final int LAYOUT_BOTTOMSHEETDIALOGASSIGNUSERLIST = 19;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSELECTLOCATION = 20;

  private static final int LAYOUT_CATEGORYFRAGMENT = 21;

  private static final int LAYOUT_CATEGORYITEMSINGLEVIEW = 22;

  private static final int LAYOUT_CATEGORYITEMTWOVIEW = 23;

  private static final int LAYOUT_CATEGORYITEMTWOVIEWCARD = 24;

  private static final int LAYOUT_CATEGORYPROMOITEM = 25;

  private static final int LAYOUT_DIALOGASSIGNUSER = 26;

  private static final int LAYOUT_DIALOGBOTTOMBAR = 27;

  private static final int LAYOUT_DIALOGMEASUREMENTS = 28;

  private static final int LAYOUT_DIALOGPUTAWAY = 29;

  private static final int LAYOUT_DIALOGQTY = 30;

  private static final int LAYOUT_DISPLAYTCL = 31;

  private static final int LAYOUT_FILTERDATAITEM = 32;

  private static final int LAYOUT_FILTERHOMELAYOUTFIVE = 33;

  private static final int LAYOUT_FILTERHOMELAYOUTFOUR = 34;

  private static final int LAYOUT_FILTERHOMELAYOUTNINE = 35;

  private static final int LAYOUT_FILTERHOMELAYOUTONE = 36;

  private static final int LAYOUT_FILTERTITLEITEM = 37;

  private static final int LAYOUT_FRAGMENTFORMDISPLAY = 38;

  private static final int LAYOUT_FRAGMENTFORMFIXTURETCL = 39;

  private static final int LAYOUT_FRAGMENTFORMPROMOTERSITEMTCL = 40;

  private static final int LAYOUT_FRAGMENTFORMSCHEME = 41;

  private static final int LAYOUT_FRAGMENTFORMVISIBILITYITEMTCL = 42;

  private static final int LAYOUT_FRAGMENTHOME = 43;

  private static final int LAYOUT_FRAGMENTORDERLIST = 44;

  private static final int LAYOUT_FRAGMENTTABS = 45;

  private static final int LAYOUT_FRAGMENTUSERADDITIONALFIELDS = 46;

  private static final int LAYOUT_HORIZONTALPRICETYPEITEM = 47;

  private static final int LAYOUT_ITEMADAPTERSCHEME = 48;

  private static final int LAYOUT_ITEMHOMEMAINFILTERFOUR = 49;

  private static final int LAYOUT_ITEMHOMEMAINFILTERONE = 50;

  private static final int LAYOUT_ITEMHOMEMAINFILTERSIX = 51;

  private static final int LAYOUT_ITEMHOMETOPFILTER = 52;

  private static final int LAYOUT_ITEMOUTSTANDINGBALANCEREPORT = 53;

  private static final int LAYOUT_ITEMOUTSTANDINGBALANCEREPORTITEMHEADER = 54;

  private static final int LAYOUT_LOGINNEWGRADIENT = 55;

  private static final int LAYOUT_MEASUREMENTSDATAITEM = 56;

  private static final int LAYOUT_MEASUREMENTSHISTORYBANDIITEM = 57;

  private static final int LAYOUT_MEASUREMENTSHISTORYINDOWESTERNITEM = 58;

  private static final int LAYOUT_MEASUREMENTSHISTORYITEM = 59;

  private static final int LAYOUT_MEASUREMENTSHISTORYKURTAITEM = 60;

  private static final int LAYOUT_MEASUREMENTSHISTORYPANTITEM = 61;

  private static final int LAYOUT_MEASUREMENTSHISTORYSHIRTITEM = 62;

  private static final int LAYOUT_MEASUREMENTSHISTORYSUITITEM = 63;

  private static final int LAYOUT_MEASUREMENTSHISTORYWAISTCOATITEM = 64;

  private static final int LAYOUT_MEASUREMENTSTITLEITEM = 65;

  private static final int LAYOUT_ORDERHISTORYITEM = 66;

  private static final int LAYOUT_ORDERITEMDISPATCHEXPIRYLAYOUT = 67;

  private static final int LAYOUT_ORDERLISTROWSADMIN = 68;

  private static final int LAYOUT_ORDERLOCATIONITEM = 69;

  private static final int LAYOUT_PRODUCTMAINGRIDHOROZONTALITEM = 70;

  private static final int LAYOUT_PRODUCTMAINGRIDITEM = 71;

  private static final int LAYOUT_PRODUCTMAINGRIDITEM1 = 72;

  private static final int LAYOUT_PRODUCTMAINTWOGRIDITEM = 73;

  private static final int LAYOUT_SCHEMETCL = 74;

  private static final int LAYOUT_SPLASHSCREEN = 75;

  private static final int LAYOUT_TICKETITEM = 76;

  /**
   * The initial capacity of 76 matches the number of layout constants, one entry each. It is only
   * a sizing hint; adding more entries still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(76);

  static {
    // Keys are resource ids from R.layout and values are the local ids above. Two layouts must
    // never share a local id, or the switch would build the wrong binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_panel_reports, LAYOUT_ACTIVITYADMINPANELREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_voucher, LAYOUT_ACTIVITYCREATEVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delivery_boy_maps, LAYOUT_ACTIVITYDELIVERYBOYMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_split, LAYOUT_ACTIVITYFILTERSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_new, LAYOUT_ACTIVITYHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measurements, LAYOUT_ACTIVITYMEASUREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measurements_history, LAYOUT_ACTIVITYMEASUREMENTSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_checker, LAYOUT_ACTIVITYORDERCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_tracking, LAYOUT_ACTIVITYORDERTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_orderlist_admin, LAYOUT_ACTIVITYORDERLISTADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_outstanding_balance_report, LAYOUT_ACTIVITYOUTSTANDINGBALANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scheme, LAYOUT_ACTIVITYSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_general, LAYOUT_ACTIVITYWEBGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_admin_panel_report_item, LAYOUT_ADAPTERADMINPANELREPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_history_item, LAYOUT_BOOKINGHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_assign_userlist, LAYOUT_BOTTOMSHEETDIALOGASSIGNUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_dialog_select_location, LAYOUT_BOTTOMSHEETDIALOGSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_fragment, LAYOUT_CATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_single_view, LAYOUT_CATEGORYITEMSINGLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_two_view, LAYOUT_CATEGORYITEMTWOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_item_two_view_card, LAYOUT_CATEGORYITEMTWOVIEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_promo_item, LAYOUT_CATEGORYPROMOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_assign_user, LAYOUT_DIALOGASSIGNUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottombar, LAYOUT_DIALOGBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_measurements, LAYOUT_DIALOGMEASUREMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_putaway, LAYOUT_DIALOGPUTAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qty, LAYOUT_DIALOGQTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.display_tcl, LAYOUT_DISPLAYTCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_data_item, LAYOUT_FILTERDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_home_layout_five, LAYOUT_FILTERHOMELAYOUTFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_home_layout_four, LAYOUT_FILTERHOMELAYOUTFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_home_layout_nine, LAYOUT_FILTERHOMELAYOUTNINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_home_layout_one, LAYOUT_FILTERHOMELAYOUTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_title_item, LAYOUT_FILTERTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_display, LAYOUT_FRAGMENTFORMDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_fixture_tcl, LAYOUT_FRAGMENTFORMFIXTURETCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_promoters_item_tcl, LAYOUT_FRAGMENTFORMPROMOTERSITEMTCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_scheme, LAYOUT_FRAGMENTFORMSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_visibility_item_tcl, LAYOUT_FRAGMENTFORMVISIBILITYITEMTCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs, LAYOUT_FRAGMENTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_additional_fields, LAYOUT_FRAGMENTUSERADDITIONALFIELDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_price_type_item, LAYOUT_HORIZONTALPRICETYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adapter_scheme, LAYOUT_ITEMADAPTERSCHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_filter_four, LAYOUT_ITEMHOMEMAINFILTERFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_filter_one, LAYOUT_ITEMHOMEMAINFILTERONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_filter_six, LAYOUT_ITEMHOMEMAINFILTERSIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_filter, LAYOUT_ITEMHOMETOPFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outstanding_balance_report, LAYOUT_ITEMOUTSTANDINGBALANCEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outstanding_balance_report_item_header, LAYOUT_ITEMOUTSTANDINGBALANCEREPORTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_new_gradient, LAYOUT_LOGINNEWGRADIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_data_item, LAYOUT_MEASUREMENTSDATAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_history_bandi_item, LAYOUT_MEASUREMENTSHISTORYBANDIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_history_indowestern_item, LAYOUT_MEASUREMENTSHISTORYINDOWESTERNITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_history_item, LAYOUT_MEASUREMENTSHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_history_kurta_item, LAYOUT_MEASUREMENTSHISTORYKURTAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_history_pant_item, LAYOUT_MEASUREMENTSHISTORYPANTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_history_shirt_item, LAYOUT_MEASUREMENTSHISTORYSHIRTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_history_suit_item, LAYOUT_MEASUREMENTSHISTORYSUITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_history_waistcoat_item, LAYOUT_MEASUREMENTSHISTORYWAISTCOATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measurements_title_item, LAYOUT_MEASUREMENTSTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_item, LAYOUT_ORDERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_dispatch_expiry_layout, LAYOUT_ORDERITEMDISPATCHEXPIRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_rows_admin, LAYOUT_ORDERLISTROWSADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_location_item, LAYOUT_ORDERLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_main_grid_horozontal_item, LAYOUT_PRODUCTMAINGRIDHOROZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_main_grid_item, LAYOUT_PRODUCTMAINGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_main_grid_item1, LAYOUT_PRODUCTMAINGRIDITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_main_two_grid_item, LAYOUT_PRODUCTMAINTWOGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scheme_tcl, LAYOUT_SCHEMETCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splashscreen, LAYOUT_SPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item, LAYOUT_TICKETITEM);
  }

  /**
   * Builds the binding for a single root view of a known layout. The result is null when layoutId
   * is not one of this module's layouts, so the caller can try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. That is why no local id is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout is not in the table. The method then skips the tag checks and
    // returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag on the root view records which layout variant was inflated. Each case below
      // compares it against one exact string.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant. This is treated as an
      // error, not as "unknown layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. Any other tag throws
      // IllegalArgumentException and includes the received tag in the message. For example,
      // layoutId activity_splash with tag "layout/splashscreen_0" fails even though both are valid
      // layouts.
      switch(localizedLayoutId) {
        // Every case below follows the same shape: one exact tag match returns a new binding, and
        // anything else throws.
        case  LAYOUT_ACTIVITYADMINPANELREPORTS: {
          if ("layout/activity_admin_panel_reports_0".equals(tag)) {
            return new ActivityAdminPanelReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_admin_panel_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEVOUCHER: {
          if ("layout/activity_create_voucher_0".equals(tag)) {
            return new ActivityCreateVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERYBOYMAPS: {
          if ("layout/activity_delivery_boy_maps_0".equals(tag)) {
            return new ActivityDeliveryBoyMapsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delivery_boy_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERSPLIT: {
          if ("layout/activity_filter_split_0".equals(tag)) {
            return new ActivityFilterSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
          if ("layout/activity_full_screen_image_0".equals(tag)) {
            return new ActivityFullScreenImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMENEW: {
          if ("layout/activity_home_new_0".equals(tag)) {
            return new ActivityHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREMENTS: {
          if ("layout/activity_measurements_0".equals(tag)) {
            return new ActivityMeasurementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measurements is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREMENTSHISTORY: {
          if ("layout/activity_measurements_history_0".equals(tag)) {
            return new ActivityMeasurementsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measurements_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCHECKER: {
          if ("layout/activity_order_checker_0".equals(tag)) {
            return new ActivityOrderCheckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_checker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERTRACKING: {
          if ("layout/activity_order_tracking_0".equals(tag)) {
            return new ActivityOrderTrackingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_tracking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLISTADMIN: {
          if ("layout/activity_orderlist_admin_0".equals(tag)) {
            return new ActivityOrderlistAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_orderlist_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTSTANDINGBALANCEREPORT: {
          if ("layout/activity_outstanding_balance_report_0".equals(tag)) {
            return new ActivityOutstandingBalanceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outstanding_balance_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEME: {
          if ("layout/activity_scheme_0".equals(tag)) {
            return new ActivitySchemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBGENERAL: {
          if ("layout/activity_web_general_0".equals(tag)) {
            return new ActivityWebGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADMINPANELREPORTITEM: {
          if ("layout/adapter_admin_panel_report_item_0".equals(tag)) {
            return new AdapterAdminPanelReportItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_admin_panel_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKINGHISTORYITEM: {
          if ("layout/booking_history_item_0".equals(tag)) {
            return new BookingHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for booking_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGASSIGNUSERLIST: {
          if ("layout/bottom_sheet_dialog_assign_userlist_0".equals(tag)) {
            return new BottomSheetDialogAssignUserlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_assign_userlist is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGSELECTLOCATION: {
          if ("layout/bottom_sheet_dialog_select_location_0".equals(tag)) {
            return new BottomSheetDialogSelectLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_select_location is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYFRAGMENT: {
          if ("layout/category_fragment_0".equals(tag)) {
            return new CategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMSINGLEVIEW: {
          if ("layout/category_item_single_view_0".equals(tag)) {
            return new CategoryItemSingleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_single_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMTWOVIEW: {
          if ("layout/category_item_two_view_0".equals(tag)) {
            return new CategoryItemTwoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_two_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYITEMTWOVIEWCARD: {
          if ("layout/category_item_two_view_card_0".equals(tag)) {
            return new CategoryItemTwoViewCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item_two_view_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYPROMOITEM: {
          if ("layout/category_promo_item_0".equals(tag)) {
            return new CategoryPromoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_promo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGASSIGNUSER: {
          if ("layout/dialog_assign_user_0".equals(tag)) {
            return new DialogAssignUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_assign_user is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMBAR: {
          if ("layout/dialog_bottombar_0".equals(tag)) {
            return new DialogBottombarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottombar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEASUREMENTS: {
          if ("layout/dialog_measurements_0".equals(tag)) {
            return new DialogMeasurementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_measurements is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUTAWAY: {
          if ("layout/dialog_putaway_0".equals(tag)) {
            return new DialogPutawayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_putaway is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQTY: {
          if ("layout/dialog_qty_0".equals(tag)) {
            return new DialogQtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qty is invalid. Received: " + tag);
        }
        case  LAYOUT_DISPLAYTCL: {
          if ("layout/display_tcl_0".equals(tag)) {
            return new DisplayTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for display_tcl is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERDATAITEM: {
          if ("layout/filter_data_item_0".equals(tag)) {
            return new FilterDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERHOMELAYOUTFIVE: {
          if ("layout/filter_home_layout_five_0".equals(tag)) {
            return new FilterHomeLayoutFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_home_layout_five is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERHOMELAYOUTFOUR: {
          if ("layout/filter_home_layout_four_0".equals(tag)) {
            return new FilterHomeLayoutFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_home_layout_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERHOMELAYOUTNINE: {
          if ("layout/filter_home_layout_nine_0".equals(tag)) {
            return new FilterHomeLayoutNineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_home_layout_nine is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERHOMELAYOUTONE: {
          if ("layout/filter_home_layout_one_0".equals(tag)) {
            return new FilterHomeLayoutOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_home_layout_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERTITLEITEM: {
          if ("layout/filter_title_item_0".equals(tag)) {
            return new FilterTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMDISPLAY: {
          if ("layout/fragment_form_display_0".equals(tag)) {
            return new FragmentFormDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMFIXTURETCL: {
          if ("layout/fragment_form_fixture_tcl_0".equals(tag)) {
            return new FragmentFormFixtureTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_fixture_tcl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMPROMOTERSITEMTCL: {
          if ("layout/fragment_form_promoters_item_tcl_0".equals(tag)) {
            return new FragmentFormPromotersItemTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_promoters_item_tcl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMSCHEME: {
          if ("layout/fragment_form_scheme_0".equals(tag)) {
            return new FragmentFormSchemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORMVISIBILITYITEMTCL: {
          if ("layout/fragment_form_visibility_item_tcl_0".equals(tag)) {
            return new FragmentFormVisibilityItemTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form_visibility_item_tcl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABS: {
          if ("layout/fragment_tabs_0".equals(tag)) {
            return new FragmentTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERADDITIONALFIELDS: {
          if ("layout/fragment_user_additional_fields_0".equals(tag)) {
            return new FragmentUserAdditionalFieldsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_additional_fields is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPRICETYPEITEM: {
          if ("layout/horizontal_price_type_item_0".equals(tag)) {
            return new HorizontalPriceTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_price_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADAPTERSCHEME: {
          if ("layout/item_adapter_scheme_0".equals(tag)) {
            return new ItemAdapterSchemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adapter_scheme is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAINFILTERFOUR: {
          if ("layout/item_home_main_filter_four_0".equals(tag)) {
            return new ItemHomeMainFilterFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main_filter_four is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAINFILTERONE: {
          if ("layout/item_home_main_filter_one_0".equals(tag)) {
            return new ItemHomeMainFilterOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main_filter_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAINFILTERSIX: {
          if ("layout/item_home_main_filter_six_0".equals(tag)) {
            return new ItemHomeMainFilterSixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main_filter_six is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOPFILTER: {
          if ("layout/item_home_top_filter_0".equals(tag)) {
            return new ItemHomeTopFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTSTANDINGBALANCEREPORT: {
          if ("layout/item_outstanding_balance_report_0".equals(tag)) {
            return new ItemOutstandingBalanceReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outstanding_balance_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOUTSTANDINGBALANCEREPORTITEMHEADER: {
          if ("layout/item_outstanding_balance_report_item_header_0".equals(tag)) {
            return new ItemOutstandingBalanceReportItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_outstanding_balance_report_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINNEWGRADIENT: {
          if ("layout/login_new_gradient_0".equals(tag)) {
            return new LoginNewGradientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_new_gradient is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSDATAITEM: {
          if ("layout/measurements_data_item_0".equals(tag)) {
            return new MeasurementsDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_data_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSHISTORYBANDIITEM: {
          if ("layout/measurements_history_bandi_item_0".equals(tag)) {
            return new MeasurementsHistoryBandiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_history_bandi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSHISTORYINDOWESTERNITEM: {
          if ("layout/measurements_history_indowestern_item_0".equals(tag)) {
            return new MeasurementsHistoryIndowesternItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_history_indowestern_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSHISTORYITEM: {
          if ("layout/measurements_history_item_0".equals(tag)) {
            return new MeasurementsHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSHISTORYKURTAITEM: {
          if ("layout/measurements_history_kurta_item_0".equals(tag)) {
            return new MeasurementsHistoryKurtaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_history_kurta_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSHISTORYPANTITEM: {
          if ("layout/measurements_history_pant_item_0".equals(tag)) {
            return new MeasurementsHistoryPantItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_history_pant_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSHISTORYSHIRTITEM: {
          if ("layout/measurements_history_shirt_item_0".equals(tag)) {
            return new MeasurementsHistoryShirtItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_history_shirt_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSHISTORYSUITITEM: {
          if ("layout/measurements_history_suit_item_0".equals(tag)) {
            return new MeasurementsHistorySuitItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_history_suit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSHISTORYWAISTCOATITEM: {
          if ("layout/measurements_history_waistcoat_item_0".equals(tag)) {
            return new MeasurementsHistoryWaistcoatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_history_waistcoat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEASUREMENTSTITLEITEM: {
          if ("layout/measurements_title_item_0".equals(tag)) {
            return new MeasurementsTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERHISTORYITEM: {
          if ("layout/order_history_item_0".equals(tag)) {
            return new OrderHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMDISPATCHEXPIRYLAYOUT: {
          if ("layout/order_item_dispatch_expiry_layout_0".equals(tag)) {
            return new OrderItemDispatchExpiryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_dispatch_expiry_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLISTROWSADMIN: {
          if ("layout/order_list_rows_admin_0".equals(tag)) {
            return new OrderListRowsAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_list_rows_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLOCATIONITEM: {
          if ("layout/order_location_item_0".equals(tag)) {
            return new OrderLocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_location_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTMAINGRIDHOROZONTALITEM: {
          if ("layout/product_main_grid_horozontal_item_0".equals(tag)) {
            return new ProductMainGridHorozontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_main_grid_horozontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTMAINGRIDITEM: {
          if ("layout/product_main_grid_item_0".equals(tag)) {
            return new ProductMainGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_main_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTMAINGRIDITEM1: {
          if ("layout/product_main_grid_item1_0".equals(tag)) {
            return new ProductMainGridItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_main_grid_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTMAINTWOGRIDITEM: {
          if ("layout/product_main_two_grid_item_0".equals(tag)) {
            return new ProductMainTwoGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_main_two_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEMETCL: {
          if ("layout/scheme_tcl_0".equals(tag)) {
            return new SchemeTclBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scheme_tcl is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHSCREEN: {
          if ("layout/splashscreen_0".equals(tag)) {
            return new SplashscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splashscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETITEM: {
          if ("layout/ticket_item_0".equals(tag)) {
            return new TicketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_item is invalid. Received: " + tag);
        }
      }
    }
    // The method reaches this line only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP,
    // because every known id either returns or throws inside the switch.
    return null;
  }

  /**
   * Builds a binding for a layout whose content is inflated as several root views. The first view
   * carries the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so it never causes an index or
    // null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup and the "> 0" test work the same way as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views in the array are not read here.
      final Object tag = views[0].getTag();
      // A known layout still needs a tagged first view, even though no case below can use it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so none of this module's layouts is built from multiple roots. A
      // known layout with a tagged first view therefore falls through and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Converts a root view tag, such as "layout/dialog_qty_0", back to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 rather than throwing. HashMap would accept a null key, but no entry
    // uses one.
    if (tag == null) {
      return 0;
    }
    // This is an exact string match. A tag without the "_0" suffix, or with different case, is not
    // found.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, the same value as a null tag. Callers cannot tell the two cases
    // apart.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a local binding id, or null if the id is not in the table, since
   * SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult for layouts and ids that this class does not know. The null
   * returns above rely on this fallback.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call; this method keeps no cached copy.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested holder class. Its table is filled the first time convertBrIdToString touches
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 68 covers ids 0 to 67 exactly. If entries are added, the capacity only needs
     * to be a hint, but the ids must stay unique.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(68);

    static {
      // Id 0 is the "_all" entry, which is distinct from every named property. Named properties
      // start at 1.
      sKeys.put(0, "_all");
      // These ids appear in name order and must agree with the ids used by the binding classes.
      // Renumbering one entry changes the name reported for that id.
      sKeys.put(1, "appfeatures");
      sKeys.put(2, "booking");
      sKeys.put(3, "bplAmount");
      sKeys.put(4, "bplPromotersUnits");
      sKeys.put(5, "bplQty");
      sKeys.put(6, "category");
      sKeys.put(7, "createdBy");
      sKeys.put(8, "displaySales");
      sKeys.put(9, "email");
      sKeys.put(10, "filter");
      sKeys.put(11, "haierAmount");
      sKeys.put(12, "haierPromotersUnits");
      sKeys.put(13, "haierQty");
      sKeys.put(14, "hisenseAmount");
      sKeys.put(15, "hisensePromotersUnits");
      sKeys.put(16, "hisenseQty");
      sKeys.put(17, "latitude");
      sKeys.put(18, "lgAmount");
      sKeys.put(19, "lgPromotersUnits");
      sKeys.put(20, "lgQty");
      sKeys.put(21, "listener");
      sKeys.put(22, "longitude");
      sKeys.put(23, "mFixture");
      sKeys.put(24, "mPromoterTcl");
      sKeys.put(25, "mVisibility");
      sKeys.put(26, "measurements");
      sKeys.put(27, "miAmount");
      sKeys.put(28, "miPromotersUnits");
      sKeys.put(29, "miQty");
      sKeys.put(30, "mobile");
      sKeys.put(31, "oneplusAmount");
      sKeys.put(32, "oneplusPromotersUnits");
      sKeys.put(33, "oneplusQty");
      sKeys.put(34, "onidaAmount");
      sKeys.put(35, "onidaPromotersUnits");
      sKeys.put(36, "onidaQty");
      sKeys.put(37, "order");
      sKeys.put(38, "orderLocation");
      sKeys.put(39, "otherPromoters");
      sKeys.put(40, "otherPromotersUnits");
      sKeys.put(41, "othersAmount");
      sKeys.put(42, "othersQty");
      sKeys.put(43, "priceType");
      sKeys.put(44, "product");
      sKeys.put(45, "promo");
      sKeys.put(46, "report");
      sKeys.put(47, "samsungAmount");
      sKeys.put(48, "samsungPromotersUnits");
      sKeys.put(49, "samsungQty");
      sKeys.put(50, "sansuiAmount");
      sKeys.put(51, "sansuiPromotersUnits");
      sKeys.put(52, "sansuiQty");
      sKeys.put(53, "scheme");
      sKeys.put(54, "sonyAmount");
      sKeys.put(55, "sonyPromotersUnits");
      sKeys.put(56, "sonyQty");
      sKeys.put(57, "tclAmount");
      sKeys.put(58, "tclPromotersUnits");
      sKeys.put(59, "tclQty");
      sKeys.put(60, "ticket");
      sKeys.put(61, "toshibaAmount");
      sKeys.put(62, "toshibaQty");
      sKeys.put(63, "userId");
      sKeys.put(64, "util");
      sKeys.put(65, "vuAmount");
      sKeys.put(66, "vuPromotersUnits");
      sKeys.put(67, "vuQty");
    }
  }

  /**
   * Static nested holder class. Its map is built on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 76, HashMap rounds the table up to 128 buckets with a resize
     * threshold of 96 (128 × 0.75). All 76 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same strings the getDataBinder
      // cases compare against. This map and those cases must change together, or a tag can resolve
      // here but be rejected there.
      sKeys.put("layout/activity_admin_panel_reports_0", R.layout.activity_admin_panel_reports);
      sKeys.put("layout/activity_create_voucher_0", R.layout.activity_create_voucher);
      sKeys.put("layout/activity_delivery_boy_maps_0", R.layout.activity_delivery_boy_maps);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_filter_split_0", R.layout.activity_filter_split);
      sKeys.put("layout/activity_full_screen_image_0", R.layout.activity_full_screen_image);
      sKeys.put("layout/activity_home_new_0", R.layout.activity_home_new);
      sKeys.put("layout/activity_measurements_0", R.layout.activity_measurements);
      sKeys.put("layout/activity_measurements_history_0", R.layout.activity_measurements_history);
      sKeys.put("layout/activity_order_checker_0", R.layout.activity_order_checker);
      sKeys.put("layout/activity_order_tracking_0", R.layout.activity_order_tracking);
      sKeys.put("layout/activity_orderlist_admin_0", R.layout.activity_orderlist_admin);
      sKeys.put("layout/activity_outstanding_balance_report_0", R.layout.activity_outstanding_balance_report);
      sKeys.put("layout/activity_scheme_0", R.layout.activity_scheme);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_general_0", R.layout.activity_web_general);
      sKeys.put("layout/adapter_admin_panel_report_item_0", R.layout.adapter_admin_panel_report_item);
      sKeys.put("layout/booking_history_item_0", R.layout.booking_history_item);
      sKeys.put("layout/bottom_sheet_dialog_assign_userlist_0", R.layout.bottom_sheet_dialog_assign_userlist);
      sKeys.put("layout/bottom_sheet_dialog_select_location_0", R.layout.bottom_sheet_dialog_select_location);
      sKeys.put("layout/category_fragment_0", R.layout.category_fragment);
      sKeys.put("layout/category_item_single_view_0", R.layout.category_item_single_view);
      sKeys.put("layout/category_item_two_view_0", R.layout.category_item_two_view);
      sKeys.put("layout/category_item_two_view_card_0", R.layout.category_item_two_view_card);
      sKeys.put("layout/category_promo_item_0", R.layout.category_promo_item);
      sKeys.put("layout/dialog_assign_user_0", R.layout.dialog_assign_user);
      sKeys.put("layout/dialog_bottombar_0", R.layout.dialog_bottombar);
      sKeys.put("layout/dialog_measurements_0", R.layout.dialog_measurements);
      sKeys.put("layout/dialog_putaway_0", R.layout.dialog_putaway);
      sKeys.put("layout/dialog_qty_0", R.layout.dialog_qty);
      sKeys.put("layout/display_tcl_0", R.layout.display_tcl);
      sKeys.put("layout/filter_data_item_0", R.layout.filter_data_item);
      sKeys.put("layout/filter_home_layout_five_0", R.layout.filter_home_layout_five);
      sKeys.put("layout/filter_home_layout_four_0", R.layout.filter_home_layout_four);
      sKeys.put("layout/filter_home_layout_nine_0", R.layout.filter_home_layout_nine);
      sKeys.put("layout/filter_home_layout_one_0", R.layout.filter_home_layout_one);
      sKeys.put("layout/filter_title_item_0", R.layout.filter_title_item);
      sKeys.put("layout/fragment_form_display_0", R.layout.fragment_form_display);
      sKeys.put("layout/fragment_form_fixture_tcl_0", R.layout.fragment_form_fixture_tcl);
      sKeys.put("layout/fragment_form_promoters_item_tcl_0", R.layout.fragment_form_promoters_item_tcl);
      sKeys.put("layout/fragment_form_scheme_0", R.layout.fragment_form_scheme);
      sKeys.put("layout/fragment_form_visibility_item_tcl_0", R.layout.fragment_form_visibility_item_tcl);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_tabs_0", R.layout.fragment_tabs);
      sKeys.put("layout/fragment_user_additional_fields_0", R.layout.fragment_user_additional_fields);
      sKeys.put("layout/horizontal_price_type_item_0", R.layout.horizontal_price_type_item);
      sKeys.put("layout/item_adapter_scheme_0", R.layout.item_adapter_scheme);
      sKeys.put("layout/item_home_main_filter_four_0", R.layout.item_home_main_filter_four);
      sKeys.put("layout/item_home_main_filter_one_0", R.layout.item_home_main_filter_one);
      sKeys.put("layout/item_home_main_filter_six_0", R.layout.item_home_main_filter_six);
      sKeys.put("layout/item_home_top_filter_0", R.layout.item_home_top_filter);
      sKeys.put("layout/item_outstanding_balance_report_0", R.layout.item_outstanding_balance_report);
      sKeys.put("layout/item_outstanding_balance_report_item_header_0", R.layout.item_outstanding_balance_report_item_header);
      sKeys.put("layout/login_new_gradient_0", R.layout.login_new_gradient);
      sKeys.put("layout/measurements_data_item_0", R.layout.measurements_data_item);
      sKeys.put("layout/measurements_history_bandi_item_0", R.layout.measurements_history_bandi_item);
      sKeys.put("layout/measurements_history_indowestern_item_0", R.layout.measurements_history_indowestern_item);
      sKeys.put("layout/measurements_history_item_0", R.layout.measurements_history_item);
      sKeys.put("layout/measurements_history_kurta_item_0", R.layout.measurements_history_kurta_item);
      sKeys.put("layout/measurements_history_pant_item_0", R.layout.measurements_history_pant_item);
      sKeys.put("layout/measurements_history_shirt_item_0", R.layout.measurements_history_shirt_item);
      sKeys.put("layout/measurements_history_suit_item_0", R.layout.measurements_history_suit_item);
      sKeys.put("layout/measurements_history_waistcoat_item_0", R.layout.measurements_history_waistcoat_item);
      sKeys.put("layout/measurements_title_item_0", R.layout.measurements_title_item);
      sKeys.put("layout/order_history_item_0", R.layout.order_history_item);
      sKeys.put("layout/order_item_dispatch_expiry_layout_0", R.layout.order_item_dispatch_expiry_layout);
      sKeys.put("layout/order_list_rows_admin_0", R.layout.order_list_rows_admin);
      sKeys.put("layout/order_location_item_0", R.layout.order_location_item);
      sKeys.put("layout/product_main_grid_horozontal_item_0", R.layout.product_main_grid_horozontal_item);
      sKeys.put("layout/product_main_grid_item_0", R.layout.product_main_grid_item);
      sKeys.put("layout/product_main_grid_item1_0", R.layout.product_main_grid_item1);
      sKeys.put("layout/product_main_two_grid_item_0", R.layout.product_main_two_grid_item);
      sKeys.put("layout/scheme_tcl_0", R.layout.scheme_tcl);
      sKeys.put("layout/splashscreen_0", R.layout.splashscreen);
      sKeys.put("layout/ticket_item_0", R.layout.ticket_item);
    }
  }
}
