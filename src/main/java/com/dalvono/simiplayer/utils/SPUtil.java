/*
 * Reads and writes strings in the private preferences file "simiplayer" through the static App. A
 * missing key reads as an empty string, and apply commits in memory at once.
 */
package com.dalvono.simiplayer.utils;

import android.content.Context;

import com.dalvono.simiplayer.App;

public class SPUtil {
    public static String get(String key) {
        return App.app.getSharedPreferences("simiplayer", Context.MODE_PRIVATE).getString(key, "");
    }

    public static void set(String key, String value) {
        App.app.getSharedPreferences("simiplayer", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
