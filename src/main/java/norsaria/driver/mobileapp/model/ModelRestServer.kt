package norsaria.driver.mobileapp.model

import android.util.Log
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest

/**
 * Sends one REST request per call, chosen by the protocol's page name, and reports a missing body,
 * a failed status or any thrown exception as WEB_RECV_FAIL.
 */
class ModelRestServer : ModelAppBase() {

    //------------------------------------------------------------------------------------------
    suspend fun restRequest(
        protocol: ProtocolHttpRest.HttpProtocolData,
        queries: Array<String>?,
        paths: Array<String>?,
        memo: ByteArray?
    ) {
        Log.e(
            "AppLog",
            protocol.proc_name
        )

        // Parsing runs outside the try, so anything thrown here reaches the caller instead of
        // being reported as WEB_RECV_FAIL.
        val params = parseUrlParams(queries)

        try {
            var response: Response<ResponseBody>? = null

            // The map search is answered here and never reaches the common handling below
            if (protocol.page_name == "WebMapSearchAPI.aspx") {

                // Only an eight-segment path takes the map route. Any other count falls into the
                // when below, which has no branch for this page name, so nothing is sent and
                // nothing is reported.
                if(paths!!.size == 8){
                    //Model Core
                    appCore!!.let {
                        //Model Doc
                        it.appDoc?.let {
                            // This leaves only the appDoc block. The return further down still
                            // runs, so the request ends without any notification.
                            if(it.mAppWebAddress == null) return@let

                            val packet: RequestBody = memo!!.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                            val mapService = appCore!!.getRetroServer(it.mAppWebAddress.b_rest + "/map/")
                            val response = mapService.getMapSearchApi(
                                paths[0], paths[1], paths[2], paths[3],
                                paths[4], paths[5], paths[6], paths[7],
                                packet)
                            if (response.isSuccessful) {
                                if (response.body() != null) {
                                    // The result goes to the model's own protocol field, not to
                                    // the protocol parameter.
                                    response?.let { response2 ->handleResponse(this.protocol, response2) }
                                } else {
                                    Log.e("AppLog", "Error Occurred: " + response.message())
                                    notifyEventDirect(response.message(), IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
                                }
                            } else {
                                Log.e("AppLog", "Error Occurred: " + response.message())
                                notifyEventDirect(response.message(), IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
                            }
                        }
                    }

                    // Returning here keeps the map reply out of the shared handling below.
                    return
                }
            }

            // A page name with no branch leaves response null, and the request ends silently.
            when (protocol.page_name) {
                "brand" -> {
                    response = appCore!!.webAddressRetroServer.getLoadAppBrandInfo(params)
                }
                "where" -> {
                    response = appCore!!.webAddressRetroServer.getWebAddress(params)
                }
                "getList.aspx" -> {
                    // The first four path segments fill the endpoint's path arguments in order, so
                    // paths needs at least four elements.
                    response = appCore!!.retroServer.getList(paths!![0], paths[1], paths[2], paths[3], params)
                }
                "getObject.aspx" -> {
                    response = appCore!!.retroServer.getObject(paths!![0], paths[1], paths[2], paths[3], params)
                }
                "postObject.aspx" -> {
                    response = appCore!!.retroServer.postObject(paths!![0], paths[1], paths[2], paths[3], params)
                }
                "postList.aspx" -> {
                    response = appCore!!.retroServer.postList(paths!![0], paths[1], paths[2], paths[3], params)
                }

                "routes" -> {
                    response = appCore!!.getRetroServer("https://api2.sktelecom.com/tmap").getPolyLineList(params)
                }
                "coord2address.json" -> {
                    response = appCore!!.getRetroServer("https://dapi.kakao.com/v2/local/geo").getKakaoCoord2AddressObject(params)
                }

                "address.json" -> {
                    response = appCore!!.getRetroServer("https://dapi.kakao.com/v2/local/search").getKakaoAddressList(params)
                }

                "keyword.json" -> {
                    response = appCore!!.getRetroServer("https://dapi.kakao.com/v2/local/geo").getKakaoKeywordList(params)
                }

                "driver_license.aspx" -> {
                    val packet: RequestBody = memo!!.toRequestBody("application/octet-stream".toMediaTypeOrNull())
                    val service = appCore!!.getRetroServer(appCore!!.appDoc.mAppWebAddress.b_rest + "/upload/driver/")
                    response = service.savePicture(paths!![0], paths[1], paths[2], packet)
                }

                "driver_safety_health.aspx" -> {
                    // With no memo the request ends here without a failure notification.
                    val packet: RequestBody = memo?.toRequestBody("application/octet-stream".toMediaTypeOrNull()) ?: return
                    appCore?.let { core ->
                        core.getRetroServer("https://files.driverhub.example/upload/driver_safety_health")?.let {
                            // Only segments 0 and 2 are sent. Segment 1 is skipped, but paths
                            // still needs at least three elements.
                            val keyPath = paths!![0] ?: ""
                            val filePath = paths[2] ?: ""
                            response = it.safetyImageSet(keyPath, filePath, packet)
                        }
                    }
                }

                "order_done.aspx" -> {
                    val packet: RequestBody = memo?.toRequestBody("application/octet-stream".toMediaTypeOrNull()) ?: return
                    appCore?.let {core ->
                        core.getRetroServer("https://files.driverhub.example/upload/order_done")?.let {
                            val keyPath = paths!![0] ?: ""
                            val filePath = paths[2] ?: ""
                            response = it.orderImageSet(keyPath, filePath, packet)
                        }
                    }
                }
            }

            response?.let { response2 ->
                if (response2.isSuccessful) {
                    // A successful status with an empty body counts as a failure.
                    if (response2.body() != null) {
                        handleResponse(this.protocol, response2)
                    } else {
                        Log.e("AppLog", "Error Occurred11: " + response2.message() +
                                "protocol: " + this.protocol?.name()  + params)

                        // After the connection check, a failed response is always reported.
                        if(  response2?.errorBody() != null &&
                            response2?.errorBody().toString().contains("connection")){
                            appCore!!.clearRetroServer()
                        }

                        notifyEventDirect(response2.message(), IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
                    }
                } else {
                    Log.e("AppLog", "Error Occurred11: " + response2.message() +
                            "protocol: " + this.protocol?.name() + params)

                    if(  response2?.errorBody() != null &&
                                response2?.errorBody().toString().contains("connection")){
                        appCore!!.clearRetroServer()
                    }
                    notifyEventDirect(response2.message(), IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
                }
            }

        } catch (e: Exception) {
            Log.e("AppLog", "Error Occurred22: " + e.message + "protocol: " + this.protocol!!.name())
            notifyEventDirect(e.message, IAppNotify.APP_NOTIFY.WEB_RECV_FAIL)
        }
    }

}
