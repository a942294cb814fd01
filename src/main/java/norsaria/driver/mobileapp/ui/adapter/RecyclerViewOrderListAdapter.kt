/*
 * ListAdapter of a driver's orders. Each row shows the state name looked up from the state code,
 * two minute counts suffixed with the localized minute text, and the pickup and drop-off names.
 * DiffCallback matches rows by orderId and treats them as unchanged only when the whole order
 * compares equal.
 */
package norsaria.driver.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.RvItemDriverOrderListBinding
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjOrder

/**
 * The orders of the driver selected on the control map: state, minutes since taken, requested
 * minutes, pickup and drop-off.
 */
class RecyclerViewOrderListAdapter :
    ListAdapter<OrderModel.Order, RecyclerViewOrderListAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(val binding: RvItemDriverOrderListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RvItemDriverOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = getItem(position)
        with(holder.binding) {
            val minute = root.context.getString(R.string.text_minute)
            tvwStateName.setText(ObjOrder.getStateStringId(order.stateCd))
            tvwResidualTime.text = "${order.passMin}$minute"
            tvwShopReqTime.text = "${order.shopRequestTime}$minute"
            tvwDptName.text = order.dptLocateName
            // When the drop-off name is blank, for example "" or "  ", the drop-off address is
            // shown instead.
            tvwArvName.text = order.arvLocateName.ifBlank { order.arvLocateAddress }
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<OrderModel.Order>() {
        override fun areItemsTheSame(oldItem: OrderModel.Order, newItem: OrderModel.Order) = oldItem.orderId == newItem.orderId
        /**
         * Compares with equals on the whole order, so any difference that equals reports makes the
         * row rebind.
         */
        override fun areContentsTheSame(oldItem: OrderModel.Order, newItem: OrderModel.Order) = oldItem == newItem
    }
}
