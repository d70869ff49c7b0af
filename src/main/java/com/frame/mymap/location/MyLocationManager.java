/*
 * Wraps a single-shot AMap location request so an activity can start it once and tear it down
 * later. The caller first passes a callback to setMyLocationCallBack, which wraps it in a
 * MyLocationListener. startMyLocation then builds the client lazily with the options from
 * getLocationClientOption and starts it. The isLocation flag blocks a second start until
 * destroyLocation resets it. destroyLocation also drops the client, the options and the listener,
 * so a new callback must be set before the next start.
 */
package com.frame.mymap.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class MyLocationManager {

    private Context mContext;
    private MyLocationListener myLocationListener;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * True means idle: initLocation sets it to false, and only destroyLocation sets it back to
     * true.
     */
    boolean isLocation=true;


    public MyLocationManager(Context mContext) {
        this.mContext = mContext;
    }
    /**
     * 从需要定位的Activity中调用
     */
    public void startMyLocation(){
        if (isLocation){
            // If setMyLocationCallBack has not been called, nothing happens here and nothing is
            // logged.
            if (myLocationListener!=null){
                initLocation();
            }
        }else{
            Log.d("location","正在定位中");
        }
    }
    /**
     * 回调
     */
    public void setMyLocationCallBack(MyLocationCallBack locationCallBackHelper) {
        this.myLocationListener = new MyLocationListener(locationCallBackHelper,this);
    }

    /**
     * 开始定位
     */
    private void initLocation() {
        // The client is reused across starts, and the listener and options are attached only when
        // it is first built.
        if (locationClient == null) {
            //初始化client
            locationClient = new AMapLocationClient(mContext);
            locationClient.setLocationOption(getLocationClientOption());
            //设置定位监听
            locationClient.setLocationListener(myLocationListener);
        }
        locationClient.startLocation();
        myLocationListener.setMyLocationLoading();
        isLocation = false;


    }
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getLocationClientOption() {
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();

            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
            locationOption.setGpsFirst(false);//设置是否gps优先
            locationOption.setHttpTimeOut(30000);//设置网络请求超时时间
            // 200000*100 is 20,000,000 ms; because single-shot mode is set below, only one fix is
            // requested anyway.
            locationOption.setInterval(200000*100);//设置定位间隔
            locationOption.setNeedAddress(true);//设置是否返回逆地理地址信息
            locationOption.setOnceLocation(true);//设置是否单次定位
            locationOption.setOnceLocationLatest(false);
            // This is a static setter, so the protocol choice is not tied to this particular
            // option object.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            //设置网络请求的协议
            locationOption.setSensorEnable(false);
        }
        return locationOption;
    }


    public void destroyLocation(){
        isLocation=true;
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            if (myLocationListener!= null){
                locationClient.unRegisterLocationListener(myLocationListener);
            }
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
            // With the listener cleared, startMyLocation does nothing until setMyLocationCallBack
            // is called again.
            myLocationListener=null;
        }
    }
}
