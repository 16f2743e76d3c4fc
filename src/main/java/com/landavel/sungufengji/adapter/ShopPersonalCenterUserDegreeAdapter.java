/*
 * Lists the membership tiers a shop member can buy with points. Each row shows the point cost, the
 * tier logo, the name, the duration in months and a discount badge. Tapping a row's exchange text
 * posts an exchange request for that row's degree_id, together with a store id and the global
 * openid. The JSON reply decides what happens next. Code "0" passes the row's name and point cost
 * to the dhOnClik callback, code 30001 either opens a shop's detail screen or re-sends the
 * exchange with a server-supplied store id, and any err_msg is shown as a toast.
 */
package com.landavel.sungufengji.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ShopDetailsActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopPersonalCenterUserDegreeListVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("InflateParams")
public class ShopPersonalCenterUserDegreeAdapter extends BaseAdapter{
	private Context context;
	/**
	 * The caller's list, held as given. The network callback indexes it with the position captured
	 * when the row was tapped, so it must still hold that index when the reply arrives.
	 */
	private List<ShopPersonalCenterUserDegreeListVo> list;
	/**
	 * Sent as store_id on the first exchange attempt only. A 30001 retry passes a different id as
	 * an argument and leaves this field unchanged.
	 */
	private String shopId;
	/**
	 * Host-screen callback. It is called only on a successful exchange, with the tier name and
	 * point cost.
	 */
	private dhOnClik dhClik;

	public ShopPersonalCenterUserDegreeAdapter(Context context,
			List<ShopPersonalCenterUserDegreeListVo> list,String shopId,dhOnClik dhClik) {
		this.context = context;
		this.list = list;
		this.shopId = shopId;
		this.dhClik = dhClik;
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
		// The row position doubles as the id, so ids stay stable only while the list order does.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = new ViewHolder();
		// Views are inflated and looked up only for a new row. Recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_shop_personal_center_user_degree, null);
			viewHolder.activity_shop_personal_center_hydj_img_jp = (ImageView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_img_jp);
			viewHolder.activity_shop_personal_center_hydj_img_zhe = (ImageView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_img_zhe);
			viewHolder.activity_shop_personal_center_hydj_tv_sxjf = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_sxjf);
			viewHolder.activity_shop_personal_center_hydj_tv_dh = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_dh);
			viewHolder.activity_shop_personal_center_hydj_tv_tphy = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_tphy);
			viewHolder.activity_shop_personal_center_hydj_tv_sysj = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_sysj);
			viewHolder.activity_shop_personal_center_hydj_tv_zhe = (TextView) convertView.findViewById(R.id.activity_shop_personal_center_hydj_tv_zhe);
			viewHolder.activity_shop_personal_center_hydj_ly_zhe = (RelativeLayout) convertView.findViewById(R.id.activity_shop_personal_center_hydj_ly_zhe);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//加载数据
		//需积分
		viewHolder.activity_shop_personal_center_hydj_tv_sxjf.setText("所需积分："+list.get(position).getPoint());
		//logo
		ImageLoader.getInstance().displayImage(list.get(position).getDegree_logo(), viewHolder.activity_shop_personal_center_hydj_img_jp);
		ImageLoader.getInstance().displayImage("drawable://" + R.drawable.white, viewHolder.activity_shop_personal_center_hydj_img_zhe);
		//体验会员/会员级别
		viewHolder.activity_shop_personal_center_hydj_tv_tphy.setText(list.get(position).getName());
		//已使用时间
		viewHolder.activity_shop_personal_center_hydj_tv_sysj.setText("("+list.get(position).getDegree_month()+"月)");
		//折扣
		viewHolder.activity_shop_personal_center_hydj_tv_zhe.setText("支付"+list.get(position).getDiscount()+"折");
		
		
		
		/**点击兑换*/
		viewHolder.activity_shop_personal_center_hydj_tv_dh.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// The position is final and captured here. Because the listener is replaced on
				// every bind, a recycled view always exchanges the tier it currently shows.
				getHyzxJfmxDhMsg(position,dhClik,shopId);
			}
		});
		
		// The badge shows only when is_discount is exactly "1". INVISIBLE rather than GONE keeps
		// its space, so rows with and without a discount share one layout.
		if(list.get(position).getIs_discount().equals("1")){
			viewHolder.activity_shop_personal_center_hydj_ly_zhe.setVisibility(View.VISIBLE);
		}else{
			viewHolder.activity_shop_personal_center_hydj_ly_zhe.setVisibility(View.INVISIBLE);
		}
		
		return convertView;
	}

	/**
	 * Caches the row's child views in the convertView tag so findViewById runs once per inflated
	 * row.
	 */
	public class ViewHolder {
		private ImageView activity_shop_personal_center_hydj_img_jp;
		private TextView activity_shop_personal_center_hydj_tv_sxjf;
		private TextView activity_shop_personal_center_hydj_tv_dh;
		private TextView activity_shop_personal_center_hydj_tv_tphy;
		private TextView activity_shop_personal_center_hydj_tv_sysj;
		private TextView activity_shop_personal_center_hydj_tv_zhe;
		private ImageView activity_shop_personal_center_hydj_img_zhe;
		private RelativeLayout activity_shop_personal_center_hydj_ly_zhe;

	}
	
	/**创建一个接口，用来当点击按钮时，传递文本信息*/
	public interface dhOnClik{		
		/**
		 * Receives the exchanged tier's name and point cost as the server-side strings taken from
		 * the list item.
		 */
		public void startUpdateUi(String listName, String point);	
	}
	
	
	/**会员中心——获取兑换信息*/
	public void getHyzxJfmxDhMsg(final int position, final dhOnClik dhClik,
			String store_id) {
		// The base params are extended with action exchange_degree, the row's degree_id, store_id
		// and the global openid. store_id comes in as a parameter, not the field, so the 30001
		// branch can re-call this method with another store.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", store_id);
		params.addBodyParameter("action", "exchange_degree");
		params.addBodyParameter("degree_id", list.get(position).getDegree_id());
		params.addBodyParameter("openid", Constant.openid);
		 // The request is asynchronous and the UI reacts only in onSuccess. onStart, onLoading and
		 // onFailure are empty, so a transport failure changes nothing on screen.
		 new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PERSONAL_CENTER_HYDJ, params,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
						
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A substring check runs before parsing. A reply whose text never mentions
						// err_code is ignored and never parsed.
						if (responseInfo.result.contains("err_code")) {
							JsonParser parser = new JsonParser();
							JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
							if(object.has("err_code")){
								JsonElement errind = object.get("err_code");		
								// getAsString turns a JSON number into text, so both a numeric 0
								// and the string "0" count as success.
								if(errind.getAsString().equals("0")){
									/**更新ui界面*/
									//改变值 -- 体验会员
									dhClik.startUpdateUi(list.get(position).getName(),list.get(position).getPoint());
								}else if(errind.getAsString().equals("30001")){	
									
									// For code 30001, err_dom "2" treats err_msg as a shop id and
									// opens that shop's details. err_dom "1" treats err_msg as a
									// store id and re-sends this exchange with it. Any other
									// err_dom does nothing here.
									if(object.get("err_dom").getAsString().equals("2")){
										//跳转到店铺详情页
										Intent intent = new Intent(context,ShopDetailsActivity.class);
										intent.putExtra("SHOP_ID", object.get("err_msg").getAsString());
										context.startActivity(intent);
									}else if(object.get("err_dom").getAsString().equals("1")){	
										//并重新供应商ID传递到兑换信息
										getHyzxJfmxDhMsg(position, dhClik, object.get("err_msg").getAsString());
									}
								}
							}
							// This runs for every parsed reply that carries err_msg, whatever its
							// err_code, including success and both 30001 branches.
							if(object.has("err_msg")){
							   ToastTools.showShort(object.get("err_msg").getAsString());
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						
					}
				});
	}
	
	
}
