package norsaria.driver.mobileapp.ui.setting

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.ui.base.BaseViewModel

/**
 * The option bits behind the settings switches. checkBoxFlow is the app option (AppDoc.mOption,
 * the device store and APP_OPTION); extendCheckBoxFlow the extended option (APP_EXTEND_OPTION).
 * Several switches are bound inverted, so a set bit can mean "off".
 */
@HiltViewModel
class SettingViewModel @Inject constructor(
    private val preferenceService: PreferencesService,
    private val repository: SettingRepository,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultContext: CoroutineContext
) : BaseViewModel(preferenceService, mainContext, ioContext, defaultContext) {

    val checkBoxFlow = MutableStateFlow(appCore?.appDoc?.mOption ?: 0)
    val extendCheckBoxFlow = MutableStateFlow(appCore?.appDoc?.mExtendOption ?: 0)

    init {
        viewModelScope.launch(ioContext) {
            extendCheckBoxFlow.value = preferenceService.getInt(PrefDataStore.APP_EXTEND_OPTION, extendCheckBoxFlow.value)
        }
    }

    /**
     * The layout hands over "bit clear": true clears [flag], false sets it (a switch shown as "bit
     * set" sends !isChecked).
     */
    fun setChecked(isChecked: Boolean, flag: Int) {
        val option = if (isChecked) checkBoxFlow.value and flag.inv() else checkBoxFlow.value or flag
        if (option == checkBoxFlow.value) return
        checkBoxFlow.value = option
        appCore?.let {
            it.appDoc.mOption = option
            it.device.writeOrderOption(option)
        }
        viewModelScope.launch(ioContext) {
            preferenceService.putData(PrefDataStore.APP_OPTION, option)
        }
    }

    fun setCheckedExtendFlag(isChecked: Boolean, flag: Int) {
        val option = if (isChecked) extendCheckBoxFlow.value or flag else extendCheckBoxFlow.value and flag.inv()
        if (option == extendCheckBoxFlow.value) return
        extendCheckBoxFlow.value = option
        appCore?.appDoc?.mExtendOption = option
        viewModelScope.launch(ioContext) {
            preferenceService.putData(PrefDataStore.APP_EXTEND_OPTION, option)
        }
    }
}
