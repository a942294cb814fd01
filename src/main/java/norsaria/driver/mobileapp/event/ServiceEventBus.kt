package norsaria.driver.mobileapp.event

/**
 * 화면에서 서비스로 보내는 이벤트 버스
 */
object ServiceEventBus {
    val serviceMultiEvents = MultiEvents()

    fun post(event: Any) = serviceMultiEvents.post(event)
}
