/*
 * Shows a first-run guide as a swipeable banner of three images and reveals the open button only
 * on the last page. Tapping the button records that the guide was seen and moves on to
 * HomeActivity. initView builds the image list and hands it to initData, which wires up the banner
 * and its page listener.
 */
package com.landavel.sungufengji.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.ImageGuideAdapter;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePagesActivity extends BaseMvpActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_open)
    TextView tvOpen;

    @Override
    public void initView() {
        // The order of these resource ids is the page order. The third image sits at position 2,
        // which is the position onPageSelected checks.
        List<Integer> integers = new ArrayList<>();
        integers.add(R.mipmap.icon_ydy1);
        integers.add(R.mipmap.icon_ydy2);
        integers.add(R.mipmap.icon_ydy3);
        initData(integers);
    }

    @OnClick({R.id.tv_open})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // Stores "first" as false in the default SharedPreferences before leaving, so the
                // flag is saved even though this activity finishes right after.
                SPUtils.getInstance().put("first", false);
                ActivityUtils.startActivity(HomeActivity.class);
                // Removes the guide from the back stack, so pressing back in HomeActivity does not
                // return here.
                finish();
                break;
            default:
                break;
        }
    }

    private void initData(List<Integer> list) {
        // addBannerLifecycleObserver(this) ties the banner to this activity's lifecycle, and
        // CircleIndicator draws one dot per image.
        banner.setAdapter(new ImageGuideAdapter(list))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The index 2 checked below is the last of the three images from initView. If the list
            // length changes, this number must change too, or the button appears on the wrong page
            // or never appears.
            @Override
            public void onPageSelected(int position) {
                // Only the last guide page shows the "open" button
                if (position == 2) {
                    tvOpen.setVisibility(View.VISIBLE);
                } else {
                    tvOpen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void ImmersionBar() {
        // Sets dark status-bar text, and fitsSystemWindows(false) lets the banner extend under the
        // status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_pages;
    }
}
