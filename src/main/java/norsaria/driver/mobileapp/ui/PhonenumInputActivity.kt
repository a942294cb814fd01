package norsaria.driver.mobileapp.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.intro.Intro

/**
 * Asks for the driver's mobile number when the device gives none or the server does not know
 * it. The number is kept as "phoneNum" and the login starts again from Intro.
 */
class PhonenumInputActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phonenum_input)

        val edtPhonenum = findViewById<EditText>(R.id.edt_phonenum)!!
        val prefs = getSharedPreferences("PrefData", MODE_PRIVATE)
        edtPhonenum.setText(prefs.getString("phoneNum", ""))

        findViewById<Button>(R.id.btn_phonenum_ok)!!.setOnClickListener {
            val num = edtPhonenum.text.toString().filter { it.isDigit() }
            if (!num.startsWith("01") || num.length < 10) {
                appCore.showToast(getString(R.string.phonenum_input_invalid))
                return@setOnClickListener
            }
            prefs.edit().putString("phoneNum", num).commit()
            startActivity(Intent(this, Intro::class.java))
            finish()
        }
    }
}
