/*
 * Contract with an init that takes a Context, plus resume and pause hooks.
 */
package com.a.ha;

import android.content.Context;

public interface UmentSDKInterface {

    void init(Context context);

    void onResume();

    void onPause();
}
