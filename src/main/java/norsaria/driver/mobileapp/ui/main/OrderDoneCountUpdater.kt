/*
 * Writes the count as text into the ORDER_DONE tab label; a null label slot is skipped.
 */
package norsaria.driver.mobileapp.ui.main

internal class OrderDoneCountUpdater(private val activity: MainActivity) {
    operator fun invoke(count: Int) {
        activity.tvwTabTextArray[MainActivity.SCREEN_MODE.ORDER_DONE.ordinal]?.text = count.toString()
    }
}
