package com.pellaro.listner;

import android.view.View;

/**
 * Receives a click on a view of a list row, with the row's position. The caller tells the
 * clicked parts apart by the view's id.
 */
public interface RecyclerListner {
    void OnClickItem(View view, int position);
}
