/*
 * Shows one order's details: it reads the order number from the launching intent, fetches the
 * order from the server and fills the status, address, store, product and package views from the
 * JSON reply. initGui binds the views, initAction builds the controller, lists and adapters that
 * getOrderMsg fills, and initData starts the load, so those objects must exist before initData
 * runs. The numeric status held in staus drives both the status label and which action buttons
 * appear. Those buttons are then dispatched by their visible text. A cancel, confirm or complete
 * request whose success reply is non-null reloads the whole order, so the screen shows the new
 * status.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.OrderDetailsPackageAdapter;
import com.landavel.sungufengji.adapter.OrderDetailsProductAdapter;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.ProductController;
import com.landavel.sungufengji.entity.OrderBean;
import com.landavel.sungufengji.entity.OrderDetailsPackageListVo;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.entity.StoreVo;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.DateUtils;
import com.landavel.sungufengji.utils.SizeUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.xrecyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BABaseActivity {
    private final static String TAG = "OrderDetailsActivity";
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;//标题
    @Bind(R.id.tv_order_staus)
    TextView tvOrderStaus;//订单状态
    @Bind(R.id.tv_order_msg)
    TextView tvOrderMsg;//订单消息
    @Bind(R.id.ll_logistics)
    LinearLayout llLogistics;//物流动态
    @Bind(R.id.tv_addr_tel)
    TextView tvAddrTel;//收货地址电话
    @Bind(R.id.tv_addr_address)
    TextView tvAddrAddress;//收货地址
    @Bind(R.id.ll_addr)
    LinearLayout llAddr;//收货地址布局
    @Bind(R.id.iv_order_details_store_icon)
    ImageView ivOrderDetailsStoreIcon;//商铺头像
    @Bind(R.id.tv_order_details_store_name)
    TextView tvOrderDetailsStoreName;//商铺名称
    @Bind(R.id.lv_order_details_product)
    MyRecyclerView lvOrderDetailsProduct;//商品列表
    @Bind(R.id.tv_leave_msg)
    TextView tvLeaveMsg;//买家留言
    @Bind(R.id.tv_freight)
    TextView tvFreight;//运费
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;//总价
    @Bind(R.id.tv_order_no)
    TextView tvOrderNo;//订单编号
    @Bind(R.id.tv_order_creat_time)
    TextView tvOrderCreatTime;//下单时间
    @Bind(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;//支付时间
    /**
     * Shown only when the reply contains at least one package, and a click on it opens the
     * logistics overlay.
     */
    @Bind(R.id.btn_look_logistics)//查看物流
            LinearLayout btnLookLogistics;
    @Bind(R.id.btn_order_details_status1)
    TextView btnOrderDetailsStatus1;//取消订单按钮
    @Bind(R.id.btn_order_details_status2)// 去支付按钮
            TextView btnOrderDetailsStatus2;
    /**
     * Stays empty until initData reads the intent, and every request in the class sends it as the
     * order key.
     */
    private String orderNo = "";
    private ProductController controller;
    /**
     * This same list instance is handed to the product adapter, so getOrderMsg refills it in place
     * and the adapter sees the new items.
     */
    private List<ProductListBean> proList;
    /**
     * Shared with the package adapter the same way as proList, and cleared and refilled on each
     * load that carries a package_list array.
     */
    private List<OrderDetailsPackageListVo> package_list;
    private OrderDetailsProductAdapter proAdapter;
    @Bind(R.id.lv_logistics)
    ListView lvLogistics;
    @Bind(R.id.rl_logistics) //物流布局
            RelativeLayout rlLogistics;
    private OrderBean orderBean;
    private OrderDetailsPackageAdapter orderDetailsPackageAdapter;
    /**
     * Holds -1 until the first reply arrives, and -1 falls into the default branches of setStatus
     * and setBtn.
     */
    private int staus = -1;// 订单状态
    /**
     * Public and static, so the value outlives this screen. Any action button press sets it to
     * true.
     */
    public static boolean freshList = false;
    /**
     * Mirrors the status of the most recently loaded order.
     */
    public static int freshList_status;
    @Bind(R.id.iv_qrcode)
    ImageView ivQrcode;
    @Bind(R.id.rl_qr)
    RelativeLayout rlQr;

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // the request unchanged.
        orderNo = getIntent().getStringExtra("ORDER_NO");
        getOrderMsg();
    }

    @Override
    protected void initGui() {
        // Must run before any bound field is touched, because it fills every @Bind field through
        // the binder.
        ButterKnife.bind(this);
        // Hidden from the start, and no other method in the class makes it visible again.
        llLogistics.setVisibility(View.GONE);
        webviewTitleText.setText(getResString(R.string.title_dingdanxiangqing));
        btnOrderDetailsStatus1.setBackground(SizeUtil.getRoundDrawable(btnOrderDetailsStatus1, 10));
        btnOrderDetailsStatus2.setBackground(SizeUtil.getRoundDrawable(btnOrderDetailsStatus2, 10));
    }

    /**
     * Builds the address text by adding each part only while all earlier parts were present, in
     * the order province, city, area, street address. For example, province "A", city "B", an
     * empty area and address "D" show "A B", because the missing area stops the chain. The block
     * is hidden when the address is null, has no phone or has no province. A phone with no contact
     * name shows the phone alone.
     */
    private void setAddr(UserAddressVo uavo) {
        if (uavo != null) {
            llAddr.setVisibility(View.VISIBLE);
            if (uavo.getAddress_tel() != null && !TextUtils.isEmpty(uavo.getAddress_tel())) {
                tvAddrTel.setText(uavo.getAddress_tel());
                if (uavo.getAddress_user() != null && !TextUtils.isEmpty(uavo.getAddress_user())) {
                    tvAddrTel.setText(uavo.getAddress_tel() + " " + uavo.getAddress_user());
                }
                if (uavo.getProvince() != null && !TextUtils.isEmpty(uavo.getProvince())) {
                    tvAddrAddress.setText(uavo.getProvince());
                    if (uavo.getCity() != null && !TextUtils.isEmpty(uavo.getCity())) {
                        tvAddrAddress.setText(uavo.getProvince() + " " + uavo.getCity());
                        if (uavo.getArea() != null && !TextUtils.isEmpty(uavo.getArea())) {
                            tvAddrAddress.setText(uavo.getProvince() + " " + uavo.getCity() + " " + uavo.getArea());
                            if (uavo.getAddress() != null && !TextUtils.isEmpty(uavo.getAddress())) {
                                tvAddrAddress.setText(uavo.getProvince() + " " + uavo.getCity() + " " + uavo.getArea() + " " + uavo.getAddress());
                            }
                        }
                    }
                }
                else{
                    llAddr.setVisibility(View.GONE);
                }
            } else {
                llAddr.setVisibility(View.GONE);
            }
        } else {
            llAddr.setVisibility(View.GONE);
        }
    }

    /**
     * A null store leaves the icon and name untouched. Glide shows empty_default while loading and
     * when the logo fails, and a null name is shown as an empty string.
     */
    private void setStore(StoreVo storeVo) {
        if (storeVo != null) {
            Glide.with(activity)
                    .load(storeVo.getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                    .into(ivOrderDetailsStoreIcon);
            tvOrderDetailsStoreName.setText(storeVo.getName() != null ? storeVo.getName() : "");
        }
    }

    /**
     * Statuses 0 and 1 both read 未支付, and 2 to 7 each have their own label. Any other value,
     * including the initial -1, reads 已关闭 and also hides the logistics area, both buttons and the
     * total. setBtn runs afterwards and may still show button one for such a value.
     */
    private void setStatus() {
        switch (staus) {
            case 0:
                tvOrderStaus.setText("未支付");
                break;
            case 1:
                tvOrderStaus.setText("未支付");
                break;
            case 2:
                tvOrderStaus.setText("未发货");
                break;
            case 3:
                tvOrderStaus.setText("已发货");
                break;
            case 4:
                tvOrderStaus.setText("已完成");
                break;
            case 5:
                tvOrderStaus.setText("已取消");
                break;
            case 6:
                tvOrderStaus.setText("退款中");
                break;
            case 7:
                tvOrderStaus.setText("已收货");
                break;
            default:
                tvOrderStaus.setText("已关闭");
                llLogistics.setVisibility(View.GONE);
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                tvTotalMoney.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each label set here must match a case string in setBtnClick exactly, because clicks are
     * dispatched by text. Statuses 0 and 1 offer cancel and pay, 3 offers only confirm receipt,
     * and 2, 6 and 7 show no buttons.
     */
    private void setBtn() {
        switch (staus) {
            case 7:
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 6:
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 3:
                btnOrderDetailsStatus1.setText("确认收货");
                btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 2:
                btnOrderDetailsStatus1.setVisibility(View.GONE);
                btnOrderDetailsStatus2.setVisibility(View.GONE);
                break;
            case 0:
                btnOrderDetailsStatus1.setText("取消订单");
                btnOrderDetailsStatus2.setText("去支付");
                btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                btnOrderDetailsStatus2.setVisibility(View.VISIBLE);
                break;
            case 1:
                btnOrderDetailsStatus1.setText("取消订单");
                btnOrderDetailsStatus2.setText("去支付");
                btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                btnOrderDetailsStatus2.setVisibility(View.VISIBLE);
                break;
            // Reached for 4, 5 and any unlisted status. Order type 0 with a code image turns
            // button one into the pickup code, and type 10 turns it into the appointment code. In
            // both cases the image is loaded into ivQrcode so the button can reveal rlQr. For
            // example, status 4, type 0 and a non-empty verify_image_code give a single 自提码
            // button.
            default:
                if (orderBean != null && orderBean.getType() == 0 && orderBean.getVerify_image_code() != null && !TextUtils.isEmpty(orderBean.getVerify_image_code())) {
                    btnOrderDetailsStatus1.setText("自提码");
                    btnOrderDetailsStatus2.setVisibility(View.GONE);
                    btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(orderBean.getVerify_image_code()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivQrcode);
                } else if (orderBean != null && orderBean.getType() == 10 && orderBean.getVerify_image_code() != null && !TextUtils.isEmpty(orderBean.getVerify_image_code())) {
                    btnOrderDetailsStatus1.setText("预约码");
                    btnOrderDetailsStatus1.setVisibility(View.VISIBLE);
                    btnOrderDetailsStatus2.setVisibility(View.GONE);
                    Glide.with(activity).load(orderBean.getVerify_image_code()).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(ivQrcode);
                } else {
                    btnOrderDetailsStatus1.setVisibility(View.GONE);
                    btnOrderDetailsStatus2.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void initAction() {
        // The controller must exist before initData calls getOrderMsg.
        controller = new ProductController();
        proList = new ArrayList<>();
        proAdapter = new OrderDetailsProductAdapter(activity, proList);
        lvOrderDetailsProduct.setLayoutManager(new LinearLayoutManager(activity));
        lvOrderDetailsProduct.setAdapter(proAdapter);
        proAdapter.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int position) {
                // Only an empty list is guarded against, and the position comes straight from the
                // adapter.
                if (proList != null && proList.size() > 0) {
                    display.goProDetail(proList.get(position).getProduct_id(), proList.get(position).getName());
                }
            }
        });
        // The adapter reports return actions as label strings. Only these two labels do anything,
        // and any other label is ignored.
        proAdapter.setiTuihuo(new OrderDetailsProductAdapter.ITuihuo() {
            @Override
            public void returnGoods(String msg) {
                switch (msg) {
                    case "查看退货":
                        lookReturn();
                        break;
                    case "申请退货":
                        applyReturn();
                        break;
                }
            }
        });
        package_list = new ArrayList<>();
        orderDetailsPackageAdapter = new OrderDetailsPackageAdapter(activity, package_list);
        lvLogistics.setAdapter(orderDetailsPackageAdapter);
        // Each package row opens its logistics page using that package's express code and express
        // number.
        lvLogistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (package_list != null && package_list.size() > 0) {
                    display.goLogisticMsg(package_list.get(position).getExpress_code(), package_list.get(position).getExpress_no());
                }
            }
        });
    }

    /**
     * Shows a progress dialog, requests the order by orderNo and hides the dialog in both
     * callbacks. The reply sections order, user_address, store, product_list and package_list are
     * handled one after another and independently. A missing or wrongly typed section leaves its
     * views as they were, except the address block, which is then hidden.
     */
    private void getOrderMsg() {
        showProgressDialog();
        controller.getOrderMsg(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject jo) {
                hideProgressDialog();
                if (jo.has("order") && jo.get("order") instanceof JsonObject) {
                    // The user_address check below sets llAddr's visibility again, so that later
                    // check decides whether the block shows.
                    llAddr.setVisibility(View.VISIBLE);
                    JsonObject order = jo.get("order").getAsJsonObject();
                    orderBean = new Gson().fromJson(order, OrderBean.class);
                    // staus must be set before setStatus runs, and setBtn at the end reads it
                    // again.
                    staus = orderBean.getStatus();
                    freshList_status = staus;
                    setStatus();
                    tvLeaveMsg.setText("买家留言：" + (orderBean.getComment() != null && !TextUtils.isEmpty(orderBean.getComment()) ? orderBean.getComment() : "无"));
                    // A missing value shows a plain 0 with no currency sign, and a present one
                    // gets ￥ in front. For example, postage "8.00" shows 运费：￥8.00.
                    tvFreight.setText("运费：" + (orderBean.getPostage() != null && !TextUtils.isEmpty(orderBean.getPostage()) ? "￥" + orderBean.getPostage() : "0"));
                    tvTotalMoney.setText("总价：" + (orderBean.getTotal() != null && !TextUtils.isEmpty(orderBean.getTotal()) ? "￥" + orderBean.getTotal() : "0"));
                    tvOrderNo.setText("订单编号：" + (orderBean.getOrder_no_txt() != null && !TextUtils.isEmpty(orderBean.getOrder_no_txt()) ? orderBean.getOrder_no_txt() : "无"));
                    // Appending "000" multiplies the numeric string by 1000 before formatting, so
                    // "1500000000" becomes "1500000000000".
                    tvOrderCreatTime.setText("下单时间：" + (orderBean.getAdd_time() != null && !TextUtils.isEmpty(orderBean.getAdd_time()) ? DateUtils.formatDate(orderBean.getAdd_time() + "000") : "无"));
                    if (orderBean.getPaid_time() != null && !TextUtils.isEmpty(orderBean.getPaid_time())) {
                        String time = DateUtils.formatDate(orderBean.getPaid_time() + "000");
                        // The outer check already excludes null and empty, so only a formatted
                        // time containing 1970 can choose 未支付 here.
                        tvOrderPayTime.setText("支付时间：" + (orderBean.getPaid_time() == null || TextUtils.isEmpty(orderBean.getPaid_time()) || time.contains("1970") ? "未支付" : time));
                    }
                    // The row is hidden whenever its current text contains 未支付, whether that text
                    // was set just above or left over from before.
                    tvOrderPayTime.setVisibility(tvOrderPayTime.getText().toString().contains("未支付") ? View.GONE : View.VISIBLE);
                } else {
                    llAddr.setVisibility(View.GONE);
                }

                if (jo.has("user_address") && jo.get("user_address") instanceof JsonObject) {
                    llAddr.setVisibility(View.VISIBLE);
                    JsonObject address = jo.get("user_address").getAsJsonObject();
                    UserAddressVo uavo = new Gson().fromJson(address, UserAddressVo.class);
                    setAddr(uavo);
                } else {
                    llAddr.setVisibility(View.GONE);
                }

                if (jo.has("store") && jo.get("store") instanceof JsonObject) {
                    JsonObject store = jo.get("store").getAsJsonObject();
                    StoreVo storeVo = new Gson().fromJson(store, StoreVo.class);
                    setStore(storeVo);
                }

                if (jo.has("product_list") && jo.get("product_list") instanceof JsonArray) {
                    JsonArray pa = jo.get("product_list").getAsJsonArray();
                    // An empty array leaves proList unchanged, so earlier products stay, and the
                    // adapter is refreshed either way.
                    if (pa != null && pa.size() > 0) {
                        proList.clear();
                        for (int i = 0; i < pa.size(); i++) {
                            // Gson's getAsJsonObject throws if an element is not an object, and
                            // that exception ends the rest of this callback.
                            JsonObject productListVoJo = pa.get(i).getAsJsonObject();
                            ProductListBean productListBean = new Gson().fromJson(productListVoJo, ProductListBean.class);
                            proList.add(productListBean);
                        }
                    }
                    proAdapter.setProduct_list(proList);
                }
                if (jo.has("package_list") && jo.get("package_list") instanceof JsonArray) {
                    JsonArray ppa = jo.get("package_list").getAsJsonArray();
                    // Cleared whenever the array is present. The look-logistics button shows only
                    // for a non-empty list, and the adapter is updated only then.
                    package_list.clear();
                    for (int i = 0; i < ppa.size(); i++) {
                        JsonObject packageObject = ppa.get(i).getAsJsonObject();
                        OrderDetailsPackageListVo orderPVo = new Gson().fromJson(packageObject, OrderDetailsPackageListVo.class);
                        package_list.add(orderPVo);
                    }
                    if (package_list.size() > 0) {
                        btnLookLogistics.setVisibility(View.VISIBLE);
                        orderDetailsPackageAdapter.setPackage_list(package_list);
                    } else {
                        btnLookLogistics.setVisibility(View.GONE);
                    }
                }
                // Runs last because its default branch reads orderBean, which the order section
                // sets above.
                setBtn();
            }

            @Override
            public void faied(String msg) {

                // On failure the dialog closes and the server message is toasted, while every view
                // keeps its previous content.
                hideProgressDialog();
                ToastTools.showShort(msg);
            }
        });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_details;
    }

    @OnClick({R.id.rl_qr, R.id.btn_order_details_status2, R.id.btn_order_details_status1, R.id.btn_look_logistics, R.id.rl_logistics})
    public void onViewClicked(View view) {
        // The two status buttons are handled through setBtnClick with their current label. The
        // other ids only toggle overlay visibility.
        switch (view.getId()) {
            case R.id.rl_qr:
                rlQr.setVisibility(View.GONE);
                break;
            case R.id.btn_order_details_status2:
                setBtnClick(btnOrderDetailsStatus2.getText().toString());
                break;
            case R.id.btn_order_details_status1:
                setBtnClick(btnOrderDetailsStatus1.getText().toString());
                break;
            case R.id.btn_look_logistics://查看物流
                rlLogistics.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_logistics://关闭物流
                rlLogistics.setVisibility(View.GONE);
                break;
        }
    }

    private void setBtnClick(String v) {
        // Set before the switch, so it becomes true for every label, even one with no matching
        // case.
        freshList = true;
        switch (v) {
            case "取消订单":
                cacelOrder();
                break;
            case "申请退货":
                applyReturn();
                break;
            case "查看退货":
                lookReturn();
                break;
            case "确认收货":
                confirmReceive();
                break;
            case "交易完成":
                completeOrder();
                break;
            case "去支付":
                // Opens payment for this order and closes the details screen.
                display.goOrderPay(orderNo);
                finish();
                break;
            case "预约码":
            case "自提码":
                // Reveals the overlay whose image setBtn loaded.
                rlQr.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void cacelOrder() {
        // Sends the cancellation without a progress dialog. A non-null success reply reloads the
        // order, so the status and buttons refresh.
        controller.cancelOrder(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject jo) {
                if (jo != null) {
                    getOrderMsg();
                }
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    private void completeOrder() {
        // Same flow as cancellation: a non-null success reply triggers a full reload, and a
        // failure only shows a toast.
        controller.completeOrder(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject jo) {
                if (jo != null) {
                    getOrderMsg();
                }
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    private void confirmReceive() {
        // A non-null success reply reloads the order, which moves status 3 on and changes the
        // buttons setBtn shows.
        controller.confirmReceive(orderNo, new IServiece.IJson() {
            @Override
            public void success(JsonObject jo) {
                if (jo != null) {
                    getOrderMsg();
                }
            }

            @Override
            public void faied(String msg) {
                ToastTools.showShort(msg);
            }
        });
    }

    private void applyReturn() {
        // Uses the first product's pigcms_id together with the display order number from
        // orderBean. Nothing happens when that id is null.
        if (proList.get(0).getPigcms_id() != null) {
            display.goApplyReturn(orderBean.getOrder_no_txt(), proList.get(0).getPigcms_id());
        }
    }

    private void lookReturn() {
        // Follows the same rule as applyReturn, using the first product's id, but opens the
        // existing return instead of a new application.
        if (proList.get(0).getPigcms_id() != null) {
            display.lookReturn(orderBean.getOrder_no_txt(), proList.get(0).getPigcms_id());
        }
    }
}
