/*
 * Brand entry decoded by kotlinx.serialization from snake_case JSON keys, with every field falling
 * back to an empty string when its key is absent.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrandInfo(
    @SerialName("brand_code")
    val brandCode: String = "",
    @SerialName("brand_name")
    val brandName: String = "",
    @SerialName("app_key")
    val appKey: String = ""
)
