/*
 * Shows a list of delivery orders as cards and sends row taps and map-button taps back to the
 * screen through two callbacks. The list is a ListAdapter: new lists are compared by orderId and
 * by a fixed set of order fields, and only changed rows are rebound. Display settings (address
 * mode, option bits, text colour, text size, login info) live in adapter fields that every bind
 * reads, so each setter redraws the whole list. Click listeners are set once per ViewHolder and
 * look up the current item only when the tap happens. bind() turns one order into the time,
 * location, state, cost and badge views.
 */
package norsaria.driver.mobileapp.ui.main.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.RvItemMainOrderRunBinding
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * onClick fires for a tap anywhere on the card, and mapClick fires for either map button; both
 * receive the order at the tapped position.
 */
class RunListAdapter(private val onClick: (OrderModel.Order) -> Unit, private val mapClick: (OrderModel.Order) -> Unit ) : ListAdapter<OrderModel.Order, RunListAdapter.ViewHolder>(
    OrderDiffUtil
) {
    /**
     * Stored for callers through getInfo; nothing in bind reads it, but replacing it still redraws
     * every row.
     */
    private var loginInfo = LoginInfo()

    /**
     * Zero means keep the colours from the layout, because bind applies the colour only when it is
     * non-zero, so a fully transparent colour (int 0) can't be set this way.
     */
    @ColorInt
    private var mainTabTextColor = 0
    /**
     * Size in dip; bind applies it only when it is greater than zero, so 0 leaves the layout
     * sizes.
     */
    private var textSize = 0
    /**
     * Bit flags read by bind: 0x8000000 moves the map button to the left, 0x10000 hides the shop
     * cost, and 0x100000 shows the customer cost.
     */
    private var appOption = 0

    /**
     * 2 appends the alternative arrival address and 1 replaces the address with it when it is
     * non-empty; any other value shows only the main address.
     */
    private var addressViewType = 0

    /**
     * Returns the item in the current list, so position must be within its range.
     */
    fun getItemOrder(position: Int) : OrderModel.Order{
        return getItem(position)
    }
    /**
     * These setters redraw only on a real change, so calling them repeatedly with the same value
     * doesn't rebind every visible row.
     */
    fun setAddressViewType(addressViewType: Int) {
        if (this.addressViewType != addressViewType) {
            this.addressViewType = addressViewType
            notifyDataSetChanged()
        }
    }
    fun setAppOption(value: Int) {
        if (appOption != value) {
            appOption = value
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike the other setters, this one redraws even when the same info is passed again.
     */
    fun setLoginInfoData( loginInfo : LoginInfo){
        this.loginInfo = loginInfo
        notifyDataSetChanged()
    }

    fun getInfo() : LoginInfo{
        return loginInfo
    }

    fun setOrderTextColor(mainTabTextColor: Int) {
        if (this.mainTabTextColor != mainTabTextColor) {
            this.mainTabTextColor = mainTabTextColor
            notifyDataSetChanged()
        }
    }

    fun setOrderTextSize(textSize: Int){
        if(this.textSize != textSize){
            this.textSize = textSize
            notifyDataSetChanged()
        }
    }

    /**
     * Each bind reads the adapter's display fields, so a setter's notifyDataSetChanged is what
     * applies a new setting to rows already on screen.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order: OrderModel.Order = getItem(position)
        holder.bind(order)
    }

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: RvItemMainOrderRunBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.rv_item_main_order_run, parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Inner so it can read the adapter's settings, getItem and the two callbacks.
     */
    inner class ViewHolder(private val binding : RvItemMainOrderRunBinding)  :  RecyclerView.ViewHolder(binding.root) {

        /**
         * stateCd of the order last bound to this holder, 0 until the first bind.
         */
        var orderStateCode : Int = 0

        init {

            // The position is read at tap time rather than saved during bind, so a tap after list
            // updates still resolves to the item shown now; NO_POSITION while the row is being
            // removed or the adapter has pending changes, and the tap is then ignored.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val order: OrderModel.Order = getItem(position)
                    onClick(order)
                }
            }

            binding.layMap.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val order: OrderModel.Order = getItem(position)
                    mapClick(order)
                }
            }

            // The left and right map buttons share one callback; bind makes at most one of them
            // visible.
            binding.layMapLeft.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val order: OrderModel.Order = getItem(position)
                    mapClick(order)
                }
            }

        }

        @SuppressLint("SetTextI18n")
        fun bind(order: OrderModel.Order) {

            // The size goes to ten text views when it is positive; there is no else branch, so a
            // size of 0 sets nothing and the views keep whatever size they already have.
            run {
                if (textSize > 0) {
                    binding.tvwResidualTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat())
                    binding.tvwHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat()
                    )
                    binding.tvwBody0.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat()
                    )

                    binding.tvwMap.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat());
                    binding.tvwMapLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat());

                    binding.tvwStateName.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat()
                    )
                    binding.tvwPayType.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat()
                    )

                    binding.tvwShopRequestMemo.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat()
                    )

                    binding.tvwShopCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat()
                    )

                    binding.tvwCustomerCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                        textSize.toFloat()
                    )
                }

                // Only these six views take the custom colour; the pay type, map and customer cost
                // texts keep their layout colours.
                if (0 != mainTabTextColor) {
                    binding.tvwHead.setTextColor(mainTabTextColor)
                    binding.tvwBody0.setTextColor(mainTabTextColor)
                    binding.tvwResidualTime.setTextColor(mainTabTextColor)
                    binding.tvwShopCost.setTextColor(mainTabTextColor)
                    binding.tvwStateName.setTextColor(mainTabTextColor)
                    binding.tvwShopRequestMemo.setTextColor(mainTabTextColor)
                }

                // 배차시간
                val residualSeconds = order.passMin
                // State 6 shows a fixed mark instead of a countdown; otherwise the text is the
                // remaining time over the elapsed time in parentheses.
                val residualTime: String?
                if (ObjOrder.ORDER_STATE.STATE_6.ordinal == order.stateCd) {
                    residualTime = "□"
                }
                else {
                    // Remaining = shopRequestTime − passMin; for example 30 − 25 = 5, which gives
                    // "05\n(25)".
                    val iResidualTime = order.shopRequestTime - residualSeconds
                    val strResidualTime = run {
                        // Only 1 through 9 get a leading zero; 0 and −1 to −99 print as they are,
                        // and anything at or below −100 is clamped to "-99", so −150 shows "-99".
                        if (10 <= iResidualTime) {
                            iResidualTime.toString()
                        } else if (iResidualTime > 0) {
                            "0$iResidualTime"
                        } else if (-100 >= iResidualTime) {
                            "-99"
                        } else iResidualTime.toString()
                    }
                    residualTime = (strResidualTime + "\n(" + residualSeconds + ")")

                }
                // A negative request time hides the time view whatever the state, including the
                // state-6 mark.
                if (order.shopRequestTime < 0) {
                    binding.tvwResidualTime.text = ""
                    binding.tvwResidualTime.visibility = View.GONE
                }
                else {
                    binding.tvwResidualTime.text = residualTime
                    binding.tvwResidualTime.visibility = View.VISIBLE
                }

                // Both map buttons and their dividers are hidden only when the departure and
                // arrival X coordinates are both zero or negative; Y is not checked.
                if (0.0 >= order.dptLocateX && 0.0 >= order.arvLocateX) {
                    binding.layMap.visibility = View.GONE
                    binding.layMapLeft.visibility = View.GONE
                    binding.viewLeft.visibility = View.GONE
                    binding.viewRight.visibility = View.GONE
                }
                else {
                    // 지도 버튼을 왼쪽에 표시
                    if (appOption and 0x8000000 > 0) {
                        // Option bit 0x8000000 moves the map button and its divider to the left;
                        // the right-side pair is hidden so only one button shows.
                        binding.layMap.visibility = View.GONE
                        binding.viewRight.visibility = View.GONE
                        binding.layMapLeft.visibility = View.VISIBLE
                        binding.viewLeft.visibility = View.VISIBLE
                    }
                    else {
                        binding.layMapLeft.visibility = View.GONE
                        binding.viewLeft.visibility = View.GONE
                        binding.layMap.visibility = View.VISIBLE
                        binding.viewRight.visibility = View.VISIBLE
                    }
                }

                // 주문상태명 및 주문상태배경
                if(order.stateFlag and ObjOrder.STATE_FLAG.WAIT_STATE_4_CONFIRM.value > 0) {
                    // The matching flag in stateFlag overrides stateCd for both the label and the
                    // card background.
                    binding.tvwStateName.text = binding.root.context.getString(R.string.state_matching)
                    binding.layOrderItem.setBackgroundResource(R.color.order_background_9)
                }
                else {
                    // Without that flag, the label string and background colour are both looked up
                    // from stateCd.
                    binding.tvwStateName.text = binding.root.context.getString(ObjOrder.getStateStringId(order.stateCd))
                    binding.layOrderItem.setBackgroundResource(
                        ObjOrder.getStateBackgroundColor(
                            order.stateCd,
                            0
                        )
                    )
                }

                /**
                 * 결제유형 아이콘 표시 (카드, 현금)
                 */
                binding.tvwPayType.text = ObjOrder.getCustPayTypeName(order.customerPayTypeCd)
                // The pay type label and the customer cost view use the same drawable chosen from
                // customerPayTypeCd.
                binding.tvwPayType.setBackgroundResource(
                    ObjOrder.getCustomerPayTypeBottomDrawableID(
                        0,
                        order.customerPayTypeCd
                    )
                )
                binding.tvwCustomerCost.setBackgroundResource(ObjOrder.getCustomerPayTypeBottomDrawableID(0, order.customerPayTypeCd))

                // Shown only when the responsibility-call bit is set in extraFlag.
                if(order.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_RESPONSIBILITY_CALL.value > 0) {
                    binding.ivwOrderResponsibilityCall.visibility = View.VISIBLE
                }
                else {
                    binding.ivwOrderResponsibilityCall.visibility = View.GONE
                }

                // The prefix stays empty unless the fast-delivery bit is set and fast time
                // remains.
                var strFast = ""
                if (order.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_FAST_DELIVERY.value > 0) {//긴급배송
                    /** 업소 - 긴급배송비 **/
                    val shopFastWaitTime: Int =
                        order.shopCostFastTime - order.passMin
                    if (shopFastWaitTime > 0) {
                        // Amounts are shown in thousands with one truncated digit:
                        // shopCostFastTime 20, passMin 12 and amount 2590 give 8 and "2.5", so the
                        // head starts with "급8/+2.5".
                        val fAmout = String.format("%d.%d", order.shopCostFastAmount / 1000, order.shopCostFastAmount % 1000 / 100)
                        strFast = "급%d/+%s".format(shopFastWaitTime, fAmout)
                    }
                }
                // The departure name follows the fast-delivery prefix directly, with no separator.
                binding.tvwHead.text = strFast + order.dptLocateName
                // The builder starts from the main arrival address and is then changed according
                // to addressViewType.
                var arvLocate = StringBuilder(order.arvLocateAddress)

                // Mode 2 keeps the main address and adds the alternative after " / " only when
                // TsUtil reports it is not empty.
                if (2 == addressViewType) {
                    if (!TsUtil.isEmptyString(order.arvLocateAlternativeAddress)) {
                        arvLocate.append(" / ").append(order.arvLocateAlternativeAddress)
                    }
                }
                else if (1 == addressViewType) {
                    // Mode 1 shows the alternative instead of the main address, but falls back to
                    // the main address when the alternative is empty.
                    if (order.arvLocateAlternativeAddress != "") {
                        arvLocate = StringBuilder(order.arvLocateAlternativeAddress)
                    }
                }
                // The memo is added after a space in every mode, so the text is never empty even
                // when both parts are.
                arvLocate.append(" ").append(order.arvLocateMemo)

                // 주소와 메모가 모두 비어 있으면 도착지명을 표시
                val arvLocateText = arvLocate.toString()
                // The trim removes spaces and control characters; with an empty address and an
                // empty memo the text is " ", which trims to empty, so the arrival name is shown
                // instead.
                binding.tvwBody0.text = if (arvLocateText.trim { it <= ' ' } == "") order.arvLocateName else arvLocateText
                // A forced order the driver has not yet confirmed makes the whole card blink.
                if (order.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value > 0
                    && order.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_DRIVER_CONFIRM.value <= 0
                ) {
                    val animation = AnimationUtils.loadAnimation(
                        binding.root.context,
                        R.anim.blink_infinite
                    )
                    binding.cardView.startAnimation(animation)
                }
                else {
                    // Clearing the animation matters because holders are recycled: a row that
                    // blinked for a forced order would otherwise keep blinking when it is reused
                    // for another order.
                    binding.cardView.clearAnimation()
                }
                //shop_request_memo
                binding.tvwShopRequestMemo.text = order.shopRequestMemo

                // The memo and its divider are hidden together when the memo is null or blank.
                if(order.shopRequestMemo.isNullOrBlank()) {
                    binding.tvwShopRequestMemo.visibility = View.GONE
                    binding.viewShopRequestMemo.visibility = View.GONE
                }
                else {
                    binding.tvwShopRequestMemo.visibility = View.VISIBLE
                    binding.viewShopRequestMemo.visibility = View.VISIBLE
                }

                // 음식타입 원형아이콘
                val drawableId = TsUtil.getExtraFlagImage(order.extraFlag)
                // A drawable id of 0 is treated as no icon for this extraFlag.
                if (drawableId != 0) {
                    binding.ivwFoodType.visibility = View.VISIBLE
                    binding.ivwFoodType.setImageResource(drawableId)
                }
                else {
                    binding.ivwFoodType.visibility = View.GONE
                }
                // The shop cost shown is net of the company's take and the driver discount: 5000 −
                // 1000 − 500 = 3500 prints as "3.5".
                var strRecvAmount = ""
                val shopCustomerCostAmount =
                    order.shopCost - order.shopCostCompanyTakeAmount - order.driverShopCostDiscountAmount

                val shopCustomerCostBuff = String.format("%d.%d", shopCustomerCostAmount / 1000, shopCustomerCostAmount % 1000 / 100)
                val shopCostPayType = ObjOrder.getShopPayTypeName(order.shopCostPayTypeCd)
                // The pay type name is wrapped as " (name)" inside a coloured font tag that goes
                // after the amount.
                var strShopCostPayType = "$shopCostPayType)"
                strShopCostPayType =
                    "<font color='#FF5A5A'> ($strShopCostPayType</font>"
                // The company support amount is added as "+x.y" in its own colour, and only when
                // it is positive.
                if (order.shopCostCompanySupportAmount > 0) {
                    strRecvAmount = String.format("%d.%d", order.shopCostCompanySupportAmount / 1000, order.shopCostCompanySupportAmount % 1000 / 100)
                    strRecvAmount =
                        String.format("<font color='#2478FF'>+%s</font>", strRecvAmount)
                }
                // For example "3.5" + "<font …>+1.0</font>" + "<font …> (name)</font>"; the font
                // tags are turned into coloured spans by Html.fromHtml.
                val shopHtml = shopCustomerCostBuff + strRecvAmount + strShopCostPayType
                // API 24 and above take a mode flag; older releases only have the one-argument
                // overload.
                if (Build.VERSION.SDK_INT >= 24) {
                    binding.tvwShopCost.text = Html.fromHtml(shopHtml, Html.FROM_HTML_MODE_LEGACY)
                }
                else {
                    binding.tvwShopCost.text = Html.fromHtml(shopHtml) //하위버젼
                }

                // 업소비용 숨김
                if (appOption and 0x10000 > 0) {
                    // Option bit 0x10000 hides the shop cost and its divider line.
                    binding.tvwShopCost.visibility = View.GONE
                    binding.vwShopCostLine.visibility = View.GONE
                } else {
                    binding.tvwShopCost.visibility = View.VISIBLE
                    binding.vwShopCostLine.visibility = View.VISIBLE
                }

                // 고객비용 표시
                if (appOption and 0x100000 > 0) {
                    // Option bit 0x100000 shows the customer cost in the same thousands format, so
                    // 12300 shows as "12.3".
                    val fCustomerAmout = String.format("%d.%d", order.customerCost / 1000, order.customerCost % 1000 / 100)
                    binding.tvwCustomerCost.text = fCustomerAmout
                    binding.tvwCustomerCost.visibility = View.VISIBLE
                }
                else {
                    binding.tvwCustomerCost.visibility = View.GONE
                }
                // The driver-received-cash badge appears only for a positive cash customer cost
                // that also has the driver-cash bit set in driverOrderFlag.
                if(order.customerCost > 0 && ObjOrder.CUSTOMER_PAY_TYPE.CASH.value == order.customerPayTypeCd) {
                    // 기사가 받음
                    if(order.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.value > 0) {
                        binding.tvwRecvDriverCash.visibility = View.VISIBLE
                    }
                    else {
                        binding.tvwRecvDriverCash.visibility = View.GONE
                    }
                }
                else {
                    binding.tvwRecvDriverCash.visibility = View.GONE
                }
                // Recorded last, after every view is set, so it matches the order this holder now
                // shows.
                orderStateCode = order.stateCd
            }
        }
    }

    companion object {
        /**
         * Rows count as the same item when orderId matches; only the listed fields decide whether
         * a row is rebound, so a change to any other field leaves the old text on screen until a
         * full redraw.
         */
        private val OrderDiffUtil = object : DiffUtil.ItemCallback<OrderModel.Order>() {
            override fun areItemsTheSame(oldItem: OrderModel.Order, newItem: OrderModel.Order): Boolean {
                return oldItem.orderId == newItem.orderId
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: OrderModel.Order,
                newItem: OrderModel.Order
            ): Boolean {
                // passMin is included so that elapsed-time updates rebind the row and refresh its
                // countdown; display settings are not part of this check and are applied through
                // the setters' full redraw.
                return oldItem.stateCd == newItem.stateCd &&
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
                        oldItem.shopRequestMemo == newItem.shopRequestMemo &&
                        oldItem.arvLocateAddress == newItem.arvLocateAddress &&
                        oldItem.arvLocateAlternativeAddress == newItem.arvLocateAlternativeAddress &&
                        oldItem.arvLocateName == newItem.arvLocateName &&
                        oldItem.stateFlag == newItem.stateFlag &&
                        oldItem.shopCostCompanyTakeAmount == newItem.shopCostCompanyTakeAmount &&
                        oldItem.driverShopCostDiscountAmount == newItem.driverShopCostDiscountAmount &&
                        oldItem.shopCostPayTypeCd == newItem.shopCostPayTypeCd &&
                        oldItem.shopCostFastTime == newItem.shopCostFastTime
            }
        }
    }
}
