package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.astuetz.PagerSlidingTabStrip;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentAttentionCollectVo;
import com.landavel.sungufengji.entity.ContentGoodsGroup01Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentLinkVo;
import com.landavel.sungufengji.entity.ContentTplShop01Vo;
import com.landavel.sungufengji.entity.ContentTplShopVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.AlwaysMarqueeTextView;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;
import com.landavel.sungufengji.utils.viewpage.PageSuperAwesomeCardFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺详情
 *
 */
public class PageDetailsActivity extends BABaseActivity implements OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {
    private String shopId, id, shopName, shopLogo;
	private LinearLayout activity_shop_details_lin;
	// 链接view
	private View shop_details_link;
	private TextView shop_details_link_text;
	// 商品搜索view
	private View shop_details_goods_search;
	private ImageView shop_details_goods_search_btn;
	private TextView shop_details_enter_shop_name;
	private EditText shop_details_goods_search_ed;
	// 滚动公告view
	private AlwaysMarqueeTextView shop_details_notice_text;
	// 食物1
    private View shop_details_food_01;
    private RelativeLayout shop_details_food_01_rel;

	// 食物2
    private MyViewPager shop_details_food_02_pager;
    private MyPagerAdapterForShop02 shop_details_food_02_adapter;
    private PagerSlidingTabStrip shop_details_food_02_tabs;

	// 店铺logo头
	private View shop_details_logo_head;

	private RelativeLayout shop_details_logo_head_big_bg;
	private ImageView shop_details_logo_head_all_bg;
	private ImageView shop_details_logo_head_shop_logo;
	private TextView shop_details_logo_head_shop_name;
	private TextView shop_details_logo_head_all_goods;
	private TextView shop_details_logo_head_attention_me;
	private LinearLayout shop_details_logo_head_lin_all_goods;
	private LinearLayout shop_details_logo_head_lin_about_me;
	private LinearLayout shop_details_logo_head_lin_my_order;

	// 店铺logo头1
	private ImageView shop_details_logo_head_01_red_bg;
	private CircularImage shop_details_logo_head_01_shop_logo;
	private TextView shop_details_logo_head_01_name;

	// view之间间隔
	private View shop_details_subnull_view;

	// 收藏，浏览
	private TextView shop_details_attention_collection_collection;
	private TextView shop_details_attention_collection_attention;
	// 记录动态返回的字符串
	private String temp_scsString;

	/**
	 * Pager adapter with one tab and one fragment page per goods group of a ContentGoodsGroup02Vo.
	 */
	public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {
        private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

        public MyPagerAdapterForShop02(FragmentManager fm, ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
			super(fm);
			this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Each element of the group list is a ContentGoodsGroupListVo02, and its title becomes
			// the tab text at the same position.
			return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo.getGoods_group_list().get(position)).getTitle();
		}

		@Override
		public int getCount() {
			// The number of tabs and pages equals the group list size. An empty list gives an
			// empty pager.
			return contentGoodsGroup02Vo.getGoods_group_list().size();
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only for positions it does not already hold, so a
			// new fragment is built the first time each page is needed.
			return new PageSuperAwesomeCardFragment(PageDetailsActivity.this, PageDetailsActivity.this, contentGoodsGroup02Vo, position);
		}

	}

	/**
	 * 链接跳转
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsLink(View shop_details_gridview, final ContentLinkVo contentLinkVo) {
		// Inflating with a null root drops the layout's root params. This is why InflateParams is
		// suppressed in each init method.
		View link_layout = LayoutInflater.from(this).inflate(R.layout.shop_details_link, null);
		shop_details_link_text = (TextView) link_layout.findViewById(R.id.shop_details_link_text);
		shop_details_link_text.setText(contentLinkVo.getName());
		shop_details_link_text.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
			    String link_url = contentLinkVo.getUrl();

			    // Branches are tested in this order with contains(), so the first matching marker
			    // wins. A URL that only carries its own name as text falls through to the
			    // name-equals-URL check further down.
			    if (link_url.contains("page.php")){
                    int st = 4;
                    // The query must hold "?id=" before "&store_id=". The id starts 4 characters
                    // after "?id=" and ends where "&store_id=" begins. The store id is everything
                    // after that 10-character marker, up to the end of the URL. For example,
                    // "page.php?id=12&store_id=7" gives id "12" and store id "7". If "&store_id="
                    // is absent, indexOf returns -1 and substring throws
                    // StringIndexOutOfBoundsException.
                    String link_id = link_url.substring(link_url.indexOf("?id=") + st, link_url.indexOf("&store_id="));
                    String link_storeId = link_url.substring(link_url.indexOf("&store_id=") + 10);
                    Log.e("id",link_id);
                    Log.e("storeId",link_storeId);
                    // Opens another instance of this activity for the linked page, carrying the
                    // current shop name and logo along.
                    Intent intent = new Intent(activity, PageDetailsActivity.class);
                    intent.putExtra("ID", link_id);
                    intent.putExtra("SHOP_ID", link_storeId);
                    intent.putExtra("SHOP_NAME", shopName);
                    intent.putExtra("SHOP_LOGO", shopLogo);
                    startActivity(intent);
                } else if (link_url.contains("pagecat.php")){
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
                    // Only the part after "&store_id=" is used. For example,
                    // "checkin.php?x=1&store_id=8" gives "8".
                    String link_id = link_url.substring(link_url.indexOf("&store_id=") + 10);
                    Log.e("storeId",link_id);
                    Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
                    intent.putExtra("STORE_ID", link_id);
                    startActivity(intent);
                } else if (link_url.contains("home.php")){
                    // Everything after "?id=" is taken as the id and sent as both ID and SHOP_ID.
                    // For example, "home.php?id=3" gives "3" for both.
                    String link_id = link_url.substring(link_url.indexOf("?id=") + 4);
                    Log.e("id",link_id);
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("ID", link_id);
                    intent.putExtra("SHOP_ID", link_id);
                    intent.putExtra("SHOP_NAME", shopName);
                    intent.putExtra("SHOP_LOGO", shopLogo);
                    startActivity(intent);
                } else if (link_url.contains("wap.php?c=store")){
                    if (link_url.contains("&store_id=")){
                        String link_id = link_url.substring(link_url.indexOf("&store_id=") + 10);
                        Log.e("storeId",link_id);
                        // The current page is closed before the store home opens, so back does not
                        // return here. Without "&store_id=" the click does nothing.
                        finish();
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("ID", link_id);
                        intent.putExtra("SHOP_ID", link_id);
                        intent.putExtra("SHOP_NAME", shopName);
                        intent.putExtra("SHOP_LOGO", shopLogo);
                        startActivity(intent);
                    }

                } else if (link_url.contains("ucenter.php") || link_url.contains("mymembershipCenter")){
				   display.goUserCenter();
                } else if (link_url.contains("good.php") || link_url.contains("wap.php?c=product")){
                    int st = 4;
                    // The store id is parsed and logged, but only the goods id is passed to
                    // goProDetail.
                    String link_id = link_url.substring(link_url.indexOf("?id=") + st, link_url.indexOf("&store_id="));
                    String link_storeId = link_url.substring(link_url.indexOf("&store_id=") + 10);
                    Log.e("id",link_id);
                    Log.e("storeId",link_storeId);
                    display.goProDetail(link_id,"商品");
                } else if (link_url.contains("store_subject_type.php")){
                    String link_id = link_url.substring(link_url.indexOf("?id=") + 4);
                    Log.e("id",link_id);
                    jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
                }else if (contentLinkVo.getName().equals(link_url)) {
					jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
                }else if (link_url.contains("goodcat.php")){
                    String link_id, link_storeId;
                    // When "&selecteditems" is present, the id ends there instead of at
                    // "&store_id=". For example, "goodcat.php?id=5&selecteditems=a&store_id=9"
                    // gives id "5" and store id "9". This relies on "&selecteditems" coming
                    // directly after the id.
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
		// Every init method appends to activity_shop_details_lin, so the order of the calls sets
		// the order of the sections on screen.
		activity_shop_details_lin.addView(link_layout);
	}

	/**
	 * 商品搜索
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsGoodsSearch(View shop_details_gridview) {
		View goods_search_layout = LayoutInflater.from(this).inflate(R.layout.shop_details_goods_search, null);
		shop_details_goods_search_btn = (ImageView) goods_search_layout.findViewById(R.id.shop_details_goods_search_btn);
		shop_details_goods_search_ed = (EditText) goods_search_layout.findViewById(R.id.shop_details_goods_search_ed);
		// Each new search section starts with an empty box.
		shop_details_goods_search_ed.setText("");

		// 按钮监听
		shop_details_goods_search_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ShopSearchActivity.class);
				intent.putExtra("STORE_ID", shopId);
				// The keyword is trimmed and may be empty. The search page receives it as it is.
				intent.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
				startActivity(intent);

			}
		});
		// 输入框监听
		shop_details_goods_search_ed.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// IME actions arrive with a null event, so the event is null-checked before
				// reading the key code. Returning true marks the action as handled.
				if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					Intent intent = new Intent(activity, ShopSearchActivity.class);
					intent.putExtra("STORE_ID", shopId);
					intent.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
					startActivity(intent);
					return true;
				}
				return false;
			}
		});

		activity_shop_details_lin.addView(goods_search_layout);
	}

	/**
	 * 分隔线
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsSubline(View shop_details_gridview) {
		View shop_details_subline = LayoutInflater.from(this).inflate(R.layout.shop_details_subline, null);
		activity_shop_details_lin.addView(shop_details_subline);
	}

	/**
	 * 透明布局
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsSubnull(View shop_details_gridview, String subnull_contet) {
        View shop_details_subnull = LayoutInflater.from(this).inflate(R.layout.shop_details_subnull, null);
		shop_details_subnull_view = shop_details_subnull.findViewById(R.id.shop_details_subnull_view);
        // The content arrives wrapped in one leading and one trailing character, for example
        // "\"20\"". Both are stripped and the rest is parsed as an integer, giving 20. Input
        // shorter than 2 characters throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        String height_str = subnull_contet.substring(1, subnull_contet.length() - 1);
        ViewGroup.LayoutParams rl = shop_details_subnull_view
                .getLayoutParams();
        // The parsed value is used directly as a pixel height, with no dp conversion.
        rl.height = Integer.parseInt(height_str);
        shop_details_subnull_view.setLayoutParams(rl);

		activity_shop_details_lin.addView(shop_details_subnull);
	}

	/**
	 * 欢迎光临view
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsEnterShop(View shop_details_gridview, String link_name, String link_url) {
		View shop_details_enter_shop = LayoutInflater.from(this).inflate(R.layout.shop_details_enter_shop, null);
		shop_details_enter_shop_name = (TextView) shop_details_enter_shop.findViewById(R.id.shop_details_enter_shop_name);
        // Strips the first and last character, so "\"Welcome\"" shows Welcome. The name must be at
        // least 2 characters long.
        String  link_name_str = link_name.substring(1, link_name.length() - 1);
		shop_details_enter_shop_name.setText(link_name_str);
		activity_shop_details_lin.addView(shop_details_enter_shop);
	}

	/**
	 * 滚动公告view
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsNotice(View shop_details_gridview, String notice_str) {
		View shop_details_notice = LayoutInflater.from(this).inflate(R.layout.shop_details_notice, null);
		shop_details_notice_text = (AlwaysMarqueeTextView) shop_details_notice.findViewById(R.id.shop_details_notice_text);
        String new_notice_str;
        // Wrapping characters are stripped only when there is more than one character. For
        // example, "\"Sale\"" shows 公告：Sale, while a single character is shown as is.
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
		shop_details_food_01 = LayoutInflater.from(this).inflate(R.layout.shop_details_food_01, null);
		shop_details_food_01_rel = (RelativeLayout) shop_details_food_01.findViewById(R.id.shop_details_food_01_rel);
		shop_details_food_01_rel.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
                Intent intent = new Intent(PageDetailsActivity.this, SlideMenuActivity.class);
                intent.putExtra("STORE_ID", shopId);
                // The list must be Serializable at runtime, or this cast throws
                // ClassCastException. Its elements must be Serializable too, for the Intent to be
                // marshalled.
                intent.putExtra("LIST", (Serializable) contentGoodsGroup1VoList);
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
		View shop_details_food_02 = LayoutInflater.from(this).inflate(R.layout.shop_details_food_02, null);
		shop_details_food_02_tabs = (PagerSlidingTabStrip) shop_details_food_02.findViewById(R.id.shop_details_food_02_tabs);
		shop_details_food_02_pager = (MyViewPager) shop_details_food_02.findViewById(R.id.shop_details_food_02_pager);

		// Pages are added through the activity's support fragment manager, not a child manager.
		final FragmentManager fm = getSupportFragmentManager();
		shop_details_food_02_adapter = new MyPagerAdapterForShop02(fm, contentGoodsGroup02Vo);
		shop_details_food_02_pager.setAdapter(shop_details_food_02_adapter);

		// Converts 4dp to pixels for the current screen density. At density 2.0 this gives an 8px
		// gap between pages.
		final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		shop_details_food_02_pager.setPageMargin(pageMargin);

		shop_details_food_02_tabs.setViewPager(shop_details_food_02_pager);

		activity_shop_details_lin.addView(shop_details_food_02);
	}

	/**
	 * 店铺头部logo专用
	 *
	 */
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead(View shop_details_gridview, ContentTplShopVo contentTplShopVo) {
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

        // Bgcolor must be a string Color.parseColor accepts, such as "#RRGGBB". Any other format
        // throws IllegalArgumentException.
        shop_details_logo_head_big_bg.setBackgroundColor(Color.parseColor(contentTplShopVo.getBgcolor()));
        if (contentTplShopVo.getShop_head_bg_img() != null) {
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_bg_img(), shop_details_logo_head_all_bg);
		}
		if (contentTplShopVo.getShop_head_logo_img() != null) {
			ImageLoader.getInstance().displayImage(contentTplShopVo.getShop_head_logo_img(), shop_details_logo_head_shop_logo);
		}
        shop_details_logo_head_shop_name.setText(contentTplShopVo.getTitle());
        shop_details_logo_head_all_goods.setText(contentTplShopVo.getProduct_count());
		if (contentTplShopVo.getCollect() != null) {
            shop_details_logo_head_attention_me.setText(contentTplShopVo.getCollect());
		}
        shop_details_logo_head_lin_all_goods.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ShopSearchActivity.class);
				intent.putExtra("STORE_ID", shopId);
				// The all-goods entry opens the same search page with an empty KEYWORD.
				intent.putExtra("KEYWORD", "");
				startActivity(intent);
			}
		});
        shop_details_logo_head_lin_about_me.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ShopDetailScwdActivity.class);
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
        shop_details_logo_head_lin_my_order.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Orders require a login. Otherwise the login guide opens instead.
				if (Constant.isLogin) {
					Intent intent = new Intent(activity, AllOrderActivity.class);
					intent.putExtra("CURR_POSITION",  0);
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
		View shop_details_logo_head_01 = LayoutInflater.from(this).inflate(R.layout.shop_details_logo_head_01, null);

        shop_details_logo_head_01_red_bg = (ImageView) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_red_bg);
        shop_details_logo_head_01_shop_logo = (CircularImage) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_shop_logo);
        shop_details_logo_head_01_name = (TextView) shop_details_logo_head_01.findViewById(R.id.shop_details_logo_head_01_name);

        // Same color rule as the other header. The background image, when present, is drawn into
        // the same view whose background color is set here.
        shop_details_logo_head_01_red_bg.setBackgroundColor(Color.parseColor(contentTplShop01Vo.getBgcolor()));
        if (contentTplShop01Vo.getShop_head_bg_img() != null) {
			ImageLoader.getInstance().displayImage(contentTplShop01Vo.getShop_head_bg_img(), shop_details_logo_head_01_red_bg);

		}
		if (contentTplShop01Vo.getShop_head_logo_img() != null) {
			ImageLoader.getInstance().displayImage(contentTplShop01Vo.getShop_head_logo_img(), shop_details_logo_head_01_shop_logo);

		}
        shop_details_logo_head_01_name.setText(contentTplShop01Vo.getTitle());

		activity_shop_details_lin.addView(shop_details_logo_head_01);
	}

	/**
	 * 收藏，浏览
	 */
	@SuppressLint("InflateParams")
    private void initShopDetailsAttentionCollection(View shop_details_gridview, ContentAttentionCollectVo contentAttentionCollectVo) {
		View shop_details_attention_collection = LayoutInflater.from(this).inflate(R.layout.shop_details_attention_collection, null);
		shop_details_attention_collection_collection = (TextView) shop_details_attention_collection.findViewById(R.id.shop_details_attention_collection_collection);

        shop_details_attention_collection_attention = (TextView) shop_details_attention_collection
				.findViewById(R.id.shop_details_attention_collection_attention);

        // Kept in a field so that other methods of the activity can read the collect count.
        temp_scsString = contentAttentionCollectVo.getCollect();
        shop_details_attention_collection_collection.setText("收藏店铺(" + temp_scsString + ")");
        // Both labels route to the activity's own onClick.
        shop_details_attention_collection_collection.setOnClickListener(this);
        shop_details_attention_collection_attention.setText("浏览店铺");
        shop_details_attention_collection_attention.setOnClickListener(this);
		activity_shop_details_lin.addView(shop_details_attention_collection);
	}

}
