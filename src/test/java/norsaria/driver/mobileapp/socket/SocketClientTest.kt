/*
 * Runs SyncSocketClient and RealSocketClient against a DispatchServer that each test instance
 * starts on system-chosen ports. Where a test must write raw bytes, the clients talk to a plain
 * ServerSocket instead. Both clients are built by their Factory with a lifecycle owner held in
 * RESUMED, a PreferencesService, and callbacks that collect the received packets; waitFor polls
 * those lists. An EventBus collector started at construction gathers every event, and eventNums
 * turns AppEvent.Event into (num, retCd) pairs. init puts the login key into AppCore and registers
 * it at the server. tearDown moves the owner to DESTROYED, stops the server and releases AppCore.
 */
package norsaria.driver.mobileapp.socket

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import dispatchstub.DispatchServer
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventBus
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The service's two socket clients against the stand-in dispatch server (and, for broken streams, against a bare
 * socket): login, packets pushed by the server, requests answered, and what a dropped or cut stream does.
 */
@RunWith(RobolectricTestRunner::class)
class SocketClientTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 for all three lets the system pick free ports, which syncPort() and realPort() read
     * back.
     */
    private val server = DispatchServer.start(0, 0, 0)
    private val owner = object : LifecycleOwner {
        // createUnsafe leaves out the main-thread check, so the test thread can change the state.
        // The owner starts in RESUMED.
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }
    private val prefs = PreferencesService(PrefDataStore(app), Dispatchers.IO)
    /**
     * The list is synchronized because, with Unconfined, the bus collector appends on whichever
     * thread emits.
     */
    private val events = Collections.synchronizedList(mutableListOf<Any>())
    /**
     * An Unconfined launch starts collecting at once, during construction, before any client runs.
     */
    private val busScope = CoroutineScope(Dispatchers.Unconfined).apply { launch { EventBus.multiEvents.subscribe().collect { events += it } } }
    private val companyId: Int
    private val driverId: Int

    init {
        companyId = server.addCompany("한빛 배달", "0212345678")
        driverId = server.addDriver(companyId, "김기사", "01012345678")
        // The server's store is locked while the driver gets KEY.
        synchronized(server.store()) { server.store().driver(driverId).loginKey = KEY }
        // AppCore is obtained here, and its HTTP login key is the one the clients log in with. The
        // stale-key tests replace it.
        AppCore.obtainInstance(app).appDoc.mLoginInfoHttp = ObjLoginInfoHttp().apply { login_key = KEY }
    }

    /**
     * Both addresses are loopback. Tests pass a raw socket's port to point one client away from
     * the server.
     */
    private fun loginInfo(syncPort: Int = server.syncPort(), realPort: Int = server.realPort()) =
        LoginInfo(sync_server_ip = "127.0.0.1", sync_server_port = syncPort, real_server_ip = "127.0.0.1", real_server_port = realPort)

    /**
     * The predicate is polled every 20 ms until the deadline, for example 10 s gives 10000 ms. The
     * AssertionError reports a timeout as a test failure.
     */
    private fun waitFor(seconds: Int = 10, what: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!what()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    /**
     * The pairs are copied under the list's lock while the collector may still append. Events
     * other than AppEvent.Event are left out.
     */
    private fun eventNums() = synchronized(events) { events.filterIsInstance<AppEvent.Event>().map { it.num to it.retCd } }

    @After
    fun tearDown() {
        // The owner ends first, the bus collector is cancelled, then the server stops. AppCore is
        // released so the next instance obtains a new one.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        busScope.cancel()
        server.stop()
        AppCore.releaseInstance()
    }

    @Test
    fun syncLoginThenOrderPushesArrive() {
        val got = Collections.synchronizedList(mutableListOf<SyncPacket.Base>())
        // The first callback receives each parsed packet, and the second receives drop notices.
        val client = SyncSocketClient.Factory.createSocket(owner.lifecycle, prefs, Dispatchers.Default, Dispatchers.IO, loginInfo(), { got += it }, { })
        client.start()
        waitFor { got.any { it is SyncPacket.LoginResponse } }
        val login = got.filterIsInstance<SyncPacket.LoginResponse>().single()
        // A result of 1 comes with the company the driver was registered under.
        assertEquals(listOf(1, companyId), listOf(login.resultValue, login.driverCompanyId))

        val shop = server.addShop(companyId, "한빛 치킨", "0211112222", "서울 중구 세종대로 110", 126.978, 37.5665)
        val orderId = server.createOrder(shop, "홍길동", "01099998888", "서울 종로구 종로 1", 126.982, 37.570, 15000, 4000)
        waitFor { got.any { it is SyncPacket.OrderResponse } }
        val added = got.filterIsInstance<SyncPacket.OrderResponse>().single()
        // The new order arrives pushed with state 2.
        assertEquals(listOf<Any>(orderId, 2, "한빛 치킨", "서울 종로구 종로 1", 15000), listOf(added.orderId, added.stateCd, added.shopName, added.arvLocateAddress, added.customerCost))

        server.assignOrder(orderId, driverId)
        waitFor { got.any { it is SyncPacket.ServerBaechaAssign } }
        // The assignment comes with state 4 and this driver.
        assertEquals(listOf(4, driverId), got.filterIsInstance<SyncPacket.ServerBaechaAssign>().single().run { listOf(stateCd, this.driverId) })
        server.cancelOrder(orderId)
        server.postMessage(driverId, false, 0, "배차 안내", "점심 시간입니다")
        waitFor { got.any { it is SyncPacket.OrderDel } && got.any { it is SyncPacket.Common } }
        // The cancel arrives as OrderDel with new state 7, and the posted message arrives as
        // Common with dataType 0.
        assertEquals(7, got.filterIsInstance<SyncPacket.OrderDel>().single().newStateCd)
        assertEquals(0, got.filterIsInstance<SyncPacket.Common>().single().dataType)

        // keep-alive is answered, and only after the login may such packets be sent
        runBlocking { assertTrue(SyncSocketClient.Factory.sendPacket(SyncPacket.Alive(132, 992))) }
        waitFor { got.any { it is SyncPacket.Alive } }
    }

    @Test
    fun syncLoginWithAnUnknownKeyEndsTheSession() {
        // The server does not know this key.
        AppCore.getInstance().appDoc.mLoginInfoHttp.login_key = "stale"
        val got = Collections.synchronizedList(mutableListOf<SyncPacket.Base>())
        val client = SyncSocketClient.Factory.createSocket(owner.lifecycle, prefs, Dispatchers.Default, Dispatchers.IO, loginInfo(), { got += it }, { })
        client.start()
        waitFor { got.isNotEmpty() }
        // The only packet received is the refused login, with result 0.
        assertEquals(0, (got.single() as SyncPacket.LoginResponse).resultValue)
        // Both the event pair (10001, -3) and the bare value 99 must reach the bus.
        waitFor { (10001 to -3) in eventNums() && 99 in events }
        // After the refusal, the client's send reports false.
        runBlocking { assertEquals(false, client.sendPacket(SyncPacket.Alive(1, 1))) }
        // the owner's restart after the drop opens no new session
        client.start()
        Thread.sleep(1000)
        // One second later, got still holds only the refused login.
        assertEquals(1, got.size)
    }

    /**
     * A bare server: junk before a packet is skipped, a packet in pieces is read whole, a cut one drops the session
     * (the sync client leaves the new session to its owner, the real client connects again by itself).
     */
    @Test
    fun badSohIsSkippedAndAShortReadDropsTheSession() {
        // The raw server has a backlog of 5 on loopback, and use closes it at the end.
        ServerSocket(0, 5, InetAddress.getByName("127.0.0.1")).use { raw ->
            val got = Collections.synchronizedList(mutableListOf<SyncPacket.Base>())
            val dropped = Collections.synchronizedList(mutableListOf<Boolean>())
            // The sync port points at the raw server, and each drop notice is recorded.
            SyncSocketClient.Factory.createSocket(owner.lifecycle, prefs, Dispatchers.Default, Dispatchers.IO, loginInfo(raw.localPort), { got += it }, { dropped += it }).start()
            val peer = raw.accept()
            val out = peer.getOutputStream()
            val buf = ByteArray(64)
            val n = SyncPacket.Alive(5, 6).makeNetBuffer(buf)
            // Three junk bytes come before a whole Alive(5, 6), and the client must still read
            // exactly one packet.
            out.write(byteArrayOf(1, 2, 3) + buf.copyOf(n)); out.flush()
            waitFor { got.size == 1 }
            // The same packet is sent again in three pieces with 50 ms gaps, so it arrives in
            // partial reads that the client must join. This needs n > 10.
            for (piece in listOf(0..2, 3..9, 10 until n)) { out.write(buf.sliceArray(piece)); out.flush(); Thread.sleep(50) }
            waitFor { got.size == 2 }
            // Both reads decode to 5 and 6.
            assertEquals(listOf(5, 6, 5, 6), got.flatMap { listOf((it as SyncPacket.Alive).data0, it.data1) })

            // Only the first 5 bytes of a packet are sent, then the peer closes.
            out.write(buf.copyOf(5)); out.flush()
            peer.close()
            // The event (10001, -2) comes first while no drop has been reported yet. Within 6 s a
            // single true follows, and no third packet is parsed.
            waitFor { (10001 to -2) in eventNums() }
            assertTrue(dropped.isEmpty())
            waitFor(6) { dropped == listOf(true) }
            assertEquals(2, got.size)
        }

        // the real client does the same in its own loop, and comes back by itself after the cut
        ServerSocket(0, 5, InetAddress.getByName("127.0.0.1")).use { raw ->
            val got = Collections.synchronizedList(mutableListOf<RealPacket.Base>())
            // The real port points at the raw server.
            RealSocketClient.Factory.createSocket(owner.lifecycle, prefs, Dispatchers.Default, Dispatchers.IO, loginInfo(realPort = raw.localPort), { got += it }).start()
            val peer = raw.accept()
            val buf = ByteArray(64)
            val n = ProtocolRealDriverApp.PK_LOGIN_RESULT_TO_CLIENT().apply { m_result_value = 1 }.makeNetBuffer(buf)
            // Two junk bytes, then a whole login result, then the first 9 bytes of that packet
            // again, which leaves a cut packet.
            peer.getOutputStream().apply { write(byteArrayOf(7, 7) + buf.copyOf(n) + buf.copyOf(9)); flush() }
            waitFor { got.size == 1 }
            assertEquals(1, (got.single() as RealPacket.LoginResult).resultValue)
            peer.close()
            // accept waits up to 8 s for the client to connect again by itself, and a timeout
            // fails the test.
            raw.soTimeout = 8000
            raw.accept().use { again ->
                val head = ByteArray(16)
                java.io.DataInputStream(again.getInputStream()).readFully(head)
                // The first 16 bytes on the new connection must carry 1201, the command
                // LoginRequest writes.
                assertEquals(1201, RealPacket.Header().apply { parse(head, 0) }.cmd)
            }
            // The cut packet is never delivered.
            assertEquals(1, got.size)
        }
    }

    /** Without a sync address or port, the sync client goes to the real server's address and port. */
    @Test
    fun syncClientWithoutItsAddressUsesTheRealServers() {
        ServerSocket(0, 5, InetAddress.getByName("127.0.0.2")).use { raw ->
            val info = LoginInfo(sync_server_ip = "", sync_server_port = 0, real_server_ip = "127.0.0.2", real_server_port = raw.localPort)
            SyncSocketClient.Factory.createSocket(owner.lifecycle, prefs, Dispatchers.Default, Dispatchers.IO, info, { }, { }).start()
            raw.soTimeout = 8000
            // This accept succeeds only if the client connects within 8 s.
            raw.accept().close()
        }
    }

    @Test
    fun realLoginChatAndLocations() {
        val got = Collections.synchronizedList(mutableListOf<RealPacket.Base>())
        // The real client takes only the packet callback.
        val client = RealSocketClient.Factory.createSocket(owner.lifecycle, prefs, Dispatchers.Default, Dispatchers.IO, loginInfo(), { got += it })
        client.start()
        waitFor { got.any { it is RealPacket.LoginResult } }
        assertEquals(1, got.filterIsInstance<RealPacket.LoginResult>().single().resultValue)
        // A successful login puts the event (20003, 0) on the bus.
        waitFor { (20003 to 0) in eventNums() }

        // The chat goes to the whole company.
        server.postChat(companyId, "오늘 비 옵니다")
        runBlocking {
            client.sendBeginDriverLocate()
            assertTrue(client.sendPacket(RealPacket.DriverLocateToServer(driverId, companyId, 1, 1, 0, 2, 126.97, 37.56, "서울 중구", 1_700_000_000_000L, 2)))
        }
        // The test waits for the chat, the location list and a single location packet together.
        waitFor { got.any { it is RealPacket.ChatDriverToClient } && got.any { it is RealPacket.DriverLocateList } && got.any { it is RealPacket.DriverLocate } }
        assertEquals("오늘 비 옵니다", got.filterIsInstance<RealPacket.ChatDriverToClient>().single().m_chat_data)
        // first() is taken because more than one DriverLocate may arrive. It carries this driver's
        // own report.
        assertEquals(listOf<Any>(driverId, 126.97, "서울 중구"), got.filterIsInstance<RealPacket.DriverLocate>().first().data.single().run { listOf(driverId, m_locate_x, m_address) })
        // The server stored the reported latitude exactly.
        synchronized(server.store()) { assertEquals(37.56, server.store().driver(driverId).y, 0.0) }
    }

    @Test
    fun realLoginWithAnUnknownKeyIsNotRetried() {
        AppCore.getInstance().appDoc.mLoginInfoHttp.login_key = "stale"
        val got = Collections.synchronizedList(mutableListOf<RealPacket.Base>())
        RealSocketClient.Factory.createSocket(owner.lifecycle, prefs, Dispatchers.Default, Dispatchers.IO, loginInfo(), { got += it }).start()
        waitFor { got.isNotEmpty() }
        assertEquals(0, (got.single() as RealPacket.LoginResult).resultValue)
        // A refused real login puts the event (20002, 0) on the bus.
        waitFor { (20002 to 0) in eventNums() }
        Thread.sleep(3500)
        // After 3.5 s there is still only the refused result, so no second login was made.
        assertEquals(1, got.size)
        // With no logged-in session, the factory's static send reports false.
        runBlocking { assertEquals(false, RealSocketClient.Factory.sendPacket(RealPacket.BeginDriverLocate())) }
    }

    companion object {
        /**
         * init registers this key for the driver at the server and puts it into AppCore.
         */
        const val KEY = "key-0101"
    }
}
