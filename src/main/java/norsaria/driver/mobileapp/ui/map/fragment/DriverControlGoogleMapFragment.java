/*
 * Shows company drivers as map markers and, once one driver is picked, that driver's confirmed
 * orders as departure and arrival markers joined by a line. Driver data arrives from the shared
 * driver pool through the full reload in receiveDriverControlList and through real-time packets;
 * each path rebuilds a driver marker with createDriverItem and addDriverMarker, then pushes the
 * item into the driver list adapter. Picking a driver, from the list or the map, goes through
 * setSelItem, which resets the order-marker maps. Later order-list responses then draw only that
 * driver's orders. The map object exists only after onMapReady, so most drawing steps return early
 * until then.
 */
package norsaria.driver.mobileapp.ui.map.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.event.IFragmentMapEvent;
import norsaria.driver.mobileapp.object.ObjDriverControl;
import norsaria.driver.mobileapp.object.ObjMapMakerGoogleList;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.object.ObjOrderList;
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewDriverOrderListAdapter;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewGoogleMapMarkerListAdapter;
import norsaria.driver.mobileapp.ui.base.BaseMapFragment;
import norsaria.driver.mobileapp.ui.map.DriverControlMapActivity;

public class DriverControlGoogleMapFragment extends BaseMapFragment implements OnMapReadyCallback {


    /**
     * Set in onMapReady and null before it; the marker-drawing and camera methods check it before
     * touching the map.
     */
    private GoogleMap m_map_view = null;
    private SupportMapFragment m_map_place = null;
    private RelativeLayout m_ray_map_place = null;

    private TextView m_tvw_wait_message = null;

    /**
     * Flipped by toggleMyLocation each time a GPS fix is available.
     */
    private boolean m_is_show_my_locate = false;
    //기사 List
    private CustomRecyclerView m_recycler_driver_view;
    /**
     * Guards every clear or add on the driver list adapter, so a full rebuild in refreshDriverList
     * never interleaves with a single-driver update.
     */
    private final Object m_lock_rv_driver_adapter = new Object();

    private RecycleViewGoogleMapMarkerListAdapter m_rv_driver_adapter;

    //기사 주문 List
    private CustomRecyclerView m_recycler_driver_order_view;
    /**
     * Guards the clear-and-refill of the order adapter in refreshOrderList.
     */
    private final Object m_lock_rv_driver_order_adapter = new Object();

    private RecycleViewDriverOrderListAdapter m_rv_driver_order_adapter;


    /**
     * Holds one item per drawn driver marker, keyed by driver id. Created in initMapViews, so it
     * exists before the map is ready.
     */
    private ObjMapMakerGoogleList m_map_marker_list = null;

    /**
     * The driver currently picked, or null when all drivers are shown. While set, createDriverItem
     * builds a marker for this driver only, and refreshOrderList draws only this driver's orders.
     */
    private ObjMapMakerGoogleList.Item m_sel_item = null;

    /**
     * Becomes true after the first successful camera move to the device position, so
     * moveToMyLocationOnce recenters the camera only once.
     */
    private boolean m_is_create_map_move = false;

    /**
     * Departure and arrival markers keyed by order id. They stay null until clearMarkers first
     * runs, and addMarker draws nothing while they are null, so orders appear only after a driver
     * has been selected.
     */
    private HashMap<Long, Marker> m_maker_array_dpt_order = null;
    private HashMap<Long, Marker> m_maker_array_arv_order = null;

    /**
     * One line per order id, drawn from departure to arrival.
     */
    private HashMap<Long,Polyline> m_polyline_array = null;

    /**
     * Host callback captured in onAttach and dropped in onDetach; each use checks it for null.
     */
    private IFragmentMapEvent m_fragment_map_event = null;

    /**
     * Re-entrancy flag for receiveDriverControlList. It is set during the rebuild and reset on
     * every exit path after the guard.
     */
    private boolean m_is_recv_driver_control_job = false;


    /**
     * Substring filter applied by isSearchDriver. It starts empty, so every driver matches.
     */
    private String m_driver_search = "";

    /**
     * Attached to each marker so the click handler can tell the kinds apart. Driver markers use
     * acceptState 0 and store the driver id in orderId. Order markers use 1 for accepted orders
     * and -1 otherwise.
     */
    class MarkerTag
    {
        long orderId = 0;
        int acceptState = 0;
        int driverId = 0;
    }


    /**
     * Orders by ascending state_cd. For example, states 2 and 5 compare as -1, so the state-2
     * order is listed first.
     */
    private static final Comparator<ObjOrder> SortOrderStateAsc = new Comparator<ObjOrder>() {
        @Override
        public int compare(ObjOrder _item1, ObjOrder _item2) {

            if(_item1.state_cd ==  _item2.state_cd)
            {
                return 0;
            }
            else if(_item1.state_cd > _item2.state_cd)
            {
                return 1;
            }
            return -1;
        }
    };


    /**
     * Builds or reuses the map item for one driver. Returns null when another driver is selected,
     * when the search filter rejects the driver, or when no marker gets drawn. Passing an existing
     * _item makes addDriverMarker refill that item instead of adding a new list entry.
     */
    private ObjMapMakerGoogleList.Item createDriverItem(ObjDriverControl _driver_item, ObjMapMakerGoogleList.Item _item)
    {
        ObjMapMakerGoogleList.Item ret_item = null;
        if(_driver_item == null) return null;
        if(m_sel_item!=null && !(m_sel_item.marker_id== _driver_item.driver_id)) return null; //선택한 기사 아님

        // A non-matching driver returns null before any marker is made, so callers that have
        // already removed the old marker leave the driver off the map.
        if(false == isSearchDriver(_driver_item)) return  null;


        // The balloon count is baecha_count plus pickup_count. For example, 3 and 2 give 5, shown
        // as "진:5" in the yellow font span.
        int jin_count = _driver_item.baecha_count + _driver_item.pickup_count;

        String marker_name = String.format("%s ", _driver_item.driver_name);
        String marker_order_count = "/<font color='#F7EA6E'>진:" + jin_count + "</font>";

        // locate_x is used as longitude and locate_y as latitude throughout this class.
        double longitude = _driver_item.locate_x;
        double latitude = _driver_item.locate_y;

        int tmp_drawid = R.drawable.ic_maker_driver;
        // Drivers of a company other than the logged-in one get a separate icon and a name prefix.
        if(_driver_item.company_id != getAppCore().getAppDoc().mLoginInfoHttp.company_id)
        {
            tmp_drawid = R.drawable.ic_maker_driver_tasa;
            marker_name = String.format("타)%s",marker_name);
        }

        // With a driver selected, that driver is drawn without the login check; the coordinate
        // check still runs inside addDriverMarker.
        if(m_sel_item!=null)//기사선택
        {
            //선택위치
            if(m_sel_item.marker_id== _driver_item.driver_id)
            {
                ret_item = addDriverMarker(_driver_item.driver_id, marker_name, jin_count, marker_order_count, _driver_item.driver_contact_num, tmp_drawid, longitude, latitude, ObjMapMakerGoogleList.MARKER_TYPE.DIFFDRIVER, _item);
            }

        }
        else
        {
            //로그인과 위치정보 가져온 기사만
            if(1 == _driver_item.is_login && (0.0 < longitude) && (0.0 < latitude) )
            {
                // Without a selection, only logged-in drivers with positive coordinates are drawn.
                ret_item = addDriverMarker(_driver_item.driver_id, marker_name, jin_count, marker_order_count, _driver_item.driver_contact_num, tmp_drawid, longitude, latitude, ObjMapMakerGoogleList.MARKER_TYPE.DIFFDRIVER, _item);

            }
        }


    return ret_item;
    }


    /**
     * Renders the driver balloon layout into a bitmap and places it as a marker. Returns null for
     * a non-positive id, non-positive coordinates, a map that isn't ready, or a missing marker
     * list. In the last case no marker is added at all.
     */
    private ObjMapMakerGoogleList.Item addDriverMarker(int _driver_id, String _driver_name, int _order_count, String _order_count_html, String _contact_num, int _res_id, double _longitude, double _latitude, ObjMapMakerGoogleList.MARKER_TYPE _marker_type, ObjMapMakerGoogleList.Item _item)
    {


        if(_driver_id <= 0) return null;
        if( (0.0 >= _longitude) ||  (0.0 >= _latitude) ) return null;

        if(null == m_map_view)
        {

            return null;
        }


        LatLng latLng = new LatLng(_latitude, _longitude);

        // The layout is inflated with no parent; createBitmapFromView gives it layout params and
        // measures it before drawing.
        View tmp_order_maker = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
        ImageView ivw_order_maker = (ImageView) tmp_order_maker.findViewById(R.id.ivw_marker);
        TextView tvw_order_maker = (TextView) tmp_order_maker.findViewById(R.id.tvw_marker);

        // A zero or negative count selects the separate balloon background, so idle drivers look
        // different.
        if(_order_count<=0)
        {
            tvw_order_maker.setBackgroundResource(R.drawable.shape_marker_balloon_count_0);
        }
        else
        {
            tvw_order_maker.setBackgroundResource(R.drawable.shape_marker_balloon);
        }

        // The name and the count are joined and parsed as HTML, so the font colour span in the
        // count takes effect.
        tvw_order_maker.setText(Html.fromHtml(_driver_name + _order_count_html));
        ivw_order_maker.setImageResource(_res_id);
        Bitmap icon = createBitmapFromView(tmp_order_maker);

        MarkerOptions marker_options = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(icon));

        ObjMapMakerGoogleList.Item ret_item = null;
        if(null != this.m_map_marker_list)
        {
            Marker maker = m_map_view.addMarker(marker_options);

            // Driver markers store the driver id in orderId and use acceptState 0. The marker
            // click handler in onMapReady relies on this to recognise a driver marker.
            MarkerTag markerTag = new MarkerTag();
            markerTag.orderId = _driver_id;
            markerTag.acceptState = 0;
            markerTag.driverId = _driver_id;
            maker.setTag(markerTag);

            // A null _item appends a new entry to the marker list. Otherwise the caller's existing
            // entry is overwritten in place, so each driver keeps a single entry.
            if(_item == null) {
                ret_item = this.m_map_marker_list.addItem(_marker_type, _driver_id, _driver_name, _contact_num, _longitude, _latitude, maker);
            }
            else
            {
                ret_item = _item;
                _item.setItem(_marker_type, _driver_id, _driver_name, _contact_num, _longitude, _latitude, maker);
            }

        }
        return ret_item;
    }


    /**
     * Removes every order marker and line from the map and empties the maps. On the first call it
     * only creates the empty maps. This is what lets addMarker start drawing.
     */
    private void clearMarkers()
    {
        if(this.m_maker_array_dpt_order == null)
        {
            this.m_maker_array_dpt_order = new HashMap<>();
        }
        else
        {
            for(Marker marker : this.m_maker_array_dpt_order.values())
            {
                marker.remove();
            }
            this.m_maker_array_dpt_order.clear();
        }


        if(this.m_maker_array_arv_order == null)
        {
            this.m_maker_array_arv_order = new HashMap<>();
        }
        else
        {
            for(Marker marker : this.m_maker_array_arv_order.values())
            {
                marker.remove();
            }
            this.m_maker_array_arv_order.clear();
        }


        if(this.m_polyline_array ==null)
        {
            this.m_polyline_array = new HashMap<>();
        }
        else
        {
            for( Polyline  pl : this.m_polyline_array.values())
            {
                pl.remove();
            }

            this.m_polyline_array.clear();
        }


    }


    /**
     * Wires both lists supplied by the host activity. The host must be a DriverControlMapActivity,
     * or the cast throws. Either list may be absent, and then its adapter stays null.
     */
    private void initRecyclerViews()
    {

        //기사리스트
        m_recycler_driver_view = ((DriverControlMapActivity)getActivity()).getRecyclerDriverView();
        if(m_recycler_driver_view!=null)
        {
            m_rv_driver_adapter = new RecycleViewGoogleMapMarkerListAdapter(getAppCore().getAppCurrentActivity(), null);

            m_rv_driver_adapter.setOnEntryClickListener(new RecycleViewGoogleMapMarkerListAdapter.OnEntryClickListener() {
                @Override
                public void onEntryClick(View itemView, int viewType, int position) {

                    // A list click recenters the camera on the driver. For a real driver id it
                    // also keeps only that driver's marker on the map.
                    ObjMapMakerGoogleList.Item tmp_sel_item =  m_rv_driver_adapter.getItemAt(position);
                    if(tmp_sel_item==null) return;
                    if(m_map_view == null) return;

                    controlMapMove(tmp_sel_item.locate_x, tmp_sel_item.locate_y);

                    if(tmp_sel_item.marker_id>0)
                    {
                        //지도에서 해당 기사만 표시하고 나머지는 모두 Map Marker에서 삭제해야 한다.
                        //지도 Marker에서 삭제하고 해당 기사의 정보를 가지고오면 다시 선택한 기사를 Marker에 추가 해준다.
                        if(null != m_map_marker_list)
                        {
                            // Other drivers' markers are removed from the map but stay in
                            // m_map_marker_list until the next full reload clears it.
                            for (ObjMapMakerGoogleList.Item lst_item : m_map_marker_list.getList()) {
                                if(lst_item.marker_id == tmp_sel_item.marker_id)
                                    setSelItem(lst_item);
                                else
                                    lst_item.marker.remove();
                            }

                        }

                    }

                }
            });
            m_recycler_driver_view.setAdapter(m_rv_driver_adapter);
        }

        //기사 주문 리스트
        m_recycler_driver_order_view = ((DriverControlMapActivity)getActivity()).getRecyclerDriverOrderView();
        if(m_recycler_driver_order_view!=null)
        {
            // Order rows are added later by refreshOrderList, once a driver is selected.
            m_rv_driver_order_adapter = new RecycleViewDriverOrderListAdapter(getAppCore().getAppCurrentActivity(), null);

            m_rv_driver_order_adapter.setOnEntryClickListener(new RecycleViewDriverOrderListAdapter.OnEntryClickListener() {
                @Override
                public void onEntryClick(View v, int viewType, int position) {
                    ObjOrder _order = m_rv_driver_order_adapter.getItemAt(position);
                    if(_order == null) return;
                    switch (v.getId()) {

                    }
                }
            });


            m_recycler_driver_order_view.setAdapter(m_rv_driver_order_adapter);
        }

    }

     /**
      * Looks up the views and requests the map asynchronously; onMapReady runs later with the map
      * object.
      */
     private void initMapViews(View _view)
    {

        m_tvw_wait_message = (TextView)_view.findViewById(R.id.tvw_wait_message);

         m_map_place = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map_place);
         m_map_place.getMapAsync(this);

        m_ray_map_place = (RelativeLayout)_view.findViewById(R.id.ray_map_place);


        // Created here so driver items can be stored even before the map is ready.
        m_map_marker_list = new ObjMapMakerGoogleList();

     }

    /**
     * True only when a driver is selected, the order belongs to that driver, and isConfimOrder
     * holds.
     */
    private boolean isSelectedDriverOrder(ObjOrder order) {

        if(m_sel_item ==null) return  false;
        if( !(m_sel_item.marker_id == order.driver_id) ) return false;
        if(!order.isConfimOrder()) return false;

        return true;
    }

    /**
     * Moves the camera to the last GPS fix when both coordinates are positive. It returns without
     * flipping the flag when there is no fix.
     */
    private void toggleMyLocation()
    {
        Location locate_item = getAppCore().getGpsItem();

        if(locate_item==null)
        {
            return;
        }

        double longitude = locate_item.getLongitude();
        double latitude = locate_item.getLatitude();

        if((0.0 < longitude) && (0.0 < latitude) ) {
            controlMapMove(longitude,latitude);
        }

        m_is_show_my_locate = (m_is_show_my_locate == false);
    }

    /**
     * Dispatches a real-time packet by its head command and casts it to the matching packet type.
     * Each location item is then redrawn, or a logged-out driver's marker is removed. Unknown
     * commands are ignored.
     */
    private void handleRealPacket(Object _obj)
    {
        if(_obj == null) return;
        PK_BASE_REAL recv_protocol = (PK_BASE_REAL) _obj;

        switch (recv_protocol.getHeadCmd()) {

            case 1232:

                {
                    // Each entry in the packet's location list is redrawn on its own.
                    ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT pk = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT) _obj;
                    for (ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem item : pk.m_locate_list)
                    updateDriverLocate(item);
                }

                break;
            case 1212:

            {
                ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT pk = (ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT) _obj;
                removeDriverMarker(pk.m_driver_id);
            }

                break;
            case 1233:

                {
                    ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT pk = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT) _obj;
                    for (ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem item : pk.m_locate_list)
                    updateDriverLocateList(item);
                }

                break;

            case 1234:

                {
                    // This packet's items are filtered to positive coordinates here, before
                    // updateDriverLocateSimple also applies its login check.
                    ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE pk = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE) _obj;
                    for (ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem item : pk.m_locate_list)
                    {
                        if(0.0 < item.m_locate_x && 0.0 < item.m_locate_y)
                        {
                            updateDriverLocateSimple(item);
                        }

                    }
                }

                break;


            default:
                break;

        }

    }


    public static DriverControlGoogleMapFragment newInstance() {
        DriverControlGoogleMapFragment fragment = new DriverControlGoogleMapFragment();

        return fragment;
    }

    /**
     * Dispatches a REST response by procedure name. A driver list reply rebuilds every driver
     * marker. An order list reply redraws the selected driver's orders with _is_first set.
     */
    private void handleHttpResponse(IAppNotify.APP_NOTIFY _what, Object _obj)
    {
        if(_obj==null) return;

        ProtocolHttpRest recv_protocol = (ProtocolHttpRest) _obj;
        switch (recv_protocol.getProcName()) {

            case DRIVER_CONTROL_LIST:
                receiveDriverControlList();
                break;

            case DRIVER_CONTROL_ORDER_LIST:
                refreshOrderList(true);
                break;


            default:
                break;
        }


    }


    /**
     * Redraws one driver from a location-list packet. Driver fields come from the shared pool, not
     * from the packet item, so the pool must already hold the new values. The old marker is
     * removed first, then rebuilt on the same list entry.
     */
    private void updateDriverLocateList(ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem _item)
    {
        if(getAppCore() == null) return;
        if(getAppCore().getAppDoc() == null) return;

        ObjDriverControl tmp_driver_item = getAppCore().getAppDoc().mRecvDriverUserPool.get(_item.m_driver_id);
        if(tmp_driver_item==null) return;


        ObjMapMakerGoogleList.Item map_item = null;
        if(null != this.m_map_marker_list)
        {
            map_item = this.m_map_marker_list.getItem(tmp_driver_item.driver_id);
            if(map_item != null)
            {
                map_item.marker.remove();
            }
        }

        // When createDriverItem returns null, the old marker is already gone, so a filtered-out
        // driver disappears from the map.
        ObjMapMakerGoogleList.Item tmp_item = createDriverItem(tmp_driver_item, map_item);
        if(null == tmp_item)
        {
            return;
        }
        // The counts are read again from the pool by the item's id before the item is handed to
        // the adapter.
        synchronized (m_lock_rv_driver_adapter) {
            if (this.m_rv_driver_adapter != null) {
                tmp_driver_item = getAppCore().getAppDoc().mRecvDriverUserPool.get(tmp_item.marker_id);
                if(tmp_driver_item!=null)
                {
                    tmp_item.setCount(tmp_driver_item.baecha_count, tmp_driver_item.pickup_count);
                }
                this.m_rv_driver_adapter.addItem(tmp_item);
            }
        }

    }

    /**
     * Same steps as updateDriverLocateList, triggered by the single-location packet: pool lookup,
     * old marker removal, rebuild, count sync, adapter add.
     */
    private void updateDriverLocate(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem _driver_item)
    {

        if(getAppCore() == null) return;
        if(getAppCore().getAppDoc() == null) return;

        ObjDriverControl tmp_driver_item = getAppCore().getAppDoc().mRecvDriverUserPool.get(_driver_item.m_driver_id);
        if(tmp_driver_item==null) return;


        ObjMapMakerGoogleList.Item map_item = null;
        if(null != this.m_map_marker_list)
        {
             map_item = this.m_map_marker_list.getItem(tmp_driver_item.driver_id);
            if(map_item != null)
            {
                map_item.marker.remove();
            }
        }

        ObjMapMakerGoogleList.Item tmp_item = createDriverItem(tmp_driver_item, map_item);
        if(null == tmp_item)
        {
            return;
        }
        synchronized (m_lock_rv_driver_adapter) {
            if (this.m_rv_driver_adapter != null) {
                tmp_driver_item = getAppCore().getAppDoc().mRecvDriverUserPool.get(tmp_item.marker_id);
                if(tmp_driver_item!=null)
                {
                    tmp_item.setCount(tmp_driver_item.baecha_count, tmp_driver_item.pickup_count);
                }
                this.m_rv_driver_adapter.addItem(tmp_item);
            }
        }

    }

    /**
     * Same redraw as the other location updates, except that a driver whose is_login is not 1 is
     * skipped. In that case the existing marker stays where it was.
     */
    private void updateDriverLocateSimple(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem _driver_item)
    {
        if(getAppCore() == null) return;
        if(getAppCore().getAppDoc() == null) return;

        ObjDriverControl tmp_driver_item = getAppCore().getAppDoc().mRecvDriverUserPool.get(_driver_item.m_driver_id);
        if(tmp_driver_item==null) return;
        if(!(1== tmp_driver_item.is_login)) return; //로그인 되어 있지 않은 경우는 업데이트 하지 않는다.

        ObjMapMakerGoogleList.Item map_item = null;
        if(null != this.m_map_marker_list)
        {
            map_item = (ObjMapMakerGoogleList.Item)this.m_map_marker_list.getItem(tmp_driver_item.driver_id);
            if(map_item != null)
            {
                map_item.marker.remove();
            }
        }

        ObjMapMakerGoogleList.Item tmp_item = createDriverItem(tmp_driver_item, map_item);
        if(null == tmp_item)
        {
            return;
        }
        synchronized (m_lock_rv_driver_adapter) {
            if (this.m_rv_driver_adapter != null) {
                tmp_driver_item = getAppCore().getAppDoc().mRecvDriverUserPool.get(tmp_item.marker_id);
                if(tmp_driver_item!=null)
                {
                    tmp_item.setCount(tmp_driver_item.baecha_count, tmp_driver_item.pickup_count);
                }

                this.m_rv_driver_adapter.addItem(tmp_item);
            }
        }

    }

    /**
     * Handles logout: removes the driver's marker from the map and its entry from the marker list.
     * Ids of zero or below are ignored.
     */
    private void removeDriverMarker(final int _driver_id)
    {
        if(_driver_id <= 0) return;

        ObjMapMakerGoogleList.Item map_item = null;
        if(this.m_map_marker_list != null)
        {
            map_item = this.m_map_marker_list.getItem(_driver_id);
            if(map_item != null)
            {
                map_item.marker.remove();
                this.m_map_marker_list.delItem(map_item);
            }
        }

    }




    /**
     * On the first call with a GPS fix, this hides the wait message and shows the map. The camera
     * flag turns true only when the move succeeds, so a fix with non-positive coordinates is
     * retried on later calls.
     */
    private void moveToMyLocationOnce()
    {
        Location locate_item = getAppCore().getGpsItem();

        if(locate_item == null)
        {
            return;
        }

        if(!m_is_create_map_move)
        {
            m_is_create_map_move = controlMapMove(locate_item.getLongitude(), locate_item.getLatitude());
            m_tvw_wait_message.setVisibility(View.GONE);
            m_ray_map_place.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rebuilds the driver adapter from the marker list under the adapter lock, refreshing each
     * item's counts from the pool. It then sorts and notifies the adapter once.
     */
    private void refreshDriverList()
    {
        if(null == this.m_rv_driver_adapter) return;
        if(this.m_map_marker_list == null) return;

        if(null != this.m_map_marker_list)
        {

            synchronized (this.m_lock_rv_driver_adapter)
            {
                this.m_rv_driver_adapter.clearItem();
                ArrayList<ObjMapMakerGoogleList.Item> tmp_array = this.m_map_marker_list.getList();
                ObjDriverControl driverItem;
                for (ObjMapMakerGoogleList.Item item: tmp_array) {
                    if(null != item)
                    {
                        driverItem = getAppCore().getAppDoc().mRecvDriverUserPool.get(item.marker_id);
                        if(driverItem!=null)
                        {
                            item.setCount(driverItem.baecha_count, driverItem.pickup_count);
                        }

                        this.m_rv_driver_adapter.addItem(item);
                    }

                }


            }

            m_rv_driver_adapter.sort();
            this.m_rv_driver_adapter.notifyDataSetChanged();

        }

    }




    /**
     * Rebuilds the order list and markers for the selected driver from the shared order list. It
     * does nothing without an order adapter, a selection or a source list. _is_first is passed
     * through to the host unchanged.
     */
    private void refreshOrderList(boolean _is_first)
    {

        if(null == this.m_rv_driver_order_adapter) return;
        if(this.m_sel_item==null) return;

        if(getAppCore().getAppDoc()==null) return;
        if(getAppCore().getAppDoc().mDriverControlOrderList==null) return;


        ObjOrderList sourceList = getAppCore().getAppDoc().mDriverControlOrderList;

        boolean is_change_list = false;
        if(sourceList != null)
        {

            synchronized (m_lock_rv_driver_order_adapter) {
                m_rv_driver_order_adapter.clearItem();

                ArrayList<ObjOrder> tmp_array = null;
                if(sourceList.getList()!=null)
                {
                    // Iterates over a copy, so the shared list can change during the loop without
                    // affecting it.
                    tmp_array = new ArrayList<ObjOrder>(sourceList.getList());
                }


                is_change_list = false;
                if(tmp_array!=null)
                {
                    for (ObjOrder order : tmp_array) {
                        if(order!=null) {
                            if(isSelectedDriverOrder(order))
                            {
                                // A marker is drawn only when the adapter accepts the order.
                                // is_change_list records whether at least one order was added.
                                if (m_rv_driver_order_adapter.addItem(order)) {
                                    addMarker(order);
                                    is_change_list = true;
                                }
                            }
                        }
                    }
                }
            }
        }


        // Orders are sorted by ascending state before the list is redrawn.
        m_rv_driver_order_adapter.sort(SortOrderStateAsc);
        m_rv_driver_order_adapter.notifyDataSetChanged();

        if(m_fragment_map_event != null)
        {
            // Tells the host whether any of the selected driver's orders were added.
            m_fragment_map_event.visibleDriverRunnigList(is_change_list, _is_first);
        }

     }


    /**
     * Stores the selection, reports the driver's id, name and contact to the host, then clears old
     * order markers and lines. It ignores null, so a failed createDriverItem leaves the selection
     * unchanged.
     */
    private void setSelItem(ObjMapMakerGoogleList.Item item)
    {
        if(item == null) return;


        m_sel_item = item;

        if(m_fragment_map_event != null) {
            m_fragment_map_event.setSelDriverItem(item.marker_id, item.marker_name, item.marker_contact_num);
        }


        clearMarkers();


    }

    //Add marker
    @Override
    public void addMarker(final ObjOrder _item) {

        // These stay null unless a marker is created in this call; the line below is drawn only
        // when both are set.
        LatLng dpt_location = null;
        LatLng arv_location = null;

        HashMap<Long, Marker> tmep_dpt_maker_array =  this.m_maker_array_dpt_order;
        if(tmep_dpt_maker_array != null)
        {
            // One departure marker per order id; an order already in the map is not redrawn.
            if(tmep_dpt_maker_array.get(_item.order_id) == null)
            {
                // The order's x is longitude and its y is latitude, matching the driver markers.
                if( (0.0 < _item.dpt_locate_crypt_x) && (0.0 < _item.dpt_locate_crypt_y) )
                {
                    dpt_location = new LatLng(_item.dpt_locate_crypt_y, _item.dpt_locate_crypt_x);
                    View tmp_oder_maker = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
                    ImageView ivw_oder_maker = (ImageView)tmp_oder_maker.findViewById(R.id.ivw_marker);
                    TextView tvw_oder_maker = (TextView) tmp_oder_maker.findViewById(R.id.tvw_marker);
                    tvw_oder_maker.setText(Html.fromHtml(_item.dpt_locate_name));
                    ivw_oder_maker.setImageResource(R.drawable.ic_maker_shop);
                    MarkerOptions marker_options = new MarkerOptions().position(dpt_location).icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(tmp_oder_maker)));
                    Marker tmp_maker = m_map_view.addMarker(marker_options);
                    MarkerTag markerTag = new MarkerTag();
                    markerTag.orderId = _item.order_id;
                    // Order markers use 1 or -1, never 0, so the click handler never treats them
                    // as drivers.
                    markerTag.acceptState = _item.isAcceptOrder() ? 1:-1;
                    markerTag.driverId = _item.driver_id;
                    tmp_maker.setTag(markerTag);
                    this.m_maker_array_dpt_order.put(_item.order_id, tmp_maker);
                }
            }

        }

        HashMap<Long, Marker> tmep_arv_maker_array =  this.m_maker_array_arv_order;
        if(tmep_arv_maker_array != null)
        {
            if(tmep_arv_maker_array.get(_item.order_id) == null)
            {
                if( (0.0 < _item.arv_locate_crypt_x) && (0.0 < _item.arv_locate_crypt_y) )
                {
                    arv_location = new LatLng(_item.arv_locate_crypt_y, _item.arv_locate_crypt_x);


                    View tmp_oder_maker = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new, null);
                    ImageView ivw_oder_maker = (ImageView)tmp_oder_maker.findViewById(R.id.ivw_marker);
                    TextView tvw_oder_maker = (TextView) tmp_oder_maker.findViewById(R.id.tvw_marker);
                    // The arrival label is the place name plus an address picked by the app's
                    // address view type.
                    int view_type = getAppCore().getAppDoc().mAddressViewType;
                    String arv_name = _item.arv_locate_name + TsUtil.getLocateAddress(view_type, _item.arv_locate_address, _item.arv_locate_alternative_address);
                    tvw_oder_maker.setText(Html.fromHtml(arv_name));
                    ivw_oder_maker.setImageResource(R.drawable.ic_maker_customer);
                    MarkerOptions marker_options = new MarkerOptions().position(arv_location).icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(tmp_oder_maker)));
                    Marker tmp_maker = m_map_view.addMarker(marker_options);

                    MarkerTag markerTag = new MarkerTag();
                    markerTag.orderId = _item.order_id;
                    markerTag.acceptState = _item.isAcceptOrder() ? 1:-1;
                    markerTag.driverId = _item.driver_id;
                    tmp_maker.setTag(markerTag);

                   this.m_maker_array_arv_order.put(_item.order_id, tmp_maker);
                }
            }

        }


        // A line is drawn only when both markers were created in this same call. For example, if
        // the departure marker already existed, dpt_location stays null and no line is added.
        if(dpt_location!=null && arv_location!=null)
        {

            //선 Drawable그리기
            if(this.m_polyline_array!=null)
            {
                Polyline tmp_pl = this.m_polyline_array.get(_item.order_id);
                if(tmp_pl==null)
                {
                    // The line runs from departure to arrival, with width 5 and a colour chosen
                    // from the order's state.
                    Polyline polyline = m_map_view.addPolyline(new PolylineOptions()
                                    .add(dpt_location, arv_location)
                                    .width(5)
                    .color(ObjOrder.getStateRGBColor(_item.state_cd)));
                    this.m_polyline_array.put(_item.order_id,polyline);

                }
            }

        }


    }


    //지도표시 위치 변경.
    @Override
    public boolean controlMapMove(double _locate_x, double _locate_y) {

        // Returns true only when the camera actually moved. For x=10.0 and y=20.0 it targets
        // LatLng(20.0, 10.0) at zoom 13. A non-positive value in either coordinate is rejected.
        if(m_map_view == null) return false;
        if(!((0.0 < _locate_x) && (0.0 < _locate_y))) return false;


        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(_locate_y, _locate_x)).zoom(13).build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

        m_map_view.moveCamera(cameraUpdate);
        return true;
    }


    /**
     * Renders a detached view into a bitmap at its natural size, for use as a marker icon. The
     * size comes from measuring with unspecified specs, so the view wraps its content.
     */
    public Bitmap createBitmapFromView(View v) {
        // Measure and layout the view
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // Create a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        // Draw the view on the canvas
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        // Return the view's bitmap
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * An empty search matches every driver. Otherwise the term must appear, case-sensitively, in
     * the name, driver number, device number or contact number. For example, "A12" matches a
     * driver_num of "A123".
     */
    public boolean isSearchDriver(ObjDriverControl _item)
    {
        if(TsUtil.isEmptyString(m_driver_search)) return true;

        if(_item.driver_name.contains(m_driver_search)) return true;
        if(_item.driver_num.contains(m_driver_search)) return true;
        if(_item.driver_device_num.contains(m_driver_search)) return true;
        if(_item.driver_contact_num.contains(m_driver_search)) return true;


        return false;
    }


    /**
     * The host is used as the event sink only when it implements IFragmentMapEvent; otherwise
     * callbacks are skipped.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IFragmentMapEvent) {
            m_fragment_map_event = (IFragmentMapEvent) context;
        }
    }

    /**
     * Routes the locate button and the zoom buttons. Zoom moves one level at a time within the
     * map's limits; for example, zoom 13 becomes 14 when the maximum is higher.
     */
    @Override
    public void onClick(View _view) {
        switch (_view.getId())
        {

            case R.id.button_view_map: // 현재 좌표로 이동


                toggleMyLocation();

                break;
            case R.id.button_view_map_zoom_in:

                if (m_map_view == null) return;
                if (m_map_view.getMaxZoomLevel() > m_map_view.getCameraPosition().zoom) {
                    controlMapMove(m_map_view.getCameraPosition(), (m_map_view.getCameraPosition().zoom + 1));
                }
                break;
            case R.id.button_view_map_zoom_out:

                if (m_map_view == null) return;
                if (m_map_view.getMinZoomLevel() < m_map_view.getCameraPosition().zoom) {
                    controlMapMove(m_map_view.getCameraPosition(), (m_map_view.getCameraPosition().zoom - 1));
                }
                break;

        }
    }

    /**
     * Builds the views before the lists, so the marker list exists before any list callback can
     * read it.
     */
    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable   @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        View v_root = inflater.inflate(R.layout.fragment_driver_control_google_map, container, false);
        initMapViews(v_root);
        initRecyclerViews();
        return v_root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dropping the host reference stops callbacks to an activity that is no longer attached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        m_fragment_map_event = null;
    }


    //map ready
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // From here on, the drawing paths that check for the map proceed.
        m_map_view = googleMap;

        m_map_view.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                //주문정보와 배차정보는 클릭해도 배차지시나 배차취소가 되지 않도록 하고 기사위치만 움직이게 한다.
                if (marker != null && marker.getTag()!=null) {

                    // A tag of another class would make this cast throw; every marker this class
                    // adds carries a MarkerTag.
                    MarkerTag markerTag = (MarkerTag) marker.getTag();
                    if(markerTag==null) return false;
                    // Only driver markers (acceptState 0) change the selection. Their orderId
                    // holds the driver id.
                    if (markerTag.acceptState == 0)
                    {
                        int tmp_id = 0;

                        try
                        {
                            tmp_id = (int) markerTag.orderId;
                        }
                        catch (NumberFormatException e)
                        {
                            tmp_id = 0;
                        }

                        if(tmp_id>0)
                        {
                            //지도에서 해당 기사만 표시하고 나머지는 모두 Map Marker에서 삭제해야 한다.
                            //지도 Marker에서 삭제하고 해당 기사의 정보를 가지고오면 다시 선택한 기사를 Marker에 추가 해준다.
                            if(null != m_map_marker_list)
                            {

                                // Matching entries become the selection; every other driver marker
                                // is removed from the map.
                                for (ObjMapMakerGoogleList.Item lst_item : m_map_marker_list.getList()) {
                                    if(lst_item.marker_id == tmp_id)
                                    setSelItem(lst_item);
                                    else lst_item.marker.remove();
                                }
                            }

                        }
                    }


                }
                // Returning false keeps the map's default click behaviour of centering on the
                // marker and showing its info window.
                return false;
            }
        });


        m_map_view.getUiSettings().setZoomGesturesEnabled(true);
        m_map_view.getUiSettings().setZoomControlsEnabled(false);
        m_map_view.getUiSettings().setScrollGesturesEnabled(true);
        m_map_view.getUiSettings().setMapToolbarEnabled(false);


        // The first full driver load waits for the map, because receiveDriverControlList returns
        // early while the map is null.
        receiveDriverControlList();


        //내 위치보기 기능을 (의미없는 기능) 막는다.

        if(ContextCompat.checkSelfPermission(getAppCore().getAppCurrentActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getAppCore().getAppCurrentActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        m_map_view.setMyLocationEnabled(false);


    }

    /**
     * Full reload: after the first-location move, it removes every driver marker, empties the
     * marker list, and rebuilds items from the shared pool. With a selection, createDriverItem
     * keeps only the selected driver and the list adapter is left unchanged.
     */
    @Override
    public void receiveDriverControlList()
    {

        if(getAppCore()==null) return;
        if(getAppCore().getAppDoc()==null) return;
        if(m_map_view==null) return;

        moveToMyLocationOnce();

        // A call that arrives while a rebuild is running returns here. The camera move above still
        // runs for it.
        if(m_is_recv_driver_control_job) return;
        m_is_recv_driver_control_job = true;


        if(m_map_marker_list!=null)
        {
            for (ObjMapMakerGoogleList.Item tmp_item : m_map_marker_list.getList()) {
                tmp_item.marker.remove();
            }
            m_map_marker_list.clear();
        }

        ArrayList<ObjDriverControl> tmpList =  getAppCore().getAppDoc().mRecvDriverUserPool.getList();

        if(tmpList != null)
        {
            for (ObjDriverControl recv_item: tmpList) {
                if(recv_item!=null)
                {
                    createDriverItem(recv_item, null);
                }
            }
        }
        else
        {
            // A missing pool list ends the job without touching the adapter, leaving the map with
            // no driver markers.
            m_is_recv_driver_control_job = false;
            return;
        }
        if(m_sel_item == null && this.m_map_marker_list!=null)
        {
            refreshDriverList();
        }

        m_is_recv_driver_control_job = false;
    }


    /**
     * Routes REST replies and real-time packets to their handlers; all other notifications go to
     * the base class.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {

        switch(_what) {
            case WEB_RECV_JSON:
                handleHttpResponse(_what, _obj);
                break;
            case REAL_SOCKET_RECV_PACKET:
                handleRealPacket(_obj);
                break;
            default:
                super.onRecvControllerEvent(_what,_obj);
                break;
        }

    }

    /**
     * Rebuilds the driver markers on each resume. This is a no-op until the map is ready.
     */
    @Override
    public void onResume() {
        super.onResume();
        receiveDriverControlList();
    }

    /**
     * Removes the order's departure marker, arrival marker and line from both the map and the
     * maps. Each is skipped independently when absent.
     */
    @Override
    public void removeMarker(Long _order_id) {

        HashMap<Long, Marker>tmp_array = this.m_maker_array_dpt_order;
        if(tmp_array!=null)
        {
            Marker tmp_marker = this.m_maker_array_dpt_order.get(_order_id);
            if(tmp_marker!=null)
            {
                tmp_marker.remove();
                this.m_maker_array_dpt_order.remove(_order_id);
            }

        }


        tmp_array = this.m_maker_array_arv_order;
        if(tmp_array!=null)
        {
            Marker tmp_marker = this.m_maker_array_arv_order.get(_order_id);
            if(tmp_marker!=null)
            {
                tmp_marker.remove();
                this.m_maker_array_arv_order.remove(_order_id);
            }

        }

        HashMap<Long,Polyline>polyline_array = this.m_polyline_array;
        if(polyline_array!=null)
        {
            Polyline tmp_polyline = this.m_polyline_array.get(_order_id);
            if(tmp_polyline!=null)
            {
                tmp_polyline.remove();
                this.m_polyline_array.remove(_order_id);
            }
        }


    }

    /**
     * A null driver clears the selection, tells the host with id 0 and empty strings, and reloads
     * every driver. A non-null driver clears all driver markers and selects that one driver.
     */
    @Override
    public void selMarkerItem(ObjDriverControl _item) {
        if(_item == null)
        {
            clearMarkers();
            m_sel_item = null;
            if(m_fragment_map_event != null) {
                m_fragment_map_event.setSelDriverItem(0, "", "");
            }

            receiveDriverControlList();
        }
        else
        {
            //지도 삭제
            if(m_map_marker_list!=null)
            {
                for (ObjMapMakerGoogleList.Item tmp_item : m_map_marker_list.getList()) {
                    tmp_item.marker.remove();
                }
                m_map_marker_list.clear();
            }

            // The selection is cleared first so createDriverItem's selection filter does not
            // reject the new driver.
            m_sel_item = null;
            setSelItem(createDriverItem(_item, null));
        }

    }

    @Override
    public void clickOrderListView(ObjOrder _item) {

    }

    /**
     * Stores the term only; it applies the next time markers are rebuilt.
     */
    @Override
    public void setDriverSearch(String _word) {
        m_driver_search = _word;
    }

    /**
     * Redraws one driver after its counts change, on the same list entry, then syncs the counts
     * from the pool and hands the item to the adapter.
     */
    @Override
    public void updateCountMarkerItem(ObjDriverControl _item) {

        if(getAppCore()==null) return;
        if(getAppCore().getAppDoc()==null) return;
        if(_item==null) return;


        ObjMapMakerGoogleList m_marker_list = this.m_map_marker_list;
        ObjMapMakerGoogleList.Item map_item = null;
        if(null != m_marker_list)
        {
            // Looks up the marker of the driver whose counts changed.
            map_item = m_marker_list.getItem(_item.driver_id);
            if(map_item != null)
            {
                map_item.marker.remove();
            }
        }

        // A driver rejected by the selection or search filter ends up with its old marker removed
        // and no new one drawn.
        ObjMapMakerGoogleList.Item tmp_item = createDriverItem(_item, map_item);
        if(null == tmp_item)
        {
            return;
        }
        synchronized (m_lock_rv_driver_adapter) {
            if (this.m_rv_driver_adapter != null) {
                ObjDriverControl  tmp_driver_item = getAppCore().getAppDoc().mRecvDriverUserPool.get(tmp_item.marker_id);
                if(tmp_driver_item!=null)
                {
                    tmp_item.setCount(tmp_driver_item.baecha_count, tmp_driver_item.pickup_count);
                }
                this.m_rv_driver_adapter.addItem(tmp_item);
            }
        }

    }

    /**
     * Keeps the current camera target and changes only the zoom level. The zoom buttons use this.
     */
    public void controlMapMove(CameraPosition _cp, float _zoom_size)
    {
        if(m_map_view == null) return;
        if((_cp == null)) return;

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(_cp.target)
                .zoom(_zoom_size).build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);

        m_map_view.moveCamera(cameraUpdate);

    }

}
