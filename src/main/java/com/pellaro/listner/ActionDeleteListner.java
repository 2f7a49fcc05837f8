package com.pellaro.listner;

/**
 * Told when the user confirms a delete (or cancel) in a confirm dialog.
 */
public interface ActionDeleteListner {
    /**
     * No argument, so the listener must already know which item is meant.
     */
    void onClickDelete();
}
