/*
 * Lists notices as title over date and opens the tapped notice's title and body in a message box.
 */
package norsaria.driver.mobileapp.ui

import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Notices of the company; a notice opens in a message box.
 */
class NoticeListActivity : RestListActivity() {
    override val titleRes = R.string.title_notice_list
    override val protocol = ProtocolHttpRest.HTTP.NOTICEBOARD_LIST

    /**
     * Re-read from appDoc on each access, so rows and taps use the current list.
     */
    private val notices get() = appCore.appDoc.mNoticeList?.list.orEmpty()

    override fun rows(): List<String> = notices.map { "${it.head}\n${it.reg_date}" }

    override fun onRowClick(position: Int) {
        notices.getOrNull(position)?.let { showMessageBox(it.head, it.body) }
    }
}
