package norsaria.driver.mobileapp.ui.setting

import norsaria.driver.mobileapp.retrofit.RetrofitService

/**
 * Server side of the settings screen. The options themselves are sent with the legacy
 * Driver_AppOptionSet request when the screen is left (BaseActivity.requestDriverAppOptionSet).
 */
class SettingRepository(private val retrofitService: RetrofitService)
