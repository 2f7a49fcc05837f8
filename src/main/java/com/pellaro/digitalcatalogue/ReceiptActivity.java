package com.pellaro.digitalcatalogue;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The receipts of a customer, opened with its extras customer_id and voucher_type.
 */
public class ReceiptActivity extends AppCompatActivity {
}
