/*
 * Runs a foreground Android service that keeps a sync socket and a real socket open, reports the
 * device location about once a second, and mirrors received orders into the repository and into an
 * in-memory map of order states. Sync packets go from the socket callback into syncReceiveBuffer,
 * and syncForwardJob hands them one at a time to syncPacketSender. A single receive loop reads
 * syncChannel and dispatches by packet type. While isOrderJobList is true, order packets are
 * parked in orderQueue until processOrderQueue replays them. Real packets reach realChannel, where
 * a second loop updates driver control records and chat sounds. isServiceExit, which onCreate
 * clears and shutdown or onDestroy set, stops the location loop and the queue drain.
 */
package norsaria.driver.mobileapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.Queue
import java.util.Random
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventBus
import norsaria.driver.mobileapp.event.MessageEventBus
import norsaria.driver.mobileapp.event.ServiceEventBus
import norsaria.driver.mobileapp.manager.SoundManager
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.DriverControl
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.NoticeItem
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.model.ReceiveMessage
import norsaria.driver.mobileapp.model.SmallOrder
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.`object`.ObjDriverControl
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjMessageData
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.socket.GetSocketContractUseCase
import norsaria.driver.mobileapp.socket.RealPacket
import norsaria.driver.mobileapp.socket.RealSocketContract
import norsaria.driver.mobileapp.socket.SyncPacket
import norsaria.driver.mobileapp.socket.SyncSocketContract
import norsaria.driver.mobileapp.sound.SoundPlay
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity

@AndroidEntryPoint
open class MyService : Hilt_MyService() {

    /**
     * Builds the notification that onCreate passes to startForeground under id 1111.
     */
    @Inject
    lateinit var baseNotificationBuilder: NotificationCompat.Builder

    /**
     * Repository and network calls run on ioContext, the packet loops and the location loop on
     * defaultContext, and activity UI work on mainContext.
     */
    @Inject
    @Qualifier.IoDispatcher
    lateinit var ioContext: CoroutineContext

    @Inject
    @Qualifier.DefaultDispatcher
    lateinit var defaultContext: CoroutineContext

    @Inject
    @Qualifier.MainDispatcher
    lateinit var mainContext: CoroutineContext

    @Inject
    lateinit var preferencesService: PreferencesService

    @Inject
    lateinit var repository: ServiceRepository

    @Inject
    lateinit var getSocketContractUseCase: GetSocketContractUseCase

    /**
     * Supplies login_key, driver_key, company_id and the config flags read throughout; several
     * methods fall back to the stored preference key when login_key is empty.
     */
    @Inject
    lateinit var loginInfo: LoginInfo

    /**
     * Cleared in onCreate and set by shutdown and onDestroy; reportLocationLoop, processOrderQueue
     * and loadEventDateTime stop or refuse work once it is true.
     */
    private var isServiceExit = false

    /**
     * Maps a company id to its share settings for canViewOrder and isOrderVisible; this class only
     * reads it, and it is internal so other code can fill it.
     */
    internal val companyHashMap = mutableMapOf<Int, Company.CompanyItem>()

    /**
     * True only while processOrderQueue runs; in that window the receive loop sleeps 2 seconds
     * before queuing each order-type packet.
     */
    private var isPoolList : Boolean = false//대기 목록 pool 루프를 돌때는 너무 빠르게 받아서 처리되도록 딜레이를 줌
    /**
     * A plain LinkedList filled by the receive loop and drained by processOrderQueue; it is
     * cleared by startSockets, shutdown and onDestroy.
     */
    private val orderQueue: Queue<SyncPacket.Base> = LinkedList()

    /**
     * Starts true and is set true again by loadEventDateTime; processOrderQueue sets it false
     * after draining, and from then on order packets are handled immediately instead of queued.
     */
    private var isOrderJobList : Boolean = true//오더 최신화 프로세스 큐를 통해서 하게 함
    /**
     * A rendezvous channel with no buffer, so a sender suspends until the receive loop takes the
     * packet.
     */
    internal val syncChannel: Channel<SyncPacket.Base> = Channel()
    // Sync packets are buffered here so they reach the receive loop in socket arrival order.
    private val syncReceiveBuffer: Channel<SyncPacket.Base> = Channel(Channel.UNLIMITED)
    /**
     * Lazy, and started in startSockets after the receive loop exists; packets are forwarded
     * strictly one after another, so a slow forward delays later packets but keeps their order,
     * and the unlimited buffer lets trySend in the socket callback succeed without suspending.
     */
    private val syncForwardJob: Job = lifecycleScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
        for (packet in syncReceiveBuffer) syncPacketSender(packet)
    }
    /**
     * Also a rendezvous channel; each real packet is sent from its own coroutine, launched in the
     * real socket callback.
     */
    internal val realChannel: Channel<RealPacket.Base> = Channel()
    /**
     * Assigned in startSockets; reading either contract before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var realSocketContact : RealSocketContract
    lateinit var syncSocketContact : SyncSocketContract
    /**
     * Holds the two receive loops so shutdown and onDestroy can cancel them; both are set back to
     * null afterwards.
     */
    private var realChannelJob : Job? = null
    private var syncChannelJob : Job? = null

    /**
     * Maps an order id to the job from scheduleDelayedOrder; removeOrder and scheduleDelayedOrder
     * cancel the previous entry for the same id.
     */
    private val delayedOrderJobMap = mutableMapOf<Long, Job>()  // Delay Job 상태 저장
    /**
     * Each entry is a state snapshot written after an order is stored and deleted by removeOrder;
     * the location loop copies the values under this map's monitor before iterating.
     */
    internal val smallOrderHashMap = hashMapOf<Long, SmallOrder>() // 오더 내의 상태값 저장 Map
    /**
     * Lazy collector of EventBus.multiEvents through EventCollector, started in onCreate and
     * cancelled in onDestroy.
     */
    private val eventJob: Job = lifecycleScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
        EventBus.multiEvents
            .subscribe()
            .collect(EventCollector(this@MyService))
    }

    private lateinit var notificationManager: NotificationManager
    /**
     * Created on first use, which is startLocationManager in onCreate; currentLocationFlow.value
     * stays null until a location is known.
     */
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
            // collectLatest cancels handling of a company list still in progress when a newer list
            // arrives.
            repository.getCompanyList()
                .collectLatest(CompanyListCollector(this@MyService))
        }

    /**
     * Each message notification takes the current value and then increments it, so ids start at 2
     * and never collide with the summary id 0 or the foreground id 1111.
     */
    private var notifyCount: Int = 2

    /**
     * Reports arrival at the pickup place and, on success, sets the arrive-pickup bit in the
     * order's snapshot so checkApproachArrival stops sending it. A failure below the limit makes
     * the block yield null after a 2-second wait, which skips the let and recurses. Starting at
     * reCount 0, failures at 0, 1 and 2 retry, and a failure at 3 returns an empty
     * ProcedureResult, so at most four requests are made.
     */
    private suspend fun retryArrivePickup( orderNo:Long, orderLat:Double, orderLon:Double, reCount:Int = 0 ) : ProcedureResult {
        withContext(ioContext) {
            val resultApi =  repository.setOrderArrivePickupPlace(
                loginInfo.login_key, orderNo, orderLat, orderLon
            ).firstOrNull()

            when (resultApi) {
                is ResultApi.Success -> {
                    smallOrderHashMap[orderNo]?.let {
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
            return it
        }
        // Reached only when the block produced null, meaning a failed attempt that already waited
        // 2 seconds.
        return retryArrivePickup(orderNo, orderLat, orderLon, reCount+1)
    }


    /**
     * Returns false when the service is exiting or no non-empty login key is found in preferences
     * or in AppCore's appDoc. Otherwise it launches the order list load and returns true at once,
     * without waiting for the load.
     */
    suspend fun loadEventDateTime( pageNo: Int,  reCount: Int ) : Boolean {
        if(isServiceExit) return false
        // Set before the load starts, so order packets that arrive during the load are queued
        // until processOrderQueue replays them, not applied over the list.
        isOrderJobList = true

        val loginKey = preferencesService.loginKey.firstOrNull()
            ?.takeIf { it.isNotEmpty() }
            ?: getAppCore()
                ?.appDoc
                ?.loginKey
                ?.takeIf { it.isNotEmpty() }
            ?: return false

        val timeStamp = repository.getEventDateTime()
        // A stored timestamp of 0 or less gives an empty date string instead of a formatted date.
        val eventDateTime = if (timeStamp > 0) {
            TsUtil.getTimeStampToDateTimeLong(timeStamp)
        } else {
            ""
        }

        lifecycleScope.launch(ioContext) {
            getOrderList(loginKey, eventDateTime, reCount, pageNo)
        }
        return true
    }

    // Reports the current location for the given order, if a location is known.
    private fun sendOrderCurrentLocation(orderId: Long) {
        lifecycleScope.launch(ioContext) {
            // Takes the latest location once and does nothing if none is known; only the first
            // emission of the result is awaited, and the result is discarded.
            val location = locationManager.currentLocationFlow.value
            location?.let {
                repository.setOrderLocate(loginInfo.login_key, orderId, it.longitude, it.latitude).firstOrNull()
            }
        }
    }

    // Fetches the order, retrying every 2 seconds; gives an empty order once retryCount reaches 3.
    private suspend fun fetchOrderWithRetry(orderId: Long, retryCount: Int): OrderModel.Order {
        return withContext(ioContext) {
            // Prefers the in-memory login key over the stored one; with neither, an empty order is
            // returned and no request is made.
            val loginKey = loginInfo.login_key.takeIf { it.isNotEmpty() }
                ?: preferencesService.loginKey.firstOrNull()?.takeIf { it.isNotEmpty() }
            if(loginKey == null) return@withContext OrderModel.Order()

            // A flow that completes without emitting is treated as an API error, so it goes
            // through the same retry branch.
            val result = repository.getOrderObject(loginKey, orderId).firstOrNull()
                ?: ResultApi.ApiError("\ub124\ud2b8\uc6cc\ud06c \uc5d0\ub7ec")

            when (result) {
                is ResultApi.Success -> {
                    result.data
                }

                else -> {
                    // Starting from retryCount 0, this allows at most four requests and three
                    // 2-second waits.
                    if (retryCount >= 3) {
                        OrderModel.Order()
                    } else {
                        delay(2000L)
                        fetchOrderWithRetry(orderId, retryCount + 1)
                    }
                }
            }
        }
    }

    /**
     * Loops about once a second on defaultContext until isServiceExit is set, sending
     * DriverLocateToServer on the real socket only when the send test below passes. The previous
     * position and attend value start at 0, so the first location is sent unless it lies within 10
     * of latitude 0 and longitude 0 by TsUtil.getDistance.
     */
    private suspend fun reportLocationLoop() {

        var longitudeOld = 0.0
        var latitudeOld = 0.0
        var driverAttendOld = 0
        var locateCheckCnt = 0

        // Ends within a second of onDestroy, which sets isServiceExit.
        while (!isServiceExit) {

            val location = locationManager.currentLocationFlow.value

            if (location != null) {

                // 출근 상태를 전송용 값으로 변환
                val driverAttend = getAppCore()?.appDoc?.mLoginInfoHttp?.driver_attend ?: -1
                // An attend value of 0 maps to 4 and 2 stays 2; anything else, including the -1
                // used when AppCore is missing, maps to 0, which equals the initial
                // driverAttendOld.
                val driverAttendNew = when (driverAttend) {

                    0 -> 4

                    2 -> 2

                    else -> 0
                }

                // 거리가 10m 이내이고 횟수가 초과 되지 않았으며 출근 상태가 같으면 로케이션을 담지 않는다.

                if (
                    !(
                            (
                                    10 >= TsUtil.getDistance(
                                        location.latitude, location.longitude, latitudeOld, longitudeOld
                                    )
                                    &&
                                    5 >= locateCheckCnt &&
                                    driverAttendOld == driverAttendNew
                                    )
                            )
                ) {

                    // The address lookup runs only on iterations that send.
                    val address = locationManager.getAddressFromLocation(location, this@MyService)

                    var cntWait = 0
                    var cntActive = 0
                    var cntComplete = 0
                    // Codes 4 and 5 are counted and run arrival checks, and code 6 is only
                    // counted. Arrival checks can suspend for up to three 2-second retries, which
                    // delays the next location tick.
                    synchronized(smallOrderHashMap) { smallOrderHashMap.values.toList() }.forEach { smallOrderCur ->
                        when (smallOrderCur.stateCode) {

                            4 -> {
                                ++cntWait
                                checkApproachArrival(location, smallOrderCur)
                            }

                            5 -> {
                                ++cntActive
                                checkApproachArrival(location, smallOrderCur)
                            }

                            6 -> {
                                ++cntComplete
                            }
                            else -> {}
                        }
                    }

                    // The reference point moves only when a packet is sent, so distance is
                    // measured from the last sent position, not the last seen one.
                    longitudeOld = location.longitude
                    latitudeOld = location.latitude
                    driverAttendOld = driverAttendNew
                    locateCheckCnt = 0

                    val driverLocateToServer = RealPacket.DriverLocateToServer(loginInfo.driver_key, loginInfo.company_id, 1, cntWait, cntActive, cntComplete, location.longitude, location.latitude, address, location.time, driverAttendNew)

                    // The packet goes through the factory from getSocketContractUseCase rather
                    // than through realSocketContact.
                    getSocketContractUseCase.getRealFactory().sendPacket(driverLocateToServer)
                } else {
                    // Stationary tracking: the counter goes from 0 to 6 over six skipped ticks; on
                    // the seventh, 5 >= 6 fails, so a packet is sent and the counter resets,
                    // giving one send about every seven seconds.
                    ++locateCheckCnt
                }
            }
            // With no location yet, the loop only waits, and the skip counter is unchanged.
            delay(1000)
        }
    }

    /**
     * Looks up the driver record for callId in appDoc.mRecvDriverUserPool or creates a new
     * ObjDriverControl, applies the packet fields that match its type, and stores a DriverControl
     * wrapping it through repository.insertReplace. A packet type not listed leaves the record
     * unchanged, but the record is still stored. Without an AppCore nothing happens.
     */
    private suspend fun updateDriverControl(callId: Int, udpPacket: Any) {
        getAppCore()?.let { appCore ->

            val isRecvDriverUserPool = appCore.appDoc.mRecvDriverUserPool.containsKey(callId)

            val userControl = if (!isRecvDriverUserPool) {
                ObjDriverControl()
            } else {
                appCore.appDoc.mRecvDriverUserPool[callId]
            }

            when (udpPacket) {

                is RealPacket.LocateItem -> {
                    userControl.setLocatePacketData(udpPacket)
                }

                is RealPacket.DriverLocateList -> {
                    udpPacket.data.forEach {
                        userControl.setLocatePacketData(it)
                    }
                }

                is RealPacket.LocateSimpleItem -> {
                    userControl.setLocatePacketData(udpPacket)
                }

                is RealPacket.DriverLogin -> {
                    userControl.setLoginPacketData(udpPacket)
                }

                is RealPacket.DriverLogOut -> {
                    userControl.setLogoutPacketData(udpPacket)
                }
            }

            // A new record joins the pool only after it has been filled from the packet.
            if (!isRecvDriverUserPool) {
                appCore.appDoc.mRecvDriverUserPool.add(userControl)
            }

            val driverControl = DriverControl()
            driverControl.data = userControl
            repository.insertReplace(driverControl)
        }
    }

    /**
     * Empty messages are dropped; others are shown only while an activity is current, since
     * showToast checks that.
     */
    internal fun log(msg: String) {
        if (TsUtil.isEmptyString(msg)) return
        showToast(msg)
    }

    /**
     * Setup order matters: both sockets are started only at the end, after the sync receive loop,
     * the forwarder and the real receive loop have been launched. Clearing orderQueue first
     * discards packets left over from an earlier run.
     */
    private fun startSockets() {

        orderQueue.clear()

        syncSocketContact = getSocketContractUseCase.syncExecute(
            this.lifecycle,
            preferencesService,
            defaultContext,
            ioContext,
            loginInfo,
            onPacketReceiver = { packet ->
                syncReceiveBuffer.trySend(packet)
            },
            onServerStatus = { isConnected ->
                if (isConnected) {
                    lifecycleScope.launch(ioContext) {
                        syncStartTask()
                    }
                }
            }
        )

        // Processes one packet at a time, so the 2-second pool delays and the suspending handlers
        // hold back every later sync packet.
        syncChannelJob = lifecycleScope.launch(defaultContext) {
            for (packet in syncChannel) {
                try {
                    // Handler failures are rethrown to the crash report below
                    runCatching {
                        when (packet) {
                            is SyncPacket.Alive -> {
                                EventBus.post(AppEvent.SyncPacketEvent(packet))
                            }
                            is SyncPacket.LoginResponse -> {
                                // A result of 0 or less shows the server message; a positive
                                // result launches eventPostTask separately, so the loop keeps
                                // reading.
                                if (packet.resultValue <= 0) {
                                    showToast(packet.msgBody)
                                } else {
                                    lifecycleScope.launch(defaultContext) {
                                        eventPostTask()
                                    }

                                }
                            }
                            is SyncPacket.Common -> {
                                receiveCommon(packet)

                            }
                            is SyncPacket.OrderResponse -> {
                                // While the order list is loading, the packet is queued for
                                // processOrderQueue; afterwards it is applied at once and the
                                // event time is stamped.
                                if(isOrderJobList){
                                    if(isPoolList){
                                        delay(2000L)
                                    }
                                    orderQueue.offer(packet) // 큐에 추가
                                }else{
                                    handleOrderResponse(packet, false)
                                }
                            }
                            is SyncPacket.OrderDel -> {
                                if(isOrderJobList){
                                    if(isPoolList){
                                        delay(2000L)
                                    }
                                    orderQueue.offer(packet) // 큐에 추가
                                }else{
                                    // removeOrder cancels any delayed display, drops the snapshot
                                    // and deletes the stored order before the repository delete
                                    // below.
                                    val orderId = (packet as SyncPacket.OrderDel).orderId
                                    removeOrder(orderId)
                                    repository.deleteOrder(orderId)
                                }


                            }
                            is SyncPacket.ServerBaechaAssign -> {
                                if(isOrderJobList) {
                                    if (isPoolList) {
                                        delay(2000L)
                                    }
                                    orderQueue.offer(packet) // 큐에 추가
                                }else{
                                    // The old copy is removed before processBaechaAssign stores
                                    // the new one and stamps the event time.
                                    val orderId = (packet as SyncPacket.ServerBaechaAssign).orderId
                                    removeOrder(orderId)
                                    handleBaechaAssignPacket(packet)
                                }
                            }
                            is SyncPacket.Shutdown -> {
                                // With a current activity, the exit runs on the main dispatcher in
                                // that activity's scope; otherwise the integer 99 is posted on
                                // EventBus.
                                getAppCore()?.appCurrentActivity?.let { activity ->
                                    activity.lifecycleScope.launch(mainContext) {
                                        exitAppTask(activity)
                                    }
                                } ?: run {
                                    EventBus.post(99)
                                }
                            }
                            else -> {
                            }
                        }
                    }.getOrThrow()
                } catch (e: Exception) {
                    // The report carries the stored login key and the packet, and the loop then
                    // goes on to the next packet.
                    FirebaseCrashlytics.getInstance().recordException(Exception("패킷 수신 에러 loginKey:${preferencesService.loginKey.firstOrNull()} orderId:${packet}"))
                }
            }
        }

        syncChannelJob?.start()
        // The forwarder starts only after the receive loop it feeds has been launched.
        syncForwardJob.start()


        realSocketContact = getSocketContractUseCase.realExecute(
            this.lifecycle,
            preferencesService,
            defaultContext,
            ioContext,
            loginInfo,
            onPacketReceiver = { packet ->
                lifecycleScope.launch(ioContext) {
                    // Each real packet gets its own coroutine, which suspends in realChannel.send
                    // until the real loop takes the packet.
                    realPacketListener(packet)
                }
            }
        )

        realChannelJob = lifecycleScope.launch(defaultContext) {
            for (packet in realChannel) {
                try {
                    // Handler failures are rethrown to the crash report below
                    runCatching {
                        // Dispatches login and driver packets, then passes every packet, whatever
                        // its type, to realPacketProcessorTask.
                        when (packet) {
                            is RealPacket.LoginResult -> {
                                // A result of 0 or less shows the server message; success needs no
                                // action.
                                if (packet.resultValue <= 0) {
                                    showToast(packet.msgBody)
                                } else {
                                    // 성공
                                }
                            }
                            is RealPacket.DriverLogin -> {
                                updateDriverControl( packet.driverId, packet)
                            }
                            is RealPacket.DriverLogOut -> {
                                updateDriverControl( packet.driverId, packet)
                            }
                            is RealPacket.DriverLocate -> {
                                // List packets update each contained driver separately, keyed by
                                // that item's driverId.
                                packet.data.forEach {
                                    updateDriverControl( it.driverId, it)
                                }
                            }
                            is RealPacket.DriverLocateList -> {
                                packet.data.forEach {
                                    updateDriverControl( it.driverId, it)
                                }
                            }
                            is RealPacket.DriverLocateSimpleList -> {
                                packet.data.forEach {
                                    updateDriverControl( it.driverId, it)
                                }
                            }
                            else -> {
                            }
                        }
                        // Runs as a child of realChannelJob on ioContext, so cancelling the loop
                        // also cancels pending chat sound work.
                        launch(ioContext) {
                            realPacketProcessorTask(packet)
                        }
                    }.getOrThrow()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("real 패킷 수신 에러 loginKey:${preferencesService.loginKey.firstOrNull()} orderId:${packet}"))
                }
            }
        }

        realChannelJob?.start()


        // Sockets start last, once every consumer is running.
        syncSocketContact.start()
        realSocketContact.start()

    }

    /**
     * Returns the AppCore singleton or null; every caller in this class handles null.
     */
    internal fun getAppCore(): AppCore? {
        return AppCore.getInstance()
    }

    /**
     * Checks at app level, through NotificationManagerCompat, whether the user allows
     * notifications.
     */
    internal fun areNotificationsEnabled(): Boolean {
        val nm = NotificationManagerCompat.from(this)
        return nm.areNotificationsEnabled()
    }


    /**
     * Inside apply the call resolves to AppCore's showToast, not to this method, so it does not
     * recurse; with no current activity the text is dropped.
     */
    private fun showToast(text: String) {
        getAppCore()?.apply {
            if (appCurrentActivity != null) {
                showToast(text)
            }
        }
    }

    /**
     * Cancels a still-active delayed job for the same order id, then launches runDelayedOrder and
     * stores the new job. The result of the cancel chain is ignored by let, so a new job is
     * launched in every case. Two responses for one order inside the delay leave only the second
     * job running.
     */
    internal fun scheduleDelayedOrder(order: OrderModel.Order, delayMS: Long) {
        delayedOrderJobMap[order.orderId] = delayedOrderJobMap[order.orderId]
            ?.takeIf { it.isActive }
            ?.cancel()
            .let {
                lifecycleScope.launch(ioContext) {
                    runDelayedOrder(delayMS, this@MyService, order)
                }
            }
    }

    /**
     * A low-importance channel; onCreate calls this only on Android O and later, where
     * NotificationChannel exists.
     */
    private fun createNotificationChannel(manager: NotificationManager) {
        val userChannelId = "zen_delivery_company_user_channel"
        val userChannel =
            NotificationChannel(userChannelId, "CompanyUser", NotificationManager.IMPORTANCE_LOW)
        manager.createNotificationChannel(userChannel)
    }

    /**
     * Cancels a pending delayed display, drops the snapshot under the map's lock and deletes the
     * stored order; an unknown id reaches only the repository delete.
     */
    private suspend fun removeOrder(orderId: Long) {
        delayedOrderJobMap.remove(orderId)?.apply {
            cancel()
        }
        synchronized(smallOrderHashMap) { smallOrderHashMap.remove(orderId) }
        repository.deleteOrder(orderId)
    }

    /**
     * Visible as this company's order when the driver's company owns it or obtained it, or when
     * the order company's shareConfigFlag has the allow-view bit; a null company with neither id
     * matching gives false.
     */
    private fun canViewOrder(orderCompanyId: Int, obtainCompanyId: Int, company: Company.CompanyItem?): Boolean {
        if (orderCompanyId == loginInfo.company_id) {
            return true
        }

        if (obtainCompanyId == loginInfo.company_id) {
            return true
        }

        if (company == null) {
            return false
        } else if ((company.shareConfigFlag and ObjCompanyList.ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW) > 0) {
            return true
        }

        return false
    }

    /**
     * Only stateCd 2 is delayed. The base order_delay_sec may gain a random 0..max seconds when
     * the random-display flag is set and the max is positive. A total over 60 falls back to
     * order_delay_sec alone. Example: base 5 and max 10 with a draw of 7 gives 12 seconds, or
     * 12000 ms. Base 55 with a draw of 10 gives 65, which falls back to 55000 ms. Base 90 returns
     * 90000 ms, since the fallback is the same base.
     */
    private fun computeOrderDelayMs(order: OrderModel.Order): Long {
        if (order.stateCd != 2) {
            // 배차상태가 아니면 무조건 바로 보여줌.
            return 0L
        }

        var delaySec = 0

        // 기본적으로 딜레이함.
        val baseConfigFlag = loginInfo.company_driver_config_flag
        var newOrderBaseDelaySec = loginInfo.order_delay_sec

        val newOrderRandomDisplayMaxSec = loginInfo.new_order_random_display_max_sec
        newOrderRandomDisplayMaxSec.apply {
            // 랜덤으로 보여주는 설정이 필요하고.
            if ((baseConfigFlag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.NEW_ORDER_RANDOM_DISPLAY.value) > 0) {
                if (this > 0) {
                    val n = Random().nextInt((this + 1))
                    newOrderBaseDelaySec += if (n <= this) n else this
                }
            }
        }

        newOrderBaseDelaySec.apply {
            if (60 >= this) {
                // 60초 이하이면 그대로 사용함.
                newOrderBaseDelaySec = this
            } else {
                // 그 이상일 경우에는 서버 설정값을 이용함.
                newOrderBaseDelaySec = loginInfo.order_delay_sec
            }
        }

        delaySec += newOrderBaseDelaySec

        return delaySec * 1000L
    }

    private suspend fun fetchNoticeData(loginKey: String, nid: Long): NoticeItem? {
        // single() requires exactly one emission; an empty flow or a second value throws, and the
        // sync loop's catch reports it.
        val r = repository.getNoticeBoard(loginKey, nid).single()
        if (r is ResultApi.Success) {
            return r.data
        }

        return null
    }

    /**
     * A null company hides the order. Another company's order in stateCd 2 is hidden when
     * shareConfigFlag has the hide bit for its customerPayTypeCd, which can be 0, 1 or 2. For
     * example, pay type 1 with CUSTOMER_PAY_TYPE_1_IS_HIDE set returns false. Own-company orders,
     * other states and other pay types are shown.
     */
    private fun isOrderVisible(order: OrderModel.Order, orderCompany: Company.CompanyItem?): Boolean {
        if (orderCompany == null) {
            return false;
        }

        if (loginInfo.company_id != order.companyId && order.stateCd == 2) {
            // 배차 상태에서
            val check = when (order.customerPayTypeCd) {
                0 -> {
                    (orderCompany.shareConfigFlag and ObjCompanyList.CUSTOMER_PAY_TYPE_0_IS_HIDE) <= 0
                }
                1 -> {
                    (orderCompany.shareConfigFlag and ObjCompanyList.CUSTOMER_PAY_TYPE_1_IS_HIDE) <= 0
                }
                2 -> {
                    (orderCompany.shareConfigFlag and ObjCompanyList.CUSTOMER_PAY_TYPE_2_IS_HIDE) <= 0
                }
                else -> {
                    true
                }
            }
            if (!check) {
                return false
            }
        }

        return true
    }

    /**
     * For code 4 the pickup event is sent when it was requested, not yet recorded, and the
     * location is within 50 of the departure point by getComparePositionRange. Other codes use the
     * arrival point with a range of 100. The bit set on success keeps later ticks from resending.
     */
    private suspend fun checkApproachArrival(locate: Location, smallOrder: SmallOrder) {
        if (smallOrder.stateCode == 4) {
            if ((smallOrder.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.NEED_DRIVER_SEND_APPROACH_PICKUP_PLACE_EVENT.value) > 0 &&
                (smallOrder.stateFlag and ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_ARRIVE_PICKUP_PLACE.value) <= 0 &&
                TsUtil.getComparePositionRange(locate.longitude, locate.latitude, smallOrder.dptLocateX, smallOrder.dptLocateY) <= 50f
            ) {
                // 출발지 도착 여부확인.
                retryArrivePickup(smallOrder.orderId, locate.longitude, locate.latitude)
            }
        } else {
            if ((smallOrder.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.NEED_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT.value) > 0 &&
                (smallOrder.stateFlag and ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT.value) <= 0 &&
                TsUtil.getComparePositionRange(locate.longitude, locate.latitude, smallOrder.arvLocateX, smallOrder.arvLocateY) <= 100f
            ) {
                // 도착지 도착 여부확인.
                sendOrderApproachArrive(smallOrder.orderId, locate.longitude, locate.latitude)
            }
        }
    }

    /**
     * Type 0 reads a company message and type 1 a shop message; other types return without effect.
     * A result that is not a success, or an nid of 0 or less, also stops here.
     */
    private suspend fun showMessageNotification(loginKey: String, key: Long, type: Int) {
        val result = when (type) {
            0 -> repository.getFromCompanyMessage(
                loginKey, key
            ).single()
            1 -> repository.getFromShopMessage(loginKey, key).single()
            else -> ResultApi.NullResult()
        }

        if (result is ResultApi.Success) {
            // 새로운 메세지 수신 알림처리
            val item = result.data as ReceiveMessage

            if (0L >= item.nid) {
                return
            }

            getAppCore()?.appDoc

            repository.sound(SoundPlay.SoundType.MESSAGE)

            NotificationHelper(
                this,
                NotificationHelper.NOTIFICATION_TYPE_CD.MESSAGE
            ).also { notificationHelper ->
                val notification = notificationHelper.getChannelNotification(
                    item.nid, item.userId, item.targetUserId, item.head, item.body, item.regPerson, item.regDateTime, ChatActivity::class.java, type
                )

                val summaryNotification = notificationHelper.getSummaryNotification()

                // Each message gets a new id from notifyCount, and the summary always reuses id 0,
                // so it is replaced rather than stacked.
                notificationHelper.manager.notify(notifyCount++, notification.build())
                notificationHelper.manager.notify(0, summaryNotification.build())
            }

            // Posts event code 96 with the sender, the nid and a "DRV" or "SHP" tag taken from the
            // message type.
            val event = AppEvent.Event(
                96,
                item.userId,
                item.nid,
                if (type == 0) "DRV" else "SHP"
            )

            MessageEventBus.post(event)
        }
    }

    /**
     * On success, shows the dialog on the main dispatcher in the current activity's scope and
     * returns. With no activity, the integer 99 is posted on EventBus instead. A failed request
     * does nothing.
     */
    private suspend fun showSystemMessage(loginKey: String, key: Long, type: Int) {
        val result = repository.getSystemMessage(loginKey, key, type).single()
        if (result is ResultApi.Success) {
            // 새로운 MSG 창 팝업

            getAppCore()?.apply {
                if (appCurrentActivity != null) {
                    appCurrentActivity?.let { activity ->
                        activity.lifecycleScope.launch(mainContext) {
                            showSystemMessageDialog(result, this@MyService, activity, type)
                        }
                    }
                    return
                }
            }
            EventBus.post(99)
        }
    }

    /**
     * Cancels the delayed jobs and both receive loops, sets the exit flag, clears every
     * notification and calls stopSelf. When onDestroy follows, its repeated steps find empty maps
     * and null jobs.
     */
    internal fun shutdown() {
        delayedOrderJobMap.forEach { it.value.cancel() }
        delayedOrderJobMap.clear()

        isServiceExit = true

        orderQueue.clear()

        syncChannelJob?.cancel()
        syncChannelJob = null

        realChannelJob?.cancel()
        realChannelJob = null

        notificationManager.cancelAll()

        stopSelf()
    }

    /**
     * Builds an order model from the packet. A state-2 order is filtered, given sound and speech
     * settings, and handed to scheduleDelayedOrder rather than stored. Any other state is spoken
     * about, stored and snapshotted at once. Returns true for an ignored id of 0 or less and false
     * for filtered orders; handleOrderResponse ignores the result.
     */
    private suspend fun receiveOrderResponse(order: SyncPacket.OrderResponse): Boolean {
        if (0L >= order.orderId)
            return true

        val defaultOption = getAppCore()?.appDoc?.mOption ?: 0
        val appOption = preferencesService.getInt(PrefDataStore.APP_OPTION, defaultOption)
        var isVibrator = 0

        val orderModel = OrderModel.Order()
        orderModel.setOrder(order)
        val ordCompany = companyHashMap[orderModel.companyId]

        orderModel.isJasaOrder = canViewOrder(orderModel.companyId, orderModel.obtainCompanyId, ordCompany)

        if (order.stateCd == ObjOrder.ORDER_STATE.STATE_2.ordinal) {
            // With assignStep above 0, the order is dropped when bindOrderId is its own id or 0.
            // For example, order 10 bound to 10 returns false, while order 10 bound to 7
            // continues.
            if (orderModel.assignStep > 0) {
                if (orderModel.bindOrderId == orderModel.orderId || 0L == orderModel.bindOrderId) {
                    return false
                }
            }

            if (!isOrderVisible(orderModel, ordCompany))
                return false

            // Marks the order as a re-order when its id is already in appDoc.mAssignOrders.
            getAppCore()?.appDoc?.mAssignOrders?.let {
                for (orderId in it) {
                    if (orderId == orderModel.orderId) {
                        orderModel.isReOrder = true
                        break
                    }
                }
            }

            orderModel.orderClickLockSec = ordCompany?.orderClickLockSec ?: 0

            val soundType = orderModel.getSoundType(appOption)

            // With bit 512 the insert message becomes ttsMessage; a re-order also needs bit 1024.
            // appOption 512 with a re-order gives "", and 512 plus 1024 gives the message.
            orderModel.ttsMessage = if ((appOption and 512) > 0 && (! orderModel.isReOrder || (appOption and 1024) > 0))
                orderModel.insertMessage
            else ""

            // Sound type 0 uses the order sound and vibration settings, 1 the shared-order
            // settings, and any other value gives no sound (-1) and no vibration.
            when (soundType) {
                0 -> {
                    orderModel.orderSoundTypeCd = getAppCore()?.appDoc?.mOrderSound ?: 0
                    isVibrator = getAppCore()?.appDoc?.mOrderVibration ?: 0
                    orderModel.vibratorSec = isVibrator
                }
                1 -> {
                    orderModel.orderSoundTypeCd = getAppCore()?.appDoc?.mShareOrderSound ?: 0
                    isVibrator = getAppCore()?.appDoc?.mShareOrderVibration ?: 0
                    orderModel.vibratorSec = isVibrator
                }
                else -> {
                    orderModel.orderSoundTypeCd = -1
                    orderModel.vibratorSec = 0
                }
            }

            scheduleDelayedOrder(orderModel, computeOrderDelayMs(orderModel))
            return true
        }

        val smallOrder = smallOrderHashMap[order.orderId]
        if (smallOrder != null) {
            // 오더 상태값 비교

            if (smallOrder.stateCode == orderModel.stateCd) {
                orderModel.ttsMessage = ""

                // Only with an unchanged state code: the previous snapshot had
                // WAIT_STATE_4_CONFIRM and the new packet does not. The toast shortens the place
                // name to 8 characters plus an ellipsis, so "ABCDEFGHIJ" becomes "ABCDEFGH…".
                if ((smallOrder.stateFlag and ObjOrder.STATE_FLAG.WAIT_STATE_4_CONFIRM.value) > 0
                    && (orderModel.stateFlag and ObjOrder.STATE_FLAG.WAIT_STATE_4_CONFIRM.value) <= 0) {
                    orderModel.ttsMessage = "${orderModel.ttsMessage}${orderModel.dptLocateName}, 오더의 매칭이 확정되었습니다. "
                    getAppCore()?.showToast(
                        "${if (orderModel.dptLocateName.length > 8) "${orderModel.dptLocateName.substring(0, 8)}…" else orderModel.dptLocateName} 오더의 매칭이 확정되었습니다. ")
                }
            }
            // The update message, computed against the old snapshot, is appended only with bit
            // 512.
            orderModel.ttsMessage = "${orderModel.ttsMessage}${if ((appOption and 512) > 0) orderModel.getUpdateMessage(smallOrder) else ""}"
        }
        else {
            orderModel.ttsMessage = if ((appOption and 512) > 0)
                orderModel.insertMessage
            else ""
        }
        // isVibrator is still 0 on this path, since only the state-2 branch assigns it and that
        // branch has returned, so bit 16 alone sets the second argument.
        repository.tts(orderModel.ttsMessage, (appOption and 16) > 0 || isVibrator != 0)
        // Removing first cancels a delayed display left from an earlier state-2 packet and clears
        // the old snapshot before the new one is written.
        removeOrder(orderModel.orderId)
        repository.insertReplace(orderModel)
        synchronized(smallOrderHashMap) { smallOrderHashMap[orderModel.orderId] = SmallOrder().apply { setData(orderModel) } }
        return true
    }

    /**
     * Sets isPoolList so the receive loop waits 2 seconds before queuing more packets, then
     * replays the queue in arrival order until it is empty. The queue is checked again on each
     * pass, so packets added during the drain are also handled. Replayed responses do not stamp
     * the event time, while replayed assignments do, through handleBaechaAssignPacket's default.
     * Afterwards, order packets bypass the queue.
     */
    internal suspend fun processOrderQueue(isSuccess: Boolean) {
        isPoolList = true

        while (orderQueue.peek() != null) {
            // An exit drops the remaining packets unprocessed.
            if (isServiceExit) {
                orderQueue.clear()
                break
            }

            orderQueue.poll()?.let {
                if (it is SyncPacket.OrderResponse)
                    handleOrderResponse(it, true)
                else if (it is SyncPacket.OrderDel) {
                    removeOrder(it.orderId)
                    repository.deleteOrder(it.orderId)
                }
                else if (it is SyncPacket.ServerBaechaAssign) {
                    removeOrder(it.orderId)
                    handleBaechaAssignPacket(it)
                }
            }
        }
        isOrderJobList = false
        isPoolList = false
    }

    /**
     * Does nothing when company_id is 0 or less. Message types raise a notification, system
     * messages bring the app forward before showing a dialog, and notice board items are shown
     * only if an activity is current. Other data types are ignored.
     */
    private suspend fun receiveCommon(common: SyncPacket.Common) {
        if (loginInfo.company_id <= 0)
            return

        val loginKey = loginInfo.login_key
        when (ObjMessageData.TYPE.fromOrdinal(common.dataType)) {
            ObjMessageData.TYPE.MSG_FROM_COMPANY, ObjMessageData.TYPE.MSG_FROM_SHOP -> {
                showMessageNotification(loginKey, common.dataKey, common.dataType)
            }
            ObjMessageData.TYPE.SYSTEM_MSG_TO_CLIENT -> {
                getAppCore()?.checkActivityToForegound()
                showSystemMessage(loginKey, common.dataKey, common.dataType)
            }
            ObjMessageData.TYPE.NOTICE_BOARD -> {
                val item = fetchNoticeData(loginKey, common.dataKey)

                item?.let { noticeItem ->
                    getAppCore()?.appCurrentActivity?.let { activity ->
                        activity.lifecycleScope.launch(mainContext) {
                            showNoticeDialog(activity, noticeItem, this@MyService)
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Returns true without work for an order id of 0 or less; every other assignment always plays
     * the configured sound and vibration, even when the state leaves ttsMessage empty.
     */
    private suspend fun processBaechaAssign(packet: SyncPacket.ServerBaechaAssign): Boolean {
        if (0L >= packet.orderId) return true
        // 배차 이벤트 처리 플로우
        // 1. 앱 옵션 조회
        // 2. 주문 데이터를 임시 모델로 구성
        // 2-1. 배차 알림 설정(소리/진동) 조회
        // 3. 소리 출력
        // 3-1. 진동 출력
        // 3-2. TTS 출력
        // 4. 이전에 동일한 주문 ID 항목을 삭제
        // 5. 로컬 DB 에 신규 등록

        // 1.
        val appOption = preferencesService.getInt(PrefDataStore.APP_OPTION, getAppCore()?.appDoc?.mOption ?: 0)

        // 2.
            val order = OrderModel.Order().apply {
                // 패킷 데이터를 적용한 뒤 회사 정보를 조회한다.
                setOrder(packet)
                isJasaOrder = companyHashMap[companyId].let {
                    // canViewOrder reads companyId and obtainCompanyId from the order once the
                    // packet has filled them in.
                    canViewOrder(
                        orderCompanyId = companyId,
                        obtainCompanyId = obtainCompanyId,
                        company = it
                    )
                }
                // Unlike receiveOrderResponse, every assigned order is marked with the blink
                // effect.
                isBlinkEffect = true
                when (stateCd) {
                    3 -> {
                        ttsMessage = "${dptLocateName}, 오더, 신규 가배차 건이 있습니다."
                    }
                    4 -> {
                        // 배차
                        ttsMessage = "${dptLocateName}, 오더, 신규 배차 건이 있습니다."
                        // A state-4 assignment also reports the current location for this order,
                        // when one is known.
                        sendOrderCurrentLocation(packet.orderId)
                    }
                    else -> {
                        // 말을 하지 않음.
                        ttsMessage = ""
                    }
                }
            }

        // 2-1.
        val baechaSound = getAppCore()?.appDoc?.mBaechaSound ?: -1
        // Missing AppCore settings fall back to -1; vibration seconds become milliseconds below,
        // so a setting of 3 gives 3000 ms.
        val baechaVibration = getAppCore()?.appDoc?.mBaechaVibration ?: -1

        // 3.
        repository.sound(type = SoundPlay.SoundType.typeOf(baechaSound))

        // 3-1.
        repository.vibrate(milliSec = baechaVibration * 1000L)

        // 3-2.
        repository.tts(message = order.ttsMessage, async = (appOption and 0x10) > 0)

        // 4.
        removeOrder(orderId = order.orderId)

        // 5.
        repository.insertReplace(order = order)
        // The snapshot is written only after the repository insert, under the map's lock.
        synchronized(smallOrderHashMap) { smallOrderHashMap[order.orderId] = SmallOrder().apply { setData(order) } }

        return true
    }

    /**
     * Live packets stamp the current time with setEventDateTime, while replayed ones (isPoll true)
     * leave the stamp alone. loadEventDateTime turns getEventDateTime into the date passed to the
     * order list load.
     */
    private suspend fun handleOrderResponse(packet: SyncPacket.OrderResponse, isPoll: Boolean) {
        receiveOrderResponse(packet)
        if (!isPoll) {
            repository.setEventDateTime(TsUtil.getCurrentTimeStampSecond())
        }
    }

    private suspend fun handleBaechaAssignPacket(packet: SyncPacket.ServerBaechaAssign, isPoll: Boolean = false) {
        processBaechaAssign(packet)
        if (!isPoll) {
            repository.setEventDateTime(TsUtil.getCurrentTimeStampSecond())
        }
    }

    /**
     * Uses the in-memory key first, then the stored one, and returns an empty LoginInfo when
     * neither is set. Failures retry after 2 seconds, and starting from 0 at most four requests
     * are made. The result is returned and not assigned to loginInfo.
     */
    suspend fun fetchLoginInfoWithRetry(retryCount: Int): LoginInfo = withContext(context = ioContext) {
        val loginKey =
            loginInfo.login_key.takeIf(String::isNotEmpty) ?: preferencesService.loginKey.firstOrNull()
                ?.takeIf(String::isNotEmpty) ?: return@withContext LoginInfo()
        when (val result = repository.getLoginInfo(loginKey, loginInfo.driver_key).firstOrNull()
                ?: ResultApi.ApiError("네트워크 에러")) {
            is ResultApi.Success -> {
                return@withContext result.data
            }
            else -> {
                return@withContext if (3 <= retryCount) LoginInfo()
                else {
                    delay(2000L)
                    fetchLoginInfoWithRetry(retryCount = retryCount + 1)
                }
            }
        }
    }

    /**
     * Prefers the stored key over appDoc's and returns quietly without one; the response is
     * awaited with single() and discarded.
     */
    suspend fun markNoticeRead(nid: Long, targetId: Int) {
        val loginKey =
            preferencesService.loginKey.firstOrNull()?.takeIf(String::isNotEmpty)
                ?: getAppCore()?.appDoc?.loginKey?.takeIf(String::isNotEmpty) ?: return
        repository.setNoticeRead(loginKey = loginKey, nid = nid, targetId = targetId).single()
    }

    /**
     * Startup order: clear the exit flag, create the channel, enter the foreground, start location
     * updates before the loop that reads them, start the three lazy collectors, open the sockets,
     * then initialise text-to-speech.
     */
    override fun onCreate() {
        super.onCreate()
        isServiceExit = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // notificationManager is assigned only here, inside the Android O check.
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createNotificationChannel(notificationManager)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android Q on, the foreground service declares the location type.
            startForeground(
                1111,
                baseNotificationBuilder.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(1111, baseNotificationBuilder.build())
        }

        lifecycleScope.launch(ioContext) {
            preferencesService.getInt(PrefDataStore.SOUND_TYPE_CD)
        }

        locationManager.startLocationManager()

        lifecycleScope.launch(defaultContext) {
            reportLocationLoop()
        }

            // The three lazy collector jobs start only here; onDestroy cancels them.
            eventJob.start()
            serviceEventJob.start()
            companyCollectJob.start()

        startSockets()

        repository.initTts(lifecycle)
    }


    /**
     * Cancels delayed jobs, the collectors and both loops, then stops location updates before
     * setting the exit flag. syncForwardJob and the location loop belong to lifecycleScope, which
     * ends when super.onDestroy moves the lifecycle to destroyed.
     */
    override fun onDestroy() {

        delayedOrderJobMap.forEach { it.value.cancel() }
        delayedOrderJobMap.clear()

        orderQueue.clear()


        /* s: Cancel program jobs */
        eventJob.cancel()

        serviceEventJob.cancel()

        companyCollectJob.cancel()

        syncChannelJob?.cancel()
        syncChannelJob = null

        realChannelJob?.cancel()
        realChannelJob = null

        /* e: Cancel program jobs */

        locationManager.stopLocationManager()

        isServiceExit = true
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Removing the app task from recents stops the service through shutdown.
        shutdown()
    }

    // Sends the approach-arrive event for an order; on failure waits two seconds and retries until the third try.
    private suspend fun sendOrderApproachArrive(orderIdx: Long, lat: Double, lng: Double, tryCount: Int = 0): ProcedureResult {
        // Starting at tryCount 0, failures at 0, 1 and 2 retry after 2 seconds, so at most four
        // requests are made before an empty ProcedureResult is returned.
        return withContext(ioContext) {
            val orderApi = repository.setOrderApproachArrivePlace(loginInfo.login_key, orderIdx, lat, lng).firstOrNull()
            if (orderApi is ResultApi.Success) {
                // On success, sets the approach-arrive bit in the snapshot so checkApproachArrival
                // does not send again.
                smallOrderHashMap[orderIdx]?.also { smallOrder ->
                    smallOrder.stateFlag = (smallOrderHashMap[orderIdx]?.stateFlag ?: 0) or
                            ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT.value
                }
                orderApi.data
            } else if (tryCount < 3) {
                delay(2000L)
                sendOrderApproachArrive(orderIdx, lat, lng, tryCount + 1)
            } else {
                ProcedureResult()
            }
        }
    }

    // 수신한 싱크 패킷을 처리 루프로 넘긴다.
    private suspend fun syncPacketSender(packet: SyncPacket.Base) = SyncPacketSender(this, packet)()

    // 연결이 끊긴 뒤 로그인 정보를 다시 읽고 싱크 소켓을 다시 시작한다.
    private suspend fun syncStartTask() = SyncStartTask(this)()

    // 싱크 로그인 성공 뒤 오더 목록을 다시 읽는다.
    private suspend fun eventPostTask() = EventPostTask(this)()

    /**
     * Called on the main dispatcher from the Shutdown packet with the current activity.
     */
    private suspend fun exitAppTask(activity: BaseActivity) = ExitAppTask(this, activity)()

    /**
     * The key is passed inside a Ref.ObjectRef, a mutable holder, rather than as a plain string.
     */
    private suspend fun getOrderList(loginKey: String, date: String, retry: Int, page: Int) {
        val ref = Ref.ObjectRef<String>()
        ref.element = loginKey
        OrderListLoader(this, date, ref, retry, page)()
    }

    // 수신한 리얼 패킷을 처리 루프로 넘긴다.
    private suspend fun realPacketListener(packet: RealPacket.Base) {
        // Suspends until the real receive loop takes the packet, because realChannel has no
        // buffer.
        realChannel.send(packet)
    }

    /**
     * 회사 채팅 수신 알림: 다른 사람의 채팅이면 설정한 채팅 소리(16 미만: AppDoc 선택지의 소리) 또는 진동(16 이상, 초 = 값 - 16)을 낸다.
     */
    private fun realPacketProcessorTask(packet: RealPacket.Base) {
        if (packet !is RealPacket.ChatDriverToClient) return
        // Bit 0x10 of company_config_flag suppresses every chat alert.
        if ((loginInfo.company_config_flag and 0x10) > 0) return
        // A chat from this driver with user type 1 raises no alert.
        if (packet.chatUserId == loginInfo.driver_key && 1 == packet.chatUserTypeCd) return
        val talkSound = getAppCore()?.appDoc?.mTalkSound ?: return
        val talk = getAppCore()?.appDoc?.mDlgSelListTalkSound?.getObject(talkSound)?.`object` as? SoundManager.SOUND_TYPE
        // A talkSound of 3 plays the sound of option 3, or the type with ordinal 0 if that option
        // is missing. A talkSound of 18 vibrates for 2000 ms.
        if (16 > talkSound) repository.sound(SoundPlay.SoundType.typeOf(talk?.ordinal ?: 0))
        else repository.vibrate((talkSound - 16) * 1000L)
    }

    /**
     * Shows or hides the loading indicator of the current activity on the main dispatcher; without
     * an activity nothing happens.
     */
    internal fun setLoading(isLoading: Boolean) {
        getAppCore()?.appCurrentActivity?.let { activity ->
            activity.lifecycleScope.launch(mainContext) { activity.displayLoading(isLoading) }
        }
    }

    /**
     * Shows the exit message only while an activity is current.
     */
    internal fun notifyExit(msg: String) {
        showToast(msg)
    }
}
