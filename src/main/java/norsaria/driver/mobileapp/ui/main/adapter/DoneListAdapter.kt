/*
 * Turns a list of completed delivery orders into RecyclerView rows and reports row taps to the
 * onClick callback passed in by the caller. ListAdapter keeps the current list and uses
 * OrderDiffUtil to work out row changes. Display settings (address mode, option bits, text size
 * and color) live in adapter fields. Their setters redraw every row, and ViewHolder.bind reads
 * those fields again on each bind. When a text color is set, bind builds plain strings; otherwise
 * it builds HTML with fixed font colors, so both paths pass through Html.fromHtml.
 */
package norsaria.driver.mobileapp.ui.main.adapter

import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.RvItemMainOrderDoneBinding
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * Holds only a single row layout. Each visible row is a ViewHolder that is rebound whenever its
 * item or any display setting changes.
 */
class DoneListAdapter(
    private val onClick: ((OrderModel.Order) -> Unit),
) : ListAdapter<OrderModel.Order, DoneListAdapter.ViewHolder>(OrderDiffUtil) {

    /**
     * Chooses how the arrival address is built in bind: 1 replaces it with the alternative
     * address, 2 appends the alternative after " / ", and any other value shows the plain address.
     */
    private var addressViewType: Int = 0
    /**
     * Bit flags tested in bind; only the 0x00100000 bit is read here, and it switches the customer
     * cost view on.
     */
    private var appOption:Int = 0
    private var loginInfo = LoginInfo()
    /**
     * Zero means no override. Rows then keep their layout colors and bind wraps some text in HTML
     * font tags; any other value is applied to most text views and disables the tags.
     */
    @ColorInt
    private var mainTabTextColor = 0
    /**
     * Text size in dp for the row's text views; zero or less leaves the layout sizes in place.
     */
    private var textSize = 0


    /**
     * Reads from the list currently submitted to the ListAdapter, so the position must be valid
     * for that list.
     */
    fun getItemOrder(position: Int): OrderModel.Order = getItem(position)
    /**
     * Each of these setters redraws all rows only when the value actually changes, because any row
     * may show the setting.
     */
    fun setAddressViewType(viewType: Int) {
        if(addressViewType != viewType) {
            addressViewType = viewType
            notifyDataSetChanged()
        }
    }

    fun setAppOption(ao: Int) {
        if(appOption != ao) {
            appOption = ao
            notifyDataSetChanged()
        }
    }
    val info: LoginInfo get() { return loginInfo}

    /**
     * Unlike the other setters, this one redraws every time, even when the same info is passed
     * again.
     */
    fun setLoginInfoData(info: LoginInfo) {
        loginInfo = info
        notifyDataSetChanged()
    }

    fun setOrderTextColor(_color: Int) {
        if(mainTabTextColor != _color) {
            mainTabTextColor = _color
            notifyDataSetChanged()
        }
    }

    fun setOrderTextSize(ts: Int) {
        if(textSize != ts) {
            textSize = ts
            notifyDataSetChanged()
        }
    }
    /**
     * The ViewHolder does all the rendering; here the item at this position is just fetched and
     * handed over.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * There is only one view type, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.rv_item_main_order_done, parent, false))

    }

    /**
     * Declared inner so that bind and the click listener can read the adapter's display fields and
     * getItem.
     */
    inner class ViewHolder(private val binding: RvItemMainOrderDoneBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is attached once per holder, and the position is looked up at click time,
         * so a reused holder always reports its current item; clicks while the position is
         * NO_POSITION are dropped.
         */
        init {
            binding.root.setOnClickListener {
                val absoluteAdapterPosition: Int = bindingAdapterPosition
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    onClick(getItem(absoluteAdapterPosition))
                }
            }
        }

        fun bind(item: OrderModel.Order) {
            with(binding) {
                // Size and color are only applied when set, so with zero the views keep whatever
                // the layout or an earlier bind gave them.
                if(textSize > 0) {
                    tvwLeft0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwBody0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwBody1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwBody2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwStateName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwPayType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwCustomerCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwShopCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwOrderDate4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    tvwOrderDate6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                }
                if(mainTabTextColor != 0) {
                    tvwHead.setTextColor(mainTabTextColor)
                    tvwBody0.setTextColor(mainTabTextColor)
                    tvwBody1.setTextColor(mainTabTextColor)
                    tvwBody2.setTextColor(mainTabTextColor)
                    tvwCustomerCost.setTextColor(mainTabTextColor)
                    tvwLeft0.setTextColor(mainTabTextColor)
                    tvwShopCost.setTextColor(mainTabTextColor)
                    tvwOrderDate4.setTextColor(mainTabTextColor)
                    tvwOrderDate6.setTextColor(mainTabTextColor)
                }
                tvwPayType.text = ObjOrder.getCustPayTypeName(item.customerPayTypeCd)
                tvwPayType.setBackgroundResource(ObjOrder.getCustomerPayTypeBottomDrawableID(0,item.customerPayTypeCd))
                layStateBackground.setBackgroundResource(ObjOrder.getStateColorID(item.stateCd))
                tvwStateName.text = binding.root.context.getString(ObjOrder.getStateStringId(item.stateCd))
                // The bitwise and binds before the comparison, so this tests whether the
                // responsibility-call bit is set in extraFlag.
                ivwOrderResponsibilityCall.visibility = if(item.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_RESPONSIBILITY_CALL.value > 0) View.VISIBLE else View.GONE
                // fastRemidTime stays null unless the fast-delivery bit is set; the later checks
                // treat null as zero, so no fast bonus is shown then.
                var fastDeliveryString = ""
                var fastRemidTime:Int? = null

                if(item.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_FAST_DELIVERY.value > 0) {

                    // Minutes left, with a missing value counted as 0; for example
                    // shopCostFastTime 30 and date2to6 12 give 18, which goes into the heading
                    // text.
                    fastRemidTime = ((item.shopCostFastTime ?: 0) - (item.date2to6 ?: 0))

                                        fastDeliveryString =  if(mainTabTextColor != 0) {
                                    String.format(" (긴급 잔여 %d분)", fastRemidTime)
                                } else {
                                    String.format("<font color='#FF5A5A'> (긴급 잔여 %d분)</font>", fastRemidTime)
                               }
                }
                //        텍스트를 html 로 설정
                tvwHead.text =  if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)   Html.fromHtml(
                    fastDeliveryString + item.dptLocateName,
                    Html.FROM_HTML_MODE_LEGACY
                ) else Html.fromHtml(fastDeliveryString + item.dptLocateName)

                // Example with addressViewType 2: "A" and alternative "B" give "A / B", then the
                // memo is appended with a space.
                var addrs = item.arvLocateAddress
                if(2 == addressViewType) {
                    if(!TsUtil.isEmptyString(item.arvLocateAlternativeAddress) ) {
                        addrs += " / " + item.arvLocateAlternativeAddress
                    }
                } else if( 1 == addressViewType) {
                    if(item.arvLocateAlternativeAddress != "")  {
                        addrs = item.arvLocateAlternativeAddress
                    }
                }

                // The memo is always appended after a space, so an empty address and an empty memo
                // leave only whitespace, which the next check catches.
                addrs += " " + item.arvLocateMemo

                // If only whitespace or control characters remain, the arrival location name is
                // shown instead of an address.
                if(addrs.trim { it <= ' ' } == "")  {
                    addrs =  item.arvLocateName
                }
                tvwBody0.text = addrs

                // 금액은 천 단위 "만원.천원" 형식으로 표시
                val _tot0 = item.shopCost - item.shopCostCompanyTakeAmount - item.driverShopCostDiscountAmount
                // Net shop cost divided into thousands and one hundreds digit; 12500 - 1000 - 500
                // = 11000 gives "11.0", and 11050 also gives "11.0", because the tens are dropped.
                var dec = String.format("%d.%d", _tot0/1000, _tot0%1000/100)
                var support = ""
                val payType: String
                var suport2 = ""
                // Both branches build the same pieces; the second wraps each one in fixed font
                // colors, because no custom text color is set.
                if(mainTabTextColor != 0) {
                    payType = " (" +  ObjOrder.getShopPayTypeName(item.shopCostPayTypeCd) + ")"
                    if(item.shopCostCompanySupportAmount > 0) {
                        support = String.format("+%d.%d", item.shopCostCompanySupportAmount/1000, item.shopCostCompanySupportAmount%1000/100)
                    }
                    // The elvis operator binds tighter than the comparison, so this reads
                    // (fastRemidTime ?: 0) > 0. A fast bonus is shown only while time remains.
                    if(fastRemidTime ?: 0 > 0) {
                        suport2 = String.format("+%d.%d", item.shopCostFastAmount/1000, item.shopCostFastAmount%1000/100)
                    }
                } else {
                    payType = "<font color='#FF5A5A'> (" +  ObjOrder.getShopPayTypeName(item.shopCostPayTypeCd) + ")</font>"
                    if(item.shopCostCompanySupportAmount > 0) {
                        support = String.format("<font color='#2478FF'>+%d.%d</font>", item.shopCostCompanySupportAmount/1000, item.shopCostCompanySupportAmount%1000/100)
                    }
                    if(fastRemidTime ?: 0 > 0) {
                        suport2 = String.format("<font color='#2F9D27'>+%d.%d</font>", item.shopCostFastAmount/1000, item.shopCostFastAmount%1000/100)
                    }
                }

                // Order in the view is net cost, company support, fast bonus, then the shop pay
                // type name in parentheses.
                val fullText = dec + support + suport2 + payType
                tvwShopCost.text = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)   Html.fromHtml(
                    fullText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(fullText)

                // Both date views are formatted by TsUtil from the tick values; dateTicks4 and
                // dateTicks6 are also compared in OrderDiffUtil, so a change redraws the row.
                tvwOrderDate4.text = TsUtil.getTimeStampToDateTime(item.dateTicks4)
                tvwOrderDate6.text = TsUtil.getTimeStampToDateTime(item.dateTicks6)


                // The fee is formatted by TsUtil.formatMoney, unlike the thousands-and-hundreds
                // format used for the costs.
                var _tot1 = "수수료: ${TsUtil.formatMoney(item.driverOrderFee)}"
                tvwBody1.text = _tot1
                tvwLeft0.text = item.orderNum
                tvwBody2.text = item.customerPayStepMemo
                // 고객 금액 표시 옵션
                if(appOption  and  0x00100000 > 0) {

                    // Same thousands-and-hundreds format as the shop cost; its color comes from
                    // the customer pay type and overrides mainTabTextColor for this view.
                    var cost = String.format("%d.%d", item.customerCost/1000, item.customerCost%1000/100)
                    tvwCustomerCost.text = cost
                    tvwCustomerCost.setTextColor(ObjOrder.getCustomerCostColor(item.customerPayTypeCd))

                    tvwCustomerCost.setVisibility(View.VISIBLE)
                } else {
                    tvwCustomerCost.setVisibility(View.GONE)
                }

                // The indicator appears only for a cash order with a positive customer cost and
                // the driver cash-received bit set. Every other case sets GONE explicitly, so a
                // reused row never keeps the last visibility.
                if(item.customerCost > 0 && ObjOrder.CUSTOMER_PAY_TYPE.CASH.value == item.customerPayTypeCd) {
                    if((item.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.value)>0) {
                        tvwRecvDriverCash.visibility = View.VISIBLE
                    } else {
                        tvwRecvDriverCash.visibility = View.GONE
                    }
                } else  {
                    tvwRecvDriverCash.visibility = View.GONE
                }

            }
        }
    }
    companion object {
        /**
         * Rows match by orderId. A content change redraws a row only when one of the listed fields
         * differs. The fields that bind reads, such as orderNum, customerPayStepMemo,
         * shopCostPayTypeCd and arvLocateAddress, are compared here as well.
         */
        private val OrderDiffUtil = object : DiffUtil.ItemCallback<OrderModel.Order>() {
            // Orders with the same orderId count as the same row even when other fields differ, so
            // updates redraw in place rather than being removed and inserted.
            override fun areItemsTheSame( oldItem: OrderModel.Order, newItem: OrderModel.Order ) = oldItem.orderId == newItem.orderId
            override fun areContentsTheSame( oldItem: OrderModel.Order, newItem: OrderModel.Order ) =
                oldItem.stateCd == newItem.stateCd &&
                        oldItem.dptLocateX == newItem.dptLocateX &&
                        oldItem.dptLocateY == newItem.dptLocateY &&
                        oldItem.arvLocateX == newItem.arvLocateX &&
                        oldItem.arvLocateY == newItem.arvLocateY &&
                        oldItem.dptDistance == newItem.dptDistance &&
                        oldItem.dptLocateName == newItem.dptLocateName &&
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
                        oldItem.date2to6 == newItem.date2to6 &&
                        oldItem.arvLocateAddress == newItem.arvLocateAddress &&
                        oldItem.arvLocateAlternativeAddress == newItem.arvLocateAlternativeAddress &&
                        oldItem.arvLocateName == newItem.arvLocateName &&
                        oldItem.orderNum == newItem.orderNum &&
                        oldItem.customerPayStepMemo == newItem.customerPayStepMemo &&
                        oldItem.shopCostPayTypeCd == newItem.shopCostPayTypeCd &&
                        oldItem.shopCostCompanyTakeAmount == newItem.shopCostCompanyTakeAmount &&
                        oldItem.driverShopCostDiscountAmount == newItem.driverShopCostDiscountAmount &&
                        oldItem.shopCostFastTime == newItem.shopCostFastTime
        }

    }
}
