/*
 * Retrofit suspend endpoints that each return the body as a raw Gson JsonObject, plus reqRestApi,
 * which routes a call by procedure name. The four procedure pages share the same four header slots
 * and differ only in page and HTTP verb. The remaining endpoints take a query map, path segments,
 * their own headers or a request body. reqRestApi chooses postData whenever bytes are given and
 * otherwise the page that ProtocolHttpRest.getPageName returns. It then turns a failed response
 * that has a JSON error body into a successful one.
 */
package norsaria.driver.mobileapp.event

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 예전 REST 경로(AppCore/ModelRestServer)의 Retrofit 인터페이스. 응답은 JSON 객체 그대로 받는다.
 * w_da 호출의 헤더 순서: 앱키(__ak), 프로시저명(__pr), 로그인키(__lk), 암호화 여부(__et).
 */
interface IWebEvent {

    @GET("getList.aspx")
    suspend fun getList(
        @Header("__ak") appKey: String, @Header("__pr") procName: String,
        @Header("__lk") loginKey: String, @Header("__et") isSecret: String,
        @QueryMap params: Map<String, String>?
    ): Response<JsonObject>

    @GET("getObject.aspx")
    suspend fun getObject(
        @Header("__ak") appKey: String, @Header("__pr") procName: String,
        @Header("__lk") loginKey: String, @Header("__et") isSecret: String,
        @QueryMap params: Map<String, String>?
    ): Response<JsonObject>

    @POST("postObject.aspx")
    suspend fun postObject(
        @Header("__ak") appKey: String, @Header("__pr") procName: String,
        @Header("__lk") loginKey: String, @Header("__et") isSecret: String,
        @QueryMap params: Map<String, String>?
    ): Response<JsonObject>

    @POST("postList.aspx")
    suspend fun postList(
        @Header("__ak") appKey: String, @Header("__pr") procName: String,
        @Header("__lk") loginKey: String, @Header("__et") isSecret: String,
        @QueryMap params: Map<String, String>?
    ): Response<JsonObject>

    /**
     * Uses the same page as postObject but adds a raw body. reqRestApi sends every call that has
     * data here, whatever page the procedure name maps to.
     */
    @POST("postObject.aspx")
    suspend fun postData(
        @Header("__ak") appKey: String, @Header("__pr") procName: String,
        @Header("__lk") loginKey: String, @Header("__et") isSecret: String,
        @QueryMap params: Map<String, String>?, @Body data: RequestBody
    ): Response<JsonObject>

    /**
     * Sends no headers, unlike the procedure pages; the params map alone forms the query.
     */
    @GET("where")
    suspend fun getWebAddress(@QueryMap params: Map<String, String>?): Response<JsonObject>

    @GET("brand")
    suspend fun getLoadAppBrandInfo(@QueryMap params: Map<String, String>?): Response<JsonObject>

    /**
     * Uses its own header set instead of the procedure headers, with the coordinates passed as
     * strings and the payload in the body.
     */
    @POST("WebMapSearchAPI.aspx")
    suspend fun getMapSearchApi(
        @Header("__ak") appKey: String, @Header("__lk") loginKey: String,
        @Header("__co") companyId: String, @Header("__sh") shopId: String,
        @Header("_src") source: String, @Header("__tf") typeFlag: String,
        @Header("___x") x: String, @Header("___y") y: String,
        @Body data: RequestBody
    ): Response<JsonObject>

    @GET("routes")
    suspend fun getPolyLineList(@QueryMap params: Map<String, String>?): Response<JsonObject>

    @GET("coord2address.json")
    suspend fun getKakaoCoord2AddressObject(@QueryMap params: Map<String, String>?): Response<JsonObject>

    @GET("address.json")
    suspend fun getKakaoAddressList(@QueryMap params: Map<String, String>?): Response<JsonObject>

    @GET("keyword.json")
    suspend fun getKakaoKeywordList(@QueryMap params: Map<String, String>?): Response<JsonObject>

    /**
     * Identifies the upload by three headers and sends its content as the body.
     */
    @POST("driver_license.aspx")
    suspend fun savePicture(
        @Header("__lk") loginKey: String, @Header("__tp") pictureType: String,
        @Header("__fn") fileName: String, @Body data: RequestBody
    ): Response<JsonObject>

    @POST("{key}/{file}")
    suspend fun safetyImageSet(
        @Path("key") keyPath: String, @Path("file") filePath: String, @Body data: RequestBody
    ): Response<JsonObject>

    /**
     * Has the same request shape as safetyImageSet; only the method name differs.
     */
    @POST("{key}/{file}")
    suspend fun orderImageSet(
        @Path("key") keyPath: String, @Path("file") filePath: String, @Body data: RequestBody
    ): Response<JsonObject>
}

/**
 * 프로시저명으로 호출할 페이지를 골라 요청한다. headers 는 __ak, __pr, __lk, __et 순서.
 */
suspend fun IWebEvent.reqRestApi(
    procName: String, headers: Array<String>, params: Map<String, String>?, data: ByteArray?
): Response<JsonObject> {
    // A null params map becomes an empty one, so callers may pass null.
    val query = params ?: emptyMap()
    // Any non-null data, even an empty array, is posted to postObject.aspx. For example, a
    // procedure that maps to getList.aspx is still posted to postObject.aspx when bytes are given.
    // Without data, every page other than the three listed, including getObject.aspx and unknown
    // names, falls to getObject.
    val response = if (data != null) {
        // headers is read by position and must hold at least four entries; a shorter array throws
        // ArrayIndexOutOfBoundsException before any request is made.
        postData(headers[0], headers[1], headers[2], headers[3], query,
            data.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
    } else when (ProtocolHttpRest.getPageName(procName)) {
        "getList.aspx" -> getList(headers[0], headers[1], headers[2], headers[3], query)
        "postObject.aspx" -> postObject(headers[0], headers[1], headers[2], headers[3], query)
        "postList.aspx" -> postList(headers[0], headers[1], headers[2], headers[3], query)
        else -> getObject(headers[0], headers[1], headers[2], headers[3], query)
    }
    // A refused call answers an error status with {"error_msg": ...}; the callers read it from the body.
    if (response.isSuccessful) return response
    // A missing error body (the `!!`) or text that is not a JSON object throws inside runCatching,
    // and the original failed response is returned. On success, the caller gets a 200 Response
    // whose body is the error JSON, so isSuccessful alone no longer shows that the call worked.
    return runCatching { Response.success(JsonParser.parseString(response.errorBody()!!.string()).asJsonObject) }.getOrDefault(response)
}
