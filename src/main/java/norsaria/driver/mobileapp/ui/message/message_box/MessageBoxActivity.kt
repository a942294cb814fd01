/*
 * Shows the driver's received messages and starts conversations. MessageBoxViewModel owns the
 * list, the search text and the target list. The activity writes search input into searchText and
 * draws viewMessageList through MessageBoxAdapter. A tapped message, or a user picked in the
 * target dialog, leads to openChat, which starts ChatActivity with the type code, ids and name as
 * extras.
 */
package norsaria.driver.mobileapp.ui.message.message_box

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialog
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager
import norsaria.driver.mobileapp.databinding.ActivityMessageBoxBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.ui.StandardTextList
import norsaria.driver.mobileapp.ui.adapter.DlgTargetAdapter
import norsaria.driver.mobileapp.ui.message.chat.ChatActivity

/**
 * Message box: every received message with a search box. A message opens its thread; the OK
 * button picks a user to write to, and the standard-text label opens the phrase list.
 */
@AndroidEntryPoint
class MessageBoxActivity : Hilt_MessageBoxActivity() {
    private val vm: MessageBoxViewModel by viewModels()
    private lateinit var binding: ActivityMessageBoxBinding
    private var targetDialog: CustomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_box)
        binding.lifecycleOwner = this
        binding.activity = this
        binding.vm = vm

        binding.toolbarTitle.text = getString(R.string.text_message)
        binding.toolbarBtnBack.setOnClickListener { finish() }

        // A tapped message opens its thread with the driver's own company id from the login info,
        // or 0 when it is missing. User type "SHP" maps to type code 1, and anything else, such as
        // "DRV", maps to 0.
        val adapter = MessageBoxAdapter { item ->
            val companyId = appCore?.appDoc?.mLoginInfoHttp?.company_id ?: 0
            openChat(if (item.userType == "SHP") 1 else 0, companyId, item.userId, item.regPerson)
        }
        binding.rvMessageBoxList.layoutManager = CustomLinearLayoutManager(this)
        binding.rvMessageBoxList.adapter = adapter
        // Every edit, including clearing the box, updates searchText, so the filtered list follows
        // each keystroke. A null text counts as empty.
        binding.etMessageBoxSearch.doAfterTextChanged { vm.searchText.value = it?.toString() ?: "" }
        binding.btnOk.setOnClickListener { vm.getMessageTargetUserList() }
        binding.tvAddStandardText.setOnClickListener { startActivityWithFadeInOut(StandardTextList::class.java) }

        lifecycleScope.launch {
            // The collectors run only while the activity is at least started, and they restart
            // when it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    vm.viewMessageList.collect { list ->
                        adapter.submitList(list)
                        binding.layEmptyRecyclerView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    vm.targetList.collect { list -> if (list.isNotEmpty()) showTargetDialog(list) }
                }
                // This collect runs in the block's own coroutine and never returns, so it has to
                // come after the two launches. Placed first, it would keep them from ever
                // starting.
                vm.eventFlow.collect { event ->
                    if (event is AppEvent.createMessageBox) showMessageBox(event.content)
                }
            }
        }
    }

    /**
     * Reloads on every resume, so messages that arrived while another screen was shown appear on
     * return.
     */
    override fun onResume() {
        super.onResume()
        vm.getMessageList()
    }

    private fun openChat(typeCd: Int, companyId: Int, userId: Int, name: String) {
        startActivityWithFadeInOut(Intent(this, ChatActivity::class.java)
            .putExtra(getString(R.string.key_type_cd), typeCd)
            .putExtra(getString(R.string.key_target_id), companyId)
            .putExtra(getString(R.string.key_user_id), userId)
            .putExtra("targetName", name))
    }

    private fun showTargetDialog(list: List<TargetData>) {
        // Cleared first for two reasons. Restarted collection does not replay the same list and
        // reopen the dialog, and a later request returning an equal list still changes the
        // StateFlow value.
        vm.targetList.value = emptyList()
        val contents = layoutInflater.inflate(R.layout.layout_recycler_view, null)
        val recyclerView = contents.findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = CustomLinearLayoutManager(this)
        recyclerView.adapter = DlgTargetAdapter { target ->
            targetDialog?.dismiss()
            openChat(target.target_user_type, target.target_company_id, target.target_user_id, target.target_user_name)
        }.apply { submitList(list) }
        targetDialog = createMessageBox(getString(R.string.choose), "", null, contents)
        targetDialog?.show()
    }
}
