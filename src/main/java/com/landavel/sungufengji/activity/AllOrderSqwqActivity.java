/*
 * Shows one order's rights request form and submits it. It loads the order detail for the ORDER_NO
 * and PIGCMS_ID extras and fills the labels and two spinners, one for quantity and one for reason.
 * The user can attach proof images to five slots: each picked or captured image goes to the system
 * cropper, and the cropped bitmap is saved and uploaded. The returned URL is stored in
 * imageStrings at that slot's index. which_pos ties a tap on a slot to the activity result that
 * arrives later, and allOrderSqwqVo must be loaded before submitting. On a successful submit the
 * screen opens the rights detail screen with the returned rights_id, sends the all-orders
 * broadcast and finishes.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.landavel.sungufengji.constants.BRDConstant;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.SelectPictureConstant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.AllOrderSqthTAVo;
import com.landavel.sungufengji.entity.AllOrderSqwqVo;
import com.landavel.sungufengji.utils.FileUtil;
import com.landavel.sungufengji.utils.ImageTools;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.Util;
import com.landavel.sungufengji.utils.alert.AlertDialogAvatar;
import com.landavel.sungufengji.utils.alert.MyDialog;
import com.landavel.sungufengji.utils.service.APPRestClient;
import com.landavel.sungufengji.utils.service.ResultManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单 -- 申请维权
 */
public class AllOrderSqwqActivity extends BABaseActivity implements View.OnClickListener {

    // 标题栏顶部的透明区域
    private View webview_title_topView;
    // 点击返回按钮
    private LinearLayout webview_title_leftLin;
    // 标题 文本
    private TextView webview_title_text;

    /**
     * Stays null until the detail request parses a first entity; the submit method returns early
     * while it is null and takes the order number from it rather than from order_no.
     */
    private AllOrderSqwqVo allOrderSqwqVo;// 我的维权 -- 详细数据

    private TextView activity_all_order_sqwq_spmc; //  保修商品的名称
    private TextView activity_all_order_sqwq_spdj; //  商品的单价
    private TextView activity_all_order_sqwq_ddbh; //  订单的编号
    private TextView activity_all_order_sqwq_jysj; //  商品的交易时间

    private Spinner activity_all_order_sqwq_thsl; //  选择退货的数量
    private Spinner activity_all_order_sqwq_thyy; //  退货原因 的列表

    private EditText activity_all_order_sqwq_sjhm; //  请输入手机号码
    private EditText activity_all_order_sqwq_thsm; //  补充退货说明（选填）
    private ImageView activity_all_order_sqwq_img_1; //  上传凭证的图片——1
    private ImageView activity_all_order_sqwq_img_2; //  上传凭证的图片——2
    private ImageView activity_all_order_sqwq_img_3; //  上传凭证的图片——3
    private ImageView activity_all_order_sqwq_img_4; //  上传凭证的图片——4
    private ImageView activity_all_order_sqwq_img_5; //  上传凭证的图片——5

    private Button activity_all_order_sqwq_btn_tj; //  提交按钮

    private String order_no; // 订单的编号
    private String pigcms_id; // 维权接口_pigcms_id

    private int uploadTag = 0; // 上传图片标记 1：已选择过图片，0：初始状态
    /**
     * Slot number 1 to 5 chosen by the last tap on an image; onActivityResult uses it to pick the
     * ImageView, and uploadFile turns it into the list index which_pos - 1.
     */
    private int which_pos = 1; // 当前图片的位置
    /**
     * Holds only the most recent upload's URL; each slot's own URL is kept in imageStrings.
     */
    private String uploadFinishUrl = ""; // 上传完毕图片的网络地址

    /**
     * Set by the reason spinner's listener to the selected name and sent as the type parameter;
     * null until a selection is reported.
     */
    private String wqyyString; // 维权原因
    /**
     * Set by the quantity spinner's listener to the selected text, such as "2", and sent as the
     * number parameter.
     */
    private String wqslNumber; // 维权数量

    private List<String> data_list_1;      // 退货数量 的列表
    private List<String> data_list_2;      // 退货原因 的列表
    private ArrayAdapter<String> arr_adapter_1; // 退货数量 的列表适配器
    private ArrayAdapter<String> arr_adapter_2; // 退货原因 的列表适配器

    /**
     * URLs of uploaded images indexed by slot (slot 1 at index 0). Empty or cleared slots hold null.
     */
    private ArrayList<String> imageStrings = new ArrayList<String>();

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_all_order_sqwq;
    }

    /**
     * Binds every view, makes the five image slots open the photo picker on tap, and makes a long
     * press offer to remove that slot's uploaded image.
     */
    @Override
    protected void initGui() {

        webview_title_topView = findViewById(R.id.webview_title_topView);
        setTransparent(webview_title_topView);
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);

        activity_all_order_sqwq_spmc = (TextView) findViewById(R.id.activity_all_order_sqwq_spmc);
        activity_all_order_sqwq_spdj = (TextView) findViewById(R.id.activity_all_order_sqwq_spdj);
        activity_all_order_sqwq_ddbh = (TextView) findViewById(R.id.activity_all_order_sqwq_ddbh);
        activity_all_order_sqwq_jysj = (TextView) findViewById(R.id.activity_all_order_sqwq_jysj);

        activity_all_order_sqwq_thsl = (Spinner) findViewById(R.id.activity_all_order_sqwq_thsl);
        activity_all_order_sqwq_thyy = (Spinner) findViewById(R.id.activity_all_order_sqwq_thyy);

        activity_all_order_sqwq_sjhm = (EditText) findViewById(R.id.activity_all_order_sqwq_sjhm);
        activity_all_order_sqwq_thsm = (EditText) findViewById(R.id.activity_all_order_sqwq_thsm);
        activity_all_order_sqwq_img_1 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_1);
        activity_all_order_sqwq_img_2 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_2);
        activity_all_order_sqwq_img_3 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_3);
        activity_all_order_sqwq_img_4 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_4);
        activity_all_order_sqwq_img_5 = (ImageView) findViewById(R.id.activity_all_order_sqwq_img_5);

        // A tap reaches onClick, which records the slot number in which_pos before showing the
        // picker dialog.
        activity_all_order_sqwq_img_1.setOnClickListener(this);
        activity_all_order_sqwq_img_2.setOnClickListener(this);
        activity_all_order_sqwq_img_3.setOnClickListener(this);
        activity_all_order_sqwq_img_4.setOnClickListener(this);
        activity_all_order_sqwq_img_5.setOnClickListener(this);

        // Slot 1 maps to index 0. The size check is needed because imageStrings only grows as far
        // as the highest slot uploaded so far. For example, after an upload only to slot 3 it is
        // [null, null, url], and index 3 would not exist.
        activity_all_order_sqwq_img_1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(imageStrings!=null && imageStrings.size()>0) {
                    if(imageStrings.get(0)!=null){
                        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                        mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                        mDialog.setTextContent("确定删除当前上传的图片吗?");
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                            @Override
                            public void Ok() {
                                // Clears the shown image and sets the entry to null instead of
                                // removing it, so later slots keep their indexes: [a, b, c]
                                // becomes [null, b, c], and the submit loop skips the null.
                                activity_all_order_sqwq_img_1.setImageBitmap(null);
                                imageStrings.set(0, null);
                                mDialog.dismiss();
                            }

                            @Override
                            public void Cancel() {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    }
                }

                // Returning true consumes the long press, so the click does not also open the picker.
                return true;
            }
        });

        // Same removal flow as slot 1, for slot 2 at index 1; it needs at least two entries in the
        // list.
        activity_all_order_sqwq_img_2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(imageStrings!=null && imageStrings.size()>1) {
                    if(imageStrings.get(1)!=null){
                        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                        mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                        mDialog.setTextContent("确定删除当前上传的图片吗?");
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                            @Override
                            public void Ok() {
                                activity_all_order_sqwq_img_2.setImageBitmap(null);
                                imageStrings.set(1, null);
                                mDialog.dismiss();
                            }

                            @Override
                            public void Cancel() {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    }
                }

                return true;
            }
        });

        // Same removal flow for slot 3 at index 2; it needs at least three entries.
        activity_all_order_sqwq_img_3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(imageStrings!=null && imageStrings.size()>2) {
                    if(imageStrings.get(2)!=null){
                        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                        mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                        mDialog.setTextContent("确定删除当前上传的图片吗?");
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                            @Override
                            public void Ok() {
                                activity_all_order_sqwq_img_3.setImageBitmap(null);
                                imageStrings.set(2, null);
                                mDialog.dismiss();
                            }

                            @Override
                            public void Cancel() {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    }
                }

                return true;
            }
        });

        // Same removal flow for slot 4 at index 3; it needs at least four entries.
        activity_all_order_sqwq_img_4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(imageStrings!=null && imageStrings.size()>3) {
                    if(imageStrings.get(3)!=null){
                        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                        mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                        mDialog.setTextContent("确定删除当前上传的图片吗?");
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                            @Override
                            public void Ok() {
                                activity_all_order_sqwq_img_4.setImageBitmap(null);
                                imageStrings.set(3, null);
                                mDialog.dismiss();
                            }

                            @Override
                            public void Cancel() {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    }
                }

                return true;
            }
        });

        // Same removal flow for slot 5 at index 4; it needs all five entries.
        activity_all_order_sqwq_img_5.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(imageStrings!=null && imageStrings.size()>4) {
                    if(imageStrings.get(4)!=null){
                        final MyDialog mDialog = new MyDialog(activity, R.style.MyDialog);
                        mDialog.setTextTitle(getResString(R.string.dialog_wenxintishi));
                        mDialog.setTextContent("确定删除当前上传的图片吗?");
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.setOnResultListener(new MyDialog.OnResultListener() {
                            @Override
                            public void Ok() {
                                activity_all_order_sqwq_img_5.setImageBitmap(null);
                                imageStrings.set(4, null);
                                mDialog.dismiss();
                            }

                            @Override
                            public void Cancel() {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                    }
                }

                return true;
            }
        });

        // The submit button is only found here; its click listener is attached in initAction.
        activity_all_order_sqwq_btn_tj = (Button) findViewById(R.id.activity_all_order_sqwq_btn_tj);

    }

    /**
     * Sets the title and starts the detail request with the two extras passed by the caller; a
     * missing extra is passed on as null.
     */
    @Override
    protected void initData() {

        webview_title_text.setText(getResString(R.string.shop_details_sqwq));

        order_no = getIntent().getStringExtra("ORDER_NO"); // 获取订单号
        pigcms_id = getIntent().getStringExtra("PIGCMS_ID"); // 获取维权接口_pigcms_id

        getAllOrderSqwqMsg(order_no, pigcms_id); // 请求申请维权订单

    }

    /**
     * Registers the back area and the submit button; the image slots were registered in initGui.
     */
    @Override
    protected void initAction() {

        webview_title_leftLin.setOnClickListener(this);
        activity_all_order_sqwq_btn_tj.setOnClickListener(this);

    }

    /**
     * Each check compares the same view id, so one tap matches one branch at most; the image
     * branches differ only in the slot number they store.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.webview_title_leftLin) // 返回
        {
            // The back area in the title bar behaves like the system back key.
            onBackPressed();
        }

        if (v.getId() == R.id.activity_all_order_sqwq_btn_tj) // 提交维权保存
        {
            // Submitting does nothing until the order detail has loaded; the guard is inside
            // getAllOrderWqbcMsg.
            getAllOrderWqbcMsg();
        }

        if (v.getId() == R.id.activity_all_order_sqwq_img_1) // 上传照片的ID_1
        {
            which_pos = 1;
            showPhotoDialog();  // 显示选择图片的dialog
        }

        if (v.getId() == R.id.activity_all_order_sqwq_img_2) // 上传照片的ID_2
        {

            which_pos = 2;
            showPhotoDialog();  // 显示选择图片的dialog
        }

        if (v.getId() == R.id.activity_all_order_sqwq_img_3) // 上传照片的ID_3
        {
            which_pos = 3;
            showPhotoDialog();  // 显示选择图片的dialog
        }

        if (v.getId() == R.id.activity_all_order_sqwq_img_4) // 上传照片的ID_4
        {
            which_pos = 4;
            showPhotoDialog();  // 显示选择图片的dialog
        }

        if (v.getId() == R.id.activity_all_order_sqwq_img_5) // 上传凭证的图片
        {
            which_pos = 5;
            showPhotoDialog();  // 显示选择图片的dialog

        }

    }

    /**
     * 全部订单 -- 申请退货的接口请求
     *
     * @param order_no
     * @param pigcms_id
     */

    public void getAllOrderSqwqMsg(String order_no, String pigcms_id) {
        // Posts the order number, the rights id and the shared openid to load the form data; the
        // result is passed to initView.
        RequestParams params = APPRestClient.getRequestParams();

        params.addBodyParameter("order_no", order_no);
        params.addBodyParameter("pigcms_id", pigcms_id);
        params.addBodyParameter("openid", Constant.openid);

        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_SQWQ, params, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> response) {
                // The body is parsed as a JSON object, and err_code is read before any other
                // field.
                JsonObject obj = new JsonParser().parse(response.result).getAsJsonObject();

                String err_code = obj.get("err_code").getAsString();

                // Code 30001 is handled the same way in all three requests here. When err_dom is
                // "2", MainActivity is opened with err_msg as SHOP_ID; "1" and any other value do
                // nothing, and the form stays empty.
                if (err_code.equals("30001")) {
                    String err_dom = obj.get("err_dom").getAsString(); // 获取err_dom的值，判断是哪种登录状态
                    if (err_dom.equals("2")) { // 在微信端登录过期，跳转到wap端
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("SHOP_ID", obj.get("err_msg").getAsString());
                        startActivity(intent);

                    } else if (err_dom.equals("1")) { // 在wap端登录过期

                    }
                } else {

                    ResultManager resultManager = new ResultManager();

                    // Any other code is passed to ResultManager with a label string, and only the
                    // first resolved entity fills the form.
                    List<AllOrderSqwqVo> entity = resultManager.resolveEntity(AllOrderSqwqVo.class, response.result, "申请退货");
                    if (entity != null) {
                        if (entity.get(0) != null) {
                            allOrderSqwqVo = entity.get(0);

                            initView(allOrderSqwqVo);
                        }
                    }

                }

                // The progress dialog is hidden after either branch; the failure callback hides it
                // too, so a network error leaves an empty form with no message.
                hideProgressDialog();

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });
    }

    /**
     * 全部订单 -- 申请维权 -- 保存的接口请求
     *
     */

    public void getAllOrderWqbcMsg() {

        // Nothing is sent before the detail has loaded, because the order number below comes from
        // the loaded detail.
        if (allOrderSqwqVo == null) {
            return;
        }

        RequestParams params = APPRestClient.getRequestParams();

        // Sends order_no_txt from the loaded order rather than the ORDER_NO extra.
        params.addBodyParameter("order_no", allOrderSqwqVo.getOrder().getOrder_no_txt());
        params.addBodyParameter("pigcms_id", pigcms_id);
        params.addBodyParameter("type", wqyyString); // 维权原因
        // The phone text must pass Util.isMobileNumber before anything is sent. Otherwise the else
        // branch only shows a toast and no request is made.
        if(Util.isMobileNumber(activity_all_order_sqwq_sjhm.getText().toString())) // 手机号码正确的情况
        {
            params.addBodyParameter("phone", activity_all_order_sqwq_sjhm.getText().toString()); // 手机号码
            params.addBodyParameter("content", activity_all_order_sqwq_thsm.getText().toString()); // 退货说明
            // URLs are joined in slot order, each with a leading "|". Null, empty and literal
            // "null" entries are skipped, so [null, a, "null", b] gives "|a|b".
            String images="";
            if(imageStrings.size()>0){
                for(int j=0;j<imageStrings.size();j++){
                    if(imageStrings.get(j)!=null && imageStrings.get(j).length()>0 && !imageStrings.get(j).equals("null")){
                        images+="|"+imageStrings.get(j);
                    }
                }
            }
            // With no usable URL, images stays "" and is sent empty. Otherwise it is passed
            // through Util.remove with "|" and 1 before being sent.
            if (images.length()>1)
            {
                params.addBodyParameter("images", Util.remove(images, "|", 1)); // 上传图片
            }else{
                params.addBodyParameter("images", images); // 上传图片
            }
            // Quantity and reason come from the spinner listeners in initView; both stay null if
            // no selection was reported.
            params.addBodyParameter("number", wqslNumber); // 维权数量
            params.addBodyParameter("openid", Constant.openid);

            new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.ALL_ORDER_SQWQ_TJ, params,new RequestCallBack<String>() {
                @Override
                public void onStart() {
                    showProgressDialog();
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {

                }

                @Override
                public void onSuccess(ResponseInfo<String> response) {

                    JsonParser parser = new JsonParser();
                    String errmsg = "";
                    String resultContent = "";
                    String rights_id = ""; // 全部订单 -- 申请维权 -- 提交保存 -- 成功后的维权id

                    // A cheap substring check comes before parsing, so a body without err_code
                    // only hides the progress dialog.
                    if (response.result.contains("err_code"))
                    {
                        JsonObject json = parser.parse(response.result).getAsJsonObject();//转换为json对象
                        if (json.has("err_code")) {
                            JsonElement errcode = json.get("err_code");// 提示信息

                            if (errcode.getAsString().equals("0")) {

                                // err_msg is itself a JSON object on success; its text form is
                                // parsed again to reach rights_id and message.
                                JsonElement resultMessage = json.get("err_msg");

                                resultContent = resultMessage.toString();

                                JsonObject content = parser.parse(resultContent).getAsJsonObject();

                                // The follow-up only happens when rights_id is present. It opens
                                // the rights detail screen, shows the message, sends the
                                // all-orders broadcast and finishes this screen. Without
                                // rights_id, nothing else happens.
                                if (content.has("rights_id")) {
                                    rights_id = content.get("rights_id").toString(); // 这里只取rights_id这一个字段 跳转我的维权界面使用
                                    Intent intent = new Intent(activity, PersonalCenterWdwqXxActivity.class);
                                    intent.putExtra("RIGHTS_ID", rights_id);
                                    activity.startActivity(intent);
                                    errmsg = content.get("message").toString();
                                    ToastTools.showShort(errmsg);
                                    BRDConstant.allOrderActivityBRD(activity); // 发送全部订单界面的广播
                                    finish();
                                }

                            } else if(errcode.getAsString().equals("30001"))
                            {
                                String err_dom = json.get("err_dom").getAsString(); // 获取err_dom的值，判断是哪种登录状态
                                if (err_dom.equals("2")) { // 在微信端登录过期，跳转到wap端
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
                                    startActivity(intent);

                                } else if (err_dom.equals("1")) { // 在wap端登录过期

                                }
                            } else {
                                // Any other code shows err_msg as a toast in its JSON text form.
                                ToastTools.showShort(json.get("err_msg").toString());
                            }
                        }
                    }

                    hideProgressDialog();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    hideProgressDialog();
                }
            });

        }else
        {
            // Tells an empty phone field apart from one that failed validation.
            if(activity_all_order_sqwq_sjhm.getText().toString().length()==0)
            {
                ToastTools.showShort("请填写手机号");
            }else {
                ToastTools.showShort("请填写正确的手机号");
            }
        }

    }

    /**
     * 初始化当前退货界面的页面 -- 全部订单 -- 申请维权
     *
     * @param allOrderSqwqVo
     */

    protected void initView(AllOrderSqwqVo allOrderSqwqVo) {

        // Builds both spinners and the order labels from the loaded detail; a null argument leaves
        // the screen unchanged.
        if (allOrderSqwqVo != null) {

            data_list_1 = new ArrayList<String>(); //  退货数量 的列表
            // Quantity choices run from 1 to pro_num, so "3" gives "1", "2", "3". Zero gives an
            // empty list, and a non-numeric value throws NumberFormatException.
            for (int i = 0; i < Integer.parseInt(allOrderSqwqVo.getOrder().getPro_num()); i++) {
                data_list_1.add(String.valueOf(i + 1));
            }
            data_list_2 = new ArrayList<String>(); // 退货原因 的列表
            for (int i = 0; i < allOrderSqwqVo.getType_arr().size(); i++) {
                // Only the name of each type_arr element is listed, and that name is what gets
                // sent as type.
                data_list_2.add(allOrderSqwqVo.getType_arr().get(i).getName());
            }

            //适配器
            arr_adapter_1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list_1);

            //设置样式
            arr_adapter_1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            //加载适配器
            activity_all_order_sqwq_thsl.setAdapter(arr_adapter_1);

            // The quantity listener stores the selected text as wqslNumber.
            activity_all_order_sqwq_thsl.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    wqslNumber = data_list_1.get(position);
                    // Each selection sets the spinner visible again.
                    parent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            //适配器
            arr_adapter_2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, data_list_2);

            //设置样式
            arr_adapter_2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            //加载适配器
            activity_all_order_sqwq_thyy.setAdapter(arr_adapter_2);

            // The reason listener stores the selected name as wqyyString.
            activity_all_order_sqwq_thyy.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    wqyyString = data_list_2.get(position);
                    parent.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            activity_all_order_sqwq_spmc.setText(allOrderSqwqVo.getOrder().getName()); // 维权商品的名字
            activity_all_order_sqwq_spdj.setText(allOrderSqwqVo.getOrder().getPro_price()); // 维权商品的单价
            activity_all_order_sqwq_ddbh.setText(allOrderSqwqVo.getOrder().getOrder_no_txt()); // 维权订单的编号
            // add_time is parsed as a long and formatted by Util.convert; a non-numeric value
            // throws NumberFormatException.
            activity_all_order_sqwq_jysj.setText(Util.convert(Long.parseLong(allOrderSqwqVo.getOrder().getAdd_time()))); // 维权交易时间


        }

    }

    /**
     * 返回的讯息处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Request code 2 is the picker or camera result, which is sent to the cropper with code 3.
        // Code 3 saves, shows and uploads the cropped bitmap for the slot in which_pos. Codes 0
        // and 1 decode an image directly, scale it and show it.
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed activity is ignored, and the slot keeps what it had.
        if (resultCode != RESULT_OK) //此处的 RESULT_OK 是系统自定义得一个常量
        {
            return;
        }
        Bitmap bitmap;// 定义一个位图对象
        switch (requestCode) {
            case 0:// 相机
                // Decodes image.PNG from external storage and scales it to a fifth per side, so
                // 1000x800 becomes 200x160. The full-size bitmap is recycled after scaling.
                bitmap = BitmapFactory.decodeFile((Environment.getExternalStorageDirectory() + "/image.PNG"));
                Bitmap zoomBitmap = ImageTools.zoomBitmap(bitmap, bitmap.getWidth() / 5,
                        bitmap.getHeight() / 5);
                bitmap.recycle();

                // Filling a slot also reveals the next slot, so the slots appear one after
                // another; slot 5 has no next slot.
                if(which_pos==1){ // 1
                    activity_all_order_sqwq_img_1.setImageBitmap(zoomBitmap);
                    activity_all_order_sqwq_img_2.setVisibility(View.VISIBLE);
                }

                if(which_pos==2){ // 2

                    activity_all_order_sqwq_img_2.setImageBitmap(zoomBitmap);
                    activity_all_order_sqwq_img_3.setVisibility(View.VISIBLE);

                }

                if(which_pos==3){

                    activity_all_order_sqwq_img_3.setImageBitmap(zoomBitmap); // 3
                    activity_all_order_sqwq_img_4.setVisibility(View.VISIBLE);
                }

                if(which_pos==4){
                    activity_all_order_sqwq_img_4.setImageBitmap(zoomBitmap); // 4
                    activity_all_order_sqwq_img_5.setVisibility(View.VISIBLE);
                }

                if(which_pos==5){
                    activity_all_order_sqwq_img_5.setImageBitmap(zoomBitmap); // 5
                }
                uploadTag = 1; // 已选择过图片
                // The scaled bitmap is also saved to external storage under a timestamp name.
                ImageTools.savePhotoToSDCard(zoomBitmap, Environment
                        .getExternalStorageDirectory().getAbsolutePath(), String
                        .valueOf(System.currentTimeMillis()));

                break;
            case 3:// 最终裁剪后的结果
                Bitmap photo = null;
                // A bitmap decoded from the result Uri is used when the result has no extras.
                // When extras exist, the "data" bitmap replaces it. The bitmap in use is the one
                // written to tempPic.PNG and uploaded.
                Uri photoUri = intent.getData();
                if (photoUri != null) {
                    photo = BitmapFactory.decodeFile(photoUri.getPath());
                }
                if (photo == null) {
                    Bundle extra = intent.getExtras();
                    if (extra != null && extra.get("data") != null) {
                        photo = (Bitmap) extra.get("data");
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        // saveBitmap yields the file to upload; uploadFile returns at once if it
                        // is null, and the upload itself runs asynchronously.
                        uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", photo));// 上传图片到服务端
                    }
                } else {
                    Bundle extra = intent.getExtras();

                    if (extra != null && extra.get("data") != null) {
                        photo = (Bitmap) extra.get("data");
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", photo));// 上传图片到服务端
                    } else {
                        uploadFile(FileUtil.saveBitmap(activity, "tempPic.PNG", photo));// 上传图片到服务端
                    }

                }

                // The cropped bitmap is shown at once, before the upload finishes. The URL only
                // enters imageStrings when the upload succeeds, so a failed upload leaves an image
                // on screen that is not submitted.
                if(which_pos==1){ // 1
                    activity_all_order_sqwq_img_1.setImageBitmap(photo);
                    activity_all_order_sqwq_img_2.setVisibility(View.VISIBLE);
                }

                if(which_pos==2){ // 2

                    activity_all_order_sqwq_img_2.setImageBitmap(photo);
                    activity_all_order_sqwq_img_3.setVisibility(View.VISIBLE);

                }

                if(which_pos==3){

                    activity_all_order_sqwq_img_3.setImageBitmap(photo); // 3
                    activity_all_order_sqwq_img_4.setVisibility(View.VISIBLE);
                }

                if(which_pos==4){
                    activity_all_order_sqwq_img_4.setImageBitmap(photo); // 4
                    activity_all_order_sqwq_img_5.setVisibility(View.VISIBLE);
                }

                if(which_pos==5){
                    activity_all_order_sqwq_img_5.setImageBitmap(photo); // 5
                }

                uploadTag = 1; // 已选择过图片

                break;
            case 2:// 拍照或相册选取后
                Uri originalUri;
                // A camera given EXTRA_OUTPUT can return with a null Intent or one without data. In
                // that case the file name saved by showPhotoDialog rebuilds the Uri of the captured image.
                if (intent != null && intent.getData() != null) {
                    originalUri = intent.getData();
                } else {
                    SharedPreferences preferences = getSharedPreferences("temp", MODE_PRIVATE);
                    String tempName = preferences.getString("tempName", "");
                    originalUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempName));
                }
                // 调用系统裁剪
                cropImage(originalUri, 330, 330, 3);

                break;

            // Loads the picked image through MediaStore and scales it to a fifth per side before
            // showing it in the current slot.
            case 1: // 图库结果
                ContentResolver resolver = getContentResolver();
                try {
                    Uri uri = intent.getData();
                    Bitmap photo2 = MediaStore.Images.Media.getBitmap(resolver, uri);//显得到bitmap图片
                    if (photo2 != null) {
                        Bitmap zoomPhoto = ImageTools.zoomBitmap(photo2, photo2.getWidth() / 5, photo2.getHeight() / 5);
                        photo2.recycle();

                        if(which_pos==1){ // 1
                            activity_all_order_sqwq_img_1.setImageBitmap(zoomPhoto);
                            activity_all_order_sqwq_img_2.setVisibility(View.VISIBLE);
                        }

                        if(which_pos==2){ // 2

                            activity_all_order_sqwq_img_2.setImageBitmap(zoomPhoto);
                            activity_all_order_sqwq_img_3.setVisibility(View.VISIBLE);

                        }

                        if(which_pos==3){

                            activity_all_order_sqwq_img_3.setImageBitmap(zoomPhoto); // 3
                            activity_all_order_sqwq_img_4.setVisibility(View.VISIBLE);
                        }

                        if(which_pos==4){
                            activity_all_order_sqwq_img_4.setImageBitmap(zoomPhoto); // 4
                            activity_all_order_sqwq_img_5.setVisibility(View.VISIBLE);
                        }

                        if(which_pos==5){
                            activity_all_order_sqwq_img_5.setImageBitmap(zoomPhoto); // 5
                        }

                        uploadTag = 1; // 已选择过图片

                    }

                } catch (FileNotFoundException e) {

                    // Read failures are only logged, and the slot stays as it was.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * dialog提示框 显示选择拍照还是相册的dialog
     */
    public void showPhotoDialog() {
        // Offers album or camera. Both launch under request code 2, so either result lands in the
        // case 2 branch and then goes to the cropper.
        final AlertDialogAvatar mDialog = new AlertDialogAvatar(activity, R.style.MyDialogForBlack);
        mDialog.setOnResultListener(new AlertDialogAvatar.OnResultListener() {
            @Override
            public void onAlbum() { // 在相册中选取图片
                mDialog.dismiss();
                // SelectPictureConstant.REQUEST_CODE is a shared static field; it is set to 2 here
                // before it is read for the launch.
                SelectPictureConstant.REQUEST_CODE = 2;
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, SelectPictureConstant.REQUEST_CODE);
            }

            @Override
            public void onCamera() { // 拍照
                mDialog.dismiss();

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                SelectPictureConstant.REQUEST_CODE = 2;
                SharedPreferences preferences = getSharedPreferences("temp", MODE_PRIVATE);
                // Deletes the previous capture file named in the "temp" preferences before picking
                // a new name, so older captures do not pile up.
                ImageTools.deletePhotoAtPathAndName(Environment.getExternalStorageDirectory().getAbsolutePath(), preferences.getString("tempName", ""));

                // A timestamp name, such as 1700000000000.PNG, keeps each capture in a separate
                // file.
                String tempName = (String.valueOf(System.currentTimeMillis())) + ".PNG";

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("tempName", tempName);
                // commit writes synchronously, so the name is stored before the camera starts, and
                // case 2 can rebuild the Uri from it if the camera returns no data.
                editor.commit();

                // The camera writes the full image to this file at the external storage root.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), tempName)));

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
     * 安卓系统裁剪图片
     *
     * @param uri
     * @param widthOutput  裁剪后的宽度
     * @param heightOutput 裁剪后的高度
     * @param request_code
     */
    public void cropImage(Uri uri, int widthOutput, int heightOutput, int request_code) {
        // Starts the system crop activity for the given image Uri; the result comes back under
        // request_code.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //可剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        if (android.os.Build.MODEL.contains("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", widthOutput);
        intent.putExtra("outputY", heightOutput);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        // return-data asks the cropper to put the cropped bitmap in the result extras under
        // "data", which the case 3 branch reads first.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, request_code);
    }

    /**
     * 上传文件
     *
     * @param file
     */
    private void uploadFile(File file) {
        // A null file means the bitmap could not be saved, so nothing is sent.
        if (file == null) {
            return;
        }
        // The slot is captured when the call is made, so tapping another slot during the upload
        // does not move this result. For example, which_pos 3 gives index 2.
        final int slot = which_pos - 1;
        RequestParams params = APPRestClient.getRequestParams();
        // Sends the image as a multipart file part together with the openid.
        params.addBodyParameter("file", file, "image/JPEG");
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SHOP_PERSONAL_CENTER_SCTP, params, new RequestCallBack<String>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                JsonParser parser = new JsonParser();

                // As in the submit request, only a body containing err_code is parsed.
                if (responseInfo.result.contains("err_code")) {
                    JsonObject json = parser.parse(responseInfo.result).getAsJsonObject();//转换为json对象
                    if (json.has("err_code")) {
                        JsonElement errcode = json.get("err_code");// 提示信息
                        if (errcode.getAsString().equals("0")) {
                            if (json.has("err_msg")) {

                                // toString keeps the surrounding quotes of a JSON string, and the
                                // replace strips them before the URL is stored.
                                uploadFinishUrl = json.get("err_msg").toString();
                                uploadFinishUrl = uploadFinishUrl.replace("\"", "");
                                // 把上传完后的图片地址放到集合
                                while (imageStrings.size() <= slot) {
                                    imageStrings.add(null);
                                }
                                imageStrings.set(slot, uploadFinishUrl);
                                ToastTools.showShort("上传图片成功");
                            }

                        } else if(errcode.getAsString().equals("30001"))
                        {
                            String err_dom = json.get("err_dom").getAsString(); // 获取err_dom的值，判断是哪种登录状态
                            if (err_dom.equals("2")) { // 在微信端登录过期，跳转到wap端
                                Intent intent = new Intent(activity, MainActivity.class);
                                intent.putExtra("SHOP_ID", json.get("err_msg").getAsString());
                                startActivity(intent);

                            } else if (err_dom.equals("1")) { // 在wap端登录过期

                            }
                        } else {
                            // Any other code shows err_msg in its JSON text form, and no URL is
                            // recorded for the slot.
                            ToastTools.showShort(json.get("err_msg").toString());
                        }
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
            }
        });

    }

}
