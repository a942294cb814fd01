/*
 * Writes the count as text into the ORDER_CHAT tab label; a null label slot is skipped.
 */
package norsaria.driver.mobileapp.ui.main

internal class OrderChatCountUpdater(private val activity: MainActivity) {
    operator fun invoke(count: Int) {
        activity.tvwTabTextArray[MainActivity.SCREEN_MODE.ORDER_CHAT.ordinal]?.text = count.toString()
    }
}
