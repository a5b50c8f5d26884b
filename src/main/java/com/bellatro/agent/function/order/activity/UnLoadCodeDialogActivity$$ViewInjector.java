package com.bellatro.agent.function.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.bellatro.agent.R;

public class UnLoadCodeDialogActivity$$ViewInjector<T extends UnLoadCodeDialogActivity> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, R.id.code, "field 'gridPasswordView'");
        target.gridPasswordView = (GridPasswordView) finder.castView(view, R.id.code, "field 'gridPasswordView'");
        view = (View) finder.findRequiredView(source, R.id.ivCancel, "field 'ivCancel'");
        target.ivCancel = (ImageView) finder.castView(view, R.id.ivCancel, "field 'ivCancel'");
        view = (View) finder.findRequiredView(source, R.id.tvConnect, "field 'tvConnect'");
        target.tvConnect = (TextView) finder.castView(view, R.id.tvConnect, "field 'tvConnect'");
    }

    @Override
    public void reset(T target)
    {
        target.gridPasswordView = null;
        target.ivCancel = null;
        target.tvConnect = null;
    }
}
