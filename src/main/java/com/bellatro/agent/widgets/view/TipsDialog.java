/*
 * A dialog without a title bar, showing a title, a body and up to two text buttons, all set up in
 * the constructor from a layout. Either button closes the dialog first and then, if a listener is
 * set, reports the left one through onOkClick and any other through onCancelClick. makeDialog
 * builds the dialog and sets the listener in one step but does not show it.
 */
package com.bellatro.agent.widgets.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bellatro.agent.R;

/**
 * 提示框：标题、内容，左右两个按钮。左按钮回调 onOkClick，右按钮回调 onCancelClick，点击后关闭
 */
public class TipsDialog extends Dialog implements View.OnClickListener {

    private TextView tvLeft;
    private TextView tvRight;
    private onDialogListener listener;

    /**
     * 只有一个按钮（左按钮）
     */
    public TipsDialog(Context context, String title, String content, String okText) {
        this(context, title, content, okText, null);
    }

    /**
     * rightText 为 null 时不显示右按钮
     */
    public TipsDialog(Context context, String title, String content, String leftText, String rightText) {
        super(context);
        // The feature request has to come before setContentView; Android refuses it once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tips);
        ((TextView) findViewById(R.id.tips_title)).setText(title);
        ((TextView) findViewById(R.id.tips_content)).setText(content);
        tvLeft = (TextView) findViewById(R.id.tips_left);
        tvRight = (TextView) findViewById(R.id.tips_right);
        tvLeft.setText(leftText);
        if (rightText == null) {
            // The click listener is still attached below, but a GONE view takes no taps, so
            // onCancelClick can only come from a shown right button.
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setText(rightText);
        }
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    public static TipsDialog makeDialog(Context context, String title, String content, String leftText,
                                        String rightText, onDialogListener listener) {
        TipsDialog dialog = new TipsDialog(context, title, content, leftText, rightText);
        dialog.setDialogListener(listener);
        return dialog;
    }

    public void setDialogListener(onDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the listener check, so a tap closes the dialog even when no
        // listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v == tvLeft) {
            listener.onOkClick();
        } else {
            listener.onCancelClick();
        }
    }

    public interface onDialogListener {
        /** 左按钮 */
        void onOkClick();

        /** 右按钮 */
        void onCancelClick();
    }
}
