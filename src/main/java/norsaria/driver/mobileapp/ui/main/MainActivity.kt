/*
 * Runs the driver's main screen: a four-tab pager of order lists (waiting list, running, done and
 * chat), a navigation drawer with attendance buttons and menu shortcuts, and filter and sort
 * pickers above the list. Socket, GPS and HTTP events arrive at onRecvControllerEvent, which
 * updates MainViewModel or appCore.appDoc through handleSyncPacket, handleRealPacket and
 * handleRestResponse, then passes most events on to the current tab's fragment. onCreate builds
 * the tabs and drawer, then starts coroutine collectors that copy the view model's counts,
 * options, attendance and timer state into tab labels and header buttons. onResume starts the
 * background service and socket connections once location permission is granted. Screen changes
 * made in code go through tab selection, so selectScreenMode, the tab listener and
 * switchScreenMode share currScreenMode, tabSelectedItem and fragmentClass.
 */
package norsaria.driver.mobileapp.ui.main

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialog
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager
import norsaria.driver.mobileapp.custom.CustomRecyclerView
import norsaria.driver.mobileapp.database.DatabaseHelper
import norsaria.driver.mobileapp.database.DatabaseTableSchema
import norsaria.driver.mobileapp.databinding.ActivityMainSlideBinding
import norsaria.driver.mobileapp.databinding.DrawerMenuHeaderBinding
import norsaria.driver.mobileapp.event.IAppNotify.APP_NOTIFY
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjMessageData
import norsaria.driver.mobileapp.`object`.ObjNoticeList
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayResult
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.service.BackgroundService
import norsaria.driver.mobileapp.service.LocationManager
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.CardPaymentActivity
import norsaria.driver.mobileapp.ui.CashMisuListActivity
import norsaria.driver.mobileapp.ui.CashPointRequestActivity
import norsaria.driver.mobileapp.ui.DriverCashPointListActivity
import norsaria.driver.mobileapp.ui.HelpActivity
import norsaria.driver.mobileapp.ui.MyDailyReportActivity
import norsaria.driver.mobileapp.ui.MyInfoActivity
import norsaria.driver.mobileapp.ui.NoticeListActivity
import norsaria.driver.mobileapp.ui.OrderPastListActivity
import norsaria.driver.mobileapp.ui.SendCashToDriverActivity
import norsaria.driver.mobileapp.ui.StandardTextList
import norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter
import norsaria.driver.mobileapp.ui.adapter.RecycleViewCompanyCheckListAdapter
import norsaria.driver.mobileapp.ui.adapter.TabMainAdapter
import norsaria.driver.mobileapp.ui.area.AreaMapActivity
import norsaria.driver.mobileapp.ui.assign.model.OrderCheck
import norsaria.driver.mobileapp.ui.auto.AutoAssignCustomActivity
import norsaria.driver.mobileapp.ui.base.BaseFragment
import norsaria.driver.mobileapp.ui.card.result.CardPayResultLog
import norsaria.driver.mobileapp.ui.main.fragment.MainChatListTabFragment
import norsaria.driver.mobileapp.ui.main.fragment.MainDoneListTabFragment
import norsaria.driver.mobileapp.ui.main.fragment.MainOrderListTabFragment
import norsaria.driver.mobileapp.ui.main.fragment.MainRunListTabFragment
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxActivity
import norsaria.driver.mobileapp.ui.recommendation_video.RecommendationVideoActivity
import norsaria.driver.mobileapp.ui.setting.SettingActivity

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), View.OnClickListener {
    /**
     * Shared by the layout's data binding (binding.vm) and by every collector started in onCreate;
     * the viewModels delegate keeps the same instance across configuration changes.
     */
    val mainViewModel: MainViewModel by viewModels()

    /**
     * Lazy, so the layout is inflated and set as the content view only on first access, which is
     * binding.lifecycleOwner in onCreate after the app-life check has passed.
     */
    private val binding:ActivityMainSlideBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_main_slide)
    }

    /**
     * Screen modes in tab order: ORDER_LIST to ORDER_CHAT match pager positions 0 to 3 and are
     * used as indexes through ordinal, ORDER_MENU has no tab of its own, and NONE's ordinal (5)
     * sizes the tab view arrays.
     */
    enum class SCREEN_MODE {
        ORDER_LIST, ORDER_RUN, ORDER_DONE,
        ORDER_CHAT, ORDER_MENU, NONE;
        private var value: Int = 0
        fun getValue(): Int = value
        companion object {
            private val g_all_values = values()
            /**
             * Looks a constant up by ordinal in a cached values() array; an ordinal outside 0 to 5
             * throws ArrayIndexOutOfBoundsException.
             */
            fun fromOrdinal(_val: Int): SCREEN_MODE = g_all_values[_val]
        }
    }

    /**
     * Binding for the drawer header (attendance, withdraw and auto-assign controls); set in
     * initView and null before it, which updateAttendButtons checks before touching any view.
     */
    var drawerMenuHeaderBinding: DrawerMenuHeaderBinding? = null

    /**
     * Built on the first opening of the company dialog and kept, so the checked states the driver
     * left stay in place on later openings, and the dialog's OK handler reads them from these
     * adapters.
     */
    private var companyOrderAdapter: RecycleViewCompanyCheckListAdapter? = null
    private var companyShareAdapter: RecycleViewCompanyCheckListAdapter? = null

    /**
     * Kept so initTab can remove the previous listener before adding a new one, which stops
     * callbacks from stacking if the tabs are set up again.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var tabChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null

    /**
     * Mode last applied by switchScreenMode; compared there to skip repeat switches and read by
     * the unread-chat collector to decide whether to jump to chat.
     */
    private var currScreenMode:SCREEN_MODE? = null
    /**
     * Pager position of the current mode; currentFragment uses it to find the fragment when
     * fragmentClass has not been filled yet.
     */
    private var tabSelectedItem:Int = 0
    /**
     * True when the company configuration hides the chat tab; switchScreenMode then sends chat
     * requests to the done tab, and the options collector keeps tab 3 hidden.
     */
    private var isChatTabHide = false

    /**
     * Becomes true after the first notice-board reply, so the notice popup in handleNoticeBoard
     * can appear at most once per activity instance even though the list is fetched again.
     */
    private var isMainNoticeCheck = false

    /**
     * Returns true when the package manager knows the package: getPackageInfo throws for an
     * unknown name, which runCatching turns into null and so false. Android 13 and later use the
     * PackageInfoFlags overload, older releases the deprecated int-flag one.
     */
    internal fun isPackageInstalled(pkgName: String): Boolean {
        return runCatching {
            val packageManager = applicationContext.packageManager
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    pkgName, PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong()))
            } else {
                @Suppress("DEPRECATION") packageManager.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES)
            }
            packageInfo.applicationInfo
        }.getOrNull() != null
    }

    /**
     * Company picker dialog while it is shown; each of its three buttons sets this back to null.
     */
    private var customDialog: CustomDialog? = null
    /**
     * Cached fragment of the current tab; switchScreenMode overwrites it on every switch and
     * currentFragment fills it lazily when it is null.
     */
    private var fragmentClass: BaseFragment? = null
    /**
     * Back handling: an open drawer is closed first; otherwise, while the app is alive and
     * driver_attend is 1, the attendance exit prompt is shown, and in every other case the plain
     * exit prompt. Registered as enabled, so back never finishes the activity directly.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.rootLayout.isDrawerOpen(binding.mainNavigationView)) {
                binding.rootLayout.closeDrawer(binding.mainNavigationView)
            } else {
                if (checkAppLife()) {
                    if (appCore.appDoc.mLoginInfoHttp.driver_attend == 1) {
                        showAttendExit()
                        return
                    }
                }
                showExit()
            }
        }
    }

    /**
     * One slot per SCREEN_MODE before NONE, five in all; initTab fills indexes 0 to 3 from the
     * tabs' custom views and index 4 stays null.
     */
    private val ivwTabTitleArray:Array<ImageView?> = Array(SCREEN_MODE.NONE.ordinal){null}
    private val tvwTabTitleArray:Array<TextView?> = Array(SCREEN_MODE.NONE.ordinal){null}
    /**
     * Count labels under each tab title, written by updateOrderCountText and by the count
     * collectors in onCreate.
     */
    internal val tvwTabTextArray:Array<TextView?> = Array(SCREEN_MODE.NONE.ordinal){null}

    /**
     * Registered as a property so it exists before the activity starts, as the result API
     * requires. Whatever result comes back, the current appDoc.mRecArvOrderDistance is written to
     * device storage on return.
     */
    var autoAssignCustomResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        appCore.device.writeRecOrderArvDistance(appCore.appDoc.mRecArvOrderDistance)
    }
    private fun handleOrderDoneSortingClick(v: View?) { showSelOrderDoneSortingDialog() }
    private fun handleOrderLockClick(v: View?) { mainViewModel.setOrderLock() }
    /**
     * Only real-socket command 1222 is acted on here, marking chat data as read in the view model;
     * onRecvControllerEvent still hands every real packet to the current fragment afterwards. A
     * null packet is ignored; anything else must be a PK_BASE_REAL for the cast to succeed.
     */
    private fun handleRealPacket(_obj: Any?) {
        if(_obj == null) return
        val pk = (_obj as PK_BASE_REAL)
        val cmd = pk.headCmd.toInt()
        if(1222 == cmd) {
            mainViewModel.setReadChatData()
        }
    }
    /**
     * Dispatches sync-socket packets by headCmd; each branch casts _obj to the packet class it
     * expects, so command code and class must agree. Commands not listed are left to the fragment,
     * which onRecvControllerEvent calls right after this.
     */
    private fun handleSyncPacket(_obj: Any?) {
        if(_obj == null) return
        val pk = (_obj as PK_BASE_SYNC)
        val cmd = pk.headCmd
        if(cmd == 0x1B59.toShort()) {
            // This command only ends the loading indicator.
            displayLoading(false)
        } else if(cmd == 0x03EA.toShort()) {
            // Answers this command by sending a state-info request that carries the login key and
            // the login mobile number back to the sync server.
            val pkLocation = ProtocolSyncDriverApp.PK_STATE_INFO_REQ(
                appCore.appDoc.mLoginInKey, appCore.appDoc.loginMobileNo)
            appCore.syncServer.sendPacketToSocketServer(pkLocation)
        } else if(cmd == 0x044D.toShort()) {
            // State code 2 adds the order to the general waiting list; any other state adds it as
            // the driver's own order.
            val res = (_obj as ProtocolSyncDriverApp.PK_ORDER_ADD)
            if(2 == res.m_state_cd) {
                mainViewModel.addOrder(res.m_order_id)
            } else {
                mainViewModel.addMyOrder(res.m_order_id)
            }
        } else if(cmd == 0x044E.toShort()) {
            val res = (_obj as ProtocolSyncDriverApp.PK_ORDER_DEL)
            mainViewModel.delOrder(res.m_order_id)
        } else if(cmd == 0x04BC.toShort()) {      //배차
            // Loading ends first in every case. Result 1 means accepted: the order leaves the
            // list, the hold countdown takes driver_baecha_hold_sec (10 when login info is
            // missing, and 10 again when the value is 0 or less, e.g. 0 becomes 10), and the order
            // screen opens if appDoc.baechaOrder is set. A negative result keeps the order
            // waiting, any other result drops it. An order id of 0 or less is ignored.
            displayLoading(false, false)
            val res = (_obj as ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES)
            if(0L < res.m_order_id) {
                val result = res.m_result_value
                if (1 == result) {
                    mainViewModel.delOrder(res.m_order_id)       //목록에서 삭제 한다.
                    appCore.appDoc.mOrderRemainCount = if(appCore.appDoc.mLoginInfoHttp == null) {
                        10 } else {
                        appCore.appDoc.mLoginInfoSyncSocket.driver_baecha_hold_sec}
                    if (appCore.appDoc.mOrderRemainCount <= 0) {
                        appCore.appDoc.mOrderRemainCount = 10
                    }
                    appCore.appDoc.baechaOrder?.let {
                        //접수성공
                        val orderIntent =
                            Intent(
                                this, TsUtil.getOrderClass(
                                    appCore.appDoc.mOption,
                                    appCore.appDoc.mLoginInfoHttp.isOldAssignView, true)
                            )
                        // The order screen gets the order id and the ASSIGN_ORDER type name under
                        // the resource-string keys, and the order class is picked from mOption and
                        // the isOldAssignView setting.
                        orderIntent.putExtra(getString(R.string.key_id), res.m_order_id)
                        orderIntent.putExtra(
                            getString(R.string.key_type), OrderCheck.OrderType.ASSIGN_ORDER.typeName)
                        startActivityWithFadeInOut(orderIntent)
                    }
                } else if (result < 0) {    //접수 실패지만 계속 대기 한다.
                    mainViewModel.addOrder(res.m_order_id)
                } else {        //대기 해지 한다.
                    mainViewModel.delOrder(res.m_order_id)
                }
            }
        } else if(cmd == 0x04C6.toShort()) {      //이동
            // Same result rules as assignment: 1 moves the order to state 4 and returns to the
            // waiting-list tab, a negative result adds it back, anything else removes it; order
            // ids of 0 or less are ignored.
            val res = (_obj as ProtocolSyncDriverApp.PK_ORDER_RUN_RES)
            displayLoading(false, false)
            if(0L < res.m_order_id) {
                val result = res.m_result_value
                if(1 == result) {
                    mainViewModel.updateOrderState(res.m_order_id, 4)
                    selectScreenMode(SCREEN_MODE.ORDER_LIST)
                } else if(result < 0) {
                    mainViewModel.addOrder(res.m_order_id)
                } else {
                    mainViewModel.delOrder(res.m_order_id)
                }
            }
        } else if(cmd == 0x04B1.toShort()) {
            // A server-side assignment adds the order as the driver's own and ends loading; a
            // screen mode queued in appDoc is popped and selected, so it is applied only once.
            val res = (_obj as ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN)
            mainViewModel.addMyOrder(res.m_order_id)
            displayLoading(false, false)
            if(appCore.appDoc.isHaveNextMainScreenMode) {
                val _screen_mode = appCore.appDoc.popNextMainScreenMode()
                selectScreenMode(_screen_mode)
            }
        } else if(cmd == 0x04D0.toShort()) {
            val res = (_obj as ProtocolSyncDriverApp.PK_ORDER_HOLD_RES)
            mainViewModel.updateOrderState(res.m_order_id, 5)       //보류
        } else if(cmd == 0x04DA.toShort()) {
            val res = (_obj as ProtocolSyncDriverApp.PK_ORDER_DONE_RES)
            mainViewModel.updateOrderState(res.m_order_id, 6)       //완료
        }
    }

    /**
     * Routes HTTP replies by procName. A login-info reply refreshes the notice line, ends loading,
     * informs the fragment and copies the login info into the view model when its login_key is not
     * blank; order-list replies rebuild both the waiting and running lists; the notice board goes
     * to handleNoticeBoard; all other replies go to the current fragment.
     */
    private fun handleRestResponse(_what: APP_NOTIFY?, _obj: Any?) {
        if(_obj == null) return
        val pk = (_obj as ProtocolHttpRest)
        when(pk.procName) {
            ProtocolHttpRest.HTTP.DRIVER_LOGIN_INFO -> {
                updateMainNotifyText()
                displayLoading(false)
                currentFragment?.onRecvControllerEvent(_what, _obj)
                appCore?.appDoc?.mLoginInfoHttp?.let {
                    if(it.login_key.isNotBlank()) {
                        mainViewModel.loginInfo.setInfo(it)
                    }
                }
            }
            ProtocolHttpRest.HTTP.ORDER_LIST, ProtocolHttpRest.HTTP.ORDER_LIST2 -> {
                mainViewModel.setOrderListView()
                mainViewModel.setOrderRunList()
            }
            ProtocolHttpRest.HTTP.NOTICEBOARD_LIST -> {
                handleNoticeBoard()
            }
            // The attend-exit box's center button ends attendance; its answer closes the app.
            ProtocolHttpRest.HTTP.DRIVER_ATTEND -> {
                if (appCore.isAppAttendExit) exitApp() else currentFragment?.onRecvControllerEvent(_what, _obj)
            }
            else -> {
                currentFragment?.onRecvControllerEvent(_what, _obj)
            }
        }
    }

    //탭 선택
    private fun selectTab(pos: Int) {
        // Positions outside 0 to 3 fall back to ORDER_LIST through getScreenModeForPosition.
        switchScreenMode(getScreenModeForPosition(pos))
    }

    private fun openDrawer() {
        binding.rootLayout.openDrawer(binding.mainNavigationView)
    }

    /**
     * Sorts notices by nid ascending, then queues each notice whose nid is above its
     * notice_last_nid as a NOTICE_BOARD message, so nids 7, 8 and 9 with a last nid of 8 queue
     * only 9. After the popup check it requests the driver app option set and the call money, so
     * both follow every notice-board reply.
     */
    private fun handleNoticeBoard() {
        if (appCore.appDoc.mNoticeList != null) {
            Collections.sort(appCore.appDoc.mNoticeList.getList(), ObjNoticeList.SortNidAsc)
            for (item in appCore.appDoc.mNoticeList.getList()) {
                if (item.nid > item.notice_last_nid) {
                    val msgData = ObjMessageData(
                        ObjMessageData.TYPE.NOTICE_BOARD.ordinal, item.nid)
                    appCore.appDoc.pushNoticeBoardData(msgData)
                }
            }
        }
        //공지사항 메시지 팝업
        if (m_is_notice_check && !isMainNoticeCheck) {
            // Runs only for the first reply and only when m_is_notice_check is on.
            checkNoticeBoard(false)
        }
        isMainNoticeCheck = true    //공지사항을 한번이라도 가져왔는지에 대한 여부
        requestDriverAppOptionSet()
        mainViewModel.requestDriverCallMoney(0)
    }

    /**
     * Sends the notice-board HTTP request with no extra parameters; the reply comes back as
     * WEB_RECV_JSON and reaches handleNoticeBoard through handleRestResponse.
     */
    private fun requestNoticeBoardList() {   //공지사항
        appCore.onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_LIST,
            null, null, null, false, null)
    }

    //제일 먼저 선택한 대리점 리스트를 세팅 한다.
    private fun applySelectedCompanies() {
        //대리점 호출 리스트 가져오기
        val loginInfo = appCore.appDoc.mLoginInfoHttp
        // Restoring stops unless company selection is allowed, neither SHOW_ONLY_JASA_ORDER nor
        // SHOW_ONLY_VIEW_ALL_ORDERS is set, the company call list is loaded, and at least one
        // saved id exists; these match the conditions under which initView shows the company
        // picker.
        if (loginInfo.company_driver_config_flag and
            ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.ALLOW_SELECT_ORDER_COMPANY.getValue() <= 0) return
        if (loginInfo.company_driver_app_config_flag and
            ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue() > 0) return
        if (loginInfo.company_driver_app_config_flag and
            ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue() > 0) return
        if (appCore.appDoc.mCompanyCallList == null) return
        val dbSelectedCompanys = loadSelectedCompanyIds()
        if (dbSelectedCompanys == null || dbSelectedCompanys.size <= 0) {
            return
        }
        // Clearing first means the saved ids replace any earlier in-memory selection; each company
        // in the call list whose id was saved is marked is_show and added, then the notice line
        // shows the names.
        appCore.appDoc.clearSelComopanyList()
        if (appCore.appDoc.mSelCompanyList == null) {
            appCore.appDoc.mSelCompanyList = ObjCompanyList()
        }
        for (item in appCore.appDoc.mCompanyCallList.getList()) {
            if (dbSelectedCompanys.containsKey(item.company_id)) {
                item.is_show = true
                appCore.appDoc.addSelCompanyList(item)
            }
        }
        updateMainNotifyText()
    }

    /**
     * Launches block in the owner's lifecycleScope, so it is cancelled when the owner is
     * destroyed; without a context argument it runs on the view model's IO context.
     */
    private fun launchInLifecycle(
        lifeCycleOwner: LifecycleOwner,
        context: CoroutineContext = mainViewModel.ioContext(),
        block: suspend CoroutineScope.() -> Unit
    ) {
        lifeCycleOwner.lifecycleScope.launch(context) {
            block()
        }
    }

    /**
     * Rebuilds the notice line on the main context: driver notify text, then a pickup-delay notice
     * when pickup_delay_time is above 0, then the selected company names joined by commas. Text
     * "A", delay 5 and companies X and Y give "A▶ 픽업 5분 지연 입니다 ◀선택된 대리점 : X, Y". An empty result
     * hides the view.
     */
    private fun updateMainNotifyText() {
        lifecycleScope.launch(mainViewModel.mainContext()) {
            val loginInfo = appCore.appDoc.mLoginInfoHttp
            var delayMsg = ""
            val delayMin = loginInfo.pickup_delay_time
            if (delayMin > 0) {
                delayMsg = String.format("▶ 픽업 %d분 지연 입니다 ◀", delayMin)
            }
            var notifyMsg = loginInfo.driver_notify_text + delayMsg
            //선택된 대리점 표시하기.
            var idx = 0
            if (appCore.appDoc.mSelCompanyList != null && appCore.appDoc.mSelCompanyList.getList().size > 0) {
                notifyMsg += "선택된 대리점 : "
                for (item in appCore.appDoc.mSelCompanyList.getList()) {
                    if (idx > 0) notifyMsg += ", "
                    notifyMsg += item.company_name
                    idx++
                }
            }
            if (TsUtil.isEmptyString(notifyMsg)) {
                binding.tvwMainNotify.visibility = View.GONE
            } else {
                binding.tvwMainNotify.text = notifyMsg
                binding.tvwMainNotify.visibility = View.VISIBLE
                binding.tvwMainNotify.isSelected = true
            }
        }
    }

    /**
     * Writes the waiting-tab count, with first as the filtered count and second as the total. Off
     * duty (driver_attend 0) shows 0, as does FORCED_ORDER_ASSIGN_HIDE_OTHER while
     * company-assigned orders exist. Otherwise a total of 12 and filtered 3 give "12 (3)", and a
     * negative total shows only the filtered number, e.g. "3". Both values must be Numbers or the
     * cast throws.
     */
    internal fun updateOrderCountText(pairData: Pair<*, *>) {
        val tvw = tvwTabTextArray[SCREEN_MODE.ORDER_LIST.ordinal]
        tvw?.let {
            //퇴근 상태이면 표시 안함
            val attendType = mainViewModel.loginInfo.driver_attend
            if (attendType != 0) {
                //대리점 배차시 수동 배차 표시 안함
                if (mainViewModel.loginInfo.company_driver_config_flag and
                    ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.getValue() > 0 &&
                    appCore.appDoc.mCompanyBaechaOrders.size > 0
                ) {
                    tvw.text = "0"
                } else {
                    val onlyGroupCount = (pairData.first as Number).toInt()
                    val totalCount = (pairData.second as Number).toInt()
                    if (totalCount < 0) {
                        tvw.text = onlyGroupCount.toString()
                    } else {
                        tvw.text = ("" + pairData.second + " (" + onlyGroupCount + ")")
                    }
                }
            } else {
                tvw.text = "0"
            }
        }
    }

    /**
     * Reloads the canned message list from the STANDARD_TEXT table into appDoc: the list is set to
     * null first, then each row's nid and standard_text are pushed in query order. An SQLite or
     * other error is only logged, keeping the rows pushed so far; isStandardTextList is called at
     * the end in every case that gets past the database open.
     */
    private fun loadStandardTextList() {
        var db: SQLiteDatabase? = null
        val dbHelper = DatabaseHelper(this)
        db = dbHelper.readableDatabase
        if (db == null) {
            return
        }
        appCore.appDoc.mDlgSelStandardTextList = null
        try {
            val cursor = db.query(
                (dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.STANDARD_TEXT)),
                null, null, null, null, null, null, null)
            if (cursor == null) {
                db.close()
                return
            }
            while (cursor.moveToNext()) {
                val nid = cursor.getInt(cursor.getColumnIndexOrThrow("nid"))
                val standard_text = cursor.getString(cursor.getColumnIndexOrThrow("standard_text"))
                appCore.appDoc.pushStandardTextList(nid, standard_text)
            }
            cursor.close()
            db.close()
        } catch (se: SQLiteException) {
            Log.d("RoundedImageView", se.message!!)
        } catch (e: Exception) {
            Log.d("RoundedImageView", e.message!!)
        }
        db.close()
        appCore.appDoc.isStandardTextList()
    }

    //저장된 선택 대리점 아이디를 읽어 온다.
    private fun loadSelectedCompanyIds(): HashMap<Int, Any?>? {
        // Returns saved company ids as map keys for quick containsKey checks; values stay null,
        // ids of 0 or below and repeats are skipped. Null means the database or query failed and
        // an empty map means nothing was saved; applySelectedCompanies treats both as no
        // selection.
        val selectedCompanies = HashMap<Int, Any?>()
        try {
            val dbHelper = DatabaseHelper(this)
            val db: SQLiteDatabase = dbHelper.readableDatabase ?: return null
            try {
                val cursor = db.query(
                    (dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.SEL_COMPANY_LIST)),
                    null, null, null, null, null, null, null)
                if (cursor == null) {
                    db.close()
                    return null
                }
                while (cursor.moveToNext()) {
                    val companyId = cursor.getInt(cursor.getColumnIndexOrThrow("company_id"))
                    if (companyId > 0 && !selectedCompanies.containsKey(companyId)) {
                        selectedCompanies[companyId] = null
                    }
                }
                cursor.close()
                db.close()
            } catch (se: SQLiteException) {
                Log.d("RoundedImageView", se.message!!)
                return null
            } catch (e: Exception) {
                Log.d("RoundedImageView", e.message!!)
                return null
            }
            db.close()
            return selectedCompanies
        } catch (_: Exception) { }
        return null
    }

    /**
     * Highlights the header button for the attendance state (0 work-out, 1 start-work, 2 rest)
     * with white text and the enabled background, and resets the other two to black text and the
     * normal background. These are the values the three buttons send through setDriverAttend.
     * Other values leave the buttons as they are.
     */
    internal fun updateAttendButtons(attendType: Int) {
        if (drawerMenuHeaderBinding == null) return
        when (attendType) {
            0 -> {
                drawerMenuHeaderBinding?.tvWorkOut?.setTextColor(
                    ContextCompat.getColor(this, R.color.md_white_1000))
                drawerMenuHeaderBinding?.btnWorkOut?.setBackgroundResource(
                    R.drawable.drawer_header_button_enabled)
                drawerMenuHeaderBinding?.tvStartWork?.setTextColor(
                    ContextCompat.getColor(this, R.color.md_black_1000))
                drawerMenuHeaderBinding?.btnStartWork?.setBackgroundResource(
                    R.drawable.drawer_header_button_normal)
                drawerMenuHeaderBinding?.tvRestWork?.setTextColor(
                    ContextCompat.getColor(this, R.color.md_black_1000))
                drawerMenuHeaderBinding?.btnRestWork?.setBackgroundResource(
                    R.drawable.drawer_header_button_normal)
            }
            1 -> {
                drawerMenuHeaderBinding?.tvStartWork?.setTextColor(
                    ContextCompat.getColor(this, R.color.md_white_1000))
                drawerMenuHeaderBinding?.btnStartWork?.setBackgroundResource(
                    R.drawable.drawer_header_button_enabled)
                drawerMenuHeaderBinding?.tvRestWork?.setTextColor(
                    ContextCompat.getColor(this, R.color.md_black_1000))
                drawerMenuHeaderBinding?.btnRestWork?.setBackgroundResource(
                    R.drawable.drawer_header_button_normal)
                drawerMenuHeaderBinding?.tvWorkOut?.setTextColor(
                    ContextCompat.getColor(this, R.color.md_black_1000))
                drawerMenuHeaderBinding?.btnWorkOut?.setBackgroundResource(
                    R.drawable.drawer_header_button_normal)
            }
            2 -> {
                drawerMenuHeaderBinding?.tvRestWork?.setTextColor(
                    ContextCompat.getColor(this, R.color.md_white_1000))
                drawerMenuHeaderBinding?.btnRestWork?.setBackgroundResource(
                    R.drawable.drawer_header_button_enabled)
                drawerMenuHeaderBinding?.tvStartWork?.setTextColor(
                    ContextCompat.getColor(this, R.color.md_black_1000))
                drawerMenuHeaderBinding?.btnStartWork?.setBackgroundResource(
                    R.drawable.drawer_header_button_normal)
                drawerMenuHeaderBinding?.tvWorkOut?.setTextColor(
                    ContextCompat.getColor(this, R.color.md_black_1000))
                drawerMenuHeaderBinding?.btnWorkOut?.setBackgroundResource(
                    R.drawable.drawer_header_button_normal)
            }
            else -> {}
        }
    }

    //대리점 호출 선택
    private fun showCompanySelectDialog() {
        // Builds a dialog with two checkable lists taken from the company call list around the
        // login company_lev1_id: order companies and share companies. A list with no entries hides
        // both its header and its view, and tapping a header checks or unchecks the whole list.
        if (appCore.appDoc.mCompanyCallList == null) return
        val title = getString(R.string.select_user_company)
        val viewList = LayoutInflater.from(this).inflate(R.layout.layout_company_check_listview, null)
        val tvwOrderCompany: TextView = viewList.findViewById(R.id.tvwOrderCompany)
        val tvwShareCompany: TextView = viewList.findViewById(R.id.tvwShareCompany)
        val recyclerOrderView: CustomRecyclerView = viewList.findViewById(R.id.recyclerOrderView)
        recyclerOrderView.setHasFixedSize(true)
        val recyclerShareView: CustomRecyclerView = viewList.findViewById(R.id.recyclerShareView)
        recyclerShareView.setHasFixedSize(true)
        recyclerOrderView.setLayoutManager(CustomLinearLayoutManager(this))
        recyclerShareView.setLayoutManager(CustomLinearLayoutManager(this))
        val loginCompanyId = appCore.appDoc.mLoginInfoHttp.company_lev1_id
        if (companyOrderAdapter == null) {
            companyOrderAdapter = RecycleViewCompanyCheckListAdapter(this,
                appCore.appDoc.mCompanyCallList.getOrderCompanyList(loginCompanyId), false)
        }
        if (companyShareAdapter == null) {
            companyShareAdapter = RecycleViewCompanyCheckListAdapter(this,
                appCore.appDoc.mCompanyCallList.getShareCompanyList(loginCompanyId), true)
        }
        if (appCore.appDoc.mSelCompanyList == null) {
            appCore.appDoc.mSelCompanyList = ObjCompanyList()
        }
        recyclerOrderView.setAdapter(companyOrderAdapter)
        recyclerShareView.setAdapter(companyShareAdapter)

        if ((if (companyOrderAdapter != null) companyOrderAdapter!!.itemCount else 0) <= 0) {
            tvwOrderCompany.visibility = View.GONE
            recyclerOrderView.visibility = View.GONE
        }
        if ((if (companyShareAdapter != null) companyShareAdapter!!.itemCount else 0) <= 0) {
            tvwShareCompany.visibility = View.GONE
            recyclerShareView.visibility = View.GONE
        }
        tvwOrderCompany.setOnClickListener { v -> toggleAllOrderCompanies(v) }
        tvwShareCompany.setOnClickListener { v -> toggleAllShareCompanies(v)}

        // OK replaces the stored and in-memory selections with every checked company whose id is
        // above 0 from both lists, then refreshes the notice line and the order list. The center
        // button clears both selections, so no company filter applies; close only drops the dialog
        // reference.
        customDialog = createMessageBox(title, "",
            getString(R.string.close), getString(R.string.text_all_company),
            getString(R.string.ok), object : CustomDialogListener {
                override fun onOkClickListener() {
                    customDialog = null
                    appCore.appDoc.clearSelComopanyList()
                    if (appCore.appDoc.mSelCompanyList == null) appCore.appDoc.mSelCompanyList = ObjCompanyList()
                    appCore.clearSelCompanyList()
                    //일반 콜 대리점
                    for (stData in companyOrderAdapter!!.list) {
                        if (stData.is_show) {
                            if (stData.company_id > 0) {
                                appCore.saveSelCompanyList(stData.company_id)
                                appCore.appDoc.addSelCompanyList(stData)
                            }
                        }
                    }
                    //같이콜 대리점
                    for (stData in companyShareAdapter!!.list) {
                        if (stData.is_show) {
                            if (stData.company_id > 0) {
                                appCore.saveSelCompanyList(stData.company_id)
                                appCore.appDoc.addSelCompanyList(stData)
                            }
                        }
                    }
                    updateMainNotifyText()
                    mainViewModel.setOrderListView()
                }
                override fun onCancelClickListener() {
                    customDialog = null
                }

                override fun onCenterClickListener() {
                    customDialog = null
                    appCore.appDoc.clearSelComopanyList()
                    appCore.clearSelCompanyList()
                    updateMainNotifyText()
                    mainViewModel.setOrderListView()
                }
            }, viewList)
        customDialog?.show()
    }
    /**
     * If no item is checked, all become checked; otherwise all are unchecked. With 2 of 5 checked
     * the result is none checked; with 0 checked, all 5.
     */
    private fun toggleAllOrderCompanies(v: View?) {
        if (companyOrderAdapter == null) return
        val isNoneSelected = companyOrderAdapter!!.list.none { it.is_show }
        for (item in companyOrderAdapter!!.list) {
            item.is_show = isNoneSelected
        }
        companyOrderAdapter!!.notifyDataSetChanged()
    }

    /**
     * Same rule as toggleAllOrderCompanies, applied to the share-company list.
     */
    private fun toggleAllShareCompanies(v: View?) {
        if (companyShareAdapter == null) return
        val isNoneSelected = companyShareAdapter!!.list.none { it.is_show }
        for (item in companyShareAdapter!!.list) {
            item.is_show = isNoneSelected
        }
        companyShareAdapter!!.notifyDataSetChanged()
    }

    /**
     * Shown only while appCore.m_is_gps_off is set; confirming exits the app and the other buttons
     * do nothing. Called on every resume and on a GPS_DISABLED event.
     */
    private fun showGpsOffDialog() {
        if (appCore.m_is_gps_off) {
            showMessageBox(getString(R.string.failed_gps_off_app_exit), object : CustomDialogListener{
                override fun onOkClickListener() {
                    exitApp()
                }
                override fun onCancelClickListener() {

                }
                override fun onCenterClickListener() {
                }
            })
        }
    }

    /**
     * Lists the distance choices from appDoc.mDlgSelListDistance; the dialog's own buttons do
     * nothing, and a row tap is handled by onDistanceSelected, which also closes the dialog.
     */
    private fun showSelDistanceDialog() {
        val title: String = getString(R.string.button_distance)
        val pairList = appCore.appDoc.mDlgSelListDistance.getList()
        val viewShowOrderType = LayoutInflater.from(this).inflate(R.layout.layout_listview, null)
        val lvwDlgShowType: ListView = viewShowOrderType.findViewById(R.id.lvw_item)
        lvwDlgShowType.adapter = DlgKeyStringPairAdapter(this, pairList)
        val customDialog =
            createMessageBox(title, "", object : CustomDialogListener {
                override fun onOkClickListener() { }
                override fun onCancelClickListener() { }
                override fun onCenterClickListener() { }
            }, viewShowOrderType)
        lvwDlgShowType.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> onDistanceSelected(customDialog, parent, view, position, id) }
        customDialog.show()
    }
    private fun onDistanceSelected(
        customDialog: CustomDialog,
        parent: AdapterView<*>?,
        view: View?,
        _position: Int,
        id: Long
    ) {
        // Dismisses first, then uses the row id rather than the position as the index into
        // mDlgSelListDistance; an id of -1 is reported as a failed selection. A valid pick is
        // stored in appDoc and on the device, passed to the view model, the list rebuilt and the
        // distance label updated.
        if (customDialog.isShowing) customDialog.dismiss()
        val position = id.toInt()
        if (-1 != position) {   //눌려졌음
            val pair =
                appCore.appDoc.mDlgSelListDistance.getObject(position)
            appCore.appDoc.mOrderSelDistance = pair.key
            appCore.device.writeOrderDistance(appCore.appDoc.mOrderSelDistance)
            mainViewModel.orderDistance = pair.key
            mainViewModel.setOrderListView()
            binding.tvwDistance.text = pair.value
        } else {
            showMessageBox(getString(R.string.failed_sel_item))
        }
    }

    /**
     * Same list-dialog pattern as the distance picker, over the done-order sort options.
     */
    private fun showSelOrderDoneSortingDialog() {
        val title: String = getString(R.string.button_order_sorting)
        val pairList = appCore.appDoc.mDlgSelListOrderDoneSorting.getList()
        val viewShowOrderDoneSorting = LayoutInflater.from(this).inflate(R.layout.layout_listview, null)
        val lvw_dlg_done_sort_type: ListView = viewShowOrderDoneSorting.findViewById(R.id.lvw_item)
        lvw_dlg_done_sort_type.adapter = DlgKeyStringPairAdapter(this, pairList)
        val customDialog = createMessageBox(title, "", object : CustomDialogListener {
            override fun onOkClickListener() { }
            override fun onCancelClickListener() { }
            override fun onCenterClickListener() { }
        }, viewShowOrderDoneSorting)
        lvw_dlg_done_sort_type.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> onOrderDoneSortingSelected(customDialog, parent, view, position, id) }
        customDialog.show()
    }
    private fun onOrderDoneSortingSelected(
        customDialog: CustomDialog,
        parent: AdapterView<*>?,
        view: View?,
        _position: Int,
        id: Long
    ) {
        // Like onDistanceSelected, except a missing entry is skipped silently; the chosen key is
        // stored, persisted, shown in a toast and applied to the done list.
        if (customDialog.isShowing) customDialog.dismiss()
        val position = id.toInt()
        if (-1 != position) {   //눌려졌음
            val pair = appCore.appDoc.mDlgSelListOrderDoneSorting.getObject(position)
            if (pair != null) {
                appCore.appDoc.mOrderDoneSort = pair.key
                appCore.device.writeOrderDoneSort(appCore.appDoc.mOrderDoneSort)
                appCore.showToast(pair.value)
                mainViewModel.setDoneOrderSortType(pair.key)
            }
        } else {
            showMessageBox(getString(R.string.failed_sel_item))
        }
    }

    /**
     * Sort picker for the waiting list; initView only wires it when more than one option exists.
     */
    private fun showSelOrderSortingDialog() {
        val title: String = getString(R.string.button_order_sorting)
        val pairList = appCore.appDoc.mDlgSelListOrderSorting.getList()
        val viewOrderSorting = LayoutInflater.from(this).inflate(R.layout.layout_listview, null)
        val lvw_order_sort_type: ListView = viewOrderSorting.findViewById(R.id.lvw_item)
        lvw_order_sort_type.adapter = DlgKeyStringPairAdapter(this, pairList)
        val customDialog = createMessageBox(title, "", object : CustomDialogListener {
            override fun onOkClickListener() { }
            override fun onCancelClickListener() { }
            override fun onCenterClickListener() { }
        }, viewOrderSorting)
        lvw_order_sort_type.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> onOrderSortingSelected(customDialog, parent, view, position, id) }
        customDialog.show()
    }
    private fun onOrderSortingSelected(
        customDialog: CustomDialog,
        parent: AdapterView<*>?,
        view: View?,
        _position: Int,
        id: Long
    ) {
        // Stores, persists, shows and applies the chosen waiting-list sort key; a missing entry is
        // skipped and -1 reports a failed selection.
        if (customDialog.isShowing) customDialog.dismiss()
        val position = id.toInt()
        if (-1 != position) {   //눌려졌음
            val pair = appCore.appDoc.mDlgSelListOrderSorting.getObject(position)
            if (pair != null) {
                appCore.appDoc.mOrderSort = pair.key
                appCore.device.writeOrderSort(appCore.appDoc.mOrderSort)
                appCore.showToast(pair.value)
                mainViewModel.setOrderSortType(pair.key)
            }
        } else {
            showMessageBox(getString(R.string.failed_sel_item))
        }
    }

    //앱에서 유도해서 화면 전환 하기 ex) 오더 카드 결제 실패 등
    private fun selectScreenMode(_screen_mode: SCREEN_MODE) {
        // Changes screens by selecting the tab, after which the tab listener calls
        // switchScreenMode. Modes without a tab are ignored: NONE gives -1 and ORDER_MENU gives 4,
        // which is not below the four tabs. Selection is posted to the main context, skipped while
        // finishing, and any exception is swallowed.
        try {
            val pos: Int = getTabIndex(_screen_mode)
            if (-1 != pos && pos < binding.tabs.tabCount) {
                val tab = binding.tabs.getTabAt(pos)
                if(tab != null) {
                    if (null == appCore) return
                    if (isFinishing) return
                    lifecycleScope.launch(mainViewModel.mainContext()) {
                        tab.select()
                    }
                }
            }
        } catch (_: Exception) { }
    }

    //배차순서 필터보기
    private fun showSelShowOrderTypeDialog() {
        // Not offered when SHOW_ONLY_JASA_ORDER or SHOW_ONLY_VIEW_ALL_ORDERS is set, matching
        // initView hiding the order-type label under the same flags.
        if (mainViewModel.loginInfo.company_driver_app_config_flag and
            ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue() > 0) return
        if (mainViewModel.loginInfo.company_driver_app_config_flag and
            ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue() > 0) return
        val title: String = getString(R.string.button_show_order_type)
        val pairList = appCore.appDoc.mDlgSelListShowOrderType.getList()
        val viewShowOrderType = LayoutInflater.from(this).inflate(R.layout.layout_listview, null)
        val lvw_dlg_show_type: ListView = viewShowOrderType.findViewById(R.id.lvw_item)
        lvw_dlg_show_type.adapter = DlgKeyStringPairAdapter(this, pairList)
        val customDialog =
            createMessageBox(title, "", object : CustomDialogListener {
                override fun onOkClickListener() { }
                override fun onCancelClickListener() { }
                override fun onCenterClickListener() { }
            }, viewShowOrderType)
        lvw_dlg_show_type.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> onOrderTypeSelected(customDialog, parent, view, position, id) }
        customDialog.show()
    }

    /**
     * Replays stored card payment results from CardPayResultLog into appDoc, keeping only entries
     * whose m_van_id is above 0. If appDoc then holds any pending result, the driver is offered
     * the card payment screen. Runs after each successful sync-socket connection.
     */
    private fun showCardPayFailures() {
        val cardPayLogs: List<ObjOrderCardPayResult>? = CardPayResultLog.loadCardPayLog(this)
        cardPayLogs?.let { list ->
            var minVan = 0
            for (item in list) {
                if (item.m_van_id > 0) {
                    if (minVan == 0) {
                        minVan = item.m_van_id
                    }
                    appCore.appDoc.pushOrderCardPayResult(item)
                }
            }
        }
        if (appCore.appDoc.isHaveOrderCardPayResult) {
            showMessageBox(getString(R.string.failed_card_pay), object : CustomDialogListener {
                override fun onOkClickListener() {
                    val intent = Intent(this@MainActivity, CardPaymentActivity::class.java)
                    startActivityWithFadeInOut(intent)
                }
                override fun onCancelClickListener() { }
                override fun onCenterClickListener() { }
            })
        }
    }

    private fun onOrderTypeSelected(
        customDialog: CustomDialog,
        parent: AdapterView<*>?,
        view: View?,
        _position: Int,
        id: Long
    ) {
        // Applies the chosen order-type filter: stored in appDoc and on the device, passed to the
        // view model, the list rebuilt and the label updated; an id of -1 reports a failed
        // selection.
        if (customDialog.isShowing) customDialog.dismiss()
        val position = id.toInt()
        if (-1 != position) {   //눌려졌음
            val pair =
                appCore.appDoc.mDlgSelListShowOrderType.getObject(position)
            appCore.appDoc.mOrderShowOrderType = pair.key
            appCore.device.writeOrderShowType(appCore.appDoc.mOrderShowOrderType)
            mainViewModel.showOrderType = pair.key
            mainViewModel.setOrderListView()
            binding.tvwShowOrderType.text = pair.value
        } else {
            showMessageBox(getString(R.string.failed_sel_item))
        }
    }

    /**
     * Warns with a toast when GPS is off and the activity is not finishing; the notice line is
     * refreshed in either case.
     */
    private fun checkGpsEnabled() {
        if (!this@MainActivity.isFinishing) {
            if (!LocationManager.isGpsUseOn(this)) {
                //gps가 꺼져 있으면 앱 자체가 동작 하지 않음
                appCore.showToast(getString(R.string.need_gps_check))
            }
        }
        updateMainNotifyText()
    }

    /**
     * Applies a mode: returns if it is already current, finds the fragment at the mode's ordinal,
     * sets which toolbar controls show (filter and lock for the list, map-rotate switch for
     * running, done sorting for done, none otherwise), then records the mode in appDoc, the pager,
     * tabSelectedItem and currScreenMode.
     */
    private fun switchScreenMode(_nextMode: SCREEN_MODE) {
        if (_nextMode == currScreenMode) return
        if(isChatTabHide) {
            if(_nextMode == SCREEN_MODE.ORDER_CHAT) {
                // currScreenMode is set to ORDER_CHAT before the redirect so the call for
                // ORDER_DONE is not stopped by the same-mode check even when the done tab was
                // already current.
                currScreenMode = SCREEN_MODE.ORDER_CHAT
                switchScreenMode(SCREEN_MODE.ORDER_DONE)
                return
            }
        }
        var fragment: BaseFragment? = null
        try {
            // Relies on the fragment manager holding fragments in tab order; an index past the end
            // throws and is swallowed, leaving fragment null, while a null entry returns without
            // switching.
            fragment = supportFragmentManager.fragments[_nextMode.ordinal] as BaseFragment?
            if(fragment == null) return
        } catch (_: Exception) {
        }
        when (_nextMode) {
            SCREEN_MODE.ORDER_LIST -> {
                binding.tvwOrderDoneSorting.visibility = View.GONE
                binding.containerFilter.visibility = View.VISIBLE
                binding.ivHomeListLock.visibility = View.VISIBLE
                binding.switchAssignMapRotate.visibility = View.GONE
            }
            SCREEN_MODE.ORDER_RUN -> {
                binding.containerFilter.visibility = View.INVISIBLE
                binding.ivHomeListLock.visibility = View.INVISIBLE
                binding.tvwOrderDoneSorting.visibility = View.GONE
                binding.switchAssignMapRotate.visibility = View.VISIBLE
            }
            SCREEN_MODE.ORDER_DONE -> {
                binding.containerFilter.visibility = View.INVISIBLE
                binding.ivHomeListLock.visibility = View.INVISIBLE
                binding.tvwOrderDoneSorting.visibility = View.VISIBLE
                binding.switchAssignMapRotate.visibility = View.GONE
            }
            else -> {
                binding.containerFilter.visibility = View.INVISIBLE
                binding.ivHomeListLock.visibility = View.INVISIBLE
                binding.tvwOrderDoneSorting.visibility = View.GONE
                binding.switchAssignMapRotate.visibility = View.GONE
            }
        }
        appCore.appDoc.setMainScreenMode(_nextMode)
        fragmentClass = fragment
        binding.pager.currentItem = _nextMode.ordinal
        tabSelectedItem = _nextMode.ordinal
        currScreenMode = _nextMode
    }

    /**
     * Re-reads the stored order-type and distance keys, using each as an index into its option
     * list; a found entry updates the view model and its label, a missing one leaves both
     * unchanged. Runs in initView and on ORDER_FILTER_TEXT.
     */
    private fun refreshFilterLabels() {
        val showDoc = appCore.appDoc.mDlgSelListShowOrderType
            .getObject(appCore.appDoc.mOrderShowOrderType)
        showDoc?.let {
            mainViewModel.showOrderType = it.key
            binding.tvwShowOrderType.text = it.value
        }
        val distDoc = appCore.appDoc.mDlgSelListDistance
            .getObject(appCore.appDoc.mOrderSelDistance)
        distDoc?.let {
            mainViewModel.orderDistance = it.key
            binding.tvwDistance.text = it.value
        }
    }

    /**
     * Fragment of the current tab; when nothing is cached, takes fragments[tabSelectedItem] and
     * caches it. Returns null when that lookup fails, so callers use safe calls.
     */
    private val currentFragment: BaseFragment?
        get() {
            if(null == this@MainActivity.fragmentClass) {
                try {
                    val o = supportFragmentManager.fragments[this@MainActivity.tabSelectedItem]
                    if (o != null) {
                        this@MainActivity.fragmentClass = o as BaseFragment
                    }
                } catch (_: Exception) { }
            }
            return this@MainActivity.fragmentClass
        }

    /**
     * Mode to tab position; ORDER_MENU's 4 has no tab and NONE gives -1, and selectScreenMode
     * rejects both.
     */
    private fun getTabIndex(_screen_mode: SCREEN_MODE): Int {
        return when(_screen_mode) {
            SCREEN_MODE.ORDER_LIST -> 0
            SCREEN_MODE.ORDER_RUN -> 1
            SCREEN_MODE.ORDER_DONE -> 2
            SCREEN_MODE.ORDER_CHAT -> 3
            SCREEN_MODE.ORDER_MENU -> 4
            else -> -1
        }
    }

    /**
     * Inverse of getTabIndex for positions 0 to 3; any other position yields ORDER_LIST.
     */
    private fun getScreenModeForPosition(pos: Int): SCREEN_MODE {
        return when (pos) {
            0 -> SCREEN_MODE.ORDER_LIST
            1 -> SCREEN_MODE.ORDER_RUN
            2 -> SCREEN_MODE.ORDER_DONE
            3 -> SCREEN_MODE.ORDER_CHAT
            else -> SCREEN_MODE.ORDER_LIST
        }
    }

    /**
     * Title for a tab's custom view; positions past 3 get an empty string.
     */
    private fun getTabTitle(pos: Int): String {
        return when (pos) {
            0 -> getString(R.string.tab_0)
            1 -> getString(R.string.tab_1)
            2 -> getString(R.string.tab_2)
            3 -> getString(R.string.tab_3)
            else -> ""
        }
    }

    /**
     * Builds the four pages keyed by mode and adds four tabs in the same order, so tab position,
     * pager item and SCREEN_MODE ordinal stay aligned; currScreenMode starts as ORDER_LIST.
     */
    private fun initTab() {
        val fragments = HashMap<SCREEN_MODE, BaseFragment>()
        fragments[SCREEN_MODE.ORDER_LIST] = MainOrderListTabFragment.newInstance(0)
        fragments[SCREEN_MODE.ORDER_RUN] = MainRunListTabFragment.newInstance(1)
        fragments[SCREEN_MODE.ORDER_DONE] = MainDoneListTabFragment.newInstance(2)
        fragments[SCREEN_MODE.ORDER_CHAT] = MainChatListTabFragment.newInstance(3)

        currScreenMode = SCREEN_MODE.ORDER_LIST
        binding.tabs.addTab(binding.tabs.newTab())
        binding.tabs.addTab(binding.tabs.newTab())
        binding.tabs.addTab(binding.tabs.newTab())
        binding.tabs.addTab(binding.tabs.newTab())

        binding.tabs.tabGravity = TabLayout.GRAVITY_FILL

        //채팅 탭 숨김 설정
        if((appCore.appDoc.mLoginInfoHttp.company_config_flag and 0x10) > 0) {
            // The chat tab's view is hidden rather than the tab removed, so positions stay
            // aligned; isChatTabHide then sends later chat requests to the done tab.
            val tab = binding.tabs.getTabAt(3)
            tab?.view?.visibility = View.GONE
            isChatTabHide = true
        }

        val adapter = TabMainAdapter(supportFragmentManager, fragments)

        binding.pager.adapter = adapter
        // Keeps every page instantiated instead of recreating pages that leave the screen.
        binding.pager.offscreenPageLimit = adapter.count

        // Makes the tab strip follow pager swipes; the previous listener is removed first so
        // setting up again does not add a second one.
        val listener = TabLayout.TabLayoutOnPageChangeListener(binding.tabs)
        if (tabChangeListener != null) {
            binding.pager.removeOnPageChangeListener(tabChangeListener!!)
        }
        tabChangeListener = listener
        binding.pager.addOnPageChangeListener(listener)

        val count: Int = binding.tabs.tabCount
        // Gives each tab the list_item_tab layout and stores its image, title and count views by
        // position; a tab whose custom view is missing leaves its slots null.
        for (i in 0 until count) {
            val tab = binding.tabs.getTabAt(i)
            if (tab != null) {
                val view = tab.setCustomView(R.layout.list_item_tab).customView
                if (view != null) {
                    //탭 이미지
                    ivwTabTitleArray[i] = view.findViewById<ImageView>(R.id.ivw_tab_title)!!
                    //탭 내용
                    tvwTabTitleArray[i] = view.findViewById<TextView>(R.id.tvw_tab_title)!!
                    if (tvwTabTitleArray[i] != null) {
                        tvwTabTitleArray[i]!!.text = getTabTitle(i)
                    }
                    tvwTabTextArray[i] = view.findViewById<TextView>(R.id.tvw_tab_text)!!
                }
            }
        }
        if (tabSelectedListener != null) {
            binding.tabs.removeOnTabSelectedListener(tabSelectedListener!!)
        }
        // Selection and reselection both go to selectTab; reselection changes nothing because
        // switchScreenMode returns for the current mode.
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                if(p0 != null) {
                    selectTab(p0.position)
                }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
                if(p0 != null) {
                    selectTab(p0.position)
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }
        }
        binding.tabs.addOnTabSelectedListener(tabSelectedListener!!)
    }

    private fun onWithdrawClick(v: View) {
        //기사 출금 요청 화면 열림
        startActivityWithFadeInOut(Intent(this, CashPointRequestActivity::class.java))
    }

    /**
     * Bit 0x20 of mOption is cleared when the switch is on and set when it is off, so 0x25 becomes
     * 0x05 when switched on and 0x05 becomes 0x25 when switched off. The new option is persisted
     * and pushed to the view model.
     */
    private fun onAutoAssignSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        //0x20: 자동 배차 사용 안함
        if (isChecked) {
            appCore.appDoc.mOption =
                appCore.appDoc.mOption and 0x20.inv()
        } else {
            appCore.appDoc.mOption =
                appCore.appDoc.mOption or 0x20
        }
        appCore.device.writeOrderOption(appCore.appDoc.mOption)
        mainViewModel.setOption(appCore.appDoc.mOption)
    }

    /**
     * Both custom auto-assign entries open the same screen through autoAssignCustomResult, which
     * writes the distance setting on return.
     */
    private fun onCustomAutoAssignClicked(v: View) {
        autoAssignCustomResult.launch(Intent(this, AutoAssignCustomActivity::class.java))
    }

    private fun onCustomAutoAssignOnlyClicked(v: View) {
        autoAssignCustomResult.launch(Intent(this, AutoAssignCustomActivity::class.java))
    }

    /**
     * Sends attendance state 1; the header highlight is updated by the driverAttendType collector
     * in onCreate.
     */
    private fun onStartWorkClick(v: View) {
        mainViewModel.setDriverAttend(1)
    }

    private fun onRestWorkClick(v: View) {
        mainViewModel.setDriverAttend(2)
    }

    private fun onWorkOutClick(v: View) {
        mainViewModel.setDriverAttend(0)
    }

    /**
     * Opens the screen for the chosen drawer item. My location opens the map class for mMapType
     * with order type -2; the message item opens a chat with the login company, type code 0 and
     * the company name as target name. Returns true for every item, so the selection counts as
     * handled.
     */
    private fun onDrawerItemSelected(loginInfo: ObjLoginInfoHttp, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.drawer_menu_driver_info -> startActivityWithFadeInOut(MyInfoActivity::class.java)
            R.id.drawer_menu_move_cash -> startActivityWithFadeInOut(SendCashToDriverActivity::class.java)
            R.id.drawer_menu_misu_list -> startActivityWithFadeInOut(CashMisuListActivity::class.java)
            R.id.drawer_menu_past_list -> startActivityWithFadeInOut(OrderPastListActivity::class.java)
            R.id.drawer_menu_my_locate -> {
                val intent = Intent(this, TsUtil.getMapClass(appCore.appDoc.mMapType))
                intent.putExtra(getString(R.string.flag_order_type), -2L)
                startActivityWithFadeInOut(intent)
            }
            R.id.drawer_menu_driver_view -> startActivityWithFadeInOut(
                TsUtil.getMapControlClass(appCore.appDoc.mMapType))
            R.id.drawer_menu_standard -> startActivityWithFadeInOut(StandardTextList::class.java)
            R.id.drawer_menu_message -> {
                val chatIntent = Intent(this, ChatActivity::class.java)
                chatIntent.putExtra(getString(R.string.key_target_id), loginInfo.company_id)
                chatIntent.putExtra(getString(R.string.key_type_cd), 0)     //타입
                chatIntent.putExtra("targetName", loginInfo.company_name)   //대상자 이름
                startActivityWithFadeInOut(chatIntent)
            }
            R.id.drawer_menu_notice -> startActivityWithFadeInOut(NoticeListActivity::class.java)
            R.id.drawer_menu_area -> startActivityWithFadeInOut(AreaMapActivity::class.java)
            R.id.drawer_menu_help -> startActivityWithFadeInOut(HelpActivity::class.java)
            R.id.drawer_menu_message_list -> startActivityWithFadeInOut(MessageBoxActivity::class.java)
            R.id.drawer_menu_tongjang -> startActivityWithFadeInOut(DriverCashPointListActivity::class.java)
            R.id.drawer_menu_report -> startActivityWithFadeInOut(MyDailyReportActivity::class.java)
            R.id.drawer_menu_setting -> startActivityWithFadeInOut(SettingActivity::class.java)
            R.id.drawer_menu_recommendation_video -> startActivityWithFadeInOut(
                RecommendationVideoActivity::class.java)
        }
        return true
    }

    private fun onDrawerMenuClick(v: View) { openDrawer() }

    private fun onOrderTypeFilterClick(view: View) {
        showSelShowOrderTypeDialog()
    }

    private fun onDistanceClick(view: View) {
        showSelDistanceDialog()
    }

    private fun onCompanyCallClick(view: View) {
        showCompanySelectDialog()
    }

    private fun onOrderSortingClick(view: View) {
        showSelOrderSortingDialog()
    }

    /**
     * Clicks sent to this activity are forwarded to the current tab's fragment.
     */
    override fun onClick(v: View?) { currentFragment?.onClick(v) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the app core is not alive, checkAppErrorExit handles it and nothing below runs,
        // including the first use of the lazy binding.
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }

        onBackPressedDispatcher.addCallback(this, backCallback)

        // First use of binding, which sets the content view; initTab and initView need it, and
        // selectScreenMode below needs the tabs built by initTab.
        binding.lifecycleOwner = this
        binding.vm = mainViewModel
        initTab()
        initView()

        // Keeps the screen on while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        selectScreenMode(SCREEN_MODE.ORDER_LIST)

        // Tags crash reports with the driver key.
        FirebaseCrashlytics.getInstance().setCustomKey("driver_id", appCore.appDoc.mLoginInfoHttp.driver_key)

        //공지사항 체크
        requestNoticeBoardList()

        // Call money strings go to PointAmountUpdater; collectLatest cancels an update still
        // running when a newer value arrives.
        launchInLifecycle(this, mainViewModel.mainContext()) {
            mainViewModel.driverCallMoneyFlow.collectLatest { sMoney: String ->
                PointAmountUpdater(this@MainActivity)(sMoney)
            }
        }

        //에뮬레이터 앱 실행 여부 확인
        launchInLifecycle(this) {
            // One-time check on the IO context: each listed emulator app is emitted when its
            // package is installed or one of the enabled accessibility services belongs to it.
            // Every hit shows its own non-cancelable alert on the main context whose only button
            // closes it.
            val emulatorList = appCore?.appDoc?.mEmulatorList
            if(emulatorList != null) {
                val context = this@MainActivity
                val accessibilityManager =
                    context.applicationContext.getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
                val emulatorFlow = flow {
                    val enabledServices = accessibilityManager
                        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                    for (item in emulatorList) {
                        val packageName = item.packageName
                        if (context.isPackageInstalled(packageName)
                            || enabledServices.any { it.resolveInfo.serviceInfo.packageName == packageName }) {
                            emit(item)
                        }
                    }
                }
                emulatorFlow.collect {
                    launch(mainViewModel.mainContext()) {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage("보안을 위해 에뮬레이터 앱을 실행 할 수 없습니다.")
                            .setCancelable(false)
                            .setNegativeButton("닫기") { _, _ -> }
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                }
            }
        }
        // A listed emulator app found running later (polled every 5 s) ends a blocked app.
        launchInLifecycle(this) {
            appCore?.appDoc?.mEmulatorList?.let { list ->
                val manager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
                flow { RunningAppFlow(list, this@MainActivity, manager)(this) }.collect(AppDetectCollector(this, this@MainActivity))
            }
        }
        launchInLifecycle(this, mainViewModel.mainContext()) {
            // On each options change TabVisibilityUpdater runs first; then, with the chat tab
            // hidden, tabs 0 to 2 are shown again and tab 3 kept hidden, and otherwise every tab
            // is shown again when that package is not installed.
            mainViewModel.options.collectLatest { options: Pair<Int, Int> ->
                TabVisibilityUpdater(this@MainActivity)(options)
                run {
                    if (isChatTabHide) {
                        for (i in 0 until binding.tabs.tabCount - 1) {
                            val tab = binding.tabs.getTabAt(i)
                            tab?.view?.visibility = View.VISIBLE
                        }
                        val tab = binding.tabs.getTabAt(3)
                        tab?.view?.visibility = View.GONE
                    } else if(!isPackageInstalled("com.example.driver.mobileapp_sub")) {
                        for (i in 0 until binding.tabs.tabCount) {
                            val tab = binding.tabs.getTabAt(i)
                            tab?.view?.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // Pushes the stored display settings once at start: text sizes for the waiting, running
        // and done lists, address view type, tab text color, recommended-arrival color and
        // distance, and share-order color.
        launchInLifecycle(this, mainViewModel.ioContext()) {
            mainViewModel.setOrderTextSize(appCore.appDoc.mOrderNewTextSize)    //대기
            mainViewModel.setRunTextSize(appCore.appDoc.mOrderRunTextSize)      //운행
            mainViewModel.setDoneTextSize(appCore.appDoc.mOrderDoneTextSize)    //완료
            mainViewModel.setAddressViewType(appCore.appDoc.mAddressViewType)
            mainViewModel.setMainTabTextColor(appCore.appDoc.mMainTabTextColor)
            mainViewModel.setRecArvOrderColorFlow(appCore.appDoc.mRecArvOrderColor)
            mainViewModel.setRecArvOrderDistanceFlow(appCore.appDoc.mRecArvOrderDistance)
            mainViewModel.setShareOrderColorFlow(appCore.appDoc.mShareOrderColor)
        }

        launchInLifecycle(this, mainViewModel.ioContext()) {
            // Passes a tick every 1000 ms to PassTimeUpdater.
            mainViewModel.timerFlow(1000L).collectLatest { PassTimeUpdater(this@MainActivity)(it) }
        }

        launchInLifecycle(this, mainViewModel.mainContext()) {
            // API results show their message as a toast (error text or ret_msg); the loading
            // indicator is hidden after every emission, other result types included.
            mainViewModel.resultApiLoading.collectLatest {
                when (it) {
                    is ResultApi.ApiError -> appCore.showToast(it.message)
                    is ResultApi.Success -> appCore.showToast(it.data.ret_msg)
                    else -> {}
                }
                displayLoading(false)
            }
        }

        launchInLifecycle(this, mainViewModel.mainContext()) {
            // The starting value is captured so the lock icon changes only when the lock flips:
            // false to true shows refresh_ing, true to false shows refresh_end, and repeats of the
            // same value are ignored.
            var isTouchLock = mainViewModel.isOrderTouchLock.value
            mainViewModel.isOrderTouchLock.collectLatest {
                if(isTouchLock != it) {
                    launchInLifecycle(this@MainActivity, mainViewModel.mainContext()) {
                        if(it) {
                            binding.ivHomeListLock.setImageResource(R.drawable.refresh_ing)
                        } else {
                            binding.ivHomeListLock.setImageResource(R.drawable.refresh_end)
                        }
                    }
                    isTouchLock = it
                }
            }
        }

        launchInLifecycle(this, mainViewModel.mainContext()) {
            // Re-runs when the filtered count, the total count or the attendance type changes;
            // attendance is not passed on, but updateOrderCountText reads it from loginInfo, so
            // going off duty still resets the label to 0.
            combine(
                mainViewModel.filterOrderCountState2, mainViewModel.allOrderCountState2 ,
                mainViewModel.driverAttendType,
                { a: Int, b: Int, c:Int -> Triple(a, b, c) } )
                .collectLatest { data: Triple<Int, Int, Int>  ->
                    // The waiting tab shows "total (filtered)"; off duty and forced company
                    // assignment show "0" (see updateOrderCountText).
                    updateOrderCountText(IntPairMapper()(data.first, data.second))
            }
        }

        launchInLifecycle(this, mainViewModel.mainContext()) {
            mainViewModel.allOrderRunningCountState.collectLatest {
                // The running tab label shows the raw running count.
                tvwTabTextArray[SCREEN_MODE.ORDER_RUN.ordinal]?.text = it.toString()
            }
        }

        launchInLifecycle(this, mainViewModel.mainContext()) {
            mainViewModel.allOrderDoneCountState.collectLatest {
                OrderDoneCountUpdater(this@MainActivity)(it)
            }
        }

        launchInLifecycle(this, mainViewModel.mainContext()) {
            // With unread chats, the chat tab is selected automatically when it is visible,
            // m_is_chat_auto_move is on and the current mode is the list, done or menu mode, so
            // never while the running tab or chat is already open. The chat badge gets the count,
            // or 0 when none is unread.
            mainViewModel.allChatDataCount.collectLatest {
                launchInLifecycle(this@MainActivity, mainViewModel.mainContext()) {
                    if (it > 0) {
                        //읽지 않은채팅이 있는데 자동으로 채팅창으로 이동
                        if (!isChatTabHide && appCore.appDoc.m_is_chat_auto_move) {
                            if (currScreenMode == SCREEN_MODE.ORDER_LIST
                                || currScreenMode == SCREEN_MODE.ORDER_DONE
                                || currScreenMode == SCREEN_MODE.ORDER_MENU) {
                                selectScreenMode(SCREEN_MODE.ORDER_CHAT)
                            }
                        }
                        OrderChatCountUpdater(this@MainActivity)(it)
                    } else {
                        OrderChatCountUpdater(this@MainActivity)(0)
                    }
                }
            }
        }

        launchInLifecycle(this, mainViewModel.mainContext()) {
            // Keeps the drawer header buttons in step with the attendance state.
            mainViewModel.driverAttendType.collectLatest {
                updateAttendButtons(it)
            }
        }
    }

    override fun onDestroy() {
        // Blocks the main thread until clearOrder finishes on the IO context, so the orders are
        // cleared before the activity is torn down.
        runBlocking(mainViewModel.ioContext()) {
            mainViewModel.clearOrder()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Entry point for app-wide events. Without an app core, during exit, or while hidden (except
     * SCREEN_DATA_RELOAD), only the base handler runs. Cases that return skip the base handler;
     * GPS_DISABLED, ORDER_FILTER_TEXT and unlisted events also reach it after local handling.
     */
    override fun onRecvControllerEvent(_what: APP_NOTIFY?, _obj: Any?) {
        if(null == appCore || appCore.isAppExit
            || (!isActivityVisible() && _what != APP_NOTIFY.SCREEN_DATA_RELOAD)) {
            super.onRecvControllerEvent(_what, _obj)
            return
        }
        when (_what) {
            APP_NOTIFY.SYNC_SOCKET_CONNECT_SUCCESS -> {
                // After each sync connection: offer pending card payments, restore saved
                // companies, reload canned messages and end loading.
                showCardPayFailures()
                applySelectedCompanies()
                loadStandardTextList()//대기자 표준 메시지
                displayLoading(false)
                return
            }
            APP_NOTIFY.SYNC_SOCKET_CONNECT_FAIL -> {
                super.onRecvControllerEvent(_what, _obj)
                displayLoading(false)
                return
            }
            APP_NOTIFY.SYNC_SOCKET_DISCONNECTED -> {
                super.onRecvControllerEvent(_what, _obj)
                displayLoading(false)
                return
            }
            APP_NOTIFY.SYNC_SOCKET_RECV_PACKET -> {
                //기본 메시지 처리
                handleSyncPacket(_obj)
                //현재 화면의 메시지 처리
                currentFragment?.onRecvControllerEvent(_what, _obj)
                // The activity's own handling runs before the fragment sees the packet, so view
                // model changes are already in place when it does.
                return
            }
            APP_NOTIFY.REAL_SOCKET_RECV_PACKET -> {
                //기본 메시지 처리
                handleRealPacket(_obj)
                //현재 화면의 메시지 처리
                currentFragment?.onRecvControllerEvent(_what, _obj)
                return
            }
            APP_NOTIFY.REAL_SOCKET_CONNECT_SUCCESS -> {
                currentFragment?.onRecvControllerEvent(_what, _obj)
                return
            }
            APP_NOTIFY.REAL_SOCKET_DISCONNECTED -> {
                currentFragment?.onRecvControllerEvent(_what, _obj)
                return
            }
            // Handled even while hidden, so the notice line and list are current when the screen
            // comes back.
            APP_NOTIFY.SCREEN_DATA_RELOAD -> {
                updateMainNotifyText()
                //리스트 보기
                mainViewModel.setOrderListView()
                return
            }
            APP_NOTIFY.LIST_DATA_CHANGE -> {
                mainViewModel.setOrderListView()
                return
            }
            APP_NOTIFY.GPS_RECV_LOCATE -> {
                currentFragment?.onRecvControllerEvent(_what, _obj)
                return
            }
            APP_NOTIFY.GPS_DISABLED -> {
                showGpsOffDialog()
            }
            APP_NOTIFY.GPS_UPDATE -> {
                currentFragment?.onRecvControllerEvent(_what, _obj)
                return
            }
            APP_NOTIFY.WEB_RECV_JSON -> {
                handleRestResponse(_what, _obj)
                return
            }
            APP_NOTIFY.ORDER_FILTER_TEXT -> {refreshFilterLabels()}
            else -> {}
        }
        super.onRecvControllerEvent(_what, _obj)
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-applies the options and rebuilds the waiting and running lists, and
        // copies login info into the view model when its login_key is not blank.
        showGpsOffDialog()
        mainViewModel.setOption(appCore.appDoc.mOption)
        mainViewModel.setOrderListView()
        mainViewModel.setOrderRunList()

        appCore?.appDoc?.let { doc ->
            doc.mLoginInfoHttp?.let {
                if(it.login_key.isNotBlank()) {
                    mainViewModel.loginInfo.setInfo(it)
                }
            }
        }

        // Continues only with fine location granted and, from Android 10 on, coarse location as
        // well.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
                    ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED)
        ) {
            // Starts BackgroundService when it is not running, as a foreground service from
            // Android 8; when it runs but appCore.service is null, it is stopped and started
            // again.
            val isRunningService = TsUtil.isServiceRunning(applicationContext)
            if (!isRunningService) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(Intent(applicationContext, BackgroundService::class.java))
                } else {
                    startService(Intent(applicationContext, BackgroundService::class.java))
                }
            } else if (appCore.service == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopService(Intent(applicationContext, BackgroundService::class.java))
                    startForegroundService(Intent(applicationContext, BackgroundService::class.java))
                } else {
                    stopService(Intent(applicationContext, BackgroundService::class.java))
                    startService(Intent(applicationContext, BackgroundService::class.java))
                }
            }

            // Unless sync has been shut down, each socket that exists but is not connected is
            // reconnected, and only when its release server is absent.
            if (!appCore.isSystemSyncExit) {    //동기화 소켓 사용 가능한 상태라면
                if (appCore.releaseSyncServer == null) {
                    if (appCore.syncServer != null && !appCore.isSyncConnected()) {
                        appCore.syncServer.connectServer(false)
                    }
                } else {
                    val syncServerLoginKey = appCore.releaseSyncServer.getSyncServerLoginKey()
                    val simulatorLoginKey = appCore.appDoc.getLoginKey()
                    if (syncServerLoginKey != simulatorLoginKey) {
                        appCore.releaseSyncServer.getSyncServerLoginKey()
                        appCore.appDoc.getLoginKey()
                    }
                }
                if (appCore.releaseRealServer == null) {
                    if (appCore.realServer != null && !appCore.isRealConnected()) {
                        appCore.realServer.connectServer(false)
                    }
                }
            }
            checkGpsEnabled()
            //서비스 스타트 시작 하고 나서 동작 한다.
            if(appCore.appDoc.isHaveNextMainScreenMode) {
                // A queued screen mode is applied only after the service and sockets are started,
                // and popping it means it is applied once.
                val _screen_mode = appCore.appDoc.popNextMainScreenMode()
                selectScreenMode(_screen_mode)
            }
            // Closes the drawer, so the screen returns with the list in view.
            if(binding.rootLayout
                    .isDrawerOpen(binding.mainNavigationView)) binding.rootLayout
                .closeDrawer(binding.mainNavigationView)
        } else {
            Log.e("BackgroundService", "Required permissions are not granted.")
            // Without location permission the app cannot start: confirming stores permission type
            // 0 in PrefData and exits.
            showMessageBox("위치 권한이 없으면 앱을 시작 할 수 없습니다.", object : CustomDialogListener {
                override fun onOkClickListener() {
                    /*저장 한다.*/
                    val pref = getSharedPreferences("PrefData", MODE_PRIVATE)
                    val editPref = pref.edit()
                    editPref.putInt(getString(R.string.key_permission_type), 0)
                    editPref.commit()
                    exitApp()
                }

                override fun onCancelClickListener() {
                    TODO("Not yet implemented")
                }

                override fun onCenterClickListener() {
                    TODO("Not yet implemented")
                }
            })
        }
    }

    private fun initView() {
        title = getString(R.string.app_name) + " [ver.1.79.1]"
        val loginInfo = appCore.appDoc.mLoginInfoHttp
        // Binds the drawer header (header view 0) and wires the attendance buttons; rest is hidden
        // when DRIVER_REST_DISABLE is set, and withdraw when use_payment_transfer is 0 or below.
        drawerMenuHeaderBinding = DrawerMenuHeaderBinding.bind(
            binding.mainNavigationView.getHeaderView(0))
        drawerMenuHeaderBinding!!.btnStartWork.setOnClickListener { view ->
            onStartWorkClick(view)
        }
        if (loginInfo.company_driver_app_config_flag and
            ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.DRIVER_REST_DISABLE.getValue() > 0) {
            drawerMenuHeaderBinding!!.btnRestWork.visibility = View.GONE
        } else {
            drawerMenuHeaderBinding!!.btnRestWork.setOnClickListener { view ->
                onRestWorkClick(view)
            }
        }
        drawerMenuHeaderBinding!!.btnWorkOut.setOnClickListener { view -> onWorkOutClick(view) }
        if (loginInfo.use_payment_transfer <= 0) {
            drawerMenuHeaderBinding!!.btnWithdraw.visibility = View.GONE
        } else {
            drawerMenuHeaderBinding!!.btnWithdraw.setOnClickListener { view -> onWithdrawClick(view) }
        }

        //오토 배차 불가 설정
        if (loginInfo.company_shop_config_flag and
            ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_RIDER_AUTO_ASSIGN_TYPE_1.getValue() > 0
        ) {
            // With IS_USE_RIDER_AUTO_ASSIGN_TYPE_1 the switch shows and starts on when bit 0x20 of
            // mOption is clear. The custom auto-assign entry is hidden only when both
            // IS_USE_RIDER_AUTO_CUSTOM_ASSIGN_BLOCK and RECOMMEND_ORDER_ARV_LOCATE_NOT_USE are
            // set.
            drawerMenuHeaderBinding!!.switchAutoAssignOrderNotUse.visibility = View.VISIBLE
            drawerMenuHeaderBinding!!.switchAutoAssignOrderNotUse.setChecked(
                appCore.appDoc.mOption and 0x20 <= 0)
            drawerMenuHeaderBinding!!.switchAutoAssignOrderNotUse
                .setOnCheckedChangeListener { buttonView, isChecked ->
                onAutoAssignSwitchChanged(buttonView, isChecked)
            }
            //커스텀 기능 사용 불가
            if (loginInfo.company_shop_config_flag and
                ObjLoginInfoHttp.COMPANY_SHOP_CONFIG_FLAG.IS_USE_RIDER_AUTO_CUSTOM_ASSIGN_BLOCK.getValue() > 0 &&
                loginInfo.company_driver_app_config_flag and
                ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.RECOMMEND_ORDER_ARV_LOCATE_NOT_USE.getValue() > 0) {
                drawerMenuHeaderBinding!!.tvwCustomAutoAssign.visibility = View.GONE
                drawerMenuHeaderBinding!!.viewCustomAutoAssign.visibility = View.GONE
            } else {
                drawerMenuHeaderBinding!!.tvwCustomAutoAssign.visibility = View.VISIBLE
                drawerMenuHeaderBinding!!.viewCustomAutoAssign.visibility = View.VISIBLE
                drawerMenuHeaderBinding!!.tvwCustomAutoAssign
                    .setOnClickListener { view -> onCustomAutoAssignClicked(view) }
            }
        } else {
            if (loginInfo.company_driver_app_config_flag and
                ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.RECOMMEND_ORDER_ARV_LOCATE_NOT_USE.getValue() <= 0 ) {
                // Without that flag only the custom entry can show, and only while
                // RECOMMEND_ORDER_ARV_LOCATE_NOT_USE is clear; INVISIBLE keeps the switch's space
                // in the layout. Otherwise the whole group is removed.
                drawerMenuHeaderBinding!!.switchAutoAssignOrderNotUse.visibility = View.INVISIBLE
                drawerMenuHeaderBinding!!.tvwCustomAutoAssign.visibility = View.VISIBLE
                drawerMenuHeaderBinding!!.viewCustomAutoAssign.visibility = View.VISIBLE
                drawerMenuHeaderBinding!!.tvwCustomAutoAssign
                    .setOnClickListener { view -> onCustomAutoAssignOnlyClicked(view) }
            } else {
                drawerMenuHeaderBinding!!.switchAutoAssignOrderNotUse.visibility = View.GONE
                drawerMenuHeaderBinding!!.tvwCustomAutoAssign.visibility = View.GONE
                drawerMenuHeaderBinding!!.viewCustomAutoAssign.visibility = View.GONE
            }
        }
        val navigationView: NavigationView = binding.mainNavigationView
        val navMenu = navigationView.menu
        val count = navMenu.size()
        // Menu items gated by flags: area needs LOCATE_AREA_SETUP, driver view needs
        // DRIVER_CONTROL, cash transfer needs DISABLE_APP_SEND_CASH_TO_DRIVER clear, and the video
        // item is always shown.
        for (i in 0 until count) {
            val item = navMenu.getItem(i)
            when (item.itemId) {
                R.id.drawer_menu_area -> {
                    item.isVisible =
                        loginInfo.driver_config_flag and ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.LOCATE_AREA_SETUP.getValue() > 0
                }
                R.id.drawer_menu_driver_view -> {
                    item.isVisible =
                        loginInfo.driver_config_flag and ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.DRIVER_CONTROL.getValue() > 0
                }
                R.id.drawer_menu_move_cash -> {
                    item.isVisible =
                        loginInfo.company_driver_config_flag and ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISABLE_APP_SEND_CASH_TO_DRIVER.getValue() <= 0
                }
                R.id.drawer_menu_recommendation_video ->
                    item.isVisible = true
            }
        }
        navigationView.setNavigationItemSelectedListener { item ->
            onDrawerItemSelected(loginInfo, item)
        }
        binding.ivwHomeDrawerMenu.setOnClickListener { view -> onDrawerMenuClick(view) }
        binding.rootLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                super.onDrawerStateChanged(newState)
                // Refreshes the call money once the drawer has settled fully open.
                if (newState == DrawerLayout.STATE_IDLE && binding.rootLayout
                        .isDrawerOpen(binding.mainNavigationView)
                ) {
                    mainViewModel.requestDriverCallMoney(0)
                }
            }
        })

        if (loginInfo.company_driver_app_config_flag and
            ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue() > 0 ||
            loginInfo.company_driver_app_config_flag and
            ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue() > 0
        ) {
            // Either view restriction hides the company and order-type pickers, matching the early
            // returns in showSelShowOrderTypeDialog and applySelectedCompanies.
            binding.tvwCallCompany.visibility = View.GONE
            binding.tvwShowOrderType.visibility = View.GONE
        } else {
            binding.tvwShowOrderType.setOnClickListener { view -> onOrderTypeFilterClick(view) }
            binding.tvwShowOrderType.visibility = View.VISIBLE
        }
        //거리별 화물 보기
        if (loginInfo.company_driver_config_flag and
            ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.getValue() > 0) {
            // DISTANCE_CIRCLE_LOCK hides the distance picker; otherwise its click opens the
            // distance dialog.
            binding.tvwDistance.visibility = View.GONE
        } else {
            binding.tvwDistance.setOnClickListener { view -> onDistanceClick(view) }
        }
        /*대리점 사용여부*/
        if (loginInfo.company_driver_config_flag and
            ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.ALLOW_SELECT_ORDER_COMPANY.getValue() <= 0) {
            // Without ALLOW_SELECT_ORDER_COMPANY the company picker is hidden; otherwise its click
            // opens the company dialog.
            binding.tvwCallCompany.visibility = View.GONE
        } else {
            binding.tvwCallCompany.setOnClickListener { view -> onCompanyCallClick(view) }
        }
        /*순서 분류*/
        if (appCore.appDoc.mDlgSelListOrderSorting != null && 1 < appCore.appDoc.mDlgSelListOrderSorting.getList().size) {
            // A sort picker only appears with at least two options to choose from.
            binding.tvwOrderSorting.visibility = View.VISIBLE
            binding.tvwOrderSorting.setOnClickListener { view -> onOrderSortingClick(view) }
        } else {
            binding.tvwOrderSorting.visibility = View.GONE
        }
        binding.tvwOrderDoneSorting.setOnClickListener { view -> handleOrderDoneSortingClick(view) }
        //텍스트 세팅
        refreshFilterLabels()
        /*리스트 잠금*/
        binding.ivHomeListLock.setOnClickListener { view -> handleOrderLockClick(view) }
    }

}
