/*
 * Reads a name and an ID number, checks them locally, asks the server to compare them, then stores
 * the outcome as a verification record and returns to the record list. The compare and store calls
 * are chained: the compare callback calls addIdCardRecord with the status. Only the store's
 * success closes the loading dialog and this screen.
 */
package com.bellatro.agent.function.find.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.fenguo.library.http.StateCode;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.bean.GoodsProfile;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.IdCardValidateUtil;

/**
 * 验证身份证：比对姓名与身份证号，结果记入验证记录后回到记录列表
 */
public class AddIdentityActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.name)
    EditText mName;
    @InjectView(R.id.id_number)
    EditText mIdNumber;
    @InjectView(R.id.identity_btn)
    TextView mIdentityBtn;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_add_identity);
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {
        mIdentityBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_btn:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                String name = mName.getText().toString().trim();
                String idNumber = mIdNumber.getText().toString().trim();
                if (StringUtil.isEmpty(name) || StringUtil.isEmpty(idNumber)) {
                    showToast("请输入姓名和身份证号");
                } else if (IdCardValidateUtil.getInstance(this).Check(idNumber)) {
                    verifyIdCard(name, idNumber);
                }
                break;
        }
    }

    /**
     * 比对一致记为 20（带身份证照片），服务端答不一致记为 10
     */
    private void verifyIdCard(final String name, final String idNumber) {
        showLoadingDialog();
        HomeAPI.getInstance().getVeifyIdCard(idNumber, name, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                // The photo is taken from the compare response's data, read as a GoodsProfile.
                addIdCardRecord(name, idNumber, 20, jsonResponse.getData(GoodsProfile.class).getIdcardHP());
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                String status = jsonResponse.getStatus();
                // These two statuses show the server's message and store no record; every other
                // failure is stored as a mismatch.
                if (StateCode.C5000103.getStatus().equals(status) || StateCode.C9999999.getStatus().equals(status)) {
                    showRequestToast(status, jsonResponse.getMessage());
                } else {
                    addIdCardRecord(name, idNumber, 10, "");
                }
            }
        });
    }

    /**
     * status is final so the callback can choose the toast text: 20 shows a match and any other
     * value shows a mismatch.
     */
    private void addIdCardRecord(String name, String idNumber, final int status, String cardPhoto) {
        HomeAPI.getInstance().addIdCardRecord(name, idNumber, status, cardPhoto, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                showToast(status == 20 ? "验证结果：一致" : "验证结果：不一致");
                // 回到记录列表：列表还在时回到它（onResume 重新加载），不在时新开
                Intent intent = new Intent(AddIdentityActivity.this, IdentityActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing removes the form, so going back from the list skips it.
                finish();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                // A failed store leaves this screen open.
                showRequestToast(jsonResponse.getStatus(), jsonResponse.getMessage());
            }
        });
    }
}
