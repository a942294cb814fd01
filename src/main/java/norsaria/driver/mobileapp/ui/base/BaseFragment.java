/*
 * Base class for the app's fragments. It gives subclasses access to the AppCore singleton, a
 * readiness check on that core, three state flags, no-op event hooks to override, and helpers that
 * log a message or store an error row in the local database. Nothing in this class reads the
 * flags: they start false and change only through their setters.
 */
package norsaria.driver.mobileapp.ui.base;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.database.DatabaseHelper;
import norsaria.driver.mobileapp.database.DatabaseTableSchema;
import norsaria.driver.mobileapp.event.IAppNotify;

public class BaseFragment extends Fragment implements View.OnClickListener
{

	/**
	 * Returns the singleton or null. Both branches hand back the same getInstance() result, so
	 * callers must handle null.
	 */
	public AppCore getAppCore() {
		if(AppCore.getInstance() == null) {
			return null;
		}
		return AppCore.getInstance();
	}

	/**
	 * Returns false when no AppCore exists, and true at once if the app is exiting, which skips
	 * the other checks. Otherwise it returns true only when the sync server, retro server, app doc
	 * and that doc's mLoginInfoHttp are all non-null. The do/while(false) block lets each failed
	 * check break straight to the return.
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

	private boolean m_is_sort_fragment_data = false;
	public boolean isSortFragmentData() {
		return m_is_sort_fragment_data;
	}
	public void setSortFragmentData(boolean _is_change) {
		m_is_sort_fragment_data = _is_change;
	}

	public void onClick(View v) {

	}

	/**
	 * No-op hooks that subclasses override to receive controller events and watchdog ticks.
	 */
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {

	}
	public void onNotifyWatchDogTimer() {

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
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	public boolean onClickOrderTouchLock() {
		return false;
	}

	/**
	 * A null message is logged at info level as fixed placeholder text instead.
	 */
	public void printLog(String _tag, String _msg) {
		Log.i(_tag, (_msg==null)? " unknown error message" : _msg);
	}

	/**
	 * Each call opens a new DatabaseHelper on the current activity, inserts one ERROR_LOG row
	 * holding the class name and the message, then closes the database. Any exception is caught
	 * and logged, including one from a missing AppCore, so callers never see a failure.
	 */
	public void saveErrorMessage(String _class_name, String _error_msg) {
		try {
			DatabaseHelper dbHelper = new DatabaseHelper(getAppCore().getAppCurrentActivity());
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (db != null) {
				ContentValues values = new ContentValues();
				values.put("error_class_name", _class_name);
				values.put("error_log_message", _error_msg);
				db.insert(dbHelper.getTableName(DatabaseTableSchema.DB_TABLE.ERROR_LOG), null, values);

				db.close();
			}
		}catch(Exception e) {
			Log.e("", e.getMessage());
		}
	}
}
