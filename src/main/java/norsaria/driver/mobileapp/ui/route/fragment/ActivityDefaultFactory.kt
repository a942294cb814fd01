/*
 * Supplies the host activity's default ViewModel factory to callers that expect a
 * factory-producing function.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactory(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not yet attached, so call this only
        // after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
