/*
 * Helpers shared by the tests, plus one runnable case that prints the visible texts of the launch
 * screen and of each dialog shown.
 */
package com.dalvono.simiplayer;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// The app's start, not a test of the suite: mvn -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("Screen: " + texts(launch().get().getWindow().getDecorView()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }

    /**
     * Takes the activity class from the package manager's launch intent, so the tests start
     * whatever the manifest marks as launcher. setup runs create through resume.
     */
    static <T extends Activity> ActivityController<T> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /**
     * Depth first, it adds each TextView's text with a trailing space, Buttons included. The
     * visibility check at the end drops a hidden view's whole subtree.
     */
    static String texts(View view) {
        String texts = view instanceof TextView ? ((TextView) view).getText() + " " : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return view.getVisibility() == View.VISIBLE ? texts : "";
    }
}
