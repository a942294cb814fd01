/*
 * Shows a chat conversation in a RecyclerView, drawing each message with one of two layouts
 * depending on whether its sender matches the logged-in driver. Lists are submitted through
 * ListAdapter, and the companion DiffUtil callback decides which rows change. Calling
 * setLoginInfoData or setOrderTextSize redraws every row, because both values feed into how rows
 * are chosen or drawn. Taps on own messages go to onClickMyChat and taps on others go to
 * onClickChat.
 */
package norsaria.driver.mobileapp.ui.main.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.RvItemChatDataToClinetBinding
import norsaria.driver.mobileapp.databinding.RvItemChatDataToServerBinding
import norsaria.driver.mobileapp.model.ChatModel
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.tsutility.TsUtil

class ChatListAdapter(
    private val onClickMyChat: (ChatModel.ChatItem) -> Unit,
    private val onClickChat: (ChatModel.ChatItem) -> Unit
) : ListAdapter<ChatModel.ChatItem, RecyclerView.ViewHolder>(OrderDiffUtil) {

    private var loginInfo = LoginInfo()
    /**
     * Zero means no override, so the text size from the layout is kept.
     */
    private var textSize = 0
    private var CHAT_TO_SERVER = 0
    private val CHAT_TO_CLIENT = 1

    val info: LoginInfo
        get() = loginInfo

    override fun getItemViewType(position: Int): Int {
        // A message whose chatUserId equals the driver_key of loginInfo is drawn as the driver's
        // own; every other message, including ones with no match at all, uses the client layout.
        return if (loginInfo.driver_key == getItem(position).chatUserId) CHAT_TO_SERVER else CHAT_TO_CLIENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ChatToServerViewHolder -> {
                holder.bind(item)
            }
            is ChatToClientViewHolder -> {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHAT_TO_SERVER -> {
                val binding = RvItemChatDataToServerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatToServerViewHolder(binding)
            }
            CHAT_TO_CLIENT -> {
                val binding = RvItemChatDataToClinetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatToClientViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    fun setLoginInfoData(data:LoginInfo) {
        loginInfo = data
        // A full refresh is needed because the view type of each row depends on loginInfo, so rows
        // already on screen may have to switch layouts.
        notifyDataSetChanged()
    }

    fun setOrderTextSize(size: Int) {
        // Skips the full refresh when the size is unchanged; for example, a size of 18 is applied
        // as 18 dip on the next bind.
        if (textSize != size) {
            textSize = size
            notifyDataSetChanged()
        }
    }

    //1. 내가 보낸 메시지
    inner class ChatToServerViewHolder(private val binding: RvItemChatDataToServerBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(){
                handleItemClick(this, this@ChatListAdapter, it)
            }
        }

        private fun handleItemClick(holder: RecyclerView.ViewHolder, adapter: ChatListAdapter, view: View?) {
            // The position is read at click time rather than at bind time, so a row that has moved
            // since binding still reports its current item; NO_POSITION means the row is being
            // removed or is not yet laid out.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val item = adapter.getItem(position)
                adapter.onClickMyChat(item)
            }
        }

        fun bind(item: ChatModel.ChatItem) {

            binding.tvwChatData.text = item.chatData
            // Applied only when an override is set, leaving the layout size otherwise.
            if (textSize > 0) binding.tvwChatData.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())

            binding.tvwChatTime.text = TsUtil.getTimeStampToDateTime(item.regDateTimeTick)
        }

    }

    inner class ChatToClientViewHolder(private val binding: RvItemChatDataToClinetBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(){
                handleItemClick(this, this@ChatListAdapter, it)
            }
        }

        private fun handleItemClick(holder: RecyclerView.ViewHolder, adapter: ChatListAdapter, view: View?) {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {

                val item = adapter.getItem(position)
                adapter.onClickChat(item)
            }
        }

        fun bind(item: ChatModel.ChatItem) {

            binding.tvwChatData.text = item.chatData
            if (textSize > 0) binding.tvwChatData.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
            // Only the client layout shows a sender name.
            binding.tvwChatUserName.text = item.chatUserName

            binding.tvwChatTime.text = TsUtil.getTimeStampToDateTime(item.regDateTimeTick)
        }

    }

    companion object {
        private val OrderDiffUtil = object : DiffUtil.ItemCallback<ChatModel.ChatItem>() {
            override fun areItemsTheSame(oldItem: ChatModel.ChatItem, newItem: ChatModel.ChatItem): Boolean {
                // chatNid identifies a message, so an edited message with the same chatNid is
                // rebound in place rather than removed and added.
                return oldItem.chatNid == newItem.chatNid
            }

            override fun areContentsTheSame(oldItem: ChatModel.ChatItem, newItem: ChatModel.ChatItem): Boolean {
                // These are the fields that bind shows; a change in any other field does not
                // redraw the row.
                return oldItem.chatData == newItem.chatData && oldItem.chatUserName == newItem.chatUserName &&
                        oldItem.regDateTimeTick == newItem.regDateTimeTick
            }
        }
    }
}
