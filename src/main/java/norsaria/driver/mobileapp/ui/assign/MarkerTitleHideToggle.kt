/*
 * Stores the marker-title-hidden setting, using the given value or else the inverse of the current
 * one, then saves it to the repository and rebuilds the map orders with it.
 */
package norsaria.driver.mobileapp.ui.assign

internal class MarkerTitleHideToggle(
    private val markerTitleHide: Boolean?,
    private val viewModel: AssignViewModel
) {

    suspend operator fun invoke() {
        // With no explicit value, the current setting is flipped
        val isHide = markerTitleHide
            ?: let { viewModel.isMarkerTitleHideFlow.value.not() }
        viewModel.isMarkerTitleHideFlow.value = isHide
        viewModel.repository.setIsMarkerTitleHide(isHide)
        // The new value is passed directly, so the rebuild does not depend on re-reading the flow.
        viewModel.buildMapOrders(
            viewModel.selOrderItem.value,
            viewModel.orderPackListFlow.value,
            viewModel.isRunOrders.value,
            isHide
        )
    }


}
