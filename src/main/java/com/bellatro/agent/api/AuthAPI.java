/*
 * Builds request parameter maps for account operations: login, logout, mobile checks, verification
 * codes, registration, password changes and push binding. Each map goes with its endpoint URL and
 * a listener to the inherited doRequest. Callers share one lazily created instance through
 * getInstance, and every method starts a fresh HashMap, so calls hold no mutable state besides the
 * singleton reference. Passwords, and for login the phone number too, pass through
 * AES256Cipher.AES_Encode before entering the map. Results come back only through the listener;
 * bindGetui and pushMessage supply their own, and bindGetui records its outcome in Preference.
 */
package com.bellatro.agent.api;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.LogUtil;
import com.fenguo.library.util.Preference;
import com.bellatro.agent.encrypt.AES256Cipher;

import java.util.HashMap;
import java.util.Map;

public class AuthAPI extends API {

    /**
     * Volatile so a thread reading it outside the lock in getInstance sees either null or a fully
     * constructed instance, which the double-checked locking below relies on.
     */
    private static volatile AuthAPI api;

    public static AuthAPI getInstance() {
        // The unlocked check is the fast path once the instance exists; the second check inside
        // the class lock stops two threads that both saw null from creating two instances.
        if (api == null) {
            synchronized (AuthAPI.class) {
                if (api == null) {
                    api = new AuthAPI();
                }
            }
        }
        return api;
    }

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private AuthAPI() {

    }

    /**
     * LOGIN_URL through BIND_GETUI are protected and HELP_LIST and LOGOUT public, so they can be
     * read outside the methods here; the rest are private and used only below. HELP_LIST already
     * carries a device=2 query string.
     */
    protected final String LOGIN_URL = "http://api.example:8888/front/f/cust/login.act";

    protected final String GET_REGISTER_CODE_URL = "http://api.example:8888/front/f/cust/send_registerMsg.act";

    protected final String REGISTER_URL = "http://api.example:8888/front/cust/register.mvc";

    protected final String BIND_GETUI = "http://api.example:8888/front/pushinfo/updatePushInfo.mvc";

    public final String HELP_LIST = "http://api.example:8888/front/help/helpList.android?device=2";

    public final String LOGOUT = "http://api.example:8888/front/cust/logout.mvc";

    private final String CHECK_MOBILE = "http://api.example:8888/front/cust/checkMobile.mvc";

    private final String SEND_CODE = "http://api.example:8888/front/f/cust/send_loginMsg.act";

    private final String VOICE_CODE = "http://api.example:8888/front/f/cust/send_loginVoice.act";

    private final String REGISTER_VOICE_CODE = "http://api.example:8888/front/f/cust/send_registerVoice.act";

    private final String FORGET_VOICE_CODE = "http://api.example:8888/front/f/cust/send_rePasswordVoice.act";

    private final String CHECK_SMS_CODE = "http://api.example:8888/front/cust/newVersioncheckSmscode.mvc";

    private final String UPDATE_PWD = "http://api.example:8888/front/cust/updatePwd.mvc";

    private final String SEND_FP_SMS = "http://api.example:8888/front/f/cust/send_rePasswordMsg.act";

    private final String FORGET_PWD = "http://api.example:8888/front/cust/forgetPwd.mvc";

    /**
     * 登录
     * @param phone
     * @param pwd
     * @param type
     * @param code
     * @param listener
     */
    public void login(String phone, String pwd, int type, String code,
                                        GsonRequest.GsonListener<JsonResponse> listener) {
        // Phone and password are replaced by their AES256Cipher.AES_Encode results before going
        // into the map; if encoding throws, the trace is printed and the request is still built
        // from the variables' current values.
        try {
            phone = AES256Cipher.AES_Encode(phone);
            pwd = AES256Cipher.AES_Encode(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone); //手机号（联系人手机号）
        params.put("type", String.valueOf(type)); //1：用户名密码登陆，2：手机+验证码登陆
        // type decides which credential joins the map: 1 adds the encoded password, 2 adds the
        // code unchanged, and any other value sends only mobile and type. Example: type 2 with
        // code 1234 gives mobile=encoded phone, type=2, verifyCode=1234, and the encoded password
        // is dropped.
        if (1 == type) {
            params.put("customerPwd", pwd); //密码
        }
        if (2 == type) {
            params.put("verifyCode", code); //手机验证码
        }
        doRequest(LOGIN_URL, params, listener);
    }

    /**
     * 登出
     */
    public void logout(GsonRequest.GsonListener<JsonResponse> listener) {
        // Sends no parameters of its own; the outcome reaches the caller only through the
        // listener.
        Map<String, String> params = new HashMap<String, String>();
        doRequest(LOGOUT, params, listener);
    }

    /**
     * 检查手机号
     * @param phone
     * @param listener
     */
    public void checkMobile(String phone, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // The phone number is sent as given here, unlike in login where it is encoded first.
        params.put("mobile", phone);
        doRequest(CHECK_MOBILE, params, listener);
    }

    /**
     * 发送验证码
     * @param phone
     * @param type
     * @param listener
     */
    public void sendCode(String phone, int type, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        // type picks the endpoint for the same single mobile parameter: 1 SEND_CODE, 2 VOICE_CODE,
        // 3 REGISTER_VOICE_CODE, 4 FORGET_VOICE_CODE. Any other value issues no request, so the
        // listener is never called.
        if (1 == type) {
            doRequest(SEND_CODE, params, listener);
        } else if (2 == type) {
            doRequest(VOICE_CODE, params, listener);
        } else if (3 == type) {
            doRequest(REGISTER_VOICE_CODE, params, listener);
        } else if (4 == type) {
            doRequest(FORGET_VOICE_CODE, params, listener);
        }
    }

    /**
     * 获取注册验证码
     * @param phone
     * @param listener
     */
    public void getRegisterCode(String phone, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        doRequest(GET_REGISTER_CODE_URL, params, listener);
    }

    /**
     * 验证验证码是否正确
     * @param phone
     * @param code
     * @param sourceType
     * @param listener
     */
    public void checkSmsCode(String phone, String code, int sourceType, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        params.put("smsCode", code);
        // sourceType is sent as its decimal string, for example 2 becomes "2"; phone and code go
        // unencoded.
        params.put("sourceType", String.valueOf(sourceType));
        doRequest(CHECK_SMS_CODE, params, listener);
    }

    /**
     * 注册
     * @param phone
     * @param pwd
     * @param registerType
     * @param code
     * @param roleId
     * @param listener
     */
    public void register(String phone, String pwd, int registerType, String code, int roleId, GsonRequest.GsonListener<JsonResponse> listener) {
        try {
            // Only the password is encoded here while the phone goes as given; on an encoding
            // exception the trace is printed and the request continues.
            pwd = AES256Cipher.AES_Encode(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        params.put("customerPwd", pwd);
        params.put("customerType", String.valueOf(registerType));
        params.put("smsCode", code);
        // registeSource is the fixed string "1" on every call, while customerType and
        // customerRoleId come from the arguments as decimal strings.
        params.put("registeSource", "1");
        params.put("customerRoleId", String.valueOf(roleId));
        doRequest(REGISTER_URL, params, listener);
    }

    /**
     * 绑定推送
     * @param cid
     */
    public void bindGetui(String cid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clientId", cid);
        params.put("mobileType", "1");
        // The listener is built here, so callers get no callback; the result is kept only as the
        // bind_getui flag in Preference, true on success and false on failure. mobileType is
        // always "1".
        doRequest(BIND_GETUI, params, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                Preference.getInstance().putBoolean("bind_getui", true);
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                Preference.getInstance().putBoolean("bind_getui", false);
            }
        });
    }

    /**
     * 推送消息
     */
    public void pushMessage(int keyId) {
        // This endpoint is a local string rather than one of the fields above, so editing the
        // field URLs does not change where this request goes.
        String PUSH_MESSAGE = "http://192.168.1.135:8080/front/pushinfo/doPushInfo.mvc";
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyId", String.valueOf(keyId));
        // The outcome is only logged under the msg tag, with 1 marking success and 0 failure;
        // nothing is returned to the caller.
        doRequest(PUSH_MESSAGE, params, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                LogUtil.i("msg", "pushMessage1----" + jsonResponse.toString());
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                LogUtil.i("msg", "pushMessage0----" + jsonResponse.toString());
            }
        });
    }



    /**
     * 修改密码
     * @param oldPwd
     * @param pwd
     * @param pwdAgain
     * @param listener
     */
    public void updatePwd(String oldPwd, String pwd, String pwdAgain, GsonRequest.GsonListener<JsonResponse> listener) {
        // All three passwords are encoded before sending, and no check that pwd equals pwdAgain
        // happens in this method.
        try {
            oldPwd = AES256Cipher.AES_Encode(oldPwd);
            pwd = AES256Cipher.AES_Encode(pwd);
            pwdAgain = AES256Cipher.AES_Encode(pwdAgain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("oldPwd", oldPwd);
        params.put("newPwd1", pwd);
        params.put("newPwd2", pwdAgain);
        doRequest(UPDATE_PWD, params, listener);
    }


    /**
     * 发送短信验证码
     * @param phone
     * @param listener
     */
    public void sendFpSms(String phone, GsonRequest.GsonListener<JsonResponse> listener) {
        Map<String, String> params = new HashMap<String, String>();
        // Posts only the mobile number, unencoded, to the SEND_FP_SMS endpoint.
        params.put("mobile", phone);
        doRequest(SEND_FP_SMS, params, listener);
    }

    /**
     * 忘记密码
     * @param phone
     * @param pwd
     * @param code
     * @param listener
     */
    public void forgetPwd(String phone, String pwd, String code, GsonRequest.GsonListener<JsonResponse> listener) {
        try {
            // The new password is encoded and sent under key pwd, with phone and code unencoded;
            // these key names differ from register (customerPwd, smsCode) and must match this
            // endpoint exactly.
            pwd = AES256Cipher.AES_Encode(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        params.put("pwd", pwd);
        params.put("code", code);
        doRequest(FORGET_PWD, params, listener);
    }
}
