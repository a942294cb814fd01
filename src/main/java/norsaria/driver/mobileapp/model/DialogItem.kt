package norsaria.driver.mobileapp.model

/**
 * One row of a choice dialog: text is shown, value is what a pick sends on (e.g. a phone number).
 */
data class DialogItem(
    val id: Long,
    val type: Int,
    val text: String,
    val value: String
)
