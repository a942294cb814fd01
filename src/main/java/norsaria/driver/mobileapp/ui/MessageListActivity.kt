package norsaria.driver.mobileapp.ui

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Received messages of the last 30 days (the older screen of the message box); a message opens
 * in a message box.
 */
class MessageListActivity : RestListActivity() {
    override val titleRes = R.string.title_message_list
    override val protocol = ProtocolHttpRest.HTTP.RECVMESSAGE_LIST

    override fun requestParams() = dateRangeParams(30)

    private val messages get() = appCore.appDoc.mMsgList?.list.orEmpty()

    override fun rows(): List<String> = messages.map { "${it.reg_prsn}  ${it.reg_date}\n${it.body}" }

    override fun onRowClick(position: Int) {
        messages.getOrNull(position)?.let { showMessageBox(it.body, true) }
    }
}
