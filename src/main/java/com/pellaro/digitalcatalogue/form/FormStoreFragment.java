/*
 * Loads a store's name, owner and city into the form by store id and sends the edited fields back
 * as a JSON object, both through the host activity's shared repository. Two observers report into
 * one result text: submit replies show their message, and a null info reply or one with null data
 * shows request_failed.
 */
package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.repository.FormDataCollectionRepository;

/**
 * The store form: loads a store's info by its id and submits the store's details.
 */
public class FormStoreFragment extends Fragment {

    private EditText storeId, storeName, owner, city;
    private TextView result;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_store, container, false);
        storeId = view.findViewById(R.id.store_id_edittext);
        storeName = view.findViewById(R.id.store_name_edittext);
        owner = view.findViewById(R.id.store_owner_edittext);
        city = view.findViewById(R.id.store_city_edittext);
        result = view.findViewById(R.id.store_result_textview);
        // Requires a FormDataCollectionActivity host, otherwise the cast throws
        // ClassCastException.
        FormDataCollectionRepository repository = ((FormDataCollectionActivity) requireActivity()).repository;

        repository.getStoreResult().observe(getViewLifecycleOwner(), response ->
                result.setText(response == null ? getString(R.string.request_failed) : response.getMessage()));
        repository.getStoreInfoResult().observe(getViewLifecycleOwner(), info -> {
            // On failure the form fields keep their previous text.
            if (info == null || info.getData() == null) {
                result.setText(R.string.request_failed);
                return;
            }
            // A successful reply overwrites the name, owner and city fields, discarding any
            // unsaved edits.
            storeName.setText(info.getData().getStoreName());
            owner.setText(info.getData().getOwnerName());
            city.setText(info.getData().getCity());
        });
        view.findViewById(R.id.store_load_button).setOnClickListener(v -> {
            // hasStoreId only rejects empty input, so an id such as "12a" or one beyond int range
            // throws NumberFormatException.
            if (hasStoreId()) repository.getMobileStoreInfo(Integer.parseInt(storeId.getText().toString()));
        });
        view.findViewById(R.id.store_submit_button).setOnClickListener(v -> {
            if (!hasStoreId()) return;
            JsonObject store = new JsonObject();
            // storeId goes out as a JSON number and the other three as strings, even when empty,
            // for example {"storeId":12,"storeName":"","ownerName":"","city":""}.
            store.addProperty("storeId", Integer.parseInt(storeId.getText().toString()));
            store.addProperty("storeName", storeName.getText().toString());
            store.addProperty("ownerName", owner.getText().toString());
            store.addProperty("city", city.getText().toString());
            repository.submitStoreData(store.toString());
        });
        return view;
    }

    /**
     * Empty input sets the store_id string as the field's error and returns false, so the caller
     * sends nothing.
     */
    private boolean hasStoreId() {
        if (!TextUtils.isEmpty(storeId.getText())) return true;
        storeId.setError(getString(R.string.store_id));
        return false;
    }
}
