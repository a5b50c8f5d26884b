/*
 * A dialog with no title holding a heading and a ListView. setItems stores the array and feeds an
 * ArrayAdapter. Clicking a row dismisses the dialog first, then reports the row's position and
 * text. Callers set the title, items and listener, then call show().
 */
package com.bellatro.agent.widgets.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellatro.agent.R;

/**
 * 列表选择框：标题加一列选项，点中一项回调后关闭
 */
public class DialogWithList extends Dialog implements AdapterView.OnItemClickListener {

    private TextView tvTitle;
    private ListView listView;
    private String[] items;
    private OnSelectedListener listener;

    public DialogWithList(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_with_list);
        tvTitle = (TextView) findViewById(R.id.dialog_list_title);
        listView = (ListView) findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setItems(String[] items) {
        // Kept so onItemClick can return the chosen text by position.
        this.items = items;
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog closes even when no listener is set.
        dismiss();
        if (listener != null) {
            // Requires setItems to have been called; the interface method named
            // setOnSelectedListener is the selection callback.
            listener.setOnSelectedListener(position, items[position]);
        }
    }

    public interface OnSelectedListener {
        void setOnSelectedListener(int position, String content);
    }
}
