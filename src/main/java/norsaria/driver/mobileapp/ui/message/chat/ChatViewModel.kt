/*
 * Backs a chat screen by loading one conversation's messages and a list of standard texts through
 * ChatRepository, sending messages and storing the chosen text size. getMessageList records the
 * open conversation's target fields. Reloads triggered by the event bus and every sendMessage call
 * reuse those fields, so a target must be set first. Results reach the UI through state flows.
 */
package norsaria.driver.mobileapp.ui.message.chat

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import norsaria.driver.mobileapp.datastore.PrefDataStore
import norsaria.driver.mobileapp.datastore.PreferencesService
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.event.MessageEventBus
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.resources.ResourceContextService
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.ui.base.BaseViewModel
import norsaria.driver.mobileapp.ui.message.message_box.MessageItem

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val resourcesService: ResourceContextService,
    private val repository: ChatRepository,
    private val preferenceService: PreferencesService,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultContext: CoroutineContext
): BaseViewModel(preferenceService,mainContext,ioContext,defaultContext) {

    /**
     * Starts as NullResult so observers can tell that no send has happened yet. Each emission from
     * the repository's send flow replaces it.
     */
    private val _resultSendMessageData = MutableStateFlow<ResultApi<ProcedureResult>>(ResultApi.NullResult())
    val resultSendMessageData: StateFlow<ResultApi<ProcedureResult>> = _resultSendMessageData.asStateFlow()

    val messageListFlow = MutableStateFlow<List<MessageItem>>(emptyList())
    val standardTextList = MutableStateFlow<List<ObjKeyStringPairList.Item>>(emptyList())

    val textSize = MutableStateFlow<Int>(16)
    /**
     * Zero ids and an empty type mean no conversation is open. The event check in init compares
     * incoming events against these fields.
     */
    var chatCompanyId: Int= 0
    var chatTargetId = 0
    var chatTargetType = ""
    var chatTargetName =""

    fun changeTextSize(size:Int){
        textSize.value = size
        saveTextSize(size)
    }

    init {
        getSavedTextSize()
        // The subscription lasts as long as the view model. collectLatest cancels the handling of
        // an earlier event if a newer one arrives.
        viewModelScope.launch(ioContext) {
            MessageEventBus.subscribe<AppEvent>()
                .collectLatest { eventData: AppEvent ->
                    // Event 96: a chat message arrived; reload if it belongs to the open conversation
                    if (eventData is AppEvent.Event && eventData.num == 96) {
                        // Here the event's retCd carries the target id and retMsg the target type.
                        // Both must match the open conversation, so a message for another chat
                        // causes no reload.
                        if(eventData.retCd == chatTargetId && eventData.retMsg == chatTargetType){
                            getMessageList()
                        }
                    }
                }
        }
    }

    val loginKey: String
        get()= appCore?.appDoc?.loginKey ?: ""

    fun getMessageList(userType: String ="",
                       companyId:Int = 0,
                       userId:Int= 0,
                       targetName: String = ""
    ) {
        // A call with no arguments, as the event handler makes, keeps the stored target and only
        // reloads. If either id is positive, all four fields are overwritten, including the type
        // and name, which revert to their defaults when omitted.
        if(userId >0 || companyId > 0){
            chatCompanyId = companyId
            chatTargetId = userId
            chatTargetType = userType
            chatTargetName = targetName
        }
        viewModelScope.launch {
            repository.getMessageList(loginKey,chatTargetType,chatCompanyId,chatTargetId
            ).collectLatest { messageList ->
                messageListFlow.value = messageList
            }
        }
    }

    fun getSavedTextSize(){
        viewModelScope.launch(ioContext) {
            // 16 is returned when nothing has been saved, matching the initial textSize value.
            preferenceService.getInt(PrefDataStore.CHANGE_TEXT_SIZE, 16).also {
                textSize.value = it
            }
        }
    }

    /**
     * Only Success results replace the list, so a failed request leaves the previous standard
     * texts in place.
     */
    suspend fun getStandardText(){
        withContext(ioContext) {
            repository.getStandardTextList(loginKey)
                .collectLatest { result ->
                    if (result is ResultApi.Success) standardTextList.value = result.data.list
                }
        }
    }

    fun saveTextSize(size: Int){
        viewModelScope.launch(ioContext){
            preferenceService.putData(PrefDataStore.CHANGE_TEXT_SIZE, size)
        }
    }

    /**
     * The message goes to the target stored by the last getMessageList call that passed a positive
     * id.
     */
    fun sendMessage(msgBody:String) {
        viewModelScope.launch(ioContext) {
            repository.sendMessage(
                loginKey,
                chatCompanyId,
                chatTargetId,
                msgBody,
                chatTargetType
            ).collectLatest { result ->
                _resultSendMessageData.value = result
            }
        }
    }
}
