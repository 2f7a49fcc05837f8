/*
 * Builds the bottom menu binding from an inflated view tree. mapBindings walks the tree once and
 * fills a 32-slot array, with slot 0 for the tagged root and slots 1 to 31 for the ids listed in
 * sViewsWithIds; the private constructor casts each slot into its field of DialogBottombarBinding.
 * Construction then marks the binding dirty and asks for a rebind. Because the layout has no
 * variables or expressions, executeBindings only clears the dirty flag, so hasPendingBindings
 * reports true from construction until that first run.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellaro.digitalcatalogue.R;

/**
 * Binding for the bottom menu dialog. It declares no variables and only maps views into fields.
 */
public class DialogBottombarBindingImpl extends DialogBottombarBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; a view whose id is not listed here is
     * not captured and gets no field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must stay in step with the indexes read in the private constructor: for
        // example R.id.call_image goes to slot 3, and bindings[3] becomes callImage. Renumbering
        // here needs the same change there.
        sViewsWithIds.put(R.id.m_contact_details, 1);
        sViewsWithIds.put(R.id.call_layout, 2);
        sViewsWithIds.put(R.id.call_image, 3);
        sViewsWithIds.put(R.id.menu_call, 4);
        sViewsWithIds.put(R.id.whatsApp_layout, 5);
        sViewsWithIds.put(R.id.whats_image, 6);
        sViewsWithIds.put(R.id.menu_whatsapp, 7);
        sViewsWithIds.put(R.id.mail_layout, 8);
        sViewsWithIds.put(R.id.mail_image, 9);
        sViewsWithIds.put(R.id.menu_mail, 10);
        sViewsWithIds.put(R.id.insta_layout, 11);
        sViewsWithIds.put(R.id.insta_image, 12);
        sViewsWithIds.put(R.id.menu_insta, 13);
        sViewsWithIds.put(R.id.skype_layout, 14);
        sViewsWithIds.put(R.id.skype_image, 15);
        sViewsWithIds.put(R.id.menu_skype, 16);
        sViewsWithIds.put(R.id.facebook_layout, 17);
        sViewsWithIds.put(R.id.facebook_image, 18);
        sViewsWithIds.put(R.id.menu_facebook, 19);
        sViewsWithIds.put(R.id.twitter_layout, 20);
        sViewsWithIds.put(R.id.twitter_image, 21);
        sViewsWithIds.put(R.id.menu_twitter, 22);
        sViewsWithIds.put(R.id.barcode_scanner_layout, 23);
        sViewsWithIds.put(R.id.barcode_scanner_image, 24);
        sViewsWithIds.put(R.id.menubarcode_scanner, 25);
        sViewsWithIds.put(R.id.custom_payment_layout, 26);
        sViewsWithIds.put(R.id.custom_payment_image, 27);
        sViewsWithIds.put(R.id.menu_custom_payment, 28);
        sViewsWithIds.put(R.id.custom_order_layout, 29);
        sViewsWithIds.put(R.id.custom_order_image, 30);
        sViewsWithIds.put(R.id.menu_custom_order, 31);
    }

    /**
     * The root must be the view tree inflated from this dialog's layout, so that mapBindings finds
     * the tagged root and every listed id.
     */
    public DialogBottombarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: 0 is the tagged root, the others are the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DialogBottombarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is tracked. Each cast
        // assumes the view at that id has that widget type; if the layout changed one of them, for
        // example an ImageView into another widget, this line would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the layout tag that mapBindings used to find the root.
        this.parent.setTag(null);
        // Stores this binding as the root view's tag so the library can find the binding again
        // from the view.
        setRootTag(root);
        // Starts with a rebind request; when it runs, executeBindings only clears mDirtyFlags, as
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock on this that invalidateAll and executeBindings take when they
        // write mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll, so the reset and a concurrent invalidate do not
        // interleave.
        synchronized(this) {
            // There is nothing to bind; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
