/*
 * Collects a new album's name, description, category and tag, and hands an Album to a listener
 * supplied by the caller. newInstance stores the listener in a static field and leaves the
 * arguments bundle empty, so the latest call's listener serves every instance. onCreateDialog
 * builds the whole dialog. It fills two spinners from CollegeData lists, shows the tags spinner
 * only for the "friends" merchant path, and routes the two buttons to onCreate and onCancel.
 */
package com.pellaro.digitalcatalogue.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.pellaro.dclist.Album;
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.CollegeData;
import com.pellaro.digitalcatalogue.R;

import java.util.Objects;

public class CreateAlbumDialog extends DialogFragment {

    /**
     * Shared by all instances. It is null after the process is recreated, which onCreateDialog
     * checks.
     */
    private static dialogOnClickListener mListener;

    // newInstance constructor for creating fragment with arguments
    public static CreateAlbumDialog newInstance( dialogOnClickListener dialogOnClickListener) {
        CreateAlbumDialog frag = new CreateAlbumDialog();
        Bundle args = new Bundle();
        mListener = dialogOnClickListener;
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if(getDialog() != null && getDialog().getWindow() != null) {
            Objects.requireNonNull(getDialog().getWindow());
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.curved_background_dialog);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        final Dialog dialog;
        // Recreated after process death, the listener is gone: the dialog closes itself.
        if (mListener == null) dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        else
            dialog = new Dialog(getActivity());

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title reads "Create " followed by the album string resource.
        dialog.setTitle("Create "+getString(R.string.album));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_create_album);
        final EditText edt_name = dialog.findViewById(R.id.album_name_edt);
        final EditText edt_description = dialog.findViewById(R.id.album_description_edt);
        final Spinner tags_spinner = dialog.findViewById(R.id.tags_spinner);
        final Spinner category_spinner = dialog.findViewById(R.id.category_spinner);
        Button create_album_btn = dialog.findViewById(R.id.create_album_btn);
        Button cancel_album_btn = dialog.findViewById(R.id.cancel_album_btn);
        dialog.show();

        // The match ignores case. For other merchant paths the tags spinner keeps its layout
        // visibility, yet its selection is still read when an album is created.
        if(ClientConfig.merchantPath.equalsIgnoreCase("friends")) {
            tags_spinner.setVisibility(View.VISIBLE);
        }

        // Both spinners list the shared CollegeData tag and subcategory lists directly.
        ArrayAdapter<String> tagsAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, CollegeData.tagsList
       );
        ArrayAdapter<String> subcategoryAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, CollegeData.subcategoryList
        );
        tags_spinner.setAdapter(tagsAdapter);
        category_spinner.setAdapter(subcategoryAdapter);

        create_album_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Name and description are trimmed but not validated, so an empty name reaches the
                // listener unchanged.
                Album album = new Album();
                album.setAlbumName(edt_name.getText().toString().trim());
                album.setDescription(edt_description.getText().toString().trim());
                // getSelectedItem returns null when a spinner has no items, so an empty category
                // or tags list gives an empty name.
                album.setCategoryName(Objects.toString(category_spinner.getSelectedItem(), ""));
                album.setTag(Objects.toString(tags_spinner.getSelectedItem(), ""));
                // Neither button dismisses the dialog here; it stays open after onCreate or
                // onCancel returns.
                mListener.onCreate(album);
            }
        });

        cancel_album_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCancel();
            }
        });
        return dialog;

    }
    /**
     * onCreate receives the filled Album. onCancel is called only from the cancel button, not when
     * the dialog is cancelled by other means.
     */
    public interface dialogOnClickListener{
        void onCreate(Album album);
        void onCancel();
    }
}
