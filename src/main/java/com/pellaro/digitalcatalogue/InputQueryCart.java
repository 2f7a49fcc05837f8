package com.pellaro.digitalcatalogue;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The cart of an order, opened with the order's extras (SELECTED_QUOTE_REQUEST, SELECTED_UUID,
 * SELECTED_ORDER_NO, SELECTED_QUOTE_ID, SELECTED_OLD_QUOTE_ID, SELECTED_PO_NUMBER).
 */
public class InputQueryCart extends AppCompatActivity {
}
