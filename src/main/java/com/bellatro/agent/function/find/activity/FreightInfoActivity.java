/*
 * Hosts two tabs in one fragment container. It opens on the pick-station fragment and swaps to the
 * info-user fragment when the radio group selection changes. Both fragments come from their
 * getInstance methods and are placed under the tags "my_station" and "my_info".
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.find.fragment.MyInfoUserFragment;
import com.bellatro.agent.function.find.fragment.MyPickStationFragment;

/**
 * 我的配货站与信息部：两个页签，左边 MyPickStationFragment，右边 MyInfoUserFragment
 */
public class FreightInfoActivity extends FrameActivity {
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.tab_group)
    RadioGroup mRadioGroup;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_freight_info);
        setToolbar(mToolbar);
        // The first placement uses the four-argument replaceFragment, with the fragment before the
        // tag and a trailing false. Tab switches use the three-argument form, with the tag before
        // the fragment.
        replaceFragment(R.id.fragment_container, MyPickStationFragment.getInstance(), "my_station", false);
    }

    @Override
    protected void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Only tab_station selects the station list; any other checked id shows the info
                // fragment.
                if (checkId == R.id.tab_station) {
                    replaceFragment(R.id.fragment_container, "my_station", MyPickStationFragment.getInstance());
                } else {
                    replaceFragment(R.id.fragment_container, "my_info", MyInfoUserFragment.getInstance());
                }
            }
        });
    }
}
