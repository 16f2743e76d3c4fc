/*
 * Shows a group QR code card with store logo, store name and code image for a label passed in the
 * intent, and lets the user save or share that card as an image. initAction reads the label, sets
 * the title and creates the controller. initData then asks the controller for the code by label
 * id, and setView fills the views. Save first requests write-storage permission and saves in
 * permissionSuccess. Share saves the card to a file without that request and sends it through
 * PlatformUtil to WeChat. clickType records which button led to the permission callback.
 */
package com.landavel.sungufengji.activity;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.GroupLiveController;
import com.landavel.sungufengji.entity.GroupCodeLabel;
import com.landavel.sungufengji.entity.GroupQrCode;
import com.landavel.sungufengji.utils.CircularImage;
import com.landavel.sungufengji.utils.PlatformUtil;
import com.landavel.sungufengji.utils.SaveViewFile;

import java.io.File;

public class GroupCodeSaveActivity extends BABaseActivity {

    private static final String TAG = "GroupCodeSaveActivity";
    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.iv_group_logo)
    CircularImage ivGroupLogo;
    @Bind(R.id.tv_group_name)
    TextView tvGroupName;
    @Bind(R.id.iv_group_qrcode)
    ImageView ivGroupQrcode;
    @Bind(R.id.iv_pic)
    LinearLayout ivPic;

    private GroupLiveController controller;
    /**
     * Label read from the intent in initAction. initData calls getId on it, so it must be set
     * before initData runs.
     */
    private GroupCodeLabel.ErrMsgBean.LableListBean listBean;

    /**
     * Starts equal to clickSave (2); permissionSuccess saves when it equals clickSave and shares
     * otherwise.
     */
    private int clickType = 2;//判断是保存图片还是分享图片;

    private int clickShare = 1;
    private int clickSave = 2;

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initAction() {
        listBean = (GroupCodeLabel.ErrMsgBean.LableListBean)
                getIntent().getSerializableExtra(Constant.label);

        // Without the extra, the title stays as the layout sets it; the default title is used only
        // when the label is present but has no name.
        if (listBean != null) {
            if (listBean.getName() != null)
                tvBarTitle.setText(listBean.getName());
            else
                tvBarTitle.setText("群活码");
        }

        // Created here because initData uses it immediately to request the code.
        controller = new GroupLiveController();
    }

    @Override
    protected void initData() {

        // onStart shows the progress dialog; the success path hides it inside setView and the
        // failure path hides it directly.
        controller.getGroupCode(new GroupLiveController.OnQRCode() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(GroupQrCode qrCode) {
                setView(qrCode);
            }

            @Override
            public void onFailure() {
                hideProgressDialog();
            }
        }, listBean.getId());
    }

    private void setView(GroupQrCode qrCode) {
        // A null response or err_msg hides the progress dialog and returns. Each null field below is
        // skipped on its own, leaving that view unchanged.
        if (qrCode == null || qrCode.getErr_msg() == null) {
            hideProgressDialog();
            return;
        }
        GroupQrCode.ErrMsgBean err_msg = qrCode.getErr_msg();

        if (err_msg.getStore_logo() != null) {
            Glide.with(activity).load(err_msg.getStore_logo())
                    .into(ivGroupLogo);
        }
        if (err_msg.getStore_name() != null) {
            tvGroupName.setText(err_msg.getStore_name());
        }
        if (err_msg.getCode_url() != null) {
            Glide.with(activity).load(err_msg.getCode_url())
                    .into(ivGroupQrcode);
        }
        hideProgressDialog();
    }

    /**
     * Bound by the generated ViewBinder, which passes the clicked view in.
     */
    @OnClick({R.id.btn_bar_back, R.id.btn_save_pic, R.id.btn_share_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_back:
                finish();
                break;
            case R.id.btn_save_pic://保存
                clickType = clickSave;
                // The save itself happens later, in permissionSuccess, once the permission has
                // been granted.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case R.id.btn_share_pic:
                clickType = clickShare;
                sharePic();
                break;
        }
    }

    @Override
    protected void permissionSuccess() {
        super.permissionSuccess();
        // Distinguishes the two actions that can lead here, using the value stored by the button
        // that was tapped.
        if (clickType == clickSave)
            SaveViewFile.saveImageToGallery(this, ivPic, true);
        else
            sharePic();
    }

    private void sharePic() {
        // SaveViewFile saves ivPic and returns the file path; a null path means nothing is shared.
        String picPath = SaveViewFile.saveImageToGallery(this, ivPic, false);
        if (picPath != null)
            PlatformUtil.sharePicWechat(this, new File(picPath));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_group_code_save;
    }
}
