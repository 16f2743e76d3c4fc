package com.landavel.sungufengji.mvp.ui.fragment;

/**
 * 分类: the goods category web page (no login needed), with the shop pages' native calls; the same
 * page frame as the cloud shop tab.
 */
public class MainClassicFragment extends MainCloudShopFragment {
    private static final String URL = "https://store.example/store/classify?";

    @Override
    protected String url() {
        return URL;
    }
}
