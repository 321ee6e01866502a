// Stand-in for Audience Network: the error every load of this stand-in answers, as there is no ad server.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
