/*
 * Robolectric tests for the "mine" tab: its header and entries, the profile screen, message
 * settings and the version check, changing the login password, logout, sharing, and a driver
 * detail screen whose request fails. mineTab logs in, waits until the cached name is stored and
 * the MineFragment view exists, and most tests start from there. setting then opens the settings
 * screen from that fragment. Server state is checked or changed through the stub database to drive
 * each case. awaitText repeats its assertion after a wait that fails, so the failure shows the
 * expected and the actual text.
 */
package com.bellatro.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.auth.activity.LoginActivity;
import com.bellatro.agent.function.common.activity.GoodsProfileActivity;
import com.bellatro.agent.function.home.activity.CarTeamDetailsActivity;
import com.bellatro.agent.function.mine.MineFragment;
import com.bellatro.agent.function.mine.activity.MessageSetActivity;
import com.bellatro.agent.function.mine.activity.MineSettingActivity;
import com.bellatro.agent.function.mine.activity.MineWalletActivity;
import com.bellatro.agent.function.mine.activity.MineWalletCodeActivity;
import com.bellatro.agent.function.mine.activity.MineWalletRechargeActivity;
import com.bellatro.agent.function.mine.activity.MyInfomationActivity;
import com.bellatro.agent.function.share.YMShareActivity;
import com.fenguo.library.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * “我的”标签的几件事：头部与入口、我的资料、设置（消息、关于、改登录密码、退出）、分享
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends AppTest {

    @Test
    public void mineTabShowsCachedProfileAndOpensEntries() throws Exception {
        MainActivity main = mineTab();
        View mine = MineFragment.getInstance().getView();
        assertEquals("张伟", ((TextView) mine.findViewById(R.id.name)).getText().toString());
        assertEquals("已认证", ((TextView) mine.findViewById(R.id.state)).getText().toString());
        // The rating is compared with a tolerance of 0.01 because RatingBar returns a float.
        assertEquals(4.5f, ((RatingBar) mine.findViewById(R.id.star)).getRating(), 0.01);

        // entries and screens are parallel arrays. Both the avatar and the info entry open
        // MyInfomationActivity.
        int[] entries = {R.id.avatar, R.id.info, R.id.profile, R.id.wallet, R.id.wallet_code, R.id.setting};
        Class<?>[] screens = {MyInfomationActivity.class, MyInfomationActivity.class, GoodsProfileActivity.class,
                MineWalletActivity.class, MineWalletCodeActivity.class, MineSettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            mine.findViewById(entries[i]).performClick();
            assertStarted(main, screens[i]);
        }
    }

    @Test
    public void myInformationFromServer() throws Exception {
        MainActivity main = mineTab();
        MineFragment.getInstance().getView().findViewById(R.id.info).performClick();
        Activity info = next(main);
        // The profile screen fills itself from the server, so the test waits for the name before
        // checking the other fields.
        awaitText(info, R.id.customer_name, "张伟");
        assertEquals("13800000001", text(info, R.id.phone));
        assertEquals("远航物流信息部", text(info, R.id.company_name_title));
        assertEquals("浙江省杭州市西湖区文三路100号", text(info, R.id.business_address_detail));
        assertEquals("在平台上储值余额大于500", text(info, R.id.isMoneyRight));
        assertEquals("已缴纳5千元信誉保证金", text(info, R.id.isRechargeRight));
        // This agent has both the balance and the deposit, so both recharge entries are hidden.
        assertEquals(View.GONE, info.findViewById(R.id.recharge).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.rechargeMoney).getVisibility());

        // 没有储值与保证金的经纪人：两个充值入口都在，都去充值
        login("13800000003");
        // The screen is opened directly after logging in as the other account, so it loads that
        // account's profile.
        Activity plain = open(MyInfomationActivity.class, new Intent());
        awaitText(plain, R.id.customer_name, "赵经纪");
        for (int id : new int[]{R.id.recharge, R.id.rechargeMoney}) {
            assertEquals(View.VISIBLE, plain.findViewById(id).getVisibility());
            plain.findViewById(id).performClick();
            assertStarted(plain, MineWalletRechargeActivity.class);
        }
    }

    @Test
    public void messageSwitchesAndVersionCheck() throws Exception {
        Activity setting = setting(mineTab());
        setting.findViewById(R.id.message).performClick();
        final Activity message = next(setting);
        // The msg switch turning on is the sign that the settings answer has been applied. disturb
        // is then expected off.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((Switch) message.findViewById(R.id.msg)).isChecked();
            }
        });
        Switch disturb = (Switch) message.findViewById(R.id.disturb);
        assertTrue(!disturb.isChecked());
        disturb.performClick();
        // The test waits until the server has stored isDisturb as "1" before reopening the screen.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(server.db.find("messageSettings", "customerId", 1001).get("isDisturb").getAsString());
            }
        });
        // A fresh screen has to show the saved disturb value, and ring stays on.
        final Activity again = open(MessageSetActivity.class, new Intent());
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((Switch) again.findViewById(R.id.disturb)).isChecked();
            }
        });
        assertTrue(((Switch) again.findViewById(R.id.ring)).isChecked());

        setting.findViewById(R.id.aboutUs).performClick();
        Activity about = next(setting);
        assertEquals("经纪人 v1.0", text(about, R.id.version));
        about.findViewById(R.id.check_update).performClick();
        awaitToast("已是最新版本");
        // After the server version for device 2 is raised, the second check must show an
        // AlertDialog instead of the up-to-date toast.
        server.db.find("versions", "device", 2).addProperty("version", "1.1");
        about.findViewById(R.id.check_update).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof AlertDialog && d.isShowing();
            }
        });
    }

    @Test
    public void modifyLoginPassword() throws Exception {
        Activity setting = setting(mineTab());
        setting.findViewById(R.id.modify).performClick();
        Activity modify = next(setting);
        // Each invalid submission has its own toast, in this order: empty old password, mismatch,
        // too short, wrong old password. Only the last, valid submission finishes the screen.
        submit(modify, "", "", "");
        awaitToast("请输入旧密码");
        submit(modify, PASSWORD, "abcdef1", "abcdef2");
        awaitToast(modify.getString(R.string.modify_pwd_not_equal));
        submit(modify, PASSWORD, "abc", "abc");
        awaitToast("密码长度应在6-18位");
        submit(modify, "000000", "abcdef1", "abcdef1");
        awaitToast("原密码错误");
        submit(modify, PASSWORD, "abcdef1", "abcdef1");
        awaitToast("密码修改成功");
        assertTrue(modify.isFinishing());

        // A fresh password login with the new password must reach MainActivity.
        Activity launcher = launch();
        type(launcher, R.id.phone, AGENT);
        type(launcher, R.id.password, "abcdef1");
        launcher.findViewById(R.id.ok).performClick();
        assertTrue(next(launcher) instanceof MainActivity);
    }

    @Test
    public void logoutKeepsAccount() throws Exception {
        Activity setting = setting(mineTab());
        // goldOrderShow is set before logout to check that it survives the clearing, like the
        // account does.
        Preference.getInstance().putBoolean("goldOrderShow", true);
        setting.findViewById(R.id.logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否要退出登录？", ((TextView) dialog.findViewById(R.id.tips_content)).getText().toString());
        // tips_right confirms the logout dialog. The login screen then opens, the name is emptied
        // and the customer id is reset to 0.
        dialog.findViewById(R.id.tips_right).performClick();
        assertTrue(next(setting) instanceof LoginActivity);
        Preference preference = Preference.getInstance();
        assertEquals(AGENT, preference.getString("account"));
        assertTrue(preference.getBoolean("goldOrderShow"));
        assertEquals("", preference.getString("name"));
        assertEquals(0, preference.getLong("customerId"));
        assertServerAnsweredAll();
    }

    @Test
    public void shareReportsMissingPlatformOrHandsTextToSms() throws Exception {
        loginAgent();
        String url = "http://goods.example:8888/front/goodsSourceManager/showGoodsSourceDetail.act?sourceId=1";
        // Every share attempt below reuses the same intent, carrying the URL and type 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YMShareActivity.class)
                .putExtra("shareUrl", url).putExtra("type", 2);

        Activity share = open(YMShareActivity.class, intent);
        ((GridView) share.findViewById(R.id.share_gridView)).performItemClick(null, 0, 0);
        awaitToast("未安装微信");
        assertTrue(share.isFinishing());

        // 朋友圈不查是否安装：分享的结果报来才关闭；分享不另外请求授权
        share = open(YMShareActivity.class, intent);
        ((GridView) share.findViewById(R.id.share_gridView)).performItemClick(null, 1, 1);
        awaitToast("WEIXIN_CIRCLE分享失败啦");
        assertTrue(share.isFinishing());
        assertFalse(ShadowToast.showedToast("授权失败"));

        share = open(YMShareActivity.class, intent);
        ((GridView) share.findViewById(R.id.share_gridView)).performItemClick(null, 4, 4);
        Intent sms = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertEquals("给您推荐一个优质货源，货源详情：" + url, sms.getStringExtra("sms_body"));
        assertTrue(share.isFinishing());

        // 没有短信应用
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share = open(YMShareActivity.class, intent);
        ((GridView) share.findViewById(R.id.share_gridView)).performItemClick(null, 4, 4);
        awaitToast("未安装短信应用");
        assertTrue(share.isFinishing());
    }

    /** 司机详情没取到（资料还没有）时点证件缩略图：什么也不打开 */
    @Test
    public void licenceThumbnailBeforeProfileOpensNothing() throws Exception {
        loginAgent();
        // Only the next request to the driver-details path fails, which produces the busy toast.
        // The thumbnails are then clicked with no profile loaded.
        server.failNext.add("/front/vehicleTeam/getDriverDetails.act");
        Activity details = open(CarTeamDetailsActivity.class, new Intent().putExtra("driverId", 1L));
        awaitToast("服务器繁忙，请稍后再试");
        details.findViewById(R.id.car_avatar).performClick();
        details.findViewById(R.id.driver_avatar).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** 登录后等个人资料存下，切到“我的” */
    private MainActivity mineTab() throws Exception {
        MainActivity main = loginAgent();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Preference.getInstance().getString("name").length() > 0;
            }
        });
        main.findViewById(R.id.mine).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // MineFragment.getInstance() is polled until its view exists, because the tab's
                // fragment is created after the click.
                return MineFragment.getInstance().getView() != null;
            }
        });
        return main;
    }

    private Activity setting(MainActivity main) throws Exception {
        // The settings entry is clicked on the fragment's view, and next returns the activity
        // started from main.
        MineFragment.getInstance().getView().findViewById(R.id.setting).performClick();
        return next(main);
    }

    /**
     * Package-private so other tests in the package can share it. It replaces the field's text
     * without simulating typing.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills the old, new and confirm fields in that order and then presses OK. Empty strings are
     * used to test the empty-field check.
     */
    private static void submit(Activity modify, String old, String pwd, String again) {
        type(modify, R.id.old_pwd, old);
        type(modify, R.id.password, pwd);
        type(modify, R.id.password_cfm, again);
        modify.findViewById(R.id.ok).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void awaitText(final Activity activity, final int id, final String expected) throws Exception {
        try {
            // If idleUntil gives up with an AssertionError, the assertEquals below fails again
            // with both the expected and the actual text.
            idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return expected.equals(text(activity, id));
                }
            });
        } catch (AssertionError e) {
            assertEquals(expected, text(activity, id));
        }
    }
}
