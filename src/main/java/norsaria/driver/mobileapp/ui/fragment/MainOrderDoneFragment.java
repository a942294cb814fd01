/*
 * Shows the driver's finished orders in a recycler list built from the app document's received
 * order pool, keeping only orders whose isDoneOrder is true. Sync socket packets add or remove
 * single orders by id, and controller events, resume and a driver attendance REST result rebuild
 * the whole list. Every change to the adapter's items takes listLock, and each add or rebuild
 * re-sorts newest first before the adapter is notified. A watchdog timer callback redraws the list
 * on the UI thread when the base fragment's change flag is set.
 */
package norsaria.driver.mobileapp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppDoc;
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.manager.ContainerOrderPool;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.protocol_sync.PK_BASE_SYNC;
import norsaria.driver.mobileapp.protocol_sync.ProtocolSyncDriverApp;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.OrderDetailActivity;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewOrderDoneAdapter;
import norsaria.driver.mobileapp.ui.base.BaseFragment;

public class MainOrderDoneFragment extends BaseFragment {

    private View rootView;

    private CustomRecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecycleViewOrderDoneAdapter adapter;

    /**
     * Guards changes to the adapter's item list, so a rebuild, a single add and a delete by id
     * never change items at the same time.
     */
    private final Object listLock = new Object();
    private boolean viewCreated = false;

    /**
     * Casts the event object to the sync packet base type and switches on its head command; each
     * numbered case casts it again to the packet class that command carries, and unlisted commands
     * are ignored.
     */
    private void handleSyncPacket(Object obj) {
        if (obj == null) {
            return;
        }

        PK_BASE_SYNC pk = (PK_BASE_SYNC) obj;

        switch (pk.getHeadCmd()) {
           case 7001:
                // Only redraws the current rows; the list is not rebuilt from the pool here.
                getAppCore().showRecvAliveToast();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1101:
                {
                    ProtocolSyncDriverApp.PK_ORDER_ADD p = (ProtocolSyncDriverApp.PK_ORDER_ADD) pk;
                    // An add packet for an order that is not done removes it, so an order that
                    // leaves the done state also leaves this list.
                    if (p.isDoneOrder()) {
                        addOrderToList(p.m_order_id);
                    }
                    else {
                        delOrderFromList(p.m_order_id);
                    }
                }
                break;
            case 1102:
                {
                    ProtocolSyncDriverApp.PK_ORDER_DEL p = (ProtocolSyncDriverApp.PK_ORDER_DEL) pk;
                    delOrderFromList(p.m_order_id);
                }
                break;
            case 1242:
                {
                    ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN p = (ProtocolSyncDriverApp.PK_SERVER_BAECHA_ASSIGN) pk;
                    // addOrderToList looks the id up in the pool itself and adds it only if that
                    // order is done, so an assignment of an unfinished order never shows here.
                    addOrderToList(p.m_order_id);
                }
                break;
        }
    }

    private void handleWebJson(Object obj) {
        if (obj == null) {
            return;
        }

        ProtocolHttpRest m_proc = (ProtocolHttpRest) obj;

        // Only the driver attendance procedure is handled; results of any other procedure are
        // ignored by this fragment.
        switch (m_proc.getProcName()) {
            case DRIVER_ATTEND:
                handleDriverAttendResult();
                break;
        }
    }

    /**
     * Skips the reload when the app is not alive, has no core or is exiting, so a resume during
     * shutdown does not touch the document.
     */
    private void refreshOnResume() {
        if (!checkAppLife()) return;
        if (getAppCore() == null) return;
        if (getAppCore().isAppExit()) return;

        requestListReload();
    }

    /**
     * Clears the wait flag and loading indicator first, so the screen is released even when no
     * result is present.
     */
    private void handleDriverAttendResult() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        if (getAppCore().getAppDoc().mProcedureResult != null) {
            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                getAppCore().getAppCurrentActivity().showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }

            // A positive ret_cd means success here: ret_val is narrowed to int and stored as the
            // driver's attendance state; for example ret_cd 1 with ret_val 2 stores 2.
            if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                getAppCore().getAppDoc().mLoginInfoHttp.driver_attend = (int) getAppCore().getAppDoc().mProcedureResult.ret_val;
            }
        }

        // The consumed result is cleared so a later attendance result is not mixed with this one.
        getAppCore().getAppDoc().mProcedureResult = null;

        // reload
        reloadOrderList();
    }

    /**
     * Rebuilds the adapter from scratch: clear, copy in every done order from the pool, then sort.
     * With a null pool the items are left as they are, but the adapter is still notified.
     */
    private void reloadOrderList() {
        if (adapter == null) return;

        AppDoc _doc = getAppCore().getAppDoc();
        if (_doc == null)  return;

        ContainerOrderPool m_orderPool = _doc.mRecvOrderPool;
        if (m_orderPool != null) {
            synchronized (listLock) {
                adapter.clearItem();
                ArrayList<ObjOrder> list = null;

                if (m_orderPool.getList() != null) {
                    // Iterates a copy of the pool's list rather than the pool's own list.
                    list = new ArrayList<>(m_orderPool.getList());
                }

                if (list != null) {
                    for (ObjOrder obj : list) {
                        if (obj != null) {
                            if (obj.isDoneOrder()) {
                                adapter.addItem(obj);
                            }
                        }
                    }
                }

                // sort by date, newest first
                adapter.sort(dateDescComparator);
            }
        }
        // notify
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the tab position through the fragment arguments, so it is kept when the system
     * re-creates the fragment.
     */
    public static MainOrderDoneFragment newInstance(int pos) {
        Bundle args = new Bundle();
        args.putInt("position", pos);
        MainOrderDoneFragment f = new MainOrderDoneFragment();
        f.setArguments(args);

        return f;
    }

    private void requestListReload() {
        if (getAppCore() == null) return;
        reloadOrderList();
    }

    // wd timer notify
    private void notifyAdapterIfChanged() {
        if (getActivity() == null) return;

        try {
            if (isChangeFragmentData()) {
                setChangeFragmentData(false);

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        } catch (Exception e) {
            printLog("Error: ", e.getMessage());
        }
    }

    // 초기화
    private void initRecyclerView(View view) {
        recyclerView = (CustomRecyclerView) view.findViewById(R.id.fragment_recycler_view);
        // Item views may differ in size, so the fixed-size optimisation is turned off.
        recyclerView.setHasFixedSize(false);

        View emptyView = view.findViewById(R.id.lay_empty_recycler_view);
        recyclerView.setEmptyView(emptyView);

        layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // 아답터
        adapter = new RecycleViewOrderDoneAdapter(getAppCore().getAppCurrentActivity(), null);

        // 클릭
        adapter.setOnEntryClickListener(new RecycleViewOrderDoneAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int pos, int index) {
                if (adapter == null) return;
                if (getAppCore() == null) return;
                if (getAppCore().getAppDoc() == null) return;
                if (getAppCore().getAppCurrentActivity() == null) return;

                // The row uses index to fetch the order; pos is not used.
                final ObjOrder selItem = adapter.getItemAt(index);
                if (selItem != null) {
                    // 선택 아이템 메모리 처리
                    getAppCore().getAppDoc().setSelDetailOrder(selItem);

                    // 화면 로딩
                    Intent intent = new Intent(getAppCore().getAppCurrentActivity(), OrderDetailActivity.class);
                    getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        // sort by date, newest first
        adapter.sort(dateDescComparator);
    }

    private void setupViews(View view) {
        initRecyclerView(view);
    }

    /**
     * The pool entry decides the outcome: a done order is added and, only if addItem reports a
     * change, sorted and redrawn; an order that is not done is removed from the adapter with no
     * notify in that branch; an id missing from the pool does nothing. For example, a done order
     * 42 not yet listed is added, sorted and shown, while the same id arriving again adds nothing
     * and skips the sort.
     */
    public  void  addOrderToList(long order_id) {
        if (getAppCore().getAppDoc() == null)   return;
        if (adapter == null) return;

        boolean isChange = false;

        ObjOrder recv_obj = getAppCore().getAppDoc().mRecvOrderPool.get(order_id);
        if (recv_obj != null) {

            if (recv_obj.isDoneOrder()) {
                synchronized (listLock) {
                    isChange = adapter.addItem(recv_obj);
                }
            }
            else { // remove
                ObjOrder remove_obj = adapter.getItem(recv_obj.order_id);
                if (remove_obj != null) {
                    synchronized (listLock) {
                        adapter.delItem(remove_obj);
                    }
                }
            }
        }

        if (isChange) {
            adapter.sort(dateDescComparator);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes by id under the lock but does not notify the adapter, so the rows redraw on the next
     * notify.
     */
    public  void  delOrderFromList(long order_id) {
        if (adapter == null) return;

        synchronized (listLock) {
            adapter.delItem(order_id);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int _position = getArguments().getInt("position");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView 는  onViewCreated 에서 활용

        return inflater.inflate(R.layout.fragment_main_order_done, container, false);
    }

    /**
     * Called by the base fragment's watchdog timer; only redraws when the change flag says the
     * data moved.
     */
    @Override
    public void onNotifyWatchDogTimer() {
        notifyAdapterIfChanged();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY event, Object obj) {
        switch (event) {
            case WEB_RECV_JSON:
                handleWebJson(obj);
                break;
            case SYNC_SOCKET_RECV_PACKET:
                handleSyncPacket(obj);
                break;
            case SYNC_SOCKET_DISCONNECTED:
            // A disconnect, a data-change event and a successful connect all rebuild the full list
            // from the pool.
            case LIST_DATA_CHANGE:
                requestListReload();
                break;
            case SYNC_SOCKET_CONNECT_SUCCESS:
                requestListReload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 목록 새로고침
        refreshOnResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapter are built here before viewCreated is set, so every handler that checks
        // adapter for null skips its work until this point has run.
        rootView = view;
        setupViews(rootView);
        viewCreated = true;
    }

    /**
     * Orders by date_6_ticks_sec descending: compare(100, 200) returns 1, so the order at 100
     * sorts after the one at 200; equal values return 0.
     */
    private static final Comparator<ObjOrder> dateDescComparator = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder o1, ObjOrder o2) {
            if (o1.date_6_ticks_sec == o2.date_6_ticks_sec) {
                return 0;
            }
            else if (o1.date_6_ticks_sec < o2.date_6_ticks_sec) {
                return 1;
            }

            return -1;
        }
    };
}
