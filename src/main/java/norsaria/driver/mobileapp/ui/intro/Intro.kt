/*
 * Entry activity that shows the build version and sends the user to the first unmet entry step:
 * term agreement, then permissions. When neither is owed, it settles the phone number, stores it
 * and starts the login through IntroViewModel, passing the device UUID and two digests of the
 * signing certificate. While the screen is STARTED, two flows from the view model drive everything
 * after that. The login state opens the main screen or shows the refusal, and numbered events
 * start an update, open the phone input screen, or show a company chooser that runs the login
 * again.
 */
package norsaria.driver.mobileapp.ui.intro

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.security.MessageDigest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialog
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.databinding.ActivityIntroBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.manager.UpdateManager
import norsaria.driver.mobileapp.model.Company
import norsaria.driver.mobileapp.model.ProcedureResult
import norsaria.driver.mobileapp.retrofit.ResultApi
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.PermissionCheckActivity
import norsaria.driver.mobileapp.ui.PhonenumInputActivity
import norsaria.driver.mobileapp.ui.SafetyAndHealthActivity
import norsaria.driver.mobileapp.ui.TermActivity
import norsaria.driver.mobileapp.ui.main.MainActivity

/**
 * Start screen: logo and version. It sends the user through the entry screens that are still
 * owed (terms, permissions, phone number), then runs the login sequence of IntroViewModel and
 * opens the main screen when it succeeds. Each entry screen comes back here when it is done.
 */
@AndroidEntryPoint
class Intro : Hilt_Intro() {
    /**
     * One view model serves both the layout binding and the two collected flows.
     */
    private val vm: IntroViewModel by viewModels()
    private lateinit var binding: ActivityIntroBinding
    private var companyDialog: CustomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        // The binding needs a lifecycle owner so that observable values in the layout update on
        // their own.
        binding.lifecycleOwner = this
        binding.vm = vm
        vm.setVersionText("BUILD : ${TsUtil.getVersionName(this)}")

        // The collectors are set up before the routing checks below, so when the activity finishes
        // early they are cancelled together with its lifecycle.
        lifecycleScope.launch {
            // Collection stops when the screen is stopped and starts again when it becomes STARTED
            // once more.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The event collector runs in its own child coroutine because collect never
                // returns; without it, loadingFlow would never be collected.
                launch { vm.eventFlow.collect { onAppEvent(it) } }
                vm.loadingFlow.collect { onLoginResult(it) }
            }
        }

        // Terms come before permissions, and each branch returns so that no login starts while a
        // step is still owed.
        if (!appCore.device.readMemberTermAgree()) {
            goScreen(TermActivity::class.java)
            return
        }
        if (PermissionCheckActivity.isRequired(this)) {
            goScreen(PermissionCheckActivity::class.java)
            return
        }

        // A number typed on PhonenumInputActivity wins over the SIM number. Either is kept as
        // "phoneNum", where the card terminal code reads it.
        val prefs = getSharedPreferences("PrefData", MODE_PRIVATE)
        // A null from getString becomes "". An empty stored value is replaced by the SIM number,
        // while a non-empty stored value is kept as it is.
        val phoneNum = (prefs.getString("phoneNum", "") ?: "").ifEmpty { TsUtil.getDevicePhoneNumber(this) }
        // Written back so that later readers of "phoneNum" see the number that was chosen, even
        // when it came from the SIM.
        prefs.edit().putString("phoneNum", phoneNum).apply()
        vm.changeMobileNum(phoneNum)

        startLogin()
    }

    private fun startLogin() {
        // Called at startup and again after a company is picked. Each call sends the device UUID
        // with the SHA-256 and SHA-1 digests of the signing certificate.
        vm.onClickLogin(TsUtil.getDeviceUUID(this), signingDigest("SHA-256"), signingDigest("SHA-1"))
    }

    private fun goScreen(target: Class<*>) {
        startActivity(Intent(this, target))
        // Finishing means the back button cannot return to this screen.
        finish()
    }

    private fun onLoginResult(result: ResultApi<ProcedureResult>) {
        when (result) {
            is ResultApi.Loading -> displayLoading(true, false)
            is ResultApi.Success -> {
                displayLoading(false)
                // A successful login closes this screen and opens the main screen.
                goScreen(MainActivity::class.java)
            }
            is ResultApi.ApiError -> {
                displayLoading(false)
                // A refused login ends the app once the reason has been read.
                showMessageBox(result.message, object : CustomDialogListener {
                    override fun onOkClickListener() {
                        // Only OK ends the activity; cancel and the centre button do nothing.
                        finish()
                    }

                    override fun onCancelClickListener() {}

                    override fun onCenterClickListener() {}
                })
            }
            else -> displayLoading(false)
        }
    }

    private fun onAppEvent(event: AppEvent) {
        when (event) {
            is AppEvent.Event -> when (event.num) {
                // Events are matched by number, and numbers not listed here are ignored.
                99 -> finish()
                // The handler runs on the main thread. Its callback finishes this screen and
                // returns true to mark the message handled.
                1000 -> UpdateManager(this, event.fileUrl, event.fileName, Handler(Looper.getMainLooper()) {
                    finish()
                    true
                })
                // Leaves for phone number entry. That screen returns here when it is done, and
                // onCreate then runs again from the start.
                1010 -> goScreen(PhonenumInputActivity::class.java)
            }
            is AppEvent.EventList -> if (event.num == 1004) {
                // The list's element type is not checked, so an element that is not a CompanyItem
                // fails only when it is used.
                @Suppress("UNCHECKED_CAST")
                showCompanyChooser(event.list as List<Company.CompanyItem>)
            }
            is AppEvent.GoSafeActivity -> {
                // The message and driver key travel as extras whose keys come from string
                // resources.
                startActivity(Intent(this, SafetyAndHealthActivity::class.java)
                    .putExtra(getString(R.string.key_msg_body), event.message)
                    .putExtra(getString(R.string.key_id), event.driverKey))
                finish()
            }
            is AppEvent.StartActivity -> {
                startActivity(event.intent)
                // The event itself decides whether this screen stays in the back stack.
                if (event.isFinish) finish()
            }
            is AppEvent.createMessageBox -> {
                displayLoading(false)
                // An empty OK label is replaced by the default OK text.
                showMessageBox(event.title, event.content, event.cancel, event.ok.ifEmpty { getString(R.string.ok) }, event.event)
            }
            is AppEvent.Toast -> appCore.showToast(event.message)
            else -> {}
        }
    }

    /**
     * The phone number belongs to several companies: the chosen one is kept and the login goes on.
     */
    private fun showCompanyChooser(companies: List<Company.CompanyItem>) {
        val contents = layoutInflater.inflate(R.layout.layout_listview, null)
        val listView = contents.findViewById<ListView>(R.id.lvw_item)!!
        // Names keep the order of the list, so a tapped position indexes the same company in
        // companies.
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, companies.map { it.companyName })
        // A tap dismisses the dialog, stores that company's id and runs the whole login again.
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            companyDialog?.dismiss()
            vm.changeCompanyId(companies[position].companyId)
            startLogin()
        }
        // Pressing OK without choosing a company ends the activity.
        companyDialog = createMessageBox(getString(R.string.select_user_company), "", object : CustomDialogListener {
            override fun onOkClickListener() {
                finish()
            }

            override fun onCancelClickListener() {}

            override fun onCenterClickListener() {}
        }, contents)
        companyDialog?.show()
    }

    /**
     * Hex digest of the app's signing certificate, sent with the login; "" when there is none.
     */
    @Suppress("DEPRECATION")
    private fun signingDigest(algorithm: String): String {
        // Only the first signature is hashed, and "" is returned when the package reports none.
        val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        val cert = signatures?.firstOrNull() ?: return ""
        // Each byte becomes two lowercase hex digits, negative bytes included, so SHA-256 yields
        // 64 characters and SHA-1 yields 40.
        return MessageDigest.getInstance(algorithm).digest(cert.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
