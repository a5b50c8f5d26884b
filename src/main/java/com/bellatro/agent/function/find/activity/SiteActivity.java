/*
 * Sets the site layout and toolbar, then places the shared PickingStationFragment into the
 * container under that fragment's own TAG constant. It takes no data from the previous screen and
 * registers no listeners.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.find.fragment.PickingStationFragment;

/**
 * 附近配货站：PickingStationFragment 按存下的经纬度由近到远列出
 */
public class SiteActivity extends FrameActivity {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_site);
        setToolbar(mToolbar);
        replaceFragment(R.id.fragment_container, PickingStationFragment.getInstance(), PickingStationFragment.TAG, false);
    }

    @Override
    protected void initListener() {

    }
}
