/*
 * Shows a two-pane category browser: top-level categories in the left ListView, the selected one's
 * subcategories in the right GridView, and its name in a label. initData creates both backing
 * lists and adapters, then posts the store id to the category service. On success, the left list
 * is filled from the first result entry, and the grid and label are filled from the first
 * category. Tapping a left row swaps the grid contents and label and records the row in
 * currListPosition. Tapping a grid cell opens category details, and tapping the label opens the
 * selected category's ad URL.
 */
package com.landavel.sungufengji.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.LeftListAdapter;
import com.landavel.sungufengji.adapter.RightGirdViewAdapter;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.classify.ClassifyVo01;
import com.landavel.sungufengji.entity.classify.ClassifyVo02;
import com.landavel.sungufengji.entity.classify.ClassifyVoAll;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class ClassifyActivity extends BABaseActivity {

    /**
     * Besides its data, the left adapter is told which row is selected through
     * setCurrListPosition.
     */
    private LeftListAdapter leftListAdapter;    //  左边
    private RightGirdViewAdapter rightGirdViewAdapter;  // 右边

    /**
     * Both lists are created once in initData and shared by reference with their adapters. They
     * are only cleared and appended, then followed by notifyDataSetChanged.
     */
    private List<ClassifyVo01> list01Data;
    private List<ClassifyVo02> list02Data;

    @Bind(R.id.fragment_classify_listview)
    ListView fragmentClassifyListview;
    @Bind(R.id.tv_cat_name)
    TextView tvCatName;
    @Bind(R.id.fragment_classify_gridview)
    GridView fragmentClassifyGridview;
    @Bind(R.id.webview_title_topView)
    View webviewTitleTopView;
    @Bind(R.id.webview_title_leftLin)
    LinearLayout webviewTitleLeftLin;
    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.webview_title_right_icon)
    ImageView webviewTitleRightIcon;
    @Bind(R.id.webview_title_right_text)
    TextView webviewTitleRightText;
    @Bind(R.id.webview_title_rightLin)
    LinearLayout webviewTitleRightLin;
    @Bind(R.id.webview_title_all)
    RelativeLayout webviewTitleAll;
    /**
     * Starts at 0 to match the first category, whose children fill the grid after loading. The
     * label's click handler reads it.
     */
    private int currListPosition=0;


    @Override
    protected int getContentLayout() {
        // This layout must contain every id listed in the view binder, because all of them are
        // looked up as required views.
        return R.layout.fragment_classify;
    }

    @Override
    protected void initGui() {
        webviewTitleText.setText("商品分类");//设置分类标题
    }

    @Override
    protected void initAction() {
        webviewTitleLeftLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        fragmentClassifyListview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // The position is stored first, so that a later label tap refers to the same
                // category the grid now shows.
                currListPosition=position;
                leftListAdapter.setCurrListPosition(position);
                // Clearing before adding replaces the grid rather than appending to it. For
                // example, tapping row 2 after row 0 leaves only row 2's subcategories.
                if (list02Data!=null){
                    list02Data.clear();
                }
                list02Data.addAll(list01Data.get(position).getCat_list());
                rightGirdViewAdapter.notifyDataSetChanged();
                // If the name is null, the label keeps its previous text.
                if (list01Data != null && list01Data.size() > 0 && list01Data.get(position) != null && list01Data.get(position).getCat_name() != null)
                {
                    String cat_name = list01Data.get(position).getCat_name();
                    tvCatName.setText(cat_name);
                }
            }
        });
        fragmentClassifyGridview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // The grid position indexes list02Data directly, because the grid adapter is
                // backed by that same list.
                display.goClassifyDetails(list02Data.get(position).getCat_id(),list02Data.get(position).getCat_name());
            }
        });
        /**
         * 点击分类名打开该分类的广告链接
         */
        tvCatName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v){
                // The size check covers a tap before data arrives. With an empty list01Data and
                // position 0, 0 < 0 is false, so nothing opens. A null or empty ad_url is also
                // ignored.
                if (currListPosition < list01Data.size() && list01Data.get(currListPosition).getAd_url()!=null&& !"".equals(list01Data.get(currListPosition).getAd_url())){
                    display.goUrl(list01Data.get(currListPosition).getAd_url(),list01Data.get(currListPosition).getCat_name());
                }
            }
        });
    }

    @Override
    protected void initData()
    {
        // The lists must exist before the adapters are built and before the response arrives,
        // since onSuccess appends into these instances.
        list01Data = new ArrayList<>();
        leftListAdapter = new LeftListAdapter(list01Data, activity);
        fragmentClassifyListview.setAdapter(leftListAdapter);

        list02Data = new ArrayList<>();
        rightGirdViewAdapter = new RightGirdViewAdapter(list02Data, activity);
        fragmentClassifyGridview.setAdapter(rightGirdViewAdapter);

        // The request is sent last, so its callbacks find both adapters already attached.
        getClassifyInterface();
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * 获取分类的接口
     */
    public void getClassifyInterface()
    {
        // Starts from APPRestClient's shared parameters and adds the store id as a POST body
        // field.
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);

        // The POST runs asynchronously. onStart shows the progress dialog, and both onSuccess and
        // onFailure hide it.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.CLASSIFY_Store, params,new RequestCallBack<String>()
        {
            @Override
            public void onStart(){
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading){

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo){
                Util.LogShitou("分类",responseInfo.result);
                JsonElement jsonElement = new JsonParser().parse(responseInfo.result);
                // The body must be a JSON object with an err_code field. When it equals "30001",
                // every list update is skipped.
                String err_code = jsonElement.getAsJsonObject().get("err_code").getAsString();
                if (!err_code.equals("30001"))
                {
                    ResultManager resultManager = new ResultManager();
                    // The response is parsed into ClassifyVoAll entries. Only the first entry is
                    // used, and its cat_list becomes the left pane.
                    List<ClassifyVoAll> result = resultManager.resolveEntity(ClassifyVoAll.class, responseInfo.result, "种类请求接口");
                    if (result != null && result.size() > 0 && result.get(0) != null && result.get(0).getCat_list() != null)
                    {
                        // Appends to list01Data, which initData created empty.
                        list01Data.addAll(result.get(0).getCat_list());
                        leftListAdapter.notifyDataSetChanged();
                        /**
                         * 初始化名字
                         */
                        if (result.size() > 0 && result.get(0) != null && result.get(0).getCat_list()!=null&& result.get(0).getCat_list().size()>0&&result.get(0).getCat_list().get(0) != null && result.get(0).getCat_list().get(0).getCat_name() != null)
                        {
                            String cat_name = result.get(0).getCat_list().get(0).getCat_name();
                            tvCatName.setText(cat_name);
                        }
                        /**
                         * 初始化数据
                         */
                        if (list01Data != null && list01Data.size() > 0)
                        {
                            list02Data.addAll(list01Data.get(0).getCat_list());
                            rightGirdViewAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Reached whether err_code matched or the result was empty, so the dialog is
                // always dismissed on success.
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException e, String s){
                // On failure the dialog is dismissed and both lists stay as they were.
                hideProgressDialog();
            }
        });
    }



}
