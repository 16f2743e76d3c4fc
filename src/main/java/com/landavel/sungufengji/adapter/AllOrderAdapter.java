/*
 * Binds a list of orders into rows and wires each row's buttons to navigation or to order-changing
 * server requests. Each row shows the store, the type name, the total and a nested product list,
 * plus three buttons: payMoney, adapter_all_order_2 and adapter_all_order_1. Their labels, colours
 * and click handlers depend on the adapter's fixed tab type and, on the all-orders tab, on each
 * order's status string and is_offline flag. The three request methods work the same way: call
 * iStartLoad.start, POST the order number, read err_code from the JSON reply and call
 * iStartLoad.stop in both the success and the failure callback. Before the order detail screen
 * opens, the tab type and row position are written into static fields on AllOrderActivity.
 */
package com.landavel.sungufengji.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import com.landavel.sungufengji.activity.AllOrderActivity;
import com.landavel.sungufengji.activity.AllOrderPlActivity;
import com.landavel.sungufengji.activity.MainActivity;
import com.landavel.sungufengji.activity.OrderForGoodsActivity;
import com.landavel.sungufengji.activity.WebViewActivity;
import com.landavel.sungufengji.constants.BRDConstant;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.entity.AllOrderListOrderListVo;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.xrecyclerview.MyRecyclerView;

import java.util.List;

/**
 * The list is kept by reference, not copied, so the removals done in the request callbacks also
 * change the caller's list.
 */
public class AllOrderAdapter extends BaseAdapter {
	/**
	 * Used to inflate rows, read colours, strings and drawables, start activities and send the
	 * refresh broadcast, so it has to stay valid while requests are running.
	 */
	private Activity context;
	private List<AllOrderListOrderListVo> list;
	/**
	 * Compared against the Constant.Order values in getView. It is fixed for the adapter's
	 * lifetime, so every row uses the same branch. A value that matches no branch leaves the
	 * buttons as they were inflated or recycled.
	 */
	private int type;
	/**
	 * Stays null until setiStartLoad is called. All three request methods call start() on it
	 * without checking first.
	 */
	private IStartLoad iStartLoad;
	/**
	 * Receives both navigation calls: order detail by order number, and product detail by product
	 * id and name.
	 */
	private Display display;

	public AllOrderAdapter(Activity context, List<AllOrderListOrderListVo> list, int type, Display display) {
		super();
		this.context = context;
		this.list = list;
		this.type = type;
		this.display = display;
	}

	@Override
	public int getCount() {
		// The list must not be null. An empty list shows no rows.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids move to other orders after a removal shifts the
		// rows.
		return position;
	}

	/**
	 * Caches the row's child views so a recycled row skips the findViewById lookups. It is stored
	 * as the row view's tag.
	 */
	public class ViewHolder {

		private ImageView iv_store;
		private TextView tv_order_store_name;
		private TextView adapter_all_order_allPrice;
		private MyRecyclerView adapter_all_order_list;
		private TextView adapter_all_order_payMoney;
		private TextView adapter_all_order_2;
		private TextView adapter_all_order_1;
		private TextView tv_order_type;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means a new row is inflated. Otherwise the holder comes back from the
		// tag, and any property a branch below does not set keeps the value left by the order last
		// shown in that view.
		if (convertView == null) {
			holder = new ViewHolder();
			// With no parent passed, layout params from the root of the row layout are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_all_order, null);
			holder.adapter_all_order_list = (MyRecyclerView) convertView.findViewById(R.id.adapter_all_order_list);
			holder.adapter_all_order_allPrice = (TextView) convertView
					.findViewById(R.id.adapter_all_order_allPrice);
			holder.adapter_all_order_payMoney = (TextView) convertView
					.findViewById(R.id.adapter_all_order_payMoney);
			holder.adapter_all_order_2 = (TextView) convertView.findViewById(R.id.adapter_all_order_2);
			holder.adapter_all_order_1 = (TextView) convertView.findViewById(R.id.adapter_all_order_1);
			holder.tv_order_store_name = (TextView) convertView.findViewById(R.id.tv_order_store_name);
			holder.tv_order_type = (TextView) convertView.findViewById(R.id.tv_order_type);
			holder.iv_store = (ImageView) convertView.findViewById(R.id.iv_store);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The theme colour is read again on every bind, so a change to Constant.getMaincolor shows
		// up on the next redraw.
		holder.adapter_all_order_allPrice.setTextColor(Constant.getMaincolor());
		holder.tv_order_type.setTextColor(Constant.getMaincolor());
		holder.iv_store.setColorFilter(Constant.getMaincolor());
		// Resets payMoney to the rounded theme background on every bind. Branches that never set a
		// background, such as the daifukuan branch, keep this one instead of a gray drawable left
		// by a recycled row.
		holder.adapter_all_order_payMoney.setBackground(SizeUtil.getRoundDrawable(
				holder.adapter_all_order_payMoney, 10, new int[] { 10, 10, 10, 10 }));

		// A new item adapter and layout manager are built on each bind. The nested list gets both
		// the product list and the whole order.
		AllOrderItemAdapter adapter = new AllOrderItemAdapter(context, list.get(position)
				.getOrder_product_list(), list.get(position));
		holder.adapter_all_order_list.setLayoutManager(new LinearLayoutManager(context));
		holder.adapter_all_order_list.setAdapter(adapter);
		// For example, a total of 12.5 is shown as "合计：￥12.5元".
		holder.adapter_all_order_allPrice.setText("合计：￥" + list.get(position).getTotal() + "元");
		holder.tv_order_store_name.setText(list.get(position).getStore());
		holder.tv_order_type.setText(list.get(position).getType_name());

		// childPosition comes from the nested adapter. The listener looks up the product through
		// this row's position when the click happens, not when the row is bound.
		adapter.setItemClickLitener(new ItemClick() {

			@Override
			public void itemClick(View view, int childPosition) {
				// The guard skips navigation when the product list is null or empty. A
				// childPosition beyond the list is not checked.
				if (list.get(position).getOrder_product_list() != null
						&& list.get(position).getOrder_product_list().size() > 0)
					display.goProDetail(list.get(position).getOrder_product_list().get(childPosition).getProduct_id(), list.get(position).getOrder_product_list().get(childPosition).getName());
			}
		});

		// Sets defaults first: payMoney calls getOrderJywcMsg, button 2 opens details and button 1
		// opens comments. If the status is "4", the block at the end reassigns all three buttons.
		if (type == Constant.Order.yiwancheng) {
			holder.adapter_all_order_payMoney.setTextColor(context.getResources()
					.getColor(R.color.white));
			holder.adapter_all_order_payMoney.setBackground(SizeUtil.getRoundDrawable(
					holder.adapter_all_order_payMoney, 10, new int[] { 10, 10, 10, 10 }));
			holder.adapter_all_order_payMoney.setText(context
					.getResources().getString(R.string.product_details_jywc));
			// getOrderJywcMsg only sends the refresh broadcast on success. The order is not
			// removed from this list.
			holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					getOrderJywcMsg(list.get(position).getOrder_no_txt(), position);
				}
			});
			holder.adapter_all_order_2.setVisibility(View.VISIBLE);
			holder.adapter_all_order_2.setText("详情");
			holder.adapter_all_order_2.setTextColor(context.getResources().getColor(
					R.color.black_666));
			holder.adapter_all_order_2.setBackground(context.getResources().getDrawable(
					R.drawable.circle_gray_bg_details));
			holder.adapter_all_order_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The static fields record which tab and row were opened, so AllOrderActivity
					// can tell which entry may have changed after the detail screen returns.
					AllOrderActivity.changedTab = type;
					AllOrderActivity.changedRow = position;
					display.goOrderDetail(list.get(position).getOrder_no_txt());
				}
			});
			// getIs_offline must not be null. Values other than "0" and "1" leave button 1's
			// visibility as it was.
			if (list.get(position).getIs_offline().equals("0")) {
				holder.adapter_all_order_1.setVisibility(View.VISIBLE);
				holder.adapter_all_order_1.setText("评论");
			} else if (list.get(position).getIs_offline().equals("1")) {
				holder.adapter_all_order_1.setVisibility(View.GONE);
			}
			holder.adapter_all_order_1.setTextColor(context.getResources().getColor(
					R.color.black_666));
			holder.adapter_all_order_1.setBackground(context.getResources().getDrawable(
					R.drawable.circle_gray_bg_details));
			holder.adapter_all_order_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent intent = new Intent(context, AllOrderPlActivity.class);
					intent.putExtra("ORDER_ID", list.get(position).getOrder_id());
					context.startActivity(intent);
				}
			});
			// For status "4", this block overrides the defaults above: payMoney opens details,
			// button 2 becomes the comment button if is_offline is "0", and button 1 is hidden.
			// Button 1 still gets a comment listener even though it is not visible.
			if (list.get(position).getStatus().equals("4")) {
				holder.adapter_all_order_payMoney.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_payMoney.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_payMoney.setText("详情");
				holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AllOrderActivity.changedTab = type;
						AllOrderActivity.changedRow = position;
						display.goOrderDetail(list.get(position)
								.getOrder_no_txt());
					}
				});
				holder.adapter_all_order_2.setVisibility(View.VISIBLE);
				if (list.get(position).getIs_offline().equals("0")) {
					holder.adapter_all_order_2.setVisibility(View.VISIBLE);
					holder.adapter_all_order_2.setText("评论");
				} else if (list.get(position).getIs_offline().equals("1")) {
					holder.adapter_all_order_2.setVisibility(View.GONE);
				}
				holder.adapter_all_order_2.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_2.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(context, AllOrderPlActivity.class);
						intent.putExtra("ORDER_ID", list.get(position).getOrder_id());
						context.startActivity(intent);
					}
				});
				holder.adapter_all_order_1.setVisibility(View.GONE);
				holder.adapter_all_order_1.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_1.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(context, AllOrderPlActivity.class);
						intent.putExtra("ORDER_ID", list.get(position).getOrder_id());
						context.startActivity(intent);
					}
				});
			}
		} else if (type == Constant.Order.yifahuo) {
			// payMoney opens details, button 2 (green) confirms receipt through getOrderQrshMsg,
			// and button 1 is hidden.
			holder.adapter_all_order_payMoney.setTextColor(context.getResources()
					.getColor(R.color.black_666));
			holder.adapter_all_order_payMoney.setBackground(context.getResources().getDrawable(
					R.drawable.circle_gray_bg_details));
			holder.adapter_all_order_payMoney.setText(context
					.getResources().getString(R.string.personal_center_xiangqing));
			holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AllOrderActivity.changedTab = type;
					AllOrderActivity.changedRow = position;
					display.goOrderDetail(list.get(position).getOrder_no_txt());
				}
			});
			holder.adapter_all_order_2.setVisibility(View.VISIBLE);
			holder.adapter_all_order_2.setTextColor(context.getResources().getColor(R.color.white));
			holder.adapter_all_order_2.setBackground(context.getResources().getDrawable(
					R.drawable.circle_green_bottom_bg));
			holder.adapter_all_order_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// When this succeeds, the order is taken out of the list, so the row
					// disappears from this tab.
					getOrderQrshMsg(list.get(position).getOrder_no_txt(), position);
				}
			});
			holder.adapter_all_order_1.setVisibility(View.GONE);
		} else if (type == Constant.Order.daifahuo) {
			// Type 2 shows the details button only, as status "2" does.
			holder.adapter_all_order_1.setVisibility(View.GONE);
			holder.adapter_all_order_2.setVisibility(View.GONE);
			holder.adapter_all_order_payMoney.setTextColor(context.getResources()
					.getColor(R.color.black_666));
			holder.adapter_all_order_payMoney.setBackground(context.getResources().getDrawable(
					R.drawable.circle_gray_bg_details));
			holder.adapter_all_order_payMoney.setText(context
					.getResources().getString(R.string.personal_center_xiangqing));
			holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AllOrderActivity.changedTab = type;
					AllOrderActivity.changedRow = position;
					display.goOrderDetail(list.get(position).getOrder_no_txt());
				}
			});
		} else if (type == Constant.Order.daifukuan) {
			// Sets only texts and listeners here. Button visibility and colours come from the
			// recycled view, and payMoney's background comes from the reset done earlier in
			// getView.
			holder.adapter_all_order_payMoney.setText(context
					.getResources().getString(R.string.personal_center_fukuan));
			holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, OrderForGoodsActivity.class);
					intent.putExtra("ORDER_NO", list.get(position).getOrder_no_txt());
					// This tab always passes STATUS "1". The all-orders tab passes the order's own
					// status, "0" or "1".
					intent.putExtra("STATUS", "1");
					context.startActivity(intent);
				}
			});
			holder.adapter_all_order_2.setText("取消");
			holder.adapter_all_order_2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// When cancelling succeeds, the order is removed from the list and the refresh
					// broadcast is sent.
					getOrderQxddMsg(list.get(position).getOrder_no_txt(), position);
				}
			});
			holder.adapter_all_order_1.setText("详情");
			holder.adapter_all_order_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					AllOrderActivity.changedTab = type;
					AllOrderActivity.changedRow = position;
					display.goOrderDetail(list.get(position)
							.getOrder_no_txt());
				}
			});
		} else if (type == Constant.Order.all) {
			// status must be non-null. A status outside "0" to "7" sets no buttons at all.
			final String status = list.get(position).getStatus();
			// Status "0" or "1": button 1 opens details, button 2 cancels, payMoney opens the
			// payment screen. payMoney's background is left as reset earlier in getView.
			if (status.equals("0") || status.equals("1")) {
				holder.adapter_all_order_1.setVisibility(View.VISIBLE);
				holder.adapter_all_order_2.setVisibility(View.VISIBLE);
				holder.adapter_all_order_1.setText("详情");
				holder.adapter_all_order_1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AllOrderActivity.changedTab = type;
						AllOrderActivity.changedRow = position;
						display.goOrderDetail(list.get(position)
								.getOrder_no_txt());
					}
				});
				holder.adapter_all_order_2.setText("取消");
				holder.adapter_all_order_2.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_2.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getOrderQxddMsg(list.get(position).getOrder_no_txt(), position);
					}
				});
				holder.adapter_all_order_payMoney.setTextColor(context.getResources().getColor(
						R.color.white));
				holder.adapter_all_order_payMoney.setText(context.getResources()
						.getString(R.string.personal_center_fukuan));
				holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, OrderForGoodsActivity.class);
						intent.putExtra("ORDER_NO", list.get(position).getOrder_no_txt());
						// The status is captured as final when the row is bound, so a click sends
						// the value the row was drawn with.
						intent.putExtra("STATUS", status);
						context.startActivity(intent);
					}
				});

			} else if (status.equals("2")) {

				// Status "2" hides both side buttons and leaves payMoney as the details button
				// only.
				holder.adapter_all_order_1.setVisibility(View.GONE);
				holder.adapter_all_order_2.setVisibility(View.GONE);
				holder.adapter_all_order_payMoney.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_payMoney.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_payMoney.setText(context
						.getResources().getString(R.string.personal_center_xiangqing));
				holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AllOrderActivity.changedTab = type;
						AllOrderActivity.changedRow = position;
						display.goOrderDetail(list.get(position)
								.getOrder_no_txt());
					}
				});
			} else if (status.equals("3")) {
				// Status "3": payMoney opens details, button 2 (green) confirms receipt and button
				// 1 is hidden.
				holder.adapter_all_order_payMoney.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_payMoney.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_payMoney.setText(context
						.getResources().getString(R.string.personal_center_xiangqing));
				holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AllOrderActivity.changedTab = type;
						AllOrderActivity.changedRow = position;
						display.goOrderDetail(list.get(position)
								.getOrder_no_txt());
					}
				});
				holder.adapter_all_order_1.setVisibility(View.GONE);
				holder.adapter_all_order_2.setVisibility(View.VISIBLE);
				holder.adapter_all_order_2.setText("确认收货");
				holder.adapter_all_order_2.setTextColor(context.getResources().getColor(R.color.white));
				holder.adapter_all_order_2.setBackground(context.getResources().getDrawable(
						R.drawable.circle_green_bottom_bg));
				holder.adapter_all_order_2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getOrderQrshMsg(list.get(position).getOrder_no_txt(), position);
					}
				});
			} else if (status.equals("4")) {
				// Status "4" is laid out the same way as a status "4" order in the yiwancheng
				// branch.
				holder.adapter_all_order_payMoney.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_payMoney.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_payMoney.setText("详情");
				holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AllOrderActivity.changedTab = type;
						AllOrderActivity.changedRow = position;
						display.goOrderDetail(list.get(position)
								.getOrder_no_txt());
					}
				});
				holder.adapter_all_order_2.setVisibility(View.VISIBLE);
				if (list.get(position).getIs_offline().equals("0")) {
					holder.adapter_all_order_2.setVisibility(View.VISIBLE);
					holder.adapter_all_order_2.setText("评论");
				} else if (list.get(position).getIs_offline().equals("1")) {
					holder.adapter_all_order_2.setVisibility(View.GONE);
				}
				holder.adapter_all_order_2.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_2.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(context, AllOrderPlActivity.class);
						intent.putExtra("ORDER_ID", list.get(position).getOrder_id());
						context.startActivity(intent);
					}
				});
				holder.adapter_all_order_1.setVisibility(View.GONE);
				holder.adapter_all_order_1.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_1.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(context, AllOrderPlActivity.class);
						intent.putExtra("ORDER_ID", list.get(position).getOrder_id());
						context.startActivity(intent);
					}
				});

			} else if (status.equals("5") || status.equals("6") || status.equals("7")) {
				// Statuses "5", "6" and "7" share the same colours and listeners; only payMoney's
				// text and button 1's visibility differ. For example, status "6" shows "退款中" with
				// button 1 hidden, while "7" shows "交易完成" with button 1 visible until the
				// is_offline check below.
				holder.adapter_all_order_payMoney.setTextColor(context.getResources()
						.getColor(R.color.white));
				holder.adapter_all_order_payMoney.setBackground(SizeUtil.getRoundDrawable(
						holder.adapter_all_order_payMoney, 10, new int[] { 10, 10, 10, 10 }));
				if (status.equals("5")) {
					holder.adapter_all_order_payMoney.setText("订单关闭");
					holder.adapter_all_order_1.setVisibility(View.GONE);
				} else if (status.equals("6")) {
					holder.adapter_all_order_payMoney.setText("退款中");
					holder.adapter_all_order_1.setVisibility(View.GONE);
				} else {
					holder.adapter_all_order_1.setVisibility(View.VISIBLE);
					holder.adapter_all_order_payMoney.setText("交易完成");
				}
				// All three statuses call getOrderJywcMsg on a payMoney click, whatever text the
				// button shows.
				holder.adapter_all_order_payMoney.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						getOrderJywcMsg(list.get(position).getOrder_no_txt(), position);
					}
				});
				holder.adapter_all_order_2.setVisibility(View.VISIBLE);
				holder.adapter_all_order_2.setText("详情");
				holder.adapter_all_order_2.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_2.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						AllOrderActivity.changedTab = type;
						AllOrderActivity.changedRow = position;
						display.goOrderDetail(list.get(position)
								.getOrder_no_txt());
					}
				});
				// Button 1's text is set only when is_offline is "0". Its visibility is decided by
				// the status above, and it is hidden when is_offline is "1".
				if (list.get(position).getIs_offline().equals("0")) {
					holder.adapter_all_order_1.setText("评论");
				} else if (list.get(position).getIs_offline().equals("1")) {
					holder.adapter_all_order_1.setVisibility(View.GONE);
				}
				holder.adapter_all_order_1.setTextColor(context.getResources().getColor(
						R.color.black_666));
				holder.adapter_all_order_1.setBackground(context.getResources().getDrawable(
						R.drawable.circle_gray_bg_details));
				holder.adapter_all_order_1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(context, AllOrderPlActivity.class);
						intent.putExtra("ORDER_ID", list.get(position).getOrder_id());
						context.startActivity(intent);
					}
				});
			}
		}
		return convertView;
	}

	/**
	 * Returns the adapter's own list instance, so changes made by the caller need
	 * notifyDataSetChanged to show up.
	 */
	public List<AllOrderListOrderListVo> getList() {
		return list;
	}

	/**
	 * Confirms receipt of an order. Each call creates its own client and request parameters, and
	 * postion must be a valid index at the time of the call.
	 */
	public void getOrderQrshMsg(String order_no_txt, final int postion) {
		// The order object is captured before the request, so the later remove(order) finds it by
		// equality even if other rows have shifted in the meantime.
		final AllOrderListOrderListVo order = list.get(postion);
		iStartLoad.start();

		RequestParams requestParams = APPRestClient.getRequestParams();
		requestParams.addBodyParameter("order_no", order_no_txt);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_QRSH,
				requestParams, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// The text is checked for "err_code" before parsing, so a reply without it
						// is never parsed and only stops the loading indicator.
						if (arg0.result.contains("err_code")) {
							JsonObject reply = new JsonParser().parse(arg0.result).getAsJsonObject();
							if(reply.has("err_code")){
							JsonElement err_code = reply.get("err_code");
							if (err_code.getAsString().equals("0")) {
								// Removal, redraw and broadcast all happen on the callback thread
								// that the HTTP client uses for onSuccess.
								list.remove(order);
								notifyDataSetChanged();
								BRDConstant.allOrderActivityBRD(context);
							}else if (err_code.getAsString().equals("30001")) {
								// Code 30001 reads err_dom. When err_dom is "2", MainActivity is
								// opened with err_msg passed as SHOP_ID.
								String err_dom = reply.get("err_dom").getAsString();
								if (err_dom.equals("2")) {
									//切换店铺
									Intent intent = new Intent(context, MainActivity.class);
									intent.putExtra("SHOP_ID", reply.get("err_msg").getAsString());
									context.startActivity(intent);
								}
							}
							}
							// A string err_msg is shown as its plain text. Other values are shown
							// in their JSON form.
							if(reply.has("err_msg"))
							ToastTools.showShort(reply.get("err_msg").isJsonPrimitive() ? reply.get("err_msg").getAsString() : reply.get("err_msg").toString());
						}
						// The indicator stops on every success path, whether or not the reply held
						// err_code.
						iStartLoad.stop();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// A failed request only stops the indicator. The list is not changed and
						// no message is shown.
						iStartLoad.stop();
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onStart() {
					}
				});

	}

	/**
	 * Unlike the other two request methods, this one never removes the order, and postion is not
	 * read at all.
	 */
	public void getOrderJywcMsg(String order_no_txt, final int postion) {
		iStartLoad.start();

		RequestParams requestParams = APPRestClient.getRequestParams();
		requestParams.addBodyParameter("order_no", order_no_txt);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_JYWC,
				requestParams, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						if (arg0.result.contains("err_code")) {
							JsonObject reply = new JsonParser().parse(arg0.result).getAsJsonObject();
							if(reply.has("err_code")){
							JsonElement err_code = reply.get("err_code");
							if (err_code.getAsString().equals("0")) {
								// Success only sends the refresh broadcast. The list is reloaded
								// elsewhere.
								BRDConstant.allOrderActivityBRD(context);
							
							}else if (err_code.getAsString().equals("30001")) {
								String err_dom = reply.get("err_dom").getAsString();
								if (err_dom.equals("2")) {
									//切换店铺
									Intent intent = new Intent(context, MainActivity.class);
									intent.putExtra("SHOP_ID", reply.get("err_msg").getAsString());
									context.startActivity(intent);
								}
							}
							}
							// toString gives err_msg's JSON form, so the quotes are stripped
							// before the comparison. For example, the JSON string "订单不存在" becomes
							// 订单不存在, which matches and shows "订单已关闭". Any other err_msg shows
							// nothing.
							if(reply.has("err_msg")&&reply.get("err_msg").toString().replace("\"", "").equals("订单不存在"))
								ToastTools.showShort("订单已关闭");
			
						}
						iStartLoad.stop();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						iStartLoad.stop();
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onStart() {
					}
				});

	}

	/**
	 * Must be called before any button that sends a request is clicked.
	 */
	public void setiStartLoad(IStartLoad iStartLoad) {
		this.iStartLoad = iStartLoad;
	}

	/**
	 * Cancels an order. It follows the same steps as getOrderQrshMsg but calls the ALL_ORDER_QXDD
	 * endpoint.
	 */
	public void getOrderQxddMsg(String order_no, final int postion) {
		final AllOrderListOrderListVo order = list.get(postion);
		iStartLoad.start();

		RequestParams requestParams = APPRestClient.getRequestParams();
		requestParams.addBodyParameter("order_no", order_no);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_QXDD,
				requestParams, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						if (arg0.result.contains("err_code")) {
							JsonObject reply = new JsonParser().parse(arg0.result).getAsJsonObject();
							if(reply.has("err_code")){
							JsonElement err_code = reply.get("err_code");
							if (err_code.getAsString().equals("0")) {
								// The cancelled order is removed by the object captured before the
								// request, then the list is redrawn and the refresh broadcast is
								// sent.
								list.remove(order);
								notifyDataSetChanged();
								BRDConstant.allOrderActivityBRD(context);
								
							}else if (err_code.getAsString().equals("30001")) {
								String err_dom = reply.get("err_dom").getAsString();
								if (err_dom.equals("2")) {
									//切换店铺
									Intent intent = new Intent(context, MainActivity.class);
									intent.putExtra("SHOP_ID", reply.get("err_msg").getAsString());
									context.startActivity(intent);
								}
							}
							}
							// Any err_msg is shown, including on success. A string is shown as
							// plain text, and any other value as its JSON form.
							if(reply.has("err_msg"))
							ToastTools.showShort(reply.get("err_msg").isJsonPrimitive() ? reply.get("err_msg").getAsString() : reply.get("err_msg").toString());
						}
						iStartLoad.stop();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						iStartLoad.stop();
					}

					@Override
					public void onLoading(long total, long current, boolean isUploading) {
					}

					@Override
					public void onStart() {
					}
				});

	}

	/**
	 * Opens WebViewActivity with the title, URL, store id and the NEED_REMOVE_TAIL flag as extras.
	 * Because the flag is a Boolean object, a null value is stored as null rather than false.
	 */
	public void jump(String title, String url, String storeid, Boolean NeedRemoveTail) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("NEED_REMOVE_TAIL", NeedRemoveTail);
		intent.putExtra("STORE_ID", storeid);
		intent.putExtra("URL", url);
		intent.putExtra("TITLE", title);
		context.startActivity(intent);
	}

	/**
	 * start is called as each request begins, and stop is called in both its success and failure
	 * callbacks.
	 */
	public interface IStartLoad {
		public void start();

		public void stop();
	}
}
