package com.pellaro.listner;

/**
 * Told the text a server action answered ("" when it failed).
 */
public interface ActionResult {
    /**
     * A successful but empty answer looks the same as a failure.
     */
    void onResult(String result);
}
