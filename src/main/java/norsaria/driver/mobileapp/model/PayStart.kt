package norsaria.driver.mobileapp.model

/**
 * A card payment (or its cancel) the server has logged and the VAN app is to carry out. nid 0
 * means none is running.
 */
data class PayStart(
    val nid: Long,
    val vanId: Int = 0,
    val isCancel: Boolean = false,
    val installment: Int = 0,
    val code: Int = 0
)
