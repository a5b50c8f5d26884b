/*
 * Shows the network-unavailable screen with a toolbar and one button that sends the user to the
 * system wireless settings.
 */
package com.bellatro.agent.function.home.activity;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;

/**
 * 网络不可用：说明并打开系统的网络设置
 */
public class NetworkActivity extends FrameActivity implements View.OnClickListener {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.btnSetting)
    Button btnSetting;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_network);
        setToolbar(toolbar);
    }

    @Override
    protected void initListener() {
        btnSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No id check is made; only btnSetting has this listener, so every click comes from it and
        // opens the wireless settings screen.
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
