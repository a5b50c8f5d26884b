/*
 * Screen table for ScreensOpenTest covering the profile, settings and wallet screens. list()
 * returns one row per screen, built by screen(name, class, extras, optional view ids). Most wallet
 * screens open with no extras. The fund-flow detail screens each get a record id and a tradingType
 * value. These ids match the records WalletJobsTest reaches from the flow list: 8, 1, 2, 3, 4 and
 * 7 open the same detail classes there.
 */
package com.bellatro.agent.screens;

import static com.bellatro.agent.ScreensOpenTest.extras;
import static com.bellatro.agent.ScreensOpenTest.screen;

import com.bellatro.agent.R;
import com.bellatro.agent.function.mine.activity.AgentPayDetail;
import com.bellatro.agent.function.mine.activity.DistributionAndMessageCashBackDetail;
import com.bellatro.agent.function.mine.activity.InvitationToRegisterDetail;
import com.bellatro.agent.function.mine.activity.MessageSetActivity;
import com.bellatro.agent.function.mine.activity.MineAboutUsActivity;
import com.bellatro.agent.function.mine.activity.MineSettingActivity;
import com.bellatro.agent.function.mine.activity.MineWalletActivity;
import com.bellatro.agent.function.mine.activity.MineWalletBankActivity;
import com.bellatro.agent.function.mine.activity.MineWalletCodeActivity;
import com.bellatro.agent.function.mine.activity.MineWalletDepositActivity;
import com.bellatro.agent.function.mine.activity.MineWalletFindPwd1Activity;
import com.bellatro.agent.function.mine.activity.MineWalletFindPwd3Activity;
import com.bellatro.agent.function.mine.activity.MineWalletFundFlowDetail;
import com.bellatro.agent.function.mine.activity.MineWalletFundFlowNewActivity;
import com.bellatro.agent.function.mine.activity.MineWalletModifyPasswordsActivity;
import com.bellatro.agent.function.mine.activity.MineWalletModifyPhone1Activity;
import com.bellatro.agent.function.mine.activity.MineWalletPasswordActivity;
import com.bellatro.agent.function.mine.activity.MineWalletPhoneActivity;
import com.bellatro.agent.function.mine.activity.MineWalletRechargeActivity;
import com.bellatro.agent.function.mine.activity.MineWalletTransferActivity;
import com.bellatro.agent.function.mine.activity.MineWalletWithdrawActivity;
import com.bellatro.agent.function.mine.activity.ModifyLoginPsw;
import com.bellatro.agent.function.mine.activity.MyInfomationActivity;
import com.bellatro.agent.function.mine.activity.TopUpDetail;
import com.bellatro.agent.function.mine.activity.WithdrawalRecordAndInsureanceAndTransferDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ScreensOpenTest 的界面表 */
public class MineScreens {

    /**
     * Wrapped in a new ArrayList so the returned list is mutable. The fund-flow list row names the
     * four type filters and then type_all. The deposit screen takes its figure from bond, the
     * withdraw screen from balance, and the reset-password screen from an smsCode extra.
     */
    public static List<Object[]> list() {
        return new ArrayList<Object[]>(Arrays.asList(new Object[][]{
                screen("MyInfomationActivity", MyInfomationActivity.class, null),
                screen("MineSettingActivity", MineSettingActivity.class, null),
                screen("MessageSetActivity", MessageSetActivity.class, null),
                screen("MineAboutUsActivity", MineAboutUsActivity.class, null),
                screen("ModifyLoginPsw", ModifyLoginPsw.class, null),
                screen("MineWalletActivity", MineWalletActivity.class, null),
                screen("MineWalletDepositActivity", MineWalletDepositActivity.class, extras("bond", 1000.0)),
                screen("MineWalletCodeActivity", MineWalletCodeActivity.class, null),
                screen("MineWalletPhoneActivity", MineWalletPhoneActivity.class, null),
                screen("MineWalletModifyPhone1Activity", MineWalletModifyPhone1Activity.class, null),
                screen("MineWalletPasswordActivity", MineWalletPasswordActivity.class, null),
                screen("MineWalletModifyPasswordsActivity", MineWalletModifyPasswordsActivity.class,
                        extras("mine_modify_bundle_key", 769)),
                screen("MineWalletFindPwd1Activity", MineWalletFindPwd1Activity.class, null),
                screen("MineWalletFindPwd3Activity", MineWalletFindPwd3Activity.class, extras("smsCode", "123456")),
                screen("MineWalletRechargeActivity", MineWalletRechargeActivity.class, null),
                screen("MineWalletTransferActivity", MineWalletTransferActivity.class, extras("wallet_transfer", 807)),
                screen("MineWalletWithdrawActivity", MineWalletWithdrawActivity.class, extras("balance", 500.0)),
                screen("MineWalletBankActivity", MineWalletBankActivity.class, null),
                screen("MineWalletFundFlowNewActivity", MineWalletFundFlowNewActivity.class, null,
                        R.id.type_recharge, R.id.type_withdraw, R.id.type_out, R.id.type_in, R.id.type_all),
                screen("MineWalletFundFlowDetail", MineWalletFundFlowDetail.class, extras("id", 8, "tradingType", 4)),
                screen("TopUpDetail", TopUpDetail.class, extras("id", 1, "tradingType", 2)),
                screen("AgentPayDetail", AgentPayDetail.class, extras("id", 2, "tradingType", 16)),
                screen("InvitationToRegisterDetail", InvitationToRegisterDetail.class, extras("id", 3, "tradingType", 8)),
                screen("WithdrawalRecordAndInsureanceAndTransferDetail", WithdrawalRecordAndInsureanceAndTransferDetail.class,
                        extras("id", 4, "tradingType", 0)),
                screen("DistributionAndMessageCashBackDetail", DistributionAndMessageCashBackDetail.class,
                        extras("id", 7, "tradingType", 15)),
        }));
    }
}
