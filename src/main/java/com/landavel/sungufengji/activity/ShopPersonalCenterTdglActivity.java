/*
 * Loads a store's team settings from the server, shows them in editable fields and an avatar
 * image, and on save posts back only the fields the user changed. initData fetches the record
 * through the one-argument getHyzxTdglBcxg, whose reply fills shopPersonalCenterTdglVo and the
 * views. The save button calls the two-argument overload, which compares each field with that
 * loaded record. Tapping the image opens an album-or-camera dialog; both choices return under
 * request code 2, pass through cropImage, and come back as code 3, where uploadFile uploads the
 * cropped bitmap. A successful upload stores the returned address in uploadFinishUrl, and the next
 * save sends it as the logo through uploadFirst.
 */
package com.landavel.sungufengji.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.SelectPictureConstant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.ShopPersonalCenterTdglVo;
import com.landavel.sungufengji.utils.FileUtil;
import com.landavel.sungufengji.utils.ImageTools;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.alert.AlertDialogAvatar;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;
import com.landavel.sungufengji.utils.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/** 店铺  团队管理
 */
public class ShopPersonalCenterTdglActivity extends BABaseActivity  implements View.OnClickListener{
	private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;

    private ImageView activity_shop_personal_center_img_avatar;
    /**
     * The five edit fields map to the posted keys team_name, member_label_1, member_label_2,
     * store_name and intro, in the order tdmc, zscy, ejcy, wdmc, dpms.
     */
    private EditText activity_shop_personal_center_edit_tdmc, activity_shop_personal_center_edit_zscy, activity_shop_personal_center_edit_ejcy, activity_shop_personal_center_edit_wdmc, activity_shop_personal_center_edit_dpms;


    private Button activity_shop_personal_center_btn_bcxg;

    /**
     * Set to 1 in onActivityResult once a new image is shown. While it is 1 and uploadFinishUrl is
     * set, saving also posts the logo through uploadFirst. It is never reset to 0 here.
     */
    private int uploadTag = 0;
    private View webview_title_topView;
    /**
     * Stays null until the first load reply resolves to an entity, and while it is null the save
     * path returns without sending anything. Its values are the baseline that updateSecond
     * compares the edit fields against.
     */
    private ShopPersonalCenterTdglVo shopPersonalCenterTdglVo;
    /**
     * Empty until uploadFile gets err_code "0", then holds err_msg with its quote characters
     * removed. It is never cleared, so a later save sends the same logo again.
     */
    private String uploadFinishUrl = "";

    /**
     * Read once from the launching intent. Retries triggered by a server reply pass the server's
     * id as an argument and do not change this field.
     */
    private String shopId;

	@Override
	protected int getContentLayout() {
		return R.layout.activity_shop_personal_center_tdgl;
	}

	@Override
    protected void initGui() {
		webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
		webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        activity_shop_personal_center_img_avatar = (ImageView) findViewById(R.id.activity_shop_personal_center_img_avatar);

        activity_shop_personal_center_edit_tdmc = (EditText) findViewById(R.id.activity_shop_personal_center_edit_tdmc);
        activity_shop_personal_center_edit_zscy = (EditText) findViewById(R.id.activity_shop_personal_center_edit_zscy);
        activity_shop_personal_center_edit_ejcy = (EditText) findViewById(R.id.activity_shop_personal_center_edit_ejcy);
        activity_shop_personal_center_edit_wdmc = (EditText) findViewById(R.id.activity_shop_personal_center_edit_wdmc);
        activity_shop_personal_center_edit_dpms = (EditText) findViewById(R.id.activity_shop_personal_center_edit_dpms);

        activity_shop_personal_center_btn_bcxg = (Button) findViewById(R.id.activity_shop_personal_center_btn_bcxg);
    }

	@Override
    protected void initData() {
        webview_title_text.setText(getResString(R.string.shop_details_tdgl));
        shopId = getIntent().getStringExtra("STORE_ID_TGCK");
        // Starts the load at once. Until its reply fills shopPersonalCenterTdglVo, the save button
        // does nothing.
        getHyzxTdglBcxg(shopId);
    }



	@Override
    protected void initAction() {
		webview_title_leftLin.setOnClickListener(this);
        activity_shop_personal_center_btn_bcxg.setOnClickListener(this);
        activity_shop_personal_center_img_avatar.setOnClickListener(this);
    }

	@Override
    public void onClick(View v) {
		// Three separate checks on the view id; at most one matches, because each compares against
		// a different id.
		if (v.getId() == R.id.webview_title_leftLin) {
			this.onBackPressed();
		}
        if (v.getId() == R.id.activity_shop_personal_center_btn_bcxg) {
            getHyzxTdglBcxg(shopId, "edit");
        }
        if (v.getId() == R.id.activity_shop_personal_center_img_avatar) {
            showPhotoDialog();
        }
    }

    /**
     * Both dialog choices set the shared SelectPictureConstant.REQUEST_CODE to 2, so
     * onActivityResult receives either result in case 2 and sends it on to cropping.
     */
    public void showPhotoDialog() {
        final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
        mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
			@Override
            public void onAlbum() {
                mDialog.dismiss();
                SelectPictureConstant.REQUEST_CODE = 2;
                Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setType("image/*");
                activity.startActivityForResult(intent, SelectPictureConstant.REQUEST_CODE);
            }

			@Override
            public void onCamera() {
                mDialog.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                SelectPictureConstant.REQUEST_CODE = 2;
                SharedPreferences myPref = getSharedPreferences("temp", MODE_PRIVATE);
                // Removes the photo left by the previous camera capture, using the file name saved
                // under "tempName", before a new name replaces it.
                ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), myPref.getString("tempName", ""));
                // A millisecond timestamp plus ".PNG" gives each capture its own file name on
                // external storage.
                final String imageFileName = System.currentTimeMillis() + ".PNG";
                SharedPreferences.Editor editor = myPref.edit();
                editor.putString("tempName", imageFileName);
                // commit writes synchronously, so the name is already stored when case 2 reads it
                // back after the camera returns.
                editor.commit();
                // With EXTRA_OUTPUT set, the camera writes to this file, which is why case 2
                // rebuilds the Uri from the stored name when the returned intent is null.
                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imageFileName)));
                startActivityForResult(intent, SelectPictureConstant.REQUEST_CODE);
            }

			@Override
            public void Cancel() {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Fetches the team record for shop_id and shows it. A 30001 reply either opens MainActivity or
     * repeats the request with a different store id; any other reply is parsed as a
     * ShopPersonalCenterTdglVo list.
     */
    public void getHyzxTdglBcxg(String shop_id) {
		RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", shop_id);
        params.addBodyParameter("openid", Constant.openid);
		new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TDGL, params,
				new RequestCallBack<String>() {

					@Override
                    public void onStart() {
                        showProgressDialog();
                    }

					@Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        JsonParser parser = new JsonParser();
                        JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();
                        // With err_dom "2" the store id from err_msg goes to MainActivity as
                        // SHOP_ID. With err_dom "1" the same load runs again for that id. Any
                        // other err_dom value changes nothing on screen.
                        if (json.get("err_code").getAsString().equals("30001")) {
                            if (json.get("err_dom").getAsString().equals("2")) {
                                Intent it = new Intent(activity, MainActivity.class);
                                it.putExtra("SHOP_ID", json.get("err_msg").getAsString());
                                startActivity(it);
                            } else if (json.get("err_dom").getAsString().equals("1")) {
                            	// The retry's onStart shows the progress dialog again, and its own
                            	// onSuccess hides it.
                            	getHyzxTdglBcxg(json.get("err_msg").getAsString());
                            }
                        } else {
                            ResultManager<ShopPersonalCenterTdglVo> re = new ResultManager<ShopPersonalCenterTdglVo>();
                            List<ShopPersonalCenterTdglVo> tempList = re.resolveEntity(ShopPersonalCenterTdglVo.class, responseInfo.result, "团队管理");
                            if (tempList != null) {
                                // Only the first entity in the parsed list is used to fill the
                                // form.
                                shopPersonalCenterTdglVo = tempList.get(0);
                                initView(shopPersonalCenterTdglVo);
                            }
                        }

                        // Runs after whichever branch was handled, including after a retry was
                        // started.
                        hideProgressDialog();
                    }

					@Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }

					@Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
				});

    }

    /**
     * With a new, uploaded image the logo "upload" request is posted first, then the "edit"
     * request. Both are asynchronous, and the second does not wait for the first's reply.
     */
    public void getHyzxTdglBcxg(String shop_id, String action) {
        // Without a loaded record there is nothing to diff against, so a save tap before the first
        // load succeeds is ignored.
        if (shopPersonalCenterTdglVo == null) {
            return;
        }
        // A new image alone does not trigger the logo request: uploadFinishUrl must also be
        // non-empty, which only a successful uploadFile sets. If uploadTag is 1 but no upload has
        // succeeded, only the field update is sent.
        if (uploadTag == 1 && !uploadFinishUrl.isEmpty()) {
            uploadFirst(shop_id);
            updateSecond(shop_id, action);
        } else {
            updateSecond(shop_id, action);
        }

    }

    /**
     * Sends only the fields whose text differs from the values loaded by getHyzxTdglBcxg(String).
     * It therefore needs shopPersonalCenterTdglVo to be loaded, with a store and a team. Labels are
     * compared only when the label list is present.
     */
    private void updateSecond(String shop_id, final String action) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", shop_id);
        params.addBodyParameter("action", action);

        // Example: if the loaded team name is "A" and the field still reads "A", no team_name is
        // sent; if it now reads "B", team_name=B is sent. When nothing was edited, only store_id,
        // action and openid go out.
        if (!activity_shop_personal_center_edit_tdmc.getText().toString().equals(shopPersonalCenterTdglVo.getDrp_team().getName())) {
            params.addBodyParameter("team_name", activity_shop_personal_center_edit_tdmc.getText().toString());
        }
        // Index 0 of the label list backs the first member label and index 1 backs the second, the
        // same positions initView used to fill the fields.
        if (shopPersonalCenterTdglVo.getTeam_member_label_arr() != null && !activity_shop_personal_center_edit_zscy.getText().toString().equals(shopPersonalCenterTdglVo.getTeam_member_label_arr().get(0))) {
            params.addBodyParameter("member_label_1", activity_shop_personal_center_edit_zscy.getText().toString());
        }
        if (shopPersonalCenterTdglVo.getTeam_member_label_arr() != null && !activity_shop_personal_center_edit_ejcy.getText().toString().equals(shopPersonalCenterTdglVo.getTeam_member_label_arr().get(1))) {
            params.addBodyParameter("member_label_2", activity_shop_personal_center_edit_ejcy.getText().toString());
        }
        if (!activity_shop_personal_center_edit_dpms.getText().toString().equals(shopPersonalCenterTdglVo.getStore().getIntro())) {
            params.addBodyParameter("intro", activity_shop_personal_center_edit_dpms.getText().toString());
        }
        if (!activity_shop_personal_center_edit_wdmc.getText().toString().equals(shopPersonalCenterTdglVo.getStore().getName())) {
            params.addBodyParameter("store_name", activity_shop_personal_center_edit_wdmc.getText().toString());
        }
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TDGL, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The save counts as successful unless a parsed reply carries an err_code
                        // other than "0". A reply without the text "err_code" also counts as saved
                        // and closes the screen.
                        boolean saved = true;
                        // The substring test keeps replies that cannot hold an error code away
                        // from the JSON parser.
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();
                            if (json.has("err_code")) {
                                JsonElement errCode = json.get("err_code");
                                if (!errCode.getAsString().equals("0")) {
                                    saved = false;
                                    // A 30001 reply never closes the screen: err_dom "2" opens
                                    // MainActivity, and err_dom "1" repeats the save with the
                                    // store id from err_msg and the same action. Other non-zero
                                    // codes show err_msg in a toast.
                                    if (errCode.getAsString().equals("30001")) {
                                        if (json.get("err_dom").getAsString().equals("2")) {
                                            Intent it = new Intent(activity, MainActivity.class);
                                            it.putExtra("SHOP_ID", json.get("err_msg").getAsString());
                                            startActivity(it);
                                        } else if (json.get("err_dom").getAsString().equals("1")) {
                                        	// The retry builds its diff again from the current
                                        	// field text, so edits made in the meantime are
                                        	// included.
                                        	updateSecond(json.get("err_msg").getAsString(), action);
                                        }
                                    } else if (json.has("err_msg")) {
                                        ToastTools.showShort(json.get("err_msg").getAsString());
                                    }
                                }
                            }
                            if (json.has("err_msg")) {
                            }
                        }
                        hideProgressDialog();
                        // finish() runs only when the reply reports no error code other than "0".
                        if (saved) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                });

    }

    /**
     * Posts the stored logo address with action "upload" for shop_id. Its reply only affects the
     * progress dialog or redirects; success is not reported to the user.
     */
    private void uploadFirst(String shop_id) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", shop_id);
        params.addBodyParameter("action", "upload");
        params.addBodyParameter("logo", uploadFinishUrl);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_TDGL, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();
                            if (json.has("err_code")) {
                                JsonElement errCode = json.get("err_code");
                                if (!errCode.getAsString().equals("0")) {
                                    if (errCode.getAsString().equals("30001")) {
                                        if (json.get("err_dom").getAsString().equals("2")) {
                                            Intent it = new Intent(activity, MainActivity.class);
                                            it.putExtra("SHOP_ID", json.get("err_msg").getAsString());
                                            startActivity(it);
                                        } else if (json.get("err_dom").getAsString().equals("1")) {
                                        	// A 30001 reply with err_dom "1" resends the same logo
                                        	// for the store id in err_msg.
                                        	uploadFirst(json.get("err_msg").getAsString());
                                        }
                                    }
                                }
                            }
                            if (json.has("err_msg")) {
                            }
                        }
                        // Both this request and updateSecond show and hide the same progress
                        // dialog, so whichever reply arrives first hides it.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                });

    }

    /**
     * Fills the form from a loaded record. The label fields are filled only when the label list
     * exists, and otherwise keep their current text.
     */
    protected void initView(ShopPersonalCenterTdglVo vo) {
        if (vo != null) {
            // Quote characters are removed from the logo string before it is used as the image
            // address.
            ImageLoader.getInstance().displayImage(vo.getDrp_team().getLogo().replace("\"", ""), activity_shop_personal_center_img_avatar);
            activity_shop_personal_center_edit_tdmc.setText(vo.getDrp_team().getName());
            activity_shop_personal_center_edit_wdmc.setText(vo.getStore().getName());
            activity_shop_personal_center_edit_dpms.setText(vo.getStore().getIntro());
            if (vo.getTeam_member_label_arr() != null) {
                activity_shop_personal_center_edit_zscy.setText(vo.getTeam_member_label_arr().get(0));
                activity_shop_personal_center_edit_ejcy.setText(vo.getTeam_member_label_arr().get(1));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled camera or crop, leaves the image
        // and uploadTag unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Decodes a fixed image.PNG from external storage, not the timestamped file that
                // onCamera writes.
                case 0:  // 调用照相机返回图像文件
                    String fileString = Environment.getExternalStorageDirectory() + "/image.PNG";
                    Bitmap tx = BitmapFactory.decodeFile(fileString);
                    // Each side is divided by five with integer division, so a 2000x1500 photo is
                    // shown at 400x300.
                    Bitmap bm = ImageTools.zoomBitmap(tx, tx.getWidth() / 5, tx.getHeight() / 5);
                    tx.recycle();
                    activity_shop_personal_center_img_avatar.setImageBitmap(bm);
                    // uploadTag is set here but uploadFinishUrl is not, so a save sends the logo
                    // only if an earlier uploadFile succeeded.
                    uploadTag = 1;
                    // Saves the scaled copy under a timestamp name; nothing is uploaded from this
                    // case.
                    ImageTools.savePhotoToSDCard(bm, Environment.getExternalStorageDirectory().getAbsolutePath(), String.valueOf(System.currentTimeMillis()));
                    break;
                case 1:
                    // 调用sdcard相册返回图像文件
                    ContentResolver resolver = getContentResolver();
                    Uri originalUri = data.getData();
                    try {
                        // Loads the full picked image through the content resolver, then scales it
                        // by one fifth like case 0.
                        Bitmap bmPic = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                        if (bmPic != null) {
                            Bitmap bm_ = ImageTools.zoomBitmap(bmPic, bmPic.getWidth() / 5, bmPic.getHeight() / 5);
                            bmPic.recycle();
                            activity_shop_personal_center_img_avatar.setImageBitmap(bm_);
                            uploadTag = 1;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2: {
                    // 相册选图或拍照完成后进入裁剪
                    Uri uri;
                    // An album pick returns the chosen Uri in the intent. A camera capture with
                    // EXTRA_OUTPUT can return null data, so the Uri is rebuilt from the file name
                    // that onCamera stored.
                    if (data != null) {
                        uri = data.getData();
                    } else {
                        SharedPreferences myPref = getSharedPreferences("temp", MODE_PRIVATE);
                        String imageFileName = myPref.getString("tempName", "");
                        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imageFileName));
                    }
                    // Asks for a 330x330 crop whose result comes back under request code 3.
                    cropImage(uri, 330, 330, 3);
                }
                break;
                // Result of cropImage. It first tries to decode a file at the returned Uri's path.
                // The crop intent asked for return-data, so the bitmap that is shown and uploaded
                // comes from the "data" extra when present. It is saved as tempPic.PNG and
                // sent by uploadFile.
                case 3: {
                    Bitmap bitmap = null;
                    Uri s = data.getData();
                    if (s != null) {
                        bitmap = BitmapFactory.decodeFile(s.getPath());
                    }
                    if (bitmap == null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // A file decoded from the returned Uri takes priority; only when that
                            // fails is the "data" extra used.
                            bitmap = extras.get("data") == null ? null : (Bitmap) extras.get("data");
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", bitmap));
                            }
                        }
                    } else {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // When both exist, the "data" extra replaces the bitmap decoded from
                            // the file.
                            bitmap = extras.get("data") == null ? bitmap : (Bitmap) extras.get("data");
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", bitmap));
                    }
                    // The view and uploadTag change whenever any bitmap was found, even if the
                    // upload started above later fails.
                    if (bitmap != null) {
                        activity_shop_personal_center_img_avatar.setImageBitmap(bitmap);
                        uploadTag = 1;
                    }
                }
                break;
            }
        }
    }

    /**
     * Sends the cropped image as a multipart "file" part. A null file, for example when saving the
     * bitmap failed, sends nothing.
     */
    private void uploadFile(File fileIcon) {
        if (fileIcon == null) {
            return;
        }
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("file", fileIcon, "image/JPEG");
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (responseInfo.result.contains("err_code")) {
                            JsonParser parser = new JsonParser();
                            JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();
                            if (json.has("err_code")) {
                                JsonElement errCode = json.get("err_code");
                                if (errCode.getAsString().equals("0")) {
                                    if (json.has("err_msg")) {
                                        // Gson's toString on a string element keeps its JSON
                                        // quotes, so for "err_msg":"x" it returns "x" with quotes,
                                        // and replace leaves x.
                                        uploadFinishUrl = json.get("err_msg").toString().replace("\"", "");
                                        ToastTools.showShort("上传图片成功");
                                    }
                                } else if (errCode.getAsString().equals("30001")) {
                                    // With err_dom "2" this opens MainActivity with err_msg as
                                    // SHOP_ID. With err_dom "1" nothing happens and
                                    // uploadFinishUrl is left as it was.
                                    if (json.get("err_dom").getAsString().equals("2")) {
                                        Intent it = new Intent(activity, MainActivity.class);
                                        it.putExtra("SHOP_ID", json.get("err_msg").getAsString());
                                        startActivity(it);
                                    } else if (json.get("err_dom").getAsString().equals("1")) {
                                    }
                                } else {
                                    // Any other non-zero code shows err_msg in a toast and leaves
                                    // uploadFinishUrl unchanged.
                                    ToastTools.showShort(json.get("err_msg").getAsString());
                                }
                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        hideProgressDialog();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                });

    }

    /**
     * Starts the system crop action on uri at outputX by outputY and returns the result under
     * requestCode. Case 2 of onActivityResult supplies 330, 330 and 3.
     */
    public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        if (Build.MODEL.contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);//去除脸部识别
        // With return-data set, the cropped bitmap can come back in the result's "data" extra,
        // which case 3 reads when no file can be decoded from the returned Uri.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCode);
    }
}
