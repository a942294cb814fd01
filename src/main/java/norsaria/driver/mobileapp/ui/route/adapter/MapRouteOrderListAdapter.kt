/*
 * Shows orders as RecyclerView rows, each with the departure and arrival names plus short
 * distances, the shop's requested time and the minutes remaining. Lists passed to the ListAdapter
 * are diffed with OrderDiffUtil: rows match by orderId and are rebound only when a compared field
 * differs. Each ViewHolder wires two click areas to the constructor callback, with a Boolean
 * telling them apart. The setters store view settings or login info and then force a rebind of
 * every row with notifyDataSetChanged.
 */
package norsaria.driver.mobileapp.ui.route.adapter

import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.RvItemMarkerListBinding
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.tsutility.TsUtil

class MapRouteOrderListAdapter(onClick: (OrderModel.Order, Boolean) -> Unit) :
    ListAdapter<OrderModel.Order, MapRouteOrderListAdapter.ViewHolder>(OrderDiffUtil){

    private val onClick: (OrderModel.Order, Boolean) -> Unit
    /**
     * Font size in dip for four text views; bind applies it only when it is above zero, so zero
     * keeps the layout's own sizes.
     */
    private var textSize = 0

    init {
        this.onClick = onClick
    }

    inner class ViewHolder(private val binding: RvItemMarkerListBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Departure click reports true, arrival click reports false
            binding.layDptLocate.setOnClickListener {
                // The position is read at click time, not at bind time, so a recycled holder
                // reports the item it currently shows; NO_POSITION, such as while a row is being
                // removed, is ignored.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    onClick(getItem(it), true)
                }
            }

            binding.layArvLocate.setOnClickListener {
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    onClick(getItem(it), false)
                }
            }

        }

        fun bind(item: OrderModel.Order) {
            if( textSize > 0 ){
                binding.tvwItemMarkerDptLocate.setTextSize(COMPLEX_UNIT_DIP, textSize.toFloat())
                binding.tvwItemMarkerArvLocate.setTextSize(COMPLEX_UNIT_DIP, textSize.toFloat())
                binding.tvwShopReqTime.setTextSize(COMPLEX_UNIT_DIP, textSize.toFloat())
                binding.tvwResidualTime.setTextSize(COMPLEX_UNIT_DIP, textSize.toFloat())
            }

            // Both distances use the same short format, and each is shown in parentheses after its
            // location name.
            val dpt_distanct = TsUtil.formatDistanceShort(item.dptDistance)
            val arv_distance = TsUtil.formatDistanceShort(item.locateDistance)
            binding.tvwItemMarkerDptLocate.text = "${item.dptLocateName} (${dpt_distanct})"
            binding.tvwItemMarkerArvLocate.text = "${item.arvLocateName} (${arv_distance})"

            var time: String
            // Compares stateCd with the enum's ordinal, so the numbering of stateCd must follow
            // the declaration order of ORDER_STATE.
            if( ObjOrder.ORDER_STATE.STATE_6.ordinal == item.stateCd) {
                // Orders in this state show a fixed symbol instead of a minute count.
                time = "\u25a1"
            } else {
                // Remaining minutes: single digits are zero-padded, large negatives are capped at -99
                val remain_minute = item.shopRequestTime - item.passMin
                val residual_minute = remain_minute
                // Examples: 30 requested minus 25 passed gives 5, shown as "05"; 12 stays "12"; 0
                // and -1 to -99 are shown as they are; 30 - 145 = -115 is shown as "-99".
                time = if( residual_minute >= 10)
                    "$residual_minute"
                else if( residual_minute > 0 )
                    "0$residual_minute"
                else
                if( -100 >= residual_minute)
                    "-99"
                else
                    "$residual_minute"
            }
            binding.tvwResidualTime.text = time


            // A negative requested time hides both time views. Zero shows the "now" string, and a
            // positive value shows the number followed by the minute string, e.g. 15 becomes "15"
            // plus that string.
            if( 0 > item.shopRequestTime){
                binding.tvwShopReqTime.text = ""
                binding.tvwShopReqTime.visibility = GONE
                binding.tvwResidualTime.visibility = GONE
            } else if( 0 == item.shopRequestTime){
                binding.tvwShopReqTime.text = binding.root.context.getString(R.string.text_now)
                binding.tvwShopReqTime.visibility = VISIBLE
                binding.tvwResidualTime.visibility = VISIBLE
            } else {
                binding.tvwShopReqTime.text = "${item.shopRequestTime}${binding.root.context.getString(R.string.text_minute)}"
                binding.tvwShopReqTime.visibility = VISIBLE
                binding.tvwResidualTime.visibility = VISIBLE
            }
        }

    }

    fun getInfo(): LoginInfo {
        return loginInfo
    }

    /**
     * Returns the item at this position in the current list, so the position must be within that
     * list's bounds.
     */
    fun getItemOrder(position: Int): OrderModel.Order {
        return getItem(position)
    }

    private var addressViewType = 0

    fun setAddressViewType(type: Int) {
        // Rebinds all rows only when the value really changes; setAppOption works the same way.
        if (addressViewType != type) {
            addressViewType = type
            notifyDataSetChanged()
        }
    }

    private var appOption = 0

    fun setAppOption(option: Int) {
        if (appOption != option) {
            appOption = option
            notifyDataSetChanged()
        }
    }

    private var loginInfo: LoginInfo = LoginInfo()

    /**
     * Unlike the two setters above, this one rebinds every row even when the same info is passed
     * again.
     */
    fun setLoginInfoData(info: LoginInfo) {
        loginInfo = info
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.rv_item_marker_list, parent, false) as RvItemMarkerListBinding

        return ViewHolder(binding)
    }

    companion object {
        private val OrderDiffUtil = object : DiffUtil.ItemCallback<OrderModel.Order>() {
            override fun areItemsTheSame(oldItem: OrderModel.Order, newItem: OrderModel.Order): Boolean {
                // Identity uses orderId alone, so the same order with changed fields is treated as
                // a moved or updated row, not a new one.
                return oldItem.orderId == newItem.orderId
            }

            override fun areContentsTheSame(
                oldItem: OrderModel.Order,
                newItem: OrderModel.Order
            ): Boolean {
                // Every field that bind reads is in this comparison: names, both distances,
                // stateCd, shopRequestTime and passMin. A change in any of them rebinds the row,
                // and a change only in a field left out here would not.
                return oldItem.stateCd == newItem.stateCd &&
                        oldItem.dptLocateX == newItem.dptLocateX &&
                        oldItem.dptLocateY == newItem.dptLocateY &&
                        oldItem.arvLocateX == newItem.arvLocateX &&
                        oldItem.arvLocateY == newItem.arvLocateY &&
                        oldItem.dptDistance == newItem.dptDistance &&
                        oldItem.dptLocateName == newItem.dptLocateName &&
                        oldItem.arvLocateName == newItem.arvLocateName &&
                        oldItem.shopCost == newItem.shopCost &&
                        oldItem.shopCostCompanySupportAmount == newItem.shopCostCompanySupportAmount &&
                        oldItem.customerCost == newItem.customerCost &&
                        oldItem.customerPayTypeCd == newItem.customerPayTypeCd &&
                        oldItem.locateDistance == newItem.locateDistance &&
                        oldItem.arvLocateMemo == newItem.arvLocateMemo &&
                        oldItem.shopRequestTime == newItem.shopRequestTime &&
                        oldItem.shopCostFastAmount == newItem.shopCostFastAmount &&
                        oldItem.dateTicks2 == newItem.dateTicks2 &&
                        oldItem.dateTicks4 == newItem.dateTicks4 &&
                        oldItem.dateTicks5 == newItem.dateTicks5 &&
                        oldItem.dateTicks6 == newItem.dateTicks6 &&
                        oldItem.extraFlag == newItem.extraFlag &&
                        oldItem.companyId == newItem.companyId &&
                        oldItem.driverOrderFee == newItem.driverOrderFee &&
                        oldItem.driverOrderFlag == newItem.driverOrderFlag &&
                        oldItem.isDel == newItem.isDel &&
                        oldItem.bindOrderCount == newItem.bindOrderCount &&
                        oldItem.passMin == newItem.passMin &&
                        oldItem.date2to6 == newItem.date2to6
            }
        }
    }

}
