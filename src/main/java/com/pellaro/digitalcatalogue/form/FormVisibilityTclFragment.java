package com.pellaro.digitalcatalogue.form;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Brand visibility survey form (TCL). Its layout binding reports taps on the brand images
 * through {@link VisibilityListener}.
 */
public class FormVisibilityTclFragment extends Fragment {

    /**
     * Receives a tapped brand image. The image's tag is the brand name.
     */
    public interface VisibilityListener {
        void onClickImage(View clickedImage);
    }
}
