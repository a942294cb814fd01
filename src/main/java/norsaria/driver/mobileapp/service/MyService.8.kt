package norsaria.driver.mobileapp.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.model.SmallOrder
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.socket.GetSocketContractUseCase
import norsaria.driver.mobileapp.socket.SyncPacket

@AndroidEntryPoint
class MyService : Hilt_MyService() {

    @Inject
    lateinit var baseNotificationBuilder: NotificationCompat.Builder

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

    @Inject
    lateinit var loginInfo: LoginInfo

    var notifyCount = 0

    private lateinit var notificationManager: NotificationManager

    private var syncChannelJob: Job? = null

    private var realChannelJob: Job? = null

    private var isServiceExit: Boolean = false

    private val orderQueue: Queue<SyncPacket.Base> = LinkedList()

    private val delayedOrderJobMap: MutableMap<Long, Job> = mutableMapOf()

    internal val smallOrderHashMap: HashMap<Long, SmallOrder> = HashMap()


    override fun onCreate() {
        super.onCreate()
        isServiceExit = false

        // Notification channels exist only from Android O. notificationManager is lateinit and set
        // only here, so reading it on older versions would throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            createNotificationChannel(notificationManager)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The three-argument startForeground exists only from Android Q. Declaring the
            // location type there lets the service keep location access while it runs in the
            // foreground.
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

        lifecycleScope.launch(defaultContext) {
            reportLocationLoop()
        }

            eventJob.start()
            serviceEventJob.start()

        startSockets()

        repository.initTts(lifecycle)
    }


    override fun onDestroy() {

        // Delayed order jobs are cancelled before the map is cleared, so none of them fires after
        // the service is destroyed.
        delayedOrderJobMap.forEach { it.value.cancel() }
        delayedOrderJobMap.clear()

        orderQueue.clear()


        /* s: Cancel program jobs */
        eventJob.cancel()

        serviceEventJob.cancel()

        syncChannelJob?.cancel()
        syncChannelJob = null

        realChannelJob?.cancel()
        realChannelJob = null

        /* e: Cancel program jobs */

        isServiceExit = true
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_NOT_STICKY means the system does not recreate the service after it kills it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        shutdown()
    }

    // Sends the approach-arrive event for an order; on failure waits two seconds and retries until the third try.
    private suspend fun sendOrderApproachArrive(orderIdx: Long, lat: Double, lng: Double, tryCount: Int = 0): ProcedureResult {
        return withContext(ioContext) {
            // Only the first emission is taken. A flow that completes without emitting gives null,
            // which goes to the retry branch like a failure.
            val orderApi = repository.setOrderApproachArrivePlace(loginInfo.login_key, orderIdx, lat, lng).firstOrNull()
            if (orderApi is ResultApi.Success) {
                smallOrderHashMap[orderIdx]?.also { smallOrder ->
                    smallOrder.stateFlag = (smallOrderHashMap[orderIdx]?.stateFlag ?: 0) or
                            ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_SEND_APPROACH_ARRIVE_PLACE_EVENT.value
                }
                orderApi.data
            } else if (tryCount < 3) {
                delay(2000L)
                retryArrivePickup(orderIdx, lat, lng, tryCount + 1)
            } else {
                // After the retries run out, an empty ProcedureResult is returned instead of an
                // error.
                ProcedureResult()
            }
        }
    }
}
