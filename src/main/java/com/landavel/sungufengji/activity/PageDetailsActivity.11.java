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
 * This store page builds a subject tab bar and a subject list, and opens buy dialogs for products
 * and food. Sections for the SectionIndexer come from menuItemBeanList.
 */
@SuppressLint("HandlerLeak")
public class PageDetailsActivity extends BABaseActivity implements
		View.OnClickListener, BackHandledInterface,DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer {
	
	private String id;
	private String shopId,otherStoreId;

	private LinearLayout activity_shop_details_lin;
	
	// 特色导航
	private View shop_details_special_navigation;
	private IndicatorViewPager indicatorViewPager;
	private MyViewPager shop_details_special_navigation_viewPager;
	private ScrollIndicatorView shop_details_special_navigation_indicator;
	private LinearLayout shop_details_special_navigation_flip_ll,shop_details_special_navigation_flip_pop;
	private TextView shop_details_special_navigation_flip_tv;
	private ImageView shop_details_special_navigation_flip_img;
	// 是否打开
	private boolean shop_details_special_navigation_flip_img_open = false;

	private MypageAdapter shop_details_special_navigation_adapter;
	private Map<Integer, Fragment> mCacheFragments = new HashMap<Integer, Fragment>();
	private List<String> tabNameList;
	
	// 特色列表
	private ListView shop_details_special_show_list_listView;
	private PopClassfySelect pcfsSelect;
	
	private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
	
	private BuyProductVo buyProductVo,buyFoodProductVo;
	private ContentGoodsProductListVo contentGoodsProductListVo;
	private ImageView activity_shop_main_shopCard;
	private String dom;
	private String productId;
	private List<MenuItemBean> menuItemBeanList;
	
	
	@SuppressLint("InflateParams") private void initShopDetailsSpecialNavigation(View view,List<ContentSubjectMenuVo> contentSubjectMenuVoList){
		this.contentSubjectMenuVoList = contentSubjectMenuVoList;
		View navigationView = LayoutInflater.from(this).inflate(R.layout.shop_details_special_navigation, null);
		shop_details_special_navigation_viewPager = (MyViewPager) navigationView.findViewById(R.id.shop_details_special_navigation_viewPager);
		shop_details_special_navigation_indicator = (ScrollIndicatorView) navigationView.findViewById(R.id.shop_details_special_navigation_indicator);
		shop_details_special_navigation_flip_ll = (LinearLayout) navigationView.findViewById(R.id.shop_details_special_navigation_flip_ll);
		shop_details_special_navigation_flip_img = (ImageView) navigationView.findViewById(R.id.shop_details_special_navigation_flip_img);
		shop_details_special_navigation_flip_tv = (TextView) navigationView.findViewById(R.id.shop_details_special_navigation_flip_tv);
		
		shop_details_special_navigation_flip_pop = (LinearLayout) navigationView.findViewById(R.id.shop_details_special_navigation_flip_pop);
		
		tabNameList = new ArrayList<String>();
		
		// Titles are added in the same order as the menu list, so tab i always matches
		// contentSubjectMenuVoList entry i.
		for (int i = 0; i < contentSubjectMenuVoList.size(); i++) {
			tabNameList.add(contentSubjectMenuVoList.get(i).getTitle());
		}
		
		ViewUtils.inject(this);

		shop_details_special_navigation_indicator.setScrollBar(new ColorBar(this, Color.RED, 5));
		Resources res = getResources();
		int topTextColor2 = res.getColor(R.color.tab_top_text_2);
		int topTextColor1 = res.getColor(R.color.tab_top_text_1);
		shop_details_special_navigation_indicator.setOnTransitionListener(new OnTransitionTextListener(15.400001F, 14.0F, topTextColor2, topTextColor1));
		indicatorViewPager = new IndicatorViewPager(shop_details_special_navigation_indicator, shop_details_special_navigation_viewPager);
		shop_details_special_navigation_adapter = new MypageAdapter(getSupportFragmentManager(), tabNameList, mCacheFragments,contentSubjectMenuVoList);
		indicatorViewPager.setAdapter(shop_details_special_navigation_adapter);
		indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
			@Override
			public void onIndicatorPageChange(int preItem, int currentItem) {
				// Tab 0 is this page. Any other tab opens SpecialNavigationActivity with the store
				// id and that menu entry's sid. This works because tab names and menu entries
				// share the same index.
				if(currentItem!=0){
					Intent intent = new Intent(PageDetailsActivity.this,SpecialNavigationActivity.class);
					intent.putExtra("STORE_ID",shopId);
					intent.putExtra("S_ID",contentSubjectMenuVoList.get(currentItem).getSid());
					startActivity(intent);
				}
			} 
		});
		shop_details_special_navigation_flip_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first tap hides the tab strip, shows the label and opens the popup at the
				// current page. The next tap restores the strip and closes that popup.
				if(!shop_details_special_navigation_flip_img_open){
					shop_details_special_navigation_flip_img_open = true;
					shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_down);
					shop_details_special_navigation_indicator.setVisibility(View.GONE);
					shop_details_special_navigation_flip_tv.setVisibility(View.VISIBLE);
					pcfsSelect = new PopClassfySelect(PageDetailsActivity.this, shop_details_special_navigation_flip_pop, shop_details_special_navigation_viewPager.getCurrentItem(), navigationHandler,tabNameList);
				}else{
					shop_details_special_navigation_flip_img_open = false;
					shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_up);
					shop_details_special_navigation_indicator.setVisibility(View.VISIBLE);
					shop_details_special_navigation_flip_tv.setVisibility(View.GONE);
					if(pcfsSelect!=null){
						pcfsSelect.dismiss();
					}
				}
			}
		});
		// Each init method appends its view to activity_shop_details_lin, so the order of the
		// calls sets the order on the page.
		activity_shop_details_lin.addView(navigationView);
	}
		
	@SuppressLint("InflateParams") private void initShopDetailsSpecialShowList(View view,ContentSubjectDisplayVo contentSubjectDisplayVo){
		View showListView = LayoutInflater.from(this).inflate(R.layout.shop_details_special_show_list, null);
		shop_details_special_show_list_listView = (ListView) showListView.findViewById(R.id.shop_details_special_show_list_listView);
		// The adapter is set only when there are subject groups. With none, an empty list is still
		// added to the page.
		if(contentSubjectDisplayVo.getSubject_group_list()!=null&&contentSubjectDisplayVo.getSubject_group_list().size()>0){
			shop_details_special_show_list_listView.setAdapter(new ShopDetailsSpecialShowListAdapter(this,contentSubjectDisplayVo.getSubject_group_list(),contentSubjectDisplayVo.getNext_update()));
		}
		activity_shop_details_lin.addView(showListView);
	}
	
	
	/**
	 * 获取商品购物信息
	 * @param contentGoodsProductListVo
	 */
	public void getBuyProductMsg(final ContentGoodsProductListVo contentGoodsProductListVo) {
		// This is kept so that addOrderMsg can read the product id later, when the dialog's add
		// button is pressed.
		this.contentGoodsProductListVo = contentGoodsProductListVo;
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("product_id", contentGoodsProductListVo.getProduct_id());
		// Once a 30001 reply has set dom to "1", every later product request in this activity
		// sends otherStoreId instead of shopId, because dom is never set back here.
		if("1".equals(dom)){
			params.addBodyParameter("store_id", otherStoreId);
		}else{
			params.addBodyParameter("store_id", shopId);
		}
		params.addBodyParameter("openid",Constant.openid);

		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				// A 30001 reply means the store must change. With err_dom "2" a new
				// PageDetailsActivity opens for the store id in err_msg. With "1" the store id is
				// stored and the same request is sent again.
				if(json.get("err_code").getAsString().equals("30001")){
					if(json.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity,PageDetailsActivity.class);
						intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
						startActivity(intent);
					}else if(json.get("err_dom").getAsString().equals("1")){
						dom = "1";
						otherStoreId = json.get("err_msg").getAsString();
						getBuyProductMsg(contentGoodsProductListVo);
					}
				}else{
					ResultManager<BuyProductVo> resultManager = new ResultManager<BuyProductVo>();
					List<BuyProductVo> list = resultManager.resolveEntity(BuyProductVo.class, responseInfo.result,"产品购买信息");
					if(list != null && list.get(0)!=null) {
						buyProductVo = list.get(0);
						// Only the exact string "0" counts as sold out. Any other quantity opens
						// the buy dialog.
						if(!buyProductVo.getProduct().getQuantity().equals("0")){
							alertBuyButton();
						}else{
							ToastTools.showShort("商品已售完!");
						}
					}else{
						ToastTools.showShort("商品已售完!");
					}
				}
				// The progress dialog is hidden after every branch above, including after opening
				// another activity or retrying.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}
	
	// 弹出添加购物按钮
		private void alertBuyButton() {
			// The price is shown as a range, for example a minimum of 10 and a maximum of 20 gives
			// "10-20".
			final AlertDialogShopping mDialog = new AlertDialogShopping(this,R.style.MyDialogForBlack, "加入购物车", buyProductVo.getProduct().getImage(),buyProductVo.getProduct().getName(),buyProductVo.getProduct().getMin_price()+"-"+buyProductVo.getProduct().getMax_price(),buyProductVo.getProperty_list(), buyProductVo.getSku_list(),buyProductVo.getProduct().getQuantity(),buyProductVo.getCustom_field_list());
			// 设置监听器
			mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
				@Override
				public void Cancel() {
					mDialog.dismiss();
				}	
				@Override
				public void addShoppingCart(String skuId, String skuNum,List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
					// The cart request always starts with shopId, not otherStoreId. If the store
					// is wrong, addOrderMsg handles the 30001 reply itself.
					addOrderMsg(shopId, skuId,skuNum,customFieldListVos);
				}
			});
			//添加dialog动画
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
			mDialog.show();
		}
	/**
	 * The product id comes from contentGoodsProductListVo, so getBuyProductMsg must have run first
	 * for the same product.
	 */
	public void addOrderMsg(String shopId,final String skuId,final String skuNum,final List<OpenGroupBuyingCustomFieldListVo> customFieldListVos){
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", shopId);
    	params.addBodyParameter("product_id", contentGoodsProductListVo.getProduct_id());
    	params.addBodyParameter("quantity", skuNum);
    	params.addBodyParameter("sku_id", skuId);
    	params.addBodyParameter("send_other", "0");
    	params.addBodyParameter("is_add_cart", "1");
    	// Each custom field is sent as its own parameter holding a JSON object with name, type and
    	// value. For example, two fields give custom[0] and custom[1]. An empty list adds no
    	// custom parameters.
    	for(int i=0;i<customFieldListVos.size();i++){
			JSONObject jsonObject = new JSONObject();  
			try {
				jsonObject.put("name",customFieldListVos.get(i).getField_name() );  
				jsonObject.put("type",customFieldListVos.get(i).getField_type() );  
				jsonObject.put("value",customFieldListVos.get(i).getEditContent());
			} catch (JSONException e) {
				e.printStackTrace();
			}  
			params.addBodyParameter("custom["+i+"]", jsonObject.toString());
		}
		params.addBodyParameter("openid",Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER,  params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            	showProgressDialog();
            }
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The substring check runs before any parsing. A reply without "err_code" text
				// only hides the progress dialog.
				if(responseInfo.result.contains("err_code")){
					JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
					if(json.has("err_code")){
						JsonElement jsonElementCode = json.get("err_code");
						if(jsonElementCode.getAsString().equals("0")){
							ToastTools.showShort("加入购物车成功");
							// The cart icon appears after the first successful add and then stays
							// visible.
							if(activity_shop_main_shopCard.getVisibility()==View.GONE){
								activity_shop_main_shopCard.setVisibility(View.VISIBLE);
							}
						}else if(jsonElementCode.getAsString().equals("30001")){
							if(json.get("err_dom").getAsString().equals("2")){
								Intent intent = new Intent(activity,PageDetailsActivity.class);
								intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
								startActivity(intent);
							}else if(json.get("err_dom").getAsString().equals("1")){
								// This retry sends the store id from err_msg straight into the
								// next request. It does not touch dom or otherStoreId, so product
								// lookups keep their own store choice.
								addOrderMsg(json.get("err_msg").getAsString(), skuId,skuNum,customFieldListVos);
							}
						}else{
							if(json.has("err_msg")){
								// Gson's toString keeps the JSON form, so a string message is
								// shown with its quotes.
								ToastTools.showShort(json.get("err_msg").toString());
							}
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
	public void jump(String title, String url, Boolean needRemoveTitle,
			Boolean needRemoveTail) {
		// The title and tail flags are passed to WebViewActivity unchanged, together with the URL
		// and title.
		Intent intent = new Intent(activity,WebViewActivity.class);
		intent.putExtra("NEED_REMOVE_TITLE", needRemoveTitle);
		intent.putExtra("NEED_REMOVE_TAIL", needRemoveTail);
		intent.putExtra("URL", url);
		intent.putExtra("TITLE",title);
		startActivity(intent);
	}

	@Override
	public int getSectionForPosition(int position) {
		// Positions past the end of menuItemBeanList map to section 0.
		if(position<menuItemBeanList.size()){
			return menuItemBeanList.get(position).getMenuSection();
		}
		return 0;
	}

	@Override
	public int getPositionForSection(int section) {
		// The first item in the section wins. The method returns -1 when no item has that section.
		int ret = -1;
		for (int i = 0; i < menuItemBeanList.size(); i++) {
			if(menuItemBeanList.get(i).getMenuSection()==section){
				return i;
			}
		}
		return ret;
	}
	public void getFoodBuyProductMsg(final String productId){
		this.productId = productId;
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("product_id",productId);
		if("1".equals(dom)){
			params.addBodyParameter("store_id", otherStoreId);
		}else{
			params.addBodyParameter("store_id", shopId);
		}
		params.addBodyParameter("openid",Constant.openid);
    	new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.BUY_PRODUCT_MSG, params, new RequestCallBack<String>() {
		    @Override
		    public void onStart() {
		        showProgressDialog();
		    }
		    @Override
		    public void onLoading(long total, long current, boolean isUploading) {
		    }
		    @Override
		    public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				if(json.get("err_code").getAsString().equals("30001")){
					if(json.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity,PageDetailsActivity.class);
						intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
						startActivity(intent);
					}else if(json.get("err_dom").getAsString().equals("1")){
						dom = "1";
						otherStoreId = json.get("err_msg").getAsString();
						getFoodBuyProductMsg(productId);
					}
				}else if(json.get("err_code").getAsString().equals("10000")){
					Intent intent =new Intent(PageDetailsActivity.this,LoginGuidActivity.class);
					startActivity(intent);
				}else{
			    	ResultManager<BuyProductVo> resultManager = new ResultManager<BuyProductVo>();
			    	List<BuyProductVo> list = resultManager.resolveEntity(BuyProductVo.class, responseInfo.result,"产品购买信息");
			    	if(list != null && list.get(0)!=null) {
			    		buyFoodProductVo = list.get(0);
			    	}
			    	// Unlike getBuyProductMsg, this opens the dialog without checking quantity. It
			    	// uses whatever buyFoodProductVo holds at that moment.
			    	alertFoodBuyButton();
				}
		    	hideProgressDialog();
		    }
		    @Override
		    public void onFailure(HttpException e, String s) {
		    }
		});    
	}
	// 弹出添加购物按钮
	private void alertFoodBuyButton() {
		final AlertDialogShopping mDialog = new AlertDialogShopping(this,R.style.MyDialogForBlack, "加入购物车", buyFoodProductVo.getProduct().getImage(),buyFoodProductVo.getProduct().getName(),buyFoodProductVo.getProduct().getMin_price()+"-"+buyFoodProductVo.getProduct().getMax_price(),buyFoodProductVo.getProperty_list(), buyFoodProductVo.getSku_list(),buyFoodProductVo.getProduct().getQuantity(),buyFoodProductVo.getCustom_field_list());
		// 设置监听器
		mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
			@Override
			public void Cancel() {
				mDialog.dismiss();
			}
			@Override
			public void addShoppingCart(String skuId, String skuNum,List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
				addFoodOrderMsg(shopId, skuId,skuNum,customFieldListVos);
			}
		});
		//添加dialog动画
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
		mDialog.show();
	}
}
