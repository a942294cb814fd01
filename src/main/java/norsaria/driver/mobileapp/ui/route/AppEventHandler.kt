/*
 * Forwards each app event unchanged to the activity's onAppEvent handler.
 */
package norsaria.driver.mobileapp.ui.route

import norsaria.driver.mobileapp.event.AppEvent

class AppEventHandler(private val activity: MapRouteActivity) {
    suspend operator fun invoke(event: AppEvent) {
        activity.onAppEvent(event)
    }
}
