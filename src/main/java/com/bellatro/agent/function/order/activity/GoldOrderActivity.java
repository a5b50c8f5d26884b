/*
 * Shows gold order lists as three swipeable fragment pages kept in step with a three-button radio
 * group. Tapping a button moves the pager, and a page change checks the matching button. An intent
 * extra "flag" picks the starting page. That extra is stored by initData and read in
 * initComponent, so it only takes effect if initData runs before initComponent.
 */
package com.bellatro.agent.function.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.order.adapter.FragmentAdapter;
import com.bellatro.agent.function.order.fragment.GoldCanceFragment;
import com.bellatro.agent.function.order.fragment.GoldDoingFragemtn;
import com.bellatro.agent.function.order.fragment.GoldFinishFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 我的金饰交易列表
 */

public class GoldOrderActivity extends FrameActivity {
    /**
     * Set in initComponent to the most recently initialized instance; it is static, so it outlives
     * that instance's views.
     */
    public static GoldOrderActivity activity;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.order_radioGroup)
    RadioGroup radioGroup;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The order of additions fixes the page indices: 0 in progress, 1 finished, 2 cancelled. Both
     * listeners depend on this order to map pages to buttons.
     */
    private List<Fragment> list = new ArrayList<>();

    // 2 opens the second page, anything else the first
    private int flag = 0;

    @Override
    protected void receiveDataFromPreActivity() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_my_order);
        setToolbar(toolbar);
        activity=this;
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        list.add(new GoldDoingFragemtn());
        list.add(new GoldFinishFragment());
        list.add(new GoldCanceFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);

        // Example: an intent carrying flag 2 opens index 1, the finished list. A missing flag, 0
        // or 3 all open index 0.
        if (flag == 2) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // getExtras is null when the intent has no extras, hence the check. A bundle without
        // "flag" yields the default 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag", 0);
        }
    }

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            // Button ids map to the page indices set by the fragment order. An unknown id leaves
            // the page unchanged.
            switch (id) {
                case R.id.radio_order_going:
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.radio_order_finish:
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.radio_order_cancle:
                    viewPager.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        }
    };
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Maps the pager's current index back to its radio button, the reverse of the
            // checked-change mapping. Indices outside 0–2 leave the group as it is.
            switch (viewPager.getCurrentItem()) {
                case 0:
                    radioGroup.check(R.id.radio_order_going);
                    break;
                case 1:
                    radioGroup.check(R.id.radio_order_finish);
                    break;
                case 2:
                    radioGroup.check(R.id.radio_order_cancle);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
