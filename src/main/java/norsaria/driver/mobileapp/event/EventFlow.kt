/*
 * Stream in which each emitted value reaches at most one collection. Each value is wrapped in a
 * Slot whose atomic flag lets only the first collector that reaches it deliver it. The shared flow
 * replays up to `replay` slots to new subscribers, but slots already taken are skipped.
 * asEventFlow hides emit behind a read-only delegate.
 */
package norsaria.driver.mobileapp.event

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 한 번만 소비되는 이벤트 흐름. 구독이 다시 시작되어도 이미 처리된 이벤트는 다시 전달되지 않는다.
 */
interface EventFlow<out T> : Flow<T>

class MutableEventFlow<T>(replay: Int = 3) : EventFlow<T>, FlowCollector<T> {

    private class Slot<T>(val value: T) {
        private val consumed = AtomicBoolean(false)
        /**
         * compareAndSet returns true for only the first caller, across all collectors and threads.
         */
        fun take(): Boolean = consumed.compareAndSet(false, true)
    }

    private val flow = MutableSharedFlow<Slot<T>>(replay = replay)

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect { slot ->
            if (slot.take()) collector.emit(slot.value)
        }
    }

    override suspend fun emit(value: T) {
        flow.emit(Slot(value))
    }
}

private class ReadOnlyEventFlow<T>(private val flow: EventFlow<T>) : EventFlow<T> by flow

fun <T> MutableEventFlow<T>.asEventFlow(): EventFlow<T> = ReadOnlyEventFlow(this)
