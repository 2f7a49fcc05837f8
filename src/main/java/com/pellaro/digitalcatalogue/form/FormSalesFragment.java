/*
 * Reads store id, brand, model and quantity from the form, builds a JSON sales record and submits
 * it through the shared repository, either as a normal entry or as end of sales. The load button
 * fetches the store's sales with one of two repository calls, chosen by ClientConfig.merchantPath.
 * Both kinds of list are rendered as model: quantity lines in the same result text. The brand
 * field follows the repository's brand LiveData.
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
import com.pellaro.dclist.ClientConfig;
import com.pellaro.dclist.GetSalesDataResponse;
import com.pellaro.dclist.GetTvSalesResponse;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.repository.FormDataCollectionRepository;

import java.util.List;

/**
 * The sales form: submits a store's sales of a brand's model, ends the day's sales, and lists the
 * sales submitted for the store and brand. The brand follows the brand picked on the visibility form.
 */
public class FormSalesFragment extends Fragment {

    /**
     * Set in onCreateView and read by the click handlers, which therefore assume the view exists.
     */
    private EditText storeId, brand, model, quantity;
    private TextView result;
    private FormDataCollectionRepository repository;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_sales, container, false);
        storeId = view.findViewById(R.id.sales_store_id_edittext);
        brand = view.findViewById(R.id.sales_brand_edittext);
        model = view.findViewById(R.id.sales_model_edittext);
        quantity = view.findViewById(R.id.sales_quantity_edittext);
        result = view.findViewById(R.id.sales_result_textview);
        repository = ((FormDataCollectionActivity) requireActivity()).repository;

        // Each emission overwrites whatever the user typed in the brand field.
        repository.brand().observe(getViewLifecycleOwner(), brand::setText);
        // Submit results, sales lists and TV sales lists all write to result, so the last one to
        // arrive wins; a null submit result clears the text.
        repository.getSalesResult().observe(getViewLifecycleOwner(), response ->
                result.setText(response == null ? "" : response.getMessage()));
        repository.getSalesDataResponse().observe(getViewLifecycleOwner(), sales ->
                showSales(sales == null ? null : sales.getData()));
        // getTvSalesData here is a LiveData field, separate from the getTvSalesData(id, brand)
        // method called below.
        repository.getTvSalesData.observe(getViewLifecycleOwner(), sales ->
                showTvSales(sales == null ? null : sales.getData()));
        view.findViewById(R.id.sales_submit_button).setOnClickListener(v -> submit(false));
        view.findViewById(R.id.sales_end_button).setOnClickListener(v -> submit(true));
        view.findViewById(R.id.sales_load_button).setOnClickListener(v -> {
            if (!hasStoreId()) return;
            // hasStoreId only rejects empty input, so text such as "12a" or a value above
            // 2147483647 makes parseInt throw NumberFormatException.
            int id = Integer.parseInt(storeId.getText().toString());
            // "abm" and "Abm" also select getSalesDataInfo; every other path loads TV sales.
            if (ClientConfig.merchantPath.equalsIgnoreCase("ABM"))
                repository.getSalesDataInfo(id, brand.getText().toString());
            else
                repository.getTvSalesData(id, brand.getText().toString());
        });
        return view;
    }

    private void submit(boolean isEndOfSales) {
        if (!hasStoreId()) return;
        JsonObject sales = new JsonObject();
        sales.addProperty("storeId", Integer.parseInt(storeId.getText().toString()));
        sales.addProperty("brand", brand.getText().toString());
        sales.addProperty("model", model.getText().toString());
        // An empty quantity is sent as 0 and "3" as 3; non-numeric text throws as the store id
        // does.
        sales.addProperty("quantity", TextUtils.isEmpty(quantity.getText()) ? 0 : Integer.parseInt(quantity.getText().toString()));
        // Both buttons send the same record shape. The flag is stored here and also passed to
        // submitFormData.
        sales.addProperty("endOfSales", isEndOfSales);
        repository.submitFormData(sales.toString(), isEndOfSales);
    }

    private void showSales(List<GetSalesDataResponse.SalesLine> lines) {
        StringBuilder text = new StringBuilder();
        // Example: lines (A1, 2) and (B7, 5) give "A1: 2\nB7: 5", with trim dropping the final
        // newline; a null or empty list clears the text.
        if (lines != null) for (GetSalesDataResponse.SalesLine line : lines) text.append(line.getModel()).append(": ").append(line.getQuantity()).append('\n');
        result.setText(text.toString().trim());
    }

    /**
     * Renders lines the same way as showSales, for the TV response's line type.
     */
    private void showTvSales(List<GetTvSalesResponse.SalesLine> lines) {
        StringBuilder text = new StringBuilder();
        if (lines != null) for (GetTvSalesResponse.SalesLine line : lines) text.append(line.getModel()).append(": ").append(line.getQuantity()).append('\n');
        result.setText(text.toString().trim());
    }

    /**
     * Only emptiness is checked. On failure the field shows the store_id string as its error and
     * the caller stops.
     */
    private boolean hasStoreId() {
        if (!TextUtils.isEmpty(storeId.getText())) return true;
        storeId.setError(getString(R.string.store_id));
        return false;
    }
}
