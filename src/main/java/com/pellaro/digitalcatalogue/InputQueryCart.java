/*
 * Shows the header of one order. The order comes from the QuoteRequest extra, and the title and
 * order number come from SELECTED_ORDER_NO. Only the SELECTED_QUOTE_REQUEST and SELECTED_ORDER_NO
 * extras are read here.
 */
package com.pellaro.digitalcatalogue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellaro.dclist.QuoteRequest;
import com.plexussquaredc.util.Util;

/**
 * The cart of an order, opened with the order's extras (SELECTED_QUOTE_REQUEST, SELECTED_UUID,
 * SELECTED_ORDER_NO, SELECTED_QUOTE_ID, SELECTED_OLD_QUOTE_ID, SELECTED_PO_NUMBER). It shows the
 * order it is given.
 */
public class InputQueryCart extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_query_cart);
        QuoteRequest order = (QuoteRequest) getIntent().getSerializableExtra("SELECTED_QUOTE_REQUEST");
        // Set before the null check, so the title appears even when no order came with the intent.
        setTitle(getIntent().getStringExtra("SELECTED_ORDER_NO"));
        // With no order, the text views keep their layout defaults.
        if (order == null) return;
        ((TextView) findViewById(R.id.cart_order_no)).setText(getIntent().getStringExtra("SELECTED_ORDER_NO"));
        ((TextView) findViewById(R.id.cart_status)).setText(order.getStatus());
        ((TextView) findViewById(R.id.cart_customer)).setText(order.getRequestorName());
        ((TextView) findViewById(R.id.cart_date)).setText(Util.orderDateToISD(order.getRequestDate()));
        ((TextView) findViewById(R.id.cart_amount)).setText(Util.format(order.getTotalAmt1()));
        ((TextView) findViewById(R.id.cart_quantity)).setText(String.valueOf(order.getTotalQty()));
    }
}
