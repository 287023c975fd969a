/*
 * Shows a static three-step guide, each step a Chinese sentence with one phrase colored through an
 * HTML font tag. The back icon finishes the screen, and opening it requests the "NewGuid"
 * interstitial.
 */
package com.dalvono.simiplayer.myactivity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.dalvono.simiplayer.basic.BaseActivity;
import com.dalvono.simiplayer.databinding.ActivityNewGuideBinding;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;

public class NewGuideActivity extends BaseActivity {
    private ActivityNewGuideBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = ActivityNewGuideBinding.inflate(LayoutInflater.from(this));
        setContentView(mBind.getRoot());

        mBind.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Html.fromHtml turns the font tag into a color span, so only the quoted phrase shows in
        // #B380F5 and the rest keeps the TextView's own color.
        mBind.tvGuide1.setText(Html.fromHtml("点击<font color='#B380F5'>私享视频</font>，添加要隐藏的视频"));
        mBind.tvGuide2.setText(Html.fromHtml("点击<font color='#B380F5'>导入按钮</font>，调取手机本地相册"));
        mBind.tvGuide3.setText(Html.fromHtml("选择要导入的视频后，点击<font color='#B380F5'>导入按钮</font>"));
        OutIntAdProcessor.showSingleIntAd(this, "NewGuid");
    }

}
