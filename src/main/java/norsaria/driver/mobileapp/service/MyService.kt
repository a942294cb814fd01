package norsaria.driver.mobileapp.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.event.EventBus
import norsaria.driver.mobileapp.event.ServiceEventBus
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.model.SmallOrder
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.socket.GetSocketContractUseCase
import norsaria.driver.mobileapp.socket.RealPacket
import norsaria.driver.mobileapp.socket.RealSocketContract
import norsaria.driver.mobileapp.socket.SyncPacket
import norsaria.driver.mobileapp.socket.SyncSocketContract
import norsaria.driver.mobileapp.tsutility.TsUtil

@AndroidEntryPoint
class MyService : Hilt_MyService() {

    private var isServiceExit = false

    @Inject lateinit var defaultContext: CoroutineContext
    @Inject lateinit var mainContext: CoroutineContext
    @Inject lateinit var ioContext: CoroutineContext
    @Inject lateinit var getSocketContractUseCase: GetSocketContractUseCase
    @Inject lateinit var baseNotificationBuilder: NotificationCompat.Builder
    @Inject lateinit var loginInfo: LoginInfo
    @Inject lateinit var preferencesService: PreferencesService

    @Inject lateinit var repository: ServiceRepository
    internal val companyHashMap = mutableMapOf<Int, Company.CompanyItem>()

    private var isPoolList: Boolean = false
    private val orderQueue: Queue<SyncPacket.Base> = LinkedList()

    private var isOrderJobList: Boolean = true
    internal val syncChannel: Channel<SyncPacket.Base> = Channel()
    internal val realChannel: Channel<RealPacket.Base> = Channel()
    lateinit var realSocketContact : RealSocketContract
    lateinit var syncSocketContact : SyncSocketContract
    private var realChannelJob : Job? = null
    private var syncChannelJob : Job? = null

    private val delayedOrderJobMap = mutableMapOf<Long, Job>()  // Delay Job 상태 저장
    internal val smallOrderHashMap = hashMapOf<Long, SmallOrder>() // 오더 내의 상태값 저장 Map
    /**
     * Created lazily, so the collector does not run until the job is started; until then no
     * EventBus events reach EventCollector.
     */
    private val eventJob: Job = lifecycleScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
        EventBus.multiEvents
            .subscribe()
            .collect(EventCollector(this@MyService))
    }

    private lateinit var notificationManager: NotificationManager
    private val locationManager by lazy {LocationManager(this)}

    // 서비스 이벤트 수신부
    private val serviceEventJob = lifecycleScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
        ServiceEventBus.serviceMultiEvents
            .subscribe()
            .collect(ServiceEventCollector(this@MyService))
    }

    // 회사 리스트 업데이트 이벤트 수신부
    private val companyCollectJob =
        lifecycleScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            repository.getCompanyList()
                .collectLatest(CompanyListCollector(this@MyService))
        }

    private var notifyCount: Int = 2

    /**
     * Makes up to four calls (reCount 0 to 3) with a 2-second wait after each of the first three
     * failures, about 6 seconds in all, then gives up with an empty ProcedureResult.
     */
    private suspend fun retryArrivePickup( orderNo:Long, orderLat:Double, orderLon:Double, reCount:Int = 0 ) : ProcedureResult {
        withContext(ioContext) {
            val resultApi =  repository.setOrderArrivePickupPlace(
                loginInfo.login_key, orderNo, orderLat, orderLon
            ).firstOrNull()

            // A null from firstOrNull counts as a failure and is retried like any non-Success
            // result.
            when (resultApi) {
                is ResultApi.Success -> {
                    // The flag is set only when the order is already cached; an unknown orderNo is
                    // skipped without error.
                    smallOrderHashMap[orderNo]?.let {
                        // OR keeps every other state bit already set on the order.
                        it.stateFlag = it.stateFlag or ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_ARRIVE_PICKUP_PLACE.value
                    }
                    return@withContext resultApi.data
                }
                else -> {
                    // 재시도 횟수 초과 시 빈 결과 반환, 아니면 2초 후 재시도
                    return@withContext(
                        if(reCount >= 3)  ProcedureResult()
                        else {
                            delay(2000)
                            null
                        }
                    )
                }
            }
        }?.let {
            // Null here means "retry", so any non-null result, including the empty one, ends the
            // loop.
            return it
        }
        // The retry runs after withContext returns, so attempts do not nest inside one another's
        // context.
        return retryArrivePickup(orderNo, orderLat, orderLon, reCount+1)
    }


    suspend fun loadEventDateTime( pageNo: Int,  reCount: Int ) : Boolean {
        if(isServiceExit) return false
        isOrderJobList = true

        // A stored key wins; the app document's key is used only when the stored one is missing or
        // empty, and with neither the load is refused.
        val loginKey = preferencesService.loginKey.firstOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?: getAppCore()
                ?.appDoc
                ?.loginKey
                ?.takeIf { it.isNotEmpty() }
            ?: return false

        val timeStamp = repository.getEventDateTime()
        // A non-positive timestamp sends an empty date-time instead of a converted one.
        val eventDateTime = if (timeStamp > 0) {
            TsUtil.getTimeStampToDateTimeLong(timeStamp)
        } else {
            ""
        }

        // Fire-and-forget: true means the fetch was launched, not that it succeeded.
        lifecycleScope.launch(ioContext) {
            getOrderList(loginKey, eventDateTime, reCount, pageNo)
        }
        return true
    }

}
