// Stand-in for facebook-core (it needs support libraries that are not served): app events go nowhere.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    public static void activateApp(Application application) {
    }
}
