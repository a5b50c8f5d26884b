/*
 * Lists destinations stored as three parallel code lists and lets each row be deleted. Row i
 * combines provinceList, cityList and areaList at index i, turned into a place name through a
 * ProvincesCascade, so the three lists must stay the same length. Deleting removes index i from
 * all three of the caller's lists, redraws, and then hands the shortened lists to the listener.
 */
package com.bellatro.agent.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.utils.ProvincesCascade;

import java.util.List;

/**
 * 修改货源的目的地列表：三个并行的省、市、区代码列表，一行一个目的地；删除一行后把三个列表交给监听者
 */
public class ModifyGoodsAdapter extends BaseAdapter {

    private Context context;
    private List<String> provinceList;
    private List<String> cityList;
    private List<String> areaList;
    private ProvincesCascade pc;
    private IClickButtonListener listener;

    public ModifyGoodsAdapter(Context context, List<String> provinceList, List<String> cityList, List<String> areaList) {
        this.context = context;
        this.provinceList = provinceList;
        this.cityList = cityList;
        this.areaList = areaList;
        pc = ProvincesCascade.newInstance(context, 2);
    }

    public void registerOnClick(IClickButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Only provinceList sets the row count; a shorter city or area list makes getView fail.
        return provinceList.size();
    }

    @Override
    public Object getItem(int position) {
        return provinceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_end_palce, parent, false);
        }
        TextView endPlace = (TextView) convertView.findViewById(R.id.end_place);
        // Codes are stored as strings and converted with StringUtil.toLong for the name lookup.
        endPlace.setText(pc.getPositionNameById(StringUtil.toLong(provinceList.get(position)),
                StringUtil.toLong(cityList.get(position)), StringUtil.toLong(areaList.get(position)), 3));
        convertView.findViewById(R.id.end_place_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position stays valid because notifyDataSetChanged rebinds every
                // visible row with its new index. For example, deleting row 1 of three leaves two
                // rows, with the old row 2 now bound as 1.
                provinceList.remove(position);
                cityList.remove(position);
                areaList.remove(position);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick(ModifyGoodsAdapter.this, provinceList, cityList, areaList);
                }
            }
        });
        return convertView;
    }

    public interface IClickButtonListener {
        void onClick(ModifyGoodsAdapter adapter, List<String> provinceList, List<String> cityList, List<String> areaList);
    }
}
