// Stand-in for the in-house com.fenguo.library (not served by any registry): its photo wall, a picker over the image files of one folder.
package com.fenguo.library.photowall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bellatro.agent.R;
import com.fenguo.library.activity.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 列出 PATH 文件夹里的图片（新的在前），点选满 MAX_COUNT 张后返回，
 * 结果 extra "photo_result" 是选中图片路径的 String[]。不选直接返回时没有结果数据。
 */
public class PhotoWallActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public static final String PATH = "path";
    public static final String MAX_COUNT = "max_count";
    public static final String RESULT = "photo_result";

    private List<String> photos = new ArrayList<>();
    private List<String> picked = new ArrayList<>();
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_activity_photo_wall);
        Toolbar toolbar = (Toolbar) findViewById(R.id.library_toolbar);
        toolbar.setTitle("选择图片");
        setToolbar(toolbar);
        maxCount = getIntent().getIntExtra(MAX_COUNT, 1);

        File[] files = new File(getIntent().getStringExtra(PATH)).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    photos.add(file.getAbsolutePath());
                }
            }
        }
        GridView grid = (GridView) findViewById(R.id.library_grid);
        grid.setEmptyView(findViewById(R.id.library_empty));
        grid.setAdapter(new PhotoAdapter());
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = photos.get(position);
        if (!picked.contains(path)) {
            picked.add(path);
            // 已选的变淡
            view.setAlpha(0.5f);
        }
        if (picked.size() >= maxCount) {
            Intent data = new Intent();
            data.putExtra(RESULT, picked.toArray(new String[picked.size()]));
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public String getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(PhotoWallActivity.this);
                int size = (int) (110 * getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            String path = getItem(position);
            imageView.setAlpha(picked.contains(path) ? 0.5f : 1f);
            ImageLoader.getInstance().displayImage("file://" + path, imageView);
            return imageView;
        }
    }
}
