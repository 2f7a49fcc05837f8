/*
 * Binds an order location row made of a title TextView, an address TextView and a LinearLayout
 * root. The constructor finds the two text views through sViewsWithIds and the root in slot 0,
 * then queues a pass. Its setters only store the AppFeatures and OrderLocation values, and
 * executeBindings only clears the dirty flags, so neither variable reaches any view and callers
 * fill the text views directly.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellaro.digitalcatalogue.R;

public class OrderLocationItemBindingImpl extends OrderLocationItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Title goes to slot 1 and address to slot 2; the root is slot 0, giving the three slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.locationTitleTv, 1);
        sViewsWithIds.put(R.id.locationAddressTv, 2);
    }
    private long mDirtyFlags = -1L;
    public OrderLocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as slot 2, slot 1, slot 0; the first two share a type, so this order alone
        // decides which field receives which text view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tag on the root, the one view here located by that tag rather than by
        // id.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 and schedules a pass, which only clears the flags again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, since the setters set
            // no bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 1 and 38 map to the two setters; any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setAppfeatures((com.plexussquaredc.util.AppFeatures) variable);
        }
        else if (38 == variableId) {
            setOrderLocation((com.pellaro.digitalcatalogue.updated.model.OrderLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAppfeatures(@Nullable com.plexussquaredc.util.AppFeatures Appfeatures) {
        this.mAppfeatures = Appfeatures;
    }
    public void setOrderLocation(@Nullable com.pellaro.digitalcatalogue.updated.model.OrderLocation OrderLocation) {
        this.mOrderLocation = OrderLocation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so after it hasPendingBindings returns false
            // with no view changed.
            mDirtyFlags = 0;
        }
    }
}
