/*
 * Builds a set of selectable chips, one per vehicle type or vehicle length, whose labels and
 * numeric codes come from BellatroUtil, and keeps one chip marked at a time. A click on a chip
 * stores its position and redraws the grid so only that chip is marked. It then passes the chip's
 * label and code to the registered listener.
 */
package com.bellatro.agent.function.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellatro.agent.R;
import com.bellatro.agent.utils.BellatroUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型（queryType 1）或车长（queryType 2）的选择表格，代码与 BellatroUtil.getVehicleType/getVehicleLong 相同
 */
public class CarInfoAdapter extends BaseAdapter {

    private Context context;
    private List<String> labels = new ArrayList<String>();
    private List<String> codes = new ArrayList<String>();
    /**
     * Position of the marked chip; it is -1 until the first click, so no chip starts selected.
     */
    private int selected = -1;
    private ICarTypeClickCListener listener;

    public CarInfoAdapter(Context context, int queryType) {
        this.context = context;
        BellatroUtil util = BellatroUtil.getInstance(context);
        // 代码从 1（不限）起连续，取到第一个没有名称的代码为止；车长不带“米”，选中后由调用方加上
        for (int code = 1; ; code++) {
            // Any queryType other than 1 reads lengths. Example: if codes 1 to 3 have names and
            // code 4 returns an empty string, labels holds three names and codes holds "1", "2",
            // "3" at the same indexes.
            String label = queryType == 1 ? util.getVehicleType(code) : util.getVehicleLong(code).replace("米", "");
            if (label.length() == 0) {
                break;
            }
            labels.add(label);
            codes.add(String.valueOf(code));
        }
    }

    public void registerOnClick(ICarTypeClickCListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_chip, parent, false);
        }
        TextView chip = (TextView) convertView;
        chip.setText(labels.get(position));
        // Selection is set on every bind because a recycled chip keeps the state of the row it
        // last showed.
        chip.setSelected(position == selected);
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                // Rebinding every row removes the mark from the chip that was clicked before.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick(CarInfoAdapter.this, labels.get(position), codes.get(position));
                }
            }
        });
        return convertView;
    }

    public interface ICarTypeClickCListener {
        void onClick(CarInfoAdapter adapter, String carInfo, String carInfoCode);
    }
}
