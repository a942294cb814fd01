/*
 * Handles one page of chat-list results: a success tracks the smallest chat id and appends the
 * items to the view model's chat list, an API error waits three seconds and requests the next
 * page, and other results report an empty outcome.
 */
package norsaria.driver.mobileapp.ui.main

import kotlinx.coroutines.delay
import norsaria.driver.mobileapp.model.ChatModel
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.retrofit.ResultApi.ApiError
import norsaria.driver.mobileapp.retrofit.ResultApi.Success

internal class ChatListLoader(private val viewModel: MainViewModel, private val page: Int) {
    suspend operator fun invoke(apiResult: ResultApi<ChatModel.ChatList>) {
        when (apiResult) {
            is Success -> {
                // Keep the smallest chat id received so far.
                for (n in apiResult.data.list) {
                    // A stored minimum of zero or less, or none, counts as unset, so the first id
                    // is taken; ids 5 then 3 leave 3.
                    if ((viewModel.appCore?.appDoc?.mChatMinNid ?: 0L) <= 0L 
                        || n.chatNid < (viewModel.appCore?.appDoc?.mChatMinNid ?: 0L)) {
                        viewModel.appCore?.appDoc?.mChatMinNid = n.chatNid
                    }
                }
                if (apiResult.data.list.isEmpty()) viewModel.chatResultData.emit(Success(ProcedureResult()))
                viewModel._chatDataList.emit(viewModel._chatDataList.value.toList() + apiResult.data.list)
            }

            is ApiError -> {
                // Pages up to 3 retry, so page 4 is the last one requested.
                if (3 < page) return
                delay(3000)
                viewModel.requestChatDataList(page + 1)
            }
            else -> {
                viewModel.chatResultData.emit(Success(ProcedureResult()))
            }
        }
    }
}
