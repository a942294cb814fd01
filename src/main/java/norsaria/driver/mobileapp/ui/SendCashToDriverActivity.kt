/*
 * Loads DRIVER_LIST through the base list screen and shows each driver as name and number. Tapping
 * a row asks for an amount and sends SEND_CASH_TO_DRIVER. A successful send is followed by
 * DRIVER_CALL_MONEY_GET, and its answer redraws the balance in the header.
 */
package norsaria.driver.mobileapp.ui

import android.os.Bundle
import android.view.View
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Sends part of the driver's call money to another driver: pick the driver, enter the amount.
 */
class SendCashToDriverActivity : RestListActivity() {
    override val titleRes = R.string.title_send_cash_to_driver
    override val protocol = ProtocolHttpRest.HTTP.DRIVER_LIST

    /**
     * Read from appDoc on each access, so rows() and onRowClick see the same list positions.
     */
    private val drivers get() = appCore.appDoc.mDriverList?.list.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate may already have finished the screen without setting the layout, in
        // which case headerView is still unset.
        if (isFinishing) return
        headerView.visibility = View.VISIBLE
        showBalance()
    }

    private fun showBalance() {
        // A missing call-money object shows "0".
        headerView.text = getString(R.string.text_cash_string, appCore.appDoc.mCallMoney?.call_money ?: "0")
    }

    override fun rows(): List<String> = drivers.map { "${it.driver_name} (${it.driver_num})" }

    override fun onRowClick(position: Int) {
        val driver = drivers.getOrNull(position) ?: return
        askInput(driver.driver_name, true) { amount ->
            request(ProtocolHttpRest.HTTP.SEND_CASH_TO_DRIVER, arrayOf("target_driver_id=${driver.driver_id}", "send_cash=$amount"))
        }
    }

    override fun onResult(protocol: ProtocolHttpRest.HTTP) {
        if (protocol == ProtocolHttpRest.HTTP.DRIVER_CALL_MONEY_GET) showBalance()
        if (protocol != ProtocolHttpRest.HTTP.SEND_CASH_TO_DRIVER) return
        // ret_msg is shown whether the send succeeded or not.
        val result = appCore.appDoc.mProcedureResult ?: return
        showMessageBox(result.ret_msg)
        if (result.ret_cd > 0) {
            // The flag is set before the balance request goes out.
            appCore.isRequestCashPoint = true
            appCore.onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CALL_MONEY_GET, null, null, null, false, null)
        }
    }
}
