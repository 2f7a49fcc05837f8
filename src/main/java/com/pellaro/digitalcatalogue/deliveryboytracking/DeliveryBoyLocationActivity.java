package com.pellaro.digitalcatalogue.deliveryboytracking;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The delivery boy's way to an order, opened with the extras of OrderTrackingActivity.
 */
public class DeliveryBoyLocationActivity extends AppCompatActivity {
}
