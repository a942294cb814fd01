/*
 * Shows the driver the orders they can take from the shared order pool in AppDoc, filtered and
 * sorted by the driver's and the company's settings, and starts an assignment or run request when
 * an order is tapped. reloadOrderList rebuilds the whole list on a worker thread and hands it to
 * the adapter through replaceListOnUi. addOrderToList and delOrderFromList apply single-order
 * changes from sync packets, and orders held back by limit_new_order wait in newOrderQueue until
 * fillFromQueue frees a slot. Changes that arrive off the main thread or during a scroll only set
 * the change flag, which onNotifyWatchDogTimer later applies through processPendingChange.
 * refreshLock guards the adapter and the queue between these threads.
 */
package norsaria.driver.mobileapp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ncorti.slidetoact.SlideToActView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppDoc;
import norsaria.driver.mobileapp.custom.CustomDialog;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.custom.SwipeToAcceptOrderCallback;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.manager.ContainerOrderPool;
import norsaria.driver.mobileapp.object.ObjCompanyList;
import norsaria.driver.mobileapp.object.ObjKeyStringPair;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.object.ObjOrderReceipt;
import norsaria.driver.mobileapp.object.ObjProcedureResult;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC;
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp;
import norsaria.driver.mobileapp.service.LocationService;
import norsaria.driver.mobileapp.tsutility.OrderSortUtil;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.OrderBaechaActivity;
import norsaria.driver.mobileapp.ui.ReceiptActivity;
import norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import norsaria.driver.mobileapp.ui.adapter.DlgReceiptSelectListAdapter;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewOrderListAdapter;
import norsaria.driver.mobileapp.ui.base.BaseFragment;

/**
 * Also listens to raw touches on the empty-list views, so that repeated taps there can lock the
 * window through checkClickLimit.
 */
public class MainOrderListFragment extends BaseFragment implements View.OnTouchListener {
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Held while reloadOrderList, fillFromQueue, replaceListOnUi and addOrderToList change the
     * adapter contents, newOrderQueue or mUnTypeOrderCount, because the rebuild runs on a worker
     * thread while the others run on the main thread.
     */
    private final Object refreshLock = new Object();

    private TextView callMoneyText = null;
    private TextView orderSearchText = null;
    private LinearLayout optionLayout = null;
    private FloatingActionButton hideOptionFab = null;
    private RelativeLayout listTopLayout = null;
    private TextView orderMarkerMapText = null;
    private TextView runMarkerMapText = null;
    private TextView multiMarkerMapText = null;
    private Button attendButton = null;

    private FrameLayout restUnlockLayout = null;
    private SlideToActView restUnlockSlider = null;
    private LinearLayout callMoneyLayout = null;

    private CustomRecyclerView recyclerView;

    private RecycleViewOrderListAdapter orderListAdapter;
    /**
     * True while an assignment or run request is in flight, so a second order tap is ignored. It
     * is cleared by packets 1212 and 1222, by a failed socket send, at the end of the local
     * assignment path in startBaechaOrder, and in resumeRefresh.
     */
    private boolean baechaRequesting = false;

    // flag
    private boolean listTopVisible = false;
    /**
     * Set when a map-accept view is tapped and cleared only in resumeRefresh, so each resume of
     * the fragment allows one map to be opened this way.
     */
    private boolean acceptClickLocked = false;

    // filter
    private ObjKeyStringPair distanceFilter = null;
    /**
     * The filter fields hold entries from AppDoc selection lists, and their key is what
     * passesFilters and checkDistanceCircle read (distance limit, show-type code, sort code). They
     * stay null until loadSelectedFilters fills them, and a null filter counts as key 0.
     */
    private ObjKeyStringPair showOrderTypeFilter = null;
    private ObjKeyStringPair sortFilter = null;

    /**
     * When false the option bar is hidden. Flipped by the hide-option button.
     */
    private boolean optionVisible = true;
    /**
     * Toggled by onClickOrderTouchLock. While true, order taps only show a toast and
     * checkClickLimit does nothing.
     */
    private boolean orderTouchLocked = false;
    /**
     * The single selection dialog that is open at the moment. Item clicks dismiss it, OK clears
     * it, and resumeRefresh dismisses whatever is still open.
     */
    private CustomDialog currentDialog = null;

    /**
     * Ids of orders that passed every other filter but arrived while the list was already at
     * limit_new_order. fillFromQueue drains it in arrival order, and reloadOrderList clears it
     * before each rebuild.
     */
    private Queue<Long> newOrderQueue = new LinkedList<Long>();
    /**
     * Tap count and window start for the empty-area tap limiter in checkClickLimit.
     */
    private int clickCount = 0;
    private long clickWindowStartMillis = 0;
    /**
     * Watchdog ticks since the last processPendingChange run.
     */
    private int watchdogCount = 0;
    /**
     * The search text is applied only when searchType is non-null and the text is not blank.
     */
    private String searchText = "";
    private ObjKeyStringPair searchType = null;

    /**
     * True while the list is dragged or settling. Pending list changes wait until it is false, so
     * rows do not jump under the driver's finger.
     */
    private boolean listScrolling = false;

    /**
     * Watchdog ticks counted while no call-money request is armed. After more than 10 ticks the
     * request is armed again.
     */
    private int cashPointCounter = 0;
    View rootView;
    /**
     * Set by checkDistanceCircle when the device has moved at least check_diff_distance.
     * processPendingChange then rebuilds the list so that my_distance is computed again.
     */
    private boolean distanceChanged = false;
    /**
     * Position at the last distance-triggered rebuild. When both values are zero or below, they
     * count as unset and the next fix is only recorded.
     */
    private double lastLat = 0d;
    private double lastLng = 0d;
    /**
     * Built on the first lock and reused after that. dismissTouchLockDialog hides it and makes the
     * window touchable again.
     */
    private AlertDialog touchLockDialog = null;

    /**
     * Stores the tab index under "position" in the fragment arguments.
     */
    public static MainOrderListFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        MainOrderListFragment fragment = new MainOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int position = getArguments().getInt("position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated without attaching it; bindViews wires it up in onViewCreated.
        return inflater.inflate(R.layout.fragment_main_order_list2, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides any open tap-lock dialog and clears FLAG_NOT_TOUCHABLE, so the activity window is
        // not left ignoring touches after this view is gone.
        dismissTouchLockDialog();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY appNotify, Object data) {
        // Routes app-wide notifications. Socket loss, a new GPS fix and packet 1002 rebuild
        // everything, LIST_DATA_CHANGE rebuilds only the list, and GPS_UPDATE only checks how far
        // the device has moved.
        switch (appNotify) {
            case SYNC_SOCKET_DISCONNECTED:
                refreshAll();
                break;

            case SYNC_SOCKET_RECV_PACKET:
                handleSyncPacket(data);
                break;

            case LIST_DATA_CHANGE:
                refreshOrderList();
                break;

            case GPS_RECV_LOCATE:
                refreshAll();
                break;

            case GPS_UPDATE:
                checkDistanceCircle();
                break;

            case WEB_RECV_JSON:
                handleHttpResult(data);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // bindViews runs setupRecyclerView first, so the adapter exists before any refresh reads
        // it.
        bindViews(view);
    }

    /**
     * Sends DRIVER_CALL_MONEY_GET only when the call-money bar is visible, the app is alive and
     * the request flag is armed. The reply comes back as WEB_RECV_JSON and reaches
     * updateCallMoneyText.
     */
    private void requestCallMoney() {
        if (callMoneyLayout == null) {
            return;
        }
        if (callMoneyLayout.getVisibility() == View.GONE) {
            return;
        }

        if (!checkAppLife()) {
            return;
        }

        if (getAppCore().isAppExit()) {
            return;
        }

        if (!getAppCore().isRequestCashPoint()) return;
        // Disarms the flag and resets the counter, so onNotifyWatchDogTimer arms the request again
        // only after more than 10 further ticks. If the bar is GONE the method returns before this
        // point, so the flag stays armed.
        getAppCore().setRequestCashPoint(false);
        cashPointCounter = 0;

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CALL_MONEY_GET, null, null, null, false, null);
    }

    /**
     * reloadOrderList filters and sorts the whole pool. From the main thread it runs on a new
     * thread so the UI is not blocked, and the result returns to the main thread through
     * replaceListOnUi. Several reloads at once take turns on refreshLock.
     */
    private void refreshOrderList() {
        if (orderListAdapter == null) {
            return;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    reloadOrderList();
                }
            });
            thread.start();
        } else {
            reloadOrderList();
        }
    }

    /**
     * Runs on each GPS_UPDATE. Example with check_diff_distance 300: a fix 350 from the saved
     * point sets distanceChanged and moves the saved point. A fix 200 away changes nothing and
     * keeps the old point, so small moves add up until one crosses 300. The range helper takes
     * longitude before latitude.
     */
    private void checkDistanceCircle() {
        int distance = (distanceFilter == null ? 0 : distanceFilter.key);

        // The company distance-circle lock forces the distance to 0, which turns off both this
        // movement check and the distance filter in passesFilters.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.getValue()) > 0) {
            distance = 0;
        }
        if (distance > 0) {
            int diffDistance = getAppCore().getAppDoc().mLoginInfoHttp.check_diff_distance;
            if (diffDistance > 0) {
                LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
                if (gpsItem != null) {
                    // The first usable fix only becomes the reference point.
                    if (0.0d >= lastLat && 0.0d >= lastLng) {
                        lastLat = gpsItem.lat;
                        lastLng = gpsItem.lng;
                    } else {
                        double diffMeter = TsUtil.getComparePositionRange(lastLng, lastLat, gpsItem.lng, gpsItem.lat);
                        if (diffDistance <= diffMeter) {
                            distanceChanged = true;

                            lastLat = gpsItem.lat;
                            lastLng = gpsItem.lng;
                        }
                    }
                }
            }
        }
        // With sort keys 2 or 8 the adapter is sorted again on every GPS update; other sort keys
        // only get a notify. applySortChange already notifies, hence the return.
        if (sortFilter != null) {
            int sort = sortFilter.key;
            if (2 == sort || 8 == sort) {
                applySortChange(false);
                return;
            }
        }

        notifyListChanged();
    }

    //-------------------------------------------------------------------
    // 주문 클릭
    //-------------------------------------------------------------------
    private boolean handleOrderClick(ObjOrder order) {
        // 배차중인 주문건수 확인
        int maxCount = getAppCore().getAppDoc().mLoginInfoHttp.order_max_running_count;
        // Refuses the tap when the orders in states 3, 4 and 5 of the pool together reach
        // order_max_running_count. For example, with a max of 3 and two orders in state 3 plus one
        // in state 5, the count is 3 and a toast is shown. A max of 0 turns the check off.
        if (maxCount > 0 && maxCount <= getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal())
                + getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal())
                + getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal())) {
            getAppCore().showToast(getString(R.string.fail_order_running_count_max));
            return false;
        }

        // Per-order tap lock measured from date_2_ticks_sec. Example: lock 30 s and the order
        // stamped 12 s ago gives currentTick 12 and diffSec 18, so the toast shows 18 and the tap
        // is refused. From 30 s on, diffSec is 0 or less and the tap goes through.
        if (order.order_click_lock_sec > 0) {
            int currentTick = TsUtil.getCurrentTimeStampSecond() - order.date_2_ticks_sec;
            int diffSec = order.order_click_lock_sec - currentTick;
            if (diffSec > 0) {
                getAppCore().showToast(String.format(getString(R.string.fail_order_click_lock), diffSec));
                return false;
            }
        }

        // 다건
        boolean isBindPackOrder = collectBindOrders(order);

        // A run request is sent directly only when the company flag DIRECT_RUN_ABLE and option bit
        // 0x100 are both set; otherwise the assignment path is used. The bind result picks between
        // the group id and the single order id in startRunOrder.
        int option = getAppCore().getAppDoc().mOption;
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) > 0 && (option & 0x100) > 0) {
            startRunOrder(order, isBindPackOrder);
        } else {
            startBaechaOrder(order, isBindPackOrder);
        }
        return true;
    }

    /**
     * Rebuilds the pack list for the clicked order: clears mOrderPackList under its lock, then
     * pushes each acceptable pool order that shares bind_order_id, including the clicked one.
     * Returns true whenever bind_order_id is positive, even if no order was pushed.
     */
    private boolean collectBindOrders(ObjOrder clicked) {
        boolean isBind = false;
        synchronized (getAppCore().getAppDoc().mLockOrderPackList) {
            getAppCore().getAppDoc().mOrderPackList.clear();
        }

        if (0l < clicked.bind_order_id) {
            for (ObjOrder o : getAppCore().getAppDoc().mRecvOrderPool.getList()) {
                if (clicked.bind_order_id == o.bind_order_id) {
                    if (o.isAcceptOrder()) {
                        getAppCore().getAppDoc().pushPackOrder(o);
                    }
                }
            }
            isBind = true;
        }
        return isBind;
    }

    //-------------------------------------------------------------------
    // 컴포넌트 설정
    //-------------------------------------------------------------------
    private void refreshAll() {
        // Order matters: the filters must be loaded before refreshOrderList, because passesFilters
        // reads them. updateOptionVisibility uses the bound views without a null check, so this
        // must run after bindViews.
        if (getAppCore() == null) return;

        updateCallMoneyText();
        loadSelectedFilters();
        updateOptionVisibility();
        updateAttendanceButtons();
        // Resets listScrolling so that a stale scroll state cannot keep the watchdog from applying
        // pending changes.
        listScrolling = false;
        refreshOrderList();

        requestCallMoney();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!checkAppLife()) return;

        // resumeRefresh repeats the app-exit and life checks and then resets the click guards.
        resumeRefresh();
    }

    /**
     * Runs from the watchdog and uses up the change flag once. A distance change triggers a full
     * rebuild, which also sorts, so the sort step is skipped. Otherwise a pending sort change is
     * applied first and the adapter is then notified on the UI thread. Exceptions are logged and
     * dropped so that the timer keeps running.
     */
    private void processPendingChange() {
        if (getActivity() == null) return;
        try {
            if (isChangeFragmentData()) {
                // The flag is cleared before the work, so a change that arrives during the work
                // sets it again for the next tick.
                setChangeFragmentData(false);
                if (orderListAdapter != null) {
                    if (distanceChanged == true) {
                        distanceChanged = false;
                        refreshOrderList();
                        return;
                    }

                    if (isSortFragmentData()) {
                        // Picks up a sort choice made elsewhere in the app before sorting.
                        if (getAppCore().getAppDoc().isHaveOrderSortChange()) {
                            sortFilter = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(getAppCore().getAppDoc().mOrderSort);
                            getAppCore().getAppDoc().setOrderSortChange(false);
                        }
                        sortOrderList();
                    }
                    postListRefresh();
                }
            }
        } catch (Exception e) {
            printLog("Error: ", e.getMessage());
        }
    }

    /**
     * The window flag is cleared only when the dialog was actually showing, which is the only
     * state in which checkClickLimit sets it.
     */
    private void dismissTouchLockDialog() {
        if (touchLockDialog != null) {
            if (touchLockDialog.isShowing()) {
                touchLockDialog.dismiss();
                getAppCore().getAppCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * The attend button shows only when attendance is used and driver_attend is 0; values -1 and 1
     * hide it, and other values leave it as it was. driver_attend 2 shows the rest-unlock slider
     * instead, and the same value blocks order taps in the entry click listener.
     */
    private void updateAttendanceButtons() {
        if (attendButton == null || restUnlockSlider == null || restUnlockLayout == null) {
            return;
        }

        if (getAppCore().getAppDoc().mLoginInfoHttp.use_attendance <= 0) {
            attendButton.setVisibility(View.GONE);
        } else {
            switch (getAppCore().getAppDoc().mLoginInfoHttp.driver_attend) {
                case -1:
                    attendButton.setVisibility(View.GONE);
                    break;
                case 0:
                    attendButton.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    attendButton.setVisibility(View.GONE);
                    break;
            }
        }

        if (2 == getAppCore().getAppDoc().mLoginInfoHttp.driver_attend) {
            restUnlockLayout.setVisibility(View.VISIBLE);
        } else {
            restUnlockLayout.setVisibility(View.GONE);
        }
        // Moves the slider back to its start, so that a finished slide can be done again.
        restUnlockSlider.resetSlider();
    }

    /**
     * mCallMoney is filled by the HTTP reply or by packet 1302. Nothing is changed while it is
     * null.
     */
    private void updateCallMoneyText() {
        if (callMoneyText == null) return;
        if (getAppCore().getAppDoc() == null) return;

        // 콜 머니
        if (getAppCore().getAppDoc().mCallMoney != null) {
            String strMoney = getAppCore().getAppDoc().mCallMoney.call_money;
            callMoneyText.setText(String.format(getString(R.string.text_cash_string), strMoney));
        }
    }

    private void updateOptionVisibility() {
        // Keeps the layout and the FAB icon in step with optionVisible, the same as
        // toggleOptionVisible does after a flip.
        if (optionVisible) {
            optionLayout.setVisibility(View.VISIBLE);
            hideOptionFab.setImageResource(R.drawable.ic_menu_hide);
        } else {
            optionLayout.setVisibility(View.GONE);
            hideOptionFab.setImageResource(R.drawable.ic_menu_visible);
        }
    }

    //-------------------------------------------------------------------
    // 화면 설정
    //-------------------------------------------------------------------
    private void loadSelectedFilters() {
        // 거리
        if (getAppCore().getAppDoc().mDlgSelListDistance != null && getAppCore().getAppDoc().mDlgSelListDistance.getList() != null) {
            // Each filter is loaded only while its field is null, so a selection made in a dialog
            // survives refreshAll. The fallback order is the saved AppDoc key, then the first list
            // entry. If the distance list is null or empty, distanceFilter stays null and no
            // distance limit applies.
            if (distanceFilter == null) {
                distanceFilter = getAppCore().getAppDoc().mDlgSelListDistance.getObject(getAppCore().getAppDoc().mOrderSelDistance);
                if (distanceFilter == null && getAppCore().getAppDoc().mDlgSelListDistance.getList().size() > 0) {
                    distanceFilter = getAppCore().getAppDoc().mDlgSelListDistance.getList().get(0);
                }
            }
        }

        // The show-type fallback uses getObject(0), which may also return null. passesFilters then
        // treats the type as 0.
        if (showOrderTypeFilter == null) {
            // 표시 주문
            showOrderTypeFilter = getAppCore().getAppDoc().mDlgSelListShowOrderType.getObject(getAppCore().getAppDoc().mOrderShowOrderType);
            if (showOrderTypeFilter == null) {
                showOrderTypeFilter = getAppCore().getAppDoc().mDlgSelListShowOrderType.getObject(0);
            }
        }

        // Sort falls back from the saved key to getObject(0) and then to the first list element.
        if (sortFilter == null) {
            // 정렬 순서
            sortFilter = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(getAppCore().getAppDoc().mOrderSort);
            if (sortFilter == null) {
                sortFilter = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(0);
            }

            // 데이터 복구
            if (sortFilter == null) {
                if (getAppCore().getAppDoc().mDlgSelListOrderSorting.getList() != null && getAppCore().getAppDoc().mDlgSelListOrderSorting.getList().size() > 0) {
                    sortFilter = getAppCore().getAppDoc().mDlgSelListOrderSorting.getList().get(0);
                }
            }

            // Writes the chosen key back to mOrderSort so that the stored sort matches the one
            // shown, even after a fallback.
            if (sortFilter != null) {
                getAppCore().getAppDoc().mOrderSort = sortFilter.key;
            }
        }
    }

    /**
     * The list has no item animator, so the frequent notifyDataSetChanged calls redraw rows
     * without animating them. The empty view is also a touch target for the tap limiter.
     */
    private void setupRecyclerView(View view) {
        recyclerView = (CustomRecyclerView) view.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(null);
        View emptyView = view.findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);

        // 레이아웃 설정. 여기에서는 세로 리스트를 만들기 위해 LinearLayoutManager 를 사용
        layoutManager = new CustomLinearLayoutManager(getAppCore().getAppCurrentActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Only on API 23 and later: the jump-to-top bar shows once the list can scroll up, that
        // is, when the list is not at its first row. On older versions it keeps the visibility set
        // in bindViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (recyclerView == null) return;
                    if (listTopLayout == null) return;
                    if (!recyclerView.canScrollVertically(-1)) {
                        if (listTopVisible) {
                            listTopVisible = false;
                            listTopLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (!listTopVisible) {
                            listTopVisible = true;
                            listTopLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        // Both empty-area views report raw touches to onTouch, which passes tap-ups to
        // checkClickLimit.
        view.findViewById(R.id.view_empty).setOnTouchListener(this);
        emptyView.setOnTouchListener(this);

        // Starts with no data. replaceAll from replaceListOnUi and addItem fill it later.
        orderListAdapter = new RecycleViewOrderListAdapter(getAppCore().getAppCurrentActivity(), null);
        orderListAdapter.setOnEntryClickListener(new RecycleViewOrderListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int holderPos, int dataPos) {
                // A driver_attend of 2 or the manual touch lock blocks every order tap with the
                // same toast.
                if (orderTouchLocked || 2 == getAppCore().getAppDoc().mLoginInfoHttp.driver_attend) { // 화면 잠금
                    getAppCore().showToast(getString(R.string.text_order_touch));
                    return;
                }

                // Rows are looked up by data position, not by holder position.
                ObjOrder order = orderListAdapter.getItemAt(dataPos);
                if (order == null) {
                    return;
                }

                if (!checkAssignBlock()) {
                    return;
                }

                // m_is_del rows are skipped. reloadOrderList resets m_is_del to false for the pool
                // orders on each rebuild.
                if (order.m_is_del) {
                    return;
                }

                // The id of the tapped subview decides what happens: the map-accept views open the
                // order on the map, and any other view goes to handleOrderClick.
                switch (view.getId()) {
                    case R.id.tvw_accept_map:
                    case R.id.lay_accept_map:
                        // Only one map open per resume; see acceptClickLocked.
                        if (acceptClickLocked) {
                            return;
                        }
                        acceptClickLocked = true;
                        getAppCore().getAppDoc().clearMapPackOrder();
                        // The map activity for mMapType is started with mMapViewOrder set to this
                        // order and flag_order_type 0.
                        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()) > 0) {
                            getAppCore().getAppDoc().mMapViewOrder = order;
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
                            intent.putExtra(getString(R.string.flag_order_type), 0l);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        } else {
                            getAppCore().getAppDoc().mMapViewOrder = order;
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
                            intent.putExtra(getString(R.string.flag_order_type), 0l);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                        break;

                    default:
                        // The map pack list is cleared before the tap is handled, so the order
                        // flow does not see packs left over from an earlier map view.
                        getAppCore().getAppDoc().clearMapPackOrder();
                        handleOrderClick(order);
                        break;
                }
            }
        });

        recyclerView.setAdapter(orderListAdapter);

        // Tracks dragging and settling so that refreshes can wait until the list comes to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState ||
                        RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    listScrolling = true;
                } else {
                    listScrolling = false;
                }
            }
        });

        // Swipe-to-accept is added only when the company allows direct runs and option bit
        // 0x40000000 is clear.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) > 0) {
            if ((getAppCore().getAppDoc().mOption & 0x40000000) <= 0) {
                attachSwipeToAccept();
            }
        }
    }

    /**
     * setupRecyclerView must run first because it creates the adapter. Every button routes to this
     * fragment's onClick.
     */
    private void bindViews(View view) {
        setupRecyclerView(view);

        // 버튼들
        callMoneyText = (TextView) view.findViewById(R.id.tvw_driver_call_money);
        orderSearchText = (TextView) view.findViewById(R.id.tvw_order_search);
        optionLayout = (LinearLayout) view.findViewById(R.id.lay_option);
        hideOptionFab = (FloatingActionButton) view.findViewById(R.id.fab_hide_option);
        listTopLayout = (RelativeLayout) view.findViewById(R.id.ray_list_top);
        orderMarkerMapText = (TextView) view.findViewById(R.id.tvw_order_marker_map);
        runMarkerMapText = (TextView) view.findViewById(R.id.tvw_run_marker_map);
        multiMarkerMapText = (TextView) view.findViewById(R.id.tvwMultiMarkerMap);
        attendButton = (Button) view.findViewById(R.id.btn_driver_attend);
        restUnlockLayout = (FrameLayout) view.findViewById(R.id.fay_driver_rest_unlock);
        restUnlockSlider = (SlideToActView) view.findViewById(R.id.sta_driver_rest_unlock);
        callMoneyLayout = (LinearLayout) view.findViewById(R.id.layDriverCallMoney);

        // Restores the jump-to-top bar state when the view is recreated.
        listTopLayout.setVisibility(listTopVisible ? View.VISIBLE : View.GONE);

        // Event
        orderSearchText.setOnClickListener(this);
        // The other buttons route to onClick by view id.
        hideOptionFab.setOnClickListener(this);
        orderMarkerMapText.setOnClickListener(this);
        runMarkerMapText.setOnClickListener(this);
        multiMarkerMapText.setOnClickListener(this);
        attendButton.setOnClickListener(this);

        View fabTop = view.findViewById(R.id.fab_list_top);
        fabTop.setOnClickListener(this);

        // Without HTTP login info, the steps below are skipped: search and multi-map stay as laid
        // out, the slider gets no listener and the call-money bar stays as the layout sets it.
        if (getAppCore().getAppDoc().mLoginInfoHttp == null) {
            return;
        }

        if ((getAppCore().getAppDoc().mLoginInfoHttp.driver_config_flag & ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.ORDER_SEARCH.getValue()) > 0) {
            orderSearchText.setVisibility(View.VISIBLE);
        } else {
            orderSearchText.setVisibility(View.GONE);
        }

        // 다건전용 지도
        if (getAppCore().getAppDoc().mLoginInfoHttp.driverMultiBaechaCount > 0) {
            // The multi-order marker map is offered only when driverMultiBaechaCount is positive.
            multiMarkerMapText.setVisibility(View.VISIBLE);
        } else {
            multiMarkerMapText.setVisibility(View.GONE);
        }

        // A completed slide sends the same DRIVER_ATTEND request with attend_type=1 as
        // requestAttend does. handleAttendResult processes the reply.
        restUnlockSlider.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView slideToActView) {
                getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
                getAppCore().getAppCurrentActivity().displayLoading(true);

                String[] paramsGet = {"attend_type=1"};
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_ATTEND, null, paramsGet, null, false, null);
            }
        });

        // Only option bit 0x40000 shows the call-money bar. requestCallMoney does nothing while
        // the bar is GONE.
        if ((getAppCore().getAppDoc().mOption & 0x40000) > 0) {
            callMoneyLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With FORCED_ORDER_ASSIGN_BLOCK set, the tap is refused while any pool order is both running
     * and flagged as a company assignment. Without that flag the tap always passes.
     */
    private boolean checkAssignBlock() {
        // 업무강제 픽업보내기 활성화 에서 배차 화면 차단
        if ((getAppCore().getAppDoc().mLoginInfoHttp.driver_config_flag & ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.FORCED_ORDER_ASSIGN_BLOCK.getValue()) > 0) {
            for (ObjOrder o : getAppCore().getAppDoc().mRecvOrderPool.getList()) {
                if (o.isRunningOrder() && o.isFlagCompanyBaechaOrder()) {
                    getAppCore().showToast(getString(R.string.failed_focures_order_block));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns false at the first rule the order breaks. The limit_new_order check sits after all
     * the content filters, so only orders that would be shown are put in the queue. During a
     * rebuild, list is the partial result; otherwise the adapter count is used.
     */
    private boolean passesFilters(ObjOrder order, ArrayList<ObjOrder> list) {
        if (getAppCore().getAppDoc().mLoginInfoSyncSocket == null) {
            return false;
        }

        // With driver_attend at 0 no order is shown at all.
        if (0 == getAppCore().getAppDoc().mLoginInfoHttp.driver_attend) {
            return false;
        }

        int companyId = getAppCore().getAppDoc().mLoginInfoHttp.company_id;
        int distance = (distanceFilter == null ? 0 : distanceFilter.key);
        int showOrderType = (showOrderTypeFilter == null ? 0 : showOrderTypeFilter.key);
        int companyLev1Id = getAppCore().getAppDoc().mLoginInfoHttp.company_lev1_id;

        // 사용자 화면 세팅
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue()) > 0) {
            // Company app flags override the driver's choice: the own-orders-only flag wins over
            // the view-all flag.
            showOrderType = 1; // 내오더만 가능
        } else if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue()) > 0) {
            showOrderType = 0; // 무조건 전체가 보이도록한다.
        }

        // 주문 종류
        int orderType = getAppCore().getAppDoc().mOrderType;

        // 거리 잠금
        int configFlag = getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag;
        // The company lock turns off the distance limit here, as it does in checkDistanceCircle.
        if ((configFlag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.getValue()) > 0) {
            distance = 0;
        }

        int option = getAppCore().getAppDoc().mOption;
        // Unless REORDER_VIEW_FIX is set, reorders are hidden while option bit 0x40 is on.
        if ((configFlag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) <= 0) {
            if (order.isReOrder()) {
                if ((option & 0x40) > 0) {
                    return false;
                }
            }
        }

        // 거리 제한
        if (distance > 0 && order.my_distance > distance) {
            // my_distance is -1 when a coordinate is missing, so it never exceeds a positive limit
            // and such orders stay visible.
            return false;
        }

        // Show-type codes: 1 keeps the company's own orders including its call list, 3 keeps the
        // others, 4 keeps orders with the same level-1 company id, and 5 keeps orders with a
        // different one. 0 and any other code apply no limit.
        if (1 == showOrderType) {
            // 내 오더만
            if (!order.isMyOrder(companyId, getAppCore().getAppDoc().mCompanyCallList)) {
                return false;
            }
        } else if (3 == showOrderType) {
            // 외부오더
            if (order.isMyOrder(companyId, getAppCore().getAppDoc().mCompanyCallList)) {
                return false;
            }
        } else if (4 == showOrderType) {
            // 직영
            if (order.company_company_level_1_id != companyLev1Id) {
                return false;
            }
        } else if (5 == showOrderType) {
            // 협력사
            if (order.company_company_level_1_id == companyLev1Id) {
                return false;
            }
        }

        // 자사 기사만 사용가능
        if ((order.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE.getValue()) > 0) {

            // Orders flagged for the company's own drivers only are checked against company_id
            // alone, with no call list.
            if (!order.isMyOrder(companyId, null)) {
                return false;
            }
        }

        // 주문 종류 제한
        if (orderType > 0) {
            // mOrderType 1 keeps type codes 10 to 19 and 2 keeps 20 to 29. Other positive values
            // apply no limit.
            switch (orderType) {
                case 1:
                    if (!(10 <= order.order_type_cd && 19 >= order.order_type_cd)) {
                        return false;
                    }
                    break;
                case 2:
                    if (!(20 <= order.order_type_cd && 29 >= order.order_type_cd)) {
                        return false;
                    }
                    break;
            }
        }

        // 선택 업체만 보여주기
        if (getAppCore().getAppDoc().mSelCompanyList != null &&
                getAppCore().getAppDoc().mSelCompanyList.getList().size() > 0) {
            // A non-empty selected-company list keeps only orders from those companies.
            boolean chk = false;
            for (ObjCompanyList.Item item : getAppCore().getAppDoc().mSelCompanyList.getList()) {
                if (item.company_id == order.company_id) {
                    chk = true;
                    break;
                }
            }
            if (chk == false) {
                return false;
            }
        }

        // 묶음 주문
        if (0l < order.bind_order_id) {
            // In a bound group, only the order whose order_id equals bind_order_id is listed, as
            // the group's single row.
            if (order.order_id != order.bind_order_id) {
                return false;
            }
        }

        // 업무강제 픽업보내기  설정 관련
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.getValue()) > 0) {
            // With the hide-other flag on, any pending company assignment hides every order.
            // reloadOrderList handles the same case up front.
            if (getAppCore().getAppDoc().mCompanyBaechaOrders.size() > 0) {
                return false;
            }
        }

        // 보낼 오더를 쌓아 두고 있다.
        if (getAppCore().getAppDoc().mLoginInfoHttp.limit_new_order > 0) {
            // Example with limit_new_order 20: when 20 rows are already kept, the order id goes
            // into newOrderQueue and is marked as already played, so no sound plays when it is
            // added later.
            int listSize = list != null ? list.size() : orderListAdapter.getItemCount();
            if (listSize >= getAppCore().getAppDoc().mLoginInfoHttp.limit_new_order) {
                newOrderQueue.offer(order.order_id);
                order.m_is_sound_play = true; // 타이머로 깨어나면 플레이 안하자
                return false;
            }
        }

        // 검색 조건
        if (searchType != null) {
            // The switches fall through on purpose. Key 0 matches any field, 1 only the shop name,
            // 2 the arrival name and both addresses, 3 the request memo. A blank search shows
            // everything.
            if (!(searchText.equals("")) && searchText.trim().length() > 0) {
                boolean bhave = false;
                switch (searchType.key) {
                    case 0:
                    case 1:
                        if (TsUtil.isContainsString(order.shop_name, searchText)) {
                            bhave = true;
                        }
                }

                switch (searchType.key) {
                    case 0:
                    case 2:
                        if (TsUtil.isContainsString(order.arv_locate_name, searchText)) {
                            bhave = true;
                        }

                        if (TsUtil.isContainsString(order.arv_locate_address, searchText)) {
                            bhave = true;
                        }

                        if (TsUtil.isContainsString(order.arv_locate_alternative_address, searchText)) {
                            bhave = true;
                        }
                }

                switch (searchType.key) {
                    case 0:
                    case 3:
                        if (TsUtil.isContainsString(order.shop_request_memo, searchText)) {
                            bhave = true;
                        }

                }
                if (!bhave) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Starts the busy state and sends DRIVER_ATTEND. The reply arrives through handleHttpResult
     * and handleAttendResult.
     */
    private void requestAttend() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        String[] paramsGet = {"attend_type=1"};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_ATTEND, null, paramsGet, null, false, null);
    }

    //-------------------------------------------------------------------
    // 해당 프래그먼트 요청
    //-------------------------------------------------------------------
    @Override
    public void onClick(View view) {
        // Clicks from the views wired in bindViews, dispatched by view id.
        switch (view.getId()) {
            case R.id.tvw_distance:
                openDistanceFilter();
                break;

            case R.id.tvw_show_order_type:
                openShowTypeDialog();
                break;

            case R.id.btn_order_sorting:
            case R.id.tvw_order_sorting:
                openSortDialog();
                break;

            case R.id.fab_list_top:
                if (recyclerView != null) {
                    // Smooth-scrolls to the first row. The scroll listener then hides the
                    // jump-to-top bar.
                    recyclerView.smoothScrollToPosition(0);
                }
                break;

            case R.id.btn_driver_attend:
                requestAttend();
                break;

            case R.id.fab_hide_option:
                toggleOptionVisible();
                break;

            case R.id.tvw_order_marker_map:
                openMarkerMap(false, false);
                break;

            case R.id.tvw_run_marker_map:
                openMarkerMap(true, false);
                break;

            case R.id.tvwMultiMarkerMap:
                openMarkerMap(false, true);
                break;

            case R.id.tvw_order_search:
                showOrderSearchDialog();
                break;

            case R.id.lay_order_lock:
                onClickOrderTouchLock();
                break;
        }
    }

    @Override
    public boolean onClickOrderTouchLock() {
        orderTouchLocked = !orderTouchLocked;
        String message = orderTouchLocked ? getAppCore().getAppCurrentActivity().getString(R.string.text_order_touch_lock) : getAppCore().getAppCurrentActivity().getString(R.string.text_order_touch_unlock);
        getAppCore().getAppCurrentActivity().showMessageBox(message);
        return orderTouchLocked;
    }

    private void toggleOptionVisible() {
        // Flips the flag and then sets the option bar and the FAB icon to match, the same as
        // updateOptionVisibility.
        optionVisible = !optionVisible;

        if (optionVisible) {
            optionLayout.setVisibility(View.VISIBLE);
            hideOptionFab.setImageResource(R.drawable.ic_menu_hide);
        } else {
            optionLayout.setVisibility(View.GONE);
            hideOptionFab.setImageResource(R.drawable.ic_menu_visible);
        }
    }

    private void showOrderSearchDialog() {
        // Each time the dialog opens, the search type is reset to the first type while the text
        // field starts empty. The type label opens showSearchTypeDialog to change it.
        searchType = getAppCore().getAppDoc().mDlgSelListOrderSearchType.getObject(0);
        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        final View searchInputView = inflater.inflate(R.layout.layout_input_order_search, null);
        final EditText editText = (EditText) searchInputView.findViewById(R.id.edt_input_address);
        final TextView tvwInputType = (TextView) searchInputView.findViewById(R.id.tvw_input_type);
        tvwInputType.setText(searchType.value);
        tvwInputType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchTypeDialog(tvwInputType);
            }
        });

        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.search), "", getString(R.string.text_clear), getString(R.string.search), new CustomDialogListener() {
            @Override
            public void onCancelClickListener() {
                // The clear button drops the text and the type, resets the label and rebuilds the
                // list unfiltered.
                searchText = "";
                searchType = null;
                if (orderSearchText != null) {
                    orderSearchText.setText(getString(R.string.search));
                }
                refreshOrderList();
            }

            @Override
            public void onOkClickListener() {
                currentDialog = null;
                // The search button applies the typed text with the current searchType and
                // rebuilds the list.
                searchText = editText.getText().toString();

                refreshOrderList();
            }

            @Override
            public void onCenterClickListener() {
            }
        }, searchInputView);
    }

    /**
     * The multi-order flag and the running-order flag are exclusive, so a multi map never carries
     * the running-order extra.
     */
    private void openMarkerMap(boolean isRunningOrder, boolean isMultiMarkerMap) {
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapMarkerClass(getAppCore().getAppDoc().mMapType));
        if (isMultiMarkerMap) {
            intent.putExtra(getString(R.string.flag_is_multi_order), true);
        } else {
            intent.putExtra(getString(R.string.flag_is_running_order), isRunningOrder);
        }
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    //-------------------------------------------------------------------
    // Http Recv
    //-------------------------------------------------------------------
    private void showReceiptList() {
        // The previous selection is cleared first. No receipt shows a toast, one receipt opens
        // ReceiptActivity directly, and several open a chooser list.
        getAppCore().getAppDoc().setSelOrderReceipt(null);

        if (getAppCore().getAppDoc().mOrderReceipt == null) {
            return;
        }

        if (getAppCore().getAppDoc().mOrderReceipt.getList().size() <= 0) {
            getAppCore().showToast(getString(R.string.failed_list_size_0));
            return;
        } else if (1 == getAppCore().getAppDoc().mOrderReceipt.getList().size()) {
            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ReceiptActivity.class);
            getAppCore().getAppDoc().setSelOrderReceipt(getAppCore().getAppDoc().mOrderReceipt.getList().get(0));
            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
            return;
        }

        String title = getString(R.string.text_receipt_choice);

        LayoutInflater customDialogInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        final View listView = customDialogInflater.inflate(R.layout.layout_listview, null);
        final ListView lvwList = (ListView) listView.findViewById(R.id.lvw_item);

        // Adapter
        final DlgReceiptSelectListAdapter adpm = new DlgReceiptSelectListAdapter(getAppCore().getAppCurrentActivity(), getAppCore().getAppDoc().mOrderReceipt.getList());
        lvwList.setAdapter(adpm);

        lvwList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a row closes the chooser before opening the receipt.
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }

                ObjOrderReceipt.Item item = adpm.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ReceiptActivity.class);
                    getAppCore().getAppDoc().setSelOrderReceipt(item);
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // Show
        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, listView);

        // The dialog is shown only if createMessageBox returned one.
        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * Thin wrappers called from onClick.
     */
    private void openDistanceFilter() {
        showDistanceDialog();
    }

    private void openSortDialog() {
        showSortDialog();
    }

    private void openShowTypeDialog() {
        showOrderTypeDialog();
    }

    /**
     * Dispatches sync-socket packets by command number. The cast for each case gives the packet
     * type. Order add and delete also request call money while the money request is armed.
     */
    private void handleSyncPacket(Object eventData) {
        if (eventData == null) {
            return;
        }

        PK_BASE_SYNC packet = (PK_BASE_SYNC) eventData;
        switch (packet.getHeadCmd()) {
            case 1101:
                addOrderToList(((ProtocolSyncDriverApp.PK_ORDER_ADD) packet).m_order_id);
                if (getAppCore().isRequestCashPoint()) {
                    requestCallMoney();
                }
                break;

            case 1102:
                delOrderFromList(((ProtocolSyncDriverApp.PK_ORDER_DEL) packet).m_order_id);
                if (getAppCore().isRequestCashPoint()) {
                    requestCallMoney();
                }
                break;

            // Packet 7001 shows the alive toast and refreshes rows. During a scroll it only sets
            // the change flag, which the watchdog applies later.
            case 7001:
                getAppCore().showRecvAliveToast(false);

                if (!listScrolling) {
                    notifyListChanged();
                } else {
                    setChangeFragmentData(true);
                }
                break;

            case 1002:
                refreshAll();
                break;

            // Reply to this driver's assignment request. It ends the busy state and removes the
            // order from the list.
            case 1212:
                baechaRequesting = false;
                delOrderFromList(((ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES) packet).m_order_id);
                break;

            // A server-side assignment removes the order from the list without touching the busy
            // flag.
            case 1201:
                delOrderFromList(((ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN) packet).m_order_id);
                break;

            // Reply to a run request from startRunOrder. It clears the busy flag, and the row was
            // already removed when the request was sent.
            case 1222:
                baechaRequesting = false;
                delOrderFromList(((ProtocolSyncDriverApp.PK_ORDER_RUN_RES) packet).m_order_id);
                break;
            // Only the stored string is updated, with a fixed suffix appended. The text view shows
            // it on the next updateCallMoneyText.
            case 1302:
                ProtocolSyncDriverApp.PK_STATE_INFO_RES res = (ProtocolSyncDriverApp.PK_STATE_INFO_RES) packet;
                if (getAppCore().getAppDoc().mCallMoney != null) {
                    getAppCore().getAppDoc().mCallMoney.call_money = TsUtil.formatMoney(res.m_call_money) + " 원";
                }
                break;
        }
    }

    /**
     * Dispatches HTTP replies by procedure name. Each handler reads its result from AppDoc, not
     * from the event data.
     */
    private void handleHttpResult(Object eventData) {
        if (eventData == null) {
            return;
        }

        ProtocolHttpRest http = (ProtocolHttpRest) eventData;
        switch (http.getProcName()) {
            // 접수
            case ORDER_STATE_CHANGE:
                handleOrderStateChange();
                break;

            case DRIVER_ATTEND:
                handleAttendResult();
                break;

            case ORDER_RECEIPT_LIST_DEV:
                showReceiptList();
                break;

            case DRIVER_CALL_MONEY_GET:
                updateCallMoneyText();
                break;
        }
    }

    /**
     * Clears both click guards and the loading view before refreshAll, so a request that never got
     * an answer cannot lock order taps after a resume. Any open dialog is closed.
     */
    private void resumeRefresh() {
        if (getAppCore() == null) return;

        if (getAppCore().isAppExit()) {
            return;
        }

        if (!checkAppLife()) return;

        acceptClickLocked = false;
        baechaRequesting = false;
        getAppCore().getAppCurrentActivity().displayLoading(false);
        refreshAll();

        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }
    }

    /**
     * Example with limitSec 5, limitCount 3, lockTimer 10: taps at 0, 1, 2 and 3 s count 1 to 4.
     * On the fourth tap 4 > 3 within 5 s, so the window ignores touches and a dialog that cannot
     * be cancelled shows for 10 s. A tap at 6 s instead starts a new window with a count of 1.
     */
    private void checkClickLimit() {
        if (!checkAppLife()) {
            return;
        }

        int limitSec = getAppCore().getAppDoc().mLoginInfoHttp.driver_order_click_sec_limit;
        int limitCount = getAppCore().getAppDoc().mLoginInfoHttp.driver_order_click_count_limit;
        int lockTimer = getAppCore().getAppDoc().mLoginInfoHttp.driver_order_click_lock_limit;

        // All three limits must be positive, the manual lock must be off and the driver must be
        // attending; otherwise taps are not counted.
        if (limitSec > 0 &&
                limitCount > 0 &&
                lockTimer > 0 &&
                !orderTouchLocked &&
                getAppCore().getAppDoc().mLoginInfoHttp.driver_attend > 0) {
            if (clickCount <= 0) {
                clickWindowStartMillis = System.currentTimeMillis();
            }

            // elapsedSec is taken before any reset, but a reset leaves a count of 1, which cannot
            // pass a positive limitCount.
            long elapsedSec = (System.currentTimeMillis() - clickWindowStartMillis) / 1000L;

            // If the window has expired, this tap opens a new one and is its first count.
            if (elapsedSec > limitSec) {
                clickWindowStartMillis = System.currentTimeMillis();
                clickCount = 0;
            }

            clickCount++;
            if (limitCount < clickCount && elapsedSec <= limitSec) {
                clickCount = 0;
                // FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches until
                // dismissTouchLockDialog clears it.
                getAppCore().getAppCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (touchLockDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getAppCore().getAppCurrentActivity());
                    builder.setMessage("빈 오더창 터치하여 " + lockTimer + "초간 잠깁니다!!");
                    touchLockDialog = builder.create();
                    touchLockDialog.setTitle("빈 오더창 터치");
                    touchLockDialog.setCancelable(false);
                }

                touchLockDialog.show();
                Handler handler = new Handler(Looper.getMainLooper());
                // After lockTimer seconds on the main looper, the dialog and the window flag are
                // cleared and the count starts over.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissTouchLockDialog();
                        clickCount = 0;
                    }
                }, lockTimer * 1000);
            }
        }
    }

    /**
     * Each tick counts toward a list-size-dependent refresh interval. Example: 120 rows uses
     * o_cnt_100_refresh. If that value is 0 or less, 3 ticks are used instead. The wait flag set
     * around processPendingChange makes a tick that comes in during that call return at once.
     */
    @Override
    public void onNotifyWatchDogTimer() {
        if (isWaitFragmentJobFinish()) {
            return;
        }

        // 3 is also used when login info or the adapter is missing.
        int limit = 3;
        if (getAppCore() != null && getAppCore().getAppDoc() != null && getAppCore().getAppDoc().mLoginInfoHttp != null && orderListAdapter != null) {
            int count = orderListAdapter.getItemCount();
            if (200 <= count) {
                limit = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_200_refresh;
            } else if (150 <= count) {
                limit = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_150_refresh;
            } else if (100 <= count) {
                limit = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_100_refresh;
            } else if (50 <= count) {
                limit = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_50_refresh;
            } else if (20 <= count) {
                limit = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_20_refresh;
            } else {
                limit = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_refresh;
            }
        }
        if (limit <= 0) {
            limit = 3;
        }

        watchdogCount++;
        // During a scroll the count keeps rising, so the pending change runs on the first tick
        // after the list comes to rest.
        if (limit <= watchdogCount && !listScrolling) {
            watchdogCount = 0;
            setWaitFragmentJobFinish(true); // 의미는 틀리지만 타이머가 돌고 있다는 의미
            processPendingChange();
            setWaitFragmentJobFinish(false);
        }

        // 머니
        if (!getAppCore().isRequestCashPoint()) {
            // On the 11th tick without an armed request, the request is armed and sent.
            // requestCallMoney resets the counter only when it actually sends.
            cashPointCounter++;
            if (10 < cashPointCounter) {
                getAppCore().setRequestCashPoint(true);
                requestCallMoney();
            }
        }
    }

    /**
     * Moves queued orders into free slots up to limit_new_order. Example: limit 20, 18 rows, queue
     * [a, b, c]: a and b are added, c stays queued. Ids that are gone from the pool, already
     * listed, no longer acceptable or filtered out are polled and dropped.
     */
    private void fillFromQueue() {
        int newOrderMax = getAppCore().getAppDoc().mLoginInfoHttp.limit_new_order;
        if (newOrderMax <= 0 ||
                orderListAdapter.getItemCount() >= newOrderMax) {
            return;
        }

        synchronized (refreshLock) {
            ContainerOrderPool pool = getAppCore().getAppDoc().mRecvOrderPool;
            if (pool == null) {
                return;
            }

            int addCount = orderListAdapter.getItemCount();
            while (addCount < newOrderMax && newOrderQueue.size() > 0) {
                Long id = newOrderQueue.poll();
                ObjOrder order = pool.get(id);
                if (order != null) {
                    if (orderListAdapter.getItem(id) == null) {
                        if (order.isAcceptOrder()) {
                            if (passesFilters(order, null)) {
                                // The sound plays only when addItem reports that the row was
                                // really added. The slot is counted either way.
                                if (orderListAdapter.addItem(order)) {
                                    getAppCore().orderSoundPlay(order);
                                }
                                addCount++;
                            }
                        }
                    }
                }
            }
            // Keeps the shared order count in step with the adapter.
            getAppCore().getAppDoc().mUnTypeOrderCount = orderListAdapter.getItemCount();
        }
    }

    /**
     * Reply to the swipe state change. On success the pool order takes its new state: if it is
     * still acceptable the row is added again, otherwise it is removed and the count is published.
     * A failure shows ret_msg. The result is cleared at the end.
     */
    private void handleOrderStateChange() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if (orderListAdapter != null) {
            boolean handled = false;
            ObjProcedureResult result = getAppCore().getAppDoc().mOrderProcedureResult;
            if (result != null) {
                if (1 == result.ret_cd) {
                    ObjOrder updatedOrder = getAppCore().getAppDoc().mRecvOrderPool.changeState(result.ret_key, result.new_state_cd);
                    if (updatedOrder != null) {
                        handled = true;
                        if (updatedOrder.isAcceptOrder()) {
                            orderListAdapter.addItem(updatedOrder);
                            orderListAdapter.notifyDataSetChanged();
                        } else {
                            orderListAdapter.delItem(updatedOrder.order_id);
                            getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);
                        }
                    }
                } else if (result.ret_msg != null && result.ret_msg.length() > 0) {
                    getAppCore().getAppCurrentActivity().showMessageBox(result.ret_msg);
                }
            }

            // When nothing was applied, the rows are still redrawn and the count published, so the
            // swiped row comes back into view.
            if (!handled) {
                orderListAdapter.notifyDataSetChanged();
                getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);
            }
        }
        getAppCore().getAppDoc().mOrderProcedureResult = null;
    }

    /**
     * On the main thread the adapter is redrawn and the change flag is left set only when a
     * distance rebuild is pending. Off the main thread only the flag is set, and the watchdog
     * redraws later.
     */
    private void notifyListChanged() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (orderListAdapter != null) {
                setChangeFragmentData(distanceChanged);
                orderListAdapter.notifyDataSetChanged();
            }
        } else {
            setChangeFragmentData(true);
        }
    }

    /**
     * Clears any earlier assignment order first. With USE_DRIVER_ORDER_ASSIGN_REQUEST, a request
     * packet is sent and the busy state lasts until packet 1212. Otherwise OrderBaechaActivity
     * opens with the order and the busy flag clears at once.
     */
    private void startBaechaOrder(ObjOrder clickOrder, boolean isBindPackOrder) {
        if (baechaRequesting) {
            return;
        }
        baechaRequesting = true;

        if (getAppCore().getAppDoc().getBaechaOrder() != null) {
            getAppCore().getAppDoc().setBaechaOrder(null, 0);
        }

        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()) > 0) {
            getAppCore().getAppCurrentActivity().displayLoading(true, false);
            ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ packet = new ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(clickOrder.order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 1);
            // On a successful send the order is kept as the assignment order in mode 3. A failed
            // send ends the busy state and hides the loading view.
            if (getAppCore().getSyncServer().sendPacketToSocketServer(packet)) {
                clickOrder.m_is_reorder = true;
                getAppCore().getAppDoc().setBaechaOrder(clickOrder, 3);
            } else {
                baechaRequesting = false;
                getAppCore().getAppCurrentActivity().displayLoading(false);
            }
            return;
        }

        getAppCore().getAppDoc().setBaechaOrder(clickOrder, 0);
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), OrderBaechaActivity.class);
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

        int option = getAppCore().getAppDoc().mOption;
        // Follows the reorder rule in passesFilters: under option bit 0x40 the row is removed now;
        // otherwise it stays but is marked as already played.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) <= 0) {
            if ((option & 0x40) > 0) {
                delOrderFromList(clickOrder.order_id, true);
            } else {
                clickOrder.m_is_sound_play = true;
            }
        } else {
            clickOrder.m_is_sound_play = true;
        }

        // 재호출 구분 표시
        clickOrder.m_is_reorder = true;
        // The local path waits for no server reply, so the busy flag is released here.
        baechaRequesting = false;
    }

    /**
     * Sends a run request for the clicked order, or for its bind id when bound. The order is
     * removed from the list right away when the send succeeded. The busy flag clears on
     * packet 1222, a send failure or a resume.
     */
    private void startRunOrder(ObjOrder clickOrder, boolean isBindPackOrder) {
        if (baechaRequesting) {
            return;
        }
        baechaRequesting = true;

        getAppCore().getAppCurrentActivity().displayLoading(true, false);
        // Clears any leftover assignment order before the run request.
        getAppCore().getAppDoc().setBaechaOrder(null, 0);

        // 다건
        if (isBindPackOrder) {
            // A bound order asks to run the whole group by bind_order_id. The same value 6 goes to
            // both the pending-run record and the packet.
            long bind_order_id = clickOrder.bind_order_id;
            getAppCore().getAppDoc().addOrderRunReuqest(bind_order_id, 6);
            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ packet = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(bind_order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 6);
            if (!getAppCore().getSyncServer().sendPacketToSocketServer(packet)) {
                getAppCore().getAppCurrentActivity().displayLoading(false);
                baechaRequesting = false;
            }
        } else {
            // 운행 요청 등록
            getAppCore().getAppDoc().addOrderRunReuqest(clickOrder.order_id, 6);

            // 소켓으로 전송
            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ packet = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(clickOrder.order_id, getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 6);
            if (!getAppCore().getSyncServer().sendPacketToSocketServer(packet)) {
                getAppCore().getAppCurrentActivity().displayLoading(false);
                baechaRequesting = false;
            }
        }
        // Only after a successful send is the row removed. The clicked row is the group's head
        // row, because passesFilters lists only that one, so a bound group leaves the list with
        // it.
        if (baechaRequesting) delOrderFromList(clickOrder.order_id, true);
    }

    /**
     * Ignores ids of zero or less. Sends the current GPS longitude as x and latitude as y, or 0
     * without a fix, plus the driver key. The reply reaches handleOrderStateChange.
     */
    private void requestOrderStateChange(long orderNo, int oldState, int newState) {
        if (0l >= orderNo) {
            return;
        }
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        // GPS
        double cryptX = 0.0d;
        double cryptY = 0.0d;

        LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
        if (gpsItem != null) {
            cryptX = gpsItem.lng;
            cryptY = gpsItem.lat;
        }

        String[] paramsGet = {
                "order_id=" + orderNo,
                "req_old_state_cd=" + oldState,
                "req_new_state_cd=" + newState,
                "extra_data_int=" + getAppCore().getAppDoc().mLoginInfoHttp.driver_key,
                "extra_data_var=",
                "locate_crypt_x=" + cryptX,
                "locate_crypt_y=" + cryptY,
                "extra_flag=1"
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, paramsGet, null, false, null);
    }

    /**
     * Shows ret_msg when it has text, and takes the new driver_attend from ret_val when ret_cd is
     * positive. The result is then cleared and the buttons and slider are redrawn from the new
     * state.
     */
    private void handleAttendResult() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (getAppCore().getAppDoc().mProcedureResult != null) {
            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }

            if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                getAppCore().getAppDoc().mLoginInfoHttp.driver_attend = (int) getAppCore().getAppDoc().mProcedureResult.ret_val;
            }

            if (2 == getAppCore().getAppDoc().mLoginInfoHttp.driver_attend) {
                restUnlockLayout.setVisibility(View.VISIBLE);
                restUnlockSlider.resetSlider();
            } else {
                restUnlockLayout.setVisibility(View.GONE);
            }
        }

        getAppCore().getAppDoc().mProcedureResult = null;
        updateAttendanceButtons();
    }

    /**
     * Usually runs on a worker thread. It clears the queue, copies the pool, works out each
     * order's distance, filters, sorts and posts the result to the adapter. The count set at the
     * end can come before the post runs, so replaceListOnUi sets it again after the new list is in
     * place.
     */
    private void reloadOrderList() {
        AppDoc mAppDoc = getAppCore().getAppDoc();
        if (mAppDoc == null) {
            return;
        }

        LocationService.GpsItem itemLocation = getAppCore().getLocationService().getGpsItem();

        ContainerOrderPool recvOrderPool = mAppDoc.mRecvOrderPool;
        if (recvOrderPool != null) {
            synchronized (refreshLock) {
                newOrderQueue.clear();
                // 업체 업무에서 자신이 배정하던 오더가 있다.
                if ((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.getValue() & getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag) > 0) {
                    // A pending company assignment under the hide-other flag empties the list and
                    // skips all filtering.
                    if (getAppCore().getAppDoc().mCompanyBaechaOrders.size() > 0) {
                        // 배차 중인 목록이 있기 때문에 나머지 주문은 모두 클리어 한다.
                        getAppCore().getAppDoc().mUnTypeOrderCount = 0;
                        getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);

                        replaceListOnUi(new ArrayList<ObjOrder>());
                        // 새로고침
                        postListRefresh();
                        return;
                    }
                }

                ArrayList<ObjOrder> sourceList = null;
                if (recvOrderPool.getList() != null) {
                    // Works on a copy, so pool changes during the loop do not affect the
                    // iteration.
                    sourceList = new ArrayList<>(recvOrderPool.getList());
                }
                ArrayList<ObjOrder> resultList = new ArrayList<>();

                if (sourceList != null) {
                    // With a new-order limit, orders are visited by urgency, so the most urgent
                    // fill the visible slots and the rest queue in urgency order.
                    if (getAppCore().getAppDoc().mLoginInfoHttp.limit_new_order > 0) {
                        Collections.sort(sourceList, OrderSortUtil.SortUrgency);
                    }

                    for (ObjOrder order : sourceList) {
                        // Every pool order, shown or not, loses its m_is_del mark here.
                        order.m_is_del = false;
                        if (order.isAcceptOrder()) {
                            // A distance is worked out only when the device and the pickup both
                            // have non-zero coordinates. Otherwise it is -1, which the distance
                            // filter lets through.
                            if (itemLocation != null && 0.0d != itemLocation.crypt_x && 0.0d != itemLocation.crypt_y && 0.0d != order.dpt_locate_crypt_x && 0.0d != order.dpt_locate_crypt_y) {
                                order.my_distance = TsUtil.getComparePositionRange(itemLocation.crypt_x, itemLocation.crypt_y, order.dpt_locate_crypt_x, order.dpt_locate_crypt_y);
                            } else {
                                order.my_distance = -1.0f;
                            }

                            // The partial result is passed in, so the limit counts only orders
                            // kept in this pass, not the old adapter contents.
                            if (passesFilters(order, resultList)) {
                                resultList.add(order);
                            }
                        }
                    }
                    // The kept orders are sorted for display after filtering. The urgency sort
                    // above only decides which orders fit the limit.
                    Collections.sort(resultList, OrderSortUtil.SortOrderAccept);
                    replaceListOnUi(resultList);
                }
            }
        }

        mAppDoc.mUnTypeOrderCount = orderListAdapter.getItemCount();
        getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);

        // 새로고침
        postListRefresh();
    }

    /**
     * Adapter writes must happen on the main thread. The lock keeps fillFromQueue and
     * addOrderToList from running while the list is replaced.
     */
    private void replaceListOnUi(final ArrayList<ObjOrder> list) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (refreshLock) {
                    orderListAdapter.replaceAll(list);
                    getAppCore().getAppDoc().mUnTypeOrderCount = orderListAdapter.getItemCount();
                }
                getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);
                notifyListChanged();
            }
        });
    }

    /**
     * A swipe asks the server to move an acceptable order from its current state to state 4. The
     * row is updated when the reply arrives.
     */
    private void attachSwipeToAccept() {
        SwipeToAcceptOrderCallback cb = new SwipeToAcceptOrderCallback(getAppCore().getAppCurrentActivity()) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // Uses the binding adapter position, then the data lookup, which returns null for
                // a row that is gone.
                int dataPos = viewHolder.getBindingAdapterPosition();
                ObjOrder o = orderListAdapter.getItemAt(dataPos);
                if (o != null && o.isAcceptOrder()) {
                    requestOrderStateChange(o.order_id, o.state_cd, 4);
                }
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(cb);
        helper.attachToRecyclerView(recyclerView);
    }

    /**
     * Builds the distance list dialog. A pick is saved in AppDoc and on the device, reloaded into
     * the filters, applied by a full rebuild and announced with ORDER_FILTER_TEXT.
     */
    private void showDistanceDialog() {
        String title = getString(R.string.button_distance);
        List<ObjKeyStringPair> filterList = getAppCore().getAppDoc().mDlgSelListDistance.getList();

        LayoutInflater customDialogInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        final View listView = customDialogInflater.inflate(R.layout.layout_listview, null);
        final ListView lvwList = (ListView) listView.findViewById(R.id.lvw_item);

        // Adapter
        final DlgKeyStringPairAdapter adpm = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), filterList);
        lvwList.setAdapter(adpm);

        lvwList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }

                // The row id is the lookup argument. -1 marks a row without a usable entry.
                if (-1 != (int) id) {
                    distanceFilter = getAppCore().getAppDoc().mDlgSelListDistance.getObject((int) id);
                    getAppCore().getAppDoc().mOrderSelDistance = distanceFilter.key;
                    getAppCore().getDevice().writeOrderDistance(getAppCore().getAppDoc().mOrderSelDistance);
                    loadSelectedFilters();
                    refreshOrderList();
                    getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.ORDER_FILTER_TEXT);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // Show
        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCancelClickListener() {
            }


            @Override
            public void onCenterClickListener() {
            }
        }, listView);

        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * The parameter named searchText is the type label TextView and hides the String field of the
     * same name. A pick changes searchType and the label only; the list is filtered after the
     * search dialog confirms.
     */
    private void showSearchTypeDialog(final TextView searchText) {
        String title = getString(R.string.choose);
        List<ObjKeyStringPair> filterList = getAppCore().getAppDoc().mDlgSelListOrderSearchType.getList();

        LayoutInflater customDialogInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        final View listView = customDialogInflater.inflate(R.layout.layout_listview, null);
        final ListView lvwList = (ListView) listView.findViewById(R.id.lvw_item);

        // Adapter
        final DlgKeyStringPairAdapter adpm = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), filterList, getAppCore(), false);
        lvwList.setAdapter(adpm);

        lvwList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                    currentDialog = null;
                }
                if (-1 != (int) id) {
                    searchType = getAppCore().getAppDoc().mDlgSelListOrderSearchType.getObject((int) id);
                    if (searchType != null) {
                        if (searchText != null) {
                            searchText.setText(searchType.value);
                        }
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // Show
        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, listView);

        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * Unlike the distance and show-type dialogs, a new sort re-sorts the current rows in place and
     * does not rebuild them.
     */
    private void showSortDialog() {
        String title = getString(R.string.button_order_sorting);
        List<ObjKeyStringPair> filterList = getAppCore().getAppDoc().mDlgSelListOrderSorting.getList();

        LayoutInflater customDialogInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        final View listView = customDialogInflater.inflate(R.layout.layout_listview, null);
        final ListView lvwList = (ListView) listView.findViewById(R.id.lvw_item);

        // Adapter
        final DlgKeyStringPairAdapter adpm = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), filterList);
        lvwList.setAdapter(adpm);

        lvwList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }

                if (-1 != (int) id) {
                    // The toast and ORDER_FILTER_TEXT come only after a valid entry is found.
                    sortFilter = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject((int) id);
                    if (sortFilter != null) {
                        getAppCore().getAppDoc().mOrderSort = sortFilter.key;
                        getAppCore().getDevice().writeOrderSort(getAppCore().getAppDoc().mOrderSort);
                        loadSelectedFilters();
                        applySortChange(false);
                        getAppCore().showToast(sortFilter.value);
                        getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.ORDER_FILTER_TEXT);
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // Show
        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, listView);

        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * No dialog opens while a company flag fixes the show type, because passesFilters would ignore
     * the choice anyway.
     */
    private void showOrderTypeDialog() {
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue()) > 0) {
            return;
        }
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue()) > 0) {
            // 전체 오더만 보이도록 설정시 주문타입을 선택 하지 못하도록 한다.
            return;
        }

        String title = getString(R.string.button_show_order_type);
        List<ObjKeyStringPair> filterList = getAppCore().getAppDoc().mDlgSelListShowOrderType.getList();

        LayoutInflater customDialogInflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        final View listView = customDialogInflater.inflate(R.layout.layout_listview, null);
        final ListView lvwList = (ListView) listView.findViewById(R.id.lvw_item);

        // Adapter
        final DlgKeyStringPairAdapter adpm = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), filterList);
        lvwList.setAdapter(adpm);

        lvwList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                }

                if (-1 != (int) id) {
                    // The pick is saved and the list rebuilt, because a show-type change adds or
                    // drops rows.
                    showOrderTypeFilter = getAppCore().getAppDoc().mDlgSelListShowOrderType.getObject((int) id);
                    getAppCore().getAppDoc().mOrderShowOrderType = showOrderTypeFilter.key;
                    getAppCore().getDevice().writeOrderShowType(getAppCore().getAppDoc().mOrderShowOrderType);
                    loadSelectedFilters();
                    refreshOrderList();
                    getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.ORDER_FILTER_TEXT);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // Show
        currentDialog = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
            }

            @Override
            public void onCancelClickListener() {
            }


            @Override
            public void onCenterClickListener() {
            }
        }, listView);

        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    /**
     * Clears the pending-sort flag first, so a sort request that arrives during the sort is not
     * lost. Must run on the main thread because it reorders the adapter.
     */
    private void sortOrderList() {
        setSortFragmentData(false);
        orderListAdapter.sort(OrderSortUtil.SortOrderAccept);
    }

    /**
     * Picks up a sort change made elsewhere, sorts now on the main thread or leaves a flag for
     * processPendingChange, then notifies. With includeFilterChange the list also scrolls back to
     * the top.
     */
    private void applySortChange(boolean includeFilterChange) {
        if (getAppCore().getAppDoc().isHaveOrderSortChange()) {
            sortFilter = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(getAppCore().getAppDoc().mOrderSort);
            getAppCore().getAppDoc().setOrderSortChange(false);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            sortOrderList();
        } else {
            setSortFragmentData(true);
        }

        notifyListChanged();
        if (includeFilterChange) {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Moves the notify to the UI thread so that worker-thread callers like reloadOrderList redraw
     * right away instead of waiting for the watchdog.
     */
    private void postListRefresh() {
        if (getAppCore() == null) return;
        if (getAppCore().getAppCurrentActivity() == null) return;

        getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (orderListAdapter != null) {
                    notifyListChanged();
                }
            }
        });
    }

    //-------------------------------------------------------------------
    // 공개 함수
    //-------------------------------------------------------------------
    public void addOrderToList(long data_id) {
        // Adds one newly arrived order after working out its distance and running the filters.
        // Sorting and redraw are left to the watchdog through the sort and change flags.
        if (getAppCore().getAppDoc() == null) return;
        if (orderListAdapter == null) return;

        // 요청 오더 정보 읽어 드림
        ObjOrder order = getAppCore().getAppDoc().mRecvOrderPool.get(data_id);
        if (order == null) {
            return;
        }

        if (!order.isAcceptOrder()) {
            return;
        }

        LocationService.GpsItem itemLocation = getAppCore().getLocationService().getGpsItem();
        if (itemLocation != null && 0.0d != itemLocation.crypt_x && 0.0d != itemLocation.crypt_y && 0.0d != order.dpt_locate_crypt_x && 0.0d != order.dpt_locate_crypt_y) {
            order.my_distance = TsUtil.getComparePositionRange(itemLocation.crypt_x, itemLocation.crypt_y, order.dpt_locate_crypt_x, order.dpt_locate_crypt_y);
        } else {
            order.my_distance = -1.0f;
        }

        synchronized (refreshLock) {
            if (passesFilters(order, null)) {
                orderListAdapter.addItem(order);
                setSortFragmentData(true);
                setChangeFragmentData(true);
            }
            getAppCore().getAppDoc().mUnTypeOrderCount = orderListAdapter.getItemCount();
        }
    }

    public void delOrderFromList(long data_id) {
        delOrderFromList(data_id, false);
    }

    /**
     * Removes the row, updates the shared count and then lets fillFromQueue move a queued order
     * into the freed slot.
     */
    public void delOrderFromList(long data_id, boolean forceDelete) {
        if (orderListAdapter == null) return;

        orderListAdapter.delItem(data_id);
        getAppCore().getAppDoc().mUnTypeOrderCount = orderListAdapter.getItemCount();

        // Grab from queue
        fillFromQueue();
    }

    /**
     * Counts tap releases on the empty-area views. ACTION_DOWN is ignored, and moves and cancels
     * fall into the default branch but fail the release check. Returns false so the touch is still
     * handled normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int viewID = v.getId();
        if (viewID == R.id.lay_empty_recycler_view || viewID == R.id.view_empty) {
            final int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;

                case MotionEvent.ACTION_UP:
                default:
                    if (MotionEvent.ACTION_UP == action || action == MotionEvent.ACTION_POINTER_UP) {
                        if (getAppCore() != null && getAppCore().getAppCurrentActivity() != null && !getAppCore().getAppCurrentActivity().isFinishing()) {
                            checkClickLimit();
                        }
                    }
                    break;
            }
        }
        return false;
    }

}
