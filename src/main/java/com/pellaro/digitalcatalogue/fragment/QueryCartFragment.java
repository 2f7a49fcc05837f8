package com.pellaro.digitalcatalogue.fragment;

import androidx.fragment.app.Fragment;

import com.pellaro.dclist.CartItem;

import java.util.ArrayList;

/**
 * The quote cart. Its lines are shared with the rest of the app.
 */
public class QueryCartFragment extends Fragment {

    /**
     * This list is static and mutable: every screen reads and changes the same lines for as long
     * as the process lives.
     */
    public static ArrayList<CartItem> itemData = new ArrayList<>();
}
