/*
 * Lists delivery areas with a ListAdapter that diffs rows by nid, and marks as selected each row
 * whose nid equals selNid. The selection is kept in the adapter and not in the items, so DiffUtil
 * cannot see it change; setSelected therefore rebinds every row. Taps pass the row's item to
 * onClick.
 */
package norsaria.driver.mobileapp.ui.area

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.ItemAreaLocateBinding
import norsaria.driver.mobileapp.ui.area.model.Area

/**
 * 배송 구역 목록 (item_area_locate). The row of the selected area is shown selected.
 */
class LocateAreaAdapter(private val onClick: (Area.AreaItem) -> Unit) :
    ListAdapter<Area.AreaItem, LocateAreaAdapter.ViewHolder>(DiffCallback) {

    /**
     * Starts at 0, the same as AreaItem's default nid, so an item still holding that default is
     * shown selected.
     */
    private var selNid: Long = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setSelected(nid: Long) {
        // Passing the current id again returns without redrawing.
        if (selNid != nid) {
            selNid = nid
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAreaLocateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemAreaLocateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Area.AreaItem) {
            binding.item = item
            // Read at bind time, which is why setSelected has to rebind all rows.
            binding.root.isSelected = item.nid == selNid
            binding.root.setOnClickListener { onClick(item) }
            binding.executePendingBindings()
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<Area.AreaItem>() {
        override fun areItemsTheSame(oldItem: Area.AreaItem, newItem: Area.AreaItem) = oldItem.nid == newItem.nid

        /**
         * Compares whole data classes, so a changed name or polygon string rebinds the row.
         */
        override fun areContentsTheSame(oldItem: Area.AreaItem, newItem: Area.AreaItem) = oldItem == newItem
    }
}
