/*
 * Hands the message to another app through a smsto: intent, with the number in the uri and the
 * text in "sms_body". This screen sends nothing itself and sees no delivery result.
 */
package norsaria.driver.mobileapp.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.ui.base.BaseActivity

/**
 * 고객 문자 보내기: the driver writes a message to the customer number given in key_target,
 * and the phone's SMS app sends it.
 */
class SendSmsToCustomerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val phone = intent.getStringExtra(getString(R.string.key_target)) ?: ""
        // Without a number, the screen closes before its layout is set.
        if (phone.isBlank()) {
            finish()
            return
        }
        setContentView(R.layout.activity_send_sms_to_customer)
        requireViewById<TextView>(R.id.tvwSmsTarget).text = phone
        val edtSmsBody = requireViewById<EditText>(R.id.edtSmsBody)
        requireViewById<Button>(R.id.btnSmsCancel).setOnClickListener { finish() }
        requireViewById<Button>(R.id.btnSmsSend).setOnClickListener {
            val body = edtSmsBody.text.toString()
            // A blank body shows a toast and keeps the screen open.
            if (body.isBlank()) {
                CustomToastView.show(this, getString(R.string.failed_sms_body_empty))
                return@setOnClickListener
            }
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).putExtra("sms_body", body)
            // If no app takes the intent, startActivity throws. The screen then stays open with
            // the typed text.
            try {
                startActivity(smsIntent)
                // Closes as soon as the SMS app has been started, before anything is sent.
                finish()
            } catch (e: Exception) {
                CustomToastView.show(this, getString(R.string.failed_sms_send))
            }
        }
    }
}
