package norsaria.driver.mobileapp.ui.message.message_box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The users this driver may write to (MessageTargetUserList2).
 */
@Serializable
data class MessageTargetUserList(
    @SerialName("list")
    val list: List<TargetData> = listOf()
)
