/*
 * Gives the brand visibility form typed access to its views and declares the form's two
 * data-binding variables. The views are fourteen RadioGroups and twenty-eight RadioButtons, named
 * as a No and a Yes per group. Alongside them are fourteen ImageViews named attachOne to
 * attachFourteen and a submit Button, all under the root LinearLayout. Both variables are
 * protected @Bindable fields that the constructor leaves null. Callers set them only through the
 * two abstract setters, which a subclass implements.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment;
import com.plexussquaredc.util.BrandVisibilityTcl;

/**
 * Binding for the brand visibility form. Each public field is a view from the form layout; the
 * two variables are the visibility record and the listener that receives brand image clicks.
 */
public abstract class FragmentFormVisibilityItemTclBinding extends ViewDataBinding {
  /**
   * The attach ImageViews are declared in alphabetical order of their spelled-out numbers, not in
   * numeric order, so attachEight comes first and attachTwo last; find one by name, not by
   * position.
   */
  @NonNull
  public final ImageView attachEight;

  @NonNull
  public final ImageView attachEleven;

  @NonNull
  public final ImageView attachFive;

  @NonNull
  public final ImageView attachFour;

  @NonNull
  public final ImageView attachFourteen;

  @NonNull
  public final ImageView attachNine;

  @NonNull
  public final ImageView attachOne;

  @NonNull
  public final ImageView attachSeven;

  @NonNull
  public final ImageView attachSix;

  @NonNull
  public final ImageView attachTen;

  @NonNull
  public final ImageView attachThirteen;

  @NonNull
  public final ImageView attachThree;

  @NonNull
  public final ImageView attachTwelve;

  @NonNull
  public final ImageView attachTwo;

  /**
   * Each RadioGroup is followed by its No and Yes buttons in alphabetical order. A RadioGroup
   * reports its choice through getCheckedRadioButtonId, which returns -1 when neither button has
   * been picked, so code that reads these groups must handle that case.
   */
  @NonNull
  public final RadioGroup bplGroup;

  @NonNull
  public final RadioButton bplNo;

  @NonNull
  public final RadioButton bplYes;

  @NonNull
  public final RadioGroup haierGroup;

  @NonNull
  public final RadioButton haierNo;

  @NonNull
  public final RadioButton haierYes;

  @NonNull
  public final RadioGroup hisenseGroup;

  @NonNull
  public final RadioButton hisenseNo;

  @NonNull
  public final RadioButton hisenseYes;

  @NonNull
  public final RadioGroup lgGroup;

  @NonNull
  public final RadioButton lgNo;

  @NonNull
  public final RadioButton lgYes;

  @NonNull
  public final RadioGroup oneplusGroup;

  @NonNull
  public final RadioButton oneplusNo;

  @NonNull
  public final RadioButton oneplusYes;

  @NonNull
  public final RadioGroup onidaGroup;

  @NonNull
  public final RadioButton onidaNo;

  @NonNull
  public final RadioButton onidaYes;

  @NonNull
  public final RadioGroup othersGroup;

  @NonNull
  public final RadioButton othersNo;

  @NonNull
  public final RadioButton othersYes;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RadioGroup samsungGroup;

  @NonNull
  public final RadioButton samsungNo;

  @NonNull
  public final RadioButton samsungYes;

  @NonNull
  public final RadioGroup sansuiGroup;

  @NonNull
  public final RadioButton sansuiNo;

  @NonNull
  public final RadioButton sansuiYes;

  @NonNull
  public final RadioGroup sonyGroup;

  @NonNull
  public final RadioButton sonyNo;

  @NonNull
  public final RadioButton sonyYes;

  @NonNull
  public final Button submit;

  @NonNull
  public final RadioGroup tclGroup;

  @NonNull
  public final RadioButton tclNo;

  @NonNull
  public final RadioButton tclYes;

  @NonNull
  public final RadioGroup toshibaGroup;

  @NonNull
  public final RadioButton toshibaNo;

  @NonNull
  public final RadioButton toshibaYes;

  @NonNull
  public final RadioGroup vuGroup;

  @NonNull
  public final RadioButton vuNo;

  @NonNull
  public final RadioButton vuYes;

  /**
   * These two buttons and xiomoGroup have different prefixes, so the alphabetical order puts the
   * buttons before the group. In every other set, the buttons directly follow their group.
   */
  @NonNull
  public final RadioButton xiaomiNo;

  @NonNull
  public final RadioButton xiaomiYes;

  @NonNull
  public final RadioGroup xiomoGroup;

  @Bindable
  protected BrandVisibilityTcl mMVisibility;

  @Bindable
  protected FormVisibilityTclFragment.VisibilityListener mListener;

  /**
   * Parameters are in alphabetical field order. With twenty-eight RadioButtons, fourteen
   * RadioGroups and fourteen ImageViews of matching types, a swapped argument would still compile
   * and bind the wrong view, so a subclass must pass each view by its field's name.
   */
  protected FragmentFormVisibilityItemTclBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView attachEight, ImageView attachEleven, ImageView attachFive,
      ImageView attachFour, ImageView attachFourteen, ImageView attachNine, ImageView attachOne,
      ImageView attachSeven, ImageView attachSix, ImageView attachTen, ImageView attachThirteen,
      ImageView attachThree, ImageView attachTwelve, ImageView attachTwo, RadioGroup bplGroup,
      RadioButton bplNo, RadioButton bplYes, RadioGroup haierGroup, RadioButton haierNo,
      RadioButton haierYes, RadioGroup hisenseGroup, RadioButton hisenseNo, RadioButton hisenseYes,
      RadioGroup lgGroup, RadioButton lgNo, RadioButton lgYes, RadioGroup oneplusGroup,
      RadioButton oneplusNo, RadioButton oneplusYes, RadioGroup onidaGroup, RadioButton onidaNo,
      RadioButton onidaYes, RadioGroup othersGroup, RadioButton othersNo, RadioButton othersYes,
      LinearLayout parent, RadioGroup samsungGroup, RadioButton samsungNo, RadioButton samsungYes,
      RadioGroup sansuiGroup, RadioButton sansuiNo, RadioButton sansuiYes, RadioGroup sonyGroup,
      RadioButton sonyNo, RadioButton sonyYes, Button submit, RadioGroup tclGroup,
      RadioButton tclNo, RadioButton tclYes, RadioGroup toshibaGroup, RadioButton toshibaNo,
      RadioButton toshibaYes, RadioGroup vuGroup, RadioButton vuNo, RadioButton vuYes,
      RadioButton xiaomiNo, RadioButton xiaomiYes, RadioGroup xiomoGroup) {
    // _localFieldCount is how many observable objects the base class tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachEight = attachEight;
    this.attachEleven = attachEleven;
    this.attachFive = attachFive;
    this.attachFour = attachFour;
    this.attachFourteen = attachFourteen;
    this.attachNine = attachNine;
    this.attachOne = attachOne;
    this.attachSeven = attachSeven;
    this.attachSix = attachSix;
    this.attachTen = attachTen;
    this.attachThirteen = attachThirteen;
    this.attachThree = attachThree;
    this.attachTwelve = attachTwelve;
    this.attachTwo = attachTwo;
    this.bplGroup = bplGroup;
    this.bplNo = bplNo;
    this.bplYes = bplYes;
    this.haierGroup = haierGroup;
    this.haierNo = haierNo;
    this.haierYes = haierYes;
    this.hisenseGroup = hisenseGroup;
    this.hisenseNo = hisenseNo;
    this.hisenseYes = hisenseYes;
    this.lgGroup = lgGroup;
    this.lgNo = lgNo;
    this.lgYes = lgYes;
    this.oneplusGroup = oneplusGroup;
    this.oneplusNo = oneplusNo;
    this.oneplusYes = oneplusYes;
    this.onidaGroup = onidaGroup;
    this.onidaNo = onidaNo;
    this.onidaYes = onidaYes;
    this.othersGroup = othersGroup;
    this.othersNo = othersNo;
    this.othersYes = othersYes;
    this.parent = parent;
    this.samsungGroup = samsungGroup;
    this.samsungNo = samsungNo;
    this.samsungYes = samsungYes;
    this.sansuiGroup = sansuiGroup;
    this.sansuiNo = sansuiNo;
    this.sansuiYes = sansuiYes;
    this.sonyGroup = sonyGroup;
    this.sonyNo = sonyNo;
    this.sonyYes = sonyYes;
    this.submit = submit;
    this.tclGroup = tclGroup;
    this.tclNo = tclNo;
    this.tclYes = tclYes;
    this.toshibaGroup = toshibaGroup;
    this.toshibaNo = toshibaNo;
    this.toshibaYes = toshibaYes;
    this.vuGroup = vuGroup;
    this.vuNo = vuNo;
    this.vuYes = vuYes;
    this.xiaomiNo = xiaomiNo;
    this.xiaomiYes = xiaomiYes;
    this.xiomoGroup = xiomoGroup;
  }

  public abstract void setMVisibility(@Nullable BrandVisibilityTcl mVisibility);

  /**
   * Same contract as setMVisibility, but for mListener; its type is the VisibilityListener
   * interface nested in FormVisibilityTclFragment.
   */
  public abstract void setListener(@Nullable FormVisibilityTclFragment.VisibilityListener listener);
}
