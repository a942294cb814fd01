/*
 * Shows the driver's order list in a RecyclerView fed by MainViewModel flows, and turns taps and
 * swipes on an order into assignment, run or state-change requests. tryAcceptOrder and
 * acceptOrderWithCheck both pass through checkOrderBaecha, which can refuse an order or defer it
 * behind a confirmation dialog that calls back into them with isChecked set. The isReqBaecha flag
 * blocks a second request while one is outstanding. It is cleared when a send fails, when
 * onRecvControllerEvent delivers a socket packet with head command 1212 or 1222, and in onResume.
 * Touches on the empty-list views feed a rate limiter that can lock the whole window for a
 * configured number of seconds, and onBindViews wires the collectors, visibility rules and click
 * handlers.
 */
package norsaria.driver.mobileapp.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ncorti.slidetoact.SlideToActView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.custom.SwipeToAcceptOrderCallback
import norsaria.driver.mobileapp.databinding.FragmentMainOrderList2Binding
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.model.OrderModel.Order
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.main.MainViewModel
import norsaria.driver.mobileapp.ui.main.adapter.OrderListAdapter

/**
 * The fragment is its own View.OnTouchListener, so onBindViews can hand `this` to both empty-list
 * views.
 */
@AndroidEntryPoint
class MainOrderListTabFragment: Hilt_MainOrderListTabFragment<FragmentMainOrderList2Binding>(R.layout.fragment_main_order_list2), View.OnTouchListener  {

    /**
     * Start time, in milliseconds, of the current touch-counting window in checkOrderTouchLimit.
     * It is set on the first touch of a window and again when the window expires.
     */
    private var emptyViewCurrentTimeMillis: Long = 0
    /**
     * True while an assign or run request is in flight. requestAssignOrder and requestRunOrder
     * return at once while it is set.
     */
    private var isReqBaecha: Boolean = false
    /**
     * Touches counted in the current window. It is reset to 0 when the window expires or after a
     * lock is triggered.
     */
    internal var touchCount: Int = 0
    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * The first callback routes an item action to the tap path (tryAcceptOrder), and the second
     * routes one to the state-change path (acceptOrderWithCheck). Both start unconfirmed, with
     * isChecked false.
     */
    internal val orderAdapter: OrderListAdapter by lazy {
        OrderListAdapter(
            { tryAcceptOrder(it, false) },
            { acceptOrderWithCheck(it, false) }
        )
    }

    /**
     * Prefills the dialog from selOrderSearchText, which holds a filter key and a text. The picked
     * filter type is kept in a local and saved only when OK is pressed, so choosing a type and
     * then clearing does not keep that type.
     */
    private fun showOrderSearchDialog() {
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_input_order_search, null)
        val edtInputAddress = view.findViewById<EditText>(R.id.edt_input_address)
        val tvwInputType = view.findViewById<TextView>(R.id.tvw_input_type)
        // The label shows the display value stored for the currently saved filter key.
        tvwInputType.text = appCore.appDoc.mDlgSelListOrderSearchType.getObject(mainViewModel.selOrderSearchText.first).value
        edtInputAddress.setText(mainViewModel.selOrderSearchText.second)
        var filterType: Int = mainViewModel.selOrderSearchText.first
        var searchText: String = ""
        tvwInputType.setOnClickListener{
            showSelOrderFilterTypeDialog(tvwInputType) {
                filterType = it
            }
        }
        (requireActivity() as MainActivity).showMessageBox(
            getString(R.string.search), "", getString(R.string.text_clear), getString(R.string.search),
            object: CustomDialogListener {
                override fun onCancelClickListener() {
                    // The clear button resets the filter to key 0 with empty text, then rebuilds
                    // the list view.
                    mainViewModel.selOrderSearchText = Pair(0, "")
                    mainViewModel.setOrderListView()
                }

                override fun onOkClickListener() {
                    // The text is read at OK time, so edits made while the dialog is open are
                    // included.
                    searchText = edtInputAddress.text.toString()
                    mainViewModel.selOrderSearchText = Pair(filterType, searchText)
                    mainViewModel.setOrderListView()
                }

                override fun onCenterClickListener() {
                }

            }, view)
    }


    /**
     * Opens the map screen whose class TsUtil picks from mMapType. When isMulti is true, only the
     * multi-order extra is set and isRun is ignored. The isAdded check keeps requireActivity from
     * being called while the fragment is detached.
     */
    private fun startMapActivity(isRun: Boolean, isMulti: Boolean)
    {
        if(isAdded) {
            val intent = Intent(requireActivity(), TsUtil.getMapMarkerClass(appCore.appDoc.mMapType))
            if (isMulti) {
                intent.putExtra(getString(R.string.flag_is_multi_order), true)
            } else {
                intent.putExtra(getString(R.string.flag_is_running_order), isRun)
            }

            (requireActivity() as MainActivity).startActivityWithFadeInOut(intent)
        }
    }

    private fun handleSocketPacket(obj: Any?) {
        if (obj == null) return
        // The cast assumes every socket packet routed here is a PK_BASE_SYNC. Only head commands
        // 1212 and 1222 are handled, and both end the pending request the same way; all other
        // commands are ignored.
        when ((obj as PK_BASE_SYNC).headCmd.toInt()) {
            1212 -> {
                isReqBaecha = false
                (requireActivity() as MainActivity).displayLoading(false)
            }
            1222 -> {
                isReqBaecha = false
                (requireActivity() as MainActivity).displayLoading(false)
            }
        }
    }

    /**
     * Acts as a rate limiter for touches on the empty list. It is inactive unless all three login
     * limits are positive, while isOrderTouchLock is true, or while driver_attend is not positive.
     * Elapsed time is divided as whole seconds, so 3.9 s counts as 3. Example with clickSecLimit 3
     * and clickCountLimit 5: five touches within 3 s are allowed, and the sixth makes touchCount
     * 6, which is more than 5, so the window locks.
     */
    private fun checkOrderTouchLimit() {
        val clickSecLimit = appCore.appDoc.mLoginInfoHttp.driver_order_click_sec_limit
        val clickCountLimit = appCore.appDoc.mLoginInfoHttp.driver_order_click_count_limit
        val clickLockLimit = appCore.appDoc.mLoginInfoHttp.driver_order_click_lock_limit
        if (clickSecLimit > 0 && clickCountLimit > 0 && clickLockLimit > 0) {
            if (!mainViewModel.isOrderTouchLock.value && appCore.appDoc.mLoginInfoHttp.driver_attend > 0) {
                // The first touch of a fresh window records its start time.
                if (touchCount <= 0) {
                    emptyViewCurrentTimeMillis = System.currentTimeMillis()
                }
                val currentTimeDiffSec: Long = (System.currentTimeMillis() - emptyViewCurrentTimeMillis) / 1000
                // After a gap longer than clickSecLimit, the window restarts at this touch, which
                // counts as its first.
                if (currentTimeDiffSec > clickSecLimit) {
                    emptyViewCurrentTimeMillis = System.currentTimeMillis()
                    touchCount = 0
                }

                touchCount++

                if (clickCountLimit < touchCount && currentTimeDiffSec <= clickSecLimit) {
                    // Resetting here means counting starts over once the lock is released.
                    touchCount = 0

                    // Blocks touch input to the activity window until the delayed job below clears
                    // the flag.
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                    val builder = AlertDialog.Builder(requireActivity())
                    // The message is built around clickLockLimit, the number of seconds the window
                    // stays locked.
                    builder.setMessage("\ube48 \uc624\ub354\ucc3d \ud130\uce58\ud558\uc5ec " + clickLockLimit + "\ucd08\uac04 \uc7a0\uae41\ub2c8\ub2e4!!")

                    val alert = builder.create()
                    alert.setTitle("\ube48 \uc624\ub354\ucc3d \ud130\uce58")
                    // The dialog is not cancelable, so only the delayed job below can dismiss it.
                    alert.setCancelable(false)
                    alert.show()


                    // Keeps the screen locked for the configured seconds, then releases it
                    lifecycleScope.launch(ioContext) {
                        delay(clickLockLimit * 1000L)
                        // Dialog and window changes are made on the main context. `activity?`
                        // allows for the fragment having been detached during the delay.
                        withContext(mainViewModel.mainContext()) {
                            if (alert.isShowing) alert.dismiss()
                            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when checkOrderBaecha refuses the order or defers it to a dialog; otherwise it
     * returns true, even if the request is then skipped because isReqBaecha is set. A run request
     * is sent only when the company has DIRECT_RUN_ABLE and appOption has bit 0x100 set. For
     * example, appOption 0x104 has that bit, while appOption 0x004 falls back to an assign
     * request.
     */
    fun tryAcceptOrder(order: Order, isChecked: Boolean): Boolean {
        if (checkOrderBaecha(order, isChecked, false) == false) {
            return false
        }

        // This call also empties the shared pack list as a side effect, whether or not the order
        // is bound.
        val isPack: Boolean = collectBindPackOrders(order)
        val direct_run_flag = (ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.value and mainViewModel.loginInfo.company_driver_config_flag) > 0
        val ui_option_baemin = (0x100 and mainViewModel.appOption.value) > 0
        if (direct_run_flag && ui_option_baemin)
            requestRunOrder(order, isPack)
        else
            requestAssignOrder(order, isPack)

        return true
    }

    /**
     * Works in one of two modes. If either the company or the driver flag
     * USE_DRIVER_ORDER_ASSIGN_REQUEST is set, it sends PK_DRIVER_BAECHA_REQ and leaves isReqBaecha
     * set until a reply packet or onResume clears it. Otherwise it opens the order screen locally
     * and clears the flag before returning.
     */
    private fun requestAssignOrder(order: Order, isPack: Boolean) {
        if (isReqBaecha) return
        isReqBaecha = true

        // Any previously held baecha order is cleared before a new one is set.
        appCore.appDoc.getBaechaOrder()?.let {
            appCore.appDoc.setBaechaOrder(null, 0)
        }


        if ((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.value and mainViewModel.loginInfo.company_driver_config_flag) > 0 || (ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.value and mainViewModel.loginInfo.driver_config_flag) > 0) {
            (requireActivity() as MainActivity).displayLoading(true, false)

            val req = ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(order.orderId, mainViewModel.loginInfo.driver_key, 1)

            if (appCore.syncServer.sendPacketToSocketServer(req) == true) {
                // Only after a successful send is the order removed from the list and the pool
                // entry marked as a reorder and stored with setBaechaOrder mode 3.
                mainViewModel.delOrder(order.orderId)
                appCore.appDoc.mRecvOrderPool.get(order.orderId)?.let { pickObj ->
                    pickObj.m_is_reorder = true

                    appCore.appDoc.setBaechaOrder(pickObj, 3)
                }
            } else {
                // A failed send clears the flag and hides loading, so the user can try again.
                isReqBaecha = false
                (requireActivity() as MainActivity).displayLoading(false)
            }
        } else {
            // Keeps the pool order so it can be flagged for sound after the order screen has been
            // started.
            var pickO: ObjOrder? = null

            appCore.appDoc.mRecvOrderPool.get(order.orderId)?.let { pickObj ->
                pickObj.m_is_reorder = true
                pickO = pickObj

                appCore.appDoc.setBaechaOrder(pickO, 0)
            }

            // The order screen class depends on appOption and isOldAssignView. The extras carry
            // the order id and the ASSIGN_ORDER type name.
            val intent = Intent(requireActivity(), TsUtil.getOrderClass(mainViewModel.appOption.value, appCore.appDoc.mLoginInfoHttp.isOldAssignView, true))
            intent.putExtra(getString(R.string.key_id), order.orderId)
            intent.putExtra(getString(R.string.key_type), OrderCheck.OrderType.ASSIGN_ORDER.typeName)

            (requireActivity() as MainActivity).startActivityWithFadeInOut(intent)

            val mOption = appCore.appDoc.mOption

            // The order is removed from the list only when the REORDER_VIEW_FIX company flag is
            // clear and mOption has bit 0x40 set; for example, mOption 0x41 with the flag clear
            // removes it. Otherwise, m_is_sound_play is set on the pool order, if one was found.
            if (((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.value and appCore.appDoc.mLoginInfoHttp.company_driver_config_flag) <= 0) && (mOption and 0x40) > 0) {
                mainViewModel.delOrder(order.orderId)
            } else if (pickO != null) {
                pickO!!.m_is_sound_play = true
            }

            // The local path finishes right away, so the guard is released here rather than by a
            // reply packet.
            isReqBaecha = false
        }
    }

    /**
     * Shows loading and leaves isReqBaecha set after a successful send, until a reply packet or
     * onResume clears it. A pack request uses bindOrderId for both the run-request record and the
     * packet, and takes the driver key from mLoginInfoHttp; a single request uses orderId and
     * loginInfo.driver_key. In both cases the list removal uses order.orderId.
     */
    private fun requestRunOrder(order: Order, isPack: Boolean) {
        if (isReqBaecha) return
        isReqBaecha = true

        (requireActivity() as MainActivity).displayLoading(true, false)

        // The current baecha order is always cleared, unlike the assign path, which checks first.
        appCore.appDoc.setBaechaOrder(null, 0)

        if (isPack) {
            // The run request is recorded with value 6 before sending, and that record is kept
            // even if the send fails.
            appCore.appDoc.addOrderRunReuqest(order.bindOrderId, 6)

            val req = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.bindOrderId, appCore.appDoc.mLoginInfoHttp.driver_key, 0)

            if (appCore.syncServer.sendPacketToSocketServer(req) == false) {
                (requireActivity() as MainActivity).displayLoading(false)
                isReqBaecha = false
            } else mainViewModel.delOrder(order.orderId)
        } else {
            appCore.appDoc.addOrderRunReuqest(order.orderId, 6)

            val req = ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(order.orderId, mainViewModel.loginInfo.driver_key, 0)

            if (appCore.syncServer.sendPacketToSocketServer(req) == false) {
                (requireActivity() as MainActivity).displayLoading(false)
                isReqBaecha = false
            } else mainViewModel.delOrder(order.orderId)
        }
    }

    /**
     * Sends each swiped row to acceptOrderWithCheck. onBindViews attaches this only when the
     * company allows direct run and mOption bit 0x40000000 is clear.
     */
    private fun setupSwipeToAccept() {
        val swipeCallback = object : SwipeToAcceptOrderCallback(requireActivity()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                val order = orderAdapter.getItemOrder(position)
                acceptOrderWithCheck(order, false)
            }
        }
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.fragmentRecyclerView)
    }

    /**
     * Lists the search types from mDlgSelListOrderSearchType. Choosing a row dismisses the dialog,
     * shows the row's value in textView and passes the row's key to onClick. None of the three
     * dialog buttons does anything here.
     */
    private fun showSelOrderFilterTypeDialog(textView: TextView, onClick: (Int) -> Unit) {
        val title: String = getString(R.string.choose)
        val keyStringList = appCore.appDoc.mDlgSelListOrderSearchType.list
        val contents: View = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_listview, null)
        val menuListView = contents.findViewById<View>(R.id.lvw_item) as ListView

        val mAdapter = DlgKeyStringPairAdapter(requireActivity(), keyStringList, appCore, false)
        menuListView.adapter = mAdapter

        val dialog = (requireActivity() as MainActivity).createMessageBox(title, "", object : CustomDialogListener {
            override fun onCancelClickListener() {
            }

            override fun onOkClickListener() {
            }

            override fun onCenterClickListener() {
            }
        }, contents)

        menuListView.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, l ->
            if (dialog.isShowing) dialog.dismiss()

            // The adapter's item id, not the list position, is used as the index into getObject,
            // and an id of -1 is reported as a failed selection.
            val pos = l.toInt()

            if (-1 != pos) {
                val imgResId = appCore.appDoc.mDlgSelListOrderSearchType.getObject(pos)

                textView.text = imgResId.value

                onClick(imgResId.key)
            } else {
                (requireActivity() as MainActivity).showMessageBox(getString(R.string.failed_sel_item))
            }
        }

        dialog.show()
    }

    /**
     * When the order passes checkOrderBaecha, this asks the view model to move it from
     * order.stateCd to state 4. When it fails, the row is removed and added back. With isSwipe
     * true, the attention-shop dialog calls back into this method rather than tryAcceptOrder.
     */
    fun acceptOrderWithCheck(order: Order, isChecked: Boolean) {
        if (checkOrderBaecha(order, isChecked, true) == false) {
            // Removes and re-adds the order so the swiped row is restored
            lifecycleScope.launch(ioContext) {
                mainViewModel.delOrder(order.orderId)
                // The 500 ms gap is far longer than the 30 ms debounce on viewOrderList, so the
                // removal and the re-add reach the adapter as separate lists.
                delay(500L)
                mainViewModel.addOrder(order.orderId)
            }
            return
        }
        mainViewModel.requestOrderStateChange(order.orderId, order.stateCd, 4, -1, 1)
    }

    /**
     * Applies three gates in order. First, the order is refused if order_max_running_count is
     * positive and the pool already holds that many orders in STATE_3 to STATE_5; for example, a
     * maximum of 3 with counts 1+1+1 is refused. Second, it is refused while orderClickLockSec has
     * not yet passed since dateTicks2; for example, a 10 s lock on an order posted 4 s ago leaves
     * 6 s, which is shown in a toast. Third, attention-shop orders need confirmation unless
     * isChecked is true.
     */
    private fun checkOrderBaecha(order: Order, isChecked: Boolean, isSwipe: Boolean): Boolean {
        val orderMaxRunningCount = mainViewModel.loginInfo.order_max_running_count

        if (orderMaxRunningCount > 0 && (orderMaxRunningCount <=
            (appCore.appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal) + appCore.appDoc.mRecvOrderPool.getCount(
                ObjOrder.ORDER_STATE.STATE_4.ordinal) + appCore.appDoc.mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal)))) {
            appCore.showToast(getString(R.string.fail_order_running_count_max))
            return false
        }

        if (order.orderClickLockSec > 0) {
            val currentTimeDiff = TsUtil.getCurrentTimeStampSecond() - order.dateTicks2
            val remainSec = order.orderClickLockSec - currentTimeDiff
            if (remainSec > 0) {
                appCore.showToast(String.format(getString(R.string.fail_order_click_lock), remainSec))
                return false
            }
        }

        if (isChecked == false && (order.extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_CHECK_ATTENTION_SHOP.value) > 0) {
            (requireActivity() as MainActivity).showMessageBox(
                getString(R.string.alert), getString(R.string.checkAttentionShopOrder),
                getString(R.string.cancel),
                getString(R.string.assign),
                object : CustomDialogListener {
                    override fun onCancelClickListener() {
                    }

                    override fun onOkClickListener() {
                        // The confirmed re-entry skips only the attention check; the running-count
                        // and click-lock gates run again.
                        if (isSwipe) acceptOrderWithCheck(order, true) else tryAcceptOrder(order, true)
                    }

                    override fun onCenterClickListener() {
                    }
                }
            )
            // Returning false while the dialog is open stops the caller. On the swipe path, this
            // also triggers the row restore.
            return false
        }

        return true
    }


    /**
     * Clears the shared pack list under its lock. If bindOrderId is positive, it then pushes every
     * pool order that has the same bind_order_id and isAcceptOrder set. It returns true whenever
     * bindOrderId is positive, even if no order matched. The pool list is walked outside
     * mLockOrderPackList.
     */
    private fun collectBindPackOrders(order: Order): Boolean {
        synchronized(appCore.appDoc.mLockOrderPackList) {
            appCore.appDoc.mOrderPackList.clear()
        }

        if (0L < order.bindOrderId) {
            for (itemOder in appCore.appDoc.mRecvOrderPool.list) {
                if (order.bindOrderId == itemOder.bind_order_id && itemOder.isAcceptOrder) {
                    appCore.appDoc.pushPackOrder(itemOder)
                }
            }
            return true
        }
        return false
    }

    /**
     * When the driver flag FORCED_ORDER_ASSIGN_BLOCK is set, this shows a toast and returns false
     * as soon as any pool order is both running and company-baecha flagged. Otherwise it returns
     * true.
     */
    private fun checkForcedAssignBlock(): Boolean {
        if ((ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.FORCED_ORDER_ASSIGN_BLOCK.value and mainViewModel.loginInfo.driver_config_flag) > 0) {
            for (itemOder in appCore.appDoc.mRecvOrderPool.list) {
                if (itemOder.isRunningOrder && itemOder.isFlagCompanyBaechaOrder) {
                    appCore.showToast(getString(R.string.failed_focures_order_block))
                    return false
                }
            }
        }
        return true
    }

    /**
     * Each flow is collected on the main context through launchCollector. collectLatest drops the
     * handling of a value that is still running when a newer one arrives.
     */
    override fun onBindViews() {
        super.onBindViews()

        orderAdapter.setLoginInfoData(mainViewModel.loginInfo)

        binding.fragmentRecyclerView.setHasFixedSize(false)
        binding.fragmentRecyclerView.adapter = orderAdapter

        // If appCore is null, this defaults to 0. When mOption bit 2 is clear, item animations are
        // turned off.
        val mOption = appCore?.appDoc?.mOption ?: 0

        if ((mOption and 2) <= 0) {
            binding.fragmentRecyclerView.itemAnimator = null
        }

        launchCollector(this, mainViewModel.mainContext()) {
            mainViewModel.appOption.collectLatest {
                orderAdapter.setAppOption(it)
            }
        }

        launchCollector(this, mainViewModel.mainContext()) {
            mainViewModel.orderTextSizeFlow.collectLatest(OrderTextSizeSetter(this@MainOrderListTabFragment))
        }

        launchCollector(this, mainViewModel.mainContext()) {
            mainViewModel.addressViewTypeFlow.collectLatest {
                orderAdapter.setAddressViewType(it)
            }
        }

        launchCollector(this, mainViewModel.mainContext()) {
            mainViewModel.mainTabTextColorFlow.collectLatest(OrderTextColorSetter(this@MainOrderListTabFragment))
        }

        launchCollector(this, mainViewModel.mainContext()) {
            mainViewModel.recArvOrderColorFlow.collectLatest(OrderArvColorSetter(this@MainOrderListTabFragment))
        }

        launchCollector(this, mainViewModel.mainContext()) {
            mainViewModel.recArvOrderDistanceFlow.collectLatest(OrderArvDistanceSetter(this@MainOrderListTabFragment))
        }

        launchCollector(this, mainViewModel.mainContext()) {
            mainViewModel.shareOrderColorFlow.collectLatest(OrderShareColorSetter(this@MainOrderListTabFragment))
        }

        launchCollector(this, mainViewModel.mainContext()) {
            // The debounce drops lists emitted less than 30 ms apart, and collectLatest submits
            // only the newest list to the adapter.
            mainViewModel.viewOrderList
                .debounce(30)
                .buffer()
                .collectLatest {
                    orderAdapter.submitList(it)
                }
        }

        launchCollector(this, mainViewModel.mainContext()) {
            mainViewModel.driverCallMoneyFlow.collectLatest {
                binding.tvwDriverCallMoney.text = it
            }
        }

        launchCollector(this, mainViewModel.mainContext()) {
            // appOption is collected a second time here to drive the call-money visibility,
            // separately from the adapter collector above.
            mainViewModel.appOption.collectLatest(DriverCallMoneyVisibilitySetter(this@MainOrderListTabFragment))
        }

        launchCollector(this, mainViewModel.mainContext()) {
            mainViewModel.driverAttendType.collectLatest {
                // The rest-unlock slider is hidden only while driverAttendType is 1. Completing
                // the slide requests attend type 1.
                binding.staDriverRestUnlock.visibility = if (it == 1) View.GONE else View.VISIBLE
            }
        }

        binding.staDriverRestUnlock.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(slideToActView: SlideToActView) {
                mainViewModel.setDriverAttend(1)
            }
        }

        // The search entry is shown only when the driver has the ORDER_SEARCH flag.
        if ((ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.ORDER_SEARCH.value and mainViewModel.loginInfo.driver_config_flag) > 0)
            binding.tvwOrderSearch.visibility = View.VISIBLE
        else binding.tvwOrderSearch.visibility = View.GONE


        if (mainViewModel.loginInfo.driverMultiBaechaCount > 0)
            binding.tvwMultiMarkerMap.visibility = View.VISIBLE
        else
            binding.tvwMultiMarkerMap.visibility = View.GONE


        // The attend button is only ever hidden here and is never made visible.
        if (mainViewModel.loginInfo.use_attendance <= 0)
            binding.btnDriverAttend.visibility = View.GONE

        // Both empty-list views route their touches to onTouch and then into the touch limiter.
        binding.viewEmpty.setOnTouchListener(this)
        binding.layEmptyRecyclerView.setOnTouchListener(this)

        binding.tvwOrderMarkerMap.setOnClickListener{
            startMapActivity(false, false)
        }
        binding.tvwRunMarkerMap.setOnClickListener{
            startMapActivity(true, false)
        }

        binding.tvwMultiMarkerMap.setOnClickListener {
            startMapActivity(false, true)
        }

        binding.fabListTop.setOnClickListener { binding.fragmentRecyclerView.smoothScrollToPosition(0) }

        // The back-to-top control is shown whenever the list can still scroll upward.
        binding.fragmentRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!binding.fragmentRecyclerView.canScrollVertically(-1)) {
                binding.rayListTop.visibility = View.GONE
            } else {
                binding.rayListTop.visibility = View.VISIBLE
            }
        }

        binding.tvwOrderSearch.setOnClickListener{
            showOrderSearchDialog()
        }

        // This is checked once per bind, so a later change to these flags does not attach or
        // detach swiping.
        if (((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.value and mainViewModel.loginInfo.company_driver_config_flag) > 0) && ((appCore.appDoc.mOption and 0x40000000) <= 0)) {
            setupSwipeToAccept()
        }

    }


    /**
     * Packets are handled only while the fragment is attached, because handleSocketPacket calls
     * requireActivity.
     */
    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        if (isAdded && what == IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET) {
            handleSocketPacket(obj)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag here means a request whose reply never arrived does not keep blocking
        // new requests once the fragment is resumed.
        isReqBaecha = false
    }

    /**
     * Counts only the up actions: ACTION_UP, or ACTION_POINTER_UP masked so the pointer index is
     * ignored. It returns false, so the views still get the event.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        event?.let { ev->
            if ((ev.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP || (ev.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
                if (isAdded && requireActivity().isFinishing == false) {
                    checkOrderTouchLimit()
                }
            }
        }

        return false
    }

    /**
     * Builds the fragment with its tab index stored in the arguments under "position".
     */
    companion object {
        @JvmStatic
        fun newInstance(position: Int): MainOrderListTabFragment {
            val fragment = MainOrderListTabFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
