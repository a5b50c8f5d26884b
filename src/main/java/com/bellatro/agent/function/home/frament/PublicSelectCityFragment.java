/*
 * Hosts the shared region picker inside a fragment and relays its choices. onCreateView inflates
 * the layout and builds the picker on it, with this fragment as its listener. Each selection is
 * forwarded to the outer listener and, once final, the panel is hidden.
 */
package com.bellatro.agent.function.home.frament;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellatro.agent.R;
import com.bellatro.agent.function.common.fragment.SelectCityActivity;

/**
 * 省市区选择：布局里声明的 fragment，内容是与找货源等页面相同的地区面板 SelectCityActivity，
 * 每次选择原样转给监听者
 */
public class PublicSelectCityFragment extends Fragment implements SelectCityActivity.OnSelectListener {

    /**
     * Created in onCreateView, so setShow and toggle work only after the view exists.
     */
    private SelectCityActivity selectCity;
    /**
     * Null until registered; until then, selections only collapse the panel when final.
     */
    private OnSelectListener onSelectListener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.public_select_city_fragment, container, false);
        selectCity = new SelectCityActivity(getActivity(), contentView, 1);
        selectCity.setOnSelectListener(this);
        return contentView;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setShow(boolean show) {
        selectCity.setShow(show);
    }

    public void toggle() {
        // Flips the panel's current visibility through setShow.
        setShow(!selectCity.isShow());
    }

    @Override
    public void onSelect(SelectCityActivity panel, String provinceName, String provinceCode, String cityName,
                         String cityCode, String countyName, String countyCode, int position, boolean isCheck) {
        // The listener sees the choice before the panel is collapsed.
        if (onSelectListener != null) {
            onSelectListener.onSelect(this, provinceName, provinceCode, cityName, cityCode, countyName, countyCode,
                    position, isCheck);
        }
        // 选定（区县、“不限”、没有下一级或确定）后收起
        if (isCheck) {
            setShow(false);
        }
    }

    public interface OnSelectListener {
        void onSelect(PublicSelectCityFragment scf, String provinceName, String provinceCode, String cityName,
                      String cityCode, String countyName, String countyCode, int position, boolean isCheck);
    }
}
