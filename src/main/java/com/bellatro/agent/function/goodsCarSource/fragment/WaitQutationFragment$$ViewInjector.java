package com.bellatro.agent.function.goodsCarSource.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenguo.library.view.refreshlayout.RefreshLayout;
import com.bellatro.agent.R;

public class WaitQutationFragment$$ViewInjector<T extends com.bellatro.agent.function.goodsCarSource.fragment.WaitQutationFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup.
        View view;
        // findRequiredView throws when the id is absent from the layout. The quoted text names the
        // field in the error message.
        view = (View) finder.findRequiredView(source, R.id.list, "field 'mListView'");
        // castView fails with the same field description when the view is not of the field's type.
        target.mListView = (ListView) finder.castView(view, R.id.list, "field 'mListView'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.start_place, "field 'mStartPlaceTv'");
        target.mStartPlaceTv = (TextView) finder.castView(view, R.id.start_place, "field 'mStartPlaceTv'");
        view = (View) finder.findRequiredView(source, R.id.start_place_con, "field 'mStartPlaceConLayout'");
        target.mStartPlaceConLayout = (LinearLayout) finder.castView(view, R.id.start_place_con, "field 'mStartPlaceConLayout'");
        view = (View) finder.findRequiredView(source, R.id.end_place, "field 'mEndPlaceTv'");
        target.mEndPlaceTv = (TextView) finder.castView(view, R.id.end_place, "field 'mEndPlaceTv'");
        view = (View) finder.findRequiredView(source, R.id.end_place_con, "field 'mEndPlaceConLayout'");
        target.mEndPlaceConLayout = (LinearLayout) finder.castView(view, R.id.end_place_con, "field 'mEndPlaceConLayout'");
        view = (View) finder.findRequiredView(source, R.id.type, "field 'mTypeTv'");
        target.mTypeTv = (TextView) finder.castView(view, R.id.type, "field 'mTypeTv'");
        view = (View) finder.findRequiredView(source, R.id.type_con, "field 'mTypeConLayout'");
        target.mTypeConLayout = (LinearLayout) finder.castView(view, R.id.type_con, "field 'mTypeConLayout'");
        view = (View) finder.findRequiredView(source, R.id.length, "field 'mLengthTv'");
        target.mLengthTv = (TextView) finder.castView(view, R.id.length, "field 'mLengthTv'");
        view = (View) finder.findRequiredView(source, R.id.length_con, "field 'mLengthConLayout'");
        target.mLengthConLayout = (LinearLayout) finder.castView(view, R.id.length_con, "field 'mLengthConLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_select, "field 'll_select'");
        target.ll_select = (LinearLayout) finder.castView(view, R.id.ll_select, "field 'll_select'");
        view = (View) finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
        target.ll_noData = (LinearLayout) finder.castView(view, R.id.ll_noData, "field 'll_noData'");
        view = (View) finder.findRequiredView(source, R.id.ivHint, "field 'ivHint'");
        target.ivHint = (ImageView) finder.castView(view, R.id.ivHint, "field 'ivHint'");
        view = (View) finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
        target.tvHint = (TextView) finder.castView(view, R.id.tvHint, "field 'tvHint'");
    }

    @Override
    public void reset(T target) {
        target.mListView = null;
        target.mRefreshLayout = null;
        target.mStartPlaceTv = null;
        target.mStartPlaceConLayout = null;
        target.mEndPlaceTv = null;
        target.mEndPlaceConLayout = null;
        target.mTypeTv = null;
        target.mTypeConLayout = null;
        target.mLengthTv = null;
        target.mLengthConLayout = null;
        target.ll_select = null;
        target.ll_noData = null;
        target.ivHint = null;
        target.tvHint = null;
    }
}
