/*
 * Lists DriverControl entries, each row showing the driver name and the state4 and state5 counts,
 * and hands the tapped entry to onClick. Updates arrive through submitList and are diffed by
 * driverId. Click handling is set up once per holder, while bind only rewrites the three text
 * views.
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
import norsaria.driver.mobileapp.model.DriverControl

/**
 * onClick defaults to an empty lambda, so the adapter can be built for display only, and taps then
 * do nothing.
 */
class RecycleViewINaviMarkerListAdapter(private val onClick: (DriverControl) -> Unit = {}) : ListAdapter<DriverControl, RecycleViewINaviMarkerListAdapter.ViewHolder>(CustomerDiffUtil){

    fun getContext(view: View): Context = view.context

    inner class ViewHolder(private val binding: RvItemMapMakerBinding)
        : RecyclerView.ViewHolder(binding.root)
    {
        init {
            binding.root.setOnClickListener {
                // The position is read at tap time rather than captured in bind, so a tap after a
                // reorder still maps to the row now shown, and NO_POSITION taps are dropped.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    position -> onClick(getItem(position))
                }
            }
        }
        fun bind(item: DriverControl, position: Int) {
            binding.tvwMakerName.text= item.driverName
            // The localized resource string serves as the format pattern and receives state4 as
            // its argument, so the wording of the count lives in resources while the number comes
            // from the item.
            binding.tvwMakerState4Count.text = String.format(binding.tvwMakerState4Count.context.getString(R.string.state_4_count), item.state4)
            binding.tvwMakerState5Count.text = String.format(binding.tvwMakerState5Count.context.getString(R.string.state_5_count), item.state5)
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
        private val CustomerDiffUtil = object : DiffUtil.ItemCallback<DriverControl>(){
            // This suppresses lint's DiffUtilEquals check, which flags equality tests in
            // areContentsTheSame; the comparison relies on how DriverControl implements equals.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: DriverControl,
                newItem: DriverControl
            ): Boolean {
                return oldItem == newItem
            }
            // Identity is driverId, so new counts for the same driver rebind that row in place
            // rather than replacing it.
            override fun areItemsTheSame(oldItem: DriverControl, newItem: DriverControl): Boolean {
                return oldItem.driverId == newItem.driverId
            }
        }
    }
}
