/*
 * Manages the signed-in user's delivery addresses. getAddressList and the row buttons all go
 * through post, which sends store_id, openid and an optional address_id to one of three endpoints.
 * A list reply refills addressList, and a set-default or delete reply triggers a fresh list
 * request, so the screen always reflects the server's state. Adding or editing goes through
 * display, and a result with request code 1 and RESULT_OK reloads the book.
 */
package com.landavel.sungufengji.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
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
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.utils.ToastTools;
import com.landavel.sungufengji.utils.service.APPRestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收货地址 (the address book, Display.goReceiveGoodAddr): lists the user's addresses (ADDRESS_LIST);
 * each can be made the default (SET_DEFUALT_ADDRESS), edited (Display.editAddress) or deleted
 * (DEL_ADDRESS); a new one is added with Display.addAddress.
 */
public class SwitchAddressActivity extends BABaseActivity implements View.OnClickListener {

    private LinearLayout webview_title_leftLin;
    private TextView webview_title_text;
    private ListView switch_address_list;
    private TextView switch_address_empty;
    private Button switch_address_add;

    /**
     * Read by the inner adapter for every row, so it must be refilled in place and followed by
     * notifyDataSetChanged.
     */
    private List<UserAddressVo> addressList;
    private AddressAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_switch_address;
    }

    @Override
    protected void initGui() {
        webview_title_leftLin = (LinearLayout) findViewById(R.id.webview_title_leftLin);
        webview_title_text = (TextView) findViewById(R.id.webview_title_text);
        switch_address_list = (ListView) findViewById(R.id.switch_address_list);
        switch_address_empty = (TextView) findViewById(R.id.switch_address_empty);
        switch_address_add = (Button) findViewById(R.id.switch_address_add);
        // The add button takes the app's main colour at runtime instead of a colour from the
        // layout.
        switch_address_add.setBackgroundColor(Constant.getMaincolor());
        addressList = new ArrayList<>();
        adapter = new AddressAdapter();
        switch_address_list.setAdapter(adapter);
    }

    @Override
    protected void initAction() {
        webview_title_leftLin.setOnClickListener(this);
        switch_address_add.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        webview_title_text.setText("收货地址");
        getAddressList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.webview_title_leftLin) {
            onBackPressed();
        } else if (v.getId() == R.id.switch_address_add) {
            // Opens the add screen; its result comes back through onActivityResult.
            display.addAddress(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChangeAddressActivity saved an address: reload the book.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getAddressList();
        }
    }

    private void getAddressList() {
        // Passing null for address_id leaves that parameter out of the list request.
        post(ServiceUrlManager.ADDRESS_LIST, null);
    }

    /**
     * One request helper for the three address endpoints. address_id is sent for set-default and
     * delete; the list reply fills the adapter, the other two reload the list.
     */
    private void post(final String url, final String address_id) {
        RequestParams params = APPRestClient.getRequestParams();
        params.addBodyParameter("store_id", Constant.StoreId);
        params.addBodyParameter("openid", Constant.openid);
        // address_id is added only for the set-default and delete calls; the list call has none.
        if (address_id != null) {
            params.addBodyParameter("address_id", address_id);
        }
        new APPRestClient().getHttpClient().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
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
                    // The endpoint passed in decides how the reply is handled: only ADDRESS_LIST
                    // replies fill the list, while every other successful call reloads it.
                    if (url.equals(ServiceUrlManager.ADDRESS_LIST)) {
                        addressList.clear();
                        // A non-array err_msg, such as a message string, leaves the list empty,
                        // and the empty view is shown.
                        if (err_msg != null && err_msg.isJsonArray()) {
                            addressList.addAll(Arrays.asList(new Gson().fromJson(err_msg, UserAddressVo[].class)));
                        }
                        adapter.notifyDataSetChanged();
                        switch_address_empty.setVisibility(addressList.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        // After a successful set-default or delete the whole list is fetched again
                        // instead of patching a row locally, so the default flags come from the
                        // server.
                        getAddressList();
                    }
                } else if (err_code.equals("10000") || err_code.equals("20000")) {
                    // Codes "10000" and "20000" send the user to the login screen.
                    display.goLogin();
                } else if (err_msg != null) {
                    ToastTools.showShort(err_msg.isJsonPrimitive() ? err_msg.getAsString() : err_msg.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                hideProgressDialog();
                // Any failed call, including set-default or delete, only shows the library's
                // message; the list is not reloaded.
                ToastTools.showShort(s);
            }
        });
    }

    /**
     * Inner class so it can read addressList and call post and display of the activity directly.
     */
    private class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused, so the texts and all three click listeners are set
            // again on every call to avoid acting on an earlier row's address.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_switch_address, parent, false);
            }
            final UserAddressVo vo = addressList.get(position);
            ((TextView) convertView.findViewById(R.id.item_switch_address_name)).setText(vo.getName() + "  " + vo.getTel());
            ((TextView) convertView.findViewById(R.id.item_switch_address_address)).setText(
                    vo.getProvince_txt() + " " + vo.getCity_txt() + " " + vo.getArea_txt() + " " + vo.getAddress());
            TextView setDefault = (TextView) convertView.findViewById(R.id.item_switch_address_default);
            // Only the exact string "1" marks the default; a null value counts as not default
            // without throwing.
            boolean isDefault = "1".equals(vo.getIs_default());
            setDefault.setText(isDefault ? "默认地址" : "设为默认");
            setDefault.setTextColor(isDefault ? Constant.getMaincolor() : getResources().getColor(R.color.black_666));
            setDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the label of the current default sends nothing.
                    if (!"1".equals(vo.getIs_default())) {
                        post(ServiceUrlManager.SET_DEFUALT_ADDRESS, vo.getAddress_id());
                    }
                }
            });
            convertView.findViewById(R.id.item_switch_address_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit screen's result is expected back with request code 1, which reloads
                    // the list.
                    display.editAddress(vo, false);
                }
            });
            convertView.findViewById(R.id.item_switch_address_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes at once and then reloads the list through the post callback.
                    post(ServiceUrlManager.DEL_ADDRESS, vo.getAddress_id());
                }
            });
            return convertView;
        }
    }
}
