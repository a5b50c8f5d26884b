/*
 * Pages through a caller-supplied list of fragments, one page per entry in list order.
 */
package com.bellatro.agent.function.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 订单列表的标签页：按顺序放入的 fragment 各占一页。翻到某页时 FragmentPagerAdapter 调它的
 * setUserVisibleHint(true)，列表在那里加载。
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public FragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // The list is kept by reference, so the caller must not change it without notifying the
        // adapter.
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
