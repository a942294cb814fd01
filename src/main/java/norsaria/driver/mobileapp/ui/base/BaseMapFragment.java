/*
 * Base class for map fragments, parallel to the general fragment base. It offers AppCore access, a
 * readiness check and four state flags. It also has no-op hooks for clicks, checkbox changes,
 * controller events, the watchdog timer, driver search, order clicks and map markers, which
 * subclasses override. No flag is read in this class, and all of them start false.
 */
package norsaria.driver.mobileapp.ui.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.object.ObjDriverControl;
import norsaria.driver.mobileapp.object.ObjOrder;

public class BaseMapFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	protected AppCore getAppCore() {
		if(AppCore.getInstance() == null) {
			return null;
		}
		return AppCore.getInstance();
	}

	/**
	 * Works like the general base check, with one extra requirement: the current activity must
	 * also be non-null. An exiting app still returns true before any other check runs.
	 */
	public boolean checkAppLife() {
		if(getAppCore() == null) {
			return false;
		}

		boolean is_check_ok = true;

		do {
			if(getAppCore().isAppExit()) {
				is_check_ok = true;
				break;
			}

			if(getAppCore().getSyncServer() == null) {
				is_check_ok = false;
				break;
			}

			if(getAppCore().getRetroServer() == null) {
				is_check_ok = false;
				break;
			}

			if(getAppCore().getAppCurrentActivity() == null) {
				is_check_ok = false;
				break;
			}

			if(getAppCore().getAppDoc() == null) {
				is_check_ok = false;
				break;
			}

			if(getAppCore().getAppDoc().mLoginInfoHttp == null) {
				is_check_ok = false;
				break;
			}


			is_check_ok = true;
		}while(false);

		return is_check_ok;
	}

	private boolean m_is_wait_fragment_job_finish = false;
	public boolean isWaitFragmentJobFinish() {
		return m_is_wait_fragment_job_finish;
	}
	public void setWaitFragmentJobFinish(boolean _is_wait) {
		m_is_wait_fragment_job_finish = _is_wait;
	}

	private boolean m_is_change_fragment_data = false;
	public boolean isChangeFragmentData() {
		return m_is_change_fragment_data;
	}
	public void setChangeFragmentData(boolean _is_change) {
		m_is_change_fragment_data = _is_change;
	}

	private boolean m_is_need_fragment_redraw = false;
	public boolean isNeedFragmentReDraw() {
		return m_is_need_fragment_redraw;
	}
	public void setNeedFragmentRedraw(boolean _is_need) {
		m_is_need_fragment_redraw = _is_need;
	}

	/**
	 * This one field backs both isRestDriverView and setAddCheckRestDriverView, despite their
	 * different names.
	 */
	private boolean m_is_show_rest_driver_view = false;
	public boolean isRestDriverView() {
		return m_is_show_rest_driver_view;
	}
	public void setAddCheckRestDriverView(boolean _is_checked) {
		m_is_show_rest_driver_view = _is_checked;
	}

	public void onClick(View v) {
	}

	/**
	 * Implementing the checkbox listener here lets subclasses override this empty handler.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}


	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {

	}
	public void onNotifyWatchDogTimer() {
	}


	/**
	 * Ignores the search text unless a subclass overrides it.
	 */
	public void setDriverSearch(String _driver_search) {
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}

	public void clickOrderListView(ObjOrder _click_obj) {

	}
	public void onRestartActivity() {

	}

	public void receiveDriverControlList() {

	}
	/**
	 * Returns false unless a subclass overrides it. The marker methods below also do nothing by
	 * default.
	 */
	public boolean controlMapMove(double x, double y) {
		return false;
	}
	public void addMarker(ObjOrder _item) {
	}
	public void removeMarker(Long _order_id) {
	}
	public void updateCountMarkerItem(ObjDriverControl _item) {
	}
	public void selMarkerItem(ObjDriverControl _item) {
	}

	/**
	 * A null message is logged at info level as fixed placeholder text.
	 */
	public void printLog(String _tag, String _msg) {
		Log.i(_tag, (_msg==null)? " unknown error message" : _msg);
	}
}
