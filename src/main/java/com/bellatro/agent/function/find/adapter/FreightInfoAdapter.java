/*
 * Lists MyStationInformation records, and the item's input type decides how each is drawn: as a
 * text row with station name, phone and address, or as a picture row with up to three thumbnails.
 * Both row kinds end with a review status text derived from the examine code. A row's holder lives
 * in the view's tag, and a recycled view is reused only when its holder matches the needed kind.
 * replaceAll takes the given list as the backing list and addAll appends into it, and each then
 * notifies the list view.
 */
package com.bellatro.agent.function.find.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenguo.library.util.LogUtil;
import com.fenguo.library.util.StringUtil;
import com.bellatro.agent.R;
import com.bellatro.agent.bean.MyStationInformationList.MyStationInformation;
import com.bellatro.agent.utils.BellatroUtil;
import com.bellatro.agent.utils.UniversalImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FreightInfoAdapter extends BaseAdapter {

    /**
     * Starts as an empty list; after replaceAll it is the caller's own list object, so later
     * addAll calls grow that same object.
     */
    private List<MyStationInformation> list;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Input-type values that select the row kind: word for the text layout, photo for the picture
     * layout.
     */
    private final int word = 1;
    private final int photo = 2;

    public FreightInfoAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list, possible after replaceAll(null), counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * 获得条目类型关键在于这个方法
     */
    @Override
    public int getItemViewType(int position) {
        // The item's input type is used as the view type as is, so getView compares it with word
        // and photo.
        return list.get(position).getInputType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyStationInformation msi = list.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case word:
                ViewHolderWord holderWord;
                // A recycled view may carry the other kind's holder, so any view whose tag is not
                // a ViewHolderWord is replaced by a fresh inflation.
                if (convertView == null || !(convertView.getTag() instanceof ViewHolderWord)) {
                    // 一个条目item文字内容和图片内容不同所以也应该有两个不同的条目
                    holderWord = new ViewHolderWord();
                    // Passing parent with false applies the parent's layout parameters without
                    // adding the view to it; the list view adds it itself.
                    convertView = inflater.inflate(R.layout.item_words_freight, parent, false);
                    holderWord.name = (TextView) convertView.findViewById(R.id.name);
                    holderWord.phoneNumber = (TextView) convertView.findViewById(R.id.phone_number);
                    holderWord.address = (TextView) convertView.findViewById(R.id.address);
                    holderWord.result = (TextView) convertView.findViewById(R.id.result);
                    convertView.setTag(holderWord);
                } else {
                    holderWord = (ViewHolderWord) convertView.getTag();
                }
                // 一个条目item文字内容和图片内容不同所以也应该有两个不同的实例化viewHolder实例
                holderWord.name.setText(msi.getStationName());
                holderWord.phoneNumber.setText(msi.getStationTel());
                holderWord.address.setText(msi.getStationAddress());
                // Examine codes 1, 2 and 3 map to pending, approved and rejected; e.g. code 2
                // shows 审核通过, and any other code shows 无效的状态码.
                switch (msi.getExamine()) {
                    case 1:
                        holderWord.result.setText("待审核");
                        break;
                    case 2:
                        holderWord.result.setText("审核通过");
                        break;
                    case 3:
                        holderWord.result.setText("审核不通过");
                        break;
                    default:
                        holderWord.result.setText("无效的状态码");
                        break;
                }
                break;
            case photo:
                ViewHolderPhoto holderPhoto;
                // Same reuse rule as the text row: only a view tagged with a ViewHolderPhoto is
                // reused.
                if (convertView == null || !(convertView.getTag() instanceof ViewHolderPhoto)) {
                    // 一个条目item文字内容和图片内容不同所以也应该有两个不同的条目
                    holderPhoto = new ViewHolderPhoto();
                    convertView = inflater.inflate(R.layout.item_photo_freight, parent, false);
                    holderPhoto.photo1 = (ImageView) convertView.findViewById(R.id.photo1);
                    holderPhoto.photo2 = (ImageView) convertView.findViewById(R.id.photo2);
                    holderPhoto.photo3 = (ImageView) convertView.findViewById(R.id.photo3);
                    holderPhoto.result = (TextView) convertView.findViewById(R.id.result);
                    convertView.setTag(holderPhoto);
                } else {
                    holderPhoto = (ViewHolderPhoto) convertView.getTag();
                }
                // 一个条目item文字内容和图片内容不同所以也应该有两个不同的实例化viewHolder实例
                if (StringUtil.isEmpty(msi.getUrl1())) {
                    holderPhoto.photo1.setVisibility(View.INVISIBLE);
                } else {
                    holderPhoto.photo1.setVisibility(View.VISIBLE);
                    // The slot shows the thumbnail form of the URL, while a tap opens the full
                    // URL.
                    ImageLoader.getInstance().displayImage(BellatroUtil.getInstance(context).getThumbnailUrl(msi.getUrl1()),
                            holderPhoto.photo1, UniversalImageLoaderUtil.getInstance());
                    // msi is final, so the listener captures this row's record; a reused view gets
                    // a new listener on each bind.
                    holderPhoto.photo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // context must be an Activity, or this cast throws ClassCastException
                            // on tap.
                            BellatroUtil.getInstance(context).openDisplayPhotoActivity((Activity) context, msi.getUrl1());
                        }
                    });
                }
                if (StringUtil.isEmpty(msi.getUrl2())) {
                    holderPhoto.photo2.setVisibility(View.INVISIBLE);
                } else {
                    holderPhoto.photo2.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(BellatroUtil.getInstance(context).getThumbnailUrl(msi.getUrl2()),
                            holderPhoto.photo2, UniversalImageLoaderUtil.getInstance());
                    holderPhoto.photo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BellatroUtil.getInstance(context).openDisplayPhotoActivity((Activity) context, msi.getUrl2());
                        }
                    });
                }
                if (StringUtil.isEmpty(msi.getUrl3())) {
                    holderPhoto.photo3.setVisibility(View.INVISIBLE);
                } else {
                    holderPhoto.photo3.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(BellatroUtil.getInstance(context).getThumbnailUrl(msi.getUrl3()),
                            holderPhoto.photo3, UniversalImageLoaderUtil.getInstance());
                    holderPhoto.photo3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BellatroUtil.getInstance(context).openDisplayPhotoActivity((Activity) context, msi.getUrl3());
                        }
                    });
                }
                switch (msi.getExamine()) {
                    case 1:
                        holderPhoto.result.setText("待审核");
                        break;
                    case 2:
                        holderPhoto.result.setText("审核通过");
                        break;
                    case 3:
                        holderPhoto.result.setText("审核不通过");
                        break;
                    default:
                        holderPhoto.result.setText("无效的状态码");
                        break;
                }
                break;
            default:
                // Any other input type only logs and returns convertView as received, which is
                // null when no view was offered for reuse.
                LogUtil.i("msg", "error" + type);
                break;
        }
        return convertView;
    }

    /**
     * 删除原有数据并添加新的数据
     */
    public void replaceAll(List<MyStationInformation> list) {
        // The list is held by reference, not copied.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     */
    public void addAll(List<MyStationInformation> list) {
        // Appends into whichever list the adapter currently holds, including one handed in by
        // replaceAll.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * ViewHolderWord文字类型的
     */
    class ViewHolderWord {
        public TextView name;
        public TextView phoneNumber;
        public TextView address;
        public TextView result;
    }

    /**
     * ViewHolderPhoto图片类型的
     */
    class ViewHolderPhoto {
        /**
         * Slots photo1 to photo3 show url1 to url3 of the record.
         */
        public ImageView photo1;
        public ImageView photo2;
        public ImageView photo3;
        public TextView result;
    }

}
