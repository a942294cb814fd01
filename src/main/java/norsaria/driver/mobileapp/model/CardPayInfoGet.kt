package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What is left to pay on an order and which VAN companies may take the card: bit n of
 * vanSetupFlag enables VAN key n, vanAutoPayId is the company's preferred one.
 */
@Serializable
data class CardPayInfoGet(
    @SerialName("order_id")
    val orderId: Long = 0,
    @SerialName("customer_cost")
    val customerCost: Int = 0,
    @SerialName("customer_pay_remain_amount")
    val remainAmount: Int = 0,
    @SerialName("van_setup_flag")
    val vanSetupFlag: Int = 0,
    @SerialName("van_company_auto_pay_id")
    val vanAutoPayId: Int = 0
)
