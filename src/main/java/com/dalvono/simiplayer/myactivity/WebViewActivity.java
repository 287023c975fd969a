package com.dalvono.simiplayer.myactivity;

import android.os.Bundle;
import android.webkit.WebView;

import com.dalvono.simiplayer.basic.BaseActivity;
import com.brivatec.gremorelib.config.AppConfig;

public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        webView.loadUrl("user_policy.html".equals(url) ? AppConfig.USER_URL : AppConfig.PRIVACY_URL);
    }
}
