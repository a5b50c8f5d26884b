/*
 * Supplies the rows of a popup menu of order actions, each row an icon with a label. The
 * constructor picks the entries once from the order status and insurance values. Status below 20
 * gives two entries, the agreement and the cargo owner profile. Status 20 or above adds the driver
 * profile. Insurance type 2 with a positive insurance id also adds the policy entry. The labels
 * and icons are parallel arrays that getView reads by position, and the holder pattern lets
 * recycled rows skip repeated view lookups.
 */
package com.bellatro.agent.function.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.agent.R;

public class PopwindowListAdapter extends BaseAdapter {
    private Context context = null;
    private String[] list = null;
    private int[] listImg = null;
    private int orderStatusId;
    private int insuranceType;
    private int insuranceId;

    public PopwindowListAdapter(Context cxt, int orderStatusId, int insuranceType, int insuranceId) {
        this.context = cxt;
        this.orderStatusId = orderStatusId;
        this.insuranceType = insuranceType;
        this.insuranceId = insuranceId;
        // Worked case: status 25 with insurance type 2 and insurance id 0 yields three entries,
        // because the id must be positive for the policy row.
        if (orderStatusId >= 20) {
            if (insuranceType == 2 && insuranceId > 0) {
                list = new String[]{
                        "查看交易协议",
                        "查看货主资料",
                        "查看司机资料",
                        "查看保单"};
                listImg = new int[]{R.drawable.order_xieyi, R.drawable.order_look_owner,
                        R.drawable.order_look_driver, R.drawable.order_look_insure};
            } else {
                list = new String[]{
                        "查看交易协议",
                        "查看货主资料",
                        "查看司机资料"};
                listImg = new int[]{R.drawable.order_xieyi, R.drawable.order_look_owner,
                        R.drawable.order_look_driver};
            }
        } else {
            list = new String[]{
                    "查看交易协议",
                    "查看货主资料"};
            listImg = new int[]{R.drawable.order_xieyi, R.drawable.order_look_owner};
        }
    }

    @Override
    public int getCount() {
        // The row count comes from the labels, and every branch builds listImg with the same
        // length, so getView's index stays in range.
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, since the entries have no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its holder cached in the view tag. A recycled row reuses
        // that holder instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.popwindow_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.tv_content.setText(list[position]);
        holder.ivImg.setImageResource(listImg[position]);
        return convertView;
    }

    public class ViewHolder {
        private ImageView ivImg;
        private TextView tv_content;

        public ViewHolder(View v) {
            ivImg = (ImageView) v.findViewById(R.id.ivImg);
            tv_content = (TextView) v.findViewById(R.id.tv_content);
        }
    }
}
