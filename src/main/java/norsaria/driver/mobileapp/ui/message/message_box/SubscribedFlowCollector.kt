package norsaria.driver.mobileapp.ui.message.message_box

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every value of a SubscribedFlow on to the collector that subscribed.
 */
class SubscribedFlowCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
