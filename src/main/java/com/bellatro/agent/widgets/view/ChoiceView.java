/*
 * A two-tab switch inflated from a layout. A click on either tab recolours both: the selected tab
 * gets an orange fill with white text, the other the reverse. It then calls the matching listener
 * method. The selection lives only in these colours; the view starts with the left tab selected.
 */
package com.bellatro.agent.widgets.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellatro.agent.R;

/**
 * 左右两个页签，选中的高亮，点击回调 onLeftClick / onRightClick。默认选中左边
 */
public class ChoiceView extends LinearLayout implements View.OnClickListener {

    private TextView tvLeft;
    private TextView tvRight;
    private onTabClickListener listener;

    public ChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_choice_view, this, true);
        tvLeft = (TextView) findViewById(R.id.choice_left);
        tvRight = (TextView) findViewById(R.id.choice_right);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Sets the first highlight without calling any listener.
        select(tvLeft, tvRight);
    }

    public void setOnTabClickListener(onTabClickListener listener) {
        this.listener = listener;
    }

    private void select(TextView on, TextView off) {
        on.setBackgroundColor(Color.parseColor("#FF7A00"));
        on.setTextColor(Color.WHITE);
        off.setBackgroundColor(Color.WHITE);
        off.setTextColor(Color.parseColor("#FF7A00"));
    }

    @Override
    public void onClick(View v) {
        // Any click not on the left tab counts as the right, since only these two views use this
        // listener. Clicking the tab that is already selected still fires the callback.
        if (v == tvLeft) {
            select(tvLeft, tvRight);
            if (listener != null) {
                listener.onLeftClick();
            }
        } else {
            select(tvRight, tvLeft);
            if (listener != null) {
                listener.onRightClick();
            }
        }
    }

    public interface onTabClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
