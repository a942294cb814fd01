/*
 * Runs the driver's main screen: a four-page pager of order and chat fragments with matching tabs,
 * a navigation drawer, a filter bar and a scrolling notice line. Events from appCore arrive in
 * onRecvControllerEvent. They are handled here, sent to handleSyncPacket or handleWebResult, or
 * passed to the fragment returned by getCurrentFragment. Many handlers only set needRefresh. A
 * one-second watchdog Timer, started in onResume and stopped in onPause, clears that flag and
 * recomputes the tab counts on the main thread, then ticks the current fragment. The user's
 * company selection is stored in a local table and restored after the sync socket connects.
 */
package norsaria.driver.mobileapp.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope

import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialog
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager
import norsaria.driver.mobileapp.custom.CustomRecyclerView
import norsaria.driver.mobileapp.database.DatabaseHelper
import norsaria.driver.mobileapp.database.DatabaseTableSchema
import norsaria.driver.mobileapp.databinding.ActivityMainSlideBinding
import norsaria.driver.mobileapp.databinding.DrawerMenuHeaderBinding
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.`object`.ObjCompanyList
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp.DRIVER_CONFIG_FLAG
import norsaria.driver.mobileapp.`object`.ObjMessageData
import norsaria.driver.mobileapp.`object`.ObjNoticeList
import norsaria.driver.mobileapp.`object`.ObjOrder
import norsaria.driver.mobileapp.`object`.ObjSendMsgTarget
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp
import norsaria.driver.mobileapp.service.BackgroundService
import norsaria.driver.mobileapp.service.LocationService
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.adapter.RecycleViewCompanyCheckListAdapter
import norsaria.driver.mobileapp.ui.adapter.TabMainAdapter
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.base.BaseFragment
import norsaria.driver.mobileapp.ui.card.result.CardPayResultLog
import norsaria.driver.mobileapp.ui.fragment.MainChatListFragment
import norsaria.driver.mobileapp.ui.fragment.MainOrderDoneFragment
import norsaria.driver.mobileapp.ui.fragment.MainOrderListFragment
import norsaria.driver.mobileapp.ui.fragment.MainOrderRunFragment

/**
 * Implements View.OnClickListener so that the filter-bar views registered with `this` in initView
 * pass their clicks to the current fragment through onClick.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * The first four constants match pager pages and tabs by ordinal (0 to 3). ORDER_MENU has no
     * page or tab. The ordinal of NONE (5) sizes the tab view arrays.
     */
    enum class SCREEN_MODE(private var value: Int = 0) {
        ORDER_LIST,
        ORDER_RUN,
        ORDER_DONE,
        ORDER_CHAT,
        ORDER_MENU,
        NONE;

        companion object {
            private val VALUES = values()
            /**
             * Indexes the cached values() array, so n must be from 0 to 5. Callers convert other
             * enums with it by ordinal.
             */
            fun fromOrdinal(n: Int): SCREEN_MODE = VALUES[n]
        }

        /**
         * No constant passes a constructor argument, so this returns the default 0.
         */
        fun getValue(): Int {
            return this.value
        }
    }

    /**
     * Bound from the drawer's first header view in initView. It stays null before then, which is
     * why updateAttendButtons and the call-money handler check it first.
     */
    private var drawerMenuHeaderBinding: DrawerMenuHeaderBinding? = null

    //현재 선택된 탭 액티비티 관련
    private var currentFragment: BaseFragment? = null            //현재 표시되는 Fragment
    /**
     * Created by startWatchDogTimer and cancelled and cleared by stopWatchDogTimer. Its being
     * non-null is what isStartWatchDogTimer reports.
     */
    private var watchDogTimer: Timer? = null
    /**
     * The task scheduled on watchDogTimer. Each run calls watchDogTick on the Timer's own
     * background thread.
     */
    private var watchDogTask: TimerTask? = null
    /**
     * Used as both the initial delay and the repeat interval in milliseconds, so the first tick
     * comes one second after the timer starts.
     */
    private val watchDogPeriod = 1000       //1초

    /**
     * Set by many events and read by watchDogTick, which clears it before recomputing the tab
     * counts. A burst of events within one second therefore causes only one badge update.
     */
    private var needRefresh: Boolean = false                //새로보기 필요 플래그
    /**
     * Kept so that initTabs can remove the earlier listener before adding a new one, so a repeated
     * call does not register it twice on the pager.
     */
    private var tabPageListener: TabLayout.TabLayoutOnPageChangeListener? = null
    /**
     * Kept for the same reason as tabPageListener: it is removed from the TabLayout before a new
     * one is added.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * The pager index last set by showScreen. getCurrentFragment uses it as a fallback index into
     * the fragment manager's list.
     */
    private var currentPagePos: Int = 0           //현재 선택된 페이지 키
    /**
     * Set after the first notice list arrives, so checkNoticeBoard(false) runs at most once per
     * activity instance.
     */
    private var noticeChecked = false              //점검공지를 한번은 점검했는가?
    /**
     * True while a delayed refresh from scheduleListRefresh is pending. Further requests are
     * dropped until runScheduledRefresh clears it.
     */
    private var refreshScheduled: Boolean = false         // 새로보기 실행 유무
    private var resumed = false

    //회사 선택
    private var orderCompanyAdapter: RecycleViewCompanyCheckListAdapter? = null
    /**
     * Like orderCompanyAdapter, created on the first opening of the company dialog and reused
     * afterwards. The check states of its rows therefore carry over between openings.
     */
    private var shareCompanyAdapter: RecycleViewCompanyCheckListAdapter? = null
    /**
     * Holds the dialog while it is open. Every button callback sets it back to null.
     */
    private var companyDialog: CustomDialog? = null

    //채팅 탭 숨김 여부
    private var hasCardPayTab = false

    /**
     * Null until initTabs sets ORDER_LIST. After that it tracks the mode last applied by
     * showScreen.
     */
    private var currentScreenMode: SCREEN_MODE? = null
    /**
     * The first access calls setContentView. The layout is therefore inflated when initTabs first
     * touches binding in onCreate. If checkAppLife fails earlier, the content view is never set.
     */
    private val binding: ActivityMainSlideBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_main_slide
        )
    }

    /**
     * Five slots, indexed by tab position. initTabs fills only slots 0 to 3, because there are
     * only four tabs.
     */
    private val tabIcons: Array<ImageView?> = arrayOfNulls(SCREEN_MODE.NONE.ordinal)

    //화면 타이틀
    private val tabTitles: Array<TextView?> = arrayOfNulls(SCREEN_MODE.NONE.ordinal)

    //오더 카운트
    private val tabTexts: Array<TextView?> = arrayOfNulls(SCREEN_MODE.NONE.ordinal)

    /**
     * Reads every row of SEL_COMPANY_LIST into a map keyed by company_id, with null values, so the
     * map works as a set. Ids of zero or below are skipped and duplicates collapse. For example,
     * rows 3, 3, 0 and 7 give the keys {3, 7}. It returns null when the database or cursor is
     * unavailable or any exception is thrown, and an empty map when the table has no rows.
     */
    @SuppressLint("Range")
    private fun loadSelCompanyMap(): HashMap<Int, ObjCompanyList?>? {
        val cList = HashMap<Int, ObjCompanyList?>()

        //선택한 회사 목록을 불러온다.
        try {
            val dbHelper = DatabaseHelper(this)
            // A null readable database means nothing can be loaded, so the caller gets null rather
            // than an empty map.
            val db = dbHelper.readableDatabase ?: return null
            try {
                val cursor: Cursor? = db.query(
                    dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.SEL_COMPANY_LIST),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                if (cursor == null) {
                    db.close()
                    return null
                }
                while (cursor.moveToNext()) {
                    val cid = cursor.getInt(cursor.getColumnIndexOrThrow("company_id"))

                    //저장한다.
                    if (0 < cid) {
                        // The map is only used for containsKey lookups in
                        // restoreSelectedCompanies, so null values are enough.
                        if (!cList.containsKey(cid)) cList[cid] = null
                    }
                }
                cursor.close()
                db.close()
            } catch (e: SQLiteException) {
                Log.d("RoundedImageView", e.message!!)
                return null
            } catch (e: Exception) {
                Log.d("RoundedImageView", e.message!!)
                return null
            }
            db.close()
            return cList
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Rebuilds the standard text list in appDoc from the STANDARD_TEXT table by pushing each (nid,
     * standard_text) row in cursor order. An exception partway through leaves the rows already
     * pushed in place. It is called on every sync socket connect.
     */
    private fun loadStandardTexts() {
        //정형문/축약문 목록을 불러온다.
        val dbHelper = DatabaseHelper(this)
        val db = dbHelper.readableDatabase ?: return
        // Clears the earlier list first, so that rows pushed on a reconnect are not added to the
        // list from the previous load.
        appCore.getAppDoc().mDlgSelStandardTextList = null
        try {
            val cursor: Cursor? = db.query(
                dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.STANDARD_TEXT),
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            if (cursor == null) {
                db.close()
                return
            }
            while (cursor.moveToNext()) {
                val nid = cursor.getInt(cursor.getColumnIndexOrThrow("nid"))
                val standardText =
                    cursor.getString(cursor.getColumnIndexOrThrow("standard_text"))

                //데이터를 저장한다.
                appCore.getAppDoc().pushStandardTextList(nid, standardText)
            }
            cursor.close()
            db.close()
        } catch (e: SQLiteException) {
            Log.d("RoundedImageView", e.message!!)
        } catch (e: Exception) {
            Log.d("RoundedImageView", e.message!!)
        }
        db.close()
        appCore.getAppDoc().isStandardTextList
    }

    //운행시작/휴식 버튼이동
    private fun updateAttendButtons() {
        val binding = drawerMenuHeaderBinding

        binding ?: return

        if (1 == appCore.getAppDoc().mLoginInfoHttp.driver_attend) {

            binding.tvStartWork.setTextColor(ContextCompat.getColor(this, R.color.md_white_1000))
            binding.btnStartWork.setBackgroundResource(R.drawable.drawer_header_button_enabled)
            binding.tvRestWork.setTextColor(ContextCompat.getColor(this, R.color.md_black_1000))
            binding.btnRestWork.setBackgroundResource(R.drawable.drawer_header_button_normal)
        } else if (2 == appCore.getAppDoc().mLoginInfoHttp.driver_attend) {
            binding.tvRestWork.setTextColor(ContextCompat.getColor(this, R.color.md_white_1000))
            binding.btnRestWork.setBackgroundResource(R.drawable.drawer_header_button_enabled)
            binding.tvStartWork.setTextColor(ContextCompat.getColor(this, R.color.md_black_1000))
            binding.btnStartWork.setBackgroundResource(R.drawable.drawer_header_button_normal)
        }
    }

    /**
     * Builds a dialog with two checkable company lists, order companies and share companies, both
     * fetched for the driver's company_lev1_id. The buttons either save the checked rows as the
     * selection, clear the selection, or close. It does nothing when mCompanyCallList is null.
     */
    private fun showCompanySelectDialog() {
        if (null == appCore.getAppDoc().mCompanyCallList) return
        var cdlg: CustomDialog? = null

        val dlgTitle: String = getString(R.string.select_user_company)
        val viewComListView: View

        // Inflated with the current activity's inflater and no parent, because the view is handed
        // to createMessageBox as the dialog body.
        viewComListView =
            LayoutInflater.from(appCore.getAppCurrentActivity())
                .inflate(R.layout.layout_company_check_listview, null)

        //타이틀 설정
        val tvwOrderCompany: TextView =
            viewComListView.findViewById<View>(R.id.tvwOrderCompany) as TextView
        val tvwShareCompany: TextView =
            viewComListView.findViewById<View>(R.id.tvwShareCompany) as TextView
        val orderView: CustomRecyclerView =
            viewComListView.findViewById<View>(R.id.recyclerOrderView) as CustomRecyclerView
        orderView.setHasFixedSize(true)
        val shareView: CustomRecyclerView =
            viewComListView.findViewById<View>(R.id.recyclerShareView) as CustomRecyclerView
        shareView.setHasFixedSize(true)
        orderView.layoutManager = CustomLinearLayoutManager(this)
        shareView.layoutManager = CustomLinearLayoutManager(this)

        //목록을 불러온다.
        val clev1Id = appCore.getAppDoc().mLoginInfoHttp.company_lev1_id

        //오더 회사
        if (orderCompanyAdapter == null)
            orderCompanyAdapter = RecycleViewCompanyCheckListAdapter(
                this,
                appCore.getAppDoc().mCompanyCallList.getOrderCompanyList(clev1Id),
                false
            )


        //공유 회사
        if (shareCompanyAdapter == null)
            shareCompanyAdapter = RecycleViewCompanyCheckListAdapter(
                this,
                appCore.getAppDoc().mCompanyCallList.getShareCompanyList(clev1Id),
                true
            )

        // Makes sure the selection object exists before the dialog callbacks add to it.
        if (null == appCore.getAppDoc().mSelCompanyList) {
            appCore.getAppDoc().mSelCompanyList = ObjCompanyList()
        }
        orderView.adapter = orderCompanyAdapter
        shareView.adapter = shareCompanyAdapter

        //리스트가 없으면 타이틀도 가린다.
        if (0 >= (orderCompanyAdapter?.itemCount ?: 0)) {
            tvwOrderCompany.visibility = View.GONE
            orderView.visibility = View.GONE
        }

        //리스트가 없으면 타이틀도 가린다.
        if (0 >= (shareCompanyAdapter?.itemCount ?: 0)) {
            tvwShareCompany.visibility = View.GONE
            shareView.visibility = View.GONE
        }

        // Tapping a section title flips all rows of that list through the toggle methods below.
        tvwOrderCompany.setOnClickListener { v ->
            toggleOrderCompanyChecks(
                v
            )
        }
        tvwShareCompany.setOnClickListener { v ->
            toggleShareCompanyChecks(
                v
            )
        }

        // The three buttons are labelled with the close, all-company and ok strings. The listener
        // below decides what each callback does with the adapters' is_show flags.
        cdlg = appCore.getAppCurrentActivity().createMessageBox(
            dlgTitle,
            "", getString(R.string.close),
            getString(R.string.text_all_company), getString(R.string.ok),
            object : CustomDialogListener {
                // Clears both the persisted and the in-memory selection, then re-adds every
                // checked row with a positive company_id from both lists, in order list then share
                // list order. For example, order rows 5 (checked) and 6 (unchecked) and share row
                // 9 (checked) give the selection {5, 9}.
                override fun onOkClickListener() {
                    companyDialog = null

                    //내가 선택한 회사를 백업한다.
                    appCore.getAppDoc().clearSelComopanyList()
                    if (null == appCore.getAppDoc().mSelCompanyList) {
                        appCore.getAppDoc().mSelCompanyList = ObjCompanyList()
                    }
                    appCore.clearSelCompanyList()
                    for (fi in orderCompanyAdapter!!.list) {
                        if (fi.is_show && 0 < fi.company_id) {
                            appCore.saveSelCompanyList(fi.company_id)
                            appCore.getAppDoc().addSelCompanyList(fi)
                        }
                    }

                    //공유 회사목록
                    for (fi in shareCompanyAdapter!!.list) {
                        if (fi.is_show && 0 < fi.company_id) {
                            appCore.saveSelCompanyList(fi.company_id)
                            appCore.getAppDoc().addSelCompanyList(fi)
                        }
                    }
                    this@MainActivity.updateNotifyText()
                    // The notice line is updated first so that it shows the new company names. The
                    // list is then refreshed for the new selection.
                    this@MainActivity.refreshList()
                }

                override fun onCancelClickListener() {
                    companyDialog = null
                }

                // Empties the persisted and in-memory selection without changing the adapters'
                // check flags. The next opening of the dialog therefore still shows the earlier
                // checks.
                override fun onCenterClickListener() {
                    companyDialog = null

                    //내가 선택한 회사를 백업한다.
                    appCore.getAppDoc().clearSelComopanyList()
                    appCore.clearSelCompanyList()
                    updateNotifyText()
                    refreshList()
                }
            }, viewComListView
        )

        // createMessageBox may return null. The reference is still stored, and show is called only
        // when it is non-null.
        companyDialog = cdlg
        if (null != companyDialog) {
            companyDialog?.show()
        }
    }

    /**
     * If any row is checked, every row is unchecked. If none is checked, every row is checked. For
     * example, [true, false] becomes all false and [false, false] becomes all true.
     * notifyDataSetChanged then redraws the whole list.
     */
    private fun toggleOrderCompanyChecks(view: View?) {
        val adapter = orderCompanyAdapter ?: return
        var isShow = true

        //하나도 선택안되면 모두 체크한다.
        for (fi in adapter.list) {
            if (fi.is_show) {
                isShow = false
                break
            }
        }

        //전체 선택/해제한다.
        for (fi in adapter.list) {
            fi.is_show = isShow
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The same all-or-nothing toggle as toggleOrderCompanyChecks, applied to the share company
     * list.
     */
    private fun toggleShareCompanyChecks(view: View?) {
        val adapter = shareCompanyAdapter ?: return
        var isShow = true

        //하나도 선택안되면 모두 체크한다.
        for (fi in adapter.list) {
            if (fi.is_show) {
                isShow = false
                break
            }
        }

        //전체 선택/해제한다.
        for (fi in adapter.list) {
            fi.is_show = isShow
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Only acts when appCore.m_is_gps_off is set. The ok button exits the app, and the other two
     * buttons do nothing.
     */
    private fun checkGpsOff() {
        if (appCore.m_is_gps_off) {
            showMessageBox(
                getString(R.string.failed_gps_off_app_exit),
                object : CustomDialogListener {
                    override fun onOkClickListener() {
                        exitApp()
                    }

                    override fun onCancelClickListener() {}
                    override fun onCenterClickListener() {}
                })
        }
    }

    ///////////////////////////////////////////////////////////////////////
    /////////////// tab setup function
    private fun screenModeToIndex(screenMode: SCREEN_MODE): Int {
        return when (screenMode) {
            SCREEN_MODE.ORDER_LIST -> 0
            SCREEN_MODE.ORDER_RUN -> 1
            SCREEN_MODE.ORDER_DONE -> 2
            SCREEN_MODE.ORDER_CHAT -> 3
            SCREEN_MODE.ORDER_MENU -> 4
            else -> -1
        }
    }

    /**
     * Any position other than 0 to 3 falls back to ORDER_LIST. A stray position therefore shows
     * the order list instead of failing.
     */
    private fun indexToScreenMode(pos: Int): SCREEN_MODE {
        return when (pos) {
            0 -> SCREEN_MODE.ORDER_LIST
            1 -> SCREEN_MODE.ORDER_RUN
            2 -> SCREEN_MODE.ORDER_DONE
            3 -> SCREEN_MODE.ORDER_CHAT
            else -> SCREEN_MODE.ORDER_LIST
        }
    }

    /**
     * Title for each custom tab view. Positions outside 0 to 3 get an empty string.
     */
    private fun tabTitleFor(pos: Int): String {
        return when (pos) {
            0 -> getString(R.string.tab_0)
            1 -> getString(R.string.tab_1)
            2 -> getString(R.string.tab_2)
            3 -> getString(R.string.tab_3)
            else -> ""
        }
    }

    /**
     * Switches the pager, the filter bar and the tracked state to nextMode. It returns at once if
     * that mode is already current.
     */
    private fun showScreen(nextMode: SCREEN_MODE) {
        if (nextMode == currentScreenMode) return

        //채팅 탭이 숨겨진 경우 완료 화면으로 이동한다.
        if (hasCardPayTab && nextMode == SCREEN_MODE.ORDER_CHAT) {
            currentScreenMode = SCREEN_MODE.ORDER_CHAT
            showScreen(SCREEN_MODE.ORDER_DONE)
            return
        }
        var currentModeFrag: BaseFragment? = null
        try {
            // Looks up the fragment by ordinal in the fragment manager's list. A null entry
            // returns. An index exception is swallowed, leaving currentFragment null, so that
            // getCurrentFragment tries the lookup again later.
            currentModeFrag = supportFragmentManager.fragments[nextMode.ordinal] as BaseFragment?
            currentModeFrag ?: return
        } catch (_: Exception) {
        }

        //목록인 경우만 필터와 터치락이 표시된다.
        if (nextMode != SCREEN_MODE.ORDER_LIST) {
            binding.containerFilter.visibility = View.INVISIBLE
            binding.ivHomeListLock.visibility = View.INVISIBLE
        } else {
            binding.containerFilter.visibility = View.VISIBLE
            binding.ivHomeListLock.visibility = View.VISIBLE
        }
        // The list badge text depends on which fragment is current, so the counts are recomputed
        // on the next watchdog tick.
        needRefresh = true
        // Passes the mode to appDoc as the SCREEN_MODE of ui.main.MainActivity, converted by
        // ordinal.
        appCore.getAppDoc().setMainScreenMode(norsaria.driver.mobileapp.ui.main.MainActivity.SCREEN_MODE.fromOrdinal(nextMode.ordinal))
        currentFragment = currentModeFrag
        binding.pager.currentItem = nextMode.ordinal
        currentPagePos = nextMode.ordinal
        currentScreenMode = nextMode
    }

    /**
     * Selects the tab for a mode by posting tab.select() to the main thread through
     * lifecycleScope, so that callers on other threads can use it. The selection then goes through
     * tabSelectedListener, onTabPositionSelected and showScreen. Any exception is swallowed.
     */
    private fun selectTabForScreen(screenMode: SCREEN_MODE) {
        try {
            val tabIndex = screenModeToIndex(screenMode)
            // Only indexes from 0 up to the tab count, which is 4, pass. ORDER_MENU (4) and NONE
            // (-1) are ignored.
            if (-1 != tabIndex && tabIndex < binding.tabs.tabCount) {
                val tab = binding.tabs.getTabAt(tabIndex)
                if (null != tab) {
                    // Checked again just before launching, so no tab is selected while the
                    // activity is finishing.
                    if (null == appCore) return
                    if (isFinishing) return
                    lifecycleScope.launch(Dispatchers.Main) {
                        tab.select()
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    ///////////////////////////////////////////////////////////////////////
    private fun checkCardPayResults() {
        var failedId = 0
        val results = CardPayResultLog.loadCardPayLog(this)
        if (null != results) {
            for (p in results) {
                if (0 < p.m_van_id) {
                    if (0 == failedId) failedId = p.m_van_id
                    appCore.getAppDoc().pushOrderCardPayResult(p)
                }
            }
        }

        //결제결과 처리
        if (appCore.getAppDoc().isHaveOrderCardPayResult) {
            showMessageBox(
                getString(R.string.failed_card_pay),
                object : CustomDialogListener {
                    override fun onOkClickListener() {
                        //카드결제화면으로 이동한다.
                        val intent = Intent(
                            this@MainActivity,
                            CardPaymentActivity::class.java
                        )
                        startActivityWithFadeInOut(intent)
                    }

                    override fun onCancelClickListener() {}
                    override fun onCenterClickListener() {}
                })
        }
    }

    /**
     * Shows a toast when location is off, unless the activity is finishing. It then always
     * refreshes the notice line and asks the location service for an update, passing false.
     */
    private fun refreshLocationState() {
        if (!isFinishing) {
            if (!LocationService.useGps(this)) {
                appCore.showToast(getString(R.string.need_gps_check))
            }
        }
        updateNotifyText()
        appCore.getLocationService().requestLocationUpdate(false)
    }

    /**
     * Posts one refresh to the main looper after 2000 ms. Calls made while that refresh is pending
     * are dropped, so several failed responses in a row produce a single list reload.
     */
    private fun scheduleListRefresh() {
        if (!refreshScheduled) {
            refreshScheduled = true
            Handler(Looper.getMainLooper()).postDelayed({ runScheduledRefresh() }, 2000)
        }
    }

    /**
     * Sends LIST_DATA_CHANGE to the current fragment, then clears the flag so the next failure can
     * schedule another refresh.
     */
    private fun runScheduledRefresh() {
        val fg = getCurrentFragment()
        fg?.onRecvControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_CHANGE, null)
        refreshScheduled = false
    }

    /**
     * Recomputes the count text on each tab from mRecvOrderPool. Its only caller is watchDogTick,
     * which runs it on the main thread. It returns quietly when the app is exiting or no pool
     * exists.
     */
    private fun updateOrderBadges() {
        if (!checkAppLife()) return
        if (appCore.isAppExit) return
        if (null == appCore.getAppDoc().mRecvOrderPool) return
        val pool = appCore.getAppDoc().mRecvOrderPool

        //오더목록
        var orderCount = 0
        var currentCount: Int
        var limitNewCount = 0
        // currentCount is the number of STATE_2 orders. The second count is mUnTypeOrderCount
        // while the list fragment is current, and otherwise the same STATE_2 count.
        tabTexts[SCREEN_MODE.ORDER_LIST.ordinal]?.let { wnd ->
            currentCount = pool.getCount(ObjOrder.ORDER_STATE.STATE_2.ordinal)
            val unTypeOrderCount: Int =
                if (currentFragment is MainOrderListFragment) {
                    appCore.getAppDoc().mUnTypeOrderCount
                } else {
                    currentCount
                }
            limitNewCount = appCore.getAppDoc().mLoginInfoHttp.limit_new_order
            // A positive limit_new_order caps both counts. For example, with STATE_2 = 12,
            // mUnTypeOrderCount = 8, a limit of 10 and the list fragment showing, the counts are
            // 10 and 8. A limit of 0 or below means no cap.
            if (0 < limitNewCount && unTypeOrderCount > limitNewCount) orderCount =
                limitNewCount
            else orderCount = unTypeOrderCount

            //표시건수 제한
            if (0 < limitNewCount && currentCount > limitNewCount) currentCount = limitNewCount

            // When driver_attend is 0, both counts are forced to 0.
            if (0 == appCore.getAppDoc().mLoginInfoHttp.driver_attend) {
                orderCount = 0
                currentCount = 0
            }
            // When the forced-assign-hide flag is set and any assigned company orders are pending,
            // the list badge is also forced to 0.
            if ((appCore.getAppDoc().mLoginInfoHttp.company_driver_config_flag and
                        ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.value) > 0 &&
                appCore.getAppDoc().mCompanyBaechaOrders.size > 0
            ) {
                orderCount = 0
                currentCount = 0
            }
            // The pair form is used when the two counts differ or the list fragment is current.
            // The example above shows "10 (8)". Otherwise a single number is shown.
            if (currentCount != orderCount || currentFragment is MainOrderListFragment) {
                val str = String.format("%d (%d)", currentCount, orderCount)
                wnd.text = str
            } else {
                wnd.text = currentCount.toString()
            }
        }

        //운행중
        tabTexts[SCREEN_MODE.ORDER_RUN.ordinal]?.let { wnd ->
            currentCount = pool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal) + pool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal) + pool.getCount(
                ObjOrder.ORDER_STATE.STATE_5.ordinal
            )
            wnd.text = currentCount.toString()
        }

        //완료
        tabTexts[SCREEN_MODE.ORDER_DONE.ordinal]?.let { wnd ->
            currentCount = pool.getCount(ObjOrder.ORDER_STATE.STATE_6.ordinal)
            wnd.text = currentCount.toString()
        }

        //채팅
        tabTexts[SCREEN_MODE.ORDER_CHAT.ordinal]?.let { wnd ->
            currentCount = appCore.getAppDoc().sizeChatData()
            wnd.text = currentCount.toString()
        }
    }

    //필터 상태 반영
    private fun updateOrderFilterLabels() {
        val selItem1 =
            appCore.getAppDoc()
                .mDlgSelListShowOrderType.getObject(appCore.getAppDoc().mOrderShowOrderType)
        if (selItem1 != null) binding.tvwShowOrderType.text = selItem1.value
        val selItem2 =
            appCore.getAppDoc().mDlgSelListDistance.getObject(appCore.getAppDoc().mOrderSelDistance)
        if (selItem2 != null) binding.tvwDistance.text = selItem2.value
    }

    //현재 Fragment를 넘겨준다.
    private fun getCurrentFragment(): BaseFragment? {
        if (currentFragment == null) {
            try {
                currentFragment = supportFragmentManager.fragments[currentPagePos] as BaseFragment
            } catch (_: Exception) {
            }
        }
        return currentFragment
    }

    /**
     * Creates the four fragments with page numbers 0 to 3 and four tabs, and attaches the adapter
     * to the pager. It then gives each tab a custom view with icon, title and count, and wires the
     * pager and tab listeners. It must run before selectTabForScreen, which needs the tabs to
     * exist.
     */
    private fun initTabs() {
        //탭 편집을 위한 4개의 Frigment list
        val modeFragmentPair = HashMap<SCREEN_MODE, BaseFragment?>()
        modeFragmentPair[SCREEN_MODE.ORDER_LIST] = MainOrderListFragment.newInstance(0)
        modeFragmentPair[SCREEN_MODE.ORDER_RUN] = MainOrderRunFragment.newInstance(1)
        modeFragmentPair[SCREEN_MODE.ORDER_DONE] = MainOrderDoneFragment.newInstance(2)
        modeFragmentPair[SCREEN_MODE.ORDER_CHAT] = MainChatListFragment.newInstance(3)

        currentScreenMode = SCREEN_MODE.ORDER_LIST

        //탭을 추가한다.
        binding.tabs.addTab(binding.tabs.newTab())
        binding.tabs.addTab(binding.tabs.newTab())
        binding.tabs.addTab(binding.tabs.newTab())
        binding.tabs.addTab(binding.tabs.newTab())

        binding.tabs.tabGravity = TabLayout.GRAVITY_FILL

        //설정에 따라 채팅 탭을 숨긴다.
        if (0 < (appCore.getAppDoc().mLoginInfoHttp.company_config_flag and 0x10)) {
            val linearLayout =
                binding.tabs.getTabAt(SCREEN_MODE.ORDER_CHAT.ordinal)?.view as LinearLayout
            linearLayout.visibility = View.GONE
            hasCardPayTab = true
        }
        val adapter = TabMainAdapter(supportFragmentManager, modeFragmentPair)
        binding.pager.adapter = adapter
        // The offscreen limit equals the page count, so every page is kept alive instead of being
        // destroyed when it scrolls away.
        binding.pager.offscreenPageLimit = adapter.count

        //탭 카운트 텍스트 숨김 여부
        var hideTitle = false

        // Bit 0x4000 of mOption hides the count text on every tab.
        if (0 < (appCore.getAppDoc().mOption and 0x4000)) {
            hideTitle = true
        }
        if (null != tabPageListener) {
            binding.pager.removeOnPageChangeListener(tabPageListener!!)
        }
        // Moves the tab indicator to follow pager swipes. A selection made this way also reaches
        // tabSelectedListener.
        tabPageListener = TabLayout.TabLayoutOnPageChangeListener(binding.tabs)
        binding.pager.addOnPageChangeListener(tabPageListener!!)

        val tabCount = binding.tabs.tabCount
        var i = 0
        if (0 < tabCount) {
            // Walks tabs 0 to tabCount - 1 and stores each custom view's icon, title and count
            // views at that tab's index in the three arrays.
            do {
                val tabIdx = i++
                val tab = binding.tabs.getTabAt(tabIdx)
                tab?.let {
                    val view = it.setCustomView(R.layout.list_item_tab).customView
                    view?.let { item ->
                        tabIcons[tabIdx] = item.findViewById<View>(R.id.ivw_tab_title) as ImageView

                        tabTitles[tabIdx] = item.findViewById<View>(R.id.tvw_tab_title) as TextView
                        tabTitles[tabIdx]?.setText(tabTitleFor(tabIdx))

                        //탭 카운트 텍스트 객체
                        tabTexts[tabIdx] = item.findViewById<View>(R.id.tvw_tab_text) as TextView
                        if (hideTitle) {
                            tabTexts[tabIdx]?.setVisibility(View.GONE)
                        }
                    }
                }
            } while (i < tabCount)
        }
        if (null != tabSelectedListener) {
            binding.tabs.removeOnTabSelectedListener(tabSelectedListener!!)
        }

        //탭 선택처리를 진행한다.
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                p0?.let { onTabPositionSelected(it.position) }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {}
            override fun onTabReselected(p0: TabLayout.Tab?) {
                p0?.let { onTabPositionSelected(it.position) }
            }
        }
        binding.tabs.addOnTabSelectedListener(tabSelectedListener!!)
    }

    /**
     * Opens the screen for the tapped drawer item. It returns true for every item, including ids
     * it does not handle, so every tap counts as consumed.
     */
    private fun handleDrawerMenuClick(http: ObjLoginInfoHttp, it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.drawer_menu_driver_info -> {
                val orderActivity = MyInfoActivity::class.java
                startActivityWithFadeInOut(orderActivity)
            }
            R.id.drawer_menu_driver_view -> {
                val mapActivity = TsUtil.getMapControlClass(appCore.getAppDoc().mMapType)
                startActivityWithFadeInOut(mapActivity)
            }
            R.id.drawer_menu_help -> {
                val helpActivity: Class<*> = HelpActivity::class.java

                startActivityWithFadeInOut(helpActivity)
            }
            // The message screen opens only when the login's company_id is non-zero. The target is
            // stored in appDoc before the activity starts, so that the new screen can read it.
            R.id.drawer_menu_message -> {
                val target = ObjSendMsgTarget()
                target.target_id = http.company_id
                target.target_name = http.company_name
                if (0 != target.target_id) {
                    appCore.getAppDoc().mSendToMsgTarget = target
                    val msgTmpActivity: Class<*> = SendMsgToCompanyActivity::class.java
                    startActivityWithFadeInOut(msgTmpActivity)
                }
            }
            R.id.drawer_menu_message_list -> {
                val msgActivity: Class<*> = MessageListActivity::class.java
                startActivityWithFadeInOut(msgActivity)
            }
            R.id.drawer_menu_misu_list -> {
                val misuActivity = CashMisuListActivity::class.java
                startActivityWithFadeInOut(misuActivity)
            }
            R.id.drawer_menu_move_cash -> {
                val moveCash: Class<*> =
                    SendCashToDriverActivity::class.java
                startActivityWithFadeInOut(moveCash)
            }
            R.id.drawer_menu_my_locate -> {
                // The map class follows appDoc's map type. -2L is passed under the flag_order_type
                // key.
                val intent = Intent(this, TsUtil.getMapClass(appCore.getAppDoc().mMapType))
                intent.putExtra(getString(R.string.flag_order_type), -2L)

                startActivityWithFadeInOut(intent)
            }
            R.id.drawer_menu_notice -> {
                val noticeListActivity =
                    NoticeListActivity::class.java
                startActivityWithFadeInOut(noticeListActivity)
            }
            R.id.drawer_menu_past_list -> {
                val orderPastActivity =
                    OrderPastListActivity::class.java
                startActivityWithFadeInOut(orderPastActivity)
            }
            R.id.drawer_menu_report -> {
                val dailyReportActivity =
                    MyDailyReportActivity::class.java
                startActivityWithFadeInOut(dailyReportActivity)
            }
            R.id.drawer_menu_setting -> {
                val setupActivity = SetupActivity::class.java
                startActivityWithFadeInOut(setupActivity)
            }
            R.id.drawer_menu_standard -> {
                val stanardActivity = StandardTextList::class.java
                startActivityWithFadeInOut(stanardActivity)
            }
            R.id.drawer_menu_tongjang -> {
                val tongjangActivity = DriverCashPointListActivity::class.java
                startActivityWithFadeInOut(tongjangActivity)
            }
        }
        return true
    }

    private fun openDrawerOnClick(it: View) {
        openDrawer()
    }

    private fun showCompanySelectOnClick(it: View) {
        showCompanySelectDialog()
    }

    /**
     * Sets the title and binds the drawer header. It shows or hides header buttons, drawer items
     * and filter views according to the login's config flags, and wires their click handlers. It
     * runs after initTabs in onCreate.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        val driverInfo = "${getString(R.string.app_name)} [ver.1.34.2]"
        title = driverInfo

        val http = appCore.getAppDoc().mLoginInfoHttp

        // drawer menu header binding
        this.drawerMenuHeaderBinding = DrawerMenuHeaderBinding.bind(
            binding.mainNavigationView.getHeaderView(0)
        ).apply {
            // Start and rest both go through requestAttendChange, which sends nothing if the
            // driver is already in that state.
            btnStartWork.setOnClickListener(::startWorkOnClick)
            // company_driver_app_config_flag 에 따른 레스트 버튼 처리
            if ((http.company_driver_app_config_flag and
                        DRIVER_APP_CONFIG_FLAG.DRIVER_REST_DISABLE.value) > 0) {
                // 비활성
                btnRestWork.visibility = View.GONE
            } else {
                btnRestWork.setOnClickListener(::restWorkOnClick)
            }
            //포인트 출금
            if (http.use_payment_transfer <= 0) {
                btnWithdraw.visibility = View.GONE
            } else {
                // 포인트출금 요청버튼 노출
                btnWithdraw.setOnClickListener(::withdrawOnClick)
            }
        }

        //운행시작/휴식 버튼이동 update
        updateAttendButtons()

        //Jasa or company config 에 따른 Driverview menu control
        val navView: NavigationView = binding.mainNavigationView
        val menu = navView.menu
        val menuCount = menu.size()
        // Walks every drawer item. driver_view is shown only when the DRIVER_CONTROL bit is set,
        // and move_cash is hidden when the DISABLE_APP_SEND_CASH_TO_DRIVER bit is set. All other
        // items keep their layout visibility.
        if (0 < menuCount) {
            var i = 0
            do {
                val currentMenuIndex = i++
                val item = menu.getItem(currentMenuIndex)
                when(item.itemId){
                    R.id.drawer_menu_driver_view -> {
                        item.isVisible = 0 < (http.driver_config_flag and DRIVER_CONFIG_FLAG.DRIVER_CONTROL.value)
                    }
                    // 포인트 전달 메뉴 표시 조건
                    R.id.drawer_menu_move_cash -> {
                        item.isVisible = (http.company_driver_config_flag and DRIVER_COMPANY_CONFIG_FLAG.DISABLE_APP_SEND_CASH_TO_DRIVER.value) <= 0
                    }
                }
            } while (i < menuCount)
        }

        //slide menu item click handler
        navView.setNavigationItemSelectedListener { it ->
            handleDrawerMenuClick(http, it)
        }
        binding.ivwHomeDrawerMenu.setOnClickListener(::openDrawerOnClick)

        // Requests the point balance each time the drawer settles open. The call is made only when
        // the state reaches IDLE while the drawer is open, so closing does not trigger it.
        binding.rootLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // drawer가 열린 후에 point data call.
            override fun onDrawerStateChanged(newState: Int) {
                super.onDrawerStateChanged(newState)

                if (newState == DrawerLayout.STATE_IDLE) {
                    if (binding.rootLayout.isDrawerOpen(binding.mainNavigationView)) {
                        requestCallMoney()
                    }
                }
            }
        })
        // The order-type selector is shown only when neither SHOW_ONLY_JASA_ORDER nor
        // SHOW_ONLY_VIEW_ALL_ORDERS is set. Otherwise the selector and the call-company view are
        // both hidden.
        if (0 >= (appCore.getAppDoc().mLoginInfoHttp.company_driver_app_config_flag and
                    DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.value) &&
            0 >= (appCore.getAppDoc().mLoginInfoHttp.company_driver_app_config_flag and
                    DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.value)) {
            getBindingShowOrderType()
        } else {
            binding.tvwCallCompany.visibility = View.GONE
            binding.tvwShowOrderType.visibility = View.GONE
        }
        //거리 설정화면
        if (0 < (appCore.getAppDoc().mLoginInfoHttp.company_driver_config_flag and DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.value)) {
            binding.tvwDistance.visibility = View.GONE
        } else {
            binding.tvwDistance.setOnClickListener(this)
        }

        //호출회사 선택화면
        if (0 >= (appCore.getAppDoc().mLoginInfoHttp.company_driver_config_flag and DRIVER_COMPANY_CONFIG_FLAG.ALLOW_SELECT_ORDER_COMPANY.value)) {
            binding.tvwCallCompany.visibility = View.GONE
        } else {
            binding.tvwCallCompany.setOnClickListener(::showCompanySelectOnClick)
        }

        //정렬순서
        if (null == appCore.getAppDoc().mDlgSelListOrderSorting || 1 >= appCore.getAppDoc().mDlgSelListOrderSorting.getList()
                .size
        ) {
            binding.tvwOrderSorting.visibility = View.GONE
        } else {
            binding.tvwOrderSorting.visibility = View.VISIBLE
            binding.tvwOrderSorting.setOnClickListener(this)
        }
        updateOrderFilterLabels()
        binding.ivHomeListLock.setOnClickListener(::toggleListLockOnClick)
    }

    private fun getBindingShowOrderType() {
        binding.tvwShowOrderType.setOnClickListener(this)
        binding.tvwShowOrderType.visibility = View.VISIBLE
    }

    /**
     * Asks the current fragment to toggle its touch lock and draws the lock icon to match the
     * returned state. While locked, the four filter views are made unclickable. Nothing happens
     * when there is no current fragment.
     */
    private fun toggleListLockOnClick(it: View) {

        val frag = getCurrentFragment()
        frag?.let { f ->
            val isLock = f.onClickOrderTouchLock()
            if (isLock) {
                binding.ivHomeListLock.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_tab_list_lock_press
                    )
                )
            } else {
                binding.ivHomeListLock.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.btn_selector_list_lock
                    )
                )
            }
            binding.tvwDistance.isClickable = !isLock
            binding.tvwCallCompany.isClickable = !isLock
            binding.tvwOrderSorting.isClickable = !isLock
            binding.tvwShowOrderType.isClickable = !isLock
        }
    }


    private fun startWorkOnClick(it: View) {
        requestAttendChange(1)
    }

    private fun restWorkOnClick(it: View) {
        requestAttendChange(2)
    }

    private fun withdrawOnClick(it: View) {
        // 포인트 출금 요청
        startActivityWithFadeInOut(Intent(this, CashPointRequestActivity::class.java))
    }

    /**
     * Only SCREEN_MODE values are acted on. Any other object from CHANGE_MAIN_SCREEN is ignored.
     */
    private fun handleMainScreenChange(obj: Any?) {
        if (null != obj && obj is SCREEN_MODE) {
            selectTabForScreen(obj)
        }
    }

    /**
     * Handles a sync packet by its head command number before the caller passes it to the
     * fragment. Most branches only set needRefresh or hide the loading view. Command numbers not
     * listed here do nothing in this method.
     */
    private fun handleSyncPacket(obj: Any?) {
        obj ?: return

        val baseSync = obj as PK_BASE_SYNC
        when (baseSync.headCmd.toInt()) {
            7001 -> {
                this.displayLoading(false)
            }
            // Answers with a PK_STATE_INFO_REQ carrying appDoc's login key and mobile number, sent
            // through the sync server.
            1002 -> {
                val pk = ProtocolSyncDriverApp.PK_STATE_INFO_REQ(
                    appCore.getAppDoc().mLoginInKey,
                    appCore.getAppDoc().loginMobileNo
                )
                appCore.getSyncServer().sendPacketToSocketServer(pk)
            }
            1101,
            1102 -> {
                needRefresh = true
            }
            // For a response with a positive order id: result 1 sets the hold countdown and opens
            // OrderBaechaActivity when a pending order exists. A negative result schedules a list
            // refresh, and 0 does nothing more.
            1212 -> {
                needRefresh = true
                this.displayLoading(false, false)
                val response = baseSync as ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES
                if (0L < response.m_order_id) {
                    if (1 == response.m_result_value) {
                        // Uses driver_baecha_hold_sec, or 10 when mLoginInfoHttp is null. A value
                        // of 0 or below is then replaced by 10; for example, a hold of 0 becomes
                        // 10.
                        appCore.getAppDoc().mOrderRemainCount =
                            if (null == appCore.getAppDoc().mLoginInfoHttp) 10 else appCore.getAppDoc().mLoginInfoSyncSocket.driver_baecha_hold_sec
                        if (appCore.getAppDoc().mOrderRemainCount <= 0) appCore.getAppDoc().mOrderRemainCount =
                            10

                        //백차 팝업을 표시한다.
                        val baecha = appCore.getAppDoc().baechaOrder
                        if (null != baecha) {
                            val ai =
                                Intent(this, OrderBaechaActivity::class.java)
                            startActivityWithFadeInOut(ai)
                        }
                    } else if (response.m_result_value < 0) {
                        //실패한 경우 목록을 다시 갱신한다.
                        scheduleListRefresh()
                    }
                }
            }
            // When the order-run response succeeds, the order list tab is selected. A negative
            // result schedules a delayed list refresh.
            1222 -> {
                val response = baseSync as ProtocolSyncDriverApp.PK_ORDER_RUN_RES
                needRefresh = true
                appCore.getAppCurrentActivity().displayLoading(false, false)
                if (0L < response.m_order_id) {
                    if (1 == response.m_result_value) {
                        selectTabForScreen(SCREEN_MODE.ORDER_LIST)
                    } else if (response.m_result_value < 0) {
                        scheduleListRefresh()
                    }
                }
            }
            // Applies a pending main screen mode if appDoc holds one. popNextMainScreenMode
            // consumes it, so it is applied only once.
            1201 -> {
                needRefresh = true
                appCore.getAppCurrentActivity().displayLoading(false, false)
                if (appCore.getAppDoc().isHaveNextMainScreenMode()) {
                    val smode = appCore.getAppDoc().popNextMainScreenMode()
                    selectTabForScreen(SCREEN_MODE.fromOrdinal(smode.ordinal))
                }
            }

            1213,
            1203,
            1232,
            1242 -> {
                needRefresh = true
            }
        }
    }

    /**
     * Handles a REST result by its procName. Notice and order-list results get their own handling,
     * and the attendance, login info and call money results update this screen. Everything else
     * goes to the current fragment.
     */
    private fun handleWebResult(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        obj ?: return

        when ((obj as ProtocolHttpRest).procName) {
            ProtocolHttpRest.HTTP.NOTICEBOARD_LIST -> onNoticeDataReceived()
            ProtocolHttpRest.HTTP.ORDER_LIST -> refreshList()
            ProtocolHttpRest.HTTP.ORDER_LIST2 -> refreshList()
            // When appCore says attendance is ending, the app exits. Otherwise the location is
            // sent through the real server if a released real server exists, the fragment is
            // notified, and the list and buttons are refreshed.
            ProtocolHttpRest.HTTP.DRIVER_ATTEND -> {
                //퇴근
                if (appCore.isAppAttendExit) {
                    //앱을 종료한다.
                    exitApp()
                } else {
                    if (appCore.releaseRealServer != null) appCore.getRealServer()
                        .sendSocketLocate(true)
                    val frag = getCurrentFragment()
                    frag?.onRecvControllerEvent(what, obj)
                    refreshList()
                    updateAttendButtons()
                }
            }
            ProtocolHttpRest.HTTP.DRIVER_LOGIN_INFO -> {
                updateNotifyText()
                displayLoading(false)
            }
            // The drawer shows call_money as text, or an empty string when no call money data
            // exists. The result is then forwarded to the fragment.
            ProtocolHttpRest.HTTP.DRIVER_CALL_MONEY_GET -> {
                //포인트 데이터 반영
                val myCallMoney = appCore.getAppDoc().mCallMoney
                val tip =
                    if (null == myCallMoney) "" else myCallMoney.call_money
                drawerMenuHeaderBinding?.tvDrawerMenuPointAmount?.text = tip.toString()
                val frag = getCurrentFragment()
                frag?.onRecvControllerEvent(what, obj)
               }
            else -> {
                val frag = getCurrentFragment()
                frag?.onRecvControllerEvent(what, obj)
            }
        }
    }

    /**
     * Always hides the loading view. needRefresh is set and LIST_DATA_CHANGE sent only when a
     * current fragment can be found.
     */
    private fun refreshList() {
        displayLoading(false)
        val frag = getCurrentFragment()
        if (null != frag) {
            needRefresh = true
            frag.onRecvControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_CHANGE, null)
        }
    }

    /**
     * Tab positions outside 0 to 3 become ORDER_LIST through indexToScreenMode.
     */
    private fun onTabPositionSelected(pos: Int) {
        val targetMode = indexToScreenMode(pos)
        showScreen(targetMode)
    }

    //워치독 타이머에서 주기적으로 호출된다.
    private fun watchDogTick() {
        if (!checkAppLife()) return
        if (appCore.isAppExit) return
        if (null == appCore) return

        //앱이 종료된 경우 동작수행하지 않는다.
        if (appCore.isAppExit) return
        if (appCore.getAppCurrentActivity().isFinishing) return
        // The flag is read and cleared inside the main-thread coroutine, so that updateOrderBadges
        // only touches views on the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            if (needRefresh) {
                needRefresh = false

                //탭에 출력되는 오더 카운트 갱신한다.
                updateOrderBadges()
            }
        }

        val frag = getCurrentFragment()
        frag?.onNotifyWatchDogTimer()
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////
    private fun openDrawer() {
        binding.rootLayout.openDrawer(binding.mainNavigationView)
    }

    /**
     * Sorts the notice list in place by ascending nid and queues a NOTICE_BOARD message for each
     * notice whose nid is above its notice_last_nid. For example, with a last nid of 40 and nids
     * 38, 41 and 43, it queues 41 and then 43. It then chains the option set and call money
     * requests.
     */
    private fun onNoticeDataReceived() {
        //수신된 공지사항을 처리한다.
        if (null != appCore.getAppDoc().mNoticeList) {
            appCore.getAppDoc().mNoticeList.list.apply {
                sortWith(ObjNoticeList.SortNidAsc)
                forEach { fi ->
                    if (fi.nid > fi.notice_last_nid) {
                        val mData = ObjMessageData(
                            ObjMessageData.TYPE.NOTICE_BOARD.ordinal,
                            fi.nid
                        )

                        //목록에 추가한다.
                        appCore.getAppDoc().pushNoticeBoardData(mData)
                    }
                }
            }
        }

        //필요한 경우 점검한다.
        if (m_is_notice_check) {
            // The notice check runs only for the first notice result this activity receives.
            // noticeChecked is set whether or not the check ran.
            if (!noticeChecked) {
                checkNoticeBoard(false)
            }
        }
        noticeChecked = true

        //추가 조회하는 값들
        requestDriverAppOptionSet()
        requestCallMoney()
    }

    //공지사항 불러오기
    private fun requestNoticeBoard() {
        appCore.onRequestJsonData(
            ProtocolHttpRest.HTTP.NOTICEBOARD_LIST,
            null,
            null,
            null,
            false,
            null
        )
    }

    //포인트 잔액 불러오기
    private fun requestCallMoney() {
        appCore.onRequestJsonData(
            ProtocolHttpRest.HTTP.DRIVER_CALL_MONEY_GET,
            null,
            null,
            null,
            false,
            null
        )
    }

    /**
     * Sends nothing if driver_attend already equals attendType. Otherwise it sends one parameter,
     * such as attend_type=1, and the reply arrives as a DRIVER_ATTEND web result.
     */
    private fun requestAttendChange(attendType: Int) {
        if (attendType == appCore.getAppDoc().mLoginInfoHttp.driver_attend) return

        val params = arrayOfNulls<String>(1).apply {
            this[0] = "attend_type=$attendType"
        }

        appCore.onRequestJsonData(
            ProtocolHttpRest.HTTP.DRIVER_ATTEND,
            null,
            params,
            null,
            false,
            null
        )
    }

    //마지막 선택회사 복원시킬 필요 있음
    private fun restoreSelectedCompanies() {
        val http = appCore.getAppDoc().mLoginInfoHttp
        if (0 >= (http.company_driver_config_flag and DRIVER_COMPANY_CONFIG_FLAG.ALLOW_SELECT_ORDER_COMPANY.value))
            return

        //콜/만 취급하는 업체는 초이스가 없다.
        if (0 < (http.company_driver_app_config_flag and DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.value) ||
            0 < (http.company_driver_app_config_flag and DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.value)) {
            return
        }
        if (null == appCore.getAppDoc().mCompanyCallList) {
            return
        }

        //불러오기
        val c_map = loadSelCompanyMap()
        // When nothing is saved, the current selection is left as it is rather than cleared.
        if (null == c_map || 0 >= c_map.size) {
            return
        }

        //필터링 한다.
        appCore.getAppDoc().clearSelComopanyList()
        if (null == appCore.getAppDoc().mSelCompanyList) {
            appCore.getAppDoc().mSelCompanyList = ObjCompanyList()
        }
        appCore.getAppDoc().mCompanyCallList.list
            .forEach { fc ->
                if (c_map.containsKey(fc.company_id)) {
                    fc.is_show = true
                    appCore.getAppDoc().addSelCompanyList(fc)
                }
            }
        updateNotifyText()
        refreshList()
    }

    @SuppressLint("SetTextI18n")
    private fun updateNotifyText() {
        lifecycleScope.launch(Dispatchers.Main) {
            val http = appCore.getAppDoc().mLoginInfoHttp

            //픽업 지연 시간을 추가한다.
            var pikupLate = ""
            val pTime = http.pickup_delay_time
            if (0 < pTime) {
                pikupLate = String.format("▶ 픽업 %d분 지연 입니다 ◀", pTime)
            }
            var text = http.driver_notify_text + pikupLate

            //내가 선택한 회사가 있다면
            if (null != appCore.getAppDoc().mSelCompanyList && 0 < appCore.getAppDoc().mSelCompanyList.list.size) {
                text += "선택된 회사 : "

                //선택한 회사리스트를 출력한다.
                var index = 0
                appCore.getAppDoc().mSelCompanyList.list
                    .forEach { fc ->

                        if (index > 0) text += ", "
                        text += fc.company_name
                        index++
                    }
            }

            //출력한다.
            if (TsUtil.isEmptyString(text))
                binding.tvwMainNotify.visibility = View.GONE
            else {
                binding.tvwMainNotify.text = text
                binding.tvwMainNotify.visibility = View.VISIBLE
                // Selecting the TextView allows a marquee, if the layout gives it one, to scroll
                // without focus.
                binding.tvwMainNotify.isSelected = true
            }
        }
    }

    /**
     * Closes an open drawer first. Otherwise it shows the attendance-exit dialog while
     * driver_attend is 1, and the plain exit dialog in all other cases, including when
     * checkAppLife fails.
     */
    override fun onBackPressed() {
        if (binding.rootLayout.isDrawerOpen(binding.mainNavigationView)) {
            binding.rootLayout.closeDrawer(binding.mainNavigationView)
        } else {
            if (!checkAppLife()) {
                this.showExit()
                return
            }
            //운행중일 때는 근태 종료 팝업을 띄운다.
            if (1 == appCore.getAppDoc().mLoginInfoHttp.driver_attend) {
                showAttendExit()
            } else {
                showExit()
            }
        }
    }

    /**
     * Filter-bar clicks are not handled here. They go to the current fragment, and are lost if
     * none can be found.
     */
    override fun onClick(v: View?) {
        val frag = getCurrentFragment()
        frag?.onClick(v)
    }

    /**
     * Returns before touching binding when checkAppLife fails, so no layout or tabs are created.
     * Tabs are built before the view setup and before the first tab is selected. The notice
     * request comes last, and its reply starts further requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //로그인 되지 않은 경우 종료된다.
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }
        initTabs()
        initView()

        // 화면 잠금 비활성 설정
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //첫번째 화면으로 맞춘다.
        selectTabForScreen(SCREEN_MODE.ORDER_LIST)

        // 기사 키를 크래시 리포트에 설정한다.
        FirebaseCrashlytics.getInstance()
            .setCustomKey("driver_id", appCore.getAppDoc().mLoginInfoHttp.driver_key)

        //공지사항을 불러온다.
        requestNoticeBoard()
    }

    /**
     * Stops the watchdog so that no ticks run while paused. onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        if (isStartWatchDogTimer()) stopWatchDogTimer()
    }

    /**
     * Events are handled here only while appCore exists, the app is not exiting and the activity
     * is visible. Branches that return skip the base class. GPS_DISABLED, ORDER_FILTER_TEXT,
     * unmatched events and events received while hidden all reach super.
     */
    override fun onRecvControllerEvent(what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        //메인 생명주기에 속해 있을 때만 이벤트를 처리한다.
        if (null != appCore && !appCore.isAppExit && isActivityVisible()) {
            when (what) {
                IAppNotify.APP_NOTIFY.SHOW_ERROR_MESSAGE -> {
                    obj?.let { this.showMessageBox(it as String) }
                    return
                }
                // Runs on every sync connect. The fragment is told first, then stored card results
                // are checked, the saved company selection is restored, standard texts are
                // reloaded and the loading view is hidden.
                IAppNotify.APP_NOTIFY.SYNC_SOCKET_CONNECT_SUCCESS -> {
                    val frag = getCurrentFragment()
                    frag?.onRecvControllerEvent(what, obj)

                    // 카드결제
                    checkCardPayResults()
                    restoreSelectedCompanies()

                    //정형문/축약문 확인
                    loadStandardTexts()
                    displayLoading(false)
                    return
                }
                IAppNotify.APP_NOTIFY.SYNC_SOCKET_CONNECT_FAIL -> {
                    super.onRecvControllerEvent(what, obj)
                    displayLoading(false)
                    return
                }
                IAppNotify.APP_NOTIFY.SYNC_SOCKET_DISCONNECTED -> {
                    val frag = getCurrentFragment()
                    frag?.onRecvControllerEvent(what, obj)
                    super.onRecvControllerEvent(what, obj)
                    displayLoading(false)
                    return
                }
                // The activity handles the packet before the fragment gets it, so flags such as
                // needRefresh are already set when the fragment reacts.
                IAppNotify.APP_NOTIFY.SYNC_SOCKET_RECV_PACKET -> {
                    handleSyncPacket(obj)
                    val frag = getCurrentFragment()
                    frag?.onRecvControllerEvent(what, obj)
                    return
                }
                IAppNotify.APP_NOTIFY.REAL_SOCKET_CONNECT_SUCCESS,
                IAppNotify.APP_NOTIFY.REAL_SOCKET_DISCONNECTED,
                IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET -> {
                    val frag = getCurrentFragment()
                    frag?.onRecvControllerEvent(what, obj)
                    needRefresh = true
                    return
                }
                IAppNotify.APP_NOTIFY.SCREEN_DATA_RELOAD -> {
                    updateNotifyText()
                    return
                }
                IAppNotify.APP_NOTIFY.LIST_DATA_COUNT -> {
                    needRefresh = true
                    return
                }
                IAppNotify.APP_NOTIFY.LIST_DATA_RELOAD,
                IAppNotify.APP_NOTIFY.LIST_DATA_CHANGE -> {
                    val frag = getCurrentFragment()
                    frag?.onRecvControllerEvent(what, obj)
                    return
                }
                IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN -> {
                    handleMainScreenChange(obj)
                    return
                }
                IAppNotify.APP_NOTIFY.GPS_RECV_LOCATE,
                IAppNotify.APP_NOTIFY.GPS_UPDATE -> {
                    //선택한 오더를 갱신시킨다.
                    val frag = getCurrentFragment()
                    frag?.onRecvControllerEvent(what, obj)
                    return
                }
                IAppNotify.APP_NOTIFY.GPS_DISABLED -> checkGpsOff()
                IAppNotify.APP_NOTIFY.WEB_RECV_JSON -> {
                    handleWebResult(what, obj)
                    return
                }
                IAppNotify.APP_NOTIFY.ORDER_FILTER_TEXT -> {
                    //필터 정렬이변경된 경우
                    updateOrderFilterLabels()
                }
                else -> {
                }
            }
        }
        super.onRecvControllerEvent(what, obj)
    }

    /**
     * Restarts BackgroundService if no service is running, or if one is running but appCore holds
     * no service reference. It then reconnects servers, marks the badges for refresh, starts the
     * watchdog and applies any pending screen mode.
     */
    override fun onResume() {
        super.onResume()
        resumed = false

        //모든 서비스가 종료된 경우 모두 시작시킨다.
        if (!TsUtil.isServiceRunning(applicationContext)) {
            // From Android O onward, the service must be started with startForegroundService.
            // Older versions use startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(
                    Intent(
                        applicationContext,
                        BackgroundService::class.java
                    )
                )
            } else {
                startService(
                    Intent(
                        applicationContext,
                        BackgroundService::class.java
                    )
                )
            }
        } else {
            //서비스가 null이다.
            if (null == appCore.getService()) {
                // The running service is stopped before being started again, so that a fresh
                // instance is created.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //OREO 이상
                    stopService(
                        Intent(
                            applicationContext,
                            BackgroundService::class.java
                        )
                    )
                    startForegroundService(
                        Intent(
                            applicationContext,
                            BackgroundService::class.java
                        )
                    )
                } else {
                    stopService(
                        Intent(
                            applicationContext,
                            BackgroundService::class.java
                        )
                    )
                    startService(
                        Intent(
                            applicationContext,
                            BackgroundService::class.java
                        )
                    )
                }
            }
        }

        //시스템 종료가 아닌 경우에 서버를 연결한다.
        if (!appCore.isSystemSyncExit) {
            if (null == appCore.getReleaseSyncServer()) {
                if (null != appCore.getSyncServer()) {
                    if (!appCore.isSyncConnected()) {
                        appCore.getSyncServer().connectServer(false)
                    }
                }
            } else {
                //로그인 키가 다른 경우
                if (appCore.getReleaseSyncServer().syncServerLoginKey != appCore.getAppDoc().loginKey) {
                    // A released sync server with a different login key is only logged. No
                    // reconnect happens in that case.
                    Log.e(
                        "examplesoft",
                        "${appCore.getReleaseSyncServer().syncServerLoginKey}<->${appCore.getAppDoc().loginKey}"
                    )
                }
            }

            //연결
            if (null == appCore.getReleaseRealServer()) {
                if (null != appCore.getRealServer()) {
                    if (!appCore.isRealConnected()) {
                        appCore.getRealServer()
                            .connectServer(false)
                    }
                }
            }
        }

        //GPS on off 체크
        refreshLocationState()
        // Makes the first watchdog tick after resuming recompute the tab counts.
        needRefresh = true

        //워치독 타이머를 시작한다.
        if (!isStartWatchDogTimer()) {
            startWatchDogTimer()
        }

        //메인화면 지정 처리
        if (appCore.getAppDoc().isHaveNextMainScreenMode()) {
            val smmode = appCore.getAppDoc().popNextMainScreenMode()
            selectTabForScreen(SCREEN_MODE.fromOrdinal(smmode.ordinal))
        }

        //앱정보 자동 갱신됨
        if (appCore.getAppDoc().mAppLastVersion != 241) {
            appCore.getAppDoc().mAppLastVersion = 241
            appCore.getDevice().writeAppLastVersion(appCore.getAppDoc().mAppLastVersion)
            showMessageBox(
                getString(R.string.dlg_title_app_update_restart),
                appCore.getAppDoc().mProgramInfo.update_msg + getString(R.string.text_app_update_restart)
            )
        }
        if (binding.rootLayout.isDrawerOpen(binding.mainNavigationView)) {
            binding.rootLayout.closeDrawer(binding.mainNavigationView)
        }
    }

    /**
     * Stops any running timer first, so only one timer and one task exist at a time. The schedule
     * uses watchDogPeriod as both the first delay and the interval.
     */
    fun startWatchDogTimer() {
        stopWatchDogTimer()
        if (null == watchDogTimer) {
            watchDogTimer = Timer()
            watchDogTask = object : TimerTask() {
                override fun run() {
                    watchDogTick()
                }
            }
            watchDogTimer!!.schedule(watchDogTask, watchDogPeriod.toLong(), watchDogPeriod.toLong())
        }
    }

    /**
     * Cancels both the task and the timer and clears them. isStartWatchDogTimer then returns
     * false, and a later start creates new ones.
     */
    fun stopWatchDogTimer() {
        if (null != watchDogTask) watchDogTask!!.cancel()
        watchDogTask = null
        if (null != watchDogTimer) watchDogTimer!!.cancel()
        watchDogTimer = null
    }

    fun isStartWatchDogTimer(): Boolean {
        return null != watchDogTimer
    }
}
