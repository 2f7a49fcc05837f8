/*
 * Binds a grid-cell product layout of seventy-three view slots to typed view fields, with a
 * product variable that is stored but drawn into no view. The public constructor has mapBindings
 * walk the inflated tree and place each view listed in the static id table at its slot, while
 * slots 0 to 4 are filled from the views' binding tags. The private constructor then casts the
 * slots into the superclass fields. The dirty flags are guarded by the instance lock:
 * invalidateAll sets a bit and schedules a rebind, executeBindings only clears the flags, and
 * hasPendingBindings reports whether any bit is still set.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.R;

/**
 * Extends the binding superclass that declares the public view fields, and keeps its own private
 * references for slots 3 and 4, which the superclass constructor never receives.
 */
public class ProductMainGridItemBindingImpl extends ProductMainGridItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array. The slots run from 5 to 72 with
        // none repeated, so together with slots 0 to 4 the array needs 73 entries, which is the
        // size passed to mapBindings. A new id needs a new slot here, a larger count, and a cast
        // at that index in the super call.
        sViewsWithIds.put(R.id.parent_price, 5);
        sViewsWithIds.put(R.id.update_product_webview_iv, 6);
        sViewsWithIds.put(R.id.customize_iv, 7);
        sViewsWithIds.put(R.id.image_parent, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.shape_imageview, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.watermark_tv, 12);
        sViewsWithIds.put(R.id.outofstock_iv, 13);
        sViewsWithIds.put(R.id.name_lyt, 14);
        sViewsWithIds.put(R.id.txtName, 15);
        sViewsWithIds.put(R.id.name, 16);
        sViewsWithIds.put(R.id.txtDesc, 17);
        sViewsWithIds.put(R.id.desc, 18);
        sViewsWithIds.put(R.id.txtItemCode, 19);
        sViewsWithIds.put(R.id.itemcode, 20);
        sViewsWithIds.put(R.id.ordering_unit_lyt, 21);
        sViewsWithIds.put(R.id.ordering_unit_title_tv, 22);
        sViewsWithIds.put(R.id.ordering_unit_tv, 23);
        sViewsWithIds.put(R.id.price_lyt, 24);
        sViewsWithIds.put(R.id.txtPrice, 25);
        sViewsWithIds.put(R.id.price, 26);
        sViewsWithIds.put(R.id.txtMrp, 27);
        sViewsWithIds.put(R.id.mrp, 28);
        sViewsWithIds.put(R.id.rebate_parent_lyt, 29);
        sViewsWithIds.put(R.id.price_rebate_lyt, 30);
        sViewsWithIds.put(R.id.price_rebate_title_tv, 31);
        sViewsWithIds.put(R.id.price_rebate_tv, 32);
        sViewsWithIds.put(R.id.rebate_lyt, 33);
        sViewsWithIds.put(R.id.rebate_title_tv, 34);
        sViewsWithIds.put(R.id.rebate_tv, 35);
        sViewsWithIds.put(R.id.discount_lyt, 36);
        sViewsWithIds.put(R.id.txtDiscount, 37);
        sViewsWithIds.put(R.id.discount_tv, 38);
        sViewsWithIds.put(R.id.discount_price_lyt, 39);
        sViewsWithIds.put(R.id.txtdiscount_price, 40);
        sViewsWithIds.put(R.id.sale_price_tv, 41);
        sViewsWithIds.put(R.id.color_lyt, 42);
        sViewsWithIds.put(R.id.color_title_tv, 43);
        sViewsWithIds.put(R.id.color_tv, 44);
        sViewsWithIds.put(R.id.txtSizes, 45);
        sViewsWithIds.put(R.id.sizes, 46);
        sViewsWithIds.put(R.id.txtBrand, 47);
        sViewsWithIds.put(R.id.itembrand, 48);
        sViewsWithIds.put(R.id.txtVehicleName, 49);
        sViewsWithIds.put(R.id.vehicleName, 50);
        sViewsWithIds.put(R.id.txtPacking, 51);
        sViewsWithIds.put(R.id.packing, 52);
        sViewsWithIds.put(R.id.txtSeller, 53);
        sViewsWithIds.put(R.id.seller, 54);
        sViewsWithIds.put(R.id.price_slab_lyt, 55);
        sViewsWithIds.put(R.id.price_slab_tv, 56);
        sViewsWithIds.put(R.id.price_slab, 57);
        sViewsWithIds.put(R.id.nfc_lyt, 58);
        sViewsWithIds.put(R.id.nfc_imageview, 59);
        sViewsWithIds.put(R.id.price_discount, 60);
        sViewsWithIds.put(R.id.stock_lyt, 61);
        sViewsWithIds.put(R.id.stock_title, 62);
        sViewsWithIds.put(R.id.stock_tv, 63);
        sViewsWithIds.put(R.id.stock_image, 64);
        sViewsWithIds.put(R.id.minimum_qty_layout, 65);
        sViewsWithIds.put(R.id.minimum_qty_textview, 66);
        sViewsWithIds.put(R.id.branding_spinner_layout, 67);
        sViewsWithIds.put(R.id.branding_spinner, 68);
        sViewsWithIds.put(R.id.header_item_parent, 69);
        sViewsWithIds.put(R.id.btnChangeSeller, 70);
        sViewsWithIds.put(R.id.imageNew, 71);
        sViewsWithIds.put(R.id.checkbox, 72);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Holds the slot 4 view; like slot 3 it is used only in the constructor, where its binding tag
     * is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    // State field.
    private long mDirtyFlags = -1;
    /**
     * mapBindings walks the root's view tree and returns a 73-element array in which slot N holds
     * the view whose id maps to N in sViewsWithIds, or whose binding tag names N. A slot stays
     * null if no such view is found, and the cast below then passes null on to the superclass
     * field.
     */
    public ProductMainGridItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    private ProductMainGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which agrees with
        // onFieldChange always returning false. Each following argument casts one slot to the type
        // the superclass expects, so if a view's class in the layout changes, inflation fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[68]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.Button) bindings[70]
            , (com.plexussquaredc.util.CircleButton) bindings[72]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[28]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageButton) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[54]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageButton) bindings[64]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[12]
            );
        // Once the views are mapped, the binding tags that located slots 0 to 4 are cleared.
        // setRootTag then ties this binding to the root view so the binding can later be found
        // from it.
        this.contentLyt.setTag(null);
        this.infoLyt.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mylayout.setTag(null);
        setRootTag(root);
        // Called last, so the dirty flags change only after every field is assigned; this replaces
        // the initial -1 with 0x2 and schedules a rebind.
        invalidateAll();
    }

    /**
     * Marks the bindings stale by setting 0x2, the only bit this class uses, and schedules
     * executeBindings through requestRebind. The write is made under the instance lock so it
     * cannot interleave with the clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set, including the initial -1. Once executeBindings has
     * cleared the flags it stays false until invalidateAll runs again, because setProduct sets no
     * bit.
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
     * Only variable id 44 is accepted; any other id returns false, so the caller can tell this
     * layout declares no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44: product variable id
        if (44 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 44; null is allowed and clears the stored product.
            setProduct((com.pellaro.dclist.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the product: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads mProduct, so changing it leaves every view as it was.
     */
    @Override
    public void setProduct(@Nullable com.pellaro.dclist.Product Product) {
        this.mProduct = Product;
    }


    /**
     * No observable fields are registered (the count in the constructor is 0), so no field change
     * ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the dirty flags under the lock without touching any view, which makes
     * hasPendingBindings false once a scheduled rebind has run.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
