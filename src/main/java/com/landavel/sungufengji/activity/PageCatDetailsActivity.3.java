package com.landavel.sungufengji.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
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
 * Shows one micro-page category of a store: the page is built from the server's custom_field_list,
 * then the category title, the store header and the bottom navigation are filled in.
 */
public class PageCatDetailsActivity extends BABaseActivity implements View.OnClickListener,
		BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {
	private CircularImage activity_shop_main_logo;
	private TextView activity_shop_main_name;
	private WebView wv_catDesc;
	private View shop_details_title;//标题的布局
	private View shop_details_logo_head;//长LOGO
	private View shop_details_logo_head_01;//圆LOGO
	private View shop_details_text_navigation;//文本导航的布局
	private View shop_details_picture_navigation;//图片导航 布局
	private View shop_details_picture_ad;
	private View shop_details_attention_collection;//关注topbar
	private View shop_details_link;//链接的布局
	private View shop_details_coupon;//优惠券
	private View shop_details_goods_search;//搜索条
	private View shop_details_subline;//小线
	private View shop_details_subnull;//空白
	private View shop_details_enter_shop;//进入店铺
	private View shop_details_food_02;//2大图模式
	private View shop_details_notice;//公告
	private View shop_details_richtext;//富文本
	private View shop_details_goods;//商品【橱窗】
	private View shop_details_special_show_list;//专题橱窗
	private View shop_details_special_navigation;//专题导航
	private View shop_details_map;//地图
	private View shop_details_new_activity_module;
	private View shop_details_article;//文章
	private View shop_details_cube;//方块魔方
	private FrameLayout fl_bottom03;
	private LinearLayout ll_bottom01, ll_bottom02;
	private String id;
	private String shopId;
	private TextView webview_title_text;
	private String dom;
	private String otherStoreId;
	private ContentCubeVo contentCubeVo;

	/*微页面分类首页*/
	public void getPageMsg() {
		// Posts cat_id from id, store_id from shopId and the global openid. Every response ends in
		// hideProgressDialog unless an exception other than the two caught below escapes the
		// parsing.
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("cat_id", id);
		params.addBodyParameter("store_id", shopId);
		params.addBodyParameter("openid",Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.SHOP_PAGE_MAIN, params, new RequestCallBack<String>() {
					@Override
					public void onStart() {
						showProgressDialog();
					}

					@Override
					public void onLoading(long total, long current,
										  boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						Util.logE("微页面分类首页",info.result);
						final Gson gson = new Gson();
						// A body without the text err_code is never parsed, so nothing on screen
						// changes.
						if (info.result.contains("err_code")) {
							JsonParser jsonParser = new JsonParser();
							JsonObject jo = jsonParser.parse(info.result).getAsJsonObject();
								// err_code is compared through toString(), which keeps JSON
								// quotes. A numeric 0 matches, but the string "0" would print as
								// "\"0\"" and fall through to the failure log. The same holds for
								// 30001 below.
								if (jo.has("err_code") && jo.get("err_code").toString().equals("0")){
									if (jo.has("err_msg")) {
										try {
											// err_msg must be a JSON object. Its keys are read in
											// a fixed order: custom fields, category, store,
											// bottom navigation.
											JsonObject errMsg = new JsonParser().parse(jo.get("err_msg").toString()).getAsJsonObject();
											if(errMsg.has("custom_field_list")){
												JsonElement customFieldList = errMsg.get("custom_field_list");
												String type ;
												if(customFieldList.isJsonArray()){
													JsonParser parserList = new JsonParser();
													JsonArray Jarray = parserList.parse(customFieldList.toString()).getAsJsonArray();
													// Entries are rendered in array order. An entry
													// without field_type, or with a type not listed
													// below, is skipped. A type that occurs twice calls
													// its init method twice with the same view.
													for(int k=0;k<Jarray.size();k++){
														JsonParser parserInnerList = new JsonParser();
														JsonObject customField = parserInnerList.parse(Jarray.get(k).toString()).getAsJsonObject();
														if(customField.has("field_type")){
															String originalType = customField.get("field_type").toString();
															// strip the surrounding quotes of the JSON string
															type = originalType.substring(1,originalType.length()-1);
															if(type.equals("rich_text")){//富文本
																if(customField.has("content")){
																	// The content is passed as raw JSON text, so a
																	// string value still has its quotes and escapes.
																	initShopDetailsRichtext(shop_details_richtext, customField.get("content").toString());
																}
															}else if(type.equals("goods")){//商品【商品橱窗】
																if(customField.has("content")){
																	ContentGoodsVo contentGoodsVo = gson.fromJson(customField.get("content"), ContentGoodsVo.class);
																	initShopDetailsGoods(shop_details_goods,contentGoodsVo);
																}
															}else if(type.equals("title")){//标题
																if(customField.has("content")){
																	ContentTitleVo contentTitleVo = gson.fromJson(customField.get("content"), ContentTitleVo.class);
																	initShopDetailsTitle(shop_details_title, contentTitleVo);
																}
															}else if(type.equals("text_nav")){//文本导航
																if(customField.has("content")){
																	JsonElement textNav = customField.get("content");
																	if(textNav.isJsonArray()){
																		JsonParser parserTextNav = new JsonParser();
																		JsonArray JarrayTextNav = parserTextNav.parse(textNav.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayTextNav.size();i++){
																			ContentTextNavVo contentTextNavVo = gson.fromJson(JarrayTextNav.get(i), ContentTextNavVo.class);
																			initShopDetailsTextNavigation(shop_details_text_navigation, contentTextNavVo);
																		}
																	}
																}
															}else if(type.equals("link")){//网站链接
																if(customField.has("link_list")){
																	JsonElement linkList = customField.get("link_list");
																	if(linkList.isJsonArray()){
																		JsonParser parserLinkList = new JsonParser();
																		JsonArray JarrayLinkList = parserLinkList.parse(linkList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayLinkList.size();i++){
																			ContentLinkVo contentLinkVo = gson.fromJson(JarrayLinkList.get(i), ContentLinkVo.class);
																			initShopDetailsLink(shop_details_link, contentLinkVo);
																		}
																	}
																}
															}else if(type.equals("search")){//搜索条
																initShopDetailsGoodsSearch(shop_details_goods_search);
															}else if(type.equals("line")){//小线
																initShopDetailsSubline(shop_details_subline);
															}else if(type.equals("white")){//空白
																if(customField.has("height")){
																	// height is also passed as JSON text, for example
																	// "\"20\"" for a quoted value or "20" for a number.
																	initShopDetailsSubnull(shop_details_subnull, customField.get("height").toString());
																}
															}else if(type.equals("store")){	//进入店铺
																// This branch has no has() check, so a store entry
																// must carry both name and url. Both are passed with
																// their JSON quotes.
																initShopDetailsEnterShop(shop_details_enter_shop, customField.get("name").toString(),customField.get("url").toString());
															}else if(type.equals("notice")){//公告
																if(customField.has("content")){
																	initShopDetailsNotice(shop_details_notice, customField.get("content").toString());
																}
															}else if(type.equals("goods_group1")){//1小3大模式
																if(customField.has("goods_group_list")){
																	JsonElement goodsGroupList = customField.get("goods_group_list");
																	// An empty list is still passed on when
																	// goods_group_list is not an array.
																	List<ContentGoodsGroup01Vo> foodsList = new ArrayList<ContentGoodsGroup01Vo>();
																	if(goodsGroupList.isJsonArray()){
																		JsonParser parserGroupList = new JsonParser();
																		JsonArray JarrayGroupList = parserGroupList.parse(goodsGroupList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayGroupList.size();i++){
																			ContentGoodsGroup01Vo contentGoodsGroupVo = gson.fromJson(JarrayGroupList.get(i), ContentGoodsGroup01Vo.class);
																			foodsList.add(contentGoodsGroupVo);
																		}
																	}
																	initShopDetailsFood01(foodsList);
																}
															}else if(type.equals("goods_group2")){//2大图模式
																if(customField.has("content")){
																	ContentGoodsGroup02Vo contentGoodsGroup02Vo = gson.fromJson(customField.get("content"), ContentGoodsGroup02Vo.class);
																	initShopDetailsFood02(shop_details_food_02, contentGoodsGroup02Vo);
																}
															}else if(type.equals("tpl_shop")){//微页面首页（长LOGO）【店铺信息】
																if(customField.has("content")){
																	ContentTplShopVo contentTplShopVo = gson.fromJson(customField.get("content"), ContentTplShopVo.class);
																	initShopDetailsLogoHead(shop_details_logo_head, contentTplShopVo);
																}
															}else if(type.equals("tpl_shop1")){//微页面首页（圆LOGO）
																if(customField.has("content")){
																	ContentTplShop01Vo contentTplShop01Vo = gson.fromJson(customField.get("content"), ContentTplShop01Vo.class);
																	initShopDetailsLogoHead01(shop_details_logo_head_01, contentTplShop01Vo);
																}
															}else if(type.equals("attention_collect")){//微页面关注topbar
																// This type, new_activity_module and cube are read
																// from the whole field object rather than from its
																// content.
																ContentAttentionCollectVo contentAttentionCollectVo = gson.fromJson(customField, ContentAttentionCollectVo.class);
																initShopDetailsAttentionCollection(shop_details_attention_collection, contentAttentionCollectVo);
															}else if(type.equals("image_nav")){//微页面图片导航
																if(customField.has("content")){
																	JsonElement imageNavList = customField.get("content");
																	List<ContentImageNavVo> imageNavs = new ArrayList<ContentImageNavVo>();
																	if(imageNavList.isJsonArray()){
																		JsonParser parseImageNavs = new JsonParser();
																		JsonArray JarrayImageNavs = parseImageNavs.parse(imageNavList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayImageNavs.size();i++){
																			ContentImageNavVo contentImageNavVo = gson.fromJson(JarrayImageNavs.get(i), ContentImageNavVo.class);
																			imageNavs.add(contentImageNavVo);
																		}
																	}
																	initShopDetailsPictureNavigation(shop_details_picture_navigation,imageNavs);
																}
															}else if(type.equals("image_ad")){//微页面图片广告
																if(customField.has("content")){
																	ContentImageAdVo contentImageAdVo = gson.fromJson(customField.get("content"), ContentImageAdVo.class);
																	initShopDetailsPictureAd(shop_details_picture_ad, contentImageAdVo);
																}
															}else if(type.equals("coupons")){//微页面优惠券
																if(customField.has("content")){
																	JsonElement couponList = customField.get("content");
																	List<ContentCouponsVo> coupons = new ArrayList<ContentCouponsVo>();
																	if(couponList.isJsonArray()){
																		JsonParser parseCoupons = new JsonParser();
																		JsonArray JarrayCoupons = parseCoupons.parse(couponList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayCoupons.size();i++){
																			ContentCouponsVo contentCouponsVo = gson.fromJson(JarrayCoupons.get(i), ContentCouponsVo.class);
																			coupons.add(contentCouponsVo);
																		}
																	}
																	initShopDetailsCoupon(shop_details_coupon, coupons);
																}
															}else if(type.equals("subject_menu")){//微页面专题导航
																if(customField.has("content")){
																	JsonElement menuList = customField.get("content");
																	List<ContentSubjectMenuVo> menus = new ArrayList<ContentSubjectMenuVo>();
																	// A fixed first tab labelled 精选 with id "0" is
																	// always present, so the menu is never empty and
																	// server menus start at index 1.
																	ContentSubjectMenuVo boutique = new ContentSubjectMenuVo("0", "精选", "");
																	menus.add(boutique);
																	if(menuList.isJsonArray()){
																		JsonParser parseMenuList = new JsonParser();
																		JsonArray JarrayMenuList = parseMenuList.parse(menuList.toString()).getAsJsonArray();
																		for(int i=0;i<JarrayMenuList.size();i++){
																			ContentSubjectMenuVo imageNavVo = gson.fromJson(JarrayMenuList.get(i), ContentSubjectMenuVo.class);
																			menus.add(imageNavVo);
																		}
																	}
																	initShopDetailsSpecialNavigation(shop_details_special_navigation,menus);
																}
															}else if(type.equals("subject_display")){//微页面专题橱窗
																if(customField.has("content")){
																	ContentSubjectDisplayVo contentSubjectDisplayVo = gson.fromJson(customField.get("content"), ContentSubjectDisplayVo.class);
																	initShopDetailsSpecialShowList(shop_details_special_show_list, contentSubjectDisplayVo);
																}
															}else if(type.equals("new_activity_module")){//微页面 限时秒杀
																ContentNewActivityModuleVo contentNewActivityModuleVo = gson.fromJson(customField, ContentNewActivityModuleVo.class);
																initShopDetailsNewActivityModule(shop_details_new_activity_module, contentNewActivityModuleVo);
															}else if(type.equals("article")){//微页面 文章
																if(customField.has("content")){
																	ContentArticleVo contentArticleVo = gson.fromJson(customField.get("content"), ContentArticleVo.class);
																	initShopDetailsArticle(shop_details_article, contentArticleVo);
																}
															}else if(type.equals("cube")){//微页面 方块魔方
																// Kept in a field rather than a local, so the cube
																// data outlives this callback.
																contentCubeVo = gson.fromJson(customField, ContentCubeVo.class);
																initShopDetailsCube(shop_details_cube, contentCubeVo);
															}else if(type.equals("map")){//微页面 地图
																if(customField.has("content")){
																	ContentMapVo contentMapVo = gson.fromJson(customField.get("content"), ContentMapVo.class);
																	initShopDetailsMap(shop_details_map, contentMapVo);
																}
															}
														}
													}
												}
											}


											if(errMsg.has("wei_page_category")){
												// JSONTokener tells the two shapes apart: an object
												// holds the category, while an array means there is
												// no category and the titles stay unchanged.
												Object json = new JSONTokener(errMsg.get("wei_page_category").toString()).nextValue();
												if (json instanceof JSONObject){
													Log.e("ShopPageDetailsActivity", "有数据");
													JsonObject weiPageCategory = new JsonParser().parse(errMsg.get("wei_page_category").toString()).getAsJsonObject();
													Util.logE("分类", "" + weiPageCategory);
													String origianlCatName = weiPageCategory.get("cat_name").toString();
													// cat_name must be a JSON string. Removing the first
													// and last character turns "\"Shoes\"" into "Shoes".
													String catName = origianlCatName.substring(1, origianlCatName.length()-1);
													webview_title_text.setText(catName);
													activity_shop_main_name.setText(catName);

													String originalCatDesc = weiPageCategory.get("cat_desc").toString();
													String catDesc = originalCatDesc.substring(1, originalCatDesc.length()-1);
													Log.e("ShopPageDetailsActivity", "catDesc:"+catDesc);
													// The description is loaded first and the view is
													// then hidden when the stripped text is empty, as
													// with "\"\"".
													wv_catDesc.loadData(catDesc, "text/html; charset=UTF-8", null);
													if(catDesc.length()==0){
														wv_catDesc.setVisibility(View.GONE);
													}
												}else if (json instanceof JSONArray){
													Log.e("ShopPageDetailsActivity", "空数据");
												}
											}

											// This block runs after the category block, so when
											// both are present the store name overwrites the
											// category name in both text views.
											if(errMsg.has("store")){
												JsonObject store = new JsonParser().parse(errMsg.get("store").toString()).getAsJsonObject();
												String originalLogo = store.get("logo").toString();
												final String logo = originalLogo.substring(1, originalLogo.length() - 1);
												//logo，名称
												Glide.with((Activity) activity).load(logo).apply(new RequestOptions().placeholder(R.mipmap.icon).
														error(R.drawable.empty_default)).into(activity_shop_main_logo);
												String originalStoreName = store.get("name").toString();
												String storeName = originalStoreName.substring(1, originalStoreName.length()-1);
												activity_shop_main_name.setText(storeName);
												webview_title_text.setText(storeName);
											}


											// Only one of the three bottom bars is made visible. A
											// style other than 1, 2 or 3 leaves all of them as
											// they were.
											if(errMsg.has("store_nav_app")){
												Object nav = new JSONTokener(errMsg.get("store_nav_app").toString()).nextValue();
												if (nav instanceof JSONObject){
													Log.e("ShopPageDetailsActivity", "有数据");
													JsonObject store_nav_app = new JsonParser().parse(errMsg.get("store_nav_app").toString()).getAsJsonObject();
													// style must be a JSON string. "\"2\"" strips to
													// "2", but a bare number 2 would strip to an empty
													// string and match no bar.
													String originalNavStyle = new JsonParser().parse(store_nav_app.get("nav").toString()).getAsJsonObject().get("style").toString();
													String navStyle = originalNavStyle.substring(1,originalNavStyle.length()-1);
													Log.e("ShopPageDetailsActivity", "navStyle:"+navStyle);
													Util.logE("底部导航", "" + store_nav_app);
													if("1".equals(navStyle)){
														Log.e("ShopPageDetailsActivity", "底部导航样式1-->微信公众号自定义菜单样式");
														ll_bottom01.setVisibility(View.VISIBLE);
														StoreNavApp01 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp01.class);
														setTab01(storeNavApp);
													}else if("2".equals(navStyle)){
														Log.e("ShopPageDetailsActivity", "底部导航样式2-->APP导航模板");
														ll_bottom02.setVisibility(View.VISIBLE);
														StoreNavApp0203 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp0203.class);
														setTab02(storeNavApp);
													}else if("3".equals(navStyle)){
														Log.e("ShopPageDetailsActivity", "底部导航样式3-->带购物车导航模板");
														fl_bottom03.setVisibility(View.VISIBLE);
														StoreNavApp0203 storeNavApp = gson.fromJson(store_nav_app, StoreNavApp0203.class);
														setTab03(storeNavApp);
													}
												}else if (nav instanceof JSONArray){
													Log.e("ShopPageDetailsActivity", "空数据");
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
								}else if(jo.has("err_code") && jo.get("err_code").toString().equals("30001")){
									if (jo.get("err_dom").getAsString().equals("2")){
										Log.e("ShopPageDetailsActivity", "dom=2");
										// For dom 2, err_msg is passed on as SHOP_ID to a new
										// instance of this screen, and the current one stays open.
										Intent myinShopIntent = new Intent(activity, PageCatDetailsActivity.class);
										myinShopIntent.putExtra("SHOP_ID", jo.get("err_msg").getAsString());
										startActivity(myinShopIntent);
									}else if(jo.get("err_dom").getAsString().equals("1")){
										Log.e("ShopPageDetailsActivity", "dom=1&&otherStoreId="+jo.get("err_msg").getAsString());
										// dom and otherStoreId are set before initData() so that
										// the reload can see them.
										dom = "1";
										otherStoreId = jo.get("err_msg").getAsString();
										initData();
									}
								}else {
									Logs.i("TAB", "返回失败");
								}
						}
						// This also runs after a redirect, and after any body that did not match
						// err_code 0 or 30001.
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException exception, String msg) {
						hideProgressDialog();
					}
				});
	}

}
