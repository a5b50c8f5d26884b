/*
 * Runs the first step of changing the wallet phone number: it shows the current wallet phone, has
 * an SMS code sent to it, and checks the entered code before opening MineWalletPhoneActivity. The
 * phone must be read in initData before initComponent puts it on screen, and the same value is
 * used for both server calls. The countdown timer is shared between the send-code callback, which
 * creates and starts it, and onStop, which cancels it and restores the button.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.MyCountDownTimer;

/**
 * 更换钱包手机号，第一步：短信验证原手机号，通过后去绑定新手机号（MineWalletPhoneActivity）
 */
public class MineWalletModifyPhone1Activity extends FrameActivity implements View.OnClickListener {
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
     * Null until a code has been sent successfully; onStop uses the null check to tell whether a
     * countdown may still be running.
     */
    private MyCountDownTimer downTimer;
    private String phone;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        // Reads the wallet phone stored under "mine_wallet_phone"; it is both displayed and sent
        // with the code request and the code check.
        phone = preference.getString("mine_wallet_phone");
    }

    @Override
    protected void initComponent() {
        // 与找回钱包密码的第一步同一布局
        setContentView(R.layout.activity_mine_wallet_find_pwd1);
        mToolbar.setTitle("更换手机号");
        setToolbar(mToolbar);
        mPhoneTv.setText(phone);
    }

    @Override
    protected void initListener() {
        mGetAuthCode.setOnClickListener(this);
        // Only these two views have listeners, so onClick only sees their ids.
        mOkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_code:
                getSmsCode();
                break;
            case R.id.ok:
                // The code is trimmed first, so input made only of spaces counts as empty and no
                // request is sent.
                String code = mCodeEt.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                checkSmscode(code);
                break;
        }
    }

    private void getSmsCode() {
        showLoadingDialog();
        // The countdown only starts after the server accepts the request, so a failed send leaves
        // the button usable for another try.
        MineAPI.getInstance().getBindWalletPhoneSmsCode(phone, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                // A new timer is made on each success and bound to the button it counts down on.
                downTimer = new MyCountDownTimer(mGetAuthCode);
                downTimer.start();
                showToast("验证码已发送");
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }

    /**
     * 校验原手机号的验证码（type 2）
     */
    private void checkSmscode(String code) {
        showLoadingDialog();
        MineAPI.getInstance().checkSmscode(phone, code, 2, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                // Nothing is handed to the next step; the phone and code stay on this screen.
                openActivity(MineWalletPhoneActivity.class, null);
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling stops the countdown midway, so the button is reset by hand to clickable with
        // its first label; a new code can then be asked for on return.
        if (downTimer != null) {
            downTimer.cancel();
            mGetAuthCode.setClickable(true);
            mGetAuthCode.setText("获取验证码");
        }
    }
}
