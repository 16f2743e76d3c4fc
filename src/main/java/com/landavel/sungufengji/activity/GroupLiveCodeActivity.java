/*
 * Shows group live-code labels from GroupLiveController in a three-column grid and opens
 * GroupCodeSaveActivity for the label the user taps. initGui binds the views, initAction creates
 * the controller, the list and the adapter, and initData starts the fetch. initData depends on the
 * controller that initAction creates, so initAction has to run first. The click handler and the
 * fetch callback share the lableListBeans field.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.GroupCodeLabelRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.GroupLiveController;
import com.landavel.sungufengji.entity.GroupCodeLabel;
import com.landavel.sungufengji.event.ItemClick;

import java.util.ArrayList;
import java.util.List;

public class GroupLiveCodeActivity extends BABaseActivity {
    private static final String TAG = "GroupLiveCodeActivity";
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.rv_group_lable)
    RecyclerView rvGroupLable;
    private GroupLiveController controller;
    /**
     * Starts as an empty list for the adapter and is replaced by the server's list after a
     * successful non-empty fetch.
     */
    private List<GroupCodeLabel.ErrMsgBean.LableListBean> lableListBeans;
    private GroupCodeLabelRvAdap rvAdap;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_live_code;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        tvBarTitle.setText("群活码");
    }

    @Override
    protected void initAction() {
        controller = new GroupLiveController();
        lableListBeans = new ArrayList<>();
        rvAdap = new GroupCodeLabelRvAdap(lableListBeans);
        rvGroupLable.setAdapter(rvAdap);
        // The span count of 3 lays items out row by row, so 7 labels fill rows of 3, 3 and 1.
        rvGroupLable.setLayoutManager(new GridLayoutManager(GroupLiveCodeActivity.this, 3));

        rvAdap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                // The position comes from the adapter, which shows the same list this field points
                // to after setList. Only a non-null entry opens the save screen.
                if (lableListBeans.get(position) != null) {
                    Intent intent = new Intent(GroupLiveCodeActivity.this, GroupCodeSaveActivity.class);
                    // The label is handed over through the Intent, so the bean type must implement
                    // Serializable.
                    intent.putExtra(Constant.label, lableListBeans.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        controller.getLebal(new GroupLiveController.OnGetLebal() {
            @Override
            public void onStart() {
                // The dialog opened here is closed in both onSuccess and onFailure.
                showProgressDialog();
            }

            @Override
            public void onSuccess(GroupCodeLabel groupCodeLabel) {
                // Only a non-empty label list replaces the current one. A null response, a missing
                // err_msg or an empty list leaves the grid as it was, and the dialog still closes.
                if (groupCodeLabel != null && groupCodeLabel.getErr_msg() != null && groupCodeLabel.getErr_msg().getLable_list() != null && groupCodeLabel.getErr_msg().getLable_list().size() > 0) {
                    // The field is reassigned and not filled in place, so the click handler reads
                    // the same list that the adapter receives through setList.
                    lableListBeans = groupCodeLabel.getErr_msg().getLable_list();
                    rvAdap.setList(lableListBeans);
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure() {
                // A failed fetch only closes the dialog and leaves the grid unchanged.
                hideProgressDialog();
            }
        });
    }


    @OnClick(R.id.btn_bar_back)
    public void onViewClicked() {
        finish();
    }
}
