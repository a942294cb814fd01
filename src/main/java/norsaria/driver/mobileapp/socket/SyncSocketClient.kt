/*
 * Keeps a TCP connection to a sync server open, logs in over it, reads framed packets and hands
 * each one to the receivePacket callback, and schedules a reconnect when the link drops. start
 * runs startConnection, which releases old resources and launches socketSyncJob in the lifecycle's
 * coroutine scope; that job connects, sends a login request, then loops reading a fixed-size
 * header and a body and passes each pair to handlePacket. A successful login response opens
 * sendPacket to all commands and starts the lazy alive job. The socket, streams, jobs and flags
 * are mutable fields shared by these coroutines and the public methods. Factory holds the last
 * created client so packets can be sent without a direct reference.
 */
package norsaria.driver.mobileapp.socket

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventBus
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.tsutility.TsUtil

class SyncSocketClient(
    private val lifecycle: Lifecycle,
    private val preferencesService: PreferencesService,
    private val defaultContext: CoroutineContext,
    private val ioContext: CoroutineContext,
    private val loginInfo: LoginInfo,
    override val receivePacket: (SyncPacket.Base) -> Unit,
    private val disconnected: (isReconnect: Boolean) -> Unit,
) : SyncSocketContract {
    init {
        SyncSocketLifeCycle(lifecycle, this);
    }

    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null
    private var socket: Socket? = null
    private var socketSyncJob: Job? = null
    private var aliveSyncJob: Job? = null
    /**
     * Once true, startConnection still releases resources but returns before launching any new
     * job.
     */
    private var isSocketExit = false
    private var isReconnect = false
    private var isSyncSocketLogin = false


    /**
     * Counts drops since the last successful login; handlePacket resets it to 0 and the read job
     * stops the app once it exceeds 10.
     */
    private var reconnectCount = 0

    override fun start() {
        startConnection()
    }

    /**
     * Cancels the keep-alive loop and closes the socket; the value returned is read from the
     * socket after close.
     */
    override fun disconnect(): Boolean {
        aliveSyncJob?.cancel()
        aliveSyncJob = null
        socket?.close()
        return socket?.isConnected ?: false
    }


    /**
     * Each call first releases the previous streams, socket and alive job, so it can be used both
     * for the first connection and for every reconnect.
     */
    private fun startConnection() { // 전처리
        // 메모리정리
        inputStream?.close()
        inputStream = null
        outputStream?.close()
        outputStream = null
        socket?.close();
        socket = null;
        aliveSyncJob?.cancel()
        aliveSyncJob = null


        if (isSocketExit) return;

        // 이전 thread 살아있으면 멈춰 줌
        if (socketSyncJob != null) {
            if (socketSyncJob?.isActive == true) {
                socketSyncJob?.cancel()
                disconnect()
            }
            socketSyncJob = null
        }

        // Created LAZY so no Alive packet is sent before login; handlePacket starts it after a
        // successful login response, and it then sends one every 40000 ms while the socket reports
        // connected.
        aliveSyncJob = lifecycle.coroutineScope.launch(ioContext, CoroutineStart.LAZY) {
            while (socket?.isConnected == true) {
                sendPacket(SyncPacket.Alive(132, 992))
                delay(40000)
            }
        }

        socketSyncJob = lifecycle.coroutineScope.launch(defaultContext) {
            val count = intArrayOf(0);
            val dCount = intArrayOf(0)
            val header = SyncPacket.Header()
            val headBuffer = ByteArray(SyncPacket.HEAD_SIZE); //헤드버퍼
            val bodyBuffer = ByteArray(4 * 1024); // body 버퍼
            val shiftBuffer = ByteArray(SyncPacket.HEAD_SIZE); // 헤드를 한 바이트씩 밀어낼 때 쓰는 버퍼
            try {
                // Falls back to the real server address when the sync IP is empty or the sync port
                // is zero or negative.
                var server_ip: String = loginInfo.sync_server_ip;
                var server_port: Int = loginInfo.sync_server_port;

                // 싱크서버소켓접속
                if (TsUtil.isEmptyString(server_ip) || server_port <= 0) {
                    server_ip = loginInfo.real_server_ip
                    server_port = loginInfo.real_server_port
                }
                val serverAddr = InetSocketAddress(server_ip, server_port)
                socket = Socket()
                socket?.keepAlive = (true)
                // A read that waits longer than 90000 ms throws, readData returns -1, and the loop
                // ends and goes into the reconnect path; the connect itself times out after 30000
                // ms.
                socket?.soTimeout = (90000)
                socket?.connect(serverAddr, 30000)
                inputStream = socket?.getInputStream()
                outputStream = socket?.getOutputStream()

                if (socket?.isConnected == true) {
                    sendLoginRequest()
                }
                yield()
                count[0] = 0;
                dCount[0] = 0
                headBuffer.fill(0);
                bodyBuffer.fill(0);
                header.clear()
                // count holds how many header bytes are buffered and dCount how many body bytes;
                // both are reset after every packet.
                countLoop@while (socket?.isConnected == true) {
                    // HeadMessage String 읽기
                    val nLen = readData(headBuffer, count[0], headBuffer.size - count[0], 10);
                    if (nLen > 0) {
                        count[0] += nLen;
                        header.parse(headBuffer, 0)
                        // Resync: when the first byte is not SOH, drops it by shifting the header
                        // left one byte through shiftBuffer. Example: a full header with a bad
                        // first byte leaves count at HEAD_SIZE - 1, so the next read fetches one
                        // byte and the check runs again.
                        if (SyncPacket.SOH != header.soh) {
                            count[0]--;
                            System.arraycopy(headBuffer, 1, shiftBuffer, 0, count[0])
                            System.arraycopy(shiftBuffer, 0, headBuffer, 0, count[0])
                            continue
                        }

                        // Clamps the body length to the 4096-byte buffer; with a body length of 0,
                        // readData returns 0 and the packet is still handled.
                        if (bodyBuffer.size < header.bodyLength) header.bodyLength = bodyBuffer.size.toShort()
                        val b = readData(bodyBuffer, dCount[0], header.bodyLength - dCount[0], 10)
                        if (b >= 0) {
                            dCount[0] += b
                            handlePacket(header, bodyBuffer, dCount[0])
                            count[0] = 0;
                            dCount[0] = 0
                            headBuffer.fill(0);
                            bodyBuffer.fill(0);
                            header.clear()
                        } else break@countLoop
                    } else break@countLoop
                }
            } catch (e: Exception) {
                Log.e("sync_log", "exception -> " + e.message)
            }

            // Reached on a normal loop exit and on any exception: posts the disconnect event, then
            // stops the app or waits 3 s before reporting a reconnect. Trace from 0: the first 11
            // drops only increment reconnectCount up to 11, and the 12th drop calls finishApp.
            disconnect()
            EventBus.post(AppEvent.Event(10001, -2))
            if (reconnectCount > 10) {
                finishApp("")
                return@launch
            }
            delay(3000)
            isReconnect = true
            reconnectCount++
            disconnected(true)
        }
        socketSyncJob?.start();
    }


    private suspend fun handlePacket(
        receiveHead: SyncPacket.Header, receiveBody: ByteArray, receiveBodyLen: Int
    ) {
        // Commands not listed in createPacket give null, and the packet is dropped without a
        // callback.
        val packet = createPacket(receiveHead.cmd.toShort()) ?: return
        packet.parse(receiveBody, 0)
        if (!(packet is SyncPacket.LoginResponse)) {
            receivePacket(packet)
            return
        }

        // A nonzero resultValue is treated as a successful login: it resets the reconnect count,
        // opens sendPacket to every command and starts the keep-alive loop.
        if (packet.resultValue != 0) {
            reconnectCount = 0
            isSyncSocketLogin = true
            aliveSyncJob?.start()
            receivePacket(packet)
            return
        }

        // A zero result posts the event, shuts the app down with the server's message and closes
        // the socket, and the response is still passed to receivePacket.
        EventBus.post(AppEvent.Event(10001, -3))
        finishApp(packet.msgBody)
        disconnect()
        receivePacket(packet)
    }

    /**
     * Sets the exit flag that startConnection checks, and stops the keep-alive loop.
     */
    override fun setExit(isExit: Boolean) {
        isSocketExit = isExit;
        aliveSyncJob?.cancel()
        aliveSyncJob = null;
    }

    /**
     * Writes sendLength bytes from the start of buf and flushes; a write error closes the
     * connection through disconnect and the method returns false.
     */
    private fun sendData(buf: ByteArray?, sendLength: Int): Boolean {
        if (outputStream == null) return false
        if (socket?.isConnected == false) {
            Log.e("sendData", "error - socket not connected!!")
            return false
        }
        if (buf == null) {
            Log.e("send", "error - empty Buffer!")
            return false
        }

        try {
            outputStream?.write(buf, 0, sendLength)
            outputStream?.flush()
            return true
        } catch (ep: Exception) {
            disconnect()
        }
        return false
    }

    /**
     * Loops until readLen bytes are stored at offset, and returns the count read or -1 if the
     * socket is not connected, the stream ends, read throws, or more bytes are still needed after
     * attemptCnt + 1 reads. Example: with attemptCnt 10, an 11th partial read that leaves bytes
     * unread fails.
     */
    private fun readData(readBuffer: ByteArray, offset: Int, readLen: Int, attemptCnt: Int): Int {
        var offset = offset
        if (socket?.isConnected != true) {
            Log("readData", "error - socket not connected!!")
            return -1
        }
        if (inputStream == null) return -1
        var recvLen = 0
        try {
            var c = 0
            var length = readLen
            var tryCnt = 0

            while (length > 0) {
                c = inputStream!!.read(readBuffer, offset, length)
                if (c > 0) {
                    length -= c;
                    offset += c
                    recvLen += c
                    tryCnt++
                    if (length > 0 && attemptCnt < tryCnt) {
                        Log("read", "error - getData tri time over")
                        return -1
                    }
                } else {
                    Log("read", "error - Socket Error : -1")
                    return -1
                }
            }
        } catch (epAcs: Exception) {
            Log("error - readData", epAcs.toString())
            return -1
        }
        return recvLen
    }

    /**
     * 패킷을 전송한다. 로그인 전에는 로그인 요청 패킷만 보낸다.
     */
    override suspend fun sendPacket(packet: SyncPacket.Base): Boolean {
        // Until a successful login response sets isSyncSocketLogin, every command except the login
        // request is refused.
        if (SyncPacket.NetCommand.LOGIN_REQUEST.cmd != packet.commend && !isSyncSocketLogin) {
            return false
        }

        // Packets are built into a 4 KB buffer; a build that throws or gives a length of 0 or less
        // returns false without writing anything.
        val buff = ByteArray(4 * 1024)
        try {
            val len = packet.makeNetBuffer(buff)
            if (len > 0) return sendData(buff, len)
        } catch (_: Exception) {

        }
        return false;
    }

    private suspend fun sendLoginRequest(): Boolean {
        // Runs the blocking socket write on the IO dispatcher; an empty login key is sent when
        // AppCore or appDoc is missing.
        return withContext(Dispatchers.IO) {
            val loginKey = getAppCore()?.appDoc?.loginKey ?: ""
            val packet = SyncPacket.LoginRequest(loginKey)
            sendPacket(packet)
        }
    }

    private fun getAppCore(): AppCore? {
        return AppCore.getInstance();
    }

    /**
     * create socket packet
     */
    private fun createPacket(dataCmd: Short): SyncPacket.Base? {
        val command = SyncPacket.NetCommand.getCommand(dataCmd)
        return when (command) {
            SyncPacket.NetCommand.LOGIN_RESPONSE -> SyncPacket.LoginResponse()
            SyncPacket.NetCommand.ALIVE -> SyncPacket.Alive()
            SyncPacket.NetCommand.SHUTDOWN -> SyncPacket.Shutdown()
            SyncPacket.NetCommand.ORDER_ADD -> SyncPacket.OrderResponse()
            SyncPacket.NetCommand.ORDER_DEL -> SyncPacket.OrderDel()
            SyncPacket.NetCommand.COMMON_PACKET -> SyncPacket.Common()
            SyncPacket.NetCommand.ORDER_BAECHA_RES -> SyncPacket.OrderBaechaRes()
            SyncPacket.NetCommand.ORDER_ASSIGN_RES -> SyncPacket.OrderAssignRes()
            SyncPacket.NetCommand.ORDER_HOLD_RES -> SyncPacket.OrderHoldRes()
            SyncPacket.NetCommand.ORDER_DONE_RES -> SyncPacket.OrderDoneRes()
            SyncPacket.NetCommand.SERVER_BAECHA_ASSIGN -> SyncPacket.ServerBaechaAssign()
            SyncPacket.NetCommand.SERVER_BAECHA_DENY_RES -> SyncPacket.ServerBaechaDenyRes()
            else -> null
        }
    }

    /**
     * Sets the exit flag so no reconnect starts, then posts 99 when there is no current activity,
     * or posts 98 and shows the finish message on the main thread in that activity's scope.
     */
    private suspend fun finishApp(msgBody: String) {
        this.setExit(true)
        val currentActivity = getAppCore()?.appCurrentActivity
        if (null == currentActivity) {
            EventBus.post(99)
        } else {
            EventBus.post(98)
            getAppCore()?.appCurrentActivity?.let { activity ->
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    showFinishMessage(activity, msgBody)
                }
            }
        }
    }

    /**
     * Holds only the most recently created client; sendPacket returns false until createSocket has
     * been called, and each createSocket call replaces the held reference.
     */
    object Factory : SyncSocketFactory {
        private var syncSocketClient: SyncSocketClient? = null;
        override suspend fun sendPacket(packet: SyncPacket.Base): Boolean {
            if (syncSocketClient == null) return false;
            return syncSocketClient!!.sendPacket(packet);
        }

        override fun createSocket(
            lifecycle: Lifecycle,
            preferencesService: PreferencesService,
            defaultContext: CoroutineContext,
            ioContext: CoroutineContext,
            loginInfo: LoginInfo,
            receivePacket: (SyncPacket.Base) -> Unit,
            disconnected: (isReconnect: Boolean) -> Unit,
        ): SyncSocketContract {
            val client = SyncSocketClient(
                lifecycle,
                preferencesService,
                defaultContext,
                ioContext,
                loginInfo,
                receivePacket,
                disconnected,
            )
            syncSocketClient = client;
            return client;
        }

    }

    /**
     * Logs every message at error level under the sync_log tag.
     */
    fun Log(head: String, msg: String) {
        android.util.Log.e("sync_log", "Function :: $head, Message = $msg")
    }

}
