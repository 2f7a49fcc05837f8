package com.pellaro.dclist;

import android.view.View;

/**
 * Told when an image of the image strip is touched.
 */
public interface MultiImageListner {
    /**
     * position is the index of the touched image in the strip.
     */
    void OnClickImage(View view, int position);
}
