/*
 * Fills an admin order row from a QuoteRequest: requestor name, phone and company, each with its
 * layout hidden when the value is null or empty, plus the order date, status and an order number.
 * Its only state is a dirty-flag word guarded by synchronizing on this: invalidateAll sets bit 0x4
 * for a full refresh, setOrder ORs in bit 0x1, and executeBindings snapshots and clears the word,
 * then does only the work the set bits call for. Bit 0x4 also reapplies the price and user-details
 * visibility from static app state, which a setOrder call alone never refreshes. The constructor
 * locates 53 views, passes them to the superclass and queues the first full pass.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.QuoteRequest;
import com.pellaro.digitalcatalogue.R;
import com.plexussquaredc.util.Util;

/**
 * Has no observable fields, so only setOrder and invalidateAll cause a rebind.
 */
public class OrderListRowsAdminBindingImpl extends OrderListRowsAdminBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by id to binding slots 12 to 52; slots 0 to 11 hold views the layout
        // marks for binding, so the array built for the constructor has 53 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.total_layout, 12);
        sViewsWithIds.put(R.id.orders_rows_img1, 13);
        sViewsWithIds.put(R.id.order_no_title, 14);
        sViewsWithIds.put(R.id.sub_status_tv, 15);
        sViewsWithIds.put(R.id.seller_name_textview, 16);
        sViewsWithIds.put(R.id.dispatch_date_textview, 17);
        sViewsWithIds.put(R.id.reference_no_tv, 18);
        sViewsWithIds.put(R.id.address_lyt, 19);
        sViewsWithIds.put(R.id.address_tv, 20);
        sViewsWithIds.put(R.id.shipping_address_lyt, 21);
        sViewsWithIds.put(R.id.shipping_address_tv, 22);
        sViewsWithIds.put(R.id.old_order_no_lyt, 23);
        sViewsWithIds.put(R.id.oldorderno, 24);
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
        sViewsWithIds.put(R.id.navigate_lyt, 36);
        sViewsWithIds.put(R.id.navigate_ib, 37);
        sViewsWithIds.put(R.id.assign_order_lyt, 38);
        sViewsWithIds.put(R.id.assign_order, 39);
        sViewsWithIds.put(R.id.payment_info_ib, 40);
        sViewsWithIds.put(R.id.pdf_layout, 41);
        sViewsWithIds.put(R.id.pdf_doc, 42);
        sViewsWithIds.put(R.id.share_invoice_layout, 43);
        sViewsWithIds.put(R.id.share_invoice_imagebutton, 44);
        sViewsWithIds.put(R.id.attachment_layout, 45);
        sViewsWithIds.put(R.id.attachment_imagebutton, 46);
        sViewsWithIds.put(R.id.promo_lyt, 47);
        sViewsWithIds.put(R.id.hasPromo, 48);
        sViewsWithIds.put(R.id.tv_userAssigned, 49);
        sViewsWithIds.put(R.id.ic_menu, 50);
        sViewsWithIds.put(R.id.frame_selected, 51);
        sViewsWithIds.put(R.id.checkbox, 52);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;
    public OrderListRowsAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, filling the 53-slot array from marked views and
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private OrderListRowsAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must follow the superclass parameter order exactly; the 0 is the observable field
        // count, which is why onFieldChange never handles a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageButton) bindings[39]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[38]
            , (android.widget.ImageButton) bindings[46]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[45]
            , (com.plexussquaredc.util.CircleButton) bindings[52]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.ImageButton) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[37]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageButton) bindings[42]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[47]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageButton) bindings[44]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the binding tags on the twelve views from slots 0 to 11 once they are located, so
        // getTag on them returns null.
        this.amtLyt.setTag(null);
        this.companyLyt.setTag(null);
        this.companyTv.setTag(null);
        this.mobileLyt.setTag(null);
        this.mobileTv.setTag(null);
        this.mylayout.setTag(null);
        this.nameLyt.setTag(null);
        this.nameTv.setTag(null);
        this.tvDate.setTag(null);
        this.tvOrdersNo.setTag(null);
        this.tvStatus.setTag(null);
        this.userDetailsLyt.setTag(null);
        // Links the root view to this binding so a later DataBindingUtil lookup on the root finds
        // this instance.
        setRootTag(root);
        // Queues the first full pass via bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs; 0x4 alone is enough for a full refresh because the order checks
        // test the 0x5 mask, which includes it.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setOrder or invalidateAll until the next executeBindings clears the word.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id; any id other than 37 or 1 returns false so the caller
        // knows this layout has no such variable, and a value of the wrong type throws
        // ClassCastException on the cast.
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
     * Sets only bit 0x1, so the next pass refreshes the order views without rereading
     * AppProperty.showPrice or the executive check; notifyPropertyChanged uses the same id 37 that
     * setVariable maps to this setter.
     */
    public void setOrder(@Nullable com.pellaro.dclist.QuoteRequest Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setAppfeatures(@Nullable com.plexussquaredc.util.AppFeatures Appfeatures) {
        this.mAppfeatures = Appfeatures;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setOrder arriving during the pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one order even if setOrder runs meanwhile.
        QuoteRequest order = mOrder;
        int amtLytVisibility = 0;
        String orderStatus = null;
        String orderVoucherNo = null;
        String orderRequestorPhone = null;
        String orderRequestorCompanyName = null;
        String orderRequestorName = null;
        String orderDateText = null;
        boolean orderRequestorPhoneIsEmpty = false;
        boolean orderRequestorCompanyNameIsEmpty = false;
        boolean orderHasVoucherNo = false;
        int mobileLytVisibility = 0;
        int nameLytVisibility = 0;
        int companyLytVisibility = 0;

        // Full refresh only: reads static app state that setOrder does not cover.
        if ((dirtyFlags & 0x4L) != 0) {
            boolean showPrice = AppProperty.showPrice;
            if((dirtyFlags & 0x4L) != 0) {
                if(showPrice) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x4L) != 0) {
                if(Util.isSalesExicutiveOrAgentContainExecutive()) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: showPrice false gives GONE, so the amount section takes no space in the
            // row.
            amtLytVisibility = showPrice ? View.VISIBLE : View.GONE;
        }

        // 0x5 matches either the order bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                String orderRequestDate = null;
                // With a null order every value stays null, which the isEmpty checks below count
                // as empty.
                if (order != null) {
                    orderRequestDate = order.getRequestDate();
                    orderStatus = order.getStatus();
                    orderVoucherNo = order.getVoucherNo();
                    orderRequestorPhone = order.getRequestorPhone();
                    orderRequestorName = order.getRequestorName();
                    orderRequestorCompanyName = order.getRequestorCompanyName();
                }

                // Called even when the date is null; whatever it returns goes into tvDate
                // unchanged.
                orderDateText = Util.orderDateToISD(orderRequestDate);
                // TextUtils.isEmpty is true for null and for a zero-length string alike.
                boolean orderVoucherNoIsEmpty = TextUtils.isEmpty(orderVoucherNo);
                orderRequestorPhoneIsEmpty = TextUtils.isEmpty(orderRequestorPhone);
                boolean orderRequestorNameIsEmpty = TextUtils.isEmpty(orderRequestorName);
                orderRequestorCompanyNameIsEmpty = TextUtils.isEmpty(orderRequestorCompanyName);
                if((dirtyFlags & 0x5L) != 0) {
                    if(orderRequestorPhoneIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(orderRequestorNameIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(orderRequestorCompanyNameIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                orderHasVoucherNo = !orderVoucherNoIsEmpty;
                // The name layout is hidden when the name is null or empty, else visible.
                nameLytVisibility = orderRequestorNameIsEmpty ? View.GONE : View.VISIBLE;
                if((dirtyFlags & 0x5L) != 0) {
                    if(orderHasVoucherNo) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(!orderRequestorPhoneIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(!orderRequestorCompanyNameIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Example: a null phone makes orderRequestorPhoneIsEmpty true, so mobileLyt
                // becomes GONE and mobileTv is given a single space below.
                mobileLytVisibility = orderRequestorPhoneIsEmpty ? View.GONE : View.VISIBLE;
                companyLytVisibility = orderRequestorCompanyNameIsEmpty ? View.GONE : View.VISIBLE;
        }

        String orderRequestorPhoneText = null;
        String orderRequestorCompanyNameText = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // An empty phone or company becomes a single space rather than null, while the name
            // gets no such substitute and is set as it is.
            orderRequestorPhoneText = orderRequestorPhoneIsEmpty ? " " : orderRequestorPhone;
            orderRequestorCompanyNameText = orderRequestorCompanyNameIsEmpty ? " " : orderRequestorCompanyName;
        }
        // without a voucher number the PO number is shown instead
        String orderNoText = (dirtyFlags & 0x200L) != 0 ? String.valueOf(order != null ? order.getPoNumber() : 0) : null;
        // Bit 0x200 is set in the 0x5 block only when the voucher number is null or empty, and a
        // null order then yields "0"; a non-empty voucher number takes over, so voucher V7 shows
        // V7.
        if ((dirtyFlags & 0x5L) != 0) {
            if (orderHasVoucherNo) {
                orderNoText = orderVoucherNo;
            }
        }
        else {
            orderNoText = null;
        }

        // Only a full refresh reapplies amtLyt and userDetailsLyt, each VISIBLE or GONE from its
        // test.
        if ((dirtyFlags & 0x4L) != 0) {
            this.amtLyt.setVisibility(amtLytVisibility);
            this.userDetailsLyt.setVisibility(Util.isSalesExicutiveOrAgentContainExecutive() ? View.VISIBLE : View.GONE);
        }
        // TextViewBindingAdapter.setText leaves a view untouched when the new text matches the
        // current one, so rebinding the same order does not reset the text views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.companyLyt.setVisibility(companyLytVisibility);
            TextViewBindingAdapter.setText(this.companyTv, orderRequestorCompanyNameText);
            this.mobileLyt.setVisibility(mobileLytVisibility);
            TextViewBindingAdapter.setText(this.mobileTv, orderRequestorPhoneText);
            this.nameLyt.setVisibility(nameLytVisibility);
            TextViewBindingAdapter.setText(this.nameTv, orderRequestorName);
            TextViewBindingAdapter.setText(this.tvDate, orderDateText);
            TextViewBindingAdapter.setText(this.tvOrdersNo, orderNoText);
            TextViewBindingAdapter.setText(this.tvStatus, orderStatus);
        }
    }
}
