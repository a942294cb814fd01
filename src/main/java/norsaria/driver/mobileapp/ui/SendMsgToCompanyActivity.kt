package norsaria.driver.mobileapp.ui

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Writes a message to a company (target_id is the company id).
 */
class SendMsgToCompanyActivity : SendMsgActivity() {
    override val titleRes = R.string.title_send_msg_to_company
    override val protocol = ProtocolHttpRest.HTTP.SEND_MSG_TO_COMPANY

    override fun params(targetId: Int, body: String) = arrayOf("company_id=$targetId", "msg_body=$body")
}
