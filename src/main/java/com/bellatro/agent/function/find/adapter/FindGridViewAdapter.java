/*
 * Supplies a grid of six fixed entries, each made of a title from titles and an icon from imags at
 * the same index, and reuses each cell's views through a ViewHolder kept in its tag. While
 * binding, it stores the label of the fifth entry in bidTitleView for outside code.
 * getReviewStatus checks the stored reexamine value and shows a toast when access is refused.
 */
package com.bellatro.agent.function.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenguo.library.util.Preference;
import com.bellatro.agent.R;
import com.bellatro.agent.enums.ReexamineState;

public class FindGridViewAdapter extends BaseAdapter {

    // 标题
    private String[] titles = {"运价查询", "信用标普", "货运保险", "身份验证", "我的投标", "物流黄页"};
    // 图片
    private int[] imags = new int[]{R.drawable.find_item_freight, R.drawable.find_item_medal,
            R.drawable.find_item_insurance, R.drawable.find_item_idcard,
            R.drawable.find_item_map, R.drawable.find_item_site};

    private Context context;
    /**
     * Null until getView has bound position 4.
     */
    public View bidTitleView;
    private Preference preference;

    public FindGridViewAdapter(Context context) {
        this.context = context;
        preference = Preference.getInstance();
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so imags must stay as long as titles and in the same
        // order.
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        return titles[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent ignores the root layout's own layout_ parameters.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_find_gridview_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.position = i;
        holder.tvConten.setText(titles[i]);
        holder.ivImgageBtn.setImageResource(imags[i]);
        // Keeps the label view of position 4 ("我的投标") in the public field bidTitleView. It is replaced
        // every time that position is bound.
        if (i == 4) {
            bidTitleView = holder.tvConten;
        }
        return view;
    }

    public class ViewHolder {
        private ImageView ivImgageBtn;
        private TextView tvConten;
        private int position;

        public ViewHolder(View view) {
            ivImgageBtn = (ImageView) view.findViewById(R.id.ivImgageBtn);
            tvConten = (TextView) view.findViewById(R.id.tvContent);
        }

    }

    /**
     * Returns true only when the stored reexamine value equals the key of ReexamineState.Auditing;
     * any other value returns false after a short toast.
     */
    public boolean getReviewStatus() {
        boolean result = false;
        if (preference.getInt("reexamine") == ReexamineState.Auditing.getKey()) {
            result = true;
        } else {
            Toast.makeText(context, "审核不通过,无权限操作", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

}
