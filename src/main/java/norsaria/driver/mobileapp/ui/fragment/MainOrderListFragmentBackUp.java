/*
 * Keeps a RecyclerView of acceptable orders in step with the shared order pool held in the app
 * core's AppDoc. Each order is filtered through isOrderVisible and sorted with OrderSortUtil. Full
 * rebuilds run off the main thread and hand the finished list to the main thread through
 * replaceOrdersOnUiThread. Sync-socket packets add or remove single orders by id, and HTTP replies
 * update call money, attendance and order state. Notifies that arrive off the main thread are only
 * flagged through setChangeFragmentData or setSortFragmentData, and the watchdog tick applies them
 * later through checkFragmentData.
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
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Also serves as the touch listener for the two empty-list views, where each touch release is
 * counted by checkClickLock toward a temporary lock of the whole window.
 */
public class MainOrderListFragmentBackUp extends BaseFragment implements View.OnTouchListener {
    /*
    *
    * member variable
    *
    * */
    View rootView;

    /*
     *
     * member variable for lock
     *
     * */
    private final Object recvPoolLock = new Object();
    /**
     * queueLock guards pendingSoundOrderIds and the adapter adds that depend on the row count.
     * rebuildOrderList takes recvPoolLock first and then this lock, so two rebuilds started by
     * reloadOrderList run one after the other and not interleaved.
     */
    private final Object queueLock = new Object();

    /*
     *
     * member variable for fragment view
     *
     * */
    private CustomRecyclerView orderRecyclerView = null;
    private RecyclerView.LayoutManager layoutManager = null;
    /**
     * Created in setupRecyclerView. Most list methods return early while it is still null, which
     * is the case before onViewCreated has run.
     */
    private RecycleViewOrderListAdapter orderListAdapter = null;

    private TextView distanceText = null;
    private TextView searchText = null;
    private TextView showOrderTypeText = null;
    private TextView callMoneyText = null;
    private Button sortingButton = null;

    private LinearLayout optionLayout = null;
    private FloatingActionButton hideOptionFab = null;
    private LinearLayout orderLockLayout = null;
    private TextView orderLockText = null;
    private ImageView orderLockImage = null;

    private RelativeLayout listTopLayout = null;
    private TextView orderMarkerMapText = null;
    private TextView runMarkerMapText = null;
    private TextView multiMarkerMapText = null;
    private Button driverAttendButton = null;
    private FrameLayout restUnlockLayout = null;
    private SlideToActView restUnlockSlider = null;

    /*
     *
     * member variable for operation
     *
     * */
    private boolean reorderInProgress = false;
    /**
     * Mirrors the visibility of listTopLayout, so the scroll listener calls setVisibility only
     * when the at-top state flips. bindViews reapplies it when the view is recreated.
     */
    private boolean listTopVisible = false;
    /**
     * Set when an order's map button opens the map screen and cleared in refreshOnResume, so
     * repeat taps are ignored until the fragment resumes.
     */
    private boolean orderClickBusy = false;

    /**
     * These hold the selected distance, show-type and sort entries from the AppDoc dialog lists,
     * and their keys drive filtering and sorting. updateFilterTexts fills any that are still null
     * from the saved AppDoc values.
     */
    private ObjKeyStringPair selDistancePair = null;
    private ObjKeyStringPair selShowTypePair = null;
    private ObjKeyStringPair selSortPair = null;
    /**
     * Whether the option bar is shown. toggleOptionVisible flips it and reports either the bar
     * height or 0 as the main screen FAB margin.
     */
    private boolean optionVisible = true;
    /**
     * While true, entry clicks only show a toast and checkClickLock returns at once.
     * onClickOrderTouchLock toggles it.
     */
    private boolean orderTouchLocked = false;

    /**
     * The list dialog currently open, if any. Item clicks dismiss it, and refreshOnResume
     * dismisses and clears it.
     */
    private CustomDialog currentDialog = null;

    /**
     * Holds ids of orders that passed the earlier filters but were held back because the list had
     * reached limit_new_order. fillOrdersFromQueue drains them first in, first out as rows are
     * removed, skipping ids already listed. rebuildOrderList clears the queue before refilling it.
     */
    private Queue<Long> pendingSoundOrderIds = new LinkedList<Long>();
    private boolean viewCreated = false;
    /**
     * Height of optionLayout taken from the first global layout pass. A value of 0 means not yet
     * measured, which makes bindViews and refreshOnResume register a one-shot layout listener.
     */
    private int optionHeight = 0;
    private boolean paused = false;

    /**
     * clickCount and clickWindowStart, in milliseconds, form the counting window of
     * checkClickLock. watchdogCount counts watchdog ticks since the last checkFragmentData.
     */
    private int clickCount = 0;
    private long clickWindowStart = 0;
    private int watchdogCount = 0;

    /**
     * isOrderVisible applies the search only when searchType is set and the keyword has non-blank
     * text. The search dialog's cancel callback resets both.
     */
    private String searchKeyword = "";
    private ObjKeyStringPair searchType = null;

    /**
     * True while the list is being dragged or is settling. While it is set, packet-driven redraws
     * and watchdog refreshes are deferred.
     */
    private boolean listScrolling = false;

    /**
     * Counts watchdog ticks while no cash point request is armed. Past 10 ticks
     * onNotifyWatchDogTimer arms and sends one, and requestCashPoint resets the count when it
     * sends.
     */
    private int callMoneyPollCount = 0;

    /**
     * Set by onGpsUpdate once the driver has moved at least check_diff_distance from the stored
     * baseline. The next checkFragmentData then does a full reload instead of only a resort.
     */
    private boolean distanceResortNeeded = false;
    /**
     * Baseline position for that movement check. Both values at 0 or below mean no baseline has
     * been taken yet.
     */
    private double lastLat = 0;
    private double lastLng = 0;

    /**
     * Built on the first click lock and reused afterwards. dismissClickLockDialog closes it and
     * removes the window's touch block.
     */
    private AlertDialog clickLockDialog = null;

    /*
     *
     * private method for local usage
     *
     * */
    private void requestCashPoint() {
        if (!checkAppLife()) {
            return;
        }

        if (getAppCore().isAppExit()) {
            return;
        }

        // Sends DRIVER_CALL_MONEY_GET only while the app core has the request armed. Disarming it
        // before sending makes later calls do nothing until onNotifyWatchDogTimer arms it again
        // after more than 10 ticks.
        if (getAppCore().isRequestCashPoint()) {
            getAppCore().setRequestCashPoint(false);
            callMoneyPollCount = 0;
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CALL_MONEY_GET, null, null, null, false, null);
        }
    }

    private void reloadOrderList() {
        if (orderListAdapter == null) {
            return;
        }

        // rebuildOrderList walks, filters and sorts the whole pool. On the main thread it is
        // therefore moved to a new thread, while a caller already off the main thread runs it
        // directly. Either way the adapter contents are replaced on the main thread by
        // replaceOrdersOnUiThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    rebuildOrderList();
                }

            }).start();
        }
        else {
            rebuildOrderList();
        }
    }

    private void onGpsUpdate() {
        // distanceViewLimit mirrors the distance filter of isOrderVisible. It is 0 when no
        // distance is selected or DISTANCE_CIRCLE_LOCK is set, and only a positive limit makes
        // movement tracking run.
        int distanceViewLimit = 0;
        if (selDistancePair != null) {
            distanceViewLimit = selDistancePair.key;
        }

        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.getValue()) > 0) {
            distanceViewLimit = 0;
        }

        if (distanceViewLimit > 0) {
            int check_diff_distance = getAppCore().getAppDoc().mLoginInfoHttp.check_diff_distance;
            if (check_diff_distance > 0) {
                LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
                if (gpsItem != null) {
                    // With no baseline yet, the first fix is stored without flagging a reload.
                    if (0 >= lastLng && 0 >= lastLat) {
                        lastLng = gpsItem.lng;
                        lastLat = gpsItem.lat;
                    } else {
                        // Example: with check_diff_distance 500 and a measured range of 620 from
                        // the baseline, the flag is set and the baseline moves to the new fix. A
                        // range of 300 changes neither, so later fixes are still measured from the
                        // old baseline and small moves add up.
                        if (check_diff_distance <= TsUtil.getComparePositionRange(lastLng, lastLat, gpsItem.lng, gpsItem.lat)) {
                            distanceResortNeeded = true;
                            lastLng = gpsItem.lng;
                            lastLat = gpsItem.lat;
                        }
                    }
                }
            }
        }

        // Sort keys 2 and 8 get a resort on every GPS update. Any other sort only redraws the
        // rows.
        if (selSortPair != null) {
            int sort_tag = selSortPair.key;
            if (2 == sort_tag || 8 == sort_tag) {
                resortAndRefresh(false);
                return;
            }
        }

        notifyListChanged();
    }

    private boolean acceptOrder(ObjOrder order) {
        // The running count is the sum of the pool's STATE_3, STATE_4 and STATE_5 totals. Example:
        // with order_max_running_count 3 and counts 1, 1 and 1, the sum 3 reaches the cap and the
        // accept is refused with a toast. A cap of 0 or less disables the check.
        int maxRunningCount = getAppCore().getAppDoc().mLoginInfoHttp.order_max_running_count;
        if (maxRunningCount > 0 && maxRunningCount <= getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_3.ordinal())
                + getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_4.ordinal())
                + getAppCore().getAppDoc().mRecvOrderPool.getCount(ObjOrder.ORDER_STATE.STATE_5.ordinal())) {
            getAppCore().showToast(getString(R.string.fail_order_running_count_max));
            return false;
        }

        // order_click_lock_sec keeps an order from being accepted for that many seconds after
        // date_2_ticks_sec. Example: a lock of 30 with 12 seconds elapsed leaves remainSec 18,
        // which is formatted into the toast.
        if (order.order_click_lock_sec > 0) {
            int elapsedSec = TsUtil.getCurrentTimeStampSecond() - order.date_2_ticks_sec;
            int remainSec = order.order_click_lock_sec - elapsedSec;
            if (remainSec > 0) {
                getAppCore().showToast(String.format(getString(R.string.fail_order_click_lock), Integer.valueOf(remainSec)));
                return false;
            }
        }

        // collectPackOrders must run before either dispatch so that AppDoc's pack list holds the
        // bundle members. Its result tells runOrder to send the request for bind_order_id.
        boolean order_pack = collectPackOrders(order);
        int jasaOption = getAppCore().getAppDoc().mOption;
        // Direct run is used only when the company flag DIRECT_RUN_ABLE and bit 0x100 of mOption
        // are both set; otherwise the order goes through runBaechaOrder. True is returned once a
        // dispatch method has been called, whatever that method then does.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) > 0
                && (jasaOption & 0x100) > 0) {
            runOrder(order, order_pack);
        }
        else {
            runBaechaOrder(order, order_pack);
        }

        return true;
    }

    // 묶음 오더이면 같은 묶음의 접수 가능한 오더를 모은다
    private boolean collectPackOrders(ObjOrder order) {
        // The pack list is emptied under mLockOrderPackList on every call, so a tap on an order
        // outside any bundle leaves it empty.
        synchronized (getAppCore().getAppDoc().mLockOrderPackList) {
            getAppCore().getAppDoc().mOrderPackList.clear();
        }

        // A positive bind_order_id marks a bundle. Every acceptable order in the pool sharing that
        // id is pushed, the tapped one included if acceptable, and true is returned even if none
        // qualified.
        if (0L < order.bind_order_id) {
            for (ObjOrder o : getAppCore().getAppDoc().mRecvOrderPool.getList()) {
                if (order.bind_order_id == o.bind_order_id && o.isAcceptOrder()) {
                    getAppCore().getAppDoc().pushPackOrder(o);
                }
            }
            return true;
        }

        return false;
    }

    private void refreshAll() {
        if (getAppCore() == null) {
            return;
        }

        // Redraws every header view from current AppDoc values and clears listScrolling so the
        // coming notify is not deferred. It then rebuilds the list and fires a cash point request
        // if one is armed.
        updateCallMoneyText();
        updateFilterTexts();
        updateOrderLockViews();
        updateAttendViews();
        listScrolling = false;
        reloadOrderList();
        requestCashPoint();
    }

    private void checkFragmentData() {
        if (getActivity() == null) {
            return;
        }

        try {
            // Applies work flagged by notifies made off the main thread. The change flag is
            // cleared before the work, so a notify arriving meanwhile sets it again for the next
            // tick.
            if (isChangeFragmentData()) {
                setChangeFragmentData(false);
                if (orderListAdapter != null) {
                    // Movement beyond check_diff_distance needs a full rebuild, because
                    // my_distance is recomputed only in rebuildOrderList and addOrderToList. A
                    // resort alone would keep the old distances.
                    if (distanceResortNeeded) {
                        distanceResortNeeded = false;
                        reloadOrderList();
                    } else {
                        // A pending sort first picks up a sort key changed elsewhere in AppDoc,
                        // then resorts in place. postNotifyListChanged then redraws on the UI
                        // thread.
                        if (isSortFragmentData()) {
                            if (getAppCore().getAppDoc().isHaveOrderSortChange()) {
                                selSortPair = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(getAppCore().getAppDoc().mOrderSort);
                                getAppCore().getAppDoc().setOrderSortChange(false);
                            }
                            sortOrderList();
                        }
                        postNotifyListChanged();
                    }
                }
            }
        }
        catch (Exception e) {
            // The exception is logged and swallowed, so the watchdog tick that called this keeps
            // running.
            printLog("Error: ", e.getMessage());
        }
    }

    private void dismissClickLockDialog() {
        if (clickLockDialog != null && clickLockDialog.isShowing()) {
            clickLockDialog.dismiss();
            // Clearing FLAG_NOT_TOUCHABLE restores the touch input that checkClickLock blocked on
            // the whole activity window. It runs only while the dialog is showing.
            getAppCore().getAppCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void updateAttendViews() {
        if (driverAttendButton == null || restUnlockSlider == null || restUnlockLayout == null) {
            return;
        }

        // A use_attendance value of 0 or less hides the attend button. Otherwise the button shows
        // only when driver_attend is 0, and any other value hides it.
        if (getAppCore().getAppDoc().mLoginInfoHttp.use_attendance <= 0) {
            driverAttendButton.setVisibility(View.GONE);
        }
        else {
            int driver_attend = getAppCore().getAppDoc().mLoginInfoHttp.driver_attend;
            if (-1 != driver_attend) {
                if (0 == driver_attend) {
                    driverAttendButton.setVisibility(View.VISIBLE);
                }
                else if (1 == driver_attend) {
                    driverAttendButton.setVisibility(View.GONE);
                }
            }
            else {
                driverAttendButton.setVisibility(View.GONE);
            }
        }

        // driver_attend 2 independently shows the rest-unlock slider, and the slider is reset on
        // every call.
        if (2 == getAppCore().getAppDoc().mLoginInfoHttp.driver_attend) {
            restUnlockLayout.setVisibility(View.VISIBLE);
        }
        else {
            restUnlockLayout.setVisibility(View.GONE);
        }

        restUnlockSlider.resetSlider();
    }

    private void updateCallMoneyText() {
        if (callMoneyText == null) {
            return;
        }

        if (getAppCore().getAppDoc() == null) {
            return;
        }

        // mCallMoney is filled by the call-money reply or edited by the 1302 packet. While it is
        // null the text keeps whatever it showed before.
        if (getAppCore().getAppDoc().mCallMoney != null) {
            String moneyText = getAppCore().getAppDoc().mCallMoney.call_money;
            callMoneyText.setText(moneyText);
        }
    }

    private void updateOrderLockViews() {
        if (orderLockText == null || orderLockImage == null || optionLayout == null || hideOptionFab == null) {
            return;
        }

        // Restores the lock and option-bar visuals from the fields after the view is recreated.
        // onClickOrderTouchLock and toggleOptionVisible set the same images when they toggle.
        if (orderTouchLocked) {
            orderLockText.setText("잠금");
            orderLockImage.setImageResource(R.drawable.ic_order_lock);
        }
        else {
            orderLockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_release));
            orderLockImage.setImageResource(R.drawable.ic_order_unlock);
        }

        if (optionVisible) {
            optionLayout.setVisibility(View.VISIBLE);
            hideOptionFab.setImageResource(R.drawable.ic_menu_hide);
        }
        else {
            optionLayout.setVisibility(View.GONE);
            hideOptionFab.setImageResource(R.drawable.ic_menu_visible);
        }
    }

    private void updateFilterTexts() {
        if (distanceText == null || showOrderTypeText == null || sortingButton == null) {
            return;
        }

        // Each selection falls back in turn to the saved AppDoc key, then to key 0 or the first
        // list entry. A selection already made is kept, so this only fills gaps and refreshes the
        // labels.
        if (getAppCore().getAppDoc().mDlgSelListDistance != null && getAppCore().getAppDoc().mDlgSelListDistance.getList() != null) {
            if (selDistancePair == null) {
                selDistancePair = getAppCore().getAppDoc().mDlgSelListDistance.getObject(getAppCore().getAppDoc().mOrderSelDistance);
                if (selDistancePair == null) {
                    if (getAppCore().getAppDoc().mDlgSelListDistance.getList().size() > 0) {
                        selDistancePair = getAppCore().getAppDoc().mDlgSelListDistance.getList().get(0);
                    }
                }
            }

            if (selDistancePair != null) {
                distanceText.setText(selDistancePair.value);
            }
        }

        if (selShowTypePair == null) {
            selShowTypePair = getAppCore().getAppDoc().mDlgSelListShowOrderType.getObject(getAppCore().getAppDoc().mOrderShowOrderType);
            if (selShowTypePair == null) {
                selShowTypePair = getAppCore().getAppDoc().mDlgSelListShowOrderType.getObject(0);
            }
        }

        if (selShowTypePair != null) {
            showOrderTypeText.setText(selShowTypePair.value);
        }

        if (selSortPair == null) {
            selSortPair = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(getAppCore().getAppDoc().mOrderSort);
            if (selSortPair == null) {
                selSortPair = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(0);
            }
            if (selSortPair == null) {
                if (getAppCore().getAppDoc().mDlgSelListOrderSorting.getList() != null && getAppCore().getAppDoc().mDlgSelListOrderSorting.getList().size() > 0) {
                    selSortPair = getAppCore().getAppDoc().mDlgSelListOrderSorting.getList().get(0);
                }
            }

            // A sort picked as a default is written back to mOrderSort, so AppDoc agrees with the
            // button label.
            if (selSortPair != null) {
                getAppCore().getAppDoc().mOrderSort = selSortPair.key;
            }
        }

        if (selSortPair != null) {
            sortingButton.setText(selSortPair.value);
        }
    }

    private void setupRecyclerView(View l) {
        orderRecyclerView = (CustomRecyclerView) l.findViewById(R.id.fragment_recycler_view);
        orderRecyclerView.setHasFixedSize(false);
        // With no item animator, notifyDataSetChanged and the adapter edits redraw rows without
        // animation.
        orderRecyclerView.setItemAnimator(null);

        View emptyView = l.findViewById(R.id.lay_empty_recycler_view);
        orderRecyclerView.setEmptyView(emptyView);

        layoutManager = new CustomLinearLayoutManager(getAppCore().getAppCurrentActivity());
        orderRecyclerView.setLayoutManager(layoutManager);

        // View.setOnScrollChangeListener exists only from API 23. On older devices listTopLayout
        // keeps the visibility set in bindViews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            orderRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (orderRecyclerView == null || listTopLayout == null) {
                        return;
                    }

                    // canScrollVertically(-1) is false when the list is at its top, and then the
                    // jump-to-top bar is hidden. The flag prevents repeated setVisibility calls on
                    // every scroll step.
                    if (!orderRecyclerView.canScrollVertically(-1)) {
                        if (listTopVisible) {
                            listTopVisible = false;
                            listTopLayout.setVisibility(View.GONE);
                        }
                    }
                    else {
                        if (!listTopVisible) {
                            listTopVisible = true;
                            listTopLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        // Touches on both empty-area views reach onTouch, which counts releases toward the click
        // lock.
        l.findViewById(R.id.view_empty).setOnTouchListener(this);
        emptyView.setOnTouchListener(this);

        // Rows arrive later through replaceAll in replaceOrdersOnUiThread and through addItem.
        orderListAdapter = new RecycleViewOrderListAdapter(getAppCore().getAppCurrentActivity(), null);
        orderListAdapter.setOnEntryClickListener(new RecycleViewOrderListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int entryType, int entryPosition) {
                // Clicks are refused while the touch lock is on or while driver_attend is 2, the
                // state that also shows the rest-unlock slider.
                if (orderTouchLocked || 2 == getAppCore().getAppDoc().mLoginInfoHttp.driver_attend) {
                    getAppCore().showToast(getString(R.string.text_order_touch));
                    return;
                }

                ObjOrder order = orderListAdapter.getItemAt(entryPosition);
                if (order != null) {
                    // The forced-assign block is checked first and shows its own toast. A row
                    // flagged m_is_del is then ignored without any message.
                    if (!checkBlockForcedAssign()) {
                        return;
                    }

                    if (order.m_is_del) {
                        return;
                    }

                    // The map button stores the order in mMapViewOrder and opens the map screen.
                    // orderClickBusy blocks further map taps until refreshOnResume clears it.
                    if (R.id.tvw_accept_map == v.getId() || R.id.lay_accept_map == v.getId()) {
                        if (orderClickBusy) {
                            return;
                        }
                        orderClickBusy = true;
                        getAppCore().getAppDoc().clearMapPackOrder();

                        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()) > 0) {
                            getAppCore().getAppDoc().mMapViewOrder = order;
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
                            intent.putExtra(getString(R.string.flag_order_type), 0L);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                        else {
                            getAppCore().getAppDoc().mMapViewOrder = order;
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
                            intent.putExtra(getString(R.string.flag_order_type), 0L);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                    }
                    else {
                        // Any other part of the row counts as an accept. The map pack selection is
                        // cleared first, as it is before opening the map.
                        getAppCore().getAppDoc().clearMapPackOrder();
                        acceptOrder(order);
                    }
                }
            }
        });

        orderRecyclerView.setAdapter(orderListAdapter);
        orderRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // DRAGGING and SETTLING both count as scrolling. IDLE clears the flag so deferred
                // refreshes can run on the next watchdog tick.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    listScrolling = true;
                }
                else {
                    listScrolling = false;
                }
            }
        });

        // Swipe-to-accept is attached only when DIRECT_RUN_ABLE is set and bit 0x40000000 of
        // mOption is clear.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag &
                ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) > 0 &&
                (getAppCore().getAppDoc().mOption & 0x40000000) <= 0) {
            enableSwipeAccept();
        }
    }

    private void bindViews(View l) {
        setupRecyclerView(l);

        distanceText = (TextView) l.findViewById(R.id.tvw_distance);
        searchText = (TextView) l.findViewById(R.id.tvw_order_search);
        showOrderTypeText = (TextView) l.findViewById(R.id.tvw_show_order_type);
        callMoneyText = (TextView) l.findViewById(R.id.tvw_driver_call_money);
        sortingButton = (Button) l.findViewById(R.id.btn_order_sorting);

        optionLayout = (LinearLayout) l.findViewById(R.id.lay_option);
        hideOptionFab = (FloatingActionButton) l.findViewById(R.id.fab_hide_option);
        orderLockLayout = (LinearLayout) l.findViewById(R.id.lay_order_lock);
        orderLockImage = (ImageView) l.findViewById(R.id.ivw_order_lock);
        orderLockText = (TextView) l.findViewById(R.id.tvw_order_lock);

        listTopLayout = (RelativeLayout) l.findViewById(R.id.ray_list_top);
        orderMarkerMapText = (TextView) l.findViewById(R.id.tvw_order_marker_map);
        runMarkerMapText = (TextView) l.findViewById(R.id.tvw_run_marker_map);
        multiMarkerMapText = (TextView) l.findViewById(R.id.tvwMultiMarkerMap);
        driverAttendButton = (Button) l.findViewById(R.id.btn_driver_attend);

        restUnlockLayout = (FrameLayout) l.findViewById(R.id.fay_driver_rest_unlock);
        restUnlockSlider = (SlideToActView) l.findViewById(R.id.sta_driver_rest_unlock);

        // Reapplies the at-top state kept across view recreation, since the scroll listener only
        // reacts to changes.
        listTopLayout.setVisibility(listTopVisible ? View.VISIBLE : View.GONE);

        // Each click reaches this fragment's onClick, which dispatches on the view id.
        distanceText.setOnClickListener(this);
        searchText.setOnClickListener(this);
        showOrderTypeText.setOnClickListener(this);
        callMoneyText.setOnClickListener(this);
        sortingButton.setOnClickListener(this);

        hideOptionFab.setOnClickListener(this);
        orderLockLayout.setOnClickListener(this);

        orderMarkerMapText.setOnClickListener(this);
        runMarkerMapText.setOnClickListener(this);
        multiMarkerMapText.setOnClickListener(this);
        driverAttendButton.setOnClickListener(this);

        l.findViewById(R.id.fab_list_top).setOnClickListener(this);
        // Without login info the flag-driven visibility rules below are skipped and the layout
        // defaults stay. Returning here also leaves the option-height listener and the rest-unlock
        // slider listener unregistered.
        if (getAppCore().getAppDoc().mLoginInfoHttp == null) {
            return;
        }

        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag &
                ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.getValue()) > 0) {
            distanceText.setVisibility(View.GONE);
        }

        if ((getAppCore().getAppDoc().mLoginInfoHttp.driver_config_flag &
                ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.ORDER_SEARCH.getValue()) > 0) {
            searchText.setVisibility(View.VISIBLE);
        }
        else {
            searchText.setVisibility(View.GONE);
        }

        if (getAppCore().getAppDoc().mLoginInfoHttp.driverMultiBaechaCount > 0) {
            multiMarkerMapText.setVisibility(View.VISIBLE);
        } else {
            multiMarkerMapText.setVisibility(View.GONE);
        }

        // When the company forces own-only or all-orders viewing, isOrderVisible ignores the
        // user's show type, so its selector is hidden.
        if (((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue()) > 0) ||
                ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue()) > 0)) {
            showOrderTypeText.setVisibility(View.GONE);
        } else {
            showOrderTypeText.setVisibility(View.VISIBLE);
        }

        // The height is read on the first global layout, once optionLayout has been measured, and
        // sent as the FAB margin. The listener removes itself, so it fires once.
        if (optionHeight <= 0) {
            ViewTreeObserver vto = optionLayout.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = optionLayout.getHeight();

                    getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, height);
                    optionLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    optionHeight = height;
                }
            });
        }

        // Completing the slide sends DRIVER_ATTEND with attend_type=1, the same request as the
        // attend button. applyAttendResult handles the reply and resets the slider.
        restUnlockSlider.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(@NonNull SlideToActView view) {
                getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
                getAppCore().getAppCurrentActivity().displayLoading(true);

                String params[] = new String[1];
                params[0] = "attend_type=" + 1;
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_ATTEND, null, params, null, false, null);
            }
        });
    }

    private boolean checkBlockForcedAssign() {
        // With FORCED_ORDER_ASSIGN_BLOCK set, any running order in the pool that is flagged as a
        // company baecha order blocks taking another. The toast is shown once, and false is
        // returned.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.driver_config_flag & ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.FORCED_ORDER_ASSIGN_BLOCK.getValue()) > 0) {
            for (ObjOrder o : getAppCore().getAppDoc().mRecvOrderPool.getList()) {
                if (o.isRunningOrder()) {
                    if (o.isFlagCompanyBaechaOrder()) {
                        getAppCore().showToast(getString(R.string.failed_focures_order_block));
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns true only when the order passes every filter, tested in this order: login and
     * attendance, reorder hiding, distance, show type, jasa-only, order type, company selection,
     * bundle head, forced-assign hiding, new-order limit and search text. visibleOrderList is the
     * list being built during a rebuild, or null to count the adapter's rows.
     */
    private boolean isOrderVisible(ObjOrder order, ArrayList<ObjOrder> visibleOrderList) {
        if (getAppCore().getAppDoc().mLoginInfoSyncSocket == null) {
            return false;
        }

        // driver_attend 0 hides every order. Other values, including 2, fall through to the
        // filters below.
        if (getAppCore().getAppDoc().mLoginInfoHttp.driver_attend == 0) {
            return false;
        }

        int company_id = getAppCore().getAppDoc().mLoginInfoHttp.company_id;
        int distanceViewLimit = 0;

        if (selDistancePair != null) {
            distanceViewLimit = selDistancePair.key;
        }

        int selShowOrderType = 0;
        if (selShowTypePair != null) {
            selShowOrderType = selShowTypePair.key;
        }

        int company_lev1_id = getAppCore().getAppDoc().mLoginInfoHttp.company_lev1_id;
        // Company flags override the user's show type. SHOW_ONLY_JASA_ORDER forces type 1, and
        // SHOW_ONLY_VIEW_ALL_ORDERS forces 0, which has no branch below and so filters nothing.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue()) > 0) {
            selShowOrderType = 1;
        }
        else if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue()) > 0) {
            selShowOrderType = 0;
        }

        int order_type = getAppCore().getAppDoc().mOrderType;

        int company_driver_config_flag = getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag;

        if ((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISTANCE_CIRCLE_LOCK.getValue() & company_driver_config_flag) > 0) {
            distanceViewLimit = 0;
        }

        int jasaOption = getAppCore().getAppDoc().mOption;
        // Unless REORDER_VIEW_FIX is set, reorders are hidden when bit 0x40 of mOption is on.
        // runBaechaOrder makes the same test before it drops the picked row.
        if ((company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) <= 0) {
            if (order.isReOrder() && (jasaOption & 0x40) > 0) {
                return false;
            }
        }

        // my_distance is -1 when there is no GPS fix or no pickup coordinates. -1 is never above a
        // positive limit, so such orders stay visible.
        if (0 < distanceViewLimit) {
            if (order.my_distance > distanceViewLimit) {
                return false;
            }
        }

        if (1 == selShowOrderType) {
            //자사오더
            boolean contains = order.isMyOrder(company_id, getAppCore().getAppDoc().mCompanyCallList);
            if (!contains) {
                return false;
            }
        }
        else if (3 == selShowOrderType) {
            //타사오더
            boolean contains = order.isMyOrder(company_id, getAppCore().getAppDoc().mCompanyCallList);
            if (contains) {
                return false;
            }
        }
        else if (4 == selShowOrderType) {
            //회사내 배차
            if (order.company_company_level_1_id != company_lev1_id) {
                return false;
            }
        }
        else if (5 == selShowOrderType) {
            //타회사 배차
            if (order.company_company_level_1_id == company_lev1_id) {
                return false;
            }
        }

        // The jasa-driver check calls isMyOrder with null instead of mCompanyCallList, so only
        // company_id takes part here.
        int orderExtraFlag = order.extra_flag;
        if ((orderExtraFlag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ONLY_JASA_DRIVER_USE.getValue()) > 0) {
            //자사기사만
            if (!order.isMyOrder(company_id, null)) {
                return false;
            }
        }

        // mOrderType 1 keeps order_type_cd values 10 to 19, and 2 keeps values 20 to 29. Example:
        // a code of 23 is dropped under type 1. Any other positive type filters nothing.
        if (0 < order_type) {
            switch (order_type) {
                case 1:
                    if (!(10 <= order.order_type_cd && order.order_type_cd <= 19)) {
                        return false;
                    }
                    break;
                case 2:
                    if (!(20 <= order.order_type_cd && order.order_type_cd <= 29)) {
                        return false;
                    }
                    break;
            }
        }

        // A null or empty selected-company list applies no company filter. Otherwise the order's
        // company_id must appear in it.
        if (getAppCore().getAppDoc().mSelCompanyList != null && getAppCore().getAppDoc().mSelCompanyList.getList().size() > 0) {
            boolean bFind = false;
            for (ObjCompanyList.Item item : getAppCore().getAppDoc().mSelCompanyList.getList()) {
                if (item.company_id == order.company_id) {
                    bFind = true;
                    break;
                }
            }
            if (!bFind) {
                return false;
            }
        }

        // Of a bundle only the row whose order_id equals bind_order_id is listed.
        // collectPackOrders gathers the other members when that row is tapped.
        if (0L < order.bind_order_id) {
            if (order.order_id != order.bind_order_id) {
                return false;
            }
        }

        // With FORCED_ORDER_ASSIGN_HIDE_OTHER set and any company baecha orders pending, nothing
        // is shown. rebuildOrderList tests the same case up front.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.getValue()) > 0 &&
                getAppCore().getAppDoc().mCompanyBaechaOrders.size() > 0) {
            return false;
        }

        // Only orders that passed the filters above reach this check, though the search filter
        // below still runs after it. Example: with a limit of 5 and 5 rows already counted, the
        // next passing order is offered to pendingSoundOrderIds, marked m_is_sound_play and
        // hidden.
        int limitNewOrder = getAppCore().getAppDoc().mLoginInfoHttp.limit_new_order;
        if (0 < limitNewOrder) {
            int listSize = 0;
            if (visibleOrderList != null) {
                listSize = visibleOrderList.size();
            }
            else {
                listSize = orderListAdapter.getItemCount();
            }

            if (listSize >= limitNewOrder) {
                pendingSoundOrderIds.offer(order.order_id);
                order.m_is_sound_play = true;
                return false;
            }
        }

        // Search key 0 matches any field, 1 the shop name, 2 the arrival name and both addresses,
        // and 3 the shop request memo. A single matching field is enough.
        if (searchType != null && !searchKeyword.equals("") && searchKeyword.trim().length() > 0) {
            boolean isSearch = false;
            if (((0 == searchType.key || 1 == searchType.key) && TsUtil.isContainsString(order.shop_name, searchKeyword))) {
                isSearch = true;
            }

            if (((0 == searchType.key || 2 == searchType.key) && TsUtil.isContainsString(order.arv_locate_name, searchKeyword))) {
                isSearch = true;
            }

            if (((0 == searchType.key || 2 == searchType.key) && TsUtil.isContainsString(order.arv_locate_address, searchKeyword))) {
                isSearch = true;
            }

            if (((0 == searchType.key || 2 == searchType.key) && TsUtil.isContainsString(order.arv_locate_alternative_address, searchKeyword))) {
                isSearch = true;
            }

            if (((0 == searchType.key || 3 == searchType.key) && TsUtil.isContainsString(order.shop_request_memo, searchKeyword))) {
                isSearch = true;
            }

            if (!isSearch) {
                return false;
            }
        }

        return true;
    }

    private void requestDriverAttend() {
        // setWaitHttpRes and the loading overlay stay on until applyAttendResult clears them when
        // the DRIVER_ATTEND reply arrives.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        String params[] = new String[1];
        params[0] = "attend_type=1";
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_ATTEND, null, params, null, false, null);
    }

    private void toggleOptionVisible() {
        optionVisible = !optionVisible;
        if (optionVisible) {
            optionLayout.setVisibility(View.VISIBLE);
            hideOptionFab.setImageResource(R.drawable.ic_menu_hide);
            // Reports the stored height as the FAB margin, or the live height if none was stored
            // yet. Hiding the bar reports 0.
            getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, optionHeight > 0 ? optionHeight : optionLayout.getHeight());
        }
        else {
            optionLayout.setVisibility(View.GONE);
            hideOptionFab.setImageResource(R.drawable.ic_menu_visible);
            getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, 0);
        }
    }

    private void showOrderSearchDialog() {
        // Each opening resets the search type to entry 0 of the search-type list, so a type chosen
        // earlier is not kept.
        searchType = getAppCore().getAppDoc().mDlgSelListOrderSearchType.getObject(0);
        View l = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_input_order_search, null);
        final EditText text = (EditText) l.findViewById(R.id.edt_input_address);
        final TextView typeView = (TextView) l.findViewById(R.id.tvw_input_type);
        typeView.setText(searchType.value);
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchTypeDialog(typeView);
            }
        });

        // onOkClickListener applies the typed keyword and reloads. onCancelClickListener drops the
        // keyword and type, restores the search label and reloads without a filter.
        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.search), "", getString(R.string.text_clear), getString(R.string.search), new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                currentDialog = null;
                searchKeyword = text.getText().toString();
                reloadOrderList();
            }

            @Override
            public void onCancelClickListener() {
                searchKeyword = "";
                searchType = null;

                if (searchText != null) {
                    searchText.setText(getString(R.string.search));
                }

                reloadOrderList();
            }

            @Override
            public void onCenterClickListener() {

            }
        }, l);
    }

    private void openMarkerMap(boolean runningOnly, boolean multi) {
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapMarkerClass(getAppCore().getAppDoc().mMapType));

        // The multi flag takes precedence, and when it is set the running-order flag is not put at
        // all.
        if (multi) {
            intent.putExtra(getString(R.string.flag_is_multi_order), true);
        }
        else {
            intent.putExtra(getString(R.string.flag_is_running_order), runningOnly);
        }

        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    private void showReceiptList() {
        // The selected receipt is cleared first. With one receipt it is selected and
        // ReceiptActivity opens at once, with several a picker dialog selects one, and with none a
        // toast is shown. A null mOrderReceipt does nothing.
        getAppCore().getAppDoc().setSelOrderReceipt(null);

        if (getAppCore().getAppDoc().mOrderReceipt != null) {
            if (getAppCore().getAppDoc().mOrderReceipt.getList().size() <= 0) {
                getAppCore().showToast(getString(R.string.failed_list_size_0));
            }
            else if (1 == getAppCore().getAppDoc().mOrderReceipt.getList().size()) {
                Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ReceiptActivity.class);
                getAppCore().getAppDoc().setSelOrderReceipt(getAppCore().getAppDoc().mOrderReceipt.getList().get(0));
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
            }
            else {
                String title = getString(R.string.text_receipt_choice);
                View l = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
                ListView lw = (ListView) l.findViewById(R.id.lvw_item);

                DlgReceiptSelectListAdapter adapter = new DlgReceiptSelectListAdapter(getAppCore().getAppCurrentActivity(), getAppCore().getAppDoc().mOrderReceipt.getList());
                final DlgReceiptSelectListAdapter lAdapter = adapter;

                lw.setAdapter(adapter);
                lw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View vIn, int oric_position, long l) {
                        if (currentDialog != null) {
                            if (currentDialog.isShowing()) {
                                currentDialog.dismiss();
                            }

                            currentDialog = null;
                        }

                        ObjOrderReceipt.Item item = lAdapter.getItem(oric_position);
                        if (item != null) {
                            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), ReceiptActivity.class);
                            getAppCore().getAppDoc().setSelOrderReceipt(item);
                            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                        }
                        else {
                            getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                        }
                    }
                });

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
                }, l);

                if (currentDialog != null) {
                    currentDialog.show();
                }
            }
        }
    }

    private void showDistanceDialog() {
        showDistanceList();
    }

    private void showSortDialog() {
        showSortList();
    }

    private void showOrderTypeDialog() {
        showOrderTypeList();
    }

    private void onSyncPacket(Object object) {
        if (object == null) {
            return;
        }

        // Each case casts the packet to the class matching its head command, and the id carried by
        // the packet decides which row is added or removed.
        PK_BASE_SYNC liveRecv = (PK_BASE_SYNC) object;
        short headCmd = liveRecv.getHeadCmd();

        switch (headCmd) {
            // 1002 rebuilds everything, the same as a socket disconnect.
            case 1002:
                refreshAll();
                break;

            // Redraws at once unless the list is scrolling. While it scrolls, only the change flag
            // is set, and the watchdog tick redraws through checkFragmentData.
            case 7001: {
                getAppCore().showRecvAliveToast(false);

                if (!listScrolling) {
                    notifyListChanged();
                }
                else {
                    setChangeFragmentData(true);
                }
            }
            break;

            case 1201: {
                ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN packet = (ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN) liveRecv;
                delOrderFromList(packet.m_order_id);
            }
            break;

            // 1212 and 1222 answer this fragment's own baecha and run requests. reorderInProgress
            // is cleared before the row is removed, so the next accept is allowed.
            case 1212: {
                ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES packet = (ProtocolSyncDriverApp.PK_DRIVER_BAECHA_RES) liveRecv;
                reorderInProgress = false;
                delOrderFromList(packet.m_order_id);
            }
            break;

            case 1222: {
                ProtocolSyncDriverApp.PK_ORDER_RUN_RES packet = (ProtocolSyncDriverApp.PK_ORDER_RUN_RES) liveRecv;
                reorderInProgress = false;
                delOrderFromList(packet.m_order_id);
            }
            break;

            // New orders go through addOrderToList, which applies the filters and flags a resort
            // instead of sorting at once.
            case 1101: {
                ProtocolSyncDriverApp.PK_ORDER_ADD packet = (ProtocolSyncDriverApp.PK_ORDER_ADD) liveRecv;
                addOrderToList(packet.m_order_id);

                if (getAppCore().isRequestCashPoint()) {
                    requestCashPoint();
                }
            }
            break;

            case 1102: {
                ProtocolSyncDriverApp.PK_ORDER_DEL packet = (ProtocolSyncDriverApp.PK_ORDER_DEL) liveRecv;
                delOrderFromList(packet.m_order_id);

                if (getAppCore().isRequestCashPoint()) {
                    requestCashPoint();
                }
            }
            break;

            // The state packet carries the call money. It is formatted into the cached text when a
            // cache exists; otherwise a full request is sent if one is armed.
            case 1302: {
                ProtocolSyncDriverApp.PK_STATE_INFO_RES packet = (ProtocolSyncDriverApp.PK_STATE_INFO_RES) liveRecv;

                if (getAppCore().getAppDoc().mCallMoney != null) {
                    getAppCore().getAppDoc().mCallMoney.call_money = TsUtil.formatMoney(packet.m_call_money) + " 원";
                    updateCallMoneyText();
                }
                else {
                    requestCashPoint();
                }
            }
            break;

            default:
                break;
        }
    }

    private void onHttpJson(Object object) {
        if (object == null) {
            return;
        }

        ProtocolHttpRest httpJson = (ProtocolHttpRest) object;
        // These handlers read the reply data from AppDoc fields, not from the protocol object.
        switch (httpJson.getProcName()) {
            case ORDER_STATE_CHANGE:
                applyProcedureResult();
                break;

            case DRIVER_ATTEND:
                applyAttendResult();
                break;

            case ORDER_RECEIPT_LIST_DEV:
                showReceiptList();
                break;

            case DRIVER_CALL_MONEY_GET:
                updateCallMoneyText();
                break;
        }
    }

    private void refreshOnResume() {
        if (getAppCore() == null) {
            return;
        }

        if (getAppCore().isAppExit()) {
            return;
        }

        if (!checkAppLife()) {
            return;
        }

        // Resuming clears orderClickBusy and reorderInProgress, the guards set before the map and
        // baecha screens start, and hides any leftover loading overlay.
        orderClickBusy = false;
        reorderInProgress = false;
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if (optionLayout != null) {
            // With the height already measured, the margin is sent directly: the height while the
            // option bar is visible and 0 while it is hidden.
            if (optionHeight <= 0) {
                ViewTreeObserver vto = optionLayout.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = optionLayout.getHeight();

                        getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, height);
                        optionLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        optionHeight = height;
                    }
                });
            }
            else {
                getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, optionVisible ? optionHeight : 0);
            }
        }

        refreshAll();

        // A list dialog left open from before the pause is closed after refreshAll has rebuilt the
        // data behind it.
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }
    }

    private void checkClickLock() {
        if (false == checkAppLife()) {
            return;
        }

        int limitSec = getAppCore().getAppDoc().mLoginInfoHttp.driver_order_click_sec_limit;
        int limitCount = getAppCore().getAppDoc().mLoginInfoHttp.driver_order_click_count_limit;
        int lockSec = getAppCore().getAppDoc().mLoginInfoHttp.driver_order_click_lock_limit;

        // All three limits must be positive for the lock to work. It is also off while the touch
        // lock is on or while driver_attend is 0 or less.
        if (0 >= limitSec || 0 >= limitCount || 0 >= lockSec) {
            return;
        }

        if (orderTouchLocked) {
            return;
        }

        if (0 >= getAppCore().getAppDoc().mLoginInfoHttp.driver_attend) {
            return;
        }

        // A zero count starts a new window at this tap.
        if (0 >= clickCount) {
            clickWindowStart = System.currentTimeMillis();
        }

        // Example: with limitSec 3 and limitCount 5, taps within the first 3 seconds raise the
        // count, and the sixth tap makes it 6, above 5, so the count resets and the window locks.
        // A tap 4 seconds after the window start opens a new window and counts as 1. Whole seconds
        // are used, so 3.9 seconds counts as 3.
        long diffSec = (System.currentTimeMillis() - clickWindowStart) / (long) 1000;
        if (diffSec > limitSec ) {
            clickWindowStart = System.currentTimeMillis();
            clickCount = 0;
        }
        clickCount++;
        if (limitCount < clickCount) {
            // 제한 시간 안에 터치 횟수를 넘으면 잠금
            if (diffSec <= limitSec) {
                clickCount = 0;

                // FLAG_NOT_TOUCHABLE blocks input for the whole activity window, and the dialog
                // cannot be cancelled. The delayed runnable below lifts both through
                // dismissClickLockDialog after lockSec seconds.
                getAppCore().getAppCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (clickLockDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getAppCore().getAppCurrentActivity());
                    builder.setMessage("빈 오더창 터치하여 " + lockSec + "초간 잠깁니다!!");
                    clickLockDialog = builder.create();
                    clickLockDialog.setTitle("빈 오더창 터치");
                    clickLockDialog.setCancelable(false);
                }
                clickLockDialog.show();

                // The handler runs on the main looper, where the dialog and window flags can be
                // changed. It also resets clickCount, so counting starts fresh after the lock.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissClickLockDialog();
                        clickCount = 0;
                    }
                }, (long)(lockSec * 1000));
            }
        }
    }

    /**
     * Refills the list from held-back ids until limit_new_order rows are shown or the queue is
     * empty. An id is dropped when its order has left the pool, is already listed, is no longer
     * acceptable or fails the filters. Each row the adapter accepts plays the order sound.
     */
    private void fillOrdersFromQueue() {
        int limitNewOrder = getAppCore().getAppDoc().mLoginInfoHttp.limit_new_order;
        if (limitNewOrder <= 0) {
            return;
        }

        if (orderListAdapter.getItemCount() >= limitNewOrder) {
            return;
        }

        synchronized (queueLock) {
            ContainerOrderPool containerOrderPool = getAppCore().getAppDoc().mRecvOrderPool;
            if (containerOrderPool == null) {
                return;
            }

            int currentSize = orderListAdapter.getItemCount();
            // currentSize is raised for each visible order even when addItem returns false, so the
            // loop cannot keep spinning on an order the adapter refuses.
            while (currentSize < limitNewOrder && pendingSoundOrderIds.size() > 0) {
                Long poll = pendingSoundOrderIds.poll();
                ObjOrder order = containerOrderPool.get(poll);
                if (order != null && orderListAdapter.getItem(poll) == null && order.isAcceptOrder()) {
                    if (isOrderVisible(order, null)) {
                        if (orderListAdapter.addItem(order)) {
                            getAppCore().orderSoundPlay(order);
                        }
                        currentSize++;
                    }
                }
            }

            getAppCore().getAppDoc().mUnTypeOrderCount = orderListAdapter.getItemCount();
        }
    }

    private void applyProcedureResult() {
        // Clears the wait state set by sendOrderStateChange before the result is read.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        boolean procSuccess = false;
        if (orderListAdapter != null) {
            ObjProcedureResult result = getAppCore().getAppDoc().mOrderProcedureResult;
            if (result != null) {
                // On ret_cd 1 the pool entry moves to new_state_cd, and the row is kept or added
                // while the order is still acceptable, otherwise removed. Any other code shows
                // ret_msg when there is one.
                if (1 == result.ret_cd) {
                    ObjOrder order = getAppCore().getAppDoc().mRecvOrderPool.changeState(result.ret_key, result.new_state_cd);
                    if (order != null) {
                        if (order.isAcceptOrder()) {
                            orderListAdapter.addItem(order);
                            orderListAdapter.notifyDataSetChanged();
                        } else {
                            orderListAdapter.delItem(order.order_id);
                            getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);
                        }
                        procSuccess = true;
                    }
                } else {
                    if (result.ret_msg != null && result.ret_msg.length() > 0) {
                        getAppCore().getAppCurrentActivity().showMessageBox(result.ret_msg);
                    }
                }
            }

            // Without a successful pool update the rows are redrawn from the adapter's data and
            // the count is refreshed.
            if (!procSuccess) {
                orderListAdapter.notifyDataSetChanged();
                getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);
            }
        }

        // The result is consumed here, so a later reply cannot act on it again.
        getAppCore().getAppDoc().mOrderProcedureResult = null;
    }

    private void notifyListChanged() {
        // Adapter notifies happen only on the main thread. From other threads only the change flag
        // is set, and a later checkFragmentData does the redraw.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (orderListAdapter != null) {
                setChangeFragmentData(false);
                orderListAdapter.notifyDataSetChanged();
            }
        }
        else {
            setChangeFragmentData(true);
        }
    }

    private void runBaechaOrder(ObjOrder selOrder, boolean order_pack) {
        // reorderInProgress stops a second accept while one is under way. It is cleared on a
        // failed send, at the end of the local branch, by a 1212 or 1222 reply, or on resume.
        if (reorderInProgress) {
            return;
        }
        reorderInProgress = true;

        if (getAppCore().getAppDoc().getBaechaOrder() != null) {
            getAppCore().getAppDoc().setBaechaOrder(null, 0);
        }

        // With USE_DRIVER_ORDER_ASSIGN_REQUEST set, the server is asked through
        // PK_DRIVER_BAECHA_REQ, and the order is held as the baecha order with mode 3 only if the
        // send succeeded. The guard then stays set until the 1212 reply.
        if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.USE_DRIVER_ORDER_ASSIGN_REQUEST.getValue()) > 0) {
            getAppCore().getAppCurrentActivity().displayLoading(true, false);
            ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ req = new ProtocolSyncDriverApp.PK_DRIVER_BAECHA_REQ(selOrder.order_id,
                    getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 1);

            if (getAppCore().getSyncServer().sendPacketToSocketServer(req)) {
                selOrder.m_is_reorder = true;
                getAppCore().getAppDoc().setBaechaOrder(selOrder, 3);
            }
            else {
                reorderInProgress = false;
                getAppCore().getAppCurrentActivity().displayLoading(false);
            }
        } else {
            // Otherwise the order is held with mode 0 and OrderBaechaActivity opens on it
            // directly.
            getAppCore().getAppDoc().setBaechaOrder(selOrder, 0);
            Intent intent = new Intent(getAppCore().getAppCurrentActivity(), OrderBaechaActivity.class);

            getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
            int jasaOption = getAppCore().getAppDoc().mOption;
            // When reorders are hidden, which means bit 0x40 is on without REORDER_VIEW_FIX, the
            // picked row is removed now, matching the reorder hiding in isOrderVisible. Otherwise
            // the row stays and is marked m_is_sound_play.
            if ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) <= 0) {
                if ((jasaOption & 0x40) > 0) {
                    delOrderFromList(selOrder.order_id, true);
                }
                else {
                    selOrder.m_is_sound_play = true;
                }
            }
            else {
                selOrder.m_is_sound_play = true;
            }

            selOrder.m_is_reorder = true;
            reorderInProgress = false;
        }
    }

    /**
     * Stores the page position in the arguments bundle, which onCreate reads back.
     */
    public static MainOrderListFragmentBackUp newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("position", page);
        MainOrderListFragmentBackUp fragment = new MainOrderListFragmentBackUp();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers the run request with addOrderRunReuqest and sends PK_ORDER_RUN_REQ with code 6:
     * for bind_order_id when order_pack is true, else for the order's own id. Any held baecha
     * order is cleared first. On a failed send the loading overlay and the guard are released.
     */
    private void runOrder(ObjOrder selOrder, boolean order_pack) {
        if (reorderInProgress) {
            return;
        }
        reorderInProgress = true;

        getAppCore().getAppCurrentActivity().displayLoading(true, false);
        getAppCore().getAppDoc().setBaechaOrder(null, 0);
        boolean sent;
        if (order_pack) {
            getAppCore().getAppDoc().addOrderRunReuqest(selOrder.bind_order_id, 6);

            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ req = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(selOrder.bind_order_id,
                    getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 6);

            sent = getAppCore().getSyncServer().sendPacketToSocketServer(req);
            if (!sent) {
                getAppCore().getAppCurrentActivity().displayLoading(false);
                reorderInProgress = false;
            }
        }
        else {
            getAppCore().getAppDoc().addOrderRunReuqest(selOrder.order_id, 6);

            ProtocolSyncDriverApp.PK_ORDER_RUN_REQ req = new ProtocolSyncDriverApp.PK_ORDER_RUN_REQ(selOrder.order_id,
                    getAppCore().getAppDoc().mLoginInfoHttp.driver_key, 6);

            sent = getAppCore().getSyncServer().sendPacketToSocketServer(req);
            if (!sent) {
                getAppCore().getAppCurrentActivity().displayLoading(false);
                reorderInProgress = false;
            }
        }

        // The picked order is removed from the list right after the request is sent. The 1222
        // response removes it again by id.
        if (sent) {
            delOrderFromList(selOrder.order_id, true);
        }
    }

    private void sendOrderStateChange(long order_id, int old_state, int new_state) {
        // Ids of 0 or less are ignored. Coordinates stay 0 when there is no GPS fix, and
        // applyProcedureResult handles the reply.
        if (0L >= order_id) {
            return;
        }

        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        double x = 0;
        double y = 0;
        LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
        if (gpsItem != null) {
            x = gpsItem.lng;
            y = gpsItem.lat;
        }

        String params[] = new String[8];
        params[0] = "order_id=" + order_id;
        params[1] = "req_old_state_cd=" + old_state;
        params[2] = "req_new_state_cd=" + new_state;
        params[3] = "extra_data_int=" + getAppCore().getAppDoc().mLoginInfoHttp.driver_key;
        params[4] = "extra_data_var=";
        params[5] = "locate_crypt_x=" + x;
        params[6] = "locate_crypt_y=" + y;
        params[7] = "extra_flag=" + 1;

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, false, null);
    }

    private void applyAttendResult() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (getAppCore().getAppDoc().mProcedureResult != null) {
            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }

            // A positive ret_cd stores ret_val as the new driver_attend, while any non-empty
            // message is shown whatever the code. updateAttendViews afterwards redraws the button
            // and slider from that value.
            if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                getAppCore().getAppDoc().mLoginInfoHttp.driver_attend = (int) getAppCore().getAppDoc().mProcedureResult.ret_val;
            }

            if (2 == getAppCore().getAppDoc().mLoginInfoHttp.driver_attend) {
                restUnlockLayout.setVisibility(View.VISIBLE);
                restUnlockSlider.resetSlider();
            }
            else {
                restUnlockLayout.setVisibility(View.GONE);
            }
        }

        getAppCore().getAppDoc().mProcedureResult = null;
        updateAttendViews();
    }

    /**
     * Recomputes the visible list from a snapshot of the pool. Distances are refreshed for
     * acceptable orders, and each is filtered with the growing visible list as the limit count.
     * The result is sorted and handed to the main thread. When reached through reloadOrderList
     * from the UI, it runs on a worker thread.
     */
    private void rebuildOrderList() {
        AppDoc appDoc = getAppCore().getAppDoc();
        if (appDoc == null) {
            return;
        }

        LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
        ContainerOrderPool containerOrderPool = appDoc.mRecvOrderPool;
        if (containerOrderPool != null) {
            synchronized (recvPoolLock) {
                synchronized (queueLock) {
                    // The held-back queue is rebuilt from scratch, because isOrderVisible offers
                    // each order again that exceeds the limit during this pass.
                    pendingSoundOrderIds.clear();
                    // When forced company orders hide the rest, an empty list is posted and the
                    // count is reported as 0 without looking at the pool.
                    if ((ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.FORCED_ORDER_ASSIGN_HIDE_OTHER.getValue() &
                            getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag) > 0 && getAppCore().getAppDoc().mCompanyBaechaOrders.size() > 0) {
                        getAppCore().getAppDoc().mUnTypeOrderCount = 0;
                        getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);
                        replaceOrdersOnUiThread(new ArrayList<ObjOrder>());
                        postNotifyListChanged();
                        return;
                    }

                    ArrayList<ObjOrder> orderItems = null;
                    ArrayList<ObjOrder> visibleOrder =  new ArrayList<>();

                    if (containerOrderPool.getList() != null) {
                        // A copy of the pool list is iterated, so pool changes made elsewhere
                        // during the pass do not affect it.
                        orderItems = new ArrayList<>(containerOrderPool.getList());
                    }

                    if (orderItems != null) {
                        // With a new-order limit, the urgency order decides which orders take the
                        // first limit slots and which are queued, since isOrderVisible counts
                        // visibleOrder as it grows.
                        if (getAppCore().getAppDoc().mLoginInfoHttp.limit_new_order > 0) {
                            Collections.sort(orderItems, OrderSortUtil.SortUrgency);
                        }

                        for (ObjOrder o : orderItems) {
                            // m_is_del is reset on every pool order, including those that are not
                            // acceptable.
                            o.m_is_del = false;

                            if (o.isAcceptOrder()) {
                                // Any zero coordinate, whether the driver's or the order's, gives
                                // my_distance -1, which passes the distance filter.
                                if (gpsItem != null && 0.0 != gpsItem.crypt_x && 0.0 != gpsItem.crypt_y && 0.0 != o.dpt_locate_crypt_x && 0.0 != o.dpt_locate_crypt_y) {
                                    o.my_distance = TsUtil.getComparePositionRange(gpsItem.crypt_x, gpsItem.crypt_y, o.dpt_locate_crypt_x, o.dpt_locate_crypt_y);
                                } else {
                                    o.my_distance = -1;
                                }
                                if (isOrderVisible(o, visibleOrder)) {
                                    visibleOrder.add(o);
                                }
                            }
                        }

                        // Display order is always SortOrderAccept, whatever order was used to
                        // apply the limit.
                        Collections.sort(visibleOrder, OrderSortUtil.SortOrderAccept);
                        replaceOrdersOnUiThread(visibleOrder);
                    }
                }
            }
        }

        // The count read here may predate the posted replaceAll. replaceOrdersOnUiThread sets it
        // again after replacing.
        getAppCore().getAppDoc().mUnTypeOrderCount = orderListAdapter.getItemCount();
        getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);
        postNotifyListChanged();
    }

    /**
     * Swaps the adapter contents on the main looper, then updates the count and notifies.
     * notifyListChanged runs there, so it redraws directly instead of only setting the change
     * flag.
     */
    private void replaceOrdersOnUiThread(final ArrayList<ObjOrder> orders) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                orderListAdapter.replaceAll(orders);
                getAppCore().getAppDoc().mUnTypeOrderCount = orderListAdapter.getItemCount();
                getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, 0);
                notifyListChanged();
            }
        });
    }

    private void enableSwipeAccept() {
        SwipeToAcceptOrderCallback swipeCallback = new SwipeToAcceptOrderCallback(getAppCore().getAppCurrentActivity()) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // A swipe on an acceptable order requests state 4 through sendOrderStateChange.
                // The list changes only when applyProcedureResult handles the reply.
                int adapterPosition = viewHolder.getBindingAdapterPosition();
                ObjOrder order = orderListAdapter.getItemAt(adapterPosition);
                if (order != null && order.isAcceptOrder()) {
                    sendOrderStateChange(order.order_id, order.state_cd, 4);
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(orderRecyclerView);
    }


    /*
     *
     * private method for ui event handler
     *
     * */
    private void showDistanceList() {
        String title = getString(R.string.button_distance);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListDistance.getList();

        View l = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView lw = (ListView) l.findViewById(R.id.lvw_item);

        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        lw.setAdapter(adapter);
        lw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View vIn, int oric_position, long l) {
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }

                    currentDialog = null;
                }

                // The adapter's long item id, cast to int, selects the entry through getObject,
                // and -1 shows an error message instead.
                int pos = (int)l;
                if (-1 != pos) {
                    selDistancePair = getAppCore().getAppDoc().mDlgSelListDistance.getObject(pos);
                    // The choice is stored in AppDoc and saved on the device. The list is then
                    // rebuilt, because distance changes which orders are visible.
                    getAppCore().getAppDoc().mOrderSelDistance = selDistancePair.key;
                    getAppCore().getDevice().writeOrderDistance(getAppCore().getAppDoc().mOrderSelDistance);

                    updateFilterTexts();
                    reloadOrderList();
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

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
        }, l);

        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    private void showSearchTypeDialog(final TextView textView) {
        String title = getString(R.string.choose);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListOrderSearchType.getList();

        View l = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView lw = (ListView) l.findViewById(R.id.lvw_item);

        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list, getAppCore(), false);

        lw.setAdapter(adapter);

        lw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View vIn, int oric_position, long l) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                    currentDialog = null;
                }

                // Picking a type only updates searchType and the label inside the search dialog.
                // The list reloads when the search is confirmed.
                int pos = (int)l;
                if (-1 != pos) {
                    searchType = getAppCore().getAppDoc().mDlgSelListOrderSearchType.getObject(pos);
                    if (searchType != null && textView != null) {
                        textView.setText(searchType.value);
                    }
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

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
        }, l);

        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    private void showSortList() {
        String title = getString(R.string.button_order_sorting);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListOrderSorting.getList();

        View l = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView lw = (ListView) l.findViewById(R.id.lvw_item);

        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        lw.setAdapter(adapter);
        lw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View vIn, int oric_position, long l) {
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }

                    currentDialog = null;
                }

                int pos = (int)l;
                if (-1 != pos) {
                    selSortPair = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(pos);
                    if (selSortPair != null) {
                        getAppCore().getAppDoc().mOrderSort = selSortPair.key;
                        getAppCore().getDevice().writeOrderSort(getAppCore().getAppDoc().mOrderSort);

                        updateFilterTexts();
                        // A new sort only reorders the rows already shown through
                        // resortAndRefresh, because filtering is unchanged.
                        resortAndRefresh(false);
                    }
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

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
        }, l);

        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    private void showOrderTypeList() {
        // Does nothing while company flags force the show type, matching the selector that
        // bindViews hides.
        if (((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_JASA_ORDER.getValue()) > 0) ||
                ((getAppCore().getAppDoc().mLoginInfoHttp.company_driver_app_config_flag & ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.SHOW_ONLY_VIEW_ALL_ORDERS.getValue()) > 0)) {
            return;
        }

        String title = getString(R.string.button_show_order_type);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListShowOrderType.getList();

        View l = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView lw = (ListView) l.findViewById(R.id.lvw_item);

        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        lw.setAdapter(adapter);
        lw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View vIn, int oric_position, long l) {
                if (currentDialog != null) {
                    if (currentDialog.isShowing()) {
                        currentDialog.dismiss();
                    }

                    currentDialog = null;
                }

                int pos = (int)l;
                if (-1 != pos) {
                    selShowTypePair = getAppCore().getAppDoc().mDlgSelListShowOrderType.getObject(pos);
                    getAppCore().getAppDoc().mOrderShowOrderType = selShowTypePair.key;
                    getAppCore().getDevice().writeOrderShowType(getAppCore().getAppDoc().mOrderShowOrderType);

                    updateFilterTexts();
                    reloadOrderList();
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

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
        }, l);

        if (currentDialog != null) {
            currentDialog.show();
        }
    }

    private void sortOrderList() {
        // Clears the pending sort flag, then sorts the adapter in place with SortOrderAccept.
        // resortAndRefresh calls it only on the main thread.
        setSortFragmentData(false);
        orderListAdapter.sort(OrderSortUtil.SortOrderAccept);
    }

    private void resortAndRefresh(boolean scrollTop) {
        // Picks up a sort key changed in AppDoc before sorting. Off the main thread the sort is
        // only flagged, and notifyListChanged sets the change flag, so checkFragmentData sorts and
        // redraws on a later tick.
        if (getAppCore().getAppDoc().isHaveOrderSortChange()) {
            selSortPair = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(getAppCore().getAppDoc().mOrderSort);
            getAppCore().getAppDoc().setOrderSortChange(false);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            sortOrderList();
        } else {
            setSortFragmentData(true);
        }

        notifyListChanged();

        if (scrollTop && orderRecyclerView != null) {
            orderRecyclerView.smoothScrollToPosition(0);
        }
    }

    private void postNotifyListChanged() {
        if (getAppCore() == null) {
            return;
        }

        if (getAppCore().getAppCurrentActivity() == null) {
            return;
        }

        // Moves to the UI thread, so notifyListChanged takes its main-thread branch and notifies
        // the adapter directly.
        getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (orderListAdapter != null) {
                    notifyListChanged();
                }
            }
        });
    }

    /**
     * Adds one pool order by id when it is acceptable and visible, recomputing its distance first.
     * Sorting and redrawing are flagged for checkFragmentData instead of being done here.
     */
    public void addOrderToList(long order_id) {
        if (getAppCore().getAppDoc() == null) {
            return;
        }

        if (orderListAdapter == null) {
            return;
        }

        ObjOrder order = getAppCore().getAppDoc().mRecvOrderPool.get(order_id);
        if (order != null && order.isAcceptOrder()) {
            LocationService.GpsItem gpsItem = getAppCore().getLocationService().getGpsItem();
            if (gpsItem != null && 0.0 != gpsItem.crypt_x && 0.0 != gpsItem.crypt_y && 0.0 != order.dpt_locate_crypt_x && 0.0 != order.dpt_locate_crypt_y) {
                order.my_distance = TsUtil.getComparePositionRange(gpsItem.crypt_x, gpsItem.crypt_y, order.dpt_locate_crypt_x, order.dpt_locate_crypt_y);
            }
            else {
                order.my_distance = -1;
            }

            // queueLock makes the limit check in isOrderVisible and the add one step with respect
            // to fillOrdersFromQueue and rebuilds.
            synchronized (queueLock) {
                if (isOrderVisible(order, null)) {
                    orderListAdapter.addItem(order);

                    setSortFragmentData(true);
                    setChangeFragmentData(true);
                }
            }

            getAppCore().getAppDoc().mUnTypeOrderCount = orderListAdapter.getItemCount();
        }
    }

    public void delOrderFromList(long order_id) {
        delOrderFromList(order_id, false);
    }

    /**
     * Removes the row by id and updates the count, then lets queued orders take the freed slot
     * through fillOrdersFromQueue.
     */
    public void delOrderFromList(long order_id, boolean del_pool) {
        if (orderListAdapter == null) {
            return;
        }

        orderListAdapter.delItem(order_id);

        getAppCore().getAppDoc().mUnTypeOrderCount = orderListAdapter.getItemCount();
        fillOrdersFromQueue();
    }

    /*
     *
     * override method for current class
     *
     * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_main_order_list, container, false);
    }

    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        // bindViews needs the inflated hierarchy, so it runs here, and viewCreated is set only
        // after binding.
        bindViews(view);

        viewCreated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A lock dialog still showing is dismissed, and the window made touchable again, before
        // the view goes away.
        dismissClickLockDialog();
    }

    /*
     *
     * event fire interface
     *
     * */
    @Override
    public boolean onClickOrderTouchLock() {
        // Flips the touch lock, sets the label and icon the same way as updateOrderLockViews, and
        // reports the new state in a message box. The new state is returned.
        orderTouchLocked = !orderTouchLocked;

        String msg = "";
        if (orderTouchLocked) {
            orderLockText.setText("잠금");
            orderLockImage.setImageResource(R.drawable.ic_order_lock);
            msg = getAppCore().getAppCurrentActivity().getString(R.string.text_order_touch_lock);
        } else {
            orderLockText.setText(getAppCore().getAppCurrentActivity().getString(R.string.text_release));
            orderLockImage.setImageResource(R.drawable.ic_order_unlock);
            msg = getAppCore().getAppCurrentActivity().getString(R.string.text_order_touch_unlock);
        }

        getAppCore().getAppCurrentActivity().showMessageBox(msg);

        return orderTouchLocked;
    }

    /*
     *
     * APP_NOTIFY event receiver
     *
     * */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY status, Object object) {
        // Socket packets and HTTP replies go to their handlers. Disconnects and GPS fixes trigger
        // a full refresh, list changes a rebuild, and GPS updates onGpsUpdate.
        switch (status) {
            case SYNC_SOCKET_RECV_PACKET:
                onSyncPacket(object);
                break;

            case SYNC_SOCKET_DISCONNECTED:
                refreshAll();
                break;

            case LIST_DATA_CHANGE:
                reloadOrderList();
                break;

            case GPS_RECV_LOCATE:
                refreshAll();
                break;

            case GPS_UPDATE:
                onGpsUpdate();
                break;

            case WEB_RECV_JSON:
                onHttpJson(object);
                break;
        }
    }

    /*
    * app controller method
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            getArguments().getInt("position");
        }
    }

    @Override
    public void onNotifyWatchDogTimer() {
        // Skips the tick while a previous checkFragmentData is still marked as running.
        if (isWaitFragmentJobFinish()) {
            return;
        }

        // The refresh interval in ticks grows with list size through login settings. Example: 120
        // rows use o_cnt_100_refresh. Missing login info, no adapter, or a value of 0 or less all
        // fall back to 3.
        int limitRefreshCount = 3;
        if (getAppCore() != null && getAppCore().getAppDoc() != null && getAppCore().getAppDoc().mLoginInfoHttp != null) {
            if (orderListAdapter != null) {
                int listCount = orderListAdapter.getItemCount();
                if (200 <= listCount) {
                    limitRefreshCount = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_200_refresh;
                }
                else if (150 <= listCount) {
                    limitRefreshCount = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_150_refresh;
                }
                else if (100 <= listCount) {
                    limitRefreshCount = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_100_refresh;
                }
                else if (50 <= listCount) {
                    limitRefreshCount = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_50_refresh;
                }
                else if (20 <= listCount) {
                    limitRefreshCount = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_20_refresh;
                }
                else {
                    limitRefreshCount = getAppCore().getAppDoc().mLoginInfoHttp.o_cnt_refresh;
                }
            }
        }

        if (0 >= limitRefreshCount) {
            limitRefreshCount = 3;
        }

        watchdogCount++;
        // When a refresh is due but the list is scrolling, watchdogCount is not reset, so the
        // refresh runs on the first tick after scrolling stops.
        if (limitRefreshCount <= watchdogCount) {
            if (!listScrolling) {
                watchdogCount = 0;

                setWaitFragmentJobFinish(true);
                checkFragmentData();
                setWaitFragmentJobFinish(false);
            }
        }

        // While no cash point request is armed, the poll count rises each tick. On the 11th tick
        // the request is armed and sent, and sending resets the count.
        if (!getAppCore().isRequestCashPoint()) {
            callMoneyPollCount++;
            if (10 < callMoneyPollCount) {
                getAppCore().setRequestCashPoint(true);
                requestCashPoint();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // paused and the refresh change only when checkAppLife passes.
        if (!checkAppLife()) {
            return;
        }

        paused = false;
        refreshOnResume();
    }

    /*
     *
     * onClickListener
     *
     * */
    @Override
    public void onClick(View v) {
        // fab_list_top scrolls to the first row. The other ids open dialogs, toggle the lock or
        // the option bar, open map screens or request attendance.
        switch (v.getId()) {
            case R.id.tvw_distance:
                showDistanceDialog();
                break;

            case R.id.tvw_order_search:
                showOrderSearchDialog();
                break;

            case R.id.tvw_show_order_type:
                showOrderTypeDialog();
                break;

            case R.id.btn_order_sorting:
                showSortDialog();
                break;

            case R.id.fab_hide_option:
                toggleOptionVisible();
                break;

            case R.id.lay_order_lock:
                onClickOrderTouchLock();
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

            case R.id.btn_driver_attend:
                requestDriverAttend();
                break;

            case R.id.fab_list_top:
                if (orderRecyclerView != null) {
                    orderRecyclerView.smoothScrollToPosition(0);
                }
                break;
        }
    }

    /*
     *
     * onTouchListener
     *
     * */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int vid = v.getId();
        if (vid == R.id.lay_empty_recycler_view || vid == R.id.view_empty) {
            // Only a touch release on the empty-list views counts toward the click lock, and only
            // while the activity is not finishing. Returning false lets the touch continue to
            // other handlers.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) {
                if (getAppCore() != null && getAppCore().getAppCurrentActivity() != null && !getAppCore().getAppCurrentActivity().isFinishing()) {
                    checkClickLock();
                }
            }
        }

        return false;
    }
}
