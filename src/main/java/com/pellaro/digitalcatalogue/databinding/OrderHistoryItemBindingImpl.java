/*
 * Binds one order-history row: it fills a fixed set of text views and sets layout visibility from
 * a bound order, a feature-settings object and static app checks. The two setters store their
 * value, set a dirty bit (0x1 for the order, 0x2 for the features) and request a rebind, while
 * invalidateAll sets 0x4, meaning refresh everything. executeBindings later takes and clears those
 * bits under the object's lock and updates only the views whose inputs are marked. The mask 0x5
 * covers order-driven views and 0x6 the rating bar. Static flags and Util checks are read only on
 * a full refresh.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import com.pellaro.digitalcatalogue.R;

public class OrderHistoryItemBindingImpl extends OrderHistoryItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array; slots 13
     * to 56 come from here, while slots 0 to 12 hold the thirteen views whose tags the constructor
     * clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.orders_rows_img1, 13);
        sViewsWithIds.put(R.id.order_no_title, 14);
        sViewsWithIds.put(R.id.update_status_btn, 15);
        sViewsWithIds.put(R.id.sub_status_tv, 16);
        sViewsWithIds.put(R.id.seller_name_textview, 17);
        sViewsWithIds.put(R.id.dispatch_date_textview, 18);
        sViewsWithIds.put(R.id.reference_no_tv, 19);
        sViewsWithIds.put(R.id.name_lyt, 20);
        sViewsWithIds.put(R.id.address_lyt, 21);
        sViewsWithIds.put(R.id.address_tv, 22);
        sViewsWithIds.put(R.id.shipping_address_lyt, 23);
        sViewsWithIds.put(R.id.shipping_address_tv, 24);
        sViewsWithIds.put(R.id.lytDetails, 25);
        sViewsWithIds.put(R.id.tv_total_amt, 26);
        sViewsWithIds.put(R.id.recieved_payment_tv, 27);
        sViewsWithIds.put(R.id.payment_tv, 28);
        sViewsWithIds.put(R.id.tv_total_qty, 29);
        sViewsWithIds.put(R.id.dispatch_expiry_date_layout, 30);
        sViewsWithIds.put(R.id.dispatch_expiry_date_textview, 31);
        sViewsWithIds.put(R.id.plusTaxes, 32);
        sViewsWithIds.put(R.id.remarks_textview, 33);
        sViewsWithIds.put(R.id.party_reference_textview, 34);
        sViewsWithIds.put(R.id.delete_order, 35);
        sViewsWithIds.put(R.id.navigation_ib, 36);
        sViewsWithIds.put(R.id.promo_lyt, 37);
        sViewsWithIds.put(R.id.hasPromo, 38);
        sViewsWithIds.put(R.id.pdf_order, 39);
        sViewsWithIds.put(R.id.invoice_thermal_lyt, 40);
        sViewsWithIds.put(R.id.pdf_thermal_order, 41);
        sViewsWithIds.put(R.id.share_invoice_layout, 42);
        sViewsWithIds.put(R.id.share_invoice_imagebutton, 43);
        sViewsWithIds.put(R.id.attachment_layout, 44);
        sViewsWithIds.put(R.id.attachment_imagebutton, 45);
        sViewsWithIds.put(R.id.stock_selection_layout, 46);
        sViewsWithIds.put(R.id.stock_selection_imagebutton, 47);
        sViewsWithIds.put(R.id.cancel_order, 48);
        sViewsWithIds.put(R.id.order_history_lyt, 49);
        sViewsWithIds.put(R.id.order_history, 50);
        sViewsWithIds.put(R.id.receipt_layout, 51);
        sViewsWithIds.put(R.id.receipt_imagebutton, 52);
        sViewsWithIds.put(R.id.payment_info_layout, 53);
        sViewsWithIds.put(R.id.payment_info_ib, 54);
        sViewsWithIds.put(R.id.more_options_layout, 55);
        sViewsWithIds.put(R.id.overflow_imagebutton, 56);
    }

    public OrderHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Finds the views under the root and fills a 57-slot array, indexed by the layout tags and
        // by sViewsWithIds; no included layouts are passed.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 57, sIncludes, sViewsWithIds));
    }
    private OrderHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands each slot, cast to its view type, to the parent's fields in a fixed order; the
        // leading 0 is the number of observable fields to watch, which is why onFieldChange never
        // has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[45]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[44]
            , (android.widget.ImageButton) bindings[48]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageButton) bindings[38]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[11]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageButton) bindings[50]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[49]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageButton) bindings[56]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageButton) bindings[54]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[53]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[37]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageButton) bindings[52]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[51]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageButton) bindings[43]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageButton) bindings[47]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[46]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags on the views in slots 0 to 12, the ones executeBindings writes to.
        this.amtLyt.setTag(null);
        this.companyLyt.setTag(null);
        this.companyTv.setTag(null);
        this.invoiceLyt.setTag(null);
        this.mobileLyt.setTag(null);
        this.mobileTv.setTag(null);
        this.mylayout.setTag(null);
        this.nameTv.setTag(null);
        this.ratingBar.setTag(null);
        this.tvDate.setTag(null);
        this.tvOrdersNo.setTag(null);
        this.tvStatus.setTag(null);
        this.userDetailsLyt.setTag(null);
        // Tags the root with this binding so it can be looked up from the view; invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, dropping any pending 0x1 or 0x2 bits, because 0x4
        // alone already passes every 0x4, 0x5 and 0x6 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit remains, that is, between a setter or invalidateAll and the
        // next executeBindings pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a generic variable id to its typed setter: 37 is the order and 1 the feature
        // settings. Any other id returns false so the caller knows this layout has no such
        // variable; a value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (37 == variableId) {
            setOrder((com.pellaro.dclist.QuoteRequest) variable);
        }
        else if (1 == variableId) {
            setAppfeatures((com.plexussquaredc.util.AppFeatures) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the order (null is allowed) and sets bit 0x1 so only order-driven views refresh. It
     * then tells property listeners that id 37 changed and schedules executeBindings.
     */
    @Override
    public void setOrder(com.pellaro.dclist.QuoteRequest Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Follows the same pattern as setOrder with bit 0x2 and id 1; only the rating bar depends on
     * this value.
     */
    @Override
    public void setAppfeatures(com.plexussquaredc.util.AppFeatures Appfeatures) {
        this.mAppfeatures = Appfeatures;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the shared flags in one locked step; a setter that runs after this
        // point sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one consistent pair of inputs for this pass even if a setter replaces
        // a field in the meantime.
        com.pellaro.dclist.QuoteRequest Order = mOrder;
        com.plexussquaredc.util.AppFeatures Appfeatures = mAppfeatures;
        int appShowPriceAppShowPriceVISIBLEAppShowPriceGONE = 0;

        // Static inputs are read only on a full refresh (bit 0x4), so a later change to
        // AppProperty.showPrice or to the executive check shows only after the next invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            // read AppProperty.showPrice
            boolean appShowPrice = com.pellaro.dclist.AppProperty.showPrice;
            // The bits ORed into the local dirtyFlags from here on only record which branch each
            // condition took; of them, only 0x2000 is read again later.
            if(com.plexussquaredc.util.Util.isSalesExicutiveOrAgentContainExecutive()) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if(appShowPrice) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            // read AppProperty.showPrice ? View.VISIBLE : View.GONE
            appShowPriceAppShowPriceVISIBLEAppShowPriceGONE = ((appShowPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // These defaults are used only when the 0x5 block below has run, because every view write
        // that reads them is guarded by the same mask.
        java.lang.String OrderOrderNo = null;
        java.lang.String OrderRequestorPhone = null;
        java.lang.String OrderRequestorCompanyName = null;
        boolean orderRequestorPhoneIsEmpty = false;
        boolean orderRequestorCompanyNameIsEmpty = false;
        int orderQuoteUIDIsEmptyGONEVISIBLE = 0;
        boolean orderOrderNoIsNotEmpty = false;
        java.lang.String OrderRequestorName = null;
        java.lang.String orderDateText = null;
        java.lang.String OrderStatus = null;
        int orderRequestorPhoneIsEmptyGONEVISIBLE = 0;
        int orderRequestorCompanyNameIsEmptyGONEVISIBLE = 0;

        // Order-derived values are recomputed when the order changed or on a full refresh. With a
        // null order every string stays null, so each TextUtils.isEmpty check is true and the
        // phone, company and invoice layouts end up GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String OrderQuoteUID = null;
                java.lang.String OrderRequestDate = null;

                if (Order != null) {
                    // read Order.quoteUID
                    OrderQuoteUID = Order.getQuoteUID();
                    // read Order.requestorName
                    OrderRequestorName = Order.getRequestorName();
                    // read Order.requestDate
                    OrderRequestDate = Order.getRequestDate();
                    // read Order.status
                    OrderStatus = Order.getStatus();
                    // read Order.orderNo
                    OrderOrderNo = Order.getOrderNo();
                    // read Order.requestorPhone
                    OrderRequestorPhone = Order.getRequestorPhone();
                    // read Order.requestorCompanyName
                    OrderRequestorCompanyName = Order.getRequestorCompanyName();
                }

                // read TextUtils.isEmpty(Order.quoteUID)
                boolean orderQuoteUIDIsEmpty = android.text.TextUtils.isEmpty(OrderQuoteUID);
                // read Util.orderDateToISD(OrderRequestDate)
                orderDateText = com.plexussquaredc.util.Util.orderDateToISD(OrderRequestDate);
                // read TextUtils.isEmpty(OrderOrderNo)
                boolean orderOrderNoIsEmpty = android.text.TextUtils.isEmpty(OrderOrderNo);
                // read TextUtils.isEmpty(OrderRequestorPhone)
                orderRequestorPhoneIsEmpty = android.text.TextUtils.isEmpty(OrderRequestorPhone);
                // read TextUtils.isEmpty(OrderRequestorCompanyName)
                orderRequestorCompanyNameIsEmpty = android.text.TextUtils.isEmpty(OrderRequestorCompanyName);

                // For example, a quote UID that is null or empty sets 0x400 and later hides
                // invoiceLyt; any other value shows it.
                if(orderQuoteUIDIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                if(orderRequestorPhoneIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if(orderRequestorCompanyNameIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // read TextUtils.isEmpty(Order.quoteUID) ? View.GONE : View.VISIBLE
                orderQuoteUIDIsEmptyGONEVISIBLE = ((orderQuoteUIDIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The not-empty tests pick VISIBLE, so the phone and company rows show only when
                // they have text.
                orderOrderNoIsNotEmpty = !orderOrderNoIsEmpty;
                boolean orderRequestorPhoneIsNotEmpty = !orderRequestorPhoneIsEmpty;
                boolean orderRequestorCompanyNameIsNotEmpty = !orderRequestorCompanyNameIsEmpty;

                if(orderOrderNoIsNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        // Bit 0x2000 marks an empty or null order number and is what selects the
                        // PO-number fallback below.
                        dirtyFlags |= 0x2000L;
                }
                if(orderRequestorPhoneIsNotEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                if(orderRequestorCompanyNameIsNotEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read !TextUtils.isEmpty(OrderRequestorPhone) ? View.VISIBLE : View.GONE
                orderRequestorPhoneIsEmptyGONEVISIBLE = ((orderRequestorPhoneIsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !TextUtils.isEmpty(OrderRequestorCompanyName) ? View.VISIBLE : View.GONE
                orderRequestorCompanyNameIsEmptyGONEVISIBLE = ((orderRequestorCompanyNameIsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Rating visibility depends only on the feature settings; a null Appfeatures counts as
        // false, so the rating bar is GONE.
        int appShowOrderRatingAppShowOrderRatingVISIBLEAppShowOrderRatingGONE = 0;
        if ((dirtyFlags & 0x6L) != 0) {
                boolean appShowOrderRating = false;
                if (Appfeatures != null) {
                    // read Appfeatures.show_order_rating
                    appShowOrderRating = Appfeatures.isShow_order_rating();
                }
                if(appShowOrderRating) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                // read Appfeatures.show_order_rating ? View.VISIBLE : View.GONE
                appShowOrderRatingAppShowOrderRatingVISIBLEAppShowOrderRatingGONE = ((appShowOrderRating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        java.lang.String orderRequestorPhoneText = null;
        java.lang.String orderRequestorCompanyNameText = null;
        // Empty phone or company text becomes a single space instead of null. For example, a null
        // phone hides mobileLyt and still gives mobileTv a single space.
        if ((dirtyFlags & 0x5L) != 0) {
                // read OrderRequestorPhone.isEmpty() ? " " : OrderRequestorPhone
                orderRequestorPhoneText = ((orderRequestorPhoneIsEmpty) ? (" ") : (OrderRequestorPhone));
                // read OrderRequestorCompanyName.isEmpty() ? " " : OrderRequestorCompanyName
                orderRequestorCompanyNameText = ((orderRequestorCompanyNameIsEmpty) ? (" ") : (OrderRequestorCompanyName));
        }

        // without an order number the PO number is shown instead
        java.lang.String orderNoText = ((dirtyFlags & 0x2000L) != 0) ? java.lang.String.valueOf(Order != null ? Order.getPoNumber() : 0) : null;
        // Resolves the order-number text. When 0x2000 was set above, it uses the PO number as a
        // string, or "0" when the order is null; otherwise it uses the order number itself. For
        // example, order number "A12" gives "A12", and an empty order number with PO number 57
        // gives "57".
        if ((dirtyFlags & 0x5L) != 0) {
                if (orderOrderNoIsNotEmpty) {
                    orderNoText = OrderOrderNo;
                }
        }
        else {
                // Without an order change this value is written to no view, so it is reset to
                // null.
                orderNoText = null;
        }

        // Amount and user-details visibility are applied only on a full refresh; userDetailsLyt
        // calls the executive check again instead of reading the branch bits.
        if ((dirtyFlags & 0x4L) != 0) {
            this.amtLyt.setVisibility(appShowPriceAppShowPriceVISIBLEAppShowPriceGONE);
            this.userDetailsLyt.setVisibility(com.plexussquaredc.util.Util.isSalesExicutiveOrAgentContainExecutive() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Writes every order-driven view together; nameTv and tvStatus receive the raw values,
        // null included.
        if ((dirtyFlags & 0x5L) != 0) {
            this.companyLyt.setVisibility(orderRequestorCompanyNameIsEmptyGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyTv, orderRequestorCompanyNameText);
            this.invoiceLyt.setVisibility(orderQuoteUIDIsEmptyGONEVISIBLE);
            this.mobileLyt.setVisibility(orderRequestorPhoneIsEmptyGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileTv, orderRequestorPhoneText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, OrderRequestorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, orderDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrdersNo, orderNoText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, OrderStatus);
        }
        // The rating bar is the only view that follows the feature settings.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ratingBar.setVisibility(appShowOrderRatingAppShowOrderRatingVISIBLEAppShowOrderRatingGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
