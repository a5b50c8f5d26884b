/*
 * Wallet screen that shows total, balance and deposit amounts and leads to the phone, password,
 * bank, transfer, withdraw, recharge, fund-flow and QR-code screens. Each onResume fetches the
 * wallet from the server. setDatas stores phone, password and bank flags in preferences and fills
 * the labels from the response. onClick and onRestart read those mine_wallet_* flags to decide
 * which screen opens, which toast appears or which label text is shown. Recharge returns through
 * onActivityResult, which fetches again on a successful payment.
 */
package com.bellatro.agent.function.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.WalletInfo;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.OpenPayUtil;
import com.bellatro.agent.widgets.view.DialogUtil;
import com.umeng.analytics.MobclickAgent;
import com.zbar.lib.utils.ZxingUtil;

/**
 * @Description : 我的钱包
 */
public class MineWalletActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.total) TextView mTotalTv;
    @InjectView(R.id.withdraw) TextView mWithdrawBtn;
    @InjectView(R.id.recharge) TextView mRechargeBtn;
    @InjectView(R.id.deposit_container) LinearLayout mDepositLayout;
    @InjectView(R.id.deposit) TextView mDepositTv;
    @InjectView(R.id.balance) TextView mBalanceTv;
    @InjectView(R.id.phone) TextView mPhone;
    @InjectView(R.id.bank) TextView mBank;
    @InjectView(R.id.fund) TextView mFund;
    @InjectView(R.id.modify_pwd) TextView mModifyPwd;
    @InjectView(R.id.find_pwd) TextView mFindPwd;
    @InjectView(R.id.code) TextView mCode;
    @InjectView(R.id.transfer) TextView mTransfer;
    /**
     * Null until a fetch returns data, and the deposit and withdraw clicks do nothing while it is
     * null.
     */
    private WalletInfo walletInfo;
    /**
     * Holds the most recent QR dialog; each getCode call that gets a bitmap replaces it.
     */
    private Dialog dialog;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_money);
        setToolbar(mToolbar);

        // Placeholders until a fetch succeeds; a failed fetch leaves them as they are.
        mDepositTv.setText("￥0.00");
        mBalanceTv.setText("￥0.00");
        mTotalTv.setText("￥0.00");
    }

    @Override
    protected void initListener() {
        mWithdrawBtn.setOnClickListener(this);
        mRechargeBtn.setOnClickListener(this);
        mDepositLayout.setOnClickListener(this);
        mPhone.setOnClickListener(this);
        mBank.setOnClickListener(this);
        mFund.setOnClickListener(this);
        mModifyPwd.setOnClickListener(this);
        mFindPwd.setOnClickListener(this);
        mCode.setOnClickListener(this);
        mTransfer.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume picks up changes made in the screens opened from here. After a
        // successful recharge, Android calls onActivityResult before onResume, so two fetches are
        // sent.
        getMyWallet();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only switches labels to "change phone number" and "change wallet password" from flags
        // already stored and never reverts them; the fetch from onResume then sets both labels
        // again.
        if (preference.getBoolean("mine_wallet_bind_phone")) {
            mPhone.setText("修改手机号");
        }
        if (preference.getBoolean("mine_wallet_password")) {
            mModifyPwd.setText("修改钱包密码");
        }
    }

    private void getMyWallet() {
        // showDialog becomes false after the first successful fetch, so only fetches before that
        // show the loading dialog.
        if (showDialog) {
            showLoadingDialog();
        }
        MineAPI.getInstance().getMyWallet(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                // If the response carries no WalletInfo, the labels and flags keep their old
                // values, but showDialog still turns false.
                walletInfo = response.getData(WalletInfo.class);
                if (walletInfo != null) {
                    setDatas();
                }
                showDialog = false;
                hideLoadingDialog();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                // showDialog is left unchanged here, so until a fetch succeeds each resume shows
                // the loading dialog again.
                hideLoadingDialog();
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }

    private void setDatas() {
        // The phone number is stored only when present. With an empty mobile, an earlier
        // mine_wallet_phone value stays stored.
        if (StringUtil.isEmpty(walletInfo.getMobile())) {
            preference.putBoolean("mine_wallet_bind_phone", false);
        } else {
            preference.putString("mine_wallet_phone", walletInfo.getMobile());
            preference.putBoolean("mine_wallet_bind_phone", true);
        }
        preference.putBoolean("mine_wallet_password", walletInfo.isHasSetPwd());
        // The bank counts as bound only when both bank name and bank number are non-empty; for
        // example, a name with an empty number stores false.
        if (StringUtil.isEmpty(walletInfo.getBank()) || StringUtil.isEmpty(walletInfo.getBankNo())) {
            preference.putBoolean("mine_wallet_bind_bank", false);
        } else {
            preference.putBoolean("mine_wallet_bind_bank", true);
        }
        // Balance and total go through to2Decimal, while the deposit goes through
        // StringUtil.toString, so its format follows a different helper.
        mBalanceTv.setText("￥" + StringUtil.to2Decimal(walletInfo.getBalance()));
        mDepositTv.setText("￥" + StringUtil.toString(walletInfo.getBond()));
        mTotalTv.setText("￥" + StringUtil.to2Decimal(walletInfo.getAmount()));

        // These read back the flags written just above, so the labels match the latest response.
        if (preference.getBoolean("mine_wallet_bind_phone")) {
            mPhone.setText("修改手机号");
        } else {
            mPhone.setText("绑定手机号");
        }
        if (preference.getBoolean("mine_wallet_password")) {
            mModifyPwd.setText("修改钱包密码");
        } else {
            mModifyPwd.setText("设置钱包密码");
        }
    }

    @Override
    public void onClick(View v) {
        // The phone, transfer, bank, modify_pwd and find_pwd cases branch on the mine_wallet_*
        // flags. Before any fetch succeeds, they see whatever the preferences already hold.
        switch (v.getId()){
            case R.id.phone:
                if (preference.getBoolean("mine_wallet_bind_phone")) {
                    openActivityNotClose(MineWalletModifyPhone1Activity.class, null);
                } else {
                    openActivityNotClose(MineWalletPhoneActivity.class, null);
                }
                break;
            case R.id.code:
                // The code, transfer and withdraw actions all require getReviewStatus() to return
                // true.
                if (getReviewStatus()) {
                    getCode();
                }
                break;
            case R.id.deposit_container:
                if (walletInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("bond", walletInfo.getBond());
                    openActivityNotClose(MineWalletDepositActivity.class, bundle);
                }
                break;
            case R.id.recharge:
                MobclickAgent.onEvent(MineWalletActivity.this, "29");
                // Recharge is the only action started for a result; its request code
                // OpenPayUtil.PAYREQUEST is matched in onActivityResult.
                startForResult(null, OpenPayUtil.PAYREQUEST, MineWalletRechargeActivity.class);
                break;
            case R.id.transfer:
                // The password flag is checked before review status, so without a wallet password
                // only the toast appears. On success the fixed value 807 is passed under
                // "wallet_transfer".
                if (!preference.getBoolean("mine_wallet_password")) {
                    showToast(R.string.set_wallet_password_first);
                } else if (getReviewStatus()) {
                    MobclickAgent.onEvent(MineWalletActivity.this, "30");
                    Bundle bundle = new Bundle();
                    bundle.putInt("wallet_transfer", 807);
                    openActivityNotClose(MineWalletTransferActivity.class, bundle);
                }
                break;
            case R.id.withdraw:
                // Withdraw needs both a passed review and loaded wallet data, because it hands the
                // current balance to the next screen.
                if (getReviewStatus() && walletInfo != null) {
                    MobclickAgent.onEvent(MineWalletActivity.this, "31");
                    Bundle bundle = new Bundle();
                    bundle.putDouble("balance", walletInfo.getBalance());
                    openActivityNotClose(MineWalletWithdrawActivity.class, bundle);
                }
                break;
            case R.id.fund:
                MobclickAgent.onEvent(MineWalletActivity.this, "32");
                openActivityNotClose(MineWalletFundFlowNewActivity.class, null);
                break;
            case R.id.bank:
                // Without a wallet password, the bank entry shows a toast and opens password setup
                // instead of the bank screen.
                if (preference.getBoolean("mine_wallet_password")) {
                    openActivityNotClose(MineWalletBankActivity.class, null);
                } else {
                    showToast(R.string.set_wallet_password_first);
                    openActivityNotClose(MineWalletPasswordActivity.class, null);
                }
                break;
            case R.id.modify_pwd:
                // Opens password setup when no password is set, and otherwise the modify screen
                // with 769 under "mine_modify_bundle_key".
                if (!preference.getBoolean("mine_wallet_password")) {
                    openActivityNotClose(MineWalletPasswordActivity.class, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("mine_modify_bundle_key", 769);
                    openActivityNotClose(MineWalletModifyPasswordsActivity.class, bundle);
                }
                break;
            case R.id.find_pwd:
                // The password is checked before the phone, so with neither set only the password
                // toast is shown.
                if (!preference.getBoolean("mine_wallet_password")) {
                    showToast(R.string.set_wallet_password_first);
                } else if (!preference.getBoolean("mine_wallet_bind_phone")) {
                    showToast(R.string.set_wallet_phone_first);
                } else {
                    openActivityNotClose(MineWalletFindPwd1Activity.class, null);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results are ignored here; the fetch in onResume still runs.
        if (requestCode == OpenPayUtil.PAYREQUEST && resultCode == OpenPayUtil.PAYSUCCESS) {
            getMyWallet();
        }
    }

    private void getCode() {
        // Payload is "bellatro,<customerId>,<user_type>". For example, customerId 1024 and user_type
        // 2 give "bellatro,1024,2".
        String code = "bellatro," + preference.getLong("customerId") + "," +
                preference.getInt("user_type");
        // When ZxingUtil returns null, no dialog appears and the click has no visible effect.
        Bitmap bitmap = ZxingUtil.initMatrixCode(code, 600);
        if (bitmap != null) {
            dialog = new DialogUtil().bitmapDialog(this, bitmap);
            dialog.show();
        }
    }
}
