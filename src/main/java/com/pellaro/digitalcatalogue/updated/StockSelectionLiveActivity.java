package com.pellaro.digitalcatalogue.updated;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The live stock selection of an order, opened from the order list with its extras user_id and quoteId.
 */
public class StockSelectionLiveActivity extends AppCompatActivity {
}
