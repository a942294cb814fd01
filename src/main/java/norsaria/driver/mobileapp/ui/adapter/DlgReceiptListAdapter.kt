/*
 * RecyclerView adapter for picking one receipt of an order. Each row is one text line joining the
 * card name, the card number and the result total formatted as money. A tap passes both the row
 * position and that receipt to onClick.
 */
package norsaria.driver.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.ListItemKeyValueBinding
import norsaria.driver.mobileapp.model.OrderReceipt
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * Receipts of an order to choose from: card, card number and amount. onClick receives the row
 * position and the receipt.
 */
class DlgReceiptListAdapter(
    private val items: List<OrderReceipt.OrderReceiptItem>,
    private val onClick: (Int, OrderReceipt.OrderReceiptItem) -> Unit
) : RecyclerView.Adapter<DlgReceiptListAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ListItemKeyValueBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Taps while the holder has no adapter position, as during removal, are ignored;
                // otherwise the live position picks the receipt.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onClick(it, items[it]) }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ListItemKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvwValue.text = "${item.cardName} ${item.cardNum}  ${TsUtil.formatMoney(item.resTotalAmount)}"
    }
}
