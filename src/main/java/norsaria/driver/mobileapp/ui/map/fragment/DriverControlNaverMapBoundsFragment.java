/*
 * Shows drivers and their running orders on a Naver map, with a driver list on the left and the
 * selected driver's orders on the right, both supplied by the host activity. Real-time packets
 * (logout, location) and REST replies update marker items kept in four concurrent maps, keyed by
 * driver id or order id. The updates set only show/update flags, so they can run on background
 * threads. refreshMapMarkers then posts one UI-thread pass that applies those flags to the
 * overlays and notifies any adapter flagged as changed. Most entry points move this work to a new
 * thread when called on the main thread. m_sel_item, the selected driver, limits which driver
 * markers are built or shown and filters the order list.
 */
package norsaria.driver.mobileapp.ui.map.fragment;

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
import androidx.fragment.app.FragmentManager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PathOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomDialog;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.event.IFragmentMapEvent;
import norsaria.driver.mobileapp.object.ObjDriverControl;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.object.ObjMapMakerNaverList;
import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.object.ObjOrderList;
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL;
import norsaria.driver.mobileapp.protocol_real.ProtocolRealDriverApp;
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest;
import norsaria.driver.mobileapp.tsutility.TsUtil;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewDriverOrderListAdapter;
import norsaria.driver.mobileapp.ui.adapter.RecycleViewNaverMapMarkerListAdapter;
import norsaria.driver.mobileapp.ui.base.BaseMapFragment;
import norsaria.driver.mobileapp.ui.map.DriverControlMapActivity;

/**
 * 지도화면
 * -----------------------------------------------------
 */
public class DriverControlNaverMapBoundsFragment extends BaseMapFragment implements
		OnMapReadyCallback
		,Overlay.OnClickListener
{
	/**
	 * Attached to every overlay with setTag and read back in onClick. Driver markers get
	 * markerType 0 with targetId set to the driver id. Order markers and paths are tagged only
	 * after isAcceptOrder() returned false, so they get -1. onClick acts only on type 0.
	 */
	class MarkerTag{
		int		markerType = 0;
		int		driverId = 0;
		long	targetId = 0;
	}

	/**
	 * Set in onMapReady and null until then; most map work checks it and does nothing while it is
	 * null.
	 */
	private NaverMap			m_map_view = null;

	/**
	 * Child MapFragment, reused from the child FragmentManager when one already exists.
	 */
	private MapFragment 		m_map_place = null;

	// 지도 대기 메시지뷰
	private TextView			m_tvw_wait_message = null;

	// 나의 위치 표시 여부
	private boolean				m_is_show_my_locate = false;

	// 좌측 리스트(베차, 픽업 카운트 및 기사 이름)
	private CustomRecyclerView		m_recycler_driver_view;
	private RecycleViewNaverMapMarkerListAdapter	m_rv_driver_adapter;
	/**
	 * Guards the clear-and-add batches on the left adapter, which run on background threads in
	 * addDriverControlItem and reloadDriverList.
	 */
	private final Object						m_lock_rv_driver_adapter = new Object();

	// 우측 리스트(기사의 운행중인 오더리스트)
	private CustomRecyclerView						m_recycler_driver_order_view;
	private RecycleViewDriverOrderListAdapter		m_rv_driver_order_adapter;
	/**
	 * Guards the clear-and-fill batch on the right adapter in reloadDriverOrderList.
	 */
	private final Object							m_lock_rv_driver_order_adapter = new Object();

	// 선택된 마커
	private ObjMapMakerNaverList.markerItem						m_sel_item = null;
	private ObjOrder											m_sel_order = null;

	// 최초 지도 이동 여부
	private boolean						m_is_create_map_move = false;

	// 전체 기사 마커 리스트
	private ConcurrentHashMap<Integer, ObjMapMakerNaverList.markerItem>	m_map_marker_list = new ConcurrentHashMap<>();

	// 주문 출발지 마커 리스트
	private ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem>		m_maker_array_dpt_order = new ConcurrentHashMap<>();

	// 주문 도착지 마커 리스트
	private ConcurrentHashMap<Long, ObjMapMakerNaverList.markerItem>		m_maker_array_arv_order = new ConcurrentHashMap<>();

	// 주문 출발지 - 도착지를 잇는 선 리스트
	private ConcurrentHashMap<Long, ObjMapMakerNaverList.polyItem>		m_polyline_array = new ConcurrentHashMap<>();

	private CustomDialog					m_custom_dlg = null;
	/**
	 * Host callback set in onAttach only when the context implements IFragmentMapEvent, and
	 * cleared in onDetach; every use checks it for null.
	 */
	private IFragmentMapEvent				m_fragment_map_event = null;
	/**
	 * Search text for isSearchDriver; an empty value lets every driver through.
	 */
	private String							m_driver_search = "";
	/**
	 * Busy flag for updateDriverLocations: a call made while another is running returns at once
	 * instead of waiting. It is volatile because it is cleared outside the lock.
	 */
	private volatile boolean				m_is_recv_driver_control_job = false;
	/**
	 * Re-entry flag for showDriverDetail, set on entry and cleared on exit.
	 */
	private boolean							m_is_show_driver_detail_job = false;

	// 지도 이동 위치
	private double	m_start_locate_x = 0;
	/**
	 * Start position for the first camera move, longitude in x and latitude in y. Both stay 0
	 * until a source with both values above zero is found. refreshMapMarkers moves the camera
	 * there once.
	 */
	private double	m_start_locate_y = 0;


	/**
	 * 주문 마커 및 경로 숨김
	 */
	private void clearMarkerShowUpdates()
	{
		// Changes only flags, not overlays, so it is safe to call off the UI thread. The next
		// refreshMapMarkers pass reads these flags and takes every order marker and path off the
		// map.
		for( ObjMapMakerNaverList.markerItem _marker : m_maker_array_dpt_order.values() )
		{
			_marker.setShowUpdate(false);
		}
		for( ObjMapMakerNaverList.markerItem _marker : m_maker_array_arv_order.values() )
		{
			_marker.setShowUpdate(false);
		}
		for( ObjMapMakerNaverList.polyItem poly : m_polyline_array.values() )
		{
			poly.setShowUpdate(false);
		}
	}

	/**
	 * 지도좌측 기사(베차, 픽업 카운트), 우측 운행중인 주문 리스트뷰 리사이클러뷰 관련 초기화
	 */
	private void initRecyclerViews()
	{
		// The cast requires the host to be DriverControlMapActivity, otherwise it throws
		// ClassCastException. Both lists belong to the activity's layout, not this fragment's.
		m_recycler_driver_view = (CustomRecyclerView)(((DriverControlMapActivity)getActivity()).getRecyclerDriverView());
		if( m_recycler_driver_view != null )
		{
			m_rv_driver_adapter = new RecycleViewNaverMapMarkerListAdapter(getAppCore().getAppCurrentActivity(),null);
			m_rv_driver_adapter.setOnEntryClickListener(new RecycleViewNaverMapMarkerListAdapter.OnEntryClickListener() {
				@Override
				public void onEntryClick(View _view, int _viewtype, int _position)
				{
					ObjMapMakerNaverList.markerItem _item = m_rv_driver_adapter.getItemAt(_position);
					if( _item != null )
					{
						if( m_map_view != null )
						{
							// Row clicks arrive on the main thread, so controlMapMove can move the
							// camera here; selectMarkerItem then moves the selection work to a new
							// thread.
							controlMapMove(_item.locate_x, _item.locate_y);

							if( _item.marker_id > 0 )
							{
								if( m_map_marker_list != null )
								{
									List<ObjMapMakerNaverList.markerItem> _list_marker = new ArrayList<ObjMapMakerNaverList.markerItem>( m_map_marker_list.values() );

									// Row items and map markers share their id, the driver id, so
									// the map entry is looked up directly by marker_id.
									ObjMapMakerNaverList.markerItem _marker_item = m_map_marker_list.get(_item.marker_id);
									if( _marker_item != null )
									{
										selectMarkerItem(_marker_item);
									}
								}
							}
						}
					}
				}
			});
			m_recycler_driver_view.setAdapter(m_rv_driver_adapter);
		}

		m_recycler_driver_order_view = (CustomRecyclerView)(((DriverControlMapActivity)getActivity()).getRecyclerDriverOrderView());
		if( m_recycler_driver_order_view != null )
		{
			m_rv_driver_order_adapter = new RecycleViewDriverOrderListAdapter(getAppCore().getAppCurrentActivity(),null);
			m_rv_driver_order_adapter.setOnEntryClickListener(new RecycleViewDriverOrderListAdapter.OnEntryClickListener() {
				@Override
				public void onEntryClick(View _view, int _viewtype, int _position)
				{
					ObjOrder _item = m_rv_driver_order_adapter.getItemAt(_position);
					if( _item != null )
					{
						_view.getId();
					}
				}
			});
			m_recycler_driver_order_view.setAdapter(m_rv_driver_order_adapter);
		}
	}

	/**
	 * 네이버지도 초기화
	 * @param _containerView
	 */
	private void initMapFragment(View _containerView)
	{
		m_tvw_wait_message = _containerView.findViewById(R.id.tvw_wait_message);

		FragmentManager fm = getChildFragmentManager();
		// After the fragment is recreated, the existing MapFragment is found and reused instead of
		// adding a second one. The commit is asynchronous, and getMapAsync later calls onMapReady
		// on this fragment.
		m_map_place = (MapFragment)fm.findFragmentById(R.id.map_place);
		if (m_map_place == null)
		{
			m_map_place = MapFragment.newInstance();
			fm.beginTransaction().add(R.id.map_place, m_map_place).commit();
		}
		m_map_place.getMapAsync(this);
	}

	/**
	 * 범위내 위치 여부
	 *   - 항상 true 반환
	 * @param _x
	 * @param _y
	 * @return
	 */
	private boolean isLocationInBounds(double _x, double _y)
	{
		return true;
	}

	/**
	 * 선택된 기사의 오더건만 반환하기 위해 사용하는 함수
	 * @param _order
	 * @return
	 */
	private boolean isRunningOrderOfSelectedDriver(ObjOrder _order)
	{
		// A match needs a selected driver whose marker_id, which is the driver id, equals the
		// order's driver_id, and the order must be running.
		if( m_sel_item == null )
		{
			return false;
		}

		// 선택된 기사의 운행중이 아닌 주문건은 return false 처리
		if( m_sel_item.marker_id != _order.driver_id)
		{
			return false;
		}

		if( _order.isRunningOrder() == false )
		{
			return false;
		}

		return true;
	}

	/**
	 * 현재 GPS 위치로 네이버 지도 이동
	 */
	private void moveToMyLocation()
	{
		Location _gps = getAppCore().getGpsItem();
		if( _gps == null )
		{
			return;
		}

		double gps_x = _gps.getLongitude();
		double gps_y = _gps.getLatitude();
		// A fix counts only when both values are above zero; (0,0) or any negative value leaves
		// the camera where it is.
		if( 0.0 < gps_x && 0.0 < gps_y )
		{
			controlMapMove( gps_x, gps_y);
		}

		// Toggles whenever a GPS object exists, even if the camera did not move.
		m_is_show_my_locate = !m_is_show_my_locate;
	}

	/**
	 * 기사 로그아웃, 기사위치 패킷 수신 및 처리
	 * @param _recv_packet
	 */
	private void handleRealPacket(Object _recv_packet)
	{
		if( _recv_packet == null )
		{
			return;
		}
		// Every packet is cast to PK_BASE_REAL, and each case then casts it to the type that
		// matches its command id.
		PK_BASE_REAL		_protocol_real = (PK_BASE_REAL)_recv_packet;
		short				_cmd_id = _protocol_real.getHeadCmd();

		switch (_cmd_id)
		{
			case 1212: // 기사 로그아웃
			{
				ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT	_driver_logout_info = (ProtocolRealDriverApp.PK_DRIVER_LOGOUT_TO_CLIENT)_protocol_real;
				int							_logout_driver_id = _driver_logout_info.m_driver_id;

				// Hides the driver's marker but keeps its entry, so a later location update can
				// show it again.
				removeDriverMarker(_logout_driver_id);
			}
			break;

			case 1232: // 기사 위치
			{
				ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT	_protocol_driver_locate = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT)_protocol_real;
				// addDriverControlItem reads only driver_id from the object built here; the
				// marker's position, name and counts come from the driver pool
				// mRecvDriverUserPool.
				for(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT.locateItem _item : _protocol_driver_locate.m_locate_list )
				{
					ObjDriverControl _driver_control = new ObjDriverControl();
					_driver_control.setLocatePacketData(_item);

					addDriverControlItem(_driver_control);
				}

				// Refreshes only when running off the main thread; a packet handled on the main
				// thread leaves the overlays to the next refresh.
				if( Looper.myLooper() != Looper.getMainLooper() )
				{
					refreshMapMarkers();
				}
			}
			break;
			case 1234: // 기사 위치(간략)
			{
				ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE	_protocol_driver_locate = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE)_protocol_real;
				for(ProtocolRealDriverApp.PK_DRIVER_LOCATE_TO_CLIENT_SIMPLE.locateItem _item : _protocol_driver_locate.m_locate_list )
				{
					// The short form skips items unless both coordinates are above zero; the other
					// two forms do not check.
					if( 0.0 < _item.m_locate_x && 0.0 < _item.m_locate_y )
					{
						ObjDriverControl _driver_control = new ObjDriverControl();
						_driver_control.setLocatePacketData(_item);

						addDriverControlItem(_driver_control);
					}
				}

				if( m_rv_driver_adapter != null )
				{
					// On the main thread the list is sorted and redrawn now. Otherwise only the
					// change flag is set, and refreshMapMarkers redraws the list on the UI thread.
					if( Looper.myLooper() == Looper.getMainLooper() )
					{
						m_rv_driver_adapter.sort();
						m_rv_driver_adapter.notifyDataSetChanged();
					}
					else
					{
						m_rv_driver_adapter.setDataChange(true);
					}
				}

				if( Looper.myLooper() != Looper.getMainLooper() )
				{
					refreshMapMarkers();
				}
			}
			break;
			case 1233: // 기사 위치 리스트
			{
				ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT		_protocol_driver_locate = (ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT)_protocol_real;
				for(ProtocolRealDriverApp.PK_DRIVER_LOCATE_LIST_TO_CLIENT.locateItem _item : _protocol_driver_locate.m_locate_list)
				{
					ObjDriverControl _driver_control = new ObjDriverControl();
					_driver_control.setLocatePacketData(_item);
					addDriverControlItem(_driver_control);
				}

				if( Looper.myLooper() != Looper.getMainLooper() )
				{
					refreshMapMarkers();
				}
			}
			break;
		}
	}

	/**
	 * Dispatches on getProcName(); _state is not read, and other procedures are ignored.
	 */
	private void handleRestJson(IAppNotify.APP_NOTIFY _state, Object _recv_json)
	{
		if (_recv_json == null)
		{
			return;
		}

		ProtocolHttpRest	_recv_proc_data = (ProtocolHttpRest)_recv_json;
		switch (_recv_proc_data.getProcName())
		{
			case DRIVER_CONTROL_LIST:
			{
				receiveDriverControlList();
			}
			break;
			case DRIVER_CONTROL_ORDER_LIST:
			{
				receiveDriverOrderListView();
			}
			break;
		}
	}

	/**
	 * 실시간 기사 아이템 추가 관리
	 * @param _driver_control
	 */
	private void addDriverControlItem(ObjDriverControl _driver_control)
	{
		if( getAppCore() == null )
		{
			return;
		}

		if( getAppCore().getAppDoc() == null )
		{
			return;
		}

		// Drivers not in the pool are ignored; the pool entry, not the packet, is the source of
		// the marker data.
		ObjDriverControl _driver_item = getAppCore().getAppDoc().mRecvDriverUserPool.get(_driver_control.driver_id);
		if (_driver_item == null )
		{
			return;
		}

		if (1 == _driver_item.is_login)
		{
			// Chooses the start position only while none is set and the camera has not made its
			// first move.
			if (0.0 >= m_start_locate_x && 0.0 >= m_start_locate_y && !m_is_create_map_move)
			{
				Location _gps = getAppCore().getGpsItem();
				double _gps_x = 0.0;
				double _gps_y = 0.0;
				if (_gps != null)
				{
					_gps_x = _gps.getLongitude();
					_gps_y = _gps.getLatitude();
					if (0.0 < _gps_x && 0.0 < _gps_y)
					{
						;
					}
					else
					{
						_gps_x = 0.0;
						_gps_y = 0.0;
					}
				}

				// GPS is reset to (0,0) unless both values are above zero, so this branch also
				// takes invalid fixes. For example, GPS (127.0, 37.5) becomes the start, while a
				// null fix uses the driver's own location.
				if( 0.0 >= _gps_x && 0.0 >= _gps_y )
				{
					m_start_locate_x = _driver_item.locate_x;
					m_start_locate_y = _driver_item.locate_y;
				}
				else
				{
					m_start_locate_x = _gps_x;
					m_start_locate_y = _gps_y;
				}
			}
		}

		// makeDriverMarkerItem returns null when the driver is filtered out: another driver is
		// selected, the search misses, an off-duty driver is hidden, or the driver is logged out
		// or has no location. Such drivers are not added to the list.
		ObjMapMakerNaverList.markerItem _item = makeDriverMarkerItem(_driver_item);
		if( _item != null )
		{
			synchronized (m_lock_rv_driver_adapter)
			{
				if (m_rv_driver_adapter != null)
				{
					ObjDriverControl _driver_item_ctl = getAppCore().getAppDoc().mRecvDriverUserPool.get(_item.marker_id);
					if( _driver_item_ctl != null )
					{
						// Baecha and pickup counts are copied from the pool each time, so the list
						// shows the latest numbers.
						_item.setCount(_driver_item_ctl.baecha_count,_driver_item_ctl.pickup_count);
					}

					m_rv_driver_adapter.addItem(_item);
				}
			}
		}
	}

	/**
	 * 기사 삭제
	 * @param _driver_id
	 */
	private void removeDriverMarker(int _driver_id)
	{
		// Ids of zero or below are ignored.
		if( _driver_id <= 0 )
		{
			return;
		}

		if( m_map_marker_list != null )
		{
			ObjMapMakerNaverList.markerItem _item = m_map_marker_list.get( _driver_id );
			if( _item != null )
			{
				// The flags are changed at once; the overlay itself is detached on the UI thread,
				// where this class makes all overlay changes.
				_item.is_login = 0; // 기사 접속상태를 off로 변경
				_item.setShowUpdate(false); // 기사 마커 숨김
				getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						_item.marker.setMap(null);
					}
				});
			}
		}
	}

	/**
	 * 기사 아이콘, 주문건 마커(출발지, 도착지)를 다시 표시하기 위해 요청되는 함수
	 */
	private void refreshMapMarkers()
	{
		// Everything runs in one posted runnable; if the map is not ready yet, the whole pass is
		// skipped and flags stay pending.
		getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if( m_map_view == null )
				{
					return;
				}

				// Happens once: after it, m_is_create_map_move stops later camera moves and later
				// changes to the start position.
				if( m_is_create_map_move == false && 0.0 < m_start_locate_x && 0.0 < m_start_locate_y )
				{
					m_is_create_map_move = true;
					controlMapMove(m_start_locate_x,m_start_locate_y);
				}

				if( m_map_marker_list != null )
				{
					// Each pass works on a snapshot copy, so puts from background threads cannot
					// disturb the loop.
					List<ObjMapMakerNaverList.markerItem> _list_marker = new ArrayList<ObjMapMakerNaverList.markerItem>( m_map_marker_list.values() );
					for (ObjMapMakerNaverList.markerItem _marker : _list_marker)
					{
						// Items not flagged for update are left as they are on the map.
						if (_marker == null || _marker.isUpdate() == false)
						{
							continue;
						}

						if (isLocationInBounds(_marker.locate_x, _marker.locate_y) == false)
						{
							_marker.setUpdate(true);
							_marker.marker.setMap(null);
							continue;
						}

						if (_marker.isShow())
						{
							// While a driver is selected, every other driver marker is detached
							// even if it is flagged to show.
							if( m_sel_item != null )
							{
								if (m_sel_item.marker_id != _marker.marker_id)
								{
									_marker.marker.setMap(null);
									continue;
								}
							}

							// LatLng takes latitude first, so y comes before x.
							LatLng _point = new LatLng(_marker.locate_y,_marker.locate_x);
							_marker.marker.setPosition(_point);
							_marker.marker.setCaptionText(_marker.marker_name);
							_marker.marker.setIcon(_marker.bitmap);
							_marker.marker.setOnClickListener(DriverControlNaverMapBoundsFragment.this);
							_marker.marker.setMap(m_map_view);
						}
						else
						{
							_marker.marker.setMap(null);
						}
					}
				}

				// Order markers have no selection filter; which ones show depends only on their
				// flags.
				if( m_maker_array_arv_order != null )
				{
					List<ObjMapMakerNaverList.markerItem> _list_marker = new ArrayList<ObjMapMakerNaverList.markerItem>( m_maker_array_arv_order.values() );
					for( ObjMapMakerNaverList.markerItem _marker : _list_marker )
					{
						if( _marker == null || _marker.isUpdate() == false )
						{
							continue;
						}

						if( _marker.isShow() )
						{
							LatLng _point = new LatLng(_marker.locate_y,_marker.locate_x);
							_marker.marker.setPosition(_point);
							_marker.marker.setIcon(_marker.bitmap);
							_marker.marker.setOnClickListener(DriverControlNaverMapBoundsFragment.this);
							_marker.marker.setMap(m_map_view);
						}
						else
						{
							_marker.marker.setMap(null);
						}
					}
				}


				if( m_maker_array_dpt_order != null )
				{
					List<ObjMapMakerNaverList.markerItem> _list_marker = new ArrayList<ObjMapMakerNaverList.markerItem>( m_maker_array_dpt_order.values() );
					for( ObjMapMakerNaverList.markerItem _marker : _list_marker )
					{
						if( _marker == null || _marker.isUpdate() == false )
						{
							continue;
						}

						if (_marker.isShow())
						{
							LatLng _point = new LatLng(_marker.locate_y,_marker.locate_x);
							_marker.marker.setPosition(_point);
							_marker.marker.setIcon(_marker.bitmap);
							_marker.marker.setOnClickListener(DriverControlNaverMapBoundsFragment.this);
							_marker.marker.setMap(m_map_view);
						}
						else
						{
							_marker.marker.setMap(null);
						}
					}
				}

				if( m_polyline_array != null )
				{
					List<ObjMapMakerNaverList.polyItem> _list_poly_marker = new ArrayList<ObjMapMakerNaverList.polyItem>( m_polyline_array.values() );
					for( ObjMapMakerNaverList.polyItem _marker : _list_poly_marker )
					{
						if( _marker == null || _marker.isUpdate() == false )
						{
							continue;
						}

						if( _marker.isShow() )
						{
							// A straight two-point path from departure to arrival, coloured by the
							// order's state code.
							_marker.path.setCoords(Arrays.asList(_marker.start_point,_marker.end_point));
							_marker.path.setColor(ObjOrder.getStateRGBColor(_marker.state_cd));
							_marker.path.setOnClickListener(DriverControlNaverMapBoundsFragment.this);
							_marker.path.setMap(m_map_view);
						}
						else
						{
							_marker.path.setMap(null);
						}
					}
				}

				// 좌측 리스트 업데이트
				if( m_rv_driver_adapter != null )
				{
					// The flag is cleared before notifying, so each change that background threads
					// flag is drawn once here.
					if( m_rv_driver_adapter.isDataChange() )
					{
						m_rv_driver_adapter.setDataChange(false);
						m_rv_driver_adapter.notifyDataSetChanged();
					}
				}

				// 우측 리스트 업데이트
				if( m_rv_driver_order_adapter != null )
				{
					if( m_rv_driver_order_adapter.isDataChange() )
					{
						m_rv_driver_order_adapter.setDataChange(false);
						m_rv_driver_order_adapter.notifyDataSetChanged();
					}
				}
			}
		});
	}

	/**
	 * 기사 마커 리스트로 좌측 기사 리스트 갱신
	 */
	private void reloadDriverList()
	{
		// Rebuilds the left list from every driver marker, including hidden and logged-out ones,
		// with counts refreshed from the pool.
		if( m_rv_driver_adapter == null )
		{
			return;
		}

		if( m_map_marker_list == null )
		{
			return;
		}

		if( m_map_marker_list != null )
		{
			synchronized (m_lock_rv_driver_adapter)
			{
				m_rv_driver_adapter.clearItem();

				List<ObjMapMakerNaverList.markerItem> _list_marker = new ArrayList<ObjMapMakerNaverList.markerItem>(m_map_marker_list.values());
				for( ObjMapMakerNaverList.markerItem _item : _list_marker )
				{
					if( _item != null )
					{
						ObjDriverControl _driver_item = getAppCore().getAppDoc().mRecvDriverUserPool.get(_item.marker_id);
						if( _driver_item != null )
						{
							_item.setCount(_driver_item.baecha_count,_driver_item.pickup_count);
						}

						m_rv_driver_adapter.addItem(_item);
					}
				}
			}

			if( Looper.myLooper() == Looper.getMainLooper() )
			{
				m_rv_driver_adapter.sort();
				m_rv_driver_adapter.notifyDataSetChanged();
			}
			else
			{
				m_rv_driver_adapter.setDataChange(true);
			}
		}
	}

	/**
	 * 선택된 기사의 운행중인 오더건만 의 정보를 여기서 필터링한다.
	 */
	private void reloadDriverOrderList(boolean _is_fit_map)
	{
		if (m_rv_driver_order_adapter == null)
		{
			return;
		}

		// With no driver selected, the list is emptied and only flagged; the caller's
		// refreshMapMarkers then redraws it.
		if (m_sel_item == null )
		{
			synchronized (m_lock_rv_driver_order_adapter)
			{
				m_rv_driver_order_adapter.clearItem();
			}
			m_rv_driver_order_adapter.setDataChange(true);
			return;
		}

		if (getAppCore().getAppDoc() == null )
		{
			return;
		}

		if( getAppCore().getAppDoc().mDriverControlOrderList == null )
		{
			return;
		}

		boolean _is_order_ing = false;
		ObjOrderList _item_list = getAppCore().getAppDoc().mDriverControlOrderList;
		if( _item_list != null )
		{
			synchronized (m_lock_rv_driver_order_adapter)
			{
				m_rv_driver_order_adapter.clearItem();

				List<ObjOrder> _list = null;
				if (_item_list.getList() != null)
				{
					// A copy, so the loop is not disturbed if the shared order list changes.
					_list = new ArrayList<ObjOrder>(_item_list.getList());
				}

				if (_list != null)
				{
					for (ObjOrder _item : _list)
					{
						if (_item == null)
						{
							continue;
						}

						// 기사의 운행중인 주문건만 필터링
						if (!isRunningOrderOfSelectedDriver(_item))
						{
							continue;
						}

						// Markers are added only for orders that the adapter accepts; addMarker
						// runs inline on a background thread or starts its own on the main thread.
						if (m_rv_driver_order_adapter.addItem(_item))
						{
							addMarker(_item);
							_is_order_ing = true;
						}
					}
				}
			}
		}

		// data change
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			// Orders are sorted by ascending state code.
			m_rv_driver_order_adapter.sort(SortOrderStateAsc);
			m_rv_driver_order_adapter.notifyDataSetChanged();
		}
		else
		{
			m_rv_driver_order_adapter.setDataChange(true);
		}

		if (m_fragment_map_event != null)
		{
			// Tells the host whether the selected driver has any running order; the shown caller
			// always passes true for _is_fit_map.
			m_fragment_map_event.visibleDriverRunnigList(_is_order_ing,_is_fit_map);
		}
	}
	/**
	 * Ascending by state_cd: state 10 against 20 gives -1, equal states give 0. Sorting keeps the
	 * order of equal states.
	 */
	private static final Comparator<ObjOrder> SortOrderStateAsc = new Comparator<ObjOrder>()
	{
		@Override
		public int compare(ObjOrder _item1, ObjOrder _item2) {
			if (_item1.state_cd == _item2.state_cd) {
				return 0;
			} else if (_item1.state_cd > _item2.state_cd) {
				return 1;
			}
			return -1;
		}
	};

	/**
	 * 기사 마커 선택시 수행 함수
	 * @param _item
	 */
	private void selectMarkerItem(ObjMapMakerNaverList.markerItem _item)
	{
		// The detail and refresh work runs on a new thread when called from the main thread,
		// keeping marker and bitmap building off it.
		if( _item == null )
		{
			return;
		}

		if( Looper.myLooper() == Looper.getMainLooper() )
		{
			new Thread(new Runnable() {
				@Override
				public void run() {
					showDriverDetail(_item);

					refreshMapMarkers();
				}
			}).start();
		}
		else
		{
			showDriverDetail(_item);

			refreshMapMarkers();
		}
	}

	/**
	 * 수신된 기사 목록으로 기사 마커 갱신
	 */
	private void updateDriverLocations()
	{
		if( getAppCore() == null )
		{
			return;
		}

		if( getAppCore().getAppDoc() == null )
		{
			return;
		}

		if( m_map_view == null )
		{
			return;
		}

		// Check and set happen under one lock, so only one pass runs at a time; a caller that
		// finds the flag set skips its pass rather than queueing.
		synchronized (this)
		{
			if( m_is_recv_driver_control_job )
			{
				return;
			}
			m_is_recv_driver_control_job = true;
		}

		if( m_map_marker_list != null )
		{
			// Every driver marker is first marked logged out and hidden; makeDriverMarkerItem then
			// shows again only those drivers it accepts, so filtered-out drivers stay hidden.
			List<ObjMapMakerNaverList.markerItem> _list_marker = new ArrayList<ObjMapMakerNaverList.markerItem>( m_map_marker_list.values() );
			for( ObjMapMakerNaverList.markerItem _m : _list_marker )
			{
				if( _m == null )
				{
					continue;
				}

				_m.is_login = 0;
				_m.setShowUpdate( false );
			}
		}
		ArrayList<ObjDriverControl> _Locate_List = getAppCore().getAppDoc().mRecvDriverUserPool.getList();
		if( _Locate_List == null )
		{
			// Clears the busy flag on this early return; without it, every later call would return
			// at once.
			m_is_recv_driver_control_job = false;
			return;
		}

		Location _gps = getAppCore().getGpsItem();
		double _gps_x = 0.0;
		double _gps_y = 0.0;
		if( _gps != null )
		{
			_gps_x = _gps.getLongitude();
			_gps_y = _gps.getLatitude();
			if( 0.0 < _gps_x && 0.0 < _gps_y )
			{
				;
			}
			else
			{
				_gps_x = 0.0;
				_gps_y = 0.0;
			}
		}

		for( ObjDriverControl _item : _Locate_List )
		{
			makeDriverMarkerItem(_item);

			// With no usable GPS, the first logged-in driver with a position becomes the fallback.
			// A driver at (0,0) leaves the fallback at zero, so the next logged-in driver is
			// tried.
			if( 1 == _item.is_login )
			{
				if( 0.0 >= _gps_x && 0.0 >= _gps_y )
				{
					_gps_x = _item.locate_x;
					_gps_y = _item.locate_y;
				}
			}
		}

		// If nothing usable was found, the start stays (0,0), and refreshMapMarkers never makes
		// its first move.
		if (0.0 >= m_start_locate_x && 0.0 >= m_start_locate_y && !m_is_create_map_move)
		{
			m_start_locate_x = _gps_x;
			m_start_locate_y = _gps_y;
		}

		m_is_recv_driver_control_job = false;
	}

	/**
	 * 선택된 기사 설정
	 * @param _selected_driver
	 */
	private void showDriverDetail(ObjMapMakerNaverList.markerItem _selected_driver)
	{
		if( m_is_show_driver_detail_job )
		{
			return;
		}
		m_is_show_driver_detail_job = true;

		// 선택된 기사 외의 마커는 숨김
		if( m_map_marker_list != null )
		{
			List<ObjMapMakerNaverList.markerItem> _list_marker = new ArrayList<ObjMapMakerNaverList.markerItem>( m_map_marker_list.values() );
			for( ObjMapMakerNaverList.markerItem _marker : _list_marker )
			{
				if( _marker == null )
				{
					continue;
				}

				// Hides every other driver; the selected driver's marker keeps its current flags.
				if( _marker.marker_id != _selected_driver.marker_id )
				{
					_marker.setShowUpdate(false);
				}
			}
		}

		// 선택된 기사 설정
		m_sel_item = _selected_driver;

		// The host is updated on the UI thread. It re-reads m_sel_item there, so a deselect in
		// between skips the update.
		getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if( m_sel_item != null )
				{
					if (m_fragment_map_event != null)
					{
						m_fragment_map_event.setSelDriverItem(m_sel_item.marker_id, m_sel_item.marker_name, m_sel_item.marker_contact_num);
					}
				}
			}
		});

		// Hides all order overlays so the previous driver's orders disappear;
		// reloadDriverOrderList shows the new driver's orders again.
		clearMarkerShowUpdates();

		m_is_show_driver_detail_job = false;
	}
	/**
	 * The order matters: markers are rebuilt first, the left list is then rebuilt from them, and
	 * the refresh last applies all flags on the UI thread.
	 */
	@Override
	public void receiveDriverControlList()
	{
		// 백그라운드에서 아이콘 생성 후 아이콘의 상태를 표시해줌
		if( Looper.myLooper() == Looper.getMainLooper() )
		{
			new Thread(new Runnable() {
				@Override
				public void run() {
					updateDriverLocations();

					if (m_map_marker_list != null)
					{
						reloadDriverList();
					}
					refreshMapMarkers();
				}
			}).start();
		}
		else
		{
			updateDriverLocations();

			if( m_map_marker_list != null )
			{
				reloadDriverList();
			}
			refreshMapMarkers();
		}
	}

	public void receiveDriverOrderListView()
	{
		if( Looper.myLooper() == Looper.getMainLooper() )
		{
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The order list is filtered and its markers added first, so the refresh that
					// follows shows them.
					reloadDriverOrderList(true);

					refreshMapMarkers();
				}
			}).start();
		}
		else
		{
			reloadDriverOrderList(true);

			refreshMapMarkers();
		}
	}


	@Override
	public void clickOrderListView(ObjOrder _click_obj)
	{
	}

	/**
	 * 주문 출발지, 도착지 마커 및 경로 추가
	 * @param _order
	 */
	@Override
	public void addMarker(ObjOrder _order)
	{
		// A null order is ignored.
		if( _order == null )
		{
			return;
		}

		if( Looper.myLooper() == Looper.getMainLooper() )
		{
			new Thread(new Runnable() {
				@Override
				public void run() {
					addOrderMarkers(_order);

					refreshMapMarkers();
				}
			}).start();
		}
		else
		{
			addOrderMarkers(_order);

			refreshMapMarkers();
		}
	}

	private void addOrderMarkers(ObjOrder _item)
	{
		// Accepted orders get no markers or path.
		if( _item.isAcceptOrder() )
		{
			return;
		}

		MarkerTag _markerTag = new MarkerTag();
		_markerTag.targetId = _item.order_id;
		_markerTag.markerType = _item.isAcceptOrder() ? 1 : -1;
		_markerTag.driverId = _item.driver_id;

		LatLng _dpt_marker = null;
		// A departure marker needs both coordinates above zero. Its caption view is drawn into a
		// bitmap icon.
		if(m_maker_array_dpt_order != null && 0.0 < _item.dpt_locate_crypt_x && 0.0 < _item.dpt_locate_crypt_y )
		{
			_dpt_marker = new LatLng(_item.
					dpt_locate_crypt_y, _item.dpt_locate_crypt_x);

			View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_marker_new,null);
			ImageView _ivw_marker = view.findViewById(R.id.ivw_marker);
			TextView  _tvw_marker = view.findViewById(R.id.tvw_marker);

			_tvw_marker.setText(Html.fromHtml(_item.dpt_locate_name));
			_ivw_marker.setImageResource(R.drawable.ic_maker_shop);

			Bitmap _bitmap = createBitmapFromView(view);

			OverlayImage image = OverlayImage.fromBitmap(_bitmap);
			// One entry per order id is reused, so calling again updates the marker instead of
			// adding a duplicate.
			ObjMapMakerNaverList.markerItem _ret = m_maker_array_dpt_order.get(_item.order_id);
			if( _ret == null )
			{
				_ret = new ObjMapMakerNaverList.markerItem();
				_ret.marker  = new Marker();
				m_maker_array_dpt_order.put( _item.order_id, _ret );
			}
			if( _ret != null )
			{
				_ret.marker.setTag(_markerTag);
				_ret.locate_x = _item.dpt_locate_crypt_x;
				_ret.locate_y = _item.dpt_locate_crypt_y;
				_ret.bitmap = image;

				_ret.setShowUpdate( true );
			}
		}

		LatLng _arv_marker = null;
		if( m_maker_array_arv_order != null && 0.0 < _item.arv_locate_crypt_x && 0.0 < _item.arv_locate_crypt_y )
		{
			_arv_marker = new LatLng(_item.arv_locate_crypt_y, _item.arv_locate_crypt_x);

			View view = LayoutInflater.from( getAppCore().getAppCurrentActivity() ).inflate( R.layout.layout_marker_new,null );
			ImageView _ivw_marker = view.findViewById( R.id.ivw_marker );
			TextView  _tvw_marker = view.findViewById( R.id.tvw_marker );

			int mode = getAppCore().getAppDoc().mAddressViewType;
			// The arrival caption joins the place name with an address chosen by getLocateAddress
			// for the current address view mode.
			_tvw_marker.setText(Html.fromHtml(_item.arv_locate_name + (TsUtil.getLocateAddress(mode,_item.arv_locate_address,_item.arv_locate_alternative_address))));
			_ivw_marker.setImageResource(R.drawable.ic_maker_customer);

			Bitmap _bitmap = createBitmapFromView(view);

			OverlayImage image = OverlayImage.fromBitmap(_bitmap);
			ObjMapMakerNaverList.markerItem _ret = m_maker_array_arv_order.get( _item.order_id );
			if( _ret == null )
			{
				_ret = new ObjMapMakerNaverList.markerItem();
				_ret.marker  = new Marker();
				m_maker_array_arv_order.put( _item.order_id, _ret );
			}
			if( _ret != null )
			{
				_ret.marker.setTag( _markerTag );
				_ret.locate_x = _item.arv_locate_crypt_x;
				_ret.locate_y = _item.arv_locate_crypt_y;
				_ret.bitmap = image;

				_ret.setShowUpdate( true );
			}
		}

		// The path needs both endpoints to be valid in this same call; its width is set only when
		// it is created.
		if( _dpt_marker != null && _arv_marker != null && m_polyline_array != null )
		{
			ObjMapMakerNaverList.polyItem _ret = m_polyline_array.get( _item.order_id );
			if( _ret == null )
			{
				_ret = new ObjMapMakerNaverList.polyItem();
				_ret.path = new PathOverlay();
				_ret.path.setWidth(5);

				m_polyline_array.put( _item.order_id, _ret );
			}
			if( _ret != null )
			{
				_ret.path.setTag(_markerTag);
				_ret.start_point = _dpt_marker;
				_ret.end_point = _arv_marker;
				_ret.state_cd = _item.state_cd;

				_ret.setShowUpdate( true );
			}
		}
	}

	/**
	 * 주문 마커 숨김 처리. (마커 삭제 하지 않음)
	 */
	@Override
	public void removeMarker(Long _order_id)
	{
		// Hiding keeps the entries, so a later addOrderMarkers for the same order reuses them.
		if( Looper.myLooper() == Looper.getMainLooper() )
		{
			new Thread(new Runnable() {
				@Override
				public void run() {
					hideOrderMarkers( _order_id );
					refreshMapMarkers();
				}
			}).start();
		}
		else
		{
			hideOrderMarkers( _order_id );
			refreshMapMarkers();
		}
	}

	// 마커 숨김
	private void hideOrderMarkers(Long _order_id)
	{
		if( m_maker_array_dpt_order != null )
		{
			ObjMapMakerNaverList.markerItem _ret = m_maker_array_dpt_order.get( _order_id );
			if( _ret != null )
			{
				_ret.setShowUpdate( false );
			}
		}

		if( m_maker_array_arv_order != null )
		{
			ObjMapMakerNaverList.markerItem _ret = m_maker_array_arv_order.get( _order_id );
			if( _ret != null )
			{
				_ret.setShowUpdate( false );
			}
		}

		if( m_polyline_array != null )
		{
			ObjMapMakerNaverList.polyItem _ret = m_polyline_array.get( _order_id );
			if( _ret != null )
			{
				_ret.setShowUpdate( false );
			}
		}
	}

	/**
	 * 기사 선택 or 기사 리스트뷰 아이템 선택
	 * @param _item
	 */
	@Override
	public void selMarkerItem(ObjDriverControl _item)
	{
		// Used for both map and list selection; on the main thread it runs on a new thread.
		if( Looper.myLooper() == Looper.getMainLooper() )
		{
			new Thread(new Runnable() {
				@Override
				public void run() {
					selectDriverControl(_item);

					refreshMapMarkers();
				}
			}).start();
		}
		else
		{
			selectDriverControl(_item);

			refreshMapMarkers();
		}
	}

	private void selectDriverControl(ObjDriverControl _item)
	{
		if( _item == null )
		{
			// Deselecting hides the order overlays, clears the selection and sends the host id 0
			// with empty strings. It then rebuilds all driver markers with no selection filter.
			clearMarkerShowUpdates();

			m_sel_item = null;

			getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if( m_sel_item == null )
					{
						if( m_fragment_map_event != null )
						{
							m_fragment_map_event.setSelDriverItem(0,"","");
						}
					}
				}
			});

			receiveDriverControlList();
		}
		else
		{
			if( m_map_marker_list != null )
			{
				List<ObjMapMakerNaverList.markerItem> _list_marker = new ArrayList<ObjMapMakerNaverList.markerItem>( m_map_marker_list.values() );
				for( ObjMapMakerNaverList.markerItem _marker : _list_marker )
				{
					if( _marker == null || _marker.marker == null )
					{
						continue;
					}

					// Hides every driver marker, then clears the selection. makeDriverMarkerItem
					// would reject any driver other than the old selection, so the selection must
					// be cleared first. If it still returns null, for example on a search miss,
					// nothing is selected and all drivers stay hidden.
					_marker.setShowUpdate(false);
				}
			}

			m_sel_item = null;
			selectMarkerItem(makeDriverMarkerItem(_item));
		}
	}

	// fixed parameter fragment create
	public static DriverControlNaverMapBoundsFragment newInstance()
	{
		DriverControlNaverMapBoundsFragment fragment = new DriverControlNaverMapBoundsFragment();
		return fragment;
	}

	/**
	 * 기사마커 아이콘 생성 관련 함수
	 *   - locate_flag: 2 비트가 설정되어 있으면 휴무 기사
	 * @param _item
	 * @return
	 */
	private ObjMapMakerNaverList.markerItem makeDriverMarkerItem(ObjDriverControl _item)
	{
		// Returns null when the input is null, when another driver is selected, or when the search
		// does not match.
		if( _item == null )
		{
			return null;
		}

		if( m_sel_item != null )
		{
			if( m_sel_item.marker_id != _item.driver_id )
			{
				return null;
			}
		}

		if( isSearchDriver(_item) == false )
		{
			return null;
		}

		// Orders in progress are baecha plus pickup. For example, 2 and 1 give 3, shown as a
		// highlighted "진:3" after a slash.
		int 		_o_cnt = _item.baecha_count + _item.pickup_count;
		String		_o_cnt_message = "/<font color='#F7EA6E'>진:" + _o_cnt + "</font>";
		String		_driver_message = String.format("%s ",_item.driver_name);
		double		_x = _item.locate_x;
		double		_y = _item.locate_y;
		int         res_id = R.drawable.ic_maker_driver;

		// 타사 기사는 별도 마커 아이콘 표시
		if( _item.company_id != getAppCore().getAppDoc().mLoginInfoHttp.company_id )
		{
			_driver_message = "타)" + _driver_message;
			res_id = R.drawable.ic_maker_driver_tasa;
		}

		// Bit 2 marks an off-duty driver: a flag of 3 counts, 1 does not. These drivers are
		// dropped unless isRestDriverView() allows them, and otherwise get a "(휴)" prefix.
		if( (_item.locate_flag & 2) > 0 )
		{
			if( isRestDriverView() == false )
			{
				return null;
			}

			_driver_message = "(휴)" + _driver_message;
		}

		ObjMapMakerNaverList.markerItem		_sel_item = null;
		// 선택되어 있는 기사의 마커 아이콘 생성
		if( m_sel_item != null )
		{
			// The selected driver gets a marker even when logged out, as long as its position is
			// valid. Other drivers need is_login 1 and both coordinates above zero.
			if (m_sel_item.marker_id == _item.driver_id)
			{
				_sel_item = createDriverMarkerItem(_item,_driver_message, _o_cnt, _o_cnt_message, res_id, _x, _y, ObjMapMakerNaverList.MARKER_TYPE.DIFFDRIVER);
			}
		}
		else
		// 로그인 상태이고 위치가 있는 기사만 마커 아이콘 생성
		{
			if( 1 == _item.is_login && 0.0 < _x && 0.0 < _y )
			{
				_sel_item = createDriverMarkerItem(_item,_driver_message,_o_cnt,_o_cnt_message,res_id,_x,_y,ObjMapMakerNaverList.MARKER_TYPE.DIFFDRIVER);
			}
		}

		return _sel_item;
	}

	private ObjMapMakerNaverList.markerItem createDriverMarkerItem(
																   ObjDriverControl _item
																   ,
																   String _driver_message
																   ,
																   int _o_cnt
																   ,
																   String _o_cnt_message
																   ,
																   int res_id
																   ,
																   double _x
																   ,
																   double _y,
																   ObjMapMakerNaverList.MARKER_TYPE marker_type
	)
	{
		// Non-positive coordinates give no marker, so a driver without a position never gets an
		// entry.
		if( _item == null || _x <= 0.0 || _y <= 0.0 )
		{
			return null;
		}

		if( m_map_marker_list == null )
		{
			return null;
		}

		View view = LayoutInflater.from( getAppCore().getAppCurrentActivity() ).inflate( R.layout.layout_marker_new,null );
		ImageView	_ivw_marker = (ImageView) view.findViewById(R.id.ivw_marker);
		TextView	_tvw_marker = (TextView) view.findViewById(R.id.tvw_marker);

		// A zero count uses a different balloon background.
		if( _o_cnt <= 0 )
		{
			_tvw_marker.setBackgroundResource(R.drawable.shape_marker_balloon_count_0);
		}
		else
		{
			_tvw_marker.setBackgroundResource(R.drawable.shape_marker_balloon);
		}

		_tvw_marker.setText(Html.fromHtml(_driver_message + _o_cnt_message));
		_ivw_marker.setImageResource(res_id);

		// The entry and its tag are created once per driver id; the bitmap is rebuilt on every
		// call, so the caption and counts stay current.
		ObjMapMakerNaverList.markerItem _ret = m_map_marker_list.get( _item.driver_id );
		Bitmap _bitmap = createBitmapFromView(view);
		OverlayImage image = OverlayImage.fromBitmap(_bitmap);

		if( _ret == null )
		{
			_ret = new ObjMapMakerNaverList.markerItem();
			Marker _marker = new Marker();
			MarkerTag _tag = new MarkerTag();
			_tag.targetId = _item.driver_id;
			_tag.markerType = 0;
			_tag.driverId = _item.driver_id;
			_marker.setTag(_tag);

			_ret.marker = _marker;

			m_map_marker_list.put( _item.driver_id , _ret);
		}

		if( _ret != null )
		{
			_ret.marker_id = _item.driver_id;
			_ret.marker_name = _driver_message;
			_ret.bitmap   = image;
			_ret.locate_y = _y;
			_ret.locate_x = _x;
			_ret.is_login = _item.is_login;
			_ret.marker_contact_num = _item.driver_contact_num;

			_ret.company_level_0_id = _item.company_level_0_id;
			_ret.company_level_1_id = _item.company_level_1_id;
			_ret.company_level_2_id = _item.company_level_2_id;
			_ret.company_level_3_id = _item.company_level_3_id;
			_ret.company_level_4_id = _item.company_level_4_id;
			_ret.company_parent_id = _item.company_parent_id;
			_ret.company_id = _item.company_id;

			// Marks the marker to show, so the next refresh places it, unless another driver is
			// selected.
			_ret.setShowUpdate( true );
		}

		return _ret;
	}

	/**
	 * 지도 위치 변경
	 * @param _x
	 * @param _y
	 * @return 이동 여부
	 */
	@Override
	public boolean controlMapMove(double _x, double _y)
	{
		// Moves the camera only on the main thread, with a ready map and both values above zero.
		// Calls from background threads return false and move nothing.
		if( m_map_view != null
				&& 0.0 < _x && 0.0 < _y)
		{
			if (Looper.myLooper() == Looper.getMainLooper())
			{
				CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(_y, _x));
				m_map_view.moveCamera(cameraUpdate);
				return true;
			}

		}
		return false;
	}

	/**
	 * 지도 위치 및 줌 레벨 변경
	 * @param _x
	 * @param _y
	 * @param _zoom
	 */
	public void controlMapMoveAndZoomLevel(double _x, double _y, double _zoom)
	{
		// Scroll and zoom are applied as two camera updates, on the main thread only.
		if( m_map_view != null && Looper.myLooper() == Looper.getMainLooper())
		{
			m_map_view.moveCamera(CameraUpdate.scrollTo(new LatLng(_y,_x)));
			m_map_view.moveCamera(CameraUpdate.zoomTo(_zoom));
		}
	}

	/**
	 * 뷰를 비트맵으로 변환
	 * @param _view
	 * @return
	 */
	public Bitmap createBitmapFromView(View _view)
	{
		_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// Measuring with UNSPECIFIED gives the view its natural wrap-content size. If that size is
		// zero in either dimension, Bitmap.createBitmap throws IllegalArgumentException.
		_view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		_view.layout(0, 0, _view.getMeasuredWidth(), _view.getMeasuredHeight());

		Bitmap bitmap = Bitmap.createBitmap(_view.getMeasuredWidth(), _view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		_view.layout(_view.getLeft(), _view.getTop(), _view.getRight(), _view.getBottom());
		_view.draw(c);
		return bitmap;
	}

	@Override
	public void setDriverSearch(String _search)
	{
		m_driver_search = _search;
	}

	/**
	 * Case-sensitive substring match on name, driver number, device number or contact number. An
	 * empty search matches everyone.
	 */
	public boolean isSearchDriver(ObjDriverControl _item)
	{
		if( TsUtil.isEmptyString(m_driver_search) )
		{
			return true;
		}

		if( _item.driver_name.contains(m_driver_search) )
		{
			return true;
		}
		if( _item.driver_num.contains(m_driver_search) )
		{
			return true;
		}
		if( _item.driver_device_num.contains(m_driver_search) )
		{
			return true;
		}

		if (_item.driver_contact_num.contains(m_driver_search))
		{
			return true;
		}

		return false;
	}

	// fragment attach, to close navigation menu
	@Override
	public void onAttach(Context _context)
	{
		super.onAttach(_context);

		if (_context instanceof IFragmentMapEvent)
		{
			m_fragment_map_event = (IFragmentMapEvent) _context;
		}
	}

	@Override
	public boolean onClick(@NonNull Overlay _overlay)
	{
		// Only driver markers (type 0) with a positive id are handled. Returning false leaves the
		// click unconsumed.
		if( _overlay != null )
		{
			if( _overlay.getTag() != null )
			{
				MarkerTag _tag = (MarkerTag)_overlay.getTag();
				if( _tag == null )
				{
					return false;
				}
				if( _tag.markerType == 0 )
				{
					int _id = 0;
					try
					{
						_id = (int)_tag.targetId;
					}
					catch(NumberFormatException _e)
					{
						;
					}
					if( _id > 0 )
					{
						if( m_map_marker_list != null )
						{
							ObjMapMakerNaverList.markerItem _item = m_map_marker_list.get(_id);
							if( _item != null )
							{
								selectMarkerItem(_item);
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * 지도 화면 생성
	 * @param inflater
	 * @param container
	 * @param savedInstanceState
	 * @return
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View m_fragment_view = inflater.inflate( R.layout.fragment_driver_control_naver_map, container, false );

		// The map is set up before the lists; both reach into the host activity's views.
		initMapFragment(m_fragment_view);

		initRecyclerViews();

		return m_fragment_view;
	}

	@Override
	public void onDestroy()
	{
		// Only the tables are emptied; the overlays are not detached here.
		super.onDestroy();
		if( m_map_marker_list != null )
		{
			m_map_marker_list.clear();
		}

		if( m_maker_array_dpt_order != null )
		{
			m_maker_array_dpt_order.clear();
		}

		if( m_maker_array_arv_order != null )
		{
			m_maker_array_arv_order.clear();
		}

		if( m_polyline_array != null )
		{
			m_polyline_array.clear();
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();

		m_fragment_map_event = null;
	}

	/**
	 * 네이버지도 준비 완료 콜백함수(네이버지도 초기화 수행)
	 * @param _map
	 */
	@Override
	public void onMapReady(@NonNull NaverMap _map)
	{
		// From here on, m_map_view is set and the refresh passes can place overlays.
		m_map_view = _map;

		m_map_view.getUiSettings().setZoomGesturesEnabled(true);
		m_map_view.getUiSettings().setZoomControlEnabled(false);
		m_map_view.getUiSettings().setScrollGesturesEnabled(true);

		ObjLoginInfoHttp logininfo = getAppCore().getAppDoc().mLoginInfoHttp;
		if (logininfo != null)
		{
			// A valid login position moves the camera at once and sets m_is_create_map_move, so
			// GPS or driver positions found later do not override it.
			if (0.0 < logininfo.locate_crypt_x && 0.0 < logininfo.locate_crypt_y)
			{
				m_start_locate_x = logininfo.locate_crypt_x;
				m_start_locate_y = logininfo.locate_crypt_y;

				m_is_create_map_move = true;
				controlMapMove(m_start_locate_x, m_start_locate_y);
			}
		}

		String _replace = String.format("map_tag=%s","control");
		// Reports a map use tagged "control" over REST, with no response handling in this class.
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NAVER_MAP_USE_COUNT,null,new String[] { _replace },null,false,null);

		// 기사 마커 및 리스트 갱신
		if( Looper.myLooper() == Looper.getMainLooper() )
		{
			new Thread(new Runnable() {
				@Override
				public void run() {
					updateDriverLocations();
					if (m_map_marker_list != null)
					{
						reloadDriverList();
					}

					refreshMapMarkers();
				}
			}).start();
		}
		else
		{
			updateDriverLocations();
			if( m_map_marker_list != null )
			{
				reloadDriverList();
			}

			refreshMapMarkers();
		}
	}

	/**
	 * 실시간 패킷, REST 응답 이벤트 처리
	 * @param _state
	 * @param _obj
	 */
	@Override
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _state, Object _obj)
	{
		// REST replies and real-time packets are handled here; every other event goes to the base
		// class.
		switch (_state)
		{
			case WEB_RECV_JSON:
			{
				handleRestJson(_state, _obj);
			}
			break;

			case REAL_SOCKET_RECV_PACKET:
			{
				handleRealPacket(_obj);
			}
			break;

			default: super.onRecvControllerEvent(_state, _obj);
				break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Reloads drivers on every resume. Before the map is ready, updateDriverLocations returns
		// early and the refresh pass skips itself.
		receiveDriverControlList();
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.button_view_map:
			{
				moveToMyLocation();
			}
			break;
			case R.id.button_view_map_zoom_in:
			{
				// Zoom in and out step by one level within the map's limits. For example, zoom 15
				// with a maximum of 21 becomes 16, and nothing happens at the maximum.
				if (m_map_view != null
						&& m_map_view.getMaxZoom() > m_map_view.getCameraPosition().zoom)
				{
					controlMapMove(m_map_view.getCameraPosition().zoom + 1.0);
				}
			}
			break;
			case R.id.button_view_map_zoom_out:
			{
				if (m_map_view != null
						&& m_map_view.getMinZoom() < m_map_view.getCameraPosition().zoom)
				{
					controlMapMove(m_map_view.getCameraPosition().zoom - 1.0);
				}
			}
			break;
		}
	}

	/**
	 * Zoom-only overload of controlMapMove; like the others, it acts only on the main thread.
	 */
	public void controlMapMove(double _zoom)
	{
		if (m_map_view != null && Looper.myLooper() == Looper.getMainLooper())
		{
			CameraUpdate cameraUpdate = CameraUpdate.zoomTo(_zoom);
			m_map_view.moveCamera(cameraUpdate);
		}
	}
}
