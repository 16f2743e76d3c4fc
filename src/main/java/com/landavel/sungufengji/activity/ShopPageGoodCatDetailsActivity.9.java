package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.entity.ContentAttentionCollectVo;
import com.landavel.sungufengji.entity.ContentGoodsGroup01Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentTplShop01Vo;
import com.landavel.sungufengji.entity.ContentTplShopVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.AlwaysMarqueeTextView;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;
import com.landavel.sungufengji.utils.viewpage.ShopPageGoodCatSuperAwesomeCardFragment;

import java.io.Serializable;
import java.util.List;

/**
 * Builds the shop page by inflating each section template and appending it to
 * activity_shop_details_lin.
 */
public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements
		OnClickListener, BackHandledInterface,
		DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	// -----------------店铺详情对象---------------------------------

	// 用于添加所有需要显示的的控件
	private LinearLayout activity_shop_details_lin;
	// 店铺进入提醒层
	private TextView shop_details_enter_shop_name;
	// 店铺滚动公告
	private AlwaysMarqueeTextView shop_details_notice_text;
	// 食品种类分组01模板
	private View shop_details_food_01;
	private RelativeLayout shop_details_food_01_rel;
	// 食品种类分组02模板
	private PagerSlidingTabStrip shop_details_food_02_tabs;
	private MyViewPager shop_details_food_02_pager;
	private MyPagerAdapterForShop02 shop_details_food_02_adapter;
	// -----------------店铺LOgo头部---------------------------------
	private View shop_details_logo_head;
	private RelativeLayout shop_details_logo_head_big_bg;
	// 店铺图片背景
	private ImageView shop_details_logo_head_all_bg;
	private ImageView shop_details_logo_head_shop_logo;
	private TextView shop_details_logo_head_shop_name;
	private TextView shop_details_logo_head_all_goods;
	private TextView shop_details_logo_head_attention_me;
	private LinearLayout shop_details_logo_head_lin_all_goods;
	private LinearLayout shop_details_logo_head_lin_about_me;
	private LinearLayout shop_details_logo_head_lin_my_order;
	private ImageView shop_details_logo_head_01_red_bg;
	private CircularImage shop_details_logo_head_01_shop_logo;
	private TextView shop_details_logo_head_01_name;
	// 店铺收藏提醒
	private TextView shop_details_attention_collection_collection;
	// 浏览店铺
	private TextView shop_details_attention_collection_attention;
	// 店铺收藏数
	private String temp_scsString;
	private String id;
	// 商店ID
	private String shopId;

	/**
	 * Pager adapter for the group-02 template, with one tab and page per goods group.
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
			// position ranges from 0 to getCount() - 1, and each group entry must be a
			// ContentGoodsGroupListVo02.
			return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo
					.getGoods_group_list().get(position)).getTitle();
		}

		@Override
		public int getCount() {
			// One tab per group entry. An empty list gives no tabs.
			return contentGoodsGroup02Vo.getGoods_group_list().size();
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only when no fragment is stored for the position
			// yet, so a new instance must be returned every time.
			return new ShopPageGoodCatSuperAwesomeCardFragment(
					ShopPageGoodCatDetailsActivity.this,
					ShopPageGoodCatDetailsActivity.this, contentGoodsGroup02Vo,
					position);

		}
	}

	// -----------------店铺详情模块---------------------------------
	// 进入店铺
	@SuppressLint("InflateParams")
	private void initShopDetailsEnterShop(View parentView, String title,
			String notice) {
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		// Inflating with a null root drops the layout's own root layout params. addView then
		// applies the LinearLayout's default params, which is why the lint warning is suppressed.
		View shop_details_enter_shop = mLayoutInflater.inflate(
				R.layout.shop_details_enter_shop, null);
		shop_details_enter_shop_name = (TextView) shop_details_enter_shop
				.findViewById(R.id.shop_details_enter_shop_name);
		// Drops the first and last character, so a 6-character title shows its middle 4. The title
		// must be non-null and at least 2 characters long, or substring throws.
		title = title.substring(1, title.length() - 1);
		shop_details_enter_shop_name.setText(title);
		// Each section is appended to the end, so sections appear on screen in the order the init
		// methods are called.
		activity_shop_details_lin.addView(shop_details_enter_shop);

	}

	// 店铺滚动公告
	@SuppressLint("InflateParams")
	private void initShopDetailsNotice(View parentView, String notice) {
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_notice = mLayoutInflater.inflate(
				R.layout.shop_details_notice, null);
		shop_details_notice_text = (AlwaysMarqueeTextView) shop_details_notice
				.findViewById(R.id.shop_details_notice_text);
		// Trims the first and last character only when the notice is longer than 1 character, so a
		// 1-character notice is shown unchanged and a 2-character one becomes empty. A null notice
		// throws.
		if(notice.length()>1)
		notice = notice.substring(1, notice.length() - 1);
		shop_details_notice_text.setText("公告：" + notice);
		activity_shop_details_lin.addView(shop_details_notice);

	}

	// 店铺产品模块1 ---打开新的activity调用
	@SuppressLint("InflateParams")
	private void initShopDetailsFood01(
			final List<ContentGoodsGroup01Vo> contentGoodsGroup1VoList) {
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
				// shopId is read when the user clicks, not when the listener is set, so it takes
				// whatever value the field holds at that moment.
				intent.putExtra("STORE_ID", shopId);
				// The cast only succeeds when the list object is Serializable, and its elements
				// must be Serializable as well, or the extra fails when the intent is sent.
				intent.putExtra("LIST",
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
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_food_02 = mLayoutInflater.inflate(
				R.layout.shop_details_food_02, null);
		shop_details_food_02_tabs = (PagerSlidingTabStrip) shop_details_food_02
				.findViewById(R.id.shop_details_food_02_tabs);
		shop_details_food_02_pager = (MyViewPager) shop_details_food_02
				.findViewById(R.id.shop_details_food_02_pager);
		// The pager's fragments are added to this activity's support FragmentManager.
		FragmentManager fragmentManager = getSupportFragmentManager();
		shop_details_food_02_adapter = new MyPagerAdapterForShop02(
				fragmentManager, goodsGroup02Vo);
		shop_details_food_02_pager.setAdapter(shop_details_food_02_adapter);
		// Converts 4dp to pixels and truncates, e.g. density 2.0 gives 8px and density 1.5 gives
		// 6px.
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		shop_details_food_02_pager.setPageMargin(pageMargin);
		// The adapter must already be set on the pager, because the tab strip reads its titles and
		// count from it and refuses a pager that has none.
		shop_details_food_02_tabs.setViewPager(shop_details_food_02_pager);
		activity_shop_details_lin.addView(shop_details_food_02);

	}

	// 店铺logo01布局
	@SuppressLint("InflateParams")
	private void initShopDetailsLogoHead(View parentView,
										 ContentTplShopVo shopVo) {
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

		// Color.parseColor throws IllegalArgumentException when bgcolor is not a form it accepts,
		// such as #RRGGBB, #AARRGGBB or a named color, so one bad value stops the whole header
		// from being built.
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
		// Without a collect value, the label keeps the text set in the layout.
		if (shopVo.getCollect() != null)
			shop_details_logo_head_attention_me.setText(shopVo.getCollect());

		shop_details_logo_head_lin_all_goods
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity,
								ShopSearchActivity.class);
						intent.putExtra("STORE_ID", shopId);
						// An empty keyword is passed so the search opens with no filter text for
						// this store.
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
						intent.putExtra("CURR_POSITION", 0);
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
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_logo_head = mLayoutInflater.inflate(
				R.layout.shop_details_logo_head_01, null);
		shop_details_logo_head_01_red_bg = (ImageView) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_01_red_bg);
		shop_details_logo_head_01_shop_logo = (CircularImage) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_01_shop_logo);
		shop_details_logo_head_01_name = (TextView) shop_details_logo_head
				.findViewById(R.id.shop_details_logo_head_01_name);

		// bgcolor must be parseable here too. The background image below is loaded into this same
		// ImageView, so the color shows around or until that image.
		shop_details_logo_head_01_red_bg.setBackgroundColor(Color
				.parseColor(shopVo.getBgcolor()));
		// Image loading runs only when a URL is present. Otherwise the view keeps just its
		// background color.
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
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View shop_details_attention_collection = mLayoutInflater.inflate(
				R.layout.shop_details_attention_collection, null);
		shop_details_attention_collection_collection = (TextView) shop_details_attention_collection
				.findViewById(R.id.shop_details_attention_collection_collection);
		shop_details_attention_collection_attention = (TextView) shop_details_attention_collection
				.findViewById(R.id.shop_details_attention_collection_attention);
		// The count is stored in a field after being shown. If it is null, the label shows "null".
		temp_scsString = shopVo.getCollect();
		shop_details_attention_collection_collection
				.setText("收藏店铺(" + temp_scsString + ")");
		// Both buttons send their clicks to this activity's onClick(View), which must tell them
		// apart by view.
		shop_details_attention_collection_collection.setOnClickListener(this);
		shop_details_attention_collection_attention.setText("浏览店铺");
		shop_details_attention_collection_attention.setOnClickListener(this);

		activity_shop_details_lin.addView(shop_details_attention_collection);

	}



}
