/*
 * Shows one gold order's details in a WebView, along with the actions open to it at its current
 * stage. receiveDataFromPreActivity fills orderNo, keyId, flag and the insurance fields from the
 * intent. They come either as loose extras (keyId 6 or 7) or as a GoldOrder parsed from JSON.
 * initComponent then loads the details page using the encrypted order number and customer id,
 * while initViews and initListener pick the visible and clickable actions from keyId, flag and the
 * order's status id. Clicks start MineAPI and OrderAPI requests whose callbacks open follow-on
 * activities, web pages or a recharge flow.
 */
package com.bellatro.agent.function.order.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.JsonUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.api.OrderAPI;
import com.bellatro.agent.bean.GoldApplyPayment;
import com.bellatro.agent.bean.GoldOrderList;
import com.bellatro.agent.bean.LineNumber;
import com.bellatro.agent.bean.WalletInfo;
import com.bellatro.agent.encrypt.AES256Cipher;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.common.guide.GuidePage;
import com.bellatro.agent.function.home.activity.AddTeamDialog;
import com.bellatro.agent.function.home.activity.CarTeamDetailsActivity;
import com.bellatro.agent.function.mine.activity.MineInsuranceDetailActivity;
import com.bellatro.agent.function.mine.business.SwtActivity;
import com.bellatro.agent.function.order.adapter.PopwindowListAdapter;
import com.bellatro.agent.widgets.view.TipsDialog;
import com.td.macaupay.sdk.macaupay.InitMacauPay;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;

public class GoldOrderDetailsActivity extends FrameActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.ivMenu)
    ImageView ivMenu;

    @InjectView(R.id.rlCode)
    RelativeLayout rlCode;

    @InjectView(R.id.tvCode)
    TextView tvCode;

    @InjectView(R.id.ll_order_finish)
    LinearLayout ll_order_finish;

    @InjectView(R.id.rl_commentOnwer)
    RelativeLayout rl_commentOnwer;

    @InjectView(R.id.rlPay)
    RelativeLayout rlPay;

    @InjectView(R.id.tvPay)
    TextView tvPay;

    @InjectView(R.id.tvComment)
    TextView tvComment;

    @InjectView(R.id.detaile_webview)
    WebView webView;

    @InjectView(R.id.ll_Bottom)
    LinearLayout ll_Bottom;

    /**
     * Assigned in initComponent and held in a public static field, so it refers to the most
     * recently created details screen until another one replaces it.
     */
    public static GoldOrderDetailsActivity activity;
    private PopupWindow popupWindow;
    private ListView listView;
    private PopwindowListAdapter adapter;

    /**
     * keyId and flag come from the intent extras and default to 0. buyInsuranceMethod 2 sends
     * "arrange driver" through a wallet balance check first, against insuranceFree (the order's
     * insuranceFee, from the intent extras for keyId 6 or 7).
     */
    private int keyId, flag, buyInsuranceMethod;//buyInsuranceMethod:保险方式
    private double insuranceFree;//保险费

    private GoldOrderList.GoldOrder order;

    /**
     * detailsUrl starts as a relative path ending in "?". initComponent appends the encoded query
     * to it in place, then adds the host and /front prefix when loading.
     */
    private String orderNo, detailsUrl = "/f/tpl/order_detail.act?", ownerUrl = "http://agent.example:8888/front/f/tpl/getInfo.act?";

    private String commentUrl = "http://agent.example:8888/front/evaluateH5/toTplEvaluateGoods.android?";
    private String orderAgreementUrl = "http://agent.example:8888/front/f/tpl/getTplRentalAgreement.act?";

    /**
     * Hold the ready-made query pieces for the details page, "orderNo=..." and "&customerId=...".
     * Each value is AES-encrypted and then URL-encoded.
     */
    private String orderNoDetails, custId;

    @Override
    protected void receiveDataFromPreActivity() {
        // If the extras bundle is missing, keyId and flag stay 0 and order stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag", 0);
            keyId = bundle.getInt("keyId", 0);
            // With keyId 6 or 7 the caller passes orderNo, buyInsuranceMethod and insuranceFee
            // directly, and order stays null.
            if (keyId == 6 || keyId == 7) {
                orderNo = bundle.getString("orderNo");
                buyInsuranceMethod = bundle.getInt("buyInsuranceMethod");
                insuranceFree = bundle.getDouble("insuranceFee");
            } else {
                // Otherwise the whole order arrives as JSON under "orderList". Its insuranceFee,
                // orderNo and insuranceType fill the same three fields, so later code reads them
                // the same way whichever source supplied them.
                order = JsonUtil.fromJson(bundle.getString("orderList"), GoldOrderList.GoldOrder.class);
                insuranceFree = order.getInsuranceFee();
                orderNo = order.getOrderNo();
                buyInsuranceMethod = order.getInsuranceType();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_gold_order_details);
        setToolbar(toolbar);
        activity = this;

        //webview设置
        // 设置WebView是否使用预览模式加载界面。
        webView.getSettings().setLoadWithOverviewMode(true);
        //设置支持javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);

        //设置是否显示缩放按钮，默认false
        webView.getSettings().setBuiltInZoomControls(true);

        // 设置此属性，可任意比例缩放。大视图模式
        webView.getSettings().setSupportZoom(true);

        //设置不显示webview缩放按钮
        webView.getSettings().setDisplayZoomControls(false);

        // This client stops links inside the page from navigating and hands tel: links to the
        // dialer.
        webView.setWebViewClient(webViewClient);
        try {
            // Encrypting and then URL-encoding with UTF-8 escapes any cipher-text characters that
            // cannot appear raw in a query string.
            orderNoDetails = "orderNo=" + URLEncoder.encode(AES256Cipher.AES_Encode(orderNo), "utf-8");
            custId = "&customerId=" + URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId"))), "utf-8");

        } catch (Exception e) {
            // The exception is only printed. Any piece not yet set stays null, and the
            // concatenation below writes the text null in its place.
            e.printStackTrace();
        }
        // Example: with encoded values A and B, detailsUrl becomes
        // "/f/tpl/order_detail.act?orderNo=A&customerId=B", and the host prefix is added in the
        // loadUrl call.
        detailsUrl = detailsUrl + orderNoDetails + custId;
        //加载订单详情页
        webView.loadUrl("http://agent.example:8888/front" + detailsUrl);


        // The guide is shown only for status id 20, the status at which tapping rlCode requests
        // the unload code.
        if (order != null && order.getOrderStatusId() == 20) {
            guidePageStatus();
        }

        initViews();
    }

    private void initViews() {

        // The popup menu reads order fields, so the menu icon is hidden for keyId 6 and 7, where
        // order is null.
        ivMenu.setVisibility(keyId == 6 || keyId == 7 ? View.GONE : View.VISIBLE);

        // keyId 6 hides the action row. keyId 7 keeps rlCode visible with the arrange-driver
        // label, regardless of flag.
        if (keyId == 6) {
            rlCode.setVisibility(View.GONE);
        } else if (keyId == 7) {
            tvCode.setText("安排司机");
        } else {
            // For other entries flag chooses the layout: 1 shows rlCode, 2 shows the finish row,
            // and 3 hides the bottom bar. For example, flag 2 hides rlCode and shows
            // ll_order_finish. The status id then sets the labels.
            rlCode.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
            ll_order_finish.setVisibility(flag == 2 ? View.VISIBLE : View.GONE);
            ll_Bottom.setVisibility(flag == 3 ? View.GONE : View.VISIBLE);
            if (order.getOrderStatusId() == 10) {
                tvCode.setText("安排司机");
            } else if (order.getOrderStatusId() == 20) {
                tvCode.setText("请输入验证码完成卸货");
            } else if (order.getOrderStatusId() == 30) {
                tvComment.setText("评价货主");
                tvPay.setText("申请结款");
            } else if (order.getOrderStatusId() == 40) {
                tvPay.setText("已申请结款");
            } else if (order.getOrderStatusId() == 50) {
                tvPay.setText("已结款");
            } else {
                // A status id outside 10, 20, 30, 40 and 50 hides both action rows, whatever flag
                // asked for.
                ll_order_finish.setVisibility(View.GONE);
                rlCode.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
        // rlCode and rl_commentOnwer always get the listener. rlPay gets it only at status 30, so
        // taps on the pay row at status 40 or 50 do nothing.
        rlCode.setOnClickListener(this);
        ivMenu.setOnClickListener(this);
        rl_commentOnwer.setOnClickListener(this);
        if (order != null && order.getOrderStatusId() == 30) {
            rlPay.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMenu:
                popWindow();
                break;
            case R.id.rlCode:
                // With keyId 7 there is no order object, so this path uses only orderNo,
                // buyInsuranceMethod and insuranceFree from the extras.
                if (keyId == 7) {
                    // Insurance method 2 first checks the wallet against insuranceFree through
                    // getMyWallet. Any other method opens AddTeamDialog directly, with the same
                    // bundle getMyWallet builds on success.
                    if (buyInsuranceMethod == 2) {
                        getMyWallet();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("arrangeDriver", 1);
                        bundle.putString("orderNo", orderNo);
                        bundle.putInt("detalis", 1);
                        bundle.putInt("keyId", keyId);
                        bundle.putInt("insuranceType", buyInsuranceMethod);
                        openActivityNotClose(AddTeamDialog.class, bundle);
                    }
                } else {

                    // Status 10 opens the driver assignment dialog and status 20 requests an
                    // unload code. Other statuses do nothing on this row.
                    if (order.getOrderStatusId() == 10) { //安排司机
                        //友盟统计
                        MobclickAgent.onEvent(GoldOrderDetailsActivity.this, "18");
                        Bundle bundle = new Bundle();
                        bundle.putInt("arrangeDriver", 1);
                        bundle.putString("orderNo", orderNo);
                        bundle.putInt("detalis", 1);
                        bundle.putInt("keyId", keyId);
                        bundle.putInt("insuranceType", buyInsuranceMethod);
                        openActivityNotClose(AddTeamDialog.class, bundle);
                    } else if (order.getOrderStatusId() == 20) {//未卸货
                        getSendUnloadCode();

                    }
                }
                break;
            case R.id.rl_commentOnwer://评价货主
                //友盟统计
                MobclickAgent.onEvent(GoldOrderDetailsActivity.this, "20");
                // If encryption throws, the bare commentUrl with no query is opened.
                String url = commentUrl;
                try {
                    String orderNum = "orderIdStr=" + URLEncoder.encode(AES256Cipher.AES_Encode(orderNo), "utf-8");
                    // This local custId hides the field of the same name. It sends the id under
                    // the key custId, not customerId as the details page does.
                    String custId = "&custId=" + URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(preference.getLong("customerId"))), "utf-8");
                    url = commentUrl + orderNum + custId;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FenguoUtil.openWebViewActivity(this, "评价", url, "");
                break;
            case R.id.rlPay://申请结款
                if (order.getOrderStatusId() == 30) {
                    //友盟统计
                    MobclickAgent.onEvent(GoldOrderDetailsActivity.this, "19");
                    getReqApplyPayment();
                }
                break;
        }
    }

    private void popWindow() {
        // The view is inflated with a null parent, so the size comes from the PopupWindow
        // constructor below.
        View v = LayoutInflater.from(this).inflate(R.layout.popwindow_list, null);
        // The adapter is built from the order's status, insurance type and insurance id.
        // onItemClick maps positions 0 to 3 to fixed actions, so the adapter's row order and those
        // positions must agree.
        adapter = new PopwindowListAdapter(this, order.getOrderStatusId(), order.getInsuranceType(), order.getInsuranceId());
        listView = (ListView) v.findViewById(R.id.pop_topbtn_List);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The width is a fixed 440 pixels, and the height wraps the list. The last argument makes
        // the popup focusable.
        popupWindow = new PopupWindow(v, 440, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background set together with setOutsideTouchable lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.popwindow_bg));
        popupWindow.setClippingEnabled(false);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchored below ivMenu and shifted 300 pixels left of its left edge.
        popupWindow.showAsDropDown(ivMenu, -300, 0);
    }

    private void showPayHint(final double walletBalance) {
        String content = "安排司机系统会自动购买该票货源保险,您的余额少于" + bellatroUtil.subZeroAndDot(insuranceFree) + "元请先充值";
        TipsDialog.makeDialog(this, "提示", content, "取消", "去充值", new TipsDialog.onDialogListener() {
            @Override
            public void onOkClick() {

            }

            // Only this callback acts; onOkClick does nothing. It starts a recharge for the
            // shortfall, truncating both amounts to whole units before subtracting. Example: fee
            // 50.8 and balance 20.5 give 50 - 20 = 30, sent as "30".
            @Override
            public void onCancelClick() {
                //跳转到支付界面
                getSerialNumber(String.valueOf((int) insuranceFree - (int) walletBalance));
            }
        }).show();

    }

    //充值获取流水号
    private void getSerialNumber(String money) {

        // The loading dialog is shown only when the base class's showDialog flag is set, but both
        // callbacks hide it either way.
        if (showDialog)
            showLoadingDialog();

        MineAPI.getInstance().getSerialNumber(money, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                LineNumber lineNumber = jsonResponse.getData(LineNumber.class);
                // A non-empty ORDERID lets the recharge go ahead. The payment SDK's server URL is
                // set from the returned URL plus "/RMobPay/" before SwtActivity starts.
                if (!CheckUtil.isNull(lineNumber.getORDERID())) {
                    InitMacauPay.setServerUrl(lineNumber.getURL() + "/RMobPay/");
                    SwtActivity.next(GoldOrderDetailsActivity.this, lineNumber);
                } else {
                    showToast("订单号获取失败");
                }
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                showToast(String.valueOf(jsonResponse.getMessage()));
                hideLoadingDialog();
            }
        });
    }

    //获取账户金额
    private void getMyWallet() {
        if (showDialog)
            showLoadingDialog();
        MineAPI.getInstance().getMyWallet(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                WalletInfo walletInfo = jsonResponse.getData(WalletInfo.class);
                // A success response without wallet data only hides the loading dialog.
                if (walletInfo != null) {
                    double walletBalance = walletInfo.getBalance();
                    // A fee strictly above the balance prompts a recharge, while an equal balance
                    // proceeds. Example: fee 30 and balance 30 open AddTeamDialog.
                    if (insuranceFree > walletBalance) {
                        // 余额不足提示充值
                        showPayHint(walletBalance);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("arrangeDriver", 1);
                        bundle.putString("orderNo", orderNo);
                        bundle.putInt("detalis", 1);
                        bundle.putInt("keyId", keyId);
                        bundle.putInt("insuranceType", buyInsuranceMethod);
                        openActivityNotClose(AddTeamDialog.class, bundle);
                    }
                }
                hideLoadingDialog();

            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(String.valueOf(jsonResponse.getMessage()));

            }
        });
    }

    //申请结款
    private void getReqApplyPayment() {
        // Unlike the wallet and recharge requests, this call and getSendUnloadCode always show the
        // loading dialog.
        showLoadingDialog();
        OrderAPI.getInstance().getReqApplyPayment(orderNo, new GsonRequest.GsonListener<JsonResponse>() {

            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                GoldApplyPayment applyPayment = jsonResponse.getData(GoldApplyPayment.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putInt("detalis", 1);
                // The settlement data is passed on as JSON under "applyPayment" for
                // GoldApplyPaymentDialog to read.
                bundle.putString("applyPayment", JsonUtil.toJson(applyPayment));
                openActivityNotClose(GoldApplyPaymentDialog.class, bundle);
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // Failures pass both status and message to showRequestToast instead of a plain
                // toast.
                showRequestToast(String.valueOf(jsonResponse.getStatus()), String.valueOf(jsonResponse.getMessage()));
            }
        });
    }

    //发送卸货验证码
    private void getSendUnloadCode() {
        showLoadingDialog();
        OrderAPI.getInstance().getSendUnloadCode(orderNo, new GsonRequest.GsonListener<JsonResponse>() {

            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                // The loading phone is read from order. The only caller reaches this after reading
                // order's status as 20, so order is set here.
                bundle.putString("mobile", order.getLoadingPhone());
                openActivityNotClose(UnLoadCodeDialogActivity.class, bundle);
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showRequestToast(String.valueOf(jsonResponse.getStatus()), String.valueOf(jsonResponse.getMessage()));
            }
        });
    }

    //弹出菜单
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the popup's rows: 0 is the agreement page, 1 the owner details page, 2
        // driver details and 3 insurance details. Any other position only dismisses the popup.
        switch (position) {
            case 0://打开合同
                String orderNumber = "";
                try {
                    orderNumber = "orderNo=" + URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(orderNo)), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If encryption fails, orderNumber stays empty and the agreement URL is opened
                // with no query.
                FenguoUtil.openWebViewActivity(this, "示例公司与金牌经纪人委托租车协议", orderAgreementUrl + orderNumber, "");
                break;
            case 1://查看货主资料
                String ownerInfoUrl = ownerUrl;
                try {
                    // The consignor id is encrypted and sent as customerId. If that throws, the
                    // bare ownerUrl with no query is opened.
                    ownerInfoUrl = ownerUrl + "customerId=" + URLEncoder.encode(AES256Cipher.AES_Encode(String.valueOf(order.getConsignorId())), "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FenguoUtil.openWebViewActivity(this, "货主资料", ownerInfoUrl, "");
                break;
            case 2://查看司机资料
                // A driver id of 0 or less has no driver screen to show, so a toast appears
                // instead.
                if (order.getDriverId() > 0) {//车队
                    Bundle bundle = new Bundle();
                    bundle.putLong("driverId", order.getDriverId());
                    openActivityNotClose(CarTeamDetailsActivity.class, bundle);
                } else
                    showToast("暂无司机资料");
                break;
            case 3://查看保险详情
                Bundle bundle = new Bundle();
                bundle.putInt("id", order.getInsuranceId());
                openActivityNotClose(MineInsuranceDetailActivity.class, bundle);
                break;
        }
        // Runs for every position, so the popup always closes after a row is tapped.
        popupWindow.dismiss();
    }

    /**
     * Shows the unload-code guide over rlCode only while the "loadShow" preference is false. The
     * preference is set true right after the guide is created, so later calls skip it.
     */
    public void guidePageStatus() {
        if (!preference.getBoolean("loadShow")) {
            // Posting to rlCode runs the guide after the pending layout pass, so rlCode has its
            // size and position when the guide is built.
            rlCode.post(new Runnable() {
                @Override
                public void run() {
                    new GuidePage(GoldOrderDetailsActivity.this, new int[][]{{0, 0}}, new View[]{rlCode}, R.drawable.guide_load_code);
                    preference.putBoolean("loadShow", true);
                }
            });
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("agent", "url--->" + url);
            // Returning true for every URL stops the WebView from following any link. Only URLs
            // containing tel: do anything: they open the dialer with that number, which needs no
            // call permission.
            if (!StringUtil.isEmpty(url) && url.contains("tel:")) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(dialIntent);

            }
            return true;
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
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //加载失败时停止加载
            webView.stopLoading();
        }

    };


}
