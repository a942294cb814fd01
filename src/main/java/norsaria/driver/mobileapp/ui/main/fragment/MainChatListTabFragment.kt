/*
 * Shows a chat tab with a message list and a user list, both filled from flows of the
 * activity-scoped MainViewModel. setUpViews wires the adapters, listeners and collectors, so it
 * must run before any list data can appear. Socket packets reach onRecvControllerEvent, which asks
 * the view model to reload chat or user data by command number; the reloaded lists then flow back
 * into the adapters. Sending a message goes straight to the activity's real-time server. A layout
 * listener detects the soft keyboard opening and scrolls to the newest message.
 */
package norsaria.driver.mobileapp.ui.main.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.FragmentMainChatListBinding
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.model.ChatModel
import norsaria.driver.mobileapp.protocol_real.PK_BASE_REAL
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.ui.main.MainViewModel
import norsaria.driver.mobileapp.ui.main.adapter.ChatListAdapter
import norsaria.driver.mobileapp.ui.main.adapter.UserListAdapter

@AndroidEntryPoint
class MainChatListTabFragment: Hilt_MainChatListTabFragment<FragmentMainChatListBinding>(R.layout.fragment_main_chat_list), SwipeRefreshLayout.OnRefreshListener{

    companion object{
        @JvmStatic
        fun newInstance(position: Int): MainChatListTabFragment {
            val fragment =
                MainChatListTabFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

	private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * ChatListAdapter
     */
    private val chatAdapter by lazy {
        ChatListAdapter({ item ->

        }, { item ->

        })
    }

    private fun updateChatUseVisibility() {
        // Tests bit 4 (value 16) of the flag. For example, 19 and 16 = 16, so the label is shown
        // with empty text whatever the connection state. If the bit is clear, the label shows only
        // while the real-time connection is down.
        if((mainViewModel.loginInfo.company_config_flag and (1 shl 4)) > 0){
            binding.tvwChatUse.text = ""
            binding.tvwChatUse.visibility = View.VISIBLE
        } else {
            if(mainActivity().isRealConnected()) {
                binding.tvwChatUse.visibility = View.GONE
            } else {
                binding.tvwChatUse.visibility = View.VISIBLE
            }
        }
    }

    private fun onSendClick (v: View) {
        sendChatMessage()
    }

    private var isKeyboardVisible = false

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayoutChanged() }

    /**
     * Runs on every layout pass of the root view and acts only when the keyboard's state flips,
     * because of the early return below.
     */
    private fun onGlobalLayoutChanged() {
        val rootView :View = binding.root
        val rootRect = Rect()
        rootView.getWindowVisibleDisplayFrame(rootRect)
        val screenHeight = rootView.rootView.height
        val keypadHeight = screenHeight - rootRect.bottom
        // Treats the keyboard as open when more than 15% of the root height lies below the visible
        // frame. For example, a height of 2000 with a visible bottom of 1200 leaves 800, which is
        // over 300, so the keyboard counts as open.
        val newKeyboard : Boolean = keypadHeight  > screenHeight * 0.15

        if (newKeyboard == isKeyboardVisible) {
            return
        }
        isKeyboardVisible = newKeyboard
        if(newKeyboard) {
            // Posted so the scroll runs after the layout that shrank the list.
            binding.fragmentChatRecyclerView.post(Runnable {
                scrollChatToBottom()
            })
        }

    }

    private fun scrollChatToBottom() {
        val orgCount = chatAdapter.itemCount
        if(orgCount > 0) {
            binding.fragmentChatRecyclerView.smoothScrollToPosition(orgCount)
        }
    }

    private fun handleRecvPacket(obj: Any?) {
		obj ?: return
		// Any non-null object of another type throws here.
		val base = obj as PK_BASE_REAL

        // Command 1222 reloads chat data and 1232, 1233, 1211 and 1212 reload the user list. Every
        // other command is ignored.
        when(base.headCmd.toInt()) {
            1222 -> {
                mainViewModel.addChatData()
            }
            1232,
            1233,
            1211,
            1212 -> {
                mainViewModel.addChatUserData()
            }
        }
	}

    private fun sendChatMessage() {

        if(!mainActivity().isRealConnected()) {
            mainActivity().showToast(getString(R.string.failed_connect_server))
            return
        }

        if (binding.edtChatData.text.toString().isBlank()) {
            mainActivity().showToast(getString(R.string.empty_string))
            return
        }
        val real = mainActivity().getRealServer()
        // The field is cleared only when the send reports success, so a failed send keeps the
        // typed text.
        val bSended = real.sendSocketChatToServer(binding.edtChatData.text.toString(), 0)
		if(bSended) {
            binding.edtChatData.setText("")
            binding.edtChatData.requestFocus()
        }
    }

	/**
	 * 새로운 채팅 데이터가 도착되면, 채팅 상태를 가장 최근 메시지를 보도록 설정.
	 */
	private fun scrollToLatest(list: List<ChatModel.ChatItem>) {
		if (list.isEmpty()) return
		// Auto-scrolls only when the reader is already near the end. With 20 items, a last visible
		// position of 16 (over 15) scrolls, while 10 stays put. Lists of five or fewer items never
		// scroll here.
		if(5 < list.size) {
			val itemPos = (binding.fragmentChatRecyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0
			if(itemPos > (list.size - 5) ) {
				binding.fragmentChatRecyclerView.smoothScrollToPosition(list.size)
			}
		}
	}

    override fun setUpViews() {
        super.setUpViews()

		chatAdapter.setLoginInfoData(mainViewModel.loginInfo)

        // 채팅등록
        with(binding.fragmentChatRecyclerView) {
            setHasFixedSize(false)
			adapter = chatAdapter
        }

        // 채팅 사용자
        with(binding.fragmentUserRecyclerView) {
            setHasFixedSize(false)
            adapter = userAdapter
        }

        binding.swipeLayout.setOnRefreshListener (this)

        updateChatUseVisibility()

        binding.btnChatDataSend.setOnClickListener(this::onSendClick)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener (globalLayoutListener)

        // collectLatest cancels an unfinished block when a newer list arrives. The submitList
        // callback runs after the diff is applied, so scrollToLatest sees the new size.
        launchWithContext(this, mainViewModel.mainContext()) {
			mainViewModel.viewChatDataList.collectLatest {
                chatAdapter.submitList(it){
                    scrollToLatest(it)
                }
                // Any arriving chat list ends a pull-to-refresh.
                binding.swipeLayout.isRefreshing = false
            }
        }
        launchWithContext(this, mainViewModel.mainContext()) {
            mainViewModel.chatUserList.collectLatest {
                userAdapter.submitList(it)
            }
        }

        launchWithContext(this, mainViewModel.mainContext()) {
            mainViewModel.chatResultData.collectLatest {
                // A request that brought no older chat data changes no list, so its result ends the pull-to-refresh.
                if (it is ResultApi.Success) binding.swipeLayout.isRefreshing = false
            }
        }
    }

    override fun onRecvControllerEvent (what: IAppNotify.APP_NOTIFY?, obj: Any?) {
        super.onRecvControllerEvent(what, obj)
        // A null or any other notification falls to else and only refreshes the chat-use label.
        when(what) {
            IAppNotify.APP_NOTIFY.REAL_SOCKET_RECV_PACKET -> {
                handleRecvPacket(obj)
            }
            else -> {
                updateChatUseVisibility()
            }
        }
    }

    override fun onRefresh() {
        // A false result means no request was made, so no list or result will arrive to stop the
        // spinner.
        if(!mainViewModel.requestChatDataList()) {
            binding.swipeLayout.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        // The listener reads binding on every layout pass, so it is detached along with the view
        // it was added to in setUpViews.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        updateChatUseVisibility()

        binding.swipeLayout.isRefreshing = false

        // The data loads run only while the fragment is visible.
        if (isVisible) {
			mainViewModel.addChatData()
            mainViewModel.setReadChatData()
            // 채팅 사용자 리스트 요청
            mainViewModel.addChatUserData()
        }
    }

    /**
     * This is created lazily on first use, which is in setUpViews.
     */
    private val userAdapter by lazy {
        UserListAdapter { item ->

        }
    }

}
