// Ad manager stand-in: shows no reward ad; the reward ends at once.
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.util.Log;

import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

public class OutRewardAdProcessor {
    public static void showRewardAd(Activity activity, String placement, IOutRewardCallback callback) {
        Log.i("OutAd", placement + ": no reward ad");
        callback.onRewardEnd();
    }
}
