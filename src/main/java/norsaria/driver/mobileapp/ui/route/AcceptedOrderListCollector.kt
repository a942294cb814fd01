/*
 * Hands each accepted-order list to the activity's order adapter and shows the empty placeholder
 * only when the list has no items.
 */
package norsaria.driver.mobileapp.ui.route

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import norsaria.driver.mobileapp.model.OrderModel

class AcceptedOrderListCollector(private val activity: MapRouteActivity) {
    suspend operator fun invoke(list: List<OrderModel.Order>) {
        activity.orderAdapter.submitList(list) {
            // 첫 번째 아이템이 보이는 상태일 때만 가장 위로 스크롤
            val layoutManager = activity.binding.recyclerView.layoutManager as? LinearLayoutManager
            // This runs in the commit callback, after the diffed list is applied. A missing or
            // non-linear layout manager gives null, which never equals 0, so no scroll happens.
            if (layoutManager?.findFirstVisibleItemPosition() == 0) {
                activity.binding.recyclerView.scrollToPosition(0)
            }
        }
        if (list.isEmpty()) {
            activity.binding.layEmptyRecyclerView.visibility = View.VISIBLE
        } else {
            activity.binding.layEmptyRecyclerView.visibility = View.GONE
        }
    }
}
