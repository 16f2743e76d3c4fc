/*
 * Shows a swipeable full-screen gallery of images that the caller has left on the application
 * object, with remote URLs first and then local files. initGui builds one inflated page per image,
 * hands the list to ViewAdapter and opens at the index passed through newIntent. The page listener
 * from initAction keeps the "n/total" label in step by reading allNum. onDestroy clears both
 * shared lists, so each launch needs them set again.
 */
package com.landavel.huanxin.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.landavel.huanxin.data.ImageItemBean;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.application.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends BABaseActivity {

    @Bind(R.id.index_text_bg)
    TextView indexTextBg;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page count set in initGui and read by the page listener to format the label.
     */
    private int allNum;

    /**
     * Callers set the images or image items on MyApplication before calling this; index is the
     * zero-based page to open.
     */
    public static void newIntent(Context context, int index) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initGui() {
        int index = getIntent().getIntExtra("index", 0);
        List<String> images = MyApplication.getInstance().getImages();
        List<ImageItemBean> imageItems = MyApplication.getInstance().getImageItems();
        // With neither list present there is nothing to show, so the screen closes at once.
        if (images == null && imageItems == null) {
            finish();
            return;
        }
        List<View> datas = new ArrayList<>();
        if (images != null) {
            for (String image : images) {
                datas.add(getView(image));
            }
        }
        if (imageItems != null) {
            // Trims the shared list in place: below nine entries the last one is always dropped,
            // so five items give four pages; at exactly nine the last is dropped only when its
            // type is not 0; longer lists stay whole.
            if (imageItems.size() < 9) {
                imageItems.remove(imageItems.size() - 1);
            } else if (imageItems.size() == 9 && imageItems.get(8).getType() != 0) {
                imageItems.remove(imageItems.size() - 1);
            }
            for (ImageItemBean bean : imageItems) {
                datas.add(getFileView(bean.getFile()));
            }
        }
        allNum = datas.size();
        // The label is one-based: index 0 with four pages reads "1/4".
        indexTextBg.setText((index + 1) + "/" + allNum);
        ViewAdapter adapter = new ViewAdapter(datas);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(index);
    }

    @Override
    protected void initAction() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indexTextBg.setText((position + 1) + "/" + allNum);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public View getView(String url) {
        View convertView = getLayoutInflater().inflate(R.layout.image_list_item_layout, null);
        // Finds the photo view inside the inflated page by the takephoto library's id.
        EasePhotoView easePhotoView = (EasePhotoView) convertView.findViewById(org.devio.takephoto.R.id.image);
        Glide.with(getApplicationContext())
                .load(url)
                .apply(new RequestOptions().priority(Priority.HIGH))
                .into(easePhotoView);
        return convertView;
    }

    public View getFileView(File file) {
        // Same page as getView, but loads a local file instead of a URL.
        View convertView = getLayoutInflater().inflate(R.layout.image_list_item_layout, null);
        EasePhotoView easePhotoView = (EasePhotoView) convertView.findViewById(org.devio.takephoto.R.id.image);
        Glide.with(getApplicationContext())
                .load(file)
                .apply(new RequestOptions().priority(Priority.HIGH))
                .into(easePhotoView);
        return convertView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().setImages(null);
        MyApplication.getInstance().setImageItems(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_image;
    }
}
