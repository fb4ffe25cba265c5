// Stand-in for the Google Mobile Ads SDK, which cannot be had here: only the members that the
// SDK calls, serving no real ads.
package com.google.android.gms.ads;

public class AdRequest {
    /** An ad unit id that is empty fails to load with this code. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {
        /**
         * The device id is dropped; the real Builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
