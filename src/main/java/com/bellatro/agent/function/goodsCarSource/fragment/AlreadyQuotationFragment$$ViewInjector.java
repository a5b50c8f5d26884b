/*
 * Binds the fourteen views of the already-quoted list fragment's layout to that fragment's
 * package-private fields, and later clears them. inject runs once per inflated view: each step
 * finds a view by resource id and casts it to the type of the field it is stored in. reset undoes
 * inject by nulling every field it set, so the fragment keeps no view references once its view is
 * gone.
 */
package com.bellatro.agent.function.goodsCarSource.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

/**
 * The type bound lets the same bindings serve any subclass of the fragment; it writes the fields
 * directly, so they must stay visible to this package.
 */
public class AlreadyQuotationFragment$$ViewInjector<T extends AlreadyQuotationFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.start_place, "field 'mStartPlaceTv'");
        target.mStartPlaceTv = finder.castView(view, R.id.start_place, "field 'mStartPlaceTv'");
        view = finder.findRequiredView(source, R.id.start_place_con, "field 'mStartPlaceConLayout'");
        target.mStartPlaceConLayout = finder.castView(view, R.id.start_place_con, "field 'mStartPlaceConLayout'");
        view = finder.findRequiredView(source, R.id.end_place, "field 'mEndPlaceTv'");
        target.mEndPlaceTv = finder.castView(view, R.id.end_place, "field 'mEndPlaceTv'");
        view = finder.findRequiredView(source, R.id.end_place_con, "field 'mEndPlaceConLayout'");
        target.mEndPlaceConLayout = finder.castView(view, R.id.end_place_con, "field 'mEndPlaceConLayout'");
        view = finder.findRequiredView(source, R.id.type, "field 'mTypeTv'");
        target.mTypeTv = finder.castView(view, R.id.type, "field 'mTypeTv'");
        view = finder.findRequiredView(source, R.id.type_con, "field 'mTypeConLayout'");
        target.mTypeConLayout = finder.castView(view, R.id.type_con, "field 'mTypeConLayout'");
        view = finder.findRequiredView(source, R.id.length, "field 'mLengthTv'");
        target.mLengthTv = finder.castView(view, R.id.length, "field 'mLengthTv'");
        view = finder.findRequiredView(source, R.id.length_con, "field 'mLengthConLayout'");
        target.mLengthConLayout = finder.castView(view, R.id.length_con, "field 'mLengthConLayout'");
        view = finder.findRequiredView(source, R.id.ll_select, "field 'll_select'");
        target.ll_select = finder.castView(view, R.id.ll_select, "field 'll_select'");
        view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
        target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
        view = finder.findRequiredView(source, R.id.ivHint, "field 'ivHint'");
        target.ivHint = finder.castView(view, R.id.ivHint, "field 'ivHint'");
        view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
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
