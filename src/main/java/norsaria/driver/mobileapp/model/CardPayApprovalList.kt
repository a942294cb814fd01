/*
 * kotlinx.serialization wrapper whose items arrive under the key list, with an empty list when the
 * key is missing. Each Item maps one snake_case approval record, and every field has a default, so
 * a partial record still decodes.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The card approvals made on an order so far; each one can be cancelled through its VAN.
 */
@Serializable
data class CardPayApprovalList(
    @SerialName("list")
    val list: List<Item> = listOf()
) {
    /**
     * payRequestTaxAmount is declared as a String while the other amounts are Int, so code doing
     * arithmetic with it must convert it first. The res_ fields are kept as the server's text
     * without parsing, and isUseDupCheck is an Int flag rather than a Boolean.
     */
    @Serializable
    data class Item(
        @SerialName("nid")
        val nid: Long = 0,
        @SerialName("order_id")
        val orderId: Long = 0,
        @SerialName("pay_type_category")
        val payTypeCategory: String = "",
        @SerialName("pay_request_category_company_id")
        val payRequestCategoryCompanyId: Int = 0,
        @SerialName("pay_request_type_cd")
        val payRequestTypeCd: Int = 0,
        @SerialName("product_name")
        val productName: String = "",
        @SerialName("product_cost")
        val productCost: Int = 0,
        @SerialName("card_name")
        val cardName: String = "",
        @SerialName("pay_request_amount")
        val payRequestAmount: Int = 0,
        @SerialName("pay_request_tax_amount")
        val payRequestTaxAmount: String = "",
        @SerialName("pay_request_tax_free_amount")
        val payRequestTaxFreeAmount: Int = 0,
        @SerialName("res_tran_num")
        val resTranNum: String = "",
        @SerialName("res_tran_serial_num")
        val resTranSerialNum: String = "",
        @SerialName("res_acquirer_name")
        val resAcquirerName: String = "",
        @SerialName("res_installment")
        val resInstallment: String = "",
        @SerialName("res_approval_num")
        val resApprovalNum: String = "",
        @SerialName("res_approval_date")
        val resApprovalDate: String = "",
        @SerialName("res_org_approval_num")
        val resOrgApprovalNum: String = "",
        @SerialName("is_use_dup_check")
        val isUseDupCheck: Int = 0,
        @SerialName("dup_key")
        val dupKey: Long = 0
    )
}
