/*
 * Keeps typed references to the views of the home screen as public final fields, so code that
 * shows the screen can reach each view without looking it up by id. A concrete subclass calls the
 * protected constructor once with every view. The constructor hands the binding component, root
 * view and local field count to ViewDataBinding, then stores the forty-two views. Nothing here
 * binds data or sets listeners, so adapters, pagers, refresh handling and click handling are left
 * to the code that holds the binding.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.itsronald.widget.ViewPagerIndicator;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.plexussquaredc.util.ExpandableGridView;
import com.plexussquaredc.util.MaterialRippleLayout;

/**
 * Binding for the home layout. It has no variables; each public field is a view from the layout.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Fields are sorted by name, and the constructor takes them in the same order, so a new view has
   * to go into the field list, the parameter list and the assignments at the same position.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * bannerPager and pager are both ViewPagers, so swapping their constructor arguments still
   * compiles and silently gives each field the other view.
   */
  @NonNull
  public final ViewPager bannerPager;

  @NonNull
  public final Button bookAppointment;

  /**
   * One of three MaterialRippleLayout fields; customerOrderLayout and whatsAppShareLayout each sit
   * beside an ImageButton with the same stem, while this one sits beside the Button
   * bookAppointment.
   */
  @NonNull
  public final MaterialRippleLayout bookAppointmentLyt;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView createReceiptTextview;

  @NonNull
  public final TextView createVoucherTextview;

  @NonNull
  public final ImageButton customerOrderButton;

  @NonNull
  public final MaterialRippleLayout customerOrderLayout;

  @NonNull
  public final FrameLayout frame;

  /**
   * ExpandableGridView comes from com.plexussquaredc.util, not from the Android widget set, so its
   * behavior is defined in that class.
   */
  @NonNull
  public final ExpandableGridView gridViewHome;

  @NonNull
  public final LinearLayout hideCategoryLyt;

  /**
   * One of four RecyclerViews, with productByCategoryRv, productCategoryFilterRv and sellersRv;
   * this class gives none of them an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView hidedCategoryRv;

  @NonNull
  public final LinearLayout iceportMenu;

  @NonNull
  public final ImageView imageView2;

  /**
   * indicator and indicatorBanner share the ViewPagerIndicator type, just as pager and bannerPager
   * share ViewPager; nothing in this class ties an indicator to a pager.
   */
  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ViewPagerIndicator indicatorBanner;

  @NonNull
  public final TextView locateStore;

  @NonNull
  public final LinearLayout locateUsLayout;

  /**
   * The SwipeRefreshLayout; no refresh listener is set on it here.
   */
  @NonNull
  public final SwipeRefreshLayout mylayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * overlaySpeed and speedDial are stored independently; this class does not connect the overlay
   * to the dial.
   */
  @NonNull
  public final SpeedDialOverlayLayout overlaySpeed;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView popularProductsTitleTv;

  @NonNull
  public final LinearLayout productByCategoryLyt;

  @NonNull
  public final RecyclerView productByCategoryRv;

  @NonNull
  public final RecyclerView productCategoryFilterRv;

  @NonNull
  public final FrameLayout promoLayout;

  @NonNull
  public final ImageView questionLayout;

  @NonNull
  public final Spinner searchBySpinner;

  @NonNull
  public final LinearLayout sellerLyt;

  @NonNull
  public final TextView sellerTitle;

  @NonNull
  public final RecyclerView sellersRv;

  /**
   * shimmerViewContainer and topFilterShimmer are both ShimmerFrameLayouts; starting or stopping
   * either shimmer is not done here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout shopByCategoryProductLyt;

  @NonNull
  public final Button showAllStoreBtn;

  @NonNull
  public final SpeedDialView speedDial;

  @NonNull
  public final ShimmerFrameLayout topFilterShimmer;

  @NonNull
  public final ImageButton whatsAppShareButton;

  @NonNull
  public final MaterialRippleLayout whatsAppShareLayout;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout bannerLayout, ViewPager bannerPager, Button bookAppointment,
      MaterialRippleLayout bookAppointmentLyt, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, TextView createReceiptTextview, TextView createVoucherTextview,
      ImageButton customerOrderButton, MaterialRippleLayout customerOrderLayout, FrameLayout frame,
      ExpandableGridView gridViewHome, LinearLayout hideCategoryLyt, RecyclerView hidedCategoryRv,
      LinearLayout iceportMenu, ImageView imageView2, ViewPagerIndicator indicator,
      ViewPagerIndicator indicatorBanner, TextView locateStore, LinearLayout locateUsLayout,
      SwipeRefreshLayout mylayout, NestedScrollView nestedScroll,
      SpeedDialOverlayLayout overlaySpeed, ViewPager pager, TextView popularProductsTitleTv,
      LinearLayout productByCategoryLyt, RecyclerView productByCategoryRv,
      RecyclerView productCategoryFilterRv, FrameLayout promoLayout, ImageView questionLayout,
      Spinner searchBySpinner, LinearLayout sellerLyt, TextView sellerTitle, RecyclerView sellersRv,
      ShimmerFrameLayout shimmerViewContainer, LinearLayout shopByCategoryProductLyt,
      Button showAllStoreBtn, SpeedDialView speedDial, ShimmerFrameLayout topFilterShimmer,
      ImageButton whatsAppShareButton, MaterialRippleLayout whatsAppShareLayout) {
    // Java requires this call before any field is set. ViewDataBinding keeps the root and uses
    // _localFieldCount for the observable fields it tracks; the Impl classes in this package pass
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once here, so a binding keeps the same views for its
    // whole life.
    this.appbar = appbar;
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
    this.bookAppointment = bookAppointment;
    this.bookAppointmentLyt = bookAppointmentLyt;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.createReceiptTextview = createReceiptTextview;
    this.createVoucherTextview = createVoucherTextview;
    this.customerOrderButton = customerOrderButton;
    this.customerOrderLayout = customerOrderLayout;
    this.frame = frame;
    this.gridViewHome = gridViewHome;
    this.hideCategoryLyt = hideCategoryLyt;
    this.hidedCategoryRv = hidedCategoryRv;
    this.iceportMenu = iceportMenu;
    this.imageView2 = imageView2;
    this.indicator = indicator;
    this.indicatorBanner = indicatorBanner;
    this.locateStore = locateStore;
    this.locateUsLayout = locateUsLayout;
    this.mylayout = mylayout;
    this.nestedScroll = nestedScroll;
    this.overlaySpeed = overlaySpeed;
    this.pager = pager;
    this.popularProductsTitleTv = popularProductsTitleTv;
    this.productByCategoryLyt = productByCategoryLyt;
    this.productByCategoryRv = productByCategoryRv;
    this.productCategoryFilterRv = productCategoryFilterRv;
    this.promoLayout = promoLayout;
    this.questionLayout = questionLayout;
    this.searchBySpinner = searchBySpinner;
    this.sellerLyt = sellerLyt;
    this.sellerTitle = sellerTitle;
    this.sellersRv = sellersRv;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shopByCategoryProductLyt = shopByCategoryProductLyt;
    this.showAllStoreBtn = showAllStoreBtn;
    this.speedDial = speedDial;
    this.topFilterShimmer = topFilterShimmer;
    this.whatsAppShareButton = whatsAppShareButton;
    this.whatsAppShareLayout = whatsAppShareLayout;
  }
}
