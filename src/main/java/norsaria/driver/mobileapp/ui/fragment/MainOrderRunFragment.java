/*
 * Shows the driver's running orders as a list and keeps that list in step with the shared order
 * pool held in the app document. rebuildOrderList picks the running orders from the pool, leaves
 * out pickup-waiting orders that lack the forced flag, and sorts them. The list is rebuilt on
 * resume, when the tab becomes visible, and on list, socket and HTTP events routed through
 * onRecvControllerEvent. Taps open a map, dispatch or detail screen, and an optional swipe asks
 * the server to advance an order's state. HTTP replies arrive later as WEB_RECV_JSON events, which
 * read and then clear the result objects stored in the app document.
 */
package norsaria.driver.mobileapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.appmain.AppDoc;
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.custom.SwipeToRunningOrderCallback;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.manager.ContainerOrderPool;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.object.ObjProcedureResult;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC;
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp;
import norsaria.driver.mobileapp.service.LocationService;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.OrderBaechaActivity;
import norsaria.driver.mobileapp.ui.OrderDetailActivity;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewOrderRunAdapter;
import norsaria.driver.mobileapp.ui.base.BaseFragment;

public class MainOrderRunFragment extends BaseFragment {

    //------------------------------------------------------------
    // 상태 및 레이아웃
    //------------------------------------------------------------
    private View rootView;
    private CustomRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecycleViewOrderRunAdapter orderAdapter;

    /**
     * Guards every structural change to the adapter (clear, add, delete) made by rebuildOrderList,
     * addOrderToList and delOrderFromList, so a rebuild and a single add or delete never
     * interleave.
     */
    private final Object listLock = new Object();

    /**
     * Becomes true only after onViewCreated has built the views; setUserVisibleHint checks it so a
     * visibility change before that point does not touch null views or adapter.
     */
    private boolean viewReady = false;

    /**
     * Blocks a second map tap from launching another map screen; it is set on the first tap and
     * cleared only in refreshContent, which runs when the fragment resumes after the map screen
     * closes.
     */
    private boolean mapClickPending = false;

    //------------------------------------------------------------
    // 하단 옵션 버튼
    //------------------------------------------------------------
    private LinearLayout optionLayout = null;
    private TextView markerMapText = null;

    //------------------------------------------------------------
    // FAB 보정
    //------------------------------------------------------------
    private int fabMarginHeight = 0;

    //------------------------------------------------------------
    // 정렬 규칙
    //------------------------------------------------------------
    private static final Comparator<ObjOrder> orderDateComparator =
            new Comparator<ObjOrder>() {
                // Sorts by date_4_ticks_sec, larger values first, and equal values compare as 0.
                // For example, compare(200, 100) returns -1, so the order with 200 is listed
                // before the one with 100.
                @Override
                public int compare(ObjOrder o1, ObjOrder o2) {
                    if (o1.date_4_ticks_sec == o2.date_4_ticks_sec) return 0;
                    return (o1.date_4_ticks_sec < o2.date_4_ticks_sec) ? 1 : -1;
                }
            };

    //------------------------------------------------------------
    // 깜빡임 핸들러
    //------------------------------------------------------------
    Handler refreshHandler = new Handler(new Handler.Callback() {
        // Runs the delayed message queued by refreshContent: it switches the adapter into blink
        // mode and redraws every row. Returning false also lets the Handler's own handleMessage
        // run. The Handler is bound to the looper of the thread that creates the fragment.
        @Override
        public boolean handleMessage(Message msg) {
            orderAdapter.setblink(true);
            orderAdapter.notifyDataSetChanged();
            return false;
        }
    });

    /**
     * Android re-creates fragments through a public no-argument constructor, so arguments are
     * passed through newInstance and a Bundle instead.
     */
    public MainOrderRunFragment() {
    }

    // ============================================================
    // 워치독 타이머
    // ============================================================
    @Override
    public void onNotifyWatchDogTimer() {

        // Called on each watchdog tick, and only redraws when another part of the app has marked
        // the fragment data as changed.
        refreshIfChanged();
    }

    // ============================================================
    // 리스트 로딩
    // ============================================================
    private void reloadOrderList() {
        // Skips the rebuild when the core is not available yet; rebuildOrderList itself also
        // returns early while the adapter has not been created.
        if (getAppCore() == null) return;

        rebuildOrderList();
    }

    // ============================================================
    // 데이터 변경 체크 후 화면 갱신
    // ============================================================
    private void refreshIfChanged() {
        if (getActivity() == null) return;

        try {
            if(isChangeFragmentData()) {
                // The flag is cleared before the redraw is posted, so a change marked while the
                // redraw is pending is kept for the next tick and not lost.
                setChangeFragmentData(false);
                // runOnUiThread makes sure the adapter is notified on the UI thread, whatever
                // thread delivered the watchdog tick.
                getActivity().runOnUiThread(() -> {
                    if (orderAdapter != null) {
                        orderAdapter.notifyDataSetChanged();
                    }
                });

            }
        } catch (Exception e) {
            // Any exception here is only logged, so a failed check never stops the watchdog
            // caller.
            printLog("Error: ", e.getMessage());
        }
    }
    // ============================================================
    // View 초기화/세팅
    // ============================================================
    private void initViews(View v) {
        //----------------------------------------------------
        // 레이아웃 추가
        //----------------------------------------------------
        optionLayout = (LinearLayout) v.findViewById(R.id.lay_option);
        markerMapText = (TextView) v.findViewById(R.id.tvw_order_marker_map);

        //----------------------------------------------------
        // 리사이클러뷰 세팅
        //----------------------------------------------------
        recyclerView = (CustomRecyclerView) v.findViewById(R.id.fragment_recycler_view);
        recyclerView.setHasFixedSize(false);

        //----------------------------------------------------
        // 빈 화면(empty view) 연결
        //----------------------------------------------------
        View emptyView = v.findViewById(R.id.lay_empty_recycler_view);
        // The custom RecyclerView shows this layout in place of the list when the adapter is
        // empty.
        recyclerView.setEmptyView(emptyView);

        //----------------------------------------------------
        // 레이아웃 매니저 생성
        //----------------------------------------------------
        layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        //----------------------------------------------------
        // 어댑터 생성
        //----------------------------------------------------
        orderAdapter = new RecycleViewOrderRunAdapter(getAppCore().getAppCurrentActivity(), null);
        // Rows are looked up by childPosition only; a null item, for example from a stale
        // position, ends the tap with no effect.
        orderAdapter.setOnEntryClickListener((v2, groupPosition, childPosition) -> {
            ObjOrder order = orderAdapter.getItemAt(childPosition);
            if (order == null) return;

            if (R.id.tvw_map == v2.getId()) {
                // 지도 보기(map) 클릭
                if (mapClickPending) return;
                // Set before the activity starts, so a second tap that arrives before the fragment
                // resumes returns at the check above.
                mapClickPending = true;
                // The selected order is stored in the shared document before the map screen
                // starts; the intent itself carries only the order id, and only in the case below.
                getAppCore().getAppDoc().mMapViewOrder = order;
                Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapClass(getAppCore().getAppDoc().mMapType));
                // The order id extra is added only when bit 0x800000 of mOption is clear; when
                // that bit is set the map screen gets no order id.
                if ((getAppCore().getAppDoc().mOption & 0x800000) <= 0) {
                    intent.putExtra(getString(R.string.flag_order_type), order.order_id);
                }
                getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
            } else {
                // 플래그 2가 있고 8이 없으면 8을 설정하고 서버에 통보
                if ((order.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.getValue()) > 0 && (order.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_DRIVER_CONFIRM.getValue()) <= 0) {
                    // On the first tap of a forced order that is not yet driver-confirmed, the
                    // confirm bit is set on both the pool entry and the listed object, whether or
                    // not they are the same instance. This keeps a later rebuild or tap from
                    // sending the confirmation again.
                    ObjOrder o = getAppCore().getAppDoc().mRecvOrderPool.get(order.order_id);
                    if (o != null) {   // 원본 리스트에도 반영한다
                        o.driver_order_flag |= ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_DRIVER_CONFIRM.getValue();
                    }
                    order.driver_order_flag |= ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_DRIVER_CONFIRM.getValue();
                    // Sends the literal flag value 8 to the server without waiting for the reply;
                    // no result handling for this request appears in this class.
                    requestBaechaConfirm(order.order_id, 8);
                }

                // 픽업대기(배차)는 별도 화면 오픈
                if( ObjOrder.ORDER_STATE.STATE_3.ordinal() == order.state_cd ) {
                    // Pickup-waiting orders, whose state_cd equals the ordinal of STATE_3, open
                    // the dispatch screen with the order stored through setBaechaOrder; every
                    // other state opens the detail screen.
                    getAppCore().getAppDoc().setBaechaOrder(order, 2);
                    Intent goBaechaDetail = new Intent(getAppCore().getAppCurrentActivity(), OrderBaechaActivity.class);
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(goBaechaDetail);
                } else {
                    // The detail screen gets its order from the shared document, not from the
                    // intent.
                    getAppCore().getAppDoc().setSelDetailOrder(order);
                    Intent goDetail = new Intent(getAppCore().getAppCurrentActivity(), OrderDetailActivity.class);
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(goDetail);
                }


            }

        });
        recyclerView.setAdapter(orderAdapter);

        //----------------------------------------------------
        // 하단 옵션 버튼
        //----------------------------------------------------
        markerMapText.setOnClickListener(this);

        //----------------------------------------------------
        // 터치하여 픽업/완료
        //----------------------------------------------------
        if( (getAppCore().getAppDoc().mOption & 0x4000000) > 0 ) {
            // Swipe-to-advance is attached only when bit 0x4000000 of mOption is set; without it
            // rows respond to taps only.
            attachSwipeHelper();
        }
    }

    private void setupView(View v) {
        initViews(v);
    }

    /**
     * Opens the marker-map screen chosen by the document's map type and flags it to show running
     * orders.
     */
    private void openMapMarker() {
        // 지도 보기(marker map) 클릭
        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), TsUtil.getMapMarkerClass(getAppCore().getAppDoc().mMapType));
        intent.putExtra( getString(R.string.flag_is_running_order), true );
        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }

    // ============================================================
    // Event Controller(Bus)
    // ============================================================
    private void handleSocketPacket(Object data) {
        // A null packet is ignored; any non-null data is cast to PK_BASE_SYNC, and the header
        // command then selects the concrete packet type to cast to.
        if (data == null) return;

        PK_BASE_SYNC pk = (PK_BASE_SYNC) data;
        switch (pk.getHeadCmd()) {
            // 신규 접수 메시지
            case 1101:
                ProtocolSyncDriverApp.PK_ORDER_ADD pk_order_add = (ProtocolSyncDriverApp.PK_ORDER_ADD) pk;
                // An added order goes into this list only when it counts as running; otherwise it
                // is removed here because dispatch-stage orders are shown elsewhere.
                if (pk_order_add.isRunningOrder())
                    addOrderToList(pk_order_add.m_order_id);        // 운행구간/메인 화면으로 이동
                else delOrderFromList(pk_order_add.m_order_id);     // 배차구간/별도 화면표시를 위한 메인화면에서 제거
                break;
            // 접수 취소 메시지
            case 1102:
                ProtocolSyncDriverApp.PK_ORDER_DEL pk_order_del = (ProtocolSyncDriverApp.PK_ORDER_DEL) pk;
                delOrderFromList(pk_order_del.m_order_id);
                break;
            // 실시간 배차신청/운행구간으로 이동 메시지
            case 1201:
                // An assignment packet always tries to add the order; addOrderToList itself still
                // checks the pooled order's running state.
                ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN pk_baecha = (ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN) pk;
                addOrderToList(pk_baecha.m_order_id);       // 운행구간/메인 화면으로 이동
                break;
            case 7001:
                // Alive 메시지 수신
                getAppCore().showRecvAliveToast();

                // 동기화
                RecyclerView.Adapter adapter = orderAdapter;
                // The Alive packet only shows a toast and redraws the rows; the list is not
                // rebuilt.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    private void handleHttpResult(Object data) {
        if (data == null) return;
        // Only the attend and order-state-change replies are handled here; any other procedure
        // name is ignored.
        ProtocolHttpRest response = (ProtocolHttpRest) data;
        switch (response.getProcName()) {
            case DRIVER_ATTEND:
                handleAttendResult();
                break;
            case ORDER_STATE_CHANGE:
                handleOrderProcedureResult();
                break;
            default:
                break;
        }
    }

    // ============================================================
    // 화면 갱신
    // ============================================================
    private void refreshContent() {
        // Nothing is refreshed while the core is missing, the app is exiting, or checkAppLife
        // reports false.
        if (getAppCore() == null || getAppCore().isAppExit()) return;
        if (!checkAppLife()) return;

        //----------------------------------------------------------
        // 레이아웃 하단 margin 처리
        //----------------------------------------------------------
        if (optionLayout != null) {
            // The option bar height is measured once and cached in fabMarginHeight; later calls
            // resend the cached value at once. If the measured height is 0, the next call
            // registers the listener again.
            if (fabMarginHeight <= 0) {
                final View viewLayout = optionLayout;
                // The height is only known after layout, so a global layout listener reads it on
                // the next layout pass instead of now, when getHeight could still be 0.
                viewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = viewLayout.getHeight();
                        getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, Integer.valueOf(height));
                        // The listener removes itself after the first callback, so the height is
                        // sent only once per registration.
                        viewLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        fabMarginHeight = height;
                    }
                });
            } else {
                getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.CHANGE_MAIN_SCREEN_FAB_MARGIN, Integer.valueOf(fabMarginHeight)); // Event 통보
            }
        }

        //----------------------------------------------------------
        // 화면 깜빡임 처리
        //----------------------------------------------------------
        if (!orderAdapter.isblink()) {
            // Queues one blink switch 500 ms later unless the adapter is already blinking; once
            // blink is on, later refreshes queue no more messages.
            refreshHandler.sendEmptyMessageDelayed(1, 500);
        }

        // Clears the map-tap guard, so the map can be opened again after returning to this screen.
        mapClickPending = false;

        // The rebuild already sorts and redraws; the sort after it applies the same comparator
        // again.
        reloadOrderList();

        orderAdapter.sort(orderDateComparator);
    }

    // ============================================================
    // Wep Service: 상태 변경 처리 결과
    // ============================================================
    private void handleOrderProcedureResult() {
        // The loading state turned on by requestOrderStateChange is cleared first, whether the
        // change succeeded or failed.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        boolean handled = false;
        if (orderAdapter != null) {
            ObjProcedureResult proc = getAppCore().getAppDoc().mOrderProcedureResult;
            if (proc != null) {
                // Only ret_cd equal to 1 counts as success. changeState moves the pooled order
                // identified by ret_key to new_state_cd and returns it, or null when nothing was
                // changed.
                if (1 == proc.ret_cd) {
                    // 주문에 대한 지정된 상태의 변경 성공
                    // 주문상태 전이 반영하기 (리스트에서 삭제 또는 순서 변경)
                    ObjOrder o = getAppCore().getAppDoc().mRecvOrderPool.changeState(proc.ret_key, proc.new_state_cd);
                    if (o != null) {
                        if (o.isDoneOrder()) {
                            // A finished order is removed from the list, and listeners are told
                            // the count changed; the value 0 passed is not a count.
                            orderAdapter.delItem(o.order_id);      // 리스트에서 삭제
                            // 목록 개수 변경 통보
                            getAppCore().notifyControllerEvent(IAppNotify.APP_NOTIFY.LIST_DATA_COUNT, Integer.valueOf(0));
                        }
                        else {
                            // A still-running order is given to addItem again so the adapter can
                            // place it again, then every row is redrawn.
                            orderAdapter.addItem(o);               // 리스트에서 순서 변경
                            orderAdapter.notifyDataSetChanged();
                        }
                        handled = true;
                    }
                } else {
                    // 주문상태 전이 실패
                    // 메시지 처리 UI 표시
                    if (proc.ret_msg != null && proc.ret_msg.length() > 0) {
                        // On failure the server message is shown only when it is non-empty.
                        getAppCore().getAppCurrentActivity().showMessageBox(proc.ret_msg);
                    }

                    // 전이 실패한 주문번호 UI 표시
                    if (0L < proc.ret_key) {
                        // A positive ret_key redraws just that order's row, undoing the swipe
                        // display; a key of 0 or less falls through to a full redraw.
                        orderAdapter.updateNotifyItemChanged(proc.ret_key);
                        handled = true;
                    }
                }
            }
            // Any path that did not update a specific row redraws the whole list, for example when
            // the result is null or changeState returned null. The stored result is then cleared,
            // so a later event cannot process it twice.
            if (!handled) {
                orderAdapter.notifyDataSetChanged();
            }
        }

        // 처리 결과 데이타 초기화
        getAppCore().getAppDoc().mOrderProcedureResult = null;
    }

    private void requestBaechaConfirm(long order_id, int driver_order_flag ) {
        // Returns without sending when there is no current activity to issue the request through.
        if (getAppCore().getAppCurrentActivity() == null) return;

        // Parameters are passed as key=value strings; the order of the array is the order in which
        // they are sent.
        String req_order_id = "order_id=" + order_id;
        String req_flag = "driver_order_flag=" + driver_order_flag;
        String[] params = {req_order_id, req_flag};

        // HTTP 배차확정 요청
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_BAECHA_CONFIM, null, params, null, false, null);
    }

    // ============================================================
    // 주문 상태 변경 API 호출
    // ============================================================
    private void requestOrderStateChange(long order_id, int old_state, int new_state) {
        // Non-positive order ids are rejected before the loading state is shown, so no spinner is
        // left waiting for a reply that never comes.
        if (0 >= order_id) return;

        // Marks the activity as waiting and shows loading; both are cleared in
        // handleOrderProcedureResult when the ORDER_STATE_CHANGE reply arrives.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(true);
        getAppCore().getAppCurrentActivity().displayLoading(true);

        // 기사 위치좌표
        double posX = 0, posY = 0;
        // Without a GPS fix both coordinates stay 0, and the request is still sent with 0 as
        // longitude and latitude.
        LocationService.GpsItem loc = getAppCore().getLocationService().getGpsItem();
        if( loc != null ) {
            posX = loc.lng;     // 경도
            posY = loc.lat;     // 위도
        }

        String req_order_id = "order_id=" + order_id;
        String req_old_state = "req_old_state_cd=" + old_state;
        String req_new_state = "req_new_state_cd=" + new_state;
        // The driver key comes from the HTTP login info, which must be loaded before any swipe can
        // send a request.
        String req_driver_key = "extra_data_int=" + getAppCore().getAppDoc().mLoginInfoHttp.driver_key;     // 기사 키
        // extra_data_var is always sent with an empty value.
        String req_driver_name = "extra_data_var=";
        String req_posX = "locate_crypt_x=" + posX;
        String req_posY = "locate_crypt_y=" + posY;
        String req_extra_flag = "extra_flag=1";

        // The eight parameters go in a fixed order: order id, old state, new state, driver key,
        // empty extra text, x, y, extra flag.
        String[] params = {
                req_order_id, req_old_state, req_new_state
                , req_driver_key, req_driver_name, req_posX, req_posY, req_extra_flag
        };

        // HTTP 주문상태변경 요청
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_STATE_CHANGE, null, params, null, false, null);

    }

    // ============================================================
    // 출근/휴식 처리 결과
    // ============================================================
    private void handleAttendResult() {
        // Clears the waiting and loading state first, then reports the outcome to the driver.
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        // 결과값을 사용자에게 알려준다.
        if (getAppCore().getAppDoc().mProcedureResult != null) {
            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
            // ret_val: 변경된 출근 상태
            if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                // A positive ret_cd makes ret_val the new attend status, narrowed from its stored
                // type to int; otherwise the current status is kept. The result is cleared
                // afterwards and the list is rebuilt.
                getAppCore().getAppDoc().mLoginInfoHttp.driver_attend = (int)getAppCore().getAppDoc().mProcedureResult.ret_val;
            }
        }

        // 결과 데이타 소비처리
        getAppCore().getAppDoc().mProcedureResult = null;

        // 리스트 재표시
        rebuildOrderList();
    }

    // ============================================================
    // 리스트 재구성
    // ============================================================
    private void rebuildOrderList() {
        // Returns before the views are built; the adapter only exists after initViews.
        if (orderAdapter == null) return;
        final AppDoc appDoc = getAppCore().getAppDoc();
        if( appDoc == null ) return;

        ContainerOrderPool pool = appDoc.mRecvOrderPool;
        if (pool != null) {
            synchronized (this.listLock) {
                // The adapter is emptied and refilled under the lock. The pool is copied into a
                // snapshot first, so the loop does not fail if the pool list changes while it
                // iterates.
                orderAdapter.clearItem();

                // 동시 수정 예외 방지 위해 스냅샷 사용
                ArrayList<ObjOrder> listOrder = pool.getList() == null ? null : new ArrayList<>(pool.getList());
                if (listOrder != null) {
                    for( ObjOrder order : listOrder ) {
                        if( order == null ) continue;

                        // Only running orders are kept. Among them, pickup-waiting (STATE_3)
                        // orders are kept only when they carry the forced flag, and null entries
                        // are skipped.
                        if (order.isRunningOrder()) { // 운행 구간 대상만(배차구간은 제외한다)

                            if( ObjOrder.ORDER_STATE.STATE_3.ordinal() == order.state_cd ) {
                                // 배차구간은 제외하되
                                if( (order.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.getValue()) <= 0) {
                                    // 배차확정 데이타가 아니면 제외한다
                                    continue;
                                }
                            }



                            // The forced-order list-up notice is sent only when addItem reports
                            // the order as added, and only once, because the list-up bit is set on
                            // both the pool entry and the listed object.
                            if( orderAdapter.addItem(order) ) {

                                // 플래그 2가 있고 4가 없으면 4를 설정하고 서버에 통보
                                if( (order.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.getValue()) > 0 && (order.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_LIST_UP.getValue()) <= 0 ) {
                                    ObjOrder o = getAppCore().getAppDoc().mRecvOrderPool.get(order.order_id);
                                    if( o != null ) {   // 원본 리스트에도 반영한다
                                        o.driver_order_flag |= ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_LIST_UP.getValue();
                                    }
                                    order.driver_order_flag |= ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_LIST_UP.getValue();
                                    // Sends the literal flag value 4 to the server. Because this
                                    // runs inside the lock, the request is only started here, not
                                    // waited on.
                                    requestBaechaConfirm(order.order_id, 4);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sorting and redrawing happen after the lock is released; a pool that is null still leads
        // to a sort and redraw of the current items.
        orderAdapter.sort(orderDateComparator);

        // 화면 갱신
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Each swipe sends a state-change request; the list itself changes only when the reply is
     * handled in handleOrderProcedureResult.
     */
    private void attachSwipeHelper() {
        SwipeToRunningOrderCallback swipeCallback = new SwipeToRunningOrderCallback(getAppCore().getAppCurrentActivity()) {
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The binding position is read when the swipe ends; if the row is gone, getItemAt
                // is given that position and a null result means nothing is sent.
                int adapterPosition = viewHolder.getBindingAdapterPosition();
                ObjOrder order = orderAdapter.getItemAt(adapterPosition);
                // 운행 구간 픽업/완료 위한 주문상태변경 API 호출
                if(order != null && order.isRunningOrder() ) {
                    // Asks for the next state code, so an order in state 4 requests 5; the current
                    // code is sent as the expected old state.
                    requestOrderStateChange(order.order_id, order.state_cd,order.state_cd + 1);
                }
            }
        };

        // The helper is attached once per view creation, when initViews runs.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    // ============================================================
    // 외부 API
    // ============================================================
    public static MainOrderRunFragment newInstance(int position) {
        // The tab position is stored in the arguments Bundle, so it survives re-creation through
        // the no-argument constructor.
        Bundle args = new Bundle();
        args.putInt("position", position);
        MainOrderRunFragment fragment = new MainOrderRunFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void addOrderToList(long order_id){
        if( getAppCore().getAppDoc()== null || orderAdapter==null)
            return;
        // Tracks whether the adapter gained an item, so sorting and redrawing happen only then.
        boolean m_bIsChange = false;
        ObjOrder o;
        o = getAppCore().getAppDoc().mRecvOrderPool.get(order_id);
        if(o != null)
        {
            // A running order is added under the lock, and forced orders send the list-up notice
            // once, as in rebuildOrderList. An order that is no longer running is removed if the
            // adapter holds it.
            if( o.isRunningOrder()) {
                synchronized (this.listLock) {
                    if (orderAdapter.addItem(o)) {
                        m_bIsChange = true;
                        // 플래그 2가 있고 4가 없으면 4를 설정하고 서버에 통보
                        if( (o.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.getValue()) > 0 && (o.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_LIST_UP.getValue()) <= 0 ) {
                            ObjOrder p = getAppCore().getAppDoc().mRecvOrderPool.get(o.order_id);
                            if( p != null ) {   // 원본 리스트에도 반영한다
                                p.driver_order_flag |= ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_LIST_UP.getValue();
                            }
                            o.driver_order_flag |= ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED_LIST_UP.getValue();
                            requestBaechaConfirm(o.order_id, 4);
                        }
                    }
                }
            }
            else {
                // The lookup is by order id in the adapter and returns null when the order is not
                // listed, so nothing is deleted for unknown ids.
                ObjOrder so = orderAdapter.getItem(o.order_id);
                if( so != null) {
                    synchronized (this.listLock) {
                        orderAdapter.delItem(so);
                    }
                }
            }
        }
        // Only an added order triggers sort and redraw; the removal branch does neither here.
        if( m_bIsChange) {
            orderAdapter.sort(orderDateComparator);
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns when the adapter is not built yet; otherwise the delete runs under the same lock as
     * rebuilds.
     */
    public void delOrderFromList( long order_id ) {
        if( orderAdapter==null)
            return;

        synchronized (this.listLock) {
            orderAdapter.delItem(order_id);
        }
    }

    //------------------------------------------------------------
    // Fragment lifecycle
    //------------------------------------------------------------
    @Override public void onActivityCreated(Bundle savedInstanceState) { super.onActivityCreated(savedInstanceState); }
    /**
     * Only the marker-map text view is wired to this listener, in initViews.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.tvw_order_marker_map) {
            openMapMarker();
        }
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The position argument is read but its value is not kept.
        if (getArguments() != null) getArguments().getInt("position");
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without attaching to the container; the view is set up afterwards in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_main_order_run, container, false);
    }

    @Override public void onPause() { super.onPause(); }

    // ============================================================
    // EventBus 수신 처리
    //------------------------------------------------------------
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY event, Object data) {
        // List changes and both socket connection events all rebuild from the pool; packets and
        // HTTP results go to their own handlers.
        switch (event) {
            case LIST_DATA_CHANGE:
                reloadOrderList();
                break;
            case SYNC_SOCKET_DISCONNECTED:
                reloadOrderList();      // 연결이 끊길 경우에도 리스트 갱신
                break;
            case SYNC_SOCKET_CONNECT_SUCCESS:
                reloadOrderList();      // 연결이 성공할 경우도 리스트 갱신
                // Returning here has the same effect as break, because nothing runs after the
                // switch.
                return;
            case SYNC_SOCKET_RECV_PACKET:
                handleSocketPacket(data);
                break;
            case WEB_RECV_JSON:
                // Only HTTP replies carrying the procedure names checked in handleHttpResult cause
                // any change.
                handleHttpResult(data);
                break;
            default:
                break;
        }
    }

    //------------------------------------------------------------
    // Fragment lifecycle (계속)
    //------------------------------------------------------------
    @Override public void onResume() { super.onResume(); refreshContent(); }
    /**
     * viewReady is set only after setupView, so any visibility refresh runs against built views
     * and an existing adapter.
     */
    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        setupView(view);
        viewReady = true;
    }

    // 탭이 보이거나 숨겨질 때마다 호출됨
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refreshes each time the tab becomes visible once the view exists; hiding the tab
        // triggers nothing.
        super.setUserVisibleHint(isVisibleToUser);
        // 보이게 될 때, 뷰가 준비된 상태라면 데이터를 로드합니다.
        if (isVisibleToUser && viewReady) refreshContent();
    }
}
