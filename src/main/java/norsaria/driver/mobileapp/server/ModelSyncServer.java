/*
 * Keeps one TCP session with the sync server. connectServer starts a receive thread that connects,
 * sends the login request and reads head-framed packets, while a one-second watchdog timer sends
 * alive packets, reconnects a dropped socket and releases delayed orders. Outgoing packets go
 * through sendPacketToSocketServer, which hands main-thread calls to a HandlerThread and
 * serializes every write on one shared buffer. Login, shutdown, common and answer packets are
 * handled as they arrive, while order add, delete and assign packets are queued and applied later
 * through onEventRecvData. m_socket marks the live session, so a receive loop whose socket has
 * been replaced ends without touching the newer one.
 */
package norsaria.driver.mobileapp.server;

import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.object.ObjEventQueue;
import norsaria.driver.mobileapp.object.ObjLoginInfoSocketServer;
import norsaria.driver.mobileapp.object.ObjMessageData;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.protocol_real.NETHEAD;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC;
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp;
import norsaria.driver.mobileapp.tsutility.TsUtil;

/**
 * 싱크 서버(오더/메시지/공지 동기화) 소켓 모델. 화면에는 AppCore 통지로 패킷을 알린다.
 * 오더 패킷(추가/삭제/배차 지정)은 오더 목록을 받을 때까지 AppDoc.mEventOrderPool 에 쌓였다가
 * onEventRecvData 로 처리된다.
 */
public class ModelSyncServer {
	/**
	 * Watchdog period in milliseconds; the two _SEC values below are counted in these ticks.
	 */
	private static final int TM_WATCH_DOG = 1000;
	/**
	 * An alive packet goes out when the tick count is a multiple of 40, so about every 40 seconds
	 * while logged in.
	 */
	private static final int TM_ALIVE_SEC = 40;
	/**
	 * While disconnected and not connecting, a reconnect is tried on every third tick.
	 */
	private static final int TM_RECONNECT_SEC = 3;

	/**
	 * Set by a shutdown packet or a refused login; once true, connectServer and the watchdog's
	 * reconnect and delayed-order work do nothing, and nothing in this class clears it.
	 */
	public boolean		m_is_shut_down = false;

	private String		m_server_ip;
	private int			m_server_port;
	/**
	 * Refreshed from AppDoc on each login and reused in the shutdown packet built for a refused
	 * login.
	 */
	private String		m_login_key = "";

	/**
	 * Read and swapped by the receive thread, send thread, timer thread and callers; a receive
	 * loop keeps running only while its own socket is still this value.
	 */
	private volatile Socket	m_socket = null;
	/**
	 * Output stream of m_socket, cleared together with it so writePacket returns false after a
	 * release instead of writing to a closed stream.
	 */
	private OutputStream	m_output = null;
	/**
	 * True from connectServer until runSocket has connected or failed; it keeps the watchdog and
	 * reconnectSocketUser from starting a second connect meanwhile.
	 */
	private volatile boolean m_is_connecting = false;
	/**
	 * Set only by a nonzero login answer and cleared by every releaseSocket; until it is set,
	 * every send except the login request is refused.
	 */
	private volatile boolean m_is_login_ok = false;

	private Timer		m_timer_watch_dog = null;
	/**
	 * Running tick count that is never reset, so the modulo tests in onWatchDogTick work on the
	 * total since the model was created.
	 */
	private int			m_n_timer_tick = 0;

	private HandlerThread	m_sync_send_thread = null;
	/**
	 * Handler of the send thread; it is null before initModel and after releaseModel, and
	 * main-thread sends then write directly.
	 */
	private Handler		m_sync_send_handler = null;
	/**
	 * One packet is serialized here at a time; the array also serves as the write lock, so packets
	 * sent from different threads never interleave on the stream.
	 */
	private final byte[]	m_send_temp_buffer = new byte[4 * 1024];

	public ModelSyncServer(String _server_ip, int _server_port) {
		m_server_ip = _server_ip;
		m_server_port = _server_port;
	}

	private AppCore getAppCore() {
		return AppCore.getInstance();
	}

	private void notifyEvent(IAppNotify.APP_NOTIFY _app_event, Object _notify_data) {
		if( getAppCore() != null && getAppCore().getAppCurrentActivity() != null ) {
			getAppCore().notifyControllerEvent(_app_event, _notify_data);
		}
	}

	/**
	 * connectServer calls this lazily whenever no send handler exists.
	 */
	public void initModel() {
		m_is_login_ok = false;

		m_sync_send_thread = new HandlerThread("sync.send.app.norsaria.driver.mobileapp");
		m_sync_send_thread.start();
		m_sync_send_handler = new Handler(m_sync_send_thread.getLooper());
	}

	public void setSynsServer(String _ip, int _port) {
		m_server_ip = _ip;
		m_server_port = _port;
	}

	public String getSyncServerLoginKey() {
		return m_login_key;
	}

	public boolean isSocketConnected() {
		Socket socket = m_socket;
		// Reading the volatile field once keeps all three checks on the same socket object.
		return socket != null && socket.isConnected() && !socket.isClosed();
	}

	/**
	 * A reconnect is skipped while another connect is in progress; a direct call always reconnects.
	 */
	public void connectServer(final boolean _is_reconnect) {
		if( m_is_shut_down ) return;
		if( _is_reconnect && m_is_connecting ) return;

		// Rebuilds the send thread when releaseModel has cleared it, so a connect after a full
		// teardown still has a send path.
		if( m_sync_send_handler == null ) initModel();

		// Closing the current socket here makes its receive loop end with an exception; because
		// m_socket is no longer that socket, the old loop neither releases again nor reports a
		// disconnect.
		releaseSocket();
		// Set before the thread starts so a watchdog tick in between does not launch a second
		// connect.
		m_is_connecting = true;

		// The address is copied, so setSynsServer during a connect only affects the next one.
		final String ip = m_server_ip;
		final int port = m_server_port;
		new Thread(new Runnable() {
			@Override
			public void run() {
				runSocket(ip, port);
			}
		}, "sync.recv.app.norsaria.driver.mobileapp").start();

		// The watchdog is started once and keeps running across reconnects until disconnectServer
		// or releaseModel stops it.
		if( m_timer_watch_dog == null ) startWatchDog();
	}

	public void reconnectSocketUser() {
		connectServer(true);
	}

	public void disconnectServer() {
		// The watchdog is stopped first; otherwise it would reconnect the closed socket within
		// three ticks.
		stopWatchDog();
		releaseSocket();
	}

	/**
	 * Full teardown that also ends the send thread; a later connectServer rebuilds it through
	 * initModel.
	 */
	public void releaseModel() {
		stopWatchDog();
		releaseSocket();

		if( m_sync_send_thread != null ) {
			m_sync_send_thread.quit();
			m_sync_send_thread = null;
			m_sync_send_handler = null;
		}
	}

	private void releaseSocket() {
		// Login state is cleared so every send except a login waits for the next login answer.
		m_is_login_ok = false;

		Socket socket = m_socket;
		// Clearing the field before the close means the receive loop, woken by the close, sees its
		// socket replaced and exits quietly.
		m_socket = null;
		m_output = null;
		if( socket != null ) {
			try { socket.close(); } catch( Exception _e ) { }
		}
	}

	/**
	 * Connects, logs in and reads packets until the socket is closed or replaced. Each packet must
	 * start with the 8-byte head; a head whose soh is wrong is dropped one byte at a time.
	 */
	private void runSocket(String _ip, int _port) {
		Socket socket = new Socket();
		DataInputStream input;
		try {
			socket.setKeepAlive(true);
			// A read that gets nothing for 90 seconds throws and ends the session through the
			// catch below.
			socket.setSoTimeout(90000);
			// The connect gives up after 30 seconds and takes the failure branch.
			socket.connect(new InetSocketAddress(_ip, _port), 30000);
			input = new DataInputStream(socket.getInputStream());
			// The new socket is published only once its streams exist, and m_output is set before
			// m_socket, so a sender that sees the live socket also finds its stream; any socket
			// still held is then closed.
			Socket old_socket = m_socket;
			m_output = socket.getOutputStream();
			m_socket = socket;
			if( old_socket != null ) {
				try { old_socket.close(); } catch( Exception _e3 ) { }
			}
		} catch( Exception _e ) {
			Log.e("sync_server", "connect fail -> " + _e.getMessage());
			try { socket.close(); } catch( Exception _e2 ) { }
			// Clearing the flag lets the watchdog retry on the next three-tick boundary.
			m_is_connecting = false;
			notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_CONNECT_FAIL, null);
			return;
		}
		m_is_connecting = false;

		// This thread has no Looper, so the login request is written directly from here rather
		// than posted to the send thread.
		sendLogin();

		// Head layout used below: int SOH at offset 0, short command at 4, short body length at 6.
		final byte[] head = new byte[PK_BASE_SYNC.HEAD_SIZE];
		final byte[] body = new byte[4 * 1024];
		try {
			while( socket == m_socket ) {
				input.readFully(head, 0, head.length);
				// Resynchronizes by shifting the head one byte left and reading one more byte
				// until the first four bytes equal SOH; one stray byte before a packet costs one
				// extra read.
				while( PK_BASE_SYNC.SOH != TsUtil.intFromByte(head, 0) ) {
					System.arraycopy(head, 1, head, 0, head.length - 1);
					input.readFully(head, head.length - 1, 1);
				}

				final short cmd = TsUtil.shortFromByte(head, 4);
				// The length is read unsigned and capped at the 4096-byte buffer; a header value
				// of 5000 reads only 4096 bytes and leaves the rest in the stream, where it is
				// scanned as heads.
				final int length = Math.min(TsUtil.shortFromByte(head, 6) & 0xFFFF, body.length);
				input.readFully(body, 0, length);

				// A copy is passed because the body buffer is reused for the next packet and order
				// packets are kept in the queue.
				onSocketRecvData(cmd, Arrays.copyOf(body, length), length);
			}
		} catch( Exception _e ) {
			Log.e("sync_server", "recv end -> " + _e.getMessage());
		}

		// Only the thread that still owns m_socket releases it and reports the drop, so a replaced
		// session stays silent.
		if( socket == m_socket ) {
			releaseSocket();
			if( !m_is_shut_down && getAppCore() != null && !getAppCore().isAppExit() ) {
				notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_DISCONNECTED, null);
			}
		}
	}

	private void sendLogin() {
		// Without AppCore or AppDoc no login request is sent and the socket stays connected but
		// not logged in.
		if( getAppCore() == null || getAppCore().getAppDoc() == null ) return;

		m_login_key = getAppCore().getAppDoc().getLoginKey();
		if( m_login_key == null ) m_login_key = "";

		// The position defaults to 0,0 without a GPS fix; x carries longitude and y latitude.
		double x = 0.0;
		double y = 0.0;
		Location gps = getAppCore().getGpsItem();
		if( gps != null ) {
			x = gps.getLongitude();
			y = gps.getLatitude();
		}

		sendPacketToSocketServer(new ProtocolSyncDriverApp.PK_LOGIN_REQ(m_login_key, 0, 0, 0, x, y));
	}

	/**
	 * Only the login request may be sent before the login answer. From the main thread the packet
	 * is handed to the send thread, and true means it was queued.
	 */
	public boolean sendPacketToSocketServer(final PK_BASE_SYNC _pack) {
		if( getAppCore() == null || getAppCore().isAppExit() ) return false;
		if( !isSocketConnected() ) return false;
		if( ProtocolSyncDriverApp.NET_CMD_LOGIN_REQ != _pack.getHeadCmd() && !m_is_login_ok ) return false;

		// Socket writes are kept off the main thread; a write that later fails on the send thread
		// shows up only through releaseSocket.
		if( Looper.getMainLooper() == Looper.myLooper() && m_sync_send_handler != null ) {
			m_sync_send_handler.post(new Runnable() {
				@Override
				public void run() {
					writePacket(_pack);
				}
			});
			return true;
		}

		// Calls from any other thread, such as the receive thread or the watchdog, write
		// synchronously and return the write result.
		return writePacket(_pack);
	}

	private boolean writePacket(PK_BASE_SYNC _pack) {
		synchronized( m_send_temp_buffer ) {
			try {
				OutputStream output = m_output;
				if( output == null ) return false;

				// makeNetBuffer fills the shared buffer and returns the number of bytes to write.
				final int n = _pack.makeNetBuffer(m_send_temp_buffer);
				output.write(m_send_temp_buffer, 0, n);
				output.flush();
				return true;
			} catch( Exception _e ) {
				Log.e("sync_server", "send fail -> " + _e.getMessage());
				// A failed write drops the session; the receive loop then ends quietly and the
				// watchdog reconnects.
				releaseSocket();
				return false;
			}
		}
	}

	private void startWatchDog() {
		// Cancelling an earlier timer keeps a single tick source.
		stopWatchDog();

		m_timer_watch_dog = new Timer();
		m_timer_watch_dog.schedule(new TimerTask() {
			@Override
			public void run() {
				onWatchDogTick();
			}
		}, TM_WATCH_DOG, TM_WATCH_DOG);
	}

	private void stopWatchDog() {
		if( m_timer_watch_dog != null ) {
			m_timer_watch_dog.cancel();
			m_timer_watch_dog = null;
		}
	}

	/**
	 * Every second: keep the session alive, reconnect a dropped socket, and show delayed new
	 * orders whose delay has run out.
	 */
	private void onWatchDogTick() {
		if( getAppCore() == null || getAppCore().isAppExit() ) {
			// Once the app is exiting, the watchdog tears down the whole model, itself included.
			releaseModel();
			return;
		}
		// After a shutdown, ticks are not counted and no alive, reconnect or delayed-order work
		// happens.
		if( m_is_shut_down ) return;

		m_n_timer_tick++;

		if( isSocketConnected() ) {
			// For example, ticks 40, 80 and 120 each send an alive if logged in; the ticks in
			// between send nothing.
			if( m_is_login_ok && 0 == m_n_timer_tick % TM_ALIVE_SEC ) {
				sendPacketToSocketServer(new ProtocolSyncDriverApp.PK_ALIVE(132, 992));
			}
		} else if( !m_is_connecting && 0 == m_n_timer_tick % TM_RECONNECT_SEC ) {
			connectServer(true);
		}

		// Delayed orders are released whether or not the socket is connected.
		showDelayedOrders();
	}

	/**
	 * Moves each delayed order whose wait has run out into the received pool. With order_delay_sec
	 * 10 and date_2_ticks_sec 1000, the order moves once the current second reaches 1010. The
	 * sound and a single list-change notice follow only when the received pool accepts at least
	 * one order.
	 */
	private void showDelayedOrders() {
		if( getAppCore().getAppDoc() == null || getAppCore().getAppDoc().mLoginInfoHttp == null ) return;

		final int delay_sec = getAppCore().getAppDoc().mLoginInfoHttp.order_delay_sec;
		final int driver_key = getAppCore().getAppDoc().mLoginInfoHttp.driver_key;
		final int now = TsUtil.getCurrentTimeStampSecond();
		boolean is_change = false;

		// The list is copied so orders can be removed from the pool inside the loop.
		for( ObjOrder order : new ArrayList<>(getAppCore().getAppDoc().mDelayOrderPool.getList()) ) {
			if( order.date_2_ticks_sec + delay_sec <= now ) {
				getAppCore().getAppDoc().mDelayOrderPool.remove(order.order_id);
				if( getAppCore().getAppDoc().mRecvOrderPool.add(order, driver_key) ) {
					getAppCore().isShowOrderSound(order);
					is_change = true;
				}
			}
		}

		if( is_change ) notifyEvent(IAppNotify.APP_NOTIFY.LIST_DATA_CHANGE, null);
	}

	private void onSocketRecvData(short _cmd, byte[] _body, int _body_length) {
		// Packets arriving after app exit, or when AppDoc is gone, are dropped unparsed.
		if( getAppCore() == null || getAppCore().isAppExit() || getAppCore().getAppDoc() == null ) return;

		try {
			switch( _cmd ) {
			case ProtocolSyncDriverApp.NET_CMD_LOGIN_RES:
				recvLoginResult(_body);
				break;

			case ProtocolSyncDriverApp.NET_CMD_ORDER_ADD:
			case ProtocolSyncDriverApp.NET_CMD_ORDER_DEL:
			case ProtocolSyncDriverApp.NET_CMD_SERVER_BAECHA_ASSIGN:
				// Order packets are not parsed here; they go to the event queue in arrival order.
				queueRecvEvent(_cmd, _body, _body_length);
				break;

			case ProtocolSyncDriverApp.NET_CMD_COMMON_PACKET:
				recvCommon(_body);
				break;

			case ProtocolSyncDriverApp.NET_CMD_SHUTDOWN: {
				ProtocolSyncDriverApp.PK_SHUTDOWN pack = new ProtocolSyncDriverApp.PK_SHUTDOWN();
				pack.parsingNetBuffer(_body, 0);
				// The flag and AppCore's exit state together stop all further reconnects.
				m_is_shut_down = true;
				getAppCore().setSystemSyncExit(true);
				notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_SHUT_DOWN, pack);
				break;
			}

			default: {
				// Any other answer command is parsed and handed to the screen; a command without
				// an answer packet is ignored.
				PK_BASE_SYNC pack = createAnswerPacket(_cmd);
				if( pack != null ) {
					pack.parsingNetBuffer(_body, 0);
					notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET, pack);
				}
				break;
			}
			}
		} catch( Exception _e ) {
			// A parse or handler failure drops only this packet, and the receive loop carries on.
			Log.e("sync_server", "recv packet " + _cmd + " -> " + _e.getMessage());
		}
	}

	/**
	 * Maps each answer command to an empty packet for parsing; any other command returns null.
	 */
	private PK_BASE_SYNC createAnswerPacket(short _cmd) {
		switch( _cmd ) {
		case ProtocolSyncDriverApp.NET_CMD_ALIVE: return new ProtocolSyncDriverApp.PK_ALIVE();
		case ProtocolSyncDriverApp.NET_CMD_SERVER_BAECHA_DENY_RES: return new ProtocolSyncDriverApp.PK_SERVER_BAECHA_DENY_RES();
		case ProtocolSyncDriverApp.NET_CMD_DRIVER_BAECHA_RES: return new ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES();
		case ProtocolSyncDriverApp.NET_CMD_ORDER_RUN_RES: return new ProtocolSyncDriverApp.PK_ORDER_RUN_RES();
		case ProtocolSyncDriverApp.NET_CMD_ORDER_HOLD_RES: return new ProtocolSyncDriverApp.PK_ORDER_HOLD_RES();
		case ProtocolSyncDriverApp.NET_CMD_ORDER_DONE_RES: return new ProtocolSyncDriverApp.PK_ORDER_DONE_RES();
		case ProtocolSyncDriverApp.NET_CMD_STATE_INFO_RES: return new ProtocolSyncDriverApp.PK_STATE_INFO_RES();
		}
		return null;
	}

	/**
	 * A nonzero result logs in and reloads the order list; order packets wait in the event queue
	 * until it arrives. Zero is a refusal: the sync session ends with the server's message.
	 */
	private void recvLoginResult(byte[] _body) {
		ProtocolSyncDriverApp.PK_LOGIN_RES pack = new ProtocolSyncDriverApp.PK_LOGIN_RES();
		pack.parsingNetBuffer(_body, 0);

		ObjLoginInfoSocketServer info = new ObjLoginInfoSocketServer();
		info.result_value = pack.m_result_value;
		info.server_ticks_sec = pack.m_server_ticks_sec;
		info.driver_baecha_hold_sec = pack.m_driver_baecha_hold_sec;
		info.driver_company_id = pack.m_driver_company_id;
		// The login info is stored for both an accepted and a refused login.
		getAppCore().getAppDoc().mLoginInfoSyncSocket = info;

		if( 0 != pack.m_result_value ) {
			m_is_login_ok = true;

			notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_CONNECT_SUCCESS, null);
			notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET, pack);

			// Clearing the flag makes queueRecvEvent hold order packets until the flag is set
			// again.
			getAppCore().m_is_order_list_set = false;
			getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_LIST, null, new String[]{ "recv_date_time=" }, null, false, null);
		} else {
			// A refusal ends the session like a shutdown packet, so no reconnect follows.
			m_is_shut_down = true;
			getAppCore().setSystemSyncExit(true);
			releaseSocket();
			notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_SHUT_DOWN, new ProtocolSyncDriverApp.PK_SHUTDOWN(m_login_key, pack.m_msg_head, pack.m_msg_body));
		}
	}

	/**
	 * Wraps the raw body in a queue entry whose head carries only the command, then runs the queue
	 * at once if the order list is set; otherwise the entry waits.
	 */
	private void queueRecvEvent(short _cmd, byte[] _body, int _body_length) {
		ObjEventQueue event = new ObjEventQueue();
		event.recv_head_real = new NETHEAD();
		event.recv_head_real.data_cmd = _cmd;
		event.recv_body = _body;
		event.body_len = _body_length;

		getAppCore().getAppDoc().mEventOrderPool.pushEventOrder(event);

		if( getAppCore().m_is_order_list_set ) {
			getAppCore().getAppDoc().mEventOrderPool.procEventOrder();
		}
	}

	/**
	 * Applies a queued order packet to the order pools and tells the screen.
	 */
	public void onEventRecvData(final ObjEventQueue _event) {
		try {
			switch( _event.recv_head_real.data_cmd ) {
			case ProtocolSyncDriverApp.NET_CMD_ORDER_ADD:
				recvOrderAdd(_event.recv_body);
				break;

			case ProtocolSyncDriverApp.NET_CMD_ORDER_DEL:
				recvOrderDel(_event.recv_body);
				break;

			case ProtocolSyncDriverApp.NET_CMD_SERVER_BAECHA_ASSIGN:
				recvServerBaechaAssign(_event.recv_body);
				break;
			}
		} catch( Exception _e ) {
			Log.e("sync_server", "event " + _event.recv_head_real.data_cmd + " -> " + _e.getMessage());
		}
	}

	/**
	 * Any copy of the order in the received and delayed pools is removed first, so a resent order
	 * replaces the old one instead of being added twice.
	 */
	private void recvOrderAdd(byte[] _body) {
		ProtocolSyncDriverApp.PK_ORDER_ADD pack = new ProtocolSyncDriverApp.PK_ORDER_ADD();
		pack.parsingNetBuffer(_body, 0);

		ObjOrder order = new ObjOrder();
		order.setData(pack);

		final int driver_key = getAppCore().getAppDoc().mLoginInfoHttp.driver_key;
		getAppCore().getAppDoc().mRecvOrderPool.remove(order.order_id);
		getAppCore().getAppDoc().mDelayOrderPool.remove(order.order_id);
		getAppCore().setOrderClickLockSec(order);

		// New orders wait out the company's display delay; every other state shows at once.
		if( ObjOrder.ORDER_STATE.STATE_2.ordinal() == order.state_cd
				&& 0 < getAppCore().getAppDoc().mLoginInfoHttp.order_delay_sec
				&& order.date_2_ticks_sec + getAppCore().getAppDoc().mLoginInfoHttp.order_delay_sec > TsUtil.getCurrentTimeStampSecond() ) {
			// For example, with a delay of 30, date_2_ticks_sec 1000 and current second 1010, 1030
			// is later than 1010, so the order waits here until showDelayedOrders releases it at
			// 1030.
			getAppCore().getAppDoc().mDelayOrderPool.add(order, driver_key);
		} else if( getAppCore().getAppDoc().mRecvOrderPool.add(order, driver_key) ) {
			// The sound is played only when the received pool accepts the order.
			getAppCore().isShowOrderSound(order);
		}
		// A waiting order in an auto-assign step is a candidate of the main screen's auto-assign loop.
		getAppCore().getAppDoc().mAutoAssignOrderPool.remove(order.order_id);
		if( ObjOrder.ORDER_STATE.STATE_2.ordinal() == order.state_cd && 0 < order.assign_step )
			getAppCore().getAppDoc().mAutoAssignOrderPool.add(order, driver_key);

		// The event time is stamped for each applied order packet.
		getAppCore().setEventDateTime(TsUtil.getCurrentTimeStampSecond());
		notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET, pack);
	}

	/**
	 * Removes the order id from all four pools, including the company pool that adding does not
	 * touch.
	 */
	private void recvOrderDel(byte[] _body) {
		ProtocolSyncDriverApp.PK_ORDER_DEL pack = new ProtocolSyncDriverApp.PK_ORDER_DEL();
		pack.parsingNetBuffer(_body, 0);

		getAppCore().getAppDoc().mRecvOrderPool.remove(pack.m_order_id);
		getAppCore().getAppDoc().mDelayOrderPool.remove(pack.m_order_id);
		getAppCore().getAppDoc().mCompanyBaechaOrders.remove(pack.m_order_id);
		getAppCore().getAppDoc().mAutoAssignOrderPool.remove(pack.m_order_id);

		getAppCore().setEventDateTime(TsUtil.getCurrentTimeStampSecond());
		// The deleted id is announced first, then the packet itself.
		notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_ASSIGN_DEL_PACKET, pack.m_order_id);
		notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET, pack);
	}

	/**
	 * An assigned order replaces any copy and goes straight into the received pool, skipping the
	 * delay and auto-assign pools and the sound.
	 */
	private void recvServerBaechaAssign(byte[] _body) {
		ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN pack = new ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN();
		pack.parsingNetBuffer(_body, 0);

		ObjOrder order = new ObjOrder();
		order.setData(pack);

		getAppCore().getAppDoc().mRecvOrderPool.remove(order.order_id);
		getAppCore().getAppDoc().mDelayOrderPool.remove(order.order_id);
		getAppCore().getAppDoc().mAutoAssignOrderPool.remove(order.order_id);
		getAppCore().getAppDoc().mRecvOrderPool.add(order, getAppCore().getAppDoc().mLoginInfoHttp.driver_key);

		getAppCore().setEventDateTime(TsUtil.getCurrentTimeStampSecond());
		notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_ASSIGN_ADD_PACKET, order);
		notifyEvent(IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET, pack);
	}

	/**
	 * Messages, system messages and notices are queued in AppDoc and the screen is told to read
	 * them.
	 */
	private void recvCommon(byte[] _body) {
		ProtocolSyncDriverApp.PK_COMMON_PACKET pack = new ProtocolSyncDriverApp.PK_COMMON_PACKET();
		pack.parsingNetBuffer(_body, 0);

		ObjMessageData data = new ObjMessageData(pack.m_data_type, pack.m_data_key);
		ObjMessageData.TYPE type = ObjMessageData.TYPE.fromOrdinal(pack.m_data_type);
		// An unknown type neither stores the message nor notifies the screen.
		if( type == null ) return;

		switch( type ) {
		case MSG_FROM_COMPANY:
		case MSG_FROM_SHOP:
			getAppCore().getAppDoc().pushMsgData(data);
			notifyEvent(IAppNotify.APP_NOTIFY.SERVER_COMMON_MESSAGE, pack);
			break;

		case SYSTEM_MSG_TO_CLIENT:
			getAppCore().getAppDoc().pushSystemMsgData(data);
			notifyEvent(IAppNotify.APP_NOTIFY.SYSTEM_MESSAGE_TO_CLIENT, pack);
			break;

		case NOTICE_BOARD:
			getAppCore().getAppDoc().pushNoticeBoardData(data);
			notifyEvent(IAppNotify.APP_NOTIFY.SERVER_NOTICE_BOARD, pack);
			break;
		}
	}
}
