/*
 * Shows one product group of a shop as a page built from server data. initData reads the ID,
 * SHOP_ID, SHOP_NAME and SHOP_LOGO extras, and getShopMsg posts them to the shop-page endpoint.
 * The reply's custom_field_list is walked in order, and each field_type inflates its own section
 * and appends it to activity_shop_details_lin, so the page follows the list order. The same reply
 * fills the group label, the product list through initShopDetailsProductList, the store header,
 * and one of three bottom bars through setTab01, setTab02 or setTab03. Most click handlers cut ids
 * out of link URLs at the "?id=" and "&store_id=" markers and open the matching screen. A reply
 * with err_code 30001 either opens this screen for another store (err_dom "2") or retries with the
 * store id from err_msg (err_dom "1"), where dom and otherStoreId hold the switched store.
 */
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
import com.landavel.sungufengji.entity.ShopDetailProductGroup;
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
import com.landavel.sungufengji.utils.viewpage.ShopPageGoodCatSuperAwesomeCardFragment;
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
import com.landavel.sungufengji.entity.ProductGroup;
import com.landavel.sungufengji.entity.StoreNavApp01;
import com.landavel.sungufengji.entity.StoreNavApp0203;
import com.landavel.sungufengji.utils.Util;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import com.landavel.sungufengji.adapter.ShopPageGoodCatGoodsListBigAdapter;
import com.landavel.sungufengji.adapter.ShopPageGoodCatGoodsListBigAndTwoSmallAdapter;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.alert.AlertDialogBottomTab;
import com.landavel.sungufengji.utils.waterfall.PLA_AdapterView;
import com.landavel.sungufengji.utils.waterfall.ShopPageGoodCatGoodListImageGridAdapter;
import android.graphics.Color;
import android.util.Log;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import com.landavel.sungufengji.entity.ContentCubeListVo;
import com.landavel.sungufengji.entity.NavData0203;
import com.landavel.sungufengji.utils.view.EqualratioView;
import android.graphics.Paint;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForShopArticleAdapter;
import com.landavel.sungufengji.adapter.ShopPageGoodCatDetailsGoodsListBigAdapter;
import com.landavel.sungufengji.adapter.ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter;
import com.landavel.sungufengji.entity.ContentNewActivityModuleListVo;
import com.landavel.sungufengji.utils.waterfall.ShopPageGoodCatImageGridAdapter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.util.TypedValue;
import java.io.Serializable;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForShopAdapter;
import com.landavel.sungufengji.adapter.ShopContentImageAdAdapter;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.lidroid.xutils.ViewUtils;
import com.landavel.sungufengji.adapter.CouponGridViewAdapter;
import com.landavel.sungufengji.adapter.ShopDetailsSpecialShowListAdapter;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.view.indicator.slidebar.ColorBar;
import com.landavel.sungufengji.utils.view.indicator.transition.OnTransitionTextListener;
import com.landavel.sungufengji.fragment.base.BaseFragment;
import com.landavel.sungufengji.utils.view.FragmentForShop;

/**
 * Implements SectionIndexer over menuItemBeanList so the pinned-header scroll listener can map
 * list rows to menu sections. Implements the JumpWebView callback through jump, which opens
 * WebViewActivity for a title and URL.
 */
public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements View.OnClickListener,BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer {
	private static final String TAG = "ShopPageGoodCatDetailsActivity";
	//控件
	
	//店铺名称
	private TextView shop_details_title_text;
	///自定义跑马灯公告效果
	private AlwaysMarqueeTextView shop_details_notice_text;
	//标题图片
	private ImageView shop_details_logo_head_shop_logo;
	///标题名字
	private TextView shop_details_logo_head_shop_name;
	
	/**
	 * Created in initShopDetailsSpecialNavigation to tie the tab indicator to the subject pager.
	 * It also reports page changes, which open SpecialNavigationActivity for any tab past the
	 * first.
	 */
	private IndicatorViewPager indicatorViewPager;
	/**
	 * Bound in initGui. initShopDetailsProductList shows one of these three product views, chosen
	 * by list_style_size and list_style_type, and gives it an adapter.
	 */
	private MultiColumnListView goods_cat_waterfall;
	private  GridView goods_cat_gridView;
	private  ListView goods_cat_listView;
	/**
	 * These views are looked up inside each subject-menu section. They are reassigned every time
	 * such a section is built, so they refer to the last one. The flip row toggles between the tab
	 * indicator and the popup selector.
	 */
	private LinearLayout shop_details_special_navigation_flip_ll;
	private LinearLayout shop_details_special_navigation_flip_pop;
	private ScrollIndicatorView shop_details_special_navigation_indicator;
	private TextView shop_details_special_navigation_flip_tv;
	private ImageView shop_details_special_navigation_flip_img;

    /**
     * Header views of the second shop-sign template. initShopDetailsLogoHead01 assigns them from
     * its own inflated layout.
     */
    private CircularImage shop_details_logo_head_01_shop_logo;
    private TextView shop_details_logo_head_01_name;
    /**
     * Pager, adapter and tab strip of a goods_group2 section. Each goods_group2 field replaces
     * them, so they belong to the last such section built.
     */
    private MyViewPager shop_details_food_02_pager;
    private MyPagerAdapterForShop02 shop_details_food_02_adapter;
    private PagerSlidingTabStrip shop_details_food_02_tabs;
    /**
     * Titles of the subject-menu tabs in server order, with the inserted "精选" entry first. Both
     * MypageAdapter and PopClassfySelect receive this list, so list positions and tab positions
     * match.
     */
    private List<String> tabNameList;
    /**
     * Labels of the up to three custom-menu tabs. setTab01 fills them from the names in navData.
     */
    private TextView tv_bottom01_01,tv_bottom01_02,tv_bottom01_03;
    /**
     * Assigned by initShopDetailsGoods from each goods section it inflates, so it points at the
     * last goods section's list.
     */
    private ListView shop_details_goods_listView;

	/**
	 * Tab and pager adapter of the subject-menu section, built over tabNameList and the subject
	 * menu entries.
	 */
	private MypageAdapter shop_details_special_navigation_adapter;
	private MyViewPager shop_details_special_navigation_viewPager;
	/**
	 * Waterfall and grid of the last goods section. initShopDetailsGoods shows at most one of
	 * these, or the list above, per section.
	 */
	private MultiColumnListView shop_details_goods_waterfall;
	private  GridView shop_details_goods_gridView;
	/**
	 * Views of the last picture-ad section. The horizontal frame holds the banner, and the list or
	 * grid is used for vertical layouts.
	 */
	private GridView shop_details_picture_ad_v_grid;
	private  ListView shop_details_picture_ad_v_list;
	private FrameLayout shop_details_picture_ad_h;

	/**
	 * Placeholder views passed as the first argument of the matching initShopDetails* builders.
	 * Each builder inflates its own layout to append.
	 */
	private View shop_details_title;
    private View shop_details_food_01;
    private View shop_details_food_02;
    private View shop_details_logo_head;
    private View shop_details_logo_head_01;
    private View shop_details_special_navigation;
    private View shop_details_article;
    private View shop_details_attention_collection;
    private View shop_details_coupon;
    private View shop_details_cube;
    private View shop_details_enter_shop;
    private View shop_details_goods;
    private View shop_details_goods_search;
    private View shop_details_link;
    private View shop_details_map;
    private View shop_details_new_activity_module;
    private View shop_details_notice;
    private View shop_details_picture_ad;
    private View shop_details_picture_navigation;
    private View shop_details_richtext;
    private View shop_details_special_show_list;
    private View shop_details_subline;
    private View shop_details_subnull;
    private View shop_details_subnull_view;
    private View shop_details_text_navigation;
    /**
     * Collect and browse labels of the attention_collect section. Both use this activity as click
     * listener, and onClick handles only the collect id.
     */
    private TextView shop_details_attention_collection_attention;
    private TextView shop_details_attention_collection_collection;
    private TextView shop_details_coupon_name;
    private TextView shop_details_coupon_value;
    private TextView shop_details_enter_shop_name;
    /**
     * Row of the goods_group1 section. Tapping it opens SlideMenuActivity with the whole group
     * list.
     */
    private RelativeLayout shop_details_food_01_rel;
    private TextView shop_details_link_text;
    /**
     * Four slots of the image-navigation section. Each has an image and a caption, and the slot
     * count follows the entry count, up to four.
     */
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
     * Last rich-text WebView built. onPause reloads it when the screen is left.
     */
    private WebView shop_details_richtext_webView;
    private ListView shop_details_special_show_list_listView;
    private TextView shop_details_text_navigation_text;
    private LinearLayout shop_details_title_lin;
    /**
     * Coupon grid of the coupon section. It lists every coupon, while the header shows the first
     * one.
     */
    private GridView gv_coupon;
    private RelativeLayout rl_articleMore;
    private RelativeLayout rl_textNav;
    private TextView tv_moduleName;
    private TextView tv_name;
    /**
     * Views of bottom style 1: a home button plus up to three named tabs with optional pop-up
     * submenus.
     */
    private RelativeLayout rl_bottom01_home,rl_bottom01_01,rl_bottom01_02,rl_bottom01_03;
    private LinearLayout ll_bottom01;
    /**
     * Views of bottom style 2: up to five image slots, filled in order from navData.
     */
    private LinearLayout ll_bottom02;
    private LinearLayout ll_bottom02_01,ll_bottom02_02,ll_bottom02_03,ll_bottom02_04,ll_bottom02_05;
    private ImageView iv_bottom02_01,iv_bottom02_02,iv_bottom02_03,iv_bottom02_04,iv_bottom02_05;
    /**
     * Views of bottom style 3: a centre button for navData entry 0 and four side slots for entries
     * 1 to 4.
     */
    private LinearLayout ll_bottom03;
    private ImageView iv_bottom03_01,iv_bottom03_02,iv_bottom03_03,iv_bottom03_04,iv_bottom03_center;
    private FrameLayout fl_bottom03,fl_bottom03_01,fl_bottom03_02,fl_bottom03_03,fl_bottom03_04;
	 private LinearLayout activity_slide_menu_title_layout;
	 private LinearLayout ll_bottom01_tab;
	/**
	 * Purchase info from the last successful getBuyProductMsg. alertBuyButton builds the cart
	 * dialog from it.
	 */
	private BuyProductVo buyProductVo;
	/**
	 * Buttons of the first shop-sign template. They open all goods (search with an empty keyword),
	 * the store info screen, and the order list.
	 */
	private  LinearLayout shop_details_logo_head_lin_about_me;
	private  LinearLayout shop_details_logo_head_lin_all_goods;
	private  LinearLayout shop_details_logo_head_lin_my_order;

	private RelativeLayout shop_details_logo_head_big_bg;
	private ImageView shop_details_logo_head_all_bg;
	private TextView shop_details_logo_head_attention_me;
	private TextView shop_details_logo_head_all_goods;
	private ShopDetailFoodRightListAdapter adapterRight;
	private ListView activity_slide_menu_lv_right;
	/**
	 * Purchase info from the last successful getFoodBuyProductMsg. alertFoodBuyButton reads it.
	 */
	private BuyProductVo buyFoodProductVo;
	/**
	 * Store id sent by most requests and intents. initData takes it from the SHOP_ID extra, or
	 * from otherStoreId when dom is "1".
	 */
	private String shopId;
	/**
	 * True while the map info window is shown. The marker click handler flips it each time it
	 * hides or shows the window.
	 */
	private boolean isShowMapPopup;
	/**
	 * Store id that the server returned in err_msg together with err_dom "1". It is used in place
	 * of shopId wherever dom is "1".
	 */
	private String otherStoreId;
	private ImageView shop_details_logo_head_01_red_bg;
	/**
	 * Title bar: top view made transparent in initGui, back button, and title text. The title text
	 * is set from SHOP_NAME first and then from the store name in the reply.
	 */
	private View webview_title_topView;
	 private LinearLayout webview_title_leftLin;
	 private TextView webview_title_text;
	 /**
	  * Group header: the HTML label is loaded into the WebView, and the group name is shown only
	  * when is_show_name is "1".
	  */
	 private WebView wv_groupLabel;
	private TextView tv_groupName;
	/**
	 * Banner and dot indicator of the last horizontal picture-ad section.
	 */
	private  ViewFlowNoAnimate viewFlow;
	/**
	 * 是否走了第二个接口
	 */
	private String dom;
	/**
	 * Subject menu entries of the last subject_menu section. navigationHandler maps a popup index
	 * back to an entry's sid through this list.
	 */
	private CircleFlowIndicatorNoAnimate indic;
	private List<ContentSubjectMenuVo> contentSubjectMenuVoList;


	//菜单
	private TextView activity_slide_menu_title_layout_catalog;
	/**
	 * Left menu list whose children are highlighted by section in the scroll listener.
	 */
	private ListView activity_slide_menu_lv_left;
	private ImageView activity_slide_menu_shopCard;
	/**
	 * Rows of the sectioned menu. getSectionForPosition and getPositionForSection read their menu
	 * sections.
	 */
	private List<MenuItemBean> menuItemBeanList;
	/**
	 * Left-menu child highlighted last. The scroll listener resets its colour before it highlights
	 * the next one.
	 */
	private View lastView;
	/**
	 * -1 means no scroll has been seen yet, so the first onScroll call always counts as a change
	 * and sets up the header.
	 */
	private int lastFirstVisibleItem = -1;
	private ImageView shop_details_goods_search_btn;
	/**
	 * Search field of the last goods_search section. Its trimmed text becomes the KEYWORD extra.
	 */
	private EditText shop_details_goods_search_ed;

	//店铺信息
	private LinearLayout activity_shop_details_lin;
	/**
	 * Store header views. The name and logo start from the extras and are replaced by the store
	 * object in the getShopMsg reply.
	 */
	private TextView activity_shop_main_name;
	private TextView activity_shop_main_center;
	private CircularImage activity_shop_main_logo;
	/**
	 * Floating cart button. showShopCart shows or hides it, a successful add to cart shows it, and
	 * initAction makes it draggable.
	 */
	private ImageView activity_shop_main_shopCard;

	//新增板块
	private HorizontalScrollView hs_newActivityModule;
	/**
	 * Scroll strip and item row of the last new_activity_module section. scrollHandler moves this
	 * strip.
	 */
	private LinearLayout ll_newActivityModule;
	/**
	 * Banner and indicator of the last article section.
	 */
	private   ViewFlowNoAnimate viewflow_shopArticle;
	private   CircleFlowIndicatorNoAnimate indicator_shopArticle;
    /**
     * Pages one fragment per goods_group_list entry of a goods_group2 section. The tab title is
     * that entry's title, and each page fragment gets the whole group plus its own index.
     */
    public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {
		private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
		public MyPagerAdapterForShop02(FragmentManager fm, ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
            super(fm);
			this.contentGoodsGroup02Vo= contentGoodsGroup02Vo;
        }

        @Override
        public CharSequence getPageTitle(int position) {
			// The position indexes goods_group_list directly, so tab titles follow the server
			// order.
			return contentGoodsGroup02Vo.getGoods_group_list().get(position).getTitle();
        }

        @Override
        public int getCount() {
			// The page count equals the number of groups, so an empty goods_group_list gives a
			// pager with no pages.
			return contentGoodsGroup02Vo.getGoods_group_list().size();
        }

        @Override
        public Fragment getItem(int position) {
				// A new fragment is built for each request. It gets this activity twice, once as
				// context and once as callback host.
				return new ShopPageGoodCatSuperAwesomeCardFragment(ShopPageGoodCatDetailsActivity.this,ShopPageGoodCatDetailsActivity.this,contentGoodsGroup02Vo,position);
        }
    }
	/**
	 * Product chosen by the last getBuyProductMsg call. addOrderMsg reads its product_id, so the
	 * purchase request has to run before the add to cart.
	 */
	private  ContentGoodsProductListVo contentGoodsProductListVo;
	/**
	 * Cube section parsed last. SwitchImageUrl uses the tapped image's tag as an index into its
	 * content list.
	 */
	private ContentCubeVo contentCubeVo;
	/**
	 * Product group id from the ID extra. getShopMsg sends it as group_id.
	 */
	private String id;
	private String shopLogo;
	/**
	 * shopName and the logo URL come from the extras and are passed on to screens opened from
	 * here. productId is set by getFoodBuyProductMsg and read by addFoodOrderMsg.
	 */
	private String shopName,productId;
	private TextView shop_details_title_text_02;
	/**
	 * Whole err_msg object parsed when it has a product_list key. It feeds
	 * initShopDetailsProductList.
	 */
	private ShopDetailProductGroup shopDetailProductGroup;

	/**
	 * Popup tab selector. A flip click creates it, and a second flip click or a selection
	 * dismisses it.
	 */
	private  PopClassfySelect pcfsSelect ;
	/**
	 * Map handed to MypageAdapter's constructor for the subject-menu pages.
	 */
	private Map<Integer, Fragment> mCacheFragments = new HashMap<>();
	/**
	 * Handles the subject popup selection. Message what 1 carries the chosen tab index in obj, in
	 * a form whose toString parses as an int.
	 */
	private Handler navigationHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 1:

					// Returns the flip row to its closed state: up arrow, indicator visible,
					// caption hidden. It mirrors the closing branch of the flip click handler.
					shop_details_special_navigation_flip_img_open = false;
					shop_details_special_navigation_flip_img
							.setImageResource(R.drawable.arrow_up);
					shop_details_special_navigation_indicator
							.setVisibility(View.VISIBLE);
					shop_details_special_navigation_flip_tv
							.setVisibility(View.GONE);

					// pcfsSelect is created when the popup opens, so this message is only expected
					// while it is open.
					pcfsSelect.dismiss();
					// Index 0 is the "精选" entry inserted in getShopMsg, and choosing it only
					// closes the popup. Any other index opens that subject's list screen.
					if (Integer.parseInt((msg.obj.toString())) != 0) {

						Intent intent = new Intent(
                                ShopPageGoodCatDetailsActivity.this,
								SpecialNavigationActivity.class);
						intent.putExtra("STORE_ID",shopId);
						// The index counts the inserted first entry, so it maps straight onto
						// contentSubjectMenuVoList, which has the same order.
						intent.putExtra(
								"S_ID",
								contentSubjectMenuVoList.get(
										Integer.parseInt(msg.obj.toString())).getSid());
						startActivity(intent);
					}

					break;
			}
		}
	};


	/**
	 * True while the subject popup is open. The flip click handler and navigationHandler set it
	 * back to false when it closes.
	 */
	private boolean shop_details_special_navigation_flip_img_open = false;

	/**
	 * Static, so one Handler is shared by every instance of this screen. onDestroy and
	 * initShopDetailsNewActivityModule remove this instance's runnable from it.
	 */
	private static final Handler handler = new Handler();

	// Auto-scrolls the new-activity module strip, repeating every 3 seconds
	Runnable scrollHandler = new Runnable() {
		// Pages the strip by one visible width at a time, then back to the start.
		@Override
		public void run() {
			// delta is the scroll position minus the visible width. Example with width 1080: at
			// scrollX 0, delta is -1080 and the strip scrolls to 1080. At scrollX 1080, delta is 0
			// and it scrolls back to 0. At scrollX 1500, delta is 420 and it also scrolls to 0.
			int delta = hs_newActivityModule.getScrollX()- hs_newActivityModule.getMeasuredWidth() ;
			if(delta < 0){
				hs_newActivityModule.smoothScrollTo(-delta, 0);

			}else if(delta == 0){

				hs_newActivityModule.smoothScrollTo(-delta, 0);

			}else{

				hs_newActivityModule.smoothScrollTo(0, 0);

			}

			// The scroll position is read again after the request and compared with delta. If they
			// match, the loop does not repost. This happens, for example, when the measured width
			// is 0 and nothing moved.
			if(hs_newActivityModule.getScrollX() == delta){
				Thread.currentThread().interrupt();
			}else{
				handler.postDelayed(this, 3000);
			}
		}
	};
	/**
	 * Map widgets of the map section. mMapView is only set once initShopDetailsMap runs, which is
	 * why lifecycle calls check loadMap first.
	 */
	private MapView mMapView;
	private BaiduMap mBaiduMap = null;

	/**
	 * Info window for the store marker. It is kept so the marker click can show it again after
	 * hiding it.
	 */
	private InfoWindow mInfoWindow;
	/**
	 * Becomes true once a map section is built. onResume, onPause and onDestroy forward to
	 * mMapView only then.
	 */
	private boolean loadMap = false;
	/**
	 * Collect count text from the attention_collect section. After a successful collect,
	 * getLikeMsg parses it as an int and shows it plus one.
	 */
	private String temp_scsString;

	/**
	 * Number of custom-menu tabs (1 to 3) counted by setTab01 and passed to AlertDialogBottomTab.
	 * It stays 0 when navData is empty or has more than three entries.
	 */
	private int weixinTabSize = 0;




	/**
	 * Cube image clicks. Each image's tag is its index in contentCubeVo's content list, set in
	 * initShopDetailsCube, and SwitchImageUrl routes by that entry's URL.
	 */
	View.OnClickListener myclick = new View.OnClickListener() //图片点击事件

	{  public void onClick(View s) { SwitchImageUrl((Integer) s.getTag());

	}   };





	/**
	 * Keeps a section header pinned above the right list. It also highlights the matching
	 * left-menu row, using the SectionIndexer methods over menuItemBeanList.
	 */
	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() { @Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
		// The section of the top row gives the header text. The first row of the next section
		// tells whether the header must be pushed up.
		@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Get the current first section visiable
			 int section = getSectionForPosition(firstVisibleItem); 
			 //Get the next section visiable
			 int nextSecPosition = getPositionForSection(getSectionForPosition(firstVisibleItem + 1));
			 // The header text and the left highlight change only when the top row changes, which
			 // saves work on scroll events within the same row.
			 if (firstVisibleItem != lastFirstVisibleItem) {

			 ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) 
					 activity_slide_menu_title_layout.getLayoutParams(); 
			 // The margin is reset before the text changes, so a header half pushed out by the
			 // previous section comes back into place.
			 params.topMargin = 0; 
			 activity_slide_menu_title_layout.setLayoutParams(params);
			 activity_slide_menu_title_layout_catalog.setText( menuItemBeanList.get(getPositionForSection(section)).getMenuTag()); 
			 //Move back
			 if (lastView != null) { lastView.setBackgroundColor(getResources().getColor(R.color.main_bg)); }
			 //Move forward
			 lastView = activity_slide_menu_lv_left.getChildAt(section);
			 if (lastView != null) {
				 lastView.setBackgroundColor(getResources().getColor(R.color.white));
			 } }
			// Check if we need to scroll the header
			if (nextSecPosition == firstVisibleItem + 1) {
			 // The push-up applies only when the row right after the top row starts a new section,
			 // that is, when the next header is about to reach the pinned one.
			 View childView = view.getChildAt(0); if (childView != null) {
				 int titleHeight = activity_slide_menu_title_layout.getHeight();
				 int bottom = childView.getBottom(); ViewGroup.MarginLayoutParams layoutParams =
				 (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout.getLayoutParams();
				 // Example: header height 40 and top row bottom at 25 gives topMargin -15. The
				 // header slides up by the amount the next section has already covered.
				 if (bottom < titleHeight) {
				 layoutParams.topMargin = bottom - titleHeight;
				 activity_slide_menu_title_layout.setLayoutParams(layoutParams);
			 } else { if (layoutParams.topMargin != 0) { layoutParams.topMargin = 0;
			 // Once the top row's bottom is at or below the header height, the margin goes back to
			 // 0. The stored position is updated after every event for the change test.
			 activity_slide_menu_title_layout.setLayoutParams(layoutParams); } } } } lastFirstVisibleItem =
											   firstVisibleItem; } 
	};



/**
 * 描述：商家主页
 */

	@Override
	protected void initGui() {
		// Binds all views that exist in the activity layout itself. Section views are looked up
		// later, inside each inflated section, by the initShopDetails* builders.
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		// 返回键
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_shop_details_lin = (LinearLayout) findViewById(R.id.activity_shop_details_lin);

		activity_shop_main_logo = (CircularImage) findViewById(R.id.activity_shop_main_logo);
		activity_shop_main_name = (TextView) findViewById(R.id.activity_shop_main_name);
		activity_shop_main_center = (TextView) findViewById(R.id.activity_shop_main_center);
		activity_shop_main_shopCard = (ImageView) findViewById(R.id.activity_shop_main_shopCard);

		tv_groupName = (TextView) findViewById(R.id.tv_groupName);
		wv_groupLabel = (WebView) findViewById(R.id.wv_groupLabel);
		// These ids are the same ones initShopDetailsGoods looks up. Here they are found in the
		// activity layout, for the group's own product list.
		goods_cat_listView = (ListView) findViewById(R.id.shop_details_goods_listView);
		goods_cat_gridView = (GridView) findViewById(R.id.shop_details_goods_gridView);
		goods_cat_waterfall = (MultiColumnListView) findViewById(R.id.shop_details_goods_waterfall);

		// Only one of these three bars is made visible, by the nav style in the getShopMsg reply.
		// An array store_nav_app hides all three.
		ll_bottom01 = (LinearLayout) findViewById(R.id.ll_bottom01);
		ll_bottom02 = (LinearLayout) findViewById(R.id.ll_bottom02);
		fl_bottom03 = (FrameLayout) findViewById(R.id.fl_bottom03);

		// 模块1
		// 查看店铺
		rl_bottom01_home = (RelativeLayout) findViewById(R.id.rl_bottom01_home);
		// 经营项目，留言，商店信息切换
		ll_bottom01_tab = (LinearLayout) findViewById(R.id.ll_bottom01_tab);
		rl_bottom01_01 = (RelativeLayout) findViewById(R.id.rl_bottom01_01);
		tv_bottom01_01 = (TextView) findViewById(R.id.tv_bottom01_01);
		rl_bottom01_02 = (RelativeLayout) findViewById(R.id.rl_bottom01_02);
		tv_bottom01_02 = (TextView) findViewById(R.id.tv_bottom01_02);
		rl_bottom01_03 = (RelativeLayout) findViewById(R.id.rl_bottom01_03);
		tv_bottom01_03 = (TextView) findViewById(R.id.tv_bottom01_03);

		// 模块2
		// 经营项目
		ll_bottom02_01 = (LinearLayout) findViewById(R.id.ll_bottom_01);
		iv_bottom02_01 = (ImageView) findViewById(R.id.iv_bottom_01);
		// 联系电话
		ll_bottom02_02 = (LinearLayout) findViewById(R.id.ll_bottom_02);
		iv_bottom02_02 = (ImageView) findViewById(R.id.iv_bottom_02);
		// 点击收藏店铺
		ll_bottom02_03 = (LinearLayout) findViewById(R.id.ll_bottom_03);
		iv_bottom02_03 = (ImageView) findViewById(R.id.iv_bottom_03);
		// 查看地图
		ll_bottom02_04 = (LinearLayout) findViewById(R.id.ll_bottom_04);
		iv_bottom02_04 = (ImageView) findViewById(R.id.iv_bottom_04);
		// 推荐好友
		ll_bottom02_05 = (LinearLayout) findViewById(R.id.ll_bottom_05);
		iv_bottom02_05 = (ImageView) findViewById(R.id.iv_bottom_05);

		// 模块3
		// 三角
		ll_bottom03 = (LinearLayout) findViewById(R.id.ll_bottom03);
		iv_bottom03_center = (ImageView) findViewById(R.id.iv_bottom03_center);
		// 留言
		fl_bottom03_01 = (FrameLayout) findViewById(R.id.fl_bottom03_01);
		iv_bottom03_01 = (ImageView) findViewById(R.id.iv_bottom03_01);
		// 官方商城
		fl_bottom03_02 = (FrameLayout) findViewById(R.id.fl_bottom03_02);
		iv_bottom03_02 = (ImageView) findViewById(R.id.iv_bottom03_02);
		// 聊天
		fl_bottom03_03 = (FrameLayout) findViewById(R.id.fl_bottom03_03);
		iv_bottom03_03 = (ImageView) findViewById(R.id.iv_bottom03_03);
		// 我的微店
		fl_bottom03_04 = (FrameLayout) findViewById(R.id.fl_bottom03_04);
		iv_bottom03_04 = (ImageView) findViewById(R.id.iv_bottom03_04);

	}

	@Override
	protected void initAction() {
		// Registers the title back button, the centre text and the floating cart for onClick. It
		// then makes the cart button draggable within the screen.
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_main_center.setOnClickListener(this);
		activity_shop_main_shopCard.setOnClickListener(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The drag bounds: the full screen width, and the screen height less 300 pixels, which
		// keeps the button above the bottom area.
		final int screenWidth = dm.widthPixels;
		final int screenHeight = dm.heightPixels - 300;
		// Moves the cart button by the finger's raw movement since the last event and clamps each
		// edge to the bounds. Example: screen 1080 wide, button 100 wide at left 1000, a 50 px
		// move right gives right 1150. That is clamped to right 1080, left 980.
		activity_shop_main_shopCard.setOnTouchListener(new View.OnTouchListener() {
			int lastX, lastY;

			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// The raw touch point is stored on every DOWN and MOVE, so each move adds
						// only the change since the previous event.
						lastX = (int) event.getRawX();
						lastY = (int) event.getRawY();
						break;
					case MotionEvent.ACTION_MOVE:
						int dx = (int) event.getRawX() - lastX;
						int dy = (int) event.getRawY() - lastY;
						int left = v.getLeft() + dx;
						int top = v.getTop() + dy;
						int right = v.getRight() + dx;
						int bottom = v.getBottom() + dy;
						if (left < 0) {
							left = 0;
							right = left + v.getWidth();
						}
						if (top < 0) {
							top = 0;
							bottom = top + v.getHeight();
						}
						if (right > screenWidth) {
							right = screenWidth;
							left = right - v.getWidth();
						}
						if (bottom > screenHeight) {
							bottom = screenHeight;
							top = bottom - v.getHeight();
						}
						v.layout(left, top, right, bottom);
						lastX = (int) event.getRawX();
						lastY = (int) event.getRawY();
						v.postInvalidate();
						break;
					default:
						break;
				}
				// Returning false leaves the event unconsumed, so the view's own click handling
				// still runs and a tap still opens the cart.
				return false;
			}
		});
	}

	@Override
	protected void initData() {
		// Runs on start, and again from getShopMsg after a err_dom "1" reply, which set dom to
		// "1". The second run takes otherStoreId as shopId and requests the page again for that
		// store.
		id = getIntent().getStringExtra("ID");
		if ("1".equals(dom)) {
			shopId = otherStoreId;
		} else {
			shopId = getIntent().getStringExtra("SHOP_ID");
		}
		shopName = getIntent().getStringExtra("SHOP_NAME");
		shopLogo = getIntent().getStringExtra("SHOP_LOGO");
		// The extras fill the title and header at once. getShopMsg replaces them with the store
		// object's name and logo when the reply carries one.
		webview_title_text.setText(shopName);
		ImageLoader.getInstance().displayImage(shopLogo, activity_shop_main_logo);
		activity_shop_main_name.setText(shopName);// 商家名称
		getShopMsg();
	}

	@Override
	protected void onResume() {
		// Checks the cart on every resume, so the cart button reflects items added on other
		// screens.
		super.onResume();
		showShopCart(shopId);
		// Returns the subject pager to its first tab. Choosing another tab opens a separate
		// screen, so coming back shows "精选" again.
		if (shop_details_special_navigation_viewPager != null) {
			shop_details_special_navigation_viewPager.setCurrentItem(0);
		}
		// Forwarded only when a map section exists. Otherwise mMapView was never assigned.
		if (loadMap) {
			// activity 恢复时同时恢复地图控件
			mMapView.onResume();
		}
	}

	@Override
	protected void onPause() {
		// 离开此界面
		if (null != shop_details_richtext_webView) {
			shop_details_richtext_webView.reload();
		}
		super.onPause();
		if (loadMap) {
			// activity 暂停时同时暂停地图控件
			mMapView.onPause();
		}
	}

	/**
	 * Dispatches on view id. Collect calls getLikeMsg for the current store, the cart button opens
	 * the cart for shopId, and the back button goes back.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) { // 返回
			onBackPressed();
		}
		// 分享
		else if (v.getId() == R.id.webview_title_rightLin) {
			showShare(activity, shopName, shopName, "http://www.baidu.com", shopLogo);
		} else if (v.getId() == R.id.activity_shop_main_center) {

		} else if (v.getId() == R.id.activity_shop_main_shopCard) {
			Intent shopCartIntent = new Intent(ShopPageGoodCatDetailsActivity.this, ShoppingCartActivity.class);
			shopCartIntent.putExtra("STORE_ID", shopId);
			startActivity(shopCartIntent);
		}
		// 收藏
		else if (v.getId() == R.id.shop_details_attention_collection_collection) {
			getLikeMsg(shopId);
		}
	}

	/**
	 * 收藏店铺
	 */
	public void getLikeMsg(String storeId) {
		// Collects the store as a favourite (type "2", with the store id as both dataid and
		// store_id), shows a progress dialog, and updates the counter label on success.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("dataid", storeId);
		params.addBodyParameter("type", "2");
		params.addBodyParameter("store_id", storeId);
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_LIKE, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The reply is parsed only when its text contains "err_code", and other replies
				// just close the dialog.
				if (responseInfo.result.contains("err_code")) {
					JsonParser parser = new JsonParser();
					JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
					if (object.has("err_code")) {
						JsonElement element = object.get("err_code");
						if (element.getAsString().equals("0")) {
							// On success, the displayed favourite count is increased locally by
							// one, e.g. "12" shows 收藏店铺(13). A null count leaves the label as
							// it is; Integer.parseInt throws if temp_scsString is not a number.
							if (temp_scsString != null) {
								int tem = Integer.parseInt(temp_scsString);
								tem++;
								shop_details_attention_collection_collection.setText("收藏店铺(" + String.valueOf(tem) + ")");
							}
						} else if (element.getAsString().equals("30001")) {
							// Code 30001 moves the request to another store. With "2", this screen
							// opens for the store id in err_msg. With "1", the collect request is
							// repeated with that id.
							if (object.get("err_dom").getAsString().equals("2")) {
								Intent intent1 = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
								intent1.putExtra("SHOP_ID", object.get("err_msg").getAsString());
								startActivity(intent1);
							} else if (object.get("err_dom").getAsString().equals("1")) {
								getLikeMsg(object.get("err_msg").getAsString());
							}
						}
					}
					// err_msg is shown whatever the code, success included. toString keeps JSON
					// quotes on string values, so a message like ok appears as "ok" with its
					// quotes.
					if (object.has("err_msg")) {
						ToastTools.showShort(object.get("err_msg").toString());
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
	 * 取消收藏店铺
	 */
	public void getNotLikeMsg() {
		// Cancels the favourite. dom "1" sends otherStoreId instead of shopId, so after a err_dom
		// "1" reply the recursive call below targets the switched store.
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
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_NOT_LIKE, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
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
						JsonElement element = object.get("err_code");
						if (!element.getAsString().equals("0")) {
							if (element.getAsString().equals("30001")) {
								if (object.get("err_dom").getAsString().equals("2")) {
									Intent intent1 = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
									intent1.putExtra("SHOP_ID", object.get("err_msg").getAsString());
									startActivity(intent1);
								} else if (object.get("err_dom").getAsString().equals("1")) {
									// Sets dom and otherStoreId before retrying, so the repeated
									// call reads the new store id when it builds its parameters.
									// This also changes the store used by later purchase requests.
									dom = "1";
									otherStoreId = object.get("err_msg").getAsString();
									getNotLikeMsg();
								}
							} else if (object.has("err_msg")) {
								ToastTools.showShort(object.get("err_msg").toString());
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
	 * 展示购物车
	 */
	private void showShopCart(final String storeId) {
		// Asks whether the store's cart has items and shows or hides the floating cart button. No
		// progress dialog is shown, because this runs on every resume.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", storeId);
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOW_SHOP_CART, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (responseInfo.result.contains("err_code")) {
					JsonParser parser = new JsonParser();
					JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
					// toString on a JsonElement keeps quotes for strings, so this matches only a
					// numeric err_code, as in {"err_code":0}. A string "0" would read as quoted.
					// The same holds for err_msg "1" and for the 30001 test below.
					if (object.has("err_code") && object.get("err_code").toString().equals("0")) {
						if (object.has("err_msg")) {
							try {
								if (object.get("err_msg").toString().equals("1")) {
									activity_shop_main_shopCard.setVisibility(View.VISIBLE);
								} else {
									activity_shop_main_shopCard.setVisibility(View.GONE);
								}
							} catch (JsonSyntaxException e) {
								Logs.i("TAB", "返回失败");
							}
						}
					} else if (object.has("err_code") && object.get("err_code").toString().equals("30001")) {
						if (object.get("err_dom").getAsString().equals("2")) {
							Intent intent1 = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
							intent1.putExtra("SHOP_ID", object.get("err_msg").getAsString());
							startActivity(intent1);
						} else if (object.get("err_dom").getAsString().equals("1")) {
							// Repeats the check for the store id in err_msg. shopId itself is left
							// as it was.
							showShopCart(object.get("err_msg").getAsString());
						}
					} else {
						Logs.i("TAB", "返回失败");
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

/**
 * 店铺商品首页分组
 */

    public void getShopMsg() {
        // Requests the page for group_id id and store_id shopId. The reply builds every section,
        // the product list, the store header and the bottom bar. A 30001 reply redirects or
        // retries.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("group_id", id);
        params.addBodyParameter("store_id", shopId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient()
                .getHttpClient()
                .send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PAGE_GOOD_CAT_MAIN, params,
                        new RequestCallBack<String>() {
                            @Override
                            public void onStart() {
                                showProgressDialog();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                Util.logE("店铺首页产品分组", responseInfo.result);
                                Gson gson = new Gson();
                                if (responseInfo.result.contains("err_code")) {
                                    JsonObject jsobj = new JsonParser().parse(responseInfo.result.toString()).getAsJsonObject();
                                    // As in showShopCart, this string test matches a numeric
                                    // err_code only. err_msg is then reparsed as the page object.
                                    if (jsobj.has("err_code") && jsobj.get("err_code").toString().equals("0")) {
                                        if (jsobj.has("err_msg")) {
                                            try {
                                                JsonObject jsobjMsg = new JsonParser().parse(jsobj.get("err_msg").toString()).getAsJsonObject();

                                                //custom_field_list
                                                if (jsobjMsg.has("custom_field_list")) {
                                                    JsonElement jsonElement = jsobjMsg.get("custom_field_list");
                                                    if (jsonElement.isJsonArray()) {
                                                        JsonArray jsonArray = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                                        // Each custom field is handled in turn, and every
                                                        // builder appends to activity_shop_details_lin, so
                                                        // sections appear in list order. Unknown field types
                                                        // add nothing.
                                                        for (int i = 0; i < jsonArray.size(); i++) {
                                                            JsonObject jsobjMsgDiy = new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
                                                            if (jsobjMsgDiy.has("field_type")) {
                                                                //富文本 rich_text,商品 goods,标题 title,文本导航 text_nav,链接 link,分割线 line,公告 notice,
                                                                String field_type = jsobjMsgDiy.get("field_type").toString();
                                                                // field_type is read with toString, which keeps the
                                                                // JSON quotes. Cutting the first and last character
                                                                // gives the bare name, so "\"rich_text\"" becomes
                                                                // rich_text.
                                                                String substring = field_type.substring(1, field_type.length() - 1);
                                                                if (substring.equals("rich_text")) {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        // content is passed as JSON text, still quoted and
                                                                        // escaped. initShopDetailsRichtext removes the outer
                                                                        // quotes and the backslashes itself.
                                                                        initShopDetailsRichtext(shop_details_richtext, jsobjMsgDiy.get("content").toString());
                                                                    }
                                                                } else if (substring.equals("goods")) {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentGoodsVo contentGoodsVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentGoodsVo.class);
                                                                        initShopDetailsGoods(shop_details_goods, contentGoodsVo);
                                                                    }
                                                                } else if (substring.equals("title")) {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentTitleVo contentTitleVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentTitleVo.class);
                                                                        initShopDetailsTitle(shop_details_title, contentTitleVo);
                                                                    }
                                                                } else if (substring.equals("text_nav")) {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        JsonElement jsonElement_text_nav = jsobjMsgDiy.get("content");
                                                                        if (jsonElement_text_nav.isJsonArray()) {
                                                                            JsonArray jsonArray_text_nav = new JsonParser().parse(jsonElement_text_nav.toString()).getAsJsonArray();
                                                                            // Every text_nav item becomes its own row, appended
                                                                            // in array order.
                                                                            for (int j = 0; j < jsonArray_text_nav.size(); j++) {
                                                                                ContentTextNavVo contentTextNavVo = gson.fromJson(jsonArray_text_nav.get(j), ContentTextNavVo.class);
                                                                                initShopDetailsTextNavigation(shop_details_text_navigation, contentTextNavVo);
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (substring.equals("link")) {
                                                                    // Link fields carry their entries in link_list, not
                                                                    // content, and each entry becomes a separate link
                                                                    // row.
                                                                    if (jsobjMsgDiy.has("link_list")) {
                                                                        JsonElement jsonElement_link = jsobjMsgDiy.get("link_list");
                                                                        if (jsonElement_link.isJsonArray()) {
                                                                            JsonArray jsonArray_link = new JsonParser().parse(jsonElement_link.toString()).getAsJsonArray();
                                                                            for (int j = 0; j < jsonArray_link.size(); j++) {
                                                                                ContentLinkVo contentLinkVo = gson.fromJson(jsonArray_link.get(j), ContentLinkVo.class);
                                                                                initShopDetailsLink(shop_details_link, contentLinkVo);
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (substring.equals("search")){  //搜索
                                                                    // The search section needs no payload, so it is
                                                                    // built whenever the field type appears.
                                                                    initShopDetailsGoodsSearch(shop_details_goods_search);
                                                                } else if (substring.equals("line")) { //分割线
                                                                    initShopDetailsSubline(shop_details_subline);
                                                                }else if(substring.equals("white")) //空白
                                                                {
                                                                    if (jsobjMsgDiy.has("height")) {
                                                                        // height is passed as JSON text, quoted or not.
                                                                        // initShopDetailsSubnull turns it into a pixel
                                                                        // count.
                                                                        initShopDetailsSubnull(shop_details_subnull,jsobjMsgDiy.get("height").toString());
                                                                    }
                                                                } else if(substring.equals("store")) //进入店铺
                                                                {
                                                                    // name and url are read without a has check and
                                                                    // passed with their JSON quotes. The builder strips
                                                                    // the quotes from the name.
                                                                    initShopDetailsEnterShop(shop_details_enter_shop,jsobjMsgDiy.get("name").toString(),jsobjMsgDiy.get("url").toString());
                                                                } else if(substring.equals("notice")) //公告
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        initShopDetailsNotice(shop_details_notice,jsobjMsgDiy.get("content").toString());
                                                                    }
                                                                } else if(substring.equals("goods_group1")) //商品分组样式一
                                                                {
                                                                    // goods_group1 reads goods_group_list. If that value
                                                                    // is not an array, the section is still built, with
                                                                    // an empty list.
                                                                    if(jsobjMsgDiy.has("goods_group_list"))
                                                                    {
                                                                        JsonElement jsonElement_link = jsobjMsgDiy.get("goods_group_list");
                                                                        List<ContentGoodsGroup01Vo> contentGoodsGroup01VoList = new ArrayList<ContentGoodsGroup01Vo>();
                                                                        if (jsonElement_link.isJsonArray()) {
                                                                            JsonArray jsonArray_link = new JsonParser().parse(jsonElement_link.toString()).getAsJsonArray();
                                                                            for (int j = 0; j < jsonArray_link.size(); j++) {
                                                                                ContentGoodsGroup01Vo contentLinkVo = gson.fromJson(jsonArray_link.get(j), ContentGoodsGroup01Vo.class);
                                                                                contentGoodsGroup01VoList.add(contentLinkVo);
                                                                            }
                                                                        }
                                                                        initShopDetailsFood01(contentGoodsGroup01VoList);
                                                                    }
                                                                } else if(substring.equals("goods_group2")) //商品分组样式二
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentGoodsGroup02Vo contentGoodsGroup02Vo = gson.fromJson(jsobjMsgDiy.get("content"), ContentGoodsGroup02Vo.class);
                                                                        initShopDetailsFood02(shop_details_food_02,contentGoodsGroup02Vo);
                                                                    }
                                                                } else if(substring.equals("tpl_shop"))  //店招模板
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentTplShopVo contentTplShopVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentTplShopVo.class);
                                                                        initShopDetailsLogoHead(shop_details_logo_head,contentTplShopVo);
                                                                    }
                                                                } else if(substring.equals("tpl_shop1")) //店招模板一
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentTplShop01Vo contentTplShop01Vo = gson.fromJson(jsobjMsgDiy.get("content"), ContentTplShop01Vo.class);
                                                                        initShopDetailsLogoHead01(shop_details_logo_head_01,contentTplShop01Vo);
                                                                    }
                                                                } else if(substring.equals("attention_collect")) //关注+收藏
                                                                {
                                                                    // attention_collect and new_activity_module parse
                                                                    // the whole field object, not its content. Their
                                                                    // values sit at the top level of the field.
                                                                    ContentAttentionCollectVo contentAttentionCollectVo = gson.fromJson(jsobjMsgDiy, ContentAttentionCollectVo.class);
                                                                    initShopDetailsAttentionCollection(shop_details_attention_collection,contentAttentionCollectVo);
                                                                } else if(substring.equals("image_nav")) //图片导航
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        JsonElement jsonElement_img_nav = jsobjMsgDiy.get("content");
                                                                        List<ContentImageNavVo> contentImageNavVoList = new ArrayList<ContentImageNavVo>();
                                                                        if (jsonElement_img_nav.isJsonArray()) {
                                                                            JsonArray jsonArray_img_nav = new JsonParser().parse(jsonElement_img_nav.toString()).getAsJsonArray();
                                                                            for (int j = 0; j < jsonArray_img_nav.size(); j++) {
                                                                                ContentImageNavVo contentImageNavVo = gson.fromJson(jsonArray_img_nav.get(j), ContentImageNavVo.class);
                                                                                contentImageNavVoList.add(contentImageNavVo);
                                                                            }
                                                                        }
                                                                        initShopDetailsPictureNavigation(shop_details_picture_navigation,contentImageNavVoList);
                                                                    }
                                                                } else if(substring.equals("image_ad")) //图片广告
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        ContentImageAdVo contentImageAdVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentImageAdVo.class);
                                                                        initShopDetailsPictureAd(shop_details_picture_ad,contentImageAdVo);
                                                                    }
                                                                } else if(substring.equals("coupons")) //优惠券
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        JsonElement jsonElement_coupon = jsobjMsgDiy.get("content");
                                                                        List<ContentCouponsVo> contentCouponsVoList = new ArrayList<ContentCouponsVo>();
                                                                        if (jsonElement_coupon.isJsonArray()) {
                                                                            JsonArray jsonArray_coupon = new JsonParser().parse(jsonElement_coupon.toString()).getAsJsonArray();
                                                                            for (int j = 0; j < jsonArray_coupon.size(); j++) {
                                                                                ContentCouponsVo contentCouponsVo = gson.fromJson(jsonArray_coupon.get(j), ContentCouponsVo.class);
                                                                                contentCouponsVoList.add(contentCouponsVo);
                                                                            }
                                                                        }
                                                                        initShopDetailsCoupon(shop_details_coupon,contentCouponsVoList);
                                                                    }
                                                                } else if(substring.equals("subject_menu")) //专题分类菜单
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        JsonElement jsonElement_subjectMenu = jsobjMsgDiy.get("content");
                                                                        List<ContentSubjectMenuVo> contentSubjectMenuVos = new ArrayList<ContentSubjectMenuVo>();
                                                                        // A "精选" entry with sid "0" is put first, so every
                                                                        // server entry moves one place down. Tab 0 and popup
                                                                        // index 0 stay on this screen, and the others open
                                                                        // SpecialNavigationActivity.
                                                                        contentSubjectMenuVos.add(new ContentSubjectMenuVo("0","精选",""));
                                                                        if (jsonElement_subjectMenu.isJsonArray()){

                                                                            JsonArray jsonArray_subjectMenu = new JsonParser().parse(jsonElement_subjectMenu.toString()).getAsJsonArray();

                                                                            for (int j = 0; j < jsonArray_subjectMenu.size(); j++) {
                                                                                ContentSubjectMenuVo contentSubjectMenuVo = gson.fromJson(jsonArray_subjectMenu.get(j), ContentSubjectMenuVo.class);
                                                                                contentSubjectMenuVos.add(contentSubjectMenuVo);
                                                                            }
                                                                        }
                                                                        initShopDetailsSpecialNavigation(shop_details_special_navigation,contentSubjectMenuVos);
                                                                    }
                                                                } else if(substring.equals("subject_display")) //专题展示模块
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        ContentSubjectDisplayVo contentSubjectDisplayVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentSubjectDisplayVo.class);
                                                                        initShopDetailsSpecialShowList(shop_details_special_show_list,contentSubjectDisplayVo);
                                                                    }
                                                                } else if(substring.equals("new_activity_module")) //新版活动
                                                                {
                                                                    ContentNewActivityModuleVo contentNewActivityModuleVo = gson.fromJson(jsobjMsgDiy, ContentNewActivityModuleVo.class);
                                                                    initShopDetailsNewActivityModule(shop_details_new_activity_module,contentNewActivityModuleVo);
                                                                } else if(substring.equals("article")) //图文文章 链接页面
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        ContentArticleVo contentArticleVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentArticleVo.class);
                                                                        initShopDetailsArticle(shop_details_article,contentArticleVo);
                                                                    }
                                                                } else if(substring.equals("cube")) // 魔方类型
                                                                {
                                                                    // Kept in contentCubeVo because cube image clicks
                                                                    // look up their URLs there later. A second cube
                                                                    // field replaces the first one's data.
                                                                    contentCubeVo = gson.fromJson(jsobjMsgDiy, ContentCubeVo.class);
                                                                    initShopDetailsCube(shop_details_cube,contentCubeVo);
                                                                } else if(substring.equals("map")) // 地图类型
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        ContentMapVo contentMapVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentMapVo.class);
                                                                        initShopDetailsMap(shop_details_map,contentMapVo);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // The group label is HTML with escaping backslashes.
                                                // They are removed before the label loads into
                                                // wv_groupLabel as UTF-8 text/html.
                                                if (jsobjMsg.has("product_group")) {
                                                    JsonObject productGroup = new JsonParser().parse(jsobjMsg.get("product_group").toString()).getAsJsonObject();
                                                    ProductGroup productGroupVo = gson.fromJson(productGroup, ProductGroup.class);
                                                    wv_groupLabel.loadData(productGroupVo.getGroup_label().replace("\\", ""), "text/html; charset=UTF-8", null);
                                                    // The group name is shown only when is_show_name is
                                                    // exactly "1". Any other value, or none, hides the
                                                    // name view.
                                                    if ("1".equals(productGroupVo.getIs_show_name())) {
                                                        tv_groupName.setText(productGroupVo.getGroup_name());
                                                    } else {
                                                        tv_groupName.setVisibility(View.GONE);
                                                    }

                                                }
                                                if (jsobjMsg.has("product_list")) {
                                                    // Parses the whole err_msg, not just product_list,
                                                    // because ShopDetailProductGroup also needs the
                                                    // product_group settings for its list style.
                                                    shopDetailProductGroup = gson.fromJson(jsobjMsg, ShopDetailProductGroup.class);

                                                    initShopDetailsProductList(shopDetailProductGroup);

                                                }

                                                if (jsobjMsg.has("store")) {
                                                    JsonObject store = new JsonParser().parse(jsobjMsg.get("store").toString()).getAsJsonObject();
                                                    // A null or missing logo keeps the logo from the
                                                    // extras. name is read without a check and stripped
                                                    // of its JSON quotes for the header and the title.
                                                    if (store.has("logo") && !store.get("logo").isJsonNull()) {
                                                        String logo = store.get("logo").toString();
                                                        String substring = logo.substring(1, logo.length() - 1);
                                                        ImageLoader.getInstance().displayImage(substring, activity_shop_main_logo);
                                                    }
                                                    String name = store.get("name").toString();
                                                    String substring_name = name.substring(1, name.length() - 1);
                                                    activity_shop_main_name.setText(substring_name);
                                                    webview_title_text.setText(substring_name);
                                                }
                                                if (jsobjMsg.has("store_nav_app")) {
                                                    // store_nav_app is an object when a bar is
                                                    // configured and an array when it is not.
                                                    // JSONTokener's first value tells the two apart.
                                                    Object json = new JSONTokener(jsobjMsg.get("store_nav_app").toString()).nextValue();
                                                    //判断是对象还是数组
                                                    if (json instanceof JSONObject) {
                                                        Logs.e("ShopPageGoodCatDetailsActivity", "有数据");
                                                        JsonObject store_nav_app = new JsonParser().parse(jsobjMsg.get("store_nav_app").toString()).getAsJsonObject();
                                                        JsonObject nav = new JsonParser().parse(store_nav_app.get("nav").toString()).getAsJsonObject();
                                                        // The nav style is a quoted JSON value. "1" selects
                                                        // the named-tab bar, "2" the five-image bar, and "3"
                                                        // the bar with a centre button. Other values show no
                                                        // bar.
                                                        String style = nav.get("style").toString();
                                                        String substring_style = style.substring(1, style.length() - 1);
                                                        Logs.e("ShopPageGoodCatDetailsActivity", "navStyle:" + substring_style);
                                                        Util.logE("底部导航", store_nav_app+"");
                                                        if ("1".equals(substring_style)) {
                                                            Logs.e("ShopPageGoodCatDetailsActivity", "底部导航样式1-->微信公众号自定义菜单样式");
                                                            ll_bottom01.setVisibility(View.VISIBLE);
                                                            StoreNavApp01 storeNavApp01 = gson.fromJson(store_nav_app, StoreNavApp01.class);
                                                            setTab01(storeNavApp01);
                                                        } else if ("2".equals(substring_style)) {
                                                            Logs.e("ShopPageGoodCatDetailsActivity", "底部导航样式2-->APP导航模板");
                                                            ll_bottom02.setVisibility(View.VISIBLE);
                                                            StoreNavApp0203 storeNavApp02 = gson.fromJson(store_nav_app, StoreNavApp0203.class);
                                                            setTab02(storeNavApp02);

                                                        } else if ("3".equals(substring_style)) {

                                                            Logs.e("ShopPageGoodCatDetailsActivity", "底部导航样式3-->带购物车导航模板");
                                                            fl_bottom03.setVisibility(View.VISIBLE);
                                                            StoreNavApp0203 storeNavApp03 = gson.fromJson(store_nav_app, StoreNavApp0203.class);
                                                            setTab03(storeNavApp03);
                                                        }

                                                    } else if (json instanceof JSONArray) {
                                                        Logs.e("ShopPageGoodCatDetailsActivity", "空数据");
                                                        ll_bottom01.setVisibility(View.GONE);
                                                        ll_bottom02.setVisibility(View.GONE);
                                                        fl_bottom03.setVisibility(View.GONE);
                                                    }

                                                }

                                            } catch (JsonSyntaxException e) {
                                                Logs.i("TAB", "返回失败");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (jsobj.has("err_code") && jsobj.get("err_code").toString().equals("30001")) {
                                        // err_dom "2" opens a fresh copy of this screen for the
                                        // store in err_msg. err_dom "1" records that store and
                                        // reruns initData, which sends the request again under the
                                        // new store id.
                                        if (jsobj.get("err_dom").getAsString().equals("2")) {
                                            Logs.e("ShopPageGoodCatDetailsActivity", "dom=2");
                                            Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
                                            intent.putExtra("SHOP_ID", jsobj.get("err_msg").getAsString());
                                            startActivity(intent);
                                        } else if (jsobj.get("err_dom").getAsString().equals("1")) {
                                            Logs.e("ShopPageGoodCatDetailsActivity", "dom=1&&otherStoreId=" + jsobj.get("err_msg").getAsString());
                                            dom = "1";
                                            otherStoreId = jsobj.get("err_msg").getAsString();
                                            initData();
                                        }

                                    } else {
                                        Logs.i("TAB", "返回失败");
                                    }
                                }
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                hideProgressDialog();
                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {
                            }
                        });
    }

/**
 * Store category details screen. Builds the product list views for a shop category and
 * wires the bottom navigation tabs and their pop-up submenus.
 */

	protected void initShopDetailsProductList(final ShopDetailProductGroup mShopDetailProductList) {
		// Picks the product view and adapter from product_group's list style size. null or "0"
		// gives the big-item list (mode 1) with a row click. "1" gives the waterfall when
		// list_style_type is "1", otherwise a grid (mode 3). "2" gives the list with
		// big-plus-two-small rows, and "3" gives the list in mode 2 with a row click.
		if(mShopDetailProductList.getProduct_group().getList_style_size()==null||mShopDetailProductList.getProduct_group().getList_style_size().equals("0")){
			goods_cat_listView.setVisibility(View.VISIBLE);
			goods_cat_gridView.setVisibility(View.GONE);
			goods_cat_listView.setAdapter(new ShopPageGoodCatGoodsListBigAdapter(this,this,mShopDetailProductList, 1));
			goods_cat_listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
					Intent intent = new Intent(activity,
							ProductDetailsActivity.class);
					// The row position indexes product_list directly, so the adapter has to show
					// one product per row in this mode.
					intent.putExtra("PRODUCT_ID", mShopDetailProductList.getProduct_list().get(position).getProduct_id());
					intent.putExtra("PRODUCT_NAME", mShopDetailProductList.getProduct_list().get(position).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});;
		}else{
			if(mShopDetailProductList.getProduct_group().getList_style_size().equals("1")){
				if(mShopDetailProductList.getProduct_group().getList_style_type()!=null&&mShopDetailProductList.getProduct_group().getList_style_type().equals("1")){
					//使用瀑布流
					goods_cat_listView.setVisibility(View.GONE);
					goods_cat_gridView.setVisibility(View.GONE);
					goods_cat_waterfall.setVisibility(View.VISIBLE);
					ShopPageGoodCatGoodListImageGridAdapter adapterImgGrid = new ShopPageGoodCatGoodListImageGridAdapter(ShopPageGoodCatDetailsActivity.this,this,mShopDetailProductList);
					goods_cat_waterfall.setAdapter(adapterImgGrid);
				}else{
					goods_cat_listView.setVisibility(View.GONE);
					goods_cat_gridView.setVisibility(View.VISIBLE);
					goods_cat_gridView.setAdapter(new ShopPageGoodCatGoodsListBigAdapter(this,this,mShopDetailProductList, 3));
				}
					
			}else{
				if(mShopDetailProductList.getProduct_group().getList_style_size().equals("2")){
					goods_cat_listView.setVisibility(View.VISIBLE);
					goods_cat_gridView.setVisibility(View.GONE);
					// This adapter gets shopId, and this branch sets no row listener, because its
					// rows hold more than one product.
					goods_cat_listView.setAdapter(new ShopPageGoodCatGoodsListBigAndTwoSmallAdapter(this,this,mShopDetailProductList,shopId));
				}else if(mShopDetailProductList.getProduct_group().getList_style_size().equals("3")){
					goods_cat_listView.setVisibility(View.VISIBLE);
					goods_cat_gridView.setVisibility(View.GONE);
					goods_cat_listView.setAdapter(new ShopPageGoodCatGoodsListBigAdapter(this,this,mShopDetailProductList, 2));
					goods_cat_listView.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
												View view, int position, long id) {
							Intent intent = new Intent(activity,
									ProductDetailsActivity.class);
							intent.putExtra("PRODUCT_ID", mShopDetailProductList.getProduct_list().get(position).getProduct_id());
							intent.putExtra("PRODUCT_NAME", mShopDetailProductList.getProduct_list().get(position).getName());
							intent.putExtra("STORE_ID", shopId);
							startActivity(intent);
						}
					});;
				}
			}
		}
		// All three views go through the helpers, whichever one is visible, so each gets the
		// height of its content inside the scrolling page.
		ListviewHelper.setListViewHeightBasedOnChildren(goods_cat_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(goods_cat_gridView);
		ListviewHelper.setMultiColumnListViewHeightBasedOnChildren(goods_cat_waterfall);
		// Grid and waterfall clicks are set in every mode, and their positions index product_list
		// directly.
		goods_cat_gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
				Intent intent = new Intent(activity,
						ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", mShopDetailProductList.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", mShopDetailProductList.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});;
		goods_cat_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(activity,
						ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", mShopDetailProductList.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", mShopDetailProductList.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});

	}
	//设置自定义底部菜单
	@SuppressWarnings("unused")
	protected void setTab01(final StoreNavApp01 mStoreNavApp01) {
		// Wires bottom style 1 only when navData is not null. Sizes 0 to 3 hide the unused tabs
		// and record the tab count. Any other size leaves all three tabs with their layout text.
		if(mStoreNavApp01.getNavData()!=null){
			if(mStoreNavApp01.getNavData().size()==0){
				ll_bottom01_tab.setVisibility(View.GONE);
			}else if(mStoreNavApp01.getNavData().size()==1){
				rl_bottom01_02.setVisibility(View.GONE);
				rl_bottom01_03.setVisibility(View.GONE);
				if(mStoreNavApp01.getNavData().get(0)!=null&&mStoreNavApp01.getNavData().get(0).getName()!=null){
					tv_bottom01_01.setText(mStoreNavApp01.getNavData().get(0).getName());
				}
				weixinTabSize = 1;
			}else if(mStoreNavApp01.getNavData().size()==2){
				rl_bottom01_03.setVisibility(View.GONE);
				if(mStoreNavApp01.getNavData().get(0)!=null&&mStoreNavApp01.getNavData().get(0).getName()!=null){
					tv_bottom01_01.setText(mStoreNavApp01.getNavData().get(0).getName());
				}
				if(mStoreNavApp01.getNavData().get(1)!=null&&mStoreNavApp01.getNavData().get(1).getName()!=null){
					tv_bottom01_02.setText(mStoreNavApp01.getNavData().get(1).getName());
				}
				weixinTabSize = 2;
			}else if(mStoreNavApp01.getNavData().size()==3){
				if(mStoreNavApp01.getNavData().get(0)!=null&&mStoreNavApp01.getNavData().get(0).getName()!=null){
					tv_bottom01_01.setText(mStoreNavApp01.getNavData().get(0).getName());
				}
				if(mStoreNavApp01.getNavData().get(1)!=null&&mStoreNavApp01.getNavData().get(1).getName()!=null){
					tv_bottom01_02.setText(mStoreNavApp01.getNavData().get(1).getName());
				}
				if(mStoreNavApp01.getNavData().get(2)!=null&&mStoreNavApp01.getNavData().get(2).getName()!=null){
					tv_bottom01_03.setText(mStoreNavApp01.getNavData().get(2).getName());
				}
				weixinTabSize = 3;
			}
			// Each tab gets a parallel list of submenu names and URLs, so a dialog position picks
			// the matching URL.
			final List<String> selectValues1 = new ArrayList<String>();
			final List<String> selectValues2 = new ArrayList<String>();
			final List<String> selectValues3 = new ArrayList<String>();
			final List<String> urlValues1 = new ArrayList<String>();
			final List<String> urlValues2 = new ArrayList<String>();
			final List<String> urlValues3 = new ArrayList<String>();
			//处理子菜单
			if(mStoreNavApp01.getNavData().size()>0){
				if(mStoreNavApp01.getNavData().get(0).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(0).getSubmenu().size()>0){
					for (int i = 0; i < mStoreNavApp01.getNavData().get(0).getSubmenu().size(); i++) {
						// Submenu items whose text contains "外链" are skipped, and an item with
						// null text is kept. Example: items A (text null), B (text "外链"), C give
						// the names [A, C].
						if(mStoreNavApp01.getNavData().get(0).getSubmenu().get(i).getText()==null||!mStoreNavApp01.getNavData().get(0).getSubmenu().get(i).getText().contains("外链")){
							selectValues1.add(mStoreNavApp01.getNavData().get(0).getSubmenu().get(i).getName());
							urlValues1.add(mStoreNavApp01.getNavData().get(0).getSubmenu().get(i).getUrl());
						}
					}
				}
			}

			//处理子菜单
			if(mStoreNavApp01.getNavData().size()>1){
				if(mStoreNavApp01.getNavData().get(1).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(1).getSubmenu().size()>0){
					for (int i = 0; i < mStoreNavApp01.getNavData().get(1).getSubmenu().size(); i++) {
						if(mStoreNavApp01.getNavData().get(1).getSubmenu().get(i).getText()==null||!mStoreNavApp01.getNavData().get(1).getSubmenu().get(i).getText().contains("外链")){
							selectValues2.add(mStoreNavApp01.getNavData().get(1).getSubmenu().get(i).getName());
							urlValues2.add(mStoreNavApp01.getNavData().get(1).getSubmenu().get(i).getUrl());
						}
					}
				}
			}

			//处理子菜单
			if(mStoreNavApp01.getNavData().size()>2){
				if(mStoreNavApp01.getNavData().get(2).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(2).getSubmenu().size()>0){
					for (int i = 0; i < mStoreNavApp01.getNavData().get(2).getSubmenu().size(); i++) {
						if(mStoreNavApp01.getNavData().get(2).getSubmenu().get(i).getText()==null||!mStoreNavApp01.getNavData().get(2).getSubmenu().get(i).getText().contains("外链")){
							selectValues3.add(mStoreNavApp01.getNavData().get(2).getSubmenu().get(i).getName());
							urlValues3.add(mStoreNavApp01.getNavData().get(2).getSubmenu().get(i).getUrl());
						}
					}
				}
			}

			rl_bottom01_01.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					//如果存在子菜单，执行以下代码
					if(mStoreNavApp01.getNavData().size()>0&&mStoreNavApp01.getNavData().get(0).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(0).getSubmenu().size()>0){
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,weixinTabSize,1);
						mDialog.setList(activity, selectValues1);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {
							@Override
							public void close() {
								mDialog.dismiss();
							}

							@Override
							public void itemClick(int position) {
								mDialog.dismiss();
								// The static titleCurrPosition is set to the chosen index before
								// navigation, so AlertDialogBottomTab can mark it the next time it
								// is shown.
								AlertDialogBottomTab.titleCurrPosition = position;
								String url = urlValues1.get(position);
								if (url != null){
									skipUrl(selectValues1.get(position), url);
								}

							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					}else{
						if(mStoreNavApp01.getNavData().get(0).getUrl()!=null){
							if(Constant.isLogin){
								jump(mStoreNavApp01.getNavData().get(0).getName(), mStoreNavApp01.getNavData().get(0).getUrl(),false,false);
							}else{
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
								activity.finish();
							}
						}
					}
				}
			});

			rl_bottom01_02.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//如果存在子菜单，执行以下代码
					if(mStoreNavApp01.getNavData().size()>1&&mStoreNavApp01.getNavData().get(1).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(1).getSubmenu().size()>0){
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,weixinTabSize,2);
						mDialog.setList(activity, selectValues2);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {
							@Override
							public void close() {
								mDialog.dismiss();
							}

							@Override
							public void itemClick(int position) {
								mDialog.dismiss();
								AlertDialogBottomTab.titleCurrPosition = position;
								String url = urlValues2.get(position);
								if (url != null){
									skipUrl(selectValues2.get(position), url);
								}

							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					}else{
						if(mStoreNavApp01.getNavData().get(1).getUrl()!=null){
							if(Constant.isLogin){
								jump(mStoreNavApp01.getNavData().get(1).getName(), mStoreNavApp01.getNavData().get(1).getUrl(),false,false);
							}else{
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
								activity.finish();
							}
						}
					}
				}
			});

			rl_bottom01_03.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//如果存在子菜单，执行以下代码
					if(mStoreNavApp01.getNavData().size()>2&&mStoreNavApp01.getNavData().get(2).getSubmenu()!=null&&mStoreNavApp01.getNavData().get(2).getSubmenu().size()>0){
						final AlertDialogBottomTab mDialog = new AlertDialogBottomTab(
								activity, R.style.MyDialogForBlack,weixinTabSize,3);
						mDialog.setList(activity, selectValues3);
						mDialog.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {
							@Override
							public void close() {
								mDialog.dismiss();
							}

							@Override
							public void itemClick(int position) {
								mDialog.dismiss();
								AlertDialogBottomTab.titleCurrPosition = position;
								String url = urlValues3.get(position);
								if (url != null){
									skipUrl(selectValues3.get(position), url);
								}

							}
						});
						mDialog.getWindow().setWindowAnimations(
								R.style.MyDialogEnterOrExitStyle);
						mDialog.show();
					}else{
						if(mStoreNavApp01.getNavData().get(2).getUrl()!=null){
							if(Constant.isLogin){
								jump(mStoreNavApp01.getNavData().get(2).getName(), mStoreNavApp01.getNavData().get(2).getUrl(),false,false);
							}else{
								Intent intent = new Intent(activity,
										LoginGuidActivity.class);
								startActivity(intent);
								activity.finish();
							}
						}
					}
				}
			});


			// The home button opens MainActivity for this store with the same id, name and logo
			// extras.
			rl_bottom01_home.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("SHOP_ID", shopId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
			});
			//处理自定义底部菜单点击事件结束

		}

	}


	/**
	 * 跳转
	 *
	 * @param url
	 */
	private void skipUrl(String text, String url) {
		// ids follow "?id=" (4 chars) and "&store_id=" (10 chars)
		int idIndex = url.indexOf("?id=");
		// indexOf returns -1 when a marker is missing. Branches that cut at a marker therefore
		// expect that marker in the URL.
		int storeIndex = url.indexOf("&store_id=");
		// Routes a navigation URL by the first matching page name, in this order: page.php,
		// pagecat.php, checkin.php, home.php, store wap, user centre, product, subject type, text
		// equal to URL, goodcat.php, and finally any URL but drp_register.php. The first match
		// wins. Example: "pagecat.php?id=5&store_id=33" opens PageCatDetailsActivity with ID "5"
		// and SHOP_ID "33".
		if (url.contains("page.php")) {
			if (url.contains("&store_id=")) {
				String id = url.substring(idIndex + 4, storeIndex);
				// The store id runs to the end of the URL, so it is taken correctly only when
				// &store_id= is the last parameter.
				String storeId = url.substring(storeIndex + 10);
				Log.e("id", id);
				Log.e("storeId", storeId);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", id);
				intent.putExtra("SHOP_ID", storeId);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			} else {
				String id = url.substring(idIndex + 4);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", id);
				intent.putExtra("SHOP_ID", shopId);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}

		} else if (url.contains("pagecat.php")) {
			if (url.contains("&store_id=")) {
				String id = url.substring(idIndex + 4, storeIndex);
				String storeId = url.substring(storeIndex + 10);
				Log.e("id", id);
				Log.e("storeId", storeId);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", id);
				intent.putExtra("SHOP_ID", storeId);
				startActivity(intent);
			} else {
				String id = url.substring(idIndex + 4);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", id);
				intent.putExtra("SHOP_ID", shopId);
				startActivity(intent);
			}

		} else if (url.contains("checkin.php")) {
			String storeId = url.substring(storeIndex + 10);
			Log.e("storeId", storeId);
			Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
			intent.putExtra("STORE_ID", storeId);
			startActivity(intent);
		} else if (url.contains("home.php")) {

			String id = url.substring(idIndex + 4);
			Log.e("id", id);
			finish();
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("ID", id);
			intent.putExtra("SHOP_ID", id);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);
		} else if (url.contains("wap.php?c=store")) {
			if (url.contains("&store_id=")) {
				String storeId = url.substring(storeIndex + 10);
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
			display.goUserCenter();

		} else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
			if (url.contains("&store_id=")) {

				String id = url.substring(idIndex + 4, storeIndex);
				String storeId = url.substring(storeIndex + 10);
				Log.e("id", id);
				Log.e("storeId", storeId);
				display.goProDetail(id, "商品");
			} else {

				String id = url.substring(idIndex + 4);
				display.goProDetail(id, "商品");
			}
		} else if (url.contains("store_subject_type.php")) {
            String id = url.substring(idIndex + 4);
            Log.e("id", id);
			if (Constant.isLogin == true) {
				jump(text, url, false, false);
			} else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
        } else if (text.equals(url)) {
			if (Constant.isLogin == true) {
				jump(text, url, false, false);
			} else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		} else if (url.contains("goodcat.php")) {
			// With &selecteditems present, the group id ends where that parameter starts. Example:
			// "goodcat.php?id=9&selecteditems=2&store_id=4" gives ID "9" and SHOP_ID "4". Without
			// it the id ends at &store_id=.
			int index = url.indexOf("&selecteditems");
			String id;
			String storeId;
			if (url.contains("&selecteditems")) {
				id = url.substring(idIndex + 4, index);
				storeId = url.substring(storeIndex + 10);
			} else {
				id = url.substring(idIndex + 4, storeIndex);
				storeId = url.substring(storeIndex + 10);
			}

			Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
			intent.putExtra("ID", id);
			intent.putExtra("SHOP_ID", storeId);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);

		} else if (!url.contains("drp_register.php")) {

			if (Constant.isLogin == true) {
				jump(text, url, false, false);
			} else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		}
	}


	/**
	 * 导航设置2
	 */
	protected void setTab02(final StoreNavApp0203 storeNavApp0203) {
		// Colours the bottom-2 bar, hides the unused of its five slots, loads image1 into the used
		// ones, and routes taps through skipUrl. Color.parseColor throws on a colour string it
		// cannot read.
		if (storeNavApp0203.getNav() != null) {
			if (storeNavApp0203.getNav().getBackground_color() != null) {
				ll_bottom02.setBackgroundColor(Color.parseColor(storeNavApp0203.getNav().getBackground_color()));
			}
		}

		if (storeNavApp0203.getNavData() != null) {
			if (storeNavApp0203.getNavData().size() >= 0) {
				// Slots fill from the left. Example: three entries show slots 1 to 3 and hide 4
				// and 5. A list longer than five matches none of the size branches, so no images
				// are loaded.
				if (storeNavApp0203.getNavData().size() == 0) {
					ll_bottom02_01.setVisibility(View.GONE);
					ll_bottom02_02.setVisibility(View.GONE);
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
				} else if (storeNavApp0203.getNavData().size() == 1) {
					ll_bottom02_02.setVisibility(View.GONE);
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
				} else if (storeNavApp0203.getNavData().size() == 2) {
					ll_bottom02_03.setVisibility(View.GONE);
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
					if (storeNavApp0203.getNavData().get(1) != null) {
						if (storeNavApp0203.getNavData().get(1).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
						}
					}

				} else if (storeNavApp0203.getNavData().size() == 3) {
					ll_bottom02_04.setVisibility(View.GONE);
					ll_bottom02_05.setVisibility(View.GONE);
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
					if (storeNavApp0203.getNavData().get(1) != null) {
						if (storeNavApp0203.getNavData().get(1).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
						}
					}

					if (storeNavApp0203.getNavData().get(2) != null) {
						if (storeNavApp0203.getNavData().get(2).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
						}
					}
				} else if (storeNavApp0203.getNavData().size() == 4) {
					ll_bottom02_05.setVisibility(View.GONE);
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
					if (storeNavApp0203.getNavData().get(1) != null) {
						if (storeNavApp0203.getNavData().get(1).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
						}
					}

					if (storeNavApp0203.getNavData().get(2) != null) {
						if (storeNavApp0203.getNavData().get(2).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
						}
					}

					if (storeNavApp0203.getNavData().get(3) != null) {
						if (storeNavApp0203.getNavData().get(3).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom02_04);
						}
					}
				} else if (storeNavApp0203.getNavData().size() == 5) {
					if (storeNavApp0203.getNavData().get(0) != null) {
						if (storeNavApp0203.getNavData().get(0).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
						}
					}
					if (storeNavApp0203.getNavData().get(1) != null) {
						if (storeNavApp0203.getNavData().get(1).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
						}
					}

					if (storeNavApp0203.getNavData().get(2) != null) {
						if (storeNavApp0203.getNavData().get(2).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
						}
					}

					if (storeNavApp0203.getNavData().get(3) != null) {
						if (storeNavApp0203.getNavData().get(3).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom02_04);
						}
					}

					if (storeNavApp0203.getNavData().get(4) != null) {
						if (storeNavApp0203.getNavData().get(4).getImage1() != null) {
							ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage1(), iv_bottom02_05);
						}
					}
				}

				// Taps need both the URL and the text. skipUrl compares the text with the URL for
				// its web-view branch. Hidden slots take no taps, so the indexes used here stay
				// inside the list.
				ll_bottom02_01.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(0) != null) {
							if (storeNavApp0203.getNavData().get(0).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(0).getUrl();
								if (storeNavApp0203.getNavData().get(0).getText() != null) {
									String text = storeNavApp0203.getNavData().get(0).getText();
									skipUrl(text, url);
								}
							}
						}

					}
				});

				ll_bottom02_02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(1) != null) {
							if (storeNavApp0203.getNavData().get(1).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(1).getUrl();
								if (storeNavApp0203.getNavData().get(1).getText() != null) {
									String text = storeNavApp0203.getNavData().get(1).getText();
									skipUrl(text, url);
								}
							}
						}

					}
				});

				ll_bottom02_03.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(2) != null) {
							if (storeNavApp0203.getNavData().get(2).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(2).getUrl();
								if (storeNavApp0203.getNavData().get(2).getText() != null) {
									String text = storeNavApp0203.getNavData().get(2).getText();
									skipUrl(text, url);
								}
							}
						}
					}
				});

				ll_bottom02_04.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(3) != null) {
							if (storeNavApp0203.getNavData().get(3).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(3).getUrl();
								if (storeNavApp0203.getNavData().get(3).getText() != null) {
									String text = storeNavApp0203.getNavData().get(3).getText();
									skipUrl(text, url);
								}
							}
						}
					}
				});

				ll_bottom02_05.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (storeNavApp0203.getNavData().get(4) != null) {
							if (storeNavApp0203.getNavData().get(4).getUrl() != null) {
								String url = storeNavApp0203.getNavData().get(4).getUrl();
								if (storeNavApp0203.getNavData().get(4).getText() != null) {
									String text = storeNavApp0203.getNavData().get(4).getText();
									skipUrl(text, url);
								}
							}
						}
					}
				});
			}
		}


	}

	/**
	 * Bottom style 3. Entry 0 is the centre button and entries 1 to 4 fill the four side slots.
	 * Unused side slots become INVISIBLE and keep their space, so the centre stays centred. A null
	 * or empty navData hides the whole bar.
	 */
	protected void setTab03(final StoreNavApp0203 storeNavApp0203) {
		if (storeNavApp0203.getNav() != null) {
			if (storeNavApp0203.getNav().getBackground_color() != null) ll_bottom03.setBackgroundColor(Color.parseColor(storeNavApp0203.getNav().getBackground_color()));
		}
		if (storeNavApp0203.getNavData() != null && storeNavApp0203.getNavData().size() > 0) {
			if (storeNavApp0203.getNavData().get(0) != null) {
				if (storeNavApp0203.getNavData().get(0).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom03_center);
			}
			if (storeNavApp0203.getNavData().size() == 1) {
				fl_bottom03_01.setVisibility(View.INVISIBLE);
				fl_bottom03_02.setVisibility(View.INVISIBLE);
				fl_bottom03_03.setVisibility(View.INVISIBLE);
				fl_bottom03_04.setVisibility(View.INVISIBLE);
			} else if (storeNavApp0203.getNavData().size() == 2) {
				fl_bottom03_02.setVisibility(View.INVISIBLE);
				fl_bottom03_03.setVisibility(View.INVISIBLE);
				fl_bottom03_04.setVisibility(View.INVISIBLE);
				if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
			} else if (storeNavApp0203.getNavData().size() == 3) {
				fl_bottom03_03.setVisibility(View.INVISIBLE);
				fl_bottom03_04.setVisibility(View.INVISIBLE);
				if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
				if (storeNavApp0203.getNavData().get(2) != null) if (storeNavApp0203.getNavData().get(2).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
			} else if (storeNavApp0203.getNavData().size() == 4) {
				fl_bottom03_04.setVisibility(View.INVISIBLE);
				if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
				if (storeNavApp0203.getNavData().get(2) != null) if (storeNavApp0203.getNavData().get(2).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
				if (storeNavApp0203.getNavData().get(3) != null) if (storeNavApp0203.getNavData().get(3).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom03_03);
			} else if (storeNavApp0203.getNavData().size() == 5) {
				if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
				if (storeNavApp0203.getNavData().get(2) != null) if (storeNavApp0203.getNavData().get(2).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
				if (storeNavApp0203.getNavData().get(3) != null) if (storeNavApp0203.getNavData().get(3).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom03_03);
				if (storeNavApp0203.getNavData().get(4) != null) if (storeNavApp0203.getNavData().get(4).getImage1() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage1(), iv_bottom03_04);
			}
			// Logs the centre entry's URL. get(0) is used here without its null check.
			Logs.e("ShopPageGoodCatDetailsActivity", "" + storeNavApp0203.getNavData().get(0).getUrl());
			iv_bottom03_center.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(0) != null) if (storeNavApp0203.getNavData().get(0).getUrl() != null) {
						// On a tap the slot shows image2 before navigation, as a pressed state.
						// Nothing sets image1 back.
						if (storeNavApp0203.getNavData().get(0).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage2(), iv_bottom03_center);
						String url = storeNavApp0203.getNavData().get(0).getUrl();
						if (storeNavApp0203.getNavData().get(0).getText() != null) skipUrl(storeNavApp0203.getNavData().get(0).getText(), url);
					}
				}
			});

			fl_bottom03_01.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(1) != null) if (storeNavApp0203.getNavData().get(1).getUrl() != null) {
						if (storeNavApp0203.getNavData().get(1).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage2(), iv_bottom03_01);
						String url = storeNavApp0203.getNavData().get(1).getUrl();
						if (storeNavApp0203.getNavData().get(1).getText() != null) skipUrl(storeNavApp0203.getNavData().get(1).getText(), url);
					}

				}
			});

			fl_bottom03_02.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(2) != null) if (storeNavApp0203.getNavData().get(2).getUrl() != null) {
						if (storeNavApp0203.getNavData().get(2).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage2(), iv_bottom03_02);
						String url = storeNavApp0203.getNavData().get(2).getUrl();
						if (storeNavApp0203.getNavData().get(2).getText() != null) skipUrl(storeNavApp0203.getNavData().get(2).getText(), url);
					}

				}
			});

			fl_bottom03_03.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(3) != null) if (storeNavApp0203.getNavData().get(3).getUrl() != null) {
						if (storeNavApp0203.getNavData().get(3).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage2(), iv_bottom03_03);
						String url = storeNavApp0203.getNavData().get(3).getUrl();
						if (storeNavApp0203.getNavData().get(3).getText() != null) skipUrl(storeNavApp0203.getNavData().get(3).getText(), url);
					}

				}
			});

			fl_bottom03_04.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (storeNavApp0203.getNavData().get(4) != null) if (storeNavApp0203.getNavData().get(4).getUrl() != null) {
						if (storeNavApp0203.getNavData().get(4).getImage2() != null) ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage2(), iv_bottom03_04);
						String url = storeNavApp0203.getNavData().get(4).getUrl();
						if (storeNavApp0203.getNavData().get(4).getText() != null) skipUrl(storeNavApp0203.getNavData().get(4).getText(), url);
					}

				}
			});
		} else
			fl_bottom03.setVisibility(View.GONE);
	}

	/**
	 * Opens the page a cube image links to, by the image's index in contentCubeVo. Users who are
	 * not logged in go to the login guide and this screen finishes. It routes like skipUrl with
	 * these differences: home.php keeps this screen open, there is no text-equals-URL test, and
	 * every unmatched URL, drp_register.php included, opens in the web view with an empty title.
	 */
	private void SwitchImageUrl(int position) {
		if (contentCubeVo != null) if (Constant.isLogin) {
			String url = contentCubeVo.getContent().get(position).getUrl();
			int idindex = url.indexOf("?id=");
			int storeindex = url.indexOf("&store_id=");
			if (url.contains("page.php")) {
				if (url.contains("&store_id=")) {
					// "?id=".length() and "&store_id=".length() are 4 and 10, the same offsets
					// skipUrl writes as literals.
					String id = url.substring(idindex + "?id=".length(), storeindex);
					String storeId = url.substring(storeindex + "&store_id=".length());
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, PageDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				} else {
					String id = url.substring(idindex + "?id=".length());
					Intent intent = new Intent(activity, PageDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", shopId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
			} else if (url.contains("pagecat.php")) {
				if (url.contains("&store_id=")) {
					String id = url.substring(idindex + "?id=".length(), storeindex);
					String storeId = url.substring(storeindex + "&store_id=".length());
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, PageCatDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					startActivity(intent);
				} else {
					String id = url.substring(idindex + "?id=".length());
					Intent intent = new Intent(activity, PageCatDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", shopId);
					startActivity(intent);
				}
			} else if (url.contains("checkin.php")) {
				String storeId = url.substring(storeindex + "&store_id=".length());
				Log.e("storeId", storeId);
				Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
				intent.putExtra("STORE_ID", storeId);
				startActivity(intent);
			} else if (url.contains("home.php")) {
				String id = url.substring(idindex + "?id=".length());
				Log.e("id", id);
				Intent intent2 = new Intent(activity, MainActivity.class);
				intent2.putExtra("ID", id);
				intent2.putExtra("SHOP_ID", id);
				intent2.putExtra("SHOP_NAME", shopName);
				intent2.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent2);
			} else if (url.contains("wap.php?c=store")) {
				if (url.contains("&store_id=")) {
					String storeId = url.substring(storeindex + "&store_id=".length());
					Log.e("storeId", storeId);
					finish();
					Intent intent2 = new Intent(activity, MainActivity.class);
					intent2.putExtra("ID", storeId);
					intent2.putExtra("SHOP_ID", storeId);
					intent2.putExtra("SHOP_NAME", shopName);
					intent2.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent2);
				}
			} else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
				display.goUserCenter();
			} else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
				if (url.contains("&store_id=")) {
					String id = url.substring(idindex + "?id=".length(), storeindex);
					String storeId = url.substring(storeindex + "&store_id=".length());
					Log.e("id", id);
					Log.e("storeId", storeId);
					display.goProDetail(id, "商品");
				} else {
					String id = url.substring(idindex + "?id=".length());
					display.goProDetail(id, "商品");
				}
			} else if (url.contains("store_subject_type.php")) {
				String id = url.substring(idindex + "?id=".length());
				Log.e("id", id);
				jump("", contentCubeVo.getContent().get(position).getUrl(), false, false);
			} else if (url.contains("goodcat.php")) {
				String id;
				String storeId;
			if (url.contains("&selecteditems")) {
				int itemsindex = url.indexOf("&selecteditems");
				 id = url.substring(idindex + "?id=".length(), itemsindex);
				 storeId = url.substring(storeindex + "&store_id=".length());
			}else {
				 id = url.substring(idindex + "?id=".length(), storeindex);
				 storeId = url.substring(storeindex + "&store_id=".length());
			}
				Intent intent2 = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
				intent2.putExtra("ID", id);
				intent2.putExtra("SHOP_ID", storeId);
				intent2.putExtra("SHOP_NAME", shopName);
				intent2.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent2);
			} else {
				jump("", contentCubeVo.getContent().get(position).getUrl(), false, false);
			}
		} else {
			startActivity(new Intent(activity, LoginGuidActivity.class));
			activity.finish();
		}
	}

	/**
	 * Lays the cube images out on a four-column grid of square cells, each a quarter of the screen
	 * width. Example: width 1080 gives 270 px cells. An item with colspan 2, rowspan 1, x 1 and y
	 * 0 becomes a 540 by 270 image with margins 270 left and 0 top. All four values must parse as
	 * ints.
	 */
	@SuppressLint("InflateParams")
	protected void initShopDetailsCube(View vv, ContentCubeVo content) {
		LayoutInflater flater = LayoutInflater.from(this);
		View view = flater.inflate(R.layout.shop_details_cube, null);
		EqualratioView ev_cube = (EqualratioView) view.findViewById(R.id.ev_cube);
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		// 获取屏幕宽度
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Logs.e("ShopPageGoodCatDetailsActivity", "width:" + width + ",height:" + height);
		if (content.getContent() != null && content.getContent().size() > 0) for (int i = 0; i < content.getContent().size(); i++) {
			ImageView cube_iv_new = new ImageView(this);
			cube_iv_new.setScaleType(ImageView.ScaleType.FIT_XY);
			ContentCubeListVo cubeListVo = content.getContent().get(i);
			int colspan = Integer.parseInt(cubeListVo.getColspan());
			int rowspan = Integer.parseInt(cubeListVo.getRowspan());
			int x = Integer.parseInt(cubeListVo.getX());
			int y = Integer.parseInt(cubeListVo.getY());
			int w = width / 4;
			int h = width / 4;
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w * colspan, h * rowspan);
			lp.setMargins(x * w, y * h, 0, 0);
			// The tag is the index in the content list, which myclick passes to SwitchImageUrl.
			cube_iv_new.setTag(i);
			cube_iv_new.setOnClickListener(myclick);
			cube_iv_new.setLayoutParams(lp);
			ev_cube.addView(cube_iv_new);

			ImageLoader.getInstance().displayImage(cubeListVo.getImage(), cube_iv_new);
		}
		activity_shop_details_lin.addView(view);
	}
	/**
	 * Shows a map centred on the store at zoom 18, with a marker and an info window giving the
	 * name and the full address. The coordinates come from strings through Float.valueOf and must
	 * be numeric. loadMap is set so lifecycle calls reach this map view.
	 */
	@SuppressLint("InflateParams") protected void initShopDetailsMap(View rootView, ContentMapVo contentMapVo) {
		View shop_details_map = LayoutInflater.from(this).inflate(R.layout.shop_details_map, null);;
		
		mMapView = (MapView) shop_details_map.findViewById(R.id.mMapView);
		loadMap = true;
		mBaiduMap = mMapView.getMap();
		final LatLng ll = new LatLng(Float.valueOf(contentMapVo.getLat()), Float.valueOf(contentMapVo.getLng()));
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(ll).zoom(18.0f);
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
		MarkerOptions option = new MarkerOptions().position(ll).icon(bitmap);
		mBaiduMap.addOverlay(option);
		View mInfoWindowView = LayoutInflater.from(this).inflate(R.layout.shop_details_map_popup, null);
		TextView tv_storeName = (TextView) mInfoWindowView.findViewById(R.id.tv_storeName);
		final TextView tv_goThere = (TextView) mInfoWindowView.findViewById(R.id.tv_goThere);
		final TextView tv_address = (TextView) mInfoWindowView.findViewById(R.id.tv_address);
		tv_storeName.setText(contentMapVo.getStore_name());
		tv_address.setText(contentMapVo.getProvince() + " " + contentMapVo.getCity() + " " + contentMapVo.getArea() + "  " + contentMapVo.getAddress());
		mInfoWindow = new InfoWindow(mInfoWindowView, ll, -47);
		mBaiduMap.showInfoWindow(mInfoWindow);
		isShowMapPopup = true;
		// "Go there" opens a web map search for the store address in the web view.
		tv_goThere.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				jump("地址查阅", "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd=" + contentMapVo.getAddress() + "/?third_party=uri_api", false, false);
			}
		});
		// Each marker tap toggles the info window and binds the same "go there" action again.
		// Returning false leaves the tap open to the map's default handling.
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				if(isShowMapPopup){
					mBaiduMap.hideInfoWindow();
					isShowMapPopup = false;
				}else{
					mBaiduMap.showInfoWindow(mInfoWindow);
					isShowMapPopup = true;
				}
				tv_goThere.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						jump("地址查阅", "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd=" + contentMapVo.getAddress() + "/?third_party=uri_api", false, false);
					}
				});
				return false;
			}
		});
		activity_shop_details_lin.addView(shop_details_map);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The runnable is removed from the shared static handler, so an auto-scroll loop does not
		// keep running after this screen is gone.
		handler.removeCallbacks(scrollHandler);
		if(loadMap){
			mMapView.onDestroy(); 
		}
	}

	/*********************************新品上市****************************************************/

	@SuppressLint("InflateParams") protected void initShopDetailsNewActivityModule(View rootView, final ContentNewActivityModuleVo contentNewActivityModuleVo) {
		View shop_details_new_activity_module = LayoutInflater.from(this).inflate(R.layout.shop_details_new_activity_module, null);;
		
		tv_moduleName = (TextView) shop_details_new_activity_module.findViewById(R.id.tv_moduleName);
		hs_newActivityModule = (HorizontalScrollView) shop_details_new_activity_module.findViewById(R.id.hs_newActivityModule);
		ll_newActivityModule = (LinearLayout) shop_details_new_activity_module.findViewById(R.id.ll_newActivityModule);
		tv_moduleName.setText(contentNewActivityModuleVo.getName());
		if(contentNewActivityModuleVo.getContent() != null && contentNewActivityModuleVo.getContent().size() > 0){
			for(int i=0; i<contentNewActivityModuleVo.getContent().size(); i++){
				View item_shop_new_activity_module = LayoutInflater.from(activity).inflate(R.layout.item_shop_new_activity_module, null);
				ImageView iv_logo = (ImageView) item_shop_new_activity_module.findViewById(R.id.iv_logo);
				TextView tv_name = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_name);
				TextView tv_type = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_type);
				LinearLayout ll_price = (LinearLayout) item_shop_new_activity_module.findViewById(R.id.ll_price);
				TextView tv_newPrice = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_newPrice);
				TextView tv_oldPrice = (TextView) item_shop_new_activity_module.findViewById(R.id.tv_oldPrice);
				final ContentNewActivityModuleListVo content = contentNewActivityModuleVo.getContent().get(i);
				
				ImageLoader.getInstance().displayImage(content.getImage(), iv_logo);
				tv_name.setText(content.getName());
				tv_type.setText(content.getTips());
				if("1".equals(content.getType())){//定金
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_shuiguoji));
					if(content.getDingjin() == null || "0".equals(content.getDingjin())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						// Deposit items show "定金：" plus the amount and no old price. Example:
						// dingjin "50" shows "定金：50元".
						tv_newPrice.setText("定金：" + content.getDingjin() + "元");
						tv_oldPrice.setText("");
					}
				}else if("2".equals(content.getType())){//砸金蛋
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zajindan));
					if(content.getStart_price() == null || "0".equals(content.getStart_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						// Reduced-price types show the new price and a struck-through "原价" price.
						// Example: start_price "9.9" and price "29" give "9.9元  " and "原价29元  "
						// struck through.
						tv_newPrice.setText(content.getStart_price() + "元  ");
						tv_oldPrice.setText("原价" + content.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}else if("3".equals(content.getType())){//一元夺宝
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_yiyuanduobao));
					if(content.getItem_price() == null || "0".equals(content.getItem_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						// This type shows the per-entry price followed by "元夺宝" and the full price
						// after "￥", without strike-through.
						tv_newPrice.setText(content.getItem_price() + "元夺宝  ");
						tv_oldPrice.setText("￥" + content.getPrice());
					}
				}else if("4".equals(content.getType())){//砍价
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_kanjia));
					if(content.getMin_price() == null || "0".equals(content.getMin_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText(content.getMin_price() + "元  ");
						tv_oldPrice.setText("原价" + content.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}else if("5".equals(content.getType())){//秒杀
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_miaosha));
					if(content.getSeckill_price() == null || "0".equals(content.getSeckill_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText(content.getSeckill_price() + "元  ");
						tv_oldPrice.setText("原价" + content.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}else if("6".equals(content.getType())){//众筹
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zhongchou));
					if(content.getCollect() == null){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						// Here only a null collect hides the price row. A "0" value is still
						// shown, as "众筹到0元".
						tv_newPrice.setText("众筹到" + content.getCollect() + "元");
						tv_oldPrice.setText("");
					}
				}else if("7".equals(content.getType())){//降价拍
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_jiangjiapai));
					if(content.getStart_price() == null || "0".equals(content.getStart_price())){
						ll_price.setVisibility(LinearLayout.INVISIBLE);
					}else{
						tv_newPrice.setText(content.getStart_price() + "元  ");
						tv_oldPrice.setText("原价" + content.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					}
				}
				// Runs once per card. The runnable is removed before it is posted again, so one
				// module never has two scroll loops. The loop moves hs_newActivityModule, which is
				// the strip of the last module built.
				if("1".equals(contentNewActivityModuleVo.getDisplay())){
					handler.removeCallbacks(scrollHandler);
					handler.post(scrollHandler);
				}else{
					handler.removeCallbacks(scrollHandler);
				}
				item_shop_new_activity_module.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A card tap opens the item's wap_url in the web view, titled with its
						// name.
						jump(content.getName(), content.getWap_url(), false, false);
					}
				});
				ll_newActivityModule.addView(item_shop_new_activity_module);
			}
		}
		activity_shop_details_lin.addView(shop_details_new_activity_module);
	}

	/*****************************店铺文章******************************************************/

	@SuppressLint("InflateParams") protected void initShopDetailsArticle(View rootView, ContentArticleVo contentArticleVo) {
		View shop_details_shop_article = LayoutInflater.from(this).inflate(R.layout.shop_details_shop_article, null);;
		
		tv_name = (TextView) shop_details_shop_article.findViewById(R.id.tv_name);
		viewflow_shopArticle = (ViewFlowNoAnimate) shop_details_shop_article.findViewById(R.id.viewflow_shopArticle);
		indicator_shopArticle = (CircleFlowIndicatorNoAnimate) shop_details_shop_article.findViewById(R.id.indicator_shopArticle);
		tv_name.setText(contentArticleVo.getName());
		rl_articleMore = (RelativeLayout) shop_details_shop_article.findViewById(R.id.rl_articleMore);
		DynamicBannersViewFlowForShopArticleAdapter banneradscrollAdapter = new DynamicBannersViewFlowForShopArticleAdapter(this, null);
		banneradscrollAdapter.setItems(contentArticleVo.getActivity_arr());
		viewflow_shopArticle.setAdapter(banneradscrollAdapter);
		viewflow_shopArticle.setFlowIndicator(indicator_shopArticle);
		if(contentArticleVo.getActivity_arr().size() == 1){
			viewflow_shopArticle.setAutoFlow(false);
		}else{
			viewflow_shopArticle.setAutoFlow(true);
		}
		rl_articleMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShopPageGoodCatDetailsActivity.this, ShopDetailArticleMoreActivity.class);
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		activity_shop_details_lin.addView(shop_details_shop_article);
	}

	/*****************************图文********************************************************/

	@SuppressLint("InflateParams") private void initShopDetailsRichtext(View rootView, String richtext) {
		View shop_details_richtext = LayoutInflater.from(this).inflate(R.layout.shop_details_richtext, null);;

		shop_details_richtext_webView = (WebView) shop_details_richtext.findViewById(R.id.shop_details_richtext_webView);
		shop_details_richtext_webView.getSettings().setJavaScriptEnabled(true);
		String body = richtext.substring(1, richtext.length()-1).replace("\\", "");
		if(body.contains("-video")){
			int start = body.indexOf("http://");
			// indexOf gives -1 when neither scheme appears, and substring then throws. A video
			// body is expected to contain one of them.
			if (start < 0) start = body.indexOf("https://");
			int end = body.indexOf("auto=0");
			String weburl = body.substring(start, body.length());
			shop_details_richtext_webView.loadUrl(weburl);
		}else{
			shop_details_richtext_webView.loadData(body, "text/html; charset=UTF-8", null);
		}
		activity_shop_details_lin.addView(shop_details_richtext);
	}

	/*****************************商品分类进行列表显示******************************************************/

	@SuppressLint("InflateParams") private void initShopDetailsGoods(View rootView, final ContentGoodsVo contentGoodsVo) {
		View shop_details_goods = LayoutInflater.from(this).inflate(R.layout.shop_details_goods, null);;
		shop_details_goods_listView = (ListView) shop_details_goods.findViewById(R.id.shop_details_goods_listView);
		shop_details_goods_gridView = (GridView) shop_details_goods.findViewById(R.id.shop_details_goods_gridView);
		shop_details_goods_waterfall = (MultiColumnListView) shop_details_goods.findViewById(R.id.shop_details_goods_waterfall);

		if(contentGoodsVo.getSize() == null || contentGoodsVo.getSize().equals("0")){
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new ShopPageGoodCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 1));
			shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(activity, ProductDetailsActivity.class);
					// As in the group list, the row position indexes product_list, so this works
					// only where each row holds one product.
					intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
					intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});
		}else if(contentGoodsVo.getSize().equals("1")){
			if(contentGoodsVo.getSize_type() != null && contentGoodsVo.getSize_type().equals("1")){//瀑布流
				shop_details_goods_listView.setVisibility(View.GONE);
				shop_details_goods_gridView.setVisibility(View.GONE);
				shop_details_goods_waterfall.setVisibility(View.VISIBLE);
				ShopPageGoodCatImageGridAdapter shopPageGoodCatImageGridAdapter = new ShopPageGoodCatImageGridAdapter(this, this, contentGoodsVo);
				shop_details_goods_waterfall.setAdapter(shopPageGoodCatImageGridAdapter);
			}else{
				shop_details_goods_listView.setVisibility(View.GONE);
				shop_details_goods_gridView.setVisibility(View.VISIBLE);
				shop_details_goods_gridView.setAdapter(new ShopPageGoodCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 3));
			}
		}else if(contentGoodsVo.getSize().equals("2")){
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new ShopPageGoodCatDetailsGoodsListBigAndTwoSmallAdapter(this, this, contentGoodsVo, shopId));
		}else if(contentGoodsVo.getSize().equals("3")){
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new ShopPageGoodCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 2));
			shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(activity, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
					intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});
		}

		// All three views are sized to their content, because the section sits inside the
		// scrolling page.
		ListviewHelper.setListViewHeightBasedOnChildren(shop_details_goods_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_goods_gridView);
		ListviewHelper.setMultiColumnListViewHeightBasedOnChildren(shop_details_goods_waterfall);
		shop_details_goods_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(activity, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		shop_details_goods_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(activity, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", contentGoodsVo.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME", contentGoodsVo.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		activity_shop_details_lin.addView(shop_details_goods);
	}


	/**
	 * Builds a title row: the main title, and a subtitle hidden when it is null or empty.
	 * show_method null or "0" aligns both left, "1" centres them, and "2" aligns them right. Other
	 * values keep the layout's gravity.
	 */
	@SuppressLint({ "InflateParams", "RtlHardcoded" })
	private void initShopDetailsTitle(View view, final ContentTitleVo vo) {
		view = LayoutInflater.from(this).inflate(R.layout.shop_details_title,null);
		shop_details_title_lin = (LinearLayout) view.findViewById(R.id.shop_details_title_lin);

		shop_details_title_text = (TextView) view.findViewById(R.id.shop_details_title_text);
		shop_details_title_text_02 = (TextView) view.findViewById(R.id.shop_details_title_text_02);

		shop_details_title_text.setText(vo.getTitle());
		if(vo.getSub_title() == null || vo.getSub_title().equals("")) {
			shop_details_title_text_02.setVisibility(View.GONE);
		} else {
			shop_details_title_text_02.setText(vo.getSub_title());
		}
		if(vo.getShow_method() == null || vo.getShow_method().equals("0")) {
			shop_details_title_text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			shop_details_title_text_02.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		}  else if(vo.getShow_method().equals("1")) {
			shop_details_title_text.setGravity(Gravity.CENTER);
			shop_details_title_text_02.setGravity(Gravity.CENTER);
		}  else if(vo.getShow_method().equals("2")) {
			shop_details_title_text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			shop_details_title_text_02.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		}
		if(vo.getBgcolor() != null) {
			// A colour of length 4 is the short form, and each hex digit is doubled. Example:
			// "#f80" becomes "#ff8800". Seven-character colours are used as they are. Other
			// lengths leave the layout background.
			if(vo.getBgcolor().length() == 4) {
				// expand the short "#rgb" form to "#rrggbb"
				String bgcolor = vo.getBgcolor();
				String color = "#"+bgcolor.charAt(1)+bgcolor.charAt(1)+bgcolor.charAt(2)+bgcolor.charAt(2)+bgcolor.charAt(3)+bgcolor.charAt(3);
				shop_details_title_lin.setBackgroundColor(Color.parseColor(color));
			} else if(vo.getBgcolor().length() == 7) {
				shop_details_title_lin.setBackgroundColor(Color.parseColor(vo.getBgcolor()));
			}
		}

		activity_shop_details_lin.addView(view);
	}

	/**
	 * Builds one text navigation row. A tap routes its URL like skipUrl, except that the
	 * text-equals-URL and goodcat tests run only after every named page type fails. Any other URL
	 * does nothing.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsTextNavigation(View view, final ContentTextNavVo contentTextNavVo) {
		view = LayoutInflater.from(this).inflate(R.layout.shop_details_text_navigation,null);
		shop_details_text_navigation_text = (TextView) view.findViewById(R.id.shop_details_text_navigation_text);

		rl_textNav = (RelativeLayout) view.findViewById(R.id.rl_textNav);

		shop_details_text_navigation_text.setText(contentTextNavVo.getTitle());
		rl_textNav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = contentTextNavVo.getUrl();
				// indexOf gives -1 for a missing marker, so the branches that cut at &store_id=
				// first check that it is present. checkin.php and goodcat.php expect it without
				// that check.
				int idIndex = url.indexOf("?id=");
				int storeIndex = url.indexOf("&store_id=");
				String id = "";
				String storeId = "";
				if(url.contains("page.php")) {
					if(url.contains("&store_id=")) {
						id = url.substring(idIndex+4, storeIndex);
						storeId = url.substring(storeIndex+10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent pageIntent = new Intent(activity,PageDetailsActivity.class);
						pageIntent.putExtra("ID", id);
						pageIntent.putExtra("SHOP_ID", storeId);
						pageIntent.putExtra("SHOP_NAME", shopName);
						pageIntent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(pageIntent);
					} else {
						id = url.substring(idIndex+4);
						Intent pageIntent = new Intent(activity,PageDetailsActivity.class);
						pageIntent.putExtra("ID", id);
						pageIntent.putExtra("SHOP_ID", shopId);
						pageIntent.putExtra("SHOP_NAME", shopName);
						pageIntent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(pageIntent);
					}

				} else if(url.contains("pagecat.php")) {
					if(url.contains("&store_id=")) {
						id = url.substring(idIndex+4, storeIndex);
						storeId = url.substring(storeIndex+10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent pageTypeIntent = new Intent(activity,PageCatDetailsActivity.class);
						pageTypeIntent.putExtra("ID", id);
						pageTypeIntent.putExtra("SHOP_ID", storeId);
						startActivity(pageTypeIntent);
					} else {
						id = url.substring(idIndex+4);
						Intent pageTypeIntent = new Intent(activity,PageCatDetailsActivity.class);
						pageTypeIntent.putExtra("ID", id);
						pageTypeIntent.putExtra("SHOP_ID", shopId);
						startActivity(pageTypeIntent);
					}

				} else if(url.contains("checkin.php")) {
					storeId = url.substring(storeIndex+10);
					Log.e("storeId", storeId);
					Intent qdzxIntent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					qdzxIntent.putExtra("STORE_ID", storeId);
					startActivity(qdzxIntent);
				} else if(url.contains("home.php")) {
					id = url.substring(idIndex+4);
					Log.e("id", id);
					Intent shopIntent = new Intent(activity, MainActivity.class);
					shopIntent.putExtra("ID", id);
					shopIntent.putExtra("SHOP_ID", id);
					shopIntent.putExtra("SHOP_NAME", shopName);
					shopIntent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(shopIntent);
				} else if(url.contains("wap.php?c=store")) {
					if(url.contains("&store_id=")) {
						storeId = url.substring(storeIndex+10);
						Log.e("storeId", storeId);
						finish();
						Intent shopIntent = new Intent(activity, MainActivity.class);
						shopIntent.putExtra("ID", storeId);
						shopIntent.putExtra("SHOP_ID", storeId);
						shopIntent.putExtra("SHOP_NAME", shopName);
						shopIntent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(shopIntent);
					}
				} else if(url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
					display.goUserCenter();
				} else if(url.contains("good.php") || url.contains("wap.php?c=product")) {
					if(url.contains("&store_id=")) {
						id = url.substring(idIndex+4, storeIndex);
						storeId = url.substring(storeIndex+10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						display.goProDetail(id, "商品");
					} else {
						id = url.substring(idIndex+4);
						display.goProDetail(id, "商品");
					}
				} else if(url.contains("store_subject_type.php")) {
					id = url.substring(idIndex+4);
					Log.e("id", id);
					if(Constant.isLogin) {
						jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(), false, false);
					} else {
						Intent loginIntent = new Intent(activity,LoginGuidActivity.class);
						startActivity(loginIntent);
						activity.finish();
					}
				} else {
					if(contentTextNavVo.getTitle().equals(url)) {
						if(Constant.isLogin) {
							jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(), false, false);
						} else {
							Intent loginIntent = new Intent(activity,LoginGuidActivity.class);
							startActivity(loginIntent);
							activity.finish();
						}
					} else if(url.contains("goodcat.php")) {
						if(url.contains("&selecteditems")) {
							int selecteditems = url.indexOf("&selecteditems");
							id = url.substring(idIndex+4, selecteditems);
							storeId = url.substring(storeIndex+10);
							Intent intent=new Intent(activity, ShopPageGoodCatDetailsActivity.class);
							intent.putExtra("ID", id);
							intent.putExtra("SHOP_ID", storeId);
							intent.putExtra("SHOP_NAME", shopName);
							intent.putExtra("SHOP_LOGO", shopLogo);
							startActivity(intent);

						} else {
							id = url.substring(idIndex+4, storeIndex);
							storeId = url.substring(storeIndex+10);
							Intent intent=new Intent(activity, ShopPageGoodCatDetailsActivity.class);
							intent.putExtra("ID", id);
							intent.putExtra("SHOP_ID", storeId);
							intent.putExtra("SHOP_NAME", shopName);
							intent.putExtra("SHOP_LOGO", shopLogo);
							startActivity(intent);
						}

					}
				}
			}
		});


		activity_shop_details_lin.addView(view);
	}

	/**
	 * Builds one link row with the link's name. A tap routes the URL by page type. Here page,
	 * pagecat and product URLs fall back to shopId when &store_id= is missing, and the
	 * subject-type and text-equals-URL cases open the web view without a login check.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsLink(View view, final ContentLinkVo contentLinkVo) {
		view = LayoutInflater.from(this).inflate(R.layout.shop_details_link,null);
		shop_details_link_text = (TextView) view.findViewById(R.id.shop_details_link_text);
		shop_details_link_text.setText(contentLinkVo.getName());

		shop_details_link_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = contentLinkVo.getUrl();
				int idIndex = url.indexOf("?id=");
				int storeIndex = url.indexOf("&store_id=");
				String id = "";
				String storeId = "";
				if(url.contains("page.php")) {
					// Example: "page.php?id=12" has no &store_id=, so the id runs to the end
					// ("12") and the store is the current shopId.
					id = storeIndex < 0 ? url.substring(idIndex+4) : url.substring(idIndex+4, storeIndex);
					storeId = storeIndex < 0 ? shopId : url.substring(storeIndex+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent pageIntent = new Intent(activity,PageDetailsActivity.class);
					pageIntent.putExtra("ID", id);
					pageIntent.putExtra("SHOP_ID", storeId);
					pageIntent.putExtra("SHOP_NAME", shopName);
					pageIntent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(pageIntent);
				} else if(url.contains("pagecat.php")) {
					id = storeIndex < 0 ? url.substring(idIndex+4) : url.substring(idIndex+4, storeIndex);
					storeId = storeIndex < 0 ? shopId : url.substring(storeIndex+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent pageTypeIntent = new Intent(activity,PageCatDetailsActivity.class);
					pageTypeIntent.putExtra("ID", id);
					pageTypeIntent.putExtra("SHOP_ID", storeId);
					startActivity(pageTypeIntent);
				} else if(url.contains("checkin.php")) {
					storeId = url.substring(storeIndex+10);
					Log.e("storeId", storeId);
					Intent qdzxIntent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					qdzxIntent.putExtra("STORE_ID", storeId);
					startActivity(qdzxIntent);
				} else if(url.contains("home.php")) {
					id = url.substring(idIndex+4);
					Log.e("id", id);
					Intent shopIntent = new Intent(activity, MainActivity.class);
					shopIntent.putExtra("ID", id);
					shopIntent.putExtra("SHOP_ID", id);
					shopIntent.putExtra("SHOP_NAME", shopName);
					shopIntent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(shopIntent);
				}  else if(url.contains("wap.php?c=store")) {
					if(url.contains("&store_id=")) {
						storeId = url.substring(storeIndex+10);
						Log.e("storeId", storeId);
						finish();
						Intent shopIntent = new Intent(activity, MainActivity.class);
						shopIntent.putExtra("ID", storeId);
						shopIntent.putExtra("SHOP_ID", storeId);
						shopIntent.putExtra("SHOP_NAME", shopName);
						shopIntent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(shopIntent);
					}
				} else if(url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
					display.goUserCenter();
				} else if(url.contains("good.php") || url.contains("wap.php?c=product")) {
					id = storeIndex < 0 ? url.substring(idIndex+4) : url.substring(idIndex+4, storeIndex);
					storeId = storeIndex < 0 ? shopId : url.substring(storeIndex+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					display.goProDetail(id, "商品");
				} else if(url.contains("store_subject_type.php")) {
					id = url.substring(idIndex+4);
					Log.e("id", id);
					jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
				}   else {
					if(contentLinkVo.getName().equals(url)) {
						jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
					} else if(url.contains("goodcat.php")) {
						if(url.contains("&selecteditems")) {
							int selecteditems = url.indexOf("&selecteditems");
							id = url.substring(idIndex+4, selecteditems);
							storeId = url.substring(storeIndex+10);
							Intent intent=new Intent(activity, ShopPageGoodCatDetailsActivity.class);
							intent.putExtra("ID", id);
							intent.putExtra("SHOP_ID", storeId);
							intent.putExtra("SHOP_NAME", shopName);
							intent.putExtra("SHOP_LOGO", shopLogo);
							startActivity(intent);

						} else {
							id = url.substring(idIndex+4, storeIndex);
							storeId = url.substring(storeIndex+10);
							Intent intent=new Intent(activity, ShopPageGoodCatDetailsActivity.class);
							intent.putExtra("ID", id);
							intent.putExtra("SHOP_ID", storeId);
							intent.putExtra("SHOP_NAME", shopName);
							intent.putExtra("SHOP_LOGO", shopLogo);
							startActivity(intent);
						}

					}
				}
			}
		});

		activity_shop_details_lin.addView(view);
	}

	/**
	 * Builds the search box. The button and the keyboard send action both open ShopSearchActivity
	 * for this store, with the trimmed text as KEYWORD.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsGoodsSearch(View view) {
		view = LayoutInflater.from(this).inflate(R.layout.shop_details_goods_search,null);
		//搜索
		shop_details_goods_search_btn = (ImageView) view.findViewById(R.id.shop_details_goods_search_btn);
		shop_details_goods_search_ed = (EditText)view.findViewById(R.id.shop_details_goods_search_ed);
		shop_details_goods_search_ed.setText("");
		//搜索 
		shop_details_goods_search_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(activity, ShopSearchActivity.class);
				i.putExtra("STORE_ID", shopId);
				i.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
				startActivity(i);
			}

		});
		//监听搜索框
		shop_details_goods_search_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				boolean flag = false;
				// The enter key also counts, for keyboards that send a key event instead of the
				// send action. The listener returns true only when it started a search, so other
				// actions keep their default behaviour.
				if (actionId == EditorInfo.IME_ACTION_SEND||((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
					Intent i = new Intent(activity, ShopSearchActivity.class);
					i.putExtra("STORE_ID", shopId);
					i.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
					startActivity(i);
					flag = true;

				}
				return flag;
			}
		});
		activity_shop_details_lin.addView(view);
	}

	@SuppressLint("InflateParams")
	private void initShopDetailsSubline(View view) {
		// The divider needs no data, only its layout.
		view = LayoutInflater.from(this).inflate(R.layout.shop_details_subline,null);
		activity_shop_details_lin.addView(view);
	}

	/**
	 * Builds a blank spacer. The field's height is parsed as JSON and set as the pixel height of
	 * the inner view. Example: "\"20\"" and 20 both give 20 px. Integer.parseInt throws on a value
	 * such as "20.5".
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsSubnull(View view, String txt) {
		view = LayoutInflater.from(this).inflate(R.layout.shop_details_subnull,null);
		shop_details_subnull_view = view.findViewById(R.id.shop_details_subnull_view);
		// read the height from its JSON text, a quoted string or a number
		String ht = new JsonParser().parse(txt).getAsString();

		ViewGroup.LayoutParams lp = shop_details_subnull_view.getLayoutParams();
		lp.height = Integer.parseInt(ht);
		shop_details_subnull_view.setLayoutParams(lp);

		activity_shop_details_lin.addView(view);
	}


	// -----------------店铺详情模块---------------------------------
	// 进入店铺
	@SuppressLint("InflateParams")
	private void initShopDetailsEnterShop(View parentView, String title,
			String url) {
		// Builds the enter-shop row and shows its name. The name arrives with JSON quotes, and
		// they are removed here.
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_enter_shop = mLayoutInflater.inflate(
				R.layout.shop_details_enter_shop, null);
		shop_details_enter_shop_name = (TextView) shop_details_enter_shop
				.findViewById(R.id.shop_details_enter_shop_name);
		title = title.substring(1, title.length() - 1);
		shop_details_enter_shop_name.setText(title);
		activity_shop_details_lin.addView(shop_details_enter_shop);

	}

	// 店铺滚动公告
	@SuppressLint("InflateParams")
	private void initShopDetailsNotice(View parentView, String notice) {
		// Builds the scrolling notice. A notice longer than one character loses its first and last
		// characters, which are the JSON quotes. It is shown after "公告：".
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_notice = mLayoutInflater.inflate(
				R.layout.shop_details_notice, null);
		shop_details_notice_text = (AlwaysMarqueeTextView) shop_details_notice
				.findViewById(R.id.shop_details_notice_text);
		if(notice.length()>1)
		notice = notice.substring(1, notice.length() - 1);
		shop_details_notice_text.setText("公告：" + notice);
		activity_shop_details_lin.addView(shop_details_notice);

	}

	// 店铺产品模块1 ---打开新的activity调用
	@SuppressLint("InflateParams")
	private void initShopDetailsFood01(
			final List<ContentGoodsGroup01Vo> contentGoodsGroup1VoList) {
		// Builds the goods_group1 row. A tap opens SlideMenuActivity for this store with the whole
		// group list as a Serializable extra, so the list and its elements have to be
		// serializable.
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		shop_details_food_01 = mLayoutInflater.inflate(
				R.layout.shop_details_food_01, null);
		shop_details_food_01_rel = (RelativeLayout) shop_details_food_01
				.findViewById(R.id.shop_details_food_01_rel);

		shop_details_food_01_rel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(
						ShopPageGoodCatDetailsActivity.this,
						SlideMenuActivity.class);
				intent.putExtra("STORE_ID", shopId);
				intent.putExtra("goods_group_list",
						(Serializable) contentGoodsGroup1VoList);
				startActivity(intent);

			}
		});

		activity_shop_details_lin.addView(shop_details_food_01);

	}

	// 店铺产品模块2
	@SuppressLint("InflateParams")
	private void initShopDetailsFood02(View parentView,
									   ContentGoodsGroup02Vo goodsGroup02Vo) {
		// Builds the goods_group2 section: a pager with one fragment per group, under a sliding
		// tab strip. The 4 dp page margin is turned into pixels for the screen, so density 3 gives
		// 12 px. The strip is bound after the adapter is set, so it can read the page titles.
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_food_02 = mLayoutInflater.inflate(
				R.layout.shop_details_food_02, null);
		shop_details_food_02_tabs = (PagerSlidingTabStrip) shop_details_food_02
				.findViewById(R.id.shop_details_food_02_tabs);
		shop_details_food_02_pager = (MyViewPager) shop_details_food_02
				.findViewById(R.id.shop_details_food_02_pager);
		FragmentManager fragmentManager = getSupportFragmentManager();
		shop_details_food_02_adapter = new MyPagerAdapterForShop02(
				fragmentManager, goodsGroup02Vo);
		shop_details_food_02_pager.setAdapter(shop_details_food_02_adapter);
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		shop_details_food_02_pager.setPageMargin(pageMargin);
		shop_details_food_02_tabs.setViewPager(shop_details_food_02_pager);
		activity_shop_details_lin.addView(shop_details_food_02);

	}

	// 店铺logo01布局
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead(View parentView,
										 ContentTplShopVo shopVo) {
		// Builds the first shop-sign template from the content. getBgcolor goes straight to
		// Color.parseColor, so it must be a colour that method reads. Images load only when their
		// URLs are not null, and the collect count is set only when it is not null.
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_logo_head = mLayoutInflater.inflate(
				R.layout.shop_details_logo_head, null);
		shop_details_logo_head_big_bg = (RelativeLayout) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_big_bg);
		shop_details_logo_head_all_bg = (ImageView) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_all_bg);
		shop_details_logo_head_shop_logo = (ImageView) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_shop_logo);
		shop_details_logo_head_shop_name = (TextView) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_shop_name);
		shop_details_logo_head_all_goods = (TextView) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_all_goods);
		shop_details_logo_head_attention_me = (TextView) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_attention_me);
		shop_details_logo_head_lin_all_goods = (LinearLayout) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_lin_all_goods);
		shop_details_logo_head_lin_about_me = (LinearLayout) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_lin_about_me);
		shop_details_logo_head_lin_my_order = (LinearLayout) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_lin_my_order);

		shop_details_logo_head_big_bg.setBackgroundColor(Color.parseColor(shopVo
				.getBgcolor()));
		if (shopVo.getShop_head_bg_img() != null)
			ImageLoader.getInstance().displayImage(shopVo.getShop_head_bg_img(),
					shop_details_logo_head_all_bg);
		if (shopVo.getShop_head_logo_img() != null)
			ImageLoader.getInstance().displayImage(
					shopVo.getShop_head_logo_img(),
					shop_details_logo_head_shop_logo);
		shop_details_logo_head_shop_name.setText(shopVo.getTitle());
		shop_details_logo_head_all_goods.setText(shopVo.getProduct_count());
		if (shopVo.getCollect() != null)
			shop_details_logo_head_attention_me.setText(shopVo.getCollect());

		// "All goods" opens the store search with an empty keyword, "about" opens the store info
		// screen, and "my orders" opens all orders for this store.
		shop_details_logo_head_lin_all_goods
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity,
								ShopSearchActivity.class);
						intent.putExtra("STORE_ID", shopId);
						intent.putExtra("KEYWORD", "");
						startActivity(intent);

					}
				});
		shop_details_logo_head_lin_about_me
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity,
								ShopDetailScwdActivity.class);
						intent.putExtra("STORE_ID", shopId);
						startActivity(intent);
					}
				});
		shop_details_logo_head_lin_my_order
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity,
								AllOrderActivity.class);
						intent.putExtra("CURR_POSITION", Constant.Order.all);
						intent.putExtra("STORE_ID", shopId);
						startActivity(intent);

					}
				});

		activity_shop_details_lin.addView(shop_details_logo_head);

	}

	// 店铺logo02布局
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead01(View parentView,
										   ContentTplShop01Vo shopVo) {
		// Builds the second shop-sign template: background colour, optional background image, logo
		// and title. The background image is loaded into the same view that carries the colour.
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_logo_head = mLayoutInflater.inflate(
				R.layout.shop_details_logo_head_01, null);
		shop_details_logo_head_01_red_bg = (ImageView) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_01_red_bg);
		shop_details_logo_head_01_shop_logo = (CircularImage) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_01_shop_logo);
		shop_details_logo_head_01_name = (TextView) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_01_name);

		shop_details_logo_head_01_red_bg.setBackgroundColor(Color
				.parseColor(shopVo.getBgcolor()));
		if (shopVo.getShop_head_bg_img() != null)
			ImageLoader.getInstance().displayImage(shopVo.getShop_head_bg_img(),
					shop_details_logo_head_01_red_bg);
		if (shopVo.getShop_head_logo_img() != null)
			ImageLoader.getInstance().displayImage(
					shopVo.getShop_head_logo_img(),
					shop_details_logo_head_01_shop_logo);
		shop_details_logo_head_01_name.setText(shopVo.getTitle());
		activity_shop_details_lin.addView(shop_details_logo_head);

	}

	// 店铺收藏
	@SuppressLint("InflateParams")
	private void initShopDetailsAttentionCollection(View parentView,
													ContentAttentionCollectVo shopVo) {
		// Builds the collect and browse row. The collect count is kept in temp_scsString for
		// getLikeMsg. Both labels use this activity's onClick, which handles only the collect id.
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_attention_collection = mLayoutInflater.inflate(
				R.layout.shop_details_attention_collection, null);
		shop_details_attention_collection_collection = (TextView) shop_details_attention_collection
				.findViewById(R.id.shop_details_attention_collection_collection);
		shop_details_attention_collection_attention = (TextView) shop_details_attention_collection
				.findViewById(R.id.shop_details_attention_collection_attention);
		temp_scsString = shopVo.getCollect();
		shop_details_attention_collection_collection
				.setText("收藏店铺(" + temp_scsString + ")");
		shop_details_attention_collection_collection.setOnClickListener(this);
		shop_details_attention_collection_attention.setText("浏览店铺");
		shop_details_attention_collection_attention.setOnClickListener(this);

		activity_shop_details_lin.addView(shop_details_attention_collection);

	}


	/**
	 * 初始化图片导航
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsPictureNavigation(View view,
			final List<ContentImageNavVo> contentImageNavVoList) {
		// Builds up to four image navigation slots. One to four entries show that many slots and
		// keep the rest INVISIBLE, so the spacing stays even. A caption that is null or empty is
		// hidden. A list longer than four matches no branch and loads no images.
		View navigationView = LayoutInflater.from(this).inflate(
				R.layout.shop_details_picture_navigation, null);
		shop_details_picture_navigation_lin_01 = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_01);
		shop_details_picture_navigation_lin_02 = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_02);
		shop_details_picture_navigation_lin_03 = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_03);
		shop_details_picture_navigation_lin_04 = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_04);
		shop_details_picture_navigation_lin_01_img = (ImageView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_01_img);
		shop_details_picture_navigation_lin_02_img = (ImageView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_02_img);
		shop_details_picture_navigation_lin_03_img = (ImageView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_03_img);
		shop_details_picture_navigation_lin_04_img = (ImageView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_04_img);
		shop_details_picture_navigation_lin_01_text = (TextView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_01_text);
		shop_details_picture_navigation_lin_02_text = (TextView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_02_text);
		shop_details_picture_navigation_lin_03_text = (TextView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_03_text);
		shop_details_picture_navigation_lin_04_text = (TextView) navigationView
				.findViewById(R.id.shop_details_picture_navigation_lin_04_text);
		if (contentImageNavVoList != null && contentImageNavVoList.size() > 0) {
			if (contentImageNavVoList.size() == 1) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 2) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 3) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(2).getImage(),
						shop_details_picture_navigation_lin_03_img);
				if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(2).getTitle() != null && !"".equals(contentImageNavVoList.get(2).getTitle())) {
					shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
				} else {
					shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
				}
			} else if (contentImageNavVoList.size() == 4) {
				shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
				shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(0).getImage(),
						shop_details_picture_navigation_lin_01_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(1).getImage(),
						shop_details_picture_navigation_lin_02_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(2).getImage(),
						shop_details_picture_navigation_lin_03_img);
				ImageLoader.getInstance().displayImage(contentImageNavVoList.get(3).getImage(),
						shop_details_picture_navigation_lin_04_img);
				if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
					shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
				} else {
					shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
					shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
				} else {
					shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(2).getTitle() != null && !"".equals(contentImageNavVoList.get(2).getTitle())) {
					shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
				} else {
					shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
				}
				if (contentImageNavVoList.get(3).getTitle() != null && !"".equals(contentImageNavVoList.get(3).getTitle())) {
					shop_details_picture_navigation_lin_04_text.setText(contentImageNavVoList.get(3).getTitle());
				} else {
					shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
				}
			}
			// A listener is set on every slot. INVISIBLE slots take no taps, so get(i) is only
			// reached for entries that exist.
			shop_details_picture_navigation_lin_01
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View paramView) {
							String url = contentImageNavVoList.get(0).getUrl();
							// The offsets below are marker lengths: "?id=" is 4 characters and
							// "&store_id=" is 10, so +4 and +10 step past each marker. For
							// "page.php?id=12&store_id=7", idIndex is 8 and storeIndex is 14, which
							// gives id "12" (index 12 up to 14) and store_id "7" (from index 24 to
							// the end). indexOf gives -1 when a marker is absent, so every branch
							// that cuts at a marker expects that marker to be in the URL.
							int idIndex = url.indexOf("?id=");
							int storeIndex = url.indexOf("&store_id=");
							Intent in = null;
							if (url.contains("page.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("pagecat.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									startActivity(in);
								}
							} else if (url.contains("checkin.php")) {
								String store_id = url.substring(storeIndex + 10);
								Log.e("storeId", store_id);
								in = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								in.putExtra("STORE_ID", store_id);
								startActivity(in);
							} else if (url.contains("home.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								in = new Intent(activity, MainActivity.class);
								in.putExtra("ID", id);
								in.putExtra("SHOP_ID", id);
								in.putExtra("SHOP_NAME", shopName);
								in.putExtra("SHOP_LOGO", shopLogo);
								startActivity(in);
							} else if (url.contains("wap.php?c=store")) {
								if (url.contains("&store_id=")) {
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("storeId", store_id);
									finish();
									in = new Intent(activity,
											MainActivity.class);
									in.putExtra("ID", store_id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("ucenter.php")
									|| url.contains("mymembershipCenter")) {
								// The user-centre case returns at once. Nothing follows in the
								// handler, so this matches falling through.
								display.goUserCenter();
								return;
							} else if (url.contains("good.php")
									|| url.contains("wap.php?c=product")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									display.goProDetail(id, "商品");
								} else {
									String id = url.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (url.contains("store_subject_type.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(0).getTitle(),
											contentImageNavVoList.get(0).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (contentImageNavVoList.get(0).getTitle().equals(url)) {
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(0).getTitle(),
											contentImageNavVoList.get(0).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (url.contains("goodcat.php")) {
								// With &selecteditems the group id ends where that parameter
								// starts. Otherwise it ends at &store_id=, so a goodcat URL needs
								// &store_id= in both forms.
								if (url.contains("&selecteditems")) {
									int selectedItems = url
											.indexOf("&selecteditems");
									String id = url.substring(idIndex + 4, selectedItems);
									String store_id = url
											.substring(storeIndex + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							}
						}
					});
			shop_details_picture_navigation_lin_02
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View paramView) {
							// Slot 2 routes entry 1 with the same rules as slot 1.
							String url = contentImageNavVoList.get(1).getUrl();
							int idIndex = url.indexOf("?id=");
							int storeIndex = url.indexOf("&store_id=");
							Intent in = null;
							if (url.contains("page.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("pagecat.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									startActivity(in);
								}
							} else if (url.contains("checkin.php")) {
								String store_id = url.substring(storeIndex + 10);
								Log.e("storeId", store_id);
								in = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								in.putExtra("STORE_ID", store_id);
								startActivity(in);
							} else if (url.contains("home.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								in = new Intent(activity, MainActivity.class);
								in.putExtra("ID", id);
								in.putExtra("SHOP_ID", id);
								in.putExtra("SHOP_NAME", shopName);
								in.putExtra("SHOP_LOGO", shopLogo);
								startActivity(in);
							} else if (url.contains("wap.php?c=store")) {
								if (url.contains("&store_id=")) {
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("storeId", store_id);
									finish();
									in = new Intent(activity,
											MainActivity.class);
									in.putExtra("ID", store_id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("ucenter.php")
									|| url.contains("mymembershipCenter")) {
								display.goUserCenter();
								return;
							} else if (url.contains("good.php")
									|| url.contains("wap.php?c=product")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									display.goProDetail(id, "商品");
								} else {
									String id = url.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (url.contains("store_subject_type.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(1).getTitle(),
											contentImageNavVoList.get(1).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (contentImageNavVoList.get(1).getTitle().equals(url)) {
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(1).getTitle(),
											contentImageNavVoList.get(1).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (url.contains("goodcat.php")) {
								if (url.contains("&selecteditems")) {
									int selectedItems = url
											.indexOf("&selecteditems");
									String id = url.substring(idIndex + 4, selectedItems);
									String store_id = url
											.substring(storeIndex + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							}
						}
					});
			shop_details_picture_navigation_lin_03
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View paramView) {
							// Slot 3 routes entry 2 with the same rules as slot 1.
							String url = contentImageNavVoList.get(2).getUrl();
							int idIndex = url.indexOf("?id=");
							int storeIndex = url.indexOf("&store_id=");
							Intent in = null;
							if (url.contains("page.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("pagecat.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									startActivity(in);
								}
							} else if (url.contains("checkin.php")) {
								String store_id = url.substring(storeIndex + 10);
								Log.e("storeId", store_id);
								in = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								in.putExtra("STORE_ID", store_id);
								startActivity(in);
							} else if (url.contains("home.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								in = new Intent(activity, MainActivity.class);
								in.putExtra("ID", id);
								in.putExtra("SHOP_ID", id);
								in.putExtra("SHOP_NAME", shopName);
								in.putExtra("SHOP_LOGO", shopLogo);
								startActivity(in);
							} else if (url.contains("wap.php?c=store")) {
								if (url.contains("&store_id=")) {
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("storeId", store_id);
									finish();
									in = new Intent(activity,
											MainActivity.class);
									in.putExtra("ID", store_id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("ucenter.php")
									|| url.contains("mymembershipCenter")) {
								display.goUserCenter();
								return;
							} else if (url.contains("good.php")
									|| url.contains("wap.php?c=product")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									display.goProDetail(id, "商品");
								} else {
									String id = url.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (url.contains("store_subject_type.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(2).getTitle(),
											contentImageNavVoList.get(2).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (contentImageNavVoList.get(2).getTitle().equals(url)) {
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(2).getTitle(),
											contentImageNavVoList.get(2).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (url.contains("goodcat.php")) {
								if (url.contains("&selecteditems")) {
									int selectedItems = url
											.indexOf("&selecteditems");
									String id = url.substring(idIndex + 4, selectedItems);
									String store_id = url
											.substring(storeIndex + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							}
						}
					});
			shop_details_picture_navigation_lin_04
					.setOnClickListener(new View.OnClickListener() {
	
						@Override
						public void onClick(View paramView) {
							// Slot 4 routes entry 3 with the same rules as slot 1.
							String url = contentImageNavVoList.get(3).getUrl();
							int idIndex = url.indexOf("?id=");
							int storeIndex = url.indexOf("&store_id=");
							Intent in = null;
							if (url.contains("page.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("pagecat.php")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4);
									in = new Intent(activity,
											PageCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", shopId);
									startActivity(in);
								}
							} else if (url.contains("checkin.php")) {
								String store_id = url.substring(storeIndex + 10);
								Log.e("storeId", store_id);
								in = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
								in.putExtra("STORE_ID", store_id);
								startActivity(in);
							} else if (url.contains("home.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								in = new Intent(activity, MainActivity.class);
								in.putExtra("ID", id);
								in.putExtra("SHOP_ID", id);
								in.putExtra("SHOP_NAME", shopName);
								in.putExtra("SHOP_LOGO", shopLogo);
								startActivity(in);
							} else if (url.contains("wap.php?c=store")) {
								if (url.contains("&store_id=")) {
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("storeId", store_id);
									finish();
									in = new Intent(activity,
											MainActivity.class);
									in.putExtra("ID", store_id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							} else if (url.contains("ucenter.php")
									|| url.contains("mymembershipCenter")) {
								display.goUserCenter();
								return;
							} else if (url.contains("good.php")
									|| url.contains("wap.php?c=product")) {
								if (url.contains("&store_id=")) {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									Log.e("id", id);
									Log.e("storeId", store_id);
									display.goProDetail(id, "商品");
								} else {
									String id = url.substring(idIndex + 4);
									display.goProDetail(id, "商品");
								}
							} else if (url.contains("store_subject_type.php")) {
								String id = url.substring(idIndex + 4);
								Log.e("id", id);
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(3).getTitle(),
											contentImageNavVoList.get(3).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (contentImageNavVoList.get(3).getTitle().equals(url)) {
								if(Constant.isLogin) {
									jump(contentImageNavVoList.get(3).getTitle(),
											contentImageNavVoList.get(3).getUrl(), false, false);
								} else {
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
							   		startActivity(intent);
									activity.finish();
								}
							} else if (url.contains("goodcat.php")) {
								if (url.contains("&selecteditems")) {
									int selectedItems = url
											.indexOf("&selecteditems");
									String id = url.substring(idIndex + 4, selectedItems);
									String store_id = url
											.substring(storeIndex + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								} else {
									String id = url.substring(idIndex + 4,
											storeIndex);
									String store_id = url
											.substring(storeIndex + 10);
									in = new Intent(activity,
											ShopPageGoodCatDetailsActivity.class);
									in.putExtra("ID", id);
									in.putExtra("SHOP_ID", store_id);
									in.putExtra("SHOP_NAME", shopName);
									in.putExtra("SHOP_LOGO", shopLogo);
									startActivity(in);
								}
							}
						}
					});
		}
		activity_shop_details_lin.addView(navigationView);
	}


	/**
	 * Builds the picture-ad section (banner, list or grid) and routes item clicks
	 * to the page the item's url points to.
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsPictureAd(View head, final ContentImageAdVo payload2) {
		// image_type null or "0" gives a banner, whose auto-flow is off for a single image. Any
		// other type gives a vertical list when image_size is null or "0", otherwise a grid. Both
		// are sized to their content. nav_list must not be null in banner mode.
		View shop_details_picture_ad = LayoutInflater.from(this).inflate(R.layout.shop_details_picture_ad, null);
		
		shop_details_picture_ad_h = (FrameLayout) shop_details_picture_ad.findViewById(R.id.shop_details_picture_ad_h);
		viewFlow = (ViewFlowNoAnimate) shop_details_picture_ad.findViewById(R.id.viewflow_pictureAd);
		indic = (CircleFlowIndicatorNoAnimate) shop_details_picture_ad.findViewById(R.id.indicator_pictureAd);
		shop_details_picture_ad_v_list = (ListView) shop_details_picture_ad.findViewById(R.id.shop_details_picture_ad_v_list);
		shop_details_picture_ad_v_grid = (GridView) shop_details_picture_ad.findViewById(R.id.shop_details_picture_ad_v_grid);

		if (payload2.getImage_type() == null || payload2.getImage_type().equals("0")){
			shop_details_picture_ad_h.setVisibility(View.VISIBLE);
			shop_details_picture_ad_v_list.setVisibility(View.GONE);
			shop_details_picture_ad_v_grid.setVisibility(View.GONE);
			DynamicBannersViewFlowForShopAdapter adapter = new DynamicBannersViewFlowForShopAdapter(this, null);
			adapter.setItems(payload2.getNav_list());
			viewFlow.setAdapter(adapter);
			viewFlow.setFlowIndicator(indic);
			if (payload2.getNav_list().size() == 1) {
				viewFlow.setAutoFlow(false);
			}else {
				viewFlow.setAutoFlow(true);
			}
		}else {
			if (payload2.getImage_size() == null || payload2.getImage_size().equals("0")) {
				shop_details_picture_ad_v_list.setVisibility(View.VISIBLE);
				shop_details_picture_ad_v_grid.setVisibility(View.GONE);
				shop_details_picture_ad_v_list.setAdapter(new ShopContentImageAdAdapter(this, payload2));
				ListviewHelper.setListViewHeightBasedOnChildren(shop_details_picture_ad_v_list);
			}else {
				shop_details_picture_ad_v_list.setVisibility(View.GONE);
				shop_details_picture_ad_v_grid.setVisibility(View.VISIBLE);
				shop_details_picture_ad_v_grid.setAdapter(new ShopContentImageAdAdapter(this, payload2));
				ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_picture_ad_v_grid);
			}
		}
		
		// Both list and grid clicks read the tapped entry from the adapter and route its URL like
		// skipUrl. Here the text-equals-URL and goodcat tests run last, and other URLs do nothing.
		shop_details_picture_ad_v_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ContentImageAdNavListVo payload = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
				String url = payload.getUrl();
				int idIndex = url.indexOf("?id=");
				int storeIdIndex = url.indexOf("&store_id=");
				if (url.contains("page.php")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}else {
						String pageId  = url.substring(idIndex+4);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (url.contains("pagecat.php")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					}else {
						String pageId  = url.substring(idIndex+4);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}
				}else if (url.contains("checkin.php")) {
					String storeId = url.substring(storeIdIndex+10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if (url.contains("home.php")) {
					String pageId  = url.substring(idIndex+4);
					Log.e("id", pageId);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", pageId);
					intent.putExtra("SHOP_ID", pageId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if (url.contains("wap.php?c=store")) {
					if (url.contains("&store_id=")) {
						String storeId = url.substring(storeIdIndex+10);
						Log.e("storeId", storeId);
						finish();
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
					display.goUserCenter();
				}else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						display.goProDetail(pageId, "商品");
					}else {
						String pageId  = url.substring(idIndex+4);
						display.goProDetail(pageId, "商品");
					}
				}else if (url.contains("store_subject_type.php")) {
					String pageId  = url.substring(idIndex+4);
					Log.e("id", pageId);
					if (Constant.isLogin) {
						jump(payload.getTitle(), payload.getUrl(), false, false);
					}else {
						Intent intent = new Intent(activity, LoginGuidActivity.class);
						startActivity(intent);
						activity.finish();
					}
				}else {
					if (payload.getTitle().equals(url)) {
						if (Constant.isLogin) {
							jump(payload.getTitle(), payload.getUrl(), false, false);
						}else {
							Intent intent = new Intent(activity, LoginGuidActivity.class);
							startActivity(intent);
							activity.finish();
						}
					}else if (url.contains("goodcat.php")) {
						// The local shopId hides the field within this block, so SHOP_ID here is
						// the store parsed from the URL, not the current store.
						String leftId;
						String shopId;
						if (url.contains("&selecteditems")) {
							int selectedIndex = url.indexOf("&selecteditems");
							leftId = url.substring(idIndex+4, selectedIndex);
							shopId = url.substring(storeIdIndex+10);
						}else {
							leftId = url.substring(idIndex+4, storeIdIndex);
							shopId = url.substring(storeIdIndex+10);
						}
						Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
						intent.putExtra("ID", leftId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}
			}});
		
		// Same routing as the list listener above, for the grid layout.
		shop_details_picture_ad_v_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ContentImageAdNavListVo payload = (ContentImageAdNavListVo) parent.getAdapter().getItem(position);
				String url = payload.getUrl();
				int idIndex = url.indexOf("?id=");
				int storeIdIndex = url.indexOf("&store_id=");
				if (url.contains("page.php")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}else {
						String pageId  = url.substring(idIndex+4);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (url.contains("pagecat.php")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					}else {
						String pageId  = url.substring(idIndex+4);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", pageId);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}
				}else if (url.contains("checkin.php")) {
					String storeId = url.substring(storeIdIndex+10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if (url.contains("home.php")) {
					String pageId  = url.substring(idIndex+4);
					Log.e("id", pageId);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", pageId);
					intent.putExtra("SHOP_ID", pageId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if (url.contains("wap.php?c=store")) {
					if (url.contains("&store_id=")) {
						String storeId = url.substring(storeIdIndex+10);
						Log.e("storeId", storeId);
						finish();
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")) {
					display.goUserCenter();
				}else if (url.contains("good.php") || url.contains("wap.php?c=product")) {
					if (url.contains("&store_id=")) {
						String pageId  = url.substring(idIndex+4, storeIdIndex);
						String storeId = url.substring(storeIdIndex+10);
						Log.e("id", pageId);
						Log.e("storeId", storeId);
						display.goProDetail(pageId, "商品");
					}else {
						String pageId  = url.substring(idIndex+4);
						display.goProDetail(pageId, "商品");
					}
				}else if (url.contains("store_subject_type.php")) {
					String pageId  = url.substring(idIndex+4);
					Log.e("id", pageId);
					if (Constant.isLogin) {
						jump(payload.getTitle(), payload.getUrl(), false, false);
					}else {
						Intent intent = new Intent(activity, LoginGuidActivity.class);
						startActivity(intent);
						activity.finish();
					}
				}else {
					if (payload.getTitle().equals(url)) {
						if (Constant.isLogin) {
							jump(payload.getTitle(), payload.getUrl(), false, false);
						}else {
							Intent intent = new Intent(activity, LoginGuidActivity.class);
							startActivity(intent);
							activity.finish();
						}
					}else if (url.contains("goodcat.php")) {
						String leftId;
						String shopId;
						if (url.contains("&selecteditems")) {
							int selectedIndex = url.indexOf("&selecteditems");
							leftId = url.substring(idIndex+4, selectedIndex);
							shopId = url.substring(storeIdIndex+10);
						}else {
							leftId = url.substring(idIndex+4, storeIdIndex);
							shopId = url.substring(storeIdIndex+10);
						}
						Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
						intent.putExtra("ID", leftId);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}
			}});
		//将新添加的内容  添加到之前 准备好的线性布局中
		activity_shop_details_lin.addView(shop_details_picture_ad);
	}

/**
 * 店铺界面活动
 */

    @SuppressLint("InflateParams")
    private void initShopDetailsCoupon(View list_item, List<ContentCouponsVo> contentCouponsVo) {
        // Shows the coupon section only when the list has entries. The header shows the first
        // coupon's face value after "¥" and its title, and the grid lists every coupon.
        if (contentCouponsVo != null && contentCouponsVo.size() > 0) {
            View couponView = LayoutInflater.from(this).inflate(R.layout.shop_details_coupon, null);
            shop_details_coupon_value = (TextView) couponView.findViewById(R.id.shop_details_coupon_value);
            shop_details_coupon_name = (TextView) couponView.findViewById(R.id.shop_details_coupon_name);
            shop_details_coupon_value.setText("¥" + contentCouponsVo.get(0).getFace_money());
            shop_details_coupon_name.setText(contentCouponsVo.get(0).getTitle());
            gv_coupon = (GridView) couponView.findViewById(R.id.gv_coupon);
            gv_coupon.setAdapter(new CouponGridViewAdapter(activity, contentCouponsVo));
            //点击事件
            gv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int arg2, long arg3) {
                }
            });
            activity_shop_details_lin.addView(couponView);
        }
    }

    // 专场导航view
    @SuppressLint("InflateParams")
    private void initShopDetailsSpecialNavigation(View list_item, List<ContentSubjectMenuVo> contentSubjectMenuVo) {
        // Builds the subject tabs and pager, keeps the entries for navigationHandler, and wires
        // the flip button that swaps the tab row for a popup selector. The entry list starts with
        // the inserted "精选" item, so tab 0 stays here.
        contentSubjectMenuVoList = contentSubjectMenuVo;
        View specialNavigationView = LayoutInflater.from(this)
                .inflate(R.layout.shop_details_special_navigation, null);

        // 查找其中的导航控件
        shop_details_special_navigation_viewPager = (MyViewPager) specialNavigationView
                .findViewById(R.id.shop_details_special_navigation_viewPager);
        shop_details_special_navigation_indicator = (ScrollIndicatorView) specialNavigationView
                .findViewById(R.id.shop_details_special_navigation_indicator);
        shop_details_special_navigation_flip_ll = (LinearLayout) specialNavigationView
                .findViewById(R.id.shop_details_special_navigation_flip_ll);
        shop_details_special_navigation_flip_img = (ImageView) specialNavigationView
                .findViewById(R.id.shop_details_special_navigation_flip_img);
        shop_details_special_navigation_flip_tv = (TextView) specialNavigationView
                .findViewById(R.id.shop_details_special_navigation_flip_tv);
        shop_details_special_navigation_flip_pop = (LinearLayout) specialNavigationView
                .findViewById(R.id.shop_details_special_navigation_flip_pop);

        tabNameList = new ArrayList<String>();
        for (int i = 0; i < contentSubjectMenuVo.size(); i++) {
            tabNameList.add(contentSubjectMenuVo.get(i).getTitle());
        }
        // xUtils view injection runs on this activity. Every view in this method is looked up by
        // hand through findViewById.
        ViewUtils.inject(this);

        //设置滚动条和tab没有选中时候的颜色
        shop_details_special_navigation_indicator
                .setScrollBar(new ColorBar(this, Color.RED, 5));
        // Selected tabs are drawn 10 percent larger, 14 × 1.1 = 15.4, in the selected colour.
        float unSelectSize = 14;
        float selectSize = unSelectSize * 1.1f;
        int selectColor = getResources().getColor(R.color.tab_top_text_2);
        int unSelectColor = getResources().getColor(R.color.tab_top_text_1);
        shop_details_special_navigation_indicator.setOnTransitionListener(
                new OnTransitionTextListener(selectSize, unSelectSize, selectColor, unSelectColor));
        indicatorViewPager = new IndicatorViewPager(shop_details_special_navigation_indicator, shop_details_special_navigation_viewPager);

        // tab自定义适配器
        shop_details_special_navigation_adapter = new MypageAdapter(getSupportFragmentManager(), tabNameList, mCacheFragments, contentSubjectMenuVo);
        indicatorViewPager.setAdapter(shop_details_special_navigation_adapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener(){
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Moving to any tab but the first opens SpecialNavigationActivity for that entry's
                // sid. onResume sets the pager back to tab 0 afterwards.
                if (currentItem != 0) {
                    Intent specialNavigationListIntent = new Intent(ShopPageGoodCatDetailsActivity.this,
                            SpecialNavigationActivity.class);
                    specialNavigationListIntent.putExtra("STORE_ID", shopId);
                    specialNavigationListIntent.putExtra("S_ID", contentSubjectMenuVo.get(currentItem).getSid());
                    startActivity(specialNavigationListIntent);
                }
            }
        });

        shop_details_special_navigation_flip_ll.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opening hides the indicator, shows the caption, and creates the popup with the
                // current tab and navigationHandler, which closes it again after a choice. Closing
                // reverses the views and dismisses the popup if there is one.
                if (!shop_details_special_navigation_flip_img_open) {
                    // 如果此刻的弹窗没有被打开
                    shop_details_special_navigation_flip_img_open = true;
                    shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_down);
                    shop_details_special_navigation_indicator.setVisibility(View.GONE);
                    shop_details_special_navigation_flip_tv.setVisibility(View.VISIBLE);
                    pcfsSelect = new PopClassfySelect(ShopPageGoodCatDetailsActivity.this,
                            shop_details_special_navigation_flip_pop,
                            shop_details_special_navigation_viewPager.getCurrentItem(), navigationHandler,
                            tabNameList);
                } else {
                    // 此刻的弹窗已打开
                    shop_details_special_navigation_flip_img_open = false;
                    shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_up);
                    shop_details_special_navigation_indicator.setVisibility(View.VISIBLE);
                    shop_details_special_navigation_flip_tv.setVisibility(View.GONE);
                    if (pcfsSelect != null)
                        pcfsSelect.dismiss();
                }
            }
        });

        activity_shop_details_lin.addView(specialNavigationView);

    }

    // 专场列表view
    @SuppressLint("InflateParams")
    private void initShopDetailsSpecialShowList(View list_item, ContentSubjectDisplayVo contentSubjectDisplayVo) {
        // Builds the subject list. The adapter is set only when subject_group_list has entries,
        // and the view is appended either way.
        View specialShowListView = LayoutInflater.from(this).inflate(R.layout.shop_details_special_show_list,
                null);
        // 获取其中的listView
        shop_details_special_show_list_listView = (ListView) specialShowListView
                .findViewById(R.id.shop_details_special_show_list_listView);
        if (contentSubjectDisplayVo.getSubject_group_list() != null && contentSubjectDisplayVo.getSubject_group_list().size() > 0) {
            shop_details_special_show_list_listView.setAdapter(new ShopDetailsSpecialShowListAdapter(
                    this, contentSubjectDisplayVo.getSubject_group_list(), contentSubjectDisplayVo.getNext_update()));
        }
        activity_shop_details_lin.addView(specialShowListView);
    }



    // 获取购买信息
    public void getBuyProductMsg(final ContentGoodsProductListVo contentGoodsProductListVo) {
        // Fetches purchase info for a product and opens the cart dialog when stock is not "0". The
        // product is kept for addOrderMsg. The store is otherStoreId when dom is "1". The reply
        // must carry err_code, since it is read without a has check.
        this.contentGoodsProductListVo = contentGoodsProductListVo;
        final RequestParams getBuyProductParams = APPRestClient.getRequestParams();
        getBuyProductParams.addBodyParameter(
                "product_id"
                , contentGoodsProductListVo.getProduct_id());
        if ("1".equals(dom))
            getBuyProductParams.addBodyParameter("store_id", otherStoreId);
        else
            getBuyProductParams.addBodyParameter("store_id", shopId);
        getBuyProductParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST
                , ServiceUrlManager.BUY_PRODUCT_MSG, getBuyProductParams,
                new RequestCallBack<String>() {

                    /**
                     * Http创建
                     */
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    /**
                     * 返回成功
                     */
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        JsonElement errCode = jsonObject.get("err_code");
                        if (errCode.getAsString().equals("30001")) {
                            JsonElement errDom = jsonObject.get("err_dom");
                            if (errDom.getAsString().equals("2")) {
                                Intent activity_shop_page_main_intent = new Intent(
                                        activity, ShopPageGoodCatDetailsActivity.class);
                                activity_shop_page_main_intent.putExtra(
                                        "SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(activity_shop_page_main_intent);
                            } else if (errDom.getAsString().equals("1")) {
                                // err_dom "1" records the store and asks again. The retry then
                                // sends otherStoreId, and later purchase requests use it too.
                                dom = "1";
                                otherStoreId = jsonObject.get("err_msg").getAsString();
                                getBuyProductMsg(contentGoodsProductListVo);
                            }
                        } else {
                            List<BuyProductVo> execution = new ResultManager<BuyProductVo>()
                                    .resolveEntity(BuyProductVo.class, responseInfo.result, "产品购买信息");
                            // No parsed entry, or a product with quantity "0", shows the sold-out
                            // toast.
                            if (execution != null && execution.get(0) != null) {
                                buyProductVo = execution.get(0);
                                if (!buyProductVo.getProduct().getQuantity().equals("0"))
                                    alertBuyButton();
                                else {
                                    ToastTools.showShort("商品已售完!");
                                }
                            } else {
                                ToastTools.showShort("商品已售完!");
                            }
                        }
                        hideProgressDialog();
                    }

                    /**
                     * 返回失败
                     */
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
    }

    // 创建加入购物车弹窗
    private void alertBuyButton() {
        // The price shows as "min-max", for example "10-25". The dialog's add action posts the
        // chosen SKU, quantity and custom fields for the current shopId.
        final AlertDialogShopping mDialog2 = new AlertDialogShopping(
                this, R.style.MyDialogForBlack
                , "加入购物车"
                , buyProductVo.getProduct().getImage()
                , buyProductVo.getProduct().getName()
                , buyProductVo.getProduct().getMin_price()
                + "-"
                + buyProductVo.getProduct().getMax_price()
                , buyProductVo.getProperty_list()
                , buyProductVo.getSku_list()
                , buyProductVo.getProduct().getQuantity()
                , buyProductVo.getCustom_field_list());
        mDialog2.setOnResultListener(new AlertDialogShopping.OnResultListener(){
            @Override
            public void Cancel() {
                mDialog2.dismiss();
            }

            @Override
            public void addShoppingCart(String sku_id, String qua, List<OpenGroupBuyingCustomFieldListVo> customList) {
                addOrderMsg(shopId, sku_id, qua, customList);
            }
        });
        mDialog2.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog2.show();
    }

    // 执行加入购物车操作
    public void addOrderMsg(String storeId, final String sku_id, final String quantity, List<OpenGroupBuyingCustomFieldListVo> customFieldListVo) {
        // Adds the product from the last getBuyProductMsg to the cart. Each custom field is sent
        // as its own JSON object: custom[0] becomes {"name":…,"type":…,"value":…}, and so on in
        // list order. customFieldListVo must not be null.
        final RequestParams addOrderParams = APPRestClient.getRequestParams();
        addOrderParams.addBodyParameter("store_id", storeId);
        addOrderParams.addBodyParameter("product_id", contentGoodsProductListVo.getProduct_id());
        addOrderParams.addBodyParameter("quantity", quantity);
        addOrderParams.addBodyParameter("sku_id", sku_id);
        addOrderParams.addBodyParameter("send_other", "0");
        addOrderParams.addBodyParameter("is_add_cart", "1");
        for (int i = 0; i < customFieldListVo.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", customFieldListVo.get(i).getField_name());
                jsonObject.put("type", customFieldListVo.get(i).getField_type());
                jsonObject.put("value", customFieldListVo.get(i).getEditContent());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addOrderParams.addBodyParameter("custom[" + i + "]", jsonObject.toString());
        }
        addOrderParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST
                , ServiceUrlManager.ADD_ORDER
                , addOrderParams, new RequestCallBack<String>() {

                    /**
                     * http创建
                     */
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }


                    /**
                     * 返回成功
                     */
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo.result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                JsonElement errCode = jsonObject.get("err_code");
                                // A success shows the floating cart button if it was hidden. A
                                // err_dom "1" reply repeats the add for the store in err_msg with
                                // the same SKU, quantity and fields.
                                if (errCode.getAsString().equals("0")) {
                                    ToastTools.showShort("加入购物车成功");
                                    if (activity_shop_main_shopCard.getVisibility() == View.GONE) {
                                        activity_shop_main_shopCard.setVisibility(View.VISIBLE);
                                    }
                                } else if (errCode.getAsString().equals("30001")) {
                                    JsonElement errDom = jsonObject.get("err_dom");
                                    if (errDom.getAsString().equals("2")) {
                                        Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
                                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (errDom.getAsString().equals("1")) {
                                        addOrderMsg(jsonObject.get("err_msg").getAsString(), sku_id, quantity,
                                                customFieldListVo);
                                    }
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        // Other codes show err_msg with toString, so a string
                                        // message keeps its JSON quotes.
                                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                                    }
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    /**
                     * 返回失败
                     */
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Opens WebViewActivity with the URL, the title, and the two flags that ask it to remove the
     * page's title and tail.
     */
    @Override
    public void jump(String url_title, String url,Boolean removeTitle,Boolean removeTail) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE",removeTitle);
        intent.putExtra("NEED_REMOVE_TAIL",removeTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", url_title);
        startActivity(intent);
    }
    /**
     * Returns the menu section of a row. A position past the end gives section 0, which the scroll
     * listener also gets for positions beyond the list.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (position < menuItemBeanList.size()) {
            return menuItemBeanList.get(position).getMenuSection();
        }
        return 0;
    }

    /**
     * Returns the first row whose section matches, or -1 when none does. Rows are scanned in
     * order, so duplicated sections resolve to the earliest row.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < menuItemBeanList.size(); i++) {
            if (menuItemBeanList.get(i).getMenuSection() == sectionIndex){
                return i;
            }
        }
        return -1;
    }

	/**
	 * Tab views and page fragments for the subject menu. topNameList and the entry list are built
	 * together from the same entries, so a position means the same item in both.
	 */
	private class MypageAdapter extends
			IndicatorViewPager.IndicatorFragmentPagerAdapter {
		private List<String> topNameList;
		private List<ContentSubjectMenuVo> contentSubjectMenuVoList;

		public MypageAdapter(FragmentManager fragmentManager,
							 List<String> topNameList,
							 Map<Integer, Fragment> fragments,
							 List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
			super(fragmentManager);
			this.contentSubjectMenuVoList = contentSubjectMenuVoList;
			this.topNameList = topNameList;
		}

		@Override
		public int getCount() {
			return topNameList.size();
		}

		@Override
		public View getViewForTab(int position, View convertView,
								  ViewGroup container) {
			// A tab view is inflated only when none is passed in. The tab_top root is used as a
			// TextView with 30 px side padding.
			if (convertView == null) {
				convertView = LayoutInflater
						.from(ShopPageGoodCatDetailsActivity.this
								.getApplicationContext()).inflate(R.layout.tab_top,
								container, false);
			}
			TextView textView = (TextView) convertView;
			textView.setText(topNameList.get(position));
			textView.setPadding(30, 0, 30, 0);
			return convertView;
		}

		@Override
		public Fragment getFragmentForPage(int position) {
			// Each page is a new FragmentForShop for this store and the entry's sid.
			return new FragmentForShop(shopId,
					contentSubjectMenuVoList.get(position).getSid(),activity);
		}
	}

	/**
	 * Fetches purchase info for a product in the other cart flow and keeps the id for
	 * addFoodOrderMsg. It shares the endpoint and the dom store choice with getBuyProductMsg, and
	 * err_code 10000 opens the login guide.
	 */
	public void getFoodBuyProductMsg(final String productId) {
		this.productId = productId;
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("product_id", productId);
		if("1".equals(dom)){//切图
			params.addBodyParameter("store_id", otherStoreId);
		}else{
			params.addBodyParameter("store_id", shopId);
		}
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.BUY_PRODUCT_MSG, params,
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
                        JsonObject jo = (new JsonParser()).parse(
                                responseInfo.result).getAsJsonObject();
                        if (jo.get("err_code").getAsString()
                                .equals("30001")) { // 核对切图
                            if (jo.get("err_dom").getAsString().equals("2")) {// 多店切图
                                Intent intent = new Intent(
                                        activity,
                                        ShopPageGoodCatDetailsActivity.class);
                                intent.putExtra("SHOP_ID", jo.get("err_msg")
                                        .getAsString());
                                startActivity(intent);
                            } else if (jo.get("err_dom").getAsString()
                                    .equals("1")) {// 单店切图
                                // The switch is recorded and the request repeated, so the retry
                                // sends otherStoreId.
                                dom = "1";
                                otherStoreId = jo.get("err_msg").getAsString();
                                getFoodBuyProductMsg(productId);
                            }
                        } else if (jo.get("err_code").getAsString()
                                .equals("10000")) {
                            Intent intent = new Intent(
                                    ShopPageGoodCatDetailsActivity.this,
                                    LoginGuidActivity.class);
                            startActivity(intent);
                        } else {
                            ResultManager<BuyProductVo> rm = new ResultManager<BuyProductVo>();
                            List<BuyProductVo> resultList = rm.resolveEntity(
                                    BuyProductVo.class, responseInfo.result,
                                    "产品购买信息");
                            if (resultList != null && resultList.get(0) != null) {
                                buyFoodProductVo = resultList.get(0);
                            }
                            if (buyFoodProductVo != null) alertFoodBuyButton();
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
	 * Opens the cart dialog for buyFoodProductVo, with the price as "min-max". Adding posts the
	 * chosen SKU, count and custom fields for the current shopId through addFoodOrderMsg.
	 */
	private void alertFoodBuyButton() {
		final AlertDialogShopping mDialog = new AlertDialogShopping(this,
				R.style.MyDialogForBlack, "加入购物车", buyFoodProductVo.getProduct()
				.getImage(), buyFoodProductVo.getProduct().getName(),
				buyFoodProductVo.getProduct().getMin_price() + "-"
						+ buyFoodProductVo.getProduct().getMax_price(),
				buyFoodProductVo.getProperty_list(),
				buyFoodProductVo.getSku_list(), buyFoodProductVo.getProduct()
				.getQuantity(), buyFoodProductVo
				.getCustom_field_list());
		// 设置dialog监听   sku_id,sku_num,custom_field_list
		mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}

			@Override
			public void addShoppingCart(String sku_id, String sku_num,
										List<OpenGroupBuyingCustomFieldListVo> customList) {
				addFoodOrderMsg(shopId, sku_id, sku_num, customList);
			}
		});
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);// 添加动画
		mDialog.show();
	}

	/**
	 * 添加订单 加入购物车
	 *
	 * @param storeId
	 * @param skuId
	 * @param skuNum
	 */
	public void addFoodOrderMsg(String storeId, final String skuId, final String skuNum,
								final List<OpenGroupBuyingCustomFieldListVo> customList) {
		// Adds the product fetched last by getFoodBuyProductMsg, so that call has to run first to
		// set productId.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", storeId);
		params.addBodyParameter("product_id", productId);
		params.addBodyParameter("quantity", skuNum);
		params.addBodyParameter("sku_id", skuId);
		params.addBodyParameter("send_other", "0");
		params.addBodyParameter("is_add_cart", "1");
		// customList must not be null. Each custom field is packed into its own JSON object and
		// sent as custom[0], custom[1], and so on, in list order.
		for (int i = 0; i < customList.size(); i++) {
			JSONObject param2 = new JSONObject();
			try {
				param2.put("name", customList.get(i).getField_name());
				param2.put("type", customList.get(i).getField_type());
				param2.put("value", customList.get(i)
						.getEditContent());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			params.addBodyParameter("custom[" + i + "]", param2.toString());
		}
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.ADD_ORDER, params,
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
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject object = parser.parse(responseInfo.result)
                                    .getAsJsonObject();
                            if (object.has("err_code")) {
                                JsonElement err_code = object.get("err_code");
                                // A success shows the floating cart button if it was hidden. A
                                // 30001 reply opens the other store's page or repeats the add for
                                // it.
                                if (err_code.getAsString().equals("0")) { // 成功
                                    ToastTools.showShort("加入购物车成功");
                                    if (activity_shop_main_shopCard.getVisibility() == View.GONE) {
                                        activity_shop_main_shopCard
                                                .setVisibility(View.VISIBLE);
                                    }
                                } else if (err_code.getAsString().equals("30001")) {// 重新获取切图
                                    if (object.get("err_dom").getAsString()
                                            .equals("2")) {// 多店切图
                                        Intent intent = new Intent(
                                                activity,
                                                ShopPageGoodCatDetailsActivity.class);
                                        intent.putExtra("SHOP_ID", object.get(
                                                "err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (object.get("err_dom")
                                            .getAsString().equals("1")) {// 单店切图
                                        addFoodOrderMsg(object.get("err_msg")
                                                .getAsString(), skuId, skuNum,
                                                customList);
                                    }
                                } else {
                                    // Other codes show err_msg with getAsString, without JSON
                                    // quotes, and expect err_msg to be present.
                                    ToastTools.showShort(object.get("err_msg")
                                            .getAsString());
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

	@Override
	protected int getContentLayout() {
		// The activity layout into which the base class puts this screen. initGui binds its views.
		return R.layout.activity_shoppage_goodcat_main;
	}

	@Override
	public void setSelectedFragment(BaseFragment fragment) {

	}

    @Override
    public void jump(String title, String url) {

    }

    /**
     * Returns no section labels. Section lookups go through getSectionForPosition and
     * getPositionForSection over menuItemBeanList.
     */
    @Override
    public Object[] getSections() {
        return null;
    }
}
