package com.pellaro.digitalcatalogue.fragment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The web payment of an order, opened with its extras paymentData and from_order.
 */
public class MakePayment extends AppCompatActivity {
}
