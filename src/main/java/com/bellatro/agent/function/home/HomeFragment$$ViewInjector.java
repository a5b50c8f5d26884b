/*
 * Binds the views of HomeFragment's layout to its fields and clears them again. inject walks a
 * fixed list of pairs, each a resource id looked up under the given source and the field that
 * receives it, and reset sets the same twenty-four fields back to null. HomeFragment's
 * onDestroyView reaches reset through ButterKnife.reset, so the fields hold views only between
 * inject and view teardown. inject must have run before the fragment reads any of these fields,
 * since each of them starts out null.
 */
package com.bellatro.agent.function.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment$$ViewInjector<T extends HomeFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes findRequiredView throw,
   * with the quoted field name in the message, and no later field in the list is bound. The source
   * is the object the finder searches for the ids.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused by every find-then-cast pair, and each pair overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.indicatorContainer, "field 'mLayout'");
    // castView converts the found View to the field's declared type, here LinearLayout, so a view
    // of another type under this id fails during injection rather than later in the fragment.
    target.mLayout = finder.castView(view, R.id.indicatorContainer, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.Home_ViewPager, "field 'Home_ViewPager'");
    target.Home_ViewPager = finder.castView(view, R.id.Home_ViewPager, "field 'Home_ViewPager'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.rl_network, "field 'rlNetwork'");
    target.rlNetwork = finder.castView(view, R.id.rl_network, "field 'rlNetwork'");
    view = finder.findRequiredView(source, R.id.ll_publish_goods, "field 'll_publish_goods'");
    target.ll_publish_goods = finder.castView(view, R.id.ll_publish_goods, "field 'll_publish_goods'");
    view = finder.findRequiredView(source, R.id.tvFindGoods_car, "field 'tvFindGoods_car'");
    target.tvFindGoods_car = finder.castView(view, R.id.tvFindGoods_car, "field 'tvFindGoods_car'");
    // The id ll_vehicle_online fills the field tvVehicleOnline, which the fragment declares as a
    // LinearLayout, so the cast is to LinearLayout whatever the field's prefix suggests.
    view = finder.findRequiredView(source, R.id.ll_vehicle_online, "field 'tvVehicleOnline'");
    target.tvVehicleOnline = finder.castView(view, R.id.ll_vehicle_online, "field 'tvVehicleOnline'");
    view = finder.findRequiredView(source, R.id.ll_good_manage, "field 'll_good_manage'");
    target.ll_good_manage = finder.castView(view, R.id.ll_good_manage, "field 'll_good_manage'");
    view = finder.findRequiredView(source, R.id.ll_notraization, "field 'll_notraization'");
    target.ll_notraization = finder.castView(view, R.id.ll_notraization, "field 'll_notraization'");
    // The id and the field name differ here; onClick in the fragment switches on the id
    // ll_notraization_mine, not on this field.
    view = finder.findRequiredView(source, R.id.ll_notraization_mine, "field 'notraization_mine'");
    target.notraization_mine = finder.castView(view, R.id.ll_notraization_mine, "field 'notraization_mine'");
    view = finder.findRequiredView(source, R.id.ll_Golden_goods, "field 'll_Golden_goods'");
    target.ll_Golden_goods = finder.castView(view, R.id.ll_Golden_goods, "field 'll_Golden_goods'");
    view = finder.findRequiredView(source, R.id.tvGolden_goods, "field 'tvGolden_goods'");
    target.tvGolden_goods = finder.castView(view, R.id.tvGolden_goods, "field 'tvGolden_goods'");
    view = finder.findRequiredView(source, R.id.ll_good_counts, "field 'll_good_counts'");
    target.ll_good_counts = finder.castView(view, R.id.ll_good_counts, "field 'll_good_counts'");
    view = finder.findRequiredView(source, R.id.ll_been_bid, "field 'll_been_bid'");
    target.ll_been_bid = finder.castView(view, R.id.ll_been_bid, "field 'll_been_bid'");
    view = finder.findRequiredView(source, R.id.ll_actived_goods, "field 'll_actived_goods'");
    target.ll_actived_goods = finder.castView(view, R.id.ll_actived_goods, "field 'll_actived_goods'");
    view = finder.findRequiredView(source, R.id.ll_swift_apply, "field 'll_swift_apply'");
    target.ll_swift_apply = finder.castView(view, R.id.ll_swift_apply, "field 'll_swift_apply'");
    view = finder.findRequiredView(source, R.id.tv_orderNumber, "field 'tv_orderNumber'");
    target.tv_orderNumber = finder.castView(view, R.id.tv_orderNumber, "field 'tv_orderNumber'");
    view = finder.findRequiredView(source, R.id.tv_requestNumber, "field 'tv_requestNumber'");
    target.tv_requestNumber = finder.castView(view, R.id.tv_requestNumber, "field 'tv_requestNumber'");
    view = finder.findRequiredView(source, R.id.tv_quoateNumber, "field 'tv_quoateNumber'");
    target.tv_quoateNumber = finder.castView(view, R.id.tv_quoateNumber, "field 'tv_quoateNumber'");
    view = finder.findRequiredView(source, R.id.tv_doingNumber, "field 'tv_doingNumber'");
    target.tv_doingNumber = finder.castView(view, R.id.tv_doingNumber, "field 'tv_doingNumber'");
    view = finder.findRequiredView(source, R.id.tv_activedNumber, "field 'tv_activedNumber'");
    target.tv_activedNumber = finder.castView(view, R.id.tv_activedNumber, "field 'tv_activedNumber'");
    view = finder.findRequiredView(source, R.id.tv_payNumber, "field 'tv_payNumber'");
    target.tv_payNumber = finder.castView(view, R.id.tv_payNumber, "field 'tv_payNumber'");
    view = finder.findRequiredView(source, R.id.tel_logistic, "field 'tel_logistic'");
    target.tel_logistic = finder.castView(view, R.id.tel_logistic, "field 'tel_logistic'");
    view = finder.findRequiredView(source, R.id.tv_goldGoodsNumber, "field 'tv_goldGoodsNumber'");
    target.tv_goldGoodsNumber = finder.castView(view, R.id.tv_goldGoodsNumber, "field 'tv_goldGoodsNumber'");
  }

  /**
   * Drops every reference that inject set, in the same order, so the fragment no longer keeps the
   * destroyed view hierarchy reachable; until the next inject, each of these fields reads null.
   */
  @Override public void reset(T target) {
    target.mLayout = null;
    target.Home_ViewPager = null;
    target.tvMessage = null;
    target.rlNetwork = null;
    target.ll_publish_goods = null;
    target.tvFindGoods_car = null;
    target.tvVehicleOnline = null;
    target.ll_good_manage = null;
    target.ll_notraization = null;
    target.notraization_mine = null;
    target.ll_Golden_goods = null;
    target.tvGolden_goods = null;
    target.ll_good_counts = null;
    target.ll_been_bid = null;
    target.ll_actived_goods = null;
    target.ll_swift_apply = null;
    target.tv_orderNumber = null;
    target.tv_requestNumber = null;
    target.tv_quoateNumber = null;
    target.tv_doingNumber = null;
    target.tv_activedNumber = null;
    target.tv_payNumber = null;
    target.tel_logistic = null;
    target.tv_goldGoodsNumber = null;
  }
}
