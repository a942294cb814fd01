package norsaria.driver.mobileapp.ui.message.message_box

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps the upstream flow and routes every value through a SubscribedFlowCollector.
class SubscribedFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call creates its own wrapper, so concurrent collections never share one.
        flow.collect(SubscribedFlowCollector(collector))
    }
}
