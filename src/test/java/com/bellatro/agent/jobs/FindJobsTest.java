/*
 * UI tests of the find tab's grid, its freight price search and its blacklists, driven through
 * AppTest. findTab logs in, waits for the profile, opens the tab and keeps the grid, and cells are
 * then tapped by position. The static helpers for searching, waiting on row counts and text,
 * reading list rows and copying db rows are also used by FindServicesJobsTest. Paging is checked
 * by making one pull-up fail at the server and then pulling up again.
 */
package com.bellatro.agent.jobs;

import static com.bellatro.agent.jobs.SourceJobsTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.find.activity.CarEvaluateActivity;
import com.bellatro.agent.function.find.activity.DistributeStationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * 发现页的工作：格子的审核检查，运价查询，黑名单
 */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest extends AppTest {

    private MainActivity main;
    private GridView grid;

    /** 货运保险、身份验证、我的投标要求资料已审核：普通经纪人被拒，其余格子照开（审核过的见其他测试） */
    @Test
    public void unreviewedAgentIsRefusedInsuranceIdChecksAndTenders() throws Exception {
        findTab("13800000003");
        // Positions 2 to 4 each give the same refusal; resetting first means each check sees only
        // that tap's toast.
        for (int i = 2; i <= 4; i++) {
            ShadowToast.reset();
            // Clicked with a null view; position and id are the same number.
            grid.performItemClick(null, i, i);
            assertEquals("审核不通过,无权限操作", ShadowToast.getTextOfLatestToast());
        }
        // Nothing was started, so each refusal happened before any navigation.
        assertNull(shadowOf(main).getNextStartedActivity());
        grid.performItemClick(null, 5, 5);
        assertStarted(main, DistributeStationActivity.class);
    }

    @Test
    public void freightPricesByRoute() throws Exception {
        findTab(AGENT);
        Activity freight = cell(0);
        // The tab's content is a fragment found by tag; fragmentView waits until its view exists.
        View vehicle = fragmentView(freight, "freight_vehicle");
        ListView rows = (ListView) vehicle.findViewById(R.id.list_view);
        // 6 rows before searching; the route search narrows them to 2.
        awaitRows(rows, 6);
        search(vehicle, R.id.start_place, "郑州", R.id.end_place, "广州");
        awaitRows(rows, 2);
        assertEquals("河南省郑州市 → 广东省广州市", text(rows, 0, R.id.route));
        assertEquals("7800元", text(rows, 0, R.id.pay_total));

        // The right choice switches to the retail fragment, which has its own list.
        freight.findViewById(R.id.choice_right).performClick();
        View retail = fragmentView(freight, "freight_retail");
        ListView prices = (ListView) retail.findViewById(R.id.list_view);
        awaitRows(prices, 6);
        // The end field is set to empty text, so this search has only a start place.
        search(retail, R.id.start_place, "石家庄", R.id.end_place, "");
        awaitRows(prices, 1);
        assertEquals("河北省石家庄市 → 上海市", text(prices, 0, R.id.line));
        assertEquals("240元/吨", text(prices, 0, R.id.price));
        assertEquals("时效40小时", text(prices, 0, R.id.period_time));
        assertServerAnsweredAll();
    }

    @Test
    public void blacklistsSearchedWithDetails() throws Exception {
        findTab(AGENT);
        grid.performItemClick(null, 1, 1);
        // The cell asks through a TipsDialog: here the left button leads to vehicle blacklists,
        // and further down the right button leads to shipper blacklists.
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_left).performClick();
        Activity cars = next(main);
        ListView rows = (ListView) cars.findViewById(R.id.car_black_list_view);
        // 10 rows is the first page; after a failed and a repeated pull-up the list must hold 11.
        awaitRows(rows, 10);
        pullUpAfterAFailure(server, cars.findViewById(R.id.swipe_container), rows, "/front/blacklist/vehBlacklist.act", 11);
        search(cars, R.id.search_content, "冀A");
        awaitRows(rows, 1);
        assertEquals("冀A***21", text(rows, 0, R.id.car_number));
        rows.performItemClick(null, 0, 0);
        Activity car = next(cars);
        // Detail text arrives from the server, so it is awaited rather than read at once.
        awaitText(car, R.id.real_name, "姓名：孙大勇");
        assertEquals("详细经过：运输途中私自卸下两吨钢材，至今未归还。", text(car, R.id.cause_detail));
        car.findViewById(R.id.evaluate_btn).performClick();
        assertEquals(CarEvaluateActivity.class, next(car).getClass());

        grid.performItemClick(null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
        Activity shippers = next(main);
        rows = (ListView) shippers.findViewById(R.id.list_view);
        awaitRows(rows, 5);
        search(shippers, R.id.search_content, "美达");
        awaitRows(rows, 1);
        rows.performItemClick(null, 0, 0);
        Activity shipper = next(shippers);
        awaitText(shipper, R.id.real_name, "姓名：韩丽");
        assertEquals("公司：石家庄美达商贸", text(shipper, R.id.company_name));
        // 只有一页的结果之后，新的搜索有两页：又能上拉
        copies(server, server.db.find("goodsBlacklist", "id", 1), "goodsBlacklist", 11, "companyName", "测试商贸");
        search(shippers, R.id.search_content, "测试");
        awaitRows(rows, 10);
        pullUpAfterAFailure(server, shippers.findViewById(R.id.swipe_container), rows, "/front/blacklist/searchGooBlacklist.act", 11);
        assertServerAnsweredAll();
    }

    /** 下一次上拉时服务端出错：刷新圈停下；再上拉，加载的仍是下一页，列表共 all 行 */
    static void pullUpAfterAFailure(StubServer server, View refresh, ListView list, String path, int all)
            throws Exception {
        // The failing pull-up comes from SourceJobsTest; after it, a normal pull-up must still
        // fetch the page that failed.
        SourceJobsTest.pullUpFails(server, path, refresh, list);
        pullUp(refresh, list);
        awaitRows(list, all);
    }

    /** 把 row 复制 n 份加进表 table（新 id），key 改为 value（key 为 null 时不改） */
    static void copies(StubServer server, JsonObject row, String table, int n, String key, String value) {
        for (int i = 0; i < n; i++) {
            // deepCopy leaves the source row as it was; removing id lets insert give each copy its
            // own.
            JsonObject copy = row.deepCopy();
            copy.remove("id");
            if (key != null) {
                copy.addProperty(key, value);
            }
            server.db.insert(table, copy);
        }
    }

    /** 登录后打开发现页（等个人资料存好：格子按它判断权限） */
    private void findTab(String mobile) throws Exception {
        main = (MainActivity) login(mobile);
        // settle has no exit condition, so these are fixed waits of 50 and 10 idle rounds.
        settle(1);
        main.findViewById(R.id.find).performClick();
        settle(0.2);
        grid = (GridView) main.findViewById(R.id.find_grid);
    }

    /** 点发现页的格子，打开它的界面 */
    private Activity cell(int position) throws Exception {
        grid.performItemClick(null, position, position);
        return next(main);
    }

    static View fragmentView(final Activity activity, final String tag) throws Exception {
        final Fragment[] f = new Fragment[1];
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The cast means activity must be a FragmentActivity; the tag is looked up in its
                // support fragment manager.
                f[0] = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
                // Both are needed: a fragment that has been added has no view until its
                // onCreateView has run.
                return f[0] != null && f[0].getView() != null;
            }
        });
        return f[0].getView();
    }

    /** 依次填入（id, 文字），再点搜索 */
    static void search(View root, Object... fields) {
        // Read two at a time, so fields needs an even length with an Integer id before each
        // String; an odd count throws at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) root.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        // The search button must be under root as well.
        root.findViewById(R.id.search_btn).performClick();
    }

    static void search(Activity activity, Object... fields) {
        search(activity.getWindow().getDecorView(), fields);
    }

    static void awaitRows(final ListView list, final int count) throws Exception {
        try {
            idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    // Exact count, not at least: a list that overshoots keeps waiting and then
                    // fails with both numbers.
                    return list.getAdapter().getCount() == count;
                }
            });
        } catch (AssertionError e) {
            assertEquals(count, list.getAdapter().getCount());
        }
    }

    static void awaitText(final Activity activity, final int id, final String text) throws Exception {
        try {
            idleUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return text.equals(text(activity, id));
                }
            });
        } catch (AssertionError e) {
            assertEquals(text, text(activity, id));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 列表第 position 行里 id 的文字 */
    static String text(ListView list, int position, int id) {
        // A fresh row view is built from the adapter instead of reading the ListView's children,
        // so rows not yet laid out can still be read.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
