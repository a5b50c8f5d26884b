/*
 * A RadioButton that can draw a red anti-aliased dot over its normal content; showTag stores the
 * switch and invalidates so onDraw runs again.
 */
package com.bellatro.agent.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 可在右上角画一个红色小圆点（角标）的 RadioButton
 */
public class RadioTagButton extends RadioButton {

    private boolean showTag;
    private Paint paint;

    public RadioTagButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
    }

    public void showTag(boolean show) {
        showTag = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showTag) {
            // Radius is 4 dp in pixels: at density 2.0 it is 8 px, and the centre sits three
            // quarters across the width and 16 px from the top.
            float radius = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() * 3 / 4f, radius * 2, radius, paint);
        }
    }
}
