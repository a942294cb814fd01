/*
 * Runs a map search for the selected order. It checks the text and order, sets the map source
 * flags and search origin, and posts the text as a JSON body through the repository. It then maps
 * the first result to a list, with toasts for blank input, empty results and errors.
 */
package norsaria.driver.mobileapp.ui.assign

import kotlinx.coroutines.flow.firstOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.MapSearchItem
import norsaria.driver.mobileapp.retrofit.ResultApi

internal class MapSearchLambda(
    private val searchText: String,
    private val viewModel: AssignViewModel
){
    suspend operator fun invoke(): List<MapSearchItem> {
        if (searchText.isBlank()) {
            viewModel.event(AppEvent.Toast(viewModel.resourceContextService.getString(R.string.empty_string)))
            return emptyList()
        }
        val currentOrderDetail = viewModel.selOrderDetail.value
        // An orderId of zero or less means no order is selected, so nothing is searched and no
        // toast is shown.
        if (0L >= currentOrderDetail.orderId) return emptyList()
        val loginKey = viewModel.loginKey
        val companyId = currentOrderDetail.companyId.toString()
        val shopId = currentOrderDetail.shopId.toString()
        var mapSrcType = viewModel.appCore?.let {
            it.appDoc?.mLoginInfoHttp?.map_src_type ?: 0
        } ?: 0

        // Only source type 1 gets an extra bit: map type 1 gives 1 or 8 = 9, and any other map
        // type gives 1 or 2 = 3.
        if(1 == mapSrcType){
            // Add the map source bit that matches the current map type
            if(1 == viewModel.appCore!!.appDoc.mMapType){
                mapSrcType = (mapSrcType or 8)
            }
            else{
                mapSrcType = (mapSrcType or 2)
            }
        }
        var shopLocateX = currentOrderDetail.shopLocateX
        var shopLocateY = currentOrderDetail.shopLocateY
        // If either shop coordinate is zero or less, both are replaced by the company's, so the
        // pair always comes from one place.
        if(0 >= shopLocateX.toDouble() || 0 >= shopLocateY.toDouble()){
            shopLocateX = currentOrderDetail.companyLocateX
            shopLocateY = currentOrderDetail.companyLocateY
        }
        // JSONObject.quote escapes and wraps the text, so quotes or backslashes in the query keep
        // the body valid JSON.
        val param = """{"search_text":${JSONObject.quote(searchText)}}"""
        val requestBody = param.toByteArray().toRequestBody("application/octet-stream".toMediaTypeOrNull())
        // Only the first emission is used. An empty flow becomes an ApiError with the
        // network-failure string, so the user still gets a toast.
        return (viewModel.repository.requestMapSearch(
            loginKey,
            companyId,
            shopId,
            mapSrcType.toString(),
            3.toString(),
            shopLocateX,
            shopLocateY,
            requestBody).firstOrNull() ?: ResultApi.ApiError(viewModel.resourceContextService.getString(R.string.failed_network_error)))
        .let {
            when (it) {
                is ResultApi.Success -> {
                    if (it.data.list.isEmpty()) {
                        viewModel.event(AppEvent.Toast(viewModel.resourceContextService.getString(R.string.empty_result_data)))
                    }
                    return it.data.list
                }

                is ResultApi.ApiError -> {
                    viewModel.event(AppEvent.Toast(it.message))
                    emptyList()
                }

                else -> emptyList()
            }
        }
    }
}
