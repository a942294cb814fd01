/*
 * Speaks Korean text through the platform TextToSpeech engine. init must run before speak. It
 * shuts down any earlier engine and builds a new one, whose callback sets the Korean locale and
 * isReady on success. It also ties shutdown to the destroy event of the given lifecycle. speak
 * drops text until then, then reads the 0x2000 option on ioContext to pick the audio usage before
 * queueing or flushing.
 */
package norsaria.driver.mobileapp.sound

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.Locale
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier

/**
 * 한국어 음성 안내. 앱 옵션 0x2000 이면 미디어 음량으로, 아니면 알림 음량으로 말한다.
 */
class TtsPlay @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesService: PreferencesService,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext
) : TtsPlayService {

    private var tts: TextToSpeech? = null
    /**
     * Stays false until the engine reports SUCCESS, and goes back to false on re-init or destroy.
     */
    private var isReady = false

    override fun init(lifecycle: Lifecycle) {
        tts?.shutdown()
        isReady = false
        tts = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts?.language = Locale.KOREAN
                isReady = true
            }
        }
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                tts?.shutdown()
                tts = null
                isReady = false
            }
        })
    }

    override fun speak(message: String, isAdd: Boolean) {
        // Text that arrives before the engine is ready is dropped, not kept for later.
        if (message.isBlank() || !isReady) return
        CoroutineScope(ioContext).launch {
            val isMedia = (preferencesService.getInt(PrefDataStore.APP_OPTION) and 0x2000) > 0
            tts?.setAudioAttributes(
                android.media.AudioAttributes.Builder()
                    .setUsage(if (isMedia) android.media.AudioAttributes.USAGE_MEDIA else android.media.AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
            // The utterance id is the message's hash, so repeated identical messages share an id.
            tts?.speak(message, if (isAdd) TextToSpeech.QUEUE_ADD else TextToSpeech.QUEUE_FLUSH, null, message.hashCode().toString())
        }
    }
}
