/*
 * Holds the transport block of an insurance form: start and end places, plate number and start
 * date. A place can be typed or set from province, city and area ids; the setters keep the ids as
 * a comma-joined string and fill the field with the matching name. Tapping the date label opens a
 * date picker whose choice sets both the millisecond value and the shown text. validationData
 * checks the fields in order and takes a startTime of 0 to mean no date chosen.
 */
package com.bellatro.agent.widgets.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.utils.ProvincesCascade;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 投保单运输部分：起运地、目的地、车牌号、起运日期。
 * 起运地和目的地由订单带入时另记省市县编号（"省,市,县"），手填时编号为空
 */
public class TransportInfoView extends LinearLayout implements View.OnClickListener {

    private EditText edStart;
    private EditText edEnd;
    private EditText edTransport;
    private TextView tvStartTime;
    /**
     * Empty until a setter runs; typing in the field later does not clear ids set earlier.
     */
    private String startIds = "";
    private String endIds = "";
    /** 起运日期的毫秒数，未选为 0 */
    private long startTime;

    public TransportInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_transport_info_view, this, true);
        edStart = (EditText) findViewById(R.id.transport_start);
        edEnd = (EditText) findViewById(R.id.transport_end);
        edTransport = (EditText) findViewById(R.id.transport_plate);
        tvStartTime = (TextView) findViewById(R.id.transport_start_time);
        tvStartTime.setOnClickListener(this);
    }

    public void setStartPlace(long province, long city, long area) {
        // Ids 41, 4101 and 410102 give the string "41,4101,410102".
        startIds = province + "," + city + "," + area;
        edStart.setText(ProvincesCascade.newInstance(getContext(), 2).getPositionNameById(province, city, area, 3));
    }

    public void setEndPlace(long province, long city, long area) {
        endIds = province + "," + city + "," + area;
        edEnd.setText(ProvincesCascade.newInstance(getContext(), 2).getPositionNameById(province, city, area, 3));
    }

    public String getStartDestination() {
        return edStart.getText().toString().trim();
    }

    public String getEndDestination() {
        return edEnd.getText().toString().trim();
    }

    public String getStartDestinationIds() {
        return startIds;
    }

    public String getEndDestinationIds() {
        return endIds;
    }

    /**
     * 车牌号
     */
    public String getTransport() {
        return edTransport.getText().toString().trim();
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * 起运日期 yyyy-MM-dd
     */
    public String getStringStartTime() {
        // Returns the label text as it is, so before a date is picked it is whatever text the
        // layout gave the label.
        return tvStartTime.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // The picker opens on today's date each time, not on a date picked before.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // getInstance fills in the current time; clear() zeroes it, so startTime is local
                // midnight of the picked day rather than carrying the time of the tap.
                picked.clear();
                // month is zero-based in both DatePickerDialog and Calendar, so it passes straight
                // through: the picker's 0 is January.
                picked.set(year, month, dayOfMonth);
                startTime = picked.getTimeInMillis();
                // The label shows the picked day in yyyy-MM-dd form, which getStringStartTime
                // hands back unchanged.
                tvStartTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 必填项检查，缺项时提示并返回 false
     */
    public boolean validationData() {
        String message = null;
        if (StringUtil.isEmpty(getStartDestination())) {
            message = "请输入起运地";
        } else if (StringUtil.isEmpty(getEndDestination())) {
            message = "请输入目的地";
        } else if (StringUtil.isEmpty(getTransport())) {
            message = "请输入车牌号";
        } else if (startTime == 0) {
            message = "请选择起运日期";
        }
        if (message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
