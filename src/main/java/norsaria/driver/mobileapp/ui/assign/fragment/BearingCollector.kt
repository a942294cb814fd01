package norsaria.driver.mobileapp.ui.assign.fragment

import com.naver.maps.map.NaverMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.abs
import norsaria.driver.mobileapp.tsutility.TsUtil
import norsaria.driver.mobileapp.ui.assign.AssignActivity

/**
 * 방향센서 값 수집. A new heading is applied only when it differs from prevBearing by more than
 * 5 degrees or a new second has begun, the same throttle the iNavi fragment uses.
 */
internal fun AssignNaverMapFragment.BearingCollector(nMap: NaverMap): suspend CoroutineScope.() -> Unit = {
    var prevSec = TsUtil.getCurrentTimeStampSecond()
    (requireActivity() as AssignActivity).appCore.sensorManager.azimuthFlow.collectLatest {
        val newDegree = it.toDouble()
        if (0.0 < newDegree && (5.0 < abs(prevBearing - newDegree) || prevSec != TsUtil.getCurrentTimeStampSecond())) {
            prevSec = TsUtil.getCurrentTimeStampSecond()
            launch(mainContext) {
                BearingChangeHandler(newDegree, nMap)
            }
        }
    }
}
