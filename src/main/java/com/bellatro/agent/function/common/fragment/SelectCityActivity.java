/*
 * Drives a three-level region picker inside an existing view: one grid is refilled with provinces,
 * then with the cities of the chosen province, then with that city's districts, while names and
 * codes hold the current list at matching indexes. Grid picks and the back and confirm buttons
 * move between levels and pass the chosen names and codes to the OnSelectListener. That listener
 * must be set before the first pick or confirm, because report calls it without a check. The
 * province and city choices are kept in fields so later levels and the confirm button can report
 * them.
 */
package com.bellatro.agent.function.common.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bellatro.agent.R;
import com.bellatro.agent.utils.ProvincesCascade;
import com.bellatro.agent.widgets.view.MyGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Not an Android Activity: a province / city / district panel over a view inflated from
 * public_select_city_fragment, like CarInfoActivity. The province list starts with "全国"; with type 1
 * each city and district list starts with "不限" (the whole province or city) at position 0. Every
 * pick is reported; isCheck is true once the pick is final (a district, a "不限", a place without a
 * lower level, or 确定). The lists come from ProvincesCascade.getChildren.
 */
public class SelectCityActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View contentView;
    private TextView tvCity;    ///<已选的地区
    private MyGridView cityGrid;///<地区表格
    private ProvincesCascade pc;
    private Context context;
    private int type;           ///<1：市、区县列表带“不限”
    private OnSelectListener onSelectListener = null;
    /**
     * Changed only through setShow, which also sets the view's visibility.
     */
    private boolean show;
    /**
     * 当前列表：0 省，1 市，2 区县
     */
    private int level;
    private List<String> names = new ArrayList<>();
    private List<Long> codes = new ArrayList<>();
    /**
     * These are empty until picked, and choosing a new province clears the city, so a report never
     * pairs a city with a different province.
     */
    private String provinceName = "", provinceCode = "", cityName = "", cityCode = "";

    public SelectCityActivity(Context context, View contentView, int type) {
        this.context = context;
        this.contentView = contentView;
        this.type = type;
        pc = ProvincesCascade.newInstance(context, 2);
        contentView.findViewById(R.id.btnBack).setOnClickListener(this);
        contentView.findViewById(R.id.btnOk).setOnClickListener(this);
        tvCity = (TextView) contentView.findViewById(R.id.tvCity);
        cityGrid = (MyGridView) contentView.findViewById(R.id.cityGrid);
        cityGrid.setOnItemClickListener(this);
        showLevel(0, 0);
    }

    /**
     * 显示 parent 下一级的地区
     */
    private void showLevel(int level, long parent) {
        this.level = level;
        names.clear();
        codes.clear();
        // The 0 code added here is what onItemClick tests to recognise the 不限 entry.
        if (level > 0 && type == 1) {
            names.add("不限");
            codes.add(0L);
        }
        for (Map.Entry<Long, String> entry : pc.getChildren(parent).entrySet()) {
            codes.add(entry.getKey());
            names.add(entry.getValue());
        }
        cityGrid.setAdapter(new ArrayAdapter<>(context, R.layout.item_select_chip, names));
        // Example: at level 2 with province A and city B the header reads "A B"; at level 1 it
        // reads only "A".
        tvCity.setText(level == 0 ? "选择地区" : provinceName + (level == 2 ? " " + cityName : ""));
    }

    private boolean hasChildren(long code) {
        return !pc.getChildren(code).isEmpty();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = names.get(position);
        long code = codes.get(position);
        if (level == 0) {
            // provinceName is set before showLevel runs because showLevel writes it into the
            // header.
            provinceName = name;
            provinceCode = String.valueOf(code);
            cityName = "";
            cityCode = "";
            // 全国、没有下一级的直接选定
            boolean last = !hasChildren(code);
            if (!last) {
                showLevel(1, code);
            }
            // Sends the position and whether the province ends the pick; the city and district
            // fields are empty here.
            report("", "", "", "", position, last);
        } else if (level == 1) {
            if (code == 0) {
                // 不限 at city level reports the name 不限 with an empty city code, and the grid stays
                // on the city list.
                report(name, "", "", "", position, true);
                return;
            }
            cityName = name;
            cityCode = String.valueOf(code);
            boolean last = !hasChildren(code);
            if (!last) {
                showLevel(2, code);
            }
            report(cityName, cityCode, "", "", position, last);
        } else {
            // A district always ends the pick; 不限 here reports the name 不限 with an empty area
            // code.
            report(cityName, cityCode, name, code == 0 ? "" : String.valueOf(code), position, true);
        }
    }

    private void report(String city, String cityCode, String area, String areaCode, int position, boolean isCheck) {
        onSelectListener.onSelect(this, provinceName, provinceCode, city, cityCode, area, areaCode, position, isCheck);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:  ///<上一级；省列表时收起
                if (level == 2) {
                    // provinceCode is the parent of the city list, so it is parsed back to reload
                    // that list.
                    showLevel(1, Long.parseLong(provinceCode));
                } else if (level == 1) {
                    showLevel(0, 0);
                } else {
                    setShow(false);
                }
                break;
            case R.id.btnOk:    ///<确定：按已选到的一级查询
                if (level == 0) {
                    setShow(false);
                } else if (level == 1) {
                    // At city level nothing below the province has been chosen yet, so only the
                    // province is reported; position -1 marks a confirm.
                    report("", "", "", "", -1, true);
                } else {
                    report(cityName, cityCode, "", "", -1, true);
                }
                break;
            default:
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public interface OnSelectListener {
        /**
         * @param position 在当前列表中的位置（确定时 -1）
         * @param isCheck  选定了，调用方应查询
         */
        public void onSelect(SelectCityActivity selectCityActivity, String provinceName, String provinceCode,
                             String cityName, String cityCode, String areaName, String areaCode,
                             int position, boolean isCheck);
    }
}
