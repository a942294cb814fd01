/*
 * Shows drivers and the running orders of a selected driver on a Daum MapView for real-time
 * dispatch control, with a driver list and an order list in recycler views owned by the host
 * activity. Driver records come from the app document's driver pool after REST notices and
 * real-time socket packets; each becomes a markerItem keyed by driver id, while each order becomes
 * departure and arrival markers plus a connecting polyline keyed by order id. Changes update those
 * entries and mark them through setShowUpdate, and refreshMapMarkers then removes and re-adds the
 * map items whose isUpdate is true in one synchronized pass. Public entry points called on the
 * main thread move their work to a new thread. Adapter refreshes requested off the main thread are
 * deferred through data-change flags that refreshMapMarkers posts back to the UI thread.
 */
package norsaria.driver.mobileapp.ui.map.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.ConcurrentHashMap;

import net.daum.mf.map.api.MapPOIItem;
import net.daum.mf.map.api.MapPoint;
import net.daum.mf.map.api.MapPolyline;
import net.daum.mf.map.api.MapView;

import org.jetbrains.annotations.NotNull;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomDialog;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.event.IFragmentMapEvent;
import norsaria.driver.mobileapp.object.ObjDriverControl;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjMapMakerDaumList;
import norsaria.driver.mobileapp.object.ObjMapMakerDaumList.markerItem;
import norsaria.driver.mobileapp.object.ObjMapMakerDaumList.polyItem;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.object.ObjOrderList;
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewDaumMapMarkerListAdapter;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewDriverOrderListAdapter;
import norsaria.driver.mobileapp.ui.base.BaseMapFragment;
import norsaria.driver.mobileapp.ui.map.DriverControlMapActivity;

//기사 실시간 관제 프레그먼트(다음맵)
public class DriverControlDaumMapBoundsFragment extends BaseMapFragment implements MapView.MapViewEventListener, MapView.POIItemEventListener {

    /**
     * Layout container that holds the MapView; the view is removed from it in onStop and onDestroy
     * and added back by onRestartActivity.
     */
    private ViewGroup m_map_view_container = null;
    /**
     * Null before bindViews and after onDestroy; most map work returns early while it is null.
     */
    private MapView m_map_view = null;
    private TextView m_tvw_wait_message = null;

    private boolean m_is_show_my_locate = false;
    private CustomRecyclerView m_recycler_driver_view;
    private CustomRecyclerView m_recycler_driver_order_view;

    private RecycleViewDaumMapMarkerListAdapter m_rv_driver_adapter;
    /**
     * Guards item clears and additions on the driver adapter, because updateDriverMarker and
     * rebuildDriverList can run on different background threads.
     */
    private final Object m_lock_rv_driver_adapter = new Object();
    private RecycleViewDriverOrderListAdapter m_rv_driver_order_adapter;
    private final Object m_lock_rv_driver_order_adapter = new Object();
    /**
     * Selected driver's marker; while set, createDriverMarkerItem builds only that driver,
     * refreshMapMarkers draws only that driver marker and matchesSelectedOrder keeps only that
     * driver's orders.
     */
    private markerItem m_sel_item = null;
    private ObjOrder m_sel_order = null;
    /**
     * True once the map has been centered on a start location, so automatic centering happens at
     * most once and the start location is no longer recomputed.
     */
    private boolean m_is_create_map_move = false;

    /**
     * Driver markers keyed by driver id; buildDriverMarkerItem creates entries and
     * refreshDriverLocations marks them hidden.
     */
    private ConcurrentHashMap<Integer, markerItem> m_map_marker_list = new ConcurrentHashMap<Integer, markerItem>(); //맵에 표시 할 마커 리스트
    /**
     * Departure markers keyed by order id, filled by addOrderMarkers.
     */
    private ConcurrentHashMap<Long, markerItem> m_maker_array_dpt_order = new ConcurrentHashMap<Long, markerItem>(); //맵에 표시 할 마커 리스트
    /**
     * Arrival markers keyed by order id, filled by addOrderMarkers.
     */
    private ConcurrentHashMap<Long, markerItem> m_maker_array_arv_order = new ConcurrentHashMap<Long, markerItem>(); //맵에 표시 할 마커 리스트
    /**
     * Departure-to-arrival lines keyed by order id, created only when both ends of an order have
     * coordinates.
     */
    private ConcurrentHashMap<Long, polyItem> m_polyline_array = new ConcurrentHashMap<Long, polyItem>(); //Polyline 관리 리스트

    private CustomDialog m_custom_dlg = null;
    private IFragmentMapEvent m_fragment_map_event = null;
    /**
     * Substring searched in driver fields by isSearchDriver; the empty string matches every
     * driver.
     */
    private String m_driver_search = "";

    /**
     * Set while refreshDriverLocations runs so an overlapping call returns at once; volatile so
     * the reset at its end is seen by other threads.
     */
    private volatile boolean m_is_recv_driver_control_job = false;
    /**
     * Re-entry guard for showSelectedDriverDetail.
     */
    private boolean m_is_show_driver_detail_job = false;
    /**
     * Start location as x = longitude, y = latitude; 0.0 means not chosen yet, since only positive
     * coordinates count as valid here.
     */
    private double m_start_locate_x = 0.0d;
    private double m_start_locate_y = 0.0d;
    /**
     * Limits onResume's initial load to the first resume of this fragment instance.
     */
    private boolean m_is_resume_start = false;

    /**
     * Raised for the duration of refreshMapMarkers.
     */
    private boolean m_is_ui_run_thread = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing IFragmentMapEvent receives selection and order-list callbacks;
        // every use null-checks the field, so other hosts simply get none.
        if (context instanceof IFragmentMapEvent) {
            m_fragment_map_event = (IFragmentMapEvent)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so callbacks posted to the UI thread after detach do not reach the old host.
        m_fragment_map_event = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first load runs on a new thread because it reads the driver pool, inflates marker
        // views and renders bitmaps.
        if(!m_is_resume_start) {
            m_is_resume_start = true;
            new Thread(new Runnable() {
                public void run() {
                    refreshDriverLocations();
                    // rebuildDriverList runs after refreshDriverLocations so the list shows the
                    // markers that pass has just rebuilt.
                    if (m_map_marker_list != null) {
                        rebuildDriverList();
                    }
                    refreshMapMarkers();
                }
            }).start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only detaches the view; it stays in m_map_view and is re-added by onRestartActivity when
        // the fragment starts again.
        if(m_map_view!=null){
            m_map_view_container.removeView(m_map_view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop detaches the map view and no host calls onRestartActivity, so it is re-attached here.
        onRestartActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Concurrent maps tolerate this clear while a background thread is iterating one of their
        // snapshots.
        if(m_map_marker_list!=null){m_map_marker_list.clear();}
        if(m_maker_array_dpt_order!=null){m_maker_array_dpt_order.clear();}
        if(m_maker_array_arv_order!=null){m_maker_array_arv_order.clear();}
        if(m_polyline_array!=null){m_polyline_array.clear();}

        // The lists are cleared first and the map view is released after, under the same lock as
        // refreshMapMarkers, so a running refresh finishes first and later ones return at their
        // first check.
        synchronized (this) {
            if (m_map_view != null) {
                m_map_view.removeAllPOIItems();
                m_map_view.removeAllPolylines();
                m_map_view.onSurfaceDestroyed();

                if (m_map_view_container != null) {
                    m_map_view_container.removeView(m_map_view);
                }
            }
            m_map_view = null;
        }
    }

    @Override
    public void onRestartActivity(){
        // On first start the view made in onCreateView already has a parent, so nothing happens;
        // after onStop it has none and is re-added; after onDestroy it is null and a new one is
        // built.
        if(m_map_view==null){
            initMapView();
        } else if(m_map_view.getParent()==null && m_map_view_container!=null){
            m_map_view_container.addView(m_map_view);
        }
    }

    private void initMapView(){
        if(m_map_view_container!=null)
        {
            // Built from the app's current activity, not getActivity(), so that activity must be
            // available when the view is created.
            m_map_view = new MapView(getAppCore().getAppCurrentActivity());
            m_map_view_container.addView(m_map_view);

            m_map_view.setMapViewEventListener(this); // this에 MapView.MapViewEventListener 구현.
            m_map_view.setPOIItemEventListener(this);
            m_map_view.setMapType(MapView.MapType.Standard);

            ObjLoginInfoHttp login_info = getAppCore().getAppDoc().mLoginInfoHttp;
            // Centers on the login location when both coordinates are positive and sets the move
            // flag, so later driver data does not re-center the map.
            if(login_info!=null && 0.0 < login_info.locate_crypt_x && 0.0 < login_info.locate_crypt_y){
                m_start_locate_x = login_info.locate_crypt_x;
                m_start_locate_y = login_info.locate_crypt_y;
                m_is_create_map_move = true;
                controlMapMove(m_start_locate_x, m_start_locate_y);
            }
        }
    }

    private void initRecyclerViews() {
        // Casts the host to DriverControlMapActivity; a fragment hosted by another activity fails
        // here with ClassCastException.
        m_recycler_driver_view = ((DriverControlMapActivity)getActivity()).getRecyclerDriverView();
        if (m_recycler_driver_view != null) {
            m_rv_driver_adapter = new RecycleViewDaumMapMarkerListAdapter(getAppCore().getAppCurrentActivity(), null);
            m_rv_driver_adapter.setOnEntryClickListener(new RecycleViewDaumMapMarkerListAdapter.OnEntryClickListener() {
                @Override
                public void onEntryClick(View v, int root_position, int sub_position) {
                    // The adapter item is looked up by sub_position; root_position is not used.
                    ObjMapMakerDaumList.markerItem obj = m_rv_driver_adapter.getItemAt(sub_position);
                    if (obj != null) {
                        if(m_map_view!=null){
                            controlMapMove(obj.locate_x, obj.locate_y);
                            // The map entry is fetched again by marker_id so selection uses the
                            // instance stored in m_map_marker_list.
                            if(obj.marker_id>0) {
                                if (m_map_marker_list != null) {
                                    markerItem obj2 = m_map_marker_list.get(obj.marker_id);
                                    if (obj2 != null) {
                                        onMarkerSelected(obj2);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            m_recycler_driver_view.setAdapter(m_rv_driver_adapter);
        }
        m_recycler_driver_order_view = ((DriverControlMapActivity)getActivity()).getRecyclerDriverOrderView();
        if (m_recycler_driver_order_view != null) {
            m_rv_driver_order_adapter = new RecycleViewDriverOrderListAdapter(getAppCore().getAppCurrentActivity(), null);
            m_rv_driver_order_adapter.setOnEntryClickListener(new RecycleViewDriverOrderListAdapter.OnEntryClickListener() {
                @Override
                public void onEntryClick(View v, int root_position, int sub_position) {
                    ObjOrder obj = m_rv_driver_order_adapter.getItemAt(sub_position);
                    if (obj != null) {
                        v.getId();
                    }
                }
            });
            m_recycler_driver_order_view.setAdapter(m_rv_driver_order_adapter);
        }
    }

    private void bindViews(View view) {
        m_tvw_wait_message = view.findViewById(R.id.tvw_wait_message);
        m_map_view_container = (ViewGroup) view.findViewById(R.id.map_view);

        //카카오 지도 등록
        initMapView();
    }

    @Override
    @Nullable
    @org.jetbrains.annotations.Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // bindViews must run before initRecyclerViews, and both before the view is returned, so
        // the map and adapters exist when onResume starts loading.
        View view = inflater.inflate(R.layout.fragment_driver_control_daum_map, container, false);
        bindViews(view);
        initRecyclerViews();

        return view;
    }

    @Override
    public void onClick(View v) {
        // Zoom in animates while zoom out does not, as the boolean arguments show.
        switch (v.getId()) {
            case R.id.button_view_map:
                toggleMyLocation();
                break;
            case R.id.button_view_map_zoom_in:
                if(m_map_view!=null){
                    m_map_view.zoomIn(true);
                }
                break;
            case R.id.button_view_map_zoom_out:
                if(m_map_view!=null){
                    m_map_view.zoomOut(false);
                }
                break;
        }
    }

    @Override
    public void onMapViewInitialized(MapView mapView) {

    }

    @Override
    public void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewZoomLevelChanged(MapView mapView, int i) {

    }

    @Override
    public void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewLongPressed(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDragStarted(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewDragEnded(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint) {

    }

    @Override
    public void onPOIItemSelected(MapView mapView, MapPOIItem mapPOIItem) {
        if(mapPOIItem!=null) {
            if (mapPOIItem.getUserObject() != null) {
                // The user object is the daumMarkerObject attached when the POI was built; driver
                // markers carry markerType 0 and order markers carry other values.
                daumMarkerObject obj = (daumMarkerObject)mapPOIItem.getUserObject();
                if(obj==null){return;}
                switch(obj.markerType) {
                    case 0: {
                        int d_id = 0;
                        try{ d_id = (int)obj.objectId; }catch(NumberFormatException ex){}
                        // For driver markers objectId holds the driver id, narrowed to int to
                        // match m_map_marker_list keys; ids of 0 or less are ignored.
                        if(0L < obj.objectId){
                            //기사 마커를 선택한 상태
                            if (m_map_marker_list != null) {
                                markerItem obj2 = m_map_marker_list.get(d_id);
                                if (obj2 != null) {
                                    onMarkerSelected(obj2);
                                }
                            }
                        }
                    }break;
                    case 1: {
                    }break;
                }
            }
        }
    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem) {

    }

    @Override
    public void onCalloutBalloonOfPOIItemTouched(MapView mapView, MapPOIItem mapPOIItem, MapPOIItem.CalloutBalloonButtonType calloutBalloonButtonType) {

    }

    @Override
    public void onDraggablePOIItemMoved(MapView mapView, MapPOIItem mapPOIItem, MapPoint mapPoint) {

    }

    @Override
    public void setDriverSearch(String _driver_search){
        // Takes effect for markers built afterwards through createDriverMarkerItem; existing
        // markers are not filtered again until the driver list is rebuilt.
        m_driver_search = _driver_search;
    }

    @Override
    public void clickOrderListView(ObjOrder _click_obj){

    }

    public void receiveDriverOrderListView() {
        // Off the main thread the work runs inline on the caller's thread; the order list is
        // rebuilt before refreshing so markers added for orders are drawn in the same pass.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                public void run() {
                    refreshDriverOrderList(true);
                    refreshMapMarkers();
                }
            }).start();
        } else {
            refreshDriverOrderList(true);
            refreshMapMarkers();
        }
    }

    @Override
    public void receiveDriverControlList() {
        // Same dispatch as receiveDriverOrderListView: a main-thread call gets a new worker
        // thread, other callers run the steps inline.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                public void run() {
                    refreshDriverLocations();
                    if (m_map_marker_list != null) {
                        rebuildDriverList();
                    }
                    refreshMapMarkers();
                }
            }).start();
        } else {
            refreshDriverLocations();
            if (m_map_marker_list != null) {
                rebuildDriverList();
            }
            refreshMapMarkers();
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Socket packets return without reaching super; REST replies are passed to
        // handleRestResponse and other notices go to the base class.
        switch(_what)
        {
            case WEB_RECV_JSON: {
                handleRestResponse(_what, _obj);
            }break;
            case REAL_SOCKET_RECV_PACKET: {
                handleRealPacket(_obj);
                return;
            }
            default:{
                super.onRecvControllerEvent(_what, _obj);
            }break;
        }
    }

    //실시간 소켓 데이터 처리
    private void handleRealPacket(Object o_recv_packet) {
        // Each case casts the packet to the class matching its command code and applies driver
        // data through updateDriverMarker.
        if(o_recv_packet==null){return;}
        PK_BASE_REAL p_recv_packet = (PK_BASE_REAL)o_recv_packet;
        switch (p_recv_packet.getHeadCmd()) {

            //기사앱 로그아웃
            case 1212: {
                ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT packet = (ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT) p_recv_packet;
                // The logout only marks the driver's marker hidden; refreshMapMarkers then removes
                // it from the map.
                hideDriverMarker(packet.m_driver_id);
                refreshMapMarkers();
            }break;
            //기사 실시간 위치정보
            case 1232: {
                ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT packet = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT)p_recv_packet;
                // Each item becomes a temporary ObjDriverControl used only for its driver_id;
                // updateDriverMarker builds the marker from the pool record.
                for(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem item : packet.m_locate_list)
                {
                    ObjDriverControl driver = new ObjDriverControl();
                    driver.setLocatePacketData(item);
                    updateDriverMarker(driver);
                }
                // The map redraw happens only off the main thread; a main-thread delivery updates
                // the entries and leaves drawing for a later refresh.
                if(Looper.myLooper() != Looper.getMainLooper()) {
                    refreshMapMarkers();
                }
            }break;
            //기사 위치정보 목록
            case 1233: {
                ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT packet = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) p_recv_packet;
                for(ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem item : packet.m_locate_list)
                {
                    ObjDriverControl driver = new ObjDriverControl();
                    driver.setLocatePacketData(item);
                    updateDriverMarker(driver);
                }
                if(Looper.myLooper() != Looper.getMainLooper()) {
                    refreshMapMarkers();
                }
            }break;
            case 1234: {
                ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE packet = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) p_recv_packet;
                for(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem item : packet.m_locate_list)
                {
                    // Items with a coordinate of 0 or less are skipped, so a missing fix never
                    // moves a marker to zero coordinates.
                    if(0.0 < item.m_locate_x && 0.0 < item.m_locate_y){
                        ObjDriverControl driver = new ObjDriverControl();
                        driver.setLocatePacketData(item);
                        updateDriverMarker(driver);
                    }
                }
                // The list is sorted and notified directly only on the main thread; elsewhere the
                // flag makes refreshMapMarkers post the notify to the UI thread.
                if(m_rv_driver_adapter!=null) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        m_rv_driver_adapter.sort();
                        m_rv_driver_adapter.notifyDataSetChanged();
                    } else {
                        m_rv_driver_adapter.setDataChange(true);
                    }
                }
                if(Looper.myLooper() != Looper.getMainLooper()) {
                    refreshMapMarkers();
                }
            }break;
        }
    }

    private void updateDriverMarker(ObjDriverControl from) {
        if (getAppCore() == null) {return;}
        if (getAppCore().getAppDoc() == null) {return;}

        ObjDriverControl dst_obj = null;
        // Drivers not present in the app document's pool are ignored, so position packets for
        // unknown drivers change nothing.
        dst_obj = (ObjDriverControl)getAppCore().getAppDoc().mRecvDriverUserPool.get(from.driver_id);
        if(dst_obj==null){return;}

        // Picks a start location only for a logged-in driver while none is set and the map has not
        // been centered: the device GPS fix if both axes are positive, else the driver's own
        // location.
        if (1 == dst_obj.is_login && 0.0 >= m_start_locate_x && 0.0 >= m_start_locate_y && !m_is_create_map_move) {
            double locate_x = 0.0f;
            double locate_y = 0.0f;
            Location location = getAppCore().getGpsItem();
            if (location != null) {
                locate_x = location.getLongitude();
                locate_y = location.getLatitude();
                if (0.0f < locate_x && 0.0f < locate_y) {
                } else {
                    locate_x = 0.0f;
                    locate_y = 0.0f;
                }
            }
            if (0.0f >= locate_x && 0.0f >= locate_y) {
                locate_x = dst_obj.locate_x;
                locate_y = dst_obj.locate_y;
            }
            m_start_locate_x = locate_x;
            m_start_locate_y = locate_y;
        }

        // createDriverMarkerItem returns null for drivers filtered out by the selection, the
        // search text, rest visibility, login state or coordinates, and then the list is left
        // unchanged.
        markerItem drv_marker = createDriverMarkerItem(dst_obj);
        if(drv_marker != null) {
            synchronized(m_lock_rv_driver_adapter) {
                if(m_rv_driver_adapter != null) {
                    // drv_marker.marker_id equals the driver id set in buildDriverMarkerItem, so
                    // this reads the same pool record and copies its current counts into the
                    // marker.
                    dst_obj = (ObjDriverControl)getAppCore().getAppDoc().mRecvDriverUserPool.get(drv_marker.marker_id);
                    if(dst_obj != null) {
                        drv_marker.setCount(dst_obj.baecha_count, dst_obj.pickup_count);
                    }
                    m_rv_driver_adapter.addItem(drv_marker);
                }
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////////////////
    private void hideDriverMarker(int p_driver_id) {
        // Ids of 0 or less are ignored; only entries that are currently drawn are marked hidden
        // and logged out.
        if(p_driver_id <= 0){return;}
        if(m_map_marker_list != null) {
            markerItem obj2 = m_map_marker_list.get(p_driver_id);
            if(obj2 != null) {
                if(obj2.marker != null) {
                    obj2.is_login = 0;
                    obj2.setShowUpdate(false);
                }
            }
        }
    }

    private boolean isLocateInMap(double p_locate_x, double p_locate_y) {
        boolean result = false;


        return result = true;
    }

    /**
     * One pass over the three marker maps and the polylines: entries whose isUpdate is false are
     * left as drawn, others have their old map item removed and a new one added only when isShow
     * is true.
     */
    private synchronized void refreshMapMarkers() {
        if(m_map_view==null) {return;}
        // Refreshes run one at a time; a call that arrives while another refresh is running waits
        // for it to finish. The flag is cleared only at the end of this method.
        if(m_is_ui_run_thread) {return;}

        m_is_ui_run_thread = true;

        // Performs the deferred first centering once a start location has been chosen by
        // updateDriverMarker or refreshDriverLocations.
        if(!m_is_create_map_move && (0.0d < m_start_locate_x && 0.0d < m_start_locate_y)){
            m_is_create_map_move = true;
            controlMapMove(m_start_locate_x, m_start_locate_y);
        }

        if (null != m_map_marker_list) {
            // Iterates over a copy of the values so other threads may add entries during the pass.
            ArrayList<markerItem> map_marker_item = new ArrayList<markerItem>(m_map_marker_list.values());
            for (markerItem map_obj : map_marker_item) {
                if (map_obj == null) {
                    continue;
                }
                if (!map_obj.isUpdate()) {
                    continue;
                }
                //화면 출력 여부 판별 후 화면에 표시,  표시 하지 않을 시에는 객체 삭제.
                else if (!isLocateInMap(map_obj.locate_x, map_obj.locate_y)) {
                    //지도에서 마커표시 객체가 삭제되면 지도상에 표시 되었던 마커 삭제를 위하여
                    //showFlag를 항상 자기 자신을 true로 화면에 표시하도록 한다.
                    map_obj.setUpdate(true);
                    m_map_view.removePOIItem(map_obj.marker);
                    map_obj.marker = null;
                    continue;
                }
                // The old POI is always removed before deciding on display, so an entry hidden by
                // setShowUpdate disappears from the map here.
                if (null != map_obj.marker) {
                    m_map_view.removePOIItem(map_obj.marker);
                    map_obj.marker = null;
                }
                //화면 출력 여부를 보고 해당 마커를 화면에 표시한다.
                if (!map_obj.isShow()) {
                    continue;
                }
                // With a driver selected, other driver markers are removed but not re-added,
                // leaving only the selected driver visible.
                if(m_sel_item!=null) {
                    if(m_sel_item.marker_id!=map_obj.marker_id){
                        continue;
                    }
                }
                // MapPoint takes latitude first, so locate_y (latitude) precedes locate_x
                // (longitude).
                MapPoint locate_point = MapPoint.mapPointWithGeoCoord(map_obj.locate_y, map_obj.locate_x);
                map_obj.marker = new MapPOIItem();
                map_obj.marker.setMapPoint(locate_point);
                map_obj.marker.setItemName(map_obj.marker_name);
                map_obj.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                // Autoscale is off so the rendered bitmap keeps its pixel size at every zoom
                // level.
                map_obj.marker.setCustomImageAutoscale(false);
                map_obj.marker.setCustomImageBitmap(map_obj.bitmap);
                // The user object is what onPOIItemSelected reads to tell driver taps from order
                // taps.
                map_obj.marker.setUserObject(map_obj.object);
                m_map_view.addPOIItem(map_obj.marker);
            }
        }
        if(null != m_maker_array_dpt_order) {
            ArrayList<markerItem> map_marker_item = new ArrayList<markerItem>(m_maker_array_dpt_order.values());
            for (markerItem map_obj : map_marker_item) {
                if (map_obj == null) {
                    continue;
                }
                if (!map_obj.isUpdate()) {
                    continue;
                }
                // Order markers follow the same remove-then-re-add cycle but are not limited by
                // the driver selection.
                if (null != map_obj.marker) {
                    m_map_view.removePOIItem(map_obj.marker);
                    map_obj.marker = null;
                }
                //화면 출력 여부를 보고 해당 마커를 화면에 표시한다.
                if(!map_obj.isShow()) {
                    continue;
                }
                MapPoint locate_point = MapPoint.mapPointWithGeoCoord(map_obj.locate_y, map_obj.locate_x);;
                map_obj.marker = new MapPOIItem();
                map_obj.marker.setMapPoint(locate_point);
                map_obj.marker.setItemName(map_obj.marker_name);
                map_obj.marker.setCustomImageBitmap(map_obj.bitmap);
                map_obj.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                map_obj.marker.setCustomImageAutoscale(false);
                map_obj.marker.setUserObject(map_obj.object);
                m_map_view.addPOIItem(map_obj.marker);
            }
        }
        if(null != m_maker_array_arv_order) {
            ArrayList<markerItem> map_marker_item = new ArrayList<markerItem>(m_maker_array_arv_order.values());
            for (markerItem map_obj : map_marker_item) {
                if (map_obj == null) {
                    continue;
                }
                if (!map_obj.isUpdate()) {
                    continue;
                }
                if (null != map_obj.marker) {
                    m_map_view.removePOIItem(map_obj.marker);
                    map_obj.marker = null;
                }
                //화면 출력 여부를 보고 해당 마커를 화면에 표시한다.
                if(!map_obj.isShow()) {
                    continue;
                }
                MapPoint locate_point = MapPoint.mapPointWithGeoCoord(map_obj.locate_y, map_obj.locate_x);;
                map_obj.marker = new MapPOIItem();
                map_obj.marker.setMapPoint(locate_point);
                map_obj.marker.setItemName(map_obj.marker_name);
                map_obj.marker.setCustomImageBitmap(map_obj.bitmap);
                map_obj.marker.setMarkerType(MapPOIItem.MarkerType.CustomImage);
                map_obj.marker.setCustomImageAutoscale(false);
                map_obj.marker.setUserObject(map_obj.object);
                m_map_view.addPOIItem(map_obj.marker);
            }
        }
        if(null != m_polyline_array) {
            ArrayList<polyItem> polyline_array = new ArrayList<polyItem>(m_polyline_array.values());
            for (polyItem map_obj : polyline_array) {
                if (map_obj == null) {
                    continue;
                }
                if (!map_obj.isUpdate()) {
                    continue;
                }
                if (null != map_obj.path) {
                    m_map_view.removePolyline(map_obj.path);
                    map_obj.path = null;
                }
                //화면 출력 여부를 보고 해당 라인을 화면에 표시한다.
                if(!map_obj.isShow()) {
                    continue;
                }
                // Each line is a straight two-point segment from departure to arrival, colored by
                // the order's state code.
                map_obj.path = new MapPolyline();
                map_obj.path.addPoint(map_obj.start_point);
                map_obj.path.addPoint(map_obj.end_point);
                map_obj.path.setLineColor(ObjOrder.getStateRGBColor(map_obj.state_cd));
                m_map_view.addPolyline(map_obj.path);
            }
        }
        //조건 별 화면에 디스플레이 초기화가 필요한 객체일 경우.
        if(m_rv_driver_adapter.isDataChange() || m_rv_driver_order_adapter.isDataChange()){
            Activity act = getAppCore().getAppCurrentActivity();
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Flags are checked again on the UI thread and cleared before notifying, so
                    // when several runnables are posted only the first one notifies each changed
                    // adapter.
                    if(m_rv_driver_adapter!=null){
                        if(m_rv_driver_adapter.isDataChange()){
                            m_rv_driver_adapter.setDataChange(false);
                            m_rv_driver_adapter.notifyDataSetChanged();
                        }
                    }
                    if(m_rv_driver_order_adapter!=null){
                        if(m_rv_driver_order_adapter.isDataChange()){
                            m_rv_driver_order_adapter.setDataChange(false);
                            m_rv_driver_order_adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
        // Without this reset every later call would return at the flag check and the map would
        // stop updating.
        m_is_ui_run_thread = false;
    }

    //선택한 마커에 대한 오더 정보를 구성한다.
    private void refreshDriverOrderList(boolean p_forceVisible) {
        // Rebuilds the order list for the selected driver and adds map markers for each order the
        // adapter newly accepts; without a selection the list is only emptied. The host is told
        // whether any order matched, together with p_forceVisible.
        if(m_rv_driver_order_adapter==null){return;}
        if(m_sel_item==null) {
            synchronized(m_lock_rv_driver_order_adapter) { m_rv_driver_order_adapter.clearItem(); }
            // With no selection the host is not told about the list and the refresh is deferred to
            // refreshMapMarkers even on the main thread.
            m_rv_driver_order_adapter.setDataChange(true);
            return;
        }
        if(getAppCore().getAppDoc()==null){return;}
        if(getAppCore().getAppDoc().mDriverControlOrderList==null){return;}
        boolean fitterFlag;
        ArrayList<ObjOrder> search_list = null;
        ObjOrderList order_list = getAppCore().getAppDoc().mDriverControlOrderList;
        if(order_list!=null)
        {
            fitterFlag = false;
            // The order adapter stays locked while it is emptied and refilled, so a concurrent
            // rebuild cannot mix two lists.
            synchronized(m_lock_rv_driver_order_adapter) {
                m_rv_driver_order_adapter.clearItem();
                if(order_list.getList()!=null){
                    // Works on a copy of the document list so changes to it during the loop do not
                    // affect iteration.
                    search_list = new ArrayList<ObjOrder>(order_list.getList());
                }
                if(search_list!=null){
                    for(ObjOrder it : search_list) {
                        if(it == null) {
                            continue;
                        }
                        if(matchesSelectedOrder(it)) {
                            // Markers are added only for orders the adapter accepts; addMarker
                            // then draws them, inline off the main thread or on a new thread from
                            // it.
                            if(m_rv_driver_order_adapter.addItem(it)) {
                                addMarker(it);
                                fitterFlag = true;
                            }
                        }
                    }
                }
            }
            // On the main thread orders are sorted by ascending state code and shown at once;
            // otherwise the flag defers the refresh.
            if(Looper.myLooper() == Looper.getMainLooper()) {
                m_rv_driver_order_adapter.sort(SortOrderStateAsc);
                m_rv_driver_order_adapter.notifyDataSetChanged();
            }
            else {
                m_rv_driver_order_adapter.setDataChange(true);
            }
            if(m_fragment_map_event!=null){
                // fitterFlag is true when at least one order of the selected driver was added, for
                // example false when that driver has no running orders.
                m_fragment_map_event.visibleDriverRunnigList(fitterFlag, p_forceVisible);
            }
        }
    }

    private boolean matchesSelectedOrder(ObjOrder order) {
        if (m_sel_item == null) { return false; }

        // Compares the selected marker id with the order's driver id, then keeps only orders whose
        // isRunningOrder is true.
        if(m_sel_item.marker_id != order.driver_id)
        {return false;}

        if (!order.isRunningOrder()) { return false; }

        return true;
    }

    private void rebuildDriverList() {
        // Refills the driver list from every entry in m_map_marker_list, including hidden ones,
        // with dispatch counts copied from the pool.
        if(m_rv_driver_adapter==null){return;}
        if(m_map_marker_list==null){return;}
        ObjDriverControl item = null;
        if(m_map_marker_list!=null)
        {
            synchronized(m_lock_rv_driver_adapter) {
                m_rv_driver_adapter.clearItem();
                ArrayList<markerItem> driver_item = new ArrayList<markerItem>(m_map_marker_list.values());
                for (markerItem doc_obj : driver_item) {
                    if (doc_obj == null){continue;}
                    item = null;
                    item = (ObjDriverControl)getAppCore().getAppDoc().mRecvDriverUserPool.get(doc_obj.marker_id);
                    // Drivers missing from the pool keep the counts stored on their entry.
                    if(item != null) {
                        doc_obj.setCount(item.baecha_count, item.pickup_count);
                    }
                    m_rv_driver_adapter.addItem(doc_obj);
                }
            }
            if(Looper.myLooper() == Looper.getMainLooper()) {
                m_rv_driver_adapter.sort();
                m_rv_driver_adapter.notifyDataSetChanged();
            }
            else {
                m_rv_driver_adapter.setDataChange(true);
            }
        }
    }

    private void onMarkerSelected(final markerItem p_obj2) {
        // Work that renders bitmaps and changes map items is kept off the main thread, as in the
        // other entry points.
        if(p_obj2==null){return;}
        //본 함수와 관련된 메소드는 마커 선택시 클릭 이벤트에 따른다.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                public void run() {
                    showSelectedDriverDetail(p_obj2);
                    refreshMapMarkers();
                }
            }).start();
        } else {
            showSelectedDriverDetail(p_obj2);
            refreshMapMarkers();
        }
    }
    private void showSelectedDriverDetail(markerItem p_obj2) {
        // Returns at once while another call is in progress; the guard is cleared at the end of
        // the method.
        if(m_is_show_driver_detail_job){return;}
        m_is_show_driver_detail_job = true;
        //선택 기사 아닌 마커들 처리
        if(m_map_marker_list!=null) {
            ArrayList<markerItem> map_item = new ArrayList<markerItem>(m_map_marker_list.values());
            for (markerItem map_obj : map_item) {
                if(map_obj==null){continue;}
                if (null != map_obj.marker) {
                    // Only driver markers currently on the map are marked hidden; the selected
                    // driver's own entry is kept.
                    if(p_obj2.marker_id != map_obj.marker_id){
                        map_obj.setShowUpdate(false);
                    }
                }
            }
        }
        m_sel_item = p_obj2;
        Activity act = getAppCore().getAppCurrentActivity();
        // The host is told about the selection on the UI thread, reading m_sel_item at run time so
        // a later change of selection is what it sees.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_sel_item != null && m_fragment_map_event != null) {
                    m_fragment_map_event.setSelDriverItem(
                            m_sel_item.marker_id,
                            m_sel_item.marker_name,
                            m_sel_item.marker_contact_num
                    );
                }
            }
        });
        // Order markers and lines of the previous driver are hidden; orders of the new driver
        // appear when refreshDriverOrderList adds them.
        hideAllMarkers();
        m_is_show_driver_detail_job = false;
    }

    /**
     * Orders by ascending state code, for example 3 before 5 (returns -1), and equal codes compare
     * as 0.
     */
    private static final Comparator<ObjOrder> SortOrderStateAsc = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder _item1, ObjOrder _item2) {
            int order_state_1 = _item1.state_cd;
            int order_state_2 = _item2.state_cd;
            if(order_state_1 == order_state_2){return 0;}
            if(order_state_1 > order_state_2){return 1;}
            return -1;
        }
    };

    private void addOrderMarkers(final ObjOrder order) {
        //접수 오더는 마커를 생성하지 않는다.
        if (order.isAcceptOrder()) {
            return;
        }
        // Shared by the departure and arrival markers of the order; objectId holds the order id.
        daumMarkerObject obj = new daumMarkerObject();
        obj.objectId = order.order_id;
        obj.markerType = (order.isAcceptOrder()) ? 1 : (-1);
        obj.driverId = order.driver_id;

        MapPoint start_point = null;
        MapPoint end_point = null;

        // Each endpoint is added only when both of its coordinates are positive, and start_point
        // or end_point stays null otherwise.
        if(m_maker_array_dpt_order!=null){
            if(0.0 < order.dpt_locate_crypt_x && 0.0 < order.dpt_locate_crypt_y){
                start_point = MapPoint.mapPointWithGeoCoord(order.dpt_locate_crypt_y, order.dpt_locate_crypt_x);
                View dpt_marker_view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
                ImageView dpt_marke_icon = dpt_marker_view.findViewById(R.id.ivw_marker);
                TextView dpt_marke_text = dpt_marker_view.findViewById(R.id.tvw_marker);
                // The label is parsed as HTML, so markup in the location name affects the rendered
                // bitmap.
                dpt_marke_text.setText(Html.fromHtml(order.dpt_locate_name));
                dpt_marke_icon.setImageResource(R.drawable.ic_maker_shop);
                Bitmap bitmap_dpt = createBitmapFromView(dpt_marker_view);

                // Entries are reused per order id, so repeated calls for the same order update its
                // markers in place.
                markerItem marker_item = m_maker_array_dpt_order.get(order.order_id);
                if(marker_item==null){
                    marker_item = new markerItem();
                    m_maker_array_dpt_order.put(order.order_id, marker_item);
                }

                if(marker_item!=null){
                    marker_item.locate_x = order.dpt_locate_crypt_x;
                    marker_item.locate_y = order.dpt_locate_crypt_y;
                    marker_item.bitmap = bitmap_dpt;
                    // The POI item name is the shop name while the bitmap label shows the
                    // departure location name.
                    marker_item.marker_name = order.shop_name;
                    marker_item.object = obj;
                    marker_item.setShowUpdate(true);
                }
            }
        }
        if(m_maker_array_arv_order!=null){
            if(0.0 < order.arv_locate_crypt_x && 0.0 < order.arv_locate_crypt_y){
                end_point = MapPoint.mapPointWithGeoCoord(order.arv_locate_crypt_y, order.arv_locate_crypt_x);

                View arv_marker_view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
                ImageView arv_marke_icon = arv_marker_view.findViewById(R.id.ivw_marker);
                TextView arv_marke_text = arv_marker_view.findViewById(R.id.tvw_marker);
                // The arrival label is the arrival name followed by the address form chosen by the
                // document's address view type.
                int address_type = getAppCore().getAppDoc().mAddressViewType;
                arv_marke_text.setText(Html.fromHtml(order.arv_locate_name + TsUtil.getLocateAddress(address_type, order.arv_locate_address, order.arv_locate_alternative_address)));
                arv_marke_icon.setImageResource(R.drawable.ic_maker_customer);
                Bitmap bitmap_arv = createBitmapFromView(arv_marker_view);

                markerItem marker_item = m_maker_array_arv_order.get(order.order_id);
                if(marker_item==null){
                    marker_item = new markerItem();
                    m_maker_array_arv_order.put(order.order_id, marker_item);
                }

                if(marker_item!=null) {
                    marker_item.locate_x = order.arv_locate_crypt_x;
                    marker_item.locate_y = order.arv_locate_crypt_y;
                    marker_item.bitmap = bitmap_arv;
                    marker_item.marker_name = order.arv_locate_name;
                    marker_item.object = obj;
                    marker_item.setShowUpdate(true);
                }
            }
        }
        // The line is created only when both endpoints were valid, for example not for an order
        // with arrival coordinates of 0.0.
        if(start_point!=null && end_point!=null && m_polyline_array!=null){
            polyItem polyItem = m_polyline_array.get(order.order_id);
            if(polyItem==null){
                polyItem = new polyItem();
                m_polyline_array.put(order.order_id, polyItem);
            }
            if(polyItem!=null){
                polyItem.start_point = start_point;
                polyItem.end_point = end_point;
                polyItem.state_cd = order.state_cd;
                polyItem.setShowUpdate(true);
            }
        }
    }

    @Override
    public void addMarker(final ObjOrder order) {
        // Ignored when there is no map, so orders received after onDestroy create no entries.
        if(order == null){return;}
        if(m_map_view == null){return;}
        if(Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                public void run() {
                    addOrderMarkers(order);
                    refreshMapMarkers();
                }
            }).start();
        } else {
            addOrderMarkers(order);
            refreshMapMarkers();
        }
    }

    @Override
    public void removeMarker(final Long orderId) {
        // Dispatches like addMarker; the entries stay in the maps and are only marked hidden.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                public void run() {
                    removeOrderMarkers(orderId);
                    refreshMapMarkers();
                }
            }).start();
        } else {
            removeOrderMarkers(orderId);
            refreshMapMarkers();
        }
    }

    private void removeOrderMarkers(Long orderId) {
        // Only items currently drawn are marked hidden; entries never drawn are left as they are.
        if(m_maker_array_dpt_order!=null){
            markerItem mark = m_maker_array_dpt_order.get(orderId);
            if(mark!=null && mark.marker!=null){
                mark.setShowUpdate(false);
            }
        }
        if(m_maker_array_arv_order!=null){
            markerItem mark = m_maker_array_arv_order.get(orderId);
            if(mark!=null && mark.marker!=null){
                mark.setShowUpdate(false);
            }
        }
        if(m_polyline_array!=null){
            polyItem polyline = m_polyline_array.get(orderId);
            if(polyline!=null && polyline.path!=null){
                polyline.setShowUpdate(false);
            }
        }
    }

    @Override
    public void selMarkerItem(final ObjDriverControl p_obj) {
        // Runs on a new thread when called from the main thread, otherwise inline.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                public void run() {
                    selectDriver(p_obj);
                    refreshMapMarkers();
                }
            }).start();
        } else {
            selectDriver(p_obj);
            refreshMapMarkers();
        }
    }

    private void selectDriver(ObjDriverControl p_obj) {
        if(p_obj == null) {
            // A null argument clears the selection: order markers are hidden, the host gets id 0
            // with empty texts, and all drivers are loaded again.
            hideAllMarkers();
            m_sel_item = null;
            Activity act = getAppCore().getAppCurrentActivity();
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (m_sel_item == null && m_fragment_map_event != null) {
                        m_fragment_map_event.setSelDriverItem(0, "", "");
                    }
                }
            });
            // Called after m_sel_item is cleared so createDriverMarkerItem builds every driver
            // again rather than only the previous selection.
            receiveDriverControlList();
        } else {
            if(m_map_marker_list!=null) {
                ArrayList<markerItem> driver_item = new ArrayList<markerItem>(m_map_marker_list.values());
                for (markerItem doc_obj : driver_item) {
                    if(doc_obj==null){continue;}
                    // Drawn driver markers are marked hidden before the new selection is built.
                    if (null != doc_obj.marker) {
                        doc_obj.setShowUpdate(false);
                    }
                }
            }
            // The selection is cleared first so createDriverMarkerItem does not reject the new
            // driver for not matching the old one; the driver must then be logged in with positive
            // coordinates or no marker is made and onMarkerSelected returns.
            m_sel_item = null;
            markerItem obj = createDriverMarkerItem(p_obj);
            onMarkerSelected(obj);
        }
    }

    private void hideAllMarkers() {
        // Hides only order markers and polylines; driver markers are not touched here.
        for(markerItem it : m_maker_array_dpt_order.values()){
            if(it==null){continue;}
            it.setShowUpdate(false);
        }
        for(markerItem it : m_maker_array_arv_order.values()){
            if(it==null){continue;}
            it.setShowUpdate(false);
        }
        for(polyItem it : m_polyline_array.values()){
            if(it==null){continue;}
            it.setShowUpdate(false);
        }
    }

    /**
     * Factory used to create the fragment with its default state.
     */
    public static DriverControlDaumMapBoundsFragment newInstance() {
        return new DriverControlDaumMapBoundsFragment();
    }

    private void toggleMyLocation(){
        // Without a GPS fix nothing happens; with one, the map moves only when both coordinates
        // are positive.
        Location location = getAppCore().getGpsItem();
        if(location==null){return;}
        double locate_x = 0.0f;
        double locate_y = 0.0f;
        locate_x = location.getLongitude();
        locate_y = location.getLatitude();
        if ((0.0f < locate_x && 0.0f < locate_y)) {
            controlMapMove(locate_x, locate_y);
        }
        // The flag is flipped whenever a fix exists, even if the map did not move.
        m_is_show_my_locate = (!m_is_show_my_locate) ? true : false;
    }

    @Override
    public boolean controlMapMove(double locate_x, double locate_y) {
        // Returns false, without moving, when the map is gone or either coordinate is 0 or less.
        if(m_map_view==null){return false;}
        if(locate_x <= 0.0f || locate_y <= 0.0f){
            return false;
        }
        // Moves the center with animation; latitude is passed first.
        m_map_view.setMapCenterPoint(MapPoint.mapPointWithGeoCoord(locate_y, locate_x),true);
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////////////
    private ObjMapMakerDaumList.markerItem createDriverMarkerItem(ObjDriverControl _obj) {
        // Filters run in order: selection, search text, rest visibility, then login and
        // coordinates; the first failing filter returns null.
        if(_obj==null) {return null;}
        if(m_map_view==null) {return null;}
        if(m_sel_item != null){
            if(m_sel_item.marker_id != _obj.driver_id) {
                return null;
            }
        }
        markerItem result_obj = null;
        //필터링 처리
        if(!isSearchDriver(_obj)) {
            return null;
        }

        // The balloon shows the sum of both counts, for example baecha_count 2 and pickup_count 1
        // give the tag "/<font color='#F7EA6E'>진:3</font>".
        final int baecha_total = _obj.baecha_count + _obj.pickup_count;
        int resID = 0;
        double locate_x = _obj.locate_x;
        double locate_y = _obj.locate_y;
        String driver_tag = "/<font color='#F7EA6E'>" + "진:"+baecha_total+"</font>";
        String driver_name = String.format("%s ", _obj.driver_name);

        // Drivers of the logged-in company get the own-company icon; others get the other icon and
        // a "타)" prefix on their name.
        if(_obj.company_id==getAppCore().getAppDoc().mLoginInfoHttp.company_id){
            resID = R.drawable.ic_maker_driver;
        } else {
            driver_name = "타)"+driver_name;
            resID = R.drawable.ic_maker_driver_tasa;
        }
        // 휴식 중인 기사
        if((_obj.locate_flag & 2)>0) {
            // A driver with bit value 2 set in locate_flag is dropped when rest drivers are not to
            // be shown, otherwise labeled with a "(휴)" prefix.
            if(!isRestDriverView()){
                return null;
            }
            driver_name = "(휴)" + driver_name;
        }

        // While a driver is selected that driver is built whatever its login state; without a
        // selection only logged-in drivers with positive coordinates are built.
        if(m_sel_item!=null)
        {
            if(m_sel_item.marker_id == _obj.driver_id)
                result_obj = buildDriverMarkerItem(_obj, driver_name, baecha_total, driver_tag, resID, locate_x, locate_y, ObjMapMakerDaumList.MARKER_TYPE.DIFFDRIVER);
        }
        else
        {
            if (1 == _obj.is_login && 0.0f < locate_x && 0.0f < locate_y) {
                result_obj = buildDriverMarkerItem(_obj, driver_name, baecha_total, driver_tag, resID, locate_x, locate_y, ObjMapMakerDaumList.MARKER_TYPE.DIFFDRIVER);
            }
        }
        return result_obj;
    }

    /**
     * Renders the balloon bitmap, then creates or reuses the m_map_marker_list entry for the
     * driver id and fills it from the pool record.
     */
    private ObjMapMakerDaumList.markerItem buildDriverMarkerItem(ObjDriverControl _obj, String driver_name, int baecha_total, String driver_tag, int resID, double locate_x, double locate_y, ObjMapMakerDaumList.MARKER_TYPE marker_type) {

        if(_obj == null) {return null;}
        // Coordinates of 0 or less produce no entry, so a driver without a position never gets a
        // marker.
        if(locate_x <= 0.0f || locate_y <= 0.0f){return null;}
        if(m_map_marker_list == null) {return null;}
        markerItem it = null;
        View marker_view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
        ImageView dpt_marke_icon = marker_view.findViewById(R.id.ivw_marker);
        TextView dpt_marke_text = marker_view.findViewById(R.id.tvw_marker);
        // A total of 0 or less selects the count-0 balloon background, for example a driver with
        // no dispatched or picked-up orders.
        if(baecha_total<=0){
            dpt_marke_text.setBackgroundResource(R.drawable.shape_marker_balloon_count_0);
        } else {
            dpt_marke_text.setBackgroundResource(R.drawable.shape_marker_balloon);
        }
        dpt_marke_text.setText(Html.fromHtml(driver_name+driver_tag));
        dpt_marke_icon.setImageResource(resID);
        Bitmap bitmap = createBitmapFromView(marker_view);

        // Reusing the entry per driver id keeps one marker per driver; its old POI is removed by
        // the next refreshMapMarkers.
        it = m_map_marker_list.get(_obj.driver_id);
        if(it==null){
            it = new markerItem();
            m_map_marker_list.put(_obj.driver_id, it);
        }
        if(it!=null){
            // markerType 0 and objectId set to the driver id let onPOIItemSelected find this entry
            // again.
            daumMarkerObject obj = new daumMarkerObject();
            obj.objectId = _obj.driver_id;
            obj.markerType = 0;
            obj.driverId = _obj.driver_id;
            it.is_login = _obj.is_login;
            it.marker_id = obj.driverId;
            it.marker_contact_num = _obj.driver_contact_num;
            it.marker_name = driver_name;
            it.marker_type = marker_type;
            it.locate_y = locate_y;
            it.locate_x = locate_x;
            it.bitmap = bitmap;
            it.object = obj;
            //하위정보 직접 추가
            it.company_level_0_id = _obj.company_level_0_id;
            it.company_level_1_id = _obj.company_level_1_id;
            it.company_level_2_id = _obj.company_level_2_id;
            it.company_level_3_id = _obj.company_level_3_id;
            it.company_level_4_id = _obj.company_level_4_id;
            it.company_parent_id = _obj.company_parent_id;
            it.company_id = _obj.company_id;
            it.setShowUpdate(true);
        }

        return it;
    }

    /**
     * Rebuilds every driver marker from the pool: drawn markers are first marked hidden and logged
     * out, so drivers no longer in the pool or now filtered out disappear at the next refresh.
     */
    private void refreshDriverLocations() {
        if(getAppCore()==null){return;}
        if(getAppCore().getAppDoc()==null){return;}
        if(m_map_view ==null){return;}
        // The check and set of the job flag are done together under the lock so two threads cannot
        // both start the rebuild.
        synchronized (this) {
            if(m_is_recv_driver_control_job){return;}
            m_is_recv_driver_control_job = true;
        }
        ArrayList<ObjDriverControl> recv_item;
        double locate_x = 0.0f;
        double locate_y = 0.0f;

        //기존에 등록되어 있는 마커아이템 중 삭제를 하기 위하여 상태 플래그를 변경처리한다.
        if(m_map_marker_list!=null) {
            ArrayList<markerItem> map_item = new ArrayList<markerItem>(m_map_marker_list.values());
            for (markerItem map_obj : map_item) {
                if(map_obj==null){continue;}
                if (null != map_obj.marker) {
                    map_obj.setShowUpdate(false);
                    map_obj.is_login = 0;
                }
            }
        }
        // A null pool list ends the job early, and the flag is reset first so later calls can run.
        recv_item = getAppCore().getAppDoc().mRecvDriverUserPool.getList();
        if(recv_item==null) {
            m_is_recv_driver_control_job = false;
            return;
        }

        // The device GPS fix is preferred as start location when both coordinates are positive.
        Location location = getAppCore().getGpsItem();
        if(location != null) {
            locate_x = location.getLongitude();
            locate_y = location.getLatitude();
            if(0.0f < locate_x && 0.0f < locate_y) {}
            else
            {
                locate_x = 0.0f;
                locate_y = 0.0f;
            }
        }

        for (ObjDriverControl it : recv_item) {
            //리스트 중 최초 로그인된 기사 위치정보 추출
            createDriverMarkerItem(it);
            // Without a usable GPS fix, the first logged-in driver in the pool list whose
            // coordinates are not both 0 or less becomes the candidate start location.
            if (1 == it.is_login && 0.0f >= locate_x && 0.0f >= locate_y) {
                locate_x = it.locate_x;
                locate_y = it.locate_y;
            }
        }
        // The candidate is stored only while no start location is set and the map has not been
        // centered yet.
        if (0.0f >= m_start_locate_x && 0.0f >= m_start_locate_y && !m_is_create_map_move) {
            m_start_locate_x = locate_x;
            m_start_locate_y = locate_y;
        }
        m_is_recv_driver_control_job = false;
    }

    /**
     * An empty search matches everyone; otherwise a case-sensitive substring match on name, driver
     * number, device number or contact number, so "12" matches a driver_num of "A123".
     */
    public boolean isSearchDriver(ObjDriverControl _item) {
        boolean result = false;
        if(TsUtil.isEmptyString(m_driver_search)){
            return true;
        }
        if(_item.driver_name.contains(m_driver_search)) {return true;}
        if(_item.driver_num.contains(m_driver_search)) {return true;}
        if(_item.driver_device_num.contains(m_driver_search)) {return true;}
        if(_item.driver_contact_num.contains(m_driver_search)) {return true;}
        return result;
    }


    public Bitmap createBitmapFromView(View v) {
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        // Measures with UNSPECIFIED so the marker layout takes its natural size, then lays it out
        // at the origin.
        v.measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        // ARGB_8888 keeps the balloon's transparency; a view measuring 0 wide or high makes
        // Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(canvas);

        return bitmap;
    }

    /**
     * Routes REST replies by procedure name: the order-list reply rebuilds the order list and the
     * control-list reply reloads driver markers; other procedures are ignored.
     */
    private void handleRestResponse(IAppNotify.APP_NOTIFY _what, Object obj)
    {
        if(obj == null){return;}
        ProtocolHttpRest httpData = (ProtocolHttpRest)obj;
        switch(httpData.getProcName()) {
            case DRIVER_CONTROL_ORDER_LIST: {
                receiveDriverOrderListView();
            }break;
            case DRIVER_CONTROL_LIST: {
                receiveDriverControlList();
            }break;
        }
    }

    /**
     * User object stored on every POI item: markerType 0 marks a driver whose id is in objectId,
     * and order markers carry the order id in objectId with the driver in driverId.
     */
    public class daumMarkerObject {
        int markerType = 0;
        int driverId = 0;
        long objectId = 0;

        public daumMarkerObject() {

        }
    }

}
