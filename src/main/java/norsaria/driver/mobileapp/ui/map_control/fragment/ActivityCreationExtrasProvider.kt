/*
 * Supplies ViewModel creation extras as a function object that a fragment can pass where an extras
 * producer is expected.
 */
package norsaria.driver.mobileapp.ui.map_control.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * The given producer wins when non-null; otherwise requireActivity throws if the fragment is
     * not attached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
