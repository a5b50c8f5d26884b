/*
 * A vertical form for the goods part of an insurance order, inflated from a layout. Getters return
 * the trimmed text of the name, value and weight fields, plus the package code from the spinner.
 * Rate and premium come from outside through setters, which store and display them. validationData
 * then requires name, value, weight and a premium that has been set, and toasts the first missing
 * item.
 */
package com.bellatro.agent.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;

/**
 * 投保单货物部分：货物名称、价值、重量、包装，以及按价值算出的费率和保费
 */
public class InsuranceInfoView extends LinearLayout {

    /** 包装方式，代码为下标加 1 */
    private static final String[] PACKAGES = {"箱装", "袋装", "桶装", "散装", "其他"};

    private EditText edGoodsName;
    private EditText edGoodsValue;
    private EditText edGoodsWeight;
    private Spinner spPackage;
    private TextView tvRate;
    private TextView tvCost;
    private double insuranceRate;
    /**
     * Stays empty until setInsuranceCost is called; validationData uses this to tell that the
     * premium has not been worked out.
     */
    private String insuranceCost = "";

    public InsuranceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_insurance_info_view, this, true);
        edGoodsName = (EditText) findViewById(R.id.insurance_goods_name);
        edGoodsValue = (EditText) findViewById(R.id.insurance_goods_value);
        edGoodsWeight = (EditText) findViewById(R.id.insurance_goods_weight);
        spPackage = (Spinner) findViewById(R.id.insurance_package);
        tvRate = (TextView) findViewById(R.id.insurance_rate);
        tvCost = (TextView) findViewById(R.id.insurance_cost);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, PACKAGES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The spinner lists PACKAGES in order, so position 0 is code 1.
        spPackage.setAdapter(adapter);
    }

    public void setGoodsName(String goodsName) {
        edGoodsName.setText(goodsName);
    }

    public String getGoodsName() {
        return edGoodsName.getText().toString().trim();
    }

    public String getGoodsValue() {
        return edGoodsValue.getText().toString().trim();
    }

    public String getGoodsWegiht() {
        return edGoodsWeight.getText().toString().trim();
    }

    public String getPackageCode() {
        // "袋装" at position 1 gives "2"; with nothing selected, position -1 gives "0".
        return String.valueOf(spPackage.getSelectedItemPosition() + 1);
    }

    public void setInsuranceRate(double rate) {
        insuranceRate = rate;
        // Shown as String.valueOf gives it, so 0.003 appears as "0.003".
        tvRate.setText(String.valueOf(rate));
    }

    public double getInsuranceRate() {
        return insuranceRate;
    }

    public void setInsuranceCost(double cost) {
        // Stored as text: 12.5 becomes "12.5" and the view shows "12.5元".
        insuranceCost = String.valueOf(cost);
        tvCost.setText(insuranceCost + "元");
    }

    public String getInsuranceCost() {
        return insuranceCost;
    }

    /**
     * 必填项检查，缺项时提示并返回 false。保费要在输入货物价值、收起键盘后算出
     */
    public boolean validationData() {
        String message = null;
        // Checks run in this order, and only the first missing item is reported.
        if (StringUtil.isEmpty(getGoodsName())) {
            message = "请输入货物名称";
        } else if (StringUtil.isEmpty(getGoodsValue())) {
            message = "请输入货物价值";
        } else if (StringUtil.isEmpty(getGoodsWegiht())) {
            message = "请输入货物重量";
        } else if (StringUtil.isEmpty(insuranceCost)) {
            message = "保费尚未算出，请确认货物价值";
        }
        if (message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
