package norsaria.driver.mobileapp.service

import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.SmallOrder
import norsaria.driver.mobileapp.`object`.ObjMessageData
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.socket.SyncPacket

// This file shows one part of the MyService class. The part handles the queue of
// incoming socket packets, the receipt of common messages and notices, and the
// processing of order responses and assignment packets.
// Used here, declared in other parts:
//   val appCore: AppCore?
//   val loginInfo: LoginInfo
//   val mainContext: CoroutineContext
//   internal fun scheduleDelayedOrder(order: OrderModel.Order, delayMs: Long)
//   private suspend fun removeOrder(orderId: Long)
//   private fun computeOrderDelayMs(order: OrderModel.Order): Long
//   private suspend fun fetchNoticeData(loginKey: String, nid: Long): NoticeItem?
//   private fun isOrderVisible(order: OrderModel.Order, orderCompany: Company.CompanyItem?): Boolean
//   private fun canViewOrder(orderCompanyId: Int, obtainCompanyId: Int, company: Company.CompanyItem?): Boolean
//   private suspend fun showMessageNotification(loginKey: String, key: Long, type: Int)
//   private suspend fun showSystemMessage(loginKey: String, key: Long, type: Int)
//   private suspend fun handleOrderResponse(packet: SyncPacket.OrderResponse, isPoll: Boolean)
//   private suspend fun handleBaechaAssignPacket(assign: SyncPacket.ServerBaechaAssign, isPoll: Boolean = ...)
@AndroidEntryPoint
class MyService : Hilt_MyService() {

    private var isServiceExit = false
    private var isPoolList = false

    @Inject
    lateinit var preferencesService: PreferencesService

    @Inject
    lateinit var repository: ServiceRepository

    private val orderQueue: Queue<SyncPacket.Base> = LinkedList()
    private var isOrderJobList = true
    val companyHashMap = mutableMapOf<Int, Company.CompanyItem>()
    val smallOrderHashMap = HashMap<Long, SmallOrder>()

    /**
     * Returns false only when a state-2 order is dropped by the assignment or visibility checks;
     * every other path, including ignored ids, returns true.
     */
    private suspend fun receiveOrderResponse(order: SyncPacket.OrderResponse): Boolean {
        // A zero or negative order id is treated as handled, and nothing is stored or spoken.
        if (0L >= order.orderId)
            return true

        val defaultOption = appCore?.appDoc?.mOption ?: 0
        // The stored APP_OPTION wins, then appDoc.mOption, then 0 when appCore or appDoc is
        // absent.
        val appOption = preferencesService.getInt(PrefDataStore.APP_OPTION, defaultOption)
        var isVibrator = 0

        val orderModel = OrderModel.Order()
        val ordCompany = companyHashMap[orderModel.companyId]

        orderModel.order = order
        orderModel.jasaOrder = canViewOrder(orderModel.companyId, orderModel.obtainCompanyId, ordCompany)

        // State-2 orders are only scheduled after a delay and return here, skipping the speech and
        // storage steps below.
        if (order.stateCd == ObjOrder.ORDER_STATE.STATE_2.ordinal) {
            if (orderModel.assignStep > 0) {
                // While assignment is in progress, an unbound order (bindOrderId 0) or one bound
                // to itself is dropped.
                if (orderModel.bindOrderId == orderModel.orderId || 0L == orderModel.bindOrderId) {
                    return false
                }
            }

            if (!isOrderVisible(orderModel, ordCompany))
                return false

            appCore?.appDoc?.mAssignOrders?.let {
                for (orderId in it) {
                    if (orderId == orderModel.orderId) {
                        orderModel.reOrder = true
                        break
                    }
                }
            }

            orderModel.orderClickLockSec = ordCompany?.orderClickLockSec ?: 0

            val soundType = orderModel.getSoundType(appOption)

            // Bit 512 turns speech on; a reorder is also spoken only when bit 1024 is set. With
            // 512 only new orders are spoken, and with 1536 reorders are spoken too.
            orderModel.ttsMessage = if ((appOption and 512) > 0 && (! orderModel.isReOrder || (appOption and 1024) > 0))
                orderModel.insertMessage
            else ""

            // Type 0 uses the order sound, type 1 the shared-order sound, and any other type gets
            // -1 and no vibration.
            when (soundType) {
                0 -> {
                    orderModel.orderSoundTypeCd = appCore?.appDoc?.mOrderSound ?: 0
                    isVibrator = appCore?.appDoc?.mOrderVibration ?: 0
                    orderModel.vibratorSec = isVibrator
                }
                1 -> {
                    orderModel.orderSoundTypeCd = appCore?.appDoc?.mShareOrderSound ?: 0
                    isVibrator = appCore?.appDoc?.mShareOrderVibration ?: 0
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

                // Confirmation is announced only when the cached order had WAIT_STATE_4_CONFIRM
                // and the new state has it cleared.
                if ((smallOrder.stateFlag and ObjOrder.STATE_FLAG.WAIT_STATE_4_CONFIRM.value) > 0
                    && (orderModel.stateFlag and ObjOrder.STATE_FLAG.WAIT_STATE_4_CONFIRM.value) <= 0) {
                    orderModel.ttsMessage = "${orderModel.ttsMessage}${orderModel.dptLocateName}, 오더의 매칭이 확정되었습니다. "
                }
                // Names longer than 8 characters are cut to 8 plus an ellipsis, so a 10-character
                // name shows its first 8.
                appCore?.showToast(
                    "${if (orderModel.dptLocateName.length > 8) "${orderModel.dptLocateName.substring(0, 8)}…" else orderModel.dptLocateName} 오더의 매칭이 확정되었습니다. ")

                orderModel.ttsMessage = "${orderModel.ttsMessage}${if ((appOption and 512) > 0) orderModel.getUpdateMessage(smallOrder) else ""}"
            }
            orderModel.ttsMessage = "${orderModel.ttsMessage}${if ((appOption and 512) > 0) orderModel.getUpdateMessage(smallOrder) else ""}"
        }
        else {
            orderModel.ttsMessage = if ((appOption and 512) > 0)
                orderModel.insertMessage
            else ""
        }
        // Bit 16 or a nonzero vibration setting sets the second argument.
        repository.tts(orderModel.ttsMessage, (appOption and 16) > 0 || isVibrator != 0)
        // The previous copy is removed before the new one is stored.
        removeOrder(orderModel.orderId)
        repository.insertReplace(orderModel)
        return true
    }

    internal suspend fun processOrderQueue(isSuccess: Boolean) {
        isPoolList = true

        while (orderQueue.peek() != null) {
            // Once the service is exiting, the packets still queued are discarded.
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
                    // Any existing copy of the order is removed before the assignment is handled.
                    removeOrder(it.orderId)
                    handleBaechaAssignPacket(it)
                }
            }
        }
        // These flags are cleared even when draining stopped early on exit.
        isOrderJobList = false
        isPoolList = false
    }

    private suspend fun receiveCommon(common: SyncPacket.Common) {
        // Messages are ignored until a positive company id is set.
        if (loginInfo.company_id <= 0)
            return

        val loginKey = loginInfo.login_key
        when (ObjMessageData.TYPE.fromOrdinal(common.dataType)) {
            ObjMessageData.TYPE.MSG_FROM_COMPANY, ObjMessageData.TYPE.MSG_FROM_SHOP -> {
                showMessageNotification(loginKey, common.dataKey, common.dataType)
            }
            ObjMessageData.TYPE.SYSTEM_MSG_TO_CLIENT -> {
                appCore?.checkActivityToForegound()
                showSystemMessage(loginKey, common.dataKey, common.dataType)
            }
            ObjMessageData.TYPE.NOTICE_BOARD -> {
                val item = fetchNoticeData(loginKey, common.dataKey)

                // The dialog appears only if the notice was fetched and an activity is current,
                // and it runs in that activity's lifecycle scope.
                item?.let { noticeItem ->
                    appCore?.appCurrentActivity?.let { activity ->
                        activity.lifecycleScope.launch(mainContext) {
                            showNoticeDialog(activity, noticeItem, this@MyService)
                        }
                    }
                }
            }
            else -> {}
        }
    }

}
