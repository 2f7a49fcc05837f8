package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the product card cell. It has no variables; its only view is the root.
 */
public abstract class ProductMainGridItem1Binding extends ViewDataBinding {
  /**
   * The root FrameLayout; the Impl passes slot 0 here.
   */
  @NonNull
  public final FrameLayout mylayout;

  protected ProductMainGridItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mylayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mylayout = mylayout;
  }
}
