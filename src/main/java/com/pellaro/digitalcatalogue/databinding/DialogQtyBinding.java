/*
 * Holds typed references to the quantity dialog's views: the product image, the name, code and
 * stock labels, the quantity EditText, the minus, plus, positive and negative buttons, and the
 * LinearLayouts that hold some of them under the root. DialogQtyBindingImpl finds these views and
 * passes them through the protected constructor, which only stores them.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the quantity dialog. It has no variables; each public field is a view from
 * the layout.
 */
public abstract class DialogQtyBinding extends ViewDataBinding {
  @NonNull
  public final Button floatMinus;

  @NonNull
  public final Button floatPlus;

  @NonNull
  public final LinearLayout itemCodeLyt;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final LinearLayout productNameLyt;

  @NonNull
  public final EditText quantityEdt;

  @NonNull
  public final LinearLayout stockLyt;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView tvProdcode;

  @NonNull
  public final TextView tvProdname;

  /**
   * Parameters are in alphabetical field order. floatMinus, floatPlus, negativeButton and
   * positiveButton are all Buttons, so mixing them up still compiles but wires the wrong button.
   */
  protected DialogQtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button floatMinus, Button floatPlus, LinearLayout itemCodeLyt, Button negativeButton,
      LinearLayout parent, Button positiveButton, ImageView productIv, LinearLayout productNameLyt,
      EditText quantityEdt, LinearLayout stockLyt, TextView stockTv, TextView tvProdcode,
      TextView tvProdname) {
    // The subclass passes 0 as _localFieldCount, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.floatMinus = floatMinus;
    this.floatPlus = floatPlus;
    this.itemCodeLyt = itemCodeLyt;
    this.negativeButton = negativeButton;
    this.parent = parent;
    this.positiveButton = positiveButton;
    this.productIv = productIv;
    this.productNameLyt = productNameLyt;
    this.quantityEdt = quantityEdt;
    this.stockLyt = stockLyt;
    this.stockTv = stockTv;
    this.tvProdcode = tvProdcode;
    this.tvProdname = tvProdname;
  }
}
