/*
 * Shows the cash point request list in a RecyclerView. Once the view exists and the fragment
 * becomes visible, it shows a loading indicator and, one second later through a Handler message,
 * asks the app core to load the list over HTTP. The reply comes back as a WEB_RECV_JSON controller
 * event; for CASH_POINT_REQUEST_OBJ_LOAD it hides the loading indicator and copies
 * mCashPointReqList from the app document into the adapter. onResume passes false, so it starts no
 * request.
 */
package norsaria.driver.mobileapp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.object.ObjCashPointReuqestList;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewCashPointRequestAdapter;
import norsaria.driver.mobileapp.ui.base.BaseFragment;

public class CashPointRequestListFragment extends BaseFragment {
    private View m_root_view;

    // RecyclerView
    private CustomRecyclerView m_recycler_view;
    /**
     * Created with null data in initRecyclerView and filled only by refreshAdapterItems.
     */
    private RecycleViewCashPointRequestAdapter m_rv_adapter;
    private RecyclerView.LayoutManager m_rv_layout_manager;
    /**
     * Held while the adapter's item list is cleared and refilled, so that sequence is not
     * interleaved with another refresh.
     */
    private final Object m_lock_rv_adapter = new Object();

    /**
     * setUserVisibleHint can run before onCreateView; until this is true, becoming visible starts
     * no load because the views do not exist yet.
     */
    private boolean m_is_create_screen = false;

    /** ---------------------------------------------------------------------------
     *  RecyclerView 콜백응답
     *  리스트뷰와 유사
     *
     *  List View 콜백응답 : 아이템 클릭
     */
    private void initRecyclerView(View _root_view) {

        m_recycler_view = _root_view.findViewById(R.id.recycler_view);
        m_recycler_view.setHasFixedSize(true);
        View emptyView = _root_view.findViewById(R.id.lay_empty_recycler_view);
        m_recycler_view.setEmptyView(emptyView);

        m_rv_layout_manager = new CustomLinearLayoutManager(getAppCore().getAppCurrentActivity());
        m_recycler_view.setLayoutManager(m_rv_layout_manager);

        m_rv_adapter = new RecycleViewCashPointRequestAdapter(
                getAppCore().getAppCurrentActivity(), null
        );
        m_rv_adapter.setOnEntryClickListener(new RecycleViewCashPointRequestAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int _view_type, int _position) {
            }
        });
        m_recycler_view.setAdapter(m_rv_adapter);
    }

    private void setupViews(View _root_view) {
        initRecyclerView(_root_view);
    }

    /*----------------------------------------------
    * nw protocol - incoming
    * 프로토콜 결과처리
    *----------------------------------------------
    */
    private void handleProtocolResult(Object obj) {
        // Ignores events that carry no protocol object.
        if(null == obj) return;

        ProtocolHttpRest protocol = (ProtocolHttpRest)obj;

        // Any other procedure name falls through without action.
        switch(protocol.getProcName()) {
            case CASH_POINT_REQUEST_OBJ_LOAD: onLoadFinished(); break;
        }
    }

    /*----------------------------------------------
    * http protocol
    * 네트워크 처리
    *----------------------------------------------
    */
    private void onLoadFinished() {
        // The indicator is hidden even when the document holds no list, so a failed load does not
        // leave it spinning.
        getAppCore().getAppCurrentActivity().displayLoading(false);
        if (null != getAppCore().getAppDoc().mCashPointReqList) {
            refreshAdapterItems();
        }
    }

    private void requestWithLoading(boolean isLoading) {
        if(!checkAppLife()) return;

        if(null != getAppCore()
            && !getAppCore().isAppExit()) {

            // With false, nothing is shown or sent, which makes the call from onResume a no-op
            // apart from its checks.
            if(isLoading) {
                getAppCore().getAppCurrentActivity().displayLoading(true);
                // A 1000 ms delay comes before the request; the message code 1 is never read by
                // the callback.
                loadHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * Created without a Looper, so it posts to the looper of the thread that constructs the
     * fragment, and construction fails on a thread that has none.
     */
    Handler loadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dispatchRequest(CashPointRequestListFragment.this);
            return false;
        }
    });

    static void dispatchRequest(CashPointRequestListFragment fragment) {
        fragment.requestCashPointList();
    }

    private void requestCashPointList() {
        // Only starts the load; the result is delivered later through onRecvControllerEvent, not
        // returned here.
        getAppCore().onRequestJsonData(
                ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_OBJ_LOAD, null, null, null, false, null);
    }
    /*----------------------------------------------
    * UI 처리
    * 화면 표시하기
    *----------------------------------------------
    */
    /** ---------------------------------------------------------------------------------------------
     * 리스트에 데이터 표시하기
     * ----------------------------------------------------------------------------------------------
     */

    private void refreshAdapterItems() {
        if(null == m_rv_adapter) return;

        if(null == getAppCore().getAppDoc().mCashPointReqList) return;

        ArrayList<ObjCashPointReuqestList.Item> list = getAppCore().getAppDoc().mCashPointReqList.getList();
        // A null list leaves the current items in place, but notifyDataSetChanged below still
        // runs.
        if(null != list) {
            synchronized (m_lock_rv_adapter) {
                m_rv_adapter.clearItem();
                for (ObjCashPointReuqestList.Item item : list) {
                    // Null entries are skipped, so the adapter can hold fewer items than the
                    // source list.
                    if(null != item) {
                        m_rv_adapter.addItem(item);
                    }
                }
            }
        }
        m_rv_adapter.notifyDataSetChanged();
    }

    /*----------------------------------------------
    * 기본 리스너 처리
    * Controller에서 받는 이벤트 처리
    *----------------------------------------------
    */
    @Override
    public void onClick(View v) {
        //noinspection SwitchStatementWithTooFewBranches
        switch(v.getId()) {
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY what, Object obj) {
        switch(what) {
            // Every other event goes to the base fragment's handler.
            case WEB_RECV_JSON: handleProtocolResult(obj); break;

            default: super.onRecvControllerEvent(what, obj); break;
        }
    }
    /*----------------------------------------------
    * LIFE CYCLE 처리
    *----------------------------------------------
    */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m_root_view = inflater.inflate(R.layout.fragment_cash_point_request_list, container, false);

        setupViews(m_root_view);

        // Set only after setupViews has finished, so the adapter exists before a visibility change
        // can trigger a refresh.
        m_is_create_screen = true;
        return m_root_view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        requestWithLoading(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions are needed: each time the fragment becomes visible after its view
        // exists, it reloads with the loading indicator shown.
        if(isVisibleToUser && m_is_create_screen) {
            requestWithLoading(true);
        }
    }
}
