package norsaria.driver.mobileapp.manager;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import norsaria.driver.mobileapp.object.ObjDriverControl;

/**
 * The drivers the real socket and the REST lists report (locations, logins, chat users), keyed by
 * driver_id. Socket threads and the UI use it at once, so the map is concurrent.
 */
public class ContainerDriverUserPool
{
	private ConcurrentHashMap<Integer, ObjDriverControl> m_map = new ConcurrentHashMap<>(500);

	public void add(ObjDriverControl _obj)
	{
		m_map.put(_obj.driver_id, _obj);
	}

	// Replaces the driver stored under the same driver_id.
	public void set(ObjDriverControl _obj)
	{
		m_map.put(_obj.driver_id, _obj);
	}

	public boolean containsKey(int _driver_id)
	{
		return m_map.containsKey(_driver_id);
	}

	public ObjDriverControl get(int _driver_id)
	{
		return m_map.get(_driver_id);
	}

	public void clear()
	{
		m_map.clear();
	}

	// A new list on every call, in no particular order.
	public ArrayList<ObjDriverControl> getList()
	{
		return new ArrayList<>(m_map.values());
	}
}
