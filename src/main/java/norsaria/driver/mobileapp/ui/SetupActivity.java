/*
 * Shows and edits the driver app's settings screen, keeping an on-screen control in step with each
 * value held on the app core's document and writing every change straight to the device store. On
 * creation the views are looked up and wired, then refreshSettings fills labels and switches from
 * the document and hides rows the company configuration does not allow. Most on/off settings are
 * single bits in the shared mOption mask, which setOptionFlag sets or clears and then persists
 * whole. List-type settings go through a family of list dialogs that share the one customDialog
 * field, and colours go through a preset colour picker whose result comes back in onColorSelected.
 * Some dialogs chain into follow-up dialogs, which works only because each item click clears
 * customDialog before the next dialog checks it.
 */
package norsaria.driver.mobileapp.ui;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;
import java.util.List;

import norsaria.driver.mobileapp.R;
import norsaria.driver.mobileapp.custom.CustomDialog;
import norsaria.driver.mobileapp.custom.CustomDialogListener;
import norsaria.driver.mobileapp.manager.SoundManager;
import norsaria.driver.mobileapp.object.ObjKeyObjectPair;
import norsaria.driver.mobileapp.object.ObjKeyStringPair;
import norsaria.driver.mobileapp.object.ObjLoginInfoHttp;
import norsaria.driver.mobileapp.tsutility.ThemeUtil;
import norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter;
import norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import norsaria.driver.mobileapp.ui.base.BaseActivity;

/**
 * Settings activity that acts as the click listener for every row, the checked-change listener for
 * every switch and the colour-picker listener, and dispatches on view id or dialog id in a single
 * switch per callback. Each setting's state lives in the app core's document; this class holds
 * only views, cached selected pairs and the currently open list dialog.
 */
public class SetupActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, ColorPickerDialogListener {
	//---------------------------------------------------------------------------------------------
	// Private variable.
	//---------------------------------------------------------------------------------------------

	private CustomDialog					customDialog 						= null;

	//---------------------------------------------------------------------------------------------

	private LinearLayout 					orderNewTextSizeLayout	 			= null;
	/**
	 * Row layouts, from here down to bottomCashAmountViewLayout, are clickable rows found in
	 * initView and routed to onClick; several are also shown or hidden by refreshSettings
	 * according to company flags and other switches.
	 */
	private LinearLayout 					orderRunTextSizeLayout	 			= null;
	private LinearLayout 					orderDoneTextSizeLayout	 			= null;
	private LinearLayout 					baechaTextSizeLayout 				= null;
	private LinearLayout 					detailTextSizeLayout 				= null;

	private LinearLayout 					skinLayout 							= null;
	private LinearLayout 					mapLayout 							= null;
	private LinearLayout 					animationLayout 					= null;
	private LinearLayout 					prevMessageLayout 					= null;
	private LinearLayout 					distanceLayout 						= null;
	private LinearLayout 					arriveLayout 						= null;
	private LinearLayout 					orderMapLayout 						= null;
	private LinearLayout 					addressViewTypeLayout 				= null;
	private LinearLayout 					mapPinDetailHideLayout 				= null;
	private LinearLayout 					runningOrderSwipeUseLayout 			= null;
	private LinearLayout 					orderChangeMapLayout 				= null;
	private LinearLayout 					naviTypeLayout 						= null;

	private LinearLayout 					ttsOrderLayout 						= null;
	private LinearLayout 					ttsReorderLayout 					= null;
	private LinearLayout 					ttsLayout 							= null;
	private LinearLayout 					ttsContinueLayout 					= null;
	private LinearLayout 					reorderLayout 						= null;
	private LinearLayout 					reorderSoundLayout 					= null;
	private LinearLayout 					disableAllReorderNotSoundLayout		= null;
	private LinearLayout 					fastBaechaLayout 					= null;
	private LinearLayout 					acceptSwipeBlockLayout				= null;

	private LinearLayout 					orderSoundLayout 					= null;
	private LinearLayout 					shareOrderSoundLayout				= null;
	private LinearLayout 					baechaSoundLayout 					= null;
	private LinearLayout 					orderVibrationLayout				= null;
	private LinearLayout 					shareOrderVibrationLayout			= null;
	private LinearLayout 					baechaVibrationLayout 				= null;

	private LinearLayout 					shopRequestMemoLayout 				= null;
	private LinearLayout 					shopCostLayout 						= null;
	private LinearLayout 					customerCostLayout 					= null;
	private LinearLayout 					orderLocateDistanceViewLayout 		= null;
	private LinearLayout 					onlyMediaLayout 					= null;
	private LinearLayout 					tabCountLayout 						= null;
	private LinearLayout 					orderSortLayout 					= null;
	private LinearLayout 					shareOrderColorLayout 				= null;

	private LinearLayout 					mainTabColorLayout 					= null;
	private LinearLayout 					orderDetailColorLayout 				= null;

	private LinearLayout 					orderTypeLayout 					= null;

	private LinearLayout 					cardTerminalLayout 					= null;

	private LinearLayout 					pickUpPlanTimeNotViewLayout 		= null;

	private LinearLayout 					runMapClickOrderHideLayout 			= null;
	private LinearLayout 					orderTimeLocateChangeLayout 		= null;
	private LinearLayout 					talkSoundLayout 					= null;

	private LinearLayout 					newOrderNotifyLayout				= null;
	private LinearLayout 					bottomCashAmountViewLayout			= null;

	/**
	 * Labels that show the current choice for list-type settings; each is written by
	 * refreshSettings on start and again by the matching dialog when a new item is picked.
	 */
	private TextView 						orderNewTextSizeText 				= null;
	private TextView 						orderRunTextSizeText 				= null;
	private TextView 						orderDoneTextSizeText 				= null;
	private TextView 						baechaTextSizeText 					= null;
	private TextView 						detailTextSizeText 					= null;

	private TextView 						naviTypeText 						= null;
	private TextView 						curSkinText 						= null;
	private TextView 						addressViewTypeText 				= null;
	private TextView 						mapText 							= null;
	private TextView 						ttsContinueText 					= null;
	private TextView 						reorderSoundText 					= null;
	private TextView 						reorderTtsText	 					= null;
	private TextView 						orderSoundText	 					= null;
	private TextView 						shareOrderSoundText	 				= null;
	private TextView 						baechaSoundText 					= null;
	private TextView 						orderVibrationText 					= null;
	private TextView 						shareOrderVibrationText 			= null;
	private TextView 						baechaVibrationText 				= null;
	private TextView 						orderSortText 						= null;

	private TextView 						shareOrderColorText 				= null;
	private TextView 						mainTabColorText 					= null;
	private TextView 						orderDetailColorText 				= null;

	private TextView						orderTypeText 						= null;

	private TextView						cardTerminalText 					= null;

	private TextView						talkSoundText 						= null;

	/**
	 * Switches that mirror single bits of the document's mOption mask; for the map, animation,
	 * TTS, TTS-continue, reorder and shop-cost switches a set bit means the switch is off.
	 */
	private Switch 							distanceSwitch 						= null;
	private Switch 							arriveSwitch 						= null;
	private Switch 							mapSwitch 							= null;
	private Switch 							animationSwitch 					= null;
	private Switch 							prevMessageSwitch 					= null;

	private Switch 							mapPinDetailHideSwitch 				= null;
	private Switch 							runningOrderSwipeUseSwitch 			= null;
	private Switch 							orderChangeMapSwitch 				= null;

	private Switch 							ttsOrderSwitch 						= null;
	private Switch 							ttsReorderSwitch 					= null;
	private Switch 							ttsSwitch 							= null;
	private Switch 							ttsContinueSwitch 					= null;

	private Switch 							reorderSwitch 						= null;
	private Switch 							reorderSoundSwitch 					= null;
	private Switch 							disableAllReorderNotSoundSwitch		= null;
	private Switch 							fastBaechaSwitch 					= null;
	private Switch							acceptSwipeBlockSwitch				= null;

	private Switch 							shopRequestMemoSwitch 				= null;
	private Switch 							shopCostSwitch 						= null;
	private Switch 							customerCostSwitch 					= null;
	private Switch 							orderLocateDistanceViewSwitch 		= null;
	private Switch 							onlyMediaSwitch 					= null;
	private Switch 							tabCountSwitch 						= null;

	private Switch							pickUpPlanTimeNotViewSwitch			= null;

	private Switch  						runMapClickOrderHideSwitch			= null;
	private Switch							orderTimeLocateChangeSwitch			= null;
	private Switch							newOrderNotifySwitch				= null;

	private Switch							bottomCashAmountViewSwitch			= null;

	/**
	 * Seek bars for the notification stream and the music stream volumes; they act on the system
	 * volume directly and are not stored in mOption.
	 */
	private SeekBar 						notificationVolumeSeekBar 			= null;
	private SeekBar 						ttsVolumeSeekBar 					= null;

	/**
	 * Currently selected entries for list settings. refreshSettings looks each one up by the
	 * stored key only while the field is still null, and the matching dialog replaces it when the
	 * user picks a new item.
	 */
	private ObjKeyObjectPair 				skinPair 							= null;
	private ObjKeyStringPair 				mapPair 							= null;
	private ObjKeyStringPair 				orderNewTextSizePair 				= null;
	private ObjKeyStringPair 				orderRunTextSizePair 				= null;
	private ObjKeyStringPair 				orderDoneTextSizePair 				= null;
	private ObjKeyStringPair 				baechaTextSizePair 					= null;
	private ObjKeyStringPair 				detailTextSizePair 					= null;
	private ObjKeyObjectPair 				orderSoundPair	 					= null;
	private ObjKeyObjectPair 				shareOrderSoundPair	 				= null;
	private ObjKeyObjectPair 				baechaSoundPair 					= null;
	private ObjKeyObjectPair 				orderVibrationPair					= null;
	private ObjKeyObjectPair 				shareOrderVibrationPair				= null;
	private ObjKeyObjectPair 				baechaVibrationPair 				= null;
	private ObjKeyObjectPair 				talkSoundPair 						= null;
	private ObjKeyStringPair 				naviTypePair 						= null;
	/**
	 * Sub-options of the navigation type: the route option and vehicle type belong to navigation
	 * type key 0, and tNaviRpOptionPair to key 1; refreshSettings and the dialogs append their
	 * values to the navigation label.
	 */
	private ObjKeyStringPair 				kakaoNaviRpOptionPair 				= null;
	private ObjKeyStringPair 				kakaoNaviVehicleTypePair 			= null;

	private ObjKeyStringPair 				tNaviRpOptionPair 					= null;

	private ObjKeyStringPair 				addressViewTypePair 				= null;
	private ObjKeyStringPair 				orderSortPair	 					= null;
	private ObjKeyStringPair 				orderTypePair 						= null;
	private ObjKeyStringPair				cardTerminalPair					= null;

	//---------------------------------------------------------------------------------------------
	// Override method. (android.app.Activity)
	//---------------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_setup);

		// When checkAppLife fails, the screen exits through checkAppErrorExit before any view is
		// looked up, so none of the later setup steps run.
		if(!checkAppLife()) {
			checkAppErrorExit();
			return;
		}

		// Order matters: initView must run first because refreshSettings and both volume bars use
		// the views it finds, and the switch listeners it registers are already active while
		// refreshSettings sets switch states.
		setupToolbar();
		initView();
		refreshSettings();
		// The volume bars are set up after refreshSettings; they read the live system volume, not
		// the document, so they do not depend on the cached pairs.
		setupNotificationVolumeBar();

		setupTtsVolumeBar();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Checked again on every resume, so returning to this screen after the app state has
		// become invalid also exits instead of showing stale settings.
		if(!checkAppLife()) {
			checkAppErrorExit();
			return;
		}

		// Every show*Dialog method that checks customDialog refuses to open while it is showing.
		// A dialog left over when returning to the screen would block those dialogs, so it is
		// dismissed and cleared here.
		if(customDialog!=null) {
			if(customDialog.isShowing()) customDialog.dismiss();
			customDialog = null;
		}
	}

	//---------------------------------------------------------------------------------------------
	// Override method. (androidx.appcompat.app,AppCompatActivity)
	//---------------------------------------------------------------------------------------------

	@Override
	public void onBackPressed() {
		// Sets m_is_option_update on the app core every time the screen is left by back, whether
		// or not any setting changed; the toolbar back button reaches the same code through
		// onClick, and the call is skipped when getAppCore returns null.
		if(getAppCore() != null)
			getAppCore().m_is_option_update = true;

		super.onBackPressed();
	}

	//---------------------------------------------------------------------------------------------
	// Override method. (android.widget.CompoundButton.OnCheckedChangeListener)
	//---------------------------------------------------------------------------------------------

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Maps each switch to one bit of mOption and passes it to setOptionFlag, so each toggle
		// changes one bit and persists the whole mask. This also runs when code calls setChecked
		// with a new state, for example from onClick, refreshSettings or the cascades below, not
		// only on user touches.
		switch(buttonView.getId()) {
			case R.id.switch_setting_distance:
				setOptionFlag(isChecked, 1);
				break;
			case R.id.switch_setting_arrive:
				setOptionFlag(isChecked, 2);
				break;
			// Inverted switch: checked clears bit 4 (0x4) and unchecked sets it, matching
			// refreshSettings, which shows the switch checked when (mOption & 0x4) <= 0; the
			// animation, TTS, TTS-continue, reorder and shop-cost cases below work the same way.
			case R.id.switch_setting_map:
				setOptionFlag(!isChecked, 4);
				break;
			case R.id.switch_setting_animation:
				setOptionFlag(!isChecked, 4096);
				break;
			case R.id.switch_setting_prev_message:
				setOptionFlag(isChecked, 131072);
				break;
			case R.id.switch_setting_map_pin_detail_hide:
				setOptionFlag(isChecked, 524288);
				break;
			case R.id.switch_setting_running_order_swipe_use:
				setOptionFlag(isChecked, 67108864);
				break;
			// Turning TTS for orders off also forces the reorder TTS switch off; that
			// setChecked(false) re-enters this method in the tts_reorder case and clears bit 1024
			// (0x400). The hint label switches between the two string resources either way.
			case R.id.switch_setting_tts_order:
				setOptionFlag(isChecked, 512);
				if(isChecked)
					reorderTtsText.setText(getString(R.string.text_setup_tts_content_reorder));
				else {
					reorderTtsText.setText(getString(R.string.text_setup_tts_order_uncheck));
					ttsReorderSwitch.setChecked(false);
				}
				break;
			case R.id.switch_setting_tts_reorder:
				// Reorder TTS may only be on while order TTS is on. If the user turns it on with
				// order TTS off, the switch is flipped back to false, and that re-entry arrives
				// here with isChecked false and clears bit 1024, so the bit is never set in that
				// state.
				if( (!ttsOrderSwitch.isChecked()) && isChecked) {
					ttsReorderSwitch.setChecked(false);
				}
				else setOptionFlag(isChecked, 1024);
				break;
			case R.id.switch_setting_tts:
				setOptionFlag(!isChecked, 8);
				break;
			case R.id.switch_setting_tts_continue:
				setOptionFlag(!isChecked, 16);
				break;
			case R.id.switch_setting_reorder:
				setOptionFlag(!isChecked, 64);
				break;
			case R.id.switch_setting_reorder_sound:
				setOptionFlag(isChecked, 128);
				break;

			// While this is checked, the reorder sound switch is forced off (its own case then
			// clears bit 128) and disabled; unchecking only re-enables it and leaves it off.
			// onClick checks isEnabled on that switch, so tapping its row does nothing while it is
			// disabled.
			case R.id.switch_setting_disable_all_reorder_not_sound:
				setOptionFlag(isChecked, 33554432);
				if(isChecked) reorderSoundSwitch.setChecked(!isChecked);
				reorderSoundSwitch.setEnabled(!isChecked);
				break;

			// Checking this hides the pick-up plan time row and unchecking shows it again;
			// refreshSettings later decides that row's visibility again from company flags, so
			// this only covers changes made while the screen is open.
			case R.id.switch_setting_fast_baecha:
				setOptionFlag(isChecked, 256);
				if(pickUpPlanTimeNotViewLayout != null) {
					if (isChecked) {
						pickUpPlanTimeNotViewLayout.setVisibility(View.GONE);
					} else {
						pickUpPlanTimeNotViewLayout.setVisibility(View.VISIBLE);
					}
				}
				break;
			// 1073741824 is bit 30 (0x40000000), the highest bit used here, so the mask stays
			// positive and refreshSettings' (mOption & 0x40000000) > 0 test reads it back
			// correctly.
			case R.id.switchAcceptSwipeBlock:
				setOptionFlag(isChecked, 1073741824);
				break;
			case R.id.switch_setting_shop_request_memo:
				setOptionFlag(isChecked, 32768);
				break;
			// Inverted like the map switch: checked clears bit 65536 (0x10000), and
			// refreshSettings shows the switch checked when that bit is clear.
			case R.id.switch_setting_shop_cost:
				setOptionFlag(!isChecked, 65536);
				break;
			case R.id.switch_setting_customer_cost:
				setOptionFlag(isChecked, 1048576);
				break;
			case R.id.switch_setting_order_locate_distance_view:
				setOptionFlag(isChecked, 2097152);
				break;
			case R.id.switch_setting_order_change_map:
				setOptionFlag(isChecked, 134217728);
				break;
			case R.id.switch_setting_only_media:
				setOptionFlag(isChecked, 8192);
				break;
			case R.id.switch_setting_tab_count:
				setOptionFlag(isChecked, 16384);
				break;
			case R.id.switch_setting_pick_up_plan_time_not_view:
				setOptionFlag(isChecked, 4194304);
				break;
			case R.id.switch_setting_run_map_click_order_hide:
				setOptionFlag(isChecked, 8388608);
				break;
			case R.id.switch_setting_order_time_locate_change:
				setOptionFlag(isChecked, 16777216);
				break;
			case R.id.switchNewOrderNotify:
				setOptionFlag(isChecked, 268435456);
				break;
			case R.id.switchBottomCashAmountView:
				setOptionFlag(isChecked, 262144);
				break;
			default:
				break;
		}
	}

	//---------------------------------------------------------------------------------------------
	// Override method. (android.view.View.OnClickListener)
	//---------------------------------------------------------------------------------------------

	public void onClick(View v) {
		// Tapping a row either opens that row's list dialog or colour picker, or toggles the row's
		// switch with setChecked, which then goes through onCheckedChanged; row taps never touch
		// mOption themselves.
		switch(v.getId()) {
			case R.id.lay_setting_order_new_text_size:
				showTextSizeDialog(orderNewTextSizeText);
				break;
			case R.id.lay_setting_order_run_text_size:
				showTextSizeDialog(orderRunTextSizeText);
				break;
			case R.id.lay_setting_order_done_text_size:
				showTextSizeDialog(orderDoneTextSizeText);
				break;
			case R.id.lay_setting_baecha_text_size:
				showTextSizeDialog(baechaTextSizeText);
				break;
			case R.id.lay_setting_detail_text_size:
				showTextSizeDialog(detailTextSizeText);
				break;
			case R.id.lay_setting_navi_type:
				showNaviTypeDialog();
				break;
			case R.id.lay_setting_skin:
				showSkinDialog();
				break;
			case R.id.lay_setting_map:
				showMapDialog();
				break;
			case R.id.lay_setting_animation:
				animationSwitch.setChecked(!animationSwitch.isChecked());
				break;
			case R.id.lay_setting_prev_message:
				prevMessageSwitch.setChecked(!prevMessageSwitch.isChecked());
				break;
			case R.id.lay_setting_map_pin_detail_hide:
				mapPinDetailHideSwitch.setChecked(!mapPinDetailHideSwitch.isChecked());
				break;
			case R.id.lay_setting_running_order_swipe_use:
				runningOrderSwipeUseSwitch.setChecked(!runningOrderSwipeUseSwitch.isChecked());
				break;
			case R.id.lay_setting_order_change_map:
				orderChangeMapSwitch.setChecked(!orderChangeMapSwitch.isChecked());
				break;
			case R.id.lay_setting_distance:
				distanceSwitch.setChecked(!distanceSwitch.isChecked());
				break;
			case R.id.lay_setting_arrive:
				arriveSwitch.setChecked(!arriveSwitch.isChecked());
				break;
			case R.id.lay_setting_order_map:
				mapSwitch.setChecked(!mapSwitch.isChecked());
				break;
			case R.id.lay_setting_tts_order:
				ttsOrderSwitch.setChecked(!ttsOrderSwitch.isChecked());
				break;
			case R.id.lay_setting_tts_reorder:
				ttsReorderSwitch.setChecked(!ttsReorderSwitch.isChecked());
				break;
			case R.id.lay_setting_tts:
				ttsSwitch.setChecked(!ttsSwitch.isChecked());
				break;
			case R.id.lay_setting_tts_continue:
				ttsContinueSwitch.setChecked(!ttsContinueSwitch.isChecked());
				break;
			// Row taps on the reorder sound setting are ignored while the switch is disabled by
			// the disable-all-reorder switch, so the row cannot turn the sound back on behind that
			// rule.
			case R.id.lay_setting_reorder_sound:
				if(this.reorderSoundSwitch.isEnabled())
					reorderSoundSwitch.setChecked(!reorderSoundSwitch.isChecked());
				break;

			case R.id.lay_setting_disable_all_reorder_not_sound:
				disableAllReorderNotSoundSwitch.setChecked(
						!disableAllReorderNotSoundSwitch.isChecked());
				break;

			case R.id.lay_setting_fast_baecha:
				fastBaechaSwitch.setChecked(!fastBaechaSwitch.isChecked());
				break;

			case R.id.layAcceptSwipeBlock:
				acceptSwipeBlockSwitch.setChecked(!acceptSwipeBlockSwitch.isChecked());
				break;

			case R.id.lay_setting_reorder:
				reorderSwitch.setChecked(!reorderSwitch.isChecked());
				break;
			case R.id.lay_setting_shop_request_memo:
				shopRequestMemoSwitch.setChecked(!shopRequestMemoSwitch.isChecked());
				break;
			case R.id.lay_setting_shop_cost:
				shopCostSwitch.setChecked(!shopCostSwitch.isChecked());
				break;
			case R.id.lay_setting_customer_cost:
				customerCostSwitch.setChecked(!customerCostSwitch.isChecked());
				break;
			case R.id.lay_setting_order_locate_distance_view:
				orderLocateDistanceViewSwitch.setChecked(!orderLocateDistanceViewSwitch.isChecked());
				break;
			case R.id.lay_setting_order_time_locate_change:
				orderTimeLocateChangeSwitch.setChecked(!orderTimeLocateChangeSwitch.isChecked());
				break;
			case R.id.lay_setting_only_media:
				onlyMediaSwitch.setChecked(!onlyMediaSwitch.isChecked());
				break;
			case R.id.lay_setting_tab_count:
				tabCountSwitch.setChecked(!tabCountSwitch.isChecked());
				break;
			case R.id.lay_setting_order_sound:
				showOrderSoundDialog();
				break;
			case R.id.layOrderVibration:
				showOrderVibrationDialog();
				break;
			case R.id.layShareOrderVibration:
				showShareOrderVibrationDialog();
				break;
			case R.id.layBaechaVibration:
				showBaechaVibrationDialog();
				break;
			case R.id.lay_setting_share_order_sound:
				showShareOrderSoundDialog();
				break;
			case R.id.lay_setting_baecha_sound:
				showBaechaSoundDialog();
				break;
			case R.id.lay_setting_address_view_type:
				showAddressViewTypeDialog();
				break;
			case R.id.lay_setting_order_sort:
				showOrderSortDialog();
				break;
			// The first argument is the dialog id that onColorSelected receives back: 0
			// share-order colour, 1 main tab text colour, 2 order detail text colour; the second
			// is the stored colour, where 0 means none.
			case R.id.lay_setting_share_order_color:
				showColorPicker(0, getAppCore().getAppDoc().mShareOrderColor);
				break;
			case R.id.lay_setting_main_tab_color:
				showColorPicker(1, getAppCore().getAppDoc().mMainTabTextColor);
				break;
			case R.id.lay_setting_order_detail_color:
				showColorPicker(2, getAppCore().getAppDoc().mOrderDetailTextColor);
				break;
			case R.id.lay_setting_order_type:
				showOrderTypeDialog();
				break;
			case R.id.lay_setting_card_terminal:
				showCardTerminalDialog();
				break;
			case R.id.lay_setting_pick_up_plan_time_not_view:
				pickUpPlanTimeNotViewSwitch.setChecked(!pickUpPlanTimeNotViewSwitch.isChecked());
				break;
			case R.id.lay_setting_run_map_click_order_hide:
				runMapClickOrderHideSwitch.setChecked(!runMapClickOrderHideSwitch.isChecked());
				break;

			// The clear labels reset their colour setting to 0, the same value that
			// refreshSettings and showColorPicker treat as no colour.
			case R.id.tvw_setting_main_tab_color_clear:
				clearMainTabColor();
				break;
			case R.id.tvw_setting_order_detail_color_clear:
				clearOrderDetailColor();
				break;
			case R.id.tvw_setting_share_order_color_clear:
				clearShareOrderColor();
				break;
			case R.id.lay_setting_talk_sound:
				showTalkSoundDialog();
				break;
			// Routes the toolbar back button through onBackPressed so it also sets the
			// option-update flag on the app core.
			case R.id.toolbar_btn_back:
				onBackPressed();
				break;
			case R.id.layNewOrderNotify:
				newOrderNotifySwitch.setChecked(!newOrderNotifySwitch.isChecked());
				break;
			case R.id.layBottomCashAmountView:
				bottomCashAmountViewSwitch.setChecked(!bottomCashAmountViewSwitch.isChecked());
				break;
			default:
				break;
		}
	}

	@Override
	public void onColorSelected(int dialogId, int color) {
		// Called by the colour picker with the id passed in showColorPicker. Each case updates the
		// document field, persists it and paints the swatch label; an unknown id changes nothing.
		switch (dialogId) {
			case 0:	// 공유오더 색상.
				getAppCore().getAppDoc().mShareOrderColor = color;
				getAppCore().getDevice().writeShareOrderColor(color);
				shareOrderColorText.setBackgroundColor(color);
				break;
			case 1: // 메인 탭 제목글자 색상.
				getAppCore().getAppDoc().mMainTabTextColor = color;
				getAppCore().getDevice().writeMainTabColor(color);
				mainTabColorText.setBackgroundColor(color);
				break;
			case 2: // 오더 상세정보 글자 색상.
				getAppCore().getAppDoc().mOrderDetailTextColor = color;
				getAppCore().getDevice().writeOrderDetailColor(color);
				orderDetailColorText.setBackgroundColor(color);
				break;
			default:
				break;
		}

	}

	/**
	 * Closing the colour picker without choosing needs no action, because nothing is written until
	 * onColorSelected runs.
	 */
	@Override
	public void onDialogDismissed(int dialogId) {}

	//---------------------------------------------------------------------------------------------

	private void clearMainTabColor() {
		// Storing and persisting 0 marks the colour as unset; the swatch is painted with the
		// transparent colour resource because refreshSettings only paints non-zero colours and
		// would otherwise leave the old colour in view.
		getAppCore().getAppDoc().mMainTabTextColor = 0;
		getAppCore().getDevice().writeMainTabColor(0);

		if (mainTabColorText != null)
			mainTabColorText.setBackgroundColor(
					getResources().getColor(R.color.transparent));
	}

	/**
	 * Same reset as clearMainTabColor, for the order detail text colour.
	 */
	private void clearOrderDetailColor() {
		getAppCore().getAppDoc().mOrderDetailTextColor = 0;
		getAppCore().getDevice().writeOrderDetailColor(0);

		if (orderDetailColorText != null)
			orderDetailColorText.setBackgroundColor(
					getResources().getColor(R.color.transparent));
	}

	/**
	 * Same reset as clearMainTabColor, for the share-order colour.
	 */
	private void clearShareOrderColor() {
		getAppCore().getAppDoc().mShareOrderColor = 0;
		getAppCore().getDevice().writeShareOrderColor(0);

		if (shareOrderColorText != null)
			shareOrderColorText.setBackgroundColor(
					getResources().getColor(R.color.transparent));
	}

	private void setupNotificationVolumeBar() {
		// Binds the first seek bar to the system notification stream; a missing seek bar in the
		// layout skips the whole setup.
		if(notificationVolumeSeekBar != null) {

			final android.media.AudioManager audioManager =
					(android.media.AudioManager)getSystemService(AUDIO_SERVICE);

			final int vol_max = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
			final int vol_current = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);

			// The bar's range is 0 to the stream's own maximum step, so a progress value can be
			// passed to setStreamVolume unchanged; for example a stream with 7 steps gives a bar
			// from 0 to 7.
			notificationVolumeSeekBar.setMax(vol_max);
			notificationVolumeSeekBar.setProgress(vol_current);

			// The listener is attached after setProgress, so placing the bar at the current volume
			// does not itself call setStreamVolume. Every later change, dragged or set by code,
			// applies the volume immediately with the system volume UI shown.
			notificationVolumeSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
					// The platform can refuse a volume change with a SecurityException; it is
					// swallowed, so the bar may show a value the stream did not take.
					try {
						audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, progress,
								android.media.AudioManager.FLAG_SHOW_UI);
					} catch(SecurityException e) {}
				}
				@Override
				public void onStartTrackingTouch(android.widget.SeekBar seekBar) {}
				@Override
				public void onStopTrackingTouch(android.widget.SeekBar seekBar) {}
			});
		}
	}

	private void setupTtsVolumeBar() {
		// Same pattern as the notification bar, applied to the music stream, which this screen
		// labels as the TTS volume.
		if(ttsVolumeSeekBar != null) {

			final android.media.AudioManager audioManager =
					(android.media.AudioManager)this.getSystemService(Context.AUDIO_SERVICE);

			final int vol_max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			final int vol_current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

			ttsVolumeSeekBar.setMax(vol_max);
			ttsVolumeSeekBar.setProgress(vol_current);

			ttsVolumeSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
					try {
						audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
								android.media.AudioManager.FLAG_SHOW_UI);
					} catch(SecurityException e) {}
				}
				@Override
				public void onStartTrackingTouch(android.widget.SeekBar seekBar) {}
				@Override
				public void onStopTrackingTouch(android.widget.SeekBar seekBar) {}
			});
		}
	}

	//---------------------------------------------------------------------------------------------
	// Method.
	//---------------------------------------------------------------------------------------------

	private void setupToolbar() {
		// Uses the layout's own toolbar as the action bar and hides the built-in title, logo and
		// home controls, so the custom title text and back button inside the toolbar are the only
		// ones shown.
		androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();

		// The title and back button are only wired when an action bar was set; the back button's
		// clicks go to onClick.
		if(actionbar!=null) {
			actionbar.setDisplayUseLogoEnabled(false);
			actionbar.setDisplayShowTitleEnabled(false);
			actionbar.setDisplayShowHomeEnabled(false);
			actionbar.setDisplayHomeAsUpEnabled(false);

			TextView title = toolbar.findViewById(R.id.toolbar_title);
			title.setText(R.string.title_activity_setup);

			LinearLayout back = toolbar.findViewById(R.id.toolbar_btn_back);
			back.setOnClickListener(this);
		}
	}

	private void refreshSettings() {
		// Each pair is looked up from the document's selection list by the stored key, and only
		// while the field is null, so a later call keeps any pair a dialog already set. Only
		// onCreate calls this method in this class.
		if(skinPair == null) {
			skinPair = getAppCore().getAppDoc().mDlgSelListCustomerSkinType.getObject(
					getAppCore().getAppDoc().mSkin);
		}

		if (orderNewTextSizePair == null) {
			orderNewTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(
					getAppCore().getAppDoc().mOrderNewTextSize);
		}

		if(orderRunTextSizePair == null) {
			orderRunTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(
					getAppCore().getAppDoc().mOrderRunTextSize);
		}

		if(orderDoneTextSizePair == null) {
			orderDoneTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(
					getAppCore().getAppDoc().mOrderDoneTextSize);
		}

		if(baechaTextSizePair == null) {
			baechaTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(
					getAppCore().getAppDoc().mBaechaTextSize);
		}

		if(detailTextSizePair == null) {
			detailTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(
					getAppCore().getAppDoc().mDetailTextSize);
		}

		if(orderSoundPair == null) {
			orderSoundPair = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject(
					getAppCore().getAppDoc().mOrderSound);
		}

		if(shareOrderSoundPair == null) {
			shareOrderSoundPair = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject(
					getAppCore().getAppDoc().mShareOrderSound);
		}

		if(baechaSoundPair == null) {
			baechaSoundPair = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject(
					getAppCore().getAppDoc().mBaechaSound);
		}

		if(orderVibrationPair == null) {
			orderVibrationPair = getAppCore().getAppDoc().mDlgSelListOrderVibration.getObject(
					getAppCore().getAppDoc().mOrderVibration);
		}

		if(shareOrderVibrationPair == null) {
			shareOrderVibrationPair = getAppCore().getAppDoc().mDlgSelListOrderVibration.getObject(
					getAppCore().getAppDoc().mShareOrderVibration);
		}

		if(baechaVibrationPair == null) {
			baechaVibrationPair = getAppCore().getAppDoc().mDlgSelListOrderVibration.getObject(
					getAppCore().getAppDoc().mBaechaVibration);
		}

		if(talkSoundPair == null) {
			talkSoundPair = getAppCore().getAppDoc().mDlgSelListTalkSound.getObject(
					getAppCore().getAppDoc().mTalkSound);
		}

		if(naviTypePair == null) {
			naviTypePair = getAppCore().getAppDoc().mDlgSelListNaviType.getObject(
					getAppCore().getAppDoc().mNaviType);
		}

		if(kakaoNaviRpOptionPair == null) {
			kakaoNaviRpOptionPair = getAppCore().getAppDoc().mDlgSelListKakaoNaviRpOption.getObject(
					getAppCore().getAppDoc().mKakaoNaviRpOption);
		}

		if(kakaoNaviVehicleTypePair == null) {
			kakaoNaviVehicleTypePair = getAppCore().getAppDoc().mDlgSelListKakaoNaviVehicleType.getObject(
					getAppCore().getAppDoc().mKakaoNaviVehicleType);
		}

		if(tNaviRpOptionPair == null) {
			tNaviRpOptionPair = getAppCore().getAppDoc().mDlgSelListTNaviRpOption.getObject(
					getAppCore().getAppDoc().mTNaviRpOption);
		}

		if(mapPair == null) {
			mapPair = getAppCore().getAppDoc().mDlgSelListMapType.getObject(
					getAppCore().getAppDoc().mMapType);
		}

		if(addressViewTypePair == null) {
			addressViewTypePair = getAppCore().getAppDoc().mDlgSelListAddressType.getObject(
					getAppCore().getAppDoc().mAddressViewType);
		}

		if(orderSortPair == null) {
			orderSortPair = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject(
					getAppCore().getAppDoc().mOrderSort);
		}

		if(orderTypePair == null) {
			orderTypePair = getAppCore().getAppDoc().mDlgSelListOrderType.getObject(
					getAppCore().getAppDoc().mOrderType);
		}

		if(cardTerminalPair == null) {
			// A stored terminal id above 0 is checked against the company's van setup bits before
			// it is shown, so the label never shows a terminal the company has not enabled.
			if(getAppCore().getAppDoc().mSelDefaultCardVanTid > 0) {
				// The selected terminal is no longer enabled for the company: fall back to none.
				if( ((1<<getAppCore().getAppDoc().mSelDefaultCardVanTid) &
						getAppCore().getAppDoc().mLoginInfoHttp.company_van_setup_flag) <= 0 ) {

					// For example a stored id of 3 tests mask 1<<3 = 8; if company_van_setup_flag
					// lacks bit 8 the id becomes 0, is written to the device, and the lookup below
					// uses key 0.
					getAppCore().getAppDoc().mSelDefaultCardVanTid = 0;
					getAppCore().getDevice().writeCardTerminal(getAppCore().getAppDoc().mSelDefaultCardVanTid);
				}
			}
			// Key 0 is always allowed: the card terminal dialog lists it without checking any
			// flag.
			cardTerminalPair = getAppCore().getAppDoc().mDlgSelListVenSelectList.getObject(
					getAppCore().getAppDoc().mSelDefaultCardVanTid);
		}

		// Labels are only set when the lookup found a pair; a null pair leaves the layout's
		// default text in place.
		if(skinPair != null) curSkinText.setText(skinPair.value);

		if(orderNewTextSizePair != null) orderNewTextSizeText.setText(orderNewTextSizePair.value);
		if(orderRunTextSizePair != null) orderRunTextSizeText.setText(orderRunTextSizePair.value);
		if(orderDoneTextSizePair != null) orderDoneTextSizeText.setText(orderDoneTextSizePair.value);

		if(baechaTextSizePair != null) baechaTextSizeText.setText(baechaTextSizePair.value);
		if(detailTextSizePair != null) detailTextSizeText.setText(detailTextSizePair.value);

		// The three order sound labels and the talk sound label wrap the choice in the
		// text_setup_sound_selected format string, while vibration and text size labels show the
		// bare value.
		if(orderSoundPair != null) {
			orderSoundText.setText(String.format(getString(R.string.text_setup_sound_selected),
					orderSoundPair.value));
		}

		if(shareOrderSoundPair != null) {
			shareOrderSoundText.setText(String.format(getString(R.string.text_setup_sound_selected),
					shareOrderSoundPair.value));
		}

		if(baechaSoundPair != null) {
			baechaSoundText.setText(String.format(getString(R.string.text_setup_sound_selected),
					baechaSoundPair.value));
		}

		if(orderVibrationPair != null)
			orderVibrationText.setText(orderVibrationPair.value);

		if(shareOrderVibrationPair != null)
			shareOrderVibrationText.setText(shareOrderVibrationPair.value);

		if(baechaVibrationPair != null)
			baechaVibrationText.setText(baechaVibrationPair.value);

		if(talkSoundPair != null) {
			talkSoundText.setText(String.format(getString(R.string.text_setup_sound_selected),
					talkSoundPair.value));
		}

		if(naviTypePair != null) naviTypeText.setText(naviTypePair.value);

		// For navigation type key 0 the label becomes type, route option and vehicle type joined
		// by "-"; for key 1 it becomes type and route option; any other key, or a missing
		// sub-option pair, keeps just the type value set on the line above.
		if(naviTypePair != null) {

			switch(naviTypePair.key) {
				case 0:
					if( (kakaoNaviRpOptionPair != null) && (kakaoNaviVehicleTypePair != null) ) {
						naviTypeText.setText(naviTypePair.value + "-" + kakaoNaviRpOptionPair.value + "-" + kakaoNaviVehicleTypePair.value);
					}
					break;
				case 1:
					if(tNaviRpOptionPair != null) {
						naviTypeText.setText(naviTypePair.value + "-" + tNaviRpOptionPair.value);
					}
					break;
			}
		}

		// Without a map pair the label gets a fixed text instead of the layout's default.
		if(mapPair != null)	mapText.setText(mapPair.value);
		else mapText.setText("네이버 지도");

		if(addressViewTypePair != null) addressViewTypeText.setText(addressViewTypePair.value);
		if(orderSortPair != null) orderSortText.setText(orderSortPair.value);
		if(orderTypePair != null) orderTypeText.setText(orderTypePair.value);
		if(cardTerminalPair != null) cardTerminalText.setText(cardTerminalPair.value);

		// Each switch is set from its bit; for example with mOption 0x3 the distance and arrive
		// switches are checked. The listeners are already registered, so any switch whose state
		// actually changes fires onCheckedChanged, which writes the same bit back and persists
		// mOption.
		distanceSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x1) > 0);
		arriveSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x2) > 0);
		// Inverted bits: the map, animation, TTS, TTS-continue, reorder and shop-cost switches are
		// checked when their bit is clear.
		mapSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x4) <= 0);
		animationSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x1000) <= 0);
		prevMessageSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x20000) > 0);

		mapPinDetailHideSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x80000) > 0);
		runningOrderSwipeUseSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x4000000) > 0);
		orderChangeMapSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x8000000) > 0);

		ttsOrderSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x200) > 0);
		ttsReorderSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x400) > 0);
		ttsSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x8) <= 0);
		ttsContinueSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x10) <= 0);

		reorderSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x40) <= 0);
		reorderSoundSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x80) > 0);
		disableAllReorderNotSoundSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x2000000) > 0);

		fastBaechaSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x100) > 0);
		acceptSwipeBlockSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x40000000) > 0);
		shopRequestMemoSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x8000) > 0);
		shopCostSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x10000) <= 0);
		customerCostSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x100000) > 0);
		orderLocateDistanceViewSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x200000) > 0);
		onlyMediaSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x2000) > 0);
		tabCountSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x4000) > 0);
		pickUpPlanTimeNotViewSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x400000) > 0);

		runMapClickOrderHideSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x800000) > 0);
		orderTimeLocateChangeSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x1000000) > 0);
		newOrderNotifySwitch.setChecked((getAppCore().getAppDoc().mOption & 0x10000000) > 0);
		bottomCashAmountViewSwitch.setChecked((getAppCore().getAppDoc().mOption & 0x40000) > 0);

		// Repeats the order-TTS rule here because setChecked fires no listener when the switch
		// already has that state, so the label and the forced-off reorder TTS switch would
		// otherwise be left unset.
		if(ttsOrderSwitch.isChecked())
			reorderTtsText.setText(getString(R.string.text_setup_tts_content_reorder));
		else {
			reorderTtsText.setText(getString(R.string.text_setup_tts_order_uncheck));
			ttsReorderSwitch.setChecked(false);
		}

		// A stored colour of 0 means none, so the swatch keeps its layout background instead of
		// being painted with 0.
		if(getAppCore().getAppDoc().mShareOrderColor != 0)
			shareOrderColorText.setBackgroundColor(getAppCore().getAppDoc().mShareOrderColor);

		if(getAppCore().getAppDoc().mMainTabTextColor != 0)
			mainTabColorText.setBackgroundColor(getAppCore().getAppDoc().mMainTabTextColor);

		if(getAppCore().getAppDoc().mOrderDetailTextColor != 0)
			orderDetailColorText.setBackgroundColor(getAppCore().getAppDoc().mOrderDetailTextColor);

		// The pick-up plan time row is first made visible so the checks below start from a known
		// state; the fast baecha listener may have hidden it while switches were being set.
		if(pickUpPlanTimeNotViewLayout != null) pickUpPlanTimeNotViewLayout.setVisibility(View.VISIBLE);

		// Bit flags sent for the company at login; each check below shows or hides one or more
		// rows by a single bit.
		int company_driver_config_flag = getAppCore().getAppDoc().mLoginInfoHttp.company_driver_config_flag;

		// The fast baecha and accept-swipe-block rows are shown only when DIRECT_RUN_ABLE is set;
		// without it both rows are gone, though their mOption bits are left as they are.
		if( (company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DIRECT_RUN_ABLE.getValue()) > 0) {

			fastBaechaLayout.setVisibility(View.VISIBLE);
			acceptSwipeBlockLayout.setVisibility(View.VISIBLE);

			// With direct running allowed and fast baecha on, the pick-up plan time row is hidden,
			// matching what the fast baecha switch does when toggled.
			if((fastBaechaSwitch != null) && fastBaechaSwitch.isChecked()) {
				if(pickUpPlanTimeNotViewLayout != null)
					pickUpPlanTimeNotViewLayout.setVisibility(View.GONE);
			}
		}
		else {
			fastBaechaLayout.setVisibility(View.GONE);
			acceptSwipeBlockLayout.setVisibility(View.GONE);
		}

		// This check runs after the fast baecha one and always sets the row's visibility, so its
		// result is what the pick-up plan time row ends with.
		if( (company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.DISABLE_APP_PLAN_PICK_TIME.getValue()) > 0)
			pickUpPlanTimeNotViewLayout.setVisibility(View.GONE);
		else pickUpPlanTimeNotViewLayout.setVisibility(View.VISIBLE);

		// The sort row is shown only when there are at least two sort choices; with one or none
		// there is nothing to pick.
		if((getAppCore().getAppDoc().mDlgSelListOrderSorting!=null) && (1<getAppCore().getAppDoc().mDlgSelListOrderSorting.getList().size()))
			orderSortLayout.setVisibility(View.VISIBLE);
		else orderSortLayout.setVisibility(View.GONE);

		// REORDER_VIEW_FIX hides the reorder row so the reorder setting cannot be changed here.
		if( (company_driver_config_flag & ObjLoginInfoHttp.DRIVER_COMPANY_CONFIG_FLAG.REORDER_VIEW_FIX.getValue()) > 0)
			reorderLayout.setVisibility(View.GONE);
		else reorderLayout.setVisibility(View.VISIBLE);

		// Bit 0x10 of company_config_flag hides the talk sound row.
		if( (getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag & 0x10) > 0)
			talkSoundLayout.setVisibility(View.GONE);
		else talkSoundLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Sets or clears one bit of the document's mOption and then persists the whole mask. For
	 * example with mOption 0x5, setOptionFlag(false, 4) gives 0x1 and setOptionFlag(true, 2) then
	 * gives 0x3; passing an already matching state still rewrites the mask.
	 */
	private void setOptionFlag(boolean checked, int flag) {
		if(checked) {
			getAppCore().getAppDoc().mOption |= flag;
		} else {
			getAppCore().getAppDoc().mOption &= ~flag;
		}
		// The mask is written on every call, so every switch change, including those fired while
		// refreshSettings sets the switches, reaches the device store at once.
		getAppCore().getDevice().writeOrderOption(getAppCore().getAppDoc().mOption);
	}

	/**
	 * The label passed in decides which of the five text size settings changes: its view id
	 * selects the pair field, document field and write method, and position is the item id from
	 * the size list.
	 */
	private void applyTextSize(int position, TextView dialogSetupTextSizeText) {
		ObjKeyStringPair pair = null;
		switch(dialogSetupTextSizeText.getId()) {
			case R.id.tvw_setting_order_new_text_size:
				orderNewTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(position);
				getAppCore().getAppDoc().mOrderNewTextSize = orderNewTextSizePair.key;
				getAppCore().getDevice().writeOrderNewTextSize(orderNewTextSizePair.key);
				pair = orderNewTextSizePair;
				break;
			case R.id.tvw_setting_order_run_text_size:
				orderRunTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(position);
				getAppCore().getAppDoc().mOrderRunTextSize = orderRunTextSizePair.key;
				getAppCore().getDevice().writeOrderRunTextSize(orderRunTextSizePair.key);
				pair = orderRunTextSizePair;
				break;
			case R.id.tvw_setting_order_done_text_size:
				orderDoneTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(position);
				getAppCore().getAppDoc().mOrderDoneTextSize = orderDoneTextSizePair.key;
				getAppCore().getDevice().writeOrderDoneTextSize(orderDoneTextSizePair.key);
				pair = orderDoneTextSizePair;
				break;
			case R.id.tvw_setting_baecha_text_size:
				baechaTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(position);
				getAppCore().getAppDoc().mBaechaTextSize = baechaTextSizePair.key;
				getAppCore().getDevice().writeBaechaTextSize(baechaTextSizePair.key);
				pair = baechaTextSizePair;
				break;
			case R.id.tvw_setting_detail_text_size:
				detailTextSizePair = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getObject(position);
				getAppCore().getAppDoc().mDetailTextSize = detailTextSizePair.key;
				getAppCore().getDevice().writeDetailTextSize(detailTextSizePair.key);
				pair = detailTextSizePair;
				break;
			// A label with any other id returns without changing a setting or showing a toast.
			default:
				return;
		}
		// The label passed in is the same view the dialog was opened for, so the new size is shown
		// where the user tapped.
		dialogSetupTextSizeText.setText(pair.value);
		Toast.makeText(getApplicationContext(),"글자크기가 " +
				pair.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
	}

	/**
	 * Looks up every view and registers this activity as the listener. Each layout, text and
	 * switch id used here must exist in activity_setup, because most results are dereferenced
	 * without a null check when the listeners are attached.
	 */
	private void initView() {

		orderNewTextSizeLayout = findViewById(R.id.lay_setting_order_new_text_size);
		orderRunTextSizeLayout = findViewById(R.id.lay_setting_order_run_text_size);
		orderDoneTextSizeLayout = findViewById(R.id.lay_setting_order_done_text_size);
		baechaTextSizeLayout = findViewById(R.id.lay_setting_baecha_text_size);
		detailTextSizeLayout = findViewById(R.id.lay_setting_detail_text_size);
		skinLayout = findViewById(R.id.lay_setting_skin);
		animationLayout = findViewById(R.id.lay_setting_animation);
		mapLayout = findViewById(R.id.lay_setting_map);
		prevMessageLayout = findViewById(R.id.lay_setting_prev_message);
		distanceLayout = findViewById(R.id.lay_setting_distance);
		arriveLayout = findViewById(R.id.lay_setting_arrive);
		orderMapLayout = findViewById(R.id.lay_setting_order_map);
		addressViewTypeLayout = findViewById(R.id.lay_setting_address_view_type);
		mapPinDetailHideLayout = findViewById(R.id.lay_setting_map_pin_detail_hide);
		runningOrderSwipeUseLayout = findViewById(R.id.lay_setting_running_order_swipe_use);
		orderChangeMapLayout = findViewById(R.id.lay_setting_order_change_map);
		naviTypeLayout = findViewById(R.id.lay_setting_navi_type);
		ttsOrderLayout = findViewById(R.id.lay_setting_tts_order);
		ttsReorderLayout = findViewById(R.id.lay_setting_tts_reorder);
		ttsLayout = findViewById(R.id.lay_setting_tts);
		ttsContinueLayout = findViewById(R.id.lay_setting_tts_continue);

		reorderLayout = findViewById(R.id.lay_setting_reorder);
		reorderSoundLayout = findViewById(R.id.lay_setting_reorder_sound);

		disableAllReorderNotSoundLayout = findViewById(R.id.lay_setting_disable_all_reorder_not_sound);

		fastBaechaLayout = findViewById(R.id.lay_setting_fast_baecha);

		acceptSwipeBlockLayout = findViewById(R.id.layAcceptSwipeBlock);

		orderSoundLayout = findViewById(R.id.lay_setting_order_sound);

		orderVibrationLayout = findViewById(R.id.layOrderVibration);
		shareOrderVibrationLayout = findViewById(R.id.layShareOrderVibration);
		baechaVibrationLayout = findViewById(R.id.layBaechaVibration);

		shareOrderSoundLayout = findViewById(R.id.lay_setting_share_order_sound);
		baechaSoundLayout = findViewById(R.id.lay_setting_baecha_sound);
		shopRequestMemoLayout = findViewById(R.id.lay_setting_shop_request_memo);
		shopCostLayout = findViewById(R.id.lay_setting_shop_cost);
		customerCostLayout = findViewById(R.id.lay_setting_customer_cost);
		orderLocateDistanceViewLayout = findViewById(R.id.lay_setting_order_locate_distance_view);
		onlyMediaLayout = findViewById(R.id.lay_setting_only_media);
		tabCountLayout = findViewById(R.id.lay_setting_tab_count);
		orderSortLayout = findViewById(R.id.lay_setting_order_sort);
		shareOrderColorLayout = findViewById(R.id.lay_setting_share_order_color);
		mainTabColorLayout = findViewById(R.id.lay_setting_main_tab_color);
		orderDetailColorLayout = findViewById(R.id.lay_setting_order_detail_color);

		orderTypeLayout	= findViewById(R.id.lay_setting_order_type);

		cardTerminalLayout = findViewById(R.id.lay_setting_card_terminal);

		pickUpPlanTimeNotViewLayout	= findViewById(R.id.lay_setting_pick_up_plan_time_not_view);
		runMapClickOrderHideLayout = findViewById(R.id.lay_setting_run_map_click_order_hide);
		orderTimeLocateChangeLayout = findViewById(R.id.lay_setting_order_time_locate_change);
		talkSoundLayout = findViewById(R.id.lay_setting_talk_sound);

		newOrderNotifyLayout = findViewById(R.id.layNewOrderNotify);
		bottomCashAmountViewLayout = findViewById(R.id.layBottomCashAmountView);
		//--------

		mapText = findViewById(R.id.tvw_setting_map);
		orderNewTextSizeText = findViewById(R.id.tvw_setting_order_new_text_size);
		orderRunTextSizeText = findViewById(R.id.tvw_setting_order_run_text_size);
		orderDoneTextSizeText = findViewById(R.id.tvw_setting_order_done_text_size);
		baechaTextSizeText = findViewById(R.id.tvw_setting_baecha_text_size);
		detailTextSizeText = findViewById(R.id.tvw_setting_detail_text_size);
		naviTypeText = findViewById(R.id.tvw_setting_navi_type);
		curSkinText = findViewById(R.id.tvw_setting_cur_skin);
		addressViewTypeText = findViewById(R.id.tvw_setting_address_view_type);
		ttsContinueText = findViewById(R.id.tvw_setting_tts_continue);
		reorderSoundText = findViewById(R.id.tvw_setting_reorder_sound);
		reorderTtsText	= findViewById(R.id.tvw_setting_reorder_tts);
		orderSoundText = findViewById(R.id.tvw_setting_order_sound);
		shareOrderSoundText = findViewById(R.id.tvw_setting_share_order_sound);
		baechaSoundText = findViewById(R.id.tvw_setting_baecha_sound);

		orderVibrationText = findViewById(R.id.tvwOrderVibration);
		shareOrderVibrationText = findViewById(R.id.tvwShareOrderVibration);
		baechaVibrationText = findViewById(R.id.tvwBaechaVibration);

		orderSortText = findViewById(R.id.tvw_setting_order_sort);

		shareOrderColorText = findViewById(R.id.tvw_setting_share_order_color);
		mainTabColorText = findViewById(R.id.tvw_setting_main_tab_color);
		orderDetailColorText = findViewById(R.id.tvw_setting_order_detail_color);

		orderTypeText = findViewById(R.id.tvw_setting_order_type);

		cardTerminalText = findViewById(R.id.tvw_setting_card_terminal);

		talkSoundText = findViewById(R.id.tvw_setting_talk_sound);

		//--------

		distanceSwitch = findViewById(R.id.switch_setting_distance);
		arriveSwitch = findViewById(R.id.switch_setting_arrive);
		mapSwitch = findViewById(R.id.switch_setting_map);
		animationSwitch = findViewById(R.id.switch_setting_animation);
		prevMessageSwitch = findViewById(R.id.switch_setting_prev_message);
		mapPinDetailHideSwitch = findViewById(R.id.switch_setting_map_pin_detail_hide);
		runningOrderSwipeUseSwitch = findViewById(R.id.switch_setting_running_order_swipe_use);
		orderChangeMapSwitch = findViewById(R.id.switch_setting_order_change_map);
		ttsOrderSwitch = findViewById(R.id.switch_setting_tts_order);
		ttsReorderSwitch = findViewById(R.id.switch_setting_tts_reorder);
		ttsSwitch = findViewById(R.id.switch_setting_tts);
		ttsContinueSwitch = findViewById(R.id.switch_setting_tts_continue);
		reorderSwitch = findViewById(R.id.switch_setting_reorder);
		reorderSoundSwitch = findViewById(R.id.switch_setting_reorder_sound);

		disableAllReorderNotSoundSwitch = findViewById(R.id.switch_setting_disable_all_reorder_not_sound);

		fastBaechaSwitch = findViewById(R.id.switch_setting_fast_baecha);
		acceptSwipeBlockSwitch = findViewById(R.id.switchAcceptSwipeBlock);
		shopRequestMemoSwitch = findViewById(R.id.switch_setting_shop_request_memo);
		shopCostSwitch = findViewById(R.id.switch_setting_shop_cost);
		customerCostSwitch = findViewById(R.id.switch_setting_customer_cost);
		orderLocateDistanceViewSwitch = findViewById(R.id.switch_setting_order_locate_distance_view);
		onlyMediaSwitch = findViewById(R.id.switch_setting_only_media);
		tabCountSwitch = findViewById(R.id.switch_setting_tab_count);
		pickUpPlanTimeNotViewSwitch = findViewById(R.id.switch_setting_pick_up_plan_time_not_view);

		runMapClickOrderHideSwitch = findViewById(R.id.switch_setting_run_map_click_order_hide);
		orderTimeLocateChangeSwitch = findViewById(R.id.switch_setting_order_time_locate_change);
		newOrderNotifySwitch = findViewById(R.id.switchNewOrderNotify);
		bottomCashAmountViewSwitch = findViewById(R.id.switchBottomCashAmountView);

		//--------

		notificationVolumeSeekBar = findViewById(R.id.seek_bar);
		// Only the two seek bars are checked for null later, in the volume setup methods.
		ttsVolumeSeekBar = findViewById(R.id.seek_tts_bar);

		//--------

		orderNewTextSizeLayout.setOnClickListener(this);
		// Every row routes to onClick; rows that only wrap a switch toggle it there, so tapping
		// the row and tapping the switch change the same bit.
		orderRunTextSizeLayout.setOnClickListener(this);
		orderDoneTextSizeLayout.setOnClickListener(this);
		baechaTextSizeLayout.setOnClickListener(this);
		detailTextSizeLayout.setOnClickListener(this);
		naviTypeLayout.setOnClickListener(this);
		skinLayout.setOnClickListener(this);
		animationLayout.setOnClickListener(this);
		mapLayout.setOnClickListener(this);
		prevMessageLayout.setOnClickListener(this);
		distanceLayout.setOnClickListener(this);
		arriveLayout.setOnClickListener(this);
		orderMapLayout.setOnClickListener(this);
		addressViewTypeLayout.setOnClickListener(this);
		mapPinDetailHideLayout.setOnClickListener(this);
		runningOrderSwipeUseLayout.setOnClickListener(this);
		orderChangeMapLayout.setOnClickListener(this);
		ttsOrderLayout.setOnClickListener(this);
		ttsReorderLayout.setOnClickListener(this);
		ttsLayout.setOnClickListener(this);
		ttsContinueLayout.setOnClickListener(this);
		reorderLayout.setOnClickListener(this);
		reorderSoundLayout.setOnClickListener(this);

		disableAllReorderNotSoundLayout.setOnClickListener(this);

		fastBaechaLayout.setOnClickListener(this);

		acceptSwipeBlockLayout.setOnClickListener(this);

		orderSoundLayout.setOnClickListener(this);

		orderVibrationLayout.setOnClickListener(this);
		shareOrderVibrationLayout.setOnClickListener(this);
		baechaVibrationLayout.setOnClickListener(this);

		shareOrderSoundLayout.setOnClickListener(this);
		baechaSoundLayout.setOnClickListener(this);
		shopRequestMemoLayout.setOnClickListener(this);
		shopCostLayout.setOnClickListener(this);
		customerCostLayout.setOnClickListener(this);
		orderLocateDistanceViewLayout.setOnClickListener(this);
		onlyMediaLayout.setOnClickListener(this);
		tabCountLayout.setOnClickListener(this);
		orderSortLayout.setOnClickListener(this);
		shareOrderColorLayout.setOnClickListener(this);
		mainTabColorLayout.setOnClickListener(this);
		orderDetailColorLayout.setOnClickListener(this);
		orderTypeLayout.setOnClickListener(this);
		cardTerminalLayout.setOnClickListener(this);
		pickUpPlanTimeNotViewLayout.setOnClickListener(this);

		runMapClickOrderHideLayout.setOnClickListener(this);
		orderTimeLocateChangeLayout.setOnClickListener(this);

		// The three clear labels have no fields; they are wired by id and handled in onClick by
		// the same ids.
		findViewById(R.id.tvw_setting_share_order_color_clear).setOnClickListener(this);
		findViewById(R.id.tvw_setting_main_tab_color_clear).setOnClickListener(this);
		findViewById(R.id.tvw_setting_order_detail_color_clear).setOnClickListener(this);

		talkSoundLayout.setOnClickListener(this);

		newOrderNotifyLayout.setOnClickListener(this);
		bottomCashAmountViewLayout.setOnClickListener(this);

		//--------

		distanceSwitch.setOnCheckedChangeListener(this);
		// Listeners are registered before refreshSettings runs, so setting switch states there
		// fires onCheckedChanged for each switch whose state changes.
		arriveSwitch.setOnCheckedChangeListener(this);
		mapSwitch.setOnCheckedChangeListener(this);
		animationSwitch.setOnCheckedChangeListener(this);
		prevMessageSwitch.setOnCheckedChangeListener(this);
		mapPinDetailHideSwitch.setOnCheckedChangeListener(this);
		runningOrderSwipeUseSwitch.setOnCheckedChangeListener(this);
		orderChangeMapSwitch.setOnCheckedChangeListener(this);
		ttsOrderSwitch.setOnCheckedChangeListener(this);
		ttsReorderSwitch.setOnCheckedChangeListener(this);
		ttsSwitch.setOnCheckedChangeListener(this);
		ttsContinueSwitch.setOnCheckedChangeListener(this);
		reorderSwitch.setOnCheckedChangeListener(this);
		reorderSoundSwitch.setOnCheckedChangeListener(this);

		disableAllReorderNotSoundSwitch.setOnCheckedChangeListener(this);

		fastBaechaSwitch.setOnCheckedChangeListener(this);
		acceptSwipeBlockSwitch.setOnCheckedChangeListener(this);
		shopRequestMemoSwitch.setOnCheckedChangeListener(this);
		shopCostSwitch.setOnCheckedChangeListener(this);
		customerCostSwitch.setOnCheckedChangeListener(this);
		orderLocateDistanceViewSwitch.setOnCheckedChangeListener(this);
		onlyMediaSwitch.setOnCheckedChangeListener(this);
		tabCountSwitch.setOnCheckedChangeListener(this);
		pickUpPlanTimeNotViewSwitch.setOnCheckedChangeListener(this);
		runMapClickOrderHideSwitch.setOnCheckedChangeListener(this);
		orderTimeLocateChangeSwitch.setOnCheckedChangeListener(this);

		newOrderNotifySwitch.setOnCheckedChangeListener(this);
		bottomCashAmountViewSwitch.setOnCheckedChangeListener(this);

		//--------
	}

	/**
	 * Opens the text size list for one of the five size labels; returns at once when another list
	 * dialog is showing. The chosen item id and the label are handed to applyTextSize.
	 */
	private void showTextSizeDialog(TextView dialogSetupTextSizeText) {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.preference_order_text_size_title);
		List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListCustomerTextSize.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter(this, list, getAppCore(), true));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				// The dialog is dismissed and the field cleared before applying the choice, so a
				// follow-up dialog opened from the handler is not blocked by the showing check.
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				// An item id of -1 is treated as a failed selection and only shows the failure
				// message; nothing is stored.
				if( -1 != id) {
					applyTextSize((int)id, dialogSetupTextSizeText);
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		// The OK button only clears the field; selections are applied on item click, so closing
		// with OK keeps the current setting.
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		// The dialog is shown only if createMessageBox returned one.
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Picks the navigation type, stores and persists its key, then, for key 0 or 1, opens that
	 * type's route option dialog; other keys need no further choice.
	 */
	private void showNaviTypeDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_navi_type);
		List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListNaviType.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if (-1 != id) {
					naviTypePair = getAppCore().getAppDoc().mDlgSelListNaviType.getObject((int)id);
					getAppCore().getAppDoc().mNaviType = naviTypePair.key;
					getAppCore().getDevice().writeNaviType(naviTypePair.key);

					// The follow-up dialog can open because customDialog was cleared just above;
					// the key 0 chain then continues into the vehicle type dialog.
					switch(naviTypePair.key) {
						case 0:
							showNaviRpOptionDialog();
							break;
						case 1:
							showTNaviRpOptionDialog();
							break;
						default:
							break;
					}

					// The label is set to the bare type here; the follow-up dialogs append their
					// values when the user picks in them, so closing a follow-up with OK leaves
					// only the type shown.
					naviTypeText.setText(naviTypePair.value);
					Toast.makeText(getApplicationContext(),"길안내 설정이 " +
							naviTypePair.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Route option list for navigation type 0. A pick stores and persists the option, shows type
	 * and option, then opens the vehicle type list as the last step of the chain.
	 */
	private void showNaviRpOptionDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_navi_type_detail);
		List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListKakaoNaviRpOption.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if (-1 != id) {
					kakaoNaviRpOptionPair = getAppCore().getAppDoc().mDlgSelListKakaoNaviRpOption.getObject((int)id);
					getAppCore().getAppDoc().mKakaoNaviRpOption = kakaoNaviRpOptionPair.key;
					getAppCore().getDevice().writeKakaoNaviRpOption(kakaoNaviRpOptionPair.key);
					// Uses naviTypePair, which is set in showNaviTypeDialog before this dialog
					// opens.
					naviTypeText.setText(naviTypePair.value + "-" + kakaoNaviRpOptionPair.value);
					showKakaoNaviVehicleTypeDialog();
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Vehicle type list for navigation type 0, the last dialog in that chain.
	 */
	private void showKakaoNaviVehicleTypeDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_navi_type_detail);
		List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListKakaoNaviVehicleType.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if (-1 != id) {
					kakaoNaviVehicleTypePair = getAppCore().getAppDoc().mDlgSelListKakaoNaviVehicleType.getObject((int)id);
					getAppCore().getAppDoc().mKakaoNaviVehicleType = kakaoNaviVehicleTypePair.key;
					getAppCore().getDevice().writeKakaoNaviVehicleType(kakaoNaviVehicleTypePair.key);
					// Builds the full three-part label, relying on the type and route option pairs
					// chosen earlier in the chain or loaded by refreshSettings.
					naviTypeText.setText(naviTypePair.value + "-" + kakaoNaviRpOptionPair.value + "-" + kakaoNaviVehicleTypePair.value);
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Route option list for navigation type 1; a pick stores and persists it and shows type and
	 * option in the label.
	 */
	private void showTNaviRpOptionDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_navi_type_detail);
		List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListTNaviRpOption.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if (-1 != id) {
					tNaviRpOptionPair = getAppCore().getAppDoc().mDlgSelListTNaviRpOption.getObject((int)id);
					getAppCore().getAppDoc().mTNaviRpOption = tNaviRpOptionPair.key;
					getAppCore().getDevice().writeTNaviRpOption(tNaviRpOptionPair.key);
					naviTypeText.setText(naviTypePair.value + "-" + tNaviRpOptionPair.value);
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Skin list; a pick applies the theme through ThemeUtil first, then stores and persists the
	 * key and updates the label.
	 */
	private void showSkinDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.button_skin);
		List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListCustomerSkinType.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					skinPair = getAppCore().getAppDoc().mDlgSelListCustomerSkinType.getObject((int)id);

					// The theme is applied from the key before the document and device store are
					// updated.
					ThemeUtil.INSTANCE.applyTheme(skinPair.key);

					getAppCore().getAppDoc().mSkin = skinPair.key;
					getAppCore().getDevice().writeAppSkin(skinPair.key);
					curSkinText.setText(skinPair.value);
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Map type list; unlike most list dialogs it checks the looked-up pair for null before
	 * storing, and a null pair leaves everything unchanged.
	 */
	private void showMapDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_map);
		List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListMapType.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if (-1 != id) {
					mapPair = getAppCore().getAppDoc().mDlgSelListMapType.getObject((int)id);
					if( mapPair != null) {
						getAppCore().getAppDoc().mMapType = mapPair.key;
						getAppCore().getDevice().writeAppMap(mapPair.key);
						mapText.setText(mapPair.value);
						Toast.makeText(getApplicationContext(),"지도 설정이 " +
								mapPair.value + "로 변경되었습니다.", Toast.LENGTH_LONG).show();
					}
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Order sound list. A pick stores and persists the key, plays a preview and updates the label;
	 * the same sound list also backs the share-order and baecha sound dialogs.
	 */
	private void showOrderSoundDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_order_sound);
		List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListOrderSound.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					orderSoundPair = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject((int)id);
					getAppCore().getAppDoc().mOrderSound = orderSoundPair.key;
					getAppCore().getDevice().writeOrderSound(orderSoundPair.key);

					// Keys above 0 are previewed by turning the key into a SOUND_TYPE with
					// fromOrdinal; key 0 plays nothing.
					if(orderSoundPair.key > 0)
						getAppCore().playSound(SoundManager.SOUND_TYPE.fromOrdinal(orderSoundPair.key));

					orderSoundText.setText(String.format(getString(R.string.text_setup_sound_selected), orderSoundPair.value));
					Toast.makeText(getApplicationContext(),"오더소리가 " +
							orderSoundPair.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Order vibration list; a pick stores and persists the key and, for keys above 0, previews a
	 * vibration.
	 */
	private void showOrderVibrationDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_order_vibration);
		List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListOrderVibration.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					orderVibrationPair = getAppCore().getAppDoc().mDlgSelListOrderVibration.getObject((int)id);
					getAppCore().getAppDoc().mOrderVibration = orderVibrationPair.key;
					getAppCore().getDevice().writeOrderVibration(orderVibrationPair.key);

					if(orderVibrationPair.key > 0) {
						// The key is scaled by 1000 before being passed to playVibrate; for
						// example key 2 passes 2000.
						getAppCore().playVibrate(orderVibrationPair.key * 1000);
					}

					orderVibrationText.setText(orderVibrationPair.value);
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Share-order vibration list, backed by the same vibration list as the order and baecha
	 * dialogs.
	 */
	private void showShareOrderVibrationDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_share_order_vibration);
		List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListOrderVibration.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					shareOrderVibrationPair = getAppCore().getAppDoc().mDlgSelListOrderVibration.getObject((int)id);
					getAppCore().getAppDoc().mShareOrderVibration = shareOrderVibrationPair.key;
					getAppCore().getDevice().writeShareOrderVibration(shareOrderVibrationPair.key);

					if(shareOrderVibrationPair.key > 0) {

						// This preview calls the platform Vibrator of the app core's current
						// activity directly instead of playVibrate; Vibrator.vibrate takes
						// milliseconds, so key 3 vibrates for 3000 ms.
						Vibrator vibrator = (Vibrator)getAppCore().getAppCurrentActivity().
								getSystemService(Context.VIBRATOR_SERVICE);

						vibrator.vibrate(shareOrderVibrationPair.key * 1000);
					}

					shareOrderVibrationText.setText(shareOrderVibrationPair.value);
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Baecha vibration list; same flow as the order vibration dialog, stored in mBaechaVibration.
	 */
	private void showBaechaVibrationDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_baecha_vibration);
		List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListOrderVibration.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					baechaVibrationPair = getAppCore().getAppDoc().mDlgSelListOrderVibration.getObject((int)id);
					getAppCore().getAppDoc().mBaechaVibration = baechaVibrationPair.key;
					getAppCore().getDevice().writeBaechaVibration(baechaVibrationPair.key);

					if(baechaVibrationPair.key > 0) {
						getAppCore().playVibrate(baechaVibrationPair.key * 1000);
					}

					baechaVibrationText.setText(baechaVibrationPair.value);
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Share-order sound list; same flow as the order sound dialog, stored in mShareOrderSound.
	 */
	private void showShareOrderSoundDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_share_order_sound);
		List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListOrderSound.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					shareOrderSoundPair = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject((int)id);
					getAppCore().getAppDoc().mShareOrderSound = shareOrderSoundPair.key;
					getAppCore().getDevice().writeShareOrderSound(shareOrderSoundPair.key);
					if(shareOrderSoundPair.key > 0)
						getAppCore().playSound(SoundManager.SOUND_TYPE.fromOrdinal(shareOrderSoundPair.key));

					shareOrderSoundText.setText(String.format(getString(R.string.text_setup_sound_selected), shareOrderSoundPair.value));
					Toast.makeText(getApplicationContext(),"오더소리가 " +
							shareOrderSoundPair.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Baecha sound list; same flow as the order sound dialog, stored in mBaechaSound.
	 */
	private void showBaechaSoundDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_baecha_sound);
		List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListOrderSound.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id ) {
					baechaSoundPair = getAppCore().getAppDoc().mDlgSelListOrderSound.getObject((int)id);
					getAppCore().getAppDoc().mBaechaSound = baechaSoundPair.key;
					getAppCore().getDevice().writeBaechaSound(baechaSoundPair.key);
					if(baechaSoundPair.key > 0)
						getAppCore().playSound(SoundManager.SOUND_TYPE.fromOrdinal(baechaSoundPair.key));
					baechaSoundText.setText(String.format(getString(R.string.text_setup_sound_selected), baechaSoundPair.value));
					Toast.makeText(getApplicationContext(),"센터배차소리가 " +
							baechaSoundPair.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Address view type list; a pick stores and persists the key and updates the label.
	 */
	private void showAddressViewTypeDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.preference_order_address_type);
		List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListAddressType.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyStringPairAdapter(this, list, getAppCore(), false));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					addressViewTypePair = getAppCore().getAppDoc().mDlgSelListAddressType.getObject((int)id);
					getAppCore().getAppDoc().mAddressViewType = addressViewTypePair.key;
					getAppCore().getDevice().writeAddressTypeView(addressViewTypePair.key);
					addressViewTypeText.setText(addressViewTypePair.value);
					Toast.makeText(getApplicationContext(),"주소 설정이 " +
							addressViewTypePair.value + "로 변경되었습니다.", Toast.LENGTH_LONG).show();
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}

	/**
	 * Order sort list. Opens without the customDialog showing check, so it assigns over any dialog
	 * reference already held.
	 */
	private void showOrderSortDialog() {
		String title = getString(R.string.button_order_sorting);
		List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListOrderSorting.getList();

		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);

		listView.setAdapter(new DlgKeyStringPairAdapter(this, list));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					orderSortPair = getAppCore().getAppDoc().mDlgSelListOrderSorting.getObject((int)id);
					if( orderSortPair != null) {
						orderSortText.setText(orderSortPair.value);
						getAppCore().getAppDoc().mOrderSort = orderSortPair.key;
						getAppCore().getDevice().writeOrderSort(orderSortPair.key);
						// After storing and persisting the new sort key, the document is also
						// marked with setOrderSortChange(true).
						getAppCore().getAppDoc().setOrderSortChange(true);
					}
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});

		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);

		if(customDialog != null) customDialog.show();
	}

	/**
	 * Opens the preset colour picker for one colour setting; the id comes back in onColorSelected
	 * to pick which setting to update.
	 */
	private void showColorPicker(int id, @ColorInt int color) {
		int color_ = color;

		// A stored 0 means no colour, so the picker starts from a fixed value instead.
		if(color_ == 0)
			color_ = -18;	// Default color.

		// The picker shows the preset palette with presets allowed and no alpha slider; show(this)
		// makes this activity receive the result as the ColorPickerDialogListener.
		ColorPickerDialog.newBuilder()
				.setDialogType(ColorPickerDialog.TYPE_PRESETS)	// Color palette.
				.setAllowPresets(true)							// Presets color.
				.setDialogId(id)
				.setColor(color_)
				.setShowAlphaSlider(false)
				.show(this);
	}

	/**
	 * Order type list; like the order sort dialog it opens without the showing check, and a pick
	 * stores, persists and shows the type when the lookup finds a pair.
	 */
	private void showOrderTypeDialog() {
		String title = getString(R.string.button_order_type);
		List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListOrderType.getList();

		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new DlgKeyStringPairAdapter(this, list));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					orderTypePair = getAppCore().getAppDoc().mDlgSelListOrderType.getObject((int)id);
					if( orderTypePair != null) {
						orderTypeText.setText(orderTypePair.value);
						getAppCore().getAppDoc().mOrderType = orderTypePair.key;
						getAppCore().getDevice().writeOrderType(orderTypePair.key);
					}
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});

		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);

		if(customDialog != null) customDialog.show();
	}

	/**
	 * Card terminal list built fresh on each open, offering only terminals the company has
	 * enabled; opens without the showing check.
	 */
	private void showCardTerminalDialog() {
		String title = getString(R.string.choose);
		List<ObjKeyStringPair> list = new ArrayList<>();

		// Key 0 is always offered, matching refreshSettings, which falls back to key 0 when the
		// stored terminal is not enabled.
		for(ObjKeyStringPair src : getAppCore().getAppDoc().mDlgSelListVenSelectList.getList()) {
			if(src.key == 0) {
				list.add(src);
				continue;
			}

			// Any other key is listed only when its bit is set; for example key 2 needs bit 1<<2 =
			// 4 in company_van_setup_flag.
			if( ((1<<src.key) & getAppCore().getAppDoc().mLoginInfoHttp.company_van_setup_flag) > 0)
				list.add(src);
		}

		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new DlgKeyStringPairAdapter(this, list));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id) {
					// The lookup uses the full terminal list from the document, while the dialog
					// shows the filtered copy.
					cardTerminalPair = getAppCore().getAppDoc().mDlgSelListVenSelectList.getObject((int)id);
					if( cardTerminalPair != null) {
						cardTerminalText.setText(cardTerminalPair.value);
						getAppCore().getAppDoc().mSelDefaultCardVanTid = cardTerminalPair.key;
						getAppCore().getDevice().writeCardTerminal(cardTerminalPair.key);
					}
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});

		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);

		if(customDialog != null) customDialog.show();
	}

	/**
	 * Talk sound list whose keys cover both sounds and vibrations; a pick stores and persists the
	 * key, previews it and updates the label.
	 */
	private void showTalkSoundDialog() {
		if(customDialog != null && customDialog.isShowing()) return;

		String title = getString(R.string.text_setup_talk_sound);
		List<ObjKeyObjectPair> list = getAppCore().getAppDoc().mDlgSelListTalkSound.getList();
		View view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		ListView listView = view.findViewById(R.id.lvw_item);
		listView.setAdapter(new  norsaria.driver.mobileapp.ui.adapter.DlgKeyObjectPairAdapter(this, list));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
				if(customDialog.isShowing()) {
					customDialog.dismiss();
					customDialog=null;
				}
				if( -1 != id ) {
					talkSoundPair = getAppCore().getAppDoc().mDlgSelListTalkSound.getObject((int)id);
					getAppCore().getAppDoc().mTalkSound = talkSoundPair.key;
					getAppCore().getDevice().writeTalkSound(talkSoundPair.key);

					// Keys below 16 are sounds; higher keys are vibration lengths offset by 16.
					if(16 > talkSoundPair.key) {
						// Sound keys preview the SOUND_TYPE held in the pair's object, not
						// fromOrdinal of the key as the order sound dialogs do.
						getAppCore().playSound((SoundManager.SOUND_TYPE) talkSoundPair.object);
					}
					else if(getAppCore().getAppCurrentActivity() != null) {
						// For example key 19 passes (19 - 16) * 1000 = 3000 to playVibrate; the
						// preview is skipped when the app core has no current activity.
						getAppCore().playVibrate((talkSoundPair.key-16) * 1000);
					}

					talkSoundText.setText(String.format(getString(R.string.text_setup_sound_selected), talkSoundPair.value));
					Toast.makeText(getApplicationContext(),"사톡소리가 " +
							talkSoundPair.value + "(으)로 변경되었습니다.", Toast.LENGTH_LONG).show();
				} else {
					showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});
		customDialog = createMessageBox(title, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				customDialog = null;
			}
			@Override
			public void onCancelClickListener() {}
			@Override
			public void onCenterClickListener() {}
		}, view);
		if(customDialog != null) customDialog.show();
	}
}
