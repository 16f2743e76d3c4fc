/*
 * Shows a store's fan statistics on two tabs: a summary panel with totals and a line chart, and a
 * paged fan list with pull-to-refresh. initData starts both requests to the same endpoint; the
 * summary callback parses count_str, day_str and fans_arr into shopPersonalCenterWdfsVo and passes
 * it to initView, while the list callback appends each page to fans_list, the list that
 * MyListAdapter also holds. Tab clicks post message 1 or 2 to mHandler, which swaps the panels and
 * records the visible tab in button_tag. Both callbacks handle err_code 30001 the same way:
 * err_dom "2" opens MainActivity with the id in err_msg, and err_dom "1" repeats the request with
 * that id.
 */
package com.landavel.sungufengji.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopPersonalCenterWdfsFAVo;
import com.landavel.sungufengji.entity.ShopPersonalCenterWdfsListFLVo;
import com.landavel.sungufengji.entity.ShopPersonalCenterWdfsListVo;
import com.landavel.sungufengji.entity.ShopPersonalCenterWdfsVo;
import com.landavel.sungufengji.pulltorefresh.XListView;
import com.landavel.sungufengji.utils.LineGraphicView;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.Logs;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.VerticalTextView;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */
@SuppressLint("InflateParams")
public class ShopPersonalCenterWdfsActivity extends BABaseActivity implements View.OnClickListener, XListView.IXListViewListener {

    private LinearLayout view;
    private LineGraphicView chartView;
    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private View webview_title_topView;
    private XListView activity_shop_personal_center_wdfs_lv;
    private LinearLayout activity_shop_personal_center_wdfs_ly_jr;
    private LinearLayout activity_shop_personal_center_wdfs_ly_zr;
    private TextView activity_shop_personal_center_tv_wdfs_fszs;
    private TextView activity_shop_personal_center_tv_wdfs_jrxz;
    private TextView activity_shop_personal_center_tv_wdfs_zrxz;
    private TextView activity_shop_personal_center_wdfs_tv_jr;
    private TextView activity_shop_personal_center_wdfs_tv_zr;

    /**
     * Visible tab: 1 is the chart panel and 2 is the list panel. onClick checks it, so tapping the
     * tab that is already showing posts no message.
     */
    private int button_tag = 1;
    private RelativeLayout activity_shop_personal_center_ly_sj;
    private LinearLayout activity_shop_personal_center_ly_fss;
    private LinearLayout activity_shop_personal_center_wdfs_lv_temp;
    /**
     * Holds the latest list page; its next_page value decides whether the end-of-data toast
     * appears.
     */
    private ShopPersonalCenterWdfsListVo shopPersonalCenterWdfsListVo;
    /**
     * Created only when a summary response has count_str, and otherwise left as it was, so
     * initView runs only after a response has filled it.
     */
    private ShopPersonalCenterWdfsVo shopPersonalCenterWdfsVo;
    private MyListAdapter myListAdapter;
    /**
     * The same instance is passed to MyListAdapter, so rows appended here show up after
     * notifyDataSetChanged; the shown code only ever adds to it.
     */
    private List<ShopPersonalCenterWdfsListFLVo> fans_list;

    private String shopId;
    /**
     * Page sent with each list request; it starts at 1 and onLoadMore raises it before each
     * further request.
     */
    private int currentPage = 1;
    private VerticalTextView myVerticalTextView;
    /**
     * Chart Y values, rebuilt from count_str on each initView call.
     */
    ArrayList<Double> yList;

    @Override
    protected void initGui() {

        // Sets the initial state to match button_tag 1: the chart panels are visible and the list
        // and its companion layout are gone.
        webview_title_topView = this.findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout)this.findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView)this.findViewById(R.id.webview_title_text);
        activity_shop_personal_center_wdfs_ly_jr = (LinearLayout)this.findViewById(R.id.activity_shop_personal_center_wdfs_ly_jr);
        activity_shop_personal_center_wdfs_ly_zr = (LinearLayout)this.findViewById(R.id.activity_shop_personal_center_wdfs_ly_zr);
        activity_shop_personal_center_tv_wdfs_fszs = (TextView)this.findViewById(R.id.activity_shop_personal_center_tv_wdfs_fszs);
        activity_shop_personal_center_tv_wdfs_jrxz = (TextView)this.findViewById(R.id.activity_shop_personal_center_tv_wdfs_jrxz);
        activity_shop_personal_center_tv_wdfs_zrxz = (TextView)this.findViewById(R.id.activity_shop_personal_center_tv_wdfs_zrxz);
        activity_shop_personal_center_wdfs_tv_jr = (TextView)this.findViewById(R.id.activity_shop_personal_center_wdfs_tv_jr);
        activity_shop_personal_center_wdfs_tv_zr = (TextView)this.findViewById(R.id.activity_shop_personal_center_wdfs_tv_zr);
        activity_shop_personal_center_ly_sj = (RelativeLayout)this.findViewById(R.id.activity_shop_personal_center_ly_sj);
        activity_shop_personal_center_ly_fss = (LinearLayout)this.findViewById(R.id.activity_shop_personal_center_ly_fss);
        // 默认显示图标
        activity_shop_personal_center_ly_fss.setVisibility(View.VISIBLE);
        activity_shop_personal_center_wdfs_lv_temp = (LinearLayout)this.findViewById(R.id.activity_shop_personal_center_wdfs_lv_temp);
        activity_shop_personal_center_wdfs_lv_temp.setVisibility(View.GONE);
        // Container that initView adds the line chart to.
        view = (LinearLayout)this.findViewById(R.id.wdfs_myChartView_parent);


        activity_shop_personal_center_wdfs_lv = (XListView)this.findViewById(R.id.activity_shop_personal_center_wdfs_lv);
        // Both pull gestures are enabled and report to this activity, which handles them in
        // onRefresh and onLoadMore.
        activity_shop_personal_center_wdfs_lv.setPullRefreshEnable(true);
        activity_shop_personal_center_wdfs_lv.setPullLoadEnable(true);
        activity_shop_personal_center_wdfs_lv.setXListViewListener(this);

        activity_shop_personal_center_ly_sj.setVisibility(View.VISIBLE);
        activity_shop_personal_center_wdfs_lv.setVisibility(View.GONE);

        myVerticalTextView = (VerticalTextView)this.findViewById(R.id.myVerticalTextView);

    }

    /**
     * Sends the back button and both tab clicks to onClick.
     */
    @Override
    protected void initAction() {

        webview_title_leftLin.setOnClickListener(this);
        activity_shop_personal_center_wdfs_ly_jr.setOnClickListener(this);
        activity_shop_personal_center_wdfs_ly_zr.setOnClickListener(this);
    }

    /**
     * The summary request goes out first with type "week", which is never sent to the server and
     * only tells initView to build the chart. The list and adapter must exist before the list
     * request, because its callback appends to fans_list and notifies myListAdapter.
     */
    @Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_wdfs));
        //默认情况下默认显示本周的信息
        shopId = Constant.StoreId;
        getShopPersonalCenterWdfsMsg(shopId, "week");
        fans_list = new ArrayList<ShopPersonalCenterWdfsListFLVo>();
        myListAdapter = new MyListAdapter(activity, fans_list);
        activity_shop_personal_center_wdfs_lv.setAdapter(myListAdapter);
        getShopPersonalCenterWdfsListMsg(shopId);
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.webview_title_leftLin) {
            this.onBackPressed();
        }

        // Tab clicks only post a message; mHandler does the actual view switch, and the button_tag
        // check skips the tab that is already active.
        if (v.getId() == R.id.activity_shop_personal_center_wdfs_ly_jr && button_tag != 1) {
            mHandler.sendEmptyMessage(1);
        }
        if (v.getId() == R.id.activity_shop_personal_center_wdfs_ly_zr && button_tag != 2) {
            mHandler.sendEmptyMessage(2);
        }

    }


    /**
     * Created as a field, so messages and the delayed runnables from onRefresh and onLoadMore run
     * on the main thread. Message 1 shows the chart panels and hides the list; message 2 does the
     * reverse. Any other value does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    activity_shop_personal_center_ly_fss.setVisibility(View.VISIBLE);
                    activity_shop_personal_center_ly_sj.setVisibility(View.VISIBLE);
                    activity_shop_personal_center_wdfs_lv.setVisibility(View.GONE);
                    activity_shop_personal_center_wdfs_lv_temp.setVisibility(View.GONE);
                    // The selected tab loses its background and gets white text, while the other
                    // tab gets a white background and dark text; case 2 mirrors this.
                    activity_shop_personal_center_wdfs_ly_jr.setBackground(null);
                    activity_shop_personal_center_wdfs_ly_zr.setBackgroundColor(getResources().getColor(R.color.white));
                    activity_shop_personal_center_wdfs_tv_jr.setTextColor(getResources().getColor(R.color.white));
                    activity_shop_personal_center_wdfs_tv_zr.setTextColor(getResources().getColor(R.color.black_333));
                    button_tag = 1;
                    break;
                case 2:
                    activity_shop_personal_center_ly_fss.setVisibility(View.GONE);
                    activity_shop_personal_center_ly_sj.setVisibility(View.GONE);
                    activity_shop_personal_center_wdfs_lv.setVisibility(View.VISIBLE);
                    activity_shop_personal_center_wdfs_lv_temp.setVisibility(View.VISIBLE);

                    activity_shop_personal_center_wdfs_ly_zr.setBackground(null);
                    activity_shop_personal_center_wdfs_ly_jr.setBackgroundColor(getResources().getColor(R.color.white));
                    activity_shop_personal_center_wdfs_tv_zr.setTextColor(getResources().getColor(R.color.white));
                    activity_shop_personal_center_wdfs_tv_jr.setTextColor(getResources().getColor(R.color.black_333));
                    button_tag = 2;
                    break;
            }
        }

        ;
    };

    /**
     * 找我的粉丝
     */
    public void getShopPersonalCenterWdfsMsg(final String shopId, final String type) {
        // Posts store_id and openid to SHOP_PERSONAL_CENTER_WDFS. The progress dialog opens in
        // onStart and is hidden on both success and failure.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", shopId);
        requestParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_WDFS, requestParams, new RequestCallBack<String>() {

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The body is parsed only if it contains the text "err_code"; otherwise control
                // goes straight to the initView check.
                if (responseInfo.result.contains("err_code")) {
                    JsonParser jsonParser = new JsonParser();
                    JsonObject jb = jsonParser.parse(responseInfo.result).getAsJsonObject();
                    // Compares err_code through toString(), so a numeric 0 matches, but a JSON
                    // string "0" renders with its quotes and falls to the later branches.
                    if (jb.has("err_code") && jb.get("err_code").toString().equals("0")) {
                        if (jb.has("err_msg")) {
                            try {
                                // err_msg is re-parsed from its text form and must be a JSON
                                // object here; a malformed body is logged by the catch below.
                                JsonObject err_msg = jsonParser.parse(jb.get("err_msg").toString()).getAsJsonObject();
                                JsonElement count_str = null;
                                JsonElement day_str = null;
                                JsonObject fans_arr = null;
                                if (err_msg.has("count_str")) {
                                    count_str = err_msg.get("count_str");
                                    shopPersonalCenterWdfsVo = new ShopPersonalCenterWdfsVo();
                                    // Quotes are stripped before splitting, so a value of "3,0,5"
                                    // becomes the array {"3","0","5"}, one count per chart point.
                                    shopPersonalCenterWdfsVo.setCount_str(count_str.toString().replace("\"", "").split(","));
                                }
                                if (err_msg.has("day_str")) {
                                    day_str = err_msg.get("day_str");
                                    shopPersonalCenterWdfsVo.setDay_str(day_str.toString().replace("\"", "").split(","));
                                }
                                if (err_msg.has("fans_arr")) {
                                    ShopPersonalCenterWdfsFAVo shopPersonalCenterWdfsFAVo = new ShopPersonalCenterWdfsFAVo();
                                    fans_arr = (JsonObject)err_msg.get("fans_arr");
                                    // Stripping quotes makes a string "12" and a number 12 both
                                    // display as 12.
                                    shopPersonalCenterWdfsFAVo.setTotal(fans_arr.get("total").toString().replace("\"", ""));
                                    shopPersonalCenterWdfsFAVo.setToday(fans_arr.get("today").toString().replace("\"", ""));
                                    shopPersonalCenterWdfsFAVo.setYesterday(fans_arr.get("yesterday").toString().replace("\"", ""));
                                    shopPersonalCenterWdfsVo.setFans_arr(shopPersonalCenterWdfsFAVo);
                                }
                            } catch (JsonSyntaxException e) {
                                Logs.i("TAB", "返回失败");
                            }
                        }

                    } else if (jb.has("err_code") && jb.get("err_code").toString().equals("30001")) {
                        if (jb.get("err_dom").getAsString().equals("2")) {
                            //判断使用哪个id
                            Intent intent = new Intent(activity, MainActivity.class);
                            // The id from err_msg goes to MainActivity as the SHOP_ID extra.
                            intent.putExtra("SHOP_ID", jb.get("err_msg").getAsString());
                            startActivity(intent);
                        } else if (jb.get("err_dom").getAsString().equals("1")) {
                            // Repeats this request with the id from err_msg and the same type;
                            // onStart runs again for the new call.
                            getShopPersonalCenterWdfsMsg(jb.get("err_msg").getAsString(), type);
                        }
                    } else {
                        Logs.i("TAB", "返回失败");
                    }
                }
                // Runs after whichever branch above was taken, as long as the field has been
                // filled.
                if (null != shopPersonalCenterWdfsVo)
                    initView(shopPersonalCenterWdfsVo, type);
                hideProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }

        });
    }

    /**
     * 找我的粉丝
     */
    public void getShopPersonalCenterWdfsListMsg(String shopId) {
        // Adds action=list and the current page to the same endpoint. onStart shows no dialog, but
        // both outcomes still call hideProgressDialog.
        RequestParams requestParams = APPRestClient.getRequestParams();
        requestParams.addBodyParameter("store_id", shopId);
        requestParams.addBodyParameter("action", "list");
        requestParams.addBodyParameter("page", String.valueOf(currentPage));
        requestParams.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_WDFS, requestParams, new RequestCallBack<String>() {

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                JsonParser jsonParser = new JsonParser();
                JsonObject jb = jsonParser.parse(responseInfo.result).getAsJsonObject();
                // Here err_code is read with getAsString, so both 30001 and "30001" match. The
                // body is parsed without a prior contains check.
                if (jb.get("err_code").getAsString().equals("30001")) {
                    if (jb.get("err_dom").getAsString().equals("2")) {
                        //判断使用哪个id
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", jb.get("err_msg").getAsString());
                        startActivity(intent);
                    } else if (jb.get("err_dom").getAsString().equals("1")) {
                    	// The retry uses the store id from err_msg, but onLoadMore later sends the
                    	// shopId field again. The page number stays whatever currentPage
                    	// holds.
                    	getShopPersonalCenterWdfsListMsg(jb.get("err_msg").getAsString());
                    }
                } else {
                    // Only the first element of the resolved list is used as the page.
                    List<ShopPersonalCenterWdfsListVo> myList = new ResultManager<ShopPersonalCenterWdfsListVo>().resolveEntity(ShopPersonalCenterWdfsListVo.class, responseInfo.result, "分销订单");
                    if (null != myList) {
                        shopPersonalCenterWdfsListVo = myList.get(0);
                        // Rows are appended, not replaced, so each page adds to the rows already
                        // shown.
                        fans_list.addAll(shopPersonalCenterWdfsListVo.getFans_list());
                        ListviewHelper.setListViewHeightBasedOnChildren(activity_shop_personal_center_wdfs_lv);
                        myListAdapter.notifyDataSetChanged();

                        // The toast appears only after a later page. For example, page 3 with
                        // next_page "false" shows it, but page 1 with "false" stays silent.
                        if ("false".equals(shopPersonalCenterWdfsListVo.getNext_page()) && currentPage != 1) {
                            ToastTools.showShort("没有更多数据啦！");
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


    /**
     * Parses each count to a float, tracks the largest, and builds yList. The chart's top is
     * maxValue × 1.2 and its step is one fifth of that. For counts 0,2,5,1,0,3,4, max is 5, top is
     * 6 and step is 1.2. All zeros raise max to 1, giving top 1.2 and step 0.24.
     */
    protected void initView(ShopPersonalCenterWdfsVo shopPersonalCenterWdfsVo, String type) {
        if (null != shopPersonalCenterWdfsVo) {
            float maxValue;
            float[] f = new float[shopPersonalCenterWdfsVo.getCount_str().length];
            // f is freshly allocated, so f[0] is still 0.0 here and the maximum search effectively
            // starts from zero; negative counts never lower it.
            maxValue = f[0];
            yList = new ArrayList<Double>();
            for (int i = 0; i < shopPersonalCenterWdfsVo.getCount_str().length; i++) {
                f[i] = Float.parseFloat(shopPersonalCenterWdfsVo.getCount_str()[i]);
                if (maxValue < f[i]) {
                    maxValue = f[i];
                }
                yList.add(Double.parseDouble(shopPersonalCenterWdfsVo.getCount_str()[i]));
            }
            if (maxValue == 0) {
                maxValue = 1;
            }
            // The chart is built only for "week" and reads exactly the first seven day_str labels,
            // so day_str must have at least seven entries. Each call adds a new chart view to the
            // container.
            if (type.equals("week")) {
                chartView = new LineGraphicView(activity);

                ArrayList<String> xRawDatas = new ArrayList<String>();
                xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[0]);
                xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[1]);
                xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[2]);
                xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[3]);
                xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[4]);
                xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[5]);
                xRawDatas.add(shopPersonalCenterWdfsVo.getDay_str()[6]);

                chartView.setData(yList, xRawDatas, maxValue + maxValue / 5, (maxValue + maxValue / 5) / 5);

                view.addView(chartView);
            }
            // The total, today and yesterday figures are filled only when the response had
            // fans_arr.
            if (null != shopPersonalCenterWdfsVo.getFans_arr()) {
                activity_shop_personal_center_tv_wdfs_fszs.setText(shopPersonalCenterWdfsVo.getFans_arr().getTotal());
                activity_shop_personal_center_tv_wdfs_jrxz.setText(shopPersonalCenterWdfsVo.getFans_arr().getToday());
                activity_shop_personal_center_tv_wdfs_zrxz.setText(shopPersonalCenterWdfsVo.getFans_arr().getYesterday());
            }

        }
    }


    /**
     * Layout inflated by the base activity.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_shop_personal_center_wdfs;
    }

    /**
     * Only closes the refresh indicator after one second; it neither re-fetches nor resets
     * currentPage.
     */
    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    /**
     * After one second, advances the page and requests it. onLoad runs right after the request is
     * sent, not when the response arrives.
     */
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage++;
                getShopPersonalCenterWdfsListMsg(shopId);
                onLoad();
            }
        }, 1000);
    }

    /**
     * Stops both the header and the footer indicators and sets the refresh-time label, whichever
     * gesture started them.
     */
    private void onLoad() {
        activity_shop_personal_center_wdfs_lv.stopRefresh();
        activity_shop_personal_center_wdfs_lv.stopLoadMore();
        activity_shop_personal_center_wdfs_lv.setRefreshTime(activity.getResources().getString(R.string.pull_up_down_ganggang));
    }

    /**
     * Wraps the list reference given to it; with fans_list passed in, the list callback's appends
     * become visible on notifyDataSetChanged.
     */
    public class MyListAdapter extends BaseAdapter {

        private Context context;
        private List<ShopPersonalCenterWdfsListFLVo> list;

        public MyListAdapter(Context context, List<ShopPersonalCenterWdfsListFLVo> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * New rows inflate the layout and store a ViewHolder in the view's tag; recycled rows
         * reuse that holder, and every field is rebound on each call.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.adapter_shop_personal_center_wdfs, null);
                holder.adapter_shop_personal_center_wdfs_img = (ImageView)view.findViewById(R.id.adapter_shop_personal_center_wdfs_img);
                holder.adapter_shop_personal_center_wdfs_tv_mc = (TextView)view.findViewById(R.id.adapter_shop_personal_center_wdfs_tv_mc);
                holder.adapter_shop_personal_center_wdfs_tv_gzsj = (TextView)view.findViewById(R.id.adapter_shop_personal_center_wdfs_tv_gzsj);
                holder.adapter_shop_personal_center_wdfs_tv_xfje = (TextView)view.findViewById(R.id.adapter_shop_personal_center_wdfs_tv_xfje);
                holder.adapter_shop_personal_center_wdfs_tv_ghs = (TextView)view.findViewById(R.id.adapter_shop_personal_center_wdfs_tv_ghs);
                view.setTag(holder);
            } else {
                holder = (ViewHolder)view.getTag();
            }
            ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), holder.adapter_shop_personal_center_wdfs_img);
            holder.adapter_shop_personal_center_wdfs_tv_mc.setText(list.get(position).getNickname());
            // add_time must be a numeric string; it is parsed to a long and formatted by
            // Util.convert2, and a non-numeric value throws NumberFormatException.
            holder.adapter_shop_personal_center_wdfs_tv_gzsj.setText(Util.convert2(Long.parseLong(list.get(position).getAdd_time())));
            holder.adapter_shop_personal_center_wdfs_tv_xfje.setText(list.get(position).getMoney());
            // A seller_id above 0 marks a distributor, shown with the configured name unless it is
            // null or the literal text "null"; 0 or below shows the ordinary-fan label.
            if (Integer.parseInt(list.get(position).getSeller_id()) > 0) {
                //是否是 配置文件里的 分销商
                if (!"null".equals(Constant.DIY_FX_SELLER_NAME) && Constant.DIY_FX_SELLER_NAME != null) {
                    holder.adapter_shop_personal_center_wdfs_tv_ghs.setText(Constant.DIY_FX_SELLER_NAME);
                } else {
                    holder.adapter_shop_personal_center_wdfs_tv_ghs.setText("分销商");
                }

            } else {
                holder.adapter_shop_personal_center_wdfs_tv_ghs.setText("普通粉丝");
            }
            return view;
        }

        /**
         * Caches one row's views so that getView avoids repeated findViewById calls on recycled
         * rows.
         */
        public class ViewHolder {
            private ImageView adapter_shop_personal_center_wdfs_img;
            private TextView adapter_shop_personal_center_wdfs_tv_mc;
            private TextView adapter_shop_personal_center_wdfs_tv_gzsj;
            private TextView adapter_shop_personal_center_wdfs_tv_xfje;
            private TextView adapter_shop_personal_center_wdfs_tv_ghs;
        }
    }
}
