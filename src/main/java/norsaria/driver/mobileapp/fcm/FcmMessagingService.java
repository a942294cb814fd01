/*
 * Handles incoming Firebase Cloud Messaging data messages and token refreshes for the driver app.
 * Each data payload supplies title, msg and option_flag. When the flag is zero or below and an app
 * activity is current, the message is dropped. When the flag is positive and that activity is
 * visible, the text goes to AppCore as a PUSH_MESSAGE event. In every other case with both texts
 * present, a system notification is built through ModelNotification. A refreshed token is passed
 * to sendRegistrationToServer.
 */
package norsaria.driver.mobileapp.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.event.IAppNotify;
import norsaria.driver.mobileapp.model.ModelNotification;
import norsaria.driver.mobileapp.object.ObjPushMessage;

public class FcmMessagingService extends FirebaseMessagingService
{
	private static final String TAG = "FcmMessagingService";

	/**
	 * Reset by every data message: it is either parsed from the payload or set to 0.
	 */
	private int option_flag = 0;

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		Log.d(TAG, "From: " + remoteMessage.getFrom());

		AppCore core = AppCore.getInstance();

		// Check if message contains a data payload.
		if (remoteMessage.getData().size() > 0)
		{
			String title = remoteMessage.getData().get("title");
			String msg = remoteMessage.getData().get("msg");

			try
			{
				// Integer.parseInt throws NumberFormatException for a missing key (null) as well
				// as for non-numeric text, so both cases fall back to 0.
				option_flag = Integer.parseInt(remoteMessage.getData().get("option_flag"));
			}
			catch ( NumberFormatException e )
			{
				option_flag = 0;
			}

			// foreground and option_flag == 0 return
			if ( 0 >= option_flag && core != null && core.getAppCurrentActivity() != null)
			{
				return;
			}

			if ( title != null && msg != null )
			{
				// Stays true unless the message is handed to a visible activity. For example, flag
				// 1 with the activity shown gives an in-app PUSH_MESSAGE and no system
				// notification.
				boolean shown_noti = true;

				if ( 0 < option_flag )
				{
					if ( core != null )
					{
						if ( core.getAppCurrentActivity() != null )
						{
							if ( core.getAppCurrentActivity().isActivityVisible() )
							{
								shown_noti = false;

								ObjPushMessage obj = new ObjPushMessage();
								obj.push_title = title;
								obj.push_body = msg;

								core.notifyControllerEvent(IAppNotify.APP_NOTIFY.PUSH_MESSAGE, obj);
							}
						}
					}
				}

				if ( shown_noti )
				{
					showNotification( title, msg );
				}
			}
		}
	}

	@Override
	public void onNewToken(String token )
	{
		Log.d( TAG, "Refreshed token" );

		sendRegistrationToServer( token );
	}

	/**
	 * Builds a ModelNotification from two string resources and the message text, passing the
	 * current time narrowed to int as its second argument, then creates it.
	 */
	private void showNotification( String title, String body )
	{
		ModelNotification model = new ModelNotification( this, (int) System.currentTimeMillis(), getString( R.string.notify_fcm_key ),
				getString( R.string.notify_fcm_name ), title, body, true, 1, 4, false);

		model.createNotification();
	}

	private void sendRegistrationToServer( String token )
	{
		// Intentionally empty.
	}
}
