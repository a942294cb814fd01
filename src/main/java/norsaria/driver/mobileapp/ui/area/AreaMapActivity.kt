/*
 * Screen that connects AreaMapViewModel to a data-bound layout, an area list and a map fragment.
 * List taps go to selectArea, and the selection flow comes back to highlight the chosen row by
 * nid. The event flow is collected to show toasts. savePolyGonAdd and onBackPressed both branch on
 * the view model's drawing flag.
 */
package norsaria.driver.mobileapp.ui.area

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialogListener
import norsaria.driver.mobileapp.custom.CustomToastView
import norsaria.driver.mobileapp.databinding.ActivityAreaMapBinding
import norsaria.driver.mobileapp.event.AppEvent
import norsaria.driver.mobileapp.ui.area.fragment.AreaNaverMapFragment

/**
 * 배송 구역: the driver's delivery areas on a map and in a list; draw and save a new one, delete
 * the selected one, or copy the company's areas.
 */
@AndroidEntryPoint
class AreaMapActivity : Hilt_AreaMapActivity() {

    private val viewModel: AreaMapViewModel by viewModels()

    private val binding: ActivityAreaMapBinding by lazy {
        // Lazy, so the content view is set on first access, which is the first statement of
        // onCreate after super.
        DataBindingUtil.setContentView(this, R.layout.activity_area_map)
    }

    private val areaAdapter: LocateAreaAdapter by lazy {
        LocateAreaAdapter { viewModel.selectArea(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.activity = this
        binding.vm = viewModel
        binding.toolbarTitle.text = getString(R.string.maps_area_title)
        binding.toolbarBtnBack.setOnClickListener { onBackPressed() }
        binding.rvArea.apply {
            layoutManager = LinearLayoutManager(this@AreaMapActivity)
            adapter = areaAdapter
        }

        // The map fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding it again would stack a second map.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.mapFragment, AreaNaverMapFragment.newInstance())
            commit()
        }

        // The collectors run only while the screen is started and restart each time it returns to
        // STARTED. collectLatest drops a stale highlight when a newer selection arrives.
        lifecycleScope.launch(viewModel.mainContext()) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.eventFlow.collect { onAppEvent(it) } }
                // With no selection, id 0 is passed, so no row is highlighted.
                launch { viewModel.selArea.collectLatest { areaAdapter.setSelected(it?.nid ?: 0L) } }
            }
        }

        // The area list is requested on every onCreate, including after rotation.
        viewModel.requestAreaList()
    }

    private fun onAppEvent(event: AppEvent) {
        when (event) {
            is AppEvent.Toast -> CustomToastView.show(this, event.message, event.duration)
            else -> {}
        }
    }

    /**
     * The first tap starts drawing; the next one asks a name and saves the drawn area.
     */
    fun savePolyGonAdd() {
        if (!viewModel.isNewDrawCheck.value) {
            viewModel.startNewDraw()
            return
        }
        // Fewer than three points cannot form a polygon, so a message is shown and drawing stays
        // open.
        if (!viewModel.isDrawPolygon()) {
            showMessageBox(getString(R.string.maps_area_point_min))
            return
        }

        val inputView = LayoutInflater.from(this).inflate(R.layout.layout_input_text, null, false)
        val edtName = inputView.findViewById<EditText>(R.id.edt_input_text)
        edtName.hint = getString(R.string.maps_area_name)
        showMessageBox(getString(R.string.maps_area_name), "", getString(R.string.cancel), getString(R.string.ok),
            object : CustomDialogListener {
                override fun onOkClickListener() {
                    val name = edtName.text.toString().trim()
                    // If the name is empty after trimming, the prompt text is only shown as a
                    // toast; nothing is saved and the drawn points are kept.
                    if (name.isEmpty()) {
                        appCore.showToast(getString(R.string.maps_area_name))
                    } else {
                        // Drawing mode ends only when the server accepts the new area, inside
                        // saveNewArea.
                        viewModel.saveNewArea(name)
                    }
                }

                override fun onCancelClickListener() {}
                override fun onCenterClickListener() {}
            }, inputView)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first leaves drawing mode, then the screen.
        if (viewModel.isNewDrawCheck.value) {
            viewModel.cancelNewDraw()
        } else {
            super.onBackPressed()
        }
    }
}
