package norsaria.driver.mobileapp.ui

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Writes a message to a shop (target_id is the shop id).
 */
class SendMsgToShopActivity : SendMsgActivity() {
    override val titleRes = R.string.title_send_msg_to_shop
    override val protocol = ProtocolHttpRest.HTTP.SEND_MSG_TO_SHOP

    override fun params(targetId: Int, body: String) = arrayOf("target_id=$targetId", "msg_body=$body")
}
