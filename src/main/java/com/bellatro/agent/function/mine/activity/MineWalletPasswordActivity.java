package com.bellatro.agent.function.mine.activity;

import com.bellatro.agent.function.order.activity.WalletPswDialogActivity;

/**
 * 设置钱包密码：与订单里的 WalletPswDialogActivity 是同一个页面（同一布局、同一请求），钱包页用这个名字打开它
 */
public class MineWalletPasswordActivity extends WalletPswDialogActivity {
}
