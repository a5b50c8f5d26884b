/*
 * Binds the eight view fields of PiccActivity to their views by id and clears them again. inject
 * finds each id in source as a required view and casts it to the field's declared type, so every
 * id must exist in the layout that source holds. reset sets all eight fields back to null.
 */
package com.bellatro.agent.function.find.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class PiccActivity$$ViewInjector<T extends PiccActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view = finder.findRequiredView(source, R.id.picc_step1, "field 'mPiccStep1'");
    target.mPiccStep1 = finder.castView(view, R.id.picc_step1, "field 'mPiccStep1'");
    view = finder.findRequiredView(source, R.id.picc_step3, "field 'mPiccStep3'");
    target.mPiccStep3 = finder.castView(view, R.id.picc_step3, "field 'mPiccStep3'");
    view = finder.findRequiredView(source, R.id.picc_step4, "field 'mPiccStep4'");
    target.mPiccStep4 = finder.castView(view, R.id.picc_step4, "field 'mPiccStep4'");
    // These id spellings must match the layout exactly, and the views there must be an ImageButton
    // and a RelativeLayout, or the cast fails.
    view = finder.findRequiredView(source, R.id.imageBtn_delectTitlehint, "field 'delectTitleHintImagBtn'");
    target.delectTitleHintImagBtn = finder.castView(view, R.id.imageBtn_delectTitlehint, "field 'delectTitleHintImagBtn'");
    view = finder.findRequiredView(source, R.id.Rlayout_titleHint, "field 'titleHint'");
    target.titleHint = finder.castView(view, R.id.Rlayout_titleHint, "field 'titleHint'");
    // scrollView_view is bound to an InputListenerLayout field, so that id must name an
    // InputListenerLayout in the layout, whatever the id suggests.
    view = finder.findRequiredView(source, R.id.scrollView_view, "field 'layout'");
    target.layout = finder.castView(view, R.id.scrollView_view, "field 'layout'");
  }

  @Override public void reset(T target) {
    target.mToolbar = null;
    target.mNext = null;
    target.mPiccStep1 = null;
    target.mPiccStep3 = null;
    target.mPiccStep4 = null;
    target.delectTitleHintImagBtn = null;
    target.titleHint = null;
    target.layout = null;
  }
}
