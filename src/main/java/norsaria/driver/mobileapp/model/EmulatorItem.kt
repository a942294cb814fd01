package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A package whose presence on the device marks it as an emulator or a remote-control tool.
 */
@Serializable
data class EmulatorItem(
    @SerialName("package_name")
    val packageName: String = ""
)
