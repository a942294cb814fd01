/*
 * kotlinx.serialization wrapper whose items arrive under the key list, with an empty list when the
 * key is missing. Each Item maps one snake_case record with a default for every field, and regDate
 * is kept as the server's text without parsing.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cash payments recorded on an order so far.
 */
@Serializable
data class CashPayApprovalList(
    @SerialName("list")
    val list: List<Item> = listOf()
) {
    @Serializable
    data class Item(
        @SerialName("nid")
        val nid: Long = 0,
        @SerialName("order_id")
        val orderId: Long = 0,
        @SerialName("pay_amount")
        val payAmount: Int = 0,
        @SerialName("reg_date")
        val regDate: String = ""
    )
}
