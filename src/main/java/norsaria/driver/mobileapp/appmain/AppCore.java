/*
 * AppCore is one process-wide object that builds and holds the driver app's shared services:
 * device info, the AppDoc state, location, sensors, sound, the Retrofit web clients and the two
 * socket server models. obtainInstance creates and initializes it, and releaseInstance tears it
 * down. Socket models are created lazily from the login info in AppDoc. isShowOrderSound runs each
 * new order through company, distance, type, payment, company-list, area and assignment filters,
 * then orderSoundPlay plays its sound, vibration and speech. Notifications, toasts and dialogs go
 * through the current activity that ActivityUtil tracks, and settings and logs persist in the
 * "PrefData" SharedPreferences and SQLite tables.
 */
package norsaria.driver.mobileapp.appmain;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.naver.maps.geometry.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import norsaria.driver.mobileapp.ProjectDefine;
import norsaria.driver.mobileapp.ProjectDevice;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomDialog;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.database.DatabaseHelper;
import norsaria.driver.mobileapp.database.DatabaseTableSchema;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.event.IWebEvent;
import norsaria.driver.mobileapp.manager.SoundManager;
import norsaria.driver.mobileapp.model.ModelNotification;
import norsaria.driver.mobileapp.object.ObjCompanyList;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjOnDuty;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.retrofit.BootstrapUrl;
import norsaria.driver.mobileapp.server.ModelRealServer;
import norsaria.driver.mobileapp.server.ModelRestServer;
import norsaria.driver.mobileapp.server.ModelSyncServer;
import norsaria.driver.mobileapp.service.BackgroundService;
import norsaria.driver.mobileapp.service.LocationManager;
import norsaria.driver.mobileapp.service.SensorManager;
import norsaria.driver.mobileapp.tsutility.ActivityUtil;
import norsaria.driver.mobileapp.tsutility.ExtensionKt;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.intro.Intro;

//========================================================================================================================================================//
public class AppCore
//========================================================================================================================================================//
{
	/**
	 * Log tag used by printLog.
	 */
	private static final String TAG = AppCore.class.getSimpleName();

	//====================================================================================================================================================//
	private static AppCore		mThis = null;
	//====================================================================================================================================================//
	private ProjectDevice		m_device = null;
	/**
	 * Null from the moment releaseAppServices runs until initAppServices runs again, and most
	 * methods below dereference it without a check, so they must only be called while the instance
	 * is initialized.
	 */
	private AppDoc				m_app_doc = null;
	/**
	 * Once true, getRealServer and getSyncServer stop creating socket models and onRequestJsonData
	 * and onRequestByteData drop their requests.
	 */
	public boolean				m_is_app_exit = false;
	public boolean				m_is_app_attend_exit = false;
	public boolean				m_is_gps_off = false;
	public boolean				m_is_order_list_set = false;
	public boolean				m_is_user_list_set = false;
	public boolean				m_is_chat_list_set = false;
	public boolean				m_is_option_update = false;
	public boolean				m_is_permission_check = false;
	public boolean				m_is_system_sync_exit = false;
	/**
	 * Starts true, so the cash point request is wanted until a caller turns it off.
	 */
	public boolean				m_is_request_cash_point = true;
	/**
	 * Set from outside through setService; onSpeakTTS returns false while it is null.
	 */
	private BackgroundService	m_background_service = null;
	/**
	 * Cached web interface built by getRetroServer and reused until clearRetroServer or
	 * releaseAppServices replaces or drops it.
	 */
	private IWebEvent			m_retro_event = null;
	/**
	 * True only while clearRetroServer rebuilds the client, during which getRetroServer returns
	 * null instead of building its own.
	 */
	private boolean				m_retro_clear = false;
	/**
	 * Created on first use by getHttpCache and shared by every OkHttp client built here.
	 */
	private Cache				m_http_cache = null;

	//====================================================================================================================================================//
	private LocationManager		m_location_service;
	private SensorManager		m_sensor_service;
	private SoundManager		m_sound_manager;

	//====================================================================================================================================================//
    private String				m_alive_message = null;
	/**
	 * In-memory app key; setAppKey always updates it, but writes it to preferences only for a
	 * non-empty key with a context.
	 */
	private String				m_app_key = null;

	//====================================================================================================================================================//
	private ModelSyncServer		m_sync_server = null;
	private ModelRealServer		m_real_server = null;
	/**
	 * Tracks the activity stack and dialogs; getAppCurrentActivity and all dialog and toast calls
	 * go through it.
	 */
	private ActivityUtil		m_activity_util = null;

    //====================================================================================================================================================//
    public String getVersionString()
    {
        // Fixed display string returned as is.
        return "ver 1.79.1";
    }

	//====================================================================================================================================================//
	public AppCore()
	//====================================================================================================================================================//
	{
    }

	//====================================================================================================================================================//
	private void initAppServices(Context _context)
	{
    	// Any exception here is logged and the remaining setup steps are skipped, so fields
    	// assigned after the failing step stay as they were; the app key step below still runs.
    	try
		{
			// m_device is assigned first and serves as the initialized marker: obtainInstance
			// initializes again while it is null.
			m_device = new ProjectDevice(_context);

			m_app_doc = new AppDoc();
			// The card payment log database is prepared as soon as the document exists, before any
			// other service starts.
			m_app_doc.mCardPayLog.prepareSendMsgDB(_context);
			m_activity_util = new ActivityUtil();

			m_location_service = new LocationManager(_context);
			// Location updates start immediately, so getGpsItem can return a fix once the manager
			// has one.
			m_location_service.startLocationManager();

			m_sensor_service = new SensorManager(_context);

			// Bit 0x2000 of mOption is the mute setting, for example an mOption of 0x2001 masks to
			// 0x2000 and starts the sound manager muted; playSound re-reads the bit on every play.
			boolean is_mute = (0 < (m_app_doc.mOption & 0x2000));
            m_sound_manager = new SoundManager(_context, is_mute);
			m_sound_manager.init();
		}
		catch (Exception _e)
		{
			Log.e("app_core_log", "error -> " + _e.getMessage());
		}

		// The built-in ProjectDefine.APP_KEY wins and is also saved; otherwise the saved key is
		// loaded, except when the context is the Intro screen, where m_app_key is left untouched.
		if(!TsUtil.isEmptyString(ProjectDefine.APP_KEY))
			setAppKey(_context, ProjectDefine.APP_KEY);
		else if(!(_context instanceof Intro))
		{
			SharedPreferences shared_preferences = _context.getSharedPreferences("PrefData", Context.MODE_PRIVATE);
			setAppKey(_context, shared_preferences.getString(_context.getString(R.string.key_app_key), ""));
		}
	}

	//====================================================================================================================================================//
	private void releaseAppServices()
	//====================================================================================================================================================//
	{
		// Both socket models are shut down first, then the in-memory key is cleared; the null
		// context means the saved key in preferences is kept.
		releaseSyncServer();
		releaseRealServer();
		setAppKey(null, "");

		// The received-order pool is emptied while the document is still reachable, before the
		// reference is dropped.
		if(null != m_app_doc && null != m_app_doc.mRecvOrderPool)
			m_app_doc.mRecvOrderPool.clear();

		// With m_device null again, a later obtainInstance on this same object would run
		// initAppServices anew.
		m_device = null;
		m_app_doc = null;

		// The manager objects are stopped or released but their references stay set.
		if(null != m_location_service)
			m_location_service.stopLocationManager();

		if(null != m_sensor_service)
			m_sensor_service.stop();

		if(null != m_sound_manager)
			m_sound_manager.release();

        // Dropping the cached client makes the next getRetroServer build a new one from the
        // current address.
        m_retro_event = null;
	}

	//====================================================================================================================================================//
	@Singleton
	public static AppCore obtainInstance(Context _context)
	//====================================================================================================================================================//
	{
		// The first call creates and initializes the singleton; later calls return it, re-running
		// initialization only when m_device is still null, as when the first setup failed at its
		// first step.
		if(mThis == null)
		{
			mThis = new AppCore();
			mThis.initAppServices(_context);
		}
		else if(null == mThis.m_device)
			mThis.initAppServices(_context);

		return mThis;
	}

	//====================================================================================================================================================//
	public static AppCore getInstance()
	//====================================================================================================================================================//
	{
		// Never creates the instance, so it returns null before the first obtainInstance and after
		// releaseInstance.
		if(null == mThis) return null;

		return mThis;
	}

	//====================================================================================================================================================//
	public static void releaseInstance()
	//====================================================================================================================================================//
	{
		// Errors during release are only logged; if releaseAppServices throws, mThis is not
		// cleared and the old instance stays in place.
		try {
			if(null != mThis)
			{
				mThis.releaseAppServices();

				mThis = null;
			}
		} catch (Exception ex){
			Log.e("app_core_log", ex.getMessage());
		}
	}

	//====================================================================================================================================================//
	public void setService(BackgroundService service) { this.m_background_service = service; }
	public BackgroundService getService() { return this.m_background_service; }

	//====================================================================================================================================================//
	private String getSavedServerUrl()
	//====================================================================================================================================================//
	{
		// Reads the server URL saved in PrefData through the current activity, giving an empty
		// string when there is no current activity or nothing is saved.
		String url = "";

		if (null != getAppCurrentActivity())
		{
			SharedPreferences prefs = getAppCurrentActivity().getSharedPreferences("PrefData", Context.MODE_PRIVATE);
			url = prefs.getString("norsaria_url_address", "");
		}

		return url;
	}

	//====================================================================================================================================================//
	public IWebEvent getRetroServer()
	//====================================================================================================================================================//
	{
		// The base address comes from mAppWebAddress.b_rest when present; otherwise, only when
		// login info exists, from the saved URL, and null is returned if that is empty or if
		// neither source exists.
		String rest_url = "";

		if (null != getAppDoc() && null != getAppDoc().mAppWebAddress)
			rest_url = getAppDoc().mAppWebAddress.b_rest;
		else if (null != getAppDoc() && null != getAppDoc().mLoginInfoHttp)
		{
			rest_url = getSavedServerUrl();
			if (TsUtil.isEmptyString(rest_url))
				return null;
		}
		else
			return null;

		// While clearRetroServer is rebuilding, callers get null rather than the client being
		// built twice.
		if (m_retro_clear) return null;

		// Built once and reused; later address changes only take effect after clearRetroServer or
		// a release.
		if (null == m_retro_event)
		{
			Gson gson = new GsonBuilder().setLenient().create();

			//1. 캐시 사용을 위해 캐시파일이 저장할 디렉토리와 파일크기를 정수형을 전달하여 Cache 객체를 설정
			Cache cache = getHttpCache();

			//2. 캐시가 설정된 OkHttpClient를 빌드
			ExtensionKt.clearMalformedUrls(cache);
			// Long 240-second read timeout with a 30-second connect timeout for the main REST
			// client.
			OkHttpClient okHttpClient = new OkHttpClient.Builder()
					.cache(cache)
					.connectTimeout(30, TimeUnit.SECONDS)
					.readTimeout(240, TimeUnit.SECONDS)
					.build();

			// Retrofit needs a base URL ending in a slash, which the "/w_da/" suffix supplies;
			// converters are tried in the order added, so plain String bodies are handled by the
			// scalars converter before Gson.
			m_retro_event = new retrofit2.Retrofit.Builder()
					.baseUrl(rest_url + "/w_da/")
					.addConverterFactory(ScalarsConverterFactory.create())
					.addConverterFactory(GsonConverterFactory.create(gson))
					.client(okHttpClient)
					.build()
					.create(IWebEvent.class);
		}

		return m_retro_event;
	}

	//====================================================================================================================================================//
	public void clearRetroServer()
	//====================================================================================================================================================//
	{
		// Unlike getRetroServer, this falls back to the saved URL even when no login info exists,
		// and always builds a fresh client.
		String rest_url = "";

		if (null != getAppDoc() && null != getAppDoc().mAppWebAddress)
			rest_url = getAppDoc().mAppWebAddress.b_rest;
		else
		{
			rest_url = getSavedServerUrl();
			if (TsUtil.isEmptyString(rest_url))
			{
				// With no address, the cached client is dropped and nothing is built;
				// getRetroServer will try again on its next call.
				m_retro_event = null;
				return;
			}
		}

		// The flag is raised before the old client is dropped so getRetroServer returns null until
		// the new one is in place.
		m_retro_clear = true;
		m_retro_event = null;

		Gson gson = new GsonBuilder().setLenient().create();

		//1. 캐시 사용을 위해 캐시파일이 저장할 디렉토리와 파일크기를 정수형을 전달하여 Cache 객체를 설정
		Cache cache = getHttpCache();

		//2. 캐시가 설정된 OkHttpClient를 빌드
		ExtensionKt.clearMalformedUrls(cache);
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.cache(cache)
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(240, TimeUnit.SECONDS)
				.build();

		m_retro_event = new retrofit2.Retrofit.Builder()
				.baseUrl(rest_url + "/w_da/")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(gson))
				.client(okHttpClient)
				.build()
				.create(IWebEvent.class);

		// Lowering the flag lets getRetroServer hand out the new client again.
		m_retro_clear = false;
	}

	// One cache serves every client built here: the shared http_cache directory, limited to
	// 50 * 1024 * 1024 = 52,428,800 bytes.
	private Cache getHttpCache()
	{
		// The cache directory comes from the current activity, so the first call needs a current
		// activity; afterwards the same Cache object is returned.
		if (null == m_http_cache)
			m_http_cache = new Cache(new File(getAppCurrentActivity().getCacheDir(), "http_cache"), 50 * 1024 * 1024); // 50MB
		return m_http_cache;
	}

	//====================================================================================================================================================//
	public IWebEvent getRetroServer(String _url)
	//====================================================================================================================================================//
	{
		// Builds a new client on every call with nothing cached in fields, for an arbitrary host;
		// it shares the one HTTP cache but uses shorter 10-second connect and 30-second read
		// timeouts, and appends "/" so the host is a valid Retrofit base URL.
		Gson gson = new GsonBuilder().setLenient().create();

		//1. 캐시 사용을 위해 캐시파일이 저장할 디렉토리와 파일크기를 정수형을 전달하여 Cache 객체를 설정
		Cache cache = getHttpCache();

		//2. 캐시가 설정된 OkHttpClient를 빌드
		ExtensionKt.clearMalformedUrls(cache);
		OkHttpClient okHttpClient = new OkHttpClient.Builder()
				.cache(cache)
				.connectTimeout(10, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.build();

		return new Retrofit.Builder()
				.baseUrl(_url + "/")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(gson))
				.client(okHttpClient)
				.build()
				.create(IWebEvent.class);
	}

	//====================================================================================================================================================//
	public IWebEvent getWebAddressRetroServer()
	//====================================================================================================================================================//
	{
		// Host from the bootstrap address setting, built on each call, using Retrofit's default
		// client with no HTTP cache and no custom timeouts.
		Gson gson = new GsonBuilder().setLenient().create();

		// Retrofit with no client set builds its own default OkHttp client for this instance.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(BootstrapUrl.get(getAppCurrentActivity()))
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(gson))
				.build();

		return retrofit.create(IWebEvent.class);
	}

	//====================================================================================================================================================//
	public boolean isRequestCashPoint(){ return m_is_request_cash_point; }
	public void setRequestCashPoint(boolean _is){ m_is_request_cash_point = _is; }

	/**
	 * Report not connected when the model has not been created or was released.
	 */
	public boolean isRealConnected(){ if (null == m_real_server) return false; return m_real_server.isSocketConnected(); }
	public boolean isSyncConnected(){ if (null == m_sync_server) return false; return m_sync_server.isSocketConnected(); }

	public boolean isAppExit(){ return m_is_app_exit; }
	public boolean isSystemSyncExit(){ return m_is_system_sync_exit; }
	public boolean isAppAttendExit(){ return m_is_app_attend_exit; }

	public void setAppExit(boolean _is_exit) { m_is_app_exit = _is_exit; }

	public void setSystemSyncExit(boolean _is_exit) { m_is_system_sync_exit = _is_exit; }
	public void setAppAttendExit(boolean _is_exit) { m_is_app_attend_exit = _is_exit; }
	public AppDoc getAppDoc(){ return m_app_doc; }
	/**
	 * Returns null when no ActivityUtil exists or it has no current activity, and many callers
	 * below rely on that null check.
	 */
	public BaseActivity getAppCurrentActivity() { if(null == m_activity_util) return null; return m_activity_util.getCurActivity(); }
	public ProjectDevice getDevice() { return m_device; }
    public ModelRealServer getRealServer() {
		// Created lazily on first request, but never once the app is exiting; without login info
		// or with an empty real server IP it returns null and will try again on the next call.
		if(null == m_real_server && !isAppExit())
		{
			String real_server_ip = "";
			int real_server_port = 0;
			if (null != getAppDoc().mLoginInfoHttp)
			{
				real_server_ip = getAppDoc().mLoginInfoHttp.real_server_ip;
				real_server_port = getAppDoc().mLoginInfoHttp.real_server_port;
			}

			if(TsUtil.isEmptyString(real_server_ip)) return null;

			m_real_server = new ModelRealServer(real_server_ip, real_server_port);
			// The model is initialized right after construction, before it is stored for reuse.
			m_real_server.initModel();
		}

		return m_real_server;
	}
    /**
     * Returns the existing real socket model without creating one, for callers that must not start
     * a connection.
     */
    public ModelRealServer getReleaseRealServer() { return m_real_server; }

	public ModelSyncServer getSyncServer() {
		// Same lazy creation as the real server, using the sync server address from the login
		// info.
		if(null == m_sync_server && !isAppExit())
		{
			String sync_server_ip = "";
			int sync_server_port = 0;
			if (null != getAppDoc().mLoginInfoHttp)
			{
				sync_server_ip = getAppDoc().mLoginInfoHttp.sync_server_ip;
				sync_server_port = getAppDoc().mLoginInfoHttp.sync_server_port;
			}

			if(TsUtil.isEmptyString(sync_server_ip)) return null;

			m_sync_server = new ModelSyncServer(sync_server_ip, sync_server_port);
			m_sync_server.initModel();
		}

		return m_sync_server;
	}

	/**
	 * Returns the existing sync model without creating one.
	 */
	public ModelSyncServer getReleaseSyncServer() { return m_sync_server; }
	public LocationManager getLocationService() { return m_location_service; }
	public SensorManager getSensorManager() { return m_sensor_service; }

	public Location getGpsItem() {
		if(null == m_location_service)
			return null;

		// Null when location is not running or no fix is available yet.
		return m_location_service.getCurrentLocation();
	}

	public String getAppKey() {	return m_app_key; }
	public int getEventDateTime() {

		// Stored in PrefData; 0 is returned both when nothing is saved and when there is no
		// current activity.
		Context _context = getAppCurrentActivity();
		if(null != _context)
		{
			SharedPreferences shared_preferences = _context.getSharedPreferences("PrefData", Context.MODE_PRIVATE);
			return shared_preferences.getInt(_context.getString(R.string.key_receive_event_date_time), 0);
		}

		return 0;
	}

	public void setEventDateTime(int _receive_event_date_time) {

		Context _context = getAppCurrentActivity();
		if(null != _context)
		{
			SharedPreferences.Editor editor = _context.getSharedPreferences("PrefData", Context.MODE_PRIVATE).edit();
			editor.putInt(_context.getString(R.string.key_receive_event_date_time), _receive_event_date_time);

			// commit writes synchronously, so the value is on disk when this returns; the value is
			// silently not saved without a current activity.
			editor.commit();
		}
	}

	//====================================================================================================================================================//
	public void releaseSyncServer()
	//====================================================================================================================================================//
	{
		if(null != m_sync_server)
		{
			// The sync model is marked shut down before disconnecting and releasing it, a step the
			// real server release below does not have.
			m_sync_server.m_is_shut_down = true;

			if(m_sync_server.isSocketConnected())
				m_sync_server.disconnectServer();

			m_sync_server.releaseModel();
			// Clearing the field lets getSyncServer build a fresh model on the next call.
			m_sync_server = null;
		}
	}

	//====================================================================================================================================================//
	public void releaseRealServer()
	//====================================================================================================================================================//
	{
		if(null != m_real_server)
		{
			// Disconnects only a live socket, then releases and forgets the model so getRealServer
			// can build a new one.
			if(m_real_server.isSocketConnected())
				m_real_server.disconnectServer();

			m_real_server.releaseModel();
			m_real_server = null;
		}
	}

	//====================================================================================================================================================//
	public void printLog(String _Fun, String _LogMsg)
	//====================================================================================================================================================//
	{
		// Info-level log line formatted as the function name, " :: ", then the message.
		Log.i(TAG, _Fun + " :: " + _LogMsg);
	}

	//====================================================================================================================================================//
	public void notifyControllerEvent(IAppNotify.APP_NOTIFY _what) { notifyControllerEvent(_what, null); }
	//====================================================================================================================================================//
	public void notifyControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj)
	{
		// Events are dropped when no activity is current; otherwise the current activity handles
		// them.
		if(null == getAppCurrentActivity())
			return;

		getAppCurrentActivity().notifyControllerEvent(_what, _obj);
	}
	//====================================================================================================================================================//
	public void webNotifyControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj)
	//====================================================================================================================================================//
	{
		if(null == getAppCurrentActivity())
			return;

		getAppCurrentActivity().webNotifyControllerEvent(_what, _obj);
	}

	//====================================================================================================================================================//
	public void onRequestJsonData(ProtocolHttpRest.HTTP _protocol, String [] _header_map, String [] _url_params, JsonObject _next_params, boolean _is_secret, final Handler _handler)
	//====================================================================================================================================================//
	{
		// Requests are dropped after app exit or without a current activity; otherwise a
		// ModelRestServer is built for the current activity with URL parameters and a JSON body
		// and no byte body.
		if(isAppExit()) return;
		if(null == getAppCurrentActivity()) return;

		new ModelRestServer(getAppCurrentActivity(), _protocol, _header_map, null, _url_params, _next_params, _is_secret, _handler);
	}

	//====================================================================================================================================================//
	public void onRequestByteData(ProtocolHttpRest.HTTP _protocol, String [] _header_map, byte[] _data, boolean _is_secret, final Handler _handler)
	//====================================================================================================================================================//
	{
		if(isAppExit()) return;
		if(null == getAppCurrentActivity()) return;

		// Byte requests pass a raw body with no URL parameters or JSON body.
		new ModelRestServer(getAppCurrentActivity(), _protocol, _header_map, _data, null, null, _is_secret, _handler);
	}

	//====================================================================================================================================================//
    public boolean restartSocketServer()
	//====================================================================================================================================================//
	{
		// Returns true when there is no login to restore; an "empty_login_key" error clears the
		// login, marks the app exiting, closes the current activity and returns false.
		if(null == getAppDoc() || null == getAppDoc().mLoginInfoHttp)
			return true;

		if(getAppDoc().mLoginInfoHttp.error_login_key.equals("empty_login_key"))
		{
			getAppDoc().mLoginInfoHttp = null;
			setAppExit(true);

			if(null != getAppCurrentActivity())
				getAppCurrentActivity().exitApp();

			return false;
		}

		// Only existing models get new addresses; nothing is created here, and a missing sync
		// model or empty sync IP gives false.
		if(null == getReleaseSyncServer())		return false;

		String sync_server_ip = getAppDoc().mLoginInfoHttp.sync_server_ip;
		int sync_server_port = getAppDoc().mLoginInfoHttp.sync_server_port;

		if(TsUtil.isEmptyString(sync_server_ip)) return false;

		getReleaseSyncServer().setSynsServer(sync_server_ip, sync_server_port);

		// A missing real model still counts as success, while an existing one with an empty real
		// IP gives false.
		if(null == getReleaseRealServer())		return true;

		String real_server_ip = getAppDoc().mLoginInfoHttp.real_server_ip;
		int real_server_port = getAppDoc().mLoginInfoHttp.real_server_port;

		if(TsUtil.isEmptyString(real_server_ip)) return false;

		getReleaseRealServer().setRealServer(real_server_ip, real_server_port);

		return true;
	}

	//====================================================================================================================================================//
	private String buildOrderMessage(ObjOrder _order_item)
	//====================================================================================================================================================//
	{
		// Picks a spoken message by state: an order neither running nor done gives a cancellation
		// message; a running order gives the request, dispatched or picked-up message for STATE_3,
		// STATE_4 or STATE_5 and an empty string for any other running state; a done order gives a
		// completion message. An empty string means nothing is spoken.
		if(null == _order_item)
			return "";

		if (!_order_item.isRunningOrder() && !_order_item.isDoneOrder())
			return _order_item.dpt_locate_name + ", 오더가, 취소 되었습니다.";

		if (_order_item.isRunningOrder())
		{
			if (ObjOrder.ORDER_STATE.STATE_3.ordinal() == _order_item.state_cd)
				return _order_item.dpt_locate_name + ", 오더, 요청건이 있습니다.";

			if (ObjOrder.ORDER_STATE.STATE_4.ordinal() == _order_item.state_cd)
				return _order_item.dpt_locate_name + ", 오더가 배차 되었습니다.";

			if (ObjOrder.ORDER_STATE.STATE_5.ordinal() == _order_item.state_cd)
				return _order_item.dpt_locate_name + ", 오더가 픽업 처리 되었습니다.";
		}
		else if (_order_item.isDoneOrder())
		{
			return _order_item.dpt_locate_name + ", 오더가 완료 되었습니다.";
		}

		return "";
	}

	//====================================================================================================================================================//
	public void requestObjOrderObj(long _order_id)
	//====================================================================================================================================================//
	{
		// Only requested for a logged-in driver; the Handler is created on the calling thread,
		// which must have a Looper.
		if(null == m_app_doc.mLoginInfoHttp || !m_app_doc.mLoginInfoHttp.isLogin())
			return;

		onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_OBJ_GET, null, new String[]{"order_id=" + _order_id}, null, false, new Handler()
		{
			//====================================================================================================================================================//
			@Override
			public void handleMessage(Message msg)
			//====================================================================================================================================================//
			{
				// The handler reads the fetched order from mTempOrder and does nothing when it is
				// null.
				if (null != getAppDoc().mTempOrder) {
					// Every fetched order is added to the receive pool together with the driver
					// key.
					m_app_doc.mRecvOrderPool.add(getAppDoc().mTempOrder, m_app_doc.mLoginInfoHttp.driver_key);

					// The company assignment map is kept in step: an order that is no longer
					// running is removed, and a running order flagged as a company assignment is
					// added once, keyed by order id with the driver key as value.
					if (!getAppDoc().mTempOrder.isRunningOrder()) {
						getAppDoc().mCompanyBaechaOrders.remove(Long.valueOf(getAppDoc().mTempOrder.order_id));
					} else {
						if (getAppDoc().mTempOrder.isFlagCompanyBaechaOrder()
								&& null == getAppDoc().mCompanyBaechaOrders.get(getAppDoc().mTempOrder.order_id)) {
							getAppDoc().mCompanyBaechaOrders.put(getAppDoc().mTempOrder.order_id, getAppDoc().mLoginInfoHttp.driver_key);
						}
					}

					// The state change is spoken only when buildOrderMessage gives a non-empty
					// text.
					String temp_order_message = buildOrderMessage(getAppDoc().mTempOrder);
					if (!TsUtil.isEmptyString(temp_order_message))
						onSpeakTTS(temp_order_message);

					// Cleared so a later response is not confused with this order.
					getAppDoc().mTempOrder = null;
				}
			}
		});
	}

	//====================================================================================================================================================//
	public void renewSocketOrder(int _new_state, long _order_id)
	//====================================================================================================================================================//
	{
		// A state change the server accepted is applied to the socket order pool as well.
		if(null != m_app_doc)
			m_app_doc.mRecvOrderPool.changeState(_order_id, _new_state);
	}

	//====================================================================================================================================================//
	public void onDriverAttend(ObjOnDuty _duty, boolean _is_app_exit)
	//====================================================================================================================================================//
	{
		// The attend answer is handled as the DRIVER_ATTEND answer of the older screens: its
		// message is shown, and on success ret_val is the new attend state. The callers run off the
		// UI thread, so the exit is posted to it.
		if(null == m_app_doc || null == m_app_doc.mLoginInfoHttp) return;

		if(!TsUtil.isEmptyString(_duty.ret_msg))
			showToast(_duty.ret_msg);

		// A ret_cd of 0 or less is a failure: the message is shown but the attend state stays
		// unchanged.
		if(0 >= _duty.ret_cd) return;

		// The new attend state is the response's ret_val narrowed to int.
		m_app_doc.mLoginInfoHttp.driver_attend = (int)_duty.ret_val;

		if(_is_app_exit || isAppAttendExit())
		{
			final BaseActivity activity = getAppCurrentActivity();
			if(null != activity)
			{
				activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run() { activity.exitApp(); }
				});
			}
			return;
		}

		// When the app stays open, the real socket, if one exists, gets a location update with the
		// true flag.
		if(null != getReleaseRealServer())
			getReleaseRealServer().sendSocketLocate(true);
	}

	//====================================================================================================================================================//
	public BaseActivity getAppMainActivity()	{ return m_activity_util.getMainActivity(); }
	public void setAppActivity(BaseActivity _activity) { m_activity_util.addActivity(_activity); }
	public void clearActivity() { m_activity_util.clearActivity(); }
	public void delActivity(BaseActivity _activity) { m_activity_util.delActivity(_activity); }
	public int getActivitySize() { return m_activity_util.getSize(); }

	/**
	 * The key is written to preferences only with a context and a non-empty key, but the in-memory
	 * key is always replaced, so setAppKey(null, "") clears memory and leaves the saved key.
	 */
	public void setAppKey(Context _context, String _key)
	{
		if(null != _context && !TsUtil.isEmptyString(_key))
		{
			SharedPreferences.Editor editor = _context.getSharedPreferences("PrefData", Context.MODE_PRIVATE).edit();
			editor.putString(_context.getString(R.string.key_app_key), _key);

			editor.commit();
		}
		m_app_key = _key;
	}

	//====================================================================================================================================================//
	public boolean isShowOrderSound(ObjOrder _order)
	//====================================================================================================================================================//
	{
		// Only new orders in STATE_2 shown to a driver who is attending (driver_attend above 0)
		// can pass.
		if(ObjOrder.ORDER_STATE.STATE_2.ordinal() != _order.state_cd) return false;
        if(getAppDoc().mLoginInfoHttp.driver_attend <= 0) return false;

		Location my_location = getLocationService().getCurrentLocation();
		// A missing fix or any zero coordinate sets the distance to -1, which then never trips the
		// distance filter below; for example with mOrderSelDistance 3000, a distance of -1 is not
		// greater than 3000 and the order passes.
		if(null == my_location ||
				(0. ==  my_location.getLongitude()) ||
				(0. ==  my_location.getLatitude()) ||
				0. ==  _order.dpt_locate_crypt_x ||
				0. ==  _order.dpt_locate_crypt_y) {
			_order.my_distance = -1.0F;
		}
		else {
			_order.my_distance = TsUtil.getComparePositionRange(my_location.getLongitude(),
					my_location.getLatitude(),
					_order.dpt_locate_crypt_x,
					_order.dpt_locate_crypt_y);
		}

		int company_id = getAppDoc().mLoginInfoHttp.company_id;

		//항상 보이기 설정이면 필터 없이 바로 보여준다.
		int company_driver_app_config_flag = getAppDoc().mLoginInfoHttp.company_driver_app_config_flag;
		// Always-visible orders skip every filter below and return true whatever orderSoundPlay
		// gives: for the driver's own company through its config flag, and for another company
		// through the share flag of its entry in mCompanyCallList.
		if(company_id == _order.company_id) {
			if(0 < (ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.ORDER_ALWAYS_VISIBLE.getValue() & company_driver_app_config_flag)) {
				orderSoundPlay(_order);
				return true;
			}
		} else {
			if (null != getAppDoc().mCompanyCallList) {
				for (ObjCompanyList.Item item : getAppDoc().mCompanyCallList.getList()) {
					if (_order.company_id == item.company_id) {
						if(0 < (item.share_config_flag & ObjCompanyList.ORDER_ALWAYS_VISIBLE)) {
							orderSoundPlay(_order);
							return true;
						}
						// Only the first list entry for the order's company is checked; if its
						// flag is off, the order goes through the normal filters.
						break;
					}
				}
			}
		}

		final int limit_new_order			= getAppDoc().mLoginInfoHttp.limit_new_order;
		final int mOrderSelDistance	= getAppDoc().mOrderSelDistance;
		int mOrderShowOrderType	= getAppDoc().mOrderShowOrderType;

		//업체 설정에 따라 오더 보기 방식을 강제한다.
		if(0 < (ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue() & company_driver_app_config_flag)) {
			// Company settings override the driver's chosen view: show-only-own forces type 1 and
			// takes precedence over show-all, which forces type 0.
			mOrderShowOrderType = 1;
		} else if(0 < (company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue())) {
			mOrderShowOrderType = 0;
		}

		final int mOrderType		= getAppDoc().mOrderType;
		final int company_lev1_id	= getAppDoc().mLoginInfoHttp.company_lev1_id;

		// Self-control call orders are hidden when option bit 0x20000000 is set, and orders in
		// dispatch standby are always hidden.
		if((0 < (_order.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_SELF_CONTROL_CALL.getValue())) &&
				(0 < (getAppDoc().mOption & 0x20000000)))
			return false;

		if(0 < (_order.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue()))
			return false;

		// For example with limit_new_order 5, a pool holding 6 STATE_2 orders hides the order
		// while 5 still passes; a limit of 0 disables the check.
		if(limit_new_order > 0 && getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_2.ordinal()) > limit_new_order) return false; //제한 개수를 넘으면 이후 신규 오더는 보여주지 않는다.
		// The distance limit applies only when it is above 0.
		if(mOrderSelDistance > 0 && _order.my_distance > mOrderSelDistance) return false;

		//자사 오더만 보기
		if(1 == mOrderShowOrderType) {
			// View type 1 keeps only the driver's own orders, 3 keeps only other companies'
			// orders, 4 keeps the same level-1 parent company and 5 a different one; any other
			// value, including the forced 0, applies no company filter here.
			if (!_order.isMyOrder(company_id, getAppDoc().mCompanyCallList)) return false;
		}
		//제휴사 오더만 설정
		else if(3 == mOrderShowOrderType) {
			if(_order.isMyOrder(company_id, getAppDoc().mCompanyCallList)) return false;
		}
		//같은 상위 업체 오더만 보기
		else if(4 == mOrderShowOrderType) {
			if (_order.company_company_level_1_id != company_lev1_id)
				return false;
		}
		//다른 상위 업체 오더만 보기
		else if(5 == mOrderShowOrderType) {
			if (_order.company_company_level_1_id == company_lev1_id)
				return false;
		}

		//결제방식 체크
		if(!_order.isCheckPayTypeOrder(getAppDoc().mCompanyCallList))
		{
			// A failed payment type check hides only orders of other companies; the driver's own
			// company's orders still pass.
			if(_order.company_id != getAppDoc().mLoginInfoHttp.company_id)
				return false;
		}

		//자사 기사 전용 오더인지 체크
		if(0 < (_order.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE.getValue()))
		{
			// Orders restricted to the company's own drivers are checked with no partner list, so
			// only a strict own-company match passes.
			if(!_order.isMyOrder(company_id, null)) return false;
		}

		//오더 종류 필터
		if(0 < mOrderType)
		{
			// Type 1 keeps order_type_cd 10 to 19 and type 2 keeps 20 to 29, so for example code
			// 25 is hidden under type 1; other positive types apply no filter.
			switch(mOrderType)
			{
				case 1 :
				{
					if(!(10 <=  _order.order_type_cd && 19 >=  _order.order_type_cd)) return false;
				}break;

				case 2 :
				{
					if(!(20 <=  _order.order_type_cd && 29 >=  _order.order_type_cd)) return false;
				}break;
			}
		}

		// A non-empty selected company list acts as a whitelist on the order's company; a null or
		// empty list filters nothing.
		if(null != getAppDoc().mSelCompanyList && getAppDoc().mSelCompanyList.getList().size() > 0)
		{
			boolean is_show_company = false;
			for (ObjCompanyList.Item chk_item : getAppDoc().mSelCompanyList.getList())
			{
				if (chk_item.company_id != _order.company_id) continue;
				is_show_company = true;
				break;
			}

			if(!is_show_company) return false;
		}

		//지역 설정 활성화
		if(0 < (getAppDoc().mLoginInfoHttp.driver_config_flag & (ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.LOCATE_AREA_SETUP.getValue())))
		{
			// The area filter runs only when area setup is enabled and polygons exist, and only
			// orders with positive arrival coordinates are tested, so an order lacking them
			// passes; the point is built with y as latitude and x as longitude.
			if(getAppDoc().mPolyGonList.size() > 0)
			{
				if(0 < _order.arv_locate_crypt_y && 0 < _order.arv_locate_crypt_x)
				{
					LatLng latLng = new LatLng(_order.arv_locate_crypt_y, _order.arv_locate_crypt_x);
					boolean is_target = false;
					for(ArrayList<LatLng> polygon : getAppDoc().mPolyGonList)
					{
						if(!TsUtil.isPointInPolygon(latLng, polygon)) continue;
						is_target = true;
						break;
					}

					if(!is_target) return false;
				}
			}
		}

		if((getAppDoc().mLoginInfoHttp.company_driver_config_flag &
				ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.getValue()) > 0)
		{
			// Under forced assignment with other orders hidden, any held company assignment hides
			// new orders, but m_is_sound_play is first set true on the order.
			if(getAppDoc().mCompanyBaechaOrders.size() > 0)
			{
				_order.m_is_sound_play = true;
				return false;
			}
		}

		// After all filters pass, the result is whether orderSoundPlay actually chose to play.
		return orderSoundPlay(_order);
	}

	//====================================================================================================================================================//
	public boolean orderSoundPlay(ObjOrder _order)
	//====================================================================================================================================================//
	{
		// Only a STATE_2 order whose isSoundPlay is true is handled, and m_is_sound_play is
		// cleared before anything plays; any other order returns false with no effect.
		if(null == _order) return false;

		boolean rvFlag = false;

		if(_order.isSoundPlay() && ObjOrder.ORDER_STATE.STATE_2.ordinal() ==  _order.state_cd)
		{
			_order.m_is_sound_play = false;

			//재호출은 무시하는 옵션
			if(0 < (_order.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_REORDER.getValue()) && 0 < (getAppDoc().mOption & 0x2000000))
			{
				// A reorder is silent, with no sound or vibration, when option bit 0x2000000 is
				// set.
				_order.m_is_sound_play = false;
			}
			else
			{
				// Without option bit 0x80, a reorder also gets no sound or vibration and the
				// result stays false.
				if(_order.isReOrder() && 0 >= (getAppDoc().mOption & 0x80))
				{

				}
				else
				{
					// The result becomes true once this branch is reached, even when the chosen
					// sound id and vibration time are both 0.
					rvFlag = true;

					int order_sound_id, order_vibration_time;
					// Own-company orders use mOrderSound and mOrderVibration, others use the
					// shared settings; the sound id is an ordinal of SOUND_TYPE and the vibration
					// is in seconds, so 2 becomes 2000 ms.
					if(_order.isMyOrder(getAppDoc().mLoginInfoHttp.company_id, getAppDoc().mCompanyCallList))
					{
						order_sound_id		= getAppDoc().mOrderSound;
						order_vibration_time	= getAppDoc().mOrderVibration;
					}
					else
					{
						order_sound_id		= getAppDoc().mShareOrderSound;
						order_vibration_time	= getAppDoc().mShareOrderVibration;
					}

					if(order_sound_id > 0)	playSound(SoundManager.SOUND_TYPE.fromOrdinal(order_sound_id));
					if(order_vibration_time > 0) playVibrate(order_vibration_time * 1000);
				}
			}

			// The spoken announcement needs option bit 0x200 and is independent of whether sound
			// played; reorders are announced only with bit 0x400, using shop_name when present and
			// otherwise the departure name.
			if(0 < (getAppDoc().mOption & 0x200))
			{
				if(!_order.isReOrder() || 0 < (getAppDoc().mOption & 0x400))
					onSpeakTTS(String.format("%s, 오더가, 접수 되었습니다.", !TsUtil.isEmptyString(_order.shop_name) ? _order.shop_name : _order.dpt_locate_name));
			}
		}

		return rvFlag;
	}

	//====================================================================================================================================================//
	public void playSound(SoundManager.SOUND_TYPE _sound_type)
	//====================================================================================================================================================//
	{
		if(null != m_sound_manager)
		{
			// Mute is re-read from option bit 0x2000 on every play, so a change takes effect
			// without rebuilding the sound manager.
			boolean is_mute = ((null != getAppDoc() &&  0 < (getAppDoc().mOption & 0x2000)));
			m_sound_manager.play(_sound_type, is_mute);
		}
	}

	//====================================================================================================================================================//
	public void playVibrate(long _millseconds_time)
	//====================================================================================================================================================//
	{
		// Zero or negative durations are ignored.
		if(null != m_sound_manager && 0 < _millseconds_time)
			m_sound_manager.doVibrate(_millseconds_time);
	}

	//====================================================================================================================================================//
	public boolean onSpeakTTS(String _text)
	//====================================================================================================================================================//
	{
		// Speech needs the background service, and is refused when option bit 8 is set without bit
		// 0x200; for example mOption 0x208 speaks while 0x008 does not.
		if(getService() == null)
			return false;

		if( (getAppDoc().mOption & 8) > 0 &&
				(getAppDoc().mOption & 0x200) <= 0)
			return false;

		return getService().onSpeakTTS(_text, false);
	}

	//====================================================================================================================================================//
	public void showToast(String _msg)
	//====================================================================================================================================================//
	{
		// Toasts are silently dropped before ActivityUtil exists.
		if(null != m_activity_util)
			m_activity_util.showToast(_msg);
	}

	//====================================================================================================================================================//
	public void showRecvAliveToast()
	//====================================================================================================================================================//
	{
		// The alive text is resolved once from the current activity's resources and cached for
		// later calls.
		if(null == m_alive_message)
			m_alive_message = getAppCurrentActivity().getString(R.string.alive_receive_message);

		showToast(m_alive_message);
	}

	//====================================================================================================================================================//
	public void showRecvAliveToast(boolean _is_lock)
	//====================================================================================================================================================//
	{
		// The alive text shares its cache with the no-argument overload; the lock text is
		// resolved on each call.
		if(_is_lock)
		{
			showToast(getAppCurrentActivity().getString(R.string.failed_order_show_lock));
			return;
		}

		if(null == m_alive_message)
			m_alive_message = getAppCurrentActivity().getString(R.string.alive_receive_message);

		showToast(m_alive_message);
	}

	//====================================================================================================================================================//
	public CustomDialog onCreateAlert(Context _context,
									  String _title,
									  String _body,
									  String _btnCancel,
									  String _btnCenter,
									  String _btnOk,
									  CustomDialogListener  _Listener,
									  View _view,
									  boolean _is_copy)
	//====================================================================================================================================================//
	{
		// Returns null when there is no current activity or it is finishing; otherwise the dialog
		// is created through ActivityUtil and returned.
		if(null == getAppCurrentActivity() || getAppCurrentActivity().isFinishing())
			return null;

		return m_activity_util.addDialog(_title, _body, _btnCancel, _btnCenter, _btnOk, _Listener, _view, _is_copy);
	}

	//====================================================================================================================================================//
	public CustomDialog onCreateAlertLocal(Context _context,
									  String _title,
									  String _body,
									  String _btnCancel,
									  String _btnCenter,
									  String _btnOk,
									  CustomDialogListener  _Listener,
									  View _view,
									  boolean _is_copy)
	//====================================================================================================================================================//
	{
		// Same guards and same ActivityUtil call as onCreateAlert.
		if(null == getAppCurrentActivity() || getAppCurrentActivity().isFinishing())
			return null;

		return m_activity_util.addDialog(_title, _body, _btnCancel, _btnCenter, _btnOk, _Listener, _view, _is_copy);
	}

	//====================================================================================================================================================//
	public void onOpenAlert(Context _context,
							String _title,
							String _body,
							String _btnCancel,
							String _btnCenter,
							String _btnOk,
							CustomDialogListener  _Listener,
							View _view,
							boolean _is_copy)
	//====================================================================================================================================================//
	{
		// Same as onCreateAlert, but the created dialog is not returned.
		if(null == getAppCurrentActivity() || getAppCurrentActivity().isFinishing())
			return;

		m_activity_util.addDialog(_title, _body, _btnCancel, _btnCenter, _btnOk, _Listener, _view, _is_copy);
	}

	//====================================================================================================================================================//
	public CustomDialog findCustomDialog(BaseActivity _activity, CustomDialog _dialog)
	//====================================================================================================================================================//
	{
		// Looks up the dialog among those ActivityUtil holds for the given activity.
		return m_activity_util.findDialog(_activity, _dialog);
	}

	//====================================================================================================================================================//
	public void clearCustomDialog()
	//====================================================================================================================================================//
	{
		// Clears the dialogs of whichever activity is current at the time of the call.
		m_activity_util.clearDialog(getAppCurrentActivity());
	}

	//====================================================================================================================================================//
	public void clearCustomDialog(BaseActivity _activity)
	//====================================================================================================================================================//
	{
		m_activity_util.clearDialog(_activity);
	}

	//====================================================================================================================================================//
	public void removeCustomDialog(BaseActivity _activity, CustomDialog _dialog)
	//====================================================================================================================================================//
	{
		m_activity_util.removeDialog(_activity, _dialog);
	}

	//====================================================================================================================================================//
	public void checkActivityToForegound()
	//====================================================================================================================================================//
	{
		// Only for a logged-in driver with a current activity; the work is posted to the UI
		// thread.
		if(m_app_doc.mLoginInfoHttp == null ||
				!m_app_doc.mLoginInfoHttp.isLogin() || getAppCurrentActivity() == null) return;

		getAppCurrentActivity().runOnUiThread(new Runnable()
		{
			//====================================================================================================================================================//
			@Override
			public void run()
			//====================================================================================================================================================//
			{
				// Checked again inside the runnable because the current activity can change or
				// start finishing before it runs.
				if (getAppCurrentActivity() == null) return;
				if (getAppCurrentActivity().isFinishing()) return;

				//현재 액티비티가 보이지 않으면 백그라운드 실행 액티비티를 띄운다.
				launchBackgroundRunningActivity();
			}
		});
	}

	//====================================================================================================================================================//
	private void launchBackgroundRunningActivity()
	//====================================================================================================================================================//
	{
		// Nothing happens while the current activity is visible; otherwise the background running
		// activity is launched through a PendingIntent.
		if(null == getAppCurrentActivity() || getAppCurrentActivity().isActivityVisible()) return;

		Intent backgroundIntent = new Intent(getAppCurrentActivity(), ModelNotification.BackgroundRunningActivity.class);
		// SINGLE_TOP reuses an instance already on top of the stack instead of stacking another.
		backgroundIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// PendingIntent requires an explicit mutability flag on recent Android versions; this
		// intent never needs changing, so it is immutable.
		PendingIntent ptIntent = PendingIntent.getActivity(getAppCurrentActivity(), 0, backgroundIntent, PendingIntent.FLAG_IMMUTABLE);

		try {
			// send fails with CanceledException if the PendingIntent was cancelled, which is only
			// printed.
			ptIntent.send();
		} catch (PendingIntent.CanceledException ex) {
			ex.printStackTrace();
		}
	}

	//====================================================================================================================================================//
	public void saveSelCompanyList(int _company_id)
	//====================================================================================================================================================//
	{
		// Inserts one row per call with the company id; any failure is silently ignored.
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(getAppCurrentActivity());
			SQLiteDatabase db = dbHelper.getWritableDatabase();

			if(db != null)
			{
				ContentValues contentValue = new ContentValues();
				contentValue.put("company_id", _company_id);

				db.insert(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.SEL_COMPANY_LIST), null, contentValue);
				db.close();
			}
		} catch (Exception ex) {}
	}

	//====================================================================================================================================================//
	public void clearSelCompanyList()
	//====================================================================================================================================================//
	{
		DatabaseHelper dbHelper = new DatabaseHelper(getAppCurrentActivity());
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		String	whereClause = "";
		// SQLiteDatabase.delete with an empty where clause removes every row of the table; unlike
		// the other database helpers, errors here are not caught.
		db.delete(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.SEL_COMPANY_LIST), whereClause, null);
		db.close();
	}

	//====================================================================================================================================================//
	public void saveRecvOrderLog(ObjOrder _order_obj, int _is_show_order, int _order_delay_time)
	//====================================================================================================================================================//
	{
		try {
			// Each log row carries the day from formatIntDate and a timestamp taken once, before
			// the database opens.
			int biz_date = TsUtil.formatIntDate();
			long tick_time = TsUtil.getCurrentTimeStamp();

			DatabaseHelper dbHelper = new DatabaseHelper(getAppCurrentActivity());
			SQLiteDatabase db = dbHelper.getWritableDatabase();

			if (db != null) {
				ContentValues contentValue = new ContentValues();
				contentValue.put("order_id", _order_obj.order_id);
				contentValue.put("order_biz_date", biz_date);

				contentValue.put("order_state_cd", _order_obj.state_cd);
				contentValue.put("driver_order_flag", _order_obj.driver_order_flag);
				contentValue.put("order_delay_time", _order_delay_time);
				contentValue.put("is_show_order", _is_show_order);

				contentValue.put("reg_date_tick_time", tick_time);

				// Failures while opening or inserting are silently ignored, so logging never
				// interrupts order handling.
				db.insert(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.ORDER_RECV_LOG), null, contentValue);
				db.close();
			}
		} catch (Exception ex) {}
	}

	//====================================================================================================================================================//
	public boolean saveStandardText(int _nid, String _text)
	//====================================================================================================================================================//
	{
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(getAppCurrentActivity());
			SQLiteDatabase db = dbHelper.getWritableDatabase();

			if(db != null)
			{
				ContentValues contentValue = new ContentValues();
				contentValue.put("nid", _nid);
				contentValue.put("standard_text", _text);

				long row_id = db.insert(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.STANDARD_TEXT), null, contentValue);
				db.close();
				// True only when the row was written. SQLiteDatabase.insert reports errors by
				// returning -1, not by throwing.
				return -1 != row_id;
			}
		} catch (Exception ex) {}

		return false;
	}

	//====================================================================================================================================================//
	public boolean deleteStandardText(int _nid)
	//====================================================================================================================================================//
	{
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(getAppCurrentActivity());
			SQLiteDatabase db = dbHelper.getWritableDatabase();

			if(db != null) {
				// Returns true once the delete runs, even when no row had that nid; false only
				// when the database is missing or an exception occurs.
				db.delete(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.STANDARD_TEXT),
						"nid = ?", new String[]{String.valueOf(_nid)});
				db.close();
				return true;
			}
		} catch (Exception ex) {}

		return false;
	}

	//====================================================================================================================================================//
	public void sendErrorMessage(String _class_name, String _error_msg)
	//====================================================================================================================================================//
	{
		try {
			// Errors reported with no login carry a driver id of 0.
			int driver_key = 0;

			if(null != getAppDoc() && null != getAppDoc().mLoginInfoHttp)
				driver_key = getAppDoc().mLoginInfoHttp.driver_key;

			// A null or empty message is sent as an empty value.
			if(!TsUtil.isEmptyString(_error_msg))//=를 콜론으로 대체
				_error_msg = _error_msg.replace("=", ":");
			else
				_error_msg = "";

			// Sent with a fixed app version value and the device's SDK level; the null handler
			// means the response is not processed, and nothing is sent after app exit or without a
			// current activity.
			onRequestJsonData(ProtocolHttpRest.HTTP.APP_ERROR_LOG, null,
					new String[]{
							"login_user_id=" + driver_key,
							"app_version=341",
							"class_name=" + _class_name,
							"error_message=" + _error_msg,
							"device_name=" + TsUtil.getDevicePhoneModel(),
							"sdk_version=" + Build.VERSION.SDK_INT
					}, null, false, null);
		} catch (Exception ex) {}
	}

	public void setOrderClickLockSec(ObjOrder _order)
	{
		if(null == getAppDoc()) return;
		if(null == getAppDoc().mLoginInfoHttp) return;
		if(null == getAppDoc().mCompanyCallList) return;
		// Only fills an order whose lock time is still 0, leaving values already set untouched.
		if(0 != _order.order_click_lock_sec) return;

		// The first company entry matching the order's company supplies the lock seconds; with no
		// match the order keeps 0.
		for(ObjCompanyList.Item company_item: getAppDoc().mCompanyCallList.getList())
		{
			if(company_item.company_id == _order.company_id)
			{
				_order.order_click_lock_sec = company_item.order_click_lock_sec;
				break;
			}
		}
	}
}
