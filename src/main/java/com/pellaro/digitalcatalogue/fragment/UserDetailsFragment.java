package com.pellaro.digitalcatalogue.fragment;

import androidx.fragment.app.Fragment;

/**
 * The buyer's details of an order. Its shipping charges are shared with the screens that create
 * orders.
 */
public class UserDetailsFragment extends Fragment {

    /**
     * This value is static, so it carries from one order to the next until it is set again.
     */
    public static double prodTotalShippingCharges = 0;
}
