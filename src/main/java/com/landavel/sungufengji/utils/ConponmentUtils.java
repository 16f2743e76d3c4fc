/*
 * Builds Android views for the modules of a store page from JSON and shows a few promotional and
 * purchase dialogs. setConponment reads each module's field_type and hands the object, or its
 * content member, to one c_ builder. Each builder inflates a layout with no parent, fills it from
 * a Gson-built value object and returns it for the caller to attach. Clicks go to Display for
 * navigation and to PublicController for cart and purchase calls. The goods_group1 views, lastView
 * and groupId are instance fields shared with mOnScrollListener, so the latest c_goods_group1 call
 * decides which views the scroll handler moves.
 */
package com.landavel.sungufengji.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.landavel.banner.BannerLayout;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.C_BannerBargainRvAdapter;
import com.landavel.sungufengji.adapter.C_BannerTuanRvAdapter;
import com.landavel.sungufengji.adapter.C_GoodComponentRvAdapter;
import com.landavel.sungufengji.adapter.C_GoodsBigAndTwoSmallAdapter;
import com.landavel.sungufengji.adapter.C_GoodsListBigAdapter;
import com.landavel.sungufengji.adapter.C_GroupGood4Adapter;
import com.landavel.sungufengji.adapter.C_GroupGood4TitleAdapter;
import com.landavel.sungufengji.adapter.C_ImageAd2RvAdapter;
import com.landavel.sungufengji.adapter.C_ImageGridAdapter;
import com.landavel.sungufengji.adapter.CouponGridViewAdapter;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowForShopArticleAdapter;
import com.landavel.sungufengji.adapter.GoodRightListAdapter;
import com.landavel.sungufengji.adapter.MyPagerAdapterForGoodsGroup2;
import com.landavel.sungufengji.adapter.PresaleSkillRvAdapter;
import com.landavel.sungufengji.adapter.ShopContentImageAdAdapter;
import com.landavel.sungufengji.adapter.ShopDetailsSpecialShowListAdapter;
import com.landavel.sungufengji.adapter.base.ImageNormalAdapter;
import com.landavel.sungufengji.binner.BannerView;
import com.landavel.sungufengji.binner.OnBannerClickListener;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.Display;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.BargainModule;
import com.landavel.sungufengji.entity.BargainModule.ActivitiesBean;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.ContentArticleVo;
import com.landavel.sungufengji.entity.ContentAttentionCollectVo;
import com.landavel.sungufengji.entity.ContentCouponsVo;
import com.landavel.sungufengji.entity.ContentCubeListVo;
import com.landavel.sungufengji.entity.ContentCubeVo;
import com.landavel.sungufengji.entity.ContentGoodsGroup01Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.entity.ContentImageAdNavListVo;
import com.landavel.sungufengji.entity.ContentImageAdVo;
import com.landavel.sungufengji.entity.ContentImageNavVo;
import com.landavel.sungufengji.entity.ContentLinkVo;
import com.landavel.sungufengji.entity.ContentMapVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleListVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleVo;
import com.landavel.sungufengji.entity.ContentSubjectDisplayVo;
import com.landavel.sungufengji.entity.ContentSubjectMenuVo;
import com.landavel.sungufengji.entity.ContentTextNavVo;
import com.landavel.sungufengji.entity.ContentTitleVo;
import com.landavel.sungufengji.entity.ContentTplShop01Vo;
import com.landavel.sungufengji.entity.ContentTplShopVo;
import com.landavel.sungufengji.entity.GoodsComponent;
import com.landavel.sungufengji.entity.GoodsGroup4;
import com.landavel.sungufengji.entity.NewGuide;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.entity.PresaleInfoBean;
import com.landavel.sungufengji.entity.PresaleModule;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.entity.StoreVo;
import com.landavel.sungufengji.entity.home.ImageAd2;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.event.RvItemClick;
import com.landavel.sungufengji.fragment.HomePageFragment;
import com.landavel.sungufengji.scrollview.FullyGridLayoutManager;
import com.landavel.sungufengji.scrollview.FullyLinearLayoutManager;
import com.landavel.sungufengji.scrollview.HorizontalListView;
import com.landavel.sungufengji.scrollview.RvBanner;
import com.landavel.sungufengji.scrollview.RvBanner.ICurrent;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;
import com.landavel.sungufengji.utils.slide.menu.MenuItemBean;
import com.landavel.sungufengji.utils.slide.menu.SlideListLeftAdapter;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import com.landavel.sungufengji.utils.view.EqualratioView;
import com.landavel.sungufengji.utils.viewflownoanimate.CircleFlowIndicatorNoAnimate;
import com.landavel.sungufengji.utils.viewflownoanimate.ViewFlowNoAnimate;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;
import com.landavel.sungufengji.utils.waterfall.MultiColumnListView;
import com.landavel.sungufengji.utils.waterfall.PLA_AdapterView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-module state apart from the slide-menu fields of c_goods_group1 and group4Id. One
 * instance can build many modules in a row for the same activity, but a second goods_group1 module
 * replaces the fields the first one set.
 */
public class ConponmentUtils {
    private static final String TAG="ConponmentUtils";
    /**
     * Set only in the constructor. activity is used for inflation, Glide and resources. display
     * receives every navigation call and controller receives the cart and product-detail requests.
     */
    private FragmentActivity activity;
    private Display display;
    private PublicController controller;
    /**
     * Flat list with one MenuItemBean per product across all groups of the latest c_goods_group1
     * call. Each bean carries its group index as its section. getSectionForPosition and
     * getPositionForSection both search this list, so it must be filled before the right list
     * scrolls.
     */
    private List<MenuItemBean> menuItemBeanList;
    /**
     * These views are assigned in c_goods_group1 and read later by the left-list click handler and
     * by mOnScrollListener. Until c_goods_group1 has run they are null, and the scroll listener
     * must not fire before that.
     */
    private ListView activity_slide_menu_lv_left;
    /**
     * The left-list row that currently has the white highlight. When the selection moves, the tap
     * and scroll handlers repaint it with main_bg first, so at most one row stays highlighted.
     */
    private View lastView;
    private LinearLayout activity_slide_menu_title_layout;
    private TextView activity_slide_menu_title_layout_catalog;
    /**
     * Group id of the group whose title is pinned in the goods_group1 header. Both the left-list
     * click and the scroll handler update it, and the "more" button logs it.
     */
    String groupId="";
    /**
     * Group id of the goods_group4 tab whose products are listed. It is set to the first group
     * when the module is built and changed on each tab click.
     */
    String group4Id="";
    /**
     * Field rather than a local only because c_goods_group1 assigns it. Each call replaces it with
     * the button of the newest module.
     */
    private TextView btn_goods_group1_more;


    /**
     * Only stores the three collaborators. No view is created until a builder or dialog method is
     * called, so the activity must still be alive when those calls happen.
     */
    public ConponmentUtils(FragmentActivity activity, Display display, PublicController controller) {
        super();
        this.activity = activity;
        this.display = display;
        this.controller = controller;
    }

    /**
     * Two-column vertical grid where every third item fills a whole row, so the items run one big,
     * then two small, and so on. c_goods_group4 uses it for size 2 and c_goods_component uses it
     * for display style 7.
     */
    private GridLayoutManager getGridLayoutManager() {
        final GridLayoutManager manager = new GridLayoutManager(activity,2, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0, 3, 6 … return span 2 and fill the row; all others take one of the
                // two spans. Items 0..5 lay out as [0], [1 2], [3], [4 5].
                if (position % 3 == 0) {
                    return 2;
                }
                return 1;
            }
        });
        return manager;
    }


    /**
     * 富文本
     *
     * @param content
     *            模块内容
     */
    public View c_richText(String content , String bgcolor) {
        // Inflated with a null parent, so attributes set on the layout root are not applied until
        // the caller adds the view to a container.
        View v_richText = LayoutInflater.from(activity).inflate(R.layout.shop_details_richtext, null);
        // When content or bgcolor is null the WebView is left unconfigured and the empty layout is
        // returned.
        if(content!=null&&bgcolor!=null) {
            WebView webView = (WebView) v_richText.findViewById(R.id.shop_details_richtext_webView);
            // Single-column layout makes the WebView fit the HTML into the screen width, so the
            // rich text does not scroll sideways.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            Log.e(TAG,"富文本"+content);
            int index;
            if (content.contains("-video")) {
                if (content.contains("http://")) {
                    index = content.indexOf("http://");
                } else if (content.contains("https://")) {
                    index = content.indexOf("https://");
                } else {
                    index = 0;
                }

                content.indexOf("auto=0");
                webView.loadUrl(content.substring(index));
            } else {
                // Plain HTML is first rewritten by StringTools.getNewContent and then loaded with
                // a null base URL. Relative links in it therefore have no host to resolve against.
                String handleContent = StringTools.getNewContent(content);
                webView.loadDataWithBaseURL(null, handleContent, "text/html", "utf-8", null);
            }
            // A four-character color such as "#f0a" is widened by doubling each hex digit, giving
            // "#ff00aa" before parsing. This is the same rule c_title uses.
            if(bgcolor!=null&&bgcolor.length()==4){
                webView.setBackgroundColor(Color.parseColor("#"+bgcolor.charAt(1)+""+bgcolor.charAt(1)+""+bgcolor.charAt(2)+""+bgcolor.charAt(2)+""+bgcolor.charAt(3)+""+bgcolor.charAt(3)));
            }else if(bgcolor.length()==7){
                int aa=Color.parseColor(bgcolor);
                webView.setBackgroundColor(aa);
            }
        }
        return v_richText;
    }

    /**
     * Opens the add-to-cart sheet for one product. The SKU picker is filled from goBuyProductMsg,
     * and the choice the user confirms is passed to controller.addOrderMsg. iShowCartBtn is handed
     * on to the controller unchanged.
     */
    public void alertBuyButton(final String pro_id, BuyProductVo goBuyProductMsg, final IServiece.IShowCartBtn iShowCartBtn){
        // The price line joins min and max price with a hyphen, so 9.9 and 19.9 read "9.9-19.9"
        // even when both are equal. goBuyProductMsg and its product must not be null.
        final AlertDialogShopping mDialog = new AlertDialogShopping(activity,R.style.MyDialogForBlack,"加入购物车",goBuyProductMsg.getProduct()
                .getImage(),goBuyProductMsg.getProduct().getName(),goBuyProductMsg.getProduct().getMin_price()+"-"+goBuyProductMsg.getProduct().getMax_price(),goBuyProductMsg.getProperty_list(),goBuyProductMsg.getSku_list(),goBuyProductMsg.getProduct().getQuantity(), goBuyProductMsg.getCustom_field_list());
        mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {
            @Override
            public void Cancel() {
                mDialog.dismiss();
            }
            @Override
            public void addShoppingCart(String skuId, String quantity, List<OpenGroupBuyingCustomFieldListVo> custom_field_list) {
                // Adding to the cart hands the chosen SKU, quantity and custom fields to the
                // controller together with pro_id. The dialog is not dismissed here.
                controller.addOrderMsg(pro_id,skuId,quantity,custom_field_list,iShowCartBtn);
            }
        });
        // The window animation is set before show() so that the opening uses
        // MyDialogEnterOrExitStyle.
        mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);
        mDialog.show();
    }

    //推广弹窗
    public void showPromote(NewGuide.ErrMsgBean bean){
        // A new Dialog is built on each call, so calling twice stacks two dialogs. The method
        // holds no reference to the dialog once it is shown.
        final Dialog storeShareDialog = new Dialog(activity,R.style.MyDialog);
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_store_share, null);

        TextView tv_dialog_title = (TextView) layout.findViewById(R.id.tv_dialog_title);

        ImageView btn_store_share_close = (ImageView) layout.findViewById(R.id.btn_store_share_close);

        CircularImage iv_store_share_head1 = (CircularImage) layout.findViewById(R.id.iv_store_share_head1);
        TextView tv_store_share_nickname1 = (TextView) layout.findViewById(R.id.tv_store_share_nickname1);
        TextView tv_store_share_slogan1 = (TextView) layout.findViewById(R.id.tv_store_share_slogan1);

        CircularImage iv_store_share_head2 = (CircularImage) layout.findViewById(R.id.iv_store_share_head2);
        TextView tv_store_share_nickname2 = (TextView) layout.findViewById(R.id.tv_store_share_nickname2);
        TextView tv_store_share_slogan2 = (TextView) layout.findViewById(R.id.tv_store_share_slogan2);

        TextView tv_store_share_fan_lack = (TextView) layout.findViewById(R.id.tv_store_share_fan_lack);
        ProgressBar pb_store_share = (ProgressBar) layout.findViewById(R.id.pb_store_share);

        TextView btn_store_share_go = (TextView) layout.findViewById(R.id.btn_store_share_go);

        TextView tv_intro1 = (TextView) layout.findViewById(R.id.tv_intro1);
        TextView tv_intro2 = (TextView) layout.findViewById(R.id.tv_intro2);
        // isShowing() is checked before dismiss so that a second tap after the dialog has closed
        // does nothing.
        btn_store_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (storeShareDialog.isShowing()) {
                    storeShareDialog.dismiss();
                }
            }
        });
        //立即分享
        btn_store_share_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share action is started with all six arguments null, and the dialog is
                // closed afterwards. Closing does not wait for the share screen.
                display.goSharePoster(null,null,null,null,null,null);
                if (storeShareDialog.isShowing()) {
                    storeShareDialog.dismiss();
                }
            }
        });
        storeShareDialog.setContentView(layout);
        // With a null bean the dialog is still shown, but every field keeps its layout default and
        // only a log line records the missing data.
        if(bean!=null){
            // A null member alias gives an empty prefix, so the title reduces to the fixed suffix.
            tv_dialog_title.setText((bean.getMember_alias()!=null?bean.getMember_alias():"")+"权益");
            // The same logo URL goes into both avatar views, with empty_default shown while
            // loading and on failure. With a null logo the views keep whatever their layout sets.
            if(bean.getLogo()!=null){//头像
                Glide.with(activity)
                        .load(bean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                        .into(iv_store_share_head1);
                Glide.with(activity)
                        .load(bean.getLogo())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                        .into(iv_store_share_head2);
            }

            tv_store_share_nickname1.setText(bean.getName()!=null?bean.getName():"...");
            tv_store_share_nickname2.setText(bean.getName()!=null?bean.getName():"...");
            tv_store_share_slogan1.setText(bean.getDialogue1()!=null?bean.getDialogue1():"...");
            tv_store_share_slogan2.setText(bean.getDialogue2()!=null?bean.getDialogue2():"...");
            // The shortfall is num minus now_num. For num 100 and now_num 30 the text reports 70.
            // The difference is not clamped, so now_num above num gives a negative count.
            tv_store_share_fan_lack.setText("还差"+(bean.getNum()-bean.getNow_num())+"粉丝可享受"+bean.getMember_alias()+"权益");
            int progress=bean.getNow_num();
            // The bar's max is set before its progress so that the progress is measured against
            // num. For num 100 and now_num 30 the bar is 30% full.
            pb_store_share.setMax(bean.getNum());
            pb_store_share.setProgress(progress);
            // The same ratio fills both intro lines. When it is null, both keep their layout text.
            if(bean.getRatio()!=null){
                tv_intro1.setText("自己购买\n可省"+bean.getRatio()+"%");
                tv_intro2.setText("粉丝购买\n可赚"+bean.getRatio()+"%");
            }
        }else{
            Log.e(TAG,"storeshare: 实体空");
        }

        // The dialog is docked to the bottom edge at full screen width. getWindow() may return
        // null, so the attributes are changed only when a window exists.
        Window dialogWindow = storeShareDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width= WindowManager.LayoutParams.MATCH_PARENT;
            // With bottom gravity, y is an offset from the bottom edge, so the sheet sits 20
            // pixels above it.
            lp.y=20;
            dialogWindow.setAttributes(lp);
        }
        storeShareDialog.show();

    }

    /**
     * Unlike showPromote, this method reads bean without a null check, so the caller must pass a
     * non-null bean.
     */
    public void showGuide(NewGuide.ErrMsgBean bean){
        final Dialog newGuideDialog = new Dialog(activity,R.style.MyDialog);
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_new_guide, null);
        //头像昵称土味情话
        CircularImage iv_new_guide_head1 = (CircularImage) layout.findViewById(R.id.iv_new_guide_head1);
        TextView tv_new_guide_nickname1 = (TextView) layout.findViewById(R.id.tv_new_guide_nickname1);
        TextView tv_new_guide_slogan1 = (TextView) layout.findViewById(R.id.tv_new_guide_slogan1);

        CircularImage iv_new_guide_head2 = (CircularImage) layout.findViewById(R.id.iv_new_guide_head2);
        TextView tv_new_guide_nickname2 = (TextView) layout.findViewById(R.id.tv_new_guide_nickname2);
        TextView tv_new_guide_slogan2 = (TextView) layout.findViewById(R.id.tv_new_guide_slogan2);

        ImageView iv_product_pic = (ImageView) layout.findViewById(R.id.iv_product_pic);
        TextView tv_new_guide_product_name = (TextView) layout.findViewById(R.id.tv_new_guide_product_name);
        TextView tv_new_guide_original_price = (TextView) layout.findViewById(R.id.tv_new_guide_original_price);
        TextView tv_new_guide_special_price = (TextView) layout.findViewById(R.id.tv_new_guide_special_price);
        LinearLayout btn_go_new = (LinearLayout) layout.findViewById(R.id.btn_go_new);
        // goNewEnjoy is called without dismissing the dialog, so it is still showing when the user
        // comes back.
        btn_go_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                display.goNewEnjoy();
            }
        });
        ImageView btn_new_guide_close = (ImageView) layout.findViewById(R.id.btn_new_guide_close);
        btn_new_guide_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing HomePageFragment.showNewGuideDialog records that the guide was closed.
                // It is cleared only when the dialog was actually showing.
                if (newGuideDialog.isShowing()) {
                    newGuideDialog.dismiss();
                    HomePageFragment.showNewGuideDialog = false;
                }
            }
        });
        RelativeLayout btn_new_guide_go = (RelativeLayout) layout.findViewById(R.id.btn_new_guide_go);
        btn_new_guide_go.setBackground(SizeUtil.getRoundDrawable(20));
        btn_new_guide_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share path clears the same static flag as the close button, so both exits
                // count as the guide having been handled.
                display.goSharePoster(null,null,null,null,null,null);
                if (newGuideDialog.isShowing()) {
                    newGuideDialog.dismiss();
                    HomePageFragment.showNewGuideDialog = false;
                }
            }
        });

        // Views are filled after setContentView. They are the same instances found in layout, so
        // the order of these two steps does not affect what is shown.
        newGuideDialog.setContentView(layout);
        Log.e(TAG, "showGuide: dialogWindow  1111");


        //添加元素
        Glide.with(activity)
                .load(bean.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                .into(iv_new_guide_head1);
        // The logo is loaded into both avatars, each with empty_default as placeholder and error
        // image. Glide is tied to the activity, so loads that finish after the activity is
        // destroyed are dropped.
        Glide.with(activity)
                .load(bean.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                .into(iv_new_guide_head2);

        // Each missing name or dialogue line falls back to "..." so that no text view shows
        // "null".
        tv_new_guide_nickname1.setText(bean.getName()!=null?bean.getName():"...");
        tv_new_guide_nickname2.setText(bean.getName()!=null?bean.getName():"...");
        tv_new_guide_slogan1.setText(bean.getDialogue1()!=null?bean.getDialogue1():"...");
        tv_new_guide_slogan2.setText(bean.getDialogue2()!=null?bean.getDialogue2():"...");

        Glide.with(activity)
                .load(bean.getProduct_image())
                .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default))
                .into(iv_product_pic);
        tv_new_guide_product_name.setText(bean.getProduct_name()!=null?bean.getProduct_name():"...");
        tv_new_guide_original_price.setText(bean.getOriginal_price()!=null?bean.getOriginal_price():"...");
        // The original price is hidden only for the exact string "0.00". A value such as "0" or
        // "0.0" stays visible.
        tv_new_guide_original_price.setVisibility("0.00".equals(bean.getOriginal_price())?View.GONE:View.VISIBLE);
        // Sets the paint flags to strike-through so the original price appears crossed out next to
        // the special price.
        tv_new_guide_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_new_guide_special_price.setText(bean.getPrice()!=null?bean.getPrice():"...");

        // The same bottom-docked, full-width, 20-pixel placement as showPromote. When there is no
        // window, the dialog is still shown after the log line.
        Window dialogWindow = newGuideDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width= WindowManager.LayoutParams.MATCH_PARENT;
            lp.y=20;
            dialogWindow.setAttributes(lp);
        }else{
            Log.e(TAG, "showGuide: dialogWindow空");
        }
        newGuideDialog.show();

    }

    /**
     * 商品列表
     *
     * @param contentGoodsVo
     *            模块内容
     */
    public View c_goods(final ContentGoodsVo contentGoodsVo, final IServiece.IShowShoppingView iShowShoppingView) {
        // The layout holds a ListView, a GridView and a waterfall list. Exactly one gets an
        // adapter, chosen by size and size_type, and each list is then sized to its full content
        // so that it can sit inside an outer scroll.
        View v_goods = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods, null);
        ListView shop_details_goods_listView = (ListView) v_goods.findViewById(R.id.shop_details_goods_listView);
        GridView shop_details_goods_GridView = (GridView) v_goods.findViewById(R.id.shop_details_goods_gridView);
        MultiColumnListView shop_details_goods_waterfall = (MultiColumnListView) v_goods.findViewById(R.id.shop_details_goods_waterfall);
        // Layout choice: null or "0" gives a one-column list; "1" with size_type "1" gives the
        // waterfall; "1" otherwise gives a three-column grid; "2" gives the big-and-two-small
        // list; any other value gives a two-column list.
        if(contentGoodsVo.getSize()!=null&&!contentGoodsVo.getSize().equals("0")){
            if(contentGoodsVo.getSize().equals("1")){
                // In the waterfall case both the ListView and the GridView are hidden.
                // C_ImageGridAdapter receives the whole module and the shopping-view callback.
                if(contentGoodsVo.getSize_type()!=null&&contentGoodsVo.getSize_type().equals("1")){
                    //size_type 0-直接显示图片 ，1-瀑布流
                    shop_details_goods_listView.setVisibility(View.GONE);
                    shop_details_goods_GridView.setVisibility(View.GONE);
                    shop_details_goods_waterfall.setVisibility(View.VISIBLE);
                    shop_details_goods_waterfall.setAdapter(new C_ImageGridAdapter(activity, controller, contentGoodsVo, iShowShoppingView));
                }else{
                    shop_details_goods_listView.setVisibility(View.GONE);
                    shop_details_goods_GridView.setVisibility(View.VISIBLE);
                    // The last constructor argument is the column count the adapter renders with.
                    // The value 3 here matches the grid case.
                    shop_details_goods_GridView.setAdapter(new C_GoodsListBigAdapter(activity, controller, contentGoodsVo, 3,iShowShoppingView));//大图3列
                }
            }else if(contentGoodsVo.getSize().equals("2")){
                shop_details_goods_listView.setVisibility(View.VISIBLE);
                shop_details_goods_GridView.setVisibility(View.GONE);
                // The "2" layout has no ListView item-click listener in this method. Taps on it
                // are handled, if at all, inside C_GoodsBigAndTwoSmallAdapter.
                shop_details_goods_listView.setAdapter(new C_GoodsBigAndTwoSmallAdapter(activity, iShowShoppingView, controller, contentGoodsVo));
            }else{
                shop_details_goods_listView.setVisibility(View.VISIBLE);
                shop_details_goods_GridView.setVisibility(View.GONE);
                // The list click opens product detail for product_list.get(position). This assumes
                // each row stands for one product at the same index.
                shop_details_goods_listView.setAdapter(new C_GoodsListBigAdapter(activity, controller, contentGoodsVo, 2,iShowShoppingView));//大图2列
                shop_details_goods_listView.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        display.goProDetail(contentGoodsVo.getProduct_list().get(arg2).getProduct_id(),contentGoodsVo.getProduct_list().get(arg2).getName());
                    }
                });
            }
        }else{
            // A null or "0" size falls back to the one-column list. A missing size therefore still
            // renders the goods.
            shop_details_goods_listView.setVisibility(View.VISIBLE);
            shop_details_goods_GridView.setVisibility(View.GONE);
            shop_details_goods_listView.setAdapter(new C_GoodsListBigAdapter(activity, controller, contentGoodsVo, 1,iShowShoppingView));//大图1列
            shop_details_goods_listView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    display.goProDetail(contentGoodsVo.getProduct_list().get(arg2).getProduct_id(),contentGoodsVo.getProduct_list().get(arg2).getName());
                }
            });
        }

        // All three heights are computed after the adapters are set, because ListviewHelper
        // measures the children those adapters produce. The lists that got no adapter are measured
        // too.
        ListviewHelper.setListViewHeightBasedOnChildren(shop_details_goods_listView);
        ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_goods_GridView);
        ListviewHelper.setMultiColumnListViewHeightBasedOnChildren(shop_details_goods_waterfall);
        // The grid and waterfall listeners are attached whatever layout was chosen. Each maps the
        // tapped position straight to product_list, so both lists must keep the same order as that
        // list.
        shop_details_goods_GridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                display.goProDetail(contentGoodsVo.getProduct_list().get(arg2).getProduct_id(),contentGoodsVo.getProduct_list().get(arg2).getName());
            }
        });
        shop_details_goods_waterfall.setOnItemClickListener(new PLA_AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(PLA_AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                display.goProDetail(contentGoodsVo.getProduct_list().get(arg2).getProduct_id(),contentGoodsVo.getProduct_list().get(arg2).getName());
            }
        });

        return v_goods;
    }

    /**
     * 标题
     *
     * @param contentTitleVo
     *            模块内容
     */
    public View c_title(ContentTitleVo contentTitleVo) {
        // Fills the main title, an optional subtitle, alignment and background from
        // ContentTitleVo. contentTitleVo must not be null.
        View v_title = LayoutInflater.from(activity).inflate(R.layout.shop_details_title, null);
        LinearLayout shop_details_title_lin = (LinearLayout) v_title.findViewById(R.id.shop_details_title_lin);
        TextView shop_details_title_text = (TextView) v_title.findViewById(R.id.shop_details_title_text);
        TextView shop_details_title_text_02 = (TextView) v_title.findViewById(R.id.shop_details_title_text_02);

        shop_details_title_text.setText(contentTitleVo.getTitle());
        // 主标题文字大小
        shop_details_title_text.setTextSize((float) (contentTitleVo.getSub_size() / 2.0));
        // 副标题
        if (contentTitleVo.getSub_title() != null && !contentTitleVo.getSub_title().equals("")) {
            shop_details_title_text_02.setText(contentTitleVo.getSub_title());
        } else {
            shop_details_title_text_02.setVisibility(View.GONE);
        }
        // 显示方式
        if (contentTitleVo.getShow_method() != null && !contentTitleVo.getShow_method().equals("0")) {
            if (contentTitleVo.getShow_method().equals("1")) {
                shop_details_title_text.setGravity(Gravity.CENTER);
                shop_details_title_text_02.setGravity(Gravity.CENTER);
            } else if (contentTitleVo.getShow_method().equals("2")) {
                shop_details_title_text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                shop_details_title_text_02.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
        } else {
            shop_details_title_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            shop_details_title_text_02.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        // 判断模块背景色
        if (contentTitleVo.getBgcolor() != null
                && contentTitleVo.getBgcolor().length() == 4) {
            String str = contentTitleVo.getBgcolor();
            shop_details_title_lin.setBackgroundColor(Color.parseColor("#" + str.charAt(1)
                    + "" + str.charAt(1) + "" + str.charAt(2) + "" + str.charAt(2)
                    + "" + str.charAt(3) + "" + str.charAt(3)));
        } else if (contentTitleVo.getBgcolor() != null && contentTitleVo.getBgcolor().length() == 7) {
            shop_details_title_lin.setBackgroundColor(Color.parseColor(contentTitleVo
                    .getBgcolor()));
        }

        return v_title;
    }

    /**
     * 文字导航
     *
     * @param object
     *            模块内容
     */
    public View c_text_navs(JsonElement object) {
        // Returns a LinearLayout with one row per text-nav item, in array order. A null or
        // non-array element gives an empty layout, not null.
        LinearLayout text_nav = new LinearLayout(activity);
        if (object != null && object.isJsonArray()) {
            JsonParser parser = new JsonParser();
            // The element is serialised and parsed again to obtain a JsonArray equal to it. A new
            // LinearLayout has horizontal orientation by default, so the items are placed side by
            // side.
            JsonArray Jarray = parser.parse(object.toString()).getAsJsonArray();
            if (Jarray != null && Jarray.size() > 0) {
                for (int i = 0; i < Jarray.size(); i++) {
                    JsonElement ele = Jarray.get(i);
                    Gson gson = new Gson();
                    // Each array entry is mapped to ContentTextNavVo on its own and turned into a
                    // row by c_text_nav.
                    ContentTextNavVo contentTextNavVo = gson.fromJson(ele, ContentTextNavVo.class);
                    View v = c_text_nav(contentTextNavVo);
                    text_nav.addView(v);
                }
            }
        }
        return text_nav;
    }

    /**
     * 文字导航
     *
     * @param contentTextNavVo
     *            模块内容
     */
    private View c_text_nav(final ContentTextNavVo contentTextNavVo) {
        // The whole row, not only the text, takes the tap. The URL and title are read from the
        // value object on each click.
        View v_text_nav = LayoutInflater.from(activity).inflate(R.layout.shop_details_text_navigation, null);
        TextView shop_details_text_navigation_text = (TextView) v_text_nav.findViewById(R.id.shop_details_text_navigation_text);
        RelativeLayout rl_textNav = (RelativeLayout) v_text_nav.findViewById(R.id.rl_textNav);

        shop_details_text_navigation_text.setText(contentTextNavVo.getTitle());
        // display.goUrl receives the nav title as the page name, so the title also appears on the
        // opened page.
        rl_textNav.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = contentTextNavVo.getUrl();
                String name = contentTextNavVo.getTitle();
                display.goUrl(url, name);
            }
        });
        return v_text_nav;
    }

    /**
     * 底部链接
     *
     * @param object
     *            模块内容
     */
    public View c_link(JsonElement object) {
        // Same flow as c_text_navs for footer links. There is no size check, but an empty array
        // simply adds no children.
        LinearLayout text_nav = new LinearLayout(activity);
        if (object != null && object.isJsonArray()) {
            JsonParser parser = new JsonParser();
            JsonArray Jarray = parser.parse(object.toString()).getAsJsonArray();
            for (int i = 0; i < Jarray.size(); i++) {
                JsonElement ele = Jarray.get(i);
                Gson gson = new Gson();
                ContentLinkVo contentLinkVo = gson.fromJson(ele, ContentLinkVo.class);
                View v = v_link(contentLinkVo);
                text_nav.addView(v);
            }
        }
        return text_nav;
    }

    /**
     * 底部链接
     *
     * @param contentLinkVo
     *            模块内容
     */
    private View v_link(final ContentLinkVo contentLinkVo) {
        // The click opens the link's URL with its name as the page name. The value object is
        // captured as final so the listener reads its values when tapped.
        View v_link = LayoutInflater.from(activity).inflate(R.layout.shop_details_link, null);
        TextView shop_details_link_text = (TextView) v_link.findViewById(R.id.shop_details_link_text);
        shop_details_link_text.setText(contentLinkVo.getName());
        shop_details_link_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = contentLinkVo.getUrl();
                String name = contentLinkVo.getName();
                display.goUrl(url, name);
            }
        });

        return v_link;
    }

    /**
     * 搜索模块
     */
    public View c_search() {
        // The search button and the keyboard action both call display.goProlist with the trimmed
        // query. An empty query is passed through as "".
        View v_search = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods_search, null);
        ImageView shop_details_goods_search_btn = (ImageView) v_search.findViewById(R.id.shop_details_goods_search_btn);
        final EditText shop_details_goods_search_ed = (EditText) v_search.findViewById(R.id.shop_details_goods_search_ed);
        // The field is cleared each time a new search module is built.
        shop_details_goods_search_ed.setText("");
        shop_details_goods_search_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goProlist(shop_details_goods_search_ed.getText().toString().trim());
            }
        });


        // Returning true consumes the action so the editor does nothing more with it. Returning
        // false lets other actions, such as a plain Done, behave as usual.
        shop_details_goods_search_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search fires on the IME "send" action or on any key event whose code is
                // Enter. event is null for IME actions, so it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {// 回车键
                    display.goProlist(shop_details_goods_search_ed.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        return v_search;
    }

    /**
     * 分割线
     */
    public View c_line() {
        // Only a divider layout; it takes no module data.
        View v_line = LayoutInflater.from(activity).inflate(R.layout.shop_details_subline, null);
        return v_line;
    }

    /**
     * 空白
     */
    public View c_white(String height) {
        // height arrives as raw JSON text from setConponment. Its parent layout already gives the
        // spacer view layout params, which are changed in place.
        View v_white = LayoutInflater.from(activity).inflate(R.layout.shop_details_subnull, null);
        View shop_details_subnull_view = v_white.findViewById(R.id.shop_details_subnull_view);
        // height arrives as JsonElement.toString(), a quoted string or a number; its JSON value is
        // read before parsing. Example: "\"20\"" and "20" both give "20",
        // which dip2px converts as 20 dp. The remaining text must be an integer, or
        // Integer.parseInt throws NumberFormatException.
        String content = new JsonParser().parse(height).getAsString();
        ViewGroup.LayoutParams params = shop_details_subnull_view.getLayoutParams();
        // dip2px turns the height into pixels for this screen. On a density-2 device, 20 gives 40
        // pixels.
        params.height = SizeUtil.dip2px(activity, Integer.parseInt(content));
        shop_details_subnull_view.setLayoutParams(params);
        return v_white;
    }

    /**
     * 店铺名称
     *
     */
    public View c_store(StoreVo vo) {
        // Shows only the store name. vo is built from the whole module object, so name is read
        // from its top level.
        View v_store = LayoutInflater.from(activity).inflate(R.layout.shop_details_enter_shop, null);
        TextView shop_details_enter_shop_name = (TextView) v_store.findViewById(R.id.shop_details_enter_shop_name);
        shop_details_enter_shop_name.setText(vo.getName());

        return v_store;
    }

    /**
     * 店铺公告
     *
     * @param content
     *            公告内容
     */
    public View c_notice(String content) {
        // content is the JSON text of the notice, quotes included, as setConponment passes it
        // through toString().
        View v_notice = LayoutInflater.from(activity).inflate(R.layout.shop_details_notice, null);
        AlwaysMarqueeTextView shop_details_notice_text = (AlwaysMarqueeTextView) v_notice.findViewById(R.id.shop_details_notice_text);
        // The first and last characters are cut off to drop the JSON quotes. "\"Open today\""
        // becomes "Open today". A one-character value is kept as is, and "\"\"" becomes empty.
        if (content.length() > 1) {
            content = content.substring(1, content.length() - 1);
        }
        // A fixed prefix is placed before the notice. AlwaysMarqueeTextView scrolls text that is
        // too long for one line.
        shop_details_notice_text.setText("公告：" + content);
        return v_notice;
    }

    /**
     * 店铺头部模块
     *
     */
    public View c_tpl_shop(ContentTplShopVo vo) {
        // Builds the store header: background color and image, logo, title, product count, collect
        // count, and three shortcut buttons.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_logo_head, null);
        RelativeLayout shop_details_logo_head_big_bg = (RelativeLayout) v.findViewById(R.id.shop_details_logo_head_big_bg);
        ImageView shop_details_logo_head_all_bg = (ImageView) v.findViewById(R.id.shop_details_logo_head_all_bg);
        ImageView shop_details_logo_head_shop_logo = (ImageView) v.findViewById(R.id.shop_details_logo_head_shop_logo);
        TextView shop_details_logo_head_shop_name = (TextView) v.findViewById(R.id.shop_details_logo_head_shop_name);
        TextView shop_details_logo_head_all_goods = (TextView) v.findViewById(R.id.shop_details_logo_head_all_goods);
        TextView shop_details_logo_head_attention_me = (TextView) v.findViewById(R.id.shop_details_logo_head_attention_me);
        LinearLayout shop_details_logo_head_lin_all_goods = (LinearLayout) v.findViewById(R.id.shop_details_logo_head_lin_all_goods);
        LinearLayout shop_details_logo_head_lin_about_me = (LinearLayout) v.findViewById(R.id.shop_details_logo_head_lin_about_me);
        LinearLayout shop_details_logo_head_lin_my_order = (LinearLayout) v.findViewById(R.id.shop_details_logo_head_lin_my_order);
        //背景
        shop_details_logo_head_big_bg.setBackgroundColor(Color.parseColor(vo.getBgcolor()));
        // The background image falls back to empty_default on error. The logo has no placeholder
        // or error image. Both skip Glide's fade so they appear at once.
        if (vo.getShop_head_bg_img() != null) {
            Glide.with(activity)
                    .load(vo.getShop_head_bg_img())
                    .apply(new RequestOptions().error(R.drawable.empty_default).dontAnimate())
                    .into(shop_details_logo_head_all_bg);
        }
        if (vo.getShop_head_logo_img() != null) {
            Glide.with(activity)
                    .load(vo.getShop_head_logo_img())
                    .apply(new RequestOptions().dontAnimate())
                    .into(shop_details_logo_head_shop_logo);
        }
        shop_details_logo_head_shop_name.setText(vo.getTitle());
        // product_count is shown as given. It must be a String here, since an int would be taken
        // as a resource id by setText.
        shop_details_logo_head_all_goods.setText(vo.getProduct_count());
        if (vo.getCollect() != null) {
            shop_details_logo_head_attention_me.setText(vo.getCollect());
        }
        // Three shortcuts: all products (goProlist with an empty query), the collect page, and the
        // order list filtered by Constant.Order.all.
        shop_details_logo_head_lin_all_goods.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goProlist("");
            }
        });
        shop_details_logo_head_lin_about_me.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goMyCollect();
            }
        });
        shop_details_logo_head_lin_my_order.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goOrder(Constant.Order.all);
            }
        });
        return v;
    }

    /**
     * 店铺头部
     *
     */
    public View c_tpl_shop1(ContentTplShop01Vo vo) {
        // A smaller header with a background, a round logo and a name. The same bgcolor parsing
        // rule as c_tpl_shop applies.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_logo_head_01, null);
        ImageView shop_details_logo_head_01_red_bg = (ImageView) v.findViewById(R.id.shop_details_logo_head_01_red_bg);
        CircularImage shop_details_logo_head_01_shop_logo = (CircularImage) v.findViewById(R.id.shop_details_logo_head_01_shop_logo);
        TextView shop_details_logo_head_01_name = (TextView) v.findViewById(R.id.shop_details_logo_head_01_name);
        //背景
        shop_details_logo_head_01_red_bg.setBackgroundColor(Color.parseColor(vo.getBgcolor()));
        // The background image loads into the same ImageView that got the background color, so the
        // picture covers the color once it arrives.
        if (vo.getShop_head_bg_img() != null) {
            Glide.with(activity)
                    .load(vo.getShop_head_bg_img())
                    .apply(new RequestOptions().dontAnimate())
                    .into(shop_details_logo_head_01_red_bg);
        }
        if (vo.getShop_head_logo_img() != null) {
            Glide.with(activity)
                    .load(vo.getShop_head_logo_img())
                    .apply(new RequestOptions().dontAnimate())
                    .into(shop_details_logo_head_01_shop_logo);
        }
        shop_details_logo_head_01_name.setText(vo.getTitle());

        return v;
    }

    /**
     * 关注数和收藏数
     *
     */
    public View c_attention_collect(ContentAttentionCollectVo vo) {
        // Sets fixed texts: the collection view is cleared and the attention view gets a constant
        // label. No value from vo reaches the screen.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_attention_collection, null);
        TextView shop_details_attention_collection_collection = (TextView) v.findViewById(R.id.shop_details_attention_collection_collection);
        TextView shop_details_attention_collection_attention = (TextView) v.findViewById(R.id.shop_details_attention_collection_attention);
        String collect = vo.getCollect();
        shop_details_attention_collection_collection.setText("");
        shop_details_attention_collection_attention.setText("浏览店铺");
        return v;
    }

    /**
     * 图片导航
     *
     * @param contentImageNavVoList
     *            模块内容
     */
    public View c_image_nav(final List<ContentImageNavVo> contentImageNavVoList) {
        // Fills up to five fixed slots from the list, in list order. Slots beyond the list size
        // are hidden with GONE, so the row shows only as many slots as there are entries.
        View v_image_nav = LayoutInflater.from(activity).inflate(R.layout.shop_details_picture_navigation, null);
        LinearLayout shop_details_picture_navigation_lin_01 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_01);
        LinearLayout shop_details_picture_navigation_lin_02 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_02);
        LinearLayout shop_details_picture_navigation_lin_03 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_03);
        LinearLayout shop_details_picture_navigation_lin_04 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_04);
        LinearLayout shop_details_picture_navigation_lin_05 = (LinearLayout) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_05);
        ImageView shop_details_picture_navigation_lin_01_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_01_img);
        ImageView shop_details_picture_navigation_lin_02_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_02_img);
        ImageView shop_details_picture_navigation_lin_03_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_03_img);
        ImageView shop_details_picture_navigation_lin_04_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_04_img);
        ImageView shop_details_picture_navigation_lin_05_img = (ImageView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_05_img);
        TextView shop_details_picture_navigation_lin_01_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_01_text);
        TextView shop_details_picture_navigation_lin_02_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_02_text);
        TextView shop_details_picture_navigation_lin_03_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_03_text);
        TextView shop_details_picture_navigation_lin_04_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_04_text);
        TextView shop_details_picture_navigation_lin_05_text = (TextView) v_image_nav.findViewById(R.id.shop_details_picture_navigation_lin_05_text);
        //图片集合
        ImageView[] shop_details_picture_navigation_lin_Array = {shop_details_picture_navigation_lin_01_img, shop_details_picture_navigation_lin_02_img, shop_details_picture_navigation_lin_03_img, shop_details_picture_navigation_lin_04_img, shop_details_picture_navigation_lin_05_img};

        // An empty or null list changes nothing, and the layout keeps its default visibility for
        // all five slots.
        if (contentImageNavVoList != null && contentImageNavVoList.size() > 0) {
            // The loop stops at whichever ends first, the list or the five-image array, so entries
            // after the fifth never index past the array.
            for (int i = 0; i < contentImageNavVoList.size() && i < shop_details_picture_navigation_lin_Array.length; i++) {//根据返回数据显示数量
                // A height of 0 leaves the slot at its layout height. SizeUtil.setHeight is
                // applied only to slots that will be shown.
                if (contentImageNavVoList.get(i).getHeight() != 0) {//设置高度
                    SizeUtil.setHeight(contentImageNavVoList.get(i).getHeight(), shop_details_picture_navigation_lin_Array[i]);
                }
            }
            // One branch per count: 1 to 4 entries show that many slots. The final else covers 5
            // and more, and in that case any entries after the fifth are ignored.
            if (contentImageNavVoList.size() == 1) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.GONE);
                shop_details_picture_navigation_lin_03.setVisibility(View.GONE);
                shop_details_picture_navigation_lin_04.setVisibility(View.GONE);
                shop_details_picture_navigation_lin_05.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(0).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_01_img);
                // When the title is null or empty, the text view is removed and the image is
                // stretched with FIT_XY to fill the slot.
                if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_01_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            } else if (contentImageNavVoList.size() == 2) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.GONE);
                shop_details_picture_navigation_lin_04.setVisibility(View.GONE);
                shop_details_picture_navigation_lin_05.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(0).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_01_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(1).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_02_img);
                if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_01_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_02_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            } else if (contentImageNavVoList.size() == 3) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.GONE);
                shop_details_picture_navigation_lin_05.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(0).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_01_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(1).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_02_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(2).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_03_img);
                if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_01_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_02_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                if (contentImageNavVoList.get(2).getTitle() != null && !"".equals(contentImageNavVoList.get(2).getTitle())) {
                    shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
                } else {
                    shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_03_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            } else if (contentImageNavVoList.size() == 4) {
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_05.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(0).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_01_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(1).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_02_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(2).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_03_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(3).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_04_img);
                if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_01_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_02_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                if (contentImageNavVoList.get(2).getTitle() != null && !"".equals(contentImageNavVoList.get(2).getTitle())) {
                    shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
                } else {
                    shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_03_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                if (contentImageNavVoList.get(3).getTitle() != null && !"".equals(contentImageNavVoList.get(3).getTitle())) {
                    shop_details_picture_navigation_lin_04_text.setText(contentImageNavVoList.get(3).getTitle());
                } else {
                    shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
                    shop_details_picture_navigation_lin_04_img.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            } else {
                // For five or more entries, an empty title only hides its text. The images keep
                // their layout scale type, unlike the 1 to 4 branches.
                shop_details_picture_navigation_lin_01.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_02.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_03.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_04.setVisibility(View.VISIBLE);
                shop_details_picture_navigation_lin_05.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(0).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_01_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(1).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_02_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(2).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_03_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(3).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_04_img);
                Glide.with(activity)
                        .load(contentImageNavVoList.get(4).getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(shop_details_picture_navigation_lin_05_img);
                if (contentImageNavVoList.get(0).getTitle() != null && !"".equals(contentImageNavVoList.get(0).getTitle())) {
                    shop_details_picture_navigation_lin_01_text.setText(contentImageNavVoList.get(0).getTitle());
                } else {
                    shop_details_picture_navigation_lin_01_text.setVisibility(View.GONE);
                }
                if (contentImageNavVoList.get(1).getTitle() != null && !"".equals(contentImageNavVoList.get(1).getTitle())) {
                    shop_details_picture_navigation_lin_02_text.setText(contentImageNavVoList.get(1).getTitle());
                } else {
                    shop_details_picture_navigation_lin_02_text.setVisibility(View.GONE);
                }
                if (contentImageNavVoList.get(2).getTitle() != null && !"".equals(contentImageNavVoList.get(2).getTitle())) {
                    shop_details_picture_navigation_lin_03_text.setText(contentImageNavVoList.get(2).getTitle());
                } else {
                    shop_details_picture_navigation_lin_03_text.setVisibility(View.GONE);
                }
                if (contentImageNavVoList.get(3).getTitle() != null && !"".equals(contentImageNavVoList.get(3).getTitle())) {
                    shop_details_picture_navigation_lin_04_text.setText(contentImageNavVoList.get(3).getTitle());
                } else {
                    shop_details_picture_navigation_lin_04_text.setVisibility(View.GONE);
                }
                if (contentImageNavVoList.get(4).getTitle() != null && !"".equals(contentImageNavVoList.get(4).getTitle())) {
                    shop_details_picture_navigation_lin_05_text.setText(contentImageNavVoList.get(4).getTitle());
                } else {
                    shop_details_picture_navigation_lin_05_text.setVisibility(View.GONE);
                }
            }
            // The five click listeners are set for every non-empty list. Hidden slots cannot be
            // tapped, so get(i) is only reached for indices the list has.
            shop_details_picture_navigation_lin_01.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(0).getUrl(), contentImageNavVoList.get(0).getAct_id(), contentImageNavVoList.get(0).getTitle());
                }
            });
            shop_details_picture_navigation_lin_02.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(1).getUrl(), contentImageNavVoList.get(1).getAct_id(), contentImageNavVoList.get(1).getTitle());
                }
            });
            shop_details_picture_navigation_lin_03.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(2).getUrl(), contentImageNavVoList.get(2).getAct_id(), contentImageNavVoList.get(2).getTitle());
                }
            });
            shop_details_picture_navigation_lin_04.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(3).getUrl(), contentImageNavVoList.get(3).getAct_id(), contentImageNavVoList.get(3).getTitle());
                }
            });
            shop_details_picture_navigation_lin_05.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    display.goActivity(contentImageNavVoList.get(4).getUrl(), contentImageNavVoList.get(4).getAct_id(), contentImageNavVoList.get(4).getTitle());
                }
            });
        }
        return v_image_nav;
    }

    /**
     * 图片广告
     *
     */
    public View c_image_ad(ContentImageAdVo vo) {
        // A non-"0" image_type gives a vertical list or grid. A null or "0" image_type gives a
        // banner carousel sized from max_width and max_height.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_picture_ad, null);
        FrameLayout shop_details_picture_ad_h = (FrameLayout) v.findViewById(R.id.shop_details_picture_ad_h);
        BannerView ad_banner = (BannerView) v.findViewById(R.id.ad_banner);
        ListView shop_details_picture_ad_v_list = (ListView) v.findViewById(R.id.shop_details_picture_ad_v_list);
        GridView shop_details_picture_ad_v_grid = (GridView) v.findViewById(R.id.shop_details_picture_ad_v_grid);
        // In the vertical modes the banner frame is hidden and ShopContentImageAdAdapter draws
        // each ad.
        if (vo.getImage_type() != null && !vo.getImage_type().equals("0")) {// 竖版列表或网格
            shop_details_picture_ad_h.setVisibility(View.GONE);
            // image_size non-"0" picks the grid, otherwise the list. Either one is then sized to
            // its full content so it can sit inside an outer scroll.
            if (vo.getImage_size() != null && !vo.getImage_size().equals("0")) {
                shop_details_picture_ad_v_list.setVisibility(View.GONE);
                shop_details_picture_ad_v_grid.setVisibility(View.VISIBLE);
                shop_details_picture_ad_v_grid.setAdapter(new ShopContentImageAdAdapter(activity, vo));
                ListviewHelper.setGridViewHeightBasedOnChildren(shop_details_picture_ad_v_grid);
            } else {
                shop_details_picture_ad_v_list.setVisibility(View.VISIBLE);
                shop_details_picture_ad_v_grid.setVisibility(View.GONE);
                shop_details_picture_ad_v_list.setAdapter(new ShopContentImageAdAdapter(activity, vo));
                ListviewHelper.setListViewHeightBasedOnChildren(shop_details_picture_ad_v_list);
            }
        } else {
            // 轮播
            List<ContentImageAdNavListVo> contentImageAdNavListVoList = new ArrayList<ContentImageAdNavListVo>();
            // In carousel mode both vertical views are hidden, but their click listeners below are
            // still attached.
            shop_details_picture_ad_h.setVisibility(View.VISIBLE);
            shop_details_picture_ad_v_list.setVisibility(View.GONE);
            shop_details_picture_ad_v_grid.setVisibility(View.GONE);
            // nav_list is copied into a new list, so the carousel keeps its own list object.
            contentImageAdNavListVoList.addAll(vo.getNav_list());
            int h = 0;
            int w = 0;
            // max_height and max_width are whole-number strings. A missing one stays 0, and a
            // non-numeric one makes Integer.parseInt throw NumberFormatException.
            if (vo.getMax_height() != null) {
                h = Integer.parseInt(vo.getMax_height());
            }
            if (vo.getMax_width() != null) {
                w = Integer.parseInt(vo.getMax_width());
            }
            // SizeUtil.setHeight2 sizes the banner from the widest and tallest ad so that the
            // carousel keeps their proportions.
            SizeUtil.setHeight2(w, h, ad_banner);// 设置广告图大小
            // The carousel is set up only when there is at least one ad. setConponment already
            // filters out modules with an empty nav_list.
            if (contentImageAdNavListVoList.size() > 0) {
                initBanner(contentImageAdNavListVoList, ad_banner, 0);// 初始化轮播图
            }
        }
        // Both vertical listeners read the tapped item from the adapter rather than from vo, so
        // they follow whatever order the adapter gives. A null title becomes an empty page name.
        shop_details_picture_ad_v_list.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                ContentImageAdNavListVo vo = (ContentImageAdNavListVo) arg0.getAdapter().getItem(arg2);
                String url = vo.getUrl();
                String act_id = vo.getAct_id();
                String name = (vo.getTitle() != null) ? vo.getTitle() : "";
                display.goActivity(url, act_id, name);
            }
        });
        shop_details_picture_ad_v_grid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                ContentImageAdNavListVo vo = (ContentImageAdNavListVo) arg0.getAdapter().getItem(arg2);
                String url = vo.getUrl();
                String act_id = vo.getAct_id();
                String name = (vo.getTitle() != null) ? vo.getTitle() : "";
                display.goActivity(url, act_id, name);
            }
        });
        return v;
    }

    /**
     * 初始化自动轮播图
     */

    private void initBanner(List<ContentImageAdNavListVo> adverListVo, BannerView banner, int modo) {
        // For a list with a single image, hint gravity is set to -1 after the adapter has been
        // installed.
        if (adverListVo != null && adverListVo.size() > 0) {
            setADbanner(banner, adverListVo, modo);
            if (adverListVo.size() == 1) {
                banner.setHintGravity(-1);
            }
        }
    }

    /*************************************
     * 设置自动轮播图
     ****************************************/
    private void setADbanner(BannerView banner, final List<ContentImageAdNavListVo> adverListVoList, int modo) {
        // 1、创建Adapter
        ImageNormalAdapter adapter = new ImageNormalAdapter(activity, adverListVoList, modo);
        // 2、設置Adapter
        banner.setAdapter(adapter);
        // The indicator sits 10 dp in from the left, right and bottom edges and 0 from the top.
        // The padding is converted to pixels for the current screen.
        banner.setHintPadding(SizeUtil.dip2px(activity, 10f), 0, SizeUtil.dip2px(activity, 10f), SizeUtil.dip2px(activity, 10f));
        // 3、 设置監聽器
        banner.setOnBannerClickListener(new OnBannerClickListener() {

            @Override
            public void onItemClick(int position) {
                // position indexes adverListVoList directly. The banner must therefore report real
                // item indices, not the positions of a looping pager.
                String url = adverListVoList.get(position).getUrl();
                String name = (adverListVoList.get(position).getTitle() != null) ? adverListVoList.get(position).getTitle() : "";
                display.goActivity(url, adverListVoList.get(position).getAct_id(), name);
            }
        });

        // The pager adapter is told to refresh after the listener is attached, so the first pages
        // are drawn from the new data.
        banner.getViewPager().getAdapter().notifyDataSetChanged();
    }

    /**
     * 图片广告2
     *
     */
    public View c_image_ad2(ImageAd2 vo) {
        // Four display styles (1 to 4) plus a default horizontal list, all backed by one
        // C_ImageAd2RvAdapter. When there is no nav_list, the inflated layout is returned with its
        // default state.
        final View v = LayoutInflater.from(activity).inflate(R.layout.c_image_ad2, null);
        TextView tv_tag1 = (TextView) v.findViewById(R.id.tv_tag1);
        RelativeLayout rl_img_ad_123 = (RelativeLayout) v.findViewById(R.id.rl_img_ad_123);
        RecyclerView rv_img_ad2 = (RecyclerView) v.findViewById(R.id.rv_img_ad2);
        RecyclerView rv_tag3_indicator = (RecyclerView) v.findViewById(R.id.rv_tag3_indicator);
        TextView tv_tag2 = (TextView) v.findViewById(R.id.tv_tag2);
        BannerLayout rv_img_ad2_4 = (BannerLayout) v.findViewById(R.id.rv_img_ad2_4);
        // Nested scrolling is turned off so the RecyclerView does not take scroll events from the
        // outer page.
        rv_img_ad2.setNestedScrollingEnabled(false);// 防止卡顿
        // Each step below needs a non-empty nav_list. bannerSize and nav_list are final so the
        // counter and click callbacks can read them.
        if (vo != null && vo.getContent() != null && vo.getContent().getNav_list() != null && vo.getContent().getNav_list().size() > 0) {
            final int bannerSize = vo.getContent().getNav_list().size();
            final List<ContentImageAdNavListVo> nav_list = vo.getContent().getNav_list();
            int displayStyle = vo.getContent().getDisplayStyle();// 显示方式
            final C_ImageAd2RvAdapter adapter = new C_ImageAd2RvAdapter(activity, vo.getContent());
            rv_img_ad2.setAdapter(adapter);
            int maxhight = vo.getContent().getMax_height();
            int curWidth = 0;
            // The width of the first ad whose height equals max_height is taken so the frame can
            // follow its shape. Heights 300, 400, 400 with max 400 take the second ad's width. If
            // no ad matches, curWidth stays 0.
            for (ContentImageAdNavListVo volist : vo.getContent().getNav_list()) {// 获取最高广告的 宽
                if (volist.getHeight() != 0 && volist.getHeight() == vo.getContent().getMax_height()) {
                    curWidth = volist.getWidth();
                    break;
                }
            }
            // Styles 1 and 2 show an "n/total" counter in different views. Style 3 shows dot
            // indicators, style 4 uses BannerLayout, and any other value shows a plain horizontal
            // list with no auto-play.
            switch (displayStyle) {
                case 1:
                    // 1、右上角，广告照片在内
                    tv_tag1.setVisibility(View.VISIBLE);
                    rl_img_ad_123.setVisibility(View.VISIBLE);
                    rv_img_ad2.setVisibility(View.VISIBLE);
                    tv_tag2.setVisibility(View.GONE);
                    rv_img_ad2_4.setVisibility(View.GONE);
                    // setHeight3 sizes the frame from curWidth and max_height, so a curWidth of 0
                    // is passed on as it is.
                    SizeUtil.setHeight3(curWidth, maxhight, rl_img_ad_123);
                    adapter.setBanner(true);// 允许轮播
                    RvBanner rvBanner = new RvBanner(activity, bannerSize);
                    rvBanner.setRvBanner(rv_img_ad2, adapter);// 轮播初始化
                    rvBanner.setCurrentItem(new ICurrent() {

                        @Override
                        public void getCurren(int position) {
                            // The counter is shown one-based: position 0 of 3 reads "1/3".
                            tv_tag1.setText((position+1) + "/" + bannerSize);
                        }
                    });
                    break;
                case 2:
                    tv_tag1.setVisibility(View.GONE);
                    rl_img_ad_123.setVisibility(View.VISIBLE);
                    rv_img_ad2.setVisibility(View.VISIBLE);
                    tv_tag2.setVisibility(View.VISIBLE);
                    rv_img_ad2_4.setVisibility(View.GONE);
                    SizeUtil.setHeight3(curWidth, maxhight, rl_img_ad_123);
                    adapter.setBanner(true);// 允许轮播
                    RvBanner rvBanner2 = new RvBanner(activity, bannerSize);
                    rvBanner2.setRvBanner(rv_img_ad2, adapter);// 轮播初始化
                    rvBanner2.setCurrentItem(new ICurrent() {
                        @Override
                        public void getCurren(int position) {
                            tv_tag2.setText((position+1) + "/" + bannerSize);
                        }
                    });
                    break;
                case 3:
                    tv_tag1.setVisibility(View.GONE);
                    rl_img_ad_123.setVisibility(View.VISIBLE);
                    rv_img_ad2.setVisibility(View.VISIBLE);
                    tv_tag2.setVisibility(View.GONE);
                    rv_img_ad2_4.setVisibility(View.GONE);
                    SizeUtil.setHeight3(curWidth, maxhight, rl_img_ad_123);
                    adapter.setBanner(true);// 允许轮播
                    RvBanner rvBanner3 = new RvBanner(activity, bannerSize);
                    rvBanner3.setRvBanner(rv_img_ad2, adapter);// 轮播初始化
                    // Style 3 uses a dot indicator RecyclerView with one dot per ad in place of a
                    // text counter.
                    rvBanner3.setIndicator(rv_tag3_indicator, bannerSize,true);// 设置指示点
                    break;
                case 4:
                    tv_tag1.setVisibility(View.GONE);
                    rl_img_ad_123.setVisibility(View.GONE);
                    rv_img_ad2.setVisibility(View.GONE);
                    tv_tag2.setVisibility(View.GONE);
                    rv_img_ad2_4.setVisibility(View.VISIBLE);
                    // Style 4 sizes and fills rv_img_ad2_4 rather than rv_img_ad2. The first
                    // RecyclerView and its frame are hidden.
                    SizeUtil.setHeight3(curWidth, maxhight, rv_img_ad2_4);
                    adapter.setBanner(true);// 允许轮播
                    rv_img_ad2_4.setAdapter(adapter);
                    break;
                // The default style sets its own horizontal layout manager and turns the banner
                // off. Styles 1 to 3 leave layout setup to RvBanner.
                default:
                    tv_tag1.setVisibility(View.GONE);
                    rl_img_ad_123.setVisibility(View.VISIBLE);
                    rv_img_ad2.setVisibility(View.VISIBLE);
                    tv_tag2.setVisibility(View.GONE);
                    rv_img_ad2_4.setVisibility(View.GONE);
                    SizeUtil.setHeight3(curWidth, maxhight, rl_img_ad_123);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    layoutManager.setOrientation(LinearLayout.HORIZONTAL);
                    rv_img_ad2.setLayoutManager(layoutManager);
                    adapter.setBanner(false);
                    break;
            }

            // Taps map position to nav_list and open its URL and act_id. A null title becomes an
            // empty page name.
            adapter.setItemClickLitener(new ItemClick() {
                @Override
                public void itemClick(View view, int position) {
                    String url = nav_list.get(position).getUrl();
                    String name = (nav_list.get(position).getTitle() != null) ? nav_list.get(position).getTitle() : "";
                    display.goActivity(url, nav_list.get(position).getAct_id(), name);
                }
            });
        }

        return v;
    }

    /**
     * 优惠券
     *
     */
    public View c_coupons(List<ContentCouponsVo> contentCouponsVoList) {
        // Every coupon tap and the "see all" link open the same coupon page with an empty
        // argument. No coupon id is passed.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_coupon, null);
        GridView gv_coupon = (GridView) v.findViewById(R.id.gv_coupon);
        TextView tv_seeall_coupon = (TextView) v.findViewById(R.id.tv_seeall_coupon);
        gv_coupon.setAdapter(new CouponGridViewAdapter(activity, contentCouponsVoList));
        gv_coupon.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                display.goCoupon("");
            }
        });
        tv_seeall_coupon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goCoupon("");
            }
        });
        return v;
    }

    /**
     * 专题展示
     *
     */
    public View c_subject_display(ContentSubjectDisplayVo vo) {
        // The adapter is set only when the subject group list is non-empty. Otherwise the list
        // stays empty, and next_update is passed to the adapter unchanged.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_special_show_list, null);
        ListView shop_details_special_show_list_listView = (ListView) v.findViewById(R.id.shop_details_special_show_list_listView);
        if (vo.getSubject_group_list() != null && vo.getSubject_group_list().size() > 0) {
            shop_details_special_show_list_listView.setAdapter(new ShopDetailsSpecialShowListAdapter(activity, vo.getSubject_group_list(), vo.getNext_update()));
        }
        return v;
    }

    /**
     * 新活动模块
     *
     */
    public View c_new_activity_module(ContentNewActivityModuleVo vo) {
        // Adds one card per activity to a horizontal row. What the price area shows depends on the
        // activity's type code.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_new_activity_module, null);
        TextView tv_moduleName = (TextView) v.findViewById(R.id.tv_moduleName);
        HorizontalScrollView hs_newActivityModule = (HorizontalScrollView) v.findViewById(R.id.hs_newActivityModule);
        LinearLayout ll_newActivityModule = (LinearLayout) v.findViewById(R.id.ll_newActivityModule);
        // A null or empty module name hides the title with GONE.
        if (vo.getName() != null && !TextUtils.isEmpty(vo.getName())) {//标题
            tv_moduleName.setVisibility(View.VISIBLE);
            tv_moduleName.setText(vo.getName());
        } else {
            tv_moduleName.setVisibility(View.GONE);
        }
        // Each item is inflated with no parent and added to ll_newActivityModule in list order.
        if (vo.getContent() != null && vo.getContent().size() > 0) {
            for (int i = 0; i < vo.getContent().size(); i++) {// 循环添加商品
                View item = LayoutInflater.from(activity).inflate(R.layout.item_shop_new_activity_module, null);
                ImageView iv_logo = (ImageView) item.findViewById(R.id.iv_logo);
                TextView tv_name = (TextView) item.findViewById(R.id.tv_name);
                TextView tv_type = (TextView) item.findViewById(R.id.tv_type);
                LinearLayout ll_price = (LinearLayout) item.findViewById(R.id.ll_price);//区域
                TextView tv_newPrice = (TextView) item.findViewById(R.id.tv_newPrice);
                TextView tv_oldPrice = (TextView) item.findViewById(R.id.tv_oldPrice);

                // The new price always uses the main theme color from Constant, whatever the type.
                tv_newPrice.setTextColor(Constant.getMaincolor());
                final ContentNewActivityModuleListVo content = vo.getContent().get(i);
                Glide.with(activity)
                        .load(content.getImage())
                        .apply(new RequestOptions().placeholder(R.drawable.empty_default).error(R.drawable.empty_default).dontAnimate())
                        .into(iv_logo);
                tv_name.setText(content.getProduct_name());
                tv_type.setText(content.getTips());//活动类型
                // Types "1" to "7" each pick their own tag color and price fields. A type outside
                // that range keeps the layout's price texts and the tag color from the layout.
                if ("1".equals(content.getType())) {// 预售
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_shuiguoji));
                    // When the type's price field is null or the string "0", the price row becomes
                    // INVISIBLE. It keeps its space, so the cards stay the same height.
                    if (content.getDingjin() != null && !"0".equals(content.getDingjin())) {
                        tv_newPrice.setText("定金:￥" + content.getDingjin());
                        tv_oldPrice.setText("");
                    } else {
                        ll_price.setVisibility(View.INVISIBLE);
                    }
                } else if ("2".equals(content.getType())) {//团
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_zajindan));
                    // getPrice is shown with a strike-through for types "2", "4", "5" and "7". For
                    // type "3" it is shown without the strike flag.
                    if (content.getStart_price() != null && !"0".equals(content.getStart_price())) {
                        tv_newPrice.setText(content.getStart_price() + "元  ");
                        tv_oldPrice.setText("￥" + content.getPrice());
                        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        ll_price.setVisibility(View.INVISIBLE);
                    }
                } else if ("3".equals(content.getType())) {//夺宝
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_yiyuanduobao));
                    if (content.getItem_price() != null && !"0".equals(content.getItem_price())) {
                        tv_newPrice.setText(content.getItem_price() + "元夺宝  ");
                        tv_oldPrice.setText("￥" + content.getPrice());
                    } else {
                        ll_price.setVisibility(View.INVISIBLE);
                    }
                } else if ("4".equals(content.getType())) {// 砍价
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_kanjia));
                    if (content.getMin_price() != null && !"0".equals(content.getMin_price())) {
                        tv_newPrice.setText("底价:￥" + content.getMin_price());
                        tv_oldPrice.setText("￥" + content.getPrice());
                        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        ll_price.setVisibility(View.INVISIBLE);
                    }
                } else if ("5".equals(content.getType())) {
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_miaosha));
                    if (content.getSeckill_price() != null && !"0".equals(content.getSeckill_price())) {
                        tv_newPrice.setText("￥" + content.getSeckill_price());
                        tv_oldPrice.setText("￥" + content.getPrice());
                        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        ll_price.setVisibility(View.INVISIBLE);
                    }
                } else if ("6".equals(content.getType())) {
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_zhongchou));
                    // Type "6" checks only for null, so a collect value of "0" is still shown.
                    if (content.getCollect() == null) {
                        ll_price.setVisibility(View.INVISIBLE);
                    } else {
                        tv_newPrice.setText("众筹到" + content.getCollect() + "元");
                        tv_oldPrice.setText("");
                    }
                } else if ("7".equals(content.getType())) {//降价拍
                    tv_type.setBackgroundColor(activity.getResources().getColor(R.color.today_sales_jiangjiapai));
                    if (content.getStart_price() != null && !"0".equals(content.getStart_price())) {
                        tv_newPrice.setText("￥" + content.getStart_price());
                        tv_oldPrice.setText("￥" + content.getPrice());
                        tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        ll_price.setVisibility(View.INVISIBLE);
                    }
                }
                // Types "5", "2" and "4" open their own screens by pigcms_id. Every other type,
                // unknown codes included, opens wap_url with the item's name.
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("5".equals(content.getType())) {
                            display.goSeckill(content.getPigcms_id());
                        } else if ("2".equals(content.getType())) {
                            display.goTuan(content.getPigcms_id());
                        } else if ("4".equals(content.getType())) {//砍价
                            display.goBargin(content.getPigcms_id());
                        } else {
                            display.goUrl(content.getWap_url(), content.getName());
                        }
                    }
                });

                ll_newActivityModule.addView(item);
            }
        }
        return v;
    }

    /**
     * 店铺文章
     *
     */
    public View c_article(ContentArticleVo vo) {
        // Sets the article title, a page flow of the articles with an indicator, and a link to
        // more articles. getActivity_arr must not be null.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_shop_article, null);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
        ViewFlowNoAnimate viewflow_shopArticle = (ViewFlowNoAnimate) v.findViewById(R.id.viewflow_shopArticle);
        CircleFlowIndicatorNoAnimate indicator_shopArticle = (CircleFlowIndicatorNoAnimate) v.findViewById(R.id.indicator_shopArticle);
        RelativeLayout rl_articleMore = (RelativeLayout) v.findViewById(R.id.rl_articleMore);
        tv_name.setText(vo.getName());
        //图片轮播
        DynamicBannersViewFlowForShopArticleAdapter adapter = new DynamicBannersViewFlowForShopArticleAdapter(activity, null);
        // Items are given to the adapter before it is attached, so the flow has data on its first
        // layout.
        adapter.setItems(vo.getActivity_arr());
        viewflow_shopArticle.setAdapter(adapter);
        viewflow_shopArticle.setFlowIndicator(indicator_shopArticle);
        // The flow moves by itself only when there is more than one article. With exactly one it
        // stays still.
        if (vo.getActivity_arr().size() == 1) {//根据数据判断是否轮播
            viewflow_shopArticle.setAutoFlow(false);
        } else {
            viewflow_shopArticle.setAutoFlow(true);
        }
        rl_articleMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goArticleMore();
            }
        });
        return v;
    }

    /**
     * 店铺魔方
     *
     */
    public View c_cube(ContentCubeVo vo) {
        // Positions each cube image on a grid of square cells, each a quarter of Constant.width
        // wide, inside an EqualratioView.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_cube, null);
        EqualratioView ev_cube = (EqualratioView) v.findViewById(R.id.ev_cube);
        if (vo.getContent() != null && vo.getContent().size() > 0) {
            for (int i = 0; i < vo.getContent().size(); i++) {
                //动态添加控件
                ImageView goods = new ImageView(activity);
                goods.setScaleType(ImageView.ScaleType.FIT_XY);
                ContentCubeListVo contenVo = vo.getContent().get(i);
                // colspan, rowspan, x and y are whole-number strings. Any of them that is not
                // numeric makes Integer.parseInt throw NumberFormatException.
                int colspan = Integer.parseInt(contenVo.getColspan());
                int rowspan = Integer.parseInt(contenVo.getRowspan());
                int x = Integer.parseInt(contenVo.getX());
                int y = Integer.parseInt(contenVo.getY());
                // 按四分之一屏宽的格子定位
                RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(Constant.width / 4 * colspan, Constant.width / 4 * rowspan);
                // With Constant.width 1080 a cell is 270 px. colspan 2, rowspan 1 at x 1, y 0
                // gives 540 by 270 at margin (270, 0). The division rounds down first, so a width
                // of 1081 also gives 270.
                mParams.setMargins(x * (Constant.width / 4), y * (Constant.width / 4), 0, 0);
                // The value object is stored as the view's tag, so one listener shape can read the
                // right cube entry when tapped.
                goods.setTag(contenVo);
                goods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContentCubeListVo contenVo = (ContentCubeListVo) v.getTag();
                        display.goActivity(contenVo.getUrl(), contenVo.getAct_id(), "");
                    }
                });
                goods.setLayoutParams(mParams);
                ev_cube.addView(goods);
                // The image is requested after the view has been added and sized, so ImageLoader
                // can size the load to the view.
                ImageLoader.getInstance().displayImage(contenVo.getImage(), goods);

            }
        }
        return v;
    }

    /**
     * 地图
     *
     */
    public View c_map(MapView mapView, final ContentMapVo vo) {
        // The map comes from the inflated layout. Latitude and longitude arrive as strings and are
        // parsed with Float.valueOf.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_map, null);
        MapView mMapView = (MapView) v.findViewById(R.id.mMapView);

        BaiduMap mBaiduMap = mMapView.getMap();
        // 定义Maker坐标点
        LatLng point = new LatLng(Float.valueOf(vo.getLat()), Float.valueOf(vo.getLng()));
        // 设置地图中心点以及缩放级别
        MapStatus.Builder builder = new MapStatus.Builder();
        // The camera is centered on the store at zoom 18 and moves there by animation.
        builder.target(point).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // 根图片构建Bitmap对象
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // A popup above the marker shows the store name and an address line made of province,
        // city, area and street.
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_details_map_popup, null);
        TextView tv_storeName = (TextView) view.findViewById(R.id.tv_storeName);
        final TextView tv_goThere = (TextView) view.findViewById(R.id.tv_goThere);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        tv_storeName.setText(vo.getStore_name());
        tv_address.setText(vo.getProvince() + " " + vo.getCity() + " " + vo.getArea()
                + "  " + vo.getAddress());
        // The -47 is the popup's vertical offset from the point, which keeps it clear of the
        // marker icon.
        InfoWindow mInfoWindow = new InfoWindow(view, point, -47);
        mBaiduMap.showInfoWindow(mInfoWindow);
        // "Go there" opens a map search page for the street address through display.goUrl.
        tv_goThere.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String mapText = "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="
                        + vo.getAddress() + "/?third_party=uri_api";
                display.goUrl(mapText, "地址查阅");
            }
        });

        // 圖层点击
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker tap hides the info window and sets a "go there" listener that opens the
                // same map search page.
                mBaiduMap.hideInfoWindow();
                tv_goThere.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mapText = "http://map.baidu.com/mobile/webapp/search/search/qt=s&wd="
                                + vo.getAddress() + "/?third_party=uri_api";
                        display.goUrl(mapText, "地址查阅");
                    }
                });
                return false;
            }
        });
        return v;
    }

    /**
     * 砍价模块
     *
     */
    public View c_bargain_module(final BargainModule bargainModule) {
        // Shows bargain activities in one of four list styles from config. The same layout is used
        // as c_tuan_module, and items open the bargain screen.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_tuan, null);
        TextView tv_tuan_title = (TextView) v.findViewById(R.id.tv_tuan_title);
        TextView tv_tuan_current = (TextView) v.findViewById(R.id.tv_tuan_current);
        RecyclerView rv_tuan = (RecyclerView) v.findViewById(R.id.rv_tuan);
        rv_tuan.setNestedScrollingEnabled(false);// 防止卡顿
        // activities must be non-empty and config non-null, otherwise the layout is returned with
        // its defaults.
        if (bargainModule.getActivities() != null && bargainModule.getActivities().size() > 0 && bargainModule.getConfig() != null) {
            final List<ActivitiesBean> beanList = bargainModule.getActivities();
            final BargainModule.ConfigBean vo = bargainModule.getConfig();
            int list_display_style = vo.getList_display_style();//列表显示样式
            String title = (vo.getTitle() != null) ? vo.getTitle() : "";
            //标题
            tv_tuan_title.setText(title);
            // The title view is shown only when the title is not empty, and a null title counts as
            // empty.
            tv_tuan_title.setVisibility((title.length() > 0) ? View.VISIBLE : View.GONE);
            if (beanList != null && beanList.size() > 0) {
                // The adapter is attached before the layout manager is chosen. It receives config
                // so it can render each item to match.
                final C_BannerBargainRvAdapter adapter = new C_BannerBargainRvAdapter(activity, beanList, vo);
                rv_tuan.setAdapter(adapter);
                // Style 1 gives a vertical list, 2 a horizontal list, 3 an auto-play banner with a
                // counter, 4 a two-column grid, and anything else a vertical list.
                switch (list_display_style) {
                    case 1:
                        rv_tuan.setLayoutManager(new LinearLayoutManager(activity));
                        adapter.setBanner(false);
                        break;
                    case 2:
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
                        rv_tuan.setLayoutManager(layoutManager);
                        adapter.setBanner(false);
                        break;
                    case 3:
                        adapter.setBanner(true);// 允许轮播
                        // RvBanner gets the item count so it can map positions to real items.
                        // Layout setup for this style is left to it.
                        RvBanner rvBanner = new RvBanner(activity, beanList.size());
                        rvBanner.setRvBanner(rv_tuan, adapter);// 轮播初始化
                        tv_tuan_current.setVisibility(View.VISIBLE);
                        rvBanner.setCurrentItem(new ICurrent() {

                            @Override
                            public void getCurren(int position) {
                                // The counter is one-based: position 4 of 5 reads "5/5".
                                tv_tuan_current.setText((position + 1) + "/" + beanList.size());
                            }
                        });
                        break;
                    case 4:
                        rv_tuan.setLayoutManager(new GridLayoutManager(activity, 2));
                        adapter.setBanner(false);
                        break;
                    default:
                        rv_tuan.setLayoutManager(new LinearLayoutManager(activity));
                        adapter.setBanner(false);
                        break;
                }
                // The click handler reads the module's activities again on each tap, and an empty
                // list does nothing.
                adapter.setItemClickLitener(new ItemClick() {

                    @Override
                    public void itemClick(View view, int position) {
                        if (bargainModule.getActivities() != null && bargainModule.getActivities().size() > 0) {
                            ActivitiesBean activitiesBean = bargainModule.getActivities().get(position);
                            display.goBargin(activitiesBean.getPigcms_id());
                        }
                    }
                });
            }
        }
        return v;
    }

    /**
     * 拼团模块
     *
     */

    public View c_tuan_module(final BargainModule tuanModule) {
        // Same flow and styles as c_bargain_module, but C_BannerTuanRvAdapter draws the items and
        // a tap calls display.goTuan.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_tuan, null);
        TextView tv_tuan_title = (TextView) v.findViewById(R.id.tv_tuan_title);
        TextView tv_tuan_current = (TextView) v.findViewById(R.id.tv_tuan_current);
        RecyclerView rv_tuan = (RecyclerView) v.findViewById(R.id.rv_tuan);
        rv_tuan.setNestedScrollingEnabled(false);// 防止卡顿
        if (tuanModule.getActivities() != null && tuanModule.getActivities().size() > 0 && tuanModule.getConfig() != null) {
            final List<ActivitiesBean> beanList = tuanModule.getActivities();
            final BargainModule.ConfigBean vo = tuanModule.getConfig();
            int list_display_style = vo.getList_display_style();//列表显示样式
            String title = (vo.getTitle() != null) ? vo.getTitle() : "";
            //标题
            tv_tuan_title.setText(title);
            tv_tuan_title.setVisibility((title.length() > 0) ? View.VISIBLE : View.GONE);
            if (beanList != null && beanList.size() > 0) {
                final C_BannerTuanRvAdapter adapter = new C_BannerTuanRvAdapter(activity, beanList, vo);
                rv_tuan.setAdapter(adapter);
                switch (list_display_style) {
                    case 1:
                        rv_tuan.setLayoutManager(new LinearLayoutManager(activity));
                        adapter.setBanner(false);
                        break;
                    case 2:
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
                        rv_tuan.setLayoutManager(layoutManager);
                        adapter.setBanner(false);
                        break;
                    case 3:
                        adapter.setBanner(true);// 允许轮播
                        RvBanner rvBanner = new RvBanner(activity, beanList.size());
                        rvBanner.setRvBanner(rv_tuan, adapter);// 轮播初始化
                        tv_tuan_current.setVisibility(View.VISIBLE);
                        rvBanner.setCurrentItem(new ICurrent() {

                            @Override
                            public void getCurren(int position) {
                                tv_tuan_current.setText((position + 1) + "/" + beanList.size());
                            }
                        });
                        break;
                    case 4:
                        rv_tuan.setLayoutManager(new GridLayoutManager(activity, 2));
                        adapter.setBanner(false);
                        break;
                    default:
                        rv_tuan.setLayoutManager(new LinearLayoutManager(activity));
                        adapter.setBanner(false);
                        break;
                }
                adapter.setItemClickLitener(new ItemClick() {

                    @Override
                    public void itemClick(View view, int position) {
                        if (tuanModule.getActivities() != null && tuanModule.getActivities().size() > 0) {
                            ActivitiesBean activitiesBean = tuanModule.getActivities().get(position);
                            display.goTuan(activitiesBean.getPigcms_id());
                        }
                    }
                });
            }
        }
        return v;
    }

    /**
     * 秒杀模块
     *
     */
    public View c_seckill_module(final PresaleModule seckillModule) {
        // Seckill activities go through the shared PresaleSkillRvAdapter. config must be non-null
        // before any view is looked up.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_skill, null);

        if (seckillModule != null && seckillModule.getConfig() != null) {
            TextView tv_skill_title = (TextView) v.findViewById(R.id.tv_skill_title);
            final TextView tv_skill_current = (TextView) v.findViewById(R.id.tv_skill_current);
            final RecyclerView rv_skill = (RecyclerView) v.findViewById(R.id.rv_skill);
            rv_skill.setNestedScrollingEnabled(false);// 防止卡顿
            // config is checked again together with the activities. An empty activity list leaves
            // the title and list at their layout defaults.
            if (seckillModule.getActivities() != null && seckillModule.getActivities().size() > 0 && seckillModule.getConfig() != null) {
                final List<PresaleInfoBean> beanList = seckillModule.getActivities();
                final PresaleModule.ConfigBean vo = seckillModule.getConfig();
                int list_display_style = vo.getList_display_style();//列表显示样式
                String title = (vo.getTitle() != null) ? vo.getTitle() : "";
                //标题
                tv_skill_title.setText(title);
                tv_skill_title.setVisibility((title.length() > 0) ? View.VISIBLE : View.GONE);
                if (beanList != null && beanList.size() > 0) {
                    final PresaleSkillRvAdapter adapter = new PresaleSkillRvAdapter(activity, beanList, vo);
                    rv_skill.setAdapter(adapter);
                    switch (list_display_style) {
                        case 1:
                            // Every style except 3 hides the "n/total" counter, so only the banner
                            // style shows it.
                            tv_skill_current.setVisibility(View.GONE);
                            rv_skill.setLayoutManager(new LinearLayoutManager(activity));
                            adapter.setBanner(false);
                            break;
                        case 2:
                            tv_skill_current.setVisibility(View.GONE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                            layoutManager.setOrientation(LinearLayout.HORIZONTAL);
                            rv_skill.setLayoutManager(layoutManager);
                            adapter.setBanner(false);
                            break;
                        case 3:
                            adapter.setBanner(true);// 允许轮播
                            RvBanner rvBanner = new RvBanner(activity, beanList.size());
                            rvBanner.setRvBanner(rv_skill, adapter);// 轮播初始化
                            tv_skill_current.setVisibility(View.VISIBLE);
                            rvBanner.setCurrentItem(new ICurrent() {
                                @Override
                                public void getCurren(int position) {
                                    tv_skill_current.setText((position + 1) + "/" + beanList.size());
                                }
                            });
                            break;
                        case 4:
                            tv_skill_current.setVisibility(View.GONE);
                            rv_skill.setLayoutManager(new GridLayoutManager(activity, 2));
                            adapter.setBanner(false);
                            break;
                        default:
                            tv_skill_current.setVisibility(View.GONE);
                            rv_skill.setLayoutManager(new LinearLayoutManager(activity));
                            adapter.setBanner(false);
                            break;

                    }
                    // 跳转
                    adapter.setItemClickLitener(new ItemClick() {
                        @Override
                        public void itemClick(View view, int position) {
                            // A tap opens the seckill screen only when the tapped item and its
                            // pigcms_id are present.
                            if (beanList != null && beanList.size() > 0) {
                                PresaleInfoBean presaleInfoBean = beanList.get(position);
                                if (presaleInfoBean != null && presaleInfoBean.getPigcms_id() != null) {
                                    display.goSeckill(presaleInfoBean.getPigcms_id());
                                }
                            }
                        }
                    });
                }
            }
        }
        return v;
    }

    /**
     * 预售模块
     *
     */
    public View c_presale_module(final PresaleModule presaleModule) {
        // Same display styles as c_seckill_module over presale activities, with taps going to the
        // presale screen.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_presale, null);

        if (presaleModule != null && presaleModule.getConfig() != null) {
            TextView tv_presale_title = (TextView) v.findViewById(R.id.tv_presale_title);
            final TextView tv_presale_current = (TextView) v.findViewById(R.id.tv_presale_current);
            final RecyclerView rv_presale = (RecyclerView) v.findViewById(R.id.rv_presale);
            rv_presale.setNestedScrollingEnabled(false);// 防止卡顿
            if (presaleModule.getActivities() != null && presaleModule.getActivities().size() > 0 && presaleModule.getConfig() != null) {
                final List<PresaleInfoBean> beanList = presaleModule.getActivities();
                final PresaleModule.ConfigBean vo = presaleModule.getConfig();
                int list_display_style = vo.getList_display_style();//列表显示样式
                String title = (vo.getTitle() != null) ? vo.getTitle() : "";
                //标题
                tv_presale_title.setText(title);
                tv_presale_title.setVisibility((title.length() > 0) ? View.VISIBLE : View.GONE);
                if (beanList != null && beanList.size() > 0) {
                    final PresaleSkillRvAdapter adapter = new PresaleSkillRvAdapter(activity, beanList, vo);
                    rv_presale.setAdapter(adapter);
                    switch (list_display_style) {
                        case 1:
                            tv_presale_current.setVisibility(View.GONE);
                            rv_presale.setLayoutManager(new LinearLayoutManager(activity));
                            adapter.setBanner(false);
                            break;
                        case 2:
                            tv_presale_current.setVisibility(View.GONE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                            layoutManager.setOrientation(LinearLayout.HORIZONTAL);
                            rv_presale.setLayoutManager(layoutManager);
                            adapter.setBanner(false);
                            break;
                        case 3:
                            adapter.setBanner(true);// 允许轮播
                            RvBanner rvBanner = new RvBanner(activity, beanList.size());
                            rvBanner.setRvBanner(rv_presale, adapter);// 轮播初始化
                            tv_presale_current.setVisibility(View.VISIBLE);
                            rvBanner.setCurrentItem(new ICurrent() {
                                @Override
                                public void getCurren(int position) {
                                    tv_presale_current.setText((position + 1) + "/" + beanList.size());
                                }
                            });
                            break;
                        case 4:
                            tv_presale_current.setVisibility(View.GONE);
                            rv_presale.setLayoutManager(new GridLayoutManager(activity, 2));
                            adapter.setBanner(false);
                            break;
                        default:
                            tv_presale_current.setVisibility(View.GONE);
                            rv_presale.setLayoutManager(new LinearLayoutManager(activity));
                            adapter.setBanner(false);
                            break;

                    }
                    // 跳转
                    adapter.setItemClickLitener(new ItemClick() {
                        @Override
                        public void itemClick(View view, int position) {
                            // Position -1 is ignored, so only real item positions index beanList.
                            if (position != -1) {
                                PresaleInfoBean presaleInfoBean = beanList.get(position);
                                // The presale screen opens only when the item has a wap_url, yet
                                // it is opened with pigcms_id.
                                if (presaleInfoBean != null && presaleInfoBean.getWap_url() != null) {
                                    display.goPresale(presaleInfoBean.getPigcms_id());
                                }
                            }
                        }
                    });
                }
            }
        }
        return v;
    }

    /**
     * 商品分组模块1
     *
     */
    public View c_goods_group1(final List<ContentGoodsGroup01Vo> goodsGroup1List, final IServiece.IShowShoppingView iShowShoppingView) {
        // Left list of groups, right list of one group's products and a pinned group title that
        // scrolls with the right list. The views go into fields so mOnScrollListener and the tap
        // handlers can reach them.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_food01, null);
        // These assignments replace the fields set by any earlier goods_group1 module, so the
        // shared scroll listener follows the newest one.
        btn_goods_group1_more = (TextView) v.findViewById(R.id.btn_goods_group1_more);
        activity_slide_menu_title_layout = (LinearLayout) v.findViewById(R.id.activity_slide_menu_title_layout);
        activity_slide_menu_title_layout_catalog = (TextView) v.findViewById(R.id.activity_slide_menu_title_layout_catalog);
        final ListView activity_slide_menu_lv_right = (ListView)v.findViewById(R.id.activity_slide_menu_lv_right);//商品区域
        activity_slide_menu_lv_left = (ListView) v.findViewById(R.id.activity_slide_menu_lv_left);
        ImageView activity_slide_menu_shopCard=(ImageView)v.findViewById(R.id.activity_slide_menu_shopCard);
        // A new list is created for each call. Beans from an earlier module are dropped rather
        // than merged.
        menuItemBeanList = new ArrayList<MenuItemBean>();

        // One bean per product, each tagged with its group index as its section. Groups of 2 and 3
        // products give sections 0, 0, 1, 1, 1. Every group's product_list must be non-null.
        for (int i = 0; i < goodsGroup1List.size(); i++) {
            for (int j = 0; j < goodsGroup1List.get(i).getProduct_list().size(); j++) {
                MenuItemBean menuItemBean = new MenuItemBean(goodsGroup1List.get(i).getGroup_id(), goodsGroup1List.get(i).getProduct_list().get(j).getName(), goodsGroup1List.get(i).getTitle(), i, goodsGroup1List.get(i).getProduct_list().get(j).getImage(), goodsGroup1List.get(i).getProduct_list().get(j).getProduct_id(), Constant.StoreId);
                menuItemBeanList.add(menuItemBean);
            }
        }


        // 左侧分类列表
        final SlideListLeftAdapter menuLeftAdapter = new SlideListLeftAdapter(activity, menuItemBeanList);
        // The left adapter gets the same flat bean list that the section lookups search.
        activity_slide_menu_lv_left.setAdapter(menuLeftAdapter);

        List contentGoodsGroupList = new ArrayList<>();
        // The right list starts with only the first group's products, or empty when
        // goodsGroup1List has no group. This list
        // is handed to the right adapter, and later it is refilled in place and followed by
        // notifyDataSetChanged.
        if (goodsGroup1List.size() > 0) {
            contentGoodsGroupList.addAll(goodsGroup1List.get(0).getProduct_list());
        }
        // 商品
        final GoodRightListAdapter adapterRight = new GoodRightListAdapter(activity, iShowShoppingView, controller, contentGoodsGroupList);
        // The right adapter keeps contentGoodsGroupList, so the later clear, addAll and
        // notifyDataSetChanged change what it shows without a new adapter.
        activity_slide_menu_lv_right.setAdapter(adapterRight);
        // 悬浮分类标题随右侧列表滑动
        activity_slide_menu_lv_right.setOnScrollListener(mOnScrollListener);
        //分组查看全部
        btn_goods_group1_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG, "btn_goods_group1_more: "+groupId );
                // "more" opens the slide-menu screen in mode 2 with the whole group list, not only
                // the selected group.
                display.goSlideMenu("goods_group1", 2, goodsGroup1List);
            }
        });
        //购物车
        activity_slide_menu_shopCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                display.goShoppingCart();
            }
        });
        // 设置ListView的item点击监听
        activity_slide_menu_lv_left.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 改变背景色
                if (lastView != null) {
                    // The old highlight is cleared before the new row is painted white, so only
                    // one row stays white.
                    lastView.setBackgroundColor(activity.getResources().getColor(R.color.main_bg));
                }
                view.setBackgroundColor(activity.getResources().getColor(R.color.white));
                Log.e(TAG, "点击左侧onItemClick: " + menuItemBeanList.get(position).getMenuTag());
                // position indexes goodsGroup1List directly. The tapped row must therefore match a
                // group at the same index.
                if (goodsGroup1List.size()>0){
                    activity_slide_menu_title_layout_catalog.setText(goodsGroup1List.get(position).getTitle());
                    groupId=goodsGroup1List.get(position).getGroup_id();
                }
                // lastView is updated before the refill, so the scroll handler repaints this row
                // next.
                lastView = view;
                // The right list is refilled with the tapped group's products, even when it is
                // currently empty.
                if (goodsGroup1List.size()>0){
                    // 换成所点分组的商品
                    contentGoodsGroupList.clear();
                    contentGoodsGroupList.addAll(goodsGroup1List.get(position).getProduct_list());
                    //通知适配器进行更新
                    adapterRight.notifyDataSetChanged();
                }
            }
        });

        activity_slide_menu_lv_right.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The item is read from the adapter, so the tap opens the product the right list
                // is showing at that position.
                ContentGoodsGroupListVo contentGoodsGroupListVo = (ContentGoodsGroupListVo) arg0.getAdapter().getItem(arg2);
                display.goProDetail(contentGoodsGroupListVo.getProduct_id(), contentGoodsGroupListVo.getName());
            }
        });

        // Both lists are sized to their full content after their adapters are set, so the module
        // shows every row inside an outer scroll.
        ListviewHelper.setListViewHeightBasedOnChildren(activity_slide_menu_lv_right);
        ListviewHelper.setListViewHeightBasedOnChildren(activity_slide_menu_lv_left);
        return v;
    }

    //分组模板1右侧list
    private int lastFirstVisibleItem = -1;

    /**
     * Keeps the pinned title on the first visible item's group and pushes it up as the next
     * group's first row arrives. lastFirstVisibleItem starts at -1, so the first onScroll always
     * updates the title and highlight.
     */
    private OnScrollListener mOnScrollListener = new OnScrollListener() {


        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Both lookups go through menuItemBeanList. A position past its end maps to section 0.
            final int section = getSectionForPosition(firstVisibleItem);// 当前首个可见项所属分组
            int nextSection = getSectionForPosition(firstVisibleItem + 1);// 下一项所属分组
            // nextSecPosition is where the next item's section first occurs in the flat list, or
            // -1 when that section is not in the list.
            int nextSecPosition = getPositionForSection(+nextSection);// 获取其位置
            // The title and highlight are reset only when the first visible item changes, not on
            // every scroll pixel.
            if (firstVisibleItem != lastFirstVisibleItem) {
                MarginLayoutParams params = (MarginLayoutParams) activity_slide_menu_title_layout.getLayoutParams();
                // The top margin is reset to 0 first, which cancels any push left from an earlier
                // scroll.
                params.topMargin = 0;
                activity_slide_menu_title_layout.setLayoutParams(params);
                final int sectionPosition = getPositionForSection(section);
                // The title shows the menu tag of the section's first bean, and groupId follows
                // it.
                if (sectionPosition != -1) {
                    activity_slide_menu_title_layout_catalog.setText(menuItemBeanList.get(sectionPosition).getMenuTag());
                    groupId=menuItemBeanList.get(sectionPosition).getGroup_id();
                }
                //同步左侧选中背景色
                if (lastView != null) {
                    lastView.setBackgroundColor(activity.getResources().getColor(R.color.main_bg));
                }
                // The left row at the section's index becomes the highlight. getChildAt counts
                // only rows on screen, so it returns null when that row is scrolled out.
                lastView = activity_slide_menu_lv_left.getChildAt(section);
                if (lastView != null) {
                    lastView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }
            }
            // The push applies only when the next item starts a new section, which is when the
            // following group is about to reach the title.
            if (nextSecPosition == firstVisibleItem + 1) {// 下一项是新分组的首项时推动标题
                View childView = view.getChildAt(0);
                if (childView != null) {
                    int titleHeight = activity_slide_menu_title_layout.getHeight();// 得到当前的title的高度
                    int bottom = childView.getBottom();
                    MarginLayoutParams layoutParams = (MarginLayoutParams) activity_slide_menu_title_layout.getLayoutParams();
                    // When the top row's bottom edge is above the title's height, the title moves
                    // up by the difference. A 40-pixel title with bottom at 25 gets a top margin
                    // of -15.
                    if (bottom < titleHeight) {
                        // 将标题推出界面（bottom-titleHeight为负数）
                        layoutParams.topMargin = bottom - titleHeight; //向上滑动多少
                        activity_slide_menu_title_layout.setLayoutParams(layoutParams);
                    } else {
                        // Layout params are set only when the margin is not already 0, to avoid
                        // extra layout passes while scrolling inside a section.
                        if (layoutParams.topMargin != 0) {
                            layoutParams.topMargin = 0;
                            activity_slide_menu_title_layout.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
            // Stored after both steps, so the next call can tell whether the first visible item
            // changed.
            lastFirstVisibleItem = firstVisibleItem;
        }
    };

    /**
     * 根据ListView的当前位置获取所属分组序号
     */
    private int getSectionForPosition(int position) {
        // Returns the section stored on the bean at that position. A position at or past the end
        // gives 0.
        if (position<menuItemBeanList.size()){
            return menuItemBeanList.get(position).getMenuSection();
        }else{
            return 0;
        }

    }

    /**
     * 根据分组序号获取其第一次出现的位置
     */
    private int getPositionForSection(int section) {
        // Linear scan for the first bean with that section. This relies on beans being added group
        // by group, as c_goods_group1 does.
        for (int i = 0; i < menuItemBeanList.size(); i++) {
            int menuSection = menuItemBeanList.get(i).getMenuSection();
            if (menuSection == section) {
                return i;
            }
        }
        // -1 means no bean has that section. The scroll handler then leaves the title text and
        // groupId unchanged.
        return -1;
    }


    /**
     * 商品分组模块2
     *
     */
    public View c_goods_group2(final ContentGoodsGroup02Vo contentGoodsGroup02Vo, final IServiece.IShowShoppingView iShowShoppingView) {
        // Tabs over a ViewPager with one page per goods group. The pages come from
        // MyPagerAdapterForGoodsGroup2 using the activity's support FragmentManager.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_food_02, null);
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) v.findViewById(R.id.shop_details_food_02_tabs);
        MyViewPager pager = (MyViewPager) v.findViewById(R.id.shop_details_food_02_pager);
        // The activity's own fragment manager is used. Its pages therefore belong to the activity,
        // not to any fragment that holds this module.
        FragmentManager fm = activity.getSupportFragmentManager();

        MyPagerAdapterForGoodsGroup2 adapter = new MyPagerAdapterForGoodsGroup2(activity, controller, iShowShoppingView, fm, contentGoodsGroup02Vo);
        pager.setAdapter(adapter);
        // A 4 dp gap between pages, turned into pixels: a density of 3 gives 12 px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // The tab strip is bound after the pager has an adapter, because PagerSlidingTabStrip
        // reads the pages from that adapter when it binds.
        tabs.setViewPager(pager);
        return v;
    }


    /**
     * 商品分组模块4
     *
     * @param goodsGroup4
     * @param iShowShoppingView
     */
    public View c_goods_group4(GoodsGroup4 goodsGroup4, final IServiece.IShowShoppingView iShowShoppingView) {
        // Title tabs across the top and a product list below that shows one group at a time. The
        // list layout comes from size, with show_line changing how each group's data is read.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_group_goods4, null);
        if (goodsGroup4 != null) {
            final RecyclerView rv_group_good4 = (RecyclerView) v.findViewById(R.id.rv_group_good4);
            final HorizontalListView lv_group_good4_title = (HorizontalListView) v.findViewById(R.id.lv_group_good4_title);
            TextView tv_goods_group4_title = (TextView) v.findViewById(R.id.tv_goods_group4_title);
            final TextView btn_goods_group4_more = (TextView) v.findViewById(R.id.btn_goods_group4_more);
            rv_group_good4.setNestedScrollingEnabled(false);// 防止卡顿

            // The module needs at least one goods group. Otherwise the layout is returned with its
            // defaults.
            if (goodsGroup4.getContent() != null && goodsGroup4.getContent().getGoods_group_list() != null && goodsGroup4.getContent().getGoods_group_list().size() > 0) {

                final GoodsGroup4.ContentBean vo = goodsGroup4.getContent();//content
                // goods_group_list is a typed copy of all groups for the "more" screen. beanList
                // first collects every group's products and is narrowed to the first group further
                // down.
                final List<ContentGoodsGroup01Vo> goods_group_list = new ArrayList<ContentGoodsGroup01Vo>();//goods_group_list
                final List<ProductListBean> beanList = new ArrayList<ProductListBean>();//product_list列表
                List<String> beanTitleList = new ArrayList<String>();//product_title列表
                // Each group's title is added to the tab list only when it is non-null, so the tab
                // index matches the group index only if every group has a title.
                for (GoodsGroup4.ContentBean.GoodsGroupListBean goodsGroup01Vo : goodsGroup4.getContent().getGoods_group_list()) {
                    ContentGoodsGroup01Vo myVo = new ContentGoodsGroup01Vo();
                    myVo.setGroup_id(goodsGroup01Vo.getGroup_id());
                    myVo.setTitle(goodsGroup01Vo.getTitle());

                    List<ProductListBean> product_list_single = new ArrayList<ProductListBean>();//product_list列表
                    if (goodsGroup01Vo.getTitle() != null) {
                        beanTitleList.add(goodsGroup01Vo.getTitle());
                    }
                    // With size 5 and show_line 2 each product_list entry is itself an array of
                    // products, one column of the two-row slider. Here the arrays are flattened,
                    // so [[a,b],[c,d]] becomes a, b, c, d.
                    if (vo.getSize() == 5 && vo.getShow_line() == 2) {
                        for (JsonElement element : goodsGroup01Vo.getProduct_list()) {//滑动+2行排列
                            List<ProductListBean> productListBeanList = GsonUtil.jsonToList(element.toString(), ProductListBean[].class);
                            beanList.addAll(productListBeanList);
                            product_list_single.addAll(productListBeanList);
                        }
                        myVo.setProduct_list(product_list_single);
                    } else {
                        // In every other layout each entry is a single product object.
                        for (JsonElement element : goodsGroup01Vo.getProduct_list()) {
                            ProductListBean contentGoodsGroup = new Gson().fromJson(element, ProductListBean.class);
                            beanList.add(contentGoodsGroup);
                            product_list_single.add(contentGoodsGroup);
                        }
                        myVo.setProduct_list(product_list_single);
                    }
                    goods_group_list.add(myVo);//添加goods_group_list
                }

                // A null group title shows as empty text instead of "null".
                tv_goods_group4_title.setText((goodsGroup4.getContent().getGroup_title() != null) ? goodsGroup4.getContent().getGroup_title() : "");

                // 顶部分类（多个小模块设置一个标题）
                C_GroupGood4TitleAdapter adapter_title = new C_GroupGood4TitleAdapter(activity, beanTitleList, vo.getTitle_style());//设置样式
                // 商品列表
                final C_GroupGood4Adapter adap_pro = new C_GroupGood4Adapter(activity, beanList, goodsGroup4.getContent());
                // The title adapter gets the title list and title_style. The style value is also
                // passed to the "more" screen.
                lv_group_good4_title.setAdapter(adapter_title);

                //设置间隙
                int pageDeta = 0;
                // page_distance is parsed as a double and cut to whole pixels, so "7.5" gives 7 px
                // of padding on the left and right. When it is null, the padding is 0.
                if (vo.getPage_distance() != null) {
                    pageDeta = (int) Double.parseDouble(vo.getPage_distance());
                }
                rv_group_good4.setPadding(pageDeta, 0, pageDeta, 0);

                // Size 1 gives two columns, 2 one big and two small, 4 three columns, 5 a
                // horizontal slider, and any other value a vertical list.
                switch (vo.getSize()) {
                    case 1://2列
                        rv_group_good4.setLayoutManager(new FullyGridLayoutManager(activity, 2));
                        break;
                    case 2://1个大2个小
                        rv_group_good4.setLayoutManager(getGridLayoutManager());
                        break;
                    case 4://3个
                        rv_group_good4.setLayoutManager(new FullyGridLayoutManager(activity, 3));
                        break;
                    case 5://滑动
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        layoutManager.setOrientation(LinearLayout.HORIZONTAL);
                        rv_group_good4.setLayoutManager(layoutManager);
                        break;
                    default://1，3
                        rv_group_good4.setLayoutManager(new FullyLinearLayoutManager(activity));
                        break;
                }

                // The adapter is attached after the layout manager. group4Id then starts at the
                // first group's id whether or not that group has products.
                rv_group_good4.setAdapter(adap_pro);
                // 初始化
                group4Id = goodsGroup4.getContent().getGoods_group_list().get(0).getGroup_id();

                //获取第一个分类的 商品组
                if (goodsGroup4.getContent().getGoods_group_list().get(0).getProduct_list() != null && beanTitleList.size() > 0 && goodsGroup4.getContent().getGoods_group_list().get(0).getProduct_list().size() > 0) {
                    // When the first group has products and at least one title exists, beanList is
                    // emptied and refilled with only that group, so the list opens on the first
                    // tab.
                    List<JsonElement> list = goodsGroup4.getContent().getGoods_group_list().get(0).getProduct_list();
                    beanList.clear();
                    if (vo.getSize() == 5 && vo.getShow_line() == 2) {//滑动+2行排列
                        for (JsonElement element : list) {
                            List<ProductListBean> productListBeanList = GsonUtil.jsonToList(element.toString(), ProductListBean[].class);
                            for (ProductListBean vo2 : productListBeanList) {
                                beanList.add(vo2);
                            }
                        }
                    } else {
                        for (JsonElement element : list) {
                            ProductListBean contentGoodsGroup = new Gson().fromJson(element, ProductListBean.class);
                            beanList.add(contentGoodsGroup);
                        }
                    }
                    // setList hands the narrowed list back to the adapter, and the same beanList
                    // is what the click handlers index into.
                    adap_pro.setList(beanList);//商品换数据源
                }

                // +号点击
                btn_goods_group4_more.setOnClickListener(new OnClickListener() {
                    // "+" opens the slide-menu screen with all groups and the module's
                    // title_style.
                    @Override
                    public void onClick(View v) {
                        //goods_group4跳转
                        display.goSlideMenu("goods_group4", vo.getTitle_style(), goods_group_list);
                    }
                });
                // 上面标题点击
                lv_group_good4_title.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A tab tap refills the list from the tapped group's product_list, read
                        // the same way as at build time. A tab with no products leaves the list as
                        // it is.
                        if (goodsGroup4.getContent().getGoods_group_list().get(position).getProduct_list() != null && goodsGroup4.getContent().getGoods_group_list().get(position).getProduct_list().size() > 0) {
                            List<JsonElement> list = goodsGroup4.getContent().getGoods_group_list().get(position).getProduct_list();
                            // group4Id changes only when the tapped group has products.
                            group4Id = goodsGroup4.getContent().getGoods_group_list().get(position).getGroup_id();
                            beanList.clear();
                            if (vo.getSize() == 5 && vo.getShow_line() == 2) {//滑动+2行排列
                                for (JsonElement element : list) {
                                    List<ProductListBean> productListBeanList = GsonUtil.jsonToList(element.toString(), ProductListBean[].class);
                                    for (ProductListBean vo2 : productListBeanList) {
                                        beanList.add(vo2);
                                    }
                                }
                            } else {
                                for (JsonElement element : list) {
                                    ProductListBean contentGoodsGroup = new Gson().fromJson(element, ProductListBean.class);
                                    beanList.add(contentGoodsGroup);
                                }
                            }
                            adap_pro.setList(beanList);//商品换数据源

                        }
                    }
                });
                // 商品列表被点击
                adap_pro.setItemClickLitener(new RvItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // Taps index beanList, which holds only the current tab's products after a
                        // refill. An empty list does nothing.
                        if (beanList.size() > 0) {
                            display.goProDetail(beanList.get(position).getProduct_id(), beanList.get(position).getName());
                        }
                    }

                    @Override
                    public void btn1Click(View view, int position) {
                        // "Add to cart" asks the controller for the product's purchase details,
                        // and the controller reports back through iShowShoppingView.
                        if (beanList.size() > 0) {
                            ProductListBean productListBean = beanList.get(position);
                            if (productListBean != null) {
                                //加入购物车点击事件
                                controller.getBuyProductMsg(beanList.get(position).getProduct_id(), iShowShoppingView);
                            }
                        }
                    }
                });
            }
        }
        return v;
    }


    /**
     * 商品组件
     *
     */
    public View c_goods_component(GoodsComponent goodsComponentVo, final IServiece.IShowShoppingView iShowShoppingView) {
        // Shows a product list only for modules whose field_type is "goods_component". Any other
        // value hides the RecyclerView.
        View v = LayoutInflater.from(activity).inflate(R.layout.shop_details_goods_component, null);
        final RecyclerView rv_group_good4 = (RecyclerView) v.findViewById(R.id.rv_group_good4);
        rv_group_good4.setNestedScrollingEnabled(false);// 防止卡顿
        if (goodsComponentVo.getField_type() != null && goodsComponentVo.getField_type().equals("goods_component")) {
            // Content, a non-empty product_list and a non-null goods_info_show are all required
            // before the adapter is built.
            if (goodsComponentVo.getContent() != null && goodsComponentVo.getContent().getProduct_list() != null && goodsComponentVo.getContent().getProduct_list().size() > 0) {
                final List<ProductListBean> beanList = goodsComponentVo.getContent().getProduct_list();//product_list列表
                List<String> goods_info_show = goodsComponentVo.getContent().getGoods_info_show();//信息显示
                if (beanList != null && beanList.size() > 0 && goods_info_show != null) {
                    final GoodsComponent.ContentBean vo = goodsComponentVo.getContent();//content
                    // 商品列表
                    final C_GoodComponentRvAdapter adap_pro = new C_GoodComponentRvAdapter(activity, beanList, vo);
                    // Styles 1 and 6 give a vertical list, 2 and 3 a horizontal slider, 4 two
                    // columns, 5 three columns, and 7 one big then two small. Other values leave
                    // the RecyclerView without a layout manager.
                    switch (vo.getDisplay_style()) {
                        case 1:
                        case 6:
                            rv_group_good4.setLayoutManager(new LinearLayoutManager(activity));
                            break;
                        case 2:
                        case 3://横向滑动
                            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                            layoutManager.setOrientation(LinearLayout.HORIZONTAL);
                            rv_group_good4.setLayoutManager(layoutManager);
                        break;
                        case 4://2列
                            rv_group_good4.setLayoutManager(new GridLayoutManager(activity, 2));
                            break;
                        case 5://3列
                            rv_group_good4.setLayoutManager(new GridLayoutManager(activity, 3));
                            break;
                        case 7:
                            rv_group_good4.setLayoutManager(getGridLayoutManager());
                            break;
                       default:break;
                    }

                    // The adapter is attached after the layout manager, as in c_goods_group4.
                    rv_group_good4.setAdapter(adap_pro);

                    // 商品列表被点击
                    adap_pro.setItemClickLitener(new RvItemClick() {
                        @Override
                        public void itemClick(View view, int position) {
                            // Taps index the module's own product_list. A null entry at that
                            // position is skipped.
                            if (beanList.get(position) != null) {
                                display.goProDetail(beanList.get(position).getProduct_id(), beanList.get(position).getName());
                            }
                        }

                        @Override
                        public void btn1Click(View view, int position) {//立即购买
                            // Only a non-null product starts the purchase-details request through
                            // the controller.
                            if (beanList.get(position) != null) {
                                ProductListBean productListBean = beanList.get(position);
                                if (productListBean != null) {
                                    //加入购物车点击事件
                                    controller.getBuyProductMsg(beanList.get(position).getProduct_id(), iShowShoppingView);
                                }
                            }

                        }
                    });
                }
            }
        } else {
            // A wrong or missing field_type hides the list and returns the empty layout.
            rv_group_good4.setVisibility(View.GONE);
        }
        return v;
    }


    /**************** 根据field_type生成对应的模块 *****************************/

    public View setConponment(final JsonObject object, MapView mapView, final IServiece.IShowShoppingView iShowShoppingView) {
        // Dispatch from field_type to a builder. Types rich_text, title, text_nav, link, notice,
        // white, tpl_shop, tpl_shop1, subject_display, article, map, coupons, image_nav, image_ad,
        // goods and goods_group2 read the content member. Store, attention_collect, image_ad2,
        // goods_component, goods_group4, new_activity_module, cube and the four activity modules
        // parse the whole object. Callers must handle a null result.
        Gson gson = new Gson();
        // A null object, a missing field_type or an empty field_type gives null.
        if (object != null && object.has("field_type")) {
            String field_type = object.get("field_type").getAsString();
            if (field_type != null && !TextUtils.isEmpty(field_type)) {
                if (field_type.equals("rich_text")) { //富文本
                    // getAsString needs both content and bgcolor to be present. A missing member
                    // makes get return null and the call throws.
                    return c_richText(object.get("content").getAsString(), object.get("bgcolor").getAsString());
                } else if (field_type.equals("title")) {//标题
                    return c_title(gson.fromJson(object.get("content"), ContentTitleVo.class));
                } else if (field_type.equals("text_nav")) {//文字导航
                    return c_text_navs(object.get("content"));
                } else if (field_type.equals("link")) {//底部链接
                    return c_link(object.get("content"));
                } else if (field_type.equals("search")) {//搜索模块
                    return c_search();
                } else if (field_type.equals("line")) {//分割线
                    return c_line();
                } else if (field_type.equals("white")) {//空白
                    // height goes on as raw JSON text through toString, and c_white reads its
                    // value from that text.
                    return c_white(object.get("height").toString());
                } else if (field_type.equals("store")) {//店铺名称
                    // The whole module object becomes StoreVo, so the name is read from the top
                    // level.
                    return c_store(gson.fromJson(object, StoreVo.class));
                } else if (field_type.equals("notice")) {//店铺公告
                    // content goes on as JSON text, quotes included, which c_notice removes.
                    return c_notice(object.get("content").toString());
                } else if (field_type.equals("tpl_shop")) {// 店铺头部模块
                    return c_tpl_shop(gson.fromJson(object.get("content"), ContentTplShopVo.class));
                } else if (field_type.equals("tpl_shop1")) {// 店铺头部模块
                    return c_tpl_shop1(gson.fromJson(object.get("content"), ContentTplShop01Vo.class));
                } else if (field_type.equals("attention_collect")) {// 关注数,收藏数
                    return c_attention_collect(gson.fromJson(object, ContentAttentionCollectVo.class));
                } else if (field_type.equals("subject_menu")) {// 专题菜单
                    // subject_menu builds its list with a fixed first entry (id "0") placed before
                    // the entries from content.
                    JsonElement subjectMenuEle = object.get("content");
                    List<ContentSubjectMenuVo> contentSubjectMenuVoList = new ArrayList<>();
                    // The fixed entry comes first, so menu entries from the JSON start at index 1.
                    contentSubjectMenuVoList.add(new ContentSubjectMenuVo("0", "精选", ""));
                    if (subjectMenuEle.isJsonArray()) {
                        JsonParser parser = new JsonParser();
                        JsonArray Jarray = parser.parse(subjectMenuEle.toString()).getAsJsonArray();
                        for (int i = 0; i < Jarray.size(); i++) {
                            contentSubjectMenuVoList.add(gson.fromJson(Jarray.get(i), ContentSubjectMenuVo.class));
                        }
                    }
                    return c_subject_menu(contentSubjectMenuVoList);
                } else if (field_type.equals("subject_display")) {//专题展示
                    return c_subject_display(gson.fromJson(object.get("content"), ContentSubjectDisplayVo.class));
                } else if (field_type.equals("article")) {// 店铺文章
                    return c_article(gson.fromJson(object.get("content"), ContentArticleVo.class));
                } else if (field_type.equals("map")) {// 地图
                    return c_map(mapView, gson.fromJson(object.get("content"), ContentMapVo.class));
                } else if (field_type.equals("coupons")) {// 优惠券
                    JsonElement couponsEle = object.get("content");
                    List<ContentCouponsVo> contentCouponsVoList = new ArrayList<>();
                    if (couponsEle.isJsonArray()) {
                        JsonParser parser = new JsonParser();
                        JsonArray Jarray = parser.parse(couponsEle.toString()).getAsJsonArray();
                        for (int i = 0; i < Jarray.size(); i++) {
                            contentCouponsVoList.add(gson.fromJson(Jarray.get(i), ContentCouponsVo.class));
                        }
                    }
                    return c_coupons(contentCouponsVoList);
                } else if (field_type.equals("image_nav")) {//图片导航
                    JsonElement imageNavEle = object.get("content");
                    List<ContentImageNavVo> contentImageNavVoList = new ArrayList<>();
                    if (imageNavEle != null && imageNavEle.isJsonArray()) {
                        JsonParser parser = new JsonParser();
                        JsonArray Jarray = parser.parse(imageNavEle.toString()).getAsJsonArray();
                        for (int i = 0; i < Jarray.size(); i++) {
                            contentImageNavVoList.add(gson.fromJson(Jarray.get(i), ContentImageNavVo.class));
                        }
                    }
                    return c_image_nav(contentImageNavVoList);
                } else if (field_type.equals("image_ad")) {// 图片广告
                    // An image_ad module with no nav_list or an empty one falls through to return
                    // null, so no carousel is built without images.
                    ContentImageAdVo contentImageAdVo = gson.fromJson(object.get("content"), ContentImageAdVo.class);
                    if (contentImageAdVo != null && contentImageAdVo.getNav_list() != null && contentImageAdVo.getNav_list().size() > 0) {
                        return c_image_ad(contentImageAdVo);
                    }
                } else if (field_type.equals("image_ad2")) {// 图片广告
                    // image_ad2 parses the whole module, because c_image_ad2 reads its data
                    // through getContent().
                    return c_image_ad2(gson.fromJson(object, ImageAd2.class));
                } else if (field_type.equals("goods")) {// 商品列表
                    return c_goods(gson.fromJson(object.get("content"), ContentGoodsVo.class),iShowShoppingView);
                } else if (field_type.equals("goods_component")) {// 新组件
                    return c_goods_component(gson.fromJson(object, GoodsComponent.class),iShowShoppingView);
                } else if (field_type.equals("goods_group1")) {// 商品分组模块1
                    // goods_group1 reads goods_group_list from the top level, not from content. A
                    // missing or non-array value passes an empty list to the builder.
                    JsonElement goodsGroup1Ele = object.get("goods_group_list");
                    List<ContentGoodsGroup01Vo> goodsGroup1List = new ArrayList<>();
                    if (goodsGroup1Ele != null && goodsGroup1Ele.isJsonArray()) {
                        JsonParser parser = new JsonParser();
                        JsonArray Jarray = parser.parse(goodsGroup1Ele.toString()).getAsJsonArray();
                        for (int i = 0; i < Jarray.size(); i++) {
                            goodsGroup1List.add(gson.fromJson(Jarray.get(i), ContentGoodsGroup01Vo.class));
                        }
                    }
                    return c_goods_group1(goodsGroup1List,iShowShoppingView);
                } else if (field_type.equals("goods_group2")) {// 商品分组模块2
                    return c_goods_group2(gson.fromJson(object.get("content"), ContentGoodsGroup02Vo.class),iShowShoppingView);
                } else if (field_type.equals("goods_group4")) {// 商品分组模块4
                    return c_goods_group4(gson.fromJson(object, GoodsGroup4.class),iShowShoppingView);
                } else if (field_type.equals("new_activity_module")) {// 新活动模块
                    return c_new_activity_module(gson.fromJson(object, ContentNewActivityModuleVo.class));
                } else if (field_type.equals("cube")) {// 店铺魔方
                    return c_cube(gson.fromJson(object, ContentCubeVo.class));
                } else if (field_type.equals("bargain_module")) {// 砍价模块
                    return c_bargain_module(gson.fromJson(object, BargainModule.class));
                } else if (field_type.equals("tuan_module")) {// 拼团模块
                    return c_tuan_module(gson.fromJson(object, BargainModule.class));
                } else if (field_type.equals("seckill_module")) {// 秒杀模块
                    return c_seckill_module(gson.fromJson(object, PresaleModule.class));
                } else if (field_type.equals("presale_module")) {// 预售模块
                    return c_presale_module(gson.fromJson(object, PresaleModule.class));
                }
            }
        }
        // null is also returned for any field_type that matches none of the branches.
        return null;
    }

    public View c_subject_menu(List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
        return null;
    }

}
