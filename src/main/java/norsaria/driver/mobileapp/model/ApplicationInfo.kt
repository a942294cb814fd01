package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The published app version and where to download it. An app_version above the running one asks
 * for an update; is_allow_low_version above 0 lets the driver go on without it.
 */
@Serializable
data class ApplicationInfo(
    val app_version: Int = 0,
    val down_url: String = "",
    val down_file_name: String = "",
    @SerialName("is_allow_low_version")
    val allowLowVersion: Int = 0,
    @SerialName("is_open")
    val open: Long = 0
) {
    fun is_allow_low_version(): Int = allowLowVersion

    fun is_open(): Long = open
}
