/*
 * Lets the user change the login password and offers a customer-service number. The base
 * FrameActivity hooks set the layout and toolbar, and attach one click listener to the OK button
 * and to the phone text. OK runs checkRequireForAppPwd, which reads the three input fields and
 * calls updatePwd to send the request through AuthAPI only when every check passes. The request
 * callback closes the screen on success or shows the server's status and message on failure, and
 * it hides the loading dialog in both cases.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.CheckUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.AuthAPI;
import com.bellatro.agent.function.base.FrameActivity;

public class ModifyLoginPsw extends FrameActivity implements View.OnClickListener{
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.old_pwd)
    EditText mOldPwdEt;
    @InjectView(R.id.password)
    EditText mPasswordEt;
    @InjectView(R.id.password_cfm)
    EditText mPasswordCfmEt;

    @InjectView(R.id.ok)
    Button mOkBtn;
    @InjectView(R.id.phone_label)
    TextView mPhoneLabel;
    @InjectView(R.id.phone)
    TextView mPhoneTv;

    @Override  /**获取上个Activity传递过来的数据**/
    protected void receiveDataFromPreActivity() {

    }

    @Override  /**初始化数据。这个方法一般包含发送网络请求获取数据的功能**/
    protected void initData() {

    }

    /**
     * The injected fields are views of this layout, so setContentView has to come before any use
     * of them, starting with setToolbar.
     */
    @Override  /**初始化组件。这个方法一般用于加载布局，以及初始化各种空间**/
    protected void initComponent() {
        setContentView(R.layout.activity_modify_login_psw);
        setToolbar(mToolbar);
    }

    @Override /**初始化监听，这个方法用于对一些控件进行事件监听**/
    protected void initListener() {
        // mPhoneLabel gets no listener, so only the phone number text reacts to taps.
        mOkBtn.setOnClickListener(this);
        mPhoneTv.setOnClickListener(this);
    }

    /**
     * Checks run in order and stop at the first failure, so the user sees a single toast: first
     * the old password, then the two new entries, then whether they match, then the 6–18 length
     * rule named in the message. For example, an empty old-password field shows the first toast
     * even when both new entries are blank too, and no request is sent.
     */
    private void checkRequireForAppPwd(){
        String oldPassword = mOldPwdEt.getText().toString();
        String mPassword = mPasswordEt.getText().toString();
        String mPasswordCfm = mPasswordCfmEt.getText().toString();
        if (TextUtils.isEmpty(oldPassword)){
            showToast("请输入旧密码");
        }else if ( CheckUtil.isNull(mPassword,mPasswordCfm)){
            showToast(R.string.password_is_null);
        }else if (!CheckUtil.checkEquels(mPassword,mPasswordCfm)){
            showToast(R.string.modify_pwd_not_equal);
        }else if (!bellatroUtil.checkPassword(mPassword,6,18)){
            showToast("密码长度应在6-18位");
        }else {
            updatePwd(oldPassword,mPassword,mPasswordCfm);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ok:
                checkRequireForAppPwd();
                break;
            // The number comes from the customer_service_phone string resource and is handed to
            // telPhone as is.
            case R.id.phone:
                telPhone(getString(R.string.customer_service_phone));
                break;
        }
    }

    /**
     * Both new-password arguments are forwarded as given, so the server also receives the
     * confirmation entry. The dialog shown here is hidden first in each callback.
     */
    private void updatePwd(String oldPassword, String newPassword1, String newPassword2){
        showLoadingDialog();
        AuthAPI.getInstance().updatePwd(oldPassword, newPassword1, newPassword2, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast("密码修改成功");
                // The screen closes only after a successful change. On failure it stays open with
                // the user's input still in the fields.
                finish();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // The status and message are read from the server response and passed to
                // showRequestToast unchanged.
                showRequestToast(jsonResponse.getStatus(),jsonResponse.getMessage());
            }
        });
    }
}
