/*
 * Runs Robolectric scenarios for the goods-source management list and the intended-driver screen,
 * using the test server's goodsSources, intentionDrivers and vehicleTeam tables. openManage builds
 * the management activity through an ActivityController, so tests can call pause().resume() to
 * imitate coming back from another screen, which reloads the list from the first page. Toggling,
 * resending, deleting and editing a source are checked both on screen and in the server rows.
 * Endpoints listed in server.failNext make the next call fail, which tests the error toasts and
 * paging after a failed pull-up. The package-visible awaitRows, row and text helpers wait for
 * laid-out rows and read their texts.
 */
package com.bellatro.agent.jobs;

import static com.bellatro.agent.jobs.SourceJobsTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.bean.ReleaseGoodsList;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.home.activity.IntentionalDriverActivity;
import com.bellatro.agent.function.home.activity.ModifyGoodsSourceActivity;
import com.bellatro.agent.function.home.activity.PublishGoodsManageActivity;
import com.bellatro.agent.function.order.activity.AddOrderActivity;
import com.fenguo.library.util.Preference;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * 货源管理（重发、删除、关闭与打开、修改）与货源的意向司机（加入车队、公证）
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageJobsTest extends AppTest {

    @Test
    public void manageGoodsSources() throws Exception {
        ActivityController<PublishGoodsManageActivity> controller = openManage();
        PublishGoodsManageActivity manage = controller.get();
        final ListView list = (ListView) manage.findViewById(R.id.list);
        awaitRows(list, 2);
        // Source 301 is listed first in the seeded data, and the next steps rely on that order.
        assertEquals(301, goodsId(list, 0));

        // 关闭再打开第一条：重新绑定的行显示关闭；打开失败时开关复原
        row(list, 0).findViewById(R.id.cbOpen).performClick();
        awaitToast("已关闭货源");
        assertEquals(1, goods(301).get("isClose").getAsInt());
        // A fresh view from getView rebinds row 0 from the adapter's data. This shows the item
        // itself is marked closed, not only the clicked checkbox.
        assertFalse(switchOn(list.getAdapter().getView(0, null, list)));
        // The next open request fails, so the switch must return to its off state after the error
        // toast.
        server.failNext.add("/front/goodsSourceManager/openGoodsSource.act");
        row(list, 0).findViewById(R.id.cbOpen).performClick();
        awaitToast("服务器繁忙，请稍后再试");
        idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !switchOn(row(list, 0));
            }
        });
        row(list, 0).findViewById(R.id.cbOpen).performClick();
        awaitToast("已打开货源");
        assertEquals(0, goods(301).get("isClose").getAsInt());

        // 重发已关闭的 302：重新打开并排到最前
        row(list, 1).findViewById(R.id.rl_resend).performClick();
        awaitToast("重发成功");
        // Resending moves 302 to position 0. That is why the delete below targets row 1 for 301.
        awaitFirst(list, 302);
        assertEquals(0, goods(302).get("isClose").getAsInt());

        // 删除 301：确认框点“是”
        row(list, 1).findViewById(R.id.rl_delete).performClick();
        // The delete asks for confirmation first, and tips_right is the "yes" button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
        awaitToast("删除成功");
        assertEquals(1, list.getAdapter().getCount());
        assertNull(server.db.find("goodsSources", "id", 301));

        // 修改 302：货物名称为空时提示，填好后修改成功，回到列表显示修改后的货源
        list.performItemClick(row(list, 0), 0, 0);
        Activity modify = next(manage);
        assertTrue(modify instanceof ModifyGoodsSourceActivity);
        EditText name = (EditText) modify.findViewById(R.id.goods_info);
        assertEquals("水果", name.getText().toString());
        // 按返回键：提示框点“继续”，留在界面上
        modify.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        modify.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key brings up the unsaved-data prompt. The left button keeps the user on the
        // screen, so the activity must not be finishing.
        assertEquals("填写数据尚未保存，请先保存数据。", tipsClick(R.id.tips_left));
        assertFalse(modify.isFinishing());
        name.setText("");
        modify.findViewById(R.id.releaseBtn).performClick();
        awaitToast("请选择货物名称");
        name.setText("钢材");
        modify.findViewById(R.id.releaseBtn).performClick();
        awaitToast("修改成功");
        assertTrue(modify.isFinishing());
        assertEquals("钢材", goods(302).get("goodsName").getAsString());
        // The list reloads on resume. Pausing and resuming the controller stands in for returning
        // from the edit screen.
        controller.pause().resume();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "钢材".equals(((ReleaseGoodsList.ReleaseGoods) list.getAdapter().getItem(0)).getGoodsName());
            }
        });
        // The row text starts with the new goods name, followed by " / " and further details.
        assertTrue(text(row(list, 0), R.id.tvGoodsInfo).startsWith("钢材 / "));
        assertServerAnsweredAll();
    }

    @Test
    public void manageListPages() throws Exception {
        // 再加 20 条货源，共两页
        for (int i = 0; i < 20; i++) {
            // Each copy drops 302's id before insert and gets its own release time, so the list
            // gets 20 new rows and 22 in all.
            JsonObject copy = goods(302).deepCopy();
            copy.remove("id");
            copy.addProperty("releaseDate", "2020-01-01 08:00:" + (10 + i));
            server.db.insert("goodsSources", copy);
        }
        ActivityController<PublishGoodsManageActivity> controller = openManage();
        ListView list = (ListView) controller.get().findViewById(R.id.list);
        View refresh = (View) list.getParent();
        // 上拉失败后再拉：仍是第二页
        awaitRows(list, 20);
        // The first pull-up fails on this endpoint, and a second pull-up must still load page 2,
        // giving 22 rows.
        server.failNext.add("/front/goodsSourceManager/getGoodsSourceListByCutomerId.act");
        pullUp(refresh, list);
        awaitToast("服务器繁忙，请稍后再试");
        pullUp(refresh, list);
        awaitRows(list, 22);
        // 从别的界面返回、重发成功后：从第一页重新载入
        controller.pause().resume();
        awaitRows(list, 20);
        pullUp(refresh, list);
        awaitRows(list, 22);
        row(list, 0).findViewById(R.id.rl_resend).performClick();
        awaitToast("重发成功");
        awaitRows(list, 20);
        // 两个删除一起等应答：各删各的
        pullUp(refresh, list);
        awaitRows(list, 22);
        // The ids are read before any delete, because positions shift once rows are removed.
        long[] ids = {goodsId(list, 20), goodsId(list, 21)};
        // The rows are stored in reverse, so row 20 is deleted first and row 21 second. Both
        // deletes are confirmed before either answer arrives, and each must remove its own row.
        View[] rows = {row(list, 21), row(list, 20)};
        rows[1].findViewById(R.id.rl_delete).performClick();
        tipsClick(R.id.tips_right);
        rows[0].findViewById(R.id.rl_delete).performClick();
        tipsClick(R.id.tips_right);
        awaitRows(list, 20);
        assertNull(goods(ids[0]));
        assertNull(goods(ids[1]));
        assertServerAnsweredAll();
    }

    @Test
    public void intentionalDrivers() throws Exception {
        PublishGoodsManageActivity manage = openManage().get();
        ListView list = (ListView) manage.findViewById(R.id.list);
        awaitRows(list, 2);

        // 302 的意向司机赵磊不在车队中：加入车队
        row(list, 1).findViewById(R.id.rl_IntentionalDriver).performClick();
        Activity drivers = next(manage);
        assertTrue(drivers instanceof IntentionalDriverActivity);
        ListView driverList = (ListView) drivers.findViewById(R.id.list);
        awaitRows(driverList, 1);
        assertEquals("赵磊", text(row(driverList, 0), R.id.tvName));
        row(driverList, 0).findViewById(R.id.rlJoinCarTeam).performClick();
        awaitToast("添加成功");
        JsonObject joined = server.db.find("vehicleTeam", "mobile", "13900000003");
        // The new team member is stored with agentId 1001 and the driver's ID number from the
        // intention record.
        assertEquals(1001, joined.get("agentId").getAsLong());
        assertEquals("510107198702036718", joined.get("idcardNumber").getAsString());

        // 301 的意向司机王强（载重 7.5 吨）已在车队中：服务端的提示；公证带着司机与货源打开 AddOrderActivity
        server.db.find("intentionDrivers", "id", 1L).addProperty("vehicleLoad", 7.5);
        // 再有 20 位意向司机，共两页：上拉失败后再拉，仍是第二页
        for (int i = 0; i < 20; i++) {
            // Copying driver 2 twenty times gives source 301 a second page, 22 rows in all, for
            // the failed pull-up check.
            JsonObject copy = server.db.find("intentionDrivers", "id", 2L).deepCopy();
            copy.remove("id");
            server.db.insert("intentionDrivers", copy);
        }
        row(list, 0).findViewById(R.id.rl_IntentionalDriver).performClick();
        drivers = next(manage);
        driverList = (ListView) drivers.findViewById(R.id.list);
        awaitRows(driverList, 20);
        server.failNext.add("/front/intentionUserAction/getIntentionDriverList.act");
        pullUp((View) driverList.getParent(), driverList);
        awaitToast("服务器繁忙，请稍后再试");
        pullUp((View) driverList.getParent(), driverList);
        awaitRows(driverList, 22);
        assertEquals("王强", text(row(driverList, 0), R.id.tvName));
        row(driverList, 0).findViewById(R.id.rlJoinCarTeam).performClick();
        // Joining a driver who is already on the team shows the server's message instead of adding
        // a second entry.
        awaitToast("该司机已在您的车队中");
        row(driverList, 0).findViewById(R.id.rlFair).performClick();
        Activity order = next(drivers);
        assertTrue(order instanceof AddOrderActivity);
        assertEquals("王强", text(order, R.id.tvDriverName));
        // The notarize button opens AddOrderActivity with the driver's name shown and flag 4 in
        // the intent.
        assertEquals(4, order.getIntent().getIntExtra("flag", 0));
        assertServerAnsweredAll();
    }

    /** 登录后从首页的“货源管理”进入 */
    private ActivityController<PublishGoodsManageActivity> openManage() throws Exception {
        MainActivity main = loginAgent();
        // Waits until the stored profile state is 2 before the home screen's entry is clicked.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Preference.getInstance().getInt("mine_profile_is_state") == 2;
            }
        });
        main.findViewById(R.id.ll_good_manage).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishGoodsManageActivity.class.getName(), intent.getComponent().getClassName());
        // Building with the captured intent and setup() returns a controller, so callers can drive
        // the lifecycle.
        return Robolectric.buildActivity(PublishGoodsManageActivity.class, intent).setup();
    }

    private static boolean switchOn(View row) {
        return ((CheckBox) row.findViewById(R.id.cbOpen)).isChecked();
    }

    private JsonObject goods(long id) {
        return server.db.find("goodsSources", "id", id);
    }

    private static long goodsId(ListView list, int i) {
        return ((ReleaseGoodsList.ReleaseGoods) list.getAdapter().getItem(i)).getId();
    }

    private static void awaitFirst(final ListView list, final long id) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The count check comes first so that getItem(0) is never called on an empty
                // adapter while a reload is in flight.
                return list.getAdapter().getCount() > 0 && goodsId(list, 0) == id;
            }
        });
    }

    static void awaitRows(final ListView list, final int n) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Requiring laid-out children as well as the count means row() can read views
                // right after this returns.
                return list.getAdapter().getCount() == n && list.getChildCount() > 0;
            }
        });
    }

    /** 列表第 i 行（已布局的行） */
    static android.view.View row(final ListView list, final int i) throws Exception {
        // An off-screen position is scrolled into view with setSelection. The test then waits for
        // layout, because children exist only for visible positions.
        if (i < list.getFirstVisiblePosition() || i > list.getLastVisiblePosition()) {
            list.setSelection(i);
        }
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return i >= list.getFirstVisiblePosition() && i <= list.getLastVisiblePosition();
            }
        });
        // The adapter position becomes a child index by subtracting the first visible position.
        // With position 15 first visible, row 21 is child 6.
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    static String text(Activity activity, int id) {
        // Reads from the decor view, so any view in the activity's window can be found by id.
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
