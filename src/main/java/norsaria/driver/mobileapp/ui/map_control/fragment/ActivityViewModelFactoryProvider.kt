/*
 * Exposes the host activity's default ViewModel factory as a zero-argument function.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import androidx.fragment.app.Fragment

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * Read on every call, so it throws if the fragment is detached.
     */
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
