/*
 * Binds FreightActivity's toolbar and ChoiceView by id, casting each found view to its field type,
 * and reset drops both references.
 */
package com.bellatro.agent.function.find.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;
import com.bellatro.agent.widgets.view.ChoiceView;

public class FreightActivity$$ViewInjector<T extends com.bellatro.agent.function.find.activity.FreightActivity>
    implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // R.id.choice must resolve to a ChoiceView; castView fails with the field description if the
    // view has another type.
    view = finder.findRequiredView(source, R.id.choice, "field 'mChoiceView'");
    target.mChoiceView = finder.castView(view, R.id.choice, "field 'mChoiceView'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.mChoiceView = null;
  }
}
