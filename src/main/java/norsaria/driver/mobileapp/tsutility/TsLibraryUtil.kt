package norsaria.driver.mobileapp.tsutility

import com.google.gson.Gson
import com.google.gson.JsonElement

object TsLibraryUtil {
    /**
     * Maps a REST answer onto the given class, or gives null when there is no answer or it does not
     * fit the class.
     */
    fun <T> fromJsonSafety(json: JsonElement?, classOfT: Class<T>): T? =
        try {
            json?.let { Gson().fromJson(it, classOfT) }
        } catch (e: Exception) {
            null
        }
}
