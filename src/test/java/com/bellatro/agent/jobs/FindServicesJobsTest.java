/*
 * UI tests for the find tab's service cells: cargo insurance from quote to cancelled payment, ID
 * checks, tender sign-up and the yellow pages. Each test logs in once through cell, which reuses
 * main, then checks both the screens and the StubServer's db. Several lists are paged: rows are
 * copied in the db to make a second page, one pull-up is made to fail, and the next pull-up must
 * still load it. The last test holds the server's failNext lock so answers arrive only after their
 * screens are gone.
 */
package com.bellatro.agent.jobs;

import static com.bellatro.agent.jobs.FindJobsTest.awaitRows;
import static com.bellatro.agent.jobs.FindJobsTest.awaitText;
import static com.bellatro.agent.jobs.FindJobsTest.copies;
import static com.bellatro.agent.jobs.FindJobsTest.fragmentView;
import static com.bellatro.agent.jobs.FindJobsTest.pullUpAfterAFailure;
import static com.bellatro.agent.jobs.FindJobsTest.search;
import static com.bellatro.agent.jobs.FindJobsTest.text;
import static com.bellatro.agent.jobs.SourceJobsTest.pullUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.find.activity.AddIdentityActivity;
import com.bellatro.agent.function.find.activity.AffirmInsuranceActivity;
import com.bellatro.agent.function.find.activity.FreightInfoActivity;
import com.bellatro.agent.function.find.activity.SignUpRecordActivity;
import com.bellatro.agent.function.find.activity.SiteActivity;
import com.bellatro.agent.function.mine.business.SwtActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 发现页的服务：货运保险，身份证验证，投标，物流黄页
 */
@RunWith(RobolectricTestRunner.class)
public class FindServicesJobsTest extends AppTest {

    private MainActivity main;

    @Test
    public void cargoInsuranceQuotedSubmittedAndLeftUnpaid() throws Exception {
        Activity picc = cell(2);
        // Prefilled before any typing.
        assertEquals("张伟", text(picc, R.id.insured_name));
        // A goods value of 0 comes first, to see the quote refused.
        type(picc, R.id.insurance_goods_name, "面粉", R.id.insurance_goods_value, "0", R.id.insurance_goods_weight, "10吨",
                R.id.transport_start, "河南省郑州市", R.id.transport_end, "北京市", R.id.transport_plate, "豫A12345");
        // Each change of value is followed by keyboardCloses; that layout change is what makes the
        // form check the value here.
        keyboardCloses(picc);
        awaitToast("请输入正确的货物价值");
        // Reset so the next wait cannot be met by the toast already shown for 0.
        ShadowToast.reset();
        type(picc, R.id.insurance_goods_value, ".");
        keyboardCloses(picc);
        awaitToast("请输入正确的货物价值");
        type(picc, R.id.insurance_goods_value, "10000");
        keyboardCloses(picc);
        // 10000 at rate 0.003 gives 10000 × 0.003 = 30.0, shown as 30.0元.
        awaitText(picc, R.id.insurance_cost, "30.0元");
        assertEquals("0.003", text(picc, R.id.insurance_rate));
        picc.findViewById(R.id.transport_start_time).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(0.1);

        picc.findViewById(R.id.next).performClick();
        Activity affirm = next(picc);
        assertEquals(AffirmInsuranceActivity.class, affirm.getClass());
        assertEquals("保费：30.0元", text(affirm, R.id.insurance_cost));
        affirm.findViewById(R.id.commit_btn).performClick();
        Activity pay = next(affirm);
        assertEquals(SwtActivity.class, pay.getClass());
        // One order for customer 1001, stored with payStatus 0 once the pay screen opens.
        List<JsonObject> orders = server.db.findAll("insuranceOrders", "customerId", 1001);
        assertEquals(1, orders.size());
        assertEquals("面粉", orders.get(0).get("goodsName").getAsString());
        assertEquals(30.0, orders.get(0).get("insuranceCost").getAsDouble(), 0.001);
        assertEquals(0, orders.get(0).get("payStatus").getAsInt());

        // The pay screen's result is delivered by hand, as the system would on its close; with it
        // the confirm screen toasts the cancel and finishes.
        shadowOf(affirm).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        awaitToast("支付已取消");
        assertTrue(affirm.isFinishing());
        assertServerAnsweredAll();
    }

    @Test
    public void idChecksRecordedAsMatchingOrNot() throws Exception {
        Activity identity = cell(3);
        // With no records yet the list screen toasts and moves on to the add screen.
        awaitToast("您暂未验证身份证，请先验证");
        Activity add = next(identity);
        assertEquals(AddIdentityActivity.class, add.getClass());
        add.findViewById(R.id.identity_btn).performClick();
        // An empty form is refused with a toast.
        awaitToast("请输入姓名和身份证号");

        identity = verify(add, "张伟", "110105198503121234", "验证结果：一致");
        ListView rows = (ListView) identity.findViewById(R.id.identity_list_view);
        awaitRows(rows, 1);
        assertEquals("一致", text(rows, 0, R.id.identity_result));

        identity.findViewById(R.id.identity_btn).performClick();
        // Same ID number with another name is a mismatch, and it shows as the first row.
        identity = verify(next(identity), "李四", "110105198503121234", "验证结果：不一致");
        rows = (ListView) identity.findViewById(R.id.identity_list_view);
        awaitRows(rows, 2);
        assertEquals("不一致", text(rows, 0, R.id.identity_result));
        assertEquals("李四", text(rows, 0, R.id.user_name));

        // 两页记录：上拉失败后接着上拉；回到界面从第 1 页重载，还能上拉
        copies(server, server.db.table("identityChecks").get(0), "identityChecks", 10, null, null);
        // Ten copies plus the two records make 12: 10 on the first page and 2 after pulling up.
        View refresh = identity.findViewById(R.id.swipe_container);
        // Resuming reloads from page 1, so the copies show as a full first page.
        pauseAndResume(identity);
        awaitRows(rows, 10);
        pullUpAfterAFailure(server, refresh, rows, "/front/idcard/idcardList.act", 12);
        // After paging, a resume must start again at page 1 and still allow pulling up.
        pauseAndResume(identity);
        awaitRows(rows, 10);
        pullUp(refresh, rows);
        awaitRows(rows, 12);
        assertServerAnsweredAll();
    }

    @Test
    public void tenderSignUpGreysTheButtonAndIsListed() throws Exception {
        Activity bids = cell(4);
        ListView rows = (ListView) bids.findViewById(R.id.list);
        awaitRows(rows, 10);
        // 12 rows in all, so two pages.
        pullUpAfterAFailure(server, bids.findViewById(R.id.swipe_container), rows, "/front/tenders/tendersList.act", 12);
        assertEquals("郑州至广州整车钢材运输招标", text(rows, 0, R.id.bid_notice));
        rows.performItemClick(null, 0, 0);
        Activity detail = next(bids);
        View sign = detail.findViewById(R.id.btnSign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        sign.performClick();
        Activity signUp = next(detail);
        signUp.findViewById(R.id.btn_ok).performClick();
        awaitToast("报名成功");
        // The sign-up screen sets RESULT_OK; passing that to the detail screen greys its sign
        // button.
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        shadowOf(detail).receiveResult(signUp.getIntent(), Activity.RESULT_OK, shadowOf(signUp).getResultIntent());
        assertFalse(sign.isClickable());
        // Customer 1001 has 2 sign-ups in the db after this one.
        assertEquals(2, server.db.findAll("bidSignUps", "customerId", 1001).size());

        // 从详情回来：列表从第 1 页重载
        pauseAndResume(bids);
        awaitRows(rows, 10);

        // 再报一次：服务端拒绝
        rows.performItemClick(null, 0, 0);
        detail = next(bids);
        detail.findViewById(R.id.btnSign).performClick();
        next(detail).findViewById(R.id.btn_ok).performClick();
        // Signing up for the same tender again is refused with a toast.
        awaitToast("报名失败,请重试");

        // Nine copies bring the records to 2 + 9 = 11, a full page plus one.
        copies(server, server.db.find("bidSignUps", "id", 1), "bidSignUps", 9, null, null);
        bids.findViewById(R.id.record_sign_up).performClick();
        Activity records = next(bids);
        assertEquals(SignUpRecordActivity.class, records.getClass());
        rows = (ListView) records.findViewById(R.id.list);
        awaitRows(rows, 10);
        pullUpAfterAFailure(server, records.findViewById(R.id.swipe_container), rows, "/front/tenders/myTendersList.act", 11);
        // The first row is expired and the second signed up; opening the second hides the sign
        // button.
        assertEquals("已过期", text(rows, 0, R.id.tv_status));
        assertEquals("已报名", text(rows, 1, R.id.tv_status));
        rows.performItemClick(null, 1, 1);
        assertEquals(View.GONE, next(records).findViewById(R.id.btnSign).getVisibility());
    }

    @Test
    public void yellowPagesCardsStationsAndMyEntries() throws Exception {
        main = (MainActivity) login(AGENT);
        // 定位到管城：附近的配货站由近到远
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.72);
        here.setLongitude(113.72);
        // simulateLocation makes this the device's position, which the station list sorts from.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Activity pages = cell(5);
        assertEquals("整车调度", text(pages, R.id.TabLeft));

        pages.findViewById(R.id.TabRight).performClick();
        View cards = fragmentView(pages, "Distribute");
        ListView rows = (ListView) cards.findViewById(R.id.list_view);
        awaitRows(rows, 6);
        // The search narrows the 6 cards to 2.
        search(cards, R.id.search_content, "郑州");
        awaitRows(rows, 2);
        // The phone button of a freshly built row starts a dial intent.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.distribution_tel).performClick();
        Intent dial = shadowOf(pages).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13712340001", dial.getDataString());
        // 一页的结果之后，新的搜索有两页：又能上拉；上拉失败后接着上拉
        copies(server, server.db.find("logisticCards", "id", 1), "logisticCards", 10, "address", "测试路");
        // Empty search text lists every card again.
        search(cards, R.id.search_content, "");
        awaitRows(rows, 10);
        pullUpAfterAFailure(server, cards.findViewById(R.id.swipe_container), rows, "/front/logistics/logisticCards.act", 16);

        // 回到左边的标签：整车调度又显示出来
        pages.findViewById(R.id.TabLeft).performClick();
        View vehicle = fragmentView(pages, "vehicle");
        assertEquals(View.VISIBLE, vehicle.getVisibility());
        vehicle.findViewById(R.id.nearby_station).performClick();
        Activity site = next(pages);
        assertEquals(SiteActivity.class, site.getClass());
        rows = (ListView) site.findViewById(R.id.list_view);
        awaitRows(rows, 4);
        assertEquals("管城配货站", text(rows, 0, R.id.name));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.cal_btn).performClick();
        Intent call = shadowOf(site).getNextStartedActivity();
        // Stations use ACTION_CALL, unlike the yellow pages' ACTION_DIAL above.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13812340001", call.getDataString());
        // Ten copies plus the 4 matching stations make 14.
        copies(server, server.db.find("stations", "id", 1), "stations", 10, "stationName", "测试配货站");
        search(site, R.id.search_content, "配货站");
        awaitRows(rows, 10);
        pullUpAfterAFailure(server, site.findViewById(R.id.swipe_container), rows,
                "/front/station/searchStationOrInformation.act", 14);

        vehicle.findViewById(R.id.my_station).performClick();
        Activity mine = next(pages);
        assertEquals(FreightInfoActivity.class, mine.getClass());
        rows = (ListView) fragmentView(mine, "my_station").findViewById(R.id.list_view);
        awaitRows(rows, 2);
        assertEquals("惠济配货站", text(rows, 0, R.id.name));
        assertEquals("审核通过", text(rows, 0, R.id.result));
        assertEquals("待审核", text(rows, 1, R.id.result));
        // Ten copies of station 7 join the info tab's one row, 11 in all: a first page of 10 and 1
        // after pulling up.
        copies(server, server.db.find("stations", "id", 7), "stations", 10, null, null);
        mine.findViewById(R.id.tab_info).performClick();
        View info = fragmentView(mine, "my_info");
        rows = (ListView) info.findViewById(R.id.list_view);
        awaitRows(rows, 10);
        assertEquals("审核不通过", text(rows, 0, R.id.result));
        pullUpAfterAFailure(server, info.findViewById(R.id.swipe_container), rows,
                "/front/station/myStationOrInformation.act", 11);
        assertServerAnsweredAll();
    }

    /** 黄页的列表在应答（成功或失败）到来前被离开；共用的 fragment 在新开的界面上用新界面显示行 */
    @Test
    public void yellowPagesLeftBeforeTheirAnswers() throws Exception {
        Activity pages = cell(5);
        View vehicle = fragmentView(pages, "vehicle");
        vehicle.findViewById(R.id.my_station).performClick();
        Activity mine = next(pages);
        mine.findViewById(R.id.tab_info).performClick();
        // One row in the info tab before leaving.
        awaitRows((ListView) fragmentView(mine, "my_info").findViewById(R.id.list_view), 1);
        leave(mine);
        vehicle.findViewById(R.id.my_station).performClick();
        mine = next(pages);
        ListView rows = (ListView) fragmentView(mine, "my_station").findViewById(R.id.list_view);
        awaitRows(rows, 2);
        // The row was built with the new screen's context, so the shared fragment is not holding
        // on to the closed one.
        assertSame(mine, rows.getAdapter().getView(0, null, rows).getContext());
        mine.findViewById(R.id.tab_info).performClick();
        rows = (ListView) fragmentView(mine, "my_info").findViewById(R.id.list_view);
        awaitRows(rows, 1);
        assertSame(mine, rows.getAdapter().getView(0, null, rows).getContext());

        // 服务端处理每个请求前都要取 failNext 的锁：拿住它，这些应答都到离开之后才到
        synchronized (server.failNext) {
            // While the lock is held every request waits at the server, so each answer, failed or
            // not, arrives after its screen is gone.
            server.failNext.add("/front/station/myStationOrInformation.act");
            server.failNext.add("/front/station/myStationOrInformation.act");
            pauseAndResume(mine);
            leave(mine);
            server.failNext.add("/front/station/listStationOrInformation.act");
            // Opened and left twice, each time before any answer can arrive.
            for (int i = 0; i < 2; i++) {
                vehicle.findViewById(R.id.nearby_station).performClick();
                leave(next(pages));
            }
            pages.findViewById(R.id.TabRight).performClick();
            fragmentView(pages, "Distribute");
            leave(pages);
        }
        // Once the lock is released the waiting requests go through; this waits until the server
        // has used every queued failure.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.failNext.isEmpty();
            }
        });
        // A fixed second more for answers still on their way to the main thread.
        settle(1);
        // 重开的界面：共用的 fragment 用新界面显示行
        pages = cell(5);
        pages.findViewById(R.id.TabRight).performClick();
        rows = (ListView) fragmentView(pages, "Distribute").findViewById(R.id.list_view);
        awaitRows(rows, 6);
        assertSame(pages, rows.getAdapter().getView(0, null, rows).getContext());
        fragmentView(pages, "vehicle").findViewById(R.id.nearby_station).performClick();
        Activity site = next(pages);
        rows = (ListView) site.findViewById(R.id.list_view);
        awaitRows(rows, 4);
        assertSame(site, rows.getAdapter().getView(0, null, rows).getContext());
        assertServerAnsweredAll();
    }

    /** 像按返回键那样关掉界面 */
    private void leave(Activity activity) {
        // finish alone only marks the activity; destroyFinishing then pauses, stops and destroys
        // it as the system would.
        activity.finish();
        destroyFinishing();
    }

    /** 登录（已登录时不再登录），在发现页点第 position 个格子，打开它的界面 */
    private Activity cell(int position) throws Exception {
        // main is kept between calls within one test, so the login happens once; JUnit makes a new
        // instance for each test, so every test logs in afresh.
        if (main == null) {
            main = (MainActivity) login(AGENT);
        }
        settle(1);
        main.findViewById(R.id.find).performClick();
        settle(0.2);
        ((GridView) main.findViewById(R.id.find_grid)).performItemClick(null, position, position);
        return next(main);
    }

    /** 在验证界面填姓名、身份证号并验证，回到记录列表 */
    private Activity verify(Activity add, String name, String idNumber, String result) throws Exception {
        type(add, R.id.name, name, R.id.id_number, idNumber);
        add.findViewById(R.id.identity_btn).performClick();
        // The result toast comes before the screen moves on to the record list.
        awaitToast(result);
        return next(add);
    }

    private static void type(Activity activity, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
    }

    /** 软键盘弹出又收起：投保单的布局先变矮再复原 */
    private static void keyboardCloses(Activity picc) {
        View layout = picc.findViewById(R.id.scrollView_view);
        // Bounds are read first so the second layout puts the view back exactly; laying it out 200
        // px shorter and then full size mimics a keyboard opening and closing.
        int l = layout.getLeft(), t = layout.getTop(), r = layout.getRight(), b = layout.getBottom();
        layout.layout(l, t, r, b - 200);
        layout.layout(l, t, r, b);
    }
}
