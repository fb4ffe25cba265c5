/*
 * Payment outcome callback; each of the three cases carries an int value.
 */
package com.a.ha;

public interface PayListener {

    void onSuccess(int value);

    void onFalse(int value);

    void onCancel(int value);
}
