/*
 * Screen for requesting a payout of points. The list comes through the base protocol, and the
 * header's balance and account are loaded again on every resume. The action button sends the
 * entered amount as a save request. Results reach onResult by protocol: a save shows the server
 * message, reloads the header only when ret_cd is positive, and asks for the list again in every
 * case.
 */
package norsaria.driver.mobileapp.ui

import android.os.Bundle
import android.view.View
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Withdrawal of call money to the driver's bank account: the account and balance on top, the
 * earlier requests below, and a button to request an amount.
 */
class CashPointRequestActivity : RestListActivity() {
    override val titleRes = R.string.title_cash_point_request
    override val protocol = ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_OBJ_LOAD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base onCreate has already finished the activity, setup stops here.
        if (isFinishing) return
        headerView.visibility = View.VISIBLE
        actionButton.visibility = View.VISIBLE
        actionButton.setText(R.string.title_cash_point_request)
        actionButton.setOnClickListener {
            // The entered amount goes out as the single request_amount parameter.
            askInput(getString(R.string.title_cash_point_request), true) { amount ->
                request(ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_OBJ_SAVE, arrayOf("request_amount=$amount"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so the header balance is fresh after the user comes back to
        // the screen.
        requestInfo()
    }

    /** The account and the point balance of the header. */
    private fun requestInfo() = appCore.onRequestJsonData(ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_INFO, null, null, null, false, null)

    override fun rows(): List<String> = appCore.appDoc.mCashPointReqList?.list.orEmpty().map {
        "${it.reg_date}  ${it.state_name}\n${getString(R.string.text_amount_won, it.request_amount.toString())}"
    }

    override fun onResult(protocol: ProtocolHttpRest.HTTP) {
        when (protocol) {
            ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_INFO -> appCore.appDoc.mPaymentInfo?.let {
                headerView.text = "${getString(R.string.text_point_string, getString(R.string.text_amount_won, it.driver_point_money.toString()))}\n" +
                        "${it.bank_name} ${it.bank_account_num} ${it.bank_user_name}"
            }
            ProtocolHttpRest.HTTP.CASH_POINT_REQUEST_OBJ_SAVE -> {
                appCore.appDoc.mProcedureResult?.let {
                    showMessageBox(it.ret_msg)
                    if (it.ret_cd > 0) requestInfo()
                }
                requestList()
            }
            else -> {}
        }
    }
}
