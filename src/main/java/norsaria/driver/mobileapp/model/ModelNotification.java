/*
 * Builds and posts status-bar notifications for the app. A constructor fixes the channel, title,
 * text, sound choice and click target on the instance. One of three create methods then registers
 * a channel on Android O and later, builds a NotificationCompat notification and posts it under
 * m_notify_key. createMessageNotification opens ReceiveNotifyMessageActivity with the fields of a
 * received message, createNotification picks a sound from m_sound_type and may hand the builder
 * back instead of posting, and createOrderNotification shows a combined title line. The default
 * click target is BackgroundRunningActivity, which either just closes or starts Intro.
 */
package norsaria.driver.mobileapp.model;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import norsaria.driver.mobileapp.ProjectDevice;
import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.appmain.AppCore;
import norsaria.driver.mobileapp.object.ObjRecvMsg;
import norsaria.driver.mobileapp.ui.ReceiveNotifyMessageActivity;
import norsaria.driver.mobileapp.ui.intro.Intro;

// status 바 알림기능
public class ModelNotification {
	private Context m_context;
	/**
	 * Used both as the id passed to notify and as the PendingIntent request code, so posting again
	 * with the same key replaces the earlier notification and its intent extras.
	 */
	private int m_notify_key;
	/**
	 * Base channel id; createMessageNotification and createNotification append the sound URI to
	 * this field in place, so its value changes on each of those calls.
	 */
	private String m_ch_id;
	private String m_ch_name;
	private String m_title;
	private String m_msg;
	/**
	 * Content text for createOrderNotification only; the other create methods show m_msg instead.
	 */
	private String subMessage = "";

	private boolean m_is_auto_cancel;
	/**
	 * Read only by createNotification: -1 gives no sound, 0 the message sound, 1 the order sound
	 * chosen in device settings, and any other value also gives no sound.
	 */
	private int m_sound_type;
	/**
	 * NotificationManager importance level, applied when the channel is created on Android O and
	 * later.
	 */
	private int m_importance_lev;
	/**
	 * When true on Android O and later, createNotification returns the builder without posting it.
	 */
	private boolean m_is_service;

	/**
	 * Click target; when left null, a create method builds its default one, and once set it stays
	 * on the instance for later calls.
	 */
	private Intent notificationIntent = null;
	/**
	 * Received message whose fields createMessageNotification copies into the click intent.
	 */
	private ObjRecvMsg m_recv_msg	= null;

	/**
	 * Takes every setting explicitly; m_recv_msg stays null and no click intent is set.
	 */
	public ModelNotification(Context _context, int _notify_key, String _ch_id, String _ch_name, String _title, String _msg, boolean _is_auto_cancel, int _sound_type, int _importance_lev, boolean _is_service)
	{
		m_context = _context;
		m_notify_key = _notify_key;
		m_ch_id = _ch_id;
		m_ch_name = _ch_name;
		m_title = _title;
		m_msg = _msg;

		m_is_auto_cancel = _is_auto_cancel;
		m_sound_type = _sound_type;
		m_importance_lev = _importance_lev;

		m_is_service = _is_service;

		m_recv_msg = null;
	}

	/**
	 * Posts a notification for a received message with the fixed message sound. When no click
	 * intent was supplied it reads m_recv_msg, so the instance should come from a constructor that
	 * stores a message.
	 */
	public void createMessageNotification() {
		NotificationManager notificationManager = null;
		notificationManager = (NotificationManager) this.m_context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			// 채널 ID값은 앱 내에서 알림을 구분하기 위한 ID값 입니다.
			// 채널 이름은 사용자가 알림 앱설정에서 확인할 수 있습니다.
			Uri m_sound_res_id = Uri.parse("android.resource://callgo.norsaria.driver.mobileapp/" + R.raw.sound_msg);
			// Adding the sound URI makes the channel id differ per sound; on Android O and later a
			// channel keeps the sound it was first created with, so a different sound needs a
			// different id.
			this.m_ch_id += m_sound_res_id == null ? "" : m_sound_res_id.toString();

			// 오레오 버전 이상부터는 알림, 상태 표시줄 색상, 사운드 등 대부분의 알림 동작을 이 채널을 통해 조작합니다.
			// 오레오 버전보다 낮은 버전에서는 크게 고려하지 않으셔도 됩니다.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel notificationChannel = new NotificationChannel(this.m_ch_id, this.m_ch_name, this.m_importance_lev);

				if (m_sound_res_id != null) {
					notificationChannel.setSound(m_sound_res_id, new AudioAttributes.Builder()
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
							.setUsage(AudioAttributes.USAGE_ALARM)
							.build());
					notificationChannel.setShowBadge(true);
				}
				notificationManager.createNotificationChannel(notificationChannel);
			}


			// 알림을 생성하고 알림이 클릭되었을 때 이동될 화면을 설정합니다.
			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.m_context, this.m_ch_id);

			// Extras are keyed by string resources rather than literals, so the reading side has
			// to look them up with the same resource keys.
			if(notificationIntent == null) {
				notificationIntent = new Intent(this.m_context, ReceiveNotifyMessageActivity.class);

				notificationIntent.putExtra(m_context.getString(R.string.key_msg_id), m_recv_msg.nid);
				notificationIntent.putExtra(m_context.getString(R.string.key_target_id), m_recv_msg.target_user_id);
				notificationIntent.putExtra(m_context.getString(R.string.key_user_id), m_recv_msg.user_id);
				notificationIntent.putExtra(m_context.getString(R.string.key_msg_head), m_recv_msg.head);
				notificationIntent.putExtra(m_context.getString(R.string.key_msg_body), m_recv_msg.body);
				notificationIntent.putExtra(m_context.getString(R.string.key_msg_reg_persn), m_recv_msg.reg_prsn);
				notificationIntent.putExtra(m_context.getString(R.string.key_msg_reg_date), m_recv_msg.reg_date);
				notificationIntent.putExtra(m_context.getString(R.string.key_type_cd), m_recv_msg.msg_type_cd);
			}

			// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
			// request code, and FLAG_IMMUTABLE is required for PendingIntents on Android 12 and
			// later.
			PendingIntent pendingIntent = PendingIntent.getActivity(this.m_context, m_notify_key, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			notificationBuilder
					.setContentTitle(this.m_title)
					.setContentText(this.m_msg)
					.setAutoCancel(this.m_is_auto_cancel)
					.setSmallIcon(R.mipmap.ic_launcher_round)
					.setLargeIcon(null)
					.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
					.setContentIntent(pendingIntent).setShowWhen(false);

			// Below Android O the sound comes from the notification rather than the channel, so it
			// is set on the builder as well; setSound overrides the default sound that DEFAULT_ALL
			// would use.
			if (m_sound_res_id != null) {
				notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
						.setSound(m_sound_res_id);
			}

			// 알림 생성
			notificationManager.notify(this.m_notify_key, notificationBuilder.build());
		}
	}

	/**
	 * Builds from a received message: the sender name becomes the title and the body the text, and
	 * with a null message both stay empty. Auto-cancel, sound type 0 and high importance are
	 * fixed.
	 */
	public ModelNotification(Context _context, int _notify_key, String _ch_id, String _ch_name, ObjRecvMsg _msg) {
		m_context = _context;
		m_notify_key = _notify_key;
		m_ch_id = _ch_id;
		m_ch_name = _ch_name;

		m_title = "";
		m_msg = "";

		m_recv_msg = _msg;

		if (_msg != null) {
			m_title = _msg.reg_prsn;
			m_msg = _msg.body;
		}

		m_is_auto_cancel = true;
		m_sound_type = 0;
		m_importance_lev = NotificationManager.IMPORTANCE_HIGH;
		m_is_service = false;
	}

	/**
	 * Same as the message constructor, but the given intent becomes the click target instead of
	 * the one a create method would build.
	 */
	public ModelNotification(Context _context, int _notify_key, String _ch_id, String _ch_name, ObjRecvMsg _msg, Intent intent) {
		m_context = _context;
		m_notify_key = _notify_key;
		m_ch_id = _ch_id;
		m_ch_name = _ch_name;

		m_title = "";
		m_msg = "";

		m_recv_msg = _msg;

		if (_msg != null) {
			m_title = _msg.reg_prsn;
			m_msg = _msg.body;
		}

		m_is_auto_cancel = true;
		m_sound_type = 0;
		m_importance_lev = NotificationManager.IMPORTANCE_HIGH;
		m_is_service = false;
		notificationIntent = intent;
	}

	/**
	 * Meant for createOrderNotification: title and body form the title line and subMsg the text.
	 */
	public ModelNotification(Context _context, int _notify_key, String _ch_id, String _ch_name, String title, String body, String subMsg) {
		m_context = _context;
		m_notify_key = _notify_key;
		m_ch_id = _ch_id;
		m_ch_name = _ch_name;

		m_title = title;
		m_msg = body;

		m_recv_msg = null;

		subMessage = subMsg;

		m_is_auto_cancel = true;
		m_sound_type = 0;
		m_importance_lev = NotificationManager.IMPORTANCE_HIGH;
		m_is_service = false;
	}

	/**
	 * Trampoline screen opened by the default click intent of createNotification and
	 * createOrderNotification; it shows no layout and finishes inside onCreate.
	 */
	public static class BackgroundRunningActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			AppCore appCore = AppCore.getInstance();

			// 현재 배차앱이 구동 중이었다면... 클릭하면 activity를 종료하면 활성화 됨
			// 구동 중이 아니었다면... 기존 로직과 동일하게 동작
			if (appCore != null && appCore.getAppCurrentActivity() != null) {
				finish();
			} else {
				// With no current activity recorded, the tap starts the app from Intro before this
				// screen closes.
				Intent intent = new Intent(this, Intro.class);
				startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * Returns a builder only on Android O or later with m_is_service set; otherwise it posts the
	 * notification itself and returns null, and it also returns null when the notification service
	 * is unavailable.
	 */
	public NotificationCompat.Builder createNotification() {
		NotificationCompat.Builder notificationBuilder = null;

		NotificationManager notificationManager = null;
		notificationManager = (NotificationManager) this.m_context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			// 채널 ID값은 앱 내에서 알림을 구분하기 위한 ID값 입니다.
			// 채널 이름은 사용자가 알림 앱설정에서 확인할 수 있습니다.
			Uri m_sound_res_id = null;

			// Example: sound type 1 with a stored order sound of 4 resolves to sound_order5, while
			// a stored value of 0 or below, or above 4, leaves no sound and no URI is appended to
			// the channel id.
			if(m_sound_type != -1) {
				switch (m_sound_type) {
					case 0:
						m_sound_res_id = Uri.parse("android.resource://callgo.norsaria.driver.mobileapp/" + R.raw.sound_msg);
						break;
					case 1: {
						ProjectDevice m_device = new ProjectDevice(m_context);
						int baecha_idx = m_device.readBaechaSound();
						if(baecha_idx > 0) {
							switch (baecha_idx) {
								case 1: m_sound_res_id = Uri.parse("android.resource://callgo.norsaria.driver.mobileapp/" + R.raw.sound_order1); break;
								case 2: m_sound_res_id = Uri.parse("android.resource://callgo.norsaria.driver.mobileapp/" + R.raw.sound_order2); break;
								case 3: m_sound_res_id = Uri.parse("android.resource://callgo.norsaria.driver.mobileapp/" + R.raw.sound_order3); break;
								case 4: m_sound_res_id = Uri.parse("android.resource://callgo.norsaria.driver.mobileapp/" + R.raw.sound_order5); break;
								default: m_sound_res_id = null; break;
							}
						}
					}
					break;
				}
			}
			this.m_ch_id += m_sound_res_id == null ? "" : m_sound_res_id.toString();

			// 오레오 버전 이상부터는 알림, 상태 표시줄 색상, 사운드 등 대부분의 알림 동작을 이 채널을 통해 조작합니다.
			// 오레오 버전보다 낮은 버전에서는 크게 고려하지 않으셔도 됩니다.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel notificationChannel = new NotificationChannel(this.m_ch_id, this.m_ch_name, this.m_importance_lev);

				if (m_sound_res_id != null) {
					notificationChannel.setSound(m_sound_res_id, new AudioAttributes.Builder()
							.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
							.setUsage(AudioAttributes.USAGE_ALARM)
							.build());
					// The badge is shown only on channels that carry a sound.
					notificationChannel.setShowBadge(true);
				} else {
					notificationChannel.setShowBadge(false);
				}
				notificationManager.createNotificationChannel(notificationChannel);
			}


			// 알림을 생성하고 알림이 클릭되었을 때 이동될 화면을 설정합니다.
			notificationBuilder = new NotificationCompat.Builder(this.m_context, this.m_ch_id);

			if(notificationIntent == null) {
				// CLEAR_TOP with SINGLE_TOP reuses an instance of the trampoline already on top
				// instead of stacking another one.
				notificationIntent = new Intent(this.m_context, BackgroundRunningActivity.class);
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			}

			PendingIntent pendingIntent = PendingIntent.getActivity(this.m_context, m_notify_key, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			notificationBuilder
					.setContentTitle(this.m_title)
					.setContentText(this.m_msg)
					.setAutoCancel(this.m_is_auto_cancel)
					.setSmallIcon(R.mipmap.ic_launcher_round)
					.setLargeIcon(BitmapFactory.decodeResource(this.m_context.getResources(), R.mipmap.ic_launcher))
					.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
					.setContentIntent(pendingIntent).setShowWhen(false);

			if (m_sound_res_id != null) {
				notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
						.setSound(m_sound_res_id);
			}

			// 알림 생성
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && m_is_service)
			{
				// 서비스에서는 반환된 builder로 직접 알림을 띄움
			}
			else
			{
				notificationManager.notify(this.m_notify_key, notificationBuilder.build());
				// Clearing the reference tells the caller, through the null return, that the
				// notification was already posted.
				notificationBuilder = null;
			}

		}

		return notificationBuilder;
	}

	/**
	 * Posts an order notification without setting a channel sound. It always opens
	 * BackgroundRunningActivity, because the local intent shadows the notificationIntent field, so
	 * an intent given to a constructor is ignored here.
	 */
	public void createOrderNotification() {
		NotificationManager notificationManager = null;
		notificationManager = (NotificationManager) this.m_context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {

			this.m_ch_id += "";

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel notificationChannel = new NotificationChannel(this.m_ch_id, this.m_ch_name, this.m_importance_lev);
				notificationManager.createNotificationChannel(notificationChannel);
			}

			NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.m_context, this.m_ch_id);

			Intent notificationIntent = new Intent(this.m_context, BackgroundRunningActivity.class);
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

			PendingIntent pendingIntent = PendingIntent.getActivity(this.m_context, m_notify_key, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			// Example: title "A", body "B" and subMsg "C" give the title "A(B)" with the text "C".
			notificationBuilder
					.setContentTitle(this.m_title + "(" + this.m_msg + ")")
					.setContentText(this.subMessage)
					.setAutoCancel(this.m_is_auto_cancel)
					.setSmallIcon(R.mipmap.ic_launcher_round)
					.setLargeIcon(null)
					.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
					.setContentIntent(pendingIntent).setShowWhen(false);

			// 알림 생성
			notificationManager.notify(this.m_notify_key, notificationBuilder.build());
		}
	}
}
