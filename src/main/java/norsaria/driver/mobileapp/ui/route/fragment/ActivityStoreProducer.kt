/*
 * Hands out the host activity's ViewModelStore; requireActivity throws if the fragment is
 * detached.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
