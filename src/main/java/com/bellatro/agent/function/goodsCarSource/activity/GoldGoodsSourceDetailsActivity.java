/*
 * Shows one goods source as a web page with a bottom bar for calling the shipper and quoting.
 * initData reads the extras, including a quote status, and encrypts the source id and the
 * logged-in customer id; initComponent uses the status to label and show the quote button and
 * loads the page with the encrypted ids. initListener attaches the quote click only for states
 * where quoting is open, and the quote click passes the source and status on to the quotation
 * dialog.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.function.base.FrameActivity;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

/**
 * 进入拍货货源详情
 */
public class GoldGoodsSourceDetailsActivity extends FrameActivity implements View.OnClickListener {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.ivDriverInfo)
    ImageView ivDriverInfo;
    @InjectView(R.id.btnTel)
    RelativeLayout callPhoneBtn;
    @InjectView(R.id.btnQuota)
    RelativeLayout btnQuota;
    @InjectView(R.id.tvQuote)
    TextView tvQuote;
    @InjectView(R.id.detaile_webview)
    WebView webView;
    @InjectView(R.id.Rl_bottom)
    LinearLayout rl_bottom;

    private Bundle bundle = null;
    private long id;
    private String mobile;
    private long consignorId;
    private long quoteId;

    private int status;
    private String detailsUrl = "http://app.example:8888/front/f/tpl/goodsSource_detail.act?";
    /**
     * Set to the running instance in initComponent and not cleared in this class.
     */
    public static GoldGoodsSourceDetailsActivity activity;
    private String goodsSourceId;
    private String custId;
    /**
     * A value of 1 lets an already quoted source be quoted again.
     */
    private int quoteValid;
    private int goodsSourceCall;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing numeric extras default to 0, which matches none of the status or permission
            // values the screen acts on.
            id = bundle.getLong("id", 0);
            consignorId = bundle.getLong("consignorId", 0);
            status = bundle.getInt("status", 0);//2表示 已报价，1表示未报价，3表示不可报价
            quoteId = bundle.getLong("quoteId", 0);
            mobile = bundle.getString("mobile");
            quoteValid = bundle.getInt("quoteValid", 0);
            goodsSourceCall = bundle.getInt("goodsSourceCall", 0);//货源货主是否允许拨打
            try {
                goodsSourceId = AES256Cipher.AES_Encode(String.valueOf(bundle.getLong("id")));
                custId = AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_gold_goods_source_details);
        setToolbar(toolbar);
        activity = this;

        // Example: status 2 with quoteValid 1 shows the edit label; status 2 with quoteValid 0,
        // status 3 or status 0 keeps the waiting label.
        if (status == 1) {
            tvQuote.setText("我要报价");
        } else {
            tvQuote.setText("等待激活");
            if (status == 2) {//1未报价，2已报价 3不可报价
                if (quoteValid == 1) {
                    tvQuote.setText("修改报价");
                }
            }
        }

        // Status 3 hides the whole bottom bar, so neither call nor quote can be tapped.
        rl_bottom.setVisibility(status == 3 ? View.GONE : View.VISIBLE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true); //设置使用够执行JS脚本
        webView.getSettings().setBuiltInZoomControls(true);//设置使支持缩放
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(webViewClient);
        try {
            detailsUrl = detailsUrl + "goodsSourceNo=" + URLEncoder.encode(goodsSourceId, "utf-8");
            // custId is replaced by the query fragment, so from here on it holds the customerId
            // parameter rather than the bare encrypted id.
            custId = "&customerId=" + URLEncoder.encode(custId, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.loadUrl(detailsUrl + custId);//定义进入的网址
    }

    @Override
    protected void initListener() {
        callPhoneBtn.setOnClickListener(this);
        // The listener matches the labels set in initComponent: only the quote and edit-quote
        // states react to taps, so a waiting label never opens the dialog.
        if (status == 1 || (status == 2 && quoteValid == 1)) {
            btnQuota.setOnClickListener(this);
        }
        ivDriverInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btnTel:
                // The shipper's permission is checked before the review status; 0, the default
                // when the extra is missing, always shows the toast.
                if (goodsSourceCall == 1) {
                    if (!getReviewStatus()) {
                        return;
                    }
                    telPhone(mobile);
                } else {
                    showToast("该货主暂不允许拨打电话");
                }
                break;
            case R.id.btnQuota:
                bundle = new Bundle();

                bundle.putLong("id", id);
                bundle.putLong("consignorId", consignorId);
                bundle.putInt("status", status);
                bundle.putInt("detalis", 1);
                // An existing quote id is passed only for status 2 so the dialog can edit it;
                // other taps, which here can only be status 1, log analytics event 16.
                if (status == 2) {
                    bundle.putLong("quoteId", quoteId);
                } else {
                    MobclickAgent.onEvent(this, "16");
                }
                openActivityNotClose(QuotationDialgActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Pages and their links load inside this WebView; only a load error changes behaviour, by
     * stopping further loading.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            webView.stopLoading();
        }
    };
}
