/*
 * Loads the order list for a date and the key held in ref, then acts on the result. A failure
 * retries through the service's event load up to five times, then clears loading and notifies the
 * app core. A success stores or delays each order, records a SmallOrder per id, and processes the
 * queue.
 */
package norsaria.driver.mobileapp.service

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlin.jvm.internal.Ref
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.model.SmallOrder
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * 목록건 로딩 태스크
 */
internal class OrderListLoader(
        private val service: MyService,
        private val date: String,
        private val ref: Ref.ObjectRef<*>,
        private val retry: Int,
        private val page: Int
) {

    suspend operator fun invoke() {

        val flow = service.repository.getOrderList(date, ref.element as String)
        val firstOr = flow.firstOrNull()
        // An empty flow counts as a network error, so it takes the retry path.
        val resultApi = firstOr ?: ResultApi.ApiError("네트워크 에러")

        if (resultApi !is ResultApi.Success){
            // Retries run while retry is 0 to 4; retry 4 re-enters with 5, which then fails.
            if (5 > retry){

                delay(2000)
                service.loadEventDateTime(page, retry + 1)
                return
            }

            service.setLoading(false)

            val rest = ProtocolHttpRest()
            rest.procName = ProtocolHttpRest.HTTP.ORDER_LIST

            service.getAppCore()?.notifyControllerEvent(IAppNotify.APP_NOTIFY.WEB_RECV_JSON, rest )
            service.processOrderQueue(false)
            return
        }

        val smallOrderHashMap = service.smallOrderHashMap
        for (order in (resultApi.data as OrderModel.OrderList).list) {

            val smallOrder = SmallOrder()
            smallOrder.setData(order)

            if (order.stateCd == 2){

                val bindOrderId = order.bindOrderId
                // A state 2 order is handled only when unassigned or bound to another nonzero
                // order; otherwise it is not stored.
                if ( (order.assignStep <= 0) || (order.bindOrderId != order.orderId && 0L != bindOrderId)){
                    val delay_sec = service.loginInfo.order_delay_sec
                    // Seconds left until dateTicks2 plus delay; e.g. 100 + 30 - 110 gives 20,
                    // scheduled 20000 ms later.
                    val lateTakeSec = order.dateTicks2 + delay_sec - TsUtil.getCurrentTimeStampSecond()

                    if (lateTakeSec > 0){
                        service.scheduleDelayedOrder(order, lateTakeSec * 1000L)
                    } else {
                        service.repository.insertReplace(order)
                    }
                }
            } else {

                service.repository.insertReplace(order)
            }

            // Writes under the map's lock; a repeated order id replaces the earlier SmallOrder.
            synchronized(smallOrderHashMap) { smallOrderHashMap[order.orderId] = smallOrder }
        }

        service.processOrderQueue(true)

    }
}
