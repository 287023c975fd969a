/*
 * Reads the risk_mode boolean resource through the static App, so App.onCreate must have run
 * first.
 */
package com.dalvono.simiplayer.helper;

import com.dalvono.simiplayer.App;
import com.dalvono.simiplayer.R;

public class InfoHelper {
    public static boolean isRiskMode() {
        return App.app.getResources().getBoolean(R.bool.risk_mode);
    }
}
