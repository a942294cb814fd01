/*
 * Returns the host activity's ViewModelStore, so view models fetched through it are shared at
 * activity scope.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
