/*
 * Feeds a ViewPager with colored text pages built in code. It reports a near-endless count so
 * paging can keep going in one direction while the content repeats.
 */
package com.bellatro.agent.function.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 首页广告轮播：页数不设上限，第 position 页显示第 position % 广告数 条广告。
 * 未认证（status 不为 3）时第一条提示去完善资料
 */
public class FindViewPagerAdapter extends PagerAdapter {

    private static final String[] ADS = {"发布货源 快速找到好司机", "金牌经纪人 黄金档货源抢先报价", "公证交易 运费更有保障"};
    private static final int[] COLORS = {0xFF1E88E5, 0xFFFF8F00, 0xFF43A047};

    /** 自动轮播的下一页，由首页的定时任务递增 */
    public int pageIndex = 0;
    private Context context;
    private String[] ads;

    public FindViewPagerAdapter(Context context, int status) {
        this.context = context;
        // The copy leaves the shared ADS array unchanged when the first entry is replaced for an
        // unverified user.
        ads = ADS.clone();
        if (status != 3) {
            ads[0] = "完善个人资料 通过认证后可发布货源";
        }
    }

    public int getAdListSize() {
        return ads.length;
    }

    @Override
    public int getCount() {
        // Zero only for an empty list, which also keeps instantiateItem from taking a remainder by
        // zero.
        return ads.length == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity decides the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Maps the page number onto the three ads: position 7 gives 7 % 3 = 1, the second text on
        // the second color.
        int index = position % ads.length;
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setTextColor(Color.WHITE);
        page.setTextSize(18);
        page.setBackgroundColor(COLORS[index]);
        page.setText(ads[index]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
