/*
 * Sends a card payment result to the server as a cold flow. Each collection reads the login key
 * once and builds the form fields through CardPayResultLog.getSendParams. It then emits the single
 * ResultApi from RetrofitService, all on Dispatchers.IO.
 */
package norsaria.driver.mobileapp.ui.card

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService
import norsaria.driver.mobileapp.ui.card.result.CardPayResultLog

class CardPayRepository(
    private val retrofitService: RetrofitService,
    private val preferenceService: PreferencesService
) {
    /**
     * 카드 결제 결과 전송 (Order_CardPayResultSet4), with the same form fields the re-send uses.
     */
    fun requestOrderCardPayResultSet(result: ObjOrderCardPayResult): Flow<ResultApi<ProcedureResult>> =
        flow {
            // firstOrNull takes only the current key and stops collecting. If the flow ends
            // without a value, the empty string is used.
            val loginKey = preferenceService.loginKey.firstOrNull() ?: ""
            // Each collection sends the result again, so collecting twice posts it twice.
            // NiceViewModel takes only the first value.
            emit(retrofitService.setOrderCardPayResult(__lk = loginKey, parameters = CardPayResultLog.getSendParams(result)))
        }.flowOn(Dispatchers.IO)
}
