/*
 * Holds one notice as kotlinx.serialization reads it from the server's JSON, where nid identifies
 * it. Any absent key falls back to 0 or an empty string.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoticeItem(
    @SerialName("nid")
    val nid: Long = 0,
    @SerialName("head")
    val head: String = "",
    @SerialName("body")
    val body: String = "",
    @SerialName("reg_person")
    val regPerson: String = "",
    @SerialName("img_url")
    val imgUrl: String = "",
    @SerialName("reg_date")
    val regDate: String = ""
)
