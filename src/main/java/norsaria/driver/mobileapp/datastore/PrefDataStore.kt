/*
 * Opens a Preferences DataStore on one file in the app's files folder. It exposes only that
 * store's data flow and its edit call, passing both through unchanged. The companion object holds
 * the file name and every typed key used to read or write entries, grouped by value type: strings,
 * ints, then booleans.
 */
package norsaria.driver.mobileapp.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow

/**
 * Preferences DataStore kept in one file of the app's files folder. Only one instance may be open
 * on the file at a time, so it is provided as a singleton.
 */
class PrefDataStore(context: Context) : PrefDataStoreService {

    /**
     * The lambda only gives the file location. The factory decides when to call it.
     */
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        context.preferencesDataStoreFile(FILE_NAME)
    }

    /**
     * The getter returns the store's own flow. Collectors get the current preferences and then
     * every later change.
     */
    override val data: Flow<Preferences>
        get() = dataStore.data

    /**
     * DataStore runs transform on a mutable copy and writes the result as one update. If transform
     * throws, nothing is written.
     */
    override suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        dataStore.edit(transform)
    }

    companion object {
        /**
         * Changing this name points the store at a different file, so earlier values can no longer
         * be read.
         */
        const val FILE_NAME = "driver_preferences"

        /**
         * The string given to each key is its stored name. Renaming one leaves the old entry
         * unread.
         */
        val LOGIN_KEY = stringPreferencesKey("LOGIN_KEY")
        val BASE_URL_KEY = stringPreferencesKey("BASE_URL_KEY")
        val FILE_URL = stringPreferencesKey("FILE_URL")
        val THIRD_PARTY_URL = stringPreferencesKey("THIRD_PARTY_URL")

        /**
         * These int keys read as null when no value has been stored, so callers must supply their
         * own defaults.
         */
        val APP_OPTION = intPreferencesKey("APP_OPTION")
        val APP_EXTEND_OPTION = intPreferencesKey("APP_EXTEND_OPTION")
        val IS_OPEN_APPLICATION = intPreferencesKey("IS_OPEN_APPLICATION")
        val SOUND_TYPE_CD = intPreferencesKey("SOUND_TYPE_CD")
        val CHANGE_TEXT_SIZE = intPreferencesKey("CHANGE_TEXT_SIZE")

        val COMPANY_SHOP_CONFIG_FLAG = intPreferencesKey("COMPANY_SHOP_CONFIG_FLAG")
        val COMPANY_DRIVER_CONFIG_FLAG = intPreferencesKey("COMPANY_DRIVER_CONFIG_FLAG")
        val COMPANY_DRIVER_APP_CONFIG_FLAG = intPreferencesKey("COMPANY_DRIVER_APP_CONFIG_FLAG")
        val DRIVER_CONFIG_FLAG = intPreferencesKey("DRIVER_CONFIG_FLAG")
        val ORDER_MAX_RUNNING_COUNT = intPreferencesKey("ORDER_MAX_RUNNING_COUNT")
        val AUTO_DELAY_RUN_SEC = intPreferencesKey("AUTO_DELAY_RUN_SEC")
        val AUTO_DELAY_DONE_SEC = intPreferencesKey("AUTO_DELAY_DONE_SEC")
        val AUTO_DELAY_DISTANCE = intPreferencesKey("AUTO_DELAY_DISTANCE")
        val AUTO_MAX_DELAY = intPreferencesKey("AUTO_MAX_DELAY")

        /**
         * Like the others, these boolean keys return null until a value is first written.
         */
        val AUTO_ASSIGN_LOCATE = booleanPreferencesKey("AUTO_ASSIGN_LOCATE")
        val IS_AUTO_MAP = booleanPreferencesKey("IS_AUTO_MAP")
        val RUNNING_ORDER_CHECK = booleanPreferencesKey("RUNNING_ORDER_CHECK")
        val IS_MARKER_TITLE_HIDE = booleanPreferencesKey("IS_MARKER_TITLE_HIDE")
        val IS_TRACKING_MODE = booleanPreferencesKey("IS_TRACKING_MODE")
    }
}
