package norsaria.driver.mobileapp.manager;

import java.util.LinkedList;
import java.util.Queue;

import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.object.ObjEventQueue;
import norsaria.driver.mobileapp.server.ModelRealServer;
import norsaria.driver.mobileapp.server.ModelSyncServer;

/**
 * Socket packets held back until the list they change has been loaded. The sync server queues
 * order packets until the order list is set, the real server queues driver logins, logouts and
 * chat until the user list is set; proc* then hands them, oldest first, to their server.
 */
public class EventQueuePool
{
	private final Queue<ObjEventQueue> m_queue = new LinkedList<>();

	public void pushEventOrder(ObjEventQueue _event)
	{
		synchronized (m_queue)
		{
			m_queue.offer(_event);
		}
	}

	private ObjEventQueue popEvent()
	{
		synchronized (m_queue)
		{
			return m_queue.poll();
		}
	}

	public void procEventOrder()
	{
		if (null == AppCore.getInstance()) return;

		ObjEventQueue event;
		while (null != (event = popEvent()))
		{
			ModelSyncServer sync_server = AppCore.getInstance().getReleaseSyncServer();
			if (null != sync_server) sync_server.onEventRecvData(event);
		}
	}

	public void procEventUser()
	{
		if (null == AppCore.getInstance()) return;

		ObjEventQueue event;
		while (null != (event = popEvent()))
		{
			ModelRealServer real_server = AppCore.getInstance().getReleaseRealServer();
			if (null != real_server) real_server.onEventRecvData(event);
		}
	}
}
