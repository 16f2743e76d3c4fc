/*
 * Shows a searchable, paged two-column grid of products for one goods group, with a horizontal
 * strip of group titles taken from the starting intent. Group taps, the search box and button,
 * pull-to-refresh and load-more all set the shared page counter pagee and then call
 * getRecommendList (products of groupId) or getSearchPro (a keyword within groupId), passing this
 * activity as the IProList callback. onSuccess and onFailure read pagee to tell a first page,
 * which replaces pro_list, from a later one, which appends, and they re-enable whichever gesture
 * was switched off. Whether load-more continues a search or a group listing depends only on the
 * search box text at that moment.
 */
package com.landavel.sungufengji.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.C_GroupGood4TitleAdapter;
import com.landavel.sungufengji.adapter.RecommendProListRvAdap;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.ContentGoodsGroup01Vo;
import com.landavel.sungufengji.entity.ProList;
import com.landavel.sungufengji.entity.ProductListBean;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.scrollview.HorizontalListView;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class SlideMenuActivity extends BABaseActivity implements IServiece.IProList {


    @Bind(R.id.webview_title_text)
    TextView webviewTitleText;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.btn_go_search)
    ImageView btnGoSearch;
    @Bind(R.id.rl_search_bg)
    RelativeLayout rlSearchBg;
    @Bind(R.id.lv_menu_title)
    HorizontalListView lvMenuTitle;
    @Bind(R.id.rv_menu_recommend_list)
    RecyclerView rvMenuRecommendList;
    @Bind(R.id.smart_menu_refresh)
    SmartRefreshLayout smartMenuRefresh;

    /**
     * Holds only the titles of goods_group_list entries whose title is non-null, in list order, so
     * a position in the title strip is not a position in goods_group_list; groupIdAt maps between
     * them.
     */
    private List<String> titleList;
    private C_GroupGood4TitleAdapter titleAdapter;

    private PublicController controller;
    private RecommendProListRvAdap adap;

    /**
     * Results of the current query across all loaded pages; onSuccess empties it for page 1 and
     * appends every reply's products.
     */
    private List<ProductListBean> pro_list;

    /**
     * Taken from the last successful reply; until then load-more assumes another page exists.
     */
    private boolean has_next = true;
    /**
     * Page of the request in flight or last answered; every caller sets it before requesting,
     * because the callbacks use pagee == 1 to choose between replacing and appending.
     */
    private int pagee = 1;

    /**
     * Group sent with both listing and search requests; stays null if the intent carried no
     * groups.
     */
    private String groupId;
    private ArrayList<ContentGoodsGroup01Vo> goods_group_list;
    private int title_style;
    private String group_type;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_slide_menu;
    }

    @Override
    protected void initGui() {
        webviewTitleText.setText("商品分组");

        group_type = getIntent().getStringExtra("group_type");
        // title_style falls back to 2 when the extra is absent. If goods_group_list is null or
        // empty, fillGroupTitles leaves the titles empty and groupId null.
        title_style = getIntent().getIntExtra("title_style", 2);
        goods_group_list = (ArrayList) getIntent().getSerializableExtra("goods_group_list");

        controller = new PublicController();
        titleList = new ArrayList<>();
        // The adapter receives the same titleList instance that fillGroupTitles fills afterwards.
        titleAdapter = new C_GroupGood4TitleAdapter(activity, titleList, title_style);
        lvMenuTitle.setAdapter(titleAdapter);

        fillGroupTitles();

        controller = new PublicController();
        pro_list = new ArrayList<>();
        adap = new RecommendProListRvAdap(activity, pro_list);
        rvMenuRecommendList.setLayoutManager(new GridLayoutManager(activity, 2));
        rvMenuRecommendList.setAdapter(adap);

        smartMenuRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartMenuRefresh.setRefreshFooter(new ClassicsFooter(activity));

    }

    @Override
    protected void initAction() {

        smartMenuRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh and load-more switch each other off while a request runs, and onSuccess
                // or onFailure switches them back on. Clearing the search box makes the refresh reload the
                // group's own products.
                smartMenuRefresh.setEnableLoadMore(false);
                pagee = 1;
                etSearch.setText("");
                getRecommendList();
            }
        });

        smartMenuRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smartMenuRefresh.setEnableRefresh(false);
                if (has_next) {
                    // The page is advanced before the request so the callbacks see pagee > 1;
                    // onFailure steps it back, so after a failed page 3 the next attempt asks for
                    // page 3 again.
                    pagee += 1;
                    // A non-blank search box means the loaded pages are search results, so the
                    // next page comes from the same keyword search.
                    if (etSearch.getText().toString().trim().length() > 0) {
                        getSearchPro(etSearch.getText().toString().trim());
                    } else {
                        getRecommendList();
                    }
                } else {
                    ToastTools.showShort("没有更多了");
                    smartMenuRefresh.finishLoadMore();
                }
            }
        });

        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View v, int pos) {
                if (adap.getList() != null && adap.getList().size() > 0) {
                    display.goProDetail(adap.getList().get(pos).getProduct_id(),adap.getList().get(pos).getName());

                }
            }
        });

        lvMenuTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (titleList != null && titleList.size() > 0) {
                    // The tapped position counts only titled groups; the new group is then listed
                    // from page 1, which onSuccess uses to replace the grid.
                    groupId = groupIdAt(position);
                    showProgressDialog();
                    pagee = 1;
                    getRecommendList();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etSearch.getText().toString().trim().length() > 0) {
                        pagee = 1;
                        showProgressDialog();
                        getSearchPro(etSearch.getText().toString().trim());
                    } else {
                        ToastTools.showShort("输入搜索关键词");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Loads page 1 of the group chosen by fillGroupTitles; pagee already starts at 1.
        showProgressDialog();
        getRecommendList();
    }

    /**
     * Starts groupId at the first entry's id, then replaces it with the id of the first entry that
     * has a title, so for entries (id 5, no title), (id 7, titled) the first request uses 7; if no
     * entry has a title, groupId stays 5 and the strip is empty.
     */
    private void fillGroupTitles() {
        if (goods_group_list != null && goods_group_list.size() > 0) {
            groupId = goods_group_list.get(0).getGroup_id();
            titleList.clear();
            for (ContentGoodsGroup01Vo vo : goods_group_list) {
                if (vo.getTitle() != null) {
                    if (titleList.isEmpty()) groupId = vo.getGroup_id();
                    titleList.add(vo.getTitle());
                }
            }

            titleAdapter.setList(titleList);
        }
    }

    /**
     * Walks goods_group_list counting only titled entries, so with entries (no title, "a", "b")
     * position 1 returns b's id; a position past the last titled entry returns null.
     */
    private String groupIdAt(int position) {
        int shown = 0;
        for (ContentGoodsGroup01Vo vo : goods_group_list) {
            if (vo.getTitle() != null) {
                if (shown == position) {
                    return vo.getGroup_id();
                }
                shown++;
            }
        }
        return null;
    }

    private void getRecommendList() {
        controller.getGoodsByGroup(pagee, groupId, group_type, this);
    }

    private void getSearchPro(String str) {
        controller.getSearchProList(pagee, str, groupId, this);
    }

    @OnClick(R.id.btn_go_search)
    public void onViewClicked() {
        if (etSearch.getText().toString().trim().length() > 0) {
            pagee = 1;
            showProgressDialog();
            getSearchPro(etSearch.getText().toString().trim());
        } else {
            ToastTools.showShort("输入搜索关键词");
        }
    }

    @Override
    public void onSuccess(ProList vo) {
        hideProgressDialog();
        // A first-page reply ends the refresh gesture; a later page ends load-more and turns
        // refresh back on, which onLoadMore switched off.
        if (pagee == 1) {
            pro_list.clear();
            adap.setList(pro_list);
            smartMenuRefresh.finishRefresh();
        } else {
            smartMenuRefresh.finishLoadMore();
            smartMenuRefresh.setEnableRefresh(true);
        }
        if (vo != null) {
            has_next = vo.isNext_page();
            // Load-more stays on only while the server reports another page. On later pages an
            // empty product list leaves the adapter untouched.
            smartMenuRefresh.setEnableLoadMore(has_next);
            if (vo.getProduct_list() != null && vo.getProduct_list().size() > 0) {
                pro_list.addAll(vo.getProduct_list());
                adap.setList(pro_list);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        hideProgressDialog();
        // A failed first page keeps the old list shown and restores load-more from the last known
        // has_next; a failed later page undoes the increment from onLoadMore.
        if (pagee == 1) {
            smartMenuRefresh.finishRefresh();
            smartMenuRefresh.setEnableLoadMore(has_next);
        } else {
            pagee -= 1;
            smartMenuRefresh.finishLoadMore();
            smartMenuRefresh.setEnableRefresh(true);
        }
        ToastTools.showShort(msg);
    }
}
