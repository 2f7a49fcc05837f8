// Stand-in for com.itsronald.widget.ViewPagerIndicator (the unserved ViewPagerIndicator library): a plain View that draws nothing.
package com.itsronald.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator of a ViewPager. Here it only takes its place in the layout.
 */
public class ViewPagerIndicator extends View {

    public ViewPagerIndicator(Context context) {
        super(context);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
