// Stand-in for facebook-core (it needs support libraries that are not served): nothing to set up here.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
