/*
 * Lists ObjMapMakerTList.markerItem entries, showing each marker's name with its state 4 and state
 * 5 counts, and passes the tapped marker to onClick. The row layout, formatting and click wiring
 * match the DriverControl marker list. Here the data comes from marker fields, and the diff keys
 * on marker_id.
 */
package norsaria.driver.mobileapp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.RvItemMapMakerBinding
import norsaria.driver.mobileapp.`object`.ObjMapMakerTList

class RecycleViewTMapMarkerListAdapter(private val onClick: (ObjMapMakerTList.markerItem) -> Unit) : ListAdapter<ObjMapMakerTList.markerItem, RecycleViewTMapMarkerListAdapter.ViewHolder>(CustomerDiffUtil){

    fun getContext(view: View): Context = view.context

    inner class ViewHolder(private val binding: RvItemMapMakerBinding)
        : RecyclerView.ViewHolder(binding.root)
    {
        init {
            binding.root.setOnClickListener {
                // Taps resolve the item from the holder's current adapter position. When the
                // position is NO_POSITION, for example during removal animations, the tap is
                // skipped rather than calling getItem with -1.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                        position -> onClick(getItem(position))
                }
            }
        }
        fun bind(item: ObjMapMakerTList.markerItem, position: Int) {
            binding.tvwMakerName.text= item.marker_name
            // Both count lines use format strings from resources, filled with state_4_count and
            // state_5_count. Each text view's own context loads the string, so it follows the
            // current locale and configuration.
            binding.tvwMakerState4Count.text = String.format(binding.tvwMakerState4Count.context.getString(R.string.state_4_count), item.state_4_count)
            binding.tvwMakerState5Count.text = String.format(binding.tvwMakerState5Count.context.getString(R.string.state_5_count), item.state_5_count)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customer = getItem(position)
        holder.bind(customer,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvItemMapMakerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    companion object {
        private val CustomerDiffUtil = object : DiffUtil.ItemCallback<ObjMapMakerTList.markerItem>(){
            // This silences lint's DiffUtilEquals warning. Whether two markers count as having
            // equal content depends on markerItem's equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: ObjMapMakerTList.markerItem,
                newItem: ObjMapMakerTList.markerItem
            ): Boolean {
                return oldItem == newItem
            }
            // Markers with the same marker_id are treated as one row, so changed counts update
            // that row in place.
            override fun areItemsTheSame(oldItem: ObjMapMakerTList.markerItem, newItem: ObjMapMakerTList.markerItem): Boolean {
                return oldItem.marker_id == newItem.marker_id
            }
        }
    }
}
