/*
 * Plays a raw notification sound or vibrates the device for callers of SoundPlayService. Each play
 * call reads APP_OPTION again on the injected IO context, so a change to the 0x2000 bit takes
 * effect on the next sound. Each call also gets its own MediaPlayer, which releases itself when
 * playback completes, so overlapping calls play at the same time. doVibrate runs on the caller's
 * thread and uses the one-shot effect API on Android O and later.
 */
package norsaria.driver.mobileapp.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier

/**
 * 알림음(raw 사운드)과 진동. 앱 옵션 0x2000 이면 미디어 음량으로, 아니면 알림 음량으로 낸다.
 */
class SoundPlay @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesService: PreferencesService,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext
) : SoundPlayService {

    // 설정 화면의 소리 번호(SoundManager.SOUND_TYPE 와 같은 순서)
    enum class SoundType(val rawId: Int) {
        /**
         * NONE has no resource behind its 0; play returns before it would reach
         * MediaPlayer.create.
         */
        NONE(0),
        ORDER1(R.raw.sound_order1),
        ORDER2(R.raw.sound_order2),
        ORDER3(R.raw.sound_order3),
        ORDER5(R.raw.sound_order5),
        GPS(R.raw.sound_gps),
        COUNTING(R.raw.sound_counting),
        DONE(R.raw.sound_done2),
        KEY(R.raw.sound_key),
        LOGIN(R.raw.sound_login),
        MESSAGE(R.raw.sound_msg),
        AUTO_FAIL(R.raw.sound_autoorder_fail),
        TALK1(R.raw.sound_talk1),
        TALK2(R.raw.sound_talk2),
        TALK3(R.raw.sound_talk3),
        TALK4(R.raw.sound_talk4),
        TALK5(R.raw.sound_talk5);

        /**
         * A stored setting number maps to an entry by ordinal, so reordering entries changes which
         * sound each saved number plays.
         */
        companion object {
            /**
             * Only 0..16 match an entry; any other number, such as -1 or 17, gives NONE and
             * nothing plays.
             */
            fun typeOf(value: Int): SoundType = values().getOrElse(value) { NONE }
        }
    }

    override fun play(type: SoundType) {
        if (type == SoundType.NONE) return
        // A fresh scope per call moves the preference read and player setup off the caller's
        // thread; nothing cancels it.
        CoroutineScope(ioContext).launch {
            val isMedia = (preferencesService.getInt(PrefDataStore.APP_OPTION) and 0x2000) > 0
            val attributes = AudioAttributes.Builder()
                .setUsage(if (isMedia) AudioAttributes.USAGE_MEDIA else AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            // create gives null when the resource cannot be prepared, and then nothing plays.
            val player = MediaPlayer.create(context, type.rawId, attributes, 0) ?: return@launch
            player.setOnCompletionListener { it.release() }
            player.start()
        }
    }

    override fun doVibrate(milliSeconds: Long) {
        // Zero or negative durations are ignored; createOneShot rejects non-positive durations.
        if (milliSeconds <= 0) return
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliSeconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliSeconds)
        }
    }
}
