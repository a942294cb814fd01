/*
 * Returns the host activity's default ViewModelProvider.Factory on each call, read only when
 * invoked, so the fragment must be attached then.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () ->
ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
