/*
 * 钱包绑定手机号：用户先请求短信验证码，输入后由服务器校验，校验通过再把手机号绑定到钱包。点击 get_auth_code 会在该按钮上新建倒计时，并调用
 * getSmsCode；它先检查号码格式再发请求，请求成功才启动倒计时。点击 ok 会检查已存号码和验证码都不为空，然后调用 checkSmscode；它成功后接着调用
 * modifyPhone，同一个加载框在这两次请求中一直显示。最终成功时，把号码和已绑定标记写入 preference，并关闭页面。
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
 * 钱包绑定手机号
 */
public class MineWalletPhoneActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.phone)
    EditText mPhoneEt;

    @InjectView(R.id.get_auth_code)
    Button mGetAuthCodeBtn;

    @InjectView(R.id.auth_code)
    EditText mAuthCodeEt;

    @InjectView(R.id.ok)
    Button mOKBtn;

    /**
     * 每次点击 get_auth_code 都会新建；只有验证码请求成功才启动；onStop 时取消。
     */
    private MyCountDownTimer downTimer;

    /**
     * 只在 getSmsCode 中从输入框读取，checkSmscode 和 modifyPhone 之后都用这个值，因此绑定的是收到验证码的那个号码。
     */
    private String phone;
    /**
     * 每次点击 ok 时从 mAuthCodeEt 读取。
     */
    private String authCode;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_phone);
        setToolbar(mToolbar);

    }

    @Override
    protected void initListener() {
        mGetAuthCodeBtn.setOnClickListener(this);
        mOKBtn.setOnClickListener(this);
    }

    private void getSmsCode() {
        // 先把文本存入字段，再检查格式，所以即使格式不对，这个值也会保留。
        phone = mPhoneEt.getText().toString();

        if (!StringUtil.isMobile(phone)) {
            showToast(R.string.wrong_phone_format);
            return;
        }
        // 无论哪个回调，都会把这个加载框关掉。
        showLoadingDialog();

        MineAPI.getInstance().getBindWalletPhoneSmsCode(phone, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                LogUtil.i("msg", "getSmsCode1---" + jsonResponse.toString());
                // 服务器接受请求后才开始倒计时，请求失败时不会启动。
                downTimer.start();
                showToast("验证码已发送");
                hideLoadingDialog();

            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                LogUtil.i("msg", "getSmsCode0---" + jsonResponse.toString());
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
                hideLoadingDialog();

            }
        });

    }

    private void checkSmscode() {
        showLoadingDialog();

        MineAPI.getInstance().checkSmscode(phone, authCode, 1, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                // 这里不关闭加载框；等 modifyPhone 的请求结束后再关闭。
                modifyPhone();
                LogUtil.i("msg", "checkSmscode1----" + jsonResponse.toString());

            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                LogUtil.i("msg", "checkSmscode0----" + jsonResponse.toString());
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }

    /**
     * 只由 checkSmscode 的成功回调调用，依赖那里打开的加载框，并负责在两个分支中关闭它。
     */
    private void modifyPhone() {

        MineAPI.getInstance().modifyPhone(phone, authCode, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                LogUtil.i("msg", "modifyPhone1---" + jsonResponse.toString());
                // 按这两个键保存已绑定的号码和已绑定标记，供之后读取 preference 的代码使用。
                preference.putString("mine_wallet_phone",phone);
                preference.putBoolean("mine_wallet_bind_phone",true);
                showToast("绑定手机号操作成功");
                finish();
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                LogUtil.i("msg", "modifyPhone0---" + jsonResponse.toString());
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
                hideLoadingDialog();
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_auth_code:
                // 每次点击都新建一个绑定到该按钮的计时器；getSmsCode 只在请求成功时启动它。
                downTimer = new MyCountDownTimer(mGetAuthCodeBtn);
                getSmsCode();

                break;

            case R.id.ok:
                authCode = mAuthCodeEt.getText().toString();
                // 检查的是 getSmsCode 最后读取的 phone，而不是输入框当前的文字；在点击 get_auth_code 之前它一直为空。
                if (StringUtil.isEmpty(phone)) {
                    showToast("请输入绑定手机号码");
                    return;
                }
                if (StringUtil.isEmpty(authCode)) {
                    showToast("请填写验证码");
                    return;
                }

                checkSmscode();

                break;

            default:

                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 页面进入后台时，取消正在运行的倒计时，并把按钮恢复为可点击、显示原文字，这样回来后可以重新请求验证码。
        if (downTimer != null) {
            downTimer.cancel();
            mGetAuthCodeBtn.setClickable(true);
            mGetAuthCodeBtn.setText("获取验证码");
        }
    }
}
