/*
 * Shows a fixed list of payment approvals, one key-value row each. The list given to the
 * constructor is never replaced, so the item count, binding and taps all index it directly.
 */
package norsaria.driver.mobileapp.ui.assign.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.databinding.ListItemKeyValueBinding
import norsaria.driver.mobileapp.model.PayApprovalItem
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * 결제 다이얼로그의 승인 목록. A tapped row is handed to onClick, which cancels that approval.
 */
class DlgApprovalCancelAdapter(
    private val items: List<PayApprovalItem>,
    private val onClick: (PayApprovalItem) -> Unit
) : RecyclerView.Adapter<DlgApprovalCancelAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ListItemKeyValueBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The listener is set once per holder in init and reads the position at tap time, so a
            // recycled holder reports its current item.
            binding.root.setOnClickListener {
                // NO_POSITION, for a row that no longer has an adapter position, is ignored.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    onClick(items[position])
                }
            }
        }

        /**
         * Any payTypeCode other than 1 falls to the cash text; the card name and approval number
         * appear only for code 1.
         */
        fun bind(item: PayApprovalItem) {
            // A card row shows the card and its approval number, a cash row only the amount.
            binding.tvwValue.text = if (1 == item.payTypeCode) {
                "${item.cardName} ${TsUtil.formatMoney(item.payRequestAmount)} (${item.resApprovalNum})"
            } else {
                "현금 ${TsUtil.formatMoney(item.payRequestAmount)}"
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
