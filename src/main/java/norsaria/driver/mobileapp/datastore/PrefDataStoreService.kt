package norsaria.driver.mobileapp.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * The app's preference store: the current values as a flow, and one way to change them.
 */
interface PrefDataStoreService {
    val data: Flow<Preferences>

    suspend fun edit(transform: suspend (MutablePreferences) -> Unit)
}
