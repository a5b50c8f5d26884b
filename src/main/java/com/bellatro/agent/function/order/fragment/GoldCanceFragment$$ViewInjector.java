/*
 * Binds the list, pull-to-refresh container and empty-state views of the cancelled-order page into
 * the fragment's fields. inject looks each view up by id in the inflated layout and casts it to
 * the field's type, and reset nulls all five fields again.
 */
package com.bellatro.agent.function.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class GoldCanceFragment$$ViewInjector<T extends GoldCanceFragment>
  implements ButterKnife.Injector<T>
{
  /**
   * Each lookup is required and throws when the id is missing, so every field here needs a
   * matching view in the fragment's layout.
   */
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'll_noData'");
    target.ll_noData = finder.castView(view, R.id.ll_noData, "field 'll_noData'");
    view = finder.findRequiredView(source, R.id.ivHint, "field 'ivHint'");
    target.ivHint = finder.castView(view, R.id.ivHint, "field 'ivHint'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tvHint, "field 'tvHint'");
  }

  /**
   * Called when the fragment's view is destroyed, so nothing keeps references to views that are
   * gone.
   */
  public void reset(T target)
  {
    target.mListView = null;
    target.mRefreshLayout = null;
    target.ll_noData = null;
    target.ivHint = null;
    target.tvHint = null;
  }
}
