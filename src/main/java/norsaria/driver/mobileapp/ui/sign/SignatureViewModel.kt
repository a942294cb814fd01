package norsaria.driver.mobileapp.ui.sign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.ui.sign.model.SignatureRepository

@HiltViewModel
class SignatureViewModel @Inject constructor(
    private val repository: SignatureRepository
    , private val resourceContextService: ResourceContextService
    , @Qualifier.MainDispatcher
    private val mainContext: CoroutineContext
    , @Qualifier.IoDispatcher
    private val ioContext: CoroutineContext
    , @Qualifier.DefaultDispatcher
    private val defaultDispatcher: CoroutineContext) : ViewModel() {

    private val _signResultFlow = MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())
    val signResultFlow = _signResultFlow.asStateFlow()

    fun requestSignSave(orderId: Long, imageData: ByteArray) {
        viewModelScope.launch(ioContext) {
            _signResultFlow.emit(ResultApi.Loading())
            val driverId = AppCore.getInstance()?.appDoc?.mLoginInfoHttp?.driver_key ?: 0
            _signResultFlow.emit(
                repository.requestOrderSignImageSave(driverId, orderId, imageData).firstOrNull()
                    ?: ResultApi.ApiError(resourceContextService.getString(R.string.failed_network_error))
            )
        }
    }
}
