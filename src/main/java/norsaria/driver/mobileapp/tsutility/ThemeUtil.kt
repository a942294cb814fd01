package norsaria.driver.mobileapp.tsutility

import androidx.appcompat.app.AppCompatDelegate

object ThemeUtil {
    /**
     * Applies a skin key of the skin list: 15 is night, 1 follows the system, anything else is day.
     */
    fun applyTheme(skin: Int) {
        AppCompatDelegate.setDefaultNightMode(
            when (skin) {
                15 -> AppCompatDelegate.MODE_NIGHT_YES
                1 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
    }
}
