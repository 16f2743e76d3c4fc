package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.BaiduAddress;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

/**
 * Adds (Display.addAddress) or edits (Display.editAddress, extra "UserAddressVo") a delivery
 * address. With "dingwei_only" the region and street come only from the map (Display.goMap, which
 * answers with result code 2 and a BaiduAddress.ResultsBean under "UserAddressVo"). The saved
 * address goes back to the caller as RESULT_OK with "USER_ADDRESS_VO".
 */
public class ChangeAddressActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText change_address_name;
    private EditText change_address_tel;
    private EditText change_address_province;
    private EditText change_address_city;
    private EditText change_address_area;
    private EditText change_address_detail;
    private TextView change_address_map;
    private Button change_address_save;

    /** The address being edited; null when adding. */
    private UserAddressVo userAddressVo;
    private boolean dingwei_only;
    private String lng;
    private String lat;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_address;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        change_address_name = (EditText) findViewById(R.id.change_address_name);
        change_address_tel = (EditText) findViewById(R.id.change_address_tel);
        change_address_province = (EditText) findViewById(R.id.change_address_province);
        change_address_city = (EditText) findViewById(R.id.change_address_city);
        change_address_area = (EditText) findViewById(R.id.change_address_area);
        change_address_detail = (EditText) findViewById(R.id.change_address_detail);
        change_address_map = (TextView) findViewById(R.id.change_address_map);
        change_address_save = (Button) findViewById(R.id.change_address_save);
        change_address_map.setTextColor(Constant.getMaincolor());
        change_address_save.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        change_address_map.setOnClickListener(this);
        change_address_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        dingwei_only = getIntent().getBooleanExtra("dingwei_only", false);
        Object extra = getIntent().getSerializableExtra("UserAddressVo");
        if (extra instanceof UserAddressVo) {
            userAddressVo = (UserAddressVo) extra;
        }
        webview_title_text.setText(userAddressVo == null ? "新增地址" : "编辑地址");
        if (userAddressVo != null) {
            change_address_name.setText(userAddressVo.getName());
            change_address_tel.setText(userAddressVo.getTel());
            change_address_province.setText(userAddressVo.getProvince_txt());
            change_address_city.setText(userAddressVo.getCity_txt());
            change_address_area.setText(userAddressVo.getArea_txt());
            change_address_detail.setText(userAddressVo.getAddress());
            lng = userAddressVo.getLng();
            lat = userAddressVo.getLat();
        }
        if (dingwei_only) {
            // Local delivery needs a located address: region and street are taken from the map.
            change_address_province.setEnabled(false);
            change_address_city.setEnabled(false);
            change_address_area.setEnabled(false);
            change_address_detail.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.change_address_map) {
            UserAddressVo vo = new UserAddressVo();
            vo.setLng(lng);
            vo.setLat(lat);
            vo.setCity_txt(change_address_city.getText().toString().trim());
            display.goMap(vo);
        } else if (id == R.id.change_address_save) {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map picker answers with result code 2.
        if (requestCode == Constant.RESULT_OK && resultCode == 2 && data != null) {
            Object extra = data.getSerializableExtra("UserAddressVo");
            if (extra instanceof BaiduAddress.ResultsBean) {
                BaiduAddress.ResultsBean bean = (BaiduAddress.ResultsBean) extra;
                change_address_province.setText(bean.getProvince());
                change_address_city.setText(bean.getCity());
                change_address_area.setText(bean.getArea());
                String street = bean.getAddress() != null ? bean.getAddress() : "";
                if (bean.getName() != null) {
                    street = street + bean.getName();
                }
                change_address_detail.setText(street);
                if (bean.getLocation() != null) {
                    lng = String.valueOf(bean.getLocation().getLng());
                    lat = String.valueOf(bean.getLocation().getLat());
                }
            }
        }
    }

    private void save() {
        final String name = change_address_name.getText().toString().trim();
        final String tel = change_address_tel.getText().toString().trim();
        final String province = change_address_province.getText().toString().trim();
        final String city = change_address_city.getText().toString().trim();
        final String area = change_address_area.getText().toString().trim();
        final String address = change_address_detail.getText().toString().trim();
        if (name.length() == 0) {
            ToastTools.showShort("请填写收货人");
            return;
        }
        if (tel.length() == 0) {
            ToastTools.showShort("请填写手机号码");
            return;
        }
        if (dingwei_only && (lng == null || lng.equals("") || lat == null || lat.equals(""))) {
            ToastTools.showShort("请在地图上选择地址");
            return;
        }
        if (province.length() == 0 || city.length() == 0 || address.length() == 0) {
            ToastTools.showShort("请填写完整地址");
            return;
        }
        RequestParams params = APPRestClient.getRequestParams();
        if (userAddressVo != null && userAddressVo.getAddress_id() != null) {
            params.addBodyParameter("address_id", userAddressVo.getAddress_id());
        }
        params.addBodyParameter("name", name);
        params.addBodyParameter("tel", tel);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("area", area);
        params.addBodyParameter("address", address);
        params.addBodyParameter("lng", lng != null ? lng : "");
        params.addBodyParameter("lat", lat != null ? lat : "");
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("openid", Constant.openid);
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, ServiceUrlManager.SAVE_ADDRESS, params, new RequestCallBack<String>() {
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
                JsonObject json = new JsonParser().parse(responseInfo.result).getAsJsonObject();
                String err_code = json.get("err_code").getAsString();
                JsonElement err_msg = json.get("err_msg");
                if (err_code.equals("0")) {
                    UserAddressVo saved = new UserAddressVo();
                    // The reply names the address id (as err_msg, or in it); an edit keeps its own.
                    String address_id = userAddressVo != null ? userAddressVo.getAddress_id() : null;
                    if (err_msg != null && err_msg.isJsonObject() && err_msg.getAsJsonObject().has("address_id")) {
                        address_id = err_msg.getAsJsonObject().get("address_id").getAsString();
                    } else if (err_msg != null && err_msg.isJsonPrimitive() && address_id == null) {
                        address_id = err_msg.getAsString();
                    }
                    saved.setAddress_id(address_id);
                    saved.setName(name);
                    saved.setTel(tel);
                    saved.setProvince_txt(province);
                    saved.setCity_txt(city);
                    saved.setArea_txt(area);
                    saved.setAddress(address);
                    saved.setLng(lng);
                    saved.setLat(lat);
                    Intent intent = new Intent();
                    intent.putExtra("USER_ADDRESS_VO", saved);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    display.goLogin();
                } else if (err_msg != null) {
                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                ToastTools.showShort(s);
            }
        });
    }
}
