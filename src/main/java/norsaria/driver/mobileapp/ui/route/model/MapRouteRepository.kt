/*
 * Collects what a route map screen reads and writes behind one class. Room DAO queries are
 * re-emitted as flows that fall back to one empty list if the query throws. Retrofit calls are
 * wrapped in single-value flows run on the IO dispatcher, and stored settings are read and written
 * through the preferences service. The class keeps no mutable state of its own; the only choice it
 * makes on data is the new-order limit taken from loginInfo.
 */
package norsaria.driver.mobileapp.ui.route.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.AssignLocate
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

class MapRouteRepository(
    private val retrofitService: RetrofitService,
    private val preferenceService: PreferencesService,
    val loginInfo: LoginInfo,
    private val orderDao: OrderDao,
    private val locateDao: LocateDao,
    private val orderCompanyDao: OrderCompanyDao,
    private val soundPlay: SoundPlay
) {
    /**
     * catch only handles errors from upstream, so after a failed query the DAO flow is not
     * resumed: the collector gets one empty list and then completion.
     */
    fun getOrders(): Flow<List<OrderModel.Order>> = flow {
        orderDao.getOrderAcceptList().collect { data -> emit(data) }
    }.catch {
        emit(emptyList())
    }

    fun getOrderCount(): Flow<List<OrderModel.OrderCount>> = flow {
        orderDao.getOrderCount().collect { data -> emit(data) }
    }.catch {
        emit(emptyList())
    }


    fun getRunningOrderList(): Flow<List<OrderModel.Order>> = flow {
        orderDao.getOrderRunList().collect { data -> emit(data) }
    }.catch {
        emit(emptyList())
    }

    fun getAssignLocateList(): Flow<List<AssignLocate>> = flow {
        locateDao.getLocateListFlow().collect { data -> emit(data) }
    }.catch {
        emit(emptyList())
    }

    /**
     * 신규 주문 제한 수가 있으면 긴급 주문 목록을 사용
     */
    fun getAcceptOrderList(): Flow<List<OrderModel.Order>> = flow {
        // Example: with limit_new_order 3 the urgency query runs with 3; with 0 or a negative
        // value this behaves like getOrders. The limit is read once, when collection starts, so a
        // later change to loginInfo only takes effect for a new collector.
        if( loginInfo.limit_new_order > 0) {
            orderDao.getOrderAcceptListUrgency(loginInfo.limit_new_order).collect{ data -> emit(data) }
        } else {
            orderDao.getOrderAcceptList().collect { data -> emit(data) }
        }
    }.catch {
        emit(emptyList())
    }

    /**
     * There is no catch here, unlike the DAO flows, so anything the call throws reaches the
     * collector; flowOn only moves the request onto the IO dispatcher.
     */
    suspend fun setNaverMapUseCount(loginKey: String): Flow<ResultApi<ProcedureResult>> =
        flow {
            emit(retrofitService.setNaverMapUseCount(__lk = loginKey, tag = "route"))
        }.flowOn(Dispatchers.IO)


    suspend fun getDriverCallMoney(loginKey: String): Flow<ResultApi<DriverCallMoney>> =
        flow {
            emit(retrofitService.getDriverCallMoney(__lk = loginKey))
        }.flowOn(Dispatchers.IO)

    /**
     * The preference is read once for each collection and the flow then completes, so later writes
     * through setAutoMapCheck are not pushed to an existing collector.
     */
    fun getAutoMapCheck(): Flow<Boolean> =
        flow {
            emit(preferenceService.getBoolean(PrefDataStore.IS_AUTO_MAP))
        }.flowOn(Dispatchers.IO)

    suspend fun setAutoMapCheck(isChecked: Boolean) {
        preferenceService.putData(PrefDataStore.IS_AUTO_MAP, isChecked)
    }


    suspend fun setDriverAttend(loginKey: String, attend: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            emit(
                retrofitService.setDriverAttend(
                    __lk = loginKey,
                    type = attend
                )
            )
        }.flowOn(Dispatchers.IO)


    /**
     * This getter and the ones after it pass 0 as the fallback, so an unset key reads as 0.
     */
    suspend fun runningMaxCount(): Int {
        return preferenceService.getInt(PrefDataStore.ORDER_MAX_RUNNING_COUNT, 0)
    }

    /**
     * 가맹점 설정 플래그
     */
    suspend fun shopConfigFlag(): Int {
        return preferenceService.getInt(PrefDataStore.COMPANY_SHOP_CONFIG_FLAG, 0)
    }

    /**
     * 딜레이시간 확인
     */
    suspend fun autoDelayDone(): Int {
        return preferenceService.getInt(PrefDataStore.AUTO_DELAY_DONE_SEC, 0)
    }

    /**
     * 딜레이시간 확인
     */
    suspend fun autoDelayRun(): Int {
        return preferenceService.getInt(PrefDataStore.AUTO_DELAY_RUN_SEC, 0)
    }

    suspend fun autoDelayDistance(): Int {
        return preferenceService.getInt(PrefDataStore.AUTO_DELAY_DISTANCE, 0)
    }

    suspend fun autoMaxDelay(): Int {
        return preferenceService.getInt(PrefDataStore.AUTO_MAX_DELAY, 0)
    }


    suspend fun isAutoAssignLocate(): Boolean {
        return preferenceService.getBoolean(PrefDataStore.AUTO_ASSIGN_LOCATE)
    }

    suspend fun orderDel(orderId: Long) {
        orderDao.deleteOrder(orderId)
    }

    suspend fun orderInsert(order: OrderModel.Order){
        orderDao.insertReplace(order)
    }


    /**
     * Rows with the incoming order IDs are deleted through deleteAcceptOrder before the list is
     * inserted with replace. An empty list passes an empty ID list to both calls.
     */
    suspend fun orderInsert(order: List<OrderModel.Order>){
        val dataID = order.map { it.orderId }
        orderDao.deleteAcceptOrder(dataID)
        orderDao.insertAllReplace(order)
    }

    /**
     * 여러 주문(최대 10건) 배차 처리
     */
    suspend fun setOrderMultiBaecha(
        loginKey: String,
        orderId: Array<Long>,
        stateCode: Int = 2,
        assignType: Int = 4,
        option: Int = 0,
        memo: String = "",
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        locateType: Int = 2,
    ): Flow<ResultApi<ProcedureResult>> =
        flow {
            // orderId must hold at least ten elements, because indexes 0 to 9 are always read; a
            // shorter array throws ArrayIndexOutOfBoundsException when the flow is collected, and
            // elements past index 9 are ignored. stateCode is sent as oldStateCode and assignType
            // as newStateCode. Longitude goes to locateX and latitude to locateY, so the order of
            // the two coordinates is swapped.
            emit(
                retrofitService.setOrderMultiBaecha(
                    __lk = loginKey,
                    orderId0 = orderId[0], orderId1 = orderId[1], orderId2 = orderId[2],
                    orderId3 = orderId[3], orderId4 = orderId[4], orderId5 = orderId[5],
                    orderId6 = orderId[6], orderId7 = orderId[7], orderId8 = orderId[8],
                    orderId9 = orderId[9],
                    oldStateCode = stateCode, newStateCode = assignType, extraDataInt = option, extraDataVar = memo,
                    locateX = longitude, locateY = latitude, extraFlag = locateType
                )
            )
        }.flowOn(Dispatchers.IO)

    /**
     * No fallback is passed here, so an unset key gets whatever default getInt itself uses.
     * getAppExtendOption reads the same way.
     */
    suspend fun getAppOption(): Int {
        return preferenceService.getInt(PrefDataStore.APP_OPTION)
    }

    suspend fun setOption(option: Int) {
        preferenceService.putData(PrefDataStore.APP_OPTION, option)
    }

    suspend fun getAppExtendOption(): Int {
        return preferenceService.getInt(PrefDataStore.APP_EXTEND_OPTION)
    }

    suspend fun setExtendOption(option: Int) {
        preferenceService.putData(PrefDataStore.APP_EXTEND_OPTION, option)
    }

    suspend fun isBlockApp(): Int {
        return preferenceService.getInt(PrefDataStore.IS_OPEN_APPLICATION, 0)
    }

    /**
     * Like getAutoMapCheck, this emits the stored value once and completes.
     */
    fun getRunningOrderCheck(): Flow<Boolean> =
        flow {
            emit(preferenceService.getBoolean(PrefDataStore.RUNNING_ORDER_CHECK))
        }.flowOn(Dispatchers.IO)

    suspend fun setRunningOrderCheck(isChecked: Boolean) {
        preferenceService.putData(PrefDataStore.RUNNING_ORDER_CHECK, isChecked)
    }


    fun vibrate(milliSeconds: Long) {
        soundPlay.doVibrate(milliSeconds)
    }

    fun sound(soundType: SoundPlay.SoundType) {
        soundPlay.play(soundType)
    }


    /**
     * If the company query fails, one empty list is emitted in the same way as the order flows
     * above.
     */
    fun getCallCompanyList(): Flow<List<Company.CompanyItem>> =
        flow {
            orderCompanyDao.getSelCompanyList().collect { emit(it) }
        }.catch {
            emit(emptyList())
        }
}
