package norsaria.driver.mobileapp.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;

public class LocationService
{
    //region Member variable 멤버 변수
    private LocationManager    locationManager = null;

    private String     locationMode = "";

    private            boolean gpsOn;
    private boolean recvLocation    = false;          // GPS 위치를 받아 왔는가?
    private boolean allowMockLocation= false;         // Mock Location 사용여부
    private float lastAccuracy = 0f;
    private boolean NetworkFallback = false;      // 네트워크일때 정확도/간격 등의 이유로 GPS 미사용 기준으로 변경 여부
    /**
     * Time is in seconds because it is derived from currentTimeMillis()/1000.
     */
    private long lastFixTime        = 0;            // 마지막 위치 기록 시간(초) ( Network 변환 체크용 : 3분 후 체크 )
    private int                mockModeFlag = 17;

    private int retryCount = 0;

    private HandlerThread workerThread = null;
    private Handler workerHandler = null;
    private Context context;

    public static class GpsItem {
        public double    lat = 0.0;
        public double    lng = 0.0;
        public double    crypt_x = 0.0;
        public double    crypt_y = 0.0;
        public int       locate_flag = 0;
        public int       temp_accuracy = 0;
        public boolean   is_update = false;
        public String    locate_name = "";
        public String    locate_address = "";
        public String    locate_original_address = "";
        public void initObj() {
            lat = 0;
            lng = 0;
            crypt_x = 0;
            crypt_y = 0;
            locate_flag = 0;
                is_update = false;
            locate_name = "";
            locate_address = "";
            locate_original_address = "";
        }
        public void setLocate(GpsItem pi){
            // is_update is set when the coordinates change and is cleared only by initObj. This
            // copy does not take temp_accuracy or the name and address fields.
            if (lat != pi.lat || lng != pi.lng){
                is_update = true;
            }
            lat = pi.lat;
            lng = pi.lng;

            crypt_x = pi.crypt_x;
            crypt_y = pi.crypt_y;

            locate_flag = pi.locate_flag;
        }
        public void setLocateAddress(String address, String original_address){
            locate_address = address;
            locate_original_address = original_address;
        }
        public void setLocateName(String name){
            locate_name = name;
        }
        /**
         * The accuracy is truncated, so 37.9f is stored as 37. crypt_x holds the longitude and
         * crypt_y the latitude.
         */
        public void setLocate(double _lat, double _lng, int _locate_flag, float accuracy) {
            if (lat != _lat || lng != _lng)
                is_update = true;

            lat = _lat;
            lng = _lng;
            crypt_x = _lng;
            crypt_y = _lat;

            locate_flag = _locate_flag;
            temp_accuracy = (int)accuracy;
        }
        public void setLocate(double _lat, double _lng, int _locate_flag, int accuracy) {
            if (lat != _lat || lng != _lng)
                is_update = true;

            lat = _lat;
            lng = _lng;

            crypt_x = _lng;
            crypt_y = _lat;

            locate_flag = _locate_flag;
            temp_accuracy = accuracy;
        }
    }
    private GpsItem gpsItem;
    public GpsItem getGpsItem(){
        return gpsItem;
    }
    //endregion
    //region Constructor 생성자
    public LocationService(Context ctx) {
        context = ctx;
        gpsItem = new GpsItem();
        locationMode = "mock";
        // dispatchLocation posts work to this thread's looper, so the thread is started here,
        // before any listener is registered.
        workerThread = new HandlerThread("location.send.callgo.norsaria.driver.mobileapp");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }
    //endregion

    //region 라이프사이클
    public void init(){
        restartLocationUpdate();
    }
    public void release() {
        removeLocationUpdate();
        if (workerThread != null) {
            workerThread.quitSafely();
        }
    }
    //endregion

    //region Methods 메소드

    // 모의 위치 앱 설치유무 확인
    private boolean checkMockProvider(LocationManager lm) {
        boolean allow = false;
        // A missing manager counts as allowed.
        if(lm == null)
            return true;
        try {
            lm.addTestProvider("ZENMyMockProvider", false, true, false, true,
                    false, true, false, 1, 2);
            lm.removeTestProvider("ZENMyMockProvider");
            allow = true;
        }
        catch (IllegalArgumentException x) {
            allow = true;
        }
        catch (SecurityException x) {
            allow = false;
        }
        return allow;
    }

    private synchronized void handleLocation(Location location){
        if (location != null) {
            // 200미터 미만
            float accur = location.getAccuracy();
            // Accuracy is in metres and must be strictly between 0 and 200. A fix reporting 0 is
            // ignored.
            if (200 > accur && 0 < accur) {
                boolean bGPS = location.getProvider().equals(LocationManager.GPS_PROVIDER);

                long curTime = System.currentTimeMillis()/1000;
                long diffTime = curTime - lastFixTime;
                // A network fix switches to network-based recording only when it is 50 m or
                // better, some accuracy is already stored, and more than 180 s have passed since
                // lastFixTime. For example, last fix at 1000 s and a 40 m network fix at 1190 s
                // gives a gap of 190, so the switch happens. Resetting lastAccuracy to 0 makes the
                // check below accept this same fix.
                if (50 >= accur && 0 < lastAccuracy && !bGPS && 180 < diffTime) { // 정확하고 마지막 기록 후 3분 지난 네트워크 위치는 네트워크 기준으로 변경
                    NetworkFallback = true;
                    lastAccuracy = 0;
                }

                if (bGPS) {
                    NetworkFallback = false;
                }

                // 1. GPS 로부터 받은 위치는 반드시 기록한다.
                // 2. 네트워크 위치는 저장된 정확도가 없거나, 네트워크 기준 전환 상태에서 정확도가 50 이하이면 기록한다.
                // 3. 마지막으로 저장한 정확도보다 높거나 같은 수치는 저장한다.
                if (bGPS
                        || (0 == lastAccuracy || lastAccuracy >= accur)
                        || (NetworkFallback && 50 >= accur)) {
                    // gps 접수 시각 기록
                    if(bGPS){
                        lastFixTime = curTime;
                    } else {
                        // A network fix sets the time only for the first fix of a series. Later
                        // network fixes do not move it, so the 180 s gap is counted from the last
                        // GPS fix or from that first fix.
                        if(0 == lastAccuracy) // 네트워크 최초 접수 시각 기록
                            lastFixTime = curTime;
                    }
                    lastAccuracy = accur;

                    if(gpsItem == null){
                        gpsItem = new GpsItem();
                    }

                    gpsItem.setLocate(location.getLatitude(), location.getLongitude(), bGPS ? 0 : 1, accur);
                    onLocationAccepted(location);
                    // GPS_RECV_LOCATE fires once each time recvLocation is cleared. GPS_UPDATE
                    // fires for every accepted fix.
                    if (recvLocation == false) {
                        recvLocation = true;
                        AppCore core = AppCore.getInstance();
                        if (core != null) {
                            core.notifyControllerEvent(IAppNotify.APP_NOTIFY.GPS_RECV_LOCATE);
                        }
                    }
                    // 위치 갱신 알림
                    AppCore core = AppCore.getInstance();
                    if (core != null) {
                        core.notifyControllerEvent(IAppNotify.APP_NOTIFY.GPS_UPDATE);
                    }
                }
            }

            try {
                allowMockLocation = checkMockProvider(locationManager);
            } catch (Exception e) {
            }

            // Clearing recvLocation makes the next accepted fix send GPS_RECV_LOCATE again. It
            // also keeps requestLocationUpdate(false) from returning early.
            if(allowMockLocation) {
                recvLocation = false; // 모의 위치인 경우 로드 상태를 초기화 한다.
            }
        }
    }

    // Called with every fix that passed the accuracy rules above.
    protected void onLocationAccepted(Location location) {
    }

    //region 위치 업데이트
    private void restartLocationUpdate() {
        requestLocationUpdate(true);
    }

    public static boolean isGpsUseOn(Context context)
    {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private static void sendLocationSettingsBroadcast(Context context) 
    {
        Intent poke = new Intent();
        poke.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
        poke.addCategory(Intent.CATEGORY_ALTERNATIVE);
        poke.setData(Uri.fromParts("3", "3", "3"));
        context.sendBroadcast(poke);
    }

    private LocationListener gpsListener = new LocationListener() {
        // 위치 정보가 바뀌었을때,
        @Override public void onLocationChanged(Location location) {
            dispatchLocation(location);
        }
        // GPS provider의 상태가 바뀌거나 지원서비스가 OUT_OF_SERVICE에서
        // AVAILABLE로 변경되었을때, 또는 그 반대의 경우를 알려준다.
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        // Provider가 Enable이 되었을때 호출된다.
        @Override public void onProviderEnabled(String provider) {
            requestLocationUpdate(true);
        }
        // Provider가 Disable되었을때 호출된다.
        @Override public void onProviderDisabled(String provider) {
            // Resetting these values makes the first fix after GPS returns be accepted as a fresh
            // start. The GPS_DISABLED event is sent only when the company config has the GPS_ON
            // bit set.
            if(provider.equals(LocationManager.GPS_PROVIDER)) {
                synchronized (LocationService.this) {
                    recvLocation = false;
                    lastAccuracy = 0;
                    lastFixTime = 0;
                    gpsOn = false;
                }

                AppCore core = AppCore.getInstance();
                if (core != null && (core.getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.GPS_ON.getValue())> 0) {
                    core.m_is_gps_off = true;
                    core.notifyControllerEvent(IAppNotify.APP_NOTIFY.GPS_DISABLED);
                }
            }
        }
    };

    private LocationListener networkListener = new LocationListener() {
        // 위치 정보가 바뀌었을때,
        @Override public void onLocationChanged(Location location) {
            dispatchLocation(location);
        }
        // GPS provider의 상태가 바뀌거나 지원서비스가 OUT_OF_SERVICE에서
        // AVAILABLE로 변경되었을때, 또는 그 반대의 경우를 알려준다.
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        // Provider가 Enable이 되었을때 호출된다.
        @Override public void onProviderEnabled(String provider) { }
        // Provider가 Disable되었을때 호출된다.
        @Override public void onProviderDisabled(String provider){ }
    };

    private void dispatchLocation(Location location){
        final Location _location = location;
        // Fixes delivered on the main thread are handed to the worker thread. Fixes from any other
        // thread are handled on that thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleLocation(_location);
                }
            });
        } else {
            handleLocation(_location);
        }
    }

    public void removeLocationUpdate(){
        if (locationManager != null) {
            try {
                if(networkListener != null)
                    locationManager.removeUpdates(gpsListener);

            } catch (Exception e) {
            }
            try {
                if(networkListener != null)
                locationManager.removeUpdates(networkListener);
            } catch (Exception e) {
            }
        }
        // Dropping the manager makes the next requestLocationUpdate fetch it again from the system
        // service.
        locationManager = null;
        recvLocation = false;
    }

    public boolean requestLocationUpdate(boolean skipRecvCheck) {
        // With skipRecvCheck false, nothing is registered again once a location has arrived, and
        // the call returns false.
        if (!skipRecvCheck && recvLocation) {
            return false;
        }

        if (locationManager == null) {
            locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        }

        if (locationManager != null) {
            gpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // Either fine or coarse permission is enough. Without both, no listener is registered
            // and the call returns false.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
                // The last passive fix is used as a starting point only while GPS is on and no
                // location has arrived yet. It goes through the same accuracy rules.
                if(gpsOn && !recvLocation) {
                    try {
                        // 최초 구동시 위치 정보 제공 API 사용
                        Location locationOnStart = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                        if (locationOnStart != null) {
                            dispatchLocation(locationOnStart);
                        }
                    } catch (Exception e) {
                    }
                }

                // The network listener is registered only while that provider is enabled. The GPS
                // listener is always registered, so its onProviderEnabled can later register both
                // again.
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // 리스너를 이용한 위치 정보 갱신 요청 방법
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            1000, // 위치 업데이트 최소 시간[ms]
                            10f, // 위치 업데이트 최소 거리[m]
                            networkListener);
                }

                // 리스너를 이용한 위치 정보 갱신 요청 방법
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        1000, // 위치 업데이트 최소 시간
                        10f, // 위치 업데이트 최소 거리
                        gpsListener);

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    //endregion

    //region 동작 관련
    public static void settingGps(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    public static boolean toggleGpsUse(Context context, boolean useGps)
    {
        try {
            // The broadcast is sent only when the requested state differs from the current one.
            // The method returns true whether or not anything was sent, and false only on an
            // exception.
            if (useGps != isGpsUseOn(context)){
                sendLocationSettingsBroadcast(context);
            }
            return true;
        } catch (Exception e){
            return false;
        }
    }
    public static boolean useGps(Context context){
        // Opens the location settings screen when GPS is off. The return value is the state before
        // that screen was shown.
        boolean result = isGpsUseOn(context);
        if(!result) {
            settingGps(context);
        }
        return result;
    }

    public boolean isAllowMockLocation() {
        try {
            allowMockLocation = checkMockProvider(locationManager);
        } catch(Exception e) {}
        if(allowMockLocation) {
            recvLocation = false;
        }

        // 지정된 모드 값에서만 모의 위치 검사 결과를 따른다.
        if(	mockModeFlag == 1 ||
                mockModeFlag == 5 ||
                mockModeFlag == 9 ||
                mockModeFlag == 13 ||
                mockModeFlag == 17 ||
                mockModeFlag == 21 )
        {
            return allowMockLocation;
        }
        else {
            return true;
        }
    }

    public boolean isGpsOn(){
        while(mockModeFlag == -1) {
            gpsOn = false;
        }
        return gpsOn;
    }

    public boolean isRecvLocation() {

        while(mockModeFlag == -1) {
            recvLocation = false;
        }
        return recvLocation;
    }

    public void onStopTestGpsProvider() {
        if(locationManager != null) {
            locationManager.removeTestProvider( LocationManager.GPS_PROVIDER );
            locationManager.removeTestProvider( LocationManager.NETWORK_PROVIDER );
        }
    }
}
//endregion
