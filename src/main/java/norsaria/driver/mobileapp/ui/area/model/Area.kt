package norsaria.driver.mobileapp.ui.area.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

class Area {

    @Serializable
    data class AreaList(
        @SerialName("list")
        val areaItems: List<AreaItem> = listOf()
    ) {
        fun getList(): List<AreaItem> = areaItems
    }

    /**
     * One delivery area. areaPolygonString is the server's polygon text; areaList holds its points
     * once parsed, and is never sent or read.
     */
    @Serializable
    data class AreaItem(
        @SerialName("nid")
        val nid: Long = 0,
        @SerialName("arv_area_name")
        val areaName: String = "",
        @SerialName("arv_area_polygon_string")
        val areaPolygonString: String = "",
        @SerialName("arv_area_info_flag")
        val areaInfoFlag: Int = 0,
        @Transient
        val areaList: List<AreaPolyGonItem> = listOf()
    )

    @Serializable
    data class AreaPolyGonItem(
        val lat: Double = 0.0,
        val lng: Double = 0.0
    )
}
