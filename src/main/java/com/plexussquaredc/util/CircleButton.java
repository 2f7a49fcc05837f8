package com.plexussquaredc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round selection mark shown on a row or a product cell while items are being selected.
 */
public class CircleButton extends ImageView {

    /**
     * The three constructors mirror ImageView's so the view can be inflated from layout XML, with
     * or without a style.
     */
    public CircleButton(Context context) {
        super(context);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
