/*
 * Keeps the three views of a price type item as public final fields and declares a bindable
 * PriceType, which a concrete subclass stores through setPriceType. The constructor forwards the
 * root and the local field count to ViewDataBinding before storing the views.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.updated.model.PriceType;

/**
 * Binding for one price type chip. The only variable is the price type it shows.
 */
public abstract class HorizontalPriceTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceType;

  @Bindable
  protected PriceType mPriceType;

  protected HorizontalPriceTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout parent, TextView price, TextView priceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.price = price;
    this.priceType = priceType;
  }

  public abstract void setPriceType(@Nullable PriceType priceType);
}
