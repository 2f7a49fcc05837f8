package com.pellaro.digitalcatalogue.updated;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The voucher update of an order, opened from the order list with its extras user_id and quoteId.
 */
public class UpdateVoucherActivity extends AppCompatActivity {
}
