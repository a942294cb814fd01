// Stand-in for the Kakao Navi SDK (not served by any registry): builds the ACTION_VIEW intent that opens the Kakao Navi app on a destination.
package com.kakao.sdk.navi

import android.content.Intent
import android.net.Uri
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption

class NaviClient private constructor() {

    fun navigateIntent(destination: Location, option: NaviOption? = null): Intent {
        val uri = Uri.parse("kakaonavi-sdk://navigate").buildUpon()
            .appendQueryParameter("name", destination.name)
            .appendQueryParameter("x", destination.x)
            .appendQueryParameter("y", destination.y)
        option?.coordType?.let { uri.appendQueryParameter("coord_type", it.value) }
        option?.vehicleType?.let { uri.appendQueryParameter("vehicle_type", it.value) }
        option?.rpOption?.let { uri.appendQueryParameter("rpoption", it.value) }
        return Intent(Intent.ACTION_VIEW, uri.build())
    }

    companion object {
        @JvmStatic
        val instance = NaviClient()
    }
}
