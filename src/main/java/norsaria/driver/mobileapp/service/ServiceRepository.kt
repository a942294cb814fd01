/*
 * Gives the background service one place for server calls, local database writes and sound,
 * vibration and speech output. Each server method wraps a single RetrofitService call in a cold
 * flow that emits exactly one ResultApi and runs the call on Dispatchers.IO. Nothing is requested
 * until the flow is collected, and each collection sends the request again. The database methods
 * are suspend pass-throughs to the order and driver-control DAOs, and the company list comes
 * straight from its DAO as a flow. The only state is eventDateTime, which callers read and write
 * through its accessors.
 */
package norsaria.driver.mobileapp.service

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.DriverControl
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.NoticeItem
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.model.ReceiveMessage
import norsaria.driver.mobileapp.model.SystemMessage
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService
import norsaria.driver.mobileapp.room.dao.DriverControlDao
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao
import norsaria.driver.mobileapp.room.dao.OrderDao
import norsaria.driver.mobileapp.sound.SoundPlay
import norsaria.driver.mobileapp.sound.SoundPlayService
import norsaria.driver.mobileapp.sound.TtsPlayService

/**
 * 백그라운드 서비스의 저장소: 서버 호출(한 번씩 보내는 Flow), 로컬 DB, 소리/진동/음성.
 */
class ServiceRepository(
    private val preferencesService: PreferencesService,
    private val retrofitService: RetrofitService,
    private val soundPlay: SoundPlayService,
    private val ttsPlay: TtsPlayService,
    private val orderDao: OrderDao,
    private val orderCompanyDao: OrderCompanyDao,
    private val driverControlDao: DriverControlDao
) {
    // Time (seconds) of the last order event received on the sync socket; 0 = none yet, so the
    // next list load asks for every order.
    private var eventDateTime = 0

    /**
     * These are plain accessors, and nothing in this class changes eventDateTime by itself, so the
     * value only moves when a caller sets it.
     */
    fun getEventDateTime(): Int = eventDateTime

    fun setEventDateTime(timeStamp: Int) {
        eventDateTime = timeStamp
    }

    /**
     * The flow is returned exactly as the DAO gives it, without flowOn, so its threading and how
     * often it emits are up to the DAO.
     */
    fun getCompanyList(): Flow<List<Company.CompanyItem>> = orderCompanyDao.getSelCompanyList()

    /**
     * recvDateTime is passed through unchanged, and the login key goes in as the __lk argument, as
     * in every server call here; collecting the flow twice sends two requests.
     */
    fun getOrderList(recvDateTime: String, loginKey: String): Flow<ResultApi<OrderModel.OrderList>> = flow {
        emit(retrofitService.getOrderList(__lk = loginKey, recvDateTime = recvDateTime))
    }.flowOn(Dispatchers.IO)

    fun getOrderObject(loginKey: String, orderId: Long): Flow<ResultApi<OrderModel.Order>> = flow {
        emit(retrofitService.getOrderObject(__lk = loginKey, orderId = orderId))
    }.flowOn(Dispatchers.IO)

    /**
     * driverKey is sent as the driverId argument.
     */
    fun getLoginInfo(loginKey: String, driverKey: Int): Flow<ResultApi<LoginInfo>> = flow {
        emit(retrofitService.driverLoginInfo(__lk = loginKey, driverId = driverKey))
    }.flowOn(Dispatchers.IO)

    /**
     * This setter and the two below share one shape: the login key, order id and coordinates x, y
     * go straight to the matching call, and the server's ProcedureResult comes back wrapped in
     * ResultApi.
     */
    fun setOrderArrivePickupPlace(loginKey: String, orderId: Long, x: Double, y: Double): Flow<ResultApi<ProcedureResult>> = flow {
        emit(retrofitService.setOrderArrivePickupPlace(__lk = loginKey, orderId = orderId, x = x, y = y))
    }.flowOn(Dispatchers.IO)

    fun setOrderApproachArrivePlace(loginKey: String, orderId: Long, x: Double, y: Double): Flow<ResultApi<ProcedureResult>> = flow {
        emit(retrofitService.setOrderApproachArrivePlace(__lk = loginKey, orderId = orderId, x = x, y = y))
    }.flowOn(Dispatchers.IO)

    /**
     * This method is named setOrderLocate here but issues setOrderDriverLocateSet.
     */
    fun setOrderLocate(loginKey: String, orderId: Long, x: Double, y: Double): Flow<ResultApi<ProcedureResult>> = flow {
        emit(retrofitService.setOrderDriverLocateSet(__lk = loginKey, orderId = orderId, x = x, y = y))
    }.flowOn(Dispatchers.IO)

    fun getNoticeBoard(loginKey: String, nid: Long): Flow<ResultApi<NoticeItem>> = flow {
        emit(retrofitService.getNoticeBoard(__lk = loginKey, nid = nid))
    }.flowOn(Dispatchers.IO)

    fun setNoticeRead(loginKey: String, nid: Long, targetId: Int): Flow<ResultApi<ProcedureResult>> = flow {
        emit(retrofitService.setNoticeRead(__lk = loginKey, nid = nid, targetId = targetId))
    }.flowOn(Dispatchers.IO)

    fun getFromCompanyMessage(loginKey: String, msgId: Long): Flow<ResultApi<ReceiveMessage>> = flow {
        emit(retrofitService.getFromCompanyMessage(__lk = loginKey, msgId = msgId))
    }.flowOn(Dispatchers.IO)

    fun getFromShopMessage(loginKey: String, msgId: Long): Flow<ResultApi<ReceiveMessage>> = flow {
        emit(retrofitService.getFromShopMessage(__lk = loginKey, msgId = msgId))
    }.flowOn(Dispatchers.IO)

    fun getSystemMessage(loginKey: String, nid: Long, jobType: Int): Flow<ResultApi<SystemMessage>> = flow {
        emit(retrofitService.getSystemMessage(__lk = loginKey, nid = nid, jobType = jobType))
    }.flowOn(Dispatchers.IO)

    /**
     * The overloads pick the DAO by argument type: an order goes to OrderDao and a DriverControl
     * to DriverControlDao, each through insertReplace.
     */
    suspend fun insertReplace(order: OrderModel.Order) {
        orderDao.insertReplace(order)
    }

    suspend fun insertReplace(driverControl: DriverControl) {
        driverControlDao.insertReplace(driverControl)
    }

    /**
     * This removes the order by id in the database only; the service's in-memory order map is not
     * touched here.
     */
    suspend fun deleteOrder(orderId: Long) {
        orderDao.deleteOrder(orderId)
    }

    /**
     * These four methods are pass-throughs: vibrate takes milliseconds, and tts forwards the async
     * flag unchanged.
     */
    fun sound(type: SoundPlay.SoundType) = soundPlay.play(type)

    fun vibrate(milliSec: Long) = soundPlay.doVibrate(milliSec)

    fun tts(message: String, async: Boolean) = ttsPlay.speak(message, async)

    fun initTts(lifecycle: Lifecycle) = ttsPlay.init(lifecycle)
}
