/*
 * Shows the home screen. The presenter's index_layout result, a HomeDataBean, fills the message
 * badge, the top banner, the member image, the nav grid, the featured grid, the two product lists
 * and the recommended grid. A request is sent in onStart and on every pull-to-refresh, and each
 * result ends the refresh. The top banner's b_color values drive two backgrounds: the banner's
 * page listener fades between neighbouring colors, and the scroll view's listener fades llTop
 * toward #FA5053 over the first 100 pixels; positionColor and scrollY are the state the two
 * listeners share. Taps route by jump_type to one of three detail activities or to a web view, and
 * a scan result returns through onActivityResult.
 */
package com.landavel.sungufengji.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.ExplosionAdapter;
import com.landavel.sungufengji.adapter.FeaturedAdapter;
import com.landavel.sungufengji.adapter.ImageAdapter;
import com.landavel.sungufengji.adapter.RecomendAdapter;
import com.landavel.sungufengji.adapter.SelfEmployedAdapter;
import com.landavel.sungufengji.adapter.TopicAdapter;
import com.landavel.sungufengji.base.BaseMvpFragment;
import com.landavel.sungufengji.base.BaseRequest;
import com.landavel.sungufengji.bean.response.BannerBean;
import com.landavel.sungufengji.bean.response.HomeDataBean;
import com.landavel.sungufengji.bean.response.TbProductListBean;
import com.landavel.sungufengji.mvp.contract.HomeContract;
import com.landavel.sungufengji.mvp.presenter.HomePresenter;
import com.landavel.sungufengji.mvp.ui.activity.GoodsDetailsActivity;
import com.landavel.sungufengji.mvp.ui.activity.MessageActivity;
import com.landavel.sungufengji.mvp.ui.activity.ShareGoodsDetailsActivity;
import com.landavel.sungufengji.mvp.ui.activity.SocreGoodsDetailsActivity;
import com.landavel.sungufengji.util.CommonUtil;
import com.landavel.sungufengji.util.GradientColorUtil;
import com.landavel.sungufengji.util.RouteUtil;
import com.landavel.sungufengji.view.GridSpaceItemDecoration;
import com.landavel.sungufengji.view.LoadingViewHeader;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.math.BigInteger;
import java.util.List;

/**
 * 首页
 */
public class MainHomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.nes)
    NestedScrollView nes;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    /**
     * Kept as fields because the banner, scroll and click listeners read them after index_layout
     * returns; each load replaces them.
     */
    private List<BannerBean> TopBannerBeanList;
    private List<BannerBean> memberBannerList;
    @BindView(R.id.rc_topic)
    RecyclerView rcTopic;
    @BindView(R.id.iv_jx)
    ImageView ivJx;
    @BindView(R.id.rc_jx)
    RecyclerView rcJx;
    @BindView(R.id.iv_zy)
    ImageView ivZy;
    @BindView(R.id.rc_zy)
    RecyclerView rcZy;
    @BindView(R.id.iv_bk)
    ImageView ivBk;
    @BindView(R.id.rc_bk)
    RecyclerView rcBk;
    @BindView(R.id.rc_tj)
    RecyclerView rcTj;
    @BindView(R.id.headerLayout)
    LoadingViewHeader headerLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuijian;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onStart() {
        super.onStart();
        // index_layout is requested on every start, so coming back to this fragment reloads the
        // whole page.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mPresenter.index_layout(new BaseRequest());
    }

    @Override
    protected void initView(View view) {
        // Pull-to-refresh sends the same request as onStart; the refresh indicator is closed by
        // finishRefresh at the top of index_layout.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            mPresenter.index_layout(new BaseRequest());
        });
        refreshLayout.setHeaderHeight(100);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show switching does not restart the fragment, so the status bar style is set again
        // each time it becomes visible.
        if (!hidden) {
            Immerbar();
        }
    }

    @Override
    public void ImmersionBar() {
        Immerbar();
    }


    private void Immerbar() {
        // Light status bar icons over a window that is not padded for system bars, so the colored
        // top area sits under the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePresenter();
    }


    //首页顶部背景颜色取值
    private int positionColor;
    //滚动取值
    private int scrollY = 0;

    @Override
    public void index_layout(HomeDataBean bean) {

        refreshLayout.finishRefresh();
        //消息数量
        int i = EMClient.getInstance().chatManager().getUnreadMessageCount();
        // Badge total is the chat client's unread count plus the server's count, which must be a
        // decimal integer string or parseInt throws; for example 3 unread chats and "2" show 5,
        // and a total of 0 hides the badge.
        int i1 = i + Integer.parseInt(bean.getMessag_num());
        if (i1 > 0) {
            tvNum.setText(i1 + "");
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }

        //顶部banner
        TopBannerBeanList = bean.getTop_banner();
        if (!CollectionUtils.isEmpty(TopBannerBeanList)) {
            banner.setAdapter(new ImageAdapter(TopBannerBeanList))
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setIndicator(new CircleIndicator(getContext()));
            // Each load starts the fade from the first banner's color, so llTop and rlBg begin
            // with that color.
            positionColor = 0;
            llTop.setBackgroundColor(Color.parseColor(TopBannerBeanList.get(0).getB_color()));
            rlBg.setBackgroundColor(Color.parseColor(TopBannerBeanList.get(positionColor).getB_color()));
            // The listener stores the scroll offset in the field so the banner's page listener can
            // tell whether the page is near the top.
            nes.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // y值变小，向上滑动
                this.scrollY = scrollY;
                // A falling offset means scrolling back up; that branch passes the colors and the
                // fraction in the opposite order to the downward branch, e.g. offset 40 passes 0.6
                // here and 0.4 below.
                if (scrollY - oldScrollY < 0) {
                    if (scrollY < 100) {
//                        滚动事件颜色渐变
                        if (positionColor == 0) {
                            String s = GradientColorUtil.caculateColor("#FA5053", TopBannerBeanList.get(positionColor).getB_color(), 1 - (float) scrollY / 100);
                            llTop.setBackgroundColor(Color.parseColor(s));
                        } else {
                            String s = GradientColorUtil.caculateColor("#FA5053", TopBannerBeanList.get(positionColor).getB_color(), 1 - (float) scrollY / 100);
                            llTop.setBackgroundColor(Color.parseColor(s));
                        }
                    } else {
                        // Past 100 pixels the top bar keeps the fixed #FA5053 in either direction.
                        llTop.setBackgroundColor(Color.parseColor("#FA5053"));
                    }
                } else {
                    if (scrollY < 100) {
                        if (positionColor == 0) {
                            String s = GradientColorUtil.caculateColor(TopBannerBeanList.get(positionColor).getB_color(), "#FA5053", (float) scrollY / 100);
                            llTop.setBackgroundColor(Color.parseColor(s));
                        } else {
                            String s = GradientColorUtil.caculateColor(TopBannerBeanList.get(positionColor).getB_color(), "#FA5053", (float) scrollY / 100);
                            llTop.setBackgroundColor(Color.parseColor(s));
                        }
                    } else {
                        llTop.setBackgroundColor(Color.parseColor("#FA5053"));
                    }
                }
            });

            banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override

                //切换重新赋颜色值
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Records the page being left so later scroll fades start from that banner's
                    // color.
                    positionColor = position;
//            左右切换渐变效果
                    if (scrollY < 70) {
                        // The last page fades toward the first item's color to match the
                        // wrap-around; with 3 banners, position 2 at offset 0.5 mixes the colors
                        // of items 2 and 0.
                        if (position == TopBannerBeanList.size() - 1) {
                            String s = GradientColorUtil.caculateColor(TopBannerBeanList.get(TopBannerBeanList.size() - 1).getB_color(), TopBannerBeanList.get(0).getB_color(), positionOffset);
                            rlBg.setBackgroundColor(Color.parseColor(s));
                            llTop.setBackgroundColor(Color.parseColor(s));
                        } else {
                            // Other pages blend their own color with the next item's, with
                            // positionOffset as the fraction.
                            String s = GradientColorUtil.caculateColor(TopBannerBeanList.get(position).getB_color(), TopBannerBeanList.get(position + 1).getB_color(), positionOffset);
                            rlBg.setBackgroundColor(Color.parseColor(s));
                            llTop.setBackgroundColor(Color.parseColor(s));
                        }
                    } else {
                        if (position == TopBannerBeanList.size() - 1) {
                            String s = GradientColorUtil.caculateColor(TopBannerBeanList.get(TopBannerBeanList.size() - 1).getB_color(), TopBannerBeanList.get(0).getB_color(), positionOffset);
                            rlBg.setBackgroundColor(Color.parseColor(s));
                        } else {
                            String s = GradientColorUtil.caculateColor(TopBannerBeanList.get(position).getB_color(), TopBannerBeanList.get(position + 1).getB_color(), positionOffset);
                            rlBg.setBackgroundColor(Color.parseColor(s));
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


            // Top banner taps open a detail activity with product_id for the three known jump
            // types; any other type opens the url with "?" appended, only if the url is non-empty,
            // and without the needsLogin() check used by the nav and member banners.
            banner.setOnBannerListener((data1, position) -> {
                //1商品、15分享、16积分
                if ("1".equals(TopBannerBeanList.get(position).getJump_type())) {

                    Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                    intent.putExtra("product_id", TopBannerBeanList.get(position).getProduct_id());
                    ActivityUtils.startActivity(intent);
                } else if ("15".equals(TopBannerBeanList.get(position).getJump_type())) {
                    Intent intent = new Intent(getContext(), ShareGoodsDetailsActivity.class);
                    intent.putExtra("product_id", TopBannerBeanList.get(position).getProduct_id());
                    ActivityUtils.startActivity(intent);
                } else if ("16".equals(TopBannerBeanList.get(position).getJump_type())) {
                    Intent intent = new Intent(getContext(), SocreGoodsDetailsActivity.class);
                    intent.putExtra("product_id", TopBannerBeanList.get(position).getProduct_id());
                    ActivityUtils.startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(TopBannerBeanList.get(position).getUrl())) {
                        RouteUtil.getInstance().toWebView(getContext(), TopBannerBeanList.get(position).getUrl() + "?");
                    }
                }

            });
        }


        // Only the first member banner is shown; with none, the image is hidden and its click
        // handler does nothing.
        memberBannerList = bean.getMember_banner();
        if (!CollectionUtils.isEmpty(memberBannerList)) {
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(memberBannerList.get(0).getImage_url())
                    .into(ivImg);

        } else {
            ivImg.setVisibility(View.GONE);
        }


        List<BannerBean> NavBannerList = bean.getNav_banner();
        if (!CollectionUtils.isEmpty(NavBannerList)) {
            TopicAdapter topicAdapter = new TopicAdapter(NavBannerList);
            // Nav entries sit five per row.
            rcTopic.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
            rcTopic.setAdapter(topicAdapter);
            topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same jump_type routing as the top banner, but the web fallback uses the
                    // activity instead of the context.
                    if ("1".equals(NavBannerList.get(position).getJump_type())) {

                        Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                        intent.putExtra("product_id", NavBannerList.get(position).getProduct_id());
                        ActivityUtils.startActivity(intent);
                    } else if ("15".equals(NavBannerList.get(position).getJump_type())) {
                        Intent intent = new Intent(getContext(), ShareGoodsDetailsActivity.class);
                        intent.putExtra("product_id", NavBannerList.get(position).getProduct_id());
                        ActivityUtils.startActivity(intent);
                    } else if ("16".equals(NavBannerList.get(position).getJump_type())) {
                        Intent intent = new Intent(getContext(), SocreGoodsDetailsActivity.class);
                        intent.putExtra("product_id", NavBannerList.get(position).getProduct_id());
                        ActivityUtils.startActivity(intent);
                    } else {
                        // Here the web page opens only when the url is non-empty and needsLogin()
                        // returns false.
                        if (!TextUtils.isEmpty(NavBannerList.get(position).getUrl()) && !needsLogin()) {
                            RouteUtil.getInstance().toWebView(getActivity(), NavBannerList.get(position).getUrl() + "?");
                        }
                    }
                }
            });
        }

        List<BannerBean> cube_banner = bean.getCube_banner();
        // Needs at least two entries: the first is the section header image and is then removed
        // from the bean's own list, so the adapter holds the rest.
        if (!CollectionUtils.isEmpty(cube_banner) && cube_banner.size() > 1) {
            Glide.with(getContext()).load(cube_banner.get(0).getImage_url()).into(ivJx);
            cube_banner.remove(0);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
            FeaturedAdapter featuredAdapter = new FeaturedAdapter(cube_banner);
            rcJx.setAdapter(featuredAdapter);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // In the four-span grid, the first two items take two spans each and share the
                    // first row at half width; later items take one span, four per row, e.g. 4
                    // remaining items give a row of two and a row of two quarter cells.
                    if (position == 0 || position == 1) {
                        return 2;
                    }
                    return 1;
                }
            });
            rcJx.setLayoutManager(gridLayoutManager);
        }

        //自营
        List<BannerBean> brand_banner = bean.getBrand_banner();
        // Shown only when there is exactly one brand entry; its image becomes the header and its
        // product_list fills a horizontal list.
        if (!CollectionUtils.isEmpty(brand_banner) && brand_banner.size() == 1) {
            Glide.with(getContext()).load(brand_banner.get(0).getImage_url()).into(ivZy);
            SelfEmployedAdapter selfEmployedAdapter = new SelfEmployedAdapter(brand_banner.get(0).getProduct_list());
            rcZy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            rcZy.setAdapter(selfEmployedAdapter);
        }

        //爆款
        List<BannerBean> hot_banner = bean.getHot_banner();
        // Same single-entry rule as the brand section, but the hot products are listed vertically.
        if (!CollectionUtils.isEmpty(hot_banner) && hot_banner.size() == 1) {
            Glide.with(getContext()).load(hot_banner.get(0).getImage_url()).into(ivBk);
            ExplosionAdapter explosionAdapter = new ExplosionAdapter(hot_banner.get(0).getProduct_list());
            rcBk.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            rcBk.setAdapter(explosionAdapter);
        }

        List<TbProductListBean> tb_product_list = bean.getTb_product_list();
        if (!CollectionUtils.isEmpty(tb_product_list)) {
            // The recommended block is hidden when the list is empty or null, and shown again once
            // a later load has items.
            llTuijian.setVisibility(View.VISIBLE);

            RecomendAdapter recomendAdapter = new RecomendAdapter(tb_product_list);
            rcTj.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
            rcTj.setAdapter(recomendAdapter);
            // The adapter and layout manager are replaced on each load, but the spacing decoration
            // is added only once, so refreshes do not stack extra gaps.
            if (rcTj.getItemDecorationCount() == 0) {
                GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(2, 0, 30);
                rcTj.addItemDecoration(gridSpaceItemDecoration);
            }
        } else {
            llTuijian.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.ll_search, R.id.iv_message, R.id.iv_scan, R.id.iv_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                // Uses the member list from the last load; with none loaded, the tap is ignored.
                if (!CollectionUtils.isEmpty(memberBannerList)) {
                    if ("1".equals(memberBannerList.get(0).getJump_type())) {

                        Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                        intent.putExtra("product_id", memberBannerList.get(0).getProduct_id());
                        ActivityUtils.startActivity(intent);
                    } else if ("15".equals(memberBannerList.get(0).getJump_type())) {
                        Intent intent1 = new Intent(getContext(), ShareGoodsDetailsActivity.class);
                        intent1.putExtra("product_id", memberBannerList.get(0).getProduct_id());
                        ActivityUtils.startActivity(intent1);
                    } else if ("16".equals(memberBannerList.get(0).getJump_type())) {
                        Intent intent1 = new Intent(getContext(), SocreGoodsDetailsActivity.class);
                        intent1.putExtra("product_id", memberBannerList.get(0).getProduct_id());
                        ActivityUtils.startActivity(intent1);
                    } else {
                        // As with nav banners, the page opens only for a non-empty url when
                        // needsLogin() returns false.
                        if (!TextUtils.isEmpty(memberBannerList.get(0).getUrl()) && !needsLogin()) {
                            RouteUtil.getInstance().toWebView(getActivity(), memberBannerList.get(0).getUrl() + "?");
                        }
                    }
                }
                break;
            case R.id.iv_scan:
                // The scanner's result comes back to onActivityResult under request code 1003.
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.ll_search:
                // Search opens a fixed web page rather than a native screen.
                RouteUtil.getInstance().toWebView(getActivity(), "https://www.shop.example/NavBar/product_sou?");
                break;


            case R.id.iv_message:
                // The message screen opens only when needsLogin() returns false.
                if (!needsLogin()) {
                    ActivityUtils.startActivity(MessageActivity.class);
                }
                break;


        }
    }

    /**
     * 解析二维码
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the scan request is handled; a cancelled scan or null data
        // shows nothing.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(content)) {
                    // Scanned text opens in the web view only when it starts with the shop's own
                    // address prefix; any other or empty content shows an unsupported-code toast.
                    if (content.startsWith("https://www.shop.example/")) {
                        RouteUtil.getInstance().toWebView(getActivity(), content + "?");
                    } else {
                        CommonUtil.showToast("不支持此类二维码");
                    }
                } else {
                    CommonUtil.showToast("不支持此类二维码");
                }
            }

        }
    }

    /**
     * Parses a hex string through BigInteger and then a decimal string, e.g. "ff" gives 255; a
     * value above Integer.MAX_VALUE makes Integer.valueOf throw NumberFormatException.
     */
    private static int changeHex2Int(String hexStr) {
        BigInteger sint = new BigInteger(hexStr, 16);
        String str = sint.toString();
        return Integer.valueOf(str);

    }

    /**
     * Converts a decimal string to lowercase hex, e.g. "255" gives "ff"; a negative number gives
     * its two's complement form, so "-1" gives "ffffffff", and a value outside int range throws.
     */
    private static String changeInt2Hex(String intStr) {
        BigInteger value = new BigInteger(intStr, 10);
        String str = value.toString();
        return Integer.toHexString(Integer.parseInt(str));

    }

}
