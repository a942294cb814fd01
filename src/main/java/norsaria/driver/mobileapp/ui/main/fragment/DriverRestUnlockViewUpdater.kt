/*
 * Maps a state code onto the rest-unlock views: 0 shows the attend button and unlock frame, 2
 * shows the frame with the slider, and any other value hides the button and frame.
 */
package norsaria.driver.mobileapp.ui.main.fragment

import android.view.View

internal class DriverRestUnlockViewUpdater(private val fragment: MainOrderListTabFragment) : suspend (Int) -> Unit  {
    override suspend fun invoke(value: Int) {
        when (value) {
            0 -> {
                fragment.binding.btnDriverAttend.visibility = View.VISIBLE
                fragment.binding.fayDriverRestUnlock.visibility = View.VISIBLE
                // Only state 0 hides the slider; other states show it or leave it as it was.
                fragment.binding.staDriverRestUnlock.visibility = View.GONE
            }
            // btnDriverAttend keeps whatever visibility the previous state gave it.
            2 -> {
                fragment.binding.fayDriverRestUnlock.visibility = View.VISIBLE
                fragment.binding.staDriverRestUnlock.visibility = View.VISIBLE
                fragment.binding.staDriverRestUnlock.resetSlider();
            }
            else -> {
                // The slider's visibility is left unchanged in this branch.
                fragment.binding.btnDriverAttend.visibility = View.GONE
                fragment.binding.fayDriverRestUnlock.visibility = View.GONE
            }
        }
        // Runs for every value, so the slider returns to its start position on each update.
        fragment.binding.staDriverRestUnlock.resetSlider();
    }
}
