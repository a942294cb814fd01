/*
 * Groups the two serializable types of a receipt answer. OrderReceiptList decodes the JSON "list"
 * array into OrderReceiptItem rows, and each row is one card payment or cancel. The outer class
 * holds no state of its own. Any key the server leaves out decodes to 0 or an empty string.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class OrderReceipt {

    /**
     * An answer without a "list" key decodes to an empty list instead of failing, so callers can
     * iterate it without a null check.
     */
    @Serializable
    data class OrderReceiptList(
        @SerialName("list")
        val list: List<OrderReceiptItem> = listOf()
    )

    /**
     * A card payment or cancel made on an order, as its receipt shows it.
     */
    @Serializable
    data class OrderReceiptItem(
        @SerialName("nid")
        val nid: Long = 0,
        @SerialName("order_id")
        val orderId: Long = 0,
        @SerialName("order_num")
        val orderNum: String = "",
        @SerialName("card_name")
        val cardName: String = "",
        @SerialName("card_num")
        val cardNum: String = "",
        @SerialName("res_total_amount")
        val resTotalAmount: Int = 0,
        @SerialName("res_tran_type")
        val resTranType: String = "",
        @SerialName("res_tran_num")
        val resTranNum: String = "",
        @SerialName("res_installment")
        val resInstallment: String = "",
        @SerialName("res_approval_num")
        val resApprovalNum: String = "",
        @SerialName("res_approval_date")
        val resApprovalDate: String = "",
        @SerialName("shop_name")
        val shopName: String = "",
        @SerialName("shop_biz_num")
        val shopBizNum: String = "",
        @SerialName("shop_owner")
        val shopOwner: String = "",
        @SerialName("shop_tel")
        val shopTel: String = ""
    )
}
