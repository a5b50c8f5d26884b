/*
 * Base for Robolectric UI tests: each test starts a fresh StubServer and stops it afterwards, and
 * helpers drive the app from its launcher through login. Activities reached through next or open
 * are built with full setup and recorded, so later helpers can pause, resume or destroy them and
 * stopServer can destroy them newest first. Server answers arrive from other threads, so the
 * waiting helpers keep idling the main looper and sleeping until a condition holds or the time
 * limit passes.
 */
package com.bellatro.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.widgets.view.TipsDialog;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * 界面测试的共同部分：每个测试一个新的服务端替身；从启动页登录；等服务端的应答送到主线程
 */
public abstract class AppTest {

    public static final String AGENT = "13800000001";
    public static final String PASSWORD = "123456";

    protected StubServer server;
    /** open() 打开的界面，测试后销毁：标签页的 fragment 是单例，须从上一个测试的 MainActivity 上卸下 */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        // Runs newest first, the reverse of the order open added them, and before the server
        // stops.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    /** 清单里的启动页 */
    protected Activity launch() throws Exception {
        // The intent comes from the manifest, so the test follows whichever activity is declared
        // as launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and accept clicks.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** 在启动页输入账号密码并登录，返回登录后打开的界面 */
    protected Activity login(String mobile) throws Exception {
        Activity launcher = launch();
        ((EditText) launcher.findViewById(R.id.phone)).setText(mobile);
        ((EditText) launcher.findViewById(R.id.password)).setText(PASSWORD);
        launcher.findViewById(R.id.ok).performClick();
        // next polls until the launcher has started something, which gives the login answer time
        // to arrive.
        return next(launcher);
    }

    protected MainActivity loginAgent() throws Exception {
        return (MainActivity) login(AGENT);
    }

    /** from 打开的下一个界面（等到它被打开为止） */
    protected Activity next(final Activity from) throws Exception {
        // A one-element array lets the anonymous Callable hand the intent back, since it can only
        // capture final locals.
        final Intent[] started = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so once found it is kept
                // in started.
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // The new activity is built from the started intent itself, so the extras set by from
        // reach it.
        return open(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]);
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Recording the controller lets pauseAndResume, destroyFinishing and stopServer drive this
        // activity's lifecycle later.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** 让主线程处理已送到的应答，直到 condition 成立（最多 30 秒） */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        // 3000 rounds with a 10 ms sleep make the roughly 30 second limit; each round idles before
        // checking, so a condition already met returns without sleeping.
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** 让请求有时间往返：主线程空转约 sec 秒 */
    protected static void settle(double sec) throws Exception {
        // sec * 50 rounds of 20 ms: settle(1) runs 50 rounds, settle(0.2) runs 10. There is no
        // exit condition, so it always takes the full time.
        for (int i = 0; i < sec * 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** 等到出现这条提示 */
    protected static void awaitToast(final String text) throws Exception {
        try {
            idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } catch (AssertionError e) {
            // On timeout the check is repeated as assertEquals, so the failure shows the expected
            // and the latest toast text instead of a bare timeout.
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    protected void assertServerAnsweredAll() {
        assertTrue("server missed: " + server.missed, server.missed.isEmpty());
    }

    /** 最新的提示框（不是加载框），没有时为 null */
    protected static Dialog tips() {
        Dialog dialog = null;
        // Later entries overwrite earlier ones, so the last showing TipsDialog wins; dialogs of
        // other types are skipped.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof TipsDialog && shown.isShowing()) {
                dialog = shown;
            }
        }
        return dialog;
    }

    /** 点最新提示框的按钮，返回它的内容 */
    protected static String tipsClick(int button) {
        Dialog dialog = tips();
        // Content is read before the click because the click dismisses the dialog. With no tips
        // dialog showing, tips() returns null and this line throws.
        String content = ((TextView) dialog.findViewById(R.id.tips_content)).getText().toString();
        dialog.findViewById(button).performClick();
        return content;
    }

    /** 像从下一个界面返回那样，让界面暂停再回到前台 */
    protected void pauseAndResume(Activity activity) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == activity) {
                // Matched by identity, so an activity not opened through open is never paused
                // here.
                controller.pause().resume();
            }
        }
    }

    /** 像系统那样销毁已 finish 的界面 */
    protected void destroyFinishing() {
        // Walking backwards keeps remove(i) from shifting entries not yet visited.
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (opened.get(i).get().isFinishing()) {
                opened.remove(i).pause().stop().destroy();
            }
        }
    }

    protected static void assertStarted(Activity from, Class<?> cls) {
        // Consumes the intent, so a second call sees the next one started or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }
}
