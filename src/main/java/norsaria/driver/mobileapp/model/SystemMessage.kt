package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A message the server pushes to the app. option_flag holds the
 * ObjSystemMessageToClient.OPTION_FLAG bits (shutdown, restart, reload).
 */
@Serializable
data class SystemMessage(
    @SerialName("message_type_cd")
    val messageTypeCd: Int = 0,
    @SerialName("job_type")
    val jobType: Int = 0,
    @SerialName("company_id")
    val companyId: Int = 0,
    @SerialName("target_id")
    val targetId: Int = 0,
    @SerialName("option_flag")
    val optionFlag: Int = 0,
    @SerialName("message_head")
    val messageHead: String = "",
    @SerialName("message_body")
    val messageBody: String = "",
    @SerialName("reg_user_name")
    val regUserName: String = "",
    @SerialName("reg_datetime")
    val regDatetime: String = ""
)
