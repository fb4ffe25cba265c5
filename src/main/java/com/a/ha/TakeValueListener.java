/*
 * Callback that receives one string value.
 */
package com.a.ha;

public interface TakeValueListener {
    public void doCallBack(String value);
}
