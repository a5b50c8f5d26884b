package com.bellatro.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.auth.activity.LoginActivity;
import com.bellatro.agent.function.auth.activity.VerificationLoginActivity;
import com.fenguo.library.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * 登录的几件事：密码登录、验证码登录、会话失效回到登录页
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTest {

    @Test
    public void passwordLoginAdmitsAgentsOnly() throws Exception {
        Activity launcher = launch();
        assertTrue(launcher instanceof LoginActivity);

        type(launcher, R.id.phone, AGENT);
        type(launcher, R.id.password, "654321");
        launcher.findViewById(R.id.ok).performClick();
        awaitToast("密码错误");

        // 货主账号登录成功，但不是经纪人
        type(launcher, R.id.phone, "13800000002");
        type(launcher, R.id.password, PASSWORD);
        launcher.findViewById(R.id.ok).performClick();
        awaitToast("无效的经纪人账号");
        assertNull(shadowOf(launcher).getNextStartedActivity());

        assertTrue(login(AGENT) instanceof MainActivity);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        Activity launcher = launch();
        type(launcher, R.id.phone, "1380000000");
        launcher.findViewById(R.id.verification_login).performClick();
        Activity sms = next(launcher);
        assertTrue(sms instanceof VerificationLoginActivity);
        assertEquals("1380000000", ((EditText) sms.findViewById(R.id.phone)).getText().toString());

        // 不足 11 位：按钮不可点，点到也只提示
        assertFalse(sms.findViewById(R.id.get_auth_code).isClickable());
        sms.findViewById(R.id.get_auth_code).performClick();
        awaitToast("手机号码格式不对");
        assertNull(server.db.lastCode("login", "1380000000"));

        type(sms, R.id.phone, AGENT);
        sms.findViewById(R.id.get_auth_code).performClick();
        awaitToast("请求已发送，请注意查收");
        String code = server.db.lastCode("login", AGENT);

        sms.findViewById(R.id.ok).performClick();
        awaitToast("请输入验证码");

        type(sms, R.id.auth_code, code);
        sms.findViewById(R.id.ok).performClick();
        assertTrue(next(sms) instanceof MainActivity);
        assertEquals(1001L, Preference.getInstance().getLong("customerId"));
    }

    @Test
    public void goneSessionClearsDataAndOpensLogin() throws Exception {
        final MainActivity main = loginAgent();
        final Preference pref = Preference.getInstance();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return pref.getInt("mine_profile_is_state") == 2;
            }
        });
        pref.putBoolean("orderShow", true);

        // 服务端重启，手里的会话失效
        server.stop();
        server = StubServer.start();
        main.findViewById(R.id.ll_good_manage).performClick();
        Activity manage = next(main);
        Activity login = next(manage);

        assertTrue(login instanceof LoginActivity);
        assertTrue(manage.isFinishing());
        assertNotEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0L, pref.getLong("customerId"));
        assertEquals(0, pref.getInt("mine_profile_is_state"));
        assertEquals(AGENT, pref.getString("account"));
        assertTrue(pref.getBoolean("orderShow"));
        assertEquals(AGENT, ((EditText) login.findViewById(R.id.phone)).getText().toString());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
