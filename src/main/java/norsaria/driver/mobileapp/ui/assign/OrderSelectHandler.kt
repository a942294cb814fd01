/*
 * Marks one order as selected. It flags that order in the pack list and publishes the new list and
 * the selected order model. It then rebuilds the map orders using the current marker-title-hide
 * setting.
 */
package norsaria.driver.mobileapp.ui.assign

import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjOrder

internal class OrderSelectHandler(private val order: ObjOrder, private val viewModel: AssignViewModel, private val isFlagTrue: Boolean) {

    suspend operator fun invoke() {
        val selectedOrderItem = OrderModel.Order()
        selectedOrderItem.setOrder(order)

        //주문 리스트중 선택된 아이템에 대해서만 선택 되었다고 표기 함
        val packList = ArrayList<ObjOrder>()
        // Every item's flag is overwritten, which clears any earlier selection. Each item that
        // shares the order_id gets marked.
        viewModel._orderPackListFlow.value.forEach { orderPackItem ->
            orderPackItem.m_is_sel_pack_order = (orderPackItem.order_id == order.order_id)

            packList.add(orderPackItem)
        }

        viewModel._orderPackListFlow.emit(packList)
        viewModel.selOrderItem.emit(selectedOrderItem) //선택된 주문 아이템
        
        val markerTitleHide = viewModel.isMarkerTitleHideFlow.value

        viewModel.buildMapOrders(selectedOrderItem, packList, isFlagTrue, markerTitleHide)
    }
}
