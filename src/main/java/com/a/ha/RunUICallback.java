/*
 * Callback with a single method that takes no arguments.
 */
package com.a.ha;

public interface RunUICallback {
    void uiCallBack();
}
