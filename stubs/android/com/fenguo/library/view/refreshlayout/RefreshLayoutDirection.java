// Stand-in for the in-house com.fenguo.library (not served by any registry): the directions its RefreshLayout answers.
package com.fenguo.library.view.refreshlayout;

public enum RefreshLayoutDirection {
    /** 只能下拉刷新 */
    TOP,
    /** 下拉刷新，滑到底部再上拉加载更多 */
    BOTH
}
