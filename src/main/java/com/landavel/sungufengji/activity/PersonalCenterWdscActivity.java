/*
 * Shows the user's saved goods and saved stores as two swipeable pages, each a pull-to-refresh
 * XListView. Both pages are filled by paged POSTs to the same endpoint, told apart by a type
 * parameter. initGui finds the views and builds the pager; initData then sends the first request
 * for each type and creates the lists and adapters that the responses append into. Selecting a
 * page recolors the tabs, slides the cursor and sets currIndex, which load-more and onLoad read to
 * pick the right counter, request and list.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.MyPagerAdapter;
import com.landavel.sungufengji.adapter.PersonalCenterWdscDpAdapter;
import com.landavel.sungufengji.adapter.PersonalCenterWdscSpAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.PersonalCenterWdscPLVo;
import com.landavel.sungufengji.entity.PersonalCenterWdscSLVo;
import com.landavel.sungufengji.entity.PersonalCenterWdscVo;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterWdscActivity extends BABaseActivity implements View.OnClickListener,XListView.IXListViewListener {
	 private String shopId;
	 private LinearLayout webview_title_leftLin;
	 private TextView webview_title_text;
	 private View webview_title_topView;
	
	 
	 
	 
	 
	 /**
	  * Set to position + 1 when a page is selected, so it matches the request's type values: 1 for
	  * goods, 2 for stores.
	  */
	 private int currentType = 1;
	 private Handler mHandler = new Handler();
	 private ImageView viewPage_cursor;
	 private LinearLayout shop_center_wdsc_tab_lin;
	 /**
	  * Left margin that centers the cursor under the first tab; computed in InitImageView together
	  * with bmpW.
	  */
	 private int offset = 0;// 图片的偏移量
	 private int bmpW;// 图片宽度
	 private MyViewPager shopcenter_wdsc_viewpager;
	 /**
	  * Selected page: 0 is goods, 1 is stores. onLoadMore and onLoad branch on it because both
	  * lists share one listener.
	  */
	 private int currIndex = 0;
	 
	 /**
	  * Page counter for the goods tab. storesPage is the counter for the stores tab,
	  * and each advances independently.
	  */
	 private int goodsPage = 1;
	 private int storesPage = 1;
	
	 private View activity_personal_center_wdsc_list_sszdpm;//我收藏的商品页
	 private View activity_personal_center_wdsc_list_wztdzdpm;//我收藏的店铺页
	 private XListView activity_personal_center_wdsc_sp_lv;//我收藏的商品list
	 private XListView activity_personal_center_wdsc_dp_lv;//我收藏的店铺list
	 private TextView activity_personal_center_wdsc_tv_sszdpm;//商品标签
	 private TextView activity_personal_center_wdsc_tv_wztdzdpm;//店铺标签

	 /**
	  * Order matters: index 0 is the goods page and index 1 the stores page, matching the
	  * positions used in onClick and onPageSelected.
	  */
	 private List<View> viewPageListViews;// ViewPager页面
	 
	 /**
	  * Last parsed response for goods; personalCenterWdsc2Vo holds the last one for stores.
	  */
	 private PersonalCenterWdscVo personalCenterWdscVo;
     private PersonalCenterWdscVo personalCenterWdsc2Vo;
     private PersonalCenterWdscSpAdapter  personalCenterWdscSpAdapter;//我收藏的商品list适配器
     private PersonalCenterWdscDpAdapter personalCenterWdscDpAdapter;//我收藏的店铺list适配器
     
     //商品list
     private List<PersonalCenterWdscPLVo>  product_list;
     //店铺list
     private List<PersonalCenterWdscSLVo>  store_list;
     
	@Override
	protected int getContentLayout() {
		return R.layout.activity_personal_center_wdsc;
	}

	@Override
	protected void initGui() {
		
		webview_title_topView=findViewById(R.id.webview_title_topView);//自定义头部
		setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);//返回键
		webview_title_text=(TextView) findViewById(R.id.webview_title_text);//标题
		shop_center_wdsc_tab_lin=(LinearLayout) findViewById(R.id.activity_personal_center_wdsc_tab_lin);// ViewPage标签头
		viewPage_cursor=(ImageView) findViewById(R.id.activity_personal_center_wdsc_viewPage_cursor);// 游标
		shopcenter_wdsc_viewpager=(MyViewPager) findViewById(R.id.activity_personal_center_wdsc_tab);
		activity_personal_center_wdsc_tv_sszdpm=(TextView) findViewById(R.id.activity_personal_center_wdsc_tv_sszdpm);//商品标签
		activity_personal_center_wdsc_tv_wztdzdpm=(TextView) findViewById(R.id.activity_personal_center_wdsc_tv_wztdzdpm);//店铺标签
		
		// Must run after the lookups above, since initViewPager uses the pager, cursor and tab
		// TextViews found here.
		initViewPager();
	}
	
	/**
	 * ViewPager初始化
	 */
	@SuppressLint("InflateParams")
	private void initViewPager() {
		// Runs first so offset and bmpW are set before MyOnPageChangeListener is constructed
		// below, because its field one is computed once, at construction.
		InitImageView();
		
		 // The same layout is inflated twice, so each page gets its own XListView; both share an
		 // id, and findViewById on each root returns that page's list.
		 activity_personal_center_wdsc_list_sszdpm = LayoutInflater.from(activity).inflate(R.layout.activity_personal_center_wdsc_lv, null);//商品页
		 activity_personal_center_wdsc_list_wztdzdpm = LayoutInflater.from(activity).inflate(R.layout.activity_personal_center_wdsc_lv, null);//店铺页
		
		 activity_personal_center_wdsc_sp_lv=(XListView) activity_personal_center_wdsc_list_sszdpm.findViewById(R.id.activity_personal_center_wdsc_lv);//我收藏的商品list
		 activity_personal_center_wdsc_dp_lv=(XListView) activity_personal_center_wdsc_list_wztdzdpm.findViewById(R.id.activity_personal_center_wdsc_lv);//我收藏的店铺list
		
		 activity_personal_center_wdsc_sp_lv.setPullRefreshEnable(true);
		 activity_personal_center_wdsc_sp_lv.setPullLoadEnable(true);
		 // Both lists report to this activity, so onRefresh and onLoadMore cannot tell which list
		 // fired and go by currIndex instead.
		 activity_personal_center_wdsc_sp_lv.setXListViewListener(PersonalCenterWdscActivity.this);
		
		 activity_personal_center_wdsc_dp_lv.setPullRefreshEnable(true);
		 activity_personal_center_wdsc_dp_lv.setPullLoadEnable(true);
		 activity_personal_center_wdsc_dp_lv.setXListViewListener(PersonalCenterWdscActivity.this);

		viewPageListViews = new ArrayList<View>();
		viewPageListViews.add(activity_personal_center_wdsc_list_sszdpm);
		viewPageListViews.add(activity_personal_center_wdsc_list_wztdzdpm);
		
		shopcenter_wdsc_viewpager.setAdapter(new MyPagerAdapter(viewPageListViews));//viewPage适配器
		shopcenter_wdsc_viewpager.setCurrentItem(0);
		// onPageSelected is not called for the initial page 0, so the tab colors below set the
		// starting state by hand.
		shopcenter_wdsc_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());//viewPager滑动事件
		shopcenter_wdsc_viewpager.setPageTransformer(true, new DepthPageTransformer());
		
		activity_personal_center_wdsc_tv_sszdpm.setTextColor(getResources().getColor(R.color.main_buttom_textColor_down));
		activity_personal_center_wdsc_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
	}

	@Override
	protected void initData() {
		
		webview_title_text.setText(getResString(R.string.personal_center_wodeshoucang));//标题
		
		// The extra may be absent, giving null; the value is handed to both adapters and both
		// request methods.
		shopId = this.getIntent().getStringExtra("STORE_ID_TGCK");
		// The request is sent before product_list and the adapter exist. Its success callback uses
		// both, so they must be assigned before the response arrives; the same holds for the
		// stores request below.
		getWdscSpMsg(shopId);
		product_list=new ArrayList<PersonalCenterWdscPLVo>();
		personalCenterWdscSpAdapter=new PersonalCenterWdscSpAdapter(activity, product_list, shopId);
		activity_personal_center_wdsc_sp_lv.setAdapter(personalCenterWdscSpAdapter);
		
		getWdscDpMsg(shopId);
		store_list=new ArrayList<PersonalCenterWdscSLVo>();
		personalCenterWdscDpAdapter=new PersonalCenterWdscDpAdapter(activity, store_list, shopId);
		activity_personal_center_wdsc_dp_lv.setAdapter(personalCenterWdscDpAdapter);
		
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);//返回键
		
		activity_personal_center_wdsc_tv_sszdpm.setOnClickListener(this);//商品标签
		activity_personal_center_wdsc_tv_wztdzdpm.setOnClickListener(this);//店铺标签
	}
	
	
	@Override
	public void onClick(View v) {
		
		// Three separate ifs, so only the branch matching the clicked id acts.
		if(v.getId()==R.id.webview_title_leftLin){//返回键
			PersonalCenterWdscActivity.this.onBackPressed();
		}
		
		
		if(v.getId()==R.id.activity_personal_center_wdsc_tv_sszdpm){//商品标签
			// Changing the page fires MyOnPageChangeListener.onPageSelected, which recolors the
			// tabs and moves the cursor.
			shopcenter_wdsc_viewpager.setCurrentItem(0);
		}
		if(v.getId()==R.id.activity_personal_center_wdsc_tv_wztdzdpm){//店铺标签
			shopcenter_wdsc_viewpager.setCurrentItem(1);
		}
		
		
	}
	
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		  /**
		   * Distance between the two cursor positions. Example: screen 1080 px, bmpW 60 gives
		   * offset (540 − 60) / 2 = 240, so one = 240 × 2 + 60 = 540, which is half the screen,
		   * one tab width.
		   */
		  int one = offset * 2 +bmpW;// 页卡1 -> 页卡2 偏移量

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int position, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {

			// Stays null when the selected page equals currIndex, so no animation runs in that
			// case.
			Animation animation = null;
			switch (position) {

			case 0:
				
				activity_personal_center_wdsc_tv_sszdpm.setTextColor(getResources().getColor(R.color.main_buttom_textColor_down));
				activity_personal_center_wdsc_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
				
				// currIndex still holds the previous page here; it is updated only after the
				// switch.
				if (currIndex == 1) {
					animation = new TranslateAnimation(one, 0, 0, 0);
				}

				break;
			case 1:
				
				activity_personal_center_wdsc_tv_sszdpm.setTextColor(getResources().getColor(R.color.shopstore_black_color));
				activity_personal_center_wdsc_tv_wztdzdpm.setTextColor(getResources().getColor(R.color.main_buttom_textColor_down));
				
				
				if (currIndex == 0) {
					animation = new TranslateAnimation(offset, one, 0, 0);
				} 
					
				break;
			
			}
			// Updated after the switch because the cases above compare against the old currIndex.
			currentType = position + 1;
			currIndex = position;
			if (animation != null) {
				// Without fill-after, the cursor would jump back to its matrix position when the
				// 300 ms animation ends.
				animation.setFillAfter(true);// True:图片停在动画结束位置
				animation.setDuration(300);
				viewPage_cursor.startAnimation(animation);
			}

		}
	}
	
	
	/**
	 * viewPager切换效果
	 */
	public class DepthPageTransformer implements ViewPager.PageTransformer {
		private static final float MIN_SCALE = 0.75f;

		/**
		 * position is the page's offset from the centered page: 0 is centered, −1 is one page
		 * left, and 1 is one page right.
		 */
		public void transformPage(View view, float position) {
			int pageWidth = view.getWidth();

			if (position < -1) { // [-Infinity,-1)
									// This page is way off-screen to the left.
				view.setAlpha(0);

			} else if (position <= 0) { // [-1,0] 页面在屏幕上的百分比 -1到0之间

				// The outgoing page on the left keeps normal size and alpha and slides off as
				// usual.
				view.setAlpha(1);

				view.setTranslationX(0);
				view.setScaleX(1);
				view.setScaleY(1);

			} else if (position <= 1) { // (0,1]

				view.setAlpha(1 - position);

				// Shifting back by the page width cancels the normal slide, so the incoming page
				// stays put while it fades and grows. Example: at position 0.5, alpha is 0.5,
				// translation is −0.5 × width, and scale is 0.75 + 0.25 × 0.5 = 0.875.
				view.setTranslationX(pageWidth * -position);

				// Scale the page down (between MIN_SCALE and 1)
				float scaleFactor = MIN_SCALE + (1 - MIN_SCALE)
						* (1 - Math.abs(position));
				view.setScaleX(scaleFactor);
				view.setScaleY(scaleFactor);

			} else { // (1,+Infinity]
						// This page is way off-screen to the right.
				view.setAlpha(0);
			}
		}
	}

	
	
	/**我的收藏-商品
	 */
	public void getWdscSpMsg(String storeId) {
	

		// Body holds the type, the 1-based page from goodsPage and the global openid. storeId is
		// not put into the request.
		RequestParams requestParams = APPRestClient.getRequestParams();
		
		requestParams.addBodyParameter("type", "1");//1-商品 2-店铺
		// Pages are 1-based. goodsPage starts at 1 and is only increased by onLoadMore.
		requestParams.addBodyParameter("page", String.valueOf(goodsPage));
		requestParams.addBodyParameter("openid", Constant.openid);

		APPRestClient client = new APPRestClient();
		// Asynchronous POST; the progress dialog shows in onStart and is hidden in onSuccess or
		// onFailure.
		client.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.PERSONAL_CENTER_WDSC, requestParams,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {  						
						JsonParser parser = new JsonParser();
						// The body must be a JSON object with an err_code field; if the field is
						// missing, get returns null and getAsString throws.
						JsonObject jsonObeject = parser.parse(responseInfo.result).getAsJsonObject();
						
						// Code 30001 adds nothing to the list. If err_dom is "2", MainActivity
						// opens with err_msg as SHOP_ID; if it is "1", nothing happens.
						if (jsonObeject.get("err_code").getAsString().equals("30001")) {
							if(jsonObeject.get("err_dom").getAsString().equals("2")){
								Intent intent=new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObeject.get("err_msg").getAsString());
								startActivity(intent);
								}else if(jsonObeject.get("err_dom").getAsString().equals("1")){
									
								}
						} else {

							ResultManager<PersonalCenterWdscVo> result = new ResultManager<PersonalCenterWdscVo>();
							List<PersonalCenterWdscVo> personalCenterWdscList = result.resolveEntity(PersonalCenterWdscVo.class,
									responseInfo.result,"我的收藏-商品");

							// Only the first parsed element is used; get(0) on an empty list would
							// throw.
							if (personalCenterWdscList != null && personalCenterWdscList.get(0) != null) {
								
								personalCenterWdscVo=personalCenterWdscList.get(0);
								// Results are appended, so pages accumulate in product_list;
								// nothing here clears it.
								product_list.addAll(personalCenterWdscVo.getProduct_list());
								personalCenterWdscSpAdapter.notifyDataSetChanged();
								//手动的设置XListView的高度
								ListviewHelper.setListViewHeightBasedOnChildren(activity_personal_center_wdsc_sp_lv);
								
								// Toasts only beyond the first page. Example: page 1 with
								// next_page "false" stays silent; page 3 with "false" shows the
								// no-more-data message.
								if ("false".equals(personalCenterWdscVo.getNext_page())&& goodsPage != 1) {
									ToastTools.showShort("没有更多数据啦！");
								}

							}

						}

						// Also reached after the 30001 branch, so the dialog is hidden in that
						// case too.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Undoes the increment from onLoadMore, so the next load-more asks for the
						// same page again. Example: goodsPage 3 fails, drops to 2, and the next
						// pull requests 3. The counter never drops below 1.
						if (goodsPage > 1) {
							goodsPage--;
						}
						hideProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}
				});

	}
	
	
	/**我的收藏-店铺
	 */
	public void getWdscDpMsg(String storeId) {
		// Same request as the goods one, but with type 2 and paged by storesPage.
		RequestParams requestParams = APPRestClient.getRequestParams();
		requestParams.addBodyParameter("type", "2");//1-商品 2-店铺
		requestParams.addBodyParameter("page", String.valueOf(storesPage));
		requestParams.addBodyParameter("openid", Constant.openid);

		APPRestClient client = new APPRestClient();
		client.getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.PERSONAL_CENTER_WDSC, requestParams,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {  						
						JsonParser parser = new JsonParser();
						JsonObject jsonObeject = parser.parse(responseInfo.result).getAsJsonObject();
						
						if (jsonObeject.get("err_code").getAsString().equals("30001")) {
							if(jsonObeject.get("err_dom").getAsString().equals("2")){
								Intent intent=new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", jsonObeject.get("err_msg").getAsString());
								startActivity(intent);
								}else if(jsonObeject.get("err_dom").getAsString().equals("1")){
									
								}
						} else {

							ResultManager<PersonalCenterWdscVo> result = new ResultManager<PersonalCenterWdscVo>();
							List<PersonalCenterWdscVo> personalCenterWdscList = result.resolveEntity(PersonalCenterWdscVo.class,
									responseInfo.result,"我的收藏-店铺");

							// The same first-element rule applies; results append to store_list,
							// feeding the stores adapter.
							if (personalCenterWdscList != null && personalCenterWdscList.get(0) != null) {
								
								personalCenterWdsc2Vo=personalCenterWdscList.get(0);
								store_list.addAll(personalCenterWdsc2Vo.getStore_list());
								personalCenterWdscDpAdapter.notifyDataSetChanged();
								//手动的设置XListView的高度
								ListviewHelper.setListViewHeightBasedOnChildren(activity_personal_center_wdsc_dp_lv);
								
								// The stores counter alone decides the toast, independent of
								// goodsPage.
								if ("false".equals(personalCenterWdsc2Vo.getNext_page())&& storesPage != 1) {
									ToastTools.showShort("没有更多数据啦！");
								}

							}

						}

						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Rolls storesPage back on failure, never below 1, so the failed page is
						// retried on the next pull.
						if (storesPage > 1) {
							storesPage--;
						}
						hideProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}
				});
	}

	/**
	 * 游标图片初始化
	 */
	private void InitImageView() {
		// Decodes the whole drawable only to read its pixel width.
		bmpW = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_cursor).getWidth();// 图片宽度
		DisplayMetrics dm = new DisplayMetrics();// 获取分辨率
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取手机屏幕的分辨率

		// 计算偏移量
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Centers the cursor within the left half of the screen. Example: width 720 and bmpW 40
		// give (360 − 40) / 2 = 160.
		offset = (screenW / 2 - bmpW) / 2;

		Matrix matrix = new Matrix();
		// The translation shows only when the ImageView uses the MATRIX scale type.
		matrix.postTranslate(offset, 0);// 移动初始位置
		viewPage_cursor.setImageMatrix(matrix);//Matrix 应用在图片上
	}
	
	
	@Override
	public void onRefresh() {
		// Sends no request and keeps the current list; after one second it only stops the
		// indicators through onLoad.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				onLoad();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		// Waits one second, then advances the current page's counter and requests that page.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				
				if (currIndex == 0) {
					goodsPage++;
					getWdscSpMsg(shopId);
					// Called right after the request is sent, so the load-more indicator stops
					// before the response arrives.
					onLoad();
				}
				
				// currIndex is read only here, one second after the pull, so whichever page is
				// selected at that moment is the one loaded.
				if (currIndex == 1) {
					storesPage++;
					getWdscDpMsg(shopId);
					onLoad();
				}
			}
		}, 1000);
	}

	/**
	 * Stops both refresh and load-more on the selected page's list only, and stamps the refresh
	 * time with a fixed resource string.
	 */
	private void onLoad() {
		
		if (currIndex == 0) {
			activity_personal_center_wdsc_sp_lv.stopRefresh();
			activity_personal_center_wdsc_sp_lv.stopLoadMore();
			activity_personal_center_wdsc_sp_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
			
		}
			
		if (currIndex == 1) {
			activity_personal_center_wdsc_dp_lv.stopRefresh();
			activity_personal_center_wdsc_dp_lv.stopLoadMore();
			activity_personal_center_wdsc_dp_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));

		}

	}

	

}
