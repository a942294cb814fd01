package norsaria.driver.mobileapp.ui.card.nice_pg

/**
 * NICE PG 결제 결과를 주문 카드 화면에 넘기는 값 (AppDoc.mNiceResult). orderId 0 means no
 * result is waiting.
 */
data class NiceResult(
    val orderId: Long = 0L,
    val isDone: Boolean = false,
    val isFinish: Boolean = false
)
