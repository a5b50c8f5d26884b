/*
 * Shows the company name and address from a GoodsProfile in a layout inflated from
 * view_company_info and bound when the view is built.
 */
package com.bellatro.agent.function.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bellatro.agent.R;
import com.bellatro.agent.bean.GoodsProfile;

/**
 * 公司信息：公司名称与地址
 */
public class CompanyInfoView extends LinearLayout {

    @InjectView(R.id.company_name)
    TextView mCompanyName;
    @InjectView(R.id.company_address)
    TextView mCompanyAddress;

    public CompanyInfoView(Context context) {
        this(context, null);
    }

    public CompanyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_company_info, this);
        // The inflated view is this view itself, so binding fills its own two fields before
        // setContent can be called.
        ButterKnife.inject(view);
    }

    /**
     * A null profile leaves the previous content unchanged.
     */
    public void setContent(GoodsProfile profile, long customerId) {
        if (profile != null) {
            // Both texts come straight from the profile with no formatting.
            mCompanyName.setText(profile.getCompanyName());
            mCompanyAddress.setText(profile.getCompanyAddress());
        }
    }
}
