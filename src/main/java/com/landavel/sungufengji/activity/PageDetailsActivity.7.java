package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.adapter.PageDetailsGoodsListBigAdapter;
import com.landavel.sungufengji.adapter.PageDetailsGoodsListBigAndTwoSmallAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.entity.ContentTextNavVo;
import com.landavel.sungufengji.entity.ContentTitleVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.StringTools;
import com.landavel.sungufengji.utils.waterfall.MultiColumnListView;
import com.landavel.sungufengji.utils.waterfall.PLA_AdapterView;
import com.landavel.sungufengji.utils.waterfall.PageImageGridAdapter;

/**
 * Builds a page from content blocks. Each init method inflates one block and appends it to
 * activity_shop_details_lin, so the blocks appear on screen in the order the methods are called.
 * The view fields are reassigned by every call, so they always point at the most recently added
 * block.
 */
public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface,
		DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	private LinearLayout activity_shop_details_lin;
	private String id;
	private RelativeLayout rl_textNav;
	private String shopId;
	private String shopLogo;
	private String shopName;
	private View shop_details_goods;
	private GridView shop_details_goods_gridView;
	private ListView shop_details_goods_listView;
	private MultiColumnListView shop_details_goods_waterfall;
	private WebView shop_details_richtext_webView;
	private View shop_details_text_navigation;
	private TextView shop_details_text_navigation_text;
	private LinearLayout shop_details_title_lin;
	private TextView shop_details_title_text;
	private TextView shop_details_title_text_02;

	@SuppressLint("InflateParams")
	private void initShopDetailsRichtext(final View view, String content) {
		// 自定义组件
		View richTextView = LayoutInflater.from(this).inflate(R.layout.shop_details_richtext, null);
		shop_details_richtext_webView = (WebView) richTextView.findViewById(R.id.shop_details_richtext_webView);
		shop_details_richtext_webView.getSettings().setJavaScriptEnabled(true);

		// SINGLE_COLUMN lays the rich text out to fit the view width.
		shop_details_richtext_webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// strip the surrounding quotes and escape backslashes
		String newContent = content.substring(1, content.length() - 1).replace("\\", "");
		if (newContent.contains("-video")) {
			int beginPage = newContent.indexOf("http://");
			String sub = "auto=0";
			int endPage = newContent.indexOf(sub);
			String movieUrl = newContent.substring(beginPage, newContent.length());
			shop_details_richtext_webView.loadUrl(movieUrl);
		} else {
			// HTML is loaded with a null base URL, so relative links in the content have nothing
			// to resolve against.
			shop_details_richtext_webView.loadDataWithBaseURL(null, StringTools.getNewContent(newContent), "text/html", "utf-8", null);
		}

		activity_shop_details_lin.addView(richTextView);
	}

	@SuppressLint("InflateParams")
	private void initShopDetailsGoods(final View view, final ContentGoodsVo contentGoodsVo) {
		// 自定义组件
		View goodsView = LayoutInflater.from(this).inflate(R.layout.shop_details_goods, null);
		shop_details_goods_listView = (ListView) goodsView.findViewById(R.id.shop_details_goods_listView);
		shop_details_goods_gridView = (GridView) goodsView.findViewById(R.id.shop_details_goods_gridView);
		shop_details_goods_waterfall = (MultiColumnListView) goodsView.findViewById(R.id.shop_details_goods_waterfall);
		// A null or "0" size gives the single-column list. "1" gives the waterfall when size_type
		// is "1", otherwise the grid. "2" and "3" use the list with different adapters, and any
		// other size leaves the default visibilities.
		if (contentGoodsVo.getSize() == null || contentGoodsVo.getSize().equals("0")) {
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new PageDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 1));
			shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
					Intent intent = new Intent(activity, ProductDetailsActivity.class);
					// position indexes getProduct_list directly, so adapter rows must map
					// one-to-one to products.
					intent.putExtra("PRODUCT_ID", ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getProduct_id());
					intent.putExtra("PRODUCT_NAME", ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});
		} else if (contentGoodsVo.getSize().equals("1")) {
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
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new PageDetailsGoodsListBigAndTwoSmallAdapter(this, this, contentGoodsVo, shopId));
		} else if (contentGoodsVo.getSize().equals("3")) {
			shop_details_goods_listView.setVisibility(View.VISIBLE);
			shop_details_goods_gridView.setVisibility(View.GONE);
			shop_details_goods_listView.setAdapter(new PageDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 2));
			shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
					Intent intent = new Intent(activity, ProductDetailsActivity.class);
					intent.putExtra("PRODUCT_ID", ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getProduct_id());
					intent.putExtra("PRODUCT_NAME", ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
					intent.putExtra("STORE_ID", shopId);
					startActivity(intent);
				}
			});
		}
		// Runs after the adapters are set, on all three views, whether they are shown or hidden.
		ListviewHelper.getTotalHeightofListView(shop_details_goods_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_goods_gridView);
		ListviewHelper.getMultiColumnListView(shop_details_goods_waterfall);
		// The waterfall and grid listeners are attached in every branch, not only when those views
		// are visible.
		shop_details_goods_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(PLA_AdapterView<?> parent, View itemView, int position, long itemId) {
				Intent intent = new Intent(activity, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getProduct_id());
				intent.putExtra("PRODUCT_NAME", ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});

		shop_details_goods_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long itemId) {
				Intent intent = new Intent(activity, ProductDetailsActivity.class);
				intent.putExtra("PRODUCT_ID", ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getProduct_id());
				intent.putExtra("PRODUCT_NAME", ((ContentGoodsProductListVo) contentGoodsVo.getProduct_list().get(position)).getName());
				intent.putExtra("STORE_ID", shopId);
				startActivity(intent);
			}
		});
		// The goods block is appended after its list height has been set.
		activity_shop_details_lin.addView(goodsView);
	}

	@SuppressLint({ "InflateParams", "RtlHardcoded" })
	private void initShopDetailsTitle(final View view, final ContentTitleVo contentTitleVo) {
		// 自定义组件
		View titleView = LayoutInflater.from(this).inflate(R.layout.shop_details_title, null);
		shop_details_title_lin = (LinearLayout) titleView.findViewById(R.id.shop_details_title_lin);
		shop_details_title_text = (TextView) titleView.findViewById(R.id.shop_details_title_text);
		shop_details_title_text_02 = (TextView) titleView.findViewById(R.id.shop_details_title_text_02);
		shop_details_title_text.setText(contentTitleVo.getTitle());
		// A null or empty subtitle hides the second line entirely.
		if (contentTitleVo.getSub_title() == null || contentTitleVo.getSub_title().equals("")) {
			shop_details_title_text_02.setVisibility(View.GONE);
		} else {
			shop_details_title_text_02.setText(contentTitleVo.getSub_title());
		}
		// A null or "0" value aligns left, "1" centers, and "2" aligns right. Any other value
		// keeps the layout's gravity.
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
		// Only 4- and 7-character colors are applied; any other length keeps the layout's
		// background. Color.parseColor throws IllegalArgumentException on a string it cannot
		// parse.
		if (contentTitleVo.getBgcolor() != null && contentTitleVo.getBgcolor().length() == 4) {
			// expand the short "#rgb" form to "#rrggbb"
			String temp = contentTitleVo.getBgcolor();
			// For example, "#a3f" becomes "#aa33ff".
			String newTemp = "#" + temp.charAt(1) + temp.charAt(1) + temp.charAt(2) + temp.charAt(2) + temp.charAt(3) + temp.charAt(3);
			shop_details_title_lin.setBackgroundColor(Color.parseColor(newTemp));
		} else if (contentTitleVo.getBgcolor() != null && contentTitleVo.getBgcolor().length() == 7) {
			shop_details_title_lin.setBackgroundColor(Color.parseColor(contentTitleVo.getBgcolor()));
		}
		activity_shop_details_lin.addView(titleView);
	}

	@SuppressLint("InflateParams")
	private void initShopDetailsTextNavigation(final View view, final ContentTextNavVo contentTextNavVo) {
		// 自定义组件
		View navView = LayoutInflater.from(this).inflate(R.layout.shop_details_text_navigation, null);
		shop_details_text_navigation_text = (TextView) navView.findViewById(R.id.shop_details_text_navigation_text);
		rl_textNav = (RelativeLayout) navView.findViewById(R.id.rl_textNav);
		shop_details_text_navigation_text.setText(contentTextNavVo.getTitle());
		rl_textNav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Parses query values by fixed offsets: +4 skips "?id=" and +10 skips
				// "&store_id=". For example, "page.php?id=12&store_id=7" gives id "12" (from index
				// 12 up to 14) and storeId "7" (from index 24). This relies on id coming before
				// store_id, and on store_id being the last parameter.
				String url = contentTextNavVo.getUrl();
				int beginId = url.indexOf("?id=");
				int endId = url.indexOf("&store_id=");
				int beginId_02 = url.indexOf("&selecteditems");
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
					// Only the store id is read here, so this branch expects "&store_id=" to be
					// present.
					String storeId = url.substring(endId + 10);
					Log.e("storeId", storeId);
					Intent intent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					intent.putExtra("STORE_ID", storeId);
					startActivity(intent);
				} else if (url.contains("home.php")) {
					// The value after "?id=" is sent as both ID and SHOP_ID.
					String storeId = url.substring(beginId + 4);
					Log.e("id", storeId);
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("ID", storeId);
					intent.putExtra("SHOP_ID", storeId);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				} else if (url.contains("wap.php?c=store")) {
					if (url.contains("&store_id=")) {
						String storeId = url.substring(endId + 10);
						Log.e("storeId", storeId);
						// This page is finished before MainActivity starts, so it leaves the back
						// stack. Without "&store_id=" the click does nothing.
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
						String id = url.substring(beginId + 4, endId);
						String storeId = url.substring(endId + 10);
						Log.e("id", id);
						Log.e("storeId", storeId);

						// Only the product id is passed on; the parsed store id is logged and then
						// dropped.
						display.goProDetail(id, "商品");
					} else {
						String id = url.substring(beginId + 4);
						display.goProDetail(id, "商品");
					}
				} else {
					if (url.contains("store_subject_type.php")) {
						String id = url.substring(beginId + 4);
						Log.e("id", id);
						// Subject pages and links whose title equals their URL open in the web
						// view only when logged in. Otherwise the login guide opens.
						if (Constant.isLogin) {
							jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(), false, false);
						} else {
							Intent intent = new Intent(activity, LoginGuidActivity.class);
							startActivity(intent);
						}
					} else {
						if (contentTextNavVo.getTitle().equals(url)) {
							if (Constant.isLogin) {
								jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(), false, false);
							} else {
								Intent intent = new Intent(activity, LoginGuidActivity.class);
								startActivity(intent);
							}
						} else {
							// With "&selecteditems", the id stops where that parameter begins,
							// while storeId is still everything after "&store_id=". A URL that
							// matches none of the branches does nothing on click.
							if (url.contains("goodcat.php")) {
								String id;
								String storeId;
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

}
