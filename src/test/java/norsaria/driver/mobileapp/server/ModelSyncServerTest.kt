/*
 * Logs the app in to MainActivity through AppHarness and checks the main screen's sync session. A
 * server order reaches appDoc.mRecvOrderPool, and a PK_ORDER_RUN_REQ moves it to state 4 at the
 * server. A request for an order assigned to another driver leaves it with that driver. The server
 * is then stopped and started again on the same three ports with the same login key. The test
 * waits for a second login, for a new order in the pool, and for that order in the Room accept
 * list. restartOn retries until the ports can be bound.
 */
package norsaria.driver.mobileapp.server

import dispatchstub.DispatchServer
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import norsaria.driver.mobileapp.AppHarness
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.di.DatabaseModule
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp
import norsaria.driver.mobileapp.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The logged-in app's sync sessions against the stand-in: the main screen's ModelSyncServer (order pool, take
 * requests) and the service's socket client (Room), and both coming back after the server restarts.
 */
@RunWith(RobolectricTestRunner::class)
class ModelSyncServerTest {
    @Test
    fun loginPushTakeAndReconnect() {
        val h = AppHarness().agreed()
        var restarted: DispatchServer? = null
        try {
            h.runUntil(MainActivity::class.java)
            val core = AppCore.getInstance()
            // A session with result_value 1 is taken as logged in.
            assertTrue(h.waitUntil { core.isSyncConnected && core.appDoc.mLoginInfoSyncSocket?.result_value == 1 })

            val shop = h.server.addShop(h.companyId, "한빛 치킨", "0211112222", "서울 중구 세종대로 110", 126.978, 37.5665)
            val mine = h.server.createOrder(shop, "홍길동", "01099998888", "서울 종로구 종로 1", 126.982, 37.570, 15000, 4000)
            assertTrue(h.waitUntil { core.appDoc.mRecvOrderPool.get(mine) != null })
            val key = core.appDoc.mLoginInfoHttp.driver_key
            assertTrue(core.syncServer.sendPacketToSocketServer(ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(mine, key, 0)))
            // The store is read under its lock until the server records the order in state 4.
            assertTrue(h.waitUntil { synchronized(h.server.store()) { h.server.store().order(mine).state_cd == 4 } })

            // an order another driver already runs is refused and stays his
            val other = h.server.addDriver(h.companyId, "박기사", "01055556666")
            val taken = h.server.createOrder(shop, "임꺽정", "01077778888", "서울 종로구 종로 5", 126.99, 37.571, 9000, 3000)
            h.server.assignOrder(taken, other)
            core.syncServer.sendPacketToSocketServer(ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(taken, key, 0))
            // A refusal gives no signal to wait on, so the test settles for a while before
            // checking the owner.
            h.settle(20)
            synchronized(h.server.store()) { assertEquals(other, h.server.store().order(taken).driver_id) }

            // the server restarts on its ports with the same driver: both sessions log in again by themselves
            val loginKey = synchronized(h.server.store()) { h.server.store().driver(h.driverId).loginKey }
            // The ports are read before stop.
            val ports = intArrayOf(h.server.restPort(), h.server.syncPort(), h.server.realPort())
            h.server.stop()
            assertTrue(h.waitUntil { !core.isSyncConnected })
            // Clearing the old login result makes the later wait pass only on a login made after
            // the restart.
            core.appDoc.mLoginInfoSyncSocket = null
            val s = restartOn(ports).also { restarted = it }
            val company = s.addCompany("한빛 배달", "0212345678")
            // The new driver registered with the harness phone gets the old key.
            synchronized(s.store()) { s.store().driver(s.addDriver(company, "김기사", AppHarness.PHONE)).loginKey = loginKey }
            // The reconnect gets a longer wait of 20.
            assertTrue(h.waitUntil(20) { core.isSyncConnected && core.appDoc.mLoginInfoSyncSocket?.result_value == 1 })

            val again = s.createOrder(s.addShop(company, "두번째 가게", "0233334444", "서울 중구 명동 1", 126.985, 37.563), "이몽룡", "01012121212", "서울 중구 을지로 1", 126.98, 37.566, 8000, 3000)
            assertTrue(h.waitUntil(20) { core.appDoc.mRecvOrderPool.get(again) != null })
            // The test opens its own handle on the app's database and closes it after the check.
            val db = DatabaseModule.provideDatabase(h.app)
            // The DAO returns a Flow, so the polled predicate blocks on its first value.
            assertTrue(h.waitUntil(20) { runBlocking { db.orderDao().getOrderAcceptList().first().any { it.orderId == again } } })
            db.close()
        } finally {
            // The restarted server is stopped before the harness, and both stops run even when an
            // assert fails.
            restarted?.stop()
            h.stop()
        }
    }

    /** The stand-in again on its ports, once no connection being opened on this machine holds one of them. */
    private fun restartOn(ports: IntArray): DispatchServer {
        // There are 50 tries spaced 100 ms apart, about 5 s in all.
        repeat(50) {
            val bound = mutableListOf<ServerSocket>()
            val free = runCatching { ports.forEach { bound += ServerSocket(it, 1, InetAddress.getByName("127.0.0.1")) } }.isSuccess
            // The probe sockets are closed whether or not every bind worked, so the server can
            // take the ports.
            bound.forEach { it.close() }
            if (free) return DispatchServer.start(ports[0], ports[1], ports[2])
            Thread.sleep(100)
        }
        // error throws IllegalStateException, which names the ports.
        error("ports ${ports.toList()} stay taken")
    }
}
