/*
 * Shows DriverControl entries in a RecyclerView, one row per driver displaying only the name, and
 * passes a tapped row's entry to onClick. Lists given to submitList are diffed through
 * OrderDiffUtil, so rows are matched by driverId and rebound only when a compared field changes.
 */
package norsaria.driver.mobileapp.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.RvItemChatUserListBinding
import norsaria.driver.mobileapp.model.DriverControl

class UserListAdapter(
    private val onClick: (DriverControl) -> Unit
) : ListAdapter<DriverControl, UserListAdapter.ViewHolder>(OrderDiffUtil) {

    companion object {
        /**
         * Rows with the same driverId count as one item, and that row is rebound only when login
         * state, name or contact number differs, so changes to any other DriverControl field leave
         * it as it is.
         */
        private val OrderDiffUtil = object : DiffUtil.ItemCallback<DriverControl>() {
            override fun areItemsTheSame(oldItem: DriverControl, newItem: DriverControl): Boolean {
                return oldItem.driverId == newItem.driverId
            }

            override fun areContentsTheSame(oldItem: DriverControl, newItem: DriverControl): Boolean {
                return (oldItem.driverIsLogin == newItem.driverIsLogin) &&
                        (oldItem.driverName == newItem.driverName) &&
                        (oldItem.driverContactNum == newItem.driverContactNum)
            }
        }
    }

    fun getItemOrder(position: Int): DriverControl = getItem(position)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return DataBindingUtil.inflate<RvItemChatUserListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.rv_item_chat_user_list,
            parent,
            false
        ).run {
            ViewHolder(this)
        }
    }

    inner class ViewHolder(
        private val binding: RvItemChatUserListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder rather than in bind, so the entry is looked up
            // by position at click time instead of being captured when bound.
            binding.root.setOnClickListener { handleItemClick(this, this@UserListAdapter, it) }
        }

        private fun handleItemClick(
            holder: ViewHolder,
            adapter: UserListAdapter,
            view: View
        ) {
            // NO_POSITION occurs while the row is being removed or the list is awaiting layout;
            // such taps are dropped instead of passing -1 to getItem.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                adapter.onClick.invoke(adapter.getItem(it))
            }
        }

        fun bind(item: DriverControl) {
            binding.tvwUserName.text = item.driverName
        }
    }
}
