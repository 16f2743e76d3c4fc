/*
 * Holds one delivery address as form fields and saves it to SAVE_ADDRESS. initData fills the form
 * from an address passed in, if there is one. After that, the region text, regionCode and
 * regionName change only through setRegion, which is called from initData, from the picker's
 * selection and from the map result. codesOf maps the names returned by the map back to codes, so
 * a map choice yields codes of the same kind as the picker. save checks the fields in a fixed
 * order, posts the form with coordinates, store id and openid, and on success builds a new
 * UserAddressVo from the values it sent and returns it.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.landavel.sungufengji.bean.response.AreasBean;
import com.landavel.sungufengji.bean.response.CitysBean;
import com.landavel.sungufengji.bean.response.ProvinceBean;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.constants.ServiceUrlManager;
import com.landavel.sungufengji.entity.BaiduAddress;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.util.CommonUtil;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds (Display.addAddress) or edits (Display.editAddress, extra "UserAddressVo") a delivery
 * address. The region (province / city / area) is picked from assets/province.json; the map
 * (Display.goMap, answering with result code 2 and a BaiduAddress.ResultsBean under "UserAddressVo")
 * fills region, street and coordinates. With "dingwei_only" region and street come only from the
 * map. The saved address goes back to the caller as RESULT_OK with "USER_ADDRESS_VO".
 */
public class ChangeAddressActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private EditText change_address_name;
    private EditText change_address_tel;
    private TextView change_address_region;
    private EditText change_address_detail;
    private TextView change_address_map;
    private Button change_address_save;

    /** The address being edited; null when adding. */
    private UserAddressVo userAddressVo;
    /**
     * Read once in initData; when true, the region and street views are disabled and save requires
     * coordinates.
     */
    private boolean dingwei_only;
    /**
     * Coordinates kept as strings; taken from the edited address or the map result. They stay null
     * for a new address until the map answers.
     */
    private String lng;
    private String lat;
    /** Region codes and names: [province, city, area]. */
    private String[] regionCode = new String[3];
    /**
     * Like regionCode, this array is replaced whole by setRegion, never changed in place.
     */
    private String[] regionName = new String[3];
    /**
     * Kept in a field so the custom layout's cancel and confirm buttons can reach the picker that
     * is built around them.
     */
    private OptionsPickerView<String> regionPicker;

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
        change_address_region = (TextView) findViewById(R.id.change_address_region);
        change_address_detail = (EditText) findViewById(R.id.change_address_detail);
        change_address_map = (TextView) findViewById(R.id.change_address_map);
        change_address_save = (Button) findViewById(R.id.change_address_save);
        change_address_map.setTextColor(Constant.getMaincolor());
        change_address_save.setBackgroundColor(Constant.getMaincolor());
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        change_address_region.setOnClickListener(this);
        change_address_map.setOnClickListener(this);
        change_address_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        dingwei_only = getIntent().getBooleanExtra("dingwei_only", false);
        // Read as Object and type-checked, so a missing extra, or one of another type, leaves
        // userAddressVo null and the screen in add mode.
        Object extra = getIntent().getSerializableExtra("UserAddressVo");
        if (extra instanceof UserAddressVo) {
            userAddressVo = (UserAddressVo) extra;
        }
        webview_title_text.setText(userAddressVo == null ? "新增地址" : "编辑地址");
        if (userAddressVo != null) {
            change_address_name.setText(userAddressVo.getName());
            change_address_tel.setText(userAddressVo.getTel());
            setRegion(new String[]{userAddressVo.getProvince(), userAddressVo.getCity(), userAddressVo.getArea()},
                    new String[]{userAddressVo.getProvince_txt(), userAddressVo.getCity_txt(), userAddressVo.getArea_txt()});
            change_address_detail.setText(userAddressVo.getAddress());
            lng = userAddressVo.getLng();
            lat = userAddressVo.getLat();
        }
        if (dingwei_only) {
            // Local delivery needs a located address: region and street are taken from the map.
            change_address_region.setEnabled(false);
            change_address_detail.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (id == R.id.change_address_region) {
            pickRegion();
        } else if (id == R.id.change_address_map) {
            // The map gets only the current coordinates and city name; for a new address with no
            // region yet, both are null.
            UserAddressVo vo = new UserAddressVo();
            vo.setLng(lng);
            vo.setLat(lat);
            vo.setCity_txt(regionName[1]);
            display.goMap(vo);
        } else if (id == R.id.change_address_save) {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map picker answers with result code 2.
        if (requestCode == Constant.MAP_REQUEST_CODE && resultCode == 2 && data != null) {
            Object extra = data.getSerializableExtra("UserAddressVo");
            // An extra of any other type is ignored and the form stays unchanged.
            if (extra instanceof BaiduAddress.ResultsBean) {
                BaiduAddress.ResultsBean bean = (BaiduAddress.ResultsBean) extra;
                // The map result carries only names; codesOf looks up the codes. A name missing
                // from the region list leaves a null code, and save then rejects it with the
                // region prompt.
                setRegion(codesOf(bean.getProvince(), bean.getCity(), bean.getArea()),
                        new String[]{bean.getProvince(), bean.getCity(), bean.getArea()});
                // The street text is the result's address followed directly by its name, with no
                // separator; a null address counts as empty.
                String street = bean.getAddress() != null ? bean.getAddress() : "";
                if (bean.getName() != null) {
                    street = street + bean.getName();
                }
                change_address_detail.setText(street);
                // Coordinates change only when the result has a location; otherwise the earlier
                // ones stay.
                if (bean.getLocation() != null) {
                    lng = String.valueOf(bean.getLocation().getLng());
                    lat = String.valueOf(bean.getLocation().getLat());
                }
            }
        }
    }

    /**
     * Keeps the given arrays themselves and shows their non-null names joined by single spaces, so
     * {"A", null, "C"} is shown as "A C".
     */
    private void setRegion(String[] codes, String[] names) {
        regionCode = codes;
        regionName = names;
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            if (name != null) {
                text.append(text.length() > 0 ? " " : "").append(name);
            }
        }
        change_address_region.setText(text);
    }

    /** Codes of the named province, city and area in the region list; null where a name is not found. */
    private String[] codesOf(String province, String city, String area) {
        // Each level is searched only inside the matched parent, so a city counts only within the
        // named province. If a name matches more than once, the last match wins.
        String[] codes = new String[3];
        for (ProvinceBean p : CommonUtil.getInstance().getProvince(activity)) {
            if (p.getName().equals(province)) {
                codes[0] = p.getCode();
                for (CitysBean c : p.getCitys()) {
                    if (c.getName().equals(city)) {
                        codes[1] = c.getCode();
                        for (AreasBean a : c.getAreas()) {
                            if (a.getName().equals(area)) {
                                codes[2] = a.getCode();
                            }
                        }
                    }
                }
            }
        }
        return codes;
    }

    /** Province / city / area wheels over assets/province.json. */
    private void pickRegion() {
        // The three name lists follow the province list level by level, so the picker's indexes
        // can be read straight back from provinces in onOptionsSelect.
        final List<ProvinceBean> provinces = CommonUtil.getInstance().getProvince(activity);
        List<String> names1 = new ArrayList<>();
        List<List<String>> names2 = new ArrayList<>();
        List<List<List<String>>> names3 = new ArrayList<>();
        for (ProvinceBean p : provinces) {
            names1.add(p.getName());
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (CitysBean c : p.getCitys()) {
                cities.add(c.getName());
                List<String> cityAreas = new ArrayList<>();
                for (AreasBean a : c.getAreas()) {
                    cityAreas.add(a.getName());
                }
                areas.add(cityAreas);
            }
            names2.add(cities);
            names3.add(areas);
        }
        regionPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three options are indexes into the lists given to setPicker, which were
                // built in the same order as provinces, their cities and their areas.
                ProvinceBean p = provinces.get(options1);
                CitysBean c = p.getCitys().get(options2);
                AreasBean a = c.getAreas().get(options3);
                setRegion(new String[]{p.getCode(), c.getCode(), a.getCode()}, new String[]{p.getName(), c.getName(), a.getName()});
            }
        }).setLayoutRes(R.layout.item_select_city, new CustomListener() {
            @Override
            public void customLayout(View v) {
                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        regionPicker.dismiss();
                    }
                });
                v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        regionPicker.returnData();
                        regionPicker.dismiss();
                    }
                });
            }
        }).isRestoreItem(true).build();
        regionPicker.setPicker(names1, names2, names3);
        regionPicker.show();
    }

    /**
     * Checks run in this order: name, phone, map coordinates (only with dingwei_only), region,
     * street. The first failure shows its prompt and stops, and nothing is sent until all pass.
     */
    private void save() {
        final String name = change_address_name.getText().toString().trim();
        final String tel = change_address_tel.getText().toString().trim();
        final String address = change_address_detail.getText().toString().trim();
        if (name.length() == 0) {
            ToastTools.showShort("请填写收货人");
            return;
        }
        if (tel.length() == 0) {
            ToastTools.showShort("请填写手机号码");
            return;
        }
        // Null and empty coordinates both count as not located.
        if (dingwei_only && (lng == null || lng.equals("") || lat == null || lat.equals(""))) {
            ToastTools.showShort("请在地图上选择地址");
            return;
        }
        // All three codes are needed; an edited address keeps its own codes unless setRegion has
        // replaced them.
        if (regionCode[0] == null || regionCode[1] == null || regionCode[2] == null) {
            ToastTools.showShort("请选择所在地区");
            return;
        }
        if (address.length() == 0) {
            ToastTools.showShort("请填写详细地址");
            return;
        }
        // Copies are taken here so the reply handler builds its result from the codes and names
        // that were sent.
        final String[] code = regionCode.clone();
        final String[] txt = regionName.clone();
        RequestParams params = APPRestClient.getRequestParams();
        // address_id is sent only for an edited address that has one; a new address goes out
        // without it.
        if (userAddressVo != null && userAddressVo.getAddress_id() != null) {
            params.addBodyParameter("address_id", userAddressVo.getAddress_id());
        }
        params.addBodyParameter("name", name);
        params.addBodyParameter("tel", tel);
        params.addBodyParameter("province", code[0]);
        params.addBodyParameter("city", code[1]);
        params.addBodyParameter("area", code[2]);
        params.addBodyParameter("address", address);
        // Null coordinates are sent as empty strings.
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
                    // Built from the values sent, not from the server's reply, except for the id.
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
                    saved.setProvince(code[0]);
                    saved.setCity(code[1]);
                    saved.setArea(code[2]);
                    saved.setProvince_txt(txt[0]);
                    saved.setCity_txt(txt[1]);
                    saved.setArea_txt(txt[2]);
                    saved.setAddress(address);
                    // May be null for a new address that was never placed on the map.
                    saved.setLng(lng);
                    saved.setLat(lat);
                    Intent intent = new Intent();
                    intent.putExtra("USER_ADDRESS_VO", saved);
                    // The caller gets the saved address under USER_ADDRESS_VO.
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    // Codes 10000 and 20000 send the user to the login screen instead of showing a
                    // message.
                    display.goLogin();
                } else if (err_msg != null) {
                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                // On a network failure the library's message is shown and the form stays as it was
                // for another try.
                ToastTools.showShort(s);
            }
        });
    }
}
