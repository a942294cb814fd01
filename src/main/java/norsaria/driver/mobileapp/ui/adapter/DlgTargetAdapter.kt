/*
 * Shows TargetData entries as rows holding only the target user name, and passes the tapped entry
 * to the onClick lambda given at construction. ListAdapter diffs each list passed to submitList
 * against the previous one using the companion callback.
 */
package norsaria.driver.mobileapp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.ListItemKeyValueBinding
import norsaria.driver.mobileapp.ui.message.message_box.TargetData

class DlgTargetAdapter(private val onClick: (TargetData) -> Unit) : ListAdapter<TargetData, DlgTargetAdapter.ViewHolder>(DlgTargerDiffUtil){

    fun getContext(view: View): Context = view.context

    inner class ViewHolder(private val binding: ListItemKeyValueBinding)
        : RecyclerView.ViewHolder(binding.root)
    {
        init {
            // The listener is set once per holder and looks up the item at tap time, so a recycled
            // holder reports the row it shows now.
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or
                // before layout catches up, and such taps are ignored instead of reaching getItem.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    position -> onClick(getItem(position))
                }
            }
        }
        fun bind(item: TargetData, position: Int) {
            binding.tvwValue.text= item.target_user_name
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val target = getItem(position)
        holder.bind(target,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    companion object {
        /**
         * Rows are the same entry when target_user_id matches, so a changed name rebinds that row
         * in place; equals decides whether the content changed.
         */
        private val DlgTargerDiffUtil = object : DiffUtil.ItemCallback<TargetData>(){
            override fun areItemsTheSame(
                oldItem: TargetData,
                newItem: TargetData
            ): Boolean {
                return oldItem.target_user_id == newItem.target_user_id
            }

            override fun areContentsTheSame(
                oldItem: TargetData,
                newItem: TargetData
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
