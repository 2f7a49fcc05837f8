/*
 * Maps layout resources to their binding classes and back again. getLayoutId turns a view's tag
 * string into an R.layout id through InnerLayoutIdLookup. getDataBinder turns an R.layout id into
 * a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, then builds the
 * matching BindingImpl. convertBrIdToString reads names from InnerBrLookup, and
 * collectDependencies supplies one more mapper from the androidx base adapters library. All three
 * tables are static and filled once during class initialization; the class only reads them after
 * that. The eighteen layouts must stay consistent across the local constants, both layout tables
 * and the switch, or a lookup returns null or 0, or throws.
 */
package com.pellaro.digitalcatalogue;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.databinding.ActivityOrderCheckerBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DialogBottombarBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DialogPutawayBindingImpl;
import com.pellaro.digitalcatalogue.databinding.DialogQtyBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentFormVisibilityItemTclBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentHomeBindingImpl;
import com.pellaro.digitalcatalogue.databinding.FragmentTabsBindingImpl;
import com.pellaro.digitalcatalogue.databinding.HorizontalPriceTypeItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.OrderHistoryItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.OrderItemDispatchExpiryLayoutBindingImpl;
import com.pellaro.digitalcatalogue.databinding.OrderListRowsAdminBindingImpl;
import com.pellaro.digitalcatalogue.databinding.OrderLocationItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ProductMainGridHorozontalItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ProductMainGridItem1BindingImpl;
import com.pellaro.digitalcatalogue.databinding.ProductMainGridItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.ProductMainTwoGridItemBindingImpl;
import com.pellaro.digitalcatalogue.databinding.SplashscreenBindingImpl;
import com.pellaro.digitalcatalogue.databinding.TicketItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance reads the same static tables and gives the same
 * results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These ids are local to this class and run from 1 to 18 with no gaps. 0 is never used, because
   * the lookup table returns 0 for a missing key. Each new layout needs a fresh nonzero value, an
   * entry in the static block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYORDERCHECKER = 1;

  private static final int LAYOUT_DIALOGBOTTOMBAR = 2;

  private static final int LAYOUT_DIALOGPUTAWAY = 3;

  private static final int LAYOUT_DIALOGQTY = 4;

  private static final int LAYOUT_FRAGMENTFORMVISIBILITYITEMTCL = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_FRAGMENTTABS = 7;

  private static final int LAYOUT_HORIZONTALPRICETYPEITEM = 8;

  private static final int LAYOUT_ORDERHISTORYITEM = 9;

  private static final int LAYOUT_ORDERITEMDISPATCHEXPIRYLAYOUT = 10;

  private static final int LAYOUT_ORDERLISTROWSADMIN = 11;

  private static final int LAYOUT_ORDERLOCATIONITEM = 12;

  private static final int LAYOUT_PRODUCTMAINGRIDHOROZONTALITEM = 13;

  private static final int LAYOUT_PRODUCTMAINGRIDITEM = 14;

  /**
   * LAYOUT_PRODUCTMAINGRIDITEM (14) and LAYOUT_PRODUCTMAINGRIDITEM1 (15) are separate layouts with
   * separate tags. The trailing 1 in the tag product_main_grid_item1_0 belongs to the layout name,
   * not to the _0 suffix.
   */
  private static final int LAYOUT_PRODUCTMAINGRIDITEM1 = 15;

  private static final int LAYOUT_PRODUCTMAINTWOGRIDITEM = 16;

  private static final int LAYOUT_SPLASHSCREEN = 17;

  private static final int LAYOUT_TICKETITEM = 18;

  /**
   * The initial capacity of 18 matches the number of layout constants, one entry each. It is only
   * a sizing hint; adding more entries still works.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Keys are R.layout resource ids and values are the local constants above. If a layout is
    // missing here, getDataBinder returns null even when its tag and case exist, because the
    // lookup yields 0 and the > 0 check fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_checker, LAYOUT_ACTIVITYORDERCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottombar, LAYOUT_DIALOGBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_putaway, LAYOUT_DIALOGPUTAWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qty, LAYOUT_DIALOGQTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_form_visibility_item_tcl, LAYOUT_FRAGMENTFORMVISIBILITYITEMTCL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs, LAYOUT_FRAGMENTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_price_type_item, LAYOUT_HORIZONTALPRICETYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_item, LAYOUT_ORDERHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_dispatch_expiry_layout, LAYOUT_ORDERITEMDISPATCHEXPIRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_rows_admin, LAYOUT_ORDERLISTROWSADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_location_item, LAYOUT_ORDERLOCATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_main_grid_horozontal_item, LAYOUT_PRODUCTMAINGRIDHOROZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_main_grid_item, LAYOUT_PRODUCTMAINGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_main_grid_item1, LAYOUT_PRODUCTMAINGRIDITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_main_two_grid_item, LAYOUT_PRODUCTMAINTWOGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splashscreen, LAYOUT_SPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ticket_item, LAYOUT_TICKETITEM);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.order_history_item gives
   * local id 9, and with tag "layout/order_history_item_0" that case returns a new
   * OrderHistoryItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // When layoutId is unknown the view is never read, so the method returns null without calling
    // getTag, even for a view that has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared with equals. A tag object that is not a String therefore
      // fails every case, and the exception message shows it through its toString.
      final Object tag = view.getTag();
      if(tag == null) {
        // The missing-tag check runs before the switch. For every known layout it fails with this
        // generic RuntimeException rather than the layout-specific IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag of its own layout. Any other tag throws
      // IllegalArgumentException and includes the received tag in the message. For example,
      // layoutId dialog_qty with tag "layout/splashscreen_0" fails even though both are valid
      // layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYORDERCHECKER: {
          // This literal must equal the key stored for the same layout in InnerLayoutIdLookup. If
          // the two drift apart, getLayoutId still resolves the stored tag, but this case then
          // rejects it.
          if ("layout/activity_order_checker_0".equals(tag)) {
            return new ActivityOrderCheckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_checker is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMBAR: {
          if ("layout/dialog_bottombar_0".equals(tag)) {
            return new DialogBottombarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottombar is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTTABS: {
          if ("layout/fragment_tabs_0".equals(tag)) {
            return new FragmentTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPRICETYPEITEM: {
          if ("layout/horizontal_price_type_item_0".equals(tag)) {
            return new HorizontalPriceTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_price_type_item is invalid. Received: " + tag);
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
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every value in that
    // table, 1 to 18, has a case above that either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views; only views[0] is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unknown layoutId returns null without
    // reading any view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag throws here.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Works in the opposite direction from getDataBinder's tag check. Example: "layout/dialog_qty_0"
   * resolves to R.layout.dialog_qty through InnerLayoutIdLookup, and passing that id on to
   * getDataBinder reaches local id 4.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is the not-found result, both for a null tag here and for an unknown tag below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 67 gives null.
    // Example: 0 gives "_all" and 43 gives "priceType".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added. Each call creates a new list and a new mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the library mapper has the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes this nested class, and runs its static block, on the first read of sKeys;
   * only convertBrIdToString reads it. Other lookups therefore never pay for filling these 68
   * entries.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 68 equals the count of keys 0 through 67. The keys are contiguous with no
     * duplicates, so no entry overwrites another.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(68);

    static {
      // Key 0 holds "_all". From key 1 on, the names run in ASCII order, so capitals sort before
      // lowercase, as "mVisibility" (25) before "measurements" (26) shows.
      sKeys.put(0, "_all");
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
   * Initialized on the first read of sKeys, which only getLayoutId performs. A null tag returns
   * earlier, so it never triggers this.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 18, HashMap rounds the table up to 32 buckets with a resize
     * threshold of 24 (32 × 0.75). All 18 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP sends to the case expecting
      // this same tag. That is why getLayoutId followed by getDataBinder on the same view
      // succeeds. Example: "layout/ticket_item_0" gives R.layout.ticket_item, then local id 18,
      // then TicketItemBindingImpl.
      sKeys.put("layout/activity_order_checker_0", R.layout.activity_order_checker);
      sKeys.put("layout/dialog_bottombar_0", R.layout.dialog_bottombar);
      sKeys.put("layout/dialog_putaway_0", R.layout.dialog_putaway);
      sKeys.put("layout/dialog_qty_0", R.layout.dialog_qty);
      sKeys.put("layout/fragment_form_visibility_item_tcl_0", R.layout.fragment_form_visibility_item_tcl);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_tabs_0", R.layout.fragment_tabs);
      sKeys.put("layout/horizontal_price_type_item_0", R.layout.horizontal_price_type_item);
      sKeys.put("layout/order_history_item_0", R.layout.order_history_item);
      sKeys.put("layout/order_item_dispatch_expiry_layout_0", R.layout.order_item_dispatch_expiry_layout);
      sKeys.put("layout/order_list_rows_admin_0", R.layout.order_list_rows_admin);
      sKeys.put("layout/order_location_item_0", R.layout.order_location_item);
      sKeys.put("layout/product_main_grid_horozontal_item_0", R.layout.product_main_grid_horozontal_item);
      sKeys.put("layout/product_main_grid_item_0", R.layout.product_main_grid_item);
      sKeys.put("layout/product_main_grid_item1_0", R.layout.product_main_grid_item1);
      sKeys.put("layout/product_main_two_grid_item_0", R.layout.product_main_two_grid_item);
      sKeys.put("layout/splashscreen_0", R.layout.splashscreen);
      // All 18 tags are distinct, so the map holds 18 entries. A repeated tag would replace the
      // earlier layout id without any error.
      sKeys.put("layout/ticket_item_0", R.layout.ticket_item);
    }
  }
}
