package norsaria.driver.mobileapp.ui.map;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomRecyclerView;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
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

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driver_control_map);

		m_recycler_driver_view = findViewById(R.id.driver_control_map_driver_list);
		m_recycler_driver_order_view = findViewById(R.id.driver_control_map_order_list);

		Fragment fragment;
		switch (getAppCore().getAppDoc().mMapType)
		{
			case 1: fragment = DriverControlGoogleMapFragment.newInstance(); break;
			case 3: fragment = DriverControlDaumMapBoundsFragment.newInstance(); break;
			case 5: fragment = DriverControlNaverMapBoundsFragment.newInstance(); break;
			default: fragment = DriverControlINaviMapFragment.Companion.newInstance(); break;
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.driver_control_map_frame, fragment).commit();
	}

	public CustomRecyclerView getRecyclerDriverView() { return m_recycler_driver_view; }

	public CustomRecyclerView getRecyclerDriverOrderView() { return m_recycler_driver_order_view; }
}
