/*
 * Shows one PriceType model as two text views, price and priceType, in a horizontal row.
 * setPriceType stores the model, sets a dirty bit and schedules a pass. executeBindings reads both
 * fields and writes them to the text views whenever the model was replaced or everything was
 * invalidated.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HorizontalPriceTypeItemBindingImpl extends HorizontalPriceTypeItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public HorizontalPriceTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no id map, because the layout marks all three views itself: slot 0 is the row
        // and slots 1 and 2 are the texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HorizontalPriceTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.parent.setTag(null);
        this.price.setTag(null);
        this.priceType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and 0x1 the priceType bit. executeBindings tests 0x3,
                // so either one triggers a refresh.
                mDirtyFlags = 0x2L;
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
        // 43 is the priceType variable id. Any other id returns false.
        if (43 == variableId) {
            setPriceType((com.pellaro.digitalcatalogue.updated.model.PriceType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceType(@Nullable com.pellaro.digitalcatalogue.updated.model.PriceType PriceType) {
        this.mPriceType = PriceType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellaro.digitalcatalogue.updated.model.PriceType priceType = mPriceType;
        java.lang.String priceTypePrice = null;
        java.lang.String priceTypePriceType = null;

        // Example: if priceType is null, priceTypePrice stays null until String.valueOf turns it
        // into the text "null". The price view then shows "null", while the priceType view
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (priceType != null) {
                    // read priceType.price
                    priceTypePrice = priceType.price;
                    // read priceType.priceType
                    priceTypePriceType = priceType.priceType;
                }


                // read String.valueOf(priceType.price)
                priceTypePrice = java.lang.String.valueOf(priceTypePrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceTypePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceType, priceTypePriceType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
