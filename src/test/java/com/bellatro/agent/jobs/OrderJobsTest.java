/*
 * Drives the agent app through Robolectric against the stub server to check notarized orders: the
 * three order tabs, cancelling an order and its details page, notarization requests, and placing
 * an order from a request, from one's own goods sources or from a goods source published mid-flow.
 * Each test first seeds or edits rows in server.db, then opens screens by clicking through
 * MainActivity and follows each started activity with next. List and detail data arrive
 * asynchronously, so the tests wait on adapter counts, texts or toasts rather than reading them at
 * once. The stub's tables are checked afterwards to see what the app sent. The package-visible
 * static helpers page, row, text, awaitCount, copies and pullUpAfterFailure are shared with other
 * job tests.
 */
package com.bellatro.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.find.activity.PiccActivity;
import com.bellatro.agent.function.mine.business.SwtActivity;
import com.bellatro.agent.function.order.activity.AddOrderActivity;
import com.bellatro.agent.function.order.activity.MyGoodsSouceList;
import com.bellatro.agent.function.order.activity.MyOrderActivity;
import com.fenguo.library.util.Preference;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * 公证订单：订单的三个标签、取消与详情；公证申请；公证下单（从申请、从我的货源、从刚发布的货源）
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppTest {

    @Test
    public void notarizedOrdersTabsCancelAndInsure() throws Exception {
        // 没有车长代码的订单：列表显示“不限车长”，详情的货物行不带车长
        for (int id = 2; id <= 4; id++) {
            // Orders 2 to 4 lose their vlCode before login, so the very first list load already
            // sees the empty length code; order 1 keeps its own.
            server.db.find("orders", "orderId", id).addProperty("vlCode", "");
        }
        MainActivity main = reviewedAgent();
        main.findViewById(R.id.ll_notraization_mine).performClick();
        Activity orders = next(main);
        // page returns the going tab's list, which fills only after its request is answered, so
        // row counts are awaited instead of read.
        ListView doing = page(orders, 0);
        awaitCount(doing, 2);
        assertEquals("待司机确认装货", text(row(doing, 0), R.id.status_track));
        assertEquals("不限车长", text(row(doing, 0), R.id.tvCarLenth));
        assertEquals("待司机确认", text(row(doing, 1), R.id.status_track));

        // 待司机确认的订单可取消：确认框点"是"
        row(doing, 1).findViewById(R.id.notarization_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
        awaitToast("取消成功");
        awaitCount(doing, 1);
        // Row 1 of the going tab is order 1, so cancelling it sets that order's statusId on the
        // stub to 52 and leaves one row.
        assertEquals(52, server.db.find("orders", "orderId", 1).get("statusId").getAsInt());

        // Each radio switches the pager page; the finished tab holds one seeded order and the
        // cancelled tab two, and row 0 of each shows the no-length text from the blanked vlCode.
        orders.findViewById(R.id.radio_order_finish).performClick();
        awaitCount(page(orders, 1), 1);
        assertEquals("不限车长", text(row(page(orders, 1), 0), R.id.tvCarLenth));
        orders.findViewById(R.id.radio_order_cancle).performClick();
        awaitCount(page(orders, 2), 2);
        assertEquals("不限车长", text(row(page(orders, 2), 0), R.id.tvCarLenth));

        // 详情：订单号、状态，投保带上这张订单
        doing.performItemClick(row(doing, 0), 0, 0);
        final Activity details = next(orders);
        // The details page fills asynchronously, so the test idles until the order number appears
        // before reading the status, freight and goods line.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(details, R.id.order_number).equals("订单号：GZ202505190002");
            }
        });
        assertEquals("待司机确认装货", text(details, R.id.tvOrderStatus));
        assertEquals("5200.0元", text(details, R.id.tvTransFree));
        assertEquals("钢材/30吨/高栏", text(details, R.id.tvCarInfo));
        // The insurance button must start PiccActivity with the opened order's id, 2, as the
        // orderId extra.
        details.findViewById(R.id.insuranceBtn).performClick();
        Intent insure = shadowOf(details).getNextStartedActivity();
        assertEquals(PiccActivity.class.getName(), insure.getComponent().getClassName());
        assertEquals(2, insure.getIntExtra("orderId", 0));
        assertServerAnsweredAll();

        // 详情没加载到：电话图标没有号码可拨
        server.failNext.add("/front/b/ntz/check_orderA.act");
        doing.performItemClick(row(doing, 0), 0, 0);
        Activity failed = next(orders);
        awaitToast("服务器繁忙，请稍后再试");
        failed.findViewById(R.id.ivDetailTel).performClick();
        // getNextStartedActivity returns null when the click started nothing, which is how the
        // missing dial is checked.
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void notarizationRequestNotarizeAndCancel() throws Exception {
        // Only apply 1 loses its vlCode, so the first request row shows the no-length text.
        server.db.find("orderApplies", "applyId", 1).addProperty("vlCode", "");
        Activity requests = requests();
        ListView list = (ListView) requests.findViewById(R.id.list);
        assertEquals("不限车长", text(row(list, 0), R.id.tvCarLenth));
        // The notarize button on a request row opens AddOrderActivity prefilled with that
        // request's driver, plate and goods line.
        row(list, 0).findViewById(R.id.order_notarization).performClick();
        Activity add = next(requests);
        assertTrue(add instanceof AddOrderActivity);
        assertEquals("赵师傅", text(add, R.id.tvDriverName));
        assertEquals("川A2B345", text(add, R.id.tvCarNumber));
        assertEquals("机械配件/8吨/平板", text(add, R.id.tvCarInfo));

        // Cancelling the only request empties the list, shows the no-data view and removes the row
        // from orderApplies.
        row(list, 0).findViewById(R.id.cancel_notarization).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
        awaitToast("取消成功");
        awaitCount(list, 0);
        assertEquals(View.VISIBLE, requests.findViewById(R.id.ll_noData).getVisibility());
        assertTrue(server.db.table("orderApplies").isEmpty());
    }

    @Test
    public void placeNotarizedOrderFromRequest() throws Exception {
        Activity requests = requests();
        ListView list = (ListView) requests.findViewById(R.id.list);
        row(list, 0).findViewById(R.id.order_notarization).performClick();
        Activity add = next(requests);
        settle(1);

        // 各项检查按顺序提示
        add.findViewById(R.id.orderBtn).performClick();
        awaitToast("请填写信息费");
        type(add, R.id.edInfoFree, "200");
        add.findViewById(R.id.orderBtn).performClick();
        awaitToast("请填写运费");
        type(add, R.id.edTotalFree, "3500");
        add.findViewById(R.id.orderBtn).performClick();
        awaitToast("请上传派车单照");

        // 派车单照片：照片墙选回一张，上传
        add.findViewById(R.id.ivSendcar_order).performClick();
        // The photo wall itself never runs; its intent is taken from the shadow and answered with
        // RESULT_OK and a photo_result array holding the temp file path from photo(), which starts
        // the upload.
        Intent wall = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(wall, Activity.RESULT_OK,
                new Intent().putExtra("photo_result", new String[]{photo()}));
        awaitToast("上传成功");
        add.findViewById(R.id.orderBtn).performClick();
        awaitToast("请勾选同意公正交易协议");

        ((CheckBox) add.findViewById(R.id.cb_order)).setChecked(true);
        // 请求在途时去拨电话、看照片，再点下单：不再发一次
        add.findViewById(R.id.orderBtn).performClick();
        // Each pass opens the dialer or the photo viewer and drains that started intent. It then
        // clicks order again while the first order request is still pending, so the toast must say
        // the request was already sent. ShadowToast.reset clears it so the next pass reads only
        // its own toast.
        for (int id : new int[]{R.id.ivDetail, R.id.ivSendcar_order}) {
            add.findViewById(id).performClick();
            shadowOf(add).getNextStartedActivity();
            add.findViewById(R.id.orderBtn).performClick();
            assertEquals("请求已发送，请稍后再试", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // Once the single order request finishes, the add page opens MyOrderActivity, whose going
        // tab now has three rows with the request's driver in row 0.
        awaitToast("下单成功");
        Activity orders = next(add);
        assertTrue(orders instanceof MyOrderActivity);
        ListView doing = page(orders, 0);
        awaitCount(doing, 3);
        assertEquals("赵师傅", text(row(doing, 0), R.id.tvUserName));
        // The order is looked up by gsId 104, the goods source carried by the request. The stub
        // row must record the request's driver, the typed freight of 3500 and an uploaded image
        // url, and the request must be gone from orderApplies.
        JsonObject order = server.db.find("orders", "gsId", 104);
        assertEquals(2003, order.get("driverId").getAsLong());
        assertEquals(3500.0, order.get("cost").getAsDouble(), 0);
        assertTrue(order.get("url").getAsString().startsWith("http://api.example:8888/front/upload/image.act?id="));
        assertTrue(server.db.table("orderApplies").isEmpty());
    }

    @Test
    public void unpaidBondFromMyGoodsSourcesGoesToPayAndStaysUnpaid() throws Exception {
        // The wallet row is edited in place before login, so the bond check sees no bond and a
        // balance of 120.7.
        JsonObject wallet = server.db.find("wallets", "customerId", 1001);
        wallet.addProperty("bond", 0);
        wallet.addProperty("balance", 120.7);
        Activity mine = next(tradeFirstCar());
        assertTrue(mine instanceof MyGoodsSouceList);
        ListView goods = (ListView) mine.findViewById(R.id.list);
        awaitCount(goods, 1);
        // tvSelect on the only open goods source opens AddOrderActivity for the chosen car's
        // driver.
        row(goods, 0).findViewById(R.id.tvSelect).performClick();
        Activity add = next(mine);
        assertEquals("王师傅", text(add, R.id.tvDriverName));
        assertEquals("百货", text(add, R.id.tvCarInfo).split("/")[0]);

        // 未缴保证金：提示框，缴纳差额 500 - 120 = 380，交给支付替身，结果是未支付
        awaitTips().findViewById(R.id.tips_right).performClick();
        // Confirming the tip opens SwtActivity, with the shortfall passed as an ORDERAMOUNT string
        // with two decimals.
        Activity pay = next(add);
        assertTrue(pay instanceof SwtActivity);
        assertEquals("380.00", pay.getIntent().getStringExtra("ORDERAMOUNT"));
        // The payment screen finishes with RESULT_CANCELED, the stub records the payment as
        // unpaid, and the wallet's bond stays 0.
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        assertEquals("unpaid", server.db.find("payments", "customerId", 1001).get("state").getAsString());
        assertEquals(0, wallet.get("bond").getAsInt());
    }

    @Test
    public void placeNotarizedOrderFromFreshlyPublishedSource() throws Exception {
        // Closing every goods source of customer 1001 leaves none open, so trading a car first
        // asks the agent to publish one.
        for (JsonObject goods : server.db.findAll("goodsSources", "customerId", 1001)) {
            goods.addProperty("isClose", 1);
        }
        // 没有开着的货源：去发布，发布成功后接着给这辆车的司机下单
        Activity cars = tradeFirstCar();
        awaitTips().findViewById(R.id.tips_right).performClick();
        Activity release = next(cars);
        // Each picker is a fragment inside the release page. grid finds the grid in that fragment,
        // and pick clicks province, city and district in turn, or a single label for goods name,
        // length and type.
        release.findViewById(R.id.start_place).performClick();
        pick(grid(release, R.id.fragment_startAddress, R.id.cityGrid), "浙江省", "杭州市", "西湖区");
        release.findViewById(R.id.end_place).performClick();
        pick(grid(release, R.id.fragment_endAddress, R.id.cityGrid), "江苏省", "南京市", "鼓楼区");
        release.findViewById(R.id.ivGoodsName).performClick();
        pick((GridView) release.findViewById(R.id.goodsName_gridview), "钢材");
        type(release, R.id.edGoodsWeight, "12");
        release.findViewById(R.id.car_length).performClick();
        pick(grid(release, R.id.fragment_carLenth, R.id.carInfo), "6.8");
        release.findViewById(R.id.tvCarType).performClick();
        pick(grid(release, R.id.fragment_carType, R.id.carInfo), "厢式");
        release.findViewById(R.id.releaseBtn).performClick();
        awaitToast("发布成功");

        // After publishing, the release page goes straight on to AddOrderActivity, whose addresses
        // and goods line come from the values just picked.
        Activity add = next(release);
        assertTrue(add instanceof AddOrderActivity);
        assertEquals("王师傅", text(add, R.id.tvDriverName));
        assertEquals("浙江省杭州市西湖区", text(add, R.id.tvOrderStartAddr));
        assertEquals("江苏省南京市鼓楼区", text(add, R.id.tvOrderEndAddr));
        assertEquals("钢材/12吨/6.8/厢式", text(add, R.id.tvCarInfo));
        type(add, R.id.edInfoFree, "100");
        type(add, R.id.edTotalFree, "2800");
        add.findViewById(R.id.ivSendcar_order).performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("photo_result", new String[]{photo()}));
        awaitToast("上传成功");
        ((CheckBox) add.findViewById(R.id.cb_order)).setChecked(true);
        add.findViewById(R.id.orderBtn).performClick();
        awaitToast("下单成功");
        assertTrue(next(add) instanceof MyOrderActivity);
        List<JsonObject> goods = server.db.table("goodsSources");
        // The newly published source is taken as the last row of goodsSources, and the order is
        // looked up by that source's id.
        JsonObject order = server.db.find("orders", "gsId", goods.get(goods.size() - 1).get("id").getAsLong());
        assertEquals("钢材", order.get("gName").getAsString());
        assertEquals(2800.0, order.get("cost").getAsDouble(), 0);
        assertServerAnsweredAll();
    }

    @Test
    public void listsPageOnAfterFailedPullUpAndReloadFromPageOne() throws Exception {
        // Twenty copies each of orders 1, 3 and 4, apply 1 and goods source 301 push every list
        // past one page of 20 rows.
        copies(server, "orders", "orderId", 1, 20);
        copies(server, "orders", "orderId", 3, 20);
        copies(server, "orders", "orderId", 4, 20);
        copies(server, "orderApplies", "applyId", 1, 20);
        copies(server, "goodsSources", "id", 301, 20);
        MainActivity main = reviewedAgent();
        main.findViewById(R.id.ll_notraization_mine).performClick();
        Activity orders = next(main);
        int[] radios = {R.id.radio_order_going, R.id.radio_order_finish, R.id.radio_order_cancle};
        String[] paths = {"/front/b/ntz/list_pssingA.act", "/front/b/ntz/list_orderA.act", "/front/b/ntz/list_orderA.act"};
        // Each total is the seeded rows plus the copies: going 2 + 20 = 22, finished 1 + 20 = 21,
        // cancelled 2 + 20 = 22.
        int[] totals = {22, 21, 22};
        for (int i = 0; i < 3; i++) {
            orders.findViewById(radios[i]).performClick();
            awaitCount(page(orders, i), 20);
            pullUpAfterFailure(server, page(orders, i), paths[i], totals[i]);
            // Cancelling one going order reloads the tab from page one at 20 rows. The next
            // pull-up brings the count to 21, because 22 - 1 = 21 orders remain.
            if (i == 0) {
                // 取消一张后从第 1 页重新加载，再上拉到第 2 页
                row(page(orders, 0), 0).findViewById(R.id.notarization_cancle).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
                awaitCount(page(orders, 0), 20);
                SourceJobsTest.pullUp((View) page(orders, 0).getParent(), page(orders, 0));
                awaitCount(page(orders, 0), 21);
            }
        }
        // 回到每个标签：从第 1 页重新加载
        for (int i = 0; i < 3; i++) {
            orders.findViewById(radios[i]).performClick();
            awaitCount(page(orders, i), 20);
        }

        main.findViewById(R.id.ll_notraization).performClick();
        Activity requests = next(main);
        ListView list = (ListView) requests.findViewById(R.id.list);
        awaitCount(list, 20);
        // Requests hold 1 + 20 = 21 rows; cancelling one reloads page one, and 21 - 1 = 20 fills
        // exactly one page.
        pullUpAfterFailure(server, list, "/front/b/ntz/apply_listA.act", 21);
        row(list, 0).findViewById(R.id.cancel_notarization).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
        awaitCount(list, 20);

        // MyGoodsSouceList is opened directly with an intent, and its 1 + 20 = 21 sources go
        // through the same failed pull-up check.
        Activity mine = open(MyGoodsSouceList.class, new Intent(main, MyGoodsSouceList.class));
        list = (ListView) mine.findViewById(R.id.list);
        awaitCount(list, 20);
        pullUpAfterFailure(server, list, "/front/goodsSourceManager/getGoodsSourceListByCutomerId.act", 21);
    }

    /** 表里 field = value 的那行再加 n 份（新 id，列表里排在前面） */
    static void copies(StubServer server, String table, String field, Object value, int n) {
        // Each pass finds a row where field equals value, which for a non-id field may be an
        // earlier copy; the content apart from id is the same either way. Removing id before
        // insert lets the stub give the copy its own id.
        for (int i = 0; i < n; i++) {
            JsonObject copy = server.db.find(table, field, value).deepCopy();
            copy.remove("id");
            server.db.insert(table, copy);
        }
    }

    /** 上拉一页失败（服务端出错）后再上拉：加载的是没拿到的那一页，列表共 total 行 */
    static void pullUpAfterFailure(StubServer server, ListView list, String path, int total) throws Exception {
        // The list's parent view serves as the pull container for both pull-ups; the count check
        // after the second one shows that the failed page was fetched again.
        SourceJobsTest.pullUpFails(server, path, (View) list.getParent(), list);
        SourceJobsTest.pullUp((View) list.getParent(), list);
        awaitCount(list, total);
    }

    /** 登录并等到审核状态（getReviewStatus 读它）到了 */
    private MainActivity reviewedAgent() throws Exception {
        // Waiting here keeps later clicks from running before the stored review status reaches 2.
        MainActivity main = loginAgent();
        awaitReviewed();
        return main;
    }

    static void awaitReviewed() throws Exception {
        // Polls, through idleUntil, the preference mine_profile_is_state until it equals 2.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Preference.getInstance().getInt("mine_profile_is_state") == 2;
            }
        });
    }

    /** 车源列表里第一辆车点“交易” */
    private Activity tradeFirstCar() throws Exception {
        MainActivity main = reviewedAgent();
        main.findViewById(R.id.ll_vehicle_online).performClick();
        Activity cars = next(main);
        final ListView carList = (ListView) cars.findViewById(R.id.list);
        // The car list fills asynchronously, so the helper waits for at least one row before
        // clicking the first row's rlFair. It returns the car list page, whose started activity
        // the caller follows.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return carList.getAdapter() != null && carList.getAdapter().getCount() > 0;
            }
        });
        row(carList, 0).findViewById(R.id.rlFair).performClick();
        return cars;
    }

    private static Dialog awaitTips() throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the latest dialog is showing and contains tips_right, the confirm
                // button the tests press.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(R.id.tips_right) != null;
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    private static GridView grid(Activity activity, int fragment, int grid) {
        // The fragment is found by its container id in the support fragment manager and must
        // already have a view, or getView returns null.
        Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(fragment);
        return (GridView) f.getView().findViewById(grid);
    }

    /** 依次点表格里名为 labels 的项 */
    private static void pick(GridView grid, String... labels) {
        for (String label : labels) {
            int i = 0;
            // Scans adapter items from index 0 until one equals the label, so every label passed
            // must be present in the grid.
            while (!label.equals(grid.getAdapter().getItem(i))) {
                i++;
            }
            // A fresh item view is built with getView. If the grid has an item click listener, the
            // click goes through performItemClick with the index as both position and id;
            // otherwise the item's own click listener handles it.
            View item = grid.getAdapter().getView(i, null, grid);
            if (grid.getOnItemClickListener() != null) {
                grid.performItemClick(item, i, i);
            } else {
                item.performClick();
            }
        }
    }

    private Activity requests() throws Exception {
        MainActivity main = reviewedAgent();
        main.findViewById(R.id.ll_notraization).performClick();
        Activity requests = next(main);
        // Waits for the seeded request to appear, so callers can use row 0 right away.
        awaitCount((ListView) requests.findViewById(R.id.list), 1);
        return requests;
    }

    /** 种子里的一张 PNG 写成文件 */
    private String photo() throws Exception {
        // Writes the base64 image of upload 2 from the seed to a temp file and returns its path,
        // the form that photo_result carries.
        File file = File.createTempFile("sendcar", ".png");
        FileOutputStream out = new FileOutputStream(file);
        out.write(Base64.getDecoder().decode(server.db.find("uploads", "id", 2).get("img").getAsString()));
        out.close();
        return file.getPath();
    }

    static ListView page(Activity activity, int i) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // getItem must return the fragment the pager already shows, since a newly created one
        // would have no view and findViewById would fail.
        return (ListView) adapter.getItem(i).getView().findViewById(R.id.list);
    }

    static void awaitCount(final ListView list, final int n) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The count must match exactly, so this also waits out lists that pass through
                // other sizes while reloading.
                return list.getAdapter() != null && list.getAdapter().getCount() == n;
            }
        });
    }

    static View row(ListView list, int i) {
        // Builds a detached row view from the adapter with no convert view; clicks on its children
        // reach the listeners the adapter wires into it.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText fills the field directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

}
