/*
 * Generic RecyclerView adapter for a dialog's choice list. Each row inflates the key/value item
 * layout and fills only its value text. A tap maps the holder's current adapter position back into
 * items before calling onClick.
 */
package norsaria.driver.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.ListItemKeyValueBinding
import norsaria.driver.mobileapp.model.DialogItem

/**
 * Choice list of a dialog: a DialogItem shows its text, any other item its toString. onClick
 * receives the tapped item.
 */
class DlgAdapter<T>(private val items: List<T>, private val onClick: (T) -> Unit) :
    RecyclerView.Adapter<DlgAdapter<T>.ViewHolder>() {

    inner class ViewHolder(val binding: ListItemKeyValueBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // While a row is being removed or rebound, bindingAdapterPosition is NO_POSITION,
                // so a tap in that window is dropped instead of indexing items with -1.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick(items[it]) }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvwValue.text = if (item is DialogItem) item.text else item.toString()
    }
}
