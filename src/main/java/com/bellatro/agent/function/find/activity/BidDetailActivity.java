/*
 * Shows one bid's detail page in a WebView and offers sharing and signing up for it. The
 * tendersId, typeId and status extras are read first and decide the page URL and whether the share
 * and sign buttons show. The same bundle, with an id added, goes to the share or sign-up screen,
 * and the sign-up result decides whether the sign button stays active.
 */
package com.bellatro.agent.function.find.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.share.YMShareActivity;

public class BidDetailActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.ivShare)
    ImageView Share;
    @InjectView(R.id.btnSign)
    TextView btnSign;
    @InjectView(R.id.detail_web_view)
    WebView webView;
    private String detailUrl = "http://tenders.example:8888/front/tenders/tendersDetail.act?";
    /**
     * Replaced by the intent extras on arrival and then reused for outgoing requests, so those
     * also carry tendersId and status.
     */
    Bundle bundle = new Bundle();
    private String custId;
    private int tendersId, typeId;
    private String status;

    @Override
    protected void receiveDataFromPreActivity() {
        bundle = getIntent().getExtras();
        tendersId = bundle.getInt("tendersId");
        // BidActivity does not supply typeId, and Bundle.getInt returns 0 for a missing key, so
        // from there only status can hide the buttons.
        typeId = bundle.getInt("typeId");
        status = bundle.getString("status");

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        if (typeId == 1 || status.equals("已过期")) {
            btnSign.setVisibility(View.GONE);
            Share.setVisibility(View.GONE);
            }else{
            btnSign.setVisibility(View.VISIBLE);
            Share.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_bid_info_detail);
        setToolbar(mToolbar);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(webViewClient);
        try {
        // The base URL ends in a question mark, so tendersId 42 gives the query tendersId=42, and
        // the load below adds &custId=... to it. If anything in this block throws, custId stays
        // null and is written as the text null.
        detailUrl += "tendersId=" + tendersId;
        custId = String.valueOf(preference.getLong("customerId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.loadUrl(detailUrl + "&custId=" + custId);
    }

    @Override
    protected void initListener() {
        btnSign.setOnClickListener(this);
        Share.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        bundle.putInt("id", tendersId);
        switch (view.getId()) {
            case R.id.ivShare:
                // Shares detailUrl, which carries tendersId but not the custId that is added only
                // to the loaded page.
                bundle.putString("shareUrl", detailUrl);
                bundle.putInt("type", 3);
                openActivityNotClose(YMShareActivity.class, bundle);
                break;
            case R.id.btnSign:
                BidDetailActivity.this.startForResult(bundle, 0, SignUpActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 matches the startForResult call in onClick. RESULT_OK greys out and
        // disables the button, results 1 and 2 restore it, and any other code leaves it as it is.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                btnSign.setBackgroundResource(R.drawable.shape_with_corner_gray_bg);
                btnSign.setClickable(false);
            } else if (resultCode == 1 || resultCode == 2) {
        btnSign.setBackgroundResource(R.drawable.bg_search_btn);
        btnSign.setClickable(true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built at field initialization, so it already exists when initComponent hands it to the web
     * view.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            webView.stopLoading();
        }
    };
}
