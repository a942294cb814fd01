package norsaria.driver.mobileapp.ui.message.message_box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One message of RecvMessageList3: sent by user_id (of type user_type) to target_user_id.
 */
@Serializable
data class MessageItem(
    @SerialName("nid")
    val nid: Long = 0,
    @SerialName("user_id")
    val userId: Int = 0,
    @SerialName("user_type")
    val userType: String = "",
    @SerialName("target_user_id")
    val targetUserId: Int = 0,
    @SerialName("head")
    val head: String = "",
    @SerialName("body")
    val body: String = "",
    @SerialName("reg_prsn")
    val regPerson: String = "",
    @SerialName("reg_date")
    val regDate: String = ""
)
