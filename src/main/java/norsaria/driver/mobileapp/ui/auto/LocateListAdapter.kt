/*
 * RecyclerView adapter for the area names. DiffCallback compares each new list from the view model
 * with the old one, so only changed rows are rebound. Each row is bound through data binding and
 * passes the item it was bound with to the click or long-press callback.
 */
package norsaria.driver.mobileapp.ui.auto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.ItemAutoLocateBinding
import norsaria.driver.mobileapp.model.AssignLocate

/**
 * 오토 배차 지역명 목록 (item_auto_locate): a tap flips the check, a long press asks to delete.
 */
class LocateListAdapter(
    private val onClick: (AssignLocate) -> Unit,
    private val onLongClick: (AssignLocate) -> Unit
) : ListAdapter<AssignLocate, LocateListAdapter.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAutoLocateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemAutoLocateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AssignLocate) {
            binding.item = item
            // Listeners are set again on every bind, so a recycled row reports the item it now
            // shows, not an earlier one.
            binding.root.setOnClickListener { onClick(item) }
            binding.root.setOnLongClickListener {
                onLongClick(item)
                // Returning true consumes the long press, so no click follows it.
                true
            }
            // Applies the binding now rather than on the next frame, so the row has its new
            // content before it is laid out.
            binding.executePendingBindings()
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<AssignLocate>() {
        /**
         * Rows are matched by nid. They are redrawn when data-class equality finds any field
         * changed, such as a toggled isChecked.
         */
        override fun areItemsTheSame(oldItem: AssignLocate, newItem: AssignLocate) = oldItem.nid == newItem.nid

        override fun areContentsTheSame(oldItem: AssignLocate, newItem: AssignLocate) = oldItem == newItem
    }
}
