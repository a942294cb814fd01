package norsaria.driver.mobileapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.location.Location
import android.location.LocationManager

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.Queue
import java.util.Random

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch

import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventBus
import norsaria.driver.mobileapp.event.MessageEventBus
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.ReceiveMessage
import norsaria.driver.mobileapp.model.SmallOrder
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.socket.SyncPacket
import norsaria.driver.mobileapp.sound.SoundPlay
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity

@AndroidEntryPoint
class MyService : Hilt_MyService() {

    private var notifyCount = 0

    private var isServiceExit = false

    private var syncChannelJob: Job? = null
    private var realChannelJob: Job? = null

    private lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var repository: ServiceRepository

    private val orderQueue: Queue<SyncPacket.Base> = LinkedList<SyncPacket.Base>()

    private val delayedOrderJobMap = mutableMapOf<Long, Job>()

    /**
     * Lazy, because getSystemService needs the service's base context, which is not attached while
     * properties are initialised.
     */
    private val locationManager = lazy {
        this.getSystemService(android.content.Context.LOCATION_SERVICE) as LocationManager
    }

    private fun getLocationManager(): LocationManager {
        return locationManager.value
    }

    internal fun getAppCore(): AppCore? {
        return AppCore.getInstance()
    }

    internal fun areNotificationsEnabled2(): Boolean {
        val nm = NotificationManagerCompat.from(this)
        return nm.areNotificationsEnabled()
    }


    private fun showToast(text: String) {
        getAppCore()?.apply {
            if (appCurrentActivity != null) {
                showToast(text)
            }
        }
    }

    /**
     * Keeps at most one pending display job per order ID. An active earlier job for the same ID is
     * cancelled first. A new job is then always launched and replaces the map entry.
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

    private fun createNotificationChannel(manager: NotificationManager) {
        // IMPORTANCE_LOW shows notifications on this channel without sound.
        val userChannelId = "zen_delivery_company_user_channel"
        val userChannel =
            NotificationChannel(userChannelId, "CompanyUser", NotificationManager.IMPORTANCE_LOW)
        manager.createNotificationChannel(userChannel)
    }

    /**
     * The pending delayed job is cancelled before the delete, so it cannot display an order that
     * has already been removed.
     */
    private suspend fun removeOrder(orderId: Long) {
        delayedOrderJobMap.remove(orderId)?.apply {
            cancel()
        }
        repository.deleteOrder(orderId)
    }

    /**
     * An order is visible if the driver's company owns or obtained it. Otherwise it is visible
     * only when that company's share flag allows it.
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
     * Only orders in state 2 are delayed; every other state returns 0. Example: order_delay_sec 10
     * with a random max of 5 gives 10 to 15 seconds, so 10000 to 15000 ms.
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
                    // nextInt(max + 1) returns 0 to max inclusive, so the random extra never
                    // exceeds the configured max.
                    val n = Random().nextInt((this + 1))
                    newOrderBaseDelaySec += if (n <= this) n else this
                }
            }
        }

        // If the base plus the random extra goes over 60 seconds, the random part is dropped and
        // the plain server value is used. Example: 58 + 5 = 63 falls back to 58.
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

    /**
     * Any non-success result is returned as null.
     */
    private suspend fun fetchNoticeData(loginKey: String, nid: Long): Any? {
        val r = repository.getNoticeBoard(loginKey, nid).single()
        if (r is ResultApi.Success) {
            return r.data
        }

        return null
    }

    /**
     * An order with no company record is never shown. The pay-type hide flags apply only to
     * another company's orders in state 2. Unlisted pay types stay visible.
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
     * State 4 checks the pickup point within 50 range units. Every other state checks the
     * destination within 100. Each event is sent only while its state flag is still unset.
     */
    private suspend fun checkApproachArrival(locate: Location, smallOrder: SmallOrder) {
        if (smallOrder.stateCode == 4) {
            if ((smallOrder.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.NEED_DRIVER_SEND_APPROACH_PICKUP_PLACE_EVENT.value) > 0 &&
                (smallOrder.stateFlag and ObjOrder.STATE_FLAG.ORDER_STATE_FLAG_DRIVER_ARRIVE_PICKUP_PLACE.value) <= 0 &&
                TsUtil.getComparePositionRange(locate.longitude, locate.latitude, smallOrder.dptLocateX, smallOrder.dptLocateY) <= 50f
            ) {
                // 출발지 도착 여부확인.
                sendOrderApproachPickup(smallOrder.orderId, locate.longitude, locate.latitude)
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
     * Type 0 reads company messages and type 1 reads shop messages. Any other type yields
     * NullResult, so nothing is shown.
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

            // A non-positive nid is treated as no new message. No sound, notification or event is
            // produced.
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

                // Each message gets a new notification ID from notifyCount. The summary always
                // reuses ID 0, so it is replaced rather than stacked.
                notificationHelper.manager.notify(notifyCount++, notification.build())
                notificationHelper.manager.notify(0, summaryNotification.build())
            }

            val event = AppEvent.Event(
                96,
                item.userId,
                item.nid,
                if (type == 0) "DRV" else "SHP"
            )

            MessageEventBus.post(event)
        }
    }

    private suspend fun showSystemMessage(loginKey: String, key: Long, type: Int) {
        val result = repository.getSystemMessage(loginKey, key, type).single()
        if (result is ResultApi.Success) {
            // 새로운 MSG 창 팝업

            getAppCore()?.apply {
                // With a foreground activity the dialog is shown on its main-thread scope and the
                // method returns. Otherwise event 99 is posted instead.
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
     * Delayed jobs are cancelled before the map is cleared, so none keeps running unreferenced.
     * notificationManager must already be initialised or cancelAll throws. stopSelf runs last,
     * after all work is cancelled.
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
}
