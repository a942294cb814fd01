/*
 * Supplies ViewModel creation extras from the given producer when one is passed, otherwise from
 * the host activity's defaults.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke() = producer?.invoke() ?:
        fragment.requireActivity().defaultViewModelCreationExtras
}
