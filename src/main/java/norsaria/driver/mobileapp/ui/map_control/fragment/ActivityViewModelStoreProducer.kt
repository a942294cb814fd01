/*
 * Returns the host activity's ViewModelStore, so view models stored there outlive this fragment
 * and are shared across the activity.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
