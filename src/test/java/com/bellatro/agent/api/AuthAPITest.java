/*
 * Exercises AuthAPI over Volley against a fresh StubServer per test, running with the plain
 * Application class instead of the app's own. Each call takes an Answer, which records the
 * response and whether it came through the success or the failure callback; await idles the main
 * looper until a response arrives. SMS codes are read back from the server's db by purpose and
 * mobile, so flows that need a code can finish.
 */
package com.bellatro.agent.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bellatro.agent.bean.Login;
import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.http.StateCode;
import com.fenguo.library.http.VolleyUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** AuthAPI 经 Volley 到服务端替身 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthAPITest {

    private static final String AGENT = "13800000001";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        VolleyUtil.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 记下应答，success 表示走的是 onSuccessResponse */
    static class Answer implements GsonRequest.GsonListener<JsonResponse> {
        JsonResponse response;
        /**
         * Stays false on failure, so a test can tell a failed answer from a successful one that
         * also carries a message.
         */
        boolean success;

        public void onSuccessResponse(JsonResponse r) {
            response = r;
            success = true;
        }

        public void onFailResponse(JsonResponse r) {
            response = r;
        }

        Answer await() throws InterruptedException {
            // Up to 500 rounds of about 10 ms, roughly 5 seconds; the loop ends as soon as a
            // response is stored.
            for (int i = 0; i < 500 && response == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull("no answer", response);
            return this;
        }
    }

    @Test
    public void passwordLogin() throws Exception {
        Answer ok = new Answer();
        // Seeded agent with the right password; the ids checked below must match the server's data
        // for that account.
        AuthAPI.getInstance().login(AGENT, "123456", 1, "", ok);
        assertTrue(ok.await().success);
        Login.CustomerInfo info = ok.response.getData(Login.class).getCustomerInfo();
        assertEquals(1001, info.getCustomerId());
        assertEquals(202, info.getCustomerRoleId());

        Answer wrong = new Answer();
        // Same account with another password: the failure callback carries the server's message.
        AuthAPI.getInstance().login(AGENT, "654321", 1, "", wrong);
        assertEquals("密码错误", wrong.await().response.getMessage());
        assertTrue(!wrong.success);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        assertTrue(sendCode().success);
        Answer wrong = new Answer();
        // Password left empty and a wrong code: the message names the code.
        AuthAPI.getInstance().login(AGENT, "", 2, "wrong", wrong);
        assertEquals("验证码错误或已过期", wrong.await().response.getMessage());

        Answer ok = new Answer();
        // The code sent above is read from the server's db under the purpose name login.
        AuthAPI.getInstance().login(AGENT, "", 2, server.db.lastCode("login", AGENT), ok);
        assertTrue(ok.await().success);
    }

    private Answer sendCode() throws InterruptedException {
        Answer sent = new Answer();
        AuthAPI.getInstance().sendCode(AGENT, 1, sent);
        return sent.await();
    }

    /** 注册、找回密码的密码加密送出，服务端解出存下，之后用它能登录 */
    @Test
    public void registerAndForgetPasswordThenLogin() throws Exception {
        String mobile = "13800000009";
        Answer code = new Answer();
        AuthAPI.getInstance().getRegisterCode(mobile, code);
        assertTrue(code.await().success);
        Answer register = new Answer();
        // A mobile not used elsewhere in this class is registered with the code the server stored
        // for it under register.
        AuthAPI.getInstance().register(mobile, "abcdef1", 1, server.db.lastCode("register", mobile), 201, register);
        assertTrue(register.await().success);
        assertLogin(mobile, "abcdef1");

        Answer sms = new Answer();
        AuthAPI.getInstance().sendFpSms(mobile, sms);
        assertTrue(sms.await().success);
        Answer forget = new Answer();
        // The reset uses the code stored under forget; the login check after it proves the new
        // password was stored.
        AuthAPI.getInstance().forgetPwd(mobile, "ghijkl2", server.db.lastCode("forget", mobile), forget);
        assertTrue(forget.await().success);
        assertLogin(mobile, "ghijkl2");
    }

    private static void assertLogin(String mobile, String pwd) throws InterruptedException {
        Answer login = new Answer();
        AuthAPI.getInstance().login(mobile, pwd, 1, "", login);
        // The server's message is the assertion text, so a refused login says why.
        assertTrue(login.await().response.getMessage(), login.success);
    }

    @Test
    public void logoutEndsSession() throws Exception {
        Answer login = new Answer();
        AuthAPI.getInstance().login(AGENT, "123456", 1, "", login);
        assertTrue(login.await().success);
        Answer logout = new Answer();
        AuthAPI.getInstance().logout(logout);
        assertTrue(logout.await().success);

        Answer update = new Answer();
        // After logout this call is answered with the status of StateCode.C5000103 instead of
        // success.
        AuthAPI.getInstance().updatePwd("123456", "654321", "654321", update);
        assertEquals(StateCode.C5000103.getStatus(), update.await().response.getStatus());
    }
}
