package com.landavel.sungufengji.activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.adapter.ShopDetailFoodRightListAdapter;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.ContentCubeVo;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentSubjectMenuVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.AlwaysMarqueeTextView;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.slide.menu.MenuItemBean;
import com.landavel.sungufengji.utils.view.PopClassfySelect;
import com.landavel.sungufengji.utils.view.ScrollIndicatorView;
import com.landavel.sungufengji.utils.view.indicator.IndicatorViewPager;
import com.landavel.sungufengji.utils.viewflownoanimate.CircleFlowIndicatorNoAnimate;
import com.landavel.sungufengji.utils.viewflownoanimate.ViewFlowNoAnimate;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;
import com.landavel.sungufengji.utils.viewpage.PageSuperAwesomeCardFragment;
import com.landavel.sungufengji.utils.waterfall.MultiColumnListView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides handling clicks, back handling and banner jumps, this activity is its own
 * SectionIndexer. mOnScrollListener maps rows to sections through it to keep the slide-menu
 * catalog header and the left-list highlight in step with the right list.
 */
public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

    private static final String TAG = "PageDetailsActivity";
    /**
     * Static, so one handler is shared by every instance of this activity; scrollHandler reposts
     * itself here, so posted runs are not tied to any one instance.
     */
    private static final Handler handler = new Handler();
    /******主界面***/
    private LinearLayout activity_shop_details_lin;
    private View webview_title_topView;
    /*******标题栏*****/
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private String shopName;
    private CircularImage activity_shop_main_logo;
    private TextView activity_shop_main_name;
    private TextView activity_shop_main_center;
    private ImageView activity_shop_main_shopCard;
    private String shopLogo;
    private String shopId;
    private String otherStoreId;
    /******底部控件***/
    private LinearLayout ll_bottom01;
    private LinearLayout ll_bottom02;
    private FrameLayout fl_bottom03;
    /**底部01**/
    private LinearLayout ll_bottom01_tab;
    private RelativeLayout rl_bottom01_home;
    private RelativeLayout rl_bottom01_01;
    private TextView tv_bottom01_01;
    private RelativeLayout rl_bottom01_02;
    private TextView tv_bottom01_02;
    private RelativeLayout rl_bottom01_03;
    private TextView tv_bottom01_03;
    /**底部02**/
    private LinearLayout ll_bottom02_01;
    private ImageView iv_bottom02_01;
    private LinearLayout ll_bottom02_02;
    private ImageView iv_bottom02_02;
    private LinearLayout ll_bottom02_03;
    private ImageView iv_bottom02_03;
    private LinearLayout ll_bottom02_04;
    private ImageView iv_bottom02_04;
    private LinearLayout ll_bottom02_05;
    private ImageView iv_bottom02_05;
    /**底部03**/
    private LinearLayout ll_bottom03;
    private ImageView iv_bottom03_center;
    private FrameLayout fl_bottom03_01;
    private ImageView iv_bottom03_01;
    private FrameLayout fl_bottom03_02;
    private ImageView iv_bottom03_02;
    private FrameLayout fl_bottom03_03;
    private ImageView iv_bottom03_03;
    private FrameLayout fl_bottom03_04;
    private ImageView iv_bottom03_04;

	/*****************以下是布局控件*********************/

    private View shop_details_new_activity_module;
    private LinearLayout ll_newActivityModule;
    private TextView tv_name;
    private HorizontalScrollView hs_newActivityModule;
    private RelativeLayout rl_textNav;
    private View shop_details_goods;
    private GridView gv_coupon;
    /***
     * logo头
     * */
    private View shop_details_logo_head;
    private TextView shop_details_logo_head_attention_me;
    private LinearLayout shop_details_logo_head_lin_about_me;
    private TextView shop_details_logo_head_all_goods;
    private LinearLayout shop_details_logo_head_lin_all_goods;
    private LinearLayout shop_details_logo_head_lin_my_order;
    private RelativeLayout shop_details_logo_head_big_bg;
    private ImageView shop_details_logo_head_all_bg;
    private ImageView shop_details_logo_head_01_red_bg;
    private ImageView shop_details_logo_head_shop_logo;
    private TextView shop_details_logo_head_shop_name;
    private CircleFlowIndicatorNoAnimate indic;
    private ViewFlowNoAnimate viewFlow;
    /**
     * 链接栏
     */
    private View shop_details_link;
    private TextView shop_details_link_text;
    /**
     * 公告栏
     */
    private View shop_details_notice;
    private AlwaysMarqueeTextView shop_details_notice_text;
    /**
     * 地图栏
     */
    private View shop_details_map;
    private MapView mMapView;
    private InfoWindow mInfoWindow;
    private TextView tv_moduleName;
    private BaiduMap mBaiduMap = null;
    private boolean loadMap = false;
    private boolean isShowMapPopup;
    /**
     * 文本导航
     */
    private View shop_details_text_navigation;
    private TextView shop_details_text_navigation_text;
    /**
     * 图片导航
     */
    private View shop_details_picture_navigation;
    private LinearLayout shop_details_picture_navigation_lin_01;
    private ImageView shop_details_picture_navigation_lin_01_img;
    private TextView shop_details_picture_navigation_lin_01_text;
    private LinearLayout shop_details_picture_navigation_lin_02;
    private ImageView shop_details_picture_navigation_lin_02_img;
    private TextView shop_details_picture_navigation_lin_02_text;
    private LinearLayout shop_details_picture_navigation_lin_03;
    private ImageView shop_details_picture_navigation_lin_03_img;
    private TextView shop_details_picture_navigation_lin_03_text;
    private LinearLayout shop_details_picture_navigation_lin_04;
    private ImageView shop_details_picture_navigation_lin_04_img;
    private TextView shop_details_picture_navigation_lin_04_text;
    /**
     * 富文本
     */
    private View shop_details_richtext;
    private WebView shop_details_richtext_webView;
    private View shop_details_cube;
    private ContentCubeVo contentCubeVo;
    /**
     * 文章
     */
    private View shop_details_article;
    private ViewFlowNoAnimate viewflow_shopArticle;
    private CircleFlowIndicatorNoAnimate indicator_shopArticle;
    private RelativeLayout rl_articleMore;
    /**
     * 优惠券
     */
    private View shop_details_coupon;
    private TextView shop_details_coupon_name;
    private TextView shop_details_coupon_value;
    private String id;
    private String dom;
    private String productId;
    /**
     * 入驻商
     */
    private View shop_details_enter_shop;
    private TextView shop_details_enter_shop_name;
    private View shop_details_goods_search;
    private EditText shop_details_goods_search_ed;
    private ImageView shop_details_goods_search_btn;
    /**
     * 子行
     */
    private View shop_details_subline;
    private View shop_details_subnull;
    private View shop_details_subnull_view;
    /**
     * 专题导航
     */
    private View shop_details_special_navigation;
    private ScrollIndicatorView shop_details_special_navigation_indicator;
    private MyViewPager shop_details_special_navigation_viewPager;
    private MypageAdapter shop_details_special_navigation_adapter;
    private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
    private ImageView shop_details_special_navigation_flip_img;// 向下图标
    private TextView shop_details_special_navigation_flip_tv;// 全部
    private LinearLayout shop_details_special_navigation_flip_ll;// 向下点击事件
    private LinearLayout shop_details_special_navigation_flip_pop;
    private PopClassfySelect pcfsSelect;
    private boolean shop_details_special_navigation_flip_img_open = false;
    private Map<Integer, Fragment> mCacheFragments = new HashMap<>();


    private IndicatorViewPager indicatorViewPager;
    //瀑布流控件
    private MultiColumnListView shop_details_goods_waterfall;
    //列表控件
    private ListView shop_details_goods_listView;
    //网格控件
    private GridView shop_details_goods_gridView;
    /**
     * 菜单控制栏
     */
    private List<MenuItemBean> menuItemBeanList;
    private List<String> tabNameList;
    /**
     * Starts at -1, which no list position can equal, so the first onScroll call always refreshes
     * the catalog header and the left-row highlight.
     */
    private int lastFirstVisibleItem = -1;
    private ShopDetailFoodRightListAdapter adapterRight;
    private ListView activity_slide_menu_lv_left;
    private TextView activity_slide_menu_title_layout_catalog;
    private ListView activity_slide_menu_lv_right;
    private ImageView activity_slide_menu_shopCard;
    private LinearLayout activity_slide_menu_title_layout;
    private View shop_details_picture_ad;
    private FrameLayout shop_details_picture_ad_h;
    private GridView shop_details_picture_ad_v_grid;
    private ListView shop_details_picture_ad_v_list;
    private BuyProductVo buyProductVo;
    private BuyProductVo buyFoodProductVo;
    private ContentGoodsProductListVo contentGoodsProductListVo;
    private RelativeLayout shop_details_food_01_rel;
    private View shop_details_food_01;
    private MyPagerAdapterForShop02 shop_details_food_02_adapter;
    private MyViewPager shop_details_food_02_pager;
    private PagerSlidingTabStrip shop_details_food_02_tabs;
    private View shop_details_food_02;
    private int weixinTabSize = 0;
    private TextView shop_details_logo_head_01_name;
    private CircularImage shop_details_logo_head_01_shop_logo;
    private View shop_details_logo_head_01;
    private View shop_details_attention_collection;
    private TextView shop_details_attention_collection_collection;
    private TextView shop_details_attention_collection_attention;
    private View shop_details_special_show_list;
    private ListView shop_details_special_show_list_listView;
    private View lastView;
    private TextView shop_details_title_text;
    private TextView shop_details_title_text_02;

    private View shop_details_title;
    private LinearLayout shop_details_title_lin;
    private String temp_scsString;

    /**
     * Every view given this listener must carry an Integer tag, or the cast throws
     * ClassCastException.
     */
    View.OnClickListener myclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SwitchImageUrl(((Integer) v.getTag()));
        }
    };

    // 新活动模块每3秒自动滚动一次
    Runnable scrollHandler = new Runnable() {
        @Override
        public void run() {
            // Alternates between the start and one viewport to the right. With a measured width of
            // 720: scrollX 0 gives offset -720, so it scrolls to 720; scrollX 720 gives offset 0,
            // so it scrolls to 0. Any scrollX past 720 also gives a positive offset and returns to
            // 0.
            int offset = hs_newActivityModule.getScrollX() - hs_newActivityModule.getMeasuredWidth();
            if (offset < 0) {
                hs_newActivityModule.smoothScrollTo(-offset, 0);
            } else if (offset == 0) {
                hs_newActivityModule.smoothScrollTo(-offset, 0);
            } else {
                hs_newActivityModule.smoothScrollTo(0, 0);
            }
            // scrollX can equal scrollX minus width only when the measured width is 0, for example
            // before layout. In that case the task is not posted again; otherwise it runs again
            // after 3000 ms.
            if (hs_newActivityModule.getScrollX() == offset) {
                Thread.currentThread().interrupt();
            } else {
                handler.postDelayed(this, 3000L);
            }
        }
    };

    private Handler navigationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 is the only message handled. It collapses the flip popup first, whatever
            // item was picked.
            if (msg.what == 1) {
                shop_details_special_navigation_flip_img_open = false;
                shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_up);
                shop_details_special_navigation_indicator.setVisibility(View.VISIBLE);
                shop_details_special_navigation_flip_tv.setVisibility(View.GONE);
                pcfsSelect.dismiss();
                // obj must print as an integer index into contentSubjectMenuVoList, or parseInt
                // throws. Index 0 only closes the popup and stays here. Any other index opens
                // SpecialNavigationActivity for this store with that menu entry's sid, so the
                // index must be below the list size.
                if (Integer.parseInt(msg.obj.toString()) != 0) {
                    Intent intent = new Intent(PageDetailsActivity.this, SpecialNavigationActivity.class);
                    intent.putExtra("STORE_ID", shopId);
                    intent.putExtra("S_ID", ((ContentSubjectMenuVo) contentSubjectMenuVoList.get(Integer.parseInt(msg.obj.toString()))).getSid());
                    startActivity(intent);
                }
            }
        }
    };

    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int section = getSectionForPosition(firstVisibleItem);
            int nextSection = getSectionForPosition(firstVisibleItem + 1);
            int nextSecPosition = getPositionForSection(nextSection);
            // Header text and highlight are redone only when the first visible row changes, not on
            // every pixel of scrolling. The margin is reset to 0 here and may be pushed up again
            // below in the same call.
            if (firstVisibleItem != lastFirstVisibleItem) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout.getLayoutParams();
                params.topMargin = 0;
                activity_slide_menu_title_layout.setLayoutParams(params);
                // Shows the tag of the first item of the section that owns the top row.
                activity_slide_menu_title_layout_catalog.setText(((MenuItemBean) menuItemBeanList.get(getPositionForSection(section))).getMenuTag());
                if (lastView != null) {
                    lastView.setBackgroundColor(getResources().getColor(R.color.main_bg));
                }
                // getChildAt counts the views currently shown, not adapter positions. A section
                // whose row is scrolled out of the left list yields null, and then nothing is
                // highlighted.
                lastView = activity_slide_menu_lv_left.getChildAt(section);
                if (lastView != null) {
                    lastView.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
            // 下一分组到达顶部时把标题栏往上推
            if (nextSecPosition == firstVisibleItem + 1) {
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = activity_slide_menu_title_layout.getHeight();
                    int bottom = childView.getBottom();
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout.getLayoutParams();
                    // The title is shifted up by the part of the top row that no longer covers it.
                    // With titleHeight 40 and bottom 25, topMargin becomes -15. Once bottom is 40
                    // or more, the margin goes back to 0.
                    if (bottom < titleHeight) {
                        params.topMargin = (int) (float) (bottom - titleHeight);
                        activity_slide_menu_title_layout.setLayoutParams(params);
                    } else if (params.topMargin != 0) {
                        params.topMargin = 0;
                        activity_slide_menu_title_layout.setLayoutParams(params);
                    }
                }
            }
            // Saved after both checks, so the change test above compares against the previous
            // call.
            lastFirstVisibleItem = firstVisibleItem;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

    @Override
    protected void initGui() {

        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);

        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_shop_details_lin = (LinearLayout) findViewById(R.id.activity_shop_details_lin);
        activity_shop_main_logo = (CircularImage) findViewById(R.id.activity_shop_main_logo);
        activity_shop_main_name = (TextView) findViewById(R.id.activity_shop_main_name);
        activity_shop_main_center = (TextView) findViewById(R.id.activity_shop_main_center);
        activity_shop_main_shopCard = (ImageView) findViewById(R.id.activity_shop_main_shopCard);
        ll_bottom01 = (LinearLayout) findViewById(R.id.ll_bottom01);
        ll_bottom02 = (LinearLayout) findViewById(R.id.ll_bottom02);
        fl_bottom03 = (FrameLayout) findViewById(R.id.fl_bottom03);
        rl_bottom01_home = (RelativeLayout) findViewById(R.id.rl_bottom01_home);
        ll_bottom01_tab = (LinearLayout) findViewById(R.id.ll_bottom01_tab);
        rl_bottom01_01 = (RelativeLayout) findViewById(R.id.rl_bottom01_01);
        tv_bottom01_01 = (TextView) findViewById(R.id.tv_bottom01_01);
        rl_bottom01_02 = (RelativeLayout) findViewById(R.id.rl_bottom01_02);
        tv_bottom01_02 = (TextView) findViewById(R.id.tv_bottom01_02);
        rl_bottom01_03 = (RelativeLayout) findViewById(R.id.rl_bottom01_03);
        tv_bottom01_03 = (TextView) findViewById(R.id.tv_bottom01_03);
        ll_bottom02_01 = (LinearLayout) findViewById(R.id.ll_bottom_01);
        iv_bottom02_01 = (ImageView) findViewById(R.id.iv_bottom_01);
        ll_bottom02_02 = (LinearLayout) findViewById(R.id.ll_bottom_02);
        iv_bottom02_02 = (ImageView) findViewById(R.id.iv_bottom_02);
        ll_bottom02_03 = (LinearLayout) findViewById(R.id.ll_bottom_03);
        iv_bottom02_03 = (ImageView) findViewById(R.id.iv_bottom_03);
        ll_bottom02_04 = (LinearLayout) findViewById(R.id.ll_bottom_04);
        iv_bottom02_04 = (ImageView) findViewById(R.id.iv_bottom_04);
        ll_bottom02_05 = (LinearLayout) findViewById(R.id.ll_bottom_05);
        iv_bottom02_05 = (ImageView) findViewById(R.id.iv_bottom_05);
        ll_bottom03 = (LinearLayout) findViewById(R.id.ll_bottom03);
        iv_bottom03_center = (ImageView) findViewById(R.id.iv_bottom03_center);
        fl_bottom03_01 = (FrameLayout) findViewById(R.id.fl_bottom03_01);
        iv_bottom03_01 = (ImageView) findViewById(R.id.iv_bottom03_01);
        fl_bottom03_02 = (FrameLayout) findViewById(R.id.fl_bottom03_02);
        iv_bottom03_02 = (ImageView) findViewById(R.id.iv_bottom03_02);
        fl_bottom03_03 = (FrameLayout) findViewById(R.id.fl_bottom03_03);
        iv_bottom03_03 = (ImageView) findViewById(R.id.iv_bottom03_03);
        fl_bottom03_04 = (FrameLayout) findViewById(R.id.fl_bottom03_04);
        iv_bottom03_04 = (ImageView) findViewById(R.id.iv_bottom03_04);


    }


    /**
     * Pager for the second food layout: one page per entry of the goods group list passed to the
     * constructor, titled by that entry. The list is read on every call, so it must not be null.
     */
    public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {
        private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

        public MyPagerAdapterForShop02(FragmentManager fm,ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
            super(fm);
            this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position is within 0 to getCount() - 1, so it always names an existing group entry.
            return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo.getGoods_group_list().get(position)).getTitle();
        }

        @Override
        public int getCount() {
            return contentGoodsGroup02Vo.getGoods_group_list().size();
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter asks for a page only when the fragment manager does not already
            // hold it for that position. The fragment gets the whole group object plus index i and
            // picks its own group.
            PageSuperAwesomeCardFragment fragment = new PageSuperAwesomeCardFragment(PageDetailsActivity.this, PageDetailsActivity.this,contentGoodsGroup02Vo,i);
            return fragment;
        }
    }
}
