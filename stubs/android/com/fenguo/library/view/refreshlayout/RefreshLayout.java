// Stand-in for the in-house com.fenguo.library (not served by any registry): its pull-to-refresh layout, on the support SwipeRefreshLayout.
package com.fenguo.library.view.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 下拉是 SwipeRefreshLayout 自己的刷新（onPullDownToRefresh）；方向为 BOTH 时，
 * 里面的列表已显示到最后一行还往上拉，就调一次 onPullUpToRefresh，
 * 同时转起刷新圈，直到调用方 setRefreshing(false)。
 */
public class RefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    private OnRefreshListener listener;
    private RefreshLayoutDirection direction = RefreshLayoutDirection.BOTH;
    private final int touchSlop;
    private float downY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onPullDownToRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setDirection(RefreshLayoutDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (direction == RefreshLayoutDirection.BOTH && listener != null && !isRefreshing()
                        && downY - event.getY() > touchSlop && atLastItem()) {
                    setRefreshing(true);
                    listener.onPullUpToRefresh();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** 列表最后一行已完整显示 */
    private boolean atLastItem() {
        AbsListView list = findList(this);
        if (list == null || list.getCount() == 0) {
            return false;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return list.getLastVisiblePosition() == list.getCount() - 1
                && last != null && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    private static AbsListView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AbsListView) {
                return (AbsListView) child;
            }
            if (child instanceof ViewGroup) {
                AbsListView list = findList((ViewGroup) child);
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
