/*
 * Shows the user's orders in a five-page swipeable pager, one page per order status, and each page
 * has its own pull-to-load list, row list, adapter, 1-based page counter and more-pages flag.
 * Setup builds the views and the five lists, then fetches the opening tab. The other tabs are
 * fetched the first time their page is selected, and further pages come from pull-up load-more.
 * allOrderPage posts one request per fetch and appends the reply's rows to the tab that was
 * current when the request was sent. Shared state ties this together: currIndex names the tab on
 * screen, the isFirst flags mark unfetched tabs, static changedTab and changedRow drive in-place
 * status updates, and a broadcast clears every tab and refetches.
 */
package com.landavel.sungufengji.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.AllOrderAdapter;
import com.landavel.sungufengji.adapter.MyPagerAdapter;
import com.landavel.sungufengji.constants.BRDConstant;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.AllOrderListOrderListVo;
import com.landavel.sungufengji.entity.AllOrderListVo;
import com.landavel.sungufengji.pulltorefresh.XListView2;
import com.landavel.sungufengji.utils.EventBusUtil;
import com.landavel.sungufengji.utils.ListviewHelper;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.viewpage.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as click listener for the back button and the empty-state buttons, and as row-tap and
 * pull listener for all five lists, so onLoadMore and onLoad pick the tab to act on from
 * currIndex.
 */
public class AllOrderActivity extends BABaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,XListView2.IXListViewListener{
    /**
     * Set to "1" when a reply with err_code "30001" and err_dom "1" switches this screen to
     * another store. initData then takes otherStoreId instead of the STORE_ID extra.
     */
    private String dom;
    private String hyzx;
    /**
     * Sent as store_id with every order request, and set in initData before the first request is
     * built.
     */
    private String storeId = "";
    /**
     * Store id taken from err_msg of a redirecting reply, and used only while dom is "1".
     */
    private String otherStoreId;
    /**
     * Selected tab, 0 to 4 in pager order: all, unpay, unsend, send, complete. allOrderPage,
     * onLoadMore and onLoad use it to choose which tab's list, counter and flag they touch.
     */
    private int currIndex = 0;// 当前页面
    /**
     * Set by InitImageView to one fifth of the screen width in pixels, one slot per tab: a screen
     * 1080 px wide gives 216.
     */
    private int offset = 0;// 动画图片偏移量

    private TextView all_order_qb;
    private TextView all_order_dfh;
    private TextView all_order_dfk;
    private TextView all_order_dsh;
    private TextView all_order_ywc;
    private TextView view_all_order_null_gogogo1;
    private TextView view_all_order_null_gogogo2;
    private TextView view_all_order_null_gogogo3;
    private TextView view_all_order_null_gogogo4;
    private TextView view_all_order_null_gogogo5;
    private MyViewPager all_order_viewPage;
    private TextView viewPage_cursor;
    private List<View> viewPageListViews;
    private View view_all_order_qb;
    private View view_all_order_dfh;
    private View view_all_order_dfk;
    private View view_all_order_dsh;
    private View view_all_order_ywc;
    private View webview_title_topView;
    /**
     * Five separate empty-state views inflated from the same layout, because a view can have only
     * one parent. Each carries its own button, and all five buttons share the id
     * view_all_order_null_gogogo.
     */
    private View emptyView1;
    private View emptyView2;
    private View emptyView3;
    private View emptyView4;
    private View emptyView5;
    /**
     * Rows of the all-orders tab, handed to adapterForQb. onSuccess appends to this list and
     * mHandler2 clears it.
     */
    private List<AllOrderListOrderListVo> listDataForQb;
    private AllOrderAdapter adapterForQb;
    private XListView2 xListViewForQb;
    /**
     * Next page to request for this tab, starting at 1. onLoadMore raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int currPositonForQb=1;
    /**
     * Turned false when a reply's next_page is exactly "false". While it is false, load-more only
     * shows a toast.
     */
    private boolean hasMoreForQb=true;

    /**
     * The same set of fields for the unpay tab, index 1.
     */
    private List<AllOrderListOrderListVo> listDataForDfk;
    private AllOrderAdapter adapterForDfk;
    private XListView2 xListViewForDfk;
    private int currPositonForDfk=1;
    private boolean hasMoreForDfk=true;

    /**
     * The same set of fields for the unsend tab, index 2.
     */
    private List<AllOrderListOrderListVo> listDataForDfh;
    private AllOrderAdapter adapterForDfh;
    private XListView2 xListViewForDfh;
    private int currPositonForDfh=1;
    private boolean hasMoreForDfh=true;

    /**
     * The same set of fields for the send tab, index 3.
     */
    private List<AllOrderListOrderListVo> listDataForDsh;
    private AllOrderAdapter adapterForDsh;
    private XListView2 xListViewForDsh;
    private int currPositonForDsh=1;
    private boolean hasMoreForDsh=true;

    /**
     * The same set of fields for the complete tab, index 4.
     */
    private List<AllOrderListOrderListVo> listDataForYwc;
    private AllOrderAdapter adapterForYwc;
    private XListView2 xListViewForYwc;
    private int currPositonForYwc=1;
    private boolean hasMoreForYwc=true;

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    /**
     * Tab index (0 to 4) and row index of an order whose status changed, read in onResume while
     * OrderDetailsActivity.freshList is set. changedRow must be below that tab's row count,
     * because the row is read with get and no bound check.
     */
    public static int changedTab = 1;

    public static int changedRow = 1;


    /**
     * True while the all-orders tab has not been fetched. It is cleared on the first fetch and set
     * again by the reload broadcast unless that tab is current.
     */
    private boolean isFirst = true;
    /**
     * Same first-visit flags for tabs 1 to 4, checked and cleared in onPageSelected.
     */
    private boolean isFirst1 = true;

    private boolean isFirst2 = true;
    private boolean isFirst3=true;
    private boolean isFirst4=true;
    /**
     * Tab to open first, from the CURR_POSITION extra, defaulting to 0.
     */
    private int index;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_all_order;
    }

    @Override
    protected void initGui() {
        // Paired with unregisterReceiver in onDestroy.
        registerBoradcastReceiver();
        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        all_order_qb= (TextView) findViewById(R.id.all_order_qb);
        // The all-orders header and the cursor bar start in the theme color, and onPageSelected
        // moves the highlight later.
        all_order_qb.setTextColor(Constant.getMaincolor());
        all_order_dfk= (TextView) findViewById(R.id.all_order_dfk);
        all_order_dfh= (TextView) findViewById(R.id.all_order_dfh);
        all_order_dsh= (TextView) findViewById(R.id.all_order_dsh);
        all_order_ywc= (TextView) findViewById(R.id.all_order_ywc);
        all_order_viewPage=(MyViewPager) findViewById(R.id.all_order_viewPage);
        viewPage_cursor= (TextView) findViewById(R.id.viewPage_cursor);
        viewPage_cursor.setBackgroundColor(Constant.getMaincolor());

        // Inflated with no parent; initViewPager places each one beside its list.
        emptyView1= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty, null);
        view_all_order_null_gogogo1=(TextView) emptyView1.findViewById(R.id.view_all_order_null_gogogo);

        emptyView2= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty, null);
        view_all_order_null_gogogo2=(TextView) emptyView2.findViewById(R.id.view_all_order_null_gogogo);

        emptyView3= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty, null);
        view_all_order_null_gogogo3=(TextView) emptyView3.findViewById(R.id.view_all_order_null_gogogo);

        emptyView4= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty, null);
        view_all_order_null_gogogo4=(TextView) emptyView4.findViewById(R.id.view_all_order_null_gogogo);

        emptyView5= LayoutInflater.from(activity).inflate(R.layout.view_all_order_empty, null);
        view_all_order_null_gogogo5=(TextView) emptyView5.findViewById(R.id.view_all_order_null_gogogo);

    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        // Each header passes its pager index, and the order 0 to 4 has to match the page order in
        // viewPageListViews.
        all_order_qb.setOnClickListener(new MyOnClickListener(0));
        all_order_dfk.setOnClickListener(new MyOnClickListener(1));
        all_order_dfh.setOnClickListener(new MyOnClickListener(2));
        all_order_dsh.setOnClickListener(new MyOnClickListener(3));
        all_order_ywc.setOnClickListener(new MyOnClickListener(4));
        // All five buttons share one id, so one branch in onClick handles them all.
        view_all_order_null_gogogo1.setOnClickListener(this);
        view_all_order_null_gogogo2.setOnClickListener(this);
        view_all_order_null_gogogo3.setOnClickListener(this);
        view_all_order_null_gogogo4.setOnClickListener(this);
        view_all_order_null_gogogo5.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // On a normal start dom is null and the STORE_ID extra is used. After a redirect reply,
        // dom is "1" and initData runs again with otherStoreId.
        if("1".equals(dom)){
            storeId=otherStoreId;
        }else{
            storeId = getIntent().getStringExtra("STORE_ID");
        }
        index=getIntent().getIntExtra("CURR_POSITION",0);
        // The title text comes from a string resource.
        webview_title_text.setText(getResString(R.string.personal_center_wodedingdan));

        hyzx=getIntent().getStringExtra("HYZX");


        initViewPager();
        // currIndex is still 0 unless the pager has already moved. setCurrentItem(index) in
        // initViewPager fires onPageSelected only when the index differs from the current page.
        // That call sets currIndex and fetches the chosen tab itself. For index 0 no page change
        // fires, so tab 0 has to be fetched here, and counts as visited.
        if(currIndex==0) {
            isFirst=false;
            allOrderPage(false);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // When the details screen reports a change, its new status is written into the matching
        // row in place and the list is redrawn. No reload happens. changedTab picks the tab (0 to
        // 4, as in the pager), and changedRow picks the row in that tab's list.
        if(OrderDetailsActivity.freshList){
            // Every case does nothing when that tab's adapter is missing or holds no rows.
            switch (changedTab){
                case 0:
                    if(adapterForQb==null||adapterForQb.getList()==null||adapterForQb.getList().size()<=0){

                    }else{
                        // changedRow indexes the adapter's list directly, so for example
                        // changedRow 3 on a tab with 2 rows would throw.
                        AllOrderListOrderListVo vo= adapterForQb.getList().get(changedRow);
                        vo.setStatus(OrderDetailsActivity.freshList_status+"");
                        adapterForQb.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    if(adapterForDfk==null||adapterForDfk.getList()==null||adapterForDfk.getList().size()<=0){

                    }else{
                        AllOrderListOrderListVo vo= adapterForDfk.getList().get(changedRow);
                        vo.setStatus(OrderDetailsActivity.freshList_status+"");
                        adapterForDfk.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if(adapterForDfh==null||adapterForDfh.getList()==null||adapterForDfh.getList().size()<=0){

                    }else{
                        AllOrderListOrderListVo vo= adapterForDfh.getList().get(changedRow);
                        vo.setStatus(OrderDetailsActivity.freshList_status+"");
                        adapterForDfh.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    if(adapterForDsh==null||adapterForDsh.getList()==null||adapterForDsh.getList().size()<=0){

                    }else{
                        AllOrderListOrderListVo vo= adapterForDsh.getList().get(changedRow);
                        vo.setStatus(OrderDetailsActivity.freshList_status+"");
                        adapterForDsh.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    if(adapterForYwc==null||adapterForYwc.getList()==null||adapterForYwc.getList().size()<=0){

                    }else{
                        AllOrderListOrderListVo vo= adapterForYwc.getList().get(changedRow);
                        vo.setStatus(OrderDetailsActivity.freshList_status+"");
                        adapterForYwc.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
            // The change is applied once.
            OrderDetailsActivity.freshList=false;
        }
    }

    @Override
    public void onClick(View v) {
        // Two separate checks; a view matches at most one of the two ids.
        if(v.getId()==R.id.webview_title_leftLin){
            onBackPressed();
        }
        // Any empty-state button posts the "gohome" event through EventBusUtil and then asks
        // display to open the home page.
        if(v.getId()==R.id.view_all_order_null_gogogo){
            EventBusUtil.sendEvent("gohome");
            display.goHomePage();
        }

    }

    /**
     * Row taps are not handled at this level.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Computes offset before the pages are built.
        InitImageView();
        view_all_order_qb = LayoutInflater.from(activity).inflate(R.layout.view_all_order_qb, null);
        view_all_order_dfk = LayoutInflater.from(activity).inflate(R.layout.view_all_order_dfk, null);
        view_all_order_dfh = LayoutInflater.from(activity).inflate(R.layout.view_all_order_dfh, null);
        view_all_order_dsh = LayoutInflater.from(activity).inflate(R.layout.view_all_order_dsh, null);
        view_all_order_ywc = LayoutInflater.from(activity).inflate(R.layout.view_all_order_ywc, null);

        // Each list lives inside its own page layout and is found by that layout's own list id.
        xListViewForQb= (XListView2) view_all_order_qb.findViewById(R.id.view_all_order_qb_list);
        xListViewForDfk= (XListView2) view_all_order_dfk.findViewById(R.id.view_all_order_dfk_list);
        xListViewForDfh= (XListView2) view_all_order_dfh.findViewById(R.id.view_all_order_dfh_list);
        xListViewForDsh= (XListView2) view_all_order_dsh.findViewById(R.id.view_all_order_dsh_list);
        xListViewForYwc= (XListView2) view_all_order_ywc.findViewById(R.id.view_all_order_ywc_list);

        //获取ListView对应的容器
        ViewGroup viewGroup = (ViewGroup)xListViewForQb.getParent();
        // The view is detached first because addView throws if the view already has a parent, and
        // it still has one when initData runs again after a store redirect and new pages are
        // inflated.
        detachFromParent(emptyView1);
        // Index 1 puts the empty view right after the container's first child. setEmptyView then
        // lets the list show this view in its place while its adapter has no rows.
        viewGroup.addView(emptyView1,1);
        // 设置为ListView的emptyView
        xListViewForQb.setEmptyView(emptyView1);

        //获取ListView对应的容器
        ViewGroup viewGroup2 = (ViewGroup)xListViewForDfk.getParent();
        detachFromParent(emptyView2);
        viewGroup2.addView(emptyView2,1);
        xListViewForDfk.setEmptyView(emptyView2);

        //获取ListView对应的容器
        ViewGroup viewGroup3 = (ViewGroup)xListViewForDfh.getParent();
        detachFromParent(emptyView3);
        viewGroup3.addView(emptyView3,1);
        xListViewForDfh.setEmptyView(emptyView3);

        //获取ListView对应的容器
        ViewGroup viewGroup4 = (ViewGroup)xListViewForDsh.getParent();
        detachFromParent(emptyView4);
        viewGroup4.addView(emptyView4,1);
        xListViewForDsh.setEmptyView(emptyView4);

        //获取ListView对应的容器
        ViewGroup viewGroup5 = (ViewGroup)xListViewForYwc.getParent();
        detachFromParent(emptyView5);
        viewGroup5.addView(emptyView5,1);
        xListViewForYwc.setEmptyView(emptyView5);


        // New lists and adapters are made on every call, so a rerun after a store redirect starts
        // every tab with no rows.
        listDataForQb=new ArrayList<AllOrderListOrderListVo>();
        listDataForDfk=new ArrayList<AllOrderListOrderListVo>();
        listDataForDfh=new ArrayList<AllOrderListOrderListVo>();
        listDataForDsh=new ArrayList<AllOrderListOrderListVo>();
        listDataForYwc=new ArrayList<AllOrderListOrderListVo>();

        // The Constant.Order value tells each adapter which status tab it serves.
        adapterForQb=new AllOrderAdapter(this,listDataForQb,Constant.Order.all,display);
        xListViewForQb.setAdapter(adapterForQb);
        xListViewForQb.setOnItemClickListener(this);
        // Pull-down is routed to onRefresh and pull-up to onLoadMore on this activity.
        xListViewForQb.setPullRefreshEnable(true);
        xListViewForQb.setPullLoadEnable(true);
        xListViewForQb.setXListViewListener(this);
        // Lets this adapter show and hide the screen's progress dialog.
        setLoadStatus(adapterForQb);

        adapterForDfk=new AllOrderAdapter(this,listDataForDfk,Constant.Order.daifukuan,display);
        xListViewForDfk.setAdapter(adapterForDfk);
        xListViewForDfk.setOnItemClickListener(this);
        xListViewForDfk.setPullRefreshEnable(true);
        xListViewForDfk.setPullLoadEnable(true);
        xListViewForDfk.setXListViewListener(this);
        setLoadStatus(adapterForDfk);

        adapterForDfh=new AllOrderAdapter(this,listDataForDfh,Constant.Order.daifahuo,display);
        xListViewForDfh.setAdapter(adapterForDfh);
        xListViewForDfh.setOnItemClickListener(this);
        xListViewForDfh.setPullRefreshEnable(true);
        xListViewForDfh.setPullLoadEnable(true);
        xListViewForDfh.setXListViewListener(this);
        setLoadStatus(adapterForDfh);


        adapterForDsh=new AllOrderAdapter(this,listDataForDsh,Constant.Order.yifahuo,display);
        xListViewForDsh.setAdapter(adapterForDsh);
        xListViewForDsh.setOnItemClickListener(this);
        xListViewForDsh.setPullRefreshEnable(true);
        xListViewForDsh.setPullLoadEnable(true);
        xListViewForDsh.setXListViewListener(this);
        setLoadStatus(adapterForDsh);


        adapterForYwc=new AllOrderAdapter(this,listDataForYwc,Constant.Order.yiwancheng,display);
        xListViewForYwc.setAdapter(adapterForYwc);
        xListViewForYwc.setOnItemClickListener(this);
        xListViewForYwc.setPullRefreshEnable(true);
        xListViewForYwc.setPullLoadEnable(true);
        xListViewForYwc.setXListViewListener(this);
        setLoadStatus(adapterForYwc);



        // The order of this list fixes the tab indices used everywhere else: 0 all, 1 unpay, 2
        // unsend, 3 send, 4 complete.
        viewPageListViews = new ArrayList<View>();
        viewPageListViews.add(view_all_order_qb);
        viewPageListViews.add(view_all_order_dfk);
        viewPageListViews.add(view_all_order_dfh);
        viewPageListViews.add(view_all_order_dsh);
        viewPageListViews.add(view_all_order_ywc);


        all_order_viewPage.setAdapter(new MyPagerAdapter(viewPageListViews));
        // The listener is set before setCurrentItem, so a jump to a non-zero index can reach
        // onPageSelected, which fetches that tab.
        all_order_viewPage.setOnPageChangeListener(new MyOnPageChangeListener());
        all_order_viewPage.setCurrentItem(index);
    }

    /**
     * Connects the adapter's IStartLoad start and stop callbacks to this screen's progress dialog.
     */
    private void setLoadStatus(AllOrderAdapter adapter){
        adapter.setiStartLoad(new AllOrderAdapter.IStartLoad() {
            @Override
            public void start() {
                showProgressDialog();
            }

            @Override
            public void stop() {
                hideProgressDialog();
            }
        });
    }

    /**
     * Removes v from its current parent; a view that was never attached is left as it is.
     */
    private void detachFromParent(View v){
        if(v.getParent()!=null){
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }
    /**
     * 初始化动画
     */
    private void InitImageView() {
        //获取屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's size in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取屏幕宽度计算图片偏移量
        int w = dm.widthPixels;
        // Integer division, so 1080 gives 216 and 720 gives 144.
        offset=w/5;
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
    }

    /**
     * 全部订单
     */
    private void allOrderPage(boolean loadMore){
        // loadMore false sends a request for tabs 1 to 4 only while that tab's list is empty;
        // loadMore true always sends. Tab 0 always sends, whatever loadMore is. Each request
        // carries the store, the tab's type, its 1-based page counter and the openid.
        showProgressDialog();
        // Starts from APPRestClient's base params, then store_id, type, page and openid are added
        // as POST body fields.
        RequestParams params= APPRestClient.getRequestParams();
        params.addBodyParameter("store_id",storeId);
        // For tab 0, the isFirst flag in onPageSelected and the check in initData are what stop
        // repeat fetches, because this method itself does not check the row list.
        if(currIndex == 0){
            params.addBodyParameter("type","all");
            params.addBodyParameter("page",String.valueOf(currPositonForQb));

        } else if(currIndex == 1){
            // Passes on a first visit, when the list is empty, or on load-more. A filled list with
            // loadMore false returns before any request.
            if(listDataForDfk.size()==0||loadMore){
                params.addBodyParameter("type","unpay");
                params.addBodyParameter("page",String.valueOf(currPositonForDfk));
            }else{
                return;
            }

        }else if(currIndex == 2){
            if(listDataForDfh.size()==0||loadMore){
                params.addBodyParameter("type","unsend");
                params.addBodyParameter("page",String.valueOf(currPositonForDfh));
            }else{
                return;
            }

        }else if(currIndex == 3){
            if(listDataForDsh.size()==0||loadMore){
                params.addBodyParameter("type","send");
                params.addBodyParameter("page",String.valueOf(currPositonForDsh));
            }else{
                return;
            }
        }else if(currIndex == 4){
            if(listDataForYwc.size()==0||loadMore){
                params.addBodyParameter("type","complete");
                params.addBodyParameter("page",String.valueOf(currPositonForYwc));
            }else{
                return;
            }
        }
        params.addBodyParameter("openid",Constant.openid);
        // The tab is captured now because currIndex can change while the request is in flight. The
        // reply and any failure are then applied to the tab that asked.
        final int reqIndex = currIndex;
        // xUtils calls one of these callbacks when the POST to ALL_ORDER_LIST ends, and both
        // onSuccess and onFailure hide the progress dialog.
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_LIST,params,new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result =  responseInfo.result;
                Log.e("全部订单页面","onSuccess: "+result);
                // Parsed first as a raw object so err_code can be checked before the typed parse.
                // A reply that is not a JSON object, or that has no err_code, throws here.
                JsonObject gsonObject = new JsonParser().parse(result).getAsJsonObject();
                // With err_code "30001" no rows are read. err_msg carries a store id, and err_dom
                // decides what to do: "2" opens MainActivity with that id as SHOP_ID, "1" switches
                // this screen to that store.
                if(gsonObject.get("err_code").getAsString().equals("30001")){
                    if(gsonObject.get("err_dom").getAsString().equals("2")){
                        Intent intent=new Intent(activity,MainActivity.class);
                        intent.putExtra("SHOP_ID",gsonObject.get("err_msg").getAsString());
                        startActivity(intent);
                    }else if(gsonObject.get("err_dom").getAsString().equals("1")){
                        // dom is set before initData so that it takes otherStoreId as storeId.
                        // Running initData again rebuilds the pages and adapters, and fetches tab
                        // 0 for the new store if tab 0 is current.
                        dom="1";
                        otherStoreId=gsonObject.get("err_msg").getAsString();
                        Constant.StoreId=otherStoreId;
                        initData();
                    }
                }else {
                    // Typed parse into AllOrderListVo, and only the first element is read for
                    // order_list and next_page.
                    List<AllOrderListVo> list = new ResultManager<AllOrderListVo>().resolveEntity(AllOrderListVo.class, result, "全部订单页面");
                    // A null result, a null first element, or a null or empty order_list leaves
                    // the rows and the more-pages flag unchanged.
                    if (list == null || list.get(0) == null || list.get(0).getOrder_list() == null || list.get(0).getOrder_list().size() <= 0) {

                    } else {
                        // Rows go into the tab that sent the request. They
                        // are always appended and never replace earlier pages.
                        if (reqIndex == 0) {
                            // Example: the tab holds 10 rows from page 1, page 2 brings 10 more,
                            // and the list grows to 20. If that reply's next_page is "false",
                            // later load-more only shows a toast.
                            for (int i = 0; i < list.get(0).getOrder_list().size(); i++) {
                                listDataForQb.add(list.get(0).getOrder_list().get(i));
                            }
                            adapterForQb.notifyDataSetChanged();

                            // Only the exact string "false" ends paging, and any other value keeps
                            // it open; a null next_page throws here.
                            if (list.get(0).getNext_page().equals("false")) {
                                hasMoreForQb = false;
                            } else {
                                hasMoreForQb = true;
                            }

                        } else if (reqIndex == 1) {
                            for (int i = 0; i < list.get(0).getOrder_list().size(); i++) {
                                listDataForDfk.add(list.get(0).getOrder_list().get(i));
                            }
                            adapterForDfk.notifyDataSetChanged();

                            if (list.get(0).getNext_page().equals("false")) {
                                hasMoreForDfk = false;
                            } else {
                                hasMoreForDfk = true;
                            }

                        } else if (reqIndex == 2) {
                            for (int i = 0; i < list.get(0).getOrder_list().size(); i++) {
                                listDataForDfh.add(list.get(0).getOrder_list().get(i));
                            }
                            adapterForDfh.notifyDataSetChanged();

                            if (list.get(0).getNext_page().equals("false")) {
                                hasMoreForDfh = false;
                            } else {
                                hasMoreForDfh = true;
                            }

                        } else if (reqIndex == 3) {
                            for (int i = 0; i < list.get(0).getOrder_list().size(); i++) {
                                listDataForDsh.add(list.get(0).getOrder_list().get(i));
                            }
                            adapterForDsh.notifyDataSetChanged();

                            if (list.get(0).getNext_page().equals("false")) {
                                hasMoreForDsh = false;
                            } else {
                                hasMoreForDsh = true;
                            }

                        } else if (reqIndex == 4) {
                            for (int i = 0; i < list.get(0).getOrder_list().size(); i++) {
                                listDataForYwc.add(list.get(0).getOrder_list().get(i));
                            }
                            adapterForYwc.notifyDataSetChanged();

                            if (list.get(0).getNext_page().equals("false")) {
                                hasMoreForYwc = false;
                            } else {
                                hasMoreForYwc = true;
                            }

                        }
                    }
                }

                // Runs after both branches, including the two redirect cases.
                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only load-more raised the counter, so only load-more lowers it. Example: page 3
                // is shown, load-more asks for 4, the request fails, the counter goes back to 3,
                // and the next pull asks for 4 again.
                if (loadMore) {
                    if (reqIndex == 0) {
                        currPositonForQb--;
                    } else if (reqIndex == 1) {
                        currPositonForDfk--;
                    } else if (reqIndex == 2) {
                        currPositonForDfh--;
                    } else if (reqIndex == 3) {
                        currPositonForDsh--;
                    } else {
                        // Any captured index other than 0 to 3 lands here, which in practice is
                        // tab 4.
                        currPositonForYwc--;
                    }
                }
                hideProgressDialog();
            }
        });
    }




    /**
     * 头标点击监听
     */
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * The pager index this header selects. It hides the activity's own index field.
         */
        private int index = 0;


        public MyOnClickListener(int i) {
            index = i;
        }

        public void onClick(View v) {
            // currIndex is set here as well as in onPageSelected, so it follows the click even if
            // no page-change event fires.
            all_order_viewPage.setCurrentItem(index);
            currIndex=index;
        }
    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {


        /**
         * Sets currIndex first so that allOrderPage below builds its request for this tab. Each
         * case puts one header in the theme color, greys the other four with black_666, fetches
         * the tab on its first visit, and passes the list to ListviewHelper when the list has
         * rows.
         */
        public void onPageSelected(int index) {
            currIndex = index;
            switch (index) {
                case 1:
                    all_order_qb.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(Constant.getMaincolor());
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    // The flag is cleared before the call, so a fetch that fails or returns no
                    // rows is not repeated when the tab is selected again.
                    if(isFirst1){
                        isFirst1=false;
                        allOrderPage(false);
                    }
                    if(listDataForDfk.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForDfk);
                    }

                    break;
                case 2:
                    all_order_qb.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(Constant.getMaincolor());
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    if(isFirst2){
                        isFirst2=false;
                        allOrderPage(false);

                    }
                    if(listDataForDfh.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForDfh);
                    }
                    break;
                case 3:
                    all_order_qb.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(Constant.getMaincolor());
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    if(isFirst3){
                        isFirst3=false;
                        allOrderPage(false);
                    }
                    if(listDataForDsh.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForDsh);
                    }
                    break;
                case 4:
                    all_order_qb.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(Constant.getMaincolor());
                    if(isFirst4){
                        isFirst4=false;
                        allOrderPage(false);
                    }
                    if(listDataForYwc.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForYwc);
                    }
                    break;
                default:
                    // The default case covers index 0 and any other value.
                    all_order_qb.setTextColor(Constant.getMaincolor());
                    all_order_dfk.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dfh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_dsh.setTextColor(getResources().getColor(R.color.black_666));
                    all_order_ywc.setTextColor(getResources().getColor(R.color.black_666));
                    if(isFirst){
                        isFirst=false;
                        allOrderPage(false);

                    }
                    if(listDataForQb.size()>0){
                        ListviewHelper.setListViewHeightBasedOnChildren(xListViewForQb);
                    }
                    break;
            }

        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageScrollStateChanged(int arg0) {

        }
    }

    @Override
    public void onRefresh() {
        // Pull-down sends no request. After a one-second delay it only ends the indicator through
        // onLoad, so the rows stay as they are.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLoad();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        // After a one-second delay the current tab's flag decides: with no more pages, a toast
        // shows and the indicator stops; otherwise the counter goes up by one and the next page is
        // requested.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currIndex == 0) {
                    if (!hasMoreForQb) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    currPositonForQb++;
                    allOrderPage(true);
                } else if (currIndex == 1) {
                    if (!hasMoreForDfk) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    currPositonForDfk++;
                    allOrderPage(true);
                } else if (currIndex == 2) {
                    if (!hasMoreForDfh) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    currPositonForDfh++;
                    allOrderPage(true);
                } else if (currIndex == 3) {
                    if (!hasMoreForDsh) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    currPositonForDsh++;
                    allOrderPage(true);
                } else {
                    if (!hasMoreForYwc) {
                        ToastTools.showShort(getResString(R.string.alert_yiwugengduoshuju));
                        onLoad();
                        return;
                    }
                    currPositonForYwc++;
                    allOrderPage(true);
                }
                // The indicators stop as soon as the request is sent, without waiting for the
                // reply; the progress dialog covers the wait.
                onLoad();
            }
        }, 1000);
    }


    private void onLoad() {
        // Ends both pull indicators on the current tab's list only and sets its refresh-time label
        // from a string resource.
        if (currIndex == 0) {
            xListViewForQb.stopRefresh();
            xListViewForQb.stopLoadMore();
            xListViewForQb.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currIndex == 1) {
            xListViewForDfk.stopRefresh();
            xListViewForDfk.stopLoadMore();
            xListViewForDfk.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currIndex == 2) {
            xListViewForDfh.stopRefresh();
            xListViewForDfh.stopLoadMore();
            xListViewForDfh.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currIndex == 3) {
            xListViewForDsh.stopRefresh();
            xListViewForDsh.stopLoadMore();
            xListViewForDsh.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        } else if (currIndex == 4) {
            xListViewForYwc.stopRefresh();
            xListViewForYwc.stopLoadMore();
            xListViewForYwc.setRefreshTime(getResString(R.string.pull_up_down_ganggang));
        }

}

    /**
     * Created along with the activity on the main thread, so the delayed runnables in onRefresh
     * and onLoadMore run on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * On the reload broadcast, all five lists are emptied and redrawn, and every page counter goes
     * back to 1. The current tab is fetched again now, starting at page 1, the others when next
     * selected.
     */
    private Handler mHandler2=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is the only one handled, and the broadcast receiver sends it.
            if(msg.what==0){
                listDataForDfh.clear();
                listDataForDfk.clear();
                listDataForDsh.clear();
                listDataForQb.clear();
                listDataForYwc.clear();
                adapterForDfh.notifyDataSetChanged();
                adapterForDsh.notifyDataSetChanged();
                adapterForDfk.notifyDataSetChanged();
                adapterForQb.notifyDataSetChanged();
                adapterForYwc.notifyDataSetChanged();
                currPositonForQb=1;
                currPositonForDfk=1;
                currPositonForDfh=1;
                currPositonForDsh=1;
                currPositonForYwc=1;
                // Example: on tab 2, isFirst2 becomes false because the call below refetches it
                // now, and the other four become true so each is fetched on its next selection.
                isFirst=currIndex!=0;
                isFirst1=currIndex!=1;
                isFirst2=currIndex!=2;
                isFirst3=currIndex!=3;
                isFirst4=currIndex!=4;

                // The current tab's list was just cleared, so the empty-list check in allOrderPage
                // lets this request through, at page 1.
                allOrderPage(false);

            }
        }
    };
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A matching broadcast passes the reset to mHandler2 as message 0.
            if(intent.getAction() .equals(BRDConstant.ALL_ORDER_ACTIVITY_BRD)){
                mHandler2.sendEmptyMessage(0);
            }

        }
    };




    /**
     * Listens only for ALL_ORDER_ACTIVITY_BRD, and is called from initGui.
     */
    public void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BRDConstant.ALL_ORDER_ACTIVITY_BRD);
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initGui.
        unregisterReceiver(mBroadcastReceiver);
    }
}
