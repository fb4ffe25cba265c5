/*
 * Callbacks for one ad request: failure, close with a completion flag, click, display and reward.
 */
package com.a.ha;

public interface AdCallback {

    void onFailed(String message);

    void onClose(boolean complete);

    void onClick();

    void onGgShow();

    void onCompleteAward();


}
