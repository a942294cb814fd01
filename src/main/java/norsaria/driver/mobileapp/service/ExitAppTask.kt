package norsaria.driver.mobileapp.service

import norsaria.driver.mobileapp.event.EventBus
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * 어플리케이션 종료 태스크
 */
internal class ExitAppTask(
        private val service: MyService,
        private val activity: BaseActivity
) {
    /**
     * The notice goes out before exitApp, and event 98 follows once exitApp returns.
     */
    suspend operator fun invoke() {

        // 종료 메시지를 전달 한다.//
        service.notifyExit("시스템 요청에 의해 클라이언트를 종료합니다.")

        // try to exit//
        activity.exitApp()

        // 이벤트 post//
        EventBus.post(98)
    }
}
