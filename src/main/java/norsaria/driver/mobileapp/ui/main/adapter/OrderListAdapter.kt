/*
 * Shows orders as rows in a RecyclerView and sends row taps and map-button taps back to the caller
 * through two callbacks. The adapter stores the display settings: login info, colors, the distance
 * threshold, the address mode, the appOption bitmask and the text size. ViewHolder.bind reads them
 * each time a row is bound. Order lists reach the adapter through ListAdapter, and OrderDiffUtil
 * decides which rows are rebound. The diff only compares orders, so each settings setter calls
 * notifyDataSetChanged to redraw every visible row with the new values.
 */
package norsaria.driver.mobileapp.ui.main.adapter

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
import norsaria.driver.mobileapp.databinding.RvItemMainOrderListBinding
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.OrderModel
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * onClick receives the order of a tapped row. mapClick receives the order when either map layout
 * is tapped. Both callbacks are invoked with the item at the holder's current adapter position.
 */
class OrderListAdapter(
    private val onClick: (OrderModel.Order) -> Unit,
    private val mapClick: (OrderModel.Order) -> Unit,
) : ListAdapter<OrderModel.Order, OrderListAdapter.ViewHolder>(OrderDiffUtil)  {
    /**
     * Defaults to an empty LoginInfo until setLoginInfoData runs. bind reads its company_id and
     * its flag fields to choose what to show, hide or mask.
     */
    private var loginInfo: LoginInfo = LoginInfo()
    /**
     * A value of 0 turns off the highlight for orders whose arrival point is close. bind applies
     * it only when this is non-zero and recArvOrderDistance is positive.
     */
    @ColorInt
    private var recArvOrderColor = 0
    /**
     * Upper bound, not inclusive, compared with item.arvDistance. An order with an arvDistance of
     * 0 or less never gets the highlight.
     */
    private var recArvOrderDistance = 0
    /**
     * Background for rows where isJasaOrder is false. A value of 0 turns it off. It is checked
     * only after the arrival-distance highlight has been ruled out.
     */
    @ColorInt
    private var shareOrderColor = 0
    /**
     * bind recognises 1, which replaces the arrival address with the alternative address when that
     * is not empty, and 2, which appends the alternative address after " / ". Any other value
     * shows only arvLocateAddress.
     */
    private var addressViewType = 0
    /**
     * Bitmask tested in bind. It uses bits 4, 0x8000, 0x100000, 0x200000, 0x1000000 and 0x8000000,
     * and each bit switches one part of the row layout.
     */
    private var appOption = 0
    /**
     * Size in dp. It is applied only when greater than 0. Otherwise each text view keeps the size
     * it already has.
     */
    private var textSize = 0

    /**
     * Text color for the main row texts. It is applied only when non-zero, so the color 0 cannot
     * be chosen through this setter.
     */
    @ColorInt
    private var mainTabTextColor = 0

    fun getInfo(): LoginInfo {
        return loginInfo
    }

    /**
     * Gives callers access to ListAdapter's protected getItem. The position must be inside the
     * current list.
     */
    fun getItemOrder(position: Int): OrderModel.Order {
        return getItem(position)
    }

    /**
     * Each of these setters returns without redrawing when the value is unchanged. A real change
     * redraws every row, because DiffUtil does not see adapter-level settings.
     */
    fun setAddressViewType(type: Int) {
        if (addressViewType != type)
        {
            addressViewType = type
            notifyDataSetChanged()
        }
    }

    fun setAppOption(option: Int) {
        if (appOption != option) {
            appOption = option
            notifyDataSetChanged()
        }
    }

    /**
     * Unlike the other setters, this always calls notifyDataSetChanged, even when the same object
     * is passed again.
     */
    fun setLoginInfoData(info: LoginInfo) {
        loginInfo = info
        notifyDataSetChanged()
    }

    fun setOrderArvColor(color: Int){
        if (recArvOrderColor != color)
        {
            recArvOrderColor = color
            notifyDataSetChanged()
        }
    }
    fun setOrderArvDistance(distance: Int)
    {
        if (recArvOrderDistance != distance){
            recArvOrderDistance = distance
            notifyDataSetChanged()
        }
    }
    fun setOrderShareColor(color: Int){
        if (shareOrderColor != color){
            shareOrderColor = color
            notifyDataSetChanged()
        }
    }
    fun setOrderTextColor(color: Int)
    {
        if (mainTabTextColor != color)
        {
            mainTabTextColor = color
            notifyDataSetChanged()
        }
    }

    fun setOrderTextSize(size: Int)
    {
        if (textSize != size)
        {
            textSize = size
            notifyDataSetChanged()
        }
    }
    
    /**
     * All the per-row logic lives in ViewHolder.bind. This method only looks up the order for the
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
        // parent is still passed so the layout params from the item layout are resolved.
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.rv_item_main_order_list,
                parent,
                false
            )
        )
    }

    /**
     * An inner class, so bind and the click handlers can read the adapter's settings and call
     * getItem directly.
     */
    inner class ViewHolder(private val binding: RvItemMainOrderListBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * The listeners are set once per holder, not per bind. Each handler looks up the order at
         * click time, so a recycled holder reports whichever order it currently shows.
         */
        init {
            binding.root.setOnClickListener(this::onOrderClick)
            binding.layAcceptMap.setOnClickListener(this::onMapClick)
            binding.layAcceptMapLeft.setOnClickListener(this::onMapLeftClick)
        }

        private fun onOrderClick(view: View)
        {
            // bindingAdapterPosition is NO_POSITION while the holder is being removed or the
            // layout is still pending. The tap is then ignored instead of calling getItem with -1.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val order = getItem(position)
                onClick(order)
            }
        }

        private fun onMapClick(view: View) {
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION)
            {
                val order = getItem(position)
                mapClick(order)
            }
        }

        private fun onMapLeftClick(view: View)
        {
            // This left-side map layout sends the same mapClick as the right-side one. Only one of
            // the two is visible, depending on appOption bit 0x8000000.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION)
            {
                val order = getItem(position)
                mapClick(order)
            }
        }

        /**
         * Every visibility that depends on the order is set in both branches, because holders are
         * recycled and would otherwise keep the state of the previous order. Text size and text
         * color are exceptions: they are only written when set.
         */
        fun bind(item: OrderModel.Order) {
            run {
                if (this@OrderListAdapter.textSize > 0) {
                    binding.tvwResidualTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwPayType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwCustomerCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwBody0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwAcceptMap.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwAcceptMapLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwShareT.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwShareB.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwShareF.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwLocateDistance.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwShopReqTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwShopCost.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwCostType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwAcceptOrderDistance.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwAcceptOrderDistanceLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwOrderShare.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwOrderPack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                    binding.tvwShopRqeuestMemo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                }

                if (this@OrderListAdapter.mainTabTextColor != 0)
                {
                    binding.tvwBody0.setTextColor(mainTabTextColor)
                    binding.tvwHead.setTextColor(mainTabTextColor)
                    binding.tvwLocateDistance.setTextColor(mainTabTextColor)
                    binding.tvwAcceptOrderDistance.setTextColor(mainTabTextColor)
                    binding.tvwAcceptOrderDistanceLeft.setTextColor(mainTabTextColor)
                    binding.tvwShopReqTime.setTextColor(mainTabTextColor)
                    binding.tvwShopCost.setTextColor(mainTabTextColor)
                    binding.tvwShopRqeuestMemo.setTextColor(mainTabTextColor)
                }

                // Bit 0x8000000 moves the map button and its divider view to the left side.
                // Otherwise they stay on the right side. Exactly one pair is visible after this
                // block.
                if (this@OrderListAdapter.appOption and 0x8000000 > 0) {
                    binding.layAcceptMap.visibility = View.GONE
                    binding.viewRight.visibility = View.GONE
                    binding.layAcceptMapLeft.visibility = View.VISIBLE
                    binding.viewLeft.visibility = View.VISIBLE
                } else {
                    binding.layAcceptMapLeft.visibility = View.GONE
                    binding.viewLeft.visibility = View.GONE
                    binding.layAcceptMap.visibility = View.VISIBLE
                    binding.viewRight.visibility = View.VISIBLE
                }

                // 결제타입 안보이기 옵션
                if (((this@OrderListAdapter.loginInfo.company_driver_app_config_flag) and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_ORDER_CUSTOMER_PAY_TYPE_CD.value) > 0)
                {
                    // Hiding the pay type here is not final. The later label code still sets
                    // tvwPayType's text but leaves this visibility alone.
                    binding.tvwPayType.visibility = View.GONE
                    binding.layPayType.visibility = View.GONE
                }
                else
                {
                    binding.tvwPayType.visibility = View.VISIBLE
                    binding.layPayType.visibility = View.VISIBLE
                }

                // residualTimeInt is used again below. A negative value switches the fallback
                // background to the accent color.
                val residualStr: String
                val residualTimeInt: Int

                // For STATE_6 the remaining time shows a fixed symbol, and residualTimeInt is 0.
                // Such an order never gets the accent background.
                if (ObjOrder.ORDER_STATE.STATE_6.ordinal == item.stateCd) {
                    residualStr = "\u25a1"
                    residualTimeInt = 0
                } else {
                    // Remaining minutes are the requested time minus the minutes already passed.
                    // For example, 30 - 25 = 5 becomes "05" and 30 - 15 = 15 becomes "15". 0 stays
                    // "0", -5 stays "-5", and any value of -100 or below, such as -150, is shown
                    // as "-99".
                    val passMin = item.passMin
                    residualTimeInt = item.shopRequestTime - passMin
                    residualStr = when {
                        10 <= residualTimeInt -> {
                            residualTimeInt.toString()
                        }
                        residualTimeInt in 1..9 -> {
                            "0$residualTimeInt"
                        }
                        ((-100) >= residualTimeInt) -> {
                            "-99"
                        }
                        else -> residualTimeInt.toString()
                    }
                }

                if (0 < (item.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_RESPONSIBILITY_CALL.value) )
                {
                    binding.ivwOrderResponsibilityCall.visibility = View.VISIBLE
                } else {
                    binding.ivwOrderResponsibilityCall.visibility = View.GONE
                }

                // 퀵 오더 처리
                if (0 < (item.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_FAST_DELIVERY.value)) {
                    // The fast-delivery badge appears only when the flag is set and time is still
                    // left before shopCostFastTime. With a fast time of 20 and passMin 5, 15
                    // minutes remain. When 0 or less remain, the badge is hidden.
                    val passMin = item.passMin
                    val residualTimeFastInt = item.shopCostFastTime - passMin
                    if (0 < residualTimeFastInt) {
                        binding.layShopFastOrder.visibility = View.VISIBLE

                        // The amount is shown in thousands with one decimal, by integer division.
                        // For example, 2500 gives 2 and 5, so "2.5". 2599 also gives "2.5",
                        // because the hundreds digit is truncated, not rounded.
                        val fastInt100 = item.shopCostFastAmount / 1000
                        val fastInt10 = (item.shopCostFastAmount / 100) % 10
                        val fastStr = String.format("%d.%d", fastInt100, fastInt10)
                        binding.tvwQuickOrder.text = String.format("급%d/+%s", residualTimeFastInt, fastStr)
                    } else {
                        binding.layShopFastOrder.visibility = View.GONE
                    }
                } else {
                    binding.layShopFastOrder.visibility = View.GONE
                }

                // Background priority: first the arrival-distance highlight, which needs the
                // company flag bit clear, a non-zero color, a positive threshold and 0 <
                // arvDistance < threshold. Next the share color, for orders where isJasaOrder is
                // false. Last, the accent or default color, chosen by residualTimeInt. The same
                // color goes to all three row sections.
                if (((this@OrderListAdapter.loginInfo.company_driver_app_config_flag) and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.RECOMMEND_ORDER_ARV_LOCATE_NOT_USE.value) <= 0
                    && (this@OrderListAdapter.recArvOrderColor != 0)
                    && (this@OrderListAdapter.recArvOrderDistance > 0)
                    && (0.0f < item.arvDistance && item.arvDistance < this@OrderListAdapter.recArvOrderDistance)
                )
                {
                    binding.layOrderItem01.setBackgroundColor(this@OrderListAdapter.recArvOrderColor)
                    binding.layOrderItem02.setBackgroundColor(this@OrderListAdapter.recArvOrderColor)
                    binding.layShopRequestMemo.setBackgroundColor(this@OrderListAdapter.recArvOrderColor)
                } else if (this@OrderListAdapter.shareOrderColor != 0 && !item.isJasaOrder)
                {
                    binding.layOrderItem01.setBackgroundColor(this@OrderListAdapter.shareOrderColor)
                    binding.layOrderItem02.setBackgroundColor(this@OrderListAdapter.shareOrderColor)
                    binding.layShopRequestMemo.setBackgroundColor(this@OrderListAdapter.shareOrderColor)
                } else {
                    // A negative remaining time means the requested time has passed. For example,
                    // 20 - 25 = -5 selects the accent color.
                    if (residualTimeInt < 0) {
                        binding.layOrderItem01.setBackgroundResource(R.color.order_card_view_color_accent)
                        binding.layOrderItem02.setBackgroundResource(R.color.order_card_view_color_accent)
                        binding.layShopRequestMemo.setBackgroundResource(R.color.order_card_view_color_accent)
                    } else {
                        binding.layOrderItem01.setBackgroundResource(R.color.order_list_card_view_color)
                        binding.layOrderItem02.setBackgroundResource(R.color.order_list_card_view_color)
                        binding.layShopRequestMemo.setBackgroundResource(R.color.order_list_card_view_color)
                    }
                }

                // A negative shopRequestTime hides both time views, and requestTimeStr stays
                // empty. A value of 0 uses the text_now string. A positive value is the number
                // followed by the text_minute string.
                var requestTimeStr = ""
                if (item.shopRequestTime < 0) {
                    binding.tvwResidualTime.visibility = View.GONE
                    binding.tvwShopReqTime.visibility = View.GONE
                } else if (item.shopRequestTime == 0) {
                    requestTimeStr = String.format("%s", binding.root.context.getString(
                        R.string.text_now))
                    binding.tvwResidualTime.visibility = View.VISIBLE
                    binding.tvwShopReqTime.visibility = View.VISIBLE
                } else {
                    requestTimeStr =
                        String.format(
                            "%d%s",
                            item.shopRequestTime,
                            binding.root.context.getString(R.string.text_minute)
                        )
                    binding.tvwResidualTime.visibility = View.VISIBLE
                    binding.tvwShopReqTime.visibility = View.VISIBLE
                }

                // Bit 0x1000000 swaps the two time views. With residualStr "05" and a request time
                // of 30, the large view gets the 30-minute text and the small view gets "(05)".
                // Without the bit, the large view gets "05" and the small view gets the request
                // time in parentheses.
                if (0 < (this@OrderListAdapter.appOption and 0x1000000)) {
                    binding.tvwResidualTime.text = requestTimeStr
                    binding.tvwShopReqTime.text = "($residualStr)"
                } else {
                    binding.tvwResidualTime.text = residualStr
                    binding.tvwShopReqTime.text = "($requestTimeStr)"
                }
                // The share label has three choices. Own company_id comes first, then a match on
                // obtainCompanyId, and anything else gets the third label. When both IDs match,
                // the first label wins.
                if (item.companyId == this@OrderListAdapter.loginInfo.company_id)
                {
                    binding.tvwOrderShare.text = "자"
                }
                else if (item.obtainCompanyId == this@OrderListAdapter.loginInfo.company_id)
                {
                    binding.tvwOrderShare.text = "배"
                }
                else {
                    binding.tvwOrderShare.text = "타"
                }

                // Formatted once and written to both the right and the left distance view, since
                // either may be visible.
                val dist = TsUtil.formatDistanceShort(item.dptDistance)
                // The cost block is hidden when the company flag NEW_ORDER_COST_DISPLAY is clear
                // and the order is not a reorder. A reorder always shows its cost.
                if (((this@OrderListAdapter.loginInfo.company_driver_config_flag) and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.NEW_ORDER_COST_DISPLAY.value) <= 0
                && (!item.isReOrder))
                {
                    binding.tvwShopCost.text = ""
                    binding.tvwCostType.text = ""
                    binding.tvwShopCost.visibility = View.GONE
                    binding.tvwCostType.visibility = View.GONE
                    binding.layShopCostCompanySupportAmount.visibility = View.GONE
                }
                else
                {
                    // The displayed cost is net of company take and driver discount, plus company
                    // support. For example, 5000 - 500 - 0 + 1000 = 5500 is formatted as "5.5".
                    val dispCost = item.shopCost - item.shopCostCompanyTakeAmount - item.driverShopCostDiscountAmount + item.shopCostCompanySupportAmount
                    val dispInt100 = dispCost / 1000
                    val dispInt10 = (dispCost / 100) % 10
                    val costStr = String.format("%d.%d", dispInt100, dispInt10)
                    binding.tvwShopCost.text = String.format("%s", costStr)
                    // 회사에서 추가로 지원하는 금액 표시 처리
                    if ((0 < item.shopCostCompanySupportAmount)
                        && (0 < (this@OrderListAdapter.loginInfo.company_driver_app_config_flag and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOP_COST_COMPANY_SUPPORT_AMOUNT_VIEW.value)))
                    {
                        // The support amount uses the same thousands-and-one-decimal format. For
                        // example, 1200 shows 1.2 after the fixed label and a line break. It
                        // appears only when the amount is positive and the company flag allows it.
                        val companySupportAmt100 = item.shopCostCompanySupportAmount / 1000
                        val companySupportAmt10 = (item.shopCostCompanySupportAmount / 100) % 10
                        binding.tvwShopCostCompanySupportAmount.text = String.format("추가\n%d.%d", companySupportAmt100, companySupportAmt10)
                        binding.tvwShopCostCompanySupportAmount.visibility = View.VISIBLE
                        binding.layShopCostCompanySupportAmount.visibility = View.VISIBLE
                    }
                    else
                    {
                        binding.layShopCostCompanySupportAmount.visibility = View.GONE
                    }
                    // The short name for shopCostPayTypeCd comes from ObjOrder. It is set on every
                    // bind that shows the cost, so recycled rows do not keep an old label.
                    binding.tvwCostType.text = String.format("%s", ObjOrder.getShopPayTypeShortName(item.shopCostPayTypeCd))
                    binding.tvwShopCost.visibility = View.VISIBLE
                    binding.tvwCostType.visibility = View.VISIBLE
                }

                binding.tvwAcceptOrderDistance.text = dist
                binding.tvwAcceptOrderDistanceLeft.text = dist
                binding.tvwHead.text = item.dptLocateName
                // The map labels are hidden when appOption bit 4 is set, or when both dptLocateX
                // and arvLocateX are 0 or less. Only X is tested; Y is not.
                if (((this@OrderListAdapter.appOption and 4) > 0)
                    || ((0.0 >= item.dptLocateX) && (0.0 >= item.arvLocateX))
                )
                {
                    binding.tvwAcceptMap.visibility = View.GONE
                    binding.tvwAcceptMapLeft.visibility = View.GONE
                } else {
                    binding.tvwAcceptMap.visibility = View.VISIBLE
                    binding.tvwAcceptMapLeft.visibility = View.VISIBLE
                }
                // The customer cost uses the same format. For example, 15000 shows "15.0".
                if ((this@OrderListAdapter.appOption and 0x100000) > 0)
                {
                    val customerInt100 = item.customerCost / 1000
                    val customerInt10 = (item.customerCost / 100) % 10
                    val costStr = String.format("%d.%d", customerInt100, customerInt10)
                    binding.tvwCustomerCost.text = String.format("%s", costStr)

                    // 고객 지불 타입에 따라 비용 경계 색 변경
                    if ((loginInfo.company_driver_app_config_flag and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_ORDER_CUSTOMER_PAY_TYPE_CD.value) <= 0) {
                        // The pay-type border is changed only when the pay type is not hidden.
                        // Otherwise the layout keeps whatever background it had before.
                        binding.layCustomerCost.setBackgroundResource(ObjOrder.getCustomerPayTypeBottomDrawableID(0, item.customerPayTypeCd))
                    }
                    binding.layCustomerCost.visibility = View.VISIBLE
                }
                else
                {
                    binding.tvwCustomerCost.text = ""
                    binding.layCustomerCost.visibility = View.GONE
                }
                val locateDistanceStr = TsUtil.formatDistanceShort(item.locateDistance)
                // The locate distance is formatted on every bind, but it is only shown when
                // appOption bit 0x200000 is set.
                if ( 0 < (this@OrderListAdapter.appOption and 0x200000)) {
                    binding.tvwLocateDistance.text = locateDistanceStr
                    binding.tvwLocateDistance.visibility = View.VISIBLE
                } else {
                    binding.tvwLocateDistance.visibility = View.GONE
                }
                // Starts from the main arrival address. addressViewType may then append the
                // alternative address or replace the main one with it.
                var arvLocateAddressStr = item.arvLocateAddress
                if (2 == this@OrderListAdapter.addressViewType) {
                    if (!TsUtil.isEmptyString(item.arvLocateAlternativeAddress)) {
                        arvLocateAddressStr += " / " + item.arvLocateAlternativeAddress
                    }
                } else if (1 == this@OrderListAdapter.addressViewType) {
                    // Mode 1 checks only for the exact empty string, while mode 2 goes through
                    // TsUtil.isEmptyString. A blank alternative address such as " " can replace
                    // the main address in mode 1.
                    if (item.arvLocateAlternativeAddress != "") {
                        arvLocateAddressStr = item.arvLocateAlternativeAddress
                    }
                }

                val arvMemoStr: String

                // 메모 안보이게 설정했을 때    업체 설정 값                      기사 설정 값                         주문 설정
                if (((((this@OrderListAdapter.loginInfo.company_driver_app_config_flag) and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.ORDER_ARV_LOCATE_MEMO_HIDE.value) > 0)
                    && (((this@OrderListAdapter.loginInfo.driver_config_flag) and ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.ORDER_ARV_LOCATE_MEMO_VISIBLE.value) <= 0))
                    || ((item.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_MASK_ORDER_ADDR_DETAIL.value) > 0)
                ) {
                    // Masking applies when the company hides memos and the driver has not turned
                    // on the visible flag, or when the order itself carries the mask flag. The
                    // memo becomes "*****" in either case.
                    arvMemoStr = "*****"
                    // 동,호수 제거 처리
                    val arvLocateCompactAddress = item.arvLocateAddress.replace(item.arvLocateName, "").trim { it <= ' ' }  // 동,호수만 추출...
                    // The name is removed from the displayed address only when removing it from
                    // the raw address leaves some text. For example, with address "Main St 12 Unit
                    // 3" and name "Unit 3", "Main St 12" remains, so "Unit 3" is dropped. If the
                    // address equals the name, it is kept.
                    if (arvLocateCompactAddress.isNotEmpty())                           // 동,호수가 있을 경우
                    {
                        arvLocateAddressStr = arvLocateAddressStr.replace(item.arvLocateName, "")   // 기존 주소에서 동,호수 제거한다
                    }
                } else {
                    arvMemoStr = item.arvLocateMemo
                }

                // The address and memo are joined with a space. In the masked path the memo is
                // never blank. When both parts are blank, arvLocateName is shown instead.
                val arvLocateAndMemo = "$arvLocateAddressStr $arvMemoStr"
                if (arvLocateAndMemo.trim { it <= ' ' } == "") {
                    binding.tvwBody0.text = item.arvLocateName
                } else {
                    binding.tvwBody0.text = arvLocateAndMemo
                }
                // The shop memo is shown only when appOption bit 0x8000 is set and the memo has a
                // non-blank character.
                if (0 < (this@OrderListAdapter.appOption and 0x8000) ) {
                    binding.tvwShopRqeuestMemo.text = item.shopRequestMemo
                    if (item.shopRequestMemo.isBlank())
                    {
                        binding.tvwShopRqeuestMemo.visibility = View.GONE
                        binding.tvwShopRqeuestMemo.visibility = View.GONE
                    } else {
                        binding.tvwShopRqeuestMemo.visibility = View.VISIBLE
                        binding.tvwShopRqeuestMemo.visibility = View.VISIBLE
                    }
                } else {
                    binding.tvwShopRqeuestMemo.visibility = View.GONE
                    binding.tvwShopRqeuestMemo.visibility = View.GONE
                }

                // Deleted orders disable the row's main layout. The root click listener set in
                // init is not changed here.
                binding.layOrderItem.isEnabled = !item.isDel

                // A positive bindOrderId marks a grouped order. The label is the text_pack string
                // followed by bindOrderCount.
                if (0L < item.bindOrderId) {
                    binding.tvwOrderPack.setBackgroundResource(R.drawable.shape_order_detail_new_address)
                    binding.tvwOrderPack.text = binding.root.context.getString(R.string.text_pack) + item.bindOrderCount
                    binding.tvwOrderPack.visibility = View.VISIBLE
                } else {
                    binding.tvwOrderPack.visibility = View.GONE
                }

                // 타입에 따라 색상 미리 지정
                binding.layPayType.setBackgroundResource(ObjOrder.getCustomerPayTypeBottomDrawableID(0, item.customerPayTypeCd))
                // This default label is overwritten in every branch below, which also sets the
                // visibility of the driver-cash marker.
                binding.tvwPayType.text = ObjOrder.getCustPayTypeShortName(item.customerPayTypeCd)

                // 고객결제 &  현금구분이 고객->기사일 경우 현금수령 표시
                if (item.customerCost > 0 && ObjOrder.CUSTOMER_PAY_TYPE.CASH.value == item.customerPayTypeCd
                    && (0 >= (loginInfo.company_driver_app_config_flag and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.HIDE_ORDER_CUSTOMER_PAY_TYPE_CD.value)))
                {
                    // The driver-cash label and marker need all of these: a cash pay type, a
                    // positive customer cost, the pay type not hidden, and the driver flag bit
                    // set.
                    if ((item.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.CASH_ORDER_RECV_DIRVER_CASH.value) > 0)
                    {
                        binding.tvwPayType.text = binding.root.context.getString(R.string.cashOrderRecvDriverCashShort)
                        binding.tvwRecvDriverCash.visibility = View.VISIBLE
                    }
                    else {
                        binding.tvwPayType.text = ObjOrder.getCustPayTypeShortName(item.customerPayTypeCd)
                        binding.tvwRecvDriverCash.visibility = View.GONE
                    }
                }
                else {
                    binding.tvwPayType.text = ObjOrder.getCustPayTypeShortName(item.customerPayTypeCd)
                    binding.tvwRecvDriverCash.visibility = View.GONE
                }

                // 음식 종류 표시
                if (0 == TsUtil.getExtraFlagImage(item.extraFlag))
                {
                    binding.ivwFoodType.visibility = View.GONE
                } else {
                    binding.ivwFoodType.visibility = View.VISIBLE
                    binding.ivwFoodType.setImageResource(TsUtil.getExtraFlagImage(item.extraFlag))
                }

                // 퀵 오더 표시
                if ( (20 <= item.orderTypeCd) && (item.orderTypeCd < 30) ) {
                    binding.layOrderType.visibility = View.VISIBLE
                    binding.tvwOrderType.text = binding.root.context.getString(R.string.text_quick)
                } else {
                    binding.layOrderType.visibility = View.GONE
                }
            }
        }
    }


    companion object {
        /**
         * Shared by all adapter instances. Rows are matched by orderId, so a changed order with
         * the same ID is rebound in place and not removed and re-added.
         */
        private val OrderDiffUtil = object : DiffUtil.ItemCallback<OrderModel.Order>() {
            override fun areItemsTheSame(
                oldItem: OrderModel.Order,
                newItem: OrderModel.Order
            ): Boolean {
                return (oldItem.orderId == newItem.orderId)
            }

            // dptLocateY, the dateTicks fields, driverOrderFee and date2to6 are also compared,
            // though bind reads none of them. A change to one of them still rebinds the row.
            override fun areContentsTheSame(
                oldItem: OrderModel.Order,
                newItem: OrderModel.Order
            ): Boolean {

                // Only the fields listed here are compared. A change to any other field does not
                // redraw a row whose listed fields are all equal. Add a field here when bind
                // starts depending on it.
                return (oldItem.stateCd == newItem.stateCd
                        && oldItem.dptLocateX == newItem.dptLocateX
                        && oldItem.dptLocateY == newItem.dptLocateY
                        && oldItem.arvLocateX == newItem.arvLocateX
                        && oldItem.arvLocateY == newItem.arvLocateY
                        && oldItem.dptDistance == newItem.dptDistance
                        && oldItem.dptLocateName == newItem.dptLocateName
                        && oldItem.shopCost == newItem.shopCost
                        && oldItem.shopCostCompanySupportAmount == newItem.shopCostCompanySupportAmount
                        && oldItem.customerCost == newItem.customerCost
                        && oldItem.customerPayTypeCd == newItem.customerPayTypeCd
                        && oldItem.locateDistance == newItem.locateDistance
                        && oldItem.arvLocateMemo == newItem.arvLocateMemo
                        && oldItem.shopRequestTime == newItem.shopRequestTime
                        && oldItem.shopCostFastAmount == newItem.shopCostFastAmount
                        && oldItem.dateTicks2 == newItem.dateTicks2
                        && oldItem.dateTicks4 == newItem.dateTicks4
                        && oldItem.dateTicks5 == newItem.dateTicks5
                        && oldItem.dateTicks6 == newItem.dateTicks6
                        && oldItem.extraFlag == newItem.extraFlag
                        && oldItem.companyId == newItem.companyId
                        && oldItem.driverOrderFee == newItem.driverOrderFee
                        && oldItem.driverOrderFlag == newItem.driverOrderFlag
                        && oldItem.isDel == newItem.isDel
                        && oldItem.bindOrderCount == newItem.bindOrderCount
                        && oldItem.passMin == newItem.passMin
                        && oldItem.arvLocateAddress == newItem.arvLocateAddress
                        && oldItem.arvLocateAlternativeAddress == newItem.arvLocateAlternativeAddress
                        && oldItem.arvLocateName == newItem.arvLocateName
                        && oldItem.shopRequestMemo == newItem.shopRequestMemo
                        && oldItem.bindOrderId == newItem.bindOrderId
                        && oldItem.isReOrder == newItem.isReOrder
                        && oldItem.shopCostCompanyTakeAmount == newItem.shopCostCompanyTakeAmount
                        && oldItem.driverShopCostDiscountAmount == newItem.driverShopCostDiscountAmount
                        && oldItem.shopCostPayTypeCd == newItem.shopCostPayTypeCd
                        && oldItem.shopCostFastTime == newItem.shopCostFastTime
                        && oldItem.obtainCompanyId == newItem.obtainCompanyId
                        && oldItem.isJasaOrder == newItem.isJasaOrder
                        && oldItem.arvDistance == newItem.arvDistance
                        && oldItem.orderTypeCd == newItem.orderTypeCd
                        && oldItem.date2to6 == newItem.date2to6)
            }
        }
    }
}
