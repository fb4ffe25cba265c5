// Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members that the
// SDK calls, serving no real ads.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * Keeps only the width; the real SDK also works out a matching height.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
