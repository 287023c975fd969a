// Ad manager stand-in: shows no native ad.
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class OutNativeProcessor {
    public static void showNativeAd(Activity activity, ViewGroup container, String placement) {
        Log.i("OutAd", placement + ": no native ad");
    }
}
