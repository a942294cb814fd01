/*
 * Keeps the full message list private and exposes only viewMessageList, its combination with
 * searchText, so the activity writes the search text and reads the result. getMessageList and
 * getMessageTargetUserList each launch one request on the IO context with the current login key
 * and store a successful list in their StateFlow. Results that are neither Success nor ApiError
 * are ignored.
 */
package norsaria.driver.mobileapp.ui.message.message_box

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.ui.base.BaseViewModel

/**
 * Received messages, filtered by the search text, and the users a new message can go to. A
 * failed request is raised as a message box event.
 */
@HiltViewModel
class MessageBoxViewModel @Inject constructor(
    private val resourcesService: ResourceContextService,
    private val repository: MessageBoxRepository,
    private val preferenceService: PreferencesService,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultContext: CoroutineContext
) : BaseViewModel(preferenceService, mainContext, ioContext, defaultContext) {

    /**
     * Written only by getMessageList; the activity sees it only through viewMessageList.
     */
    private val messageList = MutableStateFlow<List<MessageItem>>(emptyList())
    /**
     * The filter is a case-sensitive substring match over body, head and sender. For example,
     * "abc" matches the body "xabcx" but not "ABC", and whitespace-only text shows every message.
     */
    val searchText = MutableStateFlow("")
    val targetList = MutableStateFlow<List<TargetData>>(emptyList())

    /**
     * Messages whose sender or text holds the search text; all of them when it is blank.
     */
    val viewMessageList: StateFlow<List<MessageItem>> = combine(messageList, searchText) { list, text ->
        if (text.isBlank()) list
        else list.filter { it.body.contains(text) || it.head.contains(text) || it.regPerson.contains(text) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Read again on each request. An empty key is sent when the app core or its document is not
     * available.
     */
    private val loginKey: String
        get() = appCore?.appDoc?.loginKey ?: ""

    fun getMessageList() {
        viewModelScope.launch(ioContext) {
            // A result other than Success or ApiError leaves the shown list as it was.
            repository.getMessageList(loginKey).collect { result ->
                when (result) {
                    is ResultApi.Success -> messageList.value = result.data.list
                    is ResultApi.ApiError -> event(AppEvent.createMessageBox(message = result.message, isOneBtn = true))
                    else -> {}
                }
            }
        }
    }

    fun getMessageTargetUserList() {
        viewModelScope.launch(ioContext) {
            // A Success with an empty list stores an empty value, which the activity treats as
            // nothing to show.
            repository.getMessageTargetUserList(loginKey).collect { result ->
                when (result) {
                    is ResultApi.Success -> targetList.value = result.data.list
                    is ResultApi.ApiError -> event(AppEvent.createMessageBox(message = result.message, isOneBtn = true))
                    else -> {}
                }
            }
        }
    }
}
