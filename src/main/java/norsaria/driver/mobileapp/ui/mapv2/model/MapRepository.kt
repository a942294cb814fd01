/*
 * Reads and writes the order-map settings in the preference store and reports a map-use count to
 * the server. Each setting is a suspend getter, or a getter and setter pair, over one
 * PrefDataStore key. Only the extend option passes an explicit default, 0. The server call is
 * wrapped in a cold flow, so nothing is sent until it is collected, and each collection sends
 * again.
 */
package norsaria.driver.mobileapp.ui.mapv2.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService

/**
 * 주문 지도 화면의 설정값과 네이버 지도 사용 횟수 기록. The map settings are the same ones the order
 * card uses.
 */
class MapRepository(
    private val retrofitService: RetrofitService,
    private val preferenceService: PreferencesService
) {
    fun setNaverMapUseCount(loginKey: String): Flow<ResultApi<ProcedureResult>> =
        flow {
            // flowOn moves this call onto the IO dispatcher; the collector stays on its own
            // dispatcher and receives the single result.
            emit(retrofitService.setNaverMapUseCount(__lk = loginKey, tag = "map"))
        }.flowOn(Dispatchers.IO)

    /**
     * Returns 0 when the option has never been stored.
     */
    suspend fun getAppExtendOption(): Int = preferenceService.getInt(PrefDataStore.APP_EXTEND_OPTION, 0)

    suspend fun getIsMarkerTitleHide(): Boolean = preferenceService.getBoolean(PrefDataStore.IS_MARKER_TITLE_HIDE)

    suspend fun setIsMarkerTitleHide(isHide: Boolean) {
        preferenceService.putData(PrefDataStore.IS_MARKER_TITLE_HIDE, isHide)
    }

    suspend fun getIsAutoMap(): Boolean = preferenceService.getBoolean(PrefDataStore.IS_AUTO_MAP)

    suspend fun setAutoMapCheck(isChecked: Boolean) {
        preferenceService.putData(PrefDataStore.IS_AUTO_MAP, isChecked)
    }

    suspend fun getRunningOrderCheck(): Boolean = preferenceService.getBoolean(PrefDataStore.RUNNING_ORDER_CHECK)

    suspend fun setRunningOrderCheck(isChecked: Boolean) {
        preferenceService.putData(PrefDataStore.RUNNING_ORDER_CHECK, isChecked)
    }

    suspend fun getTrackingMode(): Boolean = preferenceService.getBoolean(PrefDataStore.IS_TRACKING_MODE)

    suspend fun setTrackingMode(isTracking: Boolean) {
        preferenceService.putData(PrefDataStore.IS_TRACKING_MODE, isTracking)
    }
}
