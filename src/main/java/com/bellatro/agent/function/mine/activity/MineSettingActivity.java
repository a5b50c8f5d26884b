/*
 * Settings screen with four entries: message settings, password change, about page and logout.
 * initComponent sets the layout and installs the toolbar, and initListener sends clicks on the
 * four views to onClick. Three entries open another screen; logout first asks for confirmation. A
 * confirmed logout calls the server. On success it trims the stored preferences with savaData,
 * opens the login screen and closes this one; on failure it shows the server's status and message
 * and changes nothing.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.bellatro.agent.R;
import com.bellatro.agent.api.AuthAPI;
import com.bellatro.agent.function.auth.activity.LoginActivity;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.widgets.view.TipsDialog;

/**
 * @Description : 设置
 */
public class MineSettingActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.message) TextView mMessage;
    @InjectView(R.id.modify) TextView mModify;
    @InjectView(R.id.aboutUs) TextView mAboutUs;
    @InjectView(R.id.logout) Button mLogout;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        // setToolbar receives mToolbar, a view bound from R.id.toolbar in this layout, so the
        // layout is set first.
        setContentView(R.layout.activity_mine_setting);
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {
        mModify.setOnClickListener(this);
        mLogout.setOnClickListener(this);
        mAboutUs.setOnClickListener(this);
        mMessage.setOnClickListener(this);
    }

    /**
     * The loading dialog is hidden on both outcomes. savaData runs before the login screen is
     * opened, so that screen starts with the trimmed preferences.
     */
    private void logout() {
        showLoadingDialog();
        AuthAPI.getInstance().logout(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                savaData();
                openActivity(LoginActivity.class, null);
                close();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                // A failed logout leaves the preferences untouched, so the user stays signed in
                // here.
                hideLoadingDialog();
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }

    /**
     * Clears the preferences but keeps the account, avatar and the tip flags.
     */
    private void savaData() {
        // Every kept value is read before clearData runs and written back after it. A key that was
        // never set is written back with whatever default the getter returned, so after this it is
        // stored explicitly.
        boolean first = preference.getBoolean("first_in");
        String account = preference.getString("account");
        String avatar = preference.getString("avatar");
        boolean modifyShow = preference.getBoolean("modifyShow");
        boolean orderFailShow = preference.getBoolean("orderFailShow");
        boolean orderShow = preference.getBoolean("orderShow");
        boolean failShow = preference.getBoolean("failShow");
        boolean carShow = preference.getBoolean("carShow");
        boolean goodsShow = preference.getBoolean("goodsShow");
        boolean biddingShow = preference.getBoolean("biddingShow");
        boolean quotShow = preference.getBoolean("quotShow");
        boolean paymentShow = preference.getBoolean("paymentShow");
        boolean loadShow = preference.getBoolean("loadShow");
        boolean goldOrderShow = preference.getBoolean("goldOrderShow");
        boolean goldGoodsShow = preference.getBoolean("goldGoodsShow");
        // Keys not written back below are not restored, including the mine_wallet_* flags and
        // mine_wallet_phone that MineWalletActivity stores.
        preference.clearData();
        preference.putString("account", account);
        preference.putString("avatar", avatar);
        preference.putBoolean("first_in", first);
        preference.putBoolean("modifyShow", modifyShow);
        preference.putBoolean("orderFailShow", orderFailShow);
        preference.putBoolean("orderShow", orderShow);
        preference.putBoolean("failShow", failShow);
        preference.putBoolean("carShow", carShow);
        preference.putBoolean("goodsShow", goodsShow);
        preference.putBoolean("biddingShow", biddingShow);
        preference.putBoolean("quotShow", quotShow);
        preference.putBoolean("paymentShow", paymentShow);
        preference.putBoolean("loadShow", loadShow);
        preference.putBoolean("goldOrderShow", goldOrderShow);
        preference.putBoolean("goldGoodsShow", goldGoodsShow);
    }

    @Override
    public void onClick(View view) {
        // The first three cases open a screen through openActivityNotClose with no bundle. Logout
        // only shows the dialog, and ids not listed do nothing.
        switch (view.getId()){
            case R.id.message:
                openActivityNotClose(MessageSetActivity.class, null);
                break;
            case R.id.modify:
                openActivityNotClose(ModifyLoginPsw.class, null);
                break;
            case R.id.aboutUs:
                openActivityNotClose(MineAboutUsActivity.class, null);
                break;
            case R.id.logout:
                showLogoutDialog();
                break;
        }
    }

    private void showLogoutDialog() {
        // The dialog asks "Log out?" with the labels "否" (no) and "是" (yes). Logout runs from
        // onCancelClick while onOkClick does nothing. Which label fires which callback is decided
        // inside TipsDialog, so change labels and callbacks together.
        TipsDialog.makeDialog(this, "提示", "是否要退出登录？", "否", "是",
                new TipsDialog.onDialogListener() {
                    @Override
                    public void onOkClick() {
                    }

                    @Override
                    public void onCancelClick() {
                        logout();
                    }
                }).show();
    }
}
