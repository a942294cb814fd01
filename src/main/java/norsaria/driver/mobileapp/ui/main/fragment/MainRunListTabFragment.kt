/*
 * Shows the driver's running orders in a list that is filled from the shared MainViewModel and
 * styled by several of its setting flows, each collected in its own coroutine. Tapping a row opens
 * the order screen, and the map button opens the map; both first place the chosen order from
 * appDoc.mRecvOrderPool into a shared appDoc field. Forced orders get acknowledgement bits set in
 * their pool entries, and matching codes are sent through the view model. When an app option bit
 * is set, swiping a row advances the order's state.
 */
package norsaria.driver.mobileapp.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.SwipeToRunningOrderCallback
import norsaria.driver.mobileapp.databinding.FragmentMainOrderRunBinding
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.main.MainViewModel
import norsaria.driver.mobileapp.ui.main.adapter.RunListAdapter
import norsaria.driver.mobileapp.ui.mapv2.MapActivity

/**
 * 현재 운행 오더
 */
@AndroidEntryPoint
class MainRunListTabFragment: BaseFragment<FragmentMainOrderRunBinding>(R.layout.fragment_main_order_run) {

    /**
     * Scoped to the hosting activity, so every tab attached to that activity shares this view
     * model and its flows.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Built on first use in setupViews. Its callbacks call requireActivity, so they only work
     * while the fragment is attached.
     */
    private val runAdapter by lazy {
         RunListAdapter(
            onClick = { item ->
                // flag 2: new order, flag 8: receipt confirmed
                if (item.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value > 0 && item.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_DRIVER_CONFIRM.value <= 0) {
                    // For a forced order whose driver-confirm bit is still clear, the bit is set
                    // on the pool entry before code 8 is sent. A pool miss skips the bit but still
                    // sends the request.
                    appCore().appDoc.mRecvOrderPool[item.orderId]?.apply {
                        driver_order_flag = driver_order_flag or ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_DRIVER_CONFIRM.value
                    }
                    mainViewModel.requestDriverBaechaConfim(item.orderId, 8)
                }

                if (3 == item.stateCd) {// 배차 오더 처리
                    // State 3 is treated as an assigned order. The pool entry, if present, is
                    // marked as a reorder and stored through setBaechaOrder(order, 2). The screen
                    // opens even when the lookup misses.
                    appCore().appDoc.mRecvOrderPool.get(item.orderId)?.also { order ->
                        order.m_is_reorder = true
                        appCore().appDoc.setBaechaOrder(order,2)
                    }

                    // The last argument true asks TsUtil for the assign-order screen class. The
                    // branch below passes false for the detail screen.
                    val orderIntent = Intent(requireActivity(), TsUtil.getOrderClass(appCore().appDoc.mOption, appCore().appDoc.mLoginInfoHttp.isOldAssignView, true)).apply {
                        putExtra(getString(R.string.key_id), item.orderId)
                        putExtra(getString(R.string.key_type), OrderCheck.OrderType.ASSIGN_ORDER.typeName)
                    }

                    (requireActivity() as MainActivity).startActivityWithFadeInOut(orderIntent)
                } else {
                    // Every state other than 3 stores the order as the selected detail order
                    // before the detail screen opens.
                    appCore().appDoc.mRecvOrderPool.get(item.orderId)?.also { order ->
                        order.m_is_reorder = true
                        appCore().appDoc.setSelDetailOrder(order)
                    }

                    val orderIntent = Intent(requireActivity(), TsUtil.getOrderClass(appCore().appDoc.mOption, appCore().appDoc.mLoginInfoHttp.isOldAssignView, false)).apply {
                        putExtra(getString(R.string.key_id), item.orderId)
                        putExtra(getString(R.string.key_type), OrderCheck.OrderType.ORDER_DETAIL.typeName)
                    }

                    (requireActivity() as MainActivity).startActivityWithFadeInOut(orderIntent)
                }
            },
            mapClick = { item ->
                val order = appCore().appDoc.mRecvOrderPool[item.orderId]
                appCore().appDoc.mMapViewOrder = order

                val mapActivityIntent = Intent(requireActivity(), MapActivity::class.java).also {
                    // The order id goes under flag_order_type only while option bit 0x800000 is
                    // clear. key_id and the state code are always added.
                    if ((appCore().appDoc.mOption and 0x800000) <= 0) {
                        it.putExtra(getString(R.string.flag_order_type), item.orderId)
                    }
                    it.putExtra(getString(R.string.key_id), item.orderId)
                    it.putExtra(getString(R.string.keyOrderStateCode), item.stateCd)
                }
                (requireActivity() as MainActivity).startActivityWithFadeInOut(mapActivityIntent)
            }
        )
    }

    /**
     * Opens the marker map in single, running-order mode.
     */
    private fun onOrderMarkerMapClick(view: View) {
        startMapMarkerActivity(true, false)
    }

    /**
     * The isAdded guard keeps requireActivity from throwing after detach. When isMulti is true,
     * only the multi flag is sent and isRun is ignored.
     */
    private fun startMapMarkerActivity(isRun: Boolean, isMulti: Boolean) {
        if (isAdded) {
            val markerIntent = Intent(requireActivity(), TsUtil.getMapMarkerClass(appCore().appDoc.mMapType))
            if (isMulti) {
                markerIntent.putExtra(getString(R.string.flag_is_multi_order), true)
            } else {
                markerIntent.putExtra(getString(R.string.flag_is_running_order), isRun)
            }
            (requireActivity() as MainActivity).startActivityWithFadeInOut(markerIntent)

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int) = MainRunListTabFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
            }
        }
    }

    private fun setupSwipeToRunningOrder() {
        val swipeCallback = object : SwipeToRunningOrderCallback(requireActivity()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                val order = runAdapter.getItemOrder(position)
                // Only states 3, 4 and 5 move forward by one step. For example, a swipe on state 4
                // requests 4 to 5. Rows in other states send no request.
                if (order.stateCd in 3 until 6) {
                    mainViewModel.requestOrderStateChange(order.orderId, order.stateCd, order.stateCd + 1, -1, 1)
                }
            }
        }

        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.fragmentRecyclerView)
    }

    /**
     * Wires the adapter, starts one collector per view-model flow, and adds the swipe handler when
     * the option is enabled.
     */
    override fun setupViews() {
        super.setupViews()

        // Gives the adapter login data before any option value arrives.
        runAdapter.setLoginInfoData(mainViewModel.loginInfo)
        binding.fragmentRecyclerView.setHasFixedSize(false)
        binding.fragmentRecyclerView.adapter = runAdapter

        // App Setting Change 처리 ...
        launchWithContext(this, mainViewModel.mainContext()) {
            mainViewModel.appOption.collectLatest {
                // A company_id of 0 is read as login data that has not loaded yet. It is fetched
                // again on each option emission until it is filled.
                if (runAdapter.getInfo().company_id == 0) {
                    runAdapter.setLoginInfoData(mainViewModel.loginInfo)
                }
                runAdapter.setAppOption(it)
            }
        }

        // collectLatest drops unfinished work for an older value when a newer text size arrives.
        // The same holds for the collectors below.
        launchWithContext(this, mainViewModel.mainContext()) {
            mainViewModel.runTextSizeFlow.collectLatest {
                runAdapter.setOrderTextSize(it)
            }
        }

        launchWithContext(this, mainViewModel.mainContext()) {
            mainViewModel.addressViewTypeFlow.collectLatest {
                runAdapter.setAddressViewType(it)
            }
        }

        launchWithContext(this, mainViewModel.mainContext()) {
            mainViewModel.mainTabTextColorFlow.collectLatest {
                runAdapter.setOrderTextColor(it)
            }
        }

        launchWithContext(this, mainViewModel.mainContext()) {
            mainViewModel.viewRunList.collectLatest { runOrders ->
                runAdapter.submitList(runOrders) {
                    // Runs after the diff is applied. The list jumps to the top only if it was
                    // already showing the first row, so new top rows stay visible without moving a
                    // driver who has scrolled down.
                    if ((binding.fragmentRecyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() == 0) {
                        binding.fragmentRecyclerView.scrollToPosition(0)
                    }
                }

                // The empty-state layout is shown for an empty list and hidden otherwise.
                // Visibility is written only when it changes.
                if (runOrders.isEmpty()) {
                    if (binding.layEmptyRecyclerView.visibility != View.VISIBLE) {
                        binding.layEmptyRecyclerView.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.layEmptyRecyclerView.visibility != View.GONE) {
                        binding.layEmptyRecyclerView.visibility = View.GONE
                    }
                }

                // flag 2: new order, flag 4: running confirmed
                launch(mainViewModel.ioContext()) {
                    // Runs on the IO context. For each forced order whose list-up bit is clear,
                    // the bit is set on both the pool entry and the list item, then code 4 is
                    // sent. Setting it on the item stops a later emission of the same item objects
                    // from sending code 4 again.
                    runOrders.forEach { item ->
                        if (item.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.value > 0 && item.driverOrderFlag and ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_LIST_UP.value <= 0) {
                            appCore().appDoc.mRecvOrderPool[item.orderId]?.apply {
                                driver_order_flag = driver_order_flag or ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_LIST_UP.value
                            }
                            item.driverOrderFlag = item.driverOrderFlag or ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_LIST_UP.value
                            mainViewModel.requestDriverBaechaConfim(
                                item.orderId,
                                4
                            )
                        }
                    }
                }
            }
        }

        binding.tvwOrderMarkerMap.setOnClickListener { onOrderMarkerMapClick(it) }

        // The option is read once, when the views are set up. A later change to bit 0x4000000 does
        // not add or remove swiping.
        if ((appCore().appDoc.mOption and 0x4000000) > 0) {
            setupSwipeToRunningOrder()
        }
    }

    /**
     * Only calls super. The list keeps updating through the collectors started in setupViews.
     */
    override fun onResume() {
        super.onResume()
    }

}
