package com.pellaro.listner;

import android.view.View;

/**
 * Hands a tap on a list row to the screen that hosts the list: the view tapped, the action it
 * stands for and the row's position.
 */
public interface RecyclerTypeListener {
    /**
     * Coming from OrderHistoryAdapter, action is one of TabFragment's action constants.
     */
    void OnClickItem(View view, String action, int position);
}
