package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The notices this driver has already read or skipped, by nid.
 */
@Serializable
data class NoticeReadList(
    @SerialName("list")
    val list: List<NoticeReadItem> = listOf()
) {
    @Serializable
    data class NoticeReadItem(
        @SerialName("notice_nid")
        val noticeNid: Long = 0
    )
}
