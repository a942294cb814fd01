/*
 * Supplies CreationExtras for a view model: the given function's result, or the host activity's
 * default extras when no function is given.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException while the fragment is unattached.
        return function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
