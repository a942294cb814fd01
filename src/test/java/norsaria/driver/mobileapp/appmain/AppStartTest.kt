/*
 * Boots the app under Robolectric from the manifest's launcher intent, as Android would. It checks
 * that the first screen shows some text containing "1.0". The Application is asserted to be
 * AppSkin, the launcher activity is run through setup, and the main looper is drained. Then the
 * text of every TextView in the window is gathered.
 */
package norsaria.driver.mobileapp.appmain

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherStartsAndShowsVersion() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AppSkin)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        // Runs work posted to the main thread during setup, so text set afterwards is already in
        // the views.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        fun walk(v: android.view.View) {
            // Visibility is not checked, so text in hidden views also counts toward the assertion.
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("TEXTS: $texts")
        assertTrue(texts.any { it.contains("1.0") })
    }
}
