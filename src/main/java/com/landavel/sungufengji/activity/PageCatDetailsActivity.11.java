package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.adapter.ShopDetailsSpecialShowListAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.ContentGoodsProductListVo;
import com.landavel.sungufengji.entity.ContentSubjectDisplayVo;
import com.landavel.sungufengji.entity.ContentSubjectMenuVo;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.slide.menu.MenuItemBean;
import com.landavel.sungufengji.utils.view.PopClassfySelect;
import com.landavel.sungufengji.utils.view.ScrollIndicatorView;
import com.landavel.sungufengji.utils.view.indicator.IndicatorViewPager;
import com.landavel.sungufengji.utils.view.indicator.slidebar.ColorBar;
import com.landavel.sungufengji.utils.view.indicator.transition.OnTransitionTextListener;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shop page that builds a tab strip from subject menus and a list of subject groups, and runs the
 * buy and add-to-cart requests for its products. It also answers section lookups for a menu list
 * and opens web pages for banner taps.
 */
public class PageCatDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface,
		DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer{
	private LinearLayout activity_shop_details_lin;
	private ImageView activity_shop_main_shopCard;
	private BuyProductVo buyFoodProductVo;
	private BuyProductVo buyProductVo;
	private ContentGoodsProductListVo contentGoodsProductListVo;
	private String dom;
	private String id;
	private String otherStoreId;
	private String productId;
	private String shopId;
	private View shop_details_special_navigation;
	private MyViewPager shop_details_special_navigation_viewPager;
	private ScrollIndicatorView shop_details_special_navigation_indicator;
	private IndicatorViewPager indicatorViewPager;
	private MypageAdapter shop_details_special_navigation_adapter;
	/**
	 * Handed to MypageAdapter, so the adapter and this activity share one fragment cache keyed by
	 * tab position.
	 */
	private Map<Integer, Fragment> mCacheFragments = new HashMap<Integer, Fragment>();
	private List<String> tabNameList;
	private LinearLayout shop_details_special_navigation_flip_ll;
	private ImageView shop_details_special_navigation_flip_img;
	private boolean shop_details_special_navigation_flip_img_open = false;
	private LinearLayout shop_details_special_navigation_flip_pop;
	private PopClassfySelect pcfsSelect;
	private TextView shop_details_special_navigation_flip_tv;
	private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
	private ListView shop_details_special_show_list_listView;
	private List<MenuItemBean> menuItemBeanList;
	@SuppressLint("InflateParams")
	private void initShopDetailsSpecialNavigation(View v,
			List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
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
		// Tab titles are taken in the same order as contentSubjectMenuVoList, so tab index i
		// always maps to menu item i.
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
		// Only tab 0 is shown in this page. Choosing any other tab opens SpecialNavigationActivity
		// with that tab's sid and this shop's id.
		indicatorViewPager
		.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {

				@Override
				public void onIndicatorPageChange(int preItem, int currentItem) {
					if(currentItem!=0){
						Intent intent = new Intent(PageCatDetailsActivity.this,SpecialNavigationActivity.class);
						intent.putExtra("STORE_ID", shopId);
						// Relies on the tab and menu lists sharing one order.
						intent.putExtra("S_ID", contentSubjectMenuVoList.get(currentItem).getSid());
						startActivity(intent);
					}
				}
			});

		shop_details_special_navigation_flip_ll
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opening swaps the scrolling tabs for the text label and builds a new
						// PopClassfySelect on the current page each time. Closing restores the
						// tabs and dismisses the last popup, if one was made.
						if (!shop_details_special_navigation_flip_img_open) {
							shop_details_special_navigation_flip_img_open = true;
							shop_details_special_navigation_flip_img
									.setImageResource(R.drawable.arrow_down);
							shop_details_special_navigation_indicator
									.setVisibility(View.GONE);
							shop_details_special_navigation_flip_tv.setVisibility(View.VISIBLE);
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
		// The navigation block is added after anything already in activity_shop_details_lin, so
		// call order sets the layout order.
		activity_shop_details_lin.addView(navigationView);
	}

	@SuppressLint("InflateParams")
	private void initShopDetailsSpecialShowList(View v,ContentSubjectDisplayVo contentSubjectDisplayVo){
		View showListView = LayoutInflater.from(this).inflate(
				R.layout.shop_details_special_show_list, null);
		shop_details_special_show_list_listView = (ListView) showListView.findViewById(R.id.shop_details_special_show_list_listView);
		// With a null or empty group list, no adapter is set and an empty list view is still added
		// to the layout.
		if(contentSubjectDisplayVo.getSubject_group_list()!=null&&contentSubjectDisplayVo.getSubject_group_list().size()>0){
		    shop_details_special_show_list_listView.setAdapter(new ShopDetailsSpecialShowListAdapter(this,contentSubjectDisplayVo.getSubject_group_list(),contentSubjectDisplayVo.getNext_update()));	
		}
		activity_shop_details_lin.addView(showListView);
	}

	/**
	 * Keeps goodsProductListVo because addOrderMsg later reads its product id. Once dom is "1",
	 * this and getFoodBuyProductMsg send otherStoreId instead of shopId for the rest of this
	 * activity.
	 */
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
						// 30001 means the product belongs to another store, whose id comes back in
						// err_msg. With err_dom "2", that store is opened in a new page. With
						// err_dom "1", this page switches to that store and repeats the request.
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
							// A quantity of the string "0" counts as sold out. Any other value,
							// including one the server sends as "00", opens the buy dialog.
							if (list != null && list.get(0) != null) {
								buyProductVo = list.get(0);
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
					}
				});
	}

	/**
	 * The price line joins both bounds with a dash, e.g. min 12 and max 30 show as "12-30".
	 */
	private void alertBuyButton() {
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
				// The cart request always starts from shopId. If the server redirects with err_dom
				// "1", addOrderMsg retries with the store it names.
				addOrderMsg(shopId,skuId,quantity,cflList);
			}
		});
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
		mDialog.show();
	}

	public void addOrderMsg(final String store_id,final String skuId,final String quantity,final List<OpenGroupBuyingCustomFieldListVo> cflList) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", store_id);
		params.addBodyParameter("product_id", contentGoodsProductListVo.getProduct_id());
		params.addBodyParameter("quantity", quantity);
		params.addBodyParameter("sku_id", skuId);
		params.addBodyParameter("send_other", "0");
		params.addBodyParameter("is_add_cart", "1");
		// Each custom field goes out as its own JSON text under an indexed key. For example, two
		// fields become custom[0] and custom[1], each holding name, type and value.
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
		// send_other "0" and is_add_cart "1" mark this as an add-to-cart call.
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
						// Bodies without the text err_code are ignored, so no toast is shown, and
						// only the progress dialog is closed.
						if (responseInfo.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject obj = parser.parse(responseInfo.result)
									.getAsJsonObject();
							if (obj.has("err_code")) {
								JsonElement element = obj.get("err_code");
								if (element.getAsString().equals("0")) {
									ToastTools.showShort("加入购物车成功");
									// The cart icon is shown only after a successful add.
									if(activity_shop_main_shopCard.getVisibility()==View.GONE){
										activity_shop_main_shopCard.setVisibility(View.VISIBLE);
									}
								}else if(element.getAsString().equals("30001")){
									if(obj.get("err_dom").getAsString().equals("2")){
										Intent intent = new Intent(activity,PageCatDetailsActivity.class);
										intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
										startActivity(intent);
									}else if(obj.get("err_dom").getAsString().equals("1")){
										// Unlike the buy-info requests, this retry passes the
										// redirected store id directly and leaves dom and
										// otherStoreId as they were.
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

	/**
	 * Positions past the end of menuItemBeanList fall back to section 0. For example, with
	 * sections [0,0,1,1,2], position 3 gives 1 and position 7 gives 0.
	 */
	@Override
	public int getSectionForPosition(int position) {
		if(position<menuItemBeanList.size()){
			return menuItemBeanList.get(position).getMenuSection();
		}
		return 0;
	}

	/**
	 * Returns the first position whose section matches, or -1 when none does. With sections
	 * [0,0,1,1,2], section 1 gives 2.
	 */
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < menuItemBeanList.size(); i++) {
		      if (menuItemBeanList.get(i).getMenuSection() == section) {
		    	return i;
		      }
		}
		return -1;
	}
	
	/**
	 * Same flow as getBuyProductMsg, but also sends err_code 10000 to LoginGuidActivity. It stores
	 * into buyFoodProductVo and has no sold-out check.
	 */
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
							// The dialog opens even when nothing was parsed, using whatever
							// buyFoodProductVo held last.
							if (list != null && list.get(0) != null) {
								buyFoodProductVo = list.get(0);
							}
							alertFoodBuyButton();
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}
	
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
				// Uses shopId, as the non-food cart path does, even after dom has switched to
				// another store.
				addFoodOrderMsg(shopId, skuId, quantity,cflList);
			}
		});
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
		mDialog.show();
	}
	
}
