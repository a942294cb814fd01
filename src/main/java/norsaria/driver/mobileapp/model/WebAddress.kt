package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The server addresses the bootstrap "where" call answers: b_rest for the REST calls, b_files for
 * uploads and b_third for the virtual account service. One instance is shared by the whole app
 * and updated with setInfo after the call.
 */
@Serializable
data class WebAddress(
    var b_name: String = "",
    var b_rest: String? = null,
    var b_files: String = "",
    var b_third: String = "",
    var b_copy: String = "",
    var b_notify: String = "",
    @SerialName("is_dev_mode")
    var devMode: Int = 0
) {
    fun is_dev_mode(): Int = devMode

    fun setInfo(info: WebAddress) {
        b_name = info.b_name
        b_rest = info.b_rest
        b_files = info.b_files
        b_third = info.b_third
        b_copy = info.b_copy
        b_notify = info.b_notify
        devMode = info.devMode
    }
}
