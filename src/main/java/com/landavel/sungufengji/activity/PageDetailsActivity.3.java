package com.landavel.sungufengji.activity;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.landavel.sungufengji.R;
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
import com.landavel.sungufengji.entity.StoreNavApp01;
import com.landavel.sungufengji.entity.StoreNavApp0203;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Renders a page described by the server as a list of typed components. Each tag is mapped to a
 * fixed view field and filled by its own init method.
 */
public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener,BackHandledInterface,
        DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer {

    private View shop_details_cube;
    private View shop_details_richtext;
    private CircularImage activity_shop_main_logo;
    private TextView activity_shop_main_name;
    private View shop_details_goods;
    private View shop_details_title;
    private View shop_details_text_navigation;
    private View shop_details_link;
    private View shop_details_goods_search;
    private View shop_details_subline;
    private View shop_details_subnull;
    private View shop_details_enter_shop;
    private View shop_details_notice;
    private View shop_details_food_02;
    private View shop_details_logo_head;//跳转到店铺
    private View shop_details_logo_head_01;//跳转到店铺
    private View shop_details_attention_collection;
    private TextView webview_title_text;
    private View shop_details_picture_navigation;
    private View shop_details_picture_ad;
    private View shop_details_coupon;
    private View shop_details_special_navigation;
    private View shop_details_special_show_list;
    private View shop_details_new_activity_module;
    private View shop_details_article;
    private LinearLayout ll_bottom01;
    private LinearLayout ll_bottom02;
    private FrameLayout fl_bottom03;
    private View shop_details_map;
    private String id;

    private String shopId;
    /**
     * Set to "1" only by the 30001 reply with err_dom 1, together with otherStoreId.
     */
    private String dom;// 跳转页面指令
    private String otherStoreId;//跳转到对方应用商店

    /**
     * Holds the most recently parsed cube field, so it outlives the response callback.
     */
    private ContentCubeVo contentCubeVo;

    /**
     * Posts page_id from id, store_id from shopId and the global openid. The reply is a list of
     * page components, store info and an optional bottom navigation, rendered onto this activity's
     * views.
     */
    public void getPageMsg() {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("page_id", id);
        params.addBodyParameter("store_id", shopId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.PAGE_MAIN
                , params, new RequestCallBack<String>() {

            // Upload and download progress is not tracked; the dialog is the only feedback.
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onStart() {
                // Shown when the request starts; hidden in onSuccess() and onFailure().
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Util.logE("微页面首页",responseInfo.result);

                Gson gson = new Gson();
                // Only a body whose raw text contains "err_code" is parsed. Any other successful
                // response skips straight to hiding the progress dialog, with nothing shown or
                // logged.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject objErrCode = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    // toString() keeps JSON quoting, so this matches only a numeric 0. A string
                    // "0" serialises as "\"0\"" and falls through to the final else.
                    if (objErrCode.has("err_code") && objErrCode.get("err_code").toString().equals("0")) {

                        if (objErrCode.has("err_msg")) {
                            // Only JsonSyntaxException and JSONException are caught below. Other
                            // runtime exceptions, such as getAsJsonObject() on a non-object
                            // err_msg or get() on a missing key, leave the callback before
                            // hideProgressDialog() runs.
                            try {
                                JsonObject msg = new JsonParser().parse(objErrCode.get("err_msg").toString()).getAsJsonObject();
                                if (msg.has("custom_field_list")) {
                                    JsonElement custom_field_list = msg.get("custom_field_list");
                                    if (custom_field_list.isJsonArray()) {
                                        JsonArray rows = new JsonParser().parse(custom_field_list.toString()).getAsJsonArray();
                                        // Components are rendered in the order they appear in
                                        // custom_field_list. A field_type that matches no branch
                                        // is skipped silently. Repeated tags each call their init
                                        // method again with the same view field.
                                        for (int index = 0; index < rows.size(); index++) {
                                            JsonObject objEvent = new JsonParser().parse(rows.get(index).toString()).getAsJsonObject();
                                            if (objEvent.has("field_type")) {
                                                // field_type is expected to be a JSON string.
                                                // toString() gives "\"goods\"", and dropping the
                                                // first and last character yields goods. A numeric
                                                // or one-character value would not produce any of
                                                // the tags below.
                                                String sb = objEvent.get("field_type").toString();
                                                String tag = sb.substring(1, sb.length() - 1);
                                                if (tag.equals("rich_text")) {
                                                    if (objEvent.has("content")) {
                                                        // content is passed as raw JSON text. A string value
                                                        // therefore still carries its surrounding quotes and
                                                        // escape sequences. The same applies to notice
                                                        // content, white height, and store name and url.
                                                        initShopDetailsRichtext(shop_details_richtext, objEvent.get("content").toString());
                                                    }
                                                } else if (tag.equals("goods")) {
                                                    if (objEvent.has("content")) {
                                                        ContentGoodsVo contentGoodsVo = gson.fromJson(objEvent.get("content"), ContentGoodsVo.class);
                                                        initShopDetailsGoods(shop_details_goods, contentGoodsVo);
                                                    }
                                                } else if (tag.equals("title")) {
                                                    if (objEvent.has("content")) {
                                                        ContentTitleVo contentTitleVo = gson.fromJson(objEvent.get("content"), ContentTitleVo.class);
                                                        initShopDetailsTitle(shop_details_title, contentTitleVo);
                                                    }
                                                } else if (tag.equals("text_nav")) {
                                                    if (objEvent.has("content")) {
                                                        JsonElement content_navigation = objEvent.get("content");
                                                        if (content_navigation.isJsonArray()) {
                                                            JsonArray rows_navigation = new JsonParser().parse(content_navigation.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_navigation.size(); inde++) {
                                                                ContentTextNavVo contentTextNavVo = gson.fromJson(rows_navigation.get(inde), ContentTextNavVo.class);
                                                                // text_nav and link call their init method once per
                                                                // array item. goods_group1, image_nav and coupons
                                                                // instead collect all items and make a single call.
                                                                initShopDetailsTextNavigation(shop_details_text_navigation, contentTextNavVo);
                                                            }
                                                        }
                                                    }
                                                } else if (tag.equals("link")) {
                                                    if (objEvent.has("link_list")) {
                                                        JsonElement link_list = objEvent.get("link_list");
                                                        if (link_list.isJsonArray()) {
                                                            JsonArray rows_link_list = new JsonParser().parse(link_list.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_link_list.size(); inde++) {
                                                                ContentLinkVo contentLinkVo = gson.fromJson(rows_link_list.get(inde), ContentLinkVo.class);
                                                                initShopDetailsLink(shop_details_link, contentLinkVo);
                                                            }
                                                        }
                                                    }
                                                } else if (tag.equals("search")) {
                                                    initShopDetailsGoodsSearch(shop_details_goods_search);
                                                } else if (tag.equals("line")) {
                                                    initShopDetailsSubline(shop_details_subline);
                                                } else if (tag.equals("white")) {
                                                    if (objEvent.has("height")) {
                                                        initShopDetailsSubnull(shop_details_subnull, objEvent.get("height").toString());
                                                    }
                                                } else if (tag.equals("store")) {
                                                    // Unlike the other branches, this reads name and url
                                                    // without a has() check. Both keys must be present,
                                                    // or get() returns null and toString() throws.
                                                    initShopDetailsEnterShop(shop_details_enter_shop, objEvent.get("name").toString(), objEvent.get("url").toString());
                                                } else if (tag.equals("notice")) {
                                                    if (objEvent.has("content")) {
                                                        initShopDetailsNotice(shop_details_notice, objEvent.get("content").toString());
                                                    }
                                                } else if (tag.equals("goods_group1")) {
                                                    if (objEvent.has("goods_group_list")) {
                                                        JsonElement goods_group_list = objEvent.get("goods_group_list");
                                                        List<ContentGoodsGroup01Vo> contentlist = new ArrayList<ContentGoodsGroup01Vo>();
                                                        if (goods_group_list.isJsonArray()) {
                                                            JsonArray rows_link_list = new JsonParser().parse(goods_group_list.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_link_list.size(); inde++) {
                                                                ContentGoodsGroup01Vo ContentGoodsGroup01Vo = gson.fromJson(rows_link_list.get(inde), ContentGoodsGroup01Vo.class);
                                                                contentlist.add(ContentGoodsGroup01Vo);
                                                            }
                                                        }
                                                        // Called even when goods_group_list is not an array,
                                                        // in which case the list is empty. The same holds
                                                        // for image_nav and coupons.
                                                        initShopDetailsFood01(contentlist);
                                                    }
                                                } else if (tag.equals("goods_group2")) {
                                                    if (objEvent.has("content")) {
                                                        ContentGoodsGroup02Vo contentGoodsGroup02Vo = gson.fromJson(objEvent.get("content"), ContentGoodsGroup02Vo.class);
                                                        initShopDetailsFood02(shop_details_food_02, contentGoodsGroup02Vo);
                                                    }
                                                } else if (tag.equals("tpl_shop")) {
                                                    if (objEvent.has("content")) {
                                                        ContentTplShopVo contentTplShopVo = gson.fromJson(objEvent.get("content"), ContentTplShopVo.class);
                                                        initShopDetailsLogoHead(shop_details_logo_head, contentTplShopVo);
                                                    }
                                                } else if (tag.equals("tpl_shop1")) {
                                                    if (objEvent.has("content")) {
                                                        ContentTplShop01Vo contentTplShop01Vo = gson.fromJson(objEvent.get("content"), ContentTplShop01Vo.class);
                                                        initShopDetailsLogoHead01(shop_details_logo_head_01, contentTplShop01Vo);
                                                    }
                                                } else if (tag.equals("attention_collect")) {
                                                    // attention_collect, new_activity_module and cube
                                                    // deserialise the whole field object, not its
                                                    // content member. Their Vo classes map the top-level
                                                    // keys.
                                                    ContentAttentionCollectVo contentAttentionCollectVo = gson.fromJson(objEvent, ContentAttentionCollectVo.class);
                                                    initShopDetailsAttentionCollection(shop_details_attention_collection, contentAttentionCollectVo);
                                                } else if (tag.equals("image_nav")) {
                                                    if (objEvent.has("content")) {
                                                        JsonElement content_image_nav = objEvent.get("content");
                                                        List<ContentImageNavVo> content_image_nav_List = new ArrayList<ContentImageNavVo>();
                                                        if (content_image_nav.isJsonArray()) {
                                                            JsonArray rows_link_list = new JsonParser().parse(content_image_nav.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_link_list.size(); inde++) {
                                                                ContentImageNavVo contentImageNavVo = gson.fromJson(rows_link_list.get(inde), ContentImageNavVo.class);
                                                                content_image_nav_List.add(contentImageNavVo);
                                                            }
                                                        }
                                                        initShopDetailsPictureNavigation(shop_details_picture_navigation, content_image_nav_List);
                                                    }
                                                } else if (tag.equals("image_ad")) {
                                                    if (objEvent.has("content")) {
                                                        ContentImageAdVo contentImageAdVo = gson.fromJson(objEvent.get("content"), ContentImageAdVo.class);
                                                        initShopDetailsPictureAd(shop_details_picture_ad, contentImageAdVo);
                                                    }
                                                } else if (tag.equals("coupons")) {
                                                    if (objEvent.has("content")) {//优惠券
                                                        JsonElement content_coupons = objEvent.get("content");
                                                        List<ContentCouponsVo> content_coupons_List = new ArrayList<ContentCouponsVo>();
                                                        if (content_coupons.isJsonArray()) {
                                                            JsonArray rows_coupons = new JsonParser().parse(content_coupons.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_coupons.size(); inde++) {
                                                                ContentCouponsVo contentCouponsVo = gson.fromJson(rows_coupons.get(inde), ContentCouponsVo.class);
                                                                content_coupons_List.add(contentCouponsVo);
                                                            }
                                                        }
                                                        initShopDetailsCoupon(shop_details_coupon, content_coupons_List);
                                                    }
                                                } else if (tag.equals("subject_menu")) {//精选大导航
                                                    if (objEvent.has("content")) {
                                                        JsonElement content_subject_menu = objEvent.get("content");
                                                        List<ContentSubjectMenuVo> content_subject_menu_List = new ArrayList<ContentSubjectMenuVo>();

                                                        // A fixed leading entry is always inserted first.
                                                        // The menu list is therefore never empty, and server
                                                        // entries start at index 1.
                                                        ContentSubjectMenuVo contentSubjectMenuVo = new ContentSubjectMenuVo("0", "精选", "");
                                                        content_subject_menu_List.add(contentSubjectMenuVo);

                                                        if (content_subject_menu.isJsonArray()) {
                                                            JsonArray rows_menu = new JsonParser().parse(content_subject_menu.toString()).getAsJsonArray();
                                                            for (int inde = 0; inde < rows_menu.size(); inde++) {
                                                                ContentSubjectMenuVo menuVo = gson.fromJson(rows_menu.get(inde), ContentSubjectMenuVo.class);
                                                                content_subject_menu_List.add(menuVo);
                                                            }
                                                        }
                                                        initShopDetailsSpecialNavigation(shop_details_special_navigation, content_subject_menu_List);
                                                    }
                                                } else if (tag.equals("subject_display")) {//精选楼层
                                                    if (objEvent.has("content")) {
                                                        ContentSubjectDisplayVo subjectDisplayVo = gson.fromJson(objEvent.get("content"), ContentSubjectDisplayVo.class);
                                                        initShopDetailsSpecialShowList(shop_details_special_show_list, subjectDisplayVo);
                                                    }
                                                } else if (tag.equals("new_activity_module")) {
                                                    ContentNewActivityModuleVo contentNewActivityModuleVo = gson.fromJson(objEvent, ContentNewActivityModuleVo.class);
                                                    initShopDetailsNewActivityModule(shop_details_new_activity_module, contentNewActivityModuleVo);
                                                } else if (tag.equals("article")) {
                                                    if (objEvent.has("content")) {
                                                        ContentArticleVo contentArticleVo = gson.fromJson(objEvent.get("content"), ContentArticleVo.class);
                                                        initShopDetailsArticle(shop_details_article, contentArticleVo);
                                                    }
                                                } else if (tag.equals("cube")) {
                                                    // Kept in a field rather than a local, so other
                                                    // members can read it after parsing. If several cube
                                                    // fields arrive, the last one wins.
                                                    contentCubeVo = gson.fromJson(objEvent, ContentCubeVo.class);
                                                    initShopDetailsCube(shop_details_cube, contentCubeVo);
                                                } else if (tag.equals("map")) {
                                                    if (objEvent.has("content")) {
                                                        ContentMapVo contentMapVo = gson.fromJson(objEvent.get("content"), ContentMapVo.class);
                                                        initShopDetailsMap(shop_details_map, contentMapVo);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (msg.has("store")) {
                                    JsonObject shop = new JsonParser().parse(msg.get("store").toString()).getAsJsonObject();
                                    // The logo must be a JSON string. The first and last
                                    // characters, the quotes, are stripped before loading, e.g.
                                    // "\"a.png\"" becomes a.png.
                                    String logo = shop.get("logo").toString();
                                    StringBuffer sb = new StringBuffer();
                                    sb.append(logo);
                                    logo = sb.substring(1, sb.length() - 1);

                                    // The icon placeholder shows while loading, and empty_default
                                    // replaces it if the load fails.
                                    Glide.with((Activity) activity)
                                            .load(logo)
                                            .apply(new RequestOptions().placeholder(R.mipmap.icon).error(R.drawable.empty_default))
                                            .into(activity_shop_main_logo);

                                    // The store name is stripped of its quotes and used for both
                                    // the shop header and the title bar.
                                    String name = shop.get("name").toString();
                                    name = name.substring(1, name.length() - 1);
                                    activity_shop_main_name.setText(name);
                                    webview_title_text.setText(name);
                                }

                                // 底部导航
                                if (msg.has("store_nav_app")) {

                                    // JSONTokener is used only to tell an object from an array. An
                                    // empty navigation arrives as an array and hides all three
                                    // bars. A malformed value throws JSONException, which is
                                    // caught below.
                                    Object obj = new JSONTokener(msg.get("store_nav_app").toString()).nextValue();
                                    if (obj instanceof JSONObject) {
                                        Log.e("PageDetailsActivity", "有数据");
                                        JsonObject store_nav_app = new JsonParser().parse(msg.get("store_nav_app").toString()).getAsJsonObject();
                                        // In the object form, "nav" must itself be an object with
                                        // a "style" key.
                                        JsonObject navObj = new JsonParser().parse(store_nav_app.get("nav").toString()).getAsJsonObject();
                                        String style = navObj.get("style").toString();
                                        // The guard skips the quote strip when style is one
                                        // character. A numeric style such as 2 serialises as "2",
                                        // is ignored here, and leaves every bar unchanged.
                                        if (style.length() > 1) {
                                            String navStyle = style.substring(1, style.length() - 1);
                                            Log.e("PageDetailsActivity", "navStyle:" + navStyle);
                                            Util.logE("底部导航",""+store_nav_app);
                                            // Exactly one bottom bar is made visible per style: 1,
                                            // 2 or 3. This branch never hides the other two. Any
                                            // other style value changes nothing.
                                            if ("1".equals(navStyle)) {
                                                Log.e("PageDetailsActivity", "底部导航样式1-->微信公众号自定义菜单样式");
                                                ll_bottom01.setVisibility(View.VISIBLE);
                                                // The whole store_nav_app object is deserialised,
                                                // not just its nav member.
                                                StoreNavApp01 storeNavApp01 = gson.fromJson(store_nav_app, StoreNavApp01.class);
                                                setTab01(storeNavApp01);
                                            } else if ("2".equals(navStyle)) {
                                                Log.e("PageDetailsActivity", "底部导航样式2-->APP导航模板");
                                                ll_bottom02.setVisibility(View.VISIBLE);
                                                // Styles 2 and 3 share the StoreNavApp0203 model but
                                                // are bound by different setTab methods into
                                                // different containers.
                                                StoreNavApp0203 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp0203.class);
                                                setTab02(storeNavApp);
                                            } else if ("3".equals(navStyle)) {
                                                Log.e("PageDetailsActivity", "底部导航样式3-->带购物车导航模板");
                                                fl_bottom03.setVisibility(View.VISIBLE);
                                                StoreNavApp0203 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp0203.class);
                                                setTab03(storeNavApp);
                                            }
                                        }

                                    } else if (obj instanceof JSONArray) {
                                        Log.e("PageDetailsActivity", "空数据");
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
                    } else if (objErrCode.has("err_code") && objErrCode.get("err_code").toString().equals("30001")){
                        // getAsString() returns the unquoted value, unlike the toString() checks
                        // above. So err_dom may arrive as either 2 or "2" and still match.
                        if(objErrCode.get("err_dom").getAsString().equals("2")){
                            //调到别的店铺
                            Log.e("PageDetailsActivity","dom=2");
                            // Opens a new page for the shop id carried in err_msg. This activity
                            // is not finished, so it stays on the back stack under the new one.
                            Intent intent = new Intent(activity, PageDetailsActivity.class);
                            intent.putExtra("SHOP_ID", objErrCode.get("err_msg").getAsString());
                            startActivity(intent);
                        }else if(objErrCode.get("err_dom").getAsString().equals("1")){
                            //调对方应用商店
                            Log.e("PageDetailsActivity","dom=1&&otherStoreId="+objErrCode.get("err_msg").getAsString());
                            // dom and otherStoreId must be set before initData() runs, because
                            // they are assigned only here, right before that call.
                            dom="1";
                            otherStoreId=objErrCode.get("err_msg").getAsString();
                            initData();
                        }
                        } else {
                            Logs.i("TAB", "返回失败");
                        }
                    }
                    // Pairs with showProgressDialog() in onStart() on every success path that does
                    // not throw, whatever err_code held.
                    hideProgressDialog();
            }
            @Override
            public void onFailure(HttpException error, String message) {
                // A network failure only hides the dialog. Nothing is shown to the user and no
                // retry is made.
                hideProgressDialog();
            }
        });
    }
}
