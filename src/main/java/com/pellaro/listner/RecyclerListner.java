package com.pellaro.listner;

import android.view.View;

/**
 * Told when a view of a list's row is tapped, with the row's position.
 */
public interface RecyclerListner {

    void OnClickItem(View view, int position);
}
