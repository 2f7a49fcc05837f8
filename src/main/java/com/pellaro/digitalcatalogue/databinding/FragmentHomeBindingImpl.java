/*
 * Holds typed references to the views of a home screen layout and binds no data to them. The
 * constructor maps the inflated tree into a 47-slot array. It hands most slots to superclass
 * fields, keeps five container views in private fields, and clears their tags. With no variables
 * and no expressions, a binding pass only clears the dirty flags. The class still answers the
 * invalidate, pending-binding and variable hooks its superclass calls.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellaro.digitalcatalogue.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fills slots 6 to 46 by view id. Slots 0 to 5 are views the layout marks on its own: the root
     * RelativeLayout, the coordinator and four LinearLayouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mylayout, 6);
        sViewsWithIds.put(R.id.appbar, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.locate_us_layout, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.locate_store, 11);
        sViewsWithIds.put(R.id.show_all_store_btn, 12);
        sViewsWithIds.put(R.id.shop_by_category_product_lyt, 13);
        sViewsWithIds.put(R.id.top_filter_shimmer, 14);
        sViewsWithIds.put(R.id.product_category_filter_rv, 15);
        sViewsWithIds.put(R.id.iceport_menu, 16);
        sViewsWithIds.put(R.id.create_voucher_textview, 17);
        sViewsWithIds.put(R.id.create_receipt_textview, 18);
        sViewsWithIds.put(R.id.promo_layout, 19);
        sViewsWithIds.put(R.id.pager, 20);
        sViewsWithIds.put(R.id.indicator, 21);
        sViewsWithIds.put(R.id.question_layout, 22);
        sViewsWithIds.put(R.id.product_by_category_lyt, 23);
        sViewsWithIds.put(R.id.popular_products_title_tv, 24);
        sViewsWithIds.put(R.id.product_by_category_rv, 25);
        sViewsWithIds.put(R.id.searchBySpinner, 26);
        sViewsWithIds.put(R.id.nested_scroll, 27);
        sViewsWithIds.put(R.id.gridView_home, 28);
        sViewsWithIds.put(R.id.banner_layout, 29);
        sViewsWithIds.put(R.id.banner_pager, 30);
        sViewsWithIds.put(R.id.indicator_banner, 31);
        sViewsWithIds.put(R.id.seller_lyt, 32);
        sViewsWithIds.put(R.id.seller_title, 33);
        sViewsWithIds.put(R.id.shimmer_view_container, 34);
        sViewsWithIds.put(R.id.sellers_rv, 35);
        sViewsWithIds.put(R.id.hide_category_lyt, 36);
        sViewsWithIds.put(R.id.hided_category_rv, 37);
        sViewsWithIds.put(R.id.frame, 38);
        sViewsWithIds.put(R.id.book_appointment_lyt, 39);
        sViewsWithIds.put(R.id.bookAppointment, 40);
        sViewsWithIds.put(R.id.overlay_speed, 41);
        sViewsWithIds.put(R.id.speedDial, 42);
        sViewsWithIds.put(R.id.whatsApp_share_layout, 43);
        sViewsWithIds.put(R.id.whatsApp_share_button, 44);
        sViewsWithIds.put(R.id.customer_order_layout, 45);
        sViewsWithIds.put(R.id.customer_order_button, 46);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slots 0 and 2 to 5 are kept only in these private fields; the superclass receives slot 1 as
     * coordinator.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 47 slots, indices 0 to 46, before the private constructor sorts them
        // into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields. The arguments follow the superclass parameter order,
        // not slot order: the first is slot 7 (appbar) and the last is slot 43.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.viewpager.widget.ViewPager) bindings[30]
            , (android.widget.Button) bindings[40]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[39]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageButton) bindings[46]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[38]
            , (com.plexussquaredc.util.ExpandableGridView) bindings[28]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (com.itsronald.widget.ViewPagerIndicator) bindings[21]
            , (com.itsronald.widget.ViewPagerIndicator) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (com.leinardi.android.speeddial.SpeedDialOverlayLayout) bindings[41]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[12]
            , (com.leinardi.android.speeddial.SpeedDialView) bindings[42]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (android.widget.ImageButton) bindings[44]
            , (com.plexussquaredc.util.MaterialRippleLayout) bindings[43]
            );
        // Clears the tags the layout used to mark these views for binding, now that they are held
        // in fields.
        this.coordinator.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses. Any non-zero value keeps hasPendingBindings
                // true until the next pass.
                mDirtyFlags = 0x1L;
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
        // No variables exist here. The method returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
