package norsaria.driver.mobileapp.ui.setting

import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import dagger.hilt.android.AndroidEntryPoint
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomDialog
import norsaria.driver.mobileapp.databinding.ActivitySettingBinding
import norsaria.driver.mobileapp.`object`.ObjKeyObjectPairList
import norsaria.driver.mobileapp.`object`.ObjKeyStringPairList
import norsaria.driver.mobileapp.tsutility.ThemeUtil
import norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter
import norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter

/**
 * Settings screen. The switches are bound to the option bits of SettingViewModel by the layout;
 * this class fills the choice rows (each opens a list and stores the picked key in AppDoc and the
 * device store), the three colors, the theme and the two volume bars. Leaving the screen sends
 * the options to the server.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity(), ColorPickerDialogListener {
    private val vm: SettingViewModel by viewModels()
    private lateinit var binding: ActivitySettingBinding
    private var listDialog: CustomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!checkAppLife()) {
            checkAppErrorExit()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        binding.lifecycleOwner = this
        binding.vm = vm
        binding.activity = this
        // The layout shows these five "bit set = on" switches but binds no listener to them.
        mapOf(
            binding.switchSettingExistingOrder to 0x1, binding.switchSettingSwipeBlock to 0x100,
            binding.switchSettingTtsOrder to 0x200, binding.switchSettingTtsReorder to 0x400,
            binding.switchSettingDisableAllReorderNotSound to 0x2000000
        ).forEach { (switch, flag) -> switch.setOnCheckedChangeListener { _, isChecked -> vm.setChecked(!isChecked, flag) } }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                appCore.m_is_option_update = true
                requestDriverAppOptionSet()
                finish()
            }
        })
        binding.toolbarSub.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        initGroups()
        initChoices()
        initColors()
        initTheme()
        initVolume(binding.seekBarSettingSoundSize, AudioManager.STREAM_NOTIFICATION)
        initVolume(binding.seekBarSettingTtsSoundSize, AudioManager.STREAM_MUSIC)
        binding.tvwSettingKocesSerialContent.text = appCore.appDoc.mKocesSerialNumber
    }

    /**
     * Each group tab folds its list in or out.
     */
    private fun initGroups() {
        listOf(
            binding.layUserSettingTab to binding.layUserSettingList,
            binding.layOrderSettingTab to binding.layOrderSettingList,
            binding.layAlarmSettingTab to binding.layAlarmSettingList,
            binding.layFontSettingTab to binding.layFontSettingList
        ).forEach { (tab, list) ->
            tab.setOnClickListener { list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        }
    }

    private fun initChoices() {
        val doc = appCore.appDoc
        val device = appCore.device
        val textSize = doc.mDlgSelListCustomerTextSize
        bindChoice(binding.laySettingNewOrderFontSize, binding.tvwSettingNewOrderFontSizeContent, textSize, true, { doc.mOrderNewTextSize }) { doc.mOrderNewTextSize = it; device.writeOrderNewTextSize(it) }
        bindChoice(binding.laySettingRunOrderFontSize, binding.tvwSettingRunOrderFontSizeContent, textSize, true, { doc.mOrderRunTextSize }) { doc.mOrderRunTextSize = it; device.writeOrderRunTextSize(it) }
        bindChoice(binding.laySettingOrderDoneFontSize, binding.tvwSettingOrderDoneFontSizeContent, textSize, true, { doc.mOrderDoneTextSize }) { doc.mOrderDoneTextSize = it; device.writeOrderDoneTextSize(it) }
        bindChoice(binding.laySettingOrderBaechaFontSize, binding.tvwSettingOrderBaechaFontSizeContent, textSize, true, { doc.mBaechaTextSize }) { doc.mBaechaTextSize = it; device.writeBaechaTextSize(it) }
        bindChoice(binding.laySettingDetailFontSize, binding.tvwSettingDetailFontSizeContent, textSize, true, { doc.mDetailTextSize }) { doc.mDetailTextSize = it; device.writeDetailTextSize(it) }
        bindChoice(binding.laySettingNaviType, binding.tvwSettingNaviTypeContent, doc.mDlgSelListNaviType, false, { doc.mNaviType }) { doc.mNaviType = it; device.writeNaviType(it) }
        bindChoice(binding.laySettingMap, binding.tvwSettingMapContent, doc.mDlgSelListMapType, false, { doc.mMapType }) { doc.mMapType = it; device.writeAppMap(it) }
        bindChoice(binding.laySettingAddressViewType, binding.tvwSettingAddressViewTypeContent, doc.mDlgSelListAddressType, false, { doc.mAddressViewType }) { doc.mAddressViewType = it; device.writeAddressTypeView(it) }
        bindChoice(binding.laySettingOrderSort, binding.tvwSettingOrderSortContent, doc.mDlgSelListOrderSorting, false, { doc.mOrderSort }) { doc.mOrderSort = it; device.writeOrderSort(it); doc.setOrderSortChange(true) }
        bindChoice(binding.laySettingOrderType, binding.tvwSettingOrderTypeContent, doc.mDlgSelListOrderType, false, { doc.mOrderType }) { doc.mOrderType = it; device.writeOrderType(it) }
        bindChoice(binding.laySettingCardTerminal, binding.tvwSettingCardTerminalContent, doc.mDlgSelListVenSelectList, false, { doc.mSelDefaultCardVanTid }) { doc.mSelDefaultCardVanTid = it; device.writeCardTerminal(it) }

        val sound = doc.mDlgSelListOrderSound
        val vibration = doc.mDlgSelListOrderVibration
        bindChoice(binding.laySettingOrderSound, binding.tvwSettingOrderSoundContent, sound, { doc.mOrderSound }) { doc.mOrderSound = it; device.writeOrderSound(it) }
        bindChoice(binding.laySettingShareOrderSound, binding.tvwSettingShareOrderSoundContent, sound, { doc.mShareOrderSound }) { doc.mShareOrderSound = it; device.writeShareOrderSound(it) }
        bindChoice(binding.laySettingCenterBaechaSound, binding.tvwSettingCenterBaechaSoundContent, sound, { doc.mBaechaSound }) { doc.mBaechaSound = it; device.writeBaechaSound(it) }
        bindChoice(binding.laySettingTalkSound, binding.tvwSettingTalkSoundContent, doc.mDlgSelListTalkSound, { doc.mTalkSound }) { doc.mTalkSound = it; device.writeTalkSound(it) }
        bindChoice(binding.laySettingVibrationSound, binding.tvwSettingVibrationSoundContent, vibration, { doc.mOrderVibration }) { doc.mOrderVibration = it; device.writeOrderVibration(it) }
        bindChoice(binding.laySettingShareOrderVibration, binding.tvwSettingShareOrderVibrationContent, vibration, { doc.mShareOrderVibration }) { doc.mShareOrderVibration = it; device.writeShareOrderVibration(it) }
        bindChoice(binding.laySettingCenterBaechaVibration, binding.tvwSettingCenterBaechaVibrationContent, vibration, { doc.mBaechaVibration }) { doc.mBaechaVibration = it; device.writeBaechaVibration(it) }
    }

    private fun bindChoice(row: View, content: TextView, list: ObjKeyStringPairList, isTextSize: Boolean, current: () -> Int, save: (Int) -> Unit) {
        content.text = list.getObject(current())?.value ?: ""
        row.setOnClickListener {
            showList(DlgKeyStringPairAdapter(this, list.list, appCore, isTextSize)) { key ->
                save(key)
                content.text = list.getObject(key)?.value ?: ""
            }
        }
    }

    private fun bindChoice(row: View, content: TextView, list: ObjKeyObjectPairList, current: () -> Int, save: (Int) -> Unit) {
        content.text = list.getObject(current())?.value ?: ""
        row.setOnClickListener {
            showList(DlgKeyObjectPairAdapter(this, list.list)) { key ->
                save(key)
                content.text = list.getObject(key)?.value ?: ""
            }
        }
    }

    /**
     * A list dialog whose rows carry the pair key as their id.
     */
    private fun showList(adapter: BaseAdapter, onPick: (Int) -> Unit) {
        if (listDialog?.isShowing == true) return
        val contents = layoutInflater.inflate(R.layout.layout_listview, null)
        val listView = contents.findViewById<ListView>(R.id.lvw_item)!!
        listView.adapter = adapter
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, _, id ->
            listDialog?.dismiss()
            if (id != -1L) onPick(id.toInt()) else showMessageBox(getString(R.string.failed_sel_item))
        }
        listDialog = createMessageBox(getString(R.string.choose), "", null, contents)
        listDialog?.show()
    }

    private fun initColors() {
        val doc = appCore.appDoc
        binding.laySettingShareOrderColor.setOnClickListener { showColorPicker(0, doc.mShareOrderColor) }
        binding.laySettingMainTabColor.setOnClickListener { showColorPicker(1, doc.mMainTabTextColor) }
        binding.laySettingOrderDetailColor.setOnClickListener { showColorPicker(2, doc.mOrderDetailTextColor) }
        showColor(binding.tvwSettingShareOrderColorContent, doc.mShareOrderColor)
        showColor(binding.tvwSettingMainTabColorContent, doc.mMainTabTextColor)
        showColor(binding.tvwSettingOrderDetailColorContent, doc.mOrderDetailTextColor)
    }

    /**
     * An unset color (0) opens the picker at a light default.
     */
    private fun showColorPicker(which: Int, color: Int) {
        ColorPickerDialog.newBuilder()
            .setDialogType(ColorPickerDialog.TYPE_PRESETS)
            .setAllowPresets(true)
            .setDialogId(which)
            .setColor(if (color == 0) -18 else color)
            .setShowAlphaSlider(false)
            .show(this)
    }

    private fun showColor(view: TextView, color: Int) {
        view.setBackgroundColor(if (color == 0) ContextCompat.getColor(this, R.color.transparent) else color)
    }

    /**
     * which: 0 share order, 1 main tab text, 2 order detail text. Color 0 clears the setting.
     */
    fun colorSelect(which: Int, color: Int) {
        val doc = appCore.appDoc
        val device = appCore.device
        when (which) {
            0 -> {
                doc.mShareOrderColor = color
                device.writeShareOrderColor(color)
                showColor(binding.tvwSettingShareOrderColorContent, color)
            }
            1 -> {
                doc.mMainTabTextColor = color
                device.writeMainTabColor(color)
                showColor(binding.tvwSettingMainTabColorContent, color)
            }
            2 -> {
                doc.mOrderDetailTextColor = color
                device.writeOrderDetailColor(color)
                showColor(binding.tvwSettingOrderDetailColorContent, color)
            }
        }
    }

    override fun onColorSelected(dialogId: Int, color: Int) {
        colorSelect(dialogId, color)
    }

    override fun onDialogDismissed(dialogId: Int) {}

    private fun initTheme() {
        val skins = appCore.appDoc.mDlgSelListCustomerSkinType.list
        binding.spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, skins.map { it.value })
        binding.spinner.setSelection(skins.indexOfFirst { it.key == appCore.appDoc.mSkin }.coerceAtLeast(0), false)
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val key = skins[position].key
                if (key == appCore.appDoc.mSkin) return
                appCore.appDoc.mSkin = key
                appCore.device.writeAppSkin(key)
                ThemeUtil.applyTheme(key)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The bar drives the stream's volume directly; a refused change (do-not-disturb) is ignored.
     */
    private fun initVolume(seekBar: SeekBar, stream: Int) {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        seekBar.max = audioManager.getStreamMaxVolume(stream)
        seekBar.progress = audioManager.getStreamVolume(stream)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                try {
                    audioManager.setStreamVolume(stream, progress, AudioManager.FLAG_SHOW_UI)
                } catch (_: SecurityException) {
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
