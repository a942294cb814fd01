// Stand-in for the Kakao Navi SDK (not served by any registry): the destination and route options of a navigation request.
package com.kakao.sdk.navi.model

data class Location(val name: String, val x: String, val y: String)

enum class CoordType(val value: String) { WGS84("wgs84"), KATEC("katec") }

enum class VehicleType(val value: String) { FIRST("1"), SECOND("2"), THIRD("3"), FOURTH("4"), FIFTH("5"), SIXTH("6"), TWO_WHEEL("7") }

enum class RpOption(val value: String) { FAST("1"), FREE("2"), SHORTEST("3"), NO_AUTO("4"), WIDE("5"), HIGHWAY("6"), NORMAL("8") }

data class NaviOption(
    val coordType: CoordType? = null,
    val vehicleType: VehicleType? = null,
    val rpOption: RpOption? = null,
)
