package com.pellaro.dclist;

import android.view.View;

/**
 * Told when an image of the full-screen pager is touched.
 */
public interface OnImageClick {
    /**
     * position is the pager page of the touched image.
     */
    void onImageClick(View view, int position);
}
