/*
 * Decodes the JSON "list" array of emulator packages; a missing key leaves the list empty.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmulatorList(
    @SerialName("list")
    val emulatorItems: List<EmulatorItem> = listOf()
) {
    fun getList(): List<EmulatorItem> = emulatorItems
}
