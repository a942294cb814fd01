/*
 * Passes the value unchanged to the activity's attend-button update.
 */
package norsaria.driver.mobileapp.ui.main

internal class ValueForwarder(private val activity: MainActivity) {
    operator fun invoke(value: Int) {
        activity.updateAttendButtons(value)
    }
}
