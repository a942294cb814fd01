package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * One place the map search found: x is the longitude and y the latitude.
 */
@Serializable
data class MapSearchItem(
    val name: String = "",
    val address: String = "",
    val road_address: String = "",
    val x: Double = 0.0,
    val y: Double = 0.0
) {
    /** How a search list and the picked place show it. */
    override fun toString() = "$name ${road_address.ifBlank { address }}"
}
