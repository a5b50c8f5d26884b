/*
 * Wraps the vehicle-length grid panel in a fragment and passes each picked name and code to a
 * listener typed for this fragment. The panel is built in onCreateView with this fragment as its
 * listener, so setShow and toggle must wait until the view exists.
 */
package com.bellatro.agent.function.home.frament;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellatro.agent.R;
import com.bellatro.agent.function.common.activity.CarInfoActivity;

/**
 * 车长选择：布局里声明的 fragment，内容是车长表格面板 CarInfoActivity（queryType 2）
 */
public class SelectCarLengthFragment extends Fragment implements CarInfoActivity.OnSelectCarLengthListener {

    private CarInfoActivity carInfo;
    private OnSelectCarLengthListener onSelectListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.public_goods_select_common, container, false);
        carInfo = new CarInfoActivity(getActivity(), contentView, 2);
        // The panel reports through setOnSelectCarLenthListener, the same hook the car type
        // fragment uses.
        carInfo.setOnSelectCarLenthListener(this);
        return contentView;
    }

    public void setOnSelectCarLenthListener(OnSelectCarLengthListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setShow(boolean show) {
        carInfo.setShow(show);
    }

    public void toggle() {
        // Unlike setShow, toggling is left to the panel itself.
        carInfo.toggle();
    }

    @Override
    public void onSelect(CarInfoActivity selectDialog, String name, String code) {
        // Without a registered listener, the choice is dropped.
        if (onSelectListener != null) {
            onSelectListener.onSelect(this, name, code);
        }
    }

    public interface OnSelectCarLengthListener {
        void onSelect(SelectCarLengthFragment fragment, String name, String code);
    }
}
