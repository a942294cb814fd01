package norsaria.driver.mobileapp.datastore

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Reads and writes single preference values on the IO context. A key never stored reads as the
 * given default.
 */
class PreferencesService(
    private val prefDataStore: PrefDataStoreService,
    private val ioContext: CoroutineContext
) {
    /** The stored login key, "" until one is saved; emits again on every change. */
    val loginKey: Flow<String> = prefDataStore.data.map { it[PrefDataStore.LOGIN_KEY] ?: "" }

    suspend fun getInt(key: Preferences.Key<Int>, default: Int = 0): Int = get(key) ?: default

    suspend fun getBoolean(key: Preferences.Key<Boolean>, default: Boolean = false): Boolean = get(key) ?: default

    suspend fun getString(key: Preferences.Key<String>, default: String = ""): String = get(key) ?: default

    suspend fun <T> putData(key: Preferences.Key<T>, value: T) = withContext(ioContext) {
        prefDataStore.edit { it[key] = value }
    }

    private suspend fun <T> get(key: Preferences.Key<T>): T? = withContext(ioContext) {
        prefDataStore.data.first()[key]
    }
}
