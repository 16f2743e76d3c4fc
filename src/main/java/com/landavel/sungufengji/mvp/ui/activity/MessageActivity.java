package com.landavel.sungufengji.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.chat.EMMessage;
import com.landavel.sungufengji.mvp.ui.fragment.EaseConversationListFragment;
import com.hyphenate.exceptions.HyphenateException;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.base.BaseMvpActivity;
import com.landavel.sungufengji.bean.request.MessageRequest;
import com.landavel.sungufengji.bean.request.SystemMessageRequest;
import com.landavel.sungufengji.bean.response.MessageBean;
import com.landavel.sungufengji.mvp.contract.MessageContract;
import com.landavel.sungufengji.mvp.presenter.MessagePresenter;
import com.landavel.sungufengji.mvp.ui.fragment.LogisticsMessageFragment;
import com.landavel.sungufengji.mvp.ui.fragment.SystemMessageFragment;

/**
 * Describe:
 * 消息中心
 */
public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_kf)
    LinearLayout llKf;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.ll_xt)
    LinearLayout llXt;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.tv_wuliu_num)
    TextView tvWuliuNum;
    @BindView(R.id.ll_wl)
    LinearLayout llWl;

    /**
     * The three tab fragments are created once and reused. switchFrament hides and shows them
     * instead of replacing them, so each keeps its state. mContent is the one currently shown and
     * is null until the first switch.
     */
    private SystemMessageFragment systemMessageFragment;
    private LogisticsMessageFragment logisticsMessageFragment;
    private EaseConversationListFragment easeConversationListFragment;
    private Fragment mContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        addTitle(toolbar, "消息");

        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // Requests the unread counts as soon as the screen opens. The reply arrives in
        // system_message and sets both badges.
        SystemMessageRequest systemMessageRequest = new SystemMessageRequest();
        systemMessageRequest.setCategory(1);
        mPresenter.system_message(systemMessageRequest);

        easeConversationListFragment = new EaseConversationListFragment();

        systemMessageFragment = new SystemMessageFragment();
        logisticsMessageFragment = new LogisticsMessageFragment();
        // The conversation list is the first tab shown. mContent is still null here, so nothing is
        // hidden.
        switchFrament(mContent, easeConversationListFragment);
        // Opens the chat for the clicked conversation. The "name" extra is added only when someone
        // else has sent a message. If reading the attribute throws, the error is logged and the
        // chat still opens without a name.
        easeConversationListFragment.setConversationListItemClickListener(conversation -> {
            Intent intent = new Intent(MessageActivity.this,ChatActivity.class);
            intent.putExtra("userId",conversation.conversationId());
            try {
                EMMessage emMessage = conversation.getLatestMessageFromOthers();
                if (emMessage!=null) {
                    intent.putExtra("name",emMessage.getStringAttribute("nikeName"));
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            startActivity(intent);
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new MessagePresenter();
    }

    @Override
    public void ImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.ll_kf, R.id.ll_wl, R.id.ll_xt})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_kf:
                switchFrament(mContent, easeConversationListFragment);
                break;
            // Marks all messages under id "2" as read and hides the badge at once. message_read
            // does nothing with the reply, so the badge does not wait for it.
            case R.id.ll_wl:
                MessageRequest messageRequest = new MessageRequest();
                messageRequest.setMessage_id("2");
                messageRequest.setMessage_type("all");
                mPresenter.message_read(messageRequest);
                switchFrament(mContent, logisticsMessageFragment);
                tvWuliuNum.setVisibility(View.GONE);
                break;
            case R.id.ll_xt:
                switchFrament(mContent, systemMessageFragment);
                MessageRequest messageRequest2 = new MessageRequest();
                messageRequest2.setMessage_id("1");
                messageRequest2.setMessage_type("all");
                mPresenter.message_read(messageRequest2);
                tvMessageNum.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Does nothing when the target is already shown. The first time a fragment is shown it is
     * added into R.id.fragment; after that it is only shown. The previous fragment is hidden in
     * the same transaction, so one commit does the swap.
     */
    private void switchFrament(Fragment fragment, Fragment to) {
        if (fragment != to) {
            mContent = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            //先判断是否被add过
            if (!to.isAdded()) {
                //隐藏当前的fragment，add下一个到Activity中
                if (fragment != null) {
                    transaction.hide(fragment);
                }
                if (to != null) {
                    transaction.add(R.id.fragment, to).commit();
                }
            } else {
                //隐藏当前的fragment，显示下一个
                if (fragment != null) {
                    transaction.hide(fragment);
                }
                if (to != null) {
                    transaction.show(to).commit();
                }
            }
        }
    }

    @Override
    public void system_message(MessageBean messageBean) {
        if (messageBean.getNo_read() == 0) {
            tvMessageNum.setVisibility(View.GONE);
        } else {
            tvMessageNum.setVisibility(View.VISIBLE);
            tvMessageNum.setText(messageBean.getNo_read() + "");
        }
        if (messageBean.getWu_read() == 0) {
            tvWuliuNum.setVisibility(View.GONE);
        } else {
            tvWuliuNum.setVisibility(View.VISIBLE);
            tvWuliuNum.setText(messageBean.getWu_read() + "");
        }
    }

    @Override
    public void message_read() {

    }
}
