package norsaria.driver.mobileapp.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * 메시지 수신 알림 버스 (서비스 -> 채팅 화면)
 */
object MessageEventBus {
    val events = MultiEvents()

    fun post(event: Any) = events.post(event)

    inline fun <reified T> subscribe(): Flow<T> = events.subscribe().filterIsInstance<T>()
}
