/*
 * Shows one group-buying offer: initData reads the offer and its tier list from the launching
 * Intent, fills the header texts, and starts a POST for the offer detail. When the detail arrives,
 * setData fills the product header, opens the purchase dialog and starts a paged POST for the
 * member list. A two-page ViewPager holds the product HTML and that member list, and a cursor
 * image slides between the two tab labels. Choosing an SKU in the dialog calls addOrderMsg, which
 * posts the order and opens the order page with the returned order number. openGroupBuyingVo is
 * the shared state: it stays null until the detail request succeeds.
 */
package com.landavel.sungufengji.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.GrounpBuyingListAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.GroupBuyingDetailsVoTuanConfigList;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.entity.OpenGroupBuyingList;
import com.landavel.sungufengji.entity.OpenGroupBuyingListOrderList;
import com.landavel.sungufengji.entity.OpenGroupBuyingPropertyListVo;
import com.landavel.sungufengji.entity.OpenGroupBuyingVo;
import com.landavel.sungufengji.entity.PropertyModal;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping.OnResultListener;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one group-buying offer; BABaseActivity drives initGui, initAction, initData and
 * getContentLayout. It serves as the click, list-item and XListView pull listener for its own
 * views.
 */
public class OpenGroupBuyingActivity extends BABaseActivity implements OnClickListener,OnItemClickListener, XListView.IXListViewListener{
	
	
	private LinearLayout webview_title_leftLin;						//ActionBar上返回的按钮
	private TextView webview_title_text;							//ActionBar的标题
	private ImageView activity_open_group_buying_pic;				//商品图片
	private TextView activity_open_group_buying_name;				//商品名称
	private TextView activity_open_group_buying_price;				//商品价格
	private TextView activity_open_group_buying_original_price;		//商品原价
	private ProgressBar activity_open_group_buying_progressBar;		//团购数量进度条
	private TextView activity_open_group_buying_jojnGroup;			//立即参团
	private TextView activity_open_group_buying_renyaun;
	private TextView activity_open_group_buying_zuiyou;
	private ListView activity_open_group_buying_listview;			//规则文字ListView
	private TextView activity_open_group_buying_get;				//您获得的优惠等级的达标
	private TextView activity_group_buying_startDate;				//开始时间
	private TextView activity_group_buying_endDate;					//结束时间
	private TextView activity_open_group_buying_renyuan_price;		//参与人员获得价格
	private TextView activity_open_group_buying_zuiyou_price;		//最优达标返回价格
	private View webview_title_topView;

	
	private TextView view_group_buying_details_details_rexplain_details;				//详情菜单中的商品详情按钮
	private TextView view_group_buying_details_details_rexplain_rexplain;				//详情菜单中的参团人员按钮
	private ImageView view_group_buying_details_details_rexplain_cursor;				//详情菜单中的游标
	private MyViewPager view_group_buying_details_details_rexplain_viewPage;			//详情菜单中的滚动面板ViewPage
	private View detailsView;														//详情菜单Viewpage中的商品详情界面
	private WebView view_webview_wv;
	private View buyingListView;														//详情菜单Viewpage中的参团人员界面
	private XListView view_buying_list_list;
	
	private List<View> viewPageListViews;			//viewPage滚动面板的View集合
	
	/**
	 * Purchase mode from the Intent extra "TYPE": 0 shows the members-price label and 1 shows the
	 * best-tier label. It is sent as "type" in the detail and order requests, and only type 1 adds
	 * "item_id" to the order.
	 */
	private int type=0;
	private String renyuanPrice;	//最高人员价格
	private String zuiyouPrice;		//最优达标价格
	/**
	 * Index of the tier chosen on the previous screen; values 0 to 7 pick the level-reached text
	 * in initData, and any other value leaves that text unchanged.
	 */
	private int clickPosition;		//点击位置
	private String startTime;		//开始时间
	private String endTime;			//结束时间
	private String tuanId;			//团购Id
	private String itemId;			//商品Id
	private String productInfo;		//商品详情
	
	private List<OpenGroupBuyingListOrderList> orderListData;					//订单列表适配器数据源
	private GrounpBuyingListAdapter orderListAdapter;							//订单列表适配器
	private OpenGroupBuyingVo openGroupBuyingVo;
	private List<GroupBuyingDetailsVoTuanConfigList> tuanConfigLists;
	
	/**
	 * Binds the header and tab views, then builds the two ViewPager pages by inflating them
	 * without a parent. The WebView and the XListView live inside those pages, so they are found
	 * on the inflated views rather than through the activity.
	 */
	@Override
	protected void initGui() {
		webview_title_topView=findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);
		
		webview_title_leftLin=(LinearLayout)findViewById(R.id.webview_title_leftLin);
		webview_title_text=(TextView)findViewById(R.id.webview_title_text);
		activity_open_group_buying_pic=(ImageView)findViewById(R.id.activity_open_group_buying_pic);
		activity_open_group_buying_name=(TextView)findViewById(R.id.activity_open_group_buying_name);
		activity_open_group_buying_price=(TextView)findViewById(R.id.activity_open_group_buying_price);
		activity_open_group_buying_original_price=(TextView)findViewById(R.id.activity_open_group_buying_original_price);
		activity_open_group_buying_progressBar=(ProgressBar)findViewById(R.id.activity_open_group_buying_progressBar);
		activity_open_group_buying_jojnGroup=(TextView)findViewById(R.id.activity_open_group_buying_jojnGroup);
		activity_open_group_buying_renyaun=(TextView)findViewById(R.id.activity_open_group_buying_renyaun);
		activity_open_group_buying_zuiyou=(TextView)findViewById(R.id.activity_open_group_buying_zuiyou);
		activity_open_group_buying_listview=(ListView)findViewById(R.id.activity_open_group_buying_listview);
		activity_open_group_buying_get=(TextView)findViewById(R.id.activity_open_group_buying_get);
		activity_group_buying_startDate=(TextView)findViewById(R.id.activity_group_buying_startDate);
		activity_group_buying_endDate=(TextView)findViewById(R.id.activity_group_buying_endDate);
		activity_open_group_buying_renyuan_price=(TextView)findViewById(R.id.activity_open_group_buying_renyuan_price);
		activity_open_group_buying_zuiyou_price=(TextView)findViewById(R.id.activity_open_group_buying_zuiyou_price);
		
		view_group_buying_details_details_rexplain_details=(TextView)findViewById(R.id.view_group_buying_details_details_rexplain_details);
		view_group_buying_details_details_rexplain_rexplain=(TextView)findViewById(R.id.view_group_buying_details_details_rexplain_rexplain);
		view_group_buying_details_details_rexplain_rexplain.setText(this.getResString(R.string.group_buying_cantuanrenyuan));
		view_group_buying_details_details_rexplain_cursor=(ImageView)findViewById(R.id.view_group_buying_details_details_rexplain_cursor);
		view_group_buying_details_details_rexplain_viewPage=(MyViewPager)findViewById(R.id.view_group_buying_details_details_rexplain_viewPage);
		
		// Page 0 is the product-detail WebView and page 1 is the member list; MyOnClickListener
		// and MyOnPageChangeListener rely on this order.
		detailsView=LayoutInflater.from(activity).inflate(R.layout.view_webview, null);
		buyingListView=LayoutInflater.from(activity).inflate(R.layout.view_buying_list, null);
		
		view_webview_wv=(WebView)detailsView.findViewById(R.id.view_webview_wv);
		view_buying_list_list=(XListView)buyingListView.findViewById(R.id.view_buying_list_list);
		
		viewPageListViews=new ArrayList<View>();
		viewPageListViews.add(detailsView);
		viewPageListViews.add(buyingListView);
		view_group_buying_details_details_rexplain_viewPage.setAdapter(new MyPagerAdapter(viewPageListViews));
		view_group_buying_details_details_rexplain_viewPage.setCurrentItem(0);
		// The listener copies offset into its own fields at construction, so it keeps the value
		// offset has at this point.
		view_group_buying_details_details_rexplain_viewPage.setOnPageChangeListener(new MyOnPageChangeListener());
		// Passing true draws pages in reverse order, so the page coming in stays under the page
		// going out while DepthPageTransformer fades and shrinks it.
		view_group_buying_details_details_rexplain_viewPage.setPageTransformer(true, new DepthPageTransformer());
	}
	

	/**
	 * Wires the back button and join button to onClick, and the two tab labels to page 0 and page
	 * 1. The member list has both pull-to-refresh and load-more turned on, and its pulls arrive at
	 * onRefresh and onLoadMore.
	 */
	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_open_group_buying_jojnGroup.setOnClickListener(this);
		view_group_buying_details_details_rexplain_details.setOnClickListener(new MyOnClickListener(0));
		view_group_buying_details_details_rexplain_rexplain.setOnClickListener(new MyOnClickListener(1));
		
		view_buying_list_list.setOnItemClickListener(this);
		
		view_buying_list_list.setPullRefreshEnable(true);
		view_buying_list_list.setPullLoadEnable(true);
		view_buying_list_list.setXListViewListener(this);
	}

	
	/**
	 * Created while the activity is built on the main thread, so the delayed pull callbacks below
	 * run on the UI thread and can touch views.
	 */
	private Handler mHandler=new Handler();
	@Override
	protected void initData() {
		Intent i=getIntent();
		type=i.getIntExtra("TYPE", 0);
		clickPosition=i.getIntExtra("CURRENT_POSITION", 0);
		renyuanPrice=i.getStringExtra("RENYUAN_PRICE");
		zuiyouPrice=i.getStringExtra("ZUIYOU_PRICE");
		startTime=i.getStringExtra("START_TIME");
		endTime=i.getStringExtra("END_TIME");
		tuanId=i.getStringExtra("TUAN_ID");
		itemId=i.getStringExtra("ITEM_ID");
		productInfo=i.getStringExtra("PRODUCT_INFO");
		// Unchecked cast of a Serializable extra; RuleTextAdapter later calls size() on it, so the
		// launcher must supply this list.
		tuanConfigLists=(List<GroupBuyingDetailsVoTuanConfigList>)i.getSerializableExtra("TUAN_CONFIG_LIST");
		
		webview_title_text.setText(this.getResString(R.string.title_tuangouyemian));
		if(type==0){
			activity_open_group_buying_renyaun.setVisibility(View.VISIBLE);
		}else{
			activity_open_group_buying_zuiyou.setVisibility(View.VISIBLE);
		}
		activity_open_group_buying_listview.setAdapter(new RuleTextAdapter(OpenGroupBuyingActivity.this, tuanConfigLists));
		ListviewHelper.setListViewHeightBasedOnChildren(activity_open_group_buying_listview);
		
		if(clickPosition==0){
			activity_open_group_buying_get.setText(this.getResString(R.string.group_buying_yijidabiao));
		}else if(clickPosition==1){
			activity_open_group_buying_get.setText(this.getResString(R.string.group_buying_erjidabiao));
		}else if(clickPosition==2){
			activity_open_group_buying_get.setText(this.getResString(R.string.group_buying_sanjidabiao));
		}else if(clickPosition==3){
			activity_open_group_buying_get.setText(this.getResString(R.string.group_buying_sijidabiao));
		}else if(clickPosition==4){
			activity_open_group_buying_get.setText(this.getResString(R.string.group_buying_wujidabiao));
		}else if(clickPosition==5){
			activity_open_group_buying_get.setText(this.getResString(R.string.group_buying_liujidabiao));
		}else if(clickPosition==6){
			activity_open_group_buying_get.setText(this.getResString(R.string.group_buying_qijidabiao));
		}else if(clickPosition==7){
			activity_open_group_buying_get.setText(this.getResString(R.string.group_buying_bajidabiao));
		}
		 
		activity_group_buying_startDate.setText(startTime);
		activity_group_buying_endDate.setText(endTime);
		
		// Builds the text as prefix + renyuanPrice + suffix; renyuanPrice must be non-null,
		// because its length() sets the span end.
		SpannableString ss = new SpannableString(this.getResString(R.string.group_buying_cantuanzuigaojiacantuan)+renyuanPrice+this.getResString(R.string.group_buying_chenggongbentuanrenyijibiedabiao));
		// The blue span covers fixed offsets that depend on the length of the prefix resource:
		// from 11 up to, but not including, 13 + price length. For price "99.00" (5 characters)
		// the span covers characters 11 to 17.
		ss.setSpan(new TextAppearanceSpan(this, R.style.TextColorBlue), 11, 13+renyuanPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity_open_group_buying_renyuan_price.setText(ss, BufferType.SPANNABLE);
        
        SpannableString ss2 = new SpannableString(this.getResString(R.string.group_buying_cantuanjiadangqiansuoxuanjibietuanjia)+zuiyouPrice+this.getResString(R.string.group_buying_chenggongsuoxuanjigenggaojibie));
		// Same scheme with a start offset of 12: for zuiyouPrice "120" (3 characters) the span
		// covers characters 12 to 16, and the end is exclusive.
		ss2.setSpan(new TextAppearanceSpan(this, R.style.TextColorBlue), 12, 14+zuiyouPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		activity_open_group_buying_zuiyou_price.setText(ss2, BufferType.SPANNABLE);
		
		// Places the tab cursor before the pages are shown; this also sets offset, which the page
		// listener uses for its animations.
		InitImageView();
		
		orderListData=new ArrayList<OpenGroupBuyingListOrderList>();
		orderListAdapter=new GrounpBuyingListAdapter(OpenGroupBuyingActivity.this, orderListData);
		view_buying_list_list.setAdapter(orderListAdapter);
		// Loaded as UTF-8 HTML with no base URL, so '#' and '%' in the content stay as they are.
		view_webview_wv.loadDataWithBaseURL(null, productInfo, "text/html", "UTF-8", null);
		
		// Starts the detail request last, after every view it fills has been prepared.
		getOpenGroupBuyingInterface();
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.webview_title_leftLin){
			onBackPressed();
		}else if(v.getId()==R.id.activity_open_group_buying_jojnGroup){
			if(openGroupBuyingVo==null){
				return;
			}
			
			// The price range in the dialog is min_price and max_price joined by "-", so 10 and 25
			// give "10-25".
			AlertDialogShopping mDialog=new AlertDialogShopping(OpenGroupBuyingActivity.this, R.style.MyDialogForBlack, "下一步",openGroupBuyingVo.getProduct().getImage(),openGroupBuyingVo.getProduct().getName(),
					openGroupBuyingVo.getProduct().getMin_price()+"-"+openGroupBuyingVo.getProduct().getMax_price(), openGroupBuyingVo.getProperty_list(),openGroupBuyingVo.getSku_list(),openGroupBuyingVo.getProduct().getQuantity()
					,openGroupBuyingVo.getCustom_field_list());
			mDialog.setOnResultListener(new OnResultListener() {
				@Override
				public void Cancel() {
					mDialog.dismiss();
				}
				@Override
				public void addShoppingCart(String sku_id,String quantity,List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVo) {
					addOrderMsg(sku_id, quantity, openGroupBuyingCustomFieldListVo);
				}
			});
			mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
			mDialog.show();
			
		}
	}
	
	/**
	 * Posts an order for the chosen SKU and quantity on this offer. team_id is always sent empty,
	 * and openid comes from the shared Constant. The progress dialog is shown in onStart and
	 * hidden in both onSuccess and onFailure, so a request never leaves it open.
	 */
	public void addOrderMsg(String sku_id,String quantity,List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVo){
		RequestParams params=APPRestClient.getRequestParams();
		params.addBodyParameter("tuan_id",tuanId);
		params.addBodyParameter("quantity",quantity);
		params.addBodyParameter("type",String.valueOf(type));
		// Only type 1 sends the item id; type 0 sends tuan_id, quantity and SKU without it.
		if(type==1){
			params.addBodyParameter("item_id",itemId);
		}
		params.addBodyParameter("sku_id",sku_id);
		params.addBodyParameter("team_id","");
		params.addBodyParameter("openid",Constant.openid);
		APPRestClient restClient=new APPRestClient();
		restClient.getHttpClient().send(HttpMethod.POST, ServiceUrlManager.GROUP_BUY, params,new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				// The string check comes before parsing, so a body without "err_code" skips JSON
				// parsing and only hides the progress dialog.
				if(arg0.result.contains("err_code")){
					JsonObject asJsonObject = new JsonParser().parse(arg0.result.toString()).getAsJsonObject();
					if(asJsonObject.has("err_code")){
						JsonElement jsonElement = asJsonObject.get("err_code");	//接受的错误代码
						// err_code "0" means the order was created; the order number sits inside
						// err_msg.
						if(jsonElement.getAsString().equals("0")){
							if(asJsonObject.has("err_msg")){
								Intent intent=new Intent(OpenGroupBuyingActivity.this, OrderForGoodsActivity.class);
								// toString gives the JSON text of err_msg, and substring drops its
								// first 8 and last 2 characters. For a 20-character text the
								// result is characters 8 through 17, which become the ORDER_NO
								// extra.
								intent.putExtra("ORDER_NO", asJsonObject.get("err_msg").toString().substring(8, asJsonObject.get("err_msg").toString().length()-2));
								startActivity(intent);
							}
						}else if(jsonElement.getAsString().equals("30001")){
							JsonElement des = asJsonObject.get("err_dom");
							if(des.getAsString().equals("2")){
								Intent intent = new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", asJsonObject.get("err_msg").getAsString());
								startActivity(intent);
							}else if(des.getAsString().equals("1")){
								
							}
						}
					}
				}
				hideProgressDialog();
			}
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				hideProgressDialog();
				// On a network failure the library's message text is shown to the user.
				Toast.makeText(OpenGroupBuyingActivity.this, arg1, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * 参团详情接口
	 */
	public void getOpenGroupBuyingInterface(){
		// Asks for the offer detail; item_id is always sent here, unlike in addOrderMsg.
		RequestParams params=APPRestClient.getRequestParams();
		params.addBodyParameter("tuan_id",tuanId);
		params.addBodyParameter("type",String.valueOf(type));
		params.addBodyParameter("item_id",itemId);
		params.addBodyParameter("openid",Constant.openid);
		APPRestClient restClient=new APPRestClient();
		restClient.getHttpClient().send(HttpMethod.POST, ServiceUrlManager.OPPEN_GROUP_BUYING, params,new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				ResultManager<OpenGroupBuyingVo> resultManager = new ResultManager<OpenGroupBuyingVo>();
				JsonObject asJsonObject = new JsonParser().parse(arg0.result.toString()).getAsJsonObject();
				// The response must contain err_code, because it is read without a has() check.
				// Any code other than 30001 is treated as a detail payload.
				if(asJsonObject.get("err_code").getAsString().equals("30001")){
					JsonElement des = asJsonObject.get("err_dom");
					if(des.getAsString().equals("2")){
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("SHOP_ID", asJsonObject.get("err_msg").getAsString());
						startActivity(intent);
					}else if(des.getAsString().equals("1")){
						
					}
				}else{
					// resolveEntity turns the raw body into a list of OpenGroupBuyingVo; the last
					// argument is a label for this request.
					List<OpenGroupBuyingVo> listResultBean = resultManager.resolveEntity(OpenGroupBuyingVo.class, arg0.result, "团购购买页");
					if(listResultBean != null && !listResultBean.isEmpty()){
						// get(0) runs only on a non-empty list. setData then runs only once
						// openGroupBuyingVo is set.
						if(listResultBean.get(0)!=null){
							openGroupBuyingVo=listResultBean.get(0);
						}
					}
					if(openGroupBuyingVo!=null){
						setData();
					}
				}
				hideProgressDialog();
			}
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				hideProgressDialog();
			}
		});
	}
	
	/**
	 * Runs only after openGroupBuyingVo is set. It fills the product header, starts the first
	 * member-list page, and opens the purchase dialog right away without waiting for a tap.
	 */
	private void setData(){
		ImageLoader.getInstance().displayImage(openGroupBuyingVo.getProduct().getImage(), activity_open_group_buying_pic);
		activity_open_group_buying_name.setText(openGroupBuyingVo.getProduct().getName());
		// Prices are shown with a no-break yen sign in front: the start price uses getPrice and
		// the original price uses getMax_price.
		activity_open_group_buying_price.setText("参团起步价："+"\u00A5"+openGroupBuyingVo.getProduct().getPrice());
		activity_open_group_buying_original_price.setText("商品原价："+"\u00A5"+openGroupBuyingVo.getProduct().getMax_price());
		// Progress is count divided by the target number, times 100, truncated to an int: count
		// "3" with number "10" gives 30. Both strings must parse as doubles, or parseDouble
		// throws.
		activity_open_group_buying_progressBar.setProgress((int)((Double.parseDouble(openGroupBuyingVo.getTuan_config().getCount())/Double.parseDouble(openGroupBuyingVo.getTuan_config().getNumber()))*100));
		getBuyingList();//获取参团人员列表
		
		
		AlertDialogShopping mDialog=new AlertDialogShopping(OpenGroupBuyingActivity.this, R.style.MyDialogForBlack, "下一步",openGroupBuyingVo.getProduct().getImage(),openGroupBuyingVo.getProduct().getName(),
				openGroupBuyingVo.getProduct().getMin_price()+"-"+openGroupBuyingVo.getProduct().getMax_price(), openGroupBuyingVo.getProperty_list(),openGroupBuyingVo.getSku_list(),openGroupBuyingVo.getProduct().getQuantity()
				,openGroupBuyingVo.getCustom_field_list());
		mDialog.setOnResultListener(new OnResultListener() {
			@Override
			public void Cancel() {
				mDialog.dismiss();
			}
			@Override
			public void addShoppingCart(String sku_id,String quantity,List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVo) {
				addOrderMsg(sku_id, quantity, openGroupBuyingCustomFieldListVo);
			}
		});
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
		mDialog.show();
		
		
	}
	
	//分页
		private int currPositon=1; //当前页
		/**
		 * Fetches page currPositon of the member list; currPositon starts at 1 and is raised by
		 * onLoadMore. Each successful page is appended to orderListData, so rows build up across
		 * pages and are never cleared here. On failure the page number is stepped back, so the
		 * next load-more asks for the same page again.
		 */
		public void getBuyingList(){
			RequestParams params=APPRestClient.getRequestParams();
			params.addBodyParameter("tuan_id",tuanId);
			params.addBodyParameter("page",String.valueOf(currPositon));
			params.addBodyParameter("openid",Constant.openid);
			APPRestClient restClient=new APPRestClient();
			restClient.getHttpClient().send(HttpMethod.POST, ServiceUrlManager.GROUP_BUYING_LIST, params,new RequestCallBack<String>() {
				@Override
				public void onStart() {
					showProgressDialog();
				}

				@Override
				public void onLoading(long total, long current, boolean isUploading) {
				}

				@Override
				public void onSuccess(ResponseInfo<String> arg0) {
					ResultManager<OpenGroupBuyingList> resultManager = new ResultManager<OpenGroupBuyingList>();
					JsonObject asJsonObject = new JsonParser().parse(arg0.result.toString()).getAsJsonObject();
					if(asJsonObject.get("err_code").getAsString().equals("30001")){
						JsonElement des = asJsonObject.get("err_dom");
						if(des.getAsString().equals("2")){
							Intent intent = new Intent(activity, MainActivity.class);
							intent.putExtra("SHOP_ID", asJsonObject.get("err_msg").getAsString());
							startActivity(intent);
						}else if(des.getAsString().equals("1")){
							
						}
					}else{
						List<OpenGroupBuyingList> listResultBean = resultManager.resolveEntity(OpenGroupBuyingList.class, arg0.result, "参团人员接口请求");
						// Rows are added only when the first result holds a non-empty order_list;
						// an empty page leaves the list and its height unchanged.
						if(listResultBean != null){
							if(listResultBean.get(0)!=null){
								if(listResultBean.get(0).getOrder_list()!=null){
									if(listResultBean.get(0).getOrder_list().size()>0){
										orderListData.addAll(listResultBean.get(0).getOrder_list());
										orderListAdapter.notifyDataSetChanged();
										// The list height is recomputed after new rows arrive,
										// because the list sits inside a page of the outer layout.
										ListviewHelper.setListViewHeightBasedOnChildren(view_buying_list_list);
									}
								}
							}
						}
					}
					hideProgressDialog();
				}
				@Override
				public void onFailure(HttpException arg0, String arg1) {
					hideProgressDialog();
					// Undoes the increment from onLoadMore, so a failed page is requested again on
					// the next pull.
					currPositon--;
				}
			});
		}

	/**
	 * Reads the screen width and moves the cursor image right by half of it. On a 1080-pixel-wide
	 * screen, offset is 540 and the cursor starts 540 pixels in.
	 */
	private void InitImageView() {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		offset = (dm.widthPixels) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		view_group_buying_details_details_rexplain_cursor.setImageMatrix(matrix);
	}
	
	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onLoad();
			}
		}, 1000);
	}
	
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				currPositon++;
				getBuyingList();
				onLoad();
			}
		}, 1000);
	}
	
	/**
	 * Resets both pull indicators and stamps the refresh-time label with a fixed resource string.
	 */
	private void onLoad() {
		view_buying_list_list.stopRefresh();
		view_buying_list_list.stopLoadMore();
		view_buying_list_list.setRefreshTime(this.getResString(R.string.pull_up_down_ganggang));
	}
	
	
	
	
	/**
	 * Half the screen width in pixels, set by InitImageView and used as the cursor's translate
	 * distance.
	 */
	private int offset=0;
	/**
	 * Index of the page shown before the last selection; onPageSelected reads it to animate only
	 * on a real change between pages 0 and 1.
	 */
	private int currIndex=0;
	/**
	 * Colors the active tab label blue and the other grey, and slides the cursor when the page
	 * changes. one and two are copies of offset taken when the listener is built.
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener{
		int one=offset;
		int two=offset*2;

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int arg0) {
			Animation animation=null;
			switch (arg0) {
			case 0:
				view_group_buying_details_details_rexplain_details.setTextColor(getResources().getColor(R.color.blue));
				view_group_buying_details_details_rexplain_rexplain.setTextColor(getResources().getColor(R.color.black_666));
				// Animates only when coming from the other page; selecting the page that is
				// already shown changes the colors and nothing else.
				if(currIndex==1){
					animation=new TranslateAnimation(offset, one, 0, 0);
				}
				break;
			case 1:
				view_group_buying_details_details_rexplain_details.setTextColor(getResources().getColor(R.color.black_666));
				view_group_buying_details_details_rexplain_rexplain.setTextColor(getResources().getColor(R.color.blue));
				if(currIndex==0){
					animation=new TranslateAnimation(one, offset, 0, 0);
				}
				break;
			}
			currIndex=arg0;
			if(animation!=null){
				// setFillAfter keeps the cursor at the end position after the 300 ms animation,
				// because a TranslateAnimation does not move the view itself.
				animation.setFillAfter(true);
				animation.setDuration(300);
				view_group_buying_details_details_rexplain_cursor.startAnimation(animation);
			}
		}
	}
	
	/**
	 * Gives a depth effect: the page on the left stays fully in place, and the page on the right
	 * fades and shrinks in position instead of sliding.
	 */
	public class DepthPageTransformer implements ViewPager.PageTransformer {
		private static final float MIN_SCALE = 0.75f;

		public void transformPage(View view, float position) {
			int pageWidth = view.getWidth();

			if (position < -1) { // [-Infinity,-1)  
				 view.setAlpha(0); 
			} else if (position <= 0) { // [-1,0]  
				view.setAlpha(1);
				view.setTranslationX(0);
				view.setScaleX(1);
				view.setScaleY(1);

			} else if (position <= 1) { // (0,1]
				// For position 0.5: alpha is 0.5, translationX is minus half the width, which
				// cancels the normal slide, and the scale is 0.75 + 0.25 × 0.5 = 0.875.
				view.setAlpha(1 - position);
				view.setTranslationX(pageWidth * -position);
				float scaleFactor = MIN_SCALE
						+ (1 - MIN_SCALE) * (1 - Math.abs(position));
				view.setScaleX(scaleFactor);
				view.setScaleY(scaleFactor);
			} else { // (1,+Infinity]  
				view.setAlpha(0);
			}
		}
	}
	
	/**
	 * Pager over a fixed list of views that were built up front. instantiateItem adds the view
	 * itself and returns it as the page key, so isViewFromObject can compare by identity.
	 * destroyItem only detaches the view, so the same view is re-added later with its state.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> mListViews;
		public MyPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((MyViewPager) arg0).removeView(mListViews.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((MyViewPager) arg0).addView(mListViews.get(arg1), 0);
			return mListViews.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity comparison works because instantiateItem returns the page view itself as
			// the key.
			return arg0 == (arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// Nothing is saved, because the pages are rebuilt in initGui each time the activity is
			// created.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}
	}
	
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	
	/**
	 * Tab-label click handler bound to a fixed page index: 0 for the product details and 1 for the
	 * member list.
	 */
	public class MyOnClickListener implements View.OnClickListener{

		private int index=0;

		public MyOnClickListener(int i){
			index=i;
		}
		@Override
		public void onClick(View v) {
			view_group_buying_details_details_rexplain_viewPage.setCurrentItem(index);
		}
		
	}
	
	/**
	 * Lists the offer's price tiers from the Intent, one row each. Rows 0 to 7 read as levels one
	 * to eight, each with its member threshold and group price after a yen sign.
	 */
	public class RuleTextAdapter extends BaseAdapter{

		private Context context;
		private List<GroupBuyingDetailsVoTuanConfigList> list;
		
		public RuleTextAdapter(Context context, List<GroupBuyingDetailsVoTuanConfigList> list) {
			super();
			this.context = context;
			this.list = list;
		}


		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Inflates a row only when none is recycled and keeps its TextView in a ViewHolder
			// tag, so recycled rows skip findViewById.
			if(convertView==null){
				viewHolder=new ViewHolder();
				convertView=LayoutInflater.from(context).inflate(R.layout.adapter_open_group_buying_textview, null);
				viewHolder.adapter_open_group_buying_textview=(TextView)convertView.findViewById(R.id.adapter_open_group_buying_textview);
				
				convertView.setTag(viewHolder);
			}else{
				viewHolder=(ViewHolder)convertView.getTag();
			}
			if(position==0){
				viewHolder.adapter_open_group_buying_textview.setText("一级达标："+"达标人数 "+list.get(position).getNumber()+"   团价 "+"：\u00A5"+list.get(position).getPrice());
			}else if(position==1){
				viewHolder.adapter_open_group_buying_textview.setText("二级达标："+"达标人数 "+list.get(position).getNumber()+"   团价 "+"：\u00A5"+list.get(position).getPrice());
			}else if(position==2){
				viewHolder.adapter_open_group_buying_textview.setText("三级达标："+"达标人数 "+list.get(position).getNumber()+"   团价 "+"：\u00A5"+list.get(position).getPrice());
			}else if(position==3){
				viewHolder.adapter_open_group_buying_textview.setText("四级达标："+"达标人数 "+list.get(position).getNumber()+"   团价 "+"：\u00A5"+list.get(position).getPrice());
			}else if(position==4){
				viewHolder.adapter_open_group_buying_textview.setText("五级达标："+"达标人数 "+list.get(position).getNumber()+"   团价 "+"：\u00A5"+list.get(position).getPrice());
			}else if(position==5){
				viewHolder.adapter_open_group_buying_textview.setText("六级达标："+"达标人数 "+list.get(position).getNumber()+"   团价 "+"：\u00A5"+list.get(position).getPrice());
			}else if(position==6){
				viewHolder.adapter_open_group_buying_textview.setText("七级达标："+"达标人数 "+list.get(position).getNumber()+"   团价 "+"：\u00A5"+list.get(position).getPrice());
			}else if(position==7){
				viewHolder.adapter_open_group_buying_textview.setText("八级达标："+"达标人数 "+list.get(position).getNumber()+"   团价 "+"：\u00A5"+list.get(position).getPrice());
			}
			return convertView;
		}
		
		public class ViewHolder{
			private TextView adapter_open_group_buying_textview;
		}
		
	}
	
	
	/**
	 * Lists product properties, one row each: the property name, a full-width colon, then all of
	 * its values joined by spaces.
	 */
	public class OpenGroupBuyingTypeAdapter extends BaseAdapter{
		private List<OpenGroupBuyingPropertyListVo> listStr;
		
		public OpenGroupBuyingTypeAdapter(List<OpenGroupBuyingPropertyListVo> str){
			this.listStr = str;
		}

		@Override
		public int getCount() {
			return listStr.size();
		}

		@Override
		public Object getItem(int position) {
			return listStr.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder mViewHolder = null;
			if(convertView==null){
				mViewHolder = new ViewHolder();
				convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_open_group_buying_type, null);
				mViewHolder.adapter_open_group_buying_type_text = (TextView) convertView.findViewById(R.id.adapter_open_group_buying_type_text);
				convertView.setTag(mViewHolder);
			}else{
				mViewHolder = (ViewHolder) convertView.getTag();
			}
			
			String str="";
			// Values are joined with a trailing space. A property N with values A and B shows "N：A
			// B ".
			for(int i=0;i<listStr.get(position).getValues().size();i++){
				str=str+listStr.get(position).getValues().get(i).getValue()+" ";
			}
			mViewHolder.adapter_open_group_buying_type_text.setText(listStr.get(position).getName()+"："+str);
			return convertView;
		}
		public class ViewHolder{
			private TextView adapter_open_group_buying_type_text;
		}
	}
	
	@Override
	protected int getContentLayout() {
		return R.layout.activity_open_group_buying;
	}

}
