/*
 * Sends money from the wallet to another account identified by a phone number. Only the OK button
 * has a listener; onClick reads the phone, amount and wallet password, checks them in that order,
 * shows a toast for the first failure, and only when all pass calls transfer, which posts the
 * request and closes the screen on success.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 转账：按手机号转给平台上的另一个账号，须输入钱包密码
 */
public class MineWalletTransferActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.phone)
    EditText mPhoneEt;
    @InjectView(R.id.amount)
    EditText mAmountEt;
    @InjectView(R.id.pwd)
    GridPasswordView mPwd;
    @InjectView(R.id.ok)
    Button mOkBtn;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_transfer);
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {
        mOkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = mPhoneEt.getText().toString().trim();
        String amount = mAmountEt.getText().toString().trim();
        String pwd = mPwd.getPassWord().trim();
        // The first failing check decides the message: a bad phone with an empty amount only
        // reports the phone.
        if (!StringUtil.isMobile(phone)) {
            showToast(R.string.wrong_phone_format);
        } else if (StringUtil.toDouble(amount) <= 0) {
            showToast("请输入转账金额");
        } else if (pwd.length() != 6) {
            showToast("请输入6位钱包密码");
        } else {
            transfer(phone, amount, pwd);
        }
    }

    private void transfer(String phone, String amount, String pwd) {
        showLoadingDialog();
        MineAPI.getInstance().transfer(phone, amount, pwd, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                // The server's own message is shown as the success text before the screen closes.
                showToast(response.getMessage());
                finish();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }
}
