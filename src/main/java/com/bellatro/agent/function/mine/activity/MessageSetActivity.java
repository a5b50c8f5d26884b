/*
 * Shows the user's push settings as the msg, disturb, ring and vibrate switches, and saves all
 * four together each time one is tapped. getMessageSet reads the settings from the server and maps
 * "1" to checked and anything else to unchecked. onClick sends the current state of every switch
 * through value, so one tap writes the whole set. A failed save reloads from the server, so the
 * switches go back to what was actually stored.
 */
package com.bellatro.agent.function.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;

import butterknife.InjectView;

import com.fenguo.library.http.GsonRequest;
import com.fenguo.library.http.JsonResponse;
import com.bellatro.agent.R;
import com.bellatro.agent.api.MineAPI;
import com.bellatro.agent.bean.MessageSet;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 消息设置：四个开关取自服务器，每拨一次就保存
 */
public class MessageSetActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.msg) Switch mMsg;
    @InjectView(R.id.disturb) Switch mDisturb;
    @InjectView(R.id.ring) Switch mRing;
    @InjectView(R.id.vibrate) Switch mVibrate;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {
        getMessageSet();
    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_message_set);
        setToolbar(mToolbar);
    }

    @Override
    protected void initListener() {
        // 只响应手动点击，setChecked 显示服务器的值时不会触发保存
        mMsg.setOnClickListener(this);
        mDisturb.setOnClickListener(this);
        mRing.setOnClickListener(this);
        mVibrate.setOnClickListener(this);
    }

    /**
     * Shows the loading dialog, then fetches the settings. On success it hides the dialog and sets
     * each switch from its field: isRing "1" gives checked, while "0" or null gives unchecked. If
     * the response or its push info is missing, the switches keep their current state.
     */
    private void getMessageSet() {
        showLoadingDialog();
        MineAPI.getInstance().getMessageSet(new GsonRequest.GsonListener<JsonResponse>() {
            @Override
            public void onSuccessResponse(JsonResponse response) {
                hideLoadingDialog();
                MessageSet set = response.getData(MessageSet.class);
                if (set != null && set.getPushInfo() != null) {
                    mMsg.setChecked("1".equals(set.getPushInfo().getIsMsg()));
                    mDisturb.setChecked("1".equals(set.getPushInfo().getIsDisturb()));
                    mRing.setChecked("1".equals(set.getPushInfo().getIsRing()));
                    mVibrate.setChecked("1".equals(set.getPushInfo().getIsVibrate()));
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
        showLoadingDialog();
        // Sends all four values on every change. A Switch flips its own checked state before its
        // click listener runs, so the tapped switch already carries its new state here.
        MineAPI.getInstance().updateMessageSet(value(mMsg), value(mDisturb), value(mRing), value(mVibrate),
                new GsonRequest.GsonListener<JsonResponse>() {
                    @Override
                    public void onSuccessResponse(JsonResponse response) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFailResponse(JsonResponse response) {
                        showRequestToast(response.getStatus(), response.getMessage());
                        // 没保存上，开关回到服务器上的设置
                        getMessageSet();
                    }
                });
    }

    /**
     * Encodes a switch as "1" when checked or "0" when not, the same encoding getMessageSet reads
     * back.
     */
    private String value(Switch s) {
        return s.isChecked() ? "1" : "0";
    }
}
