/*
 * Screen for composing a circle post: a text body plus up to nine pictures, which it submits to
 * the server in one or two requests. GridViewAddImgesAdpter holds the chosen images. Picking goes
 * through SelectPhotoDialog and TakePhotoHelper, and the picked files arrive in takeSuccess, which
 * appends them to the adapter. Tapping the header's right-hand area runs uploadTeaseInfo; with
 * images it uploads them first and passes the returned URLs to uploadInfo, otherwise it calls
 * uploadInfo directly with an empty list. Text-change and adapter callbacks keep the text-length
 * and image-count labels current.
 */
package com.landavel.huanxin.circle.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.ui.EaseShowBigImageActivity;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.huanxin.data.BaseResponseBean;
import com.landavel.huanxin.data.ImageItemBean;
import com.landavel.huanxin.data.UploadImageResponseBean;
import com.landavel.huanxin.util.TakePhotoHelper;
import com.landavel.huanxin.util.Utils;
import com.landavel.huanxin.wight.MyGridView;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseSelectPhotoActivity;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.utils.SharedPreferenceUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.jsoup.helper.StringUtil;

public class AddCircleInfoActivity extends BABaseSelectPhotoActivity {
    public static final String TAG = "AddCircleInfoActivity";
    @Bind(R.id.webview_title_text)
    TextView titleText;
    @Bind(R.id.webview_title_right_icon)
    ImageView rightIcon;
    @Bind(R.id.webview_title_right_text)
    TextView rightText;
    @Bind(R.id.webview_title_rightLin)
    LinearLayout rightLin;
    @Bind(R.id.contentEd)
    EditText contentEd;
    @Bind(R.id.contentTipText)
    TextView contentTipText;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.imgTipText)
    TextView imgTipText;
    private GridViewAddImgesAdpter mAdpter;

    private SelectPhotoDialog selectPhotoDialog;
    private TakePhotoHelper takePhotoHelper;

    /**
     * Launches the screen with a plain startActivity from any Context.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, AddCircleInfoActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_circle_info;
    }

    /**
     * Uses the bound view fields directly, so binding must already have happened. Shows text
     * instead of the icon in the header's right-hand area and installs the adapter, which already
     * holds its add tile. Also builds the photo dialog and helper that initAction later connects.
     */
    @Override
    protected void initGui() {
        titleText.setText("发布");

        rightLin.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("提交");


        mAdpter = new GridViewAddImgesAdpter(this);
        gridView.setAdapter(mAdpter);


        //拍照/相册选择
        selectPhotoDialog = new SelectPhotoDialog(this);
        takePhotoHelper = new TakePhotoHelper(this, getTakePhoto());
        takePhotoHelper.setShear(false);


    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initAction() {
        // Only afterTextChanged does work: it rewrites the counter as the current length over 500,
        // e.g. 12 characters show "12/500".
        contentEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contentTipText.setText(contentEd.getText().toString().length() + "/500");

            }
        });


        // The dialog only reports the user's choice; the helper then opens the camera or album,
        // and the picked files come back through takeSuccess.
        selectPhotoDialog.setOnOpenClickListener(new SelectPhotoDialog.OnOpenClickListener() {
            @Override
            public void OnOpenCarem() {
                takePhotoHelper.openCamera();


            }

            @Override
            public void OnOpenAlbum() {
                takePhotoHelper.openAlbum();
            }
        });


        mAdpter.setOnItemImageListener(new OnItemImageListener() {
            @Override
            public void onDelete(int position) {
                changeImageSize();

            }

            @Override
            public void onShowBigImg(ImageItemBean bean) {
                Intent intent = new Intent(AddCircleInfoActivity.this, EaseShowBigImageActivity.class);
                if (bean.getFile().exists()) {
                    intent.putExtra("uri", Uri.fromFile(bean.getFile()));
                }
                startActivity(intent);

            }

            @Override
            public void onAddImg() {

                // Caps the next pick at the free slots, matching the adapter's nine-image cap,
                // e.g. with 3 images chosen the limit is 9 - 3 = 6.
                takePhotoHelper.setLimit(9 - mAdpter.getSize());
                selectPhotoDialog.showDialog();

            }
        });


    }

    /**
     * 改变选择图片数量
     */
    public void changeImageSize() {
        // getSize excludes the add tile, so with three pictures this shows "3/9".
        imgTipText.setText(mAdpter.getSize() + "/9");
    }


    /**
     * Bound to the header's right-hand area both by this annotation and by the generated binder;
     * each accepted tap starts a submission.
     */
    @OnClick(R.id.webview_title_rightLin)
    public void onViewClicked() {
        uploadTeaseInfo();

    }

    /**
     * Whitespace-only content counts as blank and is rejected before any request. With images, two
     * requests run in sequence: the image upload first, then the post carrying their URLs. Without
     * images, a single post is sent with no circle_img field.
     */
    public void uploadTeaseInfo() {
        if (StringUtil.isBlank(contentEd.getText().toString())) {
            ToastTools.init(this);
            ToastTools.showShort("内容不能为空！");
            return;
        }
        if (mAdpter.getSize() > 0) {
            uploadImage();
        } else {
            uploadInfo(new ArrayList<>());
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage() {
        RequestParams requestParams = new RequestParams();
        // Each image goes in its own multipart part numbered from 1, e.g. two images give img1 and
        // img2. Indices 0 to getSize()-1 are all images because the adapter keeps its add tile
        // last.
        for (int i = 0; i < mAdpter.getSize(); i++) {
            ImageItemBean bean = mAdpter.getDatas().get(i);
            requestParams.addBodyParameter("img" + (i + 1), bean.getFile(), "image/JPEG");
        }
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_CIRCLE_UPLOAD_IMAGE, requestParams, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The progress dialog is hidden before parsing, so an unparsable reply ends with
                // no message. Only err_code 0 proceeds, handing the returned URL list to
                // uploadInfo, which shows its own progress dialog; any other code shows the
                // server's message.
                hideProgressDialog();
                String result = responseInfo.result;
                Log.e(TAG, "图片上传信息:" + result);
                UploadImageResponseBean responseBean = Utils.toObject(result, UploadImageResponseBean.class);
                if (responseBean == null) {
                    return;
                }
                if (responseBean.getErr_code() == 0) {
                    List<String> lists = responseBean.getErr_msg().getData();
                    uploadInfo(lists);
                }else {
                    ToastTools.showShort(responseBean.getErr_msg().getMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a transport failure the chosen images and text stay in place, so the user can
                // submit again.
                hideProgressDialog();
                Log.e(TAG, "图片上传失败:" + s, e);
                ToastTools.init(AddCircleInfoActivity.this);
                ToastTools.showShort("图片上传失败，请重试");
            }
        });
    }

    /**
     * Sends the text and the user id read from shared preferences under "UID". The image URLs are
     * added only when there are any, joined with commas, e.g. ["a.jpg","b.jpg"] becomes
     * "a.jpg,b.jpg".
     */
    public void uploadInfo(List<String> imgUrls) {
        RequestParams requestParams = new RequestParams();
        if (!imgUrls.isEmpty()) {
            String urls = TextUtils.join(",", imgUrls);
            requestParams.addBodyParameter("circle_img", urls);
        }
        requestParams.addBodyParameter("content", contentEd.getText().toString());
        requestParams.addBodyParameter("user_id", SharedPreferenceUtil.getInfoFromShared("UID"));
        APPRestClient client = new APPRestClient();
        client.getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.EM_CIRCLE_UPLOAD_INFO, requestParams, new RequestCallBack<String>() {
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
                String result = responseInfo.result;
                Log.e(TAG, "发布朋友圈信息:" + result);
                BaseResponseBean responseBean = Utils.toObject(result, BaseResponseBean.class);
                if (responseBean == null) {
                    return;
                }
                // Success sets RESULT_OK and finishes the screen. The server's message is toasted
                // in both the success and the error case, because the toast sits outside the if.
                if (responseBean.getErr_code() == 0) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                ToastTools.showShort(responseBean.getErr_msg().getMsg());
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                Log.e(TAG, "发布朋友圈失败:" + s, e);
                ToastTools.init(AddCircleInfoActivity.this);
                ToastTools.showShort("发布失败，请重试");
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Runs the base handling first, then shows the failure message the picker supplied.
        super.takeFail(result, msg);
        ToastTools.init(this);
        ToastTools.showShort(msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Appends each original-image file to the adapter in order, then refreshes the count
        // label. addData drops the add tile once nine images are held.
        List<File> files = takePhotoHelper.getOriginalImageFiles(result.getImages());
        for (File file : files) {
            mAdpter.addData(new ImageItemBean(file));
        }
        changeImageSize();

    }
}
