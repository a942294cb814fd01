/*
 * Binds MessageItem rows for the message box list. ListAdapter diffs each submitted list against
 * the previous one with DiffCallback, and each ViewHolder reports clicks by looking up the item at
 * its current position.
 */
package norsaria.driver.mobileapp.ui.message.message_box

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.RvItemComponentMessageBoxListBinding

/**
 * Rows of the message box: sender, text and date. onClick receives the tapped message.
 */
class MessageBoxAdapter(private val onClick: (MessageItem) -> Unit) :
    ListAdapter<MessageItem, MessageBoxAdapter.ViewHolder>(DiffCallback) {

    inner class ViewHolder(val binding: RvItemComponentMessageBoxListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while a row is being removed or laid out again. Such
                // a click is dropped instead of reading the wrong item.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick(getItem(it)) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RvItemComponentMessageBoxListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvwMessageName.text = item.regPerson
        holder.binding.tvwMessageBody.text = item.body
        holder.binding.tvwMessageDate.text = item.regDate
    }

    /**
     * Two rows are the same message when nid matches. Any other field change, found by data-class
     * equality, rebinds the row.
     */
    private object DiffCallback : DiffUtil.ItemCallback<MessageItem>() {
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem) = oldItem.nid == newItem.nid
        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem) = oldItem == newItem
    }
}
