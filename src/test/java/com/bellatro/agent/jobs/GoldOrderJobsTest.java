/*
 * Runs Robolectric scenarios for the gold-tier order screens against the in-process test server,
 * whose tables are read and changed through server.db. Each test starts from goldOrders, which
 * logs in, opens the won-bids list from the home screen and waits for its in-progress rows to
 * load. From there, clicks on real views drive the flow, and assertions check the started intents,
 * the shown texts and the server's order, wallet and insurance rows. Robolectric does not hand
 * results between the activities it creates, so each test passes them back with receiveResult
 * before it checks a list reload.
 */
package com.bellatro.agent.jobs;

import static com.bellatro.agent.jobs.OrderJobsTest.awaitCount;
import static com.bellatro.agent.jobs.OrderJobsTest.awaitReviewed;
import static com.bellatro.agent.jobs.OrderJobsTest.copies;
import static com.bellatro.agent.jobs.OrderJobsTest.page;
import static com.bellatro.agent.jobs.OrderJobsTest.pullUpAfterFailure;
import static com.bellatro.agent.jobs.OrderJobsTest.row;
import static com.bellatro.agent.jobs.OrderJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.home.activity.AddTeamDialog;
import com.bellatro.agent.function.home.activity.CarTeamDetailsActivity;
import com.bellatro.agent.function.mine.activity.MineInsuranceDetailActivity;
import com.bellatro.agent.function.order.activity.GoldApplyPaymentDialog;
import com.bellatro.agent.function.order.activity.GoldOrderActivity;
import com.bellatro.agent.function.order.activity.GoldOrderDetailsActivity;
import com.bellatro.agent.function.order.activity.UnLoadCodeDialogActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 黄金档订单：三个标签、安排司机（买货运险的扣保险费出保单）、详情与菜单、卸货码、申请结款
 */
@RunWith(RobolectricTestRunner.class)
public class GoldOrderJobsTest extends AppTest {

    @Test
    public void tabsAndArrangeTeamDriver() throws Exception {
        // Tabs map to page indexes 0 (in progress), 1 (finished) and 2 (cancelled). Each page
        // loads after its radio button is clicked, so every switch is followed by awaitCount
        // rather than an immediate count.
        Activity gold = goldOrders(2);
        ListView doing = page(gold, 0);
        assertEquals("未卸货", text(row(doing, 0), R.id.status_track));
        assertEquals("安排司机", text(row(doing, 1), R.id.tvArrangeDriver));
        gold.findViewById(R.id.radio_order_finish).performClick();
        awaitCount(page(gold, 1), 1);
        gold.findViewById(R.id.radio_order_cancle).performClick();
        awaitCount(page(gold, 2), 0);

        // 安排司机：从车队里选一位（身份证库里没有他），确认
        server.db.table("idcardRecords").remove(server.db.find("idcardRecords", "name", "刘洋"));
        row(doing, 1).findViewById(R.id.arrange_driver).performClick();
        // The started intent is kept because the same request intent is handed back to the list
        // later, when the arrange result is delivered.
        Intent arrange = shadowOf(gold).getNextStartedActivity();
        AddTeamDialog dialog = open(AddTeamDialog.class, arrange);
        dialog.findViewById(R.id.tvTeam).performClick();
        Activity team = next(dialog);
        ListView drivers = (ListView) team.findViewById(R.id.list);
        awaitCount(drivers, 3);
        row(drivers, 0).findViewById(R.id.rlArrange_driver).performClick();
        // Robolectric does not route the team screen's result to the dialog by itself, so the
        // request intent, result code and result data are delivered by hand.
        shadowOf(dialog).receiveResult(team.getIntent(), shadowOf(team).getResultCode(), shadowOf(team).getResultIntent());
        ((CheckBox) dialog.findViewById(R.id.cb_driver)).setChecked(true);
        settle(1);
        dialog.findViewById(R.id.tvOk).performClick();
        awaitFinishing(dialog);
        // Confirming the dialog must move the order to status 20 in the server table, not just
        // close the dialog.
        assertEquals(20, server.db.find("goldOrders", "orderNo", "GD20250518001").get("orderStatusId").getAsInt());
        // 这张买了货运险：保险费 120 元从钱包扣
        assertEquals(1000.0 - 120.0, server.db.find("wallets", "customerId", 1001).get("balance").getAsDouble(), 0);

        // 回到列表重新加载：两张都在未卸货
        shadowOf(gold).receiveResult(arrange, Activity.RESULT_OK, null);
        // This is a final alias of the list for the anonymous Callable below.
        final ListView list = doing;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Row 1 reading 未卸货 again shows that the list was reloaded after the arrange
                // result came back.
                return text(row(list, 1), R.id.status_track).equals("未卸货");
            }
        });

        // 详情菜单有“查看保单”，打开刚出的保单
        doing.performItemClick(row(doing, 1), 1, 1);
        // Menu index 3 is the policy entry, and menu() returns the intent that the click started.
        Intent policy = menu(next(gold), 3);
        final JsonObject insurance = server.db.find("insurances", "orderNo", "GD20250518001");
        // The policy screen is opened with the id of the insurance row that the server created for
        // this order during arranging.
        assertEquals(insurance.get("id").getAsInt(), policy.getIntExtra("id", 0));
        final Activity detail = open(MineInsuranceDetailActivity.class, policy);
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The policy number comes from the server after the screen opens, so the test
                // waits for it before reading the cost.
                return text(detail, R.id.tvPolicyNo).equals(insurance.get("policyNo").getAsString());
            }
        });
        assertEquals("120元", text(detail, R.id.tvInsuranceCost));
        assertServerAnsweredAll();
    }

    @Test
    public void detailsMenuAndUnloadCode() throws Exception {
        Activity gold = goldOrders(2);
        ListView doing = page(gold, 0);
        doing.performItemClick(row(doing, 0), 0, 0);
        Activity details = next(gold);
        assertEquals("请输入验证码完成卸货", text(details, R.id.tvCode));

        // 菜单：协议、货主、司机、保单
        assertTrue(menu(details, 0).getComponent().getClassName().endsWith("WebViewActivity"));
        assertEquals(CarTeamDetailsActivity.class.getName(), menu(details, 2).getComponent().getClassName());
        Intent policy = menu(details, 3);
        assertEquals(MineInsuranceDetailActivity.class.getName(), policy.getComponent().getClassName());
        // For this order the policy intent carries insurance id 1 from the seeded data.
        assertEquals(1, policy.getIntExtra("id", 0));

        // 卸货码发给装货联系人；错的码显示服务端的话，对的码完成卸货
        details.findViewById(R.id.rlCode).performClick();
        Activity unload = next(details);
        assertTrue(unload instanceof UnLoadCodeDialogActivity);
        // The code is read back from the server's record, keyed by "unload" plus the order number
        // and the loading contact's phone.
        String code = server.db.lastCode("unloadGD20250515001", "13600000012");
        // This picks a wrong code that can never equal the real one. If the real code is "0000" it
        // types "1111", and otherwise it types "0000".
        typeCode(unload, code.equals("0000") ? "1111" : "0000");
        awaitToast("验证码错误或已过期");
        typeCode(unload, code);
        awaitToast("卸货成功");
        // A successful unload starts a fresh GoldOrderActivity with flag 2 and finishes both the
        // details screen and the old list.
        Activity finished = next(unload);
        assertTrue(finished instanceof GoldOrderActivity);
        assertEquals(2, finished.getIntent().getIntExtra("flag", 0));
        assertTrue(details.isFinishing());
        assertTrue(gold.isFinishing());
        // After the server answers, the unloaded order must have status 30.
        assertEquals(30, server.db.find("goldOrders", "orderNo", "GD20250515001").get("orderStatusId").getAsInt());
    }

    @Test
    public void applyForPayment() throws Exception {
        Activity gold = goldOrders(2);
        gold.findViewById(R.id.radio_order_finish).performClick();
        ListView finish = page(gold, 1);
        awaitCount(finish, 1);
        row(finish, 0).findViewById(R.id.applay_payment).performClick();
        Activity payment = next(gold);
        assertTrue(payment instanceof GoldApplyPaymentDialog);
        // These are the expected total and poundage for the one finished order. 58.8 is 0.6% of
        // 9800.
        assertEquals("￥9800", text(payment, R.id.tvTransTotal));
        assertEquals("￥58.8", text(payment, R.id.tvPoundage));

        payment.findViewById(R.id.okPaymentBtn).performClick();
        awaitFinishing(payment);
        // Applying for payment sets the order's status to 40 on the server before the dialog
        // finishes.
        assertEquals(40, server.db.find("goldOrders", "orderNo", "GD20250510001").get("orderStatusId").getAsInt());
        shadowOf(gold).receiveResult(payment.getIntent(), Activity.RESULT_OK, null);
        final ListView list = finish;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The label changes only after the list reloads, so the test waits for it instead
                // of asserting at once.
                return text(row(list, 0), R.id.tvApplyPayment).equals("已申请结款");
            }
        });
    }

    @Test
    public void arrangeFromOrderNumberChecksPremiumAgainstBalance() throws Exception {
        loginAgent();
        JsonObject wallet = server.db.find("wallets", "customerId", 1001);
        // A balance of 100 is below the 120 premium passed in the intent, so the arrange click
        // must stop at the recharge prompt.
        wallet.addProperty("balance", 100.0);
        // 只带订单号、保险方式与保险费打开（keyId 7）：买了货运险，余额不够保险费就先充值
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoldOrderDetailsActivity.class)
                .putExtra("keyId", 7).putExtra("orderNo", "GD20250518001")
                .putExtra("buyInsuranceMethod", 2).putExtra("insuranceFee", 120.0);
        Activity details = open(GoldOrderDetailsActivity.class, intent);
        details.findViewById(R.id.rlCode).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tips() != null;
            }
        });
        // tipsClick returns the prompt's text after clicking its right button, which opens the
        // recharge screen.
        assertEquals("安排司机系统会自动购买该票货源保险,您的余额少于120元请先充值", tipsClick(R.id.tips_right));
        // The recharge amount is the shortfall, 120 − 100 = 20, formatted with two decimals.
        assertEquals("20.00", next(details).getIntent().getStringExtra("ORDERAMOUNT"));

        // 余额够了：去安排司机，带着 keyId 与保险方式
        wallet.addProperty("balance", 120.0);
        // A balance exactly equal to the premium is enough. With balance 120, the same click goes
        // straight to the arrange dialog.
        details.findViewById(R.id.rlCode).performClick();
        Activity arrange = next(details);
        assertTrue(arrange instanceof AddTeamDialog);
        assertEquals(7, arrange.getIntent().getIntExtra("keyId", 0));
        // The insurance method from the intent (2) is forwarded under the key insuranceType.
        assertEquals(2, arrange.getIntent().getIntExtra("insuranceType", 0));
    }

    @Test
    public void listsPageOnAfterFailedPullUpAndReloadFromPageOne() throws Exception {
        // The copies grow each tab past one page. The last 21 copies of the finished order are set
        // to status 60, and the tabs are then expected to hold 22, 21 and 21 rows.
        copies(server, "goldOrders", "orderNo", "GD20250515001", 20);
        copies(server, "goldOrders", "orderNo", "GD20250510001", 41);
        List<JsonObject> rows = server.db.table("goldOrders");
        for (JsonObject row : rows.subList(rows.size() - 21, rows.size())) {
            row.addProperty("orderStatusId", 60);
        }
        Activity gold = goldOrders(20);
        ListView doing = page(gold, 0);
        // Arguments are the list endpoint and the total row count expected once the second page
        // has loaded.
        pullUpAfterFailure(server, doing, "/front/b/tpl/agent/list_order.act", 22);
        // 安排司机回来：从第 1 页重新加载
        row(doing, 21).findViewById(R.id.arrange_driver).performClick();
        // The arrange result makes the list reload from page 1. Dropping back to 20 rows shows
        // that the earlier pages were discarded and not kept.
        shadowOf(gold).receiveResult(shadowOf(gold).getNextStartedActivity(), Activity.RESULT_OK, null);
        awaitCount(doing, 20);
        // A plain pull-up after the reload must fetch page 2 again, bringing the list back to 22.
        SourceJobsTest.pullUp((View) doing.getParent(), doing);
        awaitCount(doing, 22);

        gold.findViewById(R.id.radio_order_finish).performClick();
        ListView finish = page(gold, 1);
        awaitCount(finish, 20);
        pullUpAfterFailure(server, finish, "/front/b/tpl/agent/list_order_complete.act", 21);
        // 申请结款回来：从第 1 页重新加载
        row(finish, 0).findViewById(R.id.applay_payment).performClick();
        // Here the payment dialog is taken from next(gold), and its own intent is used as the
        // request.
        shadowOf(gold).receiveResult(next(gold).getIntent(), Activity.RESULT_OK, null);
        awaitCount(finish, 20);
        SourceJobsTest.pullUp((View) finish.getParent(), finish);
        awaitCount(finish, 21);

        // 换回各标签：从第 1 页重新加载；已取消的也在上拉失败后接着下一页
        gold.findViewById(R.id.radio_order_going).performClick();
        // Switching back to a tab reloads it from page 1, so the in-progress list shrinks from 22
        // to 20.
        awaitCount(doing, 20);
        gold.findViewById(R.id.radio_order_cancle).performClick();
        ListView cancel = page(gold, 2);
        awaitCount(cancel, 20);
        pullUpAfterFailure(server, cancel, "/front/b/tpl/agent/list_order_cannel.act", 21);
        gold.findViewById(R.id.radio_order_finish).performClick();
        awaitCount(finish, 20);
        gold.findViewById(R.id.radio_order_cancle).performClick();
        // The cancelled tab, already paged to 21, also returns to 20 when it is shown again.
        awaitCount(cancel, 20);
    }

    /** 登录（等到审核状态到了），从首页的已中标订单进入，进行中的 n 张已加载 */
    private Activity goldOrders(int n) throws Exception {
        // awaitReviewed waits for the review state to arrive, which must happen before the home
        // entry is clicked.
        MainActivity main = loginAgent();
        awaitReviewed();
        main.findViewById(R.id.ll_been_bid).performClick();
        Activity gold = next(main);
        // The caller passes the expected number of in-progress rows, since tests that add copies
        // see a full first page of 20.
        awaitCount(page(gold, 0), n);
        return gold;
    }

    /** 打开详情的菜单，点第 i 项，返回它打开的界面 */
    private static Intent menu(Activity details, int i) {
        // Each call opens the menu again and reads the most recent popup window, so repeated calls
        // on one details screen work.
        details.findViewById(R.id.ivMenu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(R.id.pop_topbtn_List);
        // The item view is built from the adapter rather than taken from the list's children, and
        // the click is then made with that view.
        View item = list.getAdapter().getView(i, null, list);
        list.performItemClick(item, i, i);
        // Picking an item must dismiss the popup.
        assertTrue(!popup.isShowing());
        return shadowOf(details).getNextStartedActivity();
    }

    /** 卸货码格子的输入框 */
    private static void typeCode(Activity activity, String code) {
        ((EditText) ((ViewGroup) activity.findViewById(R.id.code)).getChildAt(1)).setText(code);
    }

    /**
     * Finishing may happen only after a server answer, so the test polls isFinishing instead of
     * asserting it at once.
     */
    private static void awaitFinishing(final Activity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }
}
