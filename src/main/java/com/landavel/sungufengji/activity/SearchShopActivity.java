/*
 * Shows a paged list of shops matching the keyword passed as the KEY_WORD extra. initData binds an
 * adapter over store_list and asks for page 1. Each load-more raises currentPage and appends the
 * next page to the same list. Pull-to-refresh only closes the list spinners after a second and
 * does not reload. An err_code of 30001 with err_dom "2" opens MainActivity for the shop id in
 * err_msg instead of listing.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.SearchShopAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.SearchShopSLVo;
import com.landavel.sungufengji.entity.SearchShopVo;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索店铺页面
 */
@SuppressLint("InflateParams")
public class SearchShopActivity extends BABaseActivity implements View.OnClickListener,XListView.IXListViewListener {
	private XListView activity_search_shop_lv;
	private LinearLayout webview_title_leftLin;
	private TextView webview_title_text;
	private SearchShopAdapter searchShopAdapter;
	/**
	 * Created on the UI thread, so the delayed refresh and load-more runnables run there and can
	 * touch the list views.
	 */
	private Handler mHandler = new Handler();
	private String keyWord;
	/**
	 * One-based page number sent as "page". Only onLoadMore raises it, a failed request lowers it
	 * back, and nothing resets it.
	 */
	private int currentPage = 1;//当前页数
	private View webview_title_topView;
	private TextView empty_view;//无数据提示
	private SearchShopVo searchShopVo;
	private List<SearchShopSLVo> store_list;
	/**
	 * Taken from Constant.StoreId and handed to the adapter and to each searchShops call.
	 */
	private String shopId;//商家 id
	
	@Override
	protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
		setTransparent(webview_title_topView);

		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
		webview_title_text = (TextView) findViewById(R.id.webview_title_text);

		activity_search_shop_lv = (XListView) findViewById(R.id.activity_search_shop_lv);
		activity_search_shop_lv.setPullRefreshEnable(true);
		activity_search_shop_lv.setPullLoadEnable(true);
		activity_search_shop_lv.setXListViewListener(this);

		empty_view = (TextView) findViewById(R.id.empty_view);
	}

	@Override
	protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		webview_title_text.setText(getResString(R.string.shop_details_ssdp));
		shopId= Constant.StoreId;

		keyWord = getIntent().getStringExtra("KEY_WORD");

		store_list=new ArrayList<SearchShopSLVo>();
        searchShopAdapter = new SearchShopAdapter(SearchShopActivity.this, store_list,shopId);
		activity_search_shop_lv.setAdapter(searchShopAdapter);
		searchShops(shopId);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.webview_title_leftLin) {
			onBackPressed();
		}
	}
	/**
	 * Posts the keyword, the current page and Constant.openid. Results append to store_list, so
	 * pages accumulate in the order they arrive.
	 */
	public void searchShops(String store_id) {
		RequestParams params = APPRestClient.getRequestParams();

		params.addBodyParameter("name", keyWord);
		params.addBodyParameter("page", String.valueOf(currentPage));
		params.addBodyParameter("openid",Constant.openid);


		APPRestClient client = new APPRestClient();
		HttpUtils httpUtils = client.getHttpClient();
		httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SEARCH_SHOP, params,
				new RequestCallBack<String>() {
					public void onStart() {
						showProgressDialog();
					}

					public void onSuccess(ResponseInfo<String> responseInfo) {
						JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
						// Read with getAsString, so 30001 matches whether the server sends it as a
						// number or as a string.
						if (json.get("err_code").getAsString().equals("30001")) {
							// err_dom 为 2 时跳转到 err_msg 给出的店铺
							if (json.get("err_dom").getAsString().equals("2")) {
								Intent intent = new Intent(activity, MainActivity.class);
								intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
								startActivity(intent);
							} else if (json.get("err_dom").getAsString().equals("1")) {
							}
						} else {
							// 解析搜索结果
							List<SearchShopVo> listVo = new ResultManager<SearchShopVo>().resolveEntity(SearchShopVo.class, responseInfo.result, "搜索店铺");
							if (listVo != null) {
								searchShopVo = listVo.get(0);
								// Appends rather than replaces, which keeps earlier pages on
								// screen after a load-more.
								store_list.addAll(searchShopVo.getStore_list());
								searchShopAdapter.notifyDataSetChanged();
								// "No more" is shown only past page 1. Page 1 with zero stores
								// falls to the next check and swaps in the empty view. A later
								// page with zero stores but next_page not "false" leaves the list
								// as it is.
								if ("false".equals(searchShopVo.getNext_page()) && currentPage != 1) {// 无更多数据
									ToastTools.showShort("没有更多数据啦！");
								} else if (store_list.size() == 0) {
									empty_view.setVisibility(View.VISIBLE);
									activity_search_shop_lv.setVisibility(View.GONE);
								}
							}
						}
						hideProgressDialog();
					}

					public void onLoading(long total, long current, boolean isUploading) {
					}

					public void onFailure(HttpException error, String msg) {
						// Rolls the page back so the next load-more asks for the same page again.
						// For example, a failure on page 3 sets it to 2, and the next load-more
						// requests 3.
						if (currentPage > 1) {
							currentPage--;
						}
						hideProgressDialog();
					}
				});
	}
	@Override
	public void onRefresh() {// 下拉刷新
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onLoad();
			}
		}, 1000);
	}
	@Override
	public void onLoadMore() {// 加载更多
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// onLoad runs right after the request is sent, so the footer stops before the new
				// page arrives.
				currentPage++;
				searchShops(shopId);
				onLoad();
			}
		}, 1000);
	}
	/**
	 * Stops both the header and the footer animations, then sets the refresh-time label to a fixed
	 * string resource.
	 */
	private void onLoad() {
		activity_search_shop_lv.stopRefresh();
		activity_search_shop_lv.stopLoadMore();
		activity_search_shop_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_search_shop;
	}

}
