/*
 * Lists the share channels as rows, each with a coloured block and a name taken from two fixed
 * arrays indexed by position.
 */
package com.bellatro.agent.function.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellatro.agent.R;

/**
 * 分享渠道，顺序与 YMShareActivity.onItemClick 的位置一致：微信、朋友圈、QQ、QQ空间、短信
 */
public class ShareAdapter extends BaseAdapter {

    /**
     * NAMES and COLORS must stay the same length and order, because getCount counts NAMES while
     * getView indexes COLORS by the same position.
     */
    private static final String[] NAMES = {"微信", "朋友圈", "QQ", "QQ空间", "短信"};
    /** 各渠道图标处的色块 */
    private static final int[] COLORS = {0xFF2BAD13, 0xFF1AAD19, 0xFF12B7F5, 0xFFFECE00, 0xFFFF8F00};

    private LayoutInflater inflater;

    public ShareAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public String getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, which a click handler can use to pick the channel.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_share, parent, false);
        }
        // Rows are reused, so both colour and name are set again for every position.
        convertView.findViewById(R.id.icon).setBackgroundColor(COLORS[position]);
        ((TextView) convertView.findViewById(R.id.name)).setText(NAMES[position]);
        return convertView;
    }
}
