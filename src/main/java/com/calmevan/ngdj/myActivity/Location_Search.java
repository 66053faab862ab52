/*
 * Lets the user pick a point on a Baidu map and returns it to the caller as a LocationPoi. Startup
 * checks that GPS is on and that fine-location permission is granted, then takes one location fix
 * and centres the map on it. Whenever the map stops moving, its centre is reverse-geocoded to fill
 * in province, city, district, adcode and address. Both a keyword search and the province/city
 * picker forward-geocode text, animate the map to the result, and so loop back into that reverse
 * geocode. The title-bar confirm button returns the current centre with those fields.
 */
package com.calmevan.ngdj.myActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.bar.TitleBar;
import com.lixin.commonlibrary.utils.DialogUtils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.mybean.LocationPoi;
import com.calmevan.ngdj.util.Defines;
import com.calmevan.ngdj.util.GpsUtil;
import com.calmevan.ngdj.util.RAUtils;
import com.calmevan.ngdj.util.ToastUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class Location_Search extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.mymapview)
    MapView mymapview;
    @BindView(R.id.sousuo_key)
    EditText sousuo_key;
    @BindView(R.id.sousuo)
    TextView sousuo;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.wd)
    TextView wd;
    @BindView(R.id.jd)
    TextView jd;
    //所属的省市
    @BindView(R.id.shengshi)
    TextView shengshi;

    CityConfig cityConfig;
    /**
     * The picker is created with the activity but initialised in initView; its config is rebuilt
     * once a location fix arrives.
     */
    CityPickerView mPicker=new CityPickerView();

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private GeoCoder mCoder;
    //中心点
    private LatLng zhongxindian;
    //全局变量，市和省
    private String mycity,myprovince,district;
    /**
     * Filled only by a successful reverse geocode; a location fix alone does not set it, so it
     * stays 0 until then.
     */
    private int adcode;

    //标题名字
    private String titlename;

    /**
     * The caller gets the picked LocationPoi back in onActivityResult under requestCode. A null or
     * empty titlename makes initView finish at once with no result set.
     */
    public static void launch(Activity activity,String titlename,int requestCode){
        Intent intent=new Intent(activity,Location_Search.class);
        intent.putExtra("titlename",titlename);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    public int getLayoutId() {
        return R.layout.location_search_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void showError(Throwable e, int errorCode) {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    public void initView() {
        titlename=getIntent().getStringExtra("titlename");
        if (TextUtils.isEmpty(titlename)){
            finish();
            return;
        }
        titlebar.setTitle(titlename);
        titlebar.getTitleView().getPaint().setFakeBoldText(true);
        // The right title is the confirm button handled by onRightClickListener.
        titlebar.setRightTitle("确定");

        //---city
        mPicker.init(this);
        cityConfig=new CityConfig.Builder()
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .build();
        cityConfig.setTitle("选择省市");
        cityConfig.setConfirmTextColorStr("#2C92F2");
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //定位到所选城市
                mysearch(city.getName(),city.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        //----
        checkLocationPermission();
        //地图状态变化监听
        mBaiduMap = mymapview.getMap();
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                //改变过程中
            }
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // 状态改变开始
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            // Only the end of a movement is handled, so a drag or an animation causes one reverse
            // geocode, not one per frame.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 状态改变结束;地图中心位置的经纬度
                if (mapStatus!=null&&mapStatus.target!=null){
                    zhongxindian=mapStatus.target;
                    wd.setText("纬度"+zhongxindian.latitude);
                    jd.setText("经度："+zhongxindian.longitude);
                    //发起经纬度转地理位置反编码的请求
                    mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(zhongxindian).radius(500));
                }
            }
        });
        //经纬度转地址监听
        mCoder = GeoCoder.newInstance();
        mCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            //根据地理位置检索经纬度的回调方法
            //可见mCoder.geocode(new GeoCodeOption().city(city).address(address));的结果
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // The loading dialog opened by mysearch is hidden for every result, including
                // failures, so a failed search leaves the map where it was.
                DialogUtils.getInstance().hideLoading();
                if (geoCodeResult!=null&&geoCodeResult.getLocation()!=null){
                    if (geoCodeResult!=null&&geoCodeResult.error== SearchResult.ERRORNO.NO_ERROR){
                        double latitude=geoCodeResult.getLocation().latitude;
                        double longitude=geoCodeResult.getLocation().longitude;
                        final LatLng ll = new LatLng(latitude, longitude);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        // Zoom 18 matches the zoom used when centring on the location fix.
                        builder.target(ll).zoom(18.0f);
                        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
                        // When the animation ends, onMapStatusChangeFinish runs and
                        // reverse-geocodes this new centre.
                        mBaiduMap.animateMapStatus(mapStatusUpdate);
                    }
                }
            }

            @Override
            //根据经纬度检索检索地理位置的回调方法
            //地图中心点的经纬度
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A failed or null result leaves the previous city, province, district, adcode and
                // address unchanged, so they can briefly describe an older centre.
                if (reverseGeoCodeResult!=null&&reverseGeoCodeResult.error== SearchResult.ERRORNO.NO_ERROR){
                    String addressstr=reverseGeoCodeResult.getAddress();
                    String sematicDescription=reverseGeoCodeResult.getSematicDescription();
                    mycity=reverseGeoCodeResult.getAddressDetail().city;
                    myprovince=reverseGeoCodeResult.getAddressDetail().province;
                    district=reverseGeoCodeResult.getAddressDetail().district;
                    shengshi.setText(myprovince+","+mycity);
                    adcode=reverseGeoCodeResult.getAdcode();
                    // The address plus the semantic description is the text later copied into the
                    // returned LocationPoi.
                    address.setText(addressstr+sematicDescription);
                }
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onRightClickListener(View v) {
        // Confirming does nothing until a province and city are known, from either a location fix
        // or a reverse geocode, and the map has settled on a centre.
        if (!TextUtils.isEmpty(myprovince)&&!TextUtils.isEmpty(mycity)&&zhongxindian!=null){
            // The coordinates are turned into strings by concatenation, e.g. latitude 39.9 becomes
            // "39.9". The address is whatever the address view shows at this moment.
            LocationPoi mlocationPoi=new LocationPoi("",
                    address.getText().toString(),
                    zhongxindian.latitude+"",
                    zhongxindian.longitude+"");
            mlocationPoi.setPoiProvince(myprovince);
            mlocationPoi.setPoiCity(mycity);
            mlocationPoi.setDistrict(district);
            mlocationPoi.setAdcode(adcode);

            Intent intent = new Intent();
            intent.putExtra(Defines.INTENT_CHECKED_LOCATION_POI, mlocationPoi);
            // RESULT_OK plus the extra is what the caller of launch receives for its requestCode.
            setResult(RESULT_OK, intent);

            finish();
        }
    }

    /**
     * Started only from checkLocationPermission's granted path or from onPermissionsGranted. Each
     * call creates a new LocationClient and drops the reference to any earlier one.
     */
    private void startLocation(){
        mLocationClient=new LocationClient(Location_Search.this);
        LocationClientOption option =new LocationClientOption();
        //定位结果回调是否使用GPS
        option.setOpenGps(true);
        // bd09ll gives coordinates in Baidu's own latitude/longitude system, so they can be put on
        // the map without conversion.
        option.setCoorType("bd09ll");
        // Requests repeat every 3000 ms until a usable fix arrives, after which the listener stops
        // the client.
        option.setScanSpan(3000);
        //定位结果回调包含地址描述，可用于跟携带的地图比较
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Callbacks are ignored once the map view is gone, and failed fixes are skipped
                // while the client keeps asking.
                if (location == null || mymapview == null) {
                    return;

                }
                int type = location.getLocType();
                // Only GPS, network and offline fixes are used; any other type is skipped and the
                // client keeps polling.
                if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation && type != BDLocation.TypeOffLineLocation) {
                    return;
                }
                // A fix sets only province and city; district and adcode wait for the reverse
                // geocode that follows the map animation.
                mycity=location.getCity();
                myprovince=location.getProvince();
                shengshi.setText(myprovince+","+mycity);
                // The picker config is rebuilt so the picker opens preselected on the located
                // province and city.
                cityConfig=new CityConfig.Builder()
                        .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                        .province(location.getProvince())
                        .city(location.getCity())
                        .build();
                cityConfig.setTitle("选择省市");
                cityConfig.setConfirmTextColorStr("#2C92F2");
                mPicker.setConfig(cityConfig);
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                mBaiduMap.setMyLocationData(locData);
                mBaiduMap.setMyLocationEnabled(true);

                //经纬度组成LatLng对象
                LatLng ll = new LatLng(location.getLatitude(),location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
                mBaiduMap.animateMapStatus(mapStatusUpdate);
                // Stopping after the first accepted fix keeps later fixes from pulling the map
                // back while the user pans it.
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    /**
     * The loading dialog shown here is hidden in onGetGeoCodeResult, and the map moves only if
     * geocoding succeeds.
     */
    private void mysearch(String city,String address) {
        DialogUtils.getInstance().showLoading(this);
        KeyboardUtils.hideSoftInput(this);
        mCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    @OnClick({R.id.sousuo, R.id.shengshi})
    public void onViewClick(View view) {
        if (RAUtils.isNotLegal())return;
        switch (view.getId()){
            case R.id.shengshi:
                KeyboardUtils.hideSoftInput(this);
                mPicker.showCityPicker();
                break;
            case R.id.sousuo:{
                // A search needs a known province and city because the keyword is geocoded inside
                // mycity; without them the picker opens instead.
                if (TextUtils.isEmpty(mycity)||TextUtils.isEmpty(myprovince)){
                    ToastUtils.showToast(Location_Search.this,"请选择省市");
                    KeyboardUtils.hideSoftInput(this);
                    mPicker.showCityPicker();
                }else {
                    if (TextUtils.isEmpty(sousuo_key.getText())){
                        ToastUtils.showToast(Location_Search.this,"请输入搜索内容");
                    }else {
                        mysearch(mycity,sousuo_key.getText().toString());
                    }
                }
            }
            break;
            default:
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's lifecycle calls are forwarded from the activity's, as the Baidu map view
        // requires.
        mymapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mymapview.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view, geocoder and location client are each released only if they were created,
        // because initView can finish before any of them exist.
        super.onDestroy();
        if (mymapview != null) {
            mymapview.onDestroy();
        }
        if (mCoder != null) {
            mCoder.destroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * There are three outcomes. With GPS off, a dialog either finishes the activity or opens
     * system location settings. With permission granted, location starts. Otherwise permission is
     * requested under code 10001, and the answer arrives in onPermissionsGranted or
     * onPermissionsDenied.
     */
    private void checkLocationPermission(){
        //检查系统是否开启GPS功能
        if (!GpsUtil.isOpen(Location_Search.this)){
            new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle("GPS未开启")
                    .setMessage("开启定位后才能使用该功能")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 888 is matched in onActivityResult, which re-runs this
                            // check whatever the user did in settings, so the dialog returns if
                            // GPS is still off.
                            startActivityForResult(intent, 888);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "应用需要定位权限来提供更好的服务",
                    10001, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if(10001 == requestCode){
            ToastUtils.showToast(this,"禁止了定位权限，会导致定位功能不可用");
            // Denying location permission closes the picker without setting a result.
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if(10001 == requestCode){
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw grant results into calls to onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888){//Gps开启界面返回
            checkLocationPermission();
        }
    }

}
