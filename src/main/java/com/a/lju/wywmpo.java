/*
 * Holds SDK-wide state in one instance made on first use. Its fields have public or package
 * access, so ValueDealUtil and the tests set them directly, and nothing here ever clears them.
 */
package com.a.lju;

import android.content.Context;

/**
 * Lazily created singleton that holds the shared Context, the parse-once flag that ValueDealUtil
 * reads, and the province segment that dealFs finds.
 */
public class wywmpo {

    private static wywmpo instance;
    public Context paramContext;
    // With htn set, ValueDealUtil.initValue parses only once.
    public boolean htn = false;
    String regin;

    public static wywmpo getInstance() {
        if (instance == null) {
            instance = new wywmpo();
        }
        return instance;
    }

    public void setRegin(String regin) {
        this.regin = regin;
    }
}
