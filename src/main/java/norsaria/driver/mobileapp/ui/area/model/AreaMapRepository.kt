/*
 * Wraps four RetrofitService delivery-area calls. Each call returns a flow that emits the
 * service's single ResultApi, and the caller passes the login key every time.
 */
package norsaria.driver.mobileapp.ui.area.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService

/**
 * 기사 배송 구역 REST 요청. Each call is a cold flow that runs once per collection on the IO
 * dispatcher.
 */
class AreaMapRepository(private val retrofitService: RetrofitService) {

    fun getDeliveryLocateAreaList(loginKey: String): Flow<ResultApi<Area.AreaList>> =
        flow {
            // Nothing here catches or retries; an exception from the service reaches the
            // collector.
            emit(retrofitService.getDeliveryLocateAreaList(__lk = loginKey))
        }.flowOn(Dispatchers.IO)

    fun setDeliveryLocateAreaObjAdd(loginKey: String, nid: Long, areaName: String, polyGonString: String): Flow<ResultApi<ProcedureResult>> =
        flow {
            // The area name and polygon string are sent exactly as the caller gives them.
            emit(retrofitService.setDeliveryLocateAreaObjAdd(__lk = loginKey, nid = nid, areaName = areaName, polyGonString = polyGonString))
        }.flowOn(Dispatchers.IO)

    fun setDeliveryLocateAreaObjDel(loginKey: String, nid: Long): Flow<ResultApi<ProcedureResult>> =
        flow {
            // Only the login key and the area's nid identify what is deleted.
            emit(retrofitService.setDeliveryLocateAreaObjDel(__lk = loginKey, nid = nid))
        }.flowOn(Dispatchers.IO)

    fun setDeliveryLocateAreaCopy(loginKey: String, srcObjectId: Int): Flow<ResultApi<ProcedureResult>> =
        flow {
            // The source is given as an Int id, unlike the Long nid of the other calls.
            emit(retrofitService.setDeliveryLocateAreaCopy(__lk = loginKey, srcObjectId = srcObjectId))
        }.flowOn(Dispatchers.IO)
}
