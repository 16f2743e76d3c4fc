/*
 * Lists the store's fans or members page by page in a RecyclerView, with a search box, a
 * fan/member switch and two sort buttons. Each filter change resets to page 1 and calls getMyFans.
 * getMyFans reads the search box, sends userType, sort and the page number to
 * UserCenterController, and on success replaces or extends fansList and refreshes the list.
 * Scrolling to the end asks for the next page through SwipeToLoadHelper while hasNextPage is true.
 * The click handler, loadMore and the request callbacks all share page, hasNextPage, userType and
 * sort.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.MyfansRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.UserCenterController;
import com.landavel.sungufengji.entity.Myfans;
import com.landavel.sungufengji.pulltorefresh.AdapterWrapper;
import com.landavel.sungufengji.pulltorefresh.SwipeToLoadHelper;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends BABaseActivity {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rl_action_bar)
    RelativeLayout rlActionBar;
    @Bind(R.id.et_search_fans)
    EditText etSearch;
    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.tv_btn_1)
    TextView tvBtn1;
    @Bind(R.id.v_1)
    View v1;
    @Bind(R.id.tv_btn_2)
    TextView tvBtn2;
    @Bind(R.id.v_2)
    View v2;
    @Bind(R.id.btn_reigister_time)
    TextView btnReigisterTime;
    @Bind(R.id.btn_grow_up)
    TextView btnGrowUp;
    @Bind(R.id.tv_fans_today)
    TextView tvFansToday;
    @Bind(R.id.tv_fans_month)
    TextView tvFansMonth;
    @Bind(R.id.tv_fans_all)
    TextView tvFansAll;
    @Bind(R.id.ll_fans_show)
    LinearLayout llFansShow;
    @Bind(R.id.rv_fans)
    RecyclerView rvFans;
    @Bind(R.id.tv_fan1)
    TextView tvFan1;
    @Bind(R.id.tv_fan2)
    TextView tvFan2;
    @Bind(R.id.tv_fan3)
    TextView tvFan3;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Last page requested. loadMore raises it before sending the request, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * Taken from each successful response. It is false until the first response arrives, so
     * loadMore before that only shows a toast.
     */
    private boolean hasNextPage = false;
    private MyfansRvAdap adap;
    private List<Myfans.FansListBean> fansList;
    private String memberLabel = "";
    private int userType = 1;  // 1 粉丝  2 会员

    /**
     * Sort order sent with every request, starting with ascending add time.
     */
    private String sort = "add_time asc";
    private String sort_time1 = "add_time asc";
    private String sort_time2 = "add_time desc";
    private String sort_grow1 = "pullulate asc";
    private String sort_grow2 = "pullulate desc";

    private String keyword = "";

    private UserCenterController controller;


    private AdapterWrapper adapterWrapper;
    private SwipeToLoadHelper helper;


    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        tvBarTitle.setText("我的粉丝");

        btnReigisterTime.setTextColor(Constant.getMaincolor());
        btnGrowUp.setTextColor(getResources().getColor(R.color.tab_top_text_1));

        // The counter strip and the member label both depend on is_gift. When it is 1, the strip
        // is shown and the second tab uses the member label; otherwise the strip is hidden and VIP
        // is used.
        llFansShow.setVisibility(Constant.is_gift == 1 ? View.VISIBLE : View.GONE);
        memberLabel = Constant.is_gift == 1 ? "会员" : "VIP";
        tvBtn2.setText(memberLabel);


        v1.setBackgroundColor(Constant.getMaincolor());
        v2.setBackgroundColor(Constant.getMaincolor());
        tvEmpty.setTextColor(Constant.getMaincolor());
        rlActionBar.setBackgroundColor(Constant.getMaincolor());

    }

    @Override
    protected void initAction() {
        controller = new UserCenterController();
        fansList = new ArrayList<>();

        adap = new MyfansRvAdap(this, fansList);

        rvFans.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView is given the wrapper rather than adap, which is why the success
        // callback notifies adapterWrapper after the data changes.
        adapterWrapper = new AdapterWrapper(adap, this);
        helper = new SwipeToLoadHelper(rvFans, adapterWrapper);


        rvFans.setAdapter(adapterWrapper);

        helper.setLoadMoreListener(new SwipeToLoadHelper.LoadMoreListener() {
            @Override
            public void onLoad() {
                loadMore();
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only recolours the search button to show whether the box holds non-blank text;
            // typing alone starts no request.
            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().trim().length() > 0) {
                    btnSearch.setTextColor(Constant.getMaincolor());
                } else {
                    btnSearch.setTextColor(getResources().getColor(R.color.tab_top_text_1));
                }

            }
        });

    }

    private void loadMore() {
        // Example: after page 2 loads with next_page true, loadMore requests page 3; if that
        // request fails, the failure callback sets page back to 2.
        if (hasNextPage) {
            getMyFans(++page);
        } else {
            ToastTools.showShort("没有更多了");
        }
    }

    @Override
    protected void initData() {
        getMyFans(1);

    }


    @OnClick({R.id.btn_bar_back, R.id.tv_btn_1, R.id.tv_btn_2, R.id.btn_reigister_time, R.id.btn_grow_up,R.id.btn_search,R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_delete:

                // Clearing the box runs the text watcher, which greys the search button; the list
                // is not reloaded here.
                etSearch.setText("");

                break;

            case R.id.btn_search:

                // A blank search is ignored, so after the keyword is cleared, a tab or sort tap is
                // what reloads the list without it.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    return;
                }
                page=1;
                getMyFans(page);
                break;

            case R.id.tv_btn_1:
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                tvFan1.setText("今日新增粉丝");
                tvFan2.setText("本月新增粉丝");
                tvFan3.setText("累计粉丝");
                // Resetting to page 1 makes the success callback replace the old list instead of
                // appending to it.
                userType = 1;
                page=1;

                getMyFans(page);
                break;
            case R.id.tv_btn_2:
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                tvFan1.setText("今日新增" + memberLabel);
                tvFan2.setText("本月新增" + memberLabel);
                tvFan3.setText("累计" + memberLabel);

                userType = 2;
                page=1;
                getMyFans(page);

                break;
            case R.id.btn_reigister_time:
                btnReigisterTime.setTextColor(Constant.getMaincolor());
                btnGrowUp.setTextColor(getResources().getColor(R.color.tab_top_text_1));
                // Each sort button always selects the ascending variant, so tapping the same
                // button again reloads page 1 in the same order.
                sort = sort_time1;
                page=1;

                getMyFans(page);

                break;
            case R.id.btn_grow_up:
                btnReigisterTime.setTextColor(getResources().getColor(R.color.tab_top_text_1));
                btnGrowUp.setTextColor(Constant.getMaincolor());
                sort = sort_grow1;

                page=1;
                getMyFans(page);
                break;
        }
    }

    private void getMyFans(int pg) {

        // The keyword is read from the box on every call, so tab, sort and load-more requests all
        // keep the current search text.
        String keyword = etSearch.getText().toString().trim();
        showProgressDialog();

        controller.getMyFans(Constant.StoreId, userType, keyword, sort, pg, new IServiece.IGetfans() {
            @Override
            public void success(Myfans myfans) {
                hideProgressDialog();
                // A null result only hides the dialog; the list, the counters and the load-more
                // state stay unchanged.
                if (myfans != null) {
                    // A null count is shown as 0.
                    tvFansAll.setText(myfans.getCount() != null ? myfans.getCount() : "0");

                    hasNextPage = myfans.isNext_page();
                    // Page 1 replaces the list, while later pages are appended to it.
                    if (pg == 1) {
                        fansList.clear();
                    }
                    if (myfans.getFans_list() != null && myfans.getFans_list().size() > 0)

                        fansList.addAll(myfans.getFans_list());

                    // The empty message shows only when no fans were collected across all loaded
                    // pages.
                    tvEmpty.setVisibility(fansList.size() == 0 ? View.VISIBLE : View.GONE);
                    adap.setList(fansList);
                    // Ends the current load-more and allows further loads only while the server
                    // reports a next page.
                    helper.setLoadMoreFinish();
                    helper.setSwipeToLoadEnabled(hasNextPage);
                    adapterWrapper.notifyDataSetChanged();

                }
            }

            @Override
            public void faild(String msg) {
                hideProgressDialog();
                // Undoes loadMore's increment only when the failed page is still the latest one
                // requested; a failed page 1 leaves page unchanged.
                if (pg > 1 && page == pg) {
                    page--;
                }
                helper.setLoadMoreFinish();
                ToastTools.showShort(msg);
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_fans;
    }
}
