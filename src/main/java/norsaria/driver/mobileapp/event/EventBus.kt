package norsaria.driver.mobileapp.event

/**
 * 앱 전체 이벤트 버스 (소켓/서비스 -> 서비스 수집기). Int 코드(98, 99) 또는 AppEvent 를 보낸다.
 */
object EventBus {
    val multiEvents = MultiEvents()

    fun post(event: Any) = multiEvents.post(event)
}
