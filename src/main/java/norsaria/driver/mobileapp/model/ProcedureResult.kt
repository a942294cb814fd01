package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * The answer of every write procedure. ret_cd above 0 means the server accepted the call; ret_key
 * names the row it worked on, ret_val and ret_str carry a result and ret_msg the reason shown on a
 * refusal.
 */
@Serializable
data class ProcedureResult(
    val ret_cd: Int = 0,
    val ret_key: Long = 0,
    val ret_val: Long = 0,
    val new_state_cd: Int = 0,
    val ret_msg: String = "",
    val ret_str: String = ""
)
