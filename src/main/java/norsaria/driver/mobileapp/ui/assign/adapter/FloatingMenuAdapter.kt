/*
 * Lists the quick menu entries for an order card with a ListAdapter. Each row shows menuName and
 * hands its entry to onClick.
 */
package norsaria.driver.mobileapp.ui.assign.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.ItemFloatingBinding
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck

/**
 * 주문 카드의 빠른 메뉴 목록. onClick receives the menu of the tapped row.
 */
class FloatingMenuAdapter(private val onClick: (OrderCheck.OrderFabMenu) -> Unit)
    : ListAdapter<OrderCheck.OrderFabMenu, FloatingMenuAdapter.ViewHolder>(FabMenuDiffUtil) {

    inner class ViewHolder(private val binding: ItemFloatingBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at tap time and NO_POSITION is ignored, so recycled holders
                // report their current entry.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    onClick(getItem(position))
                }
            }
        }

        fun bind(item: OrderCheck.OrderFabMenu) {
            binding.tvwFabMenu.text = item.menuName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFloatingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val FabMenuDiffUtil = object : DiffUtil.ItemCallback<OrderCheck.OrderFabMenu>() {
            // Identity uses full equality, so an entry with any changed field is removed and
            // inserted as a new row instead of being rebound.
            override fun areItemsTheSame(oldItem: OrderCheck.OrderFabMenu, newItem: OrderCheck.OrderFabMenu): Boolean = oldItem == newItem

            // This is only reached for entries that are already equal, so it always returns true.
            override fun areContentsTheSame(oldItem: OrderCheck.OrderFabMenu, newItem: OrderCheck.OrderFabMenu): Boolean = oldItem == newItem
        }
    }
}
