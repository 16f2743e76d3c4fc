/*
 * Feeds circle posts into a list and lets each row act on its post. Each ImageHolder fills avatar,
 * text, audit status, like state, an image grid and a nested comment list, using child adapters
 * made once per holder. Avatar and nickname taps open the author's profile, and other taps go to
 * an OnItemClickListener set by the caller. The caller then reports results through changeLike and
 * changeComment, which edit datas and redraw. delComment posts a comment deletion to the server
 * and removes the comment from the row's list on success.
 */
package com.landavel.huanxin.circle.list;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.widget.EaseImageView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.EMHolder;
import com.landavel.huanxin.UserInfoActivity;
import com.landavel.huanxin.base.EasyAdapter;
import com.landavel.huanxin.base.EasyViewHolder;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.CircleListItemBean;
import com.landavel.huanxin.util.Utils;
import com.landavel.huanxin.wight.MyGridView;
import com.landavel.huanxin.wight.MyListView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;

public class CircleListAdpter extends EasyAdapter<CircleListItemBean> {
    private static final String TAG = CircleListAdpter.class.getSimpleName();
    /**
     * Receiver for like, comment and delete-post taps; while it is null every row click is
     * ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CircleListAdpter(Context ctx) {
        super(ctx);
    }

    @Override
    protected EasyViewHolder.AdapterViewHolder<CircleListItemBean> createViewHolder(ViewGroup parent, int type) {
        return new ImageHolder(parent);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever posts are inserted or removed and do not
        // follow a post.
        return position;
    }

    class ImageHolder extends EasyViewHolder.AdapterViewHolder<CircleListItemBean> {
        @Bind(R.id.circle_list_item_header_img)
        EaseImageView headerImg;
        @Bind(R.id.circle_list_item_nickname)
        TextView nickname;
        @Bind(R.id.circle_list_item_content)
        TextView content;
        @Bind(R.id.circle_list_item_gridview)
        MyGridView gridview;
        @Bind(R.id.circle_list_item_date)
        TextView date;
        @Bind(R.id.circle_list_item_del)
        TextView del;
        @Bind(R.id.circle_list_item_supper_img)
        ImageView supperImg;
        @Bind(R.id.circle_list_item_supper_num)
        TextView supperNum;
        @Bind(R.id.circle_list_item_listview)
        MyListView listview;
        @Bind(R.id.circle_list_item_status)
        TextView status;
        /**
         * Child adapters live as long as the holder and are refilled on each setData, so a
         * recycled row reuses them.
         */
        private GridViewImgesAdpter imgesAdpter;
        private CommentListAdpter commentListAdpter;

        private ImageHolder(ViewGroup parent) {
            super(CircleListAdpter.this, parent, R.layout.circle_list_item_layout);
            imgesAdpter = new GridViewImgesAdpter(context);
            gridview.setAdapter(imgesAdpter);
            commentListAdpter = new CommentListAdpter(context);
            listview.setAdapter(commentListAdpter);
        }

        @Override
        public void setData(CircleListItemBean data) {
            super.setData(data);
            Glide.with(context).load(data.getAvatar()).apply(new RequestOptions().priority(Priority.HIGH)).into(headerImg);
            nickname.setText(data.getNick_name());
            // The audit label is shown only for status 3 or 4; a null audit text is shown as
            // empty.
            status.setVisibility(data.getStatus()==3 || data.getStatus()==4 ? View.VISIBLE : View.GONE);
            status.setText(data.getAuditStatus()==null ? "" : data.getAuditStatus());
            content.setText(data.getContent());
            date.setText(data.getCreate_time());
            supperImg.setImageResource(data.isIs_like() ? R.mipmap.circle_supper_select_icon : R.mipmap.circle_supper_normal_icon);
            supperNum.setText(data.getLike_count());
            imgesAdpter.refresh(data.getImg_url());
            // Column count follows the image count: 1 image gives 1 column, 2 to 4 give 2 (4
            // images fill a 2 by 2 grid), and 0 or 5 and more give 3.
            int size=data.getImg_url().size();
            int num = 3;
            num=size == 1 ? 1 : num;
            num=size > 1 && size < 5 ? 2 : num;
            gridview.setNumColumns(num);
            // The image and comment lists are read without null checks, so a post needs both,
            // possibly empty. With no comments the list is hidden and its adapter keeps its
            // previous contents.
            if (data.getComment().size()>0){
                listview.setVisibility(View.VISIBLE);
                commentListAdpter.refresh(data.getComment());
            }else {
                listview.setVisibility(View.GONE);
            }
            // The delete-post button shows only when the post's user id equals EMHolder's current
            // user id.
            del.setVisibility(data.getUser_id().equals(EMHolder.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
            // The listener is replaced on each setData and captures this holder's list view and
            // comment adapter, so a delete updates the row it came from.
            commentListAdpter.setOnItemClickListener(new CommentListAdpter.OnItemClickListener() {
                @Override
                public void onDelComment(int index,String commentId) {
                    delComment(listview,commentListAdpter,index,commentId);
                }
            });
        }

        @OnClick({R.id.circle_list_item_header_img, R.id.circle_list_item_supper, R.id.circle_list_item_comment, R.id.circle_list_item_del, R.id.circle_list_item_nickname})
        public void onViewClicked(View view) {
            // With no listener, even the profile taps, which do not use it, are dropped.
            if (onItemClickListener == null) return;
            switch (view.getId()) {
                case R.id.circle_list_item_header_img:
                case R.id.circle_list_item_nickname:
                    UserInfoActivity.newIntent(context, data.getUser_id(), data.getNick_name(), data.getAvatar());
                    break;
                case R.id.circle_list_item_supper:
                    // Taps on an already liked post are ignored; the count itself is raised later
                    // through changeLike.
                    if (!data.isIs_like()) {
                        onItemClickListener.onLikeCircle(position, data.getId());
                    }
                    break;
                case R.id.circle_list_item_comment:
                    onItemClickListener.onCommentCircle(data.getNick_name(),position, data.getId());
                    break;
                case R.id.circle_list_item_del:
                    onItemClickListener.onDelCircle(position, data.getId());
                    break;
            }
        }
    }

    /**
     * Adds one to the stored like count and marks the post liked. like_count must hold integer
     * text, for example "7" becomes "8"; other text makes parseInt throw NumberFormatException.
     */
    public void changeLike(int position) {
        datas.get(position).setLike_count((Integer.parseInt(datas.get(position).getLike_count()) + 1) + "");
        datas.get(position).setIs_like(true);
        notifyDataSetChanged();
    }

    /**
     * Appends a new comment to a post and redraws; a null comment changes nothing, and a post with
     * no comment list gets an empty one first.
     */
    public void changeComment(int position,CircleListItemBean.CommentItemBean commentItemBean) {
        if (commentItemBean!=null){
            if (datas.get(position).getComment()==null){
                datas.get(position).setComment(new ArrayList<>());
            }
            datas.get(position).getComment().add(commentItemBean);
            notifyDataSetChanged();
        }
    }
    /**
     * Deletes one comment for the UID stored in shared preferences and, when the server answers
     * with err_code 0, drops it from the given row adapter. position indexes that adapter's
     * comments at the moment of the call.
     */
    public void delComment(MyListView listview,CommentListAdpter mAdapter,int position,String comment_id) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("comment_id", String.valueOf(comment_id));
        params.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        // The comment object is kept instead of the index, because the list can change while the
        // request is pending.
        final Object comment = mAdapter.getDatas().get(position);
        final APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_CIRCLE_DEL_COMMENT_DATA, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String data = responseInfo.result;
                Log.e(TAG,"删除评论信息:" + data);
                BaseResponseBean beans = Utils.toObject(data, BaseResponseBean.class);
                if (beans != null && beans.getErr_code() == 0) {
                    // Removes the comment taken when the request was sent, at its current index.
                    // If it is no longer in the list, nothing is removed.
                    int index = mAdapter.getDatas().indexOf(comment);
                    if (index >= 0) {
                        mAdapter.remove(index);
                        if (mAdapter.getDatas().isEmpty()){
                            listview.setVisibility(View.GONE);
                        }
                    }
                }
                // The server's message is toasted for any parsed reply, whether the error code is
                // 0 or not.
                if (beans != null) {
                    ToastTools.showShort(beans.getErr_msg().getMsg());
                }
            }

            // A failed request leaves the comment in place and shows nothing.
            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * Implemented by whoever owns the list; position is the row's adapter position and id is the
     * post id.
     */
    interface OnItemClickListener {
        void onLikeCircle(int position, int id);

        void onCommentCircle(String nick_name,int position, int id);

        void onDelCircle(int position, int id);
    }
}
