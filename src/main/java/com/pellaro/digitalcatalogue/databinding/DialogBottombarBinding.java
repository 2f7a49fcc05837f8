/*
 * Gives the dialog code typed, non-null access to every view of the bottom menu, so it can set
 * click handlers and contents without looking views up by id. Most fields come in sets of three
 * per menu entry: a LinearLayout row, an ImageView icon and a TextView label, for example
 * callLayout, callImage and menuCall. mContactDetails and parent are the only LinearLayouts
 * outside these sets. DialogBottombarBindingImpl finds the views and hands them all to the single
 * protected constructor, which only stores them.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottom menu dialog. It has no variables; each public field is a view from the
 * layout.
 */
public abstract class DialogBottombarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeScannerImage;

  @NonNull
  public final LinearLayout barcodeScannerLayout;

  /**
   * Entry sets share a stem across their three fields, but not always the same one: this entry
   * uses callImage, callLayout and menuCall, while the entry using whatsAppLayout pairs it with
   * whatsImage and menuWhatsapp. Search by all three names when changing an entry.
   */
  @NonNull
  public final ImageView callImage;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final ImageView customOrderImage;

  @NonNull
  public final LinearLayout customOrderLayout;

  @NonNull
  public final ImageView customPaymentImage;

  @NonNull
  public final LinearLayout customPaymentLayout;

  @NonNull
  public final ImageView facebookImage;

  @NonNull
  public final LinearLayout facebookLayout;

  @NonNull
  public final ImageView instaImage;

  @NonNull
  public final LinearLayout instaLayout;

  /**
   * The subclass takes this view from slot 1 of the mapped views, ahead of every entry row, and it
   * is not one of the icon and label sets.
   */
  @NonNull
  public final LinearLayout mContactDetails;

  @NonNull
  public final ImageView mailImage;

  @NonNull
  public final LinearLayout mailLayout;

  /**
   * Each label TextView starts with menu; menubarcodeScanner keeps its lower-case b, matching the
   * menubarcode_scanner id it is mapped from.
   */
  @NonNull
  public final TextView menuCall;

  @NonNull
  public final TextView menuCustomOrder;

  @NonNull
  public final TextView menuCustomPayment;

  @NonNull
  public final TextView menuFacebook;

  @NonNull
  public final TextView menuInsta;

  @NonNull
  public final TextView menuMail;

  @NonNull
  public final TextView menuSkype;

  @NonNull
  public final TextView menuTwitter;

  @NonNull
  public final TextView menuWhatsapp;

  @NonNull
  public final TextView menubarcodeScanner;

  /**
   * Root of the dialog layout, taken from slot 0 of the mapped views; it is the view whose layout
   * tag the subclass clears after mapping.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView skypeImage;

  @NonNull
  public final LinearLayout skypeLayout;

  @NonNull
  public final ImageView twitterImage;

  @NonNull
  public final LinearLayout twitterLayout;

  @NonNull
  public final LinearLayout whatsAppLayout;

  @NonNull
  public final ImageView whatsImage;

  /**
   * Parameters arrive in alphabetical field order, not in layout order. With many ImageViews,
   * LinearLayouts and TextViews of the same type, a swapped pair of arguments would still compile
   * and would bind the wrong view, so a caller must match each view to its parameter by name.
   */
  protected DialogBottombarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeScannerImage, LinearLayout barcodeScannerLayout, ImageView callImage,
      LinearLayout callLayout, ImageView customOrderImage, LinearLayout customOrderLayout,
      ImageView customPaymentImage, LinearLayout customPaymentLayout, ImageView facebookImage,
      LinearLayout facebookLayout, ImageView instaImage, LinearLayout instaLayout,
      LinearLayout mContactDetails, ImageView mailImage, LinearLayout mailLayout, TextView menuCall,
      TextView menuCustomOrder, TextView menuCustomPayment, TextView menuFacebook,
      TextView menuInsta, TextView menuMail, TextView menuSkype, TextView menuTwitter,
      TextView menuWhatsapp, TextView menubarcodeScanner, LinearLayout parent, ImageView skypeImage,
      LinearLayout skypeLayout, ImageView twitterImage, LinearLayout twitterLayout,
      LinearLayout whatsAppLayout, ImageView whatsImage) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeScannerImage = barcodeScannerImage;
    this.barcodeScannerLayout = barcodeScannerLayout;
    this.callImage = callImage;
    this.callLayout = callLayout;
    this.customOrderImage = customOrderImage;
    this.customOrderLayout = customOrderLayout;
    this.customPaymentImage = customPaymentImage;
    this.customPaymentLayout = customPaymentLayout;
    this.facebookImage = facebookImage;
    this.facebookLayout = facebookLayout;
    this.instaImage = instaImage;
    this.instaLayout = instaLayout;
    this.mContactDetails = mContactDetails;
    this.mailImage = mailImage;
    this.mailLayout = mailLayout;
    this.menuCall = menuCall;
    this.menuCustomOrder = menuCustomOrder;
    this.menuCustomPayment = menuCustomPayment;
    this.menuFacebook = menuFacebook;
    this.menuInsta = menuInsta;
    this.menuMail = menuMail;
    this.menuSkype = menuSkype;
    this.menuTwitter = menuTwitter;
    this.menuWhatsapp = menuWhatsapp;
    this.menubarcodeScanner = menubarcodeScanner;
    this.parent = parent;
    this.skypeImage = skypeImage;
    this.skypeLayout = skypeLayout;
    this.twitterImage = twitterImage;
    this.twitterLayout = twitterLayout;
    this.whatsAppLayout = whatsAppLayout;
    this.whatsImage = whatsImage;
  }
}
