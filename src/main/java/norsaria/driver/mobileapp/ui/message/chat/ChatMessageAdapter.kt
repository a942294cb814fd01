/*
 * Shows MessageItem rows in a ListAdapter, choosing the layout by whether a row's userId equals
 * myId. View type 0 uses the send layout, which has no name view. Type 1 uses the receive layout
 * and also shows the writer's name. Rows are diffed by nid and all redrawn when textSize changes.
 */
package norsaria.driver.mobileapp.ui.message.chat

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.ItemComponentMessageListTypeSendBinding
import norsaria.driver.mobileapp.databinding.RvItemComponentMessageListTypeReceiveBinding
import norsaria.driver.mobileapp.ui.message.message_box.MessageItem

/**
 * Rows of a message thread: messages written by myId on the right-hand "send" layout, the
 * other side's on the "receive" layout. The body is drawn at textSize (sp).
 */
class ChatMessageAdapter(private val myId: Int) :
    ListAdapter<MessageItem, ChatMessageAdapter.ViewHolder>(DiffCallback) {

    /**
     * The size is applied only in onBindViewHolder, so a change rebinds every row; setting the
     * same value does nothing.
     */
    var textSize: Int = 16
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * name is null for send rows, which have no name view.
     */
    class ViewHolder(root: View, val body: TextView, val date: TextView, val name: TextView?) :
        RecyclerView.ViewHolder(root)

    /**
     * 0 for own messages, 1 for the other side's; onCreateViewHolder picks the layout from it.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position).userId == myId) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val b = ItemComponentMessageListTypeSendBinding.inflate(inflater, parent, false)
            ViewHolder(b.root, b.tvwMessageBody, b.tvwMessageDate, null)
        } else {
            val b = RvItemComponentMessageListTypeReceiveBinding.inflate(inflater, parent, false)
            ViewHolder(b.root, b.tvwMessageBody, b.tvwMessageDate, b.tvwMessageName)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.body.text = item.body
        holder.body.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        holder.date.text = item.regDate
        // The safe call skips send rows, whose name is null.
        holder.name?.text = item.regPerson
    }

    private object DiffCallback : DiffUtil.ItemCallback<MessageItem>() {
        /**
         * The same nid means the same message; contents are compared with equals, so any changed
         * field rebinds the row.
         */
        override fun areItemsTheSame(oldItem: MessageItem, newItem: MessageItem) = oldItem.nid == newItem.nid
        override fun areContentsTheSame(oldItem: MessageItem, newItem: MessageItem) = oldItem == newItem
    }
}
