/*
 * Screen for one message thread. onCreate binds the views and starts the collectors, which run
 * only while STARTED. It then asks vm to load the thread for the target given in the intent. A
 * successful send clears the text box and loads the list again. Standard texts arrive as a list
 * that is shown in a dialog, then reset to empty. The text size lives in vm and flows back to the
 * adapter, the size label and the seek bar.
 */
package norsaria.driver.mobileapp.ui.message.chat

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialog
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager
import norsaria.driver.mobileapp.databinding.ActivityChatBinding
import norsaria.driver.mobileapp.retrofit.ResultApi

/**
 * Message thread with the company (key_type_cd 0) or a shop (1): the conversation, a text box
 * with standard texts, and a text-size panel. New messages for this target reload the thread.
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {
    private val vm: ChatViewModel by viewModels()
    private lateinit var binding: ActivityChatBinding
    private lateinit var messageAdapter: ChatMessageAdapter
    /**
     * Kept so a second standard-text list is ignored while a dialog is still showing.
     */
    private var standardTextDialog: CustomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        binding.lifecycleOwner = this
        binding.activity = this

        // The push notification sends the same type code: 0 for a company user, 1 for a shop.
        val typeCd = intent.getIntExtra(getString(R.string.key_type_cd), 0)
        // A missing name leaves the title empty.
        val targetName = intent.getStringExtra("targetName") ?: ""
        binding.toolbarTitle.text = targetName
        binding.toolbarBtnBack.setOnClickListener { finish() }

        // This key decides which rows are drawn as own messages; it is 0 when login info is
        // missing.
        messageAdapter = ChatMessageAdapter(appCore?.appDoc?.mLoginInfoHttp?.driver_key ?: 0)
        // stackFromEnd keeps a short thread and the newest messages at the bottom.
        binding.rvChatList.layoutManager = CustomLinearLayoutManager(this).apply { stackFromEnd = true }
        binding.rvChatList.adapter = messageAdapter

        binding.btnSendMessage.setOnClickListener { sendMessage() }
        binding.btnStandardText.setOnClickListener {
            // The result is not read here; it comes back through the standardTextList collector.
            lifecycleScope.launch { vm.getStandardText() }
        }
        binding.ivTextSizeChange.setOnClickListener { binding.textSizeView.visibility = View.VISIBLE }
        binding.ivTextSizeVieClose.setOnClickListener { binding.textSizeView.visibility = View.GONE }
        binding.seekbarTextSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are passed on. The textSize collector sets progress itself, and
                // that change arrives with fromUser false, so it does not loop back. Progress 6
                // gives 10 + 6 = 16 sp.
                if (fromUser) vm.changeTextSize(MIN_TEXT_SIZE + progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        lifecycleScope.launch {
            // The collectors are cancelled when the activity stops and started again when it
            // returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    vm.messageListFlow.collect { list ->
                        messageAdapter.submitList(list) {
                            // Scrolling runs in the commit callback, so the new list is in place;
                            // with 12 messages it goes to position 11.
                            if (list.isNotEmpty()) binding.rvChatList.scrollToPosition(list.size - 1)
                        }
                    }
                }
                launch {
                    vm.textSize.collect { size ->
                        messageAdapter.textSize = size
                        binding.tvTextSize.text = size.toString()
                        // Reverses the seek bar mapping: size 16 becomes progress 6.
                        binding.seekbarTextSize.progress = size - MIN_TEXT_SIZE
                    }
                }
                launch {
                    // An empty list is the reset state set in showStandardTextDialog, so it opens
                    // nothing.
                    vm.standardTextList.collect { list -> if (list.isNotEmpty()) showStandardTextDialog(list) }
                }
                // This collector runs directly in the block rather than in launch, so it suspends
                // there; it is last so the launches above have already started.
                vm.resultSendMessageData.collect { result ->
                    when (result) {
                        is ResultApi.Success -> {
                            binding.etChatMessage.setText("")
                            vm.getMessageList()
                        }
                        is ResultApi.ApiError -> showMessageBox(result.message)
                        else -> {}
                    }
                }
            }
        }

        // Type 0 sends "DRV" and any other code sends "SHP", so unknown codes are treated as a
        // shop.
        vm.getMessageList(
            if (typeCd == 0) "DRV" else "SHP",
            intent.getIntExtra(getString(R.string.key_target_id), 0),
            intent.getIntExtra(getString(R.string.key_user_id), 0),
            targetName
        )
    }

    private fun sendMessage() {
        val body = binding.etChatMessage.text.toString()
        // Text of only spaces or line breaks counts as empty and is not sent.
        if (body.isBlank()) {
            appCore.showToast(getString(R.string.empty_string))
            return
        }
        vm.sendMessage(body)
    }

    private fun showStandardTextDialog(list: List<ObjKeyStringPairList.Item>) {
        if (standardTextDialog?.isShowing == true) return
        val contents = layoutInflater.inflate(R.layout.layout_listview, null)
        // Fails at once if the layout has no lvw_item list.
        val listView = contents.findViewById<ListView>(R.id.lvw_item)!!
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list.map { it.value })
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            standardTextDialog?.dismiss()
            // Appends to the end, so text already typed is kept.
            binding.etChatMessage.append(list[position].value)
        }
        standardTextDialog = createMessageBox(getString(R.string.choose), "", null, contents)
        standardTextDialog?.show()
        // Resets the list so the collector, which shows only non-empty lists, does not open the
        // dialog again if collection restarts.
        vm.standardTextList.value = emptyList()
    }

    companion object {
        /**
         * Offset between seek bar progress and text size: progress 0 is 10 sp.
         */
        private const val MIN_TEXT_SIZE = 10
    }
}
