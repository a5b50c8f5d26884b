/*
 * Withdraws money from the wallet balance to the user's first bound bank card. The balance comes
 * from the launching intent and is shown once, while the card is fetched again on every onResume,
 * so coming back from MineWalletBankActivity picks up a newly bound card. The card field is shared
 * between that fetch and onClick: tapping the bank line opens the card screen, and tapping OK
 * checks card, amount, balance and password in turn before withdraw sends the request and closes
 * the screen on success.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.BankCardList;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 提现：从余额提到绑定的银行卡，须输入钱包密码
 */
public class MineWalletWithdrawActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.bank)
    TextView mBankTv;
    @InjectView(R.id.balance)
    TextView mBalanceTv;
    @InjectView(R.id.amount)
    EditText mAmountEt;
    @InjectView(R.id.pwd)
    GridPasswordView mPwd;
    @InjectView(R.id.ok)
    Button mOkBtn;

    /**
     * Read once at launch and never refreshed here, so the limit check uses the value the caller
     * passed.
     */
    private double balance;
    /**
     * Null until a fetch finds a card, and set back to null when a later fetch finds none; OK
     * refuses to withdraw while it is null.
     */
    private BankCardList.BankCard card;

    @Override
    protected void receiveDataFromPreActivity() {
        // The caller must put a double under "balance"; an absent key gives 0.0, which makes every
        // positive amount exceed the balance.
        balance = getIntent().getExtras().getDouble("balance");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_withdraw);
        setToolbar(mToolbar);
        mBalanceTv.setText("可提现余额：￥" + StringUtil.to2Decimal(balance));
    }

    @Override
    protected void initListener() {
        mBankTv.setOnClickListener(this);
        mOkBtn.setOnClickListener(this);
    }

    /**
     * 从绑卡页回来时重新取卡
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show as well as on each return, so the card line is always filled from
        // a fresh request.
        getBankCard();
    }

    private void getBankCard() {
        MineAPI.getInstance().getBankCardList(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                BankCardList list = response.getData(BankCardList.class);
                // Only the first card in the list is used; a missing body, a missing list and an
                // empty list all count as no card.
                card = list == null || list.getData() == null || list.getData().isEmpty() ? null : list.getData().get(0);
                if (card == null) {
                    mBankTv.setText("未绑定银行卡，点此绑定");
                } else {
                    String no = card.getBankCard();
                    // Shows only the last four characters of the card number: "12345678" gives
                    // "5678", while "123" is shown whole because the start index is clamped at
                    // zero.
                    mBankTv.setText("到账银行卡：" + card.getBankName() + "（尾号" + no.substring(Math.max(0, no.length() - 4)) + "）");
                }
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank:
                // Opens the card screen without closing this one, so onResume fetches the card
                // again when the user comes back.
                openActivityNotClose(MineWalletBankActivity.class, null);
                break;
            case R.id.ok:
                String amount = mAmountEt.getText().toString().trim();
                String pwd = mPwd.getPassWord().trim();
                // Checks stop at the first failure; with balance 100, an amount of 150 is refused
                // as over the balance even when the password is also short.
                if (card == null) {
                    showToast("请先绑定银行卡");
                } else if (StringUtil.toDouble(amount) <= 0) {
                    showToast("请输入提现金额");
                } else if (StringUtil.toDouble(amount) > balance) {
                    showToast("提现金额不能超过可提现余额");
                } else if (pwd.length() != 6) {
                    showToast("请输入6位钱包密码");
                } else {
                    withdraw(amount, pwd);
                }
                break;
        }
    }

    private void withdraw(String amount, String pwd) {
        showLoadingDialog();
        MineAPI.getInstance().withdraw(amount, pwd, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                showToast("提现申请已提交");
                finish();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }
}
