/*
 * Robolectric tests that log in as an agent, wait until the profile review state from the stub
 * server is stored in Preference, and then drive the main screen, the home tiles and the
 * goods-publishing form by clicking views. They check titles, toasts, started activities and the
 * rows the server stored. Most tests start from a login helper inherited from AppTest. The private
 * helpers at the end handle the repeated steps: waiting on the stored state, pressing publish and
 * reading the latest toast, finding a grid inside a region-picker fragment, pressing panel buttons
 * and clicking a grid item by its label. The publish test fills the form in the same order as the
 * validation toasts it expects.
 */
package com.bellatro.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoldQuotationActivity;
import com.bellatro.agent.function.goodsCarSource.activity.RequestActivationActivity;
import com.bellatro.agent.function.goodsCarSource.activity.SearchCarSourceActivity;
import com.bellatro.agent.function.home.activity.GoldenGirdDialogActivity;
import com.bellatro.agent.function.home.activity.NetworkActivity;
import com.bellatro.agent.function.home.activity.PublishGoodsManageActivity;
import com.bellatro.agent.function.home.activity.ReleaseGoodsActivity;
import com.bellatro.agent.function.order.activity.FailOrderActivity;
import com.bellatro.agent.function.order.activity.GoldOrderActivity;
import com.bellatro.agent.function.order.activity.MyOrderActivity;
import com.fenguo.library.util.Preference;
import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 主界面的标签页、首页的统计与入口、发布货源
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTest {

    @Test
    public void mainShellTabsProfileAndBack() throws Exception {
        MainActivity main = loginAgent();
        // The profile fields below are asserted only after the stored review state reaches 2, so
        // they are read after the server's profile answer was saved rather than from defaults.
        Preference pref = awaitProfileState(2);
        assertTrue(pref.getBoolean("mine_profile_is_ok"));
        assertEquals("张伟", pref.getString("name"));
        assertEquals("110105198503121234", pref.getString("idNumber"));
        assertEquals(202, pref.getInt("customerRoleId"));

        TextView title = (TextView) main.findViewById(R.id.title);
        assertEquals("远航物流", title.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivGoldAgent).getVisibility());
        // tabs, tags and titles are parallel arrays. Home comes last, so the loop ends back on the
        // tab the screen started with.
        int[] tabs = {R.id.goods, R.id.team, R.id.find, R.id.mine, R.id.home};
        String[] tags = {"goods", "team", "find", "mine", "home"};
        String[] titles = {"货源", "我的车队", "发现", "我的", "远航物流"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle(0.5);
            assertEquals(titles[i], title.getText().toString());
            assertTrue(tags[i], main.getSupportFragmentManager().findFragmentByTag(tags[i]).isVisible());
            // (i + 4) % 5 is the tab clicked just before. For i = 0 it is index 4, home, the
            // starting tab. For i = 2 it is index 1, team. So each step checks that the tab just
            // left is hidden.
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(tags[(i + 4) % 5]).isHidden());
            // The add button is expected only on the team tab (i == 1) and gone on every other
            // tab.
            assertEquals(i == 1 ? View.VISIBLE : View.GONE, main.findViewById(R.id.tvAdd).getVisibility());
        }
        assertServerAnsweredAll();

        // The first back press brings up the exit prompt, and tips_right leaves the app running.
        // The second press is confirmed with tips_left and finishes the activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("是否退出应用？", tipsClick(R.id.tips_right));
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tipsClick(R.id.tips_left);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeStatisticsAndTiles() throws Exception {
        final MainActivity main = loginAgent();
        awaitProfileState(2);
        // The home counters are asserted only once tvMessage has text, so the statistics answer
        // has been applied before they are read.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) main.findViewById(R.id.tvMessage)).length() > 0;
            }
        });
        assertEquals("2", text(main, R.id.tv_orderNumber));
        assertEquals("3", text(main, R.id.tv_quoateNumber));
        assertEquals("5", text(main, R.id.tv_goldGoodsNumber));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_requestNumber).getVisibility());

        // tiles and screens are parallel arrays. Two tiles lead to GoldQuotationActivity and two
        // to GoldOrderActivity, so the target class alone does not identify the tile.
        int[] tiles = {R.id.rl_network, R.id.ll_publish_goods, R.id.ll_good_manage, R.id.ll_vehicle_online,
                R.id.ll_notraization, R.id.ll_notraization_mine, R.id.ll_Golden_goods, R.id.ll_good_counts,
                R.id.ll_actived_goods, R.id.ll_been_bid, R.id.ll_swift_apply};
        Class<?>[] screens = {NetworkActivity.class, ReleaseGoodsActivity.class, PublishGoodsManageActivity.class,
                SearchCarSourceActivity.class, FailOrderActivity.class, MyOrderActivity.class,
                GoldQuotationActivity.class, GoldQuotationActivity.class, RequestActivationActivity.class,
                GoldOrderActivity.class, GoldOrderActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertStarted(main, screens[i]);
        }
        // The request badge was visible before the tiles were clicked and must be gone afterwards.
        assertEquals(View.GONE, main.findViewById(R.id.tv_requestNumber).getVisibility());

        // 从打开的界面回来：广告接着轮播
        ViewPager ads = (ViewPager) main.findViewById(R.id.Home_ViewPager);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Stopping and then starting the activity is the same path taken when returning from an
        // opened screen. The ad pager must start turning again after that.
        instrumentation.callActivityOnStop(main);
        instrumentation.callActivityOnStart(main);
        int page = ads.getCurrentItem();
        // Idling the main looper for six seconds runs the delayed posts scheduled in that window,
        // so a rotation posted on start has time to move the page forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(ads.getCurrentItem() > page);

        // The phone tile opens the dialer with ACTION_DIAL and a tel: URI rather than placing the
        // call.
        main.findViewById(R.id.tel_logistic).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-6688", dial.getDataString());
    }

    @Test
    public void ordinaryAgentIsRefusedAndAsksForGold() throws Exception {
        // This account is the ordinary agent whose profile state settles at 1, not the state 2 of
        // the gold agent.
        MainActivity main = (MainActivity) login("13800000003");
        awaitProfileState(1);
        assertEquals("经纪人版", text(main, R.id.home_type));

        // Publishing is refused with a toast, and no activity is started.
        main.findViewById(R.id.ll_publish_goods).performClick();
        assertEquals("审核不通过,无权限操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The gold-goods tile opens GoldenGirdDialogActivity for this account instead of the
        // quotation screen.
        main.findViewById(R.id.ll_Golden_goods).performClick();
        final Activity dialog = next(main);
        assertTrue(dialog instanceof GoldenGirdDialogActivity);
        // Contacting the client has to finish the dialog, open the dialer and store exactly one
        // gold-agent application for customer 1003.
        dialog.findViewById(R.id.connect_client).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return dialog.isFinishing();
            }
        });
        Intent dial = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(1, server.db.findAll("goldAgentApplies", "customerId", 1003).size());
    }

    @Test
    public void publishGoodsSource() throws Exception {
        MainActivity main = loginAgent();
        awaitProfileState(2);
        main.findViewById(R.id.ll_publish_goods).performClick();
        ReleaseGoodsActivity release = (ReleaseGoodsActivity) next(main);

        // With nothing filled in, publish must complain about the start place first.
        publishExpecting(release, "请输入始发地");
        // 直辖市确定后始发地仍可再点
        release.findViewById(R.id.start_place).performClick();
        GridView start = grid(release, R.id.fragment_startAddress, R.id.cityGrid);
        pick(start, "北京");
        // Pressing OK once confirms the municipality chosen in the start panel.
        panelClick(release, R.id.fragment_startAddress, R.id.btnOk, 1);
        assertTrue(release.findViewById(R.id.start_place).isClickable());
        release.findViewById(R.id.start_place).performClick();
        // A single back step returns the panel to the top list, so the three picks that follow
        // choose province, city and district.
        panelClick(release, R.id.fragment_startAddress, R.id.btnBack, 1);
        pick(start, "浙江省");
        pick(start, "杭州市");
        pick(start, "西湖区");
        // The start-place field shows province, city and district joined with no separator.
        assertEquals("浙江省杭州市西湖区", text(release, R.id.start_place));

        publishExpecting(release, "请输入目的地");
        release.findViewById(R.id.end_place).performClick();
        GridView end = grid(release, R.id.fragment_endAddress, R.id.cityGrid);
        pick(end, "山东省");
        pick(end, "青岛市");
        pick(end, "市南区");
        // 两条加的目的地：直辖市只发一次；重选的一条只发新的
        String[][] rows = {{"重庆", "重庆", "渝中区"}, {"山东省", "青岛市", "市南区"}, {"湖南省", "长沙市", "岳麓区"}};
        ViewGroup places = (ViewGroup) release.findViewById(R.id.goods_info_layout);
        // The first two passes add a destination row and fill it. The third pass (i == 2) adds
        // nothing and re-picks the newest row, so that row ends up with only its latest choice.
        for (int i = 0; i < rows.length; i++) {
            if (i < 2) {
                release.findViewById(R.id.end_place_add).performClick();
            }
            // The last child of goods_info_layout is the newest destination row. Clicking its own
            // end_place field points the shared end panel at that row.
            places.getChildAt(places.getChildCount() - 1).findViewById(R.id.end_place).performClick();
            // The end panel is reused for every row, so it is backed out twice before the picks
            // start again from the province level.
            panelClick(release, R.id.fragment_endAddress, R.id.btnBack, 2);
            for (String label : rows[i]) {
                pick(end, label);
            }
        }
        // 最后再选第一条目的地：只换第一条
        release.findViewById(R.id.end_place).performClick();
        panelClick(release, R.id.fragment_endAddress, R.id.btnBack, 2);
        pick(end, "江苏省");
        pick(end, "南京市");
        pick(end, "鼓楼区");

        // The next missing field is the goods name. It is chosen from the goodsName grid, and the
        // choice is echoed into goods_info.
        publishExpecting(release, "请选择货物名称");
        release.findViewById(R.id.ivGoodsName).performClick();
        pick((GridView) release.findViewById(R.id.goodsName_gridview), "钢材");
        assertEquals("钢材", text(release, R.id.goods_info));

        publishExpecting(release, "请输入货物规格");
        ((EditText) release.findViewById(R.id.edGoodsWeight)).setText("12");

        publishExpecting(release, "请选择车长");
        release.findViewById(R.id.car_length).performClick();
        pick(grid(release, R.id.fragment_carLenth, R.id.carInfo), "6.8");

        publishExpecting(release, "请选择车型");
        release.findViewById(R.id.tvCarType).performClick();
        pick(grid(release, R.id.fragment_carType, R.id.carInfo), "厢式");

        EditText remark = (EditText) release.findViewById(R.id.edRemark);
        // This remark is too long and must be rejected with the length toast. The short remark
        // below then has a tag from the grid appended.
        remark.setText("这批货怕压怕潮，装车时请垫好木板并盖好篷布，卸货时请轻拿轻放，到达前一小时请提前电话联系收货人，谢谢合作");
        publishExpecting(release, "备注字数超过限制");
        remark.setText("小心轻放");
        pick((GridView) release.findViewById(R.id.remark_gridview), "需要回单");

        release.findViewById(R.id.releaseBtn).performClick();
        awaitToast("发布成功");
        assertTrue(release.isFinishing());
        List<JsonObject> goods = server.db.table("goodsSources");
        JsonObject row = goods.get(goods.size() - 1);
        assertEquals("钢材", row.get("goodsName").getAsString());
        assertEquals("330106", row.get("startArea").getAsString());
        // There are three entries, one per remaining destination row in row order. The first row
        // was reselected last, next comes the municipality row sent once, and then the re-picked
        // row with only its new choice. The earlier choice in that row is not sent.
        assertEquals("320000,500000,430000", row.get("destMultProvince").getAsString());
        assertEquals("320106,500103,430104", row.get("destMultArea").getAsString());
        assertEquals(12, row.get("goodsWeight").getAsInt());
        assertEquals(6, row.get("vehicleLong").getAsInt());
        assertEquals(4, row.get("vehicleType").getAsInt());
        // The typed remark and the picked remark tag are stored joined by a comma.
        assertEquals("小心轻放,需要回单", row.get("remark").getAsString());

        main.findViewById(R.id.ll_good_manage).performClick();
        Activity manage = next(main);
        final ListView list = (ListView) manage.findViewById(R.id.list);
        // The manage list loads asynchronously, so the test waits until its adapter reports
        // exactly three rows.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 3;
            }
        });
        // The row at position 0 must describe the goods just published. Its start column shows
        // only province and city, without the district.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("钢材 / 12吨 / 厢式/6.8米", ((TextView) first.findViewById(R.id.tvGoodsInfo)).getText().toString());
        assertEquals("浙江省杭州市", ((TextView) first.findViewById(R.id.tvStart)).getText().toString());
        assertServerAnsweredAll();
    }

    @Test
    public void publishBackPromptAndDeletedRow() throws Exception {
        MainActivity main = loginAgent();
        awaitProfileState(2);
        main.findViewById(R.id.ll_publish_goods).performClick();
        ReleaseGoodsActivity release = (ReleaseGoodsActivity) next(main);
        release.findViewById(R.id.end_place).performClick();
        GridView end = grid(release, R.id.fragment_endAddress, R.id.cityGrid);
        pick(end, "江苏省");
        pick(end, "南京市");
        pick(end, "鼓楼区");

        // 填了一部分时按返回键：提示框点“继续”，留在界面上
        release.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both the down and the up event of the back key are sent. The unsaved-data prompt
        // appears, and tips_left keeps the form open.
        release.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("填写数据尚未保存，请先保存数据。", tipsClick(R.id.tips_left));
        assertFalse(release.isFinishing());

        // 加一条选好重庆，再加一条空的，删去重庆那条：重庆不再发出
        ViewGroup places = (ViewGroup) release.findViewById(R.id.goods_info_layout);
        release.findViewById(R.id.end_place_add).performClick();
        // The row is saved before another row is added, so the delete below removes the filled
        // municipality row and not the empty newest one.
        View row = places.getChildAt(places.getChildCount() - 1);
        row.findViewById(R.id.end_place).performClick();
        panelClick(release, R.id.fragment_endAddress, R.id.btnBack, 2);
        pick(end, "重庆");
        pick(end, "重庆");
        pick(end, "渝中区");
        release.findViewById(R.id.end_place_add).performClick();
        row.findViewById(R.id.end_place_delect).performClick();

        release.findViewById(R.id.start_place).performClick();
        GridView start = grid(release, R.id.fragment_startAddress, R.id.cityGrid);
        pick(start, "浙江省");
        pick(start, "杭州市");
        pick(start, "西湖区");
        ((EditText) release.findViewById(R.id.goods_info)).setText("钢材");
        ((EditText) release.findViewById(R.id.edGoodsWeight)).setText("12");
        release.findViewById(R.id.car_length).performClick();
        pick(grid(release, R.id.fragment_carLenth, R.id.carInfo), "6.8");
        release.findViewById(R.id.tvCarType).performClick();
        pick(grid(release, R.id.fragment_carType, R.id.carInfo), "厢式");
        release.findViewById(R.id.releaseBtn).performClick();
        awaitToast("发布成功");
        List<JsonObject> goods = server.db.table("goodsSources");
        // Only the first row's province is sent. The deleted row contributes nothing, and neither
        // does the empty row.
        assertEquals("320000", goods.get(goods.size() - 1).get("destMultProvince").getAsString());
    }

    /** 等 MainActivity 存下服务端的个人资料审核状态 */
    private static Preference awaitProfileState(final int state) throws Exception {
        // Polls through idleUntil until the stored review state equals the given value, then
        // returns the same Preference so callers can read other fields.
        final Preference pref = Preference.getInstance();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return pref.getInt("mine_profile_is_state") == state;
            }
        });
        return pref;
    }

    /**
     * Only the most recent toast is compared. Each call therefore checks the message raised by
     * this press, provided it differs from the message before it.
     */
    private static void publishExpecting(Activity release, String toast) {
        release.findViewById(R.id.releaseBtn).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * findFragmentById finds the picker fragment by its container id. Its view exists only after
     * the field that opens the panel has been clicked, so callers click that field first.
     */
    private static GridView grid(FragmentActivity activity, int fragment, int grid) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(fragment);
        return (GridView) f.getView().findViewById(grid);
    }

    /** 点地区面板的按钮 times 次 */
    private static void panelClick(FragmentActivity activity, int fragment, int button, int times) {
        for (int i = 0; i < times; i++) {
            // The fragment and button are looked up again on every press, so each click reaches
            // the button currently in the panel's view.
            activity.getSupportFragmentManager().findFragmentById(fragment).getView().findViewById(button).performClick();
        }
    }

    /** 点表格里名为 label 的一项 */
    private static void pick(GridView grid, String label) {
        // Items are matched with label.equals(item), so only adapter items equal to the String
        // label can match. Only the first match is clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (label.equals(grid.getAdapter().getItem(i))) {
                View item = grid.getAdapter().getView(i, null, grid);
                // When the grid has an item-click listener the click goes through
                // performItemClick. Otherwise the item view's own click listener handles it.
                if (grid.getOnItemClickListener() != null) {
                    grid.performItemClick(item, i, i);
                } else {
                    item.performClick();
                }
                return;
            }
        }
        // A label that is not in the grid fails the test immediately, with the missing label in
        // the message.
        throw new AssertionError("no " + label);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
