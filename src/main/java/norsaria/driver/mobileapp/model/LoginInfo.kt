/*
 * Holds a driver's login settings as one mutable, serializable record and lets it be refreshed in
 * place. kotlinx.serialization reads and writes the class as keyed data. Each key is the property
 * name, or the @SerialName value where one is given. Both setInfo overloads overwrite every
 * property of the receiver from a source object: one takes another LoginInfo, the other an
 * ObjLoginInfoHttp. Code that holds this instance therefore sees the new values without swapping
 * references. A new property must be added to the constructor and to both setInfo bodies, or it
 * keeps its old value after a refresh.
 */
package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp

@Serializable
data class LoginInfo(
        var login_key: String = "",
        var encrypt_key: Int = 0,
        var driver_key: Int = 0,
        var driver_name: String = "",
        var mobile_num: String = "",
        var sync_server_ip: String = "",
        var sync_server_ip_debug: String = "",
        var sync_server_port: Int = 0,
        var sync_server_port_debug: Int = 0,
        var real_server_ip: String = "",
        var real_server_ip_debug: String = "",
        var real_server_port: Int = 0,
        var real_server_port_debug: Int = 0,
        var company_id: Int = 0,
        var company_lev1_id: Int = 0,
        var company_name: String? = null,
        var use_payment_transfer: Int = 0,
        var limit_new_order: Int = 0,
        var reconnect_task_time: Int = 0,
        var order_click_lock_sec: Int = 0,
        var order_delay_sec: Int = 0,
        var company_driver_config_flag: Int = 0,
        var company_shop_config_flag: Int = 0,
        var company_driver_app_config_flag: Int = 0,
        var driver_config_flag: Int = 0,
        var company_config_flag: Int = 0,
        var message_text_size_limit: Int = 0,
        var map_src_type: Int = 0,
        var result_msg: String = "",
        var order_max_running_count: Int = 0,
        var calculate_deposit_point_type_cd: Int = 0,
        var driver_attend: Int = 0,
        var car_type_cd: Int = 0,
        var map_reload_sec: Int = 0,
        var check_bill_id: String = "",
        var check_bill_pw: String = "",
        var retro_error_check_msg: Int = 0,
        var use_attendance: Int = 0,
        @SerialName("notify_alarm_cycle") var notify_repeat_alarm: Int = 0,
        var new_order_random_display_max_sec: Int = 0,
        var is_send_order_log : Int = 0,
        var is_send_error_log : Int = 0,
        var driver_order_click_sec_limit : Int = 0,
        var driver_order_click_count_limit : Int = 0,
        var driver_order_click_lock_limit : Int = 0,
        var driver_notify_text : String = "",
        var pickup_delay_time : Int = 0,
        var company_van_setup_flag : Int = 0,
        var error_login_key : String = "",
        var o_cnt_refresh : Int = 0,
        var o_cnt_20_refresh : Int = 0,
        var o_cnt_50_refresh : Int = 0,
        var o_cnt_100_refresh : Int = 0,
        var o_cnt_150_refresh : Int = 0,
        var o_cnt_200_refresh : Int = 0,
        var is_web_req_map : Int = 0,
        var o_min_distance : Int = 0,
        var o_max_distance : Int = 0,
        var o_diff_distance : Int = 0,
        var company_level_1_config_extend_flag : Long = 0,
        var company_config_extend_flag : Long = 0,
        var driver_certify_url : String = "",
        var company_level_1_app_config_flag : Int = 0,
        var is_send_locate : Int = 0,
        var order_biz_date : Int = 0,
        var check_diff_distance : Int = 0,
        @SerialName("driver_multi_baecha_count") var driverMultiBaechaCount : Int = 0,
        var locate_crypt_x : Double = 0.0,
        var locate_crypt_y : Double = 0.0,
        @SerialName("driver_send_locate_event_delay_sec") var driverSendLocateEventDelaySec : Int = 0,
        @SerialName("auto_delay_run_sec") var autoDelayRun : Int = 0,
        @SerialName("auto_delay_done_sec") var autoDelayDone: Int = 0,
        @SerialName("auto_delay_distance") var autoDelayDistance : Int = 0,
        @SerialName("auto_max_delay") var autoMaxDelay : Int = 0,
        @SerialName("old_assign_view") var isOldAssignView : Int = 0
) {
    // Makes this instance a field-by-field duplicate of info, assigning properties in declaration
    // order. Nothing is checked or skipped, so a 0, "" or null in info replaces whatever this
    // held; the call is a full replace, never a merge. For example, with this.company_name = "A"
    // and info.company_name = null, company_name ends as null. Passing this itself leaves every
    // value unchanged. The assignments run one at a time with no locking, so another thread
    // reading during the call may see some new and some old values.
    fun setInfo(info: LoginInfo) {
        // Strings are assigned by reference, and Kotlin strings are immutable, so reassigning
        // info.login_key later does not change this value.
        this.login_key = info.login_key
        this.encrypt_key = info.encrypt_key
        this.driver_key = info.driver_key
        this.driver_name = info.driver_name
        this.mobile_num = info.mobile_num
        this.sync_server_ip = info.sync_server_ip
        this.sync_server_ip_debug = info.sync_server_ip_debug
        this.sync_server_port = info.sync_server_port
        this.sync_server_port_debug = info.sync_server_port_debug
        this.real_server_ip = info.real_server_ip
        this.real_server_ip_debug = info.real_server_ip_debug
        this.real_server_port = info.real_server_port
        this.real_server_port_debug = info.real_server_port_debug
        this.company_id = info.company_id
        this.company_lev1_id = info.company_lev1_id
        // company_name is nullable on both sides, so a null in info passes straight through.
        this.company_name = info.company_name
        this.use_payment_transfer = info.use_payment_transfer
        this.limit_new_order = info.limit_new_order
        this.reconnect_task_time = info.reconnect_task_time
        this.order_click_lock_sec = info.order_click_lock_sec
        this.order_delay_sec = info.order_delay_sec
        this.company_driver_config_flag = info.company_driver_config_flag
        this.company_shop_config_flag = info.company_shop_config_flag
        this.company_driver_app_config_flag = info.company_driver_app_config_flag
        this.driver_config_flag = info.driver_config_flag
        this.company_config_flag = info.company_config_flag
        this.message_text_size_limit = info.message_text_size_limit
        this.map_src_type = info.map_src_type
        this.result_msg = info.result_msg
        this.order_max_running_count = info.order_max_running_count
        this.calculate_deposit_point_type_cd = info.calculate_deposit_point_type_cd
        this.driver_attend = info.driver_attend
        this.car_type_cd = info.car_type_cd
        this.map_reload_sec = info.map_reload_sec
        this.check_bill_id = info.check_bill_id
        this.check_bill_pw = info.check_bill_pw
        this.retro_error_check_msg = info.retro_error_check_msg
        this.use_attendance = info.use_attendance
        // The copy uses the Kotlin property name, so the notify_alarm_cycle serial key plays no
        // part here.
        this.notify_repeat_alarm = info.notify_repeat_alarm
        this.new_order_random_display_max_sec = info.new_order_random_display_max_sec
        this.is_send_order_log = info.is_send_order_log
        this.is_send_error_log = info.is_send_error_log
        this.driver_order_click_sec_limit = info.driver_order_click_sec_limit
        this.driver_order_click_count_limit = info.driver_order_click_count_limit
        this.driver_order_click_lock_limit = info.driver_order_click_lock_limit
        this.driver_notify_text = info.driver_notify_text
        this.pickup_delay_time = info.pickup_delay_time
        this.company_van_setup_flag = info.company_van_setup_flag
        this.error_login_key = info.error_login_key
        this.o_cnt_refresh = info.o_cnt_refresh
        this.o_cnt_20_refresh = info.o_cnt_20_refresh
        this.o_cnt_50_refresh = info.o_cnt_50_refresh
        this.o_cnt_100_refresh = info.o_cnt_100_refresh
        this.o_cnt_150_refresh = info.o_cnt_150_refresh
        this.o_cnt_200_refresh = info.o_cnt_200_refresh
        this.is_web_req_map = info.is_web_req_map
        this.o_min_distance = info.o_min_distance
        this.o_max_distance = info.o_max_distance
        this.o_diff_distance = info.o_diff_distance
        // These two extend flags are Long, unlike the Int flags above, so values beyond the Int
        // range survive the copy.
        this.company_level_1_config_extend_flag = info.company_level_1_config_extend_flag
        this.company_config_extend_flag = info.company_config_extend_flag
        this.driver_certify_url = info.driver_certify_url
        this.company_level_1_app_config_flag = info.company_level_1_app_config_flag
        this.is_send_locate = info.is_send_locate
        this.order_biz_date = info.order_biz_date
        this.check_diff_distance = info.check_diff_distance
        this.driverMultiBaechaCount = info.driverMultiBaechaCount
        // The coordinates are Double and are carried over exactly as stored, with no rounding or
        // conversion.
        this.locate_crypt_x = info.locate_crypt_x
        this.locate_crypt_y = info.locate_crypt_y
        this.driverSendLocateEventDelaySec = info.driverSendLocateEventDelaySec
        this.autoDelayRun = info.autoDelayRun
        this.autoDelayDone = info.autoDelayDone
        this.autoDelayDistance = info.autoDelayDistance
        this.autoMaxDelay = info.autoMaxDelay
        // isOldAssignView is the last constructor property, so any property added after it needs
        // its own line below this one.
        this.isOldAssignView = info.isOldAssignView
    }

    // Performs the same unconditional overwrite as the LoginInfo overload, but reads like-named
    // properties of an ObjLoginInfoHttp. Each source property must be assignable to the target's
    // type; for example, the two extend flags need Long and locate_crypt_x and locate_crypt_y need
    // Double. Any source property not listed below is ignored, and any LoginInfo property not
    // listed keeps its previous value.
    fun setInfo(info: ObjLoginInfoHttp) {
        this.login_key = info.login_key
        this.encrypt_key = info.encrypt_key
        this.driver_key = info.driver_key
        this.driver_name = info.driver_name
        this.mobile_num = info.mobile_num
        this.sync_server_ip = info.sync_server_ip
        this.sync_server_ip_debug = info.sync_server_ip_debug
        this.sync_server_port = info.sync_server_port
        this.sync_server_port_debug = info.sync_server_port_debug
        this.real_server_ip = info.real_server_ip
        this.real_server_ip_debug = info.real_server_ip_debug
        this.real_server_port = info.real_server_port
        this.real_server_port_debug = info.real_server_port_debug
        this.company_id = info.company_id
        this.company_lev1_id = info.company_lev1_id
        // company_name is the only target here that accepts null, so a null from the source
        // replaces any stored name.
        this.company_name = info.company_name
        this.use_payment_transfer = info.use_payment_transfer
        this.limit_new_order = info.limit_new_order
        this.reconnect_task_time = info.reconnect_task_time
        this.order_click_lock_sec = info.order_click_lock_sec
        this.order_delay_sec = info.order_delay_sec
        this.company_driver_config_flag = info.company_driver_config_flag
        this.company_shop_config_flag = info.company_shop_config_flag
        this.company_driver_app_config_flag = info.company_driver_app_config_flag
        this.driver_config_flag = info.driver_config_flag
        this.company_config_flag = info.company_config_flag
        this.message_text_size_limit = info.message_text_size_limit
        this.map_src_type = info.map_src_type
        this.result_msg = info.result_msg
        this.order_max_running_count = info.order_max_running_count
        this.calculate_deposit_point_type_cd = info.calculate_deposit_point_type_cd
        this.driver_attend = info.driver_attend
        this.car_type_cd = info.car_type_cd
        this.map_reload_sec = info.map_reload_sec
        this.check_bill_id = info.check_bill_id
        this.check_bill_pw = info.check_bill_pw
        this.retro_error_check_msg = info.retro_error_check_msg
        this.use_attendance = info.use_attendance
        // The source is read by the Kotlin name notify_repeat_alarm. The serial keys declared on
        // LoginInfo have no bearing on this copy.
        this.notify_repeat_alarm = info.notify_repeat_alarm
        this.new_order_random_display_max_sec = info.new_order_random_display_max_sec
        this.is_send_order_log = info.is_send_order_log
        this.is_send_error_log = info.is_send_error_log
        this.driver_order_click_sec_limit = info.driver_order_click_sec_limit
        this.driver_order_click_count_limit = info.driver_order_click_count_limit
        this.driver_order_click_lock_limit = info.driver_order_click_lock_limit
        this.driver_notify_text = info.driver_notify_text
        this.pickup_delay_time = info.pickup_delay_time
        this.company_van_setup_flag = info.company_van_setup_flag
        this.error_login_key = info.error_login_key
        this.o_cnt_refresh = info.o_cnt_refresh
        this.o_cnt_20_refresh = info.o_cnt_20_refresh
        this.o_cnt_50_refresh = info.o_cnt_50_refresh
        this.o_cnt_100_refresh = info.o_cnt_100_refresh
        this.o_cnt_150_refresh = info.o_cnt_150_refresh
        this.o_cnt_200_refresh = info.o_cnt_200_refresh
        this.is_web_req_map = info.is_web_req_map
        this.o_min_distance = info.o_min_distance
        this.o_max_distance = info.o_max_distance
        this.o_diff_distance = info.o_diff_distance
        this.company_level_1_config_extend_flag = info.company_level_1_config_extend_flag
        this.company_config_extend_flag = info.company_config_extend_flag
        this.driver_certify_url = info.driver_certify_url
        this.company_level_1_app_config_flag = info.company_level_1_app_config_flag
        this.is_send_locate = info.is_send_locate
        this.order_biz_date = info.order_biz_date
        this.check_diff_distance = info.check_diff_distance
        // The camelCase names from here down must match the source property names exactly, not
        // their serial keys.
        this.driverMultiBaechaCount = info.driverMultiBaechaCount
        this.locate_crypt_x = info.locate_crypt_x
        this.locate_crypt_y = info.locate_crypt_y
        this.driverSendLocateEventDelaySec = info.driverSendLocateEventDelaySec
        this.autoDelayRun = info.autoDelayRun
        this.autoDelayDone = info.autoDelayDone
        this.autoDelayDistance = info.autoDelayDistance
        this.autoMaxDelay = info.autoMaxDelay
        // The final assignment completes the refresh. The order of these lines has no effect
        // because no value depends on another.
        this.isOldAssignView = info.isOldAssignView
    }
}
