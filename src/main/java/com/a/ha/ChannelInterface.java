/*
 * Payment channel contract: query, app and activity setup, indexed purchase, a more call and an
 * exit prompt, plus the lifecycle hooks inherited from BSDKinterface.
 */
package com.a.ha;

import android.app.Activity;
import android.app.Application;

public interface ChannelInterface extends BSDKinterface {

    void doQuery(PayListener takeValueListener);

    void appInit(Application context);

    void activityInit(Activity context);

    void mcpay(int index, float money, String text, PayListener successListener);

    void more();

    void exit(ExitListener exitListener);
}
