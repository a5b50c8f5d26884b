/*
 * Robolectric tests that walk through the wallet screens and check the visible results against the
 * test server's database. Each test calls wallet() first. That call logs in, waits for the stored
 * auth state, opens the wallet from the "mine" tab and waits for the total. The test then clicks
 * through the screens it starts, types into fields and waits for toasts or texts. Server-side
 * effects are checked through myWallet() or server.db lookups. The field main is only set by
 * wallet(), so it must run before main is read. Helpers decode QR bitmaps, wait for list groups or
 * a finishing activity, and type into the password grid's hidden input.
 */
package com.bellatro.agent.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.bellatro.agent.jobs.MineJobsTest.awaitText;
import static com.bellatro.agent.jobs.MineJobsTest.text;
import static com.bellatro.agent.jobs.MineJobsTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.bellatro.agent.AppTest;
import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.mine.MineFragment;
import com.bellatro.agent.function.mine.activity.AgentPayDetail;
import com.bellatro.agent.function.mine.activity.DistributionAndMessageCashBackDetail;
import com.bellatro.agent.function.mine.activity.InvitationToRegisterDetail;
import com.bellatro.agent.function.mine.activity.MineWalletActivity;
import com.bellatro.agent.function.mine.activity.MineWalletFundFlowDetail;
import com.bellatro.agent.function.mine.activity.TopUpDetail;
import com.bellatro.agent.function.mine.activity.WithdrawalRecordAndInsureanceAndTransferDetail;
import com.bellatro.agent.function.mine.business.SwtActivity;
import com.fenguo.library.util.Preference;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 钱包的几件事：余额、手机号、钱包密码、钱包码、冻结金额；充值、转账、提现、银行卡；资金流水
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppTest {

    /**
     * Set by each call to wallet(); walletBalancesCodeAndPhone reads it to reach the wallet-code
     * screen started from the main activity.
     */
    private MainActivity main;

    /**
     * Checks the balance and deposit figures, the frozen-amount screen, and the QR payload reached
     * from two places. It then changes the phone number in two steps: verify the current number,
     * then bind a new one.
     */
    @Test
    public void walletBalancesCodeAndPhone() throws Exception {
        MineWalletActivity wallet = wallet().get();
        // Seeded balance 1000.00 and deposit 500 add up to the 1500.00 total that wallet() waits
        // for.
        assertEquals("￥1000.00", text(wallet, R.id.balance));
        assertEquals("￥500", text(wallet, R.id.deposit));

        wallet.findViewById(R.id.deposit_container).performClick();
        // The deposit row opens a screen that shows the same 500 as the frozen amount.
        assertEquals("冻结金额：500元", text(next(wallet), R.id.bond));

        wallet.findViewById(R.id.code).performClick();
        // The QR image is taken as the first child of the latest dialog's content view.
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("bellatro,1001,1", decode((ImageView) dialog.getChildAt(0)));
        // MineFragment.getInstance() is only used after wallet() has waited for its view to exist.
        MineFragment.getInstance().getView().findViewById(R.id.wallet_code).performClick();
        // Both the dialog and the wallet-code screen must encode the same payload.
        assertEquals("bellatro,1001,1", decode((ImageView) next(main).findViewById(R.id.wallet_code)));

        // 更换手机号：先验原手机号，再绑新号
        wallet.findViewById(R.id.phone).performClick();
        Activity verify = next(wallet);
        assertEquals(AGENT, text(verify, R.id.phone));
        verify.findViewById(R.id.get_auth_code).performClick();
        awaitToast("验证码已发送");
        // A wrong code is tried first so the rejection toast is covered before the real code is
        // used.
        type(verify, R.id.code, "x");
        verify.findViewById(R.id.ok).performClick();
        awaitToast("验证码错误或已过期");
        // The real code is read from the server's record of the last code sent for the "wallet"
        // purpose to this phone.
        type(verify, R.id.code, server.db.lastCode("wallet", AGENT));
        verify.findViewById(R.id.ok).performClick();
        Activity bind = next(verify);
        type(bind, R.id.phone, "13900000009");
        bind.findViewById(R.id.get_auth_code).performClick();
        awaitToast("验证码已发送");
        // The code for the new number is looked up under that number, not under AGENT.
        type(bind, R.id.auth_code, server.db.lastCode("wallet", "13900000009"));
        bind.findViewById(R.id.ok).performClick();
        awaitToast("绑定手机号操作成功");
        // The server record's mobile is expected to hold the new number, not just the screen.
        assertEquals("13900000009", myWallet().get("mobile").getAsString());
    }

    /**
     * Covers the three password paths in order: first set (only possible with no password), modify
     * with the old password, and reset through an SMS code.
     */
    @Test
    public void walletPasswordSetModifyReset() throws Exception {
        MineWalletActivity wallet = wallet().get();
        // With no password set, find_pwd shows a toast instead of opening a screen, so the seeded
        // wallet must start without one.
        wallet.findViewById(R.id.find_pwd).performClick();
        awaitToast("请先设置钱包支付密码");

        // With no password yet, modify_pwd opens the set screen, whose button id is ok_btn rather
        // than ok.
        wallet.findViewById(R.id.modify_pwd).performClick();
        Activity set = next(wallet);
        set.findViewById(R.id.ok_btn).performClick();
        awaitToast("密码不能为空");
        // Four digits are rejected; only six digits pass, as the next attempt shows.
        typePwd(set, R.id.new_pwd, "1122");
        set.findViewById(R.id.ok_btn).performClick();
        awaitToast("请输入6位数字密码");
        typePwd(set, R.id.new_pwd, "112233");
        set.findViewById(R.id.ok_btn).performClick();
        awaitToast("钱包密码设置成功");
        assertEquals("112233", myWallet().get("password").getAsString());

        // Now that a password exists, the same button opens the modify screen with old_pwd and
        // new_pwd.
        wallet.findViewById(R.id.modify_pwd).performClick();
        Activity modify = next(wallet);
        typePwd(modify, R.id.old_pwd, "000000");
        typePwd(modify, R.id.new_pwd, "445566");
        modify.findViewById(R.id.ok).performClick();
        awaitToast("原钱包密码错误");
        // Only old_pwd is retyped; new_pwd still holds 445566 from the failed attempt.
        typePwd(modify, R.id.old_pwd, "112233");
        modify.findViewById(R.id.ok).performClick();
        awaitToast("钱包密码修改成功");
        assertEquals("445566", myWallet().get("password").getAsString());

        wallet.findViewById(R.id.find_pwd).performClick();
        Activity find = next(wallet);
        assertEquals(AGENT, text(find, R.id.phone));
        find.findViewById(R.id.get_auth_code).performClick();
        // No toast is awaited after requesting the code, so the test waits until the server has
        // stored one before reading it.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.db.lastCode("wallet", AGENT) != null;
            }
        });
        type(find, R.id.code, server.db.lastCode("wallet", AGENT));
        find.findViewById(R.id.ok).performClick();
        Activity reset = next(find);
        typePwd(reset, R.id.new_pwd, "778899");
        reset.findViewById(R.id.ok).performClick();
        // Success on the reset screen is detected by the activity finishing, then confirmed on the
        // server record.
        awaitFinished(reset);
        assertEquals("778899", myWallet().get("password").getAsString());
    }

    /**
     * Recharge validation, then a payment hand-off that ends cancelled. The payment stays unpaid
     * and the balance stays unchanged.
     */
    @Test
    public void rechargeEndsUnpaid() throws Exception {
        MineWalletActivity wallet = wallet().get();
        wallet.findViewById(R.id.recharge).performClick();
        Activity recharge = next(wallet);
        recharge.findViewById(R.id.ok).performClick();
        awaitToast("请输入金额");
        // 20001 exceeds the single-recharge limit by one; 100 is then accepted.
        type(recharge, R.id.amount, "20001");
        recharge.findViewById(R.id.ok).performClick();
        awaitToast("单笔充值金额不能超过20000元");
        type(recharge, R.id.amount, "100");
        recharge.findViewById(R.id.ok).performClick();

        final ShadowActivity shadow = shadowOf(recharge);
        // The payment screen is started for a result, and possibly after a network round trip, so
        // the test waits until the shadow records that start.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadow.peekNextStartedActivityForResult() != null;
            }
        });
        Intent pay = shadow.getNextStartedActivityForResult().intent;
        // The captured intent is opened as SwtActivity. The assertion requires it to finish at
        // once in this environment.
        SwtActivity swt = open(SwtActivity.class, pay);
        assertTrue(swt.isFinishing());
        // The pay screen's result code and intent are delivered back to the recharge screen, which
        // then shows the cancel toast.
        shadow.receiveResult(pay, shadowOf(swt).getResultCode(), shadowOf(swt).getResultIntent());
        awaitToast("支付已取消");
        List<JsonObject> payments = server.db.findAll("payments", "customerId", 1001);
        // The newest payment row for customer 1001 is the last in the list and must remain unpaid.
        assertEquals("unpaid", payments.get(payments.size() - 1).get("state").getAsString());
        assertEquals(1000.0, myWallet().get("balance").getAsDouble(), 0.001);
    }

    /**
     * Transfer, rebinding the bank card, and withdrawal, with balances checked after each reload:
     * 1000 - 50 = 950, then 950 - 100 = 850.
     */
    @Test
    public void transferWithdrawAndBankCard() throws Exception {
        // A password is written straight into the server record before wallet() runs, so these
        // flows do not need the set-password screen.
        myWallet().addProperty("hasSetPwd", true);
        myWallet().addProperty("password", "112233");
        // The controller is kept so the wallet can be paused and resumed to reload its balance.
        ActivityController<MineWalletActivity> controller = wallet();
        MineWalletActivity wallet = controller.get();

        wallet.findViewById(R.id.transfer).performClick();
        Activity transfer = next(wallet);
        type(transfer, R.id.phone, "13800001101");
        type(transfer, R.id.amount, "50");
        typePwd(transfer, R.id.pwd, "000000");
        transfer.findViewById(R.id.ok).performClick();
        awaitToast("钱包密码错误");
        typePwd(transfer, R.id.pwd, "112233");
        transfer.findViewById(R.id.ok).performClick();
        awaitToast("已向王经纪转账50.00元");
        assertTrue(transfer.isFinishing());
        // The recipient's balance of 350 after receiving 50 means it held 300 before.
        assertEquals(350.0, server.db.find("wallets", "customerId", 1101).get("balance").getAsDouble(), 0.001);

        // Pausing and resuming makes the wallet show the new 950 balance, which is then awaited.
        controller.pause().resume();
        awaitText(wallet, R.id.balance, "￥950.00");

        wallet.findViewById(R.id.bank).performClick();
        Activity bank = next(wallet);
        // The currently bound card is loaded first; the new card's details are typed over it.
        awaitText(bank, R.id.card, "中国工商银行\n6222020200112233445\n持卡人：张经纪");
        type(bank, R.id.holder, "张经纪");
        type(bank, R.id.bank_name, "中国建设银行");
        type(bank, R.id.card_no, "6217000011112222333");
        typePwd(bank, R.id.pwd, "112233");
        bank.findViewById(R.id.ok).performClick();
        awaitToast("银行卡绑定成功");

        wallet.findViewById(R.id.withdraw).performClick();
        Activity withdraw = next(wallet);
        assertEquals("可提现余额：￥950.00", text(withdraw, R.id.balance));
        // The new card's number ends in 2333, so that suffix appears here.
        awaitText(withdraw, R.id.bank, "到账银行卡：中国建设银行（尾号2333）");
        // 1000 is above the 950 available and must be rejected before any password is needed.
        type(withdraw, R.id.amount, "1000");
        withdraw.findViewById(R.id.ok).performClick();
        awaitToast("提现金额不能超过可提现余额");
        type(withdraw, R.id.amount, "100");
        typePwd(withdraw, R.id.pwd, "112233");
        withdraw.findViewById(R.id.ok).performClick();
        awaitToast("提现申请已提交");
        controller.pause().resume();
        awaitText(wallet, R.id.balance, "￥850.00");
        assertServerAnsweredAll();
    }

    /**
     * Groups flow records by month, opens the detail screen matching each record's type, then
     * filters to withdrawals.
     */
    @Test
    public void fundFlowByMonthAndTypeOpensDetails() throws Exception {
        MineWalletActivity wallet = wallet().get();
        wallet.findViewById(R.id.fund).performClick();
        final Activity flow = next(wallet);
        final ExpandableListView list = (ExpandableListView) flow.findViewById(R.id.list);
        // Three month groups are expected: May, April and March.
        awaitGroups(list, 3);
        // 五月 3 条、四月 2 条、三月 2 条，新的在前；各类流水打开各自的详情
        long[] ids = {8, 7, 5, 4, 3, 2, 1};
        // Flat list positions count group headers. May's header is 0 and its children 1–3, April's
        // header is 4 and its children 5–6, March's header is 7 and its children 8–9.
        int[] flat = {1, 2, 3, 5, 6, 8, 9};
        // Each entry pairs with the same index in ids and flat; two withdrawal-type records share
        // one detail class.
        Class<?>[] details = {MineWalletFundFlowDetail.class, DistributionAndMessageCashBackDetail.class,
                WithdrawalRecordAndInsureanceAndTransferDetail.class, WithdrawalRecordAndInsureanceAndTransferDetail.class,
                InvitationToRegisterDetail.class, AgentPayDetail.class, TopUpDetail.class};
        for (int i = 0; i < ids.length; i++) {
            list.performItemClick(null, flat[i], 0);
            // getNextStartedActivity consumes each started intent, so every iteration sees only
            // the one its click produced.
            Intent started = shadowOf(flow).getNextStartedActivity();
            assertEquals(details[i].getName(), started.getComponent().getClassName());
            // A missing id extra would read as 0 and fail the comparison.
            assertEquals(ids[i], started.getIntExtra("id", 0));
        }

        flow.findViewById(R.id.type_withdraw).performClick();
        // After filtering there is one group with one child, so flat position 1 is that child.
        awaitGroups(list, 1);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        list.performItemClick(null, 1, 0);
        Activity detail = next(flow);
        awaitText(detail, R.id.name, "提现");
        // The withdrawal is shown as a negative amount.
        assertEquals("-100.00", text(detail, R.id.amount));
        assertEquals("交易状态：提现成功", text(detail, R.id.state));
        assertEquals("银行卡：中国工商银行 6222020200112233445", text(detail, R.id.bank));
    }

    /** 登录，“我的”里点钱包，等余额到了 */
    private ActivityController<MineWalletActivity> wallet() throws Exception {
        // Assigns the shared field so tests can reach the main activity later.
        main = loginAgent();
        // 转账、提现、钱包码要看 MainActivity 存下的认证状态
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The main activity stores this auth state asynchronously; opening the wallet too
                // early would leave transfer, withdraw and wallet code without it.
                return Preference.getInstance().getInt("mine_profile_is_state") == 2;
            }
        });
        main.findViewById(R.id.mine).performClick();
        // The fragment's view exists only after the tab switch has been processed, so it is polled
        // for rather than read right away.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return MineFragment.getInstance().getView() != null;
            }
        });
        MineFragment.getInstance().getView().findViewById(R.id.wallet).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent started by the wallet click is replayed through an ActivityController;
        // setup() runs it through the lifecycle to resumed.
        ActivityController<MineWalletActivity> controller = Robolectric.buildActivity(MineWalletActivity.class, intent).setup();
        // The total is fetched from the server, and 1500.00 is balance 1000 plus deposit 500.
        awaitText(controller.get(), R.id.total, "￥1500.00");
        return controller;
    }

    /**
     * Looks up customer 1001's wallet record on each call. Tests read fields from it and one test
     * adds properties to it directly.
     */
    private JsonObject myWallet() {
        return server.db.find("wallets", "customerId", 1001);
    }

    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One ARGB int per pixel, width times height, as RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The QR reader throws if no code is found in the bitmap, which fails the calling test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static void awaitGroups(final ExpandableListView list, final int groups) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // An exact match is needed, so a list that overshoots the count keeps waiting.
                return list.getExpandableListAdapter().getGroupCount() == groups;
            }
        });
    }

    private static void awaitFinished(final Activity activity) throws Exception {
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** 密码格子里盖着的输入框 */
    private static void typePwd(Activity activity, int id, String pwd) {
        ((EditText) ((ViewGroup) activity.findViewById(id)).getChildAt(1)).setText(pwd);
    }
}
