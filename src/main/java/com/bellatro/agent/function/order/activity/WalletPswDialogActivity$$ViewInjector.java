/*
 * Binds the three views of the wallet password screen into the activity's fields, looking each one
 * up by its layout id and casting it to the field's type, while reset sets the same fields back to
 * null once the screen is unbound.
 */
package com.bellatro.agent.function.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class WalletPswDialogActivity$$ViewInjector<T extends WalletPswDialogActivity>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws if the id is absent from the current layout, so the layout and these
    // fields must keep matching ids.
    View view = finder.findRequiredView(source, R.id.new_pwd, "field 'gridPasswordView'");
    target.gridPasswordView = finder.castView(view, R.id.new_pwd, "field 'gridPasswordView'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn'");
    target.cancel_btn = finder.castView(view, R.id.cancel_btn, "field 'cancel_btn'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'ok_btn'");
    target.ok_btn = finder.castView(view, R.id.ok_btn, "field 'ok_btn'");
  }

  public void reset(T target)
  {
    target.gridPasswordView = null;
    target.cancel_btn = null;
    target.ok_btn = null;
  }
}
