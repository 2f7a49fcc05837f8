/*
 * Keeps the two views of the dispatch expiry date part of an order row. It also declares bindable
 * AppFeatures and QuoteRequest variables, each set through an abstract setter that a concrete
 * subclass implements. The constructor forwards the root and the local field count to
 * ViewDataBinding, then stores the layout and its text view.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.dclist.QuoteRequest;
import com.plexussquaredc.util.AppFeatures;

/**
 * Binding for the dispatch expiry date sub-row. Both variables are only stored by the
 * implementation.
 */
public abstract class OrderItemDispatchExpiryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dispatchExpiryDateLayout;

  @NonNull
  public final TextView dispatchExpiryDateTextview;

  @Bindable
  protected AppFeatures mAppfeatures;

  @Bindable
  protected QuoteRequest mOrder;

  protected OrderItemDispatchExpiryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dispatchExpiryDateLayout,
      TextView dispatchExpiryDateTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dispatchExpiryDateLayout = dispatchExpiryDateLayout;
    this.dispatchExpiryDateTextview = dispatchExpiryDateTextview;
  }

  public abstract void setAppfeatures(@Nullable AppFeatures appfeatures);

  /**
   * Accepts null like setAppfeatures; OrderHistoryItemBinding takes the same QuoteRequest type for
   * its whole row.
   */
  public abstract void setOrder(@Nullable QuoteRequest order);
}
