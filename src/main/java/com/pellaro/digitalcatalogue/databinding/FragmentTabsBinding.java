/*
 * Keeps the nine views of the order history tab as public final fields, set once by the
 * constructor after ViewDataBinding takes the root and the local field count.
 * FragmentTabsBindingImpl supplies them from the array that mapBindings fills: slot 0 is the root,
 * and slots 1 to 8 are the views listed in its id table.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for the order history tab. It has no variables; each public field is a view from the
 * layout.
 */
public abstract class FragmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView daySortRv;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView mainGv1;

  @NonNull
  public final TextView orderCount;

  /**
   * The root view itself: the Impl passes bindings[0] here and then clears its layout tag.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final Spinner spnrVoucherfilter;

  @NonNull
  public final Spinner spnrfilter;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvNoItem;

  /**
   * Slots do not follow parameter order; for example, the Impl takes daySortRv from slot 4 and
   * loading from slot 8.
   */
  protected FragmentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView daySortRv, ProgressBar loading, RecyclerView mainGv1, TextView orderCount,
      LinearLayout parent, Spinner spnrVoucherfilter, Spinner spnrfilter,
      SwipeRefreshLayout swipeContainer, TextView tvNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daySortRv = daySortRv;
    this.loading = loading;
    this.mainGv1 = mainGv1;
    this.orderCount = orderCount;
    this.parent = parent;
    this.spnrVoucherfilter = spnrVoucherfilter;
    this.spnrfilter = spnrfilter;
    this.swipeContainer = swipeContainer;
    this.tvNoItem = tvNoItem;
  }
}
