package norsaria.driver.mobileapp.service

import norsaria.driver.mobileapp.appmain.AppCore

/**
 * 화면이 시작/중지하는 백그라운드 서비스. 동기화 서비스(MyService) 그 자체이며, 실행 중에는 AppCore 에
 * 자신을 알려 예전 화면의 음성 안내(onSpeakTTS)도 받는다.
 */
class BackgroundService : MyService() {

    override fun onCreate() {
        super.onCreate()
        AppCore.getInstance()?.setService(this)
    }

    override fun onDestroy() {
        AppCore.getInstance()?.let { if (it.service === this) it.setService(null) }
        super.onDestroy()
    }

    fun onSpeakTTS(text: String, async: Boolean): Boolean {
        repository.tts(text, async)
        return true
    }
}
