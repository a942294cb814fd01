/*
 * Runs a driver-control map screen. It shows a map fragment chosen from app settings, a list of
 * drivers and, once a driver is selected, that driver's orders, each list fed from a view model
 * flow. onCreate sets up the binding, toolbar, click handlers and flow collectors, and adds the
 * map fragment only on first creation. Events from the view model's eventFlow switch panels
 * between the selected and unselected layouts. A 10-second loop asks for the driver control list,
 * and onResume/onDestroy set the real server's driver control timer to -1 and 0.
 */
package norsaria.driver.mobileapp.ui.map_control

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialog
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager
import norsaria.driver.mobileapp.databinding.ActivityControlMapBinding
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.model.DriverControl
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.tsutility.repeatOnStarted
import norsaria.driver.mobileapp.ui.adapter.RecycleViewINaviMarkerListAdapter
import norsaria.driver.mobileapp.ui.adapter.RecyclerViewOrderListAdapter
import norsaria.driver.mobileapp.ui.base.BaseFragment
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverInaviFragment
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverKakaoMapFragment
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverNaverFragment
import norsaria.driver.mobileapp.ui.map_control.fragment.ControlDriverTMApFragment

@AndroidEntryPoint
class ControlMapActivity : Hilt_ControlMapActivity() {
    private val viewModel by viewModels<ControlMapViewModel>()

    /**
     * The first access calls setContentView, so the first binding use in onCreate inflates the
     * layout; every later setup step relies on that having happened.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityControlMapBinding>(this, R.layout.activity_control_map)
    }

    /**
     * A tap only forwards the item to clickDriver; any resulting screen change comes back through
     * eventFlow, not from this callback.
     */
    private val rvDriverAdapter by lazy {
        RecycleViewINaviMarkerListAdapter { item: DriverControl ->
            viewModel.clickDriver(item)
        }
    }

    private val rvDriverOrderAdapter: RecyclerViewOrderListAdapter by lazy {
        RecyclerViewOrderListAdapter()
    }


    /**
     * The activity's own injected contexts are used only by updateDriverListVisibility; the other
     * coroutines use the view model's ioContext()/mainContext().
     */
    @Inject
    @Qualifier.IoDispatcher
    lateinit var ioContext: CoroutineContext

    @Inject
    @Qualifier.MainDispatcher
    lateinit var mainContext: CoroutineContext

    /**
     * The search button in the custom view applies the filter through setDriverSearch and swaps
     * the toolbar icon to a close icon, so the next tap in onClickDriverSearch clears the filter
     * instead of reopening this dialog.
     */
    private fun showSearchDialog() {
        val parent = this
        val messageView = LayoutInflater.from(parent).inflate(R.layout.layout_input_text_search, null, false)
        val editTextSearch = messageView.findViewById<EditText>(R.id.edt_input_address)
        editTextSearch.hint = getString(R.string.text_driver_search_hint)
        val searchButton = messageView.findViewById<Button>(R.id.btn_address_search)


        // Both the search button and the dialog's OK listener capture this variable; whichever
        // closes the dialog first sets it to null, so the other becomes a no-op.
        var iAppDialog: CustomDialog? = null

        searchButton.setOnClickListener {
            iAppDialog?.let { dialog ->
                dialog.dismiss()
                iAppDialog = null
            }

            viewModel.setDriverSearch(editTextSearch.text.toString())
            binding.buttonDriverSearch.setImageResource(R.drawable.ic_icon_close)
        }

        val messageListener = object : CustomDialogListener {
            override fun onOkClickListener() {
                iAppDialog?.let { dialog ->
                    dialog.dismiss()
                    iAppDialog = null
                }
            }

            override fun onCenterClickListener() {}
            override fun onCancelClickListener() {}
        }

        // Assigned after both listeners exist because they refer to it; until this line runs, a
        // click would find it null and only skip the dismiss.
        iAppDialog = createMessageBox(getString(R.string.driver_cash_move_02), "", messageListener, messageView)
        iAppDialog?.show()
    }

    /**
     * Only event number 4001 and VisibleDriverRunningList change the UI here; every other event is
     * ignored.
     */
    private fun analysisAppEvent(appEvent: AppEvent) {
        when (appEvent) {
            is AppEvent.Event -> {
                if (appEvent.num == 4001) {
                    showSelectedDriver()
                }
            }

            is AppEvent.VisibleDriverRunningList -> {
                updateDriverListVisibility(appEvent.isShow, appEvent.isSelected)
            }

            else -> {}
        }
    }


    /**
     * 지도 Fragment
     */
    private fun showMapFragment() {
        // Map type 2 gives TMap and 3 gives Kakao. Type 5 gives Naver only when both login flag
        // words contain IS_USE_MOBILE_NAVER_MAP. For example, a set company flag with a clear
        // level-1 flag falls back to Inavi. Any other type also gives Inavi.
        var fragment: BaseFragment
        when (appCore.appDoc.mMapType) {
            2 -> {
                fragment = ControlDriverTMApFragment.newInstance()
            }

            3 -> {
                fragment = ControlDriverKakaoMapFragment.newInstance()
            }

            5 -> {
                val isCompanyConfigExtendFlag = appCore.appDoc.mLoginInfoHttp.company_config_extend_flag
                val isCompanyLevel1ConfigExtendFlag = appCore.appDoc.mLoginInfoHttp.company_level_1_config_extend_flag

                if (
                    0L < (isCompanyLevel1ConfigExtendFlag and ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP)
                    && 0L < (isCompanyConfigExtendFlag and ObjLoginInfoHttp.IS_USE_MOBILE_NAVER_MAP)
                ) {
                    fragment = ControlDriverNaverFragment.newInstance()
                } else {
                    fragment = ControlDriverInaviFragment.newInstance()
                }
            }

            else -> {
                fragment = ControlDriverInaviFragment.newInstance()
            }
        }
        // Uses add rather than replace, which is why onCreate calls this only when
        // savedInstanceState is null; a recreated activity gets its fragment back from the
        // fragment manager.
        val fragmentTran = supportFragmentManager.beginTransaction()
        fragmentTran.add(R.id.driver_fragment, fragment)
        fragmentTran.commit()
    }

    private fun setupRecyclerViews() {
        //서브 드라이버 맵 리스트
        binding.recyclerDriverView.run {
            setHasFixedSize(true)
            layoutManager = CustomLinearLayoutManager(this@ControlMapActivity)
            adapter = rvDriverAdapter
        }

        // collectLatest cancels the handling of a list that is still in progress when a newer one
        // arrives, so only the latest driver list is submitted.
        repeatOnStarted(viewModel.ioContext()) {
            viewModel.currentViewMarker.collectLatest {
                rvDriverAdapter.submitList(it)
            }
        }


        //서브 드라이버 오더 리스트
        DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(resources.getDrawable(R.drawable.shape_divider))
        }.also { dividerItemDecoration ->
            binding.recyclerDriverOrderView.run {
                setHasFixedSize(true)
                layoutManager = CustomLinearLayoutManager(this@ControlMapActivity)
                addItemDecoration(dividerItemDecoration)
                adapter = rvDriverOrderAdapter
            }
        }

        // Orders requested in showSelectedDriver reach the screen only through this collector.
        repeatOnStarted(viewModel.ioContext()) {
            viewModel.orderList.collectLatest {
                rvDriverOrderAdapter.submitList(it)
            }
        }
    }

    /**
     * 툴바 설정
     */
    private fun setupToolbar() {


        val toolbar: Toolbar = binding.toolbar
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            setDisplayUseLogoEnabled(false)         //ICON 로그 표시 옵션 사용 안함
            setDisplayShowTitleEnabled(false)       //액션바에 타이틀 텍스트를 표시할 것인지 설정
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(false)        //백버튼 표시
            toolbar.findViewById<TextView>(R.id.toolbar_title).setText(R.string.title_activity_driver_control)  //타이틀 텍스트
            toolbar.findViewById<LinearLayout>(R.id.toolbar_btn_back).setOnClickListener { v -> onBackPressed() }
        }
    }

    /**
     * The label is formatted with driverName even when nothing is selected; driverId > 0 alone
     * decides which branch runs.
     */
    private fun showSelectedDriver() {
        binding.tvwDriverSelected.text = String.format(getString(R.string.driver_selected), viewModel.selDriver.value.driverName)

        lifecycleScope.launch(viewModel.mainContext()) {
            if (viewModel.selDriver.value.driverId > 0) {
                //선택된 경우
                binding.rayList.visibility = View.GONE
                binding.btnViewDriver.text = getString(R.string.visible)
                binding.btnDriverView.visibility = View.VISIBLE
                binding.btnViewDriver.visibility = View.INVISIBLE
                binding.layDriverCall.visibility = View.VISIBLE
                binding.buttonDriverSearch.visibility = View.GONE

                // The request runs on the IO context; its result appears through the orderList
                // collector set up in setupRecyclerViews.
                launch(viewModel.ioContext()) {
                    viewModel.requestDriverOrderList(viewModel.selDriver.value.driverId)
                }
            } else {
                //선택을 해체한 경우.
                binding.layArea.visibility = View.GONE
                binding.btnDriverView.visibility = View.GONE
                binding.btnViewDriver.visibility = View.VISIBLE
                binding.layDriverCall.visibility = View.GONE
                binding.buttonDriverSearch.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Shows layArea only when both flags are true; for example, isShow true with isSelected false
     * hides it.
     */
    private fun updateDriverListVisibility(
        isShow: Boolean,
        isSelected: Boolean
    ) {
        lifecycleScope.launch(mainContext) {
            binding.layArea.visibility = if (isShow && isSelected) View.VISIBLE else View.GONE
        }
    }

    private fun initView() {
        // Hides the area and call panels at once, then ends monitoring in the view model.
        binding.btnDriverClose.setOnClickListener {
            binding.layArea.visibility = View.GONE
            binding.layDriverCall.visibility = View.GONE

            //모니터링 종료
            viewModel.cancelDriver()
        }

        repeatOnStarted(viewModel.ioContext()) {
            viewModel.eventFlow.collectLatest {
                analysisAppEvent(it)
            }
        }

        // Requests are sent while isRequestDriverControlList is false or the real connection is
        // down. For example, after onResume sets the flag to true, a live connection stops the
        // requests, and a dropped connection brings them back every 10 seconds.
        repeatOnStarted(viewModel.ioContext()) {
            while (true) {
                if (!viewModel.isRequestDriverControlList.value || !appCore.isRealConnected()) {
                    viewModel.requestDriverControlList()
                }
                delay(10000L)
            }
        }

    }

    /**
     * Does nothing unless a driver is selected. The contact number is read when OK is pressed, not
     * when the dialog opens.
     */
    fun onClickDriverCall() {
        if (viewModel.selDriver.value.driverId > 0) {
            showMessageBox(getString(R.string.alert), String.format("[%s] 전화 연결 하시겠습니까?", viewModel.selDriver.value.driverName), getString(R.string.close), getString(R.string.send_call), object : CustomDialogListener {
                override fun onCenterClickListener() {}
                override fun onOkClickListener() {
                    actionCall(viewModel.selDriver.value.driverContactNum)
                }

                override fun onCancelClickListener() {}
            })
        }
    }

    /**
     * The button text always shows the action the next tap will perform on rayList.
     */
    fun onClickDriverListView() {
        if (binding.rayList.visibility == View.VISIBLE) {
            binding.rayList.visibility = View.GONE
            binding.btnViewDriver.text = getString(R.string.visible)
        } else {
            binding.rayList.visibility = View.VISIBLE
            binding.btnViewDriver.text = getString(R.string.unvisible)
        }
    }

    /**
     * The same button opens the search dialog when no filter is set and clears the filter
     * otherwise, restoring the search icon that showSearchDialog replaced.
     */
    fun onClickDriverSearch() {
        if (TsUtil.isEmptyString(viewModel.driverSearch.value)) {
            showSearchDialog()
        } else {
            viewModel.setDriverSearch("")
            binding.buttonDriverSearch.setImageResource(R.drawable.ic_search_white_36dp)
        }
    }

    /**
     * The binding fields must be set before the setup calls because the layout's bindings refer to
     * the activity and view model; setupToolbar also needs the inflated toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.activity = this
        binding.vm = viewModel


        setupToolbar()
        initView()
        setupRecyclerViews()
        if (savedInstanceState == null) {
            showMapFragment()
        }
    }

    /**
     * Resets the timer that onResume set to -1, but only while the real connection is up.
     */
    override fun onDestroy() {
        super.onDestroy()

        //기사관제 맵 종료
        if (appCore.isRealConnected()) {
            appCore.realServer.setDriverControlTimer(0)
        }
    }

    /**
     * Events go to the view model only while the app is alive and this activity is visible. The
     * view model sees every such event first. Real socket packets are then parsed and not passed
     * to super, while all other types also go to super.
     */
    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        if (appCore == null || appCore.isAppExit || !isActivityVisible) {
            super.onRecvControllerEvent(what, obj)
        } else {
            viewModel.onRecvControllerEvent(what, obj)
            when (what) {
                IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET -> viewModel.onNotifyParsingRealSocketRecvPacket(obj)
                else -> super.onRecvControllerEvent(what, obj)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A failed app-life check hands off to checkAppErrorExit and skips the driver-control
        // setup below.
        if (false == checkAppLife()) {
            checkAppErrorExit()
        } else {
            // Setting the flag to true stops the polling loop in initView from requesting while
            // the real connection is up.
            if (true == appCore.appDoc.isDriverControlMap) {
                viewModel.setIsRequestDriverControlList(true)

                //기사관제 맵
                if (appCore.isRealConnected()) {
                    appCore.realServer.setDriverControlTimer(-1)
                }
            }
        }
    }//onResume
}
