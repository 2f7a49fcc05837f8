/*
 * Holds typed references to the put-away dialog's views: EditTexts for godown, rack, stock, batch,
 * expiry and quantity, an ImageView for the scanner, and add and cancel buttons, under the root
 * LinearLayout. DialogPutawayBindingImpl finds these views and passes them through the protected
 * constructor, which only stores them.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the put-away dialog. It has no variables; each public field is a view from
 * the layout.
 */
public abstract class DialogPutawayBinding extends ViewDataBinding {
  @NonNull
  public final Button addBtn;

  @NonNull
  public final EditText batchEdt;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText expiryEdt;

  @NonNull
  public final EditText godownEdt;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final EditText quantityEdt;

  @NonNull
  public final EditText rackEdt;

  @NonNull
  public final ImageView scannerIv;

  @NonNull
  public final EditText stockEdt;

  /**
   * Parameters follow alphabetical field order. Six of them are EditTexts, so a swapped argument
   * would still compile and bind the wrong input box.
   */
  protected DialogPutawayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addBtn, EditText batchEdt, Button cancelBtn, EditText expiryEdt, EditText godownEdt,
      LinearLayout parent, EditText quantityEdt, EditText rackEdt, ImageView scannerIv,
      EditText stockEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.batchEdt = batchEdt;
    this.cancelBtn = cancelBtn;
    this.expiryEdt = expiryEdt;
    this.godownEdt = godownEdt;
    this.parent = parent;
    this.quantityEdt = quantityEdt;
    this.rackEdt = rackEdt;
    this.scannerIv = scannerIv;
    this.stockEdt = stockEdt;
  }
}
