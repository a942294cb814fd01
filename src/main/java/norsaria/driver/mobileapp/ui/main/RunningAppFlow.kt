/*
 * Scans a list of packages until one is detected and hands its identifier to the collector. For
 * each item, in list order, three checks run in turn: the app's external package name contains it,
 * the package is installed, or an installed accessibility service id contains it.
 */
package norsaria.driver.mobileapp.ui.main

import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import norsaria.driver.mobileapp.model.EmulatorItem

internal class RunningAppFlow(
    private val list: List<EmulatorItem>,
    private val activity: MainActivity,
    private val manager: AccessibilityManager
) {
    // Polls every 5 seconds and emits once, on the first listed package that is detected.
    suspend operator fun invoke(collector: FlowCollector<String>) {
        while (true) {
            for (item in list) {
                // Read again for every item, so a change is seen on the next pass; a null chain
                // becomes blank and skips this check.
                val ext = activity.appCore?.appDoc?.mExternalPackageName ?: ""
                if (ext.isNotBlank() && ext.contains(item.packageName)) {
                    collector.emit(item.packageName)
                    return
                }

                if (activity.isPackageInstalled(item.packageName)) {
                    collector.emit(item.packageName)
                    return
                }

                // Emits the full service id rather than the bare package name.
                manager.installedAccessibilityServiceList.find { it.id.contains(item.packageName) }?.let {
                    collector.emit(it.id)
                    return
                }
            }
            delay(5_000L)
        }
    }
}
