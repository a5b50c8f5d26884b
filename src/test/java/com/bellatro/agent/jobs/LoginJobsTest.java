/*
 * Robolectric tests for the login paths: password login, the prompt to complete the profile,
 * SMS-code login, losing the session, the exit prompt, and screens releasing location updates and
 * their place in the application's activity list. Each test works through AppTest helpers and the
 * stub server, whose database is edited or read to set up cases and to check what was sent.
 * Restarting the server replaces the shared server field, so later lookups go to the new instance.
 */
package com.bellatro.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.auth.activity.LoginActivity;
import com.bellatro.agent.function.auth.activity.VerificationLoginActivity;
import com.bellatro.agent.function.base.BaseApplication;
import com.bellatro.agent.function.common.activity.GoodsInfoAuditActivity;
import com.fenguo.library.util.Preference;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * 登录的几件事：密码登录、完善资料的提示、验证码登录、会话失效回到登录页
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTest {

    @Test
    public void passwordLoginAdmitsAgentsOnly() throws Exception {
        Activity launcher = launch();
        assertTrue(launcher instanceof LoginActivity);

        // The agent account with a wrong password must produce the wrong-password toast.
        type(launcher, R.id.phone, AGENT);
        type(launcher, R.id.password, "654321");
        launcher.findViewById(R.id.ok).performClick();
        awaitToast("密码错误");

        // 货主账号登录成功，但不是经纪人
        type(launcher, R.id.phone, "13800000002");
        type(launcher, R.id.password, PASSWORD);
        launcher.findViewById(R.id.ok).performClick();
        awaitToast("无效的经纪人账号");
        // The shipper account is refused without any screen being started.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // 资料已认证：不提示完善资料
        assertTrue(login(AGENT) instanceof MainActivity);
        // An agent whose profile is verified gets no prompt dialog after login.
        assertNull(tips());
    }

    /** 资料未认证或认证失败的经纪人登录后先被提示完善资料，确定打开资料审核 */
    @Test
    public void profileToCompleteIsAskedFor() throws Exception {
        // This agent's profile is not complete, so after login tips_left on the prompt opens the
        // profile review screen.
        MainActivity main = (MainActivity) login("13800000003");
        assertEquals("请完善个人资料", tipsClick(R.id.tips_left));
        assertStarted(main, GoodsInfoAuditActivity.class);

        // Customer 1001 is the agent account (see the customerId checked in the SMS test).
        // Changing its stored examine value makes the same prompt appear for it.
        server.db.find("profiles", "customerId", 1001L).addProperty("examine", 3);
        main = loginAgent();
        assertEquals("请完善个人资料", tipsClick(R.id.tips_left));
        assertStarted(main, GoodsInfoAuditActivity.class);
    }

    @Test
    public void smsCodeLogin() throws Exception {
        Activity launcher = launch();
        // The number is only ten digits. It is carried over to the SMS screen, where the code
        // button stays disabled.
        type(launcher, R.id.phone, "1380000000");
        launcher.findViewById(R.id.verification_login).performClick();
        Activity sms = next(launcher);
        assertTrue(sms instanceof VerificationLoginActivity);
        assertEquals("1380000000", ((EditText) sms.findViewById(R.id.phone)).getText().toString());

        // 不足 11 位：按钮不可点，点到也只提示
        assertFalse(sms.findViewById(R.id.get_auth_code).isClickable());
        sms.findViewById(R.id.get_auth_code).performClick();
        awaitToast("手机号码格式不对");
        // No login code may be recorded for the short number.
        assertNull(server.db.lastCode("login", "1380000000"));

        type(sms, R.id.phone, AGENT);
        sms.findViewById(R.id.get_auth_code).performClick();
        awaitToast("请求已发送，请注意查收");
        // The code the stub server generated is read back from its database and typed in below.
        String code = server.db.lastCode("login", AGENT);

        // Pressing OK with an empty code field only shows a toast.
        sms.findViewById(R.id.ok).performClick();
        awaitToast("请输入验证码");

        type(sms, R.id.auth_code, code);
        sms.findViewById(R.id.ok).performClick();
        assertTrue(next(sms) instanceof MainActivity);
        // A successful SMS login stores the agent's customer id.
        assertEquals(1001L, Preference.getInstance().getLong("customerId"));
    }

    @Test
    public void goneSessionClearsDataAndOpensLogin() throws Exception {
        final MainActivity main = loginAgent();
        final Preference pref = Preference.getInstance();
        // The test waits for the full login state before breaking the session, so everything that
        // gets cleared afterwards had really been stored.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return pref.getInt("mine_profile_is_state") == 2;
            }
        });
        // orderShow is set before the session is lost to check that it survives the clearing.
        pref.putBoolean("orderShow", true);

        // 服务端重启，手里的会话失效
        server.stop();
        // The field is reassigned so that later database lookups use the new, empty-session
        // server.
        server = StubServer.start();
        main.findViewById(R.id.ll_good_manage).performClick();
        Activity manage = next(main);
        // The manage screen's request is refused by the new server. That screen finishes and the
        // login screen opens.
        Activity login = next(manage);

        assertTrue(login instanceof LoginActivity);
        assertTrue(manage.isFinishing());
        assertNotEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The customer id and review state are reset, while the account, orderShow and the
        // prefilled phone are kept.
        assertEquals(0L, pref.getLong("customerId"));
        assertEquals(0, pref.getInt("mine_profile_is_state"));
        assertEquals(AGENT, pref.getString("account"));
        assertTrue(pref.getBoolean("orderShow"));
        assertEquals(AGENT, ((EditText) login.findViewById(R.id.phone)).getText().toString());

        // 之前的页面都已关闭：再登录，首页照常显示统计
        assertTrue(main.isFinishing());
        // Activities that are already finishing are destroyed before logging in again, so the new
        // MainActivity is the only home screen loading statistics.
        destroyFinishing();
        type(login, R.id.password, PASSWORD);
        login.findViewById(R.id.ok).performClick();
        final MainActivity again = (MainActivity) next(login);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) again.findViewById(R.id.tv_orderNumber)).length() > 0;
            }
        });
        assertEquals("2", ((TextView) again.findViewById(R.id.tv_orderNumber)).getText().toString());
    }

    /** 主界面按返回键：先问是否退出，松开返回键也不关闭 */
    @Test
    public void backOnMainAsksBeforeLeaving() throws Exception {
        MainActivity main = loginAgent();
        // Both the down and the up event of the back key are sent. Neither closes the screen until
        // the prompt is confirmed with tips_left.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals("是否退出应用？", tipsClick(R.id.tips_left));
        assertTrue(main.isFinishing());
    }

    /** 主界面暂停时不再等定位、回到前台再要；系统销毁（未 finish）的界面离开应用的界面列表 */
    @Test
    public void screensLetGoWhenLeftOrDestroyed() throws Exception {
        MainActivity main = loginAgent();
        ShadowLocationManager location = shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE));
        // MainActivity itself is the registered location listener. It is removed on pause and
        // added again on resume.
        assertTrue(location.getLocationUpdateListeners().contains(main));
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(main);
        assertFalse(location.getLocationUpdateListeners().contains(main));
        instrumentation.callActivityOnResume(main);
        assertTrue(location.getLocationUpdateListeners().contains(main));

        // A separate LoginActivity is recreated. The destroyed instance must leave the
        // application's activity list and the new one must join it.
        ActivityController<LoginActivity> rotated = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity before = rotated.get();
        rotated.recreate();
        List<Activity> screens = ((BaseApplication) main.getApplication()).activityList;
        assertFalse(screens.contains(before));
        assertTrue(screens.contains(rotated.get()));
        // The recreated activity is taken through pause, stop and destroy so it does not stay
        // alive beyond this test.
        rotated.pause().stop().destroy();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
