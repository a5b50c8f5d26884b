/*
 * Lets the user see the currently bound bank card and bind a new one. getBankCard fetches the card
 * list and shows the first card or a not-bound message, relabelling the OK button to match.
 * onClick checks the holder, bank name, card number and a six-character wallet password. Only if
 * all pass does it call bindBankCard, which closes the screen after a successful bind.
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
import com.fenguo.library.util.CheckUtil;
import com.jungly.gridpasswordview.GridPasswordView;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.BankCardList;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 银行卡：显示已绑定的卡；填写持卡人、开户银行、卡号和钱包密码绑定新卡（替换旧卡）
 */
public class MineWalletBankActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.card)
    TextView mCardTv;
    @InjectView(R.id.holder)
    EditText mHolderEt;
    @InjectView(R.id.bank_name)
    EditText mBankNameEt;
    @InjectView(R.id.card_no)
    EditText mCardNoEt;
    @InjectView(R.id.pwd)
    GridPasswordView mPwd;
    @InjectView(R.id.ok)
    Button mOkBtn;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        getBankCard();
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_wallet_bank);
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {
        mOkBtn.setOnClickListener(this);
    }

    private void getBankCard() {
        showLoadingDialog();
        MineAPI.getInstance().getBankCardList(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                BankCardList list = response.getData(BankCardList.class);
                // A null response, a null list and an empty list all count as no card. Otherwise
                // only the first card in the list is shown, with bank name, card number and holder
                // on three lines.
                if (list == null || list.getData() == null || list.getData().isEmpty()) {
                    mCardTv.setText("尚未绑定银行卡");
                    mOkBtn.setText("绑定银行卡");
                } else {
                    BankCardList.BankCard card = list.getData().get(0);
                    mCardTv.setText(card.getBankName() + "\n" + card.getBankCard() + "\n持卡人：" + card.getCustomerName());
                    mOkBtn.setText("更换银行卡");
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
        String holder = mHolderEt.getText().toString().trim();
        String bankName = mBankNameEt.getText().toString().trim();
        String cardNo = mCardNoEt.getText().toString().trim();
        String pwd = mPwd.getPassWord().trim();
        // The checks run in order, the three text fields first and then the password length, so
        // only the first failing rule is toasted. For example, all fields filled with a
        // five-character password gives the six-digit message.
        if (CheckUtil.isNull(holder, bankName, cardNo)) {
            showToast("请填写持卡人、开户银行和卡号");
        } else if (pwd.length() != 6) {
            showToast("请输入6位钱包密码");
        } else {
            bindBankCard(holder, bankName, cardNo, pwd);
        }
    }

    /**
     * Sends all four values in one request. On success it hides the dialog, toasts and finishes
     * the activity, so the card shown here is not refreshed first.
     */
    private void bindBankCard(String holder, String bankName, String cardNo, String pwd) {
        showLoadingDialog();
        MineAPI.getInstance().bindBankCard(holder, bankName, cardNo, pwd, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                showToast("银行卡绑定成功");
                finish();
            }

            @Override
            public void onFailResponse(JsonResponse response) {
                showRequestToast(response.getStatus(), response.getMessage());
            }
        });
    }
}
