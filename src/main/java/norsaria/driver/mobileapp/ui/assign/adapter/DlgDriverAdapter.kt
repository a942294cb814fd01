/*
 * Lists drivers for dispatch with a ListAdapter, which diffs each submitted list against the
 * current one and updates only the changed rows. Rows are matched by driverId. A matched row is
 * rebound only when its name or car number differs. The tapped row's driver goes to onClick.
 */
package norsaria.driver.mobileapp.ui.assign.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.ListItemKeyValueBinding
import norsaria.driver.mobileapp.model.DriverFind

/**
 * 배차할 기사 목록. Each row shows "name (car type car number)"; onClick receives the driver.
 */
class DlgDriverAdapter(private val onClick: (DriverFind.DriverItem) -> Unit)
    : ListAdapter<DriverFind.DriverItem, DlgDriverAdapter.ViewHolder>(DriverDiffUtil) {

    inner class ViewHolder(private val binding: ListItemKeyValueBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at tap time, so a recycled holder reports its current
                // driver; NO_POSITION is ignored.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    onClick(getItem(position))
                }
            }
        }

        fun bind(item: DriverFind.DriverItem) {
            // The car type text comes from carTypeString on the item.
            binding.tvwValue.text = "${item.driverName} (${item.carTypeString()} ${item.carNum})"
        }
    }

    /**
     * Replaces the shown rows, e.g. with the result of the search filter.
     */
    fun setListItem(list: List<DriverFind.DriverItem>) {
        // ListAdapter ignores a list that is the same object as the current one; copying makes
        // each call a new list that gets diffed.
        submitList(ArrayList(list))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DriverDiffUtil = object : DiffUtil.ItemCallback<DriverFind.DriverItem>() {
            override fun areItemsTheSame(oldItem: DriverFind.DriverItem, newItem: DriverFind.DriverItem): Boolean =
                oldItem.driverId == newItem.driverId

            // Only the name and car number decide whether a matched row is rebound.
            override fun areContentsTheSame(oldItem: DriverFind.DriverItem, newItem: DriverFind.DriverItem): Boolean =
                oldItem.driverName == newItem.driverName && oldItem.carNum == newItem.carNum
        }
    }
}
