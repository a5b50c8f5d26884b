package com.bellatro.agent.jobs;

import static com.bellatro.agent.jobs.SourceJobsTest.awaitReview;
import static com.bellatro.agent.jobs.SourceJobsTest.awaitRows;
import static com.bellatro.agent.jobs.SourceJobsTest.pickCar;
import static com.bellatro.agent.jobs.SourceJobsTest.row;
import static com.bellatro.agent.jobs.SourceJobsTest.tab;
import static com.bellatro.agent.jobs.SourceJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 金牌经纪人的报价（待报价、已报价、已失效，报价与修改报价）与货主的激活申请
 */
@RunWith(RobolectricTestRunner.class)
public class QuotationJobsTest extends AppTest {

    /** 报价页的 fragment 是单例：关掉的报价页要销毁，新的报价页才能再用它们 */
    private final List<ActivityController<?>> kept = new ArrayList<ActivityController<?>>();

    @Test
    public void quoteThenModifyMovesThroughTabs() throws Exception {
        MainActivity main = loginAgent();
        awaitReview(2);
        main.findViewById(R.id.ll_Golden_goods).performClick();
        FragmentActivity gold = (FragmentActivity) nextKept(main);
        ListView wait = (ListView) tab(gold, "wait_quot").findViewById(R.id.list);
        awaitRows(wait, 3);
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
        awaitText(quote, R.id.tvDistance, "280公里");
        assertEquals("1小时", text(quote, R.id.tvQuoteFailure));
        quote.findViewById(R.id.btnQuot).performClick();
        awaitToast("请输入报价金额");
        type(quote, R.id.edTransFree, "0");
        quote.findViewById(R.id.btnQuot).performClick();
        awaitToast("报价金额不能为0");
        type(quote, R.id.edTransFree, "3000");
        assertEquals("\uffe51.58/天", text(quote, R.id.tvReferenceFree));
        quote.findViewById(R.id.btnQuot).performClick();
        awaitToast("请勾选同意《示例班车货主版交易规则》");
        ((CheckBox) quote.findViewById(R.id.cb_quot)).setChecked(true);
        quote.findViewById(R.id.btnQuot).performClick();
        awaitToast("报价成功");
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
        awaitRows((ListView) tab(gold, "wait_quot").findViewById(R.id.list), 2);
        gold.findViewById(R.id.radio_already_quoted).performClick();

        first.findViewById(R.id.rlActivate).performClick();
        Activity modify = nextKept(gold);
        assertTrue(modify instanceof QuotationDialgActivity);
        awaitText(modify, R.id.tvDatePayment, "\uffe53000");
        type(modify, R.id.edTransFree, "2800");
        ((CheckBox) modify.findViewById(R.id.cb_quot)).setChecked(true);
        modify.findViewById(R.id.btnQuot).performClick();
        awaitToast("修改报价成功");
        assertEquals(2800, mine.get("quotePrice").getAsInt());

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
        ListView failed = (ListView) tab(gold, "already_failed").findViewById(R.id.list);
        awaitRows(failed, 3);
        pickCar(tab(gold, "already_failed").findViewById(R.id.type_con), "平板");
        awaitRows(failed, 1);
        assertEquals("建材", text(row(failed, 0), R.id.tvGoodsName));
        assertServerAnsweredAll();
    }

    @Test
    public void activationRequestsAgreeOrWait() throws Exception {
        MainActivity main = loginAgent();
        awaitReview(2);
        main.findViewById(R.id.ll_actived_goods).performClick();
        Activity requests = nextKept(main);
        ListView list = (ListView) requests.findViewById(R.id.list);
        awaitRows(list, 2);
        // 第一行：报价已失效，货主还没申请激活
        assertEquals("纺织品", text(row(list, 0), R.id.tvGoodsName));
        assertEquals("等待激活", text(row(list, 0), R.id.tvQuota));
        list.performItemClick(null, 0, 0);
        Activity details = nextKept(requests);
        assertTrue(details instanceof RequestActivationDetailsActivtiy);
        details.findViewById(R.id.rlActivate).performClick();
        awaitToast("请耐心等待货主申请激活");

        View asked = row(list, 1);
        assertEquals("同意激活", text(asked, R.id.tvQuota));
        asked.findViewById(R.id.rlActivate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tips_right).performClick();
        awaitToast("激活成功");
        assertEquals(2, server.db.find("quotes", "id", 2).get("status").getAsInt());
        awaitRows(list, 1);
        assertServerAnsweredAll();
    }

    /** 像 next()，但留着界面的控制器，关掉的界面随即销毁 */
    private Activity nextKept(Activity from) throws Exception {
        final Activity source = from;
        final Intent[] started = new Intent[1];
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(source).getNextStartedActivity();
                return started[0] != null;
            }
        });
        for (ActivityController<?> c : kept) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]).setup();
        kept.add(controller);
        return controller.get();
    }

    @After
    public void destroyKept() {
        for (int i = kept.size() - 1; i >= 0; i--) {
            if (!kept.get(i).get().isDestroyed()) {
                kept.get(i).pause().stop().destroy();
            }
        }
    }

    private static void awaitText(final Activity activity, final int id, final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        });
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
