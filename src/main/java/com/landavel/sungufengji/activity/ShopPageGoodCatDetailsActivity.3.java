package com.landavel.sungufengji.activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ContentArticleVo;
import com.landavel.sungufengji.entity.ContentAttentionCollectVo;
import com.landavel.sungufengji.entity.ContentCouponsVo;
import com.landavel.sungufengji.entity.ContentCubeVo;
import com.landavel.sungufengji.entity.ContentGoodsGroup01Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsVo;
import com.landavel.sungufengji.entity.ContentImageAdVo;
import com.landavel.sungufengji.entity.ContentImageNavVo;
import com.landavel.sungufengji.entity.ContentLinkVo;
import com.landavel.sungufengji.entity.ContentMapVo;
import com.landavel.sungufengji.entity.ContentNewActivityModuleVo;
import com.landavel.sungufengji.entity.ContentSubjectDisplayVo;
import com.landavel.sungufengji.entity.ContentSubjectMenuVo;
import com.landavel.sungufengji.entity.ContentTextNavVo;
import com.landavel.sungufengji.entity.ContentTitleVo;
import com.landavel.sungufengji.entity.ContentTplShop01Vo;
import com.landavel.sungufengji.entity.ContentTplShopVo;
import com.landavel.sungufengji.entity.ProductGroup;
import com.landavel.sungufengji.entity.ShopDetailProductGroup;
import com.landavel.sungufengji.entity.StoreNavApp01;
import com.landavel.sungufengji.entity.StoreNavApp0203;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 店铺商品首页分组
 */
public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements View.OnClickListener,BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer{


    private TextView webview_title_text;//标题


    private ShopDetailProductGroup shopDetailProductGroup;
    /**
     * Sent as group_id.
     */
    private String id = null;
    /**
     * Sent as store_id.
     */
    private String shopId = null;
    /**
     * Set from err_msg when the server answers 30001 with err_dom 1.
     */
    private String otherStoreId = null;
    /**
     * Set to "1" on that same redirect.
     */
    private String dom = null;

    private CircularImage activity_shop_main_logo;//logo

    private TextView activity_shop_main_name;//店铺名称

    /**
     * Receives the product group's group_label as HTML.
     */
    private WebView wv_groupLabel;

    /**
     * Hidden when is_show_name is not "1".
     */
    private TextView tv_groupName;

    /**
     * Holds the last cube field parsed.
     */
    private ContentCubeVo contentCubeVo;


    private View shop_details_title;//标题
    private View shop_details_article;
    private View shop_details_attention_collection;
    private View shop_details_coupon;
    private View shop_details_cube;
    private View shop_details_enter_shop;
    private View shop_details_food_02;
    private View shop_details_goods;
    private View shop_details_goods_search;
    private View shop_details_link;
    private View shop_details_logo_head;
    private View shop_details_logo_head_01;
    private View shop_details_map;
    private View shop_details_new_activity_module;
    private View shop_details_notice;
    private View shop_details_picture_ad;
    private View shop_details_picture_navigation;
    private View shop_details_richtext;
    private View shop_details_special_navigation;
    private View shop_details_special_show_list;
    private View shop_details_subline;
    private View shop_details_subnull;
    private View shop_details_text_navigation;

    /**
     * Shown for bottom navigation style 1 and hidden when store_nav_app is an array.
     */
    private LinearLayout ll_bottom01;
    /**
     * Shown for style 2 and hidden when store_nav_app is an array.
     */
    private LinearLayout ll_bottom02;  //底部导航二
    /**
     * Shown for style 3 and hidden when store_nav_app is an array.
     */
    private FrameLayout fl_bottom03;   //底部导航三




    /**
     * Loads one product group of a shop page. It posts group_id, store_id and openid, then builds
     * the page from custom_field_list, the group header, the product list, the store header and
     * the bottom navigation. Error code 30001 redirects instead.
     */
    public void getShopMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("group_id", id);
        params.addBodyParameter("store_id", shopId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient()
                .getHttpClient()
                .send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PAGE_GOOD_CAT_MAIN, params,
                        new RequestCallBack<String>() {
                            @Override
                            public void onStart() {
                                // Every handled path in onSuccess and onFailure hides this dialog
                                // again.
                                showProgressDialog();
                            }

                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                Util.logE("店铺首页产品分组", responseInfo.result);
                                Gson gson = new Gson();
                                // This is a raw text test made before any parsing. A body that
                                // lacks the text err_code is ignored entirely, and only the dialog
                                // is hidden.
                                if (responseInfo.result.contains("err_code")) {
                                    JsonObject jsobj = new JsonParser().parse(responseInfo.result.toString()).getAsJsonObject();
                                    // toString() returns the JSON text of the value. This only
                                    // matches when err_code is the number 0; a quoted "0" keeps
                                    // its quotes and falls through to the final else. The "30001"
                                    // test below works the same way.
                                    if (jsobj.has("err_code") && jsobj.get("err_code").toString().equals("0")) {
                                        if (jsobj.has("err_msg")) {
                                            try {
                                                // On success err_msg must be a JSON object. A string
                                                // or array here makes getAsJsonObject throw
                                                // IllegalStateException, which is not caught. The
                                                // catch clauses only cover JsonSyntaxException from
                                                // Gson mapping and JSONException from the tokenizer.
                                                JsonObject jsobjMsg = new JsonParser().parse(jsobj.get("err_msg").toString()).getAsJsonObject();

                                                //custom_field_list
                                                if (jsobjMsg.has("custom_field_list")) {
                                                    JsonElement jsonElement = jsobjMsg.get("custom_field_list");
                                                    if (jsonElement.isJsonArray()) {
                                                        JsonArray jsonArray = new JsonParser().parse(jsonElement.toString()).getAsJsonArray();
                                                        for (int i = 0; i < jsonArray.size(); i++) {
                                                            // Fields are handled in array order, so widgets are
                                                            // built in the order the server lists them. Each
                                                            // element must itself be a JSON object. Fields
                                                            // without field_type, or with a type not matched
                                                            // below, are skipped.
                                                            JsonObject jsobjMsgDiy = new JsonParser().parse(jsonArray.get(i).toString()).getAsJsonObject();
                                                            if (jsobjMsgDiy.has("field_type")) {
                                                                //富文本 rich_text,商品 goods,标题 title,文本导航 text_nav,链接 link,分割线 line,公告 notice,
                                                                String field_type = jsobjMsgDiy.get("field_type").toString();
                                                                // Gson's toString() keeps the JSON quotes, so the
                                                                // first and last characters are cut off. The field
                                                                // type "goods" renders as "\"goods\"" (7 chars), and
                                                                // substring(1, 6) gives goods. A field_type sent as
                                                                // a bare number would lose real characters instead.
                                                                String substring = field_type.substring(1, field_type.length() - 1);
                                                                if (substring.equals("rich_text")) {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        // content is passed as JSON text rather than as a
                                                                        // decoded value, so string content keeps its quotes
                                                                        // and escape sequences.
                                                                        initShopDetailsRichtext(shop_details_richtext, jsobjMsgDiy.get("content").toString());
                                                                    }
                                                                } else if (substring.equals("goods")) {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentGoodsVo contentGoodsVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentGoodsVo.class);
                                                                        initShopDetailsGoods(shop_details_goods, contentGoodsVo);
                                                                    }
                                                                } else if (substring.equals("title")) {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentTitleVo contentTitleVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentTitleVo.class);
                                                                        initShopDetailsTitle(shop_details_title, contentTitleVo);
                                                                    }
                                                                } else if (substring.equals("text_nav")) {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        JsonElement jsonElement_text_nav = jsobjMsgDiy.get("content");
                                                                        if (jsonElement_text_nav.isJsonArray()) {
                                                                            JsonArray jsonArray_text_nav = new JsonParser().parse(jsonElement_text_nav.toString()).getAsJsonArray();
                                                                            // Each item calls initShopDetailsTextNavigation
                                                                            // separately with the same view; a content that is
                                                                            // not an array renders nothing.
                                                                            for (int j = 0; j < jsonArray_text_nav.size(); j++) {
                                                                                ContentTextNavVo contentTextNavVo = gson.fromJson(jsonArray_text_nav.get(j), ContentTextNavVo.class);
                                                                                initShopDetailsTextNavigation(shop_details_text_navigation, contentTextNavVo);
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (substring.equals("link")) {
                                                                    // Link fields keep their items under link_list, not
                                                                    // content. Each item is passed on separately with
                                                                    // the same view.
                                                                    if (jsobjMsgDiy.has("link_list")) {
                                                                        JsonElement jsonElement_link = jsobjMsgDiy.get("link_list");
                                                                        if (jsonElement_link.isJsonArray()) {
                                                                            JsonArray jsonArray_link = new JsonParser().parse(jsonElement_link.toString()).getAsJsonArray();
                                                                            for (int j = 0; j < jsonArray_link.size(); j++) {
                                                                                ContentLinkVo contentLinkVo = gson.fromJson(jsonArray_link.get(j), ContentLinkVo.class);
                                                                                initShopDetailsLink(shop_details_link, contentLinkVo);
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (substring.equals("search")){  //搜索
                                                                    initShopDetailsGoodsSearch(shop_details_goods_search);
                                                                } else if (substring.equals("line")) { //分割线
                                                                    initShopDetailsSubline(shop_details_subline);
                                                                }else if(substring.equals("white")) //空白
                                                                {
                                                                    if (jsobjMsgDiy.has("height")) {
                                                                        // The height is passed as JSON text. A number 20
                                                                        // arrives as 20; a string "20" arrives with its
                                                                        // quotes.
                                                                        initShopDetailsSubnull(shop_details_subnull,jsobjMsgDiy.get("height").toString());
                                                                    }
                                                                } else if(substring.equals("store")) //进入店铺
                                                                {
                                                                    // name and url are read without a has() check, so a
                                                                    // store field must carry both. They are passed as
                                                                    // JSON text, quotes included.
                                                                    initShopDetailsEnterShop(shop_details_enter_shop,jsobjMsgDiy.get("name").toString(),jsobjMsgDiy.get("url").toString());
                                                                } else if(substring.equals("notice")) //公告
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        initShopDetailsNotice(shop_details_notice,jsobjMsgDiy.get("content").toString());
                                                                    }
                                                                } else if(substring.equals("goods_group1")) //商品分组样式一
                                                                {
                                                                    // goods_group1 reads goods_group_list. If that is
                                                                    // not an array, an empty list is still passed on.
                                                                    if(jsobjMsgDiy.has("goods_group_list"))
                                                                    {
                                                                        JsonElement jsonElement_link = jsobjMsgDiy.get("goods_group_list");
                                                                        List<ContentGoodsGroup01Vo> contentGoodsGroup01VoList = new ArrayList<ContentGoodsGroup01Vo>();
                                                                        if (jsonElement_link.isJsonArray()) {
                                                                            JsonArray jsonArray_link = new JsonParser().parse(jsonElement_link.toString()).getAsJsonArray();
                                                                            for (int j = 0; j < jsonArray_link.size(); j++) {
                                                                                ContentGoodsGroup01Vo contentLinkVo = gson.fromJson(jsonArray_link.get(j), ContentGoodsGroup01Vo.class);
                                                                                contentGoodsGroup01VoList.add(contentLinkVo);
                                                                            }
                                                                        }
                                                                        initShopDetailsFood01(contentGoodsGroup01VoList);
                                                                    }
                                                                } else if(substring.equals("goods_group2")) //商品分组样式二
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentGoodsGroup02Vo contentGoodsGroup02Vo = gson.fromJson(jsobjMsgDiy.get("content"), ContentGoodsGroup02Vo.class);
                                                                        initShopDetailsFood02(shop_details_food_02,contentGoodsGroup02Vo);
                                                                    }
                                                                } else if(substring.equals("tpl_shop"))  //店招模板
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentTplShopVo contentTplShopVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentTplShopVo.class);
                                                                        initShopDetailsLogoHead(shop_details_logo_head,contentTplShopVo);
                                                                    }
                                                                } else if(substring.equals("tpl_shop1")) //店招模板一
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        ContentTplShop01Vo contentTplShop01Vo = gson.fromJson(jsobjMsgDiy.get("content"), ContentTplShop01Vo.class);
                                                                        initShopDetailsLogoHead01(shop_details_logo_head_01,contentTplShop01Vo);
                                                                    }
                                                                } else if(substring.equals("attention_collect")) //关注+收藏
                                                                {
                                                                    // attention_collect, new_activity_module and cube
                                                                    // map the whole field object, not its content, and
                                                                    // run without any has() check.
                                                                    ContentAttentionCollectVo contentAttentionCollectVo = gson.fromJson(jsobjMsgDiy, ContentAttentionCollectVo.class);
                                                                    initShopDetailsAttentionCollection(shop_details_attention_collection,contentAttentionCollectVo);
                                                                } else if(substring.equals("image_nav")) //图片导航
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        JsonElement jsonElement_img_nav = jsobjMsgDiy.get("content");
                                                                        // The list is passed on even when content is not an
                                                                        // array, in which case it is empty. Coupons below
                                                                        // follow the same rule.
                                                                        List<ContentImageNavVo> contentImageNavVoList = new ArrayList<ContentImageNavVo>();
                                                                        if (jsonElement_img_nav.isJsonArray()) {
                                                                            JsonArray jsonArray_img_nav = new JsonParser().parse(jsonElement_img_nav.toString()).getAsJsonArray();
                                                                            for (int j = 0; j < jsonArray_img_nav.size(); j++) {
                                                                                ContentImageNavVo contentImageNavVo = gson.fromJson(jsonArray_img_nav.get(j), ContentImageNavVo.class);
                                                                                contentImageNavVoList.add(contentImageNavVo);
                                                                            }
                                                                        }
                                                                        initShopDetailsPictureNavigation(shop_details_picture_navigation,contentImageNavVoList);
                                                                    }
                                                                } else if(substring.equals("image_ad")) //图片广告
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        ContentImageAdVo contentImageAdVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentImageAdVo.class);
                                                                        initShopDetailsPictureAd(shop_details_picture_ad,contentImageAdVo);
                                                                    }
                                                                } else if(substring.equals("coupons")) //优惠券
                                                                {
                                                                    if (jsobjMsgDiy.has("content")) {
                                                                        JsonElement jsonElement_coupon = jsobjMsgDiy.get("content");
                                                                        List<ContentCouponsVo> contentCouponsVoList = new ArrayList<ContentCouponsVo>();
                                                                        if (jsonElement_coupon.isJsonArray()) {
                                                                            JsonArray jsonArray_coupon = new JsonParser().parse(jsonElement_coupon.toString()).getAsJsonArray();
                                                                            for (int j = 0; j < jsonArray_coupon.size(); j++) {
                                                                                ContentCouponsVo contentCouponsVo = gson.fromJson(jsonArray_coupon.get(j), ContentCouponsVo.class);
                                                                                contentCouponsVoList.add(contentCouponsVo);
                                                                            }
                                                                        }
                                                                        initShopDetailsCoupon(shop_details_coupon,contentCouponsVoList);
                                                                    }
                                                                } else if(substring.equals("subject_menu")) //专题分类菜单
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        JsonElement jsonElement_subjectMenu = jsobjMsgDiy.get("content");
                                                                        List<ContentSubjectMenuVo> contentSubjectMenuVos = new ArrayList<ContentSubjectMenuVo>();
                                                                        // A fixed first entry with id "0" is always added
                                                                        // first. The menu therefore holds at least one item
                                                                        // even when content is not an array, and server
                                                                        // entries start at index 1.
                                                                        contentSubjectMenuVos.add(new ContentSubjectMenuVo("0","精选",""));
                                                                        if (jsonElement_subjectMenu.isJsonArray()){

                                                                            JsonArray jsonArray_subjectMenu = new JsonParser().parse(jsonElement_subjectMenu.toString()).getAsJsonArray();

                                                                            for (int j = 0; j < jsonArray_subjectMenu.size(); j++) {
                                                                                ContentSubjectMenuVo contentSubjectMenuVo = gson.fromJson(jsonArray_subjectMenu.get(j), ContentSubjectMenuVo.class);
                                                                                contentSubjectMenuVos.add(contentSubjectMenuVo);
                                                                            }
                                                                        }
                                                                        initShopDetailsSpecialNavigation(shop_details_special_navigation,contentSubjectMenuVos);
                                                                    }
                                                                } else if(substring.equals("subject_display")) //专题展示模块
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        ContentSubjectDisplayVo contentSubjectDisplayVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentSubjectDisplayVo.class);
                                                                        initShopDetailsSpecialShowList(shop_details_special_show_list,contentSubjectDisplayVo);
                                                                    }
                                                                } else if(substring.equals("new_activity_module")) //新版活动
                                                                {
                                                                    ContentNewActivityModuleVo contentNewActivityModuleVo = gson.fromJson(jsobjMsgDiy, ContentNewActivityModuleVo.class);
                                                                    initShopDetailsNewActivityModule(shop_details_new_activity_module,contentNewActivityModuleVo);
                                                                } else if(substring.equals("article")) //图文文章 链接页面
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        ContentArticleVo contentArticleVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentArticleVo.class);
                                                                        initShopDetailsArticle(shop_details_article,contentArticleVo);
                                                                    }
                                                                } else if(substring.equals("cube")) // 魔方类型
                                                                {
                                                                    // Kept in a field. When a page has several cube
                                                                    // fields, the last one overwrites the earlier ones.
                                                                    contentCubeVo = gson.fromJson(jsobjMsgDiy, ContentCubeVo.class);
                                                                    initShopDetailsCube(shop_details_cube,contentCubeVo);
                                                                } else if(substring.equals("map")) // 地图类型
                                                                {
                                                                    if(jsobjMsgDiy.has("content")) {
                                                                        ContentMapVo contentMapVo = gson.fromJson(jsobjMsgDiy.get("content"), ContentMapVo.class);
                                                                        initShopDetailsMap(shop_details_map,contentMapVo);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                if (jsobjMsg.has("product_group")) {
                                                    JsonObject productGroup = new JsonParser().parse(jsobjMsg.get("product_group").toString()).getAsJsonObject();
                                                    ProductGroup productGroupVo = gson.fromJson(productGroup, ProductGroup.class);
                                                    // Backslashes are removed from the label before it
                                                    // is loaded into the WebView as HTML.
                                                    wv_groupLabel.loadData(productGroupVo.getGroup_label().replace("\\", ""), "text/html; charset=UTF-8", null);
                                                    // Only "1" shows the group name. Any other value
                                                    // hides the view, and nothing here makes it visible
                                                    // again.
                                                    if ("1".equals(productGroupVo.getIs_show_name())) {
                                                        tv_groupName.setText(productGroupVo.getGroup_name());
                                                    } else {
                                                        tv_groupName.setVisibility(View.GONE);
                                                    }

                                                }
                                                if (jsobjMsg.has("product_list")) {
                                                    // The whole err_msg object is mapped, not just
                                                    // product_list, so ShopDetailProductGroup reads its
                                                    // fields from the top level.
                                                    shopDetailProductGroup = gson.fromJson(jsobjMsg, ShopDetailProductGroup.class);

                                                    initShopDetailsProductList(shopDetailProductGroup);

                                                }

                                                if (jsobjMsg.has("store")) {
                                                    JsonObject store = new JsonParser().parse(jsobjMsg.get("store").toString()).getAsJsonObject();
                                                    // logo and name are JSON strings, and their quotes
                                                    // are cut off the same way as field_type. The name
                                                    // fills both the shop name and the title bar.
                                                    String logo = store.get("logo").toString();
                                                    String substring = logo.substring(1, logo.length() - 1);
                                                    ImageLoader.getInstance().displayImage(substring, activity_shop_main_logo);
                                                    String name = store.get("name").toString();
                                                    String substring_name = name.substring(1, name.length() - 1);
                                                    activity_shop_main_name.setText(substring_name);
                                                    webview_title_text.setText(substring_name);
                                                }
                                                if (jsobjMsg.has("store_nav_app")) {
                                                    // The org.json tokenizer is used only to tell an
                                                    // object from an array. An object carries a nav
                                                    // style. An array is how an empty bottom navigation
                                                    // arrives, and it hides all three bars.
                                                    Object json = new JSONTokener(jsobjMsg.get("store_nav_app").toString()).nextValue();
                                                    //判断是对象还是数组
                                                    if (json instanceof JSONObject) {
                                                        Logs.e("ShopPageGoodCatDetailsActivity", "有数据");
                                                        JsonObject store_nav_app = new JsonParser().parse(jsobjMsg.get("store_nav_app").toString()).getAsJsonObject();
                                                        JsonObject nav = new JsonParser().parse(store_nav_app.get("nav").toString()).getAsJsonObject();
                                                        String style = nav.get("style").toString();
                                                        // style must arrive as a JSON string: "\"2\"" strips
                                                        // to 2. A bare number such as 2 renders as one
                                                        // character, and substring(1, 0) throws
                                                        // StringIndexOutOfBoundsException, which neither
                                                        // catch clause handles.
                                                        String substring_style = style.substring(1, style.length() - 1);
                                                        Logs.e("ShopPageGoodCatDetailsActivity", "navStyle:" + substring_style);
                                                        Util.logE("底部导航", store_nav_app+"");
                                                        // Each style only makes its own bar visible and
                                                        // never hides the other two, so those keep whatever
                                                        // visibility they already had. A style other than 1,
                                                        // 2 or 3 changes nothing.
                                                        if ("1".equals(substring_style)) {
                                                            Logs.e("ShopPageGoodCatDetailsActivity", "底部导航样式1-->微信公众号自定义菜单样式");
                                                            ll_bottom01.setVisibility(View.VISIBLE);
                                                            StoreNavApp01 storeNavApp01 = gson.fromJson(store_nav_app, StoreNavApp01.class);
                                                            setTab01(storeNavApp01);
                                                        } else if ("2".equals(substring_style)) {
                                                            Logs.e("ShopPageGoodCatDetailsActivity", "底部导航样式2-->APP导航模板");
                                                            ll_bottom02.setVisibility(View.VISIBLE);
                                                            StoreNavApp0203 storeNavApp02 = gson.fromJson(store_nav_app, StoreNavApp0203.class);
                                                            setTab02(storeNavApp02);

                                                        } else if ("3".equals(substring_style)) {

                                                            Logs.e("ShopPageGoodCatDetailsActivity", "底部导航样式3-->带购物车导航模板");
                                                            fl_bottom03.setVisibility(View.VISIBLE);
                                                            StoreNavApp0203 storeNavApp03 = gson.fromJson(store_nav_app, StoreNavApp0203.class);
                                                            setTab03(storeNavApp03);
                                                        }

                                                    } else if (json instanceof JSONArray) {
                                                        Logs.e("ShopPageGoodCatDetailsActivity", "空数据");
                                                        ll_bottom01.setVisibility(View.GONE);
                                                        ll_bottom02.setVisibility(View.GONE);
                                                        fl_bottom03.setVisibility(View.GONE);
                                                    }

                                                }

                                            } catch (JsonSyntaxException e) {
                                                Logs.i("TAB", "返回失败");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (jsobj.has("err_code") && jsobj.get("err_code").toString().equals("30001")) {
                                        // err_dom is read with getAsString, so a string "2" and a
                                        // number 2 both match. Value 2 opens a new instance of
                                        // this same activity with err_msg as its SHOP_ID, leaving
                                        // this one on the stack.
                                        if (jsobj.get("err_dom").getAsString().equals("2")) {
                                            Logs.e("ShopPageGoodCatDetailsActivity", "dom=2");
                                            Intent intent = new Intent(activity, ShopPageGoodCatDetailsActivity.class);
                                            intent.putExtra("SHOP_ID", jsobj.get("err_msg").getAsString());
                                            startActivity(intent);
                                        } else if (jsobj.get("err_dom").getAsString().equals("1")) {
                                            // Value 1 keeps this screen. err_msg becomes
                                            // otherStoreId and dom is set to "1", both before
                                            // initData() runs again on this instance.
                                            Logs.e("ShopPageGoodCatDetailsActivity", "dom=1&&otherStoreId=" + jsobj.get("err_msg").getAsString());
                                            dom = "1";
                                            otherStoreId = jsobj.get("err_msg").getAsString();
                                            initData();
                                        }

                                    } else {
                                        Logs.i("TAB", "返回失败");
                                    }
                                }
                                // Reached after every outcome that does not throw past the catch
                                // clauses, including the caught parse errors. It pairs with
                                // showProgressDialog() in onStart().
                                hideProgressDialog();
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                hideProgressDialog();
                            }

                            @Override
                            public void onLoading(long total, long current, boolean isUploading) {
                            }
                        });
    }



}
