/*
 * Binds a list of goods names to chip views and reports a tapped chip's name, together with the
 * whole list, to the single registered listener. The adapter holds the caller's own list, so the
 * caller's changes appear after notifyDataSetChanged.
 */
package com.bellatro.agent.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellatro.agent.R;

import java.util.List;

/**
 * 常用货物名称表格：点一项把名称和整个列表交给监听者
 */
public class GoodsNameAdapter extends BaseAdapter {

    private Context context;
    private List<String> data;
    private IGoodsNameTypeClickCListener listener;

    public GoodsNameAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces any earlier listener; with none registered, taps are ignored.
     */
    public void registerOnClick(IGoodsNameTypeClickCListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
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
        // The root view of the chip layout must be a TextView, or this cast fails.
        TextView chip = (TextView) convertView;
        chip.setText(data.get(position));
        // A new listener is set on every bind because a recycled view still carries the one for
        // its previous position.
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(GoodsNameAdapter.this, data.get(position), data);
                }
            }
        });
        return convertView;
    }

    public interface IGoodsNameTypeClickCListener {
        void onClick(GoodsNameAdapter adapter, String goodsName, List<String> data);
    }
}
