package norsaria.driver.mobileapp.tsutility;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import norsaria.driver.mobileapp.custom.CustomDialog;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.custom.CustomToastView;
import norsaria.driver.mobileapp.ui.base.BaseActivity;
import norsaria.driver.mobileapp.ui.main.MainActivity;

/**
 * The app's open screens in the order they came to the front (the last one is current), and the
 * dialogs each screen has opened, so they can be closed with it.
 */
public class ActivityUtil
{
	private final ArrayList<BaseActivity> m_activity_list = new ArrayList<>();
	private final HashMap<BaseActivity, ArrayList<CustomDialog>> m_dialog_map = new HashMap<>();

	// Called on every resume: the activity moves to the end of the list and becomes current.
	public synchronized void addActivity(BaseActivity _activity)
	{
		m_activity_list.remove(_activity);
		m_activity_list.add(_activity);
	}

	public synchronized void delActivity(BaseActivity _activity)
	{
		clearDialog(_activity);
		m_activity_list.remove(_activity);
	}

	public synchronized void clearActivity()
	{
		for (BaseActivity activity : new ArrayList<>(m_activity_list))
		{
			clearDialog(activity);
			activity.finish();
		}
		m_activity_list.clear();
	}

	public synchronized BaseActivity getCurActivity()
	{
		if (m_activity_list.isEmpty()) return null;

		return m_activity_list.get(m_activity_list.size() - 1);
	}

	// The main screen while it is open, else null.
	public synchronized BaseActivity getMainActivity()
	{
		for (BaseActivity activity : m_activity_list)
		{
			if (activity instanceof MainActivity) return activity;
		}
		return null;
	}

	public synchronized int getSize()
	{
		return m_activity_list.size();
	}

	public void showToast(final String _msg)
	{
		final BaseActivity activity = getCurActivity();
		if (null == activity) return;

		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				CustomToastView.show(activity, _msg);
			}
		});
	}

	/**
	 * Opens a dialog on the current screen and keeps it with that screen. Returns null when no
	 * screen is open.
	 */
	public synchronized CustomDialog addDialog(String _title, String _body, String _cancel, String _center, String _ok,
											   CustomDialogListener _listener, View _view, boolean _is_copy)
	{
		BaseActivity activity = getCurActivity();
		if (null == activity) return null;

		CustomDialog dialog = new CustomDialog(activity, _title, _body, _cancel, _center, _ok, _listener, _view, _is_copy);

		ArrayList<CustomDialog> list = m_dialog_map.get(activity);
		if (null == list)
		{
			list = new ArrayList<>();
			m_dialog_map.put(activity, list);
		}
		list.add(dialog);

		dialog.show();
		return dialog;
	}

	// The dialog itself while the screen still holds it, else null.
	public synchronized CustomDialog findDialog(BaseActivity _activity, CustomDialog _dialog)
	{
		ArrayList<CustomDialog> list = m_dialog_map.get(_activity);
		if (null == list || !list.contains(_dialog)) return null;

		return _dialog;
	}

	public synchronized void removeDialog(BaseActivity _activity, CustomDialog _dialog)
	{
		ArrayList<CustomDialog> list = m_dialog_map.get(_activity);
		if (null == list || !list.remove(_dialog)) return;

		if (_dialog.isShowing()) _dialog.dismiss();
	}

	// Closes every dialog the screen opened.
	public synchronized void clearDialog(BaseActivity _activity)
	{
		ArrayList<CustomDialog> list = m_dialog_map.remove(_activity);
		if (null == list) return;

		for (CustomDialog dialog : list)
		{
			if (dialog.isShowing()) dialog.dismiss();
		}
	}
}
