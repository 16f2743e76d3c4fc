/*
 * Loads the stores the current store can be switched to, one page at a time, by POSTing the store
 * id, page number and openid, and shows them in a list with the PC address and login phone above
 * it. initData builds the adapter over store_list before the first request. Each successful
 * response appends its store_list to that same list, so the adapter sees the new rows. A response
 * with err_code 30001 either opens MainActivity with err_msg as the store id (err_dom "2") or
 * repeats the request with err_msg as the store id (err_dom "1"). Tapping a row opens MainActivity
 * for that store and finishes this screen.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopPersonalCenterQhdpSLVo;
import com.landavel.sungufengji.entity.ShopPersonalCenterQhdpVo;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterQhdpActivity extends BABaseActivity implements
		View.OnClickListener, XListView.IXListViewListener{
	
	private View webview_title_topView;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text, activity_shop_personal_center_qhdp_url,
					 activity_shop_personal_center_qhdp_dlzh, activity_shop_personal_center_qhdp_xg;
	private XListView activity_shop_center_qhdp_lv;
	
	private List<ShopPersonalCenterQhdpSLVo> store_list;
	private MyListAdapter myListAdapter;
	private String shopId, shopName;
	
	private Handler mHandler = new Handler();
	/**
	 * Page sent with every request. It starts at 1, only onLoadMore raises it, and nothing resets
	 * it, so a request repeated for err_dom "1" uses whatever page is current.
	 */
	private int currentPage = 1;
	
	private ShopPersonalCenterQhdpVo shopPersonalCenterQhdpVo;

	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        activity_shop_personal_center_qhdp_url = (TextView) findViewById(R.id.activity_shop_personal_center_qhdp_url);
        activity_shop_personal_center_qhdp_dlzh = (TextView) findViewById(R.id.activity_shop_personal_center_qhdp_dlzh);
        activity_shop_personal_center_qhdp_xg = (TextView) findViewById(R.id.activity_shop_personal_center_qhdp_xg);
        activity_shop_center_qhdp_lv = (XListView) findViewById(R.id.activity_shop_center_qhdp_lv);
        
        // Both pull gestures are switched off here, but the listener is still registered, so
        // onRefresh and onLoadMore run only if a gesture is enabled.
        activity_shop_center_qhdp_lv.setPullRefreshEnable(false);
        activity_shop_center_qhdp_lv.setPullLoadEnable(false);
        activity_shop_center_qhdp_lv.setXListViewListener(this);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
		activity_shop_personal_center_qhdp_xg.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_qhdp));
		// The same extra also goes to the adapter, which uses it to decide which row is labelled
		// as the current store.
		shopId = getIntent().getStringExtra("STORE_ID_TGCK");
		shopName = getIntent().getStringExtra("SHOP_NAME");
		
		// The adapter keeps a reference to this list object, so the later addAll plus
		// notifyDataSetChanged is what refreshes the rows; assigning a new list to store_list
		// would leave the adapter showing the old one.
		store_list = new ArrayList<ShopPersonalCenterQhdpSLVo>();
		myListAdapter = new MyListAdapter(ShopPersonalCenterQhdpActivity.this, store_list, shopId);
		activity_shop_center_qhdp_lv.setAdapter(myListAdapter);
		getShopPersonalCenterQhdp(shopId);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_qhdp;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.webview_title_leftLin){
			onBackPressed();
		}else if(v.getId() == R.id.activity_shop_personal_center_qhdp_xg){//修改
			Intent intent = new Intent(activity, ShopPersonalCenterGrzlXgmmActivity.class);
			startActivity(intent);
		}
	}
	
	/**
	 * 获取切换店铺数据
	 * @param shopId
	 */
	public void getShopPersonalCenterQhdp(String shopId){
		// The form body carries store_id, page and openid; store_id is the argument, not the
		// shopId field, so a redirected call can ask for another store without changing the field.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", shopId);
		params.addBodyParameter("page", String.valueOf(currentPage));
		params.addBodyParameter("openid",Constant.openid);
		APPRestClient service = new APPRestClient();
		service.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_QHDP, params, new RequestCallBack<String>() {
			@Override
			public void onStart() {
				showProgressDialog();
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JsonObject object = new JsonParser().parse(responseInfo.result).getAsJsonObject();
				// Status 30001 is handled before any entity parsing. For example, err_dom "1" with
				// err_msg "12" calls this method again with "12" and the same currentPage. err_dom
				// "2" starts MainActivity with SHOP_ID "12" but leaves this screen open. Any other
				// err_dom does nothing except hide the dialog.
				if(object.get("err_code").getAsString().equals("30001")){
					if(object.get("err_dom").getAsString().equals("2")){
						Intent intent = new Intent(activity, MainActivity.class);
						intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
						startActivity(intent);
					}else{
						if(object.get("err_dom").getAsString().equals("1")){
							getShopPersonalCenterQhdp(object.get("err_msg").getAsString());
						}
					}
				}else{
					// resolveEntity returns a list and only its first element is used; when it
					// returns null, no rows are added and the header keeps its earlier values.
					List<ShopPersonalCenterQhdpVo> resObject = new ResultManager<ShopPersonalCenterQhdpVo>().resolveEntity(ShopPersonalCenterQhdpVo.class,
							responseInfo.result, "切换店铺");
					if(resObject != null){
						shopPersonalCenterQhdpVo = resObject.get(0);
						// Rows are appended, not replaced, so each loaded page extends the list. A
						// page that is fetched twice shows its stores twice.
						store_list.addAll(shopPersonalCenterQhdpVo.getStore_list());
						myListAdapter.notifyDataSetChanged();
					}
					// This checks the field, not the new response, so after a null result the
					// header is rewritten from the previous response's object.
					if(shopPersonalCenterQhdpVo != null){
						activity_shop_personal_center_qhdp_url.setText(shopPersonalCenterQhdpVo.getPc_url());
						activity_shop_personal_center_qhdp_dlzh.setText("登录账户:"+shopPersonalCenterQhdpVo.getPhone());
					}
				}
				// The dialog opened in onStart is closed on every success path, including both
				// 30001 branches.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}
	/**
	 * Inner, non-static adapter, so the click handler can start activities through the enclosing
	 * activity and finish it. It reads from the list it is given at construction, which is the
	 * activity's store_list.
	 */
	public class MyListAdapter extends BaseAdapter{
		
		private Context context;
		private List<ShopPersonalCenterQhdpSLVo> list;
		private String shopId;

		public MyListAdapter(Context context, List<ShopPersonalCenterQhdpSLVo> list, String shopId) {
			super();
			this.context = context;
			this.list = list;
			this.shopId = shopId;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		};
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// The view holder pattern: a row is inflated and its views are looked up only on first
			// use, and a recycled row reuses the holder stored in its tag.
			if(convertView == null){
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_qhdp, null);
				holder.adapter_shop_personal_center_layout_qhdp = (RelativeLayout) convertView.findViewById(R.id.adapter_shop_personal_center_layout_qhdp);
				holder.adapter_shop_personal_center_qhdp_img = (ImageView) convertView.findViewById(R.id.adapter_shop_personal_center_qhdp_img);
				holder.adapter_shop_personal_center_qhdp_tv_mc = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_qhdp_tv_mc);
				holder.adapter_shop_personal_center_qhdp_tv_dqdp = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_qhdp_tv_dqdp);
				holder.adapter_shop_personal_center_qhdp_tv_ghs = (TextView) convertView.findViewById(R.id.adapter_shop_personal_center_qhdp_tv_ghs);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			ImageLoader.getInstance().displayImage(list.get(position).getLogo(), holder.adapter_shop_personal_center_qhdp_img);
			holder.adapter_shop_personal_center_qhdp_tv_mc.setText(list.get(position).getName());
			// Spaces are stripped from the row's store_id before the comparison, so " 12 " matches
			// a shopId of "12".
			if(list.get(position).getStore_id().replace(" ", "").equals(shopId)){
				holder.adapter_shop_personal_center_qhdp_tv_dqdp.setText("当前店铺");
				holder.adapter_shop_personal_center_qhdp_tv_dqdp.setVisibility(View.VISIBLE);
			}else{
				// Hiding the label is needed because recycled rows keep the visibility from their
				// earlier binding.
				holder.adapter_shop_personal_center_qhdp_tv_dqdp.setVisibility(View.GONE);
			}
			holder.adapter_shop_personal_center_qhdp_tv_ghs.setText("供货商:"+list.get(position).getSupplier_name());
			// A new listener is set on each bind so a recycled row opens the store at its current
			// position, not the one it first showed.
			holder.adapter_shop_personal_center_layout_qhdp.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity,MainActivity.class);
					intent.putExtra("SHOP_ID",
							list.get(position).getStore_id());
					intent.putExtra("SHOP_NAME",
							list.get(position).getName());
					intent.putExtra("SHOP_LOGO",
							list.get(position).getLogo());
					startActivity(intent);
					// Finishing removes the switch screen so that Back from the new MainActivity
					// does not return here.
					activity.finish();
				}
			});
			return convertView;
		}
		  public class ViewHolder {
			private ImageView adapter_shop_personal_center_qhdp_img;
			private TextView adapter_shop_personal_center_qhdp_tv_mc;
			private TextView adapter_shop_personal_center_qhdp_tv_dqdp;
			private TextView adapter_shop_personal_center_qhdp_tv_ghs;
			private RelativeLayout adapter_shop_personal_center_layout_qhdp;
		}	
		
	}
	@Override
	public void onRefresh() {
		// Refresh does not fetch anything; after one second it only stops the indicators.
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
				// The page number goes up before the request is sent. onLoad runs right after the
				// request starts, not when the response arrives, so the loading indicator stops
				// before new rows appear.
				currentPage++;
				getShopPersonalCenterQhdp(shopId);
				onLoad();
			}
		}, 1000);
	}

	/**
	 * Resets both list indicators and sets the refresh time text from a string resource.
	 */
	private void onLoad() {
		activity_shop_center_qhdp_lv.stopRefresh();
		activity_shop_center_qhdp_lv.stopLoadMore();
		activity_shop_center_qhdp_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
	}
}
