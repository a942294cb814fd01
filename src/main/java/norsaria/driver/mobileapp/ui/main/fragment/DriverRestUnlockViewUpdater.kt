package norsaria.driver.mobileapp.ui.main.fragment

import android.view.View
import norsaria.driver.mobileapp.databinding.FragmentMainOrderList2Binding

internal class DriverRestUnlockViewUpdater(private val fragment: MainOrderListTabFragment) : suspend (Int) -> Unit  {
    override suspend fun invoke(value: Int) {
        // Every branch ends with the slider reset below; values other than 0 and 2 hide the button
        // and frame.
        when (value) {
            // State 0 shows the attend button and frame but hides the slider.
            0 -> {
                (fragment.binding as FragmentMainOrderList2Binding).btnDriverAttend.visibility = View.VISIBLE
                (fragment.binding as FragmentMainOrderList2Binding).fayDriverRestUnlock.visibility = View.VISIBLE
                (fragment.binding as FragmentMainOrderList2Binding).staDriverRestUnlock.visibility = View.GONE
            }
            // State 2 leaves the attend button's visibility as it was.
            2 -> {
                (fragment.binding as FragmentMainOrderList2Binding).fayDriverRestUnlock.visibility = View.VISIBLE
                (fragment.binding as FragmentMainOrderList2Binding).staDriverRestUnlock.visibility = View.VISIBLE
                (fragment.binding as FragmentMainOrderList2Binding).staDriverRestUnlock.resetSlider();
            }
            else -> {
                (fragment.binding as FragmentMainOrderList2Binding).btnDriverAttend.visibility = View.GONE
                (fragment.binding as FragmentMainOrderList2Binding).fayDriverRestUnlock.visibility = View.GONE
            }
        }
        (fragment.binding as FragmentMainOrderList2Binding).staDriverRestUnlock.resetSlider();
    }
}
