/*
 * Shows the list of completed orders in a main-screen tab and opens an order's detail screen when
 * a row is tapped. It reads everything from the activity-scoped MainViewModel. setupObservers
 * binds the adapter, then starts one collector per flow: app option, text size, address view type,
 * text color and the done list. Each collector pushes its latest value into the adapter. List
 * updates also toggle the empty-state layout and keep the view at the top.
 */
package norsaria.driver.mobileapp.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentMainOrderDoneBinding
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.main.MainActivity
import norsaria.driver.mobileapp.ui.main.MainViewModel
import norsaria.driver.mobileapp.ui.main.adapter.DoneListAdapter

/**
 * 오더 완료 목록 화면 Fragment.
 */
@AndroidEntryPoint
class MainDoneListTabFragment : BaseFragment<FragmentMainOrderDoneBinding>(R.layout.fragment_main_order_done) {

    /**
     * Scoped to the hosting activity, so this tab shares the same instance and flows with the
     * activity and its other tabs.
     */
    private val mainViewModel : MainViewModel by activityViewModels()

    /**
     * 완료 목록 RecyclerView Adapter.
     */
    private val doneAdapter : DoneListAdapter by lazy {
        DoneListAdapter(
            onClick = { orderModel ->
                appDocHolder().appDoc.mRecvOrderPool[orderModel.orderId]?.let { order ->
                    order.m_is_reorder = true
                    appDocHolder().appDoc.setSelDetailOrder(order)
                }

                val intent = Intent(requireActivity(), TsUtil.getOrderClass(appDocHolder().appDoc.mOption, appDocHolder().appDoc.mLoginInfoHttp.isOldAssignView, false))
                intent.putExtra(getString(R.string.key_id),   orderModel.orderId)
                intent.putExtra(getString(R.string.key_type), OrderCheck.OrderType.ORDER_DETAIL.typeName)

                (requireActivity() as MainActivity).startActivityWithFadeInOut(intent)
            }
        )
    }

    override fun setupObservers() {
        super.setupObservers()

        // The adapter gets login info before any flow emits, so rows bound early already have it.
        doneAdapter.setLoginInfoData(mainViewModel.loginInfo)

        binding.fragmentRecyclerView.setHasFixedSize(false)
        binding.fragmentRecyclerView.adapter = doneAdapter

        // Each flow gets its own coroutine because collectLatest never returns while the flow is
        // active, so one collector would block the next.
        launch(mainViewModel.mainContext()) {
            mainViewModel.appOption.collectLatest { option ->
                with (doneAdapter) {
                    // A company_id of 0 means the adapter's login info is still empty, so it is
                    // set again from the view model before the option is applied.
                    if (info.company_id == 0) {
                        setLoginInfoData(mainViewModel.loginInfo)
                    }
                    setAppOption(option)
                }
            }
        }

        launch(mainViewModel.mainContext()) {
            mainViewModel.doneTextSizeFlow.collectLatest { orderTextSize ->
                doneAdapter.setOrderTextSize(orderTextSize)
            }
        }

        launch(mainViewModel.mainContext()) {
            mainViewModel.addressViewTypeFlow.collectLatest { addrViewType ->
                doneAdapter.setAddressViewType(addrViewType)
            }
        }

        launch(mainViewModel.mainContext()) {
            mainViewModel.mainTabTextColorFlow.collectLatest { orderTextColor ->
                doneAdapter.setOrderTextColor(orderTextColor)
            }
        }

        launch(mainViewModel.mainContext()) {
            mainViewModel.viewDoneList.collectLatest { list ->
                doneAdapter.submitList(list) {
                    // This runs only after the diff has been applied, so the position check sees
                    // the new layout.
                    scrollToTop()
                }

                if (list.isEmpty()) {
                    // The current visibility is checked first so the view is only set again when
                    // the state actually changes.
                    if (binding.layEmptyRecyclerView.visibility != View.VISIBLE) {
                        binding.layEmptyRecyclerView.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.layEmptyRecyclerView.visibility != View.GONE) {
                        binding.layEmptyRecyclerView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun scrollToTop() {
        val llManager : LinearLayoutManager? = binding.fragmentRecyclerView.layoutManager as? LinearLayoutManager

        llManager?.let { llm ->
            if (llm.findFirstVisibleItemPosition() == 0) {
                binding.fragmentRecyclerView.scrollToPosition(0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int) : MainDoneListTabFragment {
            val args = Bundle()
            // The position goes into the arguments Bundle, which Android restores when it
            // recreates the fragment.
            args.putInt("position", position)

            val fragment = MainDoneListTabFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
