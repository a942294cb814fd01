/*
 * Drives the intro and login exchange with the server and stores what it returns. getWebAddress
 * and getBrandInfo go through baseApiService. setRetroBaseUrl saves the returned addresses and
 * builds retrofitService, which the login, company, area, safety and config calls then use. Each
 * network method wraps one call in a cold flow that emits its ResultApi once on Dispatchers.IO.
 * Results are kept in preferences, the shared LoginInfo and WebAddress objects, and the Room DAOs.
 */
package norsaria.driver.mobileapp.ui.intro.model

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit

import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.model.ApplicationInfo
import norsaria.driver.mobileapp.model.BrandInfo
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.EmulatorList
import norsaria.driver.mobileapp.model.LoginInfo
import norsaria.driver.mobileapp.model.SafetyInfo
import norsaria.driver.mobileapp.model.WebAddress
import norsaria.driver.mobileapp.retrofit.BaseRetrofitService
import norsaria.driver.mobileapp.retrofit.ResponseAdapterFactory
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService
import norsaria.driver.mobileapp.retrofit.converter.KotlinSerializationConverterFactory
import norsaria.driver.mobileapp.room.dao.DriverControlDao
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao
import norsaria.driver.mobileapp.room.dao.OrderDao
import norsaria.driver.mobileapp.ui.area.model.Area

class IntroRepository(
    private val okHttpClient: OkHttpClient,
    private val preferencesService: PreferencesService,
    private val baseApiService: BaseRetrofitService,
    private val apiInfo: WebAddress,
    private val loginInfo: LoginInfo,
    private val orderDao: OrderDao,
    private val orderCompanyDao: OrderCompanyDao,
    private val driverControlDao: DriverControlDao
){
    /**
     * Backing holder for companyId, fcmToken, loginFlag and mobileNum. Those four properties only
     * read and write its fields, so anything else holding this IntroInfo sees the same values.
     */
    val info = IntroInfo()

    var companyId: Int
        set(value) { info.companyId = value }
        get() = info.companyId

    var fcmToken: String
        set(value) { info.token = value }
        get() = info.token

    var loginFlag: Int
        set(value) { info.loginFlag = value }
        get() = info.loginFlag

    var mobileNum: String
        set(value) { info.mobileNum = value }
        get() = info.mobileNum

    /**
     * Left unset until setRetroBaseUrl runs. Calling any method that uses it before then throws
     * UninitializedPropertyAccessException when the flow is collected.
     */
    lateinit var retrofitService: RetrofitService

    suspend fun clearOrder() {
        // Clears every row of the local order table through the DAO. Nothing is filtered by
        // company or login.
        orderDao.deleteAll()
    }

    /**
     * encodeType defaults to "0" when the caller has none.
     */
    suspend fun driverLogin(
        url: String,
        mobileEncodeNum: String,
        encodeType: String = "0",
        companyId: Int,
        deviceName: String,
        uuid: UUID,
        isEmulator: Int,
        loginFlag: Int,
        fcmToken: String,
        hash: String,
        cert: String
    ): Flow<ResultApi<LoginInfo>> {
        // The flow is cold, so the request is only sent when a collector starts. A second
        // collection sends it again.
        return flow {
            retrofitService.driverLogin(
                __lk = mobileEncodeNum, __et = encodeType,
                company_id = companyId,
                device_name = deviceName,
                device_unique_id = uuid,
                is_emulator = isEmulator,
                login_flag = loginFlag,
                fcm_token = fcmToken,
                hash = hash,
                cert = cert
            ).run {
                // Emits once, after which the flow completes, so collectors get exactly one value
                // per collection.
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getApplicationInfo(
        url: String,
        appVersion: Int
    ): Flow<ResultApi<ApplicationInfo>> {
        return flow {
            retrofitService.getApplicationInfo(
                appVersion = appVersion
            ).run {
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getBrandInfo(url: String): Flow<ResultApi<BrandInfo>> {
        return flow {
            // Goes through baseApiService with an explicit url rather than retrofitService, so it
            // does not depend on setRetroBaseUrl having run.
            baseApiService.getBrandInfo(url).run {
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getCallCompanyList(url: String, loginKey: String): Flow<ResultApi<Company.CompanyList>> {
        return flow {
            // The same Company_List, asked with the login key (loginKey) instead of the encoded
            // phone number, gives the companies whose calls this driver receives.
            retrofitService.getCompanyList(
                __lk = loginKey
            ).run {
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getCompanyList(url: String, mobileEncodeNum: String, encodeType: String): Flow<ResultApi<Company.CompanyList>> {
        return flow {
            // Sends the encoded number together with its encode type, unlike getCallCompanyList,
            // which sends only the login key.
            retrofitService.getCompanyList(
                __lk = mobileEncodeNum,
                __et = encodeType
            ).run {
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getDriverAppConfig(loginKey: String): Flow<ResultApi<EmulatorList>> {
        return flow {
            retrofitService.getDriverAppConfig(
                __lk = loginKey
            ).run {
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getDriverLocateAriaList(
        url: String,
        loginKey: String,
    ): Flow<ResultApi<Area.AreaList>> {
        return flow {
            retrofitService.getDriverLocateAriaList(
                __lk = loginKey
            ).run {
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getDriverSafety(
        url: String,
        loginKey: String
    ): Flow<ResultApi<SafetyInfo>> {
        return flow {
            retrofitService.getDriverSafety(
                __lk = loginKey
            ).run {
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getWebAddress(apiCode: String): Flow<ResultApi<WebAddress>> {
        return flow {
            // Also uses baseApiService. Its WebAddress result is what setRetroBaseUrl expects, so
            // this call comes before the ones that need retrofitService.
            baseApiService.getWebAddress(apiCode).run {
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun insertCallCompanyList(dataList: List<Company.CompanyItem>) {
        // Hands the whole list to the DAO in one call; any conflicts with existing rows are
        // resolved by the DAO.
        orderCompanyDao.insertAllReplace(dataList)
    }

    suspend fun setLoginInfo(response: LoginInfo) {
        // Persists the login key before updating the shared LoginInfo, so later calls that take a
        // loginKey can read it from preferences.
        preferencesService.putData(PrefDataStore.LOGIN_KEY, response.login_key)
        loginInfo.setInfo(response)
    }

    suspend fun setRetroBaseUrl(response: WebAddress) {
        // A null b_rest becomes "", so the single blank check below covers both null and empty.
        // Only a non-blank value overwrites the stored base URL.
        val retroUrl = response.b_rest ?: ""
        if (retroUrl.isNotBlank()) {
            preferencesService.putData(PrefDataStore.BASE_URL_KEY, retroUrl)
        }
        // Blank b_files or b_third values leave the previously stored URL untouched instead of
        // clearing it.
        if (response.b_files.isNotBlank()) {
            preferencesService.putData(PrefDataStore.FILE_URL, response.b_files)
        }
        if (response.b_third.isNotBlank()) {
            preferencesService.putData(PrefDataStore.THIRD_PARTY_URL, response.b_third)
        }

        // 앱 서버 호출 응답 저장
        apiInfo.setInfo(response)

        val contentType = "application/json".toMediaType()
        // A new service is built on every call, so later requests use the latest b_rest, or the
        // stored one when the response gives none. Retrofit rejects a base URL that does not end
        // in "/", which is why one is appended.
        // ignoreUnknownKeys lets responses carry extra fields without failing decoding.
        retrofitService = Retrofit.Builder()
            .addConverterFactory(KotlinSerializationConverterFactory.create(Json { ignoreUnknownKeys = true }, contentType))
            .client(okHttpClient)
            .addCallAdapterFactory(ResponseAdapterFactory())
            .baseUrl("${retroUrl.ifBlank { preferencesService.getString(PrefDataStore.BASE_URL_KEY) }}/")
            .build().create(RetrofitService::class.java)
    }
}
