package norsaria.driver.mobileapp.model

import kotlinx.serialization.Serializable

/**
 * Serves only to group nested order types; it holds no state of its own.
 */
class OrderModel {

    /**
     * With no properties, kotlinx.serialization encodes this as an empty object.
     */
    @Serializable
    class OrderDetail

    /**
     * 지도용 오더 정보
     */
    data class MapOrder(
        val orderId: Long,
        val stateCd: Int,           // 상태
        val shopName: String,          // 업소명
        val dptLocateName: String,     // 출발지명칭
        val dptLocateX: Double,        // 출발지 X
        val dptLocateY: Double,        // 출발지 Y
        val customerName: String,      // 고객명
        val arvLocateName: String,     // 도착지명칭
        val arvLocateX: Double,        // 도착지 X
        val arvLocateY: Double,        // 도착지 Y
        var isSelOrder: Boolean = false,
        val isMarkerTitleHide: Boolean     // 마커타이틀 숨김
    )

    companion object
}
