/*
 * Wraps the private "USER PREFS" SharedPreferences file and stores one string under the key held
 * in AlterNetInter; the getter returns an empty string when nothing is saved.
 */
package com.gallarel.borderlight.AdsWithAdmobNative;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public String AlterNetInter = "AlterNetInter";


    public AppPrefs(Context context) {
        this.appSharedPref =
                context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }

    public String getAlterNetInter() {
        return appSharedPref.getString(AlterNetInter, "");
    }

    public void setAlterNetInter(String value) {
        // commit writes synchronously on the calling thread.
        prefEditor.putString(AlterNetInter, value).commit();
    }

}
