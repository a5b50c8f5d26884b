/*
 * First step of resetting the wallet password by SMS. The screen shows the wallet phone from
 * preference, or the account if none is stored. Tapping get-code starts a countdown on the button
 * and sends the forget-password request. Tapping confirm checks the typed code against the
 * displayed number. On success the code is passed to MineWalletFindPwd3Activity under "smsCode",
 * where the new password is set. onStop cancels any started countdown and restores the button.
 */
package com.bellatro.agent.function.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.LogUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.MyCountDownTimer;

/**
 * Description：钱包忘记密码,输入验证码
 */

public class MineWalletFindPwd1Activity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.phone)
    TextView mPhoneTv;
    @InjectView(R.id.get_auth_code)
    Button mGetAuthCode;
    @InjectView(R.id.code)
    EditText mCodeEt;
    @InjectView(R.id.ok)
    Button mOkBtn;

    /**
     * Created on each get-code tap, so it is null only if no code was requested. onStop relies on
     * that to know whether a countdown exists.
     */
    private MyCountDownTimer downTimer;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_find_pwd1);
        setToolbar(mToolbar);
        // The number shown here is later read back as the mobile for the code check. The fallback
        // to "account" therefore decides which number is verified.
        if (!StringUtil.isEmpty(preference.getString("mine_wallet_phone"))) {
            mPhoneTv.setText(preference.getString("mine_wallet_phone"));
        } else {
            mPhoneTv.setText(preference.getString("account"));
        }
    }

    @Override
    protected void initListener() {
        mGetAuthCode.setOnClickListener(this);
        mOkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_code:
                // The countdown begins at once, independent of whether the request that follows
                // succeeds.
                downTimer = new MyCountDownTimer(mGetAuthCode);
                downTimer.start();
                forgetWalletPwd();
                break;
            case R.id.ok:
                String code = mCodeEt.getText().toString();
                // An empty code is rejected locally, so no loading dialog or request is started.
                if (StringUtil.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                checkSmscode(code);
                break;
        }
    }

    /**
     * 钱包忘记密码请求
     */
    private void forgetWalletPwd() {
        showLoadingDialog();
        // The request carries no phone number from this screen.
        MineAPI.getInstance().forgetWalletPwd(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                // Success is only logged. The user continues by typing the received code and
                // tapping confirm.
                hideLoadingDialog();
                LogUtil.i("msg", "forgetWalletPwd1-----" + response.toString());
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                hideLoadingDialog();
                LogUtil.i("msg", "forgetWalletPwd0-----" + response.toString());
                // Failures show the server's status and message as a toast.
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }

    /**
     * 短信验证码校验
     */
    private void checkSmscode(final String smsCode) {
        showLoadingDialog();
        // Trimmed so spaces around the displayed number are not sent with the code.
        String mobile = mPhoneTv.getText().toString().trim();
        MineAPI.getInstance().checkSmscode(mobile, smsCode, 3, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                // Only the code travels to the next screen. Its reset request sends this code
                // together with the new password.
                Bundle bundle=new Bundle();
                bundle.putString("smsCode",smsCode);
                openActivity(MineWalletFindPwd3Activity.class,bundle);

            }

            @Override
            public void onFailResponse(JsonResponse response) {
                hideLoadingDialog();
                LogUtil.i("msg","checkSmscode0----"+response.toString());
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // downTimer is null if no code was ever requested. After cancelling, the button is made
        // clickable and relabelled, so the user can request a new code on return.
        if (downTimer != null) {
            downTimer.cancel();
            mGetAuthCode.setClickable(true);
            mGetAuthCode.setText("获取短信验证码");
        }
    }
}
