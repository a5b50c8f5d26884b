/*
 * Robolectric tests for the goods tab on the main screen and for the car-source list, run against
 * a stub server. They check the filter popups, paging by pulling up, dialing, starting a trade,
 * details and sharing. Each test may first add rows by deep-copying a fixture record in server.db.
 * It then logs in, waits until Preference holds the expected review state, and clicks through
 * views. It waits with idleUntil-based helpers until adapter counts or started intents match. A
 * page failure is forced by adding a request path to server.failNext before a pull-up. The static
 * helpers here are reused elsewhere, and TeamJobsTest imports pullUp.
 */
package com.bellatro.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.goodsCarSource.activity.CarSourceDetailsActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoodsSourceListDetails;
import com.bellatro.agent.function.home.activity.ReleaseGoodsActivity;
import com.bellatro.agent.function.order.activity.MyGoodsSouceList;
import com.bellatro.agent.function.share.YMShareActivity;
import com.fenguo.library.util.Preference;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * 找货（首页的货源标签）与找车：筛选、翻页、拨号、交易、详情、分享
 */
@RunWith(RobolectricTestRunner.class)
public class SourceJobsTest extends AppTest {

    /**
     * Goods list: 20 copied sources plus the 5 base rows give 25, so the first page shows 20 and
     * one successful pull-up shows all 25.
     */
    @Test
    public void goodsTabFiltersPagesDialsAndOpensDetails() throws Exception {
        // 再加 20 条江苏的货源，列表有第二页
        for (int i = 0; i < 20; i++) {
            JsonObject copy = server.db.find("goodsSources", "id", 104).deepCopy();
            // Dropping the id lets insert give each copy its own key, so the list sees 20 separate
            // rows.
            copy.remove("id");
            server.db.insert("goodsSources", copy);
        }
        MainActivity main = loginAgent();
        // State 2 is the reviewed agent; waiting first keeps later dial clicks from being judged
        // under the pre-login state.
        awaitReview(2);
        main.findViewById(R.id.goods).performClick();
        View tab = tab(main, "goods");
        ListView list = (ListView) tab.findViewById(R.id.list);
        awaitRows(list, 20);
        // The failed pull-up must leave the 20 rows in place; only the retry on the next line may
        // append the second page.
        pullUpFails(server, "/front/goodsSourceManager/getGoodsSourceList.act", tab.findViewById(R.id.refresh_layout), list);
        pullUp(tab.findViewById(R.id.refresh_layout), list);
        awaitRows(list, 25);

        // Each filter narrows the one before it: vehicle type leaves 3 rows, the start province
        // leaves 2, and the end city leaves 1.
        pickCar(tab.findViewById(R.id.type_con), "厢式");
        awaitRows(list, 3);
        // The second name picks the whole-province entry, and the filter bar then shows only the
        // province.
        pickCity(tab.findViewById(R.id.start_place_con), "浙江省", "不限");
        awaitRows(list, 2);
        assertEquals("浙江省", text(tab, R.id.start_place));
        pickCity(tab.findViewById(R.id.end_place_con), "上海", "不限");
        awaitRows(list, 1);
        assertEquals("上海", text(tab, R.id.end_place));
        assertEquals("服装", text(row(list, 0), R.id.tvGoodsName));

        row(list, 0).findViewById(R.id.tvTel).performClick();
        // The phone click starts its activity straight away, so no wait is needed before reading
        // the next started intent.
        assertEquals("tel:13600000001", shadowOf(main).getNextStartedActivity().getData().toString());
        // A null view with position 0 is enough to fire the list's item click listener for the
        // first row.
        list.performItemClick(null, 0, 0);
        Activity details = next(main);
        assertTrue(details instanceof GoodsSourceListDetails);
        assertEquals(101L, details.getIntent().getLongExtra("id", 0));
        assertEquals(3001L, details.getIntent().getLongExtra("customerId", 0));

        // A length that no remaining row has empties the list and brings up the empty-state hint.
        pickCar(tab.findViewById(R.id.length_con), "9.6");
        awaitRows(list, 0);
        assertEquals("9.6米", text(tab, R.id.length));
        assertEquals("暂无货源信息", text(tab, R.id.tvHint));
        assertServerAnsweredAll();
    }

    /**
     * Car sources: the review state must be 2 before dialing, or the request path in
     * unreviewedAgentMayNotDialOrTrade applies instead.
     */
    @Test
    public void carSourcesFilterCallTradeDetailsAndShare() throws Exception {
        MainActivity main = loginAgent();
        awaitReview(2);
        main.findViewById(R.id.ll_vehicle_online).performClick();
        Activity cars = next(main);
        ListView list = (ListView) cars.findViewById(R.id.list);
        awaitRows(list, 4);
        pickCar(cars.findViewById(R.id.type_con), "厢式");
        awaitRows(list, 2);
        pickCity(cars.findViewById(R.id.start_place_con), "江苏省", "不限");
        awaitRows(list, 1);
        assertEquals("苏A12345", text(row(list, 0), R.id.tvCarNumber));

        // 拨号前记下意向
        row(list, 0).findViewById(R.id.rlTel).performClick();
        // The dial intent comes only after a server round trip, so it is awaited rather than read
        // at once.
        Intent dial = awaitStarted(cars);
        assertEquals("tel:13900000001", dial.getData().toString());
        // The dial click must have stored an intention record keyed by this vehicle source, with
        // the caller and type 2.
        JsonObject intention = server.db.find("intentionShippers", "vehSourceId", 1);
        assertEquals(1001, intention.get("gooOwnerId").getAsInt());
        assertEquals(2, intention.get("type").getAsInt());

        // 有开着的货源：去选货源
        row(list, 0).findViewById(R.id.rlFair).performClick();
        // The trade intent carries the chosen car source serialised in the orderList extra, which
        // is checked here by its plate.
        Intent trade = awaitStarted(cars);
        assertEquals(MyGoodsSouceList.class.getName(), trade.getComponent().getClassName());
        assertTrue(trade.getStringExtra("orderList").contains("苏A12345"));

        list.performItemClick(null, 0, 0);
        Activity details = next(cars);
        assertTrue(details instanceof CarSourceDetailsActivity);
        details.findViewById(R.id.ivShare).performClick();
        // The share intent is read straight after the click, with type 1 and a URL carrying a
        // sourceId parameter.
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(YMShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getIntExtra("type", 0));
        assertTrue(share.getStringExtra("shareUrl").contains("sourceId="));

        // 没有开着的货源：提示去发布
        for (JsonObject goods : server.db.findAll("goodsSources", "customerId", 1001)) {
            // Closing every goods source of this owner in server.db switches the trade click to
            // the prompt-to-publish dialog.
            goods.addProperty("isClose", 1);
        }
        row(list, 0).findViewById(R.id.rlFair).performClick();
        // The dialog appears only after the server answers; checking for tips_right keeps the wait
        // from accepting an unrelated earlier dialog.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tips_right) != null;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
        assertStarted(cars, ReleaseGoodsActivity.class);
        assertServerAnsweredAll();
    }

    /**
     * Car list: 21 copies of source 1 plus 4 base rows give 25 (20 on the first page, 5 on the
     * second).
     */
    @Test
    public void carSourcesKeepPageOnFailureAndNewFiltersReplaceRows() throws Exception {
        // 再加 21 条江苏到杭州的厢式车源，列表有第二页
        for (int i = 0; i < 21; i++) {
            JsonObject copy = server.db.find("carSources", "id", 1).deepCopy();
            copy.remove("id");
            server.db.insert("carSources", copy);
        }
        MainActivity main = loginAgent();
        awaitReview(2);
        main.findViewById(R.id.ll_vehicle_online).performClick();
        Activity cars = next(main);
        ListView list = (ListView) cars.findViewById(R.id.list);
        View refresh = cars.findViewById(R.id.refresh_layout);
        awaitRows(list, 20);
        // A failure on the second page must leave the first 20 rows untouched.
        pullUpFails(server, "/front/vehicleSourceManager/findVehicleSourceList.act", refresh, list);
        pullUp(refresh, list);
        awaitRows(list, 25);
        // 上拉过后换起始地、车型：第一页换掉列表
        pickCity(cars.findViewById(R.id.start_place_con), "江苏省", "不限");
        // A new filter after paging reloads page one and replaces the 25 rows with 20, rather than
        // appending.
        awaitRows(list, 20);
        pullUp(refresh, list);
        // The start-province filter matches the 21 copies plus source 1, so the second page adds 2
        // rows to make 22.
        awaitRows(list, 22);
        pickCar(cars.findViewById(R.id.type_con), "厢式");
        // Changing the type again resets to the first page of 20.
        awaitRows(list, 20);
        assertServerAnsweredAll();
    }

    @Test
    public void unreviewedAgentMayNotDialOrTrade() throws Exception {
        // This account ends in review state 1, which blocks dialing and trading.
        MainActivity main = (MainActivity) login("13800000003");
        awaitReview(1);
        main.findViewById(R.id.ll_vehicle_online).performClick();
        Activity cars = next(main);
        ListView list = (ListView) cars.findViewById(R.id.list);
        awaitRows(list, 4);
        row(list, 0).findViewById(R.id.rlTel).performClick();
        awaitToast("审核不通过,无权限操作");
        // Trade is blocked without a visible toast check, so the test waits a fixed half second
        // and then asserts that nothing was started.
        row(list, 0).findViewById(R.id.rlFair).performClick();
        settle(0.5);
        assertNull(shadowOf(cars).getNextStartedActivity());
        // The blocked dial must not record an intention.
        assertTrue(server.db.table("intentionShippers").isEmpty());

        // On the goods tab the blocked dial gives no toast check, only the absence of a started
        // activity.
        main.findViewById(R.id.goods).performClick();
        ListView goods = (ListView) tab(main, "goods").findViewById(R.id.list);
        awaitRows(goods, 5);
        row(goods, 0).findViewById(R.id.tvTel).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** 等到 MainActivity 取到资料的审核状态 */
    static void awaitReview(final int state) throws Exception {
        // Polls the stored review state until it equals the given value.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Preference.getInstance().getInt("mine_profile_is_state") == state;
            }
        });
    }

    /**
     * Waits until the adapter reports exactly count rows, then settles briefly so late loads can
     * still change the count. The assertion in finally turns a timeout into a clear
     * expected-versus-actual failure, and it also catches a count that drifted during the settle.
     */
    static void awaitRows(final AdapterView<?> list, final int count) throws Exception {
        try {
            idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return list.getAdapter().getCount() == count;
                }
            });
            settle(0.2);
        } finally {
            assertEquals(count, list.getAdapter().getCount());
        }
    }

    /** 标签页 fragment 的视图 */
    static View tab(FragmentActivity activity, String tag) throws Exception {
        // Idling the main looper lets the fragment transaction from the tab click commit before
        // the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static Intent awaitStarted(final Activity from) throws Exception {
        // A one-slot array holds the result, because the anonymous Callable can only capture final
        // locals.
        final Intent[] started = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity consumes the intent, so it is stored here for the caller
                // rather than read again.
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** 列表第 position 行的视图（按适配器绑定，点击事件与屏幕上的相同） */
    static View row(AdapterView<?> list, int position) {
        // A null convertView makes the adapter inflate and bind a fresh row, with the same
        // listeners as the row on screen.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(Object parent, int id) {
        // Activity and View both offer findViewById but share no type for it, so the parent is
        // tested and cast.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Filter menus open as the application's latest popup window, and this returns its content
     * view.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** 点开地区筛选，依次点这些地名 */
    static void pickCity(View filter, String... names) {
        filter.performClick();
        AdapterView<?> grid = (AdapterView<?>) popup().findViewById(R.id.cityGrid);
        for (String name : names) {
            // Each name is clicked in turn, for example a province and then its whole-province
            // entry.
            grid.performItemClick(null, position(grid, name), 0);
        }
    }

    /** 点开车型或车长筛选，点这一项 */
    static void pickCar(View filter, String label) {
        filter.performClick();
        AdapterView<?> grid = (AdapterView<?>) popup().findViewById(R.id.carInfo);
        // Clicks the bound item view rather than calling performItemClick, so the adapter's own
        // click listener runs.
        row(grid, position(grid, label)).performClick();
    }

    /**
     * Finds a label by equals against each adapter item; a missing label fails the test with
     * AssertionError.
     */
    private static int position(AdapterView<?> grid, String item) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (item.equals(grid.getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** 上拉时服务端答 path 出错：等到答过、刷新圈停下 */
    static void pullUpFails(final StubServer server, String path, final View refresh, ListView list) throws Exception {
        // The server fails the next request to this path once and then removes it from failNext.
        server.failNext.add(path);
        pullUp(refresh, list);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waiting for both an empty failNext and a stopped spinner makes sure the failed
                // request was answered, so the next pull-up is not swallowed by a refresh still
                // running.
                return server.failNext.isEmpty() && !((SwipeRefreshLayout) refresh).isRefreshing();
            }
        });
    }

    /** 滚到最后一行再向上拖：上拉加载下一页 */
    static void pullUp(View refresh, ListView list) throws Exception {
        // Selecting the last row scrolls the list to its end, the only place where a pull-up loads
        // more.
        list.setSelection(list.getCount() - 1);
        settle(0.2);
        // Both events share one timestamp taken from uptimeMillis, as MotionEvent.obtain expects.
        long t = SystemClock.uptimeMillis();
        // DOWN at y 400 and MOVE to y 100 make an upward drag of 300 pixels on the refresh layout,
        // with no ACTION_UP sent.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
    }
}
