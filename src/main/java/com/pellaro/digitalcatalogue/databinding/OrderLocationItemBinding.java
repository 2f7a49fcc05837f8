/*
 * Keeps the title and address text views of an order location item and its parent LinearLayout as
 * public final fields. It declares bindable AppFeatures and OrderLocation variables with abstract
 * setters for a concrete subclass. The constructor forwards the root and the local field count to
 * ViewDataBinding before storing the three views.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.updated.model.OrderLocation;
import com.plexussquaredc.util.AppFeatures;

/**
 * Binding for one order location item. Both variables are only stored by the implementation; the
 * caller fills the two text views.
 */
public abstract class OrderLocationItemBinding extends ViewDataBinding {
  /**
   * locationAddressTv and locationTitleTv are both TextViews and sit next to each other in the
   * constructor, so swapping them compiles.
   */
  @NonNull
  public final TextView locationAddressTv;

  @NonNull
  public final TextView locationTitleTv;

  @NonNull
  public final LinearLayout parent;

  @Bindable
  protected AppFeatures mAppfeatures;

  @Bindable
  protected OrderLocation mOrderLocation;

  protected OrderLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationAddressTv, TextView locationTitleTv, LinearLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationAddressTv = locationAddressTv;
    this.locationTitleTv = locationTitleTv;
    this.parent = parent;
  }

  public abstract void setAppfeatures(@Nullable AppFeatures appfeatures);

  public abstract void setOrderLocation(@Nullable OrderLocation orderLocation);
}
