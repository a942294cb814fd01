package norsaria.driver.mobileapp.`object`

import com.google.gson.annotations.SerializedName
import norsaria.driver.mobileapp.model.SafetyInfo

/**
 * When the driver last passed the bike check and the safety rule check; an expired flag of 1 sends
 * the driver to the safety form before work.
 */
class ObjDriverSafetyInfo {
    @SerializedName("bike_checked_at") var bikeCheckedAt: String? = null
    @SerializedName("bike_checked_expired") var bikeCheckedExpired: Int = 0
    @SerializedName("rule_checked_at") var ruleCheckedAt: String? = null
    @SerializedName("rule_checked_expired") var ruleCheckedExpired: Int = 0
}

fun SafetyInfo.setDriverSafety(): ObjDriverSafetyInfo = ObjDriverSafetyInfo().also {
    it.bikeCheckedAt = bikeCheckedAt
    it.bikeCheckedExpired = bikeCheckedExpired
    it.ruleCheckedAt = ruleCheckedAt
    it.ruleCheckedExpired = ruleCheckedExpired
}
