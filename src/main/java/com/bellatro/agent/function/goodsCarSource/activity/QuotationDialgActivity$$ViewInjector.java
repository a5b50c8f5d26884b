/*
 * Binds the seventeen views of QuotationDialgActivity from its inflated layout into the activity's
 * fields, and clears them in reset. inject looks up each id with findRequiredView, so a layout
 * missing any of them fails at once with an error naming the field. castView then converts each
 * view to the field's declared type and fails the same way on a mismatch. reset must mirror inject
 * so that no view reference outlives the layout.
 */
package com.bellatro.agent.function.goodsCarSource.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class QuotationDialgActivity$$ViewInjector<T extends com.bellatro.agent.function.goodsCarSource.activity.QuotationDialgActivity> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored before the next
    // lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tvPayment, "field 'tvPayment'");
    target.tvPayment = finder.castView(view, R.id.tvPayment, "field 'tvPayment'");
    view = finder.findRequiredView(source, R.id.tvDatePayment, "field 'tvDatePayment'");
    target.tvDatePayment = finder.castView(view, R.id.tvDatePayment, "field 'tvDatePayment'");
    // edTransFree is the fee input whose text watcher recalculates the reference fee, so it must
    // be an EditText in the layout.
    view = finder.findRequiredView(source, R.id.edTransFree, "field 'edTransFree'");
    target.edTransFree = finder.castView(view, R.id.edTransFree, "field 'edTransFree'");
    view = finder.findRequiredView(source, R.id.tvInsurance, "field 'tvInsurance'");
    target.tvInsurance = finder.castView(view, R.id.tvInsurance, "field 'tvInsurance'");
    view = finder.findRequiredView(source, R.id.tvTotalCost, "field 'tvTotalCost'");
    target.tvTotalCost = finder.castView(view, R.id.tvTotalCost, "field 'tvTotalCost'");
    view = finder.findRequiredView(source, R.id.tvReferenceFree, "field 'tvReferenceFree'");
    target.tvReferenceFree = finder.castView(view, R.id.tvReferenceFree, "field 'tvReferenceFree'");
    view = finder.findRequiredView(source, R.id.tvQuoteFailure, "field 'tvQuoteFailure'");
    target.tvQuoteFailure = finder.castView(view, R.id.tvQuoteFailure, "field 'tvQuoteFailure'");
    // rl_QuoteTime is bound here, but the activity gives it a click listener only when the server
    // sends no preset time limit.
    view = finder.findRequiredView(source, R.id.rl_QuoteTime, "field 'rl_QuoteTime'");
    target.rl_QuoteTime = finder.castView(view, R.id.rl_QuoteTime, "field 'rl_QuoteTime'");
    view = finder.findRequiredView(source, R.id.ivDetails, "field 'ivDetails'");
    target.ivDetails = finder.castView(view, R.id.ivDetails, "field 'ivDetails'");
    view = finder.findRequiredView(source, R.id.edQuotExplain, "field 'edQuotExplain'");
    target.edQuotExplain = finder.castView(view, R.id.edQuotExplain, "field 'edQuotExplain'");
    // btnQuot both submits the quote and is relabelled for edit mode (status 2).
    view = finder.findRequiredView(source, R.id.btnQuot, "field 'btnQuot'");
    target.btnQuot = finder.castView(view, R.id.btnQuot, "field 'btnQuot'");
    view = finder.findRequiredView(source, R.id.ll_Date, "field 'll_Date'");
    target.ll_Date = finder.castView(view, R.id.ll_Date, "field 'll_Date'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    // cb_quot must be checked before the activity submits a quote.
    view = finder.findRequiredView(source, R.id.cb_quot, "field 'cb_quot'");
    target.cb_quot = finder.castView(view, R.id.cb_quot, "field 'cb_quot'");
    view = finder.findRequiredView(source, R.id.tvquotAgreement, "field 'tvquotAgreement'");
    target.tvquotAgreement = finder.castView(view, R.id.tvquotAgreement, "field 'tvquotAgreement'");
  }

  /**
   * Clears the same seventeen fields that inject set, leaving the activity with null views until
   * the next injection.
   */
  @Override public void reset(T target) {
    target.toolbar = null;
    target.tvDistance = null;
    target.tvPayment = null;
    target.tvDatePayment = null;
    target.edTransFree = null;
    target.tvInsurance = null;
    target.tvTotalCost = null;
    target.tvReferenceFree = null;
    target.tvQuoteFailure = null;
    target.rl_QuoteTime = null;
    target.ivDetails = null;
    target.edQuotExplain = null;
    target.btnQuot = null;
    target.ll_Date = null;
    target.tvDate = null;
    target.cb_quot = null;
    target.tvquotAgreement = null;
  }
}
