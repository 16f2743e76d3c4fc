package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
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
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.DynamicBannersViewFlowAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.BuyProductVo;
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentSubjectMenuVo;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.fragment.base.BaseFragment;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.alert.AlertDialogShopping;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.view.FragmentForShop;
import com.landavel.sungufengji.utils.view.indicator.IndicatorViewPager;
import com.landavel.sungufengji.utils.viewpage.ShopPageGoodCatSuperAwesomeCardFragment;
import java.util.List;
import java.util.Map;

public class ShopPageGoodCatDetailsActivity extends BABaseActivity implements
		View.OnClickListener,BackHandledInterface,DynamicBannersViewFlowAdapter.JumpWebView,SectionIndexer {

	private String shopId;

	private BuyProductVo buyFoodProductVo;

	private ImageView activity_slide_menu_shopCard;

	private List<ContentSubjectMenuVo> contentSubjectMenuVoList;

	private String dom;

	private String otherStoreId;

	private String productId;

	/**
	 * Builds one tab per name in topNameList, and one page per entry at the same index in
	 * contentSubjectMenuVoList, so both lists must have matching order and length.
	 */
	private class MypageAdapter extends
			IndicatorViewPager.IndicatorFragmentPagerAdapter {
		private List<String> topNameList;
		private List<ContentSubjectMenuVo> contentSubjectMenuVoList;

		public MypageAdapter(FragmentManager fragmentManager,
							 List<String> topNameList,
							 Map<Integer, Fragment> fragments,
							 List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
			super(fragmentManager);
			this.contentSubjectMenuVoList = contentSubjectMenuVoList;
			this.topNameList = topNameList;
		}

		@Override
		public int getCount() {
			return topNameList.size();
		}

		@Override
		public View getViewForTab(int position, View convertView,
								  ViewGroup container) {
			// Reuses the tab view when one is passed in; the root of tab_top must be a TextView
			// for the cast below.
			if (convertView == null) {
				convertView = LayoutInflater
						.from(ShopPageGoodCatDetailsActivity.this
								.getApplicationContext()).inflate(R.layout.tab_top,
								container, false);
			}
			TextView textView = (TextView) convertView;
			textView.setText(topNameList.get(position));
			// Padding is in raw pixels, so its on-screen size depends on screen density.
			textView.setPadding(30, 0, 30, 0);
			return convertView;
		}

		@Override
		public Fragment getFragmentForPage(int position) {
			// A new page is created on each call, built from the current shopId and the menu
			// entry's sid.
			return new FragmentForShop(shopId,
					contentSubjectMenuVoList.get(position).getSid(),activity);
		}
	}

	/**
	 * Stores productId in a field because addFoodOrderMsg reads it from there, so this lookup must
	 * run before an item is added to the cart.
	 */
	public void getFoodBuyProductMsg(final String productId) {
		this.productId = productId;
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("product_id", productId);
		// Once dom is "1", every later request from this screen sends otherStoreId as store_id
		// instead of shopId; nothing shown here resets dom.
		if("1".equals(dom)){//切图
			params.addBodyParameter("store_id", otherStoreId);
		}else{
			params.addBodyParameter("store_id", shopId);
		}
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.BUY_PRODUCT_MSG, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        JsonObject jo = (new JsonParser()).parse(
                                responseInfo.result).getAsJsonObject();
                        if (jo.get("err_code").getAsString()
                                .equals("30001")) { // 核对切图
                            // err_dom "2" opens a fresh copy of this screen for the shop named in
                            // err_msg rather than retrying here.
                            if (jo.get("err_dom").getAsString().equals("2")) {// 多店切图
                                Intent intent = new Intent(
                                        activity,
                                        ShopPageGoodCatDetailsActivity.class);
                                intent.putExtra("SHOP_ID", jo.get("err_msg")
                                        .getAsString());
                                startActivity(intent);
                            } else if (jo.get("err_dom").getAsString()
                                    .equals("1")) {// 单店切图
                                // Remember the store switch so that the retry below, and later
                                // lookups, send the store id returned in err_msg.
                                dom = "1";
                                otherStoreId = jo.get("err_msg").getAsString();
                                // Repeats the same product lookup against the new store; another
                                // 30001 reply with err_dom "1" would repeat it again.
                                getFoodBuyProductMsg(productId);
                            }
                        } else if (jo.get("err_code").getAsString()
                                .equals("10000")) {
                            Intent intent = new Intent(
                                    ShopPageGoodCatDetailsActivity.this,
                                    LoginGuidActivity.class);
                            startActivity(intent);
                        } else {
                            ResultManager<BuyProductVo> rm = new ResultManager<BuyProductVo>();
                            List<BuyProductVo> resultList = rm.resolveEntity(
                                    BuyProductVo.class, responseInfo.result,
                                    "产品购买信息");
                            // Only the first parsed entry is kept. If parsing yields null,
                            // buyFoodProductVo keeps its earlier value, and the dialog below is
                            // still opened with it.
                            if (resultList != null && resultList.get(0) != null) {
                                buyFoodProductVo = resultList.get(0);
                            }
                            alertFoodBuyButton();
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
	}

	/**
	 * Needs buyFoodProductVo and its product to be set. The price label joins min and max with a
	 * dash, so a min of 10 and a max of 20 show as "10-20".
	 */
	private void alertFoodBuyButton() {
		final AlertDialogShopping mDialog = new AlertDialogShopping(this,
				R.style.MyDialogForBlack, "加入购物车", buyFoodProductVo.getProduct()
				.getImage(), buyFoodProductVo.getProduct().getName(),
				buyFoodProductVo.getProduct().getMin_price() + "-"
						+ buyFoodProductVo.getProduct().getMax_price(),
				buyFoodProductVo.getProperty_list(),
				buyFoodProductVo.getSku_list(), buyFoodProductVo.getProduct()
				.getQuantity(), buyFoodProductVo
				.getCustom_field_list());
		// 设置dialog监听   sku_id,sku_num,custom_field_list
		mDialog.setOnResultListener(new AlertDialogShopping.OnResultListener() {

			@Override
			public void Cancel() {
				mDialog.dismiss();
			}

			@Override
			public void addShoppingCart(String sku_id, String sku_num,
										List<OpenGroupBuyingCustomFieldListVo> customList) {
				// Always uses shopId here, even after a single-store switch; a 30001 reply from
				// the server supplies the other store and triggers a retry.
				addFoodOrderMsg(shopId, sku_id, sku_num, customList);
			}
		});
		mDialog.getWindow().setWindowAnimations(R.style.MyDialogEnterOrExitStyle);// 添加动画
		mDialog.show();
	}

	/**
	 * 添加订单 加入购物车
	 *
	 * @param storeId
	 * @param skuId
	 * @param skuNum
	 */
	public void addFoodOrderMsg(String storeId, final String skuId, final String skuNum,
								final List<OpenGroupBuyingCustomFieldListVo> customList) {
		RequestParams params = APPRestClient.getRequestParams();
		params.addBodyParameter("store_id", storeId);
		params.addBodyParameter("product_id", productId);
		params.addBodyParameter("quantity", skuNum);
		params.addBodyParameter("sku_id", skuId);
		params.addBodyParameter("send_other", "0");
		params.addBodyParameter("is_add_cart", "1");
		// customList must not be null. Each custom field is packed into its own parameter set and
		// sent as custom[0], custom[1], and so on, in list order.
		for (int i = 0; i < customList.size(); i++) {
			RequestParams param2 = APPRestClient.getRequestParams();
			param2.addBodyParameter("name", customList.get(i).getField_name());
			param2.addBodyParameter("type", customList.get(i).getField_type());
			param2.addBodyParameter("value", customList.get(i)
					.getEditContent());
			params.addBodyParameter("custom[" + i + "]", param2.toString());
		}
		params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST,
				ServiceUrlManager.ADD_ORDER, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Replies without an err_code field are ignored apart from hiding the
                        // progress dialog.
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject object = parser.parse(responseInfo.result)
                                    .getAsJsonObject();
                            if (object.has("err_code")) {
                                JsonElement err_code = object.get("err_code");
                                if (err_code.getAsString().equals("0")) { // 成功
                                    ToastTools.showShort("加入购物车成功");
                                    // Shows the cart icon after the first successful add, if it
                                    // was hidden.
                                    if (activity_slide_menu_shopCard.getVisibility() == View.GONE) {
                                        activity_slide_menu_shopCard
                                                .setVisibility(View.VISIBLE);
                                    }
                                } else if (err_code.getAsString().equals("30001")) {// 重新获取切图
                                    if (object.get("err_dom").getAsString()
                                            .equals("2")) {// 多店切图
                                        Intent intent = new Intent(
                                                activity,
                                                ShopPageGoodCatDetailsActivity.class);
                                        intent.putExtra("SHOP_ID", object.get(
                                                "err_msg").getAsString());
                                        startActivity(intent);
                                    } else if (object.get("err_dom")
                                            .getAsString().equals("1")) {// 单店切图
                                        // Retries the same sku and quantity against the store from
                                        // err_msg. Unlike the product lookup, this does not set
                                        // dom, so later adds start from shopId again.
                                        addFoodOrderMsg(object.get("err_msg")
                                                .getAsString(), skuId, skuNum,
                                                customList);
                                    }
                                } else {
                                    // For any other code, err_msg holds the text shown to the
                                    // user.
                                    ToastTools.showShort(object.get("err_msg")
                                            .getAsString());
                                }

                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }
                });
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shoppage_goodcat_main;
	}

	@Override
	public void setSelectedFragment(BaseFragment fragment) {

	}

    @Override
    public void jump(String shopId, String url) {

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Pages and titles both come from goods_group_list, so the title at a position matches the
     * page built for that position.
     */
    public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {
		private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

		public MyPagerAdapterForShop02(FragmentManager fm,
				ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
			super(fm);
			this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// The list entries are cast to ContentGoodsGroupListVo02; any other type stored in the
			// list fails here.
			return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo.getGoods_group_list()
					.get(position)).getTitle();
		}

		@Override
		public int getCount() {
			return contentGoodsGroup02Vo.getGoods_group_list().size();
		}

		@Override
		public Fragment getItem(int position) {
			return new ShopPageGoodCatSuperAwesomeCardFragment(
					ShopPageGoodCatDetailsActivity.this,
					ShopPageGoodCatDetailsActivity.this,
					contentGoodsGroup02Vo, position);
		}
	}

}
