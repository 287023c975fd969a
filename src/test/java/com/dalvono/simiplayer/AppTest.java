/*
 * Robolectric tests that start the app from its launcher intent and drive it with clicks. Ad calls
 * are seen only through the "OutAd" log lines the stub ad manager writes, counted per placement by
 * ads. Dialogs are found through ShadowDialog and tapped by clickShown. Each test gets a freshly
 * launched MainActivity in launch, which destroy tears down afterwards.
 */
package com.dalvono.simiplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.brivatec.gremorelib.config.AppConfig;
import com.dalvono.simiplayer.myactivity.*;
import com.dalvono.simiplayer.utils.SPUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void launch() throws Exception {
        controller = StartApp.launch();
        main = controller.get();
    }

    @After
    public void destroy() {
        controller.pause().stop().destroy();
    }

    /**
     * Counts only lines ending ": no ad", as the interstitial stub writes them. Native and reward
     * lines end differently and are never counted.
     */
    static long ads(String placement) {
        return ShadowLog.getLogsForTag("OutAd").stream().filter(log -> log.msg.equals(placement + ": no ad")).count();
    }

    /**
     * Taps the view with this id in the first showing dialog that has it. It is true only if a
     * click listener ran, and false if no showing dialog has the id.
     */
    static boolean clickShown(int id) {
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(d -> d.<View>findViewById(id))
                .anyMatch(v -> v != null && v.performClick());
    }

    /**
     * Taps the ids in order, then takes a started intent from the shadow, checks its class and
     * builds that activity from the same intent, so extras carry over. With no ids it takes an
     * activity started earlier.
     */
    static <T extends Activity> T open(Activity activity, Class<T> cls, int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The tab layout's children are TextViews, one per tab in tab order.
     */
    private TextView tab(int position) {
        return (TextView) ((ViewGroup) main.findViewById(R.id.home_tab_layout)).getChildAt(position);
    }

    /**
     * Index 3 of the compound drawables is the bottom icon. The pager's text covers only its
     * displayed page, because texts drops views that are not visible.
     */
    private String iconAndPage(int position) {
        return shadowOf(tab(position).getCompoundDrawables()[3]).getCreatedFromResId() + StartApp.texts(main.findViewById(R.id.view_pager));
    }

    @Test
    public void launcherShowsTitledTabsThatFollowThePager() {
        // texts puts a space after each title.
        assertEquals("首页 本地视频 我的 ", StartApp.texts(main.findViewById(R.id.home_tab_layout)));
        tab(2).performClick();
        // Selecting tab 2 shows its selected icon and the my page, and logs one tab_my ad.
        assertEquals(R.mipmap.my_select + "用户协议 隐私政策 1", iconAndPage(2) + ads("tab_my"));
        assertEquals("privacy_policy.html", open(main, WebViewActivity.class, R.id.tv_privacy_policy).getIntent().getStringExtra("url"));
        tab(0).performClick();
        // Tab 2 is back to its default icon while the pager shows the home page.
        assertEquals(R.mipmap.my_default + "私享视频 本地视频 1", iconAndPage(2) + ads("tab_home"));
    }

    @Test
    public void unlockDialogMessage50AndNewGuide() {
        // Closes a dialog that is showing after launch.
        assertTrue(clickShown(R.id.btn_close));
        main.findViewById(R.id.tv_local_video).performClick();
        // Expected result: pager on page 1, one unLock ad and one tab_local_video ad.
        assertEquals(R.mipmap.local_select + "新手引导 1 1", iconAndPage(1) + ads("unLock") + " " + ads("tab_local_video"));
        // Runs queued main-thread tasks, including delayed posts, before the unlock dialog is
        // looked for.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // The first tap dismisses the dialog, so a second tap finds no showing dialog with that
        // button.
        assertTrue(clickShown(R.id.btn_un_lock) && !clickShown(R.id.btn_un_lock));
        // No ids: picks up the gallery start caused by the unlock tap.
        open(main, SiVideoGalleryActivity.class);
        var guide = open(main, NewGuideActivity.class, R.id.tv_new_guide);
        assertEquals(1, ads("NewGuid"));
        guide.findViewById(R.id.iv_back).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void homeAdOnNewLaunchAfterStopAndExitDialogOnBack() {
        // The final assertion expects two home_page ad logs across launch and this newIntent,
        // restart and newIntent sequence.
        controller.newIntent(new Intent());
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        clickShown(R.id.btn_close);
        // Each back press shows the exit dialog. It is closed the first time and cancelled the
        // second, which gives two exit_dialog logs.
        for (int button : new int[]{R.id.btn_close, R.id.btn_cancel}) {
            main.onBackPressed();
            assertTrue(clickShown(button) && !ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals("2 2", ads("home_page") + " " + ads("exit_dialog"));
    }

    @Test
    public void policyLinksDisagreeAndRememberedAgree() throws Exception {
        clickShown(R.id.tv_user_policy);
        clickShown(R.id.tv_privacy_policy);
        // The privacy page is expected first although the user link was tapped first, so the
        // shadow returns the most recent start first.
        for (String url : new String[]{AppConfig.PRIVACY_URL, AppConfig.USER_URL}) {
            ViewGroup content = open(main, WebViewActivity.class).findViewById(android.R.id.content);
            assertEquals(url, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        }
        // Disagreeing dismisses the dialog, and the app's cancel handler finishes the main screen.
        clickShown(R.id.btn_disagree);
        assertTrue(main.isFinishing());
        // A new launch shows the policy dialog again, because nothing was agreed.
        StartApp.launch().pause().stop().destroy();
        clickShown(R.id.btn_agree);
        StartApp.launch().pause().stop().destroy();
        assertFalse(clickShown(R.id.btn_agree));
    }

    @Test
    public void passwordSkipEntryAndSuccess() {
        var pwd = open(main, PwdSettingActivity.class, R.id.tv_private_video);
        // Digit 1 then skip opens the gallery. The next assertion also shows hidePwd stays empty
        // ("true" + "").
        open(pwd, SiVideoGalleryActivity.class, R.id.tv_1, R.id.tv_skip_guide);
        assertEquals("true", pwd.isFinishing() + SPUtil.get("hidePwd"));
        pwd = open(main, PwdSettingActivity.class, R.id.tv_private_video);
        // Delete on empty, 9, clear, then 1 2 3, delete drops 3, then 4 5: the fourth digit
        // completes "1245" and opens the success screen.
        var success = open(pwd, PwdSuccessActivity.class,
                R.id.tv_del, R.id.tv_9, R.id.tv_clear, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_del, R.id.tv_4, R.id.tv_5);
        // The digit row shows "1 2 4 5 ", and hidePwd now holds "1245".
        assertEquals("1 2 4 5 1245true", StartApp.texts((View) pwd.findViewById(R.id.tv_pwd1).getParent()) + SPUtil.get("hidePwd") + pwd.isFinishing());
        open(success, SiVideoGalleryActivity.class, R.id.btn_enter);
        assertTrue(success.isFinishing());
    }

    @Test
    public void importCopiesPickedVideosAndCancelChangesNothing() throws Exception {
        var gallery = Robolectric.buildActivity(SiVideoGalleryActivity.class).setup().get();
        gallery.findViewById(R.id.btn_import).performClick();
        // Checks the picker intent before any result is delivered.
        Intent picker = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals("video/*true", picker.getType() + picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // A cancelled result with null data must leave the empty list as it is.
        shadowOf(gallery).receiveResult(picker, Activity.RESULT_CANCELED, null);
        Intent data = new Intent();
        // Two clip items, b.mp4 then a.mp4, so the sorted list differs from pick order.
        data.setClipData(ClipData.newRawUri("", video("b.mp4")));
        data.getClipData().addItem(new ClipData.Item(video("a.mp4")));
        shadowOf(gallery).receiveResult(picker, Activity.RESULT_OK, data);
        // Runs any queued work before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a.mp4 b.mp4 ", StartApp.texts(gallery.findViewById(R.id.lv_video)));
    }

    /**
     * Writes a small file named after its own content into the cache dir and returns its file URI.
     */
    Uri video(String name) throws Exception {
        return Uri.fromFile(Files.writeString(new File(main.getCacheDir(), name).toPath(), name).toFile());
    }
}
