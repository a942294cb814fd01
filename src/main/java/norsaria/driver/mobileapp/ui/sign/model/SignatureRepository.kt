/*
 * Uploads an order's completion signature image and reports the server's answer. The single method
 * returns a cold flow that, once collected, reads the stored login key and names the file after
 * the order id. It then wraps the image bytes with TsUtil as picture type 2 and emits the one
 * ResultApi the file service returns. The work runs on the IO dispatcher.
 */
package norsaria.driver.mobileapp.ui.sign.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.FileRetrofitService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService
import norsaria.driver.mobileapp.tsutility.TsUtil

/**
 * Three services are injected, but preferenceService is used here only to read the login key.
 */
class SignatureRepository(
    private val retrofitService: RetrofitService,
    private val fileService: FileRetrofitService,
    private val preferenceService: PreferencesService
) {
    /**
     * 완료 서명 이미지 업로드 (upload/order_done), in the order-done picture packet of
     * TsUtil.getOrderDoneImageHttpPostData.
     */
    fun requestOrderSignImageSave(driverId: Int, orderId: Long, imageData: ByteArray): Flow<ResultApi<ProcedureResult>> =
        flow {
            // firstOrNull takes just the first value of the key flow; if the flow ends with none,
            // the request still goes out with an empty key.
            val loginKey = preferenceService.loginKey.firstOrNull() ?: ""
            // Order 1234 gives "1234_sign.jpg"; the same name goes both into the packet and to
            // orderImageSet.
            val fileName = "${orderId}_sign.jpg"
            val packet = TsUtil.getOrderDoneImageHttpPostData(driverId, SIGN_PICTURE_TYPE, fileName, imageData)
            // The packet is sent as a raw octet-stream body, and the service's result is emitted
            // unchanged.
            emit(fileService.orderImageSet(loginKey, fileName, packet.toRequestBody("application/octet-stream".toMediaTypeOrNull())))
        }.flowOn(Dispatchers.IO)

    companion object {
        const val SIGN_PICTURE_TYPE = 2
    }
}
