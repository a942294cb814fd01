/*
 * Emits the current time in seconds, then waits periodMs, repeating until the collecting coroutine
 * is cancelled.
 */
package norsaria.driver.mobileapp.ui.main

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import norsaria.driver.mobileapp.tsutility.TsUtil

internal class TimeStampPoller(private val periodMs: Long) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        while (true) {
            collector.emit(TsUtil.getCurrentTimeStampSecond())
            delay(periodMs)
        }
    }
}
