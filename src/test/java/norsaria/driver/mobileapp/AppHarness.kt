package norsaria.driver.mobileapp

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dispatchstub.DispatchServer
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.retrofit.BootstrapUrl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The host's part of a run, shared by AppHost and the tests: the stand-in dispatch server with a company and a
 * driver, a device with that driver's SIM number, an ANDROID_ID and the requested permissions, the content
 * providers of the manifest installed (Android does that before the app runs; Robolectric does not), the app's
 * server setting pointed at the stand-in, and activities started as Android starts them.
 */
class AppHarness {
    val app: Application = RuntimeEnvironment.getApplication()
    val server: DispatchServer = DispatchServer.start(0, 0, 0)
    val companyId = server.addCompany("한빛 배달", "0212345678")
    val driverId = server.addDriver(companyId, "김기사", PHONE)
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number(PHONE)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "3a5f0c8e9b7d2146")
        val info = app.packageManager.getPackageInfo(app.packageName,
            PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA)
        shadowOf(app).grantPermissions(*info.requestedPermissions)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        app.getSharedPreferences(BootstrapUrl.PREF_NAME, 0).edit().putString(BootstrapUrl.KEY, server.bootstrapUrl()).commit()
    }

    /** As after the first start: terms agreed and permissions confirmed, so Intro goes straight to login. */
    fun agreed(): AppHarness {
        ProjectDevice(app).writeMemberTermAgree(true)
        app.getSharedPreferences("PrefData", 0).edit().putInt(app.getString(R.string.key_permission_type), 1).commit()
        return this
    }

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Starts the activity an intent names, through its whole start-up, and lets it settle. */
    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent)
        controllers += controller
        controller.setup()
        settle()
        return controller.get()
    }

    /** The next activity the app asked Android to start, if any. */
    fun nextIntent(from: Activity? = null): Intent? =
        from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity

    /** Follows the app from the launcher, starting each activity it asks for, until one of type [target] runs. */
    fun <T : Activity> runUntil(target: Class<T>, maxScreens: Int = 8): T {
        var intent: Intent? = launcherIntent()
        repeat(maxScreens) {
            val activity = start<Activity>(intent ?: error("the app started nothing more"))
            if (target.isInstance(activity)) return target.cast(activity)
            intent = waitForNext(activity)
        }
        error("${target.simpleName} was not reached")
    }

    fun waitForNext(from: Activity? = null, seconds: Int = 10): Intent? {
        repeat(seconds * 10) {
            nextIntent(from)?.let { return it }
            settle(1)
        }
        return null
    }

    /** Runs the main looper while background work (network, sockets) goes on. */
    fun settle(rounds: Int = 10) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    fun waitUntil(seconds: Int = 10, condition: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (condition()) return true
            settle(1)
        }
        return condition()
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        settle(2)
        AppCore.releaseInstance()
        server.stop()
    }

    companion object {
        const val PHONE = "01012345678"

        /** The visible texts of a screen, with their view ids where they have one. */
        fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
            if (view.visibility != View.VISIBLE) return out
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
            return out
        }
    }
}
