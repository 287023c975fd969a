package com.dalvono.simiplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvono.simiplayer.App;

public class SPUtil {
    private static SharedPreferences preferences() {
        return App.app.getSharedPreferences("simiplayer", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return preferences().getString(key, "");
    }

    public static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
