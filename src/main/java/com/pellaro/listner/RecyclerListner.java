package com.pellaro.listner;

import android.view.View;

/**
 * Hands a tap on a control of a list row to the screen that hosts the list: the view tapped (told
 * apart by its id) and the row's position.
 */
public interface RecyclerListner {
    /**
     * pos is read at tap time. It is -1 while the row is being removed.
     */
    void OnClickItem(View view, int pos);
}
