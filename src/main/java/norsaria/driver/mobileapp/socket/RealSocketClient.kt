/*
 * Keeps one TCP connection to the real-time server named in LoginInfo, logs in over it and turns
 * the incoming byte stream into RealPacket objects for the receivePacket callback. connectSocket
 * tears down any previous socket and jobs, then launches socketRealJob, which connects, sends the
 * login request and loops reading a fixed-size header followed by its body before handing both to
 * dispatchPacket. When that loop ends for any reason, the job disconnects, posts event 20002,
 * waits three seconds and calls connectSocket again, so reconnection repeats until setExit(true)
 * is called. Outgoing packets go through sendPacket, which refuses everything but the login
 * command until a successful LoginResult sets isRealSocketLogin. The begin and end locate calls
 * share isBeginLocateCount and locateEndJob so that BeginDriverLocate is sent only when none is in
 * effect or more than a minute has passed since the last end.
 */
package norsaria.driver.mobileapp.socket

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.CoroutineContext
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventBus
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.protocol_real.NETHEAD
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * receivePacket is called from the receive coroutine with every decoded packet, including a
 * LoginResult that reports failure.
 */
class RealSocketClient(
  private val lifecycle: Lifecycle,
  private val preferencesService: PreferencesService,
  private val defaultContext : CoroutineContext,
  private val ioContext : CoroutineContext,
  private val loginInfo : LoginInfo,
  override val receivePacket: (RealPacket.Base)-> Unit) : RealSocketContract {

  /**
   * Sixty thousand milliseconds; used as the grace period in endDriverLocate and, divided down, as
   * the poll interval of locateSendJob.
   */
  val TM_1_MINUTE = 1000L * 60
  /**
   * Incremented just before each successful login posts event 20003, so each login carries a
   * distinct, growing id.
   */
  private var reconnectId : Long = 0L

  /**
   * Counts reconnect attempts made after the receive loop ends; reset to 0 by a successful login.
   */
  private var reconnectCount = 0

  /**
   * Created lazily in connectSocket and started only on a successful login; cancelled by setExit,
   * disconnect and every connectSocket call.
   */
  private var locateSendJob : Job? = null
  private var locateEndJob : Job? = null

  /**
   * -1 means the next beginDriverLocate must send BeginDriverLocate; 0 means a begin is in effect
   * or still inside the one-minute grace after an end.
   */
  var isBeginLocateCount : Int = 0

  /**
   * Once true, connectSocket returns right after its cleanup, which stops the reconnect cycle.
   */
  private var isSocketExit = false
  private var isReconnect = false

  var socket : Socket? = null
  private var inputStream : InputStream? = null
  private var outputStream : OutputStream? = null
  private var socketRealJob : Job? = null

  /**
   * Gates sendPacket; set only by a LoginResult whose resultValue is nonzero.
   */
  private var isRealSocketLogin = false

  init {
    // Overrides the 0 initializer so that the first beginDriverLocate sends its packet.
    isBeginLocateCount = -1
    RealSocketLifeCycle(lifecycle, this)
  }

  private fun getAppCore() : AppCore? {
    return AppCore.getInstance()
  }

  override fun start() {
    connectSocket()
  }

  override suspend fun sendBeginDriverLocate() {
    return beginDriverLocate()
  }

  override suspend fun sendEndDriverLocate() {
    return endDriverLocate()
  }

  /**
   * Before login, only LOGIN_TO_SERVER is let through; every other packet returns false without
   * being built.
   */
  override suspend fun sendPacket(packet: RealPacket.Base) : Boolean {
    if (RealPacket.NetCommand.LOGIN_TO_SERVER != packet.getCommend() && !isRealSocketLogin) {
      return false
    }

    // A new 40960-byte buffer per call; makeNetBuffer returns the count of bytes written, and zero
    // or less sends nothing. Any exception while building or sending gives false.
    val buf = ByteArray(40960)
    return try {
      val sendLen = packet.makeNetBuffer(buf)
      if (sendLen <= 0) {
        false
      } else {
        sendData(buf, sendLen)
      }
    } catch (e : Exception) {
      false
    }
  }

  /**
   * Only sets the flag and stops locateSendJob; the receive job keeps running until its socket
   * fails, and then connectSocket sees the flag and does not reconnect.
   */
  override fun setExit(isExit: Boolean) {
    isSocketExit = isExit
    locateSendJob?.cancel()
    locateSendJob = null
  }

  /**
   * Example: an end at t=0 starts the timer; a begin at t=30 s cancels it while the count is still
   * 0, so no packet is sent; a begin at t=90 s finds -1 and sends one.
   */
  private suspend fun beginDriverLocate() : Unit = withContext(Dispatchers.IO) {
    if (null != locateEndJob && locateEndJob!!.isActive) {
      locateEndJob!!.cancel()
      locateEndJob = null
    }

    if (-1 == isBeginLocateCount) {
      val packet = RealPacket.BeginDriverLocate()
      sendPacket(packet)
    }
    isBeginLocateCount = 0
  }

  /**
   * Sends nothing itself. A repeated end while the timer runs leaves that timer in place and only
   * resets the count to 0.
   */
  private suspend fun endDriverLocate() : Unit = withContext(Dispatchers.IO) {
    if (null != locateEndJob && locateEndJob!!.isActive) {
      isBeginLocateCount = 0
      return@withContext
    }

    locateEndJob = null
    // The job sets the count back to -1 only if nothing cancels it within the minute.
    locateEndJob = lifecycle.coroutineScope.launch(ioContext, CoroutineStart.LAZY) {
      delay(TM_1_MINUTE)
      isBeginLocateCount = -1
    }

    locateEndJob?.start()
  }

  /**
   * Only these seven server-to-client commands are decoded; any other command yields null, and
   * dispatchPacket drops the frame without calling receivePacket.
   */
  private fun createPacket(dataCmd : Int) : RealPacket.Base? {
    val command = RealPacket.NetCommand.getCommand(dataCmd)
    return when (command) {
      RealPacket.NetCommand.LOGIN_RESULT_TO_CLIENT -> RealPacket.LoginResult()
      RealPacket.NetCommand.DRIVER_LOGIN_TO_CLIENT -> RealPacket.DriverLogin()
      RealPacket.NetCommand.DRIVER_LOGOUT_TO_CLIENT -> RealPacket.DriverLogOut()
      RealPacket.NetCommand.CHAT_DRIVER_TO_CLIENT -> RealPacket.ChatDriverToClient()
      RealPacket.NetCommand.DRIVER_LOCATE_TO_CLIENT -> RealPacket.DriverLocate()
      RealPacket.NetCommand.DRIVER_LOCATE_LIST_TO_CLIENT -> RealPacket.DriverLocateList()
      RealPacket.NetCommand.DRIVER_LOCATE_TO_CLIENT_SIMPLE -> RealPacket.DriverLocateSimpleList()
      else -> null
    }
  }

  /**
   * The exit flag is set first so that the receive job's reconnect path stops. Event 99 is posted
   * when there is no current activity; otherwise 98 is posted, and the activity shows msg in a
   * long toast and finishes on the main thread.
   */
  private suspend fun finishApp(msg: String) {
    setExit(true)

    val core = getAppCore()
    val activity = core?.appCurrentActivity
    if (null == activity) {
      EventBus.post(99)
      return
    }
    EventBus.post(98)
    getAppCore()?.appCurrentActivity?.let { currentActivity ->
      currentActivity.lifecycleScope.launch(Dispatchers.Main) {
        Toast.makeText(currentActivity, msg, Toast.LENGTH_LONG).show()
        currentActivity.finish()
      }
    }
  }

  private suspend fun dispatchPacket(receiveHead : RealPacket.Header, receiveBody : ByteArray, receiveBodyLen : Int) {

    val packet = createPacket(receiveHead.cmd) ?: return

    // The loop zero-fills this shared body buffer as soon as dispatchPacket returns, so the packet
    // cannot rely on it afterwards.
    packet.parse(receiveBody, 0)

    if (packet is RealPacket.LoginResult) {
      val result : RealPacket.LoginResult = packet

      // A nonzero resultValue counts as success. The locate state goes back to -1 so that the next
      // begin on this connection sends BeginDriverLocate again.
      if (0 != result.resultValue) {
        isRealSocketLogin = true
        reconnectCount = 0

        isBeginLocateCount = -1
        if (null != locateEndJob && locateEndJob!!.isActive) {
          locateEndJob!!.cancel()
          locateEndJob = null
        }
        // 위경도 전송 시작.
        locateSendJob?.start()
        EventBus.post(AppEvent.Event(20003, 0, ++reconnectId))
      } else {
        // finishApp runs before disconnect, so when the loop then ends, connectSocket stops after
        // its cleanup instead of reconnecting.
        finishApp(result.getMsgBody())
        disconnect()
      }
    }

    // Reached for every decoded packet, whether the login succeeded or failed.
    receivePacket(packet)
  }
  
  /**
   * Every call first closes the streams, the socket and both locate jobs, even when exiting, so an
   * exit leaves none of them open.
   */
  private fun connectSocket() {
    inputStream?.close()
    inputStream = null

    outputStream?.close()
    outputStream = null

    socket?.close()
    socket = null

    locateSendJob?.cancel()
    locateSendJob = null
    
    locateEndJob?.cancel()
    locateEndJob = null

    if (isSocketExit) {
      return
    }

    if (null != socketRealJob && socketRealJob!!.isActive) {
      socketRealJob!!.cancel()
      disconnect()
    }
    socketRealJob = null

    // Polls every 40 s (60000 / 1500 = 40, times 1000) while the socket reports connected; it
    // stays idle until login starts it.
    locateSendJob = lifecycle.coroutineScope.launch(ioContext, CoroutineStart.LAZY) {
      while (null != socket && socket!!.isConnected) {
        delay(TM_1_MINUTE / 1500 * 1000)
      }
    }

    // Buffers are made fresh for each connection. The header is read whole into headerBuf, and
    // shiftBuffer is scratch space for the byte-by-byte resync below.
    val shiftBuffer = ByteArray(NETHEAD.HEAD_SIZE)
    var recvBufSize = 0
    var headerBuf = ByteArray(NETHEAD.HEAD_SIZE)
    var recvBodyCount = 0
    var recvBodyBuf = ByteArray(40960)
    val headerSize = headerBuf.size
    val head = RealPacket.Header()

    socketRealJob = lifecycle.coroutineScope.launch(defaultContext) {
      try {

        var realSlaveSrvIpVal = loginInfo.real_server_ip
        realSlaveSrvIpVal = if (TsUtil.isEmptyString(realSlaveSrvIpVal))
          loginInfo.real_server_ip
        else
          realSlaveSrvIpVal

        val realSlaveSrvPortVal = if (0 < loginInfo.real_server_port)
          loginInfo.real_server_port
        else
          loginInfo.real_server_port

        val sockaddr = InetSocketAddress(realSlaveSrvIpVal, realSlaveSrvPortVal);
        socket = Socket()
        socket?.keepAlive = true
        // Read timeout of 24 hours (86,400,000 ms), so a quiet connection blocks in read instead
        // of timing out; the connect itself waits at most 30 seconds.
        socket?.soTimeout = 1000 * 60 * 60 * 24
        socket?.connect(sockaddr, 30000)

        inputStream = socket?.getInputStream()
        outputStream = socket?.getOutputStream()
        Log.e("socket_client", "socketConnect")
        if (true == socket?.isConnected) {
            // Login is sent before the first read; until its LoginResult arrives, sendPacket
            // rejects every other command.
            sendLogin()
        }
        yield()

        recvBufSize = 0
        recvBodyCount = 0
        headerBuf.fill(0)

        recvBodyBuf.fill(0)
        head.clear()

        while (true) {
          if (true != socket?.isConnected) {
            break
          }
          // Asks only for the bytes still missing from the header: all of it after a finished
          // frame, or one byte after a resync shift.
          val readLen = readData(headerBuf, recvBufSize, headerSize - recvBufSize, 10)
          // Zero or less ends the loop, which leads to disconnect and, unless exiting, a
          // reconnect.
          if (0 >= readLen) break

          recvBufSize += readLen
          head.parse(headerBuf, 0)
          val receiveHead = head

          // The header must begin with 5507. Otherwise the first byte is dropped and the other 15
          // are shifted down through shiftBuffer, so the next read fetches one byte and the check
          // runs again. This resyncs to the next 5507 one byte at a time.
          if (NETHEAD.SOH != receiveHead.soh) {
            // bad packet start: drop the first byte and resync the header
            recvBufSize--
              System.arraycopy(headerBuf, 1, shiftBuffer, 0, recvBufSize)

              System.arraycopy(shiftBuffer, 0, headerBuf, 0, recvBufSize)

            continue
          }

          // Clamps bodyLength to the 40960-byte buffer so the read below cannot overrun it.
          if (recvBodyBuf.size < receiveHead.bodyLength) {
            receiveHead.bodyLength = recvBodyBuf.size
          }

          // A body length of 0 requests 0 bytes; readData then returns 0, which passes the
          // negative-only check below, so frames made of a header alone are still dispatched.
          val bodyReadLen = readData(recvBodyBuf, recvBodyCount, receiveHead.bodyLength - recvBodyCount, 10)
          if (0 > bodyReadLen) break

          recvBodyCount += bodyReadLen
          val receiveBody = recvBodyBuf
          dispatchPacket(receiveHead, receiveBody, recvBodyCount)

          // Resets all receive state so that the next frame starts from an empty header.
          recvBufSize = 0
          recvBodyCount = 0
          headerBuf.fill(0)
          recvBodyBuf.fill(0)
          receiveHead.clear()
        }

      } catch (e : Exception) {
        Log("run", e.toString())
        Log.e("socket_client", "exception -> ${e.message}")
      }
      // Whatever ended the loop, the socket is closed and event 20002 posted; after 3 s a new
      // connection is tried through connectSocket.
      disconnect()
      EventBus.post(AppEvent.Event(20002))

      delay(3000L)

      isReconnect = true
      reconnectCount++
      connectSocket()
    }
    socketRealJob?.start()
  }

  /**
   * Blocks until readLen bytes are stored at bufferOffset. Returns that count, or -1 for no
   * socket, no connection, no stream, end of stream, an exception, or too many partial reads. A
   * readLen of 0 returns 0 without reading.
   */
  private fun readData(readBuffer : ByteArray, bufferOffset : Int, readLen : Int, attemptCnt : Int) : Int {
    if (null == socket || false == socket!!.isConnected) {
      Log("readData", "error - socket not connected!!")
      return -1
    }

    if (null == inputStream) {
      return -1
    }

    var readValue = 0
    var totalReadLen = 0
    var remainLen = readLen
    var pos : Int = bufferOffset
    var triCount = 0
    while (0 < remainLen) {
      try {
        // After each read call triCount goes up. Once it passes attemptCnt while bytes are still
        // missing, the read returns -1. A call that fills the buffer always returns the data.
        readValue = inputStream!!.read(readBuffer, pos, remainLen)
        if (0 >= readValue) {
          Log("read", "error - Socket Error : -1")
          return -1
        } else {
          remainLen -= readValue
          pos += readValue
          totalReadLen += readValue
        }
        triCount++
        if (0 < remainLen && attemptCnt < triCount) {
          Log("read", "error - getData tri time over")
          return -1
        }
      } catch (e : Exception) {
        Log("error - readData", e.toString())
        return -1
      }
    }
    return totalReadLen
  }

  /**
   * Writes and flushes the first _send_length bytes. A write failure also disconnects, which makes
   * the receive loop end and reconnect.
   */
  private suspend fun sendData(_buf : ByteArray?, _send_length : Int): Boolean {

    if (null == outputStream) {
      return false
    } else if (false == socket?.isConnected) {
      Log.e("sendData", "error - socket not connected!!")
      return false
    } else if (null == _buf) {
      Log.e("send", "error - empty Buffer!")
      return false
    }

    return try {
      outputStream?.write(_buf, 0, _send_length)
      outputStream?.flush()
      true
    } catch (e : Exception) {
      disconnect()

      false
    }
  }

  /**
   * Goes through sendPacket, so it is refused before login.
   */
  private suspend fun sendSocketLogOut() : Boolean = withContext(Dispatchers.IO){
    val packet = RealPacket.LogOutRequest()
    return@withContext sendPacket(packet)
  }

  /**
   * Uses the app core's login key, with a fallback when the app core or its document is absent.
   */
  private suspend fun sendLogin() : Boolean = withContext(Dispatchers.IO){
      val packet = RealPacket.LoginRequest(
          getAppCore()?.appDoc?.loginKey ?: ""
      )
    return@withContext sendPacket(packet)
  }

  fun Log(head : String, msg : String) {
    Log.e("socket_client", "Function :: $head, Message = $msg")
  }

  /**
   * Leaves socket and streams unset; connectSocket clears them. Returns true only if the socket
   * still reports connected after close, and false when there is no socket.
   */
  override fun disconnect() : Boolean {
    locateSendJob?.cancel()
    locateSendJob = null

    locateEndJob?.cancel()
    locateEndJob = null
    
    socket?.close()
    return null != socket && socket!!.isConnected
  }

  /**
   * Holds only the most recently created client; sendPacket forwards to it and returns false
   * before any createSocket call.
   */
  object Factory : RealSocketFactory {
    private var realSocketClient: RealSocketClient? = null

    override fun createSocket(
        lifecycle: Lifecycle,
        preferencesService: PreferencesService,
        defaultContext: CoroutineContext,
        ioContext: CoroutineContext,
        loginInfo: LoginInfo,
        receivePacket: (RealPacket.Base) -> Unit): RealSocketContract {
      // Each call replaces the stored reference, so Factory.sendPacket targets the newest client.
      realSocketClient = RealSocketClient(lifecycle, preferencesService, defaultContext, ioContext, loginInfo, receivePacket)
      return realSocketClient!!
    }

    override suspend fun sendPacket(packet: RealPacket.Base): Boolean {
      return realSocketClient?.sendPacket(packet) ?: false
    }
  }
}
