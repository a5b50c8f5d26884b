/*
 * Binds the AddTeamDialog screen's view fields to the views in its layout, and clears them again.
 * inject looks up each view by resource ID in source and stores it, cast to the field's declared
 * type, in the matching field of target. reset sets those same fields back to null. inject must
 * run before the dialog touches any of these fields, and reset should run only once they are no
 * longer used.
 */
package com.bellatro.agent.function.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;
import com.bellatro.agent.widgets.view.InputListenerLayout;
import com.bellatro.agent.widgets.view.MyGridView;

/**
 * Covers 25 fields. Each one is filled in inject and nulled in reset, so a field added to one
 * method must also be added to the other.
 */
public class AddTeamDialog$$ViewInjector<T extends AddTeamDialog> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when the ID is not in source's hierarchy, and castView throws when the
   * view's class does not match the field. In either case the quoted description, such as "field
   * 'edPhone'", is put into the exception message so the missing binding can be found. Lookups run
   * in field order, so the first missing ID stops the injection and leaves the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.team_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.team_name, "field 'edName'");
    target.edName = finder.castView(view, R.id.team_name, "field 'edName'");
    view = finder.findRequiredView(source, R.id.team_idcard, "field 'edIdCardNumber'");
    target.edIdCardNumber = finder.castView(view, R.id.team_idcard, "field 'edIdCardNumber'");
    view = finder.findRequiredView(source, R.id.team_carNumber, "field 'edCarNumber'");
    target.edCarNumber = finder.castView(view, R.id.team_carNumber, "field 'edCarNumber'");
    view = finder.findRequiredView(source, R.id.team_carLength, "field 'edCarLength'");
    target.edCarLength = finder.castView(view, R.id.team_carLength, "field 'edCarLength'");
    view = finder.findRequiredView(source, R.id.team_carType, "field 'edCarType'");
    target.edCarType = finder.castView(view, R.id.team_carType, "field 'edCarType'");
    view = finder.findRequiredView(source, R.id.rl_idcardInfo, "field 'rl_idcardInfo'");
    target.rl_idcardInfo = finder.castView(view, R.id.rl_idcardInfo, "field 'rl_idcardInfo'");
    view = finder.findRequiredView(source, R.id.team_idcar_status, "field 'team_idcar_status'");
    target.team_idcar_status = finder.castView(view, R.id.team_idcar_status, "field 'team_idcar_status'");
    view = finder.findRequiredView(source, R.id.ivIdCardHead, "field 'ivIdCardHead'");
    target.ivIdCardHead = finder.castView(view, R.id.ivIdCardHead, "field 'ivIdCardHead'");
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.ivContact, "field 'ivContact'");
    target.ivContact = finder.castView(view, R.id.ivContact, "field 'ivContact'");
    view = finder.findRequiredView(source, R.id.carLength_gridview, "field 'carLength_gridview'");
    target.carLength_gridview = finder.castView(view, R.id.carLength_gridview, "field 'carLength_gridview'");
    view = finder.findRequiredView(source, R.id.carType_gridview, "field 'carType_gridview'");
    target.carType_gridview = finder.castView(view, R.id.carType_gridview, "field 'carType_gridview'");
    view = finder.findRequiredView(source, R.id.rl_keyboard, "field 'rl_keyboard'");
    target.rl_keyboard = finder.castView(view, R.id.rl_keyboard, "field 'rl_keyboard'");
    view = finder.findRequiredView(source, R.id.tvFinish, "field 'tvFinish'");
    target.tvFinish = finder.castView(view, R.id.tvFinish, "field 'tvFinish'");
    view = finder.findRequiredView(source, R.id.rl_IdCardKeyboard, "field 'rl_IdCardKeyboard'");
    target.rl_IdCardKeyboard = finder.castView(view, R.id.rl_IdCardKeyboard, "field 'rl_IdCardKeyboard'");
    view = finder.findRequiredView(source, R.id.tvIdCardFinish, "field 'tvIdCardFinish'");
    target.tvIdCardFinish = finder.castView(view, R.id.tvIdCardFinish, "field 'tvIdCardFinish'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTeam, "field 'tvTeam'");
    target.tvTeam = finder.castView(view, R.id.tvTeam, "field 'tvTeam'");
    view = finder.findRequiredView(source, R.id.ll_isShow, "field 'll_isShow'");
    target.ll_isShow = finder.castView(view, R.id.ll_isShow, "field 'll_isShow'");
    view = finder.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tvAgreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.cb_driver, "field 'cb_driver'");
    target.cb_driver = finder.castView(view, R.id.cb_driver, "field 'cb_driver'");
    view = finder.findRequiredView(source, R.id.tvdriverAgreement, "field 'tvdriverAgreement'");
    target.tvdriverAgreement = finder.castView(view, R.id.tvdriverAgreement, "field 'tvdriverAgreement'");
    view = finder.findRequiredView(source, R.id.input_idcard, "field 'input_idcard'");
    target.input_idcard = finder.castView(view, R.id.input_idcard, "field 'input_idcard'");
  }

  /**
   * Drops every reference set in inject so the target no longer holds the views. Any of these
   * fields read after this point is null.
   */
  @Override public void reset(T target) {
    target.edPhone = null;
    target.edName = null;
    target.edIdCardNumber = null;
    target.edCarNumber = null;
    target.edCarLength = null;
    target.edCarType = null;
    target.rl_idcardInfo = null;
    target.team_idcar_status = null;
    target.ivIdCardHead = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.ivContact = null;
    target.carLength_gridview = null;
    target.carType_gridview = null;
    target.rl_keyboard = null;
    target.tvFinish = null;
    target.rl_IdCardKeyboard = null;
    target.tvIdCardFinish = null;
    target.tvTitle = null;
    target.tvTeam = null;
    target.ll_isShow = null;
    target.tvAgreement = null;
    target.cb_driver = null;
    target.tvdriverAgreement = null;
    target.input_idcard = null;
  }
}
