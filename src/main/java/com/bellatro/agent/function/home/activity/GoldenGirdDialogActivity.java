/*
 * Dialog-styled screen with two actions: cancel closes it, while the contact action records an
 * analytics event and calls HomeAPI.getGoldagent. When that request ends, successfully or not, it
 * dials the customer-service number from resources and closes.
 */
package com.bellatro.agent.function.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.bellatro.agent.R;
import com.bellatro.agent.api.HomeAPI;
import com.bellatro.agent.function.base.FrameActivity;
import com.umeng.analytics.MobclickAgent;

public class GoldenGirdDialogActivity extends FrameActivity implements View.OnClickListener {

    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.connect_client)
    TextView client;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.dialog_main_grid);
    }

    @Override
    protected void initListener() {
        cancel.setOnClickListener(this);
        client.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.connect_client:
                // Records the analytics event with id "14" before the request is sent.
                MobclickAgent.onEvent(this,"14");
                getGoldagent();
                break;
        }
    }

    /**
     * 拨打金牌专员
     */
    private void getGoldagent() {
        showLoadingDialog();
        HomeAPI.getInstance().getGoldagent(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                // Dialing does not depend on the response; success and failure both call the same
                // number and then finish.
                telPhone(getString(R.string.customer_service_phone));
                finish();
            }

            @Override
            public void onFailResponse(JsonResponse jsonResponse) {
                hideLoadingDialog();
                telPhone(getString(R.string.customer_service_phone));
                finish();
            }
        });
    }
}
