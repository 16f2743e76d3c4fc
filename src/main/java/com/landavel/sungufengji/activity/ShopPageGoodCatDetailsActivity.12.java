package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.landavel.sungufengji.adapter.CouponGridViewAdapter;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.adapter.ShopDetailsSpecialShowListAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.ContentCouponsVo;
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
 * 店铺界面活动
 */
public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements View.OnClickListener,
        BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView,
        SectionIndexer {
    
    private LinearLayout activity_shop_details_lin;

    // 专场导航start
    private LinearLayout shop_details_special_navigation_flip_pop;
    private LinearLayout shop_details_special_navigation_flip_ll;
    private ImageView shop_details_special_navigation_flip_img;
    private TextView shop_details_special_navigation_flip_tv;
    private MyViewPager shop_details_special_navigation_viewPager;
    private ScrollIndicatorView shop_details_special_navigation_indicator;
    // 标志此刻的专场导航是否已经被点开
    private boolean shop_details_special_navigation_flip_img_open = false;
    private PopClassfySelect pcfsSelect;
    // 专场需要的数据实体的集合
    private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
    // 专场导航栏中显示的单项的集合
    private List<String> tabNameList;


    // 专场列表listView
    private ListView shop_details_special_show_list_listView;



    // 购物车图标所在的框
    private ImageView activity_shop_main_shopCard;

    // 绑定并保存商店id
    private String shopId;

    // 全局变量保存其中的店铺的id
    private String otherStoreId;
    private String id;

    // 表示是否是其他店铺
    private String dom;


    // 点击加入购物车时，服务器所返回的具体数据实体
    private BuyProductVo buyProductVo;
    private ContentGoodsProductListVo contentGoodsProductListVo;

    // tab自定义适配器
    private MypageAdapter shop_details_special_navigation_adapter;
    private IndicatorViewPager indicatorViewPager;

    private GridView gv_coupon;

    // 将每一个Fragment保存在一个映像中
    private Map<Integer, Fragment> mCacheFragments = new HashMap<Integer, Fragment>();

    // 优惠券的面值和名称
    private TextView shop_details_coupon_value, shop_details_coupon_name;
    @SuppressLint("InflateParams")
    private void initShopDetailsCoupon(View list_item, List<ContentCouponsVo> contentCouponsVo) {
        // Nothing is added for a null or empty coupon list. The header shows only the first
        // coupon's face value and title, while the grid receives the whole list.
        if (contentCouponsVo != null && contentCouponsVo.size() > 0) {
            View specialTelIdentifyListActivity = LayoutInflater.from(this).inflate(R.layout.shop_details_coupon, null);
            shop_details_coupon_value = (TextView) specialTelIdentifyListActivity.findViewById(R.id.shop_details_coupon_value);
            shop_details_coupon_name = (TextView) specialTelIdentifyListActivity.findViewById(R.id.shop_details_coupon_name);
            // The face value is shown after a yuan sign, e.g. 10 becomes "¥10".
            shop_details_coupon_value.setText("¥" + contentCouponsVo.get(0).getFace_money());
            shop_details_coupon_name.setText(contentCouponsVo.get(0).getTitle());
            gv_coupon = (GridView) specialTelIdentifyListActivity.findViewById(R.id.gv_coupon);
            gv_coupon.setAdapter(new CouponGridViewAdapter(activity, contentCouponsVo));
            //点击事件
            gv_coupon.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int arg2, long arg3) {
                }
            });
            // Each init method appends its section to activity_shop_details_lin, so the on-screen
            // order follows the order the methods are called.
            activity_shop_details_lin.addView(specialTelIdentifyListActivity);
        }
    }

    // 专场导航view
    @SuppressLint("InflateParams")
    private void initShopDetailsSpecialNavigation(View list_item, List<ContentSubjectMenuVo> contentSubjectMenuVo) {
        // Keeps the menu list for the rest of the activity. It is the same list the tab titles and
        // the page-change listener read.
        contentSubjectMenuVoList = contentSubjectMenuVo;
        View specialNavigationListActivity = LayoutInflater.from(this)
                .inflate(R.layout.shop_details_special_navigation, null);

        // 查找其中的导航控件
        shop_details_special_navigation_viewPager = (MyViewPager) specialNavigationListActivity
                .findViewById(R.id.shop_details_special_navigation_viewPager);
        shop_details_special_navigation_indicator = (ScrollIndicatorView) specialNavigationListActivity
                .findViewById(R.id.shop_details_special_navigation_indicator);
        shop_details_special_navigation_flip_ll = (LinearLayout) specialNavigationListActivity
                .findViewById(R.id.shop_details_special_navigation_flip_ll);
        shop_details_special_navigation_flip_img = (ImageView) specialNavigationListActivity
                .findViewById(R.id.shop_details_special_navigation_flip_img);
        shop_details_special_navigation_flip_tv = (TextView) specialNavigationListActivity
                .findViewById(R.id.shop_details_special_navigation_flip_tv);
        shop_details_special_navigation_flip_pop = (LinearLayout) specialNavigationListActivity
                .findViewById(R.id.shop_details_special_navigation_flip_pop);

        // One tab title per menu entry, in list order, so tab position i and
        // contentSubjectMenuVo.get(i) always refer to the same entry. contentSubjectMenuVo must be
        // non-null.
        tabNameList = new ArrayList<String>();
        for (int i = 0; i < contentSubjectMenuVo.size(); i++) {
            tabNameList.add(contentSubjectMenuVo.get(i).getTitle());
        }
        ViewUtils.inject(this);

        //设置滚动条和tab没有选中时候的颜色
        shop_details_special_navigation_indicator
                .setScrollBar(new ColorBar(this, Color.RED, 5));
        float unSelectSize = 14;
        // The selected tab text is 10% larger than unselected text: 14 * 1.1 = 15.4.
        float selectSize = unSelectSize * 1.1f;
        int selectColor = getResources().getColor(R.color.tab_top_text_2);
        int unSelectColor = getResources().getColor(R.color.tab_top_text_1);
        shop_details_special_navigation_indicator.setOnTransitionListener(
                new OnTransitionTextListener(selectSize, unSelectSize, selectColor, unSelectColor));
        indicatorViewPager = new IndicatorViewPager(shop_details_special_navigation_indicator, shop_details_special_navigation_viewPager);

        // tab自定义适配器
        shop_details_special_navigation_adapter = new MypageAdapter(getSupportFragmentManager(), tabNameList, mCacheFragments, contentSubjectMenuVo);
        indicatorViewPager.setAdapter(shop_details_special_navigation_adapter);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener(){
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Page 0 stays on this screen. Any other tab opens SpecialNavigationActivity with
                // shopId and the sid of the menu entry at the same index.
                if (currentItem != 0) {
                    Intent specialNavigationListIntent = new Intent(ShopPageGoodCatDetailsActivity.this,
                            SpecialNavigationActivity.class);
                    specialNavigationListIntent.putExtra("STORE_ID", shopId);
                    specialNavigationListIntent.putExtra("S_ID", contentSubjectMenuVo.get(currentItem).getSid());
                    startActivity(specialNavigationListIntent);
                }
            }
        });

        shop_details_special_navigation_flip_ll.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opening hides the indicator, shows the label and creates a new PopClassfySelect
                // positioned at the current page. Closing reverses the views and dismisses the
                // popup if one was created.
                if (!shop_details_special_navigation_flip_img_open) {
                    // 如果此刻的弹窗没有被打开
                    shop_details_special_navigation_flip_img_open = true;
                    shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_down);
                    shop_details_special_navigation_indicator.setVisibility(View.GONE);
                    shop_details_special_navigation_flip_tv.setVisibility(View.VISIBLE);
                    pcfsSelect = new PopClassfySelect(ShopPageGoodCatDetailsActivity.this,
                            shop_details_special_navigation_flip_pop,
                            shop_details_special_navigation_viewPager.getCurrentItem(), navigationHandler,
                            tabNameList);
                } else {
                    // 此刻的弹窗已打开
                    shop_details_special_navigation_flip_img_open = false;
                    shop_details_special_navigation_flip_img.setImageResource(R.drawable.arrow_up);
                    shop_details_special_navigation_indicator.setVisibility(View.VISIBLE);
                    shop_details_special_navigation_flip_tv.setVisibility(View.GONE);
                    if (pcfsSelect != null)
                        pcfsSelect.dismiss();
                }
            }
        });

        activity_shop_details_lin.addView(specialNavigationListActivity);

    }

    // 专场列表view
    @SuppressLint("InflateParams")
    private void initShopDetailsSpecialShowList(View list_item, ContentSubjectDisplayVo contentSubjectDisplayVo) {
        View specialShowListActivity = LayoutInflater.from(this).inflate(R.layout.shop_details_special_show_list,
                null);
        // 获取其中的listView
        shop_details_special_show_list_listView = (ListView) specialShowListActivity
                .findViewById(R.id.shop_details_special_show_list_listView);
        // A null or empty group list leaves the ListView without an adapter, but the empty section
        // is still added below.
        if (contentSubjectDisplayVo.getSubject_group_list() != null && contentSubjectDisplayVo.getSubject_group_list().size() > 0) {
            shop_details_special_show_list_listView.setAdapter(new ShopDetailsSpecialShowListAdapter(
                    this, contentSubjectDisplayVo.getSubject_group_list(), contentSubjectDisplayVo.getNext_update()));
        }
        activity_shop_details_lin.addView(specialShowListActivity);
    }



    // 获取购买信息
    public void getBuyProductMsg(final ContentGoodsProductListVo contentGoodsProductListVo) {
        this.contentGoodsProductListVo = contentGoodsProductListVo;
        final RequestParams getBuyProductParams = APPRestClient.getRequestParams();
        getBuyProductParams.addBodyParameter(
                "product_id"
                , contentGoodsProductListVo.getProduct_id());
        // store_id comes from otherStoreId only when dom is exactly "1". A null dom or any other
        // value falls back to shopId.
        if ("1".equals(dom))
            getBuyProductParams.addBodyParameter("store_id", otherStoreId);
        else
            getBuyProductParams.addBodyParameter("store_id", shopId);
        getBuyProductParams.addBodyParameter("openid", Constant.openid);
        // The callback may call this method again with the same product, so the request parameters
        // are rebuilt on every call.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST
                , ServiceUrlManager.BUY_PRODUCT_MSG, getBuyProductParams,
                new RequestCallBack<String>() {

                    /**
                     * Http创建
                     */
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }

                    /**
                     * 返回成功
                     */
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                        JsonElement errCode = jsonObject.get("err_code");
                        // When err_code is "30001", err_msg carries a store id rather than product
                        // data. err_dom "2" opens a new instance of this activity for that store.
                        // err_dom "1" repeats the same product query against that store. Any other
                        // err_dom value only hides the progress dialog.
                        if (errCode.getAsString().equals("30001")) {
                            JsonElement errDom = jsonObject.get("err_dom");
                            if (errDom.getAsString().equals("2")) {
                                Intent activity_shop_page_main_intent = new Intent(
                                        activity, ShopPageGoodCatDetailsActivity.class);
                                activity_shop_page_main_intent.putExtra(
                                        "SHOP_ID", jsonObject.get("err_msg").getAsString());
                                startActivity(activity_shop_page_main_intent);
                            } else if (errDom.getAsString().equals("1")) {
                                // Setting dom to "1" before the recursive call makes the repeated
                                // request send otherStoreId as store_id. The flag is never reset
                                // here, so later calls on this activity keep using otherStoreId.
                                dom = "1";
                                otherStoreId = jsonObject.get("err_msg").getAsString();
                                getBuyProductMsg(contentGoodsProductListVo);
                            }
                        } else {
                            List<BuyProductVo> execution = new ResultManager<BuyProductVo>()
                                    .resolveEntity(BuyProductVo.class, responseInfo.result, "产品购买信息");
                            // A null result or a null first entry gets the same sold-out toast as
                            // a zero quantity.
                            if (execution != null && execution.get(0) != null) {
                                buyProductVo = execution.get(0);
                                // Quantity is compared as text, so only the exact string "0"
                                // counts as sold out. Any other value opens the buy dialog.
                                if (!buyProductVo.getProduct().getQuantity().equals("0"))
                                    alertBuyButton();
                                else {
                                    ToastTools.showShort("商品已售完!");
                                }
                            } else {
                                ToastTools.showShort("商品已售完!");
                            }
                        }
                        // Runs after every branch of onSuccess, including the redirect and the
                        // repeated request.
                        hideProgressDialog();
                    }

                    /**
                     * 返回失败
                     */
                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
    }

    // 创建加入购物车弹窗
    private void alertBuyButton() {
        final AlertDialogShopping mDialog2 = new AlertDialogShopping(
                this, R.style.MyDialogForBlack
                , "加入购物车"
                , buyProductVo.getProduct().getImage()
                , buyProductVo.getProduct().getName()
                , buyProductVo.getProduct().getMin_price()
                + "-"
                + buyProductVo.getProduct().getMax_price()
                , buyProductVo.getProperty_list()
                , buyProductVo.getSku_list()
                , buyProductVo.getProduct().getQuantity()
                , buyProductVo.getCustom_field_list());
        mDialog2.setOnResultListener(new AlertDialogShopping.OnResultListener(){
            @Override
            public void Cancel() {
                mDialog2.dismiss();
            }

            @Override
            public void addShoppingCart(String sku_id, String qua, List<OpenGroupBuyingCustomFieldListVo> customList) {
                // The cart request always starts from shopId, even when the product info was
                // fetched through otherStoreId. A store redirect at that point is handled by
                // addOrderMsg's own err_dom check.
                addOrderMsg(shopId, sku_id, qua, customList);
            }
        });
        mDialog2.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog2.show();
    }

    // 执行加入购物车操作
    public void addOrderMsg(String storeId, final String sku_id, final String quantity, List<OpenGroupBuyingCustomFieldListVo> customFieldListVo) {
        final RequestParams addOrderParams = APPRestClient.getRequestParams();
        addOrderParams.addBodyParameter("store_id", storeId);
        // Uses the product stored by the last getBuyProductMsg call, so the cart request always
        // refers to the most recently queried product.
        addOrderParams.addBodyParameter("product_id", contentGoodsProductListVo.getProduct_id());
        addOrderParams.addBodyParameter("quantity", quantity);
        addOrderParams.addBodyParameter("sku_id", sku_id);
        addOrderParams.addBodyParameter("send_other", "0");
        addOrderParams.addBodyParameter("is_add_cart", "1");
        // Each custom field goes out as its own form parameter holding a JSON object with name,
        // type and value. For example, two fields are sent as custom[0] and custom[1]. If a put
        // throws, the partly filled object is still sent. customFieldListVo must be non-null
        // because its size is read.
        for (int i = 0; i < customFieldListVo.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", customFieldListVo.get(i).getField_name());
                jsonObject.put("type", customFieldListVo.get(i).getField_type());
                jsonObject.put("value", customFieldListVo.get(i).getEditContent());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addOrderParams.addBodyParameter("custom[" + i + "]", jsonObject.toString());
        }
        addOrderParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST
                , ServiceUrlManager.ADD_ORDER
                , addOrderParams, new RequestCallBack<String>() {

                    /**
                     * http创建
                     */
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }


                    /**
                     * 返回成功
                     */
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // This substring test comes before parsing. A reply whose text lacks
                        // "err_code" is not parsed and produces no toast.
                        if (responseInfo.result.contains("err_code")) {
                            JsonObject jsonObject = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                            if (jsonObject.has("err_code")) {
                                JsonElement demo = jsonObject.get("err_code");
                                if (demo.getAsString().equals("0")) {
                                    ToastTools.showShort("加入购物车成功");
                                    // The cart icon becomes visible after the first successful add
                                    // and is not hidden again in this class.
                                    if (activity_shop_main_shopCard.getVisibility() == View.GONE) {
                                        activity_shop_main_shopCard.setVisibility(View.VISIBLE);
                                    }
                                } else if (demo.getAsString().equals("30001")) {
                                    JsonElement errDom = jsonObject.get("err_dom");
                                    if (errDom.getAsString().equals("2")) {
                                        Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
                                        intent.putExtra("SHOP_ID", jsonObject.get("err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (errDom.getAsString().equals("1")) {
                                        // Retries with the store id from err_msg, reusing the same
                                        // sku, quantity and custom fields. Unlike
                                        // getBuyProductMsg, the new store id is not stored, so the
                                        // next add starts from shopId again.
                                        addOrderMsg(jsonObject.get("err_msg").getAsString(), sku_id, quantity,
                                                customFieldListVo);
                                    }
                                } else {
                                    if (jsonObject.has("err_msg")) {
                                        // Gson's toString() on a string element keeps the JSON
                                        // quotes, so the toast shows the message in quotes.
                                        ToastTools.showShort(jsonObject.get("err_msg").toString());
                                    }
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    /**
                     * 返回失败
                     */
                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }
                });
    }

    @Override
    public void jump(String url_title, String url,Boolean removeTitle,Boolean removeTail) {
        // Passes the banner link's title, URL and the two removal flags to WebViewActivity as
        // extras.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("NEED_REMOVE_TITLE",removeTitle);
        intent.putExtra("NEED_REMOVE_TAIL",removeTail);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", url_title);
        startActivity(intent);
    }

    private List<MenuItemBean> menuItemBeanList;
    @Override
    public int getSectionForPosition(int position) {
        // Positions at or beyond the end of menuItemBeanList map to section 0.
        if (position < menuItemBeanList.size()) {
            return menuItemBeanList.get(position).getMenuSection();
        }
        return 0;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns the first position whose section matches, or -1 when no item has that section.
        for (int i = 0; i < menuItemBeanList.size(); i++) {
            if (menuItemBeanList.get(i).getMenuSection() == sectionIndex){
                return i;
            }
        }
        return -1;
    }

}
