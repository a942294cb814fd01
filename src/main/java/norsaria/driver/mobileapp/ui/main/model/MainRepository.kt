/*
 * Gathers the driver app's order storage, settings, sound and server calls behind one class that
 * the main screen's view models can use. Order, locate, company and count lists come from Room DAO
 * flows. Each of those flows is wrapped so that an error emits one empty list and ends the flow.
 * Settings are read from and written to the preferences service. Each server call is a cold flow
 * that sends its Retrofit request when collected, emits the ResultApi it gets back and runs on
 * Dispatchers.IO. The public loginInfo holds the new-order limit that the acceptance list reads.
 */
package norsaria.driver.mobileapp.ui.main.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.AssignLocate
import norsaria.driver.mobileapp.model.ChatModel
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.DriverCallMoney
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService
import norsaria.driver.mobileapp.room.dao.LocateDao
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao
import norsaria.driver.mobileapp.room.dao.OrderDao
import norsaria.driver.mobileapp.sound.SoundPlay
import norsaria.driver.mobileapp.tsutility.TsUtil

class MainRepository(
    private val retrofitService : RetrofitService,
    private val preferenceService : PreferencesService,
    val loginInfo: LoginInfo,
    private val orderDao: OrderDao,
    private val locateDao: LocateDao,
    private val orderCompanyDao: OrderCompanyDao,
    private val soundPlay: SoundPlay
) {

    suspend fun orderInsert(order : OrderModel.Order) { orderDao.insertReplace(order) }
    /**
     * The incoming order IDs go to deleteAcceptOrder before the batch insert-or-replace, while
     * orderRunningInsert only inserts. An empty list still makes both DAO calls, each with an
     * empty list.
     */
    suspend fun orderInsert(order : List<OrderModel.Order>) {
        val acceptList = order.map { it.orderId }
        orderDao.deleteAcceptOrder(acceptList)
        orderDao.insertAllReplace(order)
    }
    suspend fun orderRunningInsert(order : List<OrderModel.Order>) { orderDao.insertAllReplace(order) }
    suspend fun orderDel(orderId : Long) { orderDao.deleteOrder(orderId) }
    suspend fun orderDeleteAll() { orderDao.deleteAll() }
    suspend fun updateOrderPassMin(second: Int) { orderDao.updatePassTime(second) }
    suspend fun updateOrderDriverFlag(orderId: Long, flag: Int) { orderDao.updateDriverFlag(orderId, flag) }
    /**
     * The default of -1 updates only the two distances. Any count of 0 or more also writes the
     * count, so passing 0 stores 0 rather than skipping it.
     */
    suspend fun updateOrderDistance(orderId: Long, dptDistance: Float, arvDistance: Float, bindOrderCount: Int = -1) {
        if (bindOrderCount >= 0)
            orderDao.updateDistanceWithBindOrderCount(orderId, dptDistance, arvDistance, bindOrderCount)
        else
            orderDao.updateDistance(orderId, dptDistance, arvDistance)
    }
    /**
     * Any other code, for example 3, is written through updateState with no time.
     */
    suspend fun orderUpdateState(orderId : Long, stateCd : Int) {
        // states 4, 5 and 6 also store the time of the change
        when(stateCd) {
            4->orderDao.updateState4(orderId, stateCd, TsUtil.getCurrentTimeStampSecond())
            5->orderDao.updateState5(orderId, stateCd, TsUtil.getCurrentTimeStampSecond())
            6->orderDao.updateState6(orderId, stateCd, TsUtil.getCurrentTimeStampSecond())
            else->orderDao.updateState(orderId, stateCd)
        }
    }

    /**
     * The limit is checked when the flow is collected, not when this property is read, and each
     * read builds a new flow. A limit_new_order of 3 runs getOrderAcceptListUrgency(3). A limit of
     * 0 or less runs the plain getOrderAcceptList.
     */
    val acceptOrderList : Flow<List<OrderModel.Order>>
        get() = flow {
            if (loginInfo.limit_new_order > 0) {
                orderDao.getOrderAcceptListUrgency(loginInfo.limit_new_order).collect { emit(it) }
            } else {
                orderDao.getOrderAcceptList().collect { emit(it) }
            }
        }.catch {
            emit(emptyList())
        }
    /**
     * 2 is the waiting list, 4 the running list (states 3 to 5) and 6 the done list. An error
     * emits one empty list and ends the flow for this state code.
     */
    fun getOrders(stateCd : Int) : Flow<List<OrderModel.Order>> {
        return flow<List<OrderModel.Order>> {
            when (stateCd) {
                // Because code 2 delegates to acceptOrderList, the new-order limit applies to it
                // as well. The inner catch there emits an empty list before this one could.
                2 -> acceptOrderList
                4 -> orderDao.getOrderRunList()
                6 -> orderDao.getOrderDoneList()
                else -> orderDao.getOrderList(stateCd)
            }.collect { emit(it) }
        }.catch {
            emit(emptyList())
        }
    }

    /**
     * These getters pass 0 as the second argument to getInt, while getAppOption and
     * getAppExtendOption pass none.
     */
    suspend fun isBlockApp() = preferenceService.getInt(PrefDataStore.IS_OPEN_APPLICATION, 0)
    suspend fun autoDelayDistance() = preferenceService.getInt(PrefDataStore.AUTO_DELAY_DISTANCE, 0)//딜레이 운행 거리
    suspend fun autoDelayRun() = preferenceService.getInt(PrefDataStore.AUTO_DELAY_RUN_SEC, 0)
    suspend fun autoDelayDone() = preferenceService.getInt(PrefDataStore.AUTO_DELAY_DONE_SEC, 0)
    suspend fun autoMaxDelay() = preferenceService.getInt(PrefDataStore.AUTO_MAX_DELAY, 0)//자동 최대딜레이 갯수
    suspend fun runningMaxCount() = preferenceService.getInt(PrefDataStore.ORDER_MAX_RUNNING_COUNT, 0)

    suspend fun isAutoAssignLocate() = preferenceService.getBoolean(PrefDataStore.AUTO_ASSIGN_LOCATE)

    val assignLocateList : Flow<List<AssignLocate>>
        get() = flow {
            // This uses the same wrapping as the order lists: rows are re-emitted until an error,
            // then one empty list is sent.
            locateDao.getLocateListFlow().collect { emit(it) }
        }.catch { emit(emptyList()) }

    suspend fun setOption(option:Int) { preferenceService.putData(PrefDataStore.APP_OPTION, option) }
    /**
     * 연장옵션
     */
    suspend fun setExtendOption(option:Int) { preferenceService.putData(PrefDataStore.APP_EXTEND_OPTION, option) }

    suspend fun getAppOption() = preferenceService.getInt(PrefDataStore.APP_OPTION)
    suspend fun getAppExtendOption() = preferenceService.getInt(PrefDataStore.APP_EXTEND_OPTION)

    val callCompanyList : Flow<List<Company.CompanyItem>>
        get() = flow {
            orderCompanyDao.getSelCompanyList().collect { emit(it) }
        }.catch { emit(emptyList()) }

    /**
     * 오더 count
     */
    val orderCount : Flow<List<OrderModel.OrderCount>>
        get() = flow {
            orderDao.getOrderCount().collect { emit(it) }
        }.catch { emit(emptyList()) }

    suspend fun shopConfigFlag() = preferenceService.getInt(PrefDataStore.COMPANY_SHOP_CONFIG_FLAG, 0)

    fun sound(soundType: SoundPlay.SoundType) {
        // 소리 재생
        soundPlay.play(soundType)
    }

    /**
     * interface function
     */

    suspend fun setOrderStateChange(login_key: String, order_id: Long, old_state_code: Int, new_state_code: Int,
                                    target_driver_key : Int = 0, memo : String = "", locate_x: Double = 0.0,
                                    locate_y: Double = 0.0, extra_flag: Int = 0) : Flow<ResultApi<ProcedureResult>> = flow {
        // target_driver_key is sent as extraDataInt and memo as extraDataVar. The defaults send 0,
        // an empty string, 0.0 coordinates and an extra flag of 0. Errors thrown by the Retrofit
        // call are not caught inside this flow, so they reach the collector.
        emit(retrofitService.setOrderStateChange(
            __lk = login_key, orderId = order_id, oldStateCode = old_state_code, newStateCode = new_state_code,
            extraDataInt = target_driver_key, extraDataVar = memo, locateX = locate_x, locateY = locate_y, extraFlag = extra_flag))
    }.flowOn(Dispatchers.IO)

    /**
     * driver_baecha_confirm is passed on as the flag argument of setDriverBaechaConfim.
     */
    suspend fun setOrderBaechaConfirm(login_key: String, order_id: Long, driver_baecha_confirm: Int) : Flow<ResultApi<ProcedureResult>> = flow {
        emit(retrofitService.setDriverBaechaConfim(__lk = login_key, orderId = order_id, flag = driver_baecha_confirm))
    }.flowOn(Dispatchers.IO)

    /**
     * The request is sent again each time the returned flow is collected, and nothing is cached
     * here.
     */
    suspend fun getDriverCallMoney(login_key: String) : Flow<ResultApi<DriverCallMoney>> = flow {
        emit(retrofitService.getDriverCallMoney(__lk = login_key))
    }.flowOn(Dispatchers.IO)

    suspend fun setDriverAttend(login_key: String, attend_flag: Int) : Flow<ResultApi<ProcedureResult>> = flow {
        emit(retrofitService.setDriverAttend(__lk = login_key, type = attend_flag))
    }.flowOn(Dispatchers.IO)

    /**
     * This passes the duration in milliseconds straight to SoundPlay and does not check it.
     */
    fun vibrate(milliSeconds: Long) {
        soundPlay.doVibrate(milliSeconds)
    }

    /**
     * min_nid is sent as minNid, and its meaning as a lower bound for the returned chat entries is
     * decided by the server call.
     */
    suspend fun getChatDataList(login_key: String, min_nid: Long) : Flow<ResultApi<ChatModel.ChatList>> = flow {
        emit(retrofitService.getChatDataList(__lk = login_key, minNid = min_nid))
    }.flowOn(Dispatchers.IO)
}
