/*
 * Keeps a socket link to a real-time server for the driver app and mirrors what it receives into
 * the shared app document reached through AppCore. connectServer opens the link.
 * onSocketConnectSuccess sends the login key, and recvLoginResult marks the session usable. After
 * that, sendPacketToSocketServer accepts packets other than command 1201. A one-second Timer
 * watchdog sends the driver's position, retries lost connections and runs the driver-control
 * countdown. Incoming packets arrive through onSocketRecvPacket and are routed by command code.
 * Locate packets are applied at once, while login, logout and chat packets are queued in
 * mEventUserPool. releaseModel stops the timer and drops both the connection and the send thread.
 */
package norsaria.driver.mobileapp.server;

import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.event.ISocketEventRealServer;
import norsaria.driver.mobileapp.manager.SocketConnectionRealServer;
import norsaria.driver.mobileapp.manager.SoundManager;
import norsaria.driver.mobileapp.object.ObjChatList;
import norsaria.driver.mobileapp.object.ObjDriverControl;
import norsaria.driver.mobileapp.object.ObjEventQueue;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjLoginInfoSocketServer;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.object.ObjProcedureResult;
import norsaria.driver.mobileapp.protocol_real.NETHEAD;
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.service.LocationManager;
import norsaria.driver.mobileapp.tsutility.TsUtil;

public class ModelRealServer implements ISocketEventRealServer {
	/**
	 * Watchdog period in milliseconds; the Timer first fires after 1 s and then every 1 s, so the
	 * tick counters below count seconds.
	 */
	private static final int TM_WATCH_DOG = 1000;
	private static final int TM_1_MINUTE = 60000;			//1분
	
	private SocketConnectionRealServer			m_socket_connection = null;
	/**
	 * One 40 KB scratch buffer serves every outgoing packet, so sendPacketToSocketServer locks on
	 * it because the send HandlerThread and the Timer thread can both encode into it.
	 */
	private byte[]								m_send_temp_buffer = new byte[1024*40];
	
	private Timer m_timer_watch_dog = null;
	private TimerTask 	m_timer_task_watch_dog = null;
	/**
	 * Watchdog tick counter; the even test in onWatchDogTick runs the periodic block every other
	 * tick (about every 2 s), and the counter wraps to 0 once it passes 50.
	 */
	private int 		m_n_timer_tick_send_alive = 0;
	/**
	 * Counts periodic locate attempts since the last packet that was built. sendSocketLocate skips
	 * small moves only while this is below 5, so a position still goes out about every 10 s when
	 * standing still.
	 */
	private int			m_n_timer_send_locate = 0;
	/**
	 * Set by both reconnect methods; recvLoginResult clears it only when an earlier login had
	 * already succeeded.
	 */
	private boolean		m_is_socket_need_reconnect	= false;
	/**
	 * Gates every send except the login packet; cleared on reconnect, on release and before each
	 * login attempt.
	 */
	private boolean 	m_is_socket_login_ok = false;
	private boolean 	m_is_socket_login_had_been_success = false;//기사님 로그인이 성공하였는지
	/**
	 * 0 means isSendSocketLocate was never asked, -1 means it was asked before any send, otherwise
	 * the second timestamp of the last locate packet that sendPacketToSocketServer accepted.
	 */
	private int 		m_n_sent_locate_time = 0;
	/**
	 * -1 disables the countdown; any value of 0 or more is raised by one per second while
	 * connected, and sendSocketLocateEnd fires once the old value reaches 1800 (30 minutes).
	 */
	private int			m_n_timer_driver_control_destroy = -1;
	/**
	 * True while a reconnect attempt is pending; blocks further reconnects from connectServer and
	 * the watchdog until the connect success or fail callback clears it.
	 */
	private boolean		m_is_socket_reconnecting = false;
	private Geocoder	m_geo_coder = null;
	
	public String 		m_login_key = "";
	private String		m_server_ip;
	private int			m_server_port;
	/**
	 * Last latitude/longitude actually put into a locate packet; 0.0 means none yet and disables
	 * the small-move skip in sendSocketLocate.
	 */
	private double		m_locate_y_to_server = 0.00;
	private double		m_locate_x_to_server = 0.00;

	/**
	 * Created in initModel and used only when sendPacketToSocketServer is called on the main
	 * thread, so socket writes stay off the UI thread.
	 */
	private HandlerThread m_real_send_thread = null;
	private Handler m_real_send_handler = null;

	public ModelRealServer(String _server_ip, int _server_port) {
		super();
		m_server_ip = _server_ip;
		m_server_port = _server_port;
	}


	
	private AppCore getAppCore() {
		return AppCore.getInstance();
	}
	
	private SocketConnectionRealServer getSocketConnection() {
		return m_socket_connection;
	}
	
	/**
	 * Reports true also when AppCore or its main activity is missing, so the watchdog then tears
	 * the model down.
	 */
	private boolean isAppFinishing() {
		if( getAppCore() != null && getAppCore().getAppMainActivity() != null ) {
			return getAppCore().getAppMainActivity().isFinishing();
		}
		
		return true;
	}
	
	
	/**
	 * Walks a copy of the order list, so reply handlers or other code changing the pool cannot
	 * disturb the loop. Each order's sent flag is set only after a successful reply, so the
	 * request repeats on every locate send while the driver stays in range and the reply has not
	 * yet succeeded.
	 */
	private void sendApproachEvents(final Location _gps) {
		ArrayList<ObjOrder> list;
		
		list = new ArrayList<>(getAppCore().getAppDoc().mRecvOrderPool.getList());
		
		for( final ObjOrder recvOrder : list ) {
			if( recvOrder.state_cd == 5 ) {
				// 접수+출발 상태에서는 승객 승차위치 도착 이벤트 전송
				
				// 기사가 승객 승자위치 도착을 알릴 필요가 있는 상태
				if( (recvOrder.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.NEED_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT.getValue()) > 0 ) {
					// 기사가 도착 이벤트를 보냈는지 확인
					if( (recvOrder.state_flag & ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT.getValue()) <= 0 ) {
						// 거리 비교
						double dDistance = TsUtil.getComparePositionRange(_gps.getLongitude(), _gps.getLatitude()
								, recvOrder.arv_locate_crypt_x, recvOrder.arv_locate_crypt_y);
						
						if( dDistance <= 100.0 ) {
							// 100미터 이내인 경우 서버에 신호보냄
							String[] http_param = new String[4];
							
							http_param[0] = "order_id=" + recvOrder.order_id;
							http_param[1] = "locate_crypt_x=" + _gps.getLongitude();
							http_param[2] = "locate_crypt_y=" + _gps.getLatitude();
							http_param[3] = "info_memo=";
							
							// The reply is left in AppDoc.mApproachArrivePlace; the main-looper
							// handler reads it, flags the order looked up again by id rather than
							// the snapshot object, then nulls the slot so a later reply is not
							// read as this one.
							getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.APPROACH_ARRIVE_PLACE, null, http_param, null, false
									, new Handler(Looper.getMainLooper()) {
										@Override
										public void handleMessage(Message _msg) {
											ObjProcedureResult result_obj = getAppCore().getAppDoc().mApproachArrivePlace;
											ObjOrder order = null;
											
											if( result_obj != null ) {
												if( result_obj.ret_cd > 0 ) {
													order = getAppCore().getAppDoc().mRecvOrderPool.get(recvOrder.order_id);
													
													if( order != null ) {
														order.state_flag |= ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT.getValue();
													}
												}
												
												getAppCore().getAppDoc().mApproachArrivePlace = null;
											}
										}
									});
						}
					}
				}
			} else if ( recvOrder.state_cd == 4 ) {
				// 접수상태에서는 승객 승차위치 도착 이벤트 전송
				
				// 기사가 승객 승자위치 도착을 알릴 필요가 있는 상태
				if( (recvOrder.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.NEED_DRIVER_SEND_APPROACH_PICKUP_PLACE_EVENT.getValue()) > 0 ) {
					// 기사가 도착 이벤트를 보냈는지 확인
					if( (recvOrder.state_flag & ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_ARRIVE_PICKUP_PLACE.getValue()) <= 0 ) {
						// 거리 비교
						double dDistance = TsUtil.getComparePositionRange(_gps.getLongitude(), _gps.getLatitude()
								, recvOrder.arv_locate_crypt_x, recvOrder.arv_locate_crypt_y);
						
						// Pickup notice uses the tighter 50 threshold and its own flag bit and
						// result slot, mPickupPlaceResult, in the same way as the state 5 branch.
						if( dDistance <= 50.0 ) {
							// 50미터 이내인 경우 서버에 신호보냄
							String[] http_param = new String[4];
							
							http_param[0] = "order_id=" + recvOrder.order_id;
							http_param[1] = "locate_crypt_x=" + _gps.getLongitude();
							http_param[2] = "locate_crypt_y=" + _gps.getLatitude();
							http_param[3] = "info_memo=";
							
							getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_ARRIVE_PICKUP_PLACE, null, http_param, null, false
									, new Handler(Looper.getMainLooper()) {
										@Override
										public void handleMessage(Message _msg) {
											ObjProcedureResult result_obj = getAppCore().getAppDoc().mPickupPlaceResult;
											ObjOrder order = null;
											
											if( result_obj != null ) {
												if( result_obj.ret_cd > 0 ) {
													order = getAppCore().getAppDoc().mRecvOrderPool.get(recvOrder.order_id);
													
													if( order != null ) {
														order.state_flag |= ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_ARRIVE_PICKUP_PLACE.getValue();
													}
												}
												
												getAppCore().getAppDoc().mPickupPlaceResult = null;
											}
										}
									});
						}
					}
				}
			}
		}
	}
	
	/**
	 * Null-safe check for the HTTP login record, which sendSocketChatToServer needs for
	 * driver_key.
	 */
	private boolean hasLoginInfo() {
		if( getAppCore() == null ) {
			return false;
		}
		
		if( getAppCore().getAppDoc() == null ) {
			return false;
		}
		
		if( getAppCore().getAppDoc().mLoginInfoHttp == null ) {
			return false;
		}
		
		return true;
	}
	
	private boolean isWatchDogRunning() {
		if( m_timer_watch_dog == null ) {
			return false;
		}
		
		return true;
	}
	
	private void notifyEvent(final IAppNotify.APP_NOTIFY _app_event) {
		notifyEventWithData(_app_event, null);
	}
	
	/**
	 * Events are dropped, not held, while no activity is current.
	 */
	private void notifyEventWithData(final IAppNotify.APP_NOTIFY _app_event, final Object _notify_data) {
		if( getAppCore().getAppCurrentActivity() != null ) {
			getAppCore().notifyControllerEvent(_app_event, _notify_data);
		}
	}
	
	/**
	 * Parses the chat body from offset 0 and stores it in the chat list. Unless bit 0x10 of
	 * company_config_flag is set, it alerts for any chat whose user id is not this driver's key or
	 * whose user type is not 1. The parsed packet is then handed to controllers.
	 */
	private void recvChatData(final NETHEAD _recv_head, final byte[] _recv_body) {
		ProtocolRealDriverApp.PK_CHAT_DATA_TO_CLIENT 		chat_pk = new ProtocolRealDriverApp.PK_CHAT_DATA_TO_CLIENT();
		ObjChatList.Item			chat_item = new ObjChatList.Item();
		
		chat_pk.parsingNetBuffer(_recv_body, 0);
		
		// 채팅을 체팅 목록에 넣는다
		chat_item.setPacketData(chat_pk);
		getAppCore().getAppDoc().pushChatData(chat_item);
		
		if( (getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag & 0x10) <= 0 ) {
			if( !(chat_item.chat_user_id == getAppCore().getAppDoc().mLoginInfoHttp.driver_key)
					|| 1 != chat_item.chat_user_type_cd ) {
				// 기사가 보낸 채팅이 아니면?
				int talkSound = getAppCore().getAppDoc().mTalkSound;
				
				// Values below 16 play the sound their AppDoc choice carries. 16 and above vibrate for (value - 16)
				// seconds, e.g. 19 gives 3000 ms, and only while an activity is showing.
				if( 16 > talkSound ) {
					getAppCore().playSound((SoundManager.SOUND_TYPE) getAppCore().getAppDoc().mDlgSelListTalkSound.getObject(talkSound).object);
				} else if( getAppCore().getAppCurrentActivity() != null ) {
					getAppCore().playVibrate((talkSound - 16) * 1000);
				}
			}
		}
		
		notifyEventWithData(IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET, chat_pk);
	}
	
	/**
	 * Upserts each listed driver into mRecvDriverUserPool by id, skipping ids of 0 or below; a new
	 * entry gets initData before the packet fields are applied. The handlers for commands 1233 and
	 * 1234 below follow the same pattern for their own packet types.
	 */
	private void recvDriverLocate(final NETHEAD _recv_head, final byte[] _recv_body) {
		ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT 	pack = new ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT();
		ObjDriverControl			driver_control;
		
		pack.parsingNetBuffer(_recv_body, 0);
		
		for( final ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem item : pack.m_locate_list ) {
			if( item.m_driver_id > 0 ) {
				driver_control = getAppCore().getAppDoc().mRecvDriverUserPool.get(item.m_driver_id);
				
				if( driver_control == null ) {
					driver_control = new ObjDriverControl();
					
					driver_control.initData();
					driver_control.setLocatePacketData(item);
					
					getAppCore().getAppDoc().mRecvDriverUserPool.add(driver_control);
				} else {
					driver_control.setLocatePacketData(item);
				}
			}
		}
		
		notifyEventWithData(IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET, pack);
	}
	
	/**
	 * Same upsert as recvDriverLocate for the list packet, command 1233.
	 */
	private void recvDriverLocateList(final NETHEAD _recv_head, final byte[] _recv_body) {
		ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT 	pack = new ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT();
		ObjDriverControl					driver_control;
		
		pack.parsingNetBuffer(_recv_body, 0);
		
		for( final ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem item : pack.m_locate_list ) {
			if( item.m_driver_id > 0 ) {
				driver_control = getAppCore().getAppDoc().mRecvDriverUserPool.get(item.m_driver_id);
				
				if( driver_control == null ) {
					driver_control = new ObjDriverControl();
					
					driver_control.initData();
					driver_control.setLocatePacketData(item);
					
					getAppCore().getAppDoc().mRecvDriverUserPool.add(driver_control);
				} else {
					driver_control.setLocatePacketData(item);
				}
			}
		}
		
		notifyEventWithData(IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET, pack);
	}
	
	
	/**
	 * Same upsert for the short locate packet, command 1234.
	 */
	private void recvDriverLocateSimple(final NETHEAD _recv_head, final byte[] _recv_body) {
		ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE 	pack = new ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE();
		ObjDriverControl			driver_control;
		
		pack.parsingNetBuffer(_recv_body, 0);
		
		for( final ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem item : pack.m_locate_list ) {
			if( item.m_driver_id > 0 ) {
				driver_control = getAppCore().getAppDoc().mRecvDriverUserPool.get(item.m_driver_id);
				
				if( driver_control == null ) {
					driver_control = new ObjDriverControl();
					
					driver_control.initData();
					driver_control.setLocatePacketData(item);
					
					getAppCore().getAppDoc().mRecvDriverUserPool.add(driver_control);
				} else {
					driver_control.setLocatePacketData(item);
				}
			}
		}
		
		notifyEventWithData(IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET, pack);
	}
	
	/**
	 * A login notice for a driver not yet in the pool creates the entry, so later locate packets
	 * find it.
	 */
	private void recvDriverLogin(final NETHEAD _recv_head, final byte[] _recv_body) {
		ProtocolRealDriverApp.PK_DRIVER_LOGIN_TO_CLIENT	pack = new ProtocolRealDriverApp.PK_DRIVER_LOGIN_TO_CLIENT();
		ObjDriverControl			driver_control;
		
		pack.parsingNetBuffer(_recv_body, 0);
		
		if( pack.m_driver_id > 0 ) {
			driver_control = getAppCore().getAppDoc().mRecvDriverUserPool.get(pack.m_driver_id);
			
			if( driver_control == null ) {
				driver_control = new ObjDriverControl();
				
				driver_control.initData();
				driver_control.setLoginPacketData(pack);
				
				getAppCore().getAppDoc().mRecvDriverUserPool.add(driver_control);
			} else {
				driver_control.setLoginPacketData(pack);
			}
		}
		
		notifyEventWithData(IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET, pack);
	}
	
	
	
	
	
	
	/**
	 * A logout for an unknown driver still creates an entry carrying the logout data rather than
	 * being ignored.
	 */
	private void recvDriverLogout(final NETHEAD _recv_head, final byte[] _recv_body) {
		ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT	pack = new ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT();
		ObjDriverControl			driver_control;
		
		pack.parsingNetBuffer(_recv_body, 0);
		
		if( pack.m_driver_id > 0 ) {
			driver_control = getAppCore().getAppDoc().mRecvDriverUserPool.get(pack.m_driver_id);
			
			if( driver_control == null ) {
				driver_control = new ObjDriverControl();
				
				driver_control.initData();
				driver_control.setLogoutPacketData(pack);
				
				getAppCore().getAppDoc().mRecvDriverUserPool.add(driver_control);
			} else {
				driver_control.setLogoutPacketData(pack);
			}
		}
		
		notifyEventWithData(IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET, pack);
	}
	
	/**
	 * Every event is queued first. Login and logout are processed only once m_is_user_list_set is
	 * true, and connectServer and requestChatList both clear that flag, so these events wait until
	 * it is set again. Chat events are processed right away.
	 */
	private void queueRecvEvent(final NETHEAD _recv_head, final byte[] _recv_body, final int _data_length) {
		ObjEventQueue 	event = new ObjEventQueue();
		
		event.recv_head_real = _recv_head;
		event.recv_body = _recv_body;
		event.body_len = _data_length;
		
		getAppCore().getAppDoc().mEventUserPool.pushEventOrder(event);
		
		switch ( _recv_head.data_cmd ) {
		case 1212:		// 기사 로그아웃
		case 1211:		// 기사 로그인
			if( getAppCore().m_is_user_list_set ) {
				getAppCore().getAppDoc().mEventUserPool.procEventUser();
			}
			break;
			
		case 1222:		// 채팅 데이터
			getAppCore().getAppDoc().mEventUserPool.procEventUser();
			break;
		}
	}
	
	/**
	 * A nonzero m_result_value counts as success; the socket login record is replaced by a fresh
	 * object either way.
	 */
	private void recvLoginResult(final NETHEAD _recv_head, final byte[] _recv_body) {
		ProtocolRealDriverApp.PK_LOGIN_RESULT_TO_CLIENT 		pack = null;
		
		getAppCore().getAppDoc().mLoginInfoRealSocket = new ObjLoginInfoSocketServer();
		
		pack = new ProtocolRealDriverApp.PK_LOGIN_RESULT_TO_CLIENT();
		
		pack.parsingNetBuffer(_recv_body, 0);
		
		Log.e("real_server", "onSocketRecvLoginRes -> " + pack.m_result_value);
		
		if( 0 != pack.m_result_value ) {
			m_is_socket_login_ok = true;
			
			isBeginLoginSuccess();
			requestChatList();
			
			// m_is_socket_login_had_been_success is only set below, so on the first successful
			// login the reconnect flag is left as it was.
			if( m_is_socket_need_reconnect ) {
				if( isBeginLoginSuccess() ) {
					m_is_socket_need_reconnect = false;
				}
			}
			
			m_is_socket_login_had_been_success = true;
			
			// Passing false lets the small-move rule skip this send when the driver has barely
			// moved since the last packet.
			sendSocketLocate(false);

			setDriverControlTimer(-1);
			getAppCore().getAppDoc().setDriverControlMap(false);
			
			notifyEventWithData(IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET, pack);
		} else {
			// Login refusal releases the whole model, which also stops the watchdog, so no retry
			// happens until connectServer is called again.
			releaseModel();
		}
	}
	
	/**
	 * Uses the post-increment value, so the block runs when the counter was even and sees odd
	 * values inside. For example, with driverSendLocateEventDelaySec at 3, the values 3, 9, 15 and
	 * so on match, which sends the event about every 6 s. A pending reconnect returns early and
	 * skips the countdown and the finishing check for that tick.
	 */
	private void onWatchDogTick() {
		if( (m_n_timer_tick_send_alive++ % 2) == 0 ) {
			// 2초 마다 현재 상태를 서버로 전송
			if( isSocketConnected() ) {
				m_n_timer_send_locate += 1;
				sendSocketLocate(false);
			} else {
				if( m_is_socket_reconnecting ) {
					return;
				}
				reconnectSocket();
			}
			
			if( getAppCore() != null ) {
				if( getAppCore().getAppDoc() != null ) {
					if( getAppCore().getAppDoc().mLoginInfoHttp != null ) {
						if( getAppCore().getAppDoc().mLoginInfoHttp.driverSendLocateEventDelaySec > 0 ) {
							if( m_n_timer_tick_send_alive % getAppCore().getAppDoc().mLoginInfoHttp.driverSendLocateEventDelaySec == 0 ) {
								sendDriverLocateEvent();
							}
						}
					}
				}
			}
			
			if( 50 < m_n_timer_tick_send_alive ) {
				m_n_timer_tick_send_alive = 0;
			}
			
		}

		if( isSocketConnected() ) {
			if( m_n_timer_driver_control_destroy >= 0 ) {
				// 증가 전의 값으로 경과 시간을 비교한다
				int timer_driver_control = m_n_timer_driver_control_destroy;
				m_n_timer_driver_control_destroy ++;
				
				// TM_1_MINUTE * 30 is 1,800,000, so this fires when the pre-increment count is
				// 1800 or more, that is after 30 minutes of connected ticks.
				if( TM_1_MINUTE * 30 <= timer_driver_control * 1000 ) {
					sendSocketLocateEnd();
				}
			}
		}
		
		if( isAppFinishing() ) {
			releaseModel();
		}
	}
	
	/**
	 * Clears m_is_user_list_set, which holds queued login and logout events until it is set again.
	 * With bit 0x10 clear, it fetches the user list when the driver's forced-show flag is set or
	 * the company's hide flag is clear. Otherwise it fetches chat data up to mChatMaxNid, but only
	 * when that value is positive.
	 */
	private void requestChatList() {
		getAppCore().m_is_user_list_set = false;
		
		if( (getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag & 0x10) <= 0 ) {
			if( (getAppCore().getAppDoc().mLoginInfoHttp.driver_config_flag & ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.COMPANY_CHAT_USERLIST_SHOW_FORCED.getValue()) > 0
					|| (getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.COMPANY_CHAT_USERLIST_HIDE.getValue()) <= 0 ) {
				getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.CHAT_USER_LIST, null, null, null, false, null);
			} else {
				if( 0 < getAppCore().getAppDoc().mChatMaxNid ) {
					String[] http_param = new String[2];
					
					http_param[0] = "chat_min_nid=-1";
					http_param[1] = "chat_max_nid=" + getAppCore().getAppDoc().mChatMaxNid;
					
					getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.CHAT_DATA_LIST, null, http_param, null, false, null);
				}
			}
		}
	}
	
	
	/**
	 * Sends at most one request per call, for the first order in state 4 or 5 flagged for locate
	 * events. The loop stops at that order even when no GPS fix is available.
	 */
	private void sendDriverLocateEvent() {
		ArrayList<ObjOrder> list = new ArrayList<>(getAppCore().getAppDoc().mRecvOrderPool.getList());
		
		for( final ObjOrder order : list ) {
			if( order.state_cd == 4
					|| order.state_cd == 5 ) {
				if( (order.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.NEED_DRIVER_SEND_LOCATE_EVENT.getValue()) > 0 ) {
					// 현재 기사의 위치를 서버로 전송시킨다
					Location gps = getAppCore().getGpsItem();
					
					if( gps != null ) {
						// 기사의 현재 위치 가져오길 시도
						
						String[] http_param = new String[5];
						
						http_param[0] = "locate_crypt_x=" + gps.getLongitude();
						http_param[1] = "locate_crypt_y=" + gps.getLatitude();
						http_param[2] = "bearing=" + ((int)gps.getBearing());
						http_param[3] = "altitude=" + ((int)gps.getAltitude());
						http_param[4] = "speed=" + ((int)gps.getSpeed());
						
						// Bearing, altitude and speed are truncated to int before being sent; the
						// reply handler only clears the mDriverLocateEvent slot.
						getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_LOCATE_EVENT_SET, null, http_param, null, false
								, new Handler(Looper.getMainLooper()) {
									@Override
									public void handleMessage(Message _msg) {
										ObjProcedureResult result_obj = getAppCore().getAppDoc().mDriverLocateEvent;
										
										if( result_obj != null ) {
											int ret_cd = result_obj.ret_cd;
											
											getAppCore().getAppDoc().mDriverLocateEvent = null;											
										}
									}
								});
					}
					
					break;
				}
			}
		}
	}
	
	/**
	 * stopWatchDog runs first, so at most one Timer exists and the null test that follows always
	 * passes. Ticks run on the Timer's own thread, so sends from them take the direct path in
	 * sendPacketToSocketServer.
	 */
	private void startWatchDog() {
		stopWatchDog();
		
		if( m_timer_watch_dog == null ) {
			m_timer_watch_dog = new Timer();
			m_timer_task_watch_dog = new TimerTask() {
				@Override
				public void run() {
					onWatchDogTick();
				}
			};
			
			m_timer_watch_dog.schedule(m_timer_task_watch_dog, TM_WATCH_DOG, TM_WATCH_DOG);
		}
	}
	
	private void stopWatchDog() {
		if( m_timer_task_watch_dog != null ) {
			m_timer_task_watch_dog.cancel();
			m_timer_task_watch_dog = null;
		}
		
		if( m_timer_watch_dog != null ) {
			m_timer_watch_dog.cancel();
			m_timer_watch_dog = null;
		}
	}
	
	/**
	 * A reconnect request returns early while another is pending, but a plain call always
	 * proceeds. The first call, or the first after releaseModel, builds the connection and send
	 * thread through initModel. Chat and user list state are reset because the server session
	 * starts fresh.
	 */
	public void connectServer(final boolean _is_reconnect) {
		if( _is_reconnect ) {
			if( m_is_socket_reconnecting ) {
				return;
			}
		}

		if( m_socket_connection == null ) {
			initModel();
		} else {
			m_is_socket_login_ok = false;
		}
		
		getAppCore().m_is_user_list_set = false;
		getAppCore().m_is_chat_list_set = false;
		getAppCore().getAppDoc().mChatMinNid = 0;
		
		if( _is_reconnect ) {
			m_is_socket_reconnecting = true;
		}

		m_socket_connection.makeConnection(m_server_ip, m_server_port);

		if( !isWatchDogRunning() ) {
			startWatchDog();
		}
	}
	
	/**
	 * Keeps the connection object and send thread, so a later connectServer reuses them.
	 */
	public void disconnectServer() {
		stopWatchDog();
		
		releaseSocketConnection();
	}
	
	/**
	 * Each call creates a new connection object and starts a new send thread; releaseModel is the
	 * method that quits the thread.
	 */
	public void initModel() {
		m_is_socket_login_ok = false;
		m_socket_connection = new SocketConnectionRealServer(this);

		m_real_send_thread = new HandlerThread("real.send.app.norsaria.driver.mobileapp");
		m_real_send_thread.start();
		m_real_send_handler = new Handler(m_real_send_thread.getLooper());
	}

	public boolean isBeginLoginSuccess() {
		return m_is_socket_login_had_been_success;
	}
	
	/**
	 * The first call returns false and moves the state to -1, and -1 then reads as true. After a
	 * send, the result is true for up to 5 s. For example, a send at second 100 gives true at 105
	 * and false at 106.
	 */
	public boolean isSendSocketLocate() {
		if( m_n_sent_locate_time == 0 ) {
			m_n_sent_locate_time = -1;
			
			return false;
		} else if( -1 == m_n_sent_locate_time ) {
			return true;
		} else {
			if( 5 < (TsUtil.getCurrentTimeStampSecond() - m_n_sent_locate_time) ) {
				return false;
			}
		}
		
		return true;
	}
	
	public boolean isSocketConnected() {
		if( m_socket_connection == null ) {
			return false;
		}
		
		return m_socket_connection.isConnected();
	}
	
	public boolean isSocketLoginOK() {
		return m_is_socket_login_ok;
	}
	
	/**
	 * Handles queued events for the same three commands as onSocketRecvData; any exception is
	 * swallowed.
	 */
	public void onEventRecvData(final ObjEventQueue _event) {
		try {
			switch ( _event.recv_head_real.data_cmd ) {
			case 1222:		// 채팅 데이터
				recvChatData(_event.recv_head_real, _event.recv_body);
				break;
				
				
				
			case 1211:		// 기사 로그인
				recvDriverLogin(_event.recv_head_real, _event.recv_body);
				break;
				
			case 1212:		// 기사 로그아웃
				recvDriverLogout(_event.recv_head_real, _event.recv_body);
				break;
			}
		} catch( Exception _e ) {
		}
	}
	
	@Override
	public void onSocketConnectFail() {
		Log.e("real_server", "onSocketConnectFail");
		releaseSocketConnection();
		
		m_is_socket_reconnecting = false;
		
		notifyEvent(IAppNotify.APP_NOTIFY.REAL_SOCKET_CONNECT_FAIL);
	}
	
	/**
	 * The login packet is sent while m_is_socket_login_ok is false, so it passes the gate in
	 * sendPacketToSocketServer only if its head command is 1201.
	 */
	@Override
	public void onSocketConnectSuccess() {
		m_is_socket_reconnecting = false;
		
		Log.e("real_server", "onSocketConnectSuccess");
		
		if( getAppCore().getAppDoc().mLoginInfoHttp == null ) {
			//로그인 정보가 replace되는 중
			releaseSocketConnection();
			return;
		}
		
		notifyEvent(IAppNotify.APP_NOTIFY.REAL_SOCKET_CONNECT_SUCCESS);
		
		// realsocket_login_key
		sendSocketLogin(getAppCore().getAppDoc().getLoginKey());
	}
	
	/**
	 * The watchdog keeps running, so its next even tick sees the link down and calls
	 * reconnectSocket.
	 */
	@Override
	public void onSocketDisconnected() {
		Log.e("real_server", "onSocketDisconnected");
		releaseSocketConnection();
			
		try {
			if( getAppCore() != null ) {
				if( getAppCore().isAppExit() ) {
					return;
				}
				
				notifyEvent(IAppNotify.APP_NOTIFY.REAL_SOCKET_DISCONNECTED);
			}
		} catch( Exception _e ) {
		}
	}
	
	@Override
	public void onSocketError(String _msg) {
		Log.e("real_server", "onSocketError" + _msg);
	}

	/**
	 * Login, logout and chat packets go through queueRecvEvent, and other codes are applied
	 * directly. Unknown codes are ignored, and exceptions are swallowed so one bad packet cannot
	 * break the receive path.
	 */
	public void onSocketRecvData(final NETHEAD _recv_head, final byte[] _recv_body, final int _recv_body_length) {
		try {
			getAppCore().printLog("onSocketRecvPacket", "recv packet cmd: " + _recv_head.data_cmd);
			
			switch ( _recv_head.data_cmd ) {
			case 1232:			// 기사들의 정보
				recvDriverLocate(_recv_head, _recv_body);
				break;
				
			case 1234:
				recvDriverLocateSimple(_recv_head, _recv_body);
				break;
				
			case 1233:
				recvDriverLocateList(_recv_head, _recv_body);
				break;
				
				
				
			case 1211:			// 기사 로그인
			case 1212:			// 기사 로그아웃
				// 이벤트 큐에 넣고 브로드 캐스팅 시작
				queueRecvEvent(_recv_head, _recv_body, _recv_body_length);
				break;					
				
			case 1203:			// 로그인 결과
				recvLoginResult(_recv_head, _recv_body);
				break;
				
			case 1222:				// 체팅 데이터 전달
				// 이벤트 큐에 넣고 브로드 캐스팅 시작
				queueRecvEvent(_recv_head, _recv_body, _recv_body_length);
				break;
			}
		} catch( Exception _e ) {
			
		}
	}
	
	/**
	 * Drops packets after app exit and after releaseModel has nulled the connection.
	 */
	@Override
	public void onSocketRecvPacket(final NETHEAD _recv_head, final byte[] _recv_body, final int _recv_body_length) {
		if( getAppCore().isAppExit() ) {
			return;
		}
		if( m_socket_connection == null ) {
			return;
		}
		
		onSocketRecvData(_recv_head, _recv_body, _recv_body_length);
	}
	
	
	/**
	 * Marks the reconnect as pending and goes through connectServer's in-flight guard;
	 * reconnectSocketUser does exactly the same.
	 */
	public void reconnectSocket() {
		m_is_socket_need_reconnect = true;
		
		connectServer(true);
	}
	
	public void reconnectSocketUser() {
		m_is_socket_need_reconnect = true;
		
		connectServer(true);
	}
	
	/**
	 * Nulls the connection, so the next connectServer rebuilds everything through initModel.
	 */
	public void releaseModel() {
		stopWatchDog();
		
		if( m_socket_connection != null ) {
			m_socket_connection.releaseConnection();
			m_socket_connection = null;
		}
		
		if( m_real_send_thread != null ) {
			m_real_send_thread.quit();
			m_real_send_thread = null;
		}
	}
	
	/**
	 * Unlike releaseModel, this keeps the object and the watchdog, so reconnecting can reuse them.
	 */
	public void releaseSocketConnection() {
		m_is_socket_login_ok = false;
		
		if( m_socket_connection != null ) {
			m_socket_connection.releaseConnection();
		}
	}
	
	public boolean sendDataToSocketServer(final byte[] _send_buffer, final int _send_length) {
		if( getSocketConnection() == null ) {
			return false;
		}
		
		if( !getSocketConnection().isConnected() ) {
			return false;
		}
		
		return getSocketConnection().sendData(_send_buffer, _send_length);
	}
	
	/**
	 * realserver 로 패킷 전송 
	 */
	public boolean sendPacketToSocketServer(final PK_BASE_REAL _pack) {
		if( getAppCore() == null ) {
			return false;
		}
		
		if( getAppCore().isAppExit() ) {
			return false;
		}
		
		if( !isSocketConnected() ) {
			return false;
		}
		
		// 로그인 패킷(1201)이 아니면 로그인 상태에서만 전송
		if( 1201 != _pack.getHeadCmd() ) {
			if( !isSocketLoginOK() ) {
				return false;
			}
		}

		// UI 스레드에서 호출 시 Handler 위임
		if (Looper.getMainLooper() == Looper.myLooper()) { // UI Main Thread
			m_real_send_handler.post(new Runnable() {
				@Override
				public void run() {
					// Consider to modify for UI sync & lock m_send_temp_buffer for threading.
					try {
						synchronized (ModelRealServer.this.m_send_temp_buffer) {
							final int n = _pack.makeNetBuffer(ModelRealServer.this.m_send_temp_buffer);

							if (n > 0) {
								sendDataToSocketServer(ModelRealServer.this.m_send_temp_buffer, n);
							}
						}
					} catch (Exception ex) {
						// To prevent crash. (Task killed)
						Log.e("real_server", String.valueOf(ex.getMessage()));
					}
				}
			});
			return true;
		} else {
			// Off the main thread it returns the real send result, and false when encoding yields
			// 0 bytes or throws.
			try {
				// Consider to modify for UI sync & lock m_send_temp_buffer for threading.
				synchronized (ModelRealServer.this.m_send_temp_buffer) {
					final int n = _pack.makeNetBuffer(m_send_temp_buffer);
					if (n > 0) {
						return sendDataToSocketServer(m_send_temp_buffer, n);
					}
				}
			} catch (Exception ex) {}
			return false;
		}
	}
	
	/**
	 * Returns false without login info, since the packet carries driver_key.
	 */
	public boolean sendSocketChatToServer(final String _chat_data, final int _chat_flag) {
		ProtocolRealDriverApp.PK_CHAT_DRIVER_TO_SERVER 		pk_chat = null;
		
		if( !hasLoginInfo() ) {
			return false;
		}
		
		pk_chat = new ProtocolRealDriverApp.PK_CHAT_DRIVER_TO_SERVER(
				getAppCore().getAppDoc().mLoginInfoHttp.driver_key, _chat_data, _chat_flag);
		
		return sendPacketToSocketServer(pk_chat);
	}
	
	
	/**
	 * Real server 에게 기사 위치 전송
	 * @param _is_confirm_send
	 */
	public void sendSocketLocate(final boolean _is_confirm_send) {
		try {
			if( !isSocketConnected() ) {
				return;
			}
			
			if( getAppCore() == null ) {
				return;
			}
			
			if( getAppCore().getAppDoc() == null ) {
				return;
			}
			
			if( getAppCore().getGpsItem() == null ) {
				return;
			}
			
			if( getAppCore().isAppExit() ) {
				return;
			}
			
			if( !m_is_socket_login_ok ) {
				return;
			}
			
			ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_SERVER pk_locate = null;
			LocationManager locationService;
			Location gpsInfo;
			List<String>		item_addr;
			String				address = "";
			String				address_detail = "";

			locationService = getAppCore().getLocationService();
			
			gpsInfo = getAppCore().getGpsItem();
			
			if( gpsInfo != null ) {		// 업무 위치 좌표를 취득..... 기사의 위치....
				// A call without confirm is skipped when the stored latitude is above 0.0, the
				// move is under 10 and fewer than 5 attempts have passed. For example, a 3-unit
				// move on the third attempt is skipped, and on the fifth it is sent.
				if( 0.0 < m_locate_y_to_server
						&& !_is_confirm_send
						&& 10 > TsUtil.getDistance(gpsInfo.getLatitude(), gpsInfo.getLongitude(), m_locate_y_to_server, m_locate_x_to_server)
						&& 5 > m_n_timer_send_locate
						) {
					return;
				}
				
				sendApproachEvents(gpsInfo);
				
				// The position is stored before the packet is sent, so a failed send still becomes
				// the reference point for the next move check.
				m_locate_y_to_server = gpsInfo.getLatitude();
				m_locate_x_to_server = gpsInfo.getLongitude();
				
				int accept_cnt  = getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal());
				int depart_cnt  = getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal());
				int ready_cnt  = getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_6.ordinal());
				
				if( getAppCore().getAppCurrentActivity() != null ) {
					item_addr = locationService.getAddressFromLocationPair(gpsInfo, getAppCore().getAppCurrentActivity());
					if( !item_addr.isEmpty() ) {
						address = item_addr.get(0);
						address_detail = item_addr.get(1);
					}
				}
				
				// driver_attend 0 maps to 4 and 2 stays 2; any other value sends 0.
				int driver_attend = 0;
				
				if( getAppCore().getAppDoc().mLoginInfoHttp.driver_attend == 0 ) {
					driver_attend = 4;
				} else if( 2 == getAppCore().getAppDoc().mLoginInfoHttp.driver_attend ) {
					driver_attend = 2;
				}
				
				pk_locate = new ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_SERVER(
						getAppCore().getAppDoc().mLoginInfoHttp.driver_key
						, getAppCore().getAppDoc().mLoginInfoHttp.company_id
						, accept_cnt							// 기사의 주문 수
						, depart_cnt
						, ready_cnt
						, gpsInfo.getLongitude()
						, gpsInfo.getLatitude()
						, address
						, address_detail
						, System.currentTimeMillis()
						, driver_attend   // 출근상태
						, (int)gpsInfo.getAccuracy()				// 정밀도 표시
						);
				
				if( sendPacketToSocketServer(pk_locate) ) {
					m_n_sent_locate_time = TsUtil.getCurrentTimeStampSecond();						
				}
				
				// Reset whenever a packet is built, whatever the send result, so the next periodic
				// send needs 5 more attempts or a real move.
				m_n_timer_send_locate = 0;
			}
		} catch( Exception _e ) {
			
		}
	}
	
	/**
	 * 기사가 접속 되었다고 real 서버로 전송
	 */
	public boolean sendSocketLocateBegin() {
		// The control map is switched on before sending, whatever the send result.
		getAppCore().getAppDoc().setDriverControlMap(true);
		
		ProtocolRealDriverApp.PK_DRIVER_LOCATE_BEGIN_TO_SERVER 		pk = 
				new ProtocolRealDriverApp.PK_DRIVER_LOCATE_BEGIN_TO_SERVER();
		
		return sendPacketToSocketServer(pk);
	}
	
	/**
	 * Also called by the watchdog after 30 connected minutes; turns off the countdown and the
	 * control map before sending.
	 */
	public boolean sendSocketLocateEnd() {
		setDriverControlTimer(-1);
		
		getAppCore().getAppDoc().setDriverControlMap(false);
		
		ProtocolRealDriverApp.PK_DRIVER_LOCATE_END_TO_SERVER pk = 
				new ProtocolRealDriverApp.PK_DRIVER_LOCATE_END_TO_SERVER();
		
		return sendPacketToSocketServer(pk);
	}
	
	/**
	 * Clears the login flag before sending, so other packets are refused until recvLoginResult
	 * reports success.
	 */
	public void sendSocketLogin(final String _login_key) {
		m_is_socket_login_ok = false;
		m_login_key = _login_key;
		
		ProtocolRealDriverApp.PK_LOGIN_TO_SERVER 		pack_login = new ProtocolRealDriverApp.PK_LOGIN_TO_SERVER(_login_key);
		
		sendPacketToSocketServer(pack_login);
	}
	
	public void sendSocketLogout() {
		if( m_is_socket_login_ok ) {
			ProtocolRealDriverApp.PK_LOGOUT_TO_SERVER 	pack_logout = new ProtocolRealDriverApp.PK_LOGOUT_TO_SERVER();
			
			sendPacketToSocketServer(pack_logout);
		}
	}
	
	/**
	 * Any value of 0 or more starts the countdown from that many seconds; for example, 0 ends
	 * control after 1800 ticks and 1700 after 100. -1 stops it.
	 */
	public void setDriverControlTimer(final int _n_timer) {
		m_n_timer_driver_control_destroy = _n_timer;
	}
	
	/**
	 * Takes effect the next time connectServer calls makeConnection.
	 */
	public void setRealServer(String ip, int port) {
		this.m_server_ip = ip;
		this.m_server_port = port;
	}


}
