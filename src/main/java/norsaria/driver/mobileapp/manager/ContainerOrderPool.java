/*
 * Keeps the driver's orders keyed by order id, together with a per-state count array indexed by
 * state ordinal. add and addAll decide which orders enter the map. Add, state change, remove and
 * reorder each adjust the affected state's count, so getCount(state) reads a cached number instead
 * of scanning. calculateCount rebuilds every count from the map and excludes three kinds of
 * orders: STATE_2 orders bound to another order, STATE_3 orders without the IS_FORCED driver flag,
 * and standby orders at or below STATE_2. Bound orders also raise or lower bind_order_count on the
 * order they point to.
 */
package norsaria.driver.mobileapp.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import norsaria.driver.mobileapp.object.ObjOrder;
import norsaria.driver.mobileapp.tsutility.OrderSortUtil;

public class ContainerOrderPool
{
	/**
	 * One slot per ORDER_STATE ordinal; the helpers skip state codes at or above the array length.
	 */
	private int[] m_order_state_count_array;
	/**
	 * Orders by order_id; being a ConcurrentHashMap, it accepts no null keys or values.
	 */
	private ConcurrentHashMap<Long, ObjOrder> m_map;

	public ContainerOrderPool()
	{
		m_order_state_count_array = new int[ObjOrder.ORDER_STATE.values().length];
		m_map = new ConcurrentHashMap<Long, ObjOrder>(500);
	}

	/**
	 * Returns false only for a STATE_2 order bound to a different order. For example, STATE_2 with
	 * order 10 and bind 7 gives false, while bind 10 or bind 0 gives true.
	 */
	private boolean isCountedOrder( int state_cd, long order_id, long bind_order_id )
	{
		if ( ObjOrder.ORDER_STATE.STATE_2.ordinal() == state_cd )
		{
			if ( 0 < bind_order_id )
			{
				if ( order_id != bind_order_id )
				{
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Floors at zero, so an unbalanced decrement cannot push a count negative.
	 */
	private void decrementStateCount( int state_cd )
	{
		if ( null != m_order_state_count_array && state_cd < m_order_state_count_array.length )
		{
			if ( 0 < m_order_state_count_array[state_cd] )
			{
				m_order_state_count_array[state_cd] --;
			}
		}
	}

	private void incrementStateCount( int state_cd )
	{
		if ( null != m_order_state_count_array && state_cd < m_order_state_count_array.length )
		{
			m_order_state_count_array[state_cd] ++;
		}
	}

	/**
	 * Returns true when the order passes the filter, even if its id was already present and
	 * nothing changed. Returns false for filtered or REMOVE orders, and also for a newly stored
	 * STATE_3 order lacking IS_FORCED.
	 */
	public boolean add(ObjOrder _obj, int _driver_id)
	{
		// # RUNNING, DONE 이면서 DRIVER_ID 가 나 자신이 아닌 콜과 REMOVE 콜은 추가시키지 않는다.
		if ( ( !_obj.isRunningOrder() && !_obj.isDoneOrder() ) || _obj.driver_id == _driver_id )
		{
			if ( _obj.isRemoveOrder() )
			{
				return false;
			}

			if ( !m_map.containsKey( _obj.order_id ) )
			{
				// The order is stored before the STATE_3 check, so an unforced STATE_3 order is in
				// the map and getCount() sees it, but no state count is raised for it.
				m_map.put( _obj.order_id, _obj );

				// STATE_3 orders without driver order flag 2 are kept in the map but not counted.
				if ( ObjOrder.ORDER_STATE.STATE_3.ordinal() == _obj.state_cd && 0 >= ( _obj.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.getValue() ) )
				{
					return false;
				}

				if ((_obj.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue()) > 0
						&& ObjOrder.ORDER_STATE.STATE_2.ordinal() >= _obj.state_cd)
				{
					// Standby orders up to STATE_2 are not counted.
				}
				else
				{
					if (isCountedOrder(_obj.state_cd, _obj.order_id, _obj.bind_order_id))
					{
						incrementStateCount( _obj.state_cd );
					}
				}

				// The bound order's bind_order_count is raised only if that order is already in
				// the map, so an order added before its bind target leaves the target's count
				// unchanged. Unforced STATE_3 orders return earlier and never reach this step.
				if ( 0 < _obj.bind_order_id )
				{
					ObjOrder _b_order = m_map.get( _obj.bind_order_id );
					if ( null != _b_order )
					{
						_b_order.bind_order_count ++;
					}
				}
			}

			return true;
		}

		return false;
	}

	/**
	 * Replaces the whole map. The counts that add raises are not zeroed first, so calculateCount
	 * at the end rebuilds them to match the new contents. Null entries are skipped.
	 */
	public void addAll( ArrayList<ObjOrder> _new_list, int _driver_id )
	{
		ObjOrder obj = null;

		m_map.clear();

		for ( int i=0; i<_new_list.size(); i++ )
		{
			obj = _new_list.get( i );
			if ( null != obj )
			{
				add( obj, _driver_id );
			}
		}

		calculateCount();
	}

	public void addBlinkEffect(long _key)
	{
		ObjOrder obj = get(_key);
		if (obj != null)
		{
			obj.m_is_blink = true;
		}
	}

	/**
	 * Lowers the old state's count and sets the new state. Unlike changeState, it never adds the
	 * new state to any count.
	 */
	public void baechaChangeState(long _key, int _new_state)
	{
		ObjOrder obj = get(_key);
		if (obj != null)
		{
			if ( obj.state_cd != _new_state )
			{
				if ((obj.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue()) > 0
						&& ObjOrder.ORDER_STATE.STATE_2.ordinal() >= obj.state_cd)
				{
					// Standby orders up to STATE_2 are not counted.
				}
				else
				{
					if (isCountedOrder(obj.state_cd, obj.order_id, obj.bind_order_id))
					{
						decrementStateCount(obj.state_cd);
					}
				}

				obj.state_cd = _new_state;
			}
		}
	}

	/**
	 * Zeroes every slot, then recounts each order in the map using the same three exclusions that
	 * add applies.
	 */
	public void calculateCount()
	{
		for ( int i = 0; i < m_order_state_count_array.length; i++)
		{
			m_order_state_count_array[i] = 0;
		}

		for ( ObjOrder obj : m_map.values() )
		{
			if ( null != obj && obj.state_cd < m_order_state_count_array.length )
			{
				if (isCountedOrder(obj.state_cd, obj.order_id, obj.bind_order_id)
						&& !( ObjOrder.ORDER_STATE.STATE_3.ordinal() == obj.state_cd && 0 >= ( obj.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.getValue() ) )
						&& !( (obj.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue()) > 0
								&& ObjOrder.ORDER_STATE.STATE_2.ordinal() >= obj.state_cd ))
				{
					m_order_state_count_array[obj.state_cd]++;
				}
			}
		}
	}

	/**
	 * For a changed state, lowers the old state's count. It then raises the new state's count
	 * unless the new state is STATE_3, the order is a bound STATE_2, or it is standby at or below
	 * STATE_2. For example, a counted STATE_4 order moved to STATE_5 gives count[4]-1 and
	 * count[5]+1. Returns the order, or null when the key is absent.
	 */
	public ObjOrder changeState( long _key, int _new_state )
	{
		ObjOrder obj = get( _key );
		if ( null != obj )
		{
			if ( obj.state_cd != _new_state )
			{
				if ((obj.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue()) > 0
						&& ObjOrder.ORDER_STATE.STATE_2.ordinal() >= obj.state_cd)
				{
					// Standby orders up to STATE_2 are not counted.
				}
				else
				{
					if (isCountedOrder(obj.state_cd, obj.order_id, obj.bind_order_id))
					{
						decrementStateCount(obj.state_cd);
					}
				}

				obj.state_cd = _new_state;

				// Through this overload a STATE_3 order is not counted whatever its IS_FORCED
				// flag; the three-argument changeState checks the flag instead.
				if ( ObjOrder.ORDER_STATE.STATE_3.ordinal() == obj.state_cd )
				{
					return obj;
				}

				if (isCountedOrder(_new_state, obj.order_id, obj.bind_order_id))
				{
					if ((obj.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue()) > 0
							&& ObjOrder.ORDER_STATE.STATE_2.ordinal() >= obj.state_cd)
					{
						// Standby orders up to STATE_2 are not counted.
					}
					else
					{
						incrementStateCount(obj.state_cd);
					}
				}
			}
		}

		return obj;
	}

	public void clear()
	{
		m_map.clear();
		// Recounting an empty map sets every state count to zero.
		calculateCount();
	}

	public boolean containsKey( long _key )
	{
		if ( m_map.containsKey( _key ) )
		{
			return true;
		}

		return false;
	}

	public ObjOrder get( long _key )
	{
		if ( m_map.containsKey( _key ) )
		{
			return m_map.get( _key );
		}

		return null;
	}

	public int getCount()
	{
		if ( null != m_map )
		{
			return m_map.size();
		}

		return 0;
	}

	public ArrayList<ObjOrder> getList()
	{
		ArrayList<ObjOrder> ret_list = null;

		if ( null != m_map )
		{
			if ( 0 == m_map.size() )
			{
				ret_list = new ArrayList<ObjOrder>();
			}
			else
			{
				ret_list = new ArrayList<ObjOrder>( m_map.values() );
			}
		}

		return ret_list;
	}

	// Returns the orders sorted by urgency, or null when empty.
	public ArrayList<ObjOrder> getSortList()
	{
		if ( null != m_map )
		{
			if ( 0 == m_map.size() )
			{
				return null;
			}
			else
			{
				ArrayList<ObjOrder> objlist = new ArrayList<ObjOrder>( m_map.values() );
				// Sorts a copy, so the map's own order is untouched. Callers must handle null for
				// an empty pool, whereas getList returns an empty list.
				Collections.sort( objlist, OrderSortUtil.SortUrgency );
				return objlist;
			}
		}

		return null;
	}

	/**
	 * First lowers the bind target's bind_order_count. Then it removes the order and lowers its
	 * state count when isCountedOrder allows it and the order is not standby at or below STATE_2.
	 */
	public void remove( long _key )
	{
		if ( m_map.containsKey( _key ) )
		{
			ObjOrder _r_order = m_map.get( _key );
			if ( null != _r_order )
			{
				if ( 0 < _r_order.bind_order_id )
				{
					ObjOrder _b_order = m_map.get( _r_order.bind_order_id );
					if ( null != _b_order )
					{
						_b_order.bind_order_count --;
					}
				}
			}


			if (isCountedOrder(_r_order.state_cd, _r_order.order_id, _r_order.bind_order_id))
			{
				int _state = _r_order.state_cd;
				ObjOrder _rm_obj = m_map.remove(_key);

				if (_rm_obj != null)
				{
					if ((_r_order.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue()) > 0
							&& ObjOrder.ORDER_STATE.STATE_2.ordinal() >= _state)
					{
						// Standby orders up to STATE_2 are not counted.
					}
					else
					{
						decrementStateCount(_state);
					}
				}
			}
			else
			{
				m_map.remove(_key);
			}
		}
	}

	/**
	 * Removes by the given object's order_id and lowers its state count the way remove does. It
	 * leaves any bind target's bind_order_count unchanged, and it tests the passed object's fields
	 * rather than the stored entry's.
	 */
	public void reorder( ObjOrder _obj )
	{
		if ( isCountedOrder( _obj.state_cd, _obj.order_id, _obj.bind_order_id ) )
		{
			int _state = _obj.state_cd;
			ObjOrder _rm_obj = m_map.remove( _obj.order_id );

			if ( null != _rm_obj )
			{
				if ( ( _obj.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue() ) > 0
						&& ObjOrder.ORDER_STATE.STATE_2.ordinal() >= _state )
				{
					// Standby orders up to STATE_2 are not counted.
				}
				else
				{
					decrementStateCount( _state );
				}
			}
		}
		else
		{
			m_map.remove( _obj.order_id );
		}
	}

	// Waiting and running orders (STATE_2 to STATE_5) whose departure or arrival is this place:
	// the same name, coordinate ("x,y") and address.
	public ArrayList<ObjOrder> getPack( String _name, String _coord, String _address )
	{
		ArrayList<ObjOrder> pack_list = new ArrayList<ObjOrder>();

		for ( ObjOrder obj : m_map.values() )
		{
			if ( !obj.isAcceptOrder() && !obj.isRunningOrder() ) continue;

			// A match needs name, coordinate and address all equal on the same end. _name.equals
			// throws on a null name, so callers must pass non-null strings.
			if ( ( _name.equals( obj.dpt_locate_name ) && _coord.equals( obj.getDpt_locate_coord() ) && _address.equals( obj.dpt_locate_address ) )
					|| ( _name.equals( obj.arv_locate_name ) && _coord.equals( obj.getArv_locate_coord() ) && _address.equals( obj.arv_locate_address ) ) )
			{
				pack_list.add( obj );
			}
		}

		return pack_list;
	}

	// More than one order shares the place.
	public boolean isPack( String _name, String _coord, String _address )
	{
		return 1 < getPack( _name, _coord, _address ).size();
	}

	/**
	 * Reads the cached count for a state ordinal; codes at or above the number of states give 0.
	 */
	public int getCount( int _state )
	{
		if ( null != m_order_state_count_array && _state < m_order_state_count_array.length )
		{
			return m_order_state_count_array[_state];
		}

		return 0;
	}

	/**
	 * Works like the two-argument changeState, except that a new STATE_3 is counted when the
	 * passed _driver_order_flag has IS_FORCED set. This overload does not store that flag on the
	 * order.
	 */
	public void changeState( long _key, int _new_state, int _driver_order_flag)
	{
		ObjOrder _obj = get( _key );
		if ( null != _obj )
		{
			if
			(
					_obj.state_cd != _new_state
			)
			{
				if ((_obj.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue()) > 0
						&& ObjOrder.ORDER_STATE.STATE_2.ordinal() >= _obj.state_cd)
				{
					// Standby orders up to STATE_2 are not counted.
				}
				else
				{
					if (isCountedOrder(_obj.state_cd, _obj.order_id, _obj.bind_order_id))
					{
						decrementStateCount(_obj.state_cd);
					}
				}

				_obj.state_cd = _new_state;

				if ( ObjOrder.ORDER_STATE.STATE_3.ordinal() == _obj.state_cd )
				{
					if ( 0 >= ( _driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.IS_FORCED.getValue() ) )
					{
						return;
					}
				}

				if (isCountedOrder(_new_state, _obj.order_id, _obj.bind_order_id))
				{
					if ((_obj.extra_flag & ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_ORDER_BAECHA_STANDBY.getValue()) > 0
							&& ObjOrder.ORDER_STATE.STATE_2.ordinal() >= _obj.state_cd)
					{
						// Standby orders up to STATE_2 are not counted.
					}
					else
					{
						incrementStateCount(_obj.state_cd);
					}
				}
			}
		}
	}
}
