/*
 * Builds one ImageView per page when the pager asks for it and removes it when the pager drops
 * that page. instantiateItem returns the ImageView itself as the page key, which is what lets
 * isViewFromObject compare by identity alone. Images load through the overridable loadImage, so a
 * subclass can change how a URL reaches the view while page creation stays the same.
 */
package com.landavel.sungufengji.adapter.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Pages of a BannerView: one full-size image per ContentImageAdNavListVo. Taps are reported by the
 * BannerView's own OnBannerClickListener. modo 0 stretches each picture over the page; any other
 * value crops it to the page.
 */
public class ImageNormalAdapter extends PagerAdapter {

    protected Context context;
    protected List<ContentImageAdNavListVo> list;
    protected int modo;

    public ImageNormalAdapter(Context context, List<ContentImageAdNavListVo> list, int modo) {
        this.context = context;
        this.list = list;
        this.modo = modo;
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the same view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Example: in a square page, modo 0 squeezes a wide picture to fit, while any other modo
        // fills the square and trims the sides.
        imageView.setScaleType(modo == 0 ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER_CROP);
        String image = list.get(position).getImage();
        // A null image leaves the page blank; each page gets a new view, so no earlier picture can
        // show.
        if (image != null) {
            loadImage(image, imageView);
        }
        // The page is added to the container here, as ViewPager expects of instantiateItem.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the ImageView added in instantiateItem; this adapter does not reuse it for later
        // pages.
        container.removeView((View) object);
    }

    /**
     * By default uses the shared ImageLoader instance; a subclass overrides this to load another
     * way.
     */
    protected void loadImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
