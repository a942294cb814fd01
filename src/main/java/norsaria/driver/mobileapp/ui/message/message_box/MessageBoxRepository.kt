package norsaria.driver.mobileapp.ui.message.message_box

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService

/**
 * REST calls of the message box: every received message, and the users a message can go to.
 */
class MessageBoxRepository(private val retrofitService: RetrofitService) {

    fun getMessageList(loginKey: String): Flow<ResultApi<MessageList>> = flow {
        emit(retrofitService.getMessageList(__lk = loginKey))
    }.flowOn(Dispatchers.IO)

    fun getMessageTargetUserList(loginKey: String): Flow<ResultApi<MessageTargetUserList>> = flow {
        emit(retrofitService.getMessageTargetUserList(__lk = loginKey))
    }.flowOn(Dispatchers.IO)
}
