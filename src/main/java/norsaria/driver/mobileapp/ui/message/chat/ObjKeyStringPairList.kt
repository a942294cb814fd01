package norsaria.driver.mobileapp.ui.message.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Server standard texts (StandardTextList): phrases a driver can drop into a message.
 */
@Serializable
data class ObjKeyStringPairList(
    @SerialName("list")
    val list: List<Item> = listOf()
) {
    @Serializable
    data class Item(
        @SerialName("nid")
        val key: Int = 0,
        @SerialName("standard_text")
        val value: String = ""
    )
}
