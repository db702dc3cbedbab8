/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which cannot be had here: no ad ever fills. */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
