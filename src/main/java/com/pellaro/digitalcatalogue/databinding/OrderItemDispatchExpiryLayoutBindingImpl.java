/*
 * Binds a single dispatch-expiry row whose root layout is shown or hidden by the static check
 * Util.isMahilaPasand(). The order and feature setters only store their values, and only
 * invalidateAll sets a dirty bit (0x4). As a result, visibility is recalculated only on a full
 * refresh.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import com.pellaro.digitalcatalogue.R;

public class OrderItemDispatchExpiryLayoutBindingImpl extends OrderItemDispatchExpiryLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the date text view gets an id-based slot (1); the root occupies slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dispatch_expiry_date_textview, 1);
    }

    public OrderItemDispatchExpiryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Fills a two-slot array holding the root layout and the date text view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private OrderItemDispatchExpiryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag on the root, the one view executeBindings changes.
        this.dispatchExpiryDateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only flag this binding sets, so it alone drives executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts id 1 for the feature settings and 37 for the order, and returns false for any other
     * id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAppfeatures((com.plexussquaredc.util.AppFeatures) variable);
        }
        else if (37 == variableId) {
            setOrder((com.pellaro.dclist.QuoteRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings does
     * not read it.
     */
    @Override
    public void setAppfeatures(com.plexussquaredc.util.AppFeatures Appfeatures) {
        this.mAppfeatures = Appfeatures;
    }
    /**
     * Like setAppfeatures, this only stores the order.
     */
    @Override
    public void setOrder(com.pellaro.dclist.QuoteRequest Order) {
        this.mOrder = Order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so an invalidateAll that runs afterwards
        // schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The branch bits 0x8 and 0x10 go only into the local copy and are not read again.
        if((dirtyFlags & 0x4L) != 0) {
                // read Util.isMahilaPasand()
                if(com.plexussquaredc.util.Util.isMahilaPasand()) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }

        // Shows the layout when the check is true and sets it GONE otherwise; the check is called
        // a second time here rather than reusing the branch result.
        if ((dirtyFlags & 0x4L) != 0) {
            // read Util.isMahilaPasand() ? View.VISIBLE : View.GONE
            this.dispatchExpiryDateLayout.setVisibility(com.plexussquaredc.util.Util.isMahilaPasand() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
