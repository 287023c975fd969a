/*
 * Shows one of two policy pages in a WebView that is the whole content. A url extra equal to
 * "user_policy.html" loads AppConfig.USER_URL; any other value, including none, loads PRIVACY_URL.
 */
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
        boolean user = "user_policy.html".equals(getIntent().getStringExtra("url"));
        webView.loadUrl(user ? AppConfig.USER_URL : AppConfig.PRIVACY_URL);
    }
}
