/*
 * Sets the marker-title-hide state, flipping the current flow value when hideFlag is null, then
 * stores it in the repository and redraws the markers with it.
 */
package norsaria.driver.mobileapp.ui.mapv2

internal class MarkerTitleHideUpdate(
    private val hideFlag: Boolean?,
    private val model: MapViewModel,
) {
    suspend operator fun invoke() {
        val hide = hideFlag ?: !model.isMarkerTitleHideFlow.value
        model.isMarkerTitleHideFlow.value = hide
        model.repository.setIsMarkerTitleHide(hide)
        model.updateMarkers(
            model.selOrderItem.value,
            model.orderPackListFlow.value,
            model.isRunOrders.value,
            hide)
    }
}
