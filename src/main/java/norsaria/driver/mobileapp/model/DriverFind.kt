package norsaria.driver.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class DriverFind {

    @Serializable
    data class DriverList(
        @SerialName("list")
        val list: List<DriverItem> = listOf()
    )

    /**
     * An online driver of the company an order can be handed to.
     */
    @Serializable
    data class DriverItem(
        @SerialName("driver_id")
        val driverId: Int = 0,
        @SerialName("driver_name")
        val driverName: String = "",
        @SerialName("car_num")
        val carNum: String = "",
        @SerialName("car_type_cd")
        val carTypeCd: Int = 0
    ) {
        // Same codes as ObjOrder.convertKakaoNaviCarType: 0 two-wheeler, 4 second class, else car.
        fun carTypeString(): String = when (carTypeCd) {
            0 -> "오토바이"
            4 -> "화물차"
            else -> "승용차"
        }
    }
}
