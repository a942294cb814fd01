package norsaria.driver.mobileapp.retrofit

import com.sun.net.httpserver.HttpServer
import dispatchstub.DispatchServer
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.coroutines.runBlocking
import norsaria.driver.mobileapp.ProjectDefine
import norsaria.driver.mobileapp.di.NetworkModule
import norsaria.driver.mobileapp.di.RepositoryModule
import norsaria.driver.mobileapp.model.WebAddress
import norsaria.driver.mobileapp.tsutility.TsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The new REST path as the app wires it (NetworkModule's client, converter and ResultApi adapter, the bootstrap
 * setting, RepositoryModule's service on the address the bootstrap answers) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class RetrofitServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = DispatchServer.start(0, 0, 0)
    /**
     * A single builder means the bootstrap and REST services share the same client, converter and
     * adapter.
     */
    private val builder = NetworkModule.provideRetrofitBuilder(NetworkModule.provideOkHttpClient(app))

    @After
    fun stop() = server.stop()

    @Test
    fun bootstrapLoginOrdersAndTakeAreParsedIntoTheModels() = runBlocking {
        val companyId = server.addCompany("한빛 배달", "0212345678")
        val driverId = server.addDriver(companyId, "김기사", "01012345678")
        val shop = server.addShop(companyId, "한빛 치킨", "0211112222", "서울 중구 세종대로 110", 126.978, 37.5665)
        val orderId = server.createOrder(shop, "홍길동", "01099998888", "서울 종로구 종로 1", 126.982, 37.570, 15000, 4000)
        // The bootstrap setting is stored before any service is built, as after the app's own
        // set-up.
        app.getSharedPreferences(BootstrapUrl.PREF_NAME, 0).edit().putString(BootstrapUrl.KEY, server.bootstrapUrl()).commit()

        val bootstrap = NetworkModule.provideBaseApiService(NetworkModule.provideRetrofit(builder))
        // Any result other than Success makes the cast throw, which fails the test.
        val where = bootstrap.getWebAddress(ProjectDefine.APP_KEY) as ResultApi.Success
        assertEquals("http://127.0.0.1:${server.restPort()}/rest", where.data.b_rest)
        val api = RepositoryModule.provideBaseApiService(WebAddress().apply { setInfo(where.data) }, builder)

        // The login parameter is the trimmed Base64 form of the mobile number.
        val mobile = TsUtil.getBase64encode("01012345678")!!.trim()
        val login = (api.driverLogin(__lk = mobile, __et = "1", company_id = companyId, device_name = "robolectric", device_unique_id = UUID.randomUUID(),
            is_emulator = 0, login_flag = 0, fcm_token = "", hash = "", cert = "") as ResultApi.Success).data
        assertTrue(login.login_key.isNotBlank())
        // The login answer carries the driver id and the server's sync and real ports.
        assertEquals(listOf(driverId, server.syncPort(), server.realPort()), listOf(login.driver_key, login.sync_server_port, login.real_server_port))
        assertTrue(login.driver_config_flag and 0x80 > 0)

        val list = (api.getOrderList(__lk = login.login_key, recvDateTime = "") as ResultApi.Success).data.list
        // A freshly created order is listed in state 2 with its shop, address and customer cost.
        assertEquals(listOf<Any>(orderId, 2, "한빛 치킨", "서울 종로구 종로 1", 15000), list.single().run { listOf(orderId, stateCd, shopName, arvLocateAddress, customerCost) })

        val detail = (api.getOrderDetail(__lk = login.login_key, orderId = orderId) as ResultApi.Success).data
        assertEquals(listOf<Any>(companyId, "한빛 치킨", 126.978, "01099998888"), with(detail) { listOf(orderCompanyLevel1Id, shopName, dptLocateX, arvPersonTelNum) })

        val taken = (api.setOrderStateChange(__lk = login.login_key, orderId = orderId, oldStateCode = 2, newStateCode = 4) as ResultApi.Success).data
        assertTrue(taken.ret_cd > 0)
        // The store is read under its own lock because the server's threads write to it.
        synchronized(server.store()) { assertEquals(listOf(4, driverId), server.store().order(orderId).run { listOf(state_cd, driver_id) }) }
        // taking it again from the state it no longer has is refused with the server's reason
        val again = (api.setOrderStateChange(__lk = login.login_key, orderId = orderId, oldStateCode = 2, newStateCode = 4) as ResultApi.Success).data
        // A repeated 2 to 4 change still arrives as Success, but ret_cd is 0 and ret_msg holds the
        // reason.
        assertEquals(0, again.ret_cd)
        assertTrue(again.ret_msg.isNotBlank())

        // an unknown mobile number is refused in the login answer, a stale key by the HTTP status
        val unknown = (api.driverLogin(__lk = TsUtil.getBase64encode("01000000000")!!.trim(), __et = "1", company_id = companyId, device_name = "x",
            device_unique_id = UUID.randomUUID(), is_emulator = 0, login_flag = 0, fcm_token = "", hash = "", cert = "") as ResultApi.Success).data
        // An unknown number also comes back as Success, with an empty key and a message that
        // contains the number.
        assertEquals("", unknown.login_key)
        assertTrue(unknown.result_msg.contains("01000000000"))
        val stale = api.getOrderList(__lk = "stale", recvDateTime = "")
        // A stale key comes back as ApiError, and its message carries the server's text.
        assertTrue(stale is ResultApi.ApiError)
        assertEquals("로그인 정보가 맞지 않습니다. 다시 로그인해 주세요.", stale.message)
    }

    /** A bare HTTP server: no content, an empty 200 and a closed port each end as a result, never as a thrown error. */
    @Test
    fun emptyAndMissingAnswersMapToResults() = runBlocking {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { ex ->
            ex.sendResponseHeaders(if (ex.requestURI.path.endsWith("getObject.aspx")) 204 else 200, -1)
            ex.close()
        }
        http.start()
        try {
            val api = RepositoryModule.provideBaseApiService(WebAddress(b_rest = "http://127.0.0.1:${http.address.port}/rest"), builder)
            // A 204 becomes NullResult, while the empty 200 for the list becomes ApiError.
            assertTrue(api.getOrderObject(__lk = "k", orderId = 1) is ResultApi.NullResult)
            assertTrue(api.getOrderList(__lk = "k", recvDateTime = "") is ResultApi.ApiError)
        } finally {
            http.stop(0)
        }
        // The port is now closed, so the connection fails, and the failure is returned as ApiError
        // rather than thrown.
        val closed = RepositoryModule.provideBaseApiService(WebAddress(b_rest = "http://127.0.0.1:${http.address.port}/rest"), builder)
        assertTrue(closed.getOrderList(__lk = "k", recvDateTime = "") is ResultApi.ApiError)
    }
}
