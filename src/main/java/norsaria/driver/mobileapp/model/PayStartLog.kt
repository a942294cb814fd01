package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to logging a card payment start: retCode above 0 gives the pay nid in retVal and the
 * shop and terminal data the VAN app needs; otherwise retMsg says why not.
 */
@Serializable
data class PayStartLog(
    @SerialName("ret_cd")
    val retCode: Int = 0,
    @SerialName("ret_val")
    val retVal: Long = 0,
    @SerialName("ret_msg")
    val retMsg: String = "",
    @SerialName("ret_dup_key")
    val retDufKey: Long = 0,
    @SerialName("customer_email")
    val customerEmail: String = "",
    @SerialName("van_info")
    val vanInfo: String = "",
    @SerialName("van_tid")
    val tid: String = "",
    @SerialName("van_sub_id")
    val subId: String = "",
    @SerialName("shop_biz_num")
    val shopBizNum: String = "",
    @SerialName("shop_name")
    val shopName: String = "",
    @SerialName("shop_ceo_name")
    val shopCeoName: String = "",
    @SerialName("shop_address")
    val shopAddress: String = "",
    @SerialName("shop_tel_num")
    val shopTelNum: String = ""
)
