package com.pellaro.digitalcatalogue.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The put-away of an order's stock, opened from the order list with its extras user_id and quoteId.
 */
public class PutawayActivity extends AppCompatActivity {
}
