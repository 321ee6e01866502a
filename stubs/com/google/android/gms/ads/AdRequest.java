// Stand-in for Google Mobile Ads (not served): a request carries nothing to a server that isn't there.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code that every load of this stand-in answers: no ad to show. */
    static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
