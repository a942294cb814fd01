/*
 * Serializable holder for one string under the call_money key, empty by default.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DriverCallMoney(
    @SerialName("call_money")
    val callMoney:String = ""
)
