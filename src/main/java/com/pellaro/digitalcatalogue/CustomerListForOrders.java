package com.pellaro.digitalcatalogue;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The customers whose orders a user may list. selCustKey is the chosen customer's user id (0 for
 * none): the order list then shows that customer's orders.
 */
public class CustomerListForOrders extends AppCompatActivity {

    public static int selCustKey = 0;
}
