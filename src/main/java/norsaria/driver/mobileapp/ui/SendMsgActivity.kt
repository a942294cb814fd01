/*
 * Subclasses supply only the title, the request and how the target id and body become parameters.
 * This base sets up the shared message layout with the read-only body hidden and checks the input
 * on the button. It then sends the request and handles only the answer whose procName matches its
 * own protocol.
 */
package norsaria.driver.mobileapp.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * Base of the two message-writing screens. The target is AppDoc.mSendToMsgTarget, set by whoever
 * opens the screen; the send result (ret_msg) is shown and a successful send closes the screen.
 */
abstract class SendMsgActivity : BaseActivity() {
    abstract val titleRes: Int
    abstract val protocol: ProtocolHttpRest.HTTP

    abstract fun params(targetId: Int, body: String): Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }
        setContentView(R.layout.activity_send_msg)
        // Read once at creation, so a target set later is not seen by this screen.
        val target = appCore.appDoc.mSendToMsgTarget
        findViewById<TextView>(R.id.tvw_msg_title)!!.setText(titleRes)
        findViewById<View>(R.id.tvw_msg_back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvw_msg_target)!!.text = target?.target_name ?: ""
        findViewById<View>(R.id.tvw_msg_body)!!.visibility = View.GONE
        val edtBody = findViewById<EditText>(R.id.edt_msg_body)!!
        findViewById<Button>(R.id.btn_msg_ok)!!.setOnClickListener {
            val body = edtBody.text.toString()
            // A missing target and a blank body get the same toast, and no request is sent.
            if (target == null || body.isBlank()) {
                appCore.showToast(getString(R.string.empty_string))
                return@setOnClickListener
            }
            displayLoading(true)
            setWaitHttpRes(true)
            // The body is sent exactly as typed, not trimmed. Text that is only whitespace never
            // reaches this line.
            appCore.onRequestJsonData(protocol, null, params(target.target_id, body), null, false, null)
        }
    }

    override fun onRecvControllerEvent(_what: IAppNotify.APP_NOTIFY?, _obj: Any?) {
        super.onRecvControllerEvent(_what, _obj)
        // Answers to other requests are left to the base class. The loading view stays until this
        // screen's own answer arrives.
        if (_what == IAppNotify.APP_NOTIFY.WEB_RECV_JSON && _obj is ProtocolHttpRest && _obj.procName == protocol) {
            displayLoading(false)
            setWaitHttpRes(false)
            // With no result object, the loading view is already hidden and the screen stays open
            // without a message.
            val result = appCore.appDoc.mProcedureResult ?: return
            if (result.ret_cd > 0) {
                // Success shows a toast and closes the screen. A failure keeps the typed text on
                // screen.
                appCore.showToast(result.ret_msg)
                finish()
            } else {
                showMessageBox(result.ret_msg)
            }
        }
    }
}
