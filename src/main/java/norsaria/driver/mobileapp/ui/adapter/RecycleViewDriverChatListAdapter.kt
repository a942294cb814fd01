/*
 * Drives a RecyclerView of chat messages, with one layout for messages whose sender matches the
 * logged-in driver key and another for everyone else. Items live in two stores kept in step: an
 * ordered ArrayList that gives positions to the view, and a ContainerChat keyed by chat_nid for
 * lookups. addItem and delItem change both stores and sortList reorders the list, and each then
 * sends the matching notify call. View holders bind text and forward clicks to optional listeners
 * that must be set before holders are created.
 */
package norsaria.driver.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.Collections
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.manager.ContainerChat
import norsaria.driver.mobileapp.`object`.ObjChatList
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.base.BaseAdapter
import norsaria.driver.mobileapp.ui.base.BaseViewHolder

/**
 * dataset is copied into both stores at construction; null starts the adapter empty.
 */
class RecycleViewDriverChatListAdapter(private val m_base_activity: BaseActivity, dataset: ArrayList<ObjChatList.Item>?) :
    BaseAdapter<BaseViewHolder>() {

    private val viewTypeToServer = 0
    private val viewTypeToClient = 1

    /**
     * Read when each holder is created, so setting a listener later does not affect holders
     * already made.
     */
    var m_entry_my_click_listener: OnEntryMyClickListener? = null
    var m_entry_click_listener: OnEntryClickListener? = null

    private val items: ArrayList<ObjChatList.Item> = arrayListOf()
    private val chatContainer: ContainerChat = ContainerChat()

    init {
        items.clear()
        chatContainer.clear()
        if (dataset != null) {
            items.addAll(dataset)
            chatContainer.addAll(dataset)
        }
    }

    //--------------------------------------------------------------------------
    fun addItem(obj: ObjChatList.Item): Boolean {
        // An existing chat_nid means an update: the stored item and its list entry take the new
        // data, and that row is redrawn with obj as the change payload.
        val oldObj = chatContainer.get(obj.chat_nid)

        if (oldObj != null) {
            oldObj.setData(obj)
            val mPos = items.indexOf(oldObj)
            if (-1 < mPos) {
                items.get(mPos)!!.setData(obj)
                notifyItemChanged(mPos, obj)
            }
            // false tells the caller the message was already known; if the old item is not found
            // in the list, no row is redrawn.
            return false
        } else {
            // New messages always go to the end, so the inserted position is the last index, e.g.
            // a list of 5 reports position 5.
            items.add(items.count(), obj)
            chatContainer.add(obj)
            notifyItemInserted(items.count() - 1)
            return true
        }
    }

    /**
     * Clears both stores together but sends no notify call to the RecyclerView.
     */
    fun clearItem() {
        items.clear()
        chatContainer.clear()
    }

    /**
     * Returns the removed row's position, or -1 when the key is unknown or its item is not in the
     * list; once found, the key is dropped from the container either way.
     */
    fun delItem(_key: Long): Int {
        val node = chatContainer.get(_key)
        var mPos = -1

        if (node != null) {
            chatContainer.remove(_key)
            mPos = items.indexOf(node)
            if (-1 < mPos) {
                items.removeAt(mPos)
                notifyItemRemoved(mPos)
                return mPos
            }
        }

        return mPos
    }

    /**
     * Indexes the list directly, so a position outside 0 until itemCount throws instead of
     * returning null.
     */
    fun getItem(position: Int): ObjChatList.Item? {
        return items.get(position)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    fun getItemKey(_key: Long): ObjChatList.Item? {
        return chatContainer.get(_key)
    }

    //--------------------------------------------------------------------------
    // 운영자 > 클라이언트, 클라이언트>운영자 가 구분되어야 한다.
    //--------------------------------------------------------------------------
    override fun getItemViewType(position: Int): Int {
        // Without login info the type is -1, which onCreateViewHolder rejects with an exception.
        val g = AppCore.getInstance()
        if (g.appDoc != null && g.appDoc.mLoginInfoHttp != null) {
            return if (items.get(position).chat_user_id == g.appDoc.mLoginInfoHttp.driver_key) {
                viewTypeToServer // 내가 보낸 채팅
            } else {
                viewTypeToClient // 상대가 보낸 채팅
            }
        }
        return -1
    }

    //--------------------------------------------------------------------------
    fun setOnEntryClickListener(_listener: OnEntryClickListener) {
        m_entry_click_listener = _listener
    }

    //--------------------------------------------------------------------------
    fun setOnEntryMyClickListener(_listener: OnEntryMyClickListener) {
        m_entry_my_click_listener = _listener
    }

    //--------------------------------------------------------------------------
    fun sortList() {
        // Reorders only the list by the SortNid comparator; the keyed container needs no change,
        // and a full refresh follows since every row may move.
        Collections.sort(items, ObjChatList.SortNid)
        notifyDataSetChanged()
    }

    //--------------------------------------------------------------------------
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val g = AppCore.getInstance()
        if (g.appDoc != null && g.appDoc.mLoginInfoHttp != null) {
            // Binds from the holder's current adapter position, skipping the bind when it is
            // negative, e.g. while the row is being removed.
            val adapterPosition = holder.adapterPosition
            if (adapterPosition < 0) return
            holder.bindData(items.get(adapterPosition))
        }
    }

    //--------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The two layouts match the view type values from getItemViewType; any other value is an
        // error.
        if (viewType == viewTypeToServer) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_chat_data_to_server, parent, false)
            return ChatToServerViewHolder(view, viewType, m_entry_my_click_listener)
        } else if (viewType == viewTypeToClient) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.rv_item_chat_data_to_clinet, parent, false)
            return ChatToClientViewHolder(view, viewType, m_entry_click_listener)
        } else {
            throw RuntimeException("알 수 없는 뷰 타입 에러")
        }
    }

    //--------------------------------------------------------------------------
    interface OnEntryClickListener {
        fun onEntryClick(v: View, viewType: Int, position: Int)
    }

    interface OnEntryMyClickListener {
        fun onEntryMyClick(v: View, viewType: Int, position: Int)
    }

    //--------------------------------------------------------------------------
    class ChatToClientViewHolder(_v: View, _viewType: Int, m_entry_click_listener: OnEntryClickListener?) :
        BaseViewHolder(_v, _viewType) {

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        val m_tvw_chat_data: TextView = itemView.findViewById(R.id.tvw_chat_data)
        val m_tvw_chat_user_name: TextView = itemView.findViewById(R.id.tvw_chat_user_name)
        val m_tvw_chat_time: TextView = itemView.findViewById(R.id.tvw_chat_time)
        private val listener: OnEntryClickListener?

        init {
            listener = m_entry_click_listener
            // The click handler is registered only when a listener was given, so rows without one
            // ignore taps.
            if (listener != null) itemView.setOnClickListener(this)
        }

        override fun onBindData(data: Any?) {
            // A null item leaves the previous texts in place.
            val item = data as ObjChatList.Item?
            if (item != null) {
                m_tvw_chat_data.text = item.chat_data
                m_tvw_chat_user_name.text = item.chat_user_name
                // Converts the registration tick to displayable date-time text.
                m_tvw_chat_time.text = TsUtil.getTimeStampToDateTime(item.reg_date_time_tick)
            }
        }

        //--------------------------------------------------------------------------
        override fun onClick(v: View?) {
            if (listener != null && listener != null) {
                // Reports layoutPosition, the row as currently laid out, together with this
                // holder's view type.
                listener!!.onEntryClick(itemView, viewType, layoutPosition)
            }
        }
    }

    //--------------------------------------------------------------------------
    class ChatToServerViewHolder(_v: View, _viewType: Int, m_entry_my_click_listener: OnEntryMyClickListener?) :
        BaseViewHolder(_v, _viewType) {

        val m_tvw_chat_data: TextView
        val m_tvw_chat_time: TextView

        private val listener: OnEntryMyClickListener?

        init {
            m_tvw_chat_data = itemView.findViewById(R.id.tvw_chat_data)
            m_tvw_chat_time = itemView.findViewById(R.id.tvw_chat_time)

            listener = m_entry_my_click_listener
            // Same rule as the client holder: no listener, no click handler.
            if (listener != null) itemView.setOnClickListener(this)
        }

        override fun onBindData(data: Any?) {
            // Own messages show no sender name, so only text and time are bound.
            val item = data as ObjChatList.Item?
            if (item != null) {
                m_tvw_chat_data.text = item.chat_data
                m_tvw_chat_time.text = TsUtil.getTimeStampToDateTime(item.reg_date_time_tick)
            }
        }

        //--------------------------------------------------------------------------
        override fun onClick(v: View?) {
            if (listener != null && listener != null) {
                listener.onEntryMyClick(itemView, viewType, layoutPosition)
            }
        }
    }
}
