package com.bellatro.agent.function.mine.activity;

/**
 * 邀请注册奖励的流水详情，与 MineWalletFundFlowDetail 同一页面
 */
public class InvitationToRegisterDetail extends MineWalletFundFlowDetail {
}
