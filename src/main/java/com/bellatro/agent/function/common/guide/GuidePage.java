/*
 * Covers the whole window with a tinted layer added to the activity's decor view and puts one
 * image beside each given view; a click anywhere on the layer removes it. The views are measured
 * when the constructor runs, so they must already be laid out.
 */
package com.bellatro.agent.function.common.guide;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 引导页：在界面上盖一层半透明蒙层，每个目标控件旁放一张引导图，点一下蒙层就移除。
 * offsets[i] 是第 i 张图左上角相对 views[i] 左上角的偏移 {x, y}（像素），图与控件按顺序一一对应。
 * 只显示一次由调用方用 preference 记录
 */
public class GuidePage {

    public GuidePage(Activity activity, int[][] offsets, View[] views, int... drawableIds) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(Color.parseColor("#99000000"));
        int[] location = new int[2];
        for (int i = 0; i < views.length; i++) {
            // Window coordinates match the decor view that the layer fills, so they can be used as
            // margins. Example: a view at (100, 400) with offset {0, 60} gets its image at left
            // 100, top 460.
            views[i].getLocationInWindow(location);
            ImageView image = new ImageView(activity);
            image.setImageResource(drawableIds[i]);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = location[0] + offsets[i][0];
            params.topMargin = location[1] + offsets[i][1];
            layer.addView(image, params);
        }
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(layer);
            }
        });
        decor.addView(layer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
