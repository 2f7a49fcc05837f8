/*
 * Exposes the splash screen's seven views as final fields, which a subclass hands in once and
 * callers read directly.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the splash screen layout. It has no variables; each public field is a view from
 * the layout.
 */
public abstract class SplashscreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dcLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout mylayout;

  @NonNull
  public final ImageView splash2Iv1;

  @NonNull
  public final ImageView splash2Iv2;

  @NonNull
  public final TextView splash2Tv3;

  @NonNull
  public final TextView splash2Tv4;

  /**
   * SplashscreenBindingImpl fills these parameters from its mapBindings slots in this order, for
   * example slot 4 as dcLayout and slot 0, the tagged root, as mylayout. Reordering the parameters
   * must be mirrored there.
   */
  protected SplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dcLayout, ProgressBar loading, RelativeLayout mylayout, ImageView splash2Iv1,
      ImageView splash2Iv2, TextView splash2Tv3, TextView splash2Tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcLayout = dcLayout;
    this.loading = loading;
    this.mylayout = mylayout;
    this.splash2Iv1 = splash2Iv1;
    this.splash2Iv2 = splash2Iv2;
    this.splash2Tv3 = splash2Tv3;
    this.splash2Tv4 = splash2Tv4;
  }
}
