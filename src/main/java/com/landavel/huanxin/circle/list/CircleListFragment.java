/*
 * Shows a paged feed of circle entries in a pull-to-refresh list and lets the user post, delete,
 * like and comment on entries. The "userId" argument picks one of two modes. Profile mode hides
 * the header and loads one user's entries at once. Feed mode loads on first show and can toggle
 * between everyone's entries and the user's own. Every list load goes through loadData, which
 * reads the shared page and isShowMy fields; refresh, load-more, the mode toggle, deletion and a
 * successful post each set page and call it. Likes and comments update the adapter row in place
 * instead of reloading.
 */
package com.landavel.huanxin.circle.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landavel.huanxin.circle.add.AddCircleInfoActivity;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.CircleListItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.fragment.base.BaseFragment2;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.List;

public class CircleListFragment extends BaseFragment2 {

    public static final String TAG = CircleListFragment.class.getSimpleName();

    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.webview_title_right_icon)
    ImageView rightIcon;
    @Bind(R.id.webview_title_rightLin)
    LinearLayout rightLin;
    @Bind(R.id.circle_list_activity_line)
    View line;
    @Bind(R.id.circle_list_activity_list)
    ListView listView;
    @Bind(R.id.circle_list_activity_refresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.circle_list_activity_change)
    TextView changeBtn;
    @Bind(R.id.circle_list_activity_root)
    LinearLayout rootView;
    @Bind(R.id.webview_title_all)
    RelativeLayout titleAll;
    @Bind(R.id.webview_title_topView)
    View topView;
    private CircleListAdpter mAdapter;
    /**
     * Created once in initView and reused for every comment; its callback sends the text through
     * commentCircle.
     */
    private CommentPopWindow commentPopWindow;

    /**
     * Current 1-based page. Load-more advances it before the request, and a failed or rejected
     * load steps it back, never below 1, so the next attempt asks for the same page again.
     */
    private int page = 1;
    /**
     * When true, loadData uses the single-user endpoint with friend_id. Profile mode sets it for
     * good; in feed mode changeBtn toggles it.
     */
    private boolean isShowMy = false;
    /**
     * Whose entries are shown. It holds the argument in profile mode and the stored UID otherwise,
     * and it is also sent as user_id when deleting.
     */
    private String userid;

    @Override
    public int getMianLayout() {
        return R.layout.circle_list_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The argument is read before the superclass call, since initData needs userid to choose
        // between profile and feed mode.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userid = bundle.getString("userId");
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {
        titleText.setText("老乡圈");
        rightLin.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.mipmap.circle_add_icon);
        // The header and footer give the pull-down and pull-up gestures that fire the two
        // listeners below.
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mAdapter = new CircleListAdpter(getContext());
        listView.setAdapter(mAdapter);
        commentPopWindow = new CommentPopWindow(getContext());

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes onSuccess replace the adapter's data instead of
                // appending to it.
                page = 1;
                loadData();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request, so after pages 1 and 2 this asks for 3; if
                // that fails, page goes back to 2.
                page++;
                loadData();
            }
        });

        mAdapter.setOnItemClickListener(new CircleListAdpter.OnItemClickListener() {
            @Override
            public void onDelCircle(int position, int id) {
                delCircle(position, id);
            }

            @Override
            public void onLikeCircle(int position, int id) {
                likeCircle(position, id);
            }

            // The popup keeps the commenter name, row position and entry id, so its callback posts
            // the comment for the right row.
            @Override
            public void onCommentCircle(String userName, int position, int id) {
                commentPopWindow.setData(userName, position, id);
                commentPopWindow.showPopUpWindow(rootView);
            }
        });

        commentPopWindow.setCallback(new CommentPopWindow.Callback() {
            @Override
            public void onComment(int position, int id, String content) {
                commentCircle(position, id, content);
            }
        });

    }

    @Override
    public void initData() {
        // A non-empty userId argument means a user's profile: the header, divider and toggle are
        // hidden and loading starts at once.
        if (userid != null && !"".equals(userid)) {
            //说明是个人详情
            line.setVisibility(View.GONE);
            titleAll.setVisibility(View.GONE);
            changeBtn.setVisibility(View.GONE);
            topView.setVisibility(View.GONE);
            isShowMy = true;
            loadData();
            // Cleared so that show() does not load the same first page a second time.
            isFirstLoad = false;
        } else {
            // Feed mode: loading waits for the first show(), and userid becomes the logged-in
            // user's id for the "only mine" toggle.
            userid = SharedPreferenceUtil.getInfoFromShared("UID");
        }

    }

    @Override
    public void show() {
        super.show();
        // Loads only on the first show in feed mode; later shows keep the list as it is.
        if (isFirstLoad) {
            loadData();
            isFirstLoad = false;
        }
    }

    private void loadData() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("page", String.valueOf(page));
        String url = ServiceUrlManager.EM_CIRCLE_GET_DATA;
        // user_id is always the stored UID; friend_id, holding userid, is added only for the
        // single-user endpoint.
        requestParams.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        if (isShowMy) {
            url = ServiceUrlManager.EM_CIRCLE_GET_MY_DATA;
            requestParams.addBodyParameter("friend_id", userid);
        }
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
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
                // page == 1 means a refresh, first load or mode change, so the pull-down indicator
                // is closed; any higher page closes the pull-up one.
                if (page == 1) {
                    smartRefresh.finishRefresh(true);
                } else {
                    smartRefresh.finishLoadMore(true);
                }
                try {
                    String json = responseInfo.result;
                    Log.e(TAG, page + " 朋友圈信息信息:" + json);
                    BaseResponseBean baseResponseBean = Utils.toObject(json, BaseResponseBean.class);
                    if (baseResponseBean != null && baseResponseBean.getErr_code() == 0) {
                        List<CircleListItemBean> result = Utils.toList(baseResponseBean.getErr_msg().getData(), CircleListItemBean.class);
                        if (page == 1) {
                            mAdapter.refresh(result);
                        } else {
                            mAdapter.append(result);
                        }
                        // The server's is_need_request flag decides whether pull-up stays enabled,
                        // so load-more stops once the server reports no further pages.
                        smartRefresh.setEnableLoadMore(baseResponseBean.getErr_msg().isIs_need_request());
                    } else {
                        // A non-zero err_code shows the server message and steps page back, so the
                        // same page is requested on the next attempt.
                        ToastTools.showShort(baseResponseBean.getErr_msg().getMsg());
                        page--;
                        if (page <= 0) {
                            page = 1;
                        }
                    }
                } catch (Exception e) {
                    // A failure while reading the response is handled like a rejected page.
                    page--;
                    if (page <= 0) {
                        page = 1;
                    }
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                if (page == 1) {
                    // Passing false ends the indicator in its failed state.
                    smartRefresh.finishRefresh(false);
                } else {
                    smartRefresh.finishLoadMore(false);
                }
                // Example: a failed load-more of page 3 leaves page at 2, and a failed refresh
                // drops it to 0, which is clamped back to 1.
                page--;
                if (page <= 0) {
                    page = 1;
                }
            }
        });
    }

    @OnClick({R.id.circle_list_activity_change, R.id.webview_title_rightLin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circle_list_activity_change:
                // Switches between the full feed and the user's own entries. The label names the
                // view that the next tap switches to, and the reload from page 1 replaces the
                // list.
                isShowMy = !isShowMy;
                changeBtn.setText(isShowMy ? "查看全部" : "只看自己");
                page = 1;
                loadData();
                break;
            case R.id.webview_title_rightLin:
                Intent intent = new Intent(getActivity(), AddCircleInfoActivity.class);
                // Request code 10010 is matched in onActivityResult to reload the list after a
                // post.
                startActivityForResult(intent, 10010);
                break;
        }
    }

    /**
     * Deletes an entry. On err_code 0 it reloads from page 1 instead of removing the row locally,
     * and the server message is shown whenever the response parses, whether or not it succeeded.
     */
    public void delCircle(final int position, int id) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("circle_id", String.valueOf(id));
        requestParams.addBodyParameter("user_id", userid);
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_CIRCLE_DEL_DATA, requestParams, new RequestCallBack<String>() {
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
                String json = responseInfo.result;
                Log.e(TAG, "删除朋友圈信息:" + json);
                BaseResponseBean baseResponseBean = Utils.toObject(json, BaseResponseBean.class);
                if (baseResponseBean == null) {
                    return;
                }
                if (baseResponseBean.getErr_code() == 0) {
                    page = 1;
                    loadData();
                }
                ToastTools.showShort(baseResponseBean.getErr_msg().getMsg());
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Sends a like for the entry under the stored UID; on success, only the row at position is
     * updated through the adapter, with no reload.
     */
    public void likeCircle(final int position, int id) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("circle_id", String.valueOf(id));
        requestParams.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_CIRCLE_LIKE_DATA, requestParams, new RequestCallBack<String>() {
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
                String json = responseInfo.result;
                Log.e(TAG, "点赞朋友圈信息:" + json);
                BaseResponseBean baseResponseBean = Utils.toObject(json, BaseResponseBean.class);
                if (baseResponseBean == null) {
                    return;
                }
                if (baseResponseBean.getErr_code() == 0) {
                    mAdapter.changeLike(position);
                }
                ToastTools.showShort(baseResponseBean.getErr_msg().getMsg());
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Posts the comment text. On success the returned data is parsed into a comment object and
     * handed to the adapter for the row the popup recorded.
     */
    public void commentCircle(final int position, int id, String content) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("circle_id", String.valueOf(id));
        requestParams.addBodyParameter("comment", content);
        requestParams.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        APPRestClient client = new APPRestClient();
        HttpUtils httpUtils = client.getHttpClient();
        httpUtils.send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_CIRCLE_COMMENT_DATA, requestParams, new RequestCallBack<String>() {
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
                String json = responseInfo.result;
                Log.e(TAG, "评论朋友圈信息:" + json);
                BaseResponseBean baseResponseBean = Utils.toObject(json, BaseResponseBean.class);
                if (baseResponseBean == null) {
                    return;
                }
                if (baseResponseBean.getErr_code() == 0) {
                    CircleListItemBean.CommentItemBean commentBean = Utils.toObject(baseResponseBean.getErr_msg().getData(), CircleListItemBean.CommentItemBean.class);
                    mAdapter.changeComment(position, commentBean);
                }
                ToastTools.showShort(baseResponseBean.getErr_msg().getMsg());
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the add screen reports success for request 10010.
        if (resultCode == Activity.RESULT_OK && requestCode == 10010) {
            page = 1;
            loadData();
        }
    }
}
