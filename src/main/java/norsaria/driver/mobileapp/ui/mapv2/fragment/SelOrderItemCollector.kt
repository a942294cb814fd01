/*
 * Watches the selected order and rotates the map on the fragment's main context. This happens only
 * for state codes 4, 5 or 6 while the map-rotate bit is set in appExtendOption. Each emission
 * first checks isAdded, so no rotation starts for a detached fragment.
 */
package norsaria.driver.mobileapp.ui.mapv2.fragment

import com.kakao.vectormap.KakaoMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.tsutility.SetupUtil

internal class SelOrderItemCollector(private val fragment: KakaoMapFragment, private val map: KakaoMap) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().selOrderItem.collectLatest { order ->
            if (fragment.isAdded) {
                if (order.stateCd in 4 until 7) {
                    // The option is tested with a bitwise and, and any nonzero result means it is
                    // on.
                    if (0 < (fragment.getViewModel().appExtendOption and SetupUtil.AppOptionExtendFlag.FLAG_ASSIGN_MAP_ROTATE.typeValue) && fragment.isAdded) {
                        scope.launch(fragment.mainContext) {
                            rotateMap(fragment, map)
                        }
                    }
                }
            }
        }
    }
}
