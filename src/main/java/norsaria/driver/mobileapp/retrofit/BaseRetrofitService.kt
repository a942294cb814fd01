/*
 * Declares the two suspend GET calls to the first server. Kotlin evaluates default arguments on
 * every call, so an omitted lts is taken from TsUtil.getCurrentTimeStampSecond() anew each time,
 * and atc and idm fall back to their fixed defaults.
 */
package norsaria.driver.mobileapp.retrofit

import norsaria.driver.mobileapp.model.BrandInfo
import norsaria.driver.mobileapp.model.WebAddress
import norsaria.driver.mobileapp.tsutility.TsUtil
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 처음 접속하는 서버(브랜드/서버 주소 조회). 기준 주소는 부트스트랩 주소 설정에서 온다.
 */
interface BaseRetrofitService {

    @GET("brand")
    suspend fun getBrandInfo(
        @Query("ubc") ubc: String,
        @Query("atc") atc: String = "drv-app",
        @Query("lts") lts: Int = TsUtil.getCurrentTimeStampSecond()
    ): ResultApi<BrandInfo>

    @GET("where")
    suspend fun getWebAddress(
        @Query("uak") uak: String,
        @Query("lts") lts: Int = TsUtil.getCurrentTimeStampSecond(),
        @Query("idm") idm: Int = 0
    ): ResultApi<WebAddress>
}
