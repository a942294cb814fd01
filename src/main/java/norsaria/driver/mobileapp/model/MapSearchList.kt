/*
 * Decodes a map search answer; a missing "list" key gives an empty list.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

@Serializable
data class MapSearchList(
    val list: List<MapSearchItem> = listOf()
)
