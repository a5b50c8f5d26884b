/*
 * Shows remark choices as chips, highlights the last tapped one, and reports it with the whole
 * list to a listener. The list is loaded once in the constructor from the remarkDataList
 * preferences. It falls back to the built-in eleven remarks when nothing usable is stored.
 */
package com.bellatro.agent.function.home.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellatro.agent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 常用备注表格：点一项选中它，并把备注和整个列表交给监听者。列表取发布成功后保存的
 * "remarkDataList"（remarkNums 与 item_0..），没有时用默认的几项
 */
public class RemarkAdapter extends BaseAdapter {

    private static final String[] REMARKS = {"需要回单", "一装一卸", "一装多卸", "多装一卸", "需带篷布", "需带尾板",
            "当天走", "长期合作", "可提供发票", "包装完好", "其他"};

    private Context context;
    private List<String> data = new ArrayList<String>();
    /**
     * Index of the highlighted chip; -1 means none is selected yet.
     */
    private int selected = -1;
    private RemarkClickCListener listener;

    public RemarkAdapter(Context context) {
        this.context = context;
        SharedPreferences preferDataList = context.getSharedPreferences("remarkDataList", Context.MODE_PRIVATE);
        int remarkNums = preferDataList.getInt("remarkNums", 0);
        // 保存时删掉的项读回为 null，跳过
        for (int i = 0; i < remarkNums; i++) {
            String remark = preferDataList.getString("item_" + i, null);
            if (remark != null) {
                data.add(remark);
            }
        }
        // Covers both a missing count and a count whose entries were all absent.
        if (data.isEmpty()) {
            data.addAll(Arrays.asList(REMARKS));
        }
    }

    public void registerOnClickRemark(RemarkClickCListener listener) {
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
        TextView chip = (TextView) convertView;
        chip.setText(data.get(position));
        // Recycled chips keep their old selected state, so it is reset on every bind.
        chip.setSelected(position == selected);
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the index and redrawing all rows moves the highlight, since getView
                // marks only the row whose position matches.
                selected = position;
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener runs after the redraw is requested and receives the adapter's
                    // own list.
                    listener.onClick(RemarkAdapter.this, data.get(position), data);
                }
            }
        });
        return convertView;
    }

    public interface RemarkClickCListener {
        void onClick(RemarkAdapter adapter, String remark, List<String> data);
    }
}
