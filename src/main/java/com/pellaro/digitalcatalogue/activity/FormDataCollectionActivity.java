/*
 * Hosts the four store-visit forms in form_container, switching between them with four buttons and
 * starting on the store form. One FormDataCollectionRepository is created for each activity and
 * exposed to the forms. It loads the buyer's details and publishes the branch customer, whose name
 * is shown at the top.
 */
package com.pellaro.digitalcatalogue.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pellaro.dclist.AppProperty;
import com.pellaro.dclist.CreateQuoteData;
import com.pellaro.digitalcatalogue.R;
import com.pellaro.digitalcatalogue.form.FormOrderFragment;
import com.pellaro.digitalcatalogue.form.FormSalesFragment;
import com.pellaro.digitalcatalogue.form.FormStoreFragment;
import com.pellaro.digitalcatalogue.form.FormVisibilityTclFragment;
import com.pellaro.repository.FormDataCollectionRepository;

import java.util.HashMap;

/**
 * The field-force forms of a store visit: the store, its sales, the brands' visibility and the
 * orders taken. The form fragments share the repository; the carts hold the display, scheme and
 * sales lines taken, one entry per product.
 */
public class FormDataCollectionActivity extends AppCompatActivity {

    /**
     * Static, so the lines taken survive switching forms and recreating this screen; nothing in
     * this class clears them.
     */
    public static HashMap<Integer, CreateQuoteData> displayCart = new HashMap<>();
    public static HashMap<Integer, CreateQuoteData> schemeCart = new HashMap<>();
    public static HashMap<Integer, CreateQuoteData> soCart = new HashMap<>();

    public FormDataCollectionRepository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_data_collection);
        repository = new FormDataCollectionRepository();

        TextView customer = findViewById(R.id.form_customer_textview);
        // The observer is attached before getUserDetails starts the load, so the result reaches
        // the label; a null customer blanks it.
        repository.getBranchCustomer().observe(this, c -> customer.setText(c == null ? "" : c.getDisplayName()));
        repository.getUserDetails(AppProperty.buyerUserID);

        findViewById(R.id.form_store_button).setOnClickListener(v -> show(new FormStoreFragment()));
        findViewById(R.id.form_sales_button).setOnClickListener(v -> show(new FormSalesFragment()));
        findViewById(R.id.form_visibility_button).setOnClickListener(v -> show(new FormVisibilityTclFragment()));
        findViewById(R.id.form_order_button).setOnClickListener(v -> show(new FormOrderFragment()));
        // Only on a fresh start; after recreation the fragment manager restores the form that was
        // showing.
        if (savedInstanceState == null) show(new FormStoreFragment());
    }

    private void show(Fragment form) {
        // commitNow swaps the form at once and adds no back-stack entry, so Back leaves the
        // activity instead of stepping through earlier forms. Each button press builds a new
        // fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.form_container, form).commitNow();
    }
}
