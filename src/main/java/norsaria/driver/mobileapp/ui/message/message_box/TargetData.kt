package norsaria.driver.mobileapp.ui.message.message_box

import kotlinx.serialization.Serializable

/**
 * A message target: type 0 is the company, 1 a shop (the key_type_cd of ChatActivity).
 */
@Serializable
data class TargetData(
    val target_user_id: Int = 0,
    val target_user_name: String = "",
    val target_company_id: Int = 0,
    val target_user_type: Int = 0
)
