/*
 * Gives typed access to the views of a product grid card, so callers can reach them without
 * findViewById, and holds a bindable product. A subclass passes every view into the protected
 * constructor. The constructor first hands the binding component, the root and the
 * observable-field count to ViewDataBinding, then stores each view in a final field. setProduct is
 * the only way this type offers to change the product.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pellaro.dclist.Product;
import com.plexussquaredc.util.CircleButton;

/**
 * Binding for one two-column product grid card. The product variable is only stored by the
 * implementation.
 */
public abstract class ProductMainTwoGridItemBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addStock;

  @NonNull
  public final CircleButton checkbox;

  @NonNull
  public final LinearLayout colorLyt;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final TextView colorTv;

  @NonNull
  public final ImageView customizeIv;

  @NonNull
  public final RelativeLayout imageParent;

  @NonNull
  public final LinearLayout infoLyt;

  @NonNull
  public final LinearLayout itemcodeLyt;

  @NonNull
  public final TextView itemcodeTitle;

  @NonNull
  public final TextView itemcodeTv;

  @NonNull
  public final LinearLayout mrpLayout;

  @NonNull
  public final FrameLayout mylayout;

  @NonNull
  public final LinearLayout nameLyt;

  /**
   * Declared as a TextView despite its suffix, as are productNameIv and productPriceIv, so it
   * takes text rather than an image.
   */
  @NonNull
  public final TextView outofstockIv;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final ImageView productIv;

  @NonNull
  public final TextView productNameIv;

  @NonNull
  public final TextView productNameTitle;

  @NonNull
  public final TextView productPriceIv;

  @NonNull
  public final TextView productPriceIvDiscount;

  @NonNull
  public final TextView productPriceMrpTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FloatingActionButton removeStock;

  @NonNull
  public final TextView watermarkTv;

  @NonNull
  public final ImageView wishlistIv;

  @Bindable
  protected Product mProduct;

  /**
   * The view parameters must line up with the fields they fill. A subclass that swaps two views of
   * the same type, such as two of the many TextViews, still compiles but wires the wrong view.
   */
  protected ProductMainTwoGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton addStock, CircleButton checkbox,
      LinearLayout colorLyt, TextView colorTitle, TextView colorTv, ImageView customizeIv,
      RelativeLayout imageParent, LinearLayout infoLyt, LinearLayout itemcodeLyt,
      TextView itemcodeTitle, TextView itemcodeTv, LinearLayout mrpLayout, FrameLayout mylayout,
      LinearLayout nameLyt, TextView outofstockIv, LinearLayout priceLayout, TextView priceTitle,
      ImageView productIv, TextView productNameIv, TextView productNameTitle,
      TextView productPriceIv, TextView productPriceIvDiscount, TextView productPriceMrpTv,
      ProgressBar progress, FloatingActionButton removeStock, TextView watermarkTv,
      ImageView wishlistIv) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.addStock = addStock;
    this.checkbox = checkbox;
    this.colorLyt = colorLyt;
    this.colorTitle = colorTitle;
    this.colorTv = colorTv;
    this.customizeIv = customizeIv;
    this.imageParent = imageParent;
    this.infoLyt = infoLyt;
    this.itemcodeLyt = itemcodeLyt;
    this.itemcodeTitle = itemcodeTitle;
    this.itemcodeTv = itemcodeTv;
    this.mrpLayout = mrpLayout;
    this.mylayout = mylayout;
    this.nameLyt = nameLyt;
    this.outofstockIv = outofstockIv;
    this.priceLayout = priceLayout;
    this.priceTitle = priceTitle;
    this.productIv = productIv;
    this.productNameIv = productNameIv;
    this.productNameTitle = productNameTitle;
    this.productPriceIv = productPriceIv;
    this.productPriceIvDiscount = productPriceIvDiscount;
    this.productPriceMrpTv = productPriceMrpTv;
    this.progress = progress;
    this.removeStock = removeStock;
    this.watermarkTv = watermarkTv;
    this.wishlistIv = wishlistIv;
  }

  /**
   * Null is allowed; what the card then shows depends on the subclass's binding code.
   */
  public abstract void setProduct(@Nullable Product product);
}
