package norsaria.driver.mobileapp.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 구독자에게 이벤트를 뿌려 주는 흐름. 구독자가 없을 때 보낸 이벤트는 버려진다.
 */
class MultiEvents {
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    fun subscribe(): SharedFlow<Any> = events.asSharedFlow()

    fun post(event: Any) {
        events.tryEmit(event)
    }
}
