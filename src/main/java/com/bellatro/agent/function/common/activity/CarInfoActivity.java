/*
 * Drives a car-type picker shown inside an already inflated view; it is not an Android Activity.
 * The constructor finds the panel's widgets and fills a grid from a CarInfoAdapter built with the
 * given query type. Tapping a cell shows the chosen text, passes the text and code to the listener
 * if one is set, and hides the panel. Back and OK only hide the panel, and toggle flips its
 * visibility.
 */
package com.bellatro.agent.function.common.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellatro.agent.R;
import com.bellatro.agent.function.common.adapter.CarInfoAdapter;
import com.bellatro.agent.widgets.view.MyGridView;

public class CarInfoActivity implements View.OnClickListener, CarInfoAdapter.ICarTypeClickCListener {
    private View contentView;
    private TextView btnBack;   ///<返回
    private TextView tvCarInfo; ///<显示选中的车型
    private TextView btnOk;     ///<确定
    private MyGridView carInfo;///<车型的数据表格
    private CarInfoAdapter adapter; ///<车型数据适配器
    private OnSelectCarLengthListener onSelectListener = null;
    private int queryType;  ///<查询类型
    private Context context;

    /**
     * contentView must contain the btnBack, tvCarInfo, btnOk and carInfo views, since init() uses
     * each lookup result directly.
     */
    public CarInfoActivity(Context context, View contentView, int queryType) {
        this.context = context;
        this.contentView = contentView;
        this.queryType = queryType;
        init();
    }

    private void init() {
        btnBack = (TextView) contentView.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        tvCarInfo = (TextView) contentView.findViewById(R.id.tvCarInfo);
        btnOk = (TextView) contentView.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(this);
        carInfo = (MyGridView) contentView.findViewById(R.id.carInfo);

        adapter = new CarInfoAdapter(context, queryType);
        carInfo.setAdapter(adapter);
        // Grid taps come back through onClick(CarInfoAdapter, String, String).
        adapter.registerOnClick(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:  ///<返回
                setShow(false);
                break;
            // OK only hides the panel; the choice was already reported when the cell was tapped.
            case R.id.btnOk:    ///<确定
                setShow(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(CarInfoAdapter adapter, String carInfo, String carInfoCode) {
        tvCarInfo.setText(carInfo);
        if (onSelectListener != null) {
            onSelectListener.onSelect(this, carInfo, carInfoCode);
        }
        setShow(false);
    }

    public void setOnSelectCarLenthListener(OnSelectCarLengthListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public boolean isShow() {
        // isShown is false when any ancestor is hidden or the view is detached, so toggle() then
        // makes the panel VISIBLE even if it already was.
        return contentView.isShown();
    }

    public void setShow(boolean show) {
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void toggle() {
        setShow(!isShow());
    }

    /**
     * Gets the picker itself along with the chosen text and its code.
     */
    public interface OnSelectCarLengthListener {
        public void onSelect(CarInfoActivity selectDialog, String carInfo, String carInfoCode);
    }
}
