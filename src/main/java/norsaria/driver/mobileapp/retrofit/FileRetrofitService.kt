/*
 * Declares one POST upload whose result comes back as ResultApi<ProcedureResult>.
 */
package norsaria.driver.mobileapp.retrofit

import norsaria.driver.mobileapp.model.ProcedureResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 파일 서버(b_files + "/upload/") 업로드
 */
interface FileRetrofitService {

    /**
     * Retrofit percent-encodes both path values, so a "/" inside keyPath or filePath stays in one
     * segment as %2F.
     */
    @POST("order_done/{key}/{file}")
    suspend fun orderImageSet(
        @Path("key") keyPath: String,
        @Path("file") filePath: String,
        @Body data: RequestBody
    ): ResultApi<ProcedureResult>
}
