/*
 * Binds the unload code screen's three view fields, the code grid, the cancel icon and the contact
 * text, to their layout views by id. reset nulls the same three fields.
 */
package com.bellatro.agent.function.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.bellatro.agent.R;

public class UnLoadCodeDialogActivity$$ViewInjector<T extends UnLoadCodeDialogActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // The grid's layout id is code, which does not match the field name gridPasswordView.
        view = finder.findRequiredView(source, R.id.code, "field 'gridPasswordView'");
        target.gridPasswordView = finder.castView(view, R.id.code, "field 'gridPasswordView'");
        view = finder.findRequiredView(source, R.id.ivCancel, "field 'ivCancel'");
        target.ivCancel = finder.castView(view, R.id.ivCancel, "field 'ivCancel'");
        view = finder.findRequiredView(source, R.id.tvConnect, "field 'tvConnect'");
        target.tvConnect = finder.castView(view, R.id.tvConnect, "field 'tvConnect'");
    }

    @Override
    public void reset(T target)
    {
        target.gridPasswordView = null;
        target.ivCancel = null;
        target.tvConnect = null;
    }
}
