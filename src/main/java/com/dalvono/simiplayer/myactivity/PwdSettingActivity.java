/*
 * Collects a four-digit code from an on-screen keypad, showing one digit per box through
 * refreshPwd. The code is stored under "hidePwd" as soon as the fourth digit arrives. If
 * "hideIcon" is empty it then opens PwdSuccessActivity; otherwise it starts the
 * "com.test.action.calculate" action in a new task. Back and skip open the gallery without storing
 * anything, and every exit path finishes this screen.
 */
package com.dalvono.simiplayer.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dalvono.simiplayer.R;
import com.dalvono.simiplayer.basic.BaseActivity;
import com.dalvono.simiplayer.databinding.ActivityPwdSettingBinding;
import com.dalvono.simiplayer.utils.SPUtil;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;

public class PwdSettingActivity extends BaseActivity {

    private ActivityPwdSettingBinding mBind;
    /**
     * Digits entered so far, 0 to 4 characters, starting empty on each launch.
     */
    private String pwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBind = ActivityPwdSettingBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());
        initEvent();
        OutIntAdProcessor.showSingleIntAd(this, "PwdSetting");
    }

    private void initEvent() {
        mBind.tv0.setOnClickListener(onClickListener);
        mBind.tv1.setOnClickListener(onClickListener);
        mBind.tv2.setOnClickListener(onClickListener);
        mBind.tv3.setOnClickListener(onClickListener);
        mBind.tv4.setOnClickListener(onClickListener);
        mBind.tv5.setOnClickListener(onClickListener);
        mBind.tv6.setOnClickListener(onClickListener);
        mBind.tv7.setOnClickListener(onClickListener);
        mBind.tv8.setOnClickListener(onClickListener);
        mBind.tv9.setOnClickListener(onClickListener);
        mBind.tvClear.setOnClickListener(onClickListener);
        mBind.tvDel.setOnClickListener(onClickListener);
        mBind.ivBack.setOnClickListener(onClickListener);
        mBind.tvSkipGuide.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_0:
                case R.id.tv_1:
                case R.id.tv_2:
                case R.id.tv_3:
                case R.id.tv_4:
                case R.id.tv_5:
                case R.id.tv_6:
                case R.id.tv_7:
                case R.id.tv_8:
                case R.id.tv_9:
                    // Each digit key carries its digit in its view tag, which must be a String or
                    // this cast throws ClassCastException. Digits pressed after the fourth are
                    // ignored.
                    String number = (String) v.getTag();
                    if (pwd.length() < 4) {
                        pwd += number;
                    }
                    refreshPwd();
                    break;
                case R.id.tv_clear:
                    // Clear empties the code; delete removes the last digit and does nothing when
                    // the code is empty.
                    pwd = "";
                    refreshPwd();
                    break;
                case R.id.tv_del:
                    if (pwd.length() > 0) {
                        pwd = pwd.substring(0, pwd.length() - 1);
                    }
                    refreshPwd();
                    break;
                // Back and skip both leave for the gallery without saving a code.
                case R.id.iv_back:
                case R.id.tv_skip_guide:
                    startActivity(new Intent(PwdSettingActivity.this, SiVideoGalleryActivity.class));
                    finish();
                    break;
            }
        }
    };

    /**
     * Fills one box per entered character and blanks the rest. Example: "37" gives tvPwd1 "3" and
     * tvPwd2 "7", with boxes 3 and 4 empty.
     */
    private void refreshPwd() {
        if (pwd.length() == 0) {
            mBind.tvPwd1.setText("");
            mBind.tvPwd2.setText("");
            mBind.tvPwd3.setText("");
            mBind.tvPwd4.setText("");
        }

        if (pwd.length() == 1) {
            mBind.tvPwd1.setText(pwd);
            mBind.tvPwd2.setText("");
            mBind.tvPwd3.setText("");
            mBind.tvPwd4.setText("");
        }

        if (pwd.length() == 2) {
            mBind.tvPwd1.setText(pwd.substring(0, 1));
            mBind.tvPwd2.setText(pwd.substring(1, 2));
            mBind.tvPwd3.setText("");
            mBind.tvPwd4.setText("");
        }

        if (pwd.length() == 3) {
            mBind.tvPwd1.setText(pwd.substring(0, 1));
            mBind.tvPwd2.setText(pwd.substring(1, 2));
            mBind.tvPwd3.setText(pwd.substring(2, 3));
            mBind.tvPwd4.setText("");
        }

        if (pwd.length() == 4) {
            mBind.tvPwd1.setText(pwd.substring(0, 1));
            mBind.tvPwd2.setText(pwd.substring(1, 2));
            mBind.tvPwd3.setText(pwd.substring(2, 3));
            mBind.tvPwd4.setText(pwd.substring(3, 4));
        }

        // There is no confirmation entry, so the fourth digit saves the code immediately.
        if (pwd.length() == 4) {
            // 密码设置成功后的处理
            SPUtil.set("hidePwd", pwd);
            //判断是否为伪装图标，如果是则跳转到计算器页面
            if (TextUtils.isEmpty(SPUtil.get("hideIcon"))) {
                startActivity(new Intent(this, PwdSuccessActivity.class));
            } else {
                // An implicit intent with this action is sent, carrying jump set to "0".
                // FLAG_ACTIVITY_NEW_TASK starts the target in its own task.
                Intent intent = new Intent("com.test.action.calculate");
                intent.putExtra("jump", "0");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // Runs in both branches, so this screen always leaves the back stack once a code is
            // saved.
            finish();
        }
    }
}
