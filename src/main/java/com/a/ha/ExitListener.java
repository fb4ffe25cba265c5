/*
 * Result of an exit prompt: the user confirmed or cancelled.
 */
package com.a.ha;

public interface ExitListener {
    void onExit();

    void onCancel();
}
