/*
 * Keeps one first-launch flag in the "USER PREFS" shared preferences file, read directly from it
 * and written through a single editor created in the constructor.
 */
package com.gallarel.borderlight.Intro;

import android.content.Context;
import android.content.SharedPreferences;

public class IntroAppPrefs {

    public SharedPreferences appSharedPref;
    int PRIVATE_MODE = 0;
    public SharedPreferences.Editor prefEditor;
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public static final String USER_PREFS = "USER PREFS";

    public IntroAppPrefs(Context ctx) {
        appSharedPref = ctx.getSharedPreferences(USER_PREFS, PRIVATE_MODE);
        prefEditor=appSharedPref.edit();

    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        prefEditor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes the change synchronously before returning.
        prefEditor.commit();
    }

    public boolean isFirstTimeLaunch() {
        // Defaults to true when nothing has been stored yet, so a fresh install counts as a first
        // launch.
        return appSharedPref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }


}
