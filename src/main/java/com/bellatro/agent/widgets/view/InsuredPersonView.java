/*
 * Holds the insured-person block of an insurance form as a vertical layout inflated from a
 * resource, with its four text fields looked up once in the constructor and kept for later reads
 * and writes. Callers fill name, phone and ID with the setters, read every field back trimmed, and
 * call validationData before using the values. The licence field has no setter and is not checked.
 */
package com.bellatro.agent.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;

/**
 * 投保单第一部分：被保险人（姓名、联系电话、身份证号、营业执照号）
 */
public class InsuredPersonView extends LinearLayout {

    private EditText edName;
    private EditText edPhone;
    private EditText edIdCard;
    private EditText edLicence;

    public InsuredPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.widget_insured_person_view, this, true);
        edName = (EditText) findViewById(R.id.insured_name);
        edPhone = (EditText) findViewById(R.id.insured_phone);
        edIdCard = (EditText) findViewById(R.id.insured_idcard);
        edLicence = (EditText) findViewById(R.id.insured_licence);
    }

    public void setCustomerName(String name) {
        edName.setText(name);
    }

    public void setContactPhone(String phone) {
        edPhone.setText(phone);
    }

    public void setIdCard(String idCard) {
        edIdCard.setText(idCard);
    }

    public String getCustomerName() {
        return edName.getText().toString().trim();
    }

    public String getContactPhone() {
        return edPhone.getText().toString().trim();
    }

    public String getIdCard() {
        return edIdCard.getText().toString().trim();
    }

    /**
     * 营业执照号，选填
     */
    public String getIdLicence() {
        return edLicence.getText().toString().trim();
    }

    /**
     * 必填项检查，缺项时提示并返回 false
     */
    public boolean validationData() {
        // Checks run in field order and stop at the first gap, so only one toast shows: with name
        // and phone both blank, only the name prompt appears. The getters trim, so a field of
        // spaces counts as empty.
        String message = null;
        if (StringUtil.isEmpty(getCustomerName())) {
            message = "请输入被保险人姓名";
        } else if (StringUtil.isEmpty(getContactPhone())) {
            message = "请输入联系电话";
        } else if (StringUtil.isEmpty(getIdCard())) {
            message = "请输入身份证号";
        }
        if (message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
