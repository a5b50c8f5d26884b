/*
 * Shows orders in three swipeable pages (in progress, finished and cancelled), kept in step with a
 * row of radio buttons. initComponent builds the fragment list, attaches it to the pager and sets
 * up both listeners. Checking a radio button moves the pager, and selecting a page checks the
 * matching button.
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
import com.bellatro.agent.function.order.fragment.OrderCanceFragment;
import com.bellatro.agent.function.order.fragment.OrderDoingFragemtn;
import com.bellatro.agent.function.order.fragment.OrderFinishFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends FrameActivity {
    @InjectView(R.id.order_radioGroup)
    RadioGroup radioGroup;
    @InjectView(R.id.viewPager)ViewPager viewPager;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    private int keyId;
    /**
     * The order of this list fixes the page indices 0, 1 and 2 that both listeners switch on.
     */
    private List<Fragment>list=new ArrayList<Fragment>();

    @Override
    protected void receiveDataFromPreActivity() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // Defaults to 0 when the extra is absent.
            keyId=bundle.getInt("keyId");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_my_order);
        setToolbar(toolbar);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        list.add(new OrderDoingFragemtn());
        list.add(new OrderFinishFragment());
        list.add(new OrderCanceFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),list));
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // With three pages, a limit of 3 keeps every fragment alive while swiping instead of
        // recreating the farthest one.
        viewPager.setOffscreenPageLimit(3);
        // Starts on the in-progress page.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListener() {

    }

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener=new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Ids outside these three cases leave the pager where it is.
            switch (checkedId){
                case R.id.radio_order_going:
                    viewPager.setCurrentItem(0);
                    break;
                case R.id.radio_order_finish:
                    viewPager.setCurrentItem(1);
                    break;
                case R.id.radio_order_cancle:
                    viewPager.setCurrentItem(2);
                    break;
            }
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking a button also fires onCheckedChanged, which sets the same page again.
            switch (viewPager.getCurrentItem()){
                case 0:
                    radioGroup.check(R.id.radio_order_going);
                    break;
                case 1:
                    radioGroup.check(R.id.radio_order_finish);
                    break;
                case 2:
                    radioGroup.check(R.id.radio_order_cancle);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
