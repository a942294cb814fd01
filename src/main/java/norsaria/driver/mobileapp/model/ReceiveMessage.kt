package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message from the company or a shop to this driver. nid 0 means there was none.
 */
@Serializable
data class ReceiveMessage(
    @SerialName("nid")
    val nid: Long = 0,
    @SerialName("user_id")
    val userId: Int = 0,
    @SerialName("target_user_id")
    val targetUserId: Int = 0,
    @SerialName("head")
    val head: String = "",
    @SerialName("body")
    val body: String = "",
    @SerialName("reg_prsn")
    val regPerson: String = "",
    @SerialName("reg_date")
    val regDateTime: String = ""
)
