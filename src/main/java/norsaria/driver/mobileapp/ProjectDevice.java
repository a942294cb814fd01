/*
 * Typed accessors over one private preferences file, each pairing a setting with a fixed key, a
 * value type and a default. Reads go through readInt or a direct getBoolean or getString call.
 * Writes go through writeInt or edit().commit(), so each write finishes before the setter returns.
 * The class holds only the preferences handle, so any number of ProjectDevice objects built from a
 * Context see the same values; the application, for one, builds a throwaway instance just to read
 * the skin.
 */
package norsaria.driver.mobileapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings on this device, kept in SharedPreferences "PrefData". Every read returns the
 * stored value or the default AppDoc starts with; every write commits at once.
 */
public class ProjectDevice
{
	/**
	 * Android caches preferences per file name within the process, so every instance here gets the
	 * same in-memory map and a write through one is seen by the others.
	 */
	private final SharedPreferences m_prefs;

	public ProjectDevice(Context _context)
	{
		// MODE_PRIVATE keeps the file readable only by this app.
		m_prefs = _context.getSharedPreferences("PrefData", Context.MODE_PRIVATE);
	}

	/**
	 * getInt throws ClassCastException when the key holds another type, so a key must keep one
	 * type across releases.
	 */
	private int readInt(String _key, int _default) { return m_prefs.getInt(_key, _default); }
	/**
	 * commit() writes to disk synchronously, so a caller on the main thread waits for it; its
	 * boolean result is not passed back to the caller.
	 */
	private void writeInt(String _key, int _value) { m_prefs.edit().putInt(_key, _value).commit(); }

	/**
	 * The default is false, so a fresh install reads as not agreed.
	 */
	public boolean readMemberTermAgree() { return m_prefs.getBoolean("member_term_agree", false); }
	public void writeMemberTermAgree(boolean _agree) { m_prefs.edit().putBoolean("member_term_agree", _agree).commit(); }

	/**
	 * This class only reads the key; it returns 0 while the key is absent.
	 */
	public int readWhiteListGone() { return readInt("white_list_gone", 0); }

	/**
	 * Each list screen keeps its text size under its own key; a fresh install reads 0 for all
	 * five.
	 */
	public int readOrderNewTextSize() { return readInt("order_new_text_size", 0); }
	public void writeOrderNewTextSize(int _size) { writeInt("order_new_text_size", _size); }
	public int readOrderRunTextSize() { return readInt("order_run_text_size", 0); }
	public void writeOrderRunTextSize(int _size) { writeInt("order_run_text_size", _size); }
	public int readOrderDoneTextSize() { return readInt("order_done_text_size", 0); }
	public void writeOrderDoneTextSize(int _size) { writeInt("order_done_text_size", _size); }
	public int readBaechaTextSize() { return readInt("baecha_text_size", 0); }
	public void writeBaechaTextSize(int _size) { writeInt("baecha_text_size", _size); }
	public int readDetailTextSize() { return readInt("detail_text_size", 0); }
	public void writeDetailTextSize(int _size) { writeInt("detail_text_size", _size); }

	/**
	 * AppSkin.onCreate reads this on every process start and passes it to ThemeUtil.applyTheme
	 * before any screen opens.
	 */
	public int readAppSkin() { return readInt("app_skin", 0); }
	public void writeAppSkin(int _skin) { writeInt("app_skin", _skin); }
	public int readOrderOption() { return readInt("order_option", 0); }
	public void writeOrderOption(int _option) { writeInt("order_option", _option); }

	/**
	 * Sound and vibration settings come as three parallel pairs, for order, share order and
	 * baecha, and each defaults to 0.
	 */
	public int readOrderSound() { return readInt("order_sound", 0); }
	public void writeOrderSound(int _sound) { writeInt("order_sound", _sound); }
	public int readShareOrderSound() { return readInt("share_order_sound", 0); }
	public void writeShareOrderSound(int _sound) { writeInt("share_order_sound", _sound); }
	public int readBaechaSound() { return readInt("baecha_sound", 0); }
	public void writeBaechaSound(int _sound) { writeInt("baecha_sound", _sound); }
	public int readOrderVibration() { return readInt("order_vibration", 0); }
	/**
	 * The argument is named _sec but is stored unchanged as an int; no unit conversion happens
	 * here.
	 */
	public void writeOrderVibration(int _sec) { writeInt("order_vibration", _sec); }
	public int readShareOrderVibration() { return readInt("share_order_vibration", 0); }
	public void writeShareOrderVibration(int _sec) { writeInt("share_order_vibration", _sec); }
	public int readBaechaVibration() { return readInt("baecha_vibration", 0); }
	public void writeBaechaVibration(int _sec) { writeInt("baecha_vibration", _sec); }
	// 16 is the "no sound" key of the talk sound list.
	public int readTalkSound() { return readInt("talk_sound", 16); }
	public void writeTalkSound(int _sound) { writeInt("talk_sound", _sound); }

	public int readNaviType() { return readInt("navi_type", 0); }
	public void writeNaviType(int _type) { writeInt("navi_type", _type); }
	/**
	 * Both route-option keys default to 1 and talk_sound to 16; every other int key in this class
	 * defaults to 0.
	 */
	public int readKakaoNaviRpOption() { return readInt("kakao_navi_rp_option", 1); }
	public void writeKakaoNaviRpOption(int _option) { writeInt("kakao_navi_rp_option", _option); }
	public int readKakaoNaviVehicleType() { return readInt("kakao_navi_vehicle_type", 0); }
	public void writeKakaoNaviVehicleType(int _type) { writeInt("kakao_navi_vehicle_type", _type); }
	public int readTNaviRpOption() { return readInt("t_navi_rp_option", 1); }
	public void writeTNaviRpOption(int _option) { writeInt("t_navi_rp_option", _option); }

	public int readMapAutoMove() { return readInt("map_auto_move", 0); }
	public void writeMapAutoMove(int _block) { writeInt("map_auto_move", _block); }
	/**
	 * This class only reads the key; it returns 0 while the key is absent.
	 */
	public int readOrderArriveMarkerView() { return readInt("order_arrive_marker_view", 0); }

	public int readOrderSort() { return readInt("order_sort", 0); }
	public void writeOrderSort(int _sort) { writeInt("order_sort", _sort); }
	public int readOrderDoneSort() { return readInt("order_done_sort", 0); }
	public void writeOrderDoneSort(int _sort) { writeInt("order_done_sort", _sort); }
	public int readOrderDistance() { return readInt("order_distance", 0); }
	public void writeOrderDistance(int _distance) { writeInt("order_distance", _distance); }
	public int readOrderShowType() { return readInt("order_show_type", 0); }
	public void writeOrderShowType(int _type) { writeInt("order_show_type", _type); }
	public int readOrderType() { return readInt("order_type", 0); }
	public void writeOrderType(int _type) { writeInt("order_type", _type); }

	public int readAppLastVersion() { return readInt("app_last_version", 0); }
	public void writeAppLastVersion(int _version) { writeInt("app_last_version", _version); }
	public int readAppMap() { return readInt("app_map", 0); }
	public void writeAppMap(int _map) { writeInt("app_map", _map); }
	public int readAddressTypeView() { return readInt("address_type_view", 0); }
	public void writeAddressTypeView(int _type) { writeInt("address_type_view", _type); }

	public int readShareOrderColor() { return readInt("share_order_color", 0); }
	public void writeShareOrderColor(int _color) { writeInt("share_order_color", _color); }
	public int readMainTabColor() { return readInt("main_tab_color", 0); }
	public void writeMainTabColor(int _color) { writeInt("main_tab_color", _color); }
	public int readOrderDetailColor() { return readInt("order_detail_color", 0); }
	public void writeOrderDetailColor(int _color) { writeInt("order_detail_color", _color); }
	public int readRecOrderArvColor() { return readInt("rec_order_arv_color", 0); }
	public void writeRecOrderArvColor(int _color) { writeInt("rec_order_arv_color", _color); }
	public int readRecOrderArvDistance() { return readInt("rec_order_arv_distance", 0); }
	public void writeRecOrderArvDistance(int _distance) { writeInt("rec_order_arv_distance", _distance); }

	public int readMapOrderIsLock() { return readInt("map_order_is_lock", 0); }
	/**
	 * These flags are stored as ints like the other settings, and nothing here limits them to 0
	 * and 1.
	 */
	public void writeMapOrderIsLock(int _is) { writeInt("map_order_is_lock", _is); }
	public int readMapOrderIsRunView() { return readInt("map_order_is_run_view", 0); }
	public void writeMapOrderIsRunView(int _is) { writeInt("map_order_is_run_view", _is); }
	public int readMapOnlyOrderView() { return readInt("map_only_order_view", 0); }
	public void writeMapOnlyOrderView(int _is) { writeInt("map_only_order_view", _is); }

	/**
	 * The setter names its argument _tid; the value is stored as a plain int.
	 */
	public int readCardTerminal() { return readInt("card_terminal", 0); }
	public void writeCardTerminal(int _tid) { writeInt("card_terminal", _tid); }
	/**
	 * This class only reads the key; getString returns the given default while the key is absent
	 * and throws ClassCastException if the key holds a non-string.
	 */
	public String readKocesSerialNum() { return m_prefs.getString("koces_serial_num", ""); }
}
