package com.pellaro.listner;

import android.view.View;

/**
 * Told a tap or long press on a row of a list.
 */
public interface ClickListener {
    /**
     * position comes from getChildAdapterPosition. It is -1 (NO_POSITION) while the row is being
     * removed.
     */
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
