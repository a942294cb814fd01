package norsaria.driver.mobileapp

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README "Start"): the host's part of a run through AppHarness (the stand-in dispatch server, the
 * device, the app's server setting), then the app booted from the manifest's launcher as Android would (Application
 * first, then the launcher activity and every activity it goes on to start), printing what each screen shows.
 * Not a test: run it with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val host = AppHarness()
        println("dispatch stand-in at ${host.server.bootstrapUrl()}, driver ${AppHarness.PHONE}")
        var intent: Intent? = host.launcherIntent()
        var screens = 0
        while (intent != null && screens++ < 10) {
            val activity = host.start<android.app.Activity>(intent)
            host.settle(20)
            println("== ${activity.javaClass.simpleName}")
            print(activity.window.decorView)
            intent = host.waitForNext(activity, 3)
        }
        host.stop()
    }

    private fun print(view: View) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (view is TextView && view.text.isNotBlank()) println("  text: ${view.text}" + (id?.let { "  [$it]" } ?: ""))
        else if (id != null && view.isClickable) println("  control: $id (${view.javaClass.simpleName})")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
