/*
 * Reacts to the first detected package by launching the blocked-app check in the view model's main
 * context, then cancels the scope that ran detection.
 */
package norsaria.driver.mobileapp.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class AppDetectCollector(
    private val scope: CoroutineScope,
    private val activity: MainActivity
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        scope.launch(activity.mainViewModel.mainContext()) {
            BlockedAppChecker(activity).invoke()
        }
        scope.cancel()
    }
}
