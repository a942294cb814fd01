package norsaria.driver.mobileapp.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.MutableEventFlow
import norsaria.driver.mobileapp.event.asEventFlow

/**
 * Base of the Hilt view models: the three dispatcher contexts, the shared AppCore and two event
 * streams, one for the activity and one for its fragments. The contexts are kept under other names
 * because subclasses declare their own ioContext/mainContext properties.
 */
abstract class BaseViewModel(
    private val preferencesService: PreferencesService,
    private val mainDispatcher: CoroutineContext,
    private val ioDispatcher: CoroutineContext,
    private val defaultDispatcher: CoroutineContext
) : ViewModel() {

    private val _eventFlow = MutableEventFlow<AppEvent>()
    val eventFlow = _eventFlow.asEventFlow()

    private val _fragmentEventFlow = MutableEventFlow<AppEvent>()
    val fragmentEventFlow = _fragmentEventFlow.asEventFlow()

    val appCore: AppCore?
        get() = AppCore.getInstance()

    fun mainContext(): CoroutineContext = mainDispatcher

    fun ioContext(): CoroutineContext = ioDispatcher

    fun defaultContext(): CoroutineContext = defaultDispatcher

    /**
     * Launched on the IO context so non-suspending callers can emit.
     */
    fun event(event: AppEvent) {
        viewModelScope.launch(ioDispatcher) {
            _eventFlow.emit(event)
        }
    }

    fun fragmentEvent(event: AppEvent) {
        viewModelScope.launch(ioDispatcher) {
            _fragmentEventFlow.emit(event)
        }
    }
}
