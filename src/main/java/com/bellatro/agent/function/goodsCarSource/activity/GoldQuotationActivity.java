/*
 * Hosts three quotation lists, waiting, quoted and failed, switched by a radio group into one
 * fragment container. receiveDataFromPreActivity reads a flag from the extras, and initComponent
 * uses it to pick the opening list before any tab is tapped. Each later tab change swaps the
 * container's fragment under a fixed tag.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.base.FrameActivity;
import com.bellatro.agent.function.goodsCarSource.fragment.AlreadyFailedFragment;
import com.bellatro.agent.function.goodsCarSource.fragment.AlreadyQuotationFragment;
import com.bellatro.agent.function.goodsCarSource.fragment.WaitQutationFragment;

public class GoldQuotationActivity extends FrameActivity {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.order_radioGroup)
    RadioGroup radioGroup;

    /**
     * 2 opens on the quoted list; any other value, including the 0 default, opens on the waiting
     * list.
     */
    private int flag = 0;
    /**
     * Holds the latest instance, set in initComponent and not cleared here.
     */
    public static GoldQuotationActivity activity;

    @Override
    protected void receiveDataFromPreActivity() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getInt("flag", 0);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initComponent() {
        setContentView(R.layout.activity_gold_quotation);
        setToolbar(toolbar);
        activity = this;
        // The listener is set before check(), so the check below also fires onCheckedChanged for
        // the quoted tab (and first for the waiting tab it leaves), which shows the fragment; a
        // replace here would remove the waiting fragment while its list request is out.
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        if (flag == 2) {
            radioGroup.check(R.id.radio_already_quoted);
        } else {
            // Without a check() call the radio group fires no change, so the waiting fragment is
            // placed directly through the four-argument overload.
            replaceFragment(R.id.order_fragment, WaitQutationFragment.getInstance(), "wait_quot", false);

        }
    }

    @Override
    protected void initListener() {

    }

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Ids outside the three tabs are ignored.
            switch (checkedId) {
                case R.id.radio_waite_quoted:
                    replaceFragment(R.id.order_fragment, "wait_quot", WaitQutationFragment.getInstance());
                    break;
                case R.id.radio_already_quoted:
                    replaceFragment(R.id.order_fragment, "already_quot", AlreadyQuotationFragment.getInstance());
                    break;
                case R.id.radio_already_failed:
                    replaceFragment(R.id.order_fragment, "already_failed", AlreadyFailedFragment.getInstance());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back ends this screen by calling finish directly instead of the superclass's back
        // handling.
        finish();
    }
}
