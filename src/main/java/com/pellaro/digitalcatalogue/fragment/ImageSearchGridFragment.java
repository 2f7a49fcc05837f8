package com.pellaro.digitalcatalogue.fragment;

import androidx.fragment.app.Fragment;

/**
 * The grid of products found by an image search. Only its selection state is shared here: the
 * product list ends its multi-selection through it as through ProductViewPagerFragment.
 */
public class ImageSearchGridFragment extends Fragment {

    public static boolean MULTILISTMODE = false;
    private static boolean defaultMenuHidden = false;

    /** Hides the grid's own menu while products are selected, and shows it again. */
    public static void hideDefaultMenu(boolean hide) {
        defaultMenuHidden = hide;
    }
}
