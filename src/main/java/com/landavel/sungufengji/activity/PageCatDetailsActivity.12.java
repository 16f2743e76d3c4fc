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
import com.landavel.sungufengji.entity.ContentGoodsGroup02Vo;
import com.landavel.sungufengji.entity.ContentGoodsGroupListVo02;
import com.landavel.sungufengji.entity.ContentSubjectMenuVo;
import com.landavel.sungufengji.entity.OpenGroupBuyingCustomFieldListVo;
import com.landavel.sungufengji.fragment.base.BackHandledInterface;
import com.landavel.sungufengji.fragment.base.BaseFragment;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.view.FragmentForShop;
import com.landavel.sungufengji.utils.view.indicator.IndicatorViewPager;
import com.landavel.sungufengji.utils.viewpage.PageCatSuperAwesomeCardFragment;
import java.util.List;
import java.util.Map;

//层级页面商品
public class PageCatDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView,
        SectionIndexer {

    private List<ContentSubjectMenuVo> contentSubjectMenuVoList;

    private String shopId;
    private String productId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_shoppage_main;
    }


    /**
     * 底部 购物车中间bar 显示
     **/
    private ImageView activity_slide_menu_shopCard;

    /**
     * 加入购物车
     */
    public void addFoodOrderMsg(final String storeId, final String skuId, final String skuNum,
                                final List<OpenGroupBuyingCustomFieldListVo> customFieldListVos) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", storeId);
        // The product id comes from the activity field, not from the arguments, so it must be set
        // before this call.
        params.addBodyParameter("product_id", productId);
        params.addBodyParameter("quantity", skuNum);
        params.addBodyParameter("sku_id", skuId);
        params.addBodyParameter("send_other", "0");
        params.addBodyParameter("is_add_cart", "1");
        // customFieldListVos must not be null; an empty list sends no custom entries.
        for (int i = 0; i < customFieldListVos.size(); i++) {
            RequestParams customfieldParams = APPRestClient.getRequestParams();
            customfieldParams.addBodyParameter("name", customFieldListVos.get(i).getField_name());
            customfieldParams.addBodyParameter("type", customFieldListVos.get(i).getField_type());
            customfieldParams.addBodyParameter("value", customFieldListVos.get(i).getEditContent());

            // Each custom field is sent as the string form of its own params object under
            // "custom[i]", so the index follows list order.
            params.addBodyParameter("custom[" + i + "]", customfieldParams.toString());

        }
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String msg = responseInfo.result;
                // A cheap substring test before parsing: a response without "err_code" is never
                // parsed and only closes the progress dialog.
                if (msg.contains("err_code")) {
                    JsonObject jso = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                    if (jso.has("err_code")) {
                        JsonElement code = jso.get("err_code");
                        // Only "0" counts as success.
                        if (code.getAsString().equals("0")) {
                            ToastTools.showShort("加入购物车成功");
                            // Only a GONE cart bar is shown; an INVISIBLE one is left as it is.
                            if (activity_slide_menu_shopCard.getVisibility() == View.GONE) {
                                activity_slide_menu_shopCard.setVisibility(View.VISIBLE);
                            }
                        } else if (code.getAsString().equals("30001")) {
                            if (jso.get("err_dom").getAsString().equals("2")) {
                                // err_dom "2": err_msg is a shop id, opened in a new instance of
                                // this screen.
                                Intent i = new Intent(activity, PageCatDetailsActivity.class);
                                i.putExtra("SHOP_ID", jso.get("err_msg").getAsString());
                                startActivity(i);
                            } else if (jso.get("err_dom").getAsString().equals("1")) {
                                // err_dom "1": err_msg is a store id, and the same sku, quantity
                                // and custom fields are resent to it.
                                addFoodOrderMsg(jso.get("err_msg").getAsString(), skuId, skuNum, customFieldListVos);
                            }
                        } else {
                            ToastTools.showShort(jso.get("err_msg").getAsString());
                        }
                    }
                }
                // Reached on every success path, whether or not the body held an error.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }


    /**
     * One tab per name in topNameList; pages index contentSubjectMenuVoList by the same position,
     * so that list must be at least as long.
     */
    private class MypageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
        private List<String> topNameList;

        public MypageAdapter(FragmentManager fm, List<String> topNameList, Map<Integer, Fragment> mFragments, List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
            super(fm);
            this.contentSubjectMenuVoList = contentSubjectMenuVoList;
            this.topNameList = topNameList;
        }

        @Override
        public int getCount() {
            return topNameList.size();
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // A new fragment is built for each call from the activity's shopId and the menu item's
            // sid.
            return new FragmentForShop(shopId, contentSubjectMenuVoList.get(position).getSid(), activity);
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the tab view when one is given; the root of tab_top must be a TextView,
            // because of the cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(topNameList.get(position));
            textView.setPadding(30, 0, 30, 0);
            return convertView;
        }
    }

    /**
     * 选择对应的fragment
     *
     * @param selectedFragment
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public void jump(String url, String title) {

    }



    /**
     * One page per goods group, titled by the group at that position.
     */
    public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {

        private ContentGoodsGroup02Vo contentGoodsGroup02Vo;

        public MyPagerAdapterForShop02(FragmentManager fm, ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
            super(fm);
            this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo.getGoods_group_list().get(position)).getTitle();
        }

        @Override
        public int getCount() {
            return contentGoodsGroup02Vo.getGoods_group_list().size();
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment gets the whole group object plus its position and picks its own group.
            return new PageCatSuperAwesomeCardFragment(PageCatDetailsActivity.this, PageCatDetailsActivity.this, contentGoodsGroup02Vo, position);
        }

    }

}
