package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the horizontal product grid cell. It has no variables; its only view is the root.
 */
public abstract class ProductMainGridHorozontalItemBinding extends ViewDataBinding {
  /**
   * The only view, and it is the root: the Impl passes slot 0, the root view, here.
   */
  @NonNull
  public final FrameLayout mylayout;

  protected ProductMainGridHorozontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mylayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mylayout = mylayout;
  }
}
