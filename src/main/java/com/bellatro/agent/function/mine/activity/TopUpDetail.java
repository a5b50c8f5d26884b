package com.bellatro.agent.function.mine.activity;

/**
 * 充值的流水详情，与 MineWalletFundFlowDetail 同一页面
 */
public class TopUpDetail extends MineWalletFundFlowDetail {
}
