/*
 * Binds a ticket row of two views and shows the ticket's number in its text view. setTicket stores
 * the ticket, sets dirty bit 0x2, notifies property listeners and schedules a rebind.
 * executeBindings then reads and clears the flags under the lock and, if bit 0x2 or 0x4 was set,
 * writes ticketNumber to the text view. The appfeatures variable is only stored and sets no bit.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TicketItemBindingImpl extends TicketItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // State field: 0x2L ticket changed, 0x4L invalidate all.
    private long mDirtyFlags = -1;
    public TicketItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * sViewsWithIds is null, so both slots come from the layout's binding tags: slot 0 becomes
     * parent and slot 1 becomes ticketNameTextview.
     */
    private TicketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.parent.setTag(null);
        this.ticketNameTextview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes the ticket text be recomputed even if setTicket was never called; in
                // that case mTicket is null and the text is set to null.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: appfeatures variable id, 60: ticket variable id
        if (1 == variableId) {
            setAppfeatures((com.plexussquaredc.util.AppFeatures) variable);
        }
        else if (60 == variableId) {
            // Ids 1 and 60 are the only ones accepted; any other id returns false.
            setTicket((com.pellaro.digitalcatalogue.updated.model.Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the features object: no bit is set and executeBindings never reads it.
     */
    @Override
    public void setAppfeatures(@Nullable com.plexussquaredc.util.AppFeatures Appfeatures) {
        this.mAppfeatures = Appfeatures;
    }
    @Override
    public void setTicket(@Nullable com.pellaro.digitalcatalogue.updated.model.Ticket Ticket) {
        this.mTicket = Ticket;
        // Bit 0x2 is ORed in so a pending 0x4 from invalidateAll is kept.
        // notifyPropertyChanged(60) then tells listeners on this binding that the ticket variable
        // changed, before the rebind is scheduled.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and zeroing them under the lock means a setTicket that arrives
            // during the view update sets a fresh bit and gets its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ticketTicketNumber = null;
        com.pellaro.digitalcatalogue.updated.model.Ticket ticket = mTicket;

        // The mask 0x6 covers both the ticket bit and the invalidate-all bit. For example, flags
        // of 0x2 after setTicket give 0x2 & 0x6 = 0x2, so the number is read; flags of 0 skip both
        // steps and leave the text as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null ticket leaves ticketTicketNumber null, so the text view is cleared.
                if (ticket != null) {
                    // read ticket.ticketNumber
                    ticketTicketNumber = ticket.getTicketNumber();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.ticketNameTextview, ticketTicketNumber);
        }
    }
}
