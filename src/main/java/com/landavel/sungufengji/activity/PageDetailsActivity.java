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
import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import android.util.Log;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.landavel.sungufengji.entity.ContentArticleVo;
import com.landavel.sungufengji.entity.ContentAttentionCollectVo;
import com.landavel.sungufengji.entity.ContentCouponsVo;
import com.landavel.sungufengji.entity.ContentGoodsGroup01Vo;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.entity.ContentImageAdVo;
import com.landavel.sungufengji.entity.ContentImageNavVo;
import com.landavel.sungufengji.entity.ContentLinkVo;
import com.landavel.sungufengji.entity.ContentMapVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleVo;
import com.landavel.sungufengji.entity.ContentSubjectDisplayVo;
import com.landavel.sungufengji.entity.ContentTextNavVo;
import com.landavel.sungufengji.entity.ContentTitleVo;
import com.landavel.sungufengji.entity.ContentTplShop01Vo;
import com.landavel.sungufengji.entity.ContentTplShopVo;
import com.landavel.sungufengji.entity.StoreNavApp01;
import com.landavel.sungufengji.entity.StoreNavApp0203;
import com.landavel.sungufengji.utils.Util;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import com.landavel.sungufengji.entity.NavData01;
import com.landavel.sungufengji.entity.NavSubMenu;
import com.landavel.sungufengji.utils.alert.AlertDialogBottomTab;
import android.graphics.Color;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.WindowManager;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForShopArticleAdapter;
import com.landavel.sungufengji.entity.ContentCubeListVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleListVo;
import com.landavel.sungufengji.utils.view.EqualratioView;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import com.landavel.sungufengji.adapter.PageDetailsGoodsListBigAdapter;
import com.landavel.sungufengji.adapter.PageDetailsGoodsListBigAndTwoSmallAdapter;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.StringTools;
import com.landavel.sungufengji.utils.waterfall.PLA_AdapterView;
import com.landavel.sungufengji.utils.waterfall.PageImageGridAdapter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView.OnEditorActionListener;
import java.io.Serializable;
import com.landavel.sungufengji.adapter.CouponGridViewAdapter;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForShopAdapter;
import com.landavel.sungufengji.adapter.ShopContentImageAdAdapter;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import android.content.res.Resources;
import com.lidroid.xutils.ViewUtils;
import com.landavel.sungufengji.adapter.ShopDetailsSpecialShowListAdapter;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.view.indicator.slidebar.ColorBar;
import com.landavel.sungufengji.utils.view.indicator.transition.OnTransitionTextListener;
import com.landavel.sungufengji.fragment.base.BaseFragment;
import com.landavel.sungufengji.utils.view.FragmentForShop;

/**
 * HandlerLeak is suppressed because navigationHandler below is an anonymous Handler subclass that
 * holds a reference to this activity. The class also serves as its own click listener for the
 * header, cart and collect views, and as the section indexer used by mOnScrollListener.
 */
@SuppressLint("HandlerLeak")
public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

    private static final String TAG = "PageDetailsActivity";
    /**
     * Static, so one Handler is shared by every instance of this screen; it is created without a
     * Looper argument and therefore posts to the looper of the thread that initializes the class.
     * onDestroy removes only this instance's scrollHandler from it, because removeCallbacks
     * matches the Runnable object.
     */
    private static final Handler handler = new Handler();
    /******主界面***/
    private LinearLayout activity_shop_details_lin;
    private View webview_title_topView;
    /*******标题栏*****/
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    /**
     * Taken from the SHOP_NAME extra and forwarded unchanged to every screen this one opens; the
     * store name from the page response only changes the visible text, not this field.
     */
    private String shopName;
    private CircularImage activity_shop_main_logo;
    private TextView activity_shop_main_name;
    private TextView activity_shop_main_center;
    private ImageView activity_shop_main_shopCard;
    private String shopLogo;
    /**
     * Store id sent with page, cart and purchase requests. It comes from the SHOP_ID extra, or
     * from otherStoreId when dom is "1" at the time initData runs.
     */
    private String shopId;
    /**
     * Store id read from err_msg of a 30001 response with err_dom "1"; it is used only while dom
     * is "1".
     */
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
    /**
     * Set to true only by initShopDetailsMap after mMapView exists, so onResume, onPause and
     * onDestroy forward map lifecycle calls only when a map section was built and never touch a
     * null mMapView.
     */
    private boolean loadMap = false;
    /**
     * Whether the map info window is showing; it starts true when the map section opens the popup
     * and each marker tap flips it.
     */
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
    /**
     * Holds the most recently parsed or tapped cube field, so it outlives the response callback.
     */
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
    /**
     * Page id from the ID extra, posted as page_id by getPageMsg; it stays null when the launching
     * Intent has no ID extra.
     */
    private String id;
    /**
     * Set to "1" when a 30001 response with err_dom "1" redirects to another store; any other
     * value, including the initial null, means requests use shopId.
     */
    private String dom;
    /**
     * Product chosen by getFoodBuyProductMsg; addFoodOrderMsg reads it for product_id, so it must
     * have been set by that call first.
     */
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
    /**
     * Tab data for the special navigation section, in the same order as tabNameList; index 0 is
     * the fixed entry getPageMsg inserts before the server's items, and navigationHandler and the
     * page-change listener index into this list.
     */
    private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
    private ImageView shop_details_special_navigation_flip_img;// 向下图标
    private TextView shop_details_special_navigation_flip_tv;// 全部
    private LinearLayout shop_details_special_navigation_flip_ll;// 向下点击事件
    private LinearLayout shop_details_special_navigation_flip_pop;
    private PopClassfySelect pcfsSelect;
    /**
     * True while the dropdown picker for the special navigation is open; flip clicks and
     * navigationHandler keep it in step with the arrow icon and the picker.
     */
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
    /**
     * Titles of contentSubjectMenuVoList at the same indexes; it feeds both the tab strip and the
     * dropdown picker.
     */
    private List<String> tabNameList;
    /**
     * Starts at -1 so the first onScroll call always counts as a change of first visible row and
     * sets the sticky header text.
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
    /**
     * Latest product purchase info from getBuyProductMsg; alertBuyButton builds the shopping
     * dialog from it.
     */
    private BuyProductVo buyProductVo;
    /**
     * Latest product purchase info from getFoodBuyProductMsg; alertFoodBuyButton builds its dialog
     * from it.
     */
    private BuyProductVo buyFoodProductVo;
    /**
     * Product passed to getBuyProductMsg; addOrderMsg reads its product_id, so addOrderMsg depends
     * on getBuyProductMsg having run first.
     */
    private ContentGoodsProductListVo contentGoodsProductListVo;
    private RelativeLayout shop_details_food_01_rel;
    private View shop_details_food_01;
    private MyPagerAdapterForShop02 shop_details_food_02_adapter;
    private MyViewPager shop_details_food_02_pager;
    private PagerSlidingTabStrip shop_details_food_02_tabs;
    private View shop_details_food_02;
    /**
     * Number of tabs in bottom bar style 1 (1 to 3), handed to AlertDialogBottomTab; it stays 0
     * when the store sends no tabs or more than three.
     */
    private int weixinTabSize = 0;
    private TextView shop_details_logo_head_01_name;
    private CircularImage shop_details_logo_head_01_shop_logo;
    private View shop_details_logo_head_01;
    private View shop_details_attention_collection;
    private TextView shop_details_attention_collection_collection;
    private TextView shop_details_attention_collection_attention;
    private View shop_details_special_show_list;
    private ListView shop_details_special_show_list_listView;
    /**
     * Row of the left menu list currently highlighted white; mOnScrollListener resets it to
     * main_bg before highlighting the row of the new section.
     */
    private View lastView;
    private TextView shop_details_title_text;
    private TextView shop_details_title_text_02;

    private View shop_details_title;
    private LinearLayout shop_details_title_lin;
    /**
     * Collect count text from the attention_collect section; getLikeMsg parses it and shows it
     * plus one after a successful collect, so that section must exist before a collect succeeds.
     */
    private String temp_scsString;

    /**
     * Reads the clicked view's tag as an Integer cube index and routes it through SwitchImageUrl;
     * a view without an Integer tag would throw a ClassCastException or NullPointerException here.
     */
    View.OnClickListener myclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SwitchImageUrl(((Integer) v.getTag()));
        }
    };

    // 新活动模块每3秒自动滚动一次
    Runnable scrollHandler = new Runnable() {
        // Each run scrolls hs_newActivityModule between its start and one view width to the right
        // and reposts itself after 3000 ms unless the scroll position equals the computed offset.
        @Override
        public void run() {
            // Offset is scroll position minus visible width. Example with width 720: at scroll 0
            // the offset is -720 and the view scrolls to 720; at scroll 720 the offset is 0 and it
            // scrolls back to 0; past 720 it also returns to 0.
            int offset = hs_newActivityModule.getScrollX() - hs_newActivityModule.getMeasuredWidth();
            if (offset < 0) {
                hs_newActivityModule.smoothScrollTo(-offset, 0);
            } else if (offset == 0) {
                hs_newActivityModule.smoothScrollTo(-offset, 0);
            } else {
                hs_newActivityModule.smoothScrollTo(0, 0);
            }
            // smoothScrollTo animates, so getScrollX here still reads the position before the new
            // scroll; when it equals the offset the runnable sets the current thread's interrupt
            // flag and does not repost, otherwise it schedules itself again in 3 seconds.
            if (hs_newActivityModule.getScrollX() == offset) {
                Thread.currentThread().interrupt();
            } else {
                handler.postDelayed(this, 3000L);
            }
        }
    };

    /**
     * Receives the choice made in the PopClassfySelect picker, which
     * initShopDetailsSpecialNavigation creates with this handler; only messages with what == 1 are
     * handled.
     */
    private Handler navigationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closing the picker restores the tab strip and the up arrow and clears the open flag,
            // mirroring the close branch of the flip click listener.
            if (msg.what == 1) {
                shop_details_special_navigation_flip_img_open = false;
                shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_up);
                shop_details_special_navigation_indicator.setVisibility(View.VISIBLE);
                shop_details_special_navigation_flip_tv.setVisibility(View.GONE);
                pcfsSelect.dismiss();
                // msg.obj carries the chosen tab index as text and is parsed with
                // Integer.parseInt, so non-numeric text throws. Index 0 is the entry getPageMsg
                // adds itself and opens nothing; any other index opens SpecialNavigationActivity
                // with that tab's sid.
                if (Integer.parseInt(msg.obj.toString()) != 0) {
                    Intent intent = new Intent(PageDetailsActivity.this, SpecialNavigationActivity.class);
                    intent.putExtra("STORE_ID", shopId);
                    intent.putExtra("S_ID", contentSubjectMenuVoList.get(Integer.parseInt(msg.obj.toString())).getSid());
                    startActivity(intent);
                }
            }
        }
    };

    /**
     * Sticky section header for a two-column menu: the header text follows the section of the
     * first visible row, the matching row in the left list is highlighted, and the header is
     * pushed up as the next section arrives. It reads menuItemBeanList through
     * getSectionForPosition and getPositionForSection.
     */
    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Section of the first visible row, section of the row after it, and the list position
            // where that next section starts; the last value decides whether the header must be
            // pushed.
            int section = getSectionForPosition(firstVisibleItem);
            int nextSection = getSectionForPosition(firstVisibleItem + 1);
            int nextSecPosition = getPositionForSection(nextSection);
            // Work that depends on the first row runs only when that row changes, so plain pixel
            // scrolling inside one row only adjusts the push-up margin below.
            if (firstVisibleItem != lastFirstVisibleItem) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout.getLayoutParams();
                params.topMargin = 0;
                activity_slide_menu_title_layout.setLayoutParams(params);
                // The header text is the menu tag of the first item of the current section, not of
                // the first visible row itself.
                activity_slide_menu_title_layout_catalog.setText(menuItemBeanList.get(getPositionForSection(section)).getMenuTag());
                if (lastView != null) {
                    lastView.setBackgroundColor(getResources().getColor(R.color.main_bg));
                }
                // Uses the section number as a child index of the left list; getChildAt counts
                // only rows on screen, so when that row is not laid out it returns null and no
                // highlight is drawn.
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
                    // When the next section starts at the second visible row, the header is moved
                    // up by the part the first row no longer covers. Example: header 60 px high,
                    // first row bottom at 40 px, so topMargin becomes -20.
                    if (bottom < titleHeight) {
                        params.topMargin = bottom - titleHeight;
                        activity_slide_menu_title_layout.setLayoutParams(params);
                    } else if (params.topMargin != 0) {
                        params.topMargin = 0;
                        activity_slide_menu_title_layout.setLayoutParams(params);
                    }
                }
            }
            // Stored after both steps so the next call can tell whether the first visible row
            // changed.
            lastFirstVisibleItem = firstVisibleItem;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

    /**
     * Looks up the fixed header and the three bottom navigation bars in the screen layout; section
     * views are created later by the initShopDetails methods while the page response is read.
     */
    @Override
    protected void initGui() {

        webview_title_topView = findViewById(R.id.webview_title_topView);
        // setTransparent is applied to the top view before any other lookup.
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
     * Pager adapter for the goods_group2 section: one page per entry of goods_group_list, titled
     * with that entry's title; the tab strip reads these titles.
     */
    public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {
        private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

        public MyPagerAdapterForShop02(FragmentManager fm,ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
            super(fm);
            this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getPageTitle and getCount both need goods_group_list to be non-null; a position
            // outside the list throws IndexOutOfBoundsException.
            return contentGoodsGroup02Vo.getGoods_group_list().get(position).getTitle();
        }

        @Override
        public int getCount() {
            return contentGoodsGroup02Vo.getGoods_group_list().size();
        }

        @Override
        public Fragment getItem(int i) {
            // Each page is a new PageSuperAwesomeCardFragment given this activity twice, the whole
            // group data and the page index, so the fragment selects its own group from the index.
            PageSuperAwesomeCardFragment fragment = new PageSuperAwesomeCardFragment(PageDetailsActivity.this, PageDetailsActivity.this,contentGoodsGroup02Vo,i);
            return fragment;
        }
    }


/**
 * 店铺详情页
 */

    @Override
    protected void initAction() {
        // The back area, the switch label and the floating cart button all go to onClick, which
        // branches on view id.
        webview_title_leftLin.setOnClickListener(this);
        activity_shop_main_center.setOnClickListener(this);
        activity_shop_main_shopCard.setOnClickListener(this);

        // Drag limits for the floating cart button: full screen width, and screen height less 300
        // px so the button can't be dragged into the bottom 300 px. Example: on a 1080x1920 screen
        // the button stays inside 1080x1620.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int dmWidthPixels = dm.widthPixels;
        final int dmHeightPixels = dm.heightPixels - 300;
        // Lets the user drag the cart button by moving its layout bounds by the finger's raw
        // movement since the last event.
        activity_shop_main_shopCard.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY; // 记录移动的最后的位置

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 获取Action
                int ea = event.getAction();
                switch (ea) {
                    case MotionEvent.ACTION_DOWN: // 按下
                        lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE: // 移动
                        // Movement is measured in raw screen coordinates, so the offset doesn't
                        // depend on the view's own position while it moves.
                        int dx = (int) event.getRawX() - lastX; // 移动的相对距离
                        int dy = (int) event.getRawY() - lastY;

                        // New bounds are the old ones shifted by dx and dy, then clamped on each
                        // side while keeping the size. Example: a 100 px wide button at left 20
                        // moved by dx = -50 gives l = -30, clamped to l = 0 and r = 100.
                        int l = v.getLeft() + dx;
                        int b = v.getBottom() + dy;
                        int r = v.getRight() + dx;
                        int t = v.getTop() + dy;
                        // 下面判断移动是否超出屏幕
                        if (l < 0) {
                            l = 0;
                            r = l + v.getWidth();
                        }
                        if (t < 0) {
                            t = 0;
                            b = t + v.getHeight();
                        }
                        if (r > dmWidthPixels) {
                            r = dmWidthPixels;
                            l = r - v.getWidth();
                        }
                        if (b > dmHeightPixels) {
                            b = dmHeightPixels;
                            t = b - v.getHeight();
                        }
                        // layout() places the view at the clamped bounds directly, and lastX/lastY
                        // are reset so the next move is measured from here.
                        v.layout(l, t, r, b);
                        // 将当前的位置再次设置
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        v.postInvalidate();
                        break;
                }
                // Returning false leaves the event to the view's own touch handling, which is what
                // still delivers the click that opens the cart.
                return false;
            }
        });
    }

    /**
     * Reads the page id, store id, name and logo from the Intent and starts the page request;
     * getPageMsg calls this again after a 30001 response with err_dom "1".
     */
    @Override
    protected void initData() {
        id = getIntent().getStringExtra("ID");
        // On the redirect path dom is already "1", so the store id comes from otherStoreId instead
        // of the SHOP_ID extra and the request is repeated against that store.
        if ("1".equals(dom)) {
            shopId = otherStoreId;
        } else {
            shopId = getIntent().getStringExtra("SHOP_ID");
        }
        shopName = getIntent().getStringExtra("SHOP_NAME");
        // When SHOP_NAME equals a fixed literal, the round logo and the switch label are hidden.
        if ("\u5fae\u9875\u9762".equals(shopName)) {
            activity_shop_main_logo.setVisibility(View.GONE);
            activity_shop_main_center.setVisibility(View.GONE);
        }
        shopLogo = getIntent().getStringExtra("SHOP_LOGO");
        webview_title_text.setText(shopName);

        // The logo from the Intent is shown at once; getPageMsg replaces it with the store logo
        // from the response when one is present.
        ImageLoader.getInstance().displayImage(shopLogo, activity_shop_main_logo);
        activity_shop_main_name.setText(shopName);
        // All page sections are built asynchronously from this request's response.
        getPageMsg();
    }


    /**
     * Runs on every return to the screen, so cart visibility is refreshed after items are added
     * elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 展示购物车是否存在订单
        showShopCart(shopId);
        // Puts the special navigation back on tab 0; selecting any other tab opens
        // SpecialNavigationActivity, so coming back shows the first tab again.
        if (shop_details_special_navigation_viewPager != null) {
            shop_details_special_navigation_viewPager.setCurrentItem(0);
        }

        // Baidu MapView needs its lifecycle forwarded; loadMap guards against the case where no
        // map section was built.
        if (loadMap) {
            mMapView.onResume();
        }
    }


    /**
     * Reloads the rich-text WebView when the screen pauses; only the most recently built rich-text
     * section is reached, because each rich_text field overwrites this field.
     */
    @Override
    protected void onPause() {
        if (shop_details_richtext_webView != null) {
            shop_details_richtext_webView.reload();
        }
        super.onPause();

        if (loadMap) {
            mMapView.onPause();
        }
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View view) {
        // 点击回退按钮
        if (view.getId() == R.id.webview_title_leftLin) {
            // The share branch sends the shop name as title and text and the logo as image, with a
            // fixed address.
            onBackPressed();
        } else if (view.getId() == R.id.webview_title_rightLin) {
            //分享按钮
            showShare(activity, shopName, shopName, "http://www.baidu.com", shopLogo);
        } else if (view.getId() == R.id.activity_shop_main_center) {
            //切换
        } else if (view.getId() == R.id.activity_shop_main_shopCard) {
            //购物车
            Intent intent = new Intent(this, ShoppingCartActivity.class);
            // Opens the cart of the current store id; that id is shopId, not otherStoreId.
            intent.putExtra("STORE_ID", shopId);
            startActivity(intent);
        } else if (view.getId() == R.id.shop_details_attention_collection_collection) {
            // 收藏
            getLikeMsg(shopId);
        }
    }

    /**
     * 收藏
     */
    public void getLikeMsg(String dataid) {
        // Posts a collect request of type "2" with the same id as dataid and store_id; progress is
        // shown from start to response.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("dataid", dataid);
        params.addBodyParameter("type", "2");
        params.addBodyParameter("store_id", dataid);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_LIKE, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        // The response is parsed only when it contains "err_code", so a non-JSON
                        // body skips parsing and only hides the dialog.
                        if (result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject object = parser.parse(result).getAsJsonObject();
                            if (object.has("err_code")) {
                                JsonElement code = object.get("err_code");
                                Logs.e("PageDetailsActivity", "\u6536\u85cf" + code.getAsString());
                                // err_code is compared as text, so numeric 0 and string "0" both
                                // mean success here.
                                if (code.getAsString().equals("0")) {

                                    // Shows the count from the attention section plus one.
                                    // Example: temp_scsString "12" shows 13. Parsing fails with
                                    // NumberFormatException when that section wasn't built or its
                                    // count isn't an integer.
                                    int j = Integer.parseInt(temp_scsString) + 1;
                                    shop_details_attention_collection_collection.setText("\u6536\u85cf\u5e97\u94fa(" + String.valueOf(j) + ")");
                                } else if (code.getAsString().equals("30001")) {
                                    // For 30001, err_dom "2" opens this screen for the store in
                                    // err_msg, and err_dom "1" repeats the collect with err_msg as
                                    // both dataid and store_id.
                                    if (object.get("err_dom").getAsString().equals("2")) {
                                        //没有店铺
                                        Intent intent = new Intent(activity, PageDetailsActivity.class);
                                        // The new instance gets only SHOP_ID, so its ID, SHOP_NAME
                                        // and SHOP_LOGO extras are absent.
                                        intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (object.get("err_dom").getAsString().equals("1")) {
                                        //添加店铺
                                        getLikeMsg(object.get("err_msg").getAsString());
                                    }
                                } else if (code.getAsString().equals("10000")) {
                                    Intent intent = new Intent(activity, LoginGuidActivity.class);
                                    startActivity(intent);
                                }
                            }
                            // Any response carrying err_msg shows it as a toast, success included;
                            // toString keeps the JSON quotes of a string value.
                            if (object.has("err_msg")) {
                                JsonElement element = object.get("err_msg");
                                ToastTools.showShort(element.toString());
                            }
                        }
                        hideProgressDialog();
                    }


                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void getNotLikeMsg() {
        // Posts an uncollect request of type "2"; the id comes from otherStoreId when dom is "1",
        // otherwise from shopId.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("type", "2");
        if ("1".equals(dom)) {
            params.addBodyParameter("dataid", otherStoreId);
            params.addBodyParameter("store_id", otherStoreId);
        } else {
            params.addBodyParameter("dataid", shopId);
            params.addBodyParameter("store_id", shopId);
        }
        params.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
                ServiceUrlManager.PRODUCT_NOT_LIKE, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        if (result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject object = parser.parse(result.toString()).getAsJsonObject();
                            if (object.has("err_code")) {
                                JsonElement code = object.get("err_code");
                                // Success needs no action; only non-zero codes are handled.
                                if (!code.getAsString().equals("0")) {
                                    if (code.getAsString().equals("30001")) {
                                        // err_dom "2" opens this screen for the store in err_msg
                                        // with only SHOP_ID set.
                                        if (object.get("err_dom").getAsString().equals("2")) {
                                            //没有店铺
                                            Intent intent = new Intent(activity, PageDetailsActivity.class);
                                            intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
                                            startActivity(intent);
                                        } else if (object.get("err_dom").getAsString().equals("1")) {
                                            //添加店铺
                                            dom = "1";
                                            // Storing the store id and setting dom makes the
                                            // recursive call below post otherStoreId, and also
                                            // switches every later dom-aware request of this
                                            // screen to that store.
                                            otherStoreId = object.get("err_msg").getAsString();
                                            getNotLikeMsg();
                                        }
                                    } else {
                                        if (object.has("err_msg")) {
                                            JsonElement msg = object.get("err_msg");
                                            ToastTools.showShort(msg.toString());
                                        }
                                    }
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
    }


    /**
     * 根据购物车状态显示或隐藏购物车按钮
     */
    private void showShopCart(String id) {
        // Asks whether the store's cart holds anything and shows or hides the floating cart
        // button; unlike the other requests it shows no progress dialog and ignores failures.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", id);
        params.addBodyParameter("openid", Constant.openid);

        // The store id is the parameter, so a 30001 redirect can repeat the check for another
        // store without touching shopId.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOW_SHOP_CART, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                if (result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(result.toString()).getAsJsonObject();
                    // Gson's toString gives the JSON text, so only a numeric 0 matches "0"; a
                    // string "0" would give "\"0\"" and fall to the final else branch, which only
                    // logs.
                    if (object.has("err_code") && object.get("err_code").toString().equals("0")) {
                        if (object.has("err_msg")) {
                            JsonElement element = object.get("err_msg");
                            try {
                                // Same text comparison: a numeric err_msg of 1 shows the cart
                                // button, any other value hides it.
                                if (element.toString().equals("1")) {
                                    activity_shop_main_shopCard.setVisibility(View.VISIBLE);
                                } else {
                                    activity_shop_main_shopCard.setVisibility(View.GONE);
                                }
                            } catch (JsonSyntaxException e) {
                                Logs.i("TAB", "\u8fd4\u56de\u5931\u8d25");
                            }
                        }
                    } else if (object.has("err_code") && object.get("err_code").toString().equals("30001")) {
                        // err_dom "2" opens this screen for the store in err_msg; err_dom "1"
                        // repeats the check for that store with no change to dom.
                        if (object.get("err_dom").getAsString().equals("2")) {
                            //没有店铺
                            Intent intent = new Intent(activity, PageDetailsActivity.class);
                            intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if (object.get("err_dom").getAsString().equals("1")) {
                            //添加店铺
                            showShopCart(object.get("err_msg").getAsString());
                        }
                    } else {
                        Logs.i("TAB", "\u8fd4\u56de\u5931\u8d25");
                    }
                }


            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }


    public void getPageMsg() {
        // Posts page_id, store_id and openid; the response carries the section list, store info
        // and bottom navigation.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page_id", id);
        params.addBodyParameter("store_id", shopId);
        params.addBodyParameter("openid", Constant.openid);
        // All sections are built inside the success callback, in the order of custom_field_list.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PAGE_MAIN
                , params, new RequestCallBack<String>() {

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Util.logE("微页面首页",responseInfo.result);

                Gson gson = new Gson();
                // The body must contain "err_code"; otherwise nothing is built and only the
                // progress dialog is hidden.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject objErrCode = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // As in showShopCart, only a numeric err_code 0 counts as success because the
                    // comparison uses the element's JSON text.
                    if (objErrCode.has("err_code") && objErrCode.get("err_code").toString().equals("0")) {

                        if (objErrCode.has("err_msg")) {
                            try {
                                // err_msg is re-parsed from its JSON text and must be an object;
                                // any JsonSyntaxException inside this try is logged and the rest
                                // of the page is skipped.
                                JsonObject msg = new JsonParser().parse(objErrCode.get("err_msg").toString()).getAsJsonObject();
                                if (msg.has("custom_field_list")) {
                                    JsonElement custom_field_list = msg.get("custom_field_list");
                                    if (custom_field_list.isJsonArray()) {
                                        JsonArray rows = new JsonParser().parse(custom_field_list.toString()).getAsJsonArray();
                                        // Each entry becomes one appended section, so the server
                                        // order is the on-screen order, and a type sent twice
                                        // produces two sections.
                                        for (int index = 0; index < rows.size(); index++) {
                                            JsonObject objEvent = new JsonParser().parse(rows.get(index).toString()).getAsJsonObject();
                                            if (objEvent.has("field_type")) {
                                                // field_type's toString includes the JSON quotes,
                                                // which substring removes. Example: "\"goods\""
                                                // becomes goods, which selects the goods branch.
                                                String sb = objEvent.get("field_type").toString();
                                                String tag = sb.substring(1, sb.length() - 1);
                                                if (tag.equals("rich_text")) {
                                                    if (objEvent.has("content")) {
                                                        // The content is passed with its JSON quotes and
                                                        // escapes; initShopDetailsRichtext strips them
                                                        // itself.
                                                        initShopDetailsRichtext(shop_details_richtext, objEvent.get("content").toString());
                                                    }
                                                } else if (tag.equals("goods")) {
                                                    if (objEvent.has("content")) {
                                                        // Gson maps the content object straight into the
                                                        // view model for each typed section.
                                                        ContentGoodsVo contentGoodsVo = gson.fromJson(objEvent.get("content"), ContentGoodsVo.class);
                                                        initShopDetailsGoods(shop_details_goods, contentGoodsVo);
                                                    }
                                                } else if (tag.equals("title")) {
                                                    if (objEvent.has("content")) {
                                                        ContentTitleVo contentTitleVo = gson.fromJson(objEvent.get("content"), ContentTitleVo.class);
                                                        initShopDetailsTitle(shop_details_title, contentTitleVo);
                                                    }
                                                } else if (tag.equals("text_nav")) {
                                                    if (objEvent.has("content")) {
                                                        JsonElement content_navigation = objEvent.get("content");
                                                        if (content_navigation.isJsonArray()) {
                                                            // Each text_nav entry becomes its own navigation
                                                            // row, appended one after another.
                                                            JsonArray rows_navigation = new JsonParser().parse(content_navigation.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_navigation.size(); inde++) {
                                                                // A content value that isn't an array adds no rows
                                                                // at all.
                                                                ContentTextNavVo contentTextNavVo = gson.fromJson(rows_navigation.get(inde), ContentTextNavVo.class);
                                                                initShopDetailsTextNavigation(shop_details_text_navigation, contentTextNavVo);
                                                            }
                                                        }
                                                    }
                                                } else if (tag.equals("link")) {
                                                    // Link rows read link_list from the field object
                                                    // itself, not from content.
                                                    if (objEvent.has("link_list")) {
                                                        JsonElement link_list = objEvent.get("link_list");
                                                        if (link_list.isJsonArray()) {
                                                            JsonArray rows_link_list = new JsonParser().parse(link_list.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_link_list.size(); inde++) {
                                                                ContentLinkVo contentLinkVo = gson.fromJson(rows_link_list.get(inde), ContentLinkVo.class);
                                                                initShopDetailsLink(shop_details_link, contentLinkVo);
                                                            }
                                                        }
                                                    }
                                                } else if (tag.equals("search")) {
                                                    // The search box and divider sections need no data
                                                    // from the field.
                                                    initShopDetailsGoodsSearch(shop_details_goods_search);
                                                } else if (tag.equals("line")) {
                                                    initShopDetailsSubline(shop_details_subline);
                                                } else if (tag.equals("white")) {
                                                    if (objEvent.has("height")) {
                                                        // height is passed as JSON text, quoted or not;
                                                        // initShopDetailsSubnull parses it.
                                                        initShopDetailsSubnull(shop_details_subnull, objEvent.get("height").toString());
                                                    }
                                                } else if (tag.equals("store")) {
                                                    // Both name and url are read without a has() check
                                                    // and passed as JSON text with quotes;
                                                    // initShopDetailsEnterShop removes the quotes from
                                                    // the name.
                                                    initShopDetailsEnterShop(shop_details_enter_shop, objEvent.get("name").toString(), objEvent.get("url").toString());
                                                } else if (tag.equals("notice")) {
                                                    if (objEvent.has("content")) {
                                                        // The notice text is passed with its quotes;
                                                        // initShopDetailsNotice strips them when present.
                                                        initShopDetailsNotice(shop_details_notice, objEvent.get("content").toString());
                                                    }
                                                } else if (tag.equals("goods_group1")) {
                                                    if (objEvent.has("goods_group_list")) {
                                                        JsonElement goods_group_list = objEvent.get("goods_group_list");
                                                        // An empty list is still passed on when
                                                        // goods_group_list isn't an array, so the section is
                                                        // appended either way.
                                                        List<ContentGoodsGroup01Vo> contentlist = new ArrayList<ContentGoodsGroup01Vo>();
                                                        if (goods_group_list.isJsonArray()) {
                                                            JsonArray rows_link_list = new JsonParser().parse(goods_group_list.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_link_list.size(); inde++) {
                                                                ContentGoodsGroup01Vo ContentGoodsGroup01Vo = gson.fromJson(rows_link_list.get(inde), ContentGoodsGroup01Vo.class);
                                                                contentlist.add(ContentGoodsGroup01Vo);
                                                            }
                                                        }
                                                        // goods_group1 shows a single entry view; the whole
                                                        // list travels on to SlideMenuActivity when tapped.
                                                        initShopDetailsFood01(contentlist);
                                                    }
                                                } else if (tag.equals("goods_group2")) {
                                                    if (objEvent.has("content")) {
                                                        // goods_group2 becomes a tabbed pager built by
                                                        // initShopDetailsFood02.
                                                        ContentGoodsGroup02Vo contentGoodsGroup02Vo = gson.fromJson(objEvent.get("content"), ContentGoodsGroup02Vo.class);
                                                        initShopDetailsFood02(shop_details_food_02, contentGoodsGroup02Vo);
                                                    }
                                                } else if (tag.equals("tpl_shop")) {
                                                    if (objEvent.has("content")) {
                                                        ContentTplShopVo contentTplShopVo = gson.fromJson(objEvent.get("content"), ContentTplShopVo.class);
                                                        initShopDetailsLogoHead(shop_details_logo_head, contentTplShopVo);
                                                    }
                                                } else if (tag.equals("tpl_shop1")) {
                                                    if (objEvent.has("content")) {
                                                        ContentTplShop01Vo contentTplShop01Vo = gson.fromJson(objEvent.get("content"), ContentTplShop01Vo.class);
                                                        initShopDetailsLogoHead01(shop_details_logo_head_01, contentTplShop01Vo);
                                                    }
                                                } else if (tag.equals("attention_collect")) {
                                                    // attention_collect is read from the whole field
                                                    // object rather than a content member.
                                                    ContentAttentionCollectVo contentAttentionCollectVo = gson.fromJson(objEvent, ContentAttentionCollectVo.class);
                                                    initShopDetailsAttentionCollection(shop_details_attention_collection, contentAttentionCollectVo);
                                                } else if (tag.equals("image_nav")) {
                                                    if (objEvent.has("content")) {
                                                        JsonElement content_image_nav = objEvent.get("content");
                                                        // An image_nav content that isn't an array leaves
                                                        // the list empty; initShopDetailsPictureNavigation
                                                        // then appends the section with no entries filled.
                                                        List<ContentImageNavVo> content_image_nav_List = new ArrayList<ContentImageNavVo>();
                                                        if (content_image_nav.isJsonArray()) {
                                                            JsonArray rows_link_list = new JsonParser().parse(content_image_nav.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_link_list.size(); inde++) {
                                                                ContentImageNavVo contentImageNavVo = gson.fromJson(rows_link_list.get(inde), ContentImageNavVo.class);
                                                                content_image_nav_List.add(contentImageNavVo);
                                                            }
                                                        }
                                                        // The list order decides which of the four slots
                                                        // each entry fills.
                                                        initShopDetailsPictureNavigation(shop_details_picture_navigation, content_image_nav_List);
                                                    }
                                                } else if (tag.equals("image_ad")) {
                                                    if (objEvent.has("content")) {
                                                        // Picture ads choose between a carousel, a list or a
                                                        // grid from fields inside the content object.
                                                        ContentImageAdVo contentImageAdVo = gson.fromJson(objEvent.get("content"), ContentImageAdVo.class);
                                                        initShopDetailsPictureAd(shop_details_picture_ad, contentImageAdVo);
                                                    }
                                                } else if (tag.equals("coupons")) {
                                                    if (objEvent.has("content")) {//优惠券
                                                        JsonElement content_coupons = objEvent.get("content");
                                                        // Coupons are collected first; initShopDetailsCoupon
                                                        // appends nothing when the list is empty.
                                                        List<ContentCouponsVo> content_coupons_List = new ArrayList<ContentCouponsVo>();
                                                        if (content_coupons.isJsonArray()) {
                                                            JsonArray rows_coupons = new JsonParser().parse(content_coupons.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_coupons.size(); inde++) {
                                                                ContentCouponsVo contentCouponsVo = gson.fromJson(rows_coupons.get(inde), ContentCouponsVo.class);
                                                                content_coupons_List.add(contentCouponsVo);
                                                            }
                                                        }
                                                        initShopDetailsCoupon(shop_details_coupon, content_coupons_List);
                                                    }
                                                } else if (tag.equals("subject_menu")) {//精选大导航
                                                    if (objEvent.has("content")) {
                                                        JsonElement content_subject_menu = objEvent.get("content");
                                                        List<ContentSubjectMenuVo> content_subject_menu_List = new ArrayList<ContentSubjectMenuVo>();

                                                        // A fixed first tab built in code is inserted ahead
                                                        // of the server's menu items, so server item k ends
                                                        // up at index k + 1; the tab handlers treat index 0
                                                        // as this built-in entry.
                                                        ContentSubjectMenuVo contentSubjectMenuVo = new ContentSubjectMenuVo("0", "精选", "");
                                                        content_subject_menu_List.add(contentSubjectMenuVo);

                                                        if (content_subject_menu.isJsonArray()) {
                                                            JsonArray rows_menu = new JsonParser().parse(content_subject_menu.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_menu.size(); inde++) {
                                                                ContentSubjectMenuVo menuVo = gson.fromJson(rows_menu.get(inde), ContentSubjectMenuVo.class);
                                                                content_subject_menu_List.add(menuVo);
                                                            }
                                                        }
                                                        // The full list, built-in entry included, becomes
                                                        // both the tab names and the data the tab handlers
                                                        // index into.
                                                        initShopDetailsSpecialNavigation(shop_details_special_navigation, content_subject_menu_List);
                                                    }
                                                } else if (tag.equals("subject_display")) {//精选楼层
                                                    if (objEvent.has("content")) {
                                                        // subject_display is rendered as a list section by
                                                        // initShopDetailsSpecialShowList.
                                                        ContentSubjectDisplayVo subjectDisplayVo = gson.fromJson(objEvent.get("content"), ContentSubjectDisplayVo.class);
                                                        initShopDetailsSpecialShowList(shop_details_special_show_list, subjectDisplayVo);
                                                    }
                                                } else if (tag.equals("new_activity_module")) {
                                                    // new_activity_module and cube are read from the
                                                    // whole field object, not from content.
                                                    ContentNewActivityModuleVo contentNewActivityModuleVo = gson.fromJson(objEvent, ContentNewActivityModuleVo.class);
                                                    initShopDetailsNewActivityModule(shop_details_new_activity_module, contentNewActivityModuleVo);
                                                } else if (tag.equals("article")) {
                                                    if (objEvent.has("content")) {
                                                        ContentArticleVo contentArticleVo = gson.fromJson(objEvent.get("content"), ContentArticleVo.class);
                                                        initShopDetailsArticle(shop_details_article, contentArticleVo);
                                                    }
                                                } else if (tag.equals("cube")) {
                                                    // The cube is kept in contentCubeVo as well as
                                                    // passed on; with several cubes this field ends up
                                                    // holding the last one parsed, and each cube's own
                                                    // click handler writes its cube back before routing.
                                                    contentCubeVo = gson.fromJson(objEvent, ContentCubeVo.class);
                                                    initShopDetailsCube(shop_details_cube, contentCubeVo);
                                                } else if (tag.equals("map")) {
                                                    if (objEvent.has("content")) {
                                                        // The map section needs lat and lng in the content;
                                                        // initShopDetailsMap parses them as floats.
                                                        ContentMapVo contentMapVo = gson.fromJson(objEvent.get("content"), ContentMapVo.class);
                                                        initShopDetailsMap(shop_details_map, contentMapVo);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Store info replaces the logo and name taken from the Intent.
                                if (msg.has("store")) {
                                    JsonObject shop = new JsonParser().parse(msg.get("store").toString()).getAsJsonObject();
                                    // A JSON null logo leaves the Intent's logo in place.
                                    if (shop.has("logo") && !shop.get("logo").isJsonNull()) {
                                        String logo = shop.get("logo").toString();
                                        StringBuffer sb = new StringBuffer();
                                        sb.append(logo);
                                        // Removes the JSON quotes from the logo text. Example:
                                        // "\"logo.png\"" becomes logo.png; Glide shows the app
                                        // icon while loading and a default image on error.
                                        logo = sb.substring(1, sb.length() - 1);

                                        Glide.with(activity)
                                                .load(logo)
                                                .apply(new RequestOptions().placeholder(R.mipmap.icon).error(R.drawable.empty_default))
                                                .into(activity_shop_main_logo);
                                    }

                                    // The name is read without a has() check and must be a JSON
                                    // string of at least two characters for the quote stripping to
                                    // work.
                                    String name = shop.get("name").toString();
                                    name = name.substring(1, name.length() - 1);
                                    activity_shop_main_name.setText(name);
                                    webview_title_text.setText(name);
                                }

                                // 底部导航
                                if (msg.has("store_nav_app")) {

                                    // JSONTokener reports whether store_nav_app is an object or an
                                    // array; an object carries a bar configuration, while an array
                                    // (the case logged as no data) hides all three bars.
                                    Object obj = new JSONTokener(msg.get("store_nav_app").toString()).nextValue();
                                    if (obj instanceof JSONObject) {
                                        Log.e("PageDetailsActivity", "有数据");
                                        // nav.style selects the bar layout and the whole
                                        // store_nav_app object is mapped into the matching model.
                                        JsonObject store_nav_app = new JsonParser().parse(msg.get("store_nav_app").toString()).getAsJsonObject();
                                        JsonObject navObj = new JsonParser().parse(store_nav_app.get("nav").toString()).getAsJsonObject();
                                        String style = navObj.get("style").toString();
                                        // The length check guards the quote stripping. Example:
                                        // "\"2\"" becomes 2, which selects the app-template bar.
                                        if (style.length() > 1) {
                                            String navStyle = style.substring(1, style.length() - 1);
                                            Log.e("PageDetailsActivity", "navStyle:" + navStyle);
                                            Util.logE("底部导航",""+store_nav_app);
                                            // Style "1" shows the bar with up to three text tabs
                                            // and popup submenus.
                                            if ("1".equals(navStyle)) {
                                                Log.e("PageDetailsActivity", "底部导航样式1-->微信公众号自定义菜单样式");
                                                ll_bottom01.setVisibility(View.VISIBLE);
                                                StoreNavApp01 storeNavApp01 = gson.fromJson(store_nav_app, StoreNavApp01.class);
                                                setTab01(storeNavApp01);
                                            } else if ("2".equals(navStyle)) {
                                                Log.e("PageDetailsActivity", "底部导航样式2-->APP导航模板");
                                                ll_bottom02.setVisibility(View.VISIBLE);
                                                StoreNavApp0203 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp0203.class);
                                                setTab02(storeNavApp);
                                            } else if ("3".equals(navStyle)) {
                                                Log.e("PageDetailsActivity", "底部导航样式3-->带购物车导航模板");
                                                fl_bottom03.setVisibility(View.VISIBLE);
                                                StoreNavApp0203 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp0203.class);
                                                setTab03(storeNavApp);
                                            }
                                        }

                                    } else if (obj instanceof JSONArray) {
                                        // Only this branch hides the bars explicitly; the object
                                        // branch makes one bar visible and leaves the other two as
                                        // they were.
                                        Log.e("PageDetailsActivity", "空数据");
                                        ll_bottom01.setVisibility(View.GONE);
                                        ll_bottom02.setVisibility(View.GONE);
                                        fl_bottom03.setVisibility(View.GONE);
                                    }
                                }

                            } catch (JsonSyntaxException e) {
                                // Parse failures from Gson are logged; a JSONException from
                                // JSONTokener prints its stack trace; in both cases later parts of
                                // the page are skipped.
                                Logs.i("TAB", "返回失败");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (objErrCode.has("err_code") && objErrCode.get("err_code").toString().equals("30001")){
                        // err_dom "2" opens this screen for the store in err_msg, with only
                        // SHOP_ID set on the new Intent.
                        if(objErrCode.get("err_dom").getAsString().equals("2")){
                            //调到别的店铺
                            Log.e("PageDetailsActivity","dom=2");
                            Intent intent = new Intent(activity, PageDetailsActivity.class);
                            intent.putExtra("SHOP_ID", objErrCode.get("err_msg").getAsString());
                            startActivity(intent);
                        }else if(objErrCode.get("err_dom").getAsString().equals("1")){
                            //调对方应用商店
                            Log.e("PageDetailsActivity","dom=1&&otherStoreId="+objErrCode.get("err_msg").getAsString());
                            // Setting dom and otherStoreId before initData makes it take shopId
                            // from otherStoreId and post a fresh page request for that store.
                            dom="1";
                            otherStoreId=objErrCode.get("err_msg").getAsString();
                            initData();
                        }
                        } else {
                            // Other error codes are only logged.
                            Logs.i("TAB", "返回失败");
                        }
                    }
                    // Hidden once per success callback whatever the branch, including after caught
                    // parse errors.
                    hideProgressDialog();
            }
            @Override
            public void onFailure(HttpException error, String message) {
                hideProgressDialog();
            }
        });
    }


	/**
	 * Fills bottom bar style 1: up to three text tabs, each either opening a popup of submenu
	 * entries or opening its own URL directly.
	 */
	protected void setTab01(final StoreNavApp01 storeNavApp01) {
		// A null tab list leaves the bar untouched and attaches no listeners.
		if (storeNavApp01.getNavData() != null) {
			// With no tabs the whole tab row is hidden; a list longer than three matches no
			// branch, so the texts and weixinTabSize stay unchanged.
			if (storeNavApp01.getNavData().size() == 0) {
				ll_bottom01_tab.setVisibility(View.GONE);
			} else if (storeNavApp01.getNavData().size() == 1) {
				// Unused slots are GONE, so the remaining tabs take the whole row.
				rl_bottom01_02.setVisibility(View.GONE);
				rl_bottom01_03.setVisibility(View.GONE);
				if (storeNavApp01.getNavData().get(0) != null
						&& (storeNavApp01.getNavData().get(0).getName() != null))
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0)
							.getName());
				// The tab count is recorded for AlertDialogBottomTab, which receives it with the
				// tab number on every popup.
				weixinTabSize = 1;
			} else if (storeNavApp01.getNavData().size() == 2) {
				rl_bottom01_03.setVisibility(View.GONE);
				if (storeNavApp01.getNavData().get(0) != null
						&& (storeNavApp01.getNavData().get(0).getName() != null))
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0)
							.getName());
				if (storeNavApp01.getNavData().get(1) != null
						&& (storeNavApp01.getNavData().get(1).getName() != null))
					tv_bottom01_02.setText(storeNavApp01.getNavData().get(1)
							.getName());
				weixinTabSize = 2;
			} else if (storeNavApp01.getNavData().size() == 3) {
				if (storeNavApp01.getNavData().get(0) != null
						&& (storeNavApp01.getNavData().get(0).getName() != null))
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0)
							.getName());
				if (storeNavApp01.getNavData().get(1) != null
						&& (storeNavApp01.getNavData().get(1).getName() != null))
					tv_bottom01_02.setText(storeNavApp01.getNavData().get(1)
							.getName());
				if (storeNavApp01.getNavData().get(2) != null
						&& (storeNavApp01.getNavData().get(2).getName() != null))
					tv_bottom01_03.setText(storeNavApp01.getNavData().get(2)
							.getName());
				weixinTabSize = 3;
			}

			// Each tab gets a pair of parallel lists: entry k of selectValues holds the submenu
			// name and entry k of urlValues holds its URL, so the index the dialog reports selects
			// both.
			final List<String> selectValues1 = new ArrayList<String>();
			final List<String> selectValues2 = new ArrayList<String>();
			final List<String> selectValues3 = new ArrayList<String>();

			final List<String> urlValues1 = new ArrayList<String>();
			final List<String> urlValues2 = new ArrayList<String>();
			final List<String> urlValues3 = new ArrayList<String>();

			// Sub-menu entries marked as external links are left out of the popup lists
			if (storeNavApp01.getNavData().size() <= 0) {

			} else {
				// Only tabs that exist and have a non-empty submenu fill their lists; the size
				// checks before each block keep get(n) inside the list.
				if (storeNavApp01.getNavData().get(0).getSubmenu() != null
						&& storeNavApp01.getNavData().get(0).getSubmenu()
								.size() > 0) {
					for (int j = 0; j < storeNavApp01.getNavData().get(0)
							.getSubmenu().size(); j++) {
						// Entries whose text is non-null and contains the fixed marker are left
						// out of both lists together, keeping them in step.
						if (storeNavApp01.getNavData().get(0).getSubmenu()
								.get(j).getText() != null
								&& storeNavApp01.getNavData().get(0)
										.getSubmenu().get(j).getText()
										.contains("外链")) {
						} else {
							selectValues1.add(storeNavApp01.getNavData().get(0)
									.getSubmenu().get(j).getName());
							urlValues1.add(storeNavApp01.getNavData().get(0)
									.getSubmenu().get(j).getUrl());
						}
					}
				}

			}

			// Same collection for the second tab, run only when at least two tabs exist.
			if (storeNavApp01.getNavData().size() <= 1) {

			} else {
				if (storeNavApp01.getNavData().get(1).getSubmenu() != null
						&& storeNavApp01.getNavData().get(1).getSubmenu()
								.size() > 0) {
					for (int j = 0; j < storeNavApp01.getNavData().get(1)
							.getSubmenu().size(); j++) {
						if (storeNavApp01.getNavData().get(1).getSubmenu()
								.get(j).getText() != null
								&& storeNavApp01.getNavData().get(1)
										.getSubmenu().get(j).getText()
										.contains("外链")) {
						} else {
							selectValues2.add(storeNavApp01.getNavData().get(1)
									.getSubmenu().get(j).getName());
							urlValues2.add(storeNavApp01.getNavData().get(1)
									.getSubmenu().get(j).getUrl());
						}
					}
				}

			}

			// Same collection for the third tab, run only when three tabs exist.
			if (storeNavApp01.getNavData().size() <= 2) {

			} else {
				if (storeNavApp01.getNavData().get(2).getSubmenu() != null
						&& storeNavApp01.getNavData().get(2).getSubmenu()
								.size() > 0) {
					for (int j = 0; j < storeNavApp01.getNavData().get(2)
							.getSubmenu().size(); j++) {
						if (storeNavApp01.getNavData().get(2).getSubmenu()
								.get(j).getText() != null
								&& storeNavApp01.getNavData().get(2)
										.getSubmenu().get(j).getText()
										.contains("外链")) {
						} else {
							selectValues3.add(storeNavApp01.getNavData().get(2)
									.getSubmenu().get(j).getName());
							urlValues3.add(storeNavApp01.getNavData().get(2)
									.getSubmenu().get(j).getUrl());
						}
					}
				}

			}

			// Tab 1: with submenu entries it opens the popup list; otherwise its own URL opens in
			// the web view when logged in, or the login screen when not.
			rl_bottom01_01.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// This test uses the raw submenu, so a tab whose entries are all marker
					// entries still opens a popup with an empty list.
					if (storeNavApp01.getNavData().size() > 0
							&& storeNavApp01.getNavData().get(0).getSubmenu() != null
							&& storeNavApp01.getNavData().get(0)
									.getSubmenu().size() > 0) {
						// The dialog gets the tab count and this tab's number (1), which it
						// receives alongside the list.
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,
								weixinTabSize, 1);
						mDialog.setList(activity, selectValues1);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog.dismiss();
								// The chosen index is stored in a static field of
								// AlertDialogBottomTab, shared by all three tabs' dialogs.
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String skipUrl = urlValues1
										.get(titleCurrPosition);
								// An entry with a null URL is ignored; any other URL goes through
								// the same routing as the other bars.
								if (skipUrl != null) {
									skipUrl(selectValues1
											.get(titleCurrPosition),
											urlValues1
													.get(titleCurrPosition));
								}
							}

							@Override
							public void close() {
								mDialog.dismiss();
							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					} else {
						// Direct tabs need a non-null URL and a logged-in user before the web view
						// opens.
						if (storeNavApp01.getNavData().get(0).getUrl() != null) {
							if (Constant.isLogin) {
								jump(storeNavApp01.getNavData().get(0)
										.getName(), storeNavApp01
										.getNavData().get(0).getUrl(),
										false, false);
							} else {
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
							}
						}
					}
				}
			});

			// Tab 2 repeats tab 1's rules with index 1, selectValues2 and urlValues2.
			rl_bottom01_02.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// Index 1 is read only after size() > 1 is checked in the popup test; the
					// direct branch below reads it unguarded, which is reached only while this
					// slot is visible.
					if (storeNavApp01.getNavData().size() > 1
							&& storeNavApp01.getNavData().get(1).getSubmenu() != null
							&& storeNavApp01.getNavData().get(1)
									.getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,
								weixinTabSize, 2);
						mDialog.setList(activity, selectValues2);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog.dismiss();
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String skipUrl = urlValues2
										.get(titleCurrPosition);
								if (skipUrl != null) {
									skipUrl(selectValues2
											.get(titleCurrPosition),
											urlValues2
													.get(titleCurrPosition));
								}
							}

							@Override
							public void close() {
								mDialog.dismiss();
							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					} else {
						if (storeNavApp01.getNavData().get(1).getUrl() != null) {
							if (Constant.isLogin) {
								jump(storeNavApp01.getNavData().get(1)
										.getName(), storeNavApp01
										.getNavData().get(1).getUrl(),
										false, false);
							} else {
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
							}
						}
					}
				}
			});

			// Tab 3 repeats tab 1's rules with index 2, selectValues3 and urlValues3.
			rl_bottom01_03.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					// The popup for the third tab passes tab number 3 to the dialog.
					if (storeNavApp01.getNavData().size() > 2
							&& storeNavApp01.getNavData().get(2).getSubmenu() != null
							&& storeNavApp01.getNavData().get(2)
									.getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,
								weixinTabSize, 3);
						mDialog.setList(activity, selectValues3);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog.dismiss();
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String skipUrl = urlValues3
										.get(titleCurrPosition);
								if (skipUrl != null) {
									skipUrl(selectValues3
											.get(titleCurrPosition),
											urlValues3
													.get(titleCurrPosition));
								}
							}

							@Override
							public void close() {
								mDialog.dismiss();
							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					} else {
						if (storeNavApp01.getNavData().get(2).getUrl() != null) {
							if (Constant.isLogin) {
								jump(storeNavApp01.getNavData().get(2)
										.getName(), storeNavApp01
										.getNavData().get(2).getUrl(),
										false, false);
							} else {
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
							}
						}
					}
				}
			});

			// The home slot opens MainActivity with the current store id, name and logo.
			rl_bottom01_home.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("SHOP_ID", shopId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
			});
		}

	}

	/**
	 * Routes a navigation URL to a screen by substring match; the first branch that matches wins,
	 * so the order of the tests is part of the routing. title is compared with url to detect plain
	 * web links.
	 */
	private void skipUrl(String title, String url) {
		// Page URLs open a new instance of this screen; the id follows "?id=" and the store id,
		// when present, follows "&store_id=".
		if (url.contains("page.php")) {
			if (url.contains("&store_id=")) {
				// The id runs from four characters past "?id=" up to "&store_id=", and the store
				// id is all text ten characters past "&store_id=". Example:
				// "page.php?id=12&store_id=34" gives 12 and 34.
				int pageIdStart = url.indexOf("?id=");
				int pageIdEnd = url.indexOf("&store_id=");
				String pageID = url.substring(pageIdStart + 4, pageIdEnd);
				String storeID = url.substring(pageIdEnd + 10);
				Log.e("id", pageID);
				Log.e("storeId", storeID);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", pageID);
				intent.putExtra("SHOP_ID", storeID);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			} else {
				// Without a store id, everything after "?id=" is the page id and the current
				// shopId is used.
				int id = url.indexOf("?id=");
				String idsub = url.substring(id + 4);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", idsub);
				intent.putExtra("SHOP_ID", shopId);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		} else if (url.contains("pagecat.php")) {
			// Page category URLs open PageCatDetailsActivity with the same id cutting as page
			// URLs, and pass no name or logo.
			if (url.contains("&store_id=")) {
				int pageCatIdStart = url.indexOf("?id=");
				int pageCatIdEnd = url.indexOf("&store_id=");
				String pageCatID = url.substring(pageCatIdStart + 4,
						pageCatIdEnd);
				String storeID = url.substring(pageCatIdEnd + 10);
				Log.e("id", pageCatID);
				Log.e("storeId", storeID);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", pageCatID);
				intent.putExtra("SHOP_ID", storeID);
				startActivity(intent);
			} else {
				int id = url.indexOf("?id=");
				String idsub = url.substring(id + 4);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", idsub);
				intent.putExtra("SHOP_ID", shopId);
				startActivity(intent);
			}
		} else if (url.contains("checkin.php")) {
			// Check-in URLs only need the store id after "&store_id=".
			int id = url.indexOf("&store_id=");
			String idsub = url.substring(id + 10);
			Log.e("storeId", idsub);
			Intent intent = new Intent(activity,
					ShopPersonalCenterQdzxActivity.class);
			intent.putExtra("STORE_ID", idsub);
			startActivity(intent);
		} else if (url.contains("home.php")) {
			// Home URLs take everything after "?id=" as the store id and use it as both ID and
			// SHOP_ID.
			int id = url.indexOf("?id=");
			String storeID = url.substring(id + 4);
			Log.e("id", storeID);
			// finish() comes before startActivity, so this screen leaves the back stack and
			// MainActivity replaces it.
			finish();
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("ID", storeID);
			intent.putExtra("SHOP_ID", storeID);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);
		} else if (url.contains("wap.php?c=store")) {
			// Store URLs without "&store_id=" match this branch and do nothing, and the branches
			// after it are not tried.
			if (url.contains("&store_id=")) {
				int id = url.indexOf("&store_id=");
				String idsub = url.substring(id + 10);
				Log.e("storeId", idsub);
				finish();
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("ID", idsub);
				intent.putExtra("SHOP_ID", idsub);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		} else if (url.contains("ucenter.php")
				|| url.contains("mymembershipCenter")) {
			// User center and membership URLs are handed to display.
			display.goUserCenter();
		} else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
			// Product URLs pass only the product id to display; a store id, when present, is cut
			// out but only logged.
			if (url.contains("&store_id=")) {
				int proIdStart = url.indexOf("?id=");
				int proIdEnd = url.indexOf("&store_id=");
				String proID = url.substring(proIdStart + 4, proIdEnd);
				String storeID = url.substring(proIdEnd + 10);
				Log.e("id", proID);
				Log.e("storeId", storeID);
				display.goProDetail(proID, "商品");
			} else {
				int id = url.indexOf("?id=");
				String goodId = url.substring(id + 4);
				display.goProDetail(goodId, "商品");
			}
		} else if (url.contains("store_subject_type.php")) {
			// Subject type URLs open in the web view when logged in, or the login screen
			// otherwise; the id is cut out only for logging.
			int id = url.indexOf("?id=");
			String storeCatID = url.substring(id + 4);
			Log.e("id", storeCatID);
			if (Constant.isLogin) {
				jump(title, url, false, false);
			} else {
				Intent intent = new Intent(activity,
						LoginGuidActivity.class);
				startActivity(intent);
			}
		} else if (title.equals(url)) {
			if (Constant.isLogin) {
				jump(title, url, false, false);
			} else {
				Intent intent = new Intent(activity,
						LoginGuidActivity.class);
				startActivity(intent);
			}
		} else if (url.contains("goodcat.php")) {
			// Category URLs with "&selecteditems" end the id there. Example:
			// "goodcat.php?id=5&selecteditems=x&store_id=9" gives id 5 and store 9.
			if (url.contains("&selecteditems")) {
				int catIdStart = url.indexOf("?id=");
				int catIdEnd = url.indexOf("&selecteditems");
				int storeIdStart = url.indexOf("&store_id=");
				String catID = url.substring(catIdStart + 4, catIdEnd);
				String storeID = url.substring(storeIdStart + 10);
				Intent intent = new Intent(activity,
						ShopPageGoodCatDetailsActivity.class);
				intent.putExtra("ID", catID);
				intent.putExtra("SHOP_ID", storeID);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			} else {
				// Without "&selecteditems", the category URL needs both "?id=" and "&store_id=".
				int pageIdStart = url.indexOf("?id=");
				int pageIdEnd = url.indexOf("&store_id=");
				String catID = url.substring(pageIdStart + 4, pageIdEnd);
				String storeID = url.substring(pageIdEnd + 10);
				Intent intent = new Intent(activity,
						ShopPageGoodCatDetailsActivity.class);
				intent.putExtra("ID", catID);
				intent.putExtra("SHOP_ID", storeID);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		} else if (url.contains("drp_register.php")) {

		} else {
			// Any other URL opens in the web view when logged in, or the login screen otherwise.
			if (Constant.isLogin) {
				jump(title, url, false, false);
			} else {
				Intent intent = new Intent(activity,
						LoginGuidActivity.class);
				startActivity(intent);
			}
		}
	}


		/** 设置底部导航1的样式和点击事件 */
		protected void setTab02(final StoreNavApp0203 tab02) {
			// The background colour must be in a form Color.parseColor accepts, such as "#RRGGBB";
			// any other text throws IllegalArgumentException.
			if (tab02.getNav() != null) {
				if (tab02.getNav().getBackground_color() != null) {
					ll_bottom02.setBackgroundColor(Color.parseColor(tab02.getNav().getBackground_color()));
				}
			}
			// Only a null list skips the whole setup; an empty list hides all five slots.
			if (tab02.getNavData() == null || tab02.getNavData().size() < 0) {
			} else {
				// For n tabs the slots after the n-th are GONE and the first n show their image1;
				// a list longer than five hides nothing and shows no images.
				if(tab02.getNavData().size()==0){
					ll_bottom02_01.setVisibility(View.GONE);
					ll_bottom02_02.setVisibility(View.GONE);
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
				}else if(tab02.getNavData().size() == 1){
					// A null entry or a null image1 leaves that slot's default image.
					ll_bottom02_02.setVisibility(View.GONE);
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
				}else if(tab02.getNavData().size() == 2){
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
					if (tab02.getNavData().get(1) != null && tab02.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(1).getImage1(), iv_bottom02_02);
					}
				}else if(tab02.getNavData().size() == 3){
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
					if (tab02.getNavData().get(1) != null && tab02.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(1).getImage1(), iv_bottom02_02);
					}
					if (tab02.getNavData().get(2) != null && tab02.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(2).getImage1(), iv_bottom02_03);
					}
				}else if(tab02.getNavData().size() == 4){
					ll_bottom02_05.setVisibility(View.GONE);
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
					if (tab02.getNavData().get(1) != null && tab02.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(1).getImage1(), iv_bottom02_02);
					}
					if (tab02.getNavData().get(2) != null && tab02.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(2).getImage1(), iv_bottom02_03);
					}
					if (tab02.getNavData().get(3) != null && tab02.getNavData().get(3).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(3).getImage1(), iv_bottom02_04);
					}
				}else if(tab02.getNavData().size() == 5) {
					if (tab02.getNavData().get(0) != null && tab02.getNavData().get(0).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(0).getImage1(), iv_bottom02_01);
					}
					if (tab02.getNavData().get(1) != null && tab02.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(1).getImage1(), iv_bottom02_02);
					}
					if (tab02.getNavData().get(2) != null && tab02.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(2).getImage1(), iv_bottom02_03);
					}
					if (tab02.getNavData().get(3) != null && tab02.getNavData().get(3).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(3).getImage1(), iv_bottom02_04);
					}
					if (tab02.getNavData().get(4) != null && tab02.getNavData().get(4).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab02.getNavData().get(4).getImage1(), iv_bottom02_05);
					}
				}
				// Listeners are attached to all five slots; hidden slots receive no taps, so each
				// listener reads only an index that exists.
				ll_bottom02_01.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap navigates only when the entry, its url and its text are all
						// non-null; the text is passed as the title for skipUrl's web-link test.
						if (tab02.getNavData().get(0) != null) {
							if (tab02.getNavData().get(0).getUrl() != null) {
								String url =  tab02.getNavData().get(0).getUrl();
								// Slots 2 to 5 below follow the same rule with indexes 1 to 4.
								if (tab02.getNavData().get(0).getText() != null) {
									skipUrl( tab02.getNavData().get(0).getText(),url);
								}
							}
						}
					}
				});
				ll_bottom02_02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab02.getNavData().get(1) != null) {
							if (tab02.getNavData().get(1).getUrl() != null) {
								String url =  tab02.getNavData().get(1).getUrl();
								if (tab02.getNavData().get(1).getText() != null) {
									skipUrl( tab02.getNavData().get(1).getText(),url);
								}
							}
						}
					}
				});
				ll_bottom02_03.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab02.getNavData().get(2) != null) {
							if (tab02.getNavData().get(2).getUrl() != null) {
								String url =  tab02.getNavData().get(2).getUrl();
								if (tab02.getNavData().get(2).getText() != null) {
									skipUrl( tab02.getNavData().get(2).getText(),url);
								}
							}
						}
					}
				});
				ll_bottom02_04.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab02.getNavData().get(3) != null) {
							if (tab02.getNavData().get(3).getUrl() != null) {
								String url =  tab02.getNavData().get(3).getUrl();
								if (tab02.getNavData().get(3).getText() != null) {
									skipUrl( tab02.getNavData().get(3).getText(),url);
								}
							}
						}
					}
				});
				ll_bottom02_05.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab02.getNavData().get(4) != null) {
							if (tab02.getNavData().get(4).getUrl() != null) {
								String url =  tab02.getNavData().get(4).getUrl();
								if (tab02.getNavData().get(4).getText() != null) {
									skipUrl( tab02.getNavData().get(4).getText(),url);
								}
							}
						}
					}
				});
			}
		}

		/** 设置底部导航2的样式和点击事件 */
		protected void setTab03(final StoreNavApp0203 tab03) {
			// Same colour rule as setTab02; the colour is applied to the inner bar rather than the
			// outer frame.
			if (tab03.getNav() != null) {
				if (tab03.getNav().getBackground_color() != null) {
					ll_bottom03.setBackgroundColor(Color.parseColor(tab03.getNav().getBackground_color()));
				}
			}
			// Entry 0 is always the center button and entries 1 to 4 fill the four side slots in
			// order.
			if (tab03.getNavData() != null && tab03.getNavData().size() > 0) {
				// The center image is set for any non-empty list.
				if (tab03.getNavData().get(0) != null && tab03.getNavData().get(0).getImage1() != null) {
					ImageLoader.getInstance().displayImage(tab03.getNavData().get(0).getImage1(), iv_bottom03_center);
				}
				// INVISIBLE keeps the unused side slots' space in the layout. Example: three
				// entries fill the center and slots 1 and 2, and slots 3 and 4 stay as blank
				// space.
				if(tab03.getNavData().size()==1){
					fl_bottom03_01.setVisibility(View.INVISIBLE);
					fl_bottom03_02.setVisibility(View.INVISIBLE);
					fl_bottom03_03.setVisibility(View.INVISIBLE);
					fl_bottom03_04.setVisibility(View.INVISIBLE);
				}else if(tab03.getNavData().size()==2){
					fl_bottom03_02.setVisibility(View.INVISIBLE);
					fl_bottom03_03.setVisibility(View.INVISIBLE);
					fl_bottom03_04.setVisibility(View.INVISIBLE);
					if (tab03.getNavData().get(1) != null && tab03.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(1).getImage1(), iv_bottom03_01);
					}
				}else if(tab03.getNavData().size()==3){
					fl_bottom03_03.setVisibility(View.INVISIBLE);
					fl_bottom03_04.setVisibility(View.INVISIBLE);
					if (tab03.getNavData().get(1) != null && tab03.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(1).getImage1(), iv_bottom03_01);
					}
					if (tab03.getNavData().get(2) != null && tab03.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(2).getImage1(), iv_bottom03_02);
					}
				}else if(tab03.getNavData().size()==4){
					fl_bottom03_04.setVisibility(View.INVISIBLE);
					if (tab03.getNavData().get(1) != null && tab03.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(1).getImage1(), iv_bottom03_01);
					}
					if (tab03.getNavData().get(2) != null && tab03.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(2).getImage1(), iv_bottom03_02);
					}
					if (tab03.getNavData().get(3) != null && tab03.getNavData().get(3).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(3).getImage1(), iv_bottom03_03);
					}
				}else if(tab03.getNavData().size()==5){
					if (tab03.getNavData().get(1) != null && tab03.getNavData().get(1).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(1).getImage1(), iv_bottom03_01);
					}
					if (tab03.getNavData().get(2) != null && tab03.getNavData().get(2).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(2).getImage1(), iv_bottom03_02);
					}
					if (tab03.getNavData().get(3) != null && tab03.getNavData().get(3).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(3).getImage1(), iv_bottom03_03);
					}
					if (tab03.getNavData().get(4) != null && tab03.getNavData().get(4).getImage1() != null) {
						ImageLoader.getInstance().displayImage(tab03.getNavData().get(4).getImage1(), iv_bottom03_04);
					}
				}
				// Logs the center entry's URL; this reads entry 0 without the null check used by
				// the click listener.
				Log.e("PageDetailsActivity",""+tab03.getNavData().get(0).getUrl());
				// A tap first switches the button to image2, when present, then routes the URL;
				// the icon is not switched back afterwards.
				iv_bottom03_center.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(0) != null) {
							if (tab03.getNavData().get(0).getUrl() != null) {
								// image2 is only applied when the entry has both a url and an
								// image2.
								if ( tab03.getNavData().get(0).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(0).getImage2(), iv_bottom03_center);
								}
								String url =  tab03.getNavData().get(0).getUrl();
								if (tab03.getNavData().get(0).getText() != null) {
									skipUrl( tab03.getNavData().get(0).getText(),url);
								}
							}
						}
					}
				});

				// Side slots 1 to 4 use entries 1 to 4 with the same swap-then-route rule as the
				// center button.
				fl_bottom03_01.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(1) != null) {
							if (tab03.getNavData().get(1).getUrl() != null) {
								if ( tab03.getNavData().get(1).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(1).getImage2(), iv_bottom03_01);
								}
								String url =  tab03.getNavData().get(1).getUrl();
								if (tab03.getNavData().get(1).getText() != null) {
									skipUrl( tab03.getNavData().get(1).getText(),url);
								}
							}
						}
					}
				});
				fl_bottom03_02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(2) != null) {
							if (tab03.getNavData().get(2).getUrl() != null) {
								if ( tab03.getNavData().get(2).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(2).getImage2(), iv_bottom03_02);
								}
								String url =  tab03.getNavData().get(2).getUrl();
								if (tab03.getNavData().get(2).getText() != null) {
									skipUrl( tab03.getNavData().get(2).getText(),url);
								}
							}
						}
					}
				});
				fl_bottom03_03.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(3) != null) {
							if (tab03.getNavData().get(3).getUrl() != null) {
								if ( tab03.getNavData().get(3).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(3).getImage2(), iv_bottom03_03);
								}
								String url =  tab03.getNavData().get(3).getUrl();
								if (tab03.getNavData().get(3).getText() != null) {
									skipUrl( tab03.getNavData().get(3).getText(),url);
								}
							}
						}
					}
				});
				fl_bottom03_04.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (tab03.getNavData().get(4) != null) {
							if (tab03.getNavData().get(4).getUrl() != null) {
								if ( tab03.getNavData().get(4).getImage2() != null) {
									ImageLoader.getInstance().displayImage( tab03.getNavData().get(4).getImage2(), iv_bottom03_04);
								}
								String url =  tab03.getNavData().get(4).getUrl();
								if (tab03.getNavData().get(4).getText() != null) {
									skipUrl( tab03.getNavData().get(4).getText(),url);
								}
							}
						}
					}
				});
			} else {
				// A null or empty list hides the whole bar.
				fl_bottom03.setVisibility(View.GONE);
			}
		}

// Shop detail sections: cube layout, map with popup, new activity module and article carousel,
// plus routing of cube clicks.

	private void SwitchImageUrl(int position){
		// Routes a tapped cube image by its index into contentCubeVo's content; nothing happens
		// while contentCubeVo is null.
		if(contentCubeVo!=null){
			// Unlike skipUrl, every cube route needs a logged-in user; otherwise the login screen
			// opens.
			if(Constant.isLogin){
				// Both indexes are found once and reused by every branch; -1 means the key is
				// absent.
				String url = contentCubeVo.getContent().get(position).getUrl();
				int start = url.indexOf("?id=");
				int end = url.indexOf("&store_id=");
				// Routing order and id cutting match skipUrl. Example: "page.php?id=7&store_id=3"
				// opens this screen for page 7 of store 3.
				if(url.contains("page.php")){ 
					if(url.contains("&store_id=")){
						String itemId = url.substring(start + 4, end);
						String storeId = url.substring(end + 10);
						Log.e("id", itemId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity,
								PageDetailsActivity.class);
						intent.putExtra("ID", itemId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}else{
						String itemId = url.substring(start + 4);
						Intent intent = new Intent(activity,
								PageDetailsActivity.class);
						intent.putExtra("ID", itemId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if(url.contains("pagecat.php")){
					if(url.contains("&store_id=")){
						String pagecatId = url.substring(start + 4, end);
						String storeId = url.substring(end + 10);
						Log.e("id", pagecatId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity,
								PageCatDetailsActivity.class);
						intent.putExtra("ID", pagecatId);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					}else{
						String pagecatId = url.substring(start + 4);
						Intent intent = new Intent(activity,
								PageCatDetailsActivity.class);
						intent.putExtra("ID", pagecatId);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}
				}else if (url.contains("checkin.php")) {
					// Check-in takes only the text after "&store_id=".
					String storeId = url.substring(end + 10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity,
							ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if(url.contains("home.php")){
					// Unlike skipUrl, the home route here keeps this screen open under
					// MainActivity.
					String homeId = url.substring(start + 4);
					Log.e("id", homeId);
					
					Intent intent = new Intent(activity,
							MainActivity.class);
					intent.putExtra("ID", homeId);
					intent.putExtra("SHOP_ID", homeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
				else if(url.contains("wap.php?c=store")){
					// Store URLs without "&store_id=" do nothing.
					if(url.contains("&store_id=")){
						String storeId = url.substring(end + 10);
						Log.e("storeId", storeId);
						finish();
						Intent intent = new Intent(activity,
								MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}
				//个人中心、会员卡
				else if(url.contains("ucenter.php")||url.contains("mymembershipCenter")){
					// Handed to display without cutting any id.
					display.goUserCenter();
				}
				else if(url.contains("good.php")||url.contains("wap.php?c=product")){
					// Only the product id reaches display; the store id is only logged.
					if(url.contains("&store_id=")){
						String goodId = url.substring(start + 4, end);
						String storeId = url.substring(end + 10);
						Log.e("id", goodId);
						Log.e("storeId", storeId);
						display.goProDetail(goodId, "商品");
					}else{
						String goodId = url.substring(start + 4);
						display.goProDetail(goodId, "商品");
					}

				}
				else if(url.contains("store_subject_type.php")){
					// The id is cut only for logging; the full URL opens in the web view with an
					// empty title.
					String id = url.substring(start + 4);
					Log.e("id", id);
					
					// Cube entries have no title, so an empty string is passed.
					jump("", contentCubeVo.getContent().get(position).getUrl(), false, false);
				}
				//商品列表
				else if(url.contains("goodcat.php")){
					// With "&selecteditems" the id ends there; otherwise it ends at "&store_id=";
					// the store id is always the text after "&store_id=".
					String goodCatId ;
					String storeId ;
					if(url.contains("&selecteditems")){
						int wenhaoIndex = url.indexOf("&selecteditems");
						goodCatId = url.substring(start + 4, wenhaoIndex);
						storeId = url.substring(end + 10);
					}else{
						goodCatId = url.substring(start + 4, end);
						storeId = url.substring(end + 10);
					}
					Intent intent = new Intent(activity,
							ShopPageGoodCatDetailsActivity.class);
					intent.putExtra("ID", goodCatId);
					intent.putExtra("SHOP_ID",storeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
				else{
					// Every other URL, plain web links included, opens in the web view with an
					// empty title.
					jump("", contentCubeVo.getContent().get(position).getUrl(), false, false);
				}
			}else{
				// Not logged in: the login screen opens and the URL is dropped.
				startActivity(new Intent(activity,LoginGuidActivity.class));
			}
			
		}
	}

 /*====================     模块化开始    ==============================*/

     /**
      * 初始化cube
      */
     @SuppressLint("InflateParams") 
     protected void initShopDetailsCube(View view,ContentCubeVo contentCubeVo){
    	 
    	 // Lays cube images on a four-column grid whose unit is a quarter of the screen width;
    	 // each image's x, y, colspan and rowspan count in units.
    	 LayoutInflater inflater = LayoutInflater.from(this);  
    	 View shop_details_cube = inflater.inflate(R.layout.shop_details_cube, null);
    	 EqualratioView ev_cube = (EqualratioView)shop_details_cube.findViewById(R.id.ev_cube);

    	 // Uses the full display size in pixels; the height is only logged.
    	 WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    	 int width = manager.getDefaultDisplay().getWidth();
    	 int height = manager.getDefaultDisplay().getHeight();
    	 
    	 Log.e("PageDetailsActivity", "width:"+width+",height:"+height);
    	 
    	 
    	 // A null or empty content list appends an empty cube layout.
    	 if(contentCubeVo.getContent()!=null&&contentCubeVo.getContent().size()>0){
    		 for (int i = 0; i < contentCubeVo.getContent().size(); i++) {
    			 ImageView iv = new ImageView(this);
    			 iv.setScaleType(ImageView.ScaleType.FIT_XY);
    			 ContentCubeListVo ccv = contentCubeVo.getContent().get(i);
    			 // All four values are strings parsed with Integer.parseInt, so non-numeric values
    			 // throw NumberFormatException.
    			 int colspan = Integer.parseInt(ccv.getColspan());
    			 int rowspan = Integer.parseInt(ccv.getRowspan());
    			 int marginLeft = Integer.parseInt(ccv.getX());
    			 int marginTop = Integer.parseInt(ccv.getY());
    			 
    			 // Example: width 1080 gives a unit of 270 px; an item at x 1, y 0 with colspan 2
    			 // and rowspan 1 becomes 540 x 270 px with margins 270 left and 0 top.
    			 int a = width/4;
    			 RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(a*colspan, a*rowspan);
    			 //不要重叠
    			 lp.setMargins(marginLeft*a, marginTop*a,0, 0);
    			 // The tag holds the index SwitchImageUrl reads back as an Integer.
    			 iv.setTag(i);
    			 final ContentCubeVo cube = contentCubeVo;
    			 iv.setOnClickListener(new View.OnClickListener() {
    				 @Override
    				 public void onClick(View v) {
    					 // Writing this cube back into the field makes SwitchImageUrl read the
    					 // cube this image belongs to, not the last cube parsed on the page.
    					 PageDetailsActivity.this.contentCubeVo = cube;
    					 SwitchImageUrl((Integer) v.getTag());
    				 }
    			 });
    			 iv.setLayoutParams(lp);
    			 ev_cube.addView(iv);
    			 
    			 // Images load after their view is added to the layout.
    			 ImageLoader.getInstance().displayImage(ccv.getImage(),iv);
    			
 			}
    		 
    	 }

    	 // Appended after all images are placed.
    	 activity_shop_details_lin.addView(shop_details_cube);
     
     }
     
     /**
      * Builds the map section: centers on the given point at zoom 18, adds a marker, and opens a
      * popup with the store name, address and a directions link.
      */
     @SuppressLint("InflateParams") 
     protected void initShopDetailsMap(View view,final ContentMapVo contentMapVo){
    	 
    	 LayoutInflater inflater = LayoutInflater.from(this);  
    	 View shop_details_map = inflater.inflate(R.layout.shop_details_map, null);  
    	 // The MapView comes from the inflated layout, and loadMap is set at once so lifecycle
    	 // forwarding starts.
    	 mMapView = (MapView)shop_details_map.findViewById(R.id.mMapView);
    	 loadMap=true;
 		// 地图初始化
 		mBaiduMap = mMapView.getMap();
 		// Latitude and longitude text is parsed as float. Example: near 31° a float step is about
 		// 0.000002°, so extra digits are rounded.
 		LatLng ll = new LatLng(Float.valueOf(contentMapVo.getLat()), Float.valueOf(contentMapVo.getLng()));

 		MapStatus.Builder builder = new MapStatus.Builder();

 		// Zoom 18 is fixed; animateMapStatus moves the camera there.
 		builder.target(ll).zoom(18.0f);

 		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
 		// 构建Marker图标
 		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
 		// 构建MarkerOption，用于在地图上添加Marker
 		MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap);
 		// 在地图上添加Marker，并显示
 		mBaiduMap.addOverlay(option);
 		
 		 LayoutInflater inflater_ = LayoutInflater.from(this);  
    	 // The popup view is inflated separately and handed to the InfoWindow below.
    	 View shop_details_map_popup = inflater_.inflate(R.layout.shop_details_map_popup, null);  
 		
 		//获取控件
 		TextView tv_storeName = (TextView)shop_details_map_popup.findViewById(R.id.tv_storeName);
 		final TextView tv_goThere = (TextView)shop_details_map_popup.findViewById(R.id.tv_goThere);
 		TextView tv_address = (TextView)shop_details_map_popup.findViewById(R.id.tv_address);
 		
 		tv_storeName.setText(contentMapVo.getStore_name());
 		

 		// The address line joins province, city and area with single spaces and the street address
 		// after two spaces.
 		tv_address.setText(contentMapVo.getProvince()+" "+contentMapVo.getCity()+" "+contentMapVo.getArea()+"  "+contentMapVo.getAddress());
 		// 创建InfoWindow 展示的view , 在地图中显示一个pop窗口
 		
 		mInfoWindow = new InfoWindow(shop_details_map_popup, ll, -47);
 		//显示InfoWindow
 		mBaiduMap.showInfoWindow(mInfoWindow);
 		// The popup starts open, so the first marker tap hides it.
 		isShowMapPopup = true;
 		
 		
 		// Opens a map search page in the web view with the store address appended to the query.
 		tv_goThere.setOnClickListener(new View.OnClickListener() {
         	public void onClick(View v) {
         		jump("地址查阅", "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+contentMapVo.getAddress()+"/?third_party=uri_api", false, false);
         	}
 		});
 		
 		// 点击地图图标事件监听
 		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
 			// Each marker tap toggles the popup using isShowMapPopup.
 			public boolean onMarkerClick(Marker marker) {
 				if(isShowMapPopup){
 					mBaiduMap.hideInfoWindow();
 					isShowMapPopup=false;
 				}else{
 					mBaiduMap.showInfoWindow(mInfoWindow);
 					isShowMapPopup=true;
 				}
 				// The directions listener is set again on every tap, with the same target as the
 				// first one.
 				tv_goThere.setOnClickListener(new View.OnClickListener() {
                 	public void onClick(View v) {
                 		jump("地址查阅", "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+contentMapVo.getAddress()+"/?third_party=uri_api", false, false);
                 	}
                 });
 				// Returning false lets the map's default marker handling run as well.
 				return false;
 			}
 		});
 		
    	 // Appended after the marker and popup are set up.
    	 activity_shop_details_lin.addView(shop_details_map);
     
     }
     
     /**
      * Removes this screen's pending autoscroll from the shared static handler and destroys the
      * map when one was built.
      */
     @Override
     protected void onDestroy() {
     	super.onDestroy();
     	// The handler is static and outlives the activity, so the pending runnable must be removed
     	// here.
     	handler.removeCallbacks(scrollHandler);
     	if (loadMap) {
 			mMapView.onDestroy();
 		}
     }
     
     
     /**
      * Builds the activity module row: one item per content entry inside a horizontal scroll, with
      * a tag colour and price line chosen by type.
      */
     @SuppressLint("InflateParams") 
     protected void initShopDetailsNewActivityModule(View view,ContentNewActivityModuleVo contentNewActivityModuleVo){
    	 LayoutInflater inflater = LayoutInflater.from(this);  
    	 // The scroll and row fields are overwritten, so scrollHandler always drives the most
    	 // recently built module.
    	 View shop_details_new_activity_module = inflater.inflate(R.layout.shop_details_new_activity_module, null);  
    	 
    	 // The module title comes from the field's name.
    	 tv_moduleName = (TextView)shop_details_new_activity_module.findViewById(R.id.tv_moduleName);
    	 hs_newActivityModule = (HorizontalScrollView)shop_details_new_activity_module.findViewById(R.id.hs_newActivityModule);
    	 ll_newActivityModule= (LinearLayout)shop_details_new_activity_module.findViewById(R.id.ll_newActivityModule);
    	 
    	 tv_moduleName.setText(contentNewActivityModuleVo.getName());
    	 
    	 // An empty or null content list leaves the row empty and doesn't touch the autoscroll.
    	 if(contentNewActivityModuleVo.getContent()!=null&&contentNewActivityModuleVo.getContent().size()>0){
    		 for (int i = 0; i < contentNewActivityModuleVo.getContent().size(); i++) {
    			 View item_shop_new_activity_module = LayoutInflater.from(activity)  
        	    		    .inflate(R.layout.item_shop_new_activity_module, null);
    			 ImageView iv_logo = (ImageView)item_shop_new_activity_module.findViewById(R.id.iv_logo);
        		 TextView tv_name = (TextView)item_shop_new_activity_module.findViewById(R.id.tv_name);
        		 TextView tv_type = (TextView)item_shop_new_activity_module.findViewById(R.id.tv_type);
        		 
        		 LinearLayout ll_price = (LinearLayout)item_shop_new_activity_module.findViewById(R.id.ll_price);
        		 TextView tv_newPrice = (TextView)item_shop_new_activity_module.findViewById(R.id.tv_newPrice);
        		 TextView tv_oldPrice = (TextView)item_shop_new_activity_module.findViewById(R.id.tv_oldPrice);
        		 // Final so the click listener below can read it after the loop moves on.
        		 final ContentNewActivityModuleListVo content = contentNewActivityModuleVo.getContent().get(i);
        		 
        		 ImageLoader.getInstance().displayImage(content.getImage(), iv_logo);
        		 
        		 tv_name.setText(content.getName());
        		 
        		 tv_type.setText(content.getTips());
        		 
        		 // Types "1" to "7" each pick a tag colour and a price line; any other type leaves
        		 // the layout's default texts.
        		 if("1".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_shuiguoji));
        			 // A null or "0" price hides the price row with INVISIBLE, which keeps the
        			 // item's height; type "1" shows a deposit only.
        			 if(content.getDingjin()!=null&&!"0".equals(content.getDingjin())){
        				 tv_newPrice.setText("定金："+content.getDingjin()+"元");
            			 tv_oldPrice.setText("");
        			 }else{
        				 // Same hiding rule is used for types 2 to 5 and 7.
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("2".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zajindan));
        			 // Types 2, 4, 5 and 7 show their own price as the new price and the plain
        			 // price struck through.
        			 if(content.getStart_price()!=null&&!"0".equals(content.getStart_price())){
        				 tv_newPrice.setText(content.getStart_price()+"元  ");
            			 tv_oldPrice.setText("原价"+content.getPrice()+"元  ");
            			 // setFlags sets the paint's flags to the strike-through flag.
            			 tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("3".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_yiyuanduobao));
        			 if(content.getItem_price()!=null&&!"0".equals(content.getItem_price())){
        				 tv_newPrice.setText(content.getItem_price()+"元夺宝  ");
            			 tv_oldPrice.setText("￥"+content.getPrice());
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("4".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_kanjia));
        			 if(content.getMin_price()!=null&&!"0".equals(content.getMin_price())){
        				 tv_newPrice.setText(content.getMin_price()+"元  ");
            			 tv_oldPrice.setText("原价"+content.getPrice()+"元  ");
            			 tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("5".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_miaosha));
        			 if(content.getSeckill_price()!=null&&!"0".equals(content.getSeckill_price())){
        				 tv_newPrice.setText(content.getSeckill_price()+"元  ");
            			 tv_oldPrice.setText("原价"+content.getPrice()+"元  ");
            			 tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }else if("6".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zhongchou));
        			 // Type "6" is the only one that checks just for null; "0" still shows a
        			 // target line.
        			 if(content.getCollect()==null){
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }else{
        				 tv_newPrice.setText("众筹到"+content.getCollect()+"元");
            			 tv_oldPrice.setText("");
        			 }
        		 }else if("7".equals(content.getType())){
        			 tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_jiangjiapai));
        			 if(content.getStart_price()!=null&&!"0".equals(content.getStart_price())){
        				 tv_newPrice.setText(content.getStart_price()+"元  ");
            			 tv_oldPrice.setText("原价"+content.getPrice()+"元  ");
            			 tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        			 }else{
        				 ll_price.setVisibility(View.INVISIBLE);
        			 }
        		 }
    	     
    	      // This runs once per item; removing before posting keeps at most one pending
    	      // autoscroll post on the shared handler, and display other than "1" stops it.
    	      if("1".equals(contentNewActivityModuleVo.getDisplay())){
			     handler.removeCallbacks(scrollHandler);
			     handler.post(scrollHandler);
		      }
    	      else
    	      {
			     handler.removeCallbacks(scrollHandler);
    	      }
    	     
    	      // An item tap opens its wap_url in the web view with the item name as title, without
    	      // a login check.
    	      item_shop_new_activity_module.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(android.view.View v) {
					jump(content.getName(), content.getWap_url(), false, false);
				}
         
    	      });
    	    // Items are added in content order.
    	    ll_newActivityModule.addView(item_shop_new_activity_module);
			}
    	 }
    	 // The whole module is appended after all items.
    	 activity_shop_details_lin.addView(shop_details_new_activity_module);
     }
     
     /**
      * Builds the article carousel: one flow page per activity_arr entry, with a more link to the
      * full article list.
      */
     @SuppressLint("InflateParams") 
     protected void initShopDetailsArticle(View view,ContentArticleVo contentaArticleVo){
    	 LayoutInflater inflater = LayoutInflater.from(this);  
    	 View shop_details_shop_article = inflater.inflate(R.layout.shop_details_shop_article, null);  
    
    	 // tv_name and the carousel fields are overwritten, so they point at the latest article
    	 // section.
    	 tv_name = (TextView)shop_details_shop_article.findViewById(R.id.tv_name);
    	 viewflow_shopArticle = (ViewFlowNoAnimate)shop_details_shop_article.findViewById(R.id.viewflow_shopArticle);
    	 indicator_shopArticle = (CircleFlowIndicatorNoAnimate)shop_details_shop_article.findViewById(R.id.indicator_shopArticle);
    	
    	 tv_name.setText(contentaArticleVo.getName());
    	 
    	 rl_articleMore = (RelativeLayout)shop_details_shop_article.findViewById(R.id.rl_articleMore);
    	 
    	 // The adapter's second constructor argument is null.
    	 DynamicBannersViewFlowForShopArticleAdapter dynamicBannersViewFlowForShopArticleAdapter = new DynamicBannersViewFlowForShopArticleAdapter(this,null);
		 
		 // activity_arr must be non-null; its size decides autoscroll below.
		 dynamicBannersViewFlowForShopArticleAdapter.setItems(contentaArticleVo.getActivity_arr());
		 viewflow_shopArticle.setAdapter(dynamicBannersViewFlowForShopArticleAdapter);
		 viewflow_shopArticle.setFlowIndicator(indicator_shopArticle);
		 // A single article doesn't auto-flow; two or more do.
		 if(contentaArticleVo.getActivity_arr().size()==1){ 
			 viewflow_shopArticle.setAutoFlow(false);
		 } else {
			 viewflow_shopArticle.setAutoFlow(true);
		 }
		 // The more link opens the article list for shopId.
		 rl_articleMore.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(PageDetailsActivity.this,ShopDetailArticleMoreActivity.class);
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
     
	      });
    	 
    	 // Appended after the carousel is wired.
    	 activity_shop_details_lin.addView(shop_details_shop_article);
     }


	/**
	 * Shows rich text or a video page in a WebView, chosen by the content.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsRichtext(final View view, String content) {
		// 自定义组件
		View richTextView = LayoutInflater.from(this).inflate(R.layout.shop_details_richtext, null);
		// Each rich text field overwrites this field, so onPause reloads only the last one.
		shop_details_richtext_webView = (WebView) richTextView.findViewById(R.id.shop_details_richtext_webView);
		// JavaScript is on, and the layout algorithm is SINGLE_COLUMN.
		shop_details_richtext_webView.getSettings().setJavaScriptEnabled(true);

		shop_details_richtext_webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// strip the surrounding quotes and escape backslashes
		String newContent = content.substring(1, content.length() - 1).replace("\\", "");
		int beginPage = newContent.indexOf("http://");
		String sub = "auto=0";
		int endPage = newContent.indexOf(sub);
		if (newContent.contains("-video") && beginPage >= 0 && endPage > beginPage) {
			String movieUrl = newContent.substring(beginPage, endPage + sub.length());
			shop_details_richtext_webView.loadUrl(movieUrl);
		} else {
			// Anything else loads as HTML with a null base URL after StringTools.getNewContent
			// processes it.
			shop_details_richtext_webView.loadDataWithBaseURL(null, StringTools.getNewContent(newContent), "text/html", "utf-8", null);
		}

		// Appended whichever way the content loads.
		activity_shop_details_lin.addView(richTextView);
	}

	/**
	 * Builds a goods section whose layout is picked by size: list, grid or waterfall, each opening
	 * product details on a tap.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsGoods(final View view, final ContentGoodsVo contentGoodsVo) {
		// 自定义组件
		View goodsView = LayoutInflater.from(this).inflate(R.layout.shop_details_goods, null);
		shop_details_goods_listView = (ListView) goodsView.findViewById(R.id.shop_details_goods_listView);
		shop_details_goods_gridView = (GridView) goodsView.findViewById(R.id.shop_details_goods_gridView);
		shop_details_goods_waterfall = (MultiColumnListView) goodsView.findViewById(R.id.shop_details_goods_waterfall);
		// A null or "0" size shows the list using adapter mode 1 with a tap listener.
		if (contentGoodsVo.getSize() == null || contentGoodsVo.getSize().equals("0")) {
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new PageDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 1));
			// The tap position indexes product_list directly, so list rows must map one to one
			// onto products.
			shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
					Intent intent = new Intent(activity, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
					intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});
		} else if (contentGoodsVo.getSize().equals("1")) {
			// Size "1" shows a waterfall when size_type is "1", otherwise a grid in adapter mode
			// 3.
			if (contentGoodsVo.getSize_type() != null && contentGoodsVo.getSize_type().equals("1")) {
				shop_details_goods_listView.setVisibility(View.GONE);
				shop_details_goods_gridView.setVisibility(View.GONE);
				shop_details_goods_waterfall.setVisibility(View.VISIBLE);
				PageImageGridAdapter pageImageGridAdapter = new PageImageGridAdapter(this, this, contentGoodsVo);
				shop_details_goods_waterfall.setAdapter(pageImageGridAdapter);
			} else {
				shop_details_goods_listView.setVisibility(View.GONE);
				shop_details_goods_gridView.setVisibility(View.VISIBLE);
				shop_details_goods_gridView.setAdapter(new PageDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 3));
			}
		} else if (contentGoodsVo.getSize().equals("2")) {
			// Size "2" uses the big-plus-two-small adapter, which receives shopId; no tap listener
			// is set on the list in this branch.
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new PageDetailsGoodsListBigAndTwoSmallAdapter(this, this, contentGoodsVo, shopId));
		} else if (contentGoodsVo.getSize().equals("3")) {
			// Size "3" is a list in adapter mode 2 with the same tap listener as size "0".
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new PageDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 2));
			shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
					Intent intent = new Intent(activity, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
					intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});
		}
		// All three views are resized whatever the branch; ones never given an adapter are resized
		// too.
		ListviewHelper.setListViewHeightBasedOnChildren(shop_details_goods_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_goods_gridView);
		ListviewHelper.setMultiColumnListViewHeightBasedOnChildren(shop_details_goods_waterfall);
		// Waterfall and grid taps are wired regardless of branch and open the product at that
		// position.
		shop_details_goods_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View itemView, int position, long itemId) {
				Intent intent = new Intent(activity, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});

		shop_details_goods_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
				Intent intent = new Intent(activity, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		// Appended once, with only the chosen view made visible; sizes outside "0" to "3" leave
		// the layout's default visibilities.
		activity_shop_details_lin.addView(goodsView);
	}

	/**
	 * Builds a title bar: title, optional subtitle, alignment from show_method and background from
	 * bgcolor.
	 */
	@SuppressLint({ "InflateParams", "RtlHardcoded" })
	private void initShopDetailsTitle(final View view, final ContentTitleVo contentTitleVo) {
		// 自定义组件
		View titleView = LayoutInflater.from(this).inflate(R.layout.shop_details_title, null);
		shop_details_title_lin = (LinearLayout) titleView.findViewById(R.id.shop_details_title_lin);
		shop_details_title_text = (TextView) titleView.findViewById(R.id.shop_details_title_text);
		shop_details_title_text_02 = (TextView) titleView.findViewById(R.id.shop_details_title_text_02);
		// An empty or null subtitle hides the second line.
		shop_details_title_text.setText(contentTitleVo.getTitle());
		if (contentTitleVo.getSub_title() == null || contentTitleVo.getSub_title().equals("")) {
			shop_details_title_text_02.setVisibility(View.GONE);
		} else {
			shop_details_title_text_02.setText(contentTitleVo.getSub_title());
		}
		// show_method "0" or null aligns left, "1" centers, "2" aligns right; other values keep
		// the layout's gravity.
		if (contentTitleVo.getShow_method() == null || contentTitleVo.getShow_method().equals("0")) {
			shop_details_title_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			shop_details_title_text_02.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} else if (contentTitleVo.getShow_method().equals("1")) {
			shop_details_title_text.setGravity(Gravity.CENTER);
			shop_details_title_text_02.setGravity(Gravity.CENTER);
		} else if (contentTitleVo.getShow_method().equals("2")) {
			shop_details_title_text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			shop_details_title_text_02.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
		// Example: "#f80" becomes "#ff8800".
		if (contentTitleVo.getBgcolor() != null && contentTitleVo.getBgcolor().length() == 4) {
			// expand the short "#rgb" form to "#rrggbb"
			String temp = contentTitleVo.getBgcolor();
			String newTemp = "#" + temp.charAt(1) + temp.charAt(1) + temp.charAt(2) + temp.charAt(2) + temp.charAt(3) + temp.charAt(3);
			shop_details_title_lin.setBackgroundColor(Color.parseColor(newTemp));
		} else if (contentTitleVo.getBgcolor() != null && contentTitleVo.getBgcolor().length() == 7) {
			// Seven-character colours are used as given; any other length keeps the layout's
			// background.
			shop_details_title_lin.setBackgroundColor(Color.parseColor(contentTitleVo.getBgcolor()));
		}
		activity_shop_details_lin.addView(titleView);
	}

	/**
	 * Builds one text navigation row whose tap routes its URL the same way skipUrl does.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsTextNavigation(final View view, final ContentTextNavVo contentTextNavVo) {
		// 自定义组件
		View navView = LayoutInflater.from(this).inflate(R.layout.shop_details_text_navigation, null);
		// The fields are overwritten by each row, but every listener uses its own captured
		// contentTextNavVo.
		shop_details_text_navigation_text = (TextView) navView.findViewById(R.id.shop_details_text_navigation_text);
		rl_textNav = (RelativeLayout) navView.findViewById(R.id.rl_textNav);
		shop_details_text_navigation_text.setText(contentTextNavVo.getTitle());
		rl_textNav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All three key positions are found once; -1 means the key is absent.
				String url = contentTextNavVo.getUrl();
				int beginId = url.indexOf("?id=");
				int endId = url.indexOf("&store_id=");
				// Used only by the category branch to end the id before "&selecteditems".
				int beginId_02 = url.indexOf("&selecteditems");
				// Page URL example: "page.php?id=8&store_id=2" opens this screen for page 8 of
				// store 2; without a store id the current shopId is used.
				if (url.contains("page.php")) {
					if (url.contains("&store_id=")) {
						String id = url.substring(beginId + 4, endId);
						String storeId = url.substring(endId + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					} else {
						String id = url.substring(beginId + 4);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				} else if (url.contains("pagecat.php")) {
					if (url.contains("&store_id=")) {
						String id = url.substring(beginId + 4, endId);
						String storeId = url.substring(endId + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					} else {
						String id = url.substring(beginId + 4);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}
				} else if (url.contains("checkin.php")) {
					// Check-in needs only the store id.
					String storeId = url.substring(endId + 10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				} else if (url.contains("home.php")) {
					// Unlike skipUrl, the home route here keeps this screen open.
					String storeId = url.substring(beginId + 4);
					Log.e("id", storeId);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", storeId);
					intent.putExtra("SHOP_ID", storeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				} else if (url.contains("wap.php?c=store")) {
					// Store URLs without "&store_id=" do nothing.
					if (url.contains("&store_id=")) {
						String storeId = url.substring(endId + 10);
						Log.e("storeId", storeId);
						finish();
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				} else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
					// Handed to display with no id.
					display.goUserCenter();
				} else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
					// Only the product id reaches display; the store id is only logged.
					if (url.contains("&store_id=")) {
						String id = url.substring(beginId + 4, endId);
						String storeId = url.substring(endId + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);

						display.goProDetail(id, "商品");
					} else {
						String id = url.substring(beginId + 4);
						display.goProDetail(id, "商品");
					}
				} else {
					// The remaining checks nest inside else blocks but keep skipUrl's order:
					// subject type, then plain web link, then category.
					if (url.contains("store_subject_type.php")) {
						String id = url.substring(beginId + 4);
						Log.e("id", id);
						if (Constant.isLogin) {
							jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(), false, false);
						} else {
							Intent intent = new Intent(activity, LoginGuidActivity.class);
							startActivity(intent);
						}
					} else {
						// A title equal to the URL is a plain web link, gated by login.
						if (contentTextNavVo.getTitle().equals(url)) {
							if (Constant.isLogin) {
								jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(), false, false);
							} else {
								Intent intent = new Intent(activity, LoginGuidActivity.class);
								startActivity(intent);
							}
						} else {
							// Unlike skipUrl, URLs that match nothing open no screen at all.
							if (url.contains("goodcat.php")) {
								String id;
								String storeId;
								// With "&selecteditems" the id ends there; otherwise it ends at
								// "&store_id=".
								if (url.contains("&selecteditems")) {
									id = url.substring(beginId + 4, beginId_02);
									storeId = url.substring(endId + 10);
								} else {
									id = url.substring(beginId + 4, endId);
									storeId = url.substring(endId + 10);
								}
								Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
								intent.putExtra("ID", id);
								intent.putExtra("SHOP_ID", storeId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							}
						}
					}
				}
			}
		});

		activity_shop_details_lin.addView(navView);
	}

/**
 * 店铺详情
 *
 */

	/**
	 * 链接跳转
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsLink(View shop_details_gridview, final ContentLinkVo contentLinkVo) {
		// Builds one link row whose tap routes the link URL to a screen.
		View link_layout = LayoutInflater.from(this).inflate(R.layout.shop_details_link, null);
		shop_details_link_text = (TextView) link_layout.findViewById(R.id.shop_details_link_text);
		shop_details_link_text.setText(contentLinkVo.getName());
		// The listener captures this row's contentLinkVo, so each row routes its own URL.
		shop_details_link_text.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
			    // Page, category and product branches here expect both "?id=" and "&store_id=" in
			    // the URL.
			    String link_url = contentLinkVo.getUrl();

			    // Example: "page.php?id=4&store_id=6" opens this screen for page 4 of store 6.
			    if (link_url.contains("page.php")){
                    // 4 is the length of "?id=", and 10, used below, is the length of
                    // "&store_id=".
                    int st = 4;
                    String link_id = link_url.substring(link_url.indexOf("?id=") + st, link_url.indexOf("&store_id="));
                    String link_storeId = link_url.substring(link_url.indexOf("&store_id=") + 10);
                    Log.e("id",link_id);
                    Log.e("storeId",link_storeId);
                    Intent intent = new Intent(activity, PageDetailsActivity.class);
                    intent.putExtra("ID", link_id);
                    intent.putExtra("SHOP_ID", link_storeId);
                    intent.putExtra("SHOP_NAME", shopName);
                    intent.putExtra("SHOP_LOGO", shopLogo);
                    startActivity(intent);
                } else if (link_url.contains("pagecat.php")){
                    // Category pages pass no name or logo.
                    int st = 4;
                    String link_id = link_url.substring(link_url.indexOf("?id=") + st, link_url.indexOf("&store_id="));
                    String link_storeId = link_url.substring(link_url.indexOf("&store_id=") + 10);
                    Log.e("id",link_id);
                    Log.e("storeId",link_storeId);
                    Intent intent = new Intent(activity, PageCatDetailsActivity.class);
                    intent.putExtra("ID", link_id);
                    intent.putExtra("SHOP_ID", link_storeId);
                    startActivity(intent);

                } else if (link_url.contains("checkin.php")){
                    // Check-in only needs the store id.
                    String link_id = link_url.substring(link_url.indexOf("&store_id=") + 10);
                    Log.e("storeId",link_id);
                    Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
                    intent.putExtra("STORE_ID", link_id);
                    startActivity(intent);
                } else if (link_url.contains("home.php")){
                    // Home URLs take everything after "?id=" as the store id; this screen stays
                    // open.
                    String link_id = link_url.substring(link_url.indexOf("?id=") + 4);
                    Log.e("id",link_id);
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("ID", link_id);
                    intent.putExtra("SHOP_ID", link_id);
                    intent.putExtra("SHOP_NAME", shopName);
                    intent.putExtra("SHOP_LOGO", shopLogo);
                    startActivity(intent);
                } else if (link_url.contains("wap.php?c=store")){
                    // Store URLs finish this screen before opening the store's main screen;
                    // without a store id nothing happens.
                    if (link_url.contains("&store_id=")){
                        String link_id = link_url.substring(link_url.indexOf("&store_id=") + 10);
                        Log.e("storeId",link_id);
                        finish();
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("ID", link_id);
                        intent.putExtra("SHOP_ID", link_id);
                        intent.putExtra("SHOP_NAME", shopName);
                        intent.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(intent);
                    }

                } else if (link_url.contains("ucenter.php") || link_url.contains("mymembershipCenter")){
				   // Handed to display with no id.
				   display.goUserCenter();
                } else if (link_url.contains("good.php") || link_url.contains("wap.php?c=product")){
                    // Only the product id reaches display.
                    int st = 4;
                    String link_id = link_url.substring(link_url.indexOf("?id=") + st, link_url.indexOf("&store_id="));
                    String link_storeId = link_url.substring(link_url.indexOf("&store_id=") + 10);
                    Log.e("id",link_id);
                    Log.e("storeId",link_storeId);
                    display.goProDetail(link_id,"商品");
                } else if (link_url.contains("store_subject_type.php")){
                    // Subject type URLs open in the web view without a login check.
                    String link_id = link_url.substring(link_url.indexOf("?id=") + 4);
                    Log.e("id",link_id);
                    jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
                }else if (contentLinkVo.getName().equals(link_url)) {
					// A name equal to the URL is a plain web link and opens without a login check.
					jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
                }else if (link_url.contains("goodcat.php")){
                    String link_id, link_storeId;
                    // With "&selecteditems" the id ends there; otherwise at "&store_id=". Other
                    // URLs open nothing.
                    if (link_url.contains("&selecteditems")){
                        int et = link_url.indexOf("&selecteditems");

                        int st = 4;
                        link_id = link_url.substring(link_url.indexOf("?id=") + st, et);
                        link_storeId = link_url.substring(link_url.indexOf("&store_id=") + 10);
                    } else {
                        int st = 4;
                        link_id = link_url.substring(link_url.indexOf("?id=") + st, link_url.indexOf("&store_id="));
                        link_storeId = link_url.substring(link_url.indexOf("&store_id=") + 10);
                    }

                    Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
                    intent.putExtra("ID", link_id);
                    intent.putExtra("SHOP_ID", link_storeId);
                    intent.putExtra("SHOP_NAME", shopName);
                    intent.putExtra("SHOP_LOGO", shopLogo);
                    startActivity(intent);
                }
			}
		});
		activity_shop_details_lin.addView(link_layout);
	}

	/**
	 * 商品搜索
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsGoodsSearch(View shop_details_gridview) {
		// Builds the goods search box; the button and the keyboard action both open
		// ShopSearchActivity for shopId.
		View goods_search_layout = LayoutInflater.from(this).inflate(R.layout.shop_details_goods_search, null);
		shop_details_goods_search_btn = (ImageView) goods_search_layout.findViewById(R.id.shop_details_goods_search_btn);
		shop_details_goods_search_ed = (EditText) goods_search_layout.findViewById(R.id.shop_details_goods_search_ed);
		// Starts empty each time the section is built.
		shop_details_goods_search_ed.setText("");

		// 按钮监听
		shop_details_goods_search_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The keyword is trimmed; an empty keyword is still sent.
				Intent intent = new Intent(activity, ShopSearchActivity.class);
				intent.putExtra("STORE_ID", shopId);
				intent.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
				startActivity(intent);

			}
		});
		// 输入框监听
		shop_details_goods_search_ed.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Triggers on the IME send action or an Enter key event; event is null for many
				// IME actions, hence the null check.
				if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					Intent intent = new Intent(activity, ShopSearchActivity.class);
					intent.putExtra("STORE_ID", shopId);
					intent.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
					startActivity(intent);
					// Returning true consumes the action so the keyboard doesn't handle it too.
					return true;
				}
				return false;
			}
		});

		// Appended after both listeners are set.
		activity_shop_details_lin.addView(goods_search_layout);
	}

	/**
	 * 分隔线
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsSubline(View shop_details_gridview) {
		// A divider needs no data; the inflated layout is appended as is.
		View shop_details_subline = LayoutInflater.from(this).inflate(R.layout.shop_details_subline, null);
		activity_shop_details_lin.addView(shop_details_subline);
	}

	/**
	 * 透明布局
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsSubnull(View shop_details_gridview, String subnull_contet) {
        // Builds a blank spacer whose height comes from the field.
        View shop_details_subnull = LayoutInflater.from(this).inflate(R.layout.shop_details_subnull, null);
		shop_details_subnull_view = shop_details_subnull.findViewById(R.id.shop_details_subnull_view);
        // The content is JSON text, a quoted string or a number: "\"20\"" and "20" both give 20.
        // Non-digits throw NumberFormatException.
        String height_str = new JsonParser().parse(subnull_contet).getAsString();
        ViewGroup.LayoutParams rl = shop_details_subnull_view
                .getLayoutParams();
        // LayoutParams height is in pixels, not dp. Example: 20 gives 20 px, about 6.7 dp on a 3x
        // screen.
        rl.height = Integer.parseInt(height_str);
        shop_details_subnull_view.setLayoutParams(rl);

		activity_shop_details_lin.addView(shop_details_subnull);
	}

	/**
	 * 欢迎光临view
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsEnterShop(View shop_details_gridview, String link_name, String link_url) {
		// Builds the entry header that shows the store field's name.
		View shop_details_enter_shop = LayoutInflater.from(this).inflate(R.layout.shop_details_enter_shop, null);
		shop_details_enter_shop_name = (TextView) shop_details_enter_shop.findViewById(R.id.shop_details_enter_shop_name);
        // Removes the JSON quotes; the text must have at least two characters. Example: "\"Hi\""
        // becomes Hi.
        String  link_name_str = link_name.substring(1, link_name.length() - 1);
		shop_details_enter_shop_name.setText(link_name_str);
		activity_shop_details_lin.addView(shop_details_enter_shop);
	}

	/**
	 * 滚动公告view
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsNotice(View shop_details_gridview, String notice_str) {
		// Builds a scrolling notice; its text is prefixed with a fixed label.
		View shop_details_notice = LayoutInflater.from(this).inflate(R.layout.shop_details_notice, null);
		shop_details_notice_text = (AlwaysMarqueeTextView) shop_details_notice.findViewById(R.id.shop_details_notice_text);
        String new_notice_str;
        // Strips the first and last character only when there are at least two; shorter text is
        // shown as given.
        if (notice_str.length() > 1){
            new_notice_str = notice_str.substring(1, notice_str.length() - 1);
        } else {
            new_notice_str = notice_str;
        }
			shop_details_notice_text.setText("公告：" + new_notice_str);
		activity_shop_details_lin.addView(shop_details_notice);
	}

	/**
	 * 商品列表样式1
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsFood01(final List<ContentGoodsGroup01Vo> contentGoodsGroup1VoList) {
		// Builds the goods_group1 entry view; a tap opens SlideMenuActivity with the whole group
		// list.
		shop_details_food_01 = LayoutInflater.from(this).inflate(R.layout.shop_details_food_01, null);
		shop_details_food_01_rel = (RelativeLayout) shop_details_food_01.findViewById(R.id.shop_details_food_01_rel);
		// The list is captured by the listener, so each section opens with its own groups.
		shop_details_food_01_rel.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
                Intent intent = new Intent(PageDetailsActivity.this, SlideMenuActivity.class);
                intent.putExtra("STORE_ID", shopId);
                // The list is an ArrayList built in getPageMsg, which is why the cast to
                // Serializable holds.
                intent.putExtra("goods_group_list", (Serializable) contentGoodsGroup1VoList);
                startActivity(intent);
			}
		});

		activity_shop_details_lin.addView(shop_details_food_01);
	}

	/**
	 * 商品列表样式2
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsFood02(View shop_details_gridview, ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
		// Builds a tabbed pager with one page per goods group.
		View shop_details_food_02 = LayoutInflater.from(this).inflate(R.layout.shop_details_food_02, null);
		shop_details_food_02_tabs = (PagerSlidingTabStrip) shop_details_food_02.findViewById(R.id.shop_details_food_02_tabs);
		shop_details_food_02_pager = (MyViewPager) shop_details_food_02.findViewById(R.id.shop_details_food_02_pager);

		// The support fragment manager holds the pages' fragments.
		final FragmentManager fm = getSupportFragmentManager();
		shop_details_food_02_adapter = new MyPagerAdapterForShop02(fm, contentGoodsGroup02Vo);
		shop_details_food_02_pager.setAdapter(shop_details_food_02_adapter);

		// 4 dp turned into pixels. Example: at density 3 the page gap is 12 px.
		final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		shop_details_food_02_pager.setPageMargin(pageMargin);

		// The tab strip is bound after the adapter is set; PagerSlidingTabStrip reads the adapter
		// when binding and throws if none is set.
		shop_details_food_02_tabs.setViewPager(shop_details_food_02_pager);

		activity_shop_details_lin.addView(shop_details_food_02);
	}

	/**
	 * 店铺头部logo专用
	 *
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead(View shop_details_gridview, ContentTplShopVo contentTplShopVo) {
		// Builds the shop head: background colour and image, logo, name, product count and collect
		// count, and three links.
		View logo_head_layout = LayoutInflater.from(this).inflate(R.layout.shop_details_logo_head, null);

        shop_details_logo_head_big_bg = (RelativeLayout) logo_head_layout.findViewById(R.id.shop_details_logo_head_big_bg);
        shop_details_logo_head_all_bg = (ImageView) logo_head_layout.findViewById(R.id.shop_details_logo_head_all_bg);
        shop_details_logo_head_shop_logo = (ImageView) logo_head_layout.findViewById(R.id.shop_details_logo_head_shop_logo);
        shop_details_logo_head_shop_name = (TextView) logo_head_layout.findViewById(R.id.shop_details_logo_head_shop_name);
        shop_details_logo_head_all_goods = (TextView) logo_head_layout.findViewById(R.id.shop_details_logo_head_all_goods);
        shop_details_logo_head_attention_me = (TextView) logo_head_layout.findViewById(R.id.shop_details_logo_head_attention_me);
        shop_details_logo_head_lin_all_goods = (LinearLayout) logo_head_layout.findViewById(R.id.shop_details_logo_head_lin_all_goods);
        shop_details_logo_head_lin_about_me = (LinearLayout) logo_head_layout.findViewById(R.id.shop_details_logo_head_lin_about_me);
        shop_details_logo_head_lin_my_order = (LinearLayout) logo_head_layout.findViewById(R.id.shop_details_logo_head_lin_my_order);

        // bgcolor must be accepted by Color.parseColor; a null or malformed value throws.
        shop_details_logo_head_big_bg.setBackgroundColor(Color.parseColor(contentTplShopVo.getBgcolor()));
        // Background and logo images load only when their URLs are non-null.
        if (contentTplShopVo.getShop_head_bg_img() != null) {
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_bg_img(), shop_details_logo_head_all_bg);
		}
		if (contentTplShopVo.getShop_head_logo_img() != null) {
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_logo_img(), shop_details_logo_head_shop_logo);
		}
        shop_details_logo_head_shop_name.setText(contentTplShopVo.getTitle());
        shop_details_logo_head_all_goods.setText(contentTplShopVo.getProduct_count());
		// A null collect count keeps the layout's text.
		if (contentTplShopVo.getCollect() != null) {
            shop_details_logo_head_attention_me.setText(contentTplShopVo.getCollect());
		}
        // All goods opens the shop search with an empty keyword.
        shop_details_logo_head_lin_all_goods.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ShopSearchActivity.class);
				intent.putExtra("STORE_ID", shopId);
				intent.putExtra("KEYWORD", "");
				startActivity(intent);
			}
		});
        // About opens the store's detail screen.
        shop_details_logo_head_lin_about_me.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ShopDetailScwdActivity.class);
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
        // Orders open the all-orders screen for this store only when logged in; otherwise the
        // login screen opens.
        shop_details_logo_head_lin_my_order.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Constant.isLogin) {
					Intent intent = new Intent(activity, AllOrderActivity.class);
					intent.putExtra("CURR_POSITION",  Constant.Order.all);
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				} else {
					Intent intent = new Intent(activity, LoginGuidActivity.class);
					startActivity(intent);
				}
			}
		});

		activity_shop_details_lin.addView(logo_head_layout);
	}

	/**
	 * 店铺头部logo专用
	 *
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead01(View shop_details_gridview, ContentTplShop01Vo contentTplShop01Vo) {
		// Builds the compact shop head: background colour and image, round logo and title.
		View shop_details_logo_head_01 = LayoutInflater.from(this).inflate(R.layout.shop_details_logo_head_01, null);

        shop_details_logo_head_01_red_bg = (ImageView) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_red_bg);
        shop_details_logo_head_01_shop_logo = (CircularImage) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_shop_logo);
        shop_details_logo_head_01_name = (TextView) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_name);

        // The colour is set as background and the image, when present, loads over it in the same
        // view.
        shop_details_logo_head_01_red_bg.setBackgroundColor(Color.parseColor(contentTplShop01Vo.getBgcolor()));
        if (contentTplShop01Vo.getShop_head_bg_img() != null) {
			ImageLoader.getInstance().displayImage(contentTplShop01Vo.getShop_head_bg_img(), shop_details_logo_head_01_red_bg);

		}
		if (contentTplShop01Vo.getShop_head_logo_img() != null) {
			ImageLoader.getInstance().displayImage(contentTplShop01Vo.getShop_head_logo_img(), shop_details_logo_head_01_shop_logo);

		}
        // The title comes from the field; there are no links in this head.
        shop_details_logo_head_01_name.setText(contentTplShop01Vo.getTitle());

		activity_shop_details_lin.addView(shop_details_logo_head_01);
	}

	/**
	 * 收藏，浏览
	 */
	@SuppressLint("InflateParams")
    private void initShopDetailsAttentionCollection(View shop_details_gridview, ContentAttentionCollectVo contentAttentionCollectVo) {
		// Builds the collect and browse row; both texts use this activity as their click listener.
		View shop_details_attention_collection = LayoutInflater.from(this).inflate(R.layout.shop_details_attention_collection, null);
		shop_details_attention_collection_collection = (TextView) shop_details_attention_collection.findViewById(R.id.shop_details_attention_collection_collection);

        shop_details_attention_collection_attention = (TextView) shop_details_attention_collection
				.findViewById(R.id.shop_details_attention_collection_attention);

        // The count is kept as text so getLikeMsg can show count plus one after a successful
        // collect.
        temp_scsString = contentAttentionCollectVo.getCollect();
        shop_details_attention_collection_collection.setText("收藏店铺(" + temp_scsString + ")");
        // onClick matches the collect view's id and posts the collect for shopId.
        shop_details_attention_collection_collection.setOnClickListener(this);
        shop_details_attention_collection_attention.setText("浏览店铺");
        shop_details_attention_collection_attention.setOnClickListener(this);
		activity_shop_details_lin.addView(shop_details_attention_collection);
	}


	// Builds the picture navigation (up to four entries); a tap opens the screen the entry's URL
	// points to. The +4 / +10 offsets skip the "?id=" and "&store_id=" keys.
	@SuppressLint("InflateParams")
	private void initShopDetailsPictureNavigation(View shop_details_picture_navigation_lin,
			final List<ContentImageNavVo> contentImageNavVoList) {
		// Four fixed slots in one row; the list size decides how many show.
		View shop_details_picture_navigation = LayoutInflater.from(this)
				.inflate(R.layout.shop_details_picture_navigation, null);
		shop_details_picture_navigation_lin_01 = (LinearLayout) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_01);
		shop_details_picture_navigation_lin_02 = (LinearLayout) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_02);
		shop_details_picture_navigation_lin_03 = (LinearLayout) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_03);
		shop_details_picture_navigation_lin_04 = (LinearLayout) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_04);
		shop_details_picture_navigation_lin_01_img = (ImageView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_01_img);
		shop_details_picture_navigation_lin_02_img = (ImageView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_02_img);
		shop_details_picture_navigation_lin_03_img = (ImageView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_03_img);
		shop_details_picture_navigation_lin_04_img = (ImageView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_04_img);
		shop_details_picture_navigation_lin_01_text = (TextView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_01_text);
		shop_details_picture_navigation_lin_02_text = (TextView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_02_text);
		shop_details_picture_navigation_lin_03_text = (TextView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_03_text);
		shop_details_picture_navigation_lin_04_text = (TextView) shop_details_picture_navigation
				.findViewById(R.id.shop_details_picture_navigation_lin_04_text);
		// A null or empty list appends the row with all four slots as the layout leaves them and
		// no listeners.
		if (null != contentImageNavVoList && contentImageNavVoList.size() > 0) {
			// Unused slots are INVISIBLE so the shown slots keep their positions; lists longer
			// than four match no branch.
			if (contentImageNavVoList.size() == 1) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				
				// An empty or null title hides that slot's caption.
				if (null != contentImageNavVoList.get(0).getTitle()
						&& !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList
							.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 2) {
				// Two entries fill slots 1 and 2; slots 3 and 4 stay blank.
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);

				if (null != contentImageNavVoList.get(0).getTitle()
						&& !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList
							.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(1).getTitle()
						&& !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList
							.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 3) {
				// Three entries fill slots 1 to 3.
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(2).getImage(),
						shop_details_picture_navigation_lin_03_img);

				if (null != contentImageNavVoList.get(0).getTitle()
						&& !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList
							.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(1).getTitle()
						&& !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList
							.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(2).getTitle()
						&& !"".equals(contentImageNavVoList.get(2).getTitle())) {
					shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList
							.get(2).getTitle());
				} else {
					shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 4) {
				// Four entries fill every slot.
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(2).getImage(),
						shop_details_picture_navigation_lin_03_img);
				ImageLoader.getInstance().displayImage(
						contentImageNavVoList.get(3).getImage(),
						shop_details_picture_navigation_lin_04_img);
				
				if (null != contentImageNavVoList.get(0).getTitle()
						&& !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList
							.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(1).getTitle()
						&& !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList
							.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(2).getTitle()
						&& !"".equals(contentImageNavVoList.get(2).getTitle())) {
					shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList
							.get(2).getTitle());
				} else {
					shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
				}
				if (null != contentImageNavVoList.get(3).getTitle()
						&& !"".equals(contentImageNavVoList.get(3).getTitle())) {
					shop_details_picture_navigation_lin_04_text.setText(contentImageNavVoList
							.get(3).getTitle());
				} else {
					shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
				}
			}
			// All four listeners are attached whenever the list is non-empty; invisible slots take
			// no taps, so get(n) runs only for entries that exist.
			shop_details_picture_navigation_lin_01
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The URL of entry 0 is routed in skipUrl's order; this screen stays
							// open for home URLs.
							String adUrl = contentImageNavVoList.get(0)
									.getUrl();
							// Both key positions are found once; -1 means the key is absent.
							int idIndex = adUrl.indexOf("?id=");
							int idIndex1 = adUrl.indexOf("&store_id=");
							// Example: "page.php?id=3&store_id=5" opens this screen for page 3 of
							// store 5.
							if (adUrl.contains("page.php")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								} else {
									// Without a store id the current shopId is used.
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							}
							else if(adUrl.contains("pagecat.php"))
							{
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									startActivity(intent);
								}
							}
							else if (adUrl.contains("checkin.php")) {
								// Check-in needs only the store id.
								String c = adUrl.substring(idIndex1 + 10);
								Log.e("storeId", c);
								Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								intent.putExtra("STORE_ID", c);
								startActivity(intent);
							} else if (adUrl.contains("home.php")) {
								// Home uses the text after "?id=" as both ID and SHOP_ID.
								String originalShopId = adUrl
										.substring(idIndex + 4);
								Log.e("id", originalShopId);
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("ID", originalShopId);
								intent.putExtra("SHOP_ID", originalShopId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							} else if (adUrl.contains("wap.php?c=store")) {
								// Store URLs finish this screen first; without a store id nothing
								// happens.
								if (adUrl.contains("&store_id=")) {
									String c = adUrl.substring(idIndex1 + 10);
									Log.e("storeId", c);
									finish();
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("ID", c);
									intent.putExtra("SHOP_ID", c);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							} else if (adUrl.contains("ucenter.php")
									|| adUrl.contains("mymembershipCenter")) {
								// Handed to display with no id.
								display.goUserCenter();
							} else if (adUrl.contains("good.php")
									|| adUrl.contains("wap.php?c=product")) {
								// Only the product id reaches display.
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									display.goProDetail(id, "商品");
								} else {
									String id = adUrl.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (adUrl.contains("store_subject_type.php")) {
								// Subject type URLs are gated by login and open with the entry's
								// title.
								String id = adUrl.substring(idIndex + 4);
								Log.e("id", id);
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(0)
											.getTitle(),
											contentImageNavVoList.get(0)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if (adUrl.equals(
									contentImageNavVoList.get(0).getTitle())) {
								// A URL equal to the entry's title is a plain web link, gated by
								// login.
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(0)
											.getTitle(),
											contentImageNavVoList.get(0)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if(adUrl.contains("goodcat.php"))
							{
								// With "&selecteditems" the id ends there; otherwise at
								// "&store_id=". URLs that match nothing open nothing.
								String id,storeId;
								if (adUrl.contains("&selecteditems")) {
									int idIndex2 = adUrl.indexOf("&selecteditems");
									id = adUrl.substring(idIndex + 4,
											idIndex2);
								    storeId = adUrl
											.substring(idIndex1 + 10);
								} else {
									id = adUrl.substring(idIndex + 4,
											idIndex1);
									storeId = adUrl
											.substring(idIndex1 + 10);
								}
								Intent intent = new Intent(activity,
										ShopPageGoodCatDetailsActivity.class);
								intent.putExtra("ID", id);
								intent.putExtra("SHOP_ID", storeId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							}
						}

					});
			// Slot 2 routes entry 1 with the same rules as slot 1.
			shop_details_picture_navigation_lin_02
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Only the index differs from slot 1's listener.
							String adUrl = contentImageNavVoList.get(1)
									.getUrl();
							int idIndex = adUrl.indexOf("?id=");
							int idIndex1 = adUrl.indexOf("&store_id=");
							if (adUrl.contains("page.php")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							}
							else if(adUrl.contains("pagecat.php"))
							{
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									startActivity(intent);
								}
							}
							else if (adUrl.contains("checkin.php")) {
								String c = adUrl.substring(idIndex1 + 10);
								Log.e("storeId", c);
								Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								intent.putExtra("STORE_ID", c);
								startActivity(intent);
							} else if (adUrl.contains("home.php")) {
								String originalShopId = adUrl
										.substring(idIndex + 4);
								Log.e("id", originalShopId);
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("ID", originalShopId);
								intent.putExtra("SHOP_ID", originalShopId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							} else if (adUrl.contains("wap.php?c=store")) {
								if (adUrl.contains("&store_id=")) {
									String c = adUrl.substring(idIndex1 + 10);
									Log.e("storeId", c);
									finish();
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("ID", c);
									intent.putExtra("SHOP_ID", c);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							} else if (adUrl.contains("ucenter.php")
									|| adUrl.contains("mymembershipCenter")) {
								display.goUserCenter();
							} else if (adUrl.contains("good.php")
									|| adUrl.contains("wap.php?c=product")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									display.goProDetail(id, "商品");
								} else {
									String id = adUrl.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (adUrl.contains("store_subject_type.php")) {
								String id = adUrl.substring(idIndex + 4);
								Log.e("id", id);
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(1)
											.getTitle(),
											contentImageNavVoList.get(1)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if (adUrl.equals(
									contentImageNavVoList.get(1).getTitle())) {
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(1)
											.getTitle(),
											contentImageNavVoList.get(1)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if(adUrl.contains("goodcat.php"))
							{
								String id,storeId;
								if (adUrl.contains("&selecteditems")) {
									int idIndex2 = adUrl.indexOf("&selecteditems");
									id = adUrl.substring(idIndex + 4,
											idIndex2);
								    storeId = adUrl
											.substring(idIndex1 + 10);
								} else {
									id = adUrl.substring(idIndex + 4,
											idIndex1);
									storeId = adUrl
											.substring(idIndex1 + 10);
								}
								Intent intent = new Intent(activity,
										ShopPageGoodCatDetailsActivity.class);
								intent.putExtra("ID", id);
								intent.putExtra("SHOP_ID", storeId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							}
						}

					});
			// Slot 3 routes entry 2 with the same rules.
			shop_details_picture_navigation_lin_03
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Only the index differs from slot 1's listener.
							String adUrl = contentImageNavVoList.get(2)
									.getUrl();
							int idIndex = adUrl.indexOf("?id=");
							int idIndex1 = adUrl.indexOf("&store_id=");
							if (adUrl.contains("page.php")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							}
							else if(adUrl.contains("pagecat.php"))
							{
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									startActivity(intent);
								}
							}
							else if (adUrl.contains("checkin.php")) {
								String c = adUrl.substring(idIndex1 + 10);
								Log.e("storeId", c);
								Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								intent.putExtra("STORE_ID", c);
								startActivity(intent);
							} else if (adUrl.contains("home.php")) {
								String originalShopId = adUrl
										.substring(idIndex + 4);
								Log.e("id", originalShopId);
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("ID", originalShopId);
								intent.putExtra("SHOP_ID", originalShopId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							} else if (adUrl.contains("wap.php?c=store")) {
								if (adUrl.contains("&store_id=")) {
									String c = adUrl.substring(idIndex1 + 10);
									Log.e("storeId", c);
									finish();
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("ID", c);
									intent.putExtra("SHOP_ID", c);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							} else if (adUrl.contains("ucenter.php")
									|| adUrl.contains("mymembershipCenter")) {
								display.goUserCenter();
							} else if (adUrl.contains("good.php")
									|| adUrl.contains("wap.php?c=product")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									display.goProDetail(id, "商品");
								} else {
									String id = adUrl.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (adUrl.contains("store_subject_type.php")) {
								String id = adUrl.substring(idIndex + 4);
								Log.e("id", id);
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(2)
											.getTitle(),
											contentImageNavVoList.get(2)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if (adUrl.equals(
									contentImageNavVoList.get(2).getTitle())) {
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(2)
											.getTitle(),
											contentImageNavVoList.get(2)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if(adUrl.contains("goodcat.php"))
							{
								String id,storeId;
								if (adUrl.contains("&selecteditems")) {
									int idIndex2 = adUrl.indexOf("&selecteditems");
									id = adUrl.substring(idIndex + 4,
											idIndex2);
								    storeId = adUrl
											.substring(idIndex1 + 10);
								} else {
									id = adUrl.substring(idIndex + 4,
											idIndex1);
									storeId = adUrl
											.substring(idIndex1 + 10);
								}
								Intent intent = new Intent(activity,
										ShopPageGoodCatDetailsActivity.class);
								intent.putExtra("ID", id);
								intent.putExtra("SHOP_ID", storeId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							}
						}

					});
			// Slot 4 routes entry 3 with the same rules.
			shop_details_picture_navigation_lin_04
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Only the index differs from slot 1's listener.
							String adUrl = contentImageNavVoList.get(3)
									.getUrl();
							int idIndex = adUrl.indexOf("?id=");
							int idIndex1 = adUrl.indexOf("&store_id=");
							if (adUrl.contains("page.php")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							}
							else if(adUrl.contains("pagecat.php"))
							{
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", storeId);
									startActivity(intent);
								} else {
									String id = adUrl.substring(idIndex + 4);
									Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									intent.putExtra("ID", id);
									intent.putExtra("SHOP_ID", shopId);
									startActivity(intent);
								}
							}
							else if (adUrl.contains("checkin.php")) {
								String c = adUrl.substring(idIndex1 + 10);
								Log.e("storeId", c);
								Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								intent.putExtra("STORE_ID", c);
								startActivity(intent);
							} else if (adUrl.contains("home.php")) {
								String originalShopId = adUrl
										.substring(idIndex + 4);
								Log.e("id", originalShopId);
								Intent intent = new Intent(activity,
										MainActivity.class);
								intent.putExtra("ID", originalShopId);
								intent.putExtra("SHOP_ID", originalShopId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							} else if (adUrl.contains("wap.php?c=store")) {
								if (adUrl.contains("&store_id=")) {
									String c = adUrl.substring(idIndex1 + 10);
									Log.e("storeId", c);
									finish();
									Intent intent = new Intent(activity,
											MainActivity.class);
									intent.putExtra("ID", c);
									intent.putExtra("SHOP_ID", c);
									intent.putExtra("SHOP_NAME", shopName);
									intent.putExtra("SHOP_LOGO", shopLogo);
									startActivity(intent);
								}
							} else if (adUrl.contains("ucenter.php")
									|| adUrl.contains("mymembershipCenter")) {
								display.goUserCenter();
							} else if (adUrl.contains("good.php")
									|| adUrl.contains("wap.php?c=product")) {
								if (adUrl.contains("&store_id=")) {
									String id = adUrl.substring(idIndex + 4,
											idIndex1);
									String storeId = adUrl
											.substring(idIndex1 + 10);
									Log.e("id", id);
									Log.e("storeId", storeId);
									display.goProDetail(id, "商品");
								} else {
									String id = adUrl.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (adUrl.contains("store_subject_type.php")) {
								String id = adUrl.substring(idIndex + 4);
								Log.e("id", id);
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(3)
											.getTitle(),
											contentImageNavVoList.get(3)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if (adUrl.equals(
									contentImageNavVoList.get(3).getTitle())) {
								if (Constant.isLogin) {
									jump(contentImageNavVoList.get(3)
											.getTitle(),
											contentImageNavVoList.get(3)
													.getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
								}
							} else if(adUrl.contains("goodcat.php"))
							{
								String id,storeId;
								if (adUrl.contains("&selecteditems")) {
									int idIndex2 = adUrl.indexOf("&selecteditems");
									id = adUrl.substring(idIndex + 4,
											idIndex2);
								    storeId = adUrl
											.substring(idIndex1 + 10);
								} else {
									id = adUrl.substring(idIndex + 4,
											idIndex1);
									storeId = adUrl
											.substring(idIndex1 + 10);
								}
								Intent intent = new Intent(activity,
										ShopPageGoodCatDetailsActivity.class);
								intent.putExtra("ID", id);
								intent.putExtra("SHOP_ID", storeId);
								intent.putExtra("SHOP_NAME", shopName);
								intent.putExtra("SHOP_LOGO", shopLogo);
								startActivity(intent);
							}
						}

					});
		}
		// Appended after the slots and listeners are set.
		activity_shop_details_lin.addView(shop_details_picture_navigation);
		
		
	}


	/**
	 * Builds picture ads as a horizontal carousel or a vertical list or grid, chosen by image_type
	 * and image_size.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsPictureAd(View headerView,
			final ContentImageAdVo contentPictureAdVo) {
		// The fields are overwritten, so viewFlow and indic point at the last picture ad section.
		View pictureAdView = LayoutInflater.from(PageDetailsActivity.this).inflate(R.layout.shop_details_picture_ad, null);
		shop_details_picture_ad_h = (FrameLayout) pictureAdView.findViewById(R.id.shop_details_picture_ad_h);
		viewFlow = (ViewFlowNoAnimate) pictureAdView.findViewById(R.id.viewflow_pictureAd);
		indic = (CircleFlowIndicatorNoAnimate) pictureAdView.findViewById(R.id.indicator_pictureAd);
		shop_details_picture_ad_v_list = (ListView) pictureAdView.findViewById(R.id.shop_details_picture_ad_v_list);
		shop_details_picture_ad_v_grid = (GridView) pictureAdView.findViewById(R.id.shop_details_picture_ad_v_grid);
		// image_type null or "0" shows the carousel; any other value shows a vertical list or
		// grid.
		if (contentPictureAdVo.getImage_type()==null||contentPictureAdVo.getImage_type().equals("0"))/*横运滚动广告*/ {
			shop_details_picture_ad_h.setVisibility(View.VISIBLE);
			shop_details_picture_ad_v_list.setVisibility(View.GONE);
			shop_details_picture_ad_v_grid.setVisibility(View.GONE);
			// The carousel is filled only when the layout contains the flow view.
			if(viewFlow != null){
				DynamicBannersViewFlowForShopAdapter viewFlowAdapter = new DynamicBannersViewFlowForShopAdapter(PageDetailsActivity.this, null);
				// nav_list must be non-null; its size decides autoscroll below.
				viewFlowAdapter.setItems(contentPictureAdVo.getNav_list());
				viewFlow.setAdapter(viewFlowAdapter);
				viewFlow.setFlowIndicator(indic);
				// One ad doesn't auto-flow; two or more do.
				if(contentPictureAdVo.getNav_list().size()==1){
					viewFlow.setAutoFlow(false);
				}else {
					viewFlow.setAutoFlow(true);
				}
			}
		}else{/*竖运滚动广告*/
			shop_details_picture_ad_h.setVisibility(View.GONE);
			// image_size null or "0" shows a list; any other value shows a grid. Both use the same
			// adapter.
			if (contentPictureAdVo.getImage_size()==null||contentPictureAdVo.getImage_size().equals("0")) {
				shop_details_picture_ad_v_list.setVisibility(View.VISIBLE);
				shop_details_picture_ad_v_grid.setVisibility(View.GONE);
				// The list is resized from its rows after the adapter is set.
				shop_details_picture_ad_v_list.setAdapter(new ShopContentImageAdAdapter(PageDetailsActivity.this, contentPictureAdVo));
				ListviewHelper.setListViewHeightBasedOnChildren(shop_details_picture_ad_v_list);
			}else{
				shop_details_picture_ad_v_list.setVisibility(View.GONE);
				shop_details_picture_ad_v_grid.setVisibility(View.VISIBLE);
				shop_details_picture_ad_v_grid.setAdapter(new ShopContentImageAdAdapter(PageDetailsActivity.this, contentPictureAdVo));
				ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_picture_ad_v_grid);
			}
		}
		// List taps route the tapped item's URL in skipUrl's order; the item comes from the
		// adapter.
		shop_details_picture_ad_v_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {

				// The adapter must return ContentImageAdNavListVo items, or this cast throws.
				final ContentImageAdNavListVo item = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
				String s = item.getUrl();
				// Both key positions are found once; -1 means the key is absent.
				final int one = s.indexOf("?id=");
				final int two = s.indexOf("&store_id=");
				// Example: "page.php?id=11&store_id=2" opens this screen for page 11 of store 2;
				// without a store id shopId is used.
				if (s.contains("page.php")) {//图文详情
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent_page = new Intent(PageDetailsActivity.this.activity, PageDetailsActivity.class);
						intent_page.putExtra("ID", id);
						intent_page.putExtra("SHOP_ID", storeId);
						intent_page.putExtra("SHOP_NAME", shopName);
						intent_page.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_page);
					} else {
						String id = s.substring(one + 4);
						Intent intent_page = new Intent(PageDetailsActivity.this.activity, PageDetailsActivity.class);
						intent_page.putExtra("ID", id);
						intent_page.putExtra("SHOP_ID", shopId);
						intent_page.putExtra("SHOP_NAME", shopName);
						intent_page.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_page);
					}
				} else if (s.contains("pagecat.php")) {//图文列表
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent_pagecat = new Intent(PageDetailsActivity.this.activity, PageCatDetailsActivity.class);
						intent_pagecat.putExtra("ID", id);
						intent_pagecat.putExtra("SHOP_ID", storeId);
						startActivity(intent_pagecat);
					} else {
						String id = s.substring(one + 4);
						Intent intent_pagecat = new Intent(PageDetailsActivity.this.activity, PageCatDetailsActivity.class);
						intent_pagecat.putExtra("ID", id);
						intent_pagecat.putExtra("SHOP_ID", shopId);
						startActivity(intent_pagecat);
					}
				} else if (s.contains("checkin.php")) {//签到
					String storeId = s.substring(two + 10);
					Log.e("storeId", storeId);
					Intent personalCenterQdzxActivity = new Intent(PageDetailsActivity.this.activity, ShopPersonalCenterQdzxActivity.class);
					personalCenterQdzxActivity.putExtra("STORE_ID", storeId);
					startActivity(personalCenterQdzxActivity);
				} else if (s.contains("home.php")) {
					String id = s.substring(one + 4);
					Log.e("id", id);
					Intent intent_weibo = new Intent(PageDetailsActivity.this.activity, MainActivity.class);
					intent_weibo.putExtra("ID", id);
					intent_weibo.putExtra("SHOP_ID", id);
					intent_weibo.putExtra("SHOP_NAME", shopName);
					intent_weibo.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent_weibo);
				} else if (s.contains("wap.php?c=store")) {//微店
					if (s.contains("&store_id=")) {
						String storeId = s.substring(two + 10);
						Log.e("storeId", storeId);
						// Store URLs finish this screen before opening the store's main screen.
						PageDetailsActivity.this.finish();
						Intent intent_weibo = new Intent(PageDetailsActivity.this.activity, MainActivity.class);
						intent_weibo.putExtra("ID", storeId);
						intent_weibo.putExtra("SHOP_ID", storeId);
						intent_weibo.putExtra("SHOP_NAME", shopName);
						intent_weibo.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_weibo);
					}
				} else if (s.contains("ucenter.php") || s.contains("mymembershipCenter")) {//个人中心
					display.goUserCenter();
				} else if (s.contains("good.php") || s.contains("wap.php?c=product")) {//商品
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						display.goProDetail(id, "商品");
					} else {
						String id = s.substring(one + 4);
						display.goProDetail(id, "商品");
					}
				} else if (s.contains("store_subject_type.php")) {
					String id = s.substring(one + 4);
					Log.e("id", id);
					if (Constant.isLogin) {
						jump(item.getTitle(), item.getUrl(), false, false);
					}else{
						Intent loginIntent = new Intent(PageDetailsActivity.this.activity, LoginGuidActivity.class);
						startActivity(loginIntent);
					}
				} else if (item.getTitle().equals(s)) {
					// A title equal to the URL is a plain web link, gated by login.
					if (Constant.isLogin) {
						jump(item.getTitle(), item.getUrl(), false, false);
					}else{
						Intent loginIntent = new Intent(PageDetailsActivity.this.activity, LoginGuidActivity.class);
						startActivity(loginIntent);
					}
				} else if (s.contains("goodcat.php")) {
					// Category ids end at "&selecteditems" when present, otherwise at
					// "&store_id="; URLs matching nothing open nothing.
					String id = "";
					String storeId = "";
					if (s.contains("&selecteditems")) {
						final int three = s.indexOf("&selecteditems");
						id = s.substring(one + 4, three);
						storeId = s.substring(two + 10);
					} else {
						id = s.substring(one + 4, two);
						storeId = s.substring(two + 10);
					}
					Intent ShopPageGoodCatDetailsActivity = new Intent(PageDetailsActivity.this.activity, com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity.class);
					ShopPageGoodCatDetailsActivity.putExtra("ID", id);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_ID", storeId);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_NAME", shopName);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
					startActivity(ShopPageGoodCatDetailsActivity);
				}
			}
		});

		// Grid taps use the same routing as list taps.
		shop_details_picture_ad_v_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {

				// Same cast rule as the list listener.
				final ContentImageAdNavListVo item = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
				String s = item.getUrl();
				final int one = s.indexOf("?id=");
				final int two = s.indexOf("&store_id=");
				if (s.contains("page.php")) {//图文详情
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent_page = new Intent(PageDetailsActivity.this.activity, PageDetailsActivity.class);
						intent_page.putExtra("ID", id);
						intent_page.putExtra("SHOP_ID", storeId);
						intent_page.putExtra("SHOP_NAME", shopName);
						intent_page.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_page);
					} else {
						String id = s.substring(one + 4);
						Intent intent_page = new Intent(PageDetailsActivity.this.activity, PageDetailsActivity.class);
						intent_page.putExtra("ID", id);
						intent_page.putExtra("SHOP_ID", shopId);
						intent_page.putExtra("SHOP_NAME", shopName);
						intent_page.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_page);
					}
				} else if (s.contains("pagecat.php")) {//图文列表
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent_pagecat = new Intent(PageDetailsActivity.this.activity, PageCatDetailsActivity.class);
						intent_pagecat.putExtra("ID", id);
						intent_pagecat.putExtra("SHOP_ID", storeId);
						startActivity(intent_pagecat);
					} else {
						String id = s.substring(one + 4);
						Intent intent_pagecat = new Intent(PageDetailsActivity.this.activity, PageCatDetailsActivity.class);
						intent_pagecat.putExtra("ID", id);
						intent_pagecat.putExtra("SHOP_ID", shopId);
						startActivity(intent_pagecat);
					}
				} else if (s.contains("checkin.php")) {//签到
					String storeId = s.substring(two + 10);
					Log.e("storeId", storeId);
					Intent personalCenterQdzxActivity = new Intent(PageDetailsActivity.this.activity, ShopPersonalCenterQdzxActivity.class);
					personalCenterQdzxActivity.putExtra("STORE_ID", storeId);
					startActivity(personalCenterQdzxActivity);
				} else if (s.contains("home.php")) {
					String id = s.substring(one + 4);
					Log.e("id", id);
					Intent intent_weibo = new Intent(PageDetailsActivity.this.activity, MainActivity.class);
					intent_weibo.putExtra("ID", id);
					intent_weibo.putExtra("SHOP_ID", id);
					intent_weibo.putExtra("SHOP_NAME", shopName);
					intent_weibo.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent_weibo);
				} else if (s.contains("wap.php?c=store")) {//微店
					if (s.contains("&store_id=")) {
						String storeId = s.substring(two + 10);
						Log.e("storeId", storeId);
						PageDetailsActivity.this.finish();
						Intent intent_weibo = new Intent(PageDetailsActivity.this.activity, MainActivity.class);
						intent_weibo.putExtra("ID", storeId);
						intent_weibo.putExtra("SHOP_ID", storeId);
						intent_weibo.putExtra("SHOP_NAME", shopName);
						intent_weibo.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent_weibo);
					}
				} else if (s.contains("ucenter.php") || s.contains("mymembershipCenter")) {//个人中心
					display.goUserCenter();
				} else if (s.contains("good.php") || s.contains("wap.php?c=product")) {//商品
					if (s.contains("&store_id=")) {
						String id = s.substring(one + 4, two);
						String storeId = s.substring(two + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						display.goProDetail(id, "商品");
					} else {
						String id = s.substring(one + 4);
						display.goProDetail(id, "商品");
					}
				} else if (s.contains("store_subject_type.php")) {
					String id = s.substring(one + 4);
					Log.e("id", id);
					if (Constant.isLogin) {
						jump(item.getTitle(), item.getUrl(), false, false);
					}else{
						Intent loginIntent = new Intent(PageDetailsActivity.this.activity, LoginGuidActivity.class);
						startActivity(loginIntent);
					}
				} else if (item.getTitle().equals(s)) {
					if (Constant.isLogin) {
						jump(item.getTitle(), item.getUrl(), false, false);
					}else{
						Intent loginIntent = new Intent(PageDetailsActivity.this.activity, LoginGuidActivity.class);
						startActivity(loginIntent);
					}
				} else if (s.contains("goodcat.php")) {
					String id = "";
					String storeId = "";
					if (s.contains("&selecteditems")) {
						final int three = s.indexOf("&selecteditems");
						id = s.substring(one + 4, three);
						storeId = s.substring(two + 10);
					} else {
						id = s.substring(one + 4, two);
						storeId = s.substring(two + 10);
					}
					Intent ShopPageGoodCatDetailsActivity = new Intent(PageDetailsActivity.this.activity, com.landavel.sungufengji.activity.ShopPageGoodCatDetailsActivity.class);
					ShopPageGoodCatDetailsActivity.putExtra("ID", id);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_ID", storeId);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_NAME", shopName);
					ShopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
					startActivity(ShopPageGoodCatDetailsActivity);
				}
			}
		});
		// Appended after both listeners are set, even when the carousel is the one shown.
		activity_shop_details_lin.addView(pictureAdView);
	}
	
	/**
	 * Builds the coupon section: the header shows the first coupon and the grid shows all of them.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsCoupon(View headerView, List<ContentCouponsVo> data2) {
		// A null or empty list adds no section at all.
		if(data2!=null&&data2.size()>0){
			View couponView = LayoutInflater.from(PageDetailsActivity.this).inflate(R.layout.shop_details_coupon, null);
			shop_details_coupon_value = (TextView) couponView.findViewById(R.id.shop_details_coupon_value);
			shop_details_coupon_name = (TextView) couponView.findViewById(R.id.shop_details_coupon_name);
			// The header uses the first coupon's face value and title.
			shop_details_coupon_value.setText("¥"+data2.get(0).getFace_money());
			shop_details_coupon_name.setText(data2.get(0).getTitle());
			gv_coupon = (GridView) couponView.findViewById(R.id.gv_coupon);
			// The grid lists every coupon, the first one included.
			gv_coupon.setAdapter(new CouponGridViewAdapter(activity,data2));
			// Coupon grid taps do nothing here.
			gv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View view, int arg2,
						long arg3) {
				}
			});
			// Appended only when coupons exist.
			activity_shop_details_lin.addView(couponView);
		}
	}


	/**
	 * Builds the special navigation: a tab strip with a pager, and a dropdown picker that shows
	 * every tab.
	 */
	@SuppressLint("InflateParams") private void initShopDetailsSpecialNavigation(View view,List<ContentSubjectMenuVo> contentSubjectMenuVoList){
		// Stored in the field so navigationHandler can read a tab's sid after a dropdown pick.
		this.contentSubjectMenuVoList = contentSubjectMenuVoList;
		View navigationView = LayoutInflater.from(this).inflate(R.layout.shop_details_special_navigation, null);
		shop_details_special_navigation_viewPager = (MyViewPager) navigationView.findViewById(R.id.shop_details_special_navigation_viewPager);
		shop_details_special_navigation_indicator = (ScrollIndicatorView) navigationView.findViewById(R.id.shop_details_special_navigation_indicator);
		shop_details_special_navigation_flip_ll = (LinearLayout) navigationView.findViewById(R.id.shop_details_special_navigation_flip_ll);
		shop_details_special_navigation_flip_img = (ImageView) navigationView.findViewById(R.id.shop_details_special_navigation_flip_img);
		shop_details_special_navigation_flip_tv = (TextView) navigationView.findViewById(R.id.shop_details_special_navigation_flip_tv);
		
		shop_details_special_navigation_flip_pop = (LinearLayout) navigationView.findViewById(R.id.shop_details_special_navigation_flip_pop);
		
		// Tab names rebuilt from this list, so names and data share indexes.
		tabNameList = new ArrayList<String>();
		
		for (int i = 0; i < contentSubjectMenuVoList.size(); i++) {
			tabNameList.add(contentSubjectMenuVoList.get(i).getTitle());
		}
		
		// xUtils injects annotated views and events into this activity.
		ViewUtils.inject(this);

		// Red underline bar 5 high.
		shop_details_special_navigation_indicator.setScrollBar(new ColorBar(this, Color.RED, 5));
		Resources res = getResources();
		int topTextColor2 = res.getColor(R.color.tab_top_text_2);
		int topTextColor1 = res.getColor(R.color.tab_top_text_1);
		shop_details_special_navigation_indicator.setOnTransitionListener(new OnTransitionTextListener(15.400001F, 14.0F, topTextColor2, topTextColor1));
		// Binds the tab strip to the pager through the indicator helper.
		indicatorViewPager = new IndicatorViewPager(shop_details_special_navigation_indicator, shop_details_special_navigation_viewPager);
		// The adapter builds a FragmentForShop per tab from shopId and that tab's sid.
		shop_details_special_navigation_adapter = new MypageAdapter(getSupportFragmentManager(), tabNameList, mCacheFragments,contentSubjectMenuVoList);
		indicatorViewPager.setAdapter(shop_details_special_navigation_adapter);
		// Selecting any tab but the first opens SpecialNavigationActivity for its sid; onResume
		// resets the pager to tab 0.
		indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
			@Override
			public void onIndicatorPageChange(int preItem, int currentItem) {
				// Index 0 is the tab getPageMsg adds itself and opens nothing.
				if(currentItem!=0){
					Intent intent = new Intent(PageDetailsActivity.this,SpecialNavigationActivity.class);
					intent.putExtra("STORE_ID",shopId);
					intent.putExtra("S_ID",contentSubjectMenuVoList.get(currentItem).getSid());
					startActivity(intent);
				}
			} 
		});
		// The flip button toggles between the tab strip and the dropdown picker.
		shop_details_special_navigation_flip_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening hides the strip, shows the label, and creates a new picker at the
				// current tab that reports picks to navigationHandler.
				if(!shop_details_special_navigation_flip_img_open){
					shop_details_special_navigation_flip_img_open = true;
					shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_down);
					shop_details_special_navigation_indicator.setVisibility(View.GONE);
					shop_details_special_navigation_flip_tv.setVisibility(View.VISIBLE);
					pcfsSelect = new PopClassfySelect(PageDetailsActivity.this, shop_details_special_navigation_flip_pop, shop_details_special_navigation_viewPager.getCurrentItem(), navigationHandler,tabNameList);
				}else{
					// Closing restores the strip; the picker is dismissed only when one was
					// created.
					shop_details_special_navigation_flip_img_open = false;
					shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_up);
					shop_details_special_navigation_indicator.setVisibility(View.VISIBLE);
					shop_details_special_navigation_flip_tv.setVisibility(View.GONE);
					if(pcfsSelect!=null){
						pcfsSelect.dismiss();
					}
				}
			}
		});
		// Appended after all listeners are set.
		activity_shop_details_lin.addView(navigationView);
	}
		
	/**
	 * Builds the featured floor list; with no groups the list stays empty but the section is still
	 * appended.
	 */
	@SuppressLint("InflateParams") private void initShopDetailsSpecialShowList(View view,ContentSubjectDisplayVo contentSubjectDisplayVo){
		View showListView = LayoutInflater.from(this).inflate(R.layout.shop_details_special_show_list, null);
		shop_details_special_show_list_listView = (ListView) showListView.findViewById(R.id.shop_details_special_show_list_listView);
		// The adapter also gets next_update from the same field.
		if(contentSubjectDisplayVo.getSubject_group_list()!=null&&contentSubjectDisplayVo.getSubject_group_list().size()>0){
			shop_details_special_show_list_listView.setAdapter(new ShopDetailsSpecialShowListAdapter(this,contentSubjectDisplayVo.getSubject_group_list(),contentSubjectDisplayVo.getNext_update()));
		}
		// Appended whether or not the list has an adapter.
		activity_shop_details_lin.addView(showListView);
	}
	
	
	/**
	 * 获取商品购物信息
	 * @param contentGoodsProductListVo
	 */
	public void getBuyProductMsg(final ContentGoodsProductListVo contentGoodsProductListVo) {
		// Stores the product so addOrderMsg can read its id when the dialog adds to cart.
		this.contentGoodsProductListVo = contentGoodsProductListVo;
		// Posts product_id, the store id and openid to the purchase info endpoint.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("product_id", contentGoodsProductListVo.getProduct_id());
		// otherStoreId is used once dom is "1".
		if("1".equals(dom)){
			params.addBodyParameter("store_id", otherStoreId);
		}else{
			params.addBodyParameter("store_id", shopId);
		}
		params.addBodyParameter("openid",Constant.openid);

		// Progress is shown from request start to response.
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Expects a JSON object with err_code; a body without err_code throws here.
				JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				// 30001 redirects: err_dom "2" opens this screen for the err_msg store; err_dom
				// "1" switches dom and repeats the request.
				if(json.get("err_code").getAsString().equals("30001")){
					if(json.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity,PageDetailsActivity.class);
						intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
						startActivity(intent);
					}else if(json.get("err_dom").getAsString().equals("1")){
						// Setting dom and otherStoreId makes the recursive call post otherStoreId.
						dom = "1";
						otherStoreId = json.get("err_msg").getAsString();
						getBuyProductMsg(contentGoodsProductListVo);
					}
				}else{
					// Any other code is parsed into BuyProductVo items by ResultManager.
					ResultManager<BuyProductVo> resultManager = new ResultManager<BuyProductVo>();
					List<BuyProductVo> list = resultManager.resolveEntity(BuyProductVo.class, responseInfo.result,"产品购买信息");
					// Example: quantity "0" shows a sold-out toast; any other quantity opens the
					// dialog.
					if(list != null && list.get(0)!=null) {
						buyProductVo = list.get(0);
						if(!buyProductVo.getProduct().getQuantity().equals("0")){
							alertBuyButton();
						}else{
							ToastTools.showShort("商品已售完!");
						}
					}else{
						// A null list also shows the sold-out toast.
						ToastTools.showShort("商品已售完!");
					}
				}
				// Hidden after every branch of a successful response.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}
	
	// 弹出添加购物按钮
		private void alertBuyButton() {
			// The dialog shows image, name, price range min-max (for example "9.9-19.9"),
			// properties, SKUs, stock and custom fields from buyProductVo.
			final AlertDialogShopping mDialog = new AlertDialogShopping(this,R.style.MyDialogForBlack, "加入购物车", buyProductVo.getProduct().getImage(),buyProductVo.getProduct().getName(),buyProductVo.getProduct().getMin_price()+"-"+buyProductVo.getProduct().getMax_price(),buyProductVo.getProperty_list(), buyProductVo.getSku_list(),buyProductVo.getProduct().getQuantity(),buyProductVo.getCustom_field_list());
			// 设置监听器
			mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
				@Override
				public void Cancel() {
					mDialog.dismiss();
				}	
				@Override
				public void addShoppingCart(String skuId, String skuNum,List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
					// The add posts shopId even when dom is "1"; a 30001 answer then makes
					// addOrderMsg repeat with the store in err_msg.
					addOrderMsg(shopId, skuId,skuNum,customFieldListVos);
				}
			});
			//添加dialog动画
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
			// The window animation is set before the dialog shows.
			mDialog.show();
		}
	/**
	 * Adds a SKU to the cart for the product stored by getBuyProductMsg, with custom fields and
	 * the given store id.
	 */
	public void addOrderMsg(String shopId,final String skuId,final String skuNum,final List<OpenGroupBuyingCustomFieldListVo> customFieldListVos){
		RequestParams params = APPRestClient.getRequestParams();
		// The store id is a parameter so a 30001 redirect can repeat with another store.
		params.addBodyParameter("store_id", shopId);
    	// Read from the field set by getBuyProductMsg, not from a parameter.
    	params.addBodyParameter("product_id", contentGoodsProductListVo.getProduct_id());
    	params.addBodyParameter("quantity", skuNum);
    	params.addBodyParameter("sku_id", skuId);
    	// send_other "0" and is_add_cart "1" are posted as fixed values.
    	params.addBodyParameter("send_other", "0");
    	params.addBodyParameter("is_add_cart", "1");
    	// Each custom field becomes a JSON object under custom[i]. Example: custom[0] =
    	// {"name":"Size","type":"text","value":"L"}.
    	for(int i=0;i<customFieldListVos.size();i++){
			JSONObject jsonObject = new JSONObject();  
			try {
				jsonObject.put("name",customFieldListVos.get(i).getField_name() );  
				jsonObject.put("type",customFieldListVos.get(i).getField_type() );  
				jsonObject.put("value",customFieldListVos.get(i).getEditContent());
			} catch (JSONException e) {
				e.printStackTrace();
			}  
			// JSONException from put is only printed; the object is still posted with what it
			// holds.
			params.addBodyParameter("custom["+i+"]", jsonObject.toString());
		}
		params.addBodyParameter("openid",Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER,  params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            	showProgressDialog();
            }
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The response is parsed only when it contains "err_code".
				if(responseInfo.result.contains("err_code")){
					JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if(json.has("err_code")){
						JsonElement jsonElementCode = json.get("err_code");
						if(jsonElementCode.getAsString().equals("0")){
							ToastTools.showShort("加入购物车成功");
							// A successful add shows the cart button if it was hidden.
							if(activity_shop_main_shopCard.getVisibility()==View.GONE){
								activity_shop_main_shopCard.setVisibility(View.VISIBLE);
							}
						}else if(jsonElementCode.getAsString().equals("30001")){
							// err_dom "2" opens this screen for the err_msg store; dom is not
							// changed.
							if(json.get("err_dom").getAsString().equals("2")){
								Intent intent = new Intent(activity,PageDetailsActivity.class);
								intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
								startActivity(intent);
							}else if(json.get("err_dom").getAsString().equals("1")){
								// err_dom "1" repeats the add with the err_msg store and the same
								// SKU, count and fields.
								addOrderMsg(json.get("err_msg").getAsString(), skuId,skuNum,customFieldListVos);
							}
						}else{
							if(json.has("err_msg")){
								// Other errors toast err_msg's JSON text, quotes included.
								ToastTools.showShort(json.get("err_msg").toString());
							}
						}
					}
				}
				hideProgressDialog();
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}

	/**
	 * Opens WebViewActivity with the URL, title and the two remove flags; every web route of this
	 * screen goes through here.
	 */
	@Override
	public void jump(String title, String url, Boolean needRemoveTitle,
			Boolean needRemoveTail) {
		// Built from the activity field rather than this.
		Intent intent = new Intent(activity,WebViewActivity.class);
		intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
		intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
		intent.putExtra("URL", url);
		intent.putExtra("TITLE",title);
		startActivity(intent);
	}

	/**
	 * Section of a menu position from menuItemBeanList; positions past the end give section 0.
	 */
	@Override
	public int getSectionForPosition(int position) {
		// menuItemBeanList must be non-null when this runs.
		if(position<menuItemBeanList.size()){
			return menuItemBeanList.get(position).getMenuSection();
		}
		return 0;
	}

	/**
	 * First position whose section matches, or -1 when no item has that section.
	 */
	@Override
	public int getPositionForSection(int section) {
		// Example: sections [0,0,1,1] give position 2 for section 1 and -1 for section 5.
		int ret = -1;
		for (int i = 0; i < menuItemBeanList.size(); i++) {
			if(menuItemBeanList.get(i).getMenuSection()==section){
				return i;
			}
		}
		return ret;
	}
	/**
	 * Stores the product id and fetches purchase info for it; addFoodOrderMsg later reads that id.
	 */
	public void getFoodBuyProductMsg(final String productId){
		// Set before the request so the dialog's add uses the same product.
		this.productId = productId;
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("product_id",productId);
		// otherStoreId is used once dom is "1".
		if("1".equals(dom)){
			params.addBodyParameter("store_id", otherStoreId);
		}else{
			params.addBodyParameter("store_id", shopId);
		}
		params.addBodyParameter("openid",Constant.openid);
    	new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG, params, new RequestCallBack<String>() {
		    @Override
		    public void onStart() {
		        showProgressDialog();
		    }
		    @Override
		    public void onLoading(long total, long current, boolean isUploading) {
		    }
		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				// Same 30001 rule as getBuyProductMsg; err_code must be present.
				if(json.get("err_code").getAsString().equals("30001")){
					if(json.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity,PageDetailsActivity.class);
						intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
						startActivity(intent);
					}else if(json.get("err_dom").getAsString().equals("1")){
						// dom and otherStoreId are set before the repeat so it posts the new
						// store.
						dom = "1";
						otherStoreId = json.get("err_msg").getAsString();
						getFoodBuyProductMsg(productId);
					}
				}else if(json.get("err_code").getAsString().equals("10000")){
					Intent intent =new Intent(PageDetailsActivity.this,LoginGuidActivity.class);
					startActivity(intent);
				}else{
			    	// Any other code is parsed into BuyProductVo items.
			    	ResultManager<BuyProductVo> resultManager = new ResultManager<BuyProductVo>();
			    	List<BuyProductVo> list = resultManager.resolveEntity(BuyProductVo.class, responseInfo.result,"产品购买信息");
			    	if(list != null && list.get(0)!=null) {
			    		buyFoodProductVo = list.get(0);
			    		// Unlike getBuyProductMsg, this opens the dialog without checking quantity.
			    		alertFoodBuyButton();
			    	}
				}
		    	// Hidden after every branch of a successful response.
		    	hideProgressDialog();
		    }
		    @Override
		    public void onFailure(HttpException e, String s) {
		        hideProgressDialog();
		    }
		});    
	}
	// 弹出添加购物按钮
	private void alertFoodBuyButton() {
		// Same dialog as alertBuyButton, built from buyFoodProductVo.
		final AlertDialogShopping mDialog = new AlertDialogShopping(this,R.style.MyDialogForBlack, "加入购物车", buyFoodProductVo.getProduct().getImage(),buyFoodProductVo.getProduct().getName(),buyFoodProductVo.getProduct().getMin_price()+"-"+buyFoodProductVo.getProduct().getMax_price(),buyFoodProductVo.getProperty_list(), buyFoodProductVo.getSku_list(),buyFoodProductVo.getProduct().getQuantity(),buyFoodProductVo.getCustom_field_list());
		// 设置监听器
		mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
			@Override
			public void Cancel() {
				mDialog.dismiss();
			}
			@Override
			public void addShoppingCart(String skuId, String skuNum,List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
				// The add posts shopId; a 30001 redirect repeats with the store in err_msg.
				addFoodOrderMsg(shopId, skuId,skuNum,customFieldListVos);
			}
		});
		//添加dialog动画
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
		mDialog.show();
	}


    /**
     * Layout of this screen; the findViewById calls in initGui look up views in it.
     */
    @Override
    protected int getContentLayout() {
        return  R.layout.activity_page_main;
    }


    /**
     * 加入购物车
     */
    public void addFoodOrderMsg(final String shopId, final String shopItemId, final  String goodsNum, final List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVoList){
        // Adds a SKU to the cart for productId, with custom fields as custom[i] JSON objects.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", shopId);
        // productId comes from getFoodBuyProductMsg, so that call must run first.
        params.addBodyParameter("product_id", productId);

        params.addBodyParameter("quantity", goodsNum);
        params.addBodyParameter("sku_id", shopItemId);

        // send_other 0 and is_add_cart 1 are posted as text.
        params.addBodyParameter("send_other", 0 + "");
        params.addBodyParameter("is_add_cart", 1 + "");

        // Example: two custom fields become custom[0] and custom[1], each holding name, type and
        // value.
        for (int i = 0; i < openGroupBuyingCustomFieldListVoList.size(); i++) {
            JSONObject params2 = new JSONObject();
            try {
                params2.put("name", openGroupBuyingCustomFieldListVoList.get(i).getField_name());
                params2.put("type", openGroupBuyingCustomFieldListVoList.get(i).getField_type());
                params2.put("value", openGroupBuyingCustomFieldListVoList.get(i).getEditContent());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            params.addBodyParameter("custom[" + i + "]",params2.toString());
        }

        params.addBodyParameter("openid", Constant.openid);


        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                PageDetailsActivity.this.showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                    if (object.has("err_code")) {
                        JsonElement problemCodeEle = object.get("err_code");
                        if (problemCodeEle.getAsString().equals("0")) {
                            ToastTools.showShort("加入购物车成功");
                            if (activity_shop_main_shopCard.getVisibility() == View.GONE) {
                                activity_shop_main_shopCard.setVisibility(View.VISIBLE);
                            }
                        } else if(problemCodeEle.getAsString().equals("30001")){
                            // err_dom "2" opens this screen for the err_msg store; err_dom "1"
                            // repeats the add with it.
                            String err_dom = object.get("err_dom").getAsString();
                            if(err_dom.equals("2")){
                                // 跳转到 err_msg 给出的店铺
                                String shop_id = object.get("err_msg").getAsString();
                                Intent intent=new Intent(activity, PageDetailsActivity.class);
                                intent.putExtra("SHOP_ID",shop_id);
                                startActivity(intent);

                            }else if(err_dom.equals("1")){
                                // 以 err_msg 作为店铺重新提交
                                String err_msg = object.get("err_msg").getAsString();
                                addFoodOrderMsg(err_msg,shopItemId,goodsNum,openGroupBuyingCustomFieldListVoList);
                            }
                        }else{
                            // Other errors toast err_msg as plain text without quotes; err_msg
                            // must be present.
                            String repeat_msg = object.get("err_msg").getAsString();
                            ToastTools.showShort(repeat_msg);
                        }
                    }
                }

                PageDetailsActivity.this.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                PageDetailsActivity.this.hideProgressDialog();
            }
        });
    }

    /**
     * No fragment selection is tracked by this screen.
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }

    /**
     * The two-argument jump does nothing; routes use the four-argument form.
     */
    @Override
    public void jump(String title, String url) {

    }

    /**
     * No section labels are supplied; only the position and section lookups are used.
     */
    @Override
    public Object[] getSections() {
        return null;
    }


    /**
     * Tab adapter for the special navigation: one tab view and one fragment per name in
     * topNameList.
     */
    private class MypageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
        private List<String> topNameList;

        /**
         * The map argument is received but not stored; the list and names are.
         */
        public MypageAdapter(FragmentManager fragmentManager,
                             List<String> name, Map<Integer, Fragment> map, List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
            super(fragmentManager);

            this.contentSubjectMenuVoList = contentSubjectMenuVoList;
            this.topNameList = name;
        }


        /**
         * The tab count follows the names list, which has the same indexes as the data list.
         */
        @Override
        public int getCount() {
            return topNameList.size();
        }


        /**
         * Reuses the tab view when given; otherwise inflates tab_top.
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflated from the application context, attached to nothing yet.
            if (convertView == null) {
                convertView = LayoutInflater.from(PageDetailsActivity.this.getApplicationContext()).inflate(R.layout.tab_top, container, false);

            }
            // tab_top's root must be a TextView or this cast throws.
            TextView textView = (TextView) convertView;
            textView.setText(topNameList.get(position));
            // 30 px of horizontal padding on each side of the tab text.
            textView.setPadding(30, 0, 30, 0);
            return convertView;
        }

        /**
         * A new FragmentForShop is built on each call with shopId and this tab's sid.
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            // The position indexes the data list, so names and data must stay the same length.
            FragmentForShop fragmentForShop = new FragmentForShop(shopId, contentSubjectMenuVoList.get(position).getSid(), activity);
            return fragmentForShop;
        }


    }
}
