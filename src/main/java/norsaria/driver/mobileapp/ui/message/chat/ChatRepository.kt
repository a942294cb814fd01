package norsaria.driver.mobileapp.ui.message.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.RetrofitService
import norsaria.driver.mobileapp.ui.message.message_box.MessageItem

/**
 * REST calls of the message thread. Each function returns a cold flow that runs its request on IO
 * when collected.
 */
class ChatRepository(private val retrofitService: RetrofitService) {

    /**
     * The conversation with one company ("DRV") or shop ("SHP") user. A failed request gives an
     * empty list.
     */
    fun getMessageList(loginKey: String, type: String, companyId: Int, userId: Int): Flow<List<MessageItem>> = flow {
        val result = retrofitService.getMessageList(
            __lk = loginKey,
            target_user_type = type,
            target_company_id = companyId,
            target_user_id = userId
        )
        emit(if (result is ResultApi.Success) result.data.list else emptyList())
    }.flowOn(Dispatchers.IO)

    /**
     * The driver's own phrases (AppDoc, saved in StandardTextList) first, then the server's, as the
     * REST path's standard-text answer builds them.
     */
    fun getStandardTextList(loginKey: String): Flow<ResultApi<ObjKeyStringPairList>> = flow {
        val server = (retrofitService.getStandardTextList(__lk = loginKey) as? ResultApi.Success)?.data?.list.orEmpty()
        val own = AppCore.getInstance()?.appDoc?.standardTextList.orEmpty().map { ObjKeyStringPairList.Item(it.key, it.value) }
        emit(ResultApi.Success(ObjKeyStringPairList(own + server)))
    }.flowOn(Dispatchers.IO)

    /**
     * A shop target goes through SendMessageToShop; every other target is a company user.
     */
    fun sendMessage(loginKey: String, companyId: Int, targetId: Int, body: String, type: String): Flow<ResultApi<ProcedureResult>> = flow {
        emit(
            if (type == "SHP") retrofitService.sendMessageToShop(__lk = loginKey, target_id = targetId, msg_body = body)
            else retrofitService.sendMessageToCompany(__lk = loginKey, targetCompanyId = companyId, target_id = targetId, msg_body = body)
        )
    }.flowOn(Dispatchers.IO)
}
