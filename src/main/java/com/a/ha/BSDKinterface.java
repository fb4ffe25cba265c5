/*
 * Hooks for the host Activity's lifecycle, new intents and activity results, which a channel or ad
 * module receives.
 */
package com.a.ha;

import android.content.Intent;

public interface BSDKinterface {
    void onDestroy() ;

    void onStart() ;

    void onResume() ;

    void onPause() ;

    void onStop() ;

    void onRestart();


    void onNewIntentInvoked(Intent intent);

    /**
     * 处理来自Activity的结果
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
