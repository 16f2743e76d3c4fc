/*
 * Lets the user pick an address by moving a map, tapping it or searching by keyword. initGui seeds
 * userAddressVo from the intent extra or Constant defaults and registers the map click and
 * status-change listeners. initAction builds the controller, list and adapter, and initData
 * reverse-geocodes the starting point through getAddress. Each reverse geocode fills
 * userAddressVo, recentres the map and turns nearby POIs into list rows. A keyword search replaces
 * the rows and recentres on the first hit, with searchTarget suppressing the reverse geocode that
 * move would otherwise cause; the back button hands the adapter's selection to
 * display.addressMapBack.
 */
package com.landavel.sungufengji.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.landavel.sungufengji.R;
import com.landavel.sungufengji.activity.base.BABaseActivity;
import com.landavel.sungufengji.adapter.AddrListRvAdap;
import com.landavel.sungufengji.constants.Constant;
import com.landavel.sungufengji.controller.IServiece;
import com.landavel.sungufengji.controller.PublicController;
import com.landavel.sungufengji.entity.BaiduAddress;
import com.landavel.sungufengji.entity.BaiduPoi;
import com.landavel.sungufengji.entity.UserAddressVo;
import com.landavel.sungufengji.event.ItemClick;
import com.landavel.sungufengji.utils.ToastTools;

import java.util.ArrayList;
import java.util.List;

public class MapViewActivity extends BABaseActivity {

    private static final String TAG = "MapViewActivity---";
    
    /**
     * Holds the address being edited. Every finished map move overwrites its coordinates, and each
     * successful getAddress also overwrites its province, city, district and text.
     */
    private UserAddressVo userAddressVo;

    private PublicController controller;

    /**
     * Rows behind the list. getAddress clears and refills this object in place, while searchByWord
     * replaces the reference with the list the search returned.
     */
    private List<BaiduAddress.ResultsBean> addr_list;

    private AddrListRvAdap adap;

    @Bind(R.id.tv_empty)
    LinearLayout tv_empty;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.tv_target)
    ImageView tvTarget;
    @Bind(R.id.rv_mapAddr)
    RecyclerView rvMapAddr;
    @Bind(R.id.et_map_search)
    EditText etMapSearch;

    /**
     * Map controller taken from mapView in initGui; goLoacation and both listeners act through it.
     */
    private BaiduMap baiduMap;

    // Where a search recentres the map. That move keeps the results listed instead of reverse-geocoding.
    private LatLng searchTarget;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_map;
    }

    @Override
    protected void initGui() {
        ButterKnife.bind(this);
        // The incoming address may lack coordinates. A null or empty lng or lat falls back to the
        // Constant default, so the Double.valueOf calls in initData always get a number string.
        userAddressVo = (UserAddressVo) getIntent().getSerializableExtra("UserAddressVo");
        if (userAddressVo != null) {
            String lng = userAddressVo.getLng();
            String lat = userAddressVo.getLat();
            userAddressVo.setLng(lng == null || lng.equals("") ? (Constant.lontitude + "") : (lng));
            userAddressVo.setLat(lat == null || lat.equals("") ? (Constant.latitude + "") : lat);
        } else {
            userAddressVo = new UserAddressVo();
            userAddressVo.setLng(Constant.lontitude + "");
            userAddressVo.setLat(Constant.latitude + "");
        }
        // Map taps reverse-geocode the tapped point through mapClickListener.
        baiduMap = mapView.getMap();
        baiduMap.setOnMapClickListener(mapClickListener);
        // Every finished pan or zoom reverse-geocodes the new map centre, except a search's recentre.
        mapChange();
    }

    @Override
    protected void initAction() {
        controller = new PublicController();
        addr_list = new ArrayList<>();
        adap = new AddrListRvAdap(activity, addr_list);
        rvMapAddr.setLayoutManager(new LinearLayoutManager(activity));
        rvMapAddr.setAdapter(adap);
        // Tapping a row marks it selected and moves the map to its location. The move then reaches
        // onMapStatusChangeFinish like any other move.
        adap.setItemClickLitener(new ItemClick() {
            @Override
            public void itemClick(View view, int position) {
                adap.select(position);
                BaiduAddress.ResultsBean bean = adap.getList().get(position);
                goLoacation(bean.getLocation().getLng(), bean.getLocation().getLat());
            }
        });

        etMapSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true). An empty query
                // just shows a toast; any other action returns false and keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (etMapSearch.getText().toString().trim().length() > 0) {
                        // The search is scoped to the city stored by the last successful
                        // getAddress.
                        searchByWord(etMapSearch.getText().toString().trim(), userAddressVo.getCity_txt());
                    } else {
                        ToastTools.showShort("请输入搜索关键词");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // Parses the coordinate strings that initGui normalised. It calls getAddress, which needs
        // the controller and adapter created in initAction.
        getAddress(Double.valueOf(userAddressVo.getLng()), Double.valueOf(userAddressVo.getLat()));
    }

    @OnClick({R.id.btn_map_back, R.id.btn_search_clear, R.id.btn_map_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_map_back:
                // getSelect must return a non-null item here, because toString is called on it
                // before the item is handed back.
                Log.e(TAG, "转化前的地址: " + adap.getSelect().toString());
                display.addressMapBack(adap.getSelect());
                break;
            // With text in the field the button runs a search; with an empty field it acts like
            // the back button and returns the current selection.
            case R.id.btn_map_search:
                if (etMapSearch.getText().toString().trim().length() > 0) {
                    searchByWord(etMapSearch.getText().toString().trim(), userAddressVo.getCity_txt());
                } else {
                    Log.e(TAG, "转化前的地址: " + adap.getSelect().toString());
                    display.addressMapBack(adap.getSelect());
                }
                // The field is cleared right after the request is sent, before any result comes
                // back.
                etMapSearch.setText("");
                break;
            case R.id.btn_search_clear:
                etMapSearch.setText("");
                break;
        }
    }

    /**
     * A tap on open map ground reverse-geocodes that point. POI taps are not handled here and
     * return false.
     */
    BaiduMap.OnMapClickListener mapClickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            getAddress(latLng.longitude, latLng.latitude);
        }
        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    };

    /**
     * Centres the map on the point at zoom 18. LatLng takes latitude first, so the argument order
     * flips here; the resulting move ends in onMapStatusChangeFinish.
     */
    private void goLoacation(double lng, double lat) {
        Log.e(TAG, "goLoacation: " + lng + "," + lat);
        LatLng loc = new LatLng(lat, lng);
        MapStatus mapStatus = new MapStatus.Builder().target(loc).zoom(18f).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(update);
    }

    private void mapChange() {
        // The listener is registered only when the view was bound. The start and in-progress
        // callbacks are empty, so only a finished move does anything.
        if (mapView != null) {
            baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {
                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {
                    LatLng loc = mapStatus.target;
                    // The coordinates are stored before the searchTarget check, so even a search
                    // recentre updates userAddressVo.
                    userAddressVo.setLng(loc.longitude + "");
                    userAddressVo.setLat(loc.latitude + "");
                    // Compares doubles exactly against the values searchByWord passed to
                    // goLoacation. A match consumes the marker once and skips the reverse geocode;
                    // any difference in the reported target goes on to getAddress.
                    if (searchTarget != null && searchTarget.latitude == loc.latitude && searchTarget.longitude == loc.longitude) {
                        searchTarget = null;
                        return;
                    }
                    getAddress(loc.longitude, loc.latitude);
                }
            });
        }

    }

    @Override
    public void onPause() {
        // MapView needs the activity's lifecycle forwarded to it. onPause, onResume and onDestroy
        // each call it before the superclass.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /**
     * Sends the coordinates as strings to controller.getBaiduAddress. On success, null or empty
     * POIs show tv_empty and hide the list; otherwise the POIs become rows and the list is shown.
     */
    private void getAddress(double lontitude, double latitude) {
        Log.e(TAG, "getAddress方法参数: " + lontitude + "," + latitude);
        controller.getBaiduAddress(lontitude + "", latitude + "", new IServiece.IGetPoiAddrs() {
            @Override
            public void onSuccess(BaiduPoi.ResultBean result) {
                userAddressVo.setProvince_txt(result.getAddressComponent().getProvince());
                userAddressVo.setCity_txt(result.getAddressComponent().getCity());
                userAddressVo.setArea_txt(result.getAddressComponent().getDistrict());
                // The semantic description from the result becomes the address text.
                userAddressVo.setAddress(result.getSematic_description());
                userAddressVo.setLng(result.getLocation().getLng() + "");
                userAddressVo.setLat(result.getLocation().getLat() + "");
                // Recentres on the point the service returned, which may differ from the one that
                // was sent.
                goLoacation(result.getLocation().getLng(), result.getLocation().getLat());
                Log.e(TAG, "getAddress方法返回值: " + userAddressVo.getLng() + "," + userAddressVo.getLat());
                // Clears in place, so the adapter keeps the same list object. After a search, this
                // clears the list that searchByWord stored.
                addr_list.clear();
                if (result.getPois() != null && result.getPois().size() > 0) {
                    for (BaiduPoi.ResultBean.PoisBean poisBean : result.getPois()) {
                        addr_list.add(getBaiduAddr(poisBean));
                    }
                    tv_empty.setVisibility(View.GONE);
                    rvMapAddr.setVisibility(View.VISIBLE);
                    adap.setList(addr_list);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    rvMapAddr.setVisibility(View.GONE);
                    adap.setList(addr_list);
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only a toast is shown; the rows and userAddressVo keep their previous
                // values.
                ToastTools.showShort(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void searchByWord(String query, String city) {
        // The progress dialog opens before the request, and both callbacks close it.
        showProgressDialog();
        controller.getAddressByWord2(query, city, new IServiece.IGetAddrsByWord() {
            @Override
            public void onSuccess(List<BaiduAddress.ResultsBean> addrs) {
                hideProgressDialog();
                tv_empty.setVisibility(View.GONE);
                rvMapAddr.setVisibility(View.VISIBLE);
                addr_list = addrs;
                adap.setList(addrs);
                // The first result becomes the map centre, so a successful search must return at
                // least one entry. searchTarget stores exactly the coordinates handed to
                // goLoacation, so onMapStatusChangeFinish can recognise this move and leave the
                // search results listed.
                searchTarget = new LatLng(addrs.get(0).getLocation().getLat(), addrs.get(0).getLocation().getLng());
                goLoacation(addrs.get(0).getLocation().getLng(), addrs.get(0).getLocation().getLat());
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                // On failure the list is hidden and the empty view shown. addr_list and the
                // adapter keep their previous rows.
                tv_empty.setVisibility(View.VISIBLE);
                rvMapAddr.setVisibility(View.GONE);
                ToastTools.showShort(msg);
            }
        });
    }

    /**
     * Converts a reverse-geocode POI into the list's row type. Province, city and area come from
     * userAddressVo, which getAddress's onSuccess has just updated. The point's X becomes
     * longitude and Y becomes latitude; a null POI yields null.
     */
    private BaiduAddress.ResultsBean getBaiduAddr(BaiduPoi.ResultBean.PoisBean poisBean) {
        if (poisBean != null) {
            BaiduAddress.ResultsBean bean = new BaiduAddress.ResultsBean();
            bean.setProvince(userAddressVo.getProvince_txt());
            bean.setCity(userAddressVo.getCity_txt());
            bean.setArea(userAddressVo.getArea_txt());
            bean.setName(poisBean.getName());

            BaiduAddress.ResultsBean.LocationBean locationBean = new BaiduAddress.ResultsBean.LocationBean();
            locationBean.setLng(poisBean.getPoint().getX());
            locationBean.setLat(poisBean.getPoint().getY());
            bean.setLocation(locationBean);
            bean.setAddress(poisBean.getAddr());
            return bean;
        } else {
            return null;
        }

    }
}
