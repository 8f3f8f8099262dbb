package com.bravavik.app.pujaarinearme.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class Utility {

    /**
     * True on the first call after the app is installed, false on every later one.
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("first_launch", Context.MODE_PRIVATE);
        boolean first = preferences.getBoolean("is_first_launch", true);
        if (first) {
            preferences.edit().putBoolean("is_first_launch", false).commit();
        }
        return first;
    }
}
