/*
 * Hosts a fund-flow list fragment under a row of radio buttons that filter it by trading type.
 * onCheckedChanged maps the checked button to a type code and asks the fragment to reload with it.
 * tradingType keeps the last choice, so onRestart can reload with the same filter.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.mine.fragment.MineWalletNewFundFlowAllFragment;

/**
 * 资金流水：按交易类型筛选，列表在 MineWalletNewFundFlowAllFragment 里
 */
public class MineWalletFundFlowNewActivity extends FrameActivity implements RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.type_group)
    RadioGroup mTypeGroup;

    private MineWalletNewFundFlowAllFragment fragment;
    /** -1 全部，2 充值，0 提现，1 转出，3 转入 */
    private int tradingType = -1;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_fund_flow_new);
        setToolbar(mToolbar);
        // The fragment reference is kept for both reload calls. It must be set before any check
        // change or restart, or those calls reach a null fragment.
        fragment = MineWalletNewFundFlowAllFragment.getInstance();
        replaceFragment(R.id.fund_container, fragment, "fund", false);
    }

    @Override
    protected void initListener() {
        mTypeGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id that is not listed leaves tradingType unchanged, so the fragment reloads
        // with the previous filter.
        switch (checkedId) {
            case R.id.type_all:
                tradingType = -1;
                break;
            case R.id.type_recharge:
                tradingType = 2;
                break;
            case R.id.type_withdraw:
                tradingType = 0;
                break;
            case R.id.type_out:
                tradingType = 1;
                break;
            case R.id.type_in:
                tradingType = 3;
                break;
        }
        fragment.refreshByTradingType(tradingType);
    }

    /**
     * 列表离开时（onPause）丢掉了筛选，回来时按当前选中的类型重新加载
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        fragment.refreshByTradingType(tradingType);
    }
}
