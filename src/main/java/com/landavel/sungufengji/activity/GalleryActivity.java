/*
 * Shows a four-page image guide built from asset file names, with a row of dots marking the
 * current page, and then leads to LoginGuidActivity. initData fills picNames before initAd,
 * because both the adapter and the page listener use that array. Selecting a page moves the
 * highlighted dot. Selecting the last page shows the button and sets isChange, after which lifting
 * a finger on the pager also navigates. Either path starts LoginGuidActivity and finishes this
 * activity.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.GalleryAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GalleryActivity extends BABaseActivity implements View.OnClickListener, View.OnTouchListener {
    // 图片文件名的数组
    private String[] picNames;
    /**
     * Pager filled by GalleryAdapter from picNames; its touch listener is this activity.
     */
    private ViewPager viewPager;
    /**
     * Dot views in page order, one per entry in picNames; page i highlights the dot at index i.
     */
    private ArrayList<ImageView> dots;
    private GalleryAdapter madapter;
    /**
     * Set to true the first time the last page is selected and never set back, so later finger
     * lifts on the pager navigate even after swiping back to an earlier page.
     */
    private boolean isChange = false;
    private ImageView dot_0;
    private ImageView dot_1;
    private ImageView dot_2;
    private ImageView dot_3;
    private Button ljtyButton;

    /**
     * The array order is the page order, and its length of four matches the four dots.
     */
    private void inintPictureArray() {
        picNames = new String[]{"gallery_1.png", "gallery_2.png", "gallery_3.png", "gallery_4.png"};
    }

    @Override
    protected void initGui() {
        ljtyButton = (Button) findViewById(R.id.ljtyButton);
    }

    @Override
    protected void initAction() {
        ljtyButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Must run before initAd, since initAd hands picNames to the adapter and uses its length
        // in the page listener.
        inintPictureArray();
        initAd();
    }


    /**
     * 把assets里面的静态图片文件解析成Drawable
     *
     * @param assetsFilePath
     * @return
     */
    public Drawable getDrawableFromAssets(String assetsFilePath) {
        // Returns null when the asset cannot be opened. The stream is closed in finally whether or
        // not decoding succeeded.
        InputStream is = null;
        try {
            is = getAssets().open(assetsFilePath);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            Drawable bitmapDrawable = new BitmapDrawable(bitmap);
            return bitmapDrawable;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public void initAd() {
        dots = new ArrayList<ImageView>();
        dot_0 = (ImageView) findViewById(R.id.newguideactivity_dot_0);
        dot_1 = (ImageView) findViewById(R.id.newguideactivity_dot_1);
        dot_2 = (ImageView) findViewById(R.id.newguideactivity_dot_2);
        dot_3 = (ImageView) findViewById(R.id.newguideactivity_dot_3);

        dots.add(dot_0);
        dots.add(dot_1);
        dots.add(dot_2);
        dots.add(dot_3);

        viewPager = (ViewPager) findViewById(R.id.helpcentershowactivity_vp);
        madapter = new GalleryAdapter(this, picNames);
        viewPager.setAdapter(madapter);// 设置填充ViewPager页面的适配器
        // 设置一个监听器，当ViewPager中的页面改变时调用
        viewPager.setOnTouchListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int oldPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo maps a position onto a dot index; with positions 0 to 3 and four
                // names it leaves the index unchanged. Going from page 1 to page 2 highlights dot
                // 2, resets dot 1, and stores 2 as oldPosition.
                dots.get(position % picNames.length).setImageResource(R.drawable.point_down);
                dots.get(oldPosition).setImageResource(R.drawable.point_up);
                oldPosition = position % picNames.length;
                // Index 3 is the last of the four pages, so the button shows only there and is
                // hidden on every other page.
                if (position == 3) {
                    isChange = true;
                    ljtyButton.setVisibility(View.VISIBLE);
                } else {
                    ljtyButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {// 监听viewPaper的触摸
        // Navigation happens on finger lift, not on touch down.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // Navigation happens only once the last page has been reached; before that the touch
            // just passes through.
            if (isChange) {
                Intent intent = new Intent(GalleryActivity.this, LoginGuidActivity.class);
                startActivity(intent);
                finish();
            }
        }
        return false;// false:touch事件不被拦截，继续往子视图传递，到达目标子视图
    }


    @Override
    public void onClick(View v) {
        // Compared by reference to the one button this activity registered for clicks.
        if (v == ljtyButton) {
            Intent intent = new Intent(GalleryActivity.this, LoginGuidActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.gallery_page;
    }
}
