package com.bellatro.agent.function.mine.activity;

/**
 * 经纪人支付的流水详情，与 MineWalletFundFlowDetail 同一页面
 */
public class AgentPayDetail extends MineWalletFundFlowDetail {
}
