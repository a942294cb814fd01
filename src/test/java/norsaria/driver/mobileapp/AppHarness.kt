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
    private val services = mutableListOf<org.robolectric.android.controller.ServiceController<out android.app.Service>>()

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

    /** Creates and starts each service the app asked Android to start (Robolectric only records the request). */
    fun startServices(): List<android.app.Service> = generateSequence { shadowOf(app).nextStartedService }.map {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(it.component!!.className) as Class<android.app.Service>, it).also { c -> services += c }
            .create().startCommand(0, 1).get()
    }.toList().also { settle() }

    /** Like waitUntil, with the main looper's clock moving on as it waits (delays and debounces on the main thread). */
    fun waitTimed(seconds: Int = 10, condition: () -> Boolean): Boolean = waitUntil(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        condition()
    }

    /** As Android does once screens finish: destroys them and resumes the activity left on top. */
    fun closeFinished() {
        val done = controllers.filter { it.get().isFinishing }
        if (done.isEmpty()) return
        done.forEach { runCatching { it.pause().stop().destroy() } }
        controllers -= done.toSet()
        controllers.lastOrNull()?.let { runCatching { it.pause().resume() } }
        settle()
    }

    /** The text of the latest toast: a plain one, or the app's own toast view (CustomToastView). */
    fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()
        ?.let { t -> t.view?.let { texts(it).joinToString(" ") } ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast() }

    /** The dialog on screen, if any (the app's message boxes and the alert dialogs). */
    fun shownDialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Starts the activity [from] asked Android to start next. */
    fun <T : Activity> startNext(from: Activity? = null): T = start(nextIntent(from) ?: error("nothing was started"))

    /** Picks a drawer menu item of the main screen (its NavigationView) and starts the screen it opens. */
    fun <T : Activity> openDrawerItem(main: Activity, itemId: Int): T {
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.main_navigationView).menu
            .performIdentifierAction(itemId, 0)
        settle(2)
        return startNext(main)
    }

    /** As Android returns to a screen that started another for a result: pauses it, delivers the result, resumes it. */
    fun returnResult(to: Activity, request: Intent, resultCode: Int, data: Intent?) {
        val controller = controllers.first { it.get() === to }
        controller.pause()
        shadowOf(to).receiveResult(request, resultCode, data)
        controller.resume()
        settle()
    }

    /**
     * Starts an implicit intent (another app's deep link) as Android does: the activity whose filter matches; one that
     * finishes in onCreate is not started or resumed.
     */
    fun <T : Activity> startLink(intent: Intent): T {
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(info.name) as Class<T>, intent.setClassName(info.packageName, info.name))
        controllers += controller
        controller.create()
        if (!controller.get().isFinishing) controller.start().postCreate(null).resume().visible()
        settle()
        return controller.get()
    }

    fun stop() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        services.forEach { runCatching { it.destroy() } }
        settle(2)
        AppCore.releaseInstance()
        server.stop()
    }

    companion object {
        const val PHONE = "01012345678"

        /** A private field of the app's own objects (the sound pools a test checks). */
        fun field(owner: Any, name: String): Any = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

        /** The visible texts of a screen, with their view ids where they have one. */
        fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
            if (view.visibility != View.VISIBLE) return out
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
            return out
        }
    }
}
