/*
 * Activity for logging in with a phone number and a verification code sent by text or by voice.
 * initData reads an optional prefilled mobile, and initListener relies on it to fill the phone
 * box. A text watcher calls getGray after each edit to enable and colour the two buttons.
 * Requesting a code starts a countdown and calls sendCode with codeMethod 1 or 2. Confirming calls
 * login, which opens the main screen only for role IDs from 200 to 299, and onStop cancels any
 * running countdown and restores its label.
 */
package com.bellatro.agent.function.auth.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.FenguoUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.AuthAPI;
import com.bellatro.agent.bean.Login;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.DownTimerCode;
import com.bellatro.agent.utils.MyCountDownTimer;

/**
 * 验证码登录
 */
public class VerificationLoginActivity extends FrameActivity implements View.OnClickListener {

    @InjectView(R.id.toolbar)
    Toolbar mToolBar;
    @InjectView(R.id.phone)
    EditText ed_phone;

    @InjectView(R.id.get_auth_code)
    Button btn_get_auth_code;

    @InjectView(R.id.auth_code)
    EditText ed_auth_code;

    @InjectView(R.id.ok)
    Button btn_ok;

    /**
     * Stays null when the intent has no extras, and then initListener skips the prefill.
     */
    private String mobile = null;
    /**
     * Set to 1 by the get-code button and to 2 by the unreceived link; getLoginCode reads it, so
     * it must be set before that call.
     */
    private int codeMethod;
    private Bundle bundle;
    private MyCountDownTimer downTimer;
    private DownTimerCode downTimerCode;
    @InjectView(R.id.pwd_login)
    TextView tv_pwd_login;
    @InjectView(R.id.unrecived_verification)
    TextView tv_unrecived;
    @InjectView(R.id.ll_unrecived)
    LinearLayout ll_unrecived;
    @InjectView(R.id.login_rlTel)
    RelativeLayout rlTel;
    @InjectView(R.id.login_rlQuestion)
    RelativeLayout rlQuestion;
    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("mobile");
        }
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_verification_login);
        setToolbar(mToolBar);
    }

    @Override
    protected void initListener() {
        ed_phone.setOnClickListener(this);
        btn_get_auth_code.setOnClickListener(this);
        ed_auth_code.setOnClickListener(this);
        btn_ok.setOnClickListener(this);

        tv_pwd_login.setOnClickListener(this);
        tv_unrecived.setOnClickListener(this);
        rlTel.setOnClickListener(this);
        rlQuestion.setOnClickListener(this);
        ed_auth_code.addTextChangedListener(changeListener);
        ed_phone.addTextChangedListener(changeListener);
        // Both buttons start unclickable and stay so until getGray finds valid input.
        btn_ok.setClickable(false);
        btn_get_auth_code.setClickable(false);

        // setText also fires the text watcher, so getGray runs there too; the explicit call gives
        // the same result.
        if (!StringUtil.isEmpty(mobile)) {
            ed_phone.setText(mobile);
            getGray();
        }

    }

    /**
     * Only afterTextChanged acts, re-running getGray after every edit of either the phone or the
     * code field.
     */
    private TextWatcher changeListener = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            getGray();
        }
    };

    /**
     * Works on trimmed text. The get-code button is live only at exactly 11 characters; "
     * 13800000000 " trims to 11 and turns orange. OK only needs both fields non-empty and does not
     * check length, so a 10-digit phone with a code enables OK but not get-code.
     */
    private void getGray() {
        String authPhone = ed_phone.getText().toString().trim();
        String authCode = ed_auth_code.getText().toString().trim();

        if (authPhone.length() == 11) {
            btn_get_auth_code.setClickable(true);
            btn_get_auth_code.setBackgroundResource(R.drawable.bg_login_orange_btn);
        } else {
            btn_get_auth_code.setClickable(false);
            btn_get_auth_code.setBackgroundResource(R.drawable.shape_with_corner_gray_bg);
        }

        if (!StringUtil.isEmpty(authPhone) && !StringUtil.isEmpty(authCode)) {
            btn_ok.setClickable(true);
            btn_ok.setBackgroundResource(R.drawable.bg_search_btn);
        } else {
            btn_ok.setClickable(false);
            btn_ok.setBackgroundResource(R.drawable.shape_with_corner_gray_bg);
        }
    }

    @Override
    public void onClick(View v) {
        String phone = ed_phone.getText().toString().trim();// 获得输入的手机号
        String authCode = ed_auth_code.getText().toString().trim(); // 获得输入的验证码
        String code = ed_auth_code.getText().toString().trim();

        switch (v.getId()) {
            case R.id.get_auth_code: // 获得验证码
                codeMethod = 1;
                // Shorter numbers are rejected before any timer starts; the exact-11 rule comes
                // from getGray making the button clickable.
                if (phone.length() < 11) {
                    showToast("手机号码格式不对");
                    return;
                }
                // A new timer replaces the previous reference on every click. It starts before the
                // request is sent, so it runs whether or not sendCode succeeds.
                downTimer = new MyCountDownTimer(btn_get_auth_code, ll_unrecived);
                downTimer.start();
                getLoginCode();
                break;
            case R.id.ok:
                if (StringUtil.isEmpty(authCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // code and authCode hold the same trimmed text, so the empty check above also
                // covers what is sent.
                login(phone, code);
                break;
            case R.id.login_rlTel:
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            case R.id.login_rlQuestion:
                FenguoUtil.openWebViewActivity(this, "查看帮助", "http://help.example:8888" + "/front/help/helpList.android?device=2" + "&category=1" + "&userType=0", "");
                break;
            case R.id.pwd_login:// 密码登录
                openActivityNotClose(LoginActivity.class, null);
                break;
            case R.id.unrecived_verification:
                codeMethod = 2;
                // The empty test matches the length test, since an empty string has length 0,
                // which is below 11.
                if (StringUtil.isEmpty(phone) || phone.length() < 11) {
                    showToast("请正确填写手机号码");
                    return;
                }
                // Same pattern as the text-code path, but the countdown runs on the voice link
                // tv_unrecived.
                downTimerCode = new DownTimerCode(tv_unrecived);
                downTimerCode.start();
                getLoginCode();
                break;
        }
    }

    /**
     * Calls AuthAPI login with the phone, an empty string, the value 2 and the code. On success it
     * parses Login, saves the phone and code in preference under "account" and "password", and
     * passes the customer info to the login helper. It then checks the role. The loading dialog is
     * hidden in both callbacks.
     */
    private void login(final String mobile, final String verifyCode) {
        showLoadingDialog();
        AuthAPI.getInstance().login(mobile, "", 2, verifyCode, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {

                Login info = response.getData(Login.class);
                preference.putString("account", mobile);
                preference.putString("password", verifyCode);
                bellatroUtil.login(info.getCustomerInfo());
                int roleID = info.getCustomerInfo().getCustomerRoleId();
                // A role ID of 250 opens MainActivity. A role ID of 300 or 199 only shows the
                // invalid-account toast; the customer info was already passed to the login helper
                // above.
                if (roleID >= 200 && roleID < 300) {
                    openActivity(MainActivity.class, null);
                }else{
                    showToast("无效的经纪人账号");
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                hideLoadingDialog();
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }

    /**
     * 获得登录验证码
     */
    private void getLoginCode() {
        // Reads the phone from the field again instead of taking a parameter, and sends it with
        // the current codeMethod.
        showLoadingDialog();
        final String phone = ed_phone.getText().toString().trim();
        AuthAPI.getInstance().sendCode(phone, codeMethod, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast("请求已发送，请注意查收");
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
                hideLoadingDialog();
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // 当该activity不显示到屏幕上时
        if (downTimer != null) {
            downTimer.cancel();
            btn_get_auth_code.setClickable(true);
            btn_get_auth_code.setText("获取验证码");
        }
        if (downTimerCode != null) {
            downTimerCode.cancel();
            tv_unrecived.setClickable(true);
            tv_unrecived.setText("语音验证码");
        }
    }

}
