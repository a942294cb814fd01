/*
 * Decodes the notices under the JSON "list" key; without it the list is empty.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeList(
    @SerialName("list")
    val list: List<NoticeItem> = listOf()
)
