/*
 * A LinearLayout that reports the soft keyboard from its own height changes: shrinking means
 * shown, growing means hidden. It only reacts when the window resizes for the keyboard.
 */
package com.bellatro.agent.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 监听软键盘弹出和收起：窗口随键盘缩放时本布局高度变小为弹出（true），变大为收起（false）
 */
public class InputListenerLayout extends LinearLayout {

    private OnChangedListener listener;

    public InputListenerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh 为 0 是第一次布局，不算键盘变化
        if (listener != null && oldh != 0 && h != oldh) {
            listener.onChanged(h < oldh);
        }
    }

    public interface OnChangedListener {
        /**
         * @param isCha true 键盘弹出，false 键盘收起
         */
        void onChanged(boolean isCha);
    }
}
