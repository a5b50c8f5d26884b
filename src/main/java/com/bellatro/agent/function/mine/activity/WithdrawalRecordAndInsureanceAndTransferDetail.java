package com.bellatro.agent.function.mine.activity;

/**
 * 提现、保险、转账的流水详情，与 MineWalletFundFlowDetail 同一页面
 */
public class WithdrawalRecordAndInsureanceAndTransferDetail extends MineWalletFundFlowDetail {
}
