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
import com.landavel.sungufengji.utils.viewpage.PageCatSuperAwesomeCardFragment;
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
import android.app.Activity;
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
import com.landavel.sungufengji.utils.alert.AlertDialogBottomTab;
import android.graphics.Color;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter.JumpWebView;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForShopArticleAdapter;
import com.landavel.sungufengji.entity.ContentCubeListVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleListVo;
import com.landavel.sungufengji.utils.view.EqualratioView;
import android.view.Gravity;
import android.widget.AdapterView;
import com.landavel.sungufengji.adapter.PageCatDetailsGoodsListBigAdapter;
import com.landavel.sungufengji.adapter.PageCatDetailsGoodsListBigAndTwoSmallAdapter;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.waterfall.PLA_AdapterView;
import com.landavel.sungufengji.utils.waterfall.ShopPageImageGridAdapter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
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
 * Besides serving as the click listener for the title bar, cart icon and collect button, the
 * activity acts as the JumpWebView, whose jump opens WebViewActivity, and as a SectionIndexer over
 * menuItemBeanList. getSections returns null, so only the two position lookups carry data, and the
 * scroll listener below is their one user in this class.
 */
@SuppressWarnings("deprecation")
@SuppressLint({ "InflateParams" })
public class PageCatDetailsActivity extends BABaseActivity implements
        View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	private static final String TAG = "ShopPageDetailsActivity";
	// One Handler in a static field, shared by every instance of this activity. It runs
	// scrollHandler on a three-second delay, and onDestroy removes scrollHandler from it, since a
	// handler that outlives the activity would otherwise keep scrolling a strip whose screen is
	// gone.
	private static final Handler handler = new Handler();

	private ShopDetailFoodRightListAdapter adapterRight;

	// Popup of subject menu titles, opened by the flip button of the special navigation section.
	// It reports the chosen index to navigationHandler, which dismisses it; the field stays null
	// until the flip button is first opened, which is why the flip button's close path checks it
	// for null.
	private PopClassfySelect pcfsSelect;

	// Category id from the "ID" extra, sent as cat_id by getPageMsg; initData reads it again each
	// time it runs.
	private String id;
	// Store used by most requests and passed on to the screens opened from here. initData takes it
	// from the "SHOP_ID" extra, or from otherStoreId once dom is "1".
	private String shopId;
	private String shopLogo;
	private String shopName;
	private String productId;
	// Set to "1" when the server answers err_code 30001 with err_dom "1" in getPageMsg,
	// getNotLikeMsg, getBuyProductMsg or getFoodBuyProductMsg. From then on initData,
	// getNotLikeMsg, getBuyProductMsg and getFoodBuyProductMsg send otherStoreId instead of the
	// Intent's store; it is never set back.
	private String dom;
	// Collect count text taken from the attention_collect section. getLikeMsg parses it with
	// Integer.parseInt after a successful like, so by then it must be set and hold a whole number.
	private String temp_scsString;

	// Vertical list and grid of the most recent picture ad section; which one is shown depends on
	// image_size.
	private ListView shop_details_picture_ad_v_list;
	private GridView shop_details_picture_ad_v_grid;

	// Whether the map's info window is showing. initShopDetailsMap sets it true when it shows the
	// window, and the marker click listener flips it each time, hiding or showing the window to
	// match.
	private boolean isShowMapPopup;

	// Pager adapter for the goods_group2 section: one page per entry of the goods group list,
	// titled by that entry. Each page is a PageCatSuperAwesomeCardFragment given the whole group
	// object and its position, so the fragment picks out its own entry.
	public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {

		private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

		public MyPagerAdapterForShop02(FragmentManager fm,
				ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
			super(fm);
			this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The same list sets the page count, so titles and pages line up by position.
			return contentGoodsGroup02Vo.getGoods_group_list().get(position)
					.getTitle();
		}

		@Override
		public int getCount() {
			// The goods group list must not be null; an empty list gives a pager with no pages and
			// a tab strip with no tabs.
			return contentGoodsGroup02Vo.getGoods_group_list().size();
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
			// for that position yet, so each position's fragment is built once and then reused
			// while the pager lives.
			return new PageCatSuperAwesomeCardFragment(
					PageCatDetailsActivity.this, PageCatDetailsActivity.this,
					contentGoodsGroup02Vo, position);
		}
	}

	// Subject menu entries of the special navigation section, in tab order, with the locally added
	// entry at index 0. navigationHandler indexes this list with the position chosen in the popup
	// to find the sid it passes on.
	private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
	// Rows behind the SectionIndexer methods and the scroll listener: each row's getMenuSection
	// number groups it, and getMenuTag of a group's first row is the text of the floating header.
	private List<MenuItemBean> menuItemBeanList;
	// Titles of the subject menu, in the same order as contentSubjectMenuVoList; both the tab
	// strip adapter and the flip popup are built from it, so tab and popup positions match.
	private List<String> tabNameList;

	// Product fetched by getFoodBuyProductMsg and shown by alertFoodBuyButton.
	private BuyProductVo buyFoodProductVo;
	// Product fetched by getBuyProductMsg; alertBuyButton fills the dialog from it.
	private BuyProductVo buyProductVo;
	// Cube section data kept after parsing so SwitchImageUrl can look up the URL of the tapped
	// image by the index stored in its tag.
	private ContentCubeVo contentCubeVo;
	// Product last passed to getBuyProductMsg; addOrderMsg reads its product id, so
	// getBuyProductMsg must have run before any add through addOrderMsg.
	private ContentGoodsProductListVo contentGoodsProductListVo;

	// Set once the map section is built. onResume, onPause and onDestroy forward to mMapView only
	// when it is true, because mMapView stays null on pages without a map field.
	private boolean loadMap = false;
	// Number of top-level entries shown in the style-1 bottom bar, 1 to 3, set by setTab01 and
	// handed to every AlertDialogBottomTab together with the number of the tapped slot.
	private int weixinTabSize = 0;

	private ImageView shop_details_special_navigation_flip_img;
	private ScrollIndicatorView shop_details_special_navigation_indicator;
	private LinearLayout shop_details_special_navigation_flip_ll;
	private TextView shop_details_special_navigation_flip_tv;
	private LinearLayout shop_details_special_navigation_flip_pop;
	private View shop_details_special_navigation;
	private MypageAdapter shop_details_special_navigation_adapter;
	private MyViewPager shop_details_special_navigation_viewPager;
	// Joins the scroll indicator and the view pager of the special navigation section so swiping
	// one moves the other; built in initShopDetailsSpecialNavigation.
	private IndicatorViewPager indicatorViewPager;

	private View shop_details_logo_head;
	private View shop_details_logo_head_01;

	private RelativeLayout shop_details_logo_head_big_bg;
	private ImageView shop_details_logo_head_all_bg;
	private ImageView shop_details_logo_head_shop_logo;
	private ImageView shop_details_logo_head_01_red_bg;
	private TextView shop_details_logo_head_shop_name;
	private TextView shop_details_logo_head_01_name;
	private TextView shop_details_logo_head_all_goods;
	private TextView shop_details_logo_head_attention_me;

	private LinearLayout shop_details_logo_head_lin_all_goods;
	private LinearLayout shop_details_logo_head_lin_about_me;
	private LinearLayout shop_details_logo_head_lin_my_order;
	
	private CircularImage shop_details_logo_head_01_shop_logo;

	private View shop_details_article;
	private View shop_details_attention_collection;
	private TextView shop_details_attention_collection_attention;
	private TextView shop_details_attention_collection_collection;
	private View shop_details_coupon;
	private View shop_details_cube;
	private View shop_details_enter_shop;
	private TextView shop_details_enter_shop_name;
	private View shop_details_food_01;
	private RelativeLayout shop_details_food_01_rel;
	private View shop_details_food_02;
	private MyPagerAdapterForShop02 shop_details_food_02_adapter;
	private MyViewPager shop_details_food_02_pager;
	private PagerSlidingTabStrip shop_details_food_02_tabs;
	private View shop_details_goods;
	private GridView shop_details_goods_gridView;
	private ListView shop_details_goods_listView;
	private View shop_details_goods_search;
	private ImageView shop_details_goods_search_btn;
	private EditText shop_details_goods_search_ed;
	private MultiColumnListView shop_details_goods_waterfall;
	private View shop_details_link;
	private TextView shop_details_link_text;
	private View shop_details_map;
	private View shop_details_new_activity_module;
	private View shop_details_notice;
	private AlwaysMarqueeTextView shop_details_notice_text;
	private View shop_details_picture_ad;
	private FrameLayout shop_details_picture_ad_h;
	private View shop_details_picture_navigation;
	private View shop_details_richtext;
	private WebView shop_details_richtext_webView;
	private View shop_details_special_show_list;
	private ListView shop_details_special_show_list_listView;
	private View shop_details_subline;
	private View shop_details_subnull;
	private View shop_details_subnull_view;
	private View shop_details_text_navigation;
	private TextView shop_details_text_navigation_text;
	private View shop_details_title;
	private LinearLayout shop_details_title_lin;
	private TextView shop_details_title_text;
	private TextView shop_details_title_text_02;

	private CircleFlowIndicatorNoAnimate indic;
	private CircleFlowIndicatorNoAnimate indicator_shopArticle;
	// Carousel and dot indicator of the most recent picture ad section in carousel form.
	private ViewFlowNoAnimate viewFlow;
	// Carousel and dot indicator of the most recent article section.
	private ViewFlowNoAnimate viewflow_shopArticle;
	private RelativeLayout rl_articleMore;
	private RelativeLayout rl_textNav;

	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;
	private WebView wv_catDesc;

	// Container every section is appended to; since each initShopDetails method adds at the end,
	// sections appear in the order the page's fields arrive.
	private LinearLayout activity_shop_details_lin;
	private TextView activity_shop_main_center;
	private CircularImage activity_shop_main_logo;
	private TextView activity_shop_main_name;
	private ImageView activity_shop_main_shopCard;
    /**
     * 底部 购物车中间bar 显示
     **/
	private ImageView activity_slide_menu_shopCard;

	// Style-1 bar: up to three text slots plus a home button; style 2 and style 3 use the
	// ll_bottom02 and fl_bottom03 groups below.
	private LinearLayout ll_bottom01;
	private LinearLayout ll_bottom01_tab;
	private LinearLayout ll_bottom02;
	private LinearLayout ll_bottom02_01;
	private LinearLayout ll_bottom02_02;
	private LinearLayout ll_bottom02_03;
	private LinearLayout ll_bottom02_04;
	private LinearLayout ll_bottom02_05;
	private LinearLayout ll_bottom03;
	private FrameLayout fl_bottom03;
	private FrameLayout fl_bottom03_01;
	private FrameLayout fl_bottom03_02;
	private FrameLayout fl_bottom03_03;
	private FrameLayout fl_bottom03_04;
	private ImageView iv_bottom02_01;
	private ImageView iv_bottom02_02;
	private ImageView iv_bottom02_03;
	private ImageView iv_bottom02_04;
	private ImageView iv_bottom02_05;
	private ImageView iv_bottom03_01;
	private ImageView iv_bottom03_02;
	private ImageView iv_bottom03_03;
	private ImageView iv_bottom03_04;
	private ImageView iv_bottom03_center;
	private RelativeLayout rl_bottom01_01;
	private RelativeLayout rl_bottom01_02;
	private RelativeLayout rl_bottom01_03;
	private RelativeLayout rl_bottom01_home;
	private TextView tv_bottom01_01;
	private TextView tv_bottom01_02;
	private TextView tv_bottom01_03;

	// True while the flip popup of the special navigation section is open. The flip button and
	// navigationHandler both reset it together with the arrow image, the indicator and the label,
	// so the four stay in step.
	private boolean shop_details_special_navigation_flip_img_open = false;

	private Map<Integer, Fragment> mCacheFragments = new HashMap<Integer, Fragment>();

	// Receives the popup's choice as a message with what 1 and obj holding the chosen index as
	// text. It closes the popup state the same way the flip button does, then opens
	// SpecialNavigationActivity for the chosen subject unless index 0 was picked.
	private Handler navigationHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				shop_details_special_navigation_flip_img_open = false;
				shop_details_special_navigation_flip_img
						.setImageResource(R.drawable.arrow_up);
				shop_details_special_navigation_indicator
						.setVisibility(View.VISIBLE);
				shop_details_special_navigation_flip_tv
						.setVisibility(View.GONE);
				pcfsSelect.dismiss();
				// Index 0 is the entry getPageMsg puts before the server's subject entries, so
				// choosing it only closes the popup. Any other index, say 2, sends this store and
				// the sid of contentSubjectMenuVoList entry 2 to SpecialNavigationActivity.
				if (Integer.parseInt(msg.obj.toString()) != 0) {
					Intent in = new Intent(PageCatDetailsActivity.this,
							SpecialNavigationActivity.class);
					in.putExtra("STORE_ID", shopId);
					in.putExtra("S_ID", contentSubjectMenuVoList.get(
							Integer.parseInt(msg.obj.toString())).getSid());
					startActivity(in);
				}

				break;

			default:
				break;
			}
		};
	};

	private TextView shop_details_coupon_value;
	private TextView shop_details_coupon_name;
	private GridView gv_coupon;
	private ListView activity_slide_menu_lv_left;
	private ListView activity_slide_menu_lv_right;
	private LinearLayout activity_slide_menu_title_layout;
	private TextView activity_slide_menu_title_layout_catalog;
	private TextView tv_moduleName;
	private TextView tv_name;
	private HorizontalScrollView hs_newActivityModule;
	private LinearLayout ll_newActivityModule;

	private BaiduMap mBaiduMap = null;
	private InfoWindow mInfoWindow;
	private MapView mMapView;
	private TextView shop_details_picture_navigation_lin_01_text;
	private TextView shop_details_picture_navigation_lin_02_text;
	private TextView shop_details_picture_navigation_lin_03_text;
	private TextView shop_details_picture_navigation_lin_04_text;
	private LinearLayout shop_details_picture_navigation_lin_01;
	private LinearLayout shop_details_picture_navigation_lin_02;
	private LinearLayout shop_details_picture_navigation_lin_03;
	private LinearLayout shop_details_picture_navigation_lin_04;
	private ImageView shop_details_picture_navigation_lin_01_img;
	private ImageView shop_details_picture_navigation_lin_02_img;
	private ImageView shop_details_picture_navigation_lin_03_img;
	private ImageView shop_details_picture_navigation_lin_04_img;

	// Starts at -1 so the very first onScroll call always counts as a change of top row and sets
	// the header text and left-menu highlight.
	private int lastFirstVisibleItem = -1;

	// Store id taken from err_msg of an err_dom "1" answer; read only while dom is "1".
	private String otherStoreId;

	// Left-menu row that last got the white highlight; it is set back to the main background
	// colour when another row takes the highlight.
	private View lastView;

	// One listener shared by all cube images; each image's tag is its index in contentCubeVo's
	// content list, which SwitchImageUrl receives.
	View.OnClickListener myclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			SwitchImageUrl((Integer) v.getTag());
		}
	};

	// Scrolls the activity module strip back and forth, re-posting itself every 3 seconds
	Runnable scrollHandler = new Runnable() {
		@Override
		public void run() {
			// offset is the current scroll minus one viewport width. With a 720 px wide strip: at
			// scroll 0 offset is -720 and the strip moves to 720; at scroll 720 offset is 0 and it
			// moves back to 0; past 720 it also moves to 0. smoothScrollTo keeps the target within
			// the scrollable content.
			int offset = hs_newActivityModule.getScrollX()
					- hs_newActivityModule.getMeasuredWidth();
			if (offset < 0) {
				hs_newActivityModule.smoothScrollTo(-offset, 0);
			} else if (offset == 0) {
				hs_newActivityModule.smoothScrollTo(-offset, 0);
			} else {
				hs_newActivityModule.smoothScrollTo(0, 0);
			}
			// getScrollX is read just after the smooth scroll starts, so it usually still holds
			// the old position. The run is posted again after three seconds unless that value
			// equals offset; for example, before the strip is measured, width and scroll are both
			// 0, offset is 0, and the cycle ends on its first run.
			if (hs_newActivityModule.getScrollX() == offset) {
				Thread.currentThread().interrupt();
			} else {
				handler.postDelayed(this, 3000L);
			}
		}
	};

	// Keeps the floating section header and the highlighted left menu item in step with the right list
	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// section is the group of the top visible row; nextPosition and nextSectionPosition
			// tell whether the row just below the top is the first row of its group, which is when
			// the floating header has to be pushed upward.
			int section = getSectionForPosition(firstVisibleItem);
			int nextPosition = firstVisibleItem + 1;
			int nextSection = getSectionForPosition(nextPosition);
			int nextSectionPosition = getPositionForSection(nextSection);
			// Only when the top row changes: the header goes back to its resting margin, is
			// labelled with the tag of the first row of the current group, and the highlight moves
			// from the previous left-menu row to the one for this group.
			if (firstVisibleItem != lastFirstVisibleItem) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout
						.getLayoutParams();
				params.topMargin = 0;
				activity_slide_menu_title_layout.setLayoutParams(params);
				activity_slide_menu_title_layout_catalog.setText(menuItemBeanList
						.get(getPositionForSection(section)).getMenuTag());
				if (lastView != null) {
					lastView.setBackgroundColor(getResources().getColor(
							R.color.main_bg));
				}
				// getChildAt counts only the rows currently laid out in the left list, so the
				// section number is used as a child index here; the null check covers a section
				// whose row is not among them.
				lastView = activity_slide_menu_lv_left.getChildAt(section);
				if (lastView != null) {
					lastView.setBackgroundColor(getResources().getColor(
							R.color.white));
				}
			}
			// The row below the top starts a new group, so the header is slid up by how far the
			// top row's bottom edge has moved above the header's height.
			if (nextSectionPosition == nextPosition) {
				View childView = view.getChildAt(0);
				if (childView != null) {
					int titleHeight = activity_slide_menu_title_layout.getHeight();
					int bottom = childView.getBottom();
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout
							.getLayoutParams();
					// For a header 40 px tall and a top row whose bottom is at 25 px, topMargin
					// becomes -15 and the header moves up 15 px; once that bottom is back at 40 or
					// more, the margin returns to 0.
					if (bottom < titleHeight) {
						params.topMargin = bottom - titleHeight;
						activity_slide_menu_title_layout.setLayoutParams(params);
					} else if (params.topMargin != 0) {
						params.topMargin = 0;
						activity_slide_menu_title_layout.setLayoutParams(params);
					}
				}
			}
			// Saved after both checks so the next call can tell whether the top row changed.
			lastFirstVisibleItem = firstVisibleItem;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	};

	// Binds the fixed views of the activity layout. Section views are inflated later, when
	// getPageMsg gets its answer, and appended to the activity_shop_details_lin container found
	// here.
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
		
		wv_catDesc = (WebView) findViewById(R.id.wv_catDesc);

		// The three bottom bars; getPageMsg shows the one whose style matches store_nav_app and
		// fills it through setTab01, setTab02 or setTab03.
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

		// Style-2 slots use the ll_bottom and iv_bottom ids of the layout, kept in the bottom02
		// fields.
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

		// Style-3 bar: a centre image plus four side frames, each holding an image.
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


	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_main_center.setOnClickListener(this);
		activity_shop_main_shopCard.setOnClickListener(this);
	    DisplayMetrics dm = getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;// 获取屏幕分辨率宽度
        // Lower drag limit: the screen height less 300 px, so the icon's bottom edge stops 300 px
        // above the bottom of the screen.
        final int screenHeight = dm.heightPixels-300;
        activity_shop_main_shopCard.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY;// 记录移动的最后的位置  		
            @SuppressLint("ClickableViewAccessibility")          
            @Override
            public boolean onTouch(View v, MotionEvent event) {  
                 int action = event.getAction();
                 switch (action) {
                 // Raw coordinates are measured against the screen, so they stay correct while the
                 // view under the finger moves.
                 case MotionEvent.ACTION_DOWN:
                      lastX = (int) event.getRawX();
                      lastY = (int) event.getRawY();
                      break;
                 case MotionEvent.ACTION_MOVE:
	                     int dx = (int) event.getRawX() - lastX;
	                     int dy = (int) event.getRawY() - lastY;
	                     // The view's bounds are shifted by the finger's movement, then pushed
	                     // back inside 0..screenWidth and 0..screenHeight while keeping its size.
	                     // For a 120 px wide icon at left 900 on a 1080 px screen moved by +100,
	                     // right would be 1120, so it becomes 1080 and left 960.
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
	                     // The last position is updated after every move, so each event applies
	                     // only the movement since the previous one.
	                     lastX = (int) event.getRawX();
	                     lastY = (int) event.getRawY();
	                     v.postInvalidate();break;
                 }
                 // Returning false leaves the event to the view's own handling as well, so the
                 // click listener set above still receives taps.
                 return false;
            }
       });
	}

	@Override
	protected void initData() {
		id=getIntent().getStringExtra("ID");
		if("1".equals(dom)){
			shopId=otherStoreId;
		}else{
			shopId=getIntent().getStringExtra("SHOP_ID");	
		}
		shopName=getIntent().getStringExtra("SHOP_NAME");
		// A name equal to "微页面" hides the logo and the centre label of the header.
		if("微页面".equals(shopName)){
			activity_shop_main_logo.setVisibility(View.GONE);
			activity_shop_main_center.setVisibility(View.GONE);
		}
		shopLogo=getIntent().getStringExtra("SHOP_LOGO");
		webview_title_text.setText(shopName);
		// Name and logo from the Intent are shown at once; getPageMsg later replaces them with the
		// server's category name and store values when those arrive.
		ImageLoader.getInstance().displayImage(shopLogo, activity_shop_main_logo);
		activity_shop_main_name.setText(shopName);
		getPageMsg();
	}

	@Override
	protected void onResume() {
		super.onResume();
		showShopCart(shopId);
		// Selecting a tab other than 0 opens SpecialNavigationActivity, so coming back sets the
		// pager to tab 0; the page-change listener opens nothing for tab 0, so this reset starts
		// no new screen.
		if(shop_details_special_navigation_viewPager!=null){
			shop_details_special_navigation_viewPager.setCurrentItem(0);
		}
		// mMapView exists only after initShopDetailsMap, which also sets loadMap, so the flag
		// guards every forward to it.
		if(loadMap){
			mMapView.onResume();
		}
	}

	@Override
	protected void onPause() {
		// The field holds only the last rich-text section built, so only that WebView is reloaded
		// when the screen pauses.
		if(shop_details_richtext_webView!=null){
			shop_details_richtext_webView.reload();
		}
		super.onPause();
		if(loadMap){
			mMapView.onPause();
		}
	}

	@Override
	public void onClick(View v) {
		// Handles the title back button, the cart icon and the collect button of the attention
		// section. The centre label and any other view using this listener match no branch that
		// acts.
		if (v.getId() == R.id.webview_title_leftLin) {
			PageCatDetailsActivity.this.onBackPressed();
		}else if (v.getId() == R.id.webview_title_rightLin) {
			showShare(activity,shopName,shopName,"http://www.baidu.com",shopLogo);
		}else if (v.getId() == R.id.activity_shop_main_center) {
			// 暂不处理
		} else if (v.getId() == R.id.activity_shop_main_shopCard) {
			display.goShoppingCart();//切换到购物车页面
		} else if (v.getId() == R.id.shop_details_attention_collection_collection) {
			// The collect button likes the current store; the count on the button is raised when
			// the server answers success.
			getLikeMsg(shopId);
		}
	}
	// Posts a like of type "2" for a store, sending the same id as dataid and store_id. err_code
	// "0" raises the collect count shown; 30001 either opens another store's page (err_dom "2") or
	// repeats the like with the store id from err_msg (err_dom "1") without saving that id.
	public void getLikeMsg(String dataId) {
		RequestParams rp = APPRestClient.getRequestParams();
		rp.addBodyParameter("dataid", dataId);
		rp.addBodyParameter("type", "2");
		rp.addBodyParameter("store_id", dataId);
		rp.addBodyParameter("openid", Constant.openid);

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PRODUCT_LIKE,
				rp, new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// Answers without the err_code text are ignored apart from hiding the
						// progress dialog.
						if (arg0.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject obj = parser.parse(arg0.result)
									.getAsJsonObject();
							if (obj.has("err_code")) {
								JsonElement elt = obj.get("err_code");
								if (elt.getAsString().equals("0")) {
									// The count is worked out from the text saved when the section
									// was built, not from the label: with temp_scsString "12" the
									// label becomes 收藏店铺(13), and it stays 13 after further
									// successes.
									int num = Integer.parseInt(temp_scsString)+1;
									shop_details_attention_collection_collection.setText("收藏店铺(" + String.valueOf(num)+ ")");
								}else if(elt.getAsString().equals("30001")){
									if(obj.get("err_dom").getAsString().equals("2")){// 打开err_msg指定的店铺
										Intent intent = new Intent(activity,PageCatDetailsActivity.class);
										intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
										startActivity(intent);
									}else if(obj.get("err_dom").getAsString().equals("1")){// 用err_msg指定的店铺重试
										getLikeMsg(obj.get("err_msg").getAsString());
									}
								}
							} 
							// Shown for any answer that has err_msg, success included; toString
							// keeps the JSON quotes of a string value in the toast.
							if (obj.has("err_msg")) {
								ToastTools.showShort(obj.get("err_msg").toString());
							}
						} 
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}
				});
	}

	public void getNotLikeMsg() {
		// Posts an unlike of the current store, or of otherStoreId when dom is "1". On 30001 with
		// err_dom "1" it saves the id from err_msg in otherStoreId, sets dom, and sends again, so
		// the switch also affects later requests; err_dom "2" opens that store's page. Codes other
		// than 0 and 30001 show err_msg.
		RequestParams rp = APPRestClient.getRequestParams();
		rp.addBodyParameter("type", "2");
		if("1".equals(dom)){
			rp.addBodyParameter("dataid", otherStoreId);
			rp.addBodyParameter("store_id", otherStoreId);
		}else{
			rp.addBodyParameter("dataid", shopId);
			rp.addBodyParameter("store_id", shopId);
		}
		rp.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.PRODUCT_NOT_LIKE, rp,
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
					public void onSuccess(ResponseInfo<String> arg0) {
						if (arg0.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject obj = parser.parse(arg0.result)
									.getAsJsonObject();
							if (obj.has("err_code")) {
								JsonElement elt = obj.get("err_code");
								if (elt.getAsString().equals("0")) {
									// 成功时无需处理
								}else if(elt.getAsString().equals("30001")){
									if(obj.get("err_dom").getAsString().equals("2")){// 打开err_msg指定的店铺
										Intent intent = new Intent(activity,PageCatDetailsActivity.class);
										intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
										startActivity(intent);
									}else if(obj.get("err_dom").getAsString().equals("1")){// 记下err_msg指定的店铺并重试
										dom="1";
										otherStoreId=obj.get("err_msg").getAsString();
										getNotLikeMsg();
									}
								}else  {
									if (obj.has("err_msg")) {
										ToastTools.showShort(obj.get("err_msg").toString());
									}
								}
							} 
						} 
						hideProgressDialog();
					}
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
					}
				});
	}

	/**
	 * 获取购物车悬浮图标的显示
	 */
	private void showShopCart(final String shop_id) {
		// Asks whether the floating cart icon should show for a store. err_code and err_msg are
		// compared through toString, which keeps the quotes of JSON strings, so only the numbers
		// match: err_code 0 with err_msg 1 shows the icon, while err_msg given as the string "1"
		// hides it.
		RequestParams rp =APPRestClient.getRequestParams();
		rp.addBodyParameter("store_id", shop_id);
		rp.addBodyParameter("openid", Constant.openid);

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOW_SHOP_CART, rp, new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				if (arg0.result.contains("err_code")){
					JsonParser parser = new JsonParser();
					JsonObject obj = parser.parse(arg0.result).getAsJsonObject();
					if (obj.has("err_code") && obj.get("err_code").toString().equals("0")) {
						if (obj.has("err_msg")) {
							try {
								if (obj.get("err_msg").toString().equals("1")) {
									activity_shop_main_shopCard.setVisibility(View.VISIBLE);
								} else {
									activity_shop_main_shopCard.setVisibility(View.GONE);
								}
							} catch (JsonSyntaxException exception) {
								Logs.i("TAB", "返回失败");
							}
						}
					} else if (obj.has("err_code") && obj.get("err_code").toString().equals("30001")) {
						if(obj.get("err_dom").getAsString().equals("2")){// 打开err_msg指定的店铺
							Intent intent = new Intent(activity,PageCatDetailsActivity.class);
							intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
							startActivity(intent);
						}else if(obj.get("err_dom").getAsString().equals("1")){// 用err_msg指定的店铺重试
							showShopCart(obj.get("err_msg").getAsString());
						}
					}else{
						// Any other code leaves the icon as it was and only logs.
						Logs.i("TAB", "返回失败");
					}
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}
		});
	}


	/*微页面分类首页*/
	public void getPageMsg() {
		// Requests the category page and builds it. Only an answer containing the text err_code is
		// parsed: numeric err_code 0 builds the sections, title, store header and bottom bar;
		// 30001 redirects; anything else only logs. The progress dialog shown in onStart is hidden
		// at the end of onSuccess and in onFailure.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("cat_id", id);
		params.addBodyParameter("store_id", shopId);
		params.addBodyParameter("openid",Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PAGE_MAIN, params, new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
										  boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						Util.logE("微页面分类首页",info.result);
						// One Gson instance maps the field objects onto their value classes for
						// the whole answer.
						final Gson gson = new Gson();
						if (info.result.contains("err_code")) {
							JsonParser jsonParser = new JsonParser();
							JsonObject jo = jsonParser.parse(info.result).getAsJsonObject();
								// toString keeps quotes for a JSON string, so this branch needs
								// err_code to be the number 0.
								if (jo.has("err_code") && jo.get("err_code").toString().equals("0")){
									if (jo.has("err_msg")) {
										try {
											// err_msg must be a JSON object holding the page; its
											// text is parsed again into a JsonObject that the rest
											// of this block reads from.
											JsonObject errMsg = new JsonParser().parse(jo.get("err_msg").toString()).getAsJsonObject();
											if(errMsg.has("custom_field_list")){
												JsonElement customFieldList = errMsg.get("custom_field_list");
												String type ;
												// Fields are handled in array order and each section
												// is appended to activity_shop_details_lin, so the
												// page shows them top to bottom in that order; field
												// types not listed below add nothing.
												if(customFieldList.isJsonArray()){
													JsonParser parserList = new JsonParser();
													JsonArray Jarray = parserList.parse(customFieldList.toString()).getAsJsonArray();
													for(int k=0;k<Jarray.size();k++){
														JsonParser parserInnerList = new JsonParser();
														JsonObject customField = parserInnerList.parse(Jarray.get(k).toString()).getAsJsonObject();
														if(customField.has("field_type")){
															String originalType = customField.get("field_type").toString();
															// strip the surrounding quotes of the JSON string
															type = originalType.substring(1,originalType.length()-1);
															if(type.equals("rich_text")){//富文本
																if(customField.has("content")){
																	// The content is passed as JSON text, quotes and
																	// escapes included; initShopDetailsRichtext decodes
																	// it into the HTML string.
																	initShopDetailsRichtext(shop_details_richtext, customField.get("content").toString());
																}
															}else if(type.equals("goods")){//商品【商品橱窗】
																if(customField.has("content")){
																	// goods, title, goods_group2, tpl_shop, tpl_shop1,
																	// image_ad, subject_display, article and map map
																	// their content member straight onto a value class;
																	// a field of these types without content adds
																	// nothing.
																	ContentGoodsVo contentGoodsVo = gson.fromJson(customField.get("content"), ContentGoodsVo.class);
																	initShopDetailsGoods(shop_details_goods,contentGoodsVo);
																}
															}else if(type.equals("title")){//标题
																if(customField.has("content")){
																	ContentTitleVo contentTitleVo = gson.fromJson(customField.get("content"), ContentTitleVo.class);
																	initShopDetailsTitle(shop_details_title, contentTitleVo);
																}
															}else if(type.equals("text_nav")){//文本导航
																if(customField.has("content")){
																	JsonElement textNav = customField.get("content");
																	if(textNav.isJsonArray()){
																		JsonParser parserTextNav = new JsonParser();
																		JsonArray JarrayTextNav = parserTextNav.parse(textNav.toString()).getAsJsonArray();
																		// Each text navigation entry becomes its own row,
																		// added in array order.
																		for(int i=0;i<JarrayTextNav.size();i++){
																			ContentTextNavVo contentTextNavVo = gson.fromJson(JarrayTextNav.get(i), ContentTextNavVo.class);
																			initShopDetailsTextNavigation(shop_details_text_navigation, contentTextNavVo);
																		}
																	}
																}
															}else if(type.equals("link")){//网站链接
																// Links come from link_list rather than content;
																// each entry becomes its own row.
																if(customField.has("link_list")){
																	JsonElement linkList = customField.get("link_list");
																	if(linkList.isJsonArray()){
																		JsonParser parserLinkList = new JsonParser();
																		JsonArray JarrayLinkList = parserLinkList.parse(linkList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayLinkList.size();i++){
																			ContentLinkVo contentLinkVo = gson.fromJson(JarrayLinkList.get(i), ContentLinkVo.class);
																			initShopDetailsLink(shop_details_link, contentLinkVo);
																		}
																	}
																}
															}else if(type.equals("search")){//搜索条
																// search and line need no data from the field.
																initShopDetailsGoodsSearch(shop_details_goods_search);
															}else if(type.equals("line")){//小线
																initShopDetailsSubline(shop_details_subline);
															}else if(type.equals("white")){//空白
																if(customField.has("height")){
																	// height is passed as JSON text, a number or a
																	// quoted string, and turned into a pixel height in
																	// initShopDetailsSubnull.
																	initShopDetailsSubnull(shop_details_subnull, customField.get("height").toString());
																}
															}else if(type.equals("store")){	//进入店铺
																// name and url are passed as JSON text; the field
																// must carry both, and name must be a string so that
																// cutting its first and last characters removes the
																// quotes.
																initShopDetailsEnterShop(shop_details_enter_shop, customField.get("name").toString(),customField.get("url").toString());
															}else if(type.equals("notice")){//公告
																if(customField.has("content")){
																	initShopDetailsNotice(shop_details_notice, customField.get("content").toString());
																}
															}else if(type.equals("goods_group1")){//1小3大模式
																if(customField.has("goods_group_list")){
																	JsonElement goodsGroupList = customField.get("goods_group_list");
																	// The groups are collected into an ArrayList, which
																	// is Serializable, so the section can put the list
																	// into an Intent extra.
																	List<ContentGoodsGroup01Vo> foodsList = new ArrayList<ContentGoodsGroup01Vo>();
																	if(goodsGroupList.isJsonArray()){
																		JsonParser parserGroupList = new JsonParser();
																		JsonArray JarrayGroupList = parserGroupList.parse(goodsGroupList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayGroupList.size();i++){
																			ContentGoodsGroup01Vo contentGoodsGroupVo = gson.fromJson(JarrayGroupList.get(i), ContentGoodsGroup01Vo.class);
																			foodsList.add(contentGoodsGroupVo);
																		}
																	}
																	initShopDetailsFood01(foodsList);
																}
															}else if(type.equals("goods_group2")){//2大图模式
																if(customField.has("content")){
																	ContentGoodsGroup02Vo contentGoodsGroup02Vo = gson.fromJson(customField.get("content"), ContentGoodsGroup02Vo.class);
																	initShopDetailsFood02(shop_details_food_02, contentGoodsGroup02Vo);
																}
															}else if(type.equals("tpl_shop")){//微页面首页（长LOGO）【店铺信息】
																if(customField.has("content")){
																	ContentTplShopVo contentTplShopVo = gson.fromJson(customField.get("content"), ContentTplShopVo.class);
																	initShopDetailsLogoHead(shop_details_logo_head, contentTplShopVo);
																}
															}else if(type.equals("tpl_shop1")){//微页面首页（圆LOGO）
																if(customField.has("content")){
																	ContentTplShop01Vo contentTplShop01Vo = gson.fromJson(customField.get("content"), ContentTplShop01Vo.class);
																	initShopDetailsLogoHead01(shop_details_logo_head_01, contentTplShop01Vo);
																}
															}else if(type.equals("attention_collect")){//微页面关注topbar
																// attention_collect, new_activity_module and cube
																// read the whole field object rather than a content
																// member.
																ContentAttentionCollectVo contentAttentionCollectVo = gson.fromJson(customField, ContentAttentionCollectVo.class);
																initShopDetailsAttentionCollection(shop_details_attention_collection, contentAttentionCollectVo);
															}else if(type.equals("image_nav")){//微页面图片导航
																if(customField.has("content")){
																	JsonElement imageNavList = customField.get("content");
																	List<ContentImageNavVo> imageNavs = new ArrayList<ContentImageNavVo>();
																	if(imageNavList.isJsonArray()){
																		JsonParser parseImageNavs = new JsonParser();
																		JsonArray JarrayImageNavs = parseImageNavs.parse(imageNavList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayImageNavs.size();i++){
																			ContentImageNavVo contentImageNavVo = gson.fromJson(JarrayImageNavs.get(i), ContentImageNavVo.class);
																			imageNavs.add(contentImageNavVo);
																		}
																	}
																	initShopDetailsPictureNavigation(shop_details_picture_navigation,imageNavs);
																}
															}else if(type.equals("image_ad")){//微页面图片广告
																if(customField.has("content")){
																	ContentImageAdVo contentImageAdVo = gson.fromJson(customField.get("content"), ContentImageAdVo.class);
																	initShopDetailsPictureAd(shop_details_picture_ad, contentImageAdVo);
																}
															}else if(type.equals("coupons")){//微页面优惠券
																if(customField.has("content")){
																	JsonElement couponList = customField.get("content");
																	List<ContentCouponsVo> coupons = new ArrayList<ContentCouponsVo>();
																	if(couponList.isJsonArray()){
																		JsonParser parseCoupons = new JsonParser();
																		JsonArray JarrayCoupons = parseCoupons.parse(couponList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayCoupons.size();i++){
																			ContentCouponsVo contentCouponsVo = gson.fromJson(JarrayCoupons.get(i), ContentCouponsVo.class);
																			coupons.add(contentCouponsVo);
																		}
																	}
																	initShopDetailsCoupon(shop_details_coupon, coupons);
																}
															}else if(type.equals("subject_menu")){//微页面专题导航
																if(customField.has("content")){
																	JsonElement menuList = customField.get("content");
																	List<ContentSubjectMenuVo> menus = new ArrayList<ContentSubjectMenuVo>();
																	// A local entry is put before the server's subject
																	// entries, so tab 0 and popup index 0 always mean
																	// this page and the server's entries start at index
																	// 1; neither navigationHandler nor the page-change
																	// listener opens anything for index 0.
																	ContentSubjectMenuVo boutique = new ContentSubjectMenuVo("0", "精选", "");
																	menus.add(boutique);
																	if(menuList.isJsonArray()){
																		JsonParser parseMenuList = new JsonParser();
																		JsonArray JarrayMenuList = parseMenuList.parse(menuList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayMenuList.size();i++){
																			ContentSubjectMenuVo imageNavVo = gson.fromJson(JarrayMenuList.get(i), ContentSubjectMenuVo.class);
																			menus.add(imageNavVo);
																		}
																	}
																	initShopDetailsSpecialNavigation(shop_details_special_navigation,menus);
																}
															}else if(type.equals("subject_display")){//微页面专题橱窗
																if(customField.has("content")){
																	ContentSubjectDisplayVo contentSubjectDisplayVo = gson.fromJson(customField.get("content"), ContentSubjectDisplayVo.class);
																	initShopDetailsSpecialShowList(shop_details_special_show_list, contentSubjectDisplayVo);
																}
															}else if(type.equals("new_activity_module")){//微页面 限时秒杀
																ContentNewActivityModuleVo contentNewActivityModuleVo = gson.fromJson(customField, ContentNewActivityModuleVo.class);
																initShopDetailsNewActivityModule(shop_details_new_activity_module, contentNewActivityModuleVo);
															}else if(type.equals("article")){//微页面 文章
																if(customField.has("content")){
																	ContentArticleVo contentArticleVo = gson.fromJson(customField.get("content"), ContentArticleVo.class);
																	initShopDetailsArticle(shop_details_article, contentArticleVo);
																}
															}else if(type.equals("cube")){//微页面 方块魔方
																// Kept in a field because SwitchImageUrl looks up
																// the tapped image's URL later.
																contentCubeVo = gson.fromJson(customField, ContentCubeVo.class);
																initShopDetailsCube(shop_details_cube, contentCubeVo);
															}else if(type.equals("map")){//微页面 地图
																if(customField.has("content")){
																	ContentMapVo contentMapVo = gson.fromJson(customField.get("content"), ContentMapVo.class);
																	initShopDetailsMap(shop_details_map, contentMapVo);
																}
															}
														}
													}
												}
											}


											if(errMsg.has("wei_page_category")){
												// JSONTokener shows whether wei_page_category is an
												// object, holding the category, or an array, which
												// is how an empty category arrives; only an object
												// is read.
												Object json = new JSONTokener(errMsg.get("wei_page_category").toString()).nextValue();
												if (json instanceof JSONObject){
													Log.e("ShopPageDetailsActivity", "有数据");
													JsonObject weiPageCategory = new JsonParser().parse(errMsg.get("wei_page_category").toString()).getAsJsonObject();
													Util.logE("分类", "" + weiPageCategory);
													String origianlCatName = weiPageCategory.get("cat_name").toString();
													// cat_name and cat_desc are JSON strings; cutting
													// the first and last characters removes their
													// quotes, so "\"Fruit\"" becomes "Fruit". Escape
													// sequences inside the text are left as written.
													String catName = origianlCatName.substring(1, origianlCatName.length()-1);
													webview_title_text.setText(catName);
													activity_shop_main_name.setText(catName);

													String originalCatDesc = weiPageCategory.get("cat_desc").toString();
													String catDesc = originalCatDesc.substring(1, originalCatDesc.length()-1);
													Log.e("ShopPageDetailsActivity", "catDesc:"+catDesc);
													// An empty description hides the WebView so no blank
													// area is left.
													wv_catDesc.loadData(catDesc, "text/html; charset=UTF-8", null);
													if(catDesc.length()==0){
														wv_catDesc.setVisibility(View.GONE);
													}
												}else if (json instanceof JSONArray){
													Log.e("ShopPageDetailsActivity", "空数据");
												}
											}

											if(errMsg.has("store")){
												JsonObject store = new JsonParser().parse(errMsg.get("store").toString()).getAsJsonObject();
												// A null or JSON-null logo keeps the logo already
												// loaded from the Intent; Glide shows the icon while
												// loading and the empty picture on error.
												if (store.has("logo") && !store.get("logo").isJsonNull()) {
													String originalLogo = store.get("logo").toString();
													final String logo = originalLogo.substring(1, originalLogo.length() - 1);
													//logo，名称
													Glide.with(activity).load(logo).apply(new RequestOptions().placeholder(R.mipmap.icon).
															error(R.drawable.empty_default)).into(activity_shop_main_logo);
												}
												// Set after the category name, so when both are
												// present the title and name end up showing the
												// store name.
												String originalStoreName = store.get("name").toString();
												String storeName = originalStoreName.substring(1, originalStoreName.length()-1);
												activity_shop_main_name.setText(storeName);
												webview_title_text.setText(storeName);
											}


											if(errMsg.has("store_nav_app")){
												// store_nav_app as an object holds the bar; as an
												// array it hides all three bars. Inside it,
												// nav.style "1", "2" or "3" shows the matching bar
												// and fills it; any other style shows none.
												Object nav = new JSONTokener(errMsg.get("store_nav_app").toString()).nextValue();
												if (nav instanceof JSONObject){
													Log.e("ShopPageDetailsActivity", "有数据");
													JsonObject store_nav_app = new JsonParser().parse(errMsg.get("store_nav_app").toString()).getAsJsonObject();
													String originalNavStyle = new JsonParser().parse(store_nav_app.get("nav").toString()).getAsJsonObject().get("style").toString();
													String navStyle = originalNavStyle.substring(1,originalNavStyle.length()-1);
													Log.e("ShopPageDetailsActivity", "navStyle:"+navStyle);
													Util.logE("底部导航", "" + store_nav_app);
													if("1".equals(navStyle)){
														Log.e("ShopPageDetailsActivity", "底部导航样式1-->微信公众号自定义菜单样式");
														ll_bottom01.setVisibility(View.VISIBLE);
														StoreNavApp01 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp01.class);
														setTab01(storeNavApp);
													}else if("2".equals(navStyle)){
														Log.e("ShopPageDetailsActivity", "底部导航样式2-->APP导航模板");
														ll_bottom02.setVisibility(View.VISIBLE);
														StoreNavApp0203 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp0203.class);
														setTab02(storeNavApp);
													}else if("3".equals(navStyle)){
														Log.e("ShopPageDetailsActivity", "底部导航样式3-->带购物车导航模板");
														fl_bottom03.setVisibility(View.VISIBLE);
														StoreNavApp0203 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp0203.class);
														setTab03(storeNavApp);
													}
												}else if (nav instanceof JSONArray){
													Log.e("ShopPageDetailsActivity", "空数据");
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
								}else if(jo.has("err_code") && jo.get("err_code").toString().equals("30001")){
									if (jo.get("err_dom").getAsString().equals("2")){
										Log.e("ShopPageDetailsActivity", "dom=2");
										Intent myinShopIntent = new Intent(activity, PageCatDetailsActivity.class);
										myinShopIntent.putExtra("SHOP_ID", jo.get("err_msg").getAsString());
										startActivity(myinShopIntent);
									}else if(jo.get("err_dom").getAsString().equals("1")){
										Log.e("ShopPageDetailsActivity", "dom=1&&otherStoreId="+jo.get("err_msg").getAsString());
										dom = "1";
										otherStoreId = jo.get("err_msg").getAsString();
										initData();
									}
								}else {
									Logs.i("TAB", "返回失败");
								}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException exception, String msg) {
						hideProgressDialog();
					}
				});
	}


	protected void setTab01(final StoreNavApp01 storeNavApp01){
		// Fills the style-1 bar: up to three text slots, each opening either a popup of its
		// submenu or its own URL, plus the home button. A null nav list leaves the bar untouched
		// and sets no listeners.
		if(storeNavApp01.getNavData() != null){
			// With no entries the whole row of text slots is hidden.
			if(storeNavApp01.getNavData().size() == 0) {
				ll_bottom01_tab.setVisibility(View.GONE);
			}else if(storeNavApp01.getNavData().size() == 1){
				rl_bottom01_02.setVisibility(View.GONE);
				rl_bottom01_03.setVisibility(View.GONE);
				if(storeNavApp01.getNavData().get(0) != null && storeNavApp01.getNavData().get(0).getName() != null){
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0).getName());
				}
				// weixinTabSize records how many slots are shown, for the dialogs opened below.
				weixinTabSize = 1;
			}else if(storeNavApp01.getNavData().size() == 2){
				rl_bottom01_03.setVisibility(View.GONE);
				if(storeNavApp01.getNavData().get(0) != null && storeNavApp01.getNavData().get(0).getName() != null){
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0).getName());
				}
				if(storeNavApp01.getNavData().get(1) != null && storeNavApp01.getNavData().get(1).getName() != null){
					tv_bottom01_02.setText(storeNavApp01.getNavData().get(1).getName());
				}
				weixinTabSize = 2;
			}else if(storeNavApp01.getNavData().size() == 3){
				if(storeNavApp01.getNavData().get(0) != null && storeNavApp01.getNavData().get(0).getName() != null){
					tv_bottom01_01.setText(storeNavApp01.getNavData().get(0).getName());
				}
				if(storeNavApp01.getNavData().get(1) != null && storeNavApp01.getNavData().get(1).getName() != null){
					tv_bottom01_02.setText(storeNavApp01.getNavData().get(1).getName());
				}
				if(storeNavApp01.getNavData().get(2) != null && storeNavApp01.getNavData().get(2).getName() != null){
					tv_bottom01_03.setText(storeNavApp01.getNavData().get(2).getName());
				}
				weixinTabSize = 3;
			}
			// Names and URLs are added in pairs, so index i of a name list and of its URL list
			// always describe the same submenu entry; itemClick relies on that to look up the URL
			// of the chosen name.
			final List<String> selectValues1 = new ArrayList<String>();
			final List<String> selectValues2 = new ArrayList<String>();
			final List<String> selectValues3 = new ArrayList<String>();
			final List<String> urlValues1 = new ArrayList<String>();
			final List<String> urlValues2 = new ArrayList<String>();
			final List<String> urlValues3 = new ArrayList<String>();
			// Submenu entries marked as external links ("外链") are left out of the popup lists
			if(storeNavApp01.getNavData().size() > 0  && storeNavApp01.getNavData().get(0).getSubmenu() != null && storeNavApp01.getNavData().get(0).getSubmenu().size() > 0){
				for(int j=0; j<storeNavApp01.getNavData().get(0).getSubmenu().size(); j++) {
					if(storeNavApp01.getNavData().get(0).getSubmenu().get(j).getText()== null || !storeNavApp01.getNavData().get(0).getSubmenu().get(j).getText().contains("外链")){
						selectValues1.add(storeNavApp01.getNavData().get(0).getSubmenu().get(j).getName());
						urlValues1.add(storeNavApp01.getNavData().get(0).getSubmenu().get(j).getUrl());
					}
				}
			}
			if(storeNavApp01.getNavData().size() > 1  && storeNavApp01.getNavData().get(1).getSubmenu() != null && storeNavApp01.getNavData().get(1).getSubmenu().size() > 0){
				for(int j=0; j<storeNavApp01.getNavData().get(1).getSubmenu().size(); j++){
					if(storeNavApp01.getNavData().get(1).getSubmenu().get(j).getText()== null || !storeNavApp01.getNavData().get(1).getSubmenu().get(j).getText().contains("外链")) {
						selectValues2.add(storeNavApp01.getNavData().get(1).getSubmenu().get(j).getName());
						urlValues2.add(storeNavApp01.getNavData().get(1).getSubmenu().get(j).getUrl());
					}
				}
			}
			if(storeNavApp01.getNavData().size() > 2  && storeNavApp01.getNavData().get(2).getSubmenu() != null && storeNavApp01.getNavData().get(2).getSubmenu().size() > 0){
				for(int j=0; j<storeNavApp01.getNavData().get(2).getSubmenu().size(); j++){
					if(storeNavApp01.getNavData().get(2).getSubmenu().get(j).getText()== null || !storeNavApp01.getNavData().get(2).getSubmenu().get(j).getText().contains("外链")) {
						selectValues3.add(storeNavApp01.getNavData().get(2).getSubmenu().get(j).getName());
						urlValues3.add(storeNavApp01.getNavData().get(2).getSubmenu().get(j).getUrl());
					}
				}
			}
			rl_bottom01_01.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// An entry with a submenu opens AlertDialogBottomTab with the slot count and
					// slot number 1, and on a choice runs skipUrl with that entry's name and URL.
					// Without a submenu the entry's own URL opens in the web view when logged in;
					// otherwise the login guide opens and this activity finishes.
					if(storeNavApp01.getNavData().size() > 0  && storeNavApp01.getNavData().get(0).getSubmenu() != null && storeNavApp01.getNavData().get(0).getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog01 = new AlertDialogBottomTab(activity, R.style.MyDialogForBlack,weixinTabSize,1);
						mDialog01.setList(activity, selectValues1);
						mDialog01.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog01.dismiss();
								// The chosen position is also stored in the dialog class's static
								// field before navigating.
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String weixinUrl = urlValues1.get(titleCurrPosition);
								if (weixinUrl != null) {
									skipUrl(selectValues1.get(titleCurrPosition),weixinUrl);
								}
							}

							@Override
							public void close() {
								mDialog01.dismiss();
							}
						});

						mDialog01.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);  //添加动画
						mDialog01.show();
					}else{
						if(storeNavApp01.getNavData().get(0).getUrl() != null) {
							if(Constant.isLogin){
								jump(storeNavApp01.getNavData().get(0).getName(),storeNavApp01.getNavData().get(0).getUrl(),false,false);
							}else {
								Intent intent1 = new Intent(activity, LoginGuidActivity.class);
								startActivity(intent1);
								activity.finish();
							}
						}
					}
				}
			});
			rl_bottom01_02.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Same flow as the first slot, for entry 1, its filtered lists and slot number
					// 2.
					if(storeNavApp01.getNavData().size() > 1  && storeNavApp01.getNavData().get(1).getSubmenu() != null && storeNavApp01.getNavData().get(1).getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog01 = new AlertDialogBottomTab(activity, R.style.MyDialogForBlack,weixinTabSize,2);
						mDialog01.setList(activity, selectValues2);
						mDialog01.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog01.dismiss();
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String weixinUrl = urlValues2.get(titleCurrPosition);
								if (weixinUrl != null) {
									skipUrl(selectValues2.get(titleCurrPosition),weixinUrl);
								}
							}

							@Override
							public void close() {
								mDialog01.dismiss();
							}
						});

						mDialog01.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);  //添加动画
						mDialog01.show();
					}else{
						if(storeNavApp01.getNavData().get(1).getUrl() != null) {
							if(Constant.isLogin){
								jump(storeNavApp01.getNavData().get(1).getName(),storeNavApp01.getNavData().get(1).getUrl(),false,false);
							}else {
								Intent intent1 = new Intent(activity, LoginGuidActivity.class);
								startActivity(intent1);
								activity.finish();
							}
						}
					}
				}
			});
			rl_bottom01_03.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Same flow for entry 2, its filtered lists and slot number 3.
					if(storeNavApp01.getNavData().size() > 2  && storeNavApp01.getNavData().get(2).getSubmenu() != null && storeNavApp01.getNavData().get(2).getSubmenu().size() > 0) {
						final AlertDialogBottomTab mDialog01 = new AlertDialogBottomTab(activity, R.style.MyDialogForBlack,weixinTabSize,3);
						mDialog01.setList(activity, selectValues3);
						mDialog01.setOnResultListener(new AlertDialogBottomTab.OnResultListener() {

							@Override
							public void itemClick(int titleCurrPosition) {
								mDialog01.dismiss();
								AlertDialogBottomTab.titleCurrPosition = titleCurrPosition;
								String weixinUrl = urlValues3.get(titleCurrPosition);
								if (weixinUrl != null) {
									skipUrl(selectValues3.get(titleCurrPosition),weixinUrl);
								}
							}

							@Override
							public void close() {
								mDialog01.dismiss();
							}
						});
						mDialog01.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);  //添加动画
						mDialog01.show();
					}else{
						if(storeNavApp01.getNavData().get(2).getUrl() != null) {
							if(Constant.isLogin){
								jump(storeNavApp01.getNavData().get(2).getName(),storeNavApp01.getNavData().get(2).getUrl(),false,false);
							}else {
								Intent intent1 = new Intent(activity, LoginGuidActivity.class);
								startActivity(intent1);
								activity.finish();
							}
						}
					}
				}
			});

			// The home button opens MainActivity for the current store, whatever the nav data
			// holds.
			rl_bottom01_home.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("SHOP_ID", shopId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}
			});
		}
	}
	// Opens the screen matching the kind of link; name is the menu entry's title
	private void skipUrl(String name, String url){
		// Both indices are found once; +4 and +10 are the lengths of "?id=" and "&store_id=". With
		// "page.php?id=5&store_id=9" the id is the text from 4 past "?id=" up to "&store_id=",
		// "5", and the store is everything after it, "9".
		int idBegin = url.indexOf("?id=");
		int storeBegin = url.indexOf("&store_id=");
		// Tests run in this order and the first match wins. "page.php", "pagecat.php", "good.php"
		// and "goodcat.php" do not contain one another, so each is told apart. Without
		// "&store_id=" the id runs to the end of the URL and the current store is used.
		if (url.contains("page.php")){
			if (url.contains("&store_id=")) {
				int id1Begin = idBegin+4;
				String tabId1= url.substring(id1Begin,storeBegin);
				int store1Begin = storeBegin+10;
				String storeId1= url.substring(store1Begin);
				Log.e("id",tabId1);
				Log.e("storeId",storeId1);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", tabId1);
				intent.putExtra("SHOP_ID", storeId1);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}else{
				int id2Begin = idBegin+4;
				String tabId2= url.substring(id2Begin);
				Intent intent = new Intent(activity, PageDetailsActivity.class);
				intent.putExtra("ID", tabId2);
				intent.putExtra("SHOP_ID", shopId);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		}else if (url.contains("pagecat.php")){
			if (url.contains("&store_id=")) {
				int id3Begin = idBegin+4;
				String tabId3= url.substring(id3Begin,storeBegin);
				int store3Begin = storeBegin+10;
				String storeId3= url.substring(store3Begin);
				Log.e("id",tabId3);
				Log.e("storeId",storeId3);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", tabId3);
				intent.putExtra("SHOP_ID", storeId3);
				startActivity(intent);
			}else{
				int id4Begin = idBegin+4;
				String tabId4= url.substring(id4Begin);
				Intent intent = new Intent(activity, PageCatDetailsActivity.class);
				intent.putExtra("ID", tabId4);
				intent.putExtra("SHOP_ID", shopId);
				startActivity(intent);
			}
		}else if (url.contains("checkin.php")){
			// Check-in pages take only the store id after "&store_id=".
			int storeBegin5 = storeBegin+10;
			String storeId5= url.substring(storeBegin5);
			Log.e("storeId",storeId5);
			Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
			intent.putExtra("STORE_ID", storeId5);
			startActivity(intent);
		}else if (url.contains("home.php")){
			// A home link closes this page and opens MainActivity with the id after "?id=" as both
			// page id and store id.
			int id6Begin = idBegin+4;
			String storeId6= url.substring(id6Begin);
			Log.e("id",storeId6);
			finish();
			Intent intent = new Intent(activity, MainActivity.class);
			intent.putExtra("ID", storeId6);
			intent.putExtra("SHOP_ID", storeId6);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);
		}else if (url.contains("wap.php?c=store")) {
			// A store link without "&store_id=" does nothing.
			if (url.contains("&store_id=")) {
				int store7Begin = storeBegin+10;
				String storeId7= url.substring(store7Begin);
				Log.e("storeId",storeId7);
				finish();
				Intent intent = new Intent(activity, MainActivity.class);
				intent.putExtra("ID", storeId7);
				intent.putExtra("SHOP_ID", storeId7);
				intent.putExtra("SHOP_NAME", shopName);
				intent.putExtra("SHOP_LOGO", shopLogo);
				startActivity(intent);
			}
		}else if (url.contains("ucenter.php") || url.contains("mymembershipCenter")){
			display.goUserCenter();
		}else if (url.contains("good.php") || url.contains("wap.php?c=product")){
			// Product links open the product detail by id only; the store id is read for the log
			// alone.
			if (url.contains("&store_id=")) {
				int id8Begin = idBegin+4;
				String tabId8= url.substring(id8Begin,storeBegin);
				int store8Begin = storeBegin+10;
				String storeId8= url.substring(store8Begin);
				Log.e("id",tabId8);
				Log.e("storeId",storeId8);
				display.goProDetail(tabId8,"商品");
			}else{
				int id9Begin = idBegin+4;
				String tabId9= url.substring(id9Begin);
				display.goProDetail(tabId9,"商品");
			}
		}else if (url.contains("store_subject_type.php")){
			// Store subject pages open in the web view when logged in; the id is read for the log
			// alone.
			int id10Begin = idBegin+4;
			String storeId10= url.substring(id10Begin);
			Log.e("id",storeId10);
			if(Constant.isLogin){
				jump(name,url,false,false);
			}else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		}else if (name.equals(url)){
			// An entry whose name equals its URL is treated as a plain web page and opened in the
			// web view after login.
			if(Constant.isLogin){
				jump(name,url,false,false);
			}else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		}else if (url.contains("goodcat.php")){
			String tabId13,storeId13;
			// A category link may carry "&selecteditems" between the id and the store, and the id
			// then ends there: "goodcat.php?id=8&selecteditems=1&store_id=3" gives id "8" and
			// store "3".
			if (url.contains("&selecteditems")) {
				int selecteditemsBegin = url.indexOf("&selecteditems");
				int id13Begin = idBegin+4;
				tabId13= url.substring(id13Begin,selecteditemsBegin);
				int store13Begin = storeBegin+10;
				storeId13= url.substring(store13Begin);
			}else{
				int id11Begin = idBegin+4;
				tabId13= url.substring(id11Begin,storeBegin);
				int store11Begin = storeBegin+10;
				storeId13= url.substring(store11Begin);
			}
			Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
			intent.putExtra("ID", tabId13);
			intent.putExtra("SHOP_ID", storeId13);
			intent.putExtra("SHOP_NAME", shopName);
			intent.putExtra("SHOP_LOGO", shopLogo);
			startActivity(intent);
		}else if (!url.contains("drp_register.php")){
			if(Constant.isLogin){
				jump(name,url,false,false);
			}else {
				Intent intent2 = new Intent(activity, LoginGuidActivity.class);
				startActivity(intent2);
				activity.finish();
			}
		}
	}


    // Fills the five-item bottom bar: background colour, item images and the links they open.
    protected void setTab02(final StoreNavApp0203 storeNavApp0203) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot read.
        if (storeNavApp0203.getNav() != null && storeNavApp0203.getNav().getBackground_color() != null) {
            ll_bottom02.setBackgroundColor(Color.parseColor(storeNavApp0203.getNav().getBackground_color()));
        }
        if (storeNavApp0203.getNavData() != null && storeNavApp0203.getNavData().size() >= 0) {
            // Slots past the entry count are hidden with GONE; entry i's image1 goes into slot
            // i+1. With three entries, slots 4 and 5 disappear and slots 1 to 3 get images.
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
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
            } else if (storeNavApp0203.getNavData().size() == 2) {
                ll_bottom02_03.setVisibility(View.GONE);
                ll_bottom02_04.setVisibility(View.GONE);
                ll_bottom02_05.setVisibility(View.GONE);
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
                }
            } else if (storeNavApp0203.getNavData().size() == 3) {
                ll_bottom02_04.setVisibility(View.GONE);
                ll_bottom02_05.setVisibility(View.GONE);
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
                }
            } else if (storeNavApp0203.getNavData().size() == 4) {
                ll_bottom02_05.setVisibility(View.GONE);
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
                }
                if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom02_04);
                }
            } else if (storeNavApp0203.getNavData().size() == 5) {
                if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom02_01);
                }
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom02_02);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom02_03);
                }
                if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom02_04);
                }
                if (storeNavApp0203.getNavData().get(4) != null && storeNavApp0203.getNavData().get(4).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage1(), iv_bottom02_05);
                }
            }
            // Listeners are set on all five slots whatever the count; hidden slots cannot be
            // tapped. A tap needs both a URL and a text for the entry, and the text becomes
            // skipUrl's name.
            ll_bottom02_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(0).getUrl();
                        if (storeNavApp0203.getNavData().get(0).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(0).getText(), url);
                        }
                    }
                }
            });

            ll_bottom02_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(1).getUrl();
                        if (storeNavApp0203.getNavData().get(1).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(1).getText(), url);
                        }
                    }
                }
            });
            ll_bottom02_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(2).getUrl();
                        if (storeNavApp0203.getNavData().get(2).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(2).getText(), url);
                        }
                    }
                }
            });
            ll_bottom02_04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(3).getUrl();
                        if (storeNavApp0203.getNavData().get(3).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(3).getText(), url);
                        }
                    }
                }
            });
            ll_bottom02_05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(4) != null && storeNavApp0203.getNavData().get(4).getUrl() != null) {
                        String url = storeNavApp0203.getNavData().get(4).getUrl();
                        if (storeNavApp0203.getNavData().get(4).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(4).getText(), url);
                        }
                    }
                }
            });
        }
    }

    // Fills the bottom bar with a centre item (first entry) and up to four side items;
    // the bar is hidden when there are no entries.
    protected void setTab03(final StoreNavApp0203 storeNavApp0203) {
        if (storeNavApp0203.getNav() != null && storeNavApp0203.getNav().getBackground_color() != null) {
            ll_bottom03.setBackgroundColor(Color.parseColor(storeNavApp0203.getNav().getBackground_color()));
        }
        // No entries hides the whole bar; otherwise entry 0 always fills the centre image.
        if (storeNavApp0203.getNavData() != null && storeNavApp0203.getNavData().size() > 0) {
            if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getImage1() != null) {
                ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage1(), iv_bottom03_center);
            }
            // Unused side slots are made INVISIBLE rather than GONE, so the slots still shown keep
            // their places around the centre. With three entries, entries 1 and 2 fill side slots
            // 1 and 2, and slots 3 and 4 keep their space empty.
            if (storeNavApp0203.getNavData().size() == 1) {
                fl_bottom03_01.setVisibility(View.INVISIBLE);
                fl_bottom03_02.setVisibility(View.INVISIBLE);
                fl_bottom03_03.setVisibility(View.INVISIBLE);
                fl_bottom03_04.setVisibility(View.INVISIBLE);
            } else if (storeNavApp0203.getNavData().size() == 2) {
                fl_bottom03_02.setVisibility(View.INVISIBLE);
                fl_bottom03_03.setVisibility(View.INVISIBLE);
                fl_bottom03_04.setVisibility(View.INVISIBLE);
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
                }
            } else if (storeNavApp0203.getNavData().size() == 3) {
                fl_bottom03_03.setVisibility(View.INVISIBLE);
                fl_bottom03_04.setVisibility(View.INVISIBLE);
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
                }
            } else if (storeNavApp0203.getNavData().size() == 4) {
                fl_bottom03_04.setVisibility(View.INVISIBLE);
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
                }
                if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom03_03);
                }
            } else if (storeNavApp0203.getNavData().size() == 5) {
                if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage1(), iv_bottom03_01);
                }
                if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage1(), iv_bottom03_02);
                }
                if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage1(), iv_bottom03_03);
                }
                if (storeNavApp0203.getNavData().get(4) != null && storeNavApp0203.getNavData().get(4).getImage1() != null) {
                    ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage1(), iv_bottom03_04);
                }
            }
            Log.e("ShopPageDetailsActivity", "" + storeNavApp0203.getNavData().get(0).getUrl());
            iv_bottom03_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(0) != null && storeNavApp0203.getNavData().get(0).getUrl() != null) {
                        // On a tap the slot switches to its image2 before navigating, so the
                        // tapped item shows its second image; the other slots keep theirs.
                        if (storeNavApp0203.getNavData().get(0).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(0).getImage2(), iv_bottom03_center);
                        }
                        String url = storeNavApp0203.getNavData().get(0).getUrl();
                        if (storeNavApp0203.getNavData().get(0).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(0).getText(), url);
                        }
                    }
                }
            });

            fl_bottom03_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(1) != null && storeNavApp0203.getNavData().get(1).getUrl() != null) {
                        if (storeNavApp0203.getNavData().get(1).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(1).getImage2(), iv_bottom03_01);
                        }
                        String url = storeNavApp0203.getNavData().get(1).getUrl();
                        if (storeNavApp0203.getNavData().get(1).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(1).getText(), url);
                        }
                    }
                }
            });
            fl_bottom03_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(2) != null && storeNavApp0203.getNavData().get(2).getUrl() != null) {
                        if (storeNavApp0203.getNavData().get(2).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(2).getImage2(), iv_bottom03_02);
                        }
                        String url = storeNavApp0203.getNavData().get(2).getUrl();
                        if (storeNavApp0203.getNavData().get(2).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(2).getText(), url);
                        }
                    }
                }
            });
            fl_bottom03_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(3) != null && storeNavApp0203.getNavData().get(3).getUrl() != null) {
                        if (storeNavApp0203.getNavData().get(3).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(3).getImage2(), iv_bottom03_03);
                        }
                        String url = storeNavApp0203.getNavData().get(3).getUrl();
                        if (storeNavApp0203.getNavData().get(3).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(3).getText(), url);
                        }
                    }
                }
            });
            fl_bottom03_04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storeNavApp0203.getNavData().get(4) != null && storeNavApp0203.getNavData().get(4).getUrl() != null) {
                        if (storeNavApp0203.getNavData().get(4).getImage2() != null) {
                            ImageLoader.getInstance().displayImage(storeNavApp0203.getNavData().get(4).getImage2(), iv_bottom03_04);
                        }
                        String url = storeNavApp0203.getNavData().get(4).getUrl();
                        if (storeNavApp0203.getNavData().get(4).getText() != null) {
                            skipUrl(storeNavApp0203.getNavData().get(4).getText(), url);
                        }
                    }
                }
            });
        } else {
            fl_bottom03.setVisibility(View.GONE);
        }
    }

/**
 * 一级页面详情
 */

	@Override
	protected void onDestroy() {
		// Stops the auto-scroll of the activity module strip and releases the map view if one was
		// built.
		super.onDestroy();
		// The static handler outlives this activity, so pending scrollHandler runs are removed
		// here.
		handler.removeCallbacks(scrollHandler);
		// 百度地图使用结束
		if(loadMap){
			mMapView.onDestroy();
		}

	}

	@SuppressLint("InflateParams")
	protected void initShopDetailsArticle(View shop_details_reqd_catbrands, ContentArticleVo contentArticleVo){
		// Appends the article section: a carousel of the article's activity_arr items with a dot
		// indicator and a More row that opens ShopDetailArticleMoreActivity for this store.
		View view_shopArticle = LayoutInflater.from(this).inflate(R.layout.shop_details_shop_article, null);
		tv_name = (TextView) view_shopArticle.findViewById(R.id.tv_name);
		viewflow_shopArticle = (ViewFlowNoAnimate) view_shopArticle.findViewById(R.id.viewflow_shopArticle);//轮播
		indicator_shopArticle = (CircleFlowIndicatorNoAnimate) view_shopArticle.findViewById(R.id.indicator_shopArticle);
		tv_name.setText(contentArticleVo.getName());
		rl_articleMore = (RelativeLayout) view_shopArticle.findViewById(R.id.rl_articleMore);
		DynamicBannersViewFlowForShopArticleAdapter dynamicBannersViewFlowAdapter = new DynamicBannersViewFlowForShopArticleAdapter(this,null);
		dynamicBannersViewFlowAdapter.setItems(contentArticleVo.getActivity_arr());
		viewflow_shopArticle.setAdapter(dynamicBannersViewFlowAdapter);
		viewflow_shopArticle.setFlowIndicator(indicator_shopArticle);
		// A single item stays still; a list of any other size, zero included, turns auto flow on.
		// activity_arr must not be null.
		if(contentArticleVo.getActivity_arr().size() == 1){
			viewflow_shopArticle.setAutoFlow(false);
		}else{
			viewflow_shopArticle.setAutoFlow(true);
		}
		rl_articleMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PageCatDetailsActivity.this, ShopDetailArticleMoreActivity.class);
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		activity_shop_details_lin.addView(view_shopArticle);
	}
	/**
	 * 初始化新活动
	 */
	@SuppressLint("InflateParams")
	protected void initShopDetailsNewActivityModule(View shop_details_new_activity_module, ContentNewActivityModuleVo contentNewActivityModuleVo){
		// Appends a horizontal strip with one card per activity entry. Each card shows the image,
		// name and tip, a type label coloured by type, and a price line chosen by type; a null
		// price of the type's kind, or "0", hides the price line. A tap opens the entry's wap_url
		// in the web view.
		View view = LayoutInflater.from(this).inflate(R.layout.shop_details_new_activity_module, null);
		tv_moduleName = (TextView) view.findViewById(R.id.tv_moduleName);//标题
		hs_newActivityModule = (HorizontalScrollView) view.findViewById(R.id.hs_newActivityModule);
		ll_newActivityModule = (LinearLayout) view.findViewById(R.id.ll_newActivityModule);
		tv_moduleName.setText(contentNewActivityModuleVo.getName());
		if(contentNewActivityModuleVo.getContent() != null && contentNewActivityModuleVo.getContent().size() > 0 ){
			for (int i = 0; i < contentNewActivityModuleVo.getContent().size(); i++) {
				View query_catinfo_product = LayoutInflater.from(activity).inflate(R.layout.item_shop_new_activity_module, null);
				ImageView iv_logo = (ImageView) query_catinfo_product.findViewById(R.id.iv_logo);
				TextView tv_name = (TextView) query_catinfo_product.findViewById(R.id.tv_name);
				TextView tv_type = (TextView) query_catinfo_product.findViewById(R.id.tv_type);
				LinearLayout ll_price = (LinearLayout) query_catinfo_product.findViewById(R.id.ll_price);
				TextView tv_newPrice = (TextView) query_catinfo_product.findViewById(R.id.tv_newPrice);
				TextView tv_oldPrice = (TextView) query_catinfo_product.findViewById(R.id.tv_oldPrice);
				final ContentNewActivityModuleListVo contentNewActivityModuleListVo = contentNewActivityModuleVo.getContent().get(i);
				//图片
				ImageLoader.getInstance().displayImage(contentNewActivityModuleListVo.getImage(), iv_logo);
				//名字
				tv_name.setText(contentNewActivityModuleListVo.getName());
				//活动类型
				tv_type.setText(contentNewActivityModuleListVo.getTips());
				//1 期房预售 ；2拼团;3一元夺宝;4砍价;5秒杀;6 众筹;7 降价拍
				if ("1".equals(contentNewActivityModuleListVo.getType())) {//期房预售
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_shuiguoji));
					if ((contentNewActivityModuleListVo.getDingjin() == null) || "0".equals(contentNewActivityModuleListVo.getDingjin())) {//已完结
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						// Type "1" shows the deposit amount and clears the old-price text.
						tv_newPrice.setText("定金："+contentNewActivityModuleListVo.getDingjin()+"元");
						tv_oldPrice.setText("");
					}
				} else if ("2".equals(contentNewActivityModuleListVo.getType())) {//拼团
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zajindan));
					if ((contentNewActivityModuleListVo.getStart_price() == null) || "0".equals(contentNewActivityModuleListVo.getStart_price())) {//已完结
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						// Types "2", "4", "5" and "7" show the activity price beside the regular
						// price, which is struck through with STRIKE_THRU_TEXT_FLAG.
						tv_newPrice.setText(contentNewActivityModuleListVo.getStart_price() + "元  ");
						tv_oldPrice.setText("原价"+ contentNewActivityModuleListVo.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
					}
				}
				else if ("3".equals(contentNewActivityModuleListVo.getType())) {//一元夺宝
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_yiyuanduobao));
					if ((contentNewActivityModuleListVo.getItem_price() == null) || "0".equals(contentNewActivityModuleListVo.getItem_price())) {//已完结
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						// Type "3" shows item_price with its suffix and the regular price after a
						// yen sign, not struck through.
						tv_newPrice.setText(contentNewActivityModuleListVo.getItem_price() + "元夺宝  ");
						tv_oldPrice.setText("￥" + contentNewActivityModuleListVo.getPrice());
					}
				}
				else if ("4".equals(contentNewActivityModuleListVo.getType())) {//砍价
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_kanjia));
					if ((contentNewActivityModuleListVo.getMin_price() == null) || "0".equals(contentNewActivityModuleListVo.getMin_price())) {
						ll_price.setVisibility(View.INVISIBLE);
					}else{
						tv_newPrice.setText(contentNewActivityModuleListVo.getMin_price() + "元  ");
						tv_oldPrice.setText("原价"+ contentNewActivityModuleListVo.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
					}
				} 
				else if ("5".equals(contentNewActivityModuleListVo.getType())) {//秒杀
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_miaosha));
					if ((contentNewActivityModuleListVo.getSeckill_price() == null) || "0".equals(contentNewActivityModuleListVo.getSeckill_price())) {
						ll_price.setVisibility(View.INVISIBLE);
					}else{
						tv_newPrice.setText(contentNewActivityModuleListVo.getSeckill_price() + "元  ");
						tv_oldPrice.setText("原价"+ contentNewActivityModuleListVo.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
					}
				}
				else if ("6".equals(contentNewActivityModuleListVo.getType())) {//众筹
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_zhongchou));
					// Type "6" hides the price only when collect is null; a collect of "0" is
					// still shown.
					if ((contentNewActivityModuleListVo.getCollect() == null)) {//已完结
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						tv_newPrice.setText("众筹到"+contentNewActivityModuleListVo.getCollect()+"元");
						tv_oldPrice.setText("");
					}
				}else if ("7".equals(contentNewActivityModuleListVo.getType())) {//降价拍
					tv_type.setBackgroundColor(getResources().getColor(R.color.today_sales_jiangjiapai));
					if ((contentNewActivityModuleListVo.getStart_price() == null) || "0".equals(contentNewActivityModuleListVo.getStart_price())) {//已完结
						ll_price.setVisibility(View.INVISIBLE);
					}else{//未开始、进行中
						tv_newPrice.setText(contentNewActivityModuleListVo.getStart_price() + "元  ");
						tv_oldPrice.setText("原价"+ contentNewActivityModuleListVo.getPrice() + "元  ");
						tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); 
					}
				}
				// Display "1" starts the auto-scroll; any other value removes queued runs of it.
				// The check runs inside the loop, once per card.
				if("1".equals(contentNewActivityModuleVo.getDisplay())){
					handler.post(scrollHandler);//启动定时滚动
				}else{
					handler.removeCallbacks(scrollHandler);//移除scrollHandler
				}
				//条目点击事件
				query_catinfo_product.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The web view opens here without a login check.
						jump(contentNewActivityModuleListVo.getName(),contentNewActivityModuleListVo.getWap_url(),false,false);
					}
				});
				ll_newActivityModule.addView(query_catinfo_product);
			}
		}
		activity_shop_details_lin.addView(view);
	}

	/**
	 * 初始化地图
	 */
	@SuppressLint("InflateParams")
	protected void initShopDetailsMap(View shop_details_map, ContentMapVo contentMapVo){
		// Appends a map centred on the store at zoom 18 with a marker, and an info window showing
		// the store name and full address with a link that searches the address on a web map in
		// the web view. Tapping the marker toggles the info window.
		View	view_shopDetailsMap = LayoutInflater.from(this).inflate(R.layout.shop_details_map, null);
		mMapView = (MapView) view_shopDetailsMap.findViewById(R.id.mMapView);
		// Set before anything else so the lifecycle methods start forwarding to this MapView.
		loadMap = true;
		// lat and lng must be numeric text; Float.valueOf throws NumberFormatException otherwise.
		mBaiduMap = mMapView.getMap();
		// 定义一个点
		LatLng point = new LatLng(Float.valueOf(contentMapVo.getLat()),Float.valueOf(contentMapVo.getLng()));
		// 设置中心点和缩放比例
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.target(point).zoom(18.0f);
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
		// Marker定义图像
		BitmapDescriptor bitmap_home = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
		// 覆盖物选项
		MarkerOptions option_home = new MarkerOptions().position(point).icon(bitmap_home);
		// 地图上添加改覆盖物
		mBaiduMap.addOverlay(option_home);
		/**
		 * info
		 */
		View mapPopup = LayoutInflater.from(this).inflate(R.layout.shop_details_map_popup, null);
		TextView tv_storeName = (TextView) mapPopup.findViewById(R.id.tv_storeName);
		TextView tv_goThere = (TextView) mapPopup.findViewById(R.id.tv_goThere);
		TextView tv_address = (TextView) mapPopup.findViewById(R.id.tv_address);
		tv_storeName.setText(contentMapVo.getStore_name());
		// The address reads province, city and area separated by spaces, then two spaces and the
		// street address.
		tv_address.setText(contentMapVo.getProvince()+" "+contentMapVo.getCity()+" "+contentMapVo.getArea()+"  "+contentMapVo.getAddress());
		// 创建InfoWindow展示的view
		mInfoWindow = new InfoWindow(mapPopup, point, -47);
		// 显示InfoWindow
		mBaiduMap.showInfoWindow(mInfoWindow);
		// The window is shown as soon as the map is built, its view anchored 47 px above the
		// point, so the flag starts true.
		isShowMapPopup = true;
		//去这里事件
		tv_goThere.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				jump("地址查阅","http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+contentMapVo.getAddress()+"/?third_party=uri_api",false,false);
			}
		});
		//Marker 点击事件监听
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Each marker tap hides the window if it is showing and shows it again otherwise.
				if(isShowMapPopup){
					mBaiduMap.hideInfoWindow();
					isShowMapPopup = false;
				}else{
					mBaiduMap.showInfoWindow(mInfoWindow);
					isShowMapPopup = true;
				}
				//去这里事件
				tv_goThere.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						jump("地址查阅","http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="+contentMapVo.getAddress()+"/?third_party=uri_api",false,false);
					}
				});
				return false;
			}
		});
		activity_shop_details_lin.addView(view_shopDetailsMap);
	}

	/**
	 * 初始化Cube页面
	 */
	@SuppressLint("InflateParams")
	protected void initShopDetailsCube(View shop_details_cube, ContentCubeVo contentCubeVo){
		// Lays the cube images on a grid of cells a quarter of the screen width square, each image
		// sized by its colspan and rowspan and placed by its x and y cells. On a 1080 px screen a
		// cell is 270 px, so colspan 2, rowspan 1, x 2, y 0 gives 540×270 px, 540 px from the
		// left.
		View view_shopCube = LayoutInflater.from(this).inflate(R.layout.shop_details_cube, null);
		EqualratioView ev_cube = (EqualratioView) view_shopCube.findViewById(R.id.ev_cube);

		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		Log.e("ShopPageDetailsActivity", "width:"+width+",height:"+height);
		if(contentCubeVo.getContent() != null && contentCubeVo.getContent().size() > 0){
			for (int i = 0; i < contentCubeVo.getContent().size(); i++) {
				ImageView iv_cubeImageView = new ImageView(this);
				iv_cubeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
				final ContentCubeListVo contentCubeListVo = contentCubeVo.getContent().get(i);
				// Span and position values must be whole-number text; Integer.parseInt throws
				// NumberFormatException otherwise.
				int colspan = Integer.parseInt(contentCubeListVo.getColspan());
				int rowspan = Integer.parseInt(contentCubeListVo.getRowspan());
				int x = Integer.parseInt(contentCubeListVo.getX());
				int y = Integer.parseInt(contentCubeListVo.getY());

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(colspan*(width/4), rowspan*(width/4));
				params.setMargins(x*(width/4),y*(width/4),0,0);
				// The tag is the item's index, which myclick hands to SwitchImageUrl.
				iv_cubeImageView.setTag(i);
				iv_cubeImageView.setOnClickListener(myclick);
				iv_cubeImageView.setLayoutParams(params);
				ev_cube.addView(iv_cubeImageView);
				ImageLoader.getInstance().displayImage(contentCubeListVo.getImage(), iv_cubeImageView);
			}
		}
		activity_shop_details_lin.addView(view_shopCube);
	}
	/**
	 * 切换链接：根据接口链接跳转
	 */
	private void SwitchImageUrl(int tag) {

		// Routes a tapped cube image by its URL in the same order as skipUrl, but only when logged
		// in; otherwise the login guide opens and this activity finishes. Store subject pages and
		// URLs matching no test open in the web view with an empty title.
		if(contentCubeVo != null){
			if(Constant.isLogin){
				String pageUrl =  contentCubeVo.getContent().get(tag).getUrl();
				int id_begin = pageUrl.indexOf("?id=");
				int storeId_begin = pageUrl.indexOf("&store_id=");
				//根据Id和storeId跳转到店铺的一级二级页面
				if (pageUrl.contains("page.php")) {//二级页面
					if (pageUrl.contains("&store_id=")) {//有storeId
						String id = pageUrl.substring(id_begin + 4, storeId_begin);
						String storeId = pageUrl.substring(storeId_begin + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}else {//没有storeId
						String id = pageUrl.substring(id_begin + 4);
						Intent intent = new Intent(activity, PageDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}

				}else if (pageUrl.contains("pagecat.php")) {//一级页面
					if (pageUrl.contains("&store_id=")) {//有storeId
						String id = pageUrl.substring(id_begin + 4, storeId_begin);
						String storeId = pageUrl.substring(storeId_begin + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					}else {//没有storeId
						String id = pageUrl.substring(id_begin + 4);
						Intent intent = new Intent(activity, PageCatDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}

				}else if (pageUrl.contains("checkin.php")) {//签到
					String storeId = pageUrl.substring(storeId_begin + 10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if (pageUrl.contains("home.php")) {//首页
					// Unlike the store-link branch just below, a home link here leaves this
					// activity open.
					String id = pageUrl.substring(id_begin + 4);
					Log.e("id", id);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", id);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if(pageUrl.contains("wap.php?c=store")){
					if (pageUrl.contains("&store_id=")) {//有storeId
						String storeId = pageUrl.substring(storeId_begin + 10);
						Log.e("storeId", storeId);
						finish();
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (pageUrl.contains("ucenter.php") || pageUrl.contains("mymembershipCenter")) {//个人中心
					display.goUserCenter();
				}else if (pageUrl.contains("good.php")  || pageUrl.contains("wap.php?c=product")) {
					if (pageUrl.contains("&store_id=")) {//有storeId
						String id = pageUrl.substring(id_begin + 4, storeId_begin);
						String storeId = pageUrl.substring(storeId_begin + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						display.goProDetail(id, "商品");
					}else{
						String id = pageUrl.substring(id_begin + 4);
						display.goProDetail(id, "商品");
					}
				}
				/**
				 * 进入的是店铺的页面
				 */
				else if (pageUrl.contains("store_subject_type.php")) {
					String id = pageUrl.substring(id_begin + 4);
					Log.e("id", id);
					jump("",contentCubeVo.getContent().get(tag).getUrl(),false,false);
				}
				/**商品goodcat.php
				 * 进入的是商品分类 列表
				 */
				else if (pageUrl.contains("goodcat.php")) {
					String id;
					String storeId;
					if(pageUrl.contains("&selecteditems")){
						int selecteditems_begin = pageUrl.indexOf("&selecteditems");
						id = pageUrl.substring(id_begin+4, selecteditems_begin);
						storeId = pageUrl.substring(storeId_begin + 10);
					}else{
						id = pageUrl.substring(id_begin+4, storeId_begin);
						storeId = pageUrl.substring(storeId_begin + 10);
					}
					Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else{
					jump("",contentCubeVo.getContent().get(tag).getUrl(),false,false);
				}
			}else{
				startActivity(new Intent(activity, LoginGuidActivity.class));
				activity.finish();
			}
		}
	}


	// Appends a WebView with JavaScript enabled. htmlData is JSON text of a string; once decoded
	// it is loaded as HTML, unless it holds both "-video" and "http", in which case everything
	// from the first "http" to the end of the text is passed to loadUrl.
	private void initShopDetailsRichtext(View container,String htmlData) {

		LayoutInflater inflater = LayoutInflater.from(this);
		final View view = inflater.inflate(R.layout.shop_details_richtext, null);
		// The field keeps only the newest rich-text WebView, which onPause reloads.
		shop_details_richtext_webView = (WebView) view
				.findViewById(R.id.shop_details_richtext_webView);
		shop_details_richtext_webView.getSettings().setJavaScriptEnabled(true);
		// decode the JSON string value of the content
		String htmlStr = new JsonParser().parse(htmlData).getAsString();
		if (htmlStr.contains("-video") && htmlStr.indexOf("http") >= 0) {
			int indexOfLast = htmlStr.indexOf("http");
			int indexOf_auto = htmlStr.indexOf("auto=0");
			String htmlStr_01 = htmlStr.substring(indexOfLast, htmlStr.length());
			shop_details_richtext_webView.loadUrl(htmlStr_01);
		}else{
			shop_details_richtext_webView.loadData(htmlStr, "text/html; charset=UTF-8", null);
		}
		// htmlData must be the JSON text of a string, or the parse above throws.
		activity_shop_details_lin.addView(view);
	}

	// Appends the goods window in one of three views by size and size_type: null or "0" a list
	// with style 1, "1" with size_type "1" a waterfall, "1" otherwise a grid with style 3, "2" a
	// list of one large and two small, "3" a list with style 2.
	private void initShopDetailsGoods(View container,final ContentGoodsVo contentGoodsVo) {

		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.shop_details_goods, null);
		shop_details_goods_listView = (ListView) view.findViewById(R.id.shop_details_goods_listView);
		shop_details_goods_gridView = (GridView) view.findViewById(R.id.shop_details_goods_gridView);
		shop_details_goods_waterfall = (MultiColumnListView) view.findViewById(R.id.shop_details_goods_waterfall);
		if (contentGoodsVo.getSize() != null && !contentGoodsVo.getSize().equals("0")){
			if (contentGoodsVo.getSize().equals("1")) {
				if (contentGoodsVo.getSize_type() != null && contentGoodsVo.getSize_type().equals("1")) {
					shop_details_goods_listView.setVisibility(View.GONE);
					shop_details_goods_gridView.setVisibility(View.GONE);
					shop_details_goods_waterfall.setVisibility(View.VISIBLE);
					ShopPageImageGridAdapter adapter = new ShopPageImageGridAdapter(this,  this, contentGoodsVo);
					shop_details_goods_waterfall.setAdapter(adapter);
				} else {
					shop_details_goods_listView.setVisibility(View.GONE);
					shop_details_goods_gridView.setVisibility(View.VISIBLE);
					shop_details_goods_gridView.setAdapter(new PageCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 3));
				}
			} else if (contentGoodsVo.getSize().equals("2")) {
				shop_details_goods_listView.setVisibility(View.VISIBLE);
				shop_details_goods_gridView.setVisibility(View.GONE);
				// The one-large-two-small list gets no item listener here; taps are left to its
				// adapter.
				shop_details_goods_listView.setAdapter(new PageCatDetailsGoodsListBigAndTwoSmallAdapter(this, this, contentGoodsVo, shopId));
			} else if (contentGoodsVo.getSize().equals("3")) {
				shop_details_goods_listView.setVisibility(View.VISIBLE);
				shop_details_goods_gridView.setVisibility(View.GONE);
				shop_details_goods_listView.setAdapter(new PageCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 2));
				shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,long rowId) {
						Intent intent = new Intent(activity,ProductDetailsActivity.class);
						intent.putExtra("PRODUCT_ID",contentGoodsVo.getProduct_list().get(position).getProduct_id());
						intent.putExtra("PRODUCT_NAME",contentGoodsVo.getProduct_list().get(position).getName());
						intent.putExtra("STORE_ID",shopId );
						startActivity(intent);
					}  
				});  
			}
		}else{
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView
					.setAdapter(new PageCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 1));
					shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long rowId) {
							Intent intent = new Intent(activity,ProductDetailsActivity.class);
							intent.putExtra("PRODUCT_ID",contentGoodsVo.getProduct_list().get(position).getProduct_id());
							intent.putExtra("PRODUCT_NAME",contentGoodsVo.getProduct_list().get(position).getName());
							intent.putExtra("STORE_ID",shopId );
							startActivity(intent);
						}
					});
		}
		ListviewHelper.setListViewHeightBasedOnChildren(shop_details_goods_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_goods_gridView);
		ListviewHelper.setMultiColumnListViewHeightBasedOnChildren(shop_details_goods_waterfall);
		// Grid and waterfall listeners are set whatever form was chosen. position indexes
		// getProduct_list, so the adapters' rows must follow that list's order.
		shop_details_goods_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,long rowId) {
				Intent intent = new Intent(activity,ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID",contentGoodsVo.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME",contentGoodsVo.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID",shopId );
				startActivity(intent);
			}
		});
		shop_details_goods_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View itemView, int position,
					long rowId) {
				Intent intent = new Intent(activity,ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID",contentGoodsVo.getProduct_list().get(position).getProduct_id());
				intent.putExtra("PRODUCT_NAME",contentGoodsVo.getProduct_list().get(position).getName());
				intent.putExtra("STORE_ID",shopId );
				startActivity(intent);
			}
		});
		activity_shop_details_lin.addView(view);
	}

	@SuppressLint("RtlHardcoded")
	private void initShopDetailsTitle(View container,final ContentTitleVo vo) {

		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.shop_details_title, null);
		shop_details_title_lin = (LinearLayout) view.findViewById(R.id.shop_details_title_lin);
		shop_details_title_text = (TextView) view.findViewById(R.id.shop_details_title_text);
		shop_details_title_text_02 = (TextView) view
				.findViewById(R.id.shop_details_title_text_02);
		shop_details_title_text.setText(vo.getTitle());
		if (vo.getSub_title() != null && !vo.getSub_title().equals(""))
			shop_details_title_text_02.setText(vo.getSub_title());
		else
			shop_details_title_text_02.setVisibility(View.GONE);
		if (vo.getShow_method() != null && !vo.getShow_method().equals("0")){
			if(vo.getShow_method().equals("1")){
				shop_details_title_text.setGravity(Gravity.CENTER);
				shop_details_title_text_02.setGravity(Gravity.CENTER);
			}else if(vo.getShow_method().equals("2")){
				shop_details_title_text.setGravity(Gravity.RIGHT
						| Gravity.CENTER_VERTICAL);
				shop_details_title_text_02.setGravity(Gravity.RIGHT
						| Gravity.CENTER_VERTICAL);
			}
		} else {
			shop_details_title_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			shop_details_title_text_02.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		// bgcolor is used only with 4 or 7 characters; any other length keeps the layout's
		// background.
		if (vo.getBgcolor() != null && vo.getBgcolor().length() == 4) {
			// expand the "#RGB" shorthand to "#RRGGBB"
			String bgColr = vo.getBgcolor();
			// For "#f60" this gives "#ff6600".
			String appendStr = "#" + bgColr.charAt(1) + bgColr.charAt(1) + bgColr.charAt(2) + bgColr.charAt(2) + bgColr.charAt(3) + bgColr.charAt(3);
			shop_details_title_lin.setBackgroundColor(Color.parseColor(appendStr));
		} else if (vo.getBgcolor() != null && vo.getBgcolor().length() == 7) {
			shop_details_title_lin.setBackgroundColor(Color.parseColor(vo.getBgcolor()));
		}

		activity_shop_details_lin.addView(view);
	}

	// Appends one text row that, when tapped, routes its URL the way skipUrl does, with the same
	// order and offsets, but without the drp_register.php exception or a final web-view fallback,
	// so a URL matching no test does nothing.
	private void initShopDetailsTextNavigation(View container,final ContentTextNavVo contentTextNavVo) {

		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(
				R.layout.shop_details_text_navigation, null);
		shop_details_text_navigation_text = (TextView) view
				.findViewById(R.id.shop_details_text_navigation_text);
		rl_textNav = (RelativeLayout) view.findViewById(R.id.rl_textNav);
		shop_details_text_navigation_text.setText(contentTextNavVo.getTitle());
		rl_textNav.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = contentTextNavVo.getUrl();

				if(url.contains("page.php")){
					if (url.contains("&store_id=")){
						int indexOfLast = url.indexOf("?id=")+4;
						int indexOfLast_2 = url.indexOf("&store_id=");
						String id = url.substring(indexOfLast , indexOfLast_2);
						String storeId = url.substring(indexOfLast_2 +10 );
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity,PageDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}else{
						int indexOfLast = url.indexOf("?id=")+4;
						String id = url.substring(indexOfLast);
						Intent intent = new Intent(activity,PageDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", shopId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
					
				}else if(url.contains("pagecat.php")){
					if (url.contains("&store_id=")){
						int indexOfLast = url.indexOf("?id=")+4;
						int indexOfLast_2 = url.indexOf("&store_id=");
						String id = url.substring(indexOfLast , indexOfLast_2);
						String storeId = url.substring(indexOfLast_2 +10 );
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent intent = new Intent(activity,PageCatDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", storeId);
						startActivity(intent);
					}else{
						int indexOfLast = url.indexOf("?id=")+4;
						String id = url.substring(indexOfLast);
						Intent intent = new Intent(activity,PageCatDetailsActivity.class);
						intent.putExtra("ID", id);
						intent.putExtra("SHOP_ID", shopId);
						startActivity(intent);
					}
				}else if(url.contains("checkin.php")){
					int  indexOfLast_2 = url.indexOf("&store_id=");
					String storeId = url.substring(indexOfLast_2 +10 );
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity,ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if(url.contains("home.php")){
					int indexOfLast = url.indexOf("?id=")+4;
					String id = url.substring(indexOfLast);
					Log.e("id", id);
					Intent intent = new Intent(activity,MainActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", id);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if(url.contains("wap.php?c=store")){
					if (url.contains("&store_id=")){
						int  indexOfLast_2 = url.indexOf("&store_id=");
						String storeId = url.substring(indexOfLast_2 +10 );
						Log.e("storeId", storeId);
						finish();
						Intent intent = new Intent(activity,MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if (url.contains("ucenter.php")||url.contains("mymembershipCenter")){
					display.goUserCenter();
				}else if (url.contains("good.php")||url.contains("wap.php?c=product")){
					if (url.contains("&store_id=")){
						int indexOfLast = url.indexOf("?id=")+4;
						int indexOfLast_2 = url.indexOf("&store_id=");
						String id = url.substring(indexOfLast , indexOfLast_2);
						String storeId = url.substring(indexOfLast_2 +10 );
						Log.e("id", id);
						Log.e("storeId", storeId);
						display.goProDetail(id,"商品");
					}else{
						int indexOfLast = url.indexOf("?id=")+4;
						String id = url.substring(indexOfLast);
						display.goProDetail(id,"商品");
					}
				}else if (url.contains("store_subject_type.php")) {
					int indexOfLast = url.indexOf("?id=")+4;
					String id = url.substring(indexOfLast);
					Log.e("id", id);
					if (Constant.isLogin){
						jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(),false,false);
					}else{
						Intent intent = new Intent(activity,LoginGuidActivity.class);
						startActivity(intent);
						activity.finish();
					}
				} else if (contentTextNavVo.getTitle().equals(url)){
					if (Constant.isLogin){
						jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(),false,false);
					}else{
						Intent intent = new Intent(activity,LoginGuidActivity.class);
						startActivity(intent);
						activity.finish();
					}
				}else	if (url.contains("goodcat.php")) {

					String id,storeId;
					if (url.contains("&selecteditems")){
						int  indexOfLast_1 = url.indexOf("&selecteditems");
					int indexOfLast = url.indexOf("?id=")+4;
					int indexOfLast_2 = url.indexOf("&store_id=");
					 id = url.substring(indexOfLast, indexOfLast_1);
					 storeId = url.substring(indexOfLast_2 + 10);}
					else{int indexOfLast = url.indexOf("?id=")+4;
						int indexOfLast_2 = url.indexOf("&store_id=");
						id = url.substring(indexOfLast, indexOfLast_2);
						 storeId = url.substring(indexOfLast_2 + 10);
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

		activity_shop_details_lin.addView(view);
	}


	// 内容链接
	@SuppressLint("InflateParams")
	private void initShopDetailsLink(View shop_details_link, final ContentLinkVo contentLinkVo){
		shop_details_link = LayoutInflater.from(this).inflate(
				R.layout.shop_details_link, null);
		shop_details_link_text = (TextView) shop_details_link.findViewById(R.id.shop_details_link_text);
		shop_details_link_text.setText(contentLinkVo.getName());
		shop_details_link_text.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				String url = contentLinkVo.getUrl(); // 例: wap.php?c=page&id=42660&store_id=10019
				String key1 = "?id=";
				String key2 = "&store_id=";
				int index_1 = url.indexOf(key1);
				int index_2 = url.indexOf(key2);
				if(url.contains("page.php")){
					String id = url.substring(index_1+4, index_2);
					String storeId = url.substring(index_2+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, PageDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if(url.contains("pagecat.php")){
					String id = url.substring(index_1+4, index_2);
					String storeId = url.substring(index_2+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, PageCatDetailsActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", storeId);
					startActivity(intent);
				}else if(url.contains("checkin.php")){
					String storeId = url.substring(index_2+10); // wap.php?c=checkin&store_id=10019
					Log.e("storeId", storeId);
					// 打开签到
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				}else if(url.contains("home.php")){
					String id = url.substring(index_1+4); // wap.php?c=home&id=1
					Log.e("id", id);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", id);
					intent.putExtra("SHOP_ID", id);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if(url.contains("wap.php?c=store")){ // wap.php?c=store&store_id=10019
					if(url.contains("&store_id=")){
						String storeId = url.substring(index_2+10);
						Log.e("storeId", storeId);
						finish();
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("ID", storeId);
						intent.putExtra("SHOP_ID", storeId);
						intent.putExtra("SHOP_NAME", shopName);
						intent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(intent);
					}
				}else if(url.contains("ucenter.php") || url.contains("mymembershipCenter")){
					display.goUserCenter();
				}else if(url.contains("good.php") || url.contains("wap.php?c=product")){ // wap.php?c=product&id=540&store_id=10154
					String id = url.substring(index_1+4, index_2);
					String storeId = url.substring(index_2+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					display.goProDetail(id, "商品");
				}else{
					// Store subject pages open in the web view without a login check.
					if(url.contains("store_subject_type.php")){
						String storeSubjectTypeId = url.substring(index_1+4);
						Log.e("id", storeSubjectTypeId);
						jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
					}else{
						if(contentLinkVo.getName().equals(url)){
							// 1.普通网页
							jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
						}else{
							if(url.contains("goodcat.php")){ // wap.php?c=goodcat&id=86&store_id=10154
								String storeId = "";
								String id = "";
								if(url.contains("&selecteditems")){
									String key3 = "&selecteditems";
									int index_3 = url.indexOf(key3);
									id = url.substring(index_1+4, index_3);
									storeId = url.substring(index_2+10);
								}else{
									id = url.substring(index_1+4, index_2);
									storeId = url.substring(index_2+10);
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
			}});
		activity_shop_details_lin.addView(shop_details_link);
	}
	
	
	// 商品搜索效果
	@SuppressLint("InflateParams")
	private void initShopDetailsGoodsSearch(View shop_details_link){
		shop_details_link = LayoutInflater.from(this).inflate(
				R.layout.shop_details_goods_search, null);
		shop_details_goods_search_btn = (ImageView) shop_details_link.findViewById(R.id.shop_details_goods_search_btn);
		shop_details_goods_search_ed = (EditText)shop_details_link.findViewById(R.id.shop_details_goods_search_ed);
		shop_details_goods_search_ed.setText("");
		
		shop_details_goods_search_btn.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(activity, ShopSearchActivity.class);
				intent.putExtra("STORE_ID", shopId);
				intent.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
				startActivity(intent);
			}});
		shop_details_goods_search_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					Intent intent = new Intent(activity, ShopSearchActivity.class);
					intent.putExtra("STORE_ID", shopId);
					intent.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
					startActivity(intent);
					// Returning true marks the editor action as handled.
					return true;
				}
				return false;
			}
		});
		
		activity_shop_details_lin.addView(shop_details_link);
	}
	
	// 分割线底色
	@SuppressLint("InflateParams")
	private void initShopDetailsSubline(View shop_details_subline){
		// Appends a thin divider; the field carries no data.
		shop_details_subline = LayoutInflater.from(this).inflate(
				R.layout.shop_details_subline, null);
		activity_shop_details_lin.addView(shop_details_subline);
	}
	
	// 分割线留白
	@SuppressLint("InflateParams")
	private void initShopDetailsSubnull(View shop_details_subnull, String feedback){
		shop_details_subnull = LayoutInflater.from(this).inflate(
				R.layout.shop_details_subnull, null);
		shop_details_subnull_view = shop_details_subnull.findViewById(R.id.shop_details_subnull_view);
		// The incoming value is JSON text, a quoted string or a number, whose value is read
		// before parsing. For example, "\"20\"" and "20" both become "20", which is 20 pixels of
		// height. A non-numeric body makes parseInt throw NumberFormatException.
		String newFeedback = new JsonParser().parse(feedback).getAsString();
		ViewGroup.LayoutParams layoutParams = shop_details_subnull_view.getLayoutParams();
		layoutParams.height = Integer.parseInt(newFeedback);
		shop_details_subnull_view.setLayoutParams(layoutParams);
		activity_shop_details_lin.addView(shop_details_subnull);
	}
	
	// 功能 进入全部商品
	@SuppressLint("InflateParams")
	private void initShopDetailsEnterShop(View shop_details_enter_shop, String name, String strToShopPage){
		shop_details_enter_shop = LayoutInflater.from(this).inflate(
				R.layout.shop_details_enter_shop, null);
		shop_details_enter_shop_name = (TextView) shop_details_enter_shop.findViewById(R.id.shop_details_enter_shop_name);
		String newName = name.substring(1, name.length()-1);
		shop_details_enter_shop_name.setText(newName);
		activity_shop_details_lin.addView(shop_details_enter_shop);
	}
	
	// 店铺空间 商家公告
	@SuppressLint("InflateParams")
	private void initShopDetailsNotice(View shop_details_notice, String noticeInfo){
		// Appends the scrolling notice after the 公告 prefix. Text longer than one character loses
		// its first and last characters, the JSON quotes, so "\"Open\"" shows Open; a single
		// character is shown unchanged.
		shop_details_notice = LayoutInflater.from(this).inflate(
				R.layout.shop_details_notice, null);
		shop_details_notice_text = (AlwaysMarqueeTextView) shop_details_notice.findViewById(R.id.shop_details_notice_text);
		String newNoticeInfo = null;
		if(noticeInfo.length()>1){
			newNoticeInfo = noticeInfo.substring(1, noticeInfo.length()-1);
		}else{
			newNoticeInfo = noticeInfo;
		}
		shop_details_notice_text.setText("公告："+newNoticeInfo);
		activity_shop_details_lin.addView(shop_details_notice);
	}
	
	// 主页(商品区域)
	@SuppressLint("InflateParams")
	private void initShopDetailsFood01(final List<ContentGoodsGroup01Vo> contentGoodsGroup1VoList){
		// Appends the food entry row; a tap opens SlideMenuActivity with this store and the whole
		// group list as a Serializable extra.
		shop_details_food_01 = LayoutInflater.from(this).inflate(
				R.layout.shop_details_food_01, null);
		shop_details_food_01_rel = (RelativeLayout) shop_details_food_01.findViewById(R.id.shop_details_food_01_rel);
		shop_details_food_01_rel.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(PageCatDetailsActivity.this, SlideMenuActivity.class);
				intent.putExtra("STORE_ID", shopId);
				intent.putExtra("goods_group_list", (Serializable)contentGoodsGroup1VoList);
				startActivity(intent);
			}});
		activity_shop_details_lin.addView(shop_details_food_01);
	}
	
	// 	菜单一级 以及 二级
	@SuppressLint("InflateParams")
	private void initShopDetailsFood02(View shop_details_food_02, ContentGoodsGroup02Vo contentGoodsGroup02Vo){
		// Appends tabbed goods pages backed by MyPagerAdapterForShop02, with the tab strip bound
		// to the pager.
		shop_details_food_02 = LayoutInflater.from(this).inflate(
				R.layout.shop_details_food_02, null);
		shop_details_food_02_tabs = (PagerSlidingTabStrip) shop_details_food_02.findViewById(R.id.shop_details_food_02_tabs);
		shop_details_food_02_pager = (MyViewPager) shop_details_food_02.findViewById(R.id.shop_details_food_02_pager);
		FragmentManager fm = getSupportFragmentManager();
		shop_details_food_02_adapter = new MyPagerAdapterForShop02(fm, contentGoodsGroup02Vo);
        shop_details_food_02_pager.setAdapter(shop_details_food_02_adapter);
        // 4 dp between pages, turned into pixels for this screen: at density 3 that is 12 px.
        final int pageMargin = (int) TypedValue.applyDimension(
        		TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        shop_details_food_02_pager.setPageMargin(pageMargin);
        shop_details_food_02_tabs.setViewPager(shop_details_food_02_pager);
		activity_shop_details_lin.addView(shop_details_food_02);
	}
	
	// 访客头部
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead(View shop_details_logo_head, ContentTplShopVo contentTplShopVo){
		// Appends the store header with background colour and images, title, product count and
		// collect count, and three rows opening the store's search with an empty keyword,
		// ShopDetailScwdActivity, and AllOrderActivity with Constant.Order.all for this store.
		shop_details_logo_head = LayoutInflater.from(this).inflate(
				R.layout.shop_details_logo_head, null);
		shop_details_logo_head_big_bg = (RelativeLayout) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_big_bg);
		shop_details_logo_head_all_bg = (ImageView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_all_bg);
		shop_details_logo_head_shop_logo = (ImageView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_shop_logo);
		shop_details_logo_head_shop_name = (TextView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_shop_name);
		shop_details_logo_head_all_goods = (TextView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_all_goods);
		shop_details_logo_head_attention_me = (TextView) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_attention_me);
		shop_details_logo_head_lin_all_goods = (LinearLayout) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_lin_all_goods);
		shop_details_logo_head_lin_about_me = (LinearLayout) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_lin_about_me);
		shop_details_logo_head_lin_my_order = (LinearLayout) shop_details_logo_head.findViewById(R.id.shop_details_logo_head_lin_my_order);
		
		// bgcolor must be a colour Color.parseColor can read; images and collect are set only when
		// present.
		shop_details_logo_head_big_bg.setBackgroundColor(Color.parseColor(contentTplShopVo.getBgcolor()));
		if(contentTplShopVo.getShop_head_bg_img() != null){
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_bg_img(), shop_details_logo_head_all_bg);
		}
		if(contentTplShopVo.getShop_head_logo_img() != null){
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_logo_img(), shop_details_logo_head_shop_logo);
		}
		shop_details_logo_head_shop_name.setText(contentTplShopVo.getTitle());
		shop_details_logo_head_all_goods.setText(contentTplShopVo.getProduct_count());
		if(contentTplShopVo.getCollect() != null){
			shop_details_logo_head_attention_me.setText(contentTplShopVo.getCollect());
		}
		
		shop_details_logo_head_lin_all_goods.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(activity, ShopSearchActivity.class);
				intent.putExtra("STORE_ID", shopId);
				intent.putExtra("KEYWORD", "");
				startActivity(intent);
			}});
		shop_details_logo_head_lin_about_me.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(activity, ShopDetailScwdActivity.class);
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}});
		shop_details_logo_head_lin_my_order.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				Intent intent = new Intent(activity, AllOrderActivity.class);
				intent.putExtra("CURR_POSITION", Constant.Order.all);
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}});
		activity_shop_details_lin.addView(shop_details_logo_head);
	}
	
	// 头部样式
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead01(View shop_details_logo_head_01, ContentTplShop01Vo contentTplShopVo){
		// Appends the round-logo header: background colour, then optional background image and
		// logo, then the title.
		shop_details_logo_head_01 = LayoutInflater.from(this).inflate(
				R.layout.shop_details_logo_head_01, null);
		shop_details_logo_head_01_red_bg = (ImageView) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_red_bg);
		shop_details_logo_head_01_shop_logo = (CircularImage) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_shop_logo);
		shop_details_logo_head_01_name = (TextView) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_name);
		
		shop_details_logo_head_01_red_bg.setBackgroundColor(Color.parseColor(contentTplShopVo.getBgcolor()));
		if(contentTplShopVo.getShop_head_bg_img() != null){
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_bg_img(), shop_details_logo_head_01_red_bg);
		}
		if(contentTplShopVo.getShop_head_logo_img() != null){
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_logo_img(), shop_details_logo_head_01_shop_logo);
		}
		shop_details_logo_head_01_name.setText(contentTplShopVo.getTitle());
		
		activity_shop_details_lin.addView(shop_details_logo_head_01);
	}

	// 收藏浏览
	@SuppressLint("InflateParams")
	private void initShopDetailsAttentionCollection(View shop_details_attention_collection, ContentAttentionCollectVo contentAttentionCollectVo){
		// Appends the collect and browse buttons. The collect count is saved in temp_scsString for
		// getLikeMsg, and both buttons route taps through onClick, where only the collect button
		// has a branch.
		shop_details_attention_collection = LayoutInflater.from(this).inflate(
				R.layout.shop_details_attention_collection, null);
		shop_details_attention_collection_collection = (TextView) shop_details_attention_collection.findViewById(R.id.shop_details_attention_collection_collection);
		shop_details_attention_collection_attention = (TextView) shop_details_attention_collection.findViewById(R.id.shop_details_attention_collection_attention);
		temp_scsString = contentAttentionCollectVo.getCollect();
		shop_details_attention_collection_collection.setText("收藏店铺("+temp_scsString+")");
		shop_details_attention_collection_collection.setOnClickListener(this);
		shop_details_attention_collection_attention.setText("浏览店铺");
		shop_details_attention_collection_attention.setOnClickListener(this);
		
		activity_shop_details_lin.addView(shop_details_attention_collection);
	}


    @SuppressLint("InflateParams")
    private void initShopDetailsPictureNavigation(View headerView, final List<ContentImageNavVo> headerNavList) {
        View navigationView = LayoutInflater.from(PageCatDetailsActivity.this)
                .inflate(R.layout.shop_details_picture_navigation, null);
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

        // A null or empty list leaves the slots as the layout defines them, with no listeners.
        if (headerNavList != null && headerNavList.size() > 0) {
            if (headerNavList.size() == 1) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.INVISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(headerNavList.get(0).getImage(),
                        shop_details_picture_navigation_lin_01_img);
                if (headerNavList.get(0).getTitle() != null && !"".equals(headerNavList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(headerNavList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                }
            } else if (headerNavList.size() == 2) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.INVISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(headerNavList.get(0).getImage(),
                        shop_details_picture_navigation_lin_01_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(1).getImage(),
                        shop_details_picture_navigation_lin_02_img);
                if (headerNavList.get(0).getTitle() != null && !"".equals(headerNavList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(headerNavList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(1).getTitle() != null && !"".equals(headerNavList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(headerNavList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                }
            } else if (headerNavList.size() == 3) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.INVISIBLE);
                ImageLoader.getInstance().displayImage(headerNavList.get(0).getImage(),
                        shop_details_picture_navigation_lin_01_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(1).getImage(),
                        shop_details_picture_navigation_lin_02_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(2).getImage(),
                        shop_details_picture_navigation_lin_03_img);
                if (headerNavList.get(0).getTitle() != null && !"".equals(headerNavList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(headerNavList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(1).getTitle() != null && !"".equals(headerNavList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(headerNavList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(2).getTitle() != null && !"".equals(headerNavList.get(2).getTitle())) {
                    shop_details_picture_navigation_lin_03_text.setText(headerNavList.get(2).getTitle());
                } else {
                    shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                }
            } else if (headerNavList.size() == 4) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(headerNavList.get(0).getImage(),
                        shop_details_picture_navigation_lin_01_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(1).getImage(),
                        shop_details_picture_navigation_lin_02_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(2).getImage(),
                        shop_details_picture_navigation_lin_03_img);
                ImageLoader.getInstance().displayImage(headerNavList.get(3).getImage(),
                        shop_details_picture_navigation_lin_04_img);
                if (headerNavList.get(0).getTitle() != null && !"".equals(headerNavList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(headerNavList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(1).getTitle() != null && !"".equals(headerNavList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(headerNavList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(2).getTitle() != null && !"".equals(headerNavList.get(2).getTitle())) {
                    shop_details_picture_navigation_lin_03_text.setText(headerNavList.get(2).getTitle());
                } else {
                    shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                }
                if (headerNavList.get(3).getTitle() != null && !"".equals(headerNavList.get(3).getTitle())) {
                    shop_details_picture_navigation_lin_04_text.setText(headerNavList.get(3).getTitle());
                } else {
                    shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
                }
            }

            // 导航点击监听
            shop_details_picture_navigation_lin_01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Slot 1 reads entry 0; slots 2 to 4 below repeat this routing for entries 1
                    // to 3.
                    String navUrl = headerNavList.get(0).getUrl();
                    int iId = navUrl.indexOf("?id=");
                    int iStoreId = navUrl.indexOf("&store_id=");
                    if (navUrl.contains("page.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", storeId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", shopId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        }
                    } else if (navUrl.contains("pagecat.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", storeId);
                            startActivity(pageCatDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", shopId);
                            startActivity(pageCatDetailsActivity);
                        }
                    } else if (navUrl.contains("checkin.php")) {
                        String storeId = navUrl.substring(iStoreId
                                + 10);
                        Log.e("storeId", storeId);
                        Intent shopPersonalCenterQdzxActivity = new Intent(
                                activity, ShopPersonalCenterQdzxActivity.class);
                        shopPersonalCenterQdzxActivity.putExtra("STORE_ID",
                                storeId);
                        startActivity(shopPersonalCenterQdzxActivity);
                    } else if (navUrl.contains("home.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        Intent mainActivity = new Intent(activity,
                                MainActivity.class);
                        mainActivity.putExtra("ID", id);
                        mainActivity.putExtra("SHOP_ID", id);
                        mainActivity.putExtra("SHOP_NAME", shopName);
                        mainActivity.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(mainActivity);
                    } else if (navUrl.contains("wap.php?c=store")) {
                        if (navUrl.contains("&store_id=")) {
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("storeId", storeId);
                            finish();
                            Intent mainActivity = new Intent(activity,
                                    MainActivity.class);
                            mainActivity.putExtra("ID", storeId);
                            mainActivity.putExtra("SHOP_ID", storeId);
                            mainActivity.putExtra("SHOP_NAME", shopName);
                            mainActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(mainActivity);
                        }
                    } else if (navUrl.contains("ucenter.php")
                            || navUrl.contains("mymembershipCenter")) {
                        display.goUserCenter();
                    } else if (navUrl.contains("good.php") || navUrl.contains("wap.php?c=product")) {
                        if (navUrl.contains("&store_id=")) {
                            String id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            display.goProDetail(id, "商品");
                        } else {
                            String id = navUrl.substring(iId + 4);
                            display.goProDetail(id, "商品");
                        }
                    } else if (navUrl.contains("store_subject_type.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        if (Constant.isLogin) {
                            jump(headerNavList.get(0).getTitle(),
                                    headerNavList.get(0).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.equals(headerNavList.get(0).getTitle())) {
                        if (Constant.isLogin) {
                            jump(headerNavList.get(0).getTitle(),
                                    headerNavList.get(0).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.contains("goodcat.php")) {
                        String id;
                        String storeId;
                        if (navUrl.contains("&selecteditems")) {
                            int iSid = navUrl.indexOf("&selecteditems");
                            id = navUrl.substring(iId + 4, iSid);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        } else {
                            id = navUrl.substring(iId + 4, iStoreId);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        }
                        Intent shopPageGoodCatDetailsActivity = new Intent(
                                activity, ShopPageGoodCatDetailsActivity.class);
                        shopPageGoodCatDetailsActivity.putExtra("ID", id);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_ID",
                                storeId);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_NAME",
                                shopName);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO",
                                shopLogo);
                        startActivity(shopPageGoodCatDetailsActivity);
                    }
                }
            });
            // Slot 2 routes entry 1 exactly like slot 1 routes entry 0.
            shop_details_picture_navigation_lin_02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String navUrl = headerNavList.get(1).getUrl();
                    int iId = navUrl.indexOf("?id=");
                    int iStoreId = navUrl.indexOf("&store_id=");
                    if (navUrl.contains("page.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", storeId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", shopId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        }
                    } else if (navUrl.contains("pagecat.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", storeId);
                            startActivity(pageCatDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", shopId);
                            startActivity(pageCatDetailsActivity);
                        }
                    } else if (navUrl.contains("checkin.php")) {
                        String storeId = navUrl.substring(iStoreId
                                + 10);
                        Log.e("storeId", storeId);
                        Intent shopPersonalCenterQdzxActivity = new Intent(
                                activity, ShopPersonalCenterQdzxActivity.class);
                        shopPersonalCenterQdzxActivity.putExtra("STORE_ID",
                                storeId);
                        startActivity(shopPersonalCenterQdzxActivity);
                    } else if (navUrl.contains("home.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        Intent mainActivity = new Intent(activity,
                                MainActivity.class);
                        mainActivity.putExtra("ID", id);
                        mainActivity.putExtra("SHOP_ID", id);
                        mainActivity.putExtra("SHOP_NAME", shopName);
                        mainActivity.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(mainActivity);
                    } else if (navUrl.contains("wap.php?c=store")) {
                        if (navUrl.contains("&store_id=")) {
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("storeId", storeId);
                            finish();
                            Intent mainActivity = new Intent(activity,
                                    MainActivity.class);
                            mainActivity.putExtra("ID", storeId);
                            mainActivity.putExtra("SHOP_ID", storeId);
                            mainActivity.putExtra("SHOP_NAME", shopName);
                            mainActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(mainActivity);
                        }
                    } else if (navUrl.contains("ucenter.php")
                            || navUrl.contains("mymembershipCenter")) {
                        display.goUserCenter();
                    } else if (navUrl.contains("good.php") || navUrl.contains("wap.php?c=product")) {
                        if (navUrl.contains("&store_id=")) {
                            String id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            display.goProDetail(id, "商品");
                        } else {
                            String id = navUrl.substring(iId + 4);
                            display.goProDetail(id, "商品");
                        }
                    } else if (navUrl.contains("store_subject_type.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        if (Constant.isLogin) {
                            jump(headerNavList.get(1).getTitle(),
                                    headerNavList.get(1).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.equals(headerNavList.get(1).getTitle())) {
                        if (Constant.isLogin) {
                            jump(headerNavList.get(1).getTitle(),
                                    headerNavList.get(1).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.contains("goodcat.php")) {
                        String id;
                        String storeId;
                        if (navUrl.contains("&selecteditems")) {
                            int iSid = navUrl.indexOf("&selecteditems");
                            id = navUrl.substring(iId + 4, iSid);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        } else {
                            id = navUrl.substring(iId + 4, iStoreId);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        }
                        Intent shopPageGoodCatDetailsActivity = new Intent(
                                activity, ShopPageGoodCatDetailsActivity.class);
                        shopPageGoodCatDetailsActivity.putExtra("ID", id);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_ID",
                                storeId);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_NAME",
                                shopName);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO",
                                shopLogo);
                        startActivity(shopPageGoodCatDetailsActivity);
                    }
                }
            });
            // Slot 3 routes entry 2 exactly like slot 1 routes entry 0.
            shop_details_picture_navigation_lin_03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String navUrl = headerNavList.get(2).getUrl();
                    int iId = navUrl.indexOf("?id=");
                    int iStoreId = navUrl.indexOf("&store_id=");
                    if (navUrl.contains("page.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", storeId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", shopId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        }
                    } else if (navUrl.contains("pagecat.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", storeId);
                            startActivity(pageCatDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", shopId);
                            startActivity(pageCatDetailsActivity);
                        }
                    } else if (navUrl.contains("checkin.php")) {
                        String storeId = navUrl.substring(iStoreId
                                + 10);
                        Log.e("storeId", storeId);
                        Intent shopPersonalCenterQdzxActivity = new Intent(
                                activity, ShopPersonalCenterQdzxActivity.class);
                        shopPersonalCenterQdzxActivity.putExtra("STORE_ID",
                                storeId);
                        startActivity(shopPersonalCenterQdzxActivity);
                    } else if (navUrl.contains("home.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        Intent mainActivity = new Intent(activity,
                                MainActivity.class);
                        mainActivity.putExtra("ID", id);
                        mainActivity.putExtra("SHOP_ID", id);
                        mainActivity.putExtra("SHOP_NAME", shopName);
                        mainActivity.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(mainActivity);
                    } else if (navUrl.contains("wap.php?c=store")) {
                        if (navUrl.contains("&store_id=")) {
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("storeId", storeId);
                            finish();
                            Intent mainActivity = new Intent(activity,
                                    MainActivity.class);
                            mainActivity.putExtra("ID", storeId);
                            mainActivity.putExtra("SHOP_ID", storeId);
                            mainActivity.putExtra("SHOP_NAME", shopName);
                            mainActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(mainActivity);
                        }
                    } else if (navUrl.contains("ucenter.php")
                            || navUrl.contains("mymembershipCenter")) {
                        display.goUserCenter();
                    } else if (navUrl.contains("good.php") || navUrl.contains("wap.php?c=product")) {
                        if (navUrl.contains("&store_id=")) {
                            String id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            display.goProDetail(id, "商品");
                        } else {
                            String id = navUrl.substring(iId + 4);
                            display.goProDetail(id, "商品");
                        }
                    } else if (navUrl.contains("store_subject_type.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        if (Constant.isLogin) {
                            jump(headerNavList.get(2).getTitle(),
                                    headerNavList.get(2).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.equals(headerNavList.get(2).getTitle())) {
                        if (Constant.isLogin) {
                            jump(headerNavList.get(2).getTitle(),
                                    headerNavList.get(2).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.contains("goodcat.php")) {
                        String id;
                        String storeId;
                        if (navUrl.contains("&selecteditems")) {
                            int iSid = navUrl.indexOf("&selecteditems");
                            id = navUrl.substring(iId + 4, iSid);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        } else {
                            id = navUrl.substring(iId + 4, iStoreId);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        }
                        Intent shopPageGoodCatDetailsActivity = new Intent(
                                activity, ShopPageGoodCatDetailsActivity.class);
                        shopPageGoodCatDetailsActivity.putExtra("ID", id);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_ID",
                                storeId);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_NAME",
                                shopName);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO",
                                shopLogo);
                        startActivity(shopPageGoodCatDetailsActivity);
                    }
                }
            });
            // Slot 4 routes entry 3 exactly like slot 1 routes entry 0.
            shop_details_picture_navigation_lin_04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String navUrl = headerNavList.get(3).getUrl();
                    int iId = navUrl.indexOf("?id=");
                    int iStoreId = navUrl.indexOf("&store_id=");
                    if (navUrl.contains("page.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", storeId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageDetailsActivity = new Intent(activity,
                                    PageDetailsActivity.class);
                            pageDetailsActivity.putExtra("ID", id);
                            pageDetailsActivity.putExtra("SHOP_ID", shopId);
                            pageDetailsActivity.putExtra("SHOP_NAME", shopName);
                            pageDetailsActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(pageDetailsActivity);
                        }
                    } else if (navUrl.contains("pagecat.php")) {
                        String id;
                        if (navUrl.contains("&store_id=")) {
                            id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", storeId);
                            startActivity(pageCatDetailsActivity);
                        } else {
                            id = navUrl.substring(iId + 4);
                            Intent pageCatDetailsActivity = new Intent(
                                    activity, PageCatDetailsActivity.class);
                            pageCatDetailsActivity.putExtra("ID", id);
                            pageCatDetailsActivity.putExtra("SHOP_ID", shopId);
                            startActivity(pageCatDetailsActivity);
                        }
                    } else if (navUrl.contains("checkin.php")) {
                        String storeId = navUrl.substring(iStoreId
                                + 10);
                        Log.e("storeId", storeId);
                        Intent shopPersonalCenterQdzxActivity = new Intent(
                                activity, ShopPersonalCenterQdzxActivity.class);
                        shopPersonalCenterQdzxActivity.putExtra("STORE_ID",
                                storeId);
                        startActivity(shopPersonalCenterQdzxActivity);
                    } else if (navUrl.contains("home.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        Intent mainActivity = new Intent(activity,
                                MainActivity.class);
                        mainActivity.putExtra("ID", id);
                        mainActivity.putExtra("SHOP_ID", id);
                        mainActivity.putExtra("SHOP_NAME", shopName);
                        mainActivity.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(mainActivity);
                    } else if (navUrl.contains("wap.php?c=store")) {
                        if (navUrl.contains("&store_id=")) {
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("storeId", storeId);
                            finish();
                            Intent mainActivity = new Intent(activity,
                                    MainActivity.class);
                            mainActivity.putExtra("ID", storeId);
                            mainActivity.putExtra("SHOP_ID", storeId);
                            mainActivity.putExtra("SHOP_NAME", shopName);
                            mainActivity.putExtra("SHOP_LOGO", shopLogo);
                            startActivity(mainActivity);
                        }
                    } else if (navUrl.contains("ucenter.php")
                            || navUrl.contains("mymembershipCenter")) {
                        display.goUserCenter();
                    } else if (navUrl.contains("good.php") || navUrl.contains("wap.php?c=product")) {
                        if (navUrl.contains("&store_id=")) {
                            String id = navUrl.substring(iId + 4, iStoreId);
                            String storeId = navUrl.substring(iStoreId
                                    + 10);
                            Log.e("id", id);
                            Log.e("storeId", storeId);
                            display.goProDetail(id, "商品");
                        } else {
                            String id = navUrl.substring(iId + 4);
                            display.goProDetail(id, "商品");
                        }
                    } else if (navUrl.contains("store_subject_type.php")) {
                        String id = navUrl.substring(iId + 4);
                        Log.e("id", id);
                        if (Constant.isLogin) {
                            jump(headerNavList.get(3).getTitle(),
                                    headerNavList.get(3).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.equals(headerNavList.get(3).getTitle())) {
                        if (Constant.isLogin) {
                            jump(headerNavList.get(3).getTitle(),
                                    headerNavList.get(3).getUrl(), false, false);
                        } else {
                            Intent loginGuidActivity = new Intent(
                                    activity, LoginGuidActivity.class);
                            startActivity(loginGuidActivity);
                            activity.finish();
                        }
                    } else if (navUrl.contains("goodcat.php")) {
                        String id;
                        String storeId;
                        if (navUrl.contains("&selecteditems")) {
                            int iSid = navUrl.indexOf("&selecteditems");
                            id = navUrl.substring(iId + 4, iSid);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        } else {
                            id = navUrl.substring(iId + 4, iStoreId);
                            storeId = navUrl.substring(iStoreId
                                    + 10);
                        }
                        Intent shopPageGoodCatDetailsActivity = new Intent(
                                activity, ShopPageGoodCatDetailsActivity.class);
                        shopPageGoodCatDetailsActivity.putExtra("ID", id);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_ID",
                                storeId);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_NAME",
                                shopName);
                        shopPageGoodCatDetailsActivity.putExtra("SHOP_LOGO",
                                shopLogo);
                        startActivity(shopPageGoodCatDetailsActivity);
                    }
                }
            });
        }
        activity_shop_details_lin.addView(navigationView);
    }


		//初始化图片广告布局
				@SuppressLint("InflateParams") private void initShopDetailsPictureAd(View rootView,final ContentImageAdVo contentImageAdVo) {
					// image_type other than null or "0" shows the images stacked, as a grid when
					// image_size is other than null or "0" and as a list otherwise. Otherwise a
					// carousel of nav_list is shown, auto-advancing when it holds more than one
					// image.
					View pictureAdView = LayoutInflater.from(this).inflate(R.layout.shop_details_picture_ad, null);
					shop_details_picture_ad_h=(FrameLayout)pictureAdView.findViewById(R.id.shop_details_picture_ad_h);
					viewFlow = (ViewFlowNoAnimate) pictureAdView.findViewById(R.id.viewflow_pictureAd);
					indic = (CircleFlowIndicatorNoAnimate) pictureAdView.findViewById(R.id.indicator_pictureAd);
					shop_details_picture_ad_v_list=(ListView)pictureAdView.findViewById(R.id.shop_details_picture_ad_v_list);
					shop_details_picture_ad_v_grid=(GridView)pictureAdView.findViewById(R.id.shop_details_picture_ad_v_grid);
					if(contentImageAdVo.getImage_type()!=null&&!contentImageAdVo.getImage_type().equals("0")){
						shop_details_picture_ad_h.setVisibility(View.GONE);
						if(contentImageAdVo.getImage_size()!=null&&!contentImageAdVo.getImage_size().equals("0")){
							shop_details_picture_ad_v_list.setVisibility(View.GONE);
							shop_details_picture_ad_v_grid.setVisibility(View.VISIBLE);
							shop_details_picture_ad_v_grid.setAdapter(new ShopContentImageAdAdapter(PageCatDetailsActivity.this, contentImageAdVo));
							ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_picture_ad_v_grid);
						}else{
							shop_details_picture_ad_v_list.setVisibility(View.VISIBLE);
							shop_details_picture_ad_v_grid.setVisibility(View.GONE);
							shop_details_picture_ad_v_list.setAdapter(new ShopContentImageAdAdapter(PageCatDetailsActivity.this, contentImageAdVo));
							ListviewHelper.setListViewHeightBasedOnChildren(shop_details_picture_ad_v_list);
						}
					}else{
						shop_details_picture_ad_h.setVisibility(View.VISIBLE);
						shop_details_picture_ad_v_list.setVisibility(View.GONE);
						shop_details_picture_ad_v_grid.setVisibility(View.GONE);
						DynamicBannersViewFlowForShopAdapter dynamicBannersViewFlowForShopAdapter=new DynamicBannersViewFlowForShopAdapter(PageCatDetailsActivity.this,null);
						dynamicBannersViewFlowForShopAdapter.setItems(contentImageAdVo.getNav_list());
						viewFlow.setAdapter(dynamicBannersViewFlowForShopAdapter);
						viewFlow.setFlowIndicator(indic);
						if(contentImageAdVo.getNav_list().size()==1){
							viewFlow.setAutoFlow(false);
						}else{
							viewFlow.setAutoFlow(true);
						}
					}
					
					// List and grid taps read the tapped item from the adapter and route its URL
					// like skipUrl, without the drp_register.php exception or a final fallback;
					// both listeners are set whatever layout was chosen.
					shop_details_picture_ad_v_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
							ContentImageAdNavListVo contentImageAdNavListVo=(ContentImageAdNavListVo) arg0.getAdapter().getItem(arg2);
							String url=contentImageAdNavListVo.getUrl();
							int page=url.indexOf("?id=");
							int store=url.indexOf("&store_id=");
							
							if(url.contains("page.php")){//单页面
						           if(url.contains("&store_id=")){
						        	   String id=url.substring(page+4, store);
						        	   String storeId=url.substring(store+10);
						        	   Log.e("id", id);
						        	   Log.e("storeId", storeId);
						        	   Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", storeId);
									   intent.putExtra("SHOP_NAME", shopName);
									   intent.putExtra("SHOP_LOGO", shopLogo);
									   startActivity(intent);
						           }else{
						        	   String id=url.substring(page+4);
						        	   Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", shopId);
									   intent.putExtra("SHOP_NAME", shopName);
									   intent.putExtra("SHOP_LOGO", shopLogo);
									   startActivity(intent); 
						           }
					        }else if(url.contains("pagecat.php")){//栏目
					        	   if(url.contains("&store_id=")){
						        	   String id=url.substring(page+4, store);
						        	   String storeId=url.substring(store+10);
						        	   Log.e("id", id);
						        	   Log.e("storeId", storeId);
						        	   Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", storeId);
									   startActivity(intent);
						           }else{
						        	   String id=url.substring(page+4);
						        	   Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", shopId);
									   startActivity(intent); 
						           }
				          }else if(url.contains("checkin.php")){
				        	   String id=url.substring(store+10);
				        	   Log.e("storeId", id);
				        	   Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
							   intent.putExtra("STORE_ID", id);
							   startActivity(intent);
				           }else if(url.contains("home.php")){
				        	   String id=url.substring(page+4);
				        	   Log.e("id", id);
				        	   Intent intent = new Intent(activity,MainActivity.class);
									intent.putExtra("ID", id);
					        	    intent.putExtra("SHOP_ID", id);
				        	   	intent.putExtra("SHOP_NAME", shopName);
				        	   	intent.putExtra("SHOP_LOGO", shopLogo);
				        	   	startActivity(intent);
				          }else if(url.contains("wap.php?c=store")){
				        	   if(url.contains("&store_id=")){
				        		   String storeId=url.substring(store+10);
				        		   Log.e("storeId", storeId);
				        		   PageCatDetailsActivity.this.finish();
				        		   Intent intent = new Intent(activity,MainActivity.class);
									intent.putExtra("ID", storeId);
				        	   	    intent.putExtra("SHOP_ID", storeId);
								    intent.putExtra("SHOP_NAME", shopName);
								    intent.putExtra("SHOP_LOGO", shopLogo);
								    startActivity(intent);
				        	   }
				        }else if(url.contains("ucenter.php")||url.contains("mymembershipCenter")){
				        	   display.goUserCenter();
				           }else if(url.contains("good.php")||url.contains("wap.php?c=product")){
				        	   if(url.contains("&store_id=")){
				        		   String proId=url.substring(page+4, store);
				        		   String storeId=url.substring(store+10);
				        		   Log.e("id", proId);
					        	   Log.e("storeId", storeId);
				        		   display.goProDetail(proId, "商品");
				        	   }else{
				        		   String proId=url.substring(page+4);
				        		   display.goProDetail(proId, "商品");
				        	   }
						  }else if(url.contains("store_subject_type.php")){
							   String proId=url.substring(page+4);
								Log.e("id",proId);
								 if(Constant.isLogin){//已登陆
									 jump(contentImageAdNavListVo.getTitle(),contentImageAdNavListVo.getUrl(),false, false);
								 }else{//未登录
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
									PageCatDetailsActivity.this.activity.finish();
								 } 
						  }else if(contentImageAdNavListVo.getTitle().equals(url)){//如果title和url一样的
				            if(Constant.isLogin){//已登陆
									 jump(contentImageAdNavListVo.getTitle(),contentImageAdNavListVo.getUrl(),false, false);
								 }else{//未登录
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
									PageCatDetailsActivity.this.activity.finish();
								 } 
						  }else if(url.contains("goodcat.php")){
							String id;
							String storeId;
				        	   if(url.contains("&selecteditems")){
				        		  int selecteditems=url.indexOf("&selecteditems");
					        	   id=url.substring(page+4,selecteditems);
					        	   storeId=url.substring(store+10);
				        	   }else {
				        		   id=url.substring(page+4, store);
					        	   storeId=url.substring(store+10);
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
					
					// The grid listener routes exactly like the list listener above.
					shop_details_picture_ad_v_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
							ContentImageAdNavListVo contentImageAdNavListVo=(ContentImageAdNavListVo) arg0.getAdapter().getItem(arg2);
							String url=contentImageAdNavListVo.getUrl();
							int page=url.indexOf("?id=");
							int store=url.indexOf("&store_id=");
							if(url.contains("page.php")){//单页面
						           if(url.contains("&store_id=")){
						        	   String id=url.substring(page+4, store);
						        	   String storeId=url.substring(store+10);
						        	   Log.e("id", id);
						        	   Log.e("storeId", storeId);
						        	   Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", storeId);
									   intent.putExtra("SHOP_NAME", shopName);
									   intent.putExtra("SHOP_LOGO", shopLogo);
									   startActivity(intent);
						           }else{
						        	   String id=url.substring(page+4);
						        	   Intent intent = new Intent(activity,
											PageDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", shopId);
									   intent.putExtra("SHOP_NAME", shopName);
									   intent.putExtra("SHOP_LOGO", shopLogo);
									   startActivity(intent); 
						           }
					        }else if(url.contains("pagecat.php")){//栏目
					        	   if(url.contains("&store_id=")){
						        	   String id=url.substring(page+4, store);
						        	   String storeId=url.substring(store+10);
						        	   Log.e("id", id);
						        	   Log.e("storeId", storeId);
						        	   Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", storeId);
									   startActivity(intent);
						           }else{
						        	   String id=url.substring(page+4);
						        	   Intent intent = new Intent(activity,
											PageCatDetailsActivity.class);
									   intent.putExtra("ID", id);
									   intent.putExtra("SHOP_ID", shopId);
									   startActivity(intent); 
						           }
				          }else if(url.contains("checkin.php")){
				        	   String id=url.substring(store+10);
				        	   Log.e("storeId", id);
				        	   Intent intent = new Intent(activity,
										ShopPersonalCenterQdzxActivity.class);
							   intent.putExtra("STORE_ID", id);
							   startActivity(intent);
				           }else if(url.contains("home.php")){
				        	   String id=url.substring(page+4);
				        	   Log.e("id", id);
				        	   Intent intent = new Intent(activity,MainActivity.class);
									intent.putExtra("ID", id);
					        	    intent.putExtra("SHOP_ID", id);
				        	   	intent.putExtra("SHOP_NAME", shopName);
				        	   	intent.putExtra("SHOP_LOGO", shopLogo);
				        	   	startActivity(intent);
				          }else if(url.contains("wap.php?c=store")){
				        	   if(url.contains("&store_id=")){
				        		   String storeId=url.substring(store+10);
				        		   Log.e("storeId", storeId);
				        		   PageCatDetailsActivity.this.finish();
				        		   Intent intent = new Intent(activity,MainActivity.class);
									intent.putExtra("ID", storeId);
				        	   	    intent.putExtra("SHOP_ID", storeId);
								    intent.putExtra("SHOP_NAME", shopName);
								    intent.putExtra("SHOP_LOGO", shopLogo);
								    startActivity(intent);
				        	   }
				        }else if(url.contains("ucenter.php")||url.contains("mymembershipCenter")){//个人中心
				        	   display.goUserCenter();
				           }else if(url.contains("good.php")||url.contains("wap.php?c=product")){
				        	   if(url.contains("&store_id=")){
				        		   String proId=url.substring(page+4, store);
				        		   String storeId=url.substring(store+10);
				        		   Log.e("id", proId);
					        	   Log.e("storeId", storeId);
				        		   display.goProDetail(proId, "商品");
				        	   }else{
				        		   String proId=url.substring(page+4);
				        		   display.goProDetail(proId, "商品");
				        	   }
						  }else if(url.contains("store_subject_type.php")){
								   String id=url.substring(page+4);
									Log.e("id",id);
									 if(Constant.isLogin){//已登陆
											jump(contentImageAdNavListVo.getTitle(),contentImageAdNavListVo.getUrl(),false, false);
									 }else{//未登录
										Intent intent = new Intent(activity,
												LoginGuidActivity.class);
										startActivity(intent);
										PageCatDetailsActivity.this.activity.finish();
									 } 
						  }else if(contentImageAdNavListVo.getTitle().equals(url)){//如果title和url一样的
				            if(Constant.isLogin){//已登陆
									 jump(contentImageAdNavListVo.getTitle(),contentImageAdNavListVo.getUrl(),false, false);
								 }else{//未登录
									Intent intent = new Intent(activity,
											LoginGuidActivity.class);
									startActivity(intent);
									PageCatDetailsActivity.this.activity.finish();
								 } 
						  }else if(url.contains("goodcat.php")){
							String id;
							String storeId;
				        	   if(url.contains("&selecteditems")){
				        		  int selecteditems=url.indexOf("&selecteditems");
					        	   id=url.substring(page+4,selecteditems);
					        	   storeId=url.substring(store+10);
				        	   }else {
				        		   id=url.substring(page+4, store);
					        	   storeId=url.substring(store+10);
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
					
					activity_shop_details_lin.addView(pictureAdView);
				}

	//初始化优惠卷布局
		@SuppressLint("InflateParams") private void initShopDetailsCoupon(View rootView,final List<ContentCouponsVo>  contentCouponsVoList) {
			// Nothing is appended for a null or empty list. The header shows the first coupon's
			// face value after a yen sign and its title; the grid lists all coupons, and tapping
			// one does nothing.
			if(contentCouponsVoList!=null&&contentCouponsVoList.size()>0){
				View shop_details_coupon = LayoutInflater.from(this).inflate(R.layout.shop_details_coupon, null);
				shop_details_coupon_value = (TextView)shop_details_coupon.findViewById(R.id.shop_details_coupon_value);
				shop_details_coupon_name = (TextView)shop_details_coupon.findViewById(R.id.shop_details_coupon_name);
				shop_details_coupon_value.setText("\u00a5"+contentCouponsVoList.get(0).getFace_money());
				shop_details_coupon_name.setText(contentCouponsVoList.get(0).getTitle());
				gv_coupon = (GridView) shop_details_coupon.findViewById(R.id.gv_coupon);
				gv_coupon.setAdapter(new CouponGridViewAdapter(activity, contentCouponsVoList));
				gv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
					}
				});
					activity_shop_details_lin.addView(shop_details_coupon);
				}
			}


	@SuppressLint("InflateParams")
	private void initShopDetailsSpecialNavigation(View v,
			List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
		// Kept so navigationHandler can read the sid of the entry chosen in the popup.
		this.contentSubjectMenuVoList = contentSubjectMenuVoList;
		View navigationView = LayoutInflater.from(this).inflate(
				R.layout.shop_details_special_navigation, null);
		shop_details_special_navigation_viewPager = (MyViewPager) navigationView
				.findViewById(R.id.shop_details_special_navigation_viewPager);
		shop_details_special_navigation_indicator = (ScrollIndicatorView) navigationView
				.findViewById(R.id.shop_details_special_navigation_indicator);
		shop_details_special_navigation_flip_ll = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_special_navigation_flip_ll);
		shop_details_special_navigation_flip_img = (ImageView) navigationView
				.findViewById(R.id.shop_details_special_navigation_flip_img);
		shop_details_special_navigation_flip_tv = (TextView) navigationView
				.findViewById(R.id.shop_details_special_navigation_flip_tv);
		shop_details_special_navigation_flip_pop = (LinearLayout) navigationView
				.findViewById(R.id.shop_details_special_navigation_flip_pop);
		tabNameList = new ArrayList<String>();
		for(int i=0;i<contentSubjectMenuVoList.size();i++){
			tabNameList.add(contentSubjectMenuVoList.get(i).getTitle());
		}
		ViewUtils.inject(this);
		shop_details_special_navigation_indicator
				.setScrollBar(new ColorBar(this, Color.RED,5));
		Resources resource = getResources();
		int selectTextColor = resource.getColor(R.color.tab_top_text_2);
		int unSelectTextColor = resource.getColor(R.color.tab_top_text_1);
		// Selected tab text uses size 15.4 and the selected colour; the others use 14 and the
		// unselected colour.
		shop_details_special_navigation_indicator
				.setOnTransitionListener(new OnTransitionTextListener(15.400001f,
						14f, selectTextColor, unSelectTextColor));
		indicatorViewPager = new IndicatorViewPager(
				shop_details_special_navigation_indicator,
				shop_details_special_navigation_viewPager);
		shop_details_special_navigation_adapter = new MypageAdapter(
				getSupportFragmentManager(), tabNameList, mCacheFragments,contentSubjectMenuVoList);
		indicatorViewPager
				.setAdapter(shop_details_special_navigation_adapter);
		indicatorViewPager
		.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {

				@Override
				public void onIndicatorPageChange(int preItem, int currentItem) {
					if(currentItem!=0){
						Intent intent = new Intent(PageCatDetailsActivity.this,SpecialNavigationActivity.class);
						intent.putExtra("STORE_ID", shopId);
						intent.putExtra("S_ID", contentSubjectMenuVoList.get(currentItem).getSid());
						startActivity(intent);
					}
				}
			});

		shop_details_special_navigation_flip_ll
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!shop_details_special_navigation_flip_img_open) {
							shop_details_special_navigation_flip_img_open = true;
							shop_details_special_navigation_flip_img
									.setImageResource(R.drawable.arrow_down);
							shop_details_special_navigation_indicator
									.setVisibility(View.GONE);
							shop_details_special_navigation_flip_tv.setVisibility(View.VISIBLE);
							// The popup is built on each open, marking the pager's current tab and
							// reporting the choice to navigationHandler.
							pcfsSelect = new PopClassfySelect(
									PageCatDetailsActivity.this,
									shop_details_special_navigation_flip_pop,
									shop_details_special_navigation_viewPager
											.getCurrentItem(), navigationHandler,tabNameList);
						} else {
							shop_details_special_navigation_flip_img_open = false;
							shop_details_special_navigation_flip_img
									.setImageResource(R.drawable.arrow_up);
							shop_details_special_navigation_indicator
									.setVisibility(View.VISIBLE);
							shop_details_special_navigation_flip_tv.setVisibility(View.GONE);
							if(pcfsSelect!=null){
								pcfsSelect.dismiss();
							}
						}
					}
				});
		activity_shop_details_lin.addView(navigationView);
	}

	@SuppressLint("InflateParams")
	private void initShopDetailsSpecialShowList(View v,ContentSubjectDisplayVo contentSubjectDisplayVo){
		// Appends the subject showcase; the adapter is set only when subject_group_list has
		// entries, otherwise an empty list is appended.
		View showListView = LayoutInflater.from(this).inflate(
				R.layout.shop_details_special_show_list, null);
		shop_details_special_show_list_listView = (ListView) showListView.findViewById(R.id.shop_details_special_show_list_listView);
		if(contentSubjectDisplayVo.getSubject_group_list()!=null&&contentSubjectDisplayVo.getSubject_group_list().size()>0){
		    shop_details_special_show_list_listView.setAdapter(new ShopDetailsSpecialShowListAdapter(this,contentSubjectDisplayVo.getSubject_group_list(),contentSubjectDisplayVo.getNext_update()));	
		}
		activity_shop_details_lin.addView(showListView);
	}

	// Fetches buying data for a product and, if in stock, opens the add-to-cart dialog. The
	// product is stored first for addOrderMsg. 30001 with err_dom "1" saves the store from err_msg
	// in otherStoreId and asks again; other codes are read through ResultManager.
	public void getBuyProductMsg(final ContentGoodsProductListVo goodsProductListVo) {
		contentGoodsProductListVo = goodsProductListVo;
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("product_id", goodsProductListVo.getProduct_id());
		if("1".equals(dom)){
			params.addBodyParameter("store_id", otherStoreId);
		}else{
			params.addBodyParameter("store_id", shopId);
		}
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG,
				params, new RequestCallBack<String>() {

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
						JsonParser parser = new JsonParser();
						JsonObject obj = parser.parse(responseInfo.result).getAsJsonObject();
						// The answer is parsed at once and must be a JSON object holding err_code.
						if(obj.get("err_code").getAsString().equals("30001")){
							if(obj.get("err_dom").getAsString().equals("2")){
								Intent intent = new Intent(activity,PageCatDetailsActivity.class);
								intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
								startActivity(intent);
							}else if(obj.get("err_dom").getAsString().equals("1")){
								dom = "1";
								otherStoreId = obj.get("err_msg").getAsString();
								getBuyProductMsg(goodsProductListVo);
							}
					    }else{
							ResultManager<BuyProductVo> manager = new ResultManager<BuyProductVo>();
							List<BuyProductVo> list = manager.resolveEntity(
									BuyProductVo.class, responseInfo.result, "产品购买信息");
							if (list != null && list.get(0) != null) {
								buyProductVo = list.get(0);
								// A quantity of "0" shows the sold-out message; so does a null
								// list or a null first product.
								if(!buyProductVo.getProduct().getQuantity().equals("0")){
									alertBuyButton();		
								}else{
									ToastTools.showShort("商品已售完!");
								}
							}else{
								ToastTools.showShort("商品已售完!");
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

	private void alertBuyButton() {
		// The price line is min and max joined by a dash, such as 9.9-19.9. The dialog's add
		// action sends the chosen SKU for the current store through addOrderMsg.
		final AlertDialogShopping mDialog = new AlertDialogShopping(
				PageCatDetailsActivity.this, R.style.MyDialogForBlack, "加入购物车",
				buyProductVo.getProduct().getImage(), buyProductVo.getProduct()
						.getName(), buyProductVo.getProduct().getMin_price()
						+ "-" + buyProductVo.getProduct().getMax_price(),
				buyProductVo.getProperty_list(), buyProductVo.getSku_list(),
				buyProductVo.getProduct().getQuantity(),buyProductVo.getCustom_field_list());
		mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}

			@Override
			public void addShoppingCart(String skuId, String quantity,List<OpenGroupBuyingCustomFieldListVo> cflList) {
				addOrderMsg(shopId,skuId,quantity,cflList);
			}
		});
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
		mDialog.show();
	}

	// Adds the chosen SKU of the product last passed to getBuyProductMsg to the cart of store_id.
	// Each custom field is sent as JSON text under custom[i]. Success makes the cart icon visible;
	// 30001 with err_dom "1" repeats the add for the store in err_msg.
	public void addOrderMsg(final String store_id,final String skuId,final String quantity,final List<OpenGroupBuyingCustomFieldListVo> cflList) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", store_id);
		params.addBodyParameter("product_id", contentGoodsProductListVo.getProduct_id());
		params.addBodyParameter("quantity", quantity);
		params.addBodyParameter("sku_id", skuId);
		params.addBodyParameter("send_other", "0");
		params.addBodyParameter("is_add_cart", "1");
		for(int i=0;i<cflList.size();i++){
			JSONObject json = new JSONObject();
			try {
				json.put("name", cflList.get(i).getField_name());
				json.put("type", cflList.get(i).getField_type());
				json.put("value", cflList.get(i).getEditContent());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			params.addBodyParameter("custom["+i+"]",json.toString());
		}
		params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER,
        		params, new RequestCallBack<String>() {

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
							JsonObject obj = parser.parse(responseInfo.result)
									.getAsJsonObject();
							if (obj.has("err_code")) {
								JsonElement element = obj.get("err_code");
								if (element.getAsString().equals("0")) {
									ToastTools.showShort("加入购物车成功");
									if(activity_shop_main_shopCard.getVisibility()==View.GONE){
										activity_shop_main_shopCard.setVisibility(View.VISIBLE);
									}
								}else if(element.getAsString().equals("30001")){
									if(obj.get("err_dom").getAsString().equals("2")){
										Intent intent = new Intent(activity,PageCatDetailsActivity.class);
										intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
										startActivity(intent);
									}else if(obj.get("err_dom").getAsString().equals("1")){
										addOrderMsg(obj.get("err_msg").getAsString(),skuId,quantity,cflList);
									}
								}else if (obj.has("err_msg")) {
									ToastTools.showShort(obj.get("err_msg")
											.toString());
								}
							}
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Failures show the client's message as well as hiding the progress
						// dialog.
						hideProgressDialog();
						ToastTools.showShort(msg);
					}
				});

     }


	@Override
	public void jump(String title, String url,Boolean needRemoveTitle,Boolean needRemoveTail) {
		Intent intent = new Intent(activity,WebViewActivity.class);
		intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
		intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
		intent.putExtra("URL", url);
		intent.putExtra("TITLE", title);
		startActivity(intent);
	}

	@Override
	public int getSectionForPosition(int position) {
		if(position<menuItemBeanList.size()){
			return menuItemBeanList.get(position).getMenuSection();
		}
		return 0;
	}

	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < menuItemBeanList.size(); i++) {
		      if (menuItemBeanList.get(i).getMenuSection() == section) {
		    	return i;
		      }
		}
		return -1;
	}
	
	// Like getBuyProductMsg for a product id: it stores the id for addFoodOrderMsg and also sends
	// the user to the login guide on err_code 10000. The dialog opens without the stock check
	// getBuyProductMsg makes.
	public void getFoodBuyProductMsg(final String product_id) {
		productId = product_id;
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("product_id",	product_id);
		if("1".equals(dom)){
			params.addBodyParameter("store_id", otherStoreId);
		}else{
			params.addBodyParameter("store_id", shopId);
		}
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG,
				params, new RequestCallBack<String>() {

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
						JsonParser parser = new JsonParser();
						JsonObject obj = parser.parse(responseInfo.result).getAsJsonObject();
				    	if(obj.get("err_code").getAsString().equals("30001")){
							if(obj.get("err_dom").getAsString().equals("2")){
								Intent intent = new Intent(activity,PageCatDetailsActivity.class);
								intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
								startActivity(intent);
							}else if(obj.get("err_dom").getAsString().equals("1")){
								dom = "1";
								otherStoreId = obj.get("err_msg").getAsString();
								getFoodBuyProductMsg(product_id);
							}
					    }else if(obj.get("err_code").getAsString().equals("10000")){
					    	Intent intent = new Intent(PageCatDetailsActivity.this, LoginGuidActivity.class);
							startActivity(intent);
					    }else{
							ResultManager<BuyProductVo> manager = new ResultManager<BuyProductVo>();
							List<BuyProductVo> list = manager.resolveEntity(
									BuyProductVo.class, responseInfo.result, "产品购买信息");
							// The dialog opens only when a product was parsed.
							if (list != null && !list.isEmpty() && list.get(0) != null) {
								buyFoodProductVo = list.get(0);
								alertFoodBuyButton();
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
	
	// Same dialog as alertBuyButton, filled from buyFoodProductVo; adding goes through
	// addFoodOrderMsg for the current store.
	private void alertFoodBuyButton() {
		final AlertDialogShopping mDialog = new AlertDialogShopping(
				PageCatDetailsActivity.this, R.style.MyDialogForBlack, "加入购物车",
				buyFoodProductVo.getProduct().getImage(), buyFoodProductVo.getProduct()
						.getName(), buyFoodProductVo.getProduct().getMin_price()
						+ "-" + buyFoodProductVo.getProduct().getMax_price(),
				buyFoodProductVo.getProperty_list(), buyFoodProductVo.getSku_list(),
				buyFoodProductVo.getProduct().getQuantity(),buyFoodProductVo.getCustom_field_list());
		mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}

			@Override
			public void addShoppingCart(String skuId, String quantity,List<OpenGroupBuyingCustomFieldListVo> cflList) {
				addFoodOrderMsg(shopId, skuId, quantity,cflList);
			}
		});
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
		mDialog.show();
	}

//层级页面商品

    @Override
    protected int getContentLayout() {
        // Layout id returned to BABaseActivity for this screen.
        return R.layout.activity_shoppage_main;
    }

    /**
     * 加入购物车
     */
    public void addFoodOrderMsg(final String storeId, final String skuId, final String skuNum,
                                final List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", storeId);
        params.addBodyParameter("product_id", productId);
        params.addBodyParameter("quantity", skuNum);
        params.addBodyParameter("sku_id", skuId);
        params.addBodyParameter("send_other", "0");
        params.addBodyParameter("is_add_cart", "1");
        for (int i = 0; i < customFieldListVos.size(); i++) {
            JSONObject customfieldParams = new JSONObject();
            try {
                customfieldParams.put("name", customFieldListVos.get(i).getField_name());
                customfieldParams.put("type", customFieldListVos.get(i).getField_type());
                customfieldParams.put("value", customFieldListVos.get(i).getEditContent());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Each custom field is sent as its own JSON text, holding name, type and value, under
            // "custom[i]", so the index follows list order.
            params.addBodyParameter("custom[" + i + "]", customfieldParams.toString());

        }
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String msg = responseInfo.result;
                if (msg.contains("err_code")) {
                    JsonObject jso = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jso.has("err_code")) {
                        JsonElement code = jso.get("err_code");
                        if (code.getAsString().equals("0")) {
                            ToastTools.showShort("加入购物车成功");
                            if (activity_shop_main_shopCard.getVisibility() == View.GONE) {
                                activity_shop_main_shopCard.setVisibility(View.VISIBLE);
                            }
                        } else if (code.getAsString().equals("30001")) {
                            if (jso.get("err_dom").getAsString().equals("2")) {
                                Intent i = new Intent(activity, PageCatDetailsActivity.class);
                                i.putExtra("SHOP_ID", jso.get("err_msg").getAsString());
                                startActivity(i);
                            } else if (jso.get("err_dom").getAsString().equals("1")) {
                                addFoodOrderMsg(jso.get("err_msg").getAsString(), skuId, skuNum, customFieldListVos);
                            }
                        } else {
                            ToastTools.showShort(jso.get("err_msg").getAsString());
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }


    // Supplies the subject tabs: the count comes from the title list, each tab is a reused text
    // view padded 30 px left and right, and each page is a FragmentForShop for this store and that
    // entry's sid, built whenever getFragmentForPage is called.
    private class MypageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
        private List<String> topNameList;

        public MypageAdapter(FragmentManager fm, List<String> topNameList, Map<Integer, Fragment> mFragments, List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
            super(fm);
            this.contentSubjectMenuVoList = contentSubjectMenuVoList;
            this.topNameList = topNameList;
        }

        @Override
        public int getCount() {
            return topNameList.size();
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return new FragmentForShop(shopId, contentSubjectMenuVoList.get(position).getSid(), activity);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(topNameList.get(position));
            textView.setPadding(30, 0, 30, 0);
            return convertView;
        }
    }

    /**
     * 选择对应的fragment
     *
     * @param selectedFragment
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    // The two-argument jump does nothing; navigation here uses the four-argument form.
    @Override
    public void jump(String title, String url) {

    }
}
