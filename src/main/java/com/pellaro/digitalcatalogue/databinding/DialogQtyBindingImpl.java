/*
 * Creates the quantity dialog binding from an inflated view tree. mapBindings fills a 13-slot
 * array, with slot 0 for the tagged root and slots 1 to 12 for the ids in sViewsWithIds, and the
 * private constructor casts each slot into its field. The layout has no variables, so the
 * binding's only state is a dirty flag. Creation sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellaro.digitalcatalogue.R;

/**
 * Binding for the quantity dialog. It declares no variables and only maps views into fields.
 */
public class DialogQtyBindingImpl extends DialogQtyBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The private constructor reads these slot numbers back by index. For example quantity_edt
        // is slot 9, and bindings[9] becomes quantityEdt, so renumbering here needs the same
        // change there.
        sViewsWithIds.put(R.id.product_iv, 1);
        sViewsWithIds.put(R.id.product_name_lyt, 2);
        sViewsWithIds.put(R.id.tv_prodname, 3);
        sViewsWithIds.put(R.id.item_code_lyt, 4);
        sViewsWithIds.put(R.id.tv_prodcode, 5);
        sViewsWithIds.put(R.id.stock_lyt, 6);
        sViewsWithIds.put(R.id.stock_tv, 7);
        sViewsWithIds.put(R.id.float_minus, 8);
        sViewsWithIds.put(R.id.quantity_edt, 9);
        sViewsWithIds.put(R.id.float_plus, 10);
        sViewsWithIds.put(R.id.negative_button, 11);
        sViewsWithIds.put(R.id.positive_button, 12);
    }

    public DialogQtyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 is the tagged root, the others are the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogQtyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the widget type in the layout. If, say, the quantity EditText became
        // another view type, creating the binding would throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tag that mapBindings used to find the root.
        this.parent.setTag(null);
        // Attaches this binding to the root view as its tag, so the library can look it up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to bind; it keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; it does not run the bindings now.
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
        // The layout has no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist here, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
