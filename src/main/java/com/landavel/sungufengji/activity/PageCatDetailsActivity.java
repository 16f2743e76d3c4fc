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

/**
 * Shop page activity that also acts as the section indexer for its own menu lists, its
 * back-handling host and the banner's web view jump target.
 */
public class PageCatDetailsActivity extends BABaseActivity implements
        View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	private static final String TAG = "ShopPageDetailsActivity";
	/**
	 * Static, so every instance of this activity shares one handler. Runnables posted from
	 * scrollHandler are not tied to a single activity instance.
	 */
	private static final Handler handler = new Handler();

	private ShopDetailFoodRightListAdapter adapterRight;

	private PopClassfySelect pcfsSelect;

	private String id;
	private String shopId;
	private String shopLogo;
	private String shopName;
	private String productId;
	private String dom;
	private String temp_scsString;

	private ListView shop_details_picture_ad_v_list;
	private GridView shop_details_picture_ad_v_grid;

	private boolean isShowMapPopup;

	/**
	 * Pager adapter whose pages are the goods groups of one ContentGoodsGroup02Vo. Page count and
	 * titles both come from that object's goods_group_list.
	 */
	public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {

		private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

		public MyPagerAdapterForShop02(FragmentManager fm,
				ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
			super(fm);
			this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Each entry in goods_group_list must be a ContentGoodsGroupListVo02. The same list
			// sets the page count, so titles and pages line up by position.
			return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo.getGoods_group_list().get(position))
					.getTitle();
		}

		@Override
		public int getCount() {
			return contentGoodsGroup02Vo.getGoods_group_list().size();
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
			// yet for that position. A page's fragment is therefore built once while the manager
			// keeps it.
			return new PageCatSuperAwesomeCardFragment(
					PageCatDetailsActivity.this, PageCatDetailsActivity.this,
					contentGoodsGroup02Vo, position);
		}
	}

	private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
	private List<MenuItemBean> menuItemBeanList;
	private List<String> tabNameList;

	private BuyProductVo buyFoodProductVo;
	private BuyProductVo buyProductVo;
	private ContentCubeVo contentCubeVo;
	private ContentGoodsProductListVo contentGoodsProductListVo;

	private boolean loadMap = false;
	private int weixinTabSize = 0;

	private ImageView shop_details_special_navigation_flip_img;
	private ScrollIndicatorView shop_details_special_navigation_indicator;
	private LinearLayout shop_details_special_navigation_flip_ll;
	private TextView shop_details_special_navigation_flip_tv;
	private LinearLayout shop_details_special_navigation_flip_pop;
	private View shop_details_special_navigation;
	private MypageAdapter shop_details_special_navigation_adapter;
	private MyViewPager shop_details_special_navigation_viewPager;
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
	private ViewFlowNoAnimate viewFlow;
	private ViewFlowNoAnimate viewflow_shopArticle;
	private RelativeLayout rl_articleMore;
	private RelativeLayout rl_textNav;

	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private View webview_title_topView;
	private WebView wv_catDesc;

	private LinearLayout activity_shop_details_lin;
	private TextView activity_shop_main_center;
	private CircularImage activity_shop_main_logo;
	private TextView activity_shop_main_name;
	private ImageView activity_shop_main_shopCard;
	private ImageView activity_slide_menu_shopCard;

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

	private boolean shop_details_special_navigation_flip_img_open = false;

	private Map<Integer, Fragment> mCacheFragments = new HashMap<Integer, Fragment>();

	/**
	 * Only what == 1 is handled, and it carries the chosen navigation index in msg.obj.
	 */
	private Handler navigationHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1:
				// The arrow, indicator and label are reset before the popup is dismissed, so the
				// strip is back in its closed state whether or not a new activity is started.
				shop_details_special_navigation_flip_img_open = false;
				shop_details_special_navigation_flip_img
						.setImageResource(R.drawable.arrow_up);
				shop_details_special_navigation_indicator
						.setVisibility(View.VISIBLE);
				shop_details_special_navigation_flip_tv
						.setVisibility(View.GONE);
				pcfsSelect.dismiss();
				// msg.obj must be non-null and its text must parse as an int, or the handler
				// throws. Index 0 only closes the popup. Any other value is an index into
				// contentSubjectMenuVoList and must be below its size.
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

	/**
	 * Starts at -1 so the first onScroll call always counts as a change and sets up the header and
	 * highlight.
	 */
	private int lastFirstVisibleItem = -1;

	private String otherStoreId;

	private View lastView;

	View.OnClickListener myclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Every view using this listener must carry an Integer tag. A missing tag fails on
			// unboxing, and a tag of another type fails the cast.
			SwitchImageUrl((Integer) v.getTag());
		}
	};

	// Scrolls the activity module strip back and forth, re-posting itself every 3 seconds
	Runnable scrollHandler = new Runnable() {
		@Override
		public void run() {
			// Alternates the strip between 0 and one view width. With a width of 300: at scrollX 0
			// the offset is -300 and the strip moves to 300. At 300 the offset is 0 and it moves
			// back to 0. At 450 the offset is 150 and it also returns to 0.
			int offset = hs_newActivityModule.getScrollX()
					- hs_newActivityModule.getMeasuredWidth();
			if (offset < 0) {
				hs_newActivityModule.smoothScrollTo(-offset, 0);
			} else if (offset == 0) {
				hs_newActivityModule.smoothScrollTo(-offset, 0);
			} else {
				hs_newActivityModule.smoothScrollTo(0, 0);
			}
			// The loop ends when the scroll position equals offset, which is the position taken
			// before this run minus the measured width. With a width of 0 and an unchanged
			// position the two match, and nothing is re-posted. interrupt() only sets the current
			// thread's interrupt flag, so skipping the re-post is what actually stops the cycle.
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
			int section = getSectionForPosition(firstVisibleItem);
			int nextPosition = firstVisibleItem + 1;
			int nextSection = getSectionForPosition(nextPosition);
			int nextSectionPosition = getPositionForSection(nextSection);
			// The header text and highlight are updated once per change of the first visible row,
			// not on every scroll callback.
			if (firstVisibleItem != lastFirstVisibleItem) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout
						.getLayoutParams();
				// Clears any push-up offset left from the previous section boundary before the
				// header text is replaced.
				params.topMargin = 0;
				activity_slide_menu_title_layout.setLayoutParams(params);
				activity_slide_menu_title_layout_catalog.setText(menuItemBeanList
						.get(getPositionForSection(section)).getMenuTag());
				// Un-highlights the previous left menu row before highlighting the row at the
				// section index, so at most one row has the white background.
				if (lastView != null) {
					lastView.setBackgroundColor(getResources().getColor(
							R.color.main_bg));
				}
				lastView = activity_slide_menu_lv_left.getChildAt(section);
				if (lastView != null) {
					lastView.setBackgroundColor(getResources().getColor(
							R.color.white));
				}
			}
			// True when the row after the first visible one starts a new section. The pinned
			// header is then pushed up by the amount the first row's bottom edge overlaps it. With
			// a header 40 px tall and a bottom edge at 25, topMargin becomes -15.
			if (nextSectionPosition == nextPosition) {
				View childView = view.getChildAt(0);
				if (childView != null) {
					int titleHeight = activity_slide_menu_title_layout.getHeight();
					int bottom = childView.getBottom();
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout
							.getLayoutParams();
					if (bottom < titleHeight) {
						params.topMargin = (int) (float) (bottom - titleHeight);
						activity_slide_menu_title_layout.setLayoutParams(params);
					} else if (params.topMargin != 0) {
						params.topMargin = 0;
						activity_slide_menu_title_layout.setLayoutParams(params);
					}
				}
			}
			lastFirstVisibleItem = firstVisibleItem;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	};

	@Override
	protected void initGui() {
		webview_title_topView = (View) findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);
		activity_shop_details_lin = (LinearLayout) findViewById(R.id.activity_shop_details_lin);
		

		activity_shop_main_logo = (CircularImage) findViewById(R.id.activity_shop_main_logo);
		activity_shop_main_name = (TextView) findViewById(R.id.activity_shop_main_name);
		activity_shop_main_center = (TextView) findViewById(R.id.activity_shop_main_center);
		activity_shop_main_shopCard = (ImageView) findViewById(R.id.activity_shop_main_shopCard);
		
		wv_catDesc = (WebView) findViewById(R.id.wv_catDesc);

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

		// The ll_bottom02_* and iv_bottom02_* fields bind to ids without the 02 part, such as
		// ll_bottom_01.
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
}
