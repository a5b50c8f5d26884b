/*
 * Changes the wallet password. onClick reads and checks both password grids, then modifyWalletPwd
 * sends the old and new passwords to the server and finishes the screen once the change succeeds.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 修改钱包密码：原密码和新密码
 */
public class MineWalletModifyPasswordsActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.old_pwd)
    GridPasswordView mOldPwd;
    @InjectView(R.id.new_pwd)
    GridPasswordView mNewPwd;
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
        setContentView(R.layout.activity_mine_wallet_modify_passwords);
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {
        mOkBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String oldPwd = mOldPwd.getPassWord().trim();
        String newPwd = mNewPwd.getPassWord().trim();
        // The rules are checked in order, so the emptiness toast wins over the length one. After
        // that, each password must be exactly six characters long, whatever they are; for example,
        // old 123456 with new 12345 is rejected.
        if (CheckUtil.isNull(oldPwd, newPwd)) {
            showToast(R.string.password_is_null);
        } else if (oldPwd.length() != 6 || newPwd.length() != 6) {
            showToast("请输入6位数字密码");
        } else {
            modifyWalletPwd(oldPwd, newPwd);
        }
    }

    private void modifyWalletPwd(String oldPwd, String newPwd) {
        showLoadingDialog();
        MineAPI.getInstance().modifyWalletPwd(oldPwd, newPwd, new GsonRequest.GsonListener<JsonResponse>() {
            // The screen closes only on success. A failure shows the server's status and message
            // and leaves both grids as entered, so the user can retry.
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                showToast("钱包密码修改成功");
                finish();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }
}
