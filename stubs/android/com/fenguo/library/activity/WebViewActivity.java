// Stand-in for the in-house com.fenguo.library (not served by any registry): its web page screen.
package com.fenguo.library.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellatro.agent.R;
import com.fenguo.library.activity.base.BaseActivity;

/**
 * 标题栏显示 TITLE，页面打开 URL；页内链接仍在这里打开，返回键先在网页里后退。
 */
public class WebViewActivity extends BaseActivity {

    public static final String TITLE = "title";
    public static final String URL = "url";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_activity_webview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.library_toolbar);
        toolbar.setTitle(getIntent().getStringExtra(TITLE));
        setToolbar(toolbar);
        webView = (WebView) findViewById(R.id.library_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
