/*
 * Reads everything from the launching intent's extras and sends no request. A missing string extra
 * becomes empty text. The reply button forwards the three int ids unchanged to ChatActivity,
 * together with the sender name, and then closes this screen.
 */
package norsaria.driver.mobileapp.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity

/**
 * A tapped message notification: the message as the notification carried it, and a reply button
 * that opens the thread with its sender (type 0 company, 1 shop).
 */
class ReceiveNotifyMessageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_msg)
        val head = intent.getStringExtra(getString(R.string.key_msg_head)) ?: ""
        val body = intent.getStringExtra(getString(R.string.key_msg_body)) ?: ""
        val regPerson = intent.getStringExtra(getString(R.string.key_msg_reg_persn)) ?: ""
        val regDate = intent.getStringExtra(getString(R.string.key_msg_reg_date)) ?: ""

        findViewById<TextView>(R.id.tvw_msg_title)!!.setText(R.string.title_receive_message)
        findViewById<View>(R.id.tvw_msg_back)!!.setOnClickListener { finish() }
        // The writing layout is reused here. Its edit box is hidden so the screen reads as a
        // received message.
        findViewById<EditText>(R.id.edt_msg_body)!!.visibility = View.GONE
        findViewById<TextView>(R.id.tvw_msg_target)!!.text = "$regPerson  $regDate"
        // A blank head shows only the body. Otherwise the screen shows the head, an empty line,
        // then the body.
        findViewById<TextView>(R.id.tvw_msg_body)!!.text = if (head.isBlank()) body else "$head\n\n$body"
        findViewById<Button>(R.id.btn_msg_ok)!!.apply {
            setText(R.string.reply)
            setOnClickListener {
                // Any id missing from the launching intent is forwarded as 0; for example, a
                // notification without key_user_id opens the chat with user id 0. The sender name
                // goes under the literal key "targetName", not under a string-resource key.
                startActivity(Intent(this@ReceiveNotifyMessageActivity, ChatActivity::class.java)
                    .putExtra(getString(R.string.key_type_cd), intent.getIntExtra(getString(R.string.key_type_cd), 0))
                    .putExtra(getString(R.string.key_target_id), intent.getIntExtra(getString(R.string.key_target_id), 0))
                    .putExtra(getString(R.string.key_user_id), intent.getIntExtra(getString(R.string.key_user_id), 0))
                    .putExtra("targetName", regPerson))
                // Finishes after starting the chat, so going back from the chat does not return to
                // this screen.
                finish()
            }
        }
    }
}
