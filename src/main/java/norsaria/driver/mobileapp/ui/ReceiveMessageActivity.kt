/*
 * Drains a queue one entry at a time. showNextMessage pops an announced entry from appDoc, clears
 * mRecvMsg and requests the full message. The WEB_RECV_JSON answer then either fills the two text
 * views or, when nothing usable came back, moves straight on to the next entry. messageType
 * remembers the kind of message on screen, and reply() uses it to pick the shop or company writer.
 */
package norsaria.driver.mobileapp.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.`object`.ObjMessageData
import norsaria.driver.mobileapp.`object`.ObjSendMsgTarget
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * Shows the messages the sync socket announced (company or shop), one after another: each is
 * loaded by its nid, and the button answers it. The screen closes when the queue is empty.
 */
class ReceiveMessageActivity : BaseActivity() {
    private lateinit var tvwTarget: TextView
    private lateinit var tvwBody: TextView
    /**
     * Set by showNextMessage for the message now on screen. reply() reads it to choose the target
     * and the writer screen.
     */
    private var messageType = ObjMessageData.TYPE.MSG_FROM_COMPANY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }
        setContentView(R.layout.activity_send_msg)
        findViewById<TextView>(R.id.tvw_msg_title)!!.setText(R.string.title_receive_message)
        // The back label does not close the screen. It skips to the next queued message, and only
        // an empty queue or an unexpected type finishes the activity.
        findViewById<View>(R.id.tvw_msg_back)!!.setOnClickListener { showNextMessage() }
        // The shared message layout is also used for writing. Here its edit box is hidden so only
        // the read-only body shows.
        findViewById<View>(R.id.edt_msg_body)!!.visibility = View.GONE
        tvwTarget = findViewById(R.id.tvw_msg_target)!!
        tvwBody = findViewById(R.id.tvw_msg_body)!!
        findViewById<Button>(R.id.btn_msg_ok)!!.apply {
            setText(R.string.reply)
            setOnClickListener { reply() }
        }
        showNextMessage()
    }

    private fun showNextMessage() {
        val data = appCore.appDoc.popMsgData()
        val type = data?.let { ObjMessageData.TYPE.fromOrdinal(it.message_type) }
        // The first entry of any other type ends the screen, and later queued entries are not
        // shown here.
        if (data == null || (type != ObjMessageData.TYPE.MSG_FROM_COMPANY && type != ObjMessageData.TYPE.MSG_FROM_SHOP)) {
            finish()
            return
        }
        messageType = type
        // Cleared before the request so the answer handler never shows the previous message again.
        // An answer that fills nothing leaves it null, and the handler then skips ahead.
        appCore.appDoc.mRecvMsg = null
        displayLoading(true)
        setWaitHttpRes(true)
        appCore.onRequestJsonData(
            if (type == ObjMessageData.TYPE.MSG_FROM_SHOP) ProtocolHttpRest.HTTP.RECV_FROM_SHOP_MSG_GET else ProtocolHttpRest.HTTP.RECV_FROM_COMPANY_MSG_GET,
            null, arrayOf("msg_id=${data.message_key}"), null, false, null
        )
    }

    private fun reply() {
        // Does nothing until a message has loaded, for example while the request is still pending
        // and mRecvMsg is null.
        val msg = appCore.appDoc.mRecvMsg ?: return
        val target = ObjSendMsgTarget()
        if (messageType == ObjMessageData.TYPE.MSG_FROM_SHOP) {
            target.target_id = msg.user_id
            target.target_name = msg.reg_prsn
            appCore.appDoc.mSendToMsgTarget = target
            startActivityWithFadeInOut(SendMsgToShopActivity::class.java)
        } else {
            // Company messages are answered to the driver's own company from the login info, not
            // to a sender stored in the message.
            target.target_id = appCore.appDoc.mLoginInfoHttp.company_id
            target.target_name = appCore.appDoc.mLoginInfoHttp.company_name
            appCore.appDoc.mSendToMsgTarget = target
            startActivityWithFadeInOut(SendMsgToCompanyActivity::class.java)
        }
    }

    override fun onRecvControllerEvent(_what: IAppNotify.APP_NOTIFY?, _obj: Any?) {
        super.onRecvControllerEvent(_what, _obj)
        // Any JSON answer arriving as ProtocolHttpRest is taken as this screen's answer, because
        // procName is not checked.
        if (_what == IAppNotify.APP_NOTIFY.WEB_RECV_JSON && _obj is ProtocolHttpRest) {
            displayLoading(false)
            setWaitHttpRes(false)
            val msg = appCore.appDoc.mRecvMsg
            // A nid of 0 or less counts as no message. In that case the next entry is requested
            // instead of showing blank fields.
            if (msg == null || msg.nid <= 0L) {
                showNextMessage()
                return
            }
            tvwTarget.text = "${msg.reg_prsn}  ${msg.reg_date}"
            // A non-blank head is placed above the body, with one empty line between them.
            tvwBody.text = if (msg.head.isBlank()) msg.body else "${msg.head}\n\n${msg.body}"
        }
    }
}
