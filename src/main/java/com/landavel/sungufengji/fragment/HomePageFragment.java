/*
 * Builds the shop home page from a page-description JsonObject that arrives as a sticky EventBus
 * event. handleEvent stores the object, and setView rebuilds the page from it. setView turns each
 * entry of custom_field_list into a view, then applies the theme, background, store header,
 * drp_data banner and floating buttons. If the event arrives before the views are bound, setView
 * returns, and show() retries on first load with the stored object. Depending on the gift flag,
 * the floating buttons or a page click may fetch guide data through getDialogMsg. A scroll
 * listener fades the header in as the page scrolls, and onViewClicked routes every bound button.
 */
package com.landavel.sungufengji.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.conversation.ConversationListActivity;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.ClassifyActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.DrpData;
import com.landavel.sungufengji.entity.NewGuide;
import com.landavel.sungufengji.entity.StoreVo;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.ConponmentUtils;
import com.landavel.sungufengji.utils.EventBusUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页，显示各种组件
 */
public class HomePageFragment extends BaseFragment2 implements IServiece.IShowShoppingView {
    private static final String TAG = "HomePageFragment";

    /**
     * The bound view fields are filled by ButterKnife.bind in onCreateView and set to null in
     * onDestroyView. Code reached from events outside the view's lifetime therefore has to check
     * them first.
     */
    @Bind(R.id.title_topView)
    View titleTopView;
    @Bind(R.id.iv_shop_main_logo)
    CircularImage ivShopMainLogo;
    @Bind(R.id.tv_shop_main_name)
    TextView tvShopMainName;
    @Bind(R.id.tv_shop_main_center)
    TextView tvShopMainCenter;
    @Bind(R.id.rl_shop_main_top)
    RelativeLayout rlShopMainTop;
    @Bind(R.id.ll_shop_container)
    LinearLayout llShopContainer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.iv_avtar)
    CircularImage ivAvtar;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.btn_drp_close)
    TextView btnDrpClose;
    @Bind(R.id.rl_dropData)
    RelativeLayout rlDropData;
    @Bind(R.id.iv_main_shopCart)
    ImageView ivMainShopCart;
    @Bind(R.id.btn_main_img)
    ImageView btnMainImg;
    @Bind(R.id.btn_main_txt)
    TextView btnMainTxt;
    @Bind(R.id.home_header_search_edit)
    EditText searchEdit;
    @Bind(R.id.home_header_search_layout)
    LinearLayout searchLayout;
    @Bind(R.id.home_header_layout)
    LinearLayout headerLayout;
    @Bind(R.id.home_scroll_view)
    NestedScrollView homeScrollView;



    /**
     * Created in initView, used by getDialogMsg for guide requests and shared with
     * conponmentUtils.
     */
    private PublicController controller;

    /**
     * Static, so it is shared across every instance. While it is false, setFloatBtn never requests
     * the guide.
     */
    public static boolean showNewGuideDialog = true;//如果允许再次显示引导，则为true

    /**
     * Built in initView. It must exist before setView runs, because setView uses it to turn each
     * component entry into a view.
     */
    private ConponmentUtils conponmentUtils;

    /**
     * The most recent page object from handleEvent. Keeping it lets show() rebuild the page when
     * the event arrived while the views were unbound.
     */
    private JsonObject err_msg_obj;

    /**
     * Taken from the last component view that contains R.id.mMapView, so that the lifecycle
     * methods below can forward resume, pause and destroy to it.
     */
    private MapView mapView;

    /**
     * Set to the page object each time setView gets past its null checks.
     */
    JsonObject msg_obj = null;



    @Override
    public int getMianLayout() {
        // The layout the base class inflates. Its ids must match every field bound above.
        return R.layout.new_fragment_homepage;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e(TAG, "fragment生命周期···onAttach: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before any views exist. A sticky JsonObject can therefore be
        // delivered at once and reach setView while swipeRefresh is still null.
        EventBusUtil.register(this);
        Log.e(TAG, "fragment生命周期···onCreate: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e(TAG, "fragment生命周期···onCreateView: ");
        // Binds against the root view that the base class's onCreateView returns.
        ButterKnife.bind(this,super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "fragment生命周期···onActivityCreated: ");
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.e(TAG, "fragment生命周期···onStart: ");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "fragment生命周期···onResume: ");
        // mapView stays null until a map component has been added, hence the check on each
        // forward.
        if (mapView != null) {
            mapView.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "fragment生命周期···onPause: ");
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "fragment生命周期···onStop: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "fragment生命周期···onDestroyView: ");
        // Clears the bound fields. The EventBus registration lasts until onDestroy, so events in
        // between reach setView with null views and return at its guard.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "fragment生命周期···onDestroy: ");
        // Unregistered in onDestroy, matching the register call in onCreate, so no events are
        // delivered after this.
        EventBusUtil.unregister(this);
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "fragment生命周期···onDetach: ");
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        controller = new PublicController();
        // display comes from the base class, and both display and controller are handed on for the
        // component views to use.
        conponmentUtils = new ConponmentUtils(getActivity(), display, controller);
        // A pull to refresh only posts the "refresh" event. The spinner stops when setView next
        // runs with a page object.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                EventBusUtil.sendEvent("refresh");
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the keyboard's send action, or on an Enter key-down from a hardware
                // key. Returning true consumes the action, so the key-up of the same Enter does
                // nothing more.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //输入你要搜索的内容
                    display.goProlist(searchEdit.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // Applied to the top spacer view through the base class's setTransparent.
        setTransparent(titleTopView);
        homeScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Drives the header background's alpha from the scroll offset. The background is
                // the drawable that setThemeColor installs.
                headerLayout.getBackground().setAlpha(getAlpha(scrollY));
            }
        });
        // The search bar stays hidden unless the page data contains a component whose field_type
        // is "search".
        searchLayout.setVisibility(View.INVISIBLE);
        // The refresh spinner scales in from offset 0 to 100dp below the top. On a display with
        // density 3.0 that is 300px, which keeps it below the header.
        swipeRefresh.setProgressViewOffset(true,0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));


    }

    @Override
    public void show() {
        super.show();
        // isFirstLoad belongs to the base class. Only the first show builds the page from the
        // stored object, and later pages come from handleEvent.
        if (isFirstLoad) {
            setView();
            isFirstLoad = false;
        }
    }

    /**
     * 根据滚动距离计算标题栏透明度：
     * scrollY 小于 510 时 alpha = scrollY / 2，否则为 255
     * @param scrollY
     * @return
     */
    public int getAlpha(int scrollY) {
        // Worked values: 0 gives 0, 300 gives 150, 509 gives 254, and both 510 (through the final
        // else) and 800 give 255.
        int alpha = 0;
        if (scrollY == 0) {
            alpha = 0;
        } else if (scrollY > 510) {
            alpha = 255;
        } else if (scrollY < 510) {
            alpha = scrollY / 2;
        } else {
            alpha = 255;
        }
        return alpha;
    }


    /**
     * Delivered on the main thread, so setView can touch views directly. Being sticky, the latest
     * page object is also delivered on registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(JsonObject err_msg_obj) {
        this.err_msg_obj = err_msg_obj;
        setView();
    }

    private void setView() {
        // Without bound views or a page object there is nothing to build, so the refresh spinner
        // is left running.
        if (swipeRefresh == null || err_msg_obj == null) {
            return;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if (headerLayout != null) {
            headerLayout.setVisibility(View.VISIBLE);
        }
        if (err_msg_obj != null) {
            msg_obj = err_msg_obj;
            if (llShopContainer != null) {
                // The container is emptied first so that each new page object replaces the
                // components and does not add to them.
                llShopContainer.removeAllViews();
            }

            try {
                Log.e(TAG, "getMainMsg:   收到首页发来的消息" + err_msg_obj.toString());
                //获取组件
                if (err_msg_obj.has("custom_field_list") && err_msg_obj.get("custom_field_list") instanceof JsonArray) {
                    JsonArray componentArray = err_msg_obj.get("custom_field_list").getAsJsonArray();
                    if (componentArray != null && componentArray.size() > 0) {
                        for (int i = 0; i < componentArray.size(); i++) {
                            JsonObject cop_obj = componentArray.get(i).getAsJsonObject();
                            // A "search" entry only reveals the fixed header search bar and adds
                            // no view to the container.
                            if (cop_obj != null && cop_obj.has("field_type") && cop_obj.get("field_type").getAsString().equals("search")) {
                                searchLayout.setVisibility(View.VISIBLE);
                            } else {
                                // Any other entry is built by conponmentUtils. A null result is
                                // skipped, so that entry shows nothing.
                                View v = conponmentUtils.setConponment(cop_obj, mapView, this);
                                if (v != null) {
                                    llShopContainer.addView(v);
                                    // a map component's map gets this page's resume, pause and destroy
                                    if (v.findViewById(R.id.mMapView) != null) {
                                        mapView = (MapView) v.findViewById(R.id.mMapView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The toast says the shop has not been decorated yet. It appears when
                    // custom_field_list is missing or is not an array. An empty array instead
                    // leaves the page blank with no toast.
                    ToastTools.showShort("店铺还没装修哦");
                }
                // Sets the header background again with alpha 0, so the header is transparent
                // again until the next scroll event.
                setThemeColor();
                if (err_msg_obj.has("title") && err_msg_obj.get("title") != null) {
                    err_msg_obj.get("title").getAsString();
                }
                if (err_msg_obj.has("bgcolor") && err_msg_obj.get("bgcolor") != null) {
                    //设置页面背景颜色
                    String bgcolor = err_msg_obj.get("bgcolor").getAsString();
                    if (bgcolor != null && bgcolor.trim().length() > 0) {
                        // Color.parseColor throws IllegalArgumentException for a string it does
                        // not recognise. The background is then left as it is, and the rest of
                        // setView still runs.
                        try {
                            llShopContainer.setBackgroundColor(Color.parseColor(bgcolor));
                        } catch (IllegalArgumentException e) {
                            Log.e(TAG, "bgcolor: " + bgcolor);
                        }
                    }
                }

                if (err_msg_obj.has("store")) {
                    // The store entry is read twice: as a JsonObject for logo and name, and as a
                    // StoreVo for physical_id and show_head.
                    JsonObject storeObject = new JsonParser().parse(err_msg_obj.get("store").toString()).getAsJsonObject();
                    StoreVo storevo = new Gson().fromJson(err_msg_obj.get("store").toString(), StoreVo.class);
                    if (storeObject.has("logo") && !storeObject.get("logo").isJsonNull()) {
                        // toString on a JSON string keeps its quotes, so the substring strips the
                        // first and last characters. For example, "\"a.png\"" becomes a.png.
                        String logo = storeObject.get("logo").toString();
                        //去掉双引号
                        logo = logo.substring(1, logo.length() - 1);
                        ImageLoader.getInstance().displayImage(logo, ivShopMainLogo);
                    }
                    // Stored in the global Constant for use outside this page.
                    Constant.physical_id = storevo.getPhysical_id();
                    String name = storeObject.get("name").toString();
                    name = name.substring(1, name.length() - 1);
                    tvShopMainName.setText(name);
                    // The store header is shown only when show_head is the string "1". null or any
                    // other value hides it.
                    rlShopMainTop.setVisibility(storevo.getShow_head() != null && storevo.getShow_head().equals("1") ? View.VISIBLE : View.GONE);
                }
                if (err_msg_obj.has("drp_data")) {
                    JsonObject drpObject = new JsonParser().parse(err_msg_obj.get("drp_data").toString()).getAsJsonObject();
                    DrpData drpData = new Gson().fromJson(drpObject, DrpData.class);
                    if (drpData != null) {

                        if ("true".equals(drpData.getAllow_drp())) {
                            rlDropData.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(drpData.getAvatar(), ivAvtar);
                            // Removes the span tags from the message. For example, <span
                            // class="nickname">abc</span> followed by text becomes abc followed by
                            // the text.
                            tvMsg.setText(drpData.getMsg().replace("<span class=\"nickname\">", "").replace("</span>", "").replace("<span class=\"limit-buy\">", ""));
                        } else {
                            rlDropData.setVisibility(View.GONE);
                        }
                        // A null or empty drp_button hides the button and leaves its old text.
                        if (drpData.getDrp_button() != null && !"".equals(drpData.getDrp_button())) {
                            tvButton.setText(drpData.getDrp_button());
                        } else {
                            tvButton.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no drp_data, the banner is hidden.
                    rlDropData.setVisibility(View.GONE);
                }
                // Runs last, after the header and theme have been set for this page object.
                setFloatBtn(err_msg_obj);
            } catch (JsonSyntaxException e) {
                Log.e("TAB", "解析错误" + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAB", e.getMessage());
            }

        }

    }

    /**
     * 悬浮按钮的显示
     */
    private void setFloatBtn(JsonObject err_msg_obj) {
        // With is_gift equal to 1, both floating views depend on show_index_img being "1", and the
        // image comes from index_xuanfu_img. Otherwise, the text is hidden, and the image shows
        // only for a non-member with the switch on and index_img_src present. In that branch the
        // guide is then requested.
        if (err_msg_obj.has("is_gift") && err_msg_obj.get("is_gift") != null) {//是否是福利礼包
            //判断浮动按钮是否显示
            String index_xuanfu_Switch = err_msg_obj.get("show_index_img").getAsString();//显示首页浮动按钮的开关  是否显示按钮 1.显示 0.不显示

            // Stored globally so that onViewClicked can choose between opening VIP and fetching
            // the guide.
            Constant.is_gift = err_msg_obj.get("is_gift").getAsInt();
            if (Constant.is_gift == 1) {
                if (index_xuanfu_Switch.equals("1")) {
                    btnMainTxt.setVisibility(View.VISIBLE);
                    btnMainImg.setVisibility(View.VISIBLE);
                    if (err_msg_obj.has("index_xuanfu_img") && err_msg_obj.get("index_xuanfu_img") != null) {
                        String img = err_msg_obj.get("index_xuanfu_img").getAsString();
                        Glide.with(getContext()).load(img).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(btnMainImg);
                    }
                    //会员文案
                    if (err_msg_obj.has("is_member") && err_msg_obj.get("is_member") != null) {
                        // The is_member key only gates this step. The text is chosen by the global
                        // Constant.is_member, not by the value in the JSON.
                        if (Constant.is_member == 0) {
//                    不是会员
                            btnMainTxt.setText("开通会员>");
                        } else {
//                          是会员
                            btnMainTxt.setText("立即邀请>");
                        }
                    }
                } else {
                    // 不显示浮动按钮
                    btnMainTxt.setVisibility(View.GONE);
                    btnMainImg.setVisibility(View.GONE);
                }
            } else {
                btnMainTxt.setVisibility(View.GONE);
//                 如果是非会员开启了开关则显示浮动按钮，如果开启关闭则不显示浮动按钮
                if (index_xuanfu_Switch.equals("1") && Constant.is_member == 0) {
                    if (err_msg_obj.has("index_img_src") && err_msg_obj.get("index_img_src") != null) {
                        btnMainImg.setVisibility(View.VISIBLE);
                        String index_img_src = err_msg_obj.get("index_img_src").getAsString();
                        Glide.with(getContext()).load(index_img_src).apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default)).into(btnMainImg);
                    } else {
                        btnMainImg.setVisibility(View.GONE);
                    }
                } else {
                    btnMainImg.setVisibility(View.GONE);
                }
                // 非福利礼包且已登录时获取引导信息（引导被关掉后不再显示）
                if (Constant.isLogin && showNewGuideDialog) {
                    if (Constant.is_gift != 1) {
                        getDialogMsg(1);
                    }
                }

            }
        }
    }

    /**
     * 获取需要提示的对话框信息
     *
     * @param type
     */
    private void getDialogMsg(final int type) {
        // The progress dialog is hidden in both callbacks, so every request that is started also
        // closes it.
        showProgressDialog();
        controller.getNewGuide(type, new IServiece.INewGuide() {
            @Override
            public void onSuccess(NewGuide newGuide) {
                // Type 0 comes from a floating-button click. It shows the promote dialog only when
                // show_entry is 1, and otherwise only logs.
                if (type == 0) {
                    if (newGuide != null && newGuide.getErr_msg() != null && newGuide.getErr_msg().getShow_entry() == 1) {
                        Log.e(TAG, "onSuccess: 拉粉拉粉拉粉");
                        conponmentUtils.showPromote(newGuide.getErr_msg());
                    } else {
                        Log.e(TAG, "onSuccess: 拉拉拉");
                    }
                } else {
                    // Type 1 comes from setFloatBtn. A member is sent to the share poster for
                    // pages/index/index, and a non-member gets the guide dialog.
                    if (newGuide.getErr_msg() != null) {
                        if (Constant.is_member == 1) {
//                                分享
                            display.goSharePoster(null, null, null, "pages/index/index", "", "1");

                        } else {
                            conponmentUtils.showGuide(newGuide.getErr_msg());
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        });

    }

    protected void setThemeColor() {
        // navigatorBarType "0" uses the shop's main color, and any other value uses white. Alpha 0
        // makes the header start transparent, so the scroll listener fades it in.
        headerLayout.setBackgroundColor(Constant.navigatorBarType.equals("0") ? Constant.getMaincolor():getResources().getColor(R.color.white));
        headerLayout.getBackground().setAlpha(0);
    }


    @OnClick({R.id.btn_main_img, R.id.btn_main_txt, R.id.iv_main_shopCart, R.id.home_header_search_btn, R.id.btn_drp_close, R.id.tv_button, R.id.home_header_classify_btn, R.id.home_header_message_btn})
    public void onViewClicked(View view) {
        // One handler covers every bound clickable view, told apart by resource id. Ids not listed
        // here are ignored.
        switch (view.getId()) {
            case R.id.btn_main_img:
            case R.id.btn_main_txt:
                //根据是否福利礼包决定显示开通会员页面还是引导信息
                if (Constant.is_gift == 1) {
                    display.goOpenVIP();
                } else {
                    //              获取引导信息
                    getDialogMsg(0);

                }
                break;
            case R.id.iv_main_shopCart:
                display.goShoppingCart();
                break;
            case R.id.btn_drp_close:
                //关闭
                rlDropData.setVisibility(View.GONE);
                break;
            case R.id.tv_button:
                display.goUserCenter();
                break;
            case R.id.home_header_classify_btn:
                startActivity(new Intent(getActivity(), ClassifyActivity.class));
                break;
            case R.id.home_header_message_btn:
                // The chat login call comes before the conversation list is opened.
                EMHolder.getInstance().toLoginEM();
                ConversationListActivity.newIntent(getActivity());
                break;
            case R.id.home_header_search_btn:
                //跳转到商品列表页
                display.goProlist(searchEdit.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onFailure(String error) {
        hideProgressDialog();
        ToastTools.showShort(error);

    }

    @Override
    public void showCartView(String product_id, BuyProductVo mBuyProductVo) {
        // Delegates the buy prompt for this product to conponmentUtils and handles its callbacks
        // here.
        conponmentUtils.alertBuyButton(product_id, mBuyProductVo, new IServiece.IShowCartBtn() {
            @Override
            public void onFailure(String error) {
                hideProgressDialog();
                ToastTools.showShort(error);
            }

            @Override
            public void showCartBtn() {
                // Reveals the cart icon once an item has gone to the cart. The icon then stays
                // visible.
                if (ivMainShopCart.getVisibility() == View.GONE) {
                    ivMainShopCart.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
