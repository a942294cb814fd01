package norsaria.driver.mobileapp.ui.card.nice_pg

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
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.`object`.ObjOrderCardPayResult
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.ui.card.CardPayRepository

@HiltViewModel
class NiceViewModel @Inject constructor(
    private val repository: CardPayRepository
    , private val resourceContextService: ResourceContextService
    , @Qualifier.MainDispatcher
    private val mainContext: CoroutineContext
    , @Qualifier.IoDispatcher
    private val ioContext: CoroutineContext
    , @Qualifier.DefaultDispatcher
    private val defaultDispatcher: CoroutineContext) : ViewModel() {

    private val _niceResultFlow = MutableStateFlow(NiceResult())
    val niceResultFlow = _niceResultFlow.asStateFlow()

    /**
     * Empty until a send fails; then the text to show.
     */
    private val _errorMessageFlow = MutableStateFlow("")
    val errorMessageFlow = _errorMessageFlow.asStateFlow()

    /**
     * True once the server answered, so the saved pay_log row may go.
     */
    var isResultArrived = false
        private set

    /**
     * Sends the NICE PG result. Only an approved result of a whole-amount payment (isDonePayment)
     * asks the order card to complete the order; any answer closes the PG screen.
     */
    fun sendPayResult(result: ObjOrderCardPayResult, isDonePayment: Boolean) {
        viewModelScope.launch(ioContext) {
            when (val ret = repository.requestOrderCardPayResultSet(result).firstOrNull()) {
                is ResultApi.Success -> {
                    isResultArrived = true
                    if (0 >= ret.data.ret_cd) _errorMessageFlow.emit(ret.data.ret_msg)
                    _niceResultFlow.emit(NiceResult(result.order_id, isDonePayment && 0 < ret.data.ret_cd, false))
                }
                else -> {
                    _errorMessageFlow.emit(resourceContextService.getString(R.string.failed_card_pay))
                    _niceResultFlow.emit(NiceResult(result.order_id, false, false))
                }
            }
        }
    }
}
