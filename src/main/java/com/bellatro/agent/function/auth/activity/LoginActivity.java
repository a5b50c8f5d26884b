/*
 * Password login screen. It checks the phone and password, then logs in through AuthAPI. On
 * success it saves the account and records the user through bellatroUtil; for a broker role, it
 * also fetches the profile and opens MainActivity. The verification link passes the typed phone to
 * VerificationLoginActivity. Requests are asynchronous, so results arrive in the listener
 * callbacks.
 */
package com.bellatro.agent.function.auth.activity;

import android.os.Bundle;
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
import com.bellatro.agent.api.AuthAPI;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.GoodsProfile;
import com.bellatro.agent.bean.Login;
import com.bellatro.agent.enums.ProfileExamine;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 密码登录（启动页）
 */
public class LoginActivity extends FrameActivity implements View.OnClickListener {

    /**
     * These fields are package-private because the injector class in the same package assigns them
     * directly; making them private would break that.
     */
    @InjectView(R.id.toolbar)
    Toolbar mToolBar;
    @InjectView(R.id.phone)
    EditText ed_phone;
    @InjectView(R.id.password)
    EditText ed_password;
    @InjectView(R.id.ok)
    Button btn_ok;
    @InjectView(R.id.verification_login)
    TextView tv_verification_login;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_login);
        // 启动页没有上一页，标题栏不带返回键
        setSupportActionBar(mToolBar);
        // 退出登录时保留的账号
        ed_phone.setText(preference.getString("account"));
    }

    @Override
    protected void initListener() {
        btn_ok.setOnClickListener(this);
        tv_verification_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read and trimmed before the switch, so the verification link also
        // receives the trimmed phone, even when it is empty or short.
        String phone = ed_phone.getText().toString().trim();
        String pwd = ed_password.getText().toString().trim();

        switch (v.getId()) {
            case R.id.ok:
                // Only a minimum length is checked: 10 digits fail, while 11 or more pass on to
                // the password check.
                if (phone.length() < 11) {
                    showToast("手机号码格式不对");
                    return;
                }
                if (StringUtil.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }
                login(phone, pwd);
                break;
            case R.id.verification_login:// 验证码登录
                Bundle bundle = new Bundle();
                bundle.putString("mobile", phone);
                openActivityNotClose(VerificationLoginActivity.class, bundle);
                break;
        }
    }

    /**
     * 登录类型 1：手机号加密码，处理与验证码登录相同
     */
    private void login(final String mobile, final String pwd) {
        showLoadingDialog();
        AuthAPI.getInstance().login(mobile, pwd, 1, "", new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                Login info = response.getData(Login.class);
                // The account saved here is what initComponent puts back into the phone field next
                // time; the password is saved alongside it.
                preference.putString("account", mobile);
                preference.putString("password", pwd);
                // This call runs before the role check, so the user is recorded for every
                // successful login, including one rejected below.
                bellatroUtil.login(info.getCustomerInfo());
                int roleID = info.getCustomerInfo().getCustomerRoleId();
                // 只有 200 到 299 的角色是经纪人
                if (roleID >= 200 && roleID < 300) {
                    // For example, role 250 reaches this line, while 199 or 300 takes the else
                    // branch and stays on this screen.
                    openMain(info.getCustomerInfo().getCustomerId());
                } else {
                    showToast("无效的经纪人账号");
                }
                // openMain only starts a request, so the dialog is hidden before that request's
                // response arrives.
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
     * 资料未认证或认证失败时带 first_in 打开首页，首页提示完善资料
     */
    private void openMain(long customerId) {
        // The profile is fetched only to read examine. If the request fails, MainActivity still
        // opens, but with no extras, so first_in is absent.
        MineAPI.getInstance().getGoodsProfile(customerId, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                int examine = response.getData(GoodsProfile.class).getExamine();
                Bundle bundle = new Bundle();
                // For example, examine 1 or 3 gives true, while 2 or 4 gives false.
                bundle.putBoolean("first_in", examine == ProfileExamine.HaveNot.getKey() || examine == ProfileExamine.Fail.getKey());
                openActivity(MainActivity.class, bundle);
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                openActivity(MainActivity.class, null);
            }
        });
    }
}
