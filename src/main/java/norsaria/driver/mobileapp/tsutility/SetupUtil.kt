package norsaria.driver.mobileapp.tsutility

object SetupUtil {
    /**
     * Bits of the extended app option (PrefDataStore.APP_EXTEND_OPTION, AppDoc.mExtendOption).
     */
    enum class AppOptionExtendFlag(val typeValue: Int) {
        // 지도 화면을 진행 방향으로 회전
        FLAG_ASSIGN_MAP_ROTATE(0x1),
        // 완료 탭의 건수를 표시하지 않음
        FLAG_ORDER_STATE_6_COUNT_GONE(0x2),
    }
}
