package com.landavel.sungufengji.binner;

/**
 * Told which page of a {@link BannerView} was tapped.
 */
public interface OnBannerClickListener {
    void onItemClick(int position);
}
