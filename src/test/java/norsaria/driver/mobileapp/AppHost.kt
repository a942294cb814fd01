package norsaria.driver.mobileapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dispatchstub.DispatchServer
import norsaria.driver.mobileapp.retrofit.BootstrapUrl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a run (README "Start"): starts the stand-in dispatch server, points the app's setting at it,
 * boots the app from the manifest's launcher as Android would (Application first, then the launcher activity and
 * every activity it goes on to start) and prints what each screen shows. Not a test: run it with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val server = DispatchServer.start(0, 0, 0)
        val company = server.addCompany("데모 배달", "0212345678")
        server.addDriver(company, "데모 기사", PHONE)
        val app = RuntimeEnvironment.getApplication()
        // The device: a SIM with the driver's number, the permissions granted, location on.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number(PHONE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "3a5f0c8e9b7d2146")
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions)
        app.getSharedPreferences(BootstrapUrl.PREF_NAME, 0).edit().putString(BootstrapUrl.KEY, server.bootstrapUrl()).commit()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screens = 0
        while (intent != null && screens++ < 10) {
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            settle()
            println("== ${activity.javaClass.simpleName}")
            print(activity.window.decorView)
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        server.stop()
    }

    private companion object { const val PHONE = "01012345678" }

    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}" + (id?.let { "  [$it]" } ?: ""))
        else if (id != null && view.isClickable) println("  control: $id (${view.javaClass.simpleName})")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
