package norsaria.driver.mobileapp.sound

import androidx.lifecycle.Lifecycle

/**
 * 음성 안내(TTS)
 */
interface TtsPlayService {
    // lifecycle 이 끝나면 음성 엔진을 닫는다.
    fun init(lifecycle: Lifecycle)

    // isAdd: 말하는 중인 안내를 끊지 않고 뒤에 잇는다.
    fun speak(message: String, isAdd: Boolean)
}
