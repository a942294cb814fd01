/*
 * Base activity shared by the app's screens: it registers with the AppCore singleton on resume,
 * tracks its own visibility and a waiting-for-HTTP flag, and exposes dialog, call, loading and
 * navigation helpers that delegate to AppCore. Controller events arrive through
 * notifyControllerEvent or webNotifyControllerEvent, are either run at once or posted to a
 * main-looper Handler, and end in onRecvControllerEvent, whose switch handles push messages, web
 * failures, system messages, notice boards, reconnect prompts, shutdown packets and auto-assign
 * orders. Notice-board and system messages are popped from AppDoc queues one at a time and fetched
 * over REST, and each response handler starts the next fetch, so a queue drains one dialog or
 * action at a time. A set of startup screens (Intro, TermActivity, PhonenumInputActivity, and for
 * some checks SafetyAndHealthActivity and PermissionCheckActivity) skips the life checks, notice
 * checks and exit paths.
 */
package norsaria.driver.mobileapp.ui.base;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.custom.CustomDialog;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.custom.GifDialog;
import norsaria.driver.mobileapp.database.DatabaseHelper;
import norsaria.driver.mobileapp.database.DatabaseTableSchema;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.manager.SoundManager;
import norsaria.driver.mobileapp.model.ModelNotification;
import norsaria.driver.mobileapp.object.ObjKeyStringPair;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjMessageData;
import norsaria.driver.mobileapp.object.ObjNoticeDetail;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.object.ObjPushMessage;
import norsaria.driver.mobileapp.object.ObjSystemMessageToClient;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp;
import norsaria.driver.mobileapp.retrofit.ResultApi;
import norsaria.driver.mobileapp.service.BackgroundService;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.OrderBaechaActivity;
import norsaria.driver.mobileapp.ui.PermissionCheckActivity;
import norsaria.driver.mobileapp.ui.PhonenumInputActivity;
import norsaria.driver.mobileapp.ui.ReceiveMessageActivity;
import norsaria.driver.mobileapp.ui.SafetyAndHealthActivity;
import norsaria.driver.mobileapp.ui.SendMsgToCompanyActivity;
import norsaria.driver.mobileapp.ui.SendMsgToShopActivity;
import norsaria.driver.mobileapp.ui.TermActivity;
import norsaria.driver.mobileapp.ui.assign.AssignActivity;
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck;
import norsaria.driver.mobileapp.ui.intro.Intro;
import norsaria.driver.mobileapp.ui.map.DriverControlMapActivity;

/**
 * onRecvControllerEvent is public and not final, so subclasses can extend the event switch; every
 * entry point below funnels into it after the life and exit checks.
 */
public class BaseActivity extends AppCompatActivity implements IAppNotify
{
	/**
	 * Set in onCreate and kept after exitApp releases the singleton, so later isAppExit calls on
	 * this field still see the exit flag set on that instance.
	 */
	private AppCore 		m_app_core = null;

	/**
	 * Fetched once in onCreate and used only by hideKeyboard.
	 */
	private InputMethodManager		m_innput_mgr;
	/**
	 * Created lazily on the first displayLoading(true) and then reused; it is shown and dismissed
	 * under the app_name string as its key.
	 */
	private GifDialog 		m_loading_dialog = null;
	/**
	 * True only between onResume and onPause; displayLoading will not show while it is false, and
	 * the auto-assign case uses it to decide whether to post a system notification.
	 */
	private boolean  		m_is_activity_visible = false;
	/**
	 * Set true while a request is out and forced back to false on every onResume; nothing in this
	 * class reads it except isWaitHttpRes.
	 */
	private boolean  		m_is_wait_http_res = false;		// 웹요청 중인 여부 확인
	/**
	 * Keeps a second reconnect dialog from stacking on the first; set when the dialog is built and
	 * cleared by either of its buttons.
	 */
	private boolean			mIsShowReconnectMsg = false;

	/**
	 * This class only ever sets it to true, each time checkNoticeBoard gets past its early return.
	 */
	public boolean 			m_is_notice_check = false;
	private CustomDialog 	m_notice_dlg = null;			//  공지사항창
	/**
	 * While above zero a notice sequence is in progress, and checkNoticeBoard(false) returns early
	 * so onResume does not start a second one.
	 */
	private int				m_notice_cur_count = 0;			//  공지사항 읽은 횟수
	/**
	 * Fixed once per sequence to the queued count plus the popped notice; zero means no "(n/m)"
	 * counter is shown.
	 */
	private int				m_notice_sum = 0;				//  공지사항 카운트
	private FirebaseAnalytics mFirebaseAnalytics = null; 	//	구글 내부통계를 위한 FirebaseAnalytics를 리용하기 위한 변수

	/**
	 * One slot shared by the exit, attend-exit and reconnect dialogs; each new dialog overwrites
	 * it, and its button handlers dismiss it and set it to null.
	 */
	private CustomDialog	m_custom_exit_dlg = null;

	/**
	 * Runs on the main looper, so events posted from other threads reach onRecvControllerEvent on
	 * the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler m_notify_handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message _msg) {
			try {
				// notifyControllerEvent packs the enum as its ordinal in what, and fromOrdinal
				// turns it back into the enum.
				APP_NOTIFY what = APP_NOTIFY.fromOrdinal(_msg.what);
				Object obj = _msg.obj;
				onRecvControllerEvent(what, obj);
			}catch( Exception e ){
				// The failed_rect_retro_fit format takes the exception message; true is the
				// _is_copy flag of the message box.
				showMessageBox(String.format(getString(R.string.failed_rect_retro_fit), e.getMessage()), true);
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Must run before onResume, which uses this field to register the activity as current.
		m_app_core = AppCore.obtainInstance(this);
		m_innput_mgr = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);	// 구글 FirebaseAnalytics 를 준비한다.
	}
	
	/**
	 * Registers this activity as current before anything else, so AppCore callbacks target it; if
	 * an exit is pending it calls exitApp and returns before the visible flag is set.
	 */
	protected void onResume() 
	{
		super.onResume();
        if( m_app_core != null ) {
			m_app_core.setAppActivity(this);
			if( getAppCore().isAppExit() ) {
				exitApp();
				return;
			}
		}
		m_is_activity_visible = true;
		// Clears any waiting state and loading dialog left from before the pause, since a response
		// handler may have been skipped meanwhile.
		setWaitHttpRes(false);
		displayLoading(false);

		// Startup screens never trigger the notice or message checks.
		if( !(this instanceof Intro) && !(this instanceof TermActivity) && !(this instanceof PhonenumInputActivity) ){
			if( getAppCore() != null && getAppCore().getAppDoc() != null )
			{
				// With this bit set, pending received messages win: when isHaveMsgData is true,
				// ReceiveMessageActivity is started and the notice check is skipped for this
				// resume.
				if( (getAppCore().getAppDoc().mOption & 0x20000) > 0 ) //  제품자체메시지수신
				{
					if( !showReceiveMessageIfAny() )
						checkNoticeBoard(false);
				}
				else
				{
					checkNoticeBoard(false);
				}
			}
		}
	}

	protected void onPause() 
	{
		super.onPause();
		m_is_activity_visible = false;
	}

	/**
	 * Dismisses both dialogs so they do not outlive the window, and swallows any exception so
	 * super.onDestroy always runs.
	 */
	protected void onDestroy() 
	{
		try
		{
			if (m_loading_dialog != null && m_loading_dialog.isShowDialog(getString(R.string.app_name))) 
			{
				m_loading_dialog.dismissDialog(getString(R.string.app_name));
			}
			if( m_notice_dlg != null  ) {
				if( m_notice_dlg.isShowing() ) m_notice_dlg.dismiss();
			}

			if( getAppCore() != null )
			{
				getAppCore().delActivity(this);
			}
		}
		catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void finish()
	{
		// Clears the custom dialogs AppCore keeps for this activity before the activity finishes.
		if( getAppCore() != null )
		{
			getAppCore().clearCustomDialog(this);
		}
		super.finish();
	}

	public boolean isActivityVisible()
	{
		return m_is_activity_visible;
	}

	/**
	 * May differ from this; returns null when no AppCore instance exists.
	 */
	protected BaseActivity getCurrentAppActivity()
	{
        if( AppCore.getInstance() == null ) return null;
		return AppCore.getInstance().getAppCurrentActivity();
	}

	public AppCore getAppCore() 
	{
		return m_app_core;
	}
	
	/**
	 * Used when checkAppLife fails and for a RESTART system message: outside the five startup
	 * screens it stops BackgroundService, releases the AppCore singleton when this activity holds
	 * one, and finishes this activity.
	 */
	public void checkAppErrorExit()
	{
		if( !(this instanceof Intro) && !(this instanceof TermActivity) && !(this instanceof PhonenumInputActivity)
				&& !(this instanceof SafetyAndHealthActivity) && !(this instanceof PermissionCheckActivity)
		) {
			Intent svc = new Intent(this, BackgroundService.class);
			stopService(svc);
			if(m_app_core != null) {
				AppCore.releaseInstance();
			}
			finish();
		}
	}
	
	/**
	 * Startup screens and a pending exit count as alive. Otherwise AppDoc, the current activity,
	 * login info, a non-empty sync server ip and a non-zero port must all be present; each missing
	 * one throws inside the try and ends as false. Example: ip set but sync_server_port 0 gives
	 * false.
	 */
	public boolean checkAppLife()
	{
		try
		{
			if( (this instanceof Intro)
				|| (this instanceof TermActivity)
				|| (this instanceof PhonenumInputActivity)
				|| (this instanceof SafetyAndHealthActivity)
				|| (this instanceof PermissionCheckActivity)
			) return true;

			if( getAppCore() == null ) throw new Exception("AppCore is Null");
			// Returning true here lets callers skip checkAppErrorExit during exit; the exit itself
			// is caught by the separate isAppExit checks after this call.
			if( getAppCore().isAppExit() ) return true;

			if(  getAppCore().getAppDoc() == null ) throw new Exception("AppDoc is Null");
			if( getAppCore().getAppCurrentActivity() == null ) throw new Exception("getAppCurrentActivity is Null");
			if( getAppCore().getAppDoc().mLoginInfoHttp == null ) throw new Exception("mLoginInfoHttp is Null");
			if( TsUtil.isEmptyString(getAppCore().getAppDoc().mLoginInfoHttp.sync_server_ip) ||  getAppCore().getAppDoc().mLoginInfoHttp.sync_server_port == 0 ) throw new Exception("sync_server_ip is Null");

			return true;
		}
		catch( Exception e )
		{
		}
		return false;
	}
	
	/**
	 * Rebuilds the AppDoc pack list for the order about to be shown. The list is cleared under its
	 * lock first; for a bundled order (bind_order_id above 0) every accepting pool order with the
	 * same bind id is added, then _order itself if the loop did not add it. Example: bind id 7,
	 * pool orders 10 and 11 both bind 7 and accepting, _order id 12, so the pack holds 10, 11, 12.
	 * An unbundled order returns false and leaves the pack empty.
	 */
	private boolean pushBindOrderPack(ObjOrder _order)
	{
		synchronized (getAppCore().getAppDoc().mLockOrderPackList)
		{
			getAppCore().getAppDoc().mOrderPackList.clear();
		}
		if( 0 < _order.bind_order_id )
		{
			// Records whether _order was added by the loop, so it is not pushed twice.
			boolean is_select = false;
			/**
			 * 번들주문인 경우에 주문접수풀에 있는 번들주문을 모두 추가한다.
			 */
			for( ObjOrder order : getAppCore().getAppDoc().mRecvOrderPool.getList() )
			{
				if( _order.bind_order_id == order.bind_order_id  )
				{
					if( order.isAcceptOrder() )
					{
						getAppCore().getAppDoc().pushPackOrder(order);
						if( _order.order_id == order.order_id )
						{
							is_select = true;
						}
					}
				}
			}
			if( !is_select ) getAppCore().getAppDoc().pushPackOrder(_order);
			return true;
		}
		return false;
	}
	
	/**
	 * Three-button exit dialog: cancel only closes it, ok calls exitApp, and the center button
	 * starts the attend-exit path.
	 */
	public void showAttendExit()
	{
		CustomDialog dlg = createMessageBox(getString(R.string.app_exit_title), getString(R.string.app_exit_message), getString(R.string.cancel), "퇴근", getString(R.string.exit),
				new CustomDialogListener(){
					@Override
					public void onOkClickListener()
					{
						if( m_custom_exit_dlg != null  ) {
							if( m_custom_exit_dlg.isShowing() ) {
								m_custom_exit_dlg.dismiss();
							}
							m_custom_exit_dlg = null;
						}
						exitApp();
					}

					@Override
					public void onCancelClickListener()
					{
						if( m_custom_exit_dlg != null  ) {
							if( m_custom_exit_dlg.isShowing() ) {
								m_custom_exit_dlg.dismiss();
							}
							m_custom_exit_dlg = null;
						}
					}

					@Override
					public void onCenterClickListener()
					{
						if( m_custom_exit_dlg != null  ) {
							if( m_custom_exit_dlg.isShowing() ) {
								m_custom_exit_dlg.dismiss();
							}
							m_custom_exit_dlg = null;
						}

						// The center path reads AppDoc below, so it exits instead when the life
						// check fails.
						if( !checkAppLife() ) {
							exitApp();
							return;
						}

						// Attend-exit is refused while any order is in STATE_3, STATE_4 or
						// STATE_5. Example: counts 0, 1 and 0 sum to 1, so the message box is
						// shown and no request is sent.
						if ( getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal()) +
								getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal()) +
								getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal()) > 0)
						{
							showMessageBox(getString(R.string.fail_order_running_count_max));
							return;
						}

						// The attend-exit flag is set before the request goes out.
						getAppCore().setAppAttendExit(true);

						// Uses the current activity, which may differ from this one, to show the
						// loading dialog and waiting flag while the DRIVER_ATTEND request with
						// attend_type=0 runs.
						getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
						getAppCore().getAppCurrentActivity().displayLoading(true);
						String[] params = {
								"attend_type=0",};
						getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_ATTEND, null, params, null, false, null);
					}
				}, null
		);
		m_custom_exit_dlg = dlg;
		if( m_custom_exit_dlg != null )  {
			m_custom_exit_dlg.show();
		}
	}
	
	/**
	 * Two-button version of the exit dialog: cancel closes it, ok calls exitApp, and the center
	 * handler is empty.
	 */
	public void showExit()
	{
		CustomDialog dlg = createMessageBox(getString(R.string.app_exit_title), getString(R.string.app_exit_message), getString(R.string.cancel), getString(R.string.exit), new CustomDialogListener()
		{
			@Override
			public void onOkClickListener()
			{
				if( m_custom_exit_dlg != null  ) {
					if( m_custom_exit_dlg.isShowing() ) {
						m_custom_exit_dlg.dismiss();
					}
					m_custom_exit_dlg = null;
				}
				exitApp();
			}

			@Override
			public void onCancelClickListener()
			{
				if( m_custom_exit_dlg != null  ) {
					if( m_custom_exit_dlg.isShowing() ) {
						m_custom_exit_dlg.dismiss();
					}
					m_custom_exit_dlg = null;
				}
			}

			@Override
			public void onCenterClickListener()
			{

			}

		}, null);
		m_custom_exit_dlg = dlg;
		if( m_custom_exit_dlg != null )  {
			m_custom_exit_dlg.show();
		}
	}
	
	/**
	 * Does nothing on only three startup screens, a smaller set than checkAppErrorExit skips.
	 * Otherwise it stops BackgroundService if it runs, sets the exit flag, clears the activity
	 * list and releases the singleton; other activities then see isAppExit in onResume and call
	 * exitApp themselves.
	 */
	public void exitApp()
	{
		if( this instanceof Intro || this instanceof TermActivity  || this instanceof PhonenumInputActivity ) return;

		if( TsUtil.isServiceRunning(getApplicationContext()) )
		{
			Intent svc = new Intent(getApplicationContext(), BackgroundService.class);
			stopService(svc);
		}
		
		if( m_app_core != null )
		{
			m_app_core.setAppExit(true);
			m_app_core.clearActivity();
			AppCore.releaseInstance();
		}
	}
	
	public void setWaitHttpRes(boolean _is_wait)
	{
		m_is_wait_http_res = _is_wait;
	}
	
	public boolean isWaitHttpRes()
	{
		return m_is_wait_http_res;
	}
	
	/**
	 * Opens a new DatabaseHelper per call, inserts one row with the class name and message into
	 * the ERROR_LOG table and closes it; any failure is swallowed, so logging never throws.
	 */
	public void saveErrorMessage( String _class_name, String _error_msg )
	{
		try 
		{
			DatabaseHelper dbh = new DatabaseHelper(this);
			SQLiteDatabase sdb = dbh.getWritableDatabase();
			if (sdb != null) 
			{
				ContentValues values = new ContentValues();
				values.put("error_class_name", _class_name);
				values.put("error_log_message", _error_msg);
				sdb.insert(dbh.getTableName(DatabaseTableSchema.DB_TABLE.ERROR_LOG), null, values);				
				sdb.close();
			}
		}
		catch (Exception e) {		}
	}
	
	public void sendErrorMessage( String _class_name, String _error_msg )
	{
		try
		{
			if( getAppCore() != null )
			{
				// login_user_id falls back to 0 when AppDoc or login info is missing; app_version
				// is sent as the literal shown, not read from the package.
				String[] params = {
						"login_user_id=" + ( getAppCore().getAppDoc() != null && getAppCore().getAppDoc().mLoginInfoHttp != null ? getAppCore().getAppDoc().mLoginInfoHttp.driver_key : 0 ),
						"app_version=341",
						"class_name=" + _class_name,
						"error_message=" + _error_msg,
						"device_name=" + TsUtil.getDevicePhoneModel(),
						"sdk_version=" + Build.VERSION.SDK_INT,
				};
				getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.APP_ERROR_LOG, null,params, null, false, null);
			}
		}
		catch (Exception e) {		}
	}
	
	/**
	 * Sends each argument as one key=value string of an ORDER_RECV_LOG request; does nothing when
	 * AppCore is missing and swallows any exception.
	 */
	public void sendOrderLog( long order_id, int order_biz_date, int order_state_cd, int driver_order_flag, int order_delay_time, int is_show_order, String reg_datetime )
	{
		try
		{
			if( getAppCore() != null )
			{
				String[] params = {
						"order_id=" + order_id,
						"order_biz_date=" + order_biz_date,
						"order_state_cd=" + order_state_cd,
						"driver_order_flag=" + driver_order_flag,
						"order_delay_time=" + order_delay_time,
						"is_show_order=" + is_show_order,
						"reg_datetime=" + reg_datetime,
				};
				getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_RECV_LOG, null,params, null, false, null);
			}
		}
		catch (Exception e) {		}
	}
	
	/**
	 * Starts nothing when the life check fails and calls checkAppErrorExit instead. The fade
	 * transition is applied unless bit 0x1000 of mOption is set; any exception is swallowed.
	 */
	public void startActivityWithFadeInOut(Class<?> _target_class)
	{
		try
		{
			if( !checkAppLife() )
			{
				checkAppErrorExit();
				return;
			}
			startActivity(new Intent(BaseActivity.this, _target_class));
			if( (getAppCore().getAppDoc().mOption & 0x1000) <= 0  ) overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		catch (Exception e)	{	}
	}

	/**
	 * Same checks and transition as the class-based overload, for a caller-built intent with its
	 * own extras and flags.
	 */
	public void startActivityWithFadeInOut( Intent _intent )
	{
		try
		{
			if( !checkAppLife() )
			{
				checkAppErrorExit();
				return;
			}

			startActivity(_intent);
			if( (getAppCore().getAppDoc().mOption & 0x1000) <= 0  ) overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		catch (Exception e)	{	}
	}

	/**
	 * A null extra bundle is skipped, so the intent then carries no extras.
	 */
	public void startActivityWithFadeInOut(Class<?> _target_class, Bundle extra)
	{
		try
		{
			if( !checkAppLife() )
			{
				checkAppErrorExit();
				return;
			}

			Intent intent = new Intent(BaseActivity.this, _target_class);
			if(extra != null)
			{
				intent.putExtras(extra);
			}
			startActivity(intent);

			if( (getAppCore().getAppDoc().mOption & 0x1000) <= 0  ) overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		catch (Exception e)	{	}
	}

	// notify Web Event
	public void webNotifyControllerEvent(APP_NOTIFY _what, Object _obj)
	{
		if( !checkAppLife() )
		{
			checkAppErrorExit();
			return;
		}

		// Needed because checkAppLife returns true while an exit is pending; this is what stops
		// delivery during exit.
		if( getAppCore().isAppExit() ) return;
		onRecvControllerEvent(_what, _obj);
	}
	
	// notify Controller Event	 
	public void notifyControllerEvent(APP_NOTIFY _what, Object _obj)
	{
		if( !checkAppLife() )
		{
			checkAppErrorExit();
			return;
		}
		if( getAppCore().isAppExit() ) return;
		if( _what == APP_NOTIFY.GPS_UPDATE )
		{
			onRecvControllerEvent(_what, _obj);	
		}
		else if( _what == APP_NOTIFY.REAL_SOCKET_RECV_PACKET )
		{
			if( this instanceof DriverControlMapActivity && 3 == getAppCore().getAppDoc().mMapType )
			{
				// Message.obtain is given no target; sendMessage sets the handler as target when
				// it enqueues the message.
				m_notify_handler.sendMessage(Message.obtain(null, _what.ordinal(), _obj));
			}
			else
			{
				onRecvControllerEvent(_what, _obj);
			}
		}
		else
		{
			m_notify_handler.sendMessage(Message.obtain(null, _what.ordinal(), _obj));
		}
	}

	/**
	 * Returns early with no AppCore or a pending exit; enum values without a case do nothing here.
	 * Any exception, including a bad cast of _obj, ends in a copyable message box.
	 */
	public void onRecvControllerEvent(APP_NOTIFY _what, Object _obj)
	{
		try {
			if (m_app_core == null || m_app_core.isAppExit()) return;
			switch (_what) {

				case PUSH_MESSAGE:
					showPushMessage(_obj);
					break;

				// The body text is shown only when login info has retro_error_check_msg above 0
				// and the body is non-empty; the failure is then re-dispatched as WEB_RECV_JSON
				// through this virtual method, which this switch has no case for, so only
				// overrides act on it.
				case WEB_RECV_FAIL: {
					if (getAppCore() != null && getAppCore().getAppDoc() != null) {
						ProtocolHttpRest protocolHttpRest = (ProtocolHttpRest) _obj;

						if (getAppCore().getAppDoc().mLoginInfoHttp != null
								&& getAppCore().getAppDoc().mLoginInfoHttp.retro_error_check_msg > 0
								&& !TsUtil.isEmptyString(protocolHttpRest.getBodyMsg())) {
							showMessageBox(protocolHttpRest.getBodyMsg(), true);
						}

						onRecvControllerEvent(APP_NOTIFY.WEB_RECV_JSON, _obj);
					}
				}
				break;

				case SYSTEM_MESSAGE_TO_CLIENT:
					checkSystemMsgData();
					break;

				// Only one reconnect dialog is shown at a time; further events are ignored until a
				// button clears the flag.
				case SYNC_SOCKET_USER_RECONNECT:
				{
					if( !mIsShowReconnectMsg )
					{
						showReconnectDialog();
					}
				}
				break;

				case SYNC_SOCKET_SHUT_DOWN:
					handleShutdownPacket(_obj);
					break;

				case SERVER_NOTICE_BOARD:
					checkNoticeBoard(false);
					break;

				case SERVER_COMMON_MESSAGE:
					// The same option bit as in onResume decides whether common messages open the
					// receive screen.
					if ((getAppCore().getAppDoc().mOption & 0x20000) > 0) {
						showReceiveMessageIfAny();
					}
					break;

				case SYNC_SOCKET_ASSIGN_ADD_PACKET:
					// Taken only when no auto-assign order is in progress, this is neither
					// OrderBaechaActivity nor AssignActivity, and a packet object exists; orders
					// with id 0 or below are ignored.
					if ((getAppCore().getAppDoc().getAutoAssignOrder() == null && !(this instanceof OrderBaechaActivity) && !(this instanceof AssignActivity)) && _obj != null) {
						ObjOrder order = (ObjOrder) _obj;
						if (0L < order.order_id) {
							if (!isActivityVisible()) {
								// The notification id is the order id modulo 10000000 cast to int.
								// Example: 123456789 gives 3456789.
								ModelNotification notice = new ModelNotification(this,
										(int) (order.order_id % 10000000), getString(R.string.notify_auto_assign), getString(R.string.notify_assign_name),
										getString(R.string.alert), getString(R.string.pushAutoBaechAlert), true, 1, 4, false
								);
								notice.createNotification();
							}
							// The pack list is rebuilt before AssignActivity starts, so the new
							// screen can read the bundled orders.
							pushBindOrderPack(order);
							Intent assign_intent = new Intent(this, AssignActivity.class);
							assign_intent.putExtra(getString(R.string.key_id), order.order_id);
							// isAutoAssign picks the AUTO_ASSIGN type name; otherwise the
							// AUTO_ORDER type name is sent.
							if (order.isAutoAssign) {
								assign_intent.putExtra(getString(R.string.key_type), OrderCheck.OrderType.AUTO_ASSIGN.getTypeName());
							} else {
								assign_intent.putExtra(getString(R.string.key_type), OrderCheck.OrderType.AUTO_ORDER.getTypeName());
							}
							// Recorded before the screen starts, so later assign packets fail the
							// null check above and do not open a second AssignActivity.
							getAppCore().getAppDoc().setAutoAssignOrder(order);
							startActivityWithFadeInOut(assign_intent);
						}
					}
					break;

				// Both states carry the order id as a Long and run only under the same guards as
				// the assign packet.
				case AUTO_ORDER_ASSIGN_STATE_3:
				case AUTO_ORDER_ASSIGN_STATE_4:
					if (getAppCore().getAppDoc().getAutoAssignOrder() == null && !(this instanceof OrderBaechaActivity) && !(this instanceof AssignActivity)) {
						if (_obj != null) {
							Long auto_assign_order_id = (Long) _obj;
							// STATE_4 sends PK_ORDER_RUN_REQ with the TYPE_3 config value.
							if (_what == APP_NOTIFY.AUTO_ORDER_ASSIGN_STATE_4) {
								ProtocolSyncDriverApp.PK_ORDER_RUN_REQ req = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(auto_assign_order_id,
										getAppCore().getAppDoc().mLoginInfoHttp.driver_key, ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_RIDER_AUTO_ASSIGN_TYPE_3.getValue()
								);
								getAppCore().getSyncServer().sendPacketToSocketServer(req);
							} else {
								ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ req = new ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(
										auto_assign_order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key,
										ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_RIDER_AUTO_ASSIGN_TYPE_2.getValue()
								);
								// STATE_3 sends PK_DRIVER_BAECHA_REQ with the TYPE_2 config value,
								// and the id joins mAutoRequestAssignOrderPool only when the send
								// returns true.
								if (getAppCore().getSyncServer().sendPacketToSocketServer(req)) {
									getAppCore().getAppDoc().mAutoRequestAssignOrderPool.add(auto_assign_order_id);
								}
							}
						}
					}
					break;
			}
		}
		catch( Exception e ){
			showMessageBox(String.format(getString(R.string.failed_rect_retro_fit), e.getMessage()), true);
		}
	}

	/**
	 * 종료 패킷을 받았을 때 메시지를 보여주고 어플을 종료한다.
	 */
	private void handleShutdownPacket( Object _obj )
	{
		// A payload of any other type throws here, and the exception is caught by
		// onRecvControllerEvent.
		ProtocolSyncDriverApp.PK_SHUTDOWN shutdown = (ProtocolSyncDriverApp.PK_SHUTDOWN)_obj;
		getAppCore().showToast(shutdown.m_msg_body);
		exitApp();
	}

	/**
	 *  시스템메시지를 처리한다.
	 */
	private void checkSystemMsgData()
	{
		try{
			if( getAppCore().getAppDoc().isHaveSystemMsgData() )
			{
				loadSystemMessageObj();
			}
		}
		catch (Exception e) {
			Log.e("zenalog", e.getMessage());
		}
	}

	/**
	 * 시스템 메시지를 읽어온다
	 */
	private void loadSystemMessageObj()
	{
		final ObjMessageData msg_data = getAppCore().getAppDoc().popSystemMsgData();
		if( msg_data != null )
		{
			displayLoading(true);
			setWaitHttpRes(true);
			String params[] = {
					"nid=" + msg_data.message_key,
					"job_type=" + msg_data.message_type,
			};
			getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SYSTEM_MESSAGE_TO_CLIENT_OBJ_LOAD, null, params, null, false, new Handler(Looper.getMainLooper())
			{
				public void handleMessage(Message _msg)
				{
					displayLoading(false);
					setWaitHttpRes(false);
					if (_msg == null) return;
					if (_msg.what != APP_NOTIFY.WEB_RECV_FAIL.ordinal() )
					{
						if( getAppCore().getAppDoc().mSystemMessageToClient != null )
						{
							runSystemMessageHandler();
						}
					}
				}
			});
		}
	}

	/**
	 * 읽을 공지사항이 있으면 공지사항을 보여준다.
	 */
	public boolean checkNoticeBoard(boolean _isShow)
	{
		if( m_notice_cur_count > 0 && !_isShow ) return true;

		try
		{
			m_is_notice_check = true;
			if( getAppCore().getAppDoc().isHaveNoticeBoardData() )
			{
				showNoticeBoardDetail();
				return true;
			}
		}
		catch (Exception e) {
			Log.e("zenalog", e.getMessage());
		}
		return false;
	}


	/**
	 * 공지사항을 획득한다.
	 */
	private void showNoticeBoardDetail()
	{
		final ObjMessageData msg_data = getAppCore().getAppDoc().popNoticeBoardData();
		if( msg_data != null )
		{
			displayLoading(true);
			setWaitHttpRes(true);
			String params[] = {
					"nid=" + msg_data.message_key,
			};
			getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICE_BOARD_OBJ_LOAD, null, params, null, false, new Handler()
			{
				public void handleMessage(Message _msg)
				{
					displayLoading(false);
					setWaitHttpRes(false);

					if (_msg == null) return;
					if (_msg.what != APP_NOTIFY.WEB_RECV_FAIL.ordinal() && getAppCore().getAppDoc().mNoticeDetail != null )
					{
						if( getAppCore() == null ) return;
						if( getAppCore().getAppCurrentActivity() == null ) return;
						if( getAppCore().getAppCurrentActivity().isFinishing() ) return;

						final ObjNoticeDetail mc = getAppCore().getAppDoc().mNoticeDetail;
						if( mc != null )
						{
							// The total is fixed once per sequence: the notices still queued plus
							// the one just popped. Example: 3 queued, one popped leaves 2, so the
							// total is 3. When the popped notice was the only one, the total stays
							// 0 and no counter view is built.
							if( getAppCore().getAppDoc().isHaveNoticeBoardData() && m_notice_sum <= 0 ) m_notice_sum = getAppCore().getAppDoc().getNoticeBoardCount() + 1;

							getAppCore().playSound(SoundManager.SOUND_TYPE.Key);
							View notice_add_view = null;
							if( m_notice_sum > 0 )
							{
								notice_add_view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_notice_add_view, null);
								TextView tvw_notice_count = notice_add_view.findViewById(R.id.tvw_notice_count);
								Button btnNoticeNotShow = (Button)notice_add_view.findViewById(R.id.btn_notice_not_show);
								// The counter is increased as it is displayed, so the first notice
								// of three shows (1/3).
								tvw_notice_count.setText(String.format("(%d/%d)", ++m_notice_cur_count, m_notice_sum));

								btnNoticeNotShow.setOnClickListener(new View.OnClickListener()
								{
									@Override
									public void onClick(View v)
									{
										// The not-show button sends NOTICE_BOARD_OBJ_SKIP, drops
										// the current notice and the whole queue, and resets both
										// counters, ending the sequence.
										getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICE_BOARD_OBJ_SKIP, null, null, null, false, null);

										getAppCore().getAppDoc().mNoticeDetail = null;
										getAppCore().getAppDoc().clearNoticeBoardData();
										m_notice_sum = 0;
										m_notice_cur_count = 0;

										if( m_notice_dlg != null  ) {
											if( m_notice_dlg.isShowing() ) {
												m_notice_dlg.dismiss();
												m_notice_dlg = null;
											}
										}
									}
								});
							}

							// Label is next while notices remain in the sequence and ok otherwise.
							// Example: with total 3 the labels run next, next, ok; with total 0
							// the label is always ok.
							m_notice_dlg = createNoticeMessageBox(mc.head, mc.body, (m_notice_sum > 0 && m_notice_sum != m_notice_cur_count ? getString(R.string.next) : getString(R.string.ok)), new CustomDialogListener() {
								@Override
								public void onOkClickListener()
								{
									if (!checkAppLife())
									{
										exitApp();
										return;
									}

									if( mc != null )
									{
										// Reports the notice as read with target_type_cd 30 and
										// the notice's nid and target_id.
										String _param[] = {
												"notice_nid=" + mc.nid,
												"target_type_cd=30",
												"target_id=" + mc.target_id,
										};
										getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICE_BOARD_OBJ_READ, null, _param, null, false, null);
									}

									getAppCore().getAppDoc().mNoticeDetail = null;
									if( m_notice_dlg != null  ) {
										if( m_notice_dlg.isShowing() ) {
											m_notice_dlg.dismiss();
											m_notice_dlg = null;
										}
									}

									// Counters reset only after the last notice of the sequence;
									// until then the nonzero count keeps onResume from starting a
									// new sequence.
									if( m_notice_cur_count >= m_notice_sum )
									{
										m_notice_sum = 0;
										m_notice_cur_count = 0;
									}

									// true forces past the early return to pop the next notice;
									// when the queue is empty the notice list is requested again.
									if( !checkNoticeBoard(true) )
										getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_LIST, null, null, null, false, null);
								}

								@Override
								public void onCancelClickListener()
								{

								}

								@Override
								public void onCenterClickListener()
								{

								}
							}, notice_add_view);

							if( m_notice_dlg != null  ) m_notice_dlg.show();
						}
					}
					else
					{
						// The failure branch shows the response object's text when it is
						// non-empty.
						if( !TsUtil.isEmptyString(_msg.obj.toString()) ) showMessageBox(_msg.obj.toString());
					}
				}
			});
		}
	}

	/**
	 * Returns true only when ReceiveMessageActivity was asked to start. It returns false when
	 * AppCore, AppDoc or the current activity is missing, when this is one of the three message
	 * screens, or when no message is pending.
	 */
	private boolean showReceiveMessageIfAny()
	{
		try
		{
			if( getAppCore() == null ) return false;
			if( getAppCore().getAppDoc() == null ) return false;
			if( getAppCore().getAppCurrentActivity() == null ) return false;

			if( !(this instanceof ReceiveMessageActivity) && !(this instanceof SendMsgToShopActivity) && !(this instanceof SendMsgToCompanyActivity) )
			{
				if( getAppCore().getAppDoc().isHaveMsgData() )
				{
					startActivityWithFadeInOut(new Intent(BaseActivity.this, ReceiveMessageActivity.class));
					return true;
				}
			}
		}
		catch (Exception e) {
			Log.e("zenalog", e.getMessage());
		}
		return false;
	}

	/**
	 * 시스템 메시지를 실행시킨다.
	 */
	private void runSystemMessageHandler()
	{
		if( getAppCore() == null ) return;
		if( getAppCore().getAppCurrentActivity() == null ) return;
		if( getAppCore().getAppCurrentActivity().isFinishing() ) return;

		ObjSystemMessageToClient msg2c = getAppCore().getAppDoc().mSystemMessageToClient;
		if( msg2c != null )
		{
			if( (ObjSystemMessageToClient.OPTION_FLAG.SHUTDOWN.getValue() & getAppCore().getAppDoc().mSystemMessageToClient.option_flag) > 0  ||
					(ObjSystemMessageToClient.OPTION_FLAG.RESTART.getValue() & getAppCore().getAppDoc().mSystemMessageToClient.option_flag) > 0
			)
			{
				if( AppCore.getInstance() != null )
				{
					AppCore.getInstance().releaseSyncServer();
					AppCore.getInstance().releaseRealServer();
				}

				getAppCore().setSystemSyncExit(true);
			}

			if( !TsUtil.isEmptyString(msg2c.message_body) )
			{
				getAppCore().playSound(SoundManager.SOUND_TYPE.Msg);
				getAppCore().showToast(msg2c.message_body);

				processSystemMessageFlags();
			}
			else
			{
				processSystemMessageFlags();
			}
		}
	}

	/**
	 * Flags are checked in the order SHUTDOWN, RESTART, RELOAD, so only the first set bit acts.
	 * Example: SHUTDOWN and RELOAD both set means only exitApp runs. Each acting branch clears
	 * mSystemMessageToClient first; a message with none of the three bits continues draining the
	 * system queue.
	 */
	private void processSystemMessageFlags()
	{
		// 시스템 메시지의 플래그에 따라 어플을 종료, 재구동 또는 재로드한다.
		if( getAppCore().getAppDoc().mSystemMessageToClient != null )
		{
			if( (ObjSystemMessageToClient.OPTION_FLAG.SHUTDOWN.getValue() & getAppCore().getAppDoc().mSystemMessageToClient.option_flag) > 0  )
			{
				getAppCore().getAppDoc().mSystemMessageToClient = null;
				exitApp();
			}
			else if( (ObjSystemMessageToClient.OPTION_FLAG.RESTART.getValue() & getAppCore().getAppDoc().mSystemMessageToClient.option_flag) > 0  )
			{
				getAppCore().getAppDoc().mSystemMessageToClient = null;
				checkAppErrorExit();
			}
			else if( (ObjSystemMessageToClient.OPTION_FLAG.RELOAD.getValue() & getAppCore().getAppDoc().mSystemMessageToClient.option_flag) > 0  )
			{
				// RELOAD returns without a request when the app is not alive or is exiting.
				if( !checkAppLife() )	return;

				if( getAppCore().isAppExit() ) return;


				getAppCore().getAppDoc().mSystemMessageToClient = null;

				displayLoading(true);

				String params[] = {
						"app_version=341",
						"driver_id=" + getAppCore().getAppDoc().mLoginInfoHttp.driver_key,
				};

				// Re-reads the driver login info; the response handler applies it to AppDoc and
				// asks screens to reload their data.
				getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_LOGIN_INFO, null, params, null, false, new Handler(Looper.getMainLooper())
				{
					public void handleMessage(Message _msg)
					{
						if( !checkAppLife() )	return;

						if( getAppCore().getAppDoc().mLoginInfoHttp == null ) return;

						// The error key value empty_login_key clears login info and exits instead
						// of applying the reload.
						if( getAppCore().getAppDoc().mLoginInfoHttp.error_login_key.equals("empty_login_key") )
						{
							getAppCore().getAppDoc().mLoginInfoHttp = null;
							getAppCore().setAppExit(true);
							exitApp();
							return;
						}

						getAppCore().getAppDoc().setDriverLoginInfo(true);	// AppDoc 에 Driver 정보기록
						getAppCore().notifyControllerEvent(APP_NOTIFY.SCREEN_DATA_RELOAD); 	// 화면 데이터 재로드 통지
                        displayLoading(false);

						final int company_driver_app_config_flag = getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag;
						// 정렬조건값을 변경한다,
						if( getAppCore().getAppDoc().getDriverAppFlag() != company_driver_app_config_flag  )
						{
							getAppCore().getAppDoc().setDriverAppFlag(company_driver_app_config_flag);

							// 리스트 새롭게 설정
							getAppCore().getAppDoc().mDlgSelListOrderSorting.getList().clear();
							// 급속순 설정여부를 확인한다.
							if( getAppCore().getAppDoc().mLoginInfoHttp.limit_new_order > 0 )
							{
								getAppCore().getAppDoc().mDlgSelListOrderSorting.getList().add( new ObjKeyStringPair(5, "긴급순") );
								getAppCore().getAppDoc().mOrderSort = 5;
							}
							else
							{
								// 운영모드에 맞게끔 설정한다.
								TsUtil.setDataSortItem(getAppCore().getAppDoc().mDlgSelListOrderSorting, company_driver_app_config_flag);
							}

							// 주문 보여주기 제한여부를 확인한다.
							if( (ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue() & company_driver_app_config_flag) > 0 )
							{
								getAppCore().getAppDoc().mOrderShowOrderType = 1;
							}
							else if( (ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue() & company_driver_app_config_flag) > 0 )
							{
								getAppCore().getAppDoc().mOrderShowOrderType = 0;
							}

							getAppCore().getAppDoc().setOrderSortChange(true);
						}
					}
				});
			}
			else
			{
				checkSystemMsgData();
			}
		}
	}

	/**
	 * Each create variant returns null while finishing, so callers check for null before show;
	 * null cancel or center arguments leave those buttons out. This one has a single button
	 * labelled with R.string.close.
	 */
	public CustomDialog createMessageBox(String _title, String _content, CustomDialogListener _event, View _custom_view)
	{
		if( isFinishing() ) return null;

		return getAppCore().onCreateAlert(this, _title, _content, null, null, getString(R.string.close), _event, _custom_view, false);
	}

	/**
	 * Same arguments as the close-only createMessageBox, but built through onCreateAlertLocal
	 * instead of onCreateAlert.
	 */
	public CustomDialog createInstallmentMessageBox(String _title, String _content, CustomDialogListener _event, View _custom_view)
	{
		if( isFinishing() ) return null;

		return getAppCore().onCreateAlertLocal(this, _title, _content, null, null, getString(R.string.close), _event, _custom_view, false);
	}

	public CustomDialog createMessageBox(String _title, String _content, String _ok, CustomDialogListener _event, View _custom_view)
	{
		if( isFinishing() ) return null;

		return getAppCore().onCreateAlert(this, _title, _content, null, null, _ok, _event, _custom_view, false);
	}


	public CustomDialog createMessageBox(String _title, String _content, String _cancel, String _ok, CustomDialogListener _event, View _custom_view)
	{
		if( isFinishing() ) return null;

		return getAppCore().onCreateAlert(this, _title, _content, _cancel, null, _ok, _event, _custom_view, false);
	}

	public CustomDialog createMessageBox(String _title, String _content, String _cancel, String _center, String _ok, CustomDialogListener _event, View _custom_view)
	{
		if( isFinishing() ) return null;

		return getAppCore().onCreateAlert(this, _title, _content, _cancel, _center, _ok, _event, _custom_view, false);
	}

	/**
	 * Built through onCreateAlertLocal like the installment box, with a caller-chosen ok label;
	 * the notice sequence uses it.
	 */
	public CustomDialog createNoticeMessageBox(String _title, String _content, String _ok, CustomDialogListener _event, View _custom_view)
	{
		if( isFinishing() ) return null;

		return getAppCore().onCreateAlertLocal(this, _title, _content, null, null, _ok, _event, _custom_view, false);
	}

	/**
	 * Each showMessageBox variant is a no-op while finishing and passes null for the parts it
	 * lacks; _is_copy is false except in the two copy overloads.
	 */
	public void showMessageBox(String _title, String _content)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, _title, _content, null, null, null, null, null, false);
	}

	public void showMessageBox(String _title, String _content, String _ok, CustomDialogListener _event)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, _title, _content, null, null, _ok, _event, null, false);
	}

	public void showMessageBox(String _title, String _content, CustomDialogListener _event)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, _title, _content, null, null, null, _event, null, false);
	}

	public void showMessageBox(String _title, String _content, String _ok, CustomDialogListener _event, View _view)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, _title, _content, null, null, _ok, _event, _view, false);
	}

	public void showMessageBox(String _title, String _content, String _cancel, String _ok, CustomDialogListener _event, View _view)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, _title, _content, _cancel, null, _ok, _event, _view, false);
	}

	public void showMessageBox(String _title, String _content, String _cancel, String _ok, CustomDialogListener _event)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, _title, _content, _cancel, null, _ok, _event, null, false);
	}

	public void showMessageBox(String _title, String _content, String _cancel, String _center, String _ok, CustomDialogListener _event, View _view)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, _title, _content, _cancel, _center, _ok, _event, _view, false);
	}

	public void showMessageBox(String _content)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, null, _content, null, null, null, null, null, false);
	}
	
	public void showMessageBox(String _content, CustomDialogListener _event)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, null, _content, null, null, null, _event, null, false);
	}
	
	/**
	 * The box's ok button is reported to the listener as BUTTON_POSITIVE.
	 */
	public void showMessageBox(String _content, final DialogInterface.OnClickListener _event)
	{
		showMessageBox(_content, new CustomDialogListener() {
			@Override
			public void onOkClickListener() { _event.onClick(null, DialogInterface.BUTTON_POSITIVE); }

			@Override
			public void onCancelClickListener() { }

			@Override
			public void onCenterClickListener() { }
		});
	}

	/**
	 * Ok-only callback of a message box.
	 */
	public interface YesCallback
	{
		void onResultYes();
	}

	/**
	 * Adapts the callback through the DialogInterface overload, so it fires only on the ok button.
	 */
	public void showMessageBox(String _content, final YesCallback _event)
	{
		showMessageBox(_content, (DialogInterface _dialog, int _which) -> _event.onResultYes());
	}

	/**
	 * Kotlin Function0 adapter; the returned Unit is discarded and only the ok button invokes it.
	 */
	public void showMessageBox(String _content, final Function0<Unit> _event)
	{
		showMessageBox(_content, (DialogInterface _dialog, int _which) -> _event.invoke());
	}

	public void showMessageBox(String _content, boolean _is_copy)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, null, _content, null, null, null, null, null, _is_copy);
	}
	
	public void showMessageBox(String _content, CustomDialogListener _event, boolean _is_copy)
	{
		if( isFinishing() ) return;
		getAppCore().onOpenAlert(this, null, _content, null, null, null, _event, null, _is_copy);
	}
	
	/**
	 * Null numbers and numbers shorter than 9 characters are ignored. ACTION_CALL is tried first;
	 * a SecurityException falls back to ACTION_DIAL, and a second one shows a toast. Example:
	 * "1234567" has 7 characters and does nothing.
	 */
	public void actionCall(String _call_number)
	{
		if( _call_number != null && 9 <= _call_number.length() )
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + _call_number));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			catch(SecurityException error)
			{
				try
				{
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + _call_number));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				catch (SecurityException e) 
				{
					getAppCore().showToast("전화걸기 권한이 없습니다. 설정 해 주십시오.");
				}
			}
		}
	}

	public void actionCallWithConfirmDlg(final String callNumber)
	{
		// The same length check runs before the dialog, so short numbers never get a confirmation
		// prompt.
		if( callNumber != null && 9 <= callNumber.length() )
		{
			showMessageBox(getString(R.string.connect_call), getString(R.string.action_call_confirm), getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
				@Override
				public void onOkClickListener() {
					actionCall(callNumber);
				}

				@Override
				public void onCancelClickListener() {
				}

				@Override
				public void onCenterClickListener() {

				}
			});
		}
	}
	
	/**
	 * Reverse order of actionCall: ACTION_DIAL first, ACTION_CALL on a SecurityException, then the
	 * toast.
	 */
	public void actionDial(String _call_number)
	{
		if( _call_number != null && 9 <= _call_number.length() )
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + _call_number));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
			catch(SecurityException error)
			{
				try
				{
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + _call_number));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
				catch (SecurityException e)
				{
					getAppCore().showToast("전화걸기 권한이 없습니다. 설정 해 주십시오.");
				}
			}
		}
	}


	public void hideKeyboard()
	{
		// Only a focused view provides the window token needed to hide the keyboard.
		if (getCurrentFocus() != null)
		{
			m_innput_mgr.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * A show request is refused while the activity is not visible; the dialog is shown only if not
	 * already showing under its key, and the cancelable setting is applied on each show. Hiding
	 * does not check visibility.
	 */
	public void displayLoading(boolean _is_show, boolean _is_cancel_able) 
	{
		if (_is_show) 
		{
			if (!isActivityVisible()) return;
			if (m_loading_dialog == null)
				m_loading_dialog = GifDialog.Companion.with(this).setText("").setResourceId(R.drawable.ic_loading_dialog);
			if (m_loading_dialog != null && !m_loading_dialog.isShowDialog(getString(R.string.app_name))) 
			{
				m_loading_dialog.isCancelable(_is_cancel_able);
				m_loading_dialog.showDialog(getString(R.string.app_name));
			}
		} 
		else 
		{
			if (m_loading_dialog != null) m_loading_dialog.dismissDialog(getString(R.string.app_name));
		}
	}
	
	/**
	 * Shown while a REST result is still loading.
	 */
	public void displayLoading(ResultApi<?> _result)
	{
		// Any result that is not ResultApi.Loading, including null, hides the dialog.
		displayLoading(_result instanceof ResultApi.Loading);
	}

	public void displayLoading(boolean _is_show) 
	{
		// Calls from other threads are ignored without error; this overload always makes the
		// dialog cancelable.
		if (Looper.myLooper() == Looper.getMainLooper()) displayLoading(_is_show, true);
	}
	
	public void printLog(String tag, String msg)
	{
		Log.i(tag, msg);
	}

	/**
	 * 현재 어플의 사용자정보를 갱신한다.
	 **/
	public void requestDriverAppOptionSet()
	{
		if( getAppCore() == null ) return;
		if( getAppCore().getAppDoc() == null ) return;

		// Sends every option field held in AppDoc; quick_menu_flag is always -1 and app_version is
		// the literal shown.
		String[] params = {
				"option_flag=" + getAppCore().getAppDoc().mOption,
				"skin_type_cd=" + getAppCore().getAppDoc().mSkin,
				"map_type_cd=" + getAppCore().getAppDoc().mMapType,
				"quick_menu_flag=" + -1,
				"address_view_type_cd=" + getAppCore().getAppDoc().mAddressViewType,
				"order_sound_type_cd=" + getAppCore().getAppDoc().mOrderSound,
				"share_order_sound_type_cd=" + getAppCore().getAppDoc().mShareOrderSound,
				"baecha_sound_type_cd=" + getAppCore().getAppDoc().mBaechaSound,
				"navi_type_cd=" + getAppCore().getAppDoc().mNaviType,
				"is_white_list_not=" + getAppCore().getAppDoc().mIsWhiteListGone,
				"app_version=341",
				"order_sort=" + getAppCore().getAppDoc().mOrderSort,
				"show_order_type_cd=" + getAppCore().getAppDoc().mOrderShowOrderType,
				"sel_distance=" + getAppCore().getAppDoc().mOrderSelDistance,
				"order_type_cd=" + getAppCore().getAppDoc().mOrderType,
		};
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_APP_OPTION_SET, null, params, null, false, null);
	}

	/**
	 * Sets the guard flag before building the dialog; reconnect asks the sync server to reconnect
	 * and close calls exitApp, and both clear the flag and share the exit-dialog slot.
	 */
	private void showReconnectDialog()
	{
		mIsShowReconnectMsg = true;

		CustomDialog dlg = createMessageBox(getString(R.string.text_error), getString(R.string.failed_connect_server), getString(R.string.close), getString(R.string.reconnect), new CustomDialogListener() {
			@Override
			public void onOkClickListener()
			{
				if( m_custom_exit_dlg != null  ) {
					if( m_custom_exit_dlg.isShowing() )
						m_custom_exit_dlg.dismiss();
					m_custom_exit_dlg = null;
				}

				mIsShowReconnectMsg = false;
				getAppCore().getSyncServer().reconnectSocketUser();
			}

			@Override
			public void onCancelClickListener()
			{
				if( m_custom_exit_dlg != null  ) {
					if( m_custom_exit_dlg.isShowing() ) {
						m_custom_exit_dlg.dismiss();
					}
					m_custom_exit_dlg = null;
				}
				mIsShowReconnectMsg = false;
				exitApp();
			}

			@Override
			public void onCenterClickListener()
			{

			}

		}, null);
		m_custom_exit_dlg = dlg;
		if( m_custom_exit_dlg != null )  {
			m_custom_exit_dlg.show();
		}
	}

	private void showPushMessage( Object _obj )
	{
		// A null payload shows nothing; an empty title shows a content-only box, otherwise title
		// and body.
		final ObjPushMessage mc = (ObjPushMessage)_obj;
		if( mc != null )
		{
			if( TsUtil.isEmptyString(mc.push_title) ) 	showMessageBox(mc.push_body);
			else										showMessageBox(mc.push_title, mc.push_body);
		}
	}
}
