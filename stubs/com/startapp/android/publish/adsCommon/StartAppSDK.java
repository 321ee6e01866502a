// Stand-in for the StartApp SDK (not served): no ads to set up, but it starts the OMID screen-state
// tracker that it bundles, as the real SDK does at init.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        com.iab.omid.library.startapp.b.b tracker = com.iab.omid.library.startapp.b.b.a();
        tracker.a(context);
        tracker.b();
    }
}
