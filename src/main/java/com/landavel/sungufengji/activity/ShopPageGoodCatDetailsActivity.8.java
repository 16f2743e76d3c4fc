package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.entity.ContentLinkVo;
import com.landavel.sungufengji.entity.ContentTextNavVo;
import com.landavel.sungufengji.entity.ContentTitleVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;

/**
 * Shop page screen built from content blocks. Each init method inflates one block and appends it
 * to activity_shop_details_lin, so blocks appear in the order the methods are called.
 */
public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer{

	private String shopId;
	private String shopName;
	private String shopLogo;
	private String id;
	private LinearLayout activity_shop_details_lin;


	private LinearLayout shop_details_title_lin;

	private TextView shop_details_title_text;
	private TextView shop_details_title_text_02;

	private View shop_details_text_navigation;
	private TextView shop_details_text_navigation_text;

	private RelativeLayout rl_textNav;



	private View shop_details_link;
	private TextView shop_details_link_text;

	// search
	private View shop_details_goods_search;

	private ImageView shop_details_goods_search_btn;
	private EditText shop_details_goods_search_ed;



	private View shop_details_subnull_view;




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
		// A null or "0" show_method aligns left, "1" centers and "2" aligns right. Any other value
		// keeps the layout's gravity.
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
			if(vo.getBgcolor().length() == 4) {
				// expand the short "#rgb" form to "#rrggbb"
				String bgcolor = vo.getBgcolor();
				// For example, "#f80" becomes "#ff8800".
				String color = "#"+bgcolor.charAt(1)+bgcolor.charAt(1)+bgcolor.charAt(2)+bgcolor.charAt(2)+bgcolor.charAt(3)+bgcolor.charAt(3);
				shop_details_title_lin.setBackgroundColor(Color.parseColor(color));
			} else if(vo.getBgcolor().length() == 7) {
				shop_details_title_lin.setBackgroundColor(Color.parseColor(vo.getBgcolor()));
			}
		}

		activity_shop_details_lin.addView(view);
	}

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
				// Parsing rule used below: the id starts 4 characters after "?id=" and the store
				// id starts 10 characters after "&store_id=" and runs to the end of the url. For
				// example, "page.php?id=12&store_id=34" gives id "12" and storeId "34", so
				// store_id must be the last parameter.
				int id1 = url.indexOf("?id=");
				int storeId1 = url.indexOf("&store_id=");
				String id = "";
				String storeId = "";
				// Urls are matched with contains() in this order, and the first match wins. A url
				// that matches no branch does nothing on click.
				if(url.contains("page.php")) {
					if(url.contains("&store_id=")) {
						id = url.substring(id1+4, storeId1);
						storeId = url.substring(storeId1+10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent pageIntent = new Intent(activity,PageDetailsActivity.class);
						pageIntent.putExtra("ID", id);
						pageIntent.putExtra("SHOP_ID", storeId);
						pageIntent.putExtra("SHOP_NAME", shopName);
						pageIntent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(pageIntent);
					} else {
						id = url.substring(id1+4);
						Intent pageIntent = new Intent(activity,PageDetailsActivity.class);
						pageIntent.putExtra("ID", id);
						pageIntent.putExtra("SHOP_ID", shopId);
						pageIntent.putExtra("SHOP_NAME", shopName);
						pageIntent.putExtra("SHOP_LOGO", shopLogo);
						startActivity(pageIntent);
					}

				} else if(url.contains("pagecat.php")) {
					if(url.contains("&store_id=")) {
						id = url.substring(id1+4, storeId1);
						storeId = url.substring(storeId1+10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						Intent pageTypeIntent = new Intent(activity,PageCatDetailsActivity.class);
						pageTypeIntent.putExtra("ID", id);
						pageTypeIntent.putExtra("SHOP_ID", storeId);
						startActivity(pageTypeIntent);
					} else {
						id = url.substring(id1+4);
						Intent pageTypeIntent = new Intent(activity,PageCatDetailsActivity.class);
						pageTypeIntent.putExtra("ID", id);
						pageTypeIntent.putExtra("SHOP_ID", shopId);
						startActivity(pageTypeIntent);
					}

				} else if(url.contains("checkin.php")) {
					// The store id is passed under "STORE_ID" here, while the page screens take
					// "SHOP_ID".
					storeId = url.substring(storeId1+10);
					Log.e("storeId", storeId);
					Intent qdzxIntent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					qdzxIntent.putExtra("STORE_ID", storeId);
					startActivity(qdzxIntent);
				} else if(url.contains("home.php")) {
					// For home.php the id is the store id, so it fills both ID and SHOP_ID.
					id = url.substring(id1+4);
					Log.e("id", id);
					Intent shopIntent = new Intent(activity, MainActivity.class);
					shopIntent.putExtra("ID", id);
					shopIntent.putExtra("SHOP_ID", id);
					shopIntent.putExtra("SHOP_NAME", shopName);
					shopIntent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(shopIntent);
				} else if(url.contains("wap.php?c=store")) {
					// Without "&store_id=" a store url does nothing. With it, this screen is
					// finished before the store's MainActivity starts.
					if(url.contains("&store_id=")) {
						storeId = url.substring(storeId1+10);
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
						id = url.substring(id1+4, storeId1);
						storeId = url.substring(storeId1+10);
						Log.e("id", id);
						Log.e("storeId", storeId);
						display.goProDetail(id, "商品");
					} else {
						id = url.substring(id1+4);
						display.goProDetail(id, "商品");
					}
				} else if(url.contains("store_subject_type.php")) {
					id = url.substring(id1+4);
					Log.e("id", id);
					// Logged-out users go to the login guide, and this screen is closed instead of
					// opening the web page.
					if(Constant.isLogin) {
						jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(), false, false);
					} else {
						Intent loginIntent = new Intent(activity,LoginGuidActivity.class);
						startActivity(loginIntent);
						activity.finish();
					}
				} else {
					// A nav whose title equals its url is opened as a web page, under the same
					// login rule as above.
					if(contentTextNavVo.getTitle().equals(url)) {
						if(Constant.isLogin) {
							jump(contentTextNavVo.getTitle(), contentTextNavVo.getUrl(), false, false);
						} else {
							Intent loginIntent = new Intent(activity,LoginGuidActivity.class);
							startActivity(loginIntent);
							activity.finish();
						}
					} else if(url.contains("goodcat.php")) {
						// When "&selecteditems" is present, the id ends there instead of at
						// "&store_id=". For example, "goodcat.php?id=5&selecteditems=1&store_id=9"
						// gives id "5" and storeId "9".
						if(url.contains("&selecteditems")) {
							int selecteditems = url.indexOf("&selecteditems");
							id = url.substring(id1+4, selecteditems);
							storeId = url.substring(storeId1+10);
							Intent intent=new Intent(activity, ShopPageGoodCatDetailsActivity.class);
							intent.putExtra("ID", id);
							intent.putExtra("SHOP_ID", storeId);
							intent.putExtra("SHOP_NAME", shopName);
							intent.putExtra("SHOP_LOGO", shopLogo);
							startActivity(intent);

						} else {
							id = url.substring(id1+4, storeId1);
							storeId = url.substring(storeId1+10);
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

	@SuppressLint("InflateParams")
	private void initShopDetailsLink(View view, final ContentLinkVo contentLinkVo) {
		view = LayoutInflater.from(this).inflate(R.layout.shop_details_link,null);
		shop_details_link_text = (TextView) view.findViewById(R.id.shop_details_link_text);
		shop_details_link_text.setText(contentLinkVo.getName());

		shop_details_link_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = contentLinkVo.getUrl();
				int id1 = url.indexOf("?id=");
				int storeId1 = url.indexOf("&store_id=");
				String id = "";
				String storeId = "";
				if(url.contains("page.php")) {
					id = url.substring(id1+4, storeId1);
					storeId = url.substring(storeId1+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent pageIntent = new Intent(activity,PageDetailsActivity.class);
					pageIntent.putExtra("ID", id);
					pageIntent.putExtra("SHOP_ID", storeId);
					pageIntent.putExtra("SHOP_NAME", shopName);
					pageIntent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(pageIntent);
				} else if(url.contains("pagecat.php")) {
					id = url.substring(id1+4, storeId1);
					storeId = url.substring(storeId1+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					Intent pageTypeIntent = new Intent(activity,PageCatDetailsActivity.class);
					pageTypeIntent.putExtra("ID", id);
					pageTypeIntent.putExtra("SHOP_ID", storeId);
					startActivity(pageTypeIntent);
				} else if(url.contains("checkin.php")) {
					storeId = url.substring(storeId1+10);
					Log.e("storeId", storeId);
					Intent qdzxIntent = new Intent(activity, ShopPersonalCenterQdzxActivity.class);
					qdzxIntent.putExtra("STORE_ID", storeId);
					startActivity(qdzxIntent);
				} else if(url.contains("home.php")) {
					id = url.substring(id1+4);
					Log.e("id", id);
					Intent shopIntent = new Intent(activity, MainActivity.class);
					shopIntent.putExtra("ID", id);
					shopIntent.putExtra("SHOP_ID", id);
					shopIntent.putExtra("SHOP_NAME", shopName);
					shopIntent.putExtra("SHOP_LOGO", shopLogo);
					startActivity(shopIntent);
				}  else if(url.contains("wap.php?c=store")) {
					if(url.contains("&store_id=")) {
						storeId = url.substring(storeId1+10);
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
					id = url.substring(id1+4, storeId1);
					storeId = url.substring(storeId1+10);
					Log.e("id", id);
					Log.e("storeId", storeId);
					display.goProDetail(id, "商品");
				} else if(url.contains("store_subject_type.php")) {
					id = url.substring(id1+4);
					Log.e("id", id);
					jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
				}   else {
					if(contentLinkVo.getName().equals(url)) {
						jump(contentLinkVo.getName(), contentLinkVo.getUrl(), false, false);
					} else if(url.contains("goodcat.php")) {
						if(url.contains("&selecteditems")) {
							int selecteditems = url.indexOf("&selecteditems");
							id = url.substring(id1+4, selecteditems);
							storeId = url.substring(storeId1+10);
							Intent intent=new Intent(activity, ShopPageGoodCatDetailsActivity.class);
							intent.putExtra("ID", id);
							intent.putExtra("SHOP_ID", storeId);
							intent.putExtra("SHOP_NAME", shopName);
							intent.putExtra("SHOP_LOGO", shopLogo);
							startActivity(intent);

						} else {
							id = url.substring(id1+4, storeId1);
							storeId = url.substring(storeId1+10);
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
				// IME actions arrive with a null event, so the event is only checked for a
				// hardware Enter key.
				if (actionId == EditorInfo.IME_ACTION_SEND||((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
					Intent i = new Intent(activity, ShopSearchActivity.class);
					i.putExtra("STORE_ID", shopId);
					i.putExtra("KEYWORD", shop_details_goods_search_ed.getText().toString().trim());
					startActivity(i);
					flag = true;

				}
				// Returns true only for a handled search, so other editor actions keep their
				// default behaviour.
				return flag;
			}
		});
		activity_shop_details_lin.addView(view);
	}

	@SuppressLint("InflateParams")
	private void initShopDetailsSubline(View view) {
		view = LayoutInflater.from(this).inflate(R.layout.shop_details_subline,null);
		activity_shop_details_lin.addView(view);
	}

	@SuppressLint("InflateParams")
	private void initShopDetailsSubnull(View view, String txt) {
		view = LayoutInflater.from(this).inflate(R.layout.shop_details_subnull,null);
		shop_details_subnull_view = view.findViewById(R.id.shop_details_subnull_view);
		// strip the first and last character to get the numeric height
		String ht = txt.substring(1,txt.length()-1);

		ViewGroup.LayoutParams lp = shop_details_subnull_view.getLayoutParams();
		lp.height = Integer.parseInt(ht);
		shop_details_subnull_view.setLayoutParams(lp);

		activity_shop_details_lin.addView(view);
	}


}
