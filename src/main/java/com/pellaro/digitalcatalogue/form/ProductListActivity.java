package com.pellaro.digitalcatalogue.form;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pellaro.digitalcatalogue.R;

/**
 * The product list with stock (TclStockFragment). The extra "type" (display, scheme or sales)
 * names the form cart its rows follow; without it they follow the order cart.
 */
public class ProductListActivity extends AppCompatActivity {

    /**
     * This field is static, so it outlives the activity. TclStockFragment.formCart reads it, and
     * it keeps the last list's type until the next onCreate.
     */
    public static String TYPE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // It is reset on every creation, so a list opened without the extra never follows an
        // earlier list's form cart.
        TYPE = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "";
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores it, and adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.product_list_container, new TclStockFragment()).commit();
        }
    }
}
