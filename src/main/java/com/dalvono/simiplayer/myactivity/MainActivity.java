/*
 * Hosts a three-tab home screen whose tab bar and ViewPager2 stay in step through the shared
 * mCurrentPage field. Every real page change goes through changeTab, which requests an
 * interstitial named after the new tab. On creation the activity registers with EventBus and shows
 * the "home_page" interstitial pair; when that step ends, it offers the unlock dialog and then
 * runs the privacy step, whose cancel callback finishes the activity. The unlock dialog appears
 * only in risk mode, and after a rewarded ad it opens SiVideoGalleryActivity. isFromInit is set at
 * the end of onCreate and cleared in onStop, and it decides whether onNewIntent shows the
 * interstitial again.
 */
package com.dalvono.simiplayer.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dalvono.simiplayer.R;
import com.dalvono.simiplayer.adapter.MainPageAdapter;
import com.dalvono.simiplayer.basic.BaseActivity;
import com.dalvono.simiplayer.basic.BaseBindingDialog;
import com.dalvono.simiplayer.basic.TabEntity;
import com.dalvono.simiplayer.databinding.ActivityMainBinding;
import com.dalvono.simiplayer.databinding.DialogExitBinding;
import com.dalvono.simiplayer.databinding.DialogUnLockBinding;
import com.dalvono.simiplayer.entity.BusEvent;
import com.dalvono.simiplayer.helper.InfoHelper;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.base.BasePolicyBindingDialog;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;
import com.brivatec.gremorelib.oututils.ThreadUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding mBind;
    /**
     * Index of the shown tab, 0 to 2. Both the tab listener and the page listener compare against
     * it, so when one widget echoes a change made by the other, changeTab does not run twice.
     */
    private int mCurrentPage = 0;
    private MainPageAdapter mainPageAdapter;
    /**
     * True from the end of onCreate until the first onStop. While it is true, onNewIntent skips
     * its interstitial because onCreate has already requested one.
     */
    private boolean isFromInit = false;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The icon arrays are indexed by tab position, so each needs at least as many entries as
     * R.array.tabNames has titles, or the loop in onCreate throws ArrayIndexOutOfBoundsException.
     */
    private int[] mIconSelectIds = {R.mipmap.home_select, R.mipmap.local_select, R.mipmap.my_select};
    private int[] mIconUnselectIds = {R.mipmap.home_default, R.mipmap.local_default, R.mipmap.my_default};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StepProcessor calls follow the lifecycle: stepInitHome here, stepStopHome in onStop,
        // stepDestroyHome in onDestroy and stepHomeBack on every back press.
        StepProcessor.stepInitHome();
        mBind = ActivityMainBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());

        // Unregistered in onDestroy, so onReceiveBusEvent receives events only while this activity
        // exists.
        EventBus.getDefault().register(this);

        String[] titles = getResources().getStringArray(R.array.tabNames);
        // Tab order follows the string array order, and each title takes the selected and
        // unselected icons at the same index.
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mainPageAdapter = new MainPageAdapter(this);
        mBind.viewPager.setAdapter(mainPageAdapter);
        mBind.homeTabLayout.setTabData(mTabEntities);
        mBind.homeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: tapping tab 2 while on tab 0 sets mCurrentPage to 2 and moves the
                // pager. The pager's onPageSelected(2) then sees no change and returns, so
                // changeTab runs once.
                if (position != mCurrentPage) {
                    mCurrentPage = position;
                    mBind.viewPager.setCurrentItem(position);
                    changeTab();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mBind.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swipes arrive here. The tab bar is moved and changeTab runs only when the page
                // differs from mCurrentPage.
                if (position != mCurrentPage) {
                    mCurrentPage = position;
                    mBind.homeTabLayout.setCurrentTab(position);
                    changeTab();
                }
            }
        });
        isFromInit = true;
        // haveAd is ignored. Once the home interstitial step ends, the unlock dialog is offered
        // first and the privacy step runs after it.
        OutIntAdProcessor.showTwoIntAd(this, "home_page", new IShowListener() {
            @Override
            public void onEndNextStep(boolean haveAd) {
                showUnLockDialog();
                StepProcessor.stepHomePrivacyAfterAd(MainActivity.this, new IPolicyDialogCallback() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onClickUserPolicy() {
                        Intent intent = new Intent();
                        // Both policy links reuse WebViewActivity and pass only the page file name
                        // under the "url" extra.
                        intent.putExtra("url", "user_policy.html");
                        intent.setClass(MainActivity.this, WebViewActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onClickPrivacyPolicy() {
                        Intent intent = new Intent();
                        intent.putExtra("url", "privacy_policy.html");
                        intent.setClass(MainActivity.this, WebViewActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }
    private void changeTab(){
        // The placement comes from mCurrentPage: 1 gives "tab_local_video", 2 gives "tab_my" and
        // any other value gives "tab_home".
        OutIntAdProcessor.showSingleIntAd(this, mCurrentPage==1?"tab_local_video":mCurrentPage==2?"tab_my":"tab_home", new IShowListener() {
            @Override
            public void onEndNextStep(boolean haveAd) {
                // mCurrentPage is read when the ad step ends, not when the tab was picked, so if
                // the user has left tab 1 by then no unlock dialog appears. The 500 ms delay
                // applies only to tab 1.
                if(mCurrentPage==1){
                    ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showUnLockDialog();
                        }
                    },500);
                }
            }
        });
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After the screen has been stopped at least once, a new intent requests the interstitial
        // pair again; right after onCreate it does not.
        if (!isFromInit) {
            OutIntAdProcessor.showTwoIntAd(this, "home_page");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isFromInit = false;
        StepProcessor.stepStopHome();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StepProcessor.stepDestroyHome();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBusEvent(BusEvent event) {
        // Message id 50 moves the pager to tab 1. The page callback then updates the tab bar and
        // runs changeTab if tab 1 was not already shown. Other ids are ignored.
        if (event.msgId == 50) {
            mBind.viewPager.setCurrentItem(1);
        }
    }
    /**
     * super is not called, so back never closes this screen by default; it opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        // The back step runs before the dialog on every back press, including presses made while a
        // previous exit dialog was dismissed.
        StepProcessor.stepHomeBack(this);
        showExitTipsDialog();
    }

    private void showExitTipsDialog() {
        BasePolicyBindingDialog<DialogExitBinding> exitDialog = new BasePolicyBindingDialog<DialogExitBinding>(this) {
            @Override
            public DialogExitBinding getViewBinding() {
                return DialogExitBinding.inflate(getLayoutInflater());
            }

            @Override
            public void initData() {
                // Close and Cancel behave the same: each dismisses the dialog and requests the
                // "exit_dialog" interstitial.
                dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        OutIntAdProcessor.showSingleIntAd(MainActivity.this, "exit_dialog");
                    }
                });
                dialogBinding.btnExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        finish();
                        // Ends the whole process, not just this screen, right after finish is
                        // requested.
                        System.exit(0);
                    }
                });
                dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        OutIntAdProcessor.showSingleIntAd(MainActivity.this, "exit_dialog");
                    }
                });
                // The native ad is placed into the dialog's adContainer during initData, so it
                // loads as the dialog is built.
                OutNativeProcessor.showNativeAd(MainActivity.this, dialogBinding.adContainer, "exit_dialog");
            }
        };
        // Touches outside the dialog do not dismiss it, so the buttons are the touch path for
        // leaving it.
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.getWindow().setGravity(Gravity.CENTER);
        exitDialog.show();
    }

    private void showUnLockDialog() {
        // Outside risk mode no dialog is built at all, which covers both callers: the home step
        // and tab 1 in changeTab.
        if(!InfoHelper.isRiskMode()){
            return;
        }
        BaseBindingDialog<DialogUnLockBinding> unLockDialog = new BaseBindingDialog<DialogUnLockBinding>(this) {
            @Override
            public DialogUnLockBinding getViewBinding() {
                return DialogUnLockBinding.inflate(getLayoutInflater());
            }

            @Override
            public void initData() {
                dialogBinding.btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close requests the "unLock" interstitial before dismissing.
                        OutIntAdProcessor.showSingleIntAd(MainActivity.this, "unLock");
                        dismiss();
                    }
                });
                dialogBinding.btnUnLock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open while the reward ad runs. Only onRewardEnd
                        // dismisses it and opens the gallery, so if that callback never fires the
                        // dialog remains.
                        OutRewardAdProcessor.showRewardAd(MainActivity.this, "unLock", new IOutRewardCallback() {
                            @Override
                            public void onRewardEnd() {
                                dismiss();
                                startActivity(new Intent(MainActivity.this, SiVideoGalleryActivity.class));
                            }
                        });
                    }
                });
            }
        };
        unLockDialog.setCanceledOnTouchOutside(false);
        unLockDialog.show();
    }
}
