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

/**
 * Shop page screen that hosts the shop detail modules and acts as the section indexer for the
 * two-list menu, where the right list scrolls and the left list marks the current section.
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
	
	private IndicatorViewPager indicatorViewPager;
	private MultiColumnListView goods_cat_waterfall;
	private  GridView goods_cat_gridView;
	private  ListView goods_cat_listView;
	private LinearLayout shop_details_special_navigation_flip_ll;
	private LinearLayout shop_details_special_navigation_flip_pop;
	private ScrollIndicatorView shop_details_special_navigation_indicator;
	private TextView shop_details_special_navigation_flip_tv;
	private ImageView shop_details_special_navigation_flip_img;

    private CircularImage shop_details_logo_head_01_shop_logo;
    private TextView shop_details_logo_head_01_name;
    private MyViewPager shop_details_food_02_pager;
    private MyPagerAdapterForShop02 shop_details_food_02_adapter;
    private PagerSlidingTabStrip shop_details_food_02_tabs;
    private List<String> tabNameList;
    private TextView tv_bottom01_01,tv_bottom01_02,tv_bottom01_03;
    private ListView shop_details_goods_listView;

	private MypageAdapter shop_details_special_navigation_adapter;
	private MyViewPager shop_details_special_navigation_viewPager;
	private MultiColumnListView shop_details_goods_waterfall;
	private  GridView shop_details_goods_gridView;
	private GridView shop_details_picture_ad_v_grid;
	private  ListView shop_details_picture_ad_v_list;
	private FrameLayout shop_details_picture_ad_h;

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
    private TextView shop_details_attention_collection_attention;
    private TextView shop_details_attention_collection_collection;
    private TextView shop_details_coupon_name;
    private TextView shop_details_coupon_value;
    private TextView shop_details_enter_shop_name;
    private RelativeLayout shop_details_food_01_rel;
    private TextView shop_details_link_text;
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
    private WebView shop_details_richtext_webView;
    private ListView shop_details_special_show_list_listView;
    private TextView shop_details_text_navigation_text;
    private LinearLayout shop_details_title_lin;
    private GridView gv_coupon;
    private RelativeLayout rl_articleMore;
    private RelativeLayout rl_textNav;
    private TextView tv_moduleName;
    private TextView tv_name;
    private RelativeLayout rl_bottom01_home,rl_bottom01_01,rl_bottom01_02,rl_bottom01_03;
    private LinearLayout ll_bottom01;
    private LinearLayout ll_bottom02;
    private LinearLayout ll_bottom02_01,ll_bottom02_02,ll_bottom02_03,ll_bottom02_04,ll_bottom02_05;
    private ImageView iv_bottom02_01,iv_bottom02_02,iv_bottom02_03,iv_bottom02_04,iv_bottom02_05;
    private LinearLayout ll_bottom03;
    private ImageView iv_bottom03_01,iv_bottom03_02,iv_bottom03_03,iv_bottom03_04,iv_bottom03_center;
    private FrameLayout fl_bottom03,fl_bottom03_01,fl_bottom03_02,fl_bottom03_03,fl_bottom03_04;
	 private LinearLayout activity_slide_menu_title_layout;
	 private LinearLayout ll_bottom01_tab;
	private BuyProductVo buyProductVo;
	private  LinearLayout shop_details_logo_head_lin_about_me;
	private  LinearLayout shop_details_logo_head_lin_all_goods;
	private  LinearLayout shop_details_logo_head_lin_my_order;

	private RelativeLayout shop_details_logo_head_big_bg;
	private ImageView shop_details_logo_head_all_bg;
	private TextView shop_details_logo_head_attention_me;
	private TextView shop_details_logo_head_all_goods;
	private ShopDetailFoodRightListAdapter adapterRight;
	private ListView activity_slide_menu_lv_right;
	private BuyProductVo buyFoodProductVo;
	private String shopId;
	private boolean isShowMapPopup;
	private String otherStoreId;
	private ImageView shop_details_logo_head_01_red_bg;
	private View webview_title_topView;
	 private LinearLayout webview_title_leftLin;
	 private TextView webview_title_text;
	 private WebView wv_groupLabel;
	private TextView tv_groupName;
	private  ViewFlowNoAnimate viewFlow;
	private String dom;
	private CircleFlowIndicatorNoAnimate indic;
	private List<ContentSubjectMenuVo> contentSubjectMenuVoList;


	//菜单
	private TextView activity_slide_menu_title_layout_catalog;
	private ListView activity_slide_menu_lv_left;
	private ImageView activity_slide_menu_shopCard;
	private List<MenuItemBean> menuItemBeanList;
	private View lastView;
	/**
	 * Starts at -1 so the first onScroll call always sets the header title and the left highlight.
	 */
	private int lastFirstVisibleItem = -1;
	private ImageView shop_details_goods_search_btn;
	private EditText shop_details_goods_search_ed;

	//店铺信息
	private LinearLayout activity_shop_details_lin;
	private TextView activity_shop_main_name;
	private TextView activity_shop_main_center;
	private CircularImage activity_shop_main_logo;
	private ImageView activity_shop_main_shopCard;

	//新增板块
	private HorizontalScrollView hs_newActivityModule;
	private LinearLayout ll_newActivityModule;
	private   ViewFlowNoAnimate viewflow_shopArticle;
	private   CircleFlowIndicatorNoAnimate indicator_shopArticle;
    /**
     * Builds one tab per entry of the goods group list; the tab title and the fragment both come
     * from the same position.
     */
    public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {
		private ContentGoodsGroup02Vo contentGoodsGroup02Vo;
		public MyPagerAdapterForShop02(FragmentManager fm, ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
            super(fm);
			this.contentGoodsGroup02Vo= contentGoodsGroup02Vo;
        }

        @Override
        public CharSequence getPageTitle(int position) {
			// Each element of the group list is cast to ContentGoodsGroupListVo02, so the list
			// must only hold that type.
			return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo.getGoods_group_list().get(position)).getTitle();
        }

        @Override
        public int getCount() {
			return contentGoodsGroup02Vo.getGoods_group_list().size();
        }

        /**
         * FragmentPagerAdapter keeps created fragments in the FragmentManager by position, so this
         * runs only when no fragment exists yet for that position.
         */
        @Override
        public Fragment getItem(int position) {
				return new ShopPageGoodCatSuperAwesomeCardFragment(ShopPageGoodCatDetailsActivity.this,ShopPageGoodCatDetailsActivity.this,contentGoodsGroup02Vo,position);
        }
    }
	private  ContentGoodsProductListVo contentGoodsProductListVo;
	private ContentCubeVo contentCubeVo;
	private String id;
	private String shopLogo;
	private String shopName,productId;
	private TextView shop_details_title_text_02;
	private ShopDetailProductGroup shopDetailProductGroup;

	private  PopClassfySelect pcfsSelect ;
	private Map<Integer, Fragment> mCacheFragments = new HashMap<>();
	/**
	 * Receives the item picked in the special navigation popup; msg.obj carries the picked index
	 * as text.
	 */
	private Handler navigationHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				case 1:

					// The popup state, arrow and indicator are reset before any navigation, so the
					// bar is restored even when no page opens.
					shop_details_special_navigation_flip_img_open = false;
					shop_details_special_navigation_flip_img
							.setImageResource(R.drawable.arrow_up);
					shop_details_special_navigation_indicator
							.setVisibility(View.VISIBLE);
					shop_details_special_navigation_flip_tv
							.setVisibility(View.GONE);

					pcfsSelect.dismiss();
					// Index 0 opens nothing, so only indexes from 1 up start
					// SpecialNavigationActivity. The text must parse as an int, and the index must
					// fall inside contentSubjectMenuVoList.
					if (Integer.parseInt((msg.obj.toString())) != 0) {

						Intent intent = new Intent(
                                ShopPageGoodCatDetailsActivity.this,
								SpecialNavigationActivity.class);
						intent.putExtra("STORE_ID",shopId);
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


	private boolean shop_details_special_navigation_flip_img_open = false;

	/**
	 * Static, so every instance of this screen shares one main-thread handler.
	 */
	private static final Handler handler = new Handler();

	// Auto-scrolls the new-activity module strip, repeating every 3 seconds
	Runnable scrollHandler = new Runnable() {
		@Override
		public void run() {
			// With width 300 and scrollX 0, delta is -300 and the strip scrolls to 300. At scrollX
			// 300, delta is 0 and it scrolls back to 0. Any other positive delta also returns it
			// to 0.
			int delta = hs_newActivityModule.getScrollX()- hs_newActivityModule.getMeasuredWidth() ;
			if(delta < 0){
				hs_newActivityModule.smoothScrollTo(-delta, 0);

			}else if(delta == 0){

				hs_newActivityModule.smoothScrollTo(-delta, 0);

			}else{

				hs_newActivityModule.smoothScrollTo(0, 0);

			}

			// The smooth scroll is animated, so getScrollX here still reads the position from
			// before this run's scroll. Reposting stops only when that value equals delta.
			if(hs_newActivityModule.getScrollX() == delta){
				Thread.currentThread().interrupt();
			}else{
				handler.postDelayed(this, 3000);
			}
		}
	};
	private MapView mMapView;
	private BaiduMap mBaiduMap = null;

	private InfoWindow mInfoWindow;
	private boolean loadMap = false;
	private String temp_scsString;

	private int weixinTabSize = 0;




	/**
	 * The clicked view's tag must be an Integer, or the cast throws.
	 */
	View.OnClickListener myclick = new View.OnClickListener() //图片点击事件

	{  public void onClick(View s) { SwitchImageUrl((Integer) s.getTag());

	}   };





	private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() { @Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
		@Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Get the current first section visiable
			 int section = getSectionForPosition(firstVisibleItem); 
			 //Get the next section visiable
			 int nextSecPosition = getPositionForSection(getSectionForPosition(firstVisibleItem + 1));
			 // Header text and highlight change only when the first visible row changes, not on
			 // every pixel of scrolling.
			 if (firstVisibleItem != lastFirstVisibleItem) {

			 ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) 
					 activity_slide_menu_title_layout.getLayoutParams(); 
			 // Clears any push-up offset left over from the previous section before showing the
			 // new title.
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
			 View childView = view.getChildAt(0); if (childView != null) {
				 int titleHeight = activity_slide_menu_title_layout.getHeight();
				 int bottom = childView.getBottom(); ViewGroup.MarginLayoutParams layoutParams =
				 (ViewGroup.MarginLayoutParams) activity_slide_menu_title_layout.getLayoutParams();
				 // With a header height of 40 and the first row's bottom at 25, topMargin becomes
				 // -15. The header slides up as that row leaves.
				 if (bottom < titleHeight) {
				 layoutParams.topMargin = (int) ( bottom - titleHeight);
				 activity_slide_menu_title_layout.setLayoutParams(layoutParams);
			 } else { if (layoutParams.topMargin != 0) { layoutParams.topMargin = 0;
			 activity_slide_menu_title_layout.setLayoutParams(layoutParams); } } } } lastFirstVisibleItem =
											   firstVisibleItem; } 
	};

}
