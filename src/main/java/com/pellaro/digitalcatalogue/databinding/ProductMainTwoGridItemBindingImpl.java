/*
 * Binds a two-column product grid cell of twenty-eight slots to the view fields of its superclass,
 * with a product variable that is stored but written to no view. mapBindings fills slots 2 to 27
 * from the id table and slots 0 and 1 from the layout's binding tags. The private constructor
 * casts those slots, keeping slot 1 as a private FrameLayout. The dirty flags, held under the
 * instance lock, follow one cycle: invalidateAll sets 0x2 and schedules a rebind, executeBindings
 * clears the flags, and hasPendingBindings reports any bit that is set.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;

public class ProductMainTwoGridItemBindingImpl extends ProductMainTwoGridItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 27 each appear once, which together with slots 0 and 1 accounts for the 28
        // entries mapBindings allocates. A new id needs a new slot here, a larger count, and a
        // cast at that index in the super call.
        sViewsWithIds.put(R.id.infoLyt, 2);
        sViewsWithIds.put(R.id.image_parent, 3);
        sViewsWithIds.put(R.id.product_iv, 4);
        sViewsWithIds.put(R.id.outofstock_iv, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.customize_iv, 7);
        sViewsWithIds.put(R.id.watermark_tv, 8);
        sViewsWithIds.put(R.id.name_lyt, 9);
        sViewsWithIds.put(R.id.product_name_title, 10);
        sViewsWithIds.put(R.id.product_name_iv, 11);
        sViewsWithIds.put(R.id.itemcode_lyt, 12);
        sViewsWithIds.put(R.id.itemcode_title, 13);
        sViewsWithIds.put(R.id.itemcode_tv, 14);
        sViewsWithIds.put(R.id.color_lyt, 15);
        sViewsWithIds.put(R.id.color_title, 16);
        sViewsWithIds.put(R.id.color_tv, 17);
        sViewsWithIds.put(R.id.price_layout, 18);
        sViewsWithIds.put(R.id.mrp_layout, 19);
        sViewsWithIds.put(R.id.product_price_mrp_tv, 20);
        sViewsWithIds.put(R.id.price_title, 21);
        sViewsWithIds.put(R.id.product_price_iv, 22);
        sViewsWithIds.put(R.id.product_price_iv_discount, 23);
        sViewsWithIds.put(R.id.wishlist_iv, 24);
        sViewsWithIds.put(R.id.checkbox, 25);
        sViewsWithIds.put(R.id.addStock, 26);
        sViewsWithIds.put(R.id.removeStock, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    // State field.
    private long mDirtyFlags = -1;
    /**
     * mapBindings returns the 28-slot array; a slot whose view is not found in the inflated tree
     * stays null and reaches the superclass field as null.
     */
    public ProductMainTwoGridItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ProductMainTwoGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 means no observable fields are tracked. The arguments follow the order of
        // the superclass parameters, not the slot numbers: for example, slot 26 comes first and
        // slot 27 near the end. Each cast must match the view's class in the layout, or inflation
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (com.plexussquaredc.util.CircleButton) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[24]
            );
        // Slot 1 has no superclass field, so it is kept here. Clearing its tag and mylayout's tag
        // removes the binding tags mapBindings used to find them.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mylayout.setTag(null);
        setRootTag(root);
        // Run last, so the flags change only after every field is set; it replaces the initial -1
        // with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, which includes the initial -1; only executeBindings brings it
     * back to false.
     */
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
     * Only id 44 is accepted; any other id returns false, so the caller knows this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44: product variable id
        if (44 == variableId) {
            setProduct((com.pellaro.dclist.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the product without setting a dirty bit or requesting a rebind, and executeBindings
     * never reads it, so the views are not updated from it.
     */
    @Override
    public void setProduct(@Nullable com.pellaro.dclist.Product Product) {
        this.mProduct = Product;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and updates no view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
