/*
 * Yields the caller's creation extras, or the host activity's defaults when the function is null
 * or returns null.
 */
package norsaria.driver.mobileapp.ui.route.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val it = function?.invoke()
        return it ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
