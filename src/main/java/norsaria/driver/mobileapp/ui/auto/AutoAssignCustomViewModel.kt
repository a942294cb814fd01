/*
 * Holds the state of the auto-assign settings screen and writes each change back to storage. The
 * order switch is read from bit 0x20 of AppDoc.mOption when the view model is created. The area
 * switch is loaded from preferences on the IO context, so it reads false until that load finishes.
 * The area list is the DAO flow turned into a StateFlow. Add, toggle and delete only write to the
 * repository, and the list then updates through that flow. Refusals go out as toasts on eventFlow.
 */
package norsaria.driver.mobileapp.ui.auto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.EventFlow
import norsaria.driver.mobileapp.event.MutableEventFlow
import norsaria.driver.mobileapp.event.asEventFlow
import norsaria.driver.mobileapp.model.AssignLocate
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.ui.auto.model.AutoAssignCustomRepository

@HiltViewModel
class AutoAssignCustomViewModel @Inject constructor(
    private val resourcesService: ResourceContextService,
    private val repository: AutoAssignCustomRepository,
    private val preferenceService: PreferencesService,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultContext: CoroutineContext
) : ViewModel() {

    /**
     * Looked up again on every access, so it can be null, and each use handles that case.
     */
    val appCore: AppCore?
        get() = AppCore.getInstance()

    /** Auto assign on; stored inverted as bit 0x20 (off) of the app option. */
    val checkAutoAssignOrderFlow = MutableStateFlow(false)

    /** Auto assign only to the checked area names. */
    val checkAutoAssignLocateFlow = MutableStateFlow(false)

    /**
     * Started eagerly so that locateList.value already holds the table when addLocate checks for
     * duplicates. Before the first emission it is an empty list, so a duplicate check made that
     * early passes.
     */
    val locateList: StateFlow<List<AssignLocate>> =
        repository.getAssignLocateList().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _eventFlow = MutableEventFlow<AppEvent>()
    val eventFlow: EventFlow<AppEvent> = _eventFlow.asEventFlow()

    init {
        // The switch is checked when the bit is clear. mOption 0x25 masks to 0x20 and gives false,
        // while 0x05 masks to 0 and gives true. With no AppCore the option counts as 0, so the
        // switch starts on.
        checkAutoAssignOrderFlow.value = ((appCore?.appDoc?.mOption ?: 0) and 0x20) <= 0
        viewModelScope.launch(ioContext) {
            // Set from the IO context, which is allowed because a StateFlow value may be written
            // from any thread.
            checkAutoAssignLocateFlow.value = repository.isAutoAssignLocate()
        }
    }

    fun ioContext(): CoroutineContext = ioContext

    fun mainContext(): CoroutineContext = mainContext

    fun event(event: AppEvent) {
        viewModelScope.launch(ioContext) {
            _eventFlow.emit(event)
        }
    }

    fun checkAutoAssignOrder(isChecked: Boolean) {
        checkAutoAssignOrderFlow.value = isChecked
        // The flow was already updated above, so the switch shows the new state even when there is
        // no AppCore and nothing is stored.
        val appDoc = appCore?.appDoc ?: return
        // Same rule as the drawer switch: checked clears bit 0x20, unchecked sets it.
        appDoc.mOption = if (isChecked) appDoc.mOption and 0x20.inv() else appDoc.mOption or 0x20
        // Worked case: checking with mOption 0x25 leaves 0x05, and unchecking 0x05 gives 0x25. The
        // new word goes to the device here and to preferences below.
        appCore?.device?.writeOrderOption(appDoc.mOption)
        // Copied into a local before the launch, so the coroutine stores the value computed now
        // rather than whatever mOption holds when it runs.
        val option = appDoc.mOption
        viewModelScope.launch(ioContext) {
            repository.setOption(option)
        }
    }

    fun checkAutoAssignLocate(isChecked: Boolean) {
        checkAutoAssignLocateFlow.value = isChecked
        viewModelScope.launch(ioContext) {
            repository.setAutoAssignLocate(isChecked)
        }
    }

    /**
     * A new name starts checked. Blank names and names already listed are refused.
     */
    fun addLocate(locateName: String) {
        val name = locateName.trim()
        // The comparison uses the trimmed name and is exact, so names that differ only in case
        // both pass. It reads the last emitted list, so two quick adds of one name can both pass
        // before the first insert shows up in the flow.
        if (name.isEmpty() || locateList.value.any { it.locateName == name }) {
            event(AppEvent.Toast(resourcesService.getString(R.string.maps_auto_locate_fail)))
            return
        }
        viewModelScope.launch(ioContext) {
            // The list itself is not touched here; the new row reaches locateList through the DAO
            // flow.
            repository.insertLocate(AssignLocate(locateName = name, memo = "", isChecked = true))
        }
    }

    fun toggleLocate(item: AssignLocate) {
        viewModelScope.launch(ioContext) {
            // Writes a copy with the flag flipped and leaves the passed item unchanged. The row on
            // screen changes once the flow emits.
            repository.updateLocate(item.copy(isChecked = !item.isChecked))
        }
    }

    fun deleteLocate(item: AssignLocate) {
        viewModelScope.launch(ioContext) {
            repository.deleteLocate(item)
        }
    }

    /**
     * Orders whose arrival is closer than distance (m) are painted in color on the waiting list;
     * color 0 turns it off.
     */
    fun setRecArvOrder(distance: Int, color: Int) {
        // Without AppCore nothing is stored. Otherwise each value is kept in AppDoc and also
        // written to the device.
        val core = appCore ?: return
        core.appDoc.mRecArvOrderDistance = distance
        core.appDoc.mRecArvOrderColor = color
        core.device.writeRecOrderArvDistance(distance)
        core.device.writeRecOrderArvColor(color)
    }
}
