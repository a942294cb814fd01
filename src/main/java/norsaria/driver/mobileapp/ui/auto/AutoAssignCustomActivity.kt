/*
 * Binds the auto-assign settings screen to AutoAssignCustomViewModel. The area list comes from
 * viewModel.locateList and is shown through LocateListAdapter, whose toggle and delete callbacks
 * go back to the view model. Toast events arrive on viewModel.eventFlow. The highlight colour and
 * distance are read from appCore.appDoc, written through viewModel.setRecArvOrder, and redrawn by
 * showRecArvOrder after each change.
 */
package norsaria.driver.mobileapp.ui.auto

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.databinding.ActivityCustomAutoOrderBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.model.AssignLocate

/**
 * 오토 배차 설정: auto assign on/off, auto assign by area names, and the colour for waiting orders
 * that end near the driver. The caller stores the distance when this screen closes.
 */
@AndroidEntryPoint
class AutoAssignCustomActivity : Hilt_AutoAssignCustomActivity(), ColorPickerDialogListener {

    private val viewModel: AutoAssignCustomViewModel by viewModels()

    /**
     * Lazy, so the first read in onCreate inflates the layout and sets it as the content view.
     */
    private val binding: ActivityCustomAutoOrderBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_custom_auto_order)
    }

    private val locateAdapter: LocateListAdapter by lazy {
        // The first callback toggles an area in the view model; the second asks before deleting
        // it.
        LocateListAdapter({ viewModel.toggleLocate(it) }, { confirmDeleteLocate(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.activity = this
        binding.vm = viewModel

        binding.rvLocateList.apply {
            layoutManager = LinearLayoutManager(this@AutoAssignCustomActivity)
            adapter = locateAdapter
        }
        binding.btnLocatePlus.setOnClickListener {
            viewModel.addLocate(binding.edtLocateName.text.toString())
            // The box is cleared whatever addLocate does with the text, including blank input.
            binding.edtLocateName.setText("")
        }
        binding.btnRecArvOrderColorChange.setOnClickListener { showColorPicker() }
        showRecArvOrder()

        lifecycleScope.launch(viewModel.mainContext()) {
            // Both collectors stop when the activity leaves STARTED and restart when it returns,
            // so the list is resubmitted on each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.locateList.collectLatest { locateAdapter.submitList(it) } }
                launch { viewModel.eventFlow.collect { onAppEvent(it) } }
            }
        }
    }

    private fun onAppEvent(event: AppEvent) {
        // Only Toast events are acted on here; every other event is ignored.
        when (event) {
            is AppEvent.Toast -> CustomToastView.show(this, event.message, event.duration)
            else -> {}
        }
    }

    private fun confirmDeleteLocate(item: AssignLocate) {
        // Only onOkClickListener deletes the item; the other two buttons close the dialog without
        // a change.
        showMessageBox(getString(R.string.alert), item.locateName, getString(R.string.cancel), getString(R.string.maps_auto_locate_delete),
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    viewModel.deleteLocate(item)
                }

                override fun onCancelClickListener() {}
                override fun onCenterClickListener() {}
            })
    }

    private fun showRecArvOrder() {
        val color = appCore.appDoc.mRecArvOrderColor
        val distance = appCore.appDoc.mRecArvOrderDistance
        // A distance of 0 or less leaves the box as it is. The label reads "on" only when a colour
        // is set and the distance is positive, so a chosen colour with distance 0 still shows
        // "off".
        if (0 < distance) binding.edtRecArvOrderColor.setText(distance.toString())
        binding.tvwRecArvOrderColorContent.setBackgroundColor(color)
        binding.tvwRecArvOrderColorContent.text =
            if (0 != color && 0 < distance) getString(R.string.maps_rec_arv_order_on, distance) else getString(R.string.maps_rec_arv_order_off)
    }

    /**
     * The distance in metres comes from the edit box; the colour from the picker.
     */
    private fun showColorPicker() {
        val color = appCore.appDoc.mRecArvOrderColor
        // A stored 0 means no colour, so the picker starts from -18 instead of 0.
        ColorPickerDialog.newBuilder()
            .setDialogType(ColorPickerDialog.TYPE_PRESETS)
            .setAllowPresets(true)
            .setColor(if (0 == color) -18 else color)
            .setShowAlphaSlider(false)
            .show(this)
    }

    override fun onColorSelected(dialogId: Int, color: Int) {
        // A blank or non-numeric box gives 0, so "300" saves 300 but "abc" saves 0, which turns
        // the label off even with a colour chosen.
        val distance = binding.edtRecArvOrderColor.text.toString().toIntOrNull() ?: 0
        viewModel.setRecArvOrder(distance, color)
        showRecArvOrder()
    }

    override fun onDialogDismissed(dialogId: Int) {}

    fun clearOrderColor() {
        // Keeps the stored distance and sets the colour to 0, which showRecArvOrder then shows as
        // off.
        viewModel.setRecArvOrder(appCore.appDoc.mRecArvOrderDistance, 0)
        showRecArvOrder()
    }
}
