package norsaria.driver.mobileapp.retrofit

import android.content.Context

/**
 * 처음 접속하는 서버(brand/where) 주소 설정. SharedPreferences "PrefData" 의 "norsaria_bootstrap_url",
 * 없으면 기본 주소. 끝은 "/" 이어야 한다.
 */
object BootstrapUrl {
    const val PREF_NAME = "PrefData"
    const val KEY = "norsaria_bootstrap_url"
    const val DEFAULT = "https://app.dispatch-api.example/rest/"

    @JvmStatic
    fun get(context: Context): String =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY, DEFAULT) ?: DEFAULT
}
