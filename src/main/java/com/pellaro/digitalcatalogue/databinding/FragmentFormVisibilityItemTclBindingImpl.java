/*
 * Wires a form layout of yes/no radio groups, brand images and a submit button to a click listener
 * supplied from outside. The constructor pulls the views out of the inflated tree into typed
 * fields, tags twelve images with brand strings from resources, builds one click callback per
 * image and then marks the bindings dirty. The first binding pass attaches those callbacks. After
 * that, every image click goes through _internalCallbackOnClick to whichever VisibilityListener
 * was last given to setListener. The mDirtyFlags field is shared between the setters and the
 * binding pass, and is only read or written under this object's lock.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pellaro.digitalcatalogue.R;

public class FragmentFormVisibilityItemTclBindingImpl extends FragmentFormVisibilityItemTclBinding implements com.pellaro.digitalcatalogue.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tcl_group, 13);
        sViewsWithIds.put(R.id.tcl_yes, 14);
        sViewsWithIds.put(R.id.tcl_no, 15);
        sViewsWithIds.put(R.id.samsung_group, 16);
        sViewsWithIds.put(R.id.samsung_yes, 17);
        sViewsWithIds.put(R.id.samsung_no, 18);
        sViewsWithIds.put(R.id.sony_group, 19);
        sViewsWithIds.put(R.id.sony_yes, 20);
        sViewsWithIds.put(R.id.sony_no, 21);
        sViewsWithIds.put(R.id.lg_group, 22);
        sViewsWithIds.put(R.id.lg_yes, 23);
        sViewsWithIds.put(R.id.lg_no, 24);
        sViewsWithIds.put(R.id.xiomo_group, 25);
        sViewsWithIds.put(R.id.xiaomi_yes, 26);
        sViewsWithIds.put(R.id.xiaomi_no, 27);
        sViewsWithIds.put(R.id.oneplus_group, 28);
        sViewsWithIds.put(R.id.oneplus_yes, 29);
        sViewsWithIds.put(R.id.oneplus_no, 30);
        sViewsWithIds.put(R.id.hisense_group, 31);
        sViewsWithIds.put(R.id.hisense_yes, 32);
        sViewsWithIds.put(R.id.hisense_no, 33);
        sViewsWithIds.put(R.id.attach_seven, 34);
        sViewsWithIds.put(R.id.toshiba_group, 35);
        sViewsWithIds.put(R.id.toshiba_yes, 36);
        sViewsWithIds.put(R.id.toshiba_no, 37);
        sViewsWithIds.put(R.id.attach_fourteen, 38);
        sViewsWithIds.put(R.id.haier_group, 39);
        sViewsWithIds.put(R.id.haier_yes, 40);
        sViewsWithIds.put(R.id.haier_no, 41);
        sViewsWithIds.put(R.id.bpl_group, 42);
        sViewsWithIds.put(R.id.bpl_yes, 43);
        sViewsWithIds.put(R.id.bpl_no, 44);
        sViewsWithIds.put(R.id.onida_group, 45);
        sViewsWithIds.put(R.id.onida_yes, 46);
        sViewsWithIds.put(R.id.onida_no, 47);
        sViewsWithIds.put(R.id.sansui_group, 48);
        sViewsWithIds.put(R.id.sansui_yes, 49);
        sViewsWithIds.put(R.id.sansui_no, 50);
        sViewsWithIds.put(R.id.vu_group, 51);
        sViewsWithIds.put(R.id.vu_yes, 52);
        sViewsWithIds.put(R.id.vu_no, 53);
        sViewsWithIds.put(R.id.others_group, 54);
        sViewsWithIds.put(R.id.others_yes, 55);
        sViewsWithIds.put(R.id.others_no, 56);
        sViewsWithIds.put(R.id.submit, 57);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    /**
     * One listener per clickable image, each built once in the constructor. The number in a
     * field's name is not always the source id it carries: mCallback12 reports id 11 and
     * mCallback6 reports id 5. Every id from 1 to 12 ends in the same listener call, so the
     * mismatch does not change what a click does.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback5;

    public FragmentFormVisibilityItemTclBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 58-slot array, indices 0 to 57, before the
        // private constructor casts those slots into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private FragmentFormVisibilityItemTclBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no local fields are observed, which is why onFieldChange
        // has nothing to do. The arguments follow the superclass parameter order, not slot order;
        // for example, the first one is slot 7, which becomes attachEight.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioGroup) bindings[42]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.RadioGroup) bindings[39]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[40]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioGroup) bindings[45]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioGroup) bindings[54]
            , (android.widget.RadioButton) bindings[56]
            , (android.widget.RadioButton) bindings[55]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[48]
            , (android.widget.RadioButton) bindings[50]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.Button) bindings[57]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[35]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioGroup) bindings[51]
            , (android.widget.RadioButton) bindings[53]
            , (android.widget.RadioButton) bindings[52]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioGroup) bindings[25]
            );
        // Each clickable image gets a brand string from resources as its tag. Code that receives
        // only the clicked View can then tell which image it was. The parent view instead has its
        // tag cleared.
        this.attachEight.setTag(attachEight.getResources().getString(R.string.form_haier));
        this.attachEleven.setTag(attachEleven.getResources().getString(R.string.form_sansui));
        this.attachFive.setTag(attachFive.getResources().getString(R.string.form_oneplus));
        this.attachFour.setTag(attachFour.getResources().getString(R.string.form_lg));
        this.attachNine.setTag(attachNine.getResources().getString(R.string.form_bpl));
        this.attachOne.setTag(attachOne.getResources().getString(R.string.form_tcl));
        this.attachSix.setTag(attachSix.getResources().getString(R.string.form_mi));
        this.attachTen.setTag(attachTen.getResources().getString(R.string.form_onida));
        this.attachThirteen.setTag(attachThirteen.getResources().getString(R.string.form_others));
        this.attachThree.setTag(attachThree.getResources().getString(R.string.form_sony));
        this.attachTwelve.setTag(attachTwelve.getResources().getString(R.string.form_Vu));
        this.attachTwo.setTag(attachTwo.getResources().getString(R.string.form_samsung));
        this.parent.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        mCallback12 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 11);
        mCallback8 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 7);
        mCallback2 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 9);
        mCallback6 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 12);
        mCallback11 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 10);
        mCallback5 = new com.pellaro.digitalcatalogue.generated.callback.OnClickListener(this, 6);
        // Comes last so the callbacks already exist when the pass that attaches them runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings checks before attaching listeners. Assigning
                // the value instead of OR-ing it also drops 0x2, and no step reads 0x2 on its own.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. This includes the all-ones starting value, which the
            // constructor replaces with 0x4 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the variable id for mVisibility and 21 the id for listener. Any other id returns
        // false, so the caller can see this layout lacks that variable. An object of the wrong
        // type fails at the cast with a ClassCastException.
        if (25 == variableId) {
            setMVisibility((com.plexussquaredc.util.BrandVisibilityTcl) variable);
        }
        else if (21 == variableId) {
            setListener((com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMVisibility(@Nullable com.plexussquaredc.util.BrandVisibilityTcl MVisibility) {
        // Only stores the value. It sets no dirty bit, schedules no pass, and executeBindings does
        // not read it.
        this.mMVisibility = MVisibility;
    }

    @Override
    public void setListener(@Nullable com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener Listener) {
        // The callbacks read mListener when a click happens, so a new listener takes effect on the
        // next click. The rebind this method schedules does not need to reattach anything.
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 marks the listener as changed. Because attaching listeners depends only on 0x4,
            // a pass run with flags 0x2 alone changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor declared no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step. A setter that runs during the pass sets a
        // bit that stays for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;
        // Only invalidateAll sets 0x4. Listeners are therefore attached on the first pass and
        // again after each invalidateAll, but not after setListener by itself.
        if ((dirtyFlags & 0x4L) != 0) {
            this.attachEight.setOnClickListener(mCallback8);
            this.attachEleven.setOnClickListener(mCallback11);
            this.attachFive.setOnClickListener(mCallback5);
            this.attachFour.setOnClickListener(mCallback4);
            this.attachNine.setOnClickListener(mCallback9);
            this.attachOne.setOnClickListener(mCallback1);
            this.attachSix.setOnClickListener(mCallback6);
            this.attachTen.setOnClickListener(mCallback10);
            this.attachThirteen.setOnClickListener(mCallback13);
            this.attachThree.setOnClickListener(mCallback3);
            this.attachTwelve.setOnClickListener(mCallback12);
            this.attachTwo.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // only the twelve image callbacks are handled
        if (sourceId < 1 || sourceId > 12) {
            return;
        }
        // localize variables for thread safety
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment.VisibilityListener listener = mListener;

        // Copying mListener into a local first means the null check and the call see the same
        // object, even if setListener runs in between.
        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, the click is dropped silently.
        if (listenerJavaLangObjectNull) {

            // Passes the clicked image itself, whose tag holds the brand string set in the
            // constructor.
            listener.onClickImage(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
