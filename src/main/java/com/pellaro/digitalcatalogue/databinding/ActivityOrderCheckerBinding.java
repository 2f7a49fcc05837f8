/*
 * Holds typed, non-null references to the order checker screen's root LinearLayout, toolbar,
 * picklist RecyclerView and submit button, so callers use fields instead of id lookups.
 * ActivityOrderCheckerBindingImpl finds these views in the inflated layout and passes them to the
 * protected constructor, which only stores them.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the order checker screen. It has no variables; each public field is a view from the
 * layout.
 */
public abstract class ActivityOrderCheckerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView picklistRecycler;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityOrderCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parent, RecyclerView picklistRecycler, Button submitButton, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0 because nothing observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.picklistRecycler = picklistRecycler;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }
}
