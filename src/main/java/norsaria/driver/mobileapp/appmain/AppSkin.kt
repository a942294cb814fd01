package norsaria.driver.mobileapp.appmain

import android.content.Context
import dagger.hilt.android.HiltAndroidApp
import norsaria.driver.mobileapp.ProjectDevice
import norsaria.driver.mobileapp.tsutility.ThemeUtil

/**
 * The application: builds the Hilt component, keeps the application context for code that has no
 * other way to reach it, and applies the skin the user chose before any screen opens.
 */
@HiltAndroidApp
class AppSkin : Hilt_AppSkin() {

    override fun onCreate() {
        appContext = applicationContext
        super.onCreate()
        ThemeUtil.applyTheme(ProjectDevice(this).readAppSkin())
    }

    companion object {
        @JvmStatic
        lateinit var appContext: Context
            private set
    }
}
