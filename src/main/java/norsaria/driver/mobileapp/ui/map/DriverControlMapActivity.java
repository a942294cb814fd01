/*
 * Sets up the older driver control map. onCreate inflates the layout, finds both recycler views
 * and puts the map fragment chosen by map type into the frame. The two getters expose those lists
 * and return null until onCreate has run.
 */
package norsaria.driver.mobileapp.ui.map;

import android.os.Bundle;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.base.BaseMapFragment;
import norsaria.driver.mobileapp.ui.map.fragment.DriverControlDaumMapBoundsFragment;
import norsaria.driver.mobileapp.ui.map.fragment.DriverControlGoogleMapFragment;
import norsaria.driver.mobileapp.ui.map.fragment.DriverControlINaviMapFragment;
import norsaria.driver.mobileapp.ui.map.fragment.DriverControlNaverMapBoundsFragment;

/**
 * Driver control map of the older screens: the map fragment of the chosen map type, above the driver list and
 * the selected driver's order list that the fragments fill.
 */
public class DriverControlMapActivity extends BaseActivity
{
	private CustomRecyclerView m_recycler_driver_view = null;
	private CustomRecyclerView m_recycler_driver_order_view = null;
	private BaseMapFragment m_map_fragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_control_map);

		m_recycler_driver_view = findViewById(R.id.driver_control_map_driver_list);
		m_recycler_driver_order_view = findViewById(R.id.driver_control_map_order_list);

		// Map types 1, 3 and 5 pick the iNavi, Daum and Naver fragments. Any other value, 0 or 2
		// for example, gets the Google fragment.
		switch (getAppCore().getAppDoc().mMapType)
		{
			case 1: m_map_fragment = DriverControlINaviMapFragment.Companion.newInstance(); break;
			case 3: m_map_fragment = DriverControlDaumMapBoundsFragment.newInstance(); break;
			case 5: m_map_fragment = DriverControlNaverMapBoundsFragment.newInstance(); break;
			default: m_map_fragment = DriverControlGoogleMapFragment.newInstance(); break;
		}
		// replace leaves only this fragment in the frame. commit is asynchronous, so the fragment
		// is not attached yet when onCreate returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.driver_control_map_frame, m_map_fragment).commit();
	}

	// The map fragment handles the REST replies and real-socket packets (driver locations) itself.
	@Override
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj)
	{
		// The null check covers events that arrive before onCreate sets the fragment. The fragment
		// handles each event before the base activity does.
		if (m_map_fragment != null) m_map_fragment.onRecvControllerEvent(_what, _obj);
		super.onRecvControllerEvent(_what, _obj);
	}

	public CustomRecyclerView getRecyclerDriverView() { return m_recycler_driver_view; }

	public CustomRecyclerView getRecyclerDriverOrderView() { return m_recycler_driver_order_view; }
}
