package norsaria.driver.mobileapp.service

/**
 * 싱크 시작 태스크
 */
internal class SyncStartTask(
        private val service: MyService
) {
    suspend operator fun invoke() {

        // 서비스 로그인 정보 설정//
        val pref = service.fetchLoginInfoWithRetry(0)
        // A blank login_key keeps the current loginInfo; sync still starts.
        if (pref.login_key.isNotBlank()) {
            service.loginInfo.setInfo(pref)
        }

        // 싱크를 시작 한다.//
        service.syncSocketContact.start()
    }
}
