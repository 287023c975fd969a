// Ad manager stand-in: shows no interstitial ad, logs the placement and ends at once.
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.util.Log;

import com.brivatec.gremorelib.IShowListener;

public class OutIntAdProcessor {
    public static void showTwoIntAd(Activity activity, String placement) {
        showSingleIntAd(activity, placement, null);
    }

    public static void showTwoIntAd(Activity activity, String placement, IShowListener listener) {
        showSingleIntAd(activity, placement, listener);
    }

    public static void showSingleIntAd(Activity activity, String placement) {
        showSingleIntAd(activity, placement, null);
    }

    public static void showSingleIntAd(Activity activity, String placement, IShowListener listener) {
        Log.i("OutAd", placement + ": no ad");
        if (listener != null) {
            listener.onEndNextStep(false);
        }
    }
}
