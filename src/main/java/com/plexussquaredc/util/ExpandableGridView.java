/*
 * A GridView subclass that only passes its three constructors through, so it measures, scrolls and
 * lays out exactly like a plain GridView. The constructor taking an AttributeSet is the one used
 * when it is inflated from XML.
 */
package com.plexussquaredc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView used inside a scrolling parent on the home screen.
 */
public class ExpandableGridView extends GridView {

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
