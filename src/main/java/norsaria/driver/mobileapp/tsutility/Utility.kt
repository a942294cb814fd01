package norsaria.driver.mobileapp.tsutility

import kotlinx.serialization.json.Json
import norsaria.driver.mobileapp.`object`.ObjLoginInfoHttp
import norsaria.driver.mobileapp.`object`.ObjOrder

object Utility {
    val json = Json { ignoreUnknownKeys = true }

    fun degreeToRadian(degree: Double): Double = degree * Math.PI / 180.0

    fun radianToDegree(radian: Double): Double = radian * 180.0 / Math.PI

    /**
     * Adds the particle that fits the last syllable of word: withJongsung ("이") after a final
     * consonant, withoutJongsung ("가") otherwise.
     */
    fun getCompleteWordByJongsung(word: String, withJongsung: String, withoutJongsung: String): String {
        val last = word.lastOrNull() ?: return word
        if (last !in '가'..'힣') return word + withoutJongsung
        return word + if ((last - '가') % 28 > 0) withJongsung else withoutJongsung
    }

    /**
     * The address line of a place as the driver's address view type asks: 2 adds the alternative
     * address after " / ", 1 shows it instead when there is one, else the plain address; then the
     * memo. A waiting order hides the memo as "*****" (and the detail part of the address) when
     * the company hides memos and the driver may not see them, or when the order masks its detail.
     * With neither address nor memo the place name is shown.
     */
    fun getAddressType(
        locateName: String, locateAddress: String, roadAddress: String, locateMemo: String, extraFlag: Int,
        addressViewType: Int, companyDriverAppConfigFlag: Int, driverConfigFlag: Int, stateCd: Int
    ): String {
        var address = locateAddress
        if (2 == addressViewType) {
            if (roadAddress.isNotBlank()) address += " / $roadAddress"
        } else if (1 == addressViewType) {
            if (roadAddress.isNotEmpty()) address = roadAddress
        }

        var memo = locateMemo
        if (ObjOrder.ORDER_STATE.STATE_2.ordinal >= stateCd &&
            ((companyDriverAppConfigFlag and ObjLoginInfoHttp.DRIVER_APP_CONFIG_FLAG.ORDER_ARV_LOCATE_MEMO_HIDE.value > 0 &&
                driverConfigFlag and ObjLoginInfoHttp.DRIVER_CONFIG_FLAG.ORDER_ARV_LOCATE_MEMO_VISIBLE.value <= 0) ||
                extraFlag and ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_MASK_ORDER_ADDR_DETAIL.value > 0)
        ) {
            memo = "*****"
            if (locateAddress.replace(locateName, "").isNotBlank()) address = address.replace(locateName, "")
        }

        val text = "$address $memo"
        return if (text.isBlank()) locateName else text
    }

    /**
     * Turns the server's polygon text "POLYGON ((lng lat, lng lat, ..., first point again))" into
     * the JSON list [{"lat":..,"lng":..}, ...] of its points, in order, without the closing point
     * (its readers close the ring themselves).
     */
    fun getJsonStringFromGeographyPolygonString(polygon: String): String =
        Regex("(-?\\d+(?:\\.\\d+)?)\\s+(-?\\d+(?:\\.\\d+)?)").findAll(polygon).map { it.groupValues[1] to it.groupValues[2] }.toList()
            .let { if (1 < it.size && it.first() == it.last()) it.dropLast(1) else it }
            .joinToString(",", "[", "]") { (lng, lat) -> "{\"lat\":$lat,\"lng\":$lng}" }

    inline fun <reified T> convertToDataClass(text: String): T = json.decodeFromString(text)
}
