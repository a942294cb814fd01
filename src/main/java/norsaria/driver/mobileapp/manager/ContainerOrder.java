package norsaria.driver.mobileapp.manager;

import java.util.HashMap;
import java.util.List;

import norsaria.driver.mobileapp.object.ObjOrder;

/**
 * Orders of a list adapter keyed by order_id, for finding the row of an order. The adapters lock
 * around it themselves.
 */
public class ContainerOrder
{
	private HashMap<Long, ObjOrder> m_map = new HashMap<>();

	public void add(ObjOrder _obj)
	{
		m_map.put(_obj.order_id, _obj);
	}

	public void addAll(List<ObjOrder> _list)
	{
		for (ObjOrder obj : _list)
		{
			if (null != obj) add(obj);
		}
	}

	public ObjOrder get(long _order_id)
	{
		return m_map.get(_order_id);
	}

	public void remove(long _order_id)
	{
		m_map.remove(_order_id);
	}

	public void clear()
	{
		m_map.clear();
	}
}
