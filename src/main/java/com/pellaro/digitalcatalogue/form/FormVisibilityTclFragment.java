package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.databinding.FragmentFormVisibilityItemTclBinding;
import com.plexussquaredc.util.BrandVisibilityTcl;

/**
 * Brand visibility survey form (TCL). Its layout binding reports taps on the brand images
 * through {@link VisibilityListener}; a tapped brand becomes the brand of the forms.
 */
public class FormVisibilityTclFragment extends Fragment {

    /**
     * Receives a tapped brand image. The image's tag is the brand name.
     */
    public interface VisibilityListener {
        void onClickImage(View clickedImage);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentFormVisibilityItemTclBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form_visibility_item_tcl, container, false);
        binding.setMVisibility(new BrandVisibilityTcl());
        // The host activity must be FormDataCollectionActivity, or this cast throws on the first
        // tap. String.valueOf turns an image without a tag into the brand text "null" instead of
        // throwing.
        binding.setListener(clickedImage ->
                ((FormDataCollectionActivity) requireActivity()).repository.setBrand(String.valueOf(clickedImage.getTag())));
        return binding.getRoot();
    }
}
