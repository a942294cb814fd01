/*
 * Owns one TCP connection to the real server. makeConnection starts a thread that connects,
 * publishes the socket and output stream, then reads packets until a read fails or the socket is
 * replaced. m_thread, guarded by m_lock, marks the newest connect attempt, and m_socket marks the
 * live connection, so an older thread discards its socket or stays silent once either has moved
 * on. Sends run on the caller's thread and all events are raised on the reader thread.
 */
package norsaria.driver.mobileapp.manager;

import android.util.Log;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import norsaria.driver.mobileapp.event.ISocketEventRealServer;
import norsaria.driver.mobileapp.protocol_real.NETHEAD;

/**
 * 리얼 서버 TCP 연결. 연결/수신은 자체 스레드에서 하고, 결과는 ISocketEventRealServer 로 알린다.
 * 패킷은 NETHEAD(16바이트) + 본문이며, soh 가 맞지 않는 헤더는 한 바이트씩 밀어 맞춘다.
 */
public class SocketConnectionRealServer
{
	/**
	 * Upper bound on the bytes read for one body, which also bounds the array allocated per
	 * packet.
	 */
	private static final int MAX_BODY_SIZE = 40960;

	private final ISocketEventRealServer m_event;
	/**
	 * Read without the lock by isConnected and the reader loop; volatile makes a release done on
	 * another thread visible to them.
	 */
	private volatile Socket m_socket = null;
	private OutputStream m_output = null;
	private final Object m_lock = new Object();
	private Thread m_thread = null;

	public SocketConnectionRealServer(ISocketEventRealServer _event)
	{
		m_event = _event;
	}

	public boolean isConnected()
	{
		Socket socket = m_socket;
		return socket != null && socket.isConnected() && !socket.isClosed();
	}

	/**
	 * Drops any current connection and connects again on a new thread.
	 */
	public void makeConnection(final String _ip, final int _port)
	{
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				runConnection(_ip, _port);
			}
		}, "real.recv.app.norsaria.driver.mobileapp");
		// The new thread is recorded before the old connection is closed. An older attempt that
		// finishes connecting later then sees it is no longer m_thread.
		synchronized (m_lock) { m_thread = thread; }

		// Closing the current socket makes its reader's blocking read throw. Because m_socket is
		// already null, that reader ends without raising onSocketDisconnected.
		releaseConnection();

		thread.start();
	}

	/**
	 * Closes the socket without a disconnect event.
	 */
	public void releaseConnection()
	{
		Socket socket = m_socket;
		m_socket = null;
		m_output = null;
		if (socket != null)
		{
			try { socket.close(); } catch (Exception _e) { }
		}
	}

	/**
	 * synchronized so concurrent callers do not interleave their bytes. It returns false without
	 * any event when no stream is published, and a write failure is reported through
	 * onSocketError.
	 */
	public synchronized boolean sendData(byte[] _send_buffer, int _send_length)
	{
		OutputStream output = m_output;
		if (output == null) return false;

		try
		{
			output.write(_send_buffer, 0, _send_length);
			output.flush();
			return true;
		}
		catch (Exception _e)
		{
			m_event.onSocketError(_e.toString());
			return false;
		}
	}

	private void runConnection(String _ip, int _port)
	{
		Socket socket = new Socket();
		DataInputStream input;
		try
		{
			socket.setKeepAlive(true);
			// Waits up to 30000 ms; a timeout, refusal or unresolved host goes to the catch below.
			socket.connect(new InetSocketAddress(_ip, _port), 30000);
			input = new DataInputStream(socket.getInputStream());
			synchronized (m_lock)
			{
				// An attempt superseded by a later makeConnection closes its socket here, without
				// publishing it or raising any event.
				if (Thread.currentThread() != m_thread)
				{
					try { socket.close(); } catch (Exception _e2) { }
					return;
				}
				m_output = socket.getOutputStream();
				m_socket = socket;
			}
		}
		catch (Exception _e)
		{
			try { socket.close(); } catch (Exception _e2) { }
			m_event.onSocketConnectFail();
			return;
		}

		// Raised after m_output is set, so a handler can send right away.
		m_event.onSocketConnectSuccess();

		final byte[] head_buffer = new byte[NETHEAD.HEAD_SIZE];
		try
		{
			// The loop only runs while this thread's socket is still the published one.
			while (socket == m_socket)
			{
				input.readFully(head_buffer, 0, head_buffer.length);
				NETHEAD head = new NETHEAD();
				head.parsingNetBuffer(head_buffer, 0);
				// For example, two stray bytes before a real header cost two shifts and two
				// single-byte reads. If the stream ends mid-scan, readFully throws EOFException,
				// which ends the loop like any other read error.
				while (NETHEAD.SOH != head.data_soh)
				{
					System.arraycopy(head_buffer, 1, head_buffer, 0, head_buffer.length - 1);
					input.readFully(head_buffer, head_buffer.length - 1, 1);
					head.parsingNetBuffer(head_buffer, 0);
				}

				// A negative data_length gives an empty body and a larger one is cut to the cap;
				// for example, -5 gives 0 and 50000 gives 40960.
				final int length = Math.max(0, Math.min(head.data_length, MAX_BODY_SIZE));
				final byte[] body = new byte[length];
				// Blocks until the whole body has arrived, so a packet is never delivered
				// partially.
				input.readFully(body, 0, length);

				m_event.onSocketRecvPacket(head, body, length);
			}
		}
		catch (Exception _e)
		{
			Log.e("real_connection", "recv end -> " + _e.getMessage());
		}

		// Only a connection that was not released or replaced reports the drop.
		if (socket == m_socket)
		{
			releaseConnection();
			m_event.onSocketDisconnected();
		}
	}
}
