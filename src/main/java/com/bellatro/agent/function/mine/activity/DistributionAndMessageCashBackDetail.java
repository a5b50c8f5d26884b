package com.bellatro.agent.function.mine.activity;

/**
 * 分销与消息返现的流水详情，与 MineWalletFundFlowDetail 同一页面
 */
public class DistributionAndMessageCashBackDetail extends MineWalletFundFlowDetail {
}
