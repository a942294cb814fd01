package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A virtual bank account issued to the driver for paying in cash points.
 */
@Serializable
data class VaccountResult(
    @SerialName("bank_name")
    val bankName: String = "",
    @SerialName("account_num")
    val accountNum: String = "",
    @SerialName("account_name")
    val accountName: String = ""
)
