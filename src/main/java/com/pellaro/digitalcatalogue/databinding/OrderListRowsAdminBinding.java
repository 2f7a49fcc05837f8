/*
 * Holds typed references to the views of the order_list_rows_admin layout, an admin order row,
 * plus two bound variables: an order of type QuoteRequest and an AppFeatures. Callers get an
 * instance through one of the static inflate or bind methods, all of which hand
 * R.layout.order_list_rows_admin to the data binding framework, which creates the concrete
 * subclass. That subclass locates the views, passes each to the protected constructor here to be
 * kept in a final field, and implements setOrder and setAppfeatures, whose stored values the
 * getters here read back. Views the subclass never writes must be filled or wired up directly by
 * the code holding the binding.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.R;
import com.plexussquaredc.util.AppFeatures;
import com.plexussquaredc.util.CircleButton;
import com.plexussquaredc.util.MaterialRippleLayout;

/**
 * Abstract so that the setters are supplied by the subclass that also computes the row's text and
 * visibility; every view field is non-null and fixed once constructed.
 */
public abstract class OrderListRowsAdminBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLyt;

  @NonNull
  public final TextView addressTv;

  /**
   * Shown or hidden by the subclass from AppProperty.showPrice, and only on a full rebind, not
   * when just the order changes.
   */
  @NonNull
  public final LinearLayout amtLyt;

  @NonNull
  public final ImageButton assignOrder;

  @NonNull
  public final MaterialRippleLayout assignOrderLyt;

  @NonNull
  public final ImageButton attachmentImagebutton;

  @NonNull
  public final MaterialRippleLayout attachmentLayout;

  @NonNull
  public final CircleButton checkbox;

  @NonNull
  public final LinearLayout companyLyt;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final ImageButton deleteOrder;

  @NonNull
  public final TextView dispatchDateTextview;

  @NonNull
  public final LinearLayout dispatchExpiryDateLayout;

  @NonNull
  public final TextView dispatchExpiryDateTextview;

  @NonNull
  public final FrameLayout frameSelected;

  @NonNull
  public final ImageButton hasPromo;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final LinearLayout lytDetails;

  @NonNull
  public final LinearLayout mobileLyt;

  @NonNull
  public final TextView mobileTv;

  /**
   * Root view of the row; the subclass takes it from binding slot 0.
   */
  @NonNull
  public final LinearLayout mylayout;

  @NonNull
  public final LinearLayout nameLyt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageButton navigateIb;

  @NonNull
  public final MaterialRippleLayout navigateLyt;

  @NonNull
  public final LinearLayout oldOrderNoLyt;

  @NonNull
  public final TextView oldorderno;

  @NonNull
  public final TextView orderNoTitle;

  @NonNull
  public final ImageView ordersRowsImg1;

  @NonNull
  public final TextView partyReferenceTextview;

  @NonNull
  public final ImageButton paymentInfoIb;

  @NonNull
  public final Button paymentTv;

  @NonNull
  public final ImageButton pdfDoc;

  @NonNull
  public final MaterialRippleLayout pdfLayout;

  @NonNull
  public final TextView plusTaxes;

  @NonNull
  public final MaterialRippleLayout promoLyt;

  @NonNull
  public final Button recievedPaymentTv;

  @NonNull
  public final TextView referenceNoTv;

  @NonNull
  public final TextView remarksTextview;

  @NonNull
  public final TextView sellerNameTextview;

  @NonNull
  public final ImageButton shareInvoiceImagebutton;

  @NonNull
  public final MaterialRippleLayout shareInvoiceLayout;

  @NonNull
  public final LinearLayout shippingAddressLyt;

  @NonNull
  public final TextView shippingAddressTv;

  @NonNull
  public final TextView subStatusTv;

  @NonNull
  public final FrameLayout totalLayout;

  @NonNull
  public final TextView tvDate;

  /**
   * Receives the voucher number, or the PO number when the voucher number is null or empty.
   */
  @NonNull
  public final TextView tvOrdersNo;

  /**
   * A Button whose text the subclass sets to the order's status string.
   */
  @NonNull
  public final Button tvStatus;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvUserAssigned;

  /**
   * Visible only when Util.isSalesExicutiveOrAgentContainExecutive() returns true at a full
   * rebind, otherwise GONE.
   */
  @NonNull
  public final LinearLayout userDetailsLyt;

  /**
   * Read once per binding pass by the subclass; when null the row shows an empty name and status,
   * a single space for phone and company, and order number "0".
   */
  @Bindable
  protected QuoteRequest mOrder;

  @Bindable
  protected AppFeatures mAppfeatures;

  /**
   * Called only by the subclass with the views it located; _localFieldCount is the number of
   * observable fields the binding watches, which the subclass passes as 0.
   */
  protected OrderListRowsAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLyt, TextView addressTv, LinearLayout amtLyt, ImageButton assignOrder,
      MaterialRippleLayout assignOrderLyt, ImageButton attachmentImagebutton,
      MaterialRippleLayout attachmentLayout, CircleButton checkbox, LinearLayout companyLyt,
      TextView companyTv, ImageButton deleteOrder, TextView dispatchDateTextview,
      LinearLayout dispatchExpiryDateLayout, TextView dispatchExpiryDateTextview,
      FrameLayout frameSelected, ImageButton hasPromo, ImageView icMenu, LinearLayout lytDetails,
      LinearLayout mobileLyt, TextView mobileTv, LinearLayout mylayout, LinearLayout nameLyt,
      TextView nameTv, ImageButton navigateIb, MaterialRippleLayout navigateLyt,
      LinearLayout oldOrderNoLyt, TextView oldorderno, TextView orderNoTitle,
      ImageView ordersRowsImg1, TextView partyReferenceTextview, ImageButton paymentInfoIb,
      Button paymentTv, ImageButton pdfDoc, MaterialRippleLayout pdfLayout, TextView plusTaxes,
      MaterialRippleLayout promoLyt, Button recievedPaymentTv, TextView referenceNoTv,
      TextView remarksTextview, TextView sellerNameTextview, ImageButton shareInvoiceImagebutton,
      MaterialRippleLayout shareInvoiceLayout, LinearLayout shippingAddressLyt,
      TextView shippingAddressTv, TextView subStatusTv, FrameLayout totalLayout, TextView tvDate,
      TextView tvOrdersNo, Button tvStatus, TextView tvTotalAmt, TextView tvTotalQty,
      TextView tvUserAssigned, LinearLayout userDetailsLyt) {
    // The assignments below only copy references; many parameters share a type, so swapping two
    // arguments at the call site still compiles and silently puts a view in the wrong field.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLyt = addressLyt;
    this.addressTv = addressTv;
    this.amtLyt = amtLyt;
    this.assignOrder = assignOrder;
    this.assignOrderLyt = assignOrderLyt;
    this.attachmentImagebutton = attachmentImagebutton;
    this.attachmentLayout = attachmentLayout;
    this.checkbox = checkbox;
    this.companyLyt = companyLyt;
    this.companyTv = companyTv;
    this.deleteOrder = deleteOrder;
    this.dispatchDateTextview = dispatchDateTextview;
    this.dispatchExpiryDateLayout = dispatchExpiryDateLayout;
    this.dispatchExpiryDateTextview = dispatchExpiryDateTextview;
    this.frameSelected = frameSelected;
    this.hasPromo = hasPromo;
    this.icMenu = icMenu;
    this.lytDetails = lytDetails;
    this.mobileLyt = mobileLyt;
    this.mobileTv = mobileTv;
    this.mylayout = mylayout;
    this.nameLyt = nameLyt;
    this.nameTv = nameTv;
    this.navigateIb = navigateIb;
    this.navigateLyt = navigateLyt;
    this.oldOrderNoLyt = oldOrderNoLyt;
    this.oldorderno = oldorderno;
    this.orderNoTitle = orderNoTitle;
    this.ordersRowsImg1 = ordersRowsImg1;
    this.partyReferenceTextview = partyReferenceTextview;
    this.paymentInfoIb = paymentInfoIb;
    this.paymentTv = paymentTv;
    this.pdfDoc = pdfDoc;
    this.pdfLayout = pdfLayout;
    this.plusTaxes = plusTaxes;
    this.promoLyt = promoLyt;
    this.recievedPaymentTv = recievedPaymentTv;
    this.referenceNoTv = referenceNoTv;
    this.remarksTextview = remarksTextview;
    this.sellerNameTextview = sellerNameTextview;
    this.shareInvoiceImagebutton = shareInvoiceImagebutton;
    this.shareInvoiceLayout = shareInvoiceLayout;
    this.shippingAddressLyt = shippingAddressLyt;
    this.shippingAddressTv = shippingAddressTv;
    this.subStatusTv = subStatusTv;
    this.totalLayout = totalLayout;
    this.tvDate = tvDate;
    this.tvOrdersNo = tvOrdersNo;
    this.tvStatus = tvStatus;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalQty = tvTotalQty;
    this.tvUserAssigned = tvUserAssigned;
    this.userDetailsLyt = userDetailsLyt;
  }

  /**
   * Implemented by the subclass to store the order, mark it dirty and schedule a rebind.
   */
  public abstract void setOrder(@Nullable QuoteRequest order);

  @Nullable
  public QuoteRequest getOrder() {
    return mOrder;
  }

  public abstract void setAppfeatures(@Nullable AppFeatures appfeatures);

  @Nullable
  public AppFeatures getAppfeatures() {
    return mAppfeatures;
  }

  /**
   * Uses the default component set through DataBindingUtil, then defers to the four-argument
   * overload.
   */
  @NonNull
  public static OrderListRowsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_list_rows_admin, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static OrderListRowsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row under root; with attachToRoot true the row is also added to root, as with
    // LayoutInflater.inflate.
    return ViewDataBinding.<OrderListRowsAdminBinding>inflateInternal(inflater, R.layout.order_list_rows_admin, root, attachToRoot, component);
  }

  @NonNull
  public static OrderListRowsAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.order_list_rows_admin, null, false, component)
   */
  @NonNull
  @Deprecated
  public static OrderListRowsAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderListRowsAdminBinding>inflateInternal(inflater, R.layout.order_list_rows_admin, null, false, component);
  }

  /**
   * For a view already inflated from order_list_rows_admin, returning its binding instead of
   * inflating a new row.
   */
  public static OrderListRowsAdminBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static OrderListRowsAdminBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against this layout id and casts the result to this type.
    return (OrderListRowsAdminBinding)bind(component, view, R.layout.order_list_rows_admin);
  }
}
