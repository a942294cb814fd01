package norsaria.driver.mobileapp.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.intro.Intro

/**
 * Explains and asks for the app's runtime permissions. Location is required; once it is granted
 * the permission type is stored as 1 and the app goes back to Intro.
 */
class PermissionCheckActivity : BaseActivity() {

    companion object {
        val PERMISSIONS: Array<String> = arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
        ).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) add(Manifest.permission.READ_PHONE_NUMBERS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(Manifest.permission.POST_NOTIFICATIONS)
        }.toTypedArray()

        /**
         * True while the permissions were never confirmed here (type 0, which the main screen
         * also writes when location is withdrawn) or location is not granted.
         */
        fun isRequired(context: Context): Boolean =
            context.getSharedPreferences("PrefData", MODE_PRIVATE).getInt(context.getString(R.string.key_permission_type), 0) == 0
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
    }

    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getSharedPreferences("PrefData", MODE_PRIVATE).edit().putInt(getString(R.string.key_permission_type), 1).commit()
            startActivity(Intent(this, Intro::class.java))
            finish()
        } else {
            showMessageBox(getString(R.string.permission_check_denied))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_check)
        findViewById<Button>(R.id.btn_permission_ok)!!.setOnClickListener {
            permissionRequest.launch(PERMISSIONS)
        }
    }
}
