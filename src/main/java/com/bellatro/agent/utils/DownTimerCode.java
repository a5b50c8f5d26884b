/*
 * A 60-second countdown on a TextView with 1-second ticks. While running, the text is not
 * clickable and shows the seconds left; when finished, the voice-code label and clickability come
 * back. The caller must call start().
 */
package com.bellatro.agent.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 语音验证码的 60 秒倒计时：计时中文字不可点，结束后恢复
 */
public class DownTimerCode extends CountDownTimer {

    private TextView textView;

    public DownTimerCode(TextView textView) {
        super(60000, 1000);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division of the remaining milliseconds, so 59400 ms shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后可重新获取");
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("语音验证码");
    }
}
