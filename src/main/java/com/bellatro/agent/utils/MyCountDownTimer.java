/*
 * A 60-second countdown on the get-code button with 1-second ticks. While running, the button is
 * not clickable and shows the seconds left. When finished, it becomes clickable, reads "重新获取", and
 * shows an optional layout. The caller must call start().
 */
package com.bellatro.agent.utils;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 获取短信验证码按钮的 60 秒倒计时：计时中按钮不可点，结束后恢复，
 * 并显示"收不到验证码"一栏（若有）
 */
public class MyCountDownTimer extends CountDownTimer {

    private Button button;
    private LinearLayout layout;

    public MyCountDownTimer(Button button) {
        // With no layout, nothing is revealed on finish.
        this(button, null);
    }

    public MyCountDownTimer(Button button, LinearLayout layout) {
        super(60000, 1000);
        this.button = button;
        this.layout = layout;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division of the remaining milliseconds, so 59400 ms shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("重新获取");
        // The layout only appears after a countdown has run out.
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }
}
