/*
 * Second step of the wallet password reset: the user enters a new password, which is sent with the
 * SMS code handed over by MineWalletFindPwd1Activity. receiveDataFromPreActivity keeps the intent
 * extras, and checkRequire validates the input before resetWalletPwd sends it. The screen closes
 * on success. Tapping the phone view passes the customer service number to telPhone instead.
 */
package com.bellatro.agent.function.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * Description：钱包忘记密码,输入密码
 */

public class MineWalletFindPwd3Activity extends FrameActivity implements View.OnClickListener {
    /**
     * Extras from the previous screen. resetWalletPwd reads "smsCode" from it, so it must be
     * non-null by the time confirm is tapped.
     */
    private Bundle bundle;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.new_pwd)
    GridPasswordView mPassword;
    @InjectView(R.id.ok)
    Button mOkBtn;
    @InjectView(R.id.phone)
    TextView clientPhone;
    @Override
    protected void receiveDataFromPreActivity() {
        bundle=getIntent().getExtras();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_passwords);
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {
        mOkBtn.setOnClickListener(this);
        clientPhone.setOnClickListener(this);
    }

    /**
     * 必填项校验
     */
    private void checkRequire(){
        // The password is trimmed before the checks. For example, "123456" passes, while "12345"
        // shows the six-digit message.
        String password = mPassword.getPassWord().trim();
        if (CheckUtil.isNull(password)) {
            showToast(R.string.password_is_null);
        }else if(password.length()!=6){
            showToast("请输入6位密码");
        }else{
            resetWalletPwd(password);
        }
    }

    /**
     * 钱包重设密码
     */
    private void resetWalletPwd(String  password){
        // A missing "smsCode" extra yields null here, and that null is still passed to the
        // request.
        String smsCode=bundle.getString("smsCode");
        showLoadingDialog();
        MineAPI.getInstance().resetWalletPwd(smsCode, password, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                finish();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                // On failure only the dialog is hidden: no message appears, and the screen stays
                // open for another try.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ok:
                checkRequire();
                break;
            case R.id.phone:
                telPhone(getString(R.string.customer_service_phone));
        }
    }
}
