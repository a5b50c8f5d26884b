/*
 * A plain ExpandableListView subclass with only the XML constructor; it adds no behaviour.
 */
package com.bellatro.agent.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 可展开列表（展开收起不做动画）
 */
public class AnimatedExpandableListView extends ExpandableListView {

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
