/*
 * Keeps the views of one order history row as public final fields and declares two bindable
 * variables, the QuoteRequest order and the AppFeatures settings. A concrete subclass stores these
 * through the abstract setters and calls the protected constructor once. The constructor forwards
 * the root and the local field count to ViewDataBinding, then stores the fifty-seven views in name
 * order. Both setters accept null, and nothing in this class fills the views from either variable.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.dclist.QuoteRequest;
import com.plexussquaredc.util.AppFeatures;
import com.plexussquaredc.util.MaterialRippleLayout;

/**
 * Binding for one order history row. Each public field is a view from the row layout; the two
 * variables are the order shown in the row and the app feature settings.
 */
public abstract class OrderHistoryItemBinding extends ViewDataBinding {
  /**
   * Several details come as a LinearLayout and TextView pair with the same stem, such as address,
   * company, mobile, name and shippingAddress; this class fills neither part of any pair.
   */
  @NonNull
  public final LinearLayout addressLyt;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout amtLyt;

  /**
   * attachment, paymentInfo, receipt, shareInvoice and stockSelection each have an ImageButton
   * field and a MaterialRippleLayout field with the same stem; the two are separate fields, and
   * this class links neither to the other.
   */
  @NonNull
  public final ImageButton attachmentImagebutton;

  @NonNull
  public final MaterialRippleLayout attachmentLayout;

  /**
   * cancelOrder, deleteOrder, hasPromo, orderHistory, pdfOrder and pdfThermalOrder are all
   * ImageButtons, so passing them to the constructor in the wrong order still compiles.
   */
  @NonNull
  public final ImageButton cancelOrder;

  @NonNull
  public final LinearLayout companyLyt;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final ImageButton deleteOrder;

  @NonNull
  public final TextView dispatchDateTextview;

  /**
   * Same names and types as the two fields of OrderItemDispatchExpiryLayoutBinding, which declares
   * the same QuoteRequest and AppFeatures variables.
   */
  @NonNull
  public final LinearLayout dispatchExpiryDateLayout;

  @NonNull
  public final TextView dispatchExpiryDateTextview;

  @NonNull
  public final ImageButton hasPromo;

  /**
   * invoiceLyt and invoiceThermalLyt are ripple layouts without an ImageButton field of the same
   * stem in this class.
   */
  @NonNull
  public final MaterialRippleLayout invoiceLyt;

  @NonNull
  public final MaterialRippleLayout invoiceThermalLyt;

  @NonNull
  public final LinearLayout lytDetails;

  @NonNull
  public final LinearLayout mobileLyt;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final MaterialRippleLayout moreOptionsLayout;

  @NonNull
  public final LinearLayout mylayout;

  @NonNull
  public final LinearLayout nameLyt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView navigationIb;

  @NonNull
  public final ImageButton orderHistory;

  @NonNull
  public final MaterialRippleLayout orderHistoryLyt;

  @NonNull
  public final TextView orderNoTitle;

  @NonNull
  public final ImageView ordersRowsImg1;

  @NonNull
  public final ImageButton overflowImagebutton;

  @NonNull
  public final TextView partyReferenceTextview;

  @NonNull
  public final ImageButton paymentInfoIb;

  @NonNull
  public final MaterialRippleLayout paymentInfoLayout;

  /**
   * paymentTv, recievedPaymentTv, tvStatus and updateStatusBtn are typed as Button; Button extends
   * TextView, so text is set on them the same way as on the Tv fields.
   */
  @NonNull
  public final Button paymentTv;

  @NonNull
  public final ImageButton pdfOrder;

  @NonNull
  public final ImageButton pdfThermalOrder;

  @NonNull
  public final TextView plusTaxes;

  @NonNull
  public final MaterialRippleLayout promoLyt;

  /**
   * Typed as ImageView, not RatingBar, so only image calls are available on it.
   */
  @NonNull
  public final ImageView ratingBar;

  @NonNull
  public final ImageButton receiptImagebutton;

  @NonNull
  public final MaterialRippleLayout receiptLayout;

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
  public final ImageButton stockSelectionImagebutton;

  @NonNull
  public final MaterialRippleLayout stockSelectionLayout;

  @NonNull
  public final TextView subStatusTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrdersNo;

  @NonNull
  public final Button tvStatus;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final Button updateStatusBtn;

  @NonNull
  public final LinearLayout userDetailsLyt;

  @Bindable
  protected QuoteRequest mOrder;

  @Bindable
  protected AppFeatures mAppfeatures;

  /**
   * After the three ViewDataBinding arguments come fifty-seven views in field order. Many
   * neighbours share a type, for example mylayout and nameLyt are both LinearLayouts, so the
   * compiler does not catch an argument swap.
   */
  protected OrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLyt, TextView addressTv, LinearLayout amtLyt,
      ImageButton attachmentImagebutton, MaterialRippleLayout attachmentLayout,
      ImageButton cancelOrder, LinearLayout companyLyt, TextView companyTv, ImageButton deleteOrder,
      TextView dispatchDateTextview, LinearLayout dispatchExpiryDateLayout,
      TextView dispatchExpiryDateTextview, ImageButton hasPromo, MaterialRippleLayout invoiceLyt,
      MaterialRippleLayout invoiceThermalLyt, LinearLayout lytDetails, LinearLayout mobileLyt,
      TextView mobileTv, MaterialRippleLayout moreOptionsLayout, LinearLayout mylayout,
      LinearLayout nameLyt, TextView nameTv, ImageView navigationIb, ImageButton orderHistory,
      MaterialRippleLayout orderHistoryLyt, TextView orderNoTitle, ImageView ordersRowsImg1,
      ImageButton overflowImagebutton, TextView partyReferenceTextview, ImageButton paymentInfoIb,
      MaterialRippleLayout paymentInfoLayout, Button paymentTv, ImageButton pdfOrder,
      ImageButton pdfThermalOrder, TextView plusTaxes, MaterialRippleLayout promoLyt,
      ImageView ratingBar, ImageButton receiptImagebutton, MaterialRippleLayout receiptLayout,
      Button recievedPaymentTv, TextView referenceNoTv, TextView remarksTextview,
      TextView sellerNameTextview, ImageButton shareInvoiceImagebutton,
      MaterialRippleLayout shareInvoiceLayout, LinearLayout shippingAddressLyt,
      TextView shippingAddressTv, ImageButton stockSelectionImagebutton,
      MaterialRippleLayout stockSelectionLayout, TextView subStatusTv, TextView tvDate,
      TextView tvOrdersNo, Button tvStatus, TextView tvTotalAmt, TextView tvTotalQty,
      Button updateStatusBtn, LinearLayout userDetailsLyt) {
    // Must come first in Java; ViewDataBinding records the root and the local field count before
    // any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Every view field is final and assigned once here, so the row keeps the same views for the
    // life of the binding.
    this.addressLyt = addressLyt;
    this.addressTv = addressTv;
    this.amtLyt = amtLyt;
    this.attachmentImagebutton = attachmentImagebutton;
    this.attachmentLayout = attachmentLayout;
    this.cancelOrder = cancelOrder;
    this.companyLyt = companyLyt;
    this.companyTv = companyTv;
    this.deleteOrder = deleteOrder;
    this.dispatchDateTextview = dispatchDateTextview;
    this.dispatchExpiryDateLayout = dispatchExpiryDateLayout;
    this.dispatchExpiryDateTextview = dispatchExpiryDateTextview;
    this.hasPromo = hasPromo;
    this.invoiceLyt = invoiceLyt;
    this.invoiceThermalLyt = invoiceThermalLyt;
    this.lytDetails = lytDetails;
    this.mobileLyt = mobileLyt;
    this.mobileTv = mobileTv;
    this.moreOptionsLayout = moreOptionsLayout;
    this.mylayout = mylayout;
    this.nameLyt = nameLyt;
    this.nameTv = nameTv;
    this.navigationIb = navigationIb;
    this.orderHistory = orderHistory;
    this.orderHistoryLyt = orderHistoryLyt;
    this.orderNoTitle = orderNoTitle;
    this.ordersRowsImg1 = ordersRowsImg1;
    this.overflowImagebutton = overflowImagebutton;
    this.partyReferenceTextview = partyReferenceTextview;
    this.paymentInfoIb = paymentInfoIb;
    this.paymentInfoLayout = paymentInfoLayout;
    this.paymentTv = paymentTv;
    this.pdfOrder = pdfOrder;
    this.pdfThermalOrder = pdfThermalOrder;
    this.plusTaxes = plusTaxes;
    this.promoLyt = promoLyt;
    this.ratingBar = ratingBar;
    this.receiptImagebutton = receiptImagebutton;
    this.receiptLayout = receiptLayout;
    this.recievedPaymentTv = recievedPaymentTv;
    this.referenceNoTv = referenceNoTv;
    this.remarksTextview = remarksTextview;
    this.sellerNameTextview = sellerNameTextview;
    this.shareInvoiceImagebutton = shareInvoiceImagebutton;
    this.shareInvoiceLayout = shareInvoiceLayout;
    this.shippingAddressLyt = shippingAddressLyt;
    this.shippingAddressTv = shippingAddressTv;
    this.stockSelectionImagebutton = stockSelectionImagebutton;
    this.stockSelectionLayout = stockSelectionLayout;
    this.subStatusTv = subStatusTv;
    this.tvDate = tvDate;
    this.tvOrdersNo = tvOrdersNo;
    this.tvStatus = tvStatus;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTotalQty = tvTotalQty;
    this.updateStatusBtn = updateStatusBtn;
    this.userDetailsLyt = userDetailsLyt;
  }

  /**
   * The declaration allows null, so an implementation has to handle a row with no order.
   */
  public abstract void setOrder(@Nullable QuoteRequest order);

  /**
   * Also allows null; this class places no order on calls to it and to setOrder.
   */
  public abstract void setAppfeatures(@Nullable AppFeatures appfeatures);
}
