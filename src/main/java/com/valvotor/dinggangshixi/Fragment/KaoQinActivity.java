/*
 * Attendance check-in screen: a fragment that shows an AMap map, keeps continuous location updates
 * running and sends the latest fix, with device details, to the server. onCreateView binds the
 * views, creates the location client and then either asks for runtime permissions or calls
 * startLocation directly, which sets the client options and the map. locationListener writes the
 * address, latitude and longitude into fields and clears locationPending; the submit button reads
 * those fields through submitCheckIn. The server's JSON reply is parsed into PassXg, shown in the
 * popup and, on success, posted on EventBus. The map and client follow the fragment lifecycle:
 * resumed in onResume, stopped in onStop and destroyed in onDestroyView.
 */
package com.valvotor.dinggangshixi.Fragment;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valvotor.dinggangshixi.Bean.EventPass;
import com.valvotor.dinggangshixi.Bean.PassXg;
import com.valvotor.dinggangshixi.MyApplication;
import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.Widget.CustomPopup;
import com.valvotor.dinggangshixi.Widget.LoadingDialog;
import com.valvotor.dinggangshixi.account.UserPrefs;
import com.valvotor.dinggangshixi.util.DebugLog;
import com.valvotor.dinggangshixi.util.TextEncoder;
import com.valvotor.dinggangshixi.util.ToastUtil;
import com.valvotor.dinggangshixi.service.MyTestApiService;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 考勤
 */
public class KaoQinActivity extends Fragment {
    public MyApplication app;
    private Context context;
    @Bind(R.id.screen_home_toolbar)
    Toolbar mScreenHomeToolbar;
    @Bind(R.id.layout_ztl)
    LinearLayout mLayoutZtl;
    TextView submitButton;//提交按钮
    private Double lastDistance = 0.0;
    private int pendingCount = 0;
    private String checkPlace;//考勤地点
    private double latitude = 0;
    private double longitude = 0;
    private UserPrefs deviceInfo;
    boolean locationPending = true;

    private CustomPopup popup;
    private TextView popupText;
    private Button popupCancelButton;
    /**
     * Same value the switch in onRequestPermissionsResult matches as case 1, so the two must
     * change together.
     */
    private static int permissionRequestCode = 1;

    MapView mapView = null;
    //定位SDK核心类
    public AMapLocationClient locationClient = null;
    //返回一个定位监听器
    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of 0 marks a successful fix; any other code goes to the logging
                // branch and leaves the stored fix unchanged.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    locationPending = false;

                    //获取当前定位结果来源，如网络定位结果，详见定位类型表
                    aMapLocation.getLocationType();
                    //获取纬度
                    aMapLocation.getLatitude();
                    //获取经度
                    aMapLocation.getLongitude();
                    //获取精度信息
                    aMapLocation.getAccuracy();
                    //地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    aMapLocation.getAddress();
                    //国家信息
                    aMapLocation.getCountry();
                    //省信息
                    aMapLocation.getProvince();
                    //城市信息
                    aMapLocation.getCity();
                    //城区信息
                    aMapLocation.getDistrict();
                    //街道信息
                    aMapLocation.getStreet();
                    //街道门牌号信息
                    aMapLocation.getStreetNum();
                    //城市编码
                    aMapLocation.getCityCode();
                    //地区编码
                    aMapLocation.getAdCode();
                    //获取当前定位点的AOI信息
                    aMapLocation.getAoiName();


                    // The client runs in continuous mode every 2000 ms, so these fields are
                    // overwritten on each successful fix and submitCheckIn always sends the most
                    // recent one.
                    checkPlace = aMapLocation.getAddress();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();

                    Log.v("pcw", "lat : " + latitude + " lon : " + longitude);
                } else {
                    // locationPending is never set back to true here, so after one good fix a
                    // later error still lets the user submit the older coordinates.
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    private int statusBarHeight = 0;


    /**
     * 将考勤信息上传至服务器
     */
    private void submitCheckIn() {
        // Both onResponse and onFailure dismiss this dialog, so every completed call closes it.
        LoadingDialog.show(context);
        Map<String, String> map = new HashMap<String, String>();
        map.put("xxdm", deviceInfo.getSchoolCode());    //学校代码
        map.put("yhxh", deviceInfo.getAccount());       //用户学号
        map.put("check_date", "");                      //考勤时间
        map.put("lng", "" + longitude);               //当前经度
        map.put("lat", "" + latitude);                //当前纬度
        map.put("check_place", checkPlace);             //考勤地点
        map.put("phone_mark", deviceInfo.getPhoneBrand());     //手机标识
        map.put("belong_net", deviceInfo.getPhoneNetwork());//手机连接网络
        map.put("phone_type", deviceInfo.getPhoneModel());//手机型号
        map.put("operating_system", "Android");         //操作系统
        map.put("system_version", deviceInfo.getPhoneSystem());//系统版本
        map.put("app_version", "2.0.11");  //APP版本

        // A Retrofit service is built on each submit, and the values go to PostKaoQin by position:
        // school code, account, an empty check date, longitude and latitude turned into strings by
        // concatenation, the address passed through TextEncoder.encode, then the phone details.
        app.buildRetrofit(app.getHttpClient(), "http://203.0.113.1/").create(MyTestApiService.class).PostKaoQin(deviceInfo.getSchoolCode(),deviceInfo.getAccount(),"",""+longitude
        ,""+latitude,TextEncoder.encode(checkPlace),deviceInfo.getPhoneBrand(),deviceInfo.getPhoneNetwork(),deviceInfo.getPhoneModel(),"Android",deviceInfo.getPhoneSystem(),"2.0.11")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Dismissed before the status check, so a non-2xx reply only closes the
                        // dialog and shows nothing else.
                        LoadingDialog.dismiss(context);
                        if (response.isSuccessful()) {
                            // The body is stripped of HTML markup first; for example, a body that
                            // reduces to three characters is taken as not being a result and shows
                            // the fwqzzwh string instead of being parsed.
                            if (Html.fromHtml(response.body().toString()).length() < 4) {
                                ToastUtil.show(context, context.getResources().getString(R.string.fwqzzwh));
                            } else {
                                Gson gson = new Gson();
                                PassXg bean;
                                try {
                                    // Malformed JSON shows the same fwqzzwh message and returns
                                    // before bean is used.
                                    bean = gson.fromJson(response.body().toString(), PassXg.class);
                                } catch (JsonSyntaxException e) {
                                    ToastUtil.show(context, R.string.fwqzzwh);
                                    return;
                                }
                                DebugLog.logVerbose(bean.toString());
                                // Only a flag of exactly "0" counts as success; a null flag or any
                                // other value takes the error branch and shows getError.
                                if (bean.getFlag() != null && bean.getFlag().equals("0")) {
                                    popup.show();
                                    popupText.setText(bean.getSuccess());
                                    // Other EventBus subscribers receive the parsed result under
                                    // the tag "kaoqin".
                                    EventBus.getDefault().post(new EventPass("kaoqin", bean));
                                } else {
                                    popup.show();
                                    popupText.setText(bean.getError());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Covers network-level failures such as no connection or a timeout; no
                        // popup is shown.
                        LoadingDialog.dismiss(context);
                        ToastUtil.show(context, R.string.wlljcw);
                    }
                });
    }

    /**
     * 对于android 6.0版本，
     * 检查定位权限
     */
    public void checkLocationPermission() {
        //1.检查位置权限
        int ACLresult = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // All three permissions, including READ_PHONE_STATE, must already be granted before
        // location starts; if any one is missing, all three are requested together.
        int AFLresult = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int RPSresult = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (ACLresult == PackageManager.PERMISSION_GRANTED && AFLresult == PackageManager.PERMISSION_GRANTED
                && RPSresult == PackageManager.PERMISSION_GRANTED) {//有权限,去定位
            startLocation();
        } else {
            Toast.makeText(context.getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            //弹出定位权限
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                    , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
        }
    }


    /**
     * 开启定位
     */
    protected void startLocation() {
        //设置定位能中的相关的参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        locationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为强制刷新
        locationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms，最低1000ms
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
        //配置地图
        setupMap();
    }

    /**
     * 配置地图
     */
    public void setupMap() {
        //设置普通地图模式
        mapView.getMap().setMapType(1);
        //设置地图最小比例尺
        mapView.getMap().setMinZoomLevel(12);
        //设置地图最大比例尺
        mapView.getMap().setMaxZoomLevel(21);
        // The map comes from mapView, so setupMap needs mapView assigned and mapView.onCreate
        // already called, as onCreateView does before it starts location.
        AMap aMap = null;
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // Kept at the same 2000 ms as the client interval set in startLocation.
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // This turns on the map's own location layer and button; the coordinates that are
        // submitted come from locationListener, not from this layer.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.activity_kao_qin, container, false);
        // Fills mScreenHomeToolbar and mLayoutZtl through the ViewBinder; mLayoutZtl is used
        // below, so this must stay before it.
        ButterKnife.bind(this, view);

        // Every toast, dialog and permission check in this class uses this context, so it must be
        // set before any of them runs.
        context = getActivity();
        //初始化定位参数
        checkPlace = "";
        app = (MyApplication) getActivity().getApplication();
        // UserPrefs supplies the school code, account and phone details that submitCheckIn sends.
        deviceInfo = new UserPrefs(context);
        submitButton = (TextView) view.findViewById(R.id.btntj);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the system mock-location setting is non-zero, the check-in is refused before
                // any other check; a missing setting reads as 0.
                if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0) {
                    Toast.makeText(context, "系统检测到您开启了模拟定位，请先关闭模拟定位然后从新打开定位页面从新定位", Toast.LENGTH_SHORT).show();
                } else {
                    // Stays true until the first successful fix arrives in locationListener.
                    if (locationPending) {
                        Toast.makeText(context, "定位失败，请检查是否有定位权限及开通网络", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        submitCheckIn();
                        DebugLog.logVerbose(latitude + "");
                        DebugLog.logVerbose(longitude + "");
                    }

                }

            }
        });

        //地图
        mapView = (MapView) view.findViewById(R.id.bmapView);

        popup = (CustomPopup) view.findViewById(R.id.screen_CustomPopup);
        popupText = (TextView) view.findViewById(R.id.screen_CustomPopup_text);
        popupCancelButton = (Button) view.findViewById(R.id.screen_login_CustomPopup_bdxx_btn_Qx);




        // MapView has to receive its lifecycle calls by hand: onCreate here, then onResume,
        // onPause, onSaveInstanceState and onDestroy in the matching fragment callbacks.
        mapView.onCreate(savedInstanceState);
        // The client and its listener must exist before startLocation runs at the end of this
        // method, since startLocation calls locationClient directly.
        locationClient = new AMapLocationClient(context);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        // Tapping anywhere on the popup only hides it.
        popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.hide();
            }
        });
        popupCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button tells subscribers "kaoqindingwei" with an empty PassXg before
                // hiding the popup.
                EventBus.getDefault().post(new EventPass("kaoqindingwei", new PassXg()));
                popup.hide();
            }
        });

        //获取状态栏高度
        try {
            // The platform's internal status_bar_height dimension is read by reflection; any
            // failure here leaves statusBarHeight at 0.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object obj = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            // The resource is converted to pixels for this screen; for example, 24dp at a density
            // of 3 gives 72 px.
            statusBarHeight = getResources().getDimensionPixelSize(resId);
            // Below Lollipop the spacer is collapsed to zero height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                statusBarHeight = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mLayoutZtl becomes a full-width spacer exactly statusBarHeight pixels tall, pushing the
        // toolbar below the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        mLayoutZtl.setLayoutParams(layoutParams);



        // From Android 6.0 on, location permission is granted at run time, so it is checked first;
        // below that it was granted at install time and location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkLocationPermission();

        } else {
            //开始定位
            startLocation();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The map and the location client are released here; both were created in onCreateView.
        super.onDestroyView();
        //在activity执行onDestroyView时执行mapView.onDestroy()，实现地图生命周期管理

        mapView.onDestroy();
        // 销毁定位客户端。
        locationClient.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the map, as MapView's lifecycle requires.
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only grantResults[0] decides, which is the coarse-location entry from the request
            // order in checkLocationPermission; the other two results are not checked, and an
            // empty array means the request was cancelled.
            case 1: {
                //如果请求被取消了，那么结果数组将是空的
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //通过，去定位
                    startLocation();
                } else {
                    // 未获得权限，开启定位失败
                    Toast.makeText(context.getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts updates that onStop stopped; this also runs right after onCreateView on first
        // display.
        mapView.onResume();
        locationClient.startLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Updates stop while the fragment is not visible, but the client is kept so that onResume
        // can start it again.
        locationClient.stopLocation();
    }


}
