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
import com.landavel.sungufengji.utils.viewpage.PageSuperAwesomeCardFragment;
import java.util.List;
import java.util.Map;

public class PageDetailsActivity extends BABaseActivity implements View.OnClickListener, BackHandledInterface, DynamicBannersViewFlowAdapter.JumpWebView, SectionIndexer {

    private ImageView activity_slide_menu_shopCard;

    private String shopId;

    private List<ContentSubjectMenuVo> contentSubjectMenuVoList;

    private String productId;


    @Override
    protected int getContentLayout() {
        return  R.layout.activity_page_main;
    }


    /**
     * 加入购物车
     */
    public void addFoodOrderMsg(final String shopId, final String shopItemId, final  String goodsNum, final List<OpenGroupBuyingCustomFieldListVo> openGroupBuyingCustomFieldListVoList){
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", shopId);
        // productId comes from the field, not from a parameter. The shopId parameter shadows the
        // field of the same name.
        params.addBodyParameter("product_id", productId);

        params.addBodyParameter("quantity", goodsNum);
        params.addBodyParameter("sku_id", shopItemId);

        params.addBodyParameter("send_other", 0 + "");
        params.addBodyParameter("is_add_cart", 1 + "");

        // Each custom field becomes one custom[i] entry, indexed in list order. The list must be
        // non-null, and an empty list adds no entries.
        for (int i = 0; i < openGroupBuyingCustomFieldListVoList.size(); i++) {
            RequestParams params2 = APPRestClient.getRequestParams();
            params2.addBodyParameter("name", openGroupBuyingCustomFieldListVoList.get(i).getField_name());
            params2.addBodyParameter("type", openGroupBuyingCustomFieldListVoList.get(i).getField_type());
            params2.addBodyParameter("value", openGroupBuyingCustomFieldListVoList.get(i).getEditContent());

            params.addBodyParameter("custom[" + i + "]",params2.toString());
        }

        params.addBodyParameter("openid", Constant.openid);


        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ADD_ORDER, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                PageDetailsActivity.this.showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                // The raw text is checked for "err_code" before parsing, so a body without it
                // skips parsing and only closes the progress dialog.
                if (responseInfo.result.contains("err_code")) {
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(responseInfo.result).getAsJsonObject();
                    if (object.has("err_code")) {
                        JsonElement problemCodeEle = object.get("err_code");
                        // Codes are compared as strings, so a numeric or string 0 in the JSON both
                        // count as success.
                        if (problemCodeEle.getAsString().equals("0")) {
                            ToastTools.showShort("加入购物车成功");
                            // The cart icon stays hidden until the first successful add, then
                            // stays visible.
                            if (activity_slide_menu_shopCard.getVisibility() == View.GONE) {
                                activity_slide_menu_shopCard.setVisibility(View.VISIBLE);
                            }
                        } else if(problemCodeEle.getAsString().equals("30001")){
                            // Code 30001 is read together with err_dom and err_msg. Any err_dom
                            // other than "1" or "2" does nothing more.
                            String err_dom = object.get("err_dom").getAsString();
                            if(err_dom.equals("2")){
                                // 跳转到 err_msg 给出的店铺
                                String shop_id = object.get("err_msg").getAsString();
                                // Opens another instance of this screen for the store id named in
                                // err_msg.
                                Intent intent=new Intent(activity, PageDetailsActivity.class);
                                intent.putExtra("SHOP_ID",shop_id);
                                startActivity(intent);

                            }else if(err_dom.equals("1")){
                                // 以 err_msg 作为店铺重新提交
                                String err_msg = object.get("err_msg").getAsString();
                                // Resubmits with the same item, quantity and fields but with
                                // err_msg as the store. The retry opens its own progress dialog
                                // before this call's onSuccess closes this one.
                                addFoodOrderMsg(err_msg,shopItemId,goodsNum,openGroupBuyingCustomFieldListVoList);
                            }
                        }else{
                            String repeat_msg = object.get("err_msg").getAsString();
                            ToastTools.showShort(repeat_msg);
                        }
                    }
                }

                // Runs on every success path, including after starting another screen or
                // resubmitting.
                PageDetailsActivity.this.hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                PageDetailsActivity.this.hideProgressDialog();
            }
        });
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {

    }

    @Override
    public void jump(String urlStr, String title) {

    }

    @Override
    public Object[] getSections() {
        return null;
    }


    /**
     * Tabs come from topNameList. Pages come from contentSubjectMenuVoList at the same position,
     * so both lists must be at least as long as the tab count.
     */
    private class MypageAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private List<ContentSubjectMenuVo> contentSubjectMenuVoList;
        private List<String> topNameList;

        public MypageAdapter(FragmentManager fragmentManager,
                             List<String> name, Map<Integer, Fragment> map, List<ContentSubjectMenuVo> contentSubjectMenuVoList) {
            super(fragmentManager);

            this.contentSubjectMenuVoList = contentSubjectMenuVoList;
            this.topNameList = name;
        }


        @Override
        public int getCount() {
            return topNameList.size();
        }


        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(PageDetailsActivity.this.getApplicationContext()).inflate(R.layout.tab_top, container, false);

            }
            TextView textView = (TextView) convertView;
            textView.setText(topNameList.get(position));
            // Padding is in pixels: 30 on the left and right, none on the top and bottom.
            textView.setPadding(30, 0, 30, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page is a new FragmentForShop built from the activity's shopId and that menu
            // entry's sid.
            FragmentForShop fragmentForShop = new FragmentForShop(shopId, contentSubjectMenuVoList.get(position).getSid(), activity);
            return fragmentForShop;
        }


    }

    /**
     * One page per entry in the goods group list, titled from that entry.
     */
    public class MyPagerAdapterForShop02 extends FragmentPagerAdapter {

        private ContentGoodsGroup02Vo contentGoodsGroup02Vo;


        public MyPagerAdapterForShop02(FragmentManager fm, ContentGoodsGroup02Vo contentGoodsGroup02Vo) {
            super(fm);
            this.contentGoodsGroup02Vo = contentGoodsGroup02Vo;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every element of the goods group list is cast to ContentGoodsGroupListVo02.
            return ((ContentGoodsGroupListVo02) contentGoodsGroup02Vo.getGoods_group_list().get(position)).getTitle();
        }

        @Override
        public int getCount() {
            return contentGoodsGroup02Vo.getGoods_group_list().size();
        }


        @Override
        public Fragment getItem(int i) {
            // The page index is passed so the fragment can pick its group from the shared data.
            return new PageSuperAwesomeCardFragment(PageDetailsActivity.this, PageDetailsActivity.this, contentGoodsGroup02Vo, i);
        }
    }

}
