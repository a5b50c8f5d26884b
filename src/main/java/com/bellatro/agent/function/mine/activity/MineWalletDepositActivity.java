/*
 * Shows the wallet's frozen amount handed over by the previous screen. receiveDataFromPreActivity
 * reads the "bond" double from the intent extras. initComponent then formats that value with
 * StringUtil.toString between the label and the yuan suffix.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * Description：钱包冻结金额页面
 */

public class MineWalletDepositActivity extends FrameActivity{
    double bond;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.bond)
    TextView mBondTv;
    @Override
    protected void receiveDataFromPreActivity() {
        // getExtras() is null when the intent carries no extras, so the caller must supply a
        // "bond" extra. If extras are present but the key is absent, getDouble returns 0.0.
        bond = getIntent().getExtras().getDouble("bond");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_deposit);
        setToolbar(mToolbar);
        mBondTv.setText("冻结金额："+StringUtil.toString(bond)+"元");
    }

    @Override
    protected void initListener() {

    }
}
