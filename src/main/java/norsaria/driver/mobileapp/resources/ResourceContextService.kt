package norsaria.driver.mobileapp.resources

import android.content.Context

/**
 * Gives view models the app's strings without holding an Activity.
 */
class ResourceContextService(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}
