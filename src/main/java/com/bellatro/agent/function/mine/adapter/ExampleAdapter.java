/*
 * Feeds an expandable list with fund flow entries grouped by month: each inner list is one group,
 * its header showing the month of its first entry and its children one row per entry. The adapter
 * owns its outer list and refills it in setDataList or empties it in clear, each followed by
 * notifyDataSetChanged so the list redraws. getList hands out that same list, so changes made
 * through it show only after the adapter is notified.
 */
package com.bellatro.agent.function.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.fenguo.library.util.DateUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.bean.FundFlowList;

import java.util.ArrayList;

/**
 * 资金流水：每组是一个月的流水，组头为月份
 */
public class ExampleAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;
    /**
     * The outer list is never replaced, only cleared and refilled, so a reference taken from
     * getList stays the live one.
     */
    private ArrayList<ArrayList<FundFlowList.FundFlow>> list = new ArrayList<ArrayList<FundFlowList.FundFlow>>();

    public ExampleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<ArrayList<FundFlowList.FundFlow>> dataList) {
        // Only the outer list is copied; the inner month lists are the caller's own objects and
        // are shared.
        list.clear();
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    public ArrayList<ArrayList<FundFlowList.FundFlow>> getList() {
        return list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).size();
    }

    @Override
    public ArrayList<FundFlowList.FundFlow> getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public FundFlowList.FundFlow getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from each entry's own id, while group ids are just positions.
        return getChild(groupPosition, childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are reused when offered; only the month text is reset, read from the first entry of
        // the group and formatted as yyyy年MM月, so every group must hold at least one entry.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fund_flow_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.month)).setText(
                DateUtil.parseToString(getGroup(groupPosition).get(0).getFormateCreateDateStr(), "yyyy年MM月"));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fund_flow_child, parent, false);
        }
        // Every text in a reused row is set again for each entry, so nothing from an earlier entry
        // is left behind.
        FundFlowList.FundFlow item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.time)).setText(item.getCreateDateStr());
        // tradingTo 1 收入，其余支出
        ((TextView) convertView.findViewById(R.id.amount)).setText(
                (item.getTradingTo() == 1 ? "+" : "-") + StringUtil.to2Decimal(item.getTradingAmount()));
        // 提现（tradingType 0）另有一套状态文字
        ((TextView) convertView.findViewById(R.id.state)).setText(
                item.getTradingType() == 0 ? item.getWithdrawState() : item.getTradingState());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows report as selectable so the list passes child clicks on to its listener.
        return true;
    }
}
