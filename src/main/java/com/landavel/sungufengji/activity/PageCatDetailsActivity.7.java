package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.landavel.sungufengji.adapter.PageCatDetailsGoodsListBigAdapter;
import com.landavel.sungufengji.adapter.PageCatDetailsGoodsListBigAndTwoSmallAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.entity.ContentTextNavVo;
import com.landavel.sungufengji.entity.ContentTitleVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.waterfall.MultiColumnListView;
import com.landavel.sungufengji.utils.waterfall.PLA_AdapterView;
import com.landavel.sungufengji.utils.waterfall.ShopPageImageGridAdapter;

/**
 * Builds a page from content sections; each init method inflates one section layout and appends it
 * to activity_shop_details_lin.
 */
@SuppressLint({ "InflateParams" })
public class PageCatDetailsActivity extends BABaseActivity implements
		View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

	// Sections are appended here in the order the init methods are called.
	private LinearLayout activity_shop_details_lin;
	private TextView shop_details_text_navigation_text;
	private RelativeLayout rl_textNav;
	private WebView shop_details_richtext_webView;
	private View shop_details_text_navigation, shop_details_goods;
	private String id, shopId, shopName, shopLogo;
	// These view fields are reassigned on every init call, so they point only at the most recently
	// built section.
	private ListView shop_details_goods_listView;
	private GridView shop_details_goods_gridView;
	private MultiColumnListView shop_details_goods_waterfall;
	private LinearLayout shop_details_title_lin;
	private TextView shop_details_title_text;
	private TextView shop_details_title_text_02;
	
	// Shows rich text in a WebView: either loads a video URL or renders the HTML body directly.
	private void initShopDetailsRichtext(View container,String htmlData) {

		LayoutInflater inflater = LayoutInflater.from(this);
		final View view = inflater.inflate(R.layout.shop_details_richtext, null);
		shop_details_richtext_webView = (WebView) view
				.findViewById(R.id.shop_details_richtext_webView);
		shop_details_richtext_webView.getSettings().setJavaScriptEnabled(true);
		// strip the enclosing characters around the content
		String htmlStr = htmlData.substring(1, htmlData.length()-1);
		if (htmlStr.contains("-video")) {
			int indexOfLast = htmlStr.indexOf("http://");
			int indexOf_auto = htmlStr.indexOf("auto=0");
			String htmlStr_01 = htmlStr.substring(indexOfLast, htmlStr.length());
			shop_details_richtext_webView.loadUrl(htmlStr_01);
		}else{
			shop_details_richtext_webView.loadData(htmlStr, "text/html; charset=UTF-8", null);
		}
		// htmlData must be at least 2 characters long, or the substring above throws.
		activity_shop_details_lin.addView(view);
	}

	// Picks one of three views by getSize(). Null or "0" gives a list in mode 1. "1" gives the
	// waterfall when size_type is "1", otherwise a grid in mode 3. "2" gives the big-and-two-small
	// list, and "3" gives a list in mode 2. Any other value binds no adapter.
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
					// Only this branch makes the waterfall visible; the other branches leave its
					// visibility as the layout sets it.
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
				// No item listener is attached for size "2", unlike size "3" and the default list.
				shop_details_goods_listView.setAdapter(new PageCatDetailsGoodsListBigAndTwoSmallAdapter(this, this, contentGoodsVo, shopId));
			} else if (contentGoodsVo.getSize().equals("3")) {
				shop_details_goods_listView.setVisibility(View.VISIBLE);
				shop_details_goods_gridView.setVisibility(View.GONE);
				shop_details_goods_listView.setAdapter(new PageCatDetailsGoodsListBigAdapter(this, this, contentGoodsVo, 2));
				shop_details_goods_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,long rowId) {
						Intent intent = new Intent(activity,ProductDetailsActivity.class);
						// The click position indexes getProduct_list() directly, so adapter rows
						// must keep the same order as that list.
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
		// This must run after the setAdapter calls above so sizing sees the rows just bound. It
		// runs for all three views whether or not they are visible.
		ListviewHelper.getTotalHeightofListView(shop_details_goods_listView);
		ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_goods_gridView);
		ListviewHelper.getMultiColumnListView(shop_details_goods_waterfall);
		// The grid and waterfall listeners are attached in every case, even when those views are
		// hidden.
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
		// Null or "0" aligns left, "1" centers and "2" aligns right. Any other value keeps the
		// layout's gravity.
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
		// Only 4-character ("#RGB") and 7-character ("#RRGGBB") values are applied. Any other
		// length leaves the background unchanged.
		if (vo.getBgcolor() != null && vo.getBgcolor().length() == 4) {
			// expand the "#RGB" shorthand to "#RRGGBB"
			String bgColr = vo.getBgcolor();
			// For example, "#f0a" becomes "#ff00aa".
			String appendStr = "#" + bgColr.charAt(1) + bgColr.charAt(1) + bgColr.charAt(2) + bgColr.charAt(2) + bgColr.charAt(3) + bgColr.charAt(3);
			shop_details_title_lin.setBackgroundColor(Color.parseColor(appendStr));
		} else if (vo.getBgcolor() != null && vo.getBgcolor().length() == 7) {
			shop_details_title_lin.setBackgroundColor(Color.parseColor(vo.getBgcolor()));
		}

		activity_shop_details_lin.addView(view);
	}

	// Text link: on tap, the URL's page type picks the target screen and its id and store_id are
	// parsed out.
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

				// "?id=" is 4 characters and "&store_id=" is 10. For "page.php?id=12&store_id=7",
				// id is "12" and storeId is "7". "?id=" must come before "&store_id=", or
				// substring throws.
				if(url.contains("page.php")){
					if (url.contains("&store_id=")){
						int indexOfLast = url.indexOf("?id=")+4;
						int indexOfLast_2 = url.indexOf("&store_id=");
						String id = url.substring(indexOfLast , indexOfLast_2);
						// storeId takes everything to the end, so store_id must be the last
						// parameter.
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
					// Only store_id is read for check-in links. The URL must contain "&store_id=".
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
					// The same id is passed as both ID and SHOP_ID.
					intent.putExtra("SHOP_ID", id);
					intent.putExtra("SHOP_NAME", shopName);
					intent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(intent);
				}else if(url.contains("wap.php?c=store")){
					if (url.contains("&store_id=")){
						int  indexOfLast_2 = url.indexOf("&store_id=");
						String storeId = url.substring(indexOfLast_2 +10 );
						Log.e("storeId", storeId);
						// This screen is finished before MainActivity is started with the store
						// id. Without "&store_id=" the tap does nothing.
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
						// storeId is parsed and logged but only the id is passed on.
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
					// When "&selecteditems" is present, id ends at that marker instead of at
					// "&store_id=". storeId still runs from "&store_id=" to the end.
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
}
