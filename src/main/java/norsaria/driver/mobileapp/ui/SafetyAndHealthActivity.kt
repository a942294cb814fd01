/*
 * Keeps the form state in fields: three picked image uris, their uploaded addresses and the
 * training date as an int. The layout gets this activity through binding.activity, and the public
 * methods act as the form's actions. Saving first validates, then chains uploadImage. Each
 * upload's handler stores the returned address and starts the next upload, and the last step sends
 * DRIVER_SAFETY_OBJ_SAVE, whose answer arrives in onRecvControllerEvent. A failed upload stops the
 * chain with a message.
 */
package norsaria.driver.mobileapp.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import java.util.Calendar
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.databinding.ActivitySafetyAndHealthBinding
import norsaria.driver.mobileapp.event.IAppNotify
import norsaria.driver.mobileapp.protocol_rest.ProtocolHttpRest
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.intro.Intro

/**
 * Safety and health form the login sends a driver to when the bike or rule check has expired:
 * every check item, the license, the training date and three photos (helmet, license, training
 * certificate). Saving uploads the photos one by one, then stores the form, and the login starts
 * again from Intro.
 */
class SafetyAndHealthActivity : BaseActivity() {
    private lateinit var binding: ActivitySafetyAndHealthBinding
    /**
     * The slot order is fixed: 0 helmet, 1 license, 2 training certificate. It matches captions()
     * and the upload index.
     */
    private val images = arrayOfNulls<Uri>(3)
    /**
     * Filled by uploadImage at the same index. A slot stays empty until that photo's upload answer
     * is accepted.
     */
    private val imageUrls = arrayOf("", "", "")
    /**
     * The slot the pending gallery pick belongs to. openGallery sets it just before launch, and
     * the result callback reads it.
     */
    private var galleryIndex = 0
    /**
     * Holds year * 10000 + month * 100 + day. 0 means no date was chosen, and saveDriverSafety
     * refuses to save while it is 0.
     */
    private var trainingDate = 0

    /**
     * Registered as a field initializer, so it exists before the activity starts. A cancelled pick
     * (null uri) keeps the earlier photo and caption.
     */
    private val gallery = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        images[galleryIndex] = uri
        // The caption shows only the uri's last path segment.
        captions()[galleryIndex].text = uri.lastPathSegment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_safety_and_health)
        binding.lifecycleOwner = this
        binding.activity = this
        binding.driverName.text = appCore.appDoc.mLoginInfoHttp?.driver_name ?: ""
        binding.spinnerLicenseType.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.safety_license_types))
        // Posted: message boxes open on the current activity, which this one becomes in onResume.
        intent.getStringExtra(getString(R.string.key_msg_body))?.takeIf { it.isNotBlank() }?.let { window.decorView.post { showMessageBox(it) } }
    }

    /**
     * Index-aligned with images and imageUrls.
     */
    private fun captions() = arrayOf(binding.captionSafetyHelmet, binding.captionLicense, binding.captionTrainingCompletionDate)

    /**
     * Built fresh from the binding on each call. Each of the six pairs is a group's "all" box and
     * that group's item boxes.
     */
    private fun groups(): List<Pair<CheckBox, List<CheckBox>>> = with(binding) {
        listOf(
            checkboxAccidentAll to listOf(checkboxAccident01, checkboxAccident02, checkboxAccident03, checkboxAccident04, checkboxAccident05,
                checkboxAccident06, checkboxAccident07, checkboxAccident08, checkboxAccident09, checkboxAccident10),
            checkboxComplianceAll to listOf(checkboxCompliance01, checkboxCompliance02, checkboxCompliance03, checkboxCompliance04,
                checkboxCompliance05, checkboxCompliance06, checkboxCompliance07, checkboxCompliance08),
            checkboxCustomerAll to listOf(checkboxCustomer01, checkboxCustomer02, checkboxCustomer03, checkboxCustomer04),
            checkboxDriverAppAll to listOf(checkboxDriverApp01, checkboxDriverApp02, checkboxDriverApp03),
            checkboxDriverComplianceAll to listOf(checkboxDriverCompliance01, checkboxDriverCompliance02, checkboxDriverCompliance03,
                checkboxDriverCompliance04, checkboxDriverCompliance05, checkboxDriverCompliance06, checkboxDriverCompliance07,
                checkboxDriverCompliance08, checkboxDriverCompliance09, checkboxDriverCompliance10, checkboxDriverCompliance11,
                checkboxDriverCompliance12, checkboxDriverCompliance13),
            checkboxVehicleInspectionAll to listOf(checkboxVehicleInspection01, checkboxVehicleInspection02, checkboxVehicleInspection03,
                checkboxVehicleInspection04, checkboxVehicleInspection05)
        )
    }

    /**
     * A group's "all" box checks or clears every item of its group.
     */
    fun checkedAllItem(view: View) {
        val all = view as CheckBox
        // A view that is none of the six "all" boxes matches no group, and nothing changes.
        groups().firstOrNull { it.first == all }?.second?.forEach { it.isChecked = all.isChecked }
    }

    fun certDateDialog() {
        val today = Calendar.getInstance()
        // The picker opens at today's date. The chosen date is stored twice: as the int sent to
        // the server and as dashed text in the field.
        DatePickerDialog(this, { _, year, month, day ->
            trainingDate = year * 10000 + (month + 1) * 100 + day
            binding.inputTrainingCompletionDate.text = String.format("%04d-%02d-%02d", year, month + 1, day)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * 0 helmet, 1 license, 2 training certificate.
     */
    fun openGallery(index: Int) {
        galleryIndex = index
        gallery.launch("image/*")
    }

    fun saveDriverSafety() {
        // Every item box must be checked. The "all" boxes themselves are not checked here.
        if (groups().any { group -> group.second.any { !it.isChecked } }) {
            showMessageBox(getString(R.string.safety_check_all))
            return
        }
        // All three photos, a non-blank license number and a date are required before any upload
        // starts.
        if (binding.inputLicenseNumber.text.isNullOrBlank() || trainingDate == 0 || images.any { it == null }) {
            showMessageBox(getString(R.string.safety_input_required))
            return
        }
        displayLoading(true)
        // The chain starts at slot 0. The loading view stays shown across all uploads and is
        // cleared only on a failure or on the save answer.
        uploadImage(0)
    }

    /**
     * Uploads photo [index]; its answer holds the stored address and starts the next upload, and
     * after the last one the form is saved.
     */
    private fun uploadImage(index: Int) {
        // Past the last slot, the chain ends by sending the form. license_type is the spinner
        // position, not its text.
        if (index >= images.size) {
            val params = arrayOf(
                "license_type=${binding.spinnerLicenseType.selectedItemPosition}",
                "license_num=${binding.inputLicenseNumber.text}",
                "training_date=$trainingDate",
                "helmet_image_url=${imageUrls[0]}",
                "license_image_url=${imageUrls[1]}",
                "training_image_url=${imageUrls[2]}"
            )
            appCore.onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_SAFETY_OBJ_SAVE, null, params, null, false, null)
            return
        }
        // Reads the whole image into memory. If the resolver gives no stream, bytes is null and is
        // passed on as null.
        val bytes = contentResolver.openInputStream(images[index]!!)?.use { it.readBytes() }
        // The slot index is packed into the upload together with the driver key and the bytes.
        val packet = TsUtil.getImageHttpPostData(appCore.appDoc.mLoginInfoHttp.driver_key, index, bytes)
        // Each upload answers through its own main-looper Handler, not through
        // onRecvControllerEvent. The next upload starts only from inside this handler, so uploads
        // run one at a time.
        appCore.onRequestByteData(ProtocolHttpRest.HTTP.DRIVER_SAFETY_IMAGE_SAVE, null, packet, false, Handler(Looper.getMainLooper()) { msg ->
            val image = appCore.appDoc.mDriverSafetyImage
            // A failure, a missing answer object or a ret_cd of 0 or less stops the chain. Saving
            // again restarts at slot 0 and uploads all three photos again.
            if (msg.what == IAppNotify.APP_NOTIFY.WEB_RECV_FAIL.ordinal || image == null || image.ret_cd <= 0) {
                displayLoading(false)
                showMessageBox(getString(R.string.safety_image_fail))
            } else {
                imageUrls[index] = image.image_url
                uploadImage(index + 1)
            }
            // Returning true marks the message as handled.
            true
        })
    }

    override fun onRecvControllerEvent(_what: IAppNotify.APP_NOTIFY?, _obj: Any?) {
        super.onRecvControllerEvent(_what, _obj)
        // Only the final save's answer is handled here. Other events go to the base class only.
        if (_what == IAppNotify.APP_NOTIFY.WEB_RECV_JSON && _obj is ProtocolHttpRest && _obj.procName == ProtocolHttpRest.HTTP.DRIVER_SAFETY_OBJ_SAVE) {
            displayLoading(false)
            val result = appCore.appDoc.mProcedureResult
            // Success restarts the login from Intro. A missing result shows the fail_get_safety
            // text instead of ret_msg.
            if (result != null && result.ret_cd > 0) {
                startActivity(Intent(this, Intro::class.java))
                finish()
            } else {
                showMessageBox(result?.ret_msg ?: getString(R.string.fail_get_safety))
            }
        }
    }
}
