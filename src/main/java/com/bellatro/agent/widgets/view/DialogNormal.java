/*
 * A dialog with no title whose content is the given layout; the caller finds and wires the views
 * itself.
 */
package com.bellatro.agent.widgets.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * 普通对话框：内容为传入的布局，控件由调用方 findViewById 取得
 */
public class DialogNormal extends Dialog {

    public DialogNormal(Context context, int layoutId) {
        super(context);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
    }
}
