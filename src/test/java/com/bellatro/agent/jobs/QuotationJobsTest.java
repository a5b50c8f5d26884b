/*
 * Exercises the gold-broker quoting screens through Robolectric against the stub server. It covers
 * the waiting, quoted and expired tabs with their car, length and city filters, placing and
 * changing a quote, paging after a failed pull-up, and the owner activation list. Screens are
 * opened with nextKept, which keeps every ActivityController in kept, so a closed page is paused
 * before the next page starts and destroyed only after it. destroyKept tears down whatever is left
 * after each test, and results are checked against rows in server.db.
 */
package com.bellatro.agent.jobs;

import static com.bellatro.agent.jobs.SourceJobsTest.awaitReview;
import static com.bellatro.agent.jobs.SourceJobsTest.awaitRows;
import static com.bellatro.agent.jobs.SourceJobsTest.pickCar;
import static com.bellatro.agent.jobs.SourceJobsTest.pickCity;
import static com.bellatro.agent.jobs.SourceJobsTest.pullUp;
import static com.bellatro.agent.jobs.SourceJobsTest.pullUpFails;
import static com.bellatro.agent.jobs.SourceJobsTest.row;
import static com.bellatro.agent.jobs.SourceJobsTest.tab;
import static com.bellatro.agent.jobs.SourceJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.goodsCarSource.activity.GoldGoodsSourceDetailsActivity;
import com.bellatro.agent.function.goodsCarSource.activity.QuotationDialgActivity;
import com.bellatro.agent.function.goodsCarSource.activity.RequestActivationDetailsActivtiy;
import com.bellatro.agent.function.goodsCarSource.fragment.AlreadyFailedFragment;
import com.bellatro.agent.function.goodsCarSource.fragment.AlreadyQuotationFragment;
import com.bellatro.agent.function.goodsCarSource.fragment.WaitQutationFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 金牌经纪人的报价（待报价、已报价、已失效，报价与修改报价）与货主的激活申请
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationJobsTest extends AppTest {

    /** 报价页的 fragment 是单例：像设备上那样，关掉的报价页先暂停，新的打开后它才销毁 */
    private final List<ActivityController<?>> kept = new ArrayList<ActivityController<?>>();

    @Test
    public void quoteThenModifyMovesThroughTabs() throws Exception {
        MainActivity main = loginAgent();
        awaitReview(2);
        main.findViewById(R.id.ll_Golden_goods).performClick();
        FragmentActivity gold = (FragmentActivity) nextKept(main);
        ListView wait = (ListView) tab(gold, "wait_quot").findViewById(R.id.list);
        awaitRows(wait, 3);
        // The car type filter narrows the waiting tab from 3 rows to 2, and length 6.8 then leaves
        // the single source that gets quoted.
        pickCar(tab(gold, "wait_quot").findViewById(R.id.type_con), "厢式");
        awaitRows(wait, 2);
        // 202 的货主不让打电话
        row(wait, 1).findViewById(R.id.rlTelAgent).performClick();
        awaitToast("该货主暂不允许拨打电话");
        pickCar(tab(gold, "wait_quot").findViewById(R.id.length_con), "6.8");
        awaitRows(wait, 1);
        assertEquals("日用品", text(row(wait, 0), R.id.tvGoodsName));

        // 详情里报价：每一项检查按顺序提示
        wait.performItemClick(null, 0, 0);
        Activity details = nextKept(gold);
        assertTrue(details instanceof GoldGoodsSourceDetailsActivity);
        assertEquals("我要报价", text(details, R.id.tvQuote));
        details.findViewById(R.id.btnQuota).performClick();
        Activity quote = nextKept(details);
        // The quote page fills distance and expiry asynchronously, so the distance text is awaited
        // before anything is read.
        awaitText(quote, R.id.tvDistance, "280公里");
        assertEquals("1小时", text(quote, R.id.tvQuoteFailure));
        quote.findViewById(R.id.btnQuot).performClick();
        awaitToast("请输入报价金额");
        // A lone "." gets past the empty check but is rejected as zero, so the checks run empty
        // amount, zero amount, then agreement box.
        type(quote, R.id.edTransFree, ".");
        quote.findViewById(R.id.btnQuot).performClick();
        awaitToast("报价金额不能为0");
        type(quote, R.id.edTransFree, "3000");
        assertEquals("\uffe51.58/天", text(quote, R.id.tvReferenceFree));
        quote.findViewById(R.id.btnQuot).performClick();
        awaitToast("请勾选同意《示例班车货主版交易规则》");
        ((CheckBox) quote.findViewById(R.id.cb_quot)).setChecked(true);
        quote.findViewById(R.id.btnQuot).performClick();
        awaitToast("报价成功");
        // The stub stores the quote with the logged-in customer 1001, the typed price and
        // prescription 1. Quoting also closes both the gold list and its details page.
        JsonObject mine = server.db.find("quotes", "goodsSourceId", 201);
        assertEquals(1001, mine.get("customerId").getAsInt());
        assertEquals(3000, mine.get("quotePrice").getAsInt());
        assertEquals(1, mine.get("prescription").getAsInt());
        assertTrue(gold.isFinishing() && details.isFinishing());

        // 新开的报价页在已报价标签，这条货源在里面
        gold = (FragmentActivity) nextKept(quote);
        ListView quoted = (ListView) tab(gold, "already_quot").findViewById(R.id.list);
        awaitRows(quoted, 3);
        View first = row(quoted, 0);
        assertEquals("日用品", text(first, R.id.tvGoodsName));
        assertEquals("修改报价", text(first, R.id.tvQuota));
        // 新开的报价页筛选从空开始：待报价不再按厢式、6.8 米筛
        gold.findViewById(R.id.radio_waite_quoted).performClick();
        // Two waiting rows remain, the seeded three less the one just quoted, which shows that
        // neither filter carried over to the new page.
        awaitRows((ListView) tab(gold, "wait_quot").findViewById(R.id.list), 2);
        gold.findViewById(R.id.radio_already_quoted).performClick();

        // rlActivate on a quoted row opens QuotationDialgActivity, which shows the current price.
        first.findViewById(R.id.rlActivate).performClick();
        Activity modify = nextKept(gold);
        assertTrue(modify instanceof QuotationDialgActivity);
        awaitText(modify, R.id.tvDatePayment, "\uffe53000");
        type(modify, R.id.edTransFree, "2800");
        ((CheckBox) modify.findViewById(R.id.cb_quot)).setChecked(true);
        modify.findViewById(R.id.btnQuot).performClick();
        awaitToast("修改报价成功");
        // mine is the row object fetched earlier, so this check relies on the stub updating that
        // same object when the quote changes.
        assertEquals(2800, mine.get("quotePrice").getAsInt());

        // Modifying also reopens the gold page; clicking its first quoted row opens details whose
        // button now reads as modify.
        gold = (FragmentActivity) nextKept(modify);
        quoted = (ListView) tab(gold, "already_quot").findViewById(R.id.list);
        awaitRows(quoted, 3);
        quoted.performItemClick(null, 0, 0);
        assertEquals("修改报价", text(nextKept(gold), R.id.tvQuote));
        pickCar(tab(gold, "already_quot").findViewById(R.id.length_con), "9.6");
        awaitRows(quoted, 1);
        assertEquals("纺织品", text(row(quoted, 0), R.id.tvGoodsName));

        // 已失效：失效、申请激活、货主选了别家
        gold.findViewById(R.id.radio_already_failed).performClick();
        // The expired tab starts with 3 rows, and the flatbed filter leaves 1.
        ListView failed = (ListView) tab(gold, "already_failed").findViewById(R.id.list);
        awaitRows(failed, 3);
        pickCar(tab(gold, "already_failed").findViewById(R.id.type_con), "平板");
        awaitRows(failed, 1);
        assertEquals("建材", text(row(failed, 0), R.id.tvGoodsName));
        assertServerAnsweredAll();
    }

    @Test
    public void tabsKeepPageOnFailureAndReloadFromPageOne() throws Exception {
        // 再加 20 条待报价的货源、20 条已失效的报价（第一条改成有效、最新），三个标签都有第二页
        for (int i = 0; i < 20; i++) {
            JsonObject goods = server.db.find("goodsSources", "id", 201).deepCopy();
            goods.remove("id");
            server.db.insert("goodsSources", goods);
            JsonObject quote = server.db.find("quotes", "id", 1).deepCopy();
            quote.remove("id");
            if (i == 0) {
                quote.addProperty("status", 2);
                quote.addProperty("createTime", "2025-05-20 10:00");
                quote.addProperty("quoteInvalidTime", "2099-01-01 00:00");
            }
            server.db.insert("quotes", quote);
        }
        MainActivity main = loginAgent();
        awaitReview(2);
        main.findViewById(R.id.ll_Golden_goods).performClick();
        FragmentActivity gold = (FragmentActivity) nextKept(main);

        // 待报价：上拉出错不丢页；上拉后换车型、从报价页回来，都从第一页换掉列表
        View tab = tab(gold, "wait_quot");
        // The waiting tab holds its 3 seeded rows plus the 20 copies of source 201, so the retried
        // second page brings it to 23.
        ListView list = pageTwoAfterFailure(tab, "/front/b/tpl/agent/list_goodsSources.act", 23);
        pickCar(tab.findViewById(R.id.type_con), "厢式");
        awaitRows(list, 20);
        pullUp(tab.findViewById(R.id.refresh_layout), list);
        awaitRows(list, 22);
        // On this tab rlActivate opens the quote page for a result. cancelNext answers it with
        // RESULT_CANCELED, and the tab still reloads from page one, back to 20 rows.
        row(list, 0).findViewById(R.id.rlActivate).performClick();
        cancelNext(gold);
        awaitRows(list, 20);

        // 已报价：起始地、修改报价后返回、车型
        gold.findViewById(R.id.radio_already_quoted).performClick();
        tab = tab(gold, "already_quot");
        list = pageTwoAfterFailure(tab, "/front/b/tpl/agent/list_quote.act", 22);
        // A start province with no city limit also reloads from page one.
        pickCity(tab.findViewById(R.id.start_place_con), "浙江省", "不限");
        awaitRows(list, 20);
        pullUp(tab.findViewById(R.id.refresh_layout), list);
        awaitRows(list, 21);
        row(list, 0).findViewById(R.id.rlActivate).performClick();
        cancelNext(gold);
        awaitRows(list, 20);
        // After that reload, a pull-up reaches page two again before the car type filter resets
        // the list to page one.
        pullUp(tab.findViewById(R.id.refresh_layout), list);
        awaitRows(list, 21);
        pickCar(tab.findViewById(R.id.type_con), "厢式");
        awaitRows(list, 20);

        // 已失效：车型、起始地
        gold.findViewById(R.id.radio_already_failed).performClick();
        tab = tab(gold, "already_failed");
        list = pageTwoAfterFailure(tab, "/front/b/tpl/agent/list_quote_invalid.act", 22);
        pickCar(tab.findViewById(R.id.type_con), "厢式");
        awaitRows(list, 20);
        pickCar(tab.findViewById(R.id.type_con), "不限");
        pullUp(tab.findViewById(R.id.refresh_layout), list);
        awaitRows(list, 22);
        pickCity(tab.findViewById(R.id.start_place_con), "浙江省", "不限");
        awaitRows(list, 20);
        assertServerAnsweredAll();
    }

    @Test
    public void leavingWithListsOutDropsTheTabs() throws Exception {
        MainActivity main = loginAgent();
        awaitReview(2);
        main.findViewById(R.id.ll_Golden_goods).performClick();
        FragmentActivity gold = (FragmentActivity) nextKept(main);
        String[] tags = {"wait_quot", "already_quot", "already_failed"};
        int[] radios = {R.id.radio_waite_quoted, R.id.radio_already_quoted, R.id.radio_already_failed};
        // These are the seeded row counts of the three tabs: 3 waiting, 2 quoted, 3 expired.
        int[] rows = {3, 2, 3};
        Fragment[] tabs = new Fragment[3];
        for (int i = 0; i < 3; i++) {
            gold.findViewById(radios[i]).performClick();
            awaitRows((ListView) tab(gold, tags[i]).findViewById(R.id.list), rows[i]);
            // The tab fragments are stored so they can be compared with the singleton instances
            // after the page is torn down.
            tabs[i] = gold.getSupportFragmentManager().findFragmentByTag(tags[i]);
        }
        // 替身在 failNext 上锁着时答不了请求：三个列表的请求都在路上，页面就关了
        synchronized (server.failNext) {
            for (String tag : tags) {
                pickCar(tab(gold, tag).findViewById(R.id.type_con), "厢式");
            }
            gold.finish();
            // kept.get(0) is the gold page's controller, the first one nextKept made in this test;
            // it is destroyed while the three filtered list requests are still pending.
            kept.get(0).pause().stop().destroy(); // 报价页
        }
        settle(2);
        // Each getInstance must return an object other than the fragment the destroyed page
        // showed.
        assertNotSame(tabs[0], WaitQutationFragment.getInstance());
        assertNotSame(tabs[1], AlreadyQuotationFragment.getInstance());
        assertNotSame(tabs[2], AlreadyFailedFragment.getInstance());
    }

    @Test
    public void activationRequestsAgreeOrWait() throws Exception {
        // 再加 20 条已失效的报价，列表有第二页
        for (int i = 0; i < 20; i++) {
            JsonObject quote = server.db.find("quotes", "id", 1).deepCopy();
            quote.remove("id");
            server.db.insert("quotes", quote);
        }
        MainActivity main = loginAgent();
        awaitReview(2);
        main.findViewById(R.id.ll_actived_goods).performClick();
        Activity requests = nextKept(main);
        ListView list = (ListView) requests.findViewById(R.id.list);
        // Quote 1 and its 20 copies fill the first page at exactly 20 rows.
        awaitRows(list, 20);
        // 第一行：报价已失效，货主还没申请激活
        assertEquals("纺织品", text(row(list, 0), R.id.tvGoodsName));
        assertEquals("等待激活", text(row(list, 0), R.id.tvQuota));
        list.performItemClick(null, 0, 0);
        Activity details = nextKept(requests);
        assertTrue(details instanceof RequestActivationDetailsActivtiy);
        details.findViewById(R.id.rlActivate).performClick();
        awaitToast("请耐心等待货主申请激活");

        // 上拉出错不丢页；第二页上同意激活后从第一页重新加载
        pageTwoAfterFailure(requests.getWindow().getDecorView(), "/front/b/tpl/agent/list_quote_activate.act", 22);
        // After the retried pull-up the list holds 22 rows, and row 21, the last one, is the quote
        // whose owner asked for activation.
        View asked = row(list, 21);
        assertEquals("同意激活", text(asked, R.id.tvQuota));
        asked.findViewById(R.id.rlActivate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
        awaitToast("激活成功");
        // Agreeing sets quote 2's status to 2 and reloads the list from page one, back to 20 rows.
        assertEquals(2, server.db.find("quotes", "id", 2).get("status").getAsInt());
        awaitRows(list, 20);
        assertServerAnsweredAll();
    }

    /** 像 next()，但留着界面的控制器：关掉的界面先暂停，新界面打开后再销毁 */
    private Activity nextKept(Activity from) throws Exception {
        final Activity source = from;
        final Intent[] started = new Intent[1];
        // Polls until the source has started an activity. The intent is kept in a one-element
        // array because the anonymous class can only write through a final reference.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(source).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // Controllers of activities that are finishing but not yet destroyed are paused before the
        // new page is built, and stopped and destroyed only after its setup.
        List<ActivityController<?>> closing = new ArrayList<ActivityController<?>>();
        for (ActivityController<?> c : kept) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause();
                closing.add(c);
            }
        }
        // The new activity class comes from the intent's component name, and setup runs it through
        // create, start and resume with that intent.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]).setup();
        for (ActivityController<?> c : closing) {
            c.stop().destroy();
        }
        kept.add(controller);
        return controller.get();
    }

    @After
    public void destroyKept() {
        // Walks kept newest first and skips controllers already destroyed, such as pages closed by
        // nextKept or torn down inside a test.
        for (int i = kept.size() - 1; i >= 0; i--) {
            if (!kept.get(i).get().isDestroyed()) {
                kept.get(i).pause().stop().destroy();
            }
        }
    }

    /** 第一页 20 行；上拉一次服务端出错，再上拉得到第二页，共 total 行 */
    private ListView pageTwoAfterFailure(View parent, String path, int total) throws Exception {
        // parent must contain both the list and refresh_layout: a tab view, or the whole decor
        // view for the activation page.
        ListView list = (ListView) parent.findViewById(R.id.list);
        awaitRows(list, 20);
        pullUpFails(server, path, parent.findViewById(R.id.refresh_layout), list);
        pullUp(parent.findViewById(R.id.refresh_layout), list);
        awaitRows(list, total);
        return list;
    }

    /** fragment 打开的下一个界面什么也没改就返回 */
    private static void cancelNext(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        // Takes the activity started for a result and answers it with RESULT_CANCELED and no data;
        // if nothing was started for a result, the lookup returns null and this line fails.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    }

    private static void awaitText(final Activity activity, final int id, final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Polls until the view's text equals the expected text exactly.
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        });
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
