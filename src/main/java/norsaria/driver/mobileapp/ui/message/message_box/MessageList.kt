/*
 * Body of the received-message answer; a missing list key decodes as an empty list.
 */
package norsaria.driver.mobileapp.ui.message.message_box

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageList(
    @SerialName("list")
    val list: List<MessageItem> = listOf()
)
