/*
 * A dialog with no title that shows the dialog_loading layout. Touching outside does not close it,
 * but back can still cancel it because setCancelable is left unchanged.
 */
package com.bellatro.agent.widgets.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bellatro.agent.R;

/**
 * 加载框：转圈加文字，点外面不关闭
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
