package com.pellaro.digitalcatalogue.deliveryboytracking;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The tracking of an order, opened with its extras order_reference, seller_latitude, seller_longitude, latitude, longitude and status.
 */
public class OrderTrackingActivity extends AppCompatActivity {
}
