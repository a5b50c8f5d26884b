/*
 * Asks the user to confirm signing up for one bid, whose id comes from the intent, and closes with
 * a result for the caller. Cancel finishes at once without any request. OK sends the id through
 * FindAPI.getAddBit, and the screen stays open until the response arrives, then finishes either
 * way with a toast.
 */
package com.bellatro.agent.function.find.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.bellatro.agent.R;
import com.bellatro.agent.api.FindAPI;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * Dialog that confirms signing up. The result code tells the caller what happened: RESULT_OK signed
 * up, 1 request failed, 2 cancelled.
 */
public class SignUpActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.btn_cancel)
    TextView tvCancel;
    @InjectView(R.id.btn_ok)
    TextView tvOk;

    private int id;

    @Override
    protected void receiveDataFromPreActivity() {
        // Bundle.getInt returns 0 when the id extra is missing, and that 0 would then be sent as
        // the bid id.
        id = getIntent().getExtras().getInt("id");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_sign_up_dialog);

    }

    @Override
    protected void initListener() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                Intent intent = new Intent();
                intent.setClass(SignUpActivity.this, BidDetailActivity.class);
                // Cancel sends no request, so only code 2 reaches the caller.
                setResult(2, intent);
                finish();
                break;
            case R.id.btn_ok:
                addBid();
                break;
            default:
                break;
        }
    }

    private void addBid() {
        FindAPI.getInstance().getAddBit(id, new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                // Both callbacks hide the loading dialog, set a result and finish, so the screen
                // closes after any response.
                hideLoadingDialog();
                Intent intent = new Intent();
                intent.setClass(SignUpActivity.this, BidDetailActivity.class);
                // RESULT_OK means signed up. The screen closes before the toast shows.
                setResult(RESULT_OK, intent);
                finish();
                showToast("报名成功");
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                Intent intent = new Intent();
                intent.setClass(SignUpActivity.this, BidDetailActivity.class);
                // On failure the screen still closes, so a retry, as the toast asks, means opening
                // this screen again.
                setResult(1, intent);
                finish();
                showToast("报名失败,请重试");
            }
        });
    }
}
