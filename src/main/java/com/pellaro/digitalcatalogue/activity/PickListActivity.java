package com.pellaro.digitalcatalogue.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The pick list of an order, opened from the order list with its extras user_id and quoteId.
 */
public class PickListActivity extends AppCompatActivity {
}
