/*
 * ListAdapter of orders with a single checked row. A tap on the row or on its check box stores
 * that order's id as the selection, then redraws every row so only the matching order stays
 * checked, then calls onClick. DiffCallback matches rows by order id and treats them as unchanged
 * when the state code and both location names are equal.
 */
package norsaria.driver.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.RvItemBindOrderBinding
import norsaria.driver.mobileapp.`object`.ObjOrder

/**
 * The orders packed with the open order: state, pickup and drop-off. The tapped order is checked
 * and handed to onClick.
 */
class RecycleViewBindOrderListAdapter(private val onClick: (ObjOrder) -> Unit) :
    ListAdapter<ObjOrder, RecycleViewBindOrderListAdapter.ViewHolder>(DiffCallback) {

    /**
     * Order id of the checked row; it stays 0 until the first tap, so no row is checked unless an
     * order has id 0.
     */
    private var selOrderId = 0L

    inner class ViewHolder(val binding: RvItemBindOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            val click = {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    val order = getItem(it)
                    selOrderId = order.order_id
                    // The previously checked row's position is not kept, so the whole list is
                    // rebound; without this the old check box would stay ticked.
                    notifyDataSetChanged()
                    onClick(order)
                }
            }
            binding.root.setOnClickListener { click() }
            // A tap on the check box does not reach the row's listener, so the check box runs the
            // same selection code itself.
            binding.chkBindOrder.setOnClickListener { click() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RvItemBindOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = getItem(position)
        with(holder.binding) {
            chkBindOrder.isChecked = order.order_id == selOrderId
            tvwStateName.setText(ObjOrder.getStateStringId(order.state_cd))
            tvwDptName.text = order.dpt_locate_name
            tvwArvName.text = order.arv_locate_name
        }
    }

    private object DiffCallback : DiffUtil.ItemCallback<ObjOrder>() {
        override fun areItemsTheSame(oldItem: ObjOrder, newItem: ObjOrder) = oldItem.order_id == newItem.order_id
        override fun areContentsTheSame(oldItem: ObjOrder, newItem: ObjOrder) = oldItem.state_cd == newItem.state_cd &&
            oldItem.dpt_locate_name == newItem.dpt_locate_name && oldItem.arv_locate_name == newItem.arv_locate_name
    }
}
