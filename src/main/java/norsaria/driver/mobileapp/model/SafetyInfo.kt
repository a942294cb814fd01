package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the driver last passed the bike check and the safety rule check, and whether each has
 * expired (1).
 */
@Serializable
data class SafetyInfo(
    @SerialName("bike_checked_at")
    val bikeCheckedAt: String? = null,
    @SerialName("bike_checked_expired")
    val bikeCheckedExpired: Int = 0,
    @SerialName("rule_checked_at")
    val ruleCheckedAt: String? = null,
    @SerialName("rule_checked_expired")
    val ruleCheckedExpired: Int = 0
)
