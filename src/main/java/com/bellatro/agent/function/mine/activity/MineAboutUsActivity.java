/*
 * Shows the app name with the installed version, and starts an update check when the user taps the
 * check-update text.
 */
package com.bellatro.agent.function.mine.activity;

import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.utils.UpdateUtil;

/**
 * 关于我们：本机版本号，手动检查更新
 */
public class MineAboutUsActivity extends FrameActivity implements View.OnClickListener {
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.version) TextView mVersion;
    @InjectView(R.id.check_update) TextView mCheckUpdate;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_mine_about_us);
        setToolbar(mToolbar);
        try {
            // Reads this package's own versionName from PackageManager and shows it after the app
            // name with a " v" prefix. If NameNotFoundException is thrown, the bare app name is
            // shown instead.
            mVersion.setText(getString(R.string.app_name) + " v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            mVersion.setText(R.string.app_name);
        }
    }

    @Override
    protected void initListener() {
        mCheckUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new UpdateUtil is built from this activity on each tap, and checkUpdate is called with
        // true.
        new UpdateUtil(this).checkUpdate(true);
    }
}
