/*
 * Lets the user set a wallet password. A six-character entry in a grid input is sent to MineAPI,
 * and on success a local preference flag is stored and the screen closes. The layout is set in
 * initComponent and the cancel and confirm listeners are attached in initListener. Because the
 * listeners use the injected buttons, the views must be bound by then. Cancel simply finishes the
 * screen, while confirm validates the input before any request is made.
 */
package com.bellatro.agent.function.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 设置钱包密码
 */
public class WalletPswDialogActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.new_pwd)
    GridPasswordView gridPasswordView;//密码输入框

    @InjectView(R.id.cancel_btn)
    TextView cancel_btn;//取消
    @InjectView(R.id.ok_btn)
    TextView ok_btn;//确认

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.wallet_psw_dialog);
    }

    @Override
    protected void initListener() {
        cancel_btn.setOnClickListener(this);
        ok_btn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.ok_btn:
                // The trimmed password is checked in order, empty first and then exact length 6.
                // For example, "12345" shows the length toast and no request is sent. Only the
                // length is checked here.
                String mPassword = gridPasswordView.getPassWord().trim();
                if (StringUtil.isEmpty(mPassword)){
                    showToast("密码不能为空");
                }else if (mPassword.length() != 6){
                    showToast("请输入6位数字密码");
                }else {
                    setWalletPwd(mPassword);
                }
                break;
        }
    }

    /**
     * 设置钱包密码
     */
    private void setWalletPwd(String pwd){
        // The loading dialog opened here is hidden in both callbacks, so it never stays up after a
        // reply.
        showLoadingDialog();
        MineAPI.getInstance().setWalletPwd(pwd, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast("钱包密码设置成功");
                // Records locally that a wallet password now exists, under "mine_wallet_password",
                // before the screen closes.
                preference.putBoolean("mine_wallet_password", true);
                finish();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // On failure the screen stays open so the user can correct the input and retry.
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }
}
