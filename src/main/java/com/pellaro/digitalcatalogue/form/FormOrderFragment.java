/*
 * Wires the order screen's buttons to the FormDataCollectionRepository shared by the host activity
 * and shows each order request's outcome in one result text. Four LiveData replies all write to
 * that same TextView, so it shows whichever reply arrived last. Three buttons open
 * ProductListActivity with a type extra, and the create buttons send the matching order request.
 */
package com.pellaro.digitalcatalogue.form;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.pellaro.dclist.AppProperty;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.activity.FormDataCollectionActivity;
import com.pellaro.digitalcatalogue.network.model.CommonResponse;
import com.pellaro.repository.FormDataCollectionRepository;

/**
 * Places the orders of a store visit: the quote cart, the sales, display and scheme carts (their
 * products chosen on the stock list), or a "no order" visit.
 */
public class FormOrderFragment extends Fragment {

    private TextView result;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_order, container, false);
        result = view.findViewById(R.id.order_result_textview);
        // The cast requires the host to be a FormDataCollectionActivity; any other host throws
        // ClassCastException here.
        FormDataCollectionRepository repository = ((FormDataCollectionActivity) requireActivity()).repository;

        // Observing with the view lifecycle owner removes the observers when the view is
        // destroyed. If a LiveData already holds a value, the text is set at once.
        show(repository.getOrderResponse());
        show(repository.getOrderSalesResponse());
        show(repository.getOrderDisplayResponse());
        show(repository.getOrderSchemeResponse());
        choose(view, R.id.order_sales_products_button, "sales");
        choose(view, R.id.order_display_products_button, "display");
        choose(view, R.id.order_scheme_products_button, "scheme");
        view.findViewById(R.id.order_rest_button).setOnClickListener(v -> repository.createOrderRest());
        view.findViewById(R.id.order_sales_button).setOnClickListener(v -> repository.createOrderSales());
        view.findViewById(R.id.order_display_button).setOnClickListener(v -> repository.createOrderRestDisplay());
        view.findViewById(R.id.order_scheme_button).setOnClickListener(v -> repository.createOrderRestScheme());
        // The no-order visit reuses the sales request. It first sets the global
        // selected_order_status, so the status is in place when createOrderSales is called;
        // nothing here resets it afterwards.
        view.findViewById(R.id.order_no_order_button).setOnClickListener(v -> {
            AppProperty.selected_order_status = getString(R.string.no_order);
            repository.createOrderSales();
        });
        return view;
    }

    /** The button opens the stock list, whose rows then fill the form cart of this type. */
    private void choose(View view, int button, String type) {
        // Each tap starts a new ProductListActivity whose "type" extra is sales, display or
        // scheme, as passed from onCreateView.
        view.findViewById(button).setOnClickListener(v ->
                startActivity(new Intent(requireContext(), ProductListActivity.class).putExtra("type", type)));
    }

    private void show(LiveData<CommonResponse> answer) {
        // A null response shows request_failed; otherwise the server message is shown as is.
        answer.observe(getViewLifecycleOwner(), response ->
                result.setText(response == null ? getString(R.string.request_failed) : response.getMessage()));
    }
}
