/*
 * Wraps a SoundPool for the app's short sound effects, and also gives access to vibration and
 * stream volume through system services. The constructor picks media or notification audio usage
 * and prepares an empty type-to-id map. init must run before play can find any sound: it loads
 * each raw resource in the pair table and records its SoundPool id under its SOUND_TYPE. release
 * leaves the pool null, so neither init nor play may follow it.
 */
package norsaria.driver.mobileapp.manager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import java.util.HashMap;

import norsaria.driver.mobileapp.R;

public class SoundManager
{
	final private static String TAG = "SoundManager";

	public enum SOUND_TYPE
	{
		NONE,
		Order1,
		Order2,
		Order3,
		Order5,
		GPS,
		Counting,
		Done,
		Key,
		Login,
		Msg,
		AutoFail,
		Talk1,
		Talk2,
		Talk3,
		Talk4,
		Talk5;

		private static SOUND_TYPE[] g_all_values = values();
		/**
		 * Throws ArrayIndexOutOfBoundsException for an ordinal outside 0 to 16. The values array
		 * is cached because values() returns a fresh copy on each call.
		 */
		public static SOUND_TYPE fromOrdinal(int _n) { return g_all_values[_n]; }
	};

	private Context m_context;
	private SoundPool m_soundpool;
	private HashMap<SOUND_TYPE, Integer> m_map_soundpool;

	public SoundManager( Context _context, boolean _isMedia )
	{
		m_context = _context;

		AudioAttributes _attrs = null;

		// Media usage or notification usage depending on _isMedia
		if(
				_isMedia
		)
		{
			_attrs = new AudioAttributes.Builder()
					.setUsage( AudioAttributes.USAGE_MEDIA )
					.setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION )
					.build();
		}
		else
		{
			_attrs = new AudioAttributes.Builder()
					.setUsage( AudioAttributes.USAGE_NOTIFICATION )
					.setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION )
					.build();
		}

		// No maximum stream count is set, so the pool keeps SoundPool's default stream limit.
		m_soundpool = new SoundPool.Builder()
				.setAudioAttributes( _attrs )
				.build();

		m_map_soundpool = new HashMap<SOUND_TYPE, Integer>();
		m_audio = (AudioManager)  m_context.getSystemService(Context.AUDIO_SERVICE);
	}

	private final int SOUNDPOOL_STREAMS = 4;

	/** @formatter:off */
	private Object[] m_list_sound_item =
			{
					SOUND_TYPE.Order1, R.raw.sound_order1,
					SOUND_TYPE.Order2, R.raw.sound_order2,
					SOUND_TYPE.Order3, R.raw.sound_order3,
					SOUND_TYPE.Order5, R.raw.sound_order5,
					SOUND_TYPE.GPS, R.raw.sound_gps,
					SOUND_TYPE.Counting, R.raw.sound_counting,
					SOUND_TYPE.Done, R.raw.sound_done2,
					SOUND_TYPE.Key, R.raw.sound_key,
					SOUND_TYPE.Login, R.raw.sound_login,
					SOUND_TYPE.Msg, R.raw.sound_msg,
					SOUND_TYPE.AutoFail, R.raw.sound_autoorder_fail,
					SOUND_TYPE.Talk1, R.raw.sound_talk1,
					SOUND_TYPE.Talk2, R.raw.sound_talk2,
					SOUND_TYPE.Talk3, R.raw.sound_talk3,
					SOUND_TYPE.Talk4, R.raw.sound_talk4,
					SOUND_TYPE.Talk5, R.raw.sound_talk5
			};
	/** @formatter:on */

	public void init()
	{
		int _idx = 0;
		SOUND_TYPE _type = SOUND_TYPE.NONE;
		int _id = 0;

		// The table alternates type and resource id, so half its length is the number of pairs.
		// Pair _i sits at indexes _i*2 and _i*2+1; for example, pair 2 is Order3 at index 4 with
		// its resource at index 5.
		for( int _i = 0 ; _i < m_list_sound_item.length >> 1 ; _i ++ )
		{
			_idx = _i << 1;

			_type = (SOUND_TYPE) m_list_sound_item[_idx];
			_id = (int) m_list_sound_item[_idx + 1];

			// load returns the sound id at once while decoding continues in the background, so a
			// play issued before it finishes may produce no sound.
			int _soundID = m_soundpool.load( m_context, _id, 1 );

			m_map_soundpool.put( _type, _soundID );
		}

		Log.v( TAG, "[SoundManager] Init Finished" );
	}

	public void release()
	{
		if ( null != m_soundpool )
		{
			m_soundpool.release();
			m_soundpool = null;
			Log.d( TAG, "SoundPool Closed" );
		}
	}

	/**
	 * Returns true when the type has a loaded id, which does not show that playback actually
	 * started.
	 */
	public boolean play( SOUND_TYPE _type, boolean _is_page )
	{
		Log.d( TAG, "Playing Sound " + _type.name() );

		Integer p_soundid = m_map_soundpool.get( _type );

		if ( null != p_soundid )
		{
			{
				m_soundpool.setLoop( p_soundid, 0 );
				// Full volume on both channels, priority 1, no repeat and normal rate.
				m_soundpool.play( p_soundid, 1.00f, 1.00f, 1, 0, 1.00f );
			}

			return true;
		}

		return false;
	}

	private AudioManager m_audio;

	public void doVibrate( long _milliseconds )
	{
		try
		{
			Vibrator vibrator = (Vibrator) m_context.getSystemService( Context.VIBRATOR_SERVICE );

			if ( null != vibrator )
			{
				// API 28 and later use a one-shot effect at default amplitude with alarm-usage
				// attributes; older versions use the plain millisecond overload.
				if ( 28 <= Build.VERSION.SDK_INT )
				{
					AudioAttributes attr = new AudioAttributes.Builder()
							.setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION )
							.setUsage( AudioAttributes.USAGE_ALARM )
							.build();

					vibrator.vibrate( VibrationEffect.createOneShot( _milliseconds, VibrationEffect.DEFAULT_AMPLITUDE ), attr );
				}
				else
				{
					vibrator.vibrate( _milliseconds );
				}
			}
		}
		catch ( Exception e)
		{
			// Vibration failures are ignored.
		}
	}

	/**
	 * A SecurityException from setStreamVolume is swallowed, so the call then leaves the volume as
	 * it was.
	 */
	public void setSoundVolume( int _stream_type, int _volume, int _flags )
	{
		try
		{
			m_audio.setStreamVolume( _stream_type, _volume, _flags );
		}
		catch ( SecurityException e )
		{

		}
	}

	public int getSoundVolume( int _stream_type )
	{
		return m_audio.getStreamVolume( _stream_type );
	}
}
