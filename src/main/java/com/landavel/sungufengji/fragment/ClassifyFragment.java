/*
 * Shows a two-pane category browser: a ListView of top-level categories and a GridView of the
 * selected one's sub-categories. initView connects both adapters to list01Data and list02Data. The
 * click listeners and the network callback change those lists in place and then call
 * notifyDataSetChanged. initData starts getClassifyInterface once, guarded by isFirstLoad, and the
 * POST response fills the left list and shows entry 0. currListPosition is shared between the
 * left-list click and the category-title click, which opens the current entry's ad link.
 */
package com.landavel.sungufengji.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.adapter.LeftListAdapter;
import com.landavel.sungufengji.adapter.RightGirdViewAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.classify.ClassifyVo01;
import com.landavel.sungufengji.entity.classify.ClassifyVo02;
import com.landavel.sungufengji.entity.classify.ClassifyVoAll;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类 tab of MainActivity: the ClassifyActivity page as a fragment. Top-level categories on the
 * left, the chosen one's sub-categories in the grid; a sub-category opens its product list.
 */
public class ClassifyFragment extends BaseFragment2 {

    private LeftListAdapter leftListAdapter;
    private RightGirdViewAdapter rightGirdViewAdapter;
    private List<ClassifyVo01> list01Data;
    private List<ClassifyVo02> list02Data;
    private ListView fragmentClassifyListview;
    private GridView fragmentClassifyGridview;
    private TextView tvCatName;
    private TextView webviewTitleText;
    /** Index into list01Data of the selected left entry. */
    private int currListPosition = 0;

    @Override
    public int getMianLayout() {
        return R.layout.fragment_classify_main;
    }

    @Override
    public void initView() {
        fragmentClassifyListview = (ListView) mainView.findViewById(R.id.fragment_classify_listview);
        fragmentClassifyGridview = (GridView) mainView.findViewById(R.id.fragment_classify_gridview);
        tvCatName = (TextView) mainView.findViewById(R.id.tv_cat_name);
        webviewTitleText = (TextView) mainView.findViewById(R.id.webview_title_text);
        webviewTitleText.setText("商品分类");

        // Later code never reassigns these two fields. It clears and refills the same lists and
        // then notifies the adapters built from them.
        list01Data = new ArrayList<>();
        leftListAdapter = new LeftListAdapter(list01Data, getActivity());
        fragmentClassifyListview.setAdapter(leftListAdapter);
        list02Data = new ArrayList<>();
        rightGirdViewAdapter = new RightGirdViewAdapter(list02Data, getActivity());
        fragmentClassifyGridview.setAdapter(rightGirdViewAdapter);

        fragmentClassifyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the choice for the title click handler and tells the left adapter which
                // row to mark, then rebuilds the grid from that category's cat_list. A null
                // cat_list leaves the grid empty. For example, tapping row 2 sets currListPosition
                // to 2 and fills list02Data with the sub-categories of list01Data.get(2).
                currListPosition = position;
                leftListAdapter.setCurrListPosition(position);
                list02Data.clear();
                if (list01Data.get(position).getCat_list() != null) {
                    list02Data.addAll(list01Data.get(position).getCat_list());
                }
                rightGirdViewAdapter.notifyDataSetChanged();
                // A null name leaves the previous title text in place instead of clearing it.
                if (list01Data.get(position).getCat_name() != null) {
                    tvCatName.setText(list01Data.get(position).getCat_name());
                }
            }
        });
        fragmentClassifyGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes list02Data directly, and the sub-category's id and
                // name go to the details screen.
                display.goClassifyDetails(list02Data.get(position).getCat_id(), list02Data.get(position).getCat_name());
            }
        });
        // 点击分类名打开该分类的广告链接
        tvCatName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check covers the case where no categories have loaded yet (list01Data
                // empty, currListPosition 0). A null or empty ad_url does nothing.
                if (currListPosition < list01Data.size() && list01Data.get(currListPosition).getAd_url() != null
                        && !"".equals(list01Data.get(currListPosition).getAd_url())) {
                    display.goUrl(list01Data.get(currListPosition).getAd_url(), list01Data.get(currListPosition).getCat_name());
                }
            }
        });
    }

    @Override
    public void initData() {
        // The view (and its lists) is kept across re-creation, so the categories load once.
        if (isFirstLoad) {
            isFirstLoad = false;
            getClassifyInterface();
        }
    }

    /**
     * 获取分类的接口
     */
    private void getClassifyInterface() {
        // Sends the store id as a POST body parameter. The showProgressDialog call in onStart is
        // matched by hideProgressDialog in both onSuccess and onFailure.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CLASSIFY_Store, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                // The raw body is parsed once just to read err_code. Code 30001 ends handling and
                // leaves the lists as they were.
                String err_code = new JsonParser().parse(responseInfo.result).getAsJsonObject().get("err_code").getAsString();
                if (err_code.equals("30001")) {
                    return;
                }
                // ResultManager turns the body into a list of ClassifyVoAll, and only the first
                // element's cat_list is used as the top-level categories.
                List<ClassifyVoAll> result = new ResultManager<ClassifyVoAll>().resolveEntity(ClassifyVoAll.class, responseInfo.result, "分类");
                if (result != null && result.size() > 0 && result.get(0) != null && result.get(0).getCat_list() != null) {
                    // Data is replaced only when a usable first element arrives, so an empty or
                    // null result keeps whatever was shown before.
                    list01Data.clear();
                    list01Data.addAll(result.get(0).getCat_list());
                    leftListAdapter.notifyDataSetChanged();
                    list02Data.clear();
                    // Shows entry 0's name and sub-categories, which matches currListPosition's
                    // starting value of 0.
                    if (list01Data.size() > 0) {
                        tvCatName.setText(list01Data.get(0).getCat_name());
                        if (list01Data.get(0).getCat_list() != null) {
                            list02Data.addAll(list01Data.get(0).getCat_list());
                        }
                    }
                    rightGirdViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only the dialog is hidden here. isFirstLoad is already false, so initData will
                // not request the categories again on this instance.
                hideProgressDialog();
            }
        });
    }
}
