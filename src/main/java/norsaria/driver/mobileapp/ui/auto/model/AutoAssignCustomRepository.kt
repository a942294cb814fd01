/*
 * Gathers the storage behind the auto-assign settings. Area names go through LocateDao, and the
 * area switch and the option word go through PreferencesService. Every method except
 * getAssignLocateList suspends, and the view model calls them on its IO context.
 */
package norsaria.driver.mobileapp.ui.auto.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.AssignLocate
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.room.dao.LocateDao

/**
 * 오토 배차 설정: the auto-assign-by-area switch, the app option and the area names (tbAssignLocate).
 */
class AutoAssignCustomRepository(
    private val preferenceService: PreferencesService,
    private val locateDao: LocateDao,
    val loginInfo: LoginInfo
) {
    /** An error gives no list rather than ending the screen. */
    fun getAssignLocateList(): Flow<List<AssignLocate>> =
        locateDao.getLocateListFlow().catch { emit(emptyList()) }

    /**
     * Insert, update and delete only write. Readers see each change through getLocateListFlow.
     */
    suspend fun insertLocate(locate: AssignLocate) {
        locateDao.insert(locate)
    }

    suspend fun updateLocate(locate: AssignLocate) {
        locateDao.update(locate)
    }

    suspend fun deleteLocate(locate: AssignLocate) {
        locateDao.delete(locate)
    }

    /**
     * The view model reads this once, at creation.
     */
    suspend fun isAutoAssignLocate(): Boolean {
        return preferenceService.getBoolean(PrefDataStore.AUTO_ASSIGN_LOCATE)
    }

    suspend fun setAutoAssignLocate(isChecked: Boolean) {
        preferenceService.putData(PrefDataStore.AUTO_ASSIGN_LOCATE, isChecked)
    }

    /**
     * Stores the whole option word, not only bit 0x20, so the preference matches AppDoc.mOption
     * after each switch change.
     */
    suspend fun setOption(option: Int) {
        preferenceService.putData(PrefDataStore.APP_OPTION, option)
    }
}
