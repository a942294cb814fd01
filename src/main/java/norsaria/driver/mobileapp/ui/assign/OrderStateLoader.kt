/*
 * Pushes a running order's state into an AssignViewModel's flows, then builds the map orders. load
 * reads three settings from the repository and publishes them together with the order and the
 * shared Ref flags. For states 2 and 3 it collects the queued pack orders; for other states it
 * publishes the tracking mode. It then starts a timer or fetches order detail, depending on the
 * flags.
 */
package norsaria.driver.mobileapp.ui.assign

import kotlin.jvm.internal.Ref
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjOrder

private class OrderStateLoader(
    private val viewModel: AssignViewModel,
    private val runningOrder: Ref.ObjectRef<ObjOrder?>,
    private val assignFlagRef: Ref.BooleanRef,
    private val autoOrderFlagRef: Ref.BooleanRef,
    private val orderDetailFlagRef: Ref.BooleanRef,
) {
    suspend fun load() {
        // Returns without emitting anything when no running order is set.
        val currentRunningOrder = runningOrder.element ?: return
        val order = OrderModel.Order()
        val isRunningOrder = viewModel.repository.getRunningOrderCheck()
        val isMarkerTitleHide = viewModel.repository.getIsMarkerTitleHide()
        val isAutoMapCheck = viewModel.repository.getIsAutoMap()
        order.setOrder(currentRunningOrder)
        viewModel.addressViewType = viewModel.appCore?.appDoc?.mAddressViewType ?: 0
        viewModel.selOrderItem.emit(order)
        viewModel.isRunOrders.emit(isRunningOrder)
        viewModel.isMarkerTitleHideFlow.emit(isMarkerTitleHide)
        viewModel.isAutoMap.emit(isAutoMapCheck)
        viewModel.isAssignOrderFlow.emit(assignFlagRef.element)
        viewModel.isAutoOrderFlow.emit(autoOrderFlagRef.element)
        val packOrders = ArrayList<ObjOrder>()
        val state = currentRunningOrder.state_cd
        if (state in 2..3) {
            // Drain the pending pack orders; the list is only published once the queue is empty
            while (true) {
                // The collected list is emitted only once peek finds the queue empty; if
                // popPackOrder returns null first, the loop breaks without emitting.
                if (viewModel.appCore?.appDoc?.mOrderPackList?.peek() == null) {
                    viewModel._orderPackListFlow.emit(packOrders)
                    break
                }
                val packOrder = viewModel.appCore?.appDoc?.popPackOrder() ?: break
                // Marks a pack order as selected only when its order_id equals the running
                // order's.
                packOrder.m_is_sel_pack_order = currentRunningOrder.order_id == packOrder.order_id
                packOrders.add(packOrder)
            }
        } else {
            viewModel.isTrackingMode.emit(viewModel.repository.getTrackingMode())
        }
        // Assign or auto-order takes precedence, so order detail is fetched only when both of
        // those flags are false.
        if (assignFlagRef.element || autoOrderFlagRef.element) {
            viewModel.setTimerStateCheckSec()
        } else if (orderDetailFlagRef.element) {
            viewModel.getOrderDetail(currentRunningOrder.order_id)
        }
        // For states outside 2..3, packOrders is passed empty.
        viewModel.buildMapOrders(order, packOrders, isRunningOrder, isMarkerTitleHide)
    }
}
