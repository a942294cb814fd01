package norsaria.driver.mobileapp.ui

import android.content.Intent
import android.net.Uri
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * The company's help: its name, its phone (tap to call), the help text and a help page (tap to
 * open it).
 */
class HelpActivity : RestListActivity() {
    override val titleRes = R.string.title_help
    override val protocol = ProtocolHttpRest.HTTP.HELP_INFO_GET

    override fun rows(): List<String> {
        val help = appCore.appDoc.mHelpInfo ?: return emptyList()
        return listOf(help.company_name, help.company_tel, help.help_text, help.help_url)
    }

    override fun onRowClick(position: Int) {
        val help = appCore.appDoc.mHelpInfo ?: return
        when (position) {
            1 -> actionCallWithConfirmDlg(help.company_tel)
            3 -> if (help.help_url.isNotBlank()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(help.help_url)))
        }
    }
}
