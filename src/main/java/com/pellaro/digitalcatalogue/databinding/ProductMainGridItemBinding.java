/*
 * Keeps the views of one product grid cell as public final fields and declares a bindable Product,
 * which a concrete subclass stores through setProduct. The subclass calls the protected
 * constructor once. The constructor forwards the root and the local field count to
 * ViewDataBinding, then stores the seventy-one views in name order. After construction only the
 * product reference can change, and nothing in this class copies product data into the views, sets
 * adapters or attaches listeners.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.dclist.Product;
import com.plexussquaredc.util.CircleButton;

/**
 * Binding for one product grid cell. The product variable is only stored by the implementation.
 */
public abstract class ProductMainGridItemBinding extends ViewDataBinding {
  /**
   * The cell's only Spinner, with brandingSpinnerLayout as the LinearLayout of the same stem; this
   * class sets no adapter, and a Spinner without one shows no entries.
   */
  @NonNull
  public final Spinner brandingSpinner;

  @NonNull
  public final LinearLayout brandingSpinnerLayout;

  /**
   * The only field typed as Button; priceSlab, stockImage, nfcImageview and updateProductWebviewIv
   * are ImageButtons instead.
   */
  @NonNull
  public final Button btnChangeSeller;

  /**
   * Typed as CircleButton from com.plexussquaredc.util, not android.widget.CheckBox, so any
   * checked state comes from that class.
   */
  @NonNull
  public final CircleButton checkbox;

  /**
   * colorLyt, colorTitleTv and colorTv form a wrapper, title and value trio. orderingUnit,
   * priceRebate and rebate follow the same Lyt, TitleTv, Tv pattern, and stock uses stockTitle in
   * place of a TitleTv.
   */
  @NonNull
  public final LinearLayout colorLyt;

  @NonNull
  public final TextView colorTitleTv;

  @NonNull
  public final TextView colorTv;

  @NonNull
  public final LinearLayout contentLyt;

  @NonNull
  public final ImageView customizeIv;

  /**
   * desc, itembrand, itemcode, mrp, name, packing, price, seller, sizes and vehicleName each share
   * a stem with a txt-prefixed field such as txtDesc or txtItemCode; all are plain TextViews, so
   * the compiler cannot tell them apart.
   */
  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout discountLyt;

  @NonNull
  public final LinearLayout discountPriceLyt;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final LinearLayout headerItemParent;

  /**
   * image, imageNew, customizeIv and shapeImageview are all ImageViews, so a mix-up among them in
   * the constructor also compiles.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageNew;

  /**
   * imageParent and mylayout are the only FrameLayouts in the cell.
   */
  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final LinearLayout infoLyt;

  @NonNull
  public final TextView itembrand;

  @NonNull
  public final TextView itemcode;

  @NonNull
  public final LinearLayout minimumQtyLayout;

  @NonNull
  public final TextView minimumQtyTextview;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final FrameLayout mylayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLyt;

  @NonNull
  public final ImageButton nfcImageview;

  @NonNull
  public final LinearLayout nfcLyt;

  @NonNull
  public final LinearLayout orderingUnitLyt;

  @NonNull
  public final TextView orderingUnitTitleTv;

  @NonNull
  public final TextView orderingUnitTv;

  /**
   * Typed as TextView despite the Iv suffix, unlike customizeIv, which is an ImageView.
   */
  @NonNull
  public final TextView outofstockIv;

  @NonNull
  public final TextView packing;

  @NonNull
  public final LinearLayout parentPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDiscount;

  @NonNull
  public final LinearLayout priceLyt;

  @NonNull
  public final LinearLayout priceRebateLyt;

  @NonNull
  public final TextView priceRebateTitleTv;

  @NonNull
  public final TextView priceRebateTv;

  @NonNull
  public final ImageButton priceSlab;

  /**
   * priceSlab, priceSlabLyt and priceSlabTv share a stem, but unlike the trios above they have an
   * ImageButton in place of a title view.
   */
  @NonNull
  public final LinearLayout priceSlabLyt;

  @NonNull
  public final TextView priceSlabTv;

  /**
   * The cell's only ProgressBar; this class neither shows nor hides it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout rebateLyt;

  /**
   * rebateParentLyt is a separate LinearLayout from rebateLyt, so hiding one does not hide the
   * other unless one contains the other in the layout.
   */
  @NonNull
  public final LinearLayout rebateParentLyt;

  @NonNull
  public final TextView rebateTitleTv;

  @NonNull
  public final TextView rebateTv;

  @NonNull
  public final TextView salePriceTv;

  @NonNull
  public final TextView seller;

  @NonNull
  public final ImageView shapeImageview;

  @NonNull
  public final TextView sizes;

  @NonNull
  public final ImageButton stockImage;

  @NonNull
  public final LinearLayout stockLyt;

  @NonNull
  public final TextView stockTitle;

  @NonNull
  public final TextView stockTv;

  @NonNull
  public final TextView txtBrand;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtItemCode;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSeller;

  @NonNull
  public final TextView txtSizes;

  @NonNull
  public final TextView txtVehicleName;

  @NonNull
  public final TextView txtdiscountPrice;

  @NonNull
  public final ImageButton updateProductWebviewIv;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final TextView watermarkTv;

  @Bindable
  protected Product mProduct;

  protected ProductMainGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner brandingSpinner, LinearLayout brandingSpinnerLayout, Button btnChangeSeller,
      CircleButton checkbox, LinearLayout colorLyt, TextView colorTitleTv, TextView colorTv,
      LinearLayout contentLyt, ImageView customizeIv, TextView desc, LinearLayout discountLyt,
      LinearLayout discountPriceLyt, TextView discountTv, LinearLayout headerItemParent,
      ImageView image, ImageView imageNew, FrameLayout imageParent, LinearLayout infoLyt,
      TextView itembrand, TextView itemcode, LinearLayout minimumQtyLayout,
      TextView minimumQtyTextview, TextView mrp, FrameLayout mylayout, TextView name,
      LinearLayout nameLyt, ImageButton nfcImageview, LinearLayout nfcLyt,
      LinearLayout orderingUnitLyt, TextView orderingUnitTitleTv, TextView orderingUnitTv,
      TextView outofstockIv, TextView packing, LinearLayout parentPrice, TextView price,
      TextView priceDiscount, LinearLayout priceLyt, LinearLayout priceRebateLyt,
      TextView priceRebateTitleTv, TextView priceRebateTv, ImageButton priceSlab,
      LinearLayout priceSlabLyt, TextView priceSlabTv, ProgressBar progress, LinearLayout rebateLyt,
      LinearLayout rebateParentLyt, TextView rebateTitleTv, TextView rebateTv, TextView salePriceTv,
      TextView seller, ImageView shapeImageview, TextView sizes, ImageButton stockImage,
      LinearLayout stockLyt, TextView stockTitle, TextView stockTv, TextView txtBrand,
      TextView txtDesc, TextView txtDiscount, TextView txtItemCode, TextView txtMrp,
      TextView txtName, TextView txtPacking, TextView txtPrice, TextView txtSeller,
      TextView txtSizes, TextView txtVehicleName, TextView txtdiscountPrice,
      ImageButton updateProductWebviewIv, TextView vehicleName, TextView watermarkTv) {
    // Java requires this call first; ViewDataBinding keeps the root and uses the local field count
    // for the observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned once, so the cell keeps these views until the binding is
    // discarded.
    this.brandingSpinner = brandingSpinner;
    this.brandingSpinnerLayout = brandingSpinnerLayout;
    this.btnChangeSeller = btnChangeSeller;
    this.checkbox = checkbox;
    this.colorLyt = colorLyt;
    this.colorTitleTv = colorTitleTv;
    this.colorTv = colorTv;
    this.contentLyt = contentLyt;
    this.customizeIv = customizeIv;
    this.desc = desc;
    this.discountLyt = discountLyt;
    this.discountPriceLyt = discountPriceLyt;
    this.discountTv = discountTv;
    this.headerItemParent = headerItemParent;
    this.image = image;
    this.imageNew = imageNew;
    this.imageParent = imageParent;
    this.infoLyt = infoLyt;
    this.itembrand = itembrand;
    this.itemcode = itemcode;
    this.minimumQtyLayout = minimumQtyLayout;
    this.minimumQtyTextview = minimumQtyTextview;
    this.mrp = mrp;
    this.mylayout = mylayout;
    this.name = name;
    this.nameLyt = nameLyt;
    this.nfcImageview = nfcImageview;
    this.nfcLyt = nfcLyt;
    this.orderingUnitLyt = orderingUnitLyt;
    this.orderingUnitTitleTv = orderingUnitTitleTv;
    this.orderingUnitTv = orderingUnitTv;
    this.outofstockIv = outofstockIv;
    this.packing = packing;
    this.parentPrice = parentPrice;
    this.price = price;
    this.priceDiscount = priceDiscount;
    this.priceLyt = priceLyt;
    this.priceRebateLyt = priceRebateLyt;
    this.priceRebateTitleTv = priceRebateTitleTv;
    this.priceRebateTv = priceRebateTv;
    this.priceSlab = priceSlab;
    this.priceSlabLyt = priceSlabLyt;
    this.priceSlabTv = priceSlabTv;
    this.progress = progress;
    this.rebateLyt = rebateLyt;
    this.rebateParentLyt = rebateParentLyt;
    this.rebateTitleTv = rebateTitleTv;
    this.rebateTv = rebateTv;
    this.salePriceTv = salePriceTv;
    this.seller = seller;
    this.shapeImageview = shapeImageview;
    this.sizes = sizes;
    this.stockImage = stockImage;
    this.stockLyt = stockLyt;
    this.stockTitle = stockTitle;
    this.stockTv = stockTv;
    this.txtBrand = txtBrand;
    this.txtDesc = txtDesc;
    this.txtDiscount = txtDiscount;
    this.txtItemCode = txtItemCode;
    this.txtMrp = txtMrp;
    this.txtName = txtName;
    this.txtPacking = txtPacking;
    this.txtPrice = txtPrice;
    this.txtSeller = txtSeller;
    this.txtSizes = txtSizes;
    this.txtVehicleName = txtVehicleName;
    this.txtdiscountPrice = txtdiscountPrice;
    this.updateProductWebviewIv = updateProductWebviewIv;
    this.vehicleName = vehicleName;
    this.watermarkTv = watermarkTv;
  }

  /**
   * Declared to accept null, so an implementation has to handle a cell with no product.
   */
  public abstract void setProduct(@Nullable Product product);
}
